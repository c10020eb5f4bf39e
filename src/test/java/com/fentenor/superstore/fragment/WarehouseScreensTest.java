/*
 * Covers warehouse screens: receiving by scan, a receiving report's reply, transfer slip approval,
 * order memo verification, return slip receiving, the supplier list's search and paging, and the
 * receiving list offline. Most tests seed the session's server with Ui.post and open a screen
 * through StockSession or a direct fragment transaction. They act on the first row, then read back
 * from the server with Ui.get or from the local database. The stock, openMemo, suppliers and
 * supplier helpers hold setup the tests share. StockSession.idle and Ui.until give asynchronous
 * work time to land before each assertion.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.activity.OrderConfirmationActivity;
import com.fentenor.superstore.activity.ReceivingDetailsActivity;
import com.fentenor.superstore.fragment.receiving.ReceivingFragment;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Stock coming in and going between stores: returns, receiving, transfer slip approval, order memo verification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class WarehouseScreensTest {

    /**
     * Takes the first match for the sku, reads its first unit's stock_count text and parses it;
     * with no match, get(0) throws.
     */
    private static double stock(DBHelper db, String sku) {
        return Double.parseDouble(db.getExtruckInventoryItem(Collections.singletonList(sku), true).get(0).getUnits().get(0).getStock_count());
    }

    /** Receiving: a code scanned twice adds 2 to the item's stock, stored and sent. */
    @Test
    public void scannedItemsAddToStock() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            DBHelper db = new DBHelper(Constants.getMPID(), main);
            double before = stock(db, "SKU-1001");
            assertEquals(40, before, 0.001); // the item's stock, as Inventory shows it
            StockSession.open(main, 15, 1);
            EditText scan = StockSession.top(main).findViewById(R.id.et_scan);
            scan.setText("SKU-1001");
            // Each scan is left to be handled before the same text is set again, so the two scans
            // count as two and account for the +2.
            StockSession.idle(1);
            scan.setText("SKU-1001");
            StockSession.idle(1);
            StockSession.top(main).findViewById(R.id.btn_submit).performClick();
            // Accepts the confirmation that submit raises, without which nothing is saved.
            StockSession.confirm();
            StockSession.idle(2);

            assertEquals(before + 2, stock(db, "SKU-1001"), 0.001);
            String stored = Ui.get(session.standIn.url + "husky/storeinventory");
            // The expected text is built from the double, so 40 + 2 becomes "42.0"; the server's
            // copy must hold the count in that exact form.
            assertTrue(stored, stored.contains("\"stock_count\":\"" + (before + 2) + "\""));
        }
    }

    /** Receiving details: the server's reply to the submitted report is shown and closes the screen. */
    @Test
    public void receivingReportReplyClosesTheScreen() throws Exception {
        try (Session session = new Session()) {
            session.login("owner", "owner123");
            // The details screen is launched directly from an intent carrying these extras rather
            // than from a list.
            Intent open = new Intent(RuntimeEnvironment.getApplication(), ReceivingDetailsActivity.class)
                    .putExtra("po_number", "7").putExtra("receiving_id", "RCV-7").putExtra("po_id", "PO-7").putExtra("po", "{}");
            // setup() takes the activity through create, start and resume, so the confirm button
            // is ready to click.
            ReceivingDetailsActivity details = Robolectric.buildActivity(ReceivingDetailsActivity.class, open).setup().get();
            StockSession.idle(1);
            details.findViewById(R.id.btn_modal_confirm).performClick();
            StockSession.idle(2);

            assertEquals("Receiving successfully saved.", ShadowToast.getTextOfLatestToast());
            // isFinishing shows that handling the reply closed the screen.
            assertTrue(details.isFinishing());
        }
    }

    /** Transfer slip approval: the owner approves a slip; the server keeps it approved. */
    @Test
    public void ownerApprovesTransferSlip() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            Ui.post(session.standIn.url + "husky/transferslipcouch", "{\"transfer_slip_id\":\"TS-1\",\"transfer_slip_number\":\"TS-0001\","
                    + "\"isapproved\":\"\",\"to_branch_name\":\"Branch Two\",\"total_srp\":\"560.00\",\"sales_agent_name\":\"Abel Agent\",\"store_id\":\"S-1\"}");
            RecyclerView list = StockSession.list(main, 13, 3, R.id.recyclerView);
            assertTrue(Ui.text(list), Ui.text(list).contains("Abel Agent"));
            // Approves the first row, which the check above shows to be the posted slip.
            list.getChildAt(0).findViewById(R.id.check_btn).performClick();
            StockSession.idle(2);
            String stored = Ui.get(session.standIn.url + "husky/transferslipcouch");
            assertTrue(stored, stored.contains("\"isapproved\":\"true\""));
        }
    }

    /** Opens the memo numbered {@code number}, the first in the warehouse man's verification list. */
    private static OrderConfirmationActivity openMemo(Session session, Main2Activity main, String number) throws Exception {
        RecyclerView list = StockSession.list(main, 16, 3, R.id.lv_receiving);
        assertTrue(Ui.text(list), Ui.text(list).contains(number));
        list.getChildAt(0).findViewById(R.id.lin_perItem).performClick();
        // Robolectric does not start an activity from a tap, so the activity is built from the
        // intent that session.run returns.
        Intent open = session.run(main, 1);
        OrderConfirmationActivity memo = Robolectric.buildActivity(OrderConfirmationActivity.class, open).setup().get();
        StockSession.idle(2);
        return memo;
    }

    /** Order memo verification: the warehouse man opens a memo for verification and confirms it checked. */
    @Test
    public void warehouseManVerifiesOrderMemo() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "keeper", "keeper123");
            Ui.post(session.standIn.url + "vizsla/ordermemo_mobile", "{\"order_memo_id\":\"OM-1\",\"order_memo_number\":\"OM-0001\","
                    + "\"status\":\"For Verification\",\"company\":\"Sunrise Foods\",\"created_at\":\"2026-12-17 08:00:00\",\"sales_agent_name\":\"Abel Agent\"}");
            Ui.post(session.standIn.url + "vizsla/productdetail_mobile", "{\"order_memo_id\":\"OM-1\",\"product_detail_id\":\"PD-1\","
                    + "\"sku\":\"SKU-1001\",\"description\":\"Corn Chips 50g\",\"quantity\":5,\"unit_qty\":\"5\",\"unit\":\"pc\","
                    + "\"price_type\":\"Retail\",\"units\":[{\"unit\":\"pc\",\"unit_price\":\"15.00\",\"unit_ws\":\"14.00\"}]}");
            // The posted detail line has quantity 5, and it is the one the memo screen lists.
            OrderConfirmationActivity memo = openMemo(session, main, "OM-0001");
            RecyclerView items = memo.findViewById(R.id.rv_receive_products);
            Ui.layout(items);
            ((TextView) items.getChildAt(0).findViewById(R.id.qtyTxt)).setText("4");
            items.getChildAt(0).findViewById(R.id.checkBtn).performClick();
            memo.findViewById(R.id.btnGo).performClick();
            StockSession.idle(2);
            String sent = Ui.get(session.standIn.url + "husky/updatewarehousestatusmobile");
            assertTrue(sent, sent.contains("\"order_memo_id\":\"OM-1\""));
            assertTrue(sent, sent.contains("\"is_warehouse_checked\":true"));
            assertTrue(sent, sent.contains("\"actual_qty\":4"));
        }
    }

    /** A memo's items kept on the phone stay listed when the server has none for it. */
    @Test
    public void storedMemoItemsStayListedWhenServerHasNone() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "keeper", "keeper123");
            Ui.post(session.standIn.url + "vizsla/ordermemo_mobile", "{\"order_memo_id\":\"OM-2\",\"order_memo_number\":\"OM-0002\","
                    + "\"status\":\"For Verification\",\"company\":\"Sunrise Foods\",\"created_at\":\"2026-12-17 08:00:00\",\"sales_agent_name\":\"Abel Agent\"}");
            // The item goes only into the local database under OM-2; the server gets the memo but
            // no product detail for it.
            new DBHelper(Constants.getMPID(), main).insertOrderMemoItem(Collections.singletonList(JsonParser.parseString(
                    "{\"order_memo_id\":\"OM-2\",\"product_detail_id\":\"PD-2\",\"sku\":\"SKU-1001\",\"description\":\"Corn Chips 50g\","
                    + "\"quantity\":5,\"unit_qty\":\"5\",\"unit\":\"pc\",\"price_type\":\"Retail\",\"units\":[{\"unit\":\"pc\",\"unit_price\":\"15.00\",\"unit_ws\":\"14.00\"}]}").getAsJsonObject()), "OM-2");
            OrderConfirmationActivity memo = openMemo(session, main, "OM-0002");
            RecyclerView items = memo.findViewById(R.id.rv_receive_products);
            assertEquals(View.VISIBLE, items.getVisibility());
            // The no-results view stays hidden because the stored items are enough to fill the
            // list.
            assertEquals(View.GONE, memo.findViewById(R.id.lin_no_results).getVisibility());
            Ui.layout(items);
            assertTrue(Ui.text(items), Ui.text(items).contains("Corn Chips 50g"));
        }
    }

    /** Returns: the warehouse man opens a customer's return slip, enters good and bad counts and receives it. */
    @Test
    public void warehouseManReceivesReturnSlip() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "keeper", "keeper123");
            Ui.post(session.standIn.url + "husky/returncouch", "{\"_id\":\"RS-1\",\"return_slip_id\":\"RS-1\",\"return_slip_number\":7,"
                    + "\"from_name\":\"Aling Nena Store\",\"status\":\"For Approval\",\"created_at\":\"2026-12-17 08:00:00\",\"store_id\":\"S-1\","
                    + "\"product_details\":[{\"sku\":\"SKU-2001\",\"description\":\"Cola 330ml\",\"unit\":\"can\",\"quantity\":3}]}");
            // The posted slip has 3 of the item; the counts entered below, 2 good and 1 bad, add
            // up to that.
            RecyclerView list = StockSession.list(main, 25, 3, R.id.lv_receiving);
            assertTrue(Ui.text(list), Ui.text(list).contains("Aling Nena Store"));
            list.getChildAt(0).findViewById(R.id.lin_perItem).performClick();
            StockSession.idle(1);
            RecyclerView items = StockSession.list(main, R.id.recyclerListview);
            assertTrue(Ui.text(items), Ui.text(items).contains("Cola 330ml"));
            ((EditText) items.getChildAt(0).findViewById(R.id.good)).setText("2");
            ((EditText) items.getChildAt(0).findViewById(R.id.bad)).setText("1");
            StockSession.top(main).findViewById(R.id.go_btn).performClick();
            StockSession.idle(2);

            String stored = Ui.get(session.standIn.url + "husky/returncouch");
            assertTrue(stored, stored.contains("\"status\":\"Received\""));
            // received_by is expected to be U-3, the user id this test expects for the keeper
            // login.
            assertTrue(stored, stored.contains("\"received_by\":\"U-3\""));
            assertTrue(stored, stored.contains("\"good_stocks\":\"2\""));
            assertTrue(stored, stored.contains("\"bad_stocks\":\"1\""));
        }
    }

    /** Suppliers for a receiving, as the server lists them; shown in a list of their own. */
    private static SupplierListFragment suppliers(Session session, Main2Activity main, int count, String... names) {
        // %02d pads to two digits, so a count of 21 posts Supplier 01 through Supplier 21; extra
        // names are posted after those.
        for (int i = 1; i <= count; i++) supplier(session, String.format("Supplier %02d", i));
        for (String name : names) supplier(session, name);
        SupplierListFragment screen = SupplierListFragment.newInstance();
        // commitNow attaches the fragment at once, so its view exists when it is returned.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, screen).commitNow();
        return screen;
    }

    private static void supplier(Session session, String name) {
        // Each supplier is posted as a row of view_company_purchase through the generic crud path.
        Ui.post(session.standIn.url + "common/crud", "{\"table\":\"view_company_purchase\",\"company_name\":\"" + name + "\",\"default_address\":\"Cebu\"}");
    }

    /** Supplier list: the search box asks the server for the suppliers that match. */
    @Test
    public void supplierSearchListsTheMatchingSuppliers() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            SupplierListFragment screen = suppliers(session, main, 0, "Sunrise Foods", "Golden Grains");
            RecyclerView list = screen.requireView().findViewById(R.id.recycler_view);
            Ui.until(() -> Ui.shows(list, "Sunrise Foods"));
            ((EditText) screen.requireView().findViewById(R.id.search)).setText("Golden");
            Ui.until(() -> Ui.shows(list, "Golden Grains") && !Ui.text(list).contains("Sunrise Foods"));
        }
    }

    /** Supplier list: 20 come first; scrolling to the end brings the next page below them. */
    @Test
    public void supplierListLoadsTheNextPageBelowTheFirst() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            RecyclerView list = suppliers(session, main, 21).requireView().findViewById(R.id.recycler_view);
            Ui.until(() -> Ui.shows(list, "Supplier 01"));
            // 21 suppliers exist, but only the first page of 20 is loaded.
            assertEquals(20, list.getAdapter().getItemCount());
            // A 1080×300 measure and layout makes the list shorter than its rows, so the large
            // scroll reaches the end and asks for the next page.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 300);
            list.scrollBy(0, 100000);
            // The 21st supplier arrives, making 20 + 1.
            Ui.until(() -> list.getAdapter().getItemCount() == 21);
            list.scrollToPosition(0); // the first page is still there, above the second
            assertTrue(Ui.shows(list, "Supplier 01"));
        }
    }

    /** Receiving list: a request that fails (the device offline) ends the spinner and says so. */
    @Test
    public void receivingListFailureEndsTheSpinner() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null); // the device goes offline
            // commitNow starts the fragment right away, so its request runs with no network.
            main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ReceivingFragment()).commitNow();
            StockSession.idle(2);
            // The spinner must be hidden after the failure, not left turning.
            assertEquals(View.GONE, StockSession.top(main).findViewById(R.id.progress_cycle).getVisibility());
            assertEquals("Please check your connection.", ShadowToast.getTextOfLatestToast());
        }
    }
}
