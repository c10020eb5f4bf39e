/*
 * Connects the views of a SalesReviewFragment layout to the fragment's fields, and sends spinner
 * selections and three clicks to fragment methods. The constructor looks up each view by id under
 * the source view, casts it to the declared widget type and assigns it to the target. The four
 * views that get listeners are also kept in private fields. unbind undoes this once: it nulls the
 * fragment's fields, detaches every listener attached here and drops its own references.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class SalesReviewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null is how unbind tells that the bindings are
   * already gone.
   */
  private SalesReviewFragment target;

  /**
   * Kept only so unbind can remove the item-selected listener attached to this view.
   */
  private View view2131364028;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View view2131362402;

  private View view2131362115;

  private View view2131364097;

  public SalesReviewFragment_ViewBinding(final SalesReviewFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'spinner'");
    target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", Spinner.class);
    view2131364028 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the adapter view and the position are forwarded; castParam checks that p0 is a
        // Spinner first, and the row view and id are dropped.
        target.spinner(Utils.<Spinner>castParam(p0, "onItemSelected", 0, "spinner", 0, Spinner.class), p2);
      }

      // A cleared selection is ignored, so the fragment only hears of actual selections.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.total, "field 'txt_total'", TextView.class);
    target.totalItemCount = Utils.findRequiredViewAsType(source, R.id.total_items, "field 'totalItemCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delivery_date, "field 'deliveryDate' and method 'date'");
    target.deliveryDate = Utils.castView(view, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
    view2131362402 = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a
    // quick double tap calls date once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date();
      }
    });
    target.priceTypeText = Utils.findRequiredViewAsType(source, R.id.price_type, "field 'priceTypeText'", TextView.class);
    target.locLayout = Utils.findRequiredViewAsType(source, R.id.loc_layout, "field 'locLayout'", LinearLayout.class);
    target.listview_discount = Utils.findRequiredViewAsType(source, R.id.listview_discount, "field 'listview_discount'", ListView.class);
    target.txt_total_discount = Utils.findRequiredViewAsType(source, R.id.total_discount, "field 'txt_total_discount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'callCustomerList'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", RelativeLayout.class);
    view2131362115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCustomerList();
      }
    });
    target.customer_name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customer_name'", EditText.class);
    // The submit view has no field in the fragment; this class holds the only reference to it, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131364097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SalesReviewFragment target = this.target;
    // A second unbind fails here instead of detaching listeners from views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.recyclerView = null;
    target.txt_total = null;
    target.totalItemCount = null;
    target.deliveryDate = null;
    target.priceTypeText = null;
    target.locLayout = null;
    target.listview_discount = null;
    target.txt_total_discount = null;
    target.btn_search = null;
    target.customer_name = null;

    ((AdapterView<?>) view2131364028).setOnItemSelectedListener(null);
    view2131364028 = null;
    view2131362402.setOnClickListener(null);
    view2131362402 = null;
    view2131362115.setOnClickListener(null);
    view2131362115 = null;
    view2131364097.setOnClickListener(null);
    view2131364097 = null;
  }
}
