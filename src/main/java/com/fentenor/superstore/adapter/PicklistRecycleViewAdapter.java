/*
 * Backs a RecyclerView with a list of Picklist rows, each inflated from the order-confirmation
 * item layout. The adapter keeps the caller's list itself, so clear, add, addAll and remove change
 * that list in place and then tell the view exactly what changed, and getAll hands back that same
 * list. Rows are matched for removal by pick id.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.Picklist;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;

import java.util.ArrayList;

public class PicklistRecycleViewAdapter extends RecyclerView.Adapter<PicklistRecycleViewAdapter.ViewHolder> {
    private ArrayList<Picklist> resultList;
    private Context context;
    private Cache cache;
    private RecyclerView recyclerView;

    /**
     * The list is kept by reference, not copied, so changes made by the caller or by this adapter
     * are seen by both.
     */
    public PicklistRecycleViewAdapter(ArrayList<Picklist> resultList, Context context, RecyclerView recyclerView) {
        this.resultList = resultList;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public PicklistRecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.cache = Cache.open("user");

        View view = LayoutInflater.from(context).inflate(R.layout.list_order_confirmation_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PicklistRecycleViewAdapter.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public void clear() {
        resultList.clear();
        notifyDataSetChanged();
    }
    /**
     * The empty loop only moves position up to the list size, so the first branch is taken and the
     * picklist is appended. For example, with three items it lands at index 3 and
     * notifyItemInserted(3) is sent.
     */
    public void add(Picklist picklist) {
        int position;

        for(position = 0;position < resultList.size();position ++){
        }
        if(position == resultList.size()){
            resultList.add(picklist);
            notifyItemInserted(resultList.size() - 1);
        }else{
            notifyItemInserted(position);
        }
    }

    /**
     * Each item goes through add, so each insertion is notified on its own rather than as one
     * range.
     */
    public void addAll(ArrayList<Picklist> items) {
        for(Picklist item : items) {
            add(item);
        }
    }
    /**
     * Removes only the first row whose pick id equals id and notifies that single removal; an id
     * not in the list leaves the list and view unchanged. id must not be null, since equals is
     * called on it.
     */
    public void remove(String id) {
        int position = -1;
        for (int i = 0; i < resultList.size(); i++) {
            if (id.equals(resultList.get(i).getPick_id())) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        resultList.remove(position);
        notifyItemRemoved(position);
    }

    public ArrayList<Picklist> getAll() {
        return resultList;
    }


}
