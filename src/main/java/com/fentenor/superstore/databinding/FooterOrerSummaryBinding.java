/*
 * Wraps an inflated order-summary footer whose root is a LinearLayout, and exposes its subtotal,
 * discount, promo voucher and free-item views as typed, non-null fields. Callers either inflate
 * the layout through one of the inflate overloads, which both end in bind, or pass an already
 * inflated view straight to bind. bind searches the root's descendants for each required child by
 * id in a fixed order. The first child it cannot find stops the search and is reported in a
 * NullPointerException, so any instance it returns has every field filled. The section under
 * R.id.foot is itself bound as a FooterOrderSummaryBinding before the remaining lookups run.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Instances never change after construction, and each one holds references to the views of exactly
 * one inflated layout.
 */
public final class FooterOrerSummaryBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a plain view, so the foot section's own children are
   * reached through this field's members.
   */
  @NonNull
  public final FooterOrderSummaryBinding foot;

  @NonNull
  public final RecyclerView freeItemRecyclerview;

  @NonNull
  public final TextView lblOrderQualified;

  @NonNull
  public final TextView lblTotalDiscount;

  @NonNull
  public final LinearLayout linDiscountTotal;

  @NonNull
  public final LinearLayout linFreeItems;

  @NonNull
  public final LinearLayout linLess;

  @NonNull
  public final LinearLayout linNoPromo;

  @NonNull
  public final LinearLayout linPromoUnavailable;

  @NonNull
  public final LinearLayout linPromoVoucher;

  @NonNull
  public final LinearLayout linSubtotal;

  @NonNull
  public final LinearLayout linUnavailablePromoList;

  @NonNull
  public final RecyclerView listviewDiscount;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvpromoVoucherAmount;

  @NonNull
  public final TextView tvpromoVoucherAvailablity;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private FooterOrerSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull FooterOrderSummaryBinding foot, @NonNull RecyclerView freeItemRecyclerview,
      @NonNull TextView lblOrderQualified, @NonNull TextView lblTotalDiscount,
      @NonNull LinearLayout linDiscountTotal, @NonNull LinearLayout linFreeItems,
      @NonNull LinearLayout linLess, @NonNull LinearLayout linNoPromo,
      @NonNull LinearLayout linPromoUnavailable, @NonNull LinearLayout linPromoVoucher,
      @NonNull LinearLayout linSubtotal, @NonNull LinearLayout linUnavailablePromoList,
      @NonNull RecyclerView listviewDiscount, @NonNull TextView tvSubtotal,
      @NonNull TextView tvpromoVoucherAmount, @NonNull TextView tvpromoVoucherAvailablity) {
    this.rootView = rootView;
    this.foot = foot;
    this.freeItemRecyclerview = freeItemRecyclerview;
    this.lblOrderQualified = lblOrderQualified;
    this.lblTotalDiscount = lblTotalDiscount;
    this.linDiscountTotal = linDiscountTotal;
    this.linFreeItems = linFreeItems;
    this.linLess = linLess;
    this.linNoPromo = linNoPromo;
    this.linPromoUnavailable = linPromoUnavailable;
    this.linPromoVoucher = linPromoVoucher;
    this.linSubtotal = linSubtotal;
    this.linUnavailablePromoList = linUnavailablePromoList;
    this.listviewDiscount = listviewDiscount;
    this.tvSubtotal = tvSubtotal;
    this.tvpromoVoucherAmount = tvpromoVoucherAmount;
    this.tvpromoVoucherAvailablity = tvpromoVoucherAvailablity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static FooterOrerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView and a null parent throws there.
   */
  @NonNull
  public static FooterOrerSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's own root rather than
    // the parent. Passing parent still lets the root's layout parameters be built for that
    // container, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.footer_orer_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterOrerSummaryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below it, while a full
    // run returns from inside and never reaches that path.
    missingId: {
      id = R.id.foot;
      View foot = ViewBindings.findChildViewById(rootView, id);
      if (foot == null) {
        break missingId;
      }
      // The foot view is wrapped in its own binding as soon as it is found, before any later id is
      // checked.
      FooterOrderSummaryBinding binding_foot = FooterOrderSummaryBinding.bind(foot);

      id = R.id.freeItemRecyclerview;
      RecyclerView freeItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (freeItemRecyclerview == null) {
        break missingId;
      }

      id = R.id.lbl_order_qualified;
      TextView lblOrderQualified = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderQualified == null) {
        break missingId;
      }

      id = R.id.lbl_total_discount;
      TextView lblTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalDiscount == null) {
        break missingId;
      }

      id = R.id.lin_discount_total;
      LinearLayout linDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (linDiscountTotal == null) {
        break missingId;
      }

      id = R.id.linFreeItems;
      LinearLayout linFreeItems = ViewBindings.findChildViewById(rootView, id);
      if (linFreeItems == null) {
        break missingId;
      }

      id = R.id.linLess;
      LinearLayout linLess = ViewBindings.findChildViewById(rootView, id);
      if (linLess == null) {
        break missingId;
      }

      id = R.id.linNoPromo;
      LinearLayout linNoPromo = ViewBindings.findChildViewById(rootView, id);
      if (linNoPromo == null) {
        break missingId;
      }

      id = R.id.linPromoUnavailable;
      LinearLayout linPromoUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (linPromoUnavailable == null) {
        break missingId;
      }

      id = R.id.linPromoVoucher;
      LinearLayout linPromoVoucher = ViewBindings.findChildViewById(rootView, id);
      if (linPromoVoucher == null) {
        break missingId;
      }

      id = R.id.linSubtotal;
      LinearLayout linSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (linSubtotal == null) {
        break missingId;
      }

      id = R.id.lin_unavailable_promo_list;
      LinearLayout linUnavailablePromoList = ViewBindings.findChildViewById(rootView, id);
      if (linUnavailablePromoList == null) {
        break missingId;
      }

      id = R.id.listviewDiscount;
      RecyclerView listviewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (listviewDiscount == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvpromoVoucherAmount;
      TextView tvpromoVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvpromoVoucherAmount == null) {
        break missingId;
      }

      id = R.id.tvpromoVoucherAvailablity;
      TextView tvpromoVoucherAvailablity = ViewBindings.findChildViewById(rootView, id);
      if (tvpromoVoucherAvailablity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException here instead of returning.
      return new FooterOrerSummaryBinding((LinearLayout) rootView, binding_foot, freeItemRecyclerview,
          lblOrderQualified, lblTotalDiscount, linDiscountTotal, linFreeItems, linLess, linNoPromo,
          linPromoUnavailable, linPromoVoucher, linSubtotal, linUnavailablePromoList,
          listviewDiscount, tvSubtotal, tvpromoVoucherAmount, tvpromoVoucherAvailablity);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, if
    // lbl_total_discount is absent, the first three lookups succeed, id holds
    // R.id.lbl_total_discount, and the message ends with its name in package:id/lbl_total_discount
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
