package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After login the download asks the SQLite generator for the store's inventory; the
 * file comes by push and Firebase Storage, and the user's tap on the update banner imports it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class InventoryPushUpdateTest {
    @Test
    public void theStoresInventoryArrivesByPushAndIsImportedOnTheUpdateBanner() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("owner", "owner123");
            DBHelper db = DBHelper.getInstance(Constants.getMPID(), main);

            AppHost.deliverPushes(session.standIn.url);
            session.run(main, 3);
            assertEquals(View.VISIBLE, main.findViewById(R.id.lin_top_banner_db).getVisibility());
            assertEquals(0, db.getCount("inventory_extruck"));

            // the banner's update button (Main2Activity_ViewBinding binds CallDbUpdateNotif to notif_db_update)
            main.findViewById(R.id.notif_db_update).performClick();
            for (int i = 0; i < 20 && db.getCount("inventory_extruck") < 4; i++) session.run(main, 1);
            // seed.json: the store's four items
            assertEquals(4, db.getCount("inventory_extruck"));

            main.onSectionAttached(4);
            session.run(main, 3);
            String shown = AppHost.screen(main);
            assertTrue(shown, shown.contains("Corn Chips 50g") && shown.contains("Calamansi Juice 250ml"));
        }
    }
}
