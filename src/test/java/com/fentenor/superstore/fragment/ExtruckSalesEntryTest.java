/*
 * Two Robolectric tests share sellTwoCans, which drives one van sale with the owner account. It
 * attaches SECTION_EXTRUCK_SALES_ENTRY and taps the order button on the Aling Nena Store row in
 * the DirectoryListFragment inside CustomerTabs. It then types 2 into the first unit quantity of
 * Cola 330ml and waits for the side amount. The sale is submitted either straight from
 * ExtruckSalesEntry or from SalesReviewFragment after Next. Both paths end at the latest dialog's
 * cash field and done button, and then require one local sales_order row and a vizsla/salesorder
 * entry naming the store and SKU-2001.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * Van sales through the customer pick: the sales entry section lists the customers, the pick opens the van
 * sales entry (ExtruckSalesEntry), an item goes into the summary, the sale is paid in cash (from the entry or from its
 * review screen) and stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class ExtruckSalesEntryTest {

    @Test
    public void pickedCustomersCashSaleIsStored() throws Exception {
        sellTwoCans(false);
    }

    /** The same sale through Next: the review screen (SalesReviewFragment) opens the cash dialog with itself as the callback. */
    @Test
    public void reviewedCashSaleIsStored() throws Exception {
        sellTwoCans(true);
    }

    /**
     * throughReview chooses the submit button. With false the entry's own submit is used; with
     * true the test goes through next and the review screen's submit. Everything from the cash
     * dialog onward is shared.
     */
    private static void sellTwoCans(boolean throughReview) throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            main.onSectionAttached(Main2Activity.SECTION_EXTRUCK_SALES_ENTRY);
            Fragment tabs = Ui.current(main, CustomerTabs.class);
            Fragment directory = Ui.child(tabs, DirectoryListFragment.class);
            RecyclerView customers = directory.requireView().findViewById(R.id.product_list);
            Ui.until(() -> Ui.row(customers, "Aling Nena Store") != null);
            Ui.row(customers, "Aling Nena Store").findViewById(R.id.getOrderBtn).performClick();

            View entry = Ui.current(main, ExtruckSalesEntry.class).requireView();
            RecyclerView items = entry.findViewById(R.id.recyclerView);
            Ui.until(() -> Ui.row(items, "Cola 330ml") != null);
            RecyclerView units = Ui.row(items, "Cola 330ml").findViewById(R.id.recyclerview_uom);
            Ui.layout(units);
            EditText cans = units.getChildAt(0).findViewById(R.id.txtQty);
            // The field gets focus before its text is set. The wait below expects side_amount to
            // read 56.00 for these 2 cans.
            cans.requestFocus();
            cans.setText("2");
            Ui.until(() -> Ui.text(entry.findViewById(R.id.side_amount)).contains("56.00"));

            if (throughReview) {
                entry.findViewById(R.id.next).performClick();
                Ui.until(() -> Ui.current(main) instanceof SalesReviewFragment);
                Ui.current(main).requireView().findViewById(R.id.submit).performClick();
            } else {
                entry.findViewById(R.id.submit).performClick();
            }
            StockSession.idle(1);
            // The cash dialog is taken as the latest dialog, so no other dialog may open between
            // the submit click and this line. Cash of 100 is entered against the 56.00 total.
            Dialog cash = ShadowDialog.getLatestDialog();
            ((EditText) cash.findViewById(R.id.cash)).setText("100");
            cash.findViewById(R.id.done_for_pickup).performClick();
            StockSession.confirm();

            // The helper is reached with Constants.getMPID() and the activity. Exactly one
            // sales_order row must appear before the server is checked.
            DBHelper db = DBHelper.getInstance(Constants.getMPID(), main);
            Ui.until(() -> db.getCount("sales_order") == 1);
            Ui.until(() -> Ui.get(session.standIn.url + "vizsla/salesorder").contains("Aling Nena Store"));
            assertTrue(Ui.get(session.standIn.url + "vizsla/salesorder").contains("SKU-2001"));
        }
    }
}
