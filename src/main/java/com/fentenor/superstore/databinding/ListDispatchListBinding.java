/*
 * Binds the list_dispatch_list row layout. Either inflate overload builds the tree and passes its
 * root to bind. bind resolves the four column views and the linPerItem container by id and only
 * then constructs the object. The root must be a LinearLayout and every id must be present.
 * Otherwise bind fails with a ClassCastException or with a NullPointerException naming the first
 * missing id.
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
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ListDispatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansSemiBold col1;

  @NonNull
  public final Textview_OpenSansSemiBold col2;

  @NonNull
  public final Textview_OpenSansSemiBold col3;

  @NonNull
  public final Textview_OpenSansSemiBold col4;

  @NonNull
  public final LinearLayout linPerItem;

  private ListDispatchListBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansSemiBold col1, @NonNull Textview_OpenSansSemiBold col2,
      @NonNull Textview_OpenSansSemiBold col3, @NonNull Textview_OpenSansSemiBold col4,
      @NonNull LinearLayout linPerItem) {
    this.rootView = rootView;
    this.col1 = col1;
    this.col2 = col2;
    this.col3 = col3;
    this.col4 = col4;
    this.linPerItem = linPerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ListDispatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachment happens through addView, so the binding
   * wraps the row and not the parent. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ListDispatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_dispatch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run col1 through col4 and then linPerItem. If col2 and linPerItem are both missing,
   * only col2 is reported.
   */
  @NonNull
  public static ListDispatchListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.col1;
      Textview_OpenSansSemiBold col1 = ViewBindings.findChildViewById(rootView, id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.col2;
      Textview_OpenSansSemiBold col2 = ViewBindings.findChildViewById(rootView, id);
      if (col2 == null) {
        break missingId;
      }

      id = R.id.col3;
      Textview_OpenSansSemiBold col3 = ViewBindings.findChildViewById(rootView, id);
      if (col3 == null) {
        break missingId;
      }

      id = R.id.col4;
      Textview_OpenSansSemiBold col4 = ViewBindings.findChildViewById(rootView, id);
      if (col4 == null) {
        break missingId;
      }

      id = R.id.linPerItem;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A non-LinearLayout root that also
      // lacks a child therefore reports the missing id, not a ClassCastException.
      return new ListDispatchListBinding((LinearLayout) rootView, col1, col2, col3, col4,
          linPerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
