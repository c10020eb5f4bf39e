/*
 * Picks one source per call: GPS if it is enabled, else the network provider, else the passive
 * provider's last fix, delivered at once. A true return means a fresh update is pending. A false
 * return means the callback has already run with the last fix or will not run at all.
 */
package com.fentenor.superstore.rest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * One device location fix for a caller: the first update from the GPS or network provider,
 * or, when neither is enabled, the last known fix (possibly null).
 */
public class MyLocation {

    /** Receives the fix; called once. */
    public abstract static class LocationResult {
        public abstract void gotLocation(Location location);
    }

    @SuppressLint("MissingPermission")
    public boolean getLocation(Context context, LocationResult result) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a location service, the callback is never called.
        if (lm == null) return false;
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        try {
            if (!gps && !network) {
                // This is null when no fix is cached, and the caller receives that null.
                Location last = lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                result.gotLocation(last);
                return false;
            }
            // GPS wins when both providers are enabled; the update arrives on the main looper, so
            // gotLocation runs on the main thread.
            lm.requestSingleUpdate(gps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER,
                    new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            result.gotLocation(location);
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    }, Looper.getMainLooper());
            return true;
        } catch (SecurityException e) {
            // No location permission granted: no fix.
            return false;
        }
    }
}
