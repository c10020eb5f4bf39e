package com.fentenor.superstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/**
 * Helpers for the stock screens' tests: a logged-in Main2Activity (through Session), the screen
 * on top, its confirmation dialogs, and a credit bill on the server.
 */
public final class StockSession {
    private StockSession() {
    }

    /** A tall screen: Main2Activity's layout stacks all its bars above the fragment container. */
    public static final String SCREEN = "w411dp-h4000dp";

    /**
     * Logs in through the app's screens (Session) and returns the Main2Activity the download opens.
     * The device's "receive device update" setting (Settings, dashboard_settings) is off, so the
     * download fetches the store's items itself rather than queueing a generated SQLite file.
     */
    public static Main2Activity login(Session session, String username, String password) throws Exception {
        session.login(username, password);
        JsonObject settings = new JsonObject();
        settings.addProperty("user_id", Cache.open("user").getString("user_id"));
        settings.addProperty("receive_device_update", "false");
        new DBHelper(Constants.getMPID(), RuntimeEnvironment.getApplication()).insertDashboardSettings(Collections.singletonList(settings));
        Main2Activity main = session.main();
        idle(2);
        return main;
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

    /** Opens Main2Activity's section and lets it load for the given seconds. */
    public static void open(Main2Activity main, int section, int seconds) throws InterruptedException {
        main.onSectionAttached(section);
        idle(seconds);
    }

    /** Opens Main2Activity's section, lets it load for the given seconds and returns the list of the screen on top. */
    public static androidx.recyclerview.widget.RecyclerView list(Main2Activity main, int section, int seconds, int listId) throws InterruptedException {
        open(main, section, seconds);
        return list(main, listId);
    }

    /** The list of the screen on top, laid out so its rows exist. */
    public static androidx.recyclerview.widget.RecyclerView list(Main2Activity main, int listId) {
        androidx.recyclerview.widget.RecyclerView list = top(main).findViewById(listId);
        Ui.layout(list);
        return list;
    }

    /** Counts an item on the inventory count screen (section 34): scans its code, enters the count, submits and confirms. */
    public static void count(Main2Activity main, String sku, String counted) throws InterruptedException {
        open(main, 34, 1);
        ((android.widget.EditText) top(main).findViewById(R.id.et_scanned_code)).setText(sku);
        idle(2);
        ((android.widget.EditText) top(main).findViewById(R.id.tv_counted)).setText(counted);
        top(main).findViewById(R.id.btn_submit).performClick();
        confirm();
        idle(1);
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
        bill.addProperty("billing_amount", amount);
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
