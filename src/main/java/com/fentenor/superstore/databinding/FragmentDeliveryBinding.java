/*
 * Holds typed references to the seven required child views of the fragment_delivery layout, plus
 * its LinearLayout root. The inflate overloads create the layout and pass the root to bind. bind
 * searches for each id in order and throws, naming the first one not found, before any binding
 * exists.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

@SuppressWarnings({"all", "warnings"})
public final class FragmentDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Edittext_SourceSansProRegular etSearch;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Spinner spinnerFilter;

  // Here swipeContainer is a child found by id and typed as SwipeRefreshLayout; it is not the root
  // itself.
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull Edittext_SourceSansProRegular etSearch, @NonNull TextView layHeader,
      @NonNull LinearLayout linNoResults, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerview, @NonNull Spinner spinnerFilter,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layHeader = layHeader;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerview = recyclerview;
    this.spinnerFilter = spinnerFilter;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
    // A true flag with a null parent throws NullPointerException from addView. Otherwise the root
    // is added before bind checks it, so a bind failure leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // The root must be a LinearLayout; the cast happens only in the final constructor call, after
  // all seven lookups have passed.
  @NonNull
  public static FragmentDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the lookup that returned null, and the code after the block names
    // that id in its exception.
    missingId: {
      id = R.id.et_search;
      Edittext_SourceSansProRegular etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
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

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // For example, if lay_header and recyclerview were both absent, only lay_header would be
      // reported, since its lookup is the second and recyclerview's the fifth.
      return new FragmentDeliveryBinding((LinearLayout) rootView, etSearch, layHeader, linNoResults,
          progressCycle, recyclerview, spinnerFilter, swipeContainer);
    }
    // getResourceName yields the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
