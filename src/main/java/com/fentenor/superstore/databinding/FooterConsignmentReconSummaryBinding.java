/*
 * Gives typed access to the ten child views of the footer_consignment_recon_summary layout, which
 * has a LinearLayout root. The children are four buttons of the app's Btn_RobotoBold class and six
 * text views of two custom text view classes. Inflation and binding of an existing view both pass
 * through bind. bind checks each id in turn, then builds the object through the private
 * constructor, so a binding never holds a null view. If any one view is absent, binding fails with
 * a NullPointerException naming that view's resource id instead of returning a partial binding.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;
import com.fentenor.superstore.widget.Textview_SourceSanProBold;

public final class FooterConsignmentReconSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These public final fields are set once in the constructor and never reassigned, so a binding
   * keeps pointing at the same views for its whole life.
   */
  @NonNull
  public final Btn_RobotoBold btnAddMore;

  @NonNull
  public final Btn_RobotoBold btnDeleteOrder;

  @NonNull
  public final Btn_RobotoBold btnDone;

  @NonNull
  public final Btn_RobotoBold btnSaveDraft;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvDate;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvPreparedBy;

  @NonNull
  public final Textview_OpenSansSemiBold tvDate;

  @NonNull
  public final Textview_OpenSansSemiBold tvPreparedBy;

  @NonNull
  public final Textview_SourceSanProBold tvTotal;

  @NonNull
  public final Textview_SourceSanProBold tvTotalAmt;

  /**
   * Private, so bind is the only way to obtain an instance, and bind has already checked every
   * argument for null.
   */
  private FooterConsignmentReconSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnAddMore, @NonNull Btn_RobotoBold btnDeleteOrder,
      @NonNull Btn_RobotoBold btnDone, @NonNull Btn_RobotoBold btnSaveDraft,
      @NonNull Textview_OpenSansSemiBold lblTvDate,
      @NonNull Textview_OpenSansSemiBold lblTvPreparedBy,
      @NonNull Textview_OpenSansSemiBold tvDate, @NonNull Textview_OpenSansSemiBold tvPreparedBy,
      @NonNull Textview_SourceSanProBold tvTotal, @NonNull Textview_SourceSanProBold tvTotalAmt) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnDeleteOrder = btnDeleteOrder;
    this.btnDone = btnDone;
    this.btnSaveDraft = btnSaveDraft;
    this.lblTvDate = lblTvDate;
    this.lblTvPreparedBy = lblTvPreparedBy;
    this.tvDate = tvDate;
    this.tvPreparedBy = tvPreparedBy;
    this.tvTotal = tvTotal;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterConsignmentReconSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the returned root is
    // detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterConsignmentReconSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while the inflater itself never attaches.
    // Attaching is done by addView below only when asked, which requires a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.footer_consignment_recon_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterConsignmentReconSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnAddMore;
      // The generic lookup infers Btn_RobotoBold from this assignment, so a layout using another
      // class for this id fails with ClassCastException rather than a null result.
      Btn_RobotoBold btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btnDeleteOrder;
      Btn_RobotoBold btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Btn_RobotoBold btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSaveDraft;
      Btn_RobotoBold btnSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDraft == null) {
        break missingId;
      }

      // Resource ids here mix snake_case such as lbl_tv_date with camelCase such as btnDone. Each
      // field name is the camelCase form of its id, so R.id.lbl_tv_date maps to lblTvDate and
      // R.id.tv_total_amt maps to tvTotalAmt.
      id = R.id.lbl_tv_date;
      Textview_OpenSansSemiBold lblTvDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTvDate == null) {
        break missingId;
      }

      id = R.id.lbl_tv_prepared_by;
      Textview_OpenSansSemiBold lblTvPreparedBy = ViewBindings.findChildViewById(rootView, id);
      if (lblTvPreparedBy == null) {
        break missingId;
      }

      id = R.id.tv_date;
      Textview_OpenSansSemiBold tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_prepared_by;
      Textview_OpenSansSemiBold tvPreparedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparedBy == null) {
        break missingId;
      }

      id = R.id.tv_total;
      Textview_SourceSanProBold tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      Textview_SourceSanProBold tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind also requires the supplied view to be that type
      // or it throws ClassCastException.
      return new FooterConsignmentReconSummaryBinding((LinearLayout) rootView, btnAddMore,
          btnDeleteOrder, btnDone, btnSaveDraft, lblTvDate, lblTvPreparedBy, tvDate, tvPreparedBy,
          tvTotal, tvTotalAmt);
    }
    // Reached only through a break, when id holds the first missing view's id. For example, a
    // missing tv_date reports tv_date even if tv_total is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
