package com.fentenor.superstore.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.Session;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A sales order waiting in the outbox is sent to the server by SyncServiceV2 and marked synced. */
@RunWith(RobolectricTestRunner.class)
public class OutboxSyncTest {
    @Test
    public void queuedSalesOrderIsSentAndMarkedSynced() throws Exception {
        try (Session session = new Session()) {
            session.login("owner", "owner123");
            Main2Activity main = session.main();
            DBHelper db = DBHelper.getInstance(Constants.getMPID(), main);
            JsonObject order = JsonParser.parseString("{\"s_id\":\"SO-TEST-1\",\"sales_type2\":\"order\",\"customer_id\":\"C-1\","
                    + "\"store_id\":\"S-1\",\"user_id\":\"U-1\",\"total_amount\":\"45.00\"}").getAsJsonObject();
            db.insertDynamic_submit("sales_order", List.of(order), "false", null);
            assertEquals(1, db.getCountTableDataNotYetSynced("sales_order"));

            SyncServiceV2.startActionSync(main, new ArrayList<>(List.of(SyncServiceV2.OUTBOX_TRANSACTION)));
            for (int i = 0; i < 30 && db.getCountTableDataNotYetSynced("sales_order") > 0; i++) session.run(main, 1);

            assertEquals(0, db.getCountTableDataNotYetSynced("sales_order"));
            String kept = new OkHttpClient().newCall(new Request.Builder()
                    .url(session.standIn.url + "vizsla/salesorder?store_id=S-1").build()).execute().body().string();
            assertTrue(kept, kept.contains("SO-TEST-1"));
        }
    }
}
