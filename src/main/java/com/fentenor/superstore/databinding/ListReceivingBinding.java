/*
 * Binds the list_receiving layout to typed references for its eight required child views: the
 * linPerItem row, the rlItem block, the receivingDetails image and the text views poNum,
 * receivingCompany, receivingDate, receivingStatus and receivingTime. Both inflate methods end in
 * bind, and callers holding an existing view can call bind directly. bind looks up each child by
 * id and builds the holder only when every lookup succeeds. If any child is absent it throws a
 * NullPointerException naming that id, so a caller never gets a partly filled holder.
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

public final class ListReceivingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the view it was given to
   * LinearLayout.
   */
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

  /**
   * Private, so bind is the only caller, and it passes each view only after its null check.
   */
  private ListReceivingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linPerItem,
      @NonNull TextView_OpenSansRegular poNum, @NonNull TextView_OpenSansRegular receivingCompany,
      @NonNull TextView_OpenSansRegular receivingDate, @NonNull ImageView receivingDetails,
      @NonNull TextView_OpenSansRegular receivingStatus, @NonNull TextView_OpenSansRegular receivingTime,
      @NonNull RelativeLayout rlItem) {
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
  public static ListReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, which is why false is passed here.
    View root = inflater.inflate(R.layout.list_receiving, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReceivingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a break leaves id at the view that
      // failed; for example, if linPerItem is found but po_num is not, id is R.id.po_num and the
      // later lookups never run.
      id = R.id.linPerItem;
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

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ListReceivingBinding((LinearLayout) rootView, linPerItem, poNum,
          receivingCompany, receivingDate, receivingDetails, receivingStatus, receivingTime,
          rlItem);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
