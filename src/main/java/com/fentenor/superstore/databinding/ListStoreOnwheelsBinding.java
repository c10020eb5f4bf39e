/*
 * Gives typed access to the views of the list_store_onwheels layout, a LinearLayout row with five
 * text views. The inflate methods build the tree and pass it to bind. bind checks each text view
 * in a fixed order and constructs the holder only after all of them are found, so a caller never
 * receives a holder with a null field.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListStoreOnwheelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout linStorewheels;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAssignedAgent;

  @NonNull
  public final TextView tvLastSynced;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvWheelName;

  private ListStoreOnwheelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linStorewheels, @NonNull TextView tvAmount,
      @NonNull TextView tvAssignedAgent, @NonNull TextView tvLastSynced,
      @NonNull TextView tvPlateNumber, @NonNull TextView tvWheelName) {
    this.rootView = rootView;
    this.linStorewheels = linStorewheels;
    this.tvAmount = tvAmount;
    this.tvAssignedAgent = tvAssignedAgent;
    this.tvLastSynced = tvLastSynced;
    this.tvPlateNumber = tvPlateNumber;
    this.tvWheelName = tvWheelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStoreOnwheelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStoreOnwheelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters during inflation. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_store_onwheels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStoreOnwheelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the child views, this one cannot be missing. However, a root of any other type
      // fails this cast with ClassCastException before any lookup runs.
      LinearLayout linStorewheels = (LinearLayout) rootView;

      // The order of these lookups decides which id is reported: if both tv_amount and
      // tv_wheel_name are absent, the error names tv_amount.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_assigned_agent;
      TextView tvAssignedAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedAgent == null) {
        break missingId;
      }

      id = R.id.tv_last_synced;
      TextView tvLastSynced = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSynced == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_wheel_name;
      TextView tvWheelName = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelName == null) {
        break missingId;
      }

      return new ListStoreOnwheelsBinding((LinearLayout) rootView, linStorewheels, tvAmount,
          tvAssignedAgent, tvLastSynced, tvPlateNumber, tvWheelName);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
