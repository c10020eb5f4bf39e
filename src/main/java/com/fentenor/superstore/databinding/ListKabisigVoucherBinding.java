/*
 * Holds typed references to the views of the list_kabisig_voucher layout, so callers can reach its
 * card, image, labels, amount fields and row containers without repeated lookups. An instance
 * comes either from inflate, which builds the view tree and hands it to bind, or from bind on a
 * tree that already exists. bind finds all seventeen child views in a fixed order and throws on
 * the first one that is absent. Because of that, a returned binding has every field non-null and
 * callers need no null checks. The root of the tree must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class ListKabisigVoucherBinding implements ViewBinding {
  /**
   * The view handed to bind is cast here rather than looked up by ID, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardVoucher;

  /**
   * Typed only as View, so a caller that needs a narrower widget type must cast it.
   */
  @NonNull
  public final View imageView7;

  @NonNull
  public final ImageView imgVoucher;

  @NonNull
  public final TextView lblClaimed;

  @NonNull
  public final TextView lblOff;

  @NonNull
  public final TextView lblRemainingBalance;

  @NonNull
  public final TextView lblSubVoucher;

  @NonNull
  public final TextView lblVoucher;

  @NonNull
  public final LinearLayout linBalance;

  @NonNull
  public final LinearLayout linRemitted;

  @NonNull
  public final LinearLayout linVoucherCode;

  @NonNull
  public final TextView pesoSign;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvRemainingBalance;

  @NonNull
  public final TextView tvRemiitedAmount;

  @NonNull
  public final TextView tvVoucherAmount;

  @NonNull
  public final TextView tvVoucherCode;

  /**
   * Private, so instances come only from bind, which passes only views it has already found; the
   * fields are final and never change after this.
   */
  private ListKabisigVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardVoucher, @NonNull View imageView7, @NonNull ImageView imgVoucher,
      @NonNull TextView lblClaimed, @NonNull TextView lblOff, @NonNull TextView lblRemainingBalance,
      @NonNull TextView lblSubVoucher, @NonNull TextView lblVoucher,
      @NonNull LinearLayout linBalance, @NonNull LinearLayout linRemitted,
      @NonNull LinearLayout linVoucherCode, @NonNull TextView pesoSign,
      @NonNull TextView tvCustomerName, @NonNull TextView tvRemainingBalance,
      @NonNull TextView tvRemiitedAmount, @NonNull TextView tvVoucherAmount,
      @NonNull TextView tvVoucherCode) {
    this.rootView = rootView;
    this.cardVoucher = cardVoucher;
    this.imageView7 = imageView7;
    this.imgVoucher = imgVoucher;
    this.lblClaimed = lblClaimed;
    this.lblOff = lblOff;
    this.lblRemainingBalance = lblRemainingBalance;
    this.lblSubVoucher = lblSubVoucher;
    this.lblVoucher = lblVoucher;
    this.linBalance = linBalance;
    this.linRemitted = linRemitted;
    this.linVoucherCode = linVoucherCode;
    this.pesoSign = pesoSign;
    this.tvCustomerName = tvCustomerName;
    this.tvRemainingBalance = tvRemainingBalance;
    this.tvRemiitedAmount = tvRemiitedAmount;
    this.tvVoucherAmount = tvVoucherAmount;
    this.tvVoucherCode = tvVoucherCode;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any container; the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static ListKabisigVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand only when
   * attachToParent is true. Otherwise parent only supplies layout parameters. parent must be
   * non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ListKabisigVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_kabisig_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every lookup below succeeds; if rootView is not a LinearLayout,
   * the cast at the return throws ClassCastException instead.
   */
  @NonNull
  public static ListKabisigVoucherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break jumps past the return with id still holding the failed lookup, so the code after
    // this block runs only on failure and only the first absent view is reported.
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

      id = R.id.img_voucher;
      ImageView imgVoucher = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucher == null) {
        break missingId;
      }

      id = R.id.lblClaimed;
      TextView lblClaimed = ViewBindings.findChildViewById(rootView, id);
      if (lblClaimed == null) {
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

      id = R.id.lin_balance;
      LinearLayout linBalance = ViewBindings.findChildViewById(rootView, id);
      if (linBalance == null) {
        break missingId;
      }

      id = R.id.lin_remitted;
      LinearLayout linRemitted = ViewBindings.findChildViewById(rootView, id);
      if (linRemitted == null) {
        break missingId;
      }

      id = R.id.lin_voucher_code;
      LinearLayout linVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (linVoucherCode == null) {
        break missingId;
      }

      id = R.id.pesoSign;
      TextView pesoSign = ViewBindings.findChildViewById(rootView, id);
      if (pesoSign == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvRemainingBalance;
      TextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.tv_remiited_amount;
      TextView tvRemiitedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemiitedAmount == null) {
        break missingId;
      }

      id = R.id.tvVoucherAmount;
      TextView tvVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherAmount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_code;
      TextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share the type TextView or
      // LinearLayout, so a swapped pair would still compile and bind the wrong view.
      return new ListKabisigVoucherBinding((LinearLayout) rootView, cardVoucher, imageView7,
          imgVoucher, lblClaimed, lblOff, lblRemainingBalance, lblSubVoucher, lblVoucher,
          linBalance, linRemitted, linVoucherCode, pesoSign, tvCustomerName, tvRemainingBalance,
          tvRemiitedAmount, tvVoucherAmount, tvVoucherCode);
    }
    // For example, if lblOff were the first absent view, id would be R.id.lblOff and this would
    // yield a resource name ending in id/lblOff for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
