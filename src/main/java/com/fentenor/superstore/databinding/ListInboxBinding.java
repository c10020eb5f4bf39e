/*
 * Binds the list_inbox layout: a LinearLayout root with an icon, three text fields and four layout
 * containers. Either inflate overload inflates the layout and then hands the root to bind. bind
 * finds each child by id in a fixed order and stores it in a final field. If a child is absent,
 * bind throws an exception that names the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListInboxBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the layout's root element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout linDate;

  @NonNull
  public final LinearLayout linMessage;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and its parameter order must match the call at the end of bind exactly.
   */
  private ListInboxBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout linDate, @NonNull LinearLayout linMessage,
      @NonNull LinearLayout linPerItem, @NonNull RelativeLayout rlItem, @NonNull TextView tvBody,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.linDate = linDate;
    this.linMessage = linMessage;
    this.linPerItem = linPerItem;
    this.rlItem = rlItem;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.list_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInboxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, img_icon first and tv_title last.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        // Stops at the first missing view; later ids are not checked, so only one is reported.
        break missingId;
      }

      id = R.id.lin_date;
      LinearLayout linDate = ViewBindings.findChildViewById(rootView, id);
      if (linDate == null) {
        break missingId;
      }

      id = R.id.lin_message;
      LinearLayout linMessage = ViewBindings.findChildViewById(rootView, id);
      if (linMessage == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      // The id name rlItem is used as it stands in R.
      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ListInboxBinding((LinearLayout) rootView, imgIcon, linDate, linMessage, linPerItem,
          rlItem, tvBody, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If lin_message is missing, for example, the message ends with the full resource name of
    // lin_message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
