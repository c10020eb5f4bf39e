/*
 * Fills the seven view fields of an OrderConfirmationAdapter.ViewHolder from the row view given as
 * source, casting each to its declared type, and clears them on unbind. Any change to the holder's
 * @BindView fields must be made in both the constructor and unbind.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class OrderConfirmationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderConfirmationAdapter.ViewHolder target;

  public OrderConfirmationAdapter$ViewHolder_ViewBinding(OrderConfirmationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.receiving_company = Utils.findRequiredViewAsType(source, R.id.receiving_company, "field 'receiving_company'", TextView.class);
    target.receiving_date = Utils.findRequiredViewAsType(source, R.id.receiving_date, "field 'receiving_date'", TextView.class);
    target.po_num = Utils.findRequiredViewAsType(source, R.id.po_num, "field 'po_num'", TextView.class);
    target.receiving_status = Utils.findRequiredViewAsType(source, R.id.receiving_status, "field 'receiving_status'", TextView.class);
    target.receiving_time = Utils.findRequiredViewAsType(source, R.id.receiving_time, "field 'receiving_time'", TextView.class);
    // receiving_details is bound as an ImageView, so the view with this id in the layout must be
    // one or the cast fails during binding.
    target.receiving_details = Utils.findRequiredViewAsType(source, R.id.receiving_details, "field 'receiving_details'", ImageView.class);
    target.lin_perItem = Utils.findRequiredViewAsType(source, R.id.lin_perItem, "field 'lin_perItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderConfirmationAdapter.ViewHolder target = this.target;
    // unbind works only once: the target field is cleared first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiving_company = null;
    target.receiving_date = null;
    target.po_num = null;
    target.receiving_status = null;
    target.receiving_time = null;
    target.receiving_details = null;
    target.lin_perItem = null;
  }
}
