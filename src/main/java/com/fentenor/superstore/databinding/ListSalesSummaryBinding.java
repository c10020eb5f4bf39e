/*
 * Binds the list_sales_summary layout, exposing its LinearLayout root and 11 child views as
 * non-null public final fields. inflate builds the view tree, adds it to a parent only when asked,
 * and delegates to bind. bind resolves each id in order and constructs the object only if all are
 * found; otherwise it throws with the resource name of the first missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class ListSalesSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Most children here are plain TextViews. Only btnDeleteItem uses a custom widget type, and
     * its XML element must match that type for the lookup cast in bind to succeed.
     */
    @NonNull
    public final TextView amount;

    @NonNull
    public final Btn_RobotoBold btnDeleteItem;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView discount;

    @NonNull
    public final TextView discountedAmount;

    @NonNull
    public final LinearLayout linPriceDiscrepancy;

    @NonNull
    public final LinearLayout linPromoItem;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView qty;

    @NonNull
    public final TextView tvLabel;

    /**
     * Private and without checks of its own: bind is the only caller and has already ensured that
     * none of these arguments is null.
     */
    private ListSalesSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
            @NonNull Btn_RobotoBold btnDeleteItem, @NonNull TextView desc,
            @NonNull TextView discount, @NonNull TextView discountedAmount,
            @NonNull LinearLayout linPriceDiscrepancy, @NonNull LinearLayout linPromoItem,
            @NonNull LinearLayout listLayout, @NonNull TextView price, @NonNull TextView qty,
            @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.amount = amount;
        this.btnDeleteItem = btnDeleteItem;
        this.desc = desc;
        this.discount = discount;
        this.discountedAmount = discountedAmount;
        this.linPriceDiscrepancy = linPriceDiscrepancy;
        this.linPromoItem = linPromoItem;
        this.listLayout = listLayout;
        this.price = price;
        this.qty = qty;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false). With no parent, nothing is attached and the
     * root gets no layout params derived from a parent.
     */
    @NonNull
    public static ListSalesSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSalesSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true, the root is added by the
        // explicit addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.list_sales_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSalesSummaryBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // A miss on any id jumps past the return to the throw. For example, if desc is absent, id
        // equals R.id.desc at the break and the message names it.
        missingId: {
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.btn_delete_item;
            Btn_RobotoBold btnDeleteItem = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteItem == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.discounted_amount;
            TextView discountedAmount = ViewBindings.findChildViewById(rootView, id);
            if (discountedAmount == null) {
                break missingId;
            }

            // linPriceDiscrepancy and linPromoItem are required like every other id. A layout
            // variant that drops either container makes bind throw rather than leaving the field
            // null.
            id = R.id.linPriceDiscrepancy;
            LinearLayout linPriceDiscrepancy = ViewBindings.findChildViewById(rootView, id);
            if (linPriceDiscrepancy == null) {
                break missingId;
            }

            id = R.id.linPromoItem;
            LinearLayout linPromoItem = ViewBindings.findChildViewById(rootView, id);
            if (linPromoItem == null) {
                break missingId;
            }

            id = R.id.listLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.qty;
            TextView qty = ViewBindings.findChildViewById(rootView, id);
            if (qty == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // All 11 views were found. The root is cast to LinearLayout only now, after the child
            // checks.
            return new ListSalesSummaryBinding((LinearLayout) rootView, amount, btnDeleteItem,
                    desc, discount, discountedAmount, linPriceDiscrepancy, linPromoItem, listLayout,
                    price, qty, tvLabel);
        }
        // The thrown type is NullPointerException, so code that catches a missing-view failure
        // must catch that type rather than a resource exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
