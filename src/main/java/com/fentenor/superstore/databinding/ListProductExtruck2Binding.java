/*
 * Binds the list_product_extruck2 layout, a LinearLayout root whose views include two
 * Btn_RobotoBold buttons, two ImageViews, a ProgressBar inside a RelativeLayout, and many
 * TextViews and LinearLayouts. inflate produces the view tree, and bind resolves twenty required
 * children, two optional ones and the root. Required views are checked in order, and the first
 * missing id is thrown as a NullPointerException. inventoryItemLayout2 and txtDiv2 are fetched
 * without any check, so they are the only fields that can be null; every other field is either a
 * checked child or the root itself.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class ListProductExtruck2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnAddToCart;

  @NonNull
  public final Btn_RobotoBold btnViewDetails;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgIcn;

  /**
   * The root itself, not a child, so it is never null and is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout inventoryItemLayout;

  /**
   * Stored straight from an unchecked lookup, so callers must test it for null before use.
   */
  @Nullable
  public final LinearLayout inventoryItemLayout2;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemQty;

  @NonNull
  public final TextView joinedDate;

  @NonNull
  public final LinearLayout linLabel;

  @NonNull
  public final LinearLayout linProductInfo;

  @NonNull
  public final LinearLayout linPromoButtons;

  @NonNull
  public final LinearLayout linPromoOffline;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar progressBarBudget;

  @NonNull
  public final RelativeLayout relRemainingBudget;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelPromo;

  @NonNull
  public final TextView txtDiv;

  /**
   * Like inventoryItemLayout2, this can hold null; these are the only two fields without the
   * non-null guarantee.
   */
  @Nullable
  public final TextView txtDiv2;

  /**
   * Typed as plain View, so any view class carrying the underline_grey id satisfies the lookup.
   */
  @NonNull
  public final View underlineGrey;

  /**
   * Private, reached only from bind once all twenty required views are found.
   */
  private ListProductExtruck2Binding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnAddToCart, @NonNull Btn_RobotoBold btnViewDetails,
      @NonNull ImageView img, @NonNull ImageView imgIcn,
      @NonNull LinearLayout inventoryItemLayout, @Nullable LinearLayout inventoryItemLayout2,
      @NonNull TextView itemCode, @NonNull TextView itemQty, @NonNull TextView joinedDate,
      @NonNull LinearLayout linLabel, @NonNull LinearLayout linProductInfo,
      @NonNull LinearLayout linPromoButtons, @NonNull LinearLayout linPromoOffline,
      @NonNull TextView price, @NonNull TextView productName,
      @NonNull ProgressBar progressBarBudget, @NonNull RelativeLayout relRemainingBudget,
      @NonNull TextView tvBudget, @NonNull TextView tvLabel, @NonNull TextView tvLabelPromo,
      @NonNull TextView txtDiv, @Nullable TextView txtDiv2, @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnViewDetails = btnViewDetails;
    this.img = img;
    this.imgIcn = imgIcn;
    this.inventoryItemLayout = inventoryItemLayout;
    this.inventoryItemLayout2 = inventoryItemLayout2;
    this.itemCode = itemCode;
    this.itemQty = itemQty;
    this.joinedDate = joinedDate;
    this.linLabel = linLabel;
    this.linProductInfo = linProductInfo;
    this.linPromoButtons = linPromoButtons;
    this.linPromoOffline = linPromoOffline;
    this.price = price;
    this.productName = productName;
    this.progressBarBudget = progressBarBudget;
    this.relRemainingBudget = relRemainingBudget;
    this.tvBudget = tvBudget;
    this.tvLabel = tvLabel;
    this.tvLabelPromo = tvLabelPromo;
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
  public static ListProductExtruck2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProductExtruck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated row, not the parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.list_product_extruck2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProductExtruck2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required child view.
    int id;
    missingId: {
      // Each required lookup first stores its id, so a break carries the id of the view that was
      // absent; with twenty checks in this order, only the earliest absent one is reported.
      id = R.id.btn_add_to_cart;
      Btn_RobotoBold btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_view_details;
      Btn_RobotoBold btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_icn;
      ImageView imgIcn = ViewBindings.findChildViewById(rootView, id);
      if (imgIcn == null) {
        break missingId;
      }

      // Cast rather than lookup, so there is no null check or id change; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout inventoryItemLayout = (LinearLayout) rootView;

      // Optional in some layout variants, so it may be null.
      LinearLayout inventoryItemLayout2 = ViewBindings.findChildViewById(rootView,
          R.id.inventory_item_layout2);

      // id still holds R.id.img_icn from before the optional lookup, which never assigns it; it is
      // overwritten here, so an absent inventory_item_layout2 can never reach the error path.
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

      id = R.id.joined_date;
      TextView joinedDate = ViewBindings.findChildViewById(rootView, id);
      if (joinedDate == null) {
        break missingId;
      }

      id = R.id.linLabel;
      LinearLayout linLabel = ViewBindings.findChildViewById(rootView, id);
      if (linLabel == null) {
        break missingId;
      }

      id = R.id.linProductInfo;
      LinearLayout linProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (linProductInfo == null) {
        break missingId;
      }

      id = R.id.linPromoButtons;
      LinearLayout linPromoButtons = ViewBindings.findChildViewById(rootView, id);
      if (linPromoButtons == null) {
        break missingId;
      }

      id = R.id.linPromoOffline;
      LinearLayout linPromoOffline = ViewBindings.findChildViewById(rootView, id);
      if (linPromoOffline == null) {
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

      // A null ProgressBar here breaks out with id set to R.id.progressBar_budget, so the later
      // budget views are not searched.
      id = R.id.progressBar_budget;
      ProgressBar progressBarBudget = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBudget == null) {
        break missingId;
      }

      id = R.id.rel_remaining_budget;
      RelativeLayout relRemainingBudget = ViewBindings.findChildViewById(rootView, id);
      if (relRemainingBudget == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelPromo;
      TextView tvLabelPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPromo == null) {
        break missingId;
      }

      id = R.id.txt_div;
      TextView txtDiv = ViewBindings.findChildViewById(rootView, id);
      if (txtDiv == null) {
        break missingId;
      }

      // Optional in some layout variants, so it may be null.
      TextView txtDiv2 = ViewBindings.findChildViewById(rootView, R.id.txt_div2);

      // As with inventory_item_layout2, the optional txt_div2 lookup left id at R.id.txt_div; it
      // is replaced here before the next check.
      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // Reached only after all twenty required lookups succeed; the two optional fields pass
      // through as found, possibly null.
      return new ListProductExtruck2Binding((LinearLayout) rootView, btnAddToCart, btnViewDetails,
          img, imgIcn, inventoryItemLayout, inventoryItemLayout2, itemCode, itemQty, joinedDate,
          linLabel, linProductInfo, linPromoButtons, linPromoOffline, price, productName,
          progressBarBudget, relRemainingBudget, tvBudget, tvLabel, tvLabelPromo, txtDiv, txtDiv2,
          underlineGrey);
    }
    // A missing joined_date, for instance, leaves id as R.id.joined_date and produces a message
    // ending in id/joined_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
