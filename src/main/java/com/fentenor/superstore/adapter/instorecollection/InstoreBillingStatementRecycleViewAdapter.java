/*
 * Shows one row per customer's in-store billing summary in a RecyclerView, with search by customer
 * name, sorting, and a tap that opens the customer's detailed billing. Rows are read from
 * filteredList, while arrResult is the master list: add and addAll merge into arrResult by
 * customer name, and the filter builds its results from arrResult. Both lists start as the same
 * object, and a non-empty search is what splits them. A row tap sends an analytics event and then
 * swaps a BillingFragment into the host activity, so the context must be a Main2Activity.
 */
package com.fentenor.superstore.adapter.instorecollection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.BillStatement;
import com.fentenor.businesspack_db.model.instore_collection.InstoreBillingStatement;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.BillingFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

public class InstoreBillingStatementRecycleViewAdapter extends RecyclerView.Adapter<InstoreBillingStatementRecycleViewAdapter.ViewHolder> implements Filterable {
    /**
     * Master list, the constructor's argument itself. The filter always reads from here, and add
     * writes here.
     */
    List<InstoreBillingStatement> arrResult = new ArrayList<>();
    /**
     * The list getItemCount and bindView index into. It is the same object as arrResult except
     * after a non-empty filter result.
     */
    private List<InstoreBillingStatement> filteredList;
    Context mContext;
    private LayoutInflater inflater = null;
    private Filter filter;
    private Cache cache;
    /**
     * Decides whether the transaction count shows on a row, and is passed on to the detail
     * fragment.
     */
    private String pageFlag = "";

    HashMap<Integer, InstoreBillingStatement> checkHash = new HashMap<>();

    /**
     * Of these ids, sort only checks for the value 3, so every other id sorts by name.
     */
    public static final int SORT_DATE = 1;
    public static final int SORT_NAME = 2;
    public static final int SORT_AMT = 3;
    public static final int SORT_DUE = 4;

    /**
     * No copy is made, so add and clear change the caller's list directly.
     */
    public InstoreBillingStatementRecycleViewAdapter(Context context, List<InstoreBillingStatement> arraylist, String _pageFlag) {
        this.arrResult = arraylist;
        this.filteredList = arraylist;
        this.mContext = context;

        cache = Cache.getInstance(mContext);

        this.pageFlag = _pageFlag;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_billing_2, parent, false);
        ViewHolder vh = new ViewHolder(view);

