/*
 * Binds the views of the fragment_dashboard layout to typed, final fields, so callers can reach
 * each view without looking it up themselves. A caller either calls inflate, which inflates the
 * layout and passes its root to bind, or calls bind directly on a root that was inflated
 * elsewhere. bind looks up every required id under the root in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. If every lookup succeeds, bind
 * hands all the views to the private constructor. Each inflate or bind call returns a new
 * instance, which holds one reference per view plus the root ScrollView that getRoot returns.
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
 * Contains references to the views defined in the fragment_dashboard layout.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. bind fills it from the same ScrollView it
   * stores in fragmentContainer, so the two fields refer to one object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Named exactly after the id RelativeLayout01 as written in the layout, which is why it starts
   * with a capital letter, unlike the fields built from snake_case ids.
   */
  @NonNull
  public final RelativeLayout RelativeLayout01;

  /**
   * Bound from confirm_order_memo. Like every field here it is never null once the constructor has
   * run, because bind throws before construction if any id is absent.
   */
  @NonNull
  public final Textview_OpenSansBold confirmOrderMemo;

  @NonNull
  public final Textview_OpenSansBold confirmOrderMemoWithIssues;

  @NonNull
  public final Textview_OpenSansBold consignmentCount;

  @NonNull
  public final Textview_OpenSansBold consignmentDraft;

  /**
   * Bound from d_pencil and d_search as plain ImageView, not as one of the custom font widgets.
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
   * Bold view from due_0_30. Each of the four due groups pairs a bold view with a SemiBold view
   * from the matching _text id and a LinearLayout from the lin_ id with the same suffix, for
   * example due_31_60, due_31_60_text and lin_31_60.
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
   * Not found by id: bind casts the root itself into this field, so it is the same object as
   * rootView, and the root of the layout must be a ScrollView.
   */
  @NonNull
  public final ScrollView fragmentContainer;

  /**
   * Bound from husky_btn as a LinearLayout, so only LinearLayout and View methods are available on
   * it through this field.
   */
  @NonNull
  public final LinearLayout huskyBtn;

  @NonNull
  public final ImageView imgFile;

  /**
   * The lbl_ fields use the SemiBold widget class, while value fields such as consignmentCount use
   * the Bold one. If the layout changes a view's class without this declaration changing too, bind
   * fails for that view.
   */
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

  /**
   * Bound from lin_newsInfo. The mixed case of the id is kept after the underscore is dropped.
   */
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
   * Bound from textView_OpenSansRegular. The regular-weight class is spelled
   * TextView_OpenSansRegular with a capital V, unlike Textview_OpenSansBold and
   * Textview_OpenSansSemiBold, so imports and declarations must match each spelling exactly.
   */
  @NonNull
  public final TextView_OpenSansRegular textViewOpenSansRegular;

  @NonNull
  public final TextView_OpenSansRegular textViewOpenSansRegular2;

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

  /**
   * Bound from vizsla_btn as a RelativeLayout, so through this field it offers only RelativeLayout
   * and View methods.
   */
  @NonNull
  public final RelativeLayout vizslaBtn;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * found first. The parameter order must match the argument order in bind's final call: many
   * neighbouring parameters share a type, so a swap would still compile but would wire the wrong
   * views.
   */
  private FragmentDashboardBinding(@NonNull ScrollView rootView,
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
    // Plain field stores. The constructor checks nothing itself and relies on bind having already
    // rejected any missing view.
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored field; no cast or lookup happens here.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach. The new root is left
    // detached, and its layout parameters are not generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a given parent only supplies layout
    // parameters for the root. Attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it. addView
    // appends the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the new tree lacks any required id, bind throws and the caller gets no binding, even
    // though the tree may already have been added to parent above.
    return bind(root);
  }

  /**
   * Binds an existing tree. rootView must be a ScrollView, since it is cast twice below, and must
   * contain every required id among its descendants. For example, a root that has every id except
   * tv_name passes all the earlier lookups and then throws naming tv_name.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its id.
    int id;
    // A labelled block used as a forward jump. Every break lands after the block with id still
    // holding the failing resource id, and full success leaves only through the return inside it.
    missingId: {
      id = R.id.RelativeLayout01;
      // The result is typed by the variable it is assigned to, so a view of another class under
      // this id fails with a ClassCastException rather than reaching the missing-view message.
      RelativeLayout RelativeLayout01 = ViewBindings.findChildViewById(rootView, id);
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

      // Lookups run in the same order as the fields. When several ids are absent, only the first
      // one in this sequence is reported, so fixing it may reveal the next.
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

      id = R.id.for_warehouse;
      LinearLayout forWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (forWarehouse == null) {
        break missingId;
      }

      // A cast, not a lookup, with no null check. A root of another class throws
      // ClassCastException here, and only after the eighteen lookups above have all succeeded.
      ScrollView fragmentContainer = (ScrollView) rootView;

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

      // The four lin_ rows for the due groups are each checked separately; one missing row stops
      // binding even if its due value and text views exist.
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

      id = R.id.lin_newsInfo;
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

      // The bold value views for orders, receiving and their issues come after all lin_
      // containers, so a missing container is reported before a missing value view.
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

      // The three rel_order_ views are bound as RelativeLayout. If the layout uses another
      // container class for them, these declarations and the matching fields must change too.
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

      // The field names drop the underscore from the ids textView_OpenSansRegular and
      // textView_OpenSansRegular2; the trailing 2 is part of the id itself.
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

      id = R.id.tv_date;
      TextView_OpenSansRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_greetings;
      TextView_OpenSansRegular tvGreetings = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetings == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView_OpenSansRegular tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView_OpenSansRegular tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id above resolved.
      id = R.id.vizsla_btn;
      RelativeLayout vizslaBtn = ViewBindings.findChildViewById(rootView, id);
      if (vizslaBtn == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and is also passed as fragmentContainer,
      // so both arguments are the same ScrollView.
      return new FragmentDashboardBinding((ScrollView) rootView, RelativeLayout01,
          confirmOrderMemo, confirmOrderMemoWithIssues, consignmentCount, consignmentDraft,
          dPencil, dSearch, deliveryCount, deliveryIssueCount, due030, due030Text, due3160,
          due3160Text, due61Above, due61AboveText, due91Above, due91AboveText, forWarehouse,
          fragmentContainer, huskyBtn, imgFile, lblConsignmentCount, lblDelivery,
          lblDeliveryIssueCount, lblOrderCount, lblReceiving, lblReceivingIssueCount, lin030,
          lin3160, lin61Above, lin91Above, linConsignRecon, linConsignmentCount,
          linConsignmentDraft, linDash, linDelivery, linDeliveryCount, linDeliveryIssueCount,
          linForApproval, linNewsInfo, linOrderCount, linReceiving, linReceivingCount,
          linReceivingIssueCount, orderCount, orderDraft, orderIssues, orderProcessing,
          receivingCount, receivingIssueCount, relOrderDraft, relOrderIssue, relOrderProcess,
          textViewOpenSansRegular, textViewOpenSansRegular2, tvDate, tvGreetings, tvMonthYear,
          tvName, txtCreateOrder, vizslaBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tv_name gives a message ending in id/tv_name.
    // getResourceName throws Resources.NotFoundException if the root's resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a partial
    // binding. The type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
