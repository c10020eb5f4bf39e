/*
 * Wraps one inflated list_inventory_count_v2 row so callers reach its child views through typed
 * final fields instead of repeated id lookups. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind finds each required child by id in a fixed order
 * and passes them all to the private constructor. A caller may also call bind directly on a view
 * it inflated itself, and the references stay fixed for the binding's lifetime.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ListInventoryCountV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout while collecting the children,
   * so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnRemove;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout linItem;

  /**
   * The same object as rootView, because bind takes it from the root itself rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout linItemContainer;

  @NonNull
  public final LinearLayout linProductInfo;

  @NonNull
  public final Textview_SourceSansProRegular tvActual;

  @NonNull
  public final EditText tvCounted;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final Textview_SourceSansProRegular tvVariance;

  @NonNull
  public final TextView txtDiv;

  /**
   * Private, so bind is the only way to build an instance, and every argument it receives has
   * already been checked for null there.
   */
  private ListInventoryCountV2Binding(@NonNull LinearLayout rootView, @NonNull Btn_RobotoBold btnRemove,
      @NonNull ImageView ivImg, @NonNull LinearLayout linItem, @NonNull LinearLayout linItemContainer,
      @NonNull LinearLayout linProductInfo, @NonNull Textview_SourceSansProRegular tvActual,
      @NonNull EditText tvCounted, @NonNull TextView tvItemCode, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull Textview_SourceSansProRegular tvVariance,
      @NonNull TextView txtDiv) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivImg = ivImg;
    this.linItem = linItem;
    this.linItemContainer = linItemContainer;
    this.linProductInfo = linProductInfo;
    this.tvActual = tvActual;
    this.tvCounted = tvCounted;
    this.tvItemCode = tvItemCode;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvVariance = tvVariance;
    this.txtDiv = txtDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInventoryCountV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInventoryCountV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout parameters here,
    // and attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.list_inventory_count_v2, parent, false);
    // A true flag needs a non-null parent. With the one-argument overload this branch never runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in the order below. The first one that is absent stops the
   * search, so only that one is reported even if later ones are missing too.
   */
  @NonNull
  public static ListInventoryCountV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_remove;
      // findChildViewById searches the root's children, not the root itself. The result is cast to
      // the declared type, so a view of another class under this id throws ClassCastException.
      Btn_RobotoBold btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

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

      // The root is used directly because a search of the root's children would never match it.
      LinearLayout linItemContainer = (LinearLayout) rootView;

      id = R.id.lin_product_info;
      LinearLayout linProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (linProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_actual;
      Textview_SourceSansProRegular tvActual = ViewBindings.findChildViewById(rootView, id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tv_counted;
      EditText tvCounted = ViewBindings.findChildViewById(rootView, id);
      if (tvCounted == null) {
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

      id = R.id.tv_variance;
      Textview_SourceSansProRegular tvVariance = ViewBindings.findChildViewById(rootView, id);
      if (tvVariance == null) {
        break missingId;
      }

      id = R.id.txt_div;
      TextView txtDiv = ViewBindings.findChildViewById(rootView, id);
      if (txtDiv == null) {
        break missingId;
      }

      return new ListInventoryCountV2Binding((LinearLayout) rootView, btnRemove, ivImg, linItem,
          linItemContainer, linProductInfo, tvActual, tvCounted, tvItemCode, tvName, tvPrice,
          tvVariance, txtDiv);
    }
    // Example: if btn_remove and iv_img are found but lin_item is not, id still holds
    // R.id.lin_item. The message then ends with that id's full resource name in
    // package:id/lin_item form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
