package com.fentenor.superstore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.fentenor.superstore.fragment.dashboard.DashboardFragment;
import com.fentenor.superstore.rest.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startServer() throws Exception {
        standIn = new StandIn();
        System.setProperty(Constants.CONFIG_URL_PROPERTY, standIn.url);
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(Constants.CONFIG_URL_PROPERTY);
        standIn.close();
    }

    @Test
    public void salesmanLandsOnTheDashboard() throws Exception {
        SalesLogin.as("agent", "agent123");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(shown), shown instanceof DashboardFragment);
        assertTrue(AppHost.screen(main).contains("Abel"));
    }
}
