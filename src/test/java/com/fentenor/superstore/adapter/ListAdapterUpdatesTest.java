/*
 * Tests build each list adapter directly with the application context, bind one row into a
 * FrameLayout parent and act on its views. They then check the adapter's stored entries, the
 * static maps it writes to, or the change notices it sends. The notices helper registers a data
 * observer that records insert and change events as strings. cola builds the one-unit inventory
 * item most tests list. Tests that change shared static state restore it in a finally block so
 * later tests do not see it: the SettingsConfig, FreeItemListActivity's counter map, and
 * OrderBookingFragment's filter view and drawer.
 */
package com.fentenor.superstore.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.Category;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Picklist;
import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.SettingsConfig;
import com.fentenor.businesspack_db.model.SettingsConfig_Buttons;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.activity.FreeItemListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** List adapters keep their rows, stored quantities and change notices in step with what the user did. */
@RunWith(RobolectricTestRunner.class)
public class ListAdapterUpdatesTest {

    @Before
    public void openCache() {
        // Sets up the Cache singleton with the application before each test, so code that reaches
        // the Cache later finds that instance.
        Cache.getInstance(RuntimeEnvironment.getApplication());
    }

    /** On the return screen, a typed quantity set back to 0 leaves nothing to return. */
    @Test
    public void returnQuantitySetBackToZeroIsNotReturned() {
        Context app = RuntimeEnvironment.getApplication();
        // The current config is kept for the finally block, and a new one with a buttons object is
        // installed for this adapter.
        SettingsConfig before = Constants.getSettingsConfig();
        SettingsConfig config = new SettingsConfig();
        config.buttons = new SettingsConfig_Buttons();
        Constants.setSettingsConfig(config);
        try {
            // "return_order" selects the return page. The list is a mutable ArrayList because
            // List.of is immutable.
            ExtruckSalesNewAdapter adapter = new ExtruckSalesNewAdapter(app, new Host(), new ArrayList<>(List.of(cola("C-1"))), "return_order");
            adapter.setCustomer(new HashMap<>());
            ExtruckSalesNewAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(row, 0);
            // Setting text fires the row's watcher, which records a return for C-1 with quantity
            // "3" in getAllReturn.
            row.qty.setText("3");
            assertEquals("3", adapter.getAllReturn().get("C-1").getQuantity());
            // Going back to 0 has to remove the C-1 entry, leaving an empty map rather than an
            // entry with quantity "0".
            row.qty.setText("0");
            assertEquals(Map.of(), adapter.getAllReturn());
        } finally {
            Constants.setSettingsConfig(before);
        }
    }

    /** On the free item page, plus counts up from the free quantity already picked. */
    @Test
    public void freeItemPlusCountsUpFromThePickedQuantity() {
        Context app = RuntimeEnvironment.getApplication();
        // A company is cached and FreeItemListActivity's static counter map is emptied before
        // binding, so counting starts from no picks.
        Cache.getInstance(app).save("company", "DEMO");
        FreeItemListActivity.getListCtr().clear();
        try {
            ReceivingProductListAdapter adapter = new ReceivingProductListAdapter(app, new ArrayList<>(List.of(cola("C-1"))), "free_item_activity");
            adapter.setCustomer(new HashMap<>());
            ReceivingProductListAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(row, 0);
            // Two plus taps from no pick give quantity "2" in the static counter map under the
            // SKU.
            row.addBtn.performClick();
            row.addBtn.performClick();
            assertEquals("2", FreeItemListActivity.getListCtr().get("C-1").getQuantity());
        } finally {
            FreeItemListActivity.getListCtr().clear();
        }
    }

    /** A product not yet listed is announced as an inserted row. */
    @Test
    public void newProductIsAnnouncedAsInserted() {
        Context app = RuntimeEnvironment.getApplication();
        ExtruckSalesNewAdapter adapter = new ExtruckSalesNewAdapter(app, new Host(), new ArrayList<>(), "extruck_sales_entry");
        List<String> notices = notices(adapter);
        // Adding to an empty list has to announce one insert at position 0.
        adapter.add(cola("C-1"));
        assertEquals(List.of("inserted 0"), notices);
    }

