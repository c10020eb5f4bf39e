/*
 * Connects a RemittanceFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the fragment. The four
 * clickable views get debouncing listeners that call the denomination, date-from, date-to and
 * submit handlers. Those views are also kept here so unbind can detach their listeners. unbind
 * nulls every field it set and may run only once per binding.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class RemittanceFragment_ViewBinding implements Unbinder {
  private RemittanceFragment target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View denominationClickView;
  private View dateFromClickView;
  private View dateToClickView;
  private View submitClickView;

  public RemittanceFragment_ViewBinding(final RemittanceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, naming both the field
    // and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.denomination_btn, "field 'denomination_btn' and method 'callDenomination'");
    target.denomination_btn = Utils.castView(view, R.id.denomination_btn, "field 'denomination_btn'", Button.class);
    denominationClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDenomination();
      }
    });
    target.spinner_payment_type = Utils.findRequiredViewAsType(source, R.id.spinner_payment_type, "field 'spinner_payment_type'", Spinner.class);
    target.spinner_bank = Utils.findRequiredViewAsType(source, R.id.spinner_bank, "field 'spinner_bank'", Spinner.class);
    target.link_bank_info = Utils.findRequiredViewAsType(source, R.id.link_bank_info, "field 'link_bank_info'", LinearLayout.class);
    target.lin_ewt = Utils.findRequiredViewAsType(source, R.id.lin_ewt, "field 'lin_ewt'", LinearLayout.class);
    target.et_bank_ref = Utils.findRequiredViewAsType(source, R.id.et_bank_ref, "field 'et_bank_ref'", EditText.class);
    target.et_bank_branch = Utils.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'et_bank_branch'", EditText.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.date_from, "field 'date_from' and method 'dateFrom'");
    target.date_from = Utils.castView(view, R.id.date_from, "field 'date_from'", TextView.class);
    dateFromClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_to, "field 'date_to' and method 'dateTo'");
    target.date_to = Utils.castView(view, R.id.date_to, "field 'date_to'", TextView.class);
    dateToClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateTo();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'callSubmit'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callSubmit();
      }
    });
    target.et_sales_count = Utils.findRequiredViewAsType(source, R.id.et_sales_count, "field 'et_sales_count'", TextView.class);
    target.et_amount_sales = Utils.findRequiredViewAsType(source, R.id.et_amount_sales, "field 'et_amount_sales'", TextView.class);
    target.et_remittance_amt = Utils.findRequiredViewAsType(source, R.id.et_remittance_amt, "field 'et_remittance_amt'", TextView.class);
  }

  @Override
  public void unbind() {
    RemittanceFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.denomination_btn = null;
    target.spinner_payment_type = null;
    target.spinner_bank = null;
    target.link_bank_info = null;
    target.lin_ewt = null;
    target.et_bank_ref = null;
    target.et_bank_branch = null;
    target.et_bank = null;
    target.et_amount = null;
    target.date_from = null;
    target.date_to = null;
    target.submit_btn = null;
    target.et_sales_count = null;
    target.et_amount_sales = null;
    target.et_remittance_amt = null;

    // Detaching listeners stops later taps from calling into the fragment after its view fields
    // are null.
    denominationClickView.setOnClickListener(null);
    denominationClickView = null;
    dateFromClickView.setOnClickListener(null);
    dateFromClickView = null;
    dateToClickView.setOnClickListener(null);
    dateToClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
