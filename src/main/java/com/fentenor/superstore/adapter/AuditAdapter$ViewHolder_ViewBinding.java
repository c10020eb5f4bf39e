/*
 * Binds the annotated view fields of an AuditAdapter.ViewHolder to views inside one row. The
 * constructor looks up each id in the source view and fails if a view is absent or has the wrong
 * type. unbind later clears those same fields.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class AuditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuditAdapter.ViewHolder target;

  public AuditAdapter$ViewHolder_ViewBinding(AuditAdapter.ViewHolder target, View source) {
    this.target = target;

    target.list_border = Utils.findRequiredView(source, R.id.list_border, "field 'list_border'");
    target.tvUom = Utils.findRequiredViewAsType(source, R.id.tvUom, "field 'tvUom'", TextView.class);
    target.tvExpected = Utils.findRequiredViewAsType(source, R.id.tvExpected, "field 'tvExpected'", TextView.class);
    target.checkBtn = Utils.findRequiredViewAsType(source, R.id.checkBtn, "field 'checkBtn'", ImageButton.class);
    target.tvPlusMinus = Utils.findRequiredViewAsType(source, R.id.tvPlusMinus, "field 'tvPlusMinus'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditAdapter.ViewHolder target = this.target;
    // unbind works only once: the first call clears target, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_border = null;
    target.tvUom = null;
    target.tvExpected = null;
    target.checkBtn = null;
    target.tvPlusMinus = null;
  }
}
