/*
 * Wraps an inflated list_ca_transaction_inbox row with typed references to its root and six
 * descendant views. Both inflate overloads funnel into bind, which verifies each required id in
 * turn and throws on the first missing one, so a returned instance has no null field. As in the
 * full transaction row, the root LinearLayout is also exposed as cardItem.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListCaTransactionInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root; bind assigns the root view here instead of looking up an id.
   */
  @NonNull
  public final LinearLayout cardItem;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final LinearLayout linPerTransactionList;

  @NonNull
  public final LinearLayout relItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFromto;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind is the only caller, and it calls this only after each lookup has passed its null
   * check.
   */
  private ListCaTransactionInboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardItem, @NonNull LinearLayout linPerItem,
      @NonNull LinearLayout linPerTransactionList, @NonNull LinearLayout relItem,
      @NonNull TextView tvDate, @NonNull TextView tvFromto, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.linPerItem = linPerItem;
    this.linPerTransactionList = linPerTransactionList;
    this.relItem = relItem;
    this.tvDate = tvDate;
    this.tvFromto = tvFromto;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCaTransactionInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCaTransactionInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so root is the inflated row and not
    // the parent; the addView below does the attaching, and a null parent at that point would
    // throw.
    View root = inflater.inflate(R.layout.list_ca_transaction_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCaTransactionInboxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a LinearLayout fails with ClassCastException
      // rather than with the missing-view message.
      LinearLayout cardItem = (LinearLayout) rootView;

      // Lookups run in a fixed order and stop at the first null, so only that id is reported even
      // if later ones are absent too.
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

      id = R.id.rel_item;
      LinearLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fromto;
      TextView tvFromto = ViewBindings.findChildViewById(rootView, id);
      if (tvFromto == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ListCaTransactionInboxBinding((LinearLayout) rootView, cardItem, linPerItem,
          linPerTransactionList, relItem, tvDate, tvFromto, tvType);
    }
    // Example: with rel_item absent, id keeps R.id.rel_item and the exception message ends in its
    // resource name, of the form package:id/rel_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
