/*
 * Binds the R.layout.activity_main2 view tree, whose root is a DrawerLayout, to an object with a
 * typed final reference for the root and for each required child view found by id. inflate builds
 * the tree and calls bind, which looks up each child in a fixed order. bind throws a
 * NullPointerException naming the first id it cannot find; otherwise it passes every view to the
 * private constructor. The root is held twice, as the private rootView returned by getRoot and as
 * the public drawerLayout field, and both refer to the same object.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ActivityMain2Binding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to DrawerLayout; bind also publishes this same object as
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field is set once by the constructor and is never null, since bind throws instead
   * of constructing when a lookup fails.
   */
  @NonNull
  public final ImageView btIndicator;

  @NonNull
  public final ImageView btScan;

  @NonNull
  public final TextView btnLoyaltyConfirm;

  @NonNull
  public final TextView declineTrust;

  /**
   * Not found by id: bind assigns the root view here, so drawerLayout and getRoot() are the same
   * object in every instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageSwitcher icPackchatSwitcher;

  /**
   * Typed RelativeLayout here, while ActivityMainBinding maps the same R.id.left_drawer to a
   * ListView, so each binding fits only its own layout.
   */
  @NonNull
  public final RelativeLayout leftDrawer;

  @NonNull
  public final LinearLayout linConfirm;

  @NonNull
  public final LinearLayout linMainLin;

  @NonNull
  public final LinearLayout linNoNetworkConnection;

  @NonNull
  public final LinearLayout linTopBanner;

  @NonNull
  public final LinearLayout linTopBannerCollection;

  @NonNull
  public final LinearLayout linTopBannerDb;

  @NonNull
  public final LinearLayout linTopBannerLoyalty;

  @NonNull
  public final LinearLayout linTopBannerPromoStatus;

  @NonNull
  public final LinearLayout linTopBannerTrust;

  @NonNull
  public final ImageView navMenu;

  @NonNull
  public final TextView notifClose;

  @NonNull
  public final TextView notifCloseCollection;

  @NonNull
  public final TextView notifDbUpdate;

  @NonNull
  public final TextView notifView;

  @NonNull
  public final TextView notifViewCollection;

  @NonNull
  public final ImageView pack;

  /**
   * pricingType and retWsSpinner share the Spinner type, so the class check cannot tell them
   * apart; only their ids, R.id.pricing_type and R.id.retWsSpinner, keep them separate.
   */
  @NonNull
  public final Spinner pricingType;

  @NonNull
  public final ProgressBar progressDbUpdate;

  @NonNull
  public final TextView promoActivation;

  @NonNull
  public final TextView promoMessage;

  @NonNull
  public final Spinner retWsSpinner;

  @NonNull
  public final Textview_SourceSansProRegular syncTxt;

  @NonNull
  public final LinearLayout syncing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarTitleImg;

  @NonNull
  public final TextView trustDevice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoyaltyNotif;

  @NonNull
  public final TextView tvRetry;

  /**
   * Receives the root twice, as rootView and as drawerLayout, and bind passes the same object for
   * both; the constructor only assigns and does no checks.
   */
  private ActivityMain2Binding(@NonNull DrawerLayout rootView, @NonNull ImageView btIndicator,
      @NonNull ImageView btScan, @NonNull TextView btnLoyaltyConfirm,
      @NonNull TextView declineTrust, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageSwitcher icPackchatSwitcher,
      @NonNull RelativeLayout leftDrawer, @NonNull LinearLayout linConfirm,
      @NonNull LinearLayout linMainLin, @NonNull LinearLayout linNoNetworkConnection,
      @NonNull LinearLayout linTopBanner, @NonNull LinearLayout linTopBannerCollection,
      @NonNull LinearLayout linTopBannerDb, @NonNull LinearLayout linTopBannerLoyalty,
      @NonNull LinearLayout linTopBannerPromoStatus, @NonNull LinearLayout linTopBannerTrust,
      @NonNull ImageView navMenu, @NonNull TextView notifClose,
      @NonNull TextView notifCloseCollection, @NonNull TextView notifDbUpdate,
      @NonNull TextView notifView, @NonNull TextView notifViewCollection, @NonNull ImageView pack,
      @NonNull Spinner pricingType, @NonNull ProgressBar progressDbUpdate,
      @NonNull TextView promoActivation, @NonNull TextView promoMessage,
      @NonNull Spinner retWsSpinner, @NonNull Textview_SourceSansProRegular syncTxt,
      @NonNull LinearLayout syncing, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ImageView toolbarTitleImg, @NonNull TextView trustDevice,
      @NonNull TextView tvCancel, @NonNull TextView tvLoyaltyNotif, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.btIndicator = btIndicator;
    this.btScan = btScan;
    this.btnLoyaltyConfirm = btnLoyaltyConfirm;
    this.declineTrust = declineTrust;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.icPackchatSwitcher = icPackchatSwitcher;
    this.leftDrawer = leftDrawer;
    this.linConfirm = linConfirm;
    this.linMainLin = linMainLin;
    this.linNoNetworkConnection = linNoNetworkConnection;
    this.linTopBanner = linTopBanner;
    this.linTopBannerCollection = linTopBannerCollection;
    this.linTopBannerDb = linTopBannerDb;
    this.linTopBannerLoyalty = linTopBannerLoyalty;
    this.linTopBannerPromoStatus = linTopBannerPromoStatus;
    this.linTopBannerTrust = linTopBannerTrust;
    this.navMenu = navMenu;
    this.notifClose = notifClose;
    this.notifCloseCollection = notifCloseCollection;
    this.notifDbUpdate = notifDbUpdate;
    this.notifView = notifView;
    this.notifViewCollection = notifViewCollection;
    this.pack = pack;
    this.pricingType = pricingType;
    this.progressDbUpdate = progressDbUpdate;
    this.promoActivation = promoActivation;
    this.promoMessage = promoMessage;
    this.retWsSpinner = retWsSpinner;
    this.syncTxt = syncTxt;
    this.syncing = syncing;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleImg = toolbarTitleImg;
    this.trustDevice = trustDevice;
    this.tvCancel = tvCancel;
    this.tvLoyaltyNotif = tvLoyaltyNotif;
    this.tvRetry = tvRetry;
  }

  /**
   * Returns the DrawerLayout at the top of the tree, the view to hand to setContentView or to add
   * into a parent.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done below, so bind receives
    // the layout's own root rather than the parent; parent is still passed so the inflater can
    // build layout params for the root.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Runs the lookups in a fixed order, and each break jumps to the throw after the block; only a
    // full pass reaches the return inside it.
    missingId: {
      // id is set before each lookup so a break leaves it naming the view that failed; with both
      // bt_scan and toolbar missing, for example, the message names bt_scan, which is checked
      // first.
      id = R.id.bt_indicator;
      // findChildViewById searches the descendants of rootView but not rootView itself; the typed
      // local adds a class check, so a view of another class under this id throws
      // ClassCastException instead of reaching the null test.
      ImageView btIndicator = ViewBindings.findChildViewById(rootView, id);
      if (btIndicator == null) {
        break missingId;
      }

      id = R.id.bt_scan;
      ImageView btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.btn_loyalty_confirm;
      TextView btnLoyaltyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLoyaltyConfirm == null) {
        break missingId;
      }

      id = R.id.decline_trust;
      TextView declineTrust = ViewBindings.findChildViewById(rootView, id);
      if (declineTrust == null) {
        break missingId;
      }

      // The root is taken as it is rather than found by id, so it is never the reported missing
      // view; a root that is not a DrawerLayout throws ClassCastException here, before the later
      // lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ic_packchat_switcher;
      // The view under this id must be an ImageSwitcher or a subclass of it; a plain ImageView
      // would fail the class check on assignment.
      ImageSwitcher icPackchatSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (icPackchatSwitcher == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      RelativeLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.lin_confirm;
      LinearLayout linConfirm = ViewBindings.findChildViewById(rootView, id);
      if (linConfirm == null) {
        break missingId;
      }

      id = R.id.lin_main_lin;
      LinearLayout linMainLin = ViewBindings.findChildViewById(rootView, id);
      if (linMainLin == null) {
        break missingId;
      }

      id = R.id.lin_no_network_connection;
      LinearLayout linNoNetworkConnection = ViewBindings.findChildViewById(rootView, id);
      if (linNoNetworkConnection == null) {
        break missingId;
      }

      id = R.id.lin_top_banner;
      LinearLayout linTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (linTopBanner == null) {
        break missingId;
      }

      id = R.id.lin_top_banner_collection;
      LinearLayout linTopBannerCollection = ViewBindings.findChildViewById(rootView, id);
      if (linTopBannerCollection == null) {
        break missingId;
      }

      id = R.id.lin_top_banner_db;
      LinearLayout linTopBannerDb = ViewBindings.findChildViewById(rootView, id);
      if (linTopBannerDb == null) {
        break missingId;
      }

      id = R.id.lin_top_banner_loyalty;
      LinearLayout linTopBannerLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (linTopBannerLoyalty == null) {
        break missingId;
      }

      id = R.id.lin_top_banner_promo_status;
      LinearLayout linTopBannerPromoStatus = ViewBindings.findChildViewById(rootView, id);
      if (linTopBannerPromoStatus == null) {
        break missingId;
      }

      id = R.id.lin_top_banner_trust;
      LinearLayout linTopBannerTrust = ViewBindings.findChildViewById(rootView, id);
      if (linTopBannerTrust == null) {
        break missingId;
      }

      id = R.id.nav_menu;
      ImageView navMenu = ViewBindings.findChildViewById(rootView, id);
      if (navMenu == null) {
        break missingId;
      }

      id = R.id.notif_close;
      TextView notifClose = ViewBindings.findChildViewById(rootView, id);
      if (notifClose == null) {
        break missingId;
      }

      id = R.id.notif_close_collection;
      TextView notifCloseCollection = ViewBindings.findChildViewById(rootView, id);
      if (notifCloseCollection == null) {
        break missingId;
      }

      id = R.id.notif_db_update;
      TextView notifDbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (notifDbUpdate == null) {
        break missingId;
      }

      id = R.id.notif_view;
      TextView notifView = ViewBindings.findChildViewById(rootView, id);
      if (notifView == null) {
        break missingId;
      }

      id = R.id.notif_view_collection;
      TextView notifViewCollection = ViewBindings.findChildViewById(rootView, id);
      if (notifViewCollection == null) {
        break missingId;
      }

      id = R.id.pack;
      ImageView pack = ViewBindings.findChildViewById(rootView, id);
      if (pack == null) {
        break missingId;
      }

      id = R.id.pricing_type;
      // The first of the two Spinner lookups; the second, by R.id.retWsSpinner, comes later in the
      // fixed order, so if both are missing this id is the one reported.
      Spinner pricingType = ViewBindings.findChildViewById(rootView, id);
      if (pricingType == null) {
        break missingId;
      }

      id = R.id.progress_db_update;
      ProgressBar progressDbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressDbUpdate == null) {
        break missingId;
      }

      id = R.id.promo_activation;
      TextView promoActivation = ViewBindings.findChildViewById(rootView, id);
      if (promoActivation == null) {
        break missingId;
      }

      id = R.id.promo_message;
      TextView promoMessage = ViewBindings.findChildViewById(rootView, id);
      if (promoMessage == null) {
        break missingId;
      }

      id = R.id.retWsSpinner;
      Spinner retWsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (retWsSpinner == null) {
        break missingId;
      }

      id = R.id.sync_txt;
      // The view under R.id.sync_txt must be the app's Textview_SourceSansProRegular or a subclass
      // of it for this assignment to pass.
      Textview_SourceSansProRegular syncTxt = ViewBindings.findChildViewById(rootView, id);
      if (syncTxt == null) {
        break missingId;
      }

      id = R.id.syncing;
      LinearLayout syncing = ViewBindings.findChildViewById(rootView, id);
      if (syncing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar, so an android.widget.Toolbar under R.id.toolbar
      // would fail the class check and throw ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_titleImg;
      ImageView toolbarTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleImg == null) {
        break missingId;
      }

      id = R.id.trust_device;
      TextView trustDevice = ViewBindings.findChildViewById(rootView, id);
      if (trustDevice == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_notif;
      TextView tvLoyaltyNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyNotif == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every required view was found.
      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // rootView is passed twice: cast here for the private root, and again through drawerLayout,
      // which already holds the same cast object.
      return new ActivityMain2Binding((DrawerLayout) rootView, btIndicator, btScan,
          btnLoyaltyConfirm, declineTrust, drawerLayout, fragmentContainer, icPackchatSwitcher,
          leftDrawer, linConfirm, linMainLin, linNoNetworkConnection, linTopBanner,
          linTopBannerCollection, linTopBannerDb, linTopBannerLoyalty, linTopBannerPromoStatus,
          linTopBannerTrust, navMenu, notifClose, notifCloseCollection, notifDbUpdate, notifView,
          notifViewCollection, pack, pricingType, progressDbUpdate, promoActivation, promoMessage,
          retWsSpinner, syncTxt, syncing, toolbar, toolbarTitle, toolbarTitleImg, trustDevice,
          tvCancel, tvLoyaltyNotif, tvRetry);
    }
    // Runs only after a break; getResourceName turns the integer id into its full resource name,
    // and this local may share the label's name because Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
