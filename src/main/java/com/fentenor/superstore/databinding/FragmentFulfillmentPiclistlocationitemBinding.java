/*
 * Binds the fragment_fulfillment_piclistlocationitem layout, whose root is a LinearLayout, to one
 * object that holds a typed final reference for each child view it needs. Callers either use the
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up every view by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name, so a returned instance never carries a null field. The
 * three included sub-layouts are exposed as their own binding objects rather than as plain views.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentFulfillmentPiclistlocationitemBinding implements ViewBinding {
  /**
   * The same LinearLayout that was passed to bind, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnPrint;

  @NonNull
  public final Btn_RobotoBold goBtn;

  /**
   * Holds the binding built from the included view with id inc_gallery, not the view itself, so
   * the included children are reached through that object's fields.
   */
  @NonNull
  public final GalleryPickerBinding incGallery;

  /**
   * Like incGallery, this wraps the view found under inc_payment in its own binding object.
   */
  @NonNull
  public final IncludePaymentBinding incPayment;

  @NonNull
  public final IncludeSignHereBinding incSign;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvDate;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvPreparedBy;

  @NonNull
  public final LinearLayout linBtnFunctions;

  @NonNull
  public final LinearLayout linFreeItems;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Textview_OpenSansBold tvCustomerAddress;

  @NonNull
  public final Textview_OpenSansBold tvCustomerName;

  @NonNull
  public final Textview_OpenSansBold tvCustomerNumber;

  @NonNull
  public final Textview_OpenSansBold tvCustomerRemarks;

  @NonNull
  public final Textview_OpenSansSemiBold tvDate;

  @NonNull
  public final TextView tvFreeItems;

  @NonNull
  public final Textview_OpenSansSemiBold tvPreparedBy;

  private FragmentFulfillmentPiclistlocationitemBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnPrint, @NonNull Btn_RobotoBold goBtn,
      @NonNull GalleryPickerBinding incGallery, @NonNull IncludePaymentBinding incPayment,
      @NonNull IncludeSignHereBinding incSign, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull Textview_OpenSansSemiBold lblTvDate,
      @NonNull Textview_OpenSansSemiBold lblTvPreparedBy, @NonNull LinearLayout linBtnFunctions,
      @NonNull LinearLayout linFreeItems, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull Textview_OpenSansBold tvCustomerAddress, @NonNull Textview_OpenSansBold tvCustomerName,
      @NonNull Textview_OpenSansBold tvCustomerNumber, @NonNull Textview_OpenSansBold tvCustomerRemarks,
      @NonNull Textview_OpenSansSemiBold tvDate, @NonNull TextView tvFreeItems,
      @NonNull Textview_OpenSansSemiBold tvPreparedBy) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.goBtn = goBtn;
    this.incGallery = incGallery;
    this.incPayment = incPayment;
    this.incSign = incSign;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.lblTvDate = lblTvDate;
    this.lblTvPreparedBy = lblTvPreparedBy;
    this.linBtnFunctions = linBtnFunctions;
    this.linFreeItems = linFreeItems;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvCustomerRemarks = tvCustomerRemarks;
    this.tvDate = tvDate;
    this.tvFreeItems = tvFreeItems;
    this.tvPreparedBy = tvPreparedBy;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no container to produce layout
   * parameters and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentFulfillmentPiclistlocationitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced for addView.
   */
  @NonNull
  public static FragmentFulfillmentPiclistlocationitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so parent is used only to build the root's
    // layout parameters and the returned View is the layout's own root; with true the inflater
    // would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_fulfillment_piclistlocationitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because the constructor call casts it, but that cast is
   * reached only after all lookups succeed, so a missing view is reported before a wrong root
   * type.
   */
  @NonNull
  public static FragmentFulfillmentPiclistlocationitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id holds exactly the id that was not
    // found; e.g. if btn_print exists but go_btn does not, the block is left with id equal to
    // R.id.go_btn and no later view is searched.
    missingId: {
      id = R.id.btn_print;
      // findChildViewById returns a generic type that is cast on assignment, so a view that has
      // this id but is of another class throws ClassCastException instead of breaking out.
      Btn_RobotoBold btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.go_btn;
      Btn_RobotoBold goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.inc_gallery;
      View incGallery = ViewBindings.findChildViewById(rootView, id);
      if (incGallery == null) {
        break missingId;
      }
      // The included root is wrapped right after it is found, so anything
      // GalleryPickerBinding.bind throws surfaces before the remaining ids here are checked.
      GalleryPickerBinding bindingIncGallery = GalleryPickerBinding.bind(incGallery);

      id = R.id.inc_payment;
      View incPayment = ViewBindings.findChildViewById(rootView, id);
      if (incPayment == null) {
        break missingId;
      }
      IncludePaymentBinding bindingIncPayment = IncludePaymentBinding.bind(incPayment);

      id = R.id.inc_sign;
      View incSign = ViewBindings.findChildViewById(rootView, id);
      if (incSign == null) {
        break missingId;
      }
      IncludeSignHereBinding bindingIncSign = IncludeSignHereBinding.bind(incSign);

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

      id = R.id.lbl_tv_date;
      Textview_OpenSansSemiBold lblTvDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTvDate == null) {
        break missingId;
      }

      id = R.id.lbl_tv_prepared_by;
      Textview_OpenSansSemiBold lblTvPreparedBy = ViewBindings.findChildViewById(rootView, id);
      if (lblTvPreparedBy == null) {
        break missingId;
      }

      id = R.id.lin_btn_functions;
      LinearLayout linBtnFunctions = ViewBindings.findChildViewById(rootView, id);
      if (linBtnFunctions == null) {
        break missingId;
      }

      id = R.id.lin_free_items;
      LinearLayout linFreeItems = ViewBindings.findChildViewById(rootView, id);
      if (linFreeItems == null) {
        break missingId;
      }

      id = R.id.lin_noResults;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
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

      id = R.id.tv_customer_address;
      Textview_OpenSansBold tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      Textview_OpenSansBold tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_number;
      Textview_OpenSansBold tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_customer_remarks;
      Textview_OpenSansBold tvCustomerRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerRemarks == null) {
        break missingId;
      }

      id = R.id.tv_date;
      Textview_OpenSansSemiBold tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFreeItems;
      TextView tvFreeItems = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeItems == null) {
        break missingId;
      }

      id = R.id.tv_prepared_by;
      Textview_OpenSansSemiBold tvPreparedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparedBy == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the included views are passed as the
      // bindings built above.
      return new FragmentFulfillmentPiclistlocationitemBinding((LinearLayout) rootView, btnPrint,
          goBtn, bindingIncGallery, bindingIncPayment, bindingIncSign, itemBottomProgressBar,
          itemProgressBar, lblTvDate, lblTvPreparedBy, linBtnFunctions, linFreeItems, linNoResults,
          progressCycle, recyclerView, tvCustomerAddress, tvCustomerName, tvCustomerNumber,
          tvCustomerRemarks, tvDate, tvFreeItems, tvPreparedBy);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry, e.g.
    // com.fentenor.superstore:id/go_btn, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout that lacks a required view fails at
    // bind time rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
