/*
 * Pushes locally stored records that are not yet synced to REST endpoints through Retrofit, one
 * table at a time, and can first pull promos, all on an IntentService worker thread. A run builds
 * an ordered table list from the flags given to startActionSync. syncAll then fetches one page of
 * a table, and syncDynamic_submit posts each row with a blocking call, writes the outcome back
 * into the local store and broadcasts progress. Run progress lives in static fields (table index,
 * page, per-batch countdown, timeout flag). Each batch therefore ends by posting runResync, which
 * calls restartSync to queue another intent that resumes from those fields. A second Handler polls
 * every 15 seconds so that a stop request made while a resync is pending ends the service.
 */
package com.fentenor.superstore.rest;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.businesspack_db.model.promo.Promo;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.CreateNewInventoryFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;

import timber.log.Timber;

/**
 * IntentService handles queued intents one after another on a single worker thread. An intent
 * queued by restartSync while a page is still being sent waits until the current onHandleIntent
 * call returns.
 */
public class SyncServiceV2 extends IntentService {

    /**
     * Flag values passed to startActionSync: each one adds its group of tables to the run, and
     * OUTBOX_PROMO asks for the promo download.
     */
    public static final String OUTBOX_INVENTORY = "outbox_inventory";
    public static final String OUTBOX_COLLECTION = "outbox_collection";
    public static final String OUTBOX_TRANSACTION = "outbox_transaction";
    public static final String OUTBOX_PROMO = "outbox_promo";
    /**
     * Used both as the action of the start intent and as the action of every progress broadcast,
     * so receivers listen for this string.
     */
    public static final String SYNC_V2 = "SyncServiceV2";
    /**
     * Extra keys of the progress broadcast. UPDATE carries either a progress string or a fixed
     * word such as "done", "stop", "connection_timeout" or "publish_promo"; TABLE, MESSAGE and
     * NOT_SYNC_COUNT describe the current table.
     */
    public static final String SYNC_V2_UPDATE = "v2_update";
    public static final String SYNC_V2_TABLE = "v2_table";
    public static final String SYNC_V2_MESSAGE = "v2_message";
    public static final String SYNC_V2_NOT_SYNC_COUNT = "v2_not_sync_count";
    private static final String CHANNEL_DEFAULT_IMPORTANCE = "channel_deafult_sync";
    /**
     * Read from app data at the start of each run and replaced by the server's trusted-device
     * answer during the promo download; the promo download is tried only while it is true.
     */
    private boolean isTrusted = false;
    public static String[] arr_tableBAK = {"addInventory_submit", "updateInventory_submit", "create_customer", "sales_order",
            "remittance", "collection", "delivery_submit", "generatebilling_submit", "movement_table", "credit_memo",
            "instore_fulfillment_submit", "instore_delivery_submit"};
    /**
     * Table groups in the order they are appended to arr_table: importantTable always comes first,
     * then the inventory, order and collection groups as flagged.
     */
    public static String[] importantTable = {"addInventory_submit", "create_customer"};
    public static String[] orderTable = {"sales_order", "delivery_submit", "generatebilling_submit"};
    public static String[] collectionTable = {"remittance", "collection"};
    public static String[] inventoryTable = {"updateInventory_submit", "movement_table", "credit_memo", "instore_fulfillment_submit", "instore_delivery_submit"};
    /**
     * Ordered table list for the current run; COUNT_INDEX points into it, and onHandleIntent
     * rebuilds it on every intent.
     */
    public static ArrayList<String> arr_table = new ArrayList<>();
    /**
     * Copy of the flags from the last startActionSync; restartSync leaves it alone, so a resumed
     * run builds the same table list.
     */
    private static ArrayList<String> flag = new ArrayList<>();
    /**
     * Set when a run starts or resumes, and cleared by publishResults once COUNT_INDEX passes the
     * last table.
     */
    public static volatile boolean STILL_SYNCING;
    /**
     * Progress of the current table, broadcast as "synced/not synced"; the not-synced figure is
     * queried only on page 1.
     */
    public static int TABLE_NOT_SYNCED_COUNT, TABLE_SYNCED_COUNT;
    /**
     * COUNT_INDEX is the position in arr_table and TABLE_PAGE the next page to read.
     * STAT_THRESHOLD is the page size, chosen from the morning or night value by hour.
     * COUNT_API_THRESHOLD counts down the responses left before the next resync is scheduled.
     */
    public static int COUNT_INDEX, COUNT_API_THRESHOLD = 5, TABLE_PAGE = 1, MORNING_THRESHOLD = 50, NIGHT_THRESHOLD = 100, STAT_THRESHOLD = 2, MAXIMUM = 5;
    /**
     * Checked before each table and each row and by the runCheck poll; nothing in this class sets
     * it, so a stop comes from outside.
     */
    public static volatile boolean shouldStop;
    /**
     * CONNECTION_TIMEOUT marks a null response or network error in this run and lengthens the
     * resync delay; IS_SLEEEP is true while a runResync post is pending.
     */
    public static boolean CONNECTION_TIMEOUT, IS_SLEEEP;
    private static String TAG = "SyncServiceV2";
    /**
     * TIME_MILLI is the delay, in milliseconds, before resyncing after a timeout.
     */
    public static long TIME_MILLI = 15000, TIME_MILLI_TIMEOUT = 60000;
    /**
     * Must be true for the promo download to run; this class never changes it.
     */
    public static boolean shouldPromoSync = true;
    /**
     * Static so that runResync can restart the service after this instance is gone. It holds the
     * context from the last start or restart, and the promo and alert logout paths cast it to
     * Main2Activity.
     */
    private static Context mContext;
    private Cache cache;
    DBHelper dbHelper;
    /**
     * Both Handlers are created in field initializers, so they post to the looper of the thread
     * that builds the service, not to the onHandleIntent worker. handler carries runResync and
     * sleepHandler carries runCheck.
     */
    Handler handler = new Handler();
    Handler sleepHandler = new Handler();

