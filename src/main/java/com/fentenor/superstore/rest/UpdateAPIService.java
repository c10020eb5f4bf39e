/*
 * Asks the server to update a list of customers and reports progress in notification id 0.
 * onHandleIntent posts an "Updating Server" notification, opens the "user" cache and reads the
 * "customer_id" list extra. initUpdate then builds the request and enqueues it asynchronously, so
 * the reply arrives after onHandleIntent has returned. On an HTTP success, onDownloadComplete
 * broadcasts a Download at progress 100 and the notification changes to "Customer Updated". A
 * non-2xx reply or a network failure shows "Update Failed" instead. Every update reuses the same
 * builder and id.
 */
package com.fentenor.superstore.rest;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.oncall_model.Onres_updateCustomer;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.model.Download;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UpdateAPIService extends IntentService {

    private static final String TAG = "UpdateAPIService";
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private int totalFileSize;
    private Cache cache;
    /**
     * An instance field, so repeated intents overwrite the same keys rather than starting from an
     * empty map.
     */
    private HashMap<String, String> params = new HashMap<>();
    private ArrayList<String> bundle_param = new ArrayList<>();

    public UpdateAPIService() {
        super("Update Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_menu_send)
                .setContentTitle("Update")
                .setContentText("Updating Server")
                .setAutoCancel(true);
        notificationManager.notify(0, notificationBuilder.build());
        Timber.d("onHandleIntent ");
        cache = Cache.open("user");
        // The extra must be a serialized ArrayList of strings. initUpdate joins it with commas, so
        // ["12","15"] is sent as "12,15".
        bundle_param = (ArrayList<String>) intent.getSerializableExtra("customer_id");
        Timber.d("ARRAY : " +bundle_param);
        initUpdate();
    }

    private void initUpdate() {
        params.put("user_id", cache.getString("user_id"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("mobile_update", "true");
        params.put("employee_id", cache.getString("employee_id"));
        params.put("customer_id", TextUtils.join(",",bundle_param));
        Timber.d("PRAMS :" +params);
        Call<Onres_updateCustomer> call = ApiClient.getClient(cache.getString("mobile_token"), this).create(ApiInterface.class).updateDirectory(params);
        // enqueue returns immediately. The callbacks later use notificationManager and
        // notificationBuilder, which onHandleIntent set up first.
        call.enqueue(new Callback<Onres_updateCustomer>() {
            @Override
            public void onResponse(Call<Onres_updateCustomer> call, Response<Onres_updateCustomer> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                if (!response.isSuccessful()) {
                    // A non-2xx reply is sent through onFailure with a message such as "HTTP 500",
                    // so both kinds of failure share one notification path.
                    onFailure(call, new RuntimeException("HTTP " + response.code()));
                    return;
                }
                onDownloadComplete();
            }

            @Override
            public void onFailure(Call<Onres_updateCustomer> call, Throwable t) {
                Timber.d("|FAILED| >> " + t.toString());
                // On failure the notification is posted again with a failure message.
                notificationManager.cancel(0);
                notificationBuilder.setContentText("Update Failed");
                notificationManager.notify(0, notificationBuilder.build());
            }
        });
    }

    /**
     * Local broadcast under Main2Activity.MESSAGE_PROGRESS, carrying the Download as the "update"
     * extra for in-process listeners.
     */
    private void sendIntent(Download download) {
        Intent intent = new Intent(Main2Activity.MESSAGE_PROGRESS);
        intent.putExtra("update", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void onDownloadComplete() {
        Download download = new Download();
        download.setProgress(100);
        sendIntent(download);

        notificationManager.cancel(0);
        // setProgress(0, 0, false) removes any progress bar before the final "Customer Updated"
        // text is shown.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("Customer Updated");
        notificationManager.notify(0, notificationBuilder.build());
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Clears notification id 0 when the app's task is removed from recents.
        notificationManager.cancel(0);
    }
}
