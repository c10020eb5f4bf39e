/*
 * Wires Main2Activity's layout to its fields and click handlers. The two-argument constructor
 * looks up each required view under a root view and casts it to the field's declared widget type,
 * then stores it on the activity. For each clickable view it also installs a debounced listener
 * that calls one no-argument activity method. Every clickable view is kept in a private field of
 * this binder as well, because the activity has no field for some of them and unbind() must still
 * reach each one. unbind() reverses all of this once: it clears the activity's fields, detaches
 * every listener and drops the stored views. A second call fails.
 */
package com.fentenor.superstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder, so the owner can hold this object and call unbind() without knowing the
 * concrete class. The object has one life: it is constructed, then unbound successfully at most
 * once.
 */
public class Main2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind() sets it to null, and
   * that null is what makes a second unbind() throw.
   */
  private Main2Activity target;

  /**
   * Holds the same view as target.nav_payment_entry. It is kept here so unbind() can still remove
   * the view's click listener after the activity's field has been nulled.
   */
  private View navPaymentEntryView;

  private View navInstoreCollectionView;

  private View navInstoreUtangListView;

  private View navInstoreBookToEntryView;

  private View navInstoreFulfillmentView;

  private View navCustomerApprovalView;

  private View navInstoreDeliveryView;

  private View navCreditMemoView;

  private View navCollectionHistoryView;

  private View navCustomerDirectoryView;

  private View navKabisigFulfilledOrdersView;

  private View navLoyaltyView;

  private View navPacoinsView;

  private View navSariyudaView;

  private View navPromoView;

  private View navKabisigVoucherView;

  /**
   * Each of these View fields is the exact object its listener was set on, so unbind() detaches
   * the listener from the right instance.
   */
  private View navSuperadminView;

  private View navStoreWheelsView;

  private View navStoreWheelsRemittanceView;

  private View navSalesAgentsView;

  private View navSelectaEodView;

  private View navAssetManagementView;

  private View navStoresAssetManagementView;

  private View navAssetMasterView;

  private View navStoreSettlementsView;

  private View navProductRequestView;

  private View navUpdateInventoryView;

  private View navTrustDeviceView;

  private View navSurveyView;

  private View navSurveyMicroView;

  /**
   * Like the nav fields above, except the widget here is an ImageView. The field is typed as View
   * because only setOnClickListener is needed on it later.
   */
  private View btIndicatorView;

  private View btScanView;

  /**
   * The notification, promo and database-update fields that follow are TextViews bound the same
   * way; only the View reference is kept for listener removal.
   */
  private View notifViewView;

  private View notifCloseView;

  private View promoActivationView;

  private View tvRetryView;

  private View tvCancelView;

  /**
   * The views from here down have click handlers but no matching activity field, so this binder's
   * field is the only reference unbind() has for detaching their listeners.
   */
  private View navProfileView;

  private View notifDbUpdateView;

  private View trustDeviceView;

  private View declineTrustView;

  private View btnLoyaltyConfirmView;

  private View notifCloseCollectionView;

  private View notifViewCollectionView;

  /**
   * This view and packChatSwitcherView both call target.callPackChat(). Each still has its own
   * listener instance, so each must be detached separately.
   */
  private View packChatView;

  private View packChatSwitcherView;

  /**
   * Binds against the whole window, so any view in the activity's hierarchy can be found. Call it
   * only after the content view is set, or the required lookups throw.
   */
  public Main2Activity_ViewBinding(Main2Activity target) {
    // getDecorView() is the window's root view; every id below is searched beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is captured, as a final parameter, by each
   * listener below, so a view keeps the activity reachable until unbind() clears its listener.
   */
  public Main2Activity_ViewBinding(final Main2Activity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view: it is found once, cast into the activity's
    // field, stored in this binder's field, then given a listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts the result. If the id is
    // absent it throws IllegalStateException, and the quoted description names the field in the
    // message. A layout missing any of these ids therefore fails here at bind time, not later with
    // a null field.
    target.lin_main_lin = Utils.findRequiredViewAsType(source, R.id.lin_main_lin, "field 'lin_main_lin'", LinearLayout.class);
    target.sync_txt = Utils.findRequiredViewAsType(source, R.id.sync_txt, "field 'sync_txt'", TextView.class);
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
    // The description names both the field and the handler, so a failed lookup points at both. No
    // null can come back here, because findRequiredView throws instead.
    view = Utils.findRequiredView(source, R.id.nav_payment_entry, "field 'nav_payment_entry' and method 'callPaymentEntry'");
    // castView checks the found view against LinearLayout. If the layout uses another widget type
    // at this id, it throws IllegalStateException naming the field.
    target.nav_payment_entry = Utils.castView(view, R.id.nav_payment_entry, "field 'nav_payment_entry'", LinearLayout.class);
    // Saved before the listener is set. unbind() relies on this field rather than on the
    // activity's nav_payment_entry, which it nulls first.
    navPaymentEntryView = view;
    // DebouncingOnClickListener ignores a tap on any debounced view that arrives before the main
    // thread re-enables clicks after the previous one. A quick double tap therefore runs the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is ignored and the call takes no arguments. Main2Activity must declare
        // a method with exactly this name and no parameters, or this call does not compile.
        target.callPaymentEntry();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_instore_collection, "field 'nav_instore_collection' and method 'callInstoreCollection'");
    target.nav_instore_collection = Utils.castView(view, R.id.nav_instore_collection, "field 'nav_instore_collection'", LinearLayout.class);
    navInstoreCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callInstoreCollection();
      }
    });
    // Same pattern as above: lookup, cast to LinearLayout, store for unbind(), then a debounced
    // call into the activity.
    view = Utils.findRequiredView(source, R.id.nav_instore_utanglist, "field 'nav_instore_utanglist' and method 'callInstoreUtangList'");
    target.nav_instore_utanglist = Utils.castView(view, R.id.nav_instore_utanglist, "field 'nav_instore_utanglist'", LinearLayout.class);
    navInstoreUtangListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callInstoreUtangList();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_instore_book_to_entry, "field 'nav_instore_book_to_entry' and method 'callInstoreBookToEntry'");
    target.nav_instore_book_to_entry = Utils.castView(view, R.id.nav_instore_book_to_entry, "field 'nav_instore_book_to_entry'", LinearLayout.class);
    navInstoreBookToEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callInstoreBookToEntry();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_instore_fulfillment, "field 'nav_instore_fulfillment' and method 'callInstoreFulfillment'");
    target.nav_instore_fulfillment = Utils.castView(view, R.id.nav_instore_fulfillment, "field 'nav_instore_fulfillment'", LinearLayout.class);
    navInstoreFulfillmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callInstoreFulfillment();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_customer_approval, "field 'nav_customer_approval' and method 'callCustomerApprovalList'");
    target.nav_customer_approval = Utils.castView(view, R.id.nav_customer_approval, "field 'nav_customer_approval'", LinearLayout.class);
    navCustomerApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callCustomerApprovalList();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_instore_delivery, "field 'nav_instore_delivery' and method 'callInstoreDeliveries'");
    target.nav_instore_delivery = Utils.castView(view, R.id.nav_instore_delivery, "field 'nav_instore_delivery'", LinearLayout.class);
    navInstoreDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callInstoreDeliveries();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_credit_memo, "field 'nav_credit_memo' and method 'callCreditMemo'");
    target.nav_credit_memo = Utils.castView(view, R.id.nav_credit_memo, "field 'nav_credit_memo'", LinearLayout.class);
    navCreditMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callCreditMemo();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_collection_history, "field 'nav_collection_history' and method 'callCollectionHistory'");
    target.nav_collection_history = Utils.castView(view, R.id.nav_collection_history, "field 'nav_collection_history'", LinearLayout.class);
    navCollectionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callCollectionHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_customer_directory, "field 'nav_customer_directory' and method 'callCustomerDirectory'");
    target.nav_customer_directory = Utils.castView(view, R.id.nav_customer_directory, "field 'nav_customer_directory'", LinearLayout.class);
    navCustomerDirectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callCustomerDirectory();
      }
    });
    // The handler is called by the exact name Main2Activity declares. Renaming the method on
    // either side without the other stops this call from compiling.
    view = Utils.findRequiredView(source, R.id.nav_kabisig_fulfilled_orders, "field 'nav_kabisig_fulfilled_orders' and method 'callKabisisgFulfilledOrders'");
    target.nav_kabisig_fulfilled_orders = Utils.castView(view, R.id.nav_kabisig_fulfilled_orders, "field 'nav_kabisig_fulfilled_orders'", LinearLayout.class);
    navKabisigFulfilledOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callKabisisgFulfilledOrders();
      }
    });
    // Like the other nav rows, this one is both a LinearLayout field on the activity and a click
    // source.
    view = Utils.findRequiredView(source, R.id.nav_loyalty, "field 'nav_loyalty' and method 'callLoyalty'");
    target.nav_loyalty = Utils.castView(view, R.id.nav_loyalty, "field 'nav_loyalty'", LinearLayout.class);
    navLoyaltyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callLoyalty();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_pacoins, "field 'nav_pacoins' and method 'callPacoins'");
    target.nav_pacoins = Utils.castView(view, R.id.nav_pacoins, "field 'nav_pacoins'", LinearLayout.class);
    navPacoinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callPacoins();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_sariyuda, "field 'nav_sariyuda' and method 'callSariyuda'");
    target.nav_sariyuda = Utils.castView(view, R.id.nav_sariyuda, "field 'nav_sariyuda'", LinearLayout.class);
    navSariyudaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callSariyuda();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_promo, "field 'nav_promo' and method 'callPromo'");
    target.nav_promo = Utils.castView(view, R.id.nav_promo, "field 'nav_promo'", LinearLayout.class);
    navPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callPromo();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_kabisig_voucher, "field 'nav_kabisig_voucher' and method 'callKabisigVoucher'");
    target.nav_kabisig_voucher = Utils.castView(view, R.id.nav_kabisig_voucher, "field 'nav_kabisig_voucher'", LinearLayout.class);
    navKabisigVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callKabisigVoucher();
      }
    });
    // The superadmin row is bound unconditionally, like every other row; whether it shows is
    // decided elsewhere, not by this binder.
    view = Utils.findRequiredView(source, R.id.nav_superadmin, "field 'nav_superadmin' and method 'callSuperAdmin'");
    target.nav_superadmin = Utils.castView(view, R.id.nav_superadmin, "field 'nav_superadmin'", LinearLayout.class);
    navSuperadminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callSuperAdmin();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_store_wheels, "field 'nav_store_wheels' and method 'callStoreOnWheelsView'");
    target.nav_store_wheels = Utils.castView(view, R.id.nav_store_wheels, "field 'nav_store_wheels'", LinearLayout.class);
    navStoreWheelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callStoreOnWheelsView();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_store_wheels_remittance, "field 'nav_store_wheels_remittance' and method 'callStoreOnWheelsRemittanmceView'");
    target.nav_store_wheels_remittance = Utils.castView(view, R.id.nav_store_wheels_remittance, "field 'nav_store_wheels_remittance'", LinearLayout.class);
    navStoreWheelsRemittanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callStoreOnWheelsRemittanmceView();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_sales_agents, "field 'nav_sales_agents' and method 'callSalesAgentsView'");
    target.nav_sales_agents = Utils.castView(view, R.id.nav_sales_agents, "field 'nav_sales_agents'", LinearLayout.class);
    navSalesAgentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callSalesAgentsView();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_selecta_eod, "field 'nav_selecta_eod' and method 'callSelEod'");
    target.nav_selecta_eod = Utils.castView(view, R.id.nav_selecta_eod, "field 'nav_selecta_eod'", LinearLayout.class);
    navSelectaEodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callSelEod();
      }
    });
    // pack has no click binding, only a typed lookup. It needs no binder field, and unbind() only
    // nulls it on the activity.
    target.pack = Utils.findRequiredViewAsType(source, R.id.pack, "field 'pack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nav_asset_management, "field 'nav_asset_management' and method 'callAssetManagement'");
    target.nav_asset_management = Utils.castView(view, R.id.nav_asset_management, "field 'nav_asset_management'", LinearLayout.class);
    navAssetManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callAssetManagement();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_stores_asset_management, "field 'nav_stores_asset_management' and method 'callStoresAssetManagement'");
    target.nav_stores_asset_management = Utils.castView(view, R.id.nav_stores_asset_management, "field 'nav_stores_asset_management'", LinearLayout.class);
    navStoresAssetManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callStoresAssetManagement();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_asset_master, "field 'nav_asset_master' and method 'callAssetMaster'");
    target.nav_asset_master = Utils.castView(view, R.id.nav_asset_master, "field 'nav_asset_master'", LinearLayout.class);
    navAssetMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callAssetMaster();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_store_settlements, "field 'nav_store_settlements' and method 'callStoreSettlements'");
    target.nav_store_settlements = Utils.castView(view, R.id.nav_store_settlements, "field 'nav_store_settlements'", LinearLayout.class);
    navStoreSettlementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callStoreSettlements();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_product_request, "field 'nav_product_request' and method 'caallProductRequest'");
    target.nav_product_request = Utils.castView(view, R.id.nav_product_request, "field 'nav_product_request'", LinearLayout.class);
    navProductRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.caallProductRequest();
      }
    });
    // Tapping this row calls callForceUpdateInv directly; debouncing is the only guard here
    // against repeated taps.
    view = Utils.findRequiredView(source, R.id.nav_update_inventory, "field 'nav_update_inventory' and method 'callForceUpdateInv'");
    target.nav_update_inventory = Utils.castView(view, R.id.nav_update_inventory, "field 'nav_update_inventory'", LinearLayout.class);
    navUpdateInventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callForceUpdateInv();
      }
    });
    // The nav_trust_device row calls navigateToOTP. The separate trust_device view further down
    // calls TrustDevice, so the two lead to different handlers.
    view = Utils.findRequiredView(source, R.id.nav_trust_device, "field 'nav_trust_device' and method 'navigateToOTP'");
    target.nav_trust_device = Utils.castView(view, R.id.nav_trust_device, "field 'nav_trust_device'", LinearLayout.class);
    navTrustDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigateToOTP();
      }
    });
    // nav_survey and nav_survey_micro below are separate rows calling separate handlers,
    // viewSurvey and viewSurveyMicro.
    view = Utils.findRequiredView(source, R.id.nav_survey, "field 'nav_survey' and method 'viewSurvey'");
    target.nav_survey = Utils.castView(view, R.id.nav_survey, "field 'nav_survey'", LinearLayout.class);
    navSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewSurvey();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_survey_micro, "field 'nav_survey_micro' and method 'viewSurveyMicro'");
    target.nav_survey_micro = Utils.castView(view, R.id.nav_survey_micro, "field 'nav_survey_micro'", LinearLayout.class);
    navSurveyMicroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewSurveyMicro();
      }
    });
    // The id bt_indicator fills the field btIndicator. The description names the field, so a
    // failed lookup still points at btIndicator.
    view = Utils.findRequiredView(source, R.id.bt_indicator, "field 'btIndicator' and method 'callDeviceList'");
    target.btIndicator = Utils.castView(view, R.id.bt_indicator, "field 'btIndicator'", ImageView.class);
    btIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callDeviceList();
      }
    });
    // btScan is cast to ImageView; any other widget type at bt_scan throws at bind time.
    view = Utils.findRequiredView(source, R.id.bt_scan, "field 'btScan' and method 'callScan'");
    target.btScan = Utils.castView(view, R.id.bt_scan, "field 'btScan'", ImageView.class);
    btScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callScan();
      }
    });
    // The id pricing_type fills spinner_pricing_type. When changing this spinner, search the
    // layout for pricing_type, not for the field name.
    target.spinner_pricing_type = Utils.findRequiredViewAsType(source, R.id.pricing_type, "field 'spinner_pricing_type'", Spinner.class);
    // notif_view and notif_close are TextViews used as tap targets, and each gets its own
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.notif_view, "field 'notif_view' and method 'CallViewNotif'");
    target.notif_view = Utils.castView(view, R.id.notif_view, "field 'notif_view'", TextView.class);
    notifViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.CallViewNotif();
      }
    });
    // Closing and viewing the notification go to two different handlers, CallCloseNotif and
    // CallViewNotif.
    view = Utils.findRequiredView(source, R.id.notif_close, "field 'notif_close' and method 'CallCloseNotif'");
    target.notif_close = Utils.castView(view, R.id.notif_close, "field 'notif_close'", TextView.class);
    notifCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.CallCloseNotif();
      }
    });
    // These banner containers get only typed lookups with no listener, so unbind() just nulls them
    // on the activity.
    target.lin_top_banner = Utils.findRequiredViewAsType(source, R.id.lin_top_banner, "field 'lin_top_banner'", LinearLayout.class);
    target.lin_top_banner_collection = Utils.findRequiredViewAsType(source, R.id.lin_top_banner_collection, "field 'lin_top_banner_collection'", LinearLayout.class);
    target.lin_top_banner_db = Utils.findRequiredViewAsType(source, R.id.lin_top_banner_db, "field 'lin_top_banner_db'", LinearLayout.class);
    target.lin_top_banner_trust = Utils.findRequiredViewAsType(source, R.id.lin_top_banner_trust, "field 'lin_top_banner_trust'", LinearLayout.class);
    target.lin_top_banner_promo_status = Utils.findRequiredViewAsType(source, R.id.lin_top_banner_promo_status, "field 'lin_top_banner_promo_status'", LinearLayout.class);
    target.lin_top_banner_loyalty = Utils.findRequiredViewAsType(source, R.id.lin_top_banner_loyalty, "field 'lin_top_banner_loyalty'", LinearLayout.class);
    target.promo_message = Utils.findRequiredViewAsType(source, R.id.promo_message, "field 'promo_message'", TextView.class);
    // promo_activation is both a TextView field on the activity and a click source that calls
    // CallPromoActivation.
    view = Utils.findRequiredView(source, R.id.promo_activation, "field 'promo_activation' and method 'CallPromoActivation'");
    target.promo_activation = Utils.castView(view, R.id.promo_activation, "field 'promo_activation'", TextView.class);
    promoActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.CallPromoActivation();
      }
    });
    target.tvstoreName = Utils.findRequiredViewAsType(source, R.id.tvstoreName, "field 'tvstoreName'", TextView.class);
    target.tvstoreOwner = Utils.findRequiredViewAsType(source, R.id.tvstoreOwner, "field 'tvstoreOwner'", TextView.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tvStoreStatus, "field 'tvStoreStatus'", TextView.class);
    // progress_db_update must be a ProgressBar in the layout, or the cast inside
    // findRequiredViewAsType throws.
    target.progress_db_update = Utils.findRequiredViewAsType(source, R.id.progress_db_update, "field 'progress_db_update'", ProgressBar.class);
    // tvRetry and tvCancel are TextViews wired to callRetryDbUpdate and callCancelyDbUpdate
    // respectively.
    view = Utils.findRequiredView(source, R.id.tvRetry, "field 'tvRetry' and method 'callRetryDbUpdate'");
    target.tvRetry = Utils.castView(view, R.id.tvRetry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callRetryDbUpdate();
      }
    });
    // The handler is called by the exact name the activity declares, callCancelyDbUpdate.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'callCancelyDbUpdate'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callCancelyDbUpdate();
      }
    });
    // The id tv_loyalty_notif fills the field tvLoyaltyNotif.
    target.tvLoyaltyNotif = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_notif, "field 'tvLoyaltyNotif'", TextView.class);
    target.retWsSpinner = Utils.findRequiredViewAsType(source, R.id.retWsSpinner, "field 'retWsSpinner'", Spinner.class);
    // Method-only binding: the description has no field part and no cast is done. The view is kept
    // only in navProfileView, because Main2Activity gets no field for nav_profile here.
    view = Utils.findRequiredView(source, R.id.nav_profile, "method 'callProfile'");
    navProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callProfile();
      }
    });
    // No cast is done for these method-only bindings, so any View subclass works at these ids as
    // long as the id exists.
    view = Utils.findRequiredView(source, R.id.notif_db_update, "method 'CallDbUpdateNotif'");
    notifDbUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.CallDbUpdateNotif();
      }
    });
    // trust_device calls TrustDevice and decline_trust below calls CloseTrustNotif; neither view
    // is stored on the activity.
    view = Utils.findRequiredView(source, R.id.trust_device, "method 'TrustDevice'");
    trustDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.TrustDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.decline_trust, "method 'CloseTrustNotif'");
    declineTrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.CloseTrustNotif();
      }
    });
    // btn_loyalty_confirm calls confirmLoyaltyLoad and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_loyalty_confirm, "method 'confirmLoyaltyLoad'");
    btnLoyaltyConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.confirmLoyaltyLoad();
      }
    });
    // notif_close_collection and notif_view_collection are a separate close/view pair from
    // notif_close and notif_view, with their own handlers.
    view = Utils.findRequiredView(source, R.id.notif_close_collection, "method 'CallCloseNotifCollection'");
    notifCloseCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.CallCloseNotifCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.notif_view_collection, "method 'CallViewNotifCollection'");
    notifViewCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.CallViewNotifCollection();
      }
    });
    // btn_packchat and ic_packchat_switcher below both route taps to callPackChat.
    view = Utils.findRequiredView(source, R.id.btn_packchat, "method 'callPackChat'");
    packChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callPackChat();
      }
    });
    // A second, independent listener that calls the same handler as btn_packchat.
    view = Utils.findRequiredView(source, R.id.ic_packchat_switcher, "method 'callPackChat'");
    packChatSwitcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callPackChat();
      }
    });
  }

  /**
   * Releases every binding made by the constructor, and does so only once.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still write the
    // activity's fields.
    Main2Activity target = this.target;
    // A second call finds target null and throws IllegalStateException, so double unbinding shows
    // up as an error rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line throws, the binder already counts as
    // unbound.
    this.target = null;

    // Nulls each activity field set in the constructor, so the activity no longer holds these
    // views. A field added to the constructor but left out here stays set after unbind().
    target.lin_main_lin = null;
    target.sync_txt = null;
    target.txt_version = null;
    target.nav_payment_entry = null;
    target.nav_instore_collection = null;
    target.nav_instore_utanglist = null;
    target.nav_instore_book_to_entry = null;
    target.nav_instore_fulfillment = null;
    target.nav_customer_approval = null;
    target.nav_instore_delivery = null;
    target.nav_credit_memo = null;
    target.nav_collection_history = null;
    target.nav_customer_directory = null;
    target.nav_kabisig_fulfilled_orders = null;
    target.nav_loyalty = null;
    target.nav_pacoins = null;
    target.nav_sariyuda = null;
    target.nav_promo = null;
    target.nav_kabisig_voucher = null;
    target.nav_superadmin = null;
    target.nav_store_wheels = null;
    target.nav_store_wheels_remittance = null;
    target.nav_sales_agents = null;
    target.nav_selecta_eod = null;
    // pack is nulled along with the others, although it never had a listener.
    target.pack = null;
    target.nav_asset_management = null;
    target.nav_stores_asset_management = null;
    target.nav_asset_master = null;
    target.nav_store_settlements = null;
    target.nav_product_request = null;
    target.nav_update_inventory = null;
    target.nav_trust_device = null;
    target.nav_survey = null;
    target.nav_survey_micro = null;
    // btIndicator and btScan are ImageView fields and are cleared the same way as the layouts.
    target.btIndicator = null;
    target.btScan = null;
    // spinner_pricing_type is set from the id pricing_type; here only the field is cleared.
    target.spinner_pricing_type = null;
    target.notif_view = null;
    target.notif_close = null;
    target.lin_top_banner = null;
    target.lin_top_banner_collection = null;
    target.lin_top_banner_db = null;
    target.lin_top_banner_trust = null;
    target.lin_top_banner_promo_status = null;
    target.lin_top_banner_loyalty = null;
    target.promo_message = null;
    target.promo_activation = null;
    target.tvstoreName = null;
    target.tvstoreOwner = null;
    target.tvStoreStatus = null;
    target.progress_db_update = null;
    target.tvRetry = null;
    target.tvCancel = null;
    target.tvLoyaltyNotif = null;
    // Last activity field. Views with method-only bindings have no activity field and are handled
    // only in the listener section below.
    target.retWsSpinner = null;

    // Each stored view loses its listener, which drops the anonymous listener and with it the
    // captured activity; then the binder's own reference is cleared. Every field here was set by
    // the constructor, which either finished or threw, so none is null on a first unbind.
    navPaymentEntryView.setOnClickListener(null);
    navPaymentEntryView = null;
    navInstoreCollectionView.setOnClickListener(null);
    navInstoreCollectionView = null;
    // The same detach-then-clear pair repeats for every clickable view, in the order the
    // constructor bound them.
    navInstoreUtangListView.setOnClickListener(null);
    navInstoreUtangListView = null;
    navInstoreBookToEntryView.setOnClickListener(null);
    navInstoreBookToEntryView = null;
    navInstoreFulfillmentView.setOnClickListener(null);
    navInstoreFulfillmentView = null;
    navCustomerApprovalView.setOnClickListener(null);
    navCustomerApprovalView = null;
    navInstoreDeliveryView.setOnClickListener(null);
    navInstoreDeliveryView = null;
    navCreditMemoView.setOnClickListener(null);
    navCreditMemoView = null;
    navCollectionHistoryView.setOnClickListener(null);
    navCollectionHistoryView = null;
    navCustomerDirectoryView.setOnClickListener(null);
    navCustomerDirectoryView = null;
    navKabisigFulfilledOrdersView.setOnClickListener(null);
    navKabisigFulfilledOrdersView = null;
    navLoyaltyView.setOnClickListener(null);
    navLoyaltyView = null;
    navPacoinsView.setOnClickListener(null);
    navPacoinsView = null;
    navSariyudaView.setOnClickListener(null);
    navSariyudaView = null;
    navPromoView.setOnClickListener(null);
    navPromoView = null;
    navKabisigVoucherView.setOnClickListener(null);
    navKabisigVoucherView = null;
    navSuperadminView.setOnClickListener(null);
    navSuperadminView = null;
    navStoreWheelsView.setOnClickListener(null);
    navStoreWheelsView = null;
    navStoreWheelsRemittanceView.setOnClickListener(null);
    navStoreWheelsRemittanceView = null;
    navSalesAgentsView.setOnClickListener(null);
    navSalesAgentsView = null;
    navSelectaEodView.setOnClickListener(null);
    navSelectaEodView = null;
    navAssetManagementView.setOnClickListener(null);
    navAssetManagementView = null;
    navStoresAssetManagementView.setOnClickListener(null);
    navStoresAssetManagementView = null;
    navAssetMasterView.setOnClickListener(null);
    navAssetMasterView = null;
    navStoreSettlementsView.setOnClickListener(null);
    navStoreSettlementsView = null;
    navProductRequestView.setOnClickListener(null);
    navProductRequestView = null;
    navUpdateInventoryView.setOnClickListener(null);
    navUpdateInventoryView = null;
    navTrustDeviceView.setOnClickListener(null);
    navTrustDeviceView = null;
    navSurveyView.setOnClickListener(null);
    navSurveyView = null;
    navSurveyMicroView.setOnClickListener(null);
    navSurveyMicroView = null;
    btIndicatorView.setOnClickListener(null);
    btIndicatorView = null;
    btScanView.setOnClickListener(null);
    btScanView = null;
    notifViewView.setOnClickListener(null);
    notifViewView = null;
    notifCloseView.setOnClickListener(null);
    notifCloseView = null;
    promoActivationView.setOnClickListener(null);
    promoActivationView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    // From here on, the views come only from method-only bindings, and these binder fields are the
    // only way to reach them.
    navProfileView.setOnClickListener(null);
    navProfileView = null;
    notifDbUpdateView.setOnClickListener(null);
    notifDbUpdateView = null;
    trustDeviceView.setOnClickListener(null);
    trustDeviceView = null;
    declineTrustView.setOnClickListener(null);
    declineTrustView = null;
    btnLoyaltyConfirmView.setOnClickListener(null);
    btnLoyaltyConfirmView = null;
    notifCloseCollectionView.setOnClickListener(null);
    notifCloseCollectionView = null;
    notifViewCollectionView.setOnClickListener(null);
    notifViewCollectionView = null;
    // packChatView and packChatSwitcherView carry separate listener instances for the same
    // handler, so both must be cleared.
    packChatView.setOnClickListener(null);
    packChatView = null;
    // Final release. After this line the binder holds no view and no activity reference.
    packChatSwitcherView.setOnClickListener(null);
    packChatSwitcherView = null;
  }
}
