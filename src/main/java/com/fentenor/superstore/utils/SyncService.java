/*
 * Pushes records saved on the device but not yet sent to the server, and stores each outcome back
 * in the local database. An explicit SYNC_ALL intent, sent by startActionSync or by any caller
 * that adds the SYNC_DELAY flag, reaches onHandleIntent on the IntentService worker thread, which
 * runs syncAll. Most sync methods follow one pattern: read pending rows through DBHelper, build an
 * ApiInterface with the cached mobile_token, send each row, then rewrite the row with a "true",
 * "false" or "syncing" status and the server's message. Steps that use enqueue or S3Uploader
 * callbacks can finish after syncAll has returned and broadcast SYNC_ALL. Constants.IS_SYNCING is
 * shared static state that stays set while syncAll runs.
 */
package com.fentenor.superstore.utils;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.SOWithProduct;
import com.fentenor.businesspack_db.model.UpdateDelivery;
import com.fentenor.businesspack_db.model.creditmemo.CreditMemo;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2;
import com.fentenor.businesspack_db.oncall_model.Onres_UpdateProductDetail;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Interface.S3UploaderListener;
import com.fentenor.superstore.R;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * IntentService handles queued intents one at a time on a single worker thread, so the blocking
 * Retrofit execute() calls below never run on the main thread, and two syncAll runs never overlap
 * within one service instance.
 */
public class SyncService extends IntentService {
    /**
     * SYNC_ALL is the only action onHandleIntent acts on. It is also the action of the broadcast
     * sent when syncAll ends and of the alert broadcast in syncInventory, so a receiver must tell
     * these apart by their extras.
     */
    public static final String SYNC_ALL = "com.thousandminds.SYNC_ALL";
    public static final String SYNC_INVENTORY = "com.thousandminds.SYNC_INVENTORY";
    public static final String SYNC_INVENTORY_QTY = "com.thousandminds.SYNC_INVENTORY_QTY";
    public static final String SYNC_SALES= "com.thousandminds.SYNC_SALES";
    public static final String SYNC_DELIVERY= "com.thousandminds.SYNC_DELIVERY";
    /**
     * Intent extra key read as a boolean in onHandleIntent; when it is true, the service waits
     * delayTime before syncing and shows a Toast when it is done.
     */
    public static final String SYNC_DELAY = "SYNC_DELAY";

    /**
     * Milliseconds passed to Object.wait in the delayed branch of onHandleIntent.
     */
    private final int delayTime;

    public boolean isRunning = false;

    private Handler mHandler;

    /**
     * IntentService uses the name passed to super to name its worker thread; it does not affect
     * which intents are handled.
     */
    public SyncService() {
        super("SyncService");
        // 1000 * 5 = 5000 ms, so a delayed sync starts about five seconds after its intent is
        // dequeued.
        delayTime = (1000*5); // 5seconds
        mHandler = new Handler();
    }


    /**
     * Starts an immediate sync: the intent carries SYNC_ALL but no SYNC_DELAY extra, so
     * onHandleIntent reads false and calls syncAll at once. startService can throw
     * IllegalStateException when the platform refuses to start a background service; the empty
     * catch turns that case into a silent no-op, with no retry.
     */
    public static void startActionSync(Context context) {
        Timber.d("startActionSync>>>");
        try {
            Intent intent = new Intent(context, SyncService.class);
            intent.setAction(SYNC_ALL);
            context.startService(intent);
        } catch (IllegalStateException e) {

        }
    }

