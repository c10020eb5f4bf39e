/*
 * Inflates the fragment_return_receiving layout and binds ten child views, each found by id, to
 * final typed fields. The inflate overloads hand the root to bind, which runs the lookups in a
 * fixed order and builds the object only if all ten succeed; otherwise it throws a
 * NullPointerException naming the first missing id. Some field names differ from their ids, so the
 * id, not the field name, is what must exist in the layout. getRoot returns the root, which must
 * be a LinearLayout.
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

public final class FragmentReturnReceivingBinding implements ViewBinding {
  /**
   * No field name exposes it; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold goBtn;

  /**
   * Bound from the id item_bottom_pb, and itemProgressBar below from item_pb, so layout edits must
   * keep those ids.
   */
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
  public final TextView rsNo;

  @NonNull
  public final Spinner spinnerFilter;

  /**
   * Three parameters are ProgressBar and two are TextView, so reordering arguments in the call
   * from bind would compile and silently swap those views.
   */
  private FragmentReturnReceivingBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold goBtn, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull TextView layHeader,
      @NonNull LinearLayout linBtnFunctions, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerview,
      @NonNull TextView rsNo, @NonNull Spinner spinnerFilter) {
    this.rootView = rootView;
    this.goBtn = goBtn;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.layHeader = layHeader;
    this.linBtnFunctions = linBtnFunctions;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerview = recyclerview;
    this.rsNo = rsNo;
    this.spinnerFilter = spinnerFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated detached and without container layout parameters.
   */
  @NonNull
  public static FragmentReturnReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which keeps the return value of inflater.inflate as the
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_return_receiving, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnReceivingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block and skips the remaining ids. This layout
    // shares ids such as go_btn, lay_header and spinner_filter with fragment_return, but each
    // search covers only this rootView.
    missingId: {
      id = R.id.go_btn;
      Btn_RobotoBold goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.item_bottom_pb;
      // The id here is item_bottom_pb; a view under it that is not a ProgressBar throws
      // ClassCastException at this assignment.
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_pb;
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

      id = R.id.rs_no;
      TextView rsNo = ViewBindings.findChildViewById(rootView, id);
      if (rsNo == null) {
        break missingId;
      }

      id = R.id.spinner_filter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root is cast to LinearLayout here, so any
      // other root type fails at this call after the lookups pass.
      return new FragmentReturnReceivingBinding((LinearLayout) rootView, goBtn, itemBottomProgressBar,
          itemProgressBar, layHeader, linBtnFunctions, linNoResults, progressCycle, recyclerview,
          rsNo, spinnerFilter);
    }
    // id is the last value assigned before the break. If go_btn and item_bottom_pb resolve but
    // item_pb is missing, the message names item_pb's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
