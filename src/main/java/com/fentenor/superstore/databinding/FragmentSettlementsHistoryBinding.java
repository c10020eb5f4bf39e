/*
 * Binds the settlement history list layout to thirteen final, typed fields plus a ConstraintLayout
 * root exposed through getRoot. Inflation always happens detached, and any requested attaching is
 * done by hand before the root reaches bind. bind searches for each child in a fixed order, stops
 * at the first one missing, and reports that one's resource name in a NullPointerException. An
 * instance therefore exists only when all thirteen views were found. Beyond the date filter,
 * search button and list shown in the audit logs binding, this layout adds a status filter row and
 * its Spinner.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentSettlementsHistoryBinding implements ViewBinding {
  /**
   * Private top-level view of the layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final Textview_OpenSansSemiBold dateFrom;

  @NonNull
  public final Textview_OpenSansSemiBold dateTo;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView imgFile2;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linDateFilter;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linStatusFilter;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNothingToDisplay;

  @NonNull
  public final TextView txtCreateOrder;

  /**
   * Private constructor; only bind calls it, and only after each of the thirteen lookups has
   * returned a non-null view.
   */
  private FragmentSettlementsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnSearch, @NonNull Textview_OpenSansSemiBold dateFrom,
      @NonNull Textview_OpenSansSemiBold dateTo, @NonNull RecyclerView historyRecyclerView,
      @NonNull ImageView imgFile2, @NonNull LinearLayout linBtnBack,
      @NonNull LinearLayout linDateFilter, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linStatusFilter, @NonNull Spinner spinnerStatus,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvNothingToDisplay,
      @NonNull TextView txtCreateOrder) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.historyRecyclerView = historyRecyclerView;
    this.imgFile2 = imgFile2;
    this.linBtnBack = linBtnBack;
    this.linDateFilter = linDateFilter;
    this.linHeader = linHeader;
    this.linStatusFilter = linStatusFilter;
    this.spinnerStatus = spinnerStatus;
    this.swipeContainer = swipeContainer;
    this.tvNothingToDisplay = tvNothingToDisplay;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettlementsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettlementsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the inflater returns the layout's own root rather
    // than the parent, which bind and the cast below rely on.
    View root = inflater.inflate(R.layout.fragment_settlements_history, parent, false);
    if (attachToParent) {
      // Attaching is done by hand only on request, and a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettlementsHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the ID that came back null.
    int id;
    // Labeled block used as a single exit for every failed lookup; falling out of it always leads
    // to the throw.
    missingId: {
      id = R.id.btn_search;
      // The checks run in field order, so the first absent ID wins; for example, if btn_search and
      // spinner_status are both missing, the error names only btn_search.
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.date_from;
      Textview_OpenSansSemiBold dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      Textview_OpenSansSemiBold dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.history_recyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_file2;
      ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFile2 == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_date_filter;
      LinearLayout linDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (linDateFilter == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_status_filter;
      LinearLayout linStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (linStatusFilter == null) {
        break missingId;
      }

      id = R.id.spinner_status;
      // A view found under spinner_status that is not a Spinner fails with a cast error here
      // instead of being reported through the missing-ID path.
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_nothing_to_display;
      TextView tvNothingToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingToDisplay == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a root of any other class throws
      // ClassCastException even when all thirteen children were found.
      return new FragmentSettlementsHistoryBinding((ConstraintLayout) rootView, btnSearch, dateFrom,
          dateTo, historyRecyclerView, imgFile2, linBtnBack, linDateFilter, linHeader,
          linStatusFilter, spinnerStatus, swipeContainer, tvNothingToDisplay, txtCreateOrder);
    }
    // Turns the failing integer ID into its package:type/name resource string so the exception
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
