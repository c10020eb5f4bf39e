/*
 * Holds typed references to the views of the settlement-account dialog layout. Both inflate
 * methods inflate the layout and then pass the result to bind. bind looks up six required child
 * views by ID and throws a NullPointerException that names the first one it cannot find. The root
 * view must be a LinearLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Binding for the dialog_edit_settlement_account layout: one reference per view in it that its users read.
 */
public final class DialogEditSettlementAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final Spinner spinnerAccountType;

  @NonNull
  public final TextView tvActionTitle;

  private DialogEditSettlementAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnSubmit,
      @NonNull EditText etAccountNumber,
      @NonNull EditText etRemarks,
      @NonNull Spinner spinnerAccountType,
      @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etAccountNumber = etAccountNumber;
    this.etRemarks = etRemarks;
    this.spinnerAccountType = spinnerAccountType;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSettlementAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSettlementAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach the view, so the call returns the layout's own root
    // rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_settlement_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSettlementAccountBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the missing view. The
    // order of the checks decides which view is reported when several are missing.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.spinner_account_type;
      Spinner spinnerAccountType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccountType == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      // Casting a root that is not a LinearLayout throws ClassCastException.
      return new DialogEditSettlementAccountBinding((LinearLayout) rootView,
          btnCancel,
          btnSubmit,
          etAccountNumber,
          etRemarks,
          spinnerAccountType,
          tvActionTitle);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
