/*
 * Lists Dispatch records in a RecyclerView with list_col4_w_sub, showing date, pick number,
 * location and a display status in each row. Tapping a row serializes that Dispatch to JSON and
 * opens either DispatchItemListFragment or PickListLocationItemFragment, chosen by the
 * bulk_picklist_v1 module setting. The constructor keeps the caller's list rather than a copy, so
 * clear and add change it directly. Neither add nor addAll notifies the RecyclerView.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.Dispatch;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.DispatchItemListFragment;
import com.fentenor.superstore.fragment.fulfillment.PickListLocationItemFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import timber.log.Timber;

public class DispatchResourceAdapter extends RecyclerView.Adapter<DispatchResourceAdapter.ViewHolder> {

    Context mContext;
    private RecyclerView mRecyclerView;
    private Call<Onres_Dynamic> call;
    private Cache cache;
    List<Dispatch> arrResult;

    public DispatchResourceAdapter(Context context, ArrayList<Dispatch> results, RecyclerView recyclerView) {
        mContext = context;
        arrResult = results;
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return arrResult.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_col4_w_sub, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindView(holder, position);
    }

    private void bindView(ViewHolder holder, int position) {
        final Dispatch dispatchResource = arrResult.get(position);

        // The lowercased status maps as follows: "for approval" shows as Open, "for delivery" as
        // Packed, and anything else as-is in lowercase. For example, "FOR DELIVERY" gives Packed
        // and "Delivered" gives delivered. A null status throws NullPointerException here.
        final String status = dispatchResource.getStatus().toLowerCase().equals("for approval") ?
                "Open" : (dispatchResource.getStatus().toLowerCase().equals("for delivery") ?
                "Packed" : dispatchResource.getStatus().toLowerCase());

        holder.col1.setText(dispatchResource.getDate());
        holder.col2.setText(dispatchResource.getPick_number());
        holder.col3.setText(dispatchResource.getLocation());
        holder.col4.setText(status);

        holder.lin_perItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_dispatch_resource", new Gson().toJson(dispatchResource));

                // When the settings config is missing, the flag counts as off and the
                // location-based pick list screen opens.
                if (Constants.SETTINGS_CONFIG != null && Constants.SETTINGS_CONFIG.modules.bulk_picklist_v1) {
                    DispatchItemListFragment fragment = new DispatchItemListFragment();
                    fragment.setArguments(bundle);

                    ((Main2Activity) mContext).getSupportFragmentManager().
                            beginTransaction().
                            replace(R.id.fragment_container, fragment).
                            addToBackStack("Dispatch Item List").
                            commit();
                } else {
                    // This branch uses the same bundle and back-stack name as the other one; only
                    // the fragment class differs. mContext must be a Main2Activity for the cast.
                    PickListLocationItemFragment fragment = new PickListLocationItemFragment();
                    fragment.setArguments(bundle);

                    ((Main2Activity) mContext).getSupportFragmentManager().
                            beginTransaction().
                            replace(R.id.fragment_container, fragment).
                            addToBackStack("Dispatch Item List").
                            commit();
                }
            }
        });
    }

    /**
     * The list cleared here is the one handed to the constructor, so the caller sees it emptied
     * too.
     */
    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<Dispatch> arrayList) {
        for (Dispatch result : arrayList) {
            add(result);
        }
    }

    /**
     * Appends without checking for an existing entry, so adding the same Dispatch twice gives two
     * rows. Callers must call notifyDataSetChanged themselves.
     */
    public void add(Dispatch result) {
        arrResult.add(result);

        Timber.d("add new ITEM");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.col1)
        TextView col1;
        @BindView(R.id.col2)
        TextView col2;
        @BindView(R.id.col3)
        TextView col3;
        @BindView(R.id.col4)
        TextView col4;
        @BindView(R.id.col4_sub)
        TextView col4_sub;
        @BindView(R.id.lin_perItem)
        LinearLayout lin_perItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
