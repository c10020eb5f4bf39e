/*
 * Wraps the list_payment_entry layout so callers reach its views as typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and passes the root to bind.
 * bind resolves eleven child ids under that root and hands the results to the private constructor,
 * so every instance holds all eleven views plus the LinearLayout root. A layout that lacks any of
 * those ids never yields a partial object: bind throws a NullPointerException naming the first id
 * it could not find.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListPaymentEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView_OpenSansRegular billCollectedAmt;

  @NonNull
  public final TextView_OpenSansRegular billName;

  @NonNull
  public final TextView_OpenSansRegular billRemittedAmt;

  @NonNull
  public final Btn_RobotoBold btnRemit;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final TextView_OpenSansRegular orderDate;

  @NonNull
  public final TextView_OpenSansRegular orderNo;

  @NonNull
  public final RecyclerView recyclerViewUnit;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView_OpenSansRegular tvPaymentStatus;

  /**
   * Private, so bind is the only way to build an instance, and every field has been null-checked
   * before it is assigned.
   */
  private ListPaymentEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView_OpenSansRegular billCollectedAmt, @NonNull TextView_OpenSansRegular billName,
      @NonNull TextView_OpenSansRegular billRemittedAmt, @NonNull Btn_RobotoBold btnRemit,
      @NonNull LinearLayout childLayout, @NonNull LinearLayout linPerItem,
      @NonNull TextView_OpenSansRegular orderDate, @NonNull TextView_OpenSansRegular orderNo,
      @NonNull RecyclerView recyclerViewUnit, @NonNull LinearLayout rlItem,
      @NonNull TextView_OpenSansRegular tvPaymentStatus) {
    this.rootView = rootView;
    this.billCollectedAmt = billCollectedAmt;
    this.billName = billName;
    this.billRemittedAmt = billRemittedAmt;
    this.btnRemit = btnRemit;
    this.childLayout = childLayout;
    this.linPerItem = linPerItem;
    this.orderDate = orderDate;
    this.orderNo = orderNo;
    this.recyclerViewUnit = recyclerViewUnit;
    this.rlItem = rlItem;
    this.tvPaymentStatus = tvPaymentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes have no parent to be resolved
   * against, and the root carries no layout params until some container adds it.
   */
  @NonNull
  public static ListPaymentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater even when attachToParent is false, so the root's layout params
   * are built for that parent's type. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ListPaymentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below. That way bind
    // still receives the layout's own root rather than the parent the inflater would return on
    // attach.
    View root = inflater.inflate(R.layout.list_payment_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPaymentEntryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the id that failed. For example, if bill_collected_amt is found but bill_name is
    // not, the message names bill_name and the nine later ids are never searched.
    missingId: {
      id = R.id.bill_collected_amt;
      TextView_OpenSansRegular billCollectedAmt = ViewBindings.findChildViewById(rootView, id);
      if (billCollectedAmt == null) {
        break missingId;
      }

      id = R.id.bill_name;
      TextView_OpenSansRegular billName = ViewBindings.findChildViewById(rootView, id);
      if (billName == null) {
        break missingId;
      }

      id = R.id.bill_remitted_amt;
      TextView_OpenSansRegular billRemittedAmt = ViewBindings.findChildViewById(rootView, id);
      if (billRemittedAmt == null) {
        break missingId;
      }

      id = R.id.btn_remit;
      Btn_RobotoBold btnRemit = ViewBindings.findChildViewById(rootView, id);
      if (btnRemit == null) {
        break missingId;
      }

      id = R.id.child_layout;
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView_OpenSansRegular orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView_OpenSansRegular orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.recycler_view_unit;
      RecyclerView recyclerViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUnit == null) {
        break missingId;
      }

      id = R.id.rl_item;
      LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_payment_status;
      TextView_OpenSansRegular tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when every child was found.
      return new ListPaymentEntryBinding((LinearLayout) rootView, billCollectedAmt, billName,
          billRemittedAmt, btnRemit, childLayout, linPerItem, orderDate, orderNo, recyclerViewUnit,
          rlItem, tvPaymentStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
