/*
 * Binds and releases the row views of a SalesSummaryAdapter.ViewHolder. The constructor looks up
 * each of ten views by id inside the inflated row and stores it in the matching holder field, and
 * unbind clears those fields again. This is the binding ButterKnife.bind uses for that holder.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class SalesSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesSummaryAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * is not of the stated class. A layout that drops one of these ids therefore fails at bind time,
   * not later with a null field.
   */
  public SalesSummaryAdapter$ViewHolder_ViewBinding(SalesSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.discounted_amount = Utils.findRequiredViewAsType(source, R.id.discounted_amount, "field 'discounted_amount'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.btn_delete_item = Utils.findRequiredViewAsType(source, R.id.btn_delete_item, "field 'btn_delete_item'", Button.class);
    target.list_layout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'list_layout'", LinearLayout.class);
    target.linPromoItem = Utils.findRequiredViewAsType(source, R.id.linPromoItem, "field 'linPromoItem'", LinearLayout.class);
    target.linPriceDiscrepancy = Utils.findRequiredViewAsType(source, R.id.linPriceDiscrepancy, "field 'linPriceDiscrepancy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalesSummaryAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discount = null;
    target.discounted_amount = null;
    target.qty = null;
    target.desc = null;
    target.price = null;
    target.amount = null;
    target.btn_delete_item = null;
    target.list_layout = null;
    target.linPromoItem = null;
    target.linPriceDiscrepancy = null;
  }
}
