/*
 * Gives typed access to the required views of the fragment_fsp_sarifund_tc layout, including a
 * nested IncludeSignHereBinding for the included inc_sign block. The inflate overloads create the
 * view tree and hand its root to bind, which can also be called directly on an existing root. bind
 * finds each child by id in order and builds the nested binding as soon as the root of the include
 * is found. It constructs this object only after all nine lookups succeed, and the first child it
 * cannot find aborts binding with a NullPointerException that carries the child's resource name.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentFspSarifundTcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CheckBox chkAgree;

  /**
   * Nested binding for the included sign block, built in bind from the view with id inc_sign
   * instead of being stored as that plain view.
   */
  @NonNull
  public final IncludeSignHereBinding incSign;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linTc;

  /**
   * Declared as ScrollView, so the layout's swipe_container element must be a ScrollView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView swipeContainer;

  @NonNull
  public final TextView tvLinkTc;

  /**
   * Private and called only from bind, with every argument already checked for null.
   */
  private FragmentFspSarifundTcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccept, @NonNull AppCompatButton btnSubmit,
      @NonNull CheckBox chkAgree, @NonNull IncludeSignHereBinding incSign,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linTc, @NonNull ScrollView swipeContainer,
      @NonNull TextView tvLinkTc) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnSubmit = btnSubmit;
    this.chkAgree = chkAgree;
    this.incSign = incSign;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linTc = linTc;
    this.swipeContainer = swipeContainer;
    this.tvLinkTc = tvLinkTc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFspSarifundTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFspSarifundTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so attachToParent true needs a non-null parent
    // for the addView call below.
    View root = inflater.inflate(R.layout.fragment_fsp_sarifund_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFspSarifundTcBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_accept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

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
      // Fetched as a plain View because here it only has to exist; it is then passed to
      // IncludeSignHereBinding.bind, and the result is stored as incSign.
      View incSign = ViewBindings.findChildViewById(rootView, id);
      if (incSign == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later view
      // such as lin_tc is missing and this bind then fails.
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

      id = R.id.swipe_container;
      ScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_link_tc;
      TextView tvLinkTc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTc == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentFspSarifundTcBinding((ConstraintLayout) rootView, btnAccept, btnSubmit,
          chkAgree, binding_incSign, linBtnBack, linHeader, linTc, swipeContainer, tvLinkTc);
    }
    // For a missing chk_agree the message ends with its full resource name, for example
    // com.fentenor.superstore:id/chk_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
