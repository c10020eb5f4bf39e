/*
 * Binds the views of the layout R.layout.fragment_dashboard_admin to typed public fields, so
 * callers can use them without their own findViewById calls. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up every id in a fixed order, passes the results to
 * the private constructor, and throws on the first id it cannot find. The root must be a
 * ScrollView, and that same object is exposed both through getRoot and as fragmentContainer. The
 * class keeps no state beyond these final references.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Instances can only be made through bind, directly or through inflate, so every field of a
 * returned binding refers to a view that bind actually found under the same root.
 */
public final class FragmentDashboardAdminBinding implements ViewBinding {
  /**
   * The root of the inflated or bound hierarchy. getRoot returns it, and it is the same object as
   * fragmentContainer, because bind builds both from the one rootView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The field keeps the id's capitalised spelling, R.id.RelativeLayout01, as it stands. Like every
   * public field here, the reference is final for the binding's lifetime, while the view it points
   * to stays mutable.
   */
  @NonNull
  public final RelativeLayout RelativeLayout01;

  @NonNull
  public final Textview_OpenSansBold confirmOrderMemo;

  @NonNull
  public final Textview_OpenSansBold confirmOrderMemoWithIssues;

  @NonNull
  public final Textview_OpenSansBold consignmentCount;

  @NonNull
  public final Textview_OpenSansBold consignmentDraft;

  /**
   * Bound from R.id.d_pencil. The underscore form of each id becomes a camel-case field name, so
   * d_pencil becomes dPencil and d_search becomes dSearch.
   */
  @NonNull
  public final ImageView dPencil;

  @NonNull
  public final ImageView dSearch;

  @NonNull
  public final Textview_OpenSansBold deliveryCount;

  @NonNull
  public final Textview_OpenSansBold deliveryIssueCount;

  /**
   * Bound from R.id.due_0_30. The underscores are dropped, so the digits run together. due3160,
   * due61Above and due91Above follow the same rule, and each has a semi-bold companion view whose
   * name ends in Text.
   */
  @NonNull
  public final Textview_OpenSansBold due030;

  @NonNull
  public final Textview_OpenSansSemiBold due030Text;

  @NonNull
  public final Textview_OpenSansBold due3160;

  @NonNull
  public final Textview_OpenSansSemiBold due3160Text;

  @NonNull
  public final Textview_OpenSansBold due61Above;

  @NonNull
  public final Textview_OpenSansSemiBold due61AboveText;

  @NonNull
  public final Textview_OpenSansBold due91Above;

  @NonNull
  public final Textview_OpenSansSemiBold due91AboveText;

  @NonNull
  public final LinearLayout forWarehouse;

  /**
   * No id lookup produces this field. bind sets it by casting the root itself, so it is identical
   * to rootView and to what getRoot returns.
   */
  @NonNull
  public final ScrollView fragmentContainer;

  @NonNull
  public final LinearLayout huskyBtn;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final Textview_OpenSansSemiBold lblConsignmentCount;

  @NonNull
  public final Textview_OpenSansSemiBold lblDelivery;

  @NonNull
  public final Textview_OpenSansSemiBold lblDeliveryIssueCount;

  @NonNull
  public final Textview_OpenSansSemiBold lblOrderCount;

  @NonNull
  public final Textview_OpenSansSemiBold lblReceiving;

  @NonNull
  public final Textview_OpenSansSemiBold lblReceivingIssueCount;

  /**
   * These four LinearLayouts come from lin_0_30, lin_31_60, lin_61_above and lin_91_above. They
   * sit alongside the due* views of the same suffix, but bind checks them separately and later in
   * the order.
   */
  @NonNull
  public final LinearLayout lin030;

  @NonNull
  public final LinearLayout lin3160;

  @NonNull
  public final LinearLayout lin61Above;

  @NonNull
  public final LinearLayout lin91Above;

  @NonNull
  public final LinearLayout linConsignRecon;

  @NonNull
  public final LinearLayout linConsignmentCount;

  @NonNull
  public final LinearLayout linConsignmentDraft;

  @NonNull
  public final LinearLayout linDash;

  @NonNull
  public final LinearLayout linDelivery;

  @NonNull
  public final LinearLayout linDeliveryCount;

  @NonNull
  public final LinearLayout linDeliveryIssueCount;

  @NonNull
  public final LinearLayout linForApproval;

  @NonNull
  public final LinearLayout linNewsInfo;

  @NonNull
  public final LinearLayout linOrderCount;