    /**
     * Resumes a run: clears IS_SLEEEP, picks the page size for the current hour and calls
     * restartSync, which keeps COUNT_INDEX and TABLE_PAGE so the next intent continues where the
     * last batch stopped. It does nothing if no context was ever stored.
     */
    Runnable runResync = new Runnable() {
        @Override
        public void run() {
            if(mContext != null) {
                IS_SLEEEP = false;
                Date currentTime = new Date();
                long qq = currentTime.getTime();

                Calendar calendar = Calendar.getInstance();
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                int currentMinute = calendar.get(Calendar.MINUTE);
                // Hours 5 through 20 inclusive use the morning page size; for example, 20:45 reads
                // 50 rows per page and 21:00 reads 100.
                if(currentHour >= 5 && currentHour <= 20){
                    // morning
                    STAT_THRESHOLD = MORNING_THRESHOLD;
                }else{
                    // night
                    STAT_THRESHOLD = NIGHT_THRESHOLD;
                }
                Timber.d(">>>rerunSync SYNCSERVICE RESTARTED");
                SyncServiceV2.restartSync(mContext);
            }
        }
    };

    /**
     * Repeats every 15 seconds while the service lives; see checkIfSleep.
     */
    Runnable runCheck = new Runnable() {
        @Override
        public void run() {
            checkIfSleep();
        }
    };

    public SyncServiceV2() {
        super("SyncServiceV2");
    }

