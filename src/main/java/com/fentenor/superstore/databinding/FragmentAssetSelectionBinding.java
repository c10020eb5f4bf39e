/*
 * Binds the fragment_asset_selection layout's views to typed fields, so callers can use them
 * without repeated lookups. inflate inflates the layout and passes its root to bind, and bind can
 * also be called directly on a root that is already inflated. bind looks up eleven child views by
 * resource id in a fixed order and builds the object only once every one is found, so each public
 * field is non-null afterwards. If any lookup fails, bind throws with the resource name of the
 * first missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class FragmentAssetSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvAssetSelectStore;

  @NonNull
  public final RecyclerView assetSelectRecyclerview;

  @NonNull
  public final Btn_RobotoBold btnDoneAssetSelect;

  @NonNull
  public final EditText etSearchBarcodeSerial;

  @NonNull
  public final ImageView filterSearch;

  @NonNull
  public final LinearLayout linAssetBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final Spinner spinnerAssetSelectHoStatus;

  @NonNull
  public final Spinner spinnerAssetSelectStatus;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvAssetSelectTitle;

  /**
   * Stores the views exactly as bind found them and performs no checks of its own, so its non-null
   * arguments depend on bind having verified each lookup.
   */
  private FragmentAssetSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvAssetSelectStore,
      @NonNull RecyclerView assetSelectRecyclerview, @NonNull Btn_RobotoBold btnDoneAssetSelect,
      @NonNull EditText etSearchBarcodeSerial, @NonNull ImageView filterSearch,
      @NonNull LinearLayout linAssetBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull Spinner spinnerAssetSelectHoStatus, @NonNull Spinner spinnerAssetSelectStatus,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvAssetSelectTitle) {
    this.rootView = rootView;
    this.actvAssetSelectStore = actvAssetSelectStore;
    this.assetSelectRecyclerview = assetSelectRecyclerview;
    this.btnDoneAssetSelect = btnDoneAssetSelect;
    this.etSearchBarcodeSerial = etSearchBarcodeSerial;
    this.filterSearch = filterSearch;
    this.linAssetBtnBack = linAssetBtnBack;
    this.linHeader = linHeader;
    this.spinnerAssetSelectHoStatus = spinnerAssetSelectHoStatus;
    this.spinnerAssetSelectStatus = spinnerAssetSelectStatus;
    this.swipeContainer = swipeContainer;
    this.tvAssetSelectTitle = tvAssetSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentAssetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the root is added
   * with parent.addView.
   */
  @NonNull
  public static FragmentAssetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while parent still supplies layout
    // parameters, so inflate returns the new root rather than parent and bind receives that root.
    View root = inflater.inflate(R.layout.fragment_asset_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout that lacks any of these ids fails here, rather than later when a field is used.
   */
  @NonNull
  public static FragmentAssetSelectionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block, skips the constructor call and falls
    // through to the error path below.
    missingId: {
      id = R.id.actv_asset_select_store;
      AutoCompleteTextView actvAssetSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (actvAssetSelectStore == null) {
        break missingId;
      }

      id = R.id.asset_select_recyclerview;
      RecyclerView assetSelectRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (assetSelectRecyclerview == null) {
        break missingId;
      }

      id = R.id.btn_done_asset_select;
      Btn_RobotoBold btnDoneAssetSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneAssetSelect == null) {
        break missingId;
      }

      id = R.id.et_search_barcode_serial;
      EditText etSearchBarcodeSerial = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBarcodeSerial == null) {
        break missingId;
      }

      id = R.id.filterSearch;
      ImageView filterSearch = ViewBindings.findChildViewById(rootView, id);
      if (filterSearch == null) {
        break missingId;
      }

      id = R.id.lin_asset_btn_back;
      LinearLayout linAssetBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linAssetBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.spinner_asset_select_ho_status;
      Spinner spinnerAssetSelectHoStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssetSelectHoStatus == null) {
        break missingId;
      }

      id = R.id.spinner_asset_select_status;
      Spinner spinnerAssetSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssetSelectStatus == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_asset_select_title;
      TextView tvAssetSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSelectTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentAssetSelectionBinding((ConstraintLayout) rootView, actvAssetSelectStore,
          assetSelectRecyclerview, btnDoneAssetSelect, etSearchBarcodeSerial, filterSearch,
          linAssetBtnBack, linHeader, spinnerAssetSelectHoStatus, spinnerAssetSelectStatus,
          swipeContainer, tvAssetSelectTitle);
    }
    // Example: if swipe_container were absent, id still holds R.id.swipe_container after the
    // break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Later lookups are never attempted, so only the first missing id in the order above is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
