/*
 * Checks two scanner paths. The first posts a fulfilled order to the server and opens
 * Main2Activity as the Kabisig user. It presses scan, feeds the ML Kit live scanner one camera
 * preview frame with a QR drawn in, and hands the result back to Main2Activity, which leads to
 * OrderMemoDetails. The second seeds an inventory row, calls ScannerActivity's private lookup by
 * reflection, and checks that the item is counted, the scanning flag is cleared and the item is
 * returned in the Done result.
 */
package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.activity.OrderMemoDetails;
import com.google.mlkit.md.LiveBarcodeScanningActivity;
import com.google.mlkit.md.camera.CameraSourcePreview;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Map;

/**
 * The toolbar scan button of Main2Activity opens the live scanner; a camera frame showing a
 * QR code goes back to Main2Activity as the "qrCode" of request 10003, and the Kabisig dashboard
 * that asked fetches that booking entry and opens its order memo. ScannerActivity keeps a scanned
 * code it finds in the inventory, returns it on Done and goes on scanning.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanQrTest {

    @Test
    public void cameraFrameWithQrOpensTheScannedOrderMemo() throws Exception {
        try (Session session = new Session()) {
            session.login("kabisig", "kabisig123");
            // the distributor fulfilled this order of the store; its QR holds the sales entry id
            Ui.post(session.standIn.url + "vizsla/salesorder", "{\"store_id\":\"S-2\",\"customer_id\":\"C-K1\",\"sales_type2\":\"entry\","
                    + "\"fulfilled\":\"yes\",\"sales_entry_id\":\"SE-2026-0042\",\"sales_entry_number\":\"SE-2026-0042\","
                    + "\"customer_name\":\"Kaye's Sari-Sari\",\"total_amount\":150.0,\"net_amount\":\"150.00\",\"total_loyalty\":\"0\","
                    + "\"total_promo_discount\":\"0\",\"total_voucher\":\"0\",\"total_loan\":\"0\"}");
            // Opened after the post, so the order is already on the server when the dashboard
            // fetches it.
            Main2Activity main = session.main();
            scanFrom(main);
            // Runs Main2Activity until it starts its next screen, which must be the order memo for
            // the scanned entry.
            Intent memo = session.run(main, 10);
            assertEquals(OrderMemoDetails.class.getName(), memo.getComponent().getClassName());
            assertTrue(AppHost.screen(AppHost.start(memo)).contains("SE : SE-2026-0042"));
        }
    }

    @Test
    public void scannerKeepsAnItemItFindsAndScansOn() throws Exception {
        // Camera permission lets the scanner screen start without asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The row's sku column is SKU-7, so the lookup below finds this item.
        new DBHelper(Constants.getMPID(), RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "insert into inventory_extruck (json, sku, description) values (?, ?, ?)",
                new Object[]{"{\"sku\":\"SKU-7\",\"description\":\"Rice Crackers 30g\"}", "SKU-7", "Rice Crackers 30g"});
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, new Intent()).setup().get();
        java.lang.reflect.Field scanning = ScannerActivity.class.getDeclaredField("isProductDialogShown");
        scanning.setAccessible(true);
        scanning.set(scanner, true); // as the detector's callback sets it before the lookup
        // processReceivedCode is private, so it is called by reflection with the scanned code.
        java.lang.reflect.Method found = ScannerActivity.class.getDeclaredMethod("processReceivedCode", String.class);
        found.setAccessible(true);
        found.invoke(scanner, "SKU-7");

        // Polls up to 100 rounds, each a 50 ms sleep and an idle of the main looper, until the
        // total counter reads 1.
        for (int i = 0; i < 100 && !"1".equals(Ui.text(scanner.findViewById(R.id.txt_total_scanned))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The flag is false again once the item is taken, which lets scanning continue.
        assertFalse((Boolean) scanning.get(scanner));
        scanner.findViewById(R.id.btnDone).performClick();
        // The sales extra is a map from SKU to Sales.
        Map<?, ?> sales = (Map<?, ?>) shadowOf(scanner).getResultIntent().getSerializableExtra("sales");
        assertEquals("Rice Crackers 30g", ((Sales) sales.get("SKU-7")).getDescription());
    }

    private void scanFrom(Main2Activity main) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        while (shadowOf(main).getNextStartedActivityForResult() != null) ; // screens opened before
        // The scan button is expected to start the live scanner for request 10003 with pageFlag
        // scan_qr.
        main.findViewById(R.id.bt_scan).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(10003, asked.requestCode);
        assertEquals(LiveBarcodeScanningActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals("scan_qr", asked.intent.getStringExtra("pageFlag"));

        LiveBarcodeScanningActivity scanner = Robolectric.buildActivity(LiveBarcodeScanningActivity.class, asked.intent).setup().get();
        CameraSourcePreview preview = scanner.findViewById(R.id.camera_preview);
        // The window system creates the preview surface; then the camera runs
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        SurfaceHolder holder = surface.getHolder();
        // Each callback on Robolectric's fake holder is told the surface was created, which starts
        // the camera preview.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The frame is built at the camera's own preview size, so it matches what the detector
        // expects.
        Camera camera = preview.getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(nv21WithQr("SE-2026-0042", size.width, size.height));

        // Polls up to 100 rounds of 50 ms until the scanner finishes with its result.
        for (int i = 0; i < 100 && !scanner.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("SE-2026-0042", result.getStringExtra("qrCode"));
        while (shadowOf(main).getNextStartedActivity() != null) ; // the scanner and screens opened before
        // Delivered with the original request intent so Main2Activity matches it to request 10003.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, result);
    }

    /** A camera preview frame (NV21) with the QR code drawn black on white in its middle. */
    private static byte[] nv21WithQr(String text, int width, int height) throws Exception {
        // The QR side is three quarters of the shorter edge, so 640×480 gives a side of 360.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size luma plane followed by interleaved chroma at quarter resolution,
        // width × height × 3 / 2 bytes in all. For 640×480 that is 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Every luma byte is set to 255, which makes the picture white.
        Arrays.fill(frame, 0, width * height, (byte) 255);
        // Chroma 128 is neutral, so the frame carries no colour.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        // Centres the code: for 640×480 with side 360, left is 140 and top is 60.
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Dark modules set their luma byte to 0 (black); each frame row is width bytes
                // long.
                if (qr.get(x, y)) frame[(top + y) * width + left + x] = 0;
            }
        }
        return frame;
    }
}
