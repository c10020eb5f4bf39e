/*
 * Binds the fragment_instore_orderlist layout, a LinearLayout root, to typed final fields for
 * twenty-four child views, among them both a ListView and a RecyclerView plus several custom
 * widget types. The inflate overloads create the tree and delegate to bind, and bind can also be
 * called on a root inflated elsewhere. bind finds each view by id in one fixed order and throws
 * with the resource name of the first id it cannot find, so an instance exists only when every
 * view was found.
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

public final class FragmentInstoreOrderlistBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansSemiBold amtHeader;

  @NonNull
  public final LinearLayout amtHeaderLin;

  @NonNull
  public final Btn_RobotoBold btnCollect;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final Textview_OpenSansSemiBold dateHeader;

  @NonNull
  public final Textview_OpenSansSemiBold dueHeader;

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
   * The ListView here and recyclerView below are both required: bind throws if either id is
   * absent, whichever one the caller actually fills.
   */
  @NonNull
  public final ListView lvSORequest;

  @NonNull
  public final Textview_OpenSansSemiBold nameHeader;

  @NonNull
  public final LinearLayout nameHeaderLin;

  @NonNull
  public final LinearLayout orNumHeaderLin;

  @NonNull
  public final Textview_OpenSansSemiBold orderNumber;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Edittext_SourceSansProRegular search;

  @NonNull
  public final TextView txtCreateOrder;

  /**
   * Private, so only bind creates instances, and only once all twenty-four views were found.
   */
  private FragmentInstoreOrderlistBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansSemiBold amtHeader, @NonNull LinearLayout amtHeaderLin,
      @NonNull Btn_RobotoBold btnCollect, @NonNull RelativeLayout btnSearch,
      @NonNull Textview_OpenSansSemiBold dateHeader, @NonNull Textview_OpenSansSemiBold dueHeader,
      @NonNull ImageView imgFile2, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull TextView layHeader,
      @NonNull LinearLayout linCollectbtn, @NonNull LinearLayout linDate,
      @NonNull LinearLayout linHeader1, @NonNull LinearLayout linHeader2,
      @NonNull LinearLayout linNoResults, @NonNull ListView lvSORequest,
      @NonNull Textview_OpenSansSemiBold nameHeader, @NonNull LinearLayout nameHeaderLin,
      @NonNull LinearLayout orNumHeaderLin, @NonNull Textview_OpenSansSemiBold orderNumber,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull Edittext_SourceSansProRegular search, @NonNull TextView txtCreateOrder) {
    this.rootView = rootView;
    this.amtHeader = amtHeader;
    this.amtHeaderLin = amtHeaderLin;
    this.btnCollect = btnCollect;
    this.btnSearch = btnSearch;
    this.dateHeader = dateHeader;
    this.dueHeader = dueHeader;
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
    this.nameHeaderLin = nameHeaderLin;
    this.orNumHeaderLin = orNumHeaderLin;
    this.orderNumber = orderNumber;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.search = search;
    this.txtCreateOrder = txtCreateOrder;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_ attributes get no container to produce layout parameters and
   * the view is not attached; the caller adds getRoot() itself.
   */
  @NonNull
  public static FragmentInstoreOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent is dereferenced for
   * addView.
   */
  @NonNull
  public static FragmentInstoreOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater only uses parent for layout parameters and returns the
    // layout's own root; attaching then happens by hand below.
    View root = inflater.inflate(R.layout.fragment_instore_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with root already added to parent.
    return bind(root);
  }

  /**
   * Needs a LinearLayout root, because the constructor call casts rootView after all lookups
   * succeed.
   */
  @NonNull
  public static FragmentInstoreOrderlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id first, so a break leaves id on the missing one; e.g. if only lay_header is
    // absent, nine lookups succeed, the tenth breaks with id equal to R.id.lay_header, and the
    // remaining fourteen are never searched.
    missingId: {
      id = R.id.amt_header;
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

      id = R.id.btn_search;
      // The declared RelativeLayout type is enforced by the cast on assignment, so a view with id
      // btn_search of another class throws ClassCastException rather than breaking out.
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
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

      id = R.id.img_file2;
      ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFile2 == null) {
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

      id = R.id.lin_noResults;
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

      id = R.id.name_header_lin;
      LinearLayout nameHeaderLin = ViewBindings.findChildViewById(rootView, id);
      if (nameHeaderLin == null) {
        break missingId;
      }

      id = R.id.or_num_header_lin;
      LinearLayout orNumHeaderLin = ViewBindings.findChildViewById(rootView, id);
      if (orNumHeaderLin == null) {
        break missingId;
      }

      id = R.id.order_number;
      Textview_OpenSansSemiBold orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.progress_cycle;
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
      // The view with id search must be an Edittext_SourceSansProRegular or a subclass of it,
      // otherwise the implicit cast on assignment fails.
      Edittext_SourceSansProRegular search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the order of arguments must match the
      // constructor's parameter order, since several of them share a type.
      return new FragmentInstoreOrderlistBinding((LinearLayout) rootView, amtHeader, amtHeaderLin,
          btnCollect, btnSearch, dateHeader, dueHeader, imgFile2, itemBottomProgressBar,
          itemProgressBar, layHeader, linCollectbtn, linDate, linHeader1, linHeader2, linNoResults,
          lvSORequest, nameHeader, nameHeaderLin, orNumHeaderLin, orderNumber, progressCycle,
          recyclerView, search, txtCreateOrder);
    }
    // getResourceName gives the full name, e.g. com.fentenor.superstore:id/lay_header, so the
    // message identifies the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout without a required view fails at bind time
    // instead of later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
