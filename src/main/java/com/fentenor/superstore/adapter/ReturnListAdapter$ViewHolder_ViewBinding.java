/*
 * Binds the return-list row holder's view fields to views found by ID in an inflated row, and
 * releases them again. The constructor looks up each widget and casts it to the expected type, and
 * the lookup throws if the ID is absent or the view has the wrong type. unbind nulls the same
 * fields and may run only once per binding object.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReturnListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which marks the binding as cleared.
   */
  private ReturnListAdapter.ViewHolder target;

  public ReturnListAdapter$ViewHolder_ViewBinding(ReturnListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.receiving_company = Utils.findRequiredViewAsType(source, R.id.receiving_company, "field 'receiving_company'", TextView.class);
    target.receiving_date = Utils.findRequiredViewAsType(source, R.id.receiving_date, "field 'receiving_date'", TextView.class);
    target.po_num = Utils.findRequiredViewAsType(source, R.id.po_num, "field 'po_num'", TextView.class);
    target.receiving_status = Utils.findRequiredViewAsType(source, R.id.receiving_status, "field 'receiving_status'", TextView.class);
    target.receiving_time = Utils.findRequiredViewAsType(source, R.id.receiving_time, "field 'receiving_time'", TextView.class);
    target.lin_perItem = Utils.findRequiredViewAsType(source, R.id.lin_perItem, "field 'lin_perItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReturnListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiving_company = null;
    target.receiving_date = null;
    target.po_num = null;
    target.receiving_status = null;
    target.receiving_time = null;
    target.lin_perItem = null;
  }
}
