/*
 * Binds an inflated list_category_product_type row, a LinearLayout root holding a button, two text
 * views, an image and an inner LinearLayout, to typed fields. Both inflate overloads end in bind,
 * which looks up each of the five ids in order and throws on the first missing one. Unlike the
 * transaction rows, the root is not exposed as a public field; only getRoot returns it.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListCategoryProductTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton; a view with this id but of another class fails the cast when bind
   * assigns it.
   */
  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etSubName;

  @NonNull
  public final ImageView imgAdp;

  @NonNull
  public final LinearLayout linSalesAgent;

  private ListCategoryProductTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSelect, @NonNull TextView etName, @NonNull TextView etSubName,
      @NonNull ImageView imgAdp, @NonNull LinearLayout linSalesAgent) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.etName = etName;
    this.etSubName = etSubName;
    this.imgAdp = imgAdp;
    this.linSalesAgent = linSalesAgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCategoryProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCategoryProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the row itself; attachment, if requested, is done by
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_category_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryProductTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // No root cast happens before the lookups, so a root of the wrong type is only caught at
      // construction, after all five views were found.
      id = R.id.btn_select;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_sub_name;
      TextView etSubName = ViewBindings.findChildViewById(rootView, id);
      if (etSubName == null) {
        break missingId;
      }

      id = R.id.img_adp;
      ImageView imgAdp = ViewBindings.findChildViewById(rootView, id);
      if (imgAdp == null) {
        break missingId;
      }

      id = R.id.lin_sales_agent;
      LinearLayout linSalesAgent = ViewBindings.findChildViewById(rootView, id);
      if (linSalesAgent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ListCategoryProductTypeBinding((LinearLayout) rootView, btnSelect, etName,
          etSubName, imgAdp, linSalesAgent);
    }
    // Example: with img_adp absent, the chain of checks stops there, id holds R.id.img_adp, and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
