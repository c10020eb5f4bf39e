/*
 * Binds the list_utang row layout, whose root LinearLayout is also exposed as billEntry, to typed
 * fields for a bill's amount, company and number plus two inner containers. inflate creates the
 * tree and delegates to bind, and bind checks five children in order and throws on the first
 * absent one, naming it.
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

public final class ListUtangBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView billAmt;

    @NonNull
    public final TextView billCompany;

    @NonNull
    public final LinearLayout billEntry;

    @NonNull
    public final TextView billNo;

    @NonNull
    public final LinearLayout billPerItem;

    @NonNull
    public final RelativeLayout rlItem;

    /**
     * Private; bind passes the same LinearLayout as both rootView and billEntry.
     */
    private ListUtangBinding(@NonNull LinearLayout rootView, @NonNull TextView billAmt,
            @NonNull TextView billCompany, @NonNull LinearLayout billEntry, @NonNull TextView billNo,
            @NonNull LinearLayout billPerItem, @NonNull RelativeLayout rlItem) {
        this.rootView = rootView;
        this.billAmt = billAmt;
        this.billCompany = billCompany;
        this.billEntry = billEntry;
        this.billNo = billNo;
        this.billPerItem = billPerItem;
        this.rlItem = rlItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListUtangBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListUtangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, then added by hand; parent must be non-null when attachToParent is
        // true or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.list_utang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListUtangBinding bind(@NonNull View rootView) {
        // Each required view breaks out with its id when missing.
        int id;
        missingId: {
            id = R.id.bill_amt;
            TextView billAmt = ViewBindings.findChildViewById(rootView, id);
            if (billAmt == null) {
                break missingId;
            }

            id = R.id.bill_company;
            TextView billCompany = ViewBindings.findChildViewById(rootView, id);
            if (billCompany == null) {
                break missingId;
            }

            // Runs only after bill_amt and bill_company are found; a root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view message.
            LinearLayout billEntry = (LinearLayout) rootView;

            id = R.id.bill_no;
            TextView billNo = ViewBindings.findChildViewById(rootView, id);
            if (billNo == null) {
                break missingId;
            }

            id = R.id.bill_perItem;
            LinearLayout billPerItem = ViewBindings.findChildViewById(rootView, id);
            if (billPerItem == null) {
                break missingId;
            }

            id = R.id.rlItem;
            RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
            if (rlItem == null) {
                break missingId;
            }

            return new ListUtangBinding((LinearLayout) rootView, billAmt, billCompany, billEntry,
                    billNo, billPerItem, rlItem);
        }
        // id here is one of the R.id values assigned inside the block, so getResourceName has a
        // real resource to name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
