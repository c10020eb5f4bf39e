/*
 * Binds the terms screen's layout: an accept button, a close image, a logo image and a web view,
 * all under a ConstraintLayout root. inflate builds the layout and defers to bind, which looks up
 * the four children in order and constructs the object only if all are present; otherwise it
 * throws with the first absent id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentPacreditTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAcceptTerms;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final WebView webView;

  private FragmentPacreditTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAcceptTerms, @NonNull ImageView btnClose,
      @NonNull ImageView imgLogo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAcceptTerms = btnAcceptTerms;
    this.btnClose = btnClose;
    this.imgLogo = imgLogo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPacreditTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacreditTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the value sent to bind as the layout itself.
    // A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_pacredit_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPacreditTermsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The four lookups run in field order, so if both btnClose and webView are absent, the error
      // names btnClose.
      id = R.id.btnAcceptTerms;
      AppCompatButton btnAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptTerms == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout, or it throws
      // ClassCastException.
      return new FragmentPacreditTermsBinding((ConstraintLayout) rootView, btnAcceptTerms, btnClose,
          imgLogo, webView);
    }
    // id still holds the id whose lookup failed, because each assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
