/*
 * Runs the customer directory and the new-customer form inside a full Main2Activity session. The
 * service login searches the directory. Customers added by the agent login are checked on the
 * session server's shepherd/customer path, both when they are sent at once and when they are
 * queued offline and sent by the sync screen. Ui.until polls each condition, so results that
 * arrive later from background work are still seen.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.AppHost;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.BIR.sync.SyncScreenActivity;
import com.fentenor.superstore.rest.SyncServiceV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The customer directory and adding a customer, reached from Main2Activity. */
@RunWith(RobolectricTestRunner.class)
public class CustomerScreensTest {

    @Test
    public void serviceManSearchesTheCustomerDirectory() throws Exception {
        try (Session session = new Session()) {
            // The service login must see the Shepherd drawer entry, which the next line checks
            // before opening it.
            Main2Activity main = session.main("service", "service123"); // the drawer's Shepherd is the service man's
            assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.nav_shepherd).getVisibility());
            Fragment directory = Ui.open(main, R.id.nav_shepherd, DirectoryListFragment.class);
            RecyclerView list = directory.requireView().findViewById(R.id.product_list);
            // The directory loads its customers in the background, so the test waits for a known
            // name before searching.
            Ui.until(() -> Ui.shows(list, "Aling Nena Store"));

            ((EditText) directory.requireView().findViewById(R.id.search)).setText("Tomas");
            // Waiting for the other name to disappear shows the filter has run before the
            // remaining row is checked.
            Ui.until(() -> !Ui.shows(list, "Aling Nena Store"));
            assertTrue(Ui.shows(list, "Mang Tomas Grocery"));
        }
    }

    /** An added customer is sent; customers added offline are queued each in its own row and the sync screen sends them. */
    @Test
    public void salesmanAddsACustomer() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("agent", "agent123");
            addCustomer(main, "Tindahan ni Rosa");

            DBHelper db = new DBHelper(Constants.getMPID(), RuntimeEnvironment.getApplication());
            Ui.until(() -> Ui.get(session.standIn.url + "shepherd/customer").contains("Tindahan ni Rosa"));
            // The row in create_customer stays after it is sent; only its not-yet-synced state
            // changes.
            assertEquals(1, db.getCount("create_customer"));
            Ui.until(() -> db.getCountTableDataNotYetSynced("create_customer") == 0); // the server's reply marks it sent

            ConnectivityManager net = main.getSystemService(ConnectivityManager.class);
            NetworkInfo online = net.getActiveNetworkInfo();
            // Clearing the active network info makes the app see no connection while these two
            // customers are added.
            shadowOf(net).setActiveNetworkInfo(null); // the device goes offline
            addCustomer(main, "Tindahan ni Lito");
            addCustomer(main, "Bentong Eatery");
            // Each offline add gets its own row, so the count goes from 1 to 3.
            assertEquals(3, db.getCount("create_customer"));
            shadowOf(net).setActiveNetworkInfo(online);

            // Selecting this section starts SyncScreenActivity. The started intent is taken from
            // the shadow and built into an activity so its Start button can be pressed.
            main.onSectionAttached(50);
            Robolectric.buildActivity(SyncScreenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get()
                    .findViewById(R.id.startSync).performClick();
            // AppHost.runService runs the sync service here, because under Robolectric starting a
            // service does not run it.
            AppHost.runService(SyncServiceV2.class);
            // Both queued names must reach the server, not just one of them.
            Ui.until(() -> Ui.get(session.standIn.url + "shepherd/customer").contains("Tindahan ni Lito")
                    && Ui.get(session.standIn.url + "shepherd/customer").contains("Bentong Eatery"));
        }
    }

    /** The spot picked on the map is sent as the added customer's latitude and longitude. */
    @Test
    public void addedCustomerKeepsTheMapLocation() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("agent", "agent123");
            Fragment form = Ui.child(Ui.open(main, R.id.new_customer_btn, CustomerTabs.class), CustomerInformationFragment.class);
            // Request code 4 with lat and lng extras gives the form the result the map screen
            // returns.
            form.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("lat", 14.5).putExtra("lng", 121.0)); // the map screen's answer
            ((EditText) form.requireView().findViewById(R.id.etCompany)).setText("Tindahan ni Rosa");
            ((EditText) form.requireView().findViewById(R.id.etCompAddress)).setText("4 Mabini St");
            ((EditText) form.requireView().findViewById(R.id.etCompMobileNo)).setText("09173333333");
            form.requireView().findViewById(R.id.bNext).performClick();

            Ui.until(() -> Ui.get(session.standIn.url + "shepherd/customer").contains("Tindahan ni Rosa"));
            // Spaces are removed so the checks hold whatever spacing the JSON uses; the
            // coordinates are sent as strings.
            String sent = Ui.get(session.standIn.url + "shepherd/customer").replace(" ", "");
            assertTrue(sent, sent.contains("\"latitude\":\"14.5\""));
            assertTrue(sent, sent.contains("\"longitude\":\"121.0\""));
        }
    }

    /** Fills the new-customer form (dashboard's new customer tile) and submits it; waits until it closes. */
    private static void addCustomer(Main2Activity main, String name) throws InterruptedException {
        // The form is opened fresh from the dashboard tile each time, and
        // CustomerInformationFragment is taken from inside CustomerTabs.
        Fragment form = Ui.child(Ui.open(main, R.id.new_customer_btn, CustomerTabs.class), CustomerInformationFragment.class);
        ((EditText) form.requireView().findViewById(R.id.etCompany)).setText(name);
        ((EditText) form.requireView().findViewById(R.id.etCompAddress)).setText("4 Mabini St");
        ((EditText) form.requireView().findViewById(R.id.etCompMobileNo)).setText("09173333333");
        form.requireView().findViewById(R.id.bNext).performClick();
        // Waiting until CustomerTabs is no longer current makes sure the next add starts after
        // this form has closed.
        Ui.until(() -> !(Ui.current(main) instanceof CustomerTabs));
    }
}
