/*
 * Binds the fragment_sarifund_repay_settlement layout, whose root is a ConstraintLayout, to
 * twenty-one typed final fields covering cards, buttons, note and repayment edit fields, labels
 * and the wallet containers. The inflate overloads inflate the layout and hand its root to bind.
 * bind performs twenty id lookups in field order and takes mainContent from the root itself; the
 * first null lookup breaks out and becomes a NullPointerException naming that id, so the private
 * constructor sees only found views. getRoot and mainContent return the same object, and nothing
 * else is stored.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * All fields are final and assigned once in the private constructor, which only bind calls.
 */
public final class FragmentSarifundRepaySettlementBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout before storing it, so getRoot returns that type and a
   * root of any other class cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCashIn;

  @NonNull
  public final CardView btnCompleteKyc;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CardView cardWallet;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etTotalRepayment;

  @NonNull
  public final TextView lblCompleteYourKyc;

  @NonNull
  public final TextView lblForApproval;

  @NonNull
  public final TextView lblWalletBalance;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linPhp;

  @NonNull
  public final LinearLayout linWallet;

  @NonNull
  public final LinearLayout linWalletPending;

  @NonNull
  public final LinearLayout linWalletUnverified;

  /**
   * Not a separate view: bind sets it to the root cast to ConstraintLayout, so it equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * Declared as a ScrollView, whatever its name suggests; bind requires the view under
   * swipeContainer to be that class.
   */
  @NonNull
  public final ScrollView swipeContainer;

  @NonNull
  public final TextView transferTo;

  @NonNull
  public final TextView tvTotalCollected;

  @NonNull
  public final TextView tvTotalLoanDue;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * Stores what bind passes, without checks; argument order must match bind's call, since many
   * parameters share a type and a swap would still compile.
   */
  private FragmentSarifundRepaySettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCashIn, @NonNull CardView btnCompleteKyc,
      @NonNull AppCompatButton btnNext, @NonNull CardView cardWallet, @NonNull EditText etNote,
      @NonNull EditText etTotalRepayment, @NonNull TextView lblCompleteYourKyc,
      @NonNull TextView lblForApproval, @NonNull TextView lblWalletBalance,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linPhp, @NonNull LinearLayout linWallet,
      @NonNull LinearLayout linWalletPending, @NonNull LinearLayout linWalletUnverified,
      @NonNull ConstraintLayout mainContent, @NonNull ScrollView swipeContainer,
      @NonNull TextView transferTo, @NonNull TextView tvTotalCollected,
      @NonNull TextView tvTotalLoanDue, @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.btnCashIn = btnCashIn;
    this.btnCompleteKyc = btnCompleteKyc;
    this.btnNext = btnNext;
    this.cardWallet = cardWallet;
    this.etNote = etNote;
    this.etTotalRepayment = etTotalRepayment;
    this.lblCompleteYourKyc = lblCompleteYourKyc;
    this.lblForApproval = lblForApproval;
    this.lblWalletBalance = lblWalletBalance;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linPhp = linPhp;
    this.linWallet = linWallet;
    this.linWalletPending = linWalletPending;
    this.linWalletUnverified = linWalletUnverified;
    this.mainContent = mainContent;
    this.swipeContainer = swipeContainer;
    this.transferTo = transferTo;
    this.tvTotalCollected = tvTotalCollected;
    this.tvTotalLoanDue = tvTotalLoanDue;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSarifundRepaySettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached and the root's layout_ attributes have no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSarifundRepaySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout root itself rather than
    // parent, as bind needs.
    View root = inflater.inflate(R.layout.fragment_sarifund_repay_settlement, parent, false);
    // Attaching by hand needs a non-null parent; it happens before bind, so a missing view throws
    // with root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view can be passed, but its tree must hold all twenty ids with matching classes and the
   * view itself must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentSarifundRepaySettlementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // First of twenty lookups; the order decides which id a failure reports, e.g. btn_cash_in
      // before btn_next when both are missing.
      id = R.id.btn_cash_in;
      CardView btnCashIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCashIn == null) {
        break missingId;
      }

      id = R.id.btn_complete_kyc;
      CardView btnCompleteKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteKyc == null) {
        break missingId;
      }

      // Each findChildViewById call is generic, so a view with btn_next that is not an
      // AppCompatButton throws ClassCastException at this assignment instead of breaking out.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_wallet;
      CardView cardWallet = ViewBindings.findChildViewById(rootView, id);
      if (cardWallet == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_total_repayment;
      EditText etTotalRepayment = ViewBindings.findChildViewById(rootView, id);
      if (etTotalRepayment == null) {
        break missingId;
      }

      id = R.id.lbl_complete_your_kyc;
      TextView lblCompleteYourKyc = ViewBindings.findChildViewById(rootView, id);
      if (lblCompleteYourKyc == null) {
        break missingId;
      }

      id = R.id.lbl_for_approval;
      TextView lblForApproval = ViewBindings.findChildViewById(rootView, id);
      if (lblForApproval == null) {
        break missingId;
      }

      id = R.id.lbl_wallet_balance;
      TextView lblWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletBalance == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_php;
      LinearLayout linPhp = ViewBindings.findChildViewById(rootView, id);
      if (linPhp == null) {
        break missingId;
      }

      id = R.id.lin_wallet;
      LinearLayout linWallet = ViewBindings.findChildViewById(rootView, id);
      if (linWallet == null) {
        break missingId;
      }

      id = R.id.lin_wallet_pending;
      LinearLayout linWalletPending = ViewBindings.findChildViewById(rootView, id);
      if (linWalletPending == null) {
        break missingId;
      }

      id = R.id.lin_wallet_unverified;
      LinearLayout linWalletUnverified = ViewBindings.findChildViewById(rootView, id);
      if (linWalletUnverified == null) {
        break missingId;
      }

      // The cast runs between the lin_wallet_unverified and swipeContainer lookups; a root of
      // another class throws ClassCastException here, after fifteen successful lookups.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.swipeContainer;
      ScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.transfer_to;
      TextView transferTo = ViewBindings.findChildViewById(rootView, id);
      if (transferTo == null) {
        break missingId;
      }

      id = R.id.tv_total_collected;
      TextView tvTotalCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCollected == null) {
        break missingId;
      }

      id = R.id.tv_total_loan_due;
      TextView tvTotalLoanDue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLoanDue == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is cast a second time for the
      // rootView argument, giving the same object as mainContent.
      return new FragmentSarifundRepaySettlementBinding((ConstraintLayout) rootView, btnCashIn,
          btnCompleteKyc, btnNext, cardWallet, etNote, etTotalRepayment, lblCompleteYourKyc,
          lblForApproval, lblWalletBalance, linBtnBack, linHeader, linPhp, linWallet,
          linWalletPending, linWalletUnverified, mainContent, swipeContainer, transferTo,
          tvTotalCollected, tvTotalLoanDue, tvWalletBalance);
    }
    // id is whatever the last failed lookup set it to, e.g.
    // com.fentenor.superstore:id/lin_wallet_pending. The cast at mainContent never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
