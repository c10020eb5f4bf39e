/*
 * Keeps draft billing entries as one JSON array string under the "billing_info" key of Cache. It
 * also sends a single billing entry to the server and records the outcome in the local database.
 * saveToCache appends a map to the array, fetchFromCacheHashmap reads every entry back as maps,
 * and deleteFromCache rewrites the array without one index; each of these reopens the cache and
 * rewrites or rereads the whole string. syncDB posts the entry, then on any response or network
 * failure inserts it through DBHelper with a "true" or "false" flag and the server's text or the
 * error message.
 */
package com.fentenor.superstore.utils;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class BillingInfoListCacheUtils {
    /**
     * Used by the instance methods for DBHelper and the toasts; the static methods take their own
     * context.
     */
    private Context context;
    private Cache cache = Cache.open();

    public BillingInfoListCacheUtils(Context context) {
        this.context = context;
    }

    public static void saveToCache(Context context, HashMap<String, Object> params) {
        Timber.d("PARAMS to Cache : " + params);
        Cache cache = Cache.open();

        String cacheList = cache.getString("billing_info", "[]");
        ArrayList<HashMap<String, Object>> toCache = new ArrayList<>();

        String cachedList = "";

        // A missing key reads as "[]", so the first save builds a one-entry list without parsing.
        if (cacheList.equals("[]") )    {
            Timber.d("NO ARRAY FOUND");

            toCache.add(params);
            cachedList = new Gson().toJson(toCache);
        } else {
            // Existing entries are parsed back into maps and copied first, so the new entry is
            // appended last and the array stays oldest first. If parsing stops at an error, only
            // the entries read before it, plus the new one, are written back.
            try {
                JSONArray participants = new JSONArray(cacheList);
                for(int i=0; i<participants.length(); i++) {
                    Map<String,Object> object = GeneralUtils.toMap(participants.getJSONObject(i));
                    Timber.d(" saveToCache JSON OBJECT >>>>>>" + new Gson().toJson(object));
                    toCache.add((HashMap<String,Object>) object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            toCache.add(params);

            cachedList = new Gson().toJson(toCache);
        }

        Toast.makeText(context, "Billing Saved to Draft.", Toast.LENGTH_SHORT).show();
        // The whole list is written as one string, replacing the old value.
        cache.save("billing_info", cachedList);
    }

    public static List<HashMap<String, Object>> fetchFromCacheHashmap() {
        Cache cache = Cache.open();
        // A missing key or an empty array gives an empty list. A parse error returns the entries
        // read before it.
        String cacheList = cache.getString("billing_info", "[]");
        List<HashMap<String, Object>> sps = new ArrayList<>();
        try {
            Type type;
            JSONArray participants = new JSONArray(cacheList);
            for(int i=0; i<participants.length(); i++) {
                Map<String,Object> object = GeneralUtils.jsonToMap(participants.getJSONObject(i));
                type = new TypeToken<HashMap<String, Object>>(){}.getType();
                sps.add((HashMap<String,Object>) object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sps;
    }

    /**
     * index is a position in the stored array, in the same order fetchFromCacheHashmap returns. An
     * index outside the array removes nothing, yet the list is still re-serialised and saved.
     */
    public static void deleteFromCache(int index) {
        Timber.d("deleteFromCache index ; " + index);
        Cache cache = Cache.open();
        ArrayList<HashMap<String, Object>> toCache = new ArrayList<>();

        String cachedList = "";
        String trailList = cache.getString("billing_info", "[]");

        try {
            JSONArray participants = new JSONArray(trailList);
            for(int i=0; i<participants.length(); i++) {

                if(i != index) {
                    Map<String,Object> object = GeneralUtils.toMap(participants.getJSONObject(i));
                    toCache.add((HashMap<String,Object>) object);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Timber.d("ERROR " + e.getMessage());
        }

        // Saved even after a parse error, so bad data leaves only the entries read before the
        // error.
        cachedList = new Gson().toJson(toCache);
        cache.save("billing_info", cachedList);
    }

    /**
     * Stores the entry at once with flag "false" and a null message.
     */
    public void saveToDB(HashMap<String,Object> params) {
        JsonParser parser = new JsonParser();
        // Round-tripping through Gson turns the HashMap into a Gson JsonObject, which
        // insertCollection takes inside a list.
        JsonObject o = parser.parse(new Gson().toJson(params)).getAsJsonObject();

        List<JsonObject> arr = new ArrayList<>();
        arr.add(o);

        new DBHelper(Constants.getMPID(), context).insertCollection(arr, "false", null);
    }

    public void syncDB(HashMap<String,Object> params) {
        JsonParser parser = new JsonParser();
        JsonObject o = parser.parse(new Gson().toJson(params)).getAsJsonObject();

        List<JsonObject> arr = new ArrayList<>();
        arr.add(o);

        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);

        Timber.d("PARAMS : " + new Gson().toJson(params));
        // Authorised with the token stored under "mobile_token". The request body is the raw
        // params map, not the JsonObject.
        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class);
        apiInterface.submitInstoreCollectionMultiple(params).enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);

                // A response without a parsed body, such as an HTTP error status, is recorded as
                // unsent with "Failed to Send.".
                if (response.body() == null) {
                    dbHelper.insertCollection(arr, "false", "Failed to Send.");
                    return;
                }

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                String retMsg = response.body().get("return");
                String msgHash = response.body().get("message");
                // Success is judged from text. Either "return" equals "payment successfully
                // created." ignoring case, or else "message" contains "successfully". Both store
                // the entry as "true" with that text.
                if (retMsg != null && retMsg.toLowerCase().equals("payment successfully created.")) {
                    Toast.makeText(context, "Collection Successfully Submitted.", Toast.LENGTH_SHORT).show();
                    dbHelper.insertCollection(arr, "true", retMsg);

                } else if ( msgHash != null && msgHash.toLowerCase().contains("successfully") ) {
                    Toast.makeText(context, "Collection Successfully Submitted.", Toast.LENGTH_SHORT).show();
                    dbHelper.insertCollection(arr, "true", msgHash);

                } else if (response.body().get("alert") != null){
                    Toast.makeText(context, "Failed to submit collection", Toast.LENGTH_SHORT).show();
                    // An "alert" field marks a failure stored with the alert text. If that text
                    // contains "invalid token", the context is cast to Main2Activity to log out,
                    // so syncDB must then have that activity as its context.
                    dbHelper.insertCollection(arr, "false", response.body().get("alert"));

                    if(response.body().get("alert").toLowerCase().contains("invalid token")) {
                        ((Main2Activity) context).forceLogout();
                    }
                } else {
                    Toast.makeText(context, "Failed to submit collection", Toast.LENGTH_SHORT).show();
                    // Any other body stores the entry as unsent with the "return" value, which may
                    // be null.
                    dbHelper.insertCollection(arr, "false", retMsg);   // Generic Error
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                // A network failure saves the entry as unsent with the exception message.
                Toast.makeText(context, "Saved offline.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| >> " + t.toString());

                DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);
                dbHelper.insertCollection(arr, "false", t.getMessage());
            }
        });
    }

}
