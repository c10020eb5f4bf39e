/*
 * Binds the receiving summary layout. inflate builds the tree from
 * R.layout.fragment_receiving_summary, and bind resolves ten required child views by id into final
 * fields. bind stops at the first missing id and throws, so every instance holds all ten
 * references. getRoot returns the LinearLayout the tree was bound from.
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

public final class FragmentReceivingSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold addBtn;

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
   * Both buttons and the three ProgressBars share types, so only the argument order in bind's call
   * keeps each field on its own view.
   */
  private FragmentReceivingSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold addBtn, @NonNull Btn_RobotoBold goBtn,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull TextView layHeader, @NonNull LinearLayout linBtnFunctions,
      @NonNull LinearLayout linNoResults, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerview, @NonNull Spinner spinnerFilter) {
    this.rootView = rootView;
    this.addBtn = addBtn;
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
    // Typed as LinearLayout rather than View, so callers can use layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentReceivingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the new root instead of the parent.
    // Attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_receiving_summary, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivingSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing view. If addBtn and
    // goBtn are both absent, only addBtn is named.
    missingId: {
      id = R.id.addBtn;
      // A root that is not a ViewGroup has no children to search, so this first lookup already
      // breaks and addBtn is reported.
      Btn_RobotoBold addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.goBtn;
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

      // The cast runs only after every lookup has succeeded. A root that is a ViewGroup but not a
      // LinearLayout, with a child missing, reports the missing child and not the wrong root type.
      return new FragmentReceivingSummaryBinding((LinearLayout) rootView, addBtn, goBtn,
          itemBottomProgressBar, itemProgressBar, layHeader, linBtnFunctions, linNoResults,
          progressCycle, recyclerview, spinnerFilter);
    }
    // Reached only through a break. The message carries the full resource name, such as
    // "com.fentenor.superstore:id/goBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, which matches its @NonNull return, so callers need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
