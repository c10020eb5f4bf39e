/*
 * Holds typed references to the views of the list_collection_summary layout, a LinearLayout root
 * with six required children. inflate creates the tree and passes it to bind, which looks up each
 * ID in turn. bind constructs the binding only when every ID is present; otherwise it throws with
 * the missing ID's resource name.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListCollectionSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView_OpenSansRegular billAmt;

  @NonNull
  public final TextView_OpenSansRegular billName;

  @NonNull
  public final TextView_OpenSansRegular billRemitted;

  @NonNull
  public final TextView_OpenSansRegular collectionSummaryNumber;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Private, so bind is the only caller; it passes the cast root and the six views in lookup
   * order, none of them null.
   */
  private ListCollectionSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView_OpenSansRegular billAmt, @NonNull TextView_OpenSansRegular billName,
      @NonNull TextView_OpenSansRegular billRemitted,
      @NonNull TextView_OpenSansRegular collectionSummaryNumber,
      @NonNull LinearLayout linPerItem, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.billAmt = billAmt;
    this.billName = billName;
    this.billRemitted = billRemitted;
    this.collectionSummaryNumber = collectionSummaryNumber;
    this.linPerItem = linPerItem;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCollectionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCollectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned; parent, when given, only supplies
    // layout parameters. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_collection_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCollectionSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so the error path after the block can report which view was
    // missing; the first null ends the search.
    missingId: {
      id = R.id.bill_amt;
      TextView_OpenSansRegular billAmt = ViewBindings.findChildViewById(rootView, id);
      if (billAmt == null) {
        break missingId;
      }

      id = R.id.bill_name;
      TextView_OpenSansRegular billName = ViewBindings.findChildViewById(rootView, id);
      if (billName == null) {
        break missingId;
      }

      id = R.id.bill_remitted;
      TextView_OpenSansRegular billRemitted = ViewBindings.findChildViewById(rootView, id);
      if (billRemitted == null) {
        break missingId;
      }

      id = R.id.collection_summary_number;
      TextView_OpenSansRegular collectionSummaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (collectionSummaryNumber == null) {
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

      // Reached only when all six views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new ListCollectionSummaryBinding((LinearLayout) rootView, billAmt, billName,
          billRemitted, collectionSummaryNumber, linPerItem, rlItem);
    }
    // For example, if rl_item is the only ID absent, the first five lookups succeed, id holds
    // R.id.rl_item, and the message ends in id/rl_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
