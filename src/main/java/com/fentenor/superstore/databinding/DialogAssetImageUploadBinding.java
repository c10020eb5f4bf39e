/*
 * Wraps the dialog_asset_image_upload layout, a LinearLayout root holding four TextViews:
 * asset_cancel, asset_open_camera, asset_open_gallery and asset_open_storage. inflate creates the
 * tree and calls bind, and bind can also take a tree the caller inflated. Lookups run in that
 * order, and the first one missing aborts with a NullPointerException naming its id, so no field
 * of a returned binding is null.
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
 * Fields are public and final, so callers read the views directly and cannot reassign them.
 */
public final class DialogAssetImageUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assetCancel;

  @NonNull
  public final TextView assetOpenCamera;

  @NonNull
  public final TextView assetOpenGallery;

  @NonNull
  public final TextView assetOpenStorage;

  private DialogAssetImageUploadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assetCancel, @NonNull TextView assetOpenCamera,
      @NonNull TextView assetOpenGallery, @NonNull TextView assetOpenStorage) {
    this.rootView = rootView;
    this.assetCancel = assetCancel;
    this.assetOpenCamera = assetOpenCamera;
    this.assetOpenGallery = assetOpenGallery;
    this.assetOpenStorage = assetOpenStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssetImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call reaches parent.addView and throws, so a
   * parent must be passed whenever attachment is requested.
   */
  @NonNull
  public static DialogAssetImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_asset_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only asset_open_gallery is absent, cancel and camera are found, the gallery lookup
   * returns null, and the message names asset_open_gallery; storage is never looked up.
   */
  @NonNull
  public static DialogAssetImageUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.asset_cancel;
      TextView assetCancel = ViewBindings.findChildViewById(rootView, id);
      if (assetCancel == null) {
        break missingId;
      }

      id = R.id.asset_open_camera;
      TextView assetOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (assetOpenCamera == null) {
        break missingId;
      }

      id = R.id.asset_open_gallery;
      TextView assetOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (assetOpenGallery == null) {
        break missingId;
      }

      id = R.id.asset_open_storage;
      TextView assetOpenStorage = ViewBindings.findChildViewById(rootView, id);
      if (assetOpenStorage == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four TextViews are found, so a wrong root
      // type surfaces here as a ClassCastException.
      return new DialogAssetImageUploadBinding((LinearLayout) rootView, assetCancel,
          assetOpenCamera, assetOpenGallery, assetOpenStorage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
