/*
 * Keeps typed references to the five required children of the list_promo_free_items_sales_entry
 * layout and to its LinearLayout root. Inflation always goes through bind, which fails with a
 * named error unless each child is found. Unlike the root-doubling bindings, every field here
 * comes from its own id lookup.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListPromoFreeItemsSalesEntryBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rel01;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvQty;

    @NonNull
    public final TextView tvSku;

    @NonNull
    public final View view3;

    private ListPromoFreeItemsSalesEntryBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout rel01, @NonNull TextView tvDesc, @NonNull TextView tvQty,
        @NonNull TextView tvSku, @NonNull View view3) {
      this.rootView = rootView;
      this.rel01 = rel01;
      this.tvDesc = tvDesc;
      this.tvQty = tvQty;
      this.tvSku = tvSku;
      this.view3 = view3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ListPromoFreeItemsSalesEntryBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPromoFreeItemsSalesEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach stays false so the root, not the parent, comes back for bind.
      View root = inflater.inflate(R.layout.list_promo_free_items_sales_entry, parent, false);
      // parent must be non-null when this flag is true.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ListPromoFreeItemsSalesEntryBinding bind(@NonNull View rootView) {
      // Each missing required view breaks out to the error below with its id.
      int id;
      // A missing child breaks out here before the constructor runs, so no partly filled instance
      // exists.
      missingId: {
        id = R.id.rel_01;
        // Resolved under the root; rel01 is a separate child, not the root itself.
        LinearLayout rel01 = ViewBindings.findChildViewById(rootView, id);
        if (rel01 == null) {
          break missingId;
        }

        id = R.id.tv_desc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc == null) {
          break missingId;
        }

        id = R.id.tv_qty;
        TextView tvQty = ViewBindings.findChildViewById(rootView, id);
        if (tvQty == null) {
          break missingId;
        }

        id = R.id.tv_sku;
        TextView tvSku = ViewBindings.findChildViewById(rootView, id);
        if (tvSku == null) {
          break missingId;
        }

        id = R.id.view3;
        View view3 = ViewBindings.findChildViewById(rootView, id);
        if (view3 == null) {
          break missingId;
        }

        // The root cast throws ClassCastException if the layout root is not a LinearLayout.
        return new ListPromoFreeItemsSalesEntryBinding((LinearLayout) rootView, rel01, tvDesc,
            tvQty, tvSku, view3);
      }
      // The message uses the resource name, e.g. for a missing tv_qty the name of that id rather
      // than its number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
