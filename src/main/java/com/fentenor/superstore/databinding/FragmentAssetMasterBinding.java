/*
 * Binds the fragment_asset_master layout, exposing seven required views as final, typed
 * references: a list, a search EditText, an ImageView, a refresh container, a title and the back
 * and header containers. Either inflate overload inflates the layout, adds its root to a parent
 * only on request, and passes the root to bind. bind looks up the seven ids in a fixed order and
 * builds the instance once all are present. The first id not found ends the search and is thrown
 * as a NullPointerException that names the resource.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentAssetMasterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView assetMasterRecyclerview;

  @NonNull
  public final EditText etSearchBarcodeSerial;

  @NonNull
  public final ImageView filterSearch;

  @NonNull
  public final LinearLayout linAssetBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvAssetMasterTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has passed
   * its null check.
   */
  private FragmentAssetMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView assetMasterRecyclerview, @NonNull EditText etSearchBarcodeSerial,
      @NonNull ImageView filterSearch, @NonNull LinearLayout linAssetBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvAssetMasterTitle) {
    this.rootView = rootView;
    this.assetMasterRecyclerview = assetMasterRecyclerview;
    this.etSearchBarcodeSerial = etSearchBarcodeSerial;
    this.filterSearch = filterSearch;
    this.linAssetBtnBack = linAssetBtnBack;
    this.linHeader = linHeader;
    this.swipeContainer = swipeContainer;
    this.tvAssetMasterTitle = tvAssetMasterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters; attaching happens in the next
    // step, so true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_asset_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetMasterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block, so control skips the constructor and falls through
    // to the throw below.
    missingId: {
      id = R.id.asset_master_recyclerview;
      // The result is assigned to the declared type, so a view with this id but of another class
      // throws a ClassCastException here rather than at the null check.
      RecyclerView assetMasterRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (assetMasterRecyclerview == null) {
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

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_asset_master_title;
      TextView tvAssetMasterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetMasterTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups found their view.
      return new FragmentAssetMasterBinding((ConstraintLayout) rootView, assetMasterRecyclerview,
          etSearchBarcodeSerial, filterSearch, linAssetBtnBack, linHeader, swipeContainer,
          tvAssetMasterTitle);
    }
    // id keeps the failing lookup: if only filterSearch is absent, the first two checks pass and
    // the message ends with id/filterSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
