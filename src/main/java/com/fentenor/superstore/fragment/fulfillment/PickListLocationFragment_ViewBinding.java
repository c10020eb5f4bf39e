/*
 * Wires a PickListLocationFragment to its inflated layout. The constructor looks up eight required
 * views by id and stores each in a field of the fragment. It also attaches click listeners to the
 * two date fields, so a tap calls the fragment's matching date-picker method. unbind reverses this
 * by clearing the fragment's view fields and detaching both listeners; it can succeed only once
 * after construction, and a second call throws.
 */
package com.fentenor.superstore.fragment.fulfillment;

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

public class PickListLocationFragment_ViewBinding implements Unbinder {
  private PickListLocationFragment target;

  /**
   * Kept so unbind can remove the listener from the same view that received it.
   */
  private View etFromClickView;

  private View etToClickView;

  public PickListLocationFragment_ViewBinding(final PickListLocationFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.itemProgressBar, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.itemBottomProgressBar, "field 'itemBottomProgressBar'", ProgressBar.class);
    target.spinner_filter = Utils.findRequiredViewAsType(source, R.id.spinner_filter, "field 'spinner_filter'", Spinner.class);
    // findRequiredView throws if R.id.et_from is not in source; the description string names both
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.et_from, "field 'et_from' and method 'callFromDatePicker'");
    target.et_from = Utils.castView(view, R.id.et_from, "field 'et_from'", EditText.class);
    etFromClickView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // calls callFromDatePicker once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to, "field 'et_to' and method 'callToDatePicker'");
    target.et_to = Utils.castView(view, R.id.et_to, "field 'et_to'", EditText.class);
    etToClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callToDatePicker();
      }
    });
  }

  @Override
  public void unbind() {
    PickListLocationFragment target = this.target;
    // target doubles as the bound flag: once it is nulled here, any later unbind call fails at
    // this check.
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

    etFromClickView.setOnClickListener(null);
    etFromClickView = null;
    etToClickView.setOnClickListener(null);
    etToClickView = null;
  }
}
