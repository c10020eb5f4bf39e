/*
 * Binds the fragment_customer_directory layout into typed fields: a search box and header, a
 * ListView, a RecyclerView, a swipe-refresh container, three progress bars, a no-results panel and
 * two buttons. Either inflate overload builds the tree and calls bind. bind walks the required ids
 * in a fixed order and builds the instance only if each one is present; otherwise it throws,
 * naming the first absent id. Both list widgets and all three progress bars are required by bind,
 * so the layout must contain each of them.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

public final class FragmentCustomerDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnSkip;

  @NonNull
  public final ListView directoryList;

  /**
   * Same object as rootView and getRoot; bind fills it from the root itself, not from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final Btn_RobotoBold getOrderBtn;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final LinearLayout lnSearchHeader;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Edittext_SourceSansProRegular search;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found;
   * arguments are positional and must stay in step with the call in bind.
   */
  private FragmentCustomerDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnSkip, @NonNull ListView directoryList,
      @NonNull LinearLayout fragmentContainer, @NonNull Btn_RobotoBold getOrderBtn,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull LinearLayout linNoResults, @NonNull LinearLayout lnSearchHeader,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull Edittext_SourceSansProRegular search,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.directoryList = directoryList;
    this.fragmentContainer = fragmentContainer;
    this.getOrderBtn = getOrderBtn;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.linNoResults = linNoResults;
    this.lnSearchHeader = lnSearchHeader;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.search = search;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create layout params. The view is added by hand
    // below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customer_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the binding is the same in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDirectoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves id naming the view that was
    // missing. Steps run top to bottom and stop at the first failure.
    missingId: {
      id = R.id.btn_skip;
      Btn_RobotoBold btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.directoryList;
      ListView directoryList = ViewBindings.findChildViewById(rootView, id);
      if (directoryList == null) {
        break missingId;
      }

      // The root is cast rather than searched for; if the layout's root is not a LinearLayout this
      // throws ClassCastException instead of the missing-view error.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.getOrderBtn;
      Btn_RobotoBold getOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (getOrderBtn == null) {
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

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.ln_search_header;
      LinearLayout lnSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnSearchHeader == null) {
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

      // Reached only when every lookup returned a view, so every field of the new binding is
      // non-null.
      return new FragmentCustomerDirectoryBinding((LinearLayout) rootView, btnSkip, directoryList,
          fragmentContainer, getOrderBtn, itemBottomProgressBar, itemProgressBar, linNoResults,
          lnSearchHeader, progressCycle, recyclerView, search, swipeContainer);
    }
    // For example, if btn_skip exists but directoryList does not, id is R.id.directoryList. The
    // exception reads "Missing required view with ID: " followed by the package:id/directoryList
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
