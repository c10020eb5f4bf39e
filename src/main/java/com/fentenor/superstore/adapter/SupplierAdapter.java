/*
 * Shows suppliers in a RecyclerView, with each row showing a company name and a default address,
 * and opens a receiving form for a supplier when its details area is tapped. Rows are inflated
 * from list_directory. The ViewHolder binds its views through ButterKnife and fixes once which of
 * them are visible, while onBindViewHolder fills in each supplier's text. The list given to the
 * constructor is the backing list, so clear, add, addAll and remove change it in place. Company
 * names, compared ignoring case, serve as the key for add and remove.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.Supplier;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.receiving.ReceivingFormFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.ViewHolder> {
    /**
     * The initial empty list is replaced in the constructor, so the caller's list is the one that
     * is shown and changed.
     */
    ArrayList<Supplier> resultList = new ArrayList<>();
    String pageFlag;
    Context context;

    public SupplierAdapter(Context context, ArrayList<Supplier> customerList, String pageFlag) {
        super();
        this.resultList = customerList;
        this.context = context;
        this.pageFlag = pageFlag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_directory, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // customer is final so that the click listener created below can capture it.
        final Supplier customer = resultList.get(position);

        // nameTxt is hidden on every bind. The company name goes into nameTxt_approve and the
        // address into subnameText, each passed through GeneralUtils.getVal.
        holder.nameTxt.setVisibility(View.GONE);
        holder.subnameText.setText(GeneralUtils.getVal(customer.default_address));
        holder.subnameText.setVisibility(View.VISIBLE);
        holder.nameTxt_approve.setText(GeneralUtils.getVal(customer.company_name));

        // A fresh listener replaces the old one each time a recycled holder is rebound, so a tap
        // always opens the supplier now at this row.
        holder.img_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCustomerDetails(customer);
            }
        });
    }

    // Return the size arraylist
    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public void clear() {
        resultList.clear();
        // notifyDataSetChanged makes the RecyclerView redraw, because every row is gone.
        notifyDataSetChanged();
    }

    // Add an item, replacing any with the same company name
    public void add(com.fentenor.businesspack_db.model.Supplier c) {
        // i is declared outside the loop so that its final value shows whether a match was found.
        int i;

        for (i = 0; i < resultList.size(); i++) {
            // check if item already exists
            if (resultList.get(i).company_name.equalsIgnoreCase(c.company_name)) {
                resultList.set(i, c);
                break;
            }
        }

        // i equals the size only if the loop finished without a break. For example, with three
        // suppliers and a match at index 1, the loop stops with i = 1, the entry is replaced, and
        // nothing is appended. add does not notify the RecyclerView.
        if (i == resultList.size()) {
            resultList.add(c);
        }
    }

    // Add a list of items
    public void addAll(List<com.fentenor.businesspack_db.model.Supplier> list) {
        // Entries are added one by one through add, so a later supplier replaces an earlier one
        // with the same company name, ignoring case. No notification is sent here either.
        for (com.fentenor.businesspack_db.model.Supplier c: list) {
            add(c);
        }
    }

    public void remove(String item) {
        int position = -1;
        for (int i = 0; i < resultList.size(); i++) {
            // Only the first case-insensitive match is removed, and notifyItemRemoved updates just
            // that row. If there is no match, the method returns without changes.
            if (item.equalsIgnoreCase(resultList.get(i).company_name)) {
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

    public void callCustomerDetails(Supplier supplier) {
        ReceivingFormFragment _frag = ReceivingFormFragment.newInstance(supplier);

        // context must be a Main2Activity, or this cast throws ClassCastException.
        FragmentManager fm = ((Main2Activity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Replacing the fragment in fragment_container and adding the transaction to the back
        // stack lets Back return to this list.
        transaction.replace(R.id.fragment_container, _frag)
                .addToBackStack("ReceivingFormFragment");
        transaction.commit();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subnameText)
        TextView subnameText;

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

        @BindView(R.id.arrow)
        ImageView arrow;

        @BindView(R.id.lin_last_consign_date)
        LinearLayout lin_last_consign_date;

        @BindView(R.id.img_details)
        LinearLayout img_details;

        @BindView(R.id.item)
        LinearLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the lines below use the bound fields. These
            // visibility settings do not depend on the supplier, so they are applied once per
            // holder rather than on each bind.
            ButterKnife.bind(this, itemView);

            nameTxt_approve.setCompoundDrawables(null, null, null, null);
            nameText_disapprove.setCompoundDrawables(null, null, null, null);
            nameText_disapprove.setVisibility(View.GONE);
            nameTxt_approve.setVisibility(View.VISIBLE);
            getOrderBtn.setVisibility(View.GONE);
            arrow.setVisibility(View.VISIBLE);

            itemView.setTag(this);
        }
    }
}
