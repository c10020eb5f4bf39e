/*
 * Binds the views of an OrderMemoDetails screen to the screen's fields and routes clicks and focus
 * changes to its methods, following ButterKnife's Unbinder contract. The constructor looks up each
 * view in the source hierarchy, casts it to the field's type and assigns it on the target. Views
 * that also get a listener are kept in private fields so unbind can detach them later. Binding has
 * to happen after the layout is set, and unbind may run only once: it clears every target field
 * and listener, drops the target, and a second call throws.
 */
package com.fentenor.superstore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

/**
 * Holds the target and the nine listener-bearing views between binding and unbinding; target is
 * null once unbind has run.
 */
public class OrderMemoDetails_ViewBinding implements Unbinder {
  private OrderMemoDetails target;

  /**
   * Each of these View fields keeps a view that received a listener, so unbind can remove that
   * listener; views bound only to fields need no such handle.
   */
  private View cameraBtnView;

  private View etAmountView;

  private View amount2307View;

  private View denominationBtnView;

  private View btnNotNowView;

  private View btnAddView;

  private View cmBtnView;

  private View submitView;

  private View backView;

  /**
   * Uses the activity's window decor view as the root, so every id is searched in the whole
   * window; the content view must already be set or the required lookups throw.
   */
  public OrderMemoDetails_ViewBinding(OrderMemoDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view of the wrong class, makes the required lookup throw, so
   * binding succeeds only when every listed view exists in the layout. The quoted descriptions
   * only appear in those error messages.
   */
  public OrderMemoDetails_ViewBinding(final OrderMemoDetails target, View source) {
    this.target = target;

    View view;
    target.et_bank_ref = Utils.findRequiredViewAsType(source, R.id.et_bank_ref, "field 'et_bank_ref'", EditText.class);
    target.et_bank_branch = Utils.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'et_bank_branch'", EditText.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.link_bank_info = Utils.findRequiredViewAsType(source, R.id.link_bank_info, "field 'link_bank_info'", LinearLayout.class);
    target.gallery_layout = Utils.findRequiredViewAsType(source, R.id.gallery_layout, "field 'gallery_layout'", LinearLayout.class);
    target.lin_billing_attachments = Utils.findRequiredViewAsType(source, R.id.lin_billing_attachments, "field 'lin_billing_attachments'", LinearLayout.class);
    target.spinner_payment_type = Utils.findRequiredViewAsType(source, R.id.spinner_payment_type, "field 'spinner_payment_type'", Spinner.class);
    target.spinner_bank = Utils.findRequiredViewAsType(source, R.id.spinner_bank, "field 'spinner_bank'", Spinner.class);
    // For views with both a field and a handler, the view is fetched once and cast for the field,
    // and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.camera_btn, "field 'cameraBtn' and method 'openCamera'");
    target.cameraBtn = Utils.castView(view, R.id.camera_btn, "field 'cameraBtn'", ImageView.class);
    cameraBtnView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a quick double tap calls openCamera only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
    target.imageCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'imageCount'", TextView.class);
    target.thumbnail1 = Utils.findRequiredViewAsType(source, R.id.thumbnail_1, "field 'thumbnail1'", ImageView.class);
    target.thumbnail2 = Utils.findRequiredViewAsType(source, R.id.thumbnail_2, "field 'thumbnail2'", ImageView.class);
    target.thumbnail3 = Utils.findRequiredViewAsType(source, R.id.thumbnail_3, "field 'thumbnail3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_amount, "field 'et_amount' and method 'checkformatmoney'");
    target.et_amount = Utils.castView(view, R.id.et_amount, "field 'et_amount'", EditText.class);
    etAmountView = view;
    // Focus listeners fire both when focus is gained and when it is lost; the boolean is ignored,
    // so checkformatmoney runs on every transition.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.checkformatmoney();
      }
    });
    target.status_2307 = Utils.findRequiredViewAsType(source, R.id.status_2307, "field 'status_2307'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.amount_2307, "field 'amount_2307' and method 'checkformatmoneyamount_2307'");
    target.amount_2307 = Utils.castView(view, R.id.amount_2307, "field 'amount_2307'", EditText.class);
    amount2307View = view;
    // As with et_amount, checkformatmoneyamount_2307 runs whether focus is gained or lost.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.checkformatmoneyamount_2307();
      }
    });
    view = Utils.findRequiredView(source, R.id.denomination_btn, "field 'denomination_btn' and method 'callDenomination'");
    target.denomination_btn = Utils.castView(view, R.id.denomination_btn, "field 'denomination_btn'", TextView.class);
    denominationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDenomination();
      }
    });
    target.lin_branch = Utils.findRequiredViewAsType(source, R.id.lin_branch, "field 'lin_branch'", LinearLayout.class);
    target.lin_sales_type = Utils.findRequiredViewAsType(source, R.id.lin_sales_type, "field 'lin_sales_type'", LinearLayout.class);
    // inc_product_detail is bound as a plain View with no cast, so a view of any type with this id
    // is accepted.
    target.inc_product_detail = Utils.findRequiredView(source, R.id.inc_product_detail, "field 'inc_product_detail'");
    target.tv_collected_amount = Utils.findRequiredViewAsType(source, R.id.tv_collected_amount, "field 'tv_collected_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_not_now, "field 'btn_not_now' and method 'notnow'");
    target.btn_not_now = Utils.castView(view, R.id.btn_not_now, "field 'btn_not_now'", Button.class);
    btnNotNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notnow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'callAddToPaymentBreakdown'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callAddToPaymentBreakdown();
      }
    });
    target.lin_loyalty_payment = Utils.findRequiredViewAsType(source, R.id.lin_loyalty_payment, "field 'lin_loyalty_payment'", LinearLayout.class);
    target.tv_loyalty_payment = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_payment, "field 'tv_loyalty_payment'", TextView.class);
    target.lin_promo_payment = Utils.findRequiredViewAsType(source, R.id.lin_promo_payment, "field 'lin_promo_payment'", LinearLayout.class);
    target.tv_promo_payment = Utils.findRequiredViewAsType(source, R.id.tv_promo_payment, "field 'tv_promo_payment'", TextView.class);
    target.lin_voucher_payment = Utils.findRequiredViewAsType(source, R.id.lin_voucher_payment, "field 'lin_voucher_payment'", LinearLayout.class);
    target.tv_voucher_payment = Utils.findRequiredViewAsType(source, R.id.tv_voucher_payment, "field 'tv_voucher_payment'", TextView.class);
    target.lin_sarigives_payment = Utils.findRequiredViewAsType(source, R.id.lin_sarigives_payment, "field 'lin_sarigives_payment'", LinearLayout.class);
    target.tv_sarigives_payment = Utils.findRequiredViewAsType(source, R.id.tv_sarigives_payment, "field 'tv_sarigives_payment'", TextView.class);
    target.lin_loyalty = Utils.findRequiredViewAsType(source, R.id.lin_loyalty, "field 'lin_loyalty'", LinearLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_transaction_no = Utils.findRequiredViewAsType(source, R.id.tv_transaction_no, "field 'tv_transaction_no'", TextView.class);
    target.lin_transaction_no = Utils.findRequiredViewAsType(source, R.id.lin_transaction_no, "field 'lin_transaction_no'", LinearLayout.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.item_progress_bar, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.itemBottomProgressBar, "field 'itemBottomProgressBar'", ProgressBar.class);
    target.recycler_view_payment = Utils.findRequiredViewAsType(source, R.id.recycler_view_payment, "field 'recycler_view_payment'", RecyclerView.class);
    target.createdAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'createdAt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cm_btn, "field 'cm_btn' and method 'callCreditMemoList'");
    target.cm_btn = Utils.castView(view, R.id.cm_btn, "field 'cm_btn'", Button.class);
    cmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCreditMemoList();
      }
    });
    target.lin_collected_amount = Utils.findRequiredViewAsType(source, R.id.lin_collected_amount, "field 'lin_collected_amount'", LinearLayout.class);
    target.company_name_lin = Utils.findRequiredViewAsType(source, R.id.company_name_lin, "field 'company_name_lin'", LinearLayout.class);
    target.created_at_lin = Utils.findRequiredViewAsType(source, R.id.created_at_lin, "field 'created_at_lin'", LinearLayout.class);
    target.lin_order_status = Utils.findRequiredViewAsType(source, R.id.lin_order_status, "field 'lin_order_status'", LinearLayout.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.inc_payment_breakdown = Utils.findRequiredViewAsType(source, R.id.inc_payment_breakdown, "field 'inc_payment_breakdown'", LinearLayout.class);
    target.linFreeItems = Utils.findRequiredViewAsType(source, R.id.linearFreeItems, "field 'linFreeItems'", LinearLayout.class);
    target.freeItemRecyclerview = Utils.findRequiredViewAsType(source, R.id.freeItemRecyclerview, "field 'freeItemRecyclerview'", RecyclerView.class);
    // Only a handler is bound here, so the view is kept just in submitView and no field on the
    // target is set.
    view = Utils.findRequiredView(source, 2131364097, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // Like submit, back has a handler but no target field, so only backView holds the view.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Clears the target reference first, so a repeated call fails fast with IllegalStateException
   * instead of running the cleanup twice.
   */
  @Override
  public void unbind() {
    OrderMemoDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field on the activity so the released views are no longer reachable through
    // it.
    target.et_bank_ref = null;
    target.et_bank_branch = null;
    target.et_bank = null;
    target.link_bank_info = null;
    target.gallery_layout = null;
    target.lin_billing_attachments = null;
    target.spinner_payment_type = null;
    target.spinner_bank = null;
    target.cameraBtn = null;
    target.imageCount = null;
    target.thumbnail1 = null;
    target.thumbnail2 = null;
    target.thumbnail3 = null;
    target.et_amount = null;
    target.status_2307 = null;
    target.amount_2307 = null;
    target.denomination_btn = null;
    target.lin_branch = null;
    target.lin_sales_type = null;
    target.inc_product_detail = null;
    target.tv_collected_amount = null;
    target.btn_not_now = null;
    target.btn_add = null;
    target.lin_loyalty_payment = null;
    target.tv_loyalty_payment = null;
    target.lin_promo_payment = null;
    target.tv_promo_payment = null;
    target.lin_voucher_payment = null;
    target.tv_voucher_payment = null;
    target.lin_sarigives_payment = null;
    target.tv_sarigives_payment = null;
    target.lin_loyalty = null;
    target.tv_balance = null;
    target.tv_transaction_no = null;
    target.lin_transaction_no = null;
    target.lin_no_results = null;
    target.recyclerView = null;
    target.itemProgressBar = null;
    target.itemBottomProgressBar = null;
    target.recycler_view_payment = null;
    target.createdAt = null;
    target.cm_btn = null;
    target.lin_collected_amount = null;
    target.company_name_lin = null;
    target.created_at_lin = null;
    target.lin_order_status = null;
    target.tv_order_status = null;
    target.inc_payment_breakdown = null;
    target.linFreeItems = null;
    target.freeItemRecyclerview = null;

    // Listeners are removed before each view reference is dropped; the anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from its views.
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
    etAmountView.setOnFocusChangeListener(null);
    etAmountView = null;
    amount2307View.setOnFocusChangeListener(null);
    amount2307View = null;
    denominationBtnView.setOnClickListener(null);
    denominationBtnView = null;
    btnNotNowView.setOnClickListener(null);
    btnNotNowView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    cmBtnView.setOnClickListener(null);
    cmBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
