/*
 * Binds the list_product layout: the root LinearLayout, plus two ImageButtons, two TextViews and
 * three more LinearLayouts found below it. inflate produces the view tree and bind looks up the
 * seven children in a fixed order; the first one absent stops the lookup and becomes the id named
 * in the thrown NullPointerException. The billEntry field is not looked up at all but is the root
 * view itself.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton approveBtn;

  /**
   * Same object that getRoot() returns, so changes made through either reference affect the root.
   */
  @NonNull
  public final LinearLayout billEntry;

  @NonNull
  public final ImageButton disapproveBtn;

  @NonNull
  public final LinearLayout existingBtn;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemSku;

  @NonNull
  public final LinearLayout linActionBtn;

  @NonNull
  public final LinearLayout rlItem;

  private ListProductBinding(@NonNull LinearLayout rootView, @NonNull ImageButton approveBtn,
      @NonNull LinearLayout billEntry, @NonNull ImageButton disapproveBtn,
      @NonNull LinearLayout existingBtn, @NonNull TextView itemDescription,
      @NonNull TextView itemSku, @NonNull LinearLayout linActionBtn, @NonNull LinearLayout rlItem) {
    this.rootView = rootView;
    this.approveBtn = approveBtn;
    this.billEntry = billEntry;
    this.disapproveBtn = disapproveBtn;
    this.existingBtn = existingBtn;
    this.itemDescription = itemDescription;
    this.itemSku = itemSku;
    this.linActionBtn = linActionBtn;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the view itself, so root is the list_product root that
    // bind expects; with attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required child view.
    int id;
    missingId: {
      // id is assigned before each lookup so the failure path can name the exact view that was
      // missing.
      id = R.id.approveBtn;
      ImageButton approveBtn = ViewBindings.findChildViewById(rootView, id);
      if (approveBtn == null) {
        break missingId;
      }

      // The root needs no lookup or null check, and id is not changed here, so it still holds
      // R.id.approveBtn until the next assignment.
      LinearLayout billEntry = (LinearLayout) rootView;

      id = R.id.disapproveBtn;
      ImageButton disapproveBtn = ViewBindings.findChildViewById(rootView, id);
      if (disapproveBtn == null) {
        break missingId;
      }

      id = R.id.existingBtn;
      LinearLayout existingBtn = ViewBindings.findChildViewById(rootView, id);
      if (existingBtn == null) {
        break missingId;
      }

      id = R.id.itemDescription;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.itemSku;
      TextView itemSku = ViewBindings.findChildViewById(rootView, id);
      if (itemSku == null) {
        break missingId;
      }

      id = R.id.linActionBtn;
      LinearLayout linActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (linActionBtn == null) {
        break missingId;
      }

      id = R.id.rlItem;
      LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // rootView is cast twice, here for the root field and earlier for billEntry; a root that is
      // not a LinearLayout fails at the billEntry cast, before the later lookups run.
      return new ListProductBinding((LinearLayout) rootView, approveBtn, billEntry, disapproveBtn,
          existingBtn, itemDescription, itemSku, linActionBtn, rlItem);
    }
    // With itemSku absent, for example, id is R.id.itemSku and the message ends in its resource
    // name, id/itemSku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
