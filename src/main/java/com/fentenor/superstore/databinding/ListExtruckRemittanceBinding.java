/*
 * Binds the list_extruck_remittance row layout. Either inflate overload inflates it and hands the
 * root to bind. bind finds a clickable-named LinearLayout container, one custom bold label and
 * three TextViews by id, then builds the object. The root must be a LinearLayout, and every id
 * must exist in the tree, or bind throws. The resulting references are final and getRoot returns
 * the row's top view.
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
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class ListExtruckRemittanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnExtruckRemit;

  @NonNull
  public final Textview_OpenSansBold lblCashierStartEnd;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExtruckName;

  private ListExtruckRemittanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnExtruckRemit, @NonNull Textview_OpenSansBold lblCashierStartEnd,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvExtruckName) {
    this.rootView = rootView;
    this.btnExtruckRemit = btnExtruckRemit;
    this.lblCashierStartEnd = lblCashierStartEnd;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvExtruckName = tvExtruckName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the row detached and without container layout params; the caller adds getRoot to a
   * hierarchy.
   */
  @NonNull
  public static ListExtruckRemittanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so inflate returns the row and not the parent; attachment is
   * done by addView only when asked. A null parent with attachToParent true throws a
   * NullPointerException there.
   */
  @NonNull
  public static ListExtruckRemittanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_extruck_remittance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The error reports only the first missing id in the order written. For example, if both
   * tvAmount and tvExtruckName are absent, the message names tvAmount.
   */
  @NonNull
  public static ListExtruckRemittanceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnExtruckRemit;
      LinearLayout btnExtruckRemit = ViewBindings.findChildViewById(rootView, id);
      if (btnExtruckRemit == null) {
        break missingId;
      }

      id = R.id.lbl_cashier_start_end;
      Textview_OpenSansBold lblCashierStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (lblCashierStartEnd == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExtruckName;
      TextView tvExtruckName = ViewBindings.findChildViewById(rootView, id);
      if (tvExtruckName == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; a root of another type fails this cast
      // with ClassCastException.
      return new ListExtruckRemittanceBinding((LinearLayout) rootView, btnExtruckRemit,
          lblCashierStartEnd, tvAmount, tvDate, tvExtruckName);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
