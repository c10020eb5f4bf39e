/*
 * Binds the activity_customer_map layout, whose FrameLayout root contains a FrameLayout, two
 * ImageViews, a Toolbar and a TextView. inflate builds the tree from the resource and defers to
 * bind. bind resolves the five ids in order and either throws a NullPointerException naming the
 * first missing one or returns a holder with every field set.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ActivityCustomerMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as FrameLayout, the same type as the root, but it is a separate child found by the id
   * map_layout.
   */
  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final ImageView pack;

  /**
   * Typed as the androidx Toolbar, so the layout must use that class for this id or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarTitleImg;

  private ActivityCustomerMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mapLayout, @NonNull ImageView pack, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ImageView toolbarTitleImg) {
    this.rootView = rootView;
    this.mapLayout = mapLayout;
    this.pack = pack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleImg = toolbarTitleImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // For example, a layout with map_layout and pack but no toolbar breaks with id set to
    // R.id.toolbar, so that name appears in the error.
    missingId: {
      id = R.id.map_layout;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.pack;
      ImageView pack = ViewBindings.findChildViewById(rootView, id);
      if (pack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_titleImg;
      ImageView toolbarTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleImg == null) {
        break missingId;
      }

      return new ActivityCustomerMapBinding((FrameLayout) rootView, mapLayout, pack, toolbar,
          toolbarTitle, toolbarTitleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
