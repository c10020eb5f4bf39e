package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** From Manage Inventory the owner creates a SKU; the cloud keeps it and Inventory lists it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class CreateNewInventoryFragmentTest {
    @Test
    public void newSkuIsSavedOnTheCloudAndLocally() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.open(main, 35, 2);
            main.findViewById(R.id.btn_create_item).performClick();
            StockSession.idle(1);
            ((EditText) StockSession.top(main).findViewById(R.id.et_sku)).setText("SKU-3001");
            ((EditText) StockSession.top(main).findViewById(R.id.et_description)).setText("Instant Noodles 55g");
            StockSession.idle(3);
            ((EditText) StockSession.top(main).findViewById(R.id.et_unit1)).setText("pc");
            ((EditText) StockSession.top(main).findViewById(R.id.et_unit1_qty)).setText("12");
            ((EditText) StockSession.top(main).findViewById(R.id.et_unit1_price)).setText("14");
            StockSession.top(main).findViewById(R.id.btnSubmit).performClick();
            StockSession.confirm();
            StockSession.idle(3);

            DBHelper db = new DBHelper(Constants.getMPID(), main);
            assertEquals("Instant Noodles 55g",
                    db.getExtruckInventoryItem(Collections.singletonList("SKU-3001"), true).get(0).getDescription());
            assertEquals(0, db.getCountTableDataNotYetSynced("addInventory_submit"));

            StockSession.open(main, 4, 2);
            ((EditText) StockSession.top(main).findViewById(R.id.desc)).setText("Noodles");
            StockSession.idle(3);
            String shown = StockSession.screen(main);
            assertTrue(shown, shown.contains("Instant Noodles 55g"));
        }
    }

    /** Backing out of the create screen opened from search-more returns to Manage Inventory, not past it. */
    @Test
    public void backFromSearchMoreCreateReturnsToManageInventory() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.open(main, 4, 2);
            StockSession.open(main, 35, 2);
            InventoryEditListFragment manage = Ui.current(main, InventoryEditListFragment.class);
            Intent picked = new Intent();
            picked.putExtra("flag", "InventorySearchMoreActivity");
            picked.putExtra("new_inventory", "{\"sku\":\"SKU-3002\",\"description\":\"Soy Sauce 1L\"}");
            manage.onActivityResult(1, Activity.RESULT_OK, picked);
            Ui.current(main, CreateNewInventoryFragment.class);

            main.onBackPressed();
            StockSession.confirm();
            StockSession.idle(1);

            assertTrue(String.valueOf(Ui.current(main)), Ui.current(main) instanceof InventoryEditListFragment);
            assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        }
    }
}
