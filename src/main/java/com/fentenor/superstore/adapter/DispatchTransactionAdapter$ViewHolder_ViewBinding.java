/*
 * Fills the ButterKnife-annotated fields of DispatchTransactionAdapter.ViewHolder, covering
 * company, transaction number, expected quantity, editable quantity, variance and check button,
 * from a row view. unbind nulls each one. The constructor must run before unbind, and unbind may
 * run only once.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DispatchTransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DispatchTransactionAdapter.ViewHolder target;

  public DispatchTransactionAdapter$ViewHolder_ViewBinding(DispatchTransactionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.txt_transaction_number = Utils.findRequiredViewAsType(source, R.id.txt_transaction_number, "field 'txt_transaction_number'", TextView.class);
    target.tvExpected = Utils.findRequiredViewAsType(source, R.id.tvExpected, "field 'tvExpected'", TextView.class);
    // qtyTxt is looked up as an EditText, so the layout must supply an editable field under this
    // id or the lookup throws.
    target.qtyTxt = Utils.findRequiredViewAsType(source, R.id.qtyTxt, "field 'qtyTxt'", EditText.class);
    target.tvPlusMinus = Utils.findRequiredViewAsType(source, R.id.tvPlusMinus, "field 'tvPlusMinus'", TextView.class);
    target.checkBtn = Utils.findRequiredViewAsType(source, R.id.checkBtn, "field 'checkBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DispatchTransactionAdapter.ViewHolder target = this.target;
    // target is cleared below before the fields are nulled, so a repeated unbind reaches this
    // check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_name = null;
    target.txt_transaction_number = null;
    target.tvExpected = null;
    target.qtyTxt = null;
    target.tvPlusMinus = null;
    target.checkBtn = null;
  }
}
