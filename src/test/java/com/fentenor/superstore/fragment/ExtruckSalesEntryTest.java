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
 * Job 23 through the customer pick: the sales entry section (S24) lists the customers, the pick opens the van
 * sales entry (ExtruckSalesEntry), an item goes into the summary, the sale is paid in cash and stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class ExtruckSalesEntryTest {

    private static Fragment current(Main2Activity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static View row(RecyclerView list, String text) {
        Ui.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) if (Ui.text(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    @Test
    public void pickedCustomersCashSaleIsStored() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            main.onSectionAttached(Main2Activity.SECTION_EXTRUCK_SALES_ENTRY);
            Ui.until(() -> current(main) instanceof CustomerTabs);
            Fragment tabs = current(main);
            Ui.until(() -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DirectoryListFragment));
            Fragment directory = tabs.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DirectoryListFragment).findFirst().get();
            RecyclerView customers = directory.requireView().findViewById(R.id.product_list);
            Ui.until(() -> row(customers, "Aling Nena Store") != null);
            row(customers, "Aling Nena Store").findViewById(R.id.getOrderBtn).performClick();

            Ui.until(() -> current(main) instanceof ExtruckSalesEntry);
            View entry = current(main).requireView();
            RecyclerView items = entry.findViewById(R.id.recyclerView);
            Ui.until(() -> row(items, "Cola 330ml") != null);
            RecyclerView units = row(items, "Cola 330ml").findViewById(R.id.recyclerview_uom);
            Ui.layout(units);
            EditText cans = units.getChildAt(0).findViewById(R.id.txtQty);
            cans.requestFocus();
            cans.setText("2");
            Ui.until(() -> Ui.text(entry.findViewById(R.id.side_amount)).contains("56.00"));

            entry.findViewById(R.id.submit).performClick();
            StockSession.idle(1);
            Dialog cash = ShadowDialog.getLatestDialog();
            ((EditText) cash.findViewById(R.id.cash)).setText("100");
            cash.findViewById(R.id.done_for_pickup).performClick();
            StockSession.confirm();

            DBHelper db = DBHelper.getInstance(Constants.getMPID(), main);
            Ui.until(() -> db.getCount("sales_order") == 1);
            Ui.until(() -> Ui.get(session.standIn.url + "vizsla/salesorder").contains("Aling Nena Store"));
            assertTrue(Ui.get(session.standIn.url + "vizsla/salesorder").contains("SKU-2001"));
        }
    }
}
