/*
 * Connects the view fields of a credit memo row holder to the views of the inflated row, and later
 * releases them. The constructor fills every field once. unbind clears its own holder reference
 * first and then nulls each field, so the holder no longer points at views.
 */
package com.fentenor.superstore.adapter.creditmemo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CreditMemoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditMemoAdapter.ViewHolder target;

  @UiThread
  public CreditMemoAdapter$ViewHolder_ViewBinding(CreditMemoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or its view is of another class, so a
    // layout mismatch fails when the holder is built rather than at first use.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", LinearLayout.class);
    target.lin_perItem = Utils.findRequiredViewAsType(source, R.id.lin_perItem, "field 'lin_perItem'", LinearLayout.class);
    target.created_at = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'created_at'", TextView.class);
    target.customer_name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customer_name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditMemoAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.lin_perItem = null;
    target.created_at = null;
    target.customer_name = null;
    target.amount = null;
  }
}
