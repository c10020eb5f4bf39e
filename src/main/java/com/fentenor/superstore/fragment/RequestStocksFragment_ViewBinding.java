/*
 * Connects RequestStocksFragment's annotated fields and its next handler to views in an inflated
 * layout. The constructor looks up each view by id and assigns it to the matching fragment field,
 * then sends clicks on the next button to target.next(). unbind clears those fields and removes
 * the click listener, and it may run only once per binding.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class RequestStocksFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees the null and throws.
     */
    private RequestStocksFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View nextView;

    public RequestStocksFragment_ViewBinding(final RequestStocksFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type; the text string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
        target.skuCount = Utils.findRequiredViewAsType(source, R.id.sku_count, "field 'skuCount'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotal'", TextView.class);
        target.spinner_warehouse = Utils.findRequiredViewAsType(source, R.id.spinner_warehouse, "field 'spinner_warehouse'", Spinner.class);
        target.lin_subtotal = Utils.findRequiredViewAsType(source, R.id.lin_subtotal, "field 'lin_subtotal'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.next, "method 'next'");
        nextView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so next() is not
        // run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @Override
    public void unbind() {
        RequestStocksFragment target = this.target;
        // Fails loudly on a second call instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.itemCount = null;
        target.skuCount = null;
        target.search = null;
        target.subtotal = null;
        target.spinner_warehouse = null;
        target.lin_subtotal = null;

        // Removing the listener stops the view from holding a reference to the fragment through
        // the anonymous listener.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
