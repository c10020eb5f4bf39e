/*
 * Wires GalleryActivity's grid, preview image and delete button to their views by id. Clicks on
 * the delete button go through a debouncing listener to deleteImage. Every view is required, so a
 * layout missing any of the ids makes binding fail. unbind nulls the three fields and detaches the
 * click listener. A second call to unbind throws.
 */
package com.fentenor.superstore.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  private View viewDeleteImage;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'recyclerView'", RecyclerView.class);
    target.selectedImage = Utils.findRequiredViewAsType(source, R.id.selected_image, "field 'selectedImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_image, "field 'deleteImage' and method 'deleteImage'");
    target.deleteImage = Utils.castView(view, R.id.delete_image, "field 'deleteImage'", ImageView.class);
    // Keeps its own reference to the delete view so unbind can remove the listener after the
    // target's field has been nulled.
    viewDeleteImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImage();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectedImage = null;
    target.deleteImage = null;

    viewDeleteImage.setOnClickListener(null);
    viewDeleteImage = null;
  }
}