        // The date/time block is hidden on every row this adapter creates.
        vh.bill_date_time.setVisibility(View.GONE);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindView(position, holder);
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bill_entry)
        LinearLayout bill_entry;

        @BindView(R.id.bill_date_time)
        LinearLayout bill_date_time;
        @BindView(R.id.bill_perItem)
        LinearLayout bill_perItem;

        @BindView(R.id.bill_date)
        TextView bill_date;
        @BindView(R.id.bill_time)
        TextView bill_time;
        @BindView(R.id.bill_company)
        TextView bill_company;
        @BindView(R.id.bill_amt)
        TextView bill_amt;
        @BindView(R.id.bill_due)
        TextView bill_due;
        @BindView(R.id.bill_no)
        TextView bill_no;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);

            itemView.setTag(this);
        }

    }

    /**
     * Both lists end up empty whether they are one object or, after filtering, two separate lists.
     */
    public void clear()
    {
        arrResult.clear();
        filteredList.clear();
        notifyDataSetChanged();
    }

    /**
     * Merges each entry by customer name. It then points the displayed list back at the whole
     * master list, which drops any active search. No change notification is sent here.
     */
    public void addAll(ArrayList<InstoreBillingStatement> data) {
        for (InstoreBillingStatement u : data) {
            add(u);
        }
        refreshFilteredList();
    }

    // Replaces the entry with the same customer name, or appends a new one
    public void add(InstoreBillingStatement data){
        int z = 0;
        for(; z < arrResult.size(); z++){
            if(arrResult.get(z).getCustomer_name().equals(data.getCustomer_name())){
                arrResult.set(z, data);
                break;
            }
        }

        // If the loop found no match, z ran to the end. For example, with names [A, B], adding B
        // stops at z=1 and replaces it, while adding C ends with z=2 equal to the size and is
        // appended. Name matching is case-sensitive, and only the first match is replaced.
        if(z == arrResult.size()) {
            arrResult.add(data);
        }
    }

    private void refreshFilteredList() {
        // Reassigns the reference rather than copying the list, so later sorts also reorder
        // arrResult.
        filteredList = arrResult;
    }

    private void bindView(final int pos, ViewHolder holder) {

        SimpleDateFormat dateTimereceived = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //received
        SimpleDateFormat dateTimesent = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); //send
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");

        final InstoreBillingStatement asc = filteredList.get(pos);
        String name = asc.getCustomer_name();

        // Only these page flags show the transaction count. Under any other flag, bill_no keeps
        // its layout visibility and text.
        if (pageFlag.equals("instore_collection") || pageFlag.equals("make_collection") || pageFlag.equals("instore_billing")
                || pageFlag.equals("instore_utang") || pageFlag.equals("instore_collection_history")) {
            holder.bill_no.setVisibility(View.VISIBLE);
            holder.bill_no.setText(asc.getNumber_of_transaction());
        }

        holder.bill_company.setText(name);

        // The total is stored as a string. A value like "1500.5" is parsed to 1500.5 before
        // formatting, and a non-numeric or null value throws here during binding.
        Double d = Double.parseDouble(asc.getTotal_amount());
        holder.bill_amt.setText(GeneralUtils.formatMoney(d));


        holder.bill_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast fails unless the adapter was built with a Main2Activity context.
                Tracker t = ((Main2Activity) mContext).getBusinessPackApplication().getTracker();
                TrackHelper.track()
                        .dimension(5, GeneralUtils.getTimestamp())            //CurrentTime

                        .dimension(6, cache.getString("is_connected", "false"))            //IsConnected
                        .dimension(3, cache.getString("store_type", ""))            //StoreType
                        .dimension(4, "Superstore")  //Module
                        .dimension(7, cache.getString("store_id"))  //StoreId


                        .event("Collection", "Collection User Screen")  //Category, Action
                        .path("/CollectionUserFragment")            //Path
                        .with(t);

                // The entry is read from filteredList when the click happens, using the position
                // captured at bind time.
                callDetailedBilling(filteredList.get(pos));
            }
        });
    }

    private void callDetailedBilling(final InstoreBillingStatement data) {
        BillingFragment fragmentBillingDetailed = new BillingFragment();
        androidx.fragment.app.FragmentManager fragmentManager = null;

        Bundle bundle = new Bundle();
        bundle.putString("pageflag", pageFlag);
        bundle.putString("customer_name", data.getCustomer_name());
        bundle.putString("customer_id", data.getCustomer_id());
        // The customer's orders travel as a Serializable argument alongside the page flag and
        // customer identity.
        bundle.putSerializable("array_billing", data.getOrders());

        fragmentBillingDetailed.setArguments(bundle);

        FragmentTransaction ft;
        fragmentManager = ((Main2Activity) mContext).getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        // Replacing the container and adding to the back stack means Back returns to this list.
        ft.replace(R.id.fragment_container, fragmentBillingDetailed).addToBackStack("Billing");
        ft.commit();
    }

    /**
     * Sorts filteredList in place, which also reorders arrResult while they are the same object.
     * With id 3 it compares parsed totals; any other id compares names ignoring case, and
     * descending order just swaps the operands. For example, totals "20" and "5" ascending give 5
     * then 20, whereas a string comparison would put "20" first. No change notification is sent.
     */
    public void sort(final boolean mAscending, final int id){
        Collections.sort(filteredList, new Comparator<InstoreBillingStatement>() {
            @Override
            public int compare(InstoreBillingStatement o1, InstoreBillingStatement o2) {
                if (mAscending) {
                    if(id == 3)
                        return Double.compare(Double.parseDouble(o1.getTotal_amount()), Double.parseDouble(o2.getTotal_amount()));
                    else
                        return o1.getCustomer_name().compareToIgnoreCase(o2.getCustomer_name()); // To compare string values
                }
                else {
                    if(id == 3)
                        return Double.compare(Double.parseDouble(o2.getTotal_amount()), Double.parseDouble(o1.getTotal_amount()));
                    else
                        return o2.getCustomer_name().compareToIgnoreCase(o1.getCustomer_name()); // To compare string values
                }
            }
        });

    }

    @Override
    public Filter getFilter() {
        // Created on first request and then reused, so every search shares one Filter.
        if (filter == null)
            filter = new ItemFilter();

        return filter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            // An empty search hands back the master list object itself, not a copy.
            if (constraint == null || constraint.length() == 0) {

                results.values = arrResult;
                results.count = arrResult.size();

            } else {
                // A fresh list that shadows the field, so matches never disturb the list currently
                // on screen.
                ArrayList<InstoreBillingStatement> filteredList = new ArrayList<InstoreBillingStatement>();

                for (int i = 0; i < arrResult.size(); i++) {
                    final String customerName = arrResult.get(i).getCustomer_name().toLowerCase();

                    // Case-insensitive substring match. The query is trimmed but the name is not,
                    // so " ana " matches "Diana".
                    if(customerName.contains(constraint.toString().toLowerCase().trim())) {
                        filteredList.add(arrResult.get(i));
                    }
                }

                results.values = filteredList;
                results.count = filteredList.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The displayed list becomes the result list object, and the following notify redraws
            // every row.
            filteredList = (ArrayList<InstoreBillingStatement>) results.values;

            notifyDataSetChanged();
        }
    }

    public ArrayList<BillStatement> getAllCheckedBill() {
        ArrayList<BillStatement> arr = new ArrayList<>();

        return arr;
    }
}
