/*
 * Pushes records queued in local tables to the server one request at a time and broadcasts
 * progress on the SYNC_V2 action. startActionSync picks a page size by hour and starts the
 * service. onHandleIntent may first pull promotions page by page, then walks arr_table in order
 * through direct calls (syncAll, syncDynamic_submit, updateNextThreadPoolCount): each empty table
 * moves the static index on, and a table with rows has one page sent. Position and progress live
 * in public static fields shared across runs, reset at the start of each run. A countdown of
 * handled records, or a failed request, posts runResync, which restarts the service after a delay;
 * runCheck polls every 15 seconds and ends the service once shouldStop is seen while sleeping.
 */
package com.fentenor.superstore.rest;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * IntentService runs onHandleIntent on its own worker thread, so the blocking Retrofit execute()
 * calls and the record loop stay off the thread that delivers the Handler runnables below.
 */
public class SyncServiceV2_bak_jun192024 extends IntentService {

    public static final String SYNC_V2 = SyncServiceV2_bak_jun192024.class.getSimpleName();
    public static final String SYNC_V2_MESSAGE = "v2_message";
    public static final String SYNC_V2_TABLE = "v2_table";
    public static final String SYNC_V2_UPDATE = "v2_update";
    public static final String SYNC_V2_NOT_SYNC_COUNT = "v2_not_sync_count";
    /**
     * Progress for the current table: records handled so far, and the total of unsynced rows
     * counted on its first page; publishResults sends both as "synced/total".
     */
    public static int TABLE_SYNCED_COUNT = 0;
    public static int TABLE_NOT_SYNCED_COUNT = 0;
    /**
     * 1-based page of the current table; callItemFromSql advances it after each non-empty read,
     * and it goes back to 1 whenever the index moves to another table or a run restarts.
     */
    public static int TABLE_PAGE = 1;
    /**
     * Countdown of handled records until the next resync is scheduled; updateThreadPoolCount
     * decrements it and refills it from STAT_THRESHOLD once it reaches 1 or below. Callers set it
     * to 1 before updateNextThreadPoolCount to force a move to the next table.
     */
    public static int COUNT_API_THRESHOLD = 5;
    /**
     * Index into arr_table of the table being sent; a value equal to the table count marks the
     * pass as finished in publishResults.
     */
    public static int COUNT_INDEX = 0;
    public static int NIGHT_THRESHOLD = 100; // used outside 5:00 to 20:59
    public static int MORNING_THRESHOLD = 50;
    /**
     * Page size for local reads and refill value of the countdown; chosen again from the two
     * thresholds above each time a run is started.
     */
    public static int STAT_THRESHOLD = 2;
    DBHelper dbHelper;
    /**
     * Set when a request returns no body or throws; it keeps the synced count from rising and
     * changes the broadcast text in publishResults and onDestroy.
     */
    public static boolean CONNECTION_TIMEOUT = false;
    /**
     * True while a resync is pending; onDestroy leaves that runnable posted in this state, and
     * checkIfSleep stops the service only when shouldStop is also set.
     */
    public static boolean IS_SLEEEP = false;
    public static boolean STILL_SYNCING = false;
    public static int MAXIMUM = 5;
    private static String TAG = SyncServiceV2_bak_jun192024.class.getSimpleName();
    private Cache cache;
    private boolean isTrusted = false;
    /**
     * Delay before a resync after a timeout, read by checkIfContinous; the timeout constant below
     * is four times this value.
     */
    public static long TIME_MILLI = 15000;
    public static long TIME_MILLI_TIMEOUT = 15000 * 4;
    /**
     * Each Handler is bound to the looper of the thread that constructs the service; handler
     * carries runResync and sleepHandler carries runCheck, so each can be cancelled on its own.
     */
    Handler handler = new Handler();
    Handler sleepHandler = new Handler();
    private static final String CHANNEL_DEFAULT_IMPORTANCE = "channel_deafult_sync";

    /**
     * Context saved by startActionSync and reused for toasts, forced logout and restarts from
     * runResync; the casts to Main2Activity expect it to be that activity.
     */
    private static Context mContext;
    /**
     * Read on the worker thread between records; volatile makes a write from another thread
     * visible there without locking.
     */
    public volatile static boolean shouldStop = false;
    /**
     * Gate for the promotion download in onHandleIntent; when false, every run goes straight to
     * the table sync.
     */
    public static boolean shouldPromoSync = true;

    public SyncServiceV2_bak_jun192024() {
        super("SyncServiceV2_bak_jun192024");
    }

