/*
 * Checks two receipt paths through PrinterUtils. The first pairs a Robolectric Bluetooth printer
 * through Main2Activity's button and DeviceListActivity. It then waits for the static
 * Main2Activity.bluetoothService to connect, prints a two-line sale and reads the bytes the
 * printer's socket received. The second stores a 3-inch printer width in the dashboard settings
 * and prints a Selecta order under the German locale. It then finds the change line in what Timber
 * logged during the print.
 */
package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.superstore.activity.devices.DeviceListActivity;
import com.fentenor.superstore.utils.BluetoothService;
import com.fentenor.superstore.utils.PrinterUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * The printer is paired from Main2Activity's Bluetooth button (DeviceListActivity), the bound
 * BluetoothService connects to it, and a sale's receipt printed through PrinterUtils reaches the
 * printer's socket with the sale's lines.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintReceiptTest {

    /**
     * Address of the paired printer, compared with the cached bt_address after it is picked.
     */
    private static final String ADDRESS = "00:11:22:AA:BB:CC";

    @Test
    public void pairedPrinterPrintsTheSaleReceipt() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("owner", "owner123");
            printFrom(main);
        }
    }

    /**
     * A Selecta order on a 3-inch printer, on a device whose locale writes decimals with a comma:
     * the receipt is still laid out, with its change.
     */
    @Test
    public void selectaReceiptIsLaidOutOnACommaLocaleDevice() throws Exception {
        // Saved so the default locale is put back after the print, since a changed default would
        // carry into later tests in the same JVM.
        Locale locale = Locale.getDefault();
        // A copy-on-write list, as messages may be logged from a thread other than the test's.
        List<String> logged = new CopyOnWriteArrayList<>();
        // A DebugTree whose log keeps each message instead of writing it out.
        Timber.Tree tree = new Timber.DebugTree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        };
        try (Session session = new Session()) {
            Main2Activity main = session.main("owner", "owner123");
            DBHelper db = new DBHelper(Constants.getMPID(), main);
            // The logged-in user's settings are read, changed to a 3-inch width and written back,
            // so PrinterUtils prints for that width.
            String user = Cache.getInstance(main).getString("user_id");
            HashMap<String, String> settings = db.getDashboardSettings(user);
            settings.put("user_id", user);
            settings.put("printer_width", "3 inches");
            db.insertDashboardSettings(Collections.singletonList(new Gson().toJsonTree(settings).getAsJsonObject()));
            // Gson here accepts unquoted names and single quotes. The numbers: 2 × 40 = 80, paid
            // 100, change 20.
            SOWithProduct2 sale = new Gson().fromJson("{total_amount:80.0,cashText:100.0,change:20.0,created_at:'2026-12-17 08:00',"
                    + "product_details:[{description:'Cornetto',market:'Take Home',unit_qty:'2',unit_price:'40',unit_amt:'80',"
                    + "price_type:'retail',units:[{unit:'PC',unit_ws:'40'}]}]}", SOWithProduct2.class);
            // The tree is planted and the locale switched only around the print, so nothing else
            // is captured or formatted in German.
            Timber.plant(tree);
            // German formats decimals with a comma, as 20,00, while the assertion expects 20.00,
            // so the change line must not depend on the default locale.
            Locale.setDefault(Locale.GERMANY);
            try {
                new PrinterUtils().printOrderSelecta(main, sale, "create_sales_entry");
            } finally {
                // In finally so the locale and the tree are restored even when printing throws.
                Locale.setDefault(locale);
                Timber.uproot(tree);
            }
        }
        String text = String.join("\n", logged);
        // Matches CHANGE, then whitespace, then 20.00 with a dot.
        assertTrue(text, Pattern.compile("CHANGE\\s+20\\.00").matcher(text).find());
    }

    private void printFrom(Main2Activity main) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both Bluetooth permissions are granted so the app's permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The printer is made the adapter's only bonded device, so the device list shows it at
        // position 0.
        BluetoothDevice printer = adapter.getRemoteDevice(ADDRESS);
        shadowOf(printer).setName("Printer-58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        Cache cache = Cache.getInstance(app);

        // Bluetooth button -> device list -> pick the printer -> back to Main2Activity
        while (shadowOf(main).getNextStartedActivity() != null) ; // screens opened before
        // With earlier starts drained, the next started activity is the device list this button
        // opens.
        main.findViewById(R.id.bt_indicator).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // The list is built from the button's intent, its first row is clicked, and its result is
        // delivered back to Main2Activity as if the list had returned.
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, pick).setup().get();
        shadowOf((ListView) list.findViewById(R.id.paired_devices)).performItemClick(0);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(ADDRESS, cache.getString("bt_address"));

        // The printer end of the socket: its pipe is small, so drain it on a thread
        InputStream printed = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // Copies until end of stream, writing under the lock on received so the reader below sees
        // complete chunks.
        Thread drain = new Thread(() -> {
            byte[] buf = new byte[512];
            try {
                for (int n; (n = printed.read(buf)) >= 0; ) {
                    synchronized (received) {
                        received.write(buf, 0, n);
                    }
                }
            } catch (Exception ignored) {
                // pipe closed at the end of the test
            }
        });
        // Daemon so a read still blocked at the end does not keep the JVM alive.
        drain.setDaemon(true);
        drain.start();
        // Polls up to 100 × 50 ms, about 5 seconds, for the service to reach STATE_CONNECTED.
        for (int i = 0; i < 100 && Main2Activity.bluetoothService.getState() != BluetoothService.STATE_CONNECTED; i++) {
            Thread.sleep(50);
        }
        assertEquals(BluetoothService.STATE_CONNECTED, Main2Activity.bluetoothService.getState());

        // Two lines: 2 × 40 = 80 and 3 × 5 = 15, which totals 95.
        SOWithProduct2 sale = new Gson().fromJson("{sales_order_number:'SO-77',total_order_memo:95.0,cashText:100.0,"
                + "created_at:'2026-12-17 08:00',product_details:["
                + "{description:'Cola 1L',unit_qty:'2',unit_price:'40',unit_amt:'80',price_type:'retail',units:[{unit:'PC'}]},"
                + "{description:'Pandesal',unit_qty:'3',unit_price:'5',unit_amt:'15',price_type:'retail',units:[{unit:'PC'}]}]}",
                SOWithProduct2.class);
        new PrinterUtils().printOrder(main, sale, "create_sales_entry");

        String text = "";
        // Each round runs 100 ms of main-looper time and then gives the drain thread 20 ms. It
        // stops once the "---" separator has arrived or after 100 rounds.
        for (int i = 0; i < 100 && !text.contains("---"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            synchronized (received) {
                // ISO-8859-1 maps each byte to one char, so any printer byte turns into text
                // without a decoding error.
                text = new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
            }
        }
        assertTrue(text, text.contains("ORDER SLIP # : SO-77"));
        assertTrue(text, text.contains("Cola 1L") && text.contains("2 @ 40.00"));
        assertTrue(text, text.contains("Pandesal") && text.contains("3 @ 5.00"));
        assertTrue(text, text.contains("Total ORDER:"));
    }
}
