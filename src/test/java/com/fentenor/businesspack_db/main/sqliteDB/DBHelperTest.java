/*
 * Runs Robolectric tests of DBHelper's schema and writers. A fresh database holds exactly the
 * listed tables at version 46, and inserts on an existing key replace or add to the stored row
 * instead of adding one. Outbox rows change sync status in place, and clearDb and factoryReset
 * keep or reset the expected data. DBHelperSlipsTest imports count and json from here.
 */
package com.fentenor.businesspack_db.main.sqliteDB;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.promo.Promo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBHelperTest {

    /**
     * Lists every table a fresh database must hold; the count check makes the list exhaustive, so
     * a table added to the schema must be added here too.
     */
    static final String[] TABLES = {"app_data", "db_migration", "sales_order", "sales_order_item", "remittance",
            "collection", "credit_memo", "delivery_submit", "generatebilling_submit", "movement_table",
            "addInventory_submit", "updateInventory_submit", "create_customer", "instore_fulfillment_submit",
            "instore_delivery_submit", "consignment_manualcount", "image_upload", "borrow", "inventory_extruck",
            "storewheel_inventory", "inventory_admin", "inventory_top", "inventory", "inventory_count_table",
            "inventory_adjustment_table", "consignment", "category_table", "principal", "cart", "current_sales",
            "drafts", "customerinstore", "customer", "store_info", "profile", "settings_config", "dashboard",
            "dashboard_settings", "dashboard_info_count", "bulletin_db", "asset_status", "asset_types",
            "asset_remarks", "promos", "ordermemo_verification", "ordermemo_verification_item",
            "order_booking_no_table", "sales_entry_order_no_table", "license", "cashier_daily", "warehouse", "xreading",
            "zreading"};

    private DBHelper db;

    @Before
    public void setUp() {
        db = new DBHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the first column of the first row as an int, so it serves both count(*) and single
     * values such as qty or budget. The query must return a row: on an empty result moveToFirst is
     * false and getInt throws.
     */
    static int count(DBHelper db, String sql) {
        Cursor c = db.getReadableDatabase().rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /**
     * Wraps one parsed object in an immutable one-element list, the shape DBHelper's JsonObject
     * writers take.
     */
    static List<JsonObject> json(String s) {
        return Collections.singletonList(JsonParser.parseString(s).getAsJsonObject());
    }

    @Test
    public void freshInstallHasEveryTableAndRawIdsMatchTheApp() throws Exception {
        for (String t : TABLES) {
            // The table name is the failure message, so a missing table is named.
            assertEquals(t, true, db.isTableExists(t));
        }
        // Leaving out the bookkeeping tables of Android and SQLite, the number of tables must
        // equal TABLES.length, so no extra table exists.
        assertEquals(TABLES.length, count(db, "select count(*) from sqlite_master where type='table' and name not in ('android_metadata','sqlite_sequence')"));
        assertEquals(46, db.getReadableDatabase().getVersion());
        // On a fresh install the migrate version is expected to equal the database's own version.
        assertEquals(46, db.getOldMigrateVersion());

        // Every resource in the library's R.raw must have the same id in the app's R.raw; getField
        // throws if the app lacks a name, which fails the test.
        for (Field f : com.fentenor.businesspack_db.R.raw.class.getFields()) {
            assertEquals(f.getName(), f.getInt(null), com.fentenor.superstore.R.raw.class.getField(f.getName()).getInt(null));
        }
    }

    @Test
    public void upsertsOnTheUniqueKeysUpdateInsteadOfAdding() {
        Gson gson = new Gson();
        Inventory inv = new Inventory();
        inv.setSku("SKU1");
        inv.setDescription("Soap");
        db.insertInventory(Collections.singletonList(inv));
        inv.setDescription("Soap 2");
        // The same sku is inserted again: the row is updated, so the count stays 1 and the
        // description read back is Soap 2.
        db.insertInventory(Collections.singletonList(inv));
        assertEquals(1, count(db, "select count(*) from inventory"));
        assertEquals("Soap 2", db.getInventory().get(0).getDescription());

        Customer c = gson.fromJson("{\"customer_id\":\"C1\",\"customer_name\":\"Ann\",\"employee_id\":\"E1\"}", Customer.class);
        Customer c2 = gson.fromJson("{\"customer_id\":\"C1\",\"customer_name\":\"Bea\",\"employee_id\":\"E1\"}", Customer.class);
        db.insertCustomer(Collections.singletonList(c));
        // Both customers share customer_id C1, so the second replaces the name Ann with Bea.
        db.insertCustomer(Collections.singletonList(c2));
        assertEquals(1, count(db, "select count(*) from customer"));
        assertEquals("Bea", db.getCustomer("E1").get(0).getCustomer_name());
        db.insertCustomerInstore(Collections.singletonList(c));
        db.insertCustomerInstore(Collections.singletonList(c2));
        assertEquals(1, count(db, "select count(*) from customerinstore where customer_id='C1' and customer_name='Bea'"));
        assertEquals(1, count(db, "select count(*) from customerinstore"));

        db.insertPromo(gson.fromJson("{\"promo_id\":\"P1\",\"budget\":\"100\"}", Promo.class));
        // Same promo_id again: the budget read back is 250, the second value, read through getInt.
        db.insertPromo(gson.fromJson("{\"promo_id\":\"P1\",\"budget\":\"250\"}", Promo.class));
        assertEquals(1, count(db, "select count(*) from promos"));
        assertEquals(250, count(db, "select budget from promos where promo_id='P1'"));
    }

    static ProductDetailForSO2 line(String sku, double qty) {
        ProductDetailForSO2 line = new ProductDetailForSO2();
        line.setSku(sku);
        line.setQuantity(qty);
        line.setPrice_type("Retail");
        return line;
    }

    @Test
    public void cartBatchWithASavedSkuAndANewSkuWritesBoth() {
        db.insertCurrentSales2(Collections.singletonList(line("A1", 2)), "U1");
        // A1 is already in the cart for U1, so its quantity is added, 2 + 3 = 5, while B2 is new
        // and gets its own row, 2 rows in all.
        db.insertCurrentSales2(Arrays.asList(line("A1", 3), line("B2", 1)), "U1");
        assertEquals(2, count(db, "select count(*) from current_sales where user_id='U1'"));
        assertEquals(5, count(db, "select qty from current_sales where sku='A1'"));
        assertEquals(1, count(db, "select qty from current_sales where sku='B2'"));
    }

    @Test
    public void consignmentCountStatusUpdatesKeepTheOtherCounts() {
        db.insertConsignManualCount(json("{\"s_id\":\"C1\",\"qty\":1}"), "false", null);
        db.insertConsignManualCount(json("{\"s_id\":\"C2\",\"qty\":2}"), "false", null);
        // Resending C1 as synced updates only its row; C2 keeps is_synced false and the table
        // keeps 2 rows.
        db.insertConsignManualCount(json("{\"s_id\":\"C1\",\"qty\":1}"), "true", "Sent");
        assertEquals(2, count(db, "select count(*) from consignment_manualcount"));
        assertEquals(1, count(db, "select count(*) from consignment_manualcount where s_id='C1' and is_synced='true'"));
        assertEquals(1, count(db, "select count(*) from consignment_manualcount where s_id='C2' and is_synced='false'"));
    }

    @Test
    public void queuedOutboxRowReadsBackNotSyncedThenSynced() {
        db.insertDynamic_submit("sales_order", json("{\"s_id\":\"S1\",\"total_amount\":\"10\"}"), "false", null);
        assertEquals(1, db.getCountTableDataNotYetSynced("sales_order"));
        assertEquals("S1", db.getDynamicJsonObject("sales_order", "false").get(0).get("s_id").getAsString());

        // The same s_id sent again as synced moves the row from the not-synced count (1 to 0) to
        // the synced list without adding a row.
        db.insertDynamic_submit("sales_order", json("{\"s_id\":\"S1\",\"total_amount\":\"10\"}"), "true", "Sales entry successfully created.");
        assertEquals(0, db.getCountTableDataNotYetSynced("sales_order"));
        assertEquals(1, db.getDynamicJsonObject("sales_order", "true").size());
        assertEquals(1, count(db, "select count(*) from sales_order"));
    }

    @Test
    public void clearDbKeepsAppDataAndFactoryResetReseeds() {
        db.updateAppData("store_id", "ST1");
        db.updateAppData("is_trusted", "true");
        db.insertSettingsConfig(json("{\"_id\":\"acme\",\"url\":\"http://localhost/\"}"));
        db.insertDynamic_submit("sales_order", json("{\"s_id\":\"S1\"}"), "false", null);
        db.insertAdminInventory(json("{\"sku\":\"A1\",\"description\":\"Soap\"}"));

        // clearDb keeps app_data and the settings row, empties the outbox and inventory tables
        // checked here, and leaves the migrate version at 46.
        db.clearDb();
        assertEquals("ST1", db.getAppData("store_id"));
        assertEquals(1, db.getSettingsConfig().size());
        assertEquals(0, count(db, "select count(*) from sales_order"));
        assertEquals(0, db.getCount("inventory_admin"));
        assertEquals(46, db.getOldMigrateVersion());

        // factoryReset sets is_trusted back to false, leaves one app_data row with no store_id,
        // empties settings and still reports version 46.
        db.factoryReset();
        assertEquals("false", db.getAppData("is_trusted"));
        assertEquals(1, count(db, "select count(*) from app_data where store_id is null"));
        assertEquals(0, db.getSettingsConfig().size());
        assertEquals(46, db.getOldMigrateVersion());
    }
}
