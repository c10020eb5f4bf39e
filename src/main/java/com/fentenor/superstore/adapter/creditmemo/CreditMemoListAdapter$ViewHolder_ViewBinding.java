/*
 * Connects the view fields of a selectable credit memo row holder to the views of the inflated
 * row, and clears them on unbind. The field nameTxt is looked up by the id nameText.
 */
package com.fentenor.superstore.adapter.creditmemo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CreditMemoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditMemoListAdapter.ViewHolder target;

  @UiThread
  public CreditMemoListAdapter$ViewHolder_ViewBinding(CreditMemoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so a layout mismatch
    // surfaces when the holder is built.
    target.subnameText = Utils.findRequiredViewAsType(source, R.id.subnameText, "field 'subnameText'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameTxt'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditMemoListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subnameText = null;
    target.nameTxt = null;
    target.et_amount = null;
    target.checkbox = null;
  }
}
