/*
 * Binds the views of the fragment_sales_order_request layout into one object of typed, final
 * fields, so callers reach each widget without repeated lookups. Either inflate overload inflates
 * the layout and hands its root to bind. bind looks up all twenty-five required children by ID in
 * a fixed order and builds the object only when every one is found. A missing view stops
 * construction with an exception naming that view's ID, so a binding never exists with a null
 * field.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Instances are immutable because every reference is assigned once in the private constructor. The
 * only way to obtain one is through the static factories below.
 */
public final class FragmentSalesOrderRequestBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed through getRoot. Its LinearLayout type
   * matches the cast bind performs on the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the descendant found under the matching layout ID in bind. None
   * can be null, since bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Textview_OpenSansSemiBold amtHeader;

  @NonNull
  public final Btn_RobotoBold btnCollect;

  @NonNull
  public final Btn_RobotoBold btnResetSync;

  @NonNull
  public final Textview_OpenSansSemiBold dateHeader;

  @NonNull
  public final Textview_OpenSansSemiBold dueHeader;

  @NonNull
  public final LinearLayout filterHeader;

  @NonNull
  public final Btn_RobotoBold getOrderBtn;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout linCollectbtn;

  @NonNull
  public final LinearLayout linDate;

  @NonNull
  public final LinearLayout linHeader1;

  @NonNull
  public final LinearLayout linHeader2;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final LinearLayout linResetSync;

  @NonNull
  public final ListView lvSORequest;

  @NonNull
  public final Textview_OpenSansSemiBold nameHeader;

  @NonNull
  public final Textview_OpenSansSemiBold orderNumber;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Edittext_SourceSansProRegular search;

  @NonNull
  public final Spinner spinnerFilterdate;

  @NonNull
  public final Spinner spinnerFiltertype;

  @NonNull
  public final Spinner spinnerFiltertype2;

  /**
   * Only stores references and does no checks of its own. It relies on bind having already proven
   * that each argument is non-null and that the root is a LinearLayout.
   */
  private FragmentSalesOrderRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansSemiBold amtHeader, @NonNull Btn_RobotoBold btnCollect,
      @NonNull Btn_RobotoBold btnResetSync, @NonNull Textview_OpenSansSemiBold dateHeader,
      @NonNull Textview_OpenSansSemiBold dueHeader, @NonNull LinearLayout filterHeader,
      @NonNull Btn_RobotoBold getOrderBtn, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull TextView layHeader,
      @NonNull LinearLayout linCollectbtn, @NonNull LinearLayout linDate,
      @NonNull LinearLayout linHeader1, @NonNull LinearLayout linHeader2,
      @NonNull LinearLayout linNoResults, @NonNull LinearLayout linResetSync,
      @NonNull ListView lvSORequest, @NonNull Textview_OpenSansSemiBold nameHeader,
      @NonNull Textview_OpenSansSemiBold orderNumber, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerView, @NonNull Edittext_SourceSansProRegular search,
      @NonNull Spinner spinnerFilterdate, @NonNull Spinner spinnerFiltertype,
      @NonNull Spinner spinnerFiltertype2) {
    this.rootView = rootView;
    this.amtHeader = amtHeader;
    this.btnCollect = btnCollect;
    this.btnResetSync = btnResetSync;
    this.dateHeader = dateHeader;
    this.dueHeader = dueHeader;
    this.filterHeader = filterHeader;
    this.getOrderBtn = getOrderBtn;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.layHeader = layHeader;
    this.linCollectbtn = linCollectbtn;
    this.linDate = linDate;
    this.linHeader1 = linHeader1;
    this.linHeader2 = linHeader2;
    this.linNoResults = linNoResults;
    this.linResetSync = linResetSync;
    this.lvSORequest = lvSORequest;
    this.nameHeader = nameHeader;
    this.orderNumber = orderNumber;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.search = search;
    this.spinnerFilterdate = spinnerFilterdate;
    this.spinnerFiltertype = spinnerFiltertype;
    this.spinnerFiltertype2 = spinnerFiltertype2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view the binding was built from, which contains every child field; it is the
    // same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentSalesOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not turned into
    // layout parameters and the root is not attached anywhere. The caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout parameters for the root.
    // Attachment is always false here and is handled explicitly below, because with attachment the
    // inflater would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_sales_order_request, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, since
    // parent is not checked here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesOrderRequestBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It keeps its value after a break, so the code after
    // the labeled block can report which view was absent.
    int id;
    // Every failed lookup breaks out of this labeled block, and the block otherwise ends only by
    // returning, so the lines after it run only on failure. Lookups run in a fixed order: when
    // several views are missing, only the first is reported, e.g. amt_header rather than search.
    missingId: {
      id = R.id.amt_header;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the ID or when the root is not a ViewGroup. The result is cast to
      // the declared type on assignment, so a view of another class fails with ClassCastException
      // rather than the missing-view exception.
      Textview_OpenSansSemiBold amtHeader = ViewBindings.findChildViewById(rootView, id);
      if (amtHeader == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      Btn_RobotoBold btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_reset_sync;
      Btn_RobotoBold btnResetSync = ViewBindings.findChildViewById(rootView, id);
      if (btnResetSync == null) {
        break missingId;
      }

      id = R.id.date_header;
      Textview_OpenSansSemiBold dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.due_header;
      Textview_OpenSansSemiBold dueHeader = ViewBindings.findChildViewById(rootView, id);
      if (dueHeader == null) {
        break missingId;
      }

      id = R.id.filter_header;
      LinearLayout filterHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterHeader == null) {
        break missingId;
      }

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

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lin_collectbtn;
      LinearLayout linCollectbtn = ViewBindings.findChildViewById(rootView, id);
      if (linCollectbtn == null) {
        break missingId;
      }

      id = R.id.lin_date;
      LinearLayout linDate = ViewBindings.findChildViewById(rootView, id);
      if (linDate == null) {
        break missingId;
      }

      id = R.id.lin_header1;
      LinearLayout linHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (linHeader1 == null) {
        break missingId;
      }

      id = R.id.lin_header2;
      LinearLayout linHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (linHeader2 == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.lin_reset_sync;
      LinearLayout linResetSync = ViewBindings.findChildViewById(rootView, id);
      if (linResetSync == null) {
        break missingId;
      }

      id = R.id.lvSORequest;
      ListView lvSORequest = ViewBindings.findChildViewById(rootView, id);
      if (lvSORequest == null) {
        break missingId;
      }

      id = R.id.name_header;
      Textview_OpenSansSemiBold nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
        break missingId;
      }

      id = R.id.order_number;
      Textview_OpenSansSemiBold orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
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
      Edittext_SourceSansProRegular search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spinner_filterdate;
      Spinner spinnerFilterdate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterdate == null) {
        break missingId;
      }

      id = R.id.spinner_filtertype;
      Spinner spinnerFiltertype = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFiltertype == null) {
        break missingId;
      }

      id = R.id.spinner_filtertype2;
      Spinner spinnerFiltertype2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFiltertype2 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type raises ClassCastException
      // here, after all twenty-five lookups have succeeded.
      return new FragmentSalesOrderRequestBinding((LinearLayout) rootView, amtHeader, btnCollect,
          btnResetSync, dateHeader, dueHeader, filterHeader, getOrderBtn, itemBottomProgressBar,
          itemProgressBar, layHeader, linCollectbtn, linDate, linHeader1, linHeader2, linNoResults,
          linResetSync, lvSORequest, nameHeader, orderNumber, progressCycle, recyclerView, search,
          spinnerFilterdate, spinnerFiltertype, spinnerFiltertype2);
    }
    // getResourceName returns the full name, such as "com.fentenor.superstore:id/search". The
    // message therefore names the layout ID that is absent. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
