package com.fentenor.superstore.fragment.store_onwheels;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Store on wheels: adding one with its agent (job 58), its salesman pulling out its stock (59). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class StoreOnWheelsScreensTest {

    /** Job 58: the owner adds a store on wheels (S56), picks its sales agent; it is sent and listed. */
    @Test
    public void ownerAddsAStoreOnWheels() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.open(main, 56, 2);
            StockSession.top(main).findViewById(R.id.addStore).performClick();
            StockSession.idle(1);
            View form = StockSession.top(main);
            ((EditText) form.findViewById(R.id.et_wheelName)).setText("Wheels One");
            ((EditText) form.findViewById(R.id.et_plateNo)).setText("NBC 1234");
            form.findViewById(R.id.et_assignedAgent).performClick();
            StockSession.idle(3);
            RecyclerView agents = StockSession.list(main, R.id.recycler_view);
            for (int i = 0; i < agents.getChildCount(); i++) {
                if (Ui.text(agents.getChildAt(i)).contains("(agent)")) agents.getChildAt(i).findViewById(R.id.btn_select).performClick();
            }
            StockSession.idle(1);
            assertTrue(((EditText) form.findViewById(R.id.et_assignedAgent)).getText().toString().contains("(agent)"));
            form.findViewById(R.id.bSubmit).performClick();
            StockSession.idle(2);
            StockSession.confirm();
            StockSession.idle(3);

            String stored = Ui.get(session.standIn.url + "shepherd/extruck");
            assertTrue(stored, stored.contains("\"extruck_name\":\"Wheels One\""));
            assertTrue(stored, stored.contains("\"plate_number\":\"NBC 1234\""));
            RecyclerView wheels = StockSession.list(main, R.id.wheelsRecylerview);
            assertTrue(Ui.text(wheels), Ui.text(wheels).contains("Wheels One"));
        }
    }

    /** Job 59: the salesman of a store on wheels (login carries it) pulls out its stock (S75, his dashboard's tile); the pull-out is sent. */
    @Test
    public void salesmanPullsOutStoreOnWheelsStock() throws Exception {
        try (Session session = new Session()) {
            // the wheel's stock on the server; the login's download stores it as the wheel's (storewheel_inventory)
            Ui.post(session.standIn.url + "husky/storeinventory", "{\"sku\":\"SKU-3001\",\"description\":\"Peanuts 40g\",\"store_id\":\"S-1\",\"qty\":\"12\","
                    + "\"units\":[{\"unit\":\"pc\",\"unit_price\":\"12.00\",\"stock_count\":\"12\",\"transfer_stock_count\":\"12\"}]}");
            Main2Activity main = StockSession.login(session, "wheels", "wheels123");
            main.findViewById(R.id.btn_recon).performClick(); // the dashboard's pull-out tile (extruck policy)
            StockSession.idle(2);
            RecyclerView stock = StockSession.list(main, R.id.recycler_view);
            assertTrue(Ui.text(stock), Ui.text(stock).contains("Peanuts 40g"));
            StockSession.top(main).findViewById(R.id.btn_submit).performClick();
            StockSession.idle(3);

            String sent = Ui.get(session.standIn.url + "husky/stocktransfer");
            assertTrue(sent, sent.contains("\"transfer_type\":\"extruck_pullout\""));
            assertTrue(sent, sent.contains("\"extruck_name\":\"Wheels One\""));
            assertTrue(sent, sent.contains("SKU-3001"));
        }
    }
}
