/*
 * Checks the sales order request screen in three cases. Orders on the session's server fill the
 * pending list and its count, the status spinner narrows that list, and the draft list deletes the
 * draft whose row was tapped. Each test logs in first and then seeds data, either on the server
 * through Ui.post or in the local database through DBHelper. It then opens the screen and polls
 * with Ui.until, since the lists fill after the screen opens.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The dashboard's pending-orders tile lists the salesman's open orders from the server; the draft list deletes the draft tapped. */
@RunWith(RobolectricTestRunner.class)
public class SalesOrderRequestFragmentTest {

    @Test
    public void pendingOrdersTileListsTheSalesmansOpenOrders() throws Exception {
        try (Session session = new Session()) {
            session.login("agent", "agent123");
            // an order this salesman booked earlier, already on the server
            Ui.post(session.standIn.url + "vizsla/salesorder", "{\"sales_agent_id\":\"E-2\",\"store_id\":\"S-1\",\"sales_type2\":\"order\","
                    + "\"customer_name\":\"Aling Nena Store\",\"order_memo_number\":\"OM-77\",\"total_amount\":45.0,\"status\":\"pending\"}");
            Main2Activity main = session.main();
            // The tile is opened by its view id, and the fragment it shows is returned;
            // requireView throws if that fragment has no view yet.
            View screen = Ui.open(main, R.id.rel_order_process, SalesOrderRequestFragment.class).requireView();
            View list = screen.findViewById(R.id.recycler_view);
            // Waits for the fetched row before reading the count label, so the label is read only
            // after the order has arrived.
            Ui.until(() -> Ui.shows(list, "Aling Nena Store"));
            assertTrue(Ui.text(screen).contains("Total Pending Orders : 1"));
        }
    }

    /** A Kabisig store's orders narrowed to one status by the status filter. */
    @Test
    public void statusFilterListsOnlyTheOrdersOfThatStatus() throws Exception {
        try (Session session = new Session()) {
            session.login("kabisig", "kabisig123");
            String order = "{\"store_id\":\"S-2\",\"sales_type2\":\"order\",\"total_amount\":45.0,";
            // The two orders share the store and amount and differ only in id, customer name and
            // status, so the filter's effect shows by which name stays.
            Ui.post(session.standIn.url + "vizsla/salesorder", order + "\"sales_order_id\":\"SO-1\",\"customer_name\":\"Pending Store\",\"status\":\"pending\"}");
            Ui.post(session.standIn.url + "vizsla/salesorder", order + "\"sales_order_id\":\"SO-2\",\"customer_name\":\"Cancelled Store\",\"status\":\"cancelled\"}");
            Main2Activity main = session.main();
            // Switches the main screen by section number rather than by tapping a tile, then takes
            // whichever SalesOrderRequestFragment is current.
            main.onSectionAttached(5);
            View screen = Ui.current(main, SalesOrderRequestFragment.class).requireView();
            View list = screen.findViewById(R.id.recycler_view);
            // The pending order must show first; otherwise the later check that it is gone would
            // pass on a list that never loaded.
            Ui.until(() -> Ui.shows(list, "Pending Store"));
            ((Spinner) screen.findViewById(R.id.spinner_filterdate)).setSelection(3); // Cancelled
            // Both conditions are polled together, so the check fails if the cancelled order is
            // added while the pending one stays.
            Ui.until(() -> Ui.shows(list, "Cancelled Store") && !Ui.text(list).contains("Pending Store"));
        }
    }

    /** The draft list shows drafts by date; a row's delete button deletes that row's draft, not the one stored at the row's place. */
    @Test
    public void deleteOnASortedDraftDeletesThatDraft() throws Exception {
        try (Session session = new Session()) {
            session.login("agent", "agent123");
            Main2Activity main = session.main();
            String user = Cache.open("user").getString("user_id");
            DBHelper db = DBHelper.getInstance(Constants.getMPID(), main);
            // D-1 (Bravo Store) is inserted first but dated a day after D-2 (Alpha Store), so the
            // stored order and the date order disagree. A delete that went by row position would
            // remove the wrong draft.
            db.insertToDraft(List.of(draft("D-1", user, "Bravo Store", "2026-01-02 08:00:00"), draft("D-2", user, "Alpha Store", "2026-01-01 08:00:00")));
            main.onSectionAttached(Main2Activity.SECTION_SALES_ORDER_REQUEST_DRAFT);
            View screen = Ui.current(main, SalesOrderRequestFragment.class).requireView();
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            Ui.until(() -> Ui.shows(list, "Bravo Store"));
            Ui.row(list, "Alpha Store").findViewById(R.id.deleteBtn).performClick();
            // The remaining drafts serve as the assertion message, so a failure shows what was
            // left.
            String left = db.getDrafts(user).toString();
            assertTrue(left, left.contains("Bravo Store") && !left.contains("Alpha Store"));
        }
    }

    /**
     * Each draft carries the logged-in user's id so that getDrafts(user) returns it; the other
     * fields feed the list's name and date.
     */
    private static JsonObject draft(String id, String user, String store, String datedAt) {
        JsonObject draft = new JsonObject();
        draft.addProperty("_api", id);
        draft.addProperty("user_id", user);
        draft.addProperty("company_name", store);
        draft.addProperty("dated_at", datedAt);
        draft.addProperty("draft_type", "order_booking");
        return draft;
    }
}
