package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The store owner opens Inventory, sees the store's stock and searches it; so does the warehouse man. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class InventoryListFragmentTest {
    @Test
    public void showsTheStoresStockAndSearchesIt() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.open(main, 4, 3);
            String shown = StockSession.screen(main);
            assertTrue(shown, shown.contains("Corn Chips 50g"));
            assertTrue(shown, shown.contains("Cola 330ml"));

            ((EditText) main.findViewById(R.id.desc)).setText("Cola");
            StockSession.idle(3);
            shown = StockSession.screen(main);
            assertTrue(shown, shown.contains("Cola 330ml"));
            assertFalse(shown, shown.contains("Corn Chips 50g"));
        }
    }

    /** The warehouse man's search goes to the server: part of a name, in any case, finds the item. */
    @Test
    public void warehouseManFindsAnItemByPartOfItsName() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "keeper", "keeper123");
            StockSession.open(main, 4, 3);
            ((EditText) main.findViewById(R.id.desc)).setText("rice");
            StockSession.idle(3);
            String shown = StockSession.screen(main);
            assertTrue(shown, shown.contains("Rice Crackers 30g"));
            assertFalse(shown, shown.contains("Corn Chips 50g"));
        }
    }

    /** The owner clears an item's price and saves the row with its check button: the row is saved and the app keeps running. */
    @Test
    public void ownerSavesARowWithItsPriceCleared() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            RecyclerView list = StockSession.list(main, 4, 3, R.id.recyclerView);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            ((EditText) row.findViewById(R.id.priceTxt)).setText("");
            row.findViewById(R.id.checkBtn).performClick();
            assertEquals("Item updated.", ShadowToast.getTextOfLatestToast());
        }
    }
}
