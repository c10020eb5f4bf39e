/*
 * Connects StockRequestReviewFragment's annotated fields and click methods to the inflated layout,
 * and later clears them. The constructor finds each view by id, casts it to the field's type, and
 * stores it in the fragment; for four views it also installs a click listener calling date,
 * deleteDraft, saveDraft or submit. Those four views are kept here so unbind can remove their
 * listeners. unbind may run once only: it nulls the fragment's fields and this object's own
 * references.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class StockRequestReviewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private StockRequestReviewFragment target;

  /**
   * These view references exist only so unbind can detach the click listeners.
   */
  private View deliveryDateView;

  private View deleteDraftView;

  private View saveDraftView;

  private View submitView;

  public StockRequestReviewFragment_ViewBinding(final StockRequestReviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.totalItemCount = Utils.findRequiredViewAsType(source, R.id.total_items, "field 'totalItemCount'", TextView.class);
    target.totalSkuCount = Utils.findRequiredViewAsType(source, R.id.total_skus, "field 'totalSkuCount'", TextView.class);
    // delivery_date is both a field and a click target, so it is found once as a View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.delivery_date, "field 'deliveryDate' and method 'date'");
    target.deliveryDate = Utils.castView(view, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
    deliveryDateView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date();
      }
    });
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.merge = Utils.findRequiredViewAsType(source, R.id.for_merging, "field 'merge'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_draft, "field 'deleteDraft' and method 'deleteDraft'");
    target.deleteDraft = Utils.castView(view, R.id.delete_draft, "field 'deleteDraft'", Button.class);
    deleteDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteDraft();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_draft, "field 'saveDraft' and method 'saveDraft'");
    target.saveDraft = Utils.castView(view, R.id.save_draft, "field 'saveDraft'", Button.class);
    saveDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDraft();
      }
    });
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    target.rel_total = Utils.findRequiredViewAsType(source, R.id.rel_total, "field 'rel_total'", RelativeLayout.class);
    // The submit button has no field in the fragment; only its click listener and the view
    // reference kept here are set up.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    StockRequestReviewFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.total = null;
    target.totalItemCount = null;
    target.totalSkuCount = null;
    target.deliveryDate = null;
    target.totalText = null;
    target.priceText = null;
    target.merge = null;
    target.deleteDraft = null;
    target.saveDraft = null;
    target.remarks = null;
    target.rel_total = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener objects.
    deliveryDateView.setOnClickListener(null);
    deliveryDateView = null;
    deleteDraftView.setOnClickListener(null);
    deleteDraftView = null;
    saveDraftView.setOnClickListener(null);
    saveDraftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
