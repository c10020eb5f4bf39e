/*
 * Binds the fragment_kpi_dashboard layout to twenty typed view fields plus its ConstraintLayout
 * root. inflate creates the view tree and delegates to bind, and bind can also be used on a root
 * that was inflated elsewhere. bind resolves each child by id in the same order as the fields. It
 * only calls the private constructor once all twenty lookups have succeeded, so every public field
 * of a returned instance refers to a live view. The first lookup that comes back null ends the
 * search, and bind throws a NullPointerException carrying that view's resource name.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fentenor.superstore.R;

public final class FragmentKpiDashboardBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. It is the same view object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor; bind never constructs an
   * instance while any of them would be null.
   */
  @NonNull
  public final RecyclerView assortmentList;

  @NonNull
  public final TextView customerId;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final LinearLayout linBtnBack;

  /**
   * Held as a NestedScrollView; the lookup in bind depends on the view under
   * lin_hapistore_kpi_details really being of that class.
   */
  @NonNull
  public final NestedScrollView linHapistoreKpiDetails;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final Spinner spinnerPrincipal;

  @NonNull
  public final TextView storeIsrCode;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAssetScanning;

  @NonNull
  public final TextView tvAssortmentNone;

  @NonNull
  public final TextView tvAveOrderSize;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPast2MonthsSales;

  @NonNull
  public final TextView tvTotalOrders;

  @NonNull
  public final TextView tvTotalSales;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the references it is given. Being private, it is reached solely through bind,
   * which has already checked every argument.
   */
  private FragmentKpiDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView assortmentList, @NonNull TextView customerId,
      @NonNull TextView customerName, @NonNull LinearLayout linBtnBack,
      @NonNull NestedScrollView linHapistoreKpiDetails, @NonNull ConstraintLayout linHeader,
      @NonNull Spinner spinnerPrincipal, @NonNull TextView storeIsrCode,
      @NonNull TextView storeName, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAssetScanning,
      @NonNull TextView tvAssortmentNone, @NonNull TextView tvAveOrderSize,
      @NonNull TextView tvMonth, @NonNull TextView tvPast2MonthsSales,
      @NonNull TextView tvTotalOrders, @NonNull TextView tvTotalSales, @NonNull TextView tvYear,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.assortmentList = assortmentList;
    this.customerId = customerId;
    this.customerName = customerName;
    this.linBtnBack = linBtnBack;
    this.linHapistoreKpiDetails = linHapistoreKpiDetails;
    this.linHeader = linHeader;
    this.spinnerPrincipal = spinnerPrincipal;
    this.storeIsrCode = storeIsrCode;
    this.storeName = storeName;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
    this.tvAssetScanning = tvAssetScanning;
    this.tvAssortmentNone = tvAssortmentNone;
    this.tvAveOrderSize = tvAveOrderSize;
    this.tvMonth = tvMonth;
    this.tvPast2MonthsSales = tvPast2MonthsSales;
    this.tvTotalOrders = tvTotalOrders;
    this.tvTotalSales = tvTotalSales;
    this.tvYear = tvYear;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpiDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpiDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout parameters; false keeps the inflater from
    // attaching the view.
    View root = inflater.inflate(R.layout.fragment_kpi_dashboard, parent, false);
    // Attaching is done by hand, which requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpiDashboardBinding bind(@NonNull View rootView) {
    int id;
    // On a break from this labeled block, id keeps the value set just before the failed lookup.
    // The code after the block relies on that to name the missing view.
    missingId: {
      // The result of each lookup is cast to the declared local type. A view with a matching id
      // but a different class therefore fails with a ClassCastException rather than a break.
      id = R.id.assortment_list;
      RecyclerView assortmentList = ViewBindings.findChildViewById(rootView, id);
      if (assortmentList == null) {
        break missingId;
      }

      id = R.id.customerId;
      TextView customerId = ViewBindings.findChildViewById(rootView, id);
      if (customerId == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_hapistore_kpi_details;
      NestedScrollView linHapistoreKpiDetails = ViewBindings.findChildViewById(rootView, id);
      if (linHapistoreKpiDetails == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.spinner_principal;
      Spinner spinnerPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrincipal == null) {
        break missingId;
      }

      id = R.id.storeIsrCode;
      TextView storeIsrCode = ViewBindings.findChildViewById(rootView, id);
      if (storeIsrCode == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The TabLayout comes from the Material Components library but is found the same way as the
      // framework views.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_asset_scanning;
      TextView tvAssetScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetScanning == null) {
        break missingId;
      }

      id = R.id.tv_assortment_none;
      TextView tvAssortmentNone = ViewBindings.findChildViewById(rootView, id);
      if (tvAssortmentNone == null) {
        break missingId;
      }

      id = R.id.tv_ave_order_size;
      TextView tvAveOrderSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAveOrderSize == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_past_2_months_sales;
      TextView tvPast2MonthsSales = ViewBindings.findChildViewById(rootView, id);
      if (tvPast2MonthsSales == null) {
        break missingId;
      }

      id = R.id.tv_total_orders;
      TextView tvTotalOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrders == null) {
        break missingId;
      }

      id = R.id.tv_total_sales;
      TextView tvTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSales == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all twenty views were found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so it must be a ConstraintLayout.
      return new FragmentKpiDashboardBinding((ConstraintLayout) rootView, assortmentList, customerId,
          customerName, linBtnBack, linHapistoreKpiDetails, linHeader, spinnerPrincipal,
          storeIsrCode, storeName, swipeContainer, tabLayout, tvAssetScanning, tvAssortmentNone,
          tvAveOrderSize, tvMonth, tvPast2MonthsSales, tvTotalOrders, tvTotalSales, tvYear,
          viewPager);
    }
    // For example, a missing tv_year is reported as com.fentenor.superstore:id/tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
