/*
 * Binds a DenominationAdapter.ViewHolder's denomination label and quantity field to the views
 * found in a row, and clears them again on unbind. The constructor has to run before unbind, and
 * unbind works only once, because it nulls its target reference.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DenominationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DenominationAdapter.ViewHolder target;

  public DenominationAdapter$ViewHolder_ViewBinding(DenominationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the row layout lacks this id or the view has
    // another type.
    target.tv_denomination = Utils.findRequiredViewAsType(source, R.id.tv_denomination, "field 'tv_denomination'", TextView.class);
    target.et_denom_qty = Utils.findRequiredViewAsType(source, R.id.et_denom_qty, "field 'et_denom_qty'", EditText.class);
  }

  @Override
  public void unbind() {
    DenominationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_denomination = null;
    target.et_denom_qty = null;
  }
}
