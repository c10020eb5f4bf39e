/*
 * Hosts the app's navigation, with onSectionAttached as the hub. Drawer rows, toolbar icons,
 * banner buttons, Back handling and several broadcast receivers all end in a section number, which
 * either swaps the fragment in R.id.fragment_container or starts another activity. onCreate must
 * run first: it binds the views, opens the "user" Cache, creates notifHandler and registers the
 * receivers that every later path reads. Push and sync broadcasts do not change the UI directly;
 * they post Runnables on a Handler after removing any pending copy, so a burst of messages yields
 * one banner or one refresh. Static fields such as bluetoothService, BT_STATE,
 * retWsSpinnerSelected and previousSelectedPriceType hold state shared with the bound
 * BluetoothService and the ordering fragments. Public helpers let those fragments build order-memo
 * maps, store drafts and force a logout.
 */
package com.fentenor.superstore;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import butterknife.BindView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.avisoserver.AvisoAnalytics;
import com.fentenor.superstore.avisoserver.AvisoCampaign;
import com.fentenor.superstore.avisoserver.PackEventNotification;
import com.fentenor.superstore.utils.BluetoothService;
import java.util.ArrayList;
import retrofit2.Call;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ibm.cloud.eventnotifications.destination.android.ENSimplePushNotification;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.fragment.kabisig_dashboard.KabisigDashboardFragment;
import com.fentenor.superstore.model.Download;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import java.lang.reflect.Type;
import java.util.Objects;
import timber.log.Timber;
import butterknife.OnClick;
import com.google.mlkit.md.LiveBarcodeScanningActivity;
import com.fentenor.superstore.activity.devices.DeviceListActivity;
import com.fentenor.superstore.utils.MainActivityUtils;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.AdapterView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import butterknife.ButterKnife;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.fentenor.superstore.fragment.ExtruckSalesEntry2;
import com.fentenor.superstore.fragment.ProductPricingListFragment;
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment;
import com.fentenor.superstore.fragment.returns_v2.ReturnsFragment;
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo;
import com.fentenor.superstore.mvvm.ui.getStarted.GetStartedActivity;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntry;
import com.fentenor.superstore.rest.GpsService;
import com.fentenor.superstore.utils.ChatAnimation;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Looper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.model.promo.Promo;
import com.fentenor.superstore.fragment.dashboard.DashboardFragment;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.view.MenuItem;
import androidx.core.view.GravityCompat;
import com.fentenor.businesspack_db.model.SettingsConfig;
import com.fentenor.superstore.fragment.CreateNewInventoryFragment;
import com.fentenor.superstore.fragment.CustomerDirectoryFragment;
import com.fentenor.superstore.fragment.CustomerInformationFragment;
import com.fentenor.superstore.fragment.CustomerTabs;
import com.fentenor.superstore.fragment.InventoryEditListFragment;
import com.fentenor.superstore.fragment.OrderSummaryFragment;
import com.fentenor.superstore.fragment.SalesOrderRequestFragment;
import com.fentenor.superstore.fragment.creditmemo.CreditMemoFragment;
import com.fentenor.superstore.fragment.cutomerapproval.CustomerListApprovalFragment;
import com.fentenor.superstore.fragment.instore_collection_v2.InstoreBillingFragment;
import com.fentenor.superstore.fragment.instore_convert_to_entry.InStoreConvertOrderListFragment;
import com.fentenor.superstore.fragment.instore_delivery.InStoreOrderListDeliveryFragment;
import com.fentenor.superstore.fragment.instore_fulfillment_booking.InStoreOrderListFragment;
import com.fentenor.superstore.fragment.instore_receiving.InstoreReceiving;
import com.fentenor.superstore.fragment.instore_transaction.TransactionInstoreFragment;
import com.fentenor.superstore.fragment.paymententry.PaymentEntryFragment;
import com.fentenor.superstore.mvvm.ui.MainActivity;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiPurchase;
import com.fentenor.superstore.mvvm.ui.utangList.InstoreUtangList;
import dagger.hilt.android.AndroidEntryPoint;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;
import androidx.fragment.app.FragmentTransaction;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.superstore.BIR.BIRUtils;
import com.fentenor.superstore.BIR.shift_report.ShiftReport;
import com.fentenor.superstore.BIR.end_of_day.EndOfDayReportFragment;
import com.fentenor.superstore.BIR.EJournal.EJournalFragment;
import com.fentenor.superstore.BIR.transaction_history.TransactionHistory;
import com.fentenor.superstore.BIR.sync.SyncScreenActivity;
import com.fentenor.superstore.activity.SplashActivity;
import com.fentenor.superstore.extruck_remittance.ExtruckRemittance;
import com.fentenor.superstore.fragment.AuditFragment;
import com.fentenor.superstore.fragment.BillingFragment;
import com.fentenor.superstore.fragment.CollectionSummaryFragment;
import com.fentenor.superstore.fragment.DeliveryFragment;
import com.fentenor.superstore.fragment.DispatchResourceFragment;
import com.fentenor.superstore.fragment.InventoryListFragment;
import com.fentenor.superstore.fragment.OrderApprovalFragment;
import com.fentenor.superstore.fragment.PicklistFragment;
import com.fentenor.superstore.fragment.RemittanceFragment;
import com.fentenor.superstore.fragment.RequestStocksFragment;
import com.fentenor.superstore.fragment.ReturnFragment;
import com.fentenor.superstore.fragment.StockConfirmationFragment;
import com.fentenor.superstore.fragment.TransferSlipApproval;
import com.fentenor.superstore.fragment.consignment.ConsignmentDirectory;
import com.fentenor.superstore.fragment.consignment.ConsignmentDraftFragment;
import com.fentenor.superstore.fragment.fulfillment.PickListLocationFragment;
import com.fentenor.superstore.fragment.instore_collection_history.InstoreCollectionHistory;
import com.fentenor.superstore.fragment.inventory_adjustment.InventoryAdjustmentFragment;
import com.fentenor.superstore.fragment.inventory_count_v2.InventoryCountFragmentV2;
import com.fentenor.superstore.fragment.kabisig_dashboard.KabisigQrProfileFragment;
import com.fentenor.superstore.fragment.kabisig_fulfilled_orders.KabisigFulfilledOrdersFragment;
import com.fentenor.superstore.fragment.salesagent.SalesAgentsFragment;
import com.fentenor.superstore.fragment.store_onwheels.StoreOnWheelsFragment;
import com.fentenor.superstore.fragment.store_onwheels.StoreOnWheelsPullout;
import com.fentenor.superstore.javabridge.WebBridge;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagement;
import com.fentenor.superstore.mvvm.ui.cashIn.CashIn;
import com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelecta;
import com.fentenor.superstore.mvvm.ui.inbox.Inbox;
import com.fentenor.superstore.mvvm.ui.kabisigVoucher.KabisigVoucher;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiEnrollment;
import com.fentenor.superstore.mvvm.ui.loyalty.AppNotification;
import com.fentenor.superstore.mvvm.ui.loyalty.Loyalty;
import com.fentenor.superstore.mvvm.ui.pacredit.mega.PacoinsReceivable;
import com.fentenor.superstore.mvvm.ui.profile.ProfilePage;
import com.fentenor.superstore.mvvm.ui.promo.PromoPage;
import com.fentenor.superstore.mvvm.ui.promo.ValidateOTPPage;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPage;
import com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboard;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.microRepayment.SariFundRepay;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement.RepaymentSettlementForm;
import com.fentenor.superstore.mvvm.ui.sariYuda.SariYuda;
import com.fentenor.superstore.mvvm.ui.storeSettlements.StoreSettlements;
import com.fentenor.superstore.mvvm.ui.survey.SurveyList;
import com.fentenor.superstore.packsupport.PackSupportChat;
import com.fentenor.superstore.targets_achievements.TargetsAchievements;
import android.content.res.Configuration;
import android.view.inputmethod.InputMethodManager;
import com.fentenor.superstore.fragment.DirectoryListFragment;
import android.widget.ListView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.fragment.kabisig_order_booking_v2.KabisigOrderBookingFragment;
import java.util.Collections;
import java.util.Comparator;
import java.util.TimeZone;
import java.util.regex.Pattern;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.superstore.rest.SyncServiceV2;
import com.fentenor.superstore.workers.SyncForegroundService;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Hilt performs injection through the Hilt_Main2Activity base class. Implementing
 * View.OnClickListener lets views take this activity as their click handler, so one onClick serves
 * all of them.
 *
 * Main screen that turns printer, push, network and sync broadcasts into top banners and section
 * changes through onSectionAttached.
 *
 * Main screen that hosts the navigation drawer and the top notification banners. Each drawer
 * button closes the drawer first and then opens a screen by passing its section number to
 * onSectionAttached.
 *
 * Main dashboard screen with the navigation drawer. On creation it sets up analytics, the user
 * cache, permissions and notifications. It then shows drawer entries according to the policy role
 * and the module switches in the settings config.
 *
 * Main dashboard activity.
 *
 * Navigation host for the drawer menu. Each menu entry arrives as a number in onSectionAttached,
 * which either swaps the fragment in R.id.fragment_container or starts another activity, usually
 * the mvvm MainActivity with a "pageflag" extra naming the screen.
 *
 * Drawer host activity. onClick maps each navigation item's view id to a section number for
 * onSectionAttached, and changeTitle restyles the toolbar for a section id.
 */
@AndroidEntryPoint
public class Main2Activity extends Hilt_Main2Activity implements View.OnClickListener {

    /**
     * Within this file, the switch in onSectionAttached and its callers use the literal numbers,
     * so these names document the routing rather than drive it; changing a value here does not
     * move a menu entry. The values are not in numeric order and 33 has no constant. A number with
     * no case in the switch, such as 18, only runs the shared preamble, which hides the spinners
     * and resets the toolbar colour.
     */
    public static final int SECTION_DASHBOARD = 1;
    public static final int SECTION_SALES_ORDER_REQUEST_DRAFT = 2;
    public static final int SECTION_CUSTOMER_TABS = 3;
    public static final int SECTION_INVENTORY = 4;
    public static final int SECTION_SALES_ORDER_REQUEST_PROCESS = 5;
    public static final int SECTION_OUTBOX = 6;
    public static final int SECTION_BILLING_0_30 = 7;
    public static final int SECTION_BILLING_31_60 = 8;
    public static final int SECTION_BILLING_61_90 = 9;
    public static final int SECTION_DIRECTORY = 10;
    public static final int SECTION_CONSIGNMENT_DRAFT = 11;
    public static final int SECTION_ORDER_APPROVAL = 12;
    public static final int SECTION_TRANSFER_SLIP_APPROVAL = 13;
    public static final int SECTION_BILLING_91_ABOVE = 14;
    public static final int SECTION_RECEIVING = 15;
    public static final int SECTION_CONFIRM_ORDER = 16;
    public static final int SECTION_DELIVERY = 17;
    public static final int SECTION_DELIVERY_ISSUES = 18;
    public static final int SECTION_COLLECTION = 19;
    public static final int SECTION_PICKLIST = 20;
    public static final int SECTION_CUSTOMER_TABS_NEW = 21;
    public static final int SECTION_BULK_PICK_LIST = 22;
    public static final int SECTION_PRODUCT_LIST = 23;
    public static final int SECTION_EXTRUCK_SALES_ENTRY = 24;
    public static final int SECTION_RETURN = 25;
    public static final int SECTION_TRANSACTION = 26;
    public static final int SECTION_REMITTANCE = 27;
    public static final int SECTION_REQUESTSTOCK = 28;
    public static final int SECTION_MAKE_COLLECTION = 29;
    /**
     * Section 36 reaches callPricingList with "create_order_extruck" only after
     * BIRUtils.allowToTransact approves; a refusal returns before any fragment change, leaving
     * just the preamble's effects.
     */
    public static final int SECTION_PRODUCT_LIST_EXTRUCK = 36;
    public static final int SECTION_AUDIT = 30;
    public static final int SECTION_SETTINGS = 31;
    public static final int SECTION_FULFILLMENT = 32;
    public static final int SECTION_PAYMENT_ENTRY = 37;
    public static final int SECTION_INVENTORY_COUNT = 34;
    public static final int SECTION_INVENTORY_MANAGE = 35;
    public static final int SECTION_INSTORE_COLLECTION = 38;
    public static final int SECTION_INSTORE_BOOK_TO_ENTRY = 39;
    /**
     * Section 76 opens no fragment; it logs the screen and starts the mvvm MainActivity with
     * pageflag "ProductRequest".
     */
    public static final int SECTION_PRODUCT_REQUEST = 76;
    public static final int SECTION_INSTORE_UTANGLIST = 40;
    public static final int SECTION_CREDIT_MEMO = 41;
    public static final int SECTION_CUSTOMER_APPROVAL = 42;
    public static final int SECTION_INSTORE_FULFILLMENT = 43;
    public static final int SECTION_INSTORE_DELIVERY = 44;
    public static final int SECTION_INSTORE_COLLECTION_HISTORY = 46;
    public static final int SECTION_INVENTORY_ADJUSTMENT = 45;
    public static final int SECTION_KABISIG_FULFILLED_ORDERS = 47;
    public static final int SECTION_CUSTOMER_DIRECTORY = 48;
    public static final int SECTION_LOYALTY = 49;
    /**
     * Section 93 shows KabisigQrProfileFragment through confirmationOnExit, so leaving an ordering
     * screen for it asks for confirmation first.
     */
    public static final int SECTION_LOYALTY_QR = 93;
    /**
     * Sections 50 and 55 share one case: stop the foreground sync timer and service, then start
     * SyncScreenActivity.
     */
    public static final int SECTION_RESYNC = 50;
    public static final int SECTION_BIR_SHIFT_REPORT = 51;
    public static final int SECTION_BIR_END_OF_DAY_REPORT = 52;
    public static final int SECTION_BIR_E_JOURNAL = 53;
    public static final int SECTION_TRANSACTION_HISTORY_V2 = 54;
    public static final int SECTION_STORE_ON_WHEELS = 56;
    public static final int SECTION_SALES_AGENTS = 57;
    public static final int SECTION_SUPERADMIN = 58;
    public static final int SECTION_ACHIEVEMENTS = 59;
    public static final int SECTION_PACKCHAT = 60;
    public static final int SECTION_SALES_DASHBOARD = 65;
    /**
     * Section 66 refreshes in place by running the current dashboard's filter task. With no
     * dashboard showing, it empties the back stack and installs a new dashboard whose "refresh"
     * argument is "true".
     */
    public static final int SECTION_DASHBOARD_RELOAD = 66;
    public static final int SECTION_SELECTA_END_OF_DAY =64;
    public static final int SECTION_CASHIER_DAILY = 62;
    public static final int SECTION_CASH_IN = 85;
    /**
     * Section 61 is the case that section 1 falls into; called directly, it rebuilds the dashboard
     * without logging a screen view.
     */
    public static final int SECTION_DASHBORD_TRIGGER_SYNC = 61;
    public static final int SECTION_STORE_ON_WHEELS_REMIITANCE = 63;
    public static final int SECTION_SARI_YUDA = 71;
    public static final int SECTION_PACOINS = 67;
    public static final int SECTION_PROMO_PAGE =68;
    public static final int SECTION_KABISIG_VOUCHER = 69;
    public static final int SECTION_PROFILE = 70;
    public static final int SECTION_PROFILE_KYC = 82;
    public static final int SECTION_FORCE_UPDATE_INVENTORY = 77;
    /**
     * Section 74 resets the cached "total_pending_orders" to "0" and, when DashboardFragment is
     * current, runs its order-icon task; notifCall uses it after each order push.
     */
    public static final int SECTION_DASHBOARD_SHOW_ORDER_ICON = 74;
    public static final int SECTION_SYNC = 55;
    public static final int SECTION_ASSET_MANAGEMENT = 72;
    public static final int SECTION_STORES_ASSET_MANAGEMENT = 73;
    public static final int SECTION_STORE_ON_WHEELS_PULLOUT = 75;
    public static final int SECTION_ASSET_MASTER = 78;
    public static final int SECTION_STORE_SETTLEMENTS = 79;
    public static final int SECTION_KPI_DASHBOARD = 80;
    /**
     * Section 81 shows a progress dialog and pulls offline promos page by page, starting at page
     * 1; trustDevice and the promo-accept button reach it through callOfflinePromos.
     */
    public static final int SECTION_CALL_PROMO = 81;
    public static final int SECTION_INVENTORY_FINANCE = 83;
    public static final int SECTION_INVENTORY_FINANCE_MEGASTORE = 84;
    public static final int SECTION_SARIFUND_REPAYMENT = 86;
    public static final int SECTION_KABISIG_INBOX = 87;
    public static final int SECTION_INBOX = 88;
    public static final int SECTION_SEND_MONEY = 89;
    public static final int SECTION_OTP_INPUT = 90;
    public static final int SECTION_SURVEY = 91;
    public static final int SECTION_SURVEY_MICRO = 92;
    public static final int SECTION_ENROLL_KASUKI = 94;
    public static final int SECTION_SCAN_KASUKI = 95;

    /**
     * Title ids for changeTitle, which restyles the toolbar. Like the section numbers, its switch
     * uses literals; an id with no case, such as 25, gets the default blank title with the logo
     * shown.
     */
    public static final int TITLE_CHOOSE_CUSTOMER = 1;
    public static final int TITLE_GONE = 2;
    public static final int TITLE_ORDER_FORM = 3;
    public static final int TITLE_EMPTY = 4;
    public static final int TITLE_INVENTORY = 5;
    public static final int TITLE_ORDER_SUMMARY = 6;
    public static final int TITLE_CHOOSE_CUSTOMER_1 = 7;
    public static final int TITLE_BILLING = 8;
    public static final int TITLE_CHOOSE_CUSTOMER_2 = 9;
    public static final int TITLE_CONSIGNMENT_COUNT = 10;
    public static final int TITLE_REVIEW_COUNT = 11;
    public static final int TITLE_CONSIGNMENT_COUNT_DRAFT = 12;
    public static final int TITLE_ORDERS = 13;
    public static final int TITLE_TRANSFER_APPROVAL = 14;
    public static final int TITLE_CONSIGNMENT_INVENTORY = 15;
    public static final int TITLE_RETURN = 16;
    public static final int TITLE_RETURN_SUMMARY = 17;
    public static final int TITLE_BULK_PICKLIST = 18;
    public static final int TITLE_CHOOSE_SUPPLIER = 19;
    public static final int TITLE_SUPPLIER_DETAILS = 20;
    public static final int TITLE_PO_ITEM_LIST = 21;
    public static final int TITLE_RECEIVING_SUMMARY = 22;
    public static final int TITLE_SUPPLIER_PRODUCTS = 23;
    public static final int TITLE_TRANSACTION = 24;
    /**
     * Shares 24 with TITLE_TRANSACTION, so both reach the case that shows "Transactions".
     */
    public static final int TITLE_REMITTANCE = 24;
    /**
     * Title 27 rebuilds the price spinner for "ExtruckSalesEntry2" and copies the current
     * selection into previousSelectedPriceType; the "Order Entry" text appears only on tablets.
     */
    public static final int TITLE_ORDER_ENTRY = 27;
    public static final int TITLE_SETTINGS = 26;
    public static final int TITLE_CREDIT_MEMO = 28;
    public static final int TITLE_CREDIT_MEMO_FORM = 29;
    public static final int TITLE_CREDIT_MEMO_SUMMARY = 30;
    public static final int TITLE_PICKLIST = 31;

    /**
     * Request code for the startup permission prompt issued in onCreate.
     */
    public static final int PERIMISSION_CODE = 1000;
    /**
     * Request code of the toolbar scan icon. onActivityResult passes the returned "qrCode" extra
     * to KabisigDashboardFragment.fetchOrderMemoFromQr when that dashboard is current, and shows
     * an error toast on any non-OK result.
     */
    public static final int SCAN_QR = 10003;
    /**
     * onActivityResult's case 10004 serves both the promo page (section 68) and the OTP page
     * (section 90); only an OK result whose "trustSuccess" extra is true calls trustDevice.
     */
    public static final int TRUST_DEVICE = 10004;
    /**
     * Used by section 95. An OK result opens the KasukiPurchase page with the scanned "qrCode"
     * passed as "consumer_id"; any other result shows an error toast.
     */
    public static final int KASUKI_SCAN_QR = 10005;
    /**
     * These four action strings form the LocalBroadcastManager filter built in registerReceiver.
     * Each one selects a branch of broadcastReceiver, and within a branch the "flag" extra chooses
     * the behaviour.
     */
    public static String MESSAGE_NOTIF_ACTIONED = "packnotif_message_actioned";
    public static String MESSAGE_PROGRESS = "update";
    public static String MESSAGE_NOTIF = "packnotif_message";
    public static String MESSAGE_NOTIF_LOCAL = "packnotif_message_local";
    /**
     * Static so other screens can reach the printer service. It is set in onServiceConnected and
     * cleared in onServiceDisconnected, and it stays null until the asynchronous bind started in
     * onStart completes.
     */
    public static BluetoothService bluetoothService = null;

    private static final String TAG = Main2Activity.class.getSimpleName();

    private static final String API_KEY = "";

    /**
     * Raised by syncSalesV2 when the sync service reports "SyncForegroundService". While it is
     * true, resetForegroundSyncTimer uses a 500 ms delay and shows the auto-sync dialog, and
     * callDashboard reopens the dashboard even when another fragment is on top.
     * startForegroundSyncRun lowers it again before starting the service.
     */
    public static Boolean FORCE_CALL_FOREGROUNDSYNC = false;

    /**
     * String mirror of the printer link: "STATE_NONE", "STATE_CONNECTING" or "STATE_CONNECTED". In
     * this file only bluetoothPrinterReciever writes it; it is static so other screens can read
     * it.
     */
    public static String BT_STATE = "STATE_NONE";
    /**
     * Current Retail/Wholesale choice of retWsSpinner, written by its listener and by
     * setPriceType. previousSelectedPriceType keeps the value before the last change, so the
     * listener can tell a real switch from reselecting the same item.
     */
    public static String retWsSpinnerSelected = "Retail";
    public static String previousSelectedPriceType = "Retail";
    /**
     * Read and cleared by case 3 of changeTitle. When true, the spinner adapter is kept instead of
     * rebuilt, so the price type chosen on the order summary survives the return to the order
     * form.
     */
    public static boolean isFromOrderSummary = false;

    public static final long DISCONNECT_TIMEOUT = 3600000; // 3600000 milliseconds = 1 hour

    /**
     * resetForegroundSyncTimer overwrites this before every post: 500 ms when
     * FORCE_CALL_FOREGROUNDSYNC is set, otherwise 1,800,000 ms (30 × 60 × 1000, thirty minutes).
     * The ten-minute default only holds until that first call.
     */
    public static long FOREGROUNDSYNC_TIMEOUT = 600000L; // default = 10mins

    @BindView(R.id.lin_main_lin)
    LinearLayout lin_main_lin;
    /**
     * Order-push banner, shown by notifCall and hidden by the imgCloseNotif and imgMoreNotif
     * handlers.
     */
    @BindView(R.id.lin_top_banner)
    LinearLayout lin_top_banner;
    /**
     * Trust-device banner raised by a "promo-trust-device" push for instore users. Its two buttons
     * either route to the OTP page or only hide it.
     */
    @BindView(R.id.lin_top_banner_trust)
    LinearLayout lin_top_banner_trust;

    /**
     * Collection banner raised by a "collection" push for instore admins; its "more" button opens
     * payment entry (section 37).
     */
    @BindView(R.id.lin_top_banner_collection)
    LinearLayout lin_top_banner_collection;
    /**
     * Promo-status banner; the push handler fills promo_message with the promo title and status
     * before notifPromoActivation shows it.
     */
    @BindView(R.id.lin_top_banner_promo_status)
    LinearLayout lin_top_banner_promo_status;
    /**
     * Loyalty banner driven by the loadedLoyalty queue: notifLoyalty shows one amount at a time,
     * and confirmLoyaltyLoad hides it and schedules the next.
     */
    @BindView(R.id.lin_top_banner_loyalty)
    LinearLayout lin_top_banner_loyalty;
    /**
     * progress_db_update and sync_txt are shared by the database-update banner and the sync strip.
     * The failure branch swaps the spinner for an error text; CallDbUpdateNotif and
     * callCancelyDbUpdate restore the in-progress look.
     */
    @BindView(R.id.progress_db_update)
    ProgressBar progress_db_update;
    @BindView(R.id.sync_txt)
    TextView sync_txt;

