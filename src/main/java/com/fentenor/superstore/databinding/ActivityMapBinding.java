/*
 * Gives typed access to the views of the activity_map layout so callers need no lookups of their
 * own. Each inflate overload inflates that layout and hands the root to bind. bind finds all seven
 * required children by id, stops at the first one missing and throws with its name. Only when
 * every lookup succeeds does it build the holder through the private constructor, whose final
 * fields tie the holder to one inflated tree.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansSemiBold dateBar;

  @NonNull
  public final LinearLayout grayBar;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final ImageView pack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarTitleImg;

  private ActivityMapBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansSemiBold dateBar, @NonNull LinearLayout grayBar,
      @NonNull FrameLayout mapLayout, @NonNull ImageView pack, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ImageView toolbarTitleImg) {
    this.rootView = rootView;
    this.dateBar = dateBar;
    this.grayBar = grayBar;
    this.mapLayout = mapLayout;
    this.pack = pack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleImg = toolbarTitleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same root that bind received, kept with the type of the layout's top element.
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so inflate returns the layout's own root and never the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and lands on the throw, with id still holding the
    // view that was not found.
    missingId: {
      id = R.id.date_bar;
      Textview_OpenSansSemiBold dateBar = ViewBindings.findChildViewById(rootView, id);
      if (dateBar == null) {
        break missingId;
      }

      id = R.id.gray_bar;
      LinearLayout grayBar = ViewBindings.findChildViewById(rootView, id);
      if (grayBar == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout; a root of any other type fails here with
      // ClassCastException, after all lookups pass.
      return new ActivityMapBinding((LinearLayout) rootView, dateBar, grayBar, mapLayout, pack,
          toolbar, toolbarTitle, toolbarTitleImg);
    }
    // getResourceName returns the full name, package:id/toolbar when the toolbar is absent, so the
    // message points at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
