/*
 * Binds the pricing row ViewHolder's annotated fields to views in an inflated row and clears them
 * again on unbind; ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InstoreProductPricingRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstoreProductPricingRecycleViewAdapter.ViewHolder target;

  @UiThread
  public InstoreProductPricingRecycleViewAdapter$ViewHolder_ViewBinding(
      InstoreProductPricingRecycleViewAdapter.ViewHolder target, View source) {
    // Keeps the holder so unbind can clear the same fields later.
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type, so a layout change fails when the row is bound rather than later with a null field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.btn_add_item = Utils.findRequiredViewAsType(source, R.id.btn_add_item, "field 'btn_add_item'", Button.class);
    target.recyclerview_uom = Utils.findRequiredViewAsType(source, R.id.recyclerview_uom, "field 'recyclerview_uom'", RecyclerView.class);
    target.item_amount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'item_amount'", TextView.class);
    // The field inventoryItemLayout is filled from the id inventory_item_layout2, not from a
    // same-named id.
    target.inventoryItemLayout = Utils.findRequiredViewAsType(source, R.id.inventory_item_layout2, "field 'inventoryItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstoreProductPricingRecycleViewAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btn_add_item = null;
    target.recyclerview_uom = null;
    target.item_amount = null;
    target.inventoryItemLayout = null;
  }
}
