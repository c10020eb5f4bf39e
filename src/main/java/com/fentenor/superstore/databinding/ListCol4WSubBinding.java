/*
 * Binds an inflated list_col4_w_sub row to typed fields: six views of the TextView_OpenSansRegular
 * class and two inner LinearLayouts. Both inflate overloads end in bind, which resolves the eight
 * ids in a fixed order and throws on the first missing one, so no field of a returned binding is
 * null. The root must be a LinearLayout, because it is cast to one when the binding is built.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListCol4WSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView_OpenSansRegular, so the view with id col1 must be that class or a
   * subclass; a plain TextView there fails with ClassCastException inside bind.
   */
  @NonNull
  public final TextView_OpenSansRegular col1;

  @NonNull
  public final TextView_OpenSansRegular col1Sub;

  @NonNull
  public final TextView_OpenSansRegular col2;

  @NonNull
  public final TextView_OpenSansRegular col3;

  @NonNull
  public final TextView_OpenSansRegular col4;

  @NonNull
  public final TextView_OpenSansRegular col4Sub;

  @NonNull
  public final LinearLayout linCol1;

  @NonNull
  public final LinearLayout linPerItem;

  /**
   * Private; only bind builds instances, after all eight views were found.
   */
  private ListCol4WSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView_OpenSansRegular col1, @NonNull TextView_OpenSansRegular col1Sub,
      @NonNull TextView_OpenSansRegular col2, @NonNull TextView_OpenSansRegular col3,
      @NonNull TextView_OpenSansRegular col4, @NonNull TextView_OpenSansRegular col4Sub,
      @NonNull LinearLayout linCol1, @NonNull LinearLayout linPerItem) {
    this.rootView = rootView;
    this.col1 = col1;
    this.col1Sub = col1Sub;
    this.col2 = col2;
    this.col3 = col3;
    this.col4 = col4;
    this.col4Sub = col4Sub;
    this.linCol1 = linCol1;
    this.linPerItem = linPerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCol4WSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCol4WSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the row itself; attachment happens next via addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_col4_w_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCol4WSubBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.col1;
      // The generic return type is inferred from the variable, so a view of the wrong class throws
      // ClassCastException on this assignment instead of breaking out to the missing-view message.
      TextView_OpenSansRegular col1 = ViewBindings.findChildViewById(rootView, id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.col1_sub;
      TextView_OpenSansRegular col1Sub = ViewBindings.findChildViewById(rootView, id);
      if (col1Sub == null) {
        break missingId;
      }

      id = R.id.col2;
      TextView_OpenSansRegular col2 = ViewBindings.findChildViewById(rootView, id);
      if (col2 == null) {
        break missingId;
      }

      id = R.id.col3;
      TextView_OpenSansRegular col3 = ViewBindings.findChildViewById(rootView, id);
      if (col3 == null) {
        break missingId;
      }

      id = R.id.col4;
      TextView_OpenSansRegular col4 = ViewBindings.findChildViewById(rootView, id);
      if (col4 == null) {
        break missingId;
      }

      id = R.id.col4_sub;
      TextView_OpenSansRegular col4Sub = ViewBindings.findChildViewById(rootView, id);
      if (col4Sub == null) {
        break missingId;
      }

      // lin_col1 is searched below the root like every other id, so it may sit at any depth under
      // it.
      id = R.id.lin_col1;
      LinearLayout linCol1 = ViewBindings.findChildViewById(rootView, id);
      if (linCol1 == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a root that is not a LinearLayout fails
      // only once every child has been found.
      return new ListCol4WSubBinding((LinearLayout) rootView, col1, col1Sub, col2, col3, col4,
          col4Sub, linCol1, linPerItem);
    }
    // Example: if col4_sub is absent, the first five checks pass, id holds R.id.col4_sub, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
