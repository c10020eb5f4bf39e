/*
 * Holds typed references to the views of the credit memo form layout, whose root is a
 * DrawerLayout. Callers either call inflate, which inflates the layout resource and hands the new
 * root to bind, or call bind directly on a view tree that already exists. bind looks up each
 * required id in a fixed order and, if every one is present, builds the instance in a single
 * constructor call. The first missing id stops the process with a NullPointerException that names
 * that resource. Every field is final and set once, so a binding stays tied to the one view tree
 * it was built from.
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
 * Final with a private constructor, so the static methods below are the only way to get an
 * instance, and each public field is set from a lookup that has already been checked for null.
 */
public final class FragmentCreditMemoFormBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the same cast root for this and for
   * fragmentContainer, so both refer to one object.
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
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot always
   * return the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout fragmentContainer;

  @NonNull
  public final Btn_RobotoBold freeItem;

  @NonNull
  public final ImageView imgFile;

  /**
   * itemBottomProgressBar, itemProgressBar and progressCycle are three separate ProgressBar
   * fields, and each has its own id, so all three must be present in the layout for bind to
   * succeed.
   */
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
  public final LinearLayout linSubtotal;

  @NonNull
  public final Btn_RobotoBold prodSubmit;

  @NonNull
  public final Btn_RobotoBold prodSubmitFreeItem;

  /**
   * The type comes from the app's widget package, not android.widget.ListView, so the view
   * carrying this id must be an instance of that class.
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

  /**
   * This Toolbar is the androidx.appcompat class imported above, and the view under
   * toolbar_pricing must match it.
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
  public final Textview_RobotoBold tvCustomerName;

  @NonNull
  public final TextView tvNotifFreeCount;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id, and callers get no
   * narrower type.
   */
  @NonNull
  public final View underlineGrey;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each NonNull annotation
   * holds. Many neighbouring parameters share a type, so an argument swapped in bind's call would
   * still compile; the order here must match that call exactly.
   */
  private FragmentCreditMemoFormBinding(@NonNull DrawerLayout rootView, @NonNull ImageView btnBack,
      @NonNull Btn_RobotoBold btnCamera, @NonNull RelativeLayout btnCategoryProductPricing,
      @NonNull Btn_RobotoBold btnReview, @NonNull Btn_RobotoBold btnSaveDraft,
      @NonNull RelativeLayout btnSearchMore, @NonNull Edittext_SourceSansProRegular etDesc,
      @NonNull DrawerLayout fragmentContainer, @NonNull Btn_RobotoBold freeItem,
      @NonNull ImageView imgFile, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull Textview_RobotoBold itemQty,
      @NonNull Textview_RobotoBold itemWeight, @NonNull LinearLayout layBtns,
      @NonNull LinearLayout layBtnsFreeItem, @NonNull LinearLayout layCustDetail,
      @NonNull LinearLayout linHead1, @NonNull LinearLayout linHead2,
      @NonNull LinearLayout linNoResults, @NonNull LinearLayout linSubtotal,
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
   * Implements ViewBinding by returning the exact view that bind received, which is the root that
   * inflate produced when inflate was used.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, the same as calling the three-argument form with null and
   * false. Without a parent, LayoutInflater does not build layout parameters for the root element
   * of the layout.
   */
  @NonNull
  public static FragmentCreditMemoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditMemoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent
    // instead of the new view, and bind needs the DrawerLayout root itself. The parent is still
    // passed so that the root's layout parameters are created for that container.
    View root = inflater.inflate(R.layout.fragment_credit_memo_form, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before any binding
    // exists. The view is attached before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must contain a view under each of the 39 ids checked below. It must also be
   * a DrawerLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static FragmentCreditMemoFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed check jumps out of this labelled block to the single error path after it. The
    // block ends in a return, so the code after it runs only when some lookup returned null.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, if et_desc is absent, the six lookups before it succeed, id holds
      // R.id.et_desc, and the error names that resource.
      id = R.id.btn_back;
      // findChildViewById is generic, so the assignment casts the found view to ImageView. A view
      // of another class under this id throws ClassCastException here instead of producing a null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      Btn_RobotoBold btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_category_product_pricing;
      RelativeLayout btnCategoryProductPricing = ViewBindings.findChildViewById(rootView, id);
      if (btnCategoryProductPricing == null) {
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

      // The root is used directly, not looked up by id. If it is not a DrawerLayout, this cast
      // throws, but only after the seven lookups above have passed, so a missing btn_back is
      // reported first.
      DrawerLayout fragmentContainer = (DrawerLayout) rootView;

      id = R.id.freeItem;
      Btn_RobotoBold freeItem = ViewBindings.findChildViewById(rootView, id);
      if (freeItem == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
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

      id = R.id.lin_head_1;
      LinearLayout linHead1 = ViewBindings.findChildViewById(rootView, id);
      if (linHead1 == null) {
        break missingId;
      }

      id = R.id.lin_head_2;
      LinearLayout linHead2 = ViewBindings.findChildViewById(rootView, id);
      if (linHead2 == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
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

      id = R.id.productFreeList;
      // A plain android.widget.ListView under this id fails the cast to the app's ListView type,
      // even though the id is found.
      ListView productFreeList = ViewBindings.findChildViewById(rootView, id);
      if (productFreeList == null) {
        break missingId;
      }

      id = R.id.productPrice;
      Textview_RobotoBold productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.progress_cycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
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

      id = R.id.right_drawer_category_product_list_pricing;
      RelativeLayout rightDrawerCategoryProductListPricing = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerCategoryProductListPricing == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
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

      id = R.id.tv_customer_name;
      Textview_RobotoBold tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_notif_free_count;
      TextView tvNotifFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifFreeCount == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // Reached only when all 39 lookups passed. rootView is cast again here and also passed as
      // fragmentContainer, so both fields hold the same root.
      return new FragmentCreditMemoFormBinding((DrawerLayout) rootView, btnBack, btnCamera,
          btnCategoryProductPricing, btnReview, btnSaveDraft, btnSearchMore, etDesc,
          fragmentContainer, freeItem, imgFile, itemBottomProgressBar, itemProgressBar, itemQty,
          itemWeight, layBtns, layBtnsFreeItem, layCustDetail, linHead1, linHead2, linNoResults,
          linSubtotal, prodSubmit, prodSubmitFreeItem, productFreeList, productPrice, progressCycle,
          recyclerView, relNotif, relRecyclerview, rightDrawerCategoryProductListPricing,
          searchText, spinnerFiltercompany, tabswitchTab, toolbarPricing, toolbarTitle,
          toolbarTitleImg, tvCustCompany, tvCustomerName, tvNotifFreeCount, underlineGrey);
    }
    // getResourceName turns the numeric id left over from the failed lookup into its full resource
    // name, so the message names the id entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers receive either a fully populated binding or
    // an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
