/*
 * Connects the bound fields of ReceivingProductListFragment to views of its layout and routes
 * clicks on four views to review(), free_item(), savetodraft() and addProduct(). The constructor
 * resolves every view by id with findRequiredView or findRequiredViewAsType, which throw when the
 * id is missing or the view has the wrong type. The views that receive click listeners are kept in
 * fields so unbind can remove those listeners after nulling all eighteen bound fields. unbind may
 * run once per binding.
 */
package com.fentenor.superstore.fragment.receiving;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TabSwitchButton;

public class ReceivingProductListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second call throw.
     */
    private ReceivingProductListFragment target;

    /**
     * Hold the four views that get click listeners, in the order btn_review, free_item,
     * btn_save_draft and lin_add_product.
     */
    private View view2131362109;
    private View view2131362760;
    private View view2131362113;
    private View view2131362032;

    public ReceivingProductListFragment_ViewBinding(final ReceivingProductListFragment target, View source) {
        this.target = target;

        View view;
        // Field names and layout ids differ here: lin_head2 takes head_lin_two, lin_head1 takes
        // head_lin_one, and recyclerView takes productsRecyclerViewl, so a changed id has to be
        // changed in these lookups too.
        target.lin_head2 = Utils.findRequiredViewAsType(source, R.id.head_lin_two, "field 'lin_head2'", LinearLayout.class);
        target.lin_head1 = Utils.findRequiredViewAsType(source, R.id.head_lin_one, "field 'lin_head1'", LinearLayout.class);
        target.lay_btns = Utils.findRequiredViewAsType(source, R.id.lay_btns, "field 'lay_btns'", LinearLayout.class);
        target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.productsRecyclerViewl, "field 'recyclerView'", RecyclerView.class);
        // prod_submit and btn_camera are bound as fields only; no listener is set on them in this
        // class.
        target.prod_submit = Utils.findRequiredViewAsType(source, R.id.prod_submit, "field 'prod_submit'", Button.class);
        // The message passed to the lookup names both the field and the click method, and appears
        // in the exception if the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_review, "field 'btn_review' and method 'review'");
        target.btn_review = Utils.castView(view, R.id.btn_review, "field 'btn_review'", Button.class);
        view2131362109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.review();
            }
        });
        // The field and the click method share the name free_item.
        view = Utils.findRequiredView(source, R.id.free_item, "field 'free_item' and method 'free_item'");
        target.free_item = Utils.castView(view, R.id.free_item, "field 'free_item'", Button.class);
        view2131362760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.free_item();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_draft, "field 'btn_save_draft' and method 'savetodraft'");
        target.btn_save_draft = Utils.castView(view, R.id.btn_save_draft, "field 'btn_save_draft'", Button.class);
        view2131362113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.savetodraft();
            }
        });
        // The tab switch is the app's own TabSwitchButton widget, cast to that type during lookup.
        target.tabswitch_tab = Utils.findRequiredViewAsType(source, R.id.tabswitch_button, "field 'tabswitch_tab'", TabSwitchButton.class);
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
        target.tv_cust_company = Utils.findRequiredViewAsType(source, R.id.tv_cust_company, "field 'tv_cust_company'", TextView.class);
        target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
        target.et_desc_search = Utils.findRequiredViewAsType(source, R.id.et_desc_search, "field 'et_desc_search'", EditText.class);
        target.btn_camera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'btn_camera'", Button.class);
        target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.itemProgressBar, "field 'itemProgressBar'", ProgressBar.class);
        target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.itemBottomProgressBar, "field 'itemBottomProgressBar'", ProgressBar.class);
        target.spinner_filtercompany = Utils.findRequiredViewAsType(source, R.id.spinner_filtercompany, "field 'spinner_filtercompany'", Spinner.class);
        // lin_add_product has no field on the fragment; the view is kept only here, so its
        // listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.lin_add_product, "method 'addProduct'");
        view2131362032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addProduct();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target before clearing it, so the fields can still be nulled after this
        // binding lets go of the fragment.
        ReceivingProductListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Clearing the four listeners drops the views' references to the fragment and to this
        // binding.
        view2131362109.setOnClickListener(null);
        view2131362109 = null;
        view2131362760.setOnClickListener(null);
        view2131362760 = null;
        view2131362113.setOnClickListener(null);
        view2131362113 = null;
        view2131362032.setOnClickListener(null);
        view2131362032 = null;
    }
}
