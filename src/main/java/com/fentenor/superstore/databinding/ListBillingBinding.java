/*
 * Wraps one inflated list_billing layout in typed fields for its order texts, bill number,
 * checkbox, details image and containers. The inflate overloads load the layout and pass its root
 * to bind. bind searches for all eleven children by id, in a fixed order. The binding is built
 * only if every search finds a view. Otherwise it throws a NullPointerException that names the
 * first child not found. The root must be a LinearLayout because bind casts it to that type.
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
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListBillingBinding implements ViewBinding {
  /**
   * Holds the same view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView_OpenSansRegular billNo;

  @NonNull
  public final CheckBox chkbx;

  @NonNull
  public final LinearLayout linDateTime;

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
  public final TextView_OpenSansRegular orderTime;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Private, so a binding can exist only after bind has found all eleven children.
   */
  private ListBillingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView_OpenSansRegular billNo, @NonNull CheckBox chkbx,
      @NonNull LinearLayout linDateTime, @NonNull LinearLayout linPerItem,
      @NonNull TextView_OpenSansRegular orderAmount, @NonNull TextView_OpenSansRegular orderDate,
      @NonNull ImageView orderDetails, @NonNull TextView_OpenSansRegular orderNo,
      @NonNull TextView_OpenSansRegular orderStatus, @NonNull TextView_OpenSansRegular orderTime,
      @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.billNo = billNo;
    this.chkbx = chkbx;
    this.linDateTime = linDateTime;
    this.linPerItem = linPerItem;
    this.orderAmount = orderAmount;
    this.orderDate = orderDate;
    this.orderDetails = orderDetails;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the returned root is detached and gets no layout params from a container.
   */
  @NonNull
  public static ListBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and then calling addView means bind always gets the
   * layout's root, not the parent. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static ListBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each search stores its id before running, so at a break id names the first child not found.
   * For example, if bill_no and chkbx exist but lin_date_time does not, the error reports
   * R.id.lin_date_time. The remaining eight children are never searched.
   */
  @NonNull
  public static ListBillingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return below and falls through to the error path.
    missingId: {
      id = R.id.bill_no;
      TextView_OpenSansRegular billNo = ViewBindings.findChildViewById(rootView, id);
      if (billNo == null) {
        break missingId;
      }

      id = R.id.chkbx;
      CheckBox chkbx = ViewBindings.findChildViewById(rootView, id);
      if (chkbx == null) {
        break missingId;
      }

      id = R.id.lin_date_time;
      LinearLayout linDateTime = ViewBindings.findChildViewById(rootView, id);
      if (linDateTime == null) {
        break missingId;
      }

      id = R.id.linPerItem;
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

      // Only reached when all eleven lookups returned views; the cast assumes list_billing has a
      // LinearLayout root.
      return new ListBillingBinding((LinearLayout) rootView, billNo, chkbx, linDateTime, linPerItem,
          orderAmount, orderDate, orderDetails, orderNo, orderStatus, orderTime, rlItem);
    }
    // getResourceName turns the stored id into its full resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
