package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's pending-orders tile lists the salesman's open orders from the server. */
@RunWith(RobolectricTestRunner.class)
public class SalesOrderRequestFragmentTest {

    @Test
    public void pendingOrdersTileListsTheSalesmansOpenOrders() throws Exception {
        try (Session session = new Session()) {
            session.login("agent", "agent123");
            // an order this salesman booked earlier, already on the server
            Ui.post(session.standIn.url + "vizsla/salesorder", "{\"sales_agent_id\":\"E-2\",\"store_id\":\"S-1\",\"sales_type2\":\"order\","
                    + "\"customer_name\":\"Aling Nena Store\",\"order_memo_number\":\"OM-77\",\"total_amount\":45.0,\"status\":\"pending\"}");
            Main2Activity main = session.main();
            View screen = Ui.open(main, R.id.rel_order_process, SalesOrderRequestFragment.class).requireView();
            View list = screen.findViewById(R.id.recycler_view);
            Ui.until(() -> Ui.shows(list, "Aling Nena Store"));
            assertTrue(Ui.text(screen).contains("Total Pending Orders : 1"));
        }
    }
}
