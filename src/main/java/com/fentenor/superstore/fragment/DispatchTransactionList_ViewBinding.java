/*
 * Wires DispatchTransactionList to its inflated layout. The constructor finds each required view
 * by id, stores it in the fragment's matching field and attaches a click listener to go_btn that
 * calls createTransactionSubmit. unbind reverses this: it clears the fields and the listener, and
 * it can run only once.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DispatchTransactionList_ViewBinding implements Unbinder {
  private DispatchTransactionList target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View goBtnClickView;

  public DispatchTransactionList_ViewBinding(final DispatchTransactionList target, View source) {
    this.target = target;

    View view;
    // The descriptive string is used only in the error raised when the layout lacks the id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.itemProgressBar, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.itemBottomProgressBar, "field 'itemBottomProgressBar'", ProgressBar.class);
    // go_btn is looked up once and serves both purposes: it is cast to Button for the field and
    // receives the debounced click listener.
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'go_btn' and method 'createTransactionSubmit'");
    target.go_btn = Utils.castView(view, R.id.go_btn, "field 'go_btn'", Button.class);
    goBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createTransactionSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    DispatchTransactionList target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lin_no_results = null;
    target.progress_cycle = null;
    target.itemProgressBar = null;
    target.itemBottomProgressBar = null;
    target.go_btn = null;

    // Removing the listener drops the anonymous callback, which refers to the fragment, so the
    // view no longer keeps it reachable.
    goBtnClickView.setOnClickListener(null);
    goBtnClickView = null;
  }
}
