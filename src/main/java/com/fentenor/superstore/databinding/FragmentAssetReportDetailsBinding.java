/*
 * Wraps the asset report details layout in an object holding its 14 typed child views as public
 * final fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each child by id and stops at the first one that is missing; otherwise it passes them all to the
 * private constructor. A failed lookup ends in a NullPointerException naming that id, so a
 * returned binding never has a null field.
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

import com.fentenor.superstore.R;

/**
 * Implements ViewBinding; getRoot gives the ConstraintLayout root of the details layout.
 */
public final class FragmentAssetReportDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field below is a TextView except linAssetBtnBack and linHeader, so most can be filled
   * with setText directly.
   */
  @NonNull
  public final TextView assignedDate;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView cabinetStatus;

  @NonNull
  public final TextView isrCode;

  @NonNull
  public final LinearLayout linAssetBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView remarksFromHO;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView tvAssetTitle;

  /**
   * Parameters follow the field order and most are TextView, so the call in bind must keep the
   * same order for each view to land in the right field.
   */
  private FragmentAssetReportDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assignedDate, @NonNull TextView barcode, @NonNull TextView brand,
      @NonNull TextView cabinetStatus, @NonNull TextView isrCode,
      @NonNull LinearLayout linAssetBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull TextView remarks, @NonNull TextView remarksFromHO, @NonNull TextView serialNumber,
      @NonNull TextView size, @NonNull TextView status, @NonNull TextView storeName,
      @NonNull TextView tvAssetTitle) {
    this.rootView = rootView;
    this.assignedDate = assignedDate;
    this.barcode = barcode;
    this.brand = brand;
    this.cabinetStatus = cabinetStatus;
    this.isrCode = isrCode;
    this.linAssetBtnBack = linAssetBtnBack;
    this.linHeader = linHeader;
    this.remarks = remarks;
    this.remarksFromHO = remarksFromHO;
    this.serialNumber = serialNumber;
    this.size = size;
    this.status = status;
    this.storeName = storeName;
    this.tvAssetTitle = tvAssetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and the caller must attach it.
   */
  @NonNull
  public static FragmentAssetReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind gets the layout root rather than parent, then attaches by
   * hand. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentAssetReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_asset_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetReportDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id is updated before each lookup so the error can name the one that failed. For example,
    // with remarks and size both absent, remarks is reported because it is checked first.
    missingId: {
      id = R.id.assignedDate;
      TextView assignedDate = ViewBindings.findChildViewById(rootView, id);
      if (assignedDate == null) {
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

      id = R.id.cabinetStatus;
      TextView cabinetStatus = ViewBindings.findChildViewById(rootView, id);
      if (cabinetStatus == null) {
        break missingId;
      }

      id = R.id.isrCode;
      TextView isrCode = ViewBindings.findChildViewById(rootView, id);
      if (isrCode == null) {
        break missingId;
      }

      id = R.id.lin_asset_btn_back;
      LinearLayout linAssetBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linAssetBtnBack == null) {
        break missingId;
      }

      // lin_header, lin_asset_btn_back and tv_asset_title are the same R.id values used by the
      // assign page binding. That is harmless, because each search only covers the children of the
      // rootView passed in.
      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarksFromHO;
      TextView remarksFromHO = ViewBindings.findChildViewById(rootView, id);
      if (remarksFromHO == null) {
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tv_asset_title;
      TextView tvAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class fails here with
      // ClassCastException even after all children were found.
      return new FragmentAssetReportDetailsBinding((ConstraintLayout) rootView, assignedDate,
          barcode, brand, cabinetStatus, isrCode, linAssetBtnBack, linHeader, remarks, remarksFromHO,
          serialNumber, size, status, storeName, tvAssetTitle);
    }
    // The message carries the full package:type/entry name of the missing id, thrown from bind or
    // from whichever inflate called it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
