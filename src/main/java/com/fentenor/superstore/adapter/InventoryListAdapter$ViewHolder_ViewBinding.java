/*
 * Fills each view field of an InventoryListAdapter.ViewHolder by finding its id in the source view
 * and casting it to the field's type, and sets those fields back to null on unbind. The
 * constructor keeps the target so that unbind can clear it later. The same nine fields appear in
 * both methods, so a change to the holder's @BindView fields has to be made in both lists.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TabSwitchButton;

public class InventoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InventoryListAdapter.ViewHolder target;

  public InventoryListAdapter$ViewHolder_ViewBinding(InventoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tabswitch_tab = Utils.findRequiredViewAsType(source, R.id.tabswitch_tab, "field 'tabswitch_tab'", TabSwitchButton.class);
    target.lin_switchtabs = Utils.findRequiredViewAsType(source, R.id.lin_switchtabs, "field 'lin_switchtabs'", LinearLayout.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
    target.checkBtn = Utils.findRequiredViewAsType(source, R.id.checkBtn, "field 'checkBtn'", ImageButton.class);
    target.qtyTxt = Utils.findRequiredViewAsType(source, R.id.qtyTxt, "field 'qtyTxt'", EditText.class);
    target.lin_qty_approve = Utils.findRequiredViewAsType(source, R.id.lin_qty_approve, "field 'lin_qty_approve'", LinearLayout.class);
    target.pricingBtn = Utils.findRequiredViewAsType(source, R.id.pricingBtn, "field 'pricingBtn'", Button.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", EditText.class);
    target.tv_separator = Utils.findRequiredViewAsType(source, R.id.tv_separator, "field 'tv_separator'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryListAdapter.ViewHolder target = this.target;
    // The target field is nulled before the view fields are cleared, so a second unbind finds null
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabswitch_tab = null;
    target.lin_switchtabs = null;
    target.btn_add = null;
    target.checkBtn = null;
    target.qtyTxt = null;
    target.lin_qty_approve = null;
    target.pricingBtn = null;
    target.priceTxt = null;
    target.tv_separator = null;
  }
}
