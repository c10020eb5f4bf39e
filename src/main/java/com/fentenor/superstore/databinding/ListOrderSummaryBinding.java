/*
 * Binds the list_order_summary layout, a LinearLayout containing nested LinearLayouts and text
 * views for description, quantity and amount. inflate builds the tree and calls bind. bind
 * resolves six ids in alphabetical order of field name and returns the binding only when all of
 * them exist; otherwise it throws with the resource name of the first missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_RobotoBold;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ListOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linCbItem;

  /**
   * Here the rl_item id is a LinearLayout, unlike the RelativeLayout that ListOrderCheckBinding
   * expects for the same id, so each binding's field type follows its own layout.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final Textview_RobotoBold tvAmount;

  @NonNull
  public final Textview_SourceSansProRegular tvDescription;

  @NonNull
  public final Textview_SourceSansProRegular tvQuantity;

  @NonNull
  public final LinearLayout viewTxt;

  private ListOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linCbItem, @NonNull LinearLayout rlItem,
      @NonNull Textview_RobotoBold tvAmount, @NonNull Textview_SourceSansProRegular tvDescription,
      @NonNull Textview_SourceSansProRegular tvQuantity, @NonNull LinearLayout viewTxt) {
    this.rootView = rootView;
    this.linCbItem = linCbItem;
    this.rlItem = rlItem;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.tvQuantity = tvQuantity;
    this.viewTxt = viewTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent and no attaching, the same as the three-argument form
    // called with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. When attachToParent is set,
    // addView appends it as the parent's last child.
    View root = inflater.inflate(R.layout.list_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.lin_cbItem;
      LinearLayout linCbItem = ViewBindings.findChildViewById(rootView, id);
      if (linCbItem == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // A view with id rl_item that is not a LinearLayout throws ClassCastException here instead
      // of reaching the missing-view path.
      LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      Textview_RobotoBold tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      Textview_SourceSansProRegular tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      Textview_SourceSansProRegular tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.view_txt;
      LinearLayout viewTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewTxt == null) {
        break missingId;
      }

      // rootView is cast only after all six lookups pass, so its type is checked last.
      return new ListOrderSummaryBinding((LinearLayout) rootView, linCbItem, rlItem, tvAmount,
          tvDescription, tvQuantity, viewTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
