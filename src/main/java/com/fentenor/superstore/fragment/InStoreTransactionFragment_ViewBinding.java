/*
 * Gives InStoreTransactionFragment its click handling. Four required views, for the start date,
 * the end date, search and sync, each get a debounced listener that calls the fragment method of
 * the same name, and no view is stored in a fragment field. unbind removes the four listeners and
 * may run once.
 */
package com.fentenor.superstore.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public final class InStoreTransactionFragment_ViewBinding implements Unbinder {
  private InStoreTransactionFragment target;

  private View dateFromClickView;

  private View dateToClickView;

  private View searchClickView;

  private View syncClickView;

  /**
   * Views are looked up only to attach listeners, and each is kept in its own field so that unbind
   * can detach it later.
   */
  public InStoreTransactionFragment_ViewBinding(final InStoreTransactionFragment target,
      View source) {
    this.target = target;

    View view;
    // The layout must contain all four ids, otherwise construction fails on the first one that is
    // missing.
    view = Utils.findRequiredView(source, R.id.dateFrom, "method 'dateFrom'");
    dateFromClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.dateTo, "method 'dateTo'");
    dateToClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateTo();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.sync, "method 'sync'");
    syncClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sync();
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, this clears the target field directly and has no view fields to
    // null, only listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    dateFromClickView.setOnClickListener(null);
    dateFromClickView = null;
    dateToClickView.setOnClickListener(null);
    dateToClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    syncClickView.setOnClickListener(null);
    syncClickView = null;
  }
}
