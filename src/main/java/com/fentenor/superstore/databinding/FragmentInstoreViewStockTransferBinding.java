/*
 * Binds the fragment_instore_view_stock_transfer layout. inflate creates the tree from that layout
 * and passes it to bind. bind finds four child views under the ConstraintLayout root, one
 * RecyclerView and three TextViews, and builds the binding only if all four are present. Otherwise
 * it throws a NullPointerException naming the first missing ID in lookup order.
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

public final class FragmentInstoreViewStockTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView stockTransferRecylerview;

  @NonNull
  public final TextView tvNothingToDisplay;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalSku;

  private FragmentInstoreViewStockTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stockTransferRecylerview, @NonNull TextView tvNothingToDisplay,
      @NonNull TextView tvTotalQty, @NonNull TextView tvTotalSku) {
    this.rootView = rootView;
    this.stockTransferRecylerview = stockTransferRecylerview;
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
  public static FragmentInstoreViewStockTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstoreViewStockTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false. When attachToParent is true, the root is added with addView
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_instore_view_stock_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstoreViewStockTransferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The lookups run in field order. When several views are missing, only the first one is
    // reported, starting with stock_transfer_recylerview.
    missingId: {
      id = R.id.stock_transfer_recylerview;
      RecyclerView stockTransferRecylerview = ViewBindings.findChildViewById(rootView, id);
      if (stockTransferRecylerview == null) {
        break missingId;
      }

      // R.id values are app-wide, and this tvNothingToDisplay ID is also used by other bindings.
      // The lookup only searches under this rootView, so it finds the view in this tree.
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

      // This line is reached only when all four lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentInstoreViewStockTransferBinding((ConstraintLayout) rootView,
          stockTransferRecylerview, tvNothingToDisplay, tvTotalQty, tvTotalSku);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
