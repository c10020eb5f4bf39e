/*
 * Maps the list_transaction_details layout onto typed fields: a CheckBox, four TextViews and a
 * LinearLayout under a LinearLayout root. The inflate overloads produce the view tree and hand its
 * root to bind, and bind may also be given a root inflated elsewhere. bind requires all six
 * children and checks them in the order check_item, description, disc_type, lin_item, qty, tvAmt.
 * It throws on the first one that cannot be found.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListTransactionDetailsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final CheckBox checkItem;

   @NonNull
   public final TextView description;

   @NonNull
   public final TextView discType;

   @NonNull
   public final LinearLayout linItem;

   @NonNull
   public final TextView qty;

   @NonNull
   public final TextView tvAmt;

   /**
    * Stores the views found by bind without checking them again.
    */
   private ListTransactionDetailsBinding(@NonNull LinearLayout rootView,
       @NonNull CheckBox checkItem, @NonNull TextView description, @NonNull TextView discType,
       @NonNull LinearLayout linItem, @NonNull TextView qty, @NonNull TextView tvAmt) {
     this.rootView = rootView;
     this.checkItem = checkItem;
     this.description = description;
     this.discType = discType;
     this.linItem = linItem;
     this.qty = qty;
     this.tvAmt = tvAmt;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ListTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
     // Inflates without a parent, and nothing is attached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ListTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing false keeps inflate's return value as the layout root, which bind then reads
     // children from.
     View root = inflater.inflate(R.layout.list_transaction_details, parent, false);
     if (attachToParent) {
       // A true attachToParent with a null parent fails on this call, so callers must pass a
       // parent whenever they ask to attach.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ListTransactionDetailsBinding bind(@NonNull View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     // Each step records its id before the lookup, so the id left at a break is the missing one.
     // For a layout lacking disc_type, id ends as R.id.disc_type after check_item and description
     // were found.
     missingId: {
       id = R.id.check_item;
       CheckBox checkItem = ViewBindings.findChildViewById(rootView, id);
       if (checkItem == null) {
         break missingId;
       }

       id = R.id.description;
       TextView description = ViewBindings.findChildViewById(rootView, id);
       if (description == null) {
         break missingId;
       }

       id = R.id.disc_type;
       TextView discType = ViewBindings.findChildViewById(rootView, id);
       if (discType == null) {
         break missingId;
       }

       id = R.id.lin_item;
       LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
       if (linItem == null) {
         break missingId;
       }

       id = R.id.qty;
       TextView qty = ViewBindings.findChildViewById(rootView, id);
       if (qty == null) {
         break missingId;
       }

       id = R.id.tvAmt;
       TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
       if (tvAmt == null) {
         break missingId;
       }

       // Reached only with all six views present. The root must be a LinearLayout for the cast.
       return new ListTransactionDetailsBinding((LinearLayout) rootView, checkItem, description,
           discType, linItem, qty, tvAmt);
     }
     String missingId = rootView.getResources().getResourceName(id);
     // Thrown as a NullPointerException whose message ends with the resource name from
     // getResourceName.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
