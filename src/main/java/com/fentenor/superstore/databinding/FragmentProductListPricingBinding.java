/*
 * Holds typed references to the views of the fragment_product_list_pricing layout: buttons, text
 * fields, two lists, three progress bars, a spinner, a toolbar and many layout containers.
 * Instances come only from bind, reached directly or through either inflate method. bind looks up
 * forty child ids in a fixed order and throws on the first one it cannot find. The layout root
 * must be a DrawerLayout, and it is stored twice: as rootView for getRoot and as the public
 * fragmentContainer field. Every field is final, so callers read views from a binding but cannot
 * swap them.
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
import com.fentenor.superstore.widget.Textview_RobotoBold;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot.
 */
public final class FragmentProductListPricingBinding implements ViewBinding {
  /**
   * This is cast from the view passed to bind, and it is the same object as fragmentContainer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Btn_RobotoBold btnCamera;

  @NonNull
  public final RelativeLayout btnCategoryProductPricing;

  @NonNull
  public final Btn_RobotoBold btnReview;

  @NonNull
  public final Btn_RobotoBold btnSaveDraft;

  @NonNull
  public final RelativeLayout btnSearchMore;

  @NonNull
  public final Edittext_SourceSansProRegular etDesc;

  /**
   * bind never looks this up by id. It assigns the root view itself, so this field and getRoot()
   * always return one object.
   */
  @NonNull
  public final DrawerLayout fragmentContainer;

  @NonNull
  public final Btn_RobotoBold freeItem;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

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

  @NonNull
  public final LinearLayout linHead1;

  @NonNull
  public final LinearLayout linHead2;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final RelativeLayout linProductPricing;

  @NonNull
  public final LinearLayout linSubtotal;

  @NonNull
  public final Btn_RobotoBold prodSubmit;

  @NonNull
  public final Btn_RobotoBold prodSubmitFreeItem;

  /**
   * The type is the app's own ListView class from its widget package, not android.widget.ListView.
   * A view of any other class under this id therefore fails the typed assignment in bind.
   */
  @NonNull
  public final ListView productFreeList;

  @NonNull
  public final Textview_RobotoBold productPrice;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relNotif;

  @NonNull
  public final RelativeLayout relRecyclerview;

  @NonNull
  public final RelativeLayout rightDrawerCategoryProductListPricing;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final Spinner spinnerFiltercompany;

  @NonNull
  public final TabSwitchButton tabswitchTab;

  @NonNull
  public final Toolbar toolbarPricing;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarTitleImg;

  @NonNull
  public final TextView_OpenSansRegular tvCustCompany;

  @NonNull
  public final Textview_RobotoBold tvCustomerName;

  @NonNull
  public final TextView tvNotifFreeCount;

  /**
   * Declared as plain View, so any view class placed under this id passes bind.
   */
  @NonNull
  public final View underlineGrey;

