package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.fragment.dashboard.DashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 88: Settings from the drawer; a changed switch is saved for the user, the dashboard returns, and Settings reopens with it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void savedSwitchIsStoredForTheUser() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("owner", "owner123");
            Fragment settings = Ui.open(main, R.id.nav_settings, Settings.class);
            Switch update = settings.requireView().findViewById(R.id.switch_update_background);
            update.setChecked(!update.isChecked());
            boolean chosen = update.isChecked();
            settings.requireView().findViewById(R.id.save_btn).performClick();

            Ui.until(() -> Ui.current(main) instanceof DashboardFragment);
            DBHelper db = new DBHelper(Constants.getMPID(), RuntimeEnvironment.getApplication());
            assertEquals(String.valueOf(chosen), db.getDashboardSettings("U-1").get("receive_device_update"));
            assertEquals("500", db.getDashboardSettings("U-1").get("scanner_delay"));

            // reopened, Settings shows what was saved
            Fragment again = Ui.open(main, R.id.nav_settings, Settings.class);
            assertEquals(chosen, ((Switch) again.requireView().findViewById(R.id.switch_update_background)).isChecked());
        }
    }
}
