/*
 * Binds the views of the fragment_trusted_device_page layout to typed, final fields. Either
 * inflate overload builds the view tree from that layout resource and passes its root to bind.
 * bind looks up twelve child views by id and hands them, with the root, to the private
 * constructor. If any view is absent, bind throws and no binding object exists, so a caller never
 * holds a half-filled one.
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

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

/**
 * Callers read views as typed fields instead of repeating id lookups. Instances come only from
 * bind, because the constructor is private.
 */
public final class FragmentTrustedDevicePageBinding implements ViewBinding {
  /**
   * The top view of the layout is kept private and exposed through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton deleteDeviceBtn;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView footerTv;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final AppCompatButton trustDeviceBtn;

  @NonNull
  public final MaterialCardView trustedAccount;

  @NonNull
  public final TextView trustedAccountTv;

  @NonNull
  public final MaterialCardView trustedDevice;

  @NonNull
  public final TextView trustedDeviceTv;

  @NonNull
  public final TextView untrustRestrictionTv;

  @NonNull
  public final View view2;

  /**
   * This is reached only after bind has found every view, so each argument is non-null and no
   * field is ever null.
   */
  private FragmentTrustedDevicePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton deleteDeviceBtn, @NonNull View dividerView,
      @NonNull TextView footerTv, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull AppCompatButton trustDeviceBtn,
      @NonNull MaterialCardView trustedAccount, @NonNull TextView trustedAccountTv,
      @NonNull MaterialCardView trustedDevice, @NonNull TextView trustedDeviceTv,
      @NonNull TextView untrustRestrictionTv, @NonNull View view2) {
    this.rootView = rootView;
    this.deleteDeviceBtn = deleteDeviceBtn;
    this.dividerView = dividerView;
    this.footerTv = footerTv;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.trustDeviceBtn = trustDeviceBtn;
    this.trustedAccount = trustedAccount;
    this.trustedAccountTv = trustedAccountTv;
    this.trustedDevice = trustedDevice;
    this.trustedDeviceTv = trustedDeviceTv;
    this.untrustRestrictionTv = untrustRestrictionTv;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrustedDevicePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrustedDevicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // layout params. With true, LayoutInflater would return the parent instead of the layout's own
    // top view, and bind needs that top view.
    View root = inflater.inflate(R.layout.fragment_trusted_device_page, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrustedDevicePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, so the code after it runs only for a missing
    // view, with id still holding that view's id. For example, if footerTv is absent,
    // deleteDeviceBtn and dividerView were found, id is R.id.footerTv, and the views after it are
    // never searched.
    missingId: {
      id = R.id.deleteDeviceBtn;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view error.
      AppCompatButton deleteDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteDeviceBtn == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.footerTv;
      TextView footerTv = ViewBindings.findChildViewById(rootView, id);
      if (footerTv == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.trustDeviceBtn;
      AppCompatButton trustDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (trustDeviceBtn == null) {
        break missingId;
      }

      id = R.id.trustedAccount;
      MaterialCardView trustedAccount = ViewBindings.findChildViewById(rootView, id);
      if (trustedAccount == null) {
        break missingId;
      }

      id = R.id.trustedAccountTv;
      TextView trustedAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (trustedAccountTv == null) {
        break missingId;
      }

      id = R.id.trustedDevice;
      MaterialCardView trustedDevice = ViewBindings.findChildViewById(rootView, id);
      if (trustedDevice == null) {
        break missingId;
      }

      id = R.id.trustedDeviceTv;
      TextView trustedDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (trustedDeviceTv == null) {
        break missingId;
      }

      id = R.id.untrustRestrictionTv;
      TextView untrustRestrictionTv = ViewBindings.findChildViewById(rootView, id);
      if (untrustRestrictionTv == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here after every lookup has succeeded.
      return new FragmentTrustedDevicePageBinding((ConstraintLayout) rootView, deleteDeviceBtn,
          dividerView, footerTv, linBtnBack, linHeader, trustDeviceBtn, trustedAccount,
          trustedAccountTv, trustedDevice, trustedDeviceTv, untrustRestrictionTv, view2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads like "...:id/footerTv" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning keeps the guarantee that every public field of a binding
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
