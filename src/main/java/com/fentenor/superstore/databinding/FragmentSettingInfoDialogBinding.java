/*
 * Holds typed references to the views of the fragment_setting_info_dialog layout, whose root is a
 * ScrollView. The inflate overloads create the tree and hand its root to bind. bind checks five
 * required children in order and returns a holder only when all of them exist; otherwise it throws
 * with the first missing ID. Callers read the public fields after binding and attach getRoot to
 * the dialog.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentSettingInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout linCustomerScan;

  @NonNull
  public final LinearLayout linSettings;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtTerm;

  private FragmentSettingInfoDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button btnClose, @NonNull LinearLayout linCustomerScan,
      @NonNull LinearLayout linSettings, @NonNull TextView txtPolicy, @NonNull TextView txtTerm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.linCustomerScan = linCustomerScan;
    this.linSettings = linSettings;
    this.txtPolicy = txtPolicy;
    this.txtTerm = txtTerm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so no parent-derived layout params are applied to the root.
   */
  @NonNull
  public static FragmentSettingInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent. That root
    // is added manually only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingInfoDialogBinding bind(@NonNull View rootView) {
    // Keeps the last ID checked so the error after a break reports which lookup failed.
    int id;
    // Any missing child jumps past the constructor to the throw below, so no partially filled
    // binding is ever created.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.lin_customer_scan;
      LinearLayout linCustomerScan = ViewBindings.findChildViewById(rootView, id);
      if (linCustomerScan == null) {
        break missingId;
      }

      id = R.id.lin_settings;
      LinearLayout linSettings = ViewBindings.findChildViewById(rootView, id);
      if (linSettings == null) {
        break missingId;
      }

      id = R.id.txt_policy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txt_term;
      TextView txtTerm = ViewBindings.findChildViewById(rootView, id);
      if (txtTerm == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ScrollView; a different root type makes this cast
      // fail.
      return new FragmentSettingInfoDialogBinding((ScrollView) rootView, btnClose, linCustomerScan,
          linSettings, txtPolicy, txtTerm);
    }
    // The ID is resolved to its full resource name for the message instead of being shown as a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
