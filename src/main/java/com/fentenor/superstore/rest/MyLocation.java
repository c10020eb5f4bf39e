package com.fentenor.superstore.rest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * One-shot device location: asks the GPS and network providers for a fix and hands the first one
 * to the LocationResult. If none comes within 20 seconds, the newer of the last known fixes is
 * given instead (null when there is none).
 */
public class MyLocation {

    private static final long TIMEOUT_MS = 20000;

    private LocationManager locationManager;
    private LocationResult locationResult;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean done;

    public static abstract class LocationResult {
        public abstract void gotLocation(Location location);
    }

    /** False when neither provider is on (nothing will be reported). */
    @SuppressLint("MissingPermission")
    public boolean getLocation(Context context, LocationResult result) {
        locationResult = result;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;

        boolean gpsEnabled = isEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = isEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gpsEnabled && !networkEnabled) return false;

        try {
            if (gpsEnabled) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, Looper.getMainLooper());
            }
            if (networkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            return false;
        }
        handler.postDelayed(lastKnown, TIMEOUT_MS);
        return true;
    }

    private boolean isEnabled(String provider) {
        try {
            return locationManager.isProviderEnabled(provider);
        } catch (Exception e) {
            return false;
        }
    }

    private void deliver(Location location) {
        if (done) return;
        done = true;
        handler.removeCallbacks(lastKnown);
        locationManager.removeUpdates(listener);
        locationResult.gotLocation(location);
    }

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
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
    };

    private final Runnable lastKnown = new Runnable() {
        @SuppressLint("MissingPermission")
        @Override
        public void run() {
            Location gps = null;
            Location network = null;
            try {
                gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                network = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (SecurityException e) {
                // no permission: nothing known
            }
            if (gps != null && network != null) {
                deliver(gps.getTime() > network.getTime() ? gps : network);
            } else {
                deliver(gps != null ? gps : network);
            }
        }
    };
}
