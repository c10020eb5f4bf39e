/*
 * Binds the fragment_kpi_sales layout to a typed reference to its one RecyclerView. inflate
 * creates the tree and passes its root to bind. bind looks up kpi_recyclerview under that root, or
 * throws with that id's name when it is absent.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentKpiSalesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same id, R.id.kpi_recyclerview, as the field of the same name in
   * FragmentKpiReachBinding, but is looked up in fragment_kpi_sales.
   */
  @NonNull
  public final RecyclerView kpiRecyclerview;

  private FragmentKpiSalesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView kpiRecyclerview) {
    this.rootView = rootView;
    this.kpiRecyclerview = kpiRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpiSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpiSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately, through addView, means bind always receives the inflated layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_kpi_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpiSalesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.kpi_recyclerview;
      RecyclerView kpiRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (kpiRecyclerview == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type makes this cast throw ClassCastException.
      return new FragmentKpiSalesBinding((FrameLayout) rootView, kpiRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
