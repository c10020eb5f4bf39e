package com.fentenor.superstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import com.fentenor.superstore.utils.BluetoothService;
import android.provider.Settings;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.LoginResponse;
import com.fentenor.businesspack_db.model.SettingsConfig;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.rest.StandIn;
import com.fentenor.superstore.utils.GeneralUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A logged-in state as the login screen (mvvm/ui/login/LoginActivity) leaves it after a stand-in
 * login: the company config row in settings_config and Constants, the session in Cache; then
 * Main2Activity opened as SplashActivity opens it.
 */
public final class StockSession {
    private StockSession() {
    }

    /** A tall screen: Main2Activity's layout stacks all its bars above the fragment container. */
    public static final String SCREEN = "w411dp-h4000dp";

    public static Main2Activity login(StandIn standIn, String username, String password) throws Exception {
        AppHost.installProviders();
        // the device's id, as Android gives one to every app
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        System.setProperty(Constants.CONFIG_URL_PROPERTY, standIn.url);
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        Gson gson = new Gson();
        HashMap<String, Object> config = ApiClient.getClient(null, host, "", "").create(ApiInterface.class)
                .getAuthenticate("demo", new HashMap<>()).execute().body();
        String data = gson.toJson(config);
        SettingsConfig sc = gson.fromJson(data, SettingsConfig.class);
        List<JsonObject> rows = new ArrayList<>();
        rows.add(JsonParser.parseString(data).getAsJsonObject());
        new DBHelper(Constants.getMPID(), host).insertSettingsConfig(rows);
        Constants.setDbIdentifier(sc.db_identifier);
        Constants.setDevelopmentUrl(sc.url);
        Constants.setSettingsConfig(sc);

        HashMap<String, String> p = new HashMap<>();
        p.put("username", username);
        p.put("password", GeneralUtils.md5(password));
        p.put("plain_password", password);
        p.put("imei", "device-1");
        p.put("forcelogin", "true");
        p.put("db_identifier", Constants.getDbIdentifier());
        p.put("app_version", GeneralUtils.getVersionName(host));
        LoginResponse r = ApiClient.getClient("", host).create(ApiInterface.class).login(p).execute().body();

        Cache cache = Cache.getInstance(RuntimeEnvironment.getApplication());
        cache.save("user_id", r.getUser_id());
        cache.save("salesman_code", r.getSalesman_code());
        cache.save("employee_id", r.getEmployee_id());
        cache.save("company", r.getCompany());
        cache.save("user", r.getUsername());
        cache.save("email", r.getEmail());
        cache.save("emei", "device-1");
        cache.save("firstname", r.getFirstname());
        cache.save("lastname", r.getLastname());
        cache.save("mobile_token", r.getMobile_token());
        cache.save("policy", gson.toJson(r.getPolicies()));
        cache.save("islogin", true);
        cache.save("agree_policy", true);
        cache.save("warehouse_db_name", r.getWarehouse_db_name());
        cache.save("warehouse_id", r.getWarehouse_id());
        cache.save("store_id", r.getStore_id());
        cache.save("warehouse_type", Constants.WAREHOUSE_TYPE_DISTRIBUTOR);
        if (r.getStore() != null) {
            cache.save("warehouse", r.getStore().getName());
            cache.save("warehouse_type", r.getStore().getWarehouse_type());
        }
        cache.save("distributor_name", r.getDistributor_name());
        cache.save("area", r.getArea());
        cache.save("customer_name", r.getCustomer_name());
        cache.save("document_db_name", r.getDocument_db_name());
        cache.save("kabisig_store_id", r.getKabisig_store_id());
        cache.save("customer_id", r.getCustomer_id());
        cache.save("store_name", r.getCustomer_name());
        cache.save("store_address", r.getAddress());
        cache.save("contact_number", r.getContact_number());
        cache.save("merchant_id", r.getMerchant_id());
        cache.save("signature_id", r.getSignature_id());
        cache.save("customer_code", r.getCustomer_code());
        cache.save("extruck_info", gson.toJson(r.getExtruck_info()));
        downloadInventory(host);
        // Android creates the bound BluetoothService and hands its binder to Main2Activity
        Application app = RuntimeEnvironment.getApplication();
        BluetoothService bt = Robolectric.buildService(BluetoothService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothService.class),
                bt.onBind(new Intent(app, BluetoothService.class)));
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        idle(2);
        return main;
    }

    /** DownloadService's in-store inventory step: the store's items into inventory_extruck. */
    private static void downloadInventory(Activity host) throws Exception {
        Cache cache = Cache.open("user");
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("warehouse_db_name", cache.getString("warehouse_db_name"));
        params.put("page", "1");
        params.put("limit", "100");
        Onres_Dynamic inv = ApiClient.getClient(cache.getString("mobile_token"), host).create(ApiInterface.class)
                .getStoreInventoryDynamic(params).execute().body();
        new DBHelper(Constants.getMPID(), host).insertExtruckInventory(inv.getJsonObjectResult());
    }

    /** Answers YES on the confirmation dialog the screen shows. */
    public static void confirm() throws InterruptedException {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (!(dialog instanceof android.app.AlertDialog) || !dialog.isShowing()) {
            throw new AssertionError("no confirmation shown; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
    }

    /** The view of the screen on top (the fragment last put in Main2Activity's container). */
    public static android.view.View top(Main2Activity main) {
        java.util.List<androidx.fragment.app.Fragment> shown = main.getSupportFragmentManager().getFragments();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).getView() != null && shown.get(i).isVisible()) return shown.get(i).getView();
        }
        throw new AssertionError("no screen shown");
    }

    /** What the screen shows (AppHost.screen). */
    public static String screen(Activity activity) {
        return AppHost.screen(activity);
    }

    /**
     * An unpaid credit bill on the server, as a credit sale's generateBilling (SalesOrderUtils)
     * leaves it for the store.
     */
    public static void creditBill(Activity host, String billId, String customer, double amount, String dueDate) throws Exception {
        Cache cache = Cache.open("user");
        JsonObject bill = new JsonObject();
        bill.addProperty("billing_statement_id", billId);
        bill.addProperty("sales_entry_number", "SE-" + billId);
        bill.addProperty("customer_name", customer);
        bill.addProperty("company_name", customer);
        bill.addProperty("amount", amount);
        bill.addProperty("total_amount", String.valueOf(amount));
        bill.addProperty("balance", String.valueOf(amount));
        bill.addProperty("number_of_transaction", "1");
        bill.addProperty("terms", "30");
        bill.addProperty("payment_type", "credit");
        bill.addProperty("due_date", dueDate);
        bill.addProperty("store_id", cache.getString("store_id"));
        bill.addProperty("db_doc_type", "Billing");
        ApiClient.getClient(cache.getString("mobile_token"), host).create(ApiInterface.class).generateBilling(bill).execute();
    }

    /** Runs the main looper while the stand-in's replies (OkHttp threads) come back to it. */
    public static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
