/*
 * RecyclerView adapter for consigned-directory entries, shown as list_directory rows with the
 * entry's getValue().getName(). The row button reads "VIEW" or "COUNT" depending on
 * GeneralUtils.adminCredential(). Tapping the button opens ConsignmentProductListFragment with a
 * serialized map of the entry's location fields. The adapter holds the caller's list; add and
 * addAll upsert by getValue().get_id(), and remove deletes by that id. Navigation casts the
 * context to Main2Activity, so the adapter must be created with that activity.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ConsignedDirectoryReycleViewAdapter extends RecyclerView.Adapter<ConsignedDirectoryReycleViewAdapter.ViewHolder> {
    /**
     * The empty list from this initializer is replaced by the constructor argument, so the adapter
     * edits the caller's list directly.
     */
    ArrayList<ConsignedDirectory> resultList = new ArrayList<ConsignedDirectory>();
    Context context;
    String pageFlag;

    public ConsignedDirectoryReycleViewAdapter(Context c, ArrayList<ConsignedDirectory> results, String page_flag){
        this.resultList = results;
        this.context = c;
        this.pageFlag = page_flag;
    }

    @Override
    public ConsignedDirectoryReycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.list_directory, parent, false);
        ConsignedDirectoryReycleViewAdapter.ViewHolder holder = new ConsignedDirectoryReycleViewAdapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ConsignedDirectoryReycleViewAdapter.ViewHolder holder, final int position) {
        // The entry is captured at bind time. When a holder is recycled, onBindViewHolder runs
        // again and replaces the listener, so a click always acts on the entry the row currently
        // shows.
        final ConsignedDirectory customer = resultList.get(position);

        holder.nameTxt.setText(customer.getValue().getName());

        if (GeneralUtils.adminCredential()) {
            holder.getOrderBtn.setText("VIEW");
        } else {
            holder.getOrderBtn.setText("COUNT");
        }

        holder.getOrderBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                callConsignmentProductList(customer);
            }
        });
        holder.img_details.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
    }



    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameText)
        TextView nameTxt;
        @BindView(R.id.nameText_approve)
        TextView nameTxt_approve;
        @BindView(R.id.nameText_disapprove)
        TextView nameText_disapprove;
        @BindView(R.id.last_consign_date)
        TextView last_consign_date;
        @BindView(R.id.getOrderBtn)
        Button getOrderBtn;
        @BindView(R.id.lin_last_consign_date)
        LinearLayout lin_last_consign_date;
        @BindView(R.id.img_details)
        LinearLayout img_details;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setTag(this);

        }
    }

    public void clear(){
        resultList.clear();
        notifyDataSetChanged();
    }

    /**
     * An entry with a matching id is replaced at the same index; otherwise pos stays at size and
     * the entry is appended at the end. For example, with ids [w1, w2], adding w2' overwrites
     * index 1, and adding w3 leaves pos at 2, so it is appended as index 2.
     */
    public void add(ConsignedDirectory model){
        // stays at size() when no entry with the same id exists
        int pos = resultList.size();
        for(int x=0;x<resultList.size();x++){
            if(resultList.get(x).getValue().get_id().equals(model.getValue().get_id())){
                resultList.set(x, model);
                pos = x;
                break;
            }
        }

        if (pos == resultList.size()) {
            resultList.add(model);
        }
    }

    public void addAll(List<ConsignedDirectory> modelList){
        for(ConsignedDirectory m : modelList){
            add(m);
        }
    }

    /**
     * Finds the first entry whose getValue().get_id() equals item, removes it, and notifies
     * RecyclerView of that single position.
     */
    public void remove(String item){
        int position = -1;
        for(int x=0;x<resultList.size();x++){
            if(resultList.get(x).getValue().get_id().equals(item)){
                position = x;
                break;
            }
        }
        this.resultList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Copies the location fields from getValue() into the map, together with w_sales_invoice taken
     * from the entry itself. adminflag is put only for admin credentials, so for other users the
     * fragment receives no such key at all.
     */
    public void callConsignmentProductList(ConsignedDirectory model){
        HashMap<String, String> params = new HashMap<>();

        params.put("city", model.getValue().getCity());
        params.put("name", model.getValue().getName());
        params.put("short_name", model.getValue().getShort_name());
        params.put("is_unmanned", model.getValue().getIs_unmanned());
        params.put("address", model.getValue().getAddress());
        params.put("id", model.getValue().get_id());
        params.put("type", model.getValue().getType());
        params.put("warehouse_type", model.getValue().getWarehouse_type());
        params.put("w_sales_invoice", model.getW_sales_invoice());
        params.put("company_id", model.getValue().getCompany_id());

        GeneralUtils.hideKeyboard(((Main2Activity)context).getCurrentFocus());
        Timber.d("??????>>>>>>>>>>>>>>>>> " + params);

        Bundle args = new Bundle();
        // Empties the shared static list_ctr before the new fragment is created, so it starts
        // without entries from an earlier opening.
        ConsignmentProductListFragment.list_ctr.clear();

        args.putSerializable("bundle_customer",params);
        if (GeneralUtils.adminCredential()) {
            args.putString("adminflag","true");
        }

        Fragment fragment = new ConsignmentProductListFragment();
        fragment.setArguments(args);

        ((Main2Activity)context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,fragment)
                .addToBackStack("Consignment")
                .commit();
    }

    /**
     * Hands the entry over through the static CustomerDetailsFragment.dcustomer, which must be set
     * before the transaction commits. The "CustomerDetails" back-stack entry lets Back return
     * here.
     */
    public void callCustomerDetails(ConsignedDirectory dcustomer){
        GeneralUtils.hideKeyboard(((Main2Activity)context).getCurrentFocus());
        CustomerDetailsFragment.dcustomer = dcustomer;
        Fragment fragment = new CustomerDetailsFragment();
        FragmentManager fragmentManager = ((Main2Activity)context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container,fragment)
                .addToBackStack("CustomerDetails");
        fragmentTransaction.commit();

    }
}
