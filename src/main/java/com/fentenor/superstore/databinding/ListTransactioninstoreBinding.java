/*
 * Wraps the list_transactioninstore row layout so that code reaches its views through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind can also be called directly on a tree inflated elsewhere, and it resolves each id
 * once and stores the results in an immutable instance. Eight fields must be present or bind
 * throws, while six may be null and need a check before each use. The root is kept as a plain
 * View, so no layout class is demanded of it.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListTransactioninstoreBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView amt;

    /**
     * bind stores null here when the tree has no createdBy view, so call sites must check before
     * setting text.
     */
    @Nullable
    public final TextView createdBy;

    @NonNull
    public final TextView creator;

    @NonNull
    public final TextView date;

    /**
     * Like the other nullable fields, this holds whatever the lookup returned, including null;
     * reading its text unchecked throws NullPointerException when the view is absent.
     */
    @Nullable
    public final TextView_OpenSansRegular datedAt;

    @Nullable
    public final TextView_OpenSansRegular excessPayment;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView remittanceDate;

    /**
     * Attaching a click listener without a null check throws NullPointerException when the tree
     * has no reprint view.
     */
    @Nullable
    public final Button reprint;

    @Nullable
    public final TextView_OpenSansRegular time;

    @Nullable
    public final TextView_OpenSansRegular tvLoyaltyPoints;

    @NonNull
    public final TextView tvPaymentStatus;

    /**
     * Private, so bind is the only way to create an instance, and it passes null only for the six
     * optional views.
     */
    private ListTransactioninstoreBinding(@NonNull View rootView, @NonNull TextView amt,
            @Nullable TextView createdBy, @NonNull TextView creator, @NonNull TextView date,
            @Nullable TextView_OpenSansRegular datedAt, @Nullable TextView_OpenSansRegular excessPayment,
            @NonNull LinearLayout listLayout, @NonNull TextView name, @NonNull TextView number,
            @NonNull TextView remittanceDate, @Nullable Button reprint,
            @Nullable TextView_OpenSansRegular time, @Nullable TextView_OpenSansRegular tvLoyaltyPoints,
            @NonNull TextView tvPaymentStatus) {
        this.rootView = rootView;
        this.amt = amt;
        this.createdBy = createdBy;
        this.creator = creator;
        this.date = date;
        this.datedAt = datedAt;
        this.excessPayment = excessPayment;
        this.listLayout = listLayout;
        this.name = name;
        this.number = number;
        this.remittanceDate = remittanceDate;
        this.reprint = reprint;
        this.time = time;
        this.tvLoyaltyPoints = tvLoyaltyPoints;
        this.tvPaymentStatus = tvPaymentStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListTransactioninstoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes have no parent to produce
        // LayoutParams from; use the three-argument form when the row goes into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListTransactioninstoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that bind runs on the inflated root, which inflate
        // would not return when attaching; attaching is done by hand afterwards, and parent must
        // then be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.list_transactioninstore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListTransactioninstoreBinding bind(@NonNull View rootView) {
        // Required views break out with their id when missing; optional ones may stay null.
        int id;
        missingId: {
            id = R.id.amt;
            // findChildViewById is generic, so a view found under this id but of another class
            // fails at this assignment with ClassCastException, not with the missing-view message.
            TextView amt = ViewBindings.findChildViewById(rootView, id);
            if (amt == null) {
                break missingId;
            }

            id = R.id.createdBy;
            TextView createdBy = ViewBindings.findChildViewById(rootView, id);

            id = R.id.creator;
            TextView creator = ViewBindings.findChildViewById(rootView, id);
            if (creator == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.dated_at;
            TextView_OpenSansRegular datedAt = ViewBindings.findChildViewById(rootView, id);

            id = R.id.excess_payment;
            TextView_OpenSansRegular excessPayment = ViewBindings.findChildViewById(rootView, id);

            id = R.id.listLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.remittance_date;
            TextView remittanceDate = ViewBindings.findChildViewById(rootView, id);
            if (remittanceDate == null) {
                break missingId;
            }

            id = R.id.reprint;
            Button reprint = ViewBindings.findChildViewById(rootView, id);

            id = R.id.time;
            TextView_OpenSansRegular time = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvLoyaltyPoints;
            TextView_OpenSansRegular tvLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvPaymentStatus;
            TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentStatus == null) {
                break missingId;
            }

            // Reached only when all eight required lookups returned non-null; the six optional
            // ones pass through as found.
            return new ListTransactioninstoreBinding(rootView, amt, createdBy, creator, date, datedAt,
                    excessPayment, listLayout, name, number, remittanceDate, reprint, time,
                    tvLoyaltyPoints, tvPaymentStatus);
        }
        // An absent amt, for example, gives "Missing required view with ID:
        // com.fentenor.superstore:id/amt".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
