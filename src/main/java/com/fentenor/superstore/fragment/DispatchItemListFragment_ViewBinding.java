/*
 * Binds the fragment's annotated view fields to the views found by id in the given root view, and
 * routes go_btn clicks to submitItemComplete. unbind reverses this, clearing the fields and the
 * click listener; it may be called once per binding.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DispatchItemListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private DispatchItemListFragment target;

  /**
   * Keeps the go button so that unbind can remove its click listener.
   */
  private View view7f0a03da;

  @UiThread
  public DispatchItemListFragment_ViewBinding(final DispatchItemListFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.itemProgressBar, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.itemBottomProgressBar, "field 'itemBottomProgressBar'", ProgressBar.class);
    target.lin_btn_functions = Utils.findRequiredViewAsType(source, R.id.lin_btn_functions, "field 'lin_btn_functions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'go_btn' and method 'submitItemComplete'");
    target.go_btn = Utils.castView(view, R.id.go_btn, "field 'go_btn'", Button.class);
    view7f0a03da = view;
    // The debouncing listener collapses rapid repeated taps, which keeps a double tap from sending
    // two submits at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitItemComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchItemListFragment target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lin_no_results = null;
    target.progress_cycle = null;
    target.itemProgressBar = null;
    target.itemBottomProgressBar = null;
    target.lin_btn_functions = null;
    target.go_btn = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
  }
}
