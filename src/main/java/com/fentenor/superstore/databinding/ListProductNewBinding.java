/*
 * Binds the list_product_new layout to typed fields for its description text and lin_item
 * container. inflate creates the layout and passes its root to bind, which looks up both children
 * by id and either returns a binding or throws, naming the first one not found.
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

@SuppressWarnings("VisibleForTests")
public final class ListProductNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView_OpenSansRegular description;

  @NonNull
  public final LinearLayout linItem;

  private ListProductNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView_OpenSansRegular description, @NonNull LinearLayout linItem) {
    this.rootView = rootView;
    this.description = description;
    this.linItem = linItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the row, then adds it to
    // parent by hand when asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_product_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProductNewBinding bind(@NonNull View rootView) {
    int id;
    // Checks description before lin_item, so if both are absent the message names description.
    missingId: {
      id = R.id.description;
      TextView_OpenSansRegular description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.lin_item;
      LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
      if (linItem == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new ListProductNewBinding((LinearLayout) rootView, description, linItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
