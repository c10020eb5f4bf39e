/*
 * Binds the dashboard fragment layout's views to typed fields so callers don't have to call
 * findViewById themselves. A caller gets an instance through one of the inflate overloads, which
 * build the view tree and pass its root to bind, or calls bind directly on a tree it already has.
 * bind looks up every id in a fixed order and sorts each view into one of two kinds: required
 * views stop the lookup at the first miss and end in an exception naming that id, while optional
 * views may come back null and are stored as null. The finished object holds only final
 * references, so one binding always describes one view tree.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.smarteist.autoimageslider.SliderView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class FragmentDashInadminNewBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot. bind casts the view it is given to this type, so a
   * root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A required view: bind throws rather than build a binding when R.id.btn_cash_in cannot be found
   * under the root, so this field is never null on a constructed instance.
   */
  @NonNull
  public final CardView btnCashIn;

  @Nullable
  public final RelativeLayout btnCashierStartEnd;

  @NonNull
  public final CardView btnCompleteKyc;

  @Nullable
  public final RelativeLayout btnInbox;

  @NonNull
  public final ConstraintLayout btnInventoryFinancing;

  @Nullable
  public final RelativeLayout btnRecon;

  @NonNull
  public final ConstraintLayout btnSalesEntry;

  @NonNull
  public final ConstraintLayout btnSarifundRepayment;

  @Nullable
  public final RelativeLayout btnSendMoney;

  @Nullable
  public final RelativeLayout btnViewSalesDashboard;

  @NonNull
  public final CardView cardBulletinTemp;

  @NonNull
  public final CardView cardItemCollect;

  @NonNull
  public final CardView cardItemCreateSe;

  @NonNull
  public final CardView cardItemSarifund;

  @NonNull
  public final CardView cardItemSarifundRepayment;

  @NonNull
  public final CardView cardWallet;

  @NonNull
  public final ConstraintLayout collectionBtn;

  @NonNull
  public final LinearLayout dashboardContainer;

  /**
   * Not a view but a nested binding, built by handing the view found under
   * R.id.dashboard_instore_superstore to that class's own bind. Views inside that subtree are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final DashboardInstoreSuperstoreNewBinding dashboardInstoreSuperstore;

  @Nullable
  public final LinearLayout dashboardMyAchievements;

  @NonNull
  public final ScrollView fragmentContainer;

  @Nullable
  public final ImageView imInbox;

  @Nullable
  public final ImageView imSendMoney;

  @Nullable
  public final ImageView imgCashier;

  @Nullable
  public final ImageView imgDraft;

  @Nullable
  public final ImageView imgFile;

  @Nullable
  public final ImageView imgFileAchievements;

  @Nullable
  public final ImageView imgFileIncentive;

  @NonNull
  public final ImageView imgFsp;

  @Nullable
  public final ImageView imgOrder;

  @Nullable
  public final ImageView imgOutbox;

  @Nullable
  public final ImageView imgRecon;

  @Nullable
  public final TextView lblBtnRecon;

  @Nullable
  public final TextView lblCashierStartEnd;

  @NonNull
  public final TextView lblCompleteYourKyc;

  @NonNull
  public final TextView lblForApproval;

  @NonNull
  public final TextView lblWalletBalance;

  @Nullable
  public final ConstraintLayout linContraint;

  @Nullable
  public final ConstraintLayout linContraintOutbox;

  @NonNull
  public final LinearLayout linDash;

  @NonNull
  public final LinearLayout linDateTime;

  @NonNull
  public final LinearLayout linNewsInfo;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final LinearLayout linSariFund;

  @NonNull
  public final LinearLayout linWallet;

  @NonNull
  public final LinearLayout linWalletCashOut;

  @NonNull
  public final LinearLayout linWalletPending;

  @NonNull
  public final LinearLayout linWalletUnverified;

  @Nullable
  public final LinearLayout linearLayout13;

  @NonNull
  public final ImageView offlineBanner;

  @Nullable
  public final Textview_OpenSansBold orderDraft;

  @Nullable
  public final Textview_OpenSansBold orderIssues;

  @Nullable
  public final Textview_OpenSansBold orderProcessing;

  @Nullable
  public final RelativeLayout relOrderDraft;

  @Nullable
  public final RelativeLayout relOrderOutbox;

  @Nullable
  public final RelativeLayout relOrderProcess;

  @NonNull
  public final SliderView slider;

  /**
   * Set from the same object as rootView, since bind casts the root once for each. Calling methods
   * on either field affects the one SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvCashIn;

  @NonNull
  public final TextView_OpenSansRegular tvDate;

  @NonNull
  public final TextView_OpenSansRegular tvMonthYear;

  @NonNull
  public final TextView_OpenSansRegular tvName;

  @Nullable
  public final TextView tvOrderNotifCount;

  @Nullable
  public final TextView tvOutboxCountTablet;

  @Nullable
  public final RelativeLayout viewIncentiveDashboard;

  @NonNull
  public final View viewSari;

  @Nullable
  public final MaterialCardView viewTargets;

  @NonNull
  public final ConstraintLayout vizslaBtn2;

  @Nullable
  public final TextView whatsNew;

  /**
   * Private, so bind is the only path here, and bind calls it only after every required view has
   * been found. It stores its arguments and checks nothing, so its argument order must match the
   * order bind passes them in; a swap of two same-typed arguments would compile and bind the wrong
   * views.
   */
  private FragmentDashInadminNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView btnCashIn, @Nullable RelativeLayout btnCashierStartEnd,
      @NonNull CardView btnCompleteKyc, @Nullable RelativeLayout btnInbox,
      @NonNull ConstraintLayout btnInventoryFinancing, @Nullable RelativeLayout btnRecon,
      @NonNull ConstraintLayout btnSalesEntry, @NonNull ConstraintLayout btnSarifundRepayment,
      @Nullable RelativeLayout btnSendMoney, @Nullable RelativeLayout btnViewSalesDashboard,
      @NonNull CardView cardBulletinTemp, @NonNull CardView cardItemCollect,
      @NonNull CardView cardItemCreateSe, @NonNull CardView cardItemSarifund,
      @NonNull CardView cardItemSarifundRepayment, @NonNull CardView cardWallet,
      @NonNull ConstraintLayout collectionBtn, @NonNull LinearLayout dashboardContainer,
      @NonNull DashboardInstoreSuperstoreNewBinding dashboardInstoreSuperstore,
      @Nullable LinearLayout dashboardMyAchievements, @NonNull ScrollView fragmentContainer,
      @Nullable ImageView imInbox, @Nullable ImageView imSendMoney, @Nullable ImageView imgCashier,
      @Nullable ImageView imgDraft, @Nullable ImageView imgFile,
      @Nullable ImageView imgFileAchievements, @Nullable ImageView imgFileIncentive,
      @NonNull ImageView imgFsp, @Nullable ImageView imgOrder, @Nullable ImageView imgOutbox,
      @Nullable ImageView imgRecon, @Nullable TextView lblBtnRecon,
      @Nullable TextView lblCashierStartEnd, @NonNull TextView lblCompleteYourKyc,
      @NonNull TextView lblForApproval, @NonNull TextView lblWalletBalance,
      @Nullable ConstraintLayout linContraint, @Nullable ConstraintLayout linContraintOutbox,
      @NonNull LinearLayout linDash, @NonNull LinearLayout linDateTime,
      @NonNull LinearLayout linNewsInfo, @NonNull LinearLayout linPerItem,
      @NonNull LinearLayout linSariFund, @NonNull LinearLayout linWallet,
      @NonNull LinearLayout linWalletCashOut, @NonNull LinearLayout linWalletPending,
      @NonNull LinearLayout linWalletUnverified, @Nullable LinearLayout linearLayout13,
      @NonNull ImageView offlineBanner, @Nullable Textview_OpenSansBold orderDraft,
      @Nullable Textview_OpenSansBold orderIssues, @Nullable Textview_OpenSansBold orderProcessing,
      @Nullable RelativeLayout relOrderDraft, @Nullable RelativeLayout relOrderOutbox,
      @Nullable RelativeLayout relOrderProcess, @NonNull SliderView slider,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvCashIn, @NonNull TextView_OpenSansRegular tvDate,
      @NonNull TextView_OpenSansRegular tvMonthYear, @NonNull TextView_OpenSansRegular tvName,
      @Nullable TextView tvOrderNotifCount, @Nullable TextView tvOutboxCountTablet,
      @Nullable RelativeLayout viewIncentiveDashboard, @NonNull View viewSari,
      @Nullable MaterialCardView viewTargets, @NonNull ConstraintLayout vizslaBtn2,
      @Nullable TextView whatsNew) {
    this.rootView = rootView;
    this.btnCashIn = btnCashIn;
    this.btnCashierStartEnd = btnCashierStartEnd;
    this.btnCompleteKyc = btnCompleteKyc;
    this.btnInbox = btnInbox;
    this.btnInventoryFinancing = btnInventoryFinancing;
    this.btnRecon = btnRecon;
    this.btnSalesEntry = btnSalesEntry;
    this.btnSarifundRepayment = btnSarifundRepayment;
    this.btnSendMoney = btnSendMoney;
    this.btnViewSalesDashboard = btnViewSalesDashboard;
    this.cardBulletinTemp = cardBulletinTemp;
    this.cardItemCollect = cardItemCollect;
    this.cardItemCreateSe = cardItemCreateSe;
    this.cardItemSarifund = cardItemSarifund;
    this.cardItemSarifundRepayment = cardItemSarifundRepayment;
    this.cardWallet = cardWallet;
    this.collectionBtn = collectionBtn;
    this.dashboardContainer = dashboardContainer;
    this.dashboardInstoreSuperstore = dashboardInstoreSuperstore;
    this.dashboardMyAchievements = dashboardMyAchievements;
    this.fragmentContainer = fragmentContainer;
    this.imInbox = imInbox;
    this.imSendMoney = imSendMoney;
    this.imgCashier = imgCashier;
    this.imgDraft = imgDraft;
    this.imgFile = imgFile;
    this.imgFileAchievements = imgFileAchievements;
    this.imgFileIncentive = imgFileIncentive;
    this.imgFsp = imgFsp;
    this.imgOrder = imgOrder;
    this.imgOutbox = imgOutbox;
    this.imgRecon = imgRecon;
    this.lblBtnRecon = lblBtnRecon;
    this.lblCashierStartEnd = lblCashierStartEnd;
    this.lblCompleteYourKyc = lblCompleteYourKyc;
    this.lblForApproval = lblForApproval;
    this.lblWalletBalance = lblWalletBalance;
    this.linContraint = linContraint;
    this.linContraintOutbox = linContraintOutbox;
    this.linDash = linDash;
    this.linDateTime = linDateTime;
    this.linNewsInfo = linNewsInfo;
    this.linPerItem = linPerItem;
    this.linSariFund = linSariFund;
    this.linWallet = linWallet;
    this.linWalletCashOut = linWalletCashOut;
    this.linWalletPending = linWalletPending;
    this.linWalletUnverified = linWalletUnverified;
    this.linearLayout13 = linearLayout13;
    this.offlineBanner = offlineBanner;
    this.orderDraft = orderDraft;
    this.orderIssues = orderIssues;
    this.orderProcessing = orderProcessing;
    this.relOrderDraft = relOrderDraft;
    this.relOrderOutbox = relOrderOutbox;
    this.relOrderProcess = relOrderProcess;
    this.slider = slider;
    this.swipeContainer = swipeContainer;
    this.tvAccountNumber = tvAccountNumber;
    this.tvCashIn = tvCashIn;
    this.tvDate = tvDate;
    this.tvMonthYear = tvMonthYear;
    this.tvName = tvName;
    this.tvOrderNotifCount = tvOrderNotifCount;
    this.tvOutboxCountTablet = tvOutboxCountTablet;
    this.viewIncentiveDashboard = viewIncentiveDashboard;
    this.viewSari = viewSari;
    this.viewTargets = viewTargets;
    this.vizslaBtn2 = vizslaBtn2;
    this.whatsNew = whatsNew;
  }

  /**
   * Returns the SwipeRefreshLayout that bind received, which is also what the inflate overloads
   * inflated, so it is the view a fragment would hand back as its content.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and attachToParent false, so the
   * tree is built with no parent to supply layout params and is left unattached.
   */
  @NonNull
  public static FragmentDashInadminNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. The returned binding refers
   * to the same root that was added, so getRoot on the result returns the child now inside parent.
   */
  @NonNull
  public static FragmentDashInadminNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root, and it keeps the return value as the layout's own root rather than the parent, which
    // bind needs in order to cast it.
    View root = inflater.inflate(R.layout.fragment_dash_inadmin_new, parent, false);
    // Attaching is done here, after inflation, so that root stays the layout root whichever way
    // the flag is set; the view is added to parent before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required-view miss in bind surfaces from here as the NullPointerException built at the
    // end of bind.
    return bind(root);
  }

  /**
   * Searches the views under rootView for each id, one after another, in the order the fields are
   * declared. Each required lookup that returns null jumps straight out of the labeled block with
   * id still holding the id that failed; optional lookups never jump. If the block runs to its end
   * the binding is returned, so the code after the block runs only on a miss.
   */
  @NonNull
  public static FragmentDashInadminNewBinding bind(@NonNull View rootView) {
    // Views that only exist in some layout variants are looked up without a null check.
    int id;
    // The labeled block gives every required check a single exit to the error path, so there is
    // one throw site instead of one per view, and a successful bind never reaches the code after
    // the block.
    missingId: {
      // The id is written to the shared local before each lookup, not just before each check, so
      // that when a break happens id names exactly the view that was just found missing.
      id = R.id.btn_cash_in;
      CardView btnCashIn = ViewBindings.findChildViewById(rootView, id);
      // This is the first required check, so a layout lacking btn_cash_in fails here before any
      // other view is looked up, and the error names btn_cash_in even if later required views are
      // also missing.
      if (btnCashIn == null) {
        break missingId;
      }

      // No check follows: a null result here is kept and passed on to the constructor as is. An
      // optional lookup never changes the outcome of bind.
      id = R.id.btn_cashier_start_end;
      RelativeLayout btnCashierStartEnd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btn_complete_kyc;
      CardView btnCompleteKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteKyc == null) {
        break missingId;
      }

      id = R.id.btn_inbox;
      RelativeLayout btnInbox = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btn_inventory_financing;
      ConstraintLayout btnInventoryFinancing = ViewBindings.findChildViewById(rootView, id);
      if (btnInventoryFinancing == null) {
        break missingId;
      }

      id = R.id.btn_recon;
      RelativeLayout btnRecon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btn_sales_entry;
      ConstraintLayout btnSalesEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnSalesEntry == null) {
        break missingId;
      }

      id = R.id.btn_sarifund_repayment;
      ConstraintLayout btnSarifundRepayment = ViewBindings.findChildViewById(rootView, id);
      if (btnSarifundRepayment == null) {
        break missingId;
      }

      id = R.id.btn_send_money;
      RelativeLayout btnSendMoney = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btn_view_sales_dashboard;
      RelativeLayout btnViewSalesDashboard = ViewBindings.findChildViewById(rootView, id);

      // Required checks and optional lookups are mixed in declaration order. For example, if both
      // card_wallet and tv_name are missing, the card_wallet check comes first, so the exception
      // names card_wallet and tv_name is never looked up.
      id = R.id.card_bulletin_temp;
      CardView cardBulletinTemp = ViewBindings.findChildViewById(rootView, id);
      if (cardBulletinTemp == null) {
        break missingId;
      }

      id = R.id.card_item_collect;
      CardView cardItemCollect = ViewBindings.findChildViewById(rootView, id);
      if (cardItemCollect == null) {
        break missingId;
      }

      id = R.id.card_item_create_se;
      CardView cardItemCreateSe = ViewBindings.findChildViewById(rootView, id);
      if (cardItemCreateSe == null) {
        break missingId;
      }

      id = R.id.card_item_sarifund;
      CardView cardItemSarifund = ViewBindings.findChildViewById(rootView, id);
      if (cardItemSarifund == null) {
        break missingId;
      }

      id = R.id.card_item_sarifund_repayment;
      CardView cardItemSarifundRepayment = ViewBindings.findChildViewById(rootView, id);
      if (cardItemSarifundRepayment == null) {
        break missingId;
      }

      id = R.id.card_wallet;
      CardView cardWallet = ViewBindings.findChildViewById(rootView, id);
      if (cardWallet == null) {
        break missingId;
      }

      id = R.id.collection_btn;
      ConstraintLayout collectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionBtn == null) {
        break missingId;
      }

      id = R.id.dashboard_container;
      LinearLayout dashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      // Found as a plain View because only its presence is checked here; its contents are bound on
      // the next step.
      id = R.id.dashboard_instore_superstore;
      View dashboardInstoreSuperstore = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInstoreSuperstore == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      // Whatever that bind throws leaves this method at once, bypassing this method's own error
      // message.
      DashboardInstoreSuperstoreNewBinding binding_dashboardInstoreSuperstore = DashboardInstoreSuperstoreNewBinding.bind(dashboardInstoreSuperstore);

      id = R.id.dashboard_my_achievements;
      LinearLayout dashboardMyAchievements = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fragment_container;
      ScrollView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.im_inbox;
      ImageView imInbox = ViewBindings.findChildViewById(rootView, id);

      id = R.id.im_send_money;
      ImageView imSendMoney = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_cashier;
      ImageView imgCashier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_draft;
      ImageView imgDraft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_file_achievements;
      ImageView imgFileAchievements = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_file_incentive;
      ImageView imgFileIncentive = ViewBindings.findChildViewById(rootView, id);

      // Required, unlike the image views around it: a layout that lacks img_fsp fails to bind even
      // though it may lack any of the neighbouring optional images.
      id = R.id.img_fsp;
      ImageView imgFsp = ViewBindings.findChildViewById(rootView, id);
      if (imgFsp == null) {
        break missingId;
      }

      id = R.id.img_order;
      ImageView imgOrder = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_outbox;
      ImageView imgOutbox = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_recon;
      ImageView imgRecon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lbl_btn_recon;
      TextView lblBtnRecon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lbl_cashier_start_end;
      TextView lblCashierStartEnd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lbl_complete_your_kyc;
      TextView lblCompleteYourKyc = ViewBindings.findChildViewById(rootView, id);
      if (lblCompleteYourKyc == null) {
        break missingId;
      }

      id = R.id.lbl_for_approval;
      TextView lblForApproval = ViewBindings.findChildViewById(rootView, id);
      if (lblForApproval == null) {
        break missingId;
      }

      id = R.id.lbl_wallet_balance;
      TextView lblWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblWalletBalance == null) {
        break missingId;
      }

      // Ids keep their declared spelling, so R.id.linContraint and the field name must stay
      // identical to the layout's id for the lookup to resolve.
      id = R.id.linContraint;
      ConstraintLayout linContraint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.linContraintOutbox;
      ConstraintLayout linContraintOutbox = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lin_dash;
      LinearLayout linDash = ViewBindings.findChildViewById(rootView, id);
      if (linDash == null) {
        break missingId;
      }

      id = R.id.lin_date_time;
      LinearLayout linDateTime = ViewBindings.findChildViewById(rootView, id);
      if (linDateTime == null) {
        break missingId;
      }

      id = R.id.lin_news_info;
      LinearLayout linNewsInfo = ViewBindings.findChildViewById(rootView, id);
      if (linNewsInfo == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.lin_sari_fund;
      LinearLayout linSariFund = ViewBindings.findChildViewById(rootView, id);
      if (linSariFund == null) {
        break missingId;
      }

      id = R.id.lin_wallet;
      LinearLayout linWallet = ViewBindings.findChildViewById(rootView, id);
      if (linWallet == null) {
        break missingId;
      }

      id = R.id.lin_wallet_cash_out;
      LinearLayout linWalletCashOut = ViewBindings.findChildViewById(rootView, id);
      if (linWalletCashOut == null) {
        break missingId;
      }

      id = R.id.lin_wallet_pending;
      LinearLayout linWalletPending = ViewBindings.findChildViewById(rootView, id);
      if (linWalletPending == null) {
        break missingId;
      }

      id = R.id.lin_wallet_unverified;
      LinearLayout linWalletUnverified = ViewBindings.findChildViewById(rootView, id);
      if (linWalletUnverified == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.offline_banner;
      ImageView offlineBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      id = R.id.order_draft;
      Textview_OpenSansBold orderDraft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.order_issues;
      Textview_OpenSansBold orderIssues = ViewBindings.findChildViewById(rootView, id);

      id = R.id.order_processing;
      Textview_OpenSansBold orderProcessing = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rel_order_draft;
      RelativeLayout relOrderDraft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rel_order_outbox;
      RelativeLayout relOrderOutbox = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rel_order_process;
      RelativeLayout relOrderProcess = ViewBindings.findChildViewById(rootView, id);

      // Resolved through the slider view class, so the layout entry with this id must be that type
      // or a subclass of it; a different class would fail the implicit cast at assignment, not the
      // null check.
      id = R.id.slider;
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, since the search only covers views
      // below rootView and would not return the root itself even if it carries this id.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_cash_in;
      TextView tvCashIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCashIn == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView_OpenSansRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_order_notif_count;
      TextView tvOrderNotifCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_outbox_count_tablet;
      TextView tvOutboxCountTablet = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_incentive_dashboard;
      RelativeLayout viewIncentiveDashboard = ViewBindings.findChildViewById(rootView, id);

      // Looked up as a plain View, so any view class with this id satisfies the check; only its
      // presence matters here.
      id = R.id.view_sari;
      View viewSari = ViewBindings.findChildViewById(rootView, id);
      if (viewSari == null) {
        break missingId;
      }

      // Optional; when present it must be a MaterialCardView, since the result is assigned to that
      // type.
      id = R.id.view_targets;
      MaterialCardView viewTargets = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vizsla_btn2;
      ConstraintLayout vizslaBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (vizslaBtn2 == null) {
        break missingId;
      }

      // The last lookup is optional, so once vizsla_btn2 has passed its check nothing later can
      // make bind fail through a missing view.
      id = R.id.whats_new;
      TextView whatsNew = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required lookup has succeeded; optional arguments may be null. The
      // cast repeats the one used for swipeContainer, so both fields end up pointing at the same
      // root.
      return new FragmentDashInadminNewBinding((SwipeRefreshLayout) rootView, btnCashIn,
          btnCashierStartEnd, btnCompleteKyc, btnInbox, btnInventoryFinancing, btnRecon,
          btnSalesEntry, btnSarifundRepayment, btnSendMoney, btnViewSalesDashboard,
          cardBulletinTemp, cardItemCollect, cardItemCreateSe, cardItemSarifund,
          cardItemSarifundRepayment, cardWallet, collectionBtn, dashboardContainer,
          binding_dashboardInstoreSuperstore, dashboardMyAchievements, fragmentContainer, imInbox,
          imSendMoney, imgCashier, imgDraft, imgFile, imgFileAchievements, imgFileIncentive, imgFsp,
          imgOrder, imgOutbox, imgRecon, lblBtnRecon, lblCashierStartEnd, lblCompleteYourKyc,
          lblForApproval, lblWalletBalance, linContraint, linContraintOutbox, linDash, linDateTime,
          linNewsInfo, linPerItem, linSariFund, linWallet, linWalletCashOut, linWalletPending,
          linWalletUnverified, linearLayout13, offlineBanner, orderDraft, orderIssues,
          orderProcessing, relOrderDraft, relOrderOutbox, relOrderProcess, slider, swipeContainer,
          tvAccountNumber, tvCashIn, tvDate, tvMonthYear, tvName, tvOrderNotifCount,
          tvOutboxCountTablet, viewIncentiveDashboard, viewSari, viewTargets, vizslaBtn2, whatsNew);
    }
    // Only reached by a break out of the block, so id holds the first required id that was
    // missing. getResourceName turns it into the full name, such as "<package>:id/card_wallet", so
    // the message names the view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the name added to it, so a caller using inflate or
    // bind sees which view is absent, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
