package com.fentenor.superstore.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/** The cash dialog's loyalty and pacoins cards against a customer's balances. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class SalesCashDialogTest {

    /** Stands in for the screen that opens the dialog. */
    public static class Caller extends Fragment implements SalesCashDialog.DialogCallback {
        @Override public void onCashDialogFinish(HashMap<String, Object> map) {}
        @Override public void onCancelDialog() {}
        @Override public void callGenerateQrActivity(HashMap<String, Object> map) {}
    }

    /** A 500.00 sale's dialog for a customer with 400 points and a 300.00 loan, loyalty then pacoins checked. */
    private static SalesCashDialog loyaltyThenPacoins(Session session) throws Exception {
        Main2Activity main = StockSession.login(session, "owner", "owner123");
        Caller caller = new Caller();
        main.getSupportFragmentManager().beginTransaction().add(caller, "caller").commitNow();
        SalesCashDialog dialog = new SalesCashDialog(main, caller);
        dialog.setAmount(500);
        dialog.show();
        Customer customer = new Customer();
        customer.setCustomer_id("C-1");
        customer.setCustomer_name("Ana");
        customer.setLoyalty_points("400");
        customer.setLoan_amount("300");
        dialog.customerApiResult("", new ArrayList<>(Collections.singletonList(customer)), new HashMap<>());
        MaterialCardView loyalty = dialog.findViewById(R.id.card_loyalty);
        MaterialCardView pacoins = dialog.findViewById(R.id.card_pacoins);
        loyalty.setCheckable(true);
        pacoins.setCheckable(true);
        loyalty.performClick();
        pacoins.performClick();
        StockSession.idle(1);
        return dialog;
    }

    /** A pacoins amount cut down to what was left due stays cut when a discount recomputes the cards. */
    @Test
    public void cappedPacoinsStayCappedOnADiscount() throws Exception {
        try (Session session = new Session()) {
            SalesCashDialog dialog = loyaltyThenPacoins(session);
            TextView loan = dialog.findViewById(R.id.tv_pacoins_amount_mega);
            TextView points = dialog.findViewById(R.id.tv_pacoins_amount_mega_loyalty);
            assertEquals("100.00", loan.getText().toString());

            ((EditText) dialog.findViewById(R.id.discount)).setText("10");
            StockSession.idle(1);
            assertEquals("100.00", loan.getText().toString());
            assertEquals("390.00", points.getText().toString());
        }
    }

    /** With loyalty unchecked, a discount raises the capped pacoins to cover what is due, but not past the loan. */
    @Test
    public void raisedPacoinsStayWithinTheLoan() throws Exception {
        try (Session session = new Session()) {
            SalesCashDialog dialog = loyaltyThenPacoins(session);
            dialog.findViewById(R.id.card_loyalty).performClick();
            ((EditText) dialog.findViewById(R.id.discount)).setText("10");
            StockSession.idle(1);
            assertEquals("300.00", ((TextView) dialog.findViewById(R.id.tv_pacoins_amount_mega)).getText().toString());
            assertEquals("190.00", ((TextView) dialog.findViewById(R.id.total_amt)).getText().toString());
        }
    }
}
