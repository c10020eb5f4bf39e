/*
 * Binds the fragment_sarifund_repay layout, whose root is a LinearLayout, to thirteen typed final
 * fields: buttons, text views, edit fields and the LinearLayout and ConstraintLayout containers
 * around them. The inflate overloads inflate the layout and pass its root to bind; bind looks up
 * each id in field order, breaks out at the first null and throws a NullPointerException naming
 * that id. Only a complete set reaches the private constructor, and no field is taken from the
 * root itself, so getRoot is the one way to reach the root.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.EditText_SourceSansProSemiBold;

/**
 * Instances are immutable; the constructor is private and called only from bind.
 */
public final class FragmentSarifundRepayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnScan;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linImageScan;

  @NonNull
  public final LinearLayout linLoyalty;

  @NonNull
  public final LinearLayout linScanCustomer;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText scanCodeLoyalty;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvTotalAmountDue;

  /**
   * Declared as EditText_SourceSansProSemiBold, whatever its tv prefix suggests, so code using it
   * must treat it as that type.
   */
  @NonNull
  public final EditText_SourceSansProSemiBold tvTotalRepaymentAmount;

  /**
   * No checks here; every argument arrives from bind after its null check, with the root already
   * cast to LinearLayout.
   */
  private FragmentSarifundRepayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnScan, @NonNull TextView dueDate, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull LinearLayout linImageScan,
      @NonNull LinearLayout linLoyalty, @NonNull LinearLayout linScanCustomer,
      @NonNull TextView name, @NonNull EditText scanCodeLoyalty, @NonNull AppCompatButton submit,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvTotalAmountDue,
      @NonNull EditText_SourceSansProSemiBold tvTotalRepaymentAmount) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.dueDate = dueDate;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linImageScan = linImageScan;
    this.linLoyalty = linLoyalty;
    this.linScanCustomer = linScanCustomer;
    this.name = name;
    this.scanCodeLoyalty = scanCodeLoyalty;
    this.submit = submit;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvTotalAmountDue = tvTotalAmountDue;
    this.tvTotalRepaymentAmount = tvTotalRepaymentAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSarifundRepayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout_ attributes get no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSarifundRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent, which bind
    // requires; parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.fragment_sarifund_repay, parent, false);
    // attachToParent true with a null parent fails on addView; the attach happens before bind, so
    // a later missing-view error leaves root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSarifundRepayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Order matters only for the error: the first missing id in this sequence is the one
      // reported.
      id = R.id.btn_scan;
      AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      // findChildViewById is generic, so a view carrying lin_header but of another class throws
      // ClassCastException at this assignment rather than breaking out.
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.linImageScan;
      LinearLayout linImageScan = ViewBindings.findChildViewById(rootView, id);
      if (linImageScan == null) {
        break missingId;
      }

      id = R.id.linLoyalty;
      LinearLayout linLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (linLoyalty == null) {
        break missingId;
      }

      id = R.id.lin_scan_customer;
      LinearLayout linScanCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linScanCustomer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scan_code_loyalty;
      EditText scanCodeLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeLoyalty == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_due;
      TextView tvTotalAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountDue == null) {
        break missingId;
      }

      id = R.id.tv_total_repayment_amount;
      EditText_SourceSansProSemiBold tvTotalRepaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRepaymentAmount == null) {
        break missingId;
      }

      // rootView is cast only after all thirteen lookups, so a non-LinearLayout root with every
      // view present throws ClassCastException here.
      return new FragmentSarifundRepayBinding((LinearLayout) rootView, btnScan, dueDate, linBtnBack,
          linHeader, linImageScan, linLoyalty, linScanCustomer, name, scanCodeLoyalty, submit,
          tvPaymentMethod, tvTotalAmountDue, tvTotalRepaymentAmount);
    }
    // id holds the failed lookup, so the message names that view, e.g.
    // com.fentenor.superstore:id/tv_payment_method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
