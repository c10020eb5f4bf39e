/*
 * Binds the fragment_fsp_application_tc layout to typed fields by the same inflate-then-bind path.
 * inflate creates the tree and optionally adds it to a parent. bind then resolves each required id
 * in order and throws a NullPointerException naming the first id not found. One entry differs from
 * a plain view lookup: the view under inc_sign is passed to IncludeSignHereBinding.bind and stored
 * as that binding, while the other twelve fields are direct view references.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentFspApplicationTcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CheckBox chkAgree;

  /**
   * Holds the IncludeSignHereBinding made from the inc_sign view, not the view itself.
   */
  @NonNull
  public final IncludeSignHereBinding incSign;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linTc;

  @NonNull
  public final LinearLayout linTr1sari;

  @NonNull
  public final NestedScrollView linTrCebuana;

  @NonNull
  public final ScrollView swipeContainer;

  @NonNull
  public final WebView trWebView;

  @NonNull
  public final TextView tv1sari;

  @NonNull
  public final TextView tvLinkTc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentFspApplicationTcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CheckBox chkAgree,
      @NonNull IncludeSignHereBinding incSign, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull LinearLayout linTc,
      @NonNull LinearLayout linTr1sari, @NonNull NestedScrollView linTrCebuana,
      @NonNull ScrollView swipeContainer, @NonNull WebView trWebView, @NonNull TextView tv1sari,
      @NonNull TextView tvLinkTc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chkAgree = chkAgree;
    this.incSign = incSign;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linTc = linTc;
    this.linTr1sari = linTr1sari;
    this.linTrCebuana = linTrCebuana;
    this.swipeContainer = swipeContainer;
    this.trWebView = trWebView;
    this.tv1sari = tv1sari;
    this.tvLinkTc = tvLinkTc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFspApplicationTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFspApplicationTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the new root rather than the parent,
    // while still taking layout params from parent.
    View root = inflater.inflate(R.layout.fragment_fsp_application_tc, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a ConstraintLayout; otherwise the final cast throws ClassCastException
   * after all lookups pass.
   */
  @NonNull
  public static FragmentFspApplicationTcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break from any failed lookup skips the return and falls through to the throw, with id
    // still holding the failing id.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chk_agree;
      CheckBox chkAgree = ViewBindings.findChildViewById(rootView, id);
      if (chkAgree == null) {
        break missingId;
      }

      id = R.id.inc_sign;
      // Looked up as a plain View because the field stores the binding made from it rather than
      // the view.
      View incSign = ViewBindings.findChildViewById(rootView, id);
      if (incSign == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups, so the included layout
      // is bound even if a later id turns out missing and this result is discarded.
      IncludeSignHereBinding binding_incSign = IncludeSignHereBinding.bind(incSign);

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

      id = R.id.lin_tc;
      LinearLayout linTc = ViewBindings.findChildViewById(rootView, id);
      if (linTc == null) {
        break missingId;
      }

      id = R.id.lin_tr_1sari;
      LinearLayout linTr1sari = ViewBindings.findChildViewById(rootView, id);
      if (linTr1sari == null) {
        break missingId;
      }

      id = R.id.lin_tr_cebuana;
      NestedScrollView linTrCebuana = ViewBindings.findChildViewById(rootView, id);
      if (linTrCebuana == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      ScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tr_webView;
      WebView trWebView = ViewBindings.findChildViewById(rootView, id);
      if (trWebView == null) {
        break missingId;
      }

      id = R.id.tv_1sari;
      TextView tv1sari = ViewBindings.findChildViewById(rootView, id);
      if (tv1sari == null) {
        break missingId;
      }

      id = R.id.tv_link_tc;
      TextView tvLinkTc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the wrapped incSign binding is passed in
      // place of the raw view.
      return new FragmentFspApplicationTcBinding((ConstraintLayout) rootView, btnSubmit, chkAgree,
          binding_incSign, linBtnBack, linHeader, linTc, linTr1sari, linTrCebuana, swipeContainer,
          trWebView, tv1sari, tvLinkTc, tvTitle);
    }
    // The resource name takes the package:type/entry form, for example ending in id/tr_webView
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
