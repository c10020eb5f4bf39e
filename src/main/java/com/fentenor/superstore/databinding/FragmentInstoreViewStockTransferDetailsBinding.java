/*
 * Binds the fragment_instore_view_stock_transfer_details layout to a ConstraintLayout root plus
 * four required children: a RecyclerView and TextViews for an empty-state message and two totals.
 * The inflate methods produce the view tree, and bind turns it into a binding or fails. A missing
 * child stops the lookups at once and surfaces as a NullPointerException carrying that child's
 * resource name.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentInstoreViewStockTransferDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView stockTransferDetailsRecylerview;

  @NonNull
  public final TextView tvNothingToDisplay;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalSku;

  private FragmentInstoreViewStockTransferDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stockTransferDetailsRecylerview, @NonNull TextView tvNothingToDisplay,
      @NonNull TextView tvTotalQty, @NonNull TextView tvTotalSku) {
    this.rootView = rootView;
    this.stockTransferDetailsRecylerview = stockTransferDetailsRecylerview;
    this.tvNothingToDisplay = tvNothingToDisplay;
    this.tvTotalQty = tvTotalQty;
    this.tvTotalSku = tvTotalSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstoreViewStockTransferDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstoreViewStockTransferDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only supplies layout parameters.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_instore_view_stock_transfer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstoreViewStockTransferDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID that was not found. The
    // code after the block then turns that ID into the error message.
    missingId: {
      id = R.id.stock_transfer_details_recylerview;
      RecyclerView stockTransferDetailsRecylerview = ViewBindings.findChildViewById(rootView, id);
      if (stockTransferDetailsRecylerview == null) {
        break missingId;
      }

      // The tvNothingToDisplay, tvTotalQty and tvTotalSku IDs are shared with other layouts in the
      // app. findChildViewById searches only under this rootView, so the match comes from this
      // tree.
      id = R.id.tvNothingToDisplay;
      TextView tvNothingToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingToDisplay == null) {
        break missingId;
      }

      id = R.id.tvTotalQty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tvTotalSku;
      TextView tvTotalSku = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSku == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another class fails here with
      // ClassCastException, after every child has been found.
      return new FragmentInstoreViewStockTransferDetailsBinding((ConstraintLayout) rootView,
          stockTransferDetailsRecylerview, tvNothingToDisplay, tvTotalQty, tvTotalSku);
    }
    // For example, if tvTotalQty is absent, id equals R.id.tvTotalQty at the break and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
