/*
 * Connects a PaymentEntryAdapter.ViewHolder to its payment entry row. The constructor looks up ten
 * views by id under the row's root view and assigns them to the holder's fields: the row
 * containers, the date, order number, customer name and amount texts, the status text, the remit
 * button and the nested allocation list. unbind clears every one of them and releases the holder.
 */
package com.fentenor.superstore.adapter.paymententry;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class PaymentEntryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentEntryAdapter.ViewHolder target;

  @UiThread
  public PaymentEntryAdapter$ViewHolder_ViewBinding(PaymentEntryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes construction throw,
    // so the row layout has to contain all ten views with these types.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", LinearLayout.class);
    target.lin_perItem = Utils.findRequiredViewAsType(source, R.id.lin_perItem, "field 'lin_perItem'", LinearLayout.class);
    target.order_date = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'order_date'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.bill_name = Utils.findRequiredViewAsType(source, R.id.bill_name, "field 'bill_name'", TextView.class);
    target.bill_collected_amt = Utils.findRequiredViewAsType(source, R.id.bill_collected_amt, "field 'bill_collected_amt'", TextView.class);
    target.bill_remitted_amt = Utils.findRequiredViewAsType(source, R.id.bill_remitted_amt, "field 'bill_remitted_amt'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.btn_remit = Utils.findRequiredViewAsType(source, R.id.btn_remit, "field 'btn_remit'", Button.class);
    target.recycler_view_unit = Utils.findRequiredViewAsType(source, R.id.recycler_view_unit, "field 'recycler_view_unit'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentEntryAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so unbind can succeed only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.lin_perItem = null;
    target.order_date = null;
    target.order_no = null;
    target.bill_name = null;
    target.bill_collected_amt = null;
    target.bill_remitted_amt = null;
    target.status = null;
    target.btn_remit = null;
    target.recycler_view_unit = null;
  }
}
