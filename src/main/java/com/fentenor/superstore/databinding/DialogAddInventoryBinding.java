/*
 * Binds the dialog_add_inventory layout to one object whose final fields point at its two buttons,
 * four text fields, header and two containers, so callers reach each view without repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind, and bind can also
 * wrap a tree inflated elsewhere. bind looks up each required id in a fixed order and throws as
 * soon as one is absent, so a returned object never holds a null field. The ScrollView root is
 * kept privately and exposed only through getRoot.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

public final class DialogAddInventoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton bCancel;

  @NonNull
  public final AppCompatButton bSubmit;

  @NonNull
  public final Edittext_SourceSansProRegular etDesc;

  @NonNull
  public final Edittext_SourceSansProRegular etSku;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit1Price;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit1PriceWs;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout tilCompany;

  private DialogAddInventoryBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton bCancel,
      @NonNull AppCompatButton bSubmit, @NonNull Edittext_SourceSansProRegular etDesc,
      @NonNull Edittext_SourceSansProRegular etSku,
      @NonNull Edittext_SourceSansProRegular etUnit1Price,
      @NonNull Edittext_SourceSansProRegular etUnit1PriceWs, @NonNull TextView layHeader,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout tilCompany) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bSubmit = bSubmit;
    this.etDesc = etDesc;
    this.etSku = etSku;
    this.etUnit1Price = etUnit1Price;
    this.etUnit1PriceWs = etUnit1PriceWs;
    this.layHeader = layHeader;
    this.llButtons = llButtons;
    this.tilCompany = tilCompany;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams from, so the
   * caller decides the sizing when it places the returned view.
   */
  @NonNull
  public static DialogAddInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build the root's LayoutParams unless attachToParent is true,
   * and attachToParent true needs a non-null parent because addView is then called on it.
   */
  @NonNull
  public static DialogAddInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, because LayoutInflater returns the
    // parent rather than the new root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_add_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids. Lookups run in the order below, so if both et_sku
   * and tilCompany are absent, the exception names et_sku and tilCompany is never checked.
   */
  @NonNull
  public static DialogAddInventoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bCancel;
      // If the layout puts a view of another class under this id, the typed assignment fails with
      // ClassCastException instead of the missing-view exception.
      AppCompatButton bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.bSubmit;
      AppCompatButton bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.et_desc;
      Edittext_SourceSansProRegular etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_sku;
      Edittext_SourceSansProRegular etSku = ViewBindings.findChildViewById(rootView, id);
      if (etSku == null) {
        break missingId;
      }

      id = R.id.et_unit1_price;
      Edittext_SourceSansProRegular etUnit1Price = ViewBindings.findChildViewById(rootView, id);
      if (etUnit1Price == null) {
        break missingId;
      }

      id = R.id.et_unit1_price_ws;
      Edittext_SourceSansProRegular etUnit1PriceWs = ViewBindings.findChildViewById(rootView, id);
      if (etUnit1PriceWs == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tilCompany;
      LinearLayout tilCompany = ViewBindings.findChildViewById(rootView, id);
      if (tilCompany == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a ScrollView
      // shows up here as a ClassCastException.
      return new DialogAddInventoryBinding((ScrollView) rootView, bCancel, bSubmit, etDesc, etSku,
          etUnit1Price, etUnit1PriceWs, layHeader, llButtons, tilCompany);
    }
    // Gives the full name, such as "com.fentenor.superstore:id/et_sku", so the message names
    // the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
