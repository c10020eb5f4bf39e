package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.fragment.dashboard.DashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start path from the launcher: GetStarted, company code, login, the master-data download
 * after login, then Main2Activity with its dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void ownerLogsInFromTheLauncherAndLandsOnTheDashboardWithTheDownloadedData() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("owner", "owner123");

            Fragment shown = Ui.current(main);
            assertTrue(shown instanceof DashboardFragment && shown.isVisible());
            assertTrue(Ui.text(main.findViewById(R.id.tvstoreOwner)).contains("Olive Owner")); // the drawer's header
            DBHelper db = DBHelper.getInstance(Constants.getMPID(), main);
            assertEquals(1, db.getCount("settings_config"));
            // seed.json: the store's three customers
            assertEquals(3, db.getCount("customerinstore"));
            assertEquals("Aling Nena Store", db.getCustomerCode("CUST-001").getCustomer_name());
        }
    }
}
