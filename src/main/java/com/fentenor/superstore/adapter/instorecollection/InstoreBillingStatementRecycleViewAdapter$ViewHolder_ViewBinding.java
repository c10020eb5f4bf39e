/*
 * Looks up each row view by its layout id when the holder is created and stores it in the matching
 * holder field, then sets all those fields back to null on unbind. The constructor does all the
 * binding, and unbind can run only once per instance.
 */
package com.fentenor.superstore.adapter.instorecollection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InstoreBillingStatementRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstoreBillingStatementRecycleViewAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call finds the id inside source and casts it to the given class.
   * If the view is missing or has another type, it throws, and the quoted field name goes into the
   * error message. Binding is therefore all-or-nothing for the row layout.
   */
  public InstoreBillingStatementRecycleViewAdapter$ViewHolder_ViewBinding(
      InstoreBillingStatementRecycleViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bill_entry = Utils.findRequiredViewAsType(source, R.id.bill_entry, "field 'bill_entry'", LinearLayout.class);
    target.bill_date_time = Utils.findRequiredViewAsType(source, R.id.bill_date_time, "field 'bill_date_time'", LinearLayout.class);
    target.bill_perItem = Utils.findRequiredViewAsType(source, R.id.bill_perItem, "field 'bill_perItem'", LinearLayout.class);
    target.bill_date = Utils.findRequiredViewAsType(source, R.id.bill_date, "field 'bill_date'", TextView.class);
    target.bill_time = Utils.findRequiredViewAsType(source, R.id.bill_time, "field 'bill_time'", TextView.class);
    target.bill_company = Utils.findRequiredViewAsType(source, R.id.bill_company, "field 'bill_company'", TextView.class);
    target.bill_amt = Utils.findRequiredViewAsType(source, R.id.bill_amt, "field 'bill_amt'", TextView.class);
    target.bill_due = Utils.findRequiredViewAsType(source, R.id.bill_due, "field 'bill_due'", TextView.class);
    target.bill_no = Utils.findRequiredViewAsType(source, R.id.bill_no, "field 'bill_no'", TextView.class);
  }

  @Override
  public void unbind() {
    InstoreBillingStatementRecycleViewAdapter.ViewHolder target = this.target;
    // Because target is cleared below, a second unbind finds null here and fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the views, so both the holder's views
    // and the holder itself are released from this object.
    this.target = null;

    target.bill_entry = null;
    target.bill_date_time = null;
    target.bill_perItem = null;
    target.bill_date = null;
    target.bill_time = null;
    target.bill_company = null;
    target.bill_amt = null;
    target.bill_due = null;
    target.bill_no = null;
  }
}