    /** The unit-dialog sales list announces each new product, the first one included, as an inserted row. */
    @Test
    public void newProductIsAnnouncedAsInsertedInTheUnitDialogList() {
        Context app = RuntimeEnvironment.getApplication();
        // This adapter takes RowViewsTest.Host, the no-op implementation of its own callback
        // interface.
        ExtruckSalesNewAdapter2 adapter = new ExtruckSalesNewAdapter2(app, new RowViewsTest.Host(), new ArrayList<>(), "extruck_sales_entry");
        List<String> notices = notices(adapter);
        adapter.add(cola("C-1"));
        adapter.add(cola("C-2"));
        // Positions 0 and 1 show the second product was appended after the first.
        assertEquals(List.of("inserted 0", "inserted 1"), notices);
    }

    /** A product listed again replaces its row and is announced as changed, in both sales lists. */
    @Test
    public void relistedProductIsAnnouncedAsChanged() {
        Context app = RuntimeEnvironment.getApplication();
        ExtruckSalesNewAdapter adapter = new ExtruckSalesNewAdapter(app, new Host(), new ArrayList<>(List.of(cola("C-1"))), "extruck_sales_entry");
        ExtruckSalesNewAdapter2 adapter2 = new ExtruckSalesNewAdapter2(app, new RowViewsTest.Host(), new ArrayList<>(List.of(cola("C-1"))), "extruck_sales_entry");
        List<String> notices = notices(adapter), notices2 = notices(adapter2);
        // C-1 already sits at position 0, so each add replaces it in place: one change at 0 and no
        // insert.
        adapter.add(cola("C-1"));
        adapter2.add(cola("C-1"));
        assertEquals(List.of(List.of("changed 0"), List.of("changed 0")), List.of(notices, notices2));
    }

    /** Emptying a denomination's quantity counts it as 0 in the cash total. */
    @Test
    public void emptiedDenominationQuantityCountsAsZero() {
        Context app = RuntimeEnvironment.getApplication();
        // Map.of is immutable, so it is copied into a LinkedHashMap the adapter can write qty and
        // amount back into.
        LinkedHashMap<String, String> hundred = new LinkedHashMap<>(Map.of("desc", "100", "qty", "0", "amount", "0"));
        DenominationAdapter adapter = new DenominationAdapter(app, new ArrayList<>(List.of(hundred)));
        List<String> totals = new ArrayList<>();
        // Each data change appends the adapter's computed total, so the list records the total
        // after every edit.
        adapter.setOnDataChangeListener(changed -> totals.add(adapter.computeTotalAmount()));
        DenominationAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        // Quantity 2 of the "100" denomination gives 200.0. Clearing the field then has to give
        // 0.0, compared as formatMoney output on both sides.
        row.et_denom_qty.setText("2");
        row.et_denom_qty.setText("");
        assertEquals(List.of(GeneralUtils.formatMoney(200.0), GeneralUtils.formatMoney(0.0)), totals);
    }

    /** Tapping a category of an adapter built without a host fragment sets the order booking filter. */
    @Test
    public void categoryTapWithoutHostFragmentSetsTheOrderBookingFilter() {
        Context app = RuntimeEnvironment.getApplication();
        Category snacks = new Category();
        snacks.setCategory_main("Snacks");
        CategoryAdapter adapter = new CategoryAdapter(app, new ArrayList<>(List.of(snacks)));
        // The "category" page flag selects the path that writes to the order booking filter.
        adapter.setPageFlag("category");
        TextView filter = new TextView(app);
        // The drawer gets a main child and a right-gravity drawer child, so the drawer given to
        // OrderBookingFragment has a view on that side.
        DrawerLayout drawer = new DrawerLayout(app);
        drawer.addView(new FrameLayout(app));
        drawer.addView(new FrameLayout(app), new DrawerLayout.LayoutParams(100, 100, Gravity.RIGHT));
        // These statics of OrderBookingFragment are set for the tap and reset to null in finally.
        OrderBookingFragment.Companion.setTvdisplayfilter(filter);
        OrderBookingFragment.categoryDrawer = drawer;
        try {
            CategoryAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(row, 0);
            row.category_item_layout.performClick();
            // The expected text is "CATEGORY: " followed by the tapped category's main name.
            assertEquals("CATEGORY: Snacks", filter.getText().toString());
        } finally {
            OrderBookingFragment.Companion.setTvdisplayfilter(null);
            OrderBookingFragment.categoryDrawer = null;
        }
    }

