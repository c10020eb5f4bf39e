/*
 * Connects CreditMemoSummaryFragment to its layout: the constructor finds the annotated views in
 * the given root, sets them on the fragment and wires btn_search to callCustomerList. unbind
 * reverses this by clearing those fields and the listener.
 */
package com.fentenor.superstore.fragment.creditmemo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CreditMemoSummaryFragment_ViewBinding implements Unbinder {
    private CreditMemoSummaryFragment target;

    /**
     * Holds the btn_search view so unbind can remove its click listener.
     */
    private View view2131362115;

    public CreditMemoSummaryFragment_ViewBinding(final CreditMemoSummaryFragment target, View source) {
        this.target = target;

        View view;
        target.item_weight = Utils.findRequiredViewAsType(source, R.id.item_weight, "field 'item_weight'", TextView.class);
        target.lbl_price = Utils.findRequiredViewAsType(source, R.id.lbl_price, "field 'lbl_price'", TextView.class);
        target.lbl_head1 = Utils.findRequiredViewAsType(source, R.id.lbl_head1, "field 'lbl_head1'", TextView.class);
        target.lin_po_number = Utils.findRequiredViewAsType(source, R.id.lin_po_number, "field 'lin_po_number'", LinearLayout.class);
        // Throws if the view is missing from the layout, naming the field and the method in the
        // message.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'callCustomerList'");
        target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", RelativeLayout.class);
        view2131362115 = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so the
        // search screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callCustomerList();
            }
        });
    }

    @Override
    public void unbind() {
        CreditMemoSummaryFragment target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_weight = null;
        target.lbl_price = null;
        target.lbl_head1 = null;
        target.lin_po_number = null;
        target.btn_search = null;

        view2131362115.setOnClickListener(null);
        view2131362115 = null;
    }
}
