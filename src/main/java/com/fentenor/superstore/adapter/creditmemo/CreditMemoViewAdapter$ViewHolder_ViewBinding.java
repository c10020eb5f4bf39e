/*
 * Connects the view fields of a read-only product line holder to the views of the inflated row,
 * and clears them on unbind. Field qty is looked up by tvQuantity and desc by tvDescription.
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

public class CreditMemoViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditMemoViewAdapter.ViewHolder target;

  @UiThread
  public CreditMemoViewAdapter$ViewHolder_ViewBinding(CreditMemoViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw while the holder is built.
    target.qty = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'qty'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'desc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.lin_cbItem = Utils.findRequiredViewAsType(source, R.id.lin_cbItem, "field 'lin_cbItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditMemoViewAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qty = null;
    target.desc = null;
    target.price = null;
    target.lin_cbItem = null;
  }
}
