/*
 * Keeps typed references to the views of the list_promo_sales_entry layout. bind resolves seven
 * required children under the root and then wraps them with the LinearLayout root in a new
 * instance. The two inflate methods inflate that layout, optionally add it to a parent, and then
 * defer to bind. A missing child stops bind at once with an error naming that id, so a returned
 * instance never holds a null field.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListPromoSalesEntryBinding implements ViewBinding {
    /**
     * getRoot returns this view; it is the layout root, separate from the seven looked-up
     * children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final LinearLayout cardItemInvfin;

    @NonNull
    public final ImageView checkInvfin;

    @NonNull
    public final LinearLayout imageHolderLayout;

    /**
     * The only ConstraintLayout here; bind needs the view with this id to be that class or the
     * assignment fails.
     */
    @NonNull
    public final ConstraintLayout linCardItemInvfin;

    @NonNull
    public final LinearLayout linearLayout14;

    @NonNull
    public final TextView promoName;

    /**
     * Stores what bind found; it does no checks of its own.
     */
    private ListPromoSalesEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
        @NonNull LinearLayout cardItemInvfin, @NonNull ImageView checkInvfin,
        @NonNull LinearLayout imageHolderLayout, @NonNull ConstraintLayout linCardItemInvfin,
        @NonNull LinearLayout linearLayout14, @NonNull TextView promoName) {
      this.rootView = rootView;
      this.amount = amount;
      this.cardItemInvfin = cardItemInvfin;
      this.checkInvfin = checkInvfin;
      this.imageHolderLayout = imageHolderLayout;
      this.linCardItemInvfin = linCardItemInvfin;
      this.linearLayout14 = linearLayout14;
      this.promoName = promoName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ListPromoSalesEntryBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPromoSalesEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated detached, and the parent only supplies layout params.
      View root = inflater.inflate(R.layout.list_promo_sales_entry, parent, false);
      if (attachToParent) {
        // Done after inflation so bind still gets the layout root; parent must be non-null here.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ListPromoSalesEntryBinding bind(@NonNull View rootView) {
      // Each missing required view breaks out to the error below with its id.
      int id;
      // The ids are checked in field order; id keeps the one being tried so the error below can
      // name it.
      missingId: {
        id = R.id.amount;
        TextView amount = ViewBindings.findChildViewById(rootView, id);
        if (amount == null) {
          break missingId;
        }

        id = R.id.card_item_invfin;
        LinearLayout cardItemInvfin = ViewBindings.findChildViewById(rootView, id);
        if (cardItemInvfin == null) {
          break missingId;
        }

        id = R.id.check_invfin;
        ImageView checkInvfin = ViewBindings.findChildViewById(rootView, id);
        if (checkInvfin == null) {
          break missingId;
        }

        id = R.id.imageHolderLayout;
        LinearLayout imageHolderLayout = ViewBindings.findChildViewById(rootView, id);
        if (imageHolderLayout == null) {
          break missingId;
        }

        id = R.id.lin_card_item_invfin;
        // A view with this id that is not a ConstraintLayout throws ClassCastException here, not
        // the missing-view error.
        ConstraintLayout linCardItemInvfin = ViewBindings.findChildViewById(rootView, id);
        if (linCardItemInvfin == null) {
          break missingId;
        }

        id = R.id.linearLayout14;
        LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout14 == null) {
          break missingId;
        }

        id = R.id.promoName;
        TextView promoName = ViewBindings.findChildViewById(rootView, id);
        if (promoName == null) {
          break missingId;
        }

        // Reached only when all seven lookups returned non-null views.
        return new ListPromoSalesEntryBinding((LinearLayout) rootView, amount, cardItemInvfin,
            checkInvfin, imageHolderLayout, linCardItemInvfin, linearLayout14, promoName);
      }
      // The NullPointerException ends bind, so the caller gets no instance.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
