package com.fentenor.superstore;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ibm.cloud.eventnotifications.destination.android.ENSimplePushNotification;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.avisoserver.PackEventNotification;
import com.fentenor.superstore.fragment.kabisig_dashboard.KabisigDashboardFragment;
import com.fentenor.superstore.model.Download;
import com.fentenor.superstore.utils.BluetoothService;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

/**
 * Main screen that turns printer, push, network and sync broadcasts into top banners and section
 * changes through onSectionAttached.
 */
public class Main2Activity extends Hilt_Main2Activity implements View.OnClickListener {

    public static String MESSAGE_PROGRESS;
    public static String MESSAGE_NOTIF_ACTIONED;
    public static String MESSAGE_NOTIF;
    public static String MESSAGE_NOTIF_LOCAL;

    /**
     * Static, so shared by every instance. The printer receiver reads its state only for logging.
     */
    public static BluetoothService bluetoothService;

    /**
     * BT State can have the ff values: STATE_CONNECTED, STATE_CONNECTING, STATE_NONE
     */
    public static String BT_STATE;

    @BindView(R.id.bt_indicator) ImageView btIndicator;
    @BindView(R.id.lin_top_banner) LinearLayout lin_top_banner;
    @BindView(R.id.tvRetry) TextView tvRetry;
    @BindView(R.id.tvCancel) TextView tvCancel;

    @BindView(R.id.lin_top_banner_collection)
    LinearLayout lin_top_banner_collection;

    @BindView(R.id.lin_top_banner_db) LinearLayout lin_top_banner_db;
    @BindView(R.id.progress_db_update) ProgressBar progress_db_update;
    @BindView(R.id.sync_txt) TextView sync_txt;

    @BindView(R.id.lin_top_banner_trust) LinearLayout lin_top_banner_trust;
    @BindView(R.id.lin_top_banner_promo_status) LinearLayout lin_top_banner_promo_status;
    @BindView(R.id.promo_message) TextView promo_message;
    @BindView(R.id.lin_top_banner_loyalty) LinearLayout lin_top_banner_loyalty;
    @BindView(R.id.tv_loyalty_notif) TextView tvLoyaltyNotif;

    private LinearLayout syncing;

    private String mConnectedDeviceName = null;
    /**
     * Queue of loyalty amounts waiting for the banner. notifLoyalty takes one from the front each
     * time it runs.
     */
    private ArrayList<Double> loadedLoyalty = new ArrayList<>();
    /**
     * Id of the latest loyalty_load notification. A repeat of that id is dropped.
     */
    private String currentLoyaltyNotif = "";

    private Cache cache;
    Handler notifHandler;
    PackEventNotification packNotification;
    /**
     * Inner receivers use this field for the activity context instead of their own Context
     * parameter.
     */
    private final Context context = this;

    private BroadcastReceiver bluetoothPrinterReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("bluetoothPrinterReciever");
            Bundle b = intent.getExtras();

