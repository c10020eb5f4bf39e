/*
 * Gives typed access to the views of the fragment_inventory_list layout: text fields, two
 * spinners, progress bars, two images and a RecyclerView among them. Either inflate overload
 * builds the tree from that layout and hands it to bind. bind looks up nineteen children by id,
 * takes the root itself as fragmentContainer, and stops with an exception naming the first view it
 * cannot find. Only when everything is present does the private constructor run, so each instance
 * holds a complete, fixed set of references; getRoot returns the same LinearLayout as
 * fragmentContainer.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_RobotoRegular;
import com.fentenor.superstore.widget.Textview_SourceSanProBold;

/**
 * Twenty public final view fields, each set once in the constructor; rootView and
 * fragmentContainer refer to the same object.
 */
public final class FragmentInventoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnCreateItem;

  @NonNull
  public final Btn_RobotoBold btnSearch;

  @NonNull
  public final RelativeLayout btnSearchMore;

  @NonNull
  public final LinearLayout btnsManageInventory;

  @NonNull
  public final Btn_RobotoBold createOrderBtn;

  @NonNull
  public final Edittext_SourceSansProRegular etDesc;

  @NonNull
  public final Edittext_SourceSansProRegular etSku;

  /**
   * The layout's root itself, not a child; it holds the same reference as rootView.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView imgFile1;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Textview_RobotoRegular robotoRegular;

  @NonNull
  public final Textview_RobotoRegular searchTotal;

  @NonNull
  public final Spinner spinnerFiltercompany;

  @NonNull
  public final Spinner spinnerPrincipal;

  @NonNull
  public final Textview_SourceSanProBold textviewSourceSanProBold;

  /**
   * Stores each argument unchecked; bind has already made sure none is null and passes the root
   * twice, as rootView and as fragmentContainer.
   */
  private FragmentInventoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnCreateItem, @NonNull Btn_RobotoBold btnSearch,
      @NonNull RelativeLayout btnSearchMore, @NonNull LinearLayout btnsManageInventory,
      @NonNull Btn_RobotoBold createOrderBtn, @NonNull Edittext_SourceSansProRegular etDesc,
      @NonNull Edittext_SourceSansProRegular etSku, @NonNull LinearLayout fragmentContainer,
      @NonNull ImageView imgFile, @NonNull ImageView imgFile1,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull LinearLayout linNoResults, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerView, @NonNull Textview_RobotoRegular robotoRegular,
      @NonNull Textview_RobotoRegular searchTotal, @NonNull Spinner spinnerFiltercompany,
      @NonNull Spinner spinnerPrincipal, @NonNull Textview_SourceSanProBold textviewSourceSanProBold) {
    this.rootView = rootView;
    this.btnCreateItem = btnCreateItem;
    this.btnSearch = btnSearch;
    this.btnSearchMore = btnSearchMore;
    this.btnsManageInventory = btnsManageInventory;
    this.createOrderBtn = createOrderBtn;
    this.etDesc = etDesc;
    this.etSku = etSku;
    this.fragmentContainer = fragmentContainer;
    this.imgFile = imgFile;
    this.imgFile1 = imgFile1;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.robotoRegular = robotoRegular;
    this.searchTotal = searchTotal;
    this.spinnerFiltercompany = spinnerFiltercompany;
    this.spinnerPrincipal = spinnerPrincipal;
    this.textviewSourceSanProBold = textviewSourceSanProBold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach set returns the parent rather than the
    // layout root, which bind needs; the parent is still passed so the root gets layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_inventory_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null or this throws
      // a NullPointerException.
      parent.addView(root);
    }
    // A missing view makes bind throw after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Each lookup first sets id, so a null result breaks to the error code with id on the failing
    // view; for example, if the first four views exist but createOrderBtn does not, the message
    // names R.id.createOrderBtn.
    missingId: {
      id = R.id.btn_create_item;
      // findChildViewById looks only below rootView, so an id carried by the root itself would
      // never be found here.
      RelativeLayout btnCreateItem = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateItem == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Btn_RobotoBold btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_more;
      RelativeLayout btnSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMore == null) {
        break missingId;
      }

      id = R.id.btns_manage_inventory;
      LinearLayout btnsManageInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnsManageInventory == null) {
        break missingId;
      }

      id = R.id.createOrderBtn;
      Btn_RobotoBold createOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (createOrderBtn == null) {
        break missingId;
      }

      id = R.id.et_desc;
      Edittext_SourceSansProRegular etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_sku;
      Edittext_SourceSansProRegular etSku = ViewBindings.findChildViewById(rootView, id);
      if (etSku == null) {
        break missingId;
      }

      // fragmentContainer is the root itself, so it is taken by cast instead of a lookup, which
      // would skip the root; this cast runs before img_file and the later views are checked, so a
      // root that is not a LinearLayout throws ClassCastException here rather than a missing-view
      // error.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.img_file1;
      ImageView imgFile1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFile1 == null) {
        break missingId;
      }

      id = R.id.item_bottom_progressBar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_progressBar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.progress_cycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.robotoRegular;
      Textview_RobotoRegular robotoRegular = ViewBindings.findChildViewById(rootView, id);
      if (robotoRegular == null) {
        break missingId;
      }

      id = R.id.search_total;
      Textview_RobotoRegular searchTotal = ViewBindings.findChildViewById(rootView, id);
      if (searchTotal == null) {
        break missingId;
      }

      id = R.id.spinnerFiltercompany;
      Spinner spinnerFiltercompany = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFiltercompany == null) {
        break missingId;
      }

      id = R.id.spinner_principal;
      Spinner spinnerPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrincipal == null) {
        break missingId;
      }

      id = R.id.textview_SourceSanProBold;
      Textview_SourceSanProBold textviewSourceSanProBold = ViewBindings.findChildViewById(rootView, id);
      if (textviewSourceSanProBold == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; casting rootView again gives the same
      // object already held in fragmentContainer.
      return new FragmentInventoryListBinding((LinearLayout) rootView, btnCreateItem, btnSearch,
          btnSearchMore, btnsManageInventory, createOrderBtn, etDesc, etSku, fragmentContainer,
          imgFile, imgFile1, itemBottomProgressBar, itemProgressBar, linNoResults, progressCycle,
          recyclerView, robotoRegular, searchTotal, spinnerFiltercompany, spinnerPrincipal,
          textviewSourceSanProBold);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, which the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
