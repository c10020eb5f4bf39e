/*
 * Binds and releases the seven views of a delivery item row for DeliveryItemsAdapter.ViewHolder in
 * the ButterKnife Unbinder form. The constructor finds each view by id and assigns it to the
 * holder's field, and unbind sets those fields back to null.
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

public class DeliveryItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryItemsAdapter.ViewHolder target;

  @UiThread
  public DeliveryItemsAdapter$ViewHolder_ViewBinding(DeliveryItemsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.item_code = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'item_code'", TextView.class);
    // Field names and ids differ here: tv_uom, tv_expected, check_btn and tv_plus_minus come from
    // the ids tvUom, tvExpected, checkBtn and tvPlusMinus.
    target.tv_uom = Utils.findRequiredViewAsType(source, R.id.tvUom, "field 'tv_uom'", TextView.class);
    target.tv_expected = Utils.findRequiredViewAsType(source, R.id.tvExpected, "field 'tv_expected'", TextView.class);
    // qtyTxt must be an EditText in the layout, since the adapter reads the typed quantity from
    // it.
    target.qtyTxt = Utils.findRequiredViewAsType(source, R.id.qtyTxt, "field 'qtyTxt'", EditText.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.checkBtn, "field 'check_btn'", ImageButton.class);
    target.tv_plus_minus = Utils.findRequiredViewAsType(source, R.id.tvPlusMinus, "field 'tv_plus_minus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryItemsAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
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
