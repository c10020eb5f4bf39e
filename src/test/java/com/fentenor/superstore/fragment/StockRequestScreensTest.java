/*
 * Exercises the stock request screen and the delivery man's bad-order return against the session's
 * server. The login helper writes dashboard settings with inventory_global on for the logged-in
 * user before the dashboard opens. openStockRequest adds to this by posting one warehouse item
 * priced 12.00 per bottle first. The stock request tests enter a quantity on the first row, then
 * check the sent slip, the subtotal after a reload, or the entry after returning from review. The
 * return test goes from the customer directory through sales entry and review to submit.
 * StockSession.idle lets queued work run between steps.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.utils.GeneralUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * Slips to or from a warehouse on the list the download keeps: request stock and a
 * customer's bad-order return slip (delivery man's branch).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class StockRequestScreensTest {

    /**
     * Logs in with the global master list switched on (so the download keeps the warehouses'
     * items in inventory_admin) and returns the dashboard.
     */
    private static Main2Activity login(Session session, String user, String password) throws Exception {
        // Must run before the settings row is built, because that row's user_id is read from the
        // "user" cache.
        session.login(user, password);
        JsonObject settings = new JsonObject();
        settings.addProperty("user_id", Cache.open("user").getString("user_id"));
        settings.addProperty("receive_device_update", "false");
        settings.addProperty("inventory_global", "true");
        // The settings are stored before session.main() so the dashboard sees them when it first
        // loads.
        new DBHelper(Constants.getMPID(), RuntimeEnvironment.getApplication()).insertDashboardSettings(Collections.singletonList(settings));
        Main2Activity main = session.main();
        StockSession.idle(2);
        return main;
    }

    /** Puts a warehouse item on the server, logs in as the owner and opens the stock request. */
    private static Main2Activity openStockRequest(Session session) throws Exception {
        // The item is posted before login so that the download which follows login can keep it.
        Ui.post(session.standIn.url + "husky/storeinventory", "{\"_id\":\"I-9\",\"sku\":\"SKU-9001\",\"description\":\"Bottled Water 500ml\","
                + "\"unit\":\"bottle\",\"warehouse\":\"DWH\",\"company\":\"DEMO\",\"principal\":\"Bayani Beverages\",\"store_id\":\"S-1\","
                + "\"qty\":0,\"attributes\":{\"srp\":\"12.00\",\"principal\":\"Bayani Beverages\"},"
                + "\"units\":[{\"unit\":\"bottle\",\"equivalent\":\"1\",\"unit_price\":\"12.00\",\"lowest_unit\":\"true\"}]}");
        Main2Activity main = login(session, "owner", "owner123");
        // Opens the stock request screen by section number; later lookups go through
        // StockSession.top.
        main.onSectionAttached(28);
        StockSession.idle(1);
        return main;
    }

    /** The owner picks the warehouse, enters 6 of its item and submits; the server gets the transfer slip. */
    @Test
    public void ownerRequestsStockFromWarehouse() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = openStockRequest(session);

            Spinner warehouses = StockSession.top(main).findViewById(R.id.spinner_warehouse);
            // The seeded item's warehouse, DWH, is expected as the first spinner entry.
            assertEquals("DWH", warehouses.getItemAtPosition(0));
            warehouses.setSelection(0);
            StockSession.idle(1);
            RecyclerView list = StockSession.top(main).findViewById(R.id.recycler_view);
            // Forces a layout so that rows exist before getChildAt is called.
            Ui.layout(list);
            assertTrue(Ui.text(list), Ui.text(list).contains("Bottled Water 500ml"));
            ((EditText) list.getChildAt(0).findViewById(R.id.qty)).setText("6");
            // Next leads to the review, whose submit button sends the slip.
            StockSession.top(main).findViewById(R.id.next).performClick();
            StockSession.idle(1);
            StockSession.top(main).findViewById(R.id.submit_button).performClick();
            StockSession.idle(2);

            String sent = Ui.get(session.standIn.url + "husky/transferslipcouch");
            assertTrue(sent, sent.contains("\"from\":\"DWH\""));
            // from_branch_name does not appear in the posted item, so the slip takes it from data
            // the session already holds for DWH.
            assertTrue(sent, sent.contains("\"from_branch_name\":\"Demo Warehouse\""));
            assertTrue(sent, sent.contains("\"sku\":\"SKU-9001\""));
            assertTrue(sent, sent.contains("\"quantity\":6"));
        }
    }

    /** After the owner enters a quantity and the warehouse's list is loaded again, the subtotal counts only the new entries. */
    @Test
    public void subtotalStartsOverWhenWarehouseListReloads() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = openStockRequest(session);

            Spinner warehouses = StockSession.top(main).findViewById(R.id.spinner_warehouse);
            warehouses.setSelection(0);
            StockSession.idle(1);
            RecyclerView list = StockSession.top(main).findViewById(R.id.recycler_view);
            Ui.layout(list);
            ((EditText) list.getChildAt(0).findViewById(R.id.qty)).setText("6");
            TextView subtotal = StockSession.top(main).findViewById(R.id.subtotal);
            // 6 bottles at 12.00 each make 72.0, formatted the way the screen formats money.
            assertEquals(GeneralUtils.formatMoney(72.0), subtotal.getText().toString());

            // Finds the live fragment so that fetchProductFromDB can be called directly, reloading
            // the list in place.
            RequestStocksFragment screen = (RequestStocksFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof RequestStocksFragment).findFirst().get();
            screen.fetchProductFromDB();
            StockSession.idle(1);
            Ui.layout(list);
            // After the reload, one tap on add should give 1 × 12.00 = 12.0. Had the earlier 72.0
            // been kept, the subtotal would read 84.0 instead.
            list.getChildAt(0).findViewById(R.id.add).performClick();
            assertEquals(GeneralUtils.formatMoney(12.0), subtotal.getText().toString());
        }
    }

    /** The owner enters a quantity, opens the review and goes back; the quantity is still entered. */
    @Test
    public void quantityStaysAfterBackFromReview() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = openStockRequest(session);
            // No warehouse is picked here; the list is the one the screen shows when it opens.
            RecyclerView list = StockSession.list(main, R.id.recycler_view);
            ((EditText) list.getChildAt(0).findViewById(R.id.qty)).setText("6");
            StockSession.top(main).findViewById(R.id.next).performClick();
            StockSession.idle(1);
            // Pops the review off the back stack, returning to the request screen.
            main.getSupportFragmentManager().popBackStack();
            StockSession.idle(1);

            // Looks the list up again, since its views may be rebuilt after the pop.
            list = StockSession.list(main, R.id.recycler_view);
            assertEquals("6", ((EditText) list.getChildAt(0).findViewById(R.id.qty)).getText().toString());
        }
    }

    /**
     * Returns the fragment in the main container at the moment of the call, so callers must call
     * it again after each screen change.
     */
    private static Fragment current(Main2Activity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The delivery man picks a customer, returns 2 of an item to the warehouse and confirms; the server gets the slip. */
    @Test
    public void deliveryManReturnsBadOrderToWarehouse() throws Exception {
        try (Session session = new Session()) {
            // Uses the same login helper as the owner, so the driver's download also keeps
            // warehouse items.
            Main2Activity main = login(session, "driver", "driver123");
            main.onSectionAttached(25);
            Ui.until(() -> current(main) instanceof CustomerTabs);
            Fragment tabs = current(main);
            // The directory is a child of CustomerTabs and is created after the tabs, so the test
            // waits until it exists and has a view.
            Ui.until(() -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DirectoryListFragment && f.getView() != null));
            Fragment directory = tabs.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DirectoryListFragment).findFirst().get();
            RecyclerView customers = directory.requireView().findViewById(R.id.product_list);
            // Lays the list out on each poll, because rows appear only after layout.
            Ui.until(() -> { Ui.layout(customers); return Ui.text(customers).contains("Aling Nena Store"); });
            // Taps the first customer row's order button; the check above only shows the customer
            // is somewhere in the list.
            customers.getChildAt(0).findViewById(R.id.getOrderBtn).performClick();
            Ui.until(() -> current(main) instanceof ExtruckSalesEntry);

            RecyclerView items = current(main).requireView().findViewById(R.id.recyclerView);
            Ui.until(() -> { Ui.layout(items); return Ui.text(items).contains("Cola 330ml"); });
            // Searches the laid-out rows for the item, since its position in the list is not
            // fixed.
            int row = 0;
            while (!Ui.text(items.getChildAt(row)).contains("Cola 330ml")) row++;
            ((android.widget.TextView) items.getChildAt(row).findViewById(R.id.qtyTxt)).setText("2");
            current(main).requireView().findViewById(R.id.next).performClick();
            Ui.until(() -> current(main) instanceof BadOrderReviewFragment);

            Spinner warehouses = current(main).requireView().findViewById(R.id.spinner_warehouse);
            // The review preselects DWH, so submit goes ahead without a warehouse being chosen.
            assertEquals("DWH", warehouses.getSelectedItem());
            current(main).requireView().findViewById(R.id.submit).performClick();
            StockSession.idle(2);

            String sent = Ui.get(session.standIn.url + "husky/returncouch");
            // The slip's to_short_name, sku and return_from tie it to the warehouse, the item and
            // the customer that were picked.
            assertTrue(sent, sent.contains("\"to_short_name\":\"DWH\""));
            assertTrue(sent, sent.contains("\"sku\":\"SKU-2001\""));
            assertTrue(sent, sent.contains("\"return_from\":\"Aling Nena Store\""));
        }
    }
}
