/*
 * Binds one list_search_sku row, giving callers its root LinearLayout and the two text views
 * inside it. Both inflate methods end in bind, which checks each child by id before the private
 * constructor runs, so a binding never holds a null view.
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

public final class ListSearchSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final LinearLayout skuContainer;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvSkuDesc;

  private ListSearchSkuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout skuContainer,
      @NonNull TextView tvItemName, @NonNull TextView tvSkuDesc) {
    this.rootView = rootView;
    this.skuContainer = skuContainer;
    this.tvItemName = tvItemName;
    this.tvSkuDesc = tvSkuDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout params. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.list_search_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchSkuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before the missing-view check.
      LinearLayout skuContainer = (LinearLayout) rootView;

      id = R.id.tv_itemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_skuDesc;
      TextView tvSkuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDesc == null) {
        break missingId;
      }

      return new ListSearchSkuBinding((LinearLayout) rootView, skuContainer, tvItemName, tvSkuDesc);
    }
    // If tv_itemName is found but tv_skuDesc is not, id still holds R.id.tv_skuDesc here, so the
    // exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
