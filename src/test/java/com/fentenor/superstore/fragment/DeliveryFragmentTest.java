package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertTrue;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 56: Deliveries (S17) list the delivery receipts of today's dispatches from the server. */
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
}
