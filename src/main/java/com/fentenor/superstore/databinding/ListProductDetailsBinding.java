/*
 * Binds the list_product_details layout, exposing three TextViews, a LinearLayout and a
 * RelativeLayout found below the root, plus billEntry, which is the root itself. bind checks the
 * five children in order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first one missing.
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

public final class ListProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout billEntry;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout productItem;

  @NonNull
  public final TextView qty;

  /**
   * A RelativeLayout here, unlike the LinearLayout of the same name in ListProductBinding, so each
   * binding's field type follows its own layout.
   */
  @NonNull
  public final RelativeLayout rlItem;

  private ListProductDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout billEntry, @NonNull TextView description,
      @NonNull LinearLayout productItem, @NonNull TextView qty, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.amount = amount;
    this.billEntry = billEntry;
    this.description = description;
    this.productItem = productItem;
    this.qty = qty;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the inflated root, which is what bind must
    // receive; attaching, if asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.list_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProductDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required child view.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // A cast, not a lookup: it cannot be null, and a root of another type fails here with
      // ClassCastException before description is searched.
      LinearLayout billEntry = (LinearLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.productItem;
      LinearLayout productItem = ViewBindings.findChildViewById(rootView, id);
      if (productItem == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // The last lookup; once it succeeds no id can be missing and the constructor runs.
      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      return new ListProductDetailsBinding((LinearLayout) rootView, amount, billEntry, description,
          productItem, qty, rlItem);
    }
    // If qty is absent, say, the message reads "Missing required view with ID: " followed by the
    // full resource name ending in id/qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
