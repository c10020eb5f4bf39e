/*
 * Holds typed references to the views of the fragment_kpi_range_details layout, so callers reach
 * them without id lookups. inflate builds the view tree from that layout and passes its root to
 * bind. bind looks up sixteen child views by id under that root and hands them, with the root, to
 * the private constructor. Every field is final and set once there, so a returned binding keeps
 * the same views for its lifetime. If any id is absent, bind throws instead of returning a partly
 * filled binding.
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

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.VerticalTextView;

public final class FragmentKpiRangeDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView assortmentReclerview;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final EditText etKpirangeSearch;

  @NonNull
  public final LinearLayout linBtnBack;

  /**
   * Typed as ConstraintLayout, unlike the other lin fields, which are LinearLayout; if the view
   * behind lin_header changes type, this field, the constructor and the lookup in bind must change
   * with it.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linLegends;

  @NonNull
  public final LinearLayout linSkuRangeHeader;

  @NonNull
  public final TabLayout tabLayoutRangeDetails;

  @NonNull
  public final TextView tvCountHeader;

  @NonNull
  public final TextView tvLegends;

  /**
   * Typed as the app's VerticalTextView, so the view with id tv_no_of_stores must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerticalTextView tvNoOfStores;

  @NonNull
  public final TextView tvRangeDetailsTitle;

  @NonNull
  public final TextView tvSkuCount;

  @NonNull
  public final TextView tvStoreInfoHeader;

  @NonNull
  public final TextView tvTotalStores;

  @NonNull
  public final TextView tvTotalStoresCount;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all sixteen
   * lookups returned non-null views.
   */
  private FragmentKpiRangeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView assortmentReclerview, @NonNull BarChart barChart,
      @NonNull EditText etKpirangeSearch, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull LinearLayout linLegends,
      @NonNull LinearLayout linSkuRangeHeader, @NonNull TabLayout tabLayoutRangeDetails,
      @NonNull TextView tvCountHeader, @NonNull TextView tvLegends,
      @NonNull VerticalTextView tvNoOfStores, @NonNull TextView tvRangeDetailsTitle,
      @NonNull TextView tvSkuCount, @NonNull TextView tvStoreInfoHeader,
      @NonNull TextView tvTotalStores, @NonNull TextView tvTotalStoresCount) {
    this.rootView = rootView;
    this.assortmentReclerview = assortmentReclerview;
    this.barChart = barChart;
    this.etKpirangeSearch = etKpirangeSearch;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linLegends = linLegends;
    this.linSkuRangeHeader = linSkuRangeHeader;
    this.tabLayoutRangeDetails = tabLayoutRangeDetails;
    this.tvCountHeader = tvCountHeader;
    this.tvLegends = tvLegends;
    this.tvNoOfStores = tvNoOfStores;
    this.tvRangeDetailsTitle = tvRangeDetailsTitle;
    this.tvSkuCount = tvSkuCount;
    this.tvStoreInfoHeader = tvStoreInfoHeader;
    this.tvTotalStores = tvTotalStores;
    this.tvTotalStoresCount = tvTotalStoresCount;
  }

  /**
   * The covariant return type lets callers use the root as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static FragmentKpiRangeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpiRangeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies the
    // root's LayoutParams; with true, inflate would return the parent instead of the layout's own
    // root, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.fragment_kpi_range_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a ConstraintLayout and it
   * holds all sixteen ids.
   */
  @NonNull
  public static FragmentKpiRangeDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so when a break leaves the labeled block, id still names the
    // view that was not found. For example, if tv_legends is absent, the nine lookups before it
    // succeed, id holds R.id.tv_legends, and the six later views are never searched.
    missingId: {
      id = R.id.assortment_reclerview;
      RecyclerView assortmentReclerview = ViewBindings.findChildViewById(rootView, id);
      if (assortmentReclerview == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.et_kpirange_search;
      EditText etKpirangeSearch = ViewBindings.findChildViewById(rootView, id);
      if (etKpirangeSearch == null) {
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

      id = R.id.lin_legends;
      LinearLayout linLegends = ViewBindings.findChildViewById(rootView, id);
      if (linLegends == null) {
        break missingId;
      }

      id = R.id.lin_sku_range_header;
      LinearLayout linSkuRangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (linSkuRangeHeader == null) {
        break missingId;
      }

      id = R.id.tabLayout_range_details;
      TabLayout tabLayoutRangeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRangeDetails == null) {
        break missingId;
      }

      id = R.id.tv_count_header;
      TextView tvCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHeader == null) {
        break missingId;
      }

      id = R.id.tv_legends;
      TextView tvLegends = ViewBindings.findChildViewById(rootView, id);
      if (tvLegends == null) {
        break missingId;
      }

      id = R.id.tv_no_of_stores;
      VerticalTextView tvNoOfStores = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStores == null) {
        break missingId;
      }

      id = R.id.tv_range_details_title;
      TextView tvRangeDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_sku_count;
      TextView tvSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCount == null) {
        break missingId;
      }

      id = R.id.tv_store_info_header;
      TextView tvStoreInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInfoHeader == null) {
        break missingId;
      }

      id = R.id.tv_total_stores;
      TextView tvTotalStores = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStores == null) {
        break missingId;
      }

      id = R.id.tv_total_stores_count;
      TextView tvTotalStoresCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStoresCount == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; if the root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      return new FragmentKpiRangeDetailsBinding((ConstraintLayout) rootView, assortmentReclerview,
          barChart, etKpirangeSearch, linBtnBack, linHeader, linLegends, linSkuRangeHeader,
          tabLayoutRangeDetails, tvCountHeader, tvLegends, tvNoOfStores, tvRangeDetailsTitle,
          tvSkuCount, tvStoreInfoHeader, tvTotalStores, tvTotalStoresCount);
    }
    // getResourceName gives the full package:type/entry name, so in the tv_legends case the
    // message ends in id/tv_legends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