  @NonNull
  public final LinearLayout linReceiving;

  @NonNull
  public final LinearLayout linReceivingCount;

  @NonNull
  public final LinearLayout linReceivingIssueCount;

  @NonNull
  public final Textview_OpenSansBold orderCount;

  @NonNull
  public final Textview_OpenSansBold orderDraft;

  @NonNull
  public final Textview_OpenSansBold orderIssues;

  @NonNull
  public final Textview_OpenSansBold orderProcessing;

  @NonNull
  public final Textview_OpenSansBold receivingCount;

  @NonNull
  public final Textview_OpenSansBold receivingIssueCount;

  @NonNull
  public final RelativeLayout relOrderDraft;

  @NonNull
  public final RelativeLayout relOrderIssue;

  @NonNull
  public final RelativeLayout relOrderProcess;

  /**
   * Bound from R.id.textView_OpenSansRegular. Mixed-case ids keep their inner capitals and only
   * lose the underscore, and the id ending in 2 becomes textViewOpenSansRegular2.
   */
  @NonNull
  public final TextView_OpenSansRegular textViewOpenSansRegular;

  @NonNull
  public final TextView_OpenSansRegular textViewOpenSansRegular2;

  /**
   * Ids already written in camel case, such as tvDate, tvMonthYear and tvName, keep their names
   * unchanged. tv_greetings is still converted to tvGreetings.
   */
  @NonNull
  public final TextView_OpenSansRegular tvDate;

  @NonNull
  public final TextView_OpenSansRegular tvGreetings;

  @NonNull
  public final TextView_OpenSansRegular tvMonthYear;

  @NonNull
  public final TextView_OpenSansRegular tvName;

  @NonNull
  public final Textview_OpenSansBold txtCreateOrder;

  @NonNull
  public final RelativeLayout vizslaBtn;

