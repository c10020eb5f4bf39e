/*
 * Binds the list_instore_view_stock_transfer layout, whose root is a ConstraintLayout, to six
 * typed child fields. inflate creates the layout, optionally adds it to a parent and passes the
 * root to bind. bind finds each required child by ID in a fixed order and either constructs the
 * instance or throws, naming the first absent ID. Instances cannot change after construction, and
 * holding one keeps the whole view tree reachable.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListInstoreViewStockTransferBinding implements ViewBinding {
    /**
     * Returned by getRoot. This is the view to add to a container, since every child field lives
     * beneath it.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout linItem;

    public final TextView tvAmount;

    public final TextView tvEtruckName;

    public final TextView tvSalesmanName;

    public final TextView tvTotalQty;

    public final TextView tvTotalSku;

    private ListInstoreViewStockTransferBinding(ConstraintLayout rootView, LinearLayout linItem,
            TextView tvAmount, TextView tvEtruckName, TextView tvSalesmanName, TextView tvTotalQty,
            TextView tvTotalSku) {
        this.rootView = rootView;
        this.linItem = linItem;
        this.tvAmount = tvAmount;
        this.tvEtruckName = tvEtruckName;
        this.tvSalesmanName = tvSalesmanName;
        this.tvTotalQty = tvTotalQty;
        this.tvTotalSku = tvTotalSku;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListInstoreViewStockTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root's XML layout params are dropped and its size must
        // come from wherever it is later added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListInstoreViewStockTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; attaching is a separate addView, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_instore_view_stock_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListInstoreViewStockTransferBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check jumps past the return to the throw, with id still set to the
        // lookup that came back null. For example, if tv_amount and tv_total_sku are both absent,
        // only tv_amount is reported.
        missingId: {
            id = R.id.lin_item;
            LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
            if (linItem == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_etruck_name;
            TextView tvEtruckName = ViewBindings.findChildViewById(rootView, id);
            if (tvEtruckName == null) {
                break missingId;
            }

            id = R.id.tv_salesman_name;
            TextView tvSalesmanName = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesmanName == null) {
                break missingId;
            }

            id = R.id.tv_total_qty;
            TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalQty == null) {
                break missingId;
            }

            id = R.id.tv_total_sku;
            TextView tvTotalSku = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSku == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed, so a root of the wrong type
            // surfaces as ClassCastException rather than as the missing-ID error.
            return new ListInstoreViewStockTransferBinding((ConstraintLayout) rootView, linItem,
                    tvAmount, tvEtruckName, tvSalesmanName, tvTotalQty, tvTotalSku);
        }
        // Reached only through a break. The thrown type is NullPointerException even though the
        // cause is a layout without the expected ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
