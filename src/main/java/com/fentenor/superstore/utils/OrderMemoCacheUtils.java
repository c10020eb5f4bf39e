/*
 * Keeps draft orders and draft consignments as two JSON arrays of maps in shared preferences,
 * under "array_order" and "array_consignment". Saving appends a map to the chosen array, fetching
 * parses it into a list of maps, and deleting rewrites it without one index. Each call reads the
 * whole array and writes the whole array back, so positions used for deletion match the order
 * returned by the fetch.
 */
package com.fentenor.superstore.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.superstore.Constants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class OrderMemoCacheUtils {

    public static void saveOrderToCache(Context context, HashMap<String, Object> map, boolean isConsignment) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        // Orders are read by default; the consignment array replaces them only when isConsignment
        // is true.
        String array_order = prefs.getString("array_order", "[]");
        if (isConsignment) {
            array_order = prefs.getString("array_consignment", "[]");
        }
        String jsonText = "";
        ArrayList<HashMap<String, Object>> newArrayList = new ArrayList<>();

        // if No order yet are saved in the cache my default array_order is []
        if(array_order.equals("[]")) {
            Timber.d("NO ARRAY FOUND");
            newArrayList.add(map);
            jsonText = new Gson().toJson(newArrayList);
        } else {
            try {
                JSONArray jArr = new JSONArray(array_order);
                for(int x = 0; x < jArr.length(); x++) {
                    JSONObject jObj = jArr.getJSONObject(x);
                    Map<String, Object> newMap = GeneralUtils.toMap(jObj);

                    Timber.d(" saveOrderToCache JSON OBJECT >>>>>>" + new Gson().toJson(newMap));

                    // The cast needs the helper to return a HashMap, or a ClassCastException
                    // escapes.
                    newArrayList.add((HashMap<String, Object>) newMap);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            newArrayList.add(map);
            jsonText = new Gson().toJson(newArrayList);
        }
        if (isConsignment) {
            // The toast is shown before the write, whether or not it succeeds.
            Toast.makeText(context, "Consignment Saved to Draft.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Order Saved to Draft.", Toast.LENGTH_SHORT).show();
        }
        // SAVE TO CACHE
        SharedPreferences.Editor edit = prefs.edit();
        if (isConsignment) {
            edit.putString("array_consignment", jsonText);
        } else {
            edit.putString("array_order", jsonText);
        }
        // commit writes synchronously, so a fetch right after this call sees the new draft.
        edit.commit();
    }

    public static List<HashMap<String, Object>> fetchOrderMemoFromCacheHashmap(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        String array_order = prefs.getString("array_order", "[]");
        // Only the key "consignment" selects consignments; any other key reads orders, and a null
        // key throws.
        if (key.equals("consignment")) {
            array_order = prefs.getString("array_consignment", "[]");
        }
        ArrayList<HashMap<String, Object>> array = new ArrayList<>();
        try {
            JSONArray jArr = new JSONArray(array_order);
            for(int x = 0; x < jArr.length(); x++) {
                JSONObject jObj = jArr.getJSONObject(x);
                Map<String, Object> map = GeneralUtils.jsonToMap(jObj);
                Type typeOfObjectsMap = new TypeToken<HashMap<String, Object>>(){}.getType();
                array.add((HashMap<String, Object>) map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty array, or one that fails to parse from its first entry, yields an empty list.
        return array;
    }

    public static void deleteOrderFromCache(Context context, int position, String key) {
        Timber.d("deleteOrderFromCache index ; " + position);
        ArrayList<HashMap<String, Object>> newArrayList = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        String array_order = prefs.getString("array_order", "[]");
        if (key.equals("consignment")) {
            array_order = prefs.getString("array_consignment", "[]");
        }
        try {
            JSONArray jArr = new JSONArray(array_order);
            for(int x = 0; x < jArr.length(); x++) {
                // An out-of-range position removes nothing and the array is written back
                // unchanged.
                if (x != position) {
                    JSONObject jObj = jArr.getJSONObject(x);
                    Map<String, Object> newMap = GeneralUtils.toMap(jObj);
                    newArrayList.add((HashMap<String, Object>) newMap);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.d("ERROR " + e.getMessage());
        }
        // After a parse error only the entries read before it are written back, replacing the
        // stored array.
        String jsonText = new Gson().toJson(newArrayList);
        SharedPreferences.Editor edit = prefs.edit();
        if (key.equals("consignment")) {
            edit.putString("array_consignment", jsonText);
            edit.commit();
        } else {
            edit.putString("array_order", jsonText);
            edit.commit();
        }
    }


}
