/*
 * Wires PaymentEntryFragment's bound fields to views in the given layout and attaches click
 * handlers, so taps on et_from, et_to and btn_search call callFromDatePicker, callToDatePicker and
 * requery. Each lookup is required, so a missing or mistyped view throws at bind time with the
 * quoted field description. unbind nulls the fields and removes the listeners, and a second call
 * throws.
 */
package com.fentenor.superstore.fragment.paymententry;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class PaymentEntryFragment_ViewBinding implements Unbinder {
  private PaymentEntryFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131362603;

  private View view2131362696;

  private View view2131362115;

  public PaymentEntryFragment_ViewBinding(final PaymentEntryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.et_from, "field 'et_from' and method 'callFromDatePicker'");
    target.et_from = Utils.castView(view, R.id.et_from, "field 'et_from'", EditText.class);
    view2131362603 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap opens one
    // picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to, "field 'et_to' and method 'callToDatePicker'");
    target.et_to = Utils.castView(view, R.id.et_to, "field 'et_to'", EditText.class);
    view2131362696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToDatePicker();
      }
    });
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'requery'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", RelativeLayout.class);
    view2131362115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requery();
      }
    });
  }

  /**
   * Clears target first, so a second call hits the guard and throws; then nulls each bound field
   * and removes the three click listeners.
   */
  @Override
  public void unbind() {
    PaymentEntryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lin_no_results = null;
    target.progress_cycle = null;
    target.et_from = null;
    target.et_to = null;
    target.swipeContainer = null;
    target.btn_search = null;

    view2131362603.setOnClickListener(null);
    view2131362603 = null;
    view2131362696.setOnClickListener(null);
    view2131362696 = null;
    view2131362115.setOnClickListener(null);
    view2131362115 = null;
  }
}
