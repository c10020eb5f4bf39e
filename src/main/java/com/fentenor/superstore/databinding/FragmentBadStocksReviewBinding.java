/*
 * Binds the fragment_bad_stocks_review layout to typed fields. Ten children are found by id, and
 * one more field, fragmentContainer, is the LinearLayout root itself. inflate passes the inflated
 * root to bind, which checks each lookup in order. If one is missing, bind throws with that id's
 * name instead of building a partial binding. All fields are final and set once by the private
 * constructor.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class FragmentBadStocksReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footer;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the root, so this
   * field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final Textview_OpenSansBold priceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerWarehouse;

  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout totalCountLayout;

  @NonNull
  public final Textview_OpenSansBold totalItems;

  @NonNull
  public final Textview_OpenSansBold totalSkus;

  /**
   * Receives rootView twice, once as the root and once as fragmentContainer.
   */
  private FragmentBadStocksReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footer,
      @NonNull LinearLayout fragmentContainer, @NonNull LinearLayout header,
      @NonNull LinearLayout listHeader, @NonNull Textview_OpenSansBold priceText,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spinnerWarehouse, @NonNull Button submit,
      @NonNull LinearLayout totalCountLayout, @NonNull Textview_OpenSansBold totalItems,
      @NonNull Textview_OpenSansBold totalSkus) {
    this.rootView = rootView;
    this.footer = footer;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.listHeader = listHeader;
    this.priceText = priceText;
    this.recyclerView = recyclerView;
    this.spinnerWarehouse = spinnerWarehouse;
    this.submit = submit;
    this.totalCountLayout = totalCountLayout;
    this.totalItems = totalItems;
    this.totalSkus = totalSkus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadStocksReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadStocksReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root rather than the
    // parent; bind then requires that root to be a LinearLayout.
    View root = inflater.inflate(R.layout.fragment_bad_stocks_review, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadStocksReviewBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Needs no null check because it is the root passed in. The cast runs before the header
      // lookup, so a non-LinearLayout root fails here with ClassCastException even when the footer
      // was found.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list_header;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.price_text;
      Textview_OpenSansBold priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner_warehouse;
      // Spinner and Button are the declared types; a view of another class under these ids fails
      // on assignment with ClassCastException.
      Spinner spinnerWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWarehouse == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.total_count_layout;
      LinearLayout totalCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalCountLayout == null) {
        break missingId;
      }

      id = R.id.total_items;
      Textview_OpenSansBold totalItems = ViewBindings.findChildViewById(rootView, id);
      if (totalItems == null) {
        break missingId;
      }

      id = R.id.total_skus;
      Textview_OpenSansBold totalSkus = ViewBindings.findChildViewById(rootView, id);
      if (totalSkus == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; rootView is cast again for the root
      // parameter.
      return new FragmentBadStocksReviewBinding((LinearLayout) rootView, footer, fragmentContainer,
          header, listHeader, priceText, recyclerView, spinnerWarehouse, submit, totalCountLayout,
          totalItems, totalSkus);
    }
    // Example: with total_skus missing, id still equals R.id.total_skus here, so the
    // NullPointerException message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
