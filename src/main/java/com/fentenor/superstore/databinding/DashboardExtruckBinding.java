/*
 * Binds the dashboard_extruck layout to typed view fields. inflate builds the view tree and hands
 * its root to bind, which finds eight required descendants by id, and the private constructor
 * stores them together with the root. dashboardExtruck is not looked up but is the root itself, so
 * it is the same object that getRoot returns. If any lookup fails, bind stops at that view and
 * throws a NullPointerException naming its id.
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

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class DashboardExtruckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCashierStartEnd is a LinearLayout, while btnRecon and btnSalesEntry are RelativeLayouts.
   * Each field type must match the view class in the layout, because a mismatch throws
   * ClassCastException in bind when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout btnCashierStartEnd;

  @NonNull
  public final RelativeLayout btnRecon;

  @NonNull
  public final RelativeLayout btnSalesEntry;

  @NonNull
  public final LinearLayout dashboardExtruck;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final Textview_OpenSansBold lblCashierStartEnd;

  @NonNull
  public final TextView_OpenSansRegular lblExtruck;

  @NonNull
  public final Textview_OpenSansBold txtCreateOrder;

  @NonNull
  public final Textview_OpenSansBold txtRecon;

  private DashboardExtruckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCashierStartEnd, @NonNull RelativeLayout btnRecon,
      @NonNull RelativeLayout btnSalesEntry, @NonNull LinearLayout dashboardExtruck,
      @NonNull ImageView imgFile, @NonNull Textview_OpenSansBold lblCashierStartEnd,
      @NonNull TextView_OpenSansRegular lblExtruck, @NonNull Textview_OpenSansBold txtCreateOrder,
      @NonNull Textview_OpenSansBold txtRecon) {
    this.rootView = rootView;
    this.btnCashierStartEnd = btnCashierStartEnd;
    this.btnRecon = btnRecon;
    this.btnSalesEntry = btnSalesEntry;
    this.dashboardExtruck = dashboardExtruck;
    this.imgFile = imgFile;
    this.lblCashierStartEnd = lblCashierStartEnd;
    this.lblExtruck = lblExtruck;
    this.txtCreateOrder = txtCreateOrder;
    this.txtRecon = txtRecon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root stays unattached.
   */
  @NonNull
  public static DashboardExtruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. The
   * inflater itself never attaches, since its third argument is always false.
   */
  @NonNull
  public static DashboardExtruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_extruck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardExtruckBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up. For example, if btn_cashier_start_end and
    // btn_recon are found but btn_sales_entry is not, the break leaves id at R.id.btn_sales_entry
    // and the message names it.
    int id;
    missingId: {
      id = R.id.btn_cashier_start_end;
      LinearLayout btnCashierStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnCashierStartEnd == null) {
        break missingId;
      }

      id = R.id.btn_recon;
      RelativeLayout btnRecon = ViewBindings.findChildViewById(rootView, id);
      if (btnRecon == null) {
        break missingId;
      }

      id = R.id.btn_sales_entry;
      RelativeLayout btnSalesEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnSalesEntry == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, since findChildViewById searches only below rootView.
      // The cast runs once the three button lookups have succeeded, so a root that is not a
      // LinearLayout throws ClassCastException before img_file is checked.
      LinearLayout dashboardExtruck = (LinearLayout) rootView;

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.lbl_cashier_start_end;
      Textview_OpenSansBold lblCashierStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (lblCashierStartEnd == null) {
        break missingId;
      }

      id = R.id.lbl_extruck;
      TextView_OpenSansRegular lblExtruck = ViewBindings.findChildViewById(rootView, id);
      if (lblExtruck == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      id = R.id.txt_recon;
      Textview_OpenSansBold txtRecon = ViewBindings.findChildViewById(rootView, id);
      if (txtRecon == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. rootView is passed twice: once as the root
      // and once, through dashboardExtruck, as a named field.
      return new DashboardExtruckBinding((LinearLayout) rootView, btnCashierStartEnd, btnRecon,
          btnSalesEntry, dashboardExtruck, imgFile, lblCashierStartEnd, lblExtruck,
          txtCreateOrder, txtRecon);
    }
    // id here is always the one whose lookup broke out of the block, so the message names the
    // first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
