/*
 * Holds typed references to the ten child views of the fragment_kpi_reach_details layout, plus its
 * root. inflate builds the tree and hands the root to bind. bind looks each view up by id and
 * passes them all to the private constructor, so each public field is non-null and fixed once the
 * binding exists. A missing id stops bind with an exception instead of a partial binding.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fentenor.superstore.R;

public final class FragmentKpiReachDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etKpireachSearch;

  @NonNull
  public final LinearLayout linBtnBack;

  /**
   * A ConstraintLayout here, while linBtnBack and linSkuRangeHeader are LinearLayouts; the lookup
   * in bind must use the same type as the view behind lin_header.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linSkuRangeHeader;

  @NonNull
  public final RecyclerView reclerviewReachDetails;

  @NonNull
  public final TabLayout tabLayoutReachDetails;

  @NonNull
  public final TextView tvCountHeader;

  @NonNull
  public final TextView tvCustomerCount;

  @NonNull
  public final TextView tvReachDetailsTitle;

  @NonNull
  public final TextView tvStoreInfoHeader;

  /**
   * Private, and called only from bind after every lookup has succeeded.
   */
  private FragmentKpiReachDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etKpireachSearch, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull LinearLayout linSkuRangeHeader,
      @NonNull RecyclerView reclerviewReachDetails, @NonNull TabLayout tabLayoutReachDetails,
      @NonNull TextView tvCountHeader, @NonNull TextView tvCustomerCount,
      @NonNull TextView tvReachDetailsTitle, @NonNull TextView tvStoreInfoHeader) {
    this.rootView = rootView;
    this.etKpireachSearch = etKpireachSearch;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linSkuRangeHeader = linSkuRangeHeader;
    this.reclerviewReachDetails = reclerviewReachDetails;
    this.tabLayoutReachDetails = tabLayoutReachDetails;
    this.tvCountHeader = tvCountHeader;
    this.tvCustomerCount = tvCustomerCount;
    this.tvReachDetailsTitle = tvReachDetailsTitle;
    this.tvStoreInfoHeader = tvStoreInfoHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpiReachDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpiReachDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view; a non-null
    // parent still supplies its LayoutParams, and attaching then happens through addView.
    View root = inflater.inflate(R.layout.fragment_kpi_reach_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is a ConstraintLayout and holds all ten ids, not only one made by
   * inflate.
   */
  @NonNull
  public static FragmentKpiReachDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before its lookup, so after a break, id names the missing view. For
    // example, if tv_customer_count is absent, the seven lookups before it succeed, id holds
    // R.id.tv_customer_count, and tv_reach_details_title and tv_store_info_header are never
    // searched.
    missingId: {
      id = R.id.et_kpireach_search;
      EditText etKpireachSearch = ViewBindings.findChildViewById(rootView, id);
      if (etKpireachSearch == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_sku_range_header;
      LinearLayout linSkuRangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (linSkuRangeHeader == null) {
        break missingId;
      }

      id = R.id.reclerview_reach_details;
      RecyclerView reclerviewReachDetails = ViewBindings.findChildViewById(rootView, id);
      if (reclerviewReachDetails == null) {
        break missingId;
      }

      id = R.id.tabLayout_reach_details;
      TabLayout tabLayoutReachDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutReachDetails == null) {
        break missingId;
      }

      id = R.id.tv_count_header;
      TextView tvCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHeader == null) {
        break missingId;
      }

      id = R.id.tv_customer_count;
      TextView tvCustomerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCount == null) {
        break missingId;
      }

      id = R.id.tv_reach_details_title;
      TextView tvReachDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReachDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_info_header;
      TextView tvStoreInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInfoHeader == null) {
        break missingId;
      }

      // Runs only when all ten views were found; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new FragmentKpiReachDetailsBinding((ConstraintLayout) rootView, etKpireachSearch,
          linBtnBack, linHeader, linSkuRangeHeader, reclerviewReachDetails, tabLayoutReachDetails,
          tvCountHeader, tvCustomerCount, tvReachDetailsTitle, tvStoreInfoHeader);
    }
    // The name comes back in package:type/entry form, so the message ends with, for example,
    // id/tv_customer_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
