/*
 * Fills each view field of a returns row holder with its view from the row layout, looking each
 * one up by resource id, and clears those fields again on unbind. The constructor must run before
 * unbind, and unbind works only once, because it nulls the stored target and throws on a second
 * call.
 */
package com.fentenor.superstore.fragment.returns_v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReturnsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReturnsRecyclerViewAdapter.ViewHolder target;

  public ReturnsRecyclerViewAdapter$ViewHolder_ViewBinding(ReturnsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent from source
    // or the view has another type, so a row layout lacking any of these eight ids fails here
    // rather than at bind time.
    target.lin_item = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'lin_item'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_item_code = Utils.findRequiredViewAsType(source, R.id.tv_item_code, "field 'tv_item_code'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sub_qty = Utils.findRequiredViewAsType(source, R.id.tv_sub_qty, "field 'tv_sub_qty'", TextView.class);
    target.tv_subtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tv_subtotal'", TextView.class);
    target.tv_sub_stock = Utils.findRequiredViewAsType(source, R.id.tv_sub_stock, "field 'tv_sub_stock'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnsRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_item = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_item_code = null;
    target.tv_price = null;
    target.tv_sub_qty = null;
    target.tv_subtotal = null;
    target.tv_sub_stock = null;
  }
}
