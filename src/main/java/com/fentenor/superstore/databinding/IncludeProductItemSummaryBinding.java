/*
 * Exposes the two progress bars, the price label, the no-results container, the ListView and the
 * RecyclerView of the include_product_item_summary layout as typed fields. inflate creates the
 * layout and passes the root to bind. bind finds all six children by id in a fixed order, and
 * throws with the first absent one. Only a fully bound instance is ever built, so callers can use
 * every field without null checks.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Fields are final and set once, in the constructor, which only bind calls.
 */
public final class IncludeProductItemSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ListView lvSOItemsPreview;

  @NonNull
  public final RecyclerView recyclerView;

  private IncludeProductItemSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull TextView lblPrice, @NonNull LinearLayout linNoResults,
      @NonNull ListView lvSOItemsPreview, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.lblPrice = lblPrice;
    this.linNoResults = linNoResults;
    this.lvSOItemsPreview = lvSOItemsPreview;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root. Attaching to parent is done by hand
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_product_item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductItemSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when several are missing.
      id = R.id.item_bottom_progress_bar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      // The search covers only rootView's children, so this finds the lblPrice inside this
      // hierarchy even if other layouts use the same id.
      id = R.id.lblPrice;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.lvSOItemsPreview;
      ListView lvSOItemsPreview = ViewBindings.findChildViewById(rootView, id);
      if (lvSOItemsPreview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new IncludeProductItemSummaryBinding((LinearLayout) rootView, itemBottomProgressBar,
          itemProgressBar, lblPrice, linNoResults, lvSOItemsPreview, recyclerView);
    }
    // Example: if both progress bars are found but lblPrice is not, id is R.id.lblPrice, and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
