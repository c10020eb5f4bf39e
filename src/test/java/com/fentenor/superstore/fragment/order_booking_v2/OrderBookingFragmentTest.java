package com.fentenor.superstore.fragment.order_booking_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.SalesLogin;
import com.fentenor.superstore.fragment.OrderSummaryFragment;
import com.fentenor.superstore.rest.StandIn;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/**
 * Jobs 19 and 21: a salesman opens Create Order from the dashboard, enters a quantity, reviews and
 * submits; the order is stored in sales_order and sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderBookingFragmentTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startServer() throws Exception {
        standIn = new StandIn();
        System.setProperty(Constants.CONFIG_URL_PROPERTY, standIn.url);
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(Constants.CONFIG_URL_PROPERTY);
        standIn.close();
    }

    @Test
    public void createOrderAndCheckOut() throws Exception {
        SalesLogin.as("agent", "agent123");
        DBHelper db = new DBHelper(Constants.getMPID(), RuntimeEnvironment.getApplication());
        // Settings "receive device update" off: the download pages the store's stock into the DB
        JsonObject settings = new JsonObject();
        settings.addProperty("user_id", "U-2");
        settings.addProperty("receive_device_update", "false");
        db.insertDashboardSettings(Collections.singletonList(settings));
        SalesLogin.download();

        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        main.findViewById(R.id.vizsla_btn).performClick();
        SalesLogin.until(() -> current(main) instanceof OrderBookingFragment);
        OrderBookingFragment booking = (OrderBookingFragment) current(main);
        RecyclerView list = booking.requireView().findViewById(R.id.recyclerView);
        SalesLogin.until(() -> list.getAdapter().getItemCount() > 0);
        SalesLogin.layout(list);
        // Corn Chips 50g: 3 pieces
        list.getChildAt(2).findViewById(R.id.lin_item).performClick();
        SalesLogin.until(() -> booking.getParentFragmentManager().findFragmentByTag("BarcodeResultFragment") != null);
        DialogFragment picker = (DialogFragment) booking.getParentFragmentManager().findFragmentByTag("BarcodeResultFragment");
        ((EditText) picker.requireView().findViewById(R.id.et_qty)).setText("3");
        picker.requireView().findViewById(R.id.btn_add).performClick();
        SalesLogin.until(() -> booking.getParentFragmentManager().findFragmentByTag("BarcodeResultFragment") == null);
        assertTrue(((TextView) booking.requireView().findViewById(R.id.tv_total_amt)).getText().toString().contains("45.00"));

        booking.requireView().findViewById(R.id.btn_review).performClick();
        SalesLogin.until(() -> current(main) instanceof OrderSummaryFragment);
        OrderSummaryFragment summary = (OrderSummaryFragment) current(main);
        // show the items and tick the one to submit
        summary.requireView().findViewById(R.id.clickableArea).performClick();
        RecyclerView items = summary.requireView().findViewById(R.id.lvSOItemsPreview);
        SalesLogin.until(() -> items.getAdapter().getItemCount() == 1);
        SalesLogin.layout(items);
        items.getChildAt(0).findViewById(R.id.itemCheck).performClick();
        summary.requireView().findViewById(R.id.btn_done).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SalesLogin.until(() -> db.getCount("sales_order") > 0);
        SalesLogin.until(() -> SalesLogin.get(standIn.url + "vizsla/salesorder").contains("\"unit_qty\":\"3\""));
        assertEquals(1, db.getCount("sales_order"));
        assertTrue(SalesLogin.get(standIn.url + "vizsla/salesorder").contains("Corn Chips 50g"));
    }

    private static Fragment current(Main2Activity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
