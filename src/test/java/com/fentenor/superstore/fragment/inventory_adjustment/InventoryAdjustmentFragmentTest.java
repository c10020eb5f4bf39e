/*
 * Robolectric tests of the inventory adjustment screen. The first counts SKU-1002 as 20 through
 * StockSession, opens the screen, checks the first row's actual stock and variance, approves it,
 * submits and confirms, then expects one movement_table row with nothing left unsynced. The second
 * opens the screen, changes the activity's section, then calls the screen's dBLoader directly and
 * checks that no uncaught exception reached the default handler.
 */
package com.fentenor.superstore.fragment.inventory_adjustment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A stock count shows on Inventory Adjustment with its variance; approving and
 * submitting it sends the stock movement to the server (movement_table, synced).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class InventoryAdjustmentFragmentTest {
    @Test
    public void approvedCountBecomesASentMovement() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            // The count has to exist before the screen opens, since the screen shows counts
            // already recorded.
            StockSession.count(main, "SKU-1002", "20");

            StockSession.open(main, 45, 2);
            String shown = StockSession.screen(main);
            assertTrue(shown, shown.contains("Rice Crackers 30g"));
            RecyclerView list = main.findViewById(R.id.recycler_view);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("25", ((TextView) row.findViewById(R.id.tv_actual)).getText().toString()); // in stock before the count
            // Variance is counted minus actual: 20 - 25 = -5.0, shown as a double.
            assertEquals("-5.0", ((TextView) row.findViewById(R.id.tv_variance)).getText().toString());
            // The row is approved before submitting.
            row.findViewById(R.id.ib_approval).performClick();
            StockSession.top(main).findViewById(R.id.btn_submit).performClick();
            StockSession.confirm();
            StockSession.idle(3);

            DBHelper db = new DBHelper(Constants.getMPID(), main);
            assertEquals(1, db.getCount("movement_table"));
            // Zero rows not yet synced means the movement was sent, not only stored.
            assertEquals(0, db.getCountTableDataNotYetSynced("movement_table"));
        }
    }

    /** A page load that comes back after the user left the screen is dropped, not appended to the gone view. */
    @Test
    public void pageLoadPendingWhenLeavingDoesNotCrash() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.open(main, 45, 1);
            // The fragment is kept before the section change, so the load below runs on a screen
            // that has been left.
            InventoryAdjustmentFragment screen = (InventoryAdjustmentFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            main.onSectionAttached(34);
            // executePendingTransactions applies the section change at once, so the screen has
            // been left before its load starts.
            main.getSupportFragmentManager().executePendingTransactions();
            // Uncaught exceptions are collected instead of ending the run, and the old handler is
            // restored in finally even if idling throws.
            Thread.UncaughtExceptionHandler crashes = Thread.getDefaultUncaughtExceptionHandler();
            // Copy-on-write because the handler may run on whichever thread fails.
            java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> errors.add(e));
            try {
                screen.dBLoader(false); // the page asked for before leaving
                StockSession.idle(2);
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(crashes);
            }
            assertTrue(errors.toString(), errors.isEmpty());
        }
    }
}
