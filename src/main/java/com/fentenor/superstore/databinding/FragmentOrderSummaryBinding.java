/*
 * Holds typed references to the views of the order summary layout, so callers can use them without
 * repeated id lookups. A caller gets an instance in one of two ways: inflate builds
 * R.layout.fragment_order_summary and hands its root to bind, or bind is called directly on a view
 * tree that already exists. bind looks up each required view by id in a fixed order and throws on
 * the first one that is absent, naming it. Only when every lookup succeeds does it call the
 * private constructor, which just stores the views. The footer section is exposed as its own
 * FooterOrderSummaryBinding rather than as a plain view, and getRoot returns the outer
 * LinearLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;
import com.fentenor.superstore.widget.Textview_RobotoBold;
import com.fentenor.superstore.widget.Textview_RobotoMedium;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * inflate or bind. Each reference stays tied to the view tree it was bound from.
 */
public final class FragmentOrderSummaryBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is private and reached only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final CheckBox chkWInvoice;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final TextView customerId;

  @NonNull
  public final Edittext_SourceSansProRegular customerName;

  @NonNull
  public final Textview_SourceSansProRegular deliveryDate;

  /**
   * This is not a view but the binding for the included footer layout. bind builds it from the
   * view found under R.id.foot, so footer views are reached as foot followed by the footer
   * binding's own fields.
   */
  @NonNull
  public final FooterOrderSummaryBinding foot;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final RecyclerView freeItemRecyclerview;

  @NonNull
  public final ImageView hideShowBtn;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final CheckBox itemCheckAll;

  @NonNull
  public final Textview_OpenSansSemiBold itemWeight;

  @NonNull
  public final Textview_RobotoBold lblHead1;

  @NonNull
  public final TextView lblOrderQualified;

  @NonNull
  public final Textview_RobotoMedium lblPrice;

  @NonNull
  public final TextView lblTotalDiscount;

  @NonNull
  public final LinearLayout linChkbxSo;

  @NonNull
  public final LinearLayout linDiscountTotal;

  @NonNull
  public final LinearLayout linFreeItems;

  @NonNull
  public final LinearLayout linLess;

  @NonNull
  public final LinearLayout linName;

  @NonNull
  public final LinearLayout linNoPromo;

  @NonNull
  public final LinearLayout linOtherDetails;

  @NonNull
  public final LinearLayout linPoNumber;

  @NonNull
  public final LinearLayout linPromoUnavailable;

  @NonNull
  public final LinearLayout linPromoVoucher;

  @NonNull
  public final LinearLayout linSubtotal;

  @NonNull
  public final LinearLayout linUnavailablePromoList;

  @NonNull
  public final RecyclerView listviewDiscount;

  @NonNull
  public final ConstraintLayout loaderLayout;

  @NonNull
  public final RecyclerView lvSOItemsPreview;

  @NonNull
  public final LinearLayout orderSummaryLayout;

  @NonNull
  public final Edittext_SourceSansProRegular poET;

  @NonNull
  public final TextView poLbl;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvpromoVoucherAmount;

  @NonNull
  public final TextView tvpromoVoucherAvailablity;

  @NonNull
  public final TextView tvsalesinvoice;

  @NonNull
  public final Textview_OpenSansBold txtCreateOrder;

  @NonNull
  public final TextView txtLblHideShow;

  /**
   * Only stores its arguments. It needs no null checks because bind rejects any missing view
   * before calling it, which is why the constructor is private.
   */
  private FragmentOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSearch, @NonNull CheckBox chkWInvoice,
      @NonNull LinearLayout clickableArea, @NonNull TextView customerId,
      @NonNull Edittext_SourceSansProRegular customerName,
      @NonNull Textview_SourceSansProRegular deliveryDate, @NonNull FooterOrderSummaryBinding foot,
      @NonNull LinearLayout fragmentContainer, @NonNull RecyclerView freeItemRecyclerview,
      @NonNull ImageView hideShowBtn, @NonNull ImageView imageView9, @NonNull ImageView imgFile,
      @NonNull CheckBox itemCheckAll, @NonNull Textview_OpenSansSemiBold itemWeight,
      @NonNull Textview_RobotoBold lblHead1, @NonNull TextView lblOrderQualified,
      @NonNull Textview_RobotoMedium lblPrice, @NonNull TextView lblTotalDiscount,
      @NonNull LinearLayout linChkbxSo, @NonNull LinearLayout linDiscountTotal,
      @NonNull LinearLayout linFreeItems, @NonNull LinearLayout linLess,
      @NonNull LinearLayout linName, @NonNull LinearLayout linNoPromo,
      @NonNull LinearLayout linOtherDetails, @NonNull LinearLayout linPoNumber,
      @NonNull LinearLayout linPromoUnavailable, @NonNull LinearLayout linPromoVoucher,
      @NonNull LinearLayout linSubtotal, @NonNull LinearLayout linUnavailablePromoList,
      @NonNull RecyclerView listviewDiscount, @NonNull ConstraintLayout loaderLayout,
      @NonNull RecyclerView lvSOItemsPreview, @NonNull LinearLayout orderSummaryLayout,
      @NonNull Edittext_SourceSansProRegular poET, @NonNull TextView poLbl,
      @NonNull ProgressBar progressBar4, @NonNull TextView tvSubtotal,
      @NonNull TextView tvpromoVoucherAmount, @NonNull TextView tvpromoVoucherAvailablity,
      @NonNull TextView tvsalesinvoice, @NonNull Textview_OpenSansBold txtCreateOrder,
      @NonNull TextView txtLblHideShow) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.chkWInvoice = chkWInvoice;
    this.clickableArea = clickableArea;
    this.customerId = customerId;
    this.customerName = customerName;
    this.deliveryDate = deliveryDate;
    this.foot = foot;
    this.fragmentContainer = fragmentContainer;
    this.freeItemRecyclerview = freeItemRecyclerview;
    this.hideShowBtn = hideShowBtn;
    this.imageView9 = imageView9;
    this.imgFile = imgFile;
    this.itemCheckAll = itemCheckAll;
    this.itemWeight = itemWeight;
    this.lblHead1 = lblHead1;
    this.lblOrderQualified = lblOrderQualified;
    this.lblPrice = lblPrice;
    this.lblTotalDiscount = lblTotalDiscount;
    this.linChkbxSo = linChkbxSo;
    this.linDiscountTotal = linDiscountTotal;
    this.linFreeItems = linFreeItems;
    this.linLess = linLess;
    this.linName = linName;
    this.linNoPromo = linNoPromo;
    this.linOtherDetails = linOtherDetails;
    this.linPoNumber = linPoNumber;
    this.linPromoUnavailable = linPromoUnavailable;
    this.linPromoVoucher = linPromoVoucher;
    this.linSubtotal = linSubtotal;
    this.linUnavailablePromoList = linUnavailablePromoList;
    this.listviewDiscount = listviewDiscount;
    this.loaderLayout = loaderLayout;
    this.lvSOItemsPreview = lvSOItemsPreview;
    this.orderSummaryLayout = orderSummaryLayout;
    this.poET = poET;
    this.poLbl = poLbl;
    this.progressBar4 = progressBar4;
    this.tvSubtotal = tvSubtotal;
    this.tvpromoVoucherAmount = tvpromoVoucherAmount;
    this.tvpromoVoucherAvailablity = tvpromoVoucherAvailablity;
    this.tvsalesinvoice = tvsalesinvoice;
    this.txtCreateOrder = txtCreateOrder;
    this.txtLblHideShow = txtLblHideShow;
  }

  /**
   * Returns the same view that bind received, already cast to LinearLayout, so the caller can
   * attach or display the whole layout through this one reference.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout parameters from a container and
   * stays detached, so the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's layout parameters from it, but
    // attachment is always false here. Adding the view separately below means this call returns
    // the layout's own root, which bind needs, instead of the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.fragment_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent is true, the root is already in parent by the time bind runs. A missing
    // view therefore throws with the root left attached.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding all the required ids. The final
   * cast throws ClassCastException for any other root type, and a missing id ends in the
   * NullPointerException below.
   */
  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump: each failed lookup breaks out of it, skipping the
    // constructor call and landing on the error path with id still holding the failed lookup. For
    // example, if everything up to customer_id is found but customer_name is absent, id equals
    // R.id.customer_name at the throw, and later views such as delivery_date are never looked up.
    missingId: {
      id = R.id.btn_search;
      // findChildViewById returns null instead of throwing when no view under rootView has this
      // id. That null is what lets each check route to the shared error path.
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_w_invoice;
      CheckBox chkWInvoice = ViewBindings.findChildViewById(rootView, id);
      if (chkWInvoice == null) {
        break missingId;
      }

      id = R.id.clickable_area;
      LinearLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.customer_id;
      TextView customerId = ViewBindings.findChildViewById(rootView, id);
      if (customerId == null) {
        break missingId;
      }

      id = R.id.customer_name;
      // The widget class is checked only by the cast on assignment. A view of another class under
      // customer_name makes this line throw ClassCastException rather than break to the missing-id
      // path.
      Edittext_SourceSansProRegular customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      Textview_SourceSansProRegular deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.foot;
      // Looked up as a plain View, because only the included layout's own binding knows the types
      // inside it.
      View foot = ViewBindings.findChildViewById(rootView, id);
      if (foot == null) {
        break missingId;
      }
      // Converted to its binding at once, before the remaining lookups. The footer binding is
      // therefore built even if a later view in this layout turns out to be absent, and any
      // exception it throws propagates directly rather than through id.
      FooterOrderSummaryBinding binding_foot = FooterOrderSummaryBinding.bind(foot);

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.free_item_recyclerview;
      RecyclerView freeItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (freeItemRecyclerview == null) {
        break missingId;
      }

      id = R.id.hide_show_btn;
      ImageView hideShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideShowBtn == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.item_check_all;
      CheckBox itemCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckAll == null) {
        break missingId;
      }

      id = R.id.item_weight;
      Textview_OpenSansSemiBold itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.lblHead1;
      Textview_RobotoBold lblHead1 = ViewBindings.findChildViewById(rootView, id);
      if (lblHead1 == null) {
        break missingId;
      }

      id = R.id.lblOrderQualified;
      TextView lblOrderQualified = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderQualified == null) {
        break missingId;
      }

      id = R.id.lblPrice;
      Textview_RobotoMedium lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lblTotalDiscount;
      TextView lblTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalDiscount == null) {
        break missingId;
      }

      id = R.id.lin_chkbx_so;
      LinearLayout linChkbxSo = ViewBindings.findChildViewById(rootView, id);
      if (linChkbxSo == null) {
        break missingId;
      }

      id = R.id.lin_discount_total;
      LinearLayout linDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (linDiscountTotal == null) {
        break missingId;
      }

      id = R.id.lin_free_items;
      LinearLayout linFreeItems = ViewBindings.findChildViewById(rootView, id);
      if (linFreeItems == null) {
        break missingId;
      }

      id = R.id.lin_less;
      LinearLayout linLess = ViewBindings.findChildViewById(rootView, id);
      if (linLess == null) {
        break missingId;
      }

      id = R.id.lin_name;
      LinearLayout linName = ViewBindings.findChildViewById(rootView, id);
      if (linName == null) {
        break missingId;
      }

      id = R.id.lin_no_promo;
      LinearLayout linNoPromo = ViewBindings.findChildViewById(rootView, id);
      if (linNoPromo == null) {
        break missingId;
      }

      id = R.id.lin_other_details;
      LinearLayout linOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (linOtherDetails == null) {
        break missingId;
      }

      id = R.id.lin_po_number;
      LinearLayout linPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (linPoNumber == null) {
        break missingId;
      }

      id = R.id.lin_promo_unavailable;
      LinearLayout linPromoUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (linPromoUnavailable == null) {
        break missingId;
      }

      id = R.id.lin_promo_voucher;
      LinearLayout linPromoVoucher = ViewBindings.findChildViewById(rootView, id);
      if (linPromoVoucher == null) {
        break missingId;
      }

      id = R.id.linSubtotal;
      LinearLayout linSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (linSubtotal == null) {
        break missingId;
      }

      id = R.id.lin_unavailable_promo_list;
      LinearLayout linUnavailablePromoList = ViewBindings.findChildViewById(rootView, id);
      if (linUnavailablePromoList == null) {
        break missingId;
      }

      id = R.id.listview_discount;
      RecyclerView listviewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (listviewDiscount == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      ConstraintLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.lv_so_items_preview;
      // The id constant, not the field name, decides which view is bound, so lv_so_items_preview
      // maps to lvSOItemsPreview despite the different spelling.
      RecyclerView lvSOItemsPreview = ViewBindings.findChildViewById(rootView, id);
      if (lvSOItemsPreview == null) {
        break missingId;
      }

      id = R.id.order_summary_layout;
      LinearLayout orderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLayout == null) {
        break missingId;
      }

      id = R.id.poET;
      Edittext_SourceSansProRegular poET = ViewBindings.findChildViewById(rootView, id);
      if (poET == null) {
        break missingId;
      }

      id = R.id.po_lbl;
      TextView poLbl = ViewBindings.findChildViewById(rootView, id);
      if (poLbl == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_promoVoucherAmount;
      TextView tvpromoVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvpromoVoucherAmount == null) {
        break missingId;
      }

      id = R.id.tv_promoVoucherAvailablity;
      TextView tvpromoVoucherAvailablity = ViewBindings.findChildViewById(rootView, id);
      if (tvpromoVoucherAvailablity == null) {
        break missingId;
      }

      id = R.id.tvsalesinvoice;
      TextView tvsalesinvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvsalesinvoice == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, control falls through to the constructor call below.
      id = R.id.txt_lblHideShow;
      TextView txtLblHideShow = ViewBindings.findChildViewById(rootView, id);
      if (txtLblHideShow == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments must follow the
      // constructor's parameter order exactly, because many neighbouring parameters share a type
      // (LinearLayout, TextView, RecyclerView) and a swap would still compile.
      return new FragmentOrderSummaryBinding((LinearLayout) rootView, btnSearch, chkWInvoice,
          clickableArea, customerId, customerName, deliveryDate, binding_foot, fragmentContainer,
          freeItemRecyclerview, hideShowBtn, imageView9, imgFile, itemCheckAll, itemWeight, lblHead1,
          lblOrderQualified, lblPrice, lblTotalDiscount, linChkbxSo, linDiscountTotal, linFreeItems,
          linLess, linName, linNoPromo, linOtherDetails, linPoNumber, linPromoUnavailable,
          linPromoVoucher, linSubtotal, linUnavailablePromoList, listviewDiscount, loaderLayout,
          lvSOItemsPreview, orderSummaryLayout, poET, poLbl, progressBar4, tvSubtotal,
          tvpromoVoucherAmount, tvpromoVoucherAvailablity, tvsalesinvoice, txtCreateOrder,
          txtLblHideShow);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/customer_name, so the message names the view instead of a raw integer. If the
    // id has no name in these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the successful path returns inside the block. Callers
    // see a NullPointerException for a layout that lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
