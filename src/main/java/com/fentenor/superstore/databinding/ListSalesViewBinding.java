/*
 * Wraps one list_sales_view row in an object whose fields point at the row's image, text and
 * layout views, so callers reach them through fields. Both inflate methods build the layout and
 * then hand its root to bind, and callers holding a root built elsewhere can call bind directly.
 * bind looks up every child by id, in a fixed order, and calls the private constructor only once
 * all of them are found. The binding keeps no state beyond these final view references, all set at
 * construction. A root that is not a LinearLayout, or that lacks any listed child, makes bind
 * throw instead of returning a partly filled binding.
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

public final class ListSalesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final LinearLayout inventoryItemLayout;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemNumber;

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
   * Reached only from bind, after every lookup has returned non-null, so no instance ever holds a
   * null view.
   */
  private ListSalesViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout inventoryItemLayout, @NonNull TextView itemAmount,
      @NonNull TextView itemNumber, @NonNull LinearLayout linProductInfo, @NonNull TextView price,
      @NonNull TextView productName, @NonNull TextView txtDiv, @NonNull TextView txtDiv2,
      @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.img = img;
    this.inventoryItemLayout = inventoryItemLayout;
    this.itemAmount = itemAmount;
    this.itemNumber = itemNumber;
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
  public static ListSalesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false build the row with no parent layout params and leave it detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSalesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the row, so the attach below happens only when it is asked for.
    View root = inflater.inflate(R.layout.list_sales_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSalesViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img;
      // Lookups run in this order and the first missing view ends the block. For example, if img
      // and itemAmount are found but itemNumber is not, id still holds R.id.itemNumber at the
      // break, and the error names that view.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root of another type therefore fails with
      // ClassCastException even if a child is also missing.
      LinearLayout inventoryItemLayout = (LinearLayout) rootView;

      id = R.id.itemAmount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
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

      id = R.id.productName;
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

      return new ListSalesViewBinding((LinearLayout) rootView, img, inventoryItemLayout,
          itemAmount, itemNumber, linProductInfo, price, productName, txtDiv, txtDiv2,
          underlineGrey);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
