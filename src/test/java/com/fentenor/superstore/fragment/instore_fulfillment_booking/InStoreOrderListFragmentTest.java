package com.fentenor.superstore.fragment.instore_fulfillment_booking;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: the store owner's Orders tile lists the bookings still to fulfil, not the fulfilled ones. */
@RunWith(RobolectricTestRunner.class)
public class InStoreOrderListFragmentTest {

    @Test
    public void ordersTileListsUnfulfilledBookings() throws Exception {
        try (Session session = new Session()) {
            session.login("owner", "owner123");
            String booking = "{\"store_id\":\"S-1\",\"sales_type2\":\"order\",\"total_amount\":60.0,\"status\":\"pending\",";
            Ui.post(session.standIn.url + "vizsla/salesorder", booking + "\"fulfilled\":\"no\",\"customer_name\":\"Lola Basyang Canteen\"}");
            Ui.post(session.standIn.url + "vizsla/salesorder", booking + "\"fulfilled\":\"yes\",\"customer_name\":\"Mang Tomas Grocery\"}");
            Main2Activity main = session.main();
            View list = Ui.open(main, R.id.rel_instore_orders, InStoreOrderListFragment.class).requireView().findViewById(R.id.recycler);
            Ui.until(() -> Ui.shows(list, "Lola Basyang Canteen"));
            assertFalse(Ui.text(list).contains("Mang Tomas Grocery"));
        }
    }
}
