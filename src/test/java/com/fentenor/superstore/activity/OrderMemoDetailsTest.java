/*
 * An end-to-end test logs an agent in through StockSession, stores a credit bill, switches the
 * main screen's section and taps the bill's row to reach OrderMemoDetails. It checks that the
 * details show the bill amount. It then enters a cash amount of 200, adds it and submits. Finally
 * it waits until a request to beagle/paymentmultiple names the customer, then expects one row in
 * the local collection table. Ui.until repeats a check until it holds.
 */
package com.fentenor.superstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A bill's row in the billing list opens its details, where the agent collects a cash payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class OrderMemoDetailsTest {

    @Test
    public void agentCollectsCashOnABill() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "agent", "agent123");
            StockSession.creditBill(main, "BS-7", "Mang Tomas Grocery", 560.0, "2026-12-30");
            // The list with id rv exists only once this section's view is built, hence the wait
            // that follows.
            main.onSectionAttached(7);
            Ui.until(() -> main.findViewById(R.id.rv) != null);
            RecyclerView list = main.findViewById(R.id.rv);
            // Layout is forced on each try so rows bound from the loaded bills become children
            // whose text can be read.
            Ui.until(() -> {
                Ui.layout(list);
                return Ui.text(list).contains("Mang Tomas Grocery");
            });
            while (shadowOf(main).getNextStartedActivity() != null) ;
            list.getChildAt(0).findViewById(R.id.bill_entry).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(OrderMemoDetails.class.getName(), open.getComponent().getClassName());
            // Robolectric does not launch activities from intents, so the details screen is built
            // by hand from the captured intent.
            Activity details = Robolectric.buildActivity(OrderMemoDetails.class, open).setup().get();
            StockSession.idle(1);
            String shown = StockSession.screen(details);
            // The screen text is the failure message. 560.0 is expected shown with two decimals.
            assertTrue(shown, shown.contains("560.00"));

            ((EditText) details.findViewById(R.id.et_amount)).setText("200");
            details.findViewById(R.id.btn_add).performClick();
            StockSession.idle(1);
            details.findViewById(R.id.submit).performClick();
            // Opened on the database named by Constants.getMPID(), so the count reads the rows the
            // app wrote.
            DBHelper db = new DBHelper(Constants.getMPID(), main);
            // Polls the requests received at beagle/paymentmultiple until one names the customer,
            // and only then counts collection rows.
            Ui.until(() -> Ui.get(session.standIn.url + "beagle/paymentmultiple").contains("Mang Tomas Grocery"));
            assertEquals(1, db.getCount("collection"));
        }
    }
}
