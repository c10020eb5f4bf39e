/*
 * Gathers the views of the settlement audit logs layout into one object of final, typed fields,
 * with the ConstraintLayout root exposed through getRoot. Both inflate overloads create the layout
 * without attaching it and then hand the root to bind. bind resolves eleven child views one after
 * another and constructs the binding only after every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first view that was not found. linHeader
 * is also a ConstraintLayout, but it is a separate child found by its own ID, not the root.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentSettlementsAuditLogsBinding implements ViewBinding {
  /**
   * Private top view of the layout; the binding hands it out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView auditLogsRecyclerView;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final Textview_OpenSansSemiBold dateFrom;

  @NonNull
  public final Textview_OpenSansSemiBold dateTo;

  @NonNull
  public final ImageView imgFile2;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linDateFilter;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNothingToDisplay;

  @NonNull
  public final TextView txtCreateOrder;

  /**
   * Reached only from bind, after each of the eleven children has been found and checked for null.
   */
  private FragmentSettlementsAuditLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView auditLogsRecyclerView, @NonNull RelativeLayout btnSearch,
      @NonNull Textview_OpenSansSemiBold dateFrom, @NonNull Textview_OpenSansSemiBold dateTo,
      @NonNull ImageView imgFile2, @NonNull LinearLayout linBtnBack,
      @NonNull LinearLayout linDateFilter, @NonNull ConstraintLayout linHeader,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvNothingToDisplay,
      @NonNull TextView txtCreateOrder) {
    this.rootView = rootView;
    this.auditLogsRecyclerView = auditLogsRecyclerView;
    this.btnSearch = btnSearch;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.imgFile2 = imgFile2;
    this.linBtnBack = linBtnBack;
    this.linDateFilter = linDateFilter;
    this.linHeader = linHeader;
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
  public static FragmentSettlementsAuditLogsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that passes no parent and no attaching, leaving the inflated root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettlementsAuditLogsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, not the parent, so bind receives
    // the tree it expects. The parent, when present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settlements_audit_logs, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettlementsAuditLogsBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it names the view that
    // caused the failure.
    int id;
    // Every failed lookup jumps past the end of this labeled block to the error path; only a full
    // run through it reaches the return.
    missingId: {
      id = R.id.audit_logs_recyclerView;
      // The search covers only this root's descendants, so IDs such as lin_header that other
      // layouts also use cannot match views outside this tree.
      RecyclerView auditLogsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (auditLogsRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_search;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.date_from;
      // The found view is returned as whatever type the variable declares, so a view with this ID
      // of a different class shows up as a cast failure, not as a missing ID.
      Textview_OpenSansSemiBold dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      Textview_OpenSansSemiBold dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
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

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a view of
      // another class, even when all eleven children were found.
      return new FragmentSettlementsAuditLogsBinding((ConstraintLayout) rootView,
          auditLogsRecyclerView, btnSearch, dateFrom, dateTo, imgFile2, linBtnBack, linDateFilter,
          linHeader, swipeContainer, tvNothingToDisplay, txtCreateOrder);
    }
    // getResourceName turns the integer ID into the readable package:type/name string used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
