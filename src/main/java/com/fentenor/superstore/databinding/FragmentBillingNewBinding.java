/*
 * Binds the twenty-three child views of the fragment_billing_new layout to typed fields alongside
 * the LinearLayout root. These include three spinners, a search field, a ListView and a
 * RecyclerView. Either inflate overload creates the tree and passes the new root to bind. bind
 * resolves every id in a fixed order and builds the instance only when none is missing; otherwise
 * it throws a NullPointerException naming that id. The fields are final, so binding a different
 * tree needs a new instance.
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

public final class FragmentBillingNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; each public field holds a view that bind found beneath this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansSemiBold amtHeader;

  @NonNull
  public final Btn_RobotoBold btnCollect;

  @NonNull
  public final Textview_OpenSansSemiBold dateHeader;

  @NonNull
  public final Textview_OpenSansSemiBold dueHeader;

  @NonNull
  public final LinearLayout filterHeader;

  @NonNull
  public final Btn_RobotoBold getOrderBtn;

  /**
   * Three ProgressBar fields (this one, itemProgressBar and progressCycle) are bound from three
   * separate ids.
   */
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

  /**
   * The layout holds both this ListView and a RecyclerView, each bound from its own id.
   */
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

  /**
   * The three spinners are bound from separate ids and checked in the order filterdate,
   * filtertype, filtertype2.
   */
  @NonNull
  public final Spinner spinnerFilterdate;

  @NonNull
  public final Spinner spinnerFiltertype;

  @NonNull
  public final Spinner spinnerFiltertype2;

  /**
   * Private; bind is the only caller and passes each view only after its null check.
   */
  private FragmentBillingNewBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansSemiBold amtHeader, @NonNull Btn_RobotoBold btnCollect,
      @NonNull Textview_OpenSansSemiBold dateHeader, @NonNull Textview_OpenSansSemiBold dueHeader,
      @NonNull LinearLayout filterHeader, @NonNull Btn_RobotoBold getOrderBtn,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull TextView layHeader, @NonNull LinearLayout linCollectbtn,
      @NonNull LinearLayout linDate, @NonNull LinearLayout linHeader1,
      @NonNull LinearLayout linHeader2, @NonNull LinearLayout linNoResults,
      @NonNull ListView lvSORequest, @NonNull Textview_OpenSansSemiBold nameHeader,
      @NonNull Textview_OpenSansSemiBold orderNumber, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerView, @NonNull Edittext_SourceSansProRegular search,
      @NonNull Spinner spinnerFilterdate, @NonNull Spinner spinnerFiltertype,
      @NonNull Spinner spinnerFiltertype2) {
    this.rootView = rootView;
    this.amtHeader = amtHeader;
    this.btnCollect = btnCollect;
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
    return rootView;
  }

  @NonNull
  public static FragmentBillingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from it while
    // still returning the root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_billing_new, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Follows the same bind path whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentBillingNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it holds the id that was not found.
    int id;
    // Any null lookup jumps past the return to the throw below; completing the block means all
    // twenty-three views exist.
    missingId: {
      id = R.id.amt_header;
      // findChildViewById searches rootView's descendants. The result is cast to the variable's
      // type, so a wrong view class under amt_header throws ClassCastException rather than
      // breaking.
      Textview_OpenSansSemiBold amtHeader = ViewBindings.findChildViewById(rootView, id);
      if (amtHeader == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      Btn_RobotoBold btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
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

      id = R.id.item_bottom_progressBar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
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

      // Example: if every view up to lin_no_results is found but lvSORequest is missing, the break
      // here leaves id at R.id.lvSORequest, and the eight lookups after it are skipped.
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
      // search is typed Edittext_SourceSansProRegular; a plain EditText or any other class under
      // this id fails on assignment with ClassCastException.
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

      // Last lookup; passing it is the only way to reach the return.
      id = R.id.spinner_filtertype2;
      Spinner spinnerFiltertype2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFiltertype2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the child checks, so a wrong root type
      // surfaces only once all children have been found.
      return new FragmentBillingNewBinding((LinearLayout) rootView, amtHeader, btnCollect,
          dateHeader, dueHeader, filterHeader, getOrderBtn, itemBottomProgressBar, itemProgressBar,
          layHeader, linCollectbtn, linDate, linHeader1, linHeader2, linNoResults, lvSORequest,
          nameHeader, orderNumber, progressCycle, recyclerView, search, spinnerFilterdate,
          spinnerFiltertype, spinnerFiltertype2);
    }
    // Reached only via a break; getResourceName turns the numeric id into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of inflate or bind never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
