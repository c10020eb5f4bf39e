/*
 * Binds one list_settlements_parent row: a ConstraintLayout root holding two MaterialCardViews, a
 * RecyclerView, three ImageViews and six TextViews. Callers get a binding either from the inflate
 * methods, which build the layout and then call bind, or from bind on a root they already have.
 * bind finds the twelve children one by one in a fixed order and throws as soon as one is missing,
 * naming its id. Only when all are present does it cast the root and call the private constructor,
 * so every field of a returned binding refers to a real view.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class ListSettlementsParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSettlement;

  @NonNull
  public final MaterialCardView cardSettlementParent;

  /**
   * bind only confirms this RecyclerView exists; nothing here gives it an adapter or layout
   * manager, so the caller must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final ImageView imgArrowUpDown;

  @NonNull
  public final ImageView imgCheckParent;

  @NonNull
  public final ImageView imgPendingParent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPriceParent;

  @NonNull
  public final TextView tvSeNumParent;

  @NonNull
  public final TextView tvSettlementFor;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvSyncDate;

  /**
   * Called only from bind, once all twelve lookups have returned non-null views.
   */
  private ListSettlementsParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSettlement, @NonNull MaterialCardView cardSettlementParent,
      @NonNull RecyclerView childRecyclerView, @NonNull ImageView imgArrowUpDown,
      @NonNull ImageView imgCheckParent, @NonNull ImageView imgPendingParent,
      @NonNull TextView tvDate, @NonNull TextView tvPriceParent, @NonNull TextView tvSeNumParent,
      @NonNull TextView tvSettlementFor, @NonNull TextView tvStoreName,
      @NonNull TextView tvSyncDate) {
    this.rootView = rootView;
    this.cardSettlement = cardSettlement;
    this.cardSettlementParent = cardSettlementParent;
    this.childRecyclerView = childRecyclerView;
    this.imgArrowUpDown = imgArrowUpDown;
    this.imgCheckParent = imgCheckParent;
    this.imgPendingParent = imgPendingParent;
    this.tvDate = tvDate;
    this.tvPriceParent = tvPriceParent;
    this.tvSeNumParent = tvSeNumParent;
    this.tvSettlementFor = tvSettlementFor;
    this.tvStoreName = tvStoreName;
    this.tvSyncDate = tvSyncDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSettlementsParentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false build the row with no parent layout params and leave attaching to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSettlementsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching, so the row joins the parent only through the addView below.
    View root = inflater.inflate(R.layout.list_settlements_parent, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSettlementsParentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardSettlement;
      // The lookup order matches the field order: cardSettlement first and tvSyncDate last.
      // Because id is updated before each lookup, a missing cardSettlementParent leaves id at
      // R.id.cardSettlementParent when the block breaks.
      MaterialCardView cardSettlement = ViewBindings.findChildViewById(rootView, id);
      if (cardSettlement == null) {
        break missingId;
      }

      id = R.id.cardSettlementParent;
      MaterialCardView cardSettlementParent = ViewBindings.findChildViewById(rootView, id);
      if (cardSettlementParent == null) {
        break missingId;
      }

      id = R.id.childRecyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgArrowUpDown;
      ImageView imgArrowUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUpDown == null) {
        break missingId;
      }

      // The same ids are looked up in ListSettlementsHistoryBinding; they are found here only
      // within this root's own tree.
      id = R.id.imgCheckParent;
      ImageView imgCheckParent = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckParent == null) {
        break missingId;
      }

      id = R.id.imgPendingParent;
      ImageView imgPendingParent = ViewBindings.findChildViewById(rootView, id);
      if (imgPendingParent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPriceParent;
      TextView tvPriceParent = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceParent == null) {
        break missingId;
      }

      id = R.id.tvSeNumParent;
      TextView tvSeNumParent = ViewBindings.findChildViewById(rootView, id);
      if (tvSeNumParent == null) {
        break missingId;
      }

      // Only this lookup in the layout uses an underscored id, while the field keeps camel case,
      // so search for tv_settlement_for when tracing the view in the layout.
      id = R.id.tv_settlement_for;
      TextView tvSettlementFor = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementFor == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvSyncDate;
      TextView tvSyncDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A root of another
      // type therefore fails with ClassCastException rather than the missing-view error.
      return new ListSettlementsParentBinding((ConstraintLayout) rootView, cardSettlement,
          cardSettlementParent, childRecyclerView, imgArrowUpDown, imgCheckParent,
          imgPendingParent, tvDate, tvPriceParent, tvSeNumParent, tvSettlementFor, tvStoreName,
          tvSyncDate);
    }
    // id holds the first missing view's id. For example, if all views up to tvSeNumParent are
    // found but tv_settlement_for is absent, the message ends with the resource name of
    // R.id.tv_settlement_for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
