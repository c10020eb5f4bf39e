/*
 * Robolectric tests for the collection and dispatch screens. Each test opens a Session in
 * try-with-resources and logs in as driver or keeper. It then passes JSON records to Ui.post at
 * paths under the session's standIn.url and drives the screens with clicks and StockSession.idle.
 * Finally it checks list text, adapter counts, or what Ui.get returns from that server. The
 * helpers show and scrollToEnd let two tests place DispatchItemListFragment or
 * DispatchTransactionList directly in R.id.fragment_container with fixed arguments, and force a
 * list to lay out and scroll to its end.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Field lists: collection summary and dispatch pick lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class DispatchScreensTest {

    /** The delivery man's dashboard opens his collection summaries and the day's collection dispatch. */
    @Test
    public void deliveryManSeesCollectionSummaryAndDispatch() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "driver", "driver123");
            // Two summaries from different collectors are posted. Below, CS-0001 must be shown and
            // CS-0002 must not, so the list cannot simply show every summary on the server.
            Ui.post(session.standIn.url + "beagle/paymentmultiple", "{\"collection_summary_number\":\"CS-0001\",\"collector\":\"Dina Driver\","
                    + "\"collector_id\":\"E-5\",\"amount\":750.0,\"remitted_amount\":500.0}");
            Ui.post(session.standIn.url + "beagle/paymentmultiple", "{\"collection_summary_number\":\"CS-0002\",\"collector\":\"Abel Agent\","
                    + "\"collector_id\":\"E-2\",\"amount\":90.0,\"remitted_amount\":0.0}");
            main.findViewById(R.id.lin_collection_sum).performClick();
            StockSession.idle(3);
            RecyclerView list = StockSession.list(main, R.id.recyclerView);
            String shown = Ui.text(list);
            assertTrue(shown, shown.contains("CS-0001"));
            // The amount 750.0 is expected with two decimals, as 750.00.
            assertTrue(shown, shown.contains("750.00"));
            assertTrue(shown, !shown.contains("CS-0002"));

            // Pops the back stack immediately, before the dispatch tile is clicked on the main
            // view.
            main.getSupportFragmentManager().popBackStackImmediate();
            Ui.post(session.standIn.url + "tosa/mobile/collection_dispatch", "{\"customer_id\":\"C-2\",\"company_name\":\"Mang Tomas Grocery\","
                    + "\"company_id\":\"C-2\",\"total\":\"1\",\"collection_amount\":\"560.00\",\"default_lat\":\"14.5764\",\"default_lng\":\"121.0851\","
                    + "\"billing_info\":[{\"billing_statement_id\":\"BS-1\",\"customer_name\":\"Mang Tomas Grocery\",\"amount\":\"560.00\"}]}");
            main.findViewById(R.id.lin_collection_dispatch).performClick();
            StockSession.idle(3);
            android.view.ViewGroup dashboard = main.findViewById(R.id.dashboard_container);
            // Only the last child of dashboard_container is searched, so this depends on the
            // dispatch view being the most recently added child there.
            RecyclerView dispatch = dashboard.getChildAt(dashboard.getChildCount() - 1).findViewById(R.id.recyclerView); // the part it adds
            Ui.layout(dispatch);
            assertTrue(Ui.text(dispatch), Ui.text(dispatch).contains("Mang Tomas Grocery"));
        }
    }

    /** Dispatch resource: the picker opens a packed pick list, sees its items and saves the pick. */
    @Test
    public void pickerSavesAPickList() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "keeper", "keeper123");
            // The stored status is 'for delivery', yet the list below must show 'Packed' for this
            // pick.
            Ui.post(session.standIn.url + "common/crud", "{\"table\":\"pick\",\"pick_id\":\"PK-1\",\"pick_number\":\"PK-0001\","
                    + "\"date\":\"2026-12-17\",\"location\":\"Aisle 3\",\"status\":\"for delivery\",\"dispatch_plan_id\":\"DP-1\"}");
            // The pick's single child, SKU-1001, has one unit line of 5 pc at equivalent 1. Its
            // description is what the item list must show after the row is tapped.
            Ui.post(session.standIn.url + "husky/savepicklistmobile", "{\"pick_id\":\"PK-1\",\"pick_number\":\"PK-0001\",\"children\":[{"
                    + "\"pick_id\":\"PK-1\",\"sku\":\"SKU-1001\",\"description\":\"Corn Chips 50g\",\"qty\":5,\"unit\":\"pc\","
                    + "\"units\":[{\"unit\":\"pc\",\"equivalent\":\"1\",\"qty\":\"5\"}]}]}");
            RecyclerView list = StockSession.list(main, 22, 3, R.id.recyclerView);
            String shown = Ui.text(list);
            assertTrue(shown, shown.contains("PK-0001"));
            assertTrue(shown, shown.contains("Packed"));
            list.getChildAt(0).findViewById(R.id.lin_perItem).performClick();
            StockSession.idle(3);
            RecyclerView items = StockSession.list(main, R.id.recyclerView);
            assertTrue(Ui.text(items), Ui.text(items).contains("Corn Chips 50g"));
            // go_btn saves the pick. The body read back from husky/picklistv2 must then carry
            // db_doc_type Bulk Pick and this pick's number.
            StockSession.top(main).findViewById(R.id.go_btn).performClick();
            StockSession.idle(2);
            String sent = Ui.get(session.standIn.url + "husky/picklistv2");
            assertTrue(sent, sent.contains("\"db_doc_type\":\"Bulk Pick\""));
            assertTrue(sent, sent.contains("\"pick_number\":\"PK-0001\""));
        }
    }

    /**
     * A fixed pick, passed as a JSON string in the arguments of every screen that show opens. Its
     * pick_id PK-9 matches the items that dispatchItemsScrollIntoLaterPages posts.
     */
    private static final String PICK = "{\"pick_id\":\"PK-9\",\"pick_number\":\"PK-0009\",\"status\":\"for delivery\",\"dispatch_plan_id\":\"DP-9\"}";

    /** Opens a dispatch screen in Main2Activity's container, as a tap on a pick does. */
    private static <T extends Fragment> T show(Main2Activity main, T screen) throws InterruptedException {
        Bundle args = new Bundle();
        args.putString("bundle_dispatch_resource", PICK);
        // dispatch_plan_id repeats the DP-9 value that is already inside PICK.
        args.putString("dispatch_plan_id", "DP-9");
        screen.setArguments(args);
        // commit only schedules the replace. StockSession.idle follows before the screen is
        // returned, and the back-stack entry is what a later popBackStackImmediate returns to.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, screen).addToBackStack("Dispatch Item List").commit();
        StockSession.idle(2);
        return screen;
    }

    /** A pick of 45 items: each scroll to the end adds the next page below, also after the app was left and resumed. */
    @Test
    public void dispatchItemsScrollIntoLaterPages() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "keeper", "keeper123");
            // Posts 45 items under pick PK-9. For i = 1 the SKU is "SKU-9" + 101 = SKU-9101, so
            // SKUs run from SKU-9101 to SKU-9145 and descriptions from Item 1 to Item 45.
            for (int i = 1; i <= 45; i++)
                Ui.post(session.standIn.url + "husky/savepicklistmobile", "{\"pick_id\":\"PK-9\",\"sku\":\"SKU-9" + (100 + i)
                        + "\",\"description\":\"Item " + i + "\"}");
            DispatchItemListFragment screen = show(main, new DispatchItemListFragment());
            RecyclerView items = screen.requireView().findViewById(R.id.recyclerView);
            // The first page holds 20 rows. One scroll to the end must bring the count to 40.
            // After the pause and resume cycle, another scroll must reach 45 by adding the last 5,
            // so paging continues instead of restarting.
            Ui.until(() -> items.getAdapter().getItemCount() == 20);
            scrollToEnd(items);
            assertEquals(40, items.getAdapter().getItemCount());

            // STARTED and then RESUMED pauses and resumes the screen without destroying its view,
            // so the same items list is still the one checked.
            main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow();
            main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow();
            scrollToEnd(items);
            assertEquals(45, items.getAdapter().getItemCount());
        }
    }

    private static void scrollToEnd(RecyclerView list) throws InterruptedException {
        // Measuring and laying out at 1080 by 600 pixels gives the list a real size so rows can be
        // placed. Scrolling by 100000 far exceeds the content height, so the scroll stops at the
        // end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 100000);
        StockSession.idle(2);
    }

    /** Coming back to the pick's transactions (from the back stack) lists them again from the first page. */
    @Test
    public void dispatchTransactionsShowAgainAfterReturning() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "keeper", "keeper123");
            for (int i = 1; i <= 3; i++)
                Ui.post(session.standIn.url + "husky/savepicklistmobile", "{\"sales_order_id\":\"SO-" + i + "\",\"sales_entry_number\":\"SE-" + i + "\"}");
            DispatchTransactionList transactions = show(main, new DispatchTransactionList());
            // Waits until all 3 posted transactions, SO-1 to SO-3, are listed.
            Ui.until(() -> ((RecyclerView) transactions.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);

            // Replacing with an empty Fragment on the back stack destroys the transactions view
            // while keeping the fragment. Popping brings DispatchTransactionList back with a new
            // view, so the RecyclerView is looked up again through requireView.
            main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Fragment()).addToBackStack(null).commit();
            StockSession.idle(1);
            main.getSupportFragmentManager().popBackStackImmediate();
            StockSession.idle(2);
            // The count must be 3 again, not 0 and not 6: the recreated view lists the
            // transactions from the first page exactly once.
            assertEquals(3, ((RecyclerView) transactions.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        }
    }
}
