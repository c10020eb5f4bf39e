/*
 * Binds the list_transaction_history layout to typed fields. linItemTransaction is the
 * LinearLayout root itself, taken by a cast rather than found by id, so it and getRoot refer to
 * the same view. bind then requires orNum, tvAmount and tvTime and throws on the first one
 * missing.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListTransactionHistoryBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * The same object as rootView, since both are set from the root passed to bind.
    */
   @NonNull
   public final LinearLayout linItemTransaction;

   @NonNull
   public final TextView orNum;

   @NonNull
   public final TextView tvAmount;

   @NonNull
   public final TextView tvTime;

   /**
    * Receives the root twice, once as rootView and once as linItemTransaction.
    */
   private ListTransactionHistoryBinding(@NonNull LinearLayout rootView,
       @NonNull LinearLayout linItemTransaction, @NonNull TextView orNum,
       @NonNull TextView tvAmount, @NonNull TextView tvTime) {
     this.rootView = rootView;
     this.linItemTransaction = linItemTransaction;
     this.orNum = orNum;
     this.tvAmount = tvAmount;
     this.tvTime = tvTime;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ListTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
     // Inflates with no parent and no attaching.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ListTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // inflate must return the layout root here, since bind casts it into linItemTransaction.
     View root = inflater.inflate(R.layout.list_transaction_history, parent, false);
     if (attachToParent) {
       // attachToParent true needs a non-null parent.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ListTransactionHistoryBinding bind(@NonNull View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     // id is first set by the orNum lookup, and each later lookup overwrites it. Example: if
     // tvTime is absent, orNum and tvAmount are found and id ends as R.id.tvTime.
     missingId: {
       // The root is not searched for by id, because findChildViewById only matches descendants. A
       // root that is not a LinearLayout throws a ClassCastException here, before any lookup.
       LinearLayout linItemTransaction = (LinearLayout) rootView;

       id = R.id.orNum;
       TextView orNum = ViewBindings.findChildViewById(rootView, id);
       if (orNum == null) {
         break missingId;
       }

       id = R.id.tvAmount;
       TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
       if (tvAmount == null) {
         break missingId;
       }

       id = R.id.tvTime;
       TextView tvTime = ViewBindings.findChildViewById(rootView, id);
       if (tvTime == null) {
         break missingId;
       }

       return new ListTransactionHistoryBinding((LinearLayout) rootView, linItemTransaction, orNum,
           tvAmount, tvTime);
     }
     String missingId = rootView.getResources().getResourceName(id);
     // The message carries the resource name of the missing id.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
