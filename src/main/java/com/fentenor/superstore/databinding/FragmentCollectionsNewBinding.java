/*
 * Holds typed references to the views of the fragment_collections_new layout, so callers reach
 * them as fields instead of looking each one up. A caller gets an instance in one of two ways:
 * inflate builds the layout and then calls bind, or bind is called directly on a tree already
 * inflated from that layout. bind looks up every required id under the root in a fixed order. On
 * the first id it cannot find, it throws a NullPointerException naming that id; otherwise it
 * passes every view to the private constructor. An instance keeps no state beyond these final
 * references, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
 * Implements ViewBinding, whose only contract is getRoot. Every field is final and set once in the
 * constructor, so a binding never switches to a different view after it is created.
 */
public final class FragmentCollectionsNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field mirrors one id in the layout, and its declared type is the type bind asks
   * findChildViewById for. If the layout gives an id a different view class, bind fails with
   * ClassCastException at that assignment instead of failing later in a caller.
   */
  @NonNull
  public final Textview_OpenSansSemiBold amtHeader;

  @NonNull
  public final LinearLayout amtHeaderLin;

  @NonNull
  public final Btn_RobotoBold btnCollect;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final LinearLayout customerHeaderLin;

  @NonNull
  public final Textview_OpenSansSemiBold dateHeader;

  @NonNull
  public final LinearLayout dateHeaderLin;

  @NonNull
  public final Textview_OpenSansSemiBold dueHeader;

  @NonNull
  public final LinearLayout filterHeader;

  @NonNull
  public final Btn_RobotoBold getOrderBtn;

  @NonNull
  public final ImageView imgFile2;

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
   * A ListView and a RecyclerView are both required, so bind throws if the layout lacks either
   * one.
   */
  @NonNull
  public final ListView lvSORequest;

  @NonNull
  public final Textview_OpenSansSemiBold nameHeader;

  @NonNull
  public final LinearLayout orderHeaderLin;

  @NonNull
  public final Textview_OpenSansSemiBold orderNumber;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as the app's Edittext_SourceSansProRegular, so the view at R.id.search must be that
   * class or a subclass of it.
   */
  @NonNull
  public final Edittext_SourceSansProRegular search;

  @NonNull
  public final Spinner spinnerFilterdate;

  /**
   * spinner_filtertype and spinner_filtertype2 are separate ids, each looked up and null-checked
   * on its own.
   */
  @NonNull
  public final Spinner spinnerFiltertype;

  @NonNull
  public final Spinner spinnerFiltertype2;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView txtCreateOrder;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor just stores references and does no lookup or validation of its own.
   */
  private FragmentCollectionsNewBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansSemiBold amtHeader, @NonNull LinearLayout amtHeaderLin,
      @NonNull Btn_RobotoBold btnCollect, @NonNull RelativeLayout btnSearch,
      @NonNull LinearLayout customerHeaderLin, @NonNull Textview_OpenSansSemiBold dateHeader,
      @NonNull LinearLayout dateHeaderLin, @NonNull Textview_OpenSansSemiBold dueHeader,
      @NonNull LinearLayout filterHeader, @NonNull Btn_RobotoBold getOrderBtn,
      @NonNull ImageView imgFile2, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull TextView layHeader,
      @NonNull LinearLayout linCollectbtn, @NonNull LinearLayout linDate,
      @NonNull LinearLayout linHeader1, @NonNull LinearLayout linHeader2,
      @NonNull LinearLayout linNoResults, @NonNull ListView lvSORequest,
      @NonNull Textview_OpenSansSemiBold nameHeader, @NonNull LinearLayout orderHeaderLin,
      @NonNull Textview_OpenSansSemiBold orderNumber, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerView, @NonNull Edittext_SourceSansProRegular search,
      @NonNull Spinner spinnerFilterdate, @NonNull Spinner spinnerFiltertype,
      @NonNull Spinner spinnerFiltertype2, @NonNull TextView totalAmount,
      @NonNull TextView txtCreateOrder) {
    // Arguments are matched by position to the order used in bind's call. There are ten
    // LinearLayout parameters besides rootView, so a reordering would still compile but attach the
    // wrong view to a field.
    this.rootView = rootView;
    this.amtHeader = amtHeader;
    this.amtHeaderLin = amtHeaderLin;
    this.btnCollect = btnCollect;
    this.btnSearch = btnSearch;
    this.customerHeaderLin = customerHeaderLin;
    this.dateHeader = dateHeader;
    this.dateHeaderLin = dateHeaderLin;
    this.dueHeader = dueHeader;
    this.filterHeader = filterHeader;
    this.getOrderBtn = getOrderBtn;
    this.imgFile2 = imgFile2;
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
    this.orderHeaderLin = orderHeaderLin;
    this.orderNumber = orderNumber;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.search = search;
    this.spinnerFilterdate = spinnerFilterdate;
    this.spinnerFiltertype = spinnerFiltertype;
    this.spinnerFiltertype2 = spinnerFiltertype2;
    this.totalAmount = totalAmount;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static FragmentCollectionsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no LayoutParams built from its layout_
    // attributes, and the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams from its layout_
    // attributes. attachToRoot is false here because with true the inflater returns the parent
    // rather than the layout root, and bind would then search the wrong view. Attaching is done by
    // the next lines instead.
    View root = inflater.inflate(R.layout.fragment_collections_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate adds nothing beyond creating and optionally attaching the tree, so all checking and
    // failure behaviour comes from bind.
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionsNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, when a break skips the return, id still holds
    // the last id that was tried.
    int id;
    // Each step assigns id before its lookup and breaks out on null. Control therefore reaches the
    // code after the block only when a view is missing, and the id reported is the first missing
    // one in this order. For example, if both R.id.search and R.id.total_amount are absent, the
    // message names search, because it is checked first.
    missingId: {
      id = R.id.amt_header;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its result is
      // cast to Textview_OpenSansSemiBold at this assignment.
      Textview_OpenSansSemiBold amtHeader = ViewBindings.findChildViewById(rootView, id);
      if (amtHeader == null) {
        break missingId;
      }

      id = R.id.amt_header_lin;
      LinearLayout amtHeaderLin = ViewBindings.findChildViewById(rootView, id);
      if (amtHeaderLin == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      Btn_RobotoBold btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.customer_header_lin;
      LinearLayout customerHeaderLin = ViewBindings.findChildViewById(rootView, id);
      if (customerHeaderLin == null) {
        break missingId;
      }

      id = R.id.date_header;
      Textview_OpenSansSemiBold dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.date_header_lin;
      LinearLayout dateHeaderLin = ViewBindings.findChildViewById(rootView, id);
      if (dateHeaderLin == null) {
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

      id = R.id.linNoResults;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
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

      id = R.id.order_header_lin;
      LinearLayout orderHeaderLin = ViewBindings.findChildViewById(rootView, id);
      if (orderHeaderLin == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      Textview_OpenSansSemiBold orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.progressCycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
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

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the tree's root is some other type.
      // The root's type is checked only here, after all the child lookups have succeeded.
      return new FragmentCollectionsNewBinding((LinearLayout) rootView, amtHeader, amtHeaderLin,
          btnCollect, btnSearch, customerHeaderLin, dateHeader, dateHeaderLin, dueHeader,
          filterHeader, getOrderBtn, imgFile2, itemBottomProgressBar, itemProgressBar, layHeader,
          linCollectbtn, linDate, linHeader1, linHeader2, linNoResults, lvSORequest, nameHeader,
          orderHeaderLin, orderNumber, progressCycle, recyclerView, search, spinnerFilterdate,
          spinnerFiltertype, spinnerFiltertype2, totalAmount, txtCreateOrder);
    }
    // getResourceName yields the full name, for example
    // "com.fentenor.superstore:id/amt_header", so the message names the layout id rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for a missing view even though nothing null was
    // dereferenced. Callers of inflate see the same exception, since inflate ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
