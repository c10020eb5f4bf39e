/*
 * Binds the fragment's annotated fields and its confirm click for ButterKnife. The constructor
 * finds the four views in the inflated layout and assigns them to the fragment. It also attaches a
 * debounced click listener that calls submit. unbind clears those fields and the listener, and it
 * may run only once.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class BadOrderReviewFragment_ViewBinding implements Unbinder {
  private BadOrderReviewFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view2131364097;

  public BadOrderReviewFragment_ViewBinding(final BadOrderReviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131363844, "field 'recyclerView'", RecyclerView.class);
    target.totalItemCount = Utils.findRequiredViewAsType(source, R.id.total_items, "field 'totalItemCount'", TextView.class);
    target.totalSkuCount = Utils.findRequiredViewAsType(source, R.id.total_skus, "field 'totalSkuCount'", TextView.class);
    target.spinner_warehouse = Utils.findRequiredViewAsType(source, R.id.spinner_warehouse, "field 'spinner_warehouse'", Spinner.class);
    view = Utils.findRequiredView(source, 2131364097, "method 'submit'");
    this.view2131364097 = view;
    // The debouncing listener drops rapid repeated clicks, so submit is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    BadOrderReviewFragment target = this.target;
    // Clearing target makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.totalItemCount = null;
    target.totalSkuCount = null;
    target.spinner_warehouse = null;

    view2131364097.setOnClickListener(null);
    view2131364097 = null;
  }
}
