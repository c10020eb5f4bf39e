/*
 * Logs a cashier in and runs BIRHandlingUtils.verifyDeviceStatus. It then checks that the progress
 * dialog the check opens is showing at first and closes on its own once the verification
 * completes.
 */
package com.fentenor.superstore.BIR;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Verifying the device status (BIRHandlingUtils) behind its progress dialog. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStatusTest {

    @Test
    public void theProgressDialogClosesOnceTheStatusIsVerified() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = Cashier.logIn(session);
            new BIRHandlingUtils(main).verifyDeviceStatus();
            // Read straight after the call, so the latest dialog is the one verifyDeviceStatus
            // opened.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            Cashier.waitFor(() -> !progress.isShowing());
        }
    }
}
