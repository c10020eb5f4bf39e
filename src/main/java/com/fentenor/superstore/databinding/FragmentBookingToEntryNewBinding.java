/*
 * Holds typed references to the views of the fragment_booking_to_entry_new layout so callers can
 * reach them without repeated id lookups. Either inflate overload inflates that layout and hands
 * the root to bind. bind looks up twenty-four child views by id in a fixed order and, only if
 * every one is found, passes them with the root to the private constructor. A missing view aborts
 * the whole binding with a NullPointerException naming the first absent id, so a constructed
 * instance has every field set. All fields are final, so one binding always refers to the single
 * view tree it was built from.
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

public final class FragmentBookingToEntryNewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once by the constructor from a lookup in bind, and is non-null
   * on any constructed instance because bind throws before construction if a lookup fails.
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
   * Private, so bind is the only way to build an instance; the arguments arrive in the order bind
   * looked them up and are stored without further checks.
   */
  private FragmentBookingToEntryNewBinding(@NonNull LinearLayout rootView,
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
   * Returns the same view object that was passed to bind, now typed as LinearLayout; this is the
   * view to attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container, and the caller
   * is left to add it to a view hierarchy.
   */
  @NonNull
  public static FragmentBookingToEntryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingToEntryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the inflated root rather than the parent; a
    // given parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_booking_to_entry_new, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBookingToEntryNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the exception with id still holding the failing resource id.
    missingId: {
      id = R.id.amt_header;
      // The found view is assigned to a typed local, so a view with this id of a different class
      // raises ClassCastException rather than a null result.
      Textview_OpenSansSemiBold amtHeader = ViewBindings.findChildViewById(rootView, id);
      if (amtHeader == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported; if amt_header is found but amt_header_lin and btn_collect are both absent, id
      // stays at R.id.amt_header_lin and the message names that one.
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

      id = R.id.lin_no_results;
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

      // Last lookup; reaching the return below means all twenty-four views were found.
      id = R.id.txt_create_order;
      TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException when given a root that is not a LinearLayout,
      // even after every child was found.
      return new FragmentBookingToEntryNewBinding((LinearLayout) rootView, amtHeader, amtHeaderLin,
          btnCollect, btnSearch, dateHeader, dueHeader, imgFile2, itemBottomProgressBar,
          itemProgressBar, layHeader, linCollectbtn, linDate, linHeader1, linHeader2, linNoResults,
          lvSORequest, nameHeader, nameHeaderLin, orNumHeaderLin, orderNumber, progressCycle,
          recyclerView, search, txtCreateOrder);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, e.g. com.fentenor.superstore:id/amt_header_lin, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
