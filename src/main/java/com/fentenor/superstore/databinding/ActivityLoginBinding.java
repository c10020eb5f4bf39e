/*
 * Binds the activity_login layout, rooted at a LinearLayout, to twenty-one typed child views
 * looked up by ID. inflate creates the layout and hands its root to bind. bind checks the IDs one
 * at a time in a fixed order, recording the current ID in a shared local. The first absent view
 * breaks out of the labeled block to a NullPointerException naming it, and the binding is
 * constructed only if every view is found. None of the public fields aliases the root; it is
 * reachable only through getRoot.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; bind sets it to the root it received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accessCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final MaterialCheckBox chkPolicy;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final Textview_SourceSansProRegular forgotPassword;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final LinearLayout linAccessCode;

  @NonNull
  public final LinearLayout linChatus;

  @NonNull
  public final LinearLayout linLogin;

  @NonNull
  public final LinearLayout loginForm;

  /**
   * Found by the ID login_progress as a RelativeLayout, while loginProgress2 is a separate
   * ProgressBar under login_progress2. Both must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout loginProgress;

  @NonNull
  public final ProgressBar loginProgress2;

  @NonNull
  public final ImageView packLogo;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView pwSh;

  @NonNull
  public final Textview_SourceSansProRegular registerNewStore;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView_OpenSansRegular tvVersionNumber;

  @NonNull
  public final EditText username;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so each field is
   * non-null as annotated.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText accessCode,
      @NonNull Button btnRegister, @NonNull MaterialCheckBox chkPolicy,
      @NonNull ImageView companyLogo, @NonNull LinearLayout emailLoginForm,
      @NonNull Button emailSignInButton, @NonNull Textview_SourceSansProRegular forgotPassword,
      @NonNull ImageSwitcher imageSwitcher, @NonNull LinearLayout linAccessCode,
      @NonNull LinearLayout linChatus, @NonNull LinearLayout linLogin,
      @NonNull LinearLayout loginForm, @NonNull RelativeLayout loginProgress,
      @NonNull ProgressBar loginProgress2, @NonNull ImageView packLogo, @NonNull EditText password,
      @NonNull ImageView pwSh, @NonNull Textview_SourceSansProRegular registerNewStore,
      @NonNull ImageView splashLogo, @NonNull TextView_OpenSansRegular tvVersionNumber,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.accessCode = accessCode;
    this.btnRegister = btnRegister;
    this.chkPolicy = chkPolicy;
    this.companyLogo = companyLogo;
    this.emailLoginForm = emailLoginForm;
    this.emailSignInButton = emailSignInButton;
    this.forgotPassword = forgotPassword;
    this.imageSwitcher = imageSwitcher;
    this.linAccessCode = linAccessCode;
    this.linChatus = linChatus;
    this.linLogin = linLogin;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.loginProgress2 = loginProgress2;
    this.packLogo = packLogo;
    this.password = password;
    this.pwSh = pwSh;
    this.registerNewStore = registerNewStore;
    this.splashLogo = splashLogo;
    this.tvVersionNumber = tvVersionNumber;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself instead of parent, and passing parent lets its layout
    // params match that container. Attaching is done separately below, and a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; after a break it still names the failed lookup, which the throw
    // below reports.
    int id;
    // The order of lookups decides which view is reported when several are missing. If both
    // chk_policy and password are absent, the block stops at chk_policy and password is never
    // checked.
    missingId: {
      id = R.id.access_code;
      // Each found view is typed by its declared variable, so a view with this ID but another
      // class would fail with ClassCastException rather than the missing-view error.
      EditText accessCode = ViewBindings.findChildViewById(rootView, id);
      if (accessCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.chk_policy;
      MaterialCheckBox chkPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chkPolicy == null) {
        break missingId;
      }

      id = R.id.company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.email_sign_in_button;
      Button emailSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      Textview_SourceSansProRegular forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.imageSwitcher;
      ImageSwitcher imageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcher == null) {
        break missingId;
      }

      id = R.id.lin_access_code;
      LinearLayout linAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (linAccessCode == null) {
        break missingId;
      }

      id = R.id.lin_chatus;
      LinearLayout linChatus = ViewBindings.findChildViewById(rootView, id);
      if (linChatus == null) {
        break missingId;
      }

      id = R.id.lin_login;
      LinearLayout linLogin = ViewBindings.findChildViewById(rootView, id);
      if (linLogin == null) {
        break missingId;
      }

      id = R.id.login_form;
      LinearLayout loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      RelativeLayout loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.login_progress2;
      ProgressBar loginProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress2 == null) {
        break missingId;
      }

      id = R.id.pack_logo;
      ImageView packLogo = ViewBindings.findChildViewById(rootView, id);
      if (packLogo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pw_sh;
      ImageView pwSh = ViewBindings.findChildViewById(rootView, id);
      if (pwSh == null) {
        break missingId;
      }

      id = R.id.registerNewStore;
      Textview_SourceSansProRegular registerNewStore = ViewBindings.findChildViewById(rootView, id);
      if (registerNewStore == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView_OpenSansRegular tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      // The last check; reaching the return below means all twenty-one lookups found a view.
      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order. The
      // root is cast here, so a root that is not a LinearLayout fails only after all lookups pass.
      return new ActivityLoginBinding((LinearLayout) rootView, accessCode, btnRegister, chkPolicy,
          companyLogo, emailLoginForm, emailSignInButton, forgotPassword, imageSwitcher,
          linAccessCode, linChatus, linLogin, loginForm, loginProgress, loginProgress2, packLogo,
          password, pwSh, registerNewStore, splashLogo, tvVersionNumber, username);
    }
    // Reached only via a break, e.g. a layout lacking pw_sh reports "Missing required view with
    // ID: com.fentenor.superstore:id/pw_sh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
