/*
 * Binds the list_voucher layout, a ConstraintLayout holding a MaterialCardView with voucher image,
 * labels, amount, code and remaining-balance views, to typed fields. bind looks up fifteen
 * children one by one; the first that is absent ends the labeled block, and its resource name
 * becomes the message of a NullPointerException. When all are present it returns an instance whose
 * fields are all non-null. The inflate overloads only build the tree and delegate to bind, so an
 * instance from either path has passed the same checks.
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

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class ListVoucherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardVoucher;

    /**
     * Typed as View, so a view of any class with the imageView7 id satisfies bind; callers must
     * cast before using class-specific methods.
     */
    @NonNull
    public final View imageView7;

    @NonNull
    public final ImageView imgVoucher;

    @NonNull
    public final TextView lblOff;

    @NonNull
    public final TextView lblRemainingBalance;

    @NonNull
    public final TextView lblSubVoucher;

    @NonNull
    public final TextView lblVoucher;

    @NonNull
    public final TextView lblVoucher1;

    @NonNull
    public final LinearLayout linBalance;

    @NonNull
    public final LinearLayout linClick;

    @NonNull
    public final LinearLayout linVoucherCode;

    @NonNull
    public final TextView pesoSign;

    @NonNull
    public final TextView tvRemainingBalance;

    @NonNull
    public final TextView tvVoucherAmount;

    @NonNull
    public final TextView tvVoucherCode;

    /**
     * Private; bind is the only caller, and it reaches this point only after all fifteen lookups
     * return non-null.
     */
    private ListVoucherBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardVoucher, @NonNull View imageView7,
            @NonNull ImageView imgVoucher, @NonNull TextView lblOff,
            @NonNull TextView lblRemainingBalance, @NonNull TextView lblSubVoucher,
            @NonNull TextView lblVoucher, @NonNull TextView lblVoucher1,
            @NonNull LinearLayout linBalance, @NonNull LinearLayout linClick,
            @NonNull LinearLayout linVoucherCode, @NonNull TextView pesoSign,
            @NonNull TextView tvRemainingBalance, @NonNull TextView tvVoucherAmount,
            @NonNull TextView tvVoucherCode) {
        this.rootView = rootView;
        this.cardVoucher = cardVoucher;
        this.imageView7 = imageView7;
        this.imgVoucher = imgVoucher;
        this.lblOff = lblOff;
        this.lblRemainingBalance = lblRemainingBalance;
        this.lblSubVoucher = lblSubVoucher;
        this.lblVoucher = lblVoucher;
        this.lblVoucher1 = lblVoucher1;
        this.linBalance = linBalance;
        this.linClick = linClick;
        this.linVoucherCode = linVoucherCode;
        this.pesoSign = pesoSign;
        this.tvRemainingBalance = tvRemainingBalance;
        this.tvVoucherAmount = tvVoucherAmount;
        this.tvVoucherCode = tvVoucherCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the tree root that bind received; every field points to a view inside this tree.
        return rootView;
    }

    @NonNull
    public static ListVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that bind sees the inflated root, since the inflater
        // returns the parent when attaching; addView does the attaching instead, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.list_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListVoucherBinding bind(@NonNull View rootView) {
        // Each required view breaks out with its id when missing.
        int id;
        missingId: {
            id = R.id.card_voucher;
            MaterialCardView cardVoucher = ViewBindings.findChildViewById(rootView, id);
            if (cardVoucher == null) {
                break missingId;
            }

            id = R.id.imageView7;
            // findChildViewById is generic, so elsewhere a found view of another class would fail
            // with ClassCastException at the assignment; typing this one as View accepts any
            // class.
            View imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.imgVoucher;
            ImageView imgVoucher = ViewBindings.findChildViewById(rootView, id);
            if (imgVoucher == null) {
                break missingId;
            }

            id = R.id.lblOff;
            TextView lblOff = ViewBindings.findChildViewById(rootView, id);
            if (lblOff == null) {
                break missingId;
            }

            id = R.id.lblRemainingBalance;
            TextView lblRemainingBalance = ViewBindings.findChildViewById(rootView, id);
            if (lblRemainingBalance == null) {
                break missingId;
            }

            id = R.id.lblSubVoucher;
            TextView lblSubVoucher = ViewBindings.findChildViewById(rootView, id);
            if (lblSubVoucher == null) {
                break missingId;
            }

            id = R.id.lblVoucher;
            TextView lblVoucher = ViewBindings.findChildViewById(rootView, id);
            if (lblVoucher == null) {
                break missingId;
            }

            id = R.id.lblVoucher1;
            TextView lblVoucher1 = ViewBindings.findChildViewById(rootView, id);
            if (lblVoucher1 == null) {
                break missingId;
            }

            id = R.id.linBalance;
            LinearLayout linBalance = ViewBindings.findChildViewById(rootView, id);
            if (linBalance == null) {
                break missingId;
            }

            id = R.id.linClick;
            LinearLayout linClick = ViewBindings.findChildViewById(rootView, id);
            if (linClick == null) {
                break missingId;
            }

            id = R.id.linVoucherCode;
            LinearLayout linVoucherCode = ViewBindings.findChildViewById(rootView, id);
            if (linVoucherCode == null) {
                break missingId;
            }

            id = R.id.pesoSign;
            TextView pesoSign = ViewBindings.findChildViewById(rootView, id);
            if (pesoSign == null) {
                break missingId;
            }

            id = R.id.tvRemainingBalance;
            TextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingBalance == null) {
                break missingId;
            }

            id = R.id.tvVoucherAmount;
            TextView tvVoucherAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherAmount == null) {
                break missingId;
            }

            id = R.id.tvVoucherCode;
            TextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherCode == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after every lookup, so a root of another class shows
            // up only here, as a ClassCastException.
            return new ListVoucherBinding((ConstraintLayout) rootView, cardVoucher, imageView7,
                    imgVoucher, lblOff, lblRemainingBalance, lblSubVoucher, lblVoucher, lblVoucher1,
                    linBalance, linClick, linVoucherCode, pesoSign, tvRemainingBalance,
                    tvVoucherAmount, tvVoucherCode);
        }
        // getResourceName gives package, type and entry, e.g. "Missing required view with ID:
        // com.fentenor.superstore:id/card_voucher".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
