/*
 * Binds a SalesOrderRequestFragment's view fields to views looked up by id in a source view, and
 * routes clicks on four of them to the fragment's sort and date-picker methods. The constructor
 * does every lookup at once, and a missing id or wrong view type makes the Utils call throw. The
 * four clickable views are also kept here so that unbind can detach their listeners. unbind clears
 * the fragment's fields and may succeed only once per binding.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class SalesOrderRequestFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Afterwards it is null, which marks the bindings as cleared, so a
   * second unbind throws.
   */
  private SalesOrderRequestFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The other three view fields below
   * serve the same purpose for their views.
   */
  private View dateHeaderView;

  private View nameHeaderView;

  private View etFromView;

  private View etToView;

  public SalesOrderRequestFragment_ViewBinding(SalesOrderRequestFragment target, View source) {
    this.target = target;

    target.lin_date = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'lin_date'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Uses findRequiredView plus castView, not findRequiredViewAsType, because the same view is
    // both stored in a field and given a listener. The description names both, for the error
    // message.
    View view = Utils.findRequiredView(source, R.id.date_header, "field 'dateHeader' and method 'sortByDate'");
    target.dateHeader = Utils.castView(view, R.id.date_header, "field 'dateHeader'", TextView.class);
    dateHeaderView = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap does not run
    // sortByDate twice.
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
    target.search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'search'", EditText.class);
    // Same pattern as the headers: a tap on et_from calls callFromDatePicker on the fragment.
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
    // The remaining views get field bindings only, with no listeners, so unbind just nulls them.
    target.lin_header1 = Utils.findRequiredViewAsType(source, R.id.lin_header1, "field 'lin_header1'", LinearLayout.class);
    target.lin_header2 = Utils.findRequiredViewAsType(source, R.id.lin_header2, "field 'lin_header2'", LinearLayout.class);
    target.lin_reset_sync = Utils.findRequiredViewAsType(source, R.id.lin_reset_sync, "field 'lin_reset_sync'", LinearLayout.class);
    target.btn_reset_sync = Utils.findRequiredViewAsType(source, R.id.btn_reset_sync, "field 'btn_reset_sync'", Button.class);
    target.lay_header = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'lay_header'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesOrderRequestFragment target = this.target;
    // Checked before target is cleared, so a repeated call fails here instead of dereferencing the
    // already-nulled view fields below.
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
    target.lin_reset_sync = null;
    target.btn_reset_sync = null;
    target.lay_header = null;

    // Each anonymous listener captured the fragment, so removing it stops the views from keeping
    // the fragment reachable after unbinding.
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
