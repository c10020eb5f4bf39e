/*
 * Connects GalleryUploadSampleActivity to its layout. It looks up each required view by id, stores
 * it in the activity's fields, and attaches debouncing click listeners that call openCamera,
 * openGallery and done. The three clickable views are also kept here so that unbind can detach
 * their listeners. unbind may run only once, and after it the activity's view fields are null.
 */
package com.fentenor.superstore.sample;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class GalleryUploadSampleActivity_ViewBinding implements Unbinder {
  private GalleryUploadSampleActivity target;

  private View view2131362163;

  private View view2131364212;

  private View view2131362440;

  public GalleryUploadSampleActivity_ViewBinding(GalleryUploadSampleActivity target) {
    // With only the activity given, views are searched under its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryUploadSampleActivity_ViewBinding(GalleryUploadSampleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The description names the field and method for
    // that failure message.
    view = Utils.findRequiredView(source, R.id.cameraBtn, "field 'cameraBtn' and method 'openCamera'");
    target.cameraBtn = Utils.castView(view, R.id.cameraBtn, "field 'cameraBtn'", ImageView.class);
    view2131362163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.thumbnailList, "field 'thumbnailList' and method 'openGallery'");
    target.thumbnailList = Utils.castView(view, R.id.thumbnailList, "field 'thumbnailList'", LinearLayout.class);
    view2131364212 = view;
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
    // The done view only takes a click; it is stored here for unbind, not in the activity.
    view = Utils.findRequiredView(source, R.id.done, "method 'done'");
    view2131362440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryUploadSampleActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraBtn = null;
    target.thumbnailList = null;
    target.thumbnail1 = null;
    target.thumbnail2 = null;
    target.thumbnail3 = null;
    target.imageCount = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view2131362163.setOnClickListener(null);
    view2131362163 = null;
    view2131364212.setOnClickListener(null);
    view2131364212 = null;
    view2131362440.setOnClickListener(null);
    view2131362440 = null;
  }
}
