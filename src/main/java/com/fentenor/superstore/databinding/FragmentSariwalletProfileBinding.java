/*
 * Binds the wallet profile layout to typed fields: two buttons, four radio buttons, six edit
 * fields, five linear containers and a text view for requesting a new code. The inflate overloads
 * create the tree from the layout resource, attach it only on request, and always finish in bind.
 * bind resolves all eighteen children in a fixed order and throws on the first absent one,
 * otherwise building a holder with final fields. Every field is required, so a layout variant that
 * drops any of these views cannot be bound with this class.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentSariwalletProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnSubmt;

  @NonNull
  public final RadioButton checkEmail;

  @NonNull
  public final RadioButton checkMobile;

  @NonNull
  public final RadioButton checkPass;

  @NonNull
  public final RadioButton checkResetPass;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText etBirthdate;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordVerify;

  @NonNull
  public final LinearLayout linBdate;

  @NonNull
  public final LinearLayout linEtPinContainer;

  @NonNull
  public final LinearLayout linForm;

  @NonNull
  public final LinearLayout linOtp;

  @NonNull
  public final LinearLayout linPass;

  @NonNull
  public final TextView tvRequestNewOne;

  /**
   * Takes all eighteen children plus the root. Private, so bind is the only caller and the
   * non-null checks it performs guard every parameter.
   */
  private FragmentSariwalletProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnSubmt,
      @NonNull RadioButton checkEmail, @NonNull RadioButton checkMobile,
      @NonNull RadioButton checkPass, @NonNull RadioButton checkResetPass, @NonNull EditText et1,
      @NonNull EditText etBirthdate, @NonNull EditText etEmail, @NonNull EditText etMobile,
      @NonNull EditText etPassword, @NonNull EditText etPasswordVerify,
      @NonNull LinearLayout linBdate, @NonNull LinearLayout linEtPinContainer,
      @NonNull LinearLayout linForm, @NonNull LinearLayout linOtp, @NonNull LinearLayout linPass,
      @NonNull TextView tvRequestNewOne) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSubmt = btnSubmt;
    this.checkEmail = checkEmail;
    this.checkMobile = checkMobile;
    this.checkPass = checkPass;
    this.checkResetPass = checkResetPass;
    this.et1 = et1;
    this.etBirthdate = etBirthdate;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etPasswordVerify = etPasswordVerify;
    this.linBdate = linBdate;
    this.linEtPinContainer = linEtPinContainer;
    this.linForm = linForm;
    this.linOtp = linOtp;
    this.linPass = linPass;
    this.tvRequestNewOne = tvRequestNewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy or a new wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentSariwalletProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, which suits code that returns it to a host such as a fragment that
    // adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSariwalletProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns this layout's root, which bind must cast to
    // ConstraintLayout. With true, the parent would be returned instead.
    View root = inflater.inflate(R.layout.fragment_sariwallet_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSariwalletProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so the first null result breaks out with id naming
    // exactly that view. The later lookups are skipped, so at most one missing view is reported
    // per call.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_submt;
      AppCompatButton btnSubmt = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmt == null) {
        break missingId;
      }

      id = R.id.check_email;
      RadioButton checkEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkEmail == null) {
        break missingId;
      }

      id = R.id.check_mobile;
      RadioButton checkMobile = ViewBindings.findChildViewById(rootView, id);
      if (checkMobile == null) {
        break missingId;
      }

      id = R.id.check_pass;
      RadioButton checkPass = ViewBindings.findChildViewById(rootView, id);
      if (checkPass == null) {
        break missingId;
      }

      id = R.id.check_reset_pass;
      RadioButton checkResetPass = ViewBindings.findChildViewById(rootView, id);
      if (checkResetPass == null) {
        break missingId;
      }

      // Lookup order follows the field order, which makes the reported view predictable. For
      // example, if et1 and lin_otp are both missing, the exception names et1 because it is
      // checked earlier.
      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.etBirthdate;
      EditText etBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthdate == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_verify;
      EditText etPasswordVerify = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordVerify == null) {
        break missingId;
      }

      id = R.id.lin_bdate;
      LinearLayout linBdate = ViewBindings.findChildViewById(rootView, id);
      if (linBdate == null) {
        break missingId;
      }

      // The container lookups come after all edit fields, so a layout missing both et_password and
      // lin_et_pin_container reports et_password.
      id = R.id.lin_et_pin_container;
      LinearLayout linEtPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (linEtPinContainer == null) {
        break missingId;
      }

      id = R.id.lin_form;
      LinearLayout linForm = ViewBindings.findChildViewById(rootView, id);
      if (linForm == null) {
        break missingId;
      }

      id = R.id.lin_otp;
      LinearLayout linOtp = ViewBindings.findChildViewById(rootView, id);
      if (linOtp == null) {
        break missingId;
      }

      id = R.id.lin_pass;
      LinearLayout linPass = ViewBindings.findChildViewById(rootView, id);
      if (linPass == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor call below means all eighteen views were found
      // non-null.
      id = R.id.tv_request_new_one;
      TextView tvRequestNewOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestNewOne == null) {
        break missingId;
      }

      // The root is cast here, after every lookup. A missing view is therefore reported before a
      // wrong root type, which would instead throw ClassCastException at this point.
      return new FragmentSariwalletProfileBinding((ConstraintLayout) rootView, btnContinue,
          btnSubmt, checkEmail, checkMobile, checkPass, checkResetPass, et1, etBirthdate, etEmail,
          etMobile, etPassword, etPasswordVerify, linBdate, linEtPinContainer, linForm, linOtp,
          linPass, tvRequestNewOne);
    }
    // Converts the captured ID into its resource name so the message identifies the absent view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
