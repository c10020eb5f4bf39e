/*
 * Binds one list_settlements_history row: a CardView root holding five text views, two image views
 * and a LinearLayout. The inflate methods build the layout and pass its root to bind, while
 * callers holding an existing root call bind directly. bind looks up all eight children in a fixed
 * order, stops at the first one missing, and throws with that id's resource name. Only when every
 * lookup succeeds does it cast the root and call the private constructor, so a returned binding
 * never has a null field.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListSettlementsHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView datePeriod;

  /**
   * R.id.imgCheckParent and R.id.imgPendingParent are also looked up by
   * ListSettlementsParentBinding. An R.id value is one per name across the app, so both layouts'
   * views share these ids.
   */
  @NonNull
  public final ImageView imgCheckParent;

  @NonNull
  public final ImageView imgPendingParent;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView referenceNo;

  @NonNull
  public final TextView settlementType;

  /**
   * Private, so the only way to get an instance is through bind or the inflate methods that call
   * it.
   */
  private ListSettlementsHistoryBinding(@NonNull CardView rootView, @NonNull TextView accountNo,
      @NonNull TextView amt, @NonNull TextView datePeriod, @NonNull ImageView imgCheckParent,
      @NonNull ImageView imgPendingParent, @NonNull LinearLayout listLayout,
      @NonNull TextView referenceNo, @NonNull TextView settlementType) {
    this.rootView = rootView;
    this.accountNo = accountNo;
    this.amt = amt;
    this.datePeriod = datePeriod;
    this.imgCheckParent = imgCheckParent;
    this.imgPendingParent = imgPendingParent;
    this.listLayout = listLayout;
    this.referenceNo = referenceNo;
    this.settlementType = settlementType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSettlementsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false build the row with no parent layout params and leave it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSettlementsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false stops the inflater from attaching, so the
    // attach step below is controlled by attachToParent alone.
    View root = inflater.inflate(R.layout.list_settlements_history, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSettlementsHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.account_no;
      // Each child is checked in turn: account_no, amt, date_period, imgCheckParent,
      // imgPendingParent, list_layout, reference_no, settlement_type. If the first four are found
      // but imgPendingParent is not, id holds R.id.imgPendingParent at the break.
      TextView accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.date_period;
      TextView datePeriod = ViewBindings.findChildViewById(rootView, id);
      if (datePeriod == null) {
        break missingId;
      }

      id = R.id.imgCheckParent;
      ImageView imgCheckParent = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckParent == null) {
        break missingId;
      }

      id = R.id.imgPendingParent;
      ImageView imgPendingParent = ViewBindings.findChildViewById(rootView, id);
      if (imgPendingParent == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.reference_no;
      TextView referenceNo = ViewBindings.findChildViewById(rootView, id);
      if (referenceNo == null) {
        break missingId;
      }

      id = R.id.settlement_type;
      TextView settlementType = ViewBindings.findChildViewById(rootView, id);
      if (settlementType == null) {
        break missingId;
      }

      // The CardView cast runs only after all eight lookups, so a root of another type surfaces
      // here as ClassCastException instead of the missing-view error.
      return new ListSettlementsHistoryBinding((CardView) rootView, accountNo, amt, datePeriod,
          imgCheckParent, imgPendingParent, listLayout, referenceNo, settlementType);
    }
    // Builds the message from the resource name of the id left by the break, for example the name
    // of R.id.imgPendingParent in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
