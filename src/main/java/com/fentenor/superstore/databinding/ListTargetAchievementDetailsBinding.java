/*
 * Holds typed references to the views of the list_target_achievement_details layout, whose root is
 * a LinearLayout. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or hands an already inflated root to bind directly. bind looks up seven
 * required child views by id in a fixed order and builds the holder only when all seven are found.
 * Otherwise it throws an exception naming the first absent id. The fields are final and set once
 * in the private constructor, so a holder never changes which views it points to.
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
import com.fentenor.superstore.widget.Btn_RobotoBold;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ListTargetAchievementDetailsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Btn_RobotoBold btnReceive;

   @NonNull
   public final Btn_RobotoBold btnReceiveDisable;

   @NonNull
   public final LinearLayout linCustomer;

   @NonNull
   public final TextView tvAddress;

   @NonNull
   public final TextView tvContact;

   @NonNull
   public final TextView tvCustomerName;

   @NonNull
   public final TextView tvOwner;

   /**
    * Stores the views exactly as bind found them and does no checks of its own, so every argument
    * being non-null rests on bind.
    */
   private ListTargetAchievementDetailsBinding(@NonNull LinearLayout rootView,
       @NonNull Btn_RobotoBold btnReceive, @NonNull Btn_RobotoBold btnReceiveDisable,
       @NonNull LinearLayout linCustomer, @NonNull TextView tvAddress,
       @NonNull TextView tvContact, @NonNull TextView tvCustomerName, @NonNull TextView tvOwner) {
     this.rootView = rootView;
     this.btnReceive = btnReceive;
     this.btnReceiveDisable = btnReceiveDisable;
     this.linCustomer = linCustomer;
     this.tvAddress = tvAddress;
     this.tvContact = tvContact;
     this.tvCustomerName = tvCustomerName;
     this.tvOwner = tvOwner;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ListTargetAchievementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
     // Inflates without a parent, so the root gets no layout params from a container and is not
     // attached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ListTargetAchievementDetailsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
     // is turned off here so inflate returns the layout root itself rather than the parent, which
     // is the view bind needs.
     View root = inflater.inflate(R.layout.list_target_achievement_details, parent, false);
     if (attachToParent) {
       // Attaching is done by hand after inflation. With attachToParent true the parent must be
       // non-null, since addView is called on it.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ListTargetAchievementDetailsBinding bind(@NonNull View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     // Each lookup sets id before searching, so at a break id still holds the id that failed.
     // Example: if btnReceive is found but btnReceiveDisable is not, the block exits with id equal
     // to R.id.btnReceiveDisable, and the remaining five views are never searched.
     missingId: {
       id = R.id.btnReceive;
       // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
       // the root's own id cannot satisfy this lookup.
       Btn_RobotoBold btnReceive = ViewBindings.findChildViewById(rootView, id);
       if (btnReceive == null) {
         break missingId;
       }

       id = R.id.btnReceiveDisable;
       Btn_RobotoBold btnReceiveDisable = ViewBindings.findChildViewById(rootView, id);
       if (btnReceiveDisable == null) {
         break missingId;
       }

       id = R.id.lin_customer;
       LinearLayout linCustomer = ViewBindings.findChildViewById(rootView, id);
       if (linCustomer == null) {
         break missingId;
       }

       id = R.id.tvAddress;
       TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
       if (tvAddress == null) {
         break missingId;
       }

       id = R.id.tvContact;
       TextView tvContact = ViewBindings.findChildViewById(rootView, id);
       if (tvContact == null) {
         break missingId;
       }

       id = R.id.tvCustomerName;
       TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
       if (tvCustomerName == null) {
         break missingId;
       }

       id = R.id.tvOwner;
       TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
       if (tvOwner == null) {
         break missingId;
       }

       // Reached only when all seven lookups returned a view.
       return new ListTargetAchievementDetailsBinding((LinearLayout) rootView, btnReceive,
           btnReceiveDisable, linCustomer, tvAddress, tvContact, tvCustomerName, tvOwner);
     }
     // getResourceName turns the numeric id into its full resource name, so the message is
     // readable.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
