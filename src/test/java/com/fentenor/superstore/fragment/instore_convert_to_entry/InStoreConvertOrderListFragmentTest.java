/*
 * Robolectric test that walks the booking-to-entry flow as the owner. It checks the menu item is
 * visible, opens the conversion list, waits for the booking's customer, opens the first row into
 * the sales entry screen, submits it to the cash screen, pays 100 in cash and confirms. It then
 * waits until the local sales_order table has one row and the server's salesorder data mentions
 * SO-B1.
 */
package com.fentenor.superstore.fragment.instore_convert_to_entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.fragment.ExtruckSalesEntry2;
import com.fentenor.superstore.fragment.salesentry_v2.SalesCashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The owner converts a booking (the seed's SB-0001) into a sales entry
 * (ExtruckSalesEntry2), pays it in cash on the cash screen, and the sale is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class InStoreConvertOrderListFragmentTest {

    @Test
    public void bookingBecomesACashSale() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("owner", "owner123");
            // Checked before opening, so a hidden menu entry fails here rather than in Ui.open.
            assertEquals(View.VISIBLE, main.findViewById(R.id.nav_instore_book_to_entry).getVisibility());
            RecyclerView list = Ui.open(main, R.id.nav_instore_book_to_entry, InStoreConvertOrderListFragment.class).requireView().findViewById(R.id.recyclerView);
            Ui.until(() -> Ui.shows(list, "Aling Nena Store"));
            // getChildAt(0) assumes the booking is the first row once the list shows its customer.
            list.getChildAt(0).findViewById(R.id.lin_perItem).performClick();
            View entry = Ui.current(main, ExtruckSalesEntry2.class).requireView();
            StockSession.idle(1);
            // The entry screen must carry the booking's amount, 56.00, after idling.
            assertTrue(Ui.text(entry).contains("56.00"));

            entry.findViewById(R.id.submit).performClick();
            // Submitting the entry moves to the cash screen, which must be current before its
            // views are used.
            View cash = Ui.current(main, SalesCashFragment.class).requireView();
            StockSession.idle(1);
            cash.findViewById(R.id.card_item_cash).performClick();
            ((EditText) cash.findViewById(R.id.cash)).setText("100");
            cash.findViewById(R.id.done_for_pickup).performClick();
            StockSession.confirm();

            DBHelper db = DBHelper.getInstance(Constants.getMPID(), main);
            // Polled rather than read once, since the test does not idle after the confirm.
            Ui.until(() -> db.getCount("sales_order") == 1);
            // Finding SO-B1 in the server's salesorder data shows the sale was sent as well as
            // stored.
            Ui.until(() -> Ui.get(session.standIn.url + "vizsla/salesorder").contains("SO-B1"));
        }
    }
}
