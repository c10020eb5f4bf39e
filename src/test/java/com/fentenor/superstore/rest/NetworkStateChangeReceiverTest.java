/*
 * Registers a local listener for the receiver's NETWORK_AVAILABLE_ACTION and sends the system
 * connectivity broadcast twice: once with Robolectric's default active network, and once after
 * clearing it. It then checks the two online flags the receiver passed on, in order.
 */
package com.fentenor.superstore.rest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The manifest's connectivity receiver re-broadcasts, in the app, whether the device is online. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateChangeReceiverTest {

    @Test
    public void connectivityChangeTellsTheAppWhetherItIsOnline() {
        Context app = RuntimeEnvironment.getApplication();
        List<Boolean> told = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The default of true would count an intent without the extra as online, so the
                // expected false can only come from the extra itself.
                told.add(intent.getBooleanExtra(NetworkStateChangeReceiver.IS_NETWORK_AVAILABLE, true));
            }
        }, new IntentFilter(NetworkStateChangeReceiver.NETWORK_AVAILABLE_ACTION));

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast and its local re-broadcast before the
        // network state changes, so each flag matches the state at its own send.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null); // the device goes offline
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(true, false), told);
    }
}
