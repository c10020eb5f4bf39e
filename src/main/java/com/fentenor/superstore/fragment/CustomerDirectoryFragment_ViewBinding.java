/*
 * Binds the one annotated field of CustomerDirectoryFragment, the no-results panel, from the
 * inflated layout and clears it on unbind. A missing lin_no_results id makes binding throw, and a
 * second unbind throws because target is already null.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CustomerDirectoryFragment_ViewBinding implements Unbinder {
  private CustomerDirectoryFragment target;

  public CustomerDirectoryFragment_ViewBinding(CustomerDirectoryFragment target, View source) {
    this.target = target;

    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerDirectoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_no_results = null;
  }
}
