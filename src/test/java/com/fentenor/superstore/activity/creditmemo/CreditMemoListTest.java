/*
 * One test logs an owner in and opens CreditMemoList with a customer name extra. It then calls
 * onCallBackDirectoryadapter directly with a customer map instead of tapping a row. It checks that
 * the activity's result intent carries that map as JSON under "customer".
 */
package com.fentenor.superstore.activity.creditmemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fentenor.superstore.Session;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** The credit memo list hands its picks back to the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
public class CreditMemoListTest {

    @Test
    public void selectedCustomerGoesBackToTheCaller() throws Exception {
        try (Session session = new Session()) {
            session.login("owner", "owner123");
            Intent open = new Intent(RuntimeEnvironment.getApplication(), CreditMemoList.class)
                    .putExtra("customer_name", "Mang Tomas Grocery");
            CreditMemoList list = Robolectric.buildActivity(CreditMemoList.class, open).setup().get();
            HashMap<String, String> customer = new HashMap<>();
            customer.put("customer_name", "Mang Tomas Grocery");

            list.onCallBackDirectoryadapter(customer);

            // The expected value is Gson's own rendering of the map; with one entry, key order
            // cannot change the JSON.
            assertEquals(new Gson().toJson(customer), shadowOf(list).getResultIntent().getStringExtra("customer"));
        }
    }
}
