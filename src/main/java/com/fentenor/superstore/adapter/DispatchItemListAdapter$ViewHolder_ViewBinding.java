/*
 * Fills the ButterKnife-annotated fields of DispatchItemListAdapter.ViewHolder from a row view and
 * clears them again. The constructor looks up each view by id and expected type. unbind nulls the
 * fields and drops the target, after which a second unbind throws.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DispatchItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DispatchItemListAdapter.ViewHolder target;

  public DispatchItemListAdapter$ViewHolder_ViewBinding(DispatchItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has another type.
    target.lin_perItem = Utils.findRequiredViewAsType(source, R.id.lin_perItem, "field 'lin_perItem'", LinearLayout.class);
    target.col1 = Utils.findRequiredViewAsType(source, R.id.col1, "field 'col1'", TextView.class);
    target.col2 = Utils.findRequiredViewAsType(source, R.id.col2, "field 'col2'", TextView.class);
    target.col3 = Utils.findRequiredViewAsType(source, R.id.col3, "field 'col3'", TextView.class);
    target.col4 = Utils.findRequiredViewAsType(source, R.id.col4, "field 'col4'", TextView.class);
  }

  @Override
  public void unbind() {
    DispatchItemListAdapter.ViewHolder target = this.target;
    // The target field doubles as the already-unbound flag, so unbinding twice is reported instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_perItem = null;
    target.col1 = null;
    target.col2 = null;
    target.col3 = null;
    target.col4 = null;
  }
}
