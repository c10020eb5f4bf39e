/*
 * Lists pick-list items in a RecyclerView using list_dispatch_list, one row per PickListItem with
 * SKU, description, stock and variance. The list passed to the constructor is used directly, so
 * clear empties the caller's list too. The dispatch plan id and Dispatch given through the setters
 * are read when a row is tapped. A tap serializes the item and the dispatch to JSON and opens
 * DispatchTransactionList on the activity's back stack. add and addAll append without notifying
 * the RecyclerView.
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
import com.fentenor.businesspack_db.model.PickListItem;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.DispatchTransactionList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import timber.log.Timber;

public class DispatchItemListAdapter extends RecyclerView.Adapter<DispatchItemListAdapter.ViewHolder> {

    Context mContext;
    private RecyclerView mRecyclerView;
    private Call<Onres_Dynamic> call;
    private Cache cache;
    List<PickListItem> arrResult;

    private ArrayList<HashMap<String, String>> transactionDetails;
    private String dispatch_plan_id;
    private Dispatch dispatchResource;

    public DispatchItemListAdapter(Context context, ArrayList<PickListItem> results, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        arrResult = results;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dispatch_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return arrResult.size();
    }

    /**
     * This value is read when a row is clicked, not when it is bound, so a later call still
     * reaches rows already on screen.
     */
    public void setDispatch_plan_id(String dispatch_plan_id){
        this.dispatch_plan_id = dispatch_plan_id;
    }

    public void setDispatch(Dispatch dispatch){
        this.dispatchResource = dispatch;
    }

    /**
     * Each bind installs a fresh listener that captures this position's item, replacing the one a
     * recycled holder carried.
     */
    private void bindView(ViewHolder holder, int position) {
        final PickListItem dtls = arrResult.get(position);

        holder.col1.setText(dtls.getSku());
        holder.col2.setText(dtls.getDescription());
        holder.col3.setText(String.valueOf(dtls.getIn_stocks()));
        holder.col4.setText(String.valueOf(dtls.getVariance()));

        holder.lin_perItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Both objects travel as JSON strings. If setDispatch was never called, Gson
                // writes the text null for the resource.
                bundle.putSerializable("bundle_dispatch_item_list", new Gson().toJson(dtls));
                bundle.putSerializable("bundle_dispatch_resource", new Gson().toJson(dispatchResource));
                bundle.putString("dispatch_plan_id", dispatch_plan_id);

                DispatchTransactionList fragment = new DispatchTransactionList();
                // mContext must be a Main2Activity, otherwise the cast below throws
                // ClassCastException.
                fragment.setArguments(bundle);

                ((Main2Activity)mContext).getSupportFragmentManager().
                        beginTransaction().
                        replace(R.id.fragment_container, fragment).
                        addToBackStack("Dispatch Transaction List").
                        commit();

            }
        });
    }

    /**
     * This also empties the caller's list, since it is the same object, and then redraws every
     * row.
     */
    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    /**
     * Callers must call notifyDataSetChanged afterwards, because add doesn't.
     */
    public void addAll(ArrayList<PickListItem> arrayList) {
        for (PickListItem result : arrayList) {
            add(result);
        }
    }

    public void add(PickListItem result) {
        // The loop counts every item, so pos ends equal to the size and the item is appended. For
        // example, a list of 3 gives pos 3 and a fourth entry.
        int pos = 0;
        for (PickListItem ordBydate : arrResult) {
            pos++;
        }

        if (pos == arrResult.size()) {
            arrResult.add(result);
        }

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
        @BindView(R.id.lin_perItem)
        LinearLayout lin_perItem;

        public ViewHolder(View view) {
            super(view);
            // Binding goes through the matching _ViewBinding class, and the holder is also kept as
            // the view's tag.
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

}
