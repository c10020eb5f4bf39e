/*
 * Robolectric tests for the delivery list. Each test logs in with the keeper account, opens the
 * screen that StockSession.open selects with 17 and 3, and works with the RecyclerView in
 * StockSession.top's view. The first test reads the screen text for a receipt number, an address
 * and a status. The second lowers the DeliveryFragment to STARTED and raises it back to RESUMED,
 * then requires the adapter count to stay the same, so a reload on resume has to replace rows
 * rather than add to them. Each Session is closed through try-with-resources.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deliveries list the delivery receipts of today's dispatches from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class DeliveryFragmentTest {
    @Test
    public void listsTheDispatchedReceipts() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "keeper", "keeper123");
            StockSession.open(main, 17, 3);
            Ui.layout(StockSession.top(main).findViewById(R.id.recyclerView));
            String shown = StockSession.screen(main);
            assertTrue(shown, shown.contains("SI-0001"));
            assertTrue(shown, shown.contains("2 Rizal Ave, Manila"));
            assertTrue(shown, shown.contains("For Delivery"));
        }
    }

    /** Coming back to Deliveries reloads today's receipts in place of the ones listed, not beside them. */
    @Test
    public void resumingListsEachReceiptOnce() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "keeper", "keeper123");
            StockSession.open(main, 17, 3);
            RecyclerView list = StockSession.top(main).findViewById(R.id.recyclerView);
            // The count before the lifecycle cycle is the baseline. Requiring it to be above zero
            // stops the final equality from passing trivially on an empty list, where 0 would
            // equal 0.
            int listed = list.getAdapter().getItemCount();
            assertTrue(listed > 0);

            DeliveryFragment deliveries = Ui.current(main, DeliveryFragment.class);
            // Lowering the max lifecycle to STARTED runs onPause, and raising it to RESUMED runs
            // onResume, without destroying the view. commitNow applies each step immediately and
            // in this order.
            main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(deliveries, Lifecycle.State.STARTED).commitNow();
            main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(deliveries, Lifecycle.State.RESUMED).commitNow();
            StockSession.idle(3);
            // A resume that appended instead of replacing would double the count, for example 1
            // listed receipt becoming 2.
            assertEquals(listed, list.getAdapter().getItemCount());
        }
    }
}
