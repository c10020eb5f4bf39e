/*
 * Wraps one inflated list_audit_logs layout, whose root is a ConstraintLayout, in typed fields for
 * its card and five text views. The inflate overloads load the layout and pass the root to bind.
 * bind finds each child by id and throws, naming the first one missing, instead of building a
 * partial binding.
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

public final class ListAuditLogsBinding implements ViewBinding {
  /**
   * Held as a ConstraintLayout because bind casts the incoming root to that type; any other root
   * type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView action;

  @NonNull
  public final MaterialCardView cardAuditLogs;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNameUser;

  private ListAuditLogsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountNo,
      @NonNull TextView action, @NonNull MaterialCardView cardAuditLogs, @NonNull TextView remarks,
      @NonNull TextView tvDate, @NonNull TextView tvNameUser) {
    this.rootView = rootView;
    this.accountNo = accountNo;
    this.action = action;
    this.cardAuditLogs = cardAuditLogs;
    this.remarks = remarks;
    this.tvDate = tvDate;
    this.tvNameUser = tvNameUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAuditLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so bind gets the layout's root and
   * not the parent. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static ListAuditLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_audit_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in field order. If account_no and action exist but cardAuditLogs does not,
   * id is left at R.id.cardAuditLogs and the later children are never searched.
   */
  @NonNull
  public static ListAuditLogsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.account_no;
      TextView accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cardAuditLogs;
      MaterialCardView cardAuditLogs = ViewBindings.findChildViewById(rootView, id);
      if (cardAuditLogs == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name_user;
      TextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      // Only reached after all six children were found non-null.
      return new ListAuditLogsBinding((ConstraintLayout) rootView, accountNo, action, cardAuditLogs,
          remarks, tvDate, tvNameUser);
    }
    // The stored id is turned into its resource name so the exception names the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
