/*
 * Binds the list_order_confirmation layout, a LinearLayout with custom-font text views named
 * po_num and receiving company, date, time and status, plus an ImageView, and exposes each one as
 * a public field. inflate builds the tree and delegates to bind. bind looks up eight ids in order
 * and either returns a fully populated object or throws for the first id it cannot find.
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

public final class ListOrderConfirmationBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; it is the view bind received, cast to LinearLayout.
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

  private ListOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linPerItem, @NonNull TextView_OpenSansRegular poNum,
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
  public static ListOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, so the
    // caller gets default layout params when it adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would return the parent, so the root is inflated detached and
    // added by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of the lookups decides which id is reported when several are absent: with both
    // po_num and receiving_date missing, the break happens at po_num and id holds R.id.po_num.
    missingId: {
      id = R.id.lin_perItem;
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
      // receivingDetails is the only child here that is not a text view. A view with this id of
      // another type fails with ClassCastException, not with the missing-view error.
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

      return new ListOrderConfirmationBinding((LinearLayout) rootView, linPerItem, poNum,
          receivingCompany, receivingDate, receivingDetails, receivingStatus, receivingTime,
          rlItem);
    }
    // The NullPointerException carries the full resource name of the failing id, so a crash log
    // names the layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