    @Override
    protected void onHandleIntent(Intent intent) throws IllegalStateException {
        // A null intent, or any action other than SYNC_ALL, falls through without doing any work.
        if (intent != null) {
            final String action = intent.getAction();
            // A missing extra defaults to false, which selects the immediate path.
            boolean bool = intent.getBooleanExtra(SYNC_DELAY, false);
            if (SYNC_ALL.equals(action)) {
                if (!bool) {
                    syncAll();
                } else {
                    // Object.wait may only be called while holding the object's monitor, so the
                    // synchronized block is required; without it wait throws
                    // IllegalMonitorStateException. No notify call exists in this class, so the
                    // wait ends only when the 5000 ms run out or the thread is interrupted.
                    synchronized (this) {
                        try {
                            wait(delayTime);
                        } catch (InterruptedException e) {
                            // After an interrupt, the stack trace is printed and the sync still
                            // runs, only earlier than planned.
                            e.printStackTrace();
                        }
                        // syncAll runs here on this worker thread. The Handler was built in the
                        // constructor, so it posts to the looper of the thread that created the
                        // service; only the Toast runs there, as it needs a looper thread to
                        // show.
                        SyncService.this.syncAll();
                        // Only the delayed path posts this Toast; an immediate sync finishes
                        // without any visible message.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Service Completed", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Runs every push step in a fixed order on the worker thread. syncImageUpload only starts S3
     * uploads, and their callbacks later call syncCustomerWithImage, so customers with images may
     * still be in flight when the broadcast goes out. IS_SYNCING is cleared only when every step
     * returns normally: an unchecked exception from any step leaves the flag set and skips the
     * broadcast.
     */
    private void syncAll() {
        Timber.d("Syncing syncAll>>>");
        // Shared static flag that other code can read to learn that a sync is running; it is set
        // before the first network call.
        Constants.IS_SYNCING = true;

        syncImageUpload();

        syncCustomer();
        syncTransferSlip();
        syncRemittance();
        syncAudit();
        syncCreateDelivery();
        syncPickSubmit();
        syncReturns();


        // The broadcast has no extras, unlike the syncInventory alert broadcast, which carries
        // update_status -100 on the same action.
        broadcastIntent(SYNC_ALL);
        Constants.IS_SYNCING = false;
    }

    private void syncAudit() {
    }

    private String getLastSequence() {
        Timber.d("Fetching from DB.");
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getBaseContext());
        String lastseq = "";
        return lastseq;
    }

    private void syncDynamic_submit(String tableName) {
        Timber.d("Syncing " + tableName + " Submission...");
        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<JsonObject> toSyncList = dbHelper.getDynamicJsonObject(tableName, "false");
        if (toSyncList.size() == 0) {
            return;
        }
        ApiInterface apiService = ApiClient
                .getClient(cache.getString("mobile_token"), getApplicationContext())
                .create(ApiInterface.class);
        for (JsonObject item : toSyncList) {
            List<JsonObject> l = new ArrayList<>();
            l.add(item);
            switch (tableName) {
                case "instore_delivery_submit":
                    apiService.putDeliveries(item);
                    break;
                case "instore_fulfillment_submit":
                    apiService.postFulfillment(item);
                    break;
            }
            // Only the first pending item is handled per call.
            return;
        }
        Timber.d("Done synUpdateInventory on Submission...");
    }


    /**
     * Sends locally saved inventory additions, one synchronous call per row. Rows come from the
     * same table that syncUpdateInventory reads and are split by db_doc_type. The first success
     * marks its row "true" and returns at once, so later rows wait for another call. For example,
     * with pending rows A, B and C, where A fails and B succeeds, A is marked "false", B is marked
     * "true" and C is not sent.
     */
    private void syncAddInventory() {
        Timber.d("Syncing syncAddInventory>>>");
        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<JsonObject> toSyncList = dbHelper.getDynamicJsonObject("updateInventory_submit", "false");
        // With no pending rows, the method returns before building a Retrofit client.
        if (toSyncList.size() == 0) {
            return;
        }
        List<JsonObject> toSyncListAddInv = new ArrayList<>();
        for (JsonObject jsonObject : toSyncList) {
            // The null check skips rows that have no db_doc_type; comparing get() directly would
            // throw on them. Only the exact string "Inventory Add" is kept.
            if (jsonObject.get("db_doc_type") != null && jsonObject.get("db_doc_type").getAsString().equals("Inventory Add")) {
                toSyncListAddInv.add(jsonObject);
            }
        }
        ApiInterface apiService = ApiClient
                .getClient(cache.getString("mobile_token"), getApplicationContext())
                .create(ApiInterface.class);
        Timber.d("syncAddInventory>>>toSyncListAddInv\t" + new Gson().toJson(toSyncListAddInv));
        for (JsonObject item : toSyncListAddInv) {
            List<JsonObject> l = new ArrayList<>();
            l.add(item);
            Call<Onres_Dynamic> call = apiService.saveAddStoreInventory(item);
            try {
                // execute() blocks this worker thread until the server answers or the connection
                // fails.
                Onres_Dynamic result = call.execute().body();
                if (result != null) {
                    Timber.d("syncAddInventory>>>result\t" + new Gson().toJson(result));
                    // The success test is a case-insensitive substring match on the message, so
                    // any message containing "successfully" counts as success.
                    if (result.getMessage().toLowerCase().contains("successfully")) {
                        dbHelper.insertUpdateInventory(l, "true", result.getMessage());
                        return;
                    } else {
                        // The failure reason prefers the message, then the alert. When both are
                        // null, the row is not rewritten and keeps its earlier status.
                        if (result.getMessage() != null) {
                            dbHelper.insertUpdateInventory(l, "false", result.getMessage());
                        } else if (result.getAlert() != null) {
                            dbHelper.insertUpdateInventory(l, "false", result.getAlert());
                        }
                    }
                }else
                {
                    // Retrofit returns a null body for non-2xx responses, so HTTP errors land here
                    // and are stored with the api_return_is_null string resource as the reason.
                    dbHelper.insertUpdateInventory(l, "false", getResources().getString(R.string.api_return_is_null));

                    Timber.d("syncAddInventory>>>result\tFailed");
                }
            } catch (IOException e) {
                // Network or I/O failures mark the row "false" with the exception text, and the
                // loop goes on to the next row.
                dbHelper.insertUpdateInventory(l, "false", e.getMessage());

                Timber.d("syncAddInventory>>>result\t"+e.getMessage());

                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as syncAddInventory, but it keeps rows whose db_doc_type is "Inventory Update" and
     * sends them with saveEditStoreInventory. A success returns at once, so at most one row is
     * marked "true" per call.
     */
    private void syncUpdateInventory() {
        Timber.d("Syncing syncUpdateInventory>>>");

        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<JsonObject> toSyncList = dbHelper.getDynamicJsonObject("updateInventory_submit", "false");
        if (toSyncList.size() == 0) {
            return;
        }
        List<JsonObject> toSyncListEditInv = new ArrayList<>();
        for (JsonObject jsonObject : toSyncList) {
            // Both inventory methods read "updateInventory_submit" rows flagged "false". This
            // exact-match filter keeps the two from sending the same row.
            if (jsonObject.get("db_doc_type") != null && jsonObject.get("db_doc_type").getAsString().equals("Inventory Update")) {
                toSyncListEditInv.add(jsonObject);
            }
        }
        ApiInterface apiService = ApiClient
                .getClient(cache.getString("mobile_token"), getApplicationContext())
                .create(ApiInterface.class);
        for (JsonObject item : toSyncListEditInv) {
            List<JsonObject> l = new ArrayList<>();
            l.add(item);
            Call<Onres_Dynamic> call = apiService.saveEditStoreInventory(item);
            try {
                Onres_Dynamic result = call.execute().body();
                if (result != null) {
                    Timber.d("syncUpdateInventory>>>result\t" + new Gson().toJson(result));
                    if (result.getMessage().toLowerCase().contains("successfully")) {
                        dbHelper.insertUpdateInventory(l, "true", result.getMessage());
                        return;
                    } else {
                        if (result.getMessage() != null) {
                            dbHelper.insertUpdateInventory(l, "false", result.getMessage());
                        } else if (result.getAlert() != null) {
                            dbHelper.insertUpdateInventory(l, "false", result.getAlert());
                        }
                    }
                }else
                {
                    dbHelper.insertUpdateInventory(l, "false", getResources().getString(R.string.api_return_is_null));

                    Timber.d("syncUpdateInventory>>>result\tFailed");
                }
            } catch (IOException e) {
                dbHelper.insertUpdateInventory(l, "false", e.getMessage());

                Timber.d("syncUpdateInventory>>>result\t"+e.getMessage());

                e.printStackTrace();
            }
        }
    }

    /**
     * Sends pending movement rows one at a time through generateMovement. There is no empty-list
     * return here, so the Retrofit client is built even when nothing is pending.
     */
    private void syncMovement() {
        Timber.d("Syncing syncMovement>>>");
        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<JsonObject> toSyncList = dbHelper.getDynamicJsonObject("movement_table", "false");

        ApiInterface apiService = ApiClient
                .getClient(cache.getString("mobile_token"), getApplicationContext())
                .create(ApiInterface.class);
        for (JsonObject item : toSyncList) {
            List<JsonObject> l = new ArrayList<>();
            l.add(item);
            Call<Onres_Dynamic> call = apiService.generateMovement(item);
            try {
                Onres_Dynamic result = call.execute().body();
                if (result != null) {
                    Timber.d("syncMovement>>>result\t" + new Gson().toJson(result));
                    // Matches "successful", which also covers any message containing
                    // "successfully". A success returns at once, so later movement rows stay
                    // pending until the next call.
                    if (result.getMessage().toLowerCase().contains("successful")) {
                        dbHelper.insertGenerateMovement(l, "true", result.getMessage());
                        return;
                    } else {
                        if (result.getMessage() != null) {
                            dbHelper.insertGenerateMovement(l, "false", result.getMessage());
                        } else if (result.getAlert() != null) {
                            dbHelper.insertGenerateMovement(l, "false", result.getAlert());
                        }
                    }
                }else
                {
                    dbHelper.insertGenerateMovement(l, "false", getResources().getString(R.string.api_return_is_null));
                    Timber.d("syncMovement>>>result\tFailed");

                }
            } catch (IOException e) {
                dbHelper.insertGenerateMovement(l, "false", e.getMessage());
                Timber.d("syncMovement>>>result\t"+e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends pending credit memos and, after each success, may queue an inventory movement for the
     * returned goods. The dashboard settings are read once per call and apply to every memo in the
     * loop.
     */
    private void syncReturns() {
        Timber.d("Syncing syncReturns>>>");

        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        // Settings for the cached user_id; only the "inventory_movement" entry is consulted below.
        HashMap<String,String> dashboard_settings = dbHelper.getDashboardSettings(cache.getString("user_id"));
        List<JsonObject> toSyncList = dbHelper.getDynamicJsonObject("credit_memo", "false");
        if (toSyncList.size() == 0) {
            return;
        }
        List<CreditMemo> models = new ArrayList<>();
        for (JsonObject jsonObject : toSyncList) {
            // A Gson round trip turns each stored JsonObject into a CreditMemo. Gson ignores JSON
            // fields that CreditMemo does not declare, so those fields are dropped from what gets
            // sent.
            models.add(new Gson().fromJson(new Gson().toJson(jsonObject), CreditMemo.class));
        }
        ApiInterface apiService = ApiClient
                .getClient(cache.getString("mobile_token"), getApplicationContext())
                .create(ApiInterface.class);
        for (CreditMemo item : models) {
            // The row written back is rebuilt from the model rather than taken from the original
            // JsonObject, so it holds only CreditMemo's fields; Gson leaves out null fields by
            // default.
            JsonObject item2 = new Gson().fromJson(new Gson().toJson(item), JsonElement.class).getAsJsonObject();
            List<JsonObject> l = new ArrayList<>();
            l.add(item2);
            Call<Onres_Dynamic> call = apiService.createCreditMemo(item);
            try {
                Onres_Dynamic result = call.execute().body();
                if (result != null) {
                    Timber.d("syncReturns>>>result\t" + new Gson().toJson(result));

                    // The null check on the message comes before toLowerCase, so a body without a
                    // message goes to the failure branch instead of throwing.
                    if (result.getMessage() != null && result.getMessage().toLowerCase().contains("successfully")) {
                        dbHelper.insertCreditMemo(l, "true", result.getMessage());

                        // A missing "inventory_movement" key means a movement is created. A
                        // present key creates one only if Boolean.parseBoolean accepts it, which
                        // is case-insensitive "true": "TRUE" enables it, while "yes" or "1"
                        // disable it.
                        if (dashboard_settings.get("inventory_movement") != null) {

                            if (Boolean.parseBoolean(dashboard_settings.get("inventory_movement"))) {
                                Timber.d("createMovement>>>Enabled");

                                // The movement is sent asynchronously; the loop does not wait for
                                // it before sending the next memo.
                                createMovementForReturns(item.getS_id(), item);

                            }
                        } else {
                            createMovementForReturns(item.getS_id(), item);


                        }

                    } else {
                        // Failure reasons prefer the message, then the alert; when both are
                        // missing, the row keeps its status.
                        if (result.getMessage() != null) {
                            dbHelper.insertCreditMemo(l, "false", result.getMessage());

                        } else if (result.getAlert() != null) {
                            dbHelper.insertCreditMemo(l, "false", result.getAlert());
                        }
                    }
                }else
                {
                    // Unlike an IOException, which goes on to the next memo, a null body stops the
                    // whole loop, so the memos after this one are not attempted in this run.
                    dbHelper.insertCreditMemo(l, "false", getResources().getString(R.string.api_return_is_null));

                    return;
                }
            } catch (IOException e) {
                dbHelper.insertCreditMemo(l, "false", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds an "Inventory Movement" record for a credit memo, saves it locally as "syncing"
     * before any network call, then sends it with enqueue. The Retrofit callback later rewrites
     * the same record as "true" or "false". data.getParticulars() must hold at least one item,
     * because the description step calls get(0).
     */
    private void createMovementForReturns(String sale_entry_id, CreditMemo data) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        Cache cache = Cache.open();

        // A single timestamp is used for date, dated_at and created_at, so the three fields always
        // match.
        String date = GeneralUtils.getTimestamp();

        HashMap<String, Object> m = new HashMap<>();
        m.put("db_identifier",data.getDb_identifier());
        m.put("user_id", data.getUser_id());
        m.put("api_type", "mobile");
        m.put("date", date);
        // The warehouse and document database names come from the Cache rather than from the memo,
        // unlike createMovementForSalesEntry, which takes them from its data.
        m.put("warehouse_db_name", cache.getString("warehouse_db_name"));
        m.put("document_db_name", cache.getString("document_db_name"));
        m.put("company_name", data.getCustomer_name());
        m.put("customer_name", data.getCustomer_name());
        m.put("customer_id", data.getCustomer_id());
        m.put("process_type", "return");
        m.put("document_name", "return");
        // A null sale_entry_id becomes "" for both document_id and s_id, so these keys are always
        // present in the payload.
        m.put("document_id", sale_entry_id != null ? sale_entry_id : "");
        m.put("document_number", "");
        m.put("product_details", data.getParticulars());
        m.put("dated_at", date);
        m.put("created_at", date);
        m.put("db_doc_type", "Inventory Movement");
        m.put("store_id", data.getStore_id());
        m.put("s_id", sale_entry_id != null ? sale_entry_id : "");
        // Summarises the items as the first description plus a count of the rest. For example,
        // three particulars whose first is "Soap" give "Soap & 2 Other/s"; a single particular
        // gives just "Soap".
        if(data.getParticulars().size() > 1){
            m.put("description", data.getParticulars().get(0).getDescription() + " & " + String.valueOf(data.getParticulars().size() - 1) + " Other/s");
        }else {
            m.put("description", data.getParticulars().get(0).getDescription());
        }

        Gson g = new Gson();
        // Round-tripping the map through Gson turns nested objects such as product_details into
        // JSON arrays and objects inside the JsonObject that is sent.
        JsonObject obj = g.fromJson(g.toJson(m), JsonElement.class).getAsJsonObject();


        List<JsonObject> t = new ArrayList<>();
        t.add(obj);

        Timber.d("createMovementForReturns>>>jsonObjectList\t" + new Gson().toJson(t));

        // The local record exists with status "syncing" before the request goes out, so a crash or
        // process kill leaves it marked "syncing" rather than absent.
        dbHelper.insertGenerateMovement(t, "syncing", null);
        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);

        Call<Onres_Dynamic> myCall = apiService.generateMovement(obj);
        // enqueue returns at once. On Android, Retrofit delivers these callbacks on the main
        // thread, possibly after syncAll and the service have finished; they capture dbHelper and
        // t.
        myCall.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {

                Timber.d("createMovementForReturns>>>onResponse\t" + new Gson().toJson(response.body()));


                // Success needs a non-null body whose message contains "successful". Otherwise the
                // alert is stored when there is one, or the api_return_is_null string resource
                // when there is not.
                if (response.body() != null && response.body().getMessage() != null && response.body().getMessage().toLowerCase().contains("successful")) {
                    dbHelper.insertGenerateMovement(t, "true", response.body().getMessage());

                } else {
                    if (response.body() != null && response.body().getAlert() != null) {
                        dbHelper.insertGenerateMovement(t, "false", response.body().getAlert());

                    } else {
                        dbHelper.insertGenerateMovement(t, "false", getResources().getString(R.string.api_return_is_null));
                    }
                }

            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t2) {

                Timber.d("createMovementForReturns>>>onFailure\t" + t2.getMessage());

                // A transport failure stores the throwable's message as the reason.
                dbHelper.insertGenerateMovement(t, "false", t2.getMessage());

            }
        });

    }

    /**
     * Sends pending billing rows one at a time, marking each "syncing" before its call. A message
     * containing "exist" (which includes "exists") is treated as already done on the server and
     * stored as "true", so resending the same billing is not recorded as a failure.
     */
    private void syncGenerateBilling() {
        Timber.d("Syncing generate billing on Submission...");
        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<JsonObject> toSyncList = dbHelper.getDynamicJsonObject("generatebilling_submit", "false");

        ApiInterface apiService = ApiClient
                .getClient(cache.getString("mobile_token"), getApplicationContext())
                .create(ApiInterface.class);
        for (JsonObject item : toSyncList) {
            List<JsonObject> l = new ArrayList<>();
            l.add(item);
            dbHelper.insertGenerateBilling(l, "syncing", null);
            Call<Onres_Dynamic2> call = apiService.generateBilling(item);
            try {
                // A null body leaves the row at "syncing", since no branch rewrites it.
                Onres_Dynamic2 result = call.execute().body();
                if (result != null) {
                    if (result.getMessage() != null && result.getMessage().toLowerCase().contains("successfully")) {
                        dbHelper.insertGenerateBilling(l, "true", result.getMessage().toString());
                        Timber.d( "DB synced");
                    }  else {
                        if (result.getMessage() != null && result.getMessage().toLowerCase().contains("exists")) {
                            dbHelper.insertGenerateBilling(l, "true", result.getMessage().toString());

                        }  else if (result.getMessage() != null && result.getMessage().toLowerCase().contains("exist")) {
                            dbHelper.insertGenerateBilling(l, "true", result.getMessage().toString());

                        }else {
                            dbHelper.insertGenerateBilling(l, "false", result.getMessage().toString());
                        }
                    }
                }
            } catch (IOException e) {
                // Network failures store the fixed text "Failed to Send." rather than the
                // exception message.
                dbHelper.insertGenerateBilling(l, "false", "Failed to Send.");
                e.printStackTrace();
            }
        }
        Timber.d("Done syncGenerateBilling on Submission...");
    }

    private void syncPickSubmit() {
        Timber.d("Syncing Picklist on Submission...");
        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);
        Timber.d("Done syncing Delivery on Submission...");
    }

    /**
     * Sends deliveries pending for the cached user. Each one is serialised into a JsonObject only
     * so the local row can be rewritten; the typed UpdateDelivery object is what goes to the
     * server.
     */
    private void syncCreateDelivery() {
        Timber.d("Syncing Deliveries on Submission...");
        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<UpdateDelivery> list = dbHelper.getDeliveryOnSubmitNotYetSynced(cache.getString("user_id"));
        if (list.size() == 0) {
            return;
        }
        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);
        for (UpdateDelivery item : list) {
            Timber.d("Syncing Delivery on submission item...");
            Gson gson = new Gson();
            List<JsonObject> insert = new ArrayList<>();
            insert.add(gson.fromJson(gson.toJson(item), JsonElement.class).getAsJsonObject());
            // The row is marked "syncing" before the call. A null body, or a result without
            // "successfully", leaves it at "syncing", and only an IOException sets it to "false".
            dbHelper.insertDelivery_submit(insert, "syncing");
            Call<Onres_UpdateProductDetail> call = apiService.updateDelivery(item);
            try {
                Onres_UpdateProductDetail result = call.execute().body();
                // Success is read from getResult(), not getMessage() as in the other steps.
                if (result != null && result.getResult().toLowerCase().contains("successfully")) {
                    dbHelper.insertDelivery_submit(insert, "true");
                    Timber.d( "DB synced");
                }
            } catch (IOException e) {
                dbHelper.insertDelivery_submit(insert, "false");
                e.printStackTrace();
            }
        }
        Timber.d("Done syncing Delivery on Submission...");
    }

    /**
     * Sends pending collections one at a time, marking each "syncing" first. Messages containing
     * "successfully" or "exist" both count as synced. Any other message is stored as "false", and
     * a missing message stores "Failed to Send.".
     */
    private void syncCollection() {
        Timber.d("Syncing Collection...");
        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<HashMap<String, Object>> list = dbHelper.getCollectionNotYetSynced();
        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);
        for (HashMap<String, Object> item : list) {
            List<JsonObject> ins = new ArrayList<>();
            Gson gson = new Gson();
            ins.add(gson.fromJson(gson.toJson(item), JsonElement.class).getAsJsonObject());
            dbHelper.insertCollection(ins, "syncing", null);
            Timber.d("Syncing collection item...");
            Call<HashMap<String, String>> call = apiService.submitInstoreCollectionMultiple(item);
            try {
                // A null body leaves the row at "syncing", since there is no else branch.
                HashMap<String, String> result = call.execute().body();
                if (result != null) {
                    if (result.get("message") != null && result.get("message").toLowerCase().contains("successfully")) {
                        dbHelper.insertCollection(ins, "true", result.get("message"));
                    } else {
                        if (result.get("message") != null && result.get("message").toLowerCase().contains("exist")) {
                            dbHelper.insertCollection(ins, "true", result.get("message"));
                        } else if (result.get("message") != null && result.get("message").toLowerCase().contains("exists")) {
                            dbHelper.insertCollection(ins, "true", result.get("message"));
                        } else {
                            if (result.get("message") != null) {
                                dbHelper.insertCollection(ins, "false", result.get("message"));
                            } else {
                                dbHelper.insertCollection(ins, "false", "Failed to Send.");
                            }
                        }
                    }
                }
            } catch (IOException e) {
                dbHelper.insertCollection(ins, "false", e.getMessage());
                e.getMessage();
                e.printStackTrace();
            }
        }
        Timber.d("Done syncing collection...");
    }

    /**
     * For each consignment manual count, uploads its first pending image row and then sends the
     * record through updateConsignmentManualCountDetails. Records with no pending image are sent
     * at once, with an empty image_url. Upload results arrive through the listener, so sending can
     * happen after this method returns.
     */
    private void syncConsigmentImageUpload() {
        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<HashMap<String, Object>> consignmentManualCountNotYetSync = dbHelper.getConsignmentManualCountNotYetSync(cache.getString("user_id"), "true");
        for (final HashMap<String, Object> consignmentManualCount : consignmentManualCountNotYetSync) {
            // Images are looked up by the record's s_id; syncImageUpload uses company_id for
            // customers.
            final List<HashMap<String, Object>> image = dbHelper.getImageUploadNotYetSync((String) consignmentManualCount.get("s_id"));
            if (image.size() != 0) {
                // Only the first image row's "strings" list is uploaded; any further rows are
                // passed along and marked as uploaded later, but their files are not sent.
                ArrayList<String> arrayList = (ArrayList) image.get(0).get("strings");
                S3Uploader s3 = new S3Uploader(getApplicationContext(), "thepack-images", "customer", "");
        s3.setS3UploaderListener(new S3UploaderListener() {
            @Override
            public void onUploadComplete(List<String> imagePathList) {
                // An upload that completes with no paths does nothing, so the record stays pending
                // for a later run.
                if (imagePathList.size() != 0) {
                    updateConsignmentManualCountDetails(imagePathList, consignmentManualCount, image);
                }
            }
            @Override
            public void onUploadProgressUpdate(Integer percentage) {
            }
        });
        s3.beginUpload(arrayList);
            } else {
                updateConsignmentManualCountDetails(new ArrayList<String>(), consignmentManualCount, image);
            }
        }
    }

    /**
     * Uploads the first pending image set of each customer returned for this user, and on
     * completion hands the customer to updateCustomerDetails, which sends it. Customers without
     * pending images are skipped here and left to syncCustomer. This query passes "true" as its
     * second argument, whereas syncCustomer passes a different value.
     */
    private void syncImageUpload() throws IllegalStateException {
        Cache cache = Cache.getInstance(getApplicationContext());
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        final List<HashMap<String, Object>> customersNotYetSynced = dbHelper.getCustomerNotYetSynced(cache.getString("user_id"), "true");
        for (final HashMap<String, Object> customer : customersNotYetSynced) {
            final List<HashMap<String, Object>> image = dbHelper.getImageUploadNotYetSync((String) customer.get("company_id"));
            if (image.size() != 0) {
                ArrayList<String> arrayList = (ArrayList)image.get(0).get("strings");
                S3Uploader s3 = new S3Uploader(getApplicationContext(), "thepack-images", "customer", "");
                s3.setS3UploaderListener(new S3UploaderListener() {
                    @Override
                    public void onUploadComplete(List<String> imagePathList) {
                        // Completion with an empty path list does nothing, which also keeps
                        // updateCustomerDetails from calling get(0) on an empty list.
                        if (imagePathList.size() != 0) {
                            updateCustomerDetails(imagePathList, customer, image);
                        }
                    }
                    @Override
                    public void onUploadProgressUpdate(Integer percentage) {
                    }
                });
                s3.beginUpload(arrayList);
            }
        }
    }
    /**
     * Runs from the upload callback. It marks every given image row as uploaded, points the
     * customer's image_url at the first uploaded path, saves the customer locally as "false", then
     * sends it through syncCustomerWithImage. The callers pass a non-empty path list, which the
     * get(0) call requires.
     */
    private void updateCustomerDetails(List<String> imgSrcListPathFinal, HashMap<String, Object> customer, List<HashMap<String, Object>> image) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<JsonObject> imageJson = new ArrayList<>();
        Gson gson = new Gson();
        for (HashMap<String, Object> item : image) {
            imageJson.add(new JsonParser().parse(gson.toJson(item)).getAsJsonObject());
        }
        // Every row in image is marked "true", including rows whose files were not part of the
        // upload.
        dbHelper.insertImageUpload(imageJson, "true");

        // image_url is a fixed storage URL prefix joined to the first uploaded path. For example,
        // the path "customer/a.jpg" becomes the prefix followed by "customer/a.jpg".
        customer.put("image_url", imgSrcListPathFinal != null ? "https://s3-ap-southeast-1.amazonaws.com/thepack-images/" + imgSrcListPathFinal.get(0) : "");

        List<JsonObject> ins = new ArrayList<>();
        ins.add(gson.fromJson(gson.toJson(customer), JsonElement.class).getAsJsonObject());
        // Saving as "false" first means the customer stays pending if the send below never starts.
        // syncCustomerWithImage immediately rewrites it as "syncing".
        dbHelper.insertNewCustomerToDB(ins, "false", null);

        syncCustomerWithImage(customer);
    }
    /**
     * Same flow as updateCustomerDetails, but it accepts an empty path list: image rows are marked
     * only if there are any, and image_url becomes "" when there is no uploaded path.
     */
    private void updateConsignmentManualCountDetails(List<String> imgSrcListPathFinal, HashMap<String, Object> consignmentManualCount, List<HashMap<String, Object>> image) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<JsonObject> imageJson = new ArrayList<>();
        Gson gson = new Gson();
        for (HashMap<String, Object> item : image) {
            imageJson.add(new JsonParser().parse(gson.toJson(item)).getAsJsonObject());
        }

        if(imageJson.size() != 0) {
            dbHelper.insertImageUpload(imageJson, "true");
        }

        // Both null and empty lists give an empty image_url, so get(0) is reached only when a path
        // exists.
        consignmentManualCount.put("image_url", imgSrcListPathFinal != null && imgSrcListPathFinal.size() != 0 ? "https://s3-ap-southeast-1.amazonaws.com/thepack-images/" + imgSrcListPathFinal.get(0) : "");

        List<JsonObject> ins = new ArrayList<>();
        ins.add(gson.fromJson(gson.toJson(consignmentManualCount), JsonElement.class).getAsJsonObject());
        dbHelper.insertConsignManualCount(ins, "false", null);

        syncConsignWithImage(consignmentManualCount);
    }


    /**
     * Sends the remittances pending for the cached user, one at a time. Building the Call before
     * marking the row "syncing" is harmless, because nothing is sent until execute().
     */
    private void syncRemittance() {
        Timber.d("Syncing Remittance...");
        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<HashMap<String, Object>> list = dbHelper.getRemittanceNotYetSynced(cache.getString("user_id"));
        if (list.size() == 0) {
            return;
        }
        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);
        for (HashMap<String, Object> item : list) {
            Gson gson = new Gson();
            List<JsonObject> ins = new ArrayList<>();
            ins.add(gson.fromJson(gson.toJson(item), JsonElement.class).getAsJsonObject());
            Timber.d("Syncing remittance item...");
            Call<Onres_UpdateProductDetail> call = apiService.createRemittance(item);
            dbHelper.insertRemittance(ins, "syncing", null);
            try {
                Onres_UpdateProductDetail result = call.execute().body();
                if (result != null) {
                    // Matches "success", the loosest success test in this class, so "successfully"
                    // and "successful" both count.
                    if (result.getMessage() != null && result.getMessage().toLowerCase().contains("success")) {
                        dbHelper.insertRemittance(ins, "true", result.getMessage().toString());
                        Timber.d( "DB synced");
                    }  else {
                        // A non-success message, even a null one, is stored with status "false"; a
                        // null body leaves the row at "syncing".
                        dbHelper.insertRemittance(ins, "false", result.getMessage());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                dbHelper.insertRemittance(ins, "false", e.getMessage());
            }
        }
        Timber.d("Done syncing Remittance...");
    }

    private void syncReceiving() {
        Timber.d("Syncing Receiving...");
        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());

        ApiInterface apiService =  ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);
        Timber.d("Done syncing Remittance...");
    }


    private void syncTransferSlip() {
        Timber.d("Syncing Transfer Slips...");
        Gson gson = new Gson();
        Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);

        Timber.d("Done syncing Transfer Slips...");
    }

    /**
     * Builds and sends an inventory movement for a sales entry. It has the same shape as
     * createMovementForReturns, but takes the date, database names, process type, document name
     * and order number from the SOWithProduct instead of fixed values or the Cache.
     * getProduct_details() must be non-empty for the description step.
     */
    private void createMovementForSalesEntry(String sale_entry_id, SOWithProduct data) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getBaseContext());

        HashMap<String, Object> m = new HashMap<>();
        m.put("db_identifier",data.getDb_identifier());
        m.put("user_id", data.getUser_id());
        m.put("api_type", "mobile");
        m.put("date", data.getDated_at());
        m.put("warehouse_db_name", data.getWarehouse_db_name());
        m.put("document_db_name", data.getDocument_db_name());
        m.put("company_name", data.getCustomer_name());
        m.put("customer_name", data.getCustomer_name());
        m.put("customer_id", data.getCustomer_id());
        m.put("process_type", data.getProcess_type());
        m.put("document_name", data.getDocument_name());
        m.put("document_id", sale_entry_id != null ? sale_entry_id : "");
        m.put("document_number", data.getSales_order_number());
        m.put("product_details", data.getProduct_details());
        m.put("dated_at", data.getDated_at());
        m.put("created_at", data.getDated_at());
        m.put("db_doc_type", "Inventory Movement");
        m.put("store_id", data.getStore_id());
        m.put("s_id", sale_entry_id != null ? sale_entry_id : "");
        // For example, four products whose first is "Rice" give "Rice & 3 Other/s".
        if(data.getProduct_details().size() > 1){
            m.put("description", data.getProduct_details().get(0).getDescription() + " & " + String.valueOf(data.getProduct_details().size() - 1) + " Other/s");

        }else {
            m.put("description", data.getProduct_details().get(0).getDescription());
        }


        Gson g = new Gson();
        JsonObject obj = g.fromJson(g.toJson(m), JsonElement.class).getAsJsonObject();


        List<JsonObject> t = new ArrayList<>();
        t.add(obj);

        Timber.d("createMovement>>>jsonObjectList\t" + new Gson().toJson(t));

        // Saved as "syncing" before the asynchronous request, and rewritten by the callback below.
        dbHelper.insertGenerateMovement(t, "syncing", null);
        ApiInterface apiService = ApiClient.getClient(Cache.open().getString("mobile_token"), getBaseContext()).create(ApiInterface.class);

        Call<Onres_Dynamic> myCall = apiService.generateMovement(obj);
        myCall.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {

                Timber.d("createMovement>>>onResponse\t" + new Gson().toJson(response.body()));


                // Unlike the returns version, this test calls toLowerCase on the message without a
                // null check.
                if (response.body() != null && response.body().getMessage().toLowerCase().contains("successful")) {
                    dbHelper.insertGenerateMovement(t, "true", response.body().getMessage());

                } else {
                    if (response.body() != null && response.body().getAlert() != null) {
                        dbHelper.insertGenerateMovement(t, "false", response.body().getAlert());

                    } else {
                        dbHelper.insertGenerateMovement(t, "false", getResources().getString(R.string.api_return_is_null));
                    }
                }

            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t2) {

                Timber.d("createMovement>>>onFailure\t" + t2.getMessage());

                dbHelper.insertGenerateMovement(t, "false", t2.getMessage());

            }
        });

    }


