/*
 * Exposes typed references to the views of the fragment_ejournal layout, among them a list,
 * several progress bars and a sync button with its own progress indicator. inflate turns that
 * layout into a view tree and gives the root to bind. bind looks up eight required children by id
 * in sequence. It builds the instance through the private constructor only if none is missing and
 * the root is a LinearLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentEjournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * syncBtn and syncProgress are separate views with their own ids; nothing here links the button
   * to the progress bar.
   */
  @NonNull
  public final Button syncBtn;

  @NonNull
  public final ProgressBar syncProgress;

  private FragmentEjournalBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull LinearLayout linNoResults, @NonNull LinearLayout linShare,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull Button syncBtn, @NonNull ProgressBar syncProgress) {
    this.rootView = rootView;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.linNoResults = linNoResults;
    this.linShare = linShare;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.syncBtn = syncBtn;
    this.syncProgress = syncProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEjournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are taken from a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEjournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so bind always receives the layout root; parent, if any,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_ejournal, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEjournalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups start with item_bottom_progress_bar and end with sync_progress. Since id is updated
    // before each search, a break always leaves it naming the first view not found.
    missingId: {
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

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.lin_share;
      LinearLayout linShare = ViewBindings.findChildViewById(rootView, id);
      if (linShare == null) {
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

      id = R.id.sync_btn;
      Button syncBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncBtn == null) {
        break missingId;
      }

      id = R.id.sync_progress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      // Only reached after all eight views were found; the cast to LinearLayout throws
      // ClassCastException if the layout root is of another type.
      return new FragmentEjournalBinding((LinearLayout) rootView, itemBottomProgressBar,
          itemProgressBar, linNoResults, linShare, progressCycle, recyclerView, syncBtn,
          syncProgress);
    }
    // The name comes back as package:type/entry, so a missing sync_btn gives a message ending in
    // id/sync_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
