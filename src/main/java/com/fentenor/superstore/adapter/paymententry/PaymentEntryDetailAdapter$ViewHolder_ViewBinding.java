/*
 * Connects a PaymentEntryDetailAdapter.ViewHolder to its checklist row. The constructor finds the
 * date, name, amount and payment type texts and the checkbox by id under the row's root, and
 * stores them in the holder. unbind sets all five back to null and releases the holder; a second
 * call throws.
 */
package com.fentenor.superstore.adapter.paymententry;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class PaymentEntryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentEntryDetailAdapter.ViewHolder target;

  @UiThread
  public PaymentEntryDetailAdapter$ViewHolder_ViewBinding(PaymentEntryDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.collection_amount = Utils.findRequiredViewAsType(source, R.id.collection_amount, "field 'collection_amount'", TextView.class);
    target.collection_payment_type = Utils.findRequiredViewAsType(source, R.id.collection_payment_type, "field 'collection_payment_type'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentEntryDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.name = null;
    target.collection_amount = null;
    target.collection_payment_type = null;
    target.checkbox = null;
  }
}