    /**
     * Picks the batch size and starts the service. The worker resets the static position to the
     * first table and page 1 when it handles the intent. The countdown starts at 2, so the first
     * pause comes after two records.
     */
    public static void startActionSync(Context context) {
        Timber.d("startActionSync>>>"+shouldStop);
        mContext = context;
        // Set before the service starts so listeners see a sync in progress; publishResults clears
        // it once the index passes the last table.
        STILL_SYNCING = true;

        // batch size depends on the time of day
        long val = new Date().getTime();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        int min = calendar.get(Calendar.MINUTE);

        // Hours 5 through 20 inclusive use the smaller batch: at 14:30 the threshold becomes 50,
        // while at 21:00 or 04:59 it becomes 100.
        if (hour >= 5 && hour <= 20 ) {
            STAT_THRESHOLD = MORNING_THRESHOLD;
        } else {
            STAT_THRESHOLD = NIGHT_THRESHOLD;
        }

        // startService can throw IllegalStateException when the platform refuses to start the
        // service; the exception is dropped and no run starts.
        try {
            Intent intent = new Intent(context, SyncServiceV2_bak_jun192024.class);
            intent.setAction(SYNC_V2);
            context.startService(intent);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Tables are sent in this order, one index at a time. Tables without a request in
     * callApiService (image_upload, remittance, delivery_submit, credit_memo) are passed over
     * whenever they hold rows. Billing and movement rows queued by callAfterSubmit sit after
     * sales_order.
     */
    public static String[] arr_table = new String[]{
            "addInventory_submit",
            "updateInventory_submit",
            "image_upload",
            "create_customer",
            "sales_order",
            "remittance",
            "collection",
            "delivery_submit",
            "generatebilling_submit",
            "movement_table",
            "credit_memo",
            "instore_fulfillment_submit",
            "instore_delivery_submit"
    };

    /**
     * Drops the pending check callback, and the pending resync unless it was queued while
     * sleeping, then tells listeners whether the run ended by timeout or by stop.
     */
    @Override
    public void onDestroy() {

        // A resync posted while sleeping is kept, so the scheduled restart still happens after
        // this instance ends; it restarts through the static mContext, not through this service.
        if (runResync != null && !IS_SLEEEP) {
            handler.removeCallbacks(runResync);
        }

        if (runCheck != null) {
            sleepHandler.removeCallbacks(runCheck);
        }

        // Tells listeners why the service ended: "connection_timeout" while the timeout flag is
        // set, otherwise "stop".
        Intent intent = new Intent(SYNC_V2);
        if (CONNECTION_TIMEOUT) {
            intent.putExtra(SYNC_V2_UPDATE, "connection_timeout");
        } else {
            intent.putExtra(SYNC_V2_UPDATE, "stop");
        }
        sendBroadcast(intent);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        COUNT_API_THRESHOLD = 2;
        COUNT_INDEX = 0;
        TABLE_PAGE = 1;
        // dbHelper is shared by every method below and is closed only after the whole chain has
        // returned, including promotion pages and the table pass, because all of it runs
        // synchronously inside this call.
        dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        cache = Cache.getInstance(getApplicationContext());
        // The stored flag is compared with the string "true", so a missing value counts as
        // untrusted.
        boolean isTrusted = Objects.equals(dbHelper.getAppData("is_trusted"), "true");
        this.isTrusted = isTrusted;

        // Promotions are pulled first only for trusted devices whose cached company name contains
        // a given substring. syncPromos starts the table sync itself when it ends, so neither path
        // runs it twice.
        if (this.isTrusted && shouldPromoSync) {
            String company = cache.getString("company");

            if(company.toLowerCase().contains("unilever")){
                syncPromos("promos", 1, 1);
            }else{
                callSyncAllWithRunCheck();
            }
        } else {
            callSyncAllWithRunCheck();
        }
        dbHelper.close();
    }

    private void syncAll(int COUNT_INDEX, int TABLE_PAGE) {

        // Starts the table at the given index and page. The parameters shadow the static fields of
        // the same names, and callers pass those fields. Counters are zeroed and published before
        // any read, so listeners see 0/0 for the new table. An index at or past the table count
        // only publishes the finished state, which ends the recursion.
        if(shouldStop) {
            stopAllProcessing();
            return;
        }

        TABLE_SYNCED_COUNT = 0;
        TABLE_NOT_SYNCED_COUNT = 0;
        publishResults(); //force publish results
        if (arr_table.length > COUNT_INDEX) {
            syncDynamic_submit(arr_table[COUNT_INDEX], TABLE_PAGE, COUNT_INDEX);
        }
    }

    /**
     * Runs the whole table pass synchronously, then arms the 15-second poll for shouldStop; by the
     * time runCheck is posted, the pass has already returned.
     */
    private void callSyncAllWithRunCheck(){
        syncAll(COUNT_INDEX, TABLE_PAGE);

        sleepHandler.removeCallbacks(runCheck);
        sleepHandler.postDelayed(runCheck, 15000L);
    }

    /**
     * Broadcasts "stop" and calls stopSelf; callers return right after, so no further records are
     * sent in this run.
     */
    private void stopAllProcessing(){
        Intent intent = new Intent(SYNC_V2);
        intent.putExtra(SYNC_V2_UPDATE, "stop");
        sendBroadcast(intent);
        stopSelf();
    }

    //region Timer
    Runnable runResync = new Runnable() {
        @Override
        public void run() {
            // Posted by checkIfContinous; restarts the service through startActionSync, which
            // begins a new run at the first table. Nothing happens if no context was saved.
            // Clearing the sleep flag lets onDestroy and checkIfSleep treat the service as awake
            // again.
            if (mContext != null) {
                IS_SLEEEP = false;

                // batch size depends on the time of day
                long val = new Date().getTime();
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);

                int min = calendar.get(Calendar.MINUTE);

                if (hour >= 5 && hour <= 20 ) {
                    STAT_THRESHOLD = MORNING_THRESHOLD;
                } else {
                    STAT_THRESHOLD = NIGHT_THRESHOLD;
                }

                Timber.d(">>>rerunSync SYNCSERVICE RESTARTED");
                startActionSync(mContext);
            }
        }
    };
    /**
     * Reposts itself every 15 seconds through checkIfSleep until shouldStop is seen while
     * sleeping; onDestroy removes it.
     */
    Runnable runCheck = new Runnable() {
        @Override
        public void run() {
            checkIfSleep();
        }
    };
    //endregion

    private List<JsonObject> callItemFromSql(String sql_table, int page) {

        // Reads the given page of the table's rows whose sync flag is "false", STAT_THRESHOLD rows
        // per page, using a separate helper that is closed before returning. TABLE_PAGE moves
        // forward only when rows come back, so an empty read leaves the page for the caller to
        // reset when it moves to the next table.
        DBHelper dbhelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<JsonObject> return_arr = dbhelper.getDynamicJsonObjectWithPagination(sql_table, "false", page, STAT_THRESHOLD);

        if (return_arr.size() != 0) {
            TABLE_PAGE++;
        }
        dbhelper.close();

        return return_arr;
    }

    //region checkUpdateInventoryJsonIfCorrect
    private void checkUpdateInventoryJsonIfCorrect(List<JsonObject> return_arr) {
        // For each update row, parses the "skus" string into Inventory objects. When the row's own
        // sku is non-empty and differs from the first entry's sku, "skus" is rebuilt from the
        // local inventory record. Rows with an empty sku are left as they are.
        for(JsonObject jsonObject: return_arr){
            Type typeSKU = new TypeToken<ArrayList<Inventory>>(){}.getType();
            String sku = jsonObject.get("sku").getAsString();
            String skus = jsonObject.get("skus").getAsString();
            ArrayList<Inventory> inventories = new Gson().fromJson(skus, typeSKU);
            if(sku != null) {
                if (!sku.equals("")) {
                    if (!inventories.get(0).getSku().equals(sku)) {
                        recreateJsonForUpdateInventory(sku, jsonObject);
                    }
                }
            }
        }
    }
    //endregion

    private void recreateJsonForUpdateInventory(String sku, JsonObject jsonObject){
        // Replaces the row's "skus" string with a JSON array built from the local inventory record
        // for the SKU. The object is changed in place, so the caller's list carries the new value.
        DBHelper dbhelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        ArrayList <Inventory> arrayList = new ArrayList();
        arrayList.add((Inventory) dbhelper.getExtruckInventoryItem(sku));

        if(arrayList.size() > 0) {
            jsonObject.add("skus", new Gson().fromJson(new Gson().toJson(arrayList), JsonElement.class));
        }

        dbhelper.close();
    }

    /**
     * Used when the current table is done or cannot be sent. Callers set the countdown to 1 first,
     * so the first branch refills it and calls syncAll with the index already advanced and page 1.
     * Each empty table therefore adds a level to the call stack until the index passes the last
     * table.
     */
    private void updateNextThreadPoolCount() {
        TABLE_SYNCED_COUNT = 0;
        TABLE_NOT_SYNCED_COUNT = 0;
        //pagination
        if (COUNT_API_THRESHOLD <= 1) {
            //reset ThreadPoolCount
            COUNT_API_THRESHOLD = STAT_THRESHOLD;
            //reset threadPool
            syncAll(COUNT_INDEX, TABLE_PAGE);
            Timber.d("SyncServiceV2 >> table: updateNextThreadPoolCount : paginate and are turn api to 1");
        } else {
            COUNT_API_THRESHOLD = COUNT_API_THRESHOLD - 1;
        }
    }

    /**
     * Called once per handled record. Example on a fresh run with STAT_THRESHOLD 50: record one
     * drops the countdown from 2 to 1; record two finds 1, refills it to 50 and schedules
     * runResync through checkIfContinous. Scheduling does not end the loop in syncDynamic_submit,
     * so the rest of the page is still sent.
     */
    private void updateThreadPoolCount() {
        if (COUNT_API_THRESHOLD <= 1) {
            //reset ThreadPoolCount
            COUNT_API_THRESHOLD = STAT_THRESHOLD;
            //reset threadPool
            checkIfContinous();
            Timber.d("SyncServiceV2 >> table: updateThreadPoolCount : paginate and are turn api to 1");
        } else {
            COUNT_API_THRESHOLD = COUNT_API_THRESHOLD - 1;
        }

        // Each handled record counts toward the synced figure, whether the server accepted it or
        // not, unless the timeout flag is set.
        if (!CONNECTION_TIMEOUT) {
            TABLE_SYNCED_COUNT += 1;
            Timber.d("updateThreadPoolCount TABLE_SYNCED_COUNT++");
        }
    }

    /**
     * Fetches one page of active promotions, 50 per page, with a blocking call. It stores those
     * marked offline and accepted, then calls itself for the next page. The recursion ends on an
     * empty return, an alert, a null body or an I/O error, and every ending except an
     * invalid-token alert then runs the table sync inside the deepest call. Example: pages 1 and 2
     * hold promotions and page 3 is empty, so three calls nest and the table sync starts within
     * the third.
     */
    private void syncPromos(final String table, final int page, int thread) {
        Timber.d("Syncing " + table + " Submission...");
        Cache cache = Cache.open();

        ApiInterface apiService = ApiClient.getClientFastApi(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);
        Timber.d("apiservice :" + apiService);
        Timber.d("table : " + table);
        HashMap<String, String> body = new HashMap<>();
        body.put("db_identifier", Constants.getDbIdentifier());
        body.put("page", String.valueOf(page));
        body.put("limit", "50");
        body.put("mobile", "1");
        body.put("is_detailed", "true");
        body.put("status", "Active");
        body.put("user_id", cache.getString("user_id"));
        body.put("page_flag", "get_promo");
        body.put("store_id", cache.getString("store_id"));
        body.put("action_flag", "get_promo");
        body.put("is_favorites", "true");
        body.put("token", cache.getString("mobile_token"));
        body.put("end_date", GeneralUtils.getDateDisplay());

        String ls_area = cache.getString("area", null);
        // Area and distributor filters are sent only when set and not "none", compared without
        // case.
        if (ls_area != null && !ls_area.equalsIgnoreCase("none"))
            body.put("area", ls_area);

        String ls_distributor = cache.getString("distributor_name", null);
        if (ls_distributor != null && !ls_distributor.equalsIgnoreCase("none"))
            body.put("distributor", ls_distributor);

        // the token is left out of the log
        HashMap<String, String> loggedBody = new HashMap<>(body);
        loggedBody.remove("token");
        Timber.d(">>params >>" + new Gson().toJson(loggedBody));

        Call<Onres_Dynamic> JSONArrayCall = apiService.getKabisigPromo(body);

        // A null call means no request could be built; the promotion step is reported as done and
        // the table sync runs.
        if (JSONArrayCall == null) {
            publishPromo();
            callSyncAllWithRunCheck();

            return;
        } else {
            try {
                Response<Onres_Dynamic> response = JSONArrayCall.execute();
                Onres_Dynamic result = response.body();
                if (result != null) {
                    // Every local promotion is marked inactive before the first page is stored;
                    // promotions the server does not return are not inserted again.
                    if (page == 1) {
                        dbHelper.updatePromoStatusInactive("");
                    }

                    // The trusted state from the response replaces the value read from the
                    // database for the rest of this run.
                    isTrusted = GeneralUtils.checkIfTrusted(mContext, result.getTrustedDevice());

                    if (result.getReturn() != null && result.getReturn().size() != 0) {
                        for (JsonObject ja_object : result.getReturn()) {
                            // A promotion is stored only when both "is_offline" and "is_accepted"
                            // are non-null and equal to the string "true".
                            if (!ja_object.get("is_offline").isJsonNull() && !ja_object.get("is_accepted").isJsonNull()) {
                                if (Objects.equals(ja_object.get("is_offline").getAsString(), "true") && Objects.equals(ja_object.get("is_accepted").getAsString(), "true")) {
                                    Type typeReceived = new com.google.common.reflect.TypeToken<Promo>() {
                                    }.getType();
                                    Promo promo = new Gson().fromJson(ja_object, typeReceived);
                                    dbHelper.insertPromo(promo);
                                }
                            }
                        }

                        syncPromos("promos", page + 1, 1);
                    } else if (result.getAlert() != null) {
                        // An invalid token ends the pass with a forced logout and no table sync.
                        if (result.getAlert().toLowerCase().contains("invalid token")) {
                            publishPromo();
                            ((Main2Activity)mContext).forceLogout();

                            return;
                        } else {
                            publishPromo();
                            callSyncAllWithRunCheck();
                        }
                    } else {
                        // continue with the table sync
                        publishPromo();
                        callSyncAllWithRunCheck();
                    }
                } else {
                    // continue with the table sync
                    publishPromo();
                    callSyncAllWithRunCheck();
                }
            } catch (IOException ex) {
                // On a network error the table sync still runs, but no publish_promo broadcast is
                // sent.
                ex.printStackTrace();
                // continue with the table sync
                callSyncAllWithRunCheck();
            }
        }

        Timber.d("Done syncPromo on Submission...");
    }

    //region table_sync
    private void syncDynamic_submit(final String table, final int page, final int index) {
        // Sends one page of unsynced rows, one request per row, and marks each row by storing it
        // again: flag "true" on success, or "false" with the returned text. An empty page moves on
        // to the next table. A page with rows is sent, and the method then returns without reading
        // further pages or tables; those wait for the next run that runResync starts at the first
        // table.
        Timber.d("Syncing " + table + " Submission...");
        Cache cache = Cache.open();

        List<JsonObject> arrobj = callItemFromSql(table, page);
        Timber.d(table + ">> arrobj " + arrobj.size());


        // Forcing the countdown to 1 makes updateNextThreadPoolCount call syncAll for the next
        // index at page 1.
        if (arrobj.size() == 0) {
            //go to next prog
            COUNT_API_THRESHOLD = 1;
            COUNT_INDEX++;
            TABLE_PAGE = 1;
            updateNextThreadPoolCount();
            return;
        }

        HashMap<String, String> currentSettings = dbHelper.getDashboardSettings(cache.getString("user_id"));

        // movement_table is skipped only when the dashboard setting exists and parses to false;
        // without the setting its rows are sent. Skipped rows stay unsynced.
        if (currentSettings.get("inventory_movement") != null) {
            if (!Boolean.parseBoolean(currentSettings.get("inventory_movement"))) {
                if (table.equals("movement_table")) {
                    //go to next prog
                    COUNT_API_THRESHOLD = 1;
                    COUNT_INDEX++;
                    TABLE_PAGE = 1;
                    updateNextThreadPoolCount();
                    return;
                }
            }
        }

        // Movement rows saved without product details get them filled from the local sales order
        // items before sending.
        if (table.equals("movement_table")) {
            arrobj = checkProductDetails(arrobj);
        }

        // The total for "synced/total" is counted once per table, on its first page.
        if (page == 1) {
            TABLE_NOT_SYNCED_COUNT = dbHelper.getCountTableDataNotYetSynced(arr_table[index]);
            TABLE_SYNCED_COUNT = 0;
            publishResults(); //force publish results
        }

        for (final JsonObject jobj : arrobj) {

            // Checked before each request, so a stop takes effect between records.
            if(shouldStop) {
                stopAllProcessing();
                return;
            }

            // Holds only this row, so each insertDynamic_submit call below marks a single record.
            final List<JsonObject> arr_val = new ArrayList<>();
            // Sales orders are sent with automatic billing and inventory movement flags set on the
            // object itself, which is also the version stored back.
            if (table.equals("sales_order")) {
                jobj.addProperty("is_auto_billing", "true");
                jobj.addProperty("is_inventory_movement", "true");
            }

            arr_val.add(jobj);

            ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);
            Timber.d("apiservice :" + apiService);
            Timber.d("table : " + table);

            // Null for tables with no request, and for billing under the company check in
            // callApiService. The row is then left unsent and the pass moves to the next table.
            Call<Onres_Dynamic2> JSONArrayCall = callApiService(table, apiService, jobj);


            if (JSONArrayCall == null) {
                COUNT_API_THRESHOLD = 1;
                COUNT_INDEX++;

                TABLE_PAGE = 1;
                updateNextThreadPoolCount();
                publishResults();
                return;
            } else {
                try {
                    // execute() blocks the worker thread until the server answers or the client
                    // gives up with an IOException.
                    Response<Onres_Dynamic2> response = JSONArrayCall.execute();
                    Onres_Dynamic2 result = response.body();
                    Timber.d("syncDynamic_submit>>>result\t" + new Gson().toJson(result));

                    if(result != null) {

                    // An invalid-token message starts a forced logout, but the row is still
                    // handled by the checks below and the loop goes on.
                    if (result.getMessage() != null && result.getMessage().toLowerCase().contains("invalid token")) {
                        Toast.makeText(mContext, R.string.force_logout_msg, Toast.LENGTH_SHORT).show();
                        GeneralUtils.forceLogout(mContext);
                    }

                    // Matching is by substring on the lowercased message, so "exist" also matches
                    // "not exists" and "already exists", and "success" matches "successfully".
                    // Inventory tables go to checkInventoryCRUDResult, which tells those cases
                    // apart. The string return is tried only when the message does not match, and
                    // it accepts just the first four words.
                    if (result.getMessage() != null && (result.getMessage().toLowerCase().contains("successfully") ||    //do not add anymore string condition here
                            result.getMessage().toLowerCase().contains("success") ||       //do not add anymore string condition here
                            result.getMessage().toLowerCase().contains("exists") ||        //do not add anymore string condition here
                            result.getMessage().toLowerCase().contains("exist")||        //do not add anymore string condition here
                            result.getMessage().toLowerCase().contains("over payment") ||
                            result.getMessage().toLowerCase(Locale.ROOT).contains("customer is not binded to store")
                    )) {
                        if(table.equals("addInventory_submit") || table.equals("updateInventory_submit")) {
                            checkInventoryCRUDResult(result.getMessage(), jobj, table, arr_val);
                        } else {
                            dbHelper.insertDynamic_submit(table, arr_val, "true", result.getMessage());
                            // May queue billing and movement rows that later tables send.
                            callAfterSubmit(table, result, jobj);
                            updateThreadPoolCount();
                            publishResults();
                        }
                    } else {
                        //server response
                        if (result.getStringReturn() != null && (result.getStringReturn().toLowerCase().contains("successfully") ||
                                result.getStringReturn().toLowerCase().contains("success") ||
                                result.getStringReturn().toLowerCase().contains("exists") ||
                                result.getStringReturn().toLowerCase().contains("exist"))) {

                            if(table.equals("addInventory_submit") || table.equals("updateInventory_submit")) {
                                checkInventoryCRUDResult(result.getStringReturn(), jobj, table, arr_val);
                            } else {
                                dbHelper.insertDynamic_submit(table, arr_val, "true", result.getStringReturn());
                                callAfterSubmit(table, result, jobj);
                                updateThreadPoolCount();
                                publishResults();
                            }

                        } else {
                            // Failures are stored as unsynced with the first text present:
                            // message, then string return, then alert, then a generic resource
                            // string. These rows are read again on later runs.
                            if (result.getMessage() != null) {
                                //add into temp dynamic
                                dbHelper.insertDynamic_submit(table, arr_val, "false", result.getMessage());
                                updateThreadPoolCount();
                                publishResults();
                            } else if (result.getStringReturn() != null) {
                                //add into temp dynamic
                                dbHelper.insertDynamic_submit(table, arr_val, "false", result.getStringReturn());
                                updateThreadPoolCount();
                                publishResults();
                            }else if (result.getAlert() != null) {
                                if (result.getAlert().toLowerCase().contains("invalid token")) {
                                    // Moving the index past the last table makes the publish below
                                    // report the pass as finished, and the return after logout
                                    // skips the remaining records.
                                    COUNT_INDEX = arr_table.length;

                                    //add into temp dynamic
                                    dbHelper.insertDynamic_submit(table, arr_val, "false", result.getAlert());
                                    updateThreadPoolCount();
                                    publishResults();


                                    if (result.getAlert().toLowerCase().contains("invalid token")) {
                                        ((Main2Activity)mContext).forceLogout();
                                        return;
                                    }

                                    return;
                                }else{
                                    //add into temp dynamic
                                    dbHelper.insertDynamic_submit(table, arr_val, "false", result.getAlert());
                                    updateThreadPoolCount();
                                    publishResults();
                                }
                            }  else {
                                //add into temp dynamic
                                dbHelper.insertDynamic_submit(table, arr_val, "false", getResources().getString(R.string.something_went_wrong));
                                updateThreadPoolCount();
                                publishResults();
                            }

                        }
                    }

                        } else {
                        // A response without a body is treated like a timeout. The row stays
                        // unsynced, the position resets to the first table, and a resync is
                        // scheduled after TIME_MILLI. The loop still goes on to the next record of
                        // this page.
                        dbHelper.insertDynamic_submit(table, arr_val, "false", getResources().getString(R.string.api_return_is_null));
                        CONNECTION_TIMEOUT = true;
                        updateThreadPoolCount();
                        publishResults();

                        resetAttrib();
                        checkIfContinous();
                    }


                } catch (IOException ex) {
                    // On a network error the row stays unsynced with the exception text; unlike
                    // the null-body case, no progress is published here.
                    CONNECTION_TIMEOUT = true;
                    dbHelper.insertDynamic_submit(table, arr_val, "false", ex.getMessage());
                    updateThreadPoolCount();

                    ex.printStackTrace();

                    resetAttrib();
                    checkIfContinous();
                }
            }
        }

        Timber.d("Done synUpdateInventory on Submission...");
    }

