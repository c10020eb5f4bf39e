/*
 * Turns the dashboard_my_achievements layout into an object holding its root LinearLayout and four
 * child views found by id, among them a RelativeLayout and a MaterialCardView. The short inflate
 * delegates to the three-argument one, which delegates to bind, so every path shares the same
 * lookups and checks. bind returns a binding only when all four views exist, and otherwise throws
 * with the name of the first missing id.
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

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class DashboardMyAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnViewAchievemnt;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final TextView_OpenSansRegular txtCreateOrder;

  @NonNull
  public final MaterialCardView viewTargets;

  private DashboardMyAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnViewAchievemnt, @NonNull ImageView imgFile,
      @NonNull TextView_OpenSansRegular txtCreateOrder, @NonNull MaterialCardView viewTargets) {
    this.rootView = rootView;
    this.btnViewAchievemnt = btnViewAchievemnt;
    this.imgFile = imgFile;
    this.txtCreateOrder = txtCreateOrder;
    this.viewTargets = viewTargets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardMyAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is built without parent layout params and left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMyAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the root is added by hand below, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dashboard_my_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMyAchievementsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_view_achievemnt, img_file, txt_create_order, view_targets; if
    // img_file is absent the block ends with id set to R.id.img_file and txt_create_order is never
    // searched.
    missingId: {
      id = R.id.btn_view_achievemnt;
      RelativeLayout btnViewAchievemnt = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAchievemnt == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      TextView_OpenSansRegular txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      id = R.id.view_targets;
      MaterialCardView viewTargets = ViewBindings.findChildViewById(rootView, id);
      if (viewTargets == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here rather than the missing-view error.
      return new DashboardMyAchievementsBinding((LinearLayout) rootView, btnViewAchievemnt,
          imgFile, txtCreateOrder, viewTargets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
