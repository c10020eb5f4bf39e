/*
 * Binds the list_assortment_legends layout: a LinearLayout root, also exposed as linLegendItem,
 * with an ImageView and a TextView inside. inflate passes the inflated root to bind, which returns
 * a binding only when both child IDs are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListAssortmentLegendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIsBuying;

  @NonNull
  public final LinearLayout linLegendItem;

  @NonNull
  public final TextView tvItem;

  private ListAssortmentLegendsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIsBuying, @NonNull LinearLayout linLegendItem,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.imgIsBuying = imgIsBuying;
    this.linLegendItem = linLegendItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAssortmentLegendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAssortmentLegendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params, and attachment is manual, so bind always gets the inflated
    // root.
    View root = inflater.inflate(R.layout.list_assortment_legends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAssortmentLegendsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.img_is_buying;
      ImageView imgIsBuying = ViewBindings.findChildViewById(rootView, id);
      if (imgIsBuying == null) {
        break missingId;
      }

      // This cast sits between the two lookups and needs no check: the root cannot be missing, and
      // findChildViewById would not match it anyway, since it searches only below the root.
      LinearLayout linLegendItem = (LinearLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ListAssortmentLegendsBinding((LinearLayout) rootView, imgIsBuying, linLegendItem,
          tvItem);
    }
    // id is R.id.img_is_buying if the image is missing, and R.id.tv_item if only the text is,
    // because the image is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
