/*
 * Binds and releases the row views of TransactionInstoreAdapter.ViewHolder for the ButterKnife
 * library. The constructor looks up each of the eight row views by resource id and stores it on
 * the holder, and unbind later nulls those same fields. The holder's ButterKnife.bind call creates
 * this binding, so it runs on an already inflated row.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class TransactionInstoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionInstoreAdapter.ViewHolder target;

  public TransactionInstoreAdapter$ViewHolder_ViewBinding(TransactionInstoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
    // type, and the quoted field name appears in that error.
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.amt = Utils.findRequiredViewAsType(source, R.id.amt, "field 'amt'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.remittanceDate = Utils.findRequiredViewAsType(source, R.id.remittance_date, "field 'remittanceDate'", TextView.class);
    target.creator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'creator'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionInstoreAdapter.ViewHolder target = this.target;
    // A second unbind fails fast, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLayout = null;
    target.name = null;
    target.number = null;
    target.date = null;
    target.amt = null;
    target.status = null;
    target.remittanceDate = null;
    target.creator = null;
  }
}
