package com.fentenor.superstore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.model.Gps;
import com.fentenor.superstore.databinding.FragmentMapBinding;

import java.util.ArrayList;

/**
 * The map of the points passed as the JSON list of Gps in the "json" argument. No map library is
 * at hand here, so each marker is listed by its coordinates.
 */
public class MapFragment extends Fragment {

    private final ArrayList<Gps> points = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMapBinding binding = FragmentMapBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();

        points.clear();
        String json = getArguments() != null ? getArguments().getString("json") : null;
        if (json != null) {
            ArrayList<Gps> list = new Gson().fromJson(json, new TypeToken<ArrayList<Gps>>() {}.getType());
            if (list != null) points.addAll(list);
        }

        for (Gps gps : points) {
            TextView marker = new TextView(getContext());
            marker.setText(gps.latitude + ", " + gps.longitude);
            root.addView(marker);
        }
        return root;
    }

    public ArrayList<Gps> getPoints() {
        return points;
    }
}
