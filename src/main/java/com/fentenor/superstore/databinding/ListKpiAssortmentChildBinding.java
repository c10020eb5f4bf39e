/*
 * Holds typed references to seven child views of the list_kpi_assortment_child layout, under a
 * LinearLayout root: a row container, a nested RecyclerView, four TextViews and one plain View.
 * inflate creates the tree and passes it to bind, and bind can also be called on an existing tree.
 * bind looks each child up by ID in a fixed order and stops at the first one absent, throwing with
 * that view's resource name. So a returned binding never has a null field.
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

public final class ListKpiAssortmentChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linItem;

  @NonNull
  public final RecyclerView rvAssortmentSku;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvAssortmentDesc;

  @NonNull
  public final TextView tvAssortmentSku;

  @NonNull
  public final TextView tvAssortmentValue;

  /**
   * Typed only as View; bind asserts no narrower type for it.
   */
  @NonNull
  public final View underlineGrey;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * found.
   */
  private ListKpiAssortmentChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linItem, @NonNull RecyclerView rvAssortmentSku,
      @NonNull TextView tvAnd, @NonNull TextView tvAssortmentDesc, @NonNull TextView tvAssortmentSku,
      @NonNull TextView tvAssortmentValue, @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.linItem = linItem;
    this.rvAssortmentSku = rvAssortmentSku;
    this.tvAnd = tvAnd;
    this.tvAssortmentDesc = tvAssortmentDesc;
    this.tvAssortmentSku = tvAssortmentSku;
    this.tvAssortmentValue = tvAssortmentValue;
    this.underlineGrey = underlineGrey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller must place getRoot() in a view tree.
   */
  @NonNull
  public static ListKpiAssortmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added manually only when attachToParent is true, and
   * a null parent in that case fails at addView.
   */
  @NonNull
  public static ListKpiAssortmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_kpi_assortment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListKpiAssortmentChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first absent view. For example, if tv_and and underline_grey were both
    // absent, the block would break at tv_and with id set to R.id.tv_and, and underline_grey would
    // never be checked.
    missingId: {
      id = R.id.lin_item;
      LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
      if (linItem == null) {
        break missingId;
      }

      id = R.id.rv_assortment_sku;
      RecyclerView rvAssortmentSku = ViewBindings.findChildViewById(rootView, id);
      if (rvAssortmentSku == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_assortment_desc;
      TextView tvAssortmentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssortmentDesc == null) {
        break missingId;
      }

      id = R.id.tv_assortment_sku;
      TextView tvAssortmentSku = ViewBindings.findChildViewById(rootView, id);
      if (tvAssortmentSku == null) {
        break missingId;
      }

      id = R.id.tv_assortment_value;
      TextView tvAssortmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssortmentValue == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // Argument order must match the constructor's, since four arguments are TextViews and a swap
      // would compile unnoticed; the root cast throws ClassCastException for a non-LinearLayout
      // root.
      return new ListKpiAssortmentChildBinding((LinearLayout) rootView, linItem, rvAssortmentSku,
          tvAnd, tvAssortmentDesc, tvAssortmentSku, tvAssortmentValue, underlineGrey);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