  /**
   * Private and called only from bind. The parameters are positional, so bind's final call must
   * pass the views in exactly this order. Two views of the same type swapped by mistake would
   * still compile but would bind the wrong views.
   */
  private FragmentDashboardAdminBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout RelativeLayout01, @NonNull Textview_OpenSansBold confirmOrderMemo,
      @NonNull Textview_OpenSansBold confirmOrderMemoWithIssues,
      @NonNull Textview_OpenSansBold consignmentCount,
      @NonNull Textview_OpenSansBold consignmentDraft, @NonNull ImageView dPencil,
      @NonNull ImageView dSearch, @NonNull Textview_OpenSansBold deliveryCount,
      @NonNull Textview_OpenSansBold deliveryIssueCount, @NonNull Textview_OpenSansBold due030,
      @NonNull Textview_OpenSansSemiBold due030Text, @NonNull Textview_OpenSansBold due3160,
      @NonNull Textview_OpenSansSemiBold due3160Text, @NonNull Textview_OpenSansBold due61Above,
      @NonNull Textview_OpenSansSemiBold due61AboveText, @NonNull Textview_OpenSansBold due91Above,
      @NonNull Textview_OpenSansSemiBold due91AboveText, @NonNull LinearLayout forWarehouse,
      @NonNull ScrollView fragmentContainer, @NonNull LinearLayout huskyBtn,
      @NonNull ImageView imgFile, @NonNull Textview_OpenSansSemiBold lblConsignmentCount,
      @NonNull Textview_OpenSansSemiBold lblDelivery,
      @NonNull Textview_OpenSansSemiBold lblDeliveryIssueCount,
      @NonNull Textview_OpenSansSemiBold lblOrderCount,
      @NonNull Textview_OpenSansSemiBold lblReceiving,
      @NonNull Textview_OpenSansSemiBold lblReceivingIssueCount, @NonNull LinearLayout lin030,
      @NonNull LinearLayout lin3160, @NonNull LinearLayout lin61Above,
      @NonNull LinearLayout lin91Above, @NonNull LinearLayout linConsignRecon,
      @NonNull LinearLayout linConsignmentCount, @NonNull LinearLayout linConsignmentDraft,
      @NonNull LinearLayout linDash, @NonNull LinearLayout linDelivery,
      @NonNull LinearLayout linDeliveryCount, @NonNull LinearLayout linDeliveryIssueCount,
      @NonNull LinearLayout linForApproval, @NonNull LinearLayout linNewsInfo,
      @NonNull LinearLayout linOrderCount, @NonNull LinearLayout linReceiving,
      @NonNull LinearLayout linReceivingCount, @NonNull LinearLayout linReceivingIssueCount,
      @NonNull Textview_OpenSansBold orderCount, @NonNull Textview_OpenSansBold orderDraft,
      @NonNull Textview_OpenSansBold orderIssues, @NonNull Textview_OpenSansBold orderProcessing,
      @NonNull Textview_OpenSansBold receivingCount,
      @NonNull Textview_OpenSansBold receivingIssueCount, @NonNull RelativeLayout relOrderDraft,
      @NonNull RelativeLayout relOrderIssue, @NonNull RelativeLayout relOrderProcess,
      @NonNull TextView_OpenSansRegular textViewOpenSansRegular,
      @NonNull TextView_OpenSansRegular textViewOpenSansRegular2,
      @NonNull TextView_OpenSansRegular tvDate, @NonNull TextView_OpenSansRegular tvGreetings,
      @NonNull TextView_OpenSansRegular tvMonthYear, @NonNull TextView_OpenSansRegular tvName,
      @NonNull Textview_OpenSansBold txtCreateOrder, @NonNull RelativeLayout vizslaBtn) {
    // A plain copy of each argument. No null checks run here, because bind has already stopped on
    // any missing view before it gets this far.
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.confirmOrderMemo = confirmOrderMemo;
    this.confirmOrderMemoWithIssues = confirmOrderMemoWithIssues;
    this.consignmentCount = consignmentCount;
    this.consignmentDraft = consignmentDraft;
    this.dPencil = dPencil;
    this.dSearch = dSearch;
    this.deliveryCount = deliveryCount;
    this.deliveryIssueCount = deliveryIssueCount;
    this.due030 = due030;
    this.due030Text = due030Text;
    this.due3160 = due3160;
    this.due3160Text = due3160Text;
    this.due61Above = due61Above;
    this.due61AboveText = due61AboveText;
    this.due91Above = due91Above;
    this.due91AboveText = due91AboveText;
    this.forWarehouse = forWarehouse;
    this.fragmentContainer = fragmentContainer;
    this.huskyBtn = huskyBtn;
    this.imgFile = imgFile;
    this.lblConsignmentCount = lblConsignmentCount;
    this.lblDelivery = lblDelivery;
    this.lblDeliveryIssueCount = lblDeliveryIssueCount;
    this.lblOrderCount = lblOrderCount;
    this.lblReceiving = lblReceiving;
    this.lblReceivingIssueCount = lblReceivingIssueCount;
    this.lin030 = lin030;
    this.lin3160 = lin3160;
    this.lin61Above = lin61Above;
    this.lin91Above = lin91Above;
    this.linConsignRecon = linConsignRecon;
    this.linConsignmentCount = linConsignmentCount;
    this.linConsignmentDraft = linConsignmentDraft;
    this.linDash = linDash;
    this.linDelivery = linDelivery;
    this.linDeliveryCount = linDeliveryCount;
    this.linDeliveryIssueCount = linDeliveryIssueCount;
    this.linForApproval = linForApproval;
    this.linNewsInfo = linNewsInfo;
    this.linOrderCount = linOrderCount;
    this.linReceiving = linReceiving;
    this.linReceivingCount = linReceivingCount;
    this.linReceivingIssueCount = linReceivingIssueCount;
    this.orderCount = orderCount;
    this.orderDraft = orderDraft;
    this.orderIssues = orderIssues;
    this.orderProcessing = orderProcessing;
    this.receivingCount = receivingCount;
    this.receivingIssueCount = receivingIssueCount;
    this.relOrderDraft = relOrderDraft;
    this.relOrderIssue = relOrderIssue;
    this.relOrderProcess = relOrderProcess;
    this.textViewOpenSansRegular = textViewOpenSansRegular;
    this.textViewOpenSansRegular2 = textViewOpenSansRegular2;
    this.tvDate = tvDate;
    this.tvGreetings = tvGreetings;
    this.tvMonthYear = tvMonthYear;
    this.tvName = tvName;
    this.txtCreateOrder = txtCreateOrder;
    this.vizslaBtn = vizslaBtn;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ScrollView, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The returned root is detached, and no parent is
   * available to turn its layout_* attributes into LayoutParams until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentDashboardAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it. When parent is given but attachToParent is false, parent only supplies LayoutParams
   * during inflation.
   */
  @NonNull
  public static FragmentDashboardAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot. LayoutInflater.inflate returns the parent, not the new
    // view, when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_dashboard_admin, parent, false);
    // Attaching happens here after inflation, so the same root object reaches bind whether or not
    // it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout shows up here as bind's exception, not as a null
    // field later on.
    return bind(root);
  }

  /**
   * Accepts any View, but the view must be the root of this layout, not the whole hierarchy. It
   * must be a ScrollView, or the later cast throws ClassCastException, and every listed id must
   * exist among its descendants.
   */
  @NonNull
  public static FragmentDashboardAdminBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id that
    // failed. The error message needs that value.
    int id;
    // Any failed lookup breaks out of this block and skips the return. Control then falls through
    // to the code after the block, which reports the missing id. Success only ever leaves through
    // the return statement inside.
    missingId: {
      // Each lookup first stores its id in the shared variable and then searches. The order of the
      // checks therefore decides which id is reported when several are missing: the first one in
      // this sequence wins.
      id = R.id.RelativeLayout01;
      // ViewBindings.findChildViewById searches the descendants of rootView and skips rootView
      // itself, so the root can never satisfy one of these lookups. The generic return type is
      // inferred from the variable type, so a view with this id but a different class fails with
      // ClassCastException instead of returning null.
      RelativeLayout RelativeLayout01 = ViewBindings.findChildViewById(rootView, id);
      // For example, if R.id.RelativeLayout01 is absent, id still equals R.id.RelativeLayout01 at
      // the break, and the exception names that resource. None of the later lookups run.
      if (RelativeLayout01 == null) {
        break missingId;
      }

      id = R.id.confirm_order_memo;
      Textview_OpenSansBold confirmOrderMemo = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderMemo == null) {
        break missingId;
      }

      id = R.id.confirm_order_memo_with_issues;
      Textview_OpenSansBold confirmOrderMemoWithIssues = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderMemoWithIssues == null) {
        break missingId;
      }

      id = R.id.consignment_count;
      Textview_OpenSansBold consignmentCount = ViewBindings.findChildViewById(rootView, id);
      if (consignmentCount == null) {
        break missingId;
      }

      id = R.id.consignment_draft;
      Textview_OpenSansBold consignmentDraft = ViewBindings.findChildViewById(rootView, id);
      if (consignmentDraft == null) {
        break missingId;
      }

      id = R.id.d_pencil;
      ImageView dPencil = ViewBindings.findChildViewById(rootView, id);
      if (dPencil == null) {
        break missingId;
      }

      id = R.id.d_search;
      ImageView dSearch = ViewBindings.findChildViewById(rootView, id);
      if (dSearch == null) {
        break missingId;
      }

      id = R.id.delivery_count;
      Textview_OpenSansBold deliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCount == null) {
        break missingId;
      }

      id = R.id.delivery_issue_count;
      Textview_OpenSansBold deliveryIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIssueCount == null) {
        break missingId;
      }

      // The due_* lookups run in the order 0_30, 0_30_text, 31_60, 31_60_text, 61_above,
      // 61_above_text, 91_above, 91_above_text. A missing value view is therefore reported before
      // its text view.
      id = R.id.due_0_30;
      Textview_OpenSansBold due030 = ViewBindings.findChildViewById(rootView, id);
      if (due030 == null) {
        break missingId;
      }

      id = R.id.due_0_30_text;
      Textview_OpenSansSemiBold due030Text = ViewBindings.findChildViewById(rootView, id);
      if (due030Text == null) {
        break missingId;
      }

      id = R.id.due_31_60;
      Textview_OpenSansBold due3160 = ViewBindings.findChildViewById(rootView, id);
      if (due3160 == null) {
        break missingId;
      }

      id = R.id.due_31_60_text;
      Textview_OpenSansSemiBold due3160Text = ViewBindings.findChildViewById(rootView, id);
      if (due3160Text == null) {
        break missingId;
      }

      id = R.id.due_61_above;
      Textview_OpenSansBold due61Above = ViewBindings.findChildViewById(rootView, id);
      if (due61Above == null) {
        break missingId;
      }

      id = R.id.due_61_above_text;
      Textview_OpenSansSemiBold due61AboveText = ViewBindings.findChildViewById(rootView, id);
      if (due61AboveText == null) {
        break missingId;
      }

      id = R.id.due_91_above;
      Textview_OpenSansBold due91Above = ViewBindings.findChildViewById(rootView, id);
      if (due91Above == null) {
        break missingId;
      }

      id = R.id.due_91_above_text;
      Textview_OpenSansSemiBold due91AboveText = ViewBindings.findChildViewById(rootView, id);
      if (due91AboveText == null) {
        break missingId;
      }

      // for_warehouse is the last id checked before the root cast. If it is missing, the method
      // exits before the cast, so a wrong root type goes unreported in that case.
      id = R.id.for_warehouse;
      LinearLayout forWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (forWarehouse == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is cast directly and needs no null
      // check. This is the first place a non-ScrollView root fails, with ClassCastException. It
      // can only be reached after every earlier lookup has succeeded.
      ScrollView fragmentContainer = (ScrollView) rootView;

      // Lookups carry on after the cast in the same pattern. A missing husky_btn, for instance, is
      // reported only if the root has already passed the cast.
      id = R.id.husky_btn;
      LinearLayout huskyBtn = ViewBindings.findChildViewById(rootView, id);
      if (huskyBtn == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.lbl_consignment_count;
      Textview_OpenSansSemiBold lblConsignmentCount = ViewBindings.findChildViewById(rootView, id);
      if (lblConsignmentCount == null) {
        break missingId;
      }

      id = R.id.lbl_delivery;
      Textview_OpenSansSemiBold lblDelivery = ViewBindings.findChildViewById(rootView, id);
      if (lblDelivery == null) {
        break missingId;
      }

      id = R.id.lbl_delivery_issue_count;
      Textview_OpenSansSemiBold lblDeliveryIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (lblDeliveryIssueCount == null) {
        break missingId;
      }

      id = R.id.lbl_order_count;
      Textview_OpenSansSemiBold lblOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderCount == null) {
        break missingId;
      }

      id = R.id.lbl_receiving;
      Textview_OpenSansSemiBold lblReceiving = ViewBindings.findChildViewById(rootView, id);
      if (lblReceiving == null) {
        break missingId;
      }

      id = R.id.lbl_receiving_issue_count;
      Textview_OpenSansSemiBold lblReceivingIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (lblReceivingIssueCount == null) {
        break missingId;
      }

      id = R.id.lin_0_30;
      LinearLayout lin030 = ViewBindings.findChildViewById(rootView, id);
      if (lin030 == null) {
        break missingId;
      }

      id = R.id.lin_31_60;
      LinearLayout lin3160 = ViewBindings.findChildViewById(rootView, id);
      if (lin3160 == null) {
        break missingId;
      }

      id = R.id.lin_61_above;
      LinearLayout lin61Above = ViewBindings.findChildViewById(rootView, id);
      if (lin61Above == null) {
        break missingId;
      }

      id = R.id.lin_91_above;
      LinearLayout lin91Above = ViewBindings.findChildViewById(rootView, id);
      if (lin91Above == null) {
        break missingId;
      }

      id = R.id.lin_consign_recon;
      LinearLayout linConsignRecon = ViewBindings.findChildViewById(rootView, id);
      if (linConsignRecon == null) {
        break missingId;
      }

      id = R.id.lin_consignment_count;
      LinearLayout linConsignmentCount = ViewBindings.findChildViewById(rootView, id);
      if (linConsignmentCount == null) {
        break missingId;
      }

      id = R.id.lin_consignment_draft;
      LinearLayout linConsignmentDraft = ViewBindings.findChildViewById(rootView, id);
      if (linConsignmentDraft == null) {
        break missingId;
      }

      id = R.id.lin_dash;
      LinearLayout linDash = ViewBindings.findChildViewById(rootView, id);
      if (linDash == null) {
        break missingId;
      }

      id = R.id.lin_delivery;
      LinearLayout linDelivery = ViewBindings.findChildViewById(rootView, id);
      if (linDelivery == null) {
        break missingId;
      }

      id = R.id.lin_delivery_count;
      LinearLayout linDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (linDeliveryCount == null) {
        break missingId;
      }

      id = R.id.lin_delivery_issue_count;
      LinearLayout linDeliveryIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (linDeliveryIssueCount == null) {
        break missingId;
      }

      id = R.id.lin_for_approval;
      LinearLayout linForApproval = ViewBindings.findChildViewById(rootView, id);
      if (linForApproval == null) {
        break missingId;
      }

      id = R.id.lin_news_info;
      LinearLayout linNewsInfo = ViewBindings.findChildViewById(rootView, id);
      if (linNewsInfo == null) {
        break missingId;
      }

      id = R.id.lin_order_count;
      LinearLayout linOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (linOrderCount == null) {
        break missingId;
      }

      id = R.id.lin_receiving;
      LinearLayout linReceiving = ViewBindings.findChildViewById(rootView, id);
      if (linReceiving == null) {
        break missingId;
      }

      id = R.id.lin_receiving_count;
      LinearLayout linReceivingCount = ViewBindings.findChildViewById(rootView, id);
      if (linReceivingCount == null) {
        break missingId;
      }

      id = R.id.lin_receiving_issue_count;
      LinearLayout linReceivingIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (linReceivingIssueCount == null) {
        break missingId;
      }

      id = R.id.order_count;
      Textview_OpenSansBold orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.order_draft;
      Textview_OpenSansBold orderDraft = ViewBindings.findChildViewById(rootView, id);
      if (orderDraft == null) {
        break missingId;
      }

      id = R.id.order_issues;
      Textview_OpenSansBold orderIssues = ViewBindings.findChildViewById(rootView, id);
      if (orderIssues == null) {
        break missingId;
      }

      id = R.id.order_processing;
      Textview_OpenSansBold orderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessing == null) {
        break missingId;
      }

      id = R.id.receiving_count;
      Textview_OpenSansBold receivingCount = ViewBindings.findChildViewById(rootView, id);
      if (receivingCount == null) {
        break missingId;
      }

      id = R.id.receiving_issue_count;
      Textview_OpenSansBold receivingIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (receivingIssueCount == null) {
        break missingId;
      }

      id = R.id.rel_order_draft;
      RelativeLayout relOrderDraft = ViewBindings.findChildViewById(rootView, id);
      if (relOrderDraft == null) {
        break missingId;
      }

      id = R.id.rel_order_issue;
      RelativeLayout relOrderIssue = ViewBindings.findChildViewById(rootView, id);
      if (relOrderIssue == null) {
        break missingId;
      }

      id = R.id.rel_order_process;
      RelativeLayout relOrderProcess = ViewBindings.findChildViewById(rootView, id);
      if (relOrderProcess == null) {
        break missingId;
      }

      // The id lookup uses the original mixed-case resource name, R.id.textView_OpenSansRegular.
      // The camel-case form is only the Java variable and field name.
      id = R.id.textView_OpenSansRegular;
      TextView_OpenSansRegular textViewOpenSansRegular = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenSansRegular == null) {
        break missingId;
      }

      id = R.id.textView_OpenSansRegular2;
      TextView_OpenSansRegular textViewOpenSansRegular2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenSansRegular2 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView_OpenSansRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_greetings;
      TextView_OpenSansRegular tvGreetings = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetings == null) {
        break missingId;
      }

      id = R.id.tvMonthYear;
      TextView_OpenSansRegular tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView_OpenSansRegular tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // The last required id. If vizsla_btn is missing while all the others are present, the
      // message names vizsla_btn.
      id = R.id.vizsla_btn;
      RelativeLayout vizslaBtn = ViewBindings.findChildViewById(rootView, id);
      if (vizslaBtn == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root is cast to ScrollView a second time for
      // the rootView parameter, and that cast also yields the object already stored in
      // fragmentContainer.
      return new FragmentDashboardAdminBinding((ScrollView) rootView, RelativeLayout01,
          confirmOrderMemo, confirmOrderMemoWithIssues, consignmentCount, consignmentDraft, dPencil,
          dSearch, deliveryCount, deliveryIssueCount, due030, due030Text, due3160, due3160Text,
          due61Above, due61AboveText, due91Above, due91AboveText, forWarehouse, fragmentContainer,
          huskyBtn, imgFile, lblConsignmentCount, lblDelivery, lblDeliveryIssueCount, lblOrderCount,
          lblReceiving, lblReceivingIssueCount, lin030, lin3160, lin61Above, lin91Above,
          linConsignRecon, linConsignmentCount, linConsignmentDraft, linDash, linDelivery,
          linDeliveryCount, linDeliveryIssueCount, linForApproval, linNewsInfo, linOrderCount,
          linReceiving, linReceivingCount, linReceivingIssueCount, orderCount, orderDraft,
          orderIssues, orderProcessing, receivingCount, receivingIssueCount, relOrderDraft,
          relOrderIssue, relOrderProcess, textViewOpenSansRegular, textViewOpenSansRegular2, tvDate,
          tvGreetings, tvMonthYear, tvName, txtCreateOrder, vizslaBtn);
    }
    // Reached only through a break, so id holds the failed lookup's id. getResourceName turns it
    // into the full resource name in package:type/entry form, which is far easier to trace than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended. Example: a missing
    // d_search gives "Missing required view with ID: " followed by the resource name ending in
    // id/d_search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
