/*
 * Inflates the fragment_return layout and binds thirteen child views, each found by id, to final
 * typed fields. Both inflate overloads end in bind, which walks the ids in a fixed order and
 * constructs the object only when every lookup finds a view, reporting the first missing id in a
 * NullPointerException. The root is cast to LinearLayout only in the final constructor call, so a
 * root of another type fails only after all lookups pass. getRoot returns that root.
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
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentReturnBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot; no named field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold createReturn;

  @NonNull
  public final Edittext_SourceSansProRegular etSearch;

  @NonNull
  public final Btn_RobotoBold goBtn;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvDate;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvPreparedBy;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final RecyclerView lvReceiving;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final Textview_OpenSansSemiBold tvDate;

  @NonNull
  public final Textview_OpenSansSemiBold tvPreparedBy;

  /**
   * Private; bind is the only caller and passes only null-checked views. Four parameters are
   * Textview_OpenSansSemiBold and two are Btn_RobotoBold, so reordering arguments in that call
   * still compiles but swaps views.
   */
  private FragmentReturnBinding(@NonNull LinearLayout rootView, @NonNull Btn_RobotoBold createReturn,
      @NonNull Edittext_SourceSansProRegular etSearch, @NonNull Btn_RobotoBold goBtn,
      @NonNull TextView layHeader, @NonNull Textview_OpenSansSemiBold lblTvDate,
      @NonNull Textview_OpenSansSemiBold lblTvPreparedBy, @NonNull LinearLayout linNoResults,
      @NonNull RecyclerView lvReceiving, @NonNull ProgressBar progressCycle,
      @NonNull Spinner spinnerFilter, @NonNull LinearLayout submitLayout,
      @NonNull Textview_OpenSansSemiBold tvDate, @NonNull Textview_OpenSansSemiBold tvPreparedBy) {
    this.rootView = rootView;
    this.createReturn = createReturn;
    this.etSearch = etSearch;
    this.goBtn = goBtn;
    this.layHeader = layHeader;
    this.lblTvDate = lblTvDate;
    this.lblTvPreparedBy = lblTvPreparedBy;
    this.linNoResults = linNoResults;
    this.lvReceiving = lvReceiving;
    this.progressCycle = progressCycle;
    this.spinnerFilter = spinnerFilter;
    this.submitLayout = submitLayout;
    this.tvDate = tvDate;
    this.tvPreparedBy = tvPreparedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so no container layout parameters are applied to the
   * root.
   */
  @NonNull
  public static FragmentReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters. Attaching goes through addView so
    // that this call always returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_return, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block, so later ids are neither searched nor
    // reported.
    missingId: {
      id = R.id.create_return;
      // findChildViewById searches beneath rootView; a matching view of another class throws
      // ClassCastException at this assignment instead of yielding null.
      Btn_RobotoBold createReturn = ViewBindings.findChildViewById(rootView, id);
      if (createReturn == null) {
        break missingId;
      }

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

      id = R.id.lay_header;
      // Declared as plain TextView, so any TextView subclass carrying lay_header also satisfies
      // this lookup.
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lbl_tv_date;
      Textview_OpenSansSemiBold lblTvDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTvDate == null) {
        break missingId;
      }

      id = R.id.lbl_tv_prepared_by;
      Textview_OpenSansSemiBold lblTvPreparedBy = ViewBindings.findChildViewById(rootView, id);
      if (lblTvPreparedBy == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.lv_receiving;
      RecyclerView lvReceiving = ViewBindings.findChildViewById(rootView, id);
      if (lvReceiving == null) {
        break missingId;
      }

      id = R.id.progress_cycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.spinner_filter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      Textview_OpenSansSemiBold tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_prepared_by;
      Textview_OpenSansSemiBold tvPreparedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparedBy == null) {
        break missingId;
      }

      // Reached only when all thirteen views are found. This cast is the only check of the root
      // type, so a different root type throws ClassCastException here.
      return new FragmentReturnBinding((LinearLayout) rootView, createReturn, etSearch, goBtn,
          layHeader, lblTvDate, lblTvPreparedBy, linNoResults, lvReceiving, progressCycle,
          spinnerFilter, submitLayout, tvDate, tvPreparedBy);
    }
    // For example, if create_return, et_search and go_btn resolve but lay_header does not, id
    // still holds lay_header's value and the message names its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
