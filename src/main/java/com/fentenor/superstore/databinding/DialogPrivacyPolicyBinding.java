/*
 * Gives typed access to the dialog_privacy_policy layout, whose root is a ScrollView, and to its
 * three required children: an AppCompatButton, an ImageView and a TextView. inflate produces the
 * root and passes it to bind, which looks the children up in order and throws naming the first one
 * missing.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnAcceptPolicy;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView txtPolicy;

  private DialogPrivacyPolicyBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnAcceptPolicy, @NonNull ImageView btnClose,
      @NonNull TextView txtPolicy) {
    this.rootView = rootView;
    this.btnAcceptPolicy = btnAcceptPolicy;
    this.btnClose = btnClose;
    this.txtPolicy = txtPolicy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // since the root is then added to it.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if txtPolicy is the only absent view, id holds
    // R.id.txtPolicy at the break and the message names it.
    missingId: {
      id = R.id.btnAcceptPolicy;
      AppCompatButton btnAcceptPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptPolicy == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, or bind fails with
      // ClassCastException.
      return new DialogPrivacyPolicyBinding((ScrollView) rootView, btnAcceptPolicy, btnClose,
          txtPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
