/*
 * Wraps the list_transaction_edit layout, a RelativeLayout root holding an ImageButton, a
 * LinearLayout and four TextView_OpenSansRegular views, in a holder with one final field per view.
 * Either inflate overload inflates the layout and delegates to bind, so both go through the same
 * checks. bind looks up cancel, list_layout, sale_amt, sale_item, sale_price and sale_qty in that
 * order and builds the holder only if every lookup succeeds. Otherwise the thrown exception names
 * the first missing id. The views are fixed once the private constructor runs.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListTransactionEditBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageButton cancel;

   @NonNull
   public final LinearLayout listLayout;

   @NonNull
   public final TextView_OpenSansRegular saleAmt;

   @NonNull
   public final TextView_OpenSansRegular saleItem;

   @NonNull
   public final TextView_OpenSansRegular salePrice;

   @NonNull
   public final TextView_OpenSansRegular saleQty;

   /**
    * Only bind calls this.
    */
   private ListTransactionEditBinding(@NonNull RelativeLayout rootView,
       @NonNull ImageButton cancel, @NonNull LinearLayout listLayout,
       @NonNull TextView_OpenSansRegular saleAmt, @NonNull TextView_OpenSansRegular saleItem,
       @NonNull TextView_OpenSansRegular salePrice, @NonNull TextView_OpenSansRegular saleQty) {
     this.rootView = rootView;
     this.cancel = cancel;
     this.listLayout = listLayout;
     this.saleAmt = saleAmt;
     this.saleItem = saleItem;
     this.salePrice = salePrice;
     this.saleQty = saleQty;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ListTransactionEditBinding inflate(@NonNull LayoutInflater inflater) {
     // Equivalent to a null parent and no attaching.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ListTransactionEditBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Attachment is disabled so the returned view is the layout root rather than the parent. The
     // parent, if any, still gives the root its layout params.
     View root = inflater.inflate(R.layout.list_transaction_edit, parent, false);
     if (attachToParent) {
       // Needs a non-null parent when attachToParent is true.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ListTransactionEditBinding bind(@NonNull View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     // Lookups run in a fixed order and stop at the first failure. For example, with sale_item
     // absent, cancel, list_layout and sale_amt are found, id is left as R.id.sale_item, and
     // sale_price and sale_qty are not searched.
     missingId: {
       id = R.id.cancel;
       // findChildViewById skips the root itself, so only descendants can match cancel.
       ImageButton cancel = ViewBindings.findChildViewById(rootView, id);
       if (cancel == null) {
         break missingId;
       }

       id = R.id.list_layout;
       LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
       if (listLayout == null) {
         break missingId;
       }

       id = R.id.sale_amt;
       TextView_OpenSansRegular saleAmt = ViewBindings.findChildViewById(rootView, id);
       if (saleAmt == null) {
         break missingId;
       }

       id = R.id.sale_item;
       TextView_OpenSansRegular saleItem = ViewBindings.findChildViewById(rootView, id);
       if (saleItem == null) {
         break missingId;
       }

       id = R.id.sale_price;
       TextView_OpenSansRegular salePrice = ViewBindings.findChildViewById(rootView, id);
       if (salePrice == null) {
         break missingId;
       }

       id = R.id.sale_qty;
       TextView_OpenSansRegular saleQty = ViewBindings.findChildViewById(rootView, id);
       if (saleQty == null) {
         break missingId;
       }

       // The cast requires a RelativeLayout root, and any other root type throws a
       // ClassCastException here.
       return new ListTransactionEditBinding((RelativeLayout) rootView, cancel, listLayout, saleAmt,
           saleItem, salePrice, saleQty);
     }
     String missingId = rootView.getResources().getResourceName(id);
     // The exception message names the first missing view by its full resource name.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
