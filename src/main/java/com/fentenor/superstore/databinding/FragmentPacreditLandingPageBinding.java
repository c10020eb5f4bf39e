/*
 * Holds typed, non-null references to the 22 named child views of an inflated landing-page layout
 * whose top level is a ConstraintLayout, covering three buttons, advertisement containers, several
 * layout groups and ten text views. Either inflate overload inflates the layout resource and hands
 * its root to bind; bind can also be called on a view inflated elsewhere. bind resolves the ids
 * one by one, breaks out on the first that is absent, and throws naming that id, so the private
 * constructor only ever receives found views.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentPacreditLandingPageBinding implements ViewBinding {
  /**
   * Backs getRoot; the object bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnFaq;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final ImageView imgAdvertisement;

  /**
   * Despite the img prefix this is a LinearLayout container, not an ImageView.
   */
  @NonNull
  public final LinearLayout imgAdvertisement2;

  @NonNull
  public final ConstraintLayout linAdvertisement;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final ConstraintLayout linPagePayment;

  @NonNull
  public final LinearLayout linPaidAmount;

  /**
   * Resolved from the id linearLayout11 and kept as a plain LinearLayout; no other part of this
   * class gives it a role.
   */
  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayoutBtns;

  @NonNull
  public final TextView tvAvailablePacoins;

  @NonNull
  public final TextView tvBorrowedAmt;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvPaidAmt;

  @NonNull
  public final TextView tvPenalties;

  @NonNull
  public final TextView tvTotalAmtDue;

  @NonNull
  public final TextView tvTotalPacoins;

  @NonNull
  public final TextView tvUsedPacoins;

  @NonNull
  public final TextView tvViewHistory;

  /**
   * Callers cannot construct this directly; bind is the only path, and it reaches this only once
   * every view has been found.
   */
  private FragmentPacreditLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnFaq,
      @NonNull AppCompatButton btnPay, @NonNull ImageView imgAdvertisement,
      @NonNull LinearLayout imgAdvertisement2, @NonNull ConstraintLayout linAdvertisement,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull ConstraintLayout linPagePayment, @NonNull LinearLayout linPaidAmount,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayoutBtns,
      @NonNull TextView tvAvailablePacoins, @NonNull TextView tvBorrowedAmt,
      @NonNull TextView tvDueDate, @NonNull TextView tvInterest, @NonNull TextView tvPaidAmt,
      @NonNull TextView tvPenalties, @NonNull TextView tvTotalAmtDue,
      @NonNull TextView tvTotalPacoins, @NonNull TextView tvUsedPacoins,
      @NonNull TextView tvViewHistory) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnFaq = btnFaq;
    this.btnPay = btnPay;
    this.imgAdvertisement = imgAdvertisement;
    this.imgAdvertisement2 = imgAdvertisement2;
    this.linAdvertisement = linAdvertisement;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linPagePayment = linPagePayment;
    this.linPaidAmount = linPaidAmount;
    this.linearLayout11 = linearLayout11;
    this.linearLayoutBtns = linearLayoutBtns;
    this.tvAvailablePacoins = tvAvailablePacoins;
    this.tvBorrowedAmt = tvBorrowedAmt;
    this.tvDueDate = tvDueDate;
    this.tvInterest = tvInterest;
    this.tvPaidAmt = tvPaidAmt;
    this.tvPenalties = tvPenalties;
    this.tvTotalAmtDue = tvTotalAmtDue;
    this.tvTotalPacoins = tvTotalPacoins;
    this.tvUsedPacoins = tvUsedPacoins;
    this.tvViewHistory = tvViewHistory;
  }

  /**
   * Gives the same root passed to bind; after inflate it is the inflated layout itself, never the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the returned root to a
   * hierarchy later.
   */
  @NonNull
  public static FragmentPacreditLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacreditLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself; attaching happens
    // on the next lines so bind still gets that root.
    View root = inflater.inflate(R.layout.fragment_pacredit_landing_page, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the same lookup pattern as the form binding: each id is searched below rootView, a null
   * result breaks out with id holding that id, and a view of the wrong class throws
   * ClassCastException on assignment. If tvDueDate were absent, the first fourteen lookups
   * succeed, id equals R.id.tvDueDate, and the thrown message names it.
   */
  @NonNull
  public static FragmentPacreditLandingPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip straight to the error code while id keeps its
    // last value.
    missingId: {
      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnFaq;
      AppCompatButton btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.imgAdvertisement;
      ImageView imgAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertisement == null) {
        break missingId;
      }

      id = R.id.imgAdvertisement2;
      LinearLayout imgAdvertisement2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertisement2 == null) {
        break missingId;
      }

      id = R.id.linAdvertisement;
      ConstraintLayout linAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (linAdvertisement == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      // Uses the underscored id lin_header for the field linHeader.
      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.linPagePayment;
      ConstraintLayout linPagePayment = ViewBindings.findChildViewById(rootView, id);
      if (linPagePayment == null) {
        break missingId;
      }

      id = R.id.linPaidAmount;
      LinearLayout linPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (linPaidAmount == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayoutBtns;
      LinearLayout linearLayoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBtns == null) {
        break missingId;
      }

      id = R.id.tvAvailablePacoins;
      TextView tvAvailablePacoins = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePacoins == null) {
        break missingId;
      }

      id = R.id.tvBorrowedAmt;
      TextView tvBorrowedAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrowedAmt == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvPaidAmt;
      TextView tvPaidAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmt == null) {
        break missingId;
      }

      id = R.id.tvPenalties;
      TextView tvPenalties = ViewBindings.findChildViewById(rootView, id);
      if (tvPenalties == null) {
        break missingId;
      }

      id = R.id.tvTotalAmtDue;
      TextView tvTotalAmtDue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmtDue == null) {
        break missingId;
      }

      id = R.id.tvTotalPacoins;
      TextView tvTotalPacoins = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPacoins == null) {
        break missingId;
      }

      id = R.id.tvUsedPacoins;
      TextView tvUsedPacoins = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedPacoins == null) {
        break missingId;
      }

      id = R.id.tvViewHistory;
      TextView tvViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHistory == null) {
        break missingId;
      }

      // Requires the top-level view to be a ConstraintLayout; any other root class fails this
      // cast.
      return new FragmentPacreditLandingPageBinding((ConstraintLayout) rootView, btnApply, btnFaq,
          btnPay, imgAdvertisement, imgAdvertisement2, linAdvertisement, linBtnBack, linHeader,
          linPagePayment, linPaidAmount, linearLayout11, linearLayoutBtns, tvAvailablePacoins,
          tvBorrowedAmt, tvDueDate, tvInterest, tvPaidAmt, tvPenalties, tvTotalAmtDue,
          tvTotalPacoins, tvUsedPacoins, tvViewHistory);
    }
    // Converts the failing integer id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the first missing view aborts the whole bind with
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
