/*
 * Shows return slips in a RecyclerView, one row per slip, with its source name, creation date,
 * status and slip number. Callers feed slips through add or addAll. These replace an entry that
 * has the same slip number and append new ones, raising the matching change or insert
 * notification. Tapping a row opens a ReturnReceivingFragment for that slip in the host activity's
 * fragment container and adds a back-stack entry.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.ReturnSlipCouch;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.ReturnReceivingFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;

public class ReturnListAdapter extends RecyclerView.Adapter<ReturnListAdapter.ViewHolder> {

    private static final String TAG = "ReturnListAdapter";

    /**
     * The caller's list is kept as is, not copied, so clear and add change the caller's list too,
     * and getResultList returns that same object.
     */
    private ArrayList<ReturnSlipCouch> resultList;
    private Context mContext;
    private Cache cache;
    private RecyclerView recyclerView;

    /**
     * Scans for an entry whose return_slip_number matches the new slip's. On a match the loop
     * stops with pos at that index; with no match pos ends at size, which picks between replacing
     * and appending. For example, with slips 5 and 7 listed, adding 7 again replaces index 1 and
     * notifies a change there, while adding 9 appends at index 2 and notifies an insert.
     */
    public void add(ReturnSlipCouch result){
        int pos;

        //fix duplicate items on list
        for (pos = 0; pos < resultList.size(); pos++) {
            if(resultList.get(pos).return_slip_number == result.return_slip_number){
                resultList.set(pos, result);
                break;
            }
        }

        if(pos == resultList.size()){
            resultList.add(result);
            notifyItemInserted(resultList.size() - 1);
        }else{
            notifyItemChanged(pos);
        }


    }

    public void addAll(ArrayList<ReturnSlipCouch> result){
        for (int i = 0; i < result.size(); i++) {
            add(result.get(i));
        }
    }

    public ReturnListAdapter(ArrayList<ReturnSlipCouch> resultList, Context mContext, RecyclerView mRecyclerView) {
        this.resultList = resultList;
        this.mContext = mContext;
        this.recyclerView = mRecyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.cache = Cache.open("user");
        ViewHolder holder = createHolder(parent, viewType);
        return holder;
    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_return, parent, false);
        ReturnListAdapter.ViewHolder holder = new ReturnListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ReturnListAdapter.ViewHolder holder, int position) {
        final ReturnSlipCouch result = resultList.get(position);
        String from_name = result.from_name;
        // Only the date part of created_at is shown in the row.
        String date = GeneralUtils.formatDateOnly(result.created_at);

        holder.receiving_date.setText(date);
        holder.receiving_company.setText(GeneralUtils.getVal(from_name));
        holder.receiving_status.setText(result.status);
        holder.po_num.setText(String.valueOf(result.return_slip_number));
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.receiving_company)
        TextView receiving_company;
        @BindView(R.id.receiving_date)
        TextView receiving_date;
        @BindView(R.id.po_num)
        TextView po_num;
        @BindView(R.id.receiving_status)
        TextView receiving_status;
        @BindView(R.id.receiving_time)
        TextView receiving_time;
        @BindView(R.id.lin_perItem)
        LinearLayout lin_perItem;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            lin_perItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so the slip opened is the one the
                    // row shows now, even after inserts have shifted positions.
                    ReturnReceivingFragment rrf = ReturnReceivingFragment.newInstance(resultList.get(getAdapterPosition()));
                    // The context must be a Main2Activity, because the cast is what reaches its
                    // fragment manager. Any other context throws ClassCastException on tap.
                    FragmentTransaction fragmentTransaction = ((Main2Activity) mContext).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, rrf)
                            .addToBackStack("ReturnReceivingFragment");
                    fragmentTransaction.commit();
                }
            });
        }



    }

    /**
     * Empties the shared list and redraws everything, since per-item notifications would need each
     * removed index.
     */
    public void clear() {
        resultList.clear();
        this.notifyDataSetChanged();
    }

    public ArrayList<ReturnSlipCouch> getResultList() {
        return resultList;
    }
}
