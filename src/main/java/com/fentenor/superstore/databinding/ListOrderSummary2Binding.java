/*
 * Binds the list_order_summary2 layout, whose root is a RelativeLayout rather than a LinearLayout,
 * and exposes four custom-font text views and an inner LinearLayout as fields. inflate creates the
 * tree and passes it to bind, which resolves five ids in order and either returns the binding or
 * throws for the first id that is absent.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListOrderSummary2Binding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type, and bind throws ClassCastException if
   * the root it is given is anything else.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView_OpenSansRegular desc;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView_OpenSansRegular price;

  @NonNull
  public final TextView_OpenSansRegular qty;

  @NonNull
  public final TextView_OpenSansRegular unit;

  private ListOrderSummary2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView_OpenSansRegular desc, @NonNull LinearLayout listLayout,
      @NonNull TextView_OpenSansRegular price, @NonNull TextView_OpenSansRegular qty,
      @NonNull TextView_OpenSansRegular unit) {
    this.rootView = rootView;
    this.desc = desc;
    this.listLayout = listLayout;
    this.price = price;
    this.qty = qty;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrderSummary2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderSummary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only shapes the root's layout params; the root joins the parent's
    // children only through the addView below.
    View root = inflater.inflate(R.layout.list_order_summary2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderSummary2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // When all five views are present, control reaches the return. If only unit is missing, four
    // lookups succeed and the break leaves id at R.id.unit.
    missingId: {
      id = R.id.desc;
      TextView_OpenSansRegular desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView_OpenSansRegular price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView_OpenSansRegular qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView_OpenSansRegular unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new ListOrderSummary2Binding((RelativeLayout) rootView, desc, listLayout, price, qty,
          unit);
    }
    // Runs only after a break, since otherwise the return inside the block leaves the method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
