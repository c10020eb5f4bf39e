/*
 * Runs one scenario that depends on order, starting from the Settings drawer entry. It changes the
 * password and logs in with the new one, then works in a fresh Main2Activity from that login.
 * There it flips the background-update switch, saves, and checks the value stored for the user.
 * Last, it reopens Settings to confirm the switch comes back as saved.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.fragment.change_password.ChangePassword;
import com.fentenor.superstore.fragment.dashboard.DashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings from the drawer; a changed password logs in; a changed switch is saved for the user, the dashboard returns, and Settings reopens with it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void changedPasswordLogsInAndASavedSwitchIsStoredForTheUser() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("owner", "owner123");
            // change password: the app logs out; the new password logs in
            Ui.open(main, R.id.nav_settings, Settings.class).requireView().findViewById(R.id.btn_changepassword).performClick();
            // The change-password button replaces Settings with ChangePassword, which Ui.current
            // then returns.
            View change = Ui.current(main, ChangePassword.class).requireView();
            ((EditText) change.findViewById(R.id.et_old_password)).setText("owner123");
            ((EditText) change.findViewById(R.id.et_new_password)).setText("Owner#2027");
            ((EditText) change.findViewById(R.id.et_new_password_confirm)).setText("Owner#2027");
            change.findViewById(R.id.bSubmit).performClick();
            // Polls for the success toast, because the change completes only after the request
            // returns.
            Ui.until(() -> "Password successfully changed.".equals(ShadowToast.getTextOfLatestToast()));
            session.login("owner", "Owner#2027");
            // The test takes a non-null session.next as the sign that the new password was
            // accepted.
            assertNotNull(session.next);

            Main2Activity again = session.main();
            Fragment settings = Ui.open(again, R.id.nav_settings, Settings.class);
            Switch update = settings.requireView().findViewById(R.id.switch_update_background);
            // Flips the switch from whatever state it loaded in, so the saved value always differs
            // from the starting one.
            update.setChecked(!update.isChecked());
            boolean chosen = update.isChecked();
            settings.requireView().findViewById(R.id.save_btn).performClick();

            // Waiting for the dashboard also ensures the save has run before the database is read.
            Ui.until(() -> Ui.current(again) instanceof DashboardFragment);
            DBHelper db = new DBHelper(Constants.getMPID(), RuntimeEnvironment.getApplication());
            // The value is stored as the text of the boolean under user id U-1. scanner_delay is
            // expected as "500" though the test never set it, so the save writes that field too.
            assertEquals(String.valueOf(chosen), db.getDashboardSettings("U-1").get("receive_device_update"));
            assertEquals("500", db.getDashboardSettings("U-1").get("scanner_delay"));

            // reopened, Settings shows what was saved
            Fragment reopened = Ui.open(again, R.id.nav_settings, Settings.class);
            // A new Settings fragment is built here, so a matching switch shows the value was read
            // back from storage.
            assertEquals(chosen, ((Switch) reopened.requireView().findViewById(R.id.switch_update_background)).isChecked());
        }
    }
}
