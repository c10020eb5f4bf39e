/*
 * Drives the remittance screen under Robolectric through one shared helper. The helper logs in,
 * opens the screen, picks the third payment type, fills the bank reference, branch and amount,
 * then taps submit. Each test then checks the local remittance table or the latest toast. The
 * helper does no waiting after the click, so each caller decides whether to idle. The storing test
 * idles before reading the database, while the refusal test reads the toast straight away.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;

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
import org.robolectric.shadows.ShadowToast;

/** The salesman remits by bank deposit; the remittance is stored and sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class RemittanceFragmentTest {
    @Test
    public void bankDepositRemittanceIsStoredAndSent() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = submitBankDeposit(session, "1,500.00");
            // Gives the save and the upload time to finish, because submitBankDeposit returns
            // right after the click.
            StockSession.idle(3);

            DBHelper db = new DBHelper(Constants.getMPID(), main);
            // One stored row, with none still counted as not yet synced, is how the test tells the
            // remittance was both kept and sent.
            assertEquals(1, db.getCount("remittance"));
            assertEquals(0, db.getCountTableDataNotYetSynced("remittance"));
        }
    }

    /** An amount typed as only a decimal point is refused with the fill-in toast, and nothing is stored. */
    @Test
    public void amountOfOnlyADecimalPointIsRefused() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = submitBankDeposit(session, ".");

            assertEquals("Please fill all required input", ShadowToast.getTextOfLatestToast());
            // A count of zero shows the refusal came before any row was written.
            assertEquals(0, new DBHelper(Constants.getMPID(), main).getCount("remittance"));
        }
    }

    private static Main2Activity submitBankDeposit(Session session, String amount) throws Exception {
        Main2Activity main = StockSession.login(session, "agent", "agent123");
        StockSession.open(main, 27, 2);
        ((Spinner) main.findViewById(R.id.spinner_payment_type)).setSelection(2); // Bank Deposit
        // Lets the payment type selection be handled before the bank fields and the amount are
        // filled in.
        StockSession.idle(1);
        ((EditText) main.findViewById(R.id.et_bank_ref)).setText("DEP-778");
        ((EditText) main.findViewById(R.id.et_bank_branch)).setText("Makati");
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        main.findViewById(R.id.submit_btn).performClick();
        return main;
    }
}
