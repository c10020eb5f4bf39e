package com.fentenor.superstore;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentenor.superstore.avisoserver.AvisoFirebaseService;
import com.fentenor.superstore.model.Download;
import com.fentenor.superstore.rest.DownloadService;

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
        AppHost.installProviders();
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
        Constants.setFastApiUrl(sc.getFast_api_url());
        Constants.setB2cUrl(sc.getB2c_url());
        Constants.setWalletApiUrl(sc.getWallet_api());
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

    /** After login SplashActivity runs DownloadService, which fills the local DB; waits for its 100%. */
    public static void download() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // FCM hands the device its token (the download of the store's stock waits for one)
        Robolectric.buildService(AvisoFirebaseService.class).create().get().onNewToken("fcm-device-1");
        final boolean[] done = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Download d = intent.getParcelableExtra("download");
                if (d != null && d.getProgress() == 100) done[0] = true;
            }
        }, new IntentFilter("message_progress"));
        Robolectric.buildService(DownloadService.class, new Intent(app, DownloadService.class).putExtra("flagFrom", "login"))
                .create().startCommand(0, 1);
        for (int i = 0; i < 600 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        if (!done[0]) throw new AssertionError("download did not finish");
    }

    /** Idles the main looper (server replies and DB loads come back there) until the condition holds. */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached");
    }

    /** What a view and its visible children show. */
    public static String text(android.view.View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != android.view.View.VISIBLE) return "";
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(text(((android.view.ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** A read of the stand-in server's records (its list of a path). */
    public static String get(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays out a list off screen so its rows exist (the test window gives it no room). */
    public static void layout(android.view.View list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
