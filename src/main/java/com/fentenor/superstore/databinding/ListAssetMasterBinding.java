/*
 * Binds the list_asset_master layout: a ConstraintLayout root holding a MaterialCardView and five
 * TextViews. Both inflate methods pass the inflated root to bind, which looks up the six children
 * in order. It returns a binding only if every one exists and otherwise throws, naming the first
 * missing ID.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class ListAssetMasterBinding implements ViewBinding {
  /**
   * Set only by the private constructor, which gets it from bind's cast of the passed view; any
   * root that is not a ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardAsset;

  @NonNull
  public final TextView tvAssetBarcode;

  @NonNull
  public final TextView tvAssetBrand;

  @NonNull
  public final TextView tvAssetSerial;

  @NonNull
  public final TextView tvAssetSize;

  @NonNull
  public final TextView tvAssetType;

  private ListAssetMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardAsset, @NonNull TextView tvAssetBarcode,
      @NonNull TextView tvAssetBrand, @NonNull TextView tvAssetSerial,
      @NonNull TextView tvAssetSize, @NonNull TextView tvAssetType) {
    this.rootView = rootView;
    this.cardAsset = cardAsset;
    this.tvAssetBarcode = tvAssetBarcode;
    this.tvAssetBrand = tvAssetBrand;
    this.tvAssetSerial = tvAssetSerial;
    this.tvAssetSize = tvAssetSize;
    this.tvAssetType = tvAssetType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAssetMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAssetMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the manual addView keeps the inflated root as the value
    // passed to bind.
    View root = inflater.inflate(R.layout.list_asset_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAssetMasterBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The labeled block stands in for nested checks: each failed lookup breaks out with id still
    // set to the ID just searched.
    missingId: {
      id = R.id.card_asset;
      // R.id.card_asset is the same constant ListAssetBinding uses, but the search covers only the
      // descendants of this rootView, so it finds this layout's card.
      MaterialCardView cardAsset = ViewBindings.findChildViewById(rootView, id);
      if (cardAsset == null) {
        break missingId;
      }

      id = R.id.tvAssetBarcode;
      TextView tvAssetBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetBarcode == null) {
        break missingId;
      }

      id = R.id.tvAssetBrand;
      TextView tvAssetBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetBrand == null) {
        break missingId;
      }

      id = R.id.tvAssetSerial;
      TextView tvAssetSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSerial == null) {
        break missingId;
      }

      id = R.id.tvAssetSize;
      TextView tvAssetSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSize == null) {
        break missingId;
      }

      id = R.id.tvAssetType;
      TextView tvAssetType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetType == null) {
        break missingId;
      }

      return new ListAssetMasterBinding((ConstraintLayout) rootView, cardAsset, tvAssetBarcode,
          tvAssetBrand, tvAssetSerial, tvAssetSize, tvAssetType);
    }
    // If the card and the barcode text are found but tvAssetBrand is not, id equals
    // R.id.tvAssetBrand, and getResourceName turns it into a package:id/tvAssetBrand string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
