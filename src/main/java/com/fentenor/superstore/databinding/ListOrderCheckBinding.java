/*
 * Gives typed access to the children of the list_order_check layout, a LinearLayout holding a
 * checkbox and several text views about an order. Both inflate methods create the tree and hand it
 * to bind, and bind can also be called directly on a tree that already exists. bind looks up
 * twelve child ids in a fixed order and builds the object only when every one is present;
 * otherwise it throws, naming the first absent id. The fields are final, so they keep the views
 * found at bind time.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListOrderCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout for this field, so a layout whose
   * outermost view is another type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CheckBox chkbx;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final LinearLayout linDateTime;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderSub;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final LinearLayout statsLin;

  /**
   * Private, so every instance comes from bind, and every field holds a view that bind has already
   * checked for null.
   */
  private ListOrderCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull CheckBox chkbx, @NonNull LinearLayout customerLayout, @NonNull TextView customerName,
      @NonNull LinearLayout linDateTime, @NonNull LinearLayout linPerItem,
      @NonNull TextView orderDate, @NonNull TextView orderNumber, @NonNull TextView orderStatus,
      @NonNull TextView orderSub, @NonNull RelativeLayout rlItem, @NonNull LinearLayout statsLin) {
    this.rootView = rootView;
    this.amount = amount;
    this.chkbx = chkbx;
    this.customerLayout = customerLayout;
    this.customerName = customerName;
    this.linDateTime = linDateTime;
    this.linPerItem = linPerItem;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
    this.orderSub = orderSub;
    this.rlItem = rlItem;
    this.statsLin = statsLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params that fit it, while false
    // makes inflate return the new root instead of the parent; addView then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.list_order_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Setting id before each lookup means a break leaves the failing id behind: if amount is found
    // but chkbx is not, the block exits with id equal to R.id.chkbx and the later lookups never
    // run.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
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
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.lin_date_time;
      LinearLayout linDateTime = ViewBindings.findChildViewById(rootView, id);
      if (linDateTime == null) {
        break missingId;
      }

      id = R.id.lin_perItem;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_sub;
      TextView orderSub = ViewBindings.findChildViewById(rootView, id);
      if (orderSub == null) {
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

      // Reached only when all twelve lookups succeed. The root cast comes last, so a missing child
      // is reported before a wrong root type.
      return new ListOrderCheckBinding((LinearLayout) rootView, amount, chkbx, customerLayout,
          customerName, linDateTime, linPerItem, orderDate, orderNumber, orderStatus, orderSub,
          rlItem, statsLin);
    }
    // getResourceName turns the int into a package:type/entry name, for example
    // com.fentenor.superstore:id/chkbx, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
