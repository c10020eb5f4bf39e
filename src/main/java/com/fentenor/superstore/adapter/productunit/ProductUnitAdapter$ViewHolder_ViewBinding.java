/*
 * Connects the unit label and quantity field of a ProductUnitAdapter row to its ViewHolder, and
 * later releases them; the constructor fills both holder fields from the row view, and unbind
 * clears them.
 */
package com.fentenor.superstore.adapter.productunit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ProductUnitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductUnitAdapter.ViewHolder target;

  @UiThread
  public ProductUnitAdapter$ViewHolder_ViewBinding(ProductUnitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted text names the field in that error.
    target.uom = Utils.findRequiredViewAsType(source, R.id.uom, "field 'uom'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", EditText.class);
  }

  @Override
  public void unbind() {
    ProductUnitAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uom = null;
    target.txtQty = null;
  }
}
