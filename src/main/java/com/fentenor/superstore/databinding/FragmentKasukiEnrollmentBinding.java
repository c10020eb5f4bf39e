/*
 * Binds the fragment_kasuki_enrollment layout: a ConstraintLayout root with four required
 * children, an ImageView, a LinearLayout, a nested ConstraintLayout and a TextView. inflate always
 * ends in bind, which returns a holder only after every child has been found. Otherwise bind
 * throws with the first missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentKasukiEnrollmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final TextView tvEnrollmentInstructions;

  private FragmentKasukiEnrollmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQr, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull TextView tvEnrollmentInstructions) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.tvEnrollmentInstructions = tvEnrollmentInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKasukiEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets LayoutParams only when the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKasukiEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind searches the layout root; with attachToRoot true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_kasuki_enrollment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKasukiEnrollmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so the first null breaks out with that id and skips the
    // rest; e.g. a missing lin_header leaves id equal to R.id.lin_header after iv_qr and
    // lin_btn_back were found.
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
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

      id = R.id.tv_enrollment_instructions;
      TextView tvEnrollmentInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentInstructions == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a ConstraintLayout root.
      return new FragmentKasukiEnrollmentBinding((ConstraintLayout) rootView, ivQr, linBtnBack,
          linHeader, tvEnrollmentInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
