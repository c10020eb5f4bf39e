/*
 * Holds typed references to the child views of the fragment_dispatch_resource layout, including a
 * search field and two filter spinners. Either inflate overload builds the tree from that layout
 * and hands its root to bind. bind resolves ten required children by id, one after another, before
 * the private constructor runs. No instance is created unless every lookup succeeds and the root
 * is a LinearLayout, so every public field is non-null for the life of the object.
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
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

public final class FragmentDispatchResourceBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot, typed as LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Edittext_SourceSansProRegular etSearch;

  @NonNull
  public final Btn_RobotoBold goBtn;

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
  public final RecyclerView recyclerview;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final Spinner spinnerFilter2;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private FragmentDispatchResourceBinding(@NonNull LinearLayout rootView,
      @NonNull Edittext_SourceSansProRegular etSearch, @NonNull Btn_RobotoBold goBtn,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull TextView layHeader, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerview,
      @NonNull Spinner spinnerFilter, @NonNull Spinner spinnerFilter2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.goBtn = goBtn;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.layHeader = layHeader;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerview = recyclerview;
    this.spinnerFilter = spinnerFilter;
    this.spinnerFilter2 = spinnerFilter2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispatchResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no LayoutParams come from a parent and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, which bind requires; attaching
    // is done separately afterwards when asked for.
    View root = inflater.inflate(R.layout.fragment_dispatch_resource, parent, false);
    // Requires a non-null parent when true; a null parent here throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchResourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order starts with et_search, so a layout missing both et_search and go_btn
    // reports et_search. id is set before each search so that the break carries the right one.
    missingId: {
      id = R.id.et_search;
      Edittext_SourceSansProRegular etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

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

      // spinner_filter2 is a separate id from spinner_filter, so both spinners must be present in
      // the layout for bind to succeed.
      id = R.id.spinner_filter2;
      Spinner spinnerFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter2 == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the LinearLayout cast can still throw
      // ClassCastException if the layout's root is of another type.
      return new FragmentDispatchResourceBinding((LinearLayout) rootView, etSearch, goBtn,
          itemBottomProgressBar, itemProgressBar, layHeader, linNoResults, progressCycle,
          recyclerview, spinnerFilter, spinnerFilter2);
    }
    // getResourceName yields package:type/entry, so a missing spinner_filter2 produces a message
    // ending in id/spinner_filter2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
