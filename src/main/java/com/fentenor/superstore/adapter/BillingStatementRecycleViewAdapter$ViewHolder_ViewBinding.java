/*
 * Looks up the nine views of a billing row by id, assigns them to the matching ViewHolder fields,
 * and clears them again on unbind.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class BillingStatementRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillingStatementRecycleViewAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the inflated layout or the view is not of the
   * given class. The quoted field name is used only in that error message.
   */
  public BillingStatementRecycleViewAdapter$ViewHolder_ViewBinding(
      BillingStatementRecycleViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bill_entry = Utils.findRequiredViewAsType(source, R.id.bill_entry, "field 'bill_entry'", LinearLayout.class);
    target.bill_perItem = Utils.findRequiredViewAsType(source, R.id.bill_perItem, "field 'bill_perItem'", LinearLayout.class);
    target.bill_date = Utils.findRequiredViewAsType(source, R.id.bill_date, "field 'bill_date'", TextView.class);
    target.bill_time = Utils.findRequiredViewAsType(source, R.id.bill_time, "field 'bill_time'", TextView.class);
    target.bill_company = Utils.findRequiredViewAsType(source, R.id.bill_company, "field 'bill_company'", TextView.class);
    target.bill_amt = Utils.findRequiredViewAsType(source, R.id.bill_amt, "field 'bill_amt'", TextView.class);
    target.bill_due = Utils.findRequiredViewAsType(source, R.id.bill_due, "field 'bill_due'", TextView.class);
    target.bill_no = Utils.findRequiredViewAsType(source, R.id.bill_no, "field 'bill_no'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", ImageView.class);
  }

  @Override
  public void unbind() {
    BillingStatementRecycleViewAdapter.ViewHolder target = this.target;
    // Unbind works only once: target is nulled first, so a second call takes this branch and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views once the bindings are
    // released.
    target.bill_entry = null;
    target.bill_perItem = null;
    target.bill_date = null;
    target.bill_time = null;
    target.bill_company = null;
    target.bill_amt = null;
    target.bill_due = null;
    target.bill_no = null;
    target.details = null;
  }
}
