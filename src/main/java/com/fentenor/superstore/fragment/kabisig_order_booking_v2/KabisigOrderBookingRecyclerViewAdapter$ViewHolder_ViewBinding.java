/*
 * Connects each annotated view field of the adapter's row holder to its child view in an inflated
 * row, and later releases those references. The constructor looks up every id in the source view
 * through Utils.findRequiredViewAsType and keeps the holder as target. unbind nulls the same
 * fields and clears target, so each binding can be unbound only once.
 */
package com.fentenor.superstore.fragment.kabisig_order_booking_v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class KabisigOrderBookingRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also marks whether the bindings have been
   * cleared.
   */
  private KabisigOrderBookingRecyclerViewAdapter.ViewHolder target;

  public KabisigOrderBookingRecyclerViewAdapter$ViewHolder_ViewBinding(
      KabisigOrderBookingRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception raised when the id is not in the row or the
    // view found cannot be cast to the requested class.
    target.lin_item = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'lin_item'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_item_code = Utils.findRequiredViewAsType(source, R.id.tv_item_code, "field 'tv_item_code'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sub_qty = Utils.findRequiredViewAsType(source, R.id.tv_sub_qty, "field 'tv_sub_qty'", TextView.class);
    target.tv_subtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tv_subtotal'", TextView.class);
    target.tv_sub_stock = Utils.findRequiredViewAsType(source, R.id.tv_sub_stock, "field 'tv_sub_stock'", TextView.class);
    target.lin_inv_header = Utils.findRequiredViewAsType(source, R.id.lin_inv_header, "field 'lin_inv_header'", LinearLayout.class);
    target.lin_last_purchase = Utils.findRequiredViewAsType(source, R.id.lin_last_purchase, "field 'lin_last_purchase'", LinearLayout.class);
    target.lin_description = Utils.findRequiredViewAsType(source, R.id.lin_description, "field 'lin_description'", LinearLayout.class);
    target.txt_div = Utils.findRequiredViewAsType(source, R.id.txt_div, "field 'txt_div'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.linLabel = Utils.findRequiredViewAsType(source, R.id.linLabel, "field 'linLabel'", LinearLayout.class);
    target.imgIcn = Utils.findRequiredViewAsType(source, R.id.imgIcn, "field 'imgIcn'", ImageView.class);
    target.linLabelCotc = Utils.findRequiredViewAsType(source, R.id.linLabelCotc, "field 'linLabelCotc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KabisigOrderBookingRecyclerViewAdapter.ViewHolder target = this.target;
    // A second call throws instead of quietly doing nothing, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list of fields must match the constructor's. A field assigned there but not cleared
    // here keeps its view referenced after unbind.
    target.lin_item = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_item_code = null;
    target.tv_price = null;
    target.tv_sub_qty = null;
    target.tv_subtotal = null;
    target.tv_sub_stock = null;
    target.lin_inv_header = null;
    target.lin_last_purchase = null;
    target.lin_description = null;
    target.txt_div = null;
    target.tvLabel = null;
    target.linLabel = null;
    target.imgIcn = null;
    target.linLabelCotc = null;
  }
}
