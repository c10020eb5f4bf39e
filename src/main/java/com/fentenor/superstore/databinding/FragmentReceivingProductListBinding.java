/*
 * Gives typed access to the views of the receiving product list layout, so a screen does not have
 * to look each one up again. Callers get an instance from one of the two inflate methods or from
 * bind. inflate builds the view tree from R.layout.fragment_receiving_product_list and passes its
 * root to bind. bind looks up each required child by id in a fixed order, then either passes all
 * of them to the private constructor or throws on the first one it cannot find. All fields are
 * final and set once, and getRoot returns the LinearLayout the tree was bound from.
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
 * Only bind can create instances, because the constructor is private, so every field holds a real
 * view once an instance exists.
 */
public final class FragmentReceivingProductListBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is kept private and exposed through getRoot, whose return type is
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Btn_RobotoBold btnCamera;

  @NonNull
  public final Btn_RobotoBold btnReview;

  @NonNull
  public final Btn_RobotoBold btnSaveDraft;

  @NonNull
  public final Edittext_SourceSansProRegular etDesc;

  /**
   * Points at the same object as rootView, because bind takes it from the root instead of
   * searching for it. Changing a property on one changes it on the other.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final Btn_RobotoBold freeItem;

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
   * Typed as the ListView class from the app's widget package, not android.widget.ListView, so a
   * different list class under this id fails the cast in bind.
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

  @NonNull
  public final View underlineGrey;

  /**
   * Only stores references and does no lookups or checks, so it relies on bind having already
   * rejected any missing view. Many parameters share a type, such as the six Btn_RobotoBold
   * buttons and the three ProgressBars. A swapped argument in bind's call would still compile and
   * would silently wire a field to the wrong view.
   */
  private FragmentReceivingProductListBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnAdd, @NonNull ImageView btnBack,
      @NonNull Btn_RobotoBold btnCamera, @NonNull Btn_RobotoBold btnReview,
      @NonNull Btn_RobotoBold btnSaveDraft, @NonNull Edittext_SourceSansProRegular etDesc,
      @NonNull LinearLayout fragmentContainer, @NonNull Btn_RobotoBold freeItem,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull Textview_RobotoBold itemQty, @NonNull Textview_RobotoBold itemWeight,
      @NonNull LinearLayout layBtns, @NonNull LinearLayout layBtnsFreeItem,
      @NonNull LinearLayout layCustDetail, @NonNull LinearLayout linHead1,
      @NonNull LinearLayout linHead2, @NonNull LinearLayout linNoResults,
      @NonNull LinearLayout linSubtotal, @NonNull Btn_RobotoBold prodSubmit,
      @NonNull Btn_RobotoBold prodSubmitFreeItem, @NonNull ListView productFreeList,
      @NonNull Textview_RobotoBold productPrice, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relNotif,
      @NonNull Spinner spinnerFiltercompany, @NonNull TabSwitchButton tabswitchTab,
      @NonNull Toolbar toolbarPricing, @NonNull TextView toolbarTitle,
      @NonNull ImageView toolbarTitleImg, @NonNull TextView_OpenSansRegular tvCustCompany,
      @NonNull Textview_RobotoBold tvCustomerName, @NonNull TextView tvNotifFreeCount,
      @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnReview = btnReview;
    this.btnSaveDraft = btnSaveDraft;
    this.etDesc = etDesc;
    this.fragmentContainer = fragmentContainer;
    this.freeItem = freeItem;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivingProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout_*
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivingProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent only so it can build layout params, and always passes false
    // for attaching. With attach set to true the inflater would return the parent instead of the
    // new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_receiving_product_list, parent, false);
    // Attaching is done here instead, after inflation. If attachToParent is true, parent must be
    // non-null, otherwise this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReceivingProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as a single exit for failures. Each lookup writes id before
    // searching, so when a check breaks out, id still holds the one that was not found and the
    // code after the block can name it. Lookups run in this order, so if both btn_add and btn_back
    // are missing, only btn_add is reported.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches each child of the root and that child's descendants, but not
      // the root itself, and returns the first match in child order. Its generic result is cast to
      // the declared type on assignment, so a view with this id but a different class throws
      // ClassCastException instead of breaking.
      Btn_RobotoBold btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // Declared as ImageView, unlike the other buttons, so this id must belong to an ImageView or
      // one of its subclasses.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      Btn_RobotoBold btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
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

      id = R.id.et_desc;
      Edittext_SourceSansProRegular etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      // There is no lookup here because the container is the root itself, and findChildViewById
      // never returns the root. The cast runs only after the six lookups above have succeeded.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.free_item;
      Btn_RobotoBold freeItem = ViewBindings.findChildViewById(rootView, id);
      if (freeItem == null) {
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

      // The same pattern applies to every remaining id. A view that exists but sits outside the
      // tree given to bind counts as missing.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relNotif;
      RelativeLayout relNotif = ViewBindings.findChildViewById(rootView, id);
      if (relNotif == null) {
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

      id = R.id.underline_grey;
      // Only needed as a plain View, so any view class with this id passes the check.
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. The root is passed twice in effect,
      // once cast as rootView and once as fragmentContainer.
      return new FragmentReceivingProductListBinding((LinearLayout) rootView, btnAdd, btnBack,
          btnCamera, btnReview, btnSaveDraft, etDesc, fragmentContainer, freeItem,
          itemBottomProgressBar, itemProgressBar, itemQty, itemWeight, layBtns, layBtnsFreeItem,
          layCustDetail, linHead1, linHead2, linNoResults, linSubtotal, prodSubmit,
          prodSubmitFreeItem, productFreeList, productPrice, progressCycle, recyclerView, relNotif,
          spinnerFiltercompany, tabswitchTab, toolbarPricing, toolbarTitle, toolbarTitleImg,
          tvCustCompany, tvCustomerName, tvNotifFreeCount, underlineGrey);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.fentenor.superstore:id/btn_add" when btn_add is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound object. For example, a
    // layout without tvNotifFreeCount passes thirty-three checks and fails here, with that id's
    // name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
