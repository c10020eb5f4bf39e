/*
 * Binds the fragment_agreement_form layout, whose top view is a ConstraintLayout, to an object
 * holding that root and four typed views. inflate builds the view tree and passes its top view to
 * bind. bind checks the ids in order and either returns a complete binding or throws a
 * NullPointerException naming the first id not found.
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

import com.fentenor.superstore.R;

public final class FragmentAgreementFormBinding implements ViewBinding {
  /**
   * Here the root is a ConstraintLayout rather than a LinearLayout, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  private FragmentAgreementFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementTv, @NonNull AppCompatButton btnAgree,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.btnAgree = btnAgree;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agreement_form, parent, false);
    // Needs a non-null parent when attachToParent is true. The detached inflate above keeps root
    // as the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementFormBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    // Example: if agreementTv and btnAgree exist but linBtnBack does not, id holds R.id.linBtnBack
    // at the break and lin_header is never searched.
    missingId: {
      id = R.id.agreementTv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      // The view with this id must be a ConstraintLayout or a subclass, or the cast of the lookup
      // result fails.
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a LinearLayout root would
      // throw ClassCastException here.
      return new FragmentAgreementFormBinding((ConstraintLayout) rootView, agreementTv, btnAgree,
          linBtnBack, linHeader);
    }
    // Resolves the saved id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
