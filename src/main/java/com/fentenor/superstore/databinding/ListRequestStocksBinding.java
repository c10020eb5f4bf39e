/*
 * Binds the list_request_stocks layout to typed references for six required child views: the icon
 * image, the invUnit button, the listLayout container and the text views invDesc, invItemCode and
 * invPrice. Unlike the other row holders here, its root is a RelativeLayout. Both inflate methods
 * hand the new view to bind, which looks up each id in turn. bind returns a holder only when all
 * six views are present and otherwise throws NullPointerException naming the first missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListRequestStocksBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the incoming view to RelativeLayout to fill it, and getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView_OpenSansRegular invDesc;

  @NonNull
  public final TextView_OpenSansRegular invItemCode;

  @NonNull
  public final TextView_OpenSansRegular invPrice;

  /**
   * A Button, not a text view, so it can receive clicks as well as show text.
   */
  @NonNull
  public final Button invUnit;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ListRequestStocksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView_OpenSansRegular invDesc, @NonNull TextView_OpenSansRegular invItemCode,
      @NonNull TextView_OpenSansRegular invPrice, @NonNull Button invUnit,
      @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.invDesc = invDesc;
    this.invItemCode = invItemCode;
    this.invPrice = invPrice;
    this.invUnit = invUnit;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRequestStocksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRequestStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; false leaves attaching to
    // the next step.
    View root = inflater.inflate(R.layout.list_request_stocks, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRequestStocksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so if icon is found but inv_desc is not, the break
      // leaves R.id.inv_desc in id.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inv_desc;
      TextView_OpenSansRegular invDesc = ViewBindings.findChildViewById(rootView, id);
      if (invDesc == null) {
        break missingId;
      }

      id = R.id.inv_item_code;
      TextView_OpenSansRegular invItemCode = ViewBindings.findChildViewById(rootView, id);
      if (invItemCode == null) {
        break missingId;
      }

      id = R.id.inv_price;
      TextView_OpenSansRegular invPrice = ViewBindings.findChildViewById(rootView, id);
      if (invPrice == null) {
        break missingId;
      }

      id = R.id.inv_unit;
      Button invUnit = ViewBindings.findChildViewById(rootView, id);
      if (invUnit == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // Reached only when all six views resolved; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ListRequestStocksBinding((RelativeLayout) rootView, icon, invDesc, invItemCode,
          invPrice, invUnit, listLayout);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
