/*
 * Covers the inventory create and edit flow. A new SKU is entered and submitted, then checked in
 * the local DBHelper tables and in the Inventory search. The back stack is checked when the create
 * screen opens from a search-more result. An edit is submitted against a small local HttpServer
 * whose reply the test sets, so unconfirmed replies can be checked. The tests rely on
 * StockSession.confirm accepting each prompt that the submit and back steps raise.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** From Manage Inventory the owner creates a SKU; the cloud keeps it and Inventory lists it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class CreateNewInventoryFragmentTest {
    @Test
    public void newSkuIsSavedOnTheCloudAndLocally() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.open(main, 35, 2);
            main.findViewById(R.id.btn_create_item).performClick();
            StockSession.idle(1);
            ((EditText) StockSession.top(main).findViewById(R.id.et_sku)).setText("SKU-3001");
            ((EditText) StockSession.top(main).findViewById(R.id.et_description)).setText("Instant Noodles 55g");
            // Idling lets work started by typing the SKU and description finish before the unit
            // fields are filled.
            StockSession.idle(3);
            ((EditText) StockSession.top(main).findViewById(R.id.et_unit1)).setText("pc");
            ((EditText) StockSession.top(main).findViewById(R.id.et_unit1_qty)).setText("12");
            ((EditText) StockSession.top(main).findViewById(R.id.et_unit1_price)).setText("14");
            StockSession.top(main).findViewById(R.id.btnSubmit).performClick();
            // Submitting raises a confirmation that must be accepted before the item is checked.
            StockSession.confirm();
            StockSession.idle(3);

            DBHelper db = new DBHelper(Constants.getMPID(), main);
            // The SKU is read back from the local database with the same MPID the app uses.
            assertEquals("Instant Noodles 55g",
                    db.getExtruckInventoryItem(Collections.singletonList("SKU-3001"), true).get(0).getDescription());
            // Zero unsent addInventory_submit rows means the queued submit was marked as sent once
            // the cloud replied.
            assertEquals(0, db.getCountTableDataNotYetSynced("addInventory_submit"));

            StockSession.open(main, 4, 2);
            ((EditText) StockSession.top(main).findViewById(R.id.desc)).setText("Noodles");
            StockSession.idle(3);
            String shown = StockSession.screen(main);
            assertTrue(shown, shown.contains("Instant Noodles 55g"));
        }
    }

    /** Backing out of the create screen opened from search-more returns to Manage Inventory, not past it. */
    @Test
    public void backFromSearchMoreCreateReturnsToManageInventory() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            // Opening Inventory and then Manage Inventory builds the back stack that the back
            // press must respect.
            StockSession.open(main, 4, 2);
            StockSession.open(main, 35, 2);
            InventoryEditListFragment manage = Ui.current(main, InventoryEditListFragment.class);
            Intent picked = new Intent();
            picked.putExtra("flag", "InventorySearchMoreActivity");
            picked.putExtra("new_inventory", "{\"sku\":\"SKU-3002\",\"description\":\"Soy Sauce 1L\"}");
            // The intent mimics what the search-more screen hands back: a flag naming it and the
            // picked item as JSON, which makes Manage Inventory open the create screen.
            manage.onActivityResult(1, Activity.RESULT_OK, picked);
            Ui.current(main, CreateNewInventoryFragment.class);

            main.onBackPressed();
            StockSession.confirm();
            // After the prompt is accepted, back must land on Manage Inventory with one back stack
            // entry, not go further back to Inventory.
            StockSession.idle(1);

            assertTrue(String.valueOf(Ui.current(main)), Ui.current(main) instanceof InventoryEditListFragment);
            assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        }
    }

    /** An edit the server does not confirm (no message, or one that is not a success) offers retry or outbox and stays. */
    @Test
    public void unconfirmedEditOffersRetryAndStays() throws Exception {
        // An AtomicReference holds the reply because the HttpServer handler runs on the server's
        // own thread while the loop below changes it.
        java.util.concurrent.atomic.AtomicReference<String> reply = new java.util.concurrent.atomic.AtomicReference<>("{}");
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the URL.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = reply.get().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length passed here sets Content-Length, so the client reads exactly the body
            // bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.open(main, 35, 2);
            RecyclerView list = main.findViewById(R.id.recyclerView);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_btn).performClick();
            // The list and the edit screen load from the session's server before the URL is
            // switched, so only the submit goes to the local server.
            StockSession.idle(2);
            String api = Constants.getDevelopmentUrl();
            Constants.setDevelopmentUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/"); // the edit's reply
            // Two unconfirmed replies are tried: an empty object with no message, and an error
            // status with a message.
            for (String answer : new String[]{"{}", "{\"status\":\"error\",\"message\":\"Item does not exists\"}"}) {
                reply.set(answer);
                ShadowToast.reset();
                StockSession.top(main).findViewById(R.id.btnSubmit).performClick();
                StockSession.confirm();
                // Two confirms accept the prompts that the submit raises.
                StockSession.confirm();
                StockSession.idle(3);
                AlertDialog warning = null;
                for (android.app.Dialog shown : ShadowDialog.getShownDialogs())
                    if (shown instanceof AlertDialog && shown.isShowing() && ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals("Retry")) warning = (AlertDialog) shown;
                assertTrue(answer, warning != null);
                assertTrue(answer, !"Item updated.".equals(ShadowToast.getTextOfLatestToast()));
                assertTrue(answer, Ui.current(main) instanceof CreateNewInventoryFragment);
                // Dismissing the warning leaves the edit screen ready for the next reply in the
                // loop.
                warning.dismiss();
                StockSession.idle(1);
            }
            // The default URL is put back so later steps use the session's server again.
            Constants.setDevelopmentUrl(api);
        } finally {
            // Stopping the server in finally releases the port even when an assertion fails.
            server.stop(0);
        }
    }
}
