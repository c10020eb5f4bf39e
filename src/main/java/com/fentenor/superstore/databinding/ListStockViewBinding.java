/*
 * Holds typed references to the views of the list_stock_view layout, so a caller can fill a stock
 * row without looking up ids again. Either inflate method builds the view tree and passes it to
 * bind, which finds nine descendants by id, checks each one, and then builds the holder. bind can
 * also be called directly on a tree that is already inflated. Once an instance exists, every
 * public field is non-null, and getRoot returns the LinearLayout at the top of the tree.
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

public final class ListStockViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Same object as the root: bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout inventoryItemLayout;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemQty;

  @NonNull
  public final LinearLayout linProductInfo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView txtDiv;

  @NonNull
  public final TextView txtDiv2;

  @NonNull
  public final View underlineGrey;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ListStockViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout inventoryItemLayout, @NonNull TextView itemCode,
      @NonNull TextView itemQty, @NonNull LinearLayout linProductInfo, @NonNull TextView price,
      @NonNull TextView productName, @NonNull TextView txtDiv, @NonNull TextView txtDiv2,
      @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.img = img;
    this.inventoryItemLayout = inventoryItemLayout;
    this.itemCode = itemCode;
    this.itemQty = itemQty;
    this.linProductInfo = linProductInfo;
    this.price = price;
    this.productName = productName;
    this.txtDiv = txtDiv;
    this.txtDiv2 = txtDiv2;
    this.underlineGrey = underlineGrey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStockViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the parent only supplies layout
    // parameters and the addView call below does the attaching. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_stock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStockViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves the id of the
    // first missing view for the error message below.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and this runs only after img is found. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout inventoryItemLayout = (LinearLayout) rootView;

      id = R.id.item_code;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.item_qty;
      TextView itemQty = ViewBindings.findChildViewById(rootView, id);
      if (itemQty == null) {
        break missingId;
      }

      id = R.id.lin_product_info;
      LinearLayout linProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (linProductInfo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.txt_div;
      TextView txtDiv = ViewBindings.findChildViewById(rootView, id);
      if (txtDiv == null) {
        break missingId;
      }

      id = R.id.txt_div2;
      TextView txtDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiv2 == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      return new ListStockViewBinding((LinearLayout) rootView, img, inventoryItemLayout, itemCode,
          itemQty, linProductInfo, price, productName, txtDiv, txtDiv2, underlineGrey);
    }
    // Turns the failing id into its full resource name, of the form package:id/price when price is
    // absent, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
