/*
 * Makes one sale, which leaves one unsynced sales_order row, then opens the sync screen from
 * section 50, picks the outbox and starts the sync. The sync service the screen started is run
 * through AppHost and the main looper is drained. The test then expects no unsynced sales_order
 * rows, and reads the sales orders back from the server at session.standIn.url with the cached
 * mobile token to find the sale's id.
 */
package com.fentenor.superstore.BIR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.AppHost;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.BIR.sync.SyncScreenActivity;
import com.fentenor.superstore.rest.SyncServiceV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The sync screen (nav_sync, section 50) sends the outbox's sales to the stand-in through
 * SyncServiceV2 and marks them synced.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncScreenTest {

    @Test
    public void syncScreenSendsTheOutboxSalesAndMarksThemSynced() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = Cashier.logIn(session);
            String sId = Cashier.sell(main, "112.00", 100.0, "12.00");
            DBHelper db = new DBHelper(Constants.getMPID(), main);
            // Baseline: exactly the one sale made above waits to be sent.
            assertEquals(1, db.getCountTableDataNotYetSynced("sales_order"));

            main.onSectionAttached(50);
            // Section 50 starts SyncScreenActivity rather than showing a fragment, so the intent
            // it started is taken from the shadow and the activity is built from that intent.
            Intent open = shadowOf(main).getNextStartedActivity();
            SyncScreenActivity sync = Robolectric.buildActivity(SyncScreenActivity.class, open).setup().get();
            sync.findViewById(R.id.outboxTransaction).performClick();
            sync.findViewById(R.id.startSync).performClick();

            // The host runs the service the screen started.
            AppHost.runService(SyncServiceV2.class);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(0, db.getCountTableDataNotYetSynced("sales_order"));
            HttpURLConnection get = (HttpURLConnection) new URL(session.standIn.url + "vizsla/salesorder").openConnection();
            // The request carries, in its token header, the mobile token the login cached.
            get.setRequestProperty("token", Cache.open().getString("mobile_token"));
            try (InputStream in = get.getInputStream()) {
                String sent = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(sent, sent.contains(sId));
            }
        }
    }
}
