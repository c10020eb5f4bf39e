/*
 * Holds typed references to the twenty child views of the fragment_credit_memo layout and to its
 * LinearLayout root. Either inflate method creates the view tree and hands the root to bind. bind
 * looks up every child by ID in a fixed order and only then calls the private constructor, so each
 * public field of a returned instance is non-null. Once built, the binding does no further
 * lookups, and callers use the fields directly and place getRoot() on screen.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentCreditMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns this field from a generic lookup. If the view under amt_header is not a
   * Textview_OpenSansSemiBold, the lookup fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final Textview_OpenSansSemiBold amtHeader;

  @NonNull
  public final LinearLayout amtHeaderLin;

  @NonNull
  public final Btn_RobotoBold btnCreditMemo;

  @NonNull
  public final LinearLayout customerHeaderLin;

  @NonNull
  public final Textview_OpenSansSemiBold dateHeader;

  @NonNull
  public final LinearLayout dateHeaderLin;

  @NonNull
  public final ImageView details;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout linCreditMemoBtn;

  @NonNull
  public final LinearLayout linHeader1;

  @NonNull
  public final LinearLayout linNoResults;

  /**
   * bind requires both this ListView and recyclerView to exist in the layout; either one absent
   * makes bind throw.
   */
  @NonNull
  public final ListView lvReturns;

  @NonNull
  public final Textview_OpenSansSemiBold nameHeader;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relRecyclerview;

  @NonNull
  public final Edittext_SourceSansProRegular search;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before calling it.
   */
  private FragmentCreditMemoBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansSemiBold amtHeader, @NonNull LinearLayout amtHeaderLin,
      @NonNull Btn_RobotoBold btnCreditMemo, @NonNull LinearLayout customerHeaderLin,
      @NonNull Textview_OpenSansSemiBold dateHeader, @NonNull LinearLayout dateHeaderLin,
      @NonNull ImageView details, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull TextView layHeader,
      @NonNull LinearLayout linCreditMemoBtn, @NonNull LinearLayout linHeader1,
      @NonNull LinearLayout linNoResults, @NonNull ListView lvReturns,
      @NonNull Textview_OpenSansSemiBold nameHeader, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relRecyclerview,
      @NonNull Edittext_SourceSansProRegular search, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.amtHeader = amtHeader;
    this.amtHeaderLin = amtHeaderLin;
    this.btnCreditMemo = btnCreditMemo;
    this.customerHeaderLin = customerHeaderLin;
    this.dateHeader = dateHeader;
    this.dateHeaderLin = dateHeaderLin;
    this.details = details;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.layHeader = layHeader;
    this.linCreditMemoBtn = linCreditMemoBtn;
    this.linHeader1 = linHeader1;
    this.linNoResults = linNoResults;
    this.lvReturns = lvReturns;
    this.nameHeader = nameHeader;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.relRecyclerview = relRecyclerview;
    this.search = search;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that was passed to bind, not a copy or a re-inflated view.
    return rootView;
  }

  @NonNull
  public static FragmentCreditMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view tree detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachToParent is passed as false.
    // Attaching is instead done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_credit_memo, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent when attachToParent is true; with a null parent it
      // throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditMemoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each check below breaks out of this labelled block on a null lookup, leaving id set to the
    // view that failed. For example, if details is absent, id stays R.id.details and
    // item_bottom_progress_bar and later views are never looked up.
    missingId: {
      id = R.id.amt_header;
      Textview_OpenSansSemiBold amtHeader = ViewBindings.findChildViewById(rootView, id);
      if (amtHeader == null) {
        break missingId;
      }

      id = R.id.amt_header_lin;
      LinearLayout amtHeaderLin = ViewBindings.findChildViewById(rootView, id);
      if (amtHeaderLin == null) {
        break missingId;
      }

      id = R.id.btn_credit_memo;
      Btn_RobotoBold btnCreditMemo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditMemo == null) {
        break missingId;
      }

      id = R.id.customer_header_lin;
      LinearLayout customerHeaderLin = ViewBindings.findChildViewById(rootView, id);
      if (customerHeaderLin == null) {
        break missingId;
      }

      id = R.id.date_header;
      Textview_OpenSansSemiBold dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.date_header_lin;
      LinearLayout dateHeaderLin = ViewBindings.findChildViewById(rootView, id);
      if (dateHeaderLin == null) {
        break missingId;
      }

      id = R.id.details;
      ImageView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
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

      id = R.id.lin_credit_memo_btn;
      LinearLayout linCreditMemoBtn = ViewBindings.findChildViewById(rootView, id);
      if (linCreditMemoBtn == null) {
        break missingId;
      }

      id = R.id.lin_header1;
      LinearLayout linHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (linHeader1 == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      // lvReturns, recyclerView and swipeContainer use the resource entry names as they stand,
      // unlike the snake_case IDs around them. The field names here differ only where the
      // generator camel-cases the snake_case ones.
      id = R.id.lvReturns;
      ListView lvReturns = ViewBindings.findChildViewById(rootView, id);
      if (lvReturns == null) {
        break missingId;
      }

      id = R.id.name_header;
      Textview_OpenSansSemiBold nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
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

      id = R.id.rel_recyclerview;
      RelativeLayout relRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relRecyclerview == null) {
        break missingId;
      }

      id = R.id.search;
      Edittext_SourceSansProRegular search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. If the layout's root is not a LinearLayout,
      // the root cast throws ClassCastException.
      return new FragmentCreditMemoBinding((LinearLayout) rootView, amtHeader, amtHeaderLin,
          btnCreditMemo, customerHeaderLin, dateHeader, dateHeaderLin, details,
          itemBottomProgressBar, itemProgressBar, layHeader, linCreditMemoBtn, linHeader1,
          linNoResults, lvReturns, nameHeader, progressCycle, recyclerView, relRecyclerview, search,
          swipeContainer);
    }
    // Turns the failing ID into its full package:type/entry resource name, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
