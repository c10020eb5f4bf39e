/*
 * Connects an InStoreOrderListFragment to the views inside a given root view. The constructor
 * looks up each required view by id, stores it in the fragment's fields, and attaches click
 * listeners that call the fragment's sort, date-picker and search methods. unbind reverses this:
 * it clears the fragment's fields and detaches every listener, and it can succeed only once per
 * binding. The constructor must run before unbind, because unbind uses the clickable views it
 * saved.
 */
package com.fentenor.superstore.fragment.instore_fulfillment_booking;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InStoreOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it becomes null after unbind, which marks the
   * binding as cleared.
   */
  private InStoreOrderListFragment target;

  /**
   * These five view fields hold the clickable views so unbind can still remove their listeners
   * after the fragment's own references are cleared.
   */
  private View view7f0a0229;

  private View view7f0a028a;

  private View view7f0a09d8;

  private View view7f0a0a04;

  private View view7f0a00f2;

  public InStoreOrderListFragment_ViewBinding(final InStoreOrderListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // message names the field, so the layout must contain every id used here.
    target.lin_date = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'lin_date'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // A view that also has a click method is found first and then cast, so the same View instance
    // is stored both in the fragment and in a view7f0a field.
    view = Utils.findRequiredView(source, R.id.date_header, "field 'dateHeader' and method 'sortByDate'");
    target.dateHeader = Utils.castView(view, R.id.date_header, "field 'dateHeader'", TextView.class);
    view7f0a0229 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps on
    // the header run a single sort.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_header, "field 'nameHeader' and method 'sortByName'");
    target.nameHeader = Utils.castView(view, R.id.name_header, "field 'nameHeader'", TextView.class);
    view7f0a028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByName();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_from, "field 'et_from' and method 'callFromDatePicker'");
    target.et_from = Utils.castView(view, R.id.et_from, "field 'et_from'", EditText.class);
    view7f0a09d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to, "field 'et_to' and method 'callToDatePicker'");
    target.et_to = Utils.castView(view, R.id.et_to, "field 'et_to'", EditText.class);
    view7f0a0a04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToDatePicker();
      }
    });
    target.lin_header1 = Utils.findRequiredViewAsType(source, R.id.lin_header1, "field 'lin_header1'", LinearLayout.class);
    target.lin_header2 = Utils.findRequiredViewAsType(source, R.id.lin_header2, "field 'lin_header2'", LinearLayout.class);
    target.lay_header = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'lay_header'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'recallApi'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", RelativeLayout.class);
    view7f0a00f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recallApi();
      }
    });
  }

  @Override
  public void unbind() {
    InStoreOrderListFragment target = this.target;
    // A second unbind call throws here instead of reaching the already-cleared fields.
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
    target.lay_header = null;
    target.btn_search = null;

    // Removing each listener lets go of the anonymous classes, which capture target, so the views
    // no longer keep the fragment reachable.
    view7f0a0229.setOnClickListener(null);
    view7f0a0229 = null;
    view7f0a028a.setOnClickListener(null);
    view7f0a028a = null;
    view7f0a09d8.setOnClickListener(null);
    view7f0a09d8 = null;
    view7f0a0a04.setOnClickListener(null);
    view7f0a0a04 = null;
    view7f0a00f2.setOnClickListener(null);
    view7f0a00f2 = null;
  }
}
