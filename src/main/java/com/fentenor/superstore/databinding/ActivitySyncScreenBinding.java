/*
 * Binds the views of the activity_sync_screen layout to typed, final fields, so callers reach each
 * view without their own lookups or casts. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind searches under the root for each id in a fixed order. It builds the binding only when
 * every required view is found, and otherwise throws a NullPointerException naming the first
 * missing id. The three image views chckInv, failedInv and progInv are looked up without that
 * check, and the instance holds nothing but view references.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class ActivitySyncScreenBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; it is kept as a plain View because bind never
   * casts it, so any root type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton bCancel;

  @NonNull
  public final TextView billingProgress;

  /**
   * Bound from the id btn_foreground; the field names here drop the underscores of their layout
   * ids and use camel case instead.
   */
  @NonNull
  public final Btn_RobotoBold btnForeground;

  @NonNull
  public final AppCompatButton btnResync2;

  @NonNull
  public final AppCompatButton cancelSync;

  /**
   * chck1 to chck6 come from ids chck_1 to chck_6, and the failed and prog series below follow the
   * same numbering from failed_1 and prog_1 upward.
   */
  @NonNull
  public final ImageView chck1;

  @NonNull
  public final ImageView chck2;

  @NonNull
  public final ImageView chck3;

  @NonNull
  public final ImageView chck4;

  @NonNull
  public final ImageView chck5;

  @NonNull
  public final ImageView chck6;

  /**
   * bind stores whatever the lookup of chck_inv returns without testing it, so this field is null
   * when the layout has no such view, and callers cannot assume it is present.
   */
  @NonNull
  public final ImageView chckInv;

  @NonNull
  public final ImageView chckPromo;

  @NonNull
  public final ImageView failed1;

  @NonNull
  public final ImageView failed2;

  @NonNull
  public final ImageView failed3;

  @NonNull
  public final ImageView failed4;

  @NonNull
  public final ImageView failed5;

  @NonNull
  public final ImageView failed6;

  /**
   * Filled like chckInv: the lookup of failed_inv is not checked, so this may be null if the
   * layout lacks that view.
   */
  @NonNull
  public final ImageView failedInv;

  /**
   * Bound from fullscreen_content; the LinearLayout below comes from fullscreen_content_controls.
   */
  @NonNull
  public final TextView fullscreenContent;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  @NonNull
  public final TextView inventoryProgress;

  @NonNull
  public final TextView lblText;

  @NonNull
  public final LinearLayout linActButton;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linCollections;

  /**
   * The only ConstraintLayout in the binding, bound from the id lin_header, so its lookup result
   * is cast to that type.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linInventory;

  @NonNull
  public final LinearLayout linPromos;

  /**
   * linSyncEod, linSyncPromos and linSyncShiftReports come from the ids lin_sync_eod,
   * lin_sync_promos and lin_sync_shift_reports.
   */
  @NonNull
  public final LinearLayout linSyncEod;

  @NonNull
  public final LinearLayout linSyncPromos;

  @NonNull
  public final LinearLayout linSyncShiftReports;

  @NonNull
  public final LinearLayout linTransaction;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final TextView orderProgress;

  /**
   * The four outbox fields are MaterialCardView instances whose layout ids match the field names
   * exactly.
   */
  @NonNull
  public final MaterialCardView outboxCollection;

  @NonNull
  public final MaterialCardView outboxInventory;

  @NonNull
  public final MaterialCardView outboxPromo;

  @NonNull
  public final MaterialCardView outboxTransaction;

  @NonNull
  public final TextView productProgress;

  @NonNull
  public final ImageView prog1;

  @NonNull
  public final ImageView prog2;

  @NonNull
  public final ImageView prog3;

  @NonNull
  public final ImageView prog4;

  @NonNull
  public final ImageView prog5;

  @NonNull
  public final ImageView prog6;

  /**
   * Filled from prog_inv with no null check, so like chckInv and failedInv this field can hold
   * null.
   */
  @NonNull
  public final ImageView progInv;

  @NonNull
  public final ImageView progPromo;

  @NonNull
  public final TextView promoProgress;

  /**
   * Bound from the id start_background, unlike startSync below, whose id is written the same as
   * the field.
   */
  @NonNull
  public final AppCompatButton startBackground;

  @NonNull
  public final AppCompatButton startSync;

  @NonNull
  public final LinearLayout syncFrameLayout;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvTransaction;

  @NonNull
  public final TextView txtItemSelected;

  /**
   * Private, so instances come only from bind after its checks have run; the constructor itself
   * checks nothing and stores each argument in the field of the same name.
   */
  private ActivitySyncScreenBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton bCancel,
      @NonNull TextView billingProgress, @NonNull Btn_RobotoBold btnForeground,
      @NonNull AppCompatButton btnResync2, @NonNull AppCompatButton cancelSync,
      @NonNull ImageView chck1, @NonNull ImageView chck2, @NonNull ImageView chck3,
      @NonNull ImageView chck4, @NonNull ImageView chck5, @NonNull ImageView chck6,
      @NonNull ImageView chckInv, @NonNull ImageView chckPromo, @NonNull ImageView failed1,
      @NonNull ImageView failed2, @NonNull ImageView failed3, @NonNull ImageView failed4,
      @NonNull ImageView failed5, @NonNull ImageView failed6, @NonNull ImageView failedInv,
      @NonNull TextView fullscreenContent, @NonNull LinearLayout fullscreenContentControls,
      @NonNull TextView inventoryProgress, @NonNull TextView lblText,
      @NonNull LinearLayout linActButton, @NonNull LinearLayout linBtnBack,
      @NonNull LinearLayout linCollections, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linInventory, @NonNull LinearLayout linPromos,
      @NonNull LinearLayout linSyncEod, @NonNull LinearLayout linSyncPromos,
      @NonNull LinearLayout linSyncShiftReports, @NonNull LinearLayout linTransaction,
      @NonNull LinearLayout linearLayout17, @NonNull LinearLayout linearLayout18,
      @NonNull LinearLayout loader, @NonNull TextView orderProgress,
      @NonNull MaterialCardView outboxCollection, @NonNull MaterialCardView outboxInventory,
      @NonNull MaterialCardView outboxPromo, @NonNull MaterialCardView outboxTransaction,
      @NonNull TextView productProgress, @NonNull ImageView prog1, @NonNull ImageView prog2,
      @NonNull ImageView prog3, @NonNull ImageView prog4, @NonNull ImageView prog5,
      @NonNull ImageView prog6, @NonNull ImageView progInv, @NonNull ImageView progPromo,
      @NonNull TextView promoProgress, @NonNull AppCompatButton startBackground,
      @NonNull AppCompatButton startSync, @NonNull LinearLayout syncFrameLayout,
      @NonNull TextView textStatus, @NonNull TextView tvCollection, @NonNull TextView tvInventory,
      @NonNull TextView tvTransaction, @NonNull TextView txtItemSelected) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bCancel = bCancel;
    this.billingProgress = billingProgress;
    this.btnForeground = btnForeground;
    this.btnResync2 = btnResync2;
    this.cancelSync = cancelSync;
    this.chck1 = chck1;
    this.chck2 = chck2;
    this.chck3 = chck3;
    this.chck4 = chck4;
    this.chck5 = chck5;
    this.chck6 = chck6;
    this.chckInv = chckInv;
    this.chckPromo = chckPromo;
    this.failed1 = failed1;
    this.failed2 = failed2;
    this.failed3 = failed3;
    this.failed4 = failed4;
    this.failed5 = failed5;
    this.failed6 = failed6;
    this.failedInv = failedInv;
    this.fullscreenContent = fullscreenContent;
    this.fullscreenContentControls = fullscreenContentControls;
    this.inventoryProgress = inventoryProgress;
    this.lblText = lblText;
    this.linActButton = linActButton;
    this.linBtnBack = linBtnBack;
    this.linCollections = linCollections;
    this.linHeader = linHeader;
    this.linInventory = linInventory;
    this.linPromos = linPromos;
    this.linSyncEod = linSyncEod;
    this.linSyncPromos = linSyncPromos;
    this.linSyncShiftReports = linSyncShiftReports;
    this.linTransaction = linTransaction;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.loader = loader;
    this.orderProgress = orderProgress;
    this.outboxCollection = outboxCollection;
    this.outboxInventory = outboxInventory;
    this.outboxPromo = outboxPromo;
    this.outboxTransaction = outboxTransaction;
    this.productProgress = productProgress;
    this.prog1 = prog1;
    this.prog2 = prog2;
    this.prog3 = prog3;
    this.prog4 = prog4;
    this.prog5 = prog5;
    this.prog6 = prog6;
    this.progInv = progInv;
    this.progPromo = progPromo;
    this.promoProgress = promoProgress;
    this.startBackground = startBackground;
    this.startSync = startSync;
    this.syncFrameLayout = syncFrameLayout;
    this.textStatus = textStatus;
    this.tvCollection = tvCollection;
    this.tvInventory = tvInventory;
    this.tvTransaction = tvTransaction;
    this.txtItemSelected = txtItemSelected;
  }

  /**
   * Returns the root passed to bind; after inflate it is the layout's own root, not the parent,
   * even when attachToParent was true.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params generated
   * from a parent.
   */
  @NonNull
  public static ActivitySyncScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false means the attach branch in the overload is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and attaches by hand afterwards, so inflate yields the
   * layout's own root rather than the parent, and that root is what bind receives. Passing a
   * parent while not attaching still lets the inflater build layout params for the root from the
   * parent's type.
   */
  @NonNull
  public static ActivitySyncScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sync_screen, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView on null throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point when requested, so a failure in bind leaves the
    // inflated view inside the parent.
    return bind(root);
  }

  /**
   * Looks up each view by id under rootView and returns a binding only if every required view
   * exists; the only ways out are the return inside the labelled block and the exception after it.
   * Example: if the layout has every view before chck_3 but not chck_3, id equals R.id.chck_3 at
   * the break and the message ends with the resource name for chck_3.
   */
  @NonNull
  public static ActivitySyncScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written below, so when several required views are absent only the
    // earliest one in this order is reported; moving a lookup changes which id a failure names.
    missingId: {
      // id is set before every required lookup so that, at a break, it still names the view whose
      // lookup just failed.
      id = R.id.animationView;
      // The result type is inferred from the local variable, so a view with this id but another
      // type throws ClassCastException at this line instead of reaching the missing-view
      // exception.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bCancel;
      AppCompatButton bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.billingProgress;
      TextView billingProgress = ViewBindings.findChildViewById(rootView, id);
      if (billingProgress == null) {
        break missingId;
      }

      id = R.id.btn_foreground;
      Btn_RobotoBold btnForeground = ViewBindings.findChildViewById(rootView, id);
      if (btnForeground == null) {
        break missingId;
      }

      id = R.id.btnResync2;
      AppCompatButton btnResync2 = ViewBindings.findChildViewById(rootView, id);
      if (btnResync2 == null) {
        break missingId;
      }

      id = R.id.cancelSync;
      AppCompatButton cancelSync = ViewBindings.findChildViewById(rootView, id);
      if (cancelSync == null) {
        break missingId;
      }

      id = R.id.chck_1;
      ImageView chck1 = ViewBindings.findChildViewById(rootView, id);
      if (chck1 == null) {
        break missingId;
      }

      id = R.id.chck_2;
      ImageView chck2 = ViewBindings.findChildViewById(rootView, id);
      if (chck2 == null) {
        break missingId;
      }

      id = R.id.chck_3;
      ImageView chck3 = ViewBindings.findChildViewById(rootView, id);
      if (chck3 == null) {
        break missingId;
      }

      id = R.id.chck_4;
      ImageView chck4 = ViewBindings.findChildViewById(rootView, id);
      if (chck4 == null) {
        break missingId;
      }

      id = R.id.chck_5;
      ImageView chck5 = ViewBindings.findChildViewById(rootView, id);
      if (chck5 == null) {
        break missingId;
      }

      id = R.id.chck_6;
      ImageView chck6 = ViewBindings.findChildViewById(rootView, id);
      if (chck6 == null) {
        break missingId;
      }

      // Looked up without a null check and without assigning id, so a missing chck_inv neither
      // stops the binding nor changes which id a later failure reports.
      ImageView chckInv = ViewBindings.findChildViewById(rootView, R.id.chck_inv);
      // id is only reassigned here for chck_promo, so between the two lookups it still holds
      // R.id.chck_6, which no break can report.
      id = R.id.chck_promo;
      ImageView chckPromo = ViewBindings.findChildViewById(rootView, id);
      if (chckPromo == null) {
        break missingId;
      }

      id = R.id.failed_1;
      ImageView failed1 = ViewBindings.findChildViewById(rootView, id);
      if (failed1 == null) {
        break missingId;
      }

      id = R.id.failed_2;
      ImageView failed2 = ViewBindings.findChildViewById(rootView, id);
      if (failed2 == null) {
        break missingId;
      }

      id = R.id.failed_3;
      ImageView failed3 = ViewBindings.findChildViewById(rootView, id);
      if (failed3 == null) {
        break missingId;
      }

      id = R.id.failed_4;
      ImageView failed4 = ViewBindings.findChildViewById(rootView, id);
      if (failed4 == null) {
        break missingId;
      }

      id = R.id.failed_5;
      ImageView failed5 = ViewBindings.findChildViewById(rootView, id);
      if (failed5 == null) {
        break missingId;
      }

      id = R.id.failed_6;
      ImageView failed6 = ViewBindings.findChildViewById(rootView, id);
      if (failed6 == null) {
        break missingId;
      }

      // Same optional pattern as chck_inv: a missing failed_inv leaves failedInv null and the id
      // used for error reports untouched.
      ImageView failedInv = ViewBindings.findChildViewById(rootView, R.id.failed_inv);
      id = R.id.fullscreen_content;
      TextView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.inventoryProgress;
      TextView inventoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (inventoryProgress == null) {
        break missingId;
      }

      id = R.id.lblText;
      TextView lblText = ViewBindings.findChildViewById(rootView, id);
      if (lblText == null) {
        break missingId;
      }

      id = R.id.linActButton;
      LinearLayout linActButton = ViewBindings.findChildViewById(rootView, id);
      if (linActButton == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.linCollections;
      LinearLayout linCollections = ViewBindings.findChildViewById(rootView, id);
      if (linCollections == null) {
        break missingId;
      }

      id = R.id.lin_header;
      // The value returned for lin_header is cast to ConstraintLayout, so a different layout class
      // under that id throws ClassCastException here.
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.linInventory;
      LinearLayout linInventory = ViewBindings.findChildViewById(rootView, id);
      if (linInventory == null) {
        break missingId;
      }

      id = R.id.linPromos;
      LinearLayout linPromos = ViewBindings.findChildViewById(rootView, id);
      if (linPromos == null) {
        break missingId;
      }

      id = R.id.lin_sync_eod;
      LinearLayout linSyncEod = ViewBindings.findChildViewById(rootView, id);
      if (linSyncEod == null) {
        break missingId;
      }

      id = R.id.lin_sync_promos;
      LinearLayout linSyncPromos = ViewBindings.findChildViewById(rootView, id);
      if (linSyncPromos == null) {
        break missingId;
      }

      id = R.id.lin_sync_shift_reports;
      LinearLayout linSyncShiftReports = ViewBindings.findChildViewById(rootView, id);
      if (linSyncShiftReports == null) {
        break missingId;
      }

      id = R.id.linTransaction;
      LinearLayout linTransaction = ViewBindings.findChildViewById(rootView, id);
      if (linTransaction == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.loader;
      LinearLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.orderProgress;
      TextView orderProgress = ViewBindings.findChildViewById(rootView, id);
      if (orderProgress == null) {
        break missingId;
      }

      id = R.id.outboxCollection;
      MaterialCardView outboxCollection = ViewBindings.findChildViewById(rootView, id);
      if (outboxCollection == null) {
        break missingId;
      }

      id = R.id.outboxInventory;
      MaterialCardView outboxInventory = ViewBindings.findChildViewById(rootView, id);
      if (outboxInventory == null) {
        break missingId;
      }

      id = R.id.outboxPromo;
      MaterialCardView outboxPromo = ViewBindings.findChildViewById(rootView, id);
      if (outboxPromo == null) {
        break missingId;
      }

      id = R.id.outboxTransaction;
      MaterialCardView outboxTransaction = ViewBindings.findChildViewById(rootView, id);
      if (outboxTransaction == null) {
        break missingId;
      }

      id = R.id.productProgress;
      TextView productProgress = ViewBindings.findChildViewById(rootView, id);
      if (productProgress == null) {
        break missingId;
      }

      id = R.id.prog_1;
      ImageView prog1 = ViewBindings.findChildViewById(rootView, id);
      if (prog1 == null) {
        break missingId;
      }

      id = R.id.prog_2;
      ImageView prog2 = ViewBindings.findChildViewById(rootView, id);
      if (prog2 == null) {
        break missingId;
      }

      id = R.id.prog_3;
      ImageView prog3 = ViewBindings.findChildViewById(rootView, id);
      if (prog3 == null) {
        break missingId;
      }

      id = R.id.prog_4;
      ImageView prog4 = ViewBindings.findChildViewById(rootView, id);
      if (prog4 == null) {
        break missingId;
      }

      id = R.id.prog_5;
      ImageView prog5 = ViewBindings.findChildViewById(rootView, id);
      if (prog5 == null) {
        break missingId;
      }

      id = R.id.prog_6;
      ImageView prog6 = ViewBindings.findChildViewById(rootView, id);
      if (prog6 == null) {
        break missingId;
      }

      // Optional like the other two inv views; progInv may be null while progPromo, checked next,
      // stays required.
      ImageView progInv = ViewBindings.findChildViewById(rootView, R.id.prog_inv);
      id = R.id.prog_promo;
      ImageView progPromo = ViewBindings.findChildViewById(rootView, id);
      if (progPromo == null) {
        break missingId;
      }

      id = R.id.promoProgress;
      TextView promoProgress = ViewBindings.findChildViewById(rootView, id);
      if (promoProgress == null) {
        break missingId;
      }

      id = R.id.start_background;
      AppCompatButton startBackground = ViewBindings.findChildViewById(rootView, id);
      if (startBackground == null) {
        break missingId;
      }

      id = R.id.startSync;
      AppCompatButton startSync = ViewBindings.findChildViewById(rootView, id);
      if (startSync == null) {
        break missingId;
      }

      id = R.id.syncFrameLayout;
      LinearLayout syncFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncFrameLayout == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvInventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tvTransaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      // The last required lookup; only when it succeeds is the constructor below reached.
      id = R.id.txtItemSelected;
      TextView txtItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtItemSelected == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order, so
      // adding a view means changing the field, the constructor parameter, this call and a lookup
      // together.
      return new ActivitySyncScreenBinding(rootView, animationView, bCancel, billingProgress,
          btnForeground, btnResync2, cancelSync, chck1, chck2, chck3, chck4, chck5, chck6, chckInv,
          chckPromo, failed1, failed2, failed3, failed4, failed5, failed6, failedInv,
          fullscreenContent, fullscreenContentControls, inventoryProgress, lblText, linActButton,
          linBtnBack, linCollections, linHeader, linInventory, linPromos, linSyncEod,
          linSyncPromos, linSyncShiftReports, linTransaction, linearLayout17, linearLayout18,
          loader, orderProgress, outboxCollection, outboxInventory, outboxPromo, outboxTransaction,
          productProgress, prog1, prog2, prog3, prog4, prog5, prog6, progInv, progPromo,
          promoProgress, startBackground, startSync, syncFrameLayout, textStatus, tvCollection,
          tvInventory, tvTransaction, txtItemSelected);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and of both inflate methods get no compile-time
    // prompt to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
