/*
 * Binds the list_asset_report layout to an ImageView and seven TextViews; its LinearLayout root
 * doubles as linAssetPerItem. inflate builds the tree and passes its root to bind, which checks
 * the seven child IDs in order. The binding is constructed only when all are present; otherwise
 * bind throws with the first missing ID's name.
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

public final class ListAssetReportBinding implements ViewBinding {
  /**
   * After bind has run, linAssetPerItem refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this one is never null-checked: bind fills it by casting the root, so
   * it exists whenever the cast succeeds.
   */
  @NonNull
  public final LinearLayout linAssetPerItem;

  @NonNull
  public final ImageView orderDetails;

  @NonNull
  public final TextView tvAssetBarcode;

  @NonNull
  public final TextView tvAssetBrand;

  @NonNull
  public final TextView tvAssetCabinetStatus;

  @NonNull
  public final TextView tvAssetHoStatus;

  @NonNull
  public final TextView tvAssetScannedDate;

  @NonNull
  public final TextView tvAssetSerial;

  @NonNull
  public final TextView tvAssetSize;

  private ListAssetReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAssetPerItem, @NonNull ImageView orderDetails,
      @NonNull TextView tvAssetBarcode, @NonNull TextView tvAssetBrand,
      @NonNull TextView tvAssetCabinetStatus, @NonNull TextView tvAssetHoStatus,
      @NonNull TextView tvAssetScannedDate, @NonNull TextView tvAssetSerial,
      @NonNull TextView tvAssetSize) {
    this.rootView = rootView;
    this.linAssetPerItem = linAssetPerItem;
    this.orderDetails = orderDetails;
    this.tvAssetBarcode = tvAssetBarcode;
    this.tvAssetBrand = tvAssetBrand;
    this.tvAssetCabinetStatus = tvAssetCabinetStatus;
    this.tvAssetHoStatus = tvAssetHoStatus;
    this.tvAssetScannedDate = tvAssetScannedDate;
    this.tvAssetSerial = tvAssetSerial;
    this.tvAssetSize = tvAssetSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAssetReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Here the root gets no layout params from a parent; they are created when the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAssetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root and is what bind
    // receives. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_asset_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAssetReportBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root is taken by cast. id is not
      // assigned yet, which is allowed because nothing before the first lookup can break out of
      // the block.
      LinearLayout linAssetPerItem = (LinearLayout) rootView;

      id = R.id.order_details;
      // A view with this ID that is not an ImageView throws ClassCastException here rather than
      // being reported as missing.
      ImageView orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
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

      id = R.id.tvAssetScannedDate;
      TextView tvAssetScannedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetScannedDate == null) {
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

      return new ListAssetReportBinding((LinearLayout) rootView, linAssetPerItem, orderDetails,
          tvAssetBarcode, tvAssetBrand, tvAssetCabinetStatus, tvAssetHoStatus, tvAssetScannedDate,
          tvAssetSerial, tvAssetSize);
    }
    // Example: with order_details found and tvAssetBarcode absent, id is R.id.tvAssetBarcode, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
