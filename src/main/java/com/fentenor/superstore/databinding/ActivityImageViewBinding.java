/*
 * Binds the activity_image_view layout, rooted at a RelativeLayout, to typed fields for four child
 * views and for the root. inflate creates the layout and passes its root to bind. bind looks up
 * address, image, info_bar and name in that order and returns a binding only if all are present.
 * The first missing one ends the lookup with a NullPointerException naming its resource.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout activityImageView;

  @NonNull
  public final TextView_OpenSansRegular address;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoBar;

  @NonNull
  public final TextView_OpenSansRegular name;

  private ActivityImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityImageView, @NonNull TextView_OpenSansRegular address,
      @NonNull ImageView image, @NonNull LinearLayout infoBar,
      @NonNull TextView_OpenSansRegular name) {
    this.rootView = rootView;
    this.activityImageView = activityImageView;
    this.address = address;
    this.image = image;
    this.infoBar = infoBar;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root out of parent, so the returned View is the layout root, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException here, before any lookup.
    RelativeLayout activityImageView = (RelativeLayout) rootView;

    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. If address
    // exists but image does not, the message names image.
    missingId: {
      id = R.id.address;
      TextView_OpenSansRegular address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_bar;
      LinearLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView_OpenSansRegular name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ActivityImageViewBinding((RelativeLayout) rootView, activityImageView, address,
          image, infoBar, name);
    }
    // getResourceName turns the int ID into its full package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
