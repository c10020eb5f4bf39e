/*
 * Wraps the list_kpi_tier layout in a holder with four typed child views exposed as public final
 * fields. Both inflate overloads end in bind, so every instance comes from a bind in which each
 * view was found by id. The first absent view stops construction with a NullPointerException that
 * names it.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class ListKpiTierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewTierColor;

  @NonNull
  public final ImageView imgTrophy;

  @NonNull
  public final TextView tvKpiIncentive;

  @NonNull
  public final TextView tvKpiTarget;

  private ListKpiTierBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewTierColor, @NonNull ImageView imgTrophy,
      @NonNull TextView tvKpiIncentive, @NonNull TextView tvKpiTarget) {
    this.rootView = rootView;
    this.cardviewTierColor = cardviewTierColor;
    this.imgTrophy = imgTrophy;
    this.tvKpiIncentive = tvKpiIncentive;
    this.tvKpiTarget = tvKpiTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListKpiTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListKpiTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only lets the root's layout attributes become
    // layout params, and the view is added below only when asked. With attachToParent true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.list_kpi_tier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListKpiTierBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and falls through to the throw below, with id still
    // set to the failed lookup's id. The label may share its name with the String below because
    // Java keeps labels apart from variables.
    missingId: {
      id = R.id.cardview_tier_color;
      MaterialCardView cardviewTierColor = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTierColor == null) {
        break missingId;
      }

      id = R.id.img_trophy;
      ImageView imgTrophy = ViewBindings.findChildViewById(rootView, id);
      if (imgTrophy == null) {
        break missingId;
      }

      id = R.id.tv_kpi_incentive;
      TextView tvKpiIncentive = ViewBindings.findChildViewById(rootView, id);
      if (tvKpiIncentive == null) {
        break missingId;
      }

      id = R.id.tv_kpi_target;
      TextView tvKpiTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvKpiTarget == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not the missing-view error.
      return new ListKpiTierBinding((ConstraintLayout) rootView, cardviewTierColor, imgTrophy,
          tvKpiIncentive, tvKpiTarget);
    }
    // Example: if the card view is found but img_trophy is not, id holds R.id.img_trophy, and the
    // message ends with a name of the form package:id/img_trophy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
