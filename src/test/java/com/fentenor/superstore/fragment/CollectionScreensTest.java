/*
 * Exercises four owner screens against the session's server. Credit bills, billings, payment
 * entries and remittances are created or posted first, and then each screen's RecyclerView is read
 * through the Ui helpers. For the remit actions, the server's stored records are fetched back to
 * check what the app sent. Each screen is opened only after seeding, so its first load already
 * sees the data.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.mvvm.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store owner's collection screens: utang list, collection history, payment entries, store-on-wheels remittance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class CollectionScreensTest {

    /** The utang list lists the store's unpaid credit bills with their amounts and its search narrows them. */
    @Test
    public void utangListSearchesUnpaidBills() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.creditBill(main, "BS-1", "Mang Tomas Grocery", 560.0, "2026-12-30");
            StockSession.creditBill(main, "BS-2", "Aling Nena Store", 120.0, "2026-12-30");
            // The utang list opens in a MainActivity hosted by the session, not inside
            // Main2Activity.
            MainActivity host = session.host(main, 40, 3);
            StockSession.idle(3);
            RecyclerView list = host.findViewById(R.id.recyclerview);
            // The list is laid out before reading so its rows are bound and Ui.text can see their
            // text.
            Ui.layout(list);
            assertEquals(2, list.getAdapter().getItemCount());
            assertTrue(Ui.text(list), Ui.text(list).contains("560.00") && Ui.text(list).contains("120.00"));
            ((EditText) host.findViewById(R.id.search2)).setText("tomas");
            StockSession.idle(1);
            Ui.layout(list);
            String shown = Ui.text(list);
            assertTrue(shown, shown.contains("Mang Tomas Grocery"));
            assertFalse(shown, shown.contains("Aling Nena Store"));
        }
    }

    /** Collection history lists the store's paid billings with their totals. */
    @Test
    public void collectionHistoryListsPaidBillings() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            // The billing is posted straight to the server's beagle/billing path with status paid,
            // so the history screen can only get it through its own fetch.
            Ui.post(session.standIn.url + "beagle/billing", "{\"billing_statement_id\":\"BS-9\",\"customer_id\":\"C-1\","
                    + "\"customer_name\":\"Aling Nena Store\",\"total_amount\":\"350.00\",\"number_of_transaction\":\"2\","
                    + "\"status\":\"paid\",\"store_id\":\"S-1\",\"orders\":[]}");
            RecyclerView list = StockSession.list(main, 46, 3, R.id.recycler_view);
            String shown = Ui.text(list);
            assertTrue(shown, shown.contains("Aling Nena Store"));
            assertTrue(shown, shown.contains("350.00"));
        }
    }

    /** Payment entries list the collections; remitting a checked one sends it to remitcollection. */
    @Test
    public void remitsACheckedCollection() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            // One payment entry with a single cash allocation, PAY-1, gives the remit step exactly
            // one collection to check.
            Ui.post(session.standIn.url + "beagle/paymentmultiple", "{\"sales_entry_id\":\"SE-7\",\"order_number\":\"SE-7\","
                    + "\"customer_name\":\"Mang Tomas Grocery\",\"collected_amount\":\"200.00\",\"remitted_amount\":\"0.00\","
                    + "\"store_id\":\"S-1\",\"created_at\":\"2026-12-17 08:00:00\",\"allocation\":[{\"allocation_id\":\"AL-1\","
                    + "\"payment_id\":\"PAY-1\",\"payment_type\":\"cash\",\"collected_by\":\"Abel Agent\",\"amount\":\"200.00\","
                    + "\"dated_at\":\"2026-12-17T08:00:00\"}]}");
            RecyclerView list = StockSession.list(main, 37, 3, R.id.recycler_view);
            assertTrue(Ui.text(list), Ui.text(list).contains("Mang Tomas Grocery"));
            View row = list.getChildAt(0);
            // Tapping the row opens its allocation list. After idling, the list is laid out again
            // so the nested recycler_view_unit exists.
            row.findViewById(R.id.lin_perItem).performClick();
            StockSession.idle(1);
            Ui.layout(list);
            RecyclerView items = list.getChildAt(0).findViewById(R.id.recycler_view_unit);
            Ui.layout(items);
            ((CheckBox) items.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
            // The remit button is looked up on the row again after the relayout instead of reusing
            // the earlier row view.
            list.getChildAt(0).findViewById(R.id.btn_remit).performClick();
            StockSession.idle(2);
            // Reading remitcollection back shows the body the app posted: a payment_list holding
            // the checked allocation's payment id.
            String sent = Ui.get(session.standIn.url + "beagle/remitcollection");
            assertTrue(sent, sent.contains("\"payment_list\""));
            assertTrue(sent, sent.contains("PAY-1"));
        }
    }

    /** Store-on-wheels remittance lists unremitted remittances; remitting one marks it Remitted. */
    @Test
    public void marksAStoreOnWheelsRemittanceRemitted() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            Ui.post(session.standIn.url + "beagle/remittance", "{\"remittance_id\":\"RM-1\",\"amount\":1200.0,"
                    + "\"extruck_name\":\"Wheels One\",\"status\":\"Unremitted\",\"store_id\":\"S-1\",\"created_at\":\"2026-12-17\"}");
            RecyclerView list = StockSession.list(main, 63, 3, R.id.recycler_view);
            assertTrue(Ui.text(list), Ui.text(list).contains("Wheels One"));
            list.getChildAt(0).findViewById(R.id.btn_extruck_remit).performClick();
            // Remitting asks for confirmation first, and the remittance is checked only after that
            // prompt is accepted.
            StockSession.confirm();
            StockSession.idle(2);
            // The server's copy of RM-1 must now carry the Remitted status and U-1 as received_by.
            String stored = Ui.get(session.standIn.url + "beagle/remittance");
            assertTrue(stored, stored.contains("\"status\":\"Remitted\""));
            assertTrue(stored, stored.contains("\"received_by\":\"U-1\""));
        }
    }
}
