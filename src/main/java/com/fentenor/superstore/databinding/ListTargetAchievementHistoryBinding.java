/*
 * Gives typed access to the six required children of the list_target_achievement_history layout,
 * rooted in a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind.
 * bind finds each child by id in declaration order and only then builds the holder. The first
 * missing child aborts the bind with an exception that names it. The holder keeps the same views
 * for its lifetime, because all fields are final and set once in the private constructor.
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

public final class ListTargetAchievementHistoryBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Btn_RobotoBold btnReceive;

   @NonNull
   public final Btn_RobotoBold btnReceiveDisable;

   @NonNull
   public final TextView tvAmount;

   @NonNull
   public final TextView tvEcov;

   @NonNull
   public final TextView tvEnrolled;

   @NonNull
   public final TextView tvMonthYear;

   /**
    * Only bind calls this, after it has found every view.
    */
   private ListTargetAchievementHistoryBinding(@NonNull LinearLayout rootView,
       @NonNull Btn_RobotoBold btnReceive, @NonNull Btn_RobotoBold btnReceiveDisable,
       @NonNull TextView tvAmount, @NonNull TextView tvEcov, @NonNull TextView tvEnrolled,
       @NonNull TextView tvMonthYear) {
     this.rootView = rootView;
     this.btnReceive = btnReceive;
     this.btnReceiveDisable = btnReceiveDisable;
     this.tvAmount = tvAmount;
     this.tvEcov = tvEcov;
     this.tvEnrolled = tvEnrolled;
     this.tvMonthYear = tvMonthYear;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ListTargetAchievementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
     // Same as inflating with a null parent and no attaching, so the root view gets no layout
     // params from a container.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ListTargetAchievementHistoryBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Attaching is kept off so inflate returns the layout's own root. The parent, when given,
     // still supplies layout params for it.
     View root = inflater.inflate(R.layout.list_target_achievement_history, parent, false);
     if (attachToParent) {
       // Precondition: attachToParent true needs a non-null parent.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ListTargetAchievementHistoryBinding bind(@NonNull View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     // The label lets any failed lookup leave the whole block at once, skipping the remaining
     // lookups and the constructor. Example: with tvEcov absent, lookups stop after tvAmount, and
     // id is R.id.tvEcov at exit.
     missingId: {
       id = R.id.btnReceive;
       Btn_RobotoBold btnReceive = ViewBindings.findChildViewById(rootView, id);
       if (btnReceive == null) {
         break missingId;
       }

       id = R.id.btnReceiveDisable;
       Btn_RobotoBold btnReceiveDisable = ViewBindings.findChildViewById(rootView, id);
       if (btnReceiveDisable == null) {
         break missingId;
       }

       id = R.id.tvAmount;
       TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
       if (tvAmount == null) {
         break missingId;
       }

       id = R.id.tvEcov;
       TextView tvEcov = ViewBindings.findChildViewById(rootView, id);
       if (tvEcov == null) {
         break missingId;
       }

       id = R.id.tvEnrolled;
       TextView tvEnrolled = ViewBindings.findChildViewById(rootView, id);
       if (tvEnrolled == null) {
         break missingId;
       }

       id = R.id.tvMonthYear;
       TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
       if (tvMonthYear == null) {
         break missingId;
       }

       // All six lookups have succeeded at this point. The cast requires the root to be a
       // LinearLayout.
       return new ListTargetAchievementHistoryBinding((LinearLayout) rootView, btnReceive,
           btnReceiveDisable, tvAmount, tvEcov, tvEnrolled, tvMonthYear);
     }
     String missingId = rootView.getResources().getResourceName(id);
     // Reported as a NullPointerException carrying the resource name in its package:type/entry
     // form.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
