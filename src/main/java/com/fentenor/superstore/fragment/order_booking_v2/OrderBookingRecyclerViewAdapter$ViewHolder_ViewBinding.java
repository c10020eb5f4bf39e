/*
 * Copies the row views of an order-booking list holder out of its inflated layout into the
 * holder's fields, and later drops those references. The constructor runs once per holder, with
 * the row's root view as source. unbind clears every field the constructor set and may be called
 * only once.
 */
package com.fentenor.superstore.fragment.order_booking_v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class OrderBookingRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OrderBookingRecyclerViewAdapter.ViewHolder target;

  public OrderBookingRecyclerViewAdapter$ViewHolder_ViewBinding(OrderBookingRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout missing any of these thirteen views cannot bind.
    target.lin_item = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'lin_item'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_item_code = Utils.findRequiredViewAsType(source, R.id.tv_item_code, "field 'tv_item_code'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sub_qty = Utils.findRequiredViewAsType(source, R.id.tv_sub_qty, "field 'tv_sub_qty'", TextView.class);
    target.tv_subtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tv_subtotal'", TextView.class);
    target.tv_sub_stock = Utils.findRequiredViewAsType(source, R.id.tv_sub_stock, "field 'tv_sub_stock'", TextView.class);
    target.lin_description = Utils.findRequiredViewAsType(source, R.id.lin_description, "field 'lin_description'", LinearLayout.class);
    target.txt_div = Utils.findRequiredViewAsType(source, R.id.txt_div, "field 'txt_div'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.linLabel = Utils.findRequiredViewAsType(source, R.id.linLabel, "field 'linLabel'", LinearLayout.class);
    target.imgIcn = Utils.findRequiredViewAsType(source, R.id.imgIcn, "field 'imgIcn'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderBookingRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail the check above.
    this.target = null;

    target.lin_item = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_item_code = null;
    target.tv_price = null;
    target.tv_sub_qty = null;
    target.tv_subtotal = null;
    target.tv_sub_stock = null;
    target.lin_description = null;
    target.txt_div = null;
    target.tvLabel = null;
    target.linLabel = null;
    target.imgIcn = null;
  }
}
