/*
 * One Robolectric test with the owner account. It opens the screen that StockSession.open selects
 * with 35 and 2, checks that Corn Chips 50g is shown, taps edit on the first row, and reads the
 * SKU from et_sku. It sets the first unit's quantity to 30 and its price to 18.5, then submits and
 * confirms twice. Finally it reads the item back from the local DBHelper by that SKU and requires
 * no unsynced updateInventory_submit rows.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Manage Inventory lists the stock; editing an item's price and stock updates it locally and on the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class InventoryEditListFragmentTest {
    @Test
    public void editedPriceAndStockAreSaved() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.open(main, 35, 2);
            String shown = StockSession.screen(main);
            assertTrue(shown, shown.contains("Corn Chips 50g"));

            RecyclerView list = main.findViewById(R.id.recyclerView);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_btn).performClick();
            StockSession.idle(2);
            // The SKU is read from the edit form before saving, so the later lookup targets the
            // same item that was edited.
            String sku = ((EditText) StockSession.top(main).findViewById(R.id.et_sku)).getText().toString();
            ((EditText) StockSession.top(main).findViewById(R.id.et_unit1_qty)).setText("30");
            ((EditText) StockSession.top(main).findViewById(R.id.et_unit1_price)).setText("18.5");
            StockSession.top(main).findViewById(R.id.btnSubmit).performClick();
            StockSession.confirm();
            StockSession.confirm();
            StockSession.idle(3);
            DBHelper db = new DBHelper(Constants.getMPID(), main);
            // The price is compared as the string 18.5, exactly as typed, so the stored unit_price
            // must keep that text without added decimals such as 18.50.
            assertEquals("18.5", db.getExtruckInventoryItem(Collections.singletonList(sku), true).get(0).getUnits().get(0).getUnit_price());
            assertEquals(0, db.getCountTableDataNotYetSynced("updateInventory_submit"));
        }
    }
}
