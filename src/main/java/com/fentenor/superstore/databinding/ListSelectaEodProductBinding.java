/*
 * Holds the four Textview_OpenSansSemiBold views of a list_selecta_eod_product row, together with
 * its LinearLayout root. Rows come from the inflate methods, which build the layout and then call
 * bind, or straight from bind for a view built elsewhere. bind looks the views up one by one in a
 * fixed order and creates the binding only when all four exist; otherwise it throws, naming the
 * first missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ListSelectaEodProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansSemiBold amount;

  @NonNull
  public final Textview_OpenSansSemiBold qty;

  @NonNull
  public final Textview_OpenSansSemiBold skuDesc;

  @NonNull
  public final Textview_OpenSansSemiBold uom;

  /**
   * Private and called only from bind, after all four views have been found, so every field is
   * non-null.
   */
  private ListSelectaEodProductBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansSemiBold amount, @NonNull Textview_OpenSansSemiBold qty,
      @NonNull Textview_OpenSansSemiBold skuDesc, @NonNull Textview_OpenSansSemiBold uom) {
    this.rootView = rootView;
    this.amount = amount;
    this.qty = qty;
    this.skuDesc = skuDesc;
    this.uom = uom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectaEodProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false build the row with no parent layout params, and the row stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectaEodProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_selecta_eod_product, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectaEodProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.amount;
      // The lookup result is assigned as Textview_OpenSansSemiBold. A view under this id of an
      // unrelated type fails here with ClassCastException rather than taking the missing-view
      // path.
      Textview_OpenSansSemiBold amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.qty;
      Textview_OpenSansSemiBold qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.skuDesc;
      Textview_OpenSansSemiBold skuDesc = ViewBindings.findChildViewById(rootView, id);
      if (skuDesc == null) {
        break missingId;
      }

      id = R.id.uom;
      Textview_OpenSansSemiBold uom = ViewBindings.findChildViewById(rootView, id);
      if (uom == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a missing child is reported before
      // a root of the wrong type would be.
      return new ListSelectaEodProductBinding((LinearLayout) rootView, amount, qty, skuDesc, uom);
    }
    // id holds whichever of amount, qty, skuDesc or uom was found missing first, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
