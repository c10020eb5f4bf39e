/*
 * Binds an inflated list_col2 row to typed references: a delete image, two labels, a details text
 * view and three inner LinearLayouts. The inflate overloads create the view and hand it to bind,
 * and bind can also be called on a row view obtained elsewhere. Each of the seven ids is resolved
 * once, in a fixed order, and the first missing one aborts with its resource name, so all fields
 * of a returned binding are non-null.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListCol2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView lbl01;

  @NonNull
  public final TextView lbl02;

  @NonNull
  public final LinearLayout linItemDetails;

  @NonNull
  public final LinearLayout rel01;

  @NonNull
  public final LinearLayout rel02;

  @NonNull
  public final TextView tvdetails;

  /**
   * Private; instances come only from bind once all seven lookups have returned views.
   */
  private ListCol2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull TextView lbl01, @NonNull TextView lbl02, @NonNull LinearLayout linItemDetails,
      @NonNull LinearLayout rel01, @NonNull LinearLayout rel02, @NonNull TextView tvdetails) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.lbl01 = lbl01;
    this.lbl02 = lbl02;
    this.linItemDetails = linItemDetails;
    this.rel01 = rel01;
    this.rel02 = rel02;
    this.tvdetails = tvdetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCol2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, leaving layout params to whoever adds
    // the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCol2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the row's root; passing true would return the parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.list_col2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCol2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // The id is stored before each search so that a break leaves the failing id in place for the
      // message.
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.lbl_01;
      TextView lbl01 = ViewBindings.findChildViewById(rootView, id);
      if (lbl01 == null) {
        break missingId;
      }

      id = R.id.lbl_02;
      TextView lbl02 = ViewBindings.findChildViewById(rootView, id);
      if (lbl02 == null) {
        break missingId;
      }

      id = R.id.lin_item_details;
      LinearLayout linItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (linItemDetails == null) {
        break missingId;
      }

      id = R.id.rel_01;
      LinearLayout rel01 = ViewBindings.findChildViewById(rootView, id);
      if (rel01 == null) {
        break missingId;
      }

      id = R.id.rel_02;
      LinearLayout rel02 = ViewBindings.findChildViewById(rootView, id);
      if (rel02 == null) {
        break missingId;
      }

      id = R.id.tvdetails;
      TextView tvdetails = ViewBindings.findChildViewById(rootView, id);
      if (tvdetails == null) {
        break missingId;
      }

      // rootView is not cast until this point, so a root that is not a LinearLayout throws
      // ClassCastException here, after all lookups succeeded.
      return new ListCol2Binding((LinearLayout) rootView, imgDelete, lbl01, lbl02, linItemDetails,
          rel01, rel02, tvdetails);
    }
    // Example: if lbl_02 is missing, img_delete and lbl_01 are found, the third check breaks, and
    // the message reports lbl_02's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
