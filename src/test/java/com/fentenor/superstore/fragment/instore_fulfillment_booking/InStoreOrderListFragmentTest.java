/*
 * Robolectric test that logs in as the owner, posts two bookings for store S-1 to the server, one
 * with fulfilled set to no and one set to yes, and only then builds the main activity. It opens
 * the Orders list, waits for the unfulfilled booking's customer, checks the fulfilled one is
 * absent, and opens the remaining booking to read its remarks on the fulfilment screen.
 */
package com.fentenor.superstore.fragment.instore_fulfillment_booking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store owner's Orders tile lists the bookings still to fulfil, not the fulfilled ones; one opens for fulfilment. */
@RunWith(RobolectricTestRunner.class)
public class InStoreOrderListFragmentTest {

    @Test
    public void ordersTileListsUnfulfilledBookings() throws Exception {
        try (Session session = new Session()) {
            session.login("owner", "owner123");
            // Fields both bookings share, left open after the last comma so each post appends its
            // own fulfilled flag and customer.
            String booking = "{\"store_id\":\"S-1\",\"sales_type2\":\"order\",\"total_amount\":60.0,\"status\":\"pending\",";
            Ui.post(session.standIn.url + "vizsla/salesorder", booking + "\"fulfilled\":\"no\",\"customer_name\":\"Lola Basyang Canteen\","
                    + "\"remarks\":\"Leave at the side door\"}");
            Ui.post(session.standIn.url + "vizsla/salesorder", booking + "\"fulfilled\":\"yes\",\"customer_name\":\"Mang Tomas Grocery\"}");
            // Built after both posts, so both bookings are on the server before any screen exists.
            Main2Activity main = session.main();
            View list = Ui.open(main, R.id.rel_instore_orders, InStoreOrderListFragment.class).requireView().findViewById(R.id.recycler);
            Ui.until(() -> Ui.shows(list, "Lola Basyang Canteen"));
            // Checked after waiting for the other customer, so the list has loaded before absence
            // is tested.
            assertFalse(Ui.text(list).contains("Mang Tomas Grocery"));
            // the booking opens on the fulfilment screen, its remarks above its items
            Ui.row((RecyclerView) list, "Lola Basyang Canteen").findViewById(R.id.lin_perItem).performClick();
            // The fulfilment screen must be current after the click.
            View fulfilment = Ui.current(main, InstoreFulFillmentProductList.class).requireView();
            assertTrue(Ui.text(fulfilment).contains("Leave at the side door"));
        }
    }
}
