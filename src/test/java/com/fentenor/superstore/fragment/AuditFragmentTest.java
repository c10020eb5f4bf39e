/*
 * Drives the stock audit screen for the keeper login: a row is counted and checked, Next leads to
 * a summary, and a fractional count is tried. Each test signs in, opens the audit list and reads
 * the first bound row of its RecyclerView.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An audit of one counted item shows the count, the variance and the SKUs left uncounted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class AuditFragmentTest {
    @Test
    public void summaryShowsCountVarianceAndUncounted() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "keeper", "keeper123");
            StockSession.open(main, 30, 2);
            // findViewHolderForAdapterPosition returns null for a row that is not bound yet, so
            // the first row is read straight after the screen opens.
            RecyclerView list = StockSession.top(main).findViewById(R.id.recyclerView);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("SKU-1001", ((TextView) row.findViewById(R.id.itemCodeTxt)).getText().toString());
            assertEquals("40", ((TextView) row.findViewById(R.id.tvExpected)).getText().toString());
            ((TextView) row.findViewById(R.id.qtyTxt)).setText("3");
            row.findViewById(R.id.checkBtn).performClick();
            StockSession.top(main).findViewById(R.id.btn_next).performClick();
            StockSession.idle(1);

            View summary = StockSession.top(main);
            assertEquals("3", ((TextView) summary.findViewById(R.id.present_stock_count)).getText().toString());
            // The variance is expected minus counted: 40 expected, 3 counted, 37.
            assertEquals("37", ((TextView) summary.findViewById(R.id.total_variance)).getText().toString());
            // This figure depends on how many SKUs the session's seeded audit list holds besides
            // the counted one.
            assertEquals("3", ((TextView) summary.findViewById(R.id.total_sku_not_counted)).getText().toString());
        }
    }

    /** A count typed as a fraction leaves the row unchecked, and the app keeps running. */
    @Test
    public void aFractionalCountLeavesTheRowUnchecked() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "keeper", "keeper123");
            StockSession.open(main, 30, 2);
            RecyclerView list = StockSession.top(main).findViewById(R.id.recyclerView);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            ((TextView) row.findViewById(R.id.qtyTxt)).setText("2.5");
            row.findViewById(R.id.checkBtn).performClick();
            // An empty tag means the click did not mark the row, so a count of 2.5 is not accepted
            // as a count.
            assertEquals("", row.findViewById(R.id.checkBtn).getTag());
        }
    }
}
