/*
 * Connects AuditFragment to its inflated layout: the constructor looks up each view by id and
 * stores it in the fragment's annotated fields, and attaches a click listener to btn_next that
 * calls next(). Lookups go through Butter Knife's required-view helpers, which throw with the
 * named field or method in the message when a view is missing or of the wrong type. unbind
 * reverses the wiring by clearing the fields and detaching the listener, and may be called only
 * once per binding.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class AuditFragment_ViewBinding implements Unbinder {
  private AuditFragment target;

  /**
   * Keeps the button so unbind can detach its click listener later.
   */
  private View view7f0a012b;

  public AuditFragment_ViewBinding(final AuditFragment target, View source) {
    this.target = target;

    View view;
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_desc_search = Utils.findRequiredViewAsType(source, R.id.et_desc_search, "field 'et_desc_search'", EditText.class);
    target.item_qty = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'item_qty'", TextView.class);
    target.item_weight = Utils.findRequiredViewAsType(source, R.id.item_weight, "field 'item_weight'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.spinner_filtercompany = Utils.findRequiredViewAsType(source, R.id.spinner_filtercompany, "field 'spinner_filtercompany'", Spinner.class);
    target.lin_subtotal = Utils.findRequiredViewAsType(source, R.id.lin_subtotal, "field 'lin_subtotal'", LinearLayout.class);
    // The message names the method so a layout without btn_next fails with a readable error.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'next'");
    view7f0a012b = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not open the summary twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    AuditFragment target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_no_results = null;
    target.progress_cycle = null;
    target.recyclerView = null;
    target.et_desc_search = null;
    target.item_qty = null;
    target.item_weight = null;
    target.product_price = null;
    target.spinner_filtercompany = null;
    target.lin_subtotal = null;

    // Detaching the listener drops its reference to the fragment so the button cannot call next()
    // after unbinding.
    view7f0a012b.setOnClickListener(null);
    view7f0a012b = null;
  }
}
