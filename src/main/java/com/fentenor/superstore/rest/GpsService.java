/*
 * Keeps a current device location by registering listeners with the system location service when
 * the service is created and copying each fix into the static GeneralUtils.mLastLocation. onCreate
 * first obtains the LocationManager, then registers the network listener and the GPS listener
 * (1000 ms, 10 m), then reads the GPS last known location. Both listeners and getmLastLocation
 * write the same outer mLastLocation field. onDestroy unregisters the listeners. The service is
 * start-only: onBind returns null and onStartCommand asks to be restarted.
 */
package com.fentenor.superstore.rest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;

import com.fentenor.superstore.utils.GeneralUtils;

import timber.log.Timber;

@SuppressWarnings("deprecation")
public class GpsService extends Service {
    private static final String TAG = "testGPS";
    /**
     * Null until initializeLocationManager runs in onCreate, so getmLastLocation must not be
     * called before that.
     */
    private LocationManager mLocationManager = null;
    private static final int LOCATION_INTERVAL = 1000;
    private static final float LOCATION_DISTANCE = 10f;
    Location mLastLocation;
    /**
     * Without either location permission this returns the cached field unchanged. Otherwise it
     * replaces the field and the static copy with the GPS provider's last known fix, which can be
     * null when the provider has none.
     */
    public Location getmLastLocation(){
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return mLastLocation;
        }
        mLastLocation =  mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        GeneralUtils.mLastLocation = mLastLocation;
        return mLastLocation;

    }


    /**
     * Index 0 is the GPS listener and index 1 is the network listener, and onCreate relies on that
     * order. Building them at field initialisation runs their constructors before onCreate, so
     * mLastLocation starts as an empty network-provider Location.
     */
    LocationListener[] mLocationListeners = new LocationListener[] {
            new LocationListener(LocationManager.GPS_PROVIDER),
            new LocationListener(LocationManager.NETWORK_PROVIDER)
    };
    @SuppressLint("LongLogTag")
    @Override
    public IBinder onBind(Intent arg0)
    {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Timber.e("onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then registers the listeners again.
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }
    @Override
    public void onCreate()
    {
        Timber.e("GPS onCreate");
        initializeLocationManager();
        // Each provider has its own try, so a missing network provider still lets GPS register. A
        // SecurityException from a missing permission is swallowed without logging.
        try {
            mLocationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                    mLocationListeners[1]);
        }  catch (SecurityException ex) {
        } catch (IllegalArgumentException ex) {
            Timber.d( "network provider does not exist, " + ex.getMessage());
        }
        try {
            mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                    mLocationListeners[0]);
        }  catch (SecurityException ex) {
        } catch (IllegalArgumentException ex) {
            Timber.d( "gps provider does not exist " + ex.getMessage());
        }
        getmLastLocation();
        googleApiClient();
    }

    @Override
    public void onDestroy()
    {
        Timber.e( "onDestroy");
        super.onDestroy();
        // With neither permission granted, the loop returns at the first listener, and nothing is
        // removed. Any exception from removeUpdates is ignored, so the loop goes on to the next
        // listener.
        if (mLocationManager != null) {
            for (int i = 0; i < mLocationListeners.length; i++) {
                try {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        Timber.d("REETURN NOT GRANTED GPS PERMISION");
                        return;
                    }
                    mLocationManager.removeUpdates(mLocationListeners[i]);
                } catch (Exception ex) {
                }
            }
        }
    }
    private void initializeLocationManager() {
        Timber.e( "initializeLocationManager");
        // The application context is used so the manager is not tied to this service instance, and
        // it is fetched only once.
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }
    private void googleApiClient(){
    }

    @SuppressLint("LongLogTag")
    private class LocationListener implements android.location.LocationListener
    {

        /**
         * Each construction replaces the outer mLastLocation with a blank Location for its
         * provider and publishes it to GeneralUtils.
         */
        public LocationListener(String provider) {
            Timber.e( "LocationListener " + provider);
            mLastLocation = new Location(provider);
            GeneralUtils.mLastLocation = mLastLocation;
        }

        @Override
        public void onLocationChanged(Location location) {
            Timber.e( "onLocationChanged: " + location);
            // Copies the new fix into the existing object, or into a new copy if there is none.
            // GeneralUtils receives the incoming object itself.
            if (mLastLocation == null) {
                mLastLocation = new Location(location);
            } else {
                mLastLocation.set(location);
            }
            GeneralUtils.mLastLocation = location;
        }

        /**
         * The provider and status callbacks only log. The class-level deprecation suppression
         * covers onStatusChanged.
         */
        @Override
        public void onProviderDisabled(String provider) {
            Timber.e( "onProviderDisabled: " + provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
            Timber.e( "onProviderEnabled: " + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Timber.e( "onStatusChanged: " + provider);
        }
    }
}
