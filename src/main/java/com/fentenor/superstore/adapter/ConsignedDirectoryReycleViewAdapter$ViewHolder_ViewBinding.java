/*
 * Binds the seven view fields of ConsignedDirectoryReycleViewAdapter.ViewHolder to children of a
 * row view by id, and clears them again on unbind. Utils.findRequiredViewAsType throws if a view
 * is missing or has the wrong type, and the field name given in quotes goes into that error
 * message.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ConsignedDirectoryReycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsignedDirectoryReycleViewAdapter.ViewHolder target;

  /**
   * Every field is looked up by id in source, so the row layout must contain all seven ids, or
   * construction fails at the first missing one.
   */
  public ConsignedDirectoryReycleViewAdapter$ViewHolder_ViewBinding(
      ConsignedDirectoryReycleViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameTxt'", TextView.class);
    target.nameTxt_approve = Utils.findRequiredViewAsType(source, R.id.nameText_approve, "field 'nameTxt_approve'", TextView.class);
    target.nameText_disapprove = Utils.findRequiredViewAsType(source, R.id.nameText_disapprove, "field 'nameText_disapprove'", TextView.class);
    target.last_consign_date = Utils.findRequiredViewAsType(source, R.id.last_consign_date, "field 'last_consign_date'", TextView.class);
    target.getOrderBtn = Utils.findRequiredViewAsType(source, R.id.getOrderBtn, "field 'getOrderBtn'", Button.class);
    target.lin_last_consign_date = Utils.findRequiredViewAsType(source, R.id.lin_last_consign_date, "field 'lin_last_consign_date'", LinearLayout.class);
    target.img_details = Utils.findRequiredViewAsType(source, R.id.img_details, "field 'img_details'", LinearLayout.class);
  }

  /**
   * Works only once: target is nulled before the fields are cleared, so a second call throws
   * IllegalStateException instead of touching a released holder.
   */
  @Override
  public void unbind() {
    ConsignedDirectoryReycleViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.nameTxt_approve = null;
    target.nameText_disapprove = null;
    target.last_consign_date = null;
    target.getOrderBtn = null;
    target.lin_last_consign_date = null;
    target.img_details = null;
  }
}
