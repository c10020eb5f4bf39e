/*
 * Lists purchase-order receivings as rows of company, receiving number, status, delivery date and
 * update time, and opens ReceivingDetailsActivity for a tapped row. add and addAll merge orders
 * into the caller's list by receiving number and send insert or change notifications; clear
 * empties the list and redraws it. Tapping a row packs the order's numbers, ids, label and a Gson
 * JSON copy of the whole order into the Intent.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.PurchaseOrder;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.ReceivingDetailsActivity;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;

import timber.log.Timber;

public class ReceivingListAdapter extends RecyclerView.Adapter<ReceivingListAdapter.ViewHolder> {
    private static final String TAG = "ReceivingListAdapter";
    private ArrayList<PurchaseOrder> resultList;
    private Context mContext;
    private Cache cache;
    private RecyclerView recyclerView;

    public void add(PurchaseOrder item) {
        int i = 0;

        // Because i outlives the loop, i == size afterwards means no row's receiving number
        // compared == to the item's, so the item is appended and announced with
        // notifyItemInserted. Otherwise the row at i is replaced in place; when the row at index 1
        // matches, for example, notifyItemChanged(1) rebinds it.
        for (; i < resultList.size(); i++) {

            if (this.resultList.get(i).getReceiving_number() == item.getReceiving_number()) {
                this.resultList.set(i, item);
                break;
            }
        }

        if (i == this.resultList.size()) {
            this.resultList.add(item);
            notifyItemInserted(this.resultList.size() - 1);
        } else {
            notifyItemChanged(i);
        }
    }

    public void addAll(ArrayList<PurchaseOrder> items) {
        for (int i = 0; i < items.size(); i++) {
            add(items.get(i));
        }
    }

    public ReceivingListAdapter(ArrayList<PurchaseOrder> resultList, Context mContext, RecyclerView recyclerView) {
        this.resultList = resultList;
        this.mContext = mContext;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        cache = Cache.open("user");
        return createHolder(parent, viewType);
    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_receiving, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ReceivingListAdapter.ViewHolder holder, int position) {
        PurchaseOrder po_item = resultList.get(position);
        // The date and time shown come from different fields: the date is the delivery date, while
        // the time comes from updated_at.
        holder.receiving_date.setText(GeneralUtils.formatDateOnly(po_item.getDelivery_dated_at()));
        holder.receiving_company.setText(po_item.getCompany_name());
        holder.receiving_status.setText(po_item.getStatus());
        holder.receiving_time.setText(GeneralUtils.formatTimeOnly(po_item.getUpdated_at()));
        holder.po_num.setText(String.valueOf(po_item.getReceiving_number()));

        // A new listener is set on every bind. It captures the bind-time position and looks the
        // order up again on click, so it opens whatever order sits at that index when tapped.
        holder.lin_perItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PurchaseOrder item = resultList.get(position);
                Timber.d("PO item : " + item.getReceiving_number());

                // mContext must be a Main2Activity, because it is cast to start the activity and
                // set the slide animations; any other context throws ClassCastException on click.
                Intent intent = new Intent(mContext, ReceivingDetailsActivity.class);
                intent.putExtra("po_number", item.getPurchase_order_number());
                intent.putExtra("receiving_number", item.getReceiving_number());
                intent.putExtra("receiving_id", item.getReceiving_id());
                intent.putExtra("po_id", item.getPurchase_order_id());
                // Besides its separate numbers and ids, the whole order also travels as Gson JSON
                // under the key po.
                intent.putExtra("po", new Gson().toJson(item));
                intent.putExtra("label", item.getLabel());

                ((Main2Activity) mContext).startActivity(intent);
                ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public void clear() {
        this.resultList.clear();
        // notifyDataSetChanged is used because every row disappears at once.
        notifyDataSetChanged();
    }

    public ArrayList<PurchaseOrder> getResultList() {
        return resultList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.receiving_date)
        TextView receiving_date;

        @BindView(R.id.receiving_company)
        TextView receiving_company;

        @BindView(R.id.po_num)
        TextView po_num;

        @BindView(R.id.receiving_status)
        TextView receiving_status;

        @BindView(R.id.receiving_time)
        TextView receiving_time;

        @BindView(R.id.lin_perItem)
        LinearLayout lin_perItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
