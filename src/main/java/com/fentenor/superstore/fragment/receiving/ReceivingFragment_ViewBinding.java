/*
 * Connects ReceivingFragment's layout to its fields. It routes clicks on go_btn and
 * create_receiving to filterList and create, and selections on spinner_filter to
 * spinnerItemSelected. The constructor keeps these three views in fields so unbind can remove
 * their listeners. unbind then nulls every field and works only once.
 */
package com.fentenor.superstore.fragment.receiving;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReceivingFragment_ViewBinding implements Unbinder {
  private ReceivingFragment target;

  private View view7f0a03da;

  private View view7f0a08ca;

  private View view7f0a0229;

  @UiThread
  public ReceivingFragment_ViewBinding(final ReceivingFragment target, View source) {
    this.target = target;

    View view;
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'go_btn' and method 'filterList'");
    target.go_btn = Utils.castView(view, R.id.go_btn, "field 'go_btn'", Button.class);
    view7f0a03da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterList();
      }
    });
    // The spinner gets an item-selected listener rather than a click listener; the same lookup
    // fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.spinner_filter, "field 'spinner_filter' and method 'spinnerItemSelected'");
    target.spinner_filter = Utils.castView(view, R.id.spinner_filter, "field 'spinner_filter'", Spinner.class);
    view7f0a08ca = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // castParam checks that p0 is a Spinner before passing it on with the position p2. The row
        // view and the item id are not passed.
        target.spinnerItemSelected(Utils.<Spinner>castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      // Clearing the selection reaches nothing in the fragment, because this handler is empty.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The field is named recyclerView but is bound to the lv_receiving id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_receiving, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_receiving, "field 'create_receiving_btn' and method 'create'");
    target.create_receiving_btn = Utils.castView(view, R.id.create_receiving, "field 'create_receiving_btn'", Button.class);
    view7f0a0229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingFragment target = this.target;
    // The target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_cycle = null;
    target.lin_no_results = null;
    target.et_search = null;
    target.go_btn = null;
    target.spinner_filter = null;
    target.recyclerView = null;
    target.create_receiving_btn = null;

    // Each of the three listeners references target, so all three are detached before their views
    // are released.
    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
    ((AdapterView<?>) view7f0a08ca).setOnItemSelectedListener(null);
    view7f0a08ca = null;
    view7f0a0229.setOnClickListener(null);
    view7f0a0229 = null;
  }
}
