/*
 * Wraps the list_payment_entry_detail layout: inflate builds the tree and passes its root to bind.
 * bind resolves eight child ids and hands them to the private constructor, so each instance
 * exposes all eight views and the LinearLayout root. Lookups are confined to this root, so ids
 * such as lin_per_item and rl_item, which the payment entry layout also uses, cannot pick up views
 * from elsewhere. Here rl_item must be a RelativeLayout rather than the LinearLayout that layout
 * holds under the same id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListPaymentEntryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView_OpenSansRegular billStatus;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView_OpenSansRegular collectionAmount;

  @NonNull
  public final TextView_OpenSansRegular collectionPaymentType;

  @NonNull
  public final TextView_OpenSansRegular date;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final TextView_OpenSansRegular name;

  @NonNull
  public final RelativeLayout rlItem;

  private ListPaymentEntryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView_OpenSansRegular billStatus, @NonNull CheckBox checkbox,
      @NonNull TextView_OpenSansRegular collectionAmount,
      @NonNull TextView_OpenSansRegular collectionPaymentType, @NonNull TextView_OpenSansRegular date,
      @NonNull LinearLayout linPerItem, @NonNull TextView_OpenSansRegular name,
      @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.billStatus = billStatus;
    this.checkbox = checkbox;
    this.collectionAmount = collectionAmount;
    this.collectionPaymentType = collectionPaymentType;
    this.date = date;
    this.linPerItem = linPerItem;
    this.name = name;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPaymentEntryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws. The inflater always gets
   * attachToRoot false, so the returned root is the layout's own LinearLayout.
   */
  @NonNull
  public static ListPaymentEntryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_payment_entry_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPaymentEntryDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // On a failed lookup the break jumps to the throw below with id left at the failing id. For
    // example, if bill_status, checkbox and collection_amount are found but
    // collection_payment_type is not, the message names collection_payment_type, and date,
    // lin_per_item, name and rl_item are never looked up.
    missingId: {
      id = R.id.bill_status;
      TextView_OpenSansRegular billStatus = ViewBindings.findChildViewById(rootView, id);
      if (billStatus == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.collection_amount;
      TextView_OpenSansRegular collectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (collectionAmount == null) {
        break missingId;
      }

      id = R.id.collection_payment_type;
      TextView_OpenSansRegular collectionPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (collectionPaymentType == null) {
        break missingId;
      }

      id = R.id.date;
      TextView_OpenSansRegular date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.name;
      TextView_OpenSansRegular name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // A view with this id that is not a RelativeLayout fails at this assignment with
      // ClassCastException instead of taking the missing-view path.
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // The root cast requires the view to be a LinearLayout, which getRoot then returns with that
      // type.
      return new ListPaymentEntryDetailBinding((LinearLayout) rootView, billStatus, checkbox,
          collectionAmount, collectionPaymentType, date, linPerItem, name, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
