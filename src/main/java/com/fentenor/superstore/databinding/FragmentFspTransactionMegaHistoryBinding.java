/*
 * Holds typed references to the views of the fragment_fsp_transaction_mega_history layout, whose
 * root is a ConstraintLayout. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up each child by id and passes them all to the private constructor. Callers
 * may also call bind directly on a tree they inflated themselves. Eleven child views are required,
 * and bind throws when any of them is absent. The other eight are looked up without a check and
 * may be null, so callers must test those fields before use.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentFspTransactionMegaHistoryBinding implements ViewBinding {
    /**
     * This is the root of the tree given to bind, cast to ConstraintLayout there, and getRoot
     * returns this same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnFilter;

    @NonNull
    public final LinearLayout btnRequest;

    @NonNull
    public final AppCompatEditText customerSelection;

    @NonNull
    public final Textview_OpenSansSemiBold dateFrom;

    @NonNull
    public final Textview_OpenSansSemiBold dateTo;

    @NonNull
    public final LinearLayout linBtnBack;

    /**
     * This field is null when the inflated tree has no view with id lin_date_filter. The same
     * holds for every other Nullable field here, since bind stores whatever its unchecked lookup
     * returned.
     */
    @Nullable
    public final LinearLayout linDateFilter;

    @NonNull
    public final ConstraintLayout linHeader;

    @Nullable
    public final LinearLayout linPerItem;

    @Nullable
    public final LinearLayout linPerTransactionList;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final NestedScrollView swipeContainer;

    @Nullable
    public final TextView tvCashin;

    @Nullable
    public final TextView tvCashout;

    @Nullable
    public final TextView tvDate;

    @NonNull
    public final TextView tvDueDate;

    @Nullable
    public final TextView tvFromto;

    @NonNull
    public final TextView tvOutstandingBalance;

    @Nullable
    public final TextView tvType;

    /**
     * Only bind creates instances, after it has verified the required views, and the arguments are
     * stored unchanged.
     */
    private FragmentFspTransactionMegaHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnFilter, @NonNull LinearLayout btnRequest,
            @NonNull AppCompatEditText customerSelection, @NonNull Textview_OpenSansSemiBold dateFrom,
            @NonNull Textview_OpenSansSemiBold dateTo, @NonNull LinearLayout linBtnBack,
            @Nullable LinearLayout linDateFilter, @NonNull ConstraintLayout linHeader,
            @Nullable LinearLayout linPerItem, @Nullable LinearLayout linPerTransactionList,
            @NonNull RecyclerView recyclerview, @NonNull NestedScrollView swipeContainer, @Nullable TextView tvCashin,
            @Nullable TextView tvCashout, @Nullable TextView tvDate, @NonNull TextView tvDueDate,
            @Nullable TextView tvFromto, @NonNull TextView tvOutstandingBalance, @Nullable TextView tvType) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.btnRequest = btnRequest;
        this.customerSelection = customerSelection;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.linBtnBack = linBtnBack;
        this.linDateFilter = linDateFilter;
        this.linHeader = linHeader;
        this.linPerItem = linPerItem;
        this.linPerTransactionList = linPerTransactionList;
        this.recyclerview = recyclerview;
        this.swipeContainer = swipeContainer;
        this.tvCashin = tvCashin;
        this.tvCashout = tvCashout;
        this.tvDate = tvDate;
        this.tvDueDate = tvDueDate;
        this.tvFromto = tvFromto;
        this.tvOutstandingBalance = tvOutstandingBalance;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFspTransactionMegaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFspTransactionMegaHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater only uses parent to build layout params.
        // Attaching is done separately below, so bind receives the inflated root itself rather
        // than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_fsp_transaction_mega_history, parent, false);
        if (attachToParent) {
            // A non-null parent is needed whenever attachToParent is true; with a null parent this
            // call throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFspTransactionMegaHistoryBinding bind(@NonNull View rootView) {
        // This holds the id of the most recent required lookup, so after a break it names the view
        // that was not found.
        int id;
        // Each failed required lookup breaks out of this labeled block, which skips the return and
        // reaches the throw below. Checks stop at the first miss, so if both btn_filter and
        // date_to are absent, only btn_filter is reported.
        missingId: {
            id = R.id.btn_filter;
            // findChildViewById searches the descendants of rootView through its children, not
            // rootView itself, and returns null if rootView is not a ViewGroup. If the view found
            // has another class, the assignment fails with ClassCastException.
            AppCompatButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btn_request;
            LinearLayout btnRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnRequest == null) {
                break missingId;
            }

            id = R.id.customer_selection;
            AppCompatEditText customerSelection = ViewBindings.findChildViewById(rootView, id);
            if (customerSelection == null) {
                break missingId;
            }

            id = R.id.date_from;
            Textview_OpenSansSemiBold dateFrom = ViewBindings.findChildViewById(rootView, id);
            if (dateFrom == null) {
                break missingId;
            }

            id = R.id.date_to;
            Textview_OpenSansSemiBold dateTo = ViewBindings.findChildViewById(rootView, id);
            if (dateTo == null) {
                break missingId;
            }

            id = R.id.lin_btn_back;
            LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (linBtnBack == null) {
                break missingId;
            }

            // Optional in some layout variants
            LinearLayout linDateFilter = ViewBindings.findChildViewById(rootView, R.id.lin_date_filter);

            id = R.id.lin_header;
            ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
            if (linHeader == null) {
                break missingId;
            }

            // Unchecked lookups like this one pass the id straight in rather than through id, so a
            // null result never changes which id the error message names.
            LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, R.id.lin_per_item);

            LinearLayout linPerTransactionList = ViewBindings.findChildViewById(rootView,
                    R.id.lin_per_transaction_list);

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            NestedScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            TextView tvCashin = ViewBindings.findChildViewById(rootView, R.id.tv_cashin);

            TextView tvCashout = ViewBindings.findChildViewById(rootView, R.id.tv_cashout);

            TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);

            id = R.id.tv_due_date;
            TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDueDate == null) {
                break missingId;
            }

            TextView tvFromto = ViewBindings.findChildViewById(rootView, R.id.tv_fromto);

            id = R.id.tv_outstanding_balance;
            TextView tvOutstandingBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvOutstandingBalance == null) {
                break missingId;
            }

            TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tv_type);

            // Reaching this line means all eleven required views were found. The cast throws
            // ClassCastException if the root of the given tree is not a ConstraintLayout.
            return new FragmentFspTransactionMegaHistoryBinding((ConstraintLayout) rootView, btnFilter, btnRequest,
                    customerSelection, dateFrom, dateTo, linBtnBack, linDateFilter, linHeader, linPerItem,
                    linPerTransactionList, recyclerview, swipeContainer, tvCashin, tvCashout, tvDate, tvDueDate,
                    tvFromto, tvOutstandingBalance, tvType);
        }
        // Turns the failing id into a name such as "com.fentenor.superstore:id/btn_request"
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate either get a
        // binding with all required fields set or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
