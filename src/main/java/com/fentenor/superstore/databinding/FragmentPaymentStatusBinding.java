/*
 * Holds typed references to the eight child views of the fragment_payment_status layout under a
 * LinearLayout root. The inflate overloads load that layout and pass its root to bind, which
 * fetches btn_close first and tvTransactionId last. bind throws a NullPointerException that names
 * the first ID it does not find. Only a complete set of views reaches the private constructor, so
 * callers can use every field without null checks.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the element with ID btn_close must be that class or a subclass,
   * or assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final LinearLayout linForApproval;

  @NonNull
  public final LinearLayout linSuccess;

  @NonNull
  public final TextView tvApplicationDate;

  @NonNull
  public final TextView tvTotalAmtPaid;

  @NonNull
  public final TextView tvTotalLoanAmt;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionId;

  private FragmentPaymentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull LinearLayout linForApproval,
      @NonNull LinearLayout linSuccess, @NonNull TextView tvApplicationDate,
      @NonNull TextView tvTotalAmtPaid, @NonNull TextView tvTotalLoanAmt,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.linForApproval = linForApproval;
    this.linSuccess = linSuccess;
    this.tvApplicationDate = tvApplicationDate;
    this.tvTotalAmtPaid = tvTotalAmtPaid;
    this.tvTotalLoanAmt = tvTotalLoanAmt;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent; when
    // attachToParent is true the root is added afterward, so bind gets the same view either way.
    View root = inflater.inflate(R.layout.fragment_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block; because id is reassigned before every lookup, it
    // names the missing view when control reaches the throw.
    missingId: {
      id = R.id.btn_close;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.linForApproval;
      LinearLayout linForApproval = ViewBindings.findChildViewById(rootView, id);
      if (linForApproval == null) {
        break missingId;
      }

      id = R.id.linSuccess;
      LinearLayout linSuccess = ViewBindings.findChildViewById(rootView, id);
      if (linSuccess == null) {
        break missingId;
      }

      id = R.id.tvApplicationDate;
      TextView tvApplicationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationDate == null) {
        break missingId;
      }

      id = R.id.tvTotalAmtPaid;
      TextView tvTotalAmtPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmtPaid == null) {
        break missingId;
      }

      id = R.id.tvTotalLoanAmt;
      TextView tvTotalLoanAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLoanAmt == null) {
        break missingId;
      }

      id = R.id.tvTransactionDate;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      return new FragmentPaymentStatusBinding((LinearLayout) rootView, btnClose, linForApproval,
          linSuccess, tvApplicationDate, tvTotalAmtPaid, tvTotalLoanAmt, tvTransactionDate,
          tvTransactionId);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message; for example, the name ends in id/tvTotalLoanAmt when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
