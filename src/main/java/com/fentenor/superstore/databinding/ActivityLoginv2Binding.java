/*
 * Wraps the R.layout.activity_loginv2 view tree, whose root is a ScrollView, in one object that
 * holds a typed reference to each required child view, looked up by id. The inflate overloads
 * build that tree and pass it to bind. bind finds every child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; otherwise it hands all the views to the
 * private constructor. Callers read the public final fields and use getRoot as the view to
 * display, and no reference changes after construction.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ActivityLoginv2Binding implements ViewBinding {
  /**
   * Holds the same object as the view given to bind, cast to ScrollView, and is exposed only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind throws instead of
   * constructing when any lookup returns null.
   */
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final MaterialCheckBox chkAge;

  @NonNull
  public final MaterialCheckBox chkPolicy;

  @NonNull
  public final MaterialCheckBox chkSignme;

  @NonNull
  public final Textview_SourceSansProRegular forgotPassword;

  @NonNull
  public final ImageView imageSwitcher;

  @NonNull
  public final LinearLayout linChatus;

  @NonNull
  public final LinearLayout linLogin;

  @NonNull
  public final LinearLayout linRegister;

  @NonNull
  public final ImageView packLogo;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView pwShowHide;

  @NonNull
  public final MaterialCardView registerNewStore;

  @NonNull
  public final TextView_OpenSansRegular tvVersionNumber;

  @NonNull
  public final EditText username;

  /**
   * Private, so bind is the only way to get an instance; the constructor just assigns the views it
   * is given and checks nothing itself.
   */
  private ActivityLoginv2Binding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnLogin,
      @NonNull MaterialCheckBox chkAge, @NonNull MaterialCheckBox chkPolicy,
      @NonNull MaterialCheckBox chkSignme, @NonNull Textview_SourceSansProRegular forgotPassword,
      @NonNull ImageView imageSwitcher, @NonNull LinearLayout linChatus,
      @NonNull LinearLayout linLogin, @NonNull LinearLayout linRegister,
      @NonNull ImageView packLogo, @NonNull EditText password, @NonNull ImageView pwShowHide,
      @NonNull MaterialCardView registerNewStore, @NonNull TextView_OpenSansRegular tvVersionNumber,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.chkAge = chkAge;
    this.chkPolicy = chkPolicy;
    this.chkSignme = chkSignme;
    this.forgotPassword = forgotPassword;
    this.imageSwitcher = imageSwitcher;
    this.linChatus = linChatus;
    this.linLogin = linLogin;
    this.linRegister = linRegister;
    this.packLogo = packLogo;
    this.password = password;
    this.pwShowHide = pwShowHide;
    this.registerNewStore = registerNewStore;
    this.tvVersionNumber = tvVersionNumber;
    this.username = username;
  }

  /**
   * Returns the top of the bound tree, which is the view to pass to setContentView; every child
   * field sits somewhere below it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginv2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root whose layout params come from
    // the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and attaches by hand below, so bind always receives the
    // layout's own root; passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.activity_loginv2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginv2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the missing view and
    // the first one in this order wins; with both chk_age and password absent, for example, the
    // message names chk_age.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById searches below rootView but skips rootView itself, and the typed local
      // adds a class check, so a view of another class under this id throws ClassCastException
      // instead of reaching the null test.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.chk_age;
      MaterialCheckBox chkAge = ViewBindings.findChildViewById(rootView, id);
      if (chkAge == null) {
        break missingId;
      }

      id = R.id.chk_policy;
      MaterialCheckBox chkPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chkPolicy == null) {
        break missingId;
      }

      id = R.id.chk_signme;
      MaterialCheckBox chkSignme = ViewBindings.findChildViewById(rootView, id);
      if (chkSignme == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      Textview_SourceSansProRegular forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.imageSwitcher;
      ImageView imageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcher == null) {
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

      id = R.id.linRegister;
      LinearLayout linRegister = ViewBindings.findChildViewById(rootView, id);
      if (linRegister == null) {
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

      id = R.id.pwShowHide;
      ImageView pwShowHide = ViewBindings.findChildViewById(rootView, id);
      if (pwShowHide == null) {
        break missingId;
      }

      id = R.id.registerNewStore;
      MaterialCardView registerNewStore = ViewBindings.findChildViewById(rootView, id);
      if (registerNewStore == null) {
        break missingId;
      }

      id = R.id.tvVersionNumber;
      TextView_OpenSansRegular tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // passed to bind is not a ScrollView.
      return new ActivityLoginv2Binding((ScrollView) rootView, btnLogin, chkAge, chkPolicy,
          chkSignme, forgotPassword, imageSwitcher, linChatus, linLogin, linRegister, packLogo,
          password, pwShowHide, registerNewStore, tvVersionNumber, username);
    }
    // Runs only after a break, and getResourceName turns the integer id into its full resource
    // name for the message; this local may share the label's name because Java keeps labels apart
    // from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
