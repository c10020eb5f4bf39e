/*
 * Looks up the toolbar by id for NewCustomerMapActivity, in its decor view unless a root view is
 * passed, and sets the field back to null on unbind. A missing toolbar view makes the lookup
 * throw.
 */
package com.fentenor.superstore.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class NewCustomerMapActivity_ViewBinding implements Unbinder {
  private NewCustomerMapActivity target;

  public NewCustomerMapActivity_ViewBinding(NewCustomerMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCustomerMapActivity_ViewBinding(NewCustomerMapActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NewCustomerMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws because target is already null.
    this.target = null;

    target.toolbar = null;
  }
}
