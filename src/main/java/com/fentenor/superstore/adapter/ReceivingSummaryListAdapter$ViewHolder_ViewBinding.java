/*
 * Binds the six view fields of a ReceivingSummaryListAdapter.ViewHolder to the views under the
 * source view by resource id, and releases them on unbind. The constructor runs first. unbind
 * works once: it nulls the stored target, so a second call throws IllegalStateException.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReceivingSummaryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind knows which holder to clear; null after unbind marks the bindings as already
   * released.
   */
  private ReceivingSummaryListAdapter.ViewHolder target;

  public ReceivingSummaryListAdapter$ViewHolder_ViewBinding(ReceivingSummaryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another type, so layout mismatches fail when the holder is built.
    target.lin_perItem = Utils.findRequiredViewAsType(source, R.id.lin_perItem, "field 'lin_perItem'", LinearLayout.class);
    target.po_num = Utils.findRequiredViewAsType(source, R.id.po_num, "field 'po_num'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.actual = Utils.findRequiredViewAsType(source, R.id.actual, "field 'actual'", TextView.class);
    target.variance = Utils.findRequiredViewAsType(source, R.id.variance, "field 'variance'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceivingSummaryListAdapter.ViewHolder target = this.target;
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