    /**
     * Starts a fresh run by resetting the table index, page and countdown, replacing the stored
     * flags and picking the page size by hour before sending the start intent. The countdown
     * starts at 2, not at the page size, so on a full first page the resync is scheduled after the
     * second response.
     */
    public static void startActionSync(Context context, ArrayList<String> flags) {
        Timber.d("startActionSync>>>" + new Gson().toJson(flags));
        mContext = context;
        COUNT_API_THRESHOLD = 2;
        COUNT_INDEX = 0;
        TABLE_PAGE = 1;
        STILL_SYNCING = true;
        CONNECTION_TIMEOUT = false;
        // Clearing here only empties the list early; onHandleIntent rebuilds it from flag anyway.
        arr_table.clear();
        flag.clear();
        flag.addAll(flags);

        Date currentTime = new Date();
        long qq = currentTime.getTime();

        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        if(currentHour >= 5 && currentHour <= 20){
            // morning
            STAT_THRESHOLD = MORNING_THRESHOLD;
        }else{
            // night
            STAT_THRESHOLD = NIGHT_THRESHOLD;
        }
        // startService throws IllegalStateException when the app is not allowed to start a service
        // at that moment. The exception is swallowed, so no run starts and no broadcast follows.
        try {
            Intent intent = new Intent(context, SyncServiceV2.class);
            intent.setAction(SYNC_V2);
            context.startService(intent);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Resumes without touching COUNT_INDEX, TABLE_PAGE, COUNT_API_THRESHOLD or the flags, so the
     * next onHandleIntent continues from the saved table and page. It only clears the timeout flag
     * and refreshes the page size.
     */
    public static void restartSync(Context context) {
        mContext = context;
        STILL_SYNCING = true;
        CONNECTION_TIMEOUT = false;

        Date currentTime = new Date();
        long qq = currentTime.getTime();

        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        if(currentHour >= 5 && currentHour <= 20){
            // morning
            STAT_THRESHOLD = MORNING_THRESHOLD;
        }else{
            // night
            STAT_THRESHOLD = NIGHT_THRESHOLD;
        }

        try {
            Intent intent = new Intent(context, SyncServiceV2.class);
            intent.setAction(SYNC_V2);
            context.startService(intent);
        } catch (IllegalStateException e) {
        }

    }

    /**
     * A retry queued while sleeping is kept so the next run still starts; otherwise both callbacks
     * are removed so they do not fire after the service is gone. The receiver gets
     * "connection_timeout" instead of "stop" when the last run timed out.
     */
    @Override
    public void onDestroy() {
        Timber.d("onDestroy");
        if (runResync != null && !IS_SLEEEP) {
            handler.removeCallbacks(runResync);
        }
        if (runCheck != null) {
            sleepHandler.removeCallbacks(runCheck);
        }

        Intent localIntent = new Intent(SYNC_V2);
        if(CONNECTION_TIMEOUT) {
            localIntent.putExtra(SYNC_V2_UPDATE, "connection_timeout");
        }else{
            localIntent.putExtra(SYNC_V2_UPDATE, "stop");
        }
        sendBroadcast(localIntent);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Rebuilds the table list from the stored flags, then either downloads promos first or starts
     * the table sync directly; syncPromos starts the table sync itself when it ends. dbHelper is
     * closed only after that whole chain returns, because every step runs synchronously inside
     * this call.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("flag >>>>> " + new Gson().toJson(flag));
        dbHelper = new DBHelper(Constants.getMPID(),  getApplicationContext());
        cache = Cache.getInstance(getApplicationContext());
        // Only the exact stored string "true" counts; a missing value gives false.
        isTrusted = Objects.equals(dbHelper.getAppData("is_trusted"), "true");
        arr_table.clear();
        arr_table.addAll(Arrays.asList(importantTable)); //Always add

        boolean syncPromo = false;
        syncPromo = flag.contains(SyncServiceV2.OUTBOX_PROMO);

        if(flag.contains(SyncServiceV2.OUTBOX_INVENTORY)){
            arr_table.addAll(Arrays.asList(inventoryTable));
        }
        if(flag.contains(SyncServiceV2.OUTBOX_TRANSACTION)){
            arr_table.addAll(Arrays.asList(orderTable));
        }
        if(flag.contains(SyncServiceV2.OUTBOX_COLLECTION)){
            arr_table.addAll(Arrays.asList(collectionTable));
        }
        // Promos are fetched only when the promo flag is set, the device is trusted,
        // shouldPromoSync is true and the company name contains "unilever"; in every other case
        // the promo flag has no effect.
        if(flag.contains(SyncServiceV2.OUTBOX_PROMO)){
            if (flag.contains(SyncServiceV2.OUTBOX_PROMO) && isTrusted && shouldPromoSync) {
                if (cache.getString("company").toLowerCase().contains("unilever")) {
                    String tableName = "promos";
                    int thisPage = 1;
                    int LIMIT = 1; // promo default
                    // Page 1 starts the recursive promo download, and the return below skips the
                    // direct table sync that syncPromos starts later.
                    syncPromos(tableName, thisPage, LIMIT);
                    dbHelper.close();
                    return;  // again this is a separate sync
                }
            }
        }

        Timber.d("onHandle>>>size: " + new Gson().toJson(arr_table));
        callSyncAllWithRunCheck();
        dbHelper.close();
    }

    /**
     * Entry to one table page. It honours a stop request, zeroes the per-table counters,
     * broadcasts progress and hands the table at index to syncDynamic_submit. An index past the
     * end sends nothing, and the broadcast just sent then reports "done" or the timeout text.
     */
    private void syncAll(int index, int page) {
        Timber.d("syncAll table index " + index);
        if (shouldStop) {
            Timber.d("syncAll shouldStop:" + shouldStop);
            stopAllProcessing();
            return;
        }

        TABLE_SYNCED_COUNT = 0;
        TABLE_NOT_SYNCED_COUNT = 0;
        publishResults();
        if(arr_table.size() > index){
            syncDynamic_submit(arr_table.get(index), page, index);
        }
    }

    /**
     * Starts the table sync from the saved position and then arms the 15-second stop poll;
     * removing runCheck first keeps only one poll pending.
     */
    private void callSyncAllWithRunCheck(){
        syncAll(COUNT_INDEX, TABLE_PAGE);
        sleepHandler.removeCallbacks(runCheck);
        sleepHandler.postDelayed(runCheck, 15000);
    }

    /**
     * Tells receivers the sync stopped and ends the service; onDestroy then sends its own
     * broadcast as well.
     */
    private void stopAllProcessing() {
        Intent localIntent = new Intent(SYNC_V2);
        localIntent.putExtra(SYNC_V2_UPDATE, "stop");
        sendBroadcast(localIntent);
        this.stopSelf();
    }

    /**
     * Reads one page of rows for the table name passed in as syncStatus, passing the page number
     * and STAT_THRESHOLD, through its own short-lived DBHelper. TABLE_PAGE advances only for a
     * non-empty page, so after an empty result the caller resets the page itself.
     */
    private List<JsonObject> callItemFromSql(String syncStatus, int page) {
        DBHelper db = new DBHelper(Constants.getMPID(),  getApplicationContext());

        List<JsonObject> arrObject = db.getDynamicJsonObjectWithPaginationNew(syncStatus, "false", page, STAT_THRESHOLD);
        Timber.d("callItemFromSql " + syncStatus + ": " + arrObject.size());

        // move to the next page only when this page returned items
        if (arrObject.size() != 0) {
            TABLE_PAGE++;
        }
        db.close();
        return arrObject;
    }

    /**
     * Moves on to the next table. Every caller in this class sets COUNT_API_THRESHOLD to 1 first,
     * so the first branch runs: it restores the countdown and calls syncAll again, recursing on
     * the worker thread instead of waiting for a resync. For example, three empty tables recurse
     * three times before publishResults reports "done".
     */
    private void updateNextThreadPoolCount() {
        TABLE_SYNCED_COUNT = 0;
        TABLE_NOT_SYNCED_COUNT = 0;

        if (COUNT_API_THRESHOLD <= 1) {
            COUNT_API_THRESHOLD = STAT_THRESHOLD;
            if(arr_table.size() > COUNT_INDEX){
                Timber.d("SyncServiceV2 >>updateNextThreadPoolCount table:  :" + arr_table.get(COUNT_INDEX) + "index: [" + COUNT_INDEX + "] page: " + TABLE_PAGE);
            }
            syncAll(COUNT_INDEX, TABLE_PAGE);
        } else {
            COUNT_API_THRESHOLD -= 1;
        }
    }

    /**
     * Called once per row that got an answer or failed. It counts COUNT_API_THRESHOLD down, and
     * when the countdown is at 1 it resets it and schedules a resync through checkIfContinous
     * while the current loop goes on. For example, a 3-row page below the page size sets the
     * countdown to 3, then it drops to 2 and 1, and the third response schedules the resync.
     */
    private void updateThreadPoolCount() {
        if (COUNT_API_THRESHOLD <= 1) {
            COUNT_API_THRESHOLD = STAT_THRESHOLD;
            checkIfContinous();
            Timber.d("SyncServiceV2 >> table: updateThreadPoolCount : paginate and are turn api to 1");
        } else {
            COUNT_API_THRESHOLD -= 1;
        }

        // counter only increment if the connection is OK
        if(!CONNECTION_TIMEOUT) {
            TABLE_SYNCED_COUNT += 1;
        }
    }

    /**
     * Downloads promo pages one blocking request at a time, recursing with thisPage + 1 while
     * pages return rows. The table sync starts when a page comes back empty, null, with an alert,
     * or with a network error. An "invalid token" alert logs the user out instead. The request
     * always asks for 50 rows.
     */
    private void syncPromos(String table, int thisPage, int limit) {
        Timber.d("Syncing " + table + " Submission...");
        Cache cache = Cache.open();
        // Uses the getClientFastApi client with the stored mobile token, unlike the per-row client
        // in syncDynamic_submit.
        ApiInterface service = ApiClient.getClientFastApi(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);
        Timber.d("apiservice :" + service);
        Timber.d("table : " + table);
        Call<Onres_Dynamic> resultCall = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("page", String.valueOf(thisPage));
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
        // Distributor and area are sent only when stored and not the word "none", compared without
        // case.
        String distributor = cache.getString("distributor_name", null);
        if (distributor != null && !distributor.equalsIgnoreCase("none")) {
            params.put("distributor", distributor); //If has distributor only
        }
        String area = cache.getString("area", null);
        if (area != null && !area.equalsIgnoreCase("none")) {
            params.put("area", area); //If has area only
        }
        Timber.d(">>params >>" + new Gson().toJson(params));
        resultCall = service.getKabisigPromo(params);
        // With no call to execute, the promo step is closed and the table sync starts at once.
        if (resultCall == null) {
            publishPromo();
            callSyncAllWithRunCheck();
            return;
        }
        try {
            Onres_Dynamic result = resultCall.execute().body();

            if(result != null) {
                // updatePromoStatusInactive runs only for page 1 and before any row of the new
                // download is inserted; later pages only add.
                if(thisPage == 1) {
                    dbHelper.updatePromoStatusInactive("");
                }
                // The server's trusted-device value replaces isTrusted for the rest of this run.
                isTrusted = GeneralUtils.checkIfTrusted(mContext, result.getTrustedDevice());
                if (result.getReturn() != null && result.getReturn().size() != 0) {

                    for (JsonObject object : result.getReturn()) {
                        // A promo is stored only when is_offline and is_accepted are both non-null
                        // and equal the string "true"; other rows on the page are passed over.
                        if(!object.get("is_offline").isJsonNull() && !object.get("is_accepted").isJsonNull()) {
                            if (Objects.equals(object.get("is_offline").getAsString(), "true") && Objects.equals(object.get("is_accepted").getAsString(), "true")) {
                                // insert promo
                                final Type type = new TypeToken<Promo>(){}.getType();
                                Promo promo = new Gson().fromJson(object, type);
                                dbHelper.insertPromo(promo);
                            }
                        }
                    }
                    // fetch the next page
                    syncPromos(table, thisPage + 1, 1);
                } else {
                    if (result.getAlert() != null) {

                        // This branch returns without starting the table sync; every other end of
                        // the promo download starts it.
                        if(result.getAlert().toLowerCase().contains("invalid token")){
                            publishPromo();
                            ((Main2Activity) mContext).forceLogout();
                            return;
                        }

                        // per page error alert
                        publishPromo();
                        callSyncAllWithRunCheck();
                    } else {
                        publishPromo();
                        callSyncAllWithRunCheck();
                    }
                }

            }else{
                publishPromo();
                callSyncAllWithRunCheck();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A network error skips publishPromo but still starts the table sync.
            callSyncAllWithRunCheck();
        }
        Timber.d("Done syncPromo on Submission...");
    }


    /**
     * Sends one page of one table. It fetches rows, applies the skips, then sends each row with a
     * blocking Retrofit call and records the outcome through insertDynamic_submit with "true" or
     * "false" and the server text. An empty page, a skipped table or an unmapped table moves
     * COUNT_INDEX on at once; answered rows go through updateThreadPoolCount, which schedules the
     * next page by resync.
     */
    private void syncDynamic_submit(String table, int thisPage, int index) {
        Timber.d("Syncing " + table + " Submission...");
        Cache cache = Cache.open();
        List<JsonObject> arrObject = callItemFromSql(table, thisPage);
        Timber.d("syncDynamic_submit " + table + ">> arrobj " + arrObject.size());
        // An empty page ends the table: next index, page back to 1, and the countdown forced to 1
        // so that updateNextThreadPoolCount recurses into syncAll right away.
        if (arrObject.isEmpty()) {
            COUNT_API_THRESHOLD = 1;
            COUNT_INDEX++;
            TABLE_PAGE = 1;
            updateNextThreadPoolCount();
            return; // nothing to sync, move to next table
        }

        // shrink the api threshold to the number of items left
        if (arrObject.size() < STAT_THRESHOLD) {
            COUNT_API_THRESHOLD = arrObject.size();
        }

        // When the dashboard setting inventory_movement is present and not "true" (parsed without
        // case), the whole of movement_table is skipped, and its rows are neither sent nor
        // written.
        HashMap<String, String>  dashboard_module = dbHelper.getDashboardSettings(cache.getString("user_id"));
        if(dashboard_module.get("inventory_movement") != null) {
            if(!Boolean.parseBoolean(dashboard_module.get("inventory_movement")) && table.equals("movement_table")) {
                Timber.d("movement SKIP");
                COUNT_API_THRESHOLD = 1;
                COUNT_INDEX++;
                TABLE_PAGE = 1;
                updateNextThreadPoolCount();
                return;
            }
        }
        // Movement rows with an empty product_details list get their items loaded from the sales
        // order before sending.
        if(table.equals("movement_table")) {
            arrObject = checkProductDetails(arrObject);
        }

        // Only page 1 queries the table's unsynced count; the synced count restarts at 0.
        if (thisPage == 1) {
            TABLE_NOT_SYNCED_COUNT = dbHelper.getCountTableDataNotYetSyncedWithApiStatus(arr_table.get(index));
            TABLE_SYNCED_COUNT = 0;
            publishResults();
        }

        for (JsonObject _syncObj : arrObject) {
            // check if stop was requested
            if (shouldStop) {
                Timber.d("loop stop!!!");
                stopAllProcessing();
                return;
            }

            List<JsonObject> newArrobj = new ArrayList<>();
            // Sales orders always go out with auto billing and inventory movement requested. The
            // properties are added to the row object itself, so the row written back carries them
            // too.
            if (table.equals("sales_order")) {
                _syncObj.addProperty("is_auto_billing", "true");
                _syncObj.addProperty("is_inventory_movement", "true");
            }
            newArrobj.add(_syncObj);
            // A new client is built for each row with the stored mobile token.
            ApiInterface service = ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);
            Timber.d("apiservice :" + service);
            Timber.d("table : " + table);
            Call<Onres_Dynamic2> resultCall = callApiService(table, service, _syncObj);
            // No endpoint is mapped for remittance, delivery_submit or credit_memo. For those
            // tables the first row ends the whole table without sending or writing anything.
            if (resultCall == null) {
                COUNT_API_THRESHOLD = 1;
                COUNT_INDEX++;
                TABLE_PAGE = 1;
                updateNextThreadPoolCount();
                publishResults();
                return;
            }

            try {
                // execute() blocks this worker thread until the server answers or the call fails;
                // a null body, as Retrofit gives for a non-2xx response, takes the timeout branch
                // below.
                Onres_Dynamic2 result = resultCall.execute().body();
                Timber.d("syncDynamic_submit>>>result\t" + new Gson().toJson(result));
                if (result != null) {
                    // An "invalid token" message shows a toast and logs out, but the response is
                    // still classified below.
                    if (result.getMessage() != null && result.getMessage().toLowerCase().contains("invalid token")) {
                        Toast.makeText(mContext, R.string.force_logout_msg, Toast.LENGTH_SHORT).show();
                        GeneralUtils.forceLogout(mContext);
                    }


                    // Success is judged by substring on the lowercased message. "success" already
                    // covers "successful" and "successfully", and "exist" covers "exists", so a
                    // text such as "Record already exists" or "customer is not binded to store"
                    // marks the row synced.
                    if (result.getMessage() != null && (result.getMessage().toLowerCase().contains("successfully") ||
                            result.getMessage().toLowerCase().contains("success") ||
                            result.getMessage().toLowerCase().contains("successful") ||
                            result.getMessage().toLowerCase().contains("exists") ||
                            result.getMessage().toLowerCase().contains("exist") ||
                            result.getMessage().toLowerCase().contains("over payment") ||
                            result.getMessage().toLowerCase().contains("already entried") ||
                            result.getMessage().toLowerCase(Locale.ROOT).contains("customer is not binded to store")

                    )) {
                        // Update sync_status
                        if (table.equals("addInventory_submit") || table.equals("updateInventory_submit")) {
                            // Inventory tables read the text further. Every other table is marked
                            // synced and may create follow-up rows in callAfterSubmit before the
                            // row is counted.
                            checkInventoryCRUDResult(result.getMessage(), _syncObj, table, newArrobj);
                        } else {
                            Timber.d("update table " + table + " is_synced true");
                            dbHelper.insertDynamic_submit(table, newArrobj, "true", result.getMessage());
                            //If Sales Order, Check if there will be a billing
                            callAfterSubmit(table, result, _syncObj);
                            updateThreadPoolCount();
                            publishResults();
                        }
                    } else {

                        // When the message does not match, string_return is checked with the same
                        // substrings, minus "over payment" and the customer binding text.
                        if (result.getStringReturn() != null && (result.getStringReturn().toLowerCase().contains("successfully") ||
                                result.getStringReturn().toLowerCase().contains("successful") ||
                                result.getStringReturn().toLowerCase().contains("success") ||
                                result.getStringReturn().toLowerCase().contains("already entried") ||
                                result.getStringReturn().toLowerCase().contains("exists") ||
                                result.getStringReturn().toLowerCase().contains("exist"))) {

                            // if table belongs to inventory then parse add/edit if already exists
                            if (table.equals("addInventory_submit") || table.equals("updateInventory_submit")) {
                                checkInventoryCRUDResult(result.getStringReturn(), _syncObj, table, newArrobj);
                            } else {
                                dbHelper.insertDynamic_submit(table, newArrobj, "true", result.getStringReturn());
                                callAfterSubmit(table, result, _syncObj);
                                updateThreadPoolCount();
                                publishResults();
                            }
                        } else {
                            // With no success text anywhere, the row is written back unsynced with
                            // the first non-empty detail: message, then string_return, then alert,
                            // then a generic resource string.
                            if (result.getMessage() != null && !result.getMessage().equals("")) {
                                Timber.d(">>>>>FAILE String return saveing to db >>> message");
                                dbHelper.insertDynamic_submit(table, newArrobj, "false", result.getMessage());
                                updateThreadPoolCount();
                                publishResults();
                            } else if (result.getStringReturn() != null && !result.getStringReturn().equals("")) {
                                Timber.d(">>>>>FAILE String return saveing to db");
                                dbHelper.insertDynamic_submit(table, newArrobj, "false", result.getStringReturn());
                                updateThreadPoolCount();
                                publishResults();
                            } else {
                                if (result.getAlert() != null) {

                                    if(result.getAlert().toLowerCase().contains("invalid token")){
                                        // Setting COUNT_INDEX to the list size makes
                                        // publishResults report the end of the run, and it leaves
                                        // no table for a resync to continue with.
                                        COUNT_INDEX = arr_table.size();
                                        // per page error alert
                                        dbHelper.insertDynamic_submit(table, newArrobj, "false", result.getAlert());
                                        updateThreadPoolCount();
                                        publishResults();

                                        if (result.getAlert().toLowerCase().contains("invalid token")) {
                                            ((Main2Activity) mContext).forceLogout();
                                        }

                                        return;
                                    } else {
                                        // per page error alert
                                        dbHelper.insertDynamic_submit(table, newArrobj, "false", result.getAlert());
                                        updateThreadPoolCount();
                                        publishResults();
                                    }
                                } else {
                                    // no success and no error detail, store a generic failure
                                    Timber.d(">>>>>FAILE");
                                    dbHelper.insertDynamic_submit(table, newArrobj, "false", getResources().getString(R.string.something_went_wrong));
                                    updateThreadPoolCount();
                                    publishResults();
                                }
                            }
                        }
                    }
                } else {
                    // A null body is treated as a lost connection. The row is written back
                    // unsynced, the position goes back to the first table and page 1, and a resync
                    // is posted after TIME_MILLI. The loop still goes on with the remaining rows
                    // of this page.
                    dbHelper.insertDynamic_submit(table, newArrobj, "false", getResources().getString(R.string.api_return_is_null));

                    // Set before updateThreadPoolCount so that this row is not added to the synced
                    // count.
                    CONNECTION_TIMEOUT = true;
                    updateThreadPoolCount();
                    publishResults();
                    resetAttrib();
                    checkIfContinous();
                }
            } catch (IOException e) {
                Timber.d(TAG + " error :" + e.getMessage());
                // A network failure takes the same path as a null body, without the extra progress
                // broadcast.
                CONNECTION_TIMEOUT = true;
                dbHelper.insertDynamic_submit(table, newArrobj, "false", e.getMessage());
                updateThreadPoolCount();
                e.printStackTrace();
                resetAttrib();
                checkIfContinous();
            }
        }
        Timber.d("Done " + table + " on Submission...");
    }

    /**
     * Every branch writes the row back as synced with the lowercased server text. Only an update
     * answered with "not exists" does more, storing a new add-inventory record built from the
     * local item. Example: "Item Not Exists" on updateInventory_submit becomes "item not exists",
     * and the update row is marked synced.
     */
    private void checkInventoryCRUDResult(String result, JsonObject jsonObject, String table, List<JsonObject> newArrobj) {
        String res = result.toLowerCase();
        if (res.contains("already exists")) {
            // mark as synced
            dbHelper.insertDynamic_submit(table, newArrobj, "true", res);
            updateThreadPoolCount();
            publishResults();
        } else if (res.contains("not exists") && table.equals("updateInventory_submit")) {
            // insert on addInventory
            dbHelper.insertDynamic_submit(table, newArrobj, "true", res);
            createJsonForAddInventory(jsonObject);
            updateThreadPoolCount();
            publishResults();
        } else {
            // mark as synced and move to the next item
            dbHelper.insertDynamic_submit(table, newArrobj, "true", res);
            updateThreadPoolCount();
            publishResults();
        }
    }

    /**
     * Looks up the local inventory item by the row's sku and takes the first match. It builds the
     * "new" inventory payload with CreateNewInventoryFragment.createJsonNewInventory, turns the
     * map into a JsonObject through a Gson round trip and stores it unsynced through
     * insertAddInventory.
     */
    private void createJsonForAddInventory(JsonObject jsonObject) {
        Inventory inventory = (Inventory) dbHelper.getExtruckInventoryItem(jsonObject.get("sku").getAsString()).get(0);
        HashMap<String, Object> newInventoryObject = CreateNewInventoryFragment.createJsonNewInventory(inventory, mContext, "new");
        JsonElement newInvobj = new JsonParser().parse(new Gson().toJson(newInventoryObject));
        JsonObject jobj_newInventory = newInvobj.getAsJsonObject();

        List<JsonObject> newArrobj = new ArrayList<>();
        newArrobj.add(jobj_newInventory);
        dbHelper.insertAddInventory(newArrobj, "false", null);
    }

    /**
     * Rewinds to the first table, page 1 and a full countdown, so the resync after a failure scans
     * every table again from the start.
     */
    private void resetAttrib() {
        COUNT_API_THRESHOLD = STAT_THRESHOLD;
        COUNT_INDEX = 0;
        TABLE_PAGE = 1;
        STILL_SYNCING = true;
    }

    /**
     * Ends the service only when a stop was requested and a resync is pending. Otherwise it
     * re-arms itself for another 15 seconds, so the poll keeps going until onDestroy removes it.
     */
    private void checkIfSleep() {
        if (shouldStop && IS_SLEEEP) {
            handler.removeCallbacks(runResync);
            stopAllProcessing();
        } else {
            sleepHandler.removeCallbacks(runCheck);
            sleepHandler.postDelayed(runCheck, 15000);
        }
    }

    /**
     * Posts runResync, replacing any pending one, after TIME_MILLI when the run hit a timeout and
     * with no delay otherwise. It marks IS_SLEEEP so that onDestroy leaves the post in place.
     * Because removeCallbacks runs first, several triggers in one batch leave a single resync.
     */
    private void checkIfContinous() {
        Timber.d("checkIfContinous");
        if (CONNECTION_TIMEOUT) {
            IS_SLEEEP = true;
            handler.removeCallbacks(runResync);
            handler.postDelayed(runResync, TIME_MILLI);
        } else {
            IS_SLEEEP = true;
            handler.removeCallbacks(runResync);
            handler.postDelayed(runResync, 0);
        }
    }

    /**
     * Returns a new list in the same order. Rows with an empty product_details list are replaced
     * by a copy filled from getSalesOrderItems2 for the row id and re-serialized through Gson;
     * other rows pass through unchanged.
     */
    private List<JsonObject> checkProductDetails(List<JsonObject> arrObject) {
        // convert jsonobj to SOproduct
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject object : arrObject) {
            SOWithProduct2 soWithProduct = new Gson().fromJson(object, SOWithProduct2.class);
            if (soWithProduct.getProduct_details().size() == 0) {
                soWithProduct.setProduct_details(dbHelper.getSalesOrderItems2(soWithProduct.getId(), ""));
                JsonElement obj = new JsonParser().parse(new Gson().toJson(soWithProduct));
                JsonObject jobj = obj.getAsJsonObject();
                items.add(jobj);
            } else {
                items.add(object);
            }
        }
        return items;
    }

    /**
     * Acts only on a synced sales_order whose sales_type2 is "entry". It copies the row into
     * SOWithProduct2 with the server's sales_entry_number, then stores a billing row when the
     * company name contains "selecta". It stores a movement row when the inventory_movement
     * setting is present and not true. Both new rows are stored unsynced for their own tables to
     * send.
     */
    private void callAfterSubmit(String table, Onres_Dynamic2 _result, JsonObject _syncObj) {
        if(table.equals("sales_order")
                && _syncObj.get("sales_type2").getAsString() != null
                && _syncObj.get("sales_type2").getAsString().equals("entry")){

            final Type type = new com.google.gson.reflect.TypeToken<SOWithProduct2>(){}.getType();
            SOWithProduct2 soWithProduct = new Gson().fromJson(new Gson().toJson(_syncObj), type);
            // get sales_entry_number
            soWithProduct.setSales_entry_number(_result.getSales_entry_number());
            // check if company is selecta then create billing

            if(cache.getString("company").toLowerCase().contains("selecta")) {
                createBilling(table, _syncObj.get("s_id").getAsString(), soWithProduct);
            }

            HashMap<String, String>  dashboard_module = dbHelper.getDashboardSettings(cache.getString("user_id"));
            if(dashboard_module.get("inventory_movement") != null) {
                if(!Boolean.parseBoolean(dashboard_module.get("inventory_movement"))) {
                    // create movement when the inventory_movement setting is false
                    Timber.d("createMovement>>>Enabled");
                    createMovementForSalesEntry(table, _syncObj.get("s_id").getAsString(), soWithProduct);
                }
            }
        }
    }

    /**
     * Builds an "Inventory Movement" document from the sales entry and stores it unsynced in
     * movement_table; document_id and s_id both take x, or "" when x is null. Extruck sales are
     * skipped, and empty product details are first loaded from the sales order.
     */
    private void createMovementForSalesEntry(String table, String x, SOWithProduct2 soWithProduct2) {
        if(soWithProduct2.getPlatform().equals("extruck")) {
            // do not create movement if platform is extruck
            return;
        }
        if(soWithProduct2.getProduct_details().size() == 0) {
            soWithProduct2.setProduct_details(dbHelper.getSalesOrderItems2(soWithProduct2.getId(), ""));
        }

        HashMap<String, Object> mveObj = new HashMap<>();
        mveObj.put("db_identifier", soWithProduct2.getDb_identifier());
        mveObj.put("user_id", soWithProduct2.getUser_id());
        mveObj.put("api_type", "mobile");
        mveObj.put("date", soWithProduct2.getDated_at());
        mveObj.put("warehouse_db_name", soWithProduct2.getWarehouse_db_name());
        mveObj.put("document_db_name", soWithProduct2.getDocument_db_name());
        mveObj.put("company_name", soWithProduct2.getCustomer_name());
        mveObj.put("customer_name", soWithProduct2.getCustomer_name());
        mveObj.put("customer_id", soWithProduct2.getCustomer_id());
        mveObj.put("process_type", soWithProduct2.getProcess_type());
        mveObj.put("document_name", soWithProduct2.getDocument_name());
        mveObj.put("document_id", x != null ? x : "");
        mveObj.put("document_number", soWithProduct2.getSales_order_number());
        mveObj.put("product_details", soWithProduct2.getProduct_details());
        mveObj.put("dated_at", soWithProduct2.getDated_at());
        mveObj.put("created_at", soWithProduct2.getDated_at());
        mveObj.put("db_doc_type", "Inventory Movement");
        mveObj.put("store_id", soWithProduct2.getStore_id());
        mveObj.put("s_id", x == null ? "" : x);

        // The description names the first product and counts the rest. With 3 products it reads
        // "<first description> & 2 Other/s"; one product gives just its description, and no
        // products leaves the key out.
        if(soWithProduct2.getProduct_details().size() > 1) {
            mveObj.put("description", soWithProduct2.getProduct_details().get(0).getDescription() + " & " + String.valueOf(soWithProduct2.getProduct_details().size() - 1) + " Other/s");
        } else{
            if(soWithProduct2.getProduct_details().size() > 0) {
                mveObj.put("description", soWithProduct2.getProduct_details().get(0).getDescription());
            }
        }

        Gson gson = new Gson();
        JsonElement jsonElement = gson.fromJson(gson.toJson(mveObj), JsonElement.class);
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        // sync_status state is false
        List<JsonObject> jsonObjectList = new ArrayList<>();
        jsonObjectList.add(jsonObject);
        Timber.d("createMovement>>>jsonObjectList\t" + new Gson().toJson(jsonObjectList));

        // When movement_table is in the run, it comes before sales_order in arr_table, so this row
        // is not reached again in the same pass.
        dbHelper.insertDynamic_submit("movement_table", jsonObjectList, "false", null);
    }

    /**
     * Stores an unpaid "collectible" billing for the sales entry as an unsynced
     * generatebilling_submit row, and does nothing for company names containing "unilever".
     * is_remitted is true for cash terms and false for credit terms, compared without case. It is
     * absent for any other terms and is always removed for extruck.
     */
    private void createBilling(String table, String x, SOWithProduct2 soWithProduct2) {
        if(cache.getString("company").toLowerCase().contains("unilever")) {
            Timber.d("Stop Billing creation>>>>>>>>>");
            return;
        }

        HashMap<String, Object> billingObject = new HashMap<>();
        billingObject.put("billing_amount", soWithProduct2.getTotal_amount());
        billingObject.put("billing_type", "collectible");
        billingObject.put("customer_id", soWithProduct2.getCustomer_id());
        billingObject.put("customer_name", soWithProduct2.getCustomer_name());
        billingObject.put("db_identifier", soWithProduct2.getDb_identifier());
        billingObject.put("sales_entry_id", x);
        billingObject.put("status", "unpaid");
        billingObject.put("store_id", soWithProduct2.getStore_id());
        billingObject.put("user_id", soWithProduct2.getUser_id());
        billingObject.put("mobile", 1);
        billingObject.put("payment_amount", soWithProduct2.getCash());
        billingObject.put("s_id", x);
        billingObject.put("sales_entry_number", soWithProduct2.getSales_entry_number());
        billingObject.put("payments", soWithProduct2.getPayments());

        if(soWithProduct2.getTerms().toLowerCase().equals("cash")){
            billingObject.put("is_remitted", true);
        }else if(soWithProduct2.getTerms().toLowerCase().equals("credit")){
            billingObject.put("is_remitted", false);
        }
        if(soWithProduct2.getPlatform().equals("extruck")) {
            billingObject.remove("is_remitted");
        }

        billingObject.put("terms", soWithProduct2.getTerms());
        billingObject.put("dated_at", soWithProduct2.getDated_at());
        billingObject.put("created_at", soWithProduct2.getDated_at());
        billingObject.put("db_doc_type", "Billing");

        Gson gson = new Gson();
        JsonElement jsonElement = gson.fromJson(gson.toJson(billingObject), JsonElement.class);
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        List<JsonObject> jsonObjectList = new ArrayList<>();
        jsonObjectList.add(jsonObject);

        // generatebilling_submit follows sales_order in orderTable, so that table is reached later
        // in the same pass.
        dbHelper.insertDynamic_submit("generatebilling_submit", jsonObjectList, "false", null);
    }

    /**
     * Maps a table name to its Retrofit call for one row; a table with no case returns null, which
     * syncDynamic_submit treats as the end of that table.
     */
    private Call<Onres_Dynamic2> callApiService(String table, ApiInterface service, JsonObject _syncObj) {
        Call<Onres_Dynamic2> resultCall = null;
        switch (table) {
            case "addInventory_submit":
                resultCall = service.saveAddStoreInventory2(_syncObj);
                break;
            case "updateInventory_submit":
                resultCall = service.saveEditStoreInventory2(_syncObj);
                break;
            case "create_customer":
                resultCall = service.createCustomer2Dynamic(_syncObj);
                break;
            case "sales_order":
                resultCall = service.createSalesOrder2Dynamic(_syncObj);
                break;
            case "instore_delivery_submit":
                resultCall = service.putDeliveries2(_syncObj);
                break;
            case "instore_fulfillment_submit":
                resultCall = service.postFulfillment2(_syncObj);
                break;
            case "movement_table":
                resultCall = service.generateMovementDynamic(_syncObj);
                break;
            case "generatebilling_submit":
                if(cache.getString("company").toLowerCase().contains("unilever")) {
                    resultCall = service.generateBillingDynamic(_syncObj);
                }else{
                    resultCall = service.generateBillingDynamic(_syncObj);
                }
                break;
            case "collection":
                resultCall = service.submitInstoreCollectionMultipleDynamic(_syncObj);
                break;
        }
        return resultCall;
    }

    /**
     * Broadcasts progress unless a stop was requested. The update text is "index/size -
     * page:countdown", e.g. "2/7 - 1:50" while the third of seven tables is on page 1. Once
     * COUNT_INDEX reaches the list size, that text is replaced by "done" or the timeout text and
     * STILL_SYNCING is cleared. Otherwise the current table name and its counters are added.
     */
    private void publishResults() {
        Timber.d("publishResults");
        if(shouldStop) {
            return;
        }

        Timber.d("COUNT INDEX ON PUBLISH :" + COUNT_INDEX);
        Intent localIntent = new Intent(SYNC_V2);
        localIntent.putExtra(SYNC_V2_UPDATE, COUNT_INDEX + "/" + arr_table.size() + " - " + TABLE_PAGE + ":" + COUNT_API_THRESHOLD);
        if (COUNT_INDEX >= arr_table.size()) {
            STILL_SYNCING = false;
            // check if the connection timed out
            if(CONNECTION_TIMEOUT) {
                localIntent.putExtra(SYNC_V2_UPDATE, "Timeout/Something went wrong Retrying");
            }else{
                localIntent.putExtra(SYNC_V2_UPDATE, "done");
            }
        } else {
            Timber.d("publishResults COUNT_INDEX:" + COUNT_INDEX + " , tablelen: " + arr_table.size());
            Timber.d("publishResults TABLE NAME:" + arr_table.get(COUNT_INDEX));
            Timber.d("publishResults SYNC_V2_MESSAGE:" + TABLE_SYNCED_COUNT + "/" + TABLE_NOT_SYNCED_COUNT);
            localIntent.putExtra(SyncServiceV2.SYNC_V2_TABLE, arr_table.get(COUNT_INDEX));
            localIntent.putExtra(SyncServiceV2.SYNC_V2_MESSAGE, TABLE_SYNCED_COUNT + "/" + TABLE_NOT_SYNCED_COUNT);
            localIntent.putExtra(SyncServiceV2.SYNC_V2_NOT_SYNC_COUNT, TABLE_NOT_SYNCED_COUNT);
        }
        sendBroadcast(localIntent);
    }

    /**
     * Tells receivers the promo step has ended, with fixed table and message extras.
     */
    private void publishPromo() {
        Intent localIntent = new Intent(SYNC_V2);
        localIntent.putExtra(SYNC_V2_UPDATE, "publish_promo");
        localIntent.putExtra(SyncServiceV2.SYNC_V2_TABLE, "promos");
        localIntent.putExtra(SyncServiceV2.SYNC_V2_MESSAGE, "message_promo");
        sendBroadcast(localIntent);
    }

}
