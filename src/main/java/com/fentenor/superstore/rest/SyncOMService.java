/*
 * Uploads cached offline drafts to the server on the IntentService worker thread. startActionSync
 * sends the SYNC_OM action. onHandleIntent then submits each cached billing record and each return
 * slip in turn with blocking Retrofit calls and adds up how many the server confirmed. It
 * broadcasts that total as the SYNC_UPDATED extra under action SYNC_OM_COMPLETE. A record is
 * deleted from its cache only when the server's "return" text matches the expected success
 * message. Otherwise it stays cached for a later run.
 */
package com.fentenor.superstore.rest;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.utils.BillingInfoListCacheUtils;
import com.fentenor.superstore.utils.OrderMemoCacheUtils;
import com.fentenor.superstore.utils.ReturnSlipCacheUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import timber.log.Timber;

public class SyncOMService extends IntentService {

    private static final String SYNC_OM = "SYNC_OM";
    public static final String SYNC_OM_COMPLETE = "SYNC_OM_COMPLETE";
    public static final String SYNC_UPDATED = "SYNC_UPDATED";

    public SyncOMService() {
        super("SyncOMService");
    }

    /**
     * Entry point for callers. Work is queued on the service's worker thread, so the caller never
     * blocks on the network.
     */
    public static void startActionSync(Context context) {
        Timber.d("startActionSync");
        Intent intent = new Intent(context, SyncOMService.class);
        intent.setAction(SYNC_OM);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            final String action = intent.getAction();
            // Any other action, or a null intent, is ignored, and no completion broadcast is sent.
            if (SYNC_OM.equals(action)) {
                int total = 0;
                // Billing records go before return slips. Each submit returns 1 or 0, so the total
                // is the number of confirmed uploads: for example, two bills and one slip accepted
                // gives 3.
                total += syncBilling();
                total += syncReturn();
                publishResults(total);

                Timber.d("Sync complete.");
                stopSelf();
            }
        }
    }

    /**
     * Only drafts whose "page_from" is "OM" are resent. The position passed on is the index in the
     * full draft list, including entries that were skipped.
     */
    private int syncOM() {
        int count_send = 0;
        List<HashMap<String, Object>> orderMemoFromCacheDrafts = OrderMemoCacheUtils.fetchOrderMemoFromCacheHashmap(getApplicationContext(), "draft");
        Timber.d("OM Draft count : " + orderMemoFromCacheDrafts.size());
        for(int i = 0; i < orderMemoFromCacheDrafts.size(); i++) {
            if(orderMemoFromCacheDrafts.get(i).get("page_from") != null && orderMemoFromCacheDrafts.get(i).get("page_from").equals("OM")) {
                count_send += callApiForResendingOM(orderMemoFromCacheDrafts.get(i), i);
            }
        }
        return count_send;
    }

    private int syncBilling() {
        int count_send = 0;
        List<HashMap<String, Object>> billingInfoList = BillingInfoListCacheUtils.fetchFromCacheHashmap();
        Timber.d("Bills Draft count : " + billingInfoList.size());
        for(int i = 0; i < billingInfoList.size(); i++) {
            count_send += submitBillingInfo(billingInfoList.get(i), i);
        }
        return count_send;
    }

    private int syncReturn() {
        int count_send = 0;
        List<HashMap<String, Object>> returnSlipList = ReturnSlipCacheUtils.fetchFromCacheHashmap();
        Timber.d("Return Slip Draft count : " + returnSlipList.size());
        for(int i = 0; i < returnSlipList.size(); i++) {
            count_send += submitReturnSlip(returnSlipList.get(i), i);
        }
        return count_send;
    }

    /**
     * A non-empty "alert" in the reply counts as a rejection and returns 0 at once. Success needs
     * the exact "Order Memo Successfully Created." text, and only then is the cached entry
     * deleted.
     */
    private int callApiForResendingOM(final HashMap<String,Object> params, final int pos){
        Cache cache = Cache.open();
        String json = new Gson().toJson(params);
        Type type = new TypeToken<HashMap<String,Object>>() {}.getType();
        Timber.d(cache.getString("employee_id") +  "createOrderMemo:" + new Gson().toJson(params));
        Call<HashMap<String,String>> call = ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class).createOrderMemo(params);
        HashMap<String,String> result = new HashMap<>();
        int count = 0;
        try {
            // execute() is synchronous, which is allowed here because onHandleIntent runs off the
            // main thread. An IOException leaves count at 0, so the record stays cached.
            result = call.execute().body();
            if(result != null){
                if(result.get("alert") != null && !result.get("alert").equals(""))
                    return 0;
                if(result.containsKey("return") && result.get("return").equals("Order Memo Successfully Created.")) {
                    count = 1;
                    OrderMemoCacheUtils.deleteOrderFromCache(getApplicationContext(), pos, "ordermemo");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return count;
    }

    private int submitBillingInfo(final HashMap<String,Object> params, final int pos) {
        Cache cache = Cache.open();
        Timber.d("PARAMS : " + new Gson().toJson(params));
        Call<HashMap<String,String>> call = ApiClient.getClient(cache.getString("mobile_token"), this).create(ApiInterface.class).submitCollection(params);
        HashMap<String,String> result = new HashMap<>();
        int count = 0;
        try {
            result = call.execute().body();
            if(result != null) {
                if (result.containsKey("return")) {
                    String resultNote = result.get("return");
                    // The comparison ignores case after lowercasing, so "Payment Successfully
                    // Created." and "PAYMENT SUCCESSFULLY CREATED." both count as success.
                    if(resultNote != null && resultNote.toLowerCase().equals("payment successfully created.")) {
                        count = 1;
                        BillingInfoListCacheUtils.deleteFromCache(pos);
                    }
                } else {
                    Timber.d("Sending failed. No Return.");
                }
            } else {
                Timber.d("Sending failed. Result is null.");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return count;
    }

    private int submitReturnSlip(final HashMap<String,Object> params, final int pos) {
        Cache cache = Cache.open();
        Timber.d("PARAMS : " + new Gson().toJson(params));
        Call<HashMap<String,String>> call = ApiClient.getClient(cache.getString("mobile_token"), this).create(ApiInterface.class).createReturnSlip(params);
        HashMap<String,String> result = new HashMap<>();
        int count = 0;
        try {
            result = call.execute().body();
            if(result != null) {
                if (result.containsKey("return")) {
                    String resultNote = result.get("return");
                    // Same rule as billing: a case-insensitive match on the success text deletes
                    // the slip at pos. A missing key, a null body or an IOException returns 0.
                    if(resultNote != null && resultNote.toLowerCase().equals("return slip successfully created.")) {
                        count = 1;
                        ReturnSlipCacheUtils.deleteFromCache(pos);
                    }
                } else {
                    Timber.d("Sending failed. No Return.");
                }
            } else {
                Timber.d("Sending failed. Result is null.");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * Sent as a global broadcast, not through LocalBroadcastManager, so receivers must register
     * with the context for SYNC_OM_COMPLETE. The int extra is the confirmed count.
     */
    private void publishResults(int bundle) {
        Timber.d("publishResults");
        Intent intent = new Intent(SYNC_OM_COMPLETE);
        intent.putExtra(SYNC_UPDATED, bundle);
        sendBroadcast(intent);
    }
}
