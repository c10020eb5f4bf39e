/*
 * Logs in as the owner and has the server record this device for store S-1 along with an accepted
 * offline promo. It then opens Main2Activity and taps the drawer's sync promos entry. The promo is
 * expected to land in the local promos table, and the entry stays visible.
 */
package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** On a trusted device the drawer's "sync promos" stores the store's accepted offline promos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class OfflinePromosTest {

    @Test
    public void trustedDeviceSyncsAcceptedOfflinePromos() throws Exception {
        try (Session session = new Session()) {
            session.login("owner", "owner123");
            // the back office trusted this device and the store accepted an offline promo
            Ui.post(session.standIn.url + "hound/device", "{\"device_id\":\"robolectric-device-1\",\"store_id\":\"S-1\"}");
            Ui.post(session.standIn.url + "hound/promo", "{\"promo_id\":\"PR-9\",\"promo_name\":\"Cola 2 for 50\",\"title\":\"Cola 2 for 50\","
                    + "\"status\":\"Active\",\"is_offline\":\"true\",\"is_accepted\":\"true\",\"discount_type\":\"sale\"}");
            Main2Activity main = session.main();
            DBHelper db = DBHelper.getInstance(Constants.getMPID(), main);
            // Lets pending work run before the tap, so the sync starts from a settled screen.
            StockSession.idle(2);
            main.findViewById(R.id.nav_sync_promos).performClick();
            Ui.until(() -> "Promos synced".equals(ShadowToast.getTextOfLatestToast()));
            // Exactly one row, the promo posted above.
            assertEquals(1, db.getCount("promos"));
            assertEquals(View.VISIBLE, main.findViewById(R.id.nav_sync_promos).getVisibility());
        }
    }
}
