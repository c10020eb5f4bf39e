/*
 * Binds the list_principal_breakdown layout, whose root is a ConstraintLayout holding a
 * MaterialCardView and four TextViews that the fields expose. inflate builds the view tree and
 * passes its root to bind. bind checks each of the five children in turn and either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class ListPrincipalBreakdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardPrincipal;

  @NonNull
  public final TextView tvPrincipalName;

  @NonNull
  public final TextView tvSettled;

  @NonNull
  public final TextView tvTotalPrincipal;

  @NonNull
  public final TextView tvUnsettled;

  /**
   * Only bind calls this, so each stored view has already been checked for null.
   */
  private ListPrincipalBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPrincipal, @NonNull TextView tvPrincipalName,
      @NonNull TextView tvSettled, @NonNull TextView tvTotalPrincipal,
      @NonNull TextView tvUnsettled) {
    this.rootView = rootView;
    this.cardPrincipal = cardPrincipal;
    this.tvPrincipalName = tvPrincipalName;
    this.tvSettled = tvSettled;
    this.tvTotalPrincipal = tvTotalPrincipal;
    this.tvUnsettled = tvUnsettled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPrincipalBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPrincipalBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params; adding the
    // view is done separately so that bind always gets the inflated root, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_principal_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPrincipalBreakdownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required child view.
    int id;
    missingId: {
      // If this or any later lookup returns null, the break leaves with id still holding that
      // view's id.
      id = R.id.cardPrincipal;
      MaterialCardView cardPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (cardPrincipal == null) {
        break missingId;
      }

      id = R.id.tv_principal_name;
      TextView tvPrincipalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipalName == null) {
        break missingId;
      }

      id = R.id.tv_settled;
      TextView tvSettled = ViewBindings.findChildViewById(rootView, id);
      if (tvSettled == null) {
        break missingId;
      }

      id = R.id.tv_total_principal;
      TextView tvTotalPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrincipal == null) {
        break missingId;
      }

      id = R.id.tv_unsettled;
      TextView tvUnsettled = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsettled == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ListPrincipalBreakdownBinding((ConstraintLayout) rootView, cardPrincipal,
          tvPrincipalName, tvSettled, tvTotalPrincipal, tvUnsettled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
