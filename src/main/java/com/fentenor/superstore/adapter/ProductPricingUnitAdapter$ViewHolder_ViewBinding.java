/*
 * Attaches the pricing-unit row's unit label (view id text) and price field (txtQty) to a
 * ProductPricingUnitAdapter.ViewHolder, and clears both references on unbind.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ProductPricingUnitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductPricingUnitAdapter.ViewHolder target;

  public ProductPricingUnitAdapter$ViewHolder_ViewBinding(ProductPricingUnitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.uom = Utils.findRequiredViewAsType(source, R.id.text, "field 'uom'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", EditText.class);
  }

  @Override
  public void unbind() {
    ProductPricingUnitAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind fail with this exception instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uom = null;
    target.txtQty = null;
  }
}
