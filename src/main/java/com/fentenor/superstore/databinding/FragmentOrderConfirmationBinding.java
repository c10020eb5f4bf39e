/*
 * Binds the order-confirmation layout's widgets to typed final fields. inflate inflates
 * fragment_order_confirmation and passes the root to bind, which looks up each child by ID in a
 * fixed order and builds the instance only if all are present. The root must be a LinearLayout and
 * is exposed through getRoot; no field here points at the root itself, so every public field comes
 * from a lookup.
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

public final class FragmentOrderConfirmationBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the inflated root to LinearLayout, so a layout with
   * another root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Edittext_SourceSansProRegular etSearch;

  @NonNull
  public final Btn_RobotoBold goBtn;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final RecyclerView lvReceiving;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final Spinner spinnerFilter;

  private FragmentOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Edittext_SourceSansProRegular etSearch, @NonNull Btn_RobotoBold goBtn,
      @NonNull TextView layHeader, @NonNull LinearLayout linNoResults,
      @NonNull RecyclerView lvReceiving, @NonNull ProgressBar progressCycle,
      @NonNull Spinner spinnerFilter) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.goBtn = goBtn;
    this.layHeader = layHeader;
    this.linNoResults = linNoResults;
    this.lvReceiving = lvReceiving;
    this.progressCycle = progressCycle;
    this.spinnerFilter = spinnerFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is never allowed to attach, and the root is added here when asked, so bind
    // always receives this layout's own root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Each lookup first records its ID in id, so the failure path below reports the first missing
    // view in the order et_search, go_btn, lay_header, lin_no_results, lv_receiving,
    // progress_cycle, spinner_filter.
    missingId: {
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
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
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

      // Reached only after every lookup returned non-null, which keeps the constructor's @NonNull
      // parameters true.
      return new FragmentOrderConfirmationBinding((LinearLayout) rootView, etSearch, goBtn,
          layHeader, linNoResults, lvReceiving, progressCycle, spinnerFilter);
    }
    // Resolves the recorded ID to its resource name, so a missing spinner_filter is reported by
    // that name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