    /**
     * Sends one customer that has an uploaded image, asynchronously. The local row is marked
     * "syncing" first, and the callback rewrites it as "true" or "false". It runs from the S3
     * upload callback rather than from the syncAll loop.
     */
    private void syncCustomerWithImage(final HashMap<String, Object> customerImage) {
        final Cache cache = Cache.open();
        final DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());

        Gson gson = new Gson();
        final List<JsonObject> insert = new ArrayList<>();
        insert.add(gson.fromJson(gson.toJson(customerImage), JsonElement.class).getAsJsonObject());
        dbHelper.insertNewCustomerToDB(insert, "syncing", null);

        ApiInterface apiService = ApiClient
                .getClient(cache.getString("mobile_token"), getApplicationContext())
                .create(ApiInterface.class);

        Call<HashMap<String, Object>> call = apiService.createCustomer(customerImage);
        call.enqueue(new Callback<HashMap<String, Object>>() {
            @Override
            public void onResponse(Call<HashMap<String, Object>> call, Response<HashMap<String, Object>> response) {
                // A null body, which includes any non-2xx response, returns without touching the
                // row, so it stays at "syncing".
                if(response.body() == null){
                    return;
                }
                // Success here needs the exact string "Customer successfully created.", whereas
                // syncCustomer accepts any "return" value containing "successfully". Any other
                // text is stored as "false" with that text as the reason.
                if (response.body().get("return") != null && response.body().get("return").equals("Customer successfully created.")) {
                    dbHelper.insertNewCustomerToDB(insert, "true", response.body().get("return").toString());
                } else {
                    if (response.body().get("return") != null) {
                        dbHelper.insertNewCustomerToDB(insert, "false", response.body().get("return").toString());
                    } else {
                        dbHelper.insertNewCustomerToDB(insert, "false", "Failed to Save.");
                    }
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, Object>> call, Throwable t) {
                dbHelper.insertNewCustomerToDB(insert, "false", t.getMessage());
            }
        });

    }

