/*
 * Binds the dashboard_collection layout, whose LinearLayout root holds three image views and three
 * nested LinearLayouts. inflate creates the view tree and hands it to bind. bind resolves each
 * required child by id in a fixed order and stores them in final fields, or throws an exception
 * naming the first id it could not find. The linCollection field and getRoot both refer to the
 * root view.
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

public final class DashboardCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dCollectionDispatch;

  @NonNull
  public final ImageView dPicklist;

  @NonNull
  public final ImageView dSearch;

  /**
   * The same object as rootView, because bind fills it with the root itself rather than with a
   * looked-up child.
   */
  @NonNull
  public final LinearLayout linCollection;

  @NonNull
  public final LinearLayout linCollectionDispatch;

  @NonNull
  public final LinearLayout linCollectionSum;

  @NonNull
  public final LinearLayout linPicklist;

  private DashboardCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dCollectionDispatch, @NonNull ImageView dPicklist,
      @NonNull ImageView dSearch, @NonNull LinearLayout linCollection,
      @NonNull LinearLayout linCollectionDispatch, @NonNull LinearLayout linCollectionSum,
      @NonNull LinearLayout linPicklist) {
    this.rootView = rootView;
    this.dCollectionDispatch = dCollectionDispatch;
    this.dPicklist = dPicklist;
    this.dSearch = dSearch;
    this.linCollection = linCollection;
    this.linCollectionDispatch = linCollectionDispatch;
    this.linCollectionSum = linCollectionSum;
    this.linPicklist = linPicklist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment happens through addView. Passing
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCollectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Lookups stop at the first null, so only the earliest missing id in this order is ever
    // reported. Assigning id before every lookup keeps the message pointing at the right view.
    missingId: {
      id = R.id.d_collection_dispatch;
      ImageView dCollectionDispatch = ViewBindings.findChildViewById(rootView, id);
      if (dCollectionDispatch == null) {
        break missingId;
      }

      id = R.id.d_picklist;
      ImageView dPicklist = ViewBindings.findChildViewById(rootView, id);
      if (dPicklist == null) {
        break missingId;
      }

      id = R.id.d_search;
      ImageView dSearch = ViewBindings.findChildViewById(rootView, id);
      if (dSearch == null) {
        break missingId;
      }

      // The root is the lin_collection view, so it is taken by cast instead of by lookup. A root
      // that is not a LinearLayout throws ClassCastException here, before the remaining lookups
      // run.
      LinearLayout linCollection = (LinearLayout) rootView;

      id = R.id.lin_collection_dispatch;
      LinearLayout linCollectionDispatch = ViewBindings.findChildViewById(rootView, id);
      if (linCollectionDispatch == null) {
        break missingId;
      }

      id = R.id.lin_collection_sum;
      LinearLayout linCollectionSum = ViewBindings.findChildViewById(rootView, id);
      if (linCollectionSum == null) {
        break missingId;
      }

      id = R.id.lin_picklist;
      LinearLayout linPicklist = ViewBindings.findChildViewById(rootView, id);
      if (linPicklist == null) {
        break missingId;
      }

      // All six lookups succeeded; rootView and linCollection receive the same reference.
      return new DashboardCollectionBinding((LinearLayout) rootView, dCollectionDispatch, dPicklist,
          dSearch, linCollection, linCollectionDispatch, linCollectionSum, linPicklist);
    }
    // For example, if lin_picklist is the only missing view, the five earlier lookups pass, id
    // holds R.id.lin_picklist, and getResourceName turns it into a name ending in id/lin_picklist
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
