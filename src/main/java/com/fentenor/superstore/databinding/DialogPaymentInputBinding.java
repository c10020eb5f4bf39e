/*
 * Binds a layout whose LinearLayout root holds a LinearLayout, an EditText and an AppCompatButton,
 * each exposed as a final public field. inflate builds the tree and passes it to bind, which
 * checks the three views in a fixed order and either returns a binding or throws naming the first
 * one not found. The constructor is private, so every instance comes from bind and none of its
 * fields is null.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Binding for the dialog_payment_input layout: one reference per view in it that its users read.
 */
public final class DialogPaymentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linScanCustomer;

  @NonNull
  public final EditText scanCodeLoyalty;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private DialogPaymentInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linScanCustomer,
      @NonNull EditText scanCodeLoyalty,
      @NonNull AppCompatButton submit) {
    this.rootView = rootView;
    this.linScanCustomer = linScanCustomer;
    this.scanCodeLoyalty = scanCodeLoyalty;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attachToParent false; the caller decides where
    // the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_input, parent, false);
    // True needs a non-null parent, since the view is added to it here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentInputBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its ID.
    int id;
    // Checks run lin_scan_customer, scan_code_loyalty, submit; if both the EditText and the button
    // are missing, only scan_code_loyalty is reported, because the block is left at the first
    // miss.
    missingId: {
      id = R.id.lin_scan_customer;
      LinearLayout linScanCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linScanCustomer == null) {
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

      // The root is cast to LinearLayout; a tree whose root is another view type throws
      // ClassCastException.
      return new DialogPaymentInputBinding((LinearLayout) rootView, linScanCustomer, scanCodeLoyalty, submit);
    }
    // id still holds the failed lookup and is turned into its "package:id/name" string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
