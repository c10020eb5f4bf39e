/*
 * Gives typed access to the views of the activity_gallery_upload_sample layout. Each path ends in
 * bind, whether it starts from inflating that layout or from an already inflated root. bind looks
 * up the child with ID done, throws if it is absent, and otherwise stores the root and that child
 * in final fields.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ActivityGalleryUploadSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, because bind casts the one root for both
   * fields.
   */
  @NonNull
  public final LinearLayout activityGalleryUploadSample;

  @NonNull
  public final LinearLayout done;

  private ActivityGalleryUploadSampleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityGalleryUploadSample, @NonNull LinearLayout done) {
    this.rootView = rootView;
    this.activityGalleryUploadSample = activityGalleryUploadSample;
    this.done = done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryUploadSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryUploadSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container. The false flag
    // keeps the root detached, so the returned View is the layout itself rather than parent.
    // Attaching happens next, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery_upload_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryUploadSampleBinding bind(@NonNull View rootView) {
    LinearLayout done = ViewBindings.findChildViewById(rootView, R.id.done);
    if (done == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.done);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout activityGalleryUploadSample = (LinearLayout) rootView;

    return new ActivityGalleryUploadSampleBinding((LinearLayout) rootView,
        activityGalleryUploadSample, done);
  }
}
