/*
 * Wraps one inflated list_return layout, keeping its LinearLayout root and eight required child
 * views in final fields so callers can reach them without repeated lookups. Both inflate overloads
 * inflate the layout and pass the root to bind, which is also the entry point for a view inflated
 * elsewhere. bind looks up each child in a fixed order and builds the binding only when every
 * lookup succeeds. The first missing id aborts the whole bind with an exception.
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

/**
 * The constructor is private, so an instance exists only after bind has found every view, which is
 * what lets every field be marked non-null.
 */
public final class ListReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final TextView_OpenSansRegular poNum;

  @NonNull
  public final TextView_OpenSansRegular receivingCompany;

  @NonNull
  public final TextView_OpenSansRegular receivingDate;

  @NonNull
  public final ImageView receivingDetails;

  @NonNull
  public final TextView_OpenSansRegular receivingStatus;

  @NonNull
  public final TextView_OpenSansRegular receivingTime;

  @NonNull
  public final RelativeLayout rlItem;

  private ListReturnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linPerItem,
      @NonNull TextView_OpenSansRegular poNum, @NonNull TextView_OpenSansRegular receivingCompany,
      @NonNull TextView_OpenSansRegular receivingDate, @NonNull ImageView receivingDetails,
      @NonNull TextView_OpenSansRegular receivingStatus,
      @NonNull TextView_OpenSansRegular receivingTime, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.linPerItem = linPerItem;
    this.poNum = poNum;
    this.receivingCompany = receivingCompany;
    this.receivingDate = receivingDate;
    this.receivingDetails = receivingDetails;
    this.receivingStatus = receivingStatus;
    this.receivingTime = receivingTime;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind received; callers add or display this object rather than
    // re-inflating.
    return rootView;
  }

  @NonNull
  public static ListReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have nothing to resolve against, and the
    // view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach. The parent only supplies layout params, so the
    // returned view is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.list_return, parent, false);
    // parent must be non-null whenever attachToParent is true; addView puts the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReturnBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are absent only the earliest is
      // reported: with lin_per_item and rl_item both gone, the message names lin_per_item.
      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.po_num;
      TextView_OpenSansRegular poNum = ViewBindings.findChildViewById(rootView, id);
      if (poNum == null) {
        break missingId;
      }

      id = R.id.receiving_company;
      TextView_OpenSansRegular receivingCompany = ViewBindings.findChildViewById(rootView, id);
      if (receivingCompany == null) {
        break missingId;
      }

      id = R.id.receiving_date;
      TextView_OpenSansRegular receivingDate = ViewBindings.findChildViewById(rootView, id);
      if (receivingDate == null) {
        break missingId;
      }

      id = R.id.receiving_details;
      ImageView receivingDetails = ViewBindings.findChildViewById(rootView, id);
      if (receivingDetails == null) {
        break missingId;
      }

      id = R.id.receiving_status;
      TextView_OpenSansRegular receivingStatus = ViewBindings.findChildViewById(rootView, id);
      if (receivingStatus == null) {
        break missingId;
      }

      id = R.id.receiving_time;
      TextView_OpenSansRegular receivingTime = ViewBindings.findChildViewById(rootView, id);
      if (receivingTime == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root view fails here with
      // a ClassCastException, and only after all eight lookups have passed.
      return new ListReturnBinding((LinearLayout) rootView, linPerItem, poNum, receivingCompany,
          receivingDate, receivingDetails, receivingStatus, receivingTime, rlItem);
    }
    // Reached only by a break, so id holds the missing view's id. The message carries its full
    // resource name, e.g. "com.fentenor.superstore:id/po_num".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to catch a broken layout must catch NullPointerException, not a resource
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
