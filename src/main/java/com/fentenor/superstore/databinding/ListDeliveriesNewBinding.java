/*
 * Turns the list_deliveries_new layout into a typed holder whose fields point at its named
 * descendant views, so callers reach each view without repeated lookups. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be used on its own with a view
 * that is already inflated. bind looks up every required view by id in a fixed order. It then
 * either builds the holder through the private constructor or throws a NullPointerException naming
 * the first id it failed to find. The root is assumed to be a LinearLayout, which getRoot then
 * returns.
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

public final class ListDeliveriesNewBinding implements ViewBinding {
  /**
   * The view bind received, kept for getRoot; it is stored as a LinearLayout because bind casts
   * its argument to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to the descendant bind found under the matching id, for example
   * customerLayout from R.id.customer_layout; none can be null in a built instance, since bind
   * throws before construction whenever a lookup returns null.
   */
  @NonNull
  public final TextView_OpenSansRegular amount;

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
  public final TextView_OpenSansRegular tvOrderStatusV2;

  @NonNull
  public final TextView_OpenSansRegular tvPaymentStatus;

  @NonNull
  public final TextView_OpenSansRegular tvPaymentStatusV2;

  /**
   * Private, so bind is the only way to get an instance; it passes only views it has already
   * found, and the constructor itself checks nothing.
   */
  private ListDeliveriesNewBinding(@NonNull LinearLayout rootView,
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
      @NonNull TextView_OpenSansRegular tvOrderStatusV2,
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
    this.tvOrderStatusV2 = tvOrderStatusV2;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentStatusV2 = tvPaymentStatusV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object handed to bind, which after inflate is the layout's top view rather
    // than any parent.
    return rootView;
  }

  @NonNull
  public static ListDeliveriesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDeliveriesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot stays false so that inflate returns the layout root itself; with true it would
    // return the parent, and bind would search that instead.
    View root = inflater.inflate(R.layout.list_deliveries_new, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException. Attaching runs before bind, so if bind then throws, the inflated
      // view is already inside parent.
      parent.addView(root);
    }
    // Returns whatever bind produces, including its exception for an absent view.
    return bind(root);
  }

  /**
   * Checks all 25 required views under rootView; the result is all or nothing, either a fully
   * filled binding or an exception, never a partial one.
   */
  @NonNull
  public static ListDeliveriesNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block ends with a return, so control only gets past it through a break, and
    // every break lands on the throw below.
    missingId: {
      // id is set before each lookup so it still holds the failing one after a break; if amount is
      // found but chkbx is not, the block exits at the second check with id equal to R.id.chkbx,
      // and later views are never looked up.
      id = R.id.amount;
      // findChildViewById searches the descendants of rootView; its generic result is cast to the
      // declared type on assignment, so a view with this id but of another class throws
      // ClassCastException here instead of being reported as missing.
      TextView_OpenSansRegular amount = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under the root, and the first null ends
      // the scan.
      if (amount == null) {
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

      id = R.id.rl_item;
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

      id = R.id.tv_order_status_v2;
      TextView_OpenSansRegular tvOrderStatusV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusV2 == null) {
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

      // Reached only when every lookup succeeded; the cast assumes the layout's top element is a
      // LinearLayout and throws ClassCastException for any other root.
      return new ListDeliveriesNewBinding((LinearLayout) rootView, amount, chkbx, customerLayout,
          customerName, datedAt, linAmt, linDateTime, linDeliverBtns, linPerItem, orderAmount,
          orderDate, orderDetails, orderNo, orderStatus, orderSub, orderTime, rlItem, statsLin,
          submitDelivery, tvOrAmt, tvOrNum, tvOrderStatus, tvOrderStatusV2, tvPaymentStatus,
          tvPaymentStatusV2);
    }
    // getResourceName turns the integer into a readable name such as
    // "com.fentenor.superstore:id/amount", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a caller that does not catch it fails at its call to
    // bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
