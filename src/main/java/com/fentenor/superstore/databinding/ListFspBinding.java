/*
 * Holds typed references to the views of the list_fsp layout, whose root is a CardView. Both
 * inflate overloads end in bind, which finds each child by id once so later access is a plain
 * field read. If any child is absent, bind throws rather than returning a partial binding.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListFspBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as cardItem, because bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final ImageView imgFsp;

  @NonNull
  public final LinearLayout linDateTime;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final TextView tvFspDescription;

  @NonNull
  public final TextView tvFspName;

  /**
   * Private, so every instance comes from bind after all seven child lookups have returned
   * non-null.
   */
  private ListFspBinding(@NonNull CardView rootView, @NonNull CardView cardItem,
      @NonNull LinearLayout customerLayout, @NonNull ImageView imgFsp,
      @NonNull LinearLayout linDateTime, @NonNull LinearLayout linPerItem,
      @NonNull RelativeLayout relItem, @NonNull TextView tvFspDescription,
      @NonNull TextView tvFspName) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.customerLayout = customerLayout;
    this.imgFsp = imgFsp;
    this.linDateTime = linDateTime;
    this.linPerItem = linPerItem;
    this.relItem = relItem;
    this.tvFspDescription = tvFspDescription;
    this.tvFspName = tvFspName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFspBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFspBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while adding is left to the check below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_fsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFspBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root itself is the card, so it is cast rather than looked up; a root of another type
      // fails here with ClassCastException.
      CardView cardItem = (CardView) rootView;

      id = R.id.customer_layout;
      // findChildViewById searches only the root's descendants and returns null when none has this
      // id.
      LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        // Leaving the labeled block skips the later lookups and the constructor, and reaches the
        // error with id still naming the view not found.
        break missingId;
      }

      id = R.id.img_fsp;
      ImageView imgFsp = ViewBindings.findChildViewById(rootView, id);
      if (imgFsp == null) {
        break missingId;
      }

      id = R.id.lin_date_time;
      LinearLayout linDateTime = ViewBindings.findChildViewById(rootView, id);
      if (linDateTime == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.rel_item;
      RelativeLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.tv_fsp_description;
      TextView tvFspDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFspDescription == null) {
        break missingId;
      }

      id = R.id.tv_fsp_name;
      TextView tvFspName = ViewBindings.findChildViewById(rootView, id);
      if (tvFspName == null) {
        break missingId;
      }

      return new ListFspBinding((CardView) rootView, cardItem, customerLayout, imgFsp, linDateTime,
          linPerItem, relItem, tvFspDescription, tvFspName);
    }
    // If customer_layout is found but img_fsp is not, id equals R.id.img_fsp here and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
