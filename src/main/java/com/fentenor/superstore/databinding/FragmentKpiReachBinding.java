/*
 * Binds the fragment_kpi_reach layout to a typed reference to its single RecyclerView. inflate
 * builds the tree and passes its root to bind. bind finds kpi_recyclerview under that root, or
 * throws an exception naming that id if it is absent.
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

public final class FragmentKpiReachBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * FragmentKpiSalesBinding has a field of the same name looked up by the same id,
   * R.id.kpi_recyclerview, but in its own layout.
   */
  @NonNull
  public final RecyclerView kpiRecyclerview;

  private FragmentKpiReachBinding(@NonNull FrameLayout rootView,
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
  public static FragmentKpiReachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpiReachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the layout's own view, which
    // bind needs, while a given parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_kpi_reach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpiReachBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.kpi_recyclerview;
      RecyclerView kpiRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (kpiRecyclerview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentKpiReachBinding((FrameLayout) rootView, kpiRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
