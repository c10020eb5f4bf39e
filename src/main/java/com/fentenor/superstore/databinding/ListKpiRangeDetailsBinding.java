/*
 * Binds a layout with a LinearLayout root to one RecyclerView and three TextViews beneath it.
 * inflate creates the tree and passes it to bind, which finds the four views by ID in order and
 * either builds the binding or throws a NullPointerException naming the first one missing. The
 * fields are final and public, so callers reach the views directly and a binding keeps referring
 * to the same tree.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Binding for the list_kpi_range_details layout: one reference per view in it that its users read.
 */
public final class ListKpiRangeDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind ensures it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLegends;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNumber;

  /**
   * Private, so every binding comes from bind and holds only views that were found.
   */
  private ListKpiRangeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLegends,
      @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerNumber) {
    this.rootView = rootView;
    this.rvLegends = rvLegends;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNumber = tvCustomerNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListKpiRangeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that no container holds yet and whose layout_ attributes have not been
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListKpiRangeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only; adding is decided by attachToParent, and true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_kpi_range_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListKpiRangeDetailsBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its ID.
    int id;
    // Order is rv_legends, tv_customer_address, tv_customer_name, tv_customer_number; if only
    // tv_customer_name is missing, two lookups succeed and the third breaks with id =
    // R.id.tv_customer_name.
    missingId: {
      id = R.id.rv_legends;
      RecyclerView rvLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvLegends == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_number;
      TextView tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ListKpiRangeDetailsBinding((LinearLayout) rootView,
          rvLegends,
          tvCustomerAddress,
          tvCustomerName,
          tvCustomerNumber);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
