package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.fentenor.superstore.fragment.BillingFragment;
import com.fentenor.superstore.fragment.dashboard.DashboardFragment;
import com.fentenor.superstore.mvvm.ui.getStarted.GetStartedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 9, 12: after login a salesman (not Kabisig) lands in Main2Activity on the dashboard; its aging
 * tiles count his unpaid bills by days past due.
 */
@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Test
    public void salesmanLandsOnTheDashboard() throws Exception {
        try (Session session = new Session()) {
            session.login("agent", "agent123");
            String due = java.time.LocalDate.now().minusDays(45).toString();
            Ui.post(session.standIn.url + "beagle/billing", "{\"billing_statement_id\":\"BS-1\",\"sales_agent_id\":\"E-2\",\"store_id\":\"S-1\",\"due_date\":\"" + due + "\"}");
            Ui.post(session.standIn.url + "beagle/billing", "{\"billing_statement_id\":\"BS-2\",\"sales_agent_id\":\"E-4\",\"store_id\":\"S-1\",\"due_date\":\"" + due + "\"}");
            Main2Activity main = session.main();
            Fragment shown = Ui.current(main);
            assertTrue(String.valueOf(shown), shown instanceof DashboardFragment);
            assertTrue(AppHost.screen(main).contains("Abel"));
            // the 31-60 days tile opens those receivables (S8); back on the dashboard, its tiles count his unpaid bills
            main.findViewById(R.id.lin_31_60).performClick();
            Ui.current(main, BillingFragment.class);
            main.onBackPressed();
            Ui.until(() -> "1".equals(((TextView) main.findViewById(R.id.due_31_60)).getText().toString()));
            assertEquals("0", ((TextView) main.findViewById(R.id.due_0_30)).getText().toString());
        }
    }
}