    /**
     * Every branch marks the row synced with the lowercased message. "already exists" is tested
     * before "not exists" because both contain "exists". Only an update reported as not existing
     * also queues an add request for the same SKU; for example, updateInventory_submit answered
     * "Item not exists" is stored as synced and a new add row is inserted.
     */
    private void checkInventoryCRUDResult(String message, JsonObject jsonObject, String table, List<JsonObject> arr_val){
        String msg = message.toLowerCase();

        if(msg.contains("already exists")){
            dbHelper.insertDynamic_submit(table, arr_val, "true", msg);
            updateThreadPoolCount();
            publishResults();
        }else if(msg.contains("not exists")){
            if(table.equals("updateInventory_submit")) {
                dbHelper.insertDynamic_submit(table, arr_val, "true", msg);

                createJsonForAddInventory(jsonObject);

                updateThreadPoolCount();
                publishResults();
            }else {
                dbHelper.insertDynamic_submit(table, arr_val, "true", msg);

                updateThreadPoolCount();
                publishResults();
            }
        }else{
            dbHelper.insertDynamic_submit(table, arr_val, "true", msg);

            updateThreadPoolCount();
            publishResults();
        }

    }

    //region create CU json
    private void createJsonForAddInventory(JsonObject jsonObject){
        // Builds a "new" inventory payload from the first local inventory record for the row's sku
        // and inserts it with flag "false" through insertAddInventory.
        Inventory inventory = (Inventory) dbHelper.getExtruckInventoryItem(jsonObject.get("sku").getAsString()).get(0);
        HashMap<String, Object> hash = CreateNewInventoryFragment.createJsonNewInventory(inventory, mContext, "new");

        JsonParser parser = new JsonParser();
        JsonObject converted = parser.parse(new Gson().toJson(hash)).getAsJsonObject();

        List<JsonObject> jsonObjectList = new ArrayList<>();
        jsonObjectList.add(converted);

        dbHelper.insertAddInventory(jsonObjectList, "false", null);
    }
    //endregion

