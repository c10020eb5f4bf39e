/*
 * Connects the five view fields of a CollectionSummaryAdapter row holder to its row's views, then
 * nulls them on unbind. Each lookup throws if the row lacks the id or the view is not of the
 * expected type, with the quoted field name used in the message.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CollectionSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionSummaryAdapter.ViewHolder target;

  public CollectionSummaryAdapter$ViewHolder_ViewBinding(CollectionSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    // The receipt_number field is filled from the collection_summary_number id, so field and id
    // names differ here.
    target.receipt_number = Utils.findRequiredViewAsType(source, R.id.collection_summary_number, "field 'receipt_number'", TextView.class);
    target.bill_name = Utils.findRequiredViewAsType(source, R.id.bill_name, "field 'bill_name'", TextView.class);
    target.bill_amt = Utils.findRequiredViewAsType(source, R.id.bill_amt, "field 'bill_amt'", TextView.class);
    target.bill_remitted = Utils.findRequiredViewAsType(source, R.id.bill_remitted, "field 'bill_remitted'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionSummaryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.rlItem = null;
    target.receipt_number = null;
    target.bill_name = null;
    target.bill_amt = null;
    target.bill_remitted = null;
  }
}
