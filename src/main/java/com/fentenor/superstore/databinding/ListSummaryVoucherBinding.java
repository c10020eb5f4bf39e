/*
 * Binds the list_summary_voucher layout, whose ConstraintLayout root holds a MaterialCardView,
 * three text views and one view kept as a plain View. bind looks up these five descendants one at
 * a time and stops at the first one that is absent. The result is either a fully populated holder
 * or an exception that names the missing id.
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

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class ListSummaryVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardVoucher;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imageView7;

  @NonNull
  public final TextView lblVoucher;

  @NonNull
  public final TextView tvVoucherAmount;

  @NonNull
  public final TextView voucherCount;

  private ListSummaryVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardVoucher, @NonNull View imageView7,
      @NonNull TextView lblVoucher, @NonNull TextView tvVoucherAmount,
      @NonNull TextView voucherCount) {
    this.rootView = rootView;
    this.cardVoucher = cardVoucher;
    this.imageView7 = imageView7;
    this.lblVoucher = lblVoucher;
    this.tvVoucherAmount = tvVoucherAmount;
    this.voucherCount = voucherCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSummaryVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSummaryVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout parameters only. Attaching is done separately by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_summary_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSummaryVoucherBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, and this label is the single exit for failures, so one
    // message line serves all five checks.
    missingId: {
      id = R.id.card_voucher;
      MaterialCardView cardVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cardVoucher == null) {
        break missingId;
      }

      id = R.id.imageView7;
      View imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.lblVoucher;
      TextView lblVoucher = ViewBindings.findChildViewById(rootView, id);
      if (lblVoucher == null) {
        break missingId;
      }

      id = R.id.tv_voucherAmount;
      TextView tvVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherAmount == null) {
        break missingId;
      }

      id = R.id.voucher_count;
      TextView voucherCount = ViewBindings.findChildViewById(rootView, id);
      if (voucherCount == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout after all child lookups have passed. A root of another
      // type throws ClassCastException here.
      return new ListSummaryVoucherBinding((ConstraintLayout) rootView, cardVoucher, imageView7,
          lblVoucher, tvVoucherAmount, voucherCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
