/*
 * Robolectric tests that drive the store-on-wheels screens through a logged-in Main2Activity and
 * check both what the UI lists and what the server at session.standIn.url has recorded. Each test
 * opens its own Session in try-with-resources, so it is closed even when an assertion fails.
 * StockSession helpers open a dashboard section, return the top view or a RecyclerView, idle the
 * looper a given number of passes and accept dialogs. The owner tests create an entry through the
 * form and delete one through its info dialog. The salesman test waits for downloaded inventory,
 * submits a pull-out and then opens a van sale for a customer.
 */
package com.fentenor.superstore.fragment.store_onwheels;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.AppHost;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.fragment.CustomerTabs;
import com.fentenor.superstore.fragment.DirectoryListFragment;
import com.fentenor.superstore.fragment.ExtruckSalesEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Store on wheels: adding one with its agent, its salesman pulling out its stock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class StoreOnWheelsScreensTest {

    /** The owner adds a store on wheels, picks its sales agent; it is sent and listed. */
    @Test
    public void ownerAddsAStoreOnWheels() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            // The same section and idle count (56, 2) reach the wheels list in the delete test.
            StockSession.open(main, 56, 2);
            StockSession.top(main).findViewById(R.id.addStore).performClick();
            StockSession.idle(1);
            // This form view is kept: the agent picker opened below becomes the top view, and the
            // form is filled and submitted through this reference.
            View form = StockSession.top(main);
            ((EditText) form.findViewById(R.id.et_wheelName)).setText("Wheels One");
            ((EditText) form.findViewById(R.id.et_plateNo)).setText("NBC 1234");
            form.findViewById(R.id.et_assignedAgent).performClick();
            StockSession.idle(3);
            RecyclerView agents = StockSession.list(main, R.id.recycler_view);
            // Only rows already laid out as children are checked; every row whose text contains
            // "(agent)" gets its select button clicked.
            for (int i = 0; i < agents.getChildCount(); i++) {
                if (Ui.text(agents.getChildAt(i)).contains("(agent)")) agents.getChildAt(i).findViewById(R.id.btn_select).performClick();
            }
            StockSession.idle(1);
            // The picked agent's label is copied into the form field.
            assertTrue(((EditText) form.findViewById(R.id.et_assignedAgent)).getText().toString().contains("(agent)"));
            form.findViewById(R.id.bSubmit).performClick();
            StockSession.idle(2);
            // Submitting raises a confirmation that must be accepted before the record is sent;
            // the idle passes let each step finish.
            StockSession.confirm();
            StockSession.idle(3);

            // The server keeps the record as JSON, so the typed name and plate must appear exactly
            // as entered.
            String stored = Ui.get(session.standIn.url + "shepherd/extruck");
            assertTrue(stored, stored.contains("\"extruck_name\":\"Wheels One\""));
            assertTrue(stored, stored.contains("\"plate_number\":\"NBC 1234\""));
            RecyclerView wheels = StockSession.list(main, R.id.wheelsRecylerview);
            assertTrue(Ui.text(wheels), Ui.text(wheels).contains("Wheels One"));
        }
    }

    /** The owner deletes the only store on wheels; the reloaded, now empty list no longer shows it. */
    @Test
    public void ownerDeletesTheLastStoreOnWheels() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            // One record is seeded directly, so the list loads with a single entry to delete.
            Ui.post(session.standIn.url + "shepherd/extruck", "{\"extruck_id\": \"X-9\", \"extruck_name\": \"Wheels Two\", \"plate_number\": \"ABC 123\"}");
            RecyclerView wheels = StockSession.list(main, 56, 2, R.id.wheelsRecylerview);
            // awaitRow waits for the row to load before its container is clicked to open the info
            // dialog.
            Ui.awaitRow(wheels, "Wheels Two").findViewById(R.id.lin_storewheels).performClick();
            StockSession.idle(1);
            // The info dialog is found by type among the activity's fragments; get() throws if it
            // never opened.
            main.getSupportFragmentManager().getFragments().stream().filter(StoreOnWheelsInfoDialogFragment.class::isInstance)
                    .findFirst().get().requireView().findViewById(R.id.btn_delete).performClick();
            // The delete flow is confirmed twice, with idle passes between, before the record is
            // gone.
            StockSession.confirm();
            StockSession.idle(2);
            StockSession.confirm();
            StockSession.idle(2);

            // The server record is gone and the same RecyclerView no longer shows the row, so the
            // list was reloaded in place.
            assertFalse(Ui.get(session.standIn.url + "shepherd/extruck").contains("Wheels Two"));
            assertFalse(Ui.text(wheels), Ui.shows(wheels, "Wheels Two"));
        }
    }

    /**
     * On the default settings, the login's download queues the SQLite generator, whose script (push,
     * then the update banner) fills the wheel's stock; the salesman pulls it out (his dashboard's tile)
     * and the pull-out is sent; his van sale lists the store's products.
     */
    @Test
    public void salesmanPullsOutStoreOnWheelsStock() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("wheels", "wheels123");
            DBHelper db = DBHelper.getInstance(Constants.getMPID(), main);
            // Order matters: queued pushes are delivered and the activity runs three passes before
            // the update banner can be clicked.
            AppHost.deliverPushes(session.standIn.url);
            session.run(main, 3);
            main.findViewById(R.id.notif_db_update).performClick();
            // Ui.until polls until storewheel_inventory holds 4 rows, the stock the pull-out then
            // lists.
            Ui.until(() -> db.getCount("storewheel_inventory") == 4);

            main.findViewById(R.id.btn_recon).performClick(); // the dashboard's pull-out tile (extruck policy)
            StockSession.idle(2);
            RecyclerView stock = StockSession.list(main, R.id.recycler_view);
            assertTrue(Ui.text(stock), Ui.text(stock).contains("Cola 330ml"));
            // Submitting sends the pull-out, which the server keeps under husky/stocktransfer.
            StockSession.top(main).findViewById(R.id.btn_submit).performClick();
            StockSession.idle(3);
            // The transfer record must carry the pull-out type, the wheel's name and a SKU from
            // its stock.
            String sent = Ui.get(session.standIn.url + "husky/stocktransfer");
            assertTrue(sent, sent.contains("\"transfer_type\":\"extruck_pullout\""));
            assertTrue(sent, sent.contains("\"extruck_name\":\"Wheels One\""));
            assertTrue(sent, sent.contains("SKU-2001"));

            // The section is switched directly; the customer list is a DirectoryListFragment
            // nested inside CustomerTabs.
            main.onSectionAttached(Main2Activity.SECTION_EXTRUCK_SALES_ENTRY);
            Fragment directory = Ui.child(Ui.current(main, CustomerTabs.class), DirectoryListFragment.class);
            RecyclerView customers = directory.requireView().findViewById(R.id.product_list);
            Ui.until(() -> Ui.row(customers, "Aling Nena Store") != null);
            Ui.row(customers, "Aling Nena Store").findViewById(R.id.getOrderBtn).performClick();
            RecyclerView items = Ui.current(main, ExtruckSalesEntry.class).requireView().findViewById(R.id.recyclerView);
            // The van sale's item list must come to show a product of the pulled-out stock.
            Ui.until(() -> Ui.row(items, "Cola 330ml") != null);
        }
    }
}
