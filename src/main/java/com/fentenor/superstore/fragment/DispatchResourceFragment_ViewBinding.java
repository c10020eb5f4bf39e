/*
 * Connects a DispatchResourceFragment to its inflated layout. The constructor looks up each
 * required view in source, assigns it to the fragment's fields, and gives et_from and et_to click
 * listeners that open the from and to date pickers. unbind reverses this by nulling the fields and
 * detaching both listeners, and it may run only once per binding.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DispatchResourceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private DispatchResourceFragment target;

  /**
   * Keeps the et_from view so that unbind can remove its click listener after the target's field
   * is nulled.
   */
  private View view7f0a032b;

  private View view7f0a0388;

  public DispatchResourceFragment_ViewBinding(final DispatchResourceFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.item_progress_bar, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.item_bottom_progress_bar, "field 'itemBottomProgressBar'", ProgressBar.class);
    target.spinner_filter = Utils.findRequiredViewAsType(source, R.id.spinner_filter, "field 'spinner_filter'", Spinner.class);
    // findRequiredView throws if the id is absent and puts this description in the message, so the
    // layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.et_from, "field 'et_from' and method 'callFromDatePicker'");
    target.et_from = Utils.castView(view, R.id.et_from, "field 'et_from'", EditText.class);
    view7f0a032b = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to, "field 'et_to' and method 'callToDatePicker'");
    target.et_to = Utils.castView(view, R.id.et_to, "field 'et_to'", EditText.class);
    view7f0a0388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToDatePicker();
      }
    });
  }

  @Override
  public void unbind() {
    DispatchResourceFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lin_no_results = null;
    target.progress_cycle = null;
    target.itemProgressBar = null;
    target.itemBottomProgressBar = null;
    target.spinner_filter = null;
    target.et_from = null;
    target.et_to = null;

    // Listeners are removed through the saved views because the target's fields were just set to
    // null.
    view7f0a032b.setOnClickListener(null);
    view7f0a032b = null;
    view7f0a0388.setOnClickListener(null);
    view7f0a0388 = null;
  }
}
