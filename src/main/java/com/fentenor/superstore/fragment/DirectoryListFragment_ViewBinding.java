/*
 * Wires the fragment's skip button: the constructor looks up the required btn_skip view in source,
 * stores it in target.btn_skip and attaches a debouncing click listener that calls skipCustomer().
 * unbind() undoes all of this and may run only once.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DirectoryListFragment_ViewBinding implements Unbinder {
  private DirectoryListFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131362123;

  public DirectoryListFragment_ViewBinding(final DirectoryListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'skipCustomer'");
    target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", Button.class);
    view2131362123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipCustomer();
      }
    });
  }

  @Override
  public void unbind() {
    DirectoryListFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_skip = null;

    view2131362123.setOnClickListener(null);
    view2131362123 = null;
  }
}
