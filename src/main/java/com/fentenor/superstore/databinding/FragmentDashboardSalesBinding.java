/*
 * Holds typed references to the views of the fragment_dashboard_sales layout, so callers read
 * fields instead of searching the view tree. Both inflate overloads create the layout and pass its
 * root to bind. bind searches for each required child in a fixed order and builds the binding only
 * when every search succeeds; otherwise it throws, naming the first id not found. All fields are
 * final and set once by the private constructor, so a binding stays tied to the view tree it was
 * built from. The root LinearLayout is returned by getRoot and is also stored as swipeContainer.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Instances come only from bind, since the constructor is private. Implementing ViewBinding lets
 * generic code reach the root through getRoot.
 */
@SuppressWarnings({"all", "warnings"})
public final class FragmentDashboardSalesBinding implements ViewBinding {
  // Top-level view of the layout; bind casts the view it is given to LinearLayout before it is
  // stored here.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRequest;

  @NonNull
  public final LinearLayout dashboardContainer;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgViewer;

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
  public final TextView lblCashUtangView;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout linDash;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final ProgressBar progressBar4;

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

  // Not a child found by id: bind stores the root object itself here, so anything done through
  // swipeContainer also acts on getRoot().
  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final SwitchCompat switchDeviceCloud;

  @NonNull
  public final TextView_OpenSansRegular tvDataRequestDatestamp;

  @NonNull
  public final TextView_OpenSansRegular tvDataRequestStatusDone;

  @NonNull
  public final TextView_OpenSansRegular tvDataRequestStatusLapse;

  @NonNull
  public final TextView_OpenSansRegular tvDataRequestStatusOngoing;

  @NonNull
  public final TextView_OpenSansRegular tvTimeInterval;

  @NonNull
  public final MaterialCardView viewDashboard;