    /**
     * Sends a consignment manual count record through the generic commonCrudPost endpoint,
     * asynchronously. The record is marked "syncing" first and rewritten as "true" or "false" in
     * the callback.
     */
    private void syncConsignWithImage(final HashMap<String, Object> customerImage) {
        Timber.d("Syncing syncConsignWithImage...");

        final Cache cache = Cache.open();
        final DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());

        Gson gson = new Gson();
        final List<JsonObject> insert = new ArrayList<>();
        JsonObject obj = gson.fromJson(gson.toJson(customerImage), JsonElement.class).getAsJsonObject();
        insert.add(obj);
        dbHelper.insertConsignManualCount(insert, "syncing", null);

        ApiInterface apiService = ApiClient
                .getClient(cache.getString("mobile_token"), getApplicationContext())
                .create(ApiInterface.class);


        Call<Onres_Dynamic> call = apiService.commonCrudPost(obj);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // A null body is stored as "false" with "Failed to Send", so a failed HTTP status
                // does not leave the row at "syncing".
                if(response.body() == null){
                    dbHelper.insertConsignManualCount(insert, "false", "Failed to Send");

                    return;
                }
                if (response.body().getMessage().toLowerCase().contains("successfully")) {
                    dbHelper.insertConsignManualCount(insert, "true", response.body().getMessage());
                } else {
                    dbHelper.insertConsignManualCount(insert, "false", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                dbHelper.insertConsignManualCount(insert, "false", t.getMessage().toString());
            }
        });
    }

    /**
     * Sends pending customers for the cached user synchronously, one per execute(). It runs after
     * syncImageUpload has only started its uploads, so customers waiting for images are handled
     * separately by the upload callbacks.
     */
    private void syncCustomer() {
        Timber.d("Syncing Customer...");
        final Cache cache = Cache.open();
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<HashMap<String, Object>> list = dbHelper.getCustomerNotYetSynced(cache.getString("user_id"), "");
        if (list.size() == 0) {
            return;
        }
        ApiInterface apiService = ApiClient
                .getClient(cache.getString("mobile_token"), getApplicationContext())
                .create(ApiInterface.class);
        for (HashMap<String, Object> item : list) {
            Timber.d("Syncing customer item...");
            // The Call is created before the local JsonObject copy, but nothing goes out until
            // execute() runs below.
            Call<HashMap<String, Object>> call = apiService.createCustomer(item);
            Gson gson = new Gson();
            List<JsonObject> ins = new ArrayList<>();
            ins.add(gson.fromJson(gson.toJson(item), JsonElement.class).getAsJsonObject());
            try {
                HashMap<String, Object> result = call.execute().body();
                if (result != null ) {
                    // The "return" value is converted with toString before matching, so a value
                    // that is not a String still gets a case-insensitive "successfully" check.
                    if (result.get("return") != null && result.get("return").toString().toLowerCase().contains("successfully")) {
                        dbHelper.insertNewCustomerToDB(ins, "true", result.get("return").toString());
                    } else {
                        if (result.get("return") != null) {
                            dbHelper.insertNewCustomerToDB(ins, "false", result.get("return").toString());
                        } else {
                            // A body with no "return" key is stored as "false" with "Failed to
                            // Send."; a null body leaves the row unchanged.
                            dbHelper.insertNewCustomerToDB(ins, "false", "Failed to Send.");
                        }
                    }
                }
            } catch (IOException e) {
                dbHelper.insertNewCustomerToDB(ins, "false", e.getMessage());
                e.printStackTrace();
            }
        }
        Timber.d("Done syncing Customer...");
    }

    /**
     * Pulls inventory changes from the server one page at a time, 20 per page, starting at mPage.
     * Each response chains the next page by calling itself with mPage + 1 from the Retrofit
     * callback, so pages are fetched one after another, never in parallel. The final log line runs
     * as soon as the first request is queued, before any page has arrived.
     */
    private void syncInventory(final int mPage) {
        Timber.d("Syncing Inventory...");
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());

        final Cache cache = Cache.open();
        String company = cache.getString("company");
        String lastSeqNo = getLastSequence();
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        // page and limit are sent as strings, while is_mobile is sent as a boolean.
        params.put("page", String.valueOf(mPage));
        params.put("limit", String.valueOf(20));
        params.put("last_sequence_number", lastSeqNo);
        params.put("is_mobile", true);


        Timber.d("getMRDbchangesAPI PARAMS :" + params);

        ApiInterface apiService = ApiClient
                .getClient(cache.getString("mobile_token"), this)
                .create(ApiInterface.class);

        Call<Onres_Dynamic> call = apiService.getMRDbchangesAPI(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                if (response.body() != null) {
                    // A server alert ends paging: it is shown as a Toast and broadcast on the
                    // SYNC_ALL action with update_status -100, and no further page is requested.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(getBaseContext(), response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(SYNC_ALL);
                        i.putExtra("update_status", -100);
                        sendBroadcast(i);
                    } else {
                        // A null argument selects the admin set of changes, and the cached
                        // warehouse_short selects the extruck set; the same split applies to the
                        // deleted SKUs and IDs.
                        List<JsonObject> remoteInventory_admin = response.body().getInventoryChanges(null);
                        List<JsonObject> remoteInventory_extruck = response.body().getInventoryChanges(cache.getString("warehouse_short"));
                        List<String> inventoryProductId_admin = response.body().getInventorySkuDeleted(null);
                        List<String> InventoryId_admin = response.body().getInventoryIdsDeleted(null);
                        List<String> inventoryProductId_extruck = response.body().getInventorySkuDeleted(cache.getString("warehouse_short"));
                        List<String> InventoryId_extruck = response.body().getInventoryIdsDeleted(cache.getString("warehouse_short"));
                        int pendingPage = response.body().getPending();

                        // The last sequence is stored before the changes are applied.
                        if (response.body().getLast_seq() != null) {
                            insertLastSeqToDB(response.body().getLast_seq());
                        }
                        // Within each set, inserts run before deletes. Each step is skipped when
                        // its list is empty, and the delete step is gated only on the SKU list.
                        if (remoteInventory_admin.size() != 0) {

                            insertInvetoryToDB(remoteInventory_admin, "");
                        }
                        if (inventoryProductId_admin.size() != 0) {
                            deleteInventoryToDB(inventoryProductId_admin, InventoryId_admin, null);
                        }
                        if(remoteInventory_extruck.size() != 0) {

                            insertInvetoryToDB(remoteInventory_extruck, "extruck_sales_entry");
                        }
                        if (inventoryProductId_extruck.size() != 0) {
                            deleteInventoryToDB(inventoryProductId_extruck, InventoryId_extruck, cache.getString("warehouse_short"));
                        }
                        // Any non-negative pending value requests the next page; a negative value
                        // ends the chain. For example, responses with pending 2, then 0, then -1
                        // fetch pages mPage, mPage+1 and mPage+2 and then stop.
                        if (pendingPage >= 0) {
                            syncInventory(mPage + 1);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // A transport failure only logs, and paging stops at the page that failed.
                Timber.d("error :" + t.getMessage());
            }
        });


        Timber.d("Done syncing Inventory...");

    }

    /**
     * Routes rows to the extruck table when endpoint is "extruck_sales_entry" and to the admin
     * table for any other value. endpoint must be non-null, because a switch on a null String
     * throws NullPointerException.
     */
    public void insertInvetoryToDB(List<JsonObject> remoteInventory, String endpoint) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());

        int rowsInserted;
        switch (endpoint) {
            case "extruck_sales_entry":
                rowsInserted = dbHelper.insertExtruckInventory(remoteInventory);

                break;
            default:
                rowsInserted = dbHelper.insertAdminInventory(remoteInventory);
        }
        Timber.d("INSERTED : (" + rowsInserted + ") rows");
    }


    public void insertLastSeqToDB(String lastSeqID) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
    }


    /**
     * Passes warehouse_short through unchanged: null means the admin inventory, and a warehouse
     * code means that warehouse's extruck inventory, matching the calls in syncInventory.
     */
    public void deleteInventoryToDB(List<String> productIds, List<String> inventoryIds, String warehouse_short) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getApplicationContext());
        int rowsDeleted = 0;
        rowsDeleted = dbHelper.deleteInventory(productIds, inventoryIds, warehouse_short);
        Timber.d("DELETED : (" + rowsDeleted + ") rows");
    }

    /**
     * Sends an implicit broadcast that carries only the action, with no extras and no target
     * package.
     */
    public void broadcastIntent(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        sendBroadcast(intent);
    }
}
