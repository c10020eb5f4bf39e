/*
 * Binds the order-booking screen's inflated view tree to typed final fields, so callers reach each
 * widget without repeated lookups. Either inflate overload inflates the fragment_order_booking
 * layout and hands its root to bind. bind looks up each child by ID in a fixed order and stops at
 * the first one that is absent, throwing with that ID's resource name. When every child is found,
 * bind passes all the views to the private constructor, which stores them once. The root must be a
 * DrawerLayout; it serves both as getRoot's result and as the dlFragmentContainer field.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TabSwitchButton;
import com.fentenor.superstore.widget.Textview_RobotoBold;

/**
 * Instances hold only final view references set once by the constructor; nothing is looked up
 * again after bind, so a view later swapped into the tree would not be reflected in these fields.
 */
public final class FragmentOrderBookingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as dlFragmentContainer because
   * bind passes the root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button addNewCategory;

  @NonNull
  public final RelativeLayout btnCategory;

  @NonNull
  public final Btn_RobotoBold btnReview;

  @NonNull
  public final ImageView btnScan;

  /**
   * Not found by ID lookup: bind casts the root view itself to DrawerLayout, so this field and
   * getRoot return the same instance.
   */
  @NonNull
  public final DrawerLayout dlFragmentContainer;

  @NonNull
  public final Edittext_SourceSansProRegular etCategory;

  @NonNull
  public final Edittext_SourceSansProRegular etProductType;

  @NonNull
  public final Edittext_SourceSansProRegular etSearchBar;

  @NonNull
  public final Edittext_SourceSansProRegular etSubCategory;

  @NonNull
  public final ImageView imgGrid;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final LinearLayout kabisigTabSwitch;

  @NonNull
  public final LinearLayout linBtns;

  /**
   * Declared as a Textview_RobotoBold, not a LinearLayout; the view at lin_clear_filter must be of
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final Textview_RobotoBold linClearFilter;

  @NonNull
  public final LinearLayout linGrid;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final LinearLayout linList;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final LinearLayout linProdType;

  @NonNull
  public final LinearLayout linQty;

  @NonNull
  public final LinearLayout linSubCat;

  @NonNull
  public final LinearLayout linSubtotal;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relRecyclerview;

  @NonNull
  public final Spinner spinUom;

  @NonNull
  public final TabSwitchButton tabswitchTab;

  @NonNull
  public final TextView tvDisplayFilter;

  @NonNull
  public final Textview_RobotoBold tvTotalAmt;

  @NonNull
  public final Textview_RobotoBold tvTotalQty;

  /**
   * Typed as plain View, so only View methods are available here, and any view class placed at
   * underline_grey satisfies bind.
   */
  @NonNull
  public final View underlineGrey;

  @NonNull
  public final LinearLayout viewUom;

  /**
   * Private, so only bind creates instances, and only after it has checked that every child is
   * present. Parameters are stored unchanged and in field order, so adding a view means updating
   * the field list, this signature, the assignments and the call in bind together.
   */
  private FragmentOrderBookingBinding(@NonNull DrawerLayout rootView, @NonNull Button addNewCategory,
      @NonNull RelativeLayout btnCategory, @NonNull Btn_RobotoBold btnReview,
      @NonNull ImageView btnScan, @NonNull DrawerLayout dlFragmentContainer,
      @NonNull Edittext_SourceSansProRegular etCategory,
      @NonNull Edittext_SourceSansProRegular etProductType,
      @NonNull Edittext_SourceSansProRegular etSearchBar,
      @NonNull Edittext_SourceSansProRegular etSubCategory, @NonNull ImageView imgGrid,
      @NonNull ImageView imgList, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull LinearLayout kabisigTabSwitch,
      @NonNull LinearLayout linBtns, @NonNull Textview_RobotoBold linClearFilter,
      @NonNull LinearLayout linGrid, @NonNull LinearLayout linHeader, @NonNull LinearLayout linList,
      @NonNull LinearLayout linNoResults, @NonNull LinearLayout linProdType,
      @NonNull LinearLayout linQty, @NonNull LinearLayout linSubCat,
      @NonNull LinearLayout linSubtotal, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relRecyclerview,
      @NonNull Spinner spinUom, @NonNull TabSwitchButton tabswitchTab,
      @NonNull TextView tvDisplayFilter, @NonNull Textview_RobotoBold tvTotalAmt,
      @NonNull Textview_RobotoBold tvTotalQty, @NonNull View underlineGrey,
      @NonNull LinearLayout viewUom) {
    this.rootView = rootView;
    this.addNewCategory = addNewCategory;
    this.btnCategory = btnCategory;
    this.btnReview = btnReview;
    this.btnScan = btnScan;
    this.dlFragmentContainer = dlFragmentContainer;
    this.etCategory = etCategory;
    this.etProductType = etProductType;
    this.etSearchBar = etSearchBar;
    this.etSubCategory = etSubCategory;
    this.imgGrid = imgGrid;
    this.imgList = imgList;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.kabisigTabSwitch = kabisigTabSwitch;
    this.linBtns = linBtns;
    this.linClearFilter = linClearFilter;
    this.linGrid = linGrid;
    this.linHeader = linHeader;
    this.linList = linList;
    this.linNoResults = linNoResults;
    this.linProdType = linProdType;
    this.linQty = linQty;
    this.linSubCat = linSubCat;
    this.linSubtotal = linSubtotal;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.relRecyclerview = relRecyclerview;
    this.spinUom = spinUom;
    this.tabswitchTab = tabswitchTab;
    this.tvDisplayFilter = tvDisplayFilter;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTotalQty = tvTotalQty;
    this.underlineGrey = underlineGrey;
    this.viewUom = viewUom;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind, typed as DrawerLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is never attached.
   */
  @NonNull
  public static FragmentOrderBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToParent false, and the root is added afterwards if asked, so
   * bind sees the inflated root itself rather than the parent that LayoutInflater returns when it
   * attaches.
   */
  @NonNull
  public static FragmentOrderBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_booking, parent, false);
    // A true flag with a null parent fails here with NullPointerException; when not attaching,
    // parent is still used during inflation to build the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is an inflated fragment_order_booking tree whose root is a
   * DrawerLayout; otherwise the root casts throw ClassCastException.
   */
  @NonNull
  public static FragmentOrderBookingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // id is assigned before each lookup so that after a break it still holds the ID that failed;
    // only the first missing view in this order is reported, and later ones are never checked.
    missingId: {
      id = R.id.add_new_category;
      // findChildViewById returns null when the ID is absent; its generic result is cast to the
      // declared type on assignment, so a view of the wrong class throws ClassCastException
      // instead of breaking out.
      Button addNewCategory = ViewBindings.findChildViewById(rootView, id);
      if (addNewCategory == null) {
        break missingId;
      }

      id = R.id.btn_category;
      RelativeLayout btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_review;
      Btn_RobotoBold btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // No lookup or null check: the root is the container, and this cast fails with
      // ClassCastException if the layout root is another class.
      DrawerLayout dlFragmentContainer = (DrawerLayout) rootView;

      id = R.id.et_category;
      Edittext_SourceSansProRegular etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.et_product_type;
      Edittext_SourceSansProRegular etProductType = ViewBindings.findChildViewById(rootView, id);
      if (etProductType == null) {
        break missingId;
      }

      id = R.id.et_search_bar;
      Edittext_SourceSansProRegular etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.et_sub_category;
      Edittext_SourceSansProRegular etSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (etSubCategory == null) {
        break missingId;
      }

      id = R.id.img_grid;
      ImageView imgGrid = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.img_list;
      ImageView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.item_bottom_progress_bar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.kabisig_tab_switch;
      LinearLayout kabisigTabSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kabisigTabSwitch == null) {
        break missingId;
      }

      id = R.id.lin_btns;
      LinearLayout linBtns = ViewBindings.findChildViewById(rootView, id);
      if (linBtns == null) {
        break missingId;
      }

      id = R.id.lin_clear_filter;
      Textview_RobotoBold linClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (linClearFilter == null) {
        break missingId;
      }

      id = R.id.lin_grid;
      LinearLayout linGrid = ViewBindings.findChildViewById(rootView, id);
      if (linGrid == null) {
        break missingId;
      }

      id = R.id.lin_header;
      LinearLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_list;
      LinearLayout linList = ViewBindings.findChildViewById(rootView, id);
      if (linList == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.lin_prodType;
      LinearLayout linProdType = ViewBindings.findChildViewById(rootView, id);
      if (linProdType == null) {
        break missingId;
      }

      id = R.id.lin_qty;
      LinearLayout linQty = ViewBindings.findChildViewById(rootView, id);
      if (linQty == null) {
        break missingId;
      }

      id = R.id.lin_subCat;
      LinearLayout linSubCat = ViewBindings.findChildViewById(rootView, id);
      if (linSubCat == null) {
        break missingId;
      }

      id = R.id.lin_subtotal;
      LinearLayout linSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (linSubtotal == null) {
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

      id = R.id.rel_recyclerview;
      RelativeLayout relRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relRecyclerview == null) {
        break missingId;
      }

      id = R.id.spin_uom;
      Spinner spinUom = ViewBindings.findChildViewById(rootView, id);
      if (spinUom == null) {
        break missingId;
      }

      id = R.id.tabswitch_tab;
      TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
      if (tabswitchTab == null) {
        break missingId;
      }

      id = R.id.tv_displayFilter;
      TextView tvDisplayFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayFilter == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      Textview_RobotoBold tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      Textview_RobotoBold tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      id = R.id.view_uom;
      LinearLayout viewUom = ViewBindings.findChildViewById(rootView, id);
      if (viewUom == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, so rootView and dlFragmentContainer refer to one object.
      return new FragmentOrderBookingBinding((DrawerLayout) rootView, addNewCategory, btnCategory,
          btnReview, btnScan, dlFragmentContainer, etCategory, etProductType, etSearchBar,
          etSubCategory, imgGrid, imgList, itemBottomProgressBar, itemProgressBar,
          kabisigTabSwitch, linBtns, linClearFilter, linGrid, linHeader, linList, linNoResults,
          linProdType, linQty, linSubCat, linSubtotal, progressCycle, recyclerView,
          relRecyclerview, spinUom, tabswitchTab, tvDisplayFilter, tvTotalAmt, tvTotalQty,
          underlineGrey, viewUom);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing
    // btn_review is reported as com.fentenor.superstore:id/btn_review rather than as a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result true; the caller gets one
    // failure that names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
