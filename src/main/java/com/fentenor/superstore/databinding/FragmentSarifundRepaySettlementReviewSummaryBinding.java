/*
 * Wraps the repayment settlement review-summary layout in typed references to its views, so
 * callers read fields instead of searching by ID. Both inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind looks up every required child and throws if any is
 * absent; otherwise it builds a holder whose final fields all point into that one tree. getRoot
 * returns the top view, which mainContent also exposes.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentSarifundRepaySettlementReviewSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  /**
   * bind does not look this up by ID but sets it to the root view itself, so mainContent and
   * getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ScrollView swipeContainer;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvTotalAmount;

  private FragmentSarifundRepaySettlementReviewSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull ConstraintLayout mainContent,
      @NonNull ScrollView swipeContainer, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvBankName,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.mainContent = mainContent;
    this.swipeContainer = swipeContainer;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSarifundRepaySettlementReviewSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and its layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSarifundRepaySettlementReviewSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, because a true flag would
    // make inflate return the parent rather than the layout's own top view, which bind needs. The
    // parent still supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_sarifund_repay_settlement_review_summary, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSarifundRepaySettlementReviewSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the first null result breaks out of
    // this labeled block with id still naming the absent view. The order is fixed, so if both
    // btn_next and tv_bank_name are missing, only btn_next is reported.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout, which happens
      // before any view from swipe_container onward is checked.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.swipe_container;
      ScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new FragmentSarifundRepaySettlementReviewSummaryBinding((ConstraintLayout) rootView,
          btnNext, linBtnBack, linHeader, mainContent, swipeContainer, tvAccountName,
          tvAccountNumber, tvBankName, tvTotalAmount);
    }
    // Turns the numeric ID into its full resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
