/*
 * Binds the list_picklist_item layout. inflate builds the tree from that layout and passes its
 * root to bind. bind resolves thirteen child ids in a fixed order under the root and hands them to
 * the private constructor. The instance then exposes them as final fields beside the LinearLayout
 * root from getRoot. Any missing id stops bind with a NullPointerException, so no caller ever
 * holds a binding with an absent view.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ListPicklistItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout; bind casts the given view to this type only after all
   * children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final TextView_OpenSansRegular lblTransactionNumber;

  @NonNull
  public final LinearLayout linBtnFunctions;

  @NonNull
  public final LinearLayout linSkuInfo;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerViewUnit;

  @NonNull
  public final Textview_SourceSansProRegular skuDescription;

  @NonNull
  public final Textview_SourceSansProRegular skuExpected;

  @NonNull
  public final Edittext_SourceSansProRegular skuQty;

  @NonNull
  public final Textview_SourceSansProRegular tvSku;

  @NonNull
  public final Textview_SourceSansProRegular tvSkuVariance;

  @NonNull
  public final TextView_OpenSansRegular txtStock;

  /**
   * Fields are assigned in the same order bind resolved them. Because the constructor is private,
   * every instance comes from bind with all thirteen views found.
   */
  private ListPicklistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout childLayout, @NonNull TextView_OpenSansRegular lblTransactionNumber,
      @NonNull LinearLayout linBtnFunctions, @NonNull LinearLayout linSkuInfo,
      @NonNull LinearLayout parentLayout, @NonNull RecyclerView recyclerViewUnit,
      @NonNull Textview_SourceSansProRegular skuDescription,
      @NonNull Textview_SourceSansProRegular skuExpected, @NonNull Edittext_SourceSansProRegular skuQty,
      @NonNull Textview_SourceSansProRegular tvSku,
      @NonNull Textview_SourceSansProRegular tvSkuVariance, @NonNull TextView_OpenSansRegular txtStock) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.childLayout = childLayout;
    this.lblTransactionNumber = lblTransactionNumber;
    this.linBtnFunctions = linBtnFunctions;
    this.linSkuInfo = linSkuInfo;
    this.parentLayout = parentLayout;
    this.recyclerViewUnit = recyclerViewUnit;
    this.skuDescription = skuDescription;
    this.skuExpected = skuExpected;
    this.skuQty = skuQty;
    this.tvSku = tvSku;
    this.tvSkuVariance = tvSkuVariance;
    this.txtStock = txtStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout params from a container
   * until one adds it.
   */
  @NonNull
  public static ListPicklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly; with
   * false, the parent only shapes the layout params.
   */
  @NonNull
  public static ListPicklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated LinearLayout; if the inflater attached,
    // it would return the parent instead.
    View root = inflater.inflate(R.layout.list_picklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPicklistItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the listed order and stop at the first null. For example, with arrow and
    // child_layout present but lbl_transaction_number missing, the error names
    // lbl_transaction_number and the ten ids after it are skipped.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.child_layout;
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.lbl_transaction_number;
      TextView_OpenSansRegular lblTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblTransactionNumber == null) {
        break missingId;
      }

      id = R.id.lin_btn_functions;
      LinearLayout linBtnFunctions = ViewBindings.findChildViewById(rootView, id);
      if (linBtnFunctions == null) {
        break missingId;
      }

      id = R.id.lin_sku_info;
      LinearLayout linSkuInfo = ViewBindings.findChildViewById(rootView, id);
      if (linSkuInfo == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The payment entry layout uses the same recycler_view_unit id; because the search is
      // limited to this root, each binding gets the list inside its own layout.
      id = R.id.recycler_view_unit;
      RecyclerView recyclerViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUnit == null) {
        break missingId;
      }

      id = R.id.sku_description;
      Textview_SourceSansProRegular skuDescription = ViewBindings.findChildViewById(rootView, id);
      if (skuDescription == null) {
        break missingId;
      }

      id = R.id.sku_expected;
      Textview_SourceSansProRegular skuExpected = ViewBindings.findChildViewById(rootView, id);
      if (skuExpected == null) {
        break missingId;
      }

      id = R.id.sku_qty;
      // A found view that is not an Edittext_SourceSansProRegular makes this assignment throw
      // ClassCastException rather than taking the missing-id path.
      Edittext_SourceSansProRegular skuQty = ViewBindings.findChildViewById(rootView, id);
      if (skuQty == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      Textview_SourceSansProRegular tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_sku_variance;
      Textview_SourceSansProRegular tvSkuVariance = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuVariance == null) {
        break missingId;
      }

      id = R.id.txt_stock;
      TextView_OpenSansRegular txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      return new ListPicklistItemBinding((LinearLayout) rootView, arrow, childLayout,
          lblTransactionNumber, linBtnFunctions, linSkuInfo, parentLayout, recyclerViewUnit,
          skuDescription, skuExpected, skuQty, tvSku, tvSkuVariance, txtStock);
    }
    // id here is the one whose lookup returned null: it is assigned just before each search, and
    // nothing changes it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
