/*
 * Binds the seven view fields of a CollectionSummaryDetailAdapter row holder to their views by id
 * and type, and nulls them on unbind. Six are TextViews and bill_2307_check is a CheckBox. Each
 * lookup throws if the id is missing from the row or the view has another type, naming the field
 * in the message.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CollectionSummaryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionSummaryDetailAdapter.ViewHolder target;

  public CollectionSummaryDetailAdapter$ViewHolder_ViewBinding(
      CollectionSummaryDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.receipt_number = Utils.findRequiredViewAsType(source, R.id.receipt_number, "field 'receipt_number'", TextView.class);
    target.bill_name = Utils.findRequiredViewAsType(source, R.id.bill_name, "field 'bill_name'", TextView.class);
    target.bill_amt = Utils.findRequiredViewAsType(source, R.id.bill_amt, "field 'bill_amt'", TextView.class);
    target.bill_payment_type = Utils.findRequiredViewAsType(source, R.id.bill_payment_type, "field 'bill_payment_type'", TextView.class);
    target.bill_status = Utils.findRequiredViewAsType(source, R.id.bill_status, "field 'bill_status'", TextView.class);
    target.bill_2307_amt = Utils.findRequiredViewAsType(source, R.id.bill_2307_amt, "field 'bill_2307_amt'", TextView.class);
    // The row layout must hold a CheckBox under this id; any other view type throws here.
    target.bill_2307_check = Utils.findRequiredViewAsType(source, R.id.bill_2307_check, "field 'bill_2307_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CollectionSummaryDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the null check instead of
    // touching the holder again.
    this.target = null;

    target.receipt_number = null;
    target.bill_name = null;
    target.bill_amt = null;
    target.bill_payment_type = null;
    target.bill_status = null;
    target.bill_2307_amt = null;
    target.bill_2307_check = null;
  }
}
