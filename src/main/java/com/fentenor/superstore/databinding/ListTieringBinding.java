/*
 * Binds the list_tiering layout, a LinearLayout root with one ImageView and three TextViews, to
 * typed fields. inflate builds the view tree and calls bind, and bind can also be used on a root
 * inflated elsewhere. bind checks btnDelete, description, price and qty in that order and throws
 * on the first one not found, so a returned holder always has all four views.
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

public final class ListTieringBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView btnDelete;

   @NonNull
   public final TextView description;

   @NonNull
   public final TextView price;

   @NonNull
   public final TextView qty;

   /**
    * Sets each final field once, so a holder never points to different views later.
    */
   private ListTieringBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
       @NonNull TextView description, @NonNull TextView price, @NonNull TextView qty) {
     this.rootView = rootView;
     this.btnDelete = btnDelete;
     this.description = description;
     this.price = price;
     this.qty = qty;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ListTieringBinding inflate(@NonNull LayoutInflater inflater) {
     // No parent is passed, so the inflated root is left detached and without container layout
     // params.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ListTieringBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // inflate is told not to attach so that it returns the list_tiering root and not the parent.
     View root = inflater.inflate(R.layout.list_tiering, parent, false);
     if (attachToParent) {
       // Manual attach. The parent must be non-null whenever attachToParent is true.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ListTieringBinding bind(@NonNull View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     // On a missing view, id still names it. For example, a layout without price exits here with
     // id = R.id.price, and qty is never looked up.
     missingId: {
       id = R.id.btnDelete;
       ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
       if (btnDelete == null) {
         break missingId;
       }

       id = R.id.description;
       TextView description = ViewBindings.findChildViewById(rootView, id);
       if (description == null) {
         break missingId;
       }

       id = R.id.price;
       TextView price = ViewBindings.findChildViewById(rootView, id);
       if (price == null) {
         break missingId;
       }

       id = R.id.qty;
       TextView qty = ViewBindings.findChildViewById(rootView, id);
       if (qty == null) {
         break missingId;
       }

       // The root must be a LinearLayout, or this cast throws a ClassCastException.
       return new ListTieringBinding((LinearLayout) rootView, btnDelete, description, price, qty);
     }
     String missingId = rootView.getResources().getResourceName(id);
     // The message carries the full resource name of the first missing id.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
