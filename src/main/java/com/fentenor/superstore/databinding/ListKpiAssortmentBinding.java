/*
 * Holds typed references to the RecyclerView and the TextView in the list_kpi_assortment layout,
 * under a LinearLayout root. inflate builds that layout and passes it to bind. bind finds both
 * children and throws on the first one absent, so a returned binding always has both fields set.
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

public final class ListKpiAssortmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assortmentItemsList;

  @NonNull
  public final TextView tvAssortmentSeq;

  private ListKpiAssortmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assortmentItemsList, @NonNull TextView tvAssortmentSeq) {
    this.rootView = rootView;
    this.assortmentItemsList = assortmentItemsList;
    this.tvAssortmentSeq = tvAssortmentSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListKpiAssortmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters unless attachToParent is true; in that case it must be
   * non-null, since the root is added to it by hand.
   */
  @NonNull
  public static ListKpiAssortmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_kpi_assortment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListKpiAssortmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If assortment_items_list is found but tv_assortment_seq is not, id is left at
    // R.id.tv_assortment_seq and the exception below names that view.
    missingId: {
      id = R.id.assortment_items_list;
      RecyclerView assortmentItemsList = ViewBindings.findChildViewById(rootView, id);
      if (assortmentItemsList == null) {
        break missingId;
      }

      id = R.id.tv_assortment_seq;
      TextView tvAssortmentSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvAssortmentSeq == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ListKpiAssortmentBinding((LinearLayout) rootView, assortmentItemsList,
          tvAssortmentSeq);
    }
    // getResourceName turns the numeric ID into a readable name, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
