/*
 * Binds the five required views of the camera_preview_overlay layout: a Chip, a GraphicOverlay, a
 * LinearLayout, a FrameLayout and a TextView. Because that layout's children go straight into a
 * caller-supplied parent, the only factory takes a non-null parent, inflates into it and then
 * binds against that parent itself. bind checks each ID in turn and throws a NullPointerException
 * naming the first one it cannot find. When all are present the instance is built, and its fields
 * are final.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.mlkit.md.camera.GraphicOverlay;
import com.fentenor.superstore.R;

import java.util.Objects;

public final class CameraPreviewOverlayBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final View rootView;

  public final Chip bottomPromptChip;

  public final GraphicOverlay cameraPreviewGraphicOverlay;

  public final LinearLayout linDone;

  public final FrameLayout staticOverlayContainer;

  public final TextView txtContinue;

  private CameraPreviewOverlayBinding(@NonNull View rootView, @NonNull Chip bottomPromptChip,
      @NonNull GraphicOverlay cameraPreviewGraphicOverlay, @NonNull LinearLayout linDone,
      @NonNull FrameLayout staticOverlayContainer, @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.bottomPromptChip = bottomPromptChip;
    this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
    this.linDone = linDone;
    this.staticOverlayContainer = staticOverlayContainer;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is a merge layout, so it is inflated straight into the parent.
  @NonNull
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this fails fast with a
    // NullPointerException whose message is "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, which a merge layout requires, so there is no
    // overload that leaves the views detached.
    inflater.inflate(R.layout.camera_preview_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraPreviewOverlayBinding bind(@NonNull View rootView) {
    // rootView is never cast here, so any view works as long as all five IDs are found beneath it,
    // for example a parent that holds other children besides this overlay.
    int id;
    missingId: {
      id = R.id.bottom_prompt_chip;
      Chip bottomPromptChip = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromptChip == null) {
        break missingId;
      }

      id = R.id.camera_preview_graphic_overlay;
      GraphicOverlay cameraPreviewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.lin_done;
      LinearLayout linDone = ViewBindings.findChildViewById(rootView, id);
      if (linDone == null) {
        break missingId;
      }

      id = R.id.static_overlay_container;
      FrameLayout staticOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (staticOverlayContainer == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      return new CameraPreviewOverlayBinding(rootView, bottomPromptChip, cameraPreviewGraphicOverlay,
          linDone, staticOverlayContainer, txtContinue);
    }
    // id was last set by the lookup that failed, and getResourceName turns it into the resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
