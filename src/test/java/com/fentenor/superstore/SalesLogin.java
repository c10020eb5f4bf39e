package com.fentenor.superstore;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.LoginResponse;
import com.fentenor.businesspack_db.model.SettingsConfig;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.BluetoothService;
import com.fentenor.superstore.utils.GeneralUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

/**
 * A logged-in state as mvvm/ui/login/LoginActivity leaves it after a stand-in login (access code,
 * then mobileuserlogin): the config row in the DB and Constants, the session in Cache.
 */
public final class SalesLogin {
    private SalesLogin() {
    }

    public static LoginResponse as(String username, String password) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Cache cache = Cache.getInstance(app);
        // a device has an ANDROID_ID; Robolectric's settings start without one
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Gson gson = new Gson();
        HashMap<String, Object> body = ApiClient.getClient(null, app, "", "").create(ApiInterface.class)
                .getAuthenticate("demo", new HashMap<>()).execute().body();
        JsonObject row = JsonParser.parseString(gson.toJson(body)).getAsJsonObject();
        SettingsConfig sc = gson.fromJson(row, SettingsConfig.class);
        Constants.setDbIdentifier(sc.db_identifier);
        Constants.setDevelopmentUrl(sc.url);
        Constants.setSettingsConfig(sc);
        new DBHelper(Constants.getMPID(), app).insertSettingsConfig(Collections.singletonList(row));

        HashMap<String, String> p = new HashMap<>();
        p.put("username", username);
        p.put("password", GeneralUtils.md5(password));
        p.put("plain_password", password);
        p.put("imei", "device-1");
        p.put("forcelogin", "true");
        p.put("db_identifier", Constants.getDbIdentifier());
        p.put("app_version", GeneralUtils.getVersionName(Robolectric.buildActivity(android.app.Activity.class).get()));
        LoginResponse r = ApiClient.getClient("", app).create(ApiInterface.class).login(p).execute().body();
        cache.save("user_id", r.getUser_id());
        cache.save("employee_id", r.getEmployee_id());
        cache.save("company", r.getCompany());
        cache.save("user", r.getUsername());
        cache.save("firstname", r.getFirstname());
        cache.save("lastname", r.getLastname());
        cache.save("mobile_token", r.getMobile_token());
        cache.save("policy", gson.toJson(r.getPolicies()));
        cache.save("islogin", true);
        cache.save("agree_policy", true);
        cache.save("store_id", r.getStore_id());
        cache.save("warehouse_id", r.getWarehouse_id());
        cache.save("warehouse_db_name", r.getWarehouse_db_name());
        cache.save("warehouse", r.getWarehouse_name());
        cache.save("warehouse_short", r.getWarehouse_short_name());
        // the host hands bound services their binder, as Android does
        Intent bt = new Intent(app, BluetoothService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bt,
                new ComponentName(app, BluetoothService.class),
                Robolectric.buildService(BluetoothService.class, bt).create().get().onBind(bt));
        return r;
    }
}
