/*
 * Binds the views of the fragment_store_settlements layout to typed final fields, so callers reach
 * each widget without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind can also be called on a tree that was inflated elsewhere. bind looks up
 * each required id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find; otherwise it casts the root to ConstraintLayout and builds the instance. The
 * private constructor sets every field once, and none of them changes afterwards, so a binding
 * stays tied to the one tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

/**
 * Holds the root plus one reference per required view. Every public field is final and non-null
 * because bind returns an instance only after all twenty-four lookups succeed.
 */
public final class FragmentStoreSettlementsBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnAddNewAccount;

  @NonNull
  public final Btn_RobotoBold btnViewAuditLogs;

  @NonNull
  public final Btn_RobotoBold btnViewHistory;

  @NonNull
  public final Btn_RobotoBold btnViewPrincipal;

  @NonNull
  public final Btn_RobotoBold btnViewSettlementHistory;

  @NonNull
  public final ImageView editAccount1Number;

  @NonNull
  public final TextView gcashMayaNote;

  @NonNull
  public final ImageView imgAccount1Verified;

  @NonNull
  public final ImageView imgQuickGuide;

  @NonNull
  public final LinearLayout linAccount1Number;

  @NonNull
  public final LinearLayout linBtnBack;

  /**
   * Typed ConstraintLayout, unlike the LinearLayout fields around it, so the view with this id in
   * the layout must be a ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  /**
   * Only the reference is kept; the binding itself sets no refresh listener or refreshing state on
   * it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvAccount1Label;

  @NonNull
  public final TextView tvAccount1Number;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLoyalty;

  @NonNull
  public final TextView tvTotalLoyaltySettled;

  @NonNull
  public final TextView tvTotalLoyaltyUnsettled;

  @NonNull
  public final TextView tvTotalPromo;

  @NonNull
  public final TextView tvTotalPromoSettled;

  @NonNull
  public final TextView tvTotalPromoUnsettled;

  @NonNull
  public final TextView tvTotalSettled;

  @NonNull
  public final TextView tvTotalUnsettled;

  /**
   * Called only from bind, after every view has been found. The parameter order must match the
   * argument order of that single call, because many arguments share a type and a swap would still
   * compile but bind the wrong widget.
   */
  private FragmentStoreSettlementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Btn_RobotoBold btnAddNewAccount, @NonNull Btn_RobotoBold btnViewAuditLogs,
      @NonNull Btn_RobotoBold btnViewHistory, @NonNull Btn_RobotoBold btnViewPrincipal,
      @NonNull Btn_RobotoBold btnViewSettlementHistory, @NonNull ImageView editAccount1Number,
      @NonNull TextView gcashMayaNote, @NonNull ImageView imgAccount1Verified,
      @NonNull ImageView imgQuickGuide, @NonNull LinearLayout linAccount1Number,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvAccount1Label,
      @NonNull TextView tvAccount1Number, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalLoyalty, @NonNull TextView tvTotalLoyaltySettled,
      @NonNull TextView tvTotalLoyaltyUnsettled, @NonNull TextView tvTotalPromo,
      @NonNull TextView tvTotalPromoSettled, @NonNull TextView tvTotalPromoUnsettled,
      @NonNull TextView tvTotalSettled, @NonNull TextView tvTotalUnsettled) {
    this.rootView = rootView;
    this.btnAddNewAccount = btnAddNewAccount;
    this.btnViewAuditLogs = btnViewAuditLogs;
    this.btnViewHistory = btnViewHistory;
    this.btnViewPrincipal = btnViewPrincipal;
    this.btnViewSettlementHistory = btnViewSettlementHistory;
    this.editAccount1Number = editAccount1Number;
    this.gcashMayaNote = gcashMayaNote;
    this.imgAccount1Verified = imgAccount1Verified;
    this.imgQuickGuide = imgQuickGuide;
    this.linAccount1Number = linAccount1Number;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.swipeContainer = swipeContainer;
    this.tvAccount1Label = tvAccount1Label;
    this.tvAccount1Number = tvAccount1Number;
    this.tvTotal = tvTotal;
    this.tvTotalLoyalty = tvTotalLoyalty;
    this.tvTotalLoyaltySettled = tvTotalLoyaltySettled;
    this.tvTotalLoyaltyUnsettled = tvTotalLoyaltyUnsettled;
    this.tvTotalPromo = tvTotalPromo;
    this.tvTotalPromoSettled = tvTotalPromoSettled;
    this.tvTotalPromoUnsettled = tvTotalPromoUnsettled;
    this.tvTotalSettled = tvTotalSettled;
    this.tvTotalUnsettled = tvTotalUnsettled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreSettlementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is built without layout params from any parent
    // and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreSettlementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given it only supplies layout
    // params, and attaching is done by addView below. With attachToParent true and a null parent,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_settlements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStoreSettlementsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The only way out
    // without throwing is the return at the block's end.
    missingId: {
      id = R.id.btn_add_new_account;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      Btn_RobotoBold btnAddNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewAccount == null) {
        break missingId;
      }

      id = R.id.btn_view_audit_logs;
      Btn_RobotoBold btnViewAuditLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAuditLogs == null) {
        break missingId;
      }

      id = R.id.btn_view_history;
      Btn_RobotoBold btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) {
        break missingId;
      }

      id = R.id.btn_view_principal;
      Btn_RobotoBold btnViewPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPrincipal == null) {
        break missingId;
      }

      id = R.id.btn_view_settlement_history;
      Btn_RobotoBold btnViewSettlementHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSettlementHistory == null) {
        break missingId;
      }

      id = R.id.editAccount1Number;
      ImageView editAccount1Number = ViewBindings.findChildViewById(rootView, id);
      if (editAccount1Number == null) {
        break missingId;
      }

      id = R.id.gcash_maya_note;
      TextView gcashMayaNote = ViewBindings.findChildViewById(rootView, id);
      if (gcashMayaNote == null) {
        break missingId;
      }

      id = R.id.img_account1_verified;
      ImageView imgAccount1Verified = ViewBindings.findChildViewById(rootView, id);
      if (imgAccount1Verified == null) {
        break missingId;
      }

      id = R.id.img_quick_guide;
      ImageView imgQuickGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgQuickGuide == null) {
        break missingId;
      }

      id = R.id.lin_account1_number;
      LinearLayout linAccount1Number = ViewBindings.findChildViewById(rootView, id);
      if (linAccount1Number == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_account1_label;
      TextView tvAccount1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount1Label == null) {
        break missingId;
      }

      id = R.id.tv_account1_number;
      TextView tvAccount1Number = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount1Number == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_loyalty;
      TextView tvTotalLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_total_loyalty_settled;
      TextView tvTotalLoyaltySettled = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLoyaltySettled == null) {
        break missingId;
      }

      id = R.id.tv_total_loyalty_unsettled;
      TextView tvTotalLoyaltyUnsettled = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLoyaltyUnsettled == null) {
        break missingId;
      }

      id = R.id.tv_total_promo;
      TextView tvTotalPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPromo == null) {
        break missingId;
      }

      id = R.id.tv_total_promo_settled;
      TextView tvTotalPromoSettled = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPromoSettled == null) {
        break missingId;
      }

      id = R.id.tv_total_promo_unsettled;
      TextView tvTotalPromoUnsettled = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPromoUnsettled == null) {
        break missingId;
      }

      id = R.id.tv_total_settled;
      TextView tvTotalSettled = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSettled == null) {
        break missingId;
      }

      id = R.id.tv_total_unsettled;
      TextView tvTotalUnsettled = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnsettled == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose top view is not a ConstraintLayout fails
      // with ClassCastException even when every child was found.
      return new FragmentStoreSettlementsBinding((ConstraintLayout) rootView, btnAddNewAccount,
          btnViewAuditLogs, btnViewHistory, btnViewPrincipal, btnViewSettlementHistory,
          editAccount1Number, gcashMayaNote, imgAccount1Verified, imgQuickGuide,
          linAccount1Number, linBtnBack, linHeader, swipeContainer, tvAccount1Label,
          tvAccount1Number, tvTotal, tvTotalLoyalty, tvTotalLoyaltySettled,
          tvTotalLoyaltyUnsettled, tvTotalPromo, tvTotalPromoSettled, tvTotalPromoUnsettled,
          tvTotalSettled, tvTotalUnsettled);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // com.fentenor.superstore:id/tv_total when the tv_total lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
