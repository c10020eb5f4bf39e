/*
 * Holds typed references into the list_transaction_item layout: a LinearLayout and five
 * TextView_OpenSansRegular children under a RelativeLayout root. The two inflate overloads create
 * the view tree and end in bind, and bind can also build a holder for a root inflated elsewhere.
 * bind resolves list_layout, sale_amt, sale_item, sale_price, sale_qty and tier in that order and
 * returns a holder only when all six exist. The first gap raises a NullPointerException naming it.
 * Each field is final and set once by the private constructor.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListTransactionItemBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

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

   @NonNull
   public final TextView_OpenSansRegular tier;

   /**
    * Called only by bind, after every lookup succeeds.
    */
   private ListTransactionItemBinding(@NonNull RelativeLayout rootView,
       @NonNull LinearLayout listLayout, @NonNull TextView_OpenSansRegular saleAmt,
       @NonNull TextView_OpenSansRegular saleItem, @NonNull TextView_OpenSansRegular salePrice,
       @NonNull TextView_OpenSansRegular saleQty, @NonNull TextView_OpenSansRegular tier) {
     this.rootView = rootView;
     this.listLayout = listLayout;
     this.saleAmt = saleAmt;
     this.saleItem = saleItem;
     this.salePrice = salePrice;
     this.saleQty = saleQty;
     this.tier = tier;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ListTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
     // No parent, so the root gets no layout params from a container and is not attached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ListTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing false makes inflate return the list_transaction_item root itself, which bind needs
     // for its cast and lookups.
     View root = inflater.inflate(R.layout.list_transaction_item, parent, false);
     if (attachToParent) {
       // With attachToParent true, a non-null parent is required.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ListTransactionItemBinding bind(@NonNull View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     // Example: a layout missing sale_qty leaves id as R.id.sale_qty after four successful
     // lookups, and tier is never searched.
     missingId: {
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

       id = R.id.tier;
       TextView_OpenSansRegular tier = ViewBindings.findChildViewById(rootView, id);
       if (tier == null) {
         break missingId;
       }

       // The root must be a RelativeLayout, and any other type throws a ClassCastException here.
       return new ListTransactionItemBinding((RelativeLayout) rootView, listLayout, saleAmt,
           saleItem, salePrice, saleQty, tier);
     }
     String missingId = rootView.getResources().getResourceName(id);
     // Thrown as a NullPointerException with the full resource name of the missing id appended.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
