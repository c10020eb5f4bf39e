/*
 * Holds typed references to the views of the fragment_sales_entry layout, whose root is a
 * DrawerLayout, so calling code can reach each one as a field instead of looking it up by ID.
 * Either inflate overload builds the view tree from the layout and passes its root to bind. bind
 * looks up each required child ID in a fixed order and hands the results to the private
 * constructor. The side-summary section is wrapped in its own IncludeSideSummaryBinding rather
 * than exposed as a plain view. If a lookup finds nothing, bind throws with the resource name of
 * the first ID that failed, so a binding that bind returns has a non-null view for every ID it
 * looked up.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.ListView;
import com.fentenor.superstore.widget.TabSwitchButton;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_RobotoBold;
import com.fentenor.superstore.widget.Textview_SourceSanProBold;

/**
 * Every field is final and set once by the private constructor, so an instance stays tied to the
 * one view tree it was built from. A freshly inflated tree needs a new instance from inflate or
 * bind.
 */
public final class FragmentSalesEntryBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same DrawerLayout object as
   * fragmentContainer, because bind casts its root argument for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button addNewCategory;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnCamera, btnReview, btnSaveDraft, freeItem, prodSubmit and prodSubmitFreeItem are typed as
   * Btn_RobotoBold, so that class's own methods are reachable without a cast. If the layout used
   * another class for one of these IDs, bind would fail with a ClassCastException at the lookup.
   */
  @NonNull
  public final Btn_RobotoBold btnCamera;

  /**
   * Despite the btn prefix, btnCategory, btnCategoryExtruckSalesEntry, btnSearch and btnSearchMore
   * are RelativeLayout containers, so only View and ViewGroup methods apply to them directly.
   */
  @NonNull
  public final RelativeLayout btnCategory;

  @NonNull
  public final RelativeLayout btnCategoryExtruckSalesEntry;

  @NonNull
  public final Btn_RobotoBold btnReview;

  @NonNull
  public final Btn_RobotoBold btnSaveDraft;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final RelativeLayout btnSearchMore;

  /**
   * btnViewProducts, btnViewSummary and underlineGrey are typed as plain View. Their lookups
   * accept any view class, and callers must cast before using anything beyond View methods.
   */
  @NonNull
  public final View btnViewProducts;

  @NonNull
  public final View btnViewSummary;

  @NonNull
  public final ImageButton clear;

  /**
   * customerName and the four et fields use Edittext_SourceSansProRegular, while scanCode and
   * scanCustomer further down are the platform EditText.
   */
  @NonNull
  public final Edittext_SourceSansProRegular customerName;

  @NonNull
  public final Edittext_SourceSansProRegular etCategory;

  @NonNull
  public final Edittext_SourceSansProRegular etDesc;

  @NonNull
  public final Edittext_SourceSansProRegular etProductType;

  @NonNull
  public final Edittext_SourceSansProRegular etSubCategory;

  /**
   * Not looked up by ID: bind fills this by casting its root argument, so it refers to the same
   * object that getRoot returns.
   */
  @NonNull
  public final DrawerLayout fragmentContainer;

  @NonNull
  public final Btn_RobotoBold freeItem;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView imgFile2;

  /**
   * Holds a nested binding rather than a view. The views inside the side-summary section are
   * reached through its fields, and its root is the view found under include_side_summary.
   */
  @NonNull
  public final IncludeSideSummaryBinding includeSideSummary;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemBottomProgressBarPromo;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final ProgressBar itemProgressBarPromo;

  @NonNull
  public final Textview_RobotoBold itemQty;

  @NonNull
  public final Textview_RobotoBold itemWeight;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final LinearLayout layBtnsFreeItem;

  @NonNull
  public final LinearLayout layCustDetail;

  /**
   * Although named like the lin LinearLayout fields, this one is a Textview_SourceSanProBold, so
   * text methods apply to it and layout-container methods do not.
   */
  @NonNull
  public final Textview_SourceSanProBold linClearFilter;

  @NonNull
  public final LinearLayout linHead1;

  @NonNull
  public final LinearLayout linHead2;

  @NonNull
  public final LinearLayout linNoPromo;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final LinearLayout linProdType;

  @NonNull
  public final LinearLayout linProductList;

  @NonNull
  public final LinearLayout linSubCat;

  @NonNull
  public final LinearLayout linSubtotal;

  @NonNull
  public final LinearLayout linSummaryView;

  @NonNull
  public final Btn_RobotoBold prodSubmit;

  @NonNull
  public final Btn_RobotoBold prodSubmitFreeItem;

  /**
   * The declared type is the ListView imported from the app's widget package, not
   * android.widget.ListView, so a variable that receives this field should use that same import.
   */
  @NonNull
  public final ListView productFreeList;

  @NonNull
  public final Textview_RobotoBold productPrice;

  @NonNull
  public final ProgressBar progressCycle;

  /**
   * promoTabswitchTab and tabswitchTab share the TabSwitchButton type but come from different IDs,
   * so code that picks one by type alone could confuse them.
   */
  @NonNull
  public final TabSwitchButton promoTabswitchTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPromo;

  @NonNull
  public final RelativeLayout relNotif;

  @NonNull
  public final RelativeLayout relRecyclerview;

  @NonNull
  public final RelativeLayout relRecyclerviewPromo;

  @NonNull
  public final EditText scanCode;

  @NonNull
  public final EditText scanCustomer;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final Spinner spinUom;

  @NonNull
  public final Spinner spinnerFiltercompany;

  @NonNull
  public final TabSwitchButton tabswitchTab;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, which is the type that
   * AppCompat's support action bar APIs take.
   */
  @NonNull
  public final Toolbar toolbarPricing;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarTitleImg;

  @NonNull
  public final TextView_OpenSansRegular tvCustCompany;

  @NonNull
  public final TextView tvCustomerCode;

  @NonNull
  public final Textview_RobotoBold tvCustomerName;

  @NonNull
  public final TextView tvNoPromo;

  @NonNull
  public final TextView tvNotifFreeCount;

  @NonNull
  public final Textview_OpenSansBold txtCreateOrder;

  @NonNull
  public final View underlineGrey;

  @NonNull
  public final LinearLayout viewUomSe;

  /**
   * Private, so bind is the only way to build an instance, and each field's non-null guarantee
   * rests on bind's checks. Many parameters share a type, so the argument list in bind must match
   * this order exactly. Swapping two same-typed arguments, such as two LinearLayouts, would still
   * compile but would bind the wrong view.
   */
  private FragmentSalesEntryBinding(@NonNull DrawerLayout rootView, @NonNull Button addNewCategory,
      @NonNull ImageView btnBack, @NonNull Btn_RobotoBold btnCamera,
      @NonNull RelativeLayout btnCategory, @NonNull RelativeLayout btnCategoryExtruckSalesEntry,
      @NonNull Btn_RobotoBold btnReview, @NonNull Btn_RobotoBold btnSaveDraft,
      @NonNull RelativeLayout btnSearch, @NonNull RelativeLayout btnSearchMore,
      @NonNull View btnViewProducts, @NonNull View btnViewSummary, @NonNull ImageButton clear,
      @NonNull Edittext_SourceSansProRegular customerName,
      @NonNull Edittext_SourceSansProRegular etCategory,
      @NonNull Edittext_SourceSansProRegular etDesc,
      @NonNull Edittext_SourceSansProRegular etProductType,
      @NonNull Edittext_SourceSansProRegular etSubCategory,
      @NonNull DrawerLayout fragmentContainer, @NonNull Btn_RobotoBold freeItem,
      @NonNull ImageView imgFile, @NonNull ImageView imgFile2,
      @NonNull IncludeSideSummaryBinding includeSideSummary,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemBottomProgressBarPromo,
      @NonNull ProgressBar itemProgressBar, @NonNull ProgressBar itemProgressBarPromo,
      @NonNull Textview_RobotoBold itemQty, @NonNull Textview_RobotoBold itemWeight,
      @NonNull LinearLayout layBtns, @NonNull LinearLayout layBtnsFreeItem,
      @NonNull LinearLayout layCustDetail, @NonNull Textview_SourceSanProBold linClearFilter,
      @NonNull LinearLayout linHead1, @NonNull LinearLayout linHead2,
      @NonNull LinearLayout linNoPromo, @NonNull LinearLayout linNoResults,
      @NonNull LinearLayout linProdType, @NonNull LinearLayout linProductList,
      @NonNull LinearLayout linSubCat, @NonNull LinearLayout linSubtotal,
      @NonNull LinearLayout linSummaryView, @NonNull Btn_RobotoBold prodSubmit,
      @NonNull Btn_RobotoBold prodSubmitFreeItem, @NonNull ListView productFreeList,
      @NonNull Textview_RobotoBold productPrice, @NonNull ProgressBar progressCycle,
      @NonNull TabSwitchButton promoTabswitchTab, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewPromo, @NonNull RelativeLayout relNotif,
      @NonNull RelativeLayout relRecyclerview, @NonNull RelativeLayout relRecyclerviewPromo,
      @NonNull EditText scanCode, @NonNull EditText scanCustomer, @NonNull TextView searchText,
      @NonNull Spinner spinUom, @NonNull Spinner spinnerFiltercompany,
      @NonNull TabSwitchButton tabswitchTab, @NonNull Toolbar toolbarPricing,
      @NonNull TextView toolbarTitle, @NonNull ImageView toolbarTitleImg,
      @NonNull TextView_OpenSansRegular tvCustCompany, @NonNull TextView tvCustomerCode,
      @NonNull Textview_RobotoBold tvCustomerName, @NonNull TextView tvNoPromo,
      @NonNull TextView tvNotifFreeCount, @NonNull Textview_OpenSansBold txtCreateOrder,
      @NonNull View underlineGrey, @NonNull LinearLayout viewUomSe) {
    // Each assignment only stores the reference it is given, so the order of these lines has no
    // effect.
    this.rootView = rootView;
    this.addNewCategory = addNewCategory;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnCategory = btnCategory;
    this.btnCategoryExtruckSalesEntry = btnCategoryExtruckSalesEntry;
    this.btnReview = btnReview;
    this.btnSaveDraft = btnSaveDraft;
    this.btnSearch = btnSearch;
    this.btnSearchMore = btnSearchMore;
    this.btnViewProducts = btnViewProducts;
    this.btnViewSummary = btnViewSummary;
    this.clear = clear;
    this.customerName = customerName;
    this.etCategory = etCategory;
    this.etDesc = etDesc;
    this.etProductType = etProductType;
    this.etSubCategory = etSubCategory;
    this.fragmentContainer = fragmentContainer;
    this.freeItem = freeItem;
    this.imgFile = imgFile;
    this.imgFile2 = imgFile2;
    this.includeSideSummary = includeSideSummary;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemBottomProgressBarPromo = itemBottomProgressBarPromo;
    this.itemProgressBar = itemProgressBar;
    this.itemProgressBarPromo = itemProgressBarPromo;
    this.itemQty = itemQty;
    this.itemWeight = itemWeight;
    this.layBtns = layBtns;
    this.layBtnsFreeItem = layBtnsFreeItem;
    this.layCustDetail = layCustDetail;
    this.linClearFilter = linClearFilter;
    this.linHead1 = linHead1;
    this.linHead2 = linHead2;
    this.linNoPromo = linNoPromo;
    this.linNoResults = linNoResults;
    this.linProdType = linProdType;
    this.linProductList = linProductList;
    this.linSubCat = linSubCat;
    this.linSubtotal = linSubtotal;
    this.linSummaryView = linSummaryView;
    this.prodSubmit = prodSubmit;
    this.prodSubmitFreeItem = prodSubmitFreeItem;
    this.productFreeList = productFreeList;
    this.productPrice = productPrice;
    this.progressCycle = progressCycle;
    this.promoTabswitchTab = promoTabswitchTab;
    this.recyclerView = recyclerView;
    this.recyclerViewPromo = recyclerViewPromo;
    this.relNotif = relNotif;
    this.relRecyclerview = relRecyclerview;
    this.relRecyclerviewPromo = relRecyclerviewPromo;
    this.scanCode = scanCode;
    this.scanCustomer = scanCustomer;
    this.searchText = searchText;
    this.spinUom = spinUom;
    this.spinnerFiltercompany = spinnerFiltercompany;
    this.tabswitchTab = tabswitchTab;
    this.toolbarPricing = toolbarPricing;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleImg = toolbarTitleImg;
    this.tvCustCompany = tvCustCompany;
    this.tvCustomerCode = tvCustomerCode;
    this.tvCustomerName = tvCustomerName;
    this.tvNoPromo = tvNoPromo;
    this.tvNotifFreeCount = tvNotifFreeCount;
    this.txtCreateOrder = txtCreateOrder;
    this.underlineGrey = underlineGrey;
    this.viewUomSe = viewUomSe;
  }

  /**
   * Returns the top of the tree that bind was given, which is the view to show or hand to the
   * host. It is the same object as fragmentContainer.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no parent layout params are applied to the new root and nothing is
   * attached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSalesEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the view is added
   * to it directly. When attachToParent is false, parent may be null or non-null.
   */
  @NonNull
  public static FragmentSalesEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the new layout root itself rather than
    // the parent. A non-null parent is still used to build that root's layout params, so sizing
    // attributes from the layout take effect even before the view is attached.
    View root = inflater.inflate(R.layout.fragment_sales_entry, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's DrawerLayout, which
    // bind below requires. Inflating with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates out of inflate. If attachToParent was true, the inflated
    // root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Also works on a tree that was inflated elsewhere, as long as its root is a DrawerLayout and
   * every required ID exists beneath it. Example: if a tree lacks btn_camera, the lookups for
   * add_new_category and btn_back succeed, the btn_camera lookup returns null, and the thrown
   * message names btn_camera. Lookups after the failing one are never run.
   */
  @NonNull
  public static FragmentSalesEntryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the view that was not found.
    int id;
    // A break missingId anywhere inside jumps past the return to the exception code below. The
    // return at the end of the block is the only normal way out of bind.
    missingId: {
      // Each step sets id before its lookup, so when a null check breaks out, id holds exactly the
      // ID that failed rather than the one before it.
      id = R.id.add_new_category;
      // findChildViewById searches the root's descendants, not the root itself. Its result type is
      // generic, so a view found under the right ID but of the wrong class throws a
      // ClassCastException at this assignment instead of reaching the null check.
      Button addNewCategory = ViewBindings.findChildViewById(rootView, id);
      if (addNewCategory == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      Btn_RobotoBold btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_category;
      RelativeLayout btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_category_extruck_sales_entry;
      RelativeLayout btnCategoryExtruckSalesEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnCategoryExtruckSalesEntry == null) {
        break missingId;
      }

      id = R.id.btn_review;
      Btn_RobotoBold btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.btn_save_draft;
      Btn_RobotoBold btnSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDraft == null) {
        break missingId;
      }

      id = R.id.btn_search;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_more;
      RelativeLayout btnSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMore == null) {
        break missingId;
      }

      // Because the target type is plain View, this lookup and the btn_view_summary lookup can
      // only fail by the ID being absent, never by the class.
      id = R.id.btn_view_products;
      View btnViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProducts == null) {
        break missingId;
      }

      id = R.id.btn_view_summary;
      View btnViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSummary == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.customer_name;
      Edittext_SourceSansProRegular customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.et_category;
      Edittext_SourceSansProRegular etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.et_desc;
      Edittext_SourceSansProRegular etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_productType;
      Edittext_SourceSansProRegular etProductType = ViewBindings.findChildViewById(rootView, id);
      if (etProductType == null) {
        break missingId;
      }

      id = R.id.et_subCategory;
      Edittext_SourceSansProRegular etSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (etSubCategory == null) {
        break missingId;
      }

      // The root fills fragmentContainer by a cast, because the descendant search above would not
      // match the root. A root that is not a DrawerLayout throws a ClassCastException here, but
      // only after all earlier lookups have succeeded. There is no null check because rootView is
      // the method's non-null argument.
      DrawerLayout fragmentContainer = (DrawerLayout) rootView;

      id = R.id.free_item;
      Btn_RobotoBold freeItem = ViewBindings.findChildViewById(rootView, id);
      if (freeItem == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.img_file2;
      ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFile2 == null) {
        break missingId;
      }

      // The included section is first found as a plain View so the same missing-ID handling
      // applies to it before it is wrapped.
      id = R.id.include_side_summary;
      View includeSideSummary = ViewBindings.findChildViewById(rootView, id);
      if (includeSideSummary == null) {
        break missingId;
      }
      // The nested bind runs on the found subtree, so any required-view checks in
      // IncludeSideSummaryBinding apply to that section. The outer binding stores the nested
      // binding, not the raw view.
      IncludeSideSummaryBinding binding_includeSideSummary = IncludeSideSummaryBinding.bind(includeSideSummary);

      id = R.id.item_bottom_progress_bar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_bottom_progress_bar_promo;
      ProgressBar itemBottomProgressBarPromo = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBarPromo == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.item_progress_bar_promo;
      ProgressBar itemProgressBarPromo = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBarPromo == null) {
        break missingId;
      }

      id = R.id.item_qty;
      Textview_RobotoBold itemQty = ViewBindings.findChildViewById(rootView, id);
      if (itemQty == null) {
        break missingId;
      }

      id = R.id.item_weight;
      Textview_RobotoBold itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.lay_btns;
      LinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      id = R.id.lay_btns_free_item;
      LinearLayout layBtnsFreeItem = ViewBindings.findChildViewById(rootView, id);
      if (layBtnsFreeItem == null) {
        break missingId;
      }

      id = R.id.lay_cust_detail;
      LinearLayout layCustDetail = ViewBindings.findChildViewById(rootView, id);
      if (layCustDetail == null) {
        break missingId;
      }

      id = R.id.lin_clear_filter;
      Textview_SourceSanProBold linClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (linClearFilter == null) {
        break missingId;
      }

      id = R.id.linHead1;
      LinearLayout linHead1 = ViewBindings.findChildViewById(rootView, id);
      if (linHead1 == null) {
        break missingId;
      }

      id = R.id.linHead2;
      LinearLayout linHead2 = ViewBindings.findChildViewById(rootView, id);
      if (linHead2 == null) {
        break missingId;
      }

      id = R.id.lin_no_promo;
      LinearLayout linNoPromo = ViewBindings.findChildViewById(rootView, id);
      if (linNoPromo == null) {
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

      id = R.id.lin_product_list;
      LinearLayout linProductList = ViewBindings.findChildViewById(rootView, id);
      if (linProductList == null) {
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

      id = R.id.lin_summary_view;
      LinearLayout linSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (linSummaryView == null) {
        break missingId;
      }

      id = R.id.prod_submit;
      Btn_RobotoBold prodSubmit = ViewBindings.findChildViewById(rootView, id);
      if (prodSubmit == null) {
        break missingId;
      }

      id = R.id.prod_submit_free_item;
      Btn_RobotoBold prodSubmitFreeItem = ViewBindings.findChildViewById(rootView, id);
      if (prodSubmitFreeItem == null) {
        break missingId;
      }

      // The assignment target is the app's own ListView type, so a platform list view placed under
      // this ID would fail at this line with a ClassCastException.
      id = R.id.productFreeList;
      ListView productFreeList = ViewBindings.findChildViewById(rootView, id);
      if (productFreeList == null) {
        break missingId;
      }

      id = R.id.product_price;
      Textview_RobotoBold productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.progress_cycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.promo_tabswitch_tab;
      TabSwitchButton promoTabswitchTab = ViewBindings.findChildViewById(rootView, id);
      if (promoTabswitchTab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPromo;
      RecyclerView recyclerViewPromo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPromo == null) {
        break missingId;
      }

      id = R.id.relNotif;
      RelativeLayout relNotif = ViewBindings.findChildViewById(rootView, id);
      if (relNotif == null) {
        break missingId;
      }

      id = R.id.relRecyclerview;
      RelativeLayout relRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relRecyclerview == null) {
        break missingId;
      }

      id = R.id.relRecyclerviewPromo;
      RelativeLayout relRecyclerviewPromo = ViewBindings.findChildViewById(rootView, id);
      if (relRecyclerviewPromo == null) {
        break missingId;
      }

      id = R.id.scanCode;
      EditText scanCode = ViewBindings.findChildViewById(rootView, id);
      if (scanCode == null) {
        break missingId;
      }

      id = R.id.scanCustomer;
      EditText scanCustomer = ViewBindings.findChildViewById(rootView, id);
      if (scanCustomer == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.spinUom;
      Spinner spinUom = ViewBindings.findChildViewById(rootView, id);
      if (spinUom == null) {
        break missingId;
      }

      id = R.id.spinnerFiltercompany;
      Spinner spinnerFiltercompany = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFiltercompany == null) {
        break missingId;
      }

      id = R.id.tabswitch_tab;
      TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
      if (tabswitchTab == null) {
        break missingId;
      }

      // The lookup is typed to the androidx Toolbar, so a platform android.widget.Toolbar under
      // toolbar_pricing would fail the cast here.
      id = R.id.toolbar_pricing;
      Toolbar toolbarPricing = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPricing == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_titleImg;
      ImageView toolbarTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleImg == null) {
        break missingId;
      }

      id = R.id.tv_cust_company;
      TextView_OpenSansRegular tvCustCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCustCompany == null) {
        break missingId;
      }

      id = R.id.tv_customer_code;
      TextView tvCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCode == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      Textview_RobotoBold tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_no_promo;
      TextView tvNoPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPromo == null) {
        break missingId;
      }

      id = R.id.tvNotifFreeCount;
      TextView tvNotifFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifFreeCount == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // This is the last lookup: getting past its null check means every required ID was found,
      // and control falls through to the return.
      id = R.id.viewUomSe;
      LinearLayout viewUomSe = ViewBindings.findChildViewById(rootView, id);
      if (viewUomSe == null) {
        break missingId;
      }

      // Arguments are positional and must line up with the constructor's parameter order. The root
      // is cast to DrawerLayout again here, and that is the same object passed as
      // fragmentContainer.
      return new FragmentSalesEntryBinding((DrawerLayout) rootView, addNewCategory, btnBack,
          btnCamera, btnCategory, btnCategoryExtruckSalesEntry, btnReview, btnSaveDraft, btnSearch,
          btnSearchMore, btnViewProducts, btnViewSummary, clear, customerName, etCategory, etDesc,
          etProductType, etSubCategory, fragmentContainer, freeItem, imgFile, imgFile2,
          binding_includeSideSummary, itemBottomProgressBar, itemBottomProgressBarPromo,
          itemProgressBar, itemProgressBarPromo, itemQty, itemWeight, layBtns, layBtnsFreeItem,
          layCustDetail, linClearFilter, linHead1, linHead2, linNoPromo, linNoResults, linProdType,
          linProductList, linSubCat, linSubtotal, linSummaryView, prodSubmit, prodSubmitFreeItem,
          productFreeList, productPrice, progressCycle, promoTabswitchTab, recyclerView,
          recyclerViewPromo, relNotif, relRecyclerview, relRecyclerviewPromo, scanCode, scanCustomer,
          searchText, spinUom, spinnerFiltercompany, tabswitchTab, toolbarPricing, toolbarTitle,
          toolbarTitleImg, tvCustCompany, tvCustomerCode, tvCustomerName, tvNoPromo, tvNotifFreeCount,
          txtCreateOrder, underlineGrey, viewUomSe);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // numeric ID into a readable name of the form package:id/entry, for example ending in
    // id/btn_camera.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name. Code that
    // calls bind or inflate on a layout that might lack some views has to catch this, because no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
