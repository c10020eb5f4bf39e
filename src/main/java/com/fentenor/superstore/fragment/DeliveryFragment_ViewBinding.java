/*
 * Connects DeliveryFragment's six views to its fields and routes spinner selections to
 * spinnerItemSelected. Each lookup throws if the layout lacks that view, so the layout must
 * contain all six. unbind nulls the fields and removes the spinner listener, and a second call
 * throws IllegalStateException.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DeliveryFragment_ViewBinding implements Unbinder {
  private DeliveryFragment target;

  /**
   * Holds the spinner so unbind can remove its listener after the field is cleared.
   */
  private View view7f0a08ca;

  @UiThread
  public DeliveryFragment_ViewBinding(final DeliveryFragment target, View source) {
    this.target = target;

    View view;
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The spinner is first looked up as a plain view because it also gets a listener, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.spinner_filter, "field 'spinner_filter' and method 'spinnerItemSelected'");
    target.spinner_filter = Utils.castView(view, R.id.spinner_filter, "field 'spinner_filter'", Spinner.class);
    view7f0a08ca = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The AdapterView is checked and cast to Spinner before the call, and only the position p2
        // is passed on; the row id p3 is dropped.
        target.spinnerItemSelected(Utils.<Spinner>castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      // Clearing the selection does nothing.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_cycle = null;
    target.lin_no_results = null;
    target.et_search = null;
    target.spinner_filter = null;
    target.recyclerView = null;
    target.swipeContainer = null;

    ((AdapterView<?>) view7f0a08ca).setOnItemSelectedListener(null);
    // The listener is removed first, dropping its reference to the fragment, and then the stored
    // view is released.
    view7f0a08ca = null;
  }
}
