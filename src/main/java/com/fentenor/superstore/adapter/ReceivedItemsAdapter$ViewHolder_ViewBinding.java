/*
 * Attaches the eight views of a received-item row to a ReceivedItemsAdapter.ViewHolder by id, and
 * on unbind drops the target and all eight references. Several fields take ids spelled differently
 * from their names, such as tvUom for tv_uom and checkBtn for check_btn.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReceivedItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceivedItemsAdapter.ViewHolder target;

  public ReceivedItemsAdapter$ViewHolder_ViewBinding(ReceivedItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or is not of the given class,
    // naming the field from the description string.
    target.po_number = Utils.findRequiredViewAsType(source, R.id.po_number, "field 'po_number'", TextView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.item_code = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'item_code'", TextView.class);
    target.tv_uom = Utils.findRequiredViewAsType(source, R.id.tvUom, "field 'tv_uom'", TextView.class);
    target.tv_expected = Utils.findRequiredViewAsType(source, R.id.tvExpected, "field 'tv_expected'", TextView.class);
    target.qtyTxt = Utils.findRequiredViewAsType(source, R.id.qtyTxt, "field 'qtyTxt'", EditText.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.checkBtn, "field 'check_btn'", ImageButton.class);
    target.tv_plus_minus = Utils.findRequiredViewAsType(source, R.id.tvPlusMinus, "field 'tv_plus_minus'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceivedItemsAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.po_number = null;
    target.product_name = null;
    target.item_code = null;
    target.tv_uom = null;
    target.tv_expected = null;
    target.qtyTxt = null;
    target.check_btn = null;
    target.tv_plus_minus = null;
  }
}
