/*
 * Connects BadStocksFragment's annotated fields to views in its inflated layout and routes taps on
 * the next button to the fragment's next method. unbind reverses that work once and throws if
 * called again.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class BadStocksFragment_ViewBinding implements Unbinder {
  private BadStocksFragment target;

  /**
   * Keeps the next button so unbind can detach its click listener.
   */
  private View view2131363659;

  public BadStocksFragment_ViewBinding(final BadStocksFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is absent or the view has another type, so
    // a layout mismatch fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.skuCount = Utils.findRequiredViewAsType(source, R.id.sku_count, "field 'skuCount'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'search'", EditText.class);
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    view2131363659 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap runs
    // next once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    BadStocksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.itemCount = null;
    target.skuCount = null;
    target.search = null;
    target.subtotal = null;

    view2131363659.setOnClickListener(null);
    view2131363659 = null;
  }
}