    private void resetAttrib() {
        // Puts the position back to the first table, page 1 and a full countdown. STILL_SYNCING
        // stays true until a later publishResults sees the index past the last table.
        COUNT_API_THRESHOLD = STAT_THRESHOLD;
        COUNT_INDEX = 0;
        TABLE_PAGE = 1;
        STILL_SYNCING = true;
    }

    //region check if sleep
    private void checkIfSleep() {
        // Ends the service only when a stop was requested while a resync is pending, cancelling
        // that resync first; in every other case it reposts runCheck for another 15 seconds.
        if (shouldStop && IS_SLEEEP) {
            handler.removeCallbacks(runResync);
            stopAllProcessing();
        } else {
            sleepHandler.removeCallbacks(runCheck);
            sleepHandler.postDelayed(runCheck, 15000L);
        }
    }
    //endregion

    private void checkIfContinous() {
        // Both branches mark the service as sleeping and replace any pending resync with a single
        // new one, so repeated calls within a page do not stack restarts. With the shown values
        // both delays are 15 seconds; only the timeout branch reads the mutable TIME_MILLI.
        if (CONNECTION_TIMEOUT) {
            IS_SLEEEP = true;
            handler.removeCallbacks(runResync);
            handler.postDelayed(runResync, TIME_MILLI);
        } else {
            IS_SLEEEP = true;
            handler.removeCallbacks(runResync);
            handler.postDelayed(runResync, 15000L);
        }
    }

