/*
 * Backs a ListView of consigned clients. Each row shows the client name, total SKUs and last
 * manual count date, and the list can be narrowed by a text filter. The constructor points
 * originalData, filteredData and arrResult at the same list. ItemFilter builds a new match list
 * from originalData, and publishResults swaps it into filteredData, so getCount and row binding
 * follow the current filter. A row's button opens ConsignmentProductListFragment and its details
 * area opens CustomerDetailsFragment; both replace fragment_container and push a back-stack entry.
 * The navigation code casts the context to Main2Activity, so the adapter must be created with that
 * activity.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentenor.businesspack_db.model.ConsignedDirectory;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.CustomerDetailsFragment;
import com.fentenor.superstore.fragment.consignment.ConsignmentProductListFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class ConsignedDirectoryListViewAdapter extends BaseAdapter implements Filterable {
    private static final String TAG = "DirectoryListViewAdapter";

    /**
     * Per adapter, so each instance uses the inflater of its own context.
     */
    private LayoutInflater inflater=null;

    private Context mContext;

    /**
     * originalData is the unfiltered source that every filter pass reads from. filteredData is
     * what the list currently shows; both start as the caller's list.
     */
    private List<ConsignedDirectory> originalData = null;
    private List<ConsignedDirectory> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();

    private List<ConsignedDirectory> arrResult;

    private String flag;

    /**
     * Caches a row's child views in the row's tag, so rebinding a recycled row skips repeated
     * findViewById lookups.
     */
    public class Holder {
        TextView nameTxt;
        Button getOrderBtn;
        TextView lbl_consign_prod_count;
        TextView consign_prod_count;
        ImageView icn_approve;
        ImageView icn_disapprove;
        TextView last_consign_date;
        TextView txt_div;
        LinearLayout lin_last_consign_date;
    }

    public ConsignedDirectoryListViewAdapter(Context context, List<ConsignedDirectory> results, String flag) {
        this.arrResult = results;
        this.mContext = context;
        this.filteredData = results;
        this.originalData = results;

        this.flag = flag;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    protected Holder getHolder() {
        return new Holder();
    }

    /**
     * Fills a Holder from the inflated row and stores it as the view's tag. bindView reads that
     * tag back, so every new row must pass through here before it is bound.
     */
    protected View newView(View base) {
        final Holder holder = getHolder();

        holder.nameTxt = base.findViewById(R.id.nameText);
        holder.getOrderBtn = base.findViewById(R.id.getOrderBtn);
        holder.lin_last_consign_date = base.findViewById(R.id.lin_last_consign_date);
        holder.last_consign_date = base.findViewById(R.id.last_consign_date);

        holder.lbl_consign_prod_count = base.findViewById(R.id.lbl_consign_prod_count);
        holder.consign_prod_count = base.findViewById(R.id.consign_prod_count);
        holder.txt_div = base.findViewById(R.id.txt_div);


        base.setTag(holder);

        return base;
    }

    /**
     * Counts filteredData, so the list length shrinks and grows with the active filter.
     */
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public Filter getFilter() {
        return mFilter;
    }

    /**
     * A null convertView is inflated and given its Holder; a recycled view already carries one in
     * its tag. Click listeners are set again on every call because a recycled row may have shown
     * another position. They look up filteredData at click time, so they act on whatever entry
     * sits at that index in the current filtered list.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_directory, null);

            convertView = newView(convertView);

        } else {
            holder = (Holder) convertView.getTag();
        }


        Button btn = convertView.findViewById(R.id.getOrderBtn);
        LinearLayout img = convertView.findViewById(R.id.img_details);

        btn.setText("VIEW");
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                callConsignmentProductList(filteredData.get(position));
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                callCustomerDetails(filteredData.get(position));
            }
        });

        bindView(position, convertView);

        return convertView;
    }


    /**
     * Every bind sets the count and date sections to VISIBLE, so a recycled row always shows them
     * whatever state it was in before.
     */
    private void bindView(int pos, View base) {
        ConsignedDirectory dcustomer = filteredData.get(pos);
        Holder holder = (Holder) base.getTag();

        holder.nameTxt.setText( dcustomer.getClient_name());


        holder.consign_prod_count.setText(dcustomer.getTotal_sku());
        holder.lin_last_consign_date.setVisibility(View.VISIBLE);
        holder.last_consign_date.setText(dcustomer.getLast_manual_count_dated_at());
        holder.txt_div.setVisibility(View.VISIBLE);
        holder.lbl_consign_prod_count.setVisibility(View.VISIBLE);
        holder.consign_prod_count.setVisibility(View.VISIBLE);

    }

    /**
     * Passes the entry through the static field CustomerDetailsFragment.dcustomer instead of
     * fragment arguments, so the field must be set before the fragment is shown. The
     * "CustomerDetails" back-stack entry lets Back return to this list.
     */
    public void callCustomerDetails(ConsignedDirectory dcustomer){
        GeneralUtils.hideKeyboard(((Main2Activity)mContext).getCurrentFocus());
        CustomerDetailsFragment.dcustomer = dcustomer;
        Fragment fragment = new CustomerDetailsFragment();
        FragmentManager fragmentManager = ((Main2Activity)mContext).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container,fragment)
                .addToBackStack("CustomerDetails");
        fragmentTransaction.commit();

    }

    /**
     * Builds the customer map that the product list fragment reads under "bundle_customer". Only
     * the client name and client id are filled: the name goes into both firstname and company, and
     * the id into both company_id and branch_id. Every other key is present with an empty string.
     */
    public void callConsignmentProductList(ConsignedDirectory dcustomer){
        HashMap<String, String> params = new HashMap<>();

        params.put("firstname", dcustomer.getClient_name());
        params.put("lastname", "");
        params.put("email", "");
        params.put("landline", "");
        params.put("mobileno", "");
        params.put("default_address", "");
        params.put("default_city", "");
        params.put("company_address", "");
        params.put("company_name", "");
        params.put("company_city", "");

        params.put("customer_id", "");
        params.put("payment_type", "");

        params.put("customer_code", "");

        params.put("company", dcustomer.getClient_name());
        params.put("company_id", dcustomer.getClient_id());


        params.put("branch_id", dcustomer.getClient_id());
        params.put("branch_name", "");

        params.put("w_sales_invoice", "");

        GeneralUtils.hideKeyboard(((Main2Activity)mContext).getCurrentFocus());
        Timber.d("??????>>>>>>>>>>>>>>>>> " + params);

        Bundle args = new Bundle();
        // Empties the shared static list_ctr before the new fragment is created, so it does not
        // carry entries left from an earlier opening.
        ConsignmentProductListFragment.list_ctr.clear();

        // HashMap is Serializable, which is what lets the whole map travel in the Bundle.
        args.putSerializable("bundle_customer",params);
        args.putString("adminflag","true");

        Fragment fragment = new ConsignmentProductListFragment();
        fragment.setArguments(args);

        ((Main2Activity)mContext).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,fragment)
                .addToBackStack("Consignment")
                .commit();

    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread. The list swap therefore happens on the UI thread, where the ListView reads it.
     */
    private class ItemFilter extends Filter {

        private Object lock;

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            Timber.d(String.valueOf(originalData) + "_________________" + String.valueOf(filteredData));
            // Matching is a case-insensitive substring test against the client name or the sales
            // agent name. For example, "ann" matches a client "Joanna Store" or an agent "ANNE".
            String filterString = constraint == null ? "" : constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            final List<ConsignedDirectory> list = originalData;

            int count = list.size();
            final ArrayList<ConsignedDirectory> nlist = new ArrayList<ConsignedDirectory>(count);

            String filterableString ;


            // A null or empty constraint returns originalData itself, which restores the full
            // list.
            if (constraint != null && constraint.length() != 0) {

                for (int i = 0; i < count; i++) {

                    filterableString = list.get(i).getClient_name();
                    String filterableString2 = list.get(i).getSales_agent_name();

                    if (filterableString.toLowerCase().contains(filterString)
                            || filterableString2.toLowerCase().contains(filterString) ) {
                        Timber.d(">>>>>> " + filterableString);
                        nlist.add(list.get(i));
                    }
                }

                results.values = nlist;
                results.count = nlist.size();

                if (filterString == null || filterString.equals(""))//defensive, just in case
                {
                    results.values = originalData;
                    results.count = originalData.size();
                }

            }
            else {
                // add all objects
                results.values = originalData;
                results.count = originalData.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            filteredData = (ArrayList<ConsignedDirectory>) results.values;
            // Zero matches invalidates the data set; any other count sends a normal change
            // notification.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

    }
}
