/*
 * Shows delivery receipts in a RecyclerView, with a text filter and a tap that opens the items
 * screen for a receipt. Two lists are kept: list holds every receipt, and filteredList is what
 * getItemCount and onBindViewHolder read; at first both refer to the same list object. add and
 * remove edit list, addAll points filteredList back at list, and the nested filter builds a new
 * filteredList from list on each search. Row taps start DeliveryItemsActivity through mContext,
 * which must be a Main2Activity.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.DeliveryReceipt;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.DeliveryItemsActivity;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.ViewHolder> implements Filterable {

    private Context mContext;
    private List<DeliveryReceipt> list,filteredList;
    private static final String TAG = "DeliveryAdapter";
    private Cache cache;
    private RecyclerView recyclerView;
    private Filter filter;

    public DeliveryAdapter(ArrayList<DeliveryReceipt> list, Context mContext, RecyclerView recyclerView) {
        this.list = new ArrayList<>();
        this.list = list;
        // filteredList shares the list object, so until a filter runs, edits to list are seen
        // directly by the RecyclerView.
        this.filteredList = this.list;
        this.mContext = mContext;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        cache = Cache.open("user");
        return createHolder(parent, i);
    }

    private ViewHolder createHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_delivery, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final DeliveryAdapter.ViewHolder holder, int i) {

        // Positions index filteredList, so after a search they refer to the filtered receipts, not
        // to list.
        final DeliveryReceipt item = filteredList.get(i);

        // Deliver-to place: delivery address, else delivery city, else company city
        String deliveryAddress = "";
        // An empty delivery address falls through to the city, but an empty city string is still
        // used; with no address object at all the row shows an empty string.
        if(item.getDelivery_address() != null && !item.getDelivery_address().equals("")) {
            deliveryAddress = item.getDelivery_address();
        } else if(item.getDelivery_city() != null) {
            deliveryAddress = item.getDelivery_city();
        } else if(item.getAddress() != null) {
            deliveryAddress = item.getAddress().getCompany_city();
        }

        holder.receiving_company.setText(deliveryAddress);
        holder.receiving_date.setText(GeneralUtils.formatDateOnly(item.getCreated_at()));
        holder.receiving_time.setText(GeneralUtils.formatTimeOnly(item.getCreated_at()));
        holder.po_num.setText(item.getSales_invoice_number());
        holder.receiving_status.setText(item.getStatus());

        holder.lin_perItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Main2Activity on tap, so the adapter must be built with that
                // activity or the tap throws ClassCastException.
                Intent intent = new Intent(mContext, DeliveryItemsActivity.class);
                // The whole receipt travels in the intent, so DeliveryReceipt must be storable as
                // an Intent extra.
                intent.putExtra("delivery", item);
                ((Main2Activity)mContext).startActivity(intent);
                ((Main2Activity)mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    public void clear() {
        list.clear();
        filteredList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the receipt with the same delivery status id in place, or appends it when none
     * matches; receipts whose id is null never match. With three receipts and a match at index 1,
     * the loop stops at 1 and row 1 is refreshed.
     */
    public void add(DeliveryReceipt item) {
        int position = 0;
        for (; position < list.size(); position++) {
            if (list.get(position).getDelivery_status_id() != null && list.get(position).getDelivery_status_id().equals(item.getDelivery_status_id())) {
                list.set(position, item);
                break;
            }
        }

        // position equals the size only when the loop ended without a match, e.g. 3 for three
        // receipts, so the item goes in at index 3.
        if (position == list.size()) {
            list.add(item);
            notifyItemInserted(list.size() - 1);
        } else {
            notifyItemChanged(position);
        }

    }

    /**
     * Adds each item through add, then resets filteredList to list, which drops any active search,
     * and redraws every row.
     */
    public void addAll(ArrayList<DeliveryReceipt> items) {
        for(DeliveryReceipt item : items) {
            add(item);
        }

        refreshFilteredList();

        notifyDataSetChanged();
    }

    /**
     * f must match the delivery status id of a receipt in list; with no match position stays -1
     * and the removal throws.
     */
    public void remove(String f) {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDelivery_status_id() != null && list.get(i).getDelivery_status_id().equals(f)) {
                position = i;
                break;
            }
        }
        list.remove(position);
        notifyItemRemoved(position);
    }

    private void refreshFilteredList() {
        this.filteredList = this.list;
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and reused for every search.
        if (filter == null)
            filter = new ItemFilter();
        return filter;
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

        @BindView(R.id.receiving_details)
        ImageView receiving_details;
        @BindView(R.id.lin_perItem)
        LinearLayout lin_perItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            // Empty or null text returns list itself, so filteredList becomes the same object as
            // list again.
            if(constraint == null || constraint.length() == 0) {
                results.values = list;
                results.count = list.size();
            } else {
                ArrayList<DeliveryReceipt> filtered = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {

                    // Each receipt is searched as status, a space, the delivery number, then
                    // company city with no separator; status "Pending", number "D12" and city
                    // "Town" give "Pending D12Town", so "d12to" matches.
                    String item = list.get(i).getStatus() + " " + list.get(i).getDelivery_number()
                            + (list.get(i).getAddress() != null ? list.get(i).getAddress().getCompany_city() : "");

                    // The constraint is lowercased and trimmed, so " PEND " matches a status of
                    // "Pending".
                    if (item.toLowerCase().contains(constraint.toString().toLowerCase().trim())) {
                        filtered.add(list.get(i));
                    }
                }
                results.values = filtered;
                results.count = filtered.size();
            }

                return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, so the displayed list is swapped here before all rows are
            // redrawn.
            filteredList = (ArrayList<DeliveryReceipt>) results.values;
            notifyDataSetChanged();
        }
    }
}
