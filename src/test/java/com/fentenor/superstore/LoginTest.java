/*
 * Two Robolectric checks of the login session. A wrong password leaves the user on LoginActivity
 * with the server's message and no login flag. Logout from Main2Activity's drawer, once confirmed,
 * clears the cached session values and returns to GetStarted.
 */
package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.superstore.mvvm.ui.getStarted.GetStartedActivity;
import com.fentenor.superstore.mvvm.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login refused by the server, and logout from the drawer (Main2Activity.forceLogout). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void wrongPasswordShowsTheServersAlertAndStaysOnLogin() throws Exception {
        try (Session session = new Session()) {
            Activity login = session.login("owner", "owner124");

            assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
            // The session recorded no next screen, so nothing was launched after the refusal.
            assertNull(session.next);
            assertFalse(login.isFinishing());
            // The islogin flag in Cache stays false when the server refuses.
            assertFalse(Cache.getInstance(login).getBoolean("islogin"));
            assertSame(LoginActivity.class, login.getClass());
        }
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToTheStart() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("owner", "owner123");
            Cache cache = Cache.getInstance(main);
            assertEquals(true, cache.getBoolean("islogin"));

            // Logout asks for confirmation, and the positive button of the latest AlertDialog
            // gives it.
            main.findViewById(R.id.nav_logout).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            assertEquals(GetStartedActivity.class.getName(), AppHost.await(main, 5).getComponent().getClassName());
            assertFalse(cache.getBoolean("islogin"));
            // Cleared session values read back as empty strings.
            assertEquals("", cache.getString("mobile_token"));
            assertEquals("", cache.getString("store_id"));
        }
    }
}
