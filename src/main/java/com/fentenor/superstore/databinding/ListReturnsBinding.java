/*
 * Binds one list_returns layout, exposing its LinearLayout root and eleven views as final fields.
 * The inflate overloads build the view tree and always finish in bind, which can also wrap a view
 * inflated elsewhere. bind runs ten child lookups in a fixed order and constructs the binding only
 * if all of them succeed. One field, linItemContainer, is not looked up at all: it is the root
 * itself. A missing child ends the call with an exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Instances are built only through bind, so every public field refers to a view that was present
 * when the binding was made.
 */
public final class ListReturnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout linItem;

  @NonNull
  public final LinearLayout linItemContainer;

  @NonNull
  public final LinearLayout linProductInfo;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubQty;

  @NonNull
  public final TextView tvSubStock;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView txtDiv;

  private ListReturnsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout linItem, @NonNull LinearLayout linItemContainer,
      @NonNull LinearLayout linProductInfo, @NonNull TextView tvItemCode, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvSubQty, @NonNull TextView tvSubStock,
      @NonNull TextView tvSubtotal, @NonNull TextView txtDiv) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.linItem = linItem;
    this.linItemContainer = linItemContainer;
    this.linProductInfo = linProductInfo;
    this.tvItemCode = tvItemCode;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSubQty = tvSubQty;
    this.tvSubStock = tvSubStock;
    this.tvSubtotal = tvSubtotal;
    this.txtDiv = txtDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object held in linItemContainer.
    return rootView;
  }

  @NonNull
  public static ListReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the returned root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's root; attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.list_returns, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReturnsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id appears in the message when more than one view
      // is missing.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.lin_item;
      LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
      if (linItem == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged. findChildViewById searches only the views
      // below rootView, so it could never return the root, and the root is taken by a cast
      // instead. linItemContainer and getRoot() therefore refer to one object.
      LinearLayout linItemContainer = (LinearLayout) rootView;

      id = R.id.lin_product_info;
      LinearLayout linProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (linProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_qty;
      TextView tvSubQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSubQty == null) {
        break missingId;
      }

      id = R.id.tv_sub_stock;
      TextView tvSubStock = ViewBindings.findChildViewById(rootView, id);
      if (tvSubStock == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.txt_div;
      TextView txtDiv = ViewBindings.findChildViewById(rootView, id);
      if (txtDiv == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so a root that is not a LinearLayout
      // has already failed at the cast for linItemContainer.
      return new ListReturnsBinding((LinearLayout) rootView, ivImg, linItem, linItemContainer,
          linProductInfo, tvItemCode, tvName, tvPrice, tvSubQty, tvSubStock, tvSubtotal, txtDiv);
    }
    // id still names the last lookup that failed. getResourceName turns it into a full name such
    // as "com.fentenor.superstore:id/tv_name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
