/*
 * Inflates or wraps the route list layout, whose root is a FrameLayout, and gives typed access to
 * its lin_no_results row, progress bar, RecyclerView and list container. Both inflate overloads
 * end in bind, which looks each child up by id and throws naming the first one absent.
 * routelisview is filled with the root itself rather than found by id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentRoutelistviewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; routelisview points at the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relListview;

  /**
   * The same object as rootView; bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final FrameLayout routelisview;

  private FragmentRoutelistviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linNoResults, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout relListview,
      @NonNull FrameLayout routelisview) {
    this.rootView = rootView;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerview = recyclerview;
    this.relListview = relListview;
    this.routelisview = routelisview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutelistviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. Attaching, if asked, happens
   * through addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentRoutelistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_routelistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentRoutelistviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.progress_cycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_listview;
      RelativeLayout relListview = ViewBindings.findChildViewById(rootView, id);
      if (relListview == null) {
        break missingId;
      }

      FrameLayout routelisview = (FrameLayout) rootView;

      return new FragmentRoutelistviewBinding((FrameLayout) rootView, linNoResults, progressCycle,
          recyclerview, relListview, routelisview);
    }
    // Example: when rel_listview is absent, the three earlier lookups pass and id is left as
    // R.id.rel_listview, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
