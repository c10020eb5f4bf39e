/*
 * Binds the fragment_asset_management layout, giving callers final, typed references to eleven
 * required views, among them two spinners, two Btn_RobotoBold views, a list, a refresh container
 * and an AutoCompleteTextView. Either inflate overload inflates the layout, optionally adds the
 * root to a parent, and passes the root to bind. bind searches for each view by id in a fixed
 * order and constructs the instance only when every search succeeds. The first absent id ends the
 * search and becomes a NullPointerException naming that resource, and getRoot returns the
 * ConstraintLayout under which all of these views are found.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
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
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class FragmentAssetManagementBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view bind received, cast to
   * ConstraintLayout, so a layout with a root of another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public reference is final and, once bind has returned, non-null, so callers need no null
   * checks of their own.
   */
  @NonNull
  public final AutoCompleteTextView actvAssetHapistores;

  @NonNull
  public final RecyclerView assetRecyclerview;

  @NonNull
  public final Btn_RobotoBold btnAssetAssign;

  @NonNull
  public final Btn_RobotoBold btnAssetReport;

  @NonNull
  public final LinearLayout linAssetBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final Spinner spinnerAssetCabinetStatus;

  @NonNull
  public final Spinner spinnerAssetHoStatus;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvAssetNoReports;

  @NonNull
  public final TextView tvAssetTitle;

  /**
   * Private, so instances come only from bind, which has already checked each of the eleven
   * arguments for null.
   */
  private FragmentAssetManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvAssetHapistores, @NonNull RecyclerView assetRecyclerview,
      @NonNull Btn_RobotoBold btnAssetAssign, @NonNull Btn_RobotoBold btnAssetReport,
      @NonNull LinearLayout linAssetBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull Spinner spinnerAssetCabinetStatus, @NonNull Spinner spinnerAssetHoStatus,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvAssetNoReports,
      @NonNull TextView tvAssetTitle) {
    this.rootView = rootView;
    this.actvAssetHapistores = actvAssetHapistores;
    this.assetRecyclerview = assetRecyclerview;
    this.btnAssetAssign = btnAssetAssign;
    this.btnAssetReport = btnAssetReport;
    this.linAssetBtnBack = linAssetBtnBack;
    this.linHeader = linHeader;
    this.spinnerAssetCabinetStatus = spinnerAssetCabinetStatus;
    this.spinnerAssetHoStatus = spinnerAssetHoStatus;
    this.swipeContainer = swipeContainer;
    this.tvAssetNoReports = tvAssetNoReports;
    this.tvAssetTitle = tvAssetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout parameters, and the addView
    // below does the attaching, which is why true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_asset_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and landing on
    // the throw after it.
    missingId: {
      id = R.id.actv_asset_hapistores;
      // The found view is assigned to the declared type, so an id that exists on a view of another
      // class throws a ClassCastException here instead of taking the null branch.
      AutoCompleteTextView actvAssetHapistores = ViewBindings.findChildViewById(rootView, id);
      if (actvAssetHapistores == null) {
        break missingId;
      }

      id = R.id.asset_recyclerview;
      RecyclerView assetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (assetRecyclerview == null) {
        break missingId;
      }

      id = R.id.btn_asset_assign;
      Btn_RobotoBold btnAssetAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssetAssign == null) {
        break missingId;
      }

      id = R.id.btn_asset_report;
      Btn_RobotoBold btnAssetReport = ViewBindings.findChildViewById(rootView, id);
      if (btnAssetReport == null) {
        break missingId;
      }

      id = R.id.lin_asset_btn_back;
      LinearLayout linAssetBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linAssetBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.spinner_asset_cabinet_status;
      Spinner spinnerAssetCabinetStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssetCabinetStatus == null) {
        break missingId;
      }

      id = R.id.spinner_asset_ho_status;
      Spinner spinnerAssetHoStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssetHoStatus == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_asset_noReports;
      TextView tvAssetNoReports = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetNoReports == null) {
        break missingId;
      }

      id = R.id.tv_asset_title;
      TextView tvAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; each is passed in the constructor's
      // parameter order.
      return new FragmentAssetManagementBinding((ConstraintLayout) rootView, actvAssetHapistores,
          assetRecyclerview, btnAssetAssign, btnAssetReport, linAssetBtnBack, linHeader,
          spinnerAssetCabinetStatus, spinnerAssetHoStatus, swipeContainer, tvAssetNoReports,
          tvAssetTitle);
    }
    // id holds the lookup that failed: if every view through lin_header is found but
    // spinner_asset_cabinet_status is not, the message ends with id/spinner_asset_cabinet_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
