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

/**
 * Hilt performs injection through the Hilt_Main2Activity base class. Implementing
 * View.OnClickListener lets views take this activity as their click handler, so one onClick serves
 * all of them.
 */
public class Main2Activity extends Hilt_Main2Activity implements View.OnClickListener {

    /**
     * Section codes are compared as plain ints, so each must stay distinct across the whole list.
     * The declaration order does not follow the numbers (SECTION_PRODUCT_LIST_EXTRUCK is 36 but
     * sits between 29 and 30), so check every value before picking a new one.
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
    public static final int SECTION_PRODUCT_LIST_EXTRUCK = 36;
    public static final int SECTION_AUDIT = 30;
    public static final int SECTION_SETTINGS = 31;
    public static final int SECTION_FULFILLMENT = 32;
    public static final int SECTION_PAYMENT_ENTRY = 37;
    public static final int SECTION_INVENTORY_COUNT = 34;
    public static final int SECTION_INVENTORY_MANAGE = 35;
    public static final int SECTION_INSTORE_COLLECTION = 38;
    public static final int SECTION_INSTORE_BOOK_TO_ENTRY = 39;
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
    public static final int SECTION_LOYALTY_QR = 93;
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
    public static final int SECTION_DASHBOARD_RELOAD = 66;
    public static final int SECTION_SELECTA_END_OF_DAY =64;
    public static final int SECTION_CASHIER_DAILY = 62;
    public static final int SECTION_CASH_IN = 85;
    public static final int SECTION_DASHBORD_TRIGGER_SYNC = 61;
    public static final int SECTION_STORE_ON_WHEELS_REMIITANCE = 63;
    public static final int SECTION_SARI_YUDA = 71;
    public static final int SECTION_PACOINS = 67;
    public static final int SECTION_PROMO_PAGE =68;
    public static final int SECTION_KABISIG_VOUCHER = 69;
    public static final int SECTION_PROFILE = 70;
    public static final int SECTION_PROFILE_KYC = 82;
    public static final int SECTION_FORCE_UPDATE_INVENTORY = 77;
    public static final int SECTION_DASHBOARD_SHOW_ORDER_ICON = 74;
    public static final int SECTION_SYNC = 55;
    public static final int SECTION_ASSET_MANAGEMENT = 72;
    public static final int SECTION_STORES_ASSET_MANAGEMENT = 73;
    public static final int SECTION_STORE_ON_WHEELS_PULLOUT = 75;
    public static final int SECTION_ASSET_MASTER = 78;
    public static final int SECTION_STORE_SETTLEMENTS = 79;
    public static final int SECTION_KPI_DASHBOARD = 80;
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
     * Title codes are a separate numbering that reuses the same ints as the section codes, e.g. 1
     * is both SECTION_DASHBOARD and TITLE_CHOOSE_CUSTOMER, so a value cannot be read correctly
     * without knowing which set it came from.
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
    public static final int TITLE_REMITTANCE = 24;
    public static final int TITLE_ORDER_ENTRY = 27;
    public static final int TITLE_SETTINGS = 26;
    public static final int TITLE_CREDIT_MEMO = 28;
    public static final int TITLE_CREDIT_MEMO_FORM = 29;
    public static final int TITLE_CREDIT_MEMO_SUMMARY = 30;
    public static final int TITLE_PICKLIST = 31;

    /**
     * Request codes must differ from each other so each result reaches the right handler; all of
     * them stay below 65536, which requests started from fragments require.
     */
    public static final int PERIMISSION_CODE = 1000;
    public static final int SCAN_QR = 10003;
    public static final int TRUST_DEVICE = 10004;
    public static final int KASUKI_SCAN_QR = 10005;

    /**
     * These static strings start null and are shared by every instance, so their values outlive
     * any one activity.
     */
    public static String MESSAGE_NOTIF_ACTIONED;
    public static String MESSAGE_PROGRESS;

    public static String MESSAGE_NOTIF;
    public static String MESSAGE_NOTIF_LOCAL;
    /**
     * Static, so every instance of this activity and any other class reads the one reference the
     * service connection sets; it is null until onServiceConnected runs and again after the
     * service is lost.
     */
    public static BluetoothService bluetoothService;
    private static final String TAG;

    private static final String API_KEY = "";

    /**
     * Boxed Boolean, so it starts null; unboxing it before any assignment throws
     * NullPointerException.
     */
    public static Boolean FORCE_CALL_FOREGROUNDSYNC;

    public static String BT_STATE;

    /**
     * Static, so the spinner selection and the previous price type survive this activity being
     * recreated within the same process.
     */
    public static String retWsSpinnerSelected;
    public static String previousSelectedPriceType;

