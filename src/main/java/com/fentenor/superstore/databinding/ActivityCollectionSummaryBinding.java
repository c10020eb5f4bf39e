/*
 * Gives typed access to the activity_collection_summary layout: a LinearLayout root with two
 * Edittext_SourceSansProRegular fields, three ProgressBars, a TextView, a LinearLayout and a
 * RecyclerView. inflate reads the layout resource and defers to bind. bind resolves the eight ids
 * one by one and builds the holder only when none is absent; otherwise it throws, naming the first
 * missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

public final class ActivityCollectionSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Edittext_SourceSansProRegular etFrom;

  @NonNull
  public final Edittext_SourceSansProRegular etTo;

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

  /**
   * Called only from bind once all eight views exist, so none of the stored references is null.
   */
  private ActivityCollectionSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Edittext_SourceSansProRegular etFrom, @NonNull Edittext_SourceSansProRegular etTo,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull TextView layHeader, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.layHeader = layHeader;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; addView below does the attaching, and a true
    // attachToParent with a null parent would fail there.
    View root = inflater.inflate(R.layout.activity_collection_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order. For instance, if both item_progress_bar and recycler_view are
    // missing, the break happens at item_progress_bar and only that name reaches the message.
    missingId: {
      id = R.id.et_from;
      // The lookup's return type is inferred from the variable, so a view with this id but of
      // another class fails with a ClassCastException and not the missing-view error.
      Edittext_SourceSansProRegular etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.et_to;
      Edittext_SourceSansProRegular etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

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

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.progress_cycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; it runs only after all
      // lookups pass.
      return new ActivityCollectionSummaryBinding((LinearLayout) rootView, etFrom, etTo,
          itemBottomProgressBar, itemProgressBar, layHeader, linNoResults, progressCycle,
          recyclerView);
    }
    // The resource name gives a readable package:type/entry form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
