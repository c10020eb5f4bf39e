package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Field lists: collection summary (job 44) and dispatch pick lists (57). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class DispatchScreensTest {

    /** Job 44: collection summary (S19) lists the collector's own collection summaries. */
    @Test
    public void collectorSeesOwnCollectionSummaries() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "agent", "agent123");
            Ui.post(session.standIn.url + "beagle/paymentmultiple", "{\"collection_summary_number\":\"CS-0001\",\"collector\":\"Abel Agent\","
                    + "\"collector_id\":\"E-2\",\"amount\":750.0,\"remitted_amount\":500.0}");
            Ui.post(session.standIn.url + "beagle/paymentmultiple", "{\"collection_summary_number\":\"CS-0002\",\"collector\":\"Olive Owner\","
                    + "\"collector_id\":\"E-1\",\"amount\":90.0,\"remitted_amount\":0.0}");
            main.onSectionAttached(19);
            StockSession.idle(3);
            RecyclerView list = StockSession.top(main).findViewById(R.id.recyclerView);
            Ui.layout(list);
            String shown = Ui.text(list);
            assertTrue(shown, shown.contains("CS-0001"));
            assertTrue(shown, shown.contains("750.00"));
            assertTrue(shown, !shown.contains("CS-0002"));
        }
    }

    /** Job 57: dispatch resource (S22): the picker opens a packed pick list, sees its items and saves the pick. */
    @Test
    public void pickerSavesAPickList() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "keeper", "keeper123");
            Ui.post(session.standIn.url + "common/crud", "{\"table\":\"pick\",\"pick_id\":\"PK-1\",\"pick_number\":\"PK-0001\","
                    + "\"date\":\"2026-12-17\",\"location\":\"Aisle 3\",\"status\":\"for delivery\",\"dispatch_plan_id\":\"DP-1\"}");
            Ui.post(session.standIn.url + "husky/savepicklistmobile", "{\"pick_id\":\"PK-1\",\"pick_number\":\"PK-0001\",\"children\":[{"
                    + "\"pick_id\":\"PK-1\",\"sku\":\"SKU-1001\",\"description\":\"Corn Chips 50g\",\"qty\":5,\"unit\":\"pc\","
                    + "\"units\":[{\"unit\":\"pc\",\"equivalent\":\"1\",\"qty\":\"5\"}]}]}");
            main.onSectionAttached(22);
            StockSession.idle(3);
            RecyclerView list = StockSession.top(main).findViewById(R.id.recyclerView);
            Ui.layout(list);
            String shown = Ui.text(list);
            assertTrue(shown, shown.contains("PK-0001"));
            assertTrue(shown, shown.contains("Packed"));
            list.getChildAt(0).findViewById(R.id.lin_perItem).performClick();
            StockSession.idle(3);
            RecyclerView items = StockSession.top(main).findViewById(R.id.recyclerView);
            Ui.layout(items);
            assertTrue(Ui.text(items), Ui.text(items).contains("Corn Chips 50g"));
            StockSession.top(main).findViewById(R.id.go_btn).performClick();
            StockSession.idle(2);
            String sent = Ui.get(session.standIn.url + "husky/picklistv2");
            assertTrue(sent, sent.contains("\"db_doc_type\":\"Bulk Pick\""));
            assertTrue(sent, sent.contains("\"pick_number\":\"PK-0001\""));
        }
    }
}
