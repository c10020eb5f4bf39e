/*
 * Looks up the four row views of an in-store receiving list row by id and stores them in the given
 * holder's fields, then clears them again on unbind. Each lookup is required, so a layout that
 * lacks one of the ids fails when the binding is built instead of leaving a null field.
 */
package com.fentenor.superstore.adapter.instorereceiving;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InstoreReceivingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstoreReceivingAdapter.ViewHolder target;

  public InstoreReceivingAdapter$ViewHolder_ViewBinding(InstoreReceivingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.btn_delete_item = Utils.findRequiredViewAsType(source, R.id.btn_delete_item, "field 'btn_delete_item'", Button.class);
    target.list_layout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'list_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InstoreReceivingAdapter.ViewHolder target = this.target;
    // unbind works only once: the first call clears target, and a second call finds it null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qty = null;
    target.desc = null;
    target.btn_delete_item = null;
    target.list_layout = null;
  }
}
