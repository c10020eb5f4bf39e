/*
 * Gives typed access to the views of the dialog_send_otp layout: email and phone entry fields with
 * their containers and done buttons, email and SMS radio buttons, an image, and send and cancel
 * buttons. Both inflate overloads read the layout and pass its root to bind. bind looks up the
 * thirteen child views by ID in a fixed order and builds the instance through the private
 * constructor. The first lookup that returns null ends the search with a NullPointerException
 * naming that view's resource, so an instance only exists when every field holds a view.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fentenor.superstore.R;

public final class DialogSendOtpBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot; typed as ConstraintLayout to match the cast
   * in bind, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addEmailBtn;

  @NonNull
  public final TextView addPhoneBtn;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final TextView emailDoneBtn;

  /**
   * A TextInputLayout is the wrapper around the editable field, not the field itself; the typed
   * text is reached through the wrapper's inner edit text.
   */
  @NonNull
  public final TextInputLayout emailEt;

  @NonNull
  public final LinearLayout emailEtContainer;

  @NonNull
  public final RadioButton emailRadioBtn;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView phoneDoneBtn;

  @NonNull
  public final TextInputLayout phoneEt;

  @NonNull
  public final LinearLayout phoneEtContainer;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final RadioButton smsRadioBtn;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private DialogSendOtpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addEmailBtn,
      @NonNull TextView addPhoneBtn, @NonNull AppCompatButton cancelBtn,
      @NonNull TextView emailDoneBtn, @NonNull TextInputLayout emailEt,
      @NonNull LinearLayout emailEtContainer, @NonNull RadioButton emailRadioBtn,
      @NonNull ImageView imageView17, @NonNull TextView phoneDoneBtn,
      @NonNull TextInputLayout phoneEt, @NonNull LinearLayout phoneEtContainer,
      @NonNull Button sendBtn, @NonNull RadioButton smsRadioBtn) {
    this.rootView = rootView;
    this.addEmailBtn = addEmailBtn;
    this.addPhoneBtn = addPhoneBtn;
    this.cancelBtn = cancelBtn;
    this.emailDoneBtn = emailDoneBtn;
    this.emailEt = emailEt;
    this.emailEtContainer = emailEtContainer;
    this.emailRadioBtn = emailRadioBtn;
    this.imageView17 = imageView17;
    this.phoneDoneBtn = phoneDoneBtn;
    this.phoneEt = phoneEt;
    this.phoneEtContainer = phoneEtContainer;
    this.sendBtn = sendBtn;
    this.smsRadioBtn = smsRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so bind always receives the new root and not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_send_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendOtpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if cancelBtn is absent, id is R.id.cancelBtn, and the two views already found are
      // discarded.
      id = R.id.addEmailBtn;
      TextView addEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (addEmailBtn == null) {
        break missingId;
      }

      id = R.id.addPhoneBtn;
      TextView addPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.emailDoneBtn;
      TextView emailDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailDoneBtn == null) {
        break missingId;
      }

      id = R.id.emailEt;
      TextInputLayout emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailEtContainer;
      LinearLayout emailEtContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailEtContainer == null) {
        break missingId;
      }

      id = R.id.emailRadioBtn;
      RadioButton emailRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailRadioBtn == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.phoneDoneBtn;
      TextView phoneDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneDoneBtn == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      TextInputLayout phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneEtContainer;
      LinearLayout phoneEtContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneEtContainer == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.smsRadioBtn;
      RadioButton smsRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsRadioBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // such as the root of another layout.
      return new DialogSendOtpBinding((ConstraintLayout) rootView, addEmailBtn, addPhoneBtn,
          cancelBtn, emailDoneBtn, emailEt, emailEtContainer, emailRadioBtn, imageView17,
          phoneDoneBtn, phoneEt, phoneEtContainer, sendBtn, smsRadioBtn);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
