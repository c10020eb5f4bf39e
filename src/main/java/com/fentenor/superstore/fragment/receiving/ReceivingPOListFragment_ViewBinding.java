/*
 * Connects ReceivingPOListFragment's bound fields to views of its inflated layout and sends clicks
 * on the two buttons to go() and add_btn(). The constructor looks up each view by id with
 * findRequiredView or findRequiredViewAsType, which throw when the id is absent or the view has
 * another type, and keeps the clicked views. unbind clears the fields and removes the listeners
 * from those kept views.
 */
package com.fentenor.superstore.fragment.receiving;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReceivingPOListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private ReceivingPOListFragment target;

    /**
     * Hold the go and add_products buttons so unbind can detach their click listeners.
     */
    private View view2131362778;
    private View view2131361885;

    public ReceivingPOListFragment_ViewBinding(final ReceivingPOListFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
        target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
        target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.itemProgressBar, "field 'itemProgressBar'", ProgressBar.class);
        target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.itemBottomProgressBar, "field 'itemBottomProgressBar'", ProgressBar.class);
        target.lin_btn_functions = Utils.findRequiredViewAsType(source, R.id.lin_btn_functions, "field 'lin_btn_functions'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.go_btn, "field 'go_btn' and method 'go'");
        target.go_btn = Utils.castView(view, R.id.go_btn, "field 'go_btn'", Button.class);
        view2131362778 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not push two summary fragments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_products, "field 'add_products' and method 'add_btn'");
        target.add_products = Utils.castView(view, R.id.add_products, "field 'add_products'", Button.class);
        view2131361885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add_btn();
            }
        });
    }

    @Override
    public void unbind() {
        ReceivingPOListFragment target = this.target;
        // Calling unbind twice is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.lin_no_results = null;
        target.progress_cycle = null;
        target.itemProgressBar = null;
        target.itemBottomProgressBar = null;
        target.lin_btn_functions = null;
        target.go_btn = null;
        target.add_products = null;

        // Removing the listeners drops the buttons' references to the fragment.
        view2131362778.setOnClickListener(null);
        view2131362778 = null;
        view2131361885.setOnClickListener(null);
        view2131361885 = null;
    }
}
