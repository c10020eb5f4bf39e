/*
 * Binds the activity_details_order_memo layout to typed fields so callers can reach its views
 * without repeated lookups. Callers use one of the inflate overloads, or pass an already inflated
 * view to bind. Both paths end in bind, which resolves every required child id and wraps the three
 * included sub-layouts in their own binding objects. It calls the private constructor only when
 * nothing is missing. The layout root must be a LinearLayout, and that same root also serves as
 * fragmentContainer. A missing view stops binding with a NullPointerException that names the id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Holds one final reference per bound view and keeps no other state, so an instance cannot change
 * after construction.
 */
public final class ActivityDetailsOrderMemoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(). It is private, so callers reach it through
   * the ViewBinding interface or through fragmentContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Btn_RobotoBold btnNotNow;

  @NonNull
  public final LinearLayout companyNameLin;

  @NonNull
  public final LinearLayout createdAtLin;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by a child lookup, so
   * any change made through one is seen through the other.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final RecyclerView freeItemRecyclerview;

  /**
   * Binding object built from the included view's root by GalleryPickerBinding.bind, not a view
   * itself.
   */
  @NonNull
  public final GalleryPickerBinding galleryLayout;

  /**
   * Built the same way, from the root view of the payment breakdown include.
   */
  @NonNull
  public final IncludePaymentBreakdownBinding incPaymentBreakdown;

  /**
   * Built the same way, from the root view of the product item summary include.
   */
  @NonNull
  public final IncludeProductItemSummaryBinding incProductDetail;

  @NonNull
  public final Textview_OpenSansSemiBold layHeader;

  @NonNull
  public final LinearLayout linBalance;

  @NonNull
  public final LinearLayout linBillingAttachments;

  @NonNull
  public final LinearLayout linBranch;

  @NonNull
  public final LinearLayout linCollectedAmount;

  @NonNull
  public final LinearLayout linFreeItems;

  @NonNull
  public final LinearLayout linLoyalty;

  @NonNull
  public final LinearLayout linLoyaltyPayment;

  @NonNull
  public final LinearLayout linNoNetworkConnection;

  @NonNull
  public final LinearLayout linOrderStatus;

  @NonNull
  public final LinearLayout linPromoPayment;

  @NonNull
  public final LinearLayout linSalesType;

  @NonNull
  public final LinearLayout linSarigivesPayment;

  @NonNull
  public final LinearLayout linTransactionNo;

  @NonNull
  public final LinearLayout linVoucherPayment;

  @NonNull
  public final ImageView pack;

  @NonNull
  public final Btn_RobotoBold submit;

  @NonNull
  public final TextView_OpenSansRegular textView4;

  @NonNull
  public final Textview_OpenSansSemiBold textviewOpenSansSemiBold4;

  @NonNull
  public final TextView_OpenSansRegular tvAmount;

  @NonNull
  public final TextView_OpenSansRegular tvBalance;

  @NonNull
  public final TextView_OpenSansRegular tvCollectedAmount;

  @NonNull
  public final TextView_OpenSansRegular tvCompanyBranch;

  @NonNull
  public final TextView_OpenSansRegular tvCompanyName;

  @NonNull
  public final TextView_OpenSansRegular tvCreatedAt;

  @NonNull
  public final TextView_OpenSansRegular tvHDate;

  @NonNull
  public final TextView_OpenSansRegular tvHName;

  @NonNull
  public final TextView_OpenSansRegular tvLoyalty;

  @NonNull
  public final TextView_OpenSansRegular tvLoyaltyPayment;

  @NonNull
  public final TextView_OpenSansRegular tvOrderStatus;

  @NonNull
  public final TextView_OpenSansRegular tvOrderStatusLbl;

  @NonNull
  public final TextView_OpenSansRegular tvPaymentStatus;

  @NonNull
  public final TextView_OpenSansRegular tvPromoPayment;

  @NonNull
  public final TextView_OpenSansRegular tvSalesOrderNo;

  @NonNull
  public final TextView_OpenSansRegular tvSalesType;

  @NonNull
  public final TextView_OpenSansRegular tvSarigivesPayment;

  /**
   * Unlike the other tv fields this one is Textview_OpenSansBold. The declared type must match the
   * view class in the layout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Textview_OpenSansBold tvTransactionNo;

  @NonNull
  public final TextView_OpenSansRegular tvVoucherPayment;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null.
   * The argument order must match the call in bind exactly: many neighbouring parameters share a
   * type, so a swap would still compile but wire the wrong view.
   */
  private ActivityDetailsOrderMemoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull Btn_RobotoBold btnNotNow,
      @NonNull LinearLayout companyNameLin, @NonNull LinearLayout createdAtLin,
      @NonNull LinearLayout fragmentContainer, @NonNull RecyclerView freeItemRecyclerview,
      @NonNull GalleryPickerBinding galleryLayout,
      @NonNull IncludePaymentBreakdownBinding incPaymentBreakdown,
      @NonNull IncludeProductItemSummaryBinding incProductDetail,
      @NonNull Textview_OpenSansSemiBold layHeader, @NonNull LinearLayout linBalance,
      @NonNull LinearLayout linBillingAttachments, @NonNull LinearLayout linBranch,
      @NonNull LinearLayout linCollectedAmount, @NonNull LinearLayout linFreeItems,
      @NonNull LinearLayout linLoyalty, @NonNull LinearLayout linLoyaltyPayment,
      @NonNull LinearLayout linNoNetworkConnection, @NonNull LinearLayout linOrderStatus,
      @NonNull LinearLayout linPromoPayment, @NonNull LinearLayout linSalesType,
      @NonNull LinearLayout linSarigivesPayment, @NonNull LinearLayout linTransactionNo,
      @NonNull LinearLayout linVoucherPayment, @NonNull ImageView pack,
      @NonNull Btn_RobotoBold submit, @NonNull TextView_OpenSansRegular textView4,
      @NonNull Textview_OpenSansSemiBold textviewOpenSansSemiBold4,
      @NonNull TextView_OpenSansRegular tvAmount, @NonNull TextView_OpenSansRegular tvBalance,
      @NonNull TextView_OpenSansRegular tvCollectedAmount,
      @NonNull TextView_OpenSansRegular tvCompanyBranch,
      @NonNull TextView_OpenSansRegular tvCompanyName, @NonNull TextView_OpenSansRegular tvCreatedAt,
      @NonNull TextView_OpenSansRegular tvHDate, @NonNull TextView_OpenSansRegular tvHName,
      @NonNull TextView_OpenSansRegular tvLoyalty, @NonNull TextView_OpenSansRegular tvLoyaltyPayment,
      @NonNull TextView_OpenSansRegular tvOrderStatus,
      @NonNull TextView_OpenSansRegular tvOrderStatusLbl,
      @NonNull TextView_OpenSansRegular tvPaymentStatus,
      @NonNull TextView_OpenSansRegular tvPromoPayment,
      @NonNull TextView_OpenSansRegular tvSalesOrderNo,
      @NonNull TextView_OpenSansRegular tvSalesType,
      @NonNull TextView_OpenSansRegular tvSarigivesPayment,
      @NonNull Textview_OpenSansBold tvTransactionNo,
      @NonNull TextView_OpenSansRegular tvVoucherPayment) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNotNow = btnNotNow;
    this.companyNameLin = companyNameLin;
    this.createdAtLin = createdAtLin;
    this.fragmentContainer = fragmentContainer;
    this.freeItemRecyclerview = freeItemRecyclerview;
    this.galleryLayout = galleryLayout;
    this.incPaymentBreakdown = incPaymentBreakdown;
    this.incProductDetail = incProductDetail;
    this.layHeader = layHeader;
    this.linBalance = linBalance;
    this.linBillingAttachments = linBillingAttachments;
    this.linBranch = linBranch;
    this.linCollectedAmount = linCollectedAmount;
    this.linFreeItems = linFreeItems;
    this.linLoyalty = linLoyalty;
    this.linLoyaltyPayment = linLoyaltyPayment;
    this.linNoNetworkConnection = linNoNetworkConnection;
    this.linOrderStatus = linOrderStatus;
    this.linPromoPayment = linPromoPayment;
    this.linSalesType = linSalesType;
    this.linSarigivesPayment = linSarigivesPayment;
    this.linTransactionNo = linTransactionNo;
    this.linVoucherPayment = linVoucherPayment;
    this.pack = pack;
    this.submit = submit;
    this.textView4 = textView4;
    this.textviewOpenSansSemiBold4 = textviewOpenSansSemiBold4;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCollectedAmount = tvCollectedAmount;
    this.tvCompanyBranch = tvCompanyBranch;
    this.tvCompanyName = tvCompanyName;
    this.tvCreatedAt = tvCreatedAt;
    this.tvHDate = tvHDate;
    this.tvHName = tvHName;
    this.tvLoyalty = tvLoyalty;
    this.tvLoyaltyPayment = tvLoyaltyPayment;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusLbl = tvOrderStatusLbl;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPromoPayment = tvPromoPayment;
    this.tvSalesOrderNo = tvSalesOrderNo;
    this.tvSalesType = tvSalesType;
    this.tvSarigivesPayment = tvSarigivesPayment;
    this.tvTransactionNo = tvTransactionNo;
    this.tvVoucherPayment = tvVoucherPayment;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout; the result is the same object as
   * fragmentContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters have no container to resolve
   * against, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityDetailsOrderMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityDetailsOrderMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent still supplies layout parameters
    // for the root, and inflate returns the layout root itself rather than the parent; attachment
    // is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_details_order_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed order and returns a fully populated binding, or throws at
   * the first id that cannot be found. rootView must be the layout's root LinearLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityDetailsOrderMemoBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it identifies the view that
    // was missing.
    int id;
    // Labeled block used as a single failure exit: every failed lookup breaks out to the exception
    // code after the block, and only a complete pass reaches the return.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the subtrees of the root's children and returns null when none
      // has the id; the generic result is cast to the declared type on assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      Btn_RobotoBold btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.company_name_lin;
      LinearLayout companyNameLin = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLin == null) {
        break missingId;
      }

      id = R.id.created_at_lin;
      LinearLayout createdAtLin = ViewBindings.findChildViewById(rootView, id);
      if (createdAtLin == null) {
        break missingId;
      }

      // The root itself plays the container role, so it is cast rather than searched for. id is
      // not updated here, so this step can never be the one reported as missing.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.free_item_recyclerview;
      RecyclerView freeItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (freeItemRecyclerview == null) {
        break missingId;
      }

      id = R.id.gallery_layout;
      // Includes are found as a plain View, because only the included root is needed here; its own
      // children are resolved by the nested bind call that follows.
      View galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method, bypassing
      // the missing-id message below.
      GalleryPickerBinding binding_galleryLayout = GalleryPickerBinding.bind(galleryLayout);

      id = R.id.inc_payment_breakdown;
      View incPaymentBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (incPaymentBreakdown == null) {
        break missingId;
      }
      // Same pattern: the include's root is found first, then handed to its binding's bind.
      IncludePaymentBreakdownBinding binding_incPaymentBreakdown = IncludePaymentBreakdownBinding.bind(incPaymentBreakdown);

      id = R.id.inc_product_detail;
      View incProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (incProductDetail == null) {
        break missingId;
      }
      // Third and last included sub-layout; the lookups that follow are all direct views again.
      IncludeProductItemSummaryBinding binding_incProductDetail = IncludeProductItemSummaryBinding.bind(incProductDetail);

      id = R.id.lay_header;
      Textview_OpenSansSemiBold layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lin_balance;
      LinearLayout linBalance = ViewBindings.findChildViewById(rootView, id);
      if (linBalance == null) {
        break missingId;
      }

      id = R.id.lin_billing_attachments;
      LinearLayout linBillingAttachments = ViewBindings.findChildViewById(rootView, id);
      if (linBillingAttachments == null) {
        break missingId;
      }

      id = R.id.lin_branch;
      LinearLayout linBranch = ViewBindings.findChildViewById(rootView, id);
      if (linBranch == null) {
        break missingId;
      }

      id = R.id.lin_collected_amount;
      LinearLayout linCollectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (linCollectedAmount == null) {
        break missingId;
      }

      id = R.id.lin_free_items;
      LinearLayout linFreeItems = ViewBindings.findChildViewById(rootView, id);
      if (linFreeItems == null) {
        break missingId;
      }

      id = R.id.lin_loyalty;
      LinearLayout linLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (linLoyalty == null) {
        break missingId;
      }

      id = R.id.lin_loyalty_payment;
      LinearLayout linLoyaltyPayment = ViewBindings.findChildViewById(rootView, id);
      if (linLoyaltyPayment == null) {
        break missingId;
      }

      id = R.id.lin_no_network_connection;
      LinearLayout linNoNetworkConnection = ViewBindings.findChildViewById(rootView, id);
      if (linNoNetworkConnection == null) {
        break missingId;
      }

      id = R.id.lin_order_status;
      LinearLayout linOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (linOrderStatus == null) {
        break missingId;
      }

      id = R.id.lin_promo_payment;
      LinearLayout linPromoPayment = ViewBindings.findChildViewById(rootView, id);
      if (linPromoPayment == null) {
        break missingId;
      }

      id = R.id.lin_sales_type;
      LinearLayout linSalesType = ViewBindings.findChildViewById(rootView, id);
      if (linSalesType == null) {
        break missingId;
      }

      id = R.id.lin_sarigives_payment;
      LinearLayout linSarigivesPayment = ViewBindings.findChildViewById(rootView, id);
      if (linSarigivesPayment == null) {
        break missingId;
      }

      id = R.id.lin_transaction_no;
      LinearLayout linTransactionNo = ViewBindings.findChildViewById(rootView, id);
      if (linTransactionNo == null) {
        break missingId;
      }

      id = R.id.lin_voucher_payment;
      LinearLayout linVoucherPayment = ViewBindings.findChildViewById(rootView, id);
      if (linVoucherPayment == null) {
        break missingId;
      }

      id = R.id.pack;
      ImageView pack = ViewBindings.findChildViewById(rootView, id);
      if (pack == null) {
        break missingId;
      }

      id = R.id.submit;
      Btn_RobotoBold submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView_OpenSansRegular textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textview_OpenSansSemiBold4;
      Textview_OpenSansSemiBold textviewOpenSansSemiBold4 = ViewBindings.findChildViewById(rootView, id);
      if (textviewOpenSansSemiBold4 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView_OpenSansRegular tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView_OpenSansRegular tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_collected_amount;
      TextView_OpenSansRegular tvCollectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectedAmount == null) {
        break missingId;
      }

      id = R.id.tv_company_branch;
      TextView_OpenSansRegular tvCompanyBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyBranch == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView_OpenSansRegular tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView_OpenSansRegular tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_h_date;
      TextView_OpenSansRegular tvHDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHDate == null) {
        break missingId;
      }

      id = R.id.tv_h_name;
      TextView_OpenSansRegular tvHName = ViewBindings.findChildViewById(rootView, id);
      if (tvHName == null) {
        break missingId;
      }

      id = R.id.tv_loyalty;
      TextView_OpenSansRegular tvLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_payment;
      TextView_OpenSansRegular tvLoyaltyPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyPayment == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView_OpenSansRegular tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_lbl;
      TextView_OpenSansRegular tvOrderStatusLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusLbl == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView_OpenSansRegular tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_promo_payment;
      TextView_OpenSansRegular tvPromoPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoPayment == null) {
        break missingId;
      }

      id = R.id.tv_sales_order_no;
      TextView_OpenSansRegular tvSalesOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_sales_type;
      TextView_OpenSansRegular tvSalesType = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesType == null) {
        break missingId;
      }

      id = R.id.tv_sarigives_payment;
      TextView_OpenSansRegular tvSarigivesPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSarigivesPayment == null) {
        break missingId;
      }

      id = R.id.tv_transaction_no;
      Textview_OpenSansBold tvTransactionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionNo == null) {
        break missingId;
      }

      id = R.id.tv_voucher_payment;
      TextView_OpenSansRegular tvVoucherPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPayment == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order mirrors the constructor's
      // parameter list, and rootView is cast again here for the private root field.
      return new ActivityDetailsOrderMemoBinding((LinearLayout) rootView, btnBack, btnNotNow,
          companyNameLin, createdAtLin, fragmentContainer, freeItemRecyclerview,
          binding_galleryLayout, binding_incPaymentBreakdown, binding_incProductDetail, layHeader,
          linBalance, linBillingAttachments, linBranch, linCollectedAmount, linFreeItems, linLoyalty,
          linLoyaltyPayment, linNoNetworkConnection, linOrderStatus, linPromoPayment, linSalesType,
          linSarigivesPayment, linTransactionNo, linVoucherPayment, pack, submit, textView4,
          textviewOpenSansSemiBold4, tvAmount, tvBalance, tvCollectedAmount, tvCompanyBranch,
          tvCompanyName, tvCreatedAt, tvHDate, tvHName, tvLoyalty, tvLoyaltyPayment, tvOrderStatus,
          tvOrderStatusLbl, tvPaymentStatus, tvPromoPayment, tvSalesOrderNo, tvSalesType,
          tvSarigivesPayment, tvTransactionNo, tvVoucherPayment);
    }
    // getResourceName turns the numeric id into its full resource name for the message. An id
    // unknown to the resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. For example, if lin_branch were removed: the
    // checks from btnBack through lin_billing_attachments pass, id is left at R.id.lin_branch, and
    // the message names lin_branch even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
