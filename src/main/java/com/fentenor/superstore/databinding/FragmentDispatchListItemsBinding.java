/*
 * Gives typed, direct access to the child views of the fragment_dispatch_list_items layout, so
 * callers avoid repeated id lookups. inflate builds the view tree from that layout and passes its
 * root to bind. bind looks up nine required children by id in a fixed order and only then calls
 * the private constructor. An instance therefore exists only when every one of those views was
 * found and the root is a LinearLayout; otherwise bind throws. All fields are final and assigned
 * once, so each instance stays tied to the one tree it was bound to.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class FragmentDispatchListItemsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the very view handed to bind, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold goBtn;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout linBtnFunctions;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Spinner spinnerFilter;

  /**
   * Private, so the only way to obtain an instance is bind, which passes in only views it has
   * already checked for null.
   */
  private FragmentDispatchListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold goBtn, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull TextView layHeader,
      @NonNull LinearLayout linBtnFunctions, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerview,
      @NonNull Spinner spinnerFilter) {
    this.rootView = rootView;
    this.goBtn = goBtn;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.layHeader = layHeader;
    this.linBtnFunctions = linBtnFunctions;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerview = recyclerview;
    this.spinnerFilter = spinnerFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispatchListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive LayoutParams for the root from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false here, so the call returns the layout's own root rather than the
    // parent, which is what bind needs; parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dispatch_list_items, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchListItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each search, so after a break it names the view that was not found.
    // Lookups run in field order, so if both go_btn and spinner_filter are absent, only go_btn is
    // reported.
    missingId: {
      id = R.id.go_btn;
      Btn_RobotoBold goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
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

      id = R.id.lin_btn_functions;
      LinearLayout linBtnFunctions = ViewBindings.findChildViewById(rootView, id);
      if (linBtnFunctions == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.spinner_filter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view error.
      return new FragmentDispatchListItemsBinding((LinearLayout) rootView, goBtn,
          itemBottomProgressBar, itemProgressBar, layHeader, linBtnFunctions, linNoResults,
          progressCycle, recyclerview, spinnerFilter);
    }
    // getResourceName returns the package:type/entry form, so an absent go_btn gives a message
    // ending in id/go_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