  /**
   * The constructor is private, so bind is the only way to build an instance. Every argument has
   * already passed its null check.
   */
  private FragmentProductListPricingBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView btnBack, @NonNull Btn_RobotoBold btnCamera,
      @NonNull RelativeLayout btnCategoryProductPricing, @NonNull Btn_RobotoBold btnReview,
      @NonNull Btn_RobotoBold btnSaveDraft, @NonNull RelativeLayout btnSearchMore,
      @NonNull Edittext_SourceSansProRegular etDesc, @NonNull DrawerLayout fragmentContainer,
      @NonNull Btn_RobotoBold freeItem, @NonNull ImageView imgFile,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull Textview_RobotoBold itemQty, @NonNull Textview_RobotoBold itemWeight,
      @NonNull LinearLayout layBtns, @NonNull LinearLayout layBtnsFreeItem,
      @NonNull LinearLayout layCustDetail, @NonNull LinearLayout linHead1,
      @NonNull LinearLayout linHead2, @NonNull LinearLayout linNoResults,
      @NonNull RelativeLayout linProductPricing, @NonNull LinearLayout linSubtotal,
      @NonNull Btn_RobotoBold prodSubmit, @NonNull Btn_RobotoBold prodSubmitFreeItem,
      @NonNull ListView productFreeList, @NonNull Textview_RobotoBold productPrice,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relNotif, @NonNull RelativeLayout relRecyclerview,
      @NonNull RelativeLayout rightDrawerCategoryProductListPricing,
      @NonNull TextView searchText, @NonNull Spinner spinnerFiltercompany,
      @NonNull TabSwitchButton tabswitchTab, @NonNull Toolbar toolbarPricing,
      @NonNull TextView toolbarTitle, @NonNull ImageView toolbarTitleImg,
      @NonNull TextView_OpenSansRegular tvCustCompany, @NonNull Textview_RobotoBold tvCustomerName,
      @NonNull TextView tvNotifFreeCount, @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnCategoryProductPricing = btnCategoryProductPricing;
    this.btnReview = btnReview;
    this.btnSaveDraft = btnSaveDraft;
    this.btnSearchMore = btnSearchMore;
    this.etDesc = etDesc;
    this.fragmentContainer = fragmentContainer;
    this.freeItem = freeItem;
    this.imgFile = imgFile;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.itemQty = itemQty;
    this.itemWeight = itemWeight;
    this.layBtns = layBtns;
    this.layBtnsFreeItem = layBtnsFreeItem;
    this.layCustDetail = layCustDetail;
    this.linHead1 = linHead1;
    this.linHead2 = linHead2;
    this.linNoResults = linNoResults;
    this.linProductPricing = linProductPricing;
    this.linSubtotal = linSubtotal;
    this.prodSubmit = prodSubmit;
    this.prodSubmitFreeItem = prodSubmitFreeItem;
    this.productFreeList = productFreeList;
    this.productPrice = productPrice;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.relNotif = relNotif;
    this.relRecyclerview = relRecyclerview;
    this.rightDrawerCategoryProductListPricing = rightDrawerCategoryProductListPricing;
    this.searchText = searchText;
    this.spinnerFiltercompany = spinnerFiltercompany;
    this.tabswitchTab = tabswitchTab;
    this.toolbarPricing = toolbarPricing;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleImg = toolbarTitleImg;
    this.tvCustCompany = tvCustCompany;
    this.tvCustomerName = tvCustomerName;
    this.tvNotifFreeCount = tvNotifFreeCount;
    this.underlineGrey = underlineGrey;
  }

  /**
   * Narrows the View return type of ViewBinding to DrawerLayout, so callers can use drawer methods
   * without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params have no container to be built from, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false builds the root's layout params from the parent's
    // type without adding it. Adding is left to the step below.
    View root = inflater.inflate(R.layout.fragment_product_list_pricing, parent, false);
    if (attachToParent) {
      // addView runs before bind. If an id is missing, the exception is thrown after the root is
      // already inside parent.
      parent.addView(root);
    }
    // Every inflate call ends here, so both inflate paths apply the same checks as a direct bind
    // call.
    return bind(root);
  }

  @NonNull
  public static FragmentProductListPricingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, and the order decides which id is named when several views are
      // missing.
      id = R.id.btn_back;
      // findChildViewById searches the root's descendants, and its result type is inferred from
      // the declared variable. A view of another class under this id fails with ClassCastException
      // instead of returning null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      Btn_RobotoBold btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_categoryProductPricing;
      RelativeLayout btnCategoryProductPricing = ViewBindings.findChildViewById(rootView, id);
      if (btnCategoryProductPricing == null) {
        break missingId;
      }

      id = R.id.btn_review;
      Btn_RobotoBold btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.btn_saveDraft;
      Btn_RobotoBold btnSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDraft == null) {
        break missingId;
      }

      id = R.id.btn_search_more;
      RelativeLayout btnSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMore == null) {
        break missingId;
      }

      id = R.id.et_desc;
      Edittext_SourceSansProRegular etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      // The root gets no lookup and no null check because it is the drawer itself. The cast throws
      // ClassCastException if the layout root is any other class. Because this step sits between
      // et_desc and free_item, it never changes which id a missing-view failure reports.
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

      // Two separate ProgressBars are required here, and progressCycle below is a third. Losing
      // any one of the three ids fails the whole bind.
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

      // The two button rows, lay_btns and lay_btns_free_item, are looked up independently. Each
      // must exist even if only one is shown at a time.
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

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.lin_productPricing;
      RelativeLayout linProductPricing = ViewBindings.findChildViewById(rootView, id);
      if (linProductPricing == null) {
        break missingId;
      }

      id = R.id.lin_subtotal;
      LinearLayout linSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (linSubtotal == null) {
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

      // The result is assigned to the app's ListView type. A platform ListView under this id would
      // throw ClassCastException here rather than breaking out with a missing-id error.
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

      id = R.id.progressCycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_notif;
      RelativeLayout relNotif = ViewBindings.findChildViewById(rootView, id);
      if (relNotif == null) {
        break missingId;
      }

      id = R.id.rel_recyclerview;
      RelativeLayout relRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relRecyclerview == null) {
        break missingId;
      }

      // This RelativeLayout is found by searching the drawer's descendants, like any other child.
      // It needs no special handling because the drawer root is not searched itself.
      id = R.id.right_drawer_category_product_list_pricing;
      RelativeLayout rightDrawerCategoryProductListPricing = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerCategoryProductListPricing == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.spinner_filtercompany;
      Spinner spinnerFiltercompany = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFiltercompany == null) {
        break missingId;
      }

      id = R.id.tabswitch_tab;
      TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
      if (tabswitchTab == null) {
        break missingId;
      }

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

      id = R.id.tvCustCompany;
      TextView_OpenSansRegular tvCustCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCustCompany == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      Textview_RobotoBold tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvNotifFreeCount;
      TextView tvNotifFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifFreeCount == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all forty lookups found a view.
      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // rootView is cast to DrawerLayout again here. The same cast already succeeded for
      // fragmentContainer, so it cannot fail at this point.
      return new FragmentProductListPricingBinding((DrawerLayout) rootView, btnBack, btnCamera,
          btnCategoryProductPricing, btnReview, btnSaveDraft, btnSearchMore, etDesc,
          fragmentContainer, freeItem, imgFile, itemBottomProgressBar, itemProgressBar, itemQty,
          itemWeight, layBtns, layBtnsFreeItem, layCustDetail, linHead1, linHead2, linNoResults,
          linProductPricing, linSubtotal, prodSubmit, prodSubmitFreeItem, productFreeList,
          productPrice, progressCycle, recyclerView, relNotif, relRecyclerview,
          rightDrawerCategoryProductListPricing, searchText, spinnerFiltercompany, tabswitchTab,
          toolbarPricing, toolbarTitle, toolbarTitleImg, tvCustCompany, tvCustomerName,
          tvNotifFreeCount, underlineGrey);
    }
    // This is reached only through a break, with id left at the failing lookup. For example, if
    // lay_btns is absent, btn_back through item_weight were already found, id equals
    // R.id.lay_btns, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catch the same type as a null dereference. No
    // partial binding escapes, because the instance is created only after every check has passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
