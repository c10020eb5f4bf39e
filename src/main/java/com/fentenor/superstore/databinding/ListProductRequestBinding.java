/*
 * Keeps typed references to the views of the list_product_request layout. Both inflate methods
 * inflate that layout without attaching it, optionally add it to a parent, and pass the result to
 * bind. bind checks the required children one by one and builds an instance only when all are
 * present; otherwise it throws with the name of the first missing id. The root LinearLayout
 * doubles as billEntry, so rootView and billEntry are the same object.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListProductRequestBinding implements ViewBinding {
    /**
     * Same object as billEntry; both come from the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton approveBtn;

    /**
     * Never looked up by id; it is the root itself.
     */
    @NonNull
    public final LinearLayout billEntry;

    @NonNull
    public final ImageButton disapproveBtn;

    @NonNull
    public final LinearLayout existingBtn;

    @NonNull
    public final TextView itemDescription;

    @NonNull
    public final TextView itemRemarks;

    @NonNull
    public final TextView itemStatus;

    @NonNull
    public final LinearLayout linActionBtn;

    @NonNull
    public final LinearLayout rlItem;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private ListProductRequestBinding(@NonNull LinearLayout rootView,
        @NonNull ImageButton approveBtn, @NonNull LinearLayout billEntry,
        @NonNull ImageButton disapproveBtn, @NonNull LinearLayout existingBtn,
        @NonNull TextView itemDescription, @NonNull TextView itemRemarks,
        @NonNull TextView itemStatus, @NonNull LinearLayout linActionBtn,
        @NonNull LinearLayout rlItem) {
      this.rootView = rootView;
      this.approveBtn = approveBtn;
      this.billEntry = billEntry;
      this.disapproveBtn = disapproveBtn;
      this.existingBtn = existingBtn;
      this.itemDescription = itemDescription;
      this.itemRemarks = itemRemarks;
      this.itemStatus = itemStatus;
      this.linActionBtn = linActionBtn;
      this.rlItem = rlItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ListProductRequestBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ListProductRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the layout root even when a parent is given; the parent
      // is used only for layout params.
      View root = inflater.inflate(R.layout.list_product_request, parent, false);
      // A true flag with a null parent fails on this addView call.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ListProductRequestBinding bind(@NonNull View rootView) {
      // Each missing required view breaks out to the error below with its id.
      int id;
      // Lookups run in field order, and the first null jumps to the throw, skipping the rest.
      missingId: {
        id = R.id.approveBtn;
        ImageButton approveBtn = ViewBindings.findChildViewById(rootView, id);
        if (approveBtn == null) {
          break missingId;
        }

        // Cast of the root, not a lookup; it throws ClassCastException for any other root type.
        LinearLayout billEntry = (LinearLayout) rootView;

        id = R.id.disapproveBtn;
        ImageButton disapproveBtn = ViewBindings.findChildViewById(rootView, id);
        if (disapproveBtn == null) {
          break missingId;
        }

        id = R.id.existingBtn;
        LinearLayout existingBtn = ViewBindings.findChildViewById(rootView, id);
        if (existingBtn == null) {
          break missingId;
        }

        id = R.id.itemDescription;
        TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
        if (itemDescription == null) {
          break missingId;
        }

        id = R.id.itemRemarks;
        TextView itemRemarks = ViewBindings.findChildViewById(rootView, id);
        if (itemRemarks == null) {
          break missingId;
        }

        id = R.id.itemStatus;
        TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
        if (itemStatus == null) {
          break missingId;
        }

        id = R.id.linActionBtn;
        LinearLayout linActionBtn = ViewBindings.findChildViewById(rootView, id);
        if (linActionBtn == null) {
          break missingId;
        }

        id = R.id.rl_item;
        LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
        if (rlItem == null) {
          break missingId;
        }

        // rootView and billEntry receive the same reference here.
        return new ListProductRequestBinding((LinearLayout) rootView, approveBtn, billEntry,
            disapproveBtn, existingBtn, itemDescription, itemRemarks, itemStatus, linActionBtn,
            rlItem);
      }
      // The message uses the resource name of the last id tried, which is the first one missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
