/*
 * Holds typed references to the views of the OTP input layout, whose root is a ConstraintLayout.
 * inflate builds R.layout.fragment_otp_input_page and passes its root to bind. bind looks up eight
 * required views by id in order, throws naming the first absent one, and otherwise hands them all
 * to the private constructor. otpView is a PinView from the com.chaos.view library, and
 * placeholderView is held only as a plain View.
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

import com.chaos.view.PinView;
import com.fentenor.superstore.R;

public final class FragmentOtpInputPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton disabledBtn;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final PinView otpView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final AppCompatButton resendBtn;

  @NonNull
  public final TextView trustDeviceStepsTv;

  /**
   * Stores the views bind has already checked. It is private so no instance can hold a null view.
   */
  private FragmentOtpInputPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton disabledBtn, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull LinearLayout linearLayout12,
      @NonNull PinView otpView, @NonNull View placeholderView, @NonNull AppCompatButton resendBtn,
      @NonNull TextView trustDeviceStepsTv) {
    this.rootView = rootView;
    this.disabledBtn = disabledBtn;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linearLayout12 = linearLayout12;
    this.otpView = otpView;
    this.placeholderView = placeholderView;
    this.resendBtn = resendBtn;
    this.trustDeviceStepsTv = trustDeviceStepsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpInputPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentOtpInputPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so this returns the layout root for bind rather than the
    // parent. The root is added by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_otp_input_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpInputPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set, so only the first missing view in this
    // order is reported. For example, if otpView is absent, resendBtn and the views after it are
    // never looked up.
    missingId: {
      id = R.id.disabledBtn;
      AppCompatButton disabledBtn = ViewBindings.findChildViewById(rootView, id);
      if (disabledBtn == null) {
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

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.otpView;
      PinView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      // Typed as plain View, so any view class under this id passes the implicit cast.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.resendBtn;
      AppCompatButton resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.trustDeviceStepsTv;
      TextView trustDeviceStepsTv = ViewBindings.findChildViewById(rootView, id);
      if (trustDeviceStepsTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOtpInputPageBinding((ConstraintLayout) rootView, disabledBtn, linBtnBack,
          linHeader, linearLayout12, otpView, placeholderView, resendBtn, trustDeviceStepsTv);
    }
    // Converts the failed id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
