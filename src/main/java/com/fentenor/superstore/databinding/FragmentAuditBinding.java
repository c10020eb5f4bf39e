/*
 * Binds the fragment_audit layout's views to typed fields, several of them the app's own widget
 * classes, for the code that drives this screen. inflate inflates the layout and passes its root
 * to bind, and bind can also be given a root that is already inflated. bind checks thirty-three
 * child views by resource id in a fixed order and uses the root itself as fragmentContainer, so
 * the root appears twice among the constructor's thirty-five view arguments. An instance is built
 * only after every lookup succeeds; otherwise bind throws a NullPointerException naming the first
 * missing id. The root must be a LinearLayout, because bind casts it to that type twice.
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
 * Every field is final and assigned once in the private constructor, and bind is the only path
 * that creates an instance, so each field is checked before it is stored.
 */
public final class FragmentAuditBinding implements ViewBinding {
  /**
   * Same object as fragmentContainer; this private field serves getRoot, and the public field
   * exposes the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Btn_RobotoBold btnCamera;

  @NonNull
  public final Btn_RobotoBold btnNext;

  @NonNull
  public final Btn_RobotoBold btnSaveDraft;

  @NonNull
  public final Edittext_SourceSansProRegular etDesc;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot return the same
   * LinearLayout, and changing its visibility or children affects the whole screen.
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

  /**
   * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so the view carrying
   * toolbar_pricing must be that class.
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
   * Typed as a plain View, so any view class carrying underline_grey satisfies the lookup, and
   * callers get only View methods on it.
   */
  @NonNull
  public final View underlineGrey;

  /**
   * Assigns each argument to its field with no checks; rootView and fragmentContainer arrive from
   * bind as the same object.
   */
  private FragmentAuditBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Btn_RobotoBold btnCamera, @NonNull Btn_RobotoBold btnNext,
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
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnNext = btnNext;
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

  /**
   * Returns the LinearLayout root, the same instance held in fragmentContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in
   * parent.addView.
   */
  @NonNull
  public static FragmentAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root and not parent; a non-null parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_audit, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated LinearLayout that bind must
    // receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays attached.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stops at the first one not found; when it returns,
   * every public field is non-null.
   */
  @NonNull
  public static FragmentAuditBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it is the id that failed, and the error
    // path below reports it.
    int id;
    // A break from any check below skips the return and lands on the error path that follows this
    // block.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null when no view with the id is found under rootView, and the
      // check below turns that into a failure.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      Btn_RobotoBold btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Btn_RobotoBold btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      // The root is used here in place of a lookup, so this field cannot fail the null check; the
      // cast throws ClassCastException if the root is not a LinearLayout, before freeItem or any
      // later id is checked.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.free_item;
      Btn_RobotoBold freeItem = ViewBindings.findChildViewById(rootView, id);
      if (freeItem == null) {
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

      id = R.id.lin_head1;
      LinearLayout linHead1 = ViewBindings.findChildViewById(rootView, id);
      if (linHead1 == null) {
        break missingId;
      }

      id = R.id.lin_head2;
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
      // The declared type is the app's own ListView widget, not android.widget.ListView, so the
      // view carrying productFreeList must be that class, or the assignment fails with a
      // ClassCastException rather than the missing-view error.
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
      // The last required lookup; it is matched by id alone, because its declared type is plain
      // View.
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed; rootView is passed twice, once as the
      // root and once as fragmentContainer.
      return new FragmentAuditBinding((LinearLayout) rootView, btnBack, btnCamera, btnNext,
          btnSaveDraft, etDesc, fragmentContainer, freeItem, itemBottomProgressBar,
          itemProgressBar, itemQty, itemWeight, layBtns, layBtnsFreeItem, layCustDetail, linHead1,
          linHead2, linNoResults, linSubtotal, prodSubmit, prodSubmitFreeItem, productFreeList,
          productPrice, progressCycle, recyclerView, relNotif, spinnerFiltercompany, tabswitchTab,
          toolbarPricing, toolbarTitle, toolbarTitleImg, tvCustCompany, tvCustomerName,
          tvNotifFreeCount, underlineGrey);
    }
    // Example: if the layout had no rel_notif view, every check before it passes, the break leaves
    // id equal to R.id.rel_notif, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported, even if more are missing, because the lookups after
    // the break never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
