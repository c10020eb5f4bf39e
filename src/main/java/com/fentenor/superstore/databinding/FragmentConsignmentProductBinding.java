/*
 * Gives typed access to the views of the fragment_consignment_product layout, whose root is a
 * RelativeLayout. inflate builds that layout and hands its root to bind, and bind can also be
 * called directly on a tree already inflated from it. bind resolves each required id beneath the
 * root in a fixed order. It throws a NullPointerException naming the first id it cannot find, and
 * otherwise passes the views to the private constructor. Unlike the other fields,
 * fragmentContainer is not looked up by id: it is the root itself, so getRoot and
 * fragmentContainer return one and the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.ListView;
import com.fentenor.superstore.widget.TabSwitchButton;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_RobotoBold;

/**
 * All references are final, and nothing is cached or recomputed after construction. An instance is
 * a fixed snapshot of the views that bind found.
 */
public final class FragmentConsignmentProductBinding implements ViewBinding {
  /**
   * The same object as fragmentContainer; both come from casting the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Btn_RobotoBold btnReview;

  @NonNull
  public final Btn_RobotoBold btnSaveDraft;

  /**
   * No id lookup backs this field, because bind assigns it the root, so it can never be reported
   * missing. Any children added to it are added to the root of the whole layout.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  /**
   * Typed as the app's Textview_RobotoBold, so the view at R.id.itemQty must be that class or a
   * subclass. The same holds for the other app widget fields here, such as TabSwitchButton and
   * Btn_RobotoBold.
   */
  @NonNull
  public final Textview_RobotoBold itemQty;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final LinearLayout layBtnsFreeItem;

  @NonNull
  public final LinearLayout layCustDetail;

  @NonNull
  public final LinearLayout linGrayTag;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final Btn_RobotoBold prodSubmit;

  @NonNull
  public final Btn_RobotoBold prodSubmitFreeItem;

  /**
   * This ListView is the app's widget class from com.fentenor.superstore.widget, not
   * android.widget.ListView. The view at R.id.productListView must be that class or a subclass, or
   * this binding fails with ClassCastException.
   */
  @NonNull
  public final ListView productListView;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relNotif;

  @NonNull
  public final TabSwitchButton tabswitchTab;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar, so a platform Toolbar
   * at R.id.toolbar_pricing would fail the cast in bind.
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
   * Typed as plain View, so any view class at R.id.underline_grey is accepted.
   */
  @NonNull
  public final View underlineGrey;

  /**
   * Arguments are matched by position to bind's call. Several parameters share a type (five
   * LinearLayout, four Btn_RobotoBold, three ProgressBar, three RelativeLayout counting rootView),
   * so a reordering would compile but bind the wrong view.
   */
  private FragmentConsignmentProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull Btn_RobotoBold btnReview,
      @NonNull Btn_RobotoBold btnSaveDraft, @NonNull RelativeLayout fragmentContainer,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull Textview_RobotoBold itemQty, @NonNull LinearLayout layBtns,
      @NonNull LinearLayout layBtnsFreeItem, @NonNull LinearLayout layCustDetail,
      @NonNull LinearLayout linGrayTag, @NonNull LinearLayout linNoResults,
      @NonNull Btn_RobotoBold prodSubmit, @NonNull Btn_RobotoBold prodSubmitFreeItem,
      @NonNull ListView productListView, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relNotif,
      @NonNull TabSwitchButton tabswitchTab, @NonNull Toolbar toolbarPricing,
      @NonNull TextView toolbarTitle, @NonNull ImageView toolbarTitleImg,
      @NonNull TextView_OpenSansRegular tvCustCompany, @NonNull Textview_RobotoBold tvCustomerName,
      @NonNull TextView tvNotifFreeCount, @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReview = btnReview;
    this.btnSaveDraft = btnSaveDraft;
    this.fragmentContainer = fragmentContainer;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.itemQty = itemQty;
    this.layBtns = layBtns;
    this.layBtnsFreeItem = layBtnsFreeItem;
    this.layCustDetail = layCustDetail;
    this.linGrayTag = linGrayTag;
    this.linNoResults = linNoResults;
    this.prodSubmit = prodSubmit;
    this.prodSubmitFreeItem = prodSubmitFreeItem;
    this.productListView = productListView;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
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
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the same object as fragmentContainer.
    return rootView;
  }

  @NonNull
  public static FragmentConsignmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsignmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs, rather
    // than the parent. The parent is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_consignment_product, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsignmentProductBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was not found.
    int id;
    // Each step sets id, looks the view up and breaks on null. Only a missing view reaches the
    // throw after the block, and the first missing id in this order is the one reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      // The root layout itself serves as the fragment container.
      RelativeLayout fragmentContainer = (RelativeLayout) rootView;

      // The fragmentContainer step just above sets no id and cannot break, so a failure message
      // always names one of the looked-up ids. If the root is not a RelativeLayout, though, that
      // cast throws ClassCastException before this lookup runs.
      id = R.id.itemBottomProgressBar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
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

      id = R.id.lin_gray_tag;
      LinearLayout linGrayTag = ViewBindings.findChildViewById(rootView, id);
      if (linGrayTag == null) {
        break missingId;
      }

      id = R.id.linNoResults;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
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

      id = R.id.productListView;
      ListView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.progressCycle;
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

      id = R.id.tvCustCompany;
      TextView_OpenSansRegular tvCustCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCustCompany == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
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
      // Because the field is typed as View, this lookup can fail only when the id is absent, never
      // because of a cast.
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // This cast repeats the one done for fragmentContainer, which has already succeeded by now.
      // rootView and fragmentContainer are therefore the same RelativeLayout.
      return new FragmentConsignmentProductBinding((RelativeLayout) rootView, btnBack, btnReview,
          btnSaveDraft, fragmentContainer, itemBottomProgressBar, itemProgressBar, itemQty,
          layBtns, layBtnsFreeItem, layCustDetail, linGrayTag, linNoResults, prodSubmit,
          prodSubmitFreeItem, productListView, progressCycle, recyclerView, relNotif, tabswitchTab,
          toolbarPricing, toolbarTitle, toolbarTitleImg, tvCustCompany, tvCustomerName,
          tvNotifFreeCount, underlineGrey);
    }
    // getResourceName turns the integer id into its package-qualified name, so the message shows
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate get this exception as well, since inflate always ends by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
