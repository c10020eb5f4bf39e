/*
 * Connects each view in one directory list row to the matching field of
 * DirectoryReycleViewAdapter.ViewHolder, and later releases those links. The constructor finds
 * every view by its layout id inside the row's root view, casts it to the field's type and stores
 * it. unbind sets the same fields back to null, and it may run only once per binding.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TabSwitchButton;

/**
 * The Unbinder implementation keeps the holder in target so that unbind can reach the same fields
 * the constructor filled.
 */
public class DirectoryReycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DirectoryReycleViewAdapter.ViewHolder target;

  /**
   * ButterKnife's findRequiredViewAsType throws if source has no view with the id, or if that view
   * is not of the requested class. The quoted field name is used only in that error message.
   */
  public DirectoryReycleViewAdapter$ViewHolder_ViewBinding(DirectoryReycleViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.subnameText2 = Utils.findRequiredViewAsType(source, R.id.subnameText2, "field 'subnameText2'", TextView.class);
    target.subnameText = Utils.findRequiredViewAsType(source, R.id.subnameText, "field 'subnameText'", TextView.class);
    // The field is nameTxt but the layout id is nameText, so the message names the field and not
    // the id.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameTxt'", TextView.class);
    target.nameTxt_approve = Utils.findRequiredViewAsType(source, R.id.nameText_approve, "field 'nameTxt_approve'", TextView.class);
    target.nameText_disapprove = Utils.findRequiredViewAsType(source, R.id.nameText_disapprove, "field 'nameText_disapprove'", TextView.class);
    target.last_consign_date = Utils.findRequiredViewAsType(source, R.id.last_consign_date, "field 'last_consign_date'", TextView.class);
    target.getOrderBtn = Utils.findRequiredViewAsType(source, R.id.getOrderBtn, "field 'getOrderBtn'", Button.class);
    target.lin_last_consign_date = Utils.findRequiredViewAsType(source, R.id.lin_last_consign_date, "field 'lin_last_consign_date'", LinearLayout.class);
    target.img_details = Utils.findRequiredViewAsType(source, R.id.img_details, "field 'img_details'", LinearLayout.class);
    target.userstatus = Utils.findRequiredViewAsType(source, R.id.userstatus, "field 'userstatus'", TextView.class);
    target.loyalty_points = Utils.findRequiredViewAsType(source, R.id.loyalty_points, "field 'loyalty_points'", TextView.class);
    target.tabswitch_tab = Utils.findRequiredViewAsType(source, R.id.tabswitch_tab, "field 'tabswitch_tab'", TabSwitchButton.class);
    target.nameText_approve_subText = Utils.findRequiredViewAsType(source, R.id.nameText_approve_subText, "field 'nameText_approve_subText'", TextView.class);
  }

  @Override
  public void unbind() {
    DirectoryReycleViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of nulling fields on a
    // holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the holder's references to the row's views; any later access
    // through these fields sees null.
    target.subnameText2 = null;
    target.subnameText = null;
    target.nameTxt = null;
    target.nameTxt_approve = null;
    target.nameText_disapprove = null;
    target.last_consign_date = null;
    target.getOrderBtn = null;
    target.lin_last_consign_date = null;
    target.img_details = null;
    target.userstatus = null;
    target.loyalty_points = null;
    target.tabswitch_tab = null;
    target.nameText_approve_subText = null;
  }
}