    //region checkProductDetails
    private List<JsonObject> checkProductDetails(List<JsonObject> arrobj){
        // Returns a new list in the same order. Rows with an empty product_details list are
        // rebuilt from the model with items loaded by sales order id, so only the fields
        // SOWithProduct2 maps survive in those rows. Rows that already have details pass through
        // untouched.
        List<JsonObject> returnArr = new ArrayList<>();

        for(JsonObject jobj : arrobj) {
            SOWithProduct2 sows = new Gson().fromJson(jobj, SOWithProduct2.class);

            if (sows.getProduct_details().size() == 0) {
                sows.setProduct_details(dbHelper.getSalesOrderItems2(sows.getId(),""));
                JsonParser parser = new JsonParser();
                Gson gson = new Gson();
                JsonObject converted = parser.parse(gson.toJson(sows)).getAsJsonObject();
                returnArr.add(converted);
            }else{
                returnArr.add(jobj);
            }
        }

        return returnArr;
    }
    //endregion

    //region callAfterSubmit
    private void callAfterSubmit(String table, Onres_Dynamic2 onres_dynamic, JsonObject jsonObject) {
        // Only an accepted sales_order whose sales_type2 is "entry" has follow-up work. The row is
        // copied into SOWithProduct2 with the sales entry number from the response, then a billing
        // row is queued. A movement row follows unless the inventory_movement setting parses to
        // false; a missing setting also creates it.
        switch (table) {
            case "sales_order":
                if (jsonObject.get("sales_type2").getAsString() != null) {
                    if (jsonObject.get("sales_type2").getAsString().equals("entry")) {
                        Type SOArr = new TypeToken<SOWithProduct2>() {
                        }.getType();
                        String s = new Gson().toJson(jsonObject);
                        SOWithProduct2 sows = new Gson().fromJson(s, SOArr);
                        String srs = onres_dynamic.getSales_entry_number();
                        sows.setSales_entry_number(srs);

                        createBilling(table, jsonObject.get("s_id").getAsString(), sows);
                        HashMap<String, String> getSettings = dbHelper.getDashboardSettings(cache.getString("user_id"));

                        if (getSettings.get("inventory_movement") != null) {
                            boolean movement = Boolean.parseBoolean(getSettings.get("inventory_movement"));

                            if (movement) {
                                Timber.d("createMovement>>>Enabled");
                                createMovementForSalesEntry(table, jsonObject.get("s_id").getAsString(), sows);
                            }
                        } else {
                            createMovementForSalesEntry(table, jsonObject.get("s_id").getAsString(), sows);
                        }
                    }
                }

                break;
            case "generatebilling_submit":
                break;
            default:
                break;
        }
    }
    //endregion

