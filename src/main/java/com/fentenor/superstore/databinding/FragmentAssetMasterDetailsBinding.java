/*
 * Binds the fragment_asset_master_details layout, exposing sixteen required views as final, typed
 * references, mostly TextViews plus three Btn_RobotoBold views, a Spinner, two LinearLayouts and
 * the header ConstraintLayout. Either inflate overload inflates the layout, optionally adds the
 * root to a parent, and hands that root to bind. bind searches for the sixteen ids one after
 * another in a fixed order and calls the constructor only after the last one is found. A missing
 * id stops the search at once and is reported as a NullPointerException that names the resource,
 * so only the first missing view in that order is ever reported.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class FragmentAssetMasterDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout, so a layout
   * whose root is another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public reference here, final and non-null once bind returns, so callers can use it
   * without checking.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView assetType;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final TextView brand;

  @NonNull
  public final Btn_RobotoBold btnCancel;

  @NonNull
  public final Btn_RobotoBold btnEdit;

  @NonNull
  public final Btn_RobotoBold btnSubmit;

  @NonNull
  public final TextView isrCode;

  @NonNull
  public final TextView isrName;

  @NonNull
  public final LinearLayout linAssetBtnBack;

  @NonNull
  public final LinearLayout linCancelSubmit;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView size;

  @NonNull
  public final Spinner spinnerAssetType;

  @NonNull
  public final TextView tvAssetMasterTitle;

  /**
   * Private, so instances come only from bind, which passes the sixteen views in this parameter
   * order after checking each for null.
   */
  private FragmentAssetMasterDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView assetType, @NonNull TextView barcode,
      @NonNull TextView brand, @NonNull Btn_RobotoBold btnCancel, @NonNull Btn_RobotoBold btnEdit,
      @NonNull Btn_RobotoBold btnSubmit, @NonNull TextView isrCode, @NonNull TextView isrName,
      @NonNull LinearLayout linAssetBtnBack, @NonNull LinearLayout linCancelSubmit,
      @NonNull ConstraintLayout linHeader, @NonNull TextView serialNumber, @NonNull TextView size,
      @NonNull Spinner spinnerAssetType, @NonNull TextView tvAssetMasterTitle) {
    this.rootView = rootView;
    this.address = address;
    this.assetType = assetType;
    this.barcode = barcode;
    this.brand = brand;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnSubmit = btnSubmit;
    this.isrCode = isrCode;
    this.isrName = isrName;
    this.linAssetBtnBack = linAssetBtnBack;
    this.linCancelSubmit = linCancelSubmit;
    this.linHeader = linHeader;
    this.serialNumber = serialNumber;
    this.size = size;
    this.spinnerAssetType = spinnerAssetType;
    this.tvAssetMasterTitle = tvAssetMasterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetMasterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetMasterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks; the parent only supplies layout
    // parameters, and attaching is left to the addView below, so true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_asset_master_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetMasterDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All sixteen null checks break to the end of this block, so the constructor runs only when
    // none of them fire and otherwise control drops to the throw.
    missingId: {
      id = R.id.address;
      // Assigning to the declared type means a view with this id but of another class throws a
      // ClassCastException here, not the missing-view exception.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.assetType;
      TextView assetType = ViewBindings.findChildViewById(rootView, id);
      if (assetType == null) {
        break missingId;
      }

      id = R.id.barcode;
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Btn_RobotoBold btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Btn_RobotoBold btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Btn_RobotoBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.isrCode;
      TextView isrCode = ViewBindings.findChildViewById(rootView, id);
      if (isrCode == null) {
        break missingId;
      }

      id = R.id.isrName;
      TextView isrName = ViewBindings.findChildViewById(rootView, id);
      if (isrName == null) {
        break missingId;
      }

      id = R.id.lin_asset_btn_back;
      LinearLayout linAssetBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linAssetBtnBack == null) {
        break missingId;
      }

      // Looked up after lin_asset_btn_back and before lin_header; changing this order changes
      // which id gets reported when more than one view is missing.
      id = R.id.lin_cancelSubmit;
      LinearLayout linCancelSubmit = ViewBindings.findChildViewById(rootView, id);
      if (linCancelSubmit == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.serialNumber;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.spinner_assetType;
      Spinner spinnerAssetType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssetType == null) {
        break missingId;
      }

      id = R.id.tv_asset_master_title;
      TextView tvAssetMasterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetMasterTitle == null) {
        break missingId;
      }

      // Reached only when every lookup, from address through tv_asset_master_title, returned a
      // view.
      return new FragmentAssetMasterDetailsBinding((ConstraintLayout) rootView, address, assetType,
          barcode, brand, btnCancel, btnEdit, btnSubmit, isrCode, isrName, linAssetBtnBack,
          linCancelSubmit, linHeader, serialNumber, size, spinnerAssetType, tvAssetMasterTitle);
    }
    // id still holds the failing lookup: with fifteen views present and only tv_asset_master_title
    // absent, all fifteen earlier checks pass and the message ends with id/tv_asset_master_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
