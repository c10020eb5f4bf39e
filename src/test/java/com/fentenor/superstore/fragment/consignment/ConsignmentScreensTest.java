/*
 * Robolectric tests of the consignment count: each logs in as the agent, registers outlet W-2 with
 * the server, opens that outlet's product list, counts Corn Chips 50g, reviews and sends, then
 * checks the JSON the server received. sendMemo drives that whole path and takes the counting step
 * as a Consumer applied to each matching product row, so one test taps plus twice and the other
 * types a quantity. The checks read sold_qty as the consigned amount minus the count.
 */
package com.fentenor.superstore.fragment.consignment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Consignment count and recon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class ConsignmentScreensTest {

    /** The salesman picks a consignment outlet, counts 2 of an item, reviews and sends the recon memo. */
    @Test
    public void countedItemsAreSentAsConsignmentMemo() throws Exception {
        try (Session session = new Session()) {
            // The Consumer is handed each matching row; two clicks on addBtn make the count 2.
            String sent = sendMemo(session, row -> {
                row.findViewById(R.id.addBtn).performClick();
                row.findViewById(R.id.addBtn).performClick();
            });
            // Each check passes the sent text as its failure message, so a failing run shows the
            // whole body.
            assertTrue(sent, sent.contains("\"sales_type\":\"consignment\""));
            assertTrue(sent, sent.contains("\"company_id\":\"C-1\""));
            assertTrue(sent, sent.contains("\"sku\":\"SKU-1001\""));
            assertTrue(sent, sent.contains("\"sold_qty\":38")); // 40 consigned, 2 counted
        }
    }

    /** The salesman types the count of an item instead of tapping plus; the typed count is what the memo sends. */
    @Test
    public void typedCountIsSentAsConsignmentMemo() throws Exception {
        try (Session session = new Session()) {
            // setText replaces typing; with no plus taps, 37 can only come from the typed 3.
            String sent = sendMemo(session, row -> ((TextView) row.findViewById(R.id.qtyTxt)).setText("3"));
            assertTrue(sent, sent.contains("\"sku\":\"SKU-1001\""));
            assertTrue(sent, sent.contains("\"sold_qty\":37")); // 40 consigned, 3 counted
        }
    }

    /** Opens the outlet's count as the salesman, counts Corn Chips 50g with {@code count}, sends the memo and returns what the server got. */
    private static String sendMemo(Session session, Consumer<View> count) throws Exception {
        Main2Activity main = StockSession.login(session, "agent", "agent123");
        // The outlet record is posted before the outlet list is read; its company_id C-1 is what
        // the first test later finds in the memo.
        Ui.post(session.standIn.url + "husky/getwarehouse", "{\"_id\":\"W-2\",\"warehouse_id\":\"W-2\",\"warehouse_type\":\"extruck\","
                + "\"value\":{\"_id\":\"W-2\",\"name\":\"Kanto Outlet\",\"short_name\":\"KANTO\",\"warehouse_type\":\"extruck\","
                + "\"city\":\"Pasig\",\"address\":\"5 Kanto St\",\"type\":\"outlet\",\"company_id\":\"C-1\"}}");
        RecyclerView outlets = StockSession.list(main, 10, 3, R.id.recycler_view);
        // Checking the text first makes a missing outlet fail here, with the list's text as the
        // message, instead of at getChildAt(0).
        assertTrue(Ui.text(outlets), Ui.text(outlets).contains("Kanto Outlet"));
        // Assumes the posted outlet is the first row.
        outlets.getChildAt(0).findViewById(R.id.getOrderBtn).performClick();
        StockSession.idle(3);

        RecyclerView products = StockSession.list(main, R.id.recycler_view);
        // Only rows attached as children are searched, so the item must be among them; every row
        // whose text has the item name gets the count, so two such rows would both be counted.
        for (int i = 0; i < products.getChildCount(); i++) {
            View row = products.getChildAt(i);
            if (Ui.text(row).contains("Corn Chips 50g")) {
                count.accept(row);
            }
        }
        // The review is opened on whatever screen is now on top, which must be the product list.
        StockSession.top(main).findViewById(R.id.btn_review).performClick();
        StockSession.idle(1);
        View summary = StockSession.top(main).findViewById(R.id.lv_so_items_preview);
        Ui.layout(summary);
        assertTrue(Ui.text(summary), Ui.text(summary).contains("Corn Chips 50g"));
        // The done button is looked up inside the summary view, not the whole screen.
        summary.findViewById(R.id.btnDone).performClick();
        StockSession.idle(3);
        // Returns what the server's auto_gen path holds, which the tests search as raw JSON text.
        return Ui.get(session.standIn.url + "vizsla/auto_gen");
    }
}
