/*
 * Connects a SummaryItemDialog to its layout. The constructor looks up each required view by id
 * into the dialog's fields and wires btn_confirm's debounced click to callSubmit. unbind() later
 * nulls those fields and removes that listener. Only the confirm button gets a listener, so it is
 * the only view this object keeps a reference to.
 */
package com.fentenor.superstore.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class SummaryItemDialog_ViewBinding implements Unbinder {
  private SummaryItemDialog target;

  private View view2131361959;

  /**
   * Searches the dialog's window decor view, so the dialog's content must already be set; any id
   * missing from that hierarchy makes the lookup throw.
   */
  public SummaryItemDialog_ViewBinding(SummaryItemDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SummaryItemDialog_ViewBinding(final SummaryItemDialog target, View source) {
    this.target = target;

    View view;
    // The confirm button is looked up once and used three ways: as the dialog field, as the view
    // receiving the listener, and as view2131361959 for unbind().
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'callSubmit'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131361959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callSubmit();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.uom = Utils.findRequiredViewAsType(source, R.id.uom, "field 'uom'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.lin_priceTxt = Utils.findRequiredViewAsType(source, R.id.lin_priceTxt, "field 'lin_priceTxt'", LinearLayout.class);
    target.txtPrice_ws = Utils.findRequiredViewAsType(source, R.id.txtPrice_ws, "field 'txtPrice_ws'", TextView.class);
    target.lin_priceTxt_ws = Utils.findRequiredViewAsType(source, R.id.lin_priceTxt_ws, "field 'lin_priceTxt_ws'", LinearLayout.class);
    target.checkBtn_ws = Utils.findRequiredViewAsType(source, R.id.checkBtn_ws, "field 'checkBtn_ws'", ImageButton.class);
    target.checkBtn_rt = Utils.findRequiredViewAsType(source, R.id.checkBtn_rt, "field 'checkBtn_rt'", ImageButton.class);
    // radOld, radNew and their radPrice group are bound separately, and the group must be a
    // RadioGroup; a missing id or a different type for any of them throws here.
    target.radOld = Utils.findRequiredViewAsType(source, R.id.radOld, "field 'radOld'", RadioButton.class);
    target.radNew = Utils.findRequiredViewAsType(source, R.id.radNew, "field 'radNew'", RadioButton.class);
    target.radPrice = Utils.findRequiredViewAsType(source, R.id.radPrice, "field 'radPrice'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Nulls target before clearing the fields, so a second call throws IllegalStateException
    // instead of repeating the work.
    SummaryItemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_confirm = null;
    target.title = null;
    target.description = null;
    target.uom = null;
    target.txtQty = null;
    target.txtPrice = null;
    target.lin_priceTxt = null;
    target.txtPrice_ws = null;
    target.lin_priceTxt_ws = null;
    target.checkBtn_ws = null;
    target.checkBtn_rt = null;
    target.radOld = null;
    target.radNew = null;
    target.radPrice = null;

    // Removing the listener stops a later tap from calling callSubmit on a dialog whose fields are
    // now null.
    view2131361959.setOnClickListener(null);
    view2131361959 = null;
  }
}
