package com.fentenor.superstore;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentenor.businesspack_db.model.Policy;
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's key-value store over SharedPreferences: session token, user, store, policies,
 * settings and flags. Every form (getInstance(context), open(), open("user")) reads and writes
 * the same preferences file, so a value saved through one is seen by all; the name given to open
 * only labels the caller's intent. getInstance must have run once (the Application or the first
 * screen does it) before open() is used, or open throws IllegalStateException.
 */
public class Cache {

    public static final String STORE_ID = "store_id";
    public static final String CACHE_USER_ID = "user_id";
    public static final String CACHE_CUSTOMER_ID = "customer_id";
    public static final String CACHE_CUSTOMER_CODE = "customer_code";
    public static final String CACHE_ANDROID_ID = "android_id";
    public static final String CACHE_AREA = "area";
    public static final String CACHE_TOKEN = "mobile_token";
    public static final String CACHE_COMPANY = "company";
    public static final String WAREHOUSE_DB_NAME = "warehouse_db_name";
    public static final String CACHE_WAREHOUSE_EPOCH = "warehouse_epoch";
    public static final String CACHE_WALLET_PASS = "wallet_pass";
    public static final String CACHE_TOKEN_SESSION_KYC = "cache_token_session_kyc";
    public static final String CACHE_FCM_TOKEN = "fcm_token";
    public static final String CACHE_TOKEN_JWT = "cache_token_jwt";

    private static final String PREFS_FILE = "user";

    private static Context appContext;
    private static Cache instance;

    private final SharedPreferences prefs;

    private Cache(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static synchronized Cache getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) app = context;
        if (app != appContext) {
            appContext = app;
            instance = null;
        }
        return open();
    }

    public static Cache open() {
        return open(PREFS_FILE);
    }

    public static synchronized Cache open(String name) {
        if (appContext == null) {
            throw new IllegalStateException("Cache.getInstance(context) has not been called");
        }
        if (instance == null) {
            instance = new Cache(appContext);
        }
        return instance;
    }

    public void save(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void save(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /** The stored text, or null when the key was never saved. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, null);
    }

    /** The login's policies, saved as JSON under "policy"; null when none are stored. */
    public ArrayList<Policy> getPolicy() {
        return new Gson().fromJson(getString("policy"), new TypeToken<ArrayList<Policy>>() {}.getType());
    }

    /** The store-on-wheels record saved as JSON under "extruck_info"; null when none is stored. */
    public StoreOnWheels getExtruckInfo() {
        return new Gson().fromJson(getString("extruck_info"), StoreOnWheels.class);
    }

    /** The wallet account saved as JSON under "wallet_user"; null when none is stored. */
    public Map<String, Object> getWallet_user() {
        return jsonMap(getString("wallet_user"));
    }

    /** The wallet contact saved as JSON under "wallet_contact"; null when none is stored. */
    public Map<String, Object> getWallet_contact() {
        return jsonMap(getString("wallet_contact"));
    }

    private static Map<String, Object> jsonMap(String json) {
        return new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
    }
}
