/*
 * Checks Main2Activity after login in three areas: the landing fragment and its aging tiles, which
 * drawer entries show for each role, and the lifecycle of its broadcast receivers. Bills are
 * posted to the session's server before the activity is opened, so the dashboard sees them on its
 * first load. Drawer entries are read as the text of the drawer's views. Receivers are counted
 * from Robolectric's shadow of the application and, for local ones, from LocalBroadcastManager's
 * private map.
 */
package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fentenor.superstore.fragment.BillingFragment;
import com.fentenor.superstore.fragment.dashboard.DashboardFragment;
import com.fentenor.superstore.rest.SyncServiceV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * After login a salesman (not Kabisig) lands in Main2Activity on the dashboard; its aging
 * tiles count his unpaid bills by days past due. The drawer shows, by name, the entries the user's role
 * gives (the super-admin entry only on a staging code). Its receivers are registered once and
 * released when it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Test
    public void salesmanLandsOnTheDashboard() throws Exception {
        try (Session session = new Session()) {
            session.login("agent", "agent123");
            // A due date 45 days back falls in the 31-60 band and outside 0-30.
            String due = java.time.LocalDate.now().minusDays(45).toString();
            // Two bills of the same store for two different agents. The 31-60 tile is expected to
            // read 1, not 2, so only one of them counts for the logged-in agent.
            Ui.post(session.standIn.url + "beagle/billing", "{\"billing_statement_id\":\"BS-1\",\"sales_agent_id\":\"E-2\",\"store_id\":\"S-1\",\"due_date\":\"" + due + "\"}");
            Ui.post(session.standIn.url + "beagle/billing", "{\"billing_statement_id\":\"BS-2\",\"sales_agent_id\":\"E-4\",\"store_id\":\"S-1\",\"due_date\":\"" + due + "\"}");
            // Without credentials, main() opens Main2Activity for the user already logged in
            // above.
            Main2Activity main = session.main();
            Fragment shown = Ui.current(main);
            assertTrue(String.valueOf(shown), shown instanceof DashboardFragment);
            assertTrue(AppHost.screen(main).contains("Abel"));
            // the 31-60 days tile opens those receivables; back on the dashboard, its tiles count his unpaid bills
            main.findViewById(R.id.lin_31_60).performClick();
            // Waits until the current fragment is the billing list the tile opens.
            Ui.current(main, BillingFragment.class);
            main.onBackPressed();
            // Going back brings the dashboard back, and the wait ends once its 31-60 tile has been
            // refreshed to 1.
            Ui.until(() -> "1".equals(((TextView) main.findViewById(R.id.due_31_60)).getText().toString()));
            // At 45 days overdue the bill is outside the 0-30 band, so that tile reads 0.
            assertEquals("0", ((TextView) main.findViewById(R.id.due_0_30)).getText().toString());
        }
    }

    @Test
    public void deliveryManSeesOnlyHisEntries() throws Exception {
        try (Session session = new Session()) {
            List<String> drawer = drawer(session.main("driver", "driver123"));
            assertTrue(drawer.toString(), drawer.containsAll(List.of("Dashboard", "Store fulfillment", "Settings", "Logout")));
            // Entries of other roles must be absent from the drawer text, not merely hidden under
            // it.
            for (String other : List.of("Super admin", "Store settlements", "Receiving", "End of day", "Sales agents"))
                assertFalse(drawer.toString(), drawer.contains(other));
        }
    }

    @Test
    public void ownerSeesNoSuperAdminOnADemoCode() throws Exception {
        try (Session session = new Session()) {
            List<String> drawer = drawer(session.main("owner", "owner123"));
            assertTrue(drawer.toString(), drawer.containsAll(List.of("Store settlements", "Receiving", "Sales agents")));
            assertFalse(drawer.toString(), drawer.contains("Super admin"));
        }
    }

    @Test
    public void receiversAreRegisteredOnceAndReleasedWhenDestroyed() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("agent", "agent123");
            Instrumentation host = InstrumentationRegistry.getInstrumentation();
            // A pause and resume before counting shows that resuming does not register the SYNC_V2
            // receiver a second time.
            host.callActivityOnPause(main);
            host.callActivityOnResume(main);
            assertEquals(1, receivers(main, SyncServiceV2.SYNC_V2));

            // The notification receiver is kept before destroy so it can be looked up afterwards.
            android.content.BroadcastReceiver notifications = main.broadcastReceiver;
            host.callActivityOnPause(main);
            host.callActivityOnStop(main);
            host.callActivityOnDestroy(main);
            assertEquals(0, receivers(main, SyncServiceV2.SYNC_V2));
            // LocalBroadcastManager has no public listing, so its private mReceivers map is read
            // by reflection.
            java.util.Map<?, ?> local = org.robolectric.util.ReflectionHelpers.getField(LocalBroadcastManager.getInstance(main), "mReceivers");
            assertFalse(local.containsKey(notifications));
        }
    }

    /** How many of the activity's receivers are registered for the action. */
    private static long receivers(Main2Activity main, String action) {
        // Keeps only receivers registered with this activity's base context whose filter has the
        // action, so those of the application or other activities are not counted.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.context == main.getBaseContext() && w.intentFilter.hasAction(action)).count();
    }

    /** The names of the drawer's entries that show. */
    private static List<String> drawer(Main2Activity main) {
        // The parent of the dashboard entry holds all entries, and its text is split on newlines,
        // one entry name per line.
        return Arrays.asList(Ui.text((View) main.findViewById(R.id.nav_dashboard).getParent()).split("\n"));
    }
}
