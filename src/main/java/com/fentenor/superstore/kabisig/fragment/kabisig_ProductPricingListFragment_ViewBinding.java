/*
 * Links two views inside a source view, found by the ids review and free_item, to the fragment's
 * review() and free_item() methods through debounced click listeners; unbind() removes those
 * listeners again.
 */
package com.fentenor.superstore.kabisig.fragment;

import android.view.View;

import com.fentenor.superstore.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class kabisig_ProductPricingListFragment_ViewBinding implements Unbinder {
    private kabisig_ProductPricingListFragment target;

    private View view2131362109;

    private View view2131362760;

    public kabisig_ProductPricingListFragment_ViewBinding(final kabisig_ProductPricingListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the description string
        // names the binding in that error.
        view = Utils.findRequiredView(source, R.id.review, "method 'review'");
        // Each view is kept in a field so that unbind() can reach it later.
        view2131362109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.review();
            }
        });
        view = Utils.findRequiredView(source, R.id.free_item, "method 'free_item'");
        view2131362760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.free_item();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind() throws because the first sets target to null; clearing the listeners
        // also drops their hold on the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131362109.setOnClickListener(null);
        view2131362109 = null;
        view2131362760.setOnClickListener(null);
        view2131362760 = null;
    }
}
