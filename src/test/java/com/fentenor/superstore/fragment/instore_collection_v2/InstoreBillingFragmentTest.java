/*
 * Robolectric test that records one credit bill through StockSession as the owner, opens the
 * collections screen and reads the screen's whole text for the customer and the amount.
 */
package com.fentenor.superstore.fragment.instore_collection_v2;

import static org.junit.Assert.assertTrue;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Collections lists the customers with unpaid bills and their amounts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class InstoreBillingFragmentTest {
    @Test
    public void listsCustomersToCollectFrom() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            // Bill BS-2 for 1250.5 is created before the screen is opened, so it is there when the
            // list is built.
            StockSession.creditBill(main, "BS-2", "Aling Nena Store", 1250.5, "2026-12-30");
            StockSession.open(main, 38, 3);
            String shown = StockSession.screen(main);
            assertTrue(shown, shown.contains("Aling Nena Store"));
            // 1250.5 must appear as 1,250.50: a grouping comma and two decimals.
            assertTrue(shown, shown.contains("1,250.50"));
        }
    }
}
