package com.fentenor.superstore.utils;

import android.app.Activity;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a new or changed customer in the local create_customer queue and sends it to the server.
 * A customer with photos ("image_attach" = "true") is left to the sync service, which uploads the
 * photos first (its image rows are keyed by the customer's company_id); any other is posted at
 * once. Whatever the reply, the row stays in the queue with its outcome, so the sync services send
 * again what failed; the screen is then told through AdapterCallback.
 */
public class CreateCustomerUtils {

    public interface AdapterCallback {
        void onSuccessSubmitChange();
    }

    private final Activity activity;
    private final AdapterCallback callback;

    public CreateCustomerUtils(Activity activity, AdapterCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Queues the customer as not yet synced. */
    public void saveToDb(HashMap<String, Object> customer) {
        new DBHelper(Constants.getMPID(), activity).insertNewCustomerToDB(asJsonList(customer), "false", null);
    }

    /** Queues the photo paths of the customer whose company_id is referenceId, for upload. */
    public void saveImgeUrlToDB(ArrayList<String> imagePaths, String referenceId) {
        HashMap<String, Object> image = new HashMap<>();
        image.put("reference_id", referenceId);
        image.put("reference_type", "customer");
        image.put("is_synced", "false");
        image.put("strings", imagePaths);
        List<JsonObject> rows = new ArrayList<>();
        rows.add(new Gson().toJsonTree(image).getAsJsonObject());
        new DBHelper(Constants.getMPID(), activity).insertImageUpload(rows, "false");
    }

    /**
     * Sends the queued customer. On a "successfully" reply the row is marked synced and the given
     * customers are added to the local directory.
     */
    public void syncCreateCustomer(HashMap<String, Object> customer, List<Customer> customers) {
        if ("true".equals(customer.get("image_attach"))) {
            SyncService.startActionSync(activity);
            callback.onSuccessSubmitChange();
            return;
        }
        final DBHelper dbHelper = new DBHelper(Constants.getMPID(), activity);
        final List<JsonObject> rows = asJsonList(customer);
        Cache cache = Cache.getInstance(activity);
        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), activity).create(ApiInterface.class);
        apiService.createCustomer(customer).enqueue(new Callback<HashMap<String, Object>>() {
            @Override
            public void onResponse(Call<HashMap<String, Object>> call, Response<HashMap<String, Object>> response) {
                Object result = response.body() != null ? response.body().get("return") : null;
                if (result != null && result.toString().toLowerCase().contains("successfully")) {
                    dbHelper.insertNewCustomerToDB(rows, "true", result.toString());
                    if (!customers.isEmpty()) dbHelper.insertCustomer(customers);
                } else {
                    dbHelper.insertNewCustomerToDB(rows, "false", result != null ? result.toString() : "Failed to Send.");
                }
                callback.onSuccessSubmitChange();
            }

            @Override
            public void onFailure(Call<HashMap<String, Object>> call, Throwable t) {
                dbHelper.insertNewCustomerToDB(rows, "false", t.getMessage());
                callback.onSuccessSubmitChange();
            }
        });
    }

    private static List<JsonObject> asJsonList(HashMap<String, Object> customer) {
        Gson gson = new Gson();
        List<JsonObject> rows = new ArrayList<>();
        rows.add(gson.fromJson(gson.toJson(customer), JsonElement.class).getAsJsonObject());
        return rows;
    }
}
