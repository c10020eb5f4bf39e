/*
 * Exposes the seventeen required child views of the fragment_fsp_transaction_history layout as
 * typed final fields, with getRoot returning the top ConstraintLayout. Either inflate overload
 * creates the tree and forwards its root to bind. bind looks the children up one by one in a fixed
 * order, gives up at the first one it cannot find, and only then passes the full set to the
 * private constructor. Because the views are stored once and never reassigned, a caller that holds
 * an instance can use every field without a null check. A layout that lacks any of these ids can
 * never be bound, and bind throws a NullPointerException naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentFspTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the layout's btn_request element must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnRequest;

  @NonNull
  public final ImageView imgFsp;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Declared as NestedScrollView here, while other layouts in this package use the same
   * swipe_container id for other view types; the type must match this layout's element.
   */
  @NonNull
  public final NestedScrollView swipeContainer;

  /**
   * This and the next ten fields are all TextViews, eleven in all, and each must be present under
   * its own id for bind to succeed.
   */
  @NonNull
  public final TextView tvAmountAfterDue;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final TextView tvAmountDueDate;

  @NonNull
  public final TextView tvAvailableCredit;

  @NonNull
  public final TextView tvCreditFrom;

  @NonNull
  public final TextView tvMaxCreditLimit;

  @NonNull
  public final TextView tvOutstandingBalance;

  @NonNull
  public final TextView tvRebateAmt;

  @NonNull
  public final TextView tvRebateEarnedAmt;

  @NonNull
  public final TextView tvRebateUsedInTransaction;

  @NonNull
  public final TextView tvUnusedRebate;

  /**
   * Takes the root and then the seventeen child views in field order; it is private, so only bind
   * calls it, and only with non-null views.
   */
  private FragmentFspTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRequest, @NonNull ImageView imgFsp,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull RecyclerView recyclerview, @NonNull NestedScrollView swipeContainer,
      @NonNull TextView tvAmountAfterDue, @NonNull TextView tvAmountDue,
      @NonNull TextView tvAmountDueDate, @NonNull TextView tvAvailableCredit,
      @NonNull TextView tvCreditFrom, @NonNull TextView tvMaxCreditLimit,
      @NonNull TextView tvOutstandingBalance, @NonNull TextView tvRebateAmt,
      @NonNull TextView tvRebateEarnedAmt, @NonNull TextView tvRebateUsedInTransaction,
      @NonNull TextView tvUnusedRebate) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.imgFsp = imgFsp;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.recyclerview = recyclerview;
    this.swipeContainer = swipeContainer;
    this.tvAmountAfterDue = tvAmountAfterDue;
    this.tvAmountDue = tvAmountDue;
    this.tvAmountDueDate = tvAmountDueDate;
    this.tvAvailableCredit = tvAvailableCredit;
    this.tvCreditFrom = tvCreditFrom;
    this.tvMaxCreditLimit = tvMaxCreditLimit;
    this.tvOutstandingBalance = tvOutstandingBalance;
    this.tvRebateAmt = tvRebateAmt;
    this.tvRebateEarnedAmt = tvRebateEarnedAmt;
    this.tvRebateUsedInTransaction = tvRebateUsedInTransaction;
    this.tvUnusedRebate = tvUnusedRebate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFspTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFspTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the parent only supply layout params; if attachToParent is
    // true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_fsp_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFspTransactionHistoryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order written, and id is set before each one. If all views up to
    // tv_outstanding_balance exist but tv_rebate_amt does not, thirteen lookups succeed, the
    // fourteenth breaks out, and id still equals R.id.tv_rebate_amt when the block ends.
    missingId: {
      id = R.id.btn_request;
      LinearLayout btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.img_fsp;
      ImageView imgFsp = ViewBindings.findChildViewById(rootView, id);
      if (imgFsp == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      // The generic lookup casts to the declared type at this assignment, so a swipe_container of
      // a different class fails here rather than returning null.
      NestedScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_amount_after_due;
      TextView tvAmountAfterDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAfterDue == null) {
        break missingId;
      }

      id = R.id.tv_amount_due;
      TextView tvAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDue == null) {
        break missingId;
      }

      id = R.id.tv_amount_due_date;
      TextView tvAmountDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDueDate == null) {
        break missingId;
      }

      id = R.id.tv_available_credit;
      TextView tvAvailableCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit_from;
      TextView tvCreditFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditFrom == null) {
        break missingId;
      }

      id = R.id.tv_max_credit_limit;
      TextView tvMaxCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCreditLimit == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_balance;
      TextView tvOutstandingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingBalance == null) {
        break missingId;
      }

      id = R.id.tv_rebate_amt;
      TextView tvRebateAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateAmt == null) {
        break missingId;
      }

      id = R.id.tv_rebate_earned_amt;
      TextView tvRebateEarnedAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateEarnedAmt == null) {
        break missingId;
      }

      id = R.id.tv_rebate_used_in_transaction;
      TextView tvRebateUsedInTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateUsedInTransaction == null) {
        break missingId;
      }

      id = R.id.tv_unused_rebate;
      TextView tvUnusedRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvUnusedRebate == null) {
        break missingId;
      }

      // Arguments are matched by position, and eleven of them are TextViews, so this order must
      // match the constructor exactly; a swap would still compile but would put each value in the
      // wrong view.
      return new FragmentFspTransactionHistoryBinding((ConstraintLayout) rootView, btnRequest,
          imgFsp, linBtnBack, linHeader, recyclerview, swipeContainer, tvAmountAfterDue,
          tvAmountDue, tvAmountDueDate, tvAvailableCredit, tvCreditFrom, tvMaxCreditLimit,
          tvOutstandingBalance, tvRebateAmt, tvRebateEarnedAmt, tvRebateUsedInTransaction,
          tvUnusedRebate);
    }
    // Resolves the failing id to a full name, such as com.fentenor.superstore:id/tv_rebate_amt,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
