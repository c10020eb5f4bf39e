/*
 * Binds the fragment's annotated fields to views in its inflated layout and wires four views'
 * clicks to sortByDate, sortByName, callFromDatePicker and callToDatePicker. The constructor does
 * all lookups and listener setup at once. unbind reverses it by nulling the fragment's fields and
 * detaching the listeners. The fragment's views can be used only between these two calls.
 */
package com.fentenor.superstore.fragment.untang;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class UtangListFragment_ViewBinding implements Unbinder {
  private UtangListFragment target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View dateHeaderView;

  private View nameHeaderView;

  private View etFromView;

  private View etToView;

  @UiThread
  public UtangListFragment_ViewBinding(UtangListFragment target, View source) {
    this.target = target;

    View view;
    target.lin_date = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'lin_date'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.date_header, "field 'dateHeader' and method 'sortByDate'");
    target.dateHeader = Utils.castView(view, R.id.date_header, "field 'dateHeader'", TextView.class);
    dateHeaderView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap opens one dialog or runs one
    // sort.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_header, "field 'nameHeader' and method 'sortByName'");
    target.nameHeader = Utils.castView(view, R.id.name_header, "field 'nameHeader'", TextView.class);
    nameHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByName();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_from, "field 'et_from' and method 'callFromDatePicker'");
    target.et_from = Utils.castView(view, R.id.et_from, "field 'et_from'", EditText.class);
    etFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to, "field 'et_to' and method 'callToDatePicker'");
    target.et_to = Utils.castView(view, R.id.et_to, "field 'et_to'", EditText.class);
    etToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToDatePicker();
      }
    });
    target.lin_header1 = Utils.findRequiredViewAsType(source, R.id.lin_header1, "field 'lin_header1'", LinearLayout.class);
    target.lin_header2 = Utils.findRequiredViewAsType(source, R.id.lin_header2, "field 'lin_header2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UtangListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.lin_date = null;
    target.recyclerView = null;
    target.dateHeader = null;
    target.nameHeader = null;
    target.search = null;
    target.et_from = null;
    target.et_to = null;
    target.lin_header1 = null;
    target.lin_header2 = null;

    dateHeaderView.setOnClickListener(null);
    dateHeaderView = null;
    nameHeaderView.setOnClickListener(null);
    nameHeaderView = null;
    etFromView.setOnClickListener(null);
    etFromView = null;
    etToView.setOnClickListener(null);
    etToView = null;
  }
}
