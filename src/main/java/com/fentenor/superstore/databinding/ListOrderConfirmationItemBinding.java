/*
 * Binds the list_order_confirmation_item layout, a LinearLayout whose ten required children
 * include an ImageButton, an editable field qtyTxt, and several custom-font text views for code,
 * name, price, unit and stock. Callers either inflate a new tree or bind an existing one. bind
 * either returns an object whose fields are all non-null or throws for the first id absent from
 * the tree, and callers then reach the views directly through the public final fields.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ListOrderConfirmationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton checkBtn;

  @NonNull
  public final TextView_OpenSansRegular itemCode;

  @NonNull
  public final LinearLayout linBtnFunctions;

  @NonNull
  public final Textview_SourceSansProRegular productName;

  @NonNull
  public final Textview_SourceSansProRegular productPrice;

  /**
   * qtyTxt is the only editable view in this binding. If the view with this id has a type other
   * than Edittext_SourceSansProRegular, bind throws ClassCastException.
   */
  @NonNull
  public final Edittext_SourceSansProRegular qtyTxt;

  @NonNull
  public final Textview_SourceSansProRegular tvExpected;

  @NonNull
  public final Textview_SourceSansProRegular tvPlusMinus;

  @NonNull
  public final Textview_SourceSansProRegular tvUom;

  @NonNull
  public final TextView_OpenSansRegular txtStock;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so no field ever
   * holds null.
   */
  private ListOrderConfirmationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton checkBtn, @NonNull TextView_OpenSansRegular itemCode,
      @NonNull LinearLayout linBtnFunctions, @NonNull Textview_SourceSansProRegular productName,
      @NonNull Textview_SourceSansProRegular productPrice,
      @NonNull Edittext_SourceSansProRegular qtyTxt,
      @NonNull Textview_SourceSansProRegular tvExpected,
      @NonNull Textview_SourceSansProRegular tvPlusMinus,
      @NonNull Textview_SourceSansProRegular tvUom, @NonNull TextView_OpenSansRegular txtStock) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.itemCode = itemCode;
    this.linBtnFunctions = linBtnFunctions;
    this.productName = productName;
    this.productPrice = productPrice;
    this.qtyTxt = qtyTxt;
    this.tvExpected = tvExpected;
    this.tvPlusMinus = tvPlusMinus;
    this.tvUom = tvUom;
    this.txtStock = txtStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrderConfirmationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for the parent's
    // type, while the returned view stays the root itself, which bind needs as its argument.
    View root = inflater.inflate(R.layout.list_order_confirmation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderConfirmationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups go in alphabetical order of field name and stop at the first null. For example, if
    // txt_stock is the only absent view, all nine earlier lookups run and id ends as
    // R.id.txt_stock.
    missingId: {
      id = R.id.checkBtn;
      ImageButton checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.itemCode;
      TextView_OpenSansRegular itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.lin_btn_functions;
      LinearLayout linBtnFunctions = ViewBindings.findChildViewById(rootView, id);
      if (linBtnFunctions == null) {
        break missingId;
      }

      id = R.id.productName;
      Textview_SourceSansProRegular productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      Textview_SourceSansProRegular productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.qtyTxt;
      Edittext_SourceSansProRegular qtyTxt = ViewBindings.findChildViewById(rootView, id);
      if (qtyTxt == null) {
        break missingId;
      }

      id = R.id.tvExpected;
      Textview_SourceSansProRegular tvExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvExpected == null) {
        break missingId;
      }

      id = R.id.tvPlusMinus;
      Textview_SourceSansProRegular tvPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMinus == null) {
        break missingId;
      }

      id = R.id.tvUom;
      Textview_SourceSansProRegular tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      id = R.id.txt_stock;
      TextView_OpenSansRegular txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      // All ten views were found; only now is rootView cast, so the object is never built
      // half-filled.
      return new ListOrderConfirmationItemBinding((LinearLayout) rootView, checkBtn, itemCode,
          linBtnFunctions, productName, productPrice, qtyTxt, tvExpected, tvPlusMinus, tvUom,
          txtStock);
    }
    // The message joins a fixed prefix with the resource name, for example Missing required view
    // with ID: com.fentenor.superstore:id/txt_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
