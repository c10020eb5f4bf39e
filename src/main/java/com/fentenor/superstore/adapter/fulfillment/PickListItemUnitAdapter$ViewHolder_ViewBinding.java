/*
 * Connects a PickListItemUnitAdapter.ViewHolder to its unit row: the constructor looks up the four
 * required views by id, checks their widget types and stores them on the holder, and unbind nulls
 * them again exactly once.
 */
package com.fentenor.superstore.adapter.fulfillment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class PickListItemUnitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickListItemUnitAdapter.ViewHolder target;

  public PickListItemUnitAdapter$ViewHolder_ViewBinding(
      PickListItemUnitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sku_uom = Utils.findRequiredViewAsType(source, R.id.sku_uom, "field 'sku_uom'", TextView.class);
    target.uom_expcted = Utils.findRequiredViewAsType(source, R.id.uom_expcted, "field 'uom_expcted'", TextView.class);
    target.uom_qty = Utils.findRequiredViewAsType(source, R.id.uom_qty, "field 'uom_qty'", EditText.class);
    target.tv_uom_variance = Utils.findRequiredViewAsType(source, R.id.tv_uom_variance, "field 'tv_uom_variance'", TextView.class);
  }

  @Override
  public void unbind() {
    PickListItemUnitAdapter.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sku_uom = null;
    target.uom_expcted = null;
    target.uom_qty = null;
    target.tv_uom_variance = null;
  }
}
