/*
 * Connects a CreditMemoFragment to the views in its inflated layout and wires their clicks to the
 * fragment's handlers, in the ButterKnife generated-binding style. The constructor looks up each
 * required view by id, casts it, and stores it in a fragment field. For clickable views it also
 * attaches a debouncing listener that calls a fragment method, and keeps the view so unbind can
 * detach that listener later. unbind reverses this once: it nulls every injected field and clears
 * every listener.
 */
package com.fentenor.superstore.fragment.creditmemo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CreditMemoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private CreditMemoFragment target;

  /**
   * Each click view is held only so unbind can remove its listener. Without it, the anonymous
   * listener would keep a reference to the fragment.
   */
  private View dateHeaderClick;

  private View nameHeaderClick;

  private View amtHeaderClick;

  private View etFromClick;

  private View etToClick;

  private View btnCreditMemoClick;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here. The quoted
   * description strings name the field and method in the error message.
   */
  public CreditMemoFragment_ViewBinding(final CreditMemoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // A single lookup serves both the field cast and the click wiring for the same view.
    view = Utils.findRequiredView(source, R.id.date_header, "field 'dateHeader' and method 'sortByDate'");
    target.dateHeader = Utils.castView(view, R.id.date_header, "field 'dateHeader'", TextView.class);
    dateHeaderClick = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap sorts once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_header, "field 'nameHeader' and method 'sortByName'");
    target.nameHeader = Utils.castView(view, R.id.name_header, "field 'nameHeader'", TextView.class);
    nameHeaderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByName();
      }
    });
    view = Utils.findRequiredView(source, R.id.amt_header, "field 'amtHeader' and method 'sortByAmt'");
    target.amtHeader = Utils.castView(view, R.id.amt_header, "field 'amtHeader'", TextView.class);
    amtHeaderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByAmt();
      }
    });
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progressBarCycle, "field 'progress_cycle'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.et_from, "field 'et_from' and method 'callFromDatePicker'");
    target.et_from = Utils.castView(view, R.id.et_from, "field 'et_from'", EditText.class);
    etFromClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to, "field 'et_to' and method 'callToDatePicker'");
    target.et_to = Utils.castView(view, R.id.et_to, "field 'et_to'", EditText.class);
    etToClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToDatePicker();
      }
    });
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.rel_recyclerview = Utils.findRequiredViewAsType(source, R.id.rel_recyclerview, "field 'rel_recyclerview'", RelativeLayout.class);
    // This view gets only a click handler, so no fragment field is assigned and unbind has no
    // field to null for it.
    view = Utils.findRequiredView(source, R.id.btn_credit_memo, "method 'createCreditMemo'");
    btnCreditMemoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createCreditMemo();
      }
    });
  }

  @Override
  public void unbind() {
    CreditMemoFragment target = this.target;
    // A second unbind call fails fast instead of dereferencing click views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clearing below after the field is reset.
    this.target = null;

    target.recyclerView = null;
    target.dateHeader = null;
    target.nameHeader = null;
    target.amtHeader = null;
    target.lin_no_results = null;
    target.progress_cycle = null;
    target.et_from = null;
    target.et_to = null;
    target.swipeContainer = null;
    target.rel_recyclerview = null;

    // Removing the listeners drops the last references from these views back to the fragment.
    dateHeaderClick.setOnClickListener(null);
    dateHeaderClick = null;
    nameHeaderClick.setOnClickListener(null);
    nameHeaderClick = null;
    amtHeaderClick.setOnClickListener(null);
    amtHeaderClick = null;
    etFromClick.setOnClickListener(null);
    etFromClick = null;
    etToClick.setOnClickListener(null);
    etToClick = null;
    btnCreditMemoClick.setOnClickListener(null);
    btnCreditMemoClick = null;
  }
}
