/*
 * Robolectric test of booking an order as the agent. Before the main activity is built it inserts
 * dashboard settings for user U-2 into the local database. It opens the order screen from the
 * dashboard, picks the third row, enters 3 in the quantity dialog found by its fragment tag,
 * checks the total, reviews, ticks the only item and confirms. It then waits until the local
 * sales_order table has a row and the server's salesorder data shows unit_qty 3, and checks both.
 */
package com.fentenor.superstore.fragment.order_booking_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.fragment.OrderSummaryFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/**
 * A salesman opens Create Order from the dashboard, enters a quantity, reviews and
 * submits; the order is stored in sales_order and sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderBookingFragmentTest {

    @Test
    public void createOrderAndCheckOut() throws Exception {
        try (Session session = new Session()) {
            session.login("agent", "agent123");
            // The database is opened on the application context, since no activity exists yet.
            DBHelper db = new DBHelper(Constants.getMPID(), RuntimeEnvironment.getApplication());
            // Settings "receive device update" off: the download pages the store's stock into the DB
            JsonObject settings = new JsonObject();
            settings.addProperty("user_id", "U-2");
            settings.addProperty("receive_device_update", "false");
            db.insertDashboardSettings(Collections.singletonList(settings));
            // The activity is built only after the settings are stored.
            Main2Activity main = session.main();
            OrderBookingFragment booking = Ui.open(main, R.id.vizsla_btn, OrderBookingFragment.class);
            RecyclerView list = booking.requireView().findViewById(R.id.recyclerView);
            // Waits for the adapter to hold items, then lays the list out so its rows exist as
            // child views.
            Ui.until(() -> list.getAdapter().getItemCount() > 0);
            Ui.layout(list);
            // Corn Chips 50g: 3 pieces
            list.getChildAt(2).findViewById(R.id.lin_item).performClick();
            // The picker is a DialogFragment in the parent fragment manager under the tag
            // BarcodeResultFragment; the test waits for it to appear and, after Add, for it to go.
            Ui.until(() -> booking.getParentFragmentManager().findFragmentByTag("BarcodeResultFragment") != null);
            DialogFragment picker = (DialogFragment) booking.getParentFragmentManager().findFragmentByTag("BarcodeResultFragment");
            ((EditText) picker.requireView().findViewById(R.id.et_qty)).setText("3");
            picker.requireView().findViewById(R.id.btn_add).performClick();
            Ui.until(() -> booking.getParentFragmentManager().findFragmentByTag("BarcodeResultFragment") == null);
            // The total must read 45.00 once the 3 pieces are added.
            assertTrue(((TextView) booking.requireView().findViewById(R.id.tv_total_amt)).getText().toString().contains("45.00"));

            booking.requireView().findViewById(R.id.btn_review).performClick();
            OrderSummaryFragment summary = Ui.current(main, OrderSummaryFragment.class);
            // show the items and tick the one to submit
            summary.requireView().findViewById(R.id.clickableArea).performClick();
            RecyclerView items = summary.requireView().findViewById(R.id.lvSOItemsPreview);
            // Exactly one item, so only the added product reaches the summary.
            Ui.until(() -> items.getAdapter().getItemCount() == 1);
            Ui.layout(items);
            items.getChildAt(0).findViewById(R.id.itemCheck).performClick();
            summary.requireView().findViewById(R.id.btn_done).performClick();
            // The done click raises a platform AlertDialog, taken as the latest one; its positive
            // button confirms.
            AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + shadowOf(confirm).getMessage() + " " + summary.getSalesList_SELECTED().size());
            Ui.until(() -> db.getCount("sales_order") > 0);
            // unit_qty is matched as the string "3" inside the server's JSON.
            Ui.until(() -> Ui.get(session.standIn.url + "vizsla/salesorder").contains("\"unit_qty\":\"3\""));
            // Exactly one row, so the order was not stored twice.
            assertEquals(1, db.getCount("sales_order"));
            assertTrue(Ui.get(session.standIn.url + "vizsla/salesorder").contains("Corn Chips 50g"));
        }
    }
}
