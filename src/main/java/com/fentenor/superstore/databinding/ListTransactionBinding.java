/*
 * Binds the list_transaction layout, whose root is a RelativeLayout, to typed fields for its five
 * named children: three TextView_OpenSansRegular views and two LinearLayouts. Inflation through
 * either inflate overload ends in bind. bind looks the children up by id in the order amt, date,
 * list_layout, number, print. A holder is created only after all five are found, and the first
 * absent id stops the lookups and is reported in a NullPointerException.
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

public final class ListTransactionBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView_OpenSansRegular amt;

   @NonNull
   public final TextView_OpenSansRegular date;

   @NonNull
   public final LinearLayout listLayout;

   @NonNull
   public final TextView_OpenSansRegular number;

   @NonNull
   public final LinearLayout print;

   /**
    * Private, so all instances come from bind.
    */
   private ListTransactionBinding(@NonNull RelativeLayout rootView,
       @NonNull TextView_OpenSansRegular amt, @NonNull TextView_OpenSansRegular date,
       @NonNull LinearLayout listLayout, @NonNull TextView_OpenSansRegular number,
       @NonNull LinearLayout print) {
     this.rootView = rootView;
     this.amt = amt;
     this.date = date;
     this.listLayout = listLayout;
     this.number = number;
     this.print = print;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ListTransactionBinding inflate(@NonNull LayoutInflater inflater) {
     // Shortcut for inflating with no parent and no attaching.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ListTransactionBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToParent is always passed as false here, so the returned view is the layout root. The
     // parent only shapes its layout params.
     View root = inflater.inflate(R.layout.list_transaction, parent, false);
     if (attachToParent) {
       // Requires a non-null parent when attachToParent is true.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ListTransactionBinding bind(@NonNull View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     // Example: if number is missing, amt, date and list_layout are found first. The block then
     // exits with id = R.id.number, and print is not searched.
     missingId: {
       id = R.id.amt;
       TextView_OpenSansRegular amt = ViewBindings.findChildViewById(rootView, id);
       if (amt == null) {
         break missingId;
       }

       id = R.id.date;
       TextView_OpenSansRegular date = ViewBindings.findChildViewById(rootView, id);
       if (date == null) {
         break missingId;
       }

       id = R.id.list_layout;
       LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
       if (listLayout == null) {
         break missingId;
       }

       id = R.id.number;
       TextView_OpenSansRegular number = ViewBindings.findChildViewById(rootView, id);
       if (number == null) {
         break missingId;
       }

       id = R.id.print;
       // The field for the print id is a LinearLayout, not a text view.
       LinearLayout print = ViewBindings.findChildViewById(rootView, id);
       if (print == null) {
         break missingId;
       }

       // A root that is not a RelativeLayout fails here with a ClassCastException, even after all
       // lookups pass.
       return new ListTransactionBinding((RelativeLayout) rootView, amt, date, listLayout, number,
           print);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