    /**
     * Banner offering the product database update. notifCallDbUpdate shows it only when no earlier
     * file download is recorded as failed.
     */
    @BindView(R.id.lin_top_banner_db)
    LinearLayout lin_top_banner_db;

    @BindView(R.id.notif_view)
    TextView notif_view;

    @BindView(R.id.notif_close)
    TextView notif_close;
    @BindView(R.id.nav_update_inventory) LinearLayout nav_update_inventory;

    @BindView(R.id.nav_trust_device)
    LinearLayout nav_trust_device;

    @BindView(R.id.nav_superadmin)
    LinearLayout nav_superadmin;

    /**
     * Loyalty banner text, rewritten with the next queued amount each time notifLoyalty runs.
     */
    @BindView(R.id.tv_loyalty_notif)
    TextView tvLoyaltyNotif;

    /**
     * Drawer header texts filled by callUpdateKycStatusOnMenu from cached store and owner names.
     * They are filled in onCreate and refreshed on every onResume.
     */
    @BindView(R.id.tvstoreName)
    TextView tvstoreName;

    @BindView(R.id.tvstoreOwner)
    TextView tvstoreOwner;

    @BindView(R.id.tvStoreStatus)
    TextView tvStoreStatus;

    /**
     * Also reassigned with findViewById in onCreate; both resolve the same view id. It shows "v"
     * followed by the app version name.
     */
    @BindView(R.id.txt_version)
    TextView txt_version;

    @BindView(R.id.pack)
    ImageView pack;

    /**
     * Built from the promo title and status with the R.string.promo_status format.
     */
    @BindView(R.id.promo_message)
    TextView promo_message;

    @BindView(R.id.promo_activation)
    TextView promo_activation;

