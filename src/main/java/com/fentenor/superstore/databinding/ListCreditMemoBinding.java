/*
 * Binds a credit memo list row with a LinearLayout root to its amount, creation-time and
 * customer-name texts, a details image and two inner LinearLayouts. Either inflate overload
 * inflates the row and delegates to bind. bind searches for the six children by id in a fixed
 * order and constructs the binding only when every one is present; otherwise it throws, naming the
 * first missing id. No state is kept beyond the final view references.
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
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListCreditMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView_OpenSansRegular amount;

  @NonNull
  public final TextView_OpenSansRegular createdAt;

  @NonNull
  public final TextView_OpenSansRegular customerName;

  @NonNull
  public final ImageView details;

  @NonNull
  public final LinearLayout linPerItem;

  /**
   * Declared as a LinearLayout and found by id like every other child here.
   */
  @NonNull
  public final LinearLayout rlItem;

  /**
   * Private; bind supplies it with six children already checked for null, plus the root.
   */
  private ListCreditMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView_OpenSansRegular amount, @NonNull TextView_OpenSansRegular createdAt,
      @NonNull TextView_OpenSansRegular customerName, @NonNull ImageView details,
      @NonNull LinearLayout linPerItem, @NonNull LinearLayout rlItem) {
    this.rootView = rootView;
    this.amount = amount;
    this.createdAt = createdAt;
    this.customerName = customerName;
    this.details = details;
    this.linPerItem = linPerItem;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCreditMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are ignored and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCreditMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_credit_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCreditMemoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // id is assigned before each search and left unchanged on a break, which is how the error
    // below knows which view was missing.
    missingId: {
      id = R.id.amount;
      TextView_OpenSansRegular amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView_OpenSansRegular createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView_OpenSansRegular customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      // If details is absent but lin_per_item is also absent, only details is reported, since the
      // checks stop at the first failure.
      id = R.id.details;
      ImageView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.rlItem;
      LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout and throws ClassCastException for any other root type.
      return new ListCreditMemoBinding((LinearLayout) rootView, amount, createdAt, customerName,
          details, linPerItem, rlItem);
    }
    // Names the missing view by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
