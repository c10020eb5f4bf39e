/*
 * Wraps the fragment_kasuki_purchase layout in typed, final view references. inflate builds the
 * view tree and hands its root to bind; bind can also be called directly on a root that is already
 * inflated. bind looks up eight required children in a fixed order and stops at the first one it
 * cannot find. It then throws a NullPointerException naming that view, so an instance is only ever
 * built with every view present.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

public final class FragmentKasukiPurchaseBinding implements ViewBinding {
  /**
   * Root of the layout. It stays private and is exposed only through getRoot, typed as the
   * ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cardWallet;

  @NonNull
  public final Edittext_SourceSansProRegular etAmt;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPurAmtKasuki;

  private FragmentKasukiPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CardView cardWallet,
      @NonNull Edittext_SourceSansProRegular etAmt, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull TextView tvLoyaltyPoints,
      @NonNull TextView tvName, @NonNull TextView tvPurAmtKasuki) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardWallet = cardWallet;
    this.etAmt = etAmt;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvName = tvName;
    this.tvPurAmtKasuki = tvPurAmtKasuki;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKasukiPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKasukiPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself: a non-null parent only supplies
    // layout parameters. Attaching is done by hand below, and with a null parent the root comes
    // back detached.
    View root = inflater.inflate(R.layout.fragment_kasuki_purchase, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKasukiPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it still holds the id that
    // was not found. When several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardWallet;
      CardView cardWallet = ViewBindings.findChildViewById(rootView, id);
      if (cardWallet == null) {
        break missingId;
      }

      id = R.id.et_amt;
      Edittext_SourceSansProRegular etAmt = ViewBindings.findChildViewById(rootView, id);
      if (etAmt == null) {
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

      id = R.id.tvLoyaltyPoints;
      TextView tvLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pur_amt_kasuki;
      TextView tvPurAmtKasuki = ViewBindings.findChildViewById(rootView, id);
      if (tvPurAmtKasuki == null) {
        break missingId;
      }

      // The root is not looked up but cast, so a root of any type other than ConstraintLayout
      // fails here with a ClassCastException.
      return new FragmentKasukiPurchaseBinding((ConstraintLayout) rootView, btnSubmit, cardWallet,
          etAmt, linBtnBack, linHeader, tvLoyaltyPoints, tvName, tvPurAmtKasuki);
    }
    // Turns the failing id into its full resource name for the message. For example, a missing
    // et_amt yields com.fentenor.superstore:id/et_amt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
