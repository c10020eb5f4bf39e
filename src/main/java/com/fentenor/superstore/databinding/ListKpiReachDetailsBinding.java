/*
 * Gives typed access to eleven views under a LinearLayout root: four LinearLayouts and seven
 * TextViews. inflate creates the tree and hands it to bind, which looks the eleven up one by one
 * in field order and builds the binding through the private constructor only when each was found.
 * A single missing ID aborts the bind with a NullPointerException that names it, so no partly
 * filled binding can exist. The references are final, so they stay fixed for the life of the
 * binding.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Binding for the list_kpi_reach_details layout: one reference per view in it that its users read.
 */
public final class ListKpiReachDetailsBinding implements ViewBinding {
  /**
   * Root view of the tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAssetDetails;

  @NonNull
  public final LinearLayout linCustomerNumber;

  @NonNull
  public final LinearLayout linItem;

  @NonNull
  public final LinearLayout linSkuCount;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvCustomerNumberLeft;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvSkuCount;

  /**
   * Eleven views plus the root, passed by bind in the same order as the fields; all arrive already
   * null-checked.
   */
  private ListKpiReachDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAssetDetails,
      @NonNull LinearLayout linCustomerNumber,
      @NonNull LinearLayout linItem,
      @NonNull LinearLayout linSkuCount,
      @NonNull TextView tvBarcode,
      @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerNumber,
      @NonNull TextView tvCustomerNumberLeft,
      @NonNull TextView tvSerial,
      @NonNull TextView tvSkuCount) {
    this.rootView = rootView;
    this.linAssetDetails = linAssetDetails;
    this.linCustomerNumber = linCustomerNumber;
    this.linItem = linItem;
    this.linSkuCount = linSkuCount;
    this.tvBarcode = tvBarcode;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvCustomerNumberLeft = tvCustomerNumberLeft;
    this.tvSerial = tvSerial;
    this.tvSkuCount = tvSkuCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListKpiReachDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root, and its layout_ sizes apply
    // only once it has a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListKpiReachDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.list_kpi_reach_details, parent, false);
    // True requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListKpiReachDetailsBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its ID.
    int id;
    // Lookups run lin_asset_details through tv_sku_count; if lin_sku_count (fourth) and tv_serial
    // (tenth) are both missing, the block exits at lin_sku_count with id = R.id.lin_sku_count and
    // the remaining seven are not searched.
    missingId: {
      id = R.id.lin_asset_details;
      LinearLayout linAssetDetails = ViewBindings.findChildViewById(rootView, id);
      if (linAssetDetails == null) {
        break missingId;
      }

      id = R.id.lin_customer_number;
      LinearLayout linCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (linCustomerNumber == null) {
        break missingId;
      }

      id = R.id.lin_item;
      LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
      if (linItem == null) {
        break missingId;
      }

      id = R.id.lin_sku_count;
      LinearLayout linSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (linSkuCount == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      // The declared type is the type the view must have; a view with this ID that is not a
      // TextView or subclass throws ClassCastException here instead of the missing-view exception.
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_number;
      TextView tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_customer_number_left;
      TextView tvCustomerNumberLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumberLeft == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tv_sku_count;
      TextView tvSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root itself must be a LinearLayout
      // for the cast.
      return new ListKpiReachDetailsBinding((LinearLayout) rootView,
          linAssetDetails,
          linCustomerNumber,
          linItem,
          linSkuCount,
          tvBarcode,
          tvCustomerAddress,
          tvCustomerName,
          tvCustomerNumber,
          tvCustomerNumberLeft,
          tvSerial,
          tvSkuCount);
    }
    // id still names the check that failed; getResourceName gives its "package:id/name" form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
