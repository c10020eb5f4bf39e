/*
 * Binds a customer selection row whose root is a ConstraintLayout to address, contact and name
 * texts and an inner LinearLayout item container. Each inflate overload inflates the row and
 * passes it to bind. bind finds the four children by id in a fixed order and builds the binding,
 * or throws, naming the first id it could not find. The result keeps final references only.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListCustomerSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final TextView customerContact;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final LinearLayout linCustomerItem;

  /**
   * Private; instances come from bind alone, with every argument already checked for null.
   */
  private ListCustomerSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerAddress, @NonNull TextView customerContact,
      @NonNull TextView customerName, @NonNull LinearLayout linCustomerItem) {
    this.rootView = rootView;
    this.customerAddress = customerAddress;
    this.customerContact = customerContact;
    this.customerName = customerName;
    this.linCustomerItem = linCustomerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's XML layout params and leaves it detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. attachToParent true makes the addView
    // below run, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_customer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCustomerSelectionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // Order is address, contact, name, item container; if the address and name are both missing,
    // the address is the one reported.
    missingId: {
      id = R.id.customer_address;
      TextView customerAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerAddress == null) {
        break missingId;
      }

      id = R.id.customer_contact;
      TextView customerContact = ViewBindings.findChildViewById(rootView, id);
      if (customerContact == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.lin_customer_item;
      LinearLayout linCustomerItem = ViewBindings.findChildViewById(rootView, id);
      if (linCustomerItem == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that root type; a different root throws
      // ClassCastException instead of returning a binding.
      return new ListCustomerSelectionBinding((ConstraintLayout) rootView, customerAddress,
          customerContact, customerName, linCustomerItem);
    }
    // The resource name of the missing id is placed in the exception message so the absent view is
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
