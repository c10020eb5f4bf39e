/*
 * Fills the ButterKnife-annotated fields of DispatchResourceAdapter.ViewHolder, including the
 * col4_sub text view, from a row view, and clears them on unbind. Each lookup checks both the id
 * and the view type. After unbind the binding holds no target, so calling it again throws.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DispatchResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DispatchResourceAdapter.ViewHolder target;

  public DispatchResourceAdapter$ViewHolder_ViewBinding(DispatchResourceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If any id is missing from the inflated layout or has an unexpected type,
    // findRequiredViewAsType throws with the field named in its message.
    target.lin_perItem = Utils.findRequiredViewAsType(source, R.id.lin_perItem, "field 'lin_perItem'", LinearLayout.class);
    target.col1 = Utils.findRequiredViewAsType(source, R.id.col1, "field 'col1'", TextView.class);
    target.col2 = Utils.findRequiredViewAsType(source, R.id.col2, "field 'col2'", TextView.class);
    target.col3 = Utils.findRequiredViewAsType(source, R.id.col3, "field 'col3'", TextView.class);
    target.col4 = Utils.findRequiredViewAsType(source, R.id.col4, "field 'col4'", TextView.class);
    target.col4_sub = Utils.findRequiredViewAsType(source, R.id.col4_sub, "field 'col4_sub'", TextView.class);
  }

  @Override
  public void unbind() {
    DispatchResourceAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, and that case is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_perItem = null;
    target.col1 = null;
    target.col2 = null;
    target.col3 = null;
    target.col4 = null;
    target.col4_sub = null;
  }
}
