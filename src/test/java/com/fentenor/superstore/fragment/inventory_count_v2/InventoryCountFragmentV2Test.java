/*
 * Robolectric tests that count SKU-1001 through StockSession.count as the owner and read the
 * adjustment table back from the local database. One checks a count of 37 against the item's
 * stock; the other checks that a count typed as 05 is stored as 5.
 */
package com.fentenor.superstore.fragment.inventory_count_v2;

import static org.junit.Assert.assertEquals;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The owner counts stock: scans a code, enters the count; it goes to the count and adjustment tables. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class InventoryCountFragmentV2Test {
    @Test
    public void scannedItemsCountIsStored() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.count(main, "SKU-1001", "37");

            List<Inventory> adjustments = new DBHelper(Constants.getMPID(), main).getInventoryAdjustmentTableData(1);
            // Exactly one adjustment row, so one count writes one row.
            assertEquals(1, adjustments.size());
            assertEquals("SKU-1001", adjustments.get(0).getSku());
            // The count comes back as the text of a double: 37 reads as 37.0.
            assertEquals("37.0", adjustments.get(0).getCounted());
            // Counted minus stock: 37 - 40 = -3.0.
            assertEquals("-3.0", adjustments.get(0).getVariance()); // against the 40 in stock
        }
    }

    @Test
    public void countTypedWithALeadingZeroKeepsItsDigit() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.count(main, "SKU-1001", "05");

            List<Inventory> adjustments = new DBHelper(Constants.getMPID(), main).getInventoryAdjustmentTableData(1);
            // The leading zero is dropped and the digit kept: 05 reads as 5.0.
            assertEquals("5.0", adjustments.get(0).getCounted());
        }
    }
}
