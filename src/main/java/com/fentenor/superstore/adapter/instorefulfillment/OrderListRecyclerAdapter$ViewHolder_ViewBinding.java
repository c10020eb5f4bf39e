/*
 * Binds each view field of an OrderListRecyclerAdapter.ViewHolder to the widget with the matching
 * id inside one row view, and later releases those references. The constructor fills all thirteen
 * fields through Butter Knife's required lookups, which fail when an id is absent or has the wrong
 * widget type. unbind() sets the same fields back to null and may run only once per binding.
 */
package com.fentenor.superstore.adapter.instorefulfillment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class OrderListRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind() runs; null afterwards is what marks this binding as cleared.
   */
  private OrderListRecyclerAdapter.ViewHolder target;

  /**
   * source is the inflated row view that must contain every id looked up below.
   */
  public OrderListRecyclerAdapter$ViewHolder_ViewBinding(OrderListRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error Butter Knife raises when the view is missing or
    // mistyped.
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
    target.lin_amt = Utils.findRequiredViewAsType(source, R.id.lin_amt, "field 'lin_amt'", LinearLayout.class);
    target.tv_payment_status = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'tv_payment_status'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the holder is no longer reachable
    // from this binding even while the fields are being cleared.
    this.target = null;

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
    target.lin_amt = null;
    target.tv_payment_status = null;
  }
}
