/*
 * Binds the list_pacoins_loan_history layout to typed fields, so callers reach its eleven child
 * views without calling findViewById themselves. Both inflate overloads end in bind. bind looks up
 * each child by ID in a fixed order. It either builds the binding with every field set or throws,
 * naming the first ID it could not find. The root must be a LinearLayout, because bind casts it to
 * one, and a binding never changes once built.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListPacoinsLoanHistoryBinding implements ViewBinding {

  public final TextView amount, customerName, orderDate, orderStatus, orderSub;

  public final RelativeLayout rlItem;

  public final LinearLayout customerLayout, linDateTime, linPerItem, statsLin;

  public final TextView status;

  /**
   * The View handed to bind, cast to LinearLayout; getRoot returns it, so this is the view callers
   * add to a parent or return to a list, not any of the children.
   */
  private final LinearLayout rootView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these views is null.
   */
  private ListPacoinsLoanHistoryBinding(
      LinearLayout rootView,
      TextView amount,
      LinearLayout customerLayout,
      TextView customerName,
      LinearLayout linDateTime,
      LinearLayout linPerItem,
      TextView orderDate,
      TextView orderStatus,
      TextView orderSub,
      RelativeLayout rlItem,
      LinearLayout statsLin,
      TextView status) {
      this.rootView = rootView;
      this.amount = amount;
      this.customerLayout = customerLayout;
      this.customerName = customerName;
      this.linDateTime = linDateTime;
      this.linPerItem = linPerItem;
      this.orderDate = orderDate;
      this.orderStatus = orderStatus;
      this.orderSub = orderSub;
      this.rlItem = rlItem;
      this.statsLin = statsLin;
      this.status = status;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static ListPacoinsLoanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the inflater has nothing to build layout params from, so the root's
      // layout_width and layout_height attributes are ignored until something else gives it
      // params.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPacoinsLoanHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false and attaching by hand keeps root pointing at the inflated row itself; with
      // true, LayoutInflater would return the parent instead. The parent is still passed so the
      // row gets layout params of the parent's type. When attachToParent is true, parent must not
      // be null, or addView throws.
      View root = inflater.inflate(R.layout.list_pacoins_loan_history, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ListPacoinsLoanHistoryBinding bind(@NonNull View rootView) {
      // Holds the ID being looked up at each step, so when a lookup fails and breaks out of the
      // labeled block, id still names the view that was missing.
      int id;
      missingId:
      {
          id = R.id.amount;
          // findChildViewById searches the children of rootView, not rootView itself, and returns
          // null if no child has the ID.
          TextView amount = ViewBindings.findChildViewById(rootView, R.id.amount);
          if (amount == null) {
              break missingId;
          }

          id = R.id.customer_layout;
          LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, R.id.customer_layout);
          if (customerLayout == null) {
              break missingId;
          }

          id = R.id.customer_name;
          TextView customerName = ViewBindings.findChildViewById(rootView, R.id.customer_name);
          if (customerName == null) {
              break missingId;
          }

          id = R.id.lin_date_time;
          LinearLayout linDateTime = ViewBindings.findChildViewById(rootView, R.id.lin_date_time);
          if (linDateTime == null) {
              break missingId;
          }

          id = R.id.lin_per_item;
          LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, R.id.lin_per_item);
          if (linPerItem == null) {
              break missingId;
          }

          id = R.id.order_date;
          TextView orderDate = ViewBindings.findChildViewById(rootView, R.id.order_date);
          if (orderDate == null) {
              break missingId;
          }

          id = R.id.order_status;
          TextView orderStatus = ViewBindings.findChildViewById(rootView, R.id.order_status);
          if (orderStatus == null) {
              break missingId;
          }

          id = R.id.order_sub;
          TextView orderSub = ViewBindings.findChildViewById(rootView, R.id.order_sub);
          if (orderSub == null) {
              break missingId;
          }

          id = R.id.rl_item;
          RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, R.id.rl_item);
          if (rlItem == null) {
              break missingId;
          }

          id = R.id.stats_lin;
          LinearLayout statsLin = ViewBindings.findChildViewById(rootView, R.id.stats_lin);
          if (statsLin == null) {
              break missingId;
          }

          id = R.id.status;
          TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
          if (status == null) {
              break missingId;
          }

          // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
          // the root is not a LinearLayout.
          return new ListPacoinsLoanHistoryBinding((LinearLayout) rootView, amount, customerLayout,
              customerName, linDateTime, linPerItem, orderDate, orderStatus, orderSub, rlItem,
              statsLin, status);
      }
      // Turns the numeric ID into its full resource name. For example, if customer_name is absent,
      // id was set to R.id.customer_name just before the break, so the message ends with
      // id/customer_name. Only the first missing view in lookup order is reported, and the lookups
      // after it never run.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
