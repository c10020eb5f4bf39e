/*
 * Binds the gallery_picker layout to typed fields: a camera button, an image count label, three
 * thumbnail images and the containers around them. inflate builds the tree and passes its root to
 * bind. bind looks up five views by id and takes the sixth, galleryLayout, from the root itself.
 * If any lookup fails it throws with that view's resource name, so a returned binding always has
 * every field set.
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

/**
 * The three thumbnails are separate fixed fields, so the layout supplies exactly three thumbnail
 * slots through this binding.
 */
public final class GalleryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraBtn;

  /**
   * This is the same object as the root view, so it and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final ImageView thumbnail1;

  @NonNull
  public final ImageView thumbnail2;

  @NonNull
  public final ImageView thumbnail3;

  @NonNull
  public final LinearLayout thumbnailList;

  private GalleryPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView cameraBtn,
      @NonNull LinearLayout galleryLayout, @NonNull TextView imageCount,
      @NonNull ImageView thumbnail1, @NonNull ImageView thumbnail2, @NonNull ImageView thumbnail3,
      @NonNull LinearLayout thumbnailList) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.galleryLayout = galleryLayout;
    this.imageCount = imageCount;
    this.thumbnail1 = thumbnail1;
    this.thumbnail2 = thumbnail2;
    this.thumbnail3 = thumbnail3;
    this.thumbnailList = thumbnailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done below so that root is this
    // layout's top view, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.gallery_picker, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id set to that view's id and breaks to the throw below; for
    // example, a missing thumbnail2 reports thumbnail2, and thumbnail3 and thumbnailList are not
    // searched.
    missingId: {
      id = R.id.camera_btn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root's own view is taken by
      // casting rather than looked up. id is not updated, and a non-LinearLayout root throws
      // ClassCastException here, not the missing-view error.
      LinearLayout galleryLayout = (LinearLayout) rootView;

      id = R.id.imageCount;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.thumbnail1;
      ImageView thumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = R.id.thumbnail2;
      ImageView thumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail2 == null) {
        break missingId;
      }

      id = R.id.thumbnail3;
      ImageView thumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail3 == null) {
        break missingId;
      }

      id = R.id.thumbnailList;
      LinearLayout thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      // The root appears twice in this call, once as the private rootView and once as
      // galleryLayout.
      return new GalleryPickerBinding((LinearLayout) rootView, cameraBtn, galleryLayout, imageCount,
          thumbnail1, thumbnail2, thumbnail3, thumbnailList);
    }
    // Only a failed lookup reaches this line, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
