/*
 * Binds a summary list row with a LinearLayout root to an image button, an item container,
 * description and sold text views, and an editable quantity field. Each inflate overload inflates
 * the layout and passes the view to bind. bind looks up the five children by id in declaration
 * order and either builds the binding or throws, naming the first missing id. The binding keeps
 * only final references, so it reflects the view tree as it was when bound.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ListConsignmentReconSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cbItem;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final Textview_SourceSansProRegular tvDescription;

  /**
   * Bound as an Edittext_SourceSansProRegular rather than a text view, despite the tv prefix.
   */
  @NonNull
  public final Edittext_SourceSansProRegular tvQuantity;

  @NonNull
  public final Textview_SourceSansProRegular tvSold;

  /**
   * Private; reached only from bind once all five child views are known to be non-null.
   */
  private ListConsignmentReconSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cbItem, @NonNull RelativeLayout rlItem,
      @NonNull Textview_SourceSansProRegular tvDescription,
      @NonNull Edittext_SourceSansProRegular tvQuantity,
      @NonNull Textview_SourceSansProRegular tvSold) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.rlItem = rlItem;
    this.tvDescription = tvDescription;
    this.tvQuantity = tvQuantity;
    this.tvSold = tvSold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListConsignmentReconSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListConsignmentReconSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root proper layout params without
    // attaching it. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_consignment_recon_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListConsignmentReconSummaryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // Lookups run cbItem, rlItem, tvDescription, tvQuantity, tvSold; id keeps the last one tried,
    // which after a break is the one that was missing.
    missingId: {
      id = R.id.cbItem;
      ImageButton cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      Textview_SourceSansProRegular tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      Edittext_SourceSansProRegular tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSold;
      Textview_SourceSansProRegular tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout, or
      // ClassCastException is thrown here.
      return new ListConsignmentReconSummaryBinding((LinearLayout) rootView, cbItem, rlItem,
          tvDescription, tvQuantity, tvSold);
    }
    // The resource name makes the exception message name the absent view instead of a raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
