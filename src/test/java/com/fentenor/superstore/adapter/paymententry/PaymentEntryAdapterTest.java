/*
 * One test puts a single payment entry into a PaymentEntryAdapter on a RecyclerView and taps the
 * row's lin_perItem area twice. Gson parses the entry from JSON with an empty allocation list.
 * After the first tap the allocation list recycler_view_unit and the remit button are visible;
 * after the second the list is hidden again. It starts hidden. The row helper forces a layout each
 * time and returns the holder at position 0, since a tap may rebind the row.
 */
package com.fentenor.superstore.adapter.paymententry;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.paymententry.PaymentEntry;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.fragment.paymententry.PaymentEntryFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Payment entry rows expand on a tap to show their allocation checklist and remit button. */
@RunWith(RobolectricTestRunner.class)
public class PaymentEntryAdapterTest {
    @Test
    public void tapExpandsTheRowAndASecondTapCollapsesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<PaymentEntry> entries = new ArrayList<>();
        entries.add(new Gson().fromJson("{\"sales_entry_id\":\"SE-1\",\"order_number\":\"OR-1\",\"customer_name\":\"Ana\","
                + "\"created_at\":\"2024-01-02 10:00:00\",\"allocation\":[]}", PaymentEntry.class));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Without an item animator, a changed row is rebound in place at once instead of through
        // an animation.
        list.setItemAnimator(null);
        // The adapter also receives the RecyclerView itself and a new PaymentEntryFragment.
        list.setAdapter(new PaymentEntryAdapter(activity, entries, list, PaymentEntryFragment.newInstance()));

        assertEquals(View.GONE, row(list).findViewById(R.id.recycler_view_unit).getVisibility());
        row(list).findViewById(R.id.lin_perItem).performClick();
        assertEquals(View.VISIBLE, row(list).findViewById(R.id.recycler_view_unit).getVisibility());
        assertEquals(View.VISIBLE, row(list).findViewById(R.id.btn_remit).getVisibility());
        row(list).findViewById(R.id.lin_perItem).performClick();
        assertEquals(View.GONE, row(list).findViewById(R.id.recycler_view_unit).getVisibility());
    }

    private static View row(RecyclerView list) {
        Ui.layout(list);
        // Looks up the holder after every layout instead of keeping an earlier view, since the row
        // may have been rebound.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
