/*
 * Binds the fragment_kabisig_qr_profile layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, to one ImageView and five TextViews. Both inflate overloads end in bind, which
 * checks each child by id in a fixed order. bind then builds the holder through the private
 * constructor, or throws a NullPointerException naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentKabisigQrProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView kabisigLoyaltyLabel;

  @NonNull
  public final TextView lblLoyalty;

  @NonNull
  public final TextView loyaltyCustomer;

  @NonNull
  public final TextView loyaltyId;

  @NonNull
  public final TextView loyaltyPoints;

  private FragmentKabisigQrProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQr,
      @NonNull TextView kabisigLoyaltyLabel, @NonNull TextView lblLoyalty,
      @NonNull TextView loyaltyCustomer, @NonNull TextView loyaltyId, @NonNull TextView loyaltyPoints) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.kabisigLoyaltyLabel = kabisigLoyaltyLabel;
    this.lblLoyalty = lblLoyalty;
    this.loyaltyCustomer = loyaltyCustomer;
    this.loyaltyId = loyaltyId;
    this.loyaltyPoints = loyaltyPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKabisigQrProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving root layout_ attributes unresolved until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKabisigQrProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because with attachToRoot true the inflater returns parent, and bind
    // must receive the layout root itself.
    View root = inflater.inflate(R.layout.fragment_kabisig_qr_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKabisigQrProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a null result breaks out with id naming that child;
    // e.g. if iv_qr, kabisig_loyalty_label and lbl_loyalty are found but loyalty_customer is not,
    // the exception names loyalty_customer and loyalty_id is never searched.
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.kabisig_loyalty_label;
      TextView kabisigLoyaltyLabel = ViewBindings.findChildViewById(rootView, id);
      if (kabisigLoyaltyLabel == null) {
        break missingId;
      }

      id = R.id.lbl_loyalty;
      TextView lblLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (lblLoyalty == null) {
        break missingId;
      }

      id = R.id.loyalty_customer;
      TextView loyaltyCustomer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCustomer == null) {
        break missingId;
      }

      id = R.id.loyalty_id;
      TextView loyaltyId = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyId == null) {
        break missingId;
      }

      id = R.id.loyalty_points;
      TextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      return new FragmentKabisigQrProfileBinding((LinearLayout) rootView, ivQr, kabisigLoyaltyLabel,
          lblLoyalty, loyaltyCustomer, loyaltyId, loyaltyPoints);
    }
    // Reached only through a break; the id is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
