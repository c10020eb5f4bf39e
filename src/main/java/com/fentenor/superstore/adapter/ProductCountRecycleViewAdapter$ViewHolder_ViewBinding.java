/*
 * Sets each view field of a ProductCountRecycleViewAdapter.ViewHolder from an inflated row, and
 * later clears them. The constructor finds every id under source with
 * Utils.findRequiredViewAsType, which throws an error naming the field when a view is missing or
 * has another type. unbind nulls the same eleven fields. A binding can be unbound only once,
 * because target is nulled first and a later call throws.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ProductCountRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. unbind sets it to null, and that null is how a repeat call is
   * detected.
   */
  private ProductCountRecycleViewAdapter.ViewHolder target;

  public ProductCountRecycleViewAdapter$ViewHolder_ViewBinding(
      ProductCountRecycleViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.lin_btn_functions = Utils.findRequiredViewAsType(source, R.id.lin_btn_functions, "field 'lin_btn_functions'", LinearLayout.class);
    target.txt_div = Utils.findRequiredViewAsType(source, R.id.txt_div, "field 'txt_div'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.itemCodeTxt = Utils.findRequiredViewAsType(source, R.id.itemCodeTxt, "field 'itemCodeTxt'", TextView.class);
    target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.productNameTxt, "field 'productNameTxt'", TextView.class);
    target.returnBtn = Utils.findRequiredViewAsType(source, R.id.returnBtn, "field 'returnBtn'", ImageButton.class);
    // The field is named qty but its view id is qtyTxt. The quoted text names the field, so an
    // error message refers to qty.
    target.qty = Utils.findRequiredViewAsType(source, R.id.qtyTxt, "field 'qty'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", ImageButton.class);
    target.minusBtn = Utils.findRequiredViewAsType(source, R.id.minusBtn, "field 'minusBtn'", ImageButton.class);
    target.pricingBtn = Utils.findRequiredViewAsType(source, R.id.pricingBtn, "field 'pricingBtn'", Button.class);
    target.unitBtn = Utils.findRequiredViewAsType(source, R.id.unitBtn, "field 'unitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ProductCountRecycleViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws
    // instead of clearing again.
    this.target = null;

    target.lin_btn_functions = null;
    target.txt_div = null;
    target.priceTxt = null;
    target.itemCodeTxt = null;
    target.productNameTxt = null;
    target.returnBtn = null;
    target.qty = null;
    target.addBtn = null;
    target.minusBtn = null;
    target.pricingBtn = null;
    target.unitBtn = null;
  }
}
