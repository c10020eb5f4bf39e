/*
 * Holds typed references to the views of the dashboard_buttons layout: two ConstraintLayouts, a
 * RelativeLayout, an image and a bold text view under a LinearLayout root. You can inflate the
 * layout through inflate, which passes the new view to bind, or call bind on a view that is
 * already inflated. bind looks up each child by id and, if all are found, builds the holder
 * through the private constructor.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class DashboardButtonsBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the view it receives to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout collectionBtn;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final RelativeLayout newCustomerBtn;

  @NonNull
  public final Textview_OpenSansBold txtCreateOrder;

  @NonNull
  public final ConstraintLayout vizslaBtn2;

  private DashboardButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout collectionBtn, @NonNull ImageView imgFile,
      @NonNull RelativeLayout newCustomerBtn, @NonNull Textview_OpenSansBold txtCreateOrder,
      @NonNull ConstraintLayout vizslaBtn2) {
    this.rootView = rootView;
    this.collectionBtn = collectionBtn;
    this.imgFile = imgFile;
    this.newCustomerBtn = newCustomerBtn;
    this.txtCreateOrder = txtCreateOrder;
    this.vizslaBtn2 = vizslaBtn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root. Attaching is
    // done by hand below, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dashboard_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardButtonsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Each step stores its id before the lookup and leaves the labeled block on null. Lookups run
    // in this order and stop at the first gap, so later ids are never checked.
    missingId: {
      id = R.id.collection_btn;
      ConstraintLayout collectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionBtn == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.new_customer_btn;
      RelativeLayout newCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerBtn == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      id = R.id.vizsla_btn2;
      ConstraintLayout vizslaBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (vizslaBtn2 == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new DashboardButtonsBinding((LinearLayout) rootView, collectionBtn, imgFile,
          newCustomerBtn, txtCreateOrder, vizslaBtn2);
    }
    // For example, if only img_file is absent, collection_btn passes, id still holds
    // R.id.img_file, and the message ends with the resource name id/img_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
