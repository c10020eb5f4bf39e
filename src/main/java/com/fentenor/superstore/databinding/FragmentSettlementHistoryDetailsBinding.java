/*
 * Holds typed references to the views of the settlement history details layout so callers can use
 * them without repeated ID lookups. Either inflate overload builds the layout and passes its root
 * to bind, and bind can also be called directly on a view tree that already exists. bind looks up
 * all eleven required child views by ID in a fixed order. It either builds the binding from all of
 * them or throws, naming the first ID it could not find. Every field is final, so a binding keeps
 * pointing at the same view objects for as long as it lives.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentSettlementHistoryDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is private, so callers reach it only
   * through the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView imgCheckParent;

  @NonNull
  public final ImageView imgPendingParent;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmountSettled;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRefererence;

  @NonNull
  public final TextView tvSettlementDate;

  /**
   * Private, so instances come only from bind, which passes a view in every argument only after
   * checking that each lookup succeeded.
   */
  private FragmentSettlementHistoryDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView historyRecyclerView, @NonNull ImageView imgCheckParent,
      @NonNull ImageView imgPendingParent, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull LinearLayout listLayout,
      @NonNull TextView tvAccount, @NonNull TextView tvAmountSettled, @NonNull TextView tvDate,
      @NonNull TextView tvRefererence, @NonNull TextView tvSettlementDate) {
    this.rootView = rootView;
    this.historyRecyclerView = historyRecyclerView;
    this.imgCheckParent = imgCheckParent;
    this.imgPendingParent = imgPendingParent;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.listLayout = listLayout;
    this.tvAccount = tvAccount;
    this.tvAmountSettled = tvAmountSettled;
    this.tvDate = tvDate;
    this.tvRefererence = tvRefererence;
    this.tvSettlementDate = tvSettlementDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettlementHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and the root is
    // left detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettlementHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than the parent. When a parent is given, it only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_settlement_history_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so callers that ask to attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettlementHistoryDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; when a lookup fails, the break leaves it set to that ID so
    // the message below can name it.
    int id;
    // Labeled block that serves as one shared failure exit: any missing view breaks out to the
    // throw after the block and skips the constructor.
    missingId: {
      id = R.id.history_recyclerView;
      // The lookup order decides which ID gets reported when several are absent; for example, if
      // both history_recyclerView and tv_date are missing, only the recycler's ID appears in the
      // message.
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_checkParent;
      ImageView imgCheckParent = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckParent == null) {
        break missingId;
      }

      id = R.id.img_pendingParent;
      ImageView imgPendingParent = ViewBindings.findChildViewById(rootView, id);
      if (imgPendingParent == null) {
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

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount_settled;
      TextView tvAmountSettled = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSettled == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_refererence;
      TextView tvRefererence = ViewBindings.findChildViewById(rootView, id);
      if (tvRefererence == null) {
        break missingId;
      }

      id = R.id.tv_settlement_date;
      TextView tvSettlementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementDate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; passing a root of another type throws
      // ClassCastException here even if every child ID was found.
      return new FragmentSettlementHistoryDetailsBinding((FrameLayout) rootView, historyRecyclerView,
          imgCheckParent, imgPendingParent, linBtnBack, linHeader, listLayout, tvAccount,
          tvAmountSettled, tvDate, tvRefererence, tvSettlementDate);
    }
    // Converts the numeric ID into its full package:type/name resource string so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
