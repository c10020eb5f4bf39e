/*
 * Binds the list_instore_view_stock_transfer_detail layout, whose root is a ConstraintLayout, to
 * five TextView fields. inflate builds the view tree and forwards its root to bind. bind resolves
 * each child by ID and returns an instance only when every one of them exists; otherwise it throws
 * with the first absent ID's resource name.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListInstoreViewStockTransferDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed through getRoot. It is cast from the View given to bind once
     * all lookups have passed.
     */
    private final ConstraintLayout rootView;

    public final TextView tvActualStock;

    public final TextView tvAmount;

    public final TextView tvDescripton;

    public final TextView tvSku;

    public final TextView tvTotalQty;

    private ListInstoreViewStockTransferDetailBinding(ConstraintLayout rootView,
            TextView tvActualStock, TextView tvAmount, TextView tvDescripton, TextView tvSku,
            TextView tvTotalQty) {
        this.rootView = rootView;
        this.tvActualStock = tvActualStock;
        this.tvAmount = tvAmount;
        this.tvDescripton = tvDescripton;
        this.tvSku = tvSku;
        this.tvTotalQty = tvTotalQty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListInstoreViewStockTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListInstoreViewStockTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. When requested, the add happens afterwards through
        // parent.addView, so a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.list_instore_view_stock_transfer_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListInstoreViewStockTransferDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search so that the code after the block knows which lookup
        // failed. With tv_sku absent, the exception names tv_sku even if tv_total_qty is also
        // absent, because tv_sku is checked earlier.
        missingId: {
            id = R.id.tv_actual_stock;
            TextView tvActualStock = ViewBindings.findChildViewById(rootView, id);
            if (tvActualStock == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_descripton;
            TextView tvDescripton = ViewBindings.findChildViewById(rootView, id);
            if (tvDescripton == null) {
                break missingId;
            }

            id = R.id.tv_sku;
            TextView tvSku = ViewBindings.findChildViewById(rootView, id);
            if (tvSku == null) {
                break missingId;
            }

            id = R.id.tv_total_qty;
            TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalQty == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null, so every field of the new
            // instance is set.
            return new ListInstoreViewStockTransferDetailBinding((ConstraintLayout) rootView,
                    tvActualStock, tvAmount, tvDescripton, tvSku, tvTotalQty);
        }
        // Converts the failing integer ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
