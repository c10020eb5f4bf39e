/*
 * Connects CustomerTabs to its layout: the skip view is stored in rel_skip, and its debounced
 * clicks call callSkip. unbind undoes both and may run only once; a second call throws
 * IllegalStateException.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CustomerTabs_ViewBinding implements Unbinder {
  private CustomerTabs target;

  private View view7f0a08a4;

  @UiThread
  public CustomerTabs_ViewBinding(final CustomerTabs target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no skip view, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.skip, "field 'rel_skip' and method 'callSkip'");
    target.rel_skip = Utils.castView(view, R.id.skip, "field 'rel_skip'", RelativeLayout.class);
    view7f0a08a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callSkip();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerTabs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_skip = null;

    // Removing the listener drops its captured reference to the fragment.
    view7f0a08a4.setOnClickListener(null);
    view7f0a08a4 = null;
  }
}
