/*
 * Gives typed, non-null references to the 25 required children of the dashboard_instore_superstore
 * layout. These cover RelativeLayout areas, LinearLayout groups, ImageViews, a MaterialCardView
 * and text widgets of the app's own widget classes. The inflate methods build the view tree and
 * pass its root to bind, and bind can also be called directly on a root inflated elsewhere. bind
 * checks each child in a fixed order and only after every one is found does it cast the root and
 * call the private constructor. Any missing child stops the search with an exception carrying that
 * child's resource name, so a partly filled binding never exists.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * All 26 fields are final and assigned once in the constructor, so a binding stays tied to the one
 * view tree it was built from. To work with a fresh tree, inflate or bind again.
 */
public final class DashboardInstoreSuperstoreBinding implements ViewBinding {
  /**
   * Unlike the other fields, which are found by id, the root is not looked up: it is the view
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnViewSalesDashboard;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView imgFileIncentive;

  @NonNull
  public final Textview_OpenSansBold instoreCash;

  @NonNull
  public final Textview_OpenSansBold instoreOrder;

  @NonNull
  public final Textview_OpenSansBold instoreOrderKabisig;

  @NonNull
  public final Textview_OpenSansSemiBold instoreOrderKabisigLabel;

  @NonNull
  public final Textview_OpenSansBold instoreSalesEntry;

  @NonNull
  public final Textview_OpenSansBold instoreTotalSales;

  @NonNull
  public final Textview_OpenSansBold instoreUtang;

  @NonNull
  public final TextView_OpenSansRegular lastCloudUpdate;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout linDashboardInstoreSuperstoreHeader;

  @NonNull
  public final RelativeLayout relInstoreCash;

  @NonNull
  public final RelativeLayout relInstoreOrders;

  @NonNull
  public final RelativeLayout relInstoreOrdersKabisig;

  @NonNull
  public final RelativeLayout relInstoreTransaction;

  @NonNull
  public final RelativeLayout relInstoreUtang;

  @NonNull
  public final RelativeLayout relOrderIssue;

  @NonNull
  public final LinearLayout stLayer;

  @NonNull
  public final TextView_OpenSansRegular tvTindahan;

  @NonNull
  public final TextView_OpenSansRegular txtCreateOrder;

  @NonNull
  public final TextView_OpenSansRegular txtViewIncentive;

  @NonNull
  public final MaterialCardView viewDashboard;

  @NonNull
  public final RelativeLayout viewIncentiveDashboard;

  private DashboardInstoreSuperstoreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnViewSalesDashboard, @NonNull ImageView imgFile,
      @NonNull ImageView imgFileIncentive, @NonNull Textview_OpenSansBold instoreCash,
      @NonNull Textview_OpenSansBold instoreOrder,
      @NonNull Textview_OpenSansBold instoreOrderKabisig,
      @NonNull Textview_OpenSansSemiBold instoreOrderKabisigLabel,
      @NonNull Textview_OpenSansBold instoreSalesEntry,
      @NonNull Textview_OpenSansBold instoreTotalSales,
      @NonNull Textview_OpenSansBold instoreUtang, @NonNull TextView_OpenSansRegular lastCloudUpdate,
      @NonNull LinearLayout lin2, @NonNull LinearLayout linDashboardInstoreSuperstoreHeader,
      @NonNull RelativeLayout relInstoreCash, @NonNull RelativeLayout relInstoreOrders,
      @NonNull RelativeLayout relInstoreOrdersKabisig,
      @NonNull RelativeLayout relInstoreTransaction, @NonNull RelativeLayout relInstoreUtang,
      @NonNull RelativeLayout relOrderIssue, @NonNull LinearLayout stLayer,
      @NonNull TextView_OpenSansRegular tvTindahan, @NonNull TextView_OpenSansRegular txtCreateOrder,
      @NonNull TextView_OpenSansRegular txtViewIncentive, @NonNull MaterialCardView viewDashboard,
      @NonNull RelativeLayout viewIncentiveDashboard) {
    this.rootView = rootView;
    this.btnViewSalesDashboard = btnViewSalesDashboard;
    this.imgFile = imgFile;
    this.imgFileIncentive = imgFileIncentive;
    this.instoreCash = instoreCash;
    this.instoreOrder = instoreOrder;
    this.instoreOrderKabisig = instoreOrderKabisig;
    this.instoreOrderKabisigLabel = instoreOrderKabisigLabel;
    this.instoreSalesEntry = instoreSalesEntry;
    this.instoreTotalSales = instoreTotalSales;
    this.instoreUtang = instoreUtang;
    this.lastCloudUpdate = lastCloudUpdate;
    this.lin2 = lin2;
    this.linDashboardInstoreSuperstoreHeader = linDashboardInstoreSuperstoreHeader;
    this.relInstoreCash = relInstoreCash;
    this.relInstoreOrders = relInstoreOrders;
    this.relInstoreOrdersKabisig = relInstoreOrdersKabisig;
    this.relInstoreTransaction = relInstoreTransaction;
    this.relInstoreUtang = relInstoreUtang;
    this.relOrderIssue = relOrderIssue;
    this.stLayer = stLayer;
    this.tvTindahan = tvTindahan;
    this.txtCreateOrder = txtCreateOrder;
    this.txtViewIncentive = txtViewIncentive;
    this.viewDashboard = viewDashboard;
    this.viewIncentiveDashboard = viewIncentiveDashboard;
  }

  /**
   * Returns the very view that bind received. When the binding was inflated without attaching,
   * this is the object a caller must add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static DashboardInstoreSuperstoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given attachToRoot false in every case so that it returns the layout root,
   * which bind expects, while parent still drives the layout parameters. When attachToParent is
   * true, the root is added with addView after inflation, and that call throws if parent is null.
   */
  @NonNull
  public static DashboardInstoreSuperstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_instore_superstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardInstoreSuperstoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each step sets id, searches, and breaks out on null, so the exception reports only the first
    // missing child in this order. For example, if both instore_cash and st_layer were absent, the
    // block exits at instore_cash and st_layer is never looked up.
    missingId: {
      id = R.id.btn_view_sales_dashboard;
      RelativeLayout btnViewSalesDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSalesDashboard == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.img_file_incentive;
      ImageView imgFileIncentive = ViewBindings.findChildViewById(rootView, id);
      if (imgFileIncentive == null) {
        break missingId;
      }

      id = R.id.instore_cash;
      // findChildViewById is generic, so the type check happens at this assignment. A view of
      // another class under instore_cash throws ClassCastException here instead of breaking out.
      Textview_OpenSansBold instoreCash = ViewBindings.findChildViewById(rootView, id);
      if (instoreCash == null) {
        break missingId;
      }

      id = R.id.instore_order;
      Textview_OpenSansBold instoreOrder = ViewBindings.findChildViewById(rootView, id);
      if (instoreOrder == null) {
        break missingId;
      }

      id = R.id.instore_order_kabisig;
      Textview_OpenSansBold instoreOrderKabisig = ViewBindings.findChildViewById(rootView, id);
      if (instoreOrderKabisig == null) {
        break missingId;
      }

      id = R.id.instore_order_kabisig_label;
      // This label is typed Textview_OpenSansSemiBold, unlike its neighbours typed
      // Textview_OpenSansBold, so the layout must declare that class for this id or this
      // assignment fails.
      Textview_OpenSansSemiBold instoreOrderKabisigLabel = ViewBindings.findChildViewById(rootView, id);
      if (instoreOrderKabisigLabel == null) {
        break missingId;
      }

      id = R.id.instore_sales_entry;
      Textview_OpenSansBold instoreSalesEntry = ViewBindings.findChildViewById(rootView, id);
      if (instoreSalesEntry == null) {
        break missingId;
      }

      id = R.id.instore_total_sales;
      Textview_OpenSansBold instoreTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (instoreTotalSales == null) {
        break missingId;
      }

      id = R.id.instore_utang;
      Textview_OpenSansBold instoreUtang = ViewBindings.findChildViewById(rootView, id);
      if (instoreUtang == null) {
        break missingId;
      }

      // This field and tvTindahan, txtCreateOrder and txtViewIncentive use
      // TextView_OpenSansRegular, spelled with a capital V unlike the bold and semibold classes.
      // The imports decide which class each name refers to.
      id = R.id.last_cloud_update;
      TextView_OpenSansRegular lastCloudUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastCloudUpdate == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin_dashboard_instore_superstore_header;
      LinearLayout linDashboardInstoreSuperstoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (linDashboardInstoreSuperstoreHeader == null) {
        break missingId;
      }

      id = R.id.rel_instore_cash;
      RelativeLayout relInstoreCash = ViewBindings.findChildViewById(rootView, id);
      if (relInstoreCash == null) {
        break missingId;
      }

      id = R.id.rel_instore_orders;
      RelativeLayout relInstoreOrders = ViewBindings.findChildViewById(rootView, id);
      if (relInstoreOrders == null) {
        break missingId;
      }

      id = R.id.rel_instore_orders_kabisig;
      RelativeLayout relInstoreOrdersKabisig = ViewBindings.findChildViewById(rootView, id);
      if (relInstoreOrdersKabisig == null) {
        break missingId;
      }

      id = R.id.rel_instore_transaction;
      RelativeLayout relInstoreTransaction = ViewBindings.findChildViewById(rootView, id);
      if (relInstoreTransaction == null) {
        break missingId;
      }

      id = R.id.rel_instore_utang;
      RelativeLayout relInstoreUtang = ViewBindings.findChildViewById(rootView, id);
      if (relInstoreUtang == null) {
        break missingId;
      }

      id = R.id.rel_order_issue;
      RelativeLayout relOrderIssue = ViewBindings.findChildViewById(rootView, id);
      if (relOrderIssue == null) {
        break missingId;
      }

      id = R.id.st_layer;
      LinearLayout stLayer = ViewBindings.findChildViewById(rootView, id);
      if (stLayer == null) {
        break missingId;
      }

      id = R.id.tv_tindahan;
      TextView_OpenSansRegular tvTindahan = ViewBindings.findChildViewById(rootView, id);
      if (tvTindahan == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      TextView_OpenSansRegular txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      id = R.id.txt_view_incentive;
      TextView_OpenSansRegular txtViewIncentive = ViewBindings.findChildViewById(rootView, id);
      if (txtViewIncentive == null) {
        break missingId;
      }

      // Typed as the Material library's card view, so the layout must declare a MaterialCardView
      // or a subclass for view_dashboard.
      id = R.id.view_dashboard;
      MaterialCardView viewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboard == null) {
        break missingId;
      }

      // This is the final check: getting past it means all 25 children were found and none of the
      // breaks ran.
      id = R.id.view_incentive_dashboard;
      RelativeLayout viewIncentiveDashboard = ViewBindings.findChildViewById(rootView, id);
      if (viewIncentiveDashboard == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing child is reported before a
      // root of the wrong type would throw ClassCastException.
      return new DashboardInstoreSuperstoreBinding((LinearLayout) rootView, btnViewSalesDashboard,
          imgFile, imgFileIncentive, instoreCash, instoreOrder, instoreOrderKabisig,
          instoreOrderKabisigLabel, instoreSalesEntry, instoreTotalSales, instoreUtang,
          lastCloudUpdate, lin2, linDashboardInstoreSuperstoreHeader, relInstoreCash,
          relInstoreOrders, relInstoreOrdersKabisig, relInstoreTransaction, relInstoreUtang,
          relOrderIssue, stLayer, tvTindahan, txtCreateOrder, txtViewIncentive, viewDashboard,
          viewIncentiveDashboard);
    }
    // Runs only after a break, when id still holds the failed lookup. getResourceName gives a name
    // such as package:id/instore_cash, and the failure is thrown as a NullPointerException because
    // bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
