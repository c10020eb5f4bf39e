/*
 * Binds the views of the fragment_store_settlements_list layout to typed final fields; these
 * include a RecyclerView, a Spinner, date labels and several project widget types. Either inflate
 * overload builds the tree and passes it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up fifteen ids in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. Otherwise it casts the root to ConstraintLayout and builds the
 * instance. The binding itself sets no adapters, listeners or text on any view.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.TabSwitchButton;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Every field is final and non-null, since an instance exists only after all fifteen lookups
 * succeed.
 */
public final class FragmentStoreSettlementsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a RelativeLayout, while search below is an ImageButton, so these two ids must keep
   * those view classes in the layout.
   */
  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final Btn_RobotoBold btnSort;

  @NonNull
  public final Textview_OpenSansSemiBold dateFrom;

  @NonNull
  public final Textview_OpenSansSemiBold dateTo;

  @NonNull
  public final ImageView imgFile2;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linDateFilter;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final ImageButton search;

  /**
   * The binding sets neither a layout manager nor an adapter here; a RecyclerView shows no rows
   * until both are set.
   */
  @NonNull
  public final RecyclerView settlementsRecyclerView;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabSwitchButton tabswitchTab;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView txtCreateOrder;

  /**
   * Only bind calls this. Keep its parameter order in step with the return statement there,
   * because neighbouring parameters of the same type would swap silently.
   */
  private FragmentStoreSettlementsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnSearch, @NonNull Btn_RobotoBold btnSort,
      @NonNull Textview_OpenSansSemiBold dateFrom, @NonNull Textview_OpenSansSemiBold dateTo,
      @NonNull ImageView imgFile2, @NonNull LinearLayout linBtnBack,
      @NonNull LinearLayout linDateFilter, @NonNull ConstraintLayout linHeader,
      @NonNull ImageButton search, @NonNull RecyclerView settlementsRecyclerView,
      @NonNull Spinner spinnerStatus, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TabSwitchButton tabswitchTab, @NonNull TextView tvTotal,
      @NonNull TextView txtCreateOrder) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSort = btnSort;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.imgFile2 = imgFile2;
    this.linBtnBack = linBtnBack;
    this.linDateFilter = linDateFilter;
    this.linHeader = linHeader;
    this.search = search;
    this.settlementsRecyclerView = settlementsRecyclerView;
    this.spinnerStatus = spinnerStatus;
    this.swipeContainer = swipeContainer;
    this.tabswitchTab = tabswitchTab;
    this.tvTotal = tvTotal;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreSettlementsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreSettlementsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_settlements_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreSettlementsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss, whose id is still held in id when
    // control leaves the block.
    missingId: {
      id = R.id.btn_search;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      // The generic lookup casts to the project widget type, so the view under btn_sort must be a
      // Btn_RobotoBold or a subclass, or a ClassCastException is thrown.
      Btn_RobotoBold btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.date_from;
      Textview_OpenSansSemiBold dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      Textview_OpenSansSemiBold dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.img_file2;
      ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFile2 == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_date_filter;
      LinearLayout linDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (linDateFilter == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.search;
      ImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.settlements_recyclerView;
      RecyclerView settlementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settlementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.spinner_status;
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tabswitch_tab;
      TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
      if (tabswitchTab == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentStoreSettlementsListBinding((ConstraintLayout) rootView, btnSearch,
          btnSort, dateFrom, dateTo, imgFile2, linBtnBack, linDateFilter, linHeader, search,
          settlementsRecyclerView, spinnerStatus, swipeContainer, tabswitchTab, tvTotal,
          txtCreateOrder);
    }
    // The message carries the full resource name of the missing id, such as
    // com.fentenor.superstore:id/spinner_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
