package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertTrue;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 38: the 0-30 days receivables (S7) list the store's unpaid credit bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class BillingFragmentTest {
    @Test
    public void listsUnpaidBills() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.creditBill(main, "BS-1", "Mang Tomas Grocery", 560.0, "2026-12-30");
            StockSession.open(main, 7, 3);
            String shown = StockSession.screen(main);
            assertTrue(shown, shown.contains("0-30 Days"));
            assertTrue(shown, shown.contains("Mang Tomas Grocery"));
            assertTrue(shown, shown.contains("560.00"));
        }
    }
}
