/*
 * Wraps the views of the fragment_payment_entry layout, whose root is a LinearLayout, in one
 * object with typed public fields. Either inflate overload loads the layout and hands its root to
 * bind. bind looks up ten child views by ID in a fixed order and stops at the first one that is
 * absent. When every lookup succeeds, the views go to the private constructor; otherwise bind
 * throws a NullPointerException naming the missing ID, so a returned binding never holds a null
 * field.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each field is set once and never reassigned.
 */
public final class FragmentPaymentEntryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final ImageView imgFile2;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtCreateOrder;

  private FragmentPaymentEntryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSearch, @NonNull ImageView imgFile2,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull TextView layHeader, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView txtCreateOrder) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.imgFile2 = imgFile2;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.layHeader = layHeader;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root without parent layout parameters and
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but
    // attachToRoot stays false; with true, inflate would return the parent instead of the inflated
    // root that bind needs.
    View root = inflater.inflate(R.layout.fragment_payment_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentEntryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that returns null breaks out to the throw after the block, and id
    // still holds the failing ID because it is assigned just before every lookup.
    missingId: {
      id = R.id.btn_search;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.img_file2;
      ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFile2 == null) {
        break missingId;
      }

      id = R.id.itemBottomProgressBar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.linNoResults;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.progressCycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentPaymentEntryBinding((LinearLayout) rootView, btnSearch, imgFile2,
          itemBottomProgressBar, itemProgressBar, layHeader, linNoResults, progressCycle,
          recyclerView, swipeContainer, txtCreateOrder);
    }
    // Example: if lay_header is absent, the first four lookups succeed, id is R.id.lay_header at
    // the break, and the message ends with a resource name of the form package:id/lay_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
