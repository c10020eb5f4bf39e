/*
 * Gives typed, non-null references to the seven required children of the
 * dashboard_instore_superstore_new layout. Both inflate methods end in bind, which finds each
 * child by id in turn and throws on the first one that is absent. Otherwise it casts the root to
 * LinearLayout and builds the instance through the private constructor.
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

/**
 * Shares several ids with the other instore dashboard binding, such as btn_view_sales_dashboard
 * and img_file, and each binding resolves them only within the tree it is given.
 */
public final class DashboardInstoreSuperstoreNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnViewSalesDashboard;

  @NonNull
  public final LinearLayout dashboardMyAchievements;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView imgFileAchievements;

  @NonNull
  public final ImageView imgFileIncentive;

  @NonNull
  public final RelativeLayout viewIncentiveDashboard;

  @NonNull
  public final MaterialCardView viewTargets;

  /**
   * Reached only from bind, with every argument already checked, so the public fields cannot be
   * null.
   */
  private DashboardInstoreSuperstoreNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnViewSalesDashboard,
      @NonNull LinearLayout dashboardMyAchievements, @NonNull ImageView imgFile,
      @NonNull ImageView imgFileAchievements, @NonNull ImageView imgFileIncentive,
      @NonNull RelativeLayout viewIncentiveDashboard, @NonNull MaterialCardView viewTargets) {
    this.rootView = rootView;
    this.btnViewSalesDashboard = btnViewSalesDashboard;
    this.dashboardMyAchievements = dashboardMyAchievements;
    this.imgFile = imgFile;
    this.imgFileAchievements = imgFileAchievements;
    this.imgFileIncentive = imgFileIncentive;
    this.viewIncentiveDashboard = viewIncentiveDashboard;
    this.viewTargets = viewTargets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardInstoreSuperstoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that the returned view is the layout root, which bind needs.
   * addView runs only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static DashboardInstoreSuperstoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_instore_superstore_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardInstoreSuperstoreNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The seven lookups run in field order. If img_file_achievements were absent, the block would
    // exit with id set to R.id.img_file_achievements and the last three views would go unchecked.
    missingId: {
      id = R.id.btn_view_sales_dashboard;
      RelativeLayout btnViewSalesDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSalesDashboard == null) {
        break missingId;
      }

      id = R.id.dashboard_my_achievements;
      LinearLayout dashboardMyAchievements = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMyAchievements == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.img_file_achievements;
      ImageView imgFileAchievements = ViewBindings.findChildViewById(rootView, id);
      if (imgFileAchievements == null) {
        break missingId;
      }

      id = R.id.img_file_incentive;
      ImageView imgFileIncentive = ViewBindings.findChildViewById(rootView, id);
      if (imgFileIncentive == null) {
        break missingId;
      }

      id = R.id.view_incentive_dashboard;
      RelativeLayout viewIncentiveDashboard = ViewBindings.findChildViewById(rootView, id);
      if (viewIncentiveDashboard == null) {
        break missingId;
      }

      // A view under view_targets must be a MaterialCardView or a subclass, or this assignment
      // throws ClassCastException rather than breaking out.
      id = R.id.view_targets;
      MaterialCardView viewTargets = ViewBindings.findChildViewById(rootView, id);
      if (viewTargets == null) {
        break missingId;
      }

      // The root cast happens last, after every child has been confirmed.
      return new DashboardInstoreSuperstoreNewBinding((LinearLayout) rootView, btnViewSalesDashboard,
          dashboardMyAchievements, imgFile, imgFileAchievements, imgFileIncentive,
          viewIncentiveDashboard, viewTargets);
    }
    // The failed id becomes a readable name such as package:id/view_targets before the exception
    // is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
