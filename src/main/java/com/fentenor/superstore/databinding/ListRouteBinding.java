/*
 * Binds the list_route layout, whose root is a FrameLayout holding four required children. inflate
 * builds the tree and passes the root to bind; bind can also take a view inflated elsewhere. The
 * four lookups run in a fixed order. The first one that fails stops the bind and reports that
 * view's id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * The fields are set once in the private constructor and then stay fixed for the binding's
 * lifetime.
 */
public final class ListRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linRoute;

  @NonNull
  public final Textview_OpenSansSemiBold txtAddress;

  @NonNull
  public final Textview_OpenSansSemiBold txtDistance;

  @NonNull
  public final Textview_OpenSansBold txtTime;

  private ListRouteBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linRoute,
      @NonNull Textview_OpenSansSemiBold txtAddress,
      @NonNull Textview_OpenSansSemiBold txtDistance, @NonNull Textview_OpenSansBold txtTime) {
    this.rootView = rootView;
    this.linRoute = linRoute;
    this.txtAddress = txtAddress;
    this.txtDistance = txtDistance;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, so the returned view is this layout's root; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // When several views are absent, only the first in this order is reported: with lin_route
      // and txt_time both gone, the message names lin_route.
      id = R.id.lin_route;
      LinearLayout linRoute = ViewBindings.findChildViewById(rootView, id);
      if (linRoute == null) {
        break missingId;
      }

      id = R.id.txt_address;
      Textview_OpenSansSemiBold txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      Textview_OpenSansSemiBold txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_time;
      Textview_OpenSansBold txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // This cast assumes a FrameLayout root; a view of another type throws ClassCastException
      // here instead of the missing-view error.
      return new ListRouteBinding((FrameLayout) rootView, linRoute, txtAddress, txtDistance,
          txtTime);
    }
    // id holds the lookup that failed, and it is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
