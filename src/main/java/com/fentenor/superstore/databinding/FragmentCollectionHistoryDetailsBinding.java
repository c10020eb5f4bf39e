/*
 * Gives typed, non-null references to the views of the fragment_collection_history_details layout,
 * so a screen can reach its buttons, spinners, lists and progress bars without repeated id
 * lookups. Control runs one way: either inflate overload builds the layout and passes its root to
 * bind, and bind looks up each of the twenty-three child views by id before calling the private
 * constructor. Instances come only from bind, so every field is set and checked non-null before
 * any caller sees the object. An instance holds no state beyond these references and does not
 * change after it is built.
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

public final class FragmentCollectionHistoryDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface asks; its type is
   * fixed by the cast in bind.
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
   * Private so that bind is the only way in, and bind has already checked each argument against
   * null.
   */
  private FragmentCollectionHistoryDetailsBinding(@NonNull LinearLayout rootView,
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
    // Hands back the same LinearLayout that was passed to bind, so a fragment can return it as its
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentCollectionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is
    // always left to the next step, and the result is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_collection_history_details, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionHistoryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // holding the first id that was not found; the checks run in a fixed order, so only that first
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.amt_header;
      // The declared variable type picks the generic return type, so a view whose id matches but
      // whose class differs fails with a ClassCastException rather than a null.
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

      id = R.id.item_BottomProgressBar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_ProgressBar;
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

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // a ClassCastException here even though every child was found.
      return new FragmentCollectionHistoryDetailsBinding((LinearLayout) rootView, amtHeader,
          btnCollect, dateHeader, dueHeader, filterHeader, getOrderBtn, itemBottomProgressBar,
          itemProgressBar, layHeader, linCollectbtn, linDate, linHeader1, linHeader2, linNoResults,
          lvSORequest, nameHeader, orderNumber, progressCycle, recyclerView, search,
          spinnerFilterdate, spinnerFiltertype, spinnerFiltertype2);
    }
    // Reached only through a break, so id is the view that was not found; getResourceName turns it
    // into a readable name for the message, for example a missing spinner_filtertype2 reports that
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
