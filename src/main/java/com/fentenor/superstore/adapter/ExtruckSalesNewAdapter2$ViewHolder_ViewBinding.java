/*
 * Wires three views of a row layout into the fields of an ExtruckSalesNewAdapter2.ViewHolder and
 * clears them again. The constructor looks up each view by id in the row's root view. unbind nulls
 * those fields and drops the holder reference.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ExtruckSalesNewAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private ExtruckSalesNewAdapter2.ViewHolder target;

  public ExtruckSalesNewAdapter2$ViewHolder_ViewBinding(ExtruckSalesNewAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.productImgView, "field 'img'", ImageView.class);
    target.inventory_item_layout = Utils.findRequiredViewAsType(source, R.id.inventory_item_layout, "field 'inventory_item_layout'", LinearLayout.class);
    target.inventoryItemLayout = Utils.findRequiredViewAsType(source, R.id.inventory_item_layout2, "field 'inventoryItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExtruckSalesNewAdapter2.ViewHolder target = this.target;
    // A second unbind finds target already null and fails with an exception instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.inventory_item_layout = null;
    target.inventoryItemLayout = null;
  }
}
