/*
 * Robolectric tests of the owner's transactions screen and its two adapters. Two tests post a paid
 * sale dated now to the server, open the screen and wait for its number to show; one also records
 * every fragment attached to the activity, the other switches to the cloud list and counts how
 * often the number appears. Three tests build TransactionInstoreAdapter or TransactionAdapter
 * directly over plain lists and check removal by id, the notice raised when a sale is added, and
 * updateItems replacing the contents. postTodaysSale builds each sale's JSON by concatenation and
 * posts it.
 */
package com.fentenor.superstore.fragment.instore_transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.adapter.ListAdapterUpdatesTest;
import com.fentenor.superstore.adapter.TransactionAdapter;
import com.fentenor.superstore.adapter.TransactionInstoreAdapter;
import com.fentenor.superstore.fragment.InStoreTransactionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The store owner's Transactions tile opens one screen, which lists the store's sales from the server. */
@RunWith(RobolectricTestRunner.class)
public class TransactionInstoreFragmentTest {

    @Test
    public void transactionsTileListsTheStoresSales() throws Exception {
        try (Session session = new Session()) {
            session.login("owner", "owner123");
            postTodaysSale(session, "SE-501", "Mang Tomas Grocery", "120.0");
            // The activity is built after the sale is posted, so the sale is on the server before
            // any screen exists.
            Main2Activity main = session.main();
            List<Class<?>> opened = new ArrayList<>();
            // Registered before Ui.open, with recursive false, so only fragments of the activity's
            // own manager are recorded, not their child fragments.
            main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                    opened.add(f.getClass());
                }
            }, false);
            View screen = Ui.open(main, R.id.rel_instore_transaction, TransactionInstoreFragment.class).requireView();
            View list = screen.findViewById(R.id.recycler_view);
            // Waits for the sale number before checking the customer name in the same rows.
            Ui.until(() -> Ui.shows(list, "SE-501"));
            assertTrue(Ui.text(list).contains("Mang Tomas Grocery"));
            assertEquals(List.of(TransactionInstoreFragment.class), opened); // one screen, none before it
        }
    }

    @Test
    public void switchingToCloudListsEachSaleOnce() throws Exception {
        try (Session session = new Session()) {
            session.login("owner", "owner123");
            postTodaysSale(session, "SE-502", "Aling Nena Store", "80.0");
            View screen = Ui.open(session.main(), R.id.rel_instore_transaction, TransactionInstoreFragment.class).requireView();
            View list = screen.findViewById(R.id.recycler_view);
            Ui.until(() -> Ui.shows(list, "SE-502"));
            // The switch is clicked only after the sale has shown, so the count below covers the
            // list after switching.
            screen.findViewById(R.id.switchDeviceCloudTransaction).performClick();
            // The progress bar reaching GONE is the sign the switch has finished.
            Ui.until(() -> screen.findViewById(R.id.item_progress_bar).getVisibility() == View.GONE);
            // Laid out again so rows bound after the switch are attached before the text is read.
            Ui.layout(list);
            // split with limit -1 keeps trailing empty strings, so pieces minus one counts every
            // SE-502, even one at the very end; text "a SE-502" gives two pieces, a count of 1,
            // and a doubled row would give 2.
            assertEquals(1, Ui.text(list).split("SE-502", -1).length - 1);
        }
    }

    /** Removing by a sale's id drops that sale, from this screen's list and from the other in-store one. */
    @Test
    public void removeDropsTheSaleWithThatId() {
        Context app = RuntimeEnvironment.getApplication();
        SOWithProduct2 sale = new SOWithProduct2();
        sale.setId("SO-9");
        // Each adapter gets its own mutable list holding the same sale; the checks read those
        // lists, so remove must change the list it was given.
        List<SOWithProduct2> here = new ArrayList<>(List.of(sale));
        List<SOWithProduct2> other = new ArrayList<>(List.of(sale));
        // The fragments are created but never attached; they are only passed to the adapters.
        new TransactionInstoreAdapter(app, new TransactionInstoreFragment(), here).remove("SO-9");
        new TransactionAdapter(app, new InStoreTransactionFragment(), other).remove("SO-9");
        assertEquals(List.of(), here);
        assertEquals(List.of(), other);
    }

    /** A sale with a new id is announced as an inserted row. */
    @Test
    public void newSaleIsAnnouncedAsInserted() {
        Context app = RuntimeEnvironment.getApplication();
        SOWithProduct2 sale = new SOWithProduct2();
        sale.setId("SO-9");
        // Starts from an empty list, so the new sale lands at position 0.
        TransactionInstoreAdapter adapter = new TransactionInstoreAdapter(app, new TransactionInstoreFragment(), new ArrayList<>());
        List<String> notices = ListAdapterUpdatesTest.notices(adapter);
        adapter.add(sale);
        // Exactly one notice is expected, so a full data-set change alongside the insert would
        // fail.
        assertEquals(List.of("inserted 0"), notices);
    }

    /** Handing the adapter a new list of sales shows those sales in place of the old ones. */
    @Test
    public void updatedSalesAreShown() {
        Context app = RuntimeEnvironment.getApplication();
        SOWithProduct2 old = new SOWithProduct2();
        old.setId("SO-1");
        SOWithProduct2 sale = new SOWithProduct2();
        sale.setId("SO-9");
        // The adapter starts holding SO-1; after updateItems only SO-9 may remain.
        TransactionInstoreAdapter adapter = new TransactionInstoreAdapter(app, new TransactionInstoreFragment(), new ArrayList<>(List.of(old)));
        adapter.updateItems(List.of(sale));
        assertEquals(List.of(sale), adapter.getAll());
    }

    /** A sale the store made today, already on the server. */
    private static void postTodaysSale(Session session, String number, String customer, String total) {
        // The date uses the device's default time zone in yyyy-MM-dd HH:mm:ss form, so the sale is
        // dated the moment the test runs.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        // Values are concatenated unescaped, so number and customer must not contain quotes; total
        // goes in as a bare JSON number.
        Ui.post(session.standIn.url + "vizsla/salesorder", "{\"store_id\":\"S-1\",\"sales_type2\":\"entry\",\"sales_entry_number\":\"" + number + "\","
                + "\"customer_name\":\"" + customer + "\",\"total_amount\":" + total + ",\"status\":\"paid\",\"dated_at\":\"" + today + "\"}");
    }
}
