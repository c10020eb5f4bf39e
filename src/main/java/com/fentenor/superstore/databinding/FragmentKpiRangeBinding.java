/*
 * Binds the fragment_kpi_range layout, whose FrameLayout root must contain one RecyclerView under
 * kpi_recyclerview. inflate builds the layout and delegates to bind. bind throws a
 * NullPointerException naming that id when the view is absent.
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

public final class FragmentKpiRangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kpiRecyclerview;

  private FragmentKpiRangeBinding(@NonNull FrameLayout rootView,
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
  public static FragmentKpiRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpiRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kpi_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpiRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kpi_recyclerview;
      RecyclerView kpiRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (kpiRecyclerview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
      // here with a ClassCastException.
      return new FragmentKpiRangeBinding((FrameLayout) rootView, kpiRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
