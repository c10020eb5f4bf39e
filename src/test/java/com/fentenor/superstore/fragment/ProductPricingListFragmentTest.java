package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** The product list an order is booked on. */
@RunWith(RobolectricTestRunner.class)
public class ProductPricingListFragmentTest {

    /** The list opened for a customer (its products not loaded yet); returns its view. */
    private static View open(Session session) throws Exception {
        Main2Activity main = session.main("agent", "agent123");
        HashMap<String, String> customer = new HashMap<>();
        customer.put("company_name", "Aling Nena Store");
        Bundle args = new Bundle();
        args.putSerializable("bundle_customer", customer);
        args.putString("pageFlag", "");
        ProductPricingListFragment screen = new ProductPricingListFragment();
        screen.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, screen).commitNow();
        return screen.requireView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opened for a customer, the list shows its footer with nothing picked yet. */
    @Test
    public void opensWithAnEmptyFooter() throws Exception {
        try (Session session = new Session()) {
            View view = open(session);
            assertEquals("0", text(view, R.id.item_qty));
            assertEquals("PHP 0.00", text(view, R.id.product_price));
        }
    }

    /** A count over the stock, typed in the list's rows, shows the stock alert. */
    @Test
    public void stockAlertShowsOnTheList() throws Exception {
        try (Session session = new Session()) {
            open(session);
            ProductPricingListFragment.alertPopup(3);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** A line removed in the summary while the list shows no products leaves the footer at 0. */
    @Test
    public void summaryRemovalWhileNoProductsShownKeepsTheFooter() throws Exception {
        try (Session session = new Session()) {
            View view = open(session);
            Sales line = new Sales();
            line.setSku("SKU-1001");
            line.setUnit_name("pc");
            ProductPricingListFragment.Companion.deleteFromSummary(line, false);
            assertEquals("0", text(view, R.id.item_qty));
        }
    }
}
