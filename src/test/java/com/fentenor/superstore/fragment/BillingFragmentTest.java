/*
 * Checks the aging lists of receivables. Two unpaid credit bills are seeded with due dates
 * relative to today; the first screen must list only the recent bill, and the second screen only
 * the older one.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/** The receivables by days past due (0-30, 31-60) list the store's unpaid credit bills of that age. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class BillingFragmentTest {
    @Test
    public void listsUnpaidBills() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            // Due dates come from LocalDate.now() so the bills keep their ages whenever the test
            // runs. This one is due 13 days ahead, and the next one was due 45 days ago.
            StockSession.creditBill(main, "BS-1", "Mang Tomas Grocery", 560.0, LocalDate.now().plusDays(13).toString());
            StockSession.creditBill(main, "BS-2", "Aling Nena Store", 120.0, LocalDate.now().minusDays(45).toString());
            StockSession.open(main, 7, 3);
            String shown = StockSession.screen(main);
            assertTrue(shown, shown.contains("0-30 Days"));
            assertTrue(shown, shown.contains("Mang Tomas Grocery"));
            assertTrue(shown, shown.contains("560.00"));
            // The 45-day bill belongs to the 31-60 list, so it must not show here.
            assertFalse(shown, shown.contains("Aling Nena Store"));

            StockSession.open(main, 8, 3);
            shown = StockSession.screen(main);
            assertTrue(shown, shown.contains("Aling Nena Store"));
            assertFalse(shown, shown.contains("Mang Tomas Grocery"));
        }
    }
}
