/*
 * Gives typed access to the views of the repayment success layout, whose root is a LinearLayout
 * rather than a ConstraintLayout. The done button, back control, header, customer-scan container
 * and seven text views for amount, dates, payment method, reference, store name and total due are
 * each found once in bind. Any absent view makes bind throw an exception naming it. The inflate
 * overloads only create the view tree, optionally attach it, and defer to bind, so every route to
 * an instance passes the same checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentSarifundRepaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linScanCustomer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvReferenceNo;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTotalAmountDue;

  private FragmentSarifundRepaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton done, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull LinearLayout linScanCustomer,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvDueDate,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvReferenceNo,
      @NonNull TextView tvStoreName, @NonNull TextView tvTotalAmountDue) {
    this.rootView = rootView;
    this.done = done;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linScanCustomer = linScanCustomer;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDueDate = tvDueDate;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvReferenceNo = tvReferenceNo;
    this.tvStoreName = tvStoreName;
    this.tvTotalAmountDue = tvTotalAmountDue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSarifundRepaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root is not attached to anything, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSarifundRepaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view. With true, inflate
    // would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_sarifund_repay_success, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSarifundRepaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes the first null lookup jump straight to the error code while id still
    // names that view. All eleven children are required, and none is optional.
    missingId: {
      id = R.id.done;
      AppCompatButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      // Order matters only for reporting: if lin_scan_customer and tv_amount are both missing, the
      // message names lin_scan_customer because it is checked first.
      id = R.id.lin_scan_customer;
      LinearLayout linScanCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linScanCustomer == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_reference_no;
      TextView tvReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNo == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_due;
      TextView tvTotalAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountDue == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all eleven lookups succeed, so a layout missing a
      // view reports that view before a wrong root type could raise ClassCastException.
      return new FragmentSarifundRepaySuccessBinding((LinearLayout) rootView, done, linBtnBack,
          linHeader, linScanCustomer, tvAmount, tvDate, tvDueDate, tvPaymentMethod, tvReferenceNo,
          tvStoreName, tvTotalAmountDue);
    }
    // Resolves the ID captured at the failing lookup into its resource name for the message, for
    // example a missing tv_store_name yields a name ending in id/tv_store_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
