/*
 * Connects ExtruckSalesEntry to its layout. The constructor fills the fragment's view fields by id
 * and attaches debounced click listeners to four views: search-more, submit, category and next.
 * The first three also become fields, and the next view only triggers the fragment's next method.
 * unbind clears every field, removes the four listeners and refuses a second call.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ExtruckSalesEntry_ViewBinding implements Unbinder {
  private ExtruckSalesEntry target;

  /**
   * Each of these four fields keeps a clicked view so that unbind can remove the listener it was
   * given.
   */
  private View btnSearchMoreClickView;

  private View submitClickView;

  private View categoryClickView;

  private View nextClickView;

  public ExtruckSalesEntry_ViewBinding(final ExtruckSalesEntry target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id raises an error whose message uses the description
    // string, and a view of the wrong type fails the cast.
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_cust_company = Utils.findRequiredViewAsType(source, R.id.tv_cust_company, "field 'tv_cust_company'", TextView.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_desc_search = Utils.findRequiredViewAsType(source, R.id.et_desc_search, "field 'et_desc_search'", EditText.class);
    target.item_qty = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'item_qty'", TextView.class);
    target.item_weight = Utils.findRequiredViewAsType(source, R.id.item_weight, "field 'item_weight'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.spinner_filtercompany = Utils.findRequiredViewAsType(source, R.id.spinner_filtercompany, "field 'spinner_filtercompany'", Spinner.class);
    target.lin_subtotal = Utils.findRequiredViewAsType(source, R.id.lin_subtotal, "field 'lin_subtotal'", LinearLayout.class);
    target.lay_cust_detail = Utils.findRequiredViewAsType(source, R.id.lay_cust_detail, "field 'lay_cust_detail'", LinearLayout.class);
    // The search-more control is a RelativeLayout; it is found once, stored as a field and made to
    // open the search through callSearchMoreActivity.
    view = Utils.findRequiredView(source, R.id.btn_search_more, "field 'btn_search_more' and method 'callSearchMoreActivity'");
    target.btn_search_more = Utils.castView(view, R.id.btn_search_more, "field 'btn_search_more'", RelativeLayout.class);
    btnSearchMoreClickView = view;
    // Debounced listeners ignore a quick repeat click, so a double tap does not start the action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callSearchMoreActivity();
      }
    });
    // The submit button's click calls callDia on the fragment rather than submitting anything
    // here.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'callDia'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDia();
      }
    });
    target.side_amount = Utils.findRequiredViewAsType(source, R.id.side_amount, "field 'side_amount'", TextView.class);
    target.customer_name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customer_name'", EditText.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.itemProgressBar, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.itemBottomProgressBar, "field 'itemBottomProgressBar'", ProgressBar.class);
    // The category control toggles the category drawer when clicked; like the search-more control,
    // it is a RelativeLayout rather than a button.
    view = Utils.findRequiredView(source, R.id.btn_category_extruck_sales_entry, "field 'btn_category_extruck_sales_entry' and method 'toggleCategoryDrawer'");
    target.btn_category_extruck_sales_entry = Utils.castView(view, R.id.btn_category_extruck_sales_entry, "field 'btn_category_extruck_sales_entry'", RelativeLayout.class);
    categoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCategoryDrawer();
      }
    });
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewCategory, "field 'recyclerViewCategory'", RecyclerView.class);
    target.recycler_view_summary = Utils.findRequiredViewAsType(source, R.id.recycler_view_summary, "field 'recycler_view_summary'", RecyclerView.class);
    // Only a click target: this view is not stored in any fragment field, so its only reference is
    // nextClickView.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    ExtruckSalesEntry target = this.target;
    // target is copied to a local and then nulled at once, so a repeated unbind throws before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views when the fragment's layout is torn down; the fragment
    // must not use them after this.
    target.tv_customer_name = null;
    target.tv_cust_company = null;
    target.lin_no_results = null;
    target.progress_cycle = null;
    target.recyclerView = null;
    target.et_desc_search = null;
    target.item_qty = null;
    target.item_weight = null;
    target.product_price = null;
    target.spinner_filtercompany = null;
    target.lin_subtotal = null;
    target.lay_cust_detail = null;
    target.btn_search_more = null;
    target.submit = null;
    target.side_amount = null;
    target.customer_name = null;
    target.itemProgressBar = null;
    target.itemBottomProgressBar = null;
    target.btn_category_extruck_sales_entry = null;
    target.recyclerViewCategory = null;
    target.recycler_view_summary = null;

    // Each listener is removed from the same view it was set on, in the order the constructor
    // attached them.
    btnSearchMoreClickView.setOnClickListener(null);
    btnSearchMoreClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    categoryClickView.setOnClickListener(null);
    categoryClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
