/*
 * Binds each of the twenty view fields of an OrderListDeliveryRecyclerAdapter.ViewHolder to a
 * child of its inflated row, and later releases them. The constructor looks up every id under
 * source with Butter Knife's Utils.findRequiredViewAsType, whose description string names the
 * field in the error raised when a required view is absent. unbind clears the same twenty fields
 * and drops the holder reference, so it can succeed only once per binding.
 */
package com.fentenor.superstore.adapter.instoredelivery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class OrderListDeliveryRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private OrderListDeliveryRecyclerAdapter.ViewHolder target;

  /**
   * Runs when ButterKnife.bind is called from the ViewHolder constructor, so source is the row
   * view inflated from list_deliveries_new.
   */
  public OrderListDeliveryRecyclerAdapter$ViewHolder_ViewBinding(
      OrderListDeliveryRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is checked against the stated class, so a layout view of another type fails here
    // rather than later at the field's first use.
    target.lin_perItem = Utils.findRequiredViewAsType(source, R.id.lin_perItem, "field 'lin_perItem'", LinearLayout.class);
    target.order_date = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'order_date'", TextView.class);
    target.order_details = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'order_details'", ImageView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.order_sub = Utils.findRequiredViewAsType(source, R.id.order_sub, "field 'order_sub'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.customer_name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customer_name'", TextView.class);
    target.dated_at = Utils.findRequiredViewAsType(source, R.id.dated_at, "field 'dated_at'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.lin_deliver_btns = Utils.findRequiredViewAsType(source, R.id.lin_deliver_btns, "field 'lin_deliver_btns'", LinearLayout.class);
    target.submit_delivery = Utils.findRequiredViewAsType(source, R.id.submit_delivery, "field 'submit_delivery'", Button.class);
    target.tv_or_num = Utils.findRequiredViewAsType(source, R.id.tv_or_num, "field 'tv_or_num'", TextView.class);
    target.tv_payment_status_v2 = Utils.findRequiredViewAsType(source, R.id.tv_payment_status_v2, "field 'tv_payment_status_v2'", TextView.class);
    target.tv_or_amt = Utils.findRequiredViewAsType(source, R.id.tv_or_amt, "field 'tv_or_amt'", TextView.class);
    target.stats_lin = Utils.findRequiredViewAsType(source, R.id.stats_lin, "field 'stats_lin'", LinearLayout.class);
    target.lin_amt = Utils.findRequiredViewAsType(source, R.id.lin_amt, "field 'lin_amt'", LinearLayout.class);
    target.tv_payment_status = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'tv_payment_status'", TextView.class);
    target.tv_order_status_v2 = Utils.findRequiredViewAsType(source, R.id.tv_order_status_v2, "field 'tv_order_status_v2'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListDeliveryRecyclerAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later line failed, this binding
    // could not be unbound again.
    this.target = null;

    // Nulling every field lets the row's views be garbage-collected while the holder object itself
    // is still referenced.
    target.lin_perItem = null;
    target.order_date = null;
    target.order_details = null;
    target.order_no = null;
    target.order_status = null;
    target.order_time = null;
    target.order_sub = null;
    target.tv_order_status = null;
    target.customer_name = null;
    target.dated_at = null;
    target.amount = null;
    target.lin_deliver_btns = null;
    target.submit_delivery = null;
    target.tv_or_num = null;
    target.tv_payment_status_v2 = null;
    target.tv_or_amt = null;
    target.stats_lin = null;
    target.lin_amt = null;
    target.tv_payment_status = null;
    target.tv_order_status_v2 = null;
  }
}
