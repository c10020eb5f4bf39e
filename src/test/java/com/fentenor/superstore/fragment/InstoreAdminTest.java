/*
 * Robolectric tests of two drawer entries for the owner account, each first required to be
 * VISIBLE. One opens CustomerListApprovalFragment and waits for Lola Basyang Canteen. It requires
 * Mang Tomas Grocery to be absent and the row's button to read APPROVE, clicks it, then checks the
 * server's approved customers and one create_customer row on the device. The other opens
 * InStoreOrderListDeliveryFragment, submits delivery on the Mang Tomas Grocery row, and checks the
 * SE-D1 delivery record and one instore_fulfillment_submit row.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.fragment.cutomerapproval.CustomerListApprovalFragment;
import com.fentenor.superstore.fragment.instore_delivery.InStoreOrderListDeliveryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store owner's drawer entries the config's modules switch on: customer approvals and in-store deliveries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class InstoreAdminTest {

    @Test
    public void ownerApprovesAPendingCustomer() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("owner", "owner123");
            View entry = main.findViewById(R.id.nav_customer_approval);
            assertEquals(View.VISIBLE, entry.getVisibility());
            RecyclerView list = Ui.open(main, R.id.nav_customer_approval, CustomerListApprovalFragment.class).requireView().findViewById(R.id.recyclerView);
            Ui.until(() -> Ui.row(list, "Lola Basyang Canteen") != null);
            // Mang Tomas Grocery must not be listed, so the approval list does not show every
            // customer.
            assertTrue(Ui.row(list, "Mang Tomas Grocery") == null);

            Button approve = Ui.row(list, "Lola Basyang Canteen").findViewById(R.id.getOrderBtn);
            assertEquals("APPROVE", approve.getText().toString());
            approve.performClick();
            // The server's customer list, queried with approved=true, must come to contain the
            // approved name.
            Ui.until(() -> Ui.get(session.standIn.url + "shepherd/customer?approved=true").contains("Lola Basyang Canteen"));
            // the approval is kept on the device as well
            assertEquals(1, new DBHelper(Constants.getMPID(), main).getCount("create_customer"));
        }
    }

    @Test
    public void ownerMarksAnInstoreDeliveryDelivered() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("owner", "owner123");
            assertEquals(View.VISIBLE, main.findViewById(R.id.nav_instore_delivery).getVisibility());
            RecyclerView list = Ui.open(main, R.id.nav_instore_delivery, InStoreOrderListDeliveryFragment.class).requireView().findViewById(R.id.recyclerView);
            Ui.until(() -> Ui.row(list, "Mang Tomas Grocery") != null);

            Ui.row(list, "Mang Tomas Grocery").findViewById(R.id.submit_delivery).performClick();
            StockSession.idle(2);
            // The server's delivery record for sales entry SE-D1 must come to contain delivered.
            // One row must also be in instore_fulfillment_submit on the device.
            Ui.until(() -> Ui.get(session.standIn.url + "vizsla/delivery?sales_entry_id=SE-D1").contains("delivered"));
            DBHelper db = new DBHelper(Constants.getMPID(), main);
            assertEquals(1, db.getCount("instore_fulfillment_submit"));
        }
    }
}
