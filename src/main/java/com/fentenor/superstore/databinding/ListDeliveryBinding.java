/*
 * Wraps the list_delivery layout in a holder that exposes its eight required descendant views as
 * fields. inflate creates the layout and hands its root to bind. bind finds each view by id in
 * turn and either builds the holder or throws a NullPointerException naming the first absent id.
 * getRoot returns the root that bind received.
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

public final class ListDeliveryBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout because bind casts the given view to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is filled by bind, so none is null in a built instance.
   */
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

  /**
   * Only bind calls this, after all eight lookups have returned a view.
   */
  private ListDeliveryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linPerItem,
      @NonNull TextView_OpenSansRegular poNum,
      @NonNull TextView_OpenSansRegular receivingCompany,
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
    return rootView;
  }

  @NonNull
  public static ListDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root and not the
    // parent; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.list_delivery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws as soon as any of the views is absent, so a returned binding always has every field
   * set.
   */
  @NonNull
  public static ListDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after a break; with
      // lin_per_item and po_num present but receiving_company absent, the exception reports
      // receiving_company.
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

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ListDeliveryBinding((LinearLayout) rootView, linPerItem, poNum, receivingCompany,
          receivingDate, receivingDetails, receivingStatus, receivingTime, rlItem);
    }
    // The message carries the full resource name, for example
    // "com.fentenor.superstore:id/po_num".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and, through it, out of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
