/*
 * Binds the activity_live_barcode layout, whose root is a CoordinatorLayout, to a single child:
 * the CameraSourcePreview with ID camera_preview. inflate creates the layout and calls bind, which
 * looks up that one view and throws if it is absent.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.mlkit.md.camera.CameraSourcePreview;
import com.fentenor.superstore.R;

public final class ActivityLiveBarcodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  private ActivityLiveBarcodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CameraSourcePreview cameraPreview) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached so bind receives the layout root, not parent. When parent is
    // non-null, it only informs the root's layout params; attaching with a null parent would throw
    // on the next line.
    View root = inflater.inflate(R.layout.activity_live_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBarcodeBinding bind(@NonNull View rootView) {
    // With one required view, a plain if takes the place of the labeled block used by the larger
    // bindings, and the message still names the missing resource in full.
    int id = R.id.camera_preview;
    CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
    if (cameraPreview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after camera_preview is found, so a wrong root type fails with
    // ClassCastException only in that case.
    return new ActivityLiveBarcodeBinding((CoordinatorLayout) rootView, cameraPreview);
  }
}
