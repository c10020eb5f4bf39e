/*
 * Binds the item_category_overide layout to an ImageView, its LinearLayout holder and a
 * TextView_OpenSansRegular label; the LinearLayout root is also exposed as categoryItemLayout. The
 * inflate methods build the tree and pass its root to bind, which checks the three child IDs in
 * order and constructs the binding only when all are present.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ItemCategoryOverideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImg;

  @NonNull
  public final LinearLayout categoryImgLayout;

  @NonNull
  public final TextView_OpenSansRegular categoryItem;

  @NonNull
  public final LinearLayout categoryItemLayout;

  private ItemCategoryOverideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImg, @NonNull LinearLayout categoryImgLayout,
      @NonNull TextView_OpenSansRegular categoryItem,
      @NonNull LinearLayout categoryItemLayout) {
    this.rootView = rootView;
    this.categoryImg = categoryImg;
    this.categoryImgLayout = categoryImgLayout;
    this.categoryItem = categoryItem;
    this.categoryItemLayout = categoryItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryOverideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryOverideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment is done by addView, so the inflated root is
    // what bind receives.
    View root = inflater.inflate(R.layout.item_category_overide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryOverideBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.category_img;
      ImageView categoryImg = ViewBindings.findChildViewById(rootView, id);
      if (categoryImg == null) {
        break missingId;
      }

      id = R.id.category_img_layout;
      LinearLayout categoryImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryImgLayout == null) {
        break missingId;
      }

      id = R.id.category_item;
      TextView_OpenSansRegular categoryItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryItem == null) {
        break missingId;
      }

      // categoryItemLayout is the root itself, taken by cast rather than lookup because
      // findChildViewById searches only below the root. It and rootView are the same object, and
      // no missing-ID check applies to it.
      LinearLayout categoryItemLayout = (LinearLayout) rootView;

      return new ItemCategoryOverideBinding((LinearLayout) rootView, categoryImg, categoryImgLayout,
          categoryItem, categoryItemLayout);
    }
    // id holds the last ID tried, for example R.id.category_img_layout when the image was found
    // but its holder was not, and that ID's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
