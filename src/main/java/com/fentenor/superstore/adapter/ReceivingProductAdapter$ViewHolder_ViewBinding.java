/*
 * Connects a ReceivingProductAdapter.ViewHolder to the views of one inflated row. The constructor
 * finds eleven views by id in the source view, checks each one's type and assigns them to the
 * holder. unbind drops the holder reference and nulls the same eleven fields, so the row's views
 * are no longer held.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReceivingProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceivingProductAdapter.ViewHolder target;

  public ReceivingProductAdapter$ViewHolder_ViewBinding(
      ReceivingProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw an exception that names the
    // field, so the row layout must define every id used here.
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.tv_po_num = Utils.findRequiredViewAsType(source, R.id.tv_po_num, "field 'tv_po_num'", TextView.class);
    target.item_code = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'item_code'", TextView.class);
    target.tv_uom = Utils.findRequiredViewAsType(source, R.id.tv_uom, "field 'tv_uom'", TextView.class);
    target.tv_expected = Utils.findRequiredViewAsType(source, R.id.tv_expected, "field 'tv_expected'", TextView.class);
    // qtyTxt is looked up as an EditText, while expected, actual and variance are plain TextViews.
    target.qtyTxt = Utils.findRequiredViewAsType(source, R.id.qtyTxt, "field 'qtyTxt'", EditText.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'check_btn'", ImageButton.class);
    target.tv_plus_minus = Utils.findRequiredViewAsType(source, R.id.tv_plus_minus, "field 'tv_plus_minus'", TextView.class);
    target.expected = Utils.findRequiredViewAsType(source, R.id.expected, "field 'expected'", TextView.class);
    target.actual = Utils.findRequiredViewAsType(source, R.id.actual, "field 'actual'", TextView.class);
    target.variance = Utils.findRequiredViewAsType(source, R.id.variance, "field 'variance'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceivingProductAdapter.ViewHolder target = this.target;
    // unbind works only once: the first call clears target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_name = null;
    target.tv_po_num = null;
    target.item_code = null;
    target.tv_uom = null;
    target.tv_expected = null;
    target.qtyTxt = null;
    target.check_btn = null;
    target.tv_plus_minus = null;
    target.expected = null;
    target.actual = null;
    target.variance = null;
  }
}
