/*
 * Binds the list_loyalty layout, whose root is a LinearLayout, to eight required children held in
 * typed public fields: three LinearLayouts, one RelativeLayout and four TextViews. inflate builds
 * the tree and always ends in bind. bind looks up each child in a fixed order and constructs the
 * holder only when all eight are present. The first absent child ends the search with a
 * NullPointerException that names it.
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

public final class ListLoyaltyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final LinearLayout linDateTime;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvSeNum;

  private ListLoyaltyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customerLayout,
      @NonNull LinearLayout linDateTime, @NonNull LinearLayout linPerItem,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvCustomerName, @NonNull TextView tvDate,
      @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvSeNum) {
    this.rootView = rootView;
    this.customerLayout = customerLayout;
    this.linDateTime = linDateTime;
    this.linPerItem = linPerItem;
    this.rlItem = rlItem;
    this.tvCustomerName = tvCustomerName;
    this.tvDate = tvDate;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvSeNum = tvSeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. It is typed more narrowly than
    // ViewBinding's View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ListLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the row
    // is left for the caller to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because with true the inflater would
    // return parent, and bind would search and cast the wrong view. The addView below does the
    // attaching instead.
    View root = inflater.inflate(R.layout.list_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoyaltyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // Eight lookups run in order, and each failing one breaks out of this block with id left at
    // its value. The message below therefore names only the first missing view, even when several
    // are absent.
    missingId: {
      id = R.id.customer_layout;
      LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.lin_date_time;
      LinearLayout linDateTime = ViewBindings.findChildViewById(rootView, id);
      if (linDateTime == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_points;
      TextView tvLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tv_se_num;
      TextView tvSeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout.
      return new ListLoyaltyBinding((LinearLayout) rootView, customerLayout, linDateTime,
          linPerItem, rlItem, tvCustomerName, tvDate, tvLoyaltyPoints, tvSeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
