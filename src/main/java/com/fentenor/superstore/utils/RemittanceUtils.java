/*
 * Records remittances in the local database and posts them to the server. saveToDb stores a params
 * map as one JSON row. syncRemittance stores it with status "syncing", sends it through
 * createRemittance, and stores it again with "true" or "false" plus a message when the call ends.
 * updateSalesEntryremittanceStatus converts sales orders to JSON and hands them to
 * insertSalesOrder. Each method opens its own DBHelper for Constants.getMPID().
 */
package com.fentenor.superstore.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.SOWithProduct;
import com.fentenor.businesspack_db.oncall_model.Onres_UpdateProductDetail;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RemittanceUtils {
    private Context context;
    private Cache cache = Cache.open();


    public RemittanceUtils(Context context) {
        this.context = context;
    }

    public void saveToDb(HashMap<String,Object> params )
    {
        DBHelper helper ;
        List<JsonObject> arr = new ArrayList<>();
        Gson gson = new Gson();
        // The map is serialized with Gson and parsed back to get a JsonObject, so every value must
        // be something Gson can serialize. It is wrapped in a one-item list because
        // insertRemittance takes a list.
        JsonElement element = new JsonParser().parse(gson.toJson(params));
        JsonObject jsonObject = element.getAsJsonObject();
        arr.add(jsonObject);
        helper = new DBHelper(Constants.getMPID(), context);
        helper.insertRemittance(arr);

    }

    public void syncRemittance(HashMap<String,Object> params, List<SOWithProduct> salesOrders)
    {
        List<JsonObject> arr = new ArrayList<>();
        Gson gson = new Gson();
        JsonElement element = gson.fromJson(gson.toJson(params), JsonElement.class);
        JsonObject jsonObject = element.getAsJsonObject();
        arr.add(jsonObject);
        Timber.d("Syncing Sales...");
        DBHelper helper = new DBHelper(Constants.getMPID(), context);
        // Writing before the request records the remittance locally even if no callback ever
        // arrives.
        helper.insertRemittance(arr, "syncing", null);
        ApiInterface apiInterface = ApiClient.getClient(Cache.open().getString("mobile_token"), context).create(ApiInterface.class);
        Call<Onres_UpdateProductDetail> myRemittance = apiInterface.createRemittance(params);
        // enqueue returns at once, so the final log line runs before either callback; both
        // callbacks reuse helper and arr to write the same JSON again with its outcome.
        myRemittance.enqueue(new Callback<Onres_UpdateProductDetail>() {
            @Override
            public void onResponse(Call<Onres_UpdateProductDetail> call, Response<Onres_UpdateProductDetail> response) {
                if (response.body() != null) {
                    if (response.body().getResult() != null){
                        // Case-insensitive substring test: a result of "SUCCESS" lowercases to
                        // "success" and is stored as "true", with that text as the message.
                        if (response.body().getResult().toLowerCase().contains("success")){
                            helper.insertRemittance(arr, "true", response.body().getResult().toString());
                        } else {
                            helper.insertRemittance(arr, "false", response.body().getResult().toString());
                        }
                    } else if (response.body().getAlert() != null){
                        // A reply without a result, with or without an alert, and a missing body
                        // below are all stored as "false" with "Failed to Send.".
                        helper.insertRemittance(arr, "false", "Failed to Send.");
                    } else {
                        helper.insertRemittance(arr, "false", "Failed to Send.");
                    }
                } else {
                    helper.insertRemittance(arr, "false", "Failed to Send.");
                }
            }
            @Override
            public void onFailure(Call<Onres_UpdateProductDetail> call, Throwable t) {
                // Transport failures keep the exception message, falling back to "Failed to Send."
                // when it is null.
                helper.insertRemittance(arr, "false", t.getMessage() != null ? t.getMessage() : "Failed to Send.");
            }
        });
        Timber.d("Done syncing Sales...");
    }

    public void updateSalesEntryremittanceStatus(List<SOWithProduct> salesOrders)
    {
        DBHelper helper ;
        List<JsonObject> arr = new ArrayList<>();
        for (SOWithProduct salesOrder : salesOrders) {
            Gson gson = new Gson();
            JsonElement element = gson.fromJson(gson.toJson(salesOrder), JsonElement.class);
            JsonObject jsonObject = element.getAsJsonObject();
            arr.add(jsonObject);
        }
        helper = new DBHelper(Constants.getMPID(), context);
        // Every order goes in one call with the fixed values "false" and "true" and no message; an
        // empty list still reaches insertSalesOrder.
        helper.insertSalesOrder(arr,"false", "true", null);
    }

}