  // Only bind calls this, after every lookup has succeeded, so no argument is null; rootView and
  // swipeContainer receive the same object.
  private FragmentDashboardSalesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRequest, @NonNull LinearLayout dashboardContainer,
      @NonNull LinearLayout fragmentContainer, @NonNull ImageView imageView9,
      @NonNull ImageView imgViewer, @NonNull Textview_OpenSansBold instoreCash,
      @NonNull Textview_OpenSansBold instoreOrder, @NonNull Textview_OpenSansBold instoreOrderKabisig,
      @NonNull Textview_OpenSansSemiBold instoreOrderKabisigLabel,
      @NonNull Textview_OpenSansBold instoreSalesEntry, @NonNull Textview_OpenSansBold instoreTotalSales,
      @NonNull Textview_OpenSansBold instoreUtang, @NonNull TextView lblCashUtangView,
      @NonNull LinearLayout lin2, @NonNull LinearLayout linDash, @NonNull LinearLayout linearLayout10,
      @NonNull RelativeLayout loaderLayout, @NonNull ProgressBar progressBar4,
      @NonNull RelativeLayout relInstoreCash, @NonNull RelativeLayout relInstoreOrders,
      @NonNull RelativeLayout relInstoreOrdersKabisig, @NonNull RelativeLayout relInstoreTransaction,
      @NonNull RelativeLayout relInstoreUtang, @NonNull RelativeLayout relOrderIssue,
      @NonNull LinearLayout stLayer, @NonNull LinearLayout swipeContainer,
      @NonNull SwitchCompat switchDeviceCloud, @NonNull TextView_OpenSansRegular tvDataRequestDatestamp,
      @NonNull TextView_OpenSansRegular tvDataRequestStatusDone,
      @NonNull TextView_OpenSansRegular tvDataRequestStatusLapse,
      @NonNull TextView_OpenSansRegular tvDataRequestStatusOngoing,
      @NonNull TextView_OpenSansRegular tvTimeInterval, @NonNull MaterialCardView viewDashboard) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.dashboardContainer = dashboardContainer;
    this.fragmentContainer = fragmentContainer;
    this.imageView9 = imageView9;
    this.imgViewer = imgViewer;
    this.instoreCash = instoreCash;
    this.instoreOrder = instoreOrder;
    this.instoreOrderKabisig = instoreOrderKabisig;
    this.instoreOrderKabisigLabel = instoreOrderKabisigLabel;
    this.instoreSalesEntry = instoreSalesEntry;
    this.instoreTotalSales = instoreTotalSales;
    this.instoreUtang = instoreUtang;
    this.lblCashUtangView = lblCashUtangView;
    this.lin2 = lin2;
    this.linDash = linDash;
    this.linearLayout10 = linearLayout10;
    this.loaderLayout = loaderLayout;
    this.progressBar4 = progressBar4;
    this.relInstoreCash = relInstoreCash;
    this.relInstoreOrders = relInstoreOrders;
    this.relInstoreOrdersKabisig = relInstoreOrdersKabisig;
    this.relInstoreTransaction = relInstoreTransaction;
    this.relInstoreUtang = relInstoreUtang;
    this.relOrderIssue = relOrderIssue;
    this.stLayer = stLayer;
    this.swipeContainer = swipeContainer;
    this.switchDeviceCloud = switchDeviceCloud;
    this.tvDataRequestDatestamp = tvDataRequestDatestamp;
    this.tvDataRequestStatusDone = tvDataRequestStatusDone;
    this.tvDataRequestStatusLapse = tvDataRequestStatusLapse;
    this.tvDataRequestStatusOngoing = tvDataRequestStatusOngoing;
    this.tvTimeInterval = tvTimeInterval;
    this.viewDashboard = viewDashboard;
  }

  // Returns the LinearLayout passed to bind, which is the freshly inflated root when an inflate
  // overload built the binding.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Shortcut for inflate(inflater, null, false): with no parent, the root's own layout_ attributes
  // are not applied, and the view is attached to nothing until the caller adds getRoot()
  // somewhere.
  @NonNull
  public static FragmentDashboardSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attachToRoot is false, so only the addView call below adds the view to parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_sales, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException. Attaching happens
    // before bind, so if bind then throws, the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, so a layout lacking any required id fails here with the
    // exception that bind throws.
    return bind(root);
  }

  // Accepts any view, but it must be a LinearLayout that holds every required id among its
  // descendants; each call returns a new binding built from that view.
  @NonNull
  public static FragmentDashboardSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that view's id; the
    // return at the end of the block is reached only when all lookups have found a view.
    missingId: {
      id = R.id.btnRequest;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException instead of reaching the null check.
      AppCompatButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.dashboard_container;
      LinearLayout dashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.img_viewer;
      ImageView imgViewer = ViewBindings.findChildViewById(rootView, id);
      if (imgViewer == null) {
        break missingId;
      }

      id = R.id.instore_cash;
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

      id = R.id.lblCashUtangView;
      TextView lblCashUtangView = ViewBindings.findChildViewById(rootView, id);
      if (lblCashUtangView == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin_dash;
      LinearLayout linDash = ViewBindings.findChildViewById(rootView, id);
      if (linDash == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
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

      // The root itself serves as swipeContainer, so no id is checked. A root that is not a
      // LinearLayout throws ClassCastException here, once the earlier lookups have passed.
      LinearLayout swipeContainer = (LinearLayout) rootView;

      // Lookups resume after the cast above; switchDeviceCloud and the views after it are never
      // searched when that cast fails.
      id = R.id.switchDeviceCloud;
      SwitchCompat switchDeviceCloud = ViewBindings.findChildViewById(rootView, id);
      if (switchDeviceCloud == null) {
        break missingId;
      }

      id = R.id.tvDataRequestDatestamp;
      TextView_OpenSansRegular tvDataRequestDatestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRequestDatestamp == null) {
        break missingId;
      }

      id = R.id.tvDataRequestStatusDone;
      TextView_OpenSansRegular tvDataRequestStatusDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRequestStatusDone == null) {
        break missingId;
      }

      id = R.id.tvDataRequestStatusLapse;
      TextView_OpenSansRegular tvDataRequestStatusLapse = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRequestStatusLapse == null) {
        break missingId;
      }

      id = R.id.tvDataRequestStatusOngoing;
      TextView_OpenSansRegular tvDataRequestStatusOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRequestStatusOngoing == null) {
        break missingId;
      }

      id = R.id.tvTimeInterval;
      TextView_OpenSansRegular tvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInterval == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every local below is non-null and the constructor
      // gets no null argument.
      id = R.id.view_dashboard;
      MaterialCardView viewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboard == null) {
        break missingId;
      }

      // Checks stop at the first gap, so only one id is ever reported: if instore_cash and lin2
      // were both absent, instore_cash is named because its lookup runs first.
      return new FragmentDashboardSalesBinding((LinearLayout) rootView, btnRequest,
          dashboardContainer, fragmentContainer, imageView9, imgViewer, instoreCash, instoreOrder,
          instoreOrderKabisig, instoreOrderKabisigLabel, instoreSalesEntry, instoreTotalSales,
          instoreUtang, lblCashUtangView, lin2, linDash, linearLayout10, loaderLayout, progressBar4,
          relInstoreCash, relInstoreOrders, relInstoreOrdersKabisig, relInstoreTransaction,
          relInstoreUtang, relOrderIssue, stLayer, swipeContainer, switchDeviceCloud,
          tvDataRequestDatestamp, tvDataRequestStatusDone, tvDataRequestStatusLapse,
          tvDataRequestStatusOngoing, tvTimeInterval, viewDashboard);
    }
    // Turns the numeric id back into its resource name, in package:type/entry form, so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as a NullPointerException carrying that name, so callers that want to
    // recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
