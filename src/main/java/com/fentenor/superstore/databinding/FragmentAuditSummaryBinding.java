/*
 * Binds the fragment_audit_summary layout to typed fields, giving callers direct access to
 * thirteen child views and the LinearLayout root. Both inflate overloads inflate the layout and
 * pass the new root to bind. bind looks up each child by id in a fixed order and builds the
 * instance only when all of them are present. Otherwise it throws an exception naming the first
 * missing id. The fields are final and set once, so a binding always points at the tree it was
 * bound to.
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
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class FragmentAuditSummaryBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it, and every public field below refers to a
   * view that bind found beneath it.
   */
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
  public final TextView_OpenSansRegular presentStockCount;

  @NonNull
  public final TextView_OpenSansRegular previousStockLevel;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView_OpenSansRegular totalSkuNotCounted;

  @NonNull
  public final TextView_OpenSansRegular totalVariance;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking that
   * it is non-null.
   */
  private FragmentAuditSummaryBinding(@NonNull LinearLayout rootView, @NonNull Btn_RobotoBold addBtn,
      @NonNull Btn_RobotoBold goBtn, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull TextView layHeader,
      @NonNull LinearLayout linBtnFunctions, @NonNull LinearLayout linNoResults,
      @NonNull TextView_OpenSansRegular presentStockCount,
      @NonNull TextView_OpenSansRegular previousStockLevel, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerView, @NonNull TextView_OpenSansRegular totalSkuNotCounted,
      @NonNull TextView_OpenSansRegular totalVariance) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.goBtn = goBtn;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.layHeader = layHeader;
    this.linBtnFunctions = linBtnFunctions;
    this.linNoResults = linNoResults;
    this.presentStockCount = presentStockCount;
    this.previousStockLevel = previousStockLevel;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.totalSkuNotCounted = totalSkuNotCounted;
    this.totalVariance = totalVariance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuditSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the root stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuditSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so LayoutInflater uses it only to build layout params for
    // the root and returns the layout's own top view rather than the parent; attaching, if
    // requested, happens just below.
    View root = inflater.inflate(R.layout.fragment_audit_summary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuditSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves it at the id that failed, which the
    // message after the block reports.
    int id;
    // Each lookup breaks out of this labeled block on null, so reaching the return means all
    // thirteen views were found.
    missingId: {
      id = R.id.addBtn;
      // findChildViewById searches under rootView, and its generic result is cast to the declared
      // type here, so a view of another class under this id fails with ClassCastException rather
      // than breaking.
      Btn_RobotoBold addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.goBtn;
      Btn_RobotoBold goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.item_bottom_progressBar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      // Example: if the add and go buttons and both item progress bars are found but lay_header is
      // absent, the break here leaves id at R.id.lay_header and the remaining eight lookups never
      // run.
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

      id = R.id.present_stock_count;
      TextView_OpenSansRegular presentStockCount = ViewBindings.findChildViewById(rootView, id);
      if (presentStockCount == null) {
        break missingId;
      }

      id = R.id.previous_stock_level;
      TextView_OpenSansRegular previousStockLevel = ViewBindings.findChildViewById(rootView, id);
      if (previousStockLevel == null) {
        break missingId;
      }

      id = R.id.progressCycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_sku_not_counted;
      TextView_OpenSansRegular totalSkuNotCounted = ViewBindings.findChildViewById(rootView, id);
      if (totalSkuNotCounted == null) {
        break missingId;
      }

      id = R.id.total_variance;
      TextView_OpenSansRegular totalVariance = ViewBindings.findChildViewById(rootView, id);
      if (totalVariance == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a layout whose top view is not a LinearLayout
      // fails here with ClassCastException.
      return new FragmentAuditSummaryBinding((LinearLayout) rootView, addBtn, goBtn,
          itemBottomProgressBar, itemProgressBar, layHeader, linBtnFunctions, linNoResults,
          presentStockCount, previousStockLevel, progressCycle, recyclerView, totalSkuNotCounted,
          totalVariance);
    }
    // getResourceName yields the package:type/entry form, so the message names the exact id, for
    // example ending in id/total_variance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
