/*
 * Robolectric test of a return as the owner: it opens a screen from the main activity, taps the
 * credit memo button, picks the first item, enters 3 in the first unit row of the quantity dialog,
 * reviews and submits. It then opens the local database and checks that one credit_memo row exists
 * and that none is still waiting to sync.
 */
package com.fentenor.superstore.fragment.creditmemo;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A return (new credit memo): pick an item and its quantity, review, submit; the memo is stored and sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class CreditMemoFragmentTest {
    @Test
    public void returnedItemsBecomeASentCreditMemo() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.open(main, 41, 2);
            main.findViewById(R.id.btn_credit_memo).performClick();
            StockSession.idle(2);
            RecyclerView items = StockSession.top(main).findViewById(R.id.recycler_view);
            // findViewHolderForAdapterPosition(0) picks the first item by adapter position.
            items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_item).performClick();
            StockSession.idle(1);
            // The quantity picker is a dialog, so it is found through ShadowDialog rather than
            // among the fragment's views.
            Dialog quantity = ShadowDialog.getLatestDialog();
            // The quantity goes into the second child of the first unit row, which the cast takes
            // to be an EditText; if that row's layout changes, the cast throws.
            RecyclerView units = quantity.findViewById(R.id.recyclerView);
            ((EditText) ((android.view.ViewGroup) units.getChildAt(0)).getChildAt(1)).setText("3");
            quantity.findViewById(R.id.btn_confirm).performClick();
            StockSession.idle(1);
            StockSession.top(main).findViewById(R.id.btn_review).performClick();
            StockSession.idle(2);
            // The done button is read from the screen now on top, which after the review is the
            // summary.
            StockSession.top(main).findViewById(R.id.btn_done).performClick();
            StockSession.confirm();
            StockSession.idle(3);

            DBHelper db = new DBHelper(Constants.getMPID(), main);
            assertEquals(1, db.getCount("credit_memo"));
            // Zero rows not yet synced means the memo was also sent, not only saved.
            assertEquals(0, db.getCountTableDataNotYetSynced("credit_memo"));
        }
    }
}
