/*
 * Binds the list_pacredit layout, whose root is a ConstraintLayout, to typed fields through the
 * same inflate-then-bind path as the other bindings. Unlike them, bind treats the two
 * Btn_RobotoBold buttons as optional. Their lookups never set id or break out, so only the card,
 * imageView7 and the two TextViews can make it throw.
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
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class ListPacreditBinding implements ViewBinding {

  /**
   * Either button can be null on a binding that bind returned, so code using them must check
   * before setting listeners or text.
   */
  public final Btn_RobotoBold btnAppliedVoucher, btnUsePacredit;

  public final MaterialCardView cardPacoins;

  public final View imageView7;

  public final TextView lblVoucher, tvPacoinsAmount;

  /**
   * The view handed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  private ListPacreditBinding(
      ConstraintLayout rootView,
      Btn_RobotoBold btnAppliedVoucher,
      Btn_RobotoBold btnUsePacredit,
      MaterialCardView cardPacoins,
      View imageView7,
      TextView lblVoucher,
      TextView tvPacoinsAmount) {
      this.rootView = rootView;
      this.btnAppliedVoucher = btnAppliedVoucher;
      this.btnUsePacredit = btnUsePacredit;
      this.cardPacoins = cardPacoins;
      this.imageView7 = imageView7;
      this.lblVoucher = lblVoucher;
      this.tvPacoinsAmount = tvPacoinsAmount;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static ListPacreditBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPacreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching, so root is the layout's own view, and calls addView only when
      // asked; attachToParent true with a null parent throws.
      View root = inflater.inflate(R.layout.list_pacredit, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ListPacreditBinding bind(@NonNull View rootView) {
      // First assigned at card_pacoins; the optional button lookups never touch it, so the
      // exception can only name one of the four required IDs.
      int id;
      missingId:
      {
          // Both buttons are optional in this layout and may be null
          Btn_RobotoBold btnAppliedVoucher = ViewBindings.findChildViewById(rootView, R.id.btn_applied_voucher);

          Btn_RobotoBold btnUsePacredit = ViewBindings.findChildViewById(rootView, R.id.btnUsePacredit);

          id = R.id.card_pacoins;
          MaterialCardView cardPacoins = ViewBindings.findChildViewById(rootView, R.id.card_pacoins);
          if (cardPacoins == null) {
              break missingId;
          }

          id = R.id.imageView7;
          View imageView7 = ViewBindings.findChildViewById(rootView, R.id.imageView7);
          if (imageView7 == null) {
              break missingId;
          }

          id = R.id.lbl_voucher;
          TextView lblVoucher = ViewBindings.findChildViewById(rootView, R.id.lbl_voucher);
          if (lblVoucher == null) {
              break missingId;
          }

          id = R.id.tv_pacoins_amount;
          TextView tvPacoinsAmount = ViewBindings.findChildViewById(rootView, R.id.tv_pacoins_amount);
          if (tvPacoinsAmount == null) {
              break missingId;
          }

          // The buttons are passed through as found, possibly null, while the other four are known
          // to be non-null here.
          return new ListPacreditBinding((ConstraintLayout) rootView, btnAppliedVoucher,
              btnUsePacredit, cardPacoins, imageView7, lblVoucher, tvPacoinsAmount);
      }
      // Example: with card_pacoins present but imageView7 absent, id is R.id.imageView7 at the
      // break, and the message gives that ID's full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
