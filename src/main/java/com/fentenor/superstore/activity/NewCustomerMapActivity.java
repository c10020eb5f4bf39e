/*
 * Lets the user save a location for a customer. The start point comes from the string extras "lat"
 * and "lng" when both are present; otherwise it comes from the device's last known location. A pin
 * view is inflated into the map area, and its Save button returns the stored point as double
 * extras. The lat and lng fields are the only state shared between onCreate and the Save listener.
 */
package com.fentenor.superstore.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.superstore.R;
import com.fentenor.superstore.databinding.ActivityCustomerMapBinding;
import com.fentenor.superstore.databinding.FragmentCustomerMapBinding;
import com.fentenor.superstore.utils.GeneralUtils;

/**
 * Pins a customer's location. The pin starts at the "lat"/"lng" extras, or at the device's last
 * known location; Save returns the pinned point as the doubles "lat" and "lng".
 */
public class NewCustomerMapActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * These are Java doubles that default to 0.0, so when there are no extras and no known
     * location, Save returns 0.0 for both.
     */
    private double lat;
    private double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomerMapBinding binding = ActivityCustomerMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("company_name") != null) {
            binding.toolbarTitle.setText(extras.getString("company_name"));
        }

        // Both extras must be present. With only one of them, the screen falls back to the device
        // location.
        if (extras != null && extras.getString("lat") != null && extras.getString("lng") != null) {
            lat = GeneralUtils.getDoubleVal(extras.getString("lat"));
            lng = GeneralUtils.getDoubleVal(extras.getString("lng"));
        } else {
            Location location = lastKnownLocation();
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }
        }

        // Inflated with attachToParent set to true, so the pin layout is added into mapLayout.
        FragmentCustomerMapBinding pinView = FragmentCustomerMapBinding.inflate(getLayoutInflater(), binding.mapLayout, true);
        pinView.save.setOnClickListener(v -> {
            Intent result = new Intent();
            // Returned as doubles, although they arrived as strings.
            result.putExtra("lat", lat);
            result.putExtra("lng", lng);
            setResult(Activity.RESULT_OK, result);
            finish();
        });
    }

    @SuppressLint("MissingPermission")
    private Location lastKnownLocation() {
        // Location permission must already be granted, since getLastKnownLocation throws
        // SecurityException without it.
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only the enabled providers. The first one that holds a cached
        // fix wins, and the result is null when none of them does.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) return location;
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