    /**
     * tvCancel and tvRetry stay hidden until a "sqldownload" push arrives while
     * "db_files_download_failed" holds a recorded failure.
     */
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tvRetry)
    TextView tvRetry;

    /**
     * Filled from R.array.pricing_type in onCreate. onSectionAttached hides it on every
     * navigation, and the extruck path of callPricingList hides it again.
     */
    @BindView(R.id.pricing_type)
    Spinner spinner_pricing_type;

    /**
     * Retail/Wholesale selector. setRetWsSpinnerAdapter rebuilds its adapter, and its listener
     * clears price warnings on the visible ordering fragment when the choice changes.
     */
    @BindView(R.id.retWsSpinner)
    Spinner retWsSpinner;

    @BindView(R.id.nav_customer_directory)
    LinearLayout nav_customer_directory;

    @BindView(R.id.nav_customer_approval)
    LinearLayout nav_customer_approval;

    /**
     * Printer status icon: black for none, yellow while connecting, green when connected. Tapping
     * it opens DeviceListActivity for result 10001.
     */
    @BindView(R.id.bt_indicator)
    ImageView btIndicator;

    /**
     * Opens the barcode scanner for SCAN_QR; hideShowScanIcon lets other code show or remove it.
     */
    @BindView(R.id.bt_scan)
    ImageView btScan;

    @BindView(R.id.nav_instore_collection)
    LinearLayout nav_instore_collection;

    @BindView(R.id.nav_collection_history)
    LinearLayout nav_collection_history;

    @BindView(R.id.nav_instore_utanglist)
    LinearLayout nav_instore_utanglist;

    @BindView(R.id.nav_instore_book_to_entry)
    LinearLayout nav_instore_book_to_entry;

    @BindView(R.id.nav_instore_fulfillment)
    LinearLayout nav_instore_fulfillment;

    @BindView(R.id.nav_instore_delivery)
    LinearLayout nav_instore_delivery;

    @BindView(R.id.nav_credit_memo)
    LinearLayout nav_credit_memo;

    @BindView(R.id.nav_payment_entry)
    LinearLayout nav_payment_entry;

    @BindView(R.id.nav_sariyuda)
    LinearLayout nav_sariyuda;

    @BindView(R.id.nav_kabisig_voucher)
    LinearLayout nav_kabisig_voucher;

    @BindView(R.id.nav_product_request)
    LinearLayout nav_product_request;


    @BindView(R.id.nav_kabisig_fulfilled_orders)
    LinearLayout nav_kabisig_fulfilled_orders;

    @BindView(R.id.nav_selecta_eod)
    LinearLayout nav_selecta_eod;

    @BindView(R.id.nav_sales_agents)
    LinearLayout nav_sales_agents;

    @BindView(R.id.nav_promo)
    LinearLayout nav_promo;

    @BindView(R.id.nav_loyalty)
    LinearLayout nav_loyalty;

    @BindView(R.id.nav_pacoins)
    LinearLayout nav_pacoins;

    @BindView(R.id.nav_store_wheels_remittance)
    LinearLayout nav_store_wheels_remittance;

    @BindView(R.id.nav_store_wheels)
    LinearLayout nav_store_wheels;

    @BindView(R.id.nav_asset_management)
    LinearLayout nav_asset_management;

    @BindView(R.id.nav_stores_asset_management)
    LinearLayout nav_stores_asset_management;

    @BindView(R.id.nav_store_settlements)
    LinearLayout nav_store_settlements;

    @BindView(R.id.nav_asset_master)
    LinearLayout nav_asset_master;

    @BindView(R.id.nav_survey)
    LinearLayout nav_survey;

    @BindView(R.id.nav_survey_micro)
    LinearLayout nav_survey_micro;
    /**
     * Rows found with findViewById in onCreate and registered with setOnClickListener(this), so
     * their taps reach onClick and its switch on view id. checkIfTrusted and trustDevice also
     * toggle nav_sync_promos.
     */
    private LinearLayout mDashboardNav, mHuskyNav, mVizslaNav, mShepherdNav, nav_sync, nav_picklist, nav_consign, nav_audit, nav_settings, nav_receiving,
            nav_return, nav_transactions, nav_remittance, nav_fulfillment, nav_outbox, nav_beagle, nav_transferslip, nav_inventory_count,
            nav_manage_inventory, nav_inventory_adjustment, nav_sync_promos;

    /**
     * Sync-in-progress strip. It is shown at launch when cache "db_sync" is "true" and by
     * syncSalesV2; callDashboard, syncReceiver and the update-banner buttons hide it.
     */
    private LinearLayout syncing;

    /**
     * changeTitle and some onClick branches restyle mToolbarTitle; onClick routes mLogout's tap to
     * the logout confirmation.
     */
    private TextView mToolbarTitle, mLogout;

    private DrawerLayout mDrawerLayout;

    /**
     * Assigned twice in onCreate. The second, toolbar-less toggle is the one left as drawer
     * listener, and it is the one onPostCreate and onConfigurationChanged sync.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    private Toolbar mToolbar;

    /**
     * The toolbar in use. onSectionAttached repaints its background on every call, and consignment
     * sections and changeTitle switch it to the blue colour.
     */
    private Toolbar toolbar;
    /**
     * Created in getLocationUpdates; startLocationUpdates and stopLocationUpdates do nothing while
     * fusedLocationClient is still null.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;

    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * activity is started. checkLocationPermission launches it for fine and coarse location.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    private String mConnectedDeviceName = null;

    //BT Printer
    public  BluetoothAdapter mBluetoothAdapter = null;

    /**
     * Tracks whether mServiceConnection is connected, updated alongside the static
     * bluetoothService.
     */
    boolean mServiceBound = false;
    /**
     * The "user" store opened in onCreate. Most methods here read login, company and role data
     * from it, so none of them may run before onCreate has assigned it.
     */
    private Cache cache;

    /**
     * The last location upload. submitLocation cancels it before issuing a new one, so at most one
     * upload is pending.
     */
    private Call<Onres_Dynamic> call;

    /**
     * Rationale dialog from showLocationDialog, kept in a field so the permission callback can
     * dismiss it when a result returns.
     */
    androidx.appcompat.app.AlertDialog dialog;
    androidx.appcompat.app.AlertDialog.Builder alertdialog;

    private String android_id;


    private ImageSwitcher ic_packchat_switcher;

    /**
     * FIFO queue of loyalty amounts waiting for the banner. notifLoyalty shows and removes the
     * head; confirmLoyaltyLoad reschedules notifLoyalty while items remain.
     */
    private ArrayList<Double> loadedLoyalty = new ArrayList<Double>();
    /**
     * notification_id of the last loyalty push accepted. A redelivery with the same id is ignored,
     * so its amount is not queued twice.
     */
    private String currentLoyaltyNotif = "";

    /**
     * Refetched with getInstance in many branches before logging; FirebaseAnalytics.getInstance
     * returns the shared instance, so this field is only a cached handle.
     */
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * This activity as Context; callPricingList casts it back to Main2Activity to reach the
     * fragment manager.
     */
    private final Context context = Main2Activity.this;
    AvisoAnalytics avisoAnalytics;
    AvisoCampaign avisoCampaign;

    ArrayAdapter<String> spinnerAdapter;

    /**
     * Used for banner visibility (hideShowView), opening a page for a push payload
     * (proceedToPage), starting and retrying the database update, and unsubscribing on logout. It
     * is initialized in onCreate and paused and resumed with the activity.
     */
    PackEventNotification packNotification;

    /**
     * Created in onCreate on the main thread, so every banner Runnable posted to it runs on the UI
     * thread. registerReceiver runs after it exists, and the push branches of broadcastReceiver
     * depend on that.
     */
    Handler notifHandler;

    /**
     * Bound in onStart with BIND_AUTO_CREATE, and again after a granted permission result with
     * code 1. Both callbacks only update the static bluetoothService and mServiceBound.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // service has crashed, or was killed by the system
            bluetoothService = null;
            mServiceBound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // service has been connected.
            bluetoothService = ((BluetoothService.MyBinder) service).getService();
            mServiceBound = true;
        }
    };

    /**
     * Registered for the "BluetoothService" action. "status" selects the kind of event, and
     * "connection_status" and "attribute" carry its details.
     */
    private BroadcastReceiver bluetoothPrinterReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("bluetoothPrinterReciever");
            Bundle b = intent.getExtras();

            if (b != null) {
                // Bundle.getInt returns 0 for a missing key, so an absent "status" matches no case
                // and the broadcast changes nothing on screen.
                int status = b.getInt("status");
                int connection_status = b.getInt("connection_status");
                String attribute = b.getString("attribute");
                Timber.d("bluetoothPrinterReciever status " + status);
                Timber.d("bluetoothPrinterReciever connection_status " + connection_status);
                Timber.d("bluetoothPrinterReciever state " + bluetoothService.getState());

                // Status 1 is a connection-state change, 4 reports the connected device name, and
                // 5 carries a message to toast. For connection_status, 2 and 3 mean connecting and
                // connected, 0 and 1 both mean none, and any other value leaves the icon and
                // BT_STATE unchanged.
                switch (status) {
                    case 1:
                        switch (connection_status) {
                            case 2:
                                BT_STATE = "STATE_CONNECTING";
                                btIndicator.setImageResource(R.drawable.bluetooth_yellow);
                                break;
                            case 3:
                                BT_STATE = "STATE_CONNECTED";
                                btIndicator.setImageResource(R.drawable.bluetooth_green);
                                break;
                            case 0:
                            case 1:
                                BT_STATE = "STATE_NONE";
                                btIndicator.setImageResource(R.drawable.bluetooth_black);
                                break;
                        }
                        break;
                    case 4:
                        mConnectedDeviceName = attribute;
                        Toast.makeText(getApplicationContext(), "Connected to "
                                + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(getApplicationContext(), attribute, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    };

    /**
     * Receives the local broadcasts registered in registerReceiver. The action picks a branch and
     * the "flag" extra picks the behaviour; UI work for foreground pushes is deferred to Runnables
     * on notifHandler.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {
            Timber.d("broadcastReceiver");
            Timber.d("intent action " + intent.getAction());
            Timber.d("intent message>>>>" + intent.getStringExtra("message"));

            TypeToken<ENSimplePushNotification> token = new TypeToken<ENSimplePushNotification>() {
            };
            Type type = token.getType();
            Gson gson = new Gson();
            // Every action's "message" extra is parsed as an ENSimplePushNotification. Gson
            // returns null when that extra is absent, so simplePushNotification is only dependable
            // for flags whose sender supplies a message.
            ENSimplePushNotification simplePushNotification = gson.fromJson(intent.getStringExtra("message"), type);

            Timber.d("Tupe test " + gson.toJson(simplePushNotification));

            if (intent.getAction().equals(MESSAGE_PROGRESS)) {

                Download download = intent.getParcelableExtra("download");

            } else if (intent.getAction().equals(MESSAGE_NOTIF_ACTIONED)) {

                Timber.d("enter " + MESSAGE_NOTIF_ACTIONED);

                // Notification-tap branch. "order" opens pending sales orders (section 5),
                // "loyalty_load" opens the loyalty page (section 49), and "order details",
                // "collection" and "settlement-registered" go to proceedToPage with the parsed
                // payload; other flags do nothing.
                String flag = intent.getStringExtra("flag");

                if (flag.equals("order")) {
                    onSectionAttached(5);
                } else if (flag.equals("order details") || flag.equals("collection")) {
                    packNotification.proceedToPage(simplePushNotification);
                } else if (flag.equals("loyalty_load")) {
                    onSectionAttached(49);
                } else if (flag.equals("settlement-registered")) {
                    packNotification.proceedToPage(simplePushNotification);
                }

            } else if (intent.getAction().equals(MESSAGE_NOTIF)) {

                // Foreground-push branch. Each handled flag removes any pending copy of its
                // Runnable before posting it, so pushes arriving within the delay collapse into
                // one run. Example: two "order" pushes 0.4 s apart run notifCall once, 1 s after
                // the second push.
                String flag = intent.getStringExtra("flag");

                if (flag.equals("order")) {
                    // Users with the kabisig policy get no order banner at all.
                    if (PolicyChecker.getPolicy().getKabisig().equals("true")) {
                        return;
                    }
                    notifHandler.removeCallbacks(notifCall);
                    notifHandler.postDelayed(notifCall, 1000);

                } else if (flag.equals("collection")) {
                    // Only instore admins get the collection banner; other roles ignore this push.
                    if (PolicyChecker.getPolicy().getInstore_admin().equals("true")) {
                        //show banner sa main only if the agent is boss
                        notifHandler.removeCallbacks(notifCallCollection);
                        notifHandler.postDelayed(notifCallCollection, 1000);
                    }
                } else if (flag.equals("sqldownload")) {

                    Timber.d("CALL BANNER FOR UPDATE >>>>");
                    // "{}", the default, means no failed download is recorded. Only then is the
                    // payload saved under "cache_db_update_payload", where CallDbUpdateNotif later
                    // passes it to callUpdateDB.
                    String db_file_download_fails = cache.getString("db_files_download_failed", "{}");

                    if (db_file_download_fails.equals("{}")) {

                        cache.save("cache_db_update_payload", new Gson().toJson(simplePushNotification));
                        notifHandler.removeCallbacks(notifCallDbUpdate);
                        notifHandler.postDelayed(notifCallDbUpdate, 1000);

                    } else {

                        Timber.d("UPDA FAILED!!!");
                        // With a recorded failure, no banner Runnable is posted; the update
                        // widgets switch to the failed text with retry and cancel shown.
                        progress_db_update.setVisibility(View.GONE);
                        sync_txt.setText(R.string.get_update_db_failed);

                        tvRetry.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.VISIBLE);

                    }

                } else if (flag.equals("sqldownload_update")) {
                    // Only the "done" action of an update-progress push is handled; it dismisses
                    // the update dialog after 2 s.
                    if (simplePushNotification.getActionName().equals("done")) {
                        notifHandler.removeCallbacks(notifCallDbUpdateDone);
                        notifHandler.postDelayed(notifCallDbUpdateDone, 2000);
                    }
                } else if (flag.equals("promo-trust-device")) {
                    // Reads the static PolicyChecker.policy rather than getPolicy(); only instore
                    // users get the trust-device banner.
                    if (PolicyChecker.policy.getInstore() != null && PolicyChecker.policy.getInstore().equals("true")) {
                        notifHandler.removeCallbacks(notifTrustDevice);
                        notifHandler.postDelayed(notifTrustDevice, 2000);
                    }
                } else if(flag.equals("promo-activation")) {
                    // Only trusted devices react. The payload's "return" member is itself a JSON
                    // string, so it is parsed a second time to reach "title" and "status".
                    if(Objects.equals(DBHelper.getInstance(Constants.getMPID(), getApplicationContext()).getAppData("is_trusted"), "true")) {
                        JsonObject payload = GeneralUtils.getJsonObject(simplePushNotification.getPayload());
                        JsonObject stringParseToObj = GeneralUtils.getJsonObject(payload.get("return").getAsString());
                        String got_promo_msg = stringParseToObj.get("title").getAsString();
                        String got_status = stringParseToObj.get("status").getAsString();
                        promo_message.setText(getString(R.string.promo_status, got_promo_msg, got_status));
                        notifHandler.removeCallbacks(notifPromoActivation);
                        notifHandler.postDelayed(notifPromoActivation, 2000);
                    }
                } else if(flag.equals("loyalty_load")) {
                    JsonObject payload = GeneralUtils.getJsonObject(simplePushNotification.getPayload());
                    // Duplicate check against currentLoyaltyNotif happens before anything is
                    // queued or forwarded.
                    String notifId = payload.get("notification_id").getAsString();
                    if (notifId.equals(currentLoyaltyNotif)) return;
                    else currentLoyaltyNotif = notifId;

                    // Only instore or kabisig users collect loyalty amounts. The amount goes to
                    // the queue and, when KabisigDashboardFragment is current, directly to its
                    // running total.
                    if ((PolicyChecker.policy.getInstore() != null && PolicyChecker.policy.getInstore().equals("true")) || (PolicyChecker.policy.getKabisig() != null &&PolicyChecker.policy.getKabisig().equals("true"))) {
                        double amount = payload.get("amount").getAsDouble();
                        loadedLoyalty.add(amount);

                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (fragment instanceof KabisigDashboardFragment) {
                            ((KabisigDashboardFragment) fragment).addLoyalty(amount);
                        }

                        // While the banner is showing, the new amount waits in loadedLoyalty;
                        // confirmLoyaltyLoad posts notifLoyalty for it after the user dismisses
                        // the current banner.
                        if (lin_top_banner_loyalty.getVisibility() != View.VISIBLE) {
                            notifHandler.removeCallbacks(notifLoyalty);
                            notifHandler.postDelayed(notifLoyalty, 2000);
                        }
                    }
                }

            } else if (intent.getAction().equals(MESSAGE_NOTIF_LOCAL)) {
                // Branch for messages sent from inside the app rather than by push. These flags
                // route at once or after a 1 s debounce.
                String flag = intent.getStringExtra("flag");

                // "dashboard_info_count" opens the sales dashboard page (section 65), and
                // "dashboard" refreshes the dashboard in place (section 66); each runs once per
                // burst.
                if (flag.equals("dashboard_info_count")) {
                    notifHandler.removeCallbacks(notifCallSalesDashboard);
                    notifHandler.postDelayed(notifCallSalesDashboard, 1000);

                } else if (flag.equals("dashboard")) {
                    notifHandler.removeCallbacks(notifCallDashboardRefresh);
                    notifHandler.postDelayed(notifCallDashboardRefresh, 1000);

                } else if (flag.equals("order")) {

                    // Because && binds tighter than ||, this reads as (sales_man is "true") or
                    // (delivery_man is "true"). Those roles see order statuses in section 43,
                    // everyone else in section 5.
                    if (PolicyChecker.getPolicy().getSales_man() != null && PolicyChecker.getPolicy().getSales_man().equals("true")
                            || PolicyChecker.getPolicy().getDelivery_man() != null && PolicyChecker.getPolicy().getDelivery_man().equals("true")) {
                        onSectionAttached(43); //order statuses for sales_man and delivery_man

                    } else {
                        onSectionAttached(5);
                    } //order statuses

                } else if (flag.equals("order details") || flag.equals("collection")) {

                    // An instore admin's "collection" goes to payment entry through
                    // CallViewNotifCollection, which also hides the collection banner; the other
                    // cases go to proceedToPage.
                    if (PolicyChecker.getPolicy().getInstore_admin().equals("true") && flag.equals("collection")) {

                        CallViewNotifCollection();

                    } else {

                        packNotification.proceedToPage(simplePushNotification);
                    }
                } else if (flag.equals("promo-optin")) {
                    // "promo-optin" only plays the notification sound.
                    ringtone();
                }
            }
        }
    };

    /**
     * Order banner: play the sound, show the banner, then run section 74, which zeroes the cached
     * pending-order count and lets DashboardFragment refresh its order icon.
     */
    Runnable notifCall = new Runnable() {
        public void run() {

            ringtone();

            packNotification.hideShowView(lin_top_banner, "show");
            onSectionAttached(74);
        }
    };

    /**
     * Runs 2 s after an update "done" push: toast, dismiss the progress dialog opened by
     * CallDbUpdateNotif, then play the sound.
     */
    private Runnable notifCallDbUpdateDone = new Runnable() {
        public void run() {
            Toast.makeText(context, "Management Product update successful", Toast.LENGTH_SHORT).show();
            if (!isFinishing()) { //check because of WindowManager$BadTokenException
                ProgressDialogUtils.dismissDialog();
            }
            ringtone();
        }
    };

    /**
     * Shows the update banner and plays the sound; the update itself starts only from the banner's
     * imgUpdate button.
     */
    private Runnable notifCallDbUpdate = new Runnable() {
        public void run() {
            Timber.d("showing banner!");
            packNotification.hideShowView(lin_top_banner_db, "show");
            ringtone();
        }
    };

    private Runnable notifCallCollection = new Runnable() {
        public void run() {
            ringtone();
            packNotification.hideShowView(lin_top_banner_collection, "show");
        }
    };

    /**
     * Opens the sales dashboard page 1 s after the last "dashboard_info_count" message of a burst.
     */
    private Runnable notifCallSalesDashboard = new Runnable() {
        public void run() {
            onSectionAttached(65);
        }
    };

    /**
     * Refreshes the dashboard in place through section 66, 1 s after the last "dashboard" message.
     */
    private Runnable notifCallDashboardRefresh = new Runnable() {
        public void run() {
            onSectionAttached(66);
        }
    };


    /**
     * Offline promo sync through section 81; trustDevice and the promo-accept button post it with
     * a 1 s delay.
     */
    private final Runnable callOfflinePromos = new Runnable() {
        @Override
        public void run() {
            onSectionAttached(81);
        }
    };

    /**
     * Shows the trust-device banner without a sound.
     */
    private Runnable notifTrustDevice = new Runnable() {
        public void run() {
            packNotification.hideShowView(lin_top_banner_trust, "show");
        }
    };

    /**
     * Shows the promo-status banner, whose text the push handler already filled, then plays the
     * sound.
     */
    private Runnable notifPromoActivation = new Runnable() {
        public void run() {
            packNotification.hideShowView(lin_top_banner_promo_status, "show");
            ringtone();
        }
    };

    /**
     * Moves the head of loadedLoyalty into the banner text with two decimals, so an amount of 12.5
     * reads "12.50". With an empty queue, the banner reappears with its previous text.
     */
    private Runnable notifLoyalty = new Runnable() {
        public void run() {
            if (!loadedLoyalty.isEmpty()) {
                packNotification.editMessage(tvLoyaltyNotif, String.format("Congrats! You've got %.2f loyalty points", loadedLoyalty.get(0)));
                loadedLoyalty.remove(0);
            }
            packNotification.hideShowView(lin_top_banner_loyalty, "show");
        }
    };

    //network broadcast listener
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        // Fires on CONNECTIVITY_ACTION. It stores "is_connected" as "true" or "false"; onResume
        // and the logout event send that value as a Matomo dimension. It also toggles the
        // no-network strip.
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("networkReceiver");
            boolean isConnected = false;

            if (context != null) {
                try {
                    // If reading connectivity throws, isConnected stays false, so the strip
                    // reports the device as offline.
                    ConnectivityManager cm =
                        (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

                    Timber.d("IS CONNECTED TO INTERNET :" + cache.getString("is_connected",""));
                    cache.save("is_connected", String.valueOf(isConnected));

                } catch (Exception e) {
                    Timber.e(e.getMessage());
                }
            }

            if (isConnected) {
                findViewById(R.id.lin_no_network_connection).setVisibility(View.GONE);

                checkDraftsForPending();
            } else {
                findViewById(R.id.lin_no_network_connection).setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * Hides the sync strip. When "SYNC_UPDATED" is above 0 and the fragment tagged
     * "DashboardFragment" is visible, it calls section 1. Because section 1 leaves a current
     * dashboard in place, that call only logs the screen view, hides the spinners and resets the
     * toolbar colour.
     */
    private BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("syncReceiver");

            syncing.setVisibility(View.GONE);
            Bundle b = intent.getExtras();
            int updated = b != null ? b.getInt("SYNC_UPDATED") : 0;

            Fragment dash_fragment = getSupportFragmentManager().findFragmentByTag("DashboardFragment");
            if (updated > 0 && dash_fragment != null) {
                if (dash_fragment.isVisible()) onSectionAttached(1); //dashboard
            }
        }
    };

    /**
     * A negative "update_status" forces a logout. onPause unregisters this receiver and nulls the
     * field, and only onCreate registers it, so after the first pause it stays off for the rest of
     * this activity instance.
     */
    private BroadcastReceiver syncSales = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("syncSales CALLL<<<<<<<<<<<<<<<<<");
            Bundle b = intent.getExtras();
            if (b != null) {
                int status = b.getInt("update_status");
                if (status < 0) forceLogout();
            }
        }
    };

    /**
     * Created during field initialisation, which runs in the constructor on the main thread, so
     * these handlers post to the main looper.
     */
    private Handler doneSyncHandler = new Handler();
    /**
     * Runs 1 s after a plain sync finish and refreshes the dashboard through callDashboard.
     */
    private final Runnable doneSyncCallback = new Runnable() {
        @Override
        public void run() {
            callDashboard("");
        }
    };

    private Handler donePopupHandler = new Handler();
    /**
     * After a "finished_notify" sync, shows a dialog whose OK button refreshes the dashboard
     * through callDashboard.
     */
    private final Runnable donePopupCallback = new Runnable() {
        @Override
        public void run() {
            AlertDialog.Builder builder = new AlertDialog.Builder(Main2Activity.this.context);
            builder.setTitle("Sync Cycle").setMessage(R.string.outbox_success).setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            callDashboard("");
                        }
                    }).setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    };

    /**
     * Section 70 starts the mvvm MainActivity with ProfilePage's TAG as pageflag.
     */
    @OnClick({ R.id.btnProfile})
    void callProfile() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(70);
    }

    /**
     * Section 37 logs the remittance screen in Matomo and Firebase, then shows
     * PaymentEntryFragment through confirmationOnExit.
     */
    @OnClick({ R.id.btnPayments})
    void callPaymentEntry() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(37);
    }

    /**
     * Section 38 shows InstoreBillingFragment with pageflag "instore_collection".
     */
    @OnClick({R.id.btnInstoreCollections})
    void callInstoreCollection() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(38);
    }

    /**
     * Section 41 shows CreditMemoFragment with the existing-only tab view and pageFlag
     * "credit_memo".
     */
    @OnClick({R.id.btnCreditMemos})
    void callCreditMemo() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(41);
    }

    /**
     * Section 39 shows InStoreConvertOrderListFragment with an empty "so_type".
     */
    @OnClick({ R.id.btnInstoreBookToEntry })
    void callInstoreBookToEntry() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(39);
    }

    /**
     * Section 40 logs the screen, then starts the mvvm MainActivity with pageflag
     * "InstoreUtangList".
     */
    @OnClick({R.id.btnInstoreUtangList})
    void callInstoreUtangList() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(40);
    }

    /**
     * Section 42 shows CustomerListApprovalFragment through confirmationOnExit.
     */
    @OnClick({R.id.btnCustomerApprovals})
    void callCustomerApprovalList() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(42);
    }

    /**
     * Section 43 shows InStoreOrderListFragment, the same list that order pushes open for sales
     * and delivery roles.
     */
    @OnClick({ R.id.btnInstoreFulfillments })
    void callInstoreFulfillment() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(43);
    }

    /**
     * Section 44 shows InStoreOrderListDeliveryFragment through confirmationOnExit.
     */
    @OnClick({ R.id.btnInstoreToDeliveries })
    void callInstoreDeliveries() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(44);
    }

    /**
     * Section 46 shows InstoreCollectionHistory with pageflag "instore_collection_history".
     */
    @OnClick({ R.id.btnCollectionHistory })
    void callCollectionHistory() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(46);
    }

    /**
     * Section 47 logs the screen in Firebase, then shows KabisigFulfilledOrdersFragment.
     */
    @OnClick({R.id.btnKabisigFulfilledOrders})
    void callKabisisgFulfilledOrders() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(47);
    }

    /**
     * Section 48 shows CustomerDirectoryFragment through confirmationOnExit.
     */
    @OnClick({R.id.btnCustDirectory})
    void callCustomerDirectory() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(48);
    }

    /**
     * Section 49 starts the mvvm loyalty page, choosing KabisigLoyalty or Loyalty by the kabisig
     * policy flag.
     */
    @OnClick({R.id.btnLoyalty})
    void callLoyalty() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(49);
    }

    /**
     * Section 67 starts the mvvm MainActivity with PacoinsReceivable's TAG.
     */
    @OnClick({R.id.btnPacoins})
    void callPacoins() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(67);
    }

    /**
     * Section 71 starts the mvvm MainActivity with SariYuda's TAG.
     */
    @OnClick({R.id.btnSariYuda})
    void callSariyuda() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(71);
    }

    /**
     * Section 68 chooses PromoPage or KabisigPromoPage by the cached company name and starts it
     * for result 10004, so a trust success reported there reaches trustDevice.
     */
    @OnClick({R.id.btnPromotions})
    void callPromo() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(68);
    }

    /**
     * Section 69 logs the screen, then starts the KabisigVoucher page.
     */
    @OnClick({R.id.btnKabisigVoucher})
    void callKabisigVoucher() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(69);
    }

    /**
     * Section 76 starts the mvvm MainActivity with pageflag "ProductRequest".
     */
    @OnClick({R.id.btnRequestProducts})
    void caallProductRequest() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(76);
    }

    /**
     * Section 77 restarts through SplashActivity with flagFrom "update_inventory" and finishes
     * this activity.
     */
    @OnClick({R.id.btnForceUpdateInv})
    void callForceUpdateInv() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(77);
    }

    /**
     * Section 90 starts ValidateOTPPage for result 10004; a returned "trustSuccess" of true marks
     * the device trusted.
     */
    @OnClick({R.id.btnOTP})
    void navigateToOTP() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(90);
    }

    /**
     * Only hides the order banner; no navigation.
     */
    @OnClick({R.id.imgCloseNotif})
    void CallCloseNotif(){
        packNotification.hideShowView(lin_top_banner, "hide");
    }

    /**
     * Same role rule as the local "order" message: sales and delivery roles go to section 43,
     * everyone else to section 5.
     */
    @OnClick({R.id.imgMoreNotif})
    void CallViewNotif(){
        packNotification.hideShowView(lin_top_banner, "hide");
        if(
                (PolicyChecker.getPolicy().getSales_man() != null && PolicyChecker.getPolicy().getSales_man().equals("true")) ||
                (PolicyChecker.getPolicy().getDelivery_man() != null && PolicyChecker.getPolicy().getDelivery_man().equals("true"))
        )
        {
            onSectionAttached(43);
        } else {
            onSectionAttached(5);
        }
    }

    /**
     * Starts the product database update. The banner widgets are first reset to the in-progress
     * look, so a later failure starts from a clean state. When MainActivityUtils reports pending
     * inventory in the outbox, a dialog is shown instead and no update starts.
     */
    @OnClick({R.id.imgUpdate})
    void CallDbUpdateNotif(){
        syncing.setVisibility(View.GONE);
        cache.save("db_sync", "false");
        packNotification.hideShowView(lin_top_banner_db, "hide");
        progress_db_update.setVisibility(View.VISIBLE);
        sync_txt.setText(R.string.get_update_db);
        tvRetry.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        MainActivityUtils mau = new MainActivityUtils(context);
        if(!mau.checkPendingInvOutbox()){
            ProgressDialogUtils.showDialog("Updating Please wait...", context, false);
            // callUpdateDB runs 500 ms after the progress dialog is shown, with the cached
            // payload; the isFinishing check skips it if the activity is closing by then.
            new Handler().postDelayed(() -> {
                if (!isFinishing()) {
                    packNotification.callUpdateDB(cache.getString("cache_db_update_payload"), Main2Activity.this);
                }
            }, 500);
        } else{
            new AlertDialog.Builder(Main2Activity.this)
                    .setTitle("Outbox not synced")
                    .setMessage("There's a pending inventory update on outbox. Please sync them before updating this device.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Do nothing, just close the dialog
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert) // Warning icon
                    .show();
        }
    }

    /**
     * Clears "db_sync", hides the trust banner and opens the OTP page (section 90), whose result
     * under code 10004 drives trustDevice.
     */
    @OnClick({R.id.btnTrustDevice})
    void TrustDevice(){
        syncing.setVisibility(View.GONE);
        cache.save("db_sync", "false");
        packNotification.hideShowView(lin_top_banner_trust, "hide");
        onSectionAttached(90);
    }

    @OnClick({R.id.btnTrustDeviceClose})
    void CloseTrustNotif(){
        packNotification.hideShowView(lin_top_banner_trust, "hide");
    }

    /**
     * Hides the promo-status banner and runs the offline promo sync (section 81) after 1 s.
     */
    @OnClick({R.id.btnAccept})
    void CallPromoActivation(){
        packNotification.hideShowView(lin_top_banner_promo_status, "hide");
        notifHandler.removeCallbacks(callOfflinePromos);
        notifHandler.postDelayed(callOfflinePromos, 1000);
    }

    /**
     * Hides the loyalty banner. If more amounts are queued, the next one shows after 1 s, so a
     * queue of three amounts takes three confirmations to drain.
     */
    @OnClick({2131362087})
    void confirmLoyaltyLoad(){
        packNotification.hideShowView(lin_top_banner_loyalty, "hide");
        if(!loadedLoyalty.isEmpty()) {
            notifHandler.removeCallbacks(notifLoyalty);
            notifHandler.postDelayed(notifLoyalty, 1000);
        }
    }

    /**
     * Passes the retry of the failed update to PackEventNotification in "retry" mode.
     */
    @OnClick({R.id.tvRetry})
    void callRetryDbUpdate(){
        packNotification.callRetryResyncDbUpdate("retry", Main2Activity.this);
    }

    /**
     * Same reset as CallDbUpdateNotif without starting an update: the banner closes and the
     * widgets return to the in-progress look for the next attempt.
     */
    @OnClick({R.id.tvCancel})
    void callCancelyDbUpdate(){
        syncing.setVisibility(View.GONE);
        cache.save("db_sync", "false");
        packNotification.hideShowView(lin_top_banner_db, "hide");
        progress_db_update.setVisibility(View.VISIBLE);
        sync_txt.setText(R.string.get_update_db);
        tvRetry.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
    }

    @OnClick({R.id.imgCloseNotifCollection})
    void CallCloseNotifCollection(){
        packNotification.hideShowView(lin_top_banner_collection, "hide");
    }

    /**
     * Opens payment entry (section 37) after hiding the collection banner; the local "collection"
     * message for admins also ends here.
     */
    @OnClick({R.id.imgMoreNotifCollection})
    void CallViewNotifCollection(){
        packNotification.hideShowView(lin_top_banner_collection, "hide");
        onSectionAttached(37);
    }

    /**
     * Section 58 opens WebBridge only when camera and storage-read permissions are both granted;
     * otherwise it requests them with code 2 and shows a toast.
     */
    @OnClick({R.id.btnSuperAdmin})
    void callSuperAdmin() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(58);
    }

    /**
     * Both chat buttons open PackSupportChat (section 60) through confirmationOnExit.
     */
    @OnClick({R.id.btnPackChat, R.id.btnPackMessage})
    void callPackChat() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(60);
    }

    /**
     * Section 64 starts the mvvm MainActivity with EodSelecta's TAG.
     */
    @OnClick({R.id.btnSelEOD})
    void callSelEod() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(64);
    }

    /**
     * Section 56 logs the screen, then shows StoreOnWheelsFragment.
     */
    @OnClick({R.id.btnStoreOnWheels})
    void callStoreOnWheelsView() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(56);
    }

    /**
     * Section 63 logs the screen, then shows ExtruckRemittance.
     */
    @OnClick({R.id.btnStoreOnWheelsRemit})
    void callStoreOnWheelsRemittanmceView() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(63);
    }

    /**
     * Section 57 logs the screen, then shows SalesAgentsFragment constructed with this activity's
     * TAG.
     */
    @OnClick({R.id.btnSalesAgents})
    void callSalesAgentsView() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(57);
    }

    /**
     * Section 72 opens AssetManagement with its ASSET_MANAGEMENT flag.
     */
    @OnClick({R.id.btnAssetManagement})
    void callAssetManagement() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(72);
    }

    /**
     * Section 73 opens the same page with the STORES_ASSET_MANAGEMENT flag.
     */
    @OnClick({R.id.btnStoresAsset})
    void callStoresAssetManagement() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(73);
    }

    /**
     * Section 78 starts the mvvm MainActivity with pageflag "Asset Master".
     */
    @OnClick({R.id.btnAssetMaster})
    void callAssetMaster() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(78);
    }

    /**
     * Section 79 sends a Matomo screen hit, then opens StoreSettlements.
     */
    @OnClick({R.id.btnStoreSettlements})
    void callStoreSettlements() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(79);
    }

    /**
     * Result 10001 returns the chosen printer address. onActivityResult stores it as "bt_address"
     * and asks bluetoothService to connect.
     */
    @OnClick({R.id.bt_indicator})
    void callDeviceList(){
        Timber.d("CLICK BLUETOOTH");
        Intent intent=new Intent(getApplicationContext(), DeviceListActivity.class);
        startActivityForResult(intent, 10001);
    }

    /**
     * Passes the same "scan_qr" flag as section 95; the request code alone decides which case of
     * onActivityResult handles the scan.
     */
    @OnClick({R.id.bt_scan})
    void callScan(){
        Intent intent = new Intent(getApplicationContext(), LiveBarcodeScanningActivity.class);
        intent.putExtra("pageFlag", "scan_qr");
        startActivityForResult(intent, SCAN_QR);
    }

    /**
     * Section 91 opens SurveyList, with TAGMICRO for kabisig users and TAG for everyone else.
     */
    @OnClick({R.id.btnSurvey})
    void viewSurvey() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(91);
    }

    /**
     * Section 92 opens SurveyList, with TAGMICRO for kabisig users and the dealers micro view for
     * everyone else.
     */
    @OnClick({R.id.btnMicro})
    void viewSurveyMicro() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(92);
    }

    /**
     * GONE removes the icon from the toolbar layout instead of leaving an empty gap.
     */
    public void hideshowBluetoothIcon(boolean bol){
        if(bol) btIndicator.setVisibility(View.VISIBLE);
        else btIndicator.setVisibility(View.GONE);
    }

    public void hideShowScanIcon(boolean bol){
        if(bol) btScan.setVisibility(View.VISIBLE);
        else btScan.setVisibility(View.GONE);
    }

    /**
     * Handler for the delayed start of SyncForegroundService. resetForegroundSyncTimer posts to
     * it, and stopForegroundSyncTimer removes the pending run.
     */
    private Handler startForgroundSyncHandler = new Handler();
    private Runnable startForegroundSyncRun = new Runnable() {
        @Override
        public void run() {
            // Clearing the forced flag makes the next resetForegroundSyncTimer use the 30-minute
            // delay again.
            if(FORCE_CALL_FOREGROUNDSYNC){
                FORCE_CALL_FOREGROUNDSYNC = false;
            }

            startForegroundService();
        }
    };

    /**
     * Receives SyncServiceV2.SYNC_V2 with a "v2_update" extra. The three finishing values show the
     * "finishing" strip, then, after 1 s, either a completion popup ("finished_notify") or a
     * silent dashboard refresh; any other value is ignored.
     */
    private BroadcastReceiver syncSalesV2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context paramAnonymousContext, Intent paramAnonymousIntent) {
            Bundle extras = paramAnonymousIntent.getExtras();
            if(extras != null) {
                String strV2Type = extras.getString("v2_update");
                Timber.d("BroadcastReceiver SyncServiceV2 >>"+strV2Type);
                if (strV2Type.equals("finished")
                        || strV2Type.equals("finished_notify")
                        || strV2Type.equals("SyncForegroundService")
                ) {
                    if(strV2Type.equals("SyncForegroundService")) {
                        // "SyncForegroundService" also raises FORCE_CALL_FOREGROUNDSYNC, which
                        // makes callDashboard reopen the dashboard even when another screen is
                        // showing.
                        FORCE_CALL_FOREGROUNDSYNC = true;
                        Timber.d("FORCE_CALL_FOREGROUNDSYNC > "+FORCE_CALL_FOREGROUNDSYNC);
                    }
                    syncing.setVisibility(View.VISIBLE);
                    sync_txt.setText(getResources().getString(R.string.finishing_ur_sync));
                    if (strV2Type.equals("finished_notify")) {
                        donePopupHandler.removeCallbacks(donePopupCallback);
                        donePopupHandler.postDelayed(donePopupCallback, 1000);
                    } else {
                        doneSyncHandler.removeCallbacks(doneSyncCallback);
                        doneSyncHandler.postDelayed(doneSyncCallback, 1000);
                    }
                }
            }
        }
    };

    /**
     * Binds on every start so the printer service is reachable while the screen is visible;
     * BIND_AUTO_CREATE creates the service if it is not running.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("onCreate >>>START >>>>");
        Intent serviceIntent = new Intent(Main2Activity.this, BluetoothService.class);
        bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Setup order matters here. ButterKnife.bind must come before any bound-view access, the cache
     * must open before Crashlytics keys and role checks read it, notifHandler must exist before
     * registerReceiver, and the permission launcher must be registered during creation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isTablet resource locks tablets to landscape before the layout is inflated.
        if (getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);

        //firebase analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Dashboard Screen");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        Timber.d("onCreate*******************");

        // A failed AppState initialisation is only printed; startup continues.
        try {
            AppState.initialize(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If opening the named "user" store throws IllegalStateException, the instance from
        // Cache.getInstance is used instead, so the rest of onCreate always has a cache.
        try {
            cache = Cache.open("user");
        } catch (IllegalStateException e) {
            Timber.d(e.getMessage());
            cache = Cache.getInstance(this);
        }

        //add metadata for crashlytics
        FirebaseCrashlytics.getInstance().setUserId(cache.getString("user"));
        // Crash reports are keyed by the cached user, app version and database version and, when
        // settings are loaded, by the company config id.
        FirebaseCrashlytics.getInstance().setCustomKey("user", cache.getString("user"));
        FirebaseCrashlytics.getInstance().setCustomKey("app_version", GeneralUtils.getVersionName(Main2Activity.this));
        FirebaseCrashlytics.getInstance().setCustomKey("db_version", new DBHelper(Constants.getMPID(), Main2Activity.this).getVersion());
        if(Constants.SETTINGS_CONFIG != null) FirebaseCrashlytics.getInstance().setCustomKey("company_code", Constants.SETTINGS_CONFIG._id);

        // Must exist before registerReceiver below, because the foreground-push branches of
        // broadcastReceiver post to it.
        notifHandler = new Handler();
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        cache.save("android_id", android_id.toString());
        packNotification = new PackEventNotification(this);
        packNotification.initialize(this);

        avisoAnalytics = new AvisoAnalytics(this);
        avisoAnalytics.initialize(this);

        avisoCampaign = new AvisoCampaign(this);
        avisoCampaign.initialize(this);



        // A dynamic link is only logged and announced with a Snackbar; no navigation depends on
        // it.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }
                        if (deepLink != null) {
                            Snackbar.make(findViewById(android.R.id.content), "Found deep link!", Snackbar.LENGTH_LONG).show();
                            Log.d(TAG, "gotDynamicLink " + deepLink.toString());
                        } else {
                            Log.d(TAG, "getDynamicLink: no link found");
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(TAG, "getDynamicLink:onFailure", e);
                    }
                });

        // The toolbar background alpha is set to 0 here, and onSectionAttached repaints the
        // background on every call after this.
        toolbar = findViewById(R.id.toolbar);
        setTitle("");
        toolbar.getBackground().setAlpha(0);
        mToolbarTitleImg = toolbar.findViewById(R.id.toolbar_titleImg);
        mToolbarTitle = toolbar.findViewById(R.id.toolbar_title);

        txt_version = findViewById(R.id.txt_version);
        txt_version.setText("v" + GeneralUtils.getVersionName(Main2Activity.this));

        // Find our drawer view
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDashboardNav = findViewById(R.id.nav_dashboard);
        mShepherdNav = findViewById(R.id.nav_shepherd);
        mVizslaNav = findViewById(R.id.nav_vizsla);
        mHuskyNav = findViewById(R.id.nav_husky);
        nav_beagle = findViewById(R.id.nav_beagle);
        nav_consign = findViewById(R.id.nav_consign);
        nav_receiving = findViewById(R.id.nav_receiving);
        nav_picklist = findViewById(R.id.nav_picklist);
        nav_return = findViewById(R.id.nav_return);

        nav_transactions = findViewById(R.id.nav_transactions);
        nav_remittance = findViewById(R.id.nav_remittance);
        nav_transferslip = findViewById(R.id.nav_transferslip);

        nav_audit = findViewById(R.id.nav_audit);
        nav_sync = findViewById(R.id.nav_sync);
        nav_sync_promos = findViewById(R.id.nav_sync_promos);
        nav_settings = findViewById(R.id.nav_settings);
        nav_inventory_count = findViewById(R.id.nav_inventory_count);
        nav_inventory_adjustment = findViewById(R.id.nav_inventory_adjustment);

        syncing = findViewById(R.id.syncing);
        nav_manage_inventory = findViewById(R.id.nav_manage_inventory);
        nav_fulfillment = findViewById(R.id.nav_fulfillment);
        mLogout = findViewById(R.id.nav_logout);
        nav_outbox = findViewById(R.id.nav_outbox);
        ic_packchat_switcher = findViewById(R.id.ic_packchat_switcher);
        mNavMenu = findViewById(R.id.nav_menu);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.pricing_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_pricing_type.setAdapter(adapter);


        // Setup drawer view
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // This first toggle is given mToolbar and is replaced a few lines below.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close){
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // The Runnable reads the field when it runs, after the replacement below, so it syncs the
        // second toggle rather than this one.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        // Replace the toggle with one that is not bound to a toolbar
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // Only this toolbar-less toggle stays registered as the drawer listener.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // On recreation the FragmentManager restores the previous fragment, so the default
        // dashboard is installed only on a fresh start.
        if(savedInstanceState == null) { // Set default view to show
            onSectionAttached(1);
        }

        // These rows go through onClick's switch on view id; the ButterKnife rows use their own
        // @OnClick methods.
        mDashboardNav.setOnClickListener(this);
        mShepherdNav.setOnClickListener(this);
        mVizslaNav.setOnClickListener(this);
        mHuskyNav.setOnClickListener(this);
        mLogout.setOnClickListener(this);
        nav_beagle.setOnClickListener(this);
        nav_consign.setOnClickListener(this);
        nav_receiving.setOnClickListener(this);
        mNavMenu.setOnClickListener(this);
        nav_picklist.setOnClickListener(this);
        nav_return.setOnClickListener(this);
        nav_transactions.setOnClickListener(this);
        nav_remittance.setOnClickListener(this);
        nav_transferslip.setOnClickListener(this);
        nav_audit.setOnClickListener(this);
        nav_sync.setOnClickListener(this);
        nav_sync_promos.setOnClickListener(this);
        nav_settings.setOnClickListener(this);
        nav_fulfillment.setOnClickListener(this);
        nav_outbox.setOnClickListener(this);
        nav_manage_inventory.setOnClickListener(this);
        nav_inventory_count.setOnClickListener(this);
        nav_inventory_adjustment.setOnClickListener(this);


        // When the back stack empties, getListener's callback calls onResume on the first fragment
        // directly.
        getSupportFragmentManager()
                .addOnBackStackChangedListener(getListener());

        cache.getString("user");
        // Without "islogin" the user is sent to GetStartedActivity. finish() does not end this
        // method, so the rest of onCreate still runs before the activity is torn down.
        Boolean islogin = cache.getBoolean("islogin");

        if(!islogin) {
            Timber.d("ELSE");
            // redirect to login
            startActivity(new Intent(Main2Activity.this, GetStartedActivity.class));
            finish();
        }

        requestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // Either fine or coarse granted counts as allowed: the flag is saved, the
                    // rationale dialog is closed and checkLocation starts a one-shot fix.
                    if ((result.get(Manifest.permission.ACCESS_COARSE_LOCATION) != null && Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_COARSE_LOCATION))) ||
                            (result.get(Manifest.permission.ACCESS_FINE_LOCATION) != null && Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_FINE_LOCATION)))) {
                        // Permission granted
                        Timber.d("Test Permission granted");
                        cache.save("is_permission_allow", "true");
                            if(dialog!=null){
                                dialog.dismiss();
                            }
                        checkLocation();
                    } else {
                        // On denial, ld keeps the old "location_dated_at" and the current time is
                        // saved. If the rationale dialog is shown, the old date is restored at
                        // once and the buttons decide: Settings keeps the old date, while Cancel
                        // stores the new one, which starts checkDate's one-month wait from this
                        // denial.
                        String ld = cache.getString("location_dated_at", "");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        String formattedDate = sdf.format(new Date());
                        Timber.d("Test date "+formattedDate);
                        cache.save("location_dated_at", formattedDate);
                        // Permission denied
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                        // shouldShowRequestPermissionRationale returns false once the user has
                        // chosen not to be asked again. This branch runs when either permission
                        // reports false and offers the app settings page through
                        // showLocationDialog.
                        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            if (!shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION) || !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                Timber.d("enter this should " + shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION));
                                showLocationDialog(ld, formattedDate);
                                cache.save("location_dated_at", ld);
                            }
                        }
                        cache.save("is_permission_allow", "false");
                        Timber.d("Test Permission denied");
                    }
                }
        );

        // From onCreate, location handling starts only when the cached company name contains one
        // particular value.
        if(cache.getString("company").toLowerCase(Locale.ROOT).contains("unilever")){
            locationHandling();
        }
        // The permission list grows with the platform level: TIRAMISU adds POST_NOTIFICATIONS, S
        // adds the Bluetooth connect and scan permissions, and M up to S asks for the base set.
        // Below M, permissions are granted at install, so GpsService starts directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    String[] requiredPermissions = new String[]{
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.POST_NOTIFICATIONS
                    };

                    // Request the required permissions
                    requestPermissions(requiredPermissions, PERIMISSION_CODE);
                }else{
                    String[] requiredPermissions = new String[]{
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.CAMERA
                    };

                    // Request the required permissions
                    requestPermissions(requiredPermissions, PERIMISSION_CODE);
                }
            } else {
                String[] requiredPermissions = new String[]{
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.CAMERA
                };
                // Request the required permissions
                requestPermissions(requiredPermissions, PERIMISSION_CODE);
            }
        } else {
            // Permissions are already granted, start the Gps service.
            startService(new Intent(this, GpsService.class));
        }


        // Receivers are registered only after the views, cache and notifHandler exist, because
        // their handlers use all three.
        registerBluetooth();
        registerReceiver();


        PolicyChecker.getPolicy();

        if(ic_packchat_switcher != null)  new ChatAnimation(this, ic_packchat_switcher).startAnimation();
        cache.getString("company");


        // A sync still flagged in the cache shows the strip again at launch, until a finish or a
        // banner button hides it.
        String dbSync = cache.getString("db_sync", "");
        if (dbSync.equals("true")) {
            syncing.setVisibility(View.VISIBLE);
        }

        // Role branches are exclusive and checked in this order: extruck, instore or instore admin
        // first, then warehouse, delivery, service, sales and finally kabisig. A user flagged for
        // several roles gets only the first matching menu.
        if((PolicyChecker.getPolicy().getExtruck() != null && PolicyChecker.getPolicy().getExtruck().equals("true")) ||
                (PolicyChecker.getPolicy().getInstore() != null && PolicyChecker.getPolicy().getInstore().equals("true")) ||
                (PolicyChecker.getPolicy().getInstore_admin() != null && PolicyChecker.getPolicy().getInstore_admin().equals("true"))){
            // ADMIN - EXTRUCK
            if(Constants.SETTINGS_CONFIG != null){
                // Inventory access comes from the "inventory" primitive of the stored store info's
                // access_rights. Missing store info or a missing key leaves it false.
                boolean inventoryAccessExtruck = false;
                DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
                String jsonStoreInfo = dbHelper.getStoreInfo();
                List<StoreInfo> storeInfoList = new ArrayList<StoreInfo>();
                if (jsonStoreInfo != null && !jsonStoreInfo.isEmpty()) {
                    Gson gson = new Gson();
                    StoreInfo userStoreInfo = gson.fromJson(jsonStoreInfo, StoreInfo.class);
                    storeInfoList.add(userStoreInfo);

                    if (storeInfoList.get(0).getAccess_rights() != null) {
                        Gson modifyStoreInfo = new Gson();
                        String jsonACI = modifyStoreInfo.toJson(storeInfoList.get(0).getAccess_rights());

                        Type type = new TypeToken<JsonObject>() {}.getType();
                        JsonObject jsonObject = modifyStoreInfo.fromJson(jsonACI, type);
                        if (jsonObject.getAsJsonPrimitive("inventory") != null) inventoryAccessExtruck = jsonObject.getAsJsonPrimitive("inventory").getAsBoolean();
                    }
                }
                if(Constants.SETTINGS_CONFIG.modules.returns){
                    nav_return.setVisibility(View.VISIBLE);
                }
                if(Constants.SETTINGS_CONFIG.modules.request_stock){
                    nav_transferslip.setVisibility(View.VISIBLE);
                }
                if(Constants.SETTINGS_CONFIG.modules.ss_customer_approval && !(Constants.getDbIdentifier().equals("UNILEVER"))){
                    nav_customer_approval.setVisibility(View.VISIBLE); //CUSTOMER APPROVAL ALL except UNILEVER
                }
                if(Constants.SETTINGS_CONFIG.modules.ss_transactions) nav_transactions.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.collection) nav_instore_collection.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.ss_utang_list) nav_instore_utanglist.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.ss_book_to_entry) nav_instore_book_to_entry.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.ss_deliveries) nav_instore_delivery.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.ss_return_cm) nav_credit_memo.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.ss_fulfillment) nav_instore_fulfillment.setVisibility(View.VISIBLE);
                // A settings config id containing "staging" shows the superadmin row.
                if(Constants.SETTINGS_CONFIG._id.contains("staging")) nav_superadmin.setVisibility(View.VISIBLE);
                // Non-admins need both the module flag and the inventory access right. Admins get
                // the row from the module flag alone a few lines below.
                if(Constants.SETTINGS_CONFIG.modules.ss_manage_inventory &&  inventoryAccessExtruck) nav_manage_inventory.setVisibility(View.VISIBLE);
                DBHelper db = DBHelper.getInstance(Constants.getMPID(), getApplicationContext());
                if(db != null){
                    // Trusted devices get the drawer row for syncing offline promos.
                    if(db.getAppData("is_trusted").equals("true")){
                        nav_sync_promos.setVisibility(View.VISIBLE);
                    }
                }

                // Admin menu: company-specific rows, remittance and inventory rows by module flag,
                // and receiving, adjustment, directory, promo and voucher rows for every admin.
                if(PolicyChecker.getPolicy().getInstore_admin() != null && PolicyChecker.getPolicy().getInstore_admin().equals("true")){
                    // ADMIN
                    if(cache.getString("company").toLowerCase().contains("selecta")){
                        nav_selecta_eod.setVisibility(View.VISIBLE); //SELECTA ONLY
                        nav_survey.setVisibility(View.VISIBLE); //SELECTA ONLY
                        nav_survey_micro.setVisibility(View.VISIBLE); //SELECTA ONLY
                        nav_asset_management.setVisibility(View.VISIBLE); //SELECTA ONLY
                        nav_stores_asset_management.setVisibility(View.VISIBLE); //SELECTA ONLY
                        nav_asset_master.setVisibility(View.VISIBLE); //SELECTA ONLY
                    } else if(!(cache.getString("company").toLowerCase().contains("selecta"))){
                        nav_store_settlements.setVisibility(View.VISIBLE); //OTHERS
                        // "has_trusted" is read with default false, so a device that never
                        // completed trust keeps the trust row.
                        if(!cache.getBoolean("has_trusted", false)) nav_trust_device.setVisibility(View.VISIBLE);
                    }
                    if(Constants.SETTINGS_CONFIG.modules.ss_remittance) nav_payment_entry.setVisibility(View.VISIBLE);
                    if(Constants.SETTINGS_CONFIG.modules.ss_manage_inventory) nav_manage_inventory.setVisibility(View.VISIBLE);


                    nav_receiving.setVisibility(View.VISIBLE);
                    nav_inventory_adjustment.setVisibility(View.VISIBLE);
                    nav_customer_directory.setVisibility(View.VISIBLE);
                    nav_promo.setVisibility(View.VISIBLE);
                    nav_kabisig_voucher.setVisibility(View.VISIBLE);
                } else if(PolicyChecker.getPolicy().getInstore() != null && PolicyChecker.getPolicy().getInstore().equals("true")){
                    // STAFF
                }

                // Instore staff get the trust row under the same rule.
                if(PolicyChecker.policy.getInstore() != null && PolicyChecker.policy.getInstore().equals("true")){
                    if(!(cache.getString("company").toLowerCase().contains("selecta"))){
                        if(!cache.getBoolean("has_trusted", false)) nav_trust_device.setVisibility(View.VISIBLE);
                    }
                }

                // A ClassCastException from getBoolean is answered with a re-login toast and
                // GeneralUtils.forceLogout.
                try{

                    if(cache.getBoolean("is_loyalty", false)) {
                        nav_loyalty.setVisibility(View.VISIBLE);
                    }
                } catch (ClassCastException e){
                    Toast.makeText(Main2Activity.this, "Error occurred. Please re-login", Toast.LENGTH_SHORT).show();
                    GeneralUtils.forceLogout(Main2Activity.this);
                }



                // "is_loan" shows both loan-related rows together.
                if(cache.getBoolean("is_loan", false)){
                    nav_pacoins.setVisibility(View.VISIBLE);
                    nav_sariyuda.setVisibility(View.VISIBLE);
                }
                nav_collection_history.setVisibility(View.VISIBLE);
                nav_inventory_count.setVisibility(View.VISIBLE);

                // This company check is case-sensitive, unlike the lowercased comparisons above.
                if(!(cache.getString("company").contains("SELECTA"))){
                    nav_product_request.setVisibility(View.VISIBLE); //OTHERS
                    nav_sales_agents.setVisibility(View.VISIBLE); //OTHERS
                    nav_store_wheels.setVisibility(View.VISIBLE); //OTHERS
                    nav_store_wheels_remittance.setVisibility(View.VISIBLE); //OTHERS
                }
            }


            // For the extruck and instore roles, the inventory-search row stays hidden whatever
            // the module flags say.
            mHuskyNav.setVisibility(View.GONE);
        } else if(PolicyChecker.getPolicy().getWarehouse_man() != null && PolicyChecker.getPolicy().getWarehouse_man().equals("true")){
            if(Constants.SETTINGS_CONFIG != null){
                if(Constants.SETTINGS_CONFIG.modules.receiving) nav_receiving.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.returns) nav_return.setVisibility(View.VISIBLE);
            }
            nav_picklist.setVisibility(View.VISIBLE);
            if(cache.getString("company").toLowerCase().contains("selecta")){
                nav_survey_micro.setVisibility(View.VISIBLE);
            }
        } else if(PolicyChecker.getPolicy().getDelivery_man() != null && PolicyChecker.getPolicy().getDelivery_man().equals("true")){
            // Delivery role: store-side rows are hidden first, then order rows are shown; module
            // flags add consignment, inventory search, collection and deliveries.
            mShepherdNav.setVisibility(View.GONE);
            nav_payment_entry.setVisibility(View.GONE);
            nav_fulfillment.setVisibility(View.GONE);
            nav_instore_utanglist.setVisibility(View.GONE);
            nav_instore_book_to_entry.setVisibility(View.GONE);

            // Exact, case-sensitive comparison with the cached company name.
            if(!cache.getString("company").equals("SELECTA")) mVizslaNav.setVisibility(View.VISIBLE);
            nav_instore_fulfillment.setVisibility(View.VISIBLE);
            if(Constants.SETTINGS_CONFIG != null){
                if(Constants.SETTINGS_CONFIG.modules.consignment) nav_consign.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.inventory_search) mHuskyNav.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.collection) nav_instore_collection.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.ss_deliveries) nav_instore_delivery.setVisibility(View.VISIBLE);
            }
            nav_instore_fulfillment.setVisibility(View.VISIBLE);
            if(cache.getString("company").toLowerCase().contains("selecta")){
                nav_stores_asset_management.setVisibility(View.VISIBLE);
                nav_survey_micro.setVisibility(View.VISIBLE);
            }

        } else if(PolicyChecker.getPolicy().getService_man() != null && PolicyChecker.getPolicy().getService_man().equals("true")){
            // Service role: the Shepherd and Vizsla rows, plus Beagle when the collection module
            // is on.
            mShepherdNav.setVisibility(View.VISIBLE);
            mVizslaNav.setVisibility(View.VISIBLE);
            if(Constants.SETTINGS_CONFIG != null){
                if(Constants.SETTINGS_CONFIG.modules.collection) nav_beagle.setVisibility(View.VISIBLE);
            }
        } else if(PolicyChecker.getPolicy().getSales_man() != null && PolicyChecker.getPolicy().getSales_man().equals("true")){
            mShepherdNav.setVisibility(View.GONE);
            nav_payment_entry.setVisibility(View.GONE);
            nav_fulfillment.setVisibility(View.GONE);
            nav_instore_utanglist.setVisibility(View.GONE);
            nav_instore_book_to_entry.setVisibility(View.GONE);

            if(!cache.getString("company").equals("SELECTA")) mVizslaNav.setVisibility(View.VISIBLE);
            nav_instore_fulfillment.setVisibility(View.VISIBLE);
            if(Constants.SETTINGS_CONFIG != null){
                if(Constants.SETTINGS_CONFIG.modules.consignment) nav_consign.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.inventory_search) mHuskyNav.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.collection) nav_instore_collection.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.ss_deliveries) nav_instore_delivery.setVisibility(View.VISIBLE);
                if(Constants.SETTINGS_CONFIG.modules.ss_transactions) nav_transactions.setVisibility(View.VISIBLE);
            }
            nav_instore_fulfillment.setVisibility(View.VISIBLE);
            if(cache.getString("company").toLowerCase().contains("selecta")){
                nav_stores_asset_management.setVisibility(View.VISIBLE);
                nav_survey_micro.setVisibility(View.VISIBLE);
            }
        } else if(PolicyChecker.policy.getKabisig() != null && PolicyChecker.policy.getKabisig().equals("true")){
            // Kabisig menu: store-side order rows are hidden, fulfilled orders and vouchers are
            // shown, and company name and loyalty flag decide the rest.
            nav_instore_book_to_entry.setVisibility(View.GONE);
            nav_instore_fulfillment.setVisibility(View.GONE);
            nav_instore_delivery.setVisibility(View.GONE);
            nav_credit_memo.setVisibility(View.GONE);
            nav_instore_collection.setVisibility(View.GONE);
            nav_kabisig_fulfilled_orders.setVisibility(View.VISIBLE);
            nav_kabisig_voucher.setVisibility(View.VISIBLE);
            nav_survey.setVisibility(View.GONE);

            if(!(cache.getString("company").toLowerCase(Locale.ROOT).contains("selecta"))){
                nav_product_request.setVisibility(View.VISIBLE); //KABISIG
                nav_promo.setVisibility(View.VISIBLE); //KABISIG
            }
            if(cache.getString("company").toLowerCase().contains("selecta")){
                nav_asset_management.setVisibility(View.VISIBLE);
                nav_survey_micro.setVisibility(View.VISIBLE);
            }

            if(cache.getBoolean("is_loyalty", false)) {
                nav_loyalty.setVisibility(View.VISIBLE);
            } else {
                nav_loyalty.setVisibility(View.GONE);
            }
            // The superadmin row is shown here too, for staging config ids, after a null check on
            // the config.
            if(Constants.SETTINGS_CONFIG != null && Constants.SETTINGS_CONFIG._id.contains("staging")) nav_superadmin.setVisibility(View.VISIBLE);
        }

        // Also fires for programmatic setSelection and adapter changes. On a real change, for
        // example Retail to Wholesale with previous "Retail", the visible ordering fragment clears
        // its price warnings. previousSelectedPriceType is then set to the new value, so
        // reselecting the same item does nothing.
        retWsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                retWsSpinnerSelected = retWsSpinner.getSelectedItem().toString();
                if(previousSelectedPriceType != null){
                    if(!retWsSpinnerSelected.equals(previousSelectedPriceType)){
                        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                        for (Fragment fragment : fragmentList) {
                            if (fragment != null && fragment.isVisible() && fragment instanceof ExtruckSalesEntry2) {
                                ((ExtruckSalesEntry2) fragment).clrSummaryAdapterWarning();
                            } else if (fragment != null && fragment.isVisible() && fragment instanceof SalesEntry) {
                                ((SalesEntry) fragment).clrSummaryAdapterWarning();
                            } else if (fragment != null && fragment.isVisible() && fragment instanceof ProductPricingListFragment) {
                                ((ProductPricingListFragment) fragment).clrInputWarning();
                            } else if (fragment != null && fragment.isVisible() && fragment instanceof OrderBookingFragment) {
                                ((OrderBookingFragment) fragment).clrInputWarning();
                            } else if (fragment != null && fragment.isVisible() && fragment instanceof ReturnsFragment) {
                                ((ReturnsFragment) fragment).clrInputWarning();
                            }
                        }
                    }
                }
                previousSelectedPriceType = retWsSpinnerSelected;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // A "createOrder" extra opens order booking (section 23); callPricingList removes the
        // extra so a later call does not repeat it.
        if (getIntent().getExtras() != null) {
                if(getIntent().getExtras().containsKey("createOrder"))
                    onSectionAttached(23);
        }

        // Fills the drawer header at creation; onResume refreshes it.
        callUpdateKycStatusOnMenu();

        Timber.d(">>cache customer >>" + cache.getString("customer_name"));
        Timber.d(">>cache fname>>" + cache.getString("firstname"));
        Timber.d(">>cache lname>>" + cache.getString("lastname"));
        Timber.d(">>cache store>>" + cache.getString("main_store_name"));
        Timber.d(">>cache owner>>" + cache.getString("owner_name"));
    }

    /**
     * Decides whether the location prompt is due again. The base is "location_dated_at"; check
     * adds 4 months when true and 1 when false, then snaps to the first day of that month at
     * midnight. Today is reduced to midnight by formatting and reparsing MM-dd-yyyy, and the
     * prompt is due once the snapped date is on or before today. Example: a stamp in mid-month M
     * with check false gives day 1 of month M+1, so the prompt returns on the first of the next
     * month.
     */
    public void checkDate(Boolean check){
        SimpleDateFormat originalDateFormat = new SimpleDateFormat("MM-dd-yyyy");
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        //parsing date
        Date new_offlinePromoDate = new Date();
        // An unparseable stamp leaves the current time as the base, which puts the due date in the
        // future and skips the prompt.
        try {
            new_offlinePromoDate = inputDateFormat.parse(cache.getString("location_dated_at"));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Timber.d("location_date " + new_offlinePromoDate);
        // Set the date you want to add months to
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new_offlinePromoDate);

        // Add 4 months or 1 month to the date
        if (check) {
            calendar.add(Calendar.MONTH, 4);
        }else{
           calendar.add(Calendar.MONTH, 1);
        }

        // Set the day to the first day of the resulting month, at midnight
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // The resulting date
        Date futureDate = calendar.getTime();

        String new_date = originalDateFormat.format(new Date());

        //parsing date
        Date OriginalDate = null;
        try {
            OriginalDate = originalDateFormat.parse(new_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int comparisonResult = futureDate.compareTo(OriginalDate);

        Timber.d("FutureDate : "+ futureDate);
        Timber.d("OriginalDate : "+ OriginalDate);

        // compareTo returns 0 or less when futureDate is not after today's midnight, which is the
        // due case.
        if (comparisonResult <= 0) {
            Timber.d("The future date is before or same as the date today.");
            checkLocationPermission();
        }

    }

    /**
     * The system prompt launches only when neither fine nor coarse is granted; otherwise
     * checkLocation runs at once.
     */
    public void checkLocationPermission(){
        Timber.d("Test permission enter");
        Timber.d("1st batch " + cache.getString("is_request_location") + " " +  cache.getString("location_dated_at")+ " " + cache.getString("is_permission_allow"));
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Timber.d("Test Permission not granted");
            requestPermissionLauncher.launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}
            );
        } else {
            checkLocation();
            // Permission already granted, proceed with location-related tasks
            Timber.d("Test Permission already granted");
        }
    }
    /**
     * Prepares a one-shot fix: high accuracy, 1 s interval and a 170 m minimum displacement. The
     * callback formats both coordinates to five decimals, so 10.1234567 becomes 10.12346, uploads
     * them and then removes itself, so one fix produces one upload.
     */
    private void getLocationUpdates() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        locationRequest = LocationRequest.create();
        locationRequest.setInterval(1000); // Update interval in milliseconds
        locationRequest.setFastestInterval(1000); // Fastest update interval in milliseconds
        locationRequest.setSmallestDisplacement(170);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                if (locationResult == null)
                    return;
                if (locationResult.getLocations().size() > 0) {
                    Location locations = locationResult.getLastLocation();
                    Timber.d( ">>LATITUDE : " + locations.getLatitude());
                    Timber.d(">>LONGITUDE : " + locations.getLongitude());
                    DecimalFormat df = new DecimalFormat("0.00000");
                    String latitude = df.format(locations.getLatitude()).toString();
                    String longitude = df.format(locations.getLongitude()).toString();
                    submitLocation(longitude, latitude);
                    stopLocationUpdates();
                }
            }
        };
    }
    /**
     * Needs getLocationUpdates to have run first. Without either location permission it returns
     * silently. Updates arrive on the calling thread's looper, which here is the main thread.
     */
    private void startLocationUpdates() {
        if (fusedLocationClient != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            fusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback, Looper.myLooper());
        }
    }
    private void stopLocationUpdates() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Only the GPS provider is checked. With it off, the user is offered the system location
     * settings; with it on but Play services unavailable, nothing happens.
     */
    private void checkLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (isLocationEnabled) {
            // Location services are enabled
            int isPlayServiceAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (isPlayServiceAvailable == ConnectionResult.SUCCESS) {
                getLocationUpdates();
                startLocationUpdates();
            }
        } else {
            // Location services are disabled
            showLocationSettings();
        }
    }

    /**
     * Settings opens the system location-source screen; Cancel only closes the dialog.
     */
    private void showLocationSettings() {
        // Inform the user that location services are disabled
        // and guide them to the settings screen to enable them
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enable Location Services");
        builder.setMessage("Location services are required for this feature. Please enable them in your device settings.");
        builder.setPositiveButton("Settings", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    /**
     * Prompt schedule. "is_request_location" must be "true". An empty "location_dated_at" asks at
     * once; otherwise checkDate waits 4 months after an allowed or unknown answer and 1 month
     * after a denial.
     */
    public void locationHandling(){
        Timber.d("1st batch " + cache.getString("is_request_location") + " " +  cache.getString("location_dated_at")+ " " + cache.getString("is_permission_allow"));
        if(cache.getString("is_request_location") != null && cache.getString("location_dated_at") != null ){
            Timber.d("1st batch " + cache.getString("is_request_location") + " " +  cache.getString("location_dated_at")+ " " + cache.getString("is_permission_allow"));
            if(cache.getString("is_request_location").equals("true") && cache.getString("location_dated_at").equals("")){
                checkLocationPermission();
            }else if(cache.getString("is_request_location").equals("true") && !cache.getString("location_dated_at").equals("")){
                if(cache.getString("is_permission_allow") != null) {
                    if (cache.getString("is_permission_allow").equals("true")) {
                        Timber.d("3rd batch 4months" + cache.getString("is_request_location") + " " + cache.getString("location_dated_at") + " " + cache.getString("is_permission_allow"));
                        checkDate(true);
                    } else {
                        Timber.d("3rd batch 1month" + cache.getString("is_request_location") + " " + cache.getString("location_dated_at") + " " + cache.getString("is_permission_allow"));
                        checkDate(false);
                    }
                }else{
                    Timber.d("3rd batch else" + cache.getString("is_request_location") + " " + cache.getString("location_dated_at") + " " + cache.getString("is_permission_allow"));
                    checkDate(true);
                }

            }
        }
    }

    /**
     * Title and body come from the cache, with built-in defaults. Settings restores date_old and
     * opens this app's details page; Cancel saves date, the time of this denial.
     */
    private void showLocationDialog(String date_old, String date) {

        String header_msg = cache.getString("location_message_header", "Allow Kiosko to access your location while you\u2019re using the app?");
        String body_msg = cache.getString("location_message_body", "Kiosko helps you find more sari-sari stores near you.");

        alertdialog = new androidx.appcompat.app.AlertDialog.Builder(this.context)
                .setTitle(header_msg)
                .setMessage(body_msg)
                .setPositiveButton("Settings", (dialog1, which) -> {
                    cache.save("location_dated_at", date_old);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    dialog1.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                    dialog1.dismiss();
                    cache.save("location_dated_at", date);
                });

            dialog = alertdialog.create();
            dialog.show();
    }


    /**
     * Uploads the fix against the customer for kabisig users and against the store otherwise. The
     * map is turned into a JsonObject through Gson so it can be posted as the request body.
     */
    private void submitLocation(String longitude, String latitude){
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        if(PolicyChecker.policy.getKabisig().equals("true")){
            params.put("document", "customer");
            params.put("document_id", cache.getString("customer_id"));
        }else{
            params.put("document", "store");
            params.put("document_id", cache.getString("store_id"));
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("user_id", cache.getString("user_id"));

        List<JsonObject> items = new ArrayList<>();
        JsonObject postReq = (JsonObject) new JsonParser().parse(gson.toJson(params)).getAsJsonObject();
        items.add(postReq);

        ApiInterface api = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class);
        Timber.d("submitLocation\t" + new Gson().toJson(postReq));

        // Cancelling the previous call keeps one upload pending; a cancelled call reports through
        // onFailure, which only logs.
        if (this.call != null) {
            this.call.cancel();
        }
        this.call = api.postStoreLocation(postReq);

        this.call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                String res = new Gson().toJson(response.body());
                Timber.d("|SUCCESS| >> " + res);
                if (response.body() != null) {
                    // Any alert ends handling; an "invalid token" alert also forces a logout.
                    if(response.body().getAlert() != null){
                        if (response.body().getAlert().toLowerCase().contains("invalid token")){
                            forceLogout();
                        }
                        return;
                    }

                    // A message containing "success" or "exist" (the longer forms are covered by
                    // these) marks the request done: "is_request_location" becomes "false" and the
                    // date is restamped, which restarts checkDate's schedule.
                    if(response.body().getMessage().toLowerCase().contains("successfully") ||
                            response.body().getMessage().toLowerCase().contains("success") ||
                            response.body().getMessage().toLowerCase().contains("exists") ||
                            response.body().getMessage().toLowerCase().contains("exist")){
                        SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        String date = sm.format(new Date());
                        cache.save("is_request_location", "false");
                        cache.save("location_dated_at", date);
                    }else if(response.body().getMessage().toLowerCase().contains("invalid token")){
                        forceLogout();
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }


    /**
     * Fetches offline promos 50 per page. Page 1 first marks every stored promo inactive; each
     * non-empty page stores its accepted offline promos and requests the next page, and the first
     * empty page ends the chain. Example: with pages 1 and 2 full and page 3 empty, three requests
     * run, and only the third shows the toast and dismisses the dialog.
     */
    private void fetchOfflinePromos(int mPage, Fragment fragment){
        DBHelper db = DBHelper.getInstance(Constants.getMPID(), context);
        // page is the number for the recursive call; this request sends mPage.
        int page = mPage+1;
        Map<String, String> params = new HashMap<>();
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("page", String.valueOf(mPage));
        params.put("limit", "50");
        params.put("mobile", "1");
        params.put("is_detailed", "true");
        params.put("status", "Active");
        params.put("user_id", cache.getString("user_id"));
        params.put("page_flag", "get_promo");
        params.put("store_id", cache.getString("store_id"));
        params.put("action_flag", "get_promo");
        params.put("is_favorites", "true");
        params.put("token", cache.getString("mobile_token"));
        params.put("end_date", GeneralUtils.getDateDisplay());
        // "none" in any case counts as unset for both area and distributor, so neither is sent.
        String area = cache.getString("area", null);
        if (area!=null && !area.equalsIgnoreCase("none")) {
            params.put("area", area);
        }
        String distributor_name = cache.getString("distributor_name", null);
        if (distributor_name!=null && !distributor_name.equalsIgnoreCase("none")) {
            params.put("distributor", distributor_name);
        }

        Timber.d( ">>params >>" + new Gson().toJson(params));
        ApiInterface apiInterface = ApiClient.getClientFastApi(cache.getString("mobile_token"), this.context)
                .create(ApiInterface.class);
        apiInterface.getKabisigPromo(params).enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {

                if (response.body() != null) {
                    if (mPage == 1) {
                        int res = db.updatePromoStatusInactive("");
                        Timber.d(("updated promos to inactive>>>") + res);
                    }

                    // A device the server no longer trusts loses the drawer row, and the chain
                    // stops without storing this page.
                    if (!GeneralUtils.checkIfTrusted(context, response.body().getTrustedDevice())) {
                        nav_sync_promos.setVisibility(View.GONE);
                        ProgressDialogUtils.dismissDialog();
                        return;
                    }

                    if (response.body().getReturn() != null && response.body().getReturn().size() != 0) {
                        ArrayList<JsonObject> resArray = response.body().getReturn();
                        Timber.d("|SUCCESS fetchPromo| >> " + new Gson().toJson(resArray));
                        for (final JsonObject res: resArray) {
                            // save accepted offline promos locally
                            if (res.get("is_offline") == null || res.get("is_accepted") == null) continue;
                            // Only items whose is_offline and is_accepted are both present,
                            // non-null and equal to "true" are stored.
                            if (res.get("is_offline").isJsonNull() || res.get("is_accepted").isJsonNull()) continue;

                            if (!Objects.equals(res.get("is_offline").getAsString(), "true") || !Objects.equals(res.get("is_accepted").getAsString(), "true"))
                                continue;

                            Timber.d( "SAVE PROMO TO DB>>>>>>>>>>>");
                            Type type = new TypeToken<Promo>() {}.getType();
                            Promo promo = new Gson().fromJson(res, type);
                            db.insertPromo(promo);

                        }
                        // fetch the next page until an empty page is returned
                        fetchOfflinePromos(page, fragment);
                        return;
                    }

                    // An empty page with an alert dismisses the dialog and logs out on "invalid
                    // token". Without an alert the sync is complete, and SalesEntry, when it is
                    // the passed fragment, reloads its promos.
                    if (response.body().getAlert() != null) {
                        ProgressDialogUtils.dismissDialog();
                        if (response.body().getAlert().toLowerCase().contains("invalid token")){
                            forceLogout();
                        }
                    } else {
                        Toast.makeText(context, "Promos synced", Toast.LENGTH_SHORT).show();
                        ProgressDialogUtils.dismissDialog();
                        if(fragment instanceof SalesEntry){
                            ((SalesEntry)fragment).loadPromo();
                        }

                    }

                }  else
                    ProgressDialogUtils.dismissDialog();

            }

            // A network failure on any page stops the chain. Promos already stored stay, and so
            // does page 1's inactive marking.
            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                Timber.d("|FAILED fetchPromo|>> " + t);
                Toast.makeText(context, "Failed to fetch promos", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors the stored trust flag into the drawer row and into the current DashboardFragment.
     */
    private void checkIfTrusted(){
        boolean trusted = DBHelper.getInstance(Constants.getMPID(), getApplicationContext()).getAppData("is_trusted").equals("true");
        if(trusted){
            nav_sync_promos.setVisibility(View.VISIBLE);
        }else{
            nav_sync_promos.setVisibility(View.GONE);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if(fragment instanceof DashboardFragment){
            ((DashboardFragment)fragment).checkIfTrusted();
        }
    }
    /**
     * Called on a trustSuccess result: stores is_trusted "true", updates the dashboard and drawer,
     * hides the trust row and starts the offline promo sync after 1 s.
     */
    private void trustDevice() {
        Toast.makeText(context, "Device trusted successfully.", Toast.LENGTH_LONG).show();
        DBHelper cache1 = new DBHelper(Constants.getMPID(), getApplicationContext());
        cache1.updateAppData("is_trusted", "true");

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if(fragment instanceof DashboardFragment){
            ((DashboardFragment)fragment).checkIfTrusted();
        }

        nav_sync_promos.setVisibility(View.VISIBLE);
        hideShowNavTrustDevice(false);

        notifHandler.removeCallbacks(callOfflinePromos);
        notifHandler.postDelayed(callOfflinePromos, 1000);
    }

    /**
     * KYC "approved" shows Fully Verified, "new" or "pending" shows the pending label, and
     * anything else, including an empty value, shows Unverified. Kabisig users see cached store
     * and owner names; others see the main store name and first plus last name.
     */
    private void callUpdateKycStatusOnMenu(){
        String check_status = cache.getString("kyc_status", "");
        String status;
        if (check_status.toLowerCase(Locale.ROOT).equals("approved")){
            status ="Fully Verified";
        }else if (check_status.toLowerCase(Locale.ROOT).equals("new") || check_status.toLowerCase(Locale.ROOT).equals("pending")){
            status ="For Verfication";
        }else{
            status ="Unverified";
        }
        if (PolicyChecker.policy.getKabisig().equals("true")) {
            tvstoreName.setText(cache.getString("store_name"));
            tvstoreOwner.setText(cache.getString("owner_name"));
            tvStoreStatus.setText(status);
        }else{
            String owner_name = cache.getString("firstname") + " " + cache.getString("lastname");
            tvstoreName.setText(cache.getString("main_store_name"));
            tvstoreOwner.setText(owner_name);
            tvStoreStatus.setText(status);
        }
    }

    /**
     * Plays the default notification sound; any failure is only printed, so banners still appear
     * without sound.
     */
    public void ringtone() {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For request code 1, a granted first result with BLUETOOTH held binds BluetoothService again;
     * every other code is ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            // location permission not granted
                        }
                    }

                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                            // bluetooth permission not granted
                        }else {
                            Intent startBS = new Intent(this, BluetoothService.class);
                            bindService(startBS, mServiceConnection, Context.BIND_AUTO_CREATE );
                        }
                    }

                }

                break;
            default:
                break;
        }

    }

    /**
     * When the back stack becomes empty, calls onResume on the first fragment so it can refresh; a
     * NullPointerException on the way is swallowed.
     */
    private FragmentManager.OnBackStackChangedListener getListener() {
        FragmentManager.OnBackStackChangedListener result = new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                FragmentManager manager =  getSupportFragmentManager();

                if (manager != null) {
                    try {
                        int backStackEntryCount = manager.getBackStackEntryCount();
                        // getBackStackEntryCount is never negative, so this is the empty case and
                        // get(backStackEntryCount) is get(0).
                        if (backStackEntryCount == 0 || backStackEntryCount < 0) {
                            Fragment fragment = manager.getFragments().get(backStackEntryCount);
                            fragment.onResume();
                        }
                    } catch (NullPointerException e) {

                    }
                }
            }
        };

        return result;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reloads the settings config from the database if one was set, hides the price spinner and
     * shows it again when an ordering fragment is visible. It sends the Matomo dashboard event
     * when a store type is cached, then refreshes trust rows, notification state and the header.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume>>>" + cache.getString("store_type",""));
        if(Constants.SETTINGS_CONFIG != null){
            DBHelper dbHelper = DBHelper.getInstance(Constants.getMPID(), context);
            List<SettingsConfig> settingsConfigs = dbHelper.getSettingsConfig();
            // An empty settings table keeps the config already in Constants.
            if (settingsConfigs.size() != 0) {
                Constants.setSettingsConfig(settingsConfigs.get(0));
                Constants.setPartner_id(settingsConfigs.get(0).partner_id);
            }
        }
        setRetWsSpinnerVisibility(false);

        Tracker tracker = ((BusinessPackApplication) getApplication()).getTracker();
        String uuid = GeneralUtils.createUUID();

        if(!"".equals(cache.getString("store_type",""))){
            Timber.d("call matomo for store typr");
            TrackHelper.track()
                    .dimension(5, GeneralUtils.getTimestamp())
                    .dimension(6, cache.getString("is_connected","false"))
                    .dimension(3, cache.getString("store_type",""))
                    .dimension(4,  "Superstore")
                    .dimension(7,  cache.getString("store_id"))
                    .event("View Dashboard","Dashboard")
                    .with(tracker);
        }
        MainActivityUtils mainActivityUtils = new MainActivityUtils(getApplicationContext());
        mainActivityUtils.saveUUIDtoCache(uuid);
        // Show the retailer/wholesale spinner while an ordering screen is visible
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment theFragment: fragmentList) {
            if (theFragment == null) continue;
            if(theFragment.isVisible()){
                if(theFragment instanceof ProductPricingListFragment
                        || theFragment instanceof OrderSummaryFragment
                        || theFragment instanceof SalesEntry
                        || theFragment instanceof ReturnsFragment
                        || theFragment instanceof OrderBookingFragment ){
                    setRetWsSpinnerVisibility(true);
                }
            }
        }

        checkIfTrusted();
        resetDisconnectTimer();
        packNotification.resume();
        callUpdateKycStatusOnMenu();
    }

    /**
     * syncSales is unregistered here and its field nulled, so onDestroy skips it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(syncSales != null){
            unregisterReceiver(syncSales);
            syncSales = null;
        }
        packNotification.onPause();

    }

    public BusinessPackApplication getBusinessPackApplication() {
        return ((BusinessPackApplication) getApplication());
    }

    /**
     * Each receiver is unregistered once and its field nulled. The local receiver goes through
     * LocalBroadcastManager because registerReceiver registered it there. An exception is logged,
     * and the timers are still stopped.
     */
    @Override
    protected void onDestroy() {
        Timber.d("onDestroy");
        super.onDestroy();

        try {
            // unregister receiver
            if (networkReceiver != null) {
                unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
            if (syncSales != null) {
                unregisterReceiver(syncSales);
                syncSales = null;
            }
            if (syncSalesV2 != null) {
                unregisterReceiver(syncSalesV2);
                syncSalesV2 = null;
            }
            if(broadcastReceiver!= null){
                LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            }
            if(bluetoothPrinterReciever!= null){
                unregisterReceiver(bluetoothPrinterReciever);
                bluetoothPrinterReciever = null;
            }
        } catch (Exception e) {
            Timber.d("Error onDestroy :" + e.getCause());
        }
        // Timers
        stopForegroundSyncTimer();
        stopDisconnectTimer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d(" ON ACTIVITY RESULT MAIN ACTIVITY");
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001: // connect to a bluetooth device
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras().getString(
                            DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    // Remember the printer address
                    cache.save("bt_address",address);

                    // The address is saved before this check, so an invalid one is remembered but
                    // no connection is attempted.
                    if (BluetoothAdapter.checkBluetoothAddress(address)) {
                        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                        // Attempt to connect to the device
                        if (bluetoothService != null) {
                            bluetoothService.connect(device);
                        } else {
                            Timber.d("ERROR bluetoothService is null");
                        }
                    }

                }
                break;
            // A refused Bluetooth enable closes this activity after the toast.
            case 10002: // enable bluetooth
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth was enabled
                } else {
                    // User did not enable Bluetooth or an error occurred
                    Toast.makeText(this, "Bluetooth is OFF.", Toast.LENGTH_SHORT)
                            .show();
                    finish();
                }
                break;
            case SCAN_QR: //kabisig integration
                if (resultCode == Activity.RESULT_OK) {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if(fragment instanceof KabisigDashboardFragment){
                        ((KabisigDashboardFragment) fragment).fetchOrderMemoFromQr(data.getExtras().get("qrCode").toString());
                    }
                }else{
                    Toast.makeText(this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 10004: // trust device
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("trustSuccess") && data.getBooleanExtra("trustSuccess", false)) {
                        trustDevice();
                    }
                }
                break;
            // requireNonNull throws when the scanner returns no extras.
            case 10005://kasuki integration
                if (resultCode == Activity.RESULT_OK) {
                    Intent kasuki = new Intent(this, MainActivity.class);
                    kasuki.putExtra("pageflag", KasukiPurchase.Companion.getTAG());
                    Bundle extras = data.getExtras();
                    Objects.requireNonNull(extras);
                    kasuki.putExtra("consumer_id", extras.getString("qrCode"));
                    startActivity(kasuki);
                    overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                }else{
                    Toast.makeText(this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * CreateNewInventoryFragment asks before leaving; every other screen goes straight to
     * onBackPressedCommands.
     */
    @Override
    public void onBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if(fragment instanceof CreateNewInventoryFragment){
                new AlertDialog.Builder(this)
                        .setTitle("Confirmation")
                        .setMessage("Are you sure you want to exit?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressedCommands();
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }else{
                onBackPressedCommands();
            }
    }

    /**
     * Back rules. The drawer is closed without consuming the press. Ordering screens ask before
     * returning to the dashboard, listed screens go to the dashboard at once, DashboardFragment
     * exits the task with finishAffinity, and anything else pops the back stack or, when it is
     * empty, opens the dashboard.
     */
    private void onBackPressedCommands(){
        // Close the navigation drawer (sidebar) if it is open
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        int count = getSupportFragmentManager().getBackStackEntryCount();
        Timber.d("onBackPressed>>>count\t" + String.valueOf(count));
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (fragment instanceof SalesEntry
                || fragment instanceof ProductPricingListFragment
                || fragment instanceof OrderBookingFragment
                ) {
            Timber.d("onBackPressed>>>BACK2HOME1");
            new AlertDialog.Builder(this)
                    .setTitle("Confirmation")
                    .setMessage("Are you sure you want to exit ordering?")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            onSectionAttached(1);
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        } else {
            if (fragment instanceof CustomerInformationFragment ||
                    fragment instanceof CustomerTabs
                    || fragment instanceof CustomerListApprovalFragment
                    || fragment instanceof CustomerDirectoryFragment
                    || fragment instanceof InStoreOrderListFragment
                    || fragment instanceof InStoreConvertOrderListFragment
                    || fragment instanceof InStoreOrderListDeliveryFragment
                    || fragment instanceof InstoreUtangList
                    || fragment instanceof InstoreBillingFragment
                    || fragment instanceof PaymentEntryFragment
                    || fragment instanceof CreditMemoFragment
                    || fragment instanceof InventoryEditListFragment
                    || fragment instanceof TransactionInstoreFragment
                    || fragment instanceof SalesOrderRequestFragment
                    || fragment instanceof com.fentenor.superstore.fragment.Settings
                    || fragment instanceof InstoreReceiving

            ) {
                Timber.d("onBackPressed>>>BACK2HOME2");
                onSectionAttached(1);
            } else if  (fragment instanceof DashboardFragment){
                Timber.d("onBackPressed>>>EXITAPP1");
                finishAffinity();
            } else {
                if (count == 0) {
                    onSectionAttached(1);
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nav_menu) {
            mDrawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Preamble for every section: record the number in Crashlytics, hide both spinners and reset
     * the toolbar colour. Leaving a dashboard for another section also stops the foreground sync
     * timer and service. Most sections that start activities leave the current fragment in place.
     */
    public void onSectionAttached(int number) {

        FirebaseCrashlytics.getInstance().setCustomKey("onsection_attached", number);
        setRetWsSpinnerVisibility(false);
        spinner_pricing_type.setVisibility(View.GONE);

        Fragment fgx = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        toolbar.setBackgroundColor(getResources().getColor(R.color.background_sil_actionbar));

        if (((fgx instanceof DashboardFragment || fgx instanceof KabisigDashboardFragment)) && number != 1) {
            stopForegroundSyncTimer();
            stopService(); // stop Service & Timer
        }

        switch (number) {
            // No break: the screen view is logged, then case 61 builds the dashboard.
            case 1: // Dashboard
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Dashboard Screen");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle);
            case 61:
                // A dashboard already shown is kept. Otherwise the back stack is emptied and the
                // kabisig or standard dashboard is installed without a back stack entry.
                if (!(fgx instanceof DashboardFragment || fgx instanceof KabisigDashboardFragment)) {

                    FragmentManager fm = getSupportFragmentManager();
                    DashboardFragment dashboardFragment = new DashboardFragment();
                    KabisigDashboardFragment kabisigDashboardFragment = new KabisigDashboardFragment();

                    // After state is saved, commit would throw IllegalStateException, so the
                    // rebuild is skipped in that state.
                    if(fm.isDestroyed()
                            || isFinishing()
                            || fm.isStateSaved()){
                        break;
                    }

                    // POP_BACK_STACK_INCLUSIVE with a null name pops every entry, so Back from the
                    // standard dashboard reaches finishAffinity.
                    fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    if(PolicyChecker.getPolicy().getKabisig().equals("true")){
                        Timber.d(">>>>>KAIBIG");
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, kabisigDashboardFragment).commit();
                    }else{
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, dashboardFragment).commit();
                    }

                }
                break;
            case 2: // Sales Order Request menu - DRAFT
                Bundle parameter = new Bundle();
                parameter.putString("so_type", "draft");
                SalesOrderRequestFragment salesOrderRequestFragment = new SalesOrderRequestFragment();
                salesOrderRequestFragment.setArguments(parameter);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, salesOrderRequestFragment).addToBackStack("SalesOrderRequest").commit();
                break;
            case 3: // Customer Directory menu - EXISTING
                CustomerTabs customerTabs = new CustomerTabs();
                Bundle params = new Bundle();
                params.putString("tab_view", CustomerTabs.EXISTING_ONLY);
                customerTabs.setArguments(params);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, customerTabs).addToBackStack("CustomerTabs").commit();
                break;
            case 4: // Inventory
                InventoryListFragment inventoryListFragment = new InventoryListFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, inventoryListFragment).addToBackStack("Inventory").commit();
                break;
            case 5: // Sales Order Request Menu - PENDING
                Bundle parameters = new Bundle();
                parameters.putString("so_type", "process");
                SalesOrderRequestFragment salesOrder = new SalesOrderRequestFragment();
                salesOrder.setArguments(parameters);
                // commitAllowingStateLoss lets an order push switch screens even after state is
                // saved; the change may be lost if the activity is restored.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, salesOrder).addToBackStack("SalesOrderRequest").commitAllowingStateLoss();
                break;
            case 6: // Sales Order Request Menu - REJECTED
                Bundle params_rej = new Bundle();
                params_rej.putString("so_type", "outbox");
                SalesOrderRequestFragment salesOrderRej = new SalesOrderRequestFragment();
                salesOrderRej.setArguments(params_rej);
                // Section 6 shows SalesOrderRequestFragment with so_type "outbox" through
                // confirmationOnExit.
                confirmationOnExit(salesOrderRej);
                break;

            case 7: // Utang Menu - 1 -30 days
            case 8: // Utang Menu - 31 - 60 days
            case 9: // Utang Menu - 61 - 90 days
            case 14:// Utang Menu - 91 and Above days
                Timber.d(">>>>>CLICKED >>>>>" );
                Bundle params_billing = new Bundle();
                String retVal = "";
                // Maps the section to the due-range argument: 7 gives "0_30", 8 gives "31_60", 9
                // gives "61_90" and 14 gives "91_above".
                if(number == 7){
                    retVal = "0_30";
                }else if(number == 8){
                    retVal = "31_60";
                }else if(number == 9){
                    retVal = "61_90";
                }else if(number == 14){
                    retVal = "91_above";
                }
                params_billing.putString("due_type", retVal);
                BillingFragment billingFragment = new BillingFragment();
                billingFragment.setArguments(params_billing);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, billingFragment).addToBackStack("Billing").commit();
                break;
            case 10: // Consignment Menu
                // Consignment screens paint the toolbar blue after the preamble's reset.
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                Bundle param_consignment = new Bundle();
                param_consignment.putString("consignmentflag", "true");
                ConsignmentDirectory categoryFragment = new ConsignmentDirectory();
                categoryFragment.setArguments(param_consignment);
                FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                transaction3.replace(R.id.fragment_container, categoryFragment).addToBackStack("ConsignmentDirectory");
                transaction3.commit();
                break;
            case 11: // Consignment Draft
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                Bundle parameterDraft = new Bundle();
                parameterDraft.putString("so_type", "draft");
                ConsignmentDraftFragment cDraft = new ConsignmentDraftFragment();
                cDraft.setArguments(parameterDraft);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, cDraft).addToBackStack("ConsignmentDraftRequest").commit();
                break;
            case 12: // Order Approval Fragment
                OrderApprovalFragment orderApprovalFragment = new OrderApprovalFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, orderApprovalFragment).addToBackStack("OrderApproval").commit();
                break;
            case 13: // Transfer Slip Fragment
                TransferSlipApproval transferSlipApproval = new TransferSlipApproval();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, transferSlipApproval).addToBackStack("TransferApproval").commit();
                break;
            case 15: // Receiving Instore Tab
                confirmationOnExit(new InstoreReceiving());
                break;
            case 16: // Stock Confirmation Fragment
                StockConfirmationFragment stockConfirmationFragment = new StockConfirmationFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, stockConfirmationFragment).addToBackStack("ConfirmOrder").commit();
                break;
            case 17: // Delivery Fragment
                DeliveryFragment deliveryFragment = new DeliveryFragment();
                // Delivery, collection summary, picklist and dispatch-resource sections use add,
                // so the previous fragment stays underneath in the container.
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, deliveryFragment).addToBackStack("Delivery").commit();
                break;
            case 19: // Collection Summary Fragment
                CollectionSummaryFragment collectionSummaryFragment = new CollectionSummaryFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, collectionSummaryFragment).addToBackStack("Collection Summary").commit();
                break;
            case 20: // Picklist Fragment
                PicklistFragment picklistFragment = new PicklistFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, picklistFragment).addToBackStack("Picklist").commit();
                break;
            case 21: // Request Approval
                CustomerTabs customerTabsRequest = new CustomerTabs();
                Bundle params_request_approval = new Bundle();
                params_request_approval.putString("tab_view", CustomerTabs.NEW);
                customerTabsRequest.setArguments(params_request_approval);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, customerTabsRequest).addToBackStack("CustomerTabs").commit();
                break;
            case 22: // Dispatch Resource
                DispatchResourceFragment dispatchResourceFragment = new DispatchResourceFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, dispatchResourceFragment).addToBackStack("Dispatch Resource").commit();
                break;
            case 23: // OrderBookingFragment (Instore Flow)
                // The price spinner is shown only for non-kabisig users; the adapter is rebuilt
                // either way.
                if(!PolicyChecker.policy.getKabisig().equals("true")) {
                    setRetWsSpinnerVisibility(true);
                }
                setRetWsSpinnerAdapter("OrderBookingFragment");
                retWsSpinner.setSelected(true);
                callPricingList(new Customer(), "create_order");
                break;
            case 24: // Search Outlet
                CustomerTabs customerTabsExtruck = new CustomerTabs();
                Bundle params_tab = new Bundle();
                params_tab.putString("tab_view", CustomerTabs.EXISTING);
                params_tab.putString("pageFlag", "extruck_sales_entry");
                customerTabsExtruck.setArguments(params_tab);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, customerTabsExtruck).addToBackStack("CustomerTabs").commit();
                break;
            case 25: // Order Return
                // Warehouse users get ReturnFragment. Extruck or delivery users first pick a
                // customer in CustomerTabs with "return_order". Any other role gets no screen
                // change.
                if(PolicyChecker.getPolicy().getWarehouse_man() != null && PolicyChecker.getPolicy().getWarehouse_man().equals("true")){
                    ReturnFragment returnFragment = new ReturnFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, returnFragment).addToBackStack("Return").commit();
                }else if((PolicyChecker.getPolicy().getExtruck() != null && PolicyChecker.getPolicy().getExtruck().equals("true"))
                        || (PolicyChecker.getPolicy().getDelivery_man() != null && PolicyChecker.getPolicy().getDelivery_man().equals("true"))){
                    CustomerTabs customerTabsReturn = new CustomerTabs();
                    Bundle params_tab_ = new Bundle();
                    params_tab_.putString("tab_view", CustomerTabs.EXISTING_ONLY);
                    params_tab_.putString("pageFlag", "return_order");
                    customerTabsReturn.setArguments(params_tab_);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, customerTabsReturn).addToBackStack("CustomerTabs").commit();
                }
                break;
            case 26:
                confirmationOnExit(TransactionInstoreFragment.newInstance(null, null));
                break;
            case 27:
                // moveToFragment replaces the container without a back stack entry.
                moveToFragment(RemittanceFragment.newInstance(null, null), "RemittanceFragment");
                break;
            case 28:
                moveToFragment(RequestStocksFragment.newInstance(null, null), "RequestStocksFragment");
                break;
            case 29:
                CustomerTabs customerTabsMkCollection = new CustomerTabs();
                Bundle params_pageFlag = new Bundle();
                params_pageFlag.putString("tab_view", CustomerTabs.EXISTING_ONLY);
                params_pageFlag.putString("pageFlag", "make_collection");
                customerTabsMkCollection.setArguments(params_pageFlag);
                confirmationOnExit(customerTabsMkCollection);
                break;
            case 30: // Audit
                moveToFragment(AuditFragment.newInstance("param1", null), "AuditFragment");
                break;

            case 31: // Settings
                confirmationOnExit(com.fentenor.superstore.fragment.Settings.newInstance());
                break;

            case 32: // Dispatch Resource
                PickListLocationFragment pickListLocationFragment = new PickListLocationFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, pickListLocationFragment).addToBackStack("Dispatch Resource").commit();
                break;

            case 34: // Inventory Count
                trackPathAndScreen("/InventoryCountFragment", "Inventory Count Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_inv_cnt = new Bundle();
                bundle_inv_cnt.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Inventory Count Screen");
                bundle_inv_cnt.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_inv_cnt);
                InventoryCountFragmentV2 inventoryCountFragmentV2 = new InventoryCountFragmentV2();
                confirmationOnExit(inventoryCountFragmentV2);
                break;
            case 35: // Price Maintenance
                confirmationOnExit(InventoryEditListFragment.newInstance());
                break;
            case 36: // Sales Entry
                // BIRUtils can refuse, in which case only the preamble's effects remain.
                if(!new BIRUtils(this).allowToTransact()){
                    return;
                }

                if(!PolicyChecker.policy.getKabisig().equals("true")) {
                    setRetWsSpinnerVisibility(true);
                }
                callPricingList(new Customer(), "create_order_extruck");
                break;
            case 37: // Payment Entry
                PaymentEntryFragment paymentEntry = PaymentEntryFragment.newInstance();
                trackPathAndScreen("/RemittanceFragment", "Remittance Screen");
                    firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                    Bundle bundle_rmt = new Bundle();
                    bundle_rmt.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Remittance Screen");
                    bundle_rmt.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_rmt);
                confirmationOnExit(paymentEntry);
                break;
            case 38:
                Bundle parameterInStoreCollection = new Bundle();
                parameterInStoreCollection.putString("pageflag", "instore_collection");
                InstoreBillingFragment instoreCollectionV2Fragment = new InstoreBillingFragment();
                instoreCollectionV2Fragment.setArguments(parameterInStoreCollection);
                confirmationOnExit(instoreCollectionV2Fragment);
                break;
            case 39: // Instore Convert Orders
                Bundle parameterInStoreConvert = new Bundle();
                parameterInStoreConvert.putString("so_type", "");
                InStoreConvertOrderListFragment inStoreConvertOrderListFragment = new InStoreConvertOrderListFragment();
                inStoreConvertOrderListFragment.setArguments(parameterInStoreConvert);
                confirmationOnExit(inStoreConvertOrderListFragment);
                break;
            case 40: // Instore Utang List
                trackPathAndScreen("/UtangListFragment", "Utang List Screen");
                    firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                    Bundle bundle_utang_list = new Bundle();
                    bundle_utang_list.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Utang List Screen");
                    bundle_utang_list.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_utang_list);
                    Intent intent5 = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                    intent5.putExtra("pageflag","InstoreUtangList");
                    startActivity(intent5);
                    overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 41: // Credit Memo Fragment
                Bundle bc = new Bundle();
                bc.putString("tab_view", CustomerTabs.EXISTING_ONLY);
                bc.putString("pageFlag", "credit_memo");
                CreditMemoFragment creditMemoFragment = new CreditMemoFragment();
                creditMemoFragment.setArguments(bc);
                confirmationOnExit(creditMemoFragment);
                break;
            case 42: // Customer Approval Fragment
                confirmationOnExit(new CustomerListApprovalFragment());
                break;
            case 43: // Instore Fulfillment Booking Request
                Bundle parametersInStore = new Bundle();
                parametersInStore.putString("so_type", "");
                InStoreOrderListFragment inStoreRequestOrderListFragment = new InStoreOrderListFragment();
                inStoreRequestOrderListFragment.setArguments(parametersInStore);
                confirmationOnExit(inStoreRequestOrderListFragment);
                break;
            case 44: // Instore Delivery
                confirmationOnExit(new InStoreOrderListDeliveryFragment());
                break;
            case 45: // Inventory Adjustment
                confirmationOnExit(new InventoryAdjustmentFragment());
                break;
            case 46: // Instore Collection History
                Bundle collectionHistory = new Bundle();
                collectionHistory.putString("pageflag", "instore_collection_history");
                InstoreCollectionHistory instoreCollectionHistory = new InstoreCollectionHistory();
                instoreCollectionHistory.setArguments(collectionHistory);
                confirmationOnExit(instoreCollectionHistory);
                break;
            case 47: // Kabisig Fulfilled Orders
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_kabisig_ffo = new Bundle();
                bundle_kabisig_ffo.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Kabisig Fulfilled Orders Screen");
                bundle_kabisig_ffo.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_kabisig_ffo);
                confirmationOnExit(new KabisigFulfilledOrdersFragment());
                break;
            case 48:
                confirmationOnExit(new CustomerDirectoryFragment());
                break;
            case 49:
                // Loyalty Screen
                trackPathAndScreen("/LoyaltyFragment", "Loyalty Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_loyalty = new Bundle();
                bundle_loyalty.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Loyalty Screen");
                bundle_loyalty.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_loyalty);
                Intent intentLoyalty = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);

                if(PolicyChecker.policy.getKabisig().equals("true")){
                    intentLoyalty.putExtra("pageflag",com.fentenor.superstore.mvvm.ui.loyalty.KabisigLoyalty.Companion.getTAG());
                }else {
                    intentLoyalty.putExtra("pageflag", Loyalty.Companion.getTAG());
                }

                startActivity(intentLoyalty);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 50 :
            case 55: // sync after the end-of-day report
                /* EOD Button Here */

                stopForegroundSyncTimer(); // stop Service & Timer
                stopService();
                startActivity(new Intent(this, SyncScreenActivity.class));
                break;
            case 56:
                /* New Navigation Drawer Menu Store On Wheels Screen */
                trackPathAndScreen("/StoreOnWheelsFragment", "Store On Wheels Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_sow = new Bundle();
                bundle_sow.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Store On Wheels Screen");
                bundle_sow.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_sow);
                confirmationOnExit(new StoreOnWheelsFragment());
                break;
            case 57:
                /* New Navigation Drawer Menu Sales Agents Screen */
                trackPathAndScreen("/SalesAgentFragment", "Sales Agent Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_agent = new Bundle();
                bundle_agent.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Sales Agent Screen");
                bundle_agent.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_agent);
                confirmationOnExit(new SalesAgentsFragment(TAG));
                break;
            case 58: // packsupport
                if (ContextCompat.checkSelfPermission(Main2Activity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(Main2Activity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    startActivity(new Intent(this, WebBridge.class));
                    overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                    }
                    Toast.makeText(context, "You need to grant access to camera!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 59: // Targets & Achievements
                confirmationOnExit(new TargetsAchievements());
                break;
            case 60: // packsupport
                confirmationOnExit(new PackSupportChat());
                break;
            case 51:
            // Sections 51 and 62 share the shift report.
            case 62: // shift report
                confirmationOnExit(ShiftReport.newInstance("", ""));
                break;
            case 52: // end of day report
                confirmationOnExit(EndOfDayReportFragment.newInstance("", ""));
                break;
            case 53: // e-journal
                confirmationOnExit(EJournalFragment.newInstance("", ""));
                break;
            case 54: // transaction history
                confirmationOnExit(TransactionHistory.newInstance("", ""));
                break;
            case 63:
                /* New Navigation Drawer Menu Store on Wheels Remittance Screen */
                trackPathAndScreen("/StoreOnWheelsRemittanceFragment", "Store On Wheels Remittance Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_sowr = new Bundle();
                bundle_sowr.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Store On Wheels Remittance Screen");
                bundle_sowr.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_sowr);
                confirmationOnExit(new ExtruckRemittance());
                break;
            case 64:
                // EOD Selecta
                Intent intentEODSelecta = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentEODSelecta.putExtra("pageflag", EodSelecta.Companion.getTAG());
                startActivity(intentEODSelecta);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 65:
                // Sales Dashboard Screen
                Intent intentSD = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentSD.putExtra("pageflag", SalesDashboard.Companion.getTAG());
                startActivity(intentSD);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 66:
                if(fgx instanceof DashboardFragment) {
                    ((DashboardFragment) fgx).getFilterTask().run();
                }else if(fgx instanceof  KabisigDashboardFragment){
                    ((KabisigDashboardFragment) fgx).getFilterTask().run();
                }else{
                    FragmentManager fragMs = getSupportFragmentManager();
                    DashboardFragment dashboardFragment = new DashboardFragment();
                    KabisigDashboardFragment kabisigDashboardFragment = new KabisigDashboardFragment();
                    Bundle extrasMs = new Bundle();
                    extrasMs.putString("refresh", "true");

                    if(!fragMs.isDestroyed()) {
                        fragMs.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }

                    if(!getSupportFragmentManager().isDestroyed()) {
                        if (PolicyChecker.getPolicy().getKabisig().equals("true")) {
                            firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                            Bundle bundle_kabisig_dashboard = new Bundle();
                            bundle_kabisig_dashboard.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Kabisig Bulletin Screen");
                            bundle_kabisig_dashboard.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle_kabisig_dashboard);

                            kabisigDashboardFragment.setArguments(extrasMs);
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, kabisigDashboardFragment).commit();
                        } else {
                            dashboardFragment.setArguments(extrasMs);
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, dashboardFragment).commit();
                        }
                    }
                }
                break;
            case 67:
                // PACredit Receivables
                Intent intentMegaReceivables = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentMegaReceivables.putExtra("pageflag", PacoinsReceivable.Companion.getTAG());
                startActivity(intentMegaReceivables);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 68:
                // Promo
                trackPathAndScreen("/PromoFragment", "Promo Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_promo = new Bundle();
                bundle_promo.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Promo Screen");
                bundle_promo.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_promo);
                Intent intentPromo;

                if(cache.getString("company").toLowerCase().contains("selecta")){
                    intentPromo = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                    intentPromo.putExtra("pageflag", PromoPage.Companion.getTAG());
                }else{
                    intentPromo = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                    intentPromo.putExtra("pageflag", KabisigPromoPage.Companion.getTAG());
                }

                startActivityForResult(intentPromo, 10004);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 69:
                // Pacredit Food Voucher
                trackPathAndScreen("/VoucherFragment", "Voucher Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_voucher = new Bundle();
                bundle_voucher.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Voucher Screen");
                bundle_voucher.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_voucher);
                Intent intentVoucher = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);

                intentVoucher.putExtra("pageflag", KabisigVoucher.Companion.getTAG());

                startActivity(intentVoucher);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 70:
                // Profile Page
                Intent intentProfile = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentProfile.putExtra("pageflag", ProfilePage.Companion.getTAG());
                startActivity(intentProfile);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 71:
                // Sari Yuda
                Intent intentSariYuda = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentSariYuda.putExtra("pageflag", SariYuda.Companion.getTAG());
                startActivity(intentSariYuda);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 72:
                // Asset Management
                Intent intentAsset = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentAsset.putExtra("pageflag", AssetManagement.Companion.getASSET_MANAGEMENT());
                startActivity(intentAsset);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 73:
                // Store Asset Management
                Intent intentStoreAsset = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentStoreAsset.putExtra("pageflag", AssetManagement.Companion.getSTORES_ASSET_MANAGEMENT());
                startActivity(intentStoreAsset);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 74:
                cache.save("total_pending_orders", "0");

                if(fgx instanceof DashboardFragment) {
                    ((DashboardFragment) fgx).getShowOrderNotifIcon().run();
                }
                break;
            case 75: // Store on Wheels
                confirmationOnExit(new StoreOnWheelsPullout());
                break;
            case 76: // Product Request
                trackPathAndScreen("/ProductRequestFragment", "Product Request Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_product_request = new Bundle();
                bundle_product_request.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Product Request Screen");
                bundle_product_request.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_product_request);
                Intent intentProductRequest = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentProductRequest.putExtra("pageflag", "ProductRequest");
                startActivity(intentProductRequest);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 77: // Update Inventory
                trackPathAndScreen("/UpdateInventoryFragment", "Update Inventory Screen");
                    firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                    Bundle bundle_update_inventory = new Bundle();
                    bundle_update_inventory.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Update Inventory Screen");
                    bundle_update_inventory.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_update_inventory);
                    Intent intentInventory = new Intent(Main2Activity.this, SplashActivity.class);
                    intentInventory.putExtra("flagFrom", "update_inventory");
                    startActivity(intentInventory);
                    finish();
                break;
            case 78:
                // Asset Master
                Intent intentAssetMaster = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentAssetMaster.putExtra("pageflag", "Asset Master");
                startActivity(intentAssetMaster);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 79:
                // Store Settlements
                trackPathAndScreen("/StoreSettlementsFragment", "Store Settlements Screen");
                Intent intentStoreSettlements = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentStoreSettlements.putExtra("pageflag", StoreSettlements.Companion.getTAG());
                startActivity(intentStoreSettlements);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);

                break;
            case 80:
                // KPI Dashboard Fragment
                Intent intentKPIDashboardFragment = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentKPIDashboardFragment.putExtra("pageflag", "KPI Dashboard");
                startActivity(intentKPIDashboardFragment);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);

                break;
            case 81:
                // syncing offline promo
                ProgressDialogUtils.showDialog("Syncing Offline Promos...", context);
                fetchOfflinePromos(1,fgx);
                break;
            case 82:
                // My KYC
                Intent intentProfileKYC = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentProfileKYC.putExtra("pageflag", ProfilePage.Companion.getTAG_KYC());
                startActivity(intentProfileKYC);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 83:
                // FSP List
                Intent intentFspList = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentFspList.putExtra("pageflag", "FspListPage");
                startActivity(intentFspList);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 84:
                // FSP List Selecta
                Intent intentFspListSelecta = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentFspListSelecta.putExtra("pageflag", "FspListPageMegastore");
                startActivity(intentFspListSelecta);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 85:
                // Cash In
                Intent intentCashIn = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentCashIn.putExtra("pageflag", CashIn.Companion.getTAG());
                startActivity(intentCashIn);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 86:
                // Sari Fund Repayment
                Intent intentSariFundRepay = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentSariFundRepay.putExtra("pageflag", SariFundRepay.Companion.getTAG());
                startActivity(intentSariFundRepay);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 87: // Inbox
                Intent intentKInbox = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentKInbox.putExtra("pageflag", Inbox.Companion.getTAG());
                intentKInbox.putExtra("pagefrom", KabisigDashboardFragment.Companion.getTAG());
                startActivity(intentKInbox);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 88: // AppNotification
                Intent intentAppNotif = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentAppNotif.putExtra("pageflag", AppNotification.Companion.getTAG());
                intentAppNotif.putExtra("pagefrom", DashboardFragment.Companion.getTAG());
                startActivity(intentAppNotif);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 89: //Sari Fund Settlement Repayments
                Intent intentRepay = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentRepay.putExtra("pageflag",  RepaymentSettlementForm.Companion.getTAG());
                startActivity(intentRepay);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 90:
                Intent intentValidateOTPGet = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentValidateOTPGet.putExtra("pageflag", ValidateOTPPage.Companion.getTAG());
                startActivityForResult(intentValidateOTPGet, 10004);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 91:
                // Survey
                Intent intentSurvey = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);

                if(PolicyChecker.policy.getKabisig().equals("true")){
                    intentSurvey.putExtra("pageflag", SurveyList.Companion.getTAGMICRO());
                }else{
                    intentSurvey.putExtra("pageflag", SurveyList.Companion.getTAG());
                }

                startActivity(intentSurvey);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 92:
                // Survey Dealer For Kaisig
                Intent intentZic = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);

                if(PolicyChecker.policy.getKabisig().equals("true")){
                    intentZic.putExtra("pageflag", SurveyList.Companion.getTAGMICRO());
                }else{
                    intentZic.putExtra("pageflag", SurveyList.Companion.getTAG_DEALERS_MICROVIEW());
                }

                startActivity(intentZic);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 93:
                // Kabisig Profile Fragment
                confirmationOnExit(new KabisigQrProfileFragment());
                break;
            case 94:
                // Kasuki Enrollment
                Intent intentKasuki = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentKasuki.putExtra("pageflag", KasukiEnrollment.Companion.getTAG());
                startActivity(intentKasuki);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 95:
                // ML KIT QR Scanner
                Intent intent77 = new Intent(this, LiveBarcodeScanningActivity.class);
                intent77.putExtra("pageFlag", "scan_qr");
                startActivityForResult(intent77, 10005);
                break;
        }
    }
    /**
     * Declared late in the class but assigned in onCreate before onClick or changeTitle can use
     * them.
     */
    private ImageView mNavMenu, mToolbarTitleImg;

    /**
     * Leaving an ordering screen asks for confirmation first. Either way the new fragment replaces
     * the current one through moveToFragment under its class simple name, with no back stack
     * entry.
     */
    private void confirmationOnExit(Fragment fragmentNext) {
        mDrawerLayout.closeDrawers();

        Fragment fragmentCurrent = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragmentCurrent instanceof ExtruckSalesEntry2
                || fragmentCurrent instanceof ProductPricingListFragment
                || fragmentCurrent instanceof SalesEntry
                || fragmentCurrent instanceof OrderBookingFragment) {
            new AlertDialog.Builder(this)
                    .setTitle("Confirmation")
                    .setMessage("Are you sure you want to exit ordering?")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            moveToFragment(fragmentNext, fragmentNext.getClass().getSimpleName());
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            moveToFragment(fragmentNext, fragmentNext.getClass().getSimpleName());
        }
    }

    /**
     * Routes the drawer rows wired in code. Most map the view id to a section number; sync,
     * logout, the menu icon and Shepherd act directly. The drawer is closed before any branch
     * runs.
     */
    @Override
    public void onClick(View view) {
        mDrawerLayout.closeDrawers();
        int targetFragment;
        switch (view.getId()) {
            case R.id.nav_dashboard:
                getSupportFragmentManager();
                Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                // Ordering screens ask before the dashboard opens; a "no" leaves the order
                // untouched.
                if (fragment1 instanceof SalesEntry
                        || fragment1 instanceof ExtruckSalesEntry2
                        || fragment1 instanceof ProductPricingListFragment
                    ) {
                    new AlertDialog.Builder(this)
                            .setTitle("Confirmation")
                            .setMessage("Are you sure you want to Exit on Ordering?")
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mToolbarTitleImg.setVisibility(View.VISIBLE);
                                    onSectionAttached(1);
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    mToolbarTitleImg.setVisibility(View.VISIBLE);
                    targetFragment = 1;
                    onSectionAttached(targetFragment);
                }
                break;
            // Logout sends a Matomo "auth"/"Logout" event, unsubscribes the push topics, then
            // forceLogout clears the cache and returns to GetStartedActivity.
            case R.id.nav_logout:
                new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle("Logout")
                        .setMessage("Are you sure you want to LOGOUT?")
                        .setPositiveButton("LOGOUT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // track the logout event
                                Tracker tracker = ((BusinessPackApplication) getApplication()).getTracker();
                                TrackHelper.track()
                                        .dimension(5, GeneralUtils.getTimestamp())
                                        .dimension(6, cache.getString("is_connected", "false"))
                                        .dimension(3, cache.getString("store_type", ""))
                                        .dimension(4, "Superstore")
                                        .dimension(7, cache.getString("store_id", ""))
                                        .event("auth", "Logout")
                                        .path("/LogoutActivity")
                                        .with(tracker);

                                //unsubscribe to the topics
                                packNotification.unsubscribeAll();
                                //close the drawer
                                mDrawerLayout.closeDrawers();

                                forceLogout();
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                break;
            case R.id.nav_menu:
                mDrawerLayout.openDrawer(GravityCompat.START);
                //to hide the keyboard if open
                hideKeyboard(getCurrentFocus());
                break;
            case R.id.nav_inventory_count:
                mDrawerLayout.closeDrawers();
                targetFragment = 34;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_inventory_adjustment:
                mDrawerLayout.closeDrawers();
                targetFragment = 45;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_consign:
                targetFragment = 10;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_receiving:
                targetFragment = 15;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_picklist:
                targetFragment = 22;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_transactions:
                targetFragment = 26;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_return:
                targetFragment = 25;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_remittance:
                targetFragment = 27;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_audit:
                targetFragment = 30;
                onSectionAttached(targetFragment);
                break;
            // Same steps as sections 50 and 55, plus a Matomo screen hit.
            case R.id.nav_sync:
                trackPathAndScreen("/SyncFragment", "Sync Screen");
                stopForegroundSyncTimer();
                stopService();
                startActivity(new Intent(this, SyncScreenActivity.class));
                break;
            case R.id.nav_fulfillment:
                targetFragment = 32;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_transferslip:
                targetFragment = 28;
                onSectionAttached(targetFragment);
                break;
            // Beagle opens billing for 0 to 30 days (section 7) with a blank title and the logo
            // shown.
            case R.id.nav_beagle:
                mToolbarTitle.setText("");
                pack.setVisibility(View.VISIBLE);
                targetFragment = 7;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_husky:
                targetFragment = 4;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_outbox:
                targetFragment = 6;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_manage_inventory:
                targetFragment = 35;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_settings:
                trackPathAndScreen("/SettingsFragment", "Settings Screen");

                firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Settings Screen");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

                targetFragment = 31;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_sync_promos:
                targetFragment = 81;
                onSectionAttached(targetFragment);
                break;
            // Vizsla sets its own title and opens draft sales order requests (section 2).
            case R.id.nav_vizsla:
                mToolbarTitle.setText("Vizsla");
                pack.setVisibility(View.GONE);
                mToolbarTitleImg.setVisibility(View.GONE);
                targetFragment = 2;
                onSectionAttached(targetFragment);
                break;
            // Shepherd skips onSectionAttached, so the preamble's spinner hiding, toolbar reset
            // and sync stop do not run.
            case R.id.nav_shepherd:
                mToolbarTitle.setText("Shepherd");
                pack.setVisibility(View.GONE);
                mToolbarTitleImg.setVisibility(View.GONE);

                DirectoryListFragment sendThisToDetail = new DirectoryListFragment();
                FragmentManager fragmentManagerDetail = getSupportFragmentManager();
                FragmentTransaction fragmentTransactionDetail = fragmentManagerDetail.beginTransaction();
                fragmentTransactionDetail.replace(R.id.fragment_container, sendThisToDetail)
                        .addToBackStack("CustomerDirectory");
                fragmentTransactionDetail.commit();
                break;
            case R.id.nav_update_inventory:
                Intent intent = new Intent(this, SplashActivity.class);
                intent.putExtra("flagFrom", "update_inventory");
                startActivity(intent);
                finish();
                // falls through to close the drawer
            default:
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                break;
        }
    }

    /**
     * With no focused view or no context there is nothing to hide.
     */
    public void hideKeyboard(View view) {
        if (view == null) return;
        if (view.getContext() == null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Each call first resets title, logo, spinner, colours and menu icon to the default look, so a
     * case only sets what differs and no style carries over from the previous screen.
     */
    public void changeTitle(int sectionId) {
        mToolbarTitle.setText("");
        pack.setVisibility(View.VISIBLE);
        setRetWsSpinnerVisibility(false);
        mToolbarTitleImg.setVisibility(View.GONE);
        mToolbarTitle.setVisibility(View.VISIBLE);
        mToolbarTitle.setTextColor(getResources().getColor(R.color.black));
        toolbar.setBackgroundColor(getResources().getColor(R.color.background_sil_actionbar));
        mNavMenu.setImageDrawable(getResources().getDrawable(R.drawable.nav_menu));
        switch (sectionId) {
            case 1:
                mToolbarTitle.setText("Choose Customer");
                pack.setVisibility(View.GONE);
                break;
            case 2:
                mToolbarTitleImg.setVisibility(View.VISIBLE);
                mToolbarTitle.setVisibility(View.GONE);
                break;
            // Order form: shows the spinner for non-kabisig users and rebuilds its adapter unless
            // the user is returning from the order summary.
            case 3:
                Timber.d("changeTitle>>>TITLE_ORDER_FORM");
                mToolbarTitle.setText("");
                pack.setVisibility(View.VISIBLE);
                if (!PolicyChecker.policy.getKabisig().equals("true")) {
                    setRetWsSpinnerVisibility(true);
                if (!isFromOrderSummary) {
                    setRetWsSpinnerAdapter("OrderBookingFragment");
                } else isFromOrderSummary = false;
                }
                break;
            case 6:
                mToolbarTitle.setText("Order Summary");
                pack.setVisibility(View.GONE);
                break;
            case 5:
                mToolbarTitle.setText("Manage Inventory");
                pack.setVisibility(View.GONE);
                break;
            case 4:
                mToolbarTitle.setText(" ");
                break;
            case 13:
                mToolbarTitle.setText("Orders");
                pack.setVisibility(View.GONE);
                break;
            case 14:
                mToolbarTitle.setText("Transfer Approval");
                pack.setVisibility(View.GONE);
                break;
            case 7:
                mToolbarTitle.setText("Choose Customer");
                pack.setVisibility(View.GONE);
                break;
            case 24:
                mToolbarTitle.setText("Transactions");
                pack.setVisibility(View.GONE);
                break;
            case 8:
                mToolbarTitle.setText("Billing");
                pack.setVisibility(View.GONE);
                break;
            // Blue header with white title and menu icon. Cases 9, 10, 11, 12 and 15 each set all
            // three, since the reset above restores the default look.
            case 9:
                mToolbarTitle.setText("Choose Customer");
                pack.setVisibility(View.GONE);
                mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                mNavMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_white));
                break;
            case 12:
                mToolbarTitle.setText("Consignment Count Drafts");
                pack.setVisibility(View.GONE);

                mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                mNavMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_white));
                break;
            case 10:
                mToolbarTitle.setText("Consignment Count");
                pack.setVisibility(View.GONE);

                mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                mNavMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_white));
                break;
            case 11:
                mToolbarTitle.setText("Review Count");
                pack.setVisibility(View.GONE);

                mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                mNavMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_white));
                break;
            case 15:
                mToolbarTitle.setText("Consignment Inventory");
                pack.setVisibility(View.GONE);

                mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                mNavMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_white));
                break;
            case 18:
                mToolbarTitle.setText("Bulk Pick List");
                pack.setVisibility(View.GONE);
                break;
            case 19:
                mToolbarTitle.setText("Choose Supplier");
                pack.setVisibility(View.GONE);
                break;
            case 20:
                mToolbarTitle.setText("Supplier Details");
                pack.setVisibility(View.GONE);
                break;
            case 21:
                mToolbarTitle.setText("PO Item List");
                pack.setVisibility(View.GONE);
                break;
            case 22:
                mToolbarTitle.setText("Receiving Summary");
                pack.setVisibility(View.GONE);
                break;
            case 23:
                mToolbarTitle.setText("Supplier Products");
                pack.setVisibility(View.GONE);
                break;
            case 31:
                mToolbarTitle.setText("Picklist Item");
                pack.setVisibility(View.GONE);
                break;
            case 16:
                mToolbarTitle.setText("Returns");
                pack.setVisibility(View.GONE);
                break;
            case 17:
                mToolbarTitle.setText("Return Summary");
                pack.setVisibility(View.GONE);
                break;
            case 29:
                mToolbarTitle.setText("Return Items");
                pack.setVisibility(View.GONE);
                break;
            case 30:
                mToolbarTitle.setText("Return Summary");
                pack.setVisibility(View.GONE);
                break;
            case 27:
                // Tablets show "Order Entry"; phones keep the blank title.
                if (getResources().getBoolean(R.bool.isTablet)) {
                    mToolbarTitle.setText("Order Entry");
                    pack.setVisibility(View.GONE);
                }
                setRetWsSpinnerAdapter("ExtruckSalesEntry2");
                previousSelectedPriceType = retWsSpinnerSelected;
                break;
            case 26:
                mToolbarTitle.setText(R.string.nav_settings);
                pack.setVisibility(View.GONE);
                break;
            case 28:
                mToolbarTitle.setText("Returns");
                pack.setVisibility(View.GONE);
                break;
            default:
                mToolbarTitle.setText("");
                pack.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds the customer map and argument bundle for the ordering screen, then opens SalesEntry
     * for "create_order_extruck", KabisigOrderBookingFragment for kabisig users, or
     * OrderBookingFragment otherwise. Sections 23 and 36 pass an empty Customer, so most fields
     * are null unless overwritten below.
     */
    public void callPricingList(Customer customer, String pageFlag){
        HashMap<String, String> customerHashmap = new HashMap<>();

        customerHashmap.put("firstname", customer.getFirstname());
        customerHashmap.put("lastname", customer.getLastname());
        customerHashmap.put("email", customer.getCustomer_email());
        customerHashmap.put("landline", customer.getCustomer_landline());
        customerHashmap.put("mobileno", customer.getCustomer_landline());
        customerHashmap.put("default_address", customer.getDefault_address());
        customerHashmap.put("default_city", customer.getDefault_city());
        customerHashmap.put("company_address", customer.getDefault_address());
        customerHashmap.put("company_name", customer.getCompany_name());
        customerHashmap.put("company_city", customer.getCompany_city());
        customerHashmap.put("customer_id", customer.getCustomer_id());
        customerHashmap.put("payment_type", customer.getPayment_type());
        customerHashmap.put("customer_code", customer.getCustomer_code());
        customerHashmap.put("company", customer.getCompany());
        customerHashmap.put("company_id", customer.getCompany_id());
        customerHashmap.put("branch_id", customer.getBranch_id());
        customerHashmap.put("branch_name", customer.getBranch_name());
        customerHashmap.put("w_sales_invoice", customer.getW_sales_invoice());
        customerHashmap.put("is_vatable", customer.getIs_vatable());
        customerHashmap.put("terms", customer.getTerms());
        customerHashmap.put("tin", customer.getTin());
        customerHashmap.put("default_address_city", customer.getDefault_address_city());
        customerHashmap.put("business_type_name", customer.getBusiness_type_name());
        customerHashmap.put("business_type", customer.getBusiness_type());
        customerHashmap.put("price_type", customer.getPrice_type());
        customerHashmap.put("loyalty_enabled", customer.getLoyalty_enabled());
        customerHashmap.put("loan_enabled", customer.getLoan_enabled());
        customerHashmap.put("is_vat", customer.getIs_vatable());

        // A non-empty company id marks the sale as "company"; anything else marks it "individual".
        if (customer.getCompany_id() != null && !customer.getCompany_id().equals("")){
            customerHashmap.put("sold_type", "company");
        }else {
            customerHashmap.put("sold_type", "individual");
        }


        // For kabisig users, store and customer identity come from the cache and overwrite the
        // values copied from the Customer above.
        if (PolicyChecker.policy.getKabisig().equals("true")) {
            customerHashmap.put("company_id", cache.getString("store_id"));
            customerHashmap.put("store_id", cache.getString("store_id"));
            customerHashmap.put("super_store_id", cache.getString("store_id"));
            customerHashmap.put("customer_name", cache.getString("customer_name"));
            customerHashmap.put("customer_code", cache.getString("customer_code"));
            customerHashmap.put("customer_id", cache.getString("customer_id"));
            customerHashmap.put("address", "No Address");
            customerHashmap.put("company_name", cache.getString("customer_name"));
            customerHashmap.put("super_store_warehouse_db_name", cache.getString("warehouse_db_name"));
        }

        //HIDE KEYBOARD
        hideKeyboard(getCurrentFocus());

        Bundle b = new Bundle();

        // The createOrder extras are forwarded once and then removed, so re-entering does not
        // reuse them; the selected spinner item becomes "price_type".
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("createOrder")) {
                if (getIntent().getExtras().getString("bulletin_info") != null){
                    b.putString("bulletin_info",  getIntent().getExtras().getString("bulletin_info") );
                }
                if (getIntent().getExtras().getString("bulletin_qualifiers") != null){
                    b.putString("bulletin_qualifiers",  "true" );
                }

                b.putString("price_type",  retWsSpinner.getSelectedItem().toString()  );
                getIntent().removeExtra("createOrder");
            }

            // Logs a cart screen view whenever the intent has extras; "go_to_cart" is forwarded
            // once and removed.
            if (getIntent().getExtras() != null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Kabisig Cart Screen");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                if (getIntent().getExtras().containsKey("go_to_cart")){
                    b.putString("go_to_cart",  "cart" );
                    getIntent().removeExtra("go_to_cart");
                }
            }
        }

        // Both branches clear the static cart counters of ProductPricingListFragment, so each
        // order starts empty.
        if (pageFlag != null && pageFlag.equals("create_order")) {
            b.putSerializable("pageFlag", pageFlag);
            ProductPricingListFragment.getListCtr().clear();
            ProductPricingListFragment.getFree_list_ctr().clear();
        } else {
            ProductPricingListFragment.getListCtr().clear();
            ProductPricingListFragment.getFree_list_ctr().clear();
        }


        // The String put for "pageFlag" below replaces any Serializable stored under the same key
        // above.
        b.putSerializable("bundle_customer", customerHashmap);
        b.putString("pageFlag", pageFlag);

        //For extruck
        if (pageFlag.equals("create_order_extruck")){
            // The extruck SalesEntry receives bundle b and is added over the current fragment with
            // a back stack entry, unlike the replace used for order booking.
            spinner_pricing_type.setVisibility(View.GONE);

            SalesEntry salesEntryFragment = new SalesEntry();
            Bundle b1 = new Bundle();
            b1.putSerializable("bundle_customer", customerHashmap);
            b1.putString("pageFlag", "extruck_sales_entry");

            salesEntryFragment.setArguments(b);
            ((Main2Activity)context).getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, salesEntryFragment).addToBackStack("SalesEntryFragment").commit();
        }else {
           //For kabisig
            if (PolicyChecker.policy.getKabisig().equals("true")) {
                setRetWsSpinnerVisibility(false);
                firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Kabisig Create Order Screen");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                KabisigOrderBookingFragment kobf = new KabisigOrderBookingFragment();
                kobf.setArguments(b);
                FragmentTransaction transaction_kabisig_order = getSupportFragmentManager().beginTransaction();
                transaction_kabisig_order.replace(R.id.fragment_container, kobf).addToBackStack(getClass().getSimpleName());
                transaction_kabisig_order.commit();
            }else {
                //For P-O-S/Order Booking
                OrderBookingFragment kobf = new OrderBookingFragment();
                kobf.setArguments(b);
                FragmentTransaction transaction_kabisig_order = getSupportFragmentManager().beginTransaction();
                transaction_kabisig_order.replace(R.id.fragment_container, kobf).addToBackStack(getClass().getSimpleName());
                transaction_kabisig_order.commit();
            }
        }
    }


    /**
     * Flag 1 shows the progress bar, 0 shows the list, and any other value shows the empty view.
     * The swipe layout is optional; it is hidden only while loading.
     */
    public static void showProgress(ProgressBar sctProgressBar,
                                    ListView lvOrders,
                                    Integer flag,
                                    LinearLayout tvEmptyOrders,
                                    SwipeRefreshLayout swipeRefreshLayout) {

        tvEmptyOrders.setVisibility(View.GONE);

        if (flag == 1) {
            sctProgressBar.setVisibility(View.VISIBLE);
            lvOrders.setVisibility(View.GONE);

            if(swipeRefreshLayout != null) {
                swipeRefreshLayout.setVisibility(View.GONE);
            }

        } else if (flag == 0) {
            sctProgressBar.setVisibility(View.GONE);
            lvOrders.setVisibility(View.VISIBLE);

            if(swipeRefreshLayout != null) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }

        } else {
            sctProgressBar.setVisibility(View.GONE);
            lvOrders.setVisibility(View.GONE);
            tvEmptyOrders.setVisibility(View.VISIBLE);

            if(swipeRefreshLayout != null) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each of these helpers opens a fresh DBHelper for the current MPID; inserts log the row count
     * DBHelper returns.
     */
    public void insertInvetoryToDB(List<Inventory> list){
        int rows = new DBHelper(Constants.getMPID(), getApplicationContext()).insertInventory(list);
        Timber.d("INSERTED : (" + rows + ") rows");
    }

    public List<Inventory> getInventoryList(){
        DBHelper db = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<Inventory> items = db.getInventory();
        return items;
    }

    /**
     * Customers are fetched for the cached employee_id.
     */
    public List<Customer> getCustomerList(){
        Timber.d("SQLITE getCustomerList");
        DBHelper db = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<Customer> items = db.getCustomer(cache.getString("employee_id"));
        return items;
    }
    public void insertCustomerToDB(List<Customer> list){
        int rows = new DBHelper(Constants.getMPID(), getApplicationContext()).insertCustomer(list);
        Timber.d("INSERTED : (" + rows + ") rows");
    }

    /**
     * Builds the order memo for upload or draft storage. Products are sorted by product_view_seq
     * in place and each becomes an item map, free items follow, and header fields come from the
     * customer map and cache. An exception in the main block is logged and the map built so far is
     * returned, so callers can receive a partial memo.
     */
    public HashMap<String, Object> createOrderMemoHashmap(ArrayList<Sales> products, HashMap<String, String> customer, boolean draft, ArrayList<Sales> free_item_products, boolean sales_consignment, HashMap<String, String> signature){
        Timber.d("createOrderMemoHashmap :>" + cache.getString("employee_id"));
        // Reopens the user cache and replaces the field before anything reads it.
        cache = Cache.open("user");
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> labels_free_item = new ArrayList<>();
        ArrayList<HashMap<String, Object>> array_product = new ArrayList<>();
        ArrayList<HashMap<String, Object>> array_free_item = new ArrayList<>();

        // Delivery and billing dates are tomorrow in local time, written in GMT. On a device at
        // UTC+8, 09:00 local today becomes 01:00 GMT on the next day.
        SimpleDateFormat date_format_gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date_format_gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        System.out.println(date_format_gmt.format(new Date()));
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DAY_OF_MONTH, 1);
        // A consignment labels the order "#Consignment"; otherwise a non-empty free list labels
        // the free items "#freeitem".
        if (sales_consignment){
            labels.add("#Consignment");
        }else if (free_item_products != null && free_item_products.size() != 0){
            labels_free_item.add("#freeitem");
        }
        try {
            // Sorting reorders the caller's list. A null product_view_seq throws, and the outer
            // catch then returns params still empty.
            Collections.sort(products, new Comparator<Sales>() {
                @Override
                public int compare(Sales sales1, Sales sales2) {
                    return sales1.getProduct_view_seq().compareTo(sales2.getProduct_view_seq());
                }

            });
            double total_amount = 0;
            double total_order_memo = 0;
            int total_item = 0;
            for (int i = 0; i < products.size(); i++) {
                Timber.d("loop00");
                Sales product = products.get(i);

                HashMap<String, Object> p_item = new HashMap<>();
                double quantity = Double.parseDouble(product.getQuantity());

                Timber.d("loop01");
                // The item's own price_type decides the price: "retail" in any case uses
                // unit_price, anything else uses unit_ws.
                double prod_price = Double.valueOf(product.getPrice_type().toLowerCase().equals("retail")?product.getUnit_price():product.getUnit_ws());

                Timber.d("loop1");
                p_item.put("location", product.getLocation());
                p_item.put("description", product.getDescription());
                p_item.put("quantity", quantity);
                p_item.put("price", prod_price);
                p_item.put("discount", 0);
                p_item.put("market", product.getMarket());
                p_item.put("sequence_no", product.getSequence_no());
                p_item.put("product_view_seq", product.getProduct_view_seq());
                // total_discount overrides the default 0 discount. Every attribute whose key
                // contains "_amount" is copied to the item's top level, next to the full
                // attributes map.
                if (product.getAttributes() != null) {
                    if (product.getAttributes().get("total_discount") != null) {
                        p_item.put("discount", product.getAttributes().get("total_discount"));
                    }
                    String pattern = "(._amount$)";
                    for (Map.Entry<String, Object> entry :product.getAttributes().entrySet()){
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (Pattern.matches("/".concat(pattern).concat("/g"), key) || key.contains("_amount")) {
                            p_item.put(String.valueOf(key), value);
                        }
                    }

                    p_item.put("attributes", product.getAttributes());
                }

                Timber.d("loop3");
                p_item.put("company", product.getCompany());
                p_item.put("sku", product.getSku());
                p_item.put("unit", product.getUnit());
                p_item.put("lowest_quantity", product.getQuantity());
                p_item.put("lowest_unit", product.getUnit());

                if (sales_consignment){
                    p_item.put("previous_qty", product.getPrev_qty());
                    p_item.put("sold_qty", product.getSold_qty());

                }

                // total_amount adds each unit_amt. total_item is an int, so adding a double
                // quantity truncates: 3 plus 2.5 gives 5. Consignment lines count sold_qty instead
                // of quantity.
                if (sales_consignment) {
                    total_amount += Double.parseDouble(product.getUnit_amt());
                    total_item += Integer.valueOf(product.getSold_qty());
                }else {
                    total_amount += Double.parseDouble(product.getUnit_amt());
                    total_item += quantity;
                }

                p_item.put("amount", product.getAmount());
                p_item.put("units", product.getUnits());

                p_item.put("category", product.getCategory());
                p_item.put("category_main", product.getCategory_main());
                p_item.put("category_sub", product.getCategory_sub());
                p_item.put("product_type", product.getProduct_type());
                p_item.put("branc", product.getBrand());
                p_item.put("principal", product.getPrincipal());
                p_item.put("principal_id", product.getPrincipal_id());
                p_item.put("price_type", product.getPrice_type());
                p_item.put("unit_name", product.getUnit_name());
                p_item.put("unit_price", product.getUnit_price());
                p_item.put("unit_ws", product.getUnit_ws());
                // A non-empty discounted amount replaces both unit_amt and amount.
                if (product.getDiscounted_sales_amount() != null && !Objects.equals(product.getDiscounted_sales_amount(), "")) {
                    p_item.put("unit_amt", product.getDiscounted_sales_amount());
                    p_item.put("amount", product.getDiscounted_sales_amount());
                }else {
                    p_item.put("unit_amt", product.getUnit_amt());
                }
                p_item.put("unit_qty", product.getUnit_qty());
                p_item.put("quantity_description", product.getQuantity_description());
                p_item.put("image_url_thumbnail", product.getImage_url_thumbnail());
                array_product.add(p_item);
                Timber.d("loop4");
                total_order_memo = total_amount;

            }
            // the first failing free item stops the free item loop, the order is still built
            try {
                // Each free item's amount is quantity × price, with an empty price counting as 0;
                // 3 at 12.50 adds 37.50 to total_amount and 3 to total_item.
                for (int x = 0; x < free_item_products.size(); x++){
                    Sales product_free = free_item_products.get(x);

                    HashMap<String, Object> p_item_free = new HashMap<>();
                    int quantity_free = Integer.valueOf(product_free.getQuantity());
                    int discount = 0;
                    double tamount_free = product_free.getPrice().toString().equals("")? 0.00: Double.valueOf(product_free.getPrice());
                    p_item_free.put("description", product_free.getDescription());
                    p_item_free.put("quantity", quantity_free);
                    p_item_free.put("price", tamount_free);
                    p_item_free.put("discount", discount);
                    p_item_free.put("location", product_free.getLocation());
                    p_item_free.put("company", product_free.getCompany());
                    p_item_free.put("sku", product_free.getSku());
                    p_item_free.put("unit", product_free.getUnit());
                    double discounted_price = quantity_free * tamount_free;
                    p_item_free.put("amount", discounted_price);
                    total_amount += discounted_price;
                    total_order_memo = total_amount;
                    total_item += quantity_free;
                    array_free_item.add(p_item_free);
                }
            }catch (Exception e){
                Timber.d("ERROR on loop > free item : " + e.toString());
            }
            params.put("approval_status", "");
            // Branch fields are sent only when branch_id is non-empty.
            if (customer.get("branch_id") != null && !customer.get("branch_id").equals("")){
                params.put("branch_name", customer.get("branch_name"));
                params.put("branch_id", customer.get("branch_id"));
            }
            params.put("consignment", "false");
            params.put("company_id", GeneralUtils.isEmpty(customer.get("company_id")));
            params.put("customer_id", GeneralUtils.isEmpty(customer.get("customer_id")));
            params.put("customer_code", GeneralUtils.isEmpty(customer.get("customer_code")));
            params.put("first_name", GeneralUtils.isEmpty(customer.get("firstname")));
            params.put("last_name", GeneralUtils.isEmpty(customer.get("lastname")));
            params.put("dated_at", GeneralUtils.getTimestamp());
            params.put("company_name", GeneralUtils.isEmpty(customer.get("company_name")));
            params.put("default_address_city", GeneralUtils.isEmpty(customer.get("default_address_city")));
            // An empty customer company falls back to the cached company.
            params.put("company", GeneralUtils.isEmpty(customer.get("company")).equals("") ? cache.getString("company") : GeneralUtils.isEmpty(customer.get("company")));
            params.put("company_city", GeneralUtils.isEmpty(customer.get("company_city")));
            params.put("delivery_address", GeneralUtils.isEmpty(customer.get("default_address")));
            params.put("delivery_city", GeneralUtils.isEmpty(customer.get("default_address_city")));
            params.put("delivery_dated_at", date_format_gmt.format(c.getTime()));
            params.put("billing_address", GeneralUtils.isEmpty(customer.get("default_address")));
            params.put("billing_city", GeneralUtils.isEmpty(customer.get("default_address_city")));
            params.put("billing_dated_at", date_format_gmt.format(c.getTime()));
            params.put("price_type", customer.get("price_type"));

            if (PolicyChecker.policy.getKabisig().equals("true")){
                Timber.d("createOrderMemoHashmap>>>store_id\t" + customer.get("store_id"));
                params.put("store_id", GeneralUtils.isEmpty(customer.get("store_id")));
            }
            params.put("payment_type", customer.get("payment_type"));
            // Missing terms default to "COD".
            params.put("terms",customer.get("terms") == null ? "COD" : customer.get("terms"));
            params.put("order_memo_number", 0);
            params.put("sales_agent_id", cache.getString("employee_id"));
            params.put("subsidiary", cache.getString("company"));
            params.put("tag", "");

            params.put("total_amount", total_amount);
            params.put("total_discount", 0);
            params.put("total_discount_percentage", 0);
            params.put("total_order_memo", total_order_memo);
            params.put("total_item", total_item);
            params.put("prepared_by", cache.getString("user_id"));
            params.put("product_details", array_product);
            params.put("db_identifier", Constants.getDbIdentifier());
            params.put("user_id", cache.getString("user_id"));
            params.put("labels", labels);
            params.put("label_free_item", labels_free_item);
            params.put("device", "mobile");
            params.put("is_draft",String.valueOf(draft));
            params.put("is_invoice", "false");
            params.put("is_customer_status", "false");
            params.put("priority", "Normal");
            params.put("sales_type", sales_consignment ? "consignment" : "straight sale");
            params.put("free_item", array_free_item);
            // is_free_item is true once at least one free item was built.
            params.put("is_free_item", array_free_item.size() != 0 ? true : false);
            params.put("longitude", GeneralUtils.getmLastLocation().getLongitude());
            params.put("latitude", GeneralUtils.getmLastLocation().getLatitude());
            params.put("remarks","");
            params.put("reference","");
            // Consignment orders are sent approved, with signer and signature. Other orders start
            // as "For Approval" for three specific company codes and "For Verification" for the
            // rest.
            if (sales_consignment){
                params.put("status", "Approved");
                params.put("signed_by", customer.get("signed_by"));
                params.put("signature", signature);

            }else {
                String company = cache.getString("company");
                if (company.equals("CRA") || company.equals("HMI") || company.equals("SDI")){
                    params.put("status", "For Approval");
                }else {
                    params.put("status", "For Verification");
                }
            }



        } catch (Exception e) {

            Timber.d("ERROR :" + e.getMessage());
        }
        Timber.d("createOrderMemoHashmap>>>params\t" + new Gson().toJson(params));
        return params;
    }

    /**
     * Removes entry i from the SharedPreferences list for the type and the i-th draft row of this
     * user from the database, so the index must match both lists. Consignment then reopens drafts
     * (section 11), "ordermemo" pops one screen, and any other type changes no preference.
     */
    public void deleteOrderFromCache(int i, String type) {
        Timber.d("deleteOrderFromCache index ; " + i );
        List<HashMap<String, Object>> newOrderMemoArray = new ArrayList<HashMap<String, Object>>();

        SharedPreferences preferences = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        String orderMemoArrayStr = preferences.getString("array_order", "[]");
        String consignmentArrayStr = preferences.getString("array_consignment", "[]");

        if(type.equals("consignment")){
            orderMemoArrayStr = consignmentArrayStr;
        }
        try {
            JSONArray orderMemoArray = new JSONArray(orderMemoArrayStr);
            // The list is rebuilt from every index except i; an index out of range keeps every
            // entry.
            for (int j = 0; j < orderMemoArray.length(); j++) {
                if (j != i) {
                    HashMap<String, Object> val = (HashMap<String, Object>) GeneralUtils.toMap(orderMemoArray.getJSONObject(j));
                    newOrderMemoArray.add(val);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.d("ERROR " + e.getMessage());
        }

        String jsonNewArray = new Gson().toJson(newOrderMemoArray);

        SharedPreferences.Editor editor = preferences.edit();
        try {

                DBHelper mydb = DBHelper.getInstance(Constants.getMPID(), getApplicationContext());
                JsonArray arr = mydb.getDrafts(cache.getString("user_id"));
                // An out-of-range arr.get(i) throws and is caught, so the preference list can
                // change while the database row stays.
                JsonElement el = arr.get(i);
                int result = mydb.deleteDraftsItem(el.toString());
                Timber.d("DELETED>>>>" + result);
            } catch (Exception e) {
                e.printStackTrace();
            }

        if(type.equals("consignment")){
            editor.putString("array_consignment",jsonNewArray);
            editor.commit();
            onSectionAttached(11);
        } else if(type.equals("ordermemo")){
            editor.putString("array_order",jsonNewArray);
            editor.commit();

            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Appends the memo to "array_order" or "array_consignment" in SharedPreferences and commits
     * synchronously, then empties the back stack and returns to the dashboard.
     */
    public void saveOrderToCache(HashMap<String,Object> arr_, boolean isConsignment) {
        Map<String,Object> order_memo_info = arr_;

        SharedPreferences pref = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        String orderMemoArray = pref.getString("array_order", "[]");

        if(isConsignment){
            orderMemoArray = pref.getString("array_consignment", "[]");
        }
        List<HashMap<String, Object>> newOrderMemoArray = new ArrayList<HashMap<String, Object>>();
        String jsonNewArray;
        // "[]" means nothing is stored yet, so a one-item list is written; otherwise existing
        // entries are copied first and the new one goes last. If the stored JSON fails to parse,
        // only the entries read before the error are kept.
        if (orderMemoArray.equals("[]")) {
            // no Array found in the preference
            Timber.d("NO ARRAY FOUND");

            newOrderMemoArray.add((HashMap<String, Object>) order_memo_info);
            jsonNewArray = new Gson().toJson(newOrderMemoArray);

        } else {
            // get the existing order memo Array
            try {
                JSONArray orderMemoJSONArray = new JSONArray(orderMemoArray);
                for (int i = 0; i < orderMemoJSONArray.length(); i++) {
                    Map<String, Object> val = GeneralUtils.toMap(orderMemoJSONArray.getJSONObject(i));

                    Timber.d(" saveOrderToCache JSON OBJECT >>>>>>" + new Gson().toJson(val));
                    HashMap<String,Object> hashObj = (HashMap<String, Object>) val;
                    newOrderMemoArray.add(hashObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // add the new order memo object to the array
            newOrderMemoArray.add((HashMap<String, Object>) order_memo_info);
            jsonNewArray = new Gson().toJson(newOrderMemoArray);

        }

        // return a toast message to notify user
        if(isConsignment){
            Toast.makeText(this, "Consignment Saved to Draft.", Toast.LENGTH_SHORT).show();
        } else{
            Toast.makeText(this, "Order Saved to Draft.", Toast.LENGTH_SHORT).show();
        }

        // save the order memo Array to the shared preference
        SharedPreferences.Editor editor = pref.edit();
        if(isConsignment){
            editor.putString("array_consignment", jsonNewArray);
        } else{
            editor.putString("array_order", jsonNewArray);
        }
        Timber.d(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+jsonNewArray);

        editor.commit();

        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        onSectionAttached(1);
    }

    /**
     * Reads this user's drafts from the database and maps each one to OrderMemo; on failure, the
     * drafts read so far are returned.
     */
    public List<OrderMemo> fetchOrderMemoFromCache(String type) {
        String mpid = Constants.getMPID();
        DBHelper mydb = DBHelper.getInstance(mpid, getApplicationContext());

        List<OrderMemo> arr = new ArrayList<OrderMemo>();

        try{
            JsonArray jArr = mydb.getDrafts(cache.getString("user_id"));
            for(int i= 0;i<jArr.size();i++){
                Timber.d("fetchOrderMemoFromCache JSON OBJECT >>>>>>" + jArr.get(i));
                OrderMemo o = new Gson().fromJson(jArr.get(i), OrderMemo.class);
                arr.add(o);
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        return arr;
    }

    /**
     * Same drafts as generic maps; through this TypeToken, Gson reads JSON numbers as Double.
     */
    public List<HashMap<String, Object>> fetchOrderMemoFromCacheHashmap(String type) {
        String mpid = Constants.getMPID();
        DBHelper mydb = DBHelper.getInstance(mpid, getApplicationContext());

        List<HashMap<String, Object>> arr = new ArrayList<HashMap<String, Object>>();

        try{
            JsonArray jArr = mydb.getDrafts(cache.getString("user_id")) ;
            for(int i= 0;i<jArr.size();i++){
                Type typ = new TypeToken<HashMap<String, Object>>() {}.getType();
                HashMap<String, Object> myMap = new Gson().fromJson(jArr.get(i), typ);
                arr.add(myMap);
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        Timber.d("fetchOrderMemoFromCacheHashmap>>>arr\t" + new Gson().toJson(arr));

        return arr;
    }

    /**
     * Clears login, token, store, loyalty, loan, KYC and wallet values, unsubscribes push topics,
     * finishes this screen and opens GetStartedActivity with an invalid-token toast. This file
     * uses it for rejected tokens, a negative sync status and user logout.
     */
    public void forceLogout(){
        // clear the cached login and account values
        packNotification.unsubscribeAll();
        cache.save("islogin", false);
        cache.save("mobile_token", "");
        cache.save("main_store_name", "");
        cache.save("store_id", "");
        cache.save("setting", "");
        cache.save("principal", "");
        cache.save("priority", "");
        cache.save("merchant_id", "");
        cache.save("signature_id", "");
        cache.save("extruck_info", "");
        cache.save("voucher_info", "");
        cache.save("is_loyalty", false);
        cache.save("is_loyalty", false);
        cache.save("is_loan", false);
        cache.save("loyalty_points", "");
        cache.save("customer_code", "");
        cache.save("total_pending_orders", "");
        cache.save("affiliations", "");
        cache.save("is_inventory_financing", "");
        cache.save("kyc_status","");
        cache.save("is_kyc_request","");
        cache.save("wallet_email","");
        cache.save("is_kyc_request","");
        cache.save("access_token","");
        cache.save("refresh_token","");
        cache.save("account_number","");
        cache.save("wallet_user","");
        cache.save("wallet_contact","");
        finish();
        Intent i = new Intent(this, GetStartedActivity.class);
        startActivity(i);
        Toast.makeText(context, getResources().getString(R.string.invalid_token_relogin), Toast.LENGTH_LONG).show();
    }

    private void registerBluetooth(){

        // INITIALIZE BLUETOOTH ADAPTER //
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // IF BLUETOOTH ADAPTER UNAVAILABLE //
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The four app-internal actions go through LocalBroadcastManager. Connectivity, printer, sync
     * and sync-v2 broadcasts are registered on the context, with RECEIVER_NOT_EXPORTED from O
     * onward.
     */
    private void registerReceiver(){
        Timber.d(">>registerReceiver<<");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter localFilter = new IntentFilter();
        localFilter.addAction(MESSAGE_PROGRESS);
        localFilter.addAction(MESSAGE_NOTIF_ACTIONED);
        localFilter.addAction(MESSAGE_NOTIF);
        localFilter.addAction(MESSAGE_NOTIF_LOCAL);
        localBroadcastManager.registerReceiver(broadcastReceiver, localFilter);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(networkReceiver, filter, RECEIVER_NOT_EXPORTED);
            registerReceiver(bluetoothPrinterReciever, new IntentFilter("BluetoothService") , RECEIVER_NOT_EXPORTED);
            registerReceiver(syncSales, new IntentFilter("com.thousandminds.SYNC_ALL") , RECEIVER_NOT_EXPORTED);
            registerReceiver(syncSalesV2, new IntentFilter(SyncServiceV2.SYNC_V2) , RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(networkReceiver, filter);
            registerReceiver(bluetoothPrinterReciever, new IntentFilter("BluetoothService"));
            registerReceiver(syncSales, new IntentFilter("com.thousandminds.SYNC_ALL"));
            registerReceiver(syncSalesV2, new IntentFilter(SyncServiceV2.SYNC_V2));
        }
    }

    private void checkDraftsForPending(){
        Timber.d("checkDraftsForPending>>>");
    }
    /**
     * For instore users only. With the manage-inventory module on, the store's inventory access
     * right shows or hides the row; with the module off, the row is left as it is.
     */
    public void hideShowSideMenu(){
        if(PolicyChecker.getPolicy().getInstore() !=null && PolicyChecker.getPolicy().getInstore().equals("true")){


        String storeInfo = new DBHelper(Constants.getMPID(), getApplicationContext()).getStoreInfo();
        ArrayList<StoreInfo> storeInfoList = new ArrayList<>();
        boolean isEnabled = false;
        if (!storeInfo.isEmpty()) {
            storeInfoList.add(new Gson().fromJson(storeInfo, StoreInfo.class));

            if(storeInfoList.get(0).getAccess_rights()!=null){
                String access_right = new Gson().toJson(storeInfoList.get(0).getAccess_rights());

                Type type = new com.google.gson.reflect.TypeToken<JsonObject>() {}.getType();
                JsonObject objContent = new Gson().fromJson(access_right, type);
                if(objContent.getAsJsonPrimitive("inventory")!=null){
                    isEnabled = objContent.getAsJsonPrimitive("inventory").getAsBoolean();
                }
            }
        }

            if(Constants.SETTINGS_CONFIG.modules.ss_manage_inventory){

                if(isEnabled){
                    nav_manage_inventory.setVisibility(View.VISIBLE);
                } else{
                    nav_manage_inventory.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Opens url in another app; when no activity can handle it, nothing happens.
     */
    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Ends a sync on the UI side: clears SyncServiceV2.STILL_SYNCING, hides the strip and restores
     * its label. It then refreshes the last fragment when its toString, which begins with the
     * class name, contains "dashboard"; with another screen on top, the dashboard is reopened only
     * if the sync was forced.
     */
    private void callDashboard(String fragName){

        SyncServiceV2.STILL_SYNCING = false;
        syncing.setVisibility(View.GONE);
        sync_txt.setText(getResources().getString(R.string.syncing));
        int size = getSupportFragmentManager().getFragments().size();
        if(size>0){
            Fragment fragment = getSupportFragmentManager().getFragments().get(size-1);
            Timber.d("callDashboard HAS FRAGMENT "+ "");
            if(fragment.toString().toLowerCase().contains("dashboard")){
                if (fragment instanceof KabisigDashboardFragment) {
                    ((KabisigDashboardFragment)fragment).fetchAllInfoDashboard(getBaseContext());
                } else {
                    ((DashboardFragment) fragment).fetchAllInfoDashboard(getBaseContext());
                }
            } else if(FORCE_CALL_FOREGROUNDSYNC){
                Timber.d("callDashboard FORCE_CALL_FOREGROUNDSYNC");
                onSectionAttached(1);
            }
        }

    }

    /**
     * Replaces the container under the fragment's class simple name and adds no back stack entry,
     * so Back afterwards follows onBackPressedCommands' screen rules.
     */
    public void moveToFragment(Fragment fragment, String tag) {

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .commit();

    }

    /**
     * Restarts the countdown to SyncForegroundService: 500 ms plus an explanatory dialog when
     * forced, 30 minutes otherwise. Any pending start is removed first, so only one is queued.
     */
    public void resetForegroundSyncTimer(){

        if(FORCE_CALL_FOREGROUNDSYNC){
            FOREGROUNDSYNC_TIMEOUT = Long.parseLong("500");
            callDialogForBackgroundSync();
        } else{
            FOREGROUNDSYNC_TIMEOUT = Long.parseLong("1800000");
        }
        startForgroundSyncHandler.removeCallbacks(startForegroundSyncRun);
        startForgroundSyncHandler.postDelayed(startForegroundSyncRun, FOREGROUNDSYNC_TIMEOUT);
    }

    private void callDialogForBackgroundSync(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Background Auto-Sync")
                .setMessage("Background auto-syncing is in progress. Please stay on the dashboard if you want to continue syncing.\n\nAuto-Sync will temporarily paused by changing the page or if you start transacting within the app.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

    /**
     * Removes only the pending start; a running service is stopped separately through stopService.
     */
    public void stopForegroundSyncTimer() {
        startForgroundSyncHandler.removeCallbacks(startForegroundSyncRun);
    }

    public void resetDisconnectTimer() {
    }

    public void stopDisconnectTimer() {

    }

    @Override
    public void onUserInteraction() {
        resetDisconnectTimer();
    }

    /**
     * Rebuilds the Retail/Wholesale spinner for the three ordering fragments and preselects the
     * user's default pricing. Settings are compared after removing spaces and lowercasing, so
     * "Whole Sale" selects "Wholesale". One company separates entry pricing from order pricing and
     * falls back to SETTINGS_CONFIG's default order pricing; others use "default_pricing". A value
     * matching neither item leaves the first item selected.
     */
    private void setRetWsSpinnerAdapter(String fragmentName) {
        if ((fragmentName != null) && (fragmentName.equals("ExtruckSalesEntry2") || fragmentName.equals("ProductPricingListFragment") || fragmentName.equals("OrderBookingFragment"))) {
            setRetWsSpinnerVisibility(true);
            List<String> retwsa = new ArrayList<>();
            retwsa.add("Retail");
            retwsa.add("Wholesale");
            spinnerAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, retwsa);

            spinnerAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            retWsSpinner.setAdapter(spinnerAdapter);

            DBHelper mydb = new DBHelper(Constants.getMPID(), context);
            HashMap<String, String> ds = mydb.getDashboardSettings(cache.getString("user_id"));
            mydb.close();

            // get set pricing settings of user
            if(cache.getString("company") !=null && cache.getString("company").equals("SELECTA")){
                if(fragmentName.equals("ExtruckSalesEntry2")){
                    if(ds.get("default_entry_pricing")!=null){
                        for (int i = 0; i < retWsSpinner.getAdapter().getCount(); i++) {
                            // Setting previousSelectedPriceType together with the selection means
                            // the listener's later onItemSelected sees no change and clears no
                            // warnings.
                            if (retWsSpinner.getAdapter().getItem(i).toString().toLowerCase().equals(ds.get("default_entry_pricing").replace(" ", "").toLowerCase())) {
                                retWsSpinner.setSelection(i);
                                previousSelectedPriceType = retwsa.get(i);
                            }
                        }
                    }
                } else{
                    if(ds.get("default_order_pricing")!=null){
                        for (int i = 0; i < retWsSpinner.getAdapter().getCount(); i++) {
                            if (retWsSpinner.getAdapter().getItem(i).toString().toLowerCase().equals(ds.get("default_order_pricing").replace(" ", "").toLowerCase())) {
                                retWsSpinner.setSelection(i);
                                previousSelectedPriceType = retwsa.get(i);
                            }
                        }
                    } else {
                        for (int i = 0; i < retWsSpinner.getAdapter().getCount(); i++) {
                            if (retWsSpinner.getAdapter().getItem(i).toString().toLowerCase().equals(Constants.SETTINGS_CONFIG.pricing.default_order_pricing.replace(" ", "").toLowerCase())) {
                                retWsSpinner.setSelection(i);
                                previousSelectedPriceType = retwsa.get(i);
                            }
                        }
                    }

                }
            } else{
                if(ds.get("default_pricing")!=null){
                    for (int i = 0; i < retWsSpinner.getAdapter().getCount(); i++) {
                        if (retWsSpinner.getAdapter().getItem(i).toString().toLowerCase().equals(ds.get("default_pricing").replace(" ", "").toLowerCase())) {
                            retWsSpinner.setSelection(i);
                            previousSelectedPriceType = retwsa.get(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * ContextCompat.startForegroundService calls startForegroundService on O and later and
     * startService before O.
     */
    public void startForegroundService(){
        Intent serviceIntent = new Intent(this, SyncForegroundService.class);
        serviceIntent.putExtra("inputExtra", getString(R.string.app_in_backround_service));
        ContextCompat.startForegroundService(this, serviceIntent);
    }

    /**
     * Overload of Context.stopService(Intent) without arguments; it stops SyncForegroundService.
     */
    public void stopService(){
        Timber.d("stopService <<<<");
        Intent serviceIntent = new Intent(this, SyncForegroundService.class);
        stopService(serviceIntent);
    }

    public void setRetWsSpinnerVisibility(boolean t) {
        if(t){
            retWsSpinner.setVisibility(View.VISIBLE);
        } else{
            retWsSpinner.setVisibility(View.GONE);
        }
    }
    /**
     * With true, the current spinner value becomes the baseline. With false, the spinner flips to
     * the other item and records it as previous, so position 0 (Retail) becomes position 1 with
     * "Wholesale" as previous and the listener sees no change.
     */
    public void setPriceImplementation(boolean t){
        int i;
        if(t){
            previousSelectedPriceType = retWsSpinnerSelected;
        } else{
            if (retWsSpinner.getSelectedItemPosition()==0){
                i = 1;
            } else{
                i = 0;
            }


            previousSelectedPriceType = (i==0) ? "Retail" : "Wholesale";
            retWsSpinner.setSelection(i);
        }
    }
    public void enableNDisableRetWsSpinner(boolean t) {
        if(t){
            retWsSpinner.setEnabled(true);
        } else{
            retWsSpinner.setEnabled(false);
        }
    }

    /**
     * Only when the order summary reports a type different from previousSelectedPriceType does the
     * spinner flip to the other item; both static fields then take the new item.
     */
    public void setPriceType(String priceType) {

        // toggle the spinner when the price type changes on the order summary screen
        Fragment result = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if ((!priceType.equals(previousSelectedPriceType))&&(result instanceof OrderSummaryFragment)) {
            int newPosition = (retWsSpinner.getSelectedItemPosition() == 0) ? 1 : 0;
            retWsSpinner.setSelection(newPosition);
            previousSelectedPriceType = retWsSpinnerSelected = retWsSpinner.getSelectedItem().toString();
        }

    }

    /**
     * A missing trust row, as in layouts without it, is simply skipped.
     */
    public void hideShowNavTrustDevice(Boolean t) {

        if(nav_trust_device!=null){
            if(t){
                nav_trust_device.setVisibility(View.VISIBLE);
            } else{
                nav_trust_device.setVisibility(View.GONE);
            }
        }

    }

    /**
     * MultiDex is installed in attachBaseContext, before onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Sends a Matomo screen view with path and title, then a download event, through the
     * application's shared tracker.
     */
    private void trackPathAndScreen(String path, String screenName){

        Tracker sharedTracker = ((BusinessPackApplication)getApplication()).getTracker(); // Get Matomo tracker

        TrackHelper.track().screen(path).title(screenName).with(sharedTracker);
        TrackHelper.track().download().with(sharedTracker);
    }
}
