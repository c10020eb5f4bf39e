/*
 * Holds typed references to the four views of the dialog_trust_device_agreement layout, whose root
 * is a ScrollView. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which finds each child by id and
 * hands them to the private constructor, so any instance has all four views present. If a child is
 * missing, binding stops with a NullPointerException naming that id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class DialogTrustDeviceAgreementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final AppCompatButton disagreeBtn;

  @NonNull
  public final ImageView imageView17;

  private DialogTrustDeviceAgreementBinding(@NonNull ScrollView rootView, @NonNull Button agreeBtn,
      @NonNull TextView agreementTv, @NonNull AppCompatButton disagreeBtn,
      @NonNull ImageView imageView17) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.agreementTv = agreementTv;
    this.disagreeBtn = disagreeBtn;
    this.imageView17 = imageView17;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrustDeviceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a container and
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrustDeviceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attachment is left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trust_device_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrustDeviceAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.agreeBtn;
      // The generic lookup takes its type from the assignment, so the layout's view class for this
      // id must be a Button or the assignment throws ClassCastException.
      Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.agreementTv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.disagreeBtn;
      AppCompatButton disagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (disagreeBtn == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new DialogTrustDeviceAgreementBinding((ScrollView) rootView, agreeBtn, agreementTv,
          disagreeBtn, imageView17);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
