/*
 * Holds the ten child views of the list_asset layout under a ConstraintLayout root: a
 * MaterialCardView, an element with ID imageView7 kept as a plain View, a LinearLayout and seven
 * TextViews. inflate builds the tree, and bind fills each reference by ID in field order. The
 * binding is built only when every view is found.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class ListAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardAsset;

  /**
   * Declared as View, so callers need a cast for any API of a more specific class, and bind
   * accepts a view of any class for this ID.
   */
  @NonNull
  public final View imageView7;

  @NonNull
  public final LinearLayout linAssignedCustomer;

  @NonNull
  public final TextView tvAssetBarcode;

  @NonNull
  public final TextView tvAssetBrand;

  @NonNull
  public final TextView tvAssetCabinetStatus;

  @NonNull
  public final TextView tvAssetHoStatus;

  @NonNull
  public final TextView tvAssetSerial;

  @NonNull
  public final TextView tvAssetSize;

  @NonNull
  public final TextView tvAssignedCustomer;

  private ListAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardAsset, @NonNull View imageView7,
      @NonNull LinearLayout linAssignedCustomer, @NonNull TextView tvAssetBarcode,
      @NonNull TextView tvAssetBrand, @NonNull TextView tvAssetCabinetStatus,
      @NonNull TextView tvAssetHoStatus, @NonNull TextView tvAssetSerial,
      @NonNull TextView tvAssetSize, @NonNull TextView tvAssignedCustomer) {
    this.rootView = rootView;
    this.cardAsset = cardAsset;
    this.imageView7 = imageView7;
    this.linAssignedCustomer = linAssignedCustomer;
    this.tvAssetBarcode = tvAssetBarcode;
    this.tvAssetBrand = tvAssetBrand;
    this.tvAssetCabinetStatus = tvAssetCabinetStatus;
    this.tvAssetHoStatus = tvAssetHoStatus;
    this.tvAssetSerial = tvAssetSerial;
    this.tvAssetSize = tvAssetSize;
    this.tvAssignedCustomer = tvAssignedCustomer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches during inflation, so the returned View is the layout root. When
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAssetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id is set before each search, so on a break it names the ID that failed. Lookups run in
    // declaration order, so card_asset is reported first if several views are absent.
    missingId: {
      id = R.id.card_asset;
      MaterialCardView cardAsset = ViewBindings.findChildViewById(rootView, id);
      if (cardAsset == null) {
        break missingId;
      }

      id = R.id.imageView7;
      // Any class with this ID matches because the target type is View, whereas the other lookups
      // throw ClassCastException when the found class does not fit.
      View imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.linAssignedCustomer;
      LinearLayout linAssignedCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linAssignedCustomer == null) {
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

      id = R.id.tvAssetCabinetStatus;
      TextView tvAssetCabinetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetCabinetStatus == null) {
        break missingId;
      }

      id = R.id.tvAssetHoStatus;
      TextView tvAssetHoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetHoStatus == null) {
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

      id = R.id.tvAssignedCustomer;
      TextView tvAssignedCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedCustomer == null) {
        break missingId;
      }

      return new ListAssetBinding((ConstraintLayout) rootView, cardAsset, imageView7,
          linAssignedCustomer, tvAssetBarcode, tvAssetBrand, tvAssetCabinetStatus,
          tvAssetHoStatus, tvAssetSerial, tvAssetSize, tvAssignedCustomer);
    }
    // Example: with the first nine views present and tvAssignedCustomer missing, id is
    // R.id.tvAssignedCustomer, and the message carries its resource name in
    // package:id/tvAssignedCustomer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
