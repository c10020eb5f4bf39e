package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.fentenor.superstore.fragment.dashboard.DashboardFragment;
import com.fentenor.superstore.mvvm.ui.getStarted.GetStartedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9, 12: after login a salesman (not Kabisig) lands in Main2Activity on the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Test
    public void salesmanLandsOnTheDashboard() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("agent", "agent123");
            Fragment shown = Ui.current(main);
            assertTrue(String.valueOf(shown), shown instanceof DashboardFragment);
            assertTrue(AppHost.screen(main).contains("Abel"));
        }
    }
}
