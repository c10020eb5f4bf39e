/*
 * Binds the list_po_item_list layout: it inflates the layout, or takes a root already inflated
 * from it, finds six required child views by id and keeps them in final fields next to the root
 * LinearLayout. Both inflate overloads end in bind, so every instance passes through the same
 * lookup. A layout lacking any of the six fails at once with a NullPointerException naming that
 * id, rather than producing a binding with null fields.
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
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ListPoItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Edittext_SourceSansProRegular actual;

  @NonNull
  public final Textview_OpenSansSemiBold desc;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final Textview_OpenSansSemiBold poNum;

  @NonNull
  public final Textview_OpenSansSemiBold qty;

  @NonNull
  public final Textview_OpenSansSemiBold variance;

  /**
   * Private, so an instance can only come from bind, after every view has been found.
   */
  private ListPoItemListBinding(@NonNull LinearLayout rootView,
      @NonNull Edittext_SourceSansProRegular actual, @NonNull Textview_OpenSansSemiBold desc,
      @NonNull LinearLayout linPerItem, @NonNull Textview_OpenSansSemiBold poNum,
      @NonNull Textview_OpenSansSemiBold qty, @NonNull Textview_OpenSansSemiBold variance) {
    this.rootView = rootView;
    this.actual = actual;
    this.desc = desc;
    this.linPerItem = linPerItem;
    this.poNum = poNum;
    this.qty = qty;
    this.variance = variance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPoItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPoItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not the parent, which
    // is what bind needs; parent only supplies layout params here, and when attachToParent is true
    // it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_po_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPoItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required child view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that was not found when a
      // break jumps out; the first absent view in this order is the one reported.
      id = R.id.actual;
      Edittext_SourceSansProRegular actual = ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }

      id = R.id.desc;
      Textview_OpenSansSemiBold desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.linPerItem;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.po_num;
      Textview_OpenSansSemiBold poNum = ViewBindings.findChildViewById(rootView, id);
      if (poNum == null) {
        break missingId;
      }

      id = R.id.qty;
      Textview_OpenSansSemiBold qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.variance;
      Textview_OpenSansSemiBold variance = ViewBindings.findChildViewById(rootView, id);
      if (variance == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListPoItemListBinding((LinearLayout) rootView, actual, desc, linPerItem, poNum,
          qty, variance);
    }
    // For example, a missing desc view leaves id as R.id.desc, and the message ends with its full
    // resource name, ending in id/desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
