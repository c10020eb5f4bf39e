/*
 * Runs Robolectric tests of DBHelper against the application's database: reading from dropped
 * tables, deleting listed customers and inventory rows, and filtering the admin inventory search
 * by principal. Each test builds a new DBHelper, and the exact counts rely on the tables starting
 * empty.
 */
package com.fentenor.businesspack_db.main.sqliteDB;

import static com.fentenor.businesspack_db.main.sqliteDB.DBHelperTest.count;
import static com.fentenor.businesspack_db.main.sqliteDB.DBHelperTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.fentenor.businesspack_db.model.Customer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** DBHelper's table readers, bulk deletes and admin inventory search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBHelperSlipsTest {

    private DBHelper db;

    @Before
    public void setUp() {
        db = new DBHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void readersCheckTheTableTheyQueryAndKeepTheSharedHandleOpen() {
        // The handle is taken first so the final check can show that later reads leave the
        // database it shares open.
        SQLiteDatabase handle = db.getWritableDatabase();
        handle.execSQL("DROP TABLE inventory_adjustment_table");
        handle.execSQL("DROP TABLE remittance");
        // With both tables dropped, the readers return empty lists, and the next two checks expect
        // each table to exist again afterwards.
        assertEquals(0, db.getInventoryAdjustmentTableData(1).size());
        assertEquals(0, db.getRemittanceNotYetSynced("U1").size());
        assertTrue(db.isTableExists("inventory_adjustment_table"));
        assertTrue(db.isTableExists("remittance"));

        db.getCustomerInstoreAll("", "");
        db.getDynamicInventoryShot("inventory_extruck", Collections.singletonList("SKU1"));
        // The two calls above are made only for their effect on the connection; the check is that
        // the handle from getWritableDatabase is still open.
        assertTrue(handle.isOpen());
    }

    @Test
    public void deletesRemoveEveryListedRowAndCommit() {
        Gson gson = new Gson();
        db.insertCustomer(Arrays.asList(
                gson.fromJson("{\"customer_id\":\"C1\",\"company_id\":\"K1\"}", Customer.class),
                gson.fromJson("{\"customer_id\":\"C2\",\"company_id\":\"K2\"}", Customer.class),
                gson.fromJson("{\"customer_id\":\"C3\",\"company_id\":\"K3\"}", Customer.class)));
        db.deleteCustomer(Arrays.asList(
                gson.fromJson("{\"customer_id\":\"C1\",\"company_id\":\"K1\"}", Customer.class),
                gson.fromJson("{\"customer_id\":\"C2\",\"company_id\":\"K2\"}", Customer.class)));
        // Of C1, C2 and C3, the two listed are deleted and only C3 remains, so both counts are 1.
        assertEquals(1, count(db, "select count(*) from customer where customer_id='C3'"));
        assertEquals(1, count(db, "select count(*) from customer"));

        db.insertAdminInventory(json("{\"sku\":\"A1\",\"description\":\"Soap\"}"));
        db.insertAdminInventory(json("{\"sku\":\"A2\",\"description\":\"Salt\"}"));
        db.insertAdminInventory(json("{\"sku\":\"A3\",\"description\":\"Rice\"}"));
        // Only the sku list is filled; A1 and A2 are removed, leaving A3 as the single row.
        db.deleteInventory(Arrays.asList("A1", "A2"), Collections.<String>emptyList(), null);
        assertEquals(1, db.getCount("inventory_admin"));
    }

    @Test
    public void adminSearchStaysWithinThePrincipal() {
        db.insertAdminInventory(json("{\"sku\":\"X-1\",\"description\":\"Soap\",\"principal\":\"P1\"}"));
        db.insertAdminInventory(json("{\"sku\":\"X-2\",\"description\":\"Salt\",\"principal\":\"P2\"}"));
        // Both skus start with X-, so the principal alone splits them: P1 gives 1 row, and an
        // empty principal gives both.
        assertEquals(1, db.getAdminInventory("P1", "X-", 1, "").size());
        assertEquals(2, db.getAdminInventory("", "X-", 1, "").size());
    }
}
