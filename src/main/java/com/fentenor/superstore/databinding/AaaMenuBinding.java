/*
 * Wraps the views of the aaa_menu layout in one object with typed, final fields, so callers reach
 * each view without doing their own lookups. Control enters through inflate, which inflates the
 * layout and may attach it to a parent, or through bind, which takes a root that is already
 * inflated; both paths end in bind. bind looks up every required child ID in a fixed order, stops
 * at the first one it cannot find and throws with that ID's resource name. Only when all lookups
 * succeed does it call the private constructor, which stores the references as given. The object
 * holds no other state, and getRoot hands back the root LinearLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Implements ViewBinding, so getRoot is the one member the interface requires; every view
 * reference is a public final field, set once in the constructor and never reassigned.
 */
public final class AaaMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts its argument
   * to LinearLayout to fill this field, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansSemiBold menuDrawer;

  /**
   * Most nav fields are LinearLayout containers, so setting visibility on one hides or shows that
   * container together with all of its children.
   */
  @NonNull
  public final LinearLayout navAssetManagement;

  @NonNull
  public final LinearLayout navAssetMaster;

  @NonNull
  public final LinearLayout navAudit;

  @NonNull
  public final LinearLayout navBeagle;

  @NonNull
  public final LinearLayout navCollectionHistory;

  @NonNull
  public final LinearLayout navConsign;

  @NonNull
  public final LinearLayout navCreditMemo;

  @NonNull
  public final LinearLayout navCustomerApproval;

  @NonNull
  public final LinearLayout navCustomerDirectory;

  @NonNull
  public final LinearLayout navDashboard;

  @NonNull
  public final LinearLayout navFulfillment;

  @NonNull
  public final LinearLayout navHusky;

  @NonNull
  public final LinearLayout navInstoreBookToEntry;

  @NonNull
  public final LinearLayout navInstoreCollection;

  @NonNull
  public final LinearLayout navInstoreDelivery;

  @NonNull
  public final LinearLayout navInstoreFulfillment;

  @NonNull
  public final LinearLayout navInstoreUtanglist;

  @NonNull
  public final LinearLayout navInventoryAdjustment;

  @NonNull
  public final LinearLayout navInventoryCount;

  @NonNull
  public final LinearLayout navKabisigFulfilledOrders;

  @NonNull
  public final LinearLayout navKabisigVoucher;

  /**
   * Unlike the surrounding nav fields, navLogout is a Textview_OpenSansSemiBold, not a
   * LinearLayout, so code written for the containers, such as calling addView or casting to
   * LinearLayout, does not apply to it.
   */
  @NonNull
  public final Textview_OpenSansSemiBold navLogout;

  @NonNull
  public final LinearLayout navLoyalty;

  @NonNull
  public final LinearLayout navMainContainer;

  @NonNull
  public final LinearLayout navManageInventory;

  @NonNull
  public final LinearLayout navOutbox;

  @NonNull
  public final LinearLayout navPacoins;

  @NonNull
  public final LinearLayout navPaymentEntry;

  @NonNull
  public final LinearLayout navPicklist;

  @NonNull
  public final LinearLayout navProductRequest;

  @NonNull
  public final LinearLayout navProfile;

  @NonNull
  public final LinearLayout navPromo;

  @NonNull
  public final LinearLayout navReceiving;

  @NonNull
  public final LinearLayout navRemittance;

  @NonNull
  public final LinearLayout navReturn;

  @NonNull
  public final LinearLayout navReturnList;

  @NonNull
  public final LinearLayout navSalesAgents;

  @NonNull
  public final LinearLayout navSariyuda;

  @NonNull
  public final LinearLayout navSelectaEod;

  @NonNull
  public final LinearLayout navSettings;

  @NonNull
  public final LinearLayout navShepherd;

  @NonNull
  public final LinearLayout navStoreSettlements;

  @NonNull
  public final LinearLayout navStoreWheels;

  @NonNull
  public final LinearLayout navStoreWheelsRemittance;

  @NonNull
  public final LinearLayout navStoresAssetManagement;

  @NonNull
  public final LinearLayout navSuperadmin;

  @NonNull
  public final LinearLayout navSurvey;

  @NonNull
  public final LinearLayout navSurveyMicro;

  @NonNull
  public final LinearLayout navSync;

  @NonNull
  public final LinearLayout navSyncPromos;

  @NonNull
  public final LinearLayout navTransactions;

  @NonNull
  public final LinearLayout navTransferslip;

  @NonNull
  public final LinearLayout navTrustDevice;

  @NonNull
  public final LinearLayout navUpdateInventory;

  @NonNull
  public final LinearLayout navVizsla;

  /**
   * scrollMenu is a ScrollView, and a ScrollView accepts only one direct child, so any view a
   * caller adds must go into that child rather than into scrollMenu itself.
   */
  @NonNull
  public final ScrollView scrollMenu;

  /**
   * The field takes its name from the resource ID textview_OpenSansSemiBold; it refers to one
   * child view with that ID, not to the widget class of the same name.
   */
  @NonNull
  public final Textview_OpenSansSemiBold textviewOpenSansSemiBold;

  /**
   * The three tv fields are declared as plain TextView, while the other text fields use
   * Textview_OpenSansSemiBold; the declared type decides which methods callers can reach without a
   * cast.
   */
  @NonNull
  public final TextView tvStoreStatus;

  @NonNull
  public final TextView tvstoreName;

  @NonNull
  public final TextView tvstoreOwner;

  @NonNull
  public final Textview_OpenSansSemiBold txtVersion;

  /**
   * Private, so bind is the only way to get an instance and the only place the null checks happen.
   * Many neighbouring parameters share the LinearLayout type, so a swapped pair in the call from
   * bind would still compile but would store the wrong view in a field; the argument order there
   * must match this list exactly.
   */
  private AaaMenuBinding(@NonNull LinearLayout rootView, @NonNull Textview_OpenSansSemiBold menuDrawer,
      @NonNull LinearLayout navAssetManagement, @NonNull LinearLayout navAssetMaster,
      @NonNull LinearLayout navAudit, @NonNull LinearLayout navBeagle,
      @NonNull LinearLayout navCollectionHistory, @NonNull LinearLayout navConsign,
      @NonNull LinearLayout navCreditMemo, @NonNull LinearLayout navCustomerApproval,
      @NonNull LinearLayout navCustomerDirectory, @NonNull LinearLayout navDashboard,
      @NonNull LinearLayout navFulfillment, @NonNull LinearLayout navHusky,
      @NonNull LinearLayout navInstoreBookToEntry, @NonNull LinearLayout navInstoreCollection,
      @NonNull LinearLayout navInstoreDelivery, @NonNull LinearLayout navInstoreFulfillment,
      @NonNull LinearLayout navInstoreUtanglist, @NonNull LinearLayout navInventoryAdjustment,
      @NonNull LinearLayout navInventoryCount, @NonNull LinearLayout navKabisigFulfilledOrders,
      @NonNull LinearLayout navKabisigVoucher, @NonNull Textview_OpenSansSemiBold navLogout,
      @NonNull LinearLayout navLoyalty, @NonNull LinearLayout navMainContainer,
      @NonNull LinearLayout navManageInventory, @NonNull LinearLayout navOutbox,
      @NonNull LinearLayout navPacoins, @NonNull LinearLayout navPaymentEntry,
      @NonNull LinearLayout navPicklist, @NonNull LinearLayout navProductRequest,
      @NonNull LinearLayout navProfile, @NonNull LinearLayout navPromo,
      @NonNull LinearLayout navReceiving, @NonNull LinearLayout navRemittance,
      @NonNull LinearLayout navReturn, @NonNull LinearLayout navReturnList,
      @NonNull LinearLayout navSalesAgents, @NonNull LinearLayout navSariyuda,
      @NonNull LinearLayout navSelectaEod, @NonNull LinearLayout navSettings,
      @NonNull LinearLayout navShepherd, @NonNull LinearLayout navStoreSettlements,
      @NonNull LinearLayout navStoreWheels, @NonNull LinearLayout navStoreWheelsRemittance,
      @NonNull LinearLayout navStoresAssetManagement, @NonNull LinearLayout navSuperadmin,
      @NonNull LinearLayout navSurvey, @NonNull LinearLayout navSurveyMicro,
      @NonNull LinearLayout navSync, @NonNull LinearLayout navSyncPromos,
      @NonNull LinearLayout navTransactions, @NonNull LinearLayout navTransferslip,
      @NonNull LinearLayout navTrustDevice, @NonNull LinearLayout navUpdateInventory,
      @NonNull LinearLayout navVizsla, @NonNull ScrollView scrollMenu,
      @NonNull Textview_OpenSansSemiBold textviewOpenSansSemiBold, @NonNull TextView tvStoreStatus,
      @NonNull TextView tvstoreName, @NonNull TextView tvstoreOwner,
      @NonNull Textview_OpenSansSemiBold txtVersion) {
    // Plain assignments with no copying and no checks; bind has already rejected null for every
    // argument.
    this.rootView = rootView;
    this.menuDrawer = menuDrawer;
    this.navAssetManagement = navAssetManagement;
    this.navAssetMaster = navAssetMaster;
    this.navAudit = navAudit;
    this.navBeagle = navBeagle;
    this.navCollectionHistory = navCollectionHistory;
    this.navConsign = navConsign;
    this.navCreditMemo = navCreditMemo;
    this.navCustomerApproval = navCustomerApproval;
    this.navCustomerDirectory = navCustomerDirectory;
    this.navDashboard = navDashboard;
    this.navFulfillment = navFulfillment;
    this.navHusky = navHusky;
    this.navInstoreBookToEntry = navInstoreBookToEntry;
    this.navInstoreCollection = navInstoreCollection;
    this.navInstoreDelivery = navInstoreDelivery;
    this.navInstoreFulfillment = navInstoreFulfillment;
    this.navInstoreUtanglist = navInstoreUtanglist;
    this.navInventoryAdjustment = navInventoryAdjustment;
    this.navInventoryCount = navInventoryCount;
    this.navKabisigFulfilledOrders = navKabisigFulfilledOrders;
    this.navKabisigVoucher = navKabisigVoucher;
    this.navLogout = navLogout;
    this.navLoyalty = navLoyalty;
    this.navMainContainer = navMainContainer;
    this.navManageInventory = navManageInventory;
    this.navOutbox = navOutbox;
    this.navPacoins = navPacoins;
    this.navPaymentEntry = navPaymentEntry;
    this.navPicklist = navPicklist;
    this.navProductRequest = navProductRequest;
    this.navProfile = navProfile;
    this.navPromo = navPromo;
    this.navReceiving = navReceiving;
    this.navRemittance = navRemittance;
    this.navReturn = navReturn;
    this.navReturnList = navReturnList;
    this.navSalesAgents = navSalesAgents;
    this.navSariyuda = navSariyuda;
    this.navSelectaEod = navSelectaEod;
    this.navSettings = navSettings;
    this.navShepherd = navShepherd;
    this.navStoreSettlements = navStoreSettlements;
    this.navStoreWheels = navStoreWheels;
    this.navStoreWheelsRemittance = navStoreWheelsRemittance;
    this.navStoresAssetManagement = navStoresAssetManagement;
    this.navSuperadmin = navSuperadmin;
    this.navSurvey = navSurvey;
    this.navSurveyMicro = navSurveyMicro;
    this.navSync = navSync;
    this.navSyncPromos = navSyncPromos;
    this.navTransactions = navTransactions;
    this.navTransferslip = navTransferslip;
    this.navTrustDevice = navTrustDevice;
    this.navUpdateInventory = navUpdateInventory;
    this.navVizsla = navVizsla;
    this.scrollMenu = scrollMenu;
    this.textviewOpenSansSemiBold = textviewOpenSansSemiBold;
    this.tvStoreStatus = tvStoreStatus;
    this.tvstoreName = tvstoreName;
    this.tvstoreOwner = tvstoreOwner;
    this.txtVersion = txtVersion;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root's
   * concrete type without a cast; every call returns the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater creates no LayoutParams for the root, so the root's
   * layout_width and layout_height attributes are dropped and whoever later adds the root must
   * supply the params.
   */
  @NonNull
  public static AaaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true and parent is
   * null, addView is called on null and throws NullPointerException before bind runs.
   */
  @NonNull
  public static AaaMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build LayoutParams of the
    // parent's type from the root's layout_ attributes without adding the view to parent.
    View root = inflater.inflate(R.layout.aaa_menu, parent, false);
    // Attaching here, after inflation, keeps root as the layout's own top view.
    // LayoutInflater.inflate with attachToRoot true would return the parent instead, and bind
    // needs the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout that lacks a required ID fails the same way
    // whether it was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Takes a root inflated anywhere; it must be a LinearLayout and must contain every required ID.
   * Each call builds a new binding, so calling it twice on the same root gives two objects that
   * point at the same views.
   */
  @NonNull
  public static AaaMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block stands in for early returns: a failed lookup breaks out to the throw
    // below, while the success path returns from inside, so the code after the block runs only on
    // failure. id is set before each lookup, so at a break it still holds the ID that was not
    // found.
    missingId: {
      // Example: if the layout lacks nav_audit, the lookups for menu_drawer, nav_asset_management
      // and nav_asset_master succeed. id is then set to R.id.nav_audit, that lookup returns null
      // and the block is left, so the exception names nav_audit even if later IDs are missing as
      // well.
      id = R.id.menu_drawer;
      // findChildViewById is generic, so its result is cast here to the declared type of the
      // variable; a view that has the right ID but a different class throws ClassCastException
      // instead of being reported as missing.
      Textview_OpenSansSemiBold menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }

      id = R.id.nav_asset_management;
      LinearLayout navAssetManagement = ViewBindings.findChildViewById(rootView, id);
      if (navAssetManagement == null) {
        break missingId;
      }

      id = R.id.nav_asset_master;
      LinearLayout navAssetMaster = ViewBindings.findChildViewById(rootView, id);
      if (navAssetMaster == null) {
        break missingId;
      }

      id = R.id.nav_audit;
      LinearLayout navAudit = ViewBindings.findChildViewById(rootView, id);
      if (navAudit == null) {
        break missingId;
      }

      id = R.id.nav_beagle;
      LinearLayout navBeagle = ViewBindings.findChildViewById(rootView, id);
      if (navBeagle == null) {
        break missingId;
      }

      id = R.id.nav_collection_history;
      LinearLayout navCollectionHistory = ViewBindings.findChildViewById(rootView, id);
      if (navCollectionHistory == null) {
        break missingId;
      }

      id = R.id.nav_consign;
      LinearLayout navConsign = ViewBindings.findChildViewById(rootView, id);
      if (navConsign == null) {
        break missingId;
      }

      id = R.id.nav_credit_memo;
      LinearLayout navCreditMemo = ViewBindings.findChildViewById(rootView, id);
      if (navCreditMemo == null) {
        break missingId;
      }

      id = R.id.nav_customer_approval;
      LinearLayout navCustomerApproval = ViewBindings.findChildViewById(rootView, id);
      if (navCustomerApproval == null) {
        break missingId;
      }

      id = R.id.nav_customer_directory;
      LinearLayout navCustomerDirectory = ViewBindings.findChildViewById(rootView, id);
      if (navCustomerDirectory == null) {
        break missingId;
      }

      id = R.id.nav_dashboard;
      LinearLayout navDashboard = ViewBindings.findChildViewById(rootView, id);
      if (navDashboard == null) {
        break missingId;
      }

      id = R.id.nav_fulfillment;
      LinearLayout navFulfillment = ViewBindings.findChildViewById(rootView, id);
      if (navFulfillment == null) {
        break missingId;
      }

      id = R.id.nav_husky;
      LinearLayout navHusky = ViewBindings.findChildViewById(rootView, id);
      if (navHusky == null) {
        break missingId;
      }

      id = R.id.nav_instore_book_to_entry;
      LinearLayout navInstoreBookToEntry = ViewBindings.findChildViewById(rootView, id);
      if (navInstoreBookToEntry == null) {
        break missingId;
      }

      id = R.id.nav_instore_collection;
      LinearLayout navInstoreCollection = ViewBindings.findChildViewById(rootView, id);
      if (navInstoreCollection == null) {
        break missingId;
      }

      id = R.id.nav_instore_delivery;
      LinearLayout navInstoreDelivery = ViewBindings.findChildViewById(rootView, id);
      if (navInstoreDelivery == null) {
        break missingId;
      }

      id = R.id.nav_instore_fulfillment;
      LinearLayout navInstoreFulfillment = ViewBindings.findChildViewById(rootView, id);
      if (navInstoreFulfillment == null) {
        break missingId;
      }

      id = R.id.nav_instore_utanglist;
      LinearLayout navInstoreUtanglist = ViewBindings.findChildViewById(rootView, id);
      if (navInstoreUtanglist == null) {
        break missingId;
      }

      id = R.id.nav_inventory_adjustment;
      LinearLayout navInventoryAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (navInventoryAdjustment == null) {
        break missingId;
      }

      id = R.id.nav_inventory_count;
      LinearLayout navInventoryCount = ViewBindings.findChildViewById(rootView, id);
      if (navInventoryCount == null) {
        break missingId;
      }

      id = R.id.nav_kabisig_fulfilled_orders;
      LinearLayout navKabisigFulfilledOrders = ViewBindings.findChildViewById(rootView, id);
      if (navKabisigFulfilledOrders == null) {
        break missingId;
      }

      id = R.id.nav_kabisig_voucher;
      LinearLayout navKabisigVoucher = ViewBindings.findChildViewById(rootView, id);
      if (navKabisigVoucher == null) {
        break missingId;
      }

      // Same lookup as for the nav containers but typed as Textview_OpenSansSemiBold; if that
      // view's class changes in the layout while this type stays, bind fails with
      // ClassCastException.
      id = R.id.nav_logout;
      Textview_OpenSansSemiBold navLogout = ViewBindings.findChildViewById(rootView, id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_loyalty;
      LinearLayout navLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (navLoyalty == null) {
        break missingId;
      }

      id = R.id.nav_main_container;
      LinearLayout navMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (navMainContainer == null) {
        break missingId;
      }

      id = R.id.nav_manage_inventory;
      LinearLayout navManageInventory = ViewBindings.findChildViewById(rootView, id);
      if (navManageInventory == null) {
        break missingId;
      }

      id = R.id.nav_outbox;
      LinearLayout navOutbox = ViewBindings.findChildViewById(rootView, id);
      if (navOutbox == null) {
        break missingId;
      }

      id = R.id.nav_pacoins;
      LinearLayout navPacoins = ViewBindings.findChildViewById(rootView, id);
      if (navPacoins == null) {
        break missingId;
      }

      id = R.id.nav_payment_entry;
      LinearLayout navPaymentEntry = ViewBindings.findChildViewById(rootView, id);
      if (navPaymentEntry == null) {
        break missingId;
      }

      id = R.id.nav_picklist;
      LinearLayout navPicklist = ViewBindings.findChildViewById(rootView, id);
      if (navPicklist == null) {
        break missingId;
      }

      id = R.id.nav_product_request;
      LinearLayout navProductRequest = ViewBindings.findChildViewById(rootView, id);
      if (navProductRequest == null) {
        break missingId;
      }

      id = R.id.nav_profile;
      LinearLayout navProfile = ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.nav_promo;
      LinearLayout navPromo = ViewBindings.findChildViewById(rootView, id);
      if (navPromo == null) {
        break missingId;
      }

      id = R.id.nav_receiving;
      LinearLayout navReceiving = ViewBindings.findChildViewById(rootView, id);
      if (navReceiving == null) {
        break missingId;
      }

      id = R.id.nav_remittance;
      LinearLayout navRemittance = ViewBindings.findChildViewById(rootView, id);
      if (navRemittance == null) {
        break missingId;
      }

      id = R.id.nav_return;
      LinearLayout navReturn = ViewBindings.findChildViewById(rootView, id);
      if (navReturn == null) {
        break missingId;
      }

      id = R.id.nav_return_list;
      LinearLayout navReturnList = ViewBindings.findChildViewById(rootView, id);
      if (navReturnList == null) {
        break missingId;
      }

      id = R.id.nav_sales_agents;
      LinearLayout navSalesAgents = ViewBindings.findChildViewById(rootView, id);
      if (navSalesAgents == null) {
        break missingId;
      }

      id = R.id.nav_sariyuda;
      LinearLayout navSariyuda = ViewBindings.findChildViewById(rootView, id);
      if (navSariyuda == null) {
        break missingId;
      }

      id = R.id.nav_selecta_eod;
      LinearLayout navSelectaEod = ViewBindings.findChildViewById(rootView, id);
      if (navSelectaEod == null) {
        break missingId;
      }

      id = R.id.nav_settings;
      LinearLayout navSettings = ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.nav_shepherd;
      LinearLayout navShepherd = ViewBindings.findChildViewById(rootView, id);
      if (navShepherd == null) {
        break missingId;
      }

      id = R.id.nav_store_settlements;
      LinearLayout navStoreSettlements = ViewBindings.findChildViewById(rootView, id);
      if (navStoreSettlements == null) {
        break missingId;
      }

      id = R.id.nav_store_wheels;
      LinearLayout navStoreWheels = ViewBindings.findChildViewById(rootView, id);
      if (navStoreWheels == null) {
        break missingId;
      }

      id = R.id.nav_store_wheels_remittance;
      LinearLayout navStoreWheelsRemittance = ViewBindings.findChildViewById(rootView, id);
      if (navStoreWheelsRemittance == null) {
        break missingId;
      }

      id = R.id.nav_stores_asset_management;
      LinearLayout navStoresAssetManagement = ViewBindings.findChildViewById(rootView, id);
      if (navStoresAssetManagement == null) {
        break missingId;
      }

      id = R.id.nav_superadmin;
      LinearLayout navSuperadmin = ViewBindings.findChildViewById(rootView, id);
      if (navSuperadmin == null) {
        break missingId;
      }

      id = R.id.nav_survey;
      LinearLayout navSurvey = ViewBindings.findChildViewById(rootView, id);
      if (navSurvey == null) {
        break missingId;
      }

      id = R.id.nav_survey_micro;
      LinearLayout navSurveyMicro = ViewBindings.findChildViewById(rootView, id);
      if (navSurveyMicro == null) {
        break missingId;
      }

      id = R.id.nav_sync;
      LinearLayout navSync = ViewBindings.findChildViewById(rootView, id);
      if (navSync == null) {
        break missingId;
      }

      id = R.id.nav_sync_promos;
      LinearLayout navSyncPromos = ViewBindings.findChildViewById(rootView, id);
      if (navSyncPromos == null) {
        break missingId;
      }

      id = R.id.nav_transactions;
      LinearLayout navTransactions = ViewBindings.findChildViewById(rootView, id);
      if (navTransactions == null) {
        break missingId;
      }

      id = R.id.nav_transferslip;
      LinearLayout navTransferslip = ViewBindings.findChildViewById(rootView, id);
      if (navTransferslip == null) {
        break missingId;
      }

      id = R.id.nav_trust_device;
      LinearLayout navTrustDevice = ViewBindings.findChildViewById(rootView, id);
      if (navTrustDevice == null) {
        break missingId;
      }

      id = R.id.nav_update_inventory;
      LinearLayout navUpdateInventory = ViewBindings.findChildViewById(rootView, id);
      if (navUpdateInventory == null) {
        break missingId;
      }

      id = R.id.nav_vizsla;
      LinearLayout navVizsla = ViewBindings.findChildViewById(rootView, id);
      if (navVizsla == null) {
        break missingId;
      }

      // A view further down the list is checked only if every earlier one was found, so one
      // missing ID hides any later ones; after one is restored, running again may report the next.
      id = R.id.scroll_menu;
      ScrollView scrollMenu = ViewBindings.findChildViewById(rootView, id);
      if (scrollMenu == null) {
        break missingId;
      }

      id = R.id.textview_OpenSansSemiBold;
      Textview_OpenSansSemiBold textviewOpenSansSemiBold = ViewBindings.findChildViewById(rootView, id);
      if (textviewOpenSansSemiBold == null) {
        break missingId;
      }

      // tvStoreStatus, tvstoreName and tvstoreOwner are looked up as plain TextView, so any
      // TextView subclass placed under these IDs also passes the cast.
      id = R.id.tvStoreStatus;
      TextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      id = R.id.tvstoreName;
      TextView tvstoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvstoreName == null) {
        break missingId;
      }

      id = R.id.tvstoreOwner;
      TextView tvstoreOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvstoreOwner == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.txt_version;
      Textview_OpenSansSemiBold txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups pass, so a root of the wrong type
      // that has every ID fails here with ClassCastException rather than with the missing-view
      // message. The arguments follow the constructor's parameter order.
      return new AaaMenuBinding((LinearLayout) rootView, menuDrawer, navAssetManagement,
          navAssetMaster, navAudit, navBeagle, navCollectionHistory, navConsign, navCreditMemo,
          navCustomerApproval, navCustomerDirectory, navDashboard, navFulfillment, navHusky,
          navInstoreBookToEntry, navInstoreCollection, navInstoreDelivery, navInstoreFulfillment,
          navInstoreUtanglist, navInventoryAdjustment, navInventoryCount, navKabisigFulfilledOrders,
          navKabisigVoucher, navLogout, navLoyalty, navMainContainer, navManageInventory, navOutbox,
          navPacoins, navPaymentEntry, navPicklist, navProductRequest, navProfile, navPromo,
          navReceiving, navRemittance, navReturn, navReturnList, navSalesAgents, navSariyuda,
          navSelectaEod, navSettings, navShepherd, navStoreSettlements, navStoreWheels,
          navStoreWheelsRemittance, navStoresAssetManagement, navSuperadmin, navSurvey,
          navSurveyMicro, navSync, navSyncPromos, navTransactions, navTransferslip, navTrustDevice,
          navUpdateInventory, navVizsla, scrollMenu, textviewOpenSansSemiBold, tvStoreStatus,
          tvstoreName, tvstoreOwner, txtVersion);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, in the form package:type/entry, so the message names the entry instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate methods are not
    // forced to handle it, and it propagates out of whichever of them was called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
