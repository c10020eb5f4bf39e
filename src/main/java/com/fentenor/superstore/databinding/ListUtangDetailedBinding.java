/*
 * Gives typed access to the list_utang_detailed layout: order text fields, an amount, a customer
 * name and several containers. bind resolves eleven children in fixed order; the first null ends
 * the labeled block and turns into a NullPointerException naming that id. When all are found it
 * returns one immutable instance, and both inflate overloads reach it the same way. The root is
 * cast to LinearLayout only at construction, after every lookup has succeeded.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListUtangDetailedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final LinearLayout customerLayout;

    @NonNull
    public final TextView customerName;

    @NonNull
    public final LinearLayout linDateTime;

    @NonNull
    public final LinearLayout linPerItem;

    @NonNull
    public final TextView orderDate;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView orderSub;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final LinearLayout statsLin;

    /**
     * Private; all twelve references are non-null because bind checks each lookup before calling
     * it.
     */
    private ListUtangDetailedBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
            @NonNull LinearLayout customerLayout, @NonNull TextView customerName,
            @NonNull LinearLayout linDateTime, @NonNull LinearLayout linPerItem,
            @NonNull TextView orderDate, @NonNull TextView orderNumber, @NonNull TextView orderStatus,
            @NonNull TextView orderSub, @NonNull RelativeLayout rlItem,
            @NonNull LinearLayout statsLin) {
        this.rootView = rootView;
        this.amount = amount;
        this.customerLayout = customerLayout;
        this.customerName = customerName;
        this.linDateTime = linDateTime;
        this.linPerItem = linPerItem;
        this.orderDate = orderDate;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.orderSub = orderSub;
        this.rlItem = rlItem;
        this.statsLin = statsLin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListUtangDetailedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not applied as LayoutParams at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListUtangDetailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent goes to the inflater only for LayoutParams; attaching happens afterwards via
        // addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_utang_detailed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListUtangDetailedBinding bind(@NonNull View rootView) {
        // Each required view breaks out with its id when missing.
        int id;
        missingId: {
            id = R.id.amount;
            // A view with this id but of another class fails at this assignment with
            // ClassCastException rather than with the missing-view message.
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.customer_layout;
            LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
            if (customerLayout == null) {
                break missingId;
            }

            id = R.id.customer_name;
            TextView customerName = ViewBindings.findChildViewById(rootView, id);
            if (customerName == null) {
                break missingId;
            }

            id = R.id.lin_date_time;
            LinearLayout linDateTime = ViewBindings.findChildViewById(rootView, id);
            if (linDateTime == null) {
                break missingId;
            }

            id = R.id.linPerItem;
            LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
            if (linPerItem == null) {
                break missingId;
            }

            id = R.id.order_date;
            TextView orderDate = ViewBindings.findChildViewById(rootView, id);
            if (orderDate == null) {
                break missingId;
            }

            id = R.id.order_number;
            TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
            if (orderNumber == null) {
                break missingId;
            }

            id = R.id.order_status;
            TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
            if (orderStatus == null) {
                break missingId;
            }

            id = R.id.order_sub;
            TextView orderSub = ViewBindings.findChildViewById(rootView, id);
            if (orderSub == null) {
                break missingId;
            }

            id = R.id.rlItem;
            RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.stats_lin;
            LinearLayout statsLin = ViewBindings.findChildViewById(rootView, id);
            if (statsLin == null) {
                break missingId;
            }

            // The cast happens last, so a missing child is reported before a root of the wrong
            // class would throw ClassCastException here.
            return new ListUtangDetailedBinding((LinearLayout) rootView, amount, customerLayout,
                    customerName, linDateTime, linPerItem, orderDate, orderNumber, orderStatus,
                    orderSub, rlItem, statsLin);
        }
        // A missing amount, for example, gives "Missing required view with ID:
        // com.fentenor.superstore:id/amount".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
