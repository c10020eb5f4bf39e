/*
 * Binds and unbinds the row views of a SupplierAdapter.ViewHolder. The constructor finds each view
 * in the inflated row by id, checks it against the widget class given, and stores it directly in
 * the holder's package-visible fields. unbind reverses this by nulling every one of those fields
 * and the target reference. Both steps must cover the same ten fields so that nothing from a
 * released row stays referenced.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class SupplierAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is nulled by unbind, which also marks this binding as used up.
   */
  private SupplierAdapter.ViewHolder target;

  public SupplierAdapter$ViewHolder_ViewBinding(SupplierAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing from
    // source or the view is not of the given class. The row layout must therefore contain all ten
    // ids.
    target.subnameText = Utils.findRequiredViewAsType(source, R.id.subnameText, "field 'subnameText'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameTxt'", TextView.class);
    target.nameTxt_approve = Utils.findRequiredViewAsType(source, R.id.nameText_approve, "field 'nameTxt_approve'", TextView.class);
    target.nameText_disapprove = Utils.findRequiredViewAsType(source, R.id.nameText_disapprove, "field 'nameText_disapprove'", TextView.class);
    target.last_consign_date = Utils.findRequiredViewAsType(source, R.id.last_consign_date, "field 'last_consign_date'", TextView.class);
    target.getOrderBtn = Utils.findRequiredViewAsType(source, R.id.getOrderBtn, "field 'getOrderBtn'", Button.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.lin_last_consign_date = Utils.findRequiredViewAsType(source, R.id.lin_last_consign_date, "field 'lin_last_consign_date'", LinearLayout.class);
    target.img_details = Utils.findRequiredViewAsType(source, R.id.img_details, "field 'img_details'", LinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplierAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row's views.
    target.subnameText = null;
    target.nameTxt = null;
    target.nameTxt_approve = null;
    target.nameText_disapprove = null;
    target.last_consign_date = null;
    target.getOrderBtn = null;
    target.arrow = null;
    target.lin_last_consign_date = null;
    target.img_details = null;
    target.item = null;
  }
}
