/*
 * Connects a ReceivingPOItemListAdapter.ViewHolder to one row's views: the constructor finds six
 * views by id in the source view and stores them in the holder, and unbind later nulls those
 * fields and the kept holder reference.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReceivingPOItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceivingPOItemListAdapter.ViewHolder target;

  public ReceivingPOItemListAdapter$ViewHolder_ViewBinding(
      ReceivingPOItemListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw an exception naming the field,
    // so the row layout must define all six ids.
    target.lin_perItem = Utils.findRequiredViewAsType(source, R.id.lin_perItem, "field 'lin_perItem'", LinearLayout.class);
    target.po_num = Utils.findRequiredViewAsType(source, R.id.po_num, "field 'po_num'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.actual = Utils.findRequiredViewAsType(source, R.id.actual, "field 'actual'", EditText.class);
    target.variance = Utils.findRequiredViewAsType(source, R.id.variance, "field 'variance'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceivingPOItemListAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_perItem = null;
    target.po_num = null;
    target.desc = null;
    target.qty = null;
    target.actual = null;
    target.variance = null;
  }
}
