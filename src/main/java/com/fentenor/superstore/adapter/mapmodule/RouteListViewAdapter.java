/*
 * Shows an array of Google Maps Directions routes as a RecyclerView list, one row per route, with
 * its summary, distance and travel time. It reports a tapped row's position to the hosting
 * fragment. The constructor takes the fragment as the click callback. Each bind then sets the
 * row's texts and a click listener that forwards the bound position.
 */
package com.fentenor.superstore.adapter.mapmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.maps.model.DirectionsRoute;
import com.fentenor.superstore.R;

public class RouteListViewAdapter extends RecyclerView.Adapter<RouteListViewAdapter.ViewHolder> {
    DirectionsRoute[] directionsRoutes;
    private RouteListViewAdapterCallBack callback;

    /**
     * The fragment must implement RouteListViewAdapterCallBack; otherwise construction fails with
     * a ClassCastException.
     */
    public RouteListViewAdapter(DirectionsRoute[] directionsRoutes,
                                Context context,
                                RecyclerView recyclerView,
                                Fragment fragment) {
        this.directionsRoutes = directionsRoutes;

        try {
            callback = ((RouteListViewAdapterCallBack) fragment);
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_route, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final DirectionsRoute route = directionsRoutes[position];
        String totalDistance;
        String totalDuration;

        holder.txt_address.setText("via " + route.summary);

        // Distance and duration come from the first leg only, and are blank for a route with no
        // legs. For a route with two legs of 3 km and 5 km, the row shows 3 km, not 8 km.
        totalDistance = (route.legs.length != 0) ? route.legs[0].distance.humanReadable : "";
        totalDuration = (route.legs.length != 0) ? route.legs[0].duration.humanReadable : "";

        holder.txt_distance.setText(totalDistance);
        holder.txt_time.setText(totalDuration);

        holder.lin_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at this bind, an index into directionsRoutes.
                callback.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per route, so the array must be non-null.
        return directionsRoutes.length;
    }

    public interface RouteListViewAdapterCallBack {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_address)
        TextView txt_address;
        @BindView(R.id.txt_distance)
        TextView txt_distance;
        @BindView(R.id.txt_time)
        TextView txt_time;
        @BindView(R.id.lin_route)
        LinearLayout lin_route;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
