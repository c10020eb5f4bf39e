/*
 * Connects a CustomerInformationFragment to its layout. The constructor finds the thumbnail strip,
 * the three thumbnails, the image count, the map icon and the camera button by id, storing all but
 * the camera button in fragment fields. It also attaches click listeners that call openGallery and
 * openCamera. unbind nulls those fields, detaches both listeners, and throws if called a second
 * time.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CustomerInformationFragment_ViewBinding implements Unbinder {
  private CustomerInformationFragment target;

  /**
   * Kept only so unbind can remove the two click listeners.
   */
  private View thumbnailListRef;
  private View cameraBtnRef;

  public CustomerInformationFragment_ViewBinding(final CustomerInformationFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.thumbnailList, "field 'thumbnailList' and method 'openGallery'");
    target.thumbnailList = Utils.castView(view, R.id.thumbnailList, "field 'thumbnailList'", LinearLayout.class);
    thumbnailListRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
      }
    });
    target.thumbnail1 = Utils.findRequiredViewAsType(source, R.id.thumbnail1, "field 'thumbnail1'", ImageView.class);
    target.thumbnail2 = Utils.findRequiredViewAsType(source, R.id.thumbnail2, "field 'thumbnail2'", ImageView.class);
    target.thumbnail3 = Utils.findRequiredViewAsType(source, R.id.thumbnail3, "field 'thumbnail3'", ImageView.class);
    target.imageCount = Utils.findRequiredViewAsType(source, R.id.imageCount, "field 'imageCount'", TextView.class);
    // btnMap gets a field but no click listener here, so map taps are not routed through this
    // binding.
    target.btnMap = Utils.findRequiredViewAsType(source, R.id.btn_map, "field 'btnMap'", ImageView.class);
    // The camera button is bound only for its click method, so the fragment has no field for it
    // and unbind has no target field to null for it.
    view = Utils.findRequiredView(source, R.id.cameraBtn, "method 'openCamera'");
    cameraBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailList = null;
    target.thumbnail1 = null;
    target.thumbnail2 = null;
    target.thumbnail3 = null;
    target.imageCount = null;
    target.btnMap = null;

    thumbnailListRef.setOnClickListener(null);
    thumbnailListRef = null;
    cameraBtnRef.setOnClickListener(null);
    cameraBtnRef = null;
  }
}
