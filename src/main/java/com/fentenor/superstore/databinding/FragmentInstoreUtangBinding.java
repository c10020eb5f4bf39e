/*
 * Binds the twenty-five views of the fragment_instore_utang layout, under a LinearLayout root, to
 * final typed fields. inflate builds the tree and hands it to bind, and bind can also take a tree
 * the caller already has. bind checks each id in a fixed order and leaves the labelled block at
 * the first null. Only when all views are found does it pass every one to the private constructor
 * in a single positional call. The resulting object holds no state beyond those references.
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

public final class FragmentInstoreUtangBinding implements ViewBinding {
  /**
   * Holds the tree's top view after bind casts it to LinearLayout. A root of any other class
   * throws ClassCastException at that cast, which comes after all twenty-five lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of five fields typed Textview_OpenSansSemiBold. The view under amt_header must be of that
   * class, since the generic lookup casts its result on assignment.
   */
  @NonNull
  public final Textview_OpenSansSemiBold amtHeader;

  @NonNull
  public final LinearLayout amtHeaderLin;

  @NonNull
  public final Btn_RobotoBold btnCollect;

  /**
   * Declared RelativeLayout, so the view with id btn_search must be a RelativeLayout or a subclass
   * of it for bind to succeed.
   */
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
  public final ImageView imgFile2;

  /**
   * itemBottomProgressBar, itemProgressBar and progressCycle are three separate ProgressBar
   * fields. Each is required, so the layout must hold all three.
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
   * The layout holds both this ListView and the RecyclerView below. Each is required and is looked
   * up by its own id.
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

  @NonNull
  public final Edittext_SourceSansProRegular search;

  @NonNull
  public final TextView txtCreateOrder;

  /**
   * Takes twenty-five positional arguments, nine of them LinearLayout and five
   * Textview_OpenSansSemiBold. The call in bind must list them in exactly this order, because a
   * swap between same-typed arguments compiles and silently binds the wrong view.
   */
  private FragmentInstoreUtangBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansSemiBold amtHeader, @NonNull LinearLayout amtHeaderLin,
      @NonNull Btn_RobotoBold btnCollect, @NonNull RelativeLayout btnSearch,
      @NonNull LinearLayout customerHeaderLin, @NonNull Textview_OpenSansSemiBold dateHeader,
      @NonNull LinearLayout dateHeaderLin, @NonNull Textview_OpenSansSemiBold dueHeader,
      @NonNull ImageView imgFile2, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull TextView layHeader,
      @NonNull LinearLayout linCollectbtn, @NonNull LinearLayout linDate,
      @NonNull LinearLayout linHeader1, @NonNull LinearLayout linHeader2,
      @NonNull LinearLayout linNoResults, @NonNull ListView lvSORequest,
      @NonNull Textview_OpenSansSemiBold nameHeader, @NonNull LinearLayout orderHeaderLin,
      @NonNull Textview_OpenSansSemiBold orderNumber, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerView, @NonNull Edittext_SourceSansProRegular search,
      @NonNull TextView txtCreateOrder) {
    this.rootView = rootView;
    this.amtHeader = amtHeader;
    this.amtHeaderLin = amtHeaderLin;
    this.btnCollect = btnCollect;
    this.btnSearch = btnSearch;
    this.customerHeaderLin = customerHeaderLin;
    this.dateHeader = dateHeader;
    this.dateHeaderLin = dateHeaderLin;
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
    this.orderHeaderLin = orderHeaderLin;
    this.orderNumber = orderNumber;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.search = search;
    this.txtCreateOrder = txtCreateOrder;
  }

  /**
   * Returns the LinearLayout passed to bind, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attachment, leaving the caller to place the root.
   */
  @NonNull
  public static FragmentInstoreUtangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with false so the result is always the layout's root, then attaches by hand if asked.
   * A true flag with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentInstoreUtangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_instore_utang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from amt_header first to txt_create_order last. For a tree missing both lin_date
   * and search, the block is left at lin_date, the fourteenth lookup, and search is never tried.
   */
  @NonNull
  public static FragmentInstoreUtangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.img_file2;
      ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFile2 == null) {
        break missingId;
      }

      // A view set to GONE or INVISIBLE still counts as found here, because the lookup ignores
      // visibility.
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

      // Renaming lvSORequest in the layout renames the R.id constant, so this line fails to
      // compile instead of failing at run time.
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

      // recycler_view is also looked up by the receiving and stock transfer bindings. Each search
      // is confined to the rootView passed in, so sharing the id across layouts does not clash.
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

      id = R.id.txt_create_order;
      TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups gave non-null, which backs the @NonNull mark on
      // every field. The root cast also happens here.
      return new FragmentInstoreUtangBinding((LinearLayout) rootView, amtHeader, amtHeaderLin,
          btnCollect, btnSearch, customerHeaderLin, dateHeader, dateHeaderLin, dueHeader, imgFile2,
          itemBottomProgressBar, itemProgressBar, layHeader, linCollectbtn, linDate, linHeader1,
          linHeader2, linNoResults, lvSORequest, nameHeader, orderHeaderLin, orderNumber,
          progressCycle, recyclerView, search, txtCreateOrder);
    }
    // getResourceName turns the int id into a readable name, for example
    // "com.fentenor.superstore:id/lin_no_results".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
