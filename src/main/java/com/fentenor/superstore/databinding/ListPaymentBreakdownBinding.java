/*
 * Binds the list_payment_breakdown layout, rooted in a LinearLayout, to four child views: an
 * ImageView, two TextViews and a plain View. inflate builds the tree, and bind checks each ID in
 * order. bind either returns a fully populated binding or throws on the first view that is absent.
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

public final class ListPaymentBreakdownBinding implements ViewBinding {

  public final ImageView btnRemove;

  public final TextView tvAmt, tvDescription;

  /**
   * Typed only as View, so only generic View operations are available without a cast.
   */
  public final View underlineGrey;

  /**
   * The view handed to bind, cast to LinearLayout and returned by getRoot.
   */
  private final LinearLayout rootView;

  private ListPaymentBreakdownBinding(
      LinearLayout rootView,
      ImageView btnRemove,
      TextView tvAmt,
      TextView tvDescription,
      View underlineGrey) {
      this.rootView = rootView;
      this.btnRemove = btnRemove;
      this.tvAmt = tvAmt;
      this.tvDescription = tvDescription;
      this.underlineGrey = underlineGrey;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static ListPaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates against parent for layout params but attaches separately, so the binding's root
      // is the row rather than the parent; attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.list_payment_breakdown, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ListPaymentBreakdownBinding bind(@NonNull View rootView) {
      // Records the ID about to be looked up, so the throw after the block can name it.
      int id;
      missingId:
      {
          id = R.id.btnRemove;
          ImageView btnRemove = ViewBindings.findChildViewById(rootView, R.id.btnRemove);
          if (btnRemove == null) {
              break missingId;
          }

          id = R.id.tvAmt;
          TextView tvAmt = ViewBindings.findChildViewById(rootView, R.id.tvAmt);
          if (tvAmt == null) {
              break missingId;
          }

          id = R.id.tvDescription;
          TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
          if (tvDescription == null) {
              break missingId;
          }

          id = R.id.underline_grey;
          View underlineGrey = ViewBindings.findChildViewById(rootView, R.id.underline_grey);
          if (underlineGrey == null) {
              break missingId;
          }

          // All four lookups passed; the cast fails with ClassCastException if the root is not a
          // LinearLayout.
          return new ListPaymentBreakdownBinding((LinearLayout) rootView, btnRemove, tvAmt,
              tvDescription, underlineGrey);
      }
      // Example: if underline_grey is missing, the first three lookups succeed, id ends as
      // R.id.underline_grey, and the NullPointerException message names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
