/*
 * Sets CustomerMapActivity's toolbar field to the R.id.toolbar view, looked up in the window's
 * decor view unless another source view is passed, and sets it back to null on unbind.
 */
package com.fentenor.superstore.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CustomerMapActivity_ViewBinding implements Unbinder {
  private CustomerMapActivity target;

  public CustomerMapActivity_ViewBinding(CustomerMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerMapActivity_ViewBinding(CustomerMapActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the view is missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CustomerMapActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
