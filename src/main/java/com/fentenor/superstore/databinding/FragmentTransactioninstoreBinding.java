/*
 * Holds direct references to the views of the fragment_transactioninstore layout, so callers can
 * use typed fields instead of repeated lookups. The inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds each child by ID, fills the final fields
 * through the private constructor, and throws on the first required view it cannot find. Once an
 * instance exists, every field except view is non-null, and view may be null. getRoot returns the
 * LinearLayout at the top of the tree, which is the view a caller puts on screen.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate. Nothing in the class changes after construction.
 */
public final class FragmentTransactioninstoreBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, the accessor the ViewBinding interface
   * requires. bind fills it by casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansBold amt;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final Textview_OpenSansSemiBold dateFrom;

  @NonNull
  public final Textview_OpenSansSemiBold dateTo;

  @NonNull
  public final ImageView imgFile2;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final TextView lblFilter;

  @NonNull
  public final LinearLayout linFilter;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton search;

  @NonNull
  public final SwitchCompat switchDeviceCloudTransaction;

  @NonNull
  public final Button syncBtn;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final TextView txtCreateOrder;

  /**
   * This is the one optional view. bind stores whatever the lookup returns without checking it, so
   * any code that uses this field must handle null.
   */
  @Nullable
  public final View view;

  private FragmentTransactioninstoreBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansBold amt, @NonNull RelativeLayout btnSearch,
      @NonNull Textview_OpenSansSemiBold dateFrom, @NonNull Textview_OpenSansSemiBold dateTo,
      @NonNull ImageView imgFile2, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull TextView lblFilter,
      @NonNull LinearLayout linFilter, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton search, @NonNull SwitchCompat switchDeviceCloudTransaction,
      @NonNull Button syncBtn, @NonNull ProgressBar syncProgress, @NonNull TextView txtCreateOrder,
      @Nullable View view) {
    this.rootView = rootView;
    this.amt = amt;
    this.btnSearch = btnSearch;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.imgFile2 = imgFile2;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.lblFilter = lblFilter;
    this.linFilter = linFilter;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.search = search;
    this.switchDeviceCloudTransaction = switchDeviceCloudTransaction;
    this.syncBtn = syncBtn;
    this.syncProgress = syncProgress;
    this.txtCreateOrder = txtCreateOrder;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactioninstoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root's layout_* attributes from the XML are not turned
    // into layout parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactioninstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the root gets layout parameters that fit it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_transactioninstore, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * The required views are looked up in a fixed order, and the method stops at the first one that
   * is absent. When several are missing, only the earliest in this order is reported. The lookup
   * searches the views under rootView, not rootView itself.
   */
  @NonNull
  public static FragmentTransactioninstoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as an error exit. Each failed lookup breaks out with id still set to
    // the ID that failed, and the code after the block turns that ID into the exception message.
    missingId: {
      // id is assigned before each lookup instead of being passed inline, so that a break leaves
      // it naming the view that was not found.
      id = R.id.amt;
      Textview_OpenSansBold amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.btn_search;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.dateFrom;
      Textview_OpenSansSemiBold dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.dateTo;
      Textview_OpenSansSemiBold dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.img_file2;
      ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFile2 == null) {
        break missingId;
      }

      id = R.id.itemBottomProgressBar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.lblFilter;
      TextView lblFilter = ViewBindings.findChildViewById(rootView, id);
      if (lblFilter == null) {
        break missingId;
      }

      id = R.id.lin_filter;
      LinearLayout linFilter = ViewBindings.findChildViewById(rootView, id);
      if (linFilter == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.progressCycle;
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
      ImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.switch_device_cloud_transaction;
      SwitchCompat switchDeviceCloudTransaction = ViewBindings.findChildViewById(rootView, id);
      if (switchDeviceCloudTransaction == null) {
        break missingId;
      }

      id = R.id.sync_btn;
      Button syncBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncBtn == null) {
        break missingId;
      }

      id = R.id.sync_progress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      View view = ViewBindings.findChildViewById(rootView, R.id.view);

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // all required lookups have passed, so a missing view is always reported ahead of a wrong
      // root type.
      return new FragmentTransactioninstoreBinding((LinearLayout) rootView, amt, btnSearch,
          dateFrom, dateTo, imgFile2, itemBottomProgressBar, itemProgressBar, lblFilter, linFilter,
          linNoResults, progressCycle, recyclerView, search, switchDeviceCloudTransaction, syncBtn,
          syncProgress, txtCreateOrder, view);
    }
    // Reached only through a break. getResourceName gives the package-qualified name, so a missing
    // sync_btn is reported as "com.fentenor.superstore:id/sync_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, since the lookup could not
    // keep the @NonNull promise made by the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
