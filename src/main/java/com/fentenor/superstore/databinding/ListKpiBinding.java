/*
 * Holds typed references to twenty views in the list_kpi layout, under a ConstraintLayout root.
 * They are five MaterialCardViews, a HorizontalBarChart from the MPAndroidChart library, an
 * ImageView, three LinearLayouts, a RelativeLayout, three RecyclerViews and six TextViews.
 * Instances come from inflate, which builds the layout and delegates to bind, or from bind on a
 * tree that already exists. bind searches for each child in a fixed order and throws on the first
 * one absent, so a returned binding has every field non-null. getRoot hands back the
 * ConstraintLayout itself.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class ListKpiBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout rather than found by ID; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardIncentiveLocked;

  @NonNull
  public final MaterialCardView cardIncentiveUnlocked;

  @NonNull
  public final MaterialCardView cardKpi;

  @NonNull
  public final HorizontalBarChart horizontalBarChart;

  /**
   * Declared as MaterialCardView, as is imgGoBtn; if the layout element with this ID had another
   * type, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final MaterialCardView imgGoAgent;

  @NonNull
  public final MaterialCardView imgGoBtn;

  @NonNull
  public final ImageView imgTrophy;

  @NonNull
  public final LinearLayout linItemContainer;

  @NonNull
  public final LinearLayout linTargetsIncentivesHeader;

  @NonNull
  public final LinearLayout linTotalBuying;

  @NonNull
  public final RecyclerView reclerviewKpiAdapterChild;

  /**
   * Required like every other child, so every variant of the layout that is bound must contain
   * both this ID and reclerview_kpi_adapter_child, or bind throws.
   */
  @NonNull
  public final RecyclerView reclerviewKpiAdapterChildTablet;

  @NonNull
  public final RecyclerView reclerviewTierList;

  @NonNull
  public final RelativeLayout relBarchart;

  @NonNull
  public final TextView tvIncentiveHeader;

  @NonNull
  public final TextView tvKpiActual;

  @NonNull
  public final TextView tvKpiTitle;

  @NonNull
  public final TextView tvKpiTotalBuying;

  @NonNull
  public final TextView tvKpiTotalDesc;

  @NonNull
  public final TextView tvLvlIncentiveUnlocked;

  /**
   * Private; bind passes only views it has already found, so none of the fields is null.
   */
  private ListKpiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardIncentiveLocked,
      @NonNull MaterialCardView cardIncentiveUnlocked, @NonNull MaterialCardView cardKpi,
      @NonNull HorizontalBarChart horizontalBarChart, @NonNull MaterialCardView imgGoAgent,
      @NonNull MaterialCardView imgGoBtn, @NonNull ImageView imgTrophy,
      @NonNull LinearLayout linItemContainer, @NonNull LinearLayout linTargetsIncentivesHeader,
      @NonNull LinearLayout linTotalBuying, @NonNull RecyclerView reclerviewKpiAdapterChild,
      @NonNull RecyclerView reclerviewKpiAdapterChildTablet,
      @NonNull RecyclerView reclerviewTierList, @NonNull RelativeLayout relBarchart,
      @NonNull TextView tvIncentiveHeader, @NonNull TextView tvKpiActual,
      @NonNull TextView tvKpiTitle, @NonNull TextView tvKpiTotalBuying,
      @NonNull TextView tvKpiTotalDesc, @NonNull TextView tvLvlIncentiveUnlocked) {
    this.rootView = rootView;
    this.cardIncentiveLocked = cardIncentiveLocked;
    this.cardIncentiveUnlocked = cardIncentiveUnlocked;
    this.cardKpi = cardKpi;
    this.horizontalBarChart = horizontalBarChart;
    this.imgGoAgent = imgGoAgent;
    this.imgGoBtn = imgGoBtn;
    this.imgTrophy = imgTrophy;
    this.linItemContainer = linItemContainer;
    this.linTargetsIncentivesHeader = linTargetsIncentivesHeader;
    this.linTotalBuying = linTotalBuying;
    this.reclerviewKpiAdapterChild = reclerviewKpiAdapterChild;
    this.reclerviewKpiAdapterChildTablet = reclerviewKpiAdapterChildTablet;
    this.reclerviewTierList = reclerviewTierList;
    this.relBarchart = relBarchart;
    this.tvIncentiveHeader = tvIncentiveHeader;
    this.tvKpiActual = tvKpiActual;
    this.tvKpiTitle = tvKpiTitle;
    this.tvKpiTotalBuying = tvKpiTotalBuying;
    this.tvKpiTotalDesc = tvKpiTotalDesc;
    this.tvLvlIncentiveUnlocked = tvLvlIncentiveUnlocked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against a container; the caller adds getRoot() where needed.
   */
  @NonNull
  public static ListKpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. parent, when given, supplies layout parameters, and the root
   * joins it through addView only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ListKpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_kpi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only after all twenty lookups succeed; a root that is not a ConstraintLayout
   * ends in ClassCastException at the cast, not in the missing-view error.
   */
  @NonNull
  public static ListKpiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break jumps past the return with id fixed at the failed lookup. For instance, if
    // rel_barchart is absent, the three RecyclerView lookups before it have already passed and id
    // is R.id.rel_barchart. The six TextView lookups after it never run.
    missingId: {
      id = R.id.card_incentive_locked;
      MaterialCardView cardIncentiveLocked = ViewBindings.findChildViewById(rootView, id);
      if (cardIncentiveLocked == null) {
        break missingId;
      }

      id = R.id.card_incentive_unlocked;
      MaterialCardView cardIncentiveUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (cardIncentiveUnlocked == null) {
        break missingId;
      }

      id = R.id.cardKpi;
      MaterialCardView cardKpi = ViewBindings.findChildViewById(rootView, id);
      if (cardKpi == null) {
        break missingId;
      }

      // The lookup itself only matches the ID; the assignment requires the found view to be a
      // HorizontalBarChart.
      id = R.id.horizontalBarChart;
      HorizontalBarChart horizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarChart == null) {
        break missingId;
      }

      id = R.id.img_go_agent;
      MaterialCardView imgGoAgent = ViewBindings.findChildViewById(rootView, id);
      if (imgGoAgent == null) {
        break missingId;
      }

      id = R.id.img_go_btn;
      MaterialCardView imgGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgGoBtn == null) {
        break missingId;
      }

      id = R.id.img_trophy;
      ImageView imgTrophy = ViewBindings.findChildViewById(rootView, id);
      if (imgTrophy == null) {
        break missingId;
      }

      id = R.id.lin_item_container;
      LinearLayout linItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (linItemContainer == null) {
        break missingId;
      }

      id = R.id.lin_targets_incentives_header;
      LinearLayout linTargetsIncentivesHeader = ViewBindings.findChildViewById(rootView, id);
      if (linTargetsIncentivesHeader == null) {
        break missingId;
      }

      id = R.id.lin_total_buying;
      LinearLayout linTotalBuying = ViewBindings.findChildViewById(rootView, id);
      if (linTotalBuying == null) {
        break missingId;
      }

      id = R.id.reclerview_kpi_adapter_child;
      RecyclerView reclerviewKpiAdapterChild = ViewBindings.findChildViewById(rootView, id);
      if (reclerviewKpiAdapterChild == null) {
        break missingId;
      }

      id = R.id.reclerview_kpi_adapter_child_tablet;
      RecyclerView reclerviewKpiAdapterChildTablet = ViewBindings.findChildViewById(rootView, id);
      if (reclerviewKpiAdapterChildTablet == null) {
        break missingId;
      }

      id = R.id.reclerview_tier_list;
      RecyclerView reclerviewTierList = ViewBindings.findChildViewById(rootView, id);
      if (reclerviewTierList == null) {
        break missingId;
      }

      id = R.id.rel_barchart;
      RelativeLayout relBarchart = ViewBindings.findChildViewById(rootView, id);
      if (relBarchart == null) {
        break missingId;
      }

      id = R.id.tv_incentive_header;
      TextView tvIncentiveHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvIncentiveHeader == null) {
        break missingId;
      }

      id = R.id.tv_kpi_actual;
      TextView tvKpiActual = ViewBindings.findChildViewById(rootView, id);
      if (tvKpiActual == null) {
        break missingId;
      }

      id = R.id.tv_kpi_title;
      TextView tvKpiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKpiTitle == null) {
        break missingId;
      }

      id = R.id.tv_kpi_total_buying;
      TextView tvKpiTotalBuying = ViewBindings.findChildViewById(rootView, id);
      if (tvKpiTotalBuying == null) {
        break missingId;
      }

      id = R.id.tv_kpi_total_desc;
      TextView tvKpiTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvKpiTotalDesc == null) {
        break missingId;
      }

      id = R.id.tvLvlIncentiveUnlocked;
      TextView tvLvlIncentiveUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvLvlIncentiveUnlocked == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. With several
      // MaterialCardViews, RecyclerViews and TextViews of the same type, a swapped pair would
      // compile and bind the wrong view.
      return new ListKpiBinding((ConstraintLayout) rootView, cardIncentiveLocked,
          cardIncentiveUnlocked, cardKpi, horizontalBarChart, imgGoAgent, imgGoBtn, imgTrophy,
          linItemContainer, linTargetsIncentivesHeader, linTotalBuying, reclerviewKpiAdapterChild,
          reclerviewKpiAdapterChildTablet, reclerviewTierList, relBarchart, tvIncentiveHeader,
          tvKpiActual, tvKpiTitle, tvKpiTotalBuying, tvKpiTotalDesc, tvLvlIncentiveUnlocked);
    }
    // getResourceName maps the failing ID to its resource name and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with that name; for example, it ends in
    // id/tvLvlIncentiveUnlocked when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
