/*
 * Connects AuditSummaryFragment to its inflated layout: the constructor looks up the list and the
 * four total text views by id and stores them in the fragment's fields, and attaches a click
 * listener to btn_submit_extruck that calls callSubmit. Required-view lookups throw with the named
 * field or method when a view is missing. unbind clears the fields and detaches the listener, and
 * may run only once.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class AuditSummaryFragment_ViewBinding implements Unbinder {
  private AuditSummaryFragment target;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view7f0a03da;

  public AuditSummaryFragment_ViewBinding(final AuditSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.previous_stock_level = Utils.findRequiredViewAsType(source, R.id.previous_stock_level, "field 'previous_stock_level'", TextView.class);
    target.present_stock_count = Utils.findRequiredViewAsType(source, R.id.present_stock_count, "field 'present_stock_count'", TextView.class);
    target.total_variance = Utils.findRequiredViewAsType(source, R.id.total_variance, "field 'total_variance'", TextView.class);
    target.total_sku_not_counted = Utils.findRequiredViewAsType(source, R.id.total_sku_not_counted, "field 'total_sku_not_counted'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_extruck, "method 'callSubmit'");
    view7f0a03da = view;
    // Ignores repeat clicks until the current one is handled, so a double tap runs callSubmit
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    AuditSummaryFragment target = this.target;
    // Clearing target below makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.previous_stock_level = null;
    target.present_stock_count = null;
    target.total_variance = null;
    target.total_sku_not_counted = null;

    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
  }
}
