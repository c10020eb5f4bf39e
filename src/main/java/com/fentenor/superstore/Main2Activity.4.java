package com.fentenor.superstore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.avisoserver.AvisoAnalytics;
import com.fentenor.superstore.avisoserver.AvisoCampaign;
import com.fentenor.superstore.avisoserver.PackEventNotification;
import com.fentenor.superstore.fragment.ExtruckSalesEntry2;
import com.fentenor.superstore.fragment.ProductPricingListFragment;
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment;
import com.fentenor.superstore.fragment.returns_v2.ReturnsFragment;
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo;
import com.fentenor.superstore.mvvm.ui.getStarted.GetStartedActivity;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntry;
import com.fentenor.superstore.rest.GpsService;
import com.fentenor.superstore.utils.ChatAnimation;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Main dashboard screen with the navigation drawer. On creation it sets up analytics, the user
 * cache, permissions and notifications. It then shows drawer entries according to the policy role
 * and the module switches in the settings config.
 */
public class Main2Activity extends Hilt_Main2Activity implements
        View.OnClickListener {
    private final static String TAG;
    private DrawerLayout mDrawerLayout;
    private LinearLayout mDashboardNav, mShepherdNav, mVizslaNav, mHuskyNav, nav_beagle, nav_consign, nav_receiving, nav_picklist, nav_return, nav_remittance,
            nav_audit, nav_settings, nav_fulfillment, nav_manage_inventory, nav_inventory_count, nav_inventory_adjustment;

    @BindView(R.id.nav_sales_agents)
    LinearLayout nav_sales_agents;

    @BindView(R.id.nav_stores_asset_management)
    LinearLayout nav_stores_asset_management;

    @BindView(R.id.nav_store_settlements)
    LinearLayout nav_store_settlements;

    @BindView(R.id.nav_product_request)
    LinearLayout nav_product_request;

    @BindView(R.id.nav_instore_collection)
    LinearLayout nav_instore_collection;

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

    @BindView(R.id.nav_customer_approval)
    LinearLayout nav_customer_approval;

    @BindView(R.id.nav_asset_management)
    LinearLayout nav_asset_management;

    @BindView(R.id.nav_survey)
    LinearLayout nav_survey;

    @BindView(R.id.nav_survey_micro)
    LinearLayout nav_survey_micro;

    @BindView(R.id.nav_selecta_eod)
    LinearLayout nav_selecta_eod;

    @BindView(R.id.nav_promo)
    LinearLayout nav_promo;

    @BindView(R.id.nav_kabisig_fulfilled_orders)
    LinearLayout nav_kabisig_fulfilled_orders;

    @BindView(R.id.nav_sariyuda)
    LinearLayout nav_sariyuda;

    @BindView(R.id.nav_kabisig_voucher)
    LinearLayout nav_kabisig_voucher;

    @BindView(R.id.nav_asset_master)
    LinearLayout nav_asset_master;

    @BindView(R.id.nav_loyalty)
    LinearLayout nav_loyalty;

    @BindView(R.id.nav_pacoins)
    LinearLayout nav_pacoins;

    @BindView(R.id.nav_collection_history)
    LinearLayout nav_collection_history;

    @BindView(R.id.nav_customer_directory)
    LinearLayout nav_customer_directory;

    @BindView(R.id.nav_superadmin)
    LinearLayout nav_superadmin;

    @BindView(R.id.nav_payment_entry)
    LinearLayout nav_payment_entry;

    @BindView(R.id.nav_store_wheels)
    LinearLayout nav_store_wheels;

    @BindView(R.id.nav_store_wheels_remittance)
    LinearLayout nav_store_wheels_remittance;


    private ImageSwitcher ic_packchat_switcher;
    AvisoCampaign avisoCampaign;
    private LinearLayout nav_outbox;
    private LinearLayout nav_sync;

    private ImageView mNavMenu;
    private ActionBarDrawerToggle mDrawerToggle;
    private TextView mToolbarTitle, mLogout;
    private ImageView mToolbarTitleImg;
    private Toolbar mToolbar;
    private String android_id;
    androidx.appcompat.app.AlertDialog dialog;
    private FirebaseAnalytics firebaseAnalytics;

    // user settings
    private Cache cache;
    AvisoAnalytics avisoAnalytics;
    Handler notifHandler;
    /**
     * Pricing type currently chosen in the retail or wholesale spinner. It is static so other
     * screens in the process can read it.
     */
    public static String retWsSpinnerSelected;
    /**
     * Last pricing type seen by the spinner listener, used to detect a real change.
     */
    public static String previousSelectedPriceType;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is requested before the layout is set.
        if (getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_main2);
        // Binding has to follow setContentView. The @BindView fields are looked up in the inflated
        // layout and stay null until then.
        ButterKnife.bind(this);

        //firebase analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Dashboard Screen");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        Timber.d("onCreate*******************");

        try {
            // A failure here is only printed and startup continues.
            AppState.initialize(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // If opening the "user" cache throws IllegalStateException, the shared instance is
            // used instead, so cache is never null below.
            cache = Cache.open("user");
        } catch (IllegalStateException e) {
            Timber.d(e.getMessage());
            cache = Cache.getInstance(this);
        }

        //add metadata for crashlytics
        FirebaseCrashlytics.getInstance().setUserId(cache.getString("user"));
        FirebaseCrashlytics.getInstance().setCustomKey("user", cache.getString("user"));
        FirebaseCrashlytics.getInstance().setCustomKey("app_version", GeneralUtils.getVersionName(Main2Activity.this));
        FirebaseCrashlytics.getInstance().setCustomKey("db_version", new DBHelper(Constants.getMPID(), Main2Activity.this).getVersion());
        // company_code is reported only after the settings config has been loaded.
        if(Constants.SETTINGS_CONFIG != null) FirebaseCrashlytics.getInstance().setCustomKey("company_code", Constants.SETTINGS_CONFIG._id);

        notifHandler = new Handler();
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The device identifier is cached under android_id for later use.
        cache.save("android_id", android_id.toString());
        packNotification = new PackEventNotification(this);
        packNotification.initialize(this);

        avisoAnalytics = new AvisoAnalytics(this);
        avisoAnalytics.initialize(this);

        avisoCampaign = new AvisoCampaign(this);
        avisoCampaign.initialize(this);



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

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setTitle("");
        // An alpha of 0 makes the toolbar background fully transparent while the toolbar stays in
        // the layout.
        toolbar.getBackground().setAlpha(0);
        mToolbarTitleImg = (ImageView) toolbar.findViewById(R.id.toolbar_titleImg);
        mToolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

        txt_version = findViewById(R.id.txt_version);
        txt_version.setText("v" + GeneralUtils.getVersionName(Main2Activity.this));

        // Find our drawer view
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDashboardNav = (LinearLayout) findViewById(R.id.nav_dashboard);
        mShepherdNav = (LinearLayout) findViewById(R.id.nav_shepherd);
        mVizslaNav = (LinearLayout) findViewById(R.id.nav_vizsla);
        mHuskyNav = (LinearLayout) findViewById(R.id.nav_husky);
        nav_beagle = (LinearLayout) findViewById(R.id.nav_beagle);
        nav_consign = (LinearLayout) findViewById(R.id.nav_consign);
        nav_receiving = (LinearLayout) findViewById(R.id.nav_receiving);
        nav_picklist = (LinearLayout) findViewById(R.id.nav_picklist);
        nav_return = (LinearLayout) findViewById(R.id.nav_return);

        nav_transactions = (LinearLayout) findViewById(R.id.nav_transactions);
        nav_remittance = (LinearLayout) findViewById(R.id.nav_remittance);
        nav_transferslip = (LinearLayout) findViewById(R.id.nav_transferslip);

        nav_audit = (LinearLayout) findViewById(R.id.nav_audit);
        nav_sync = (LinearLayout) findViewById(R.id.nav_sync);
        nav_sync_promos = findViewById(R.id.nav_sync_promos);
        nav_settings = (LinearLayout) findViewById(R.id.nav_settings);
        nav_inventory_count = (LinearLayout) findViewById(R.id.nav_inventory_count);
        nav_inventory_adjustment = (LinearLayout) findViewById(R.id.nav_inventory_adjustment);

        syncing = (LinearLayout) findViewById(R.id.syncing);
        nav_manage_inventory = (LinearLayout) findViewById(R.id.nav_manage_inventory);
        nav_fulfillment = (LinearLayout) findViewById(R.id.nav_fulfillment);
        mLogout = (TextView) findViewById(R.id.nav_logout);
        nav_outbox = findViewById(R.id.nav_outbox);
        ic_packchat_switcher = findViewById(R.id.ic_packchat_switcher);
        mNavMenu = (ImageView) findViewById(R.id.nav_menu);

        // The pricing-type choices come from the pricing_type array resource.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.pricing_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_pricing_type.setAdapter(adapter);


        // Setup drawer view
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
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
        // The runnable reads the field when it runs, after onCreate has finished, so by then
        // mDrawerToggle holds the second toggle created below and that is the one whose state gets
        // synced.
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

        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // The default section is opened only on a fresh start. After recreation the fragment
        // manager restores the section that was open.
        if(savedInstanceState == null) { // Set default view to show
            onSectionAttached(1);
        }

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


        getSupportFragmentManager()
                .addOnBackStackChangedListener(getListener());

        cache.getString("user");
        Boolean islogin = cache.getBoolean("islogin");

        if(!islogin) {
            Timber.d("ELSE");
            // redirect to login
            startActivity(new Intent(Main2Activity.this, GetStartedActivity.class));
            finish();
        }

        // registerForActivityResult has to be called before the activity reaches STARTED, so this
        // registration must stay in onCreate; registering later throws IllegalStateException.
        // Location counts as granted when either the coarse or the fine permission comes back
        // true.
        requestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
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
                        // The old stamp is read before the current time is written, so
                        // showLocationDialog receives both the previous and the new value. In the
                        // dialog branch the old stamp is then written back, so only a denial
                        // outside that branch keeps the new time. The pattern gives the year,
                        // month and day, a literal T, then 24-hour time with no zone, formatted in
                        // the device default locale.
                        String ld = cache.getString("location_dated_at", "");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        String formattedDate = sdf.format(new Date());
                        Timber.d("Test date "+formattedDate);
                        cache.save("location_dated_at", formattedDate);
                        // Permission denied
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            // shouldShowRequestPermissionRationale returns false both before the
                            // first request and after the user chose not to be asked again. The
                            // dialog therefore opens whenever either location permission is in one
                            // of those states.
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

        // Location handling runs only when the cached company name contains the string tested
        // here. Lowercasing with Locale.ROOT keeps the match from depending on the device
        // language.
        if(cache.getString("company").toLowerCase(Locale.ROOT).contains("unilever")){
            locationHandling();
        }
        // Runtime permissions exist only from Android M. Android S adds the Bluetooth connect and
        // scan permissions, and Tiramisu adds notifications. Each request uses request code 1000
        // to identify its result. GpsService is started here only on devices below M.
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
                    requestPermissions(requiredPermissions, 1000);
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
                    requestPermissions(requiredPermissions, 1000);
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
                requestPermissions(requiredPermissions, 1000);
            }
        } else {
            // Permissions are already granted, start the Gps service.
            startService(new Intent(this, GpsService.class));
        }


        registerBluetooth();
        registerReceiver();


        PolicyChecker.getPolicy();

        if(ic_packchat_switcher != null)  new ChatAnimation(this, ic_packchat_switcher).startAnimation();
        cache.getString("company");


        // Without a cached db_sync value the default is an empty string, so the syncing indicator
        // stays hidden.
        String dbSync = cache.getString("db_sync", "");
        if (dbSync.equals("true")) {
            syncing.setVisibility(View.VISIBLE);
        }

        // Roles are checked in a fixed order and only the first match applies: extruck, instore or
        // instore admin first, then warehouse, delivery, service, sales and kabisig. Each flag is
        // a string and counts only when it is non-null and exactly "true". The comparison is
        // case-sensitive, so "True" does not match.
        if((PolicyChecker.getPolicy().getExtruck() != null && PolicyChecker.getPolicy().getExtruck().equals("true")) ||
                (PolicyChecker.getPolicy().getInstore() != null && PolicyChecker.getPolicy().getInstore().equals("true")) ||
                (PolicyChecker.getPolicy().getInstore_admin() != null && PolicyChecker.getPolicy().getInstore_admin().equals("true"))){
            // ADMIN - EXTRUCK
            if(Constants.SETTINGS_CONFIG != null){
                // Inventory access stays false when there is no store info, no access_rights, or
                // no inventory key. access_rights is serialized and parsed again as a JsonObject
                // so the key can be read whatever type it has. getAsBoolean accepts a JSON boolean
                // or the string "true".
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
                // In this block module switches only ever make entries visible and never hide
                // them. Any entry whose switch is off keeps the visibility set in the layout.
                if(Constants.SETTINGS_CONFIG.modules.returns){
                    nav_return.setVisibility(View.VISIBLE);
                }
                if(Constants.SETTINGS_CONFIG.modules.request_stock){
                    nav_transferslip.setVisibility(View.VISIBLE);
                }
                // The entry is left out for the one database identifier named here. equals is
                // case-sensitive.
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
                // The superadmin entry appears only when the settings id contains "staging".
                if(Constants.SETTINGS_CONFIG._id.contains("staging")) nav_superadmin.setVisibility(View.VISIBLE);
                // Here the module switch alone is not enough; the store must also grant inventory
                // access. The admin branch below shows the entry on the module switch alone.
                if(Constants.SETTINGS_CONFIG.modules.ss_manage_inventory &&  inventoryAccessExtruck) nav_manage_inventory.setVisibility(View.VISIBLE);
                DBHelper db = DBHelper.getInstance(Constants.getMPID(), getApplicationContext());
                if(db != null){
                    if(db.getAppData("is_trusted").equals("true")){
                        nav_sync_promos.setVisibility(View.VISIBLE);
                    }
                }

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
                        // The trust-device entry stays visible for admins outside the matched
                        // company until has_trusted is set. The staff check below applies the same
                        // rule.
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

                if(PolicyChecker.policy.getInstore() != null && PolicyChecker.policy.getInstore().equals("true")){
                    if(!(cache.getString("company").toLowerCase().contains("selecta"))){
                        if(!cache.getBoolean("has_trusted", false)) nav_trust_device.setVisibility(View.VISIBLE);
                    }
                }

                // A ClassCastException while reading is_loyalty is treated as a broken session.
                // The user is told to log in again and is logged out.
                try{

                    if(cache.getBoolean("is_loyalty", false)) {
                        nav_loyalty.setVisibility(View.VISIBLE);
                    }
                } catch (ClassCastException e){
                    Toast.makeText(Main2Activity.this, "Error occurred. Please re-login", Toast.LENGTH_SHORT).show();
                    GeneralUtils.forceLogout(Main2Activity.this);
                }



                if(cache.getBoolean("is_loan", false)){
                    nav_pacoins.setVisibility(View.VISIBLE);
                    nav_sariyuda.setVisibility(View.VISIBLE);
                }
                nav_collection_history.setVisibility(View.VISIBLE);
                nav_inventory_count.setVisibility(View.VISIBLE);

                // contains is case-sensitive here, unlike the lowercased company checks above, so
                // only the exact uppercase spelling keeps these entries hidden.
                if(!(cache.getString("company").contains("SELECTA"))){
                    nav_product_request.setVisibility(View.VISIBLE); //OTHERS
                    nav_sales_agents.setVisibility(View.VISIBLE); //OTHERS
                    nav_store_wheels.setVisibility(View.VISIBLE); //OTHERS
                    nav_store_wheels_remittance.setVisibility(View.VISIBLE); //OTHERS
                }
            }


            // The husky entry is hidden for these roles regardless of module switches.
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
            // The delivery and sales roles hide the same set of entries before showing their own.
            mShepherdNav.setVisibility(View.GONE);
            nav_payment_entry.setVisibility(View.GONE);
            nav_fulfillment.setVisibility(View.GONE);
            nav_instore_utanglist.setVisibility(View.GONE);
            nav_instore_book_to_entry.setVisibility(View.GONE);

            // This is an exact, case-sensitive equality, not the substring match used for the
            // company elsewhere.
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

            // This role sets loyalty visibility explicitly both ways, unlike the first branch,
            // which only ever shows it.
            if(cache.getBoolean("is_loyalty", false)) {
                nav_loyalty.setVisibility(View.VISIBLE);
            } else {
                nav_loyalty.setVisibility(View.GONE);
            }
            if(Constants.SETTINGS_CONFIG != null && Constants.SETTINGS_CONFIG._id.contains("staging")) nav_superadmin.setVisibility(View.VISIBLE);
        }

        retWsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected label is static, so it outlives this activity instance and can be
                // read elsewhere in the process. The first call after startup finds
                // previousSelectedPriceType null and only records a baseline without clearing
                // anything.
                retWsSpinnerSelected = retWsSpinner.getSelectedItem().toString();
                if(previousSelectedPriceType != null){
                    // Only a real change of pricing type clears warnings, and only in fragments
                    // that are currently visible. Each fragment matches at most one branch.
                    if(!retWsSpinnerSelected.equals(previousSelectedPriceType)){
                        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                        for (Fragment fragment : fragmentList) {
                            // The fragment list can contain null entries, so each branch checks
                            // for null before testing the type.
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


        // Only the presence of the createOrder key matters; its value is ignored. On a fresh
        // start, section 1 has already been opened before section 23.
        if (getIntent().getExtras() != null) {
                if(getIntent().getExtras().containsKey("createOrder"))
                    onSectionAttached(23);
        }

        callUpdateKycStatusOnMenu();

        Timber.d(">>cache customer >>" + cache.getString("customer_name"));
        Timber.d(">>cache fname>>" + cache.getString("firstname"));
        Timber.d(">>cache lname>>" + cache.getString("lastname"));
        Timber.d(">>cache store>>" + cache.getString("main_store_name"));
        Timber.d(">>cache owner>>" + cache.getString("owner_name"));
    }

}
