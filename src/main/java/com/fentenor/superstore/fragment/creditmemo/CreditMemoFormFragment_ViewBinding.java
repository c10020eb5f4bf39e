/*
 * Wires a CreditMemoFormFragment to the views inside its inflated layout using ButterKnife's
 * helper calls. The constructor looks up each required view in source by resource id, stores it
 * into the fragment's matching field, and attaches debounced click listeners to five of them that
 * forward to fragment methods such as review and savetodraft. The binding keeps the fragment and
 * those five clickable views so that unbind can later null the fragment's view fields and detach
 * the listeners. Construction must come before unbind, and unbind may run only once.
 */
package com.fentenor.superstore.fragment.creditmemo;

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
import com.fentenor.superstore.widget.TabSwitchButton;

public class CreditMemoFormFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CreditMemoFormFragment target;

  /**
   * Clickable view remembered only so unbind can remove its click listener; the four other
   * view-named fields below play the same role for other clickable views.
   */
  private View view2130970449;

  private View view2131364073;

  private View view2130970458;

  private View view2130970433;

  private View view2131364482;

  /**
   * If any id is missing from source, or is bound to a view of the wrong class, the lookup throws
   * with the quoted field in the message, so a layout without one of these views fails here rather
   * than later on a null field.
   */
  public CreditMemoFormFragment_ViewBinding(final CreditMemoFormFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view between its lookup, its cast and its listener
    // setup.
    View view;
    target.lin_head2 = Utils.findRequiredViewAsType(source, R.id.lin_head2, "field 'lin_head2'", LinearLayout.class);
    target.lin_head1 = Utils.findRequiredViewAsType(source, R.id.lin_head1, "field 'lin_head1'", LinearLayout.class);
    target.lay_btns = Utils.findRequiredViewAsType(source, R.id.lay_btns, "field 'lay_btns'", LinearLayout.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.prod_submit = Utils.findRequiredViewAsType(source, R.id.prod_submit, "field 'prod_submit'", Button.class);
    // Clickable views are found untyped first because the same view is needed both as the typed
    // field and as the listener host; the description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.btn_review, "field 'btn_review' and method 'review'");
    target.btn_review = Utils.castView(view, R.id.btn_review, "field 'btn_review'", Button.class);
    view2130970449 = view;
    // The debouncing listener drops rapid repeat taps, so a quick burst of taps calls review once.
    // The anonymous class captures the final target parameter, not this.target, so it would keep
    // reaching the fragment after unbind nulls the field, which is why unbind also detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.review();
      }
    });
    view = Utils.findRequiredView(source, R.id.free_item, "field 'free_item' and method 'free_item'");
    target.free_item = Utils.castView(view, R.id.free_item, "field 'free_item'", Button.class);
    view2130970458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.free_item();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_draft, "field 'btn_save_draft' and method 'savetodraft'");
    target.btn_save_draft = Utils.castView(view, R.id.btn_save_draft, "field 'btn_save_draft'", Button.class);
    view2130970433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savetodraft();
      }
    });
    target.tabswitch_tab = Utils.findRequiredViewAsType(source, R.id.tabswitch_tab, "field 'tabswitch_tab'", TabSwitchButton.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_cust_company = Utils.findRequiredViewAsType(source, R.id.tv_cust_company, "field 'tv_cust_company'", TextView.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.et_desc_search = Utils.findRequiredViewAsType(source, R.id.et_desc_search, "field 'et_desc_search'", EditText.class);
    target.btn_camera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'btn_camera'", Button.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_item, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_item_bottom, "field 'itemBottomProgressBar'", ProgressBar.class);
    target.spinner_filtercompany = Utils.findRequiredViewAsType(source, R.id.spinner_filtercompany, "field 'spinner_filtercompany'", Spinner.class);
    target.lay_cust_detail = Utils.findRequiredViewAsType(source, R.id.lay_cust_detail, "field 'lay_cust_detail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search_more, "field 'btn_search_more' and method 'callSearchMoreActivity'");
    // This clickable field is a RelativeLayout rather than a Button, so the layout container
    // itself receives the taps that open search-more.
    target.btn_search_more = Utils.castView(view, R.id.btn_search_more, "field 'btn_search_more'", RelativeLayout.class);
    view2131364073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callSearchMoreActivity();
      }
    });
    target.rel_recyclerview = Utils.findRequiredViewAsType(source, R.id.rel_recyclerview, "field 'rel_recyclerview'", RelativeLayout.class);
    target.categorySearchBar = Utils.findRequiredViewAsType(source, R.id.et_search_category, "field 'categorySearchBar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_category_product_pricing, "field 'btn_category_product_pricing' and method 'toggleCategoryDrawer'");
    // Same pattern as above: typed field, saved view for unbind, debounced listener forwarding to
    // toggleCategoryDrawer.
    target.btn_category_product_pricing = Utils.castView(view, R.id.btn_category_product_pricing, "field 'btn_category_product_pricing'", RelativeLayout.class);
    view2131364482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCategoryDrawer();
      }
    });
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerViewCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the method null this.target and still reach the fragment's
    // fields.
    CreditMemoFormFragment target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view hierarchy; fragment code
    // that reads these fields afterwards gets null.
    target.lin_head2 = null;
    target.lin_head1 = null;
    target.lay_btns = null;
    target.lin_no_results = null;
    target.recyclerView = null;
    target.prod_submit = null;
    target.btn_review = null;
    target.free_item = null;
    target.btn_save_draft = null;
    target.tabswitch_tab = null;
    target.tv_customer_name = null;
    target.tv_cust_company = null;
    target.progress_cycle = null;
    target.et_desc_search = null;
    target.btn_camera = null;
    target.itemProgressBar = null;
    target.itemBottomProgressBar = null;
    target.spinner_filtercompany = null;
    target.lay_cust_detail = null;
    target.btn_search_more = null;
    target.rel_recyclerview = null;
    target.categorySearchBar = null;
    target.btn_category_product_pricing = null;
    target.recyclerViewCategory = null;

    // Each listener holds the fragment, so it is removed before the saved view is nulled, leaving
    // the binding holding no views.
    view2130970449.setOnClickListener(null);
    view2130970449 = null;
    view2130970458.setOnClickListener(null);
    view2130970458 = null;
    view2130970433.setOnClickListener(null);
    view2130970433 = null;
    view2131364073.setOnClickListener(null);
    view2131364073 = null;
    view2131364482.setOnClickListener(null);
    view2131364482 = null;
  }
}
