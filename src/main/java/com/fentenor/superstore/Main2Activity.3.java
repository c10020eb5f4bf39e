package com.fentenor.superstore;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.mlkit.md.LiveBarcodeScanningActivity;
import com.fentenor.superstore.activity.devices.DeviceListActivity;
import com.fentenor.superstore.avisoserver.PackEventNotification;
import com.fentenor.superstore.utils.BluetoothService;
import com.fentenor.superstore.utils.MainActivityUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Main screen that hosts the navigation drawer and the top notification banners. Each drawer
 * button closes the drawer first and then opens a screen by passing its section number to
 * onSectionAttached.
 */
public class Main2Activity extends Hilt_Main2Activity implements View.OnClickListener {

    private static final String TAG = "MainActivity";
    /**
     * These are public static fields, so their values are shared by every instance of this
     * activity and by any other class that reads or assigns them.
     */
    public static String MESSAGE_PROGRESS = "update";
    public static String MESSAGE_NOTIF_ACTIONED = "packnotif_message_actioned";
    public static String MESSAGE_NOTIF = "packnotif_message";
    public static String MESSAGE_NOTIF_LOCAL = "packnotif_message_local";
    public static BluetoothService bluetoothService = null;

    public static Boolean FORCE_CALL_FOREGROUNDSYNC = false;

    public static String BT_STATE = "STATE_NONE";
    public static String retWsSpinnerSelected = "Retail";
    public static String previousSelectedPriceType = "Retail";
    public static boolean isFromOrderSummary = false;

    /**
     * The timeout is in milliseconds: 600000 ms is 600 s, which is 10 minutes.
     */
    public static long FOREGROUNDSYNC_TIMEOUT = 600000L; // default = 10mins
    private DrawerLayout mDrawerLayout;
    private LinearLayout syncing;
    private ArrayList<Double> loadedLoyalty = new ArrayList<Double>();
    /**
     * Holds this activity itself, so dialogs and helpers built from it are tied to the activity
     * and not to the application.
     */
    private final Context context=Main2Activity.this;
    @BindView(R.id.bt_indicator) ImageView btIndicator;
    @BindView(R.id.bt_scan) ImageView btScan;

    Handler notifHandler;
    @BindView(R.id.lin_top_banner) LinearLayout lin_top_banner;
    @BindView(R.id.lin_top_banner_db) LinearLayout lin_top_banner_db;
    @BindView(R.id.lin_top_banner_collection) LinearLayout lin_top_banner_collection;
    @BindView(R.id.lin_top_banner_promo_status) LinearLayout lin_top_banner_promo_status;
    @BindView(R.id.lin_top_banner_loyalty) LinearLayout lin_top_banner_loyalty;
    @BindView(R.id.lin_top_banner_trust) LinearLayout lin_top_banner_trust;

    /**
     * This is a single shared instance, so removeCallbacks can cancel a pending post of it before
     * it is posted again.
     */
    private final Runnable callOfflinePromos = () -> onSectionAttached(81);
    @BindView(R.id.progress_db_update) ProgressBar progress_db_update;
    @BindView(R.id.sync_txt) TextView sync_txt;
    @BindView(R.id.tvRetry) TextView tvRetry;
    @BindView(R.id.tvCancel) TextView tvCancel;
    private Handler doneSyncHandler = new Handler();
    /**
     * Posted after a 1 s delay by the sync receiver. It opens the dashboard with an empty argument
     * once the sync reports that it has finished.
     */
    private final Runnable doneSyncCallback = new Runnable() {
        @Override
        public void run() {
            callDashboard("");
        }
    };

