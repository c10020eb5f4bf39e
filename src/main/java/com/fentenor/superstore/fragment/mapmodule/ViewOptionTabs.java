package com.fentenor.superstore.fragment.mapmodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fentenor.superstore.fragment.MapFragment;

/**
 * Schedule view of MapActivity. It shows the map of the points in its "json" argument, which it
 * hands on to MapFragment.
 */
public class ViewOptionTabs extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        MapFragment mapFragment = new MapFragment();
        mapFragment.setArguments(getArguments());
        getChildFragmentManager().beginTransaction().replace(view.getId(), mapFragment).commit();
    }
}
