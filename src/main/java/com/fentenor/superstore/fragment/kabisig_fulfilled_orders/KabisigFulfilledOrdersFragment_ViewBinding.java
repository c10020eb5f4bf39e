/*
 * Connects the fragment's annotated view fields and click methods to views in its inflated layout.
 * The constructor looks up each required view by id through ButterKnife's Utils, assigns it to the
 * target field and, for five views, installs a DebouncingOnClickListener. Those listeners call
 * sortByDate, sortByName, callFromDatePicker, callToDatePicker and callBtnsearch. The clickable
 * views are kept in fields so unbind can detach their listeners. unbind clears every field and may
 * run only once per instance.
 */
package com.fentenor.superstore.fragment.kabisig_fulfilled_orders;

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

public class KabisigFulfilledOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private KabisigFulfilledOrdersFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View viewEtFrom;

  private View viewEtTo;

  private View viewDateHeader;

  private View viewNameHeader;

  private View viewBtnSearch;

  public KabisigFulfilledOrdersFragment_ViewBinding(final KabisigFulfilledOrdersFragment target,
      View source) {
    this.target = target;

    // One local reused for every view that needs both a field and a click handler.
    View view;
    // The findRequired helpers take a description string that names the field and method, used
    // when the view is missing or of the wrong type.
    target.lin_date = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'lin_date'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.date_header, "field 'dateHeader' and method 'sortByDate'");
    target.dateHeader = Utils.castView(view, R.id.date_header, "field 'dateHeader'", TextView.class);
    viewDateHeader = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick,
    // so one tap triggers one sort.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_header, "field 'nameHeader' and method 'sortByName'");
    target.nameHeader = Utils.castView(view, R.id.name_header, "field 'nameHeader'", TextView.class);
    viewNameHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByName();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    // Tapping the "from" field opens the picker through callFromDatePicker.
    view = Utils.findRequiredView(source, R.id.et_from, "field 'et_from' and method 'callFromDatePicker'");
    target.et_from = Utils.castView(view, R.id.et_from, "field 'et_from'", EditText.class);
    viewEtFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to, "field 'et_to' and method 'callToDatePicker'");
    target.et_to = Utils.castView(view, R.id.et_to, "field 'et_to'", EditText.class);
    viewEtTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToDatePicker();
      }
    });
    target.lin_header1 = Utils.findRequiredViewAsType(source, R.id.lin_header1, "field 'lin_header1'", LinearLayout.class);
    target.lin_header2 = Utils.findRequiredViewAsType(source, R.id.lin_header2, "field 'lin_header2'", LinearLayout.class);
    target.lay_header = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'lay_header'", TextView.class);
    // The search button only schedules the fragment's debounced fetch through callBtnsearch.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'callBtnsearch'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", RelativeLayout.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBtnsearch();
      }
    });
  }

  @Override
  public void unbind() {
    KabisigFulfilledOrdersFragment target = this.target;
    // A second unbind throws instead of failing later on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the check above.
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

    // Removing each listener drops the view's reference to the fragment through the anonymous
    // listener.
    viewDateHeader.setOnClickListener(null);
    viewDateHeader = null;
    viewNameHeader.setOnClickListener(null);
    viewNameHeader = null;
    viewEtFrom.setOnClickListener(null);
    viewEtFrom = null;
    viewEtTo.setOnClickListener(null);
    viewEtTo = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
