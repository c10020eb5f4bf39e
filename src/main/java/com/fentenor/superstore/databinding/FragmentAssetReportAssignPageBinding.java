/*
 * Wraps the asset assign page layout in an object whose public final fields hold its 33 typed
 * child views, so callers reach each one without their own id lookups or casts. Either inflate
 * overload inflates the layout and passes the new root to bind. bind finds each child by id in a
 * fixed order and hands them all to the private constructor. If any required view is absent, bind
 * throws instead of returning and names the first missing id, so no instance ever has a null
 * field. Nothing is shared between instances, and no field changes after construction.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class FragmentAssetReportAssignPageBinding implements ViewBinding {
  /**
   * Top of the bound tree: the same object bind received, cast to ConstraintLayout. Callers read
   * it through getRoot rather than a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor to a view found under the root, so code
   * holding the binding can use them without null checks.
   */
  @NonNull
  public final AutoCompleteTextView actvAssetStore;

  @NonNull
  public final TextView assetCotm;

  @NonNull
  public final TextView barcodeNofileselected;

  @NonNull
  public final LinearLayout btnAssetRemove;

  @NonNull
  public final LinearLayout btnAssetSelect;

  /**
   * The upload and submit buttons are typed as the project's Btn_RobotoBold class, so the layout
   * must declare that class, or a subclass of it, for these ids.
   */
  @NonNull
  public final Btn_RobotoBold btnAssetUploadBarcode;

  @NonNull
  public final Btn_RobotoBold btnAssetUploadContract;

  @NonNull
  public final Btn_RobotoBold btnAssetUploadFreezer;

  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final Btn_RobotoBold btnSubmitAsset;

  @NonNull
  public final TextView contractNofileselected;

  @NonNull
  public final EditText etAssetRemarks;

  @NonNull
  public final TextView freezerNofileselected;

  @NonNull
  public final ImageView imgAssetBarcode;

  @NonNull
  public final ImageView imgAssetContract;

  @NonNull
  public final ImageView imgAssetFreezer;

  @NonNull
  public final LinearLayout linAssetBtnBack;

  @NonNull
  public final LinearLayout linAssetCabinetStatus;

  @NonNull
  public final LinearLayout linCaptureLoc;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linLongLat;

  @NonNull
  public final LinearLayout linRemarks;

  @NonNull
  public final RelativeLayout relScannedData;

  @NonNull
  public final Spinner spinnerAssetCabinetStatus;

  @NonNull
  public final Spinner spinnerAssetRemarks;

  @NonNull
  public final TextView tvAssetBarcode;

  @NonNull
  public final TextView tvAssetBrand;

  @NonNull
  public final TextView tvAssetSerial;

  @NonNull
  public final TextView tvAssetSize;

  @NonNull
  public final TextView tvAssetStore;

  @NonNull
  public final TextView tvAssetTitle;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  /**
   * Private, so a binding can only come from bind, which passes views it has already checked for
   * null.
   */
  private FragmentAssetReportAssignPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvAssetStore, @NonNull TextView assetCotm,
      @NonNull TextView barcodeNofileselected, @NonNull LinearLayout btnAssetRemove,
      @NonNull LinearLayout btnAssetSelect, @NonNull Btn_RobotoBold btnAssetUploadBarcode,
      @NonNull Btn_RobotoBold btnAssetUploadContract, @NonNull Btn_RobotoBold btnAssetUploadFreezer,
      @NonNull LinearLayout btnScan, @NonNull Btn_RobotoBold btnSubmitAsset,
      @NonNull TextView contractNofileselected, @NonNull EditText etAssetRemarks,
      @NonNull TextView freezerNofileselected, @NonNull ImageView imgAssetBarcode,
      @NonNull ImageView imgAssetContract, @NonNull ImageView imgAssetFreezer,
      @NonNull LinearLayout linAssetBtnBack, @NonNull LinearLayout linAssetCabinetStatus,
      @NonNull LinearLayout linCaptureLoc, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linLongLat, @NonNull LinearLayout linRemarks,
      @NonNull RelativeLayout relScannedData, @NonNull Spinner spinnerAssetCabinetStatus,
      @NonNull Spinner spinnerAssetRemarks, @NonNull TextView tvAssetBarcode,
      @NonNull TextView tvAssetBrand, @NonNull TextView tvAssetSerial,
      @NonNull TextView tvAssetSize, @NonNull TextView tvAssetStore,
      @NonNull TextView tvAssetTitle, @NonNull TextView tvLatitude,
      @NonNull TextView tvLongitude) {
    this.rootView = rootView;
    this.actvAssetStore = actvAssetStore;
    this.assetCotm = assetCotm;
    this.barcodeNofileselected = barcodeNofileselected;
    this.btnAssetRemove = btnAssetRemove;
    this.btnAssetSelect = btnAssetSelect;
    this.btnAssetUploadBarcode = btnAssetUploadBarcode;
    this.btnAssetUploadContract = btnAssetUploadContract;
    this.btnAssetUploadFreezer = btnAssetUploadFreezer;
    this.btnScan = btnScan;
    this.btnSubmitAsset = btnSubmitAsset;
    this.contractNofileselected = contractNofileselected;
    this.etAssetRemarks = etAssetRemarks;
    this.freezerNofileselected = freezerNofileselected;
    this.imgAssetBarcode = imgAssetBarcode;
    this.imgAssetContract = imgAssetContract;
    this.imgAssetFreezer = imgAssetFreezer;
    this.linAssetBtnBack = linAssetBtnBack;
    this.linAssetCabinetStatus = linAssetCabinetStatus;
    this.linCaptureLoc = linCaptureLoc;
    this.linHeader = linHeader;
    this.linLongLat = linLongLat;
    this.linRemarks = linRemarks;
    this.relScannedData = relScannedData;
    this.spinnerAssetCabinetStatus = spinnerAssetCabinetStatus;
    this.spinnerAssetRemarks = spinnerAssetRemarks;
    this.tvAssetBarcode = tvAssetBarcode;
    this.tvAssetBrand = tvAssetBrand;
    this.tvAssetSerial = tvAssetSerial;
    this.tvAssetSize = tvAssetSize;
    this.tvAssetStore = tvAssetStore;
    this.tvAssetTitle = tvAssetTitle;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
  }

  /**
   * Returns the stored root itself, so attaching or detaching it moves the whole bound tree with
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add the returned root itself.
   */
  @NonNull
  public static FragmentAssetReportAssignPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand, because inflating
   * attached would return the parent instead of the new root and bind needs the layout root.
   * Passing parent still lets the inflater build layout params that fit it. When attachToParent is
   * true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentAssetReportAssignPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_asset_report_assign_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order the fields are declared. For example, if both tv_asset_brand
   * and tv_latitude are absent, the error names tv_asset_brand because its lookup comes first and
   * the block is left at once.
   */
  @NonNull
  public static FragmentAssetReportAssignPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id is reassigned before each lookup, so when the block is left it still holds the id that
    // failed. When every lookup passes, the block returns, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.actv_asset_store;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when none carries the id. If rootView is not a ViewGroup, this
      // first lookup already fails. If an id appears twice, the first child subtree holding it
      // wins.
      AutoCompleteTextView actvAssetStore = ViewBindings.findChildViewById(rootView, id);
      if (actvAssetStore == null) {
        break missingId;
      }

      id = R.id.asset_cotm;
      TextView assetCotm = ViewBindings.findChildViewById(rootView, id);
      if (assetCotm == null) {
        break missingId;
      }

      id = R.id.barcode_nofileselected;
      TextView barcodeNofileselected = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNofileselected == null) {
        break missingId;
      }

      id = R.id.btn_asset_remove;
      LinearLayout btnAssetRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnAssetRemove == null) {
        break missingId;
      }

      id = R.id.btn_asset_select;
      LinearLayout btnAssetSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnAssetSelect == null) {
        break missingId;
      }

      id = R.id.btn_asset_upload_barcode;
      // The result type comes from the variable, so a view with this id but a different class
      // fails here with ClassCastException instead of being reported as missing.
      Btn_RobotoBold btnAssetUploadBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnAssetUploadBarcode == null) {
        break missingId;
      }

      id = R.id.btn_asset_upload_contract;
      Btn_RobotoBold btnAssetUploadContract = ViewBindings.findChildViewById(rootView, id);
      if (btnAssetUploadContract == null) {
        break missingId;
      }

      id = R.id.btn_asset_upload_freezer;
      Btn_RobotoBold btnAssetUploadFreezer = ViewBindings.findChildViewById(rootView, id);
      if (btnAssetUploadFreezer == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      LinearLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_submit_asset;
      Btn_RobotoBold btnSubmitAsset = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAsset == null) {
        break missingId;
      }

      id = R.id.contract_nofileselected;
      TextView contractNofileselected = ViewBindings.findChildViewById(rootView, id);
      if (contractNofileselected == null) {
        break missingId;
      }

      id = R.id.et_asset_remarks;
      EditText etAssetRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etAssetRemarks == null) {
        break missingId;
      }

      id = R.id.freezer_nofileselected;
      TextView freezerNofileselected = ViewBindings.findChildViewById(rootView, id);
      if (freezerNofileselected == null) {
        break missingId;
      }

      id = R.id.img_asset_barcode;
      ImageView imgAssetBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgAssetBarcode == null) {
        break missingId;
      }

      id = R.id.img_asset_contract;
      ImageView imgAssetContract = ViewBindings.findChildViewById(rootView, id);
      if (imgAssetContract == null) {
        break missingId;
      }

      id = R.id.img_asset_freezer;
      ImageView imgAssetFreezer = ViewBindings.findChildViewById(rootView, id);
      if (imgAssetFreezer == null) {
        break missingId;
      }

      id = R.id.lin_asset_btn_back;
      LinearLayout linAssetBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linAssetBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_asset_cabinet_status;
      LinearLayout linAssetCabinetStatus = ViewBindings.findChildViewById(rootView, id);
      if (linAssetCabinetStatus == null) {
        break missingId;
      }

      id = R.id.lin_capture_loc;
      LinearLayout linCaptureLoc = ViewBindings.findChildViewById(rootView, id);
      if (linCaptureLoc == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_long_lat;
      LinearLayout linLongLat = ViewBindings.findChildViewById(rootView, id);
      if (linLongLat == null) {
        break missingId;
      }

      id = R.id.linRemarks;
      LinearLayout linRemarks = ViewBindings.findChildViewById(rootView, id);
      if (linRemarks == null) {
        break missingId;
      }

      id = R.id.rel_scanned_data;
      RelativeLayout relScannedData = ViewBindings.findChildViewById(rootView, id);
      if (relScannedData == null) {
        break missingId;
      }

      id = R.id.spinner_asset_cabinet_status;
      Spinner spinnerAssetCabinetStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssetCabinetStatus == null) {
        break missingId;
      }

      id = R.id.spinner_asset_remarks;
      Spinner spinnerAssetRemarks = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssetRemarks == null) {
        break missingId;
      }

      id = R.id.tv_asset_barcode;
      TextView tvAssetBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetBarcode == null) {
        break missingId;
      }

      id = R.id.tv_asset_brand;
      TextView tvAssetBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetBrand == null) {
        break missingId;
      }

      id = R.id.tv_asset_serial;
      TextView tvAssetSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSerial == null) {
        break missingId;
      }

      id = R.id.tv_asset_size;
      TextView tvAssetSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSize == null) {
        break missingId;
      }

      id = R.id.tv_asset_store;
      TextView tvAssetStore = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetStore == null) {
        break missingId;
      }

      id = R.id.tv_asset_title;
      TextView tvAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTitle == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_longitude;
      // Last lookup: only after it succeeds is every local set, which is why the return sits
      // inside the labeled block.
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other class throws ClassCastException
      // here even after every child was found. Arguments are positional and many share TextView,
      // so swapping two would still compile but bind the wrong views.
      return new FragmentAssetReportAssignPageBinding((ConstraintLayout) rootView, actvAssetStore,
          assetCotm, barcodeNofileselected, btnAssetRemove, btnAssetSelect, btnAssetUploadBarcode,
          btnAssetUploadContract, btnAssetUploadFreezer, btnScan, btnSubmitAsset,
          contractNofileselected, etAssetRemarks, freezerNofileselected, imgAssetBarcode,
          imgAssetContract, imgAssetFreezer, linAssetBtnBack, linAssetCabinetStatus, linCaptureLoc,
          linHeader, linLongLat, linRemarks, relScannedData, spinnerAssetCabinetStatus,
          spinnerAssetRemarks, tvAssetBarcode, tvAssetBrand, tvAssetSerial, tvAssetSize,
          tvAssetStore, tvAssetTitle, tvLatitude, tvLongitude);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message.
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException from bind or inflate, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
