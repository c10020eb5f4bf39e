/*
 * Binds the fragment_store_onwheels layout. inflate builds it, and bind fetches a floating action
 * button, a nested ConstraintLayout, a RecyclerView, one LinearLayout, six TextViews and two
 * optional LinearLayouts by id, returning them with the root ConstraintLayout. Ten lookups are
 * required, and the first one missing stops bind with a NullPointerException naming it.
 * linearLayout4 and linearLayout5 are stored as found, so callers must null-check only those two
 * fields before use.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentenor.superstore.R;

public final class FragmentStoreOnwheelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addStore;

  /**
   * A nested ConstraintLayout found by id, separate from the root even though both share the type.
   */
  @NonNull
  public final ConstraintLayout linStockTransfer;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * May be null: bind stores whatever the lookup returns, without any check.
   */
  @Nullable
  public final LinearLayout linearLayout4;

  /**
   * Follows the same rule as linearLayout4: null when the inflated tree lacks this id.
   */
  @Nullable
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView totalStore;

  @NonNull
  public final RecyclerView wheelsRecylerview;

  /**
   * Private, with bind as its only caller. Only linearLayout4 and linearLayout5 may arrive null.
   */
  private FragmentStoreOnwheelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addStore, @NonNull ConstraintLayout linStockTransfer,
      @NonNull LinearLayout linearLayout2, @Nullable LinearLayout linearLayout4,
      @Nullable LinearLayout linearLayout5, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView6,
      @NonNull TextView totalStore, @NonNull RecyclerView wheelsRecylerview) {
    this.rootView = rootView;
    this.addStore = addStore;
    this.linStockTransfer = linStockTransfer;
    this.linearLayout2 = linearLayout2;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView6 = textView6;
    this.totalStore = totalStore;
    this.wheelsRecylerview = wheelsRecylerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreOnwheelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreOnwheelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards only when asked. Passing attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_store_onwheels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreOnwheelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed required lookup breaks out of this block, leaving id set to the id that was not
    // found.
    missingId: {
      id = R.id.addStore;
      FloatingActionButton addStore = ViewBindings.findChildViewById(rootView, id);
      if (addStore == null) {
        break missingId;
      }

      id = R.id.lin_stock_transfer;
      ConstraintLayout linStockTransfer = ViewBindings.findChildViewById(rootView, id);
      if (linStockTransfer == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // These two views are absent from some layout variants.
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, R.id.linearLayout4);

      // Like linearLayout4, this lookup bypasses both id and the null check. Its absence never
      // reaches the error path and cannot change which id a later failure reports.
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, R.id.linearLayout5);

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.totalStore;
      TextView totalStore = ViewBindings.findChildViewById(rootView, id);
      if (totalStore == null) {
        break missingId;
      }

      id = R.id.wheels_recylerview;
      RecyclerView wheelsRecylerview = ViewBindings.findChildViewById(rootView, id);
      if (wheelsRecylerview == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all ten required children were found.
      return new FragmentStoreOnwheelsBinding((ConstraintLayout) rootView, addStore,
          linStockTransfer, linearLayout2, linearLayout4, linearLayout5, textView10, textView11,
          textView12, textView13, textView6, totalStore, wheelsRecylerview);
    }
    // If addStore is absent, nothing else is looked up and the message names addStore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