    //region createMovementForSalesEntry
    private void createMovementForSalesEntry(String table, String s_id, SOWithProduct2 sows) {

        // Skipped for platform "extruck". Description example: three products whose first is
        // "Soap" give "Soap & 2 Other/s", one product gives just "Soap", and none leaves
        // description out. The row is stored unsynced in movement_table, to be sent when that
        // table is reached.
        String platform = sows.getPlatform();
        if (platform.equals("extruck")) {
            return;
        }

        final List<ProductDetailForSO2> products;
        if (sows.getProduct_details().size() == 0) {
            products = dbHelper.getSalesOrderItems2(sows.getId(), "");
        } else {
            products = sows.getProduct_details ();
        }
        sows.setProduct_details(products);

        HashMap<String, Object> mapper = new HashMap<>();
        mapper.put("db_identifier", sows.getDb_identifier());
        mapper.put("user_id", sows.getUser_id());
        mapper.put("api_type", "mobile");
        mapper.put("date", sows.getDated_at());
        mapper.put("warehouse_db_name", sows.getWarehouse_db_name());
        mapper.put("document_db_name", sows.getDocument_db_name());
        mapper.put("company_name", sows.getCustomer_name());
        mapper.put("customer_name", sows.getCustomer_name());
        mapper.put("customer_id", sows.getCustomer_id());
        mapper.put("process_type", sows.getProcess_type());
        mapper.put("document_name", sows.getDocument_name());
        // A null s_id is sent as an empty string in both document_id and s_id.
        mapper.put("document_id", s_id != null ? s_id : "");
        mapper.put("document_number", sows.getSales_order_number());
        mapper.put("product_details", sows.getProduct_details());
        mapper.put("dated_at", sows.getDated_at());
        mapper.put("created_at", sows.getDated_at());
        mapper.put("db_doc_type", "Inventory Movement");
        mapper.put("store_id", sows.getStore_id());
        mapper.put("s_id", s_id != null ? s_id : "");

        if(sows.getProduct_details().size()>1){
            mapper.put("description", sows.getProduct_details().get(0).getDescription() + " & " + String.valueOf(sows.getProduct_details().size()-1) + " Other/s");
        }else if(sows.getProduct_details().size()>0){
            mapper.put("description", sows.getProduct_details().get(0).getDescription());
        }

        Gson gson = new Gson();
        JsonObject SOBillingObject = gson.fromJson(gson.toJson(mapper), JsonElement.class).getAsJsonObject();

        List<JsonObject> jsonObjectList = new ArrayList<>();
        jsonObjectList.add(SOBillingObject);

        Timber.d("createMovement>>>jsonObjectList\t"+new Gson().toJson(jsonObjectList));

        dbHelper.insertDynamic_submit("movement_table", jsonObjectList, "false", null);
    }
    //endregion

