/*
 * Binds the receiving-return row holder's layout, its name and amount labels, and its good and bad
 * stock inputs to views found by ID in a row, and nulls them again on unbind. Each lookup throws
 * if the ID is missing or the view has the wrong type, and unbind may be called only once.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReturnReceivingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReturnReceivingListAdapter.ViewHolder target;

  public ReturnReceivingListAdapter$ViewHolder_ViewBinding(
      ReturnReceivingListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.lin_perItem = Utils.findRequiredViewAsType(source, R.id.lin_perItem, "field 'lin_perItem'", LinearLayout.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.itemCode, "field 'itemCode'", TextView.class);
    target.tv_uom = Utils.findRequiredViewAsType(source, R.id.tv_uom, "field 'tv_uom'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.good = Utils.findRequiredViewAsType(source, R.id.good, "field 'good'", EditText.class);
    target.bad = Utils.findRequiredViewAsType(source, R.id.bad, "field 'bad'", EditText.class);
  }

  @Override
  public void unbind() {
    ReturnReceivingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.lin_perItem = null;
    target.productName = null;
    target.itemCode = null;
    target.tv_uom = null;
    target.qty = null;
    target.good = null;
    target.bad = null;
  }
}
