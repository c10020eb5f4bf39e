/*
 * Binds the eight row views of an order confirmation list item to the matching fields of an
 * OrderConfirmationItemsAdapter.ViewHolder through Butter Knife, and clears them again on unbind.
 * The constructor must run once per holder before any of those fields is read, and unbind may run
 * only once.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class OrderConfirmationItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the bindings as cleared.
   */
  private OrderConfirmationItemsAdapter.ViewHolder target;

  @UiThread
  public OrderConfirmationItemsAdapter$ViewHolder_ViewBinding(OrderConfirmationItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given type;
    // the quoted field name goes into that error message.
    target.product_name = Utils.findRequiredViewAsType(source, R.id.productName, "field 'product_name'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'product_price'", TextView.class);
    target.item_code = Utils.findRequiredViewAsType(source, R.id.itemCode, "field 'item_code'", TextView.class);
    target.tv_uom = Utils.findRequiredViewAsType(source, R.id.tvUom, "field 'tv_uom'", TextView.class);
    target.tv_expected = Utils.findRequiredViewAsType(source, R.id.tvExpected, "field 'tv_expected'", TextView.class);
    target.qtyTxt = Utils.findRequiredViewAsType(source, R.id.qtyTxt, "field 'qtyTxt'", EditText.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.checkBtn, "field 'check_btn'", ImageButton.class);
    target.tv_plus_minus = Utils.findRequiredViewAsType(source, R.id.tvPlusMinus, "field 'tv_plus_minus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmationItemsAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_name = null;
    target.product_price = null;
    target.item_code = null;
    target.tv_uom = null;
    target.tv_expected = null;
    target.qtyTxt = null;
    target.check_btn = null;
    target.tv_plus_minus = null;
  }
}