    //region createBilling
    private void createBilling(String table, String s_id, SOWithProduct2 sows) {

        // Queues an unsynced generatebilling_submit row that bills the entry's total as
        // collectible and unpaid. It is skipped under the same company check that callApiService
        // uses to exclude billing.
        String company = cache.getString("company");

        if(company.toLowerCase().contains("unilever")){
            Timber.d("Stop Billing creation>>>>>>>>>");
            return;
        }

        HashMap<String, Object> valueparam = new HashMap<>();
        valueparam.put("billing_amount", sows.getTotal_amount());
        valueparam.put("billing_type", "collectible");
        valueparam.put("customer_id", sows.getCustomer_id());
        valueparam.put("customer_name", sows.getCustomer_name());
        valueparam.put("db_identifier", sows.getDb_identifier());
        valueparam.put("sales_entry_id", s_id);
        valueparam.put("status", "unpaid");
        valueparam.put("store_id", sows.getStore_id());
        valueparam.put("user_id", sows.getUser_id());
        valueparam.put("mobile", 1);
        valueparam.put("payment_amount", sows.getCash());
        valueparam.put("s_id", s_id);
        valueparam.put("sales_entry_number", sows.getSales_entry_number());
        valueparam.put("payments", sows.getPayments());
        // is_remitted is true for cash terms, false for credit and absent for any other term; for
        // the extruck platform it is removed whatever the term.
        String paymentStatus = sows.getTerms();
        if (paymentStatus.toLowerCase().equals("cash")) {
            valueparam.put("is_remitted", true);
        } else if (paymentStatus.toLowerCase().equals("credit")) {
            valueparam.put("is_remitted", false);
        }

        if (sows.getPlatform().equals("extruck")) {
            valueparam.remove("is_remitted");
        }

        valueparam.put("terms", sows.getTerms());
        valueparam.put("dated_at", sows.getDated_at());
        valueparam.put("created_at", sows.getDated_at());
        valueparam.put("db_doc_type", "Billing");

        Gson gson = new Gson();
        JsonObject SOBillingObject = gson.fromJson(gson.toJson(valueparam), JsonElement.class).getAsJsonObject();

        List<JsonObject> jsonObjectList = new ArrayList<>();
        jsonObjectList.add(SOBillingObject);

        dbHelper.insertDynamic_submit("generatebilling_submit", jsonObjectList, "false", null);
    }
    //endregion


