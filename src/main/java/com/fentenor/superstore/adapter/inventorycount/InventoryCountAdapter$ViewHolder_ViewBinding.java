/*
 * Fills the seven view fields of an inventory count row holder from the row layout by id. It nulls
 * them all on unbind, so the holder no longer references the views. Every lookup is required, so a
 * missing id or a view of another type fails when the binding is built.
 */
package com.fentenor.superstore.adapter.inventorycount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InventoryCountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InventoryCountAdapter.ViewHolder target;

  public InventoryCountAdapter$ViewHolder_ViewBinding(InventoryCountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Field names and layout ids differ here: for example, product_name is read from itemName and
    // check_btn from checkBtn.
    target.product_name = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'product_name'", TextView.class);
    target.item_code = Utils.findRequiredViewAsType(source, R.id.itemCode, "field 'item_code'", TextView.class);
    target.tv_uom = Utils.findRequiredViewAsType(source, R.id.tvUom, "field 'tv_uom'", TextView.class);
    target.tv_expected = Utils.findRequiredViewAsType(source, R.id.tvExpected, "field 'tv_expected'", TextView.class);
    target.qtyTxt = Utils.findRequiredViewAsType(source, R.id.qtyTxt, "field 'qtyTxt'", EditText.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.checkBtn, "field 'check_btn'", ImageButton.class);
    target.tv_plus_minus = Utils.findRequiredViewAsType(source, R.id.tvPlusMinus, "field 'tv_plus_minus'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryCountAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_name = null;
    target.item_code = null;
    target.tv_uom = null;
    target.tv_expected = null;
    target.qtyTxt = null;
    target.check_btn = null;
    target.tv_plus_minus = null;
  }
}
