/*
 * Turns the dashboard_inventory layout into an object holding its root LinearLayout and six child
 * views found by id. Both inflate methods end in bind, and bind can also take a view that was
 * inflated elsewhere. bind looks the views up in a fixed order and throws at the first one it
 * cannot find, so the private constructor only runs once every field has a view. All fields are
 * final and set once, so each inflated view needs its own binding.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class DashboardInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansBold consignmentDraft;

  @NonNull
  public final ImageView dPencil;

  @NonNull
  public final ImageView dSearch;

  @NonNull
  public final LinearLayout huskyBtn;

  @NonNull
  public final LinearLayout linConsignRecon;

  @NonNull
  public final LinearLayout linConsignmentDraft;

  private DashboardInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansBold consignmentDraft, @NonNull ImageView dPencil,
      @NonNull ImageView dSearch, @NonNull LinearLayout huskyBtn,
      @NonNull LinearLayout linConsignRecon, @NonNull LinearLayout linConsignmentDraft) {
    this.rootView = rootView;
    this.consignmentDraft = consignmentDraft;
    this.dPencil = dPencil;
    this.dSearch = dSearch;
    this.huskyBtn = huskyBtn;
    this.linConsignRecon = linConsignRecon;
    this.linConsignmentDraft = linConsignmentDraft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardInventoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the error code after this block, and only the return inside it
    // builds a binding. With several views absent, only the first in this order is reported: if
    // d_pencil and husky_btn are both missing, the break happens with id equal to R.id.d_pencil.
    missingId: {
      id = R.id.consignment_draft;
      Textview_OpenSansBold consignmentDraft = ViewBindings.findChildViewById(rootView, id);
      if (consignmentDraft == null) {
        break missingId;
      }

      id = R.id.d_pencil;
      ImageView dPencil = ViewBindings.findChildViewById(rootView, id);
      if (dPencil == null) {
        break missingId;
      }

      id = R.id.d_search;
      ImageView dSearch = ViewBindings.findChildViewById(rootView, id);
      if (dSearch == null) {
        break missingId;
      }

      id = R.id.husky_btn;
      LinearLayout huskyBtn = ViewBindings.findChildViewById(rootView, id);
      if (huskyBtn == null) {
        break missingId;
      }

      id = R.id.lin_consign_recon;
      LinearLayout linConsignRecon = ViewBindings.findChildViewById(rootView, id);
      if (linConsignRecon == null) {
        break missingId;
      }

      id = R.id.lin_consignment_draft;
      LinearLayout linConsignmentDraft = ViewBindings.findChildViewById(rootView, id);
      if (linConsignmentDraft == null) {
        break missingId;
      }

      return new DashboardInventoryBinding((LinearLayout) rootView, consignmentDraft, dPencil,
          dSearch, huskyBtn, linConsignRecon, linConsignmentDraft);
    }
    // getResourceName gives a readable name of the form package:id/entry, so for that example the
    // message ends in id/d_pencil rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
