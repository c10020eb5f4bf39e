/*
 * Binds the views of the dialog_pin layout to typed fields so callers reach them without repeated
 * lookups. Callers get an instance from one of the inflate overloads, which inflate the layout and
 * hand its root to bind, or by calling bind directly on a root inflated elsewhere. bind resolves
 * each required child by id in a fixed order and builds the instance only when all are present;
 * otherwise it throws naming the first absent id. Every field is final and set once in the private
 * constructor, so an instance never changes which views it refers to.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class DialogPinBinding implements ViewBinding {
  /**
   * Held as the concrete LinearLayout so getRoot can return that type rather than plain View; bind
   * casts the root to this type, so a layout whose root is another view class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnForgot;

  @NonNull
  public final TextView btnSubmit;

  /**
   * et1 through et8 are each required by bind, so a layout that drops any one of them cannot be
   * bound at all.
   */
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final EditText et6;

  @NonNull
  public final EditText et7;

  @NonNull
  public final EditText et8;

  @NonNull
  public final TextView lblStep;

  @NonNull
  public final TextView lblStep2;

  @NonNull
  public final LinearLayout linEtPinContainer;

  @NonNull
  public final LinearLayout linEtPinContainer2;

  @NonNull
  public final LinearLayout linForm2;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private DialogPinBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnForgot, @NonNull TextView btnSubmit, @NonNull EditText et1,
      @NonNull EditText et2, @NonNull EditText et3, @NonNull EditText et4, @NonNull EditText et5,
      @NonNull EditText et6, @NonNull EditText et7, @NonNull EditText et8, @NonNull TextView lblStep,
      @NonNull TextView lblStep2, @NonNull LinearLayout linEtPinContainer,
      @NonNull LinearLayout linEtPinContainer2, @NonNull LinearLayout linForm2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnForgot = btnForgot;
    this.btnSubmit = btnSubmit;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.et7 = et7;
    this.et8 = et8;
    this.lblStep = lblStep;
    this.lblStep2 = lblStep2;
    this.linEtPinContainer = linEtPinContainer;
    this.linEtPinContainer2 = linEtPinContainer2;
    this.linForm2 = linForm2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // and return the layout's own root, leaving attachment to the branch below; when
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and the break
    // leaves the block, id still holds the id that failed. For example, if btnCancel and btnForgot
    // are found but btnSubmit is not, id equals R.id.btnSubmit at the break and the message names
    // that resource. Lookups run in the order shown, so only the first missing view is reported
    // even when several are absent.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnForgot;
      TextView btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      EditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et6;
      EditText et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.et7;
      EditText et7 = ViewBindings.findChildViewById(rootView, id);
      if (et7 == null) {
        break missingId;
      }

      id = R.id.et8;
      EditText et8 = ViewBindings.findChildViewById(rootView, id);
      if (et8 == null) {
        break missingId;
      }

      id = R.id.lblStep;
      TextView lblStep = ViewBindings.findChildViewById(rootView, id);
      if (lblStep == null) {
        break missingId;
      }

      id = R.id.lblStep2;
      TextView lblStep2 = ViewBindings.findChildViewById(rootView, id);
      if (lblStep2 == null) {
        break missingId;
      }

      id = R.id.linEtPinContainer;
      LinearLayout linEtPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (linEtPinContainer == null) {
        break missingId;
      }

      id = R.id.linEtPinContainer2;
      LinearLayout linEtPinContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (linEtPinContainer2 == null) {
        break missingId;
      }

      id = R.id.linForm2;
      LinearLayout linForm2 = ViewBindings.findChildViewById(rootView, id);
      if (linForm2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups above returned a view, so each constructor argument
      // is non-null.
      return new DialogPinBinding((LinearLayout) rootView, btnCancel, btnForgot, btnSubmit, et1,
          et2, et3, et4, et5, et6, et7, et8, lblStep, lblStep2, linEtPinContainer,
          linEtPinContainer2, linForm2);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // NullPointerException signals a layout that lacks a view this class requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
