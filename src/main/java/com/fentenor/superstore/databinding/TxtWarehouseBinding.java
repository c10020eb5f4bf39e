/*
 * Binds the txt_warehouse layout: a LinearLayout root holding one required
 * Textview_SourceSansProRegular, invWarehouse. Callers get an instance either through inflate,
 * which delegates to bind, or by calling bind on an existing root; both paths throw a
 * NullPointerException naming inv_warehouse if that child is absent.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class TxtWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_SourceSansProRegular invWarehouse;

  private TxtWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_SourceSansProRegular invWarehouse) {
    this.rootView = rootView;
    this.invWarehouse = invWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so the returned view is always the layout root;
    // attaching afterwards depends on a non-null parent.
    View root = inflater.inflate(R.layout.txt_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtWarehouseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inv_warehouse;
      Textview_SourceSansProRegular invWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (invWarehouse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; invWarehouse is
      // found below the root, never as the root itself.
      return new TxtWarehouseBinding((LinearLayout) rootView, invWarehouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
