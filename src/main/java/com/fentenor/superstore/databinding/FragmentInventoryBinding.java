/*
 * Binds the fragment_inventory layout to twelve fields over a LinearLayout root. These include two
 * search inputs, a company filter spinner, a ListView of results, a no-results container, a
 * progress bar and two buttons. inflate builds the tree and calls bind. bind finds eleven of the
 * fields by ID and takes the remaining one, fragmentContainer, from the root itself. Any missing
 * child ends bind with a NullPointerException naming the first absent ID.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_RobotoRegular;
import com.fentenor.superstore.widget.Textview_SourceSanProBold;

public final class FragmentInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnSearch;

  @NonNull
  public final Btn_RobotoBold createOrderBtn;

  @NonNull
  public final Edittext_SourceSansProRegular etDesc;

  @NonNull
  public final Edittext_SourceSansProRegular etSku;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ListView inventoryListView;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final Textview_RobotoRegular robotoRegular;

  @NonNull
  public final Textview_RobotoRegular searchTotal;

  @NonNull
  public final Spinner spinnerFiltercompany;

  @NonNull
  public final Textview_SourceSanProBold textviewSourceSanProBold;

  private FragmentInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnSearch, @NonNull Btn_RobotoBold createOrderBtn,
      @NonNull Edittext_SourceSansProRegular etDesc, @NonNull Edittext_SourceSansProRegular etSku,
      @NonNull LinearLayout fragmentContainer, @NonNull ListView inventoryListView,
      @NonNull LinearLayout linNoResults, @NonNull ProgressBar progressCycle,
      @NonNull Textview_RobotoRegular robotoRegular, @NonNull Textview_RobotoRegular searchTotal,
      @NonNull Spinner spinnerFiltercompany, @NonNull Textview_SourceSanProBold textviewSourceSanProBold) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.createOrderBtn = createOrderBtn;
    this.etDesc = etDesc;
    this.etSku = etSku;
    this.fragmentContainer = fragmentContainer;
    this.inventoryListView = inventoryListView;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.robotoRegular = robotoRegular;
    this.searchTotal = searchTotal;
    this.spinnerFiltercompany = spinnerFiltercompany;
    this.textviewSourceSanProBold = textviewSourceSanProBold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. attachToParent
    // true adds the root with addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break anywhere in this block skips to the error path with id naming the failed lookup.
    // Reaching the return means every looked-up child exists.
    missingId: {
      // The btn_search ID is app-wide. It is a RelativeLayout in another layout but is read as a
      // Btn_RobotoBold here, and each binding casts to its own declared type.
      id = R.id.btn_search;
      Btn_RobotoBold btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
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

      // The root is cast directly rather than searched for, so this field cannot cause a
      // missing-view error. A root that is not a LinearLayout throws ClassCastException here,
      // before the later lookups run.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      // If this lookup fails, id is R.id.inventoryListView. The message then names that resource
      // even though the earlier four children were found.
      id = R.id.inventoryListView;
      ListView inventoryListView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryListView == null) {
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

      id = R.id.robotoRegular;
      Textview_RobotoRegular robotoRegular = ViewBindings.findChildViewById(rootView, id);
      if (robotoRegular == null) {
        break missingId;
      }

      id = R.id.searchTotal;
      Textview_RobotoRegular searchTotal = ViewBindings.findChildViewById(rootView, id);
      if (searchTotal == null) {
        break missingId;
      }

      id = R.id.spinnerFiltercompany;
      Spinner spinnerFiltercompany = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFiltercompany == null) {
        break missingId;
      }

      id = R.id.textview_SourceSanProBold;
      // The result is cast to Textview_SourceSanProBold on assignment. A view with this ID of
      // another class throws ClassCastException instead of being reported as missing.
      Textview_SourceSanProBold textviewSourceSanProBold = ViewBindings.findChildViewById(rootView, id);
      if (textviewSourceSanProBold == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as fragmentContainer, so both fields
      // hold the same instance.
      return new FragmentInventoryBinding((LinearLayout) rootView, btnSearch, createOrderBtn, etDesc,
          etSku, fragmentContainer, inventoryListView, linNoResults, progressCycle, robotoRegular,
          searchTotal, spinnerFiltercompany, textviewSourceSanProBold);
    }
    // id keeps the last value assigned before the break. For example, a missing
    // spinnerFiltercompany gives a message ending in a name of the form
    // package:id/spinnerFiltercompany.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
