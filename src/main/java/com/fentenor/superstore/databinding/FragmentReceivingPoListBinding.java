/*
 * Binds the receiving purchase-order list layout, with a LinearLayout root, to typed fields
 * covering its buttons, progress bars, header, filter spinner, empty-results panel and list.
 * Callers inflate the layout through one of the inflate methods or pass an existing tree to bind.
 * bind checks all ten required children in order, and the first one absent stops it with an
 * exception naming its id. The result keeps those references for the life of the tree, and getRoot
 * returns the top view to show.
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

/**
 * Unlike the form binding, no field here aliases the root; the root is reachable only through
 * getRoot.
 */
public final class FragmentReceivingPoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold addProducts;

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

  private FragmentReceivingPoListBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold addProducts, @NonNull Btn_RobotoBold goBtn,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull TextView layHeader, @NonNull LinearLayout linBtnFunctions,
      @NonNull LinearLayout linNoResults, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerview, @NonNull Spinner spinnerFilter) {
    this.rootView = rootView;
    this.addProducts = addProducts;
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
  public static FragmentReceivingPoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false: the view is
    // built but not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivingPoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; attaching
    // is done by hand below, so the returned view is always the layout's root.
    View root = inflater.inflate(R.layout.fragment_receiving_po_list, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout missing a view is still added to the parent
    // before binding throws.
    return bind(root);
  }

  @NonNull
  public static FragmentReceivingPoListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return statement and reaches the code that builds
    // the error message.
    missingId: {
      // Ids are set just before each search, so the id variable always matches the last view that
      // was looked for.
      id = R.id.add_products;
      Btn_RobotoBold addProducts = ViewBindings.findChildViewById(rootView, R.id.add_products);
      if (addProducts == null) {
        break missingId;
      }

      id = R.id.goBtn;
      Btn_RobotoBold goBtn = ViewBindings.findChildViewById(rootView, R.id.goBtn);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.item_bottom_progress_bar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, R.id.item_bottom_progress_bar);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, R.id.item_progress_bar);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, R.id.lay_header);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lin_btn_functions;
      LinearLayout linBtnFunctions = ViewBindings.findChildViewById(rootView, R.id.lin_btn_functions);
      if (linBtnFunctions == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, R.id.lin_no_results);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.progressCycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, R.id.progressCycle);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.spinner_filter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, R.id.spinner_filter);
      if (spinnerFilter == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; bind is given a View, so a tree with
      // another root type fails here with ClassCastException.
      return new FragmentReceivingPoListBinding((LinearLayout) rootView, addProducts, goBtn,
          itemBottomProgressBar, itemProgressBar, layHeader, linBtnFunctions, linNoResults,
          progressCycle, recyclerview, spinnerFilter);
    }
    // The message uses the resource name, not the raw int, so it shows which view is absent; if
    // spinner_filter were absent the name would end in ":id/spinner_filter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
