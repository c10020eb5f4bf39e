/*
 * Binds the views of the fragment_extruck_sales_entry_new layout to typed final fields, so callers
 * reach each widget without repeated findViewById calls. Callers get an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or by calling bind on a
 * view that is already inflated. bind looks up every view by id below the root and fails fast with
 * a NullPointerException naming the first required id it cannot find; only when all required views
 * are present does it hand the references to the private constructor. Four views may be absent and
 * are stored as null, and the root must be a DrawerLayout, which is exposed both by getRoot and by
 * the fragmentContainer field.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class FragmentExtruckSalesEntryNewBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it is the same object that fragmentContainer
   * holds.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Btn_RobotoBold btnCamera;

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

  @NonNull
  public final Edittext_SourceSansProRegular customerName;

  @NonNull
  public final Edittext_SourceSansProRegular etDesc;

  /**
   * Null when the inflated layout has no footer_submit view; bind never rejects its absence, so
   * callers must null-check before use.
   */
  @Nullable
  public final LinearLayout footerSubmit;

  /**
   * Not found by id lookup: bind casts the root itself into this field, so it always equals
   * rootView.
   */
  @NonNull
  public final DrawerLayout fragmentContainer;

  @NonNull
  public final Btn_RobotoBold freeItem;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView imgFile2;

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

  @Nullable
  public final LinearLayout linProductList;

  @NonNull
  public final LinearLayout linSubtotal;

  @NonNull
  public final Btn_RobotoBold prodSubmit;

  @NonNull
  public final Btn_RobotoBold prodSubmitFreeItem;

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
  public final RelativeLayout rightDrawerCategoryEntruckSalesEntry;

  /**
   * Null when the layout has no scan_code view, so any code reading scanned input must check it
   * first.
   */
  @Nullable
  public final EditText scanCode;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final Spinner spinnerFiltercompany;

  /**
   * Null when the layout has no submit view; it is distinct from the required prodSubmit and
   * prodSubmitFreeItem buttons.
   */
  @Nullable
  public final Button submit;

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

  @NonNull
  public final Textview_OpenSansBold txtCreateOrder;

  @NonNull
  public final View underlineGrey;

  private FragmentExtruckSalesEntryNewBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView btnBack, @NonNull Btn_RobotoBold btnCamera,
      @NonNull RelativeLayout btnCategoryExtruckSalesEntry, @NonNull Btn_RobotoBold btnReview,
      @NonNull Btn_RobotoBold btnSaveDraft, @NonNull RelativeLayout btnSearch,
      @NonNull RelativeLayout btnSearchMore, @NonNull Edittext_SourceSansProRegular customerName,
      @NonNull Edittext_SourceSansProRegular etDesc, @Nullable LinearLayout footerSubmit,
      @NonNull DrawerLayout fragmentContainer, @NonNull Btn_RobotoBold freeItem,
      @NonNull ImageView imgFile, @NonNull ImageView imgFile2,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull Textview_RobotoBold itemQty, @NonNull Textview_RobotoBold itemWeight,
      @NonNull LinearLayout layBtns, @NonNull LinearLayout layBtnsFreeItem,
      @NonNull LinearLayout layCustDetail, @NonNull LinearLayout linHead1,
      @NonNull LinearLayout linHead2, @NonNull LinearLayout linNoResults,
      @Nullable LinearLayout linProductList, @NonNull LinearLayout linSubtotal,
      @NonNull Btn_RobotoBold prodSubmit, @NonNull Btn_RobotoBold prodSubmitFreeItem,
      @NonNull ListView productFreeList, @NonNull Textview_RobotoBold productPrice,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relNotif, @NonNull RelativeLayout relRecyclerview,
      @NonNull RelativeLayout rightDrawerCategoryEntruckSalesEntry, @Nullable EditText scanCode,
      @NonNull TextView searchText, @NonNull Spinner spinnerFiltercompany, @Nullable Button submit,
      @NonNull TabSwitchButton tabswitchTab, @NonNull Toolbar toolbarPricing,
      @NonNull TextView toolbarTitle, @NonNull ImageView toolbarTitleImg,
      @NonNull TextView_OpenSansRegular tvCustCompany, @NonNull Textview_RobotoBold tvCustomerName,
      @NonNull TextView tvNotifFreeCount, @NonNull Textview_OpenSansBold txtCreateOrder,
      @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnCategoryExtruckSalesEntry = btnCategoryExtruckSalesEntry;
    this.btnReview = btnReview;
    this.btnSaveDraft = btnSaveDraft;
    this.btnSearch = btnSearch;
    this.btnSearchMore = btnSearchMore;
    this.customerName = customerName;
    this.etDesc = etDesc;
    this.footerSubmit = footerSubmit;
    this.fragmentContainer = fragmentContainer;
    this.freeItem = freeItem;
    this.imgFile = imgFile;
    this.imgFile2 = imgFile2;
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
    this.linProductList = linProductList;
    this.linSubtotal = linSubtotal;
    this.prodSubmit = prodSubmit;
    this.prodSubmitFreeItem = prodSubmitFreeItem;
    this.productFreeList = productFreeList;
    this.productPrice = productPrice;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.relNotif = relNotif;
    this.relRecyclerview = relRecyclerview;
    this.rightDrawerCategoryEntruckSalesEntry = rightDrawerCategoryEntruckSalesEntry;
    this.scanCode = scanCode;
    this.searchText = searchText;
    this.spinnerFiltercompany = spinnerFiltercompany;
    this.submit = submit;
    this.tabswitchTab = tabswitchTab;
    this.toolbarPricing = toolbarPricing;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleImg = toolbarTitleImg;
    this.tvCustCompany = tvCustCompany;
    this.tvCustomerName = tvCustomerName;
    this.tvNotifFreeCount = tvNotifFreeCount;
    this.txtCreateOrder = txtCreateOrder;
    this.underlineGrey = underlineGrey;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout root that a fragment would hand back from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentExtruckSalesEntryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtruckSalesEntryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. This way the
    // returned view is the layout root and not the parent, and the parent can still supply layout
    // params. Attachment then happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.fragment_extruck_sales_entry_new, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation, so bind below still receives the layout root and not
      // the parent.
      parent.addView(root);
    }
    // Any required view missing from the inflated layout makes this call throw, so no partly bound
    // instance is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentExtruckSalesEntryNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be turned into a resource name below.
    int id;
    // Every required lookup breaks out of this block on null. Control reaches the code after the
    // block only on failure; success leaves the block through the return statement.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views below rootView and casts the match to the declared
      // type. A view whose id exists but whose class differs fails with a ClassCastException here,
      // not with the missing-id error.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        // Lookups run in a fixed order and stop at the first null, so the error reports only the
        // first missing required view. For example, with btn_back present and btn_camera absent,
        // the message names btn_camera even if later ids are also missing.
        break missingId;
      }

      id = R.id.btn_camera;
      Btn_RobotoBold btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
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

      id = R.id.customerName;
      Edittext_SourceSansProRegular customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.etDesc;
      Edittext_SourceSansProRegular etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      LinearLayout footerSubmit = ViewBindings.findChildViewById(rootView, R.id.footer_submit);

      // The lookups search below the root, so the root itself is never found by id; it is taken
      // directly instead. If the layout root is not a DrawerLayout, this cast throws
      // ClassCastException before any later lookup runs.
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

      id = R.id.item_bottom_progress_bar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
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

      // Like footer_submit, this lookup does not assign id. A failure reported later therefore
      // still names the required view that was actually missing, never this optional one.
      LinearLayout linProductList = ViewBindings.findChildViewById(rootView, R.id.lin_product_list);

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

      id = R.id.right_drawer_category_extruck_sales_entry;
      RelativeLayout rightDrawerCategoryEntruckSalesEntry = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerCategoryEntruckSalesEntry == null) {
        break missingId;
      }

      // Optional and looked up without touching id, so a null here never triggers the missing-id
      // path.
      EditText scanCode = ViewBindings.findChildViewById(rootView, R.id.scan_code);

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.spinner_filtercompany;
      Spinner spinnerFiltercompany = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFiltercompany == null) {
        break missingId;
      }

      // Optional and looked up the same way as scan_code; only the required lookups around it can
      // end bind early.
      Button submit = ViewBindings.findChildViewById(rootView, R.id.submit);

      id = R.id.tabswitchTab;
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

      id = R.id.txt_create_order;
      Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      // The last required check, and it accepts any View subclass, so only the absence of
      // underline_grey can fail here.
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // Reached only when every required view was found. The root is cast to DrawerLayout a second
      // time for the rootView field, so rootView and fragmentContainer always refer to one object.
      // The four optional references are passed on even when null.
      return new FragmentExtruckSalesEntryNewBinding((DrawerLayout) rootView, btnBack, btnCamera,
          btnCategoryExtruckSalesEntry, btnReview, btnSaveDraft, btnSearch, btnSearchMore,
          customerName, etDesc, footerSubmit, fragmentContainer, freeItem, imgFile, imgFile2,
          itemBottomProgressBar, itemProgressBar, itemQty, itemWeight, layBtns, layBtnsFreeItem,
          layCustDetail, linHead1, linHead2, linNoResults, linProductList, linSubtotal, prodSubmit,
          prodSubmitFreeItem, productFreeList, productPrice, progressCycle, recyclerView, relNotif,
          relRecyclerview, rightDrawerCategoryEntruckSalesEntry, scanCode, searchText,
          spinnerFiltercompany, submit, tabswitchTab, toolbarPricing, toolbarTitle, toolbarTitleImg,
          tvCustCompany, tvCustomerName, tvNotifFreeCount, txtCreateOrder, underlineGrey);
    }
    // Runs only after a break, with id holding the failing lookup's id. getResourceName gives the
    // package:type/entry form, so a missing btn_camera yields a name ending in id/btn_camera.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not returned, so callers of bind or inflate either get a
    // fully bound instance or none at all. The message carries the resource name and not the raw
    // integer id, so the missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
