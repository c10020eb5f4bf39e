/*
 * Turns the dashboard_my_achievements_new layout into an object holding its root LinearLayout and
 * four child views found by id. It uses the same ids, field types and lookup order as
 * DashboardMyAchievementsBinding and differs only in the layout it inflates. Both inflate methods
 * funnel into bind, which either returns a binding with all fields set or throws for the first
 * missing id.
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

public final class DashboardMyAchievementsNewBinding implements ViewBinding {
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

  private DashboardMyAchievementsNewBinding(@NonNull LinearLayout rootView,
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
  public static DashboardMyAchievementsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMyAchievementsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params; adding to parent is
    // left to the check below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dashboard_my_achievements_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMyAchievementsNewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The block is left by break on the first null result, so falling out of it means id holds
    // that lookup's id, e.g. R.id.txt_create_order when the first two views were found and the
    // third was not.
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

      return new DashboardMyAchievementsNewBinding((LinearLayout) rootView, btnViewAchievemnt,
          imgFile, txtCreateOrder, viewTargets);
    }
    // Converts the stored id to its resource name so the exception text shows, for that example,
    // an entry ending in id/txt_create_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
