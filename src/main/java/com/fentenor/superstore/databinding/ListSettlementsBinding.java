/*
 * Binds one list_settlements row, exposing its ConstraintLayout root, a check image, a details
 * LinearLayout and two text views. Inflating through either inflate method ends in bind, which
 * finds each child by id in a fixed order. The private constructor runs only once every child is
 * found; the first missing one stops the lookup and ends in an exception naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListSettlementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout linSettlementDetails;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSettlementType;

  /**
   * Only bind calls this, with every view already checked non-null.
   */
  private ListSettlementsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCheck,
      @NonNull LinearLayout linSettlementDetails, @NonNull TextView tvPrice,
      @NonNull TextView tvSettlementType) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.linSettlementDetails = linSettlementDetails;
    this.tvPrice = tvPrice;
    this.tvSettlementType = tvSettlementType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSettlementsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attach, so the row gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSettlementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the row from the parent's layout params
    // without adding it.
    View root = inflater.inflate(R.layout.list_settlements, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSettlementsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order of checks: imgCheck, linSettlementDetails, tvPrice, tvSettlementType. For example,
      // if only tvPrice is absent, the first two succeed and id is left at R.id.tvPrice when the
      // block breaks.
      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.linSettlementDetails;
      LinearLayout linSettlementDetails = ViewBindings.findChildViewById(rootView, id);
      if (linSettlementDetails == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSettlementType;
      TextView tvSettlementType = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new ListSettlementsBinding((ConstraintLayout) rootView, imgCheck, linSettlementDetails,
          tvPrice, tvSettlementType);
    }
    // Reached only after a break; getResourceName turns the remembered id into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
