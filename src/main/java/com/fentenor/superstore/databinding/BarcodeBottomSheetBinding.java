/*
 * Binds the barcode_bottom_sheet layout, whose root is a LinearLayout holding a RecyclerView,
 * using the same pattern: both inflate methods end in bind, which throws a NullPointerException
 * naming the id when the RecyclerView is absent.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class BarcodeBottomSheetBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind casts its argument and getRoot returns that type, sparing
   * callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView barcodeFieldRecyclerView;

  private BarcodeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView barcodeFieldRecyclerView) {
    this.rootView = rootView;
    this.barcodeFieldRecyclerView = barcodeFieldRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.barcode_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      id = R.id.barcode_field_recycler_view;
      RecyclerView barcodeFieldRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFieldRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout, and
      // it runs only after the RecyclerView was found.
      return new BarcodeBottomSheetBinding((LinearLayout) rootView, barcodeFieldRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