    /** Return lines added to a list that already holds one are all kept and announced as inserted rows. */
    @Test
    public void returnLinesAddedAfterTheFirstAreKept() {
        Context app = RuntimeEnvironment.getApplication();
        ProductDetailForSO first = new ProductDetailForSO();
        ProductDetailForSO second = new ProductDetailForSO();
        ProductDetailForSO third = new ProductDetailForSO();
        ArrayList<ProductDetailForSO> lines = new ArrayList<>(List.of(first));
        // The adapter gets the same ArrayList, so the assertion reads lines directly after the
        // add.
        ReturnReceivingListAdapter adapter = new ReturnReceivingListAdapter(app, lines, null);
        List<String> notices = notices(adapter);
        // With one line already present, the two added lines are announced one by one at positions
        // 1 and 2.
        adapter.addAll(new ArrayList<>(List.of(second, third)));
        assertEquals(List.of(first, second, third), lines);
        assertEquals(List.of("inserted 1", "inserted 2"), notices);
    }

    /** Removing a pick by its id drops that pick. */
    @Test
    public void removeDropsThePickWithThatId() {
        Context app = RuntimeEnvironment.getApplication();
        Picklist pick = new Picklist();
        pick.setPick_id("P-7");
        ArrayList<Picklist> picks = new ArrayList<>(List.of(pick));
        // remove matches on the pick id, and the list passed to the constructor is checked
        // afterwards.
        new PicklistRecycleViewAdapter(picks, app, null).remove("P-7");
        assertEquals(List.of(), picks);
    }

    /** Removing a summary line by its label drops that line. */
    @Test
    public void removeDropsTheSummaryLineWithThatLabel() {
        Context app = RuntimeEnvironment.getApplication();
        ProductDetailForSO2 line = new ProductDetailForSO2();
        line.setSku_label("C-1 pc");
        ArrayList<ProductDetailForSO2> lines = new ArrayList<>(List.of(line));
        // remove matches on the sku label, which here combines SKU and unit as "C-1 pc".
        new SalesSummaryAdapter(app, null, lines).remove("C-1 pc");
        assertEquals(List.of(), lines);
    }

    /**
     * Inventory item with the given SKU, unit "pc" and "10" available.
     */
    static Inventory cola(String sku) {
        Inventory cola = new Inventory();
        cola.setSku(sku);
        cola.setUnit("pc");
        cola.setDescription("Cola 330ml");
        cola.setAvailable("10");
        return cola;
    }

    /** Records the adapter's change notices, e.g. "inserted 0" or "changed 0". */
    public static List<String> notices(RecyclerView.Adapter<?> adapter) {
        List<String> notices = new ArrayList<>();
        // Only insert and change callbacks are overridden, so removals and moves are not recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { notices.add("inserted " + start); }
            @Override public void onItemRangeChanged(int start, int count) { notices.add("changed " + start); }
        });
        return notices;
    }

    /**
     * No-op callback host passed to ExtruckSalesNewAdapter. It extends Fragment as well as
     * implementing AdapterCallback.
     */
    public static class Host extends Fragment implements ExtruckSalesNewAdapter.AdapterCallback {
        @Override public void onUpdateSummaryView() { }
        @Override public void onItemCountChange(int total) { }
        @Override public void onItemweightChange(double weight) { }
        @Override public void onTotalAmountChanged(double total) { }
    }
}
