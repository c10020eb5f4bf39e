/*
 * Binds the list_fulfillment_new layout: a LinearLayout root and 24 child views. The child views
 * are text fields, layouts, a check box, an image and a button, some of them app-specific widget
 * types. Callers inflate through one of the inflate methods or hand an inflated view to bind. bind
 * fills every field or throws, so a returned binding never has a null field. The fields are final,
 * so each binding keeps pointing at the views it was built with.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListFulfillmentNewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the concrete type and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields typed TextView_OpenSansRegular or Btn_RobotoBold are filled from a generic lookup. The
   * layout's view with that id must be that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView_OpenSansRegular amount;

  /**
   * The only CheckBox in the binding; its checked state lives in the view itself, not in this
   * class.
   */
  @NonNull
  public final CheckBox chkbx;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final TextView_OpenSansRegular customerName;

  @NonNull
  public final TextView_OpenSansRegular datedAt;

  @NonNull
  public final LinearLayout linAmt;

  @NonNull
  public final LinearLayout linDateTime;

  @NonNull
  public final LinearLayout linDeliverBtns;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final TextView_OpenSansRegular orderAmount;

  @NonNull
  public final TextView_OpenSansRegular orderDate;

  @NonNull
  public final ImageView orderDetails;

  @NonNull
  public final TextView_OpenSansRegular orderNo;

  @NonNull
  public final TextView_OpenSansRegular orderStatus;

  @NonNull
  public final TextView_OpenSansRegular orderSub;

  @NonNull
  public final TextView_OpenSansRegular orderTime;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final LinearLayout statsLin;

  @NonNull
  public final Btn_RobotoBold submitDelivery;

  @NonNull
  public final TextView_OpenSansRegular tvOrAmt;

  @NonNull
  public final TextView_OpenSansRegular tvOrNum;

  @NonNull
  public final TextView_OpenSansRegular tvOrderStatus;

  @NonNull
  public final TextView_OpenSansRegular tvPaymentStatus;

  @NonNull
  public final TextView_OpenSansRegular tvPaymentStatusV2;

  /**
   * bind is the only caller and passes the views in exactly this parameter order. Adding or
   * removing a view means changing the fields, this list and the call in bind together.
   */
  private ListFulfillmentNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView_OpenSansRegular amount, @NonNull CheckBox chkbx,
      @NonNull LinearLayout customerLayout, @NonNull TextView_OpenSansRegular customerName,
      @NonNull TextView_OpenSansRegular datedAt, @NonNull LinearLayout linAmt,
      @NonNull LinearLayout linDateTime, @NonNull LinearLayout linDeliverBtns,
      @NonNull LinearLayout linPerItem, @NonNull TextView_OpenSansRegular orderAmount,
      @NonNull TextView_OpenSansRegular orderDate, @NonNull ImageView orderDetails,
      @NonNull TextView_OpenSansRegular orderNo, @NonNull TextView_OpenSansRegular orderStatus,
      @NonNull TextView_OpenSansRegular orderSub, @NonNull TextView_OpenSansRegular orderTime,
      @NonNull RelativeLayout rlItem, @NonNull LinearLayout statsLin,
      @NonNull Btn_RobotoBold submitDelivery, @NonNull TextView_OpenSansRegular tvOrAmt,
      @NonNull TextView_OpenSansRegular tvOrNum, @NonNull TextView_OpenSansRegular tvOrderStatus,
      @NonNull TextView_OpenSansRegular tvPaymentStatus,
      @NonNull TextView_OpenSansRegular tvPaymentStatusV2) {
    this.rootView = rootView;
    this.amount = amount;
    this.chkbx = chkbx;
    this.customerLayout = customerLayout;
    this.customerName = customerName;
    this.datedAt = datedAt;
    this.linAmt = linAmt;
    this.linDateTime = linDateTime;
    this.linDeliverBtns = linDeliverBtns;
    this.linPerItem = linPerItem;
    this.orderAmount = orderAmount;
    this.orderDate = orderDate;
    this.orderDetails = orderDetails;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
    this.orderSub = orderSub;
    this.orderTime = orderTime;
    this.rlItem = rlItem;
    this.statsLin = statsLin;
    this.submitDelivery = submitDelivery;
    this.tvOrAmt = tvOrAmt;
    this.tvOrNum = tvOrNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentStatusV2 = tvPaymentStatusV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind was given, not a copy, so changes made through it show in the inflated
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static ListFulfillmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching; the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFulfillmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params computed from
    // parent, without adding it yet.
    View root = inflater.inflate(R.layout.list_fulfillment_new, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      // addView with a single argument appends the root as parent's last child, keeping the layout
      // params the inflater set.
      parent.addView(root);
    }
    // Both inflate paths and direct callers share this one lookup routine, so the missing-view
    // check is the same whichever entry point is used.
    return bind(root);
  }

  @NonNull
  public static ListFulfillmentNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is never looked up; it is cast to LinearLayout at the constructor call. A root of
      // another type therefore fails only after all 24 lookups succeed.
      id = R.id.amount;
      // Each lookup searches only the root's descendants and returns null if none carries the id.
      TextView_OpenSansRegular amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        // Jumps past the remaining lookups straight to the error, with id left at the value just
        // assigned.
        break missingId;
      }

      id = R.id.chkbx;
      CheckBox chkbx = ViewBindings.findChildViewById(rootView, id);
      if (chkbx == null) {
        break missingId;
      }

      id = R.id.customer_layout;
      LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView_OpenSansRegular customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.dated_at;
      TextView_OpenSansRegular datedAt = ViewBindings.findChildViewById(rootView, id);
      if (datedAt == null) {
        break missingId;
      }

      id = R.id.lin_amt;
      LinearLayout linAmt = ViewBindings.findChildViewById(rootView, id);
      if (linAmt == null) {
        break missingId;
      }

      id = R.id.lin_date_time;
      LinearLayout linDateTime = ViewBindings.findChildViewById(rootView, id);
      if (linDateTime == null) {
        break missingId;
      }

      id = R.id.lin_deliver_btns;
      LinearLayout linDeliverBtns = ViewBindings.findChildViewById(rootView, id);
      if (linDeliverBtns == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TextView_OpenSansRegular orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView_OpenSansRegular orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_details;
      ImageView orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView_OpenSansRegular orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView_OpenSansRegular orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_sub;
      TextView_OpenSansRegular orderSub = ViewBindings.findChildViewById(rootView, id);
      if (orderSub == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView_OpenSansRegular orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      // The id name here is rlItem as written in R, unlike the underscored names around it; the
      // lookup uses it as it stands.
      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.stats_lin;
      LinearLayout statsLin = ViewBindings.findChildViewById(rootView, id);
      if (statsLin == null) {
        break missingId;
      }

      id = R.id.submit_delivery;
      // The declared type fixes the class the view must have. A plain Button-typed view with this
      // id would throw ClassCastException here rather than break out.
      Btn_RobotoBold submitDelivery = ViewBindings.findChildViewById(rootView, id);
      if (submitDelivery == null) {
        break missingId;
      }

      id = R.id.tv_or_amt;
      TextView_OpenSansRegular tvOrAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrAmt == null) {
        break missingId;
      }

      id = R.id.tv_or_num;
      TextView_OpenSansRegular tvOrNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView_OpenSansRegular tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment_status;
      TextView_OpenSansRegular tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment_status_v2;
      TextView_OpenSansRegular tvPaymentStatusV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatusV2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what backs the @NonNull on each
      // field.
      return new ListFulfillmentNewBinding((LinearLayout) rootView, amount, chkbx, customerLayout,
          customerName, datedAt, linAmt, linDateTime, linDeliverBtns, linPerItem, orderAmount,
          orderDate, orderDetails, orderNo, orderStatus, orderSub, orderTime, rlItem, statsLin,
          submitDelivery, tvOrAmt, tvOrNum, tvOrderStatus, tvPaymentStatus, tvPaymentStatusV2);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "com.fentenor.superstore:id/amount" when amount is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding. For example, if only submit_delivery is
    // missing, the message ends with the full resource name of submit_delivery.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