    @OnClick({ R.id.btnProfile})
    void callProfile() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(70);
    }

    @OnClick({ R.id.btnPayments})
    void callPaymentEntry() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(37);
    }

    @OnClick({R.id.btnInstoreCollections})
    void callInstoreCollection() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(38);
    }

    @OnClick({R.id.btnCreditMemos})
    void callCreditMemo() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(41);
    }

    @OnClick({ R.id.btnInstoreBookToEntry })
    void callInstoreBookToEntry() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(39);
    }

    @OnClick({R.id.btnInstoreUtangList})
    void callInstoreUtangList() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(40);
    }

    @OnClick({R.id.btnCustomerApprovals})
    void callCustomerApprovalList() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(42);
    }

    @OnClick({ R.id.btnInstoreFulfillments })
    void callInstoreFulfillment() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(43);
    }

    @OnClick({ R.id.btnInstoreToDeliveries })
    void callInstoreDeliveries() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(44);
    }

    @OnClick({ R.id.btnCollectionHistory })
    void callCollectionHistory() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(46);
    }

    @OnClick({R.id.btnKabisigFulfilledOrders})
    void callKabisisgFulfilledOrders() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(47);
    }

    @OnClick({R.id.btnCustDirectory})
    void callCustomerDirectory() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(48);
    }

    @OnClick({R.id.btnLoyalty})
    void callLoyalty() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(49);
    }

    @OnClick({R.id.btnPacoins})
    void callPacoins() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(67);
    }

    @OnClick({R.id.btnSariYuda})
    void callSariyuda() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(71);
    }

    @OnClick({R.id.btnPromotions})
    void callPromo() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(68);
    }

    @OnClick({R.id.btnKabisigVoucher})
    void callKabisigVoucher() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(69);
    }

    @OnClick({R.id.btnRequestProducts})
    void caallProductRequest() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(76);
    }

    @OnClick({R.id.btnForceUpdateInv})
    void callForceUpdateInv() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(77);
    }

    @OnClick({R.id.btnOTP})
    void navigateToOTP() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(90);
    }

    @OnClick({R.id.imgCloseNotif})
    void CallCloseNotif(){
        packNotification.hideShowView(lin_top_banner, "hide");
    }

    @OnClick({R.id.imgMoreNotif})
    void CallViewNotif(){
        packNotification.hideShowView(lin_top_banner, "hide");
        // Policy flags are strings. Only the exact value "true" counts, and a null flag counts as
        // false. A salesman or delivery man goes to section 43, and anyone else goes to section 5.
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

    PackEventNotification packNotification;

    @OnClick({R.id.imgUpdate})
    void CallDbUpdateNotif(){
        // Resets the sync banner to its starting state (progress visible, retry and cancel hidden)
        // before an update begins, and clears the "db_sync" flag in the cache.
        syncing.setVisibility(View.GONE);
        cache.save("db_sync", "false");
        packNotification.hideShowView(lin_top_banner_db, "hide");
        progress_db_update.setVisibility(View.VISIBLE);
        sync_txt.setText(R.string.get_update_db);
        tvRetry.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        MainActivityUtils mau = new MainActivityUtils(context);
        // The update is blocked while inventory changes are still waiting in the outbox. In that
        // case only a warning dialog is shown.
        if(!mau.checkPendingInvOutbox()){
            ProgressDialogUtils.showDialog("Updating Please wait...", context, false);
            // The 500 ms delay lets the progress dialog appear first. The isFinishing check stops
            // the update from running against an activity that is already closing.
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

    @OnClick({R.id.btnAccept})
    void CallPromoActivation(){
        packNotification.hideShowView(lin_top_banner_promo_status, "hide");
        // Removing before posting means that repeated taps lead to a single call, 1 s after the
        // last tap.
        notifHandler.removeCallbacks(callOfflinePromos);
        notifHandler.postDelayed(callOfflinePromos, 1000);
    }

    @OnClick({2131362087})
    void confirmLoyaltyLoad(){
        packNotification.hideShowView(lin_top_banner_loyalty, "hide");
        // Nothing is scheduled when no loyalty values have been loaded. The banner is still
        // hidden.
        if(!loadedLoyalty.isEmpty()) {
            notifHandler.removeCallbacks(notifLoyalty);
            notifHandler.postDelayed(notifLoyalty, 1000);
        }
    }

    @OnClick({R.id.tvRetry})
    void callRetryDbUpdate(){
        packNotification.callRetryResyncDbUpdate("retry", Main2Activity.this);
    }

    @OnClick({R.id.tvCancel})
    void callCancelyDbUpdate(){
        // Resets the same state as CallDbUpdateNotif but does not start an update.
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

    @OnClick({R.id.imgMoreNotifCollection})
    void CallViewNotifCollection(){
        packNotification.hideShowView(lin_top_banner_collection, "hide");
        onSectionAttached(37);
    }

    @OnClick({R.id.btnSuperAdmin})
    void callSuperAdmin() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(58);
    }

    @OnClick({R.id.btnPackChat, R.id.btnPackMessage})
    void callPackChat() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(60);
    }

    @OnClick({R.id.btnSelEOD})
    void callSelEod() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(64);
    }

    @OnClick({R.id.btnStoreOnWheels})
    void callStoreOnWheelsView() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(56);
    }

    @OnClick({R.id.btnStoreOnWheelsRemit})
    void callStoreOnWheelsRemittanmceView() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(63);
    }

    @OnClick({R.id.btnSalesAgents})
    void callSalesAgentsView() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(57);
    }

    @OnClick({R.id.btnAssetManagement})
    void callAssetManagement() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(72);
    }

    @OnClick({R.id.btnStoresAsset})
    void callStoresAssetManagement() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(73);
    }

    @OnClick({R.id.btnAssetMaster})
    void callAssetMaster() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(78);
    }

    @OnClick({R.id.btnStoreSettlements})
    void callStoreSettlements() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(79);
    }

    @OnClick({R.id.bt_indicator})
    void callDeviceList(){
        Timber.d("CLICK BLUETOOTH");
        Intent intent=new Intent(getApplicationContext(), DeviceListActivity.class);
        // The request code identifies this activity's result when it returns.
        startActivityForResult(intent, 10001);
    }

    @OnClick({R.id.bt_scan})
    void callScan(){
        Intent intent = new Intent(getApplicationContext(), LiveBarcodeScanningActivity.class);
        intent.putExtra("pageFlag", "scan_qr");
        // The "pageFlag" extra set to "scan_qr" is passed to the scanner, and request code 10003
        // marks its result.
        startActivityForResult(intent, 10003);
    }

    @OnClick({R.id.btnSurvey})
    void viewSurvey() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(91);
    }

    @OnClick({R.id.btnMicro})
    void viewSurveyMicro() {
        mDrawerLayout.closeDrawers();
        onSectionAttached(92);
    }

    /**
     * true shows the icon. false uses GONE, so the icon also gives up its layout space.
     */
    public void hideshowBluetoothIcon(boolean bol){
        if(bol) btIndicator.setVisibility(View.VISIBLE);
        else btIndicator.setVisibility(View.GONE);
    }

    public void hideShowScanIcon(boolean bol){
        if(bol) btScan.setVisibility(View.VISIBLE);
        else btScan.setVisibility(View.GONE);
    }

    private Handler startForgroundSyncHandler = new Handler();
    private Runnable startForegroundSyncRun = new Runnable() {
        public void run() {
            // The forced flag is cleared before the service starts, so one forced request leads to
            // only one run.
            if(FORCE_CALL_FOREGROUNDSYNC) FORCE_CALL_FOREGROUNDSYNC = false;
            startForegroundService();
        }
    };

    private Handler donePopupHandler = new Handler();

    private Cache cache;

    /**
     * Reacts to the "v2_update" extra. Only "finished", "finished_notify" and
     * "SyncForegroundService" are handled. Other values, and intents that have no extras, are
     * ignored.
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
                    // "SyncForegroundService" also sets the forced-sync flag, which
                    // startForegroundSyncRun reads and clears.
                    if(strV2Type.equals("SyncForegroundService")) {
                        FORCE_CALL_FOREGROUNDSYNC = true;
                        Timber.d("FORCE_CALL_FOREGROUNDSYNC > "+FORCE_CALL_FOREGROUNDSYNC);
                    }
                    syncing.setVisibility(View.VISIBLE);
                    sync_txt.setText(getResources().getString(R.string.finishing_ur_sync));
                    // "finished_notify" goes to the popup callback, and the other two values go to
                    // the dashboard callback. Either one is debounced to a single run 1 s after
                    // the last broadcast.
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

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("onCreate >>>START >>>>");
        // Binds on every start. BIND_AUTO_CREATE creates BluetoothService if it is not already
        // running.
        Intent serviceIntent = new Intent(Main2Activity.this, BluetoothService.class);
        bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
