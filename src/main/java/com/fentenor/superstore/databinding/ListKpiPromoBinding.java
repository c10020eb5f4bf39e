/*
 * Gives typed access to twelve views under a LinearLayout root: two CardViews, a
 * HorizontalBarChart from the imported charting library, two ImageViews, a LinearLayout, a
 * RecyclerView and five TextViews. inflate builds the tree from the layout resource and hands it
 * to bind, which finds the twelve in a fixed order and constructs the binding only when all are
 * present. Because any single missing ID aborts the whole bind, every field can be read without
 * null checks, and a layout edit that removes one of these IDs surfaces as an exception naming it.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * Binding for the list_kpi_promo layout: one reference per view in it that its users read.
 */
public final class ListKpiPromoBinding implements ViewBinding {
  /**
   * Root of the tree, held privately and returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardIncentiveLocked;

  @NonNull
  public final CardView cardIncentiveUnlocked;

  /**
   * Typed as the charting library's HorizontalBarChart, so the layout must declare that class
   * under this ID for the lookup in bind to succeed.
   */
  @NonNull
  public final HorizontalBarChart horizontalBarChart;

  @NonNull
  public final ImageView imgGoBtn;

  @NonNull
  public final ImageView imgTrophy;

  @NonNull
  public final LinearLayout linTotalBuying;

  @NonNull
  public final RecyclerView reclerviewTierList;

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
   * Takes the twelve views plus the root in the same order bind passes them; only bind calls this.
   */
  private ListKpiPromoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardIncentiveLocked,
      @NonNull CardView cardIncentiveUnlocked,
      @NonNull HorizontalBarChart horizontalBarChart,
      @NonNull ImageView imgGoBtn,
      @NonNull ImageView imgTrophy,
      @NonNull LinearLayout linTotalBuying,
      @NonNull RecyclerView reclerviewTierList,
      @NonNull TextView tvKpiActual,
      @NonNull TextView tvKpiTitle,
      @NonNull TextView tvKpiTotalBuying,
      @NonNull TextView tvKpiTotalDesc,
      @NonNull TextView tvLvlIncentiveUnlocked) {
    this.rootView = rootView;
    this.cardIncentiveLocked = cardIncentiveLocked;
    this.cardIncentiveUnlocked = cardIncentiveUnlocked;
    this.horizontalBarChart = horizontalBarChart;
    this.imgGoBtn = imgGoBtn;
    this.imgTrophy = imgTrophy;
    this.linTotalBuying = linTotalBuying;
    this.reclerviewTierList = reclerviewTierList;
    this.tvKpiActual = tvKpiActual;
    this.tvKpiTitle = tvKpiTitle;
    this.tvKpiTotalBuying = tvKpiTotalBuying;
    this.tvKpiTotalDesc = tvKpiTotalDesc;
    this.tvLvlIncentiveUnlocked = tvLvlIncentiveUnlocked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListKpiPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ width and height are not applied; pass a parent to the
    // three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListKpiPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the new
    // root, not the parent, and bind gets the right tree.
    View root = inflater.inflate(R.layout.list_kpi_promo, parent, false);
    // Adds only on request; a parent that adds child views itself, such as a RecyclerView, must
    // get false here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListKpiPromoBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its ID.
    int id;
    // Checks run in field order from card_incentive_locked to tv_lvl_incentive_unlocked; if
    // img_trophy and tv_kpi_title are both missing, the block exits at img_trophy, the fifth
    // check, and tv_kpi_title is never searched.
    missingId: {
      id = R.id.card_incentive_locked;
      CardView cardIncentiveLocked = ViewBindings.findChildViewById(rootView, id);
      if (cardIncentiveLocked == null) {
        break missingId;
      }

      id = R.id.card_incentive_unlocked;
      CardView cardIncentiveUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (cardIncentiveUnlocked == null) {
        break missingId;
      }

      id = R.id.horizontal_bar_chart;
      // findChildViewById returns whatever type the target variable asks for, so a view with this
      // ID that is not a HorizontalBarChart throws ClassCastException here rather than being
      // reported as missing.
      HorizontalBarChart horizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarChart == null) {
        break missingId;
      }

      id = R.id.img_go_btn;
      ImageView imgGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgGoBtn == null) {
        break missingId;
      }

      id = R.id.img_trophy;
      ImageView imgTrophy = ViewBindings.findChildViewById(rootView, id);
      if (imgTrophy == null) {
        break missingId;
      }

      id = R.id.lin_total_buying;
      LinearLayout linTotalBuying = ViewBindings.findChildViewById(rootView, id);
      if (linTotalBuying == null) {
        break missingId;
      }

      id = R.id.reclerview_tier_list;
      RecyclerView reclerviewTierList = ViewBindings.findChildViewById(rootView, id);
      if (reclerviewTierList == null) {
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

      id = R.id.tv_lvl_incentive_unlocked;
      TextView tvLvlIncentiveUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvLvlIncentiveUnlocked == null) {
        break missingId;
      }

      // Reached only with all twelve lookups non-null; the cast still requires the root view
      // itself to be a LinearLayout.
      return new ListKpiPromoBinding((LinearLayout) rootView,
          cardIncentiveLocked,
          cardIncentiveUnlocked,
          horizontalBarChart,
          imgGoBtn,
          imgTrophy,
          linTotalBuying,
          reclerviewTierList,
          tvKpiActual,
          tvKpiTitle,
          tvKpiTotalBuying,
          tvKpiTotalDesc,
          tvLvlIncentiveUnlocked);
    }
    // id holds the first failed lookup; getResourceName turns it into "package:id/name" so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