            if (b != null) {
                int status = b.getInt("status");
                int connection_status = b.getInt("connection_status");
                String attribute = b.getString("attribute");
                Timber.d("bluetoothPrinterReciever status " + status);
                Timber.d("bluetoothPrinterReciever connection_status " + connection_status);
                Timber.d("bluetoothPrinterReciever state " + bluetoothService.getState());

                // Status 1 carries a connection state change. Status 4 gives the connected device
                // name in "attribute", and status 5 gives a text in "attribute" to toast. Other
                // statuses are ignored.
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
                            // Codes 0 and 1 both mean no connection. Unlisted codes leave BT_STATE
                            // and the icon unchanged.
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

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {
            Timber.d("broadcastReceiver");
            Timber.d("intent action " + intent.getAction());
            Timber.d("intent message>>>>" + intent.getStringExtra("message"));

            // The message is parsed before the action is checked, so every action pays for the
            // Gson parse. Gson returns null when the "message" extra is absent.
            TypeToken<ENSimplePushNotification> token = new TypeToken<ENSimplePushNotification>() {
            };
            Type type = token.getType();
            Gson gson = new Gson();
            ENSimplePushNotification simplePushNotification = gson.fromJson(intent.getStringExtra("message"), type);

            Timber.d("Tupe test " + gson.toJson(simplePushNotification));

            if (intent.getAction().equals(MESSAGE_PROGRESS)) {

                Download download = intent.getParcelableExtra("download");

            } else if (intent.getAction().equals(MESSAGE_NOTIF_ACTIONED)) {

                Timber.d("enter " + MESSAGE_NOTIF_ACTIONED);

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

                String flag = intent.getStringExtra("flag");

                if (flag.equals("order")) {
                    // Kabisig users get no order banner.
                    if (PolicyChecker.getPolicy().getKabisig().equals("true")) {
                        return;
                    }
                    // Removing before posting debounces the event: several "order" pushes within
                    // one second give a single ringtone, banner and navigation. The other banner
                    // branches use the same pattern.
                    notifHandler.removeCallbacks(notifCall);
                    notifHandler.postDelayed(notifCall, 1000);

                } else if (flag.equals("collection")) {
                    if (PolicyChecker.getPolicy().getInstore_admin().equals("true")) {
                        //show banner sa main only if the agent is boss
                        notifHandler.removeCallbacks(notifCallCollection);
                        notifHandler.postDelayed(notifCallCollection, 1000);
                    }
                } else if (flag.equals("sqldownload")) {

                    Timber.d("CALL BANNER FOR UPDATE >>>>");
                    // A missing key reads as "{}", so the update banner is scheduled unless
                    // download failures have been recorded.
                    String db_file_download_fails = cache.getString("db_files_download_failed", "{}");

                    if (db_file_download_fails.equals("{}")) {

                        cache.save("cache_db_update_payload", new Gson().toJson(simplePushNotification));
                        notifHandler.removeCallbacks(notifCallDbUpdate);
                        notifHandler.postDelayed(notifCallDbUpdate, 1000);

                    } else {

                        // When failures are recorded, the db banner switches to its failed state
                        // at once, with no delay, and offers retry and cancel.
                        Timber.d("UPDA FAILED!!!");
                        progress_db_update.setVisibility(View.GONE);
                        sync_txt.setText(R.string.get_update_db_failed);

                        tvRetry.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.VISIBLE);

                    }

                } else if (flag.equals("sqldownload_update")) {
                    // Only the "done" action triggers the success toast and dialog dismissal.
                    if (simplePushNotification.getActionName().equals("done")) {
                        notifHandler.removeCallbacks(notifCallDbUpdateDone);
                        notifHandler.postDelayed(notifCallDbUpdateDone, 2000);
                    }
                } else if (flag.equals("promo-trust-device")) {
                    if (PolicyChecker.policy.getInstore() != null && PolicyChecker.policy.getInstore().equals("true")) {
                        notifHandler.removeCallbacks(notifTrustDevice);
                        notifHandler.postDelayed(notifTrustDevice, 2000);
                    }
                } else if(flag.equals("promo-activation")) {
                    // Objects.equals accepts a missing "is_trusted" value without throwing.
                    if(Objects.equals(DBHelper.getInstance(Constants.getMPID(), getApplicationContext()).getAppData("is_trusted"), "true")) {
                        JsonObject payload = GeneralUtils.getJsonObject(simplePushNotification.getPayload());
                        // The "return" field holds JSON as a string, so it is parsed a second time
                        // to read "title" and "status".
                        JsonObject stringParseToObj = GeneralUtils.getJsonObject(payload.get("return").getAsString());
                        String got_promo_msg = stringParseToObj.get("title").getAsString();
                        String got_status = stringParseToObj.get("status").getAsString();
                        // The text is set now and the banner appears 2 s later. A newer activation
                        // inside that window overwrites the text and restarts the delay.
                        promo_message.setText(getString(R.string.promo_status, got_promo_msg, got_status));
                        notifHandler.removeCallbacks(notifPromoActivation);
                        notifHandler.postDelayed(notifPromoActivation, 2000);
                    }
                } else if(flag.equals("loyalty_load")) {
                    JsonObject payload = GeneralUtils.getJsonObject(simplePushNotification.getPayload());
                    String notifId = payload.get("notification_id").getAsString();
                    // The id is compared with the last one only, so an id that comes back after a
                    // different one is processed again. The id is recorded before the policy
                    // check, so a rejected notification still blocks its own repeat.
                    if (notifId.equals(currentLoyaltyNotif)) return;
                    else currentLoyaltyNotif = notifId;

                    if ((PolicyChecker.policy.getInstore() != null && PolicyChecker.policy.getInstore().equals("true")) || (PolicyChecker.policy.getKabisig() != null &&PolicyChecker.policy.getKabisig().equals("true"))) {
                        double amount = payload.get("amount").getAsDouble();
                        // The amount is queued for the banner and also passed straight to the
                        // dashboard fragment if it is the current one.
                        loadedLoyalty.add(amount);

                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (fragment instanceof KabisigDashboardFragment) {
                            ((KabisigDashboardFragment) fragment).addLoyalty(amount);
                        }

                        // While the loyalty banner is visible, no new one is posted and the amount
                        // stays queued in loadedLoyalty.
                        if (lin_top_banner_loyalty.getVisibility() != View.VISIBLE) {
                            notifHandler.removeCallbacks(notifLoyalty);
                            notifHandler.postDelayed(notifLoyalty, 2000);
                        }
                    }
                }

            } else if (intent.getAction().equals(MESSAGE_NOTIF_LOCAL)) {
                String flag = intent.getStringExtra("flag");

                if (flag.equals("dashboard_info_count")) {
                    notifHandler.removeCallbacks(notifCallSalesDashboard);
                    notifHandler.postDelayed(notifCallSalesDashboard, 1000);

                } else if (flag.equals("dashboard")) {
                    notifHandler.removeCallbacks(notifCallDashboardRefresh);
                    notifHandler.postDelayed(notifCallDashboardRefresh, 1000);

                } else if (flag.equals("order")) {

                    // && binds tighter than ||, so either role set to "true" selects section 43.
                    if (PolicyChecker.getPolicy().getSales_man() != null && PolicyChecker.getPolicy().getSales_man().equals("true")
                            || PolicyChecker.getPolicy().getDelivery_man() != null && PolicyChecker.getPolicy().getDelivery_man().equals("true")) {
                        onSectionAttached(43); //order statuses for sales_man and delivery_man

                    } else {
                        onSectionAttached(5);
                    } //order statuses

                } else if (flag.equals("order details") || flag.equals("collection")) {

                    // An instore admin opens the collection view directly. Everyone else, and
                    // every "order details" flag, goes through proceedToPage.
                    if (PolicyChecker.getPolicy().getInstore_admin().equals("true") && flag.equals("collection")) {

                        CallViewNotifCollection();

                    } else {

                        packNotification.proceedToPage(simplePushNotification);
                    }
                } else if (flag.equals("promo-optin")) {
                    ringtone();
                }
            }
        }
    };

    Runnable notifCall = new Runnable() {
        public void run() {

            ringtone();

            packNotification.hideShowView(lin_top_banner, "show");
            onSectionAttached(74);
        }
    };

    private Runnable notifCallDbUpdateDone = new Runnable() {
        public void run() {
            Toast.makeText(context, "Management Product update successful", Toast.LENGTH_SHORT).show();
            if (!isFinishing()) { //check because of WindowManager$BadTokenException
                ProgressDialogUtils.dismissDialog();
            }
            ringtone();
        }
    };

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

    private Runnable notifCallSalesDashboard = new Runnable() {
        public void run() {
            onSectionAttached(65);
        }
    };

    private Runnable notifCallDashboardRefresh = new Runnable() {
        public void run() {
            onSectionAttached(66);
        }
    };

    private final Runnable callOfflinePromos = () -> {
        onSectionAttached(81);
    };

    private Runnable notifTrustDevice = new Runnable() {
        public void run() {
            packNotification.hideShowView(lin_top_banner_trust, "show");
        }
    };

    private Runnable notifPromoActivation = new Runnable() {
        public void run() {
            packNotification.hideShowView(lin_top_banner_promo_status, "show");
            ringtone();
        }
    };

    private Runnable notifLoyalty = new Runnable() {
        public void run() {
            // The banner is shown even when the queue is empty, keeping the previous message text.
            if (!loadedLoyalty.isEmpty()) {
                packNotification.editMessage(tvLoyaltyNotif, String.format("Congrats! You've got %.2f loyalty points", loadedLoyalty.get(0)));
                loadedLoyalty.remove(0);
            }
            packNotification.hideShowView(lin_top_banner_loyalty, "show");
        }
    };

    //network broadcast listener
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("networkReceiver");
            // Stays false when context is null or the lookup throws, and that shows the no-network
            // banner.
            boolean isConnected = false;

            if (context != null) {
                try {
                    ConnectivityManager cm =
                        (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

                    // Logs the previous value before it is overwritten with "true" or "false".
                    Timber.d("IS CONNECTED TO INTERNET :" + cache.getString("is_connected",""));
                    cache.save("is_connected", String.valueOf(isConnected));

                } catch (Exception e) {
                    Timber.e(e.getMessage());
                }
            }

            if (isConnected) {
                findViewById(R.id.lin_no_network_connection).setVisibility(View.GONE);

                // Runs on every connected broadcast, including repeated ones.
                checkDraftsForPending();
            } else {
                findViewById(R.id.lin_no_network_connection).setVisibility(View.VISIBLE);
            }

        }
    };

    private BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("syncReceiver");

            // The syncing indicator is hidden whatever the sync result.
            syncing.setVisibility(View.GONE);
            Bundle b = intent.getExtras();
            // Missing extras count as zero updates.
            int updated = b != null ? b.getInt("SYNC_UPDATED") : 0;

            Fragment dash_fragment = getSupportFragmentManager().findFragmentByTag("DashboardFragment");
            // The dashboard is reloaded only when something changed and the dashboard fragment is
            // on screen.
            if (updated > 0 && dash_fragment != null) {
                if (dash_fragment.isVisible()) onSectionAttached(1); //dashboard
            }
        }
    };

    private BroadcastReceiver syncSales = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("syncSales CALLL<<<<<<<<<<<<<<<<<");
            Bundle b = intent.getExtras();
            if (b != null) {
                int status = b.getInt("update_status");
                // A missing "update_status" reads as 0, so it does not log out. Only a negative
                // status forces logout.
                if (status < 0) forceLogout();
            }
        }
    };

    /**
     * Handler() binds to the looper of the thread that builds the activity, which is the main
     * thread, so the callbacks run on the UI thread.
     */
    private Handler doneSyncHandler = new Handler();
    private final Runnable doneSyncCallback = new Runnable() {
        @Override
        public void run() {
            callDashboard("");
        }
    };

    private Handler donePopupHandler = new Handler();
    private final Runnable donePopupCallback = new Runnable() {
        @Override
        public void run() {
            // The dialog uses the activity as its context. Pressing OK reloads the dashboard.
            AlertDialog.Builder builder = new AlertDialog.Builder(Main2Activity.this.context);
            builder.setTitle("Sync Cycle").setMessage(R.string.outbox_success).setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            callDashboard("");
                        }
                    }).setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    };

}
