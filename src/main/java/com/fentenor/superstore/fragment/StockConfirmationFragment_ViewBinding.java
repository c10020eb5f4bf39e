/*
 * Binds StockConfirmationFragment's layout views into its fields and connects the go button and
 * the filter spinner to fragment methods. The constructor fills each field from a required view
 * lookup under source. The two views with listeners are also kept here so unbind can detach them.
 * unbind may run once: it clears the target reference, nulls the six fragment fields, then removes
 * both listeners.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class StockConfirmationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private StockConfirmationFragment target;

  private View view2131362778;

  private View view2131364042;

  public StockConfirmationFragment_ViewBinding(final StockConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'go_btn' and method 'filterList'");
    target.go_btn = Utils.castView(view, R.id.go_btn, "field 'go_btn'", Button.class);
    view2131362778 = view;
    // Debounced, so a quick double tap calls filterList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterList();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_filter, "field 'spinner_filter' and method 'spinnerItemSelected'");
    target.spinner_filter = Utils.castView(view, R.id.spinner_filter, "field 'spinner_filter'", Spinner.class);
    view2131364042 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded, after checking that the adapter view is a Spinner.
        target.spinnerItemSelected(Utils.<Spinner>castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_receiving, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockConfirmationFragment target = this.target;
    // A second unbind fails here rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_cycle = null;
    target.lin_no_results = null;
    target.et_search = null;
    target.go_btn = null;
    target.spinner_filter = null;
    target.recyclerView = null;

    // The listeners capture the fragment, so removing them keeps the views from holding it.
    view2131362778.setOnClickListener(null);
    view2131362778 = null;
    ((AdapterView<?>) view2131364042).setOnItemSelectedListener(null);
    view2131364042 = null;
  }
}
