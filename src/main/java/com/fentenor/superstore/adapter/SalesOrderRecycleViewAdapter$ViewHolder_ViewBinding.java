/*
 * Looks up each of the ViewHolder's row views by resource id in the given root view and stores it
 * in the matching holder field, then clears those fields again on unbind. The constructor does
 * every lookup at once, so a layout lacking any of these ids fails when the holder is created
 * rather than later when a field is used. unbind may run only once per binding.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class SalesOrderRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which also marks this binding as
   * already cleared.
   */
  private SalesOrderRecycleViewAdapter.ViewHolder target;

  public SalesOrderRecycleViewAdapter$ViewHolder_ViewBinding(SalesOrderRecycleViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.lin_perItem = Utils.findRequiredViewAsType(source, R.id.lin_perItem, "field 'lin_perItem'", LinearLayout.class);
    target.order_date = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'order_date'", TextView.class);
    target.order_details = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'order_details'", ImageView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.order_sub = Utils.findRequiredViewAsType(source, R.id.order_sub, "field 'order_sub'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.customer_name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customer_name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.customerLayout = Utils.findRequiredViewAsType(source, R.id.customer_layout, "field 'customerLayout'", LinearLayout.class);
    target.datedAt = Utils.findRequiredViewAsType(source, R.id.dated_at, "field 'datedAt'", TextView.class);
    target.lin_amt = Utils.findRequiredViewAsType(source, R.id.lin_amt, "field 'lin_amt'", LinearLayout.class);
    target.tv_payment_status = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'tv_payment_status'", TextView.class);
    target.tv_draft_type = Utils.findRequiredViewAsType(source, R.id.tv_draft_type, "field 'tv_draft_type'", TextView.class);
    target.lin_add_edit = Utils.findRequiredViewAsType(source, R.id.lin_add_edit, "field 'lin_add_edit'", LinearLayout.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SalesOrderRecycleViewAdapter.ViewHolder target = this.target;
    // A second unbind call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views, so the holder no longer
    // keeps the view tree reachable.
    target.lin_perItem = null;
    target.order_date = null;
    target.order_details = null;
    target.order_no = null;
    target.order_status = null;
    target.order_time = null;
    target.order_sub = null;
    target.tv_order_status = null;
    target.customer_name = null;
    target.amount = null;
    target.customerLayout = null;
    target.datedAt = null;
    target.lin_amt = null;
    target.tv_payment_status = null;
    target.tv_draft_type = null;
    target.lin_add_edit = null;
    target.deleteBtn = null;
  }
}
