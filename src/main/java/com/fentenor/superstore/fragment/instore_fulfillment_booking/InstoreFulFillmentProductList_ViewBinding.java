/*
 * Shows a fulfillment product list screen's views and button clicks by binding them to its layout.
 * The constructor looks up each required view in the source, stores it in a field on the target,
 * and gives the go and print buttons debounced click listeners. unbind later clears those fields
 * and listeners. A second unbind call throws.
 */
package com.fentenor.superstore.fragment.instore_fulfillment_booking;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InstoreFulFillmentProductList_ViewBinding implements Unbinder {
  /**
   * Holds the target only until unbind, which sets it to null; that null also marks the binding as
   * already cleared.
   */
  private InstoreFulFillmentProductList target;

  /**
   * Keeps the go button view apart from the target's field, so unbind can still detach its
   * listener after that field is nulled.
   */
  private View goBtnView;

  private View printBtnView;

  /**
   * Each findRequired lookup throws when the id is missing from source, and its message names the
   * field. A layout that lacks any of these views cannot be bound.
   */
  public InstoreFulFillmentProductList_ViewBinding(final InstoreFulFillmentProductList target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_dashboard_recList, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.itemProgressBar, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.itemBottomProgressBar, "field 'itemBottomProgressBar'", ProgressBar.class);
    target.lin_btn_functions = Utils.findRequiredViewAsType(source, R.id.lin_btn_functions, "field 'lin_btn_functions'", LinearLayout.class);
    // Fetches the view once as a plain View so the same reference can be cast into go_btn and also
    // get the listener. A click calls submitItemComplete.
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'go_btn' and method 'submitItemComplete'");
    target.go_btn = Utils.castView(view, R.id.go_btn, "field 'go_btn'", Button.class);
    goBtnView = view;
    // Because the listener is a DebouncingOnClickListener, a rapid second tap is ignored while the
    // first click is still pending on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitItemComplete();
      }
    });
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_customer_number = Utils.findRequiredViewAsType(source, R.id.tv_customer_number, "field 'tv_customer_number'", TextView.class);
    target.tv_customer_address = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tv_customer_address'", TextView.class);
    target.tv_customer_remarks = Utils.findRequiredViewAsType(source, R.id.tv_customer_remarks, "field 'tv_customer_remarks'", TextView.class);
    // Uses the same pattern as the go button: one lookup feeds both the btn_print field and
    // printBtnView, and a click calls printOrder.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btn_print' and method 'printOrder'");
    target.btn_print = Utils.castView(view, R.id.btn_print, "field 'btn_print'", Button.class);
    printBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.printOrder();
      }
    });
    // The linFreeItems field is filled from the layout_list_header view, not from a view named
    // after the field.
    target.linFreeItems = Utils.findRequiredViewAsType(source, R.id.layout_list_header, "field 'linFreeItems'", LinearLayout.class);
    target.tvFreeItems = Utils.findRequiredViewAsType(source, R.id.tvFreeItems, "field 'tvFreeItems'", TextView.class);
  }

  @Override
  public void unbind() {
    InstoreFulFillmentProductList target = this.target;
    // Nulling this.target before clearing the fields means any later unbind call throws here
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lin_no_results = null;
    target.progress_cycle = null;
    target.itemProgressBar = null;
    target.itemBottomProgressBar = null;
    target.lin_btn_functions = null;
    target.go_btn = null;
    target.tv_customer_name = null;
    target.tv_customer_number = null;
    target.tv_customer_address = null;
    target.tv_customer_remarks = null;
    target.btn_print = null;
    target.linFreeItems = null;
    target.tvFreeItems = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the target.
    goBtnView.setOnClickListener(null);
    goBtnView = null;
    printBtnView.setOnClickListener(null);
    printBtnView = null;
  }
}
