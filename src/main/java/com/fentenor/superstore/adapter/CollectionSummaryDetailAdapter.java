/*
 * Lists the child payments of one collection summary: payment number, company name, formatted
 * amount, status, a formatted 2307 amount and a checkbox set from status_2307. The list passed to
 * the constructor is the one read and changed; add upserts by payment id and clear empties it.
 * Rows have no click handling.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.CollectionSummaryChild;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionSummaryDetailAdapter extends RecyclerView.Adapter<CollectionSummaryDetailAdapter.ViewHolder> {

    List<CollectionSummaryChild> arrResult;
    Context mContext;

    private LayoutInflater inflater = null;

    public CollectionSummaryDetailAdapter(Context mContext, ArrayList<CollectionSummaryChild> result) {
        this.arrResult = result;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Each bind rewrites every field it uses, replacing what a reused holder showed for an earlier
     * row.
     */
    private void bindView(final int position, ViewHolder holder){

        final CollectionSummaryChild child = arrResult.get(position);

        holder.receipt_number.setText(child.getPayment_number());
        holder.bill_name.setText(child.getCompany_name());
        holder.bill_amt.setText(GeneralUtils.formatMoney(child.getAmount()));
        holder.bill_status.setText(child.getStatus());

        // The amount uses the same money formatting as above; the checkbox below compares
        // status_2307 exactly and case-sensitively with "received", so "Received" leaves it
        // unchecked.
        holder.bill_2307_amt.setText(GeneralUtils.formatMoney(child.getAmount_2307()));
        // set both ways so a recycled holder does not keep a stale check
        holder.bill_2307_check.setChecked(child.getStatus_2307().equals("received"));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_collection_summary_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindView(position, holder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.receipt_number)
        TextView receipt_number;

        @BindView(R.id.bill_name)
        TextView bill_name;

        @BindView(R.id.bill_amt)
        TextView bill_amt;

        @BindView(R.id.bill_payment_type)
        TextView bill_payment_type;

        @BindView(R.id.bill_status)
        TextView bill_status;

        @BindView(R.id.bill_2307_amt)
        TextView bill_2307_amt;

        @BindView(R.id.bill_2307_check)
        CheckBox bill_2307_check;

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
     * Empties the caller's list in place, since arrResult is that list, then redraws.
     */
    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    /**
     * Each item goes through add, so inputs sharing a payment id leave only the later one.
     */
    public void addAll(ArrayList<CollectionSummaryChild> result)
    {
        for(CollectionSummaryChild collectionSummaryChild : result)
        {
            add(collectionSummaryChild);
        }
    }


    /**
     * Upsert by payment id with equals: a match is replaced at its index, keeping its position,
     * otherwise the item is appended. Neither add nor addAll notifies the adapter, so callers must
     * refresh.
     */
    public void add(CollectionSummaryChild object)
    {
        int i = 0;
        for(; i < arrResult.size(); ++i)
        {
            if(arrResult.get(i).getPayment_id().equals(object.getPayment_id()))
            {
                arrResult.set(i, object);
                break;
            }
        }
        if(i == arrResult.size()) {
            arrResult.add(object);
        }
    }


}
