/*
 * Wraps one inflated list_billing_2 layout in typed fields for its bill texts, containers, details
 * image and item row. The inflate overloads load the layout and pass its root to bind. bind looks
 * up each child by id in a fixed order and builds the binding only if all of them are found. If
 * one is missing, it throws with that view's resource name. One field, billEntry, is not a child
 * at all but the root LinearLayout itself.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListBilling2Binding implements ViewBinding {
  /**
   * Set from the same cast root object that billEntry receives, so getRoot and billEntry return
   * one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView_OpenSansRegular billAmt;

  @NonNull
  public final TextView_OpenSansRegular billCompany;

  @NonNull
  public final TextView_OpenSansRegular billDate;

  @NonNull
  public final LinearLayout billDateTime;

  @NonNull
  public final TextView_OpenSansRegular billDue;

  /**
   * Refers to the root, not a descendant; changes to it affect the whole row.
   */
  @NonNull
  public final LinearLayout billEntry;

  @NonNull
  public final TextView_OpenSansRegular billNo;

  @NonNull
  public final LinearLayout billPerItem;

  @NonNull
  public final TextView_OpenSansRegular billTime;

  @NonNull
  public final ImageView details;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Private, so instances come only from bind once ten lookups have succeeded and the root has
   * been cast.
   */
  private ListBilling2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView_OpenSansRegular billAmt, @NonNull TextView_OpenSansRegular billCompany,
      @NonNull TextView_OpenSansRegular billDate, @NonNull LinearLayout billDateTime,
      @NonNull TextView_OpenSansRegular billDue, @NonNull LinearLayout billEntry,
      @NonNull TextView_OpenSansRegular billNo, @NonNull LinearLayout billPerItem,
      @NonNull TextView_OpenSansRegular billTime, @NonNull ImageView details,
      @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.billAmt = billAmt;
    this.billCompany = billCompany;
    this.billDate = billDate;
    this.billDateTime = billDateTime;
    this.billDue = billDue;
    this.billEntry = billEntry;
    this.billNo = billNo;
    this.billPerItem = billPerItem;
    this.billTime = billTime;
    this.details = details;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and has no container layout params.
   */
  @NonNull
  public static ListBilling2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and then added by hand, so bind works on the layout's
   * own root. With attachToParent true, parent must not be null, or addView throws.
   */
  @NonNull
  public static ListBilling2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_billing_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten children are searched in turn, and the first null breaks out with id still naming it. For
   * example, a missing bill_date_time after bill_amt, bill_company and bill_date were found
   * reports R.id.bill_date_time.
   */
  @NonNull
  public static ListBilling2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bill_amt;
      TextView_OpenSansRegular billAmt = ViewBindings.findChildViewById(rootView, id);
      if (billAmt == null) {
        break missingId;
      }

      id = R.id.bill_company;
      TextView_OpenSansRegular billCompany = ViewBindings.findChildViewById(rootView, id);
      if (billCompany == null) {
        break missingId;
      }

      id = R.id.bill_date;
      TextView_OpenSansRegular billDate = ViewBindings.findChildViewById(rootView, id);
      if (billDate == null) {
        break missingId;
      }

      id = R.id.bill_date_time;
      LinearLayout billDateTime = ViewBindings.findChildViewById(rootView, id);
      if (billDateTime == null) {
        break missingId;
      }

      id = R.id.bill_due;
      TextView_OpenSansRegular billDue = ViewBindings.findChildViewById(rootView, id);
      if (billDue == null) {
        break missingId;
      }

      // billEntry is taken by casting the root rather than searching by id, so it needs no null
      // check and leaves id unchanged. A root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout billEntry = (LinearLayout) rootView;

      id = R.id.bill_no;
      TextView_OpenSansRegular billNo = ViewBindings.findChildViewById(rootView, id);
      if (billNo == null) {
        break missingId;
      }

      id = R.id.bill_perItem;
      LinearLayout billPerItem = ViewBindings.findChildViewById(rootView, id);
      if (billPerItem == null) {
        break missingId;
      }

      id = R.id.bill_time;
      TextView_OpenSansRegular billTime = ViewBindings.findChildViewById(rootView, id);
      if (billTime == null) {
        break missingId;
      }

      id = R.id.details;
      ImageView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as billEntry; both casts assume a
      // LinearLayout root.
      return new ListBilling2Binding((LinearLayout) rootView, billAmt, billCompany, billDate,
          billDateTime, billDue, billEntry, billNo, billPerItem, billTime, details, rlItem);
    }
    // The id of the first missing view is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a binding that exists always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
