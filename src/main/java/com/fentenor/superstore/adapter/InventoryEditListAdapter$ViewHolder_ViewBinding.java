/*
 * Connects an InventoryEditListAdapter.ViewHolder to its row layout: the constructor finds six
 * required views in source by id and assigns them to the holder's fields, and unbind clears them
 * again. findRequiredViewAsType throws when a view is absent or of the wrong type, naming the
 * field in the message.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TabSwitchButton;

public class InventoryEditListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InventoryEditListAdapter.ViewHolder target;

  public InventoryEditListAdapter$ViewHolder_ViewBinding(InventoryEditListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tabswitch_tab = Utils.findRequiredViewAsType(source, R.id.tabswitch_tab, "field 'tabswitch_tab'", TabSwitchButton.class);
    target.lin_switchtabs = Utils.findRequiredViewAsType(source, R.id.lin_switchtabs, "field 'lin_switchtabs'", LinearLayout.class);
    target.lin_qty_approve = Utils.findRequiredViewAsType(source, R.id.lin_qty_approve, "field 'lin_qty_approve'", LinearLayout.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", ImageButton.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageButton.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    InventoryEditListAdapter.ViewHolder target = this.target;
    // target is nulled first, so a second unbind call fails with IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabswitch_tab = null;
    target.lin_switchtabs = null;
    target.lin_qty_approve = null;
    target.editBtn = null;
    target.deleteBtn = null;
    target.iv_img = null;
  }
}
