/*
 * Binds the list_instore_receiving layout: a RelativeLayout root with a delete button, two text
 * views and a linear layout. bind looks up these four children in turn. It returns a binding when
 * all four are found and otherwise throws with the missing id's name.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class ListInstoreReceivingBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's Btn_RobotoBold, so the layout's btn_delete_item view must be that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final Btn_RobotoBold btnDeleteItem;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView qty;

  private ListInstoreReceivingBinding(@NonNull RelativeLayout rootView,
      @NonNull Btn_RobotoBold btnDeleteItem, @NonNull TextView desc,
      @NonNull LinearLayout listLayout, @NonNull TextView qty) {
    this.rootView = rootView;
    this.btnDeleteItem = btnDeleteItem;
    this.desc = desc;
    this.listLayout = listLayout;
    this.qty = qty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInstoreReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInstoreReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the root's layout params from parent, and attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.list_instore_receiving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInstoreReceivingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_delete_item;
      // Returns null when no descendant of the root has this id, which leads to the error after
      // the block.
      Btn_RobotoBold btnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItem == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // Only reached when btn_delete_item, desc, listLayout and qty were all found. The root is
      // cast here and must be a RelativeLayout.
      return new ListInstoreReceivingBinding((RelativeLayout) rootView, btnDeleteItem, desc,
          listLayout, qty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every binding that exists has all four fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
