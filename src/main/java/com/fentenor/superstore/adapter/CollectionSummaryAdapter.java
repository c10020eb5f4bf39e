/*
 * Lists collection summaries as rows showing number, collector, formatted amount and formatted
 * remitted amount, and opens a details screen for a tapped row. The adapter reads and changes the
 * very list passed to its constructor: add replaces an entry with the same collection summary
 * number or appends, and clear empties it. A tap passes the summary number, subsidiary and the
 * value set by setWhere to CollectionSummaryDetails.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.CollectionSummary;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.CollectionSummaryDetails;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionSummaryAdapter extends RecyclerView.Adapter<CollectionSummaryAdapter.ViewHolder> {

    List<CollectionSummary> arrResult;
    Context mContext;
    /**
     * Starts empty and is read when a row is tapped, so a later setWhere also affects rows already
     * bound.
     */
    String where = "";

    private LayoutInflater inflater = null;

    public CollectionSummaryAdapter(Context mContext, ArrayList<CollectionSummary> result) {
        this.arrResult = result;
        this.mContext = mContext;

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * child is captured so each row's listener opens the item bound at this time.
     */
    private void bindView(final int position, ViewHolder holder){

        final CollectionSummary child = arrResult.get(position);

        holder.receipt_number.setText(child.getCollection_summary_number());
        holder.bill_name.setText(child.getCollector());

        holder.bill_amt.setText(GeneralUtils.formatMoney(child.getAmount()));
        holder.bill_remitted.setText(GeneralUtils.formatMoney(child.getRemitted_amount()));

        holder.rlItem.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent(mContext, CollectionSummaryDetails.class);
                intent.putExtra("collection_summary_number", child.getCollection_summary_number());
                intent.putExtra("where", where);
                intent.putExtra("subsidiary", child.getSubsidiary());
                // After the details screen starts, mContext is cast to Main2Activity for the slide
                // transition, so any other context type throws ClassCastException at that point.
                mContext.startActivity(intent);
                ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_collection_summary, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindView(position, holder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlItem)
        RelativeLayout rlItem;
        @BindView(R.id.collection_summary_number)
        TextView receipt_number;

        @BindView(R.id.bill_name)
        TextView bill_name;

        @BindView(R.id.bill_amt)
        TextView bill_amt;

        @BindView(R.id.bill_remitted)
        TextView bill_remitted;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setTag(this);
        }


    }

    @Override
    public int getItemCount() {
        return arrResult.size();
    }

    /**
     * Empties the caller's list in place, since arrResult is that list.
     */
    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    /**
     * Goes through add one item at a time; no notify is made, so callers refresh the view.
     */
    public void addAll(ArrayList<CollectionSummary> result)
    {
        for(CollectionSummary collectionSummary : result)
        {
            add(collectionSummary);
        }
    }

    /**
     * Upsert by collection summary number: e.g. adding "CS-1" when index 2 holds "CS-1" replaces
     * index 2 and keeps the order; with no match the item goes on the end, which is when i equals
     * the size.
     */
    public void add(CollectionSummary object)
    {
        int i = 0;
        for(; i < arrResult.size(); ++i)
        {
            if(arrResult.get(i).getCollection_summary_number().equals(object.getCollection_summary_number()))
            {
                arrResult.set(i, object);
                break;
            }
        }
        if(i == arrResult.size()) {
            arrResult.add(object);
        }
    }

    public void setWhere(String where) {
        this.where = where;
    }


}
