/*
 * Binds the activity_scanner layout, whose LinearLayout root holds nine required views: two
 * ImageViews, two Btn_RobotoBold buttons, a FrameLayout, a SurfaceView, a LinearLayout and two
 * TextViews. inflate builds the tree and passes the root to bind, which checks each ID in a fixed
 * order and only then calls the private constructor. If any view is absent, bind throws
 * NullPointerException naming the first missing ID, so every field of a returned binding is
 * non-null.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView borderBottom;

  @NonNull
  public final ImageView borderTop;

  @NonNull
  public final Btn_RobotoBold btnCancel;

  @NonNull
  public final Btn_RobotoBold btnDone;

  /**
   * cameraPreview and cameraSurfacePreview are separate required views, a FrameLayout and a
   * SurfaceView with their own IDs; the binding fails if either is absent.
   */
  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final SurfaceView cameraSurfacePreview;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvSKU;

  @NonNull
  public final TextView txtTotalScanned;

  /**
   * Private, so only bind creates instances, and only after every view below passed its null
   * check.
   */
  private ActivityScannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView borderBottom,
      @NonNull ImageView borderTop, @NonNull Btn_RobotoBold btnCancel,
      @NonNull Btn_RobotoBold btnDone, @NonNull FrameLayout cameraPreview,
      @NonNull SurfaceView cameraSurfacePreview, @NonNull LinearLayout llButtons,
      @NonNull TextView tvSKU, @NonNull TextView txtTotalScanned) {
    this.rootView = rootView;
    this.borderBottom = borderBottom;
    this.borderTop = borderTop;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cameraPreview = cameraPreview;
    this.cameraSurfacePreview = cameraSurfacePreview;
    this.llButtons = llButtons;
    this.tvSKU = tvSKU;
    this.txtTotalScanned = txtTotalScanned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; parent only provides
    // layout parameters, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it is still the ID that failed, which the error
    // message reports.
    int id;
    // Each failed lookup leaves the block with break and reaches the throw; the return runs only
    // when all nine lookups succeed.
    missingId: {
      id = R.id.borderBottom;
      // findChildViewById searches only the descendants of rootView and returns null when the ID
      // is absent; a view of the wrong type under the ID fails with ClassCastException rather than
      // being reported as missing.
      ImageView borderBottom = ViewBindings.findChildViewById(rootView, id);
      if (borderBottom == null) {
        break missingId;
      }

      id = R.id.borderTop;
      ImageView borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Btn_RobotoBold btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Btn_RobotoBold btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.cameraSurfacePreview;
      SurfaceView cameraSurfacePreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfacePreview == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvSKU;
      TextView tvSKU = ViewBindings.findChildViewById(rootView, id);
      if (tvSKU == null) {
        break missingId;
      }

      id = R.id.txtTotalScanned;
      TextView txtTotalScanned = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalScanned == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityScannerBinding((LinearLayout) rootView, borderBottom, borderTop, btnCancel,
          btnDone, cameraPreview, cameraSurfacePreview, llButtons, tvSKU, txtTotalScanned);
    }
    // getResourceName gives the package:type/entry form of the ID, such as a name ending in
    // id/borderTop if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
