/*
 * Binds the activity_gallery layout to five typed view fields. inflate inflates the layout and may
 * attach it to a parent; bind then looks up each required child by id in a fixed order. It calls
 * the private constructor only when all five are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView timeText;

  private ActivityGalleryBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView deleteImage, @NonNull RecyclerView imageList,
      @NonNull ImageView selectedImage, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.deleteImage = deleteImage;
    this.imageList = imageList;
    this.selectedImage = selectedImage;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The inflater never attaches, so a given
   * parent supplies layout parameters while addView attaches the returned root.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date_text, delete_image, image_list, selected_image, time_text. The first one
    // missing leaves its id in id and breaks out to the throw; for example, a layout without
    // image_list reports image_list even if selected_image is also absent.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Only a complete pass reaches here. The cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new ActivityGalleryBinding((LinearLayout) rootView, dateText, deleteImage, imageList,
          selectedImage, timeText);
    }
    // An id unknown to the resources makes getResourceName throw Resources.NotFoundException
    // instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
