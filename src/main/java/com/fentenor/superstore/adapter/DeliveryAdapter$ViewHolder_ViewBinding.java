/*
 * Binds and releases the seven views of a delivery row for DeliveryAdapter.ViewHolder in the
 * ButterKnife Unbinder form. The constructor looks up each view by id in the row and stores it in
 * the holder's matching field, and unbind later sets those same fields back to null.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DeliveryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryAdapter.ViewHolder target;

  @UiThread
  public DeliveryAdapter$ViewHolder_ViewBinding(DeliveryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the row or its view has another type,
    // so the list_delivery layout must hold all seven views with these types.
    target.receiving_company = Utils.findRequiredViewAsType(source, R.id.receiving_company, "field 'receiving_company'", TextView.class);
    target.receiving_date = Utils.findRequiredViewAsType(source, R.id.receiving_date, "field 'receiving_date'", TextView.class);
    target.po_num = Utils.findRequiredViewAsType(source, R.id.po_num, "field 'po_num'", TextView.class);
    target.receiving_status = Utils.findRequiredViewAsType(source, R.id.receiving_status, "field 'receiving_status'", TextView.class);
    target.receiving_time = Utils.findRequiredViewAsType(source, R.id.receiving_time, "field 'receiving_time'", TextView.class);
    target.receiving_details = Utils.findRequiredViewAsType(source, R.id.receiving_details, "field 'receiving_details'", ImageView.class);
    target.lin_perItem = Utils.findRequiredViewAsType(source, R.id.lin_perItem, "field 'lin_perItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of nulling
    // fields twice.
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
