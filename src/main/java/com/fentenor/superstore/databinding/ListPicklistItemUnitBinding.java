/*
 * Binds the list_picklist_item_unit layout: inflate builds it, and bind resolves six child ids
 * beneath the LinearLayout root. bind passes them to the private constructor, so each instance
 * holds every one as a final field. A missing id makes bind throw a NullPointerException carrying
 * that id's resource name, so callers never hold a partly bound row.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ListPicklistItemUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inArrow;

  @NonNull
  public final LinearLayout linUomQty;

  @NonNull
  public final Textview_SourceSansProRegular skuUom;

  @NonNull
  public final Textview_SourceSansProRegular tvUomVariance;

  @NonNull
  public final Textview_SourceSansProRegular uomExpcted;

  @NonNull
  public final Edittext_SourceSansProRegular uomQty;

  /**
   * Only bind calls this, after confirming each of the six views is non-null.
   */
  private ListPicklistItemUnitBinding(@NonNull LinearLayout rootView, @NonNull ImageView inArrow,
      @NonNull LinearLayout linUomQty, @NonNull Textview_SourceSansProRegular skuUom,
      @NonNull Textview_SourceSansProRegular tvUomVariance,
      @NonNull Textview_SourceSansProRegular uomExpcted,
      @NonNull Edittext_SourceSansProRegular uomQty) {
    this.rootView = rootView;
    this.inArrow = inArrow;
    this.linUomQty = linUomQty;
    this.skuUom = skuUom;
    this.tvUomVariance = tvUomVariance;
    this.uomExpcted = uomExpcted;
    this.uomQty = uomQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPicklistItemUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPicklistItemUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the separate addView below keeps root pointing at the layout's
    // own LinearLayout.
    View root = inflater.inflate(R.layout.list_picklist_item_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPicklistItemUnitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // With in_arrow and lin_uom_qty found but sku_uom missing, id holds R.id.sku_uom at the break.
    // The message names sku_uom, and tv_uom_variance, uom_expcted and uom_qty are never searched.
    missingId: {
      id = R.id.in_arrow;
      ImageView inArrow = ViewBindings.findChildViewById(rootView, id);
      if (inArrow == null) {
        break missingId;
      }

      id = R.id.lin_uom_qty;
      LinearLayout linUomQty = ViewBindings.findChildViewById(rootView, id);
      if (linUomQty == null) {
        break missingId;
      }

      id = R.id.sku_uom;
      Textview_SourceSansProRegular skuUom = ViewBindings.findChildViewById(rootView, id);
      if (skuUom == null) {
        break missingId;
      }

      id = R.id.tv_uom_variance;
      Textview_SourceSansProRegular tvUomVariance = ViewBindings.findChildViewById(rootView, id);
      if (tvUomVariance == null) {
        break missingId;
      }

      id = R.id.uom_expcted;
      Textview_SourceSansProRegular uomExpcted = ViewBindings.findChildViewById(rootView, id);
      if (uomExpcted == null) {
        break missingId;
      }

      id = R.id.uom_qty;
      Edittext_SourceSansProRegular uomQty = ViewBindings.findChildViewById(rootView, id);
      if (uomQty == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // after all six lookups succeed.
      return new ListPicklistItemUnitBinding((LinearLayout) rootView, inArrow, linUomQty, skuUom,
          tvUomVariance, uomExpcted, uomQty);
    }
    // The numeric id is converted to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
