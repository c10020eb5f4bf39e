/*
 * Shows one customer's location on a map. The customer record arrives as a serialized extra. Its
 * name goes into the toolbar, and its coordinates, when both are present, become the only point
 * handed to a MapFragment as JSON. The toolbar's up arrow closes the screen.
 */
package com.fentenor.superstore.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.CollectionDispatchModel;
import com.fentenor.businesspack_db.model.Gps;
import com.fentenor.superstore.R;
import com.fentenor.superstore.databinding.ActivityCustomerMapBinding;
import com.fentenor.superstore.fragment.MapFragment;

import java.util.ArrayList;

/**
 * Map of one customer of the collection dispatch, passed as the extra "company".
 */
public class CustomerMapActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomerMapBinding binding = ActivityCustomerMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ButterKnife looks up the toolbar inside the content view, so it must run after
        // setContentView.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar is non-null here. The default title
        // is cleared because the name is shown in toolbarTitle.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        CollectionDispatchModel company = (CollectionDispatchModel) getIntent().getSerializableExtra("company");
        // Stays empty when there is no company extra or when either coordinate is null; otherwise
        // it holds exactly one point.
        ArrayList<Gps> points = new ArrayList<>();
        if (company != null) {
            binding.toolbarTitle.setText(company.getCompany_name());
            if (company.getMap_lat() != null && company.getMap_long() != null) {
                Gps gps = new Gps();
                gps.latitude = company.getMap_lat();
                gps.longitude = company.getMap_long();
                points.add(gps);
            }
        }

        MapFragment mapFragment = new MapFragment();
        Bundle args = new Bundle();
        // MapFragment reads its points from the "json" argument; an empty list is sent as "[]".
        args.putString("json", new Gson().toJson(points));
        mapFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.map_layout, mapFragment).commit();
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