    //region callApiService
    private Call<Onres_Dynamic2> callApiService(String table, ApiInterface apiService, JsonObject details) {
        // Maps a table name to its request. Null means the table has no request here
        // (image_upload, remittance, delivery_submit, credit_memo) or billing is excluded, and
        // syncDynamic_submit then moves on to the next table.
        Call<Onres_Dynamic2> JSONArrayCall = null;

        switch (table) {
            case "sales_order":
                JSONArrayCall = apiService.createSalesOrder2Dynamic(details);
                break;
            case "create_customer":
                JSONArrayCall = apiService.createCustomer2Dynamic(details);
                break;
            case "generatebilling_submit":
                if(cache.getString("company").toLowerCase().contains("unilever")){
                    // billing is not submitted for this company
                }else{
                    JSONArrayCall = apiService.generateBillingDynamic(details);
                }
                break;
            case "movement_table":
                JSONArrayCall = apiService.generateMovementDynamic(details);
                break;
            case "updateInventory_submit":
                JSONArrayCall = apiService.saveEditStoreInventory2(details);
                break;
            case "addInventory_submit":
                JSONArrayCall = apiService.saveAddStoreInventory2(details);
                break;
            case "collection" :
                JSONArrayCall = apiService.submitInstoreCollectionMultipleDynamic(details);
                break;
            case "instore_fulfillment_submit":
                JSONArrayCall = apiService.postFulfillment2(details);
                break;
            case "instore_delivery_submit":
                JSONArrayCall = apiService.putDeliveries2(details);
                break;
            default:
                break;
        }

        return JSONArrayCall;
    }
    //endregion

    //region publishPromo
    private void publishPromo(){
        // Tells listeners the promotion step has ended; syncPromos sends it on every ending except
        // an I/O error.
        Intent intent = new Intent(SYNC_V2);
        intent.putExtra(SYNC_V2_UPDATE, "publish_promo");
        intent.putExtra(SYNC_V2_TABLE, "promos");
        intent.putExtra(SYNC_V2_MESSAGE, "message_promo");
        sendBroadcast(intent);
    }
    //endregion

    //region publishResults
    private void publishResults() {
        // Sends nothing once a stop is requested. The update text packs the position as
        // index/table count - page:countdown; for example, index 4 of 13 tables on page 2 with
        // countdown 50 gives "4/13 - 2:50". Past the last table it clears STILL_SYNCING and, after
        // a timeout, replaces the text with a retry notice; otherwise it adds the table name and
        // the synced/total counts.
        Timber.d("publishResults");
        if(shouldStop) {
            return;
        }

        Intent intent = new Intent(SYNC_V2);

        intent.putExtra(SYNC_V2_UPDATE, COUNT_INDEX + "/" + arr_table.length + " - "+ TABLE_PAGE +":" + COUNT_API_THRESHOLD);

        if (COUNT_INDEX >= arr_table.length) {
            STILL_SYNCING = false;
            if (CONNECTION_TIMEOUT) {
                intent.putExtra(SYNC_V2_UPDATE, "Timeout/Something went wrong Retrying");
            }
        } else {
            Timber.d("publishResults COUNT_INDEX:" + COUNT_INDEX + " , tablelen: " + arr_table.length);
            Timber.d("publishResults TABLE NAME:" + arr_table[COUNT_INDEX]);
            Timber.d("publishResults SYNC_V2_MESSAGE:" + TABLE_SYNCED_COUNT + "/" + TABLE_NOT_SYNCED_COUNT);

            intent.putExtra(SYNC_V2_TABLE, arr_table[COUNT_INDEX]);
            intent.putExtra(SYNC_V2_MESSAGE, TABLE_SYNCED_COUNT + "/" + TABLE_NOT_SYNCED_COUNT);
            intent.putExtra(SYNC_V2_NOT_SYNC_COUNT, TABLE_NOT_SYNCED_COUNT);
        }
        sendBroadcast(intent);
    }
    //endregion
}
