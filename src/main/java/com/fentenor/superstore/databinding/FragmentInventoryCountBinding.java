/*
 * Holds typed references to the views of the fragment_inventory_count layout, so callers can reach
 * them without separate lookups. Both inflate overloads build the view tree from that layout and
 * hand it to bind. bind looks up each required child by id and throws one exception naming the
 * first view it cannot find; when all are present, it passes them to the private constructor.
 * Every view field is final and set once, and getRoot returns the LinearLayout at the top of the
 * tree.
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

/**
 * An instance can only come from bind, through the private constructor, so every instance carries
 * all sixteen child views; the fields are public and final, so callers read them directly and
 * cannot swap one out.
 */
public final class FragmentInventoryCountBinding implements ViewBinding {
  /**
   * The top of the tree, kept private and typed LinearLayout because bind casts the passed view to
   * that type; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Edittext_SourceSansProRegular etDesc;

  @NonNull
  public final Btn_RobotoBold goBtn;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final TextView layStatus;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvDate;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvPreparedBy;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final LinearLayout linPrepareBy;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerFiltercompany;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final Textview_OpenSansSemiBold tvDate;

  @NonNull
  public final Textview_OpenSansSemiBold tvPreparedBy;

  /**
   * Stores the references exactly as passed, with no checks of its own; the non-null promise on
   * each field rests on bind having found every view first.
   */
  private FragmentInventoryCountBinding(@NonNull LinearLayout rootView,
      @NonNull Edittext_SourceSansProRegular etDesc, @NonNull Btn_RobotoBold goBtn,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull TextView layHeader, @NonNull TextView layStatus,
      @NonNull Textview_OpenSansSemiBold lblTvDate,
      @NonNull Textview_OpenSansSemiBold lblTvPreparedBy, @NonNull LinearLayout linNoResults,
      @NonNull LinearLayout linPrepareBy, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spinnerFiltercompany,
      @NonNull LinearLayout submitLayout, @NonNull Textview_OpenSansSemiBold tvDate,
      @NonNull Textview_OpenSansSemiBold tvPreparedBy) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.goBtn = goBtn;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.layHeader = layHeader;
    this.layStatus = layStatus;
    this.lblTvDate = lblTvDate;
    this.lblTvPreparedBy = lblTvPreparedBy;
    this.linNoResults = linNoResults;
    this.linPrepareBy = linPrepareBy;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.spinnerFiltercompany = spinnerFiltercompany;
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
   * Inflates with no parent, so the caller gets a detached root and must add it to a container
   * itself.
   */
  @NonNull
  public static FragmentInventoryCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here because inflating with attach set to true returns the parent
    // instead of the layout root, and bind needs the root; the parent is still given so the
    // inflater can build the root's layout parameters for that container.
    View root = inflater.inflate(R.layout.fragment_inventory_count, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after the add, so a missing view makes bind throw while the root already
    // sits inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryCountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Each step sets id before its lookup, and a null result breaks out of the block past the
    // return, leaving id on the failing view; for example, if et_desc is found but go_btn is not,
    // id still equals R.id.go_btn when control reaches the error code.
    missingId: {
      id = R.id.et_desc;
      // findChildViewById searches the views below rootView, not rootView itself.
      Edittext_SourceSansProRegular etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.go_btn;
      Btn_RobotoBold goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.item_bottom_progressBar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_progressBar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_status;
      TextView layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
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

      id = R.id.lin_prepare_by;
      LinearLayout linPrepareBy = ViewBindings.findChildViewById(rootView, id);
      if (linPrepareBy == null) {
        break missingId;
      }

      id = R.id.progress_cycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerFiltercompany;
      Spinner spinnerFiltercompany = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFiltercompany == null) {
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

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // passed root is not a LinearLayout.
      return new FragmentInventoryCountBinding((LinearLayout) rootView, etDesc, goBtn,
          itemBottomProgressBar, itemProgressBar, layHeader, layStatus, lblTvDate,
          lblTvPreparedBy, linNoResults, linPrepareBy, progressCycle, recyclerView,
          spinnerFiltercompany, submitLayout, tvDate, tvPreparedBy);
    }
    // Turns the numeric id into its resource name, of the form package:id/go_btn in the example
    // above, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