    /**
     * Static like the fields above, so a value set by one screen is still seen after this activity
     * is recreated.
     */
    public static boolean isFromOrderSummary;

    public static final long DISCONNECT_TIMEOUT = 3600000; // 3600000 milliseconds = 1 hour
    /**
     * Static and not final, so it starts at 0 and a single assignment changes it for every
     * instance.
     */
    public static long FOREGROUNDSYNC_TIMEOUT;

    @BindView(R.id.lin_main_lin)
    LinearLayout lin_main_lin;
    @BindView(R.id.lin_top_banner)
    LinearLayout lin_top_banner;
    @BindView(R.id.lin_top_banner_trust)
    LinearLayout lin_top_banner_trust;
    @BindView(R.id.lin_top_banner_collection)
    LinearLayout lin_top_banner_collection;
    @BindView(R.id.lin_top_banner_promo_status)
    LinearLayout lin_top_banner_promo_status;
    @BindView(R.id.lin_top_banner_loyalty)
    LinearLayout lin_top_banner_loyalty;
    @BindView(R.id.progress_db_update)
    ProgressBar progress_db_update;
    @BindView(R.id.sync_txt)
    TextView sync_txt;

    @BindView(R.id.lin_top_banner_db)
    LinearLayout lin_top_banner_db;

    @BindView(R.id.notif_view)
    TextView notif_view;

    @BindView(R.id.notif_close)
    TextView notif_close;

    @BindView(R.id.nav_update_inventory)
    LinearLayout nav_update_inventory;

    @BindView(R.id.nav_trust_device)
    LinearLayout nav_trust_device;

    @BindView(R.id.nav_superadmin)
    LinearLayout nav_superadmin;

    @BindView(R.id.tv_loyalty_notif)
    TextView tvLoyaltyNotif;

    @BindView(R.id.tvstoreName)
    TextView tvstoreName;

    @BindView(R.id.tvstoreOwner)
    TextView tvstoreOwner;

    @BindView(R.id.tvStoreStatus)
    TextView tvStoreStatus;

    @BindView(R.id.txt_version)
    TextView txt_version;

    @BindView(R.id.pack)
    ImageView pack;

    @BindView(R.id.promo_message)
    TextView promo_message;

    @BindView(R.id.promo_activation)
    TextView promo_activation;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tvRetry)
    TextView tvRetry;

    @BindView(R.id.pricing_type)
    Spinner spinner_pricing_type;

    @BindView(R.id.retWsSpinner)
    Spinner retWsSpinner;

    @BindView(R.id.nav_customer_directory)
    LinearLayout nav_customer_directory;

    @BindView(R.id.nav_customer_approval)
    LinearLayout nav_customer_approval;

    @BindView(R.id.bt_indicator)
    ImageView btIndicator;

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
    private LinearLayout mDashboardNav, mHuskyNav, mVizslaNav, mShepherdNav, nav_sync, nav_picklist, nav_consign, nav_audit, nav_settings, nav_receiving,
            nav_return, nav_transactions, nav_remittance, nav_fulfillment, nav_outbox, nav_beagle, nav_transferslip, nav_inventory_count,
            nav_manage_inventory, nav_inventory_adjustment, nav_sync_promos;

    private LinearLayout syncing;

    private ImageView mToolbarTitleImg, mNavMenu;

    private TextView mToolbarTitle, mLogout;

    private DrawerLayout mDrawerLayout;

    private ActionBarDrawerToggle mDrawerToggle;

    private Toolbar mToolbar;
    private Toolbar toolbar;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;

    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    private String mConnectedDeviceName = null;
    public BluetoothAdapter mBluetoothAdapter = null;

    /**
     * Tracks whether onServiceConnected has run; only onServiceDisconnected below sets it back to
     * false.
     */
    boolean mServiceBound = false;

    private Cache cache;

    private Call<Onres_Dynamic> call;

    androidx.appcompat.app.AlertDialog dialog;
    androidx.appcompat.app.AlertDialog.Builder alertdialog;

    private String android_id;

    private ImageSwitcher ic_packchat_switcher;

    /**
     * Starts as an empty list, and currentLoyaltyNotif as an empty string, rather than null, so
     * both can be used before any loyalty data arrives.
     */
    private ArrayList<Double> loadedLoyalty = new ArrayList<Double>();

    private String currentLoyaltyNotif = "";

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Captured at construction and is this same activity object, so it carries the activity
     * lifecycle and must not be kept by anything that lives longer.
     */
    private final Context context = Main2Activity.this;
    AvisoAnalytics avisoAnalytics;
    AvisoCampaign avisoCampaign;

    ArrayAdapter<String> spinnerAdapter;

    PackEventNotification packNotification;

    Handler notifHandler;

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

}
