/*
 * Wraps the targets-and-achievements layout and exposes twenty-eight required children as final
 * fields: two Btn_RobotoBold buttons, four MPAndroidChart PieChart views, sixteen TextViews and
 * six LinearLayouts. The inflate overloads build the view tree with LayoutInflater and pass its
 * root to bind. bind looks up every child by ID in field-name order and calls the private
 * constructor only when all are found. The first absent ID ends the search and is reported in a
 * NullPointerException, so a caller gets either a fully populated binding or none at all.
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

import com.github.mikephil.charting.charts.PieChart;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class FragmentTargetsAchievementsBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two receive buttons are separate required children with distinct IDs, so bind fails if
   * either is absent.
   */
  @NonNull
  public final Btn_RobotoBold btnReceive;

  @NonNull
  public final Btn_RobotoBold btnReceiveDisable;

  @NonNull
  public final TextView cotcStatus;

  @NonNull
  public final TextView cotcStatus2;

  @NonNull
  public final TextView cotcString;

  @NonNull
  public final TextView cotcString2;

  @NonNull
  public final TextView ecovStatus;

  @NonNull
  public final TextView ecovString;

  @NonNull
  public final LinearLayout itemAdaption;

  @NonNull
  public final TextView kabisigStatus;

  @NonNull
  public final TextView kabisigString;

  @NonNull
  public final TextView legendGray;

  @NonNull
  public final TextView legendGreen;

  @NonNull
  public final TextView legendRed;

  /**
   * Each LinearLayout field is required like the rest. Removing any one of them from the layout
   * makes bind throw for the whole screen.
   */
  @NonNull
  public final LinearLayout linCotc;

  @NonNull
  public final LinearLayout linCotc2;

  @NonNull
  public final LinearLayout linEcov;

  @NonNull
  public final LinearLayout linPiechart;

  @NonNull
  public final LinearLayout noItem;

  /**
   * The four PieChart fields take whatever view sits under their IDs. A view of another class
   * under one of those IDs fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final PieChart piechart;

  @NonNull
  public final PieChart piechart2;

  @NonNull
  public final PieChart piechartCotc;

  @NonNull
  public final PieChart piechartKabisig;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEcov;

  @NonNull
  public final TextView tvEnrolled;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView viewHistory;

  /**
   * Private and called only from bind, with arguments in the same order as the lookups. Many of
   * them share the TextView type, so swapping two arguments would still compile but would bind the
   * wrong views.
   */
  private FragmentTargetsAchievementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Btn_RobotoBold btnReceive, @NonNull Btn_RobotoBold btnReceiveDisable,
      @NonNull TextView cotcStatus, @NonNull TextView cotcStatus2, @NonNull TextView cotcString,
      @NonNull TextView cotcString2, @NonNull TextView ecovStatus, @NonNull TextView ecovString,
      @NonNull LinearLayout itemAdaption, @NonNull TextView kabisigStatus,
      @NonNull TextView kabisigString, @NonNull TextView legendGray, @NonNull TextView legendGreen,
      @NonNull TextView legendRed, @NonNull LinearLayout linCotc, @NonNull LinearLayout linCotc2,
      @NonNull LinearLayout linEcov, @NonNull LinearLayout linPiechart, @NonNull LinearLayout noItem,
      @NonNull PieChart piechart, @NonNull PieChart piechart2, @NonNull PieChart piechartCotc,
      @NonNull PieChart piechartKabisig, @NonNull TextView tvAmount, @NonNull TextView tvEcov,
      @NonNull TextView tvEnrolled, @NonNull TextView tvMonthYear, @NonNull TextView viewHistory) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.btnReceiveDisable = btnReceiveDisable;
    this.cotcStatus = cotcStatus;
    this.cotcStatus2 = cotcStatus2;
    this.cotcString = cotcString;
    this.cotcString2 = cotcString2;
    this.ecovStatus = ecovStatus;
    this.ecovString = ecovString;
    this.itemAdaption = itemAdaption;
    this.kabisigStatus = kabisigStatus;
    this.kabisigString = kabisigString;
    this.legendGray = legendGray;
    this.legendGreen = legendGreen;
    this.legendRed = legendRed;
    this.linCotc = linCotc;
    this.linCotc2 = linCotc2;
    this.linEcov = linEcov;
    this.linPiechart = linPiechart;
    this.noItem = noItem;
    this.piechart = piechart;
    this.piechart2 = piechart2;
    this.piechartCotc = piechartCotc;
    this.piechartKabisig = piechartKabisig;
    this.tvAmount = tvAmount;
    this.tvEcov = tvEcov;
    this.tvEnrolled = tvEnrolled;
    this.tvMonthYear = tvMonthYear;
    this.viewHistory = viewHistory;
  }

  /**
   * Returns the same root passed to bind, already typed as ConstraintLayout, with no further
   * lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTargetsAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetsAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent only provides layout parameters, and the
    // returned view is this layout's root rather than the parent, which bind needs for its lookups
    // and cast.
    View root = inflater.inflate(R.layout.fragment_targets_achievements, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentTargetsAchievementsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Twenty-eight lookups run in field-name order, and only the final return avoids the error
    // path. Example: if no_item and tv_amount are both absent, the eighteen IDs before no_item
    // succeed, the nineteenth lookup fails and breaks, tv_amount is never checked, and the message
    // names no_item.
    missingId: {
      id = R.id.btn_receive;
      Btn_RobotoBold btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.btn_receive_disable;
      Btn_RobotoBold btnReceiveDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveDisable == null) {
        break missingId;
      }

      id = R.id.cotc_status;
      TextView cotcStatus = ViewBindings.findChildViewById(rootView, id);
      if (cotcStatus == null) {
        break missingId;
      }

      id = R.id.cotc_status2;
      TextView cotcStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (cotcStatus2 == null) {
        break missingId;
      }

      id = R.id.cotc_string;
      TextView cotcString = ViewBindings.findChildViewById(rootView, id);
      if (cotcString == null) {
        break missingId;
      }

      id = R.id.cotc_string2;
      TextView cotcString2 = ViewBindings.findChildViewById(rootView, id);
      if (cotcString2 == null) {
        break missingId;
      }

      id = R.id.ecov_status;
      TextView ecovStatus = ViewBindings.findChildViewById(rootView, id);
      if (ecovStatus == null) {
        break missingId;
      }

      id = R.id.ecov_string;
      TextView ecovString = ViewBindings.findChildViewById(rootView, id);
      if (ecovString == null) {
        break missingId;
      }

      id = R.id.item_adaption;
      LinearLayout itemAdaption = ViewBindings.findChildViewById(rootView, id);
      if (itemAdaption == null) {
        break missingId;
      }

      id = R.id.kabisig_status;
      TextView kabisigStatus = ViewBindings.findChildViewById(rootView, id);
      if (kabisigStatus == null) {
        break missingId;
      }

      id = R.id.kabisig_string;
      TextView kabisigString = ViewBindings.findChildViewById(rootView, id);
      if (kabisigString == null) {
        break missingId;
      }

      id = R.id.legend_gray;
      TextView legendGray = ViewBindings.findChildViewById(rootView, id);
      if (legendGray == null) {
        break missingId;
      }

      id = R.id.legend_green;
      TextView legendGreen = ViewBindings.findChildViewById(rootView, id);
      if (legendGreen == null) {
        break missingId;
      }

      id = R.id.legend_red;
      TextView legendRed = ViewBindings.findChildViewById(rootView, id);
      if (legendRed == null) {
        break missingId;
      }

      id = R.id.lin_cotc;
      LinearLayout linCotc = ViewBindings.findChildViewById(rootView, id);
      if (linCotc == null) {
        break missingId;
      }

      id = R.id.lin_cotc2;
      LinearLayout linCotc2 = ViewBindings.findChildViewById(rootView, id);
      if (linCotc2 == null) {
        break missingId;
      }

      id = R.id.lin_ecov;
      LinearLayout linEcov = ViewBindings.findChildViewById(rootView, id);
      if (linEcov == null) {
        break missingId;
      }

      id = R.id.lin_piechart;
      LinearLayout linPiechart = ViewBindings.findChildViewById(rootView, id);
      if (linPiechart == null) {
        break missingId;
      }

      id = R.id.no_item;
      LinearLayout noItem = ViewBindings.findChildViewById(rootView, id);
      if (noItem == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.piechart2;
      PieChart piechart2 = ViewBindings.findChildViewById(rootView, id);
      if (piechart2 == null) {
        break missingId;
      }

      id = R.id.piechart_cotc;
      PieChart piechartCotc = ViewBindings.findChildViewById(rootView, id);
      if (piechartCotc == null) {
        break missingId;
      }

      id = R.id.piechart_kabisig;
      PieChart piechartKabisig = ViewBindings.findChildViewById(rootView, id);
      if (piechartKabisig == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_ecov;
      TextView tvEcov = ViewBindings.findChildViewById(rootView, id);
      if (tvEcov == null) {
        break missingId;
      }

      id = R.id.tv_enrolled;
      TextView tvEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrolled == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      // view_history is the last lookup, so reaching the constructor means all twenty-eight were
      // non-null.
      id = R.id.view_history;
      TextView viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. The cast to ConstraintLayout comes
      // only after every lookup, so a root of another type fails here with ClassCastException.
      return new FragmentTargetsAchievementsBinding((ConstraintLayout) rootView, btnReceive,
          btnReceiveDisable, cotcStatus, cotcStatus2, cotcString, cotcString2, ecovStatus,
          ecovString, itemAdaption, kabisigStatus, kabisigString, legendGray, legendGreen, legendRed,
          linCotc, linCotc2, linEcov, linPiechart, noItem, piechart, piechart2, piechartCotc,
          piechartKabisig, tvAmount, tvEcov, tvEnrolled, tvMonthYear, viewHistory);
    }
    // Builds the message from the resource name of the last ID tried, such as
    // "com.fentenor.superstore:id/view_history".
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is named even when several are absent, so adding that view to the layout may
    // expose the next missing one on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
