/*
 * Binds the views of the fragment_promo_page layout, whose root is a ConstraintLayout, to typed
 * public fields. The inflate overloads inflate that layout and pass the root to bind. bind
 * resolves 13 required children by id in a fixed order, throws on the first absent one, and
 * otherwise builds the holder through the private constructor. getRoot returns the root for the
 * caller to place on screen.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Each instance is built only by bind, so every public field holds a view from the same inflated
 * tree and none is reassigned.
 */
public final class FragmentPromoPageBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is distinct from linHeader, which is a ConstraintLayout
     * child looked up by its own id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateFilter;

    @NonNull
    public final LinearLayout linBtnBack;

    @NonNull
    public final LinearLayout linDateFilter;

    @NonNull
    public final ConstraintLayout linHeader;

    @NonNull
    public final LinearLayout linPromoClaimable;

    @NonNull
    public final LinearLayout linPromoClaimed;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final Spinner spinnerDateFilter;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final TextView tvTotalClaimable;

    @NonNull
    public final TextView tvTotalClaimed;

    @NonNull
    public final TextView tvTotalPerPrincipal;

    @NonNull
    public final TextView tvTotalPromo;

    /**
     * Stores the arguments only; the non-null fields rely on bind calling it only after every
     * lookup succeeds.
     */
    private FragmentPromoPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateFilter,
                                     @NonNull LinearLayout linBtnBack, @NonNull LinearLayout linDateFilter,
                                     @NonNull ConstraintLayout linHeader, @NonNull LinearLayout linPromoClaimable,
                                     @NonNull LinearLayout linPromoClaimed, @NonNull RecyclerView recyclerview,
                                     @NonNull Spinner spinnerDateFilter,
                                     @NonNull SwipeRefreshLayout swipeContainer,
                                     @NonNull TextView tvTotalClaimable, @NonNull TextView tvTotalClaimed,
                                     @NonNull TextView tvTotalPerPrincipal, @NonNull TextView tvTotalPromo) {
        this.rootView = rootView;
        this.dateFilter = dateFilter;
        this.linBtnBack = linBtnBack;
        this.linDateFilter = linDateFilter;
        this.linHeader = linHeader;
        this.linPromoClaimable = linPromoClaimable;
        this.linPromoClaimed = linPromoClaimed;
        this.recyclerview = recyclerview;
        this.spinnerDateFilter = spinnerDateFilter;
        this.swipeContainer = swipeContainer;
        this.tvTotalClaimable = tvTotalClaimable;
        this.tvTotalClaimed = tvTotalClaimed;
        this.tvTotalPerPrincipal = tvTotalPerPrincipal;
        this.tvTotalPromo = tvTotalPromo;
    }

    /**
     * Returns the stored root typed as ConstraintLayout, narrowing the View type declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the root gets no layout parameters from a container and is not
     * attached.
     */
    @NonNull
    public static FragmentPromoPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls parent.addView
     * directly.
     */
    @NonNull
    public static FragmentPromoPageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root instead of the parent,
        // which is what bind expects; the parent, if any, only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_promo_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing child throws after the root has already joined the
        // parent.
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere; the cast at the end requires it to be a
     * ConstraintLayout, otherwise it fails with ClassCastException.
     */
    @NonNull
    public static FragmentPromoPageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block with id set to the id it was seeking; the
        // block ends in a return, so the code after it runs only on failure.
        missingId: {
            id = R.id.date_filter;
            // The expected class comes from the assigned type; a view with this id but of another
            // class fails with ClassCastException, not the missing-view message.
            TextView dateFilter = ViewBindings.findChildViewById(rootView, id);
            if (dateFilter == null) {
                break missingId;
            }

            id = R.id.linBtnBack;
            LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (linBtnBack == null) {
                break missingId;
            }

            id = R.id.lin_date_filter;
            LinearLayout linDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (linDateFilter == null) {
                break missingId;
            }

            id = R.id.lin_header;
            ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
            if (linHeader == null) {
                break missingId;
            }

            id = R.id.linPromoClaimable;
            LinearLayout linPromoClaimable = ViewBindings.findChildViewById(rootView, id);
            if (linPromoClaimable == null) {
                break missingId;
            }

            id = R.id.linPromoClaimed;
            LinearLayout linPromoClaimed = ViewBindings.findChildViewById(rootView, id);
            if (linPromoClaimed== null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.spinner_date_filter;
            Spinner spinnerDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDateFilter == null) {
                break missingId;
            }

            id = R.id.swipeContainer;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.tvTotalClaimable;
            TextView tvTotalClaimable = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalClaimable == null) {
                break missingId;
            }

            id = R.id.tvTotalClaimed;
            TextView tvTotalClaimed = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalClaimed == null) {
                break missingId;
            }

            id = R.id.tvTotalPerPrincipal;
            TextView tvTotalPerPrincipal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPerPrincipal == null) {
                break missingId;
            }

            id = R.id.tvTotalPromo;
            TextView tvTotalPromo = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPromo == null) {
                break missingId;
            }

            // Reached only when all 13 lookups found their views.
            return new FragmentPromoPageBinding((ConstraintLayout) rootView, dateFilter, linBtnBack,
                    linDateFilter, linHeader, linPromoClaimable, linPromoClaimed,
                    recyclerview, spinnerDateFilter, swipeContainer,
                    tvTotalClaimable, tvTotalClaimed, tvTotalPerPrincipal, tvTotalPromo);
        }
        // Example: if spinner_date_filter is absent, the first seven lookups succeed, id holds
        // R.id.spinner_date_filter, and the message ends with a name of the form
        // package:id/spinner_date_filter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
