/*
 * Binds a bill list row whose root is a LinearLayout to typed references for its bill number,
 * company, amount, due, date and time texts, its nested containers and a details image. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * view straight to bind. Both paths end in bind, which looks up every child by id in a fixed order
 * and fails on the first one it cannot find. The resulting object holds only final references
 * taken at bind time and does no later lookups.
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

public final class ListCollectionThreadNewBinding implements ViewBinding {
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
   * billEntry is not a looked-up child: bind stores the root itself here, so billEntry and
   * rootView refer to the same LinearLayout object.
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
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ListCollectionThreadNewBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ListCollectionThreadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the layout params declared on the root in XML are not
    // applied and the view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCollectionThreadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is left to the explicit addView below. Because of that, attachToParent true with
    // a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.list_collection_thread_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCollectionThreadNewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // Each step stores its id before searching, so after a break, id still holds the id that was
    // not found. If both bill_date and bill_time are absent, for example, only bill_date is
    // reported, because it is checked first.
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

      // No search is needed because this view is the root. If the root is not a LinearLayout, this
      // cast throws ClassCastException before any later lookup and instead of the missing-view
      // error below.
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

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned non-null, so the constructor never
      // receives a null view.
      return new ListCollectionThreadNewBinding((LinearLayout) rootView, billAmt, billCompany,
          billDate, billDateTime, billDue, billEntry, billNo, billPerItem, billTime, details,
          rlItem);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view readably rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
