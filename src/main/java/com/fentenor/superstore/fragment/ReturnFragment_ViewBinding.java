/*
 * Binds a ReturnFragment's view fields to views found under a layout root, and routes the go
 * button's clicks to filterList, the spinner's selections to spinnerItemSelected and the
 * create_return button's clicks to create. The constructor does all lookups and listener wiring at
 * once. unbind then nulls the fragment's fields and detaches the three listeners through the views
 * kept in this object's own fields. It may run only once per binding.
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

public class ReturnFragment_ViewBinding implements Unbinder {
  private ReturnFragment target;

  /**
   * Keeps the go_btn view so unbind can still reach it after the fragment's field is nulled.
   */
  private View view7f0a03da;

  private View view7f0a08ca;

  private View view7f0a022a;

  /**
   * Each required lookup fails at once if the id is missing from source or the view has the wrong
   * type, so the layout must hold all six views.
   */
  public ReturnFragment_ViewBinding(final ReturnFragment target, View source) {
    this.target = target;

    View view;
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'go_btn' and method 'filterList'");
    target.go_btn = Utils.castView(view, R.id.go_btn, "field 'go_btn'", Button.class);
    view7f0a03da = view;
    // The debouncing listener ignores a second tap that comes while the first is still being
    // handled, so a double tap calls filterList only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterList();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_filter, "field 'spinner_filter' and method 'spinnerItemSelected'");
    target.spinner_filter = Utils.castView(view, R.id.spinner_filter, "field 'spinner_filter'", Spinner.class);
    view7f0a08ca = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the spinner (cast from the AdapterView) and the selected position are passed on;
        // the row view and row id are dropped.
        target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      // Clearing the selection triggers nothing in the fragment.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The fragment's recyclerView field is bound to the lv_receiving id, not to a view named after
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_receiving, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_return, "field 'create_return_btn' and method 'create'");
    target.create_return_btn = Utils.castView(view, R.id.create_return, "field 'create_return_btn'", Button.class);
    view7f0a022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_cycle = null;
    target.lin_no_results = null;
    target.et_search = null;
    target.go_btn = null;
    target.spinner_filter = null;
    target.recyclerView = null;
    target.create_return_btn = null;

    // The listeners are removed through the saved views because the fragment's fields were nulled
    // just above.
    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
    ((AdapterView<?>) view7f0a08ca).setOnItemSelectedListener(null);
    view7f0a08ca = null;
    view7f0a022a.setOnClickListener(null);
    view7f0a022a = null;
  }
}
