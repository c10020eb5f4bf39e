/*
 * Robolectric tests of the sales entry screen that section 36 of the logged-in main activity
 * opens, run at the screen qualifiers StockSession provides. Each test opens a Session in
 * try-with-resources, so its close runs even when an assertion fails. One test walks a full cash
 * sale from the product dialog through payment to the local database and the server. The other
 * three drive the new-item dialog through a refused token, a back press and a lost connection.
 * Dialogs are reached through SalesEntry's child fragment manager or Robolectric's latest-dialog
 * shadow, with StockSession.idle and Ui.until letting queued work run before each check.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.dialog.CreateNewInventoryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The mvvm sales entry: products into the cart (a case; an item of one unit), paid in cash, the sale stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class SalesEntryTest {

    @Test
    public void cashSaleOfACaseIsStored() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            main.onSectionAttached(36);
            View entry = Ui.current(main, SalesEntry.class).requireView();
            // the promo list shows first; the other tab lists the store's items
            ((ViewGroup) entry.findViewById(R.id.promo_tabswitch_tab)).getChildAt(1).performClick();
            RecyclerView products = entry.findViewById(R.id.recyclerView);
            // The product list loads asynchronously, so the test polls for the row before clicking
            // it.
            Ui.until(() -> Ui.row(products, "Cola 330ml") != null);
            Ui.row(products, "Cola 330ml").performClick();
            // This lets the click's queued work run, so the ProductDialog is attached before it is
            // looked up by tag.
            StockSession.idle(1);

            Fragment dialog = ((SalesEntry) Ui.current(main)).getChildFragmentManager().findFragmentByTag("ProductDialog");
            RecyclerView prices = dialog.requireView().findViewById(R.id.recyclerView);
            // Picking the case price row with a quantity of 1 puts one case in the cart, and the
            // side amount then reads 640.00.
            Ui.row(prices, "case of 24").findViewById(R.id.lin_item).performClick();
            ((EditText) dialog.requireView().findViewById(R.id.txtQty)).setText("1");
            dialog.requireView().findViewById(R.id.btn_confirm).performClick();
            Ui.until(() -> Ui.text(entry.findViewById(R.id.side_amount)).contains("640.00"));
            // an item of one unit: sold at its retail price (the row picked first)
            Ui.row(products, "Calamansi Juice 250ml").performClick();
            StockSession.idle(1);
            Fragment juice = ((SalesEntry) Ui.current(main)).getChildFragmentManager().findFragmentByTag("ProductDialog");
            // Laying out the price list creates its rows without clicking one, so the row selected
            // first, the retail price, is kept.
            Ui.layout(juice.requireView().findViewById(R.id.recyclerView));
            ((EditText) juice.requireView().findViewById(R.id.txtQty)).setText("2");
            juice.requireView().findViewById(R.id.btn_confirm).performClick();
            // 680.00 - 640.00 = 40.00 for two units, so the juice is sold at 20.00 each.
            Ui.until(() -> Ui.text(entry.findViewById(R.id.side_amount)).contains("680.00"));

            entry.findViewById(R.id.submit).performClick();
            // Submitting asks whether the buyer is a suki. The negative button clicked next
            // answers no, so the sale carries no customer.
            StockSession.idle(1);
            // "Is this a suki?" NO: no customer
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            View pay = Ui.current(main, SalesPayment.class).requireView();
            pay.findViewById(R.id.card_item_cash).performClick();
            ((EditText) pay.findViewById(R.id.cash)).setText("700");
            pay.findViewById(R.id.done_for_pickup).performClick();
            StockSession.confirm();

            DBHelper db = DBHelper.getInstance(Constants.getMPID(), main);
            // The sale is written to the local database. Polling for exactly one sales_order row
            // waits for that write.
            Ui.until(() -> db.getCount("sales_order") == 1);
            String sold = Ui.get(session.standIn.url + "vizsla/salesorder");
            // The server's sales orders must hold both SKUs, showing that the cart lines were
            // sent. The full response is the failure message.
            assertTrue(sold, sold.contains("SKU-2001") && sold.contains("SKU-2002"));
        }
    }

    /** A new item the server refuses for an invalid token logs out, and no retry is offered on the closed form. */
    @Test
    public void newItemRefusedForAnInvalidTokenLogsOutWithoutARetry() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            main.onSectionAttached(36);
            CreateNewInventoryDialog dialog = new CreateNewInventoryDialog("");
            dialog.show(Ui.current(main, SalesEntry.class).getChildFragmentManager(), CreateNewInventoryDialog.TAG);
            StockSession.idle(1);
            View form = dialog.requireView();
            ((EditText) form.findViewById(R.id.et_sku)).setText("SKU-NEW-1");
            ((EditText) form.findViewById(R.id.et_desc)).setText("New Item");
            ((EditText) form.findViewById(R.id.et_unit1_price)).setText("25");
            // The token is replaced only after the form is filled, so opening the dialog still
            // used the valid session.
            Cache.open().save(Cache.CACHE_TOKEN, "tok-stale"); // a session the server no longer knows
            form.findViewById(R.id.bSubmit).performClick();
            StockSession.confirm();
            // A cleared cached token is the sign that the app logged out, and the test waits for
            // it before checking dialogs.
            Ui.until(() -> "".equals(Cache.open().getString(Cache.CACHE_TOKEN)));
            StockSession.idle(1);

            android.app.Dialog last = ShadowDialog.getLatestDialog();
            // The latest dialog must not be a showing alert whose positive button reads Retry,
            // because the form it would retry is already closed.
            assertFalse("Retry offered after the logout", last.isShowing() && last instanceof android.app.AlertDialog
                    && "Retry".contentEquals(((android.app.AlertDialog) last).getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText()));
        }
    }

    /** The form opened for an unknown barcode closes only through its buttons; back leaves it open. */
    @Test
    public void newItemFormOfAnUnknownBarcodeStaysOpenOnBack() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            main.onSectionAttached(36);
            SalesEntry entry = Ui.current(main, SalesEntry.class);
            // as the YES of "doesn't exist in the inventory, manually add it?" opens it
            java.lang.reflect.Method open = SalesEntry.class.getDeclaredMethod("callCreateNewSKUDialog", String.class);
            // getDeclaredMethod with setAccessible reaches the private method. The barcode passed
            // is the unknown code the form opens for.
            open.setAccessible(true);
            open.invoke(entry, "4800000099999");
            StockSession.idle(1);
            // The form is found by the dialog's TAG, and its Dialog is taken so back can be
            // pressed on it directly.
            android.app.Dialog form = ((androidx.fragment.app.DialogFragment) entry.getChildFragmentManager().findFragmentByTag(CreateNewInventoryDialog.TAG)).requireDialog();
            form.onBackPressed();
            StockSession.idle(1);
            // The form still showing after back is the pass condition.
            assertTrue(form.isShowing());
        }
    }

    /** A new item the server cannot be reached for is saved to the outbox; the next new item's form opens without the old failure. */
    @Test
    public void newItemFormAfterOneSavedToTheOutboxOpensClean() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            main.onSectionAttached(36);
            SalesEntry entry = Ui.current(main, SalesEntry.class);
            CreateNewInventoryDialog dialog = new CreateNewInventoryDialog("");
            dialog.show(entry.getChildFragmentManager(), CreateNewInventoryDialog.TAG);
            StockSession.idle(1);
            View form = dialog.requireView();
            ((EditText) form.findViewById(R.id.et_sku)).setText("SKU-NEW-2");
            ((EditText) form.findViewById(R.id.et_desc)).setText("New Item");
            ((EditText) form.findViewById(R.id.et_unit1_price)).setText("25");
            session.standIn.close(); // no connection
            form.findViewById(R.id.bSubmit).performClick();
            StockSession.confirm();
            // Polls until the newest dialog is a showing alert whose negative button reads Save to
            // Outbox, so the click below hits that button and not an earlier dialog.
            Ui.until(() -> ShadowDialog.getLatestDialog().isShowing() && ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText().toString().equals("Save to Outbox"));
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            StockSession.idle(1);
            // A fresh dialog under the same tag checks that the form opens after the earlier
            // failure, and its showing is the pass condition.
            CreateNewInventoryDialog next = new CreateNewInventoryDialog("");
            next.show(entry.getChildFragmentManager(), CreateNewInventoryDialog.TAG);
            StockSession.idle(1);
            assertTrue(next.requireDialog().isShowing());
        }
    }
}
