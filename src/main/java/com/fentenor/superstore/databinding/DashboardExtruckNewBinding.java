/*
 * Gives typed, non-null references to the children of the dashboard_extruck_new layout. Callers
 * either use one of the inflate methods, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up each required child by id and calls the private constructor
 * only when all of them are found, so an instance never holds a null field. The first absent id
 * instead ends in an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class DashboardExtruckNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnCashierStartEnd;

  @NonNull
  public final RelativeLayout btnRecon;

  @NonNull
  public final RelativeLayout btnSendMoney;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for it,
   * because the child lookup searches below the root and would not find it.
   */
  @NonNull
  public final LinearLayout dashboardExtruck;

  @NonNull
  public final ImageView imSendMoney;

  @NonNull
  public final ImageView imgCashier;

  @NonNull
  public final ImageView imgOrderView;

  @NonNull
  public final ImageView imgRecon;

  @NonNull
  public final TextView lblBtnRecon;

  @NonNull
  public final TextView lblCashierStartEnd;

  @NonNull
  public final TextView lblExtruck;

  @NonNull
  public final LinearLayout linOrdersIcons;

  @NonNull
  public final RelativeLayout vizslaBtnKabisig;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed its
   * null check by the time this runs.
   */
  private DashboardExtruckNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnCashierStartEnd, @NonNull RelativeLayout btnRecon,
      @NonNull RelativeLayout btnSendMoney, @NonNull LinearLayout dashboardExtruck,
      @NonNull ImageView imSendMoney, @NonNull ImageView imgCashier,
      @NonNull ImageView imgOrderView, @NonNull ImageView imgRecon, @NonNull TextView lblBtnRecon,
      @NonNull TextView lblCashierStartEnd, @NonNull TextView lblExtruck,
      @NonNull LinearLayout linOrdersIcons, @NonNull RelativeLayout vizslaBtnKabisig) {
    this.rootView = rootView;
    this.btnCashierStartEnd = btnCashierStartEnd;
    this.btnRecon = btnRecon;
    this.btnSendMoney = btnSendMoney;
    this.dashboardExtruck = dashboardExtruck;
    this.imSendMoney = imSendMoney;
    this.imgCashier = imgCashier;
    this.imgOrderView = imgOrderView;
    this.imgRecon = imgRecon;
    this.lblBtnRecon = lblBtnRecon;
    this.lblCashierStartEnd = lblCashierStartEnd;
    this.lblExtruck = lblExtruck;
    this.linOrdersIcons = linOrdersIcons;
    this.vizslaBtnKabisig = vizslaBtnKabisig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is left unattached.
   */
  @NonNull
  public static DashboardExtruckNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here so that the inflater returns the layout's own root, which
   * bind needs, rather than parent. parent only shapes the layout parameters until addView runs.
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static DashboardExtruckNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_extruck_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardExtruckNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order and stop at the first failure, so only one missing view is ever
    // reported. For example, if btn_recon is absent, the block exits with id equal to
    // R.id.btn_recon and the remaining views are never searched.
    missingId: {
      id = R.id.btn_cashier_start_end;
      RelativeLayout btnCashierStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnCashierStartEnd == null) {
        break missingId;
      }

      id = R.id.btn_recon;
      RelativeLayout btnRecon = ViewBindings.findChildViewById(rootView, id);
      if (btnRecon == null) {
        break missingId;
      }

      id = R.id.btn_send_money;
      RelativeLayout btnSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMoney == null) {
        break missingId;
      }

      // This cast happens partway through the sequence. A root that is not a LinearLayout
      // therefore throws ClassCastException here, before any of the later children are looked up.
      LinearLayout dashboardExtruck = (LinearLayout) rootView;

      id = R.id.im_send_money;
      ImageView imSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (imSendMoney == null) {
        break missingId;
      }

      id = R.id.img_cashier;
      ImageView imgCashier = ViewBindings.findChildViewById(rootView, id);
      if (imgCashier == null) {
        break missingId;
      }

      id = R.id.img_order_view;
      ImageView imgOrderView = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderView == null) {
        break missingId;
      }

      id = R.id.img_recon;
      ImageView imgRecon = ViewBindings.findChildViewById(rootView, id);
      if (imgRecon == null) {
        break missingId;
      }

      id = R.id.lbl_btn_recon;
      TextView lblBtnRecon = ViewBindings.findChildViewById(rootView, id);
      if (lblBtnRecon == null) {
        break missingId;
      }

      id = R.id.lbl_cashier_start_end;
      TextView lblCashierStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (lblCashierStartEnd == null) {
        break missingId;
      }

      id = R.id.lbl_extruck;
      TextView lblExtruck = ViewBindings.findChildViewById(rootView, id);
      if (lblExtruck == null) {
        break missingId;
      }

      id = R.id.lin_orders_icons;
      LinearLayout linOrdersIcons = ViewBindings.findChildViewById(rootView, id);
      if (linOrdersIcons == null) {
        break missingId;
      }

      id = R.id.vizsla_btn_kabisig;
      RelativeLayout vizslaBtnKabisig = ViewBindings.findChildViewById(rootView, id);
      if (vizslaBtnKabisig == null) {
        break missingId;
      }

      return new DashboardExtruckNewBinding((LinearLayout) rootView, btnCashierStartEnd, btnRecon,
          btnSendMoney, dashboardExtruck, imSendMoney, imgCashier, imgOrderView, imgRecon,
          lblBtnRecon, lblCashierStartEnd, lblExtruck, linOrdersIcons, vizslaBtnKabisig);
    }
    // getResourceName expands the numeric id to a name of the form package:id/entry, so the
    // message names the view rather than showing a number. bind itself never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
