/*
 * Two tests bind single rows and read their views. One puts a picked Sales entry for the SKU into
 * ExtruckSalesNewAdapter2's getAll map before binding, then checks that the quantity field shows
 * it. The other renders an OrderMemoAdapter row through getView and checks the name and item count
 * views. Host implements ExtruckSalesNewAdapter2's callback with no-ops, and
 * ListAdapterUpdatesTest reuses it.
 */
package com.fentenor.superstore.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** List rows show their values in the row's own views. */
@RunWith(RobolectricTestRunner.class)
public class RowViewsTest {

    /** A product row whose item already has a picked quantity shows that quantity. */
    @Test
    public void productRowShowsThePickedQuantity() {
        Context app = RuntimeEnvironment.getApplication();
        Inventory cola = new Inventory();
        cola.setSku("C-1");
        cola.setUnit("pc");
        cola.setDescription("Cola 330ml");
        ExtruckSalesNewAdapter2 adapter = new ExtruckSalesNewAdapter2(app, new Host(), new ArrayList<>(List.of(cola)), "extruck_sales_entry");
        // An empty customer map is set before binding, as ListAdapterUpdatesTest also does for
        // these adapters.
        adapter.setCustomer(new HashMap<>());
        Sales picked = new Sales();
        picked.setQuantity("3");
        picked.setPrice("10.00");
        // The entry goes straight into the map getAll returns. Binding after this put is what
        // shows the quantity.
        adapter.getAll().put("C-1", picked);
        ExtruckSalesNewAdapter2.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        // "3" can only come from the picked Sales entry, since the inventory item here has no
        // available count set.
        assertEquals("3", row.qty.getText().toString());
    }

    /** An order memo row shows the memo's customer and item count. */
    @Test
    public void orderMemoRowShowsItsMemo() {
        Context app = RuntimeEnvironment.getApplication();
        OrderMemo memo = new OrderMemo();
        memo.setFullName("Aling Nena");
        memo.setTotalItem("2");
        memo.setTotalAmount("56.0");
        OrderMemoAdapter adapter = new OrderMemoAdapter(app, null, R.layout.list_order_memo, List.of(memo));
        // With a null convertView, getView inflates a new row from the list_order_memo layout
        // given to the constructor.
        View row = adapter.getView(0, null, new FrameLayout(app));
        assertEquals("Aling Nena", ((TextView) row.findViewById(R.id.full_name)).getText().toString());
        // The total amount of 56.0 is set on the memo, but only name and item count are checked.
        assertEquals("2", ((TextView) row.findViewById(R.id.item)).getText().toString());
    }

    /**
     * Public so ListAdapterUpdatesTest can pass the same no-op callback to
     * ExtruckSalesNewAdapter2.
     */
    public static class Host extends Fragment implements ExtruckSalesNewAdapter2.AdapterCallback {
        @Override public void callItemDialog(ArrayList<Unit> units, Inventory inventory, int clickedPos) { }
        @Override public void onItemCountChange(int count) { }
        @Override public void onItemweightChange(double totalWeight) { }
        @Override public void onUpdateSummaryView() { }
        @Override public void onTotalAmountChanged(double amount) { }
    }
}
