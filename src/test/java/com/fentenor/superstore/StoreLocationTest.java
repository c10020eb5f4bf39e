package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;

/** A Unilever store asked for its location sends the device's first GPS fix as the store's location. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StoreLocationTest.PlayServices.class)
public class StoreLocationTest {

    /** The device's Google Play services (not part of the app): installed and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    public void theFirstFixIsSentAsTheStoreLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // These are granted before the session starts, because Main2Activity is created during
        // session.main() and checks them then.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        try (Session session = new Session()) {
            session.code = "unileverlive";
            session.login("uniowner", "uniowner123");
            Main2Activity main = session.main();
            Cache cache = Cache.open("user");
            assertEquals("true", cache.getString("is_request_location"));

            // the fused location provider hands the callback the app registered the device's fix
            java.lang.reflect.Field callback = Main2Activity.class.getDeclaredField("locationCallback");
            // This lets the test read the field whatever its declared access.
            callback.setAccessible(true);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // The assertions below expect these at five decimals: 14.5995124 is expected as
            // "14.59951" and 120.9842195 as "120.98422".
            fix.setLatitude(14.5995124);
            fix.setLongitude(120.9842195);
            ((LocationCallback) callback.get(main)).onLocationResult(LocationResult.create(Collections.singletonList(fix)));

            // The flag turns back to "false" once the fix has been handled; Ui.until polls the
            // main looper until then or fails.
            Ui.until(() -> "false".equals(cache.getString("is_request_location")));
            String stored = Ui.get(session.standIn.url + "shepherd/storelocation");
            assertTrue(stored, stored.contains("\"document\":\"store\"") && stored.contains("\"document_id\":\"S-1\""));
            assertTrue(stored, stored.contains("\"latitude\":\"14.59951\"") && stored.contains("\"longitude\":\"120.98422\""));
            // The saved time is a local date-time down to seconds, with no zone or fraction.
            assertTrue(cache.getString("location_dated_at").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
        }
    }
}
