/*
 * Feeds billing statements to a RecyclerView, with a case-insensitive name filter and in-place
 * sorting. arrResult holds every statement and filteredList holds the ones shown. The two start as
 * the same list object, become separate when a non-empty filter is published, and point to the
 * same list again after addAll or an empty filter. pageFlag chooses the row layout and which
 * fields each row shows. A tap is forwarded to the fragment passed in, which must implement
 * AdapterCallback.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.BillStatement;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

public class BillingStatementRecycleViewAdapter extends RecyclerView.Adapter<BillingStatementRecycleViewAdapter.ViewHolder> implements Filterable {
    Context mContext;
    List<BillStatement> arrResult;
    /**
     * Holds the rows currently shown; getItemCount, bindView and sort all work on it, never on
     * arrResult.
     */
    private List<BillStatement> filteredList = new ArrayList<>();
    private LayoutInflater inflater=null;
    private String pageFlag = "";
    /**
     * getAllCheckedBill reads its values; the Integer keys play no part in that result.
     */
    HashMap<Integer, BillStatement> checkHash = new HashMap<>();

    private AdapterCallback callback;
    private Cache cache;

    /**
     * Column codes for sort; SORT_NAME or any other value not listed sorts by entity name.
     */
    public static final int SORT_DATE = 1;
    public static final int SORT_NAME = 2;
    public static final int SORT_AMT  = 3;
    public static final int SORT_DUE  = 4;

    public interface AdapterCallback {
        void onItemClick(BillStatement order);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bill_entry)
        LinearLayout bill_entry;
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


        @BindView(R.id.details)
        ImageView details;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Stores the holder as the row view's tag, so code holding only the view can get its
            // holder back.
            view.setTag(this);
        }
    }

    public BillingStatementRecycleViewAdapter(Context mContext, List<BillStatement> arrResult, String pageFlag, Fragment fragment) {
        this.arrResult = arrResult;
        // Both fields refer to one list object, so clear, add and sort change what is shown and
        // the full list alike until a filter result replaces filteredList.
        this.filteredList = arrResult;
        this.mContext = mContext;
        cache = Cache.getInstance(mContext);
        this.pageFlag = pageFlag;

        inflater = ( LayoutInflater)mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The cast fails at once for a fragment that does not implement AdapterCallback, and the
        // message is rethrown with a clearer text.
        try {
            this.callback = (AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    @Override
    public BillingStatementRecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_collection_thread_new, parent,false);

        // Both layouts are inflated on every call, but only one is kept: "collection_dispatch" and
        // "return_order" get list_billing, and every other flag gets list_collection_thread_new.
        // Both must contain every id the ViewHolder binds.
        View v2 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_billing, parent,false);

        RecyclerView.ViewHolder viewHolder = new BillingStatementRecycleViewAdapter.ViewHolder(v);

        if(pageFlag.equals("collection_dispatch") || pageFlag.equals("return_order"))
            viewHolder = new BillingStatementRecycleViewAdapter.ViewHolder(v2);

        return (BillingStatementRecycleViewAdapter.ViewHolder) viewHolder;
    }

    @Override
    public void
    onBindViewHolder(BillingStatementRecycleViewAdapter.ViewHolder holder, final int position) {
        bindView(position, holder);
    }

    @Override
    public int getItemCount() {
        // The count follows the shown list, so after a filter it can be smaller than arrResult.
        return  filteredList.size();
    }

    /**
     * Empties both lists and redraws; when they are the same object, the second clear has nothing
     * left to remove.
     */
    public void clear() {
        arrResult.clear();
        filteredList.clear();
        notifyDataSetChanged();
    }

    /**
     * Merges each statement into arrResult, then shows the full list again, which discards any
     * active filter. No notify call is made here.
     */
    public void addAll(ArrayList<BillStatement> orders) {
        for(BillStatement order : orders) {
            add(order);
        }
        refreshFilteredList();
    }

    /**
     * Statements are matched by billing statement id. When both sales order numbers are set, the
     * entry is replaced only if they are equal, and otherwise left alone without appending. When
     * either number is null, a matching id alone replaces it. For example, ids equal with sales
     * orders "A1" and "A2" leave the list unchanged.
     */
    public void add(BillStatement order) {
        int bmi;

        for(bmi=0; bmi<arrResult.size(); bmi++) {

            if(arrResult.get(bmi).getBilling_statement_id().equals(order.getBilling_statement_id())) {
                if(arrResult.get(bmi).getSales_order_number() != null && order.getSales_order_number() != null) {
                    if(arrResult.get(bmi).getSales_order_number().equals(order.getSales_order_number())) {
                        arrResult.set(bmi, order);
                    }
                }
                else {
                    arrResult.set(bmi, order);
                }
                // Stopping at the first id match keeps bmi below the size, so the append below
                // runs only when no id matched.
                break;
            }
        }
        // Reaching the end of the loop means bmi equals the size, so the statement is new and is
        // appended.
        if(bmi == arrResult.size()) arrResult.add(order);
    }

    private void refreshFilteredList() {
        // Points the shown list back at arrResult itself, without copying it.
        this.filteredList = arrResult;
    }

    private void bindView(final int pos, ViewHolder holder) {
        String entity_name = "";

        final SimpleDateFormat MySQLFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        final SimpleDateFormat DateFormattedFormat = new SimpleDateFormat("MMM dd, yyyy");
        final SimpleDateFormat TimeFormattedFormat = new SimpleDateFormat("h:mm a");

        // The row comes from the shown list, so positions refer to filtered and sorted order.
        BillStatement order = filteredList.get(pos);

        if(order.getCompany_name() != null && !order.getCompany_name().equals("")) entity_name = order.getCompany_name();
        else if(order.getBranch_name() != null && !order.getBranch_name().equals("")) entity_name = order.getBranch_name();
        else entity_name = order.getFirst_name() + " " + order.getLast_name();

        switch (pageFlag) {
            case "collection_dispatch" :
                break;
            case "instore_collection" :
            case "make_collection" :
            case "instore_billing" :
            case "instore_utang" :
            default :
                break;
        }
        // Date and time both come from created_at; the "instore_collection_history" branch below
        // replaces the date with the remitted date.
        holder.bill_date.setText(GeneralUtils.formatDateOnly(order.getCreated_at()));
        holder.bill_time.setText(GeneralUtils.formatTimeOnly(order.getCreated_at()));
        String cust_name = order.getCustomer_name();
        // An empty customer name shows as "NO NAME".
        holder.bill_company.setText( (cust_name.equals("") ? "NO NAME" : cust_name) );
        // The balance is parsed as a double before formatting, so a non-numeric balance string
        // throws NumberFormatException.
        holder.bill_amt.setText(GeneralUtils.formatMoney(Double.parseDouble(order.getBalance())) );
        holder.bill_due.setText(GeneralUtils.formatDueDateOnly(order.getDue_date()) );

        // The four in-store and collection flags show the sales entry number. Collection history
        // shows the billing statement number, the remitted date and amount, and hides the time and
        // the details icon.
        if (pageFlag.equals("instore_collection") || pageFlag.equals("make_collection") || pageFlag.equals("instore_billing") || pageFlag.equals("instore_utang")) {
            holder.bill_no.setVisibility(View.VISIBLE);
            holder.bill_no.setText( "# " + order.getSales_entry_number() );
        }else if (pageFlag.equals("instore_collection_history")) {
            holder.bill_no.setVisibility(View.VISIBLE);
            holder.bill_no.setText( "# " + order.getBilling_statement_number() );
            holder.bill_date.setText( GeneralUtils.formatDateOnly(order.getRemitted_dated_at()) ); //date
            holder.bill_time.setVisibility(View.GONE);
            holder.details.setVisibility(View.GONE);
            holder.bill_amt.setText(GeneralUtils.formatMoney(Double.parseDouble(order.getRemitted_amount())) );
        }

        // Only rows outside "instore_utang" and collection history get a click handler. INVISIBLE
        // hides the details icon but keeps its space, unlike GONE.
        if (!pageFlag.equals("instore_utang") && !pageFlag.equals("instore_collection_history")) {

            holder.details.setVisibility(View.INVISIBLE);

            holder.bill_entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap sends an analytics event with custom dimensions taken from the
                    // cache, so mContext must be a Main2Activity.
                    Tracker t = ((Main2Activity) mContext).getBusinessPackApplication().getTracker();
                    TrackHelper.track()
                            .dimension(5, GeneralUtils.getTimestamp())
                            .dimension(6, cache.getString("is_connected","false"))
                            .dimension(3, cache.getString("store_type",""))
                            .dimension(4, "Superstore")
                            .dimension(7, cache.getString("store_id"))
                            .event("Collection","Collection Order Details Screen")
                            .path("/CollectionOrderDetailsFragment")
                            .with(t);
                    // The item is read from the shown list at click time using the bound position,
                    // so a later filter or sort can change which statement it is.
                    callDetailedOrderMemo(filteredList.get(pos));
                }
            });
        }
    }

    /**
     * Builds a new list from checkHash's values in the map's iteration order, not in row order.
     */
    public ArrayList<BillStatement> getAllCheckedBill() {
        ArrayList<BillStatement> org = new ArrayList<>();
        BillStatement ord;

        for (Map.Entry<Integer, BillStatement> entry : checkHash.entrySet()) {
            ord = entry.getValue();
            org.add(ord);
        }
        return org;
    }

    private void callDetailedOrderMemo(BillStatement order) {
        callback.onItemClick(order);
    }

    /**
     * Sorts the shown list in place and does not notify observers, so the caller must refresh the
     * view. When the two lists are the same object, this also reorders arrResult.
     */
    public void sort(final boolean ascending, final int column) {
        Collections.sort(filteredList, new Comparator<BillStatement>() {
            @Override
            public int compare(BillStatement orderMemo1, BillStatement orderMemo2) {
                if (ascending) {
                    if (column==SORT_DATE) {
                        // Dates and due dates are compared as text, ignoring case; this matches
                        // time order only when both strings share one zero-padded pattern, such as
                        // "yyyy-MM-dd HH:mm:ss".
                        return orderMemo1.getCreated_at().compareToIgnoreCase(orderMemo2.getCreated_at());
                    } else if (column==SORT_DUE) {
                        return orderMemo1.getDue_date().compareToIgnoreCase(orderMemo2.getDue_date());
                    } else if (column==SORT_AMT) {
                        return orderMemo1.getTotal_amount().compareTo(orderMemo2.getTotal_amount());
                    } else {

                        // The name key uses the same fallback as bindView: company, then branch,
                        // then first and last name.
                        String order1EntityName = "", order2EntityName = "";
                        if(orderMemo1.getCompany_name() != null && !orderMemo1.getCompany_name().equals("")) order1EntityName = orderMemo1.getCompany_name();
                        else if(orderMemo1.getBranch_name() != null && !orderMemo1.getBranch_name().equals("")) order1EntityName = orderMemo1.getBranch_name();
                        else order1EntityName = orderMemo1.getFirst_name() + " " + orderMemo1.getLast_name();
                        if(orderMemo2.getCompany_name() != null && !orderMemo2.getCompany_name().equals("")) order2EntityName = orderMemo2.getCompany_name();
                        else if(orderMemo2.getBranch_name() != null && !orderMemo2.getBranch_name().equals("")) order2EntityName = orderMemo2.getBranch_name();
                        else order2EntityName = orderMemo2.getFirst_name() + " " + orderMemo2.getLast_name();

                        return order1EntityName.compareToIgnoreCase(order2EntityName);
                    }
                } else {
                    // Descending order is the ascending comparison with the two arguments swapped.
                    if (column==SORT_DATE) {
                        return orderMemo2.getCreated_at().compareToIgnoreCase(orderMemo1.getCreated_at());
                    } else if (column==SORT_DUE) {
                        return orderMemo2.getDue_date().compareToIgnoreCase(orderMemo1.getDue_date());
                    } else if (column==SORT_AMT) {
                        return orderMemo2.getTotal_amount().compareTo(orderMemo1.getTotal_amount());
                    } else {

                        String order1EntityName = "", order2EntityName = "";
                        if(orderMemo1.getCompany_name() != null && !orderMemo1.getCompany_name().equals("")) order1EntityName = orderMemo1.getCompany_name();
                        else if(orderMemo1.getBranch_name() != null && !orderMemo1.getBranch_name().equals("")) order1EntityName = orderMemo1.getBranch_name();
                        else order1EntityName = orderMemo1.getFirst_name() + " " + orderMemo1.getLast_name();
                        if(orderMemo2.getCompany_name() != null && !orderMemo2.getCompany_name().equals("")) order2EntityName = orderMemo2.getCompany_name();
                        else if(orderMemo2.getBranch_name() != null && !orderMemo2.getBranch_name().equals("")) order2EntityName = orderMemo2.getBranch_name();
                        else order2EntityName = orderMemo2.getFirst_name() + " " + orderMemo2.getLast_name();

                        return order2EntityName.compareToIgnoreCase(order1EntityName);
                    }
                }
            }
        });
    }

    private Filter filter;

    @Override
    public Filter getFilter() {
        // One filter instance is created on first use and reused for every later query.
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filterString) {

            FilterResults results = new FilterResults();

            // A null or empty query yields arrResult itself, so publishing it makes both fields
            // refer to one list again.
            if (filterString != null && filterString.length() != 0) {
                ArrayList<BillStatement> filteredList = new ArrayList<BillStatement>();
                for (int c = 0; c < arrResult.size(); c++) {
                    String order_entity = "";
                    if(arrResult.get(c).getCompany_name() != null && !arrResult.get(c).getCompany_name().equals("")) order_entity = arrResult.get(c).getCompany_name();
                    else if(arrResult.get(c).getBranch_name() != null && !arrResult.get(c).getBranch_name().equals("")) order_entity = arrResult.get(c).getBranch_name();
                    else order_entity = arrResult.get(c).getFirst_name() + " " + arrResult.get(c).getLast_name();

                    // Matching is a case-insensitive substring test against the trimmed query; for
                    // example, " acme " matches "ACME Trading".
                    if (order_entity.toLowerCase().contains(filterString.toString().toLowerCase().trim())) {
                        filteredList.add(arrResult.get(c));
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            } else {
                results.values = arrResult;
                results.count = arrResult.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // Replaces the shown list with the filter result and redraws; the cast expects the
            // ArrayList built above or the list held in arrResult.
            filteredList = (ArrayList<BillStatement>) results.values;
            BillingStatementRecycleViewAdapter.this.notifyDataSetChanged();
        }

    }
}
