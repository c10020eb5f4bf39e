/*
 * Binds the views of the fragment_transactions layout, whose root is a ConstraintLayout, into
 * typed final fields. inflate builds the tree from that layout and hands the root to bind. bind
 * looks up each of the sixteen required children by ID in a fixed order and throws
 * NullPointerException naming the first one that is missing; otherwise it passes them all to the
 * private constructor. No field here is optional, so every field of a built instance is non-null.
 * getRoot returns the top ConstraintLayout that the caller displays.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentTransactionsBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot. bind fills it by casting the passed
   * view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amt;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final ImageView imgFile2;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final TextView lblFilter;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linFilter;

  /**
   * linHeader is a ConstraintLayout found among the descendants of the root. It is a different
   * view from rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTransactionsTitle;

  @NonNull
  public final TextView txtCreateOrder;

  /**
   * This is reached only from bind, once every lookup has returned non-null, and it only stores
   * the references.
   */
  private FragmentTransactionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amt,
      @NonNull RelativeLayout btnSearch, @NonNull TextView dateFrom, @NonNull TextView dateTo,
      @NonNull ImageView imgFile2, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull TextView lblFilter,
      @NonNull LinearLayout linBtnBack, @NonNull LinearLayout linFilter,
      @NonNull ConstraintLayout linHeader, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTransactionsTitle, @NonNull TextView txtCreateOrder) {
    this.rootView = rootView;
    this.amt = amt;
    this.btnSearch = btnSearch;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.imgFile2 = imgFile2;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.lblFilter = lblFilter;
    this.linBtnBack = linBtnBack;
    this.linFilter = linFilter;
    this.linHeader = linHeader;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.tvTransactionsTitle = tvTransactionsTitle;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shorthand with no parent, so the root's XML layout_* attributes are not applied;
    // there is no container to build layout parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root even when
    // a parent is given. The parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent.
    return bind(root);
  }

  /**
   * The required IDs are tried one at a time, and the method gives up at the first miss, so the
   * exception names only the earliest missing view in this order. Views are searched among the
   * descendants of rootView.
   */
  @NonNull
  public static FragmentTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves the block with id holding the failed ID. Reaching the return inside the
    // block means every lookup succeeded.
    missingId: {
      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.btn_search;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.dateFrom;
      TextView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.dateTo;
      TextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.img_file2;
      ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFile2 == null) {
        break missingId;
      }

      id = R.id.itemBottomProgressBar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.lblFilter;
      TextView lblFilter = ViewBindings.findChildViewById(rootView, id);
      if (lblFilter == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_filter;
      LinearLayout linFilter = ViewBindings.findChildViewById(rootView, id);
      if (linFilter == null) {
        break missingId;
      }

      // For example, if the layout lacks lin_header, the lookups from amt through lin_filter
      // succeed and this one returns null. The break then skips the remaining lookups, with id
      // still equal to R.id.lin_header.
      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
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

      id = R.id.tv_transactions_title;
      TextView tvTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root is not a ConstraintLayout, but
      // only after all sixteen lookups have succeeded.
      return new FragmentTransactionsBinding((ConstraintLayout) rootView, amt, btnSearch, dateFrom,
          dateTo, imgFile2, itemBottomProgressBar, itemProgressBar, lblFilter, linBtnBack,
          linFilter, linHeader, linNoResults, progressCycle, recyclerView, tvTransactionsTitle,
          txtCreateOrder);
    }
    // Only reached by a break from the block above. The message carries the full resource name of
    // the missing ID, for example "com.fentenor.superstore:id/lin_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
