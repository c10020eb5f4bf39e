/*
 * Holds typed references to the eight child views of the fragment_kpi_sales_details layout,
 * including an MPAndroidChart BarChart and several TextViews. inflate builds the tree and gives
 * its root to bind. bind looks each view up by id, in the order its parameters appear, and passes
 * them to the private constructor. The fields are final and non-null once a binding exists. If any
 * view is missing, bind throws an exception naming its id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.fentenor.superstore.R;

public final class FragmentKpiSalesDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.barChart, the same id name FragmentKpiRangeDetailsBinding uses in its own
   * layout.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout linBtnBack;

  /**
   * A ConstraintLayout, not a LinearLayout like linBtnBack; the lookup type in bind must match the
   * view behind lin_header.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final TextView tvAchievementPercent;

  @NonNull
  public final TextView tvActual;

  @NonNull
  public final TextView tvPrincipalNDate;

  @NonNull
  public final TextView tvSalesDetailsTitle;

  @NonNull
  public final TextView tvTarget;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentKpiSalesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull TextView tvAchievementPercent,
      @NonNull TextView tvActual, @NonNull TextView tvPrincipalNDate,
      @NonNull TextView tvSalesDetailsTitle, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.tvAchievementPercent = tvAchievementPercent;
    this.tvActual = tvActual;
    this.tvPrincipalNDate = tvPrincipalNDate;
    this.tvSalesDetailsTitle = tvSalesDetailsTitle;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpiSalesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpiSalesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root for bind, while a given parent still supplies its
    // LayoutParams; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_kpi_sales_details, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any ConstraintLayout root whose tree holds all eight ids.
   */
  @NonNull
  public static FragmentKpiSalesDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id in it. For
    // example, if tv_principal_n_date is absent, the five earlier lookups succeed, id holds
    // R.id.tv_principal_n_date, and tv_sales_details_title and tv_target are never checked.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.tv_achievement_percent;
      TextView tvAchievementPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementPercent == null) {
        break missingId;
      }

      id = R.id.tv_actual;
      TextView tvActual = ViewBindings.findChildViewById(rootView, id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tv_principal_n_date;
      TextView tvPrincipalNDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipalNDate == null) {
        break missingId;
      }

      id = R.id.tv_sales_details_title;
      TextView tvSalesDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // Reached only after all eight views are found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentKpiSalesDetailsBinding((ConstraintLayout) rootView, barChart, linBtnBack,
          linHeader, tvAchievementPercent, tvActual, tvPrincipalNDate, tvSalesDetailsTitle,
          tvTarget);
    }
    // Gives the full resource name, ending in id/tv_principal_n_date in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
