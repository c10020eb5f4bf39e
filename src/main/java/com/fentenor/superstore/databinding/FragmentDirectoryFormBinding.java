/*
 * Holds typed references to the views of the fragment_directory_form layout. Each inflate overload
 * creates the layout and passes its root to bind. bind searches for the required ids in a fixed
 * order and builds the binding only when all are found; otherwise it throws with the name of the
 * first missing id. The root LinearLayout is stored twice: as the private root returned by getRoot
 * and as the public fragmentContainer.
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

@SuppressWarnings({"all", "warnings"})
public final class FragmentDirectoryFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnSkip;

  @NonNull
  public final ListView directoryList;

  // Same object as the root: bind assigns the cast root here rather than finding a child by id.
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

  // Reached only from bind once every lookup has succeeded; rootView and fragmentContainer receive
  // the same view.
  private FragmentDirectoryFormBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnSkip, @NonNull ListView directoryList,
      @NonNull LinearLayout fragmentContainer, @NonNull Btn_RobotoBold getOrderBtn,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull LinearLayout linNoResults, @NonNull LinearLayout lnSearchHeader,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull Edittext_SourceSansProRegular search, @NonNull SwipeRefreshLayout swipeContainer) {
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
  public static FragmentDirectoryFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_directory_form, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException. Attaching comes
    // before bind, so a bind failure leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Each call builds a new binding from the given view, which must be a LinearLayout containing
  // all eleven looked-up ids.
  @NonNull
  public static FragmentDirectoryFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out with id left at that lookup, so the exception after the block names
    // exactly the first absent view.
    missingId: {
      id = R.id.btn_skip;
      Btn_RobotoBold btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.directoryList;
      // The declared type drives the cast, so a view with this id but of another class throws
      // ClassCastException instead of reaching the null check.
      ListView directoryList = ViewBindings.findChildViewById(rootView, id);
      if (directoryList == null) {
        break missingId;
      }

      // No id is checked for fragmentContainer. If the root is not a LinearLayout, this cast
      // throws ClassCastException, and getOrderBtn and the later ids are never searched.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.getOrderBtn;
      Btn_RobotoBold getOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (getOrderBtn == null) {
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

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // For example, with item_progress_bar and search both absent, item_progress_bar is named,
      // since its lookup is the fifth and search's the tenth.
      return new FragmentDirectoryFormBinding((LinearLayout) rootView, btnSkip, directoryList,
          fragmentContainer, getOrderBtn, itemBottomProgressBar, itemProgressBar, linNoResults,
          lnSearchHeader, progressCycle, recyclerView, search, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message ends in that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
