/*
 * Binds a customer list row whose root is a RelativeLayout to an add-contact text, a border image
 * and a name text. Either inflate overload inflates the row and hands it to bind. bind looks the
 * three children up by id, in that order, and throws on the first missing one.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addNewContact;

  @NonNull
  public final ImageView listBorder;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind calls it only after all three children are found.
   */
  private ListCustomerBinding(@NonNull RelativeLayout rootView, @NonNull TextView addNewContact,
      @NonNull ImageView listBorder, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.addNewContact = addNewContact;
    this.listBorder = listBorder;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView call below, which
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.list_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCustomerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // id is set before each search, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.addNewContact;
      TextView addNewContact = ViewBindings.findChildViewById(rootView, id);
      if (addNewContact == null) {
        break missingId;
      }

      id = R.id.listBorder;
      ImageView listBorder = ViewBindings.findChildViewById(rootView, id);
      if (listBorder == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the LinearLayout rows; any other type
      // throws ClassCastException.
      return new ListCustomerBinding((RelativeLayout) rootView, addNewContact, listBorder, tvName);
    }
    // Builds the error message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
