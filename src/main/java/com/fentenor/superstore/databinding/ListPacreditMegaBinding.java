/*
 * Binds the list_pacredit_mega layout, rooted in a ConstraintLayout, to twenty-one typed child
 * views: cards, labels, layouts, an EditText and several TextViews. inflate creates the view tree
 * and hands it to bind. bind looks up every child in a fixed order and throws on the first one
 * missing, so any binding it returns has every field set. Callers then read and write these views
 * directly; the class only holds the references.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class ListPacreditMegaBinding implements ViewBinding {

  public final CardView cardItemInvfin;

  public final MaterialCardView cardLoyalty, cardPacoins, cardVoucher;

  /**
   * Typed only as View, so callers must cast before using anything specific to the actual widget
   * class.
   */
  public final View imageView7, imageView7Voucher;

  public final ImageView imgVoucher;

  public final TextView lblAvailableCred, lblSariFund;

  public final ConstraintLayout linCardItemInvfin;

  public final LinearLayout linInvFin, linearLayout14, linearLayout15;

  public final EditText textLoyaltyApply;

  public final TextView tvLoyaltyCode, tvMinCart, tvPacoinsAmountMega, tvPacoinsAmountMegaLoyalty, tvPacoinsAmountMegaVoucher, tvSarifundAvailable, voucherCount;

  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  private final ConstraintLayout rootView;

  private ListPacreditMegaBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView cardItemInvfin,
      @NonNull MaterialCardView cardLoyalty,
      @NonNull MaterialCardView cardPacoins,
      @NonNull MaterialCardView cardVoucher,
      @NonNull View imageView7,
      @NonNull View imageView7Voucher,
      @NonNull ImageView imgVoucher,
      @NonNull TextView lblAvailableCred,
      @NonNull TextView lblSariFund,
      @NonNull ConstraintLayout linCardItemInvfin,
      @NonNull LinearLayout linInvFin,
      @NonNull LinearLayout linearLayout14,
      @NonNull LinearLayout linearLayout15,
      @NonNull EditText textLoyaltyApply,
      @NonNull TextView tvLoyaltyCode,
      @NonNull TextView tvMinCart,
      @NonNull TextView tvPacoinsAmountMega,
      @NonNull TextView tvPacoinsAmountMegaLoyalty,
      @NonNull TextView tvPacoinsAmountMegaVoucher,
      @NonNull TextView tvSarifundAvailable,
      @NonNull TextView voucherCount) {
      this.rootView = rootView;
      this.cardItemInvfin = cardItemInvfin;
      this.cardLoyalty = cardLoyalty;
      this.cardPacoins = cardPacoins;
      this.cardVoucher = cardVoucher;
      this.imageView7 = imageView7;
      this.imageView7Voucher = imageView7Voucher;
      this.imgVoucher = imgVoucher;
      this.lblAvailableCred = lblAvailableCred;
      this.lblSariFund = lblSariFund;
      this.linCardItemInvfin = linCardItemInvfin;
      this.linInvFin = linInvFin;
      this.linearLayout14 = linearLayout14;
      this.linearLayout15 = linearLayout15;
      this.textLoyaltyApply = textLoyaltyApply;
      this.tvLoyaltyCode = tvLoyaltyCode;
      this.tvMinCart = tvMinCart;
      this.tvPacoinsAmountMega = tvPacoinsAmountMega;
      this.tvPacoinsAmountMegaLoyalty = tvPacoinsAmountMegaLoyalty;
      this.tvPacoinsAmountMegaVoucher = tvPacoinsAmountMegaVoucher;
      this.tvSarifundAvailable = tvSarifundAvailable;
      this.voucherCount = voucherCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static ListPacreditMegaBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root's layout params from XML are dropped; use the
      // three-argument form when the view will go into a known parent.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPacreditMegaBinding inflate(@NonNull LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // parent may be null, as the overload above passes it, provided attachToParent is false;
      // otherwise addView below is called on null. Inflating with attachToRoot false keeps root as
      // the layout's own view rather than the parent.
      View root = inflater.inflate(R.layout.list_pacredit_mega, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ListPacreditMegaBinding bind(@NonNull View rootView) {
      // Set just before each lookup so that, on a break, it holds the ID that failed.
      int id;
      missingId:
      {
          // Lookups run top to bottom and stop at the first null, so each of the twenty-one checks
          // guards exactly one field.
          id = R.id.card_item_invfin;
          // findChildViewById returns whatever type the assignment asks for; if the layout has a
          // different widget class under this ID, the line fails with ClassCastException instead
          // of giving null.
          CardView cardItemInvfin = ViewBindings.findChildViewById(rootView, R.id.card_item_invfin);
          if (cardItemInvfin == null) {
              break missingId;
          }

          id = R.id.card_loyalty;
          MaterialCardView cardLoyalty = ViewBindings.findChildViewById(rootView, R.id.card_loyalty);
          if (cardLoyalty == null) {
              break missingId;
          }

          id = R.id.card_pacoins;
          MaterialCardView cardPacoins = ViewBindings.findChildViewById(rootView, R.id.card_pacoins);
          if (cardPacoins == null) {
              break missingId;
          }

          id = R.id.card_voucher;
          MaterialCardView cardVoucher = ViewBindings.findChildViewById(rootView, R.id.card_voucher);
          if (cardVoucher == null) {
              break missingId;
          }

          // The same R.id.imageView7 and R.id.card_pacoins constants are used by the list_pacredit
          // binding; each search covers only this root's children, so the two layouts don't
          // interfere.
          id = R.id.imageView7;
          View imageView7 = ViewBindings.findChildViewById(rootView, R.id.imageView7);
          if (imageView7 == null) {
              break missingId;
          }

          id = R.id.imageView7_voucher;
          View imageView7Voucher = ViewBindings.findChildViewById(rootView, R.id.imageView7_voucher);
          if (imageView7Voucher == null) {
              break missingId;
          }

          id = R.id.img_voucher;
          ImageView imgVoucher = ViewBindings.findChildViewById(rootView, R.id.img_voucher);
          if (imgVoucher == null) {
              break missingId;
          }

          id = R.id.lbl_available_cred;
          TextView lblAvailableCred = ViewBindings.findChildViewById(rootView, R.id.lbl_available_cred);
          if (lblAvailableCred == null) {
              break missingId;
          }

          id = R.id.lbl_sari_fund;
          TextView lblSariFund = ViewBindings.findChildViewById(rootView, R.id.lbl_sari_fund);
          if (lblSariFund == null) {
              break missingId;
          }

          id = R.id.lin_card_item_invfin;
          ConstraintLayout linCardItemInvfin = ViewBindings.findChildViewById(rootView, R.id.lin_card_item_invfin);
          if (linCardItemInvfin == null) {
              break missingId;
          }

          id = R.id.linInvFin;
          LinearLayout linInvFin = ViewBindings.findChildViewById(rootView, R.id.linInvFin);
          if (linInvFin == null) {
              break missingId;
          }

          id = R.id.linearLayout14;
          LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, R.id.linearLayout14);
          if (linearLayout14 == null) {
              break missingId;
          }

          id = R.id.linearLayout15;
          LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, R.id.linearLayout15);
          if (linearLayout15 == null) {
              break missingId;
          }

          // The only editable view here; its current text lives in the EditText itself and must be
          // read from this field when needed.
          id = R.id.textLoyaltyApply;
          EditText textLoyaltyApply = ViewBindings.findChildViewById(rootView, R.id.textLoyaltyApply);
          if (textLoyaltyApply == null) {
              break missingId;
          }

          id = R.id.tv_loyalty_code;
          TextView tvLoyaltyCode = ViewBindings.findChildViewById(rootView, R.id.tv_loyalty_code);
          if (tvLoyaltyCode == null) {
              break missingId;
          }

          id = R.id.tv_min_cart;
          TextView tvMinCart = ViewBindings.findChildViewById(rootView, R.id.tv_min_cart);
          if (tvMinCart == null) {
              break missingId;
          }

          id = R.id.tv_pacoins_amount_mega;
          TextView tvPacoinsAmountMega = ViewBindings.findChildViewById(rootView, R.id.tv_pacoins_amount_mega);
          if (tvPacoinsAmountMega == null) {
              break missingId;
          }

          id = R.id.tv_pacoins_amount_mega_loyalty;
          TextView tvPacoinsAmountMegaLoyalty = ViewBindings.findChildViewById(rootView, R.id.tv_pacoins_amount_mega_loyalty);
          if (tvPacoinsAmountMegaLoyalty == null) {
              break missingId;
          }

          id = R.id.tv_pacoins_amount_mega_voucher;
          TextView tvPacoinsAmountMegaVoucher = ViewBindings.findChildViewById(rootView, R.id.tv_pacoins_amount_mega_voucher);
          if (tvPacoinsAmountMegaVoucher == null) {
              break missingId;
          }

          id = R.id.tv_sarifund_available;
          TextView tvSarifundAvailable = ViewBindings.findChildViewById(rootView, R.id.tv_sarifund_available);
          if (tvSarifundAvailable == null) {
              break missingId;
          }

          id = R.id.voucher_count;
          TextView voucherCount = ViewBindings.findChildViewById(rootView, R.id.voucher_count);
          if (voucherCount == null) {
              break missingId;
          }

          // Reached only after every lookup passed; the cast to ConstraintLayout fails if the root
          // is some other ViewGroup.
          return new ListPacreditMegaBinding((ConstraintLayout) rootView, cardItemInvfin,
              cardLoyalty, cardPacoins, cardVoucher, imageView7, imageView7Voucher, imgVoucher,
              lblAvailableCred, lblSariFund, linCardItemInvfin, linInvFin, linearLayout14,
              linearLayout15, textLoyaltyApply, tvLoyaltyCode, tvMinCart, tvPacoinsAmountMega,
              tvPacoinsAmountMegaLoyalty, tvPacoinsAmountMegaVoucher, tvSarifundAvailable, voucherCount);
      }
      // Example: if tv_min_cart and voucher_count are both missing, the chain breaks at
      // tv_min_cart, which comes first, so the message names only that ID; voucher_count is never
      // looked up in that call.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
