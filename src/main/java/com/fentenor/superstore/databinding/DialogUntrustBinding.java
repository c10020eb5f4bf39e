/*
 * Binds the dialog_untrust layout, whose root is a ConstraintLayout, to typed fields for its text
 * view, image, and two buttons. Both inflate overloads funnel into bind, so there is one place
 * where views are looked up and checked. bind either returns a binding with every field set, or
 * throws a NullPointerException naming the first missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class DialogUntrustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final Button untrustBtn;

  private DialogUntrustBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceTv,
      @NonNull ImageView imageView17, @NonNull AppCompatButton noBtn,
      @NonNull Button untrustBtn) {
    this.rootView = rootView;
    this.deviceTv = deviceTv;
    this.imageView17 = imageView17;
    this.noBtn = noBtn;
    this.untrustBtn = untrustBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUntrustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given container layout params nor
    // attached; the caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params come from it, while adding the view happens
    // separately below. Setting attachToParent to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_untrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUntrustBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported. For example, with deviceTv present and both noBtn and untrustBtn absent, the
      // message names noBtn.
      id = R.id.deviceTv;
      TextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.noBtn;
      AppCompatButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.untrustBtn;
      Button untrustBtn = ViewBindings.findChildViewById(rootView, id);
      if (untrustBtn == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout; any other root
      // throws ClassCastException.
      return new DialogUntrustBinding((ConstraintLayout) rootView, deviceTv, imageView17, noBtn,
          untrustBtn);
    }
    // The message uses the resource name looked up from id rather than the raw integer, so the
    // missing view can be identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
