/*
 * Gives typed access to the product pricing screen's views: toolbar, customer details, two product
 * lists, button rows, a free-item notice and a progress indicator. inflate builds the layout and
 * passes its root to bind, which looks up each required child in a fixed order and returns a fully
 * filled binding or throws. The root LinearLayout is stored twice, as rootView and as
 * fragmentContainer, so both fields refer to one view. Several fields use the project's own widget
 * classes, and each lookup's declared type must match the class the layout uses for that id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.ListView;
import com.fentenor.superstore.widget.TabSwitchButton;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_RobotoBold;

public final class FragmentProductPricingBinding implements ViewBinding {
  /**
   * This is the root LinearLayout that bind received. getRoot returns it, and fragmentContainer
   * holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * fragmentContainer is not a separate child: it is the root itself. A change made to it, such as
   * visibility or padding, applies to the whole screen.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final Btn_RobotoBold freeItem;

  @NonNull
  public final Textview_RobotoBold itemQty;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final LinearLayout layBtnsFreeItem;

  @NonNull
  public final LinearLayout layCustDetail;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final LinearLayout linSubtotal;

  @NonNull
  public final Btn_RobotoBold prodSubmit;

  @NonNull
  public final Btn_RobotoBold prodSubmitFreeItem;

  /**
   * This ListView is the project's widget class imported from com.fentenor.superstore.widget, not
   * android.widget.ListView. productPricingList uses the same type.
   */
  @NonNull
  public final ListView productFreeList;

  @NonNull
  public final Textview_RobotoBold productPrice;

  @NonNull
  public final ListView productPricingList;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RelativeLayout relNotif;

  @NonNull
  public final TabSwitchButton tabswitchTab;

  /**
   * This is the AppCompat Toolbar from androidx, so the layout must use that class for
   * toolbar_pricing.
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
   * The declared type is plain View, so the layout may use any view class for underline_grey.
   */
  @NonNull
  public final View underlineGrey;

  /**
   * Takes 29 views in field order, and bind passes them by position. Several parameters share a
   * type, such as the six Btn_RobotoBold buttons. If two of those are swapped, the code still
   * compiles but each field gets the other's view.
   */
  private FragmentProductPricingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Btn_RobotoBold btnCamera, @NonNull Btn_RobotoBold btnReview,
      @NonNull Btn_RobotoBold btnSaveDraft, @NonNull Edittext_SourceSansProRegular etDesc,
      @NonNull LinearLayout fragmentContainer, @NonNull Btn_RobotoBold freeItem,
      @NonNull Textview_RobotoBold itemQty, @NonNull LinearLayout layBtns,
      @NonNull LinearLayout layBtnsFreeItem, @NonNull LinearLayout layCustDetail,
      @NonNull LinearLayout linNoResults, @NonNull LinearLayout linSubtotal,
      @NonNull Btn_RobotoBold prodSubmit, @NonNull Btn_RobotoBold prodSubmitFreeItem,
      @NonNull ListView productFreeList, @NonNull Textview_RobotoBold productPrice,
      @NonNull ListView productPricingList, @NonNull ProgressBar progressCycle,
      @NonNull RelativeLayout relNotif, @NonNull TabSwitchButton tabswitchTab,
      @NonNull Toolbar toolbarPricing, @NonNull TextView toolbarTitle,
      @NonNull ImageView toolbarTitleImg, @NonNull TextView_OpenSansRegular tvCustCompany,
      @NonNull Textview_RobotoBold tvCustomerName, @NonNull TextView tvNotifFreeCount,
      @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnReview = btnReview;
    this.btnSaveDraft = btnSaveDraft;
    this.etDesc = etDesc;
    this.fragmentContainer = fragmentContainer;
    this.freeItem = freeItem;
    this.itemQty = itemQty;
    this.layBtns = layBtns;
    this.layBtnsFreeItem = layBtnsFreeItem;
    this.layCustDetail = layCustDetail;
    this.linNoResults = linNoResults;
    this.linSubtotal = linSubtotal;
    this.prodSubmit = prodSubmit;
    this.prodSubmitFreeItem = prodSubmitFreeItem;
    this.productFreeList = productFreeList;
    this.productPrice = productPrice;
    this.productPricingList = productPricingList;
    this.progressCycle = progressCycle;
    this.relNotif = relNotif;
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
  public static FragmentProductPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false. The root is not attached, and its layout params
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and the add happens below. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductPricingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id naming the first missing view in
      // this order. If both freeItem and itemQty are missing, only freeItem is reported.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Several ids here are snake_case, such as btn_camera for btnCamera and lay_btns_free_item
      // for layBtnsFreeItem. Field names come from the camelCase form, so the layout's ids must
      // keep these spellings.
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

      id = R.id.etDesc;
      Edittext_SourceSansProRegular etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      // This line has no lookup and no id: the root itself is taken as the container. If the root
      // is not a LinearLayout, ClassCastException is thrown here, after five successful lookups,
      // so missing views later in the order are never reported.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      // Setting id again here matters. Without it, a failure in this lookup would still report
      // R.id.etDesc from the earlier step.
      id = R.id.freeItem;
      Btn_RobotoBold freeItem = ViewBindings.findChildViewById(rootView, id);
      if (freeItem == null) {
        break missingId;
      }

      id = R.id.itemQty;
      Textview_RobotoBold itemQty = ViewBindings.findChildViewById(rootView, id);
      if (itemQty == null) {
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

      // productFreeList and productPricingList are two separate ids that both resolve to the
      // project ListView type.
      id = R.id.productFreeList;
      ListView productFreeList = ViewBindings.findChildViewById(rootView, id);
      if (productFreeList == null) {
        break missingId;
      }

      id = R.id.productPrice;
      Textview_RobotoBold productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productPricingList;
      ListView productPricingList = ViewBindings.findChildViewById(rootView, id);
      if (productPricingList == null) {
        break missingId;
      }

      id = R.id.progressCycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.rel_notif;
      RelativeLayout relNotif = ViewBindings.findChildViewById(rootView, id);
      if (relNotif == null) {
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

      // The id toolbar_titleImg mixes snake_case and camelCase, and the field name becomes
      // toolbarTitleImg.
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

      // This cast repeats the one made for fragmentContainer and cannot fail once execution
      // reaches here. As a result, getRoot and fragmentContainer return the same object.
      return new FragmentProductPricingBinding((LinearLayout) rootView, btnBack, btnCamera,
          btnReview, btnSaveDraft, etDesc, fragmentContainer, freeItem, itemQty, layBtns,
          layBtnsFreeItem, layCustDetail, linNoResults, linSubtotal, prodSubmit, prodSubmitFreeItem,
          productFreeList, productPrice, productPricingList, progressCycle, relNotif, tabswitchTab,
          toolbarPricing, toolbarTitle, toolbarTitleImg, tvCustCompany, tvCustomerName,
          tvNotifFreeCount, underlineGrey);
    }
    // For example, if tv_notif_free_count is absent, id still holds R.id.tv_notif_free_count. The
    // message then ends with a name of the form package:id/tv_notif_free_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
