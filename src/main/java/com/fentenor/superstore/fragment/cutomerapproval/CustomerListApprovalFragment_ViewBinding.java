/*
 * Butter Knife binding for the skip button: the constructor finds btn_skip, assigns it to the
 * fragment and attaches a debouncing click listener that calls skipCustomer. unbind clears the
 * field and the listener, and can run only once.
 */
package com.fentenor.superstore.fragment.cutomerapproval;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CustomerListApprovalFragment_ViewBinding implements Unbinder {
  private CustomerListApprovalFragment target;

  private View btnSkipView;

  public CustomerListApprovalFragment_ViewBinding(final CustomerListApprovalFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_skip is missing from the layout, using this description in
    // its message.
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'skipCustomer'");
    target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", Button.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipCustomer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListApprovalFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_skip = null;

    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
