/*
 * Keeps billing drafts as one JSON array string under the "billing_info" cache key and posts
 * return data to the server. saveToCache appends a map, fetchFromCacheHashmap reads the drafts
 * back as maps, and deleteFromCache drops one by position. Each reads the whole string, changes it
 * and writes it all back, so positions follow the stored order. syncReturn shows the shared
 * ProgressDialogUtils loader, posts through createBadOrderHash and closes the loader when the call
 * ends.
 */
package com.fentenor.superstore.utils;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.oncall_model.Onres_UpdateProductDetail;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ReturnSlipCacheUtils {
    private Context context;
    private Cache cache = Cache.open();
    private retrofit2.Call<HashMap<String, Object>> createReturnResponse;

    public ReturnSlipCacheUtils(Context context) {
        this.context = context;
    }

    public void saveToDb(JsonObject params )
    {
        DBHelper helper ;
        List<JsonObject> arr = new ArrayList<>();
        Gson gson = new Gson();
        JsonObject jsonObject = params;
        arr.add(jsonObject);
        helper = new DBHelper(Constants.getMPID(), context);
    }

    /*
    CACHE HASHMAP
     */
    public static void saveToCache(Context context, HashMap<String, Object> params) {
        Timber.d("PARAMS to Cache : "+params);

        Cache cache = Cache.open();

        // A missing key defaults to "[]", so having no drafts and having an empty array both take
        // the first branch and start a one-item array.
        String postedBillingCache = cache.getString("billing_info", "[]");
        ArrayList<HashMap<String, Object>> billingArray = new ArrayList<>();
        String finalString ;
        if (postedBillingCache.equals("[]")){
            Timber.d("NO ARRAY FOUND");
            billingArray.add(params);
            finalString = new Gson().toJson(billingArray);
        } else {
            //build arr with existing
            try {
                // If parsing fails partway, the entries read so far are kept and the new one is
                // still appended. The whole cache is then overwritten, so the unreadable entries
                // are lost.
                JSONArray jsonarray = new JSONArray(postedBillingCache);
                for (int i=0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    Map<String, Object> map = GeneralUtils.toMap(jsonobject);
                    Timber.d(" saveToCache JSON OBJECT >>>>>>"+new Gson().toJson(map));
                    // The cast needs GeneralUtils.toMap to return a HashMap; any other Map type
                    // throws ClassCastException.
                    billingArray.add((HashMap<String, Object>) map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //add new billing
            billingArray.add(params);
            finalString = new Gson().toJson(billingArray);
        }
        // The Toast shows whether or not the old drafts parsed.
        Toast.makeText(context, "Billing Saved to Draft.", Toast.LENGTH_SHORT).show();
        cache.save("billing_info", finalString);
    }
    // for billing
    public static List<HashMap<String, Object>> fetchFromCacheHashmap(){
        Cache cache = Cache.open();
        String postedBillingCache = cache.getString("billing_info", "[]");
        // Returns drafts in stored order, the same positions deleteFromCache expects. The list is
        // empty when nothing is cached and stops short at the first entry that fails to parse.
        List<HashMap<String, Object>> postedBillingCacheArray = new ArrayList<>();
        try {
            JSONArray jsonarray = new JSONArray(postedBillingCache);
            for (int i=0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                Map<String, Object> map = GeneralUtils.jsonToMap(jsonobject);
                java.lang.reflect.Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
                HashMap<String, Object> items = (HashMap<String, Object>) map;
                postedBillingCacheArray.add(items);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postedBillingCacheArray;
    }

    /**
     * Example: with three drafts and index 1, drafts 0 and 2 are kept and the old draft 2 becomes
     * position 1. An index outside 0 to length-1 keeps every entry.
     */
    public static void deleteFromCache(int index) {
        Timber.d("deleteFromCache index ; "+index);
        Cache cache = Cache.open();
        ArrayList<HashMap<String, Object>> billingArray = new ArrayList<>();
        String postedBillingCache = cache.getString("billing_info", "[]");
        try {
            JSONArray jsonarray = new JSONArray(postedBillingCache);
            for (int i=0; i < jsonarray.length(); i++) {
                if (i != index){
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    Map<String, Object> map = GeneralUtils.toMap(jsonobject);
                    billingArray.add((HashMap<String, Object>) map);
                }
            }
        } catch (JSONException e) {
            // As in saveToCache, a parse error leaves only the entries read before it, and they
            // still overwrite the cache below.
            e.printStackTrace();
            Timber.d("ERROR "+e.getMessage());
        }
        String finalString = new Gson().toJson(billingArray);
        cache.save("billing_info", finalString);
    }

    /**
     * context must be an Activity because ProgressDialogUtils.showDialog casts it. The loader
     * opens just before the request is queued, and the method returns without waiting for the
     * reply.
     */
    public void syncReturn(JsonObject params)
    {
        DBHelper helper = new DBHelper(Constants.getMPID(), context);
        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class);
        Call<Onres_UpdateProductDetail> poResponse = apiInterface.createBadOrderHash(params);
        ProgressDialogUtils.showDialog("Submitting...", context);
        poResponse.enqueue(new Callback<Onres_UpdateProductDetail>() {
            @Override
            public void onResponse(Call<Onres_UpdateProductDetail> call, Response<Onres_UpdateProductDetail> response) {
                // Closed first so the loader goes away for every reply, including one with no body
                // or a failed result.
                ProgressDialogUtils.dismissDialog();
                if (response.body() != null){
                    if (response.body().getResult() != null) {
                        if (response.body().getResult().toLowerCase().contains("success")) {
                            List<JsonObject> arr = new ArrayList<>();
                            Gson gson = new Gson();
                            arr.add(params);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_UpdateProductDetail> call, Throwable t) {
                // Failures are only logged and the loader closed; nothing is stored or retried.
                Timber.d("OnReponse Error "+t.getMessage());
                ProgressDialogUtils.dismissDialog();
            }
        });
    }
}
