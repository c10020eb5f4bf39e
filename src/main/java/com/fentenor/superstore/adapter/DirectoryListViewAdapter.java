/*
 * Lists customers in a ListView and lets the user search them by first name, last name or company
 * name. filteredData drives the count and every row, while originalData stays the source that
 * ItemFilter searches. The flag passed to the constructor sets each row's behaviour. With
 * "consignment", the button reads "COUNT", shows the last manual count date, and opens
 * ConsignmentProductListFragment. With any other flag, the button calls
 * Main2Activity.callPricingList. The details area always opens CustomerDetailsFragment. The
 * context has to be a Main2Activity, because the click handlers and fragment transactions cast it
 * to one.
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

import androidx.fragment.app.FragmentTransaction;

import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.CustomerDetailsFragment;
import com.fentenor.superstore.fragment.consignment.ConsignmentProductListFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class DirectoryListViewAdapter extends BaseAdapter implements Filterable {
    private static final String TAG = "DirectoryListViewAdapter";


    /**
     * Per adapter, so each instance uses the inflater of its own context.
     */
    private LayoutInflater inflater = null;
    private Context mContext;
    /**
     * The three list fields start as the same list object. Only filteredData is later replaced by
     * filter results.
     */
    private List<Customer> originalData = null;
    private List<Customer> arrResult;
    private List<Customer> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();
    private String flag;

    /**
     * newView fills this holder and stores it as the row's tag, and bindView reads it back.
     */
    public class Holder {
        TextView nameTxt, last_consign_date;
        Button getOrderBtn;
        ImageView icn_approve, icn_disapprove;
        LinearLayout lin_last_consign_date;
    }

    /**
     * Being protected, this lets a subclass supply the holder that newView fills.
     */
    protected DirectoryListViewAdapter.Holder getHolder() {
        return new DirectoryListViewAdapter.Holder();
    }

    public DirectoryListViewAdapter(Context ctx, List<Customer> obj, String nature) {
        this.arrResult = obj;
        mContext = ctx;
        filteredData = obj;
        this.originalData = obj;
        flag = nature;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return filteredData.size();
    }

    /**
     * The click handlers in getView look up customers by position in filteredData, not through
     * this method.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private class ItemFilter extends Filter {
        private Object lock;

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Timber.d(originalData + "_________________" + filteredData);
            // A null constraint is treated as empty text, and matching is done in lowercase.
            String filterString = constraint == null ? "" : constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<Customer> list = originalData;

            int count = list.size();
            final ArrayList<Customer> nlist = new ArrayList<>(count);
            String filterableString;
            String filterableString2;
            String filterableString3;


            if (constraint == null || constraint.length() == 0) {

                // An empty constraint returns originalData itself, not a copy.
                results.values = originalData;
                results.count = originalData.size();

            } else
            {
                for (int i = 0; i < count; i++) {

                    filterableString = list.get(i).getFirstname(); //NAME
                    filterableString2 = list.get(i).getLastname();
                    filterableString3 = list.get(i).getCompany_name();

                    // A customer matches if any of the three fields contains the text. For
                    // example, "acme" matches by company name even when neither name contains it.
                    if (filterableString.toLowerCase().contains(filterString) || filterableString2.toLowerCase().contains(filterString) || filterableString3.toLowerCase().contains(filterString)) {
                        nlist.add(list.get(i));
                    }
            }
                    results.values = nlist;
                    results.count = nlist.size();

                if(filterString == null || filterString.equals("")){
                    results.values = originalData;
                    results.count = originalData.size();
                }
        }
            return results;
        }



        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Whatever list the filter published becomes the source for getCount, bindView and the
            // click handlers.
            filteredData = (ArrayList<Customer>) results.values;
            if (results.count>0) {
                notifyDataSetChanged();
            }else {
                notifyDataSetInvalidated();
            }

        }


    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_directory, null);
            // Only a newly inflated row gets a holder. Recycled rows keep the one they were tagged
            // with.
            convertView = newView(convertView);
        } else {
            Holder h = (Holder) convertView.getTag();
        }

        Button getOrderBtn = convertView.findViewById(R.id.getOrderBtn);
        LinearLayout img_details = convertView.findViewById(R.id.img_details);

        // Because the flag is fixed for the adapter, every row shows the same button label.
        if (flag.equals("consignment")) getOrderBtn.setText("COUNT");

        // The listeners are set again on every call so that each one captures the current
        // position. A recycled row would otherwise open the customer it showed before.
        getOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag.equals("consignment")) // if consignment is the nature of the list, take user to consignment
                {
                    // The customer is read from filteredData when the click happens, so it is the
                    // one on show at that position after filtering.
                    callConsignmentProductList(filteredData.get(position));
                } else // otherwise, open the pricing list
                {
                    ((Main2Activity) mContext).callPricingList(filteredData.get(position), "");
                }
            }
        });

        img_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCustomerDetails(filteredData.get(position));
            }
        });

        // This has to run after newView, because bindView reads the holder from the view's tag.
        bindView(position, convertView);
        return convertView;
    }

    protected View newView(View convertView) {
        DirectoryListViewAdapter.Holder holder = getHolder();

        holder.nameTxt = convertView.findViewById(R.id.nameText);
        holder.getOrderBtn = convertView.findViewById(R.id.getOrderBtn);
        holder.lin_last_consign_date = convertView.findViewById(R.id.lin_last_consign_date);
        holder.last_consign_date = convertView.findViewById(R.id.last_consign_date);

        convertView.setTag(holder);

        return convertView;
    }

    private void bindView(int position, View view) {
        Customer objCust = filteredData.get(position);
        DirectoryListViewAdapter.Holder holder = (DirectoryListViewAdapter.Holder) view.getTag();
        holder.nameTxt.setText(objCust.getFirstname() + " " + objCust.getLastname());

        objCust.getApproval_status().toLowerCase().equals("disapproved");

        // The date row is made visible only here. Since flag is the same for all rows, rows in
        // other lists keep whatever visibility the layout gives them.
        if(flag.equals("consignment")) {
            // if nature of list is consignment, set the last consign date
            holder.lin_last_consign_date.setVisibility(View.VISIBLE);
            holder.last_consign_date.setText(objCust.getLast_manual_count());
        }
    }

    /**
     * Copies the customer's fields into a HashMap under fixed string keys and passes it as
     * "bundle_customer" to a new ConsignmentProductListFragment. That fragment replaces the
     * content of fragment_container and is pushed onto the back stack as "Consignment", so Back
     * returns to this list.
     */
    public void callConsignmentProductList(Customer obj) {
        HashMap map = new HashMap();
        map.put("firstname", obj.getFirstname());
        map.put("lastname", obj.getLastname());
        map.put("email", obj.getCustomer_email());
        map.put("landline", obj.getCustomer_landline());
        map.put("mobileno", obj.getCustomer_landline());
        map.put("default_address", obj.getDefault_address());
        map.put("default_city", obj.getDefault_city());
        map.put("company_address", obj.getDefault_address());
        map.put("company_name", obj.getCompany_name());
        map.put("company_city", obj.getCompany_city());
        map.put("customer_id", obj.getCustomer_id());
        map.put("payment_type", obj.getPayment_type());
        map.put("customer_code", obj.getCustomer_code());
        map.put("company", obj.getCompany());
        map.put("company_id", obj.getCompany_id());
        map.put("branch_id", obj.getBranch_id());
        map.put("branch_name", obj.getBranch_name());
        map.put("w_sales_invoice", obj.getW_sales_invoice());
        map.put("business_type_name", obj.getBusiness_type_name());

        GeneralUtils.hideKeyboard(((Main2Activity) mContext).getCurrentFocus());

        Bundle args = new Bundle();
        // The fragment's static list_ctr is shared, so it is cleared before the new fragment
        // opens.
        ConsignmentProductListFragment.list_ctr.clear();
        args.putSerializable("bundle_customer", map);
        ConsignmentProductListFragment frag = new ConsignmentProductListFragment();
        frag.setArguments(args);

        ((Main2Activity) mContext).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, frag).addToBackStack("Consignment").commit();
    }

    /**
     * Passes the Customer object whole as a Serializable argument and shows
     * CustomerDetailsFragment in fragment_container. It is added to the back stack as
     * "CustomerDetails", so Back returns to the directory.
     */
    public void callCustomerDetails(Customer customer) {
        // The keyboard is hidden first so it doesn't stay over the details screen.
        GeneralUtils.hideKeyboard(((Main2Activity) mContext).getCurrentFocus());

        CustomerDetailsFragment frag = new CustomerDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("customer", customer);
        frag.setArguments(args);

        FragmentTransaction ft = ((Main2Activity) mContext).getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, frag).addToBackStack("CustomerDetails");
        ft.commit();
    }
}
