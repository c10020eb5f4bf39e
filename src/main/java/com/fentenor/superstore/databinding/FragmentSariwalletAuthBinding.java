/*
 * Binds the wallet sign-in layout's button and its email and password fields to typed references.
 * Inflation builds a detached root, attaches it only when asked, and passes it to bind, which
 * requires all three views and throws on the first missing one.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentSariwalletAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAuth;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  /**
   * Private, so instances come only from bind after all three views have been found non-null.
   */
  private FragmentSariwalletAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAuth, @NonNull EditText etEmail, @NonNull EditText etPassword) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSariwalletAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSariwalletAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the layout's top view. The parent, if any, only provides
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.fragment_sariwallet_auth, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSariwalletAuthBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the break on a null result carries the missing view's ID to
    // the error below. btn_auth is checked first and would be reported ahead of the two fields.
    missingId: {
      id = R.id.btn_auth;
      AppCompatButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step and raises ClassCastException only if all three
      // views exist but the root has another type.
      return new FragmentSariwalletAuthBinding((ConstraintLayout) rootView, btnAuth, etEmail,
          etPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
