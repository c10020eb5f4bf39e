/*
 * Holds typed references to the views of the list_product_pricing_instore layout so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated view straight to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one that is absent, so it reaches the private constructor only when every
 * lookup succeeded. As a result, each public field of a returned instance is non-null. The root
 * LinearLayout fills two fields, rootView and inventoryItemLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

public final class ListProductPricingInstoreBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; it is the same object as inventoryItemLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton addBtn;

    @NonNull
    public final Btn_RobotoBold btnAddItem;

    @NonNull
    public final ImageView img;

    /**
     * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
     * one object.
     */
    @NonNull
    public final LinearLayout inventoryItemLayout;

    @NonNull
    public final LinearLayout inventoryItemLayout2;

    @NonNull
    public final TextView itemAmount;

    @NonNull
    public final TextView itemCode;

    @NonNull
    public final TextView itemQty;

    @NonNull
    public final LinearLayout linBtnFunctions;

    @NonNull
    public final LinearLayout linProductInfo;

    @NonNull
    public final ImageButton minusBtn;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView productName;

    @NonNull
    public final Edittext_SourceSansProRegular qtyTxt;

    /**
     * Only the reference is stored; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerviewUom;

    @NonNull
    public final TextView txtDiv;

    @NonNull
    public final TextView txtDiv2;

    @NonNull
    public final View underlineGrey;

    @NonNull
    public final Btn_RobotoBold unitBtn;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private ListProductPricingInstoreBinding(@NonNull LinearLayout rootView,
        @NonNull ImageButton addBtn, @NonNull Btn_RobotoBold btnAddItem, @NonNull ImageView img,
        @NonNull LinearLayout inventoryItemLayout, @NonNull LinearLayout inventoryItemLayout2,
        @NonNull TextView itemAmount, @NonNull TextView itemCode, @NonNull TextView itemQty,
        @NonNull LinearLayout linBtnFunctions, @NonNull LinearLayout linProductInfo,
        @NonNull ImageButton minusBtn, @NonNull TextView price, @NonNull TextView productName,
        @NonNull Edittext_SourceSansProRegular qtyTxt, @NonNull RecyclerView recyclerviewUom,
        @NonNull TextView txtDiv, @NonNull TextView txtDiv2, @NonNull View underlineGrey,
        @NonNull Btn_RobotoBold unitBtn) {
      this.rootView = rootView;
      this.addBtn = addBtn;
      this.btnAddItem = btnAddItem;
      this.img = img;
      this.inventoryItemLayout = inventoryItemLayout;
      this.inventoryItemLayout2 = inventoryItemLayout2;
      this.itemAmount = itemAmount;
      this.itemCode = itemCode;
      this.itemQty = itemQty;
      this.linBtnFunctions = linBtnFunctions;
      this.linProductInfo = linProductInfo;
      this.minusBtn = minusBtn;
      this.price = price;
      this.productName = productName;
      this.qtyTxt = qtyTxt;
      this.recyclerviewUom = recyclerviewUom;
      this.txtDiv = txtDiv;
      this.txtDiv2 = txtDiv2;
      this.underlineGrey = underlineGrey;
      this.unitBtn = unitBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      // Returns the view handed to bind, already cast to LinearLayout.
      return rootView;
    }

    @NonNull
    public static ListProductPricingInstoreBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the root gets no layout params from any container.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ListProductPricingInstoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build layout params for the root; attaching
      // is always false here and done by addView below, so bind receives the layout root and not
      // the parent.
      View root = inflater.inflate(R.layout.list_product_pricing_instore, parent, false);
      // When true, parent must be non-null, because addView is called on it directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ListProductPricingInstoreBinding bind(@NonNull View rootView) {
      // Each missing required view breaks out to the error below with its id.
      int id;
      // id always holds the id last tried, so the error names the first absent view in the order
      // listed here.
      missingId: {
        id = R.id.addBtn;
        // The return type is inferred from the variable, so a view with this id but of another
        // class fails with ClassCastException instead of being reported as missing.
        ImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
        if (addBtn == null) {
          break missingId;
        }

        id = R.id.btn_add_item;
        Btn_RobotoBold btnAddItem = ViewBindings.findChildViewById(rootView, id);
        if (btnAddItem == null) {
          break missingId;
        }

        id = R.id.img;
        ImageView img = ViewBindings.findChildViewById(rootView, id);
        if (img == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the root is not a LinearLayout; id is left
        // unchanged here.
        LinearLayout inventoryItemLayout = (LinearLayout) rootView;

        id = R.id.inventory_item_layout2;
        LinearLayout inventoryItemLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (inventoryItemLayout2 == null) {
          break missingId;
        }

        id = R.id.item_amount;
        TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
        if (itemAmount == null) {
          break missingId;
        }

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

        id = R.id.lin_btn_functions;
        LinearLayout linBtnFunctions = ViewBindings.findChildViewById(rootView, id);
        if (linBtnFunctions == null) {
          break missingId;
        }

        id = R.id.lin_product_info;
        LinearLayout linProductInfo = ViewBindings.findChildViewById(rootView, id);
        if (linProductInfo == null) {
          break missingId;
        }

        id = R.id.minusBtn;
        ImageButton minusBtn = ViewBindings.findChildViewById(rootView, id);
        if (minusBtn == null) {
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

        id = R.id.qtyTxt;
        Edittext_SourceSansProRegular qtyTxt = ViewBindings.findChildViewById(rootView, id);
        if (qtyTxt == null) {
          break missingId;
        }

        id = R.id.recyclerview_uom;
        RecyclerView recyclerviewUom = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewUom == null) {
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

        id = R.id.unitBtn;
        Btn_RobotoBold unitBtn = ViewBindings.findChildViewById(rootView, id);
        if (unitBtn == null) {
          break missingId;
        }

        // Reached only after every lookup succeeded; the root goes in twice, as rootView and as
        // inventoryItemLayout.
        return new ListProductPricingInstoreBinding((LinearLayout) rootView, addBtn, btnAddItem,
            img, inventoryItemLayout, inventoryItemLayout2, itemAmount, itemCode, itemQty,
            linBtnFunctions, linProductInfo, minusBtn, price, productName, qtyTxt, recyclerviewUom,
            txtDiv, txtDiv2, underlineGrey, unitBtn);
      }
      // getResourceName turns the integer id into its package:type/name form, so the message names
      // the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
