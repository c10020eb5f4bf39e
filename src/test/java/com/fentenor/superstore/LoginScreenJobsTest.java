/*
 * Drives the app through Robolectric along side paths of the start and login screens. A device
 * with USB debugging on is routed from GetStarted to the security alert. The policy box is checked
 * through its dialog and the agreement is cached. Forgot password replaces the old password, and a
 * store registration carries its verified key code to the server. Each test holds a Session in
 * try-with-resources so it is closed at the end. Each test moves through screens by starting the
 * intent the previous activity launched.
 */
package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fentenor.superstore.activity.SplashActivity;
import com.fentenor.superstore.dialog.PrivacyPolicyDialog;
import com.fentenor.superstore.mvvm.ui.securityAlert.SecurityAlertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start's side jobs: the developer-options block on GetStarted, and the login screen's privacy consent and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenJobsTest {

    @Test
    public void aDeviceWithDeveloperOptionsOnIsSentToTheSecurityAlert() throws Exception {
        try (Session session = new Session()) {
            // USB debugging on. Android keeps it in Settings.Global and answers the app's Settings.Secure read from there;
            // Robolectric keeps the two apart, so the value goes where the app reads it.
            Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ADB_ENABLED, 1);
            // Starts from the launcher intent and follows each screen the app opens until the next
            // one is GetStartedActivity. That screen is then started on its own so the intent it
            // launches can be checked.
            Intent intent = AppHost.launcherIntent();
            while (!intent.getComponent().getClassName().endsWith(".GetStartedActivity")) intent = AppHost.await(AppHost.start(intent), 30);
            Activity getStarted = AppHost.start(intent);
            // GetStarted reads the setting as it starts, so only a short wait is allowed here,
            // compared with the 30 used along the startup chain.
            Intent next = AppHost.await(getStarted, 5);

            assertEquals(SecurityAlertActivity.class.getName(), next.getComponent().getClassName());
            // GetStarted finishes itself rather than staying beneath the alert.
            assertTrue(getStarted.isFinishing());
            Activity alert = AppHost.start(next);
            // The alert's close button ends the alert screen.
            alert.findViewById(R.id.close).performClick();
            assertTrue(alert.isFinishing());
        }
    }

    /** A first login needs the policy, shown in its dialog, agreed; the agreement is kept for later logins. */
    @Test
    public void thePolicyAgreedInItsDialogLetsTheLoginThrough() throws Exception {
        try (Session session = new Session()) {
            // The wrong password leaves the login screen open, which lets the policy box be worked
            // before the right password is typed below.
            FragmentActivity login = (FragmentActivity) session.login("owner", "wrong-password");
            CheckBox policy = login.findViewById(R.id.chk_policy);
            // Clearing the box first makes the click below a check, the case in which the dialog
            // is expected to appear.
            policy.setChecked(false);

            policy.performClick();
            // Advances the login activity once so the dialog fragment shown by the click is in the
            // fragment manager under its tag.
            AppHost.next(login, 1);
            PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) login.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
            String shown = ((TextView) dialog.requireView().findViewById(R.id.txt_policy)).getText().toString();
            // The shown text is the assertion message, so a failure prints what the dialog
            // actually displayed.
            assertTrue(shown, shown.startsWith("Data Sharing and Privacy"));
            // After Accept in the dialog, the box on the login screen is expected to be checked.
            dialog.requireView().findViewById(R.id.btn_accept_policy).performClick();
            assertTrue(policy.isChecked());

            ((EditText) login.findViewById(R.id.password)).setText("owner123");
            login.findViewById(R.id.email_sign_in_button).performClick();
            // A successful login leads to SplashActivity, and the longer wait allows for the
            // server round trip.
            Intent next = AppHost.await(login, 30);

            assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
            // The agreement persists as the agree_policy flag in Cache.
            assertTrue(Cache.getInstance(login).getBoolean("agree_policy"));
        }
    }

    /** Forgot password: the e-mail entered in the dialog goes to the server, which mails a temporary password. */
    @Test
    public void forgotPasswordSendsTheEmailToTheServer() throws Exception {
        try (Session session = new Session()) {
            Activity login = session.login("owner", "wrong-password");

            login.findViewById(R.id.forgot_password).performClick();
            // The latest dialog Robolectric recorded is the one the forgot-password click just
            // opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.db_identifier)).setText("owner");
            ((EditText) dialog.findViewById(R.id.url)).setText("owner@demo.test");
            // Counting toasts before OK makes the wait below end on a toast shown after the
            // request, not on an earlier one.
            int toasts = ShadowToast.shownToastCount();
            dialog.findViewById(R.id.dialog_ok).performClick();
            Ui.until(() -> ShadowToast.shownToastCount() > toasts);

            // By the time the reply toast appears, the dialog has been dismissed.
            assertFalse(dialog.isShowing());
            assertEquals("A temporary password was sent to owner@demo.test.", ShadowToast.getTextOfLatestToast());
            // the old password no longer opens the account
            session.submit(login, "owner", "owner123");
            // The old password is now refused with the same message as any wrong password.
            assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
        }
    }

    /** "Register new store": a sari-sari store verifies its key code, completes the form and is sent to the server. */
    @Test
    public void aNewStoreRegistersWithItsKeyCode() throws Exception {
        try (Session session = new Session()) {
            // A wrong password keeps the login screen open so its register link can be clicked.
            Activity login = session.login("owner", "wrong-password");
            login.findViewById(R.id.register_new_store).performClick();
            // Fragments of the registration screen are looked up by the tags it gives them: f0 is
            // the store-type choice and f2 the sari-sari form.
            FragmentActivity registration = AppHost.start(AppHost.await(login, 5));
            AppHost.next(registration, 1);
            View choose = registration.getSupportFragmentManager().findFragmentByTag("f0").requireView();
            // Choosing the sari-sari card and then submitting moves on to that store type's form.
            choose.findViewById(R.id.card_sari).performClick();
            choose.findViewById(R.id.lin_submit).performClick();
            AppHost.next(registration, 1);

            View form = registration.getSupportFragmentManager().findFragmentByTag("f2").requireView();
            ((EditText) form.findViewById(R.id.et_key_code)).setText("KEY-2026");
            // Verifying asks the server about the key code, and the wait below ends once the store
            // name comes back into the form.
            form.findViewById(R.id.verifyKeyCode).performClick();
            // seed.json: the key code's store and owner fill the form
            Ui.until(() -> ((EditText) form.findViewById(R.id.et_sarisari_store_name)).getText().toString().equals("Bagong Tindahan"));
            ((EditText) form.findViewById(R.id.et_sarisari_store_email)).setText("tindahan@demo.test");
            ((EditText) form.findViewById(R.id.et_sarisari_password)).setText("Tindahan#2026");
            ((EditText) form.findViewById(R.id.et_sarisari_password_confirm)).setText("Tindahan#2026");
            // Ticking the policy box opens the same policy dialog as on login, and it is accepted
            // before submitting.
            form.findViewById(R.id.chk_policy_microstore).performClick();
            AppHost.next(registration, 1);
            ((PrivacyPolicyDialog) registration.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog"))
                    .requireView().findViewById(R.id.btn_accept_policy).performClick();
            form.findViewById(R.id.lin_submit).performClick();
            // The registration screen finishes once its submit is handled.
            Ui.until(registration::isFinishing);

            // Reads back what the server received for this key code, to check that the store name
            // and e-mail arrived in the registration.
            String sent = Ui.get(session.standIn.url + "shepherd/customer?registration_code=KEY-2026");
            assertTrue(sent, sent.contains("\"customer_name\":\"Bagong Tindahan\"") && sent.contains("tindahan@demo.test"));
        }
    }
}
