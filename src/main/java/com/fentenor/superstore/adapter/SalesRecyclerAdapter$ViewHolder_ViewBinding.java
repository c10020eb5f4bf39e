/*
 * Fills the four row views of a SalesRecyclerAdapter.ViewHolder from its inflated item view, and
 * clears them again on unbind.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class SalesRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesRecyclerAdapter.ViewHolder target;

  public SalesRecyclerAdapter$ViewHolder_ViewBinding(SalesRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so list_order_summary must contain all four ids.
    target.qty = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'qty'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'desc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'price'", TextView.class);
    target.lin_cbItem = Utils.findRequiredViewAsType(source, R.id.lin_cbItem, "field 'lin_cbItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalesRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qty = null;
    target.desc = null;
    target.price = null;
    target.lin_cbItem = null;
  }
}
