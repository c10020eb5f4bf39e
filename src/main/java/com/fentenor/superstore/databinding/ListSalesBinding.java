/*
 * Binds the list_sales layout, a RelativeLayout root with five required children. inflate builds
 * the view tree and passes it to bind; bind can also wrap a view inflated elsewhere. bind looks up
 * the children in a fixed order and creates the immutable binding only when all of them are
 * present. It throws on the first one missing.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Every field is final and non-null, since the private constructor is reached only after all
 * lookups succeed.
 */
public final class ListSalesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvQuantity;

  private ListSalesBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbItem,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvAmount, @NonNull TextView tvDescription,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.rlItem = rlItem;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind. This is a different object from rlItem.
    return rootView;
  }

  @NonNull
  public static ListSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's root; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSalesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbItem;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so even though the root is a
      // RelativeLayout too, rl_item must be a separate view inside it, or bind fails here.
      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other view
      // type, even when all five children exist.
      return new ListSalesBinding((RelativeLayout) rootView, cbItem, rlItem, tvAmount, tvDescription,
          tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If several children are missing, the message names only the earliest in lookup order; with
    // tvAmount and tvQuantity both absent, it reports tvAmount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
