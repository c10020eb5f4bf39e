/*
 * Wraps one inflated list_ca_transaction row and holds typed references to its root and twelve
 * descendant views, with the root exposed a second time as cardItem. Callers either use an inflate
 * overload, which always ends in bind, or call bind directly on a row view they already have. bind
 * resolves each required id once, in a fixed order, and fails on the first id it cannot find, so
 * every public field on a returned instance is non-null. The root itself must be a LinearLayout,
 * since it is cast as such.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListCaTransactionBinding implements ViewBinding {
  /**
   * Kept private so getRoot is the only accessor for the row's top-level view; it is the same
   * object as cardItem.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout cardItem;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final LinearLayout linPerTransactionList;

  @NonNull
  public final LinearLayout linPerTransactionListMicro;

  @NonNull
  public final LinearLayout relItem;

  @NonNull
  public final TextView tvCashin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFromto;

  @NonNull
  public final TextView tvMicroAmount;

  @NonNull
  public final TextView tvMicroDate;

  @NonNull
  public final TextView tvType;

  /**
   * Private so instances come only from bind, after every looked-up view has passed its null
   * check.
   */
  private ListCaTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardItem, @NonNull ImageView imgMore, @NonNull LinearLayout linPerItem,
      @NonNull LinearLayout linPerTransactionList,
      @NonNull LinearLayout linPerTransactionListMicro, @NonNull LinearLayout relItem,
      @NonNull TextView tvCashin, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvFromto, @NonNull TextView tvMicroAmount, @NonNull TextView tvMicroDate,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.imgMore = imgMore;
    this.linPerItem = linPerItem;
    this.linPerTransactionList = linPerTransactionList;
    this.linPerTransactionListMicro = linPerTransactionListMicro;
    this.relItem = relItem;
    this.tvCashin = tvCashin;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvFromto = tvFromto;
    this.tvMicroAmount = tvMicroAmount;
    this.tvMicroDate = tvMicroDate;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCaTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not generated from a container
    // and the row stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCaTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false; parent only supplies the root's LayoutParams, and attaching
    // happens on the next line so that root is the inflated row rather than the parent the
    // inflater would return when attaching.
    View root = inflater.inflate(R.layout.list_ca_transaction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCaTransactionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // The root doubles as the card item; if the layout's root is not a LinearLayout, this cast
      // throws ClassCastException before any child lookup runs.
      LinearLayout cardItem = (LinearLayout) rootView;

      id = R.id.img_more;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches; the order of these checks decides which id gets reported when several are absent.
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.lin_per_transaction_list;
      LinearLayout linPerTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (linPerTransactionList == null) {
        break missingId;
      }

      id = R.id.lin_per_transaction_list_micro;
      LinearLayout linPerTransactionListMicro = ViewBindings.findChildViewById(rootView, id);
      if (linPerTransactionListMicro == null) {
        break missingId;
      }

      id = R.id.rel_item;
      LinearLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.tv_cashin;
      TextView tvCashin = ViewBindings.findChildViewById(rootView, id);
      if (tvCashin == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_fromto;
      TextView tvFromto = ViewBindings.findChildViewById(rootView, id);
      if (tvFromto == null) {
        break missingId;
      }

      id = R.id.tv_micro_amount;
      TextView tvMicroAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroAmount == null) {
        break missingId;
      }

      id = R.id.tv_micro_date;
      TextView tvMicroDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is cast again because cardItem
      // and the private root hold the same view.
      return new ListCaTransactionBinding((LinearLayout) rootView, cardItem, imgMore, linPerItem,
          linPerTransactionList, linPerTransactionListMicro, relItem, tvCashin, tvDate,
          tvDescription, tvFromto, tvMicroAmount, tvMicroDate, tvType);
    }
    // Example: if tv_date is absent, id still holds R.id.tv_date, so getResourceName yields a name
    // in package:id/tv_date form and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
