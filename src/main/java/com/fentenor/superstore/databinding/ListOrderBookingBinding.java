/*
 * Binds the list_order_booking layout to typed view references. Eighteen children are found by id,
 * and the root LinearLayout itself is exposed twice, through getRoot and as linItemContainer.
 * inflate builds the tree without attaching it through the inflater, then calls bind. bind runs
 * the lookups in a fixed order and builds the holder only when all succeed. A missing child aborts
 * with a NullPointerException naming its id.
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

public final class ListOrderBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcn;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout linDescription;

  @NonNull
  public final LinearLayout linInvHeader;

  @NonNull
  public final LinearLayout linItem;

  /**
   * Always the same object as rootView, since bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout linItemContainer;

  @NonNull
  public final LinearLayout linLabel;

  @NonNull
  public final LinearLayout linLabelCotc;

  @NonNull
  public final LinearLayout linLastPurchase;

  @NonNull
  public final LinearLayout linProductInfo;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelCotc;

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

  /**
   * Private, and bind is the only caller. bind passes the root, cast to LinearLayout, both as
   * rootView and as linItemContainer.
   */
  private ListOrderBookingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcn,
      @NonNull ImageView ivImg, @NonNull LinearLayout linDescription,
      @NonNull LinearLayout linInvHeader, @NonNull LinearLayout linItem,
      @NonNull LinearLayout linItemContainer, @NonNull LinearLayout linLabel,
      @NonNull LinearLayout linLabelCotc, @NonNull LinearLayout linLastPurchase,
      @NonNull LinearLayout linProductInfo, @NonNull TextView tvItemCode, @NonNull TextView tvLabel,
      @NonNull TextView tvLabelCotc, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvSubQty, @NonNull TextView tvSubStock, @NonNull TextView tvSubtotal,
      @NonNull TextView txtDiv) {
    this.rootView = rootView;
    this.imgIcn = imgIcn;
    this.ivImg = ivImg;
    this.linDescription = linDescription;
    this.linInvHeader = linInvHeader;
    this.linItem = linItem;
    this.linItemContainer = linItemContainer;
    this.linLabel = linLabel;
    this.linLabelCotc = linLabelCotc;
    this.linLastPurchase = linLastPurchase;
    this.linProductInfo = linProductInfo;
    this.tvItemCode = tvItemCode;
    this.tvLabel = tvLabel;
    this.tvLabelCotc = tvLabelCotc;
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
    return rootView;
  }

  @NonNull
  public static ListOrderBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is left for the caller
    // to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value equal to the inflated row. Passing true would return
    // parent, and bind would then search under and cast the parent.
    View root = inflater.inflate(R.layout.list_order_booking, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderBookingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // A break from any lookup skips construction and lands on the throw after this block, with id
    // kept from the lookup that failed.
    missingId: {
      id = R.id.img_icn;
      ImageView imgIcn = ViewBindings.findChildViewById(rootView, id);
      if (imgIcn == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.lin_description;
      LinearLayout linDescription = ViewBindings.findChildViewById(rootView, id);
      if (linDescription == null) {
        break missingId;
      }

      id = R.id.lin_inv_header;
      LinearLayout linInvHeader = ViewBindings.findChildViewById(rootView, id);
      if (linInvHeader == null) {
        break missingId;
      }

      id = R.id.lin_item;
      LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
      if (linItem == null) {
        break missingId;
      }

      // The root is used directly here instead of searched for, because findChildViewById looks
      // only below the root. No id is set, so this step can never be the one reported missing, and
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linItemContainer = (LinearLayout) rootView;

      id = R.id.lin_label;
      LinearLayout linLabel = ViewBindings.findChildViewById(rootView, id);
      if (linLabel == null) {
        break missingId;
      }

      // This id is written in camel case, unlike most others here, so it is R.id.linLabelCotc; the
      // same holds for tvLabelCotc below.
      id = R.id.linLabelCotc;
      LinearLayout linLabelCotc = ViewBindings.findChildViewById(rootView, id);
      if (linLabelCotc == null) {
        break missingId;
      }

      id = R.id.lin_last_purchase;
      LinearLayout linLastPurchase = ViewBindings.findChildViewById(rootView, id);
      if (linLastPurchase == null) {
        break missingId;
      }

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

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelCotc;
      TextView tvLabelCotc = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCotc == null) {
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

      // Reached only when all eighteen lookups succeeded. The argument order must line up with the
      // constructor's, where linItemContainer follows linItem.
      return new ListOrderBookingBinding((LinearLayout) rootView, imgIcn, ivImg, linDescription,
          linInvHeader, linItem, linItemContainer, linLabel, linLabelCotc, linLastPurchase,
          linProductInfo, tvItemCode, tvLabel, tvLabelCotc, tvName, tvPrice, tvSubQty, tvSubStock,
          tvSubtotal, txtDiv);
    }
    // Example: if every view through lin_item is found but lin_label is not, the root step leaves
    // id at R.id.lin_label, so the message names it in the form package:id/lin_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
