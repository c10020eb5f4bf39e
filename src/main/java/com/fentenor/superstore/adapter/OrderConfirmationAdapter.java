/*
 * Lists order memos, showing company, creation date and time, memo number and status for each.
 * Tapping a row opens OrderConfirmationActivity with that order as a Serializable extra. add and
 * remove find rows by order_memo_id and send per-item notifications. clear empties the list and
 * refreshes every row. The list given to the constructor is kept by reference and changed in
 * place.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.OrderTransferApproval;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.OrderConfirmationActivity;
import com.fentenor.superstore.utils.GeneralUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmationAdapter extends RecyclerView.Adapter<OrderConfirmationAdapter.ViewHolder>{

    private static final String TAG = OrderConfirmationAdapter.class.getSimpleName();

    private Context mContext;
    private RecyclerView recyclerView;
    private List<OrderTransferApproval> orderMemoList;
    private Cache cache;

    public OrderConfirmationAdapter(ArrayList<OrderTransferApproval> orderMemoList, Context mContext, RecyclerView recyclerView) {
        this.orderMemoList = orderMemoList;
        this.mContext = mContext;
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        cache = Cache.open("user");

        return createHolder(parent, viewType);
    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_order_confirmation, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Holders are filled from the list at bind time, so any change to the list has to be
        // followed by a notify call before the rows show it.
        final OrderTransferApproval order = orderMemoList.get(position);

        holder.receiving_company.setText(order.getCompany());
        // Date and time come from the same created_at value, formatted separately by GeneralUtils.
        holder.receiving_date.setText(GeneralUtils.formatDateOnly(order.getCreated_at()));
        holder.receiving_time.setText(GeneralUtils.formatTimeOnly(order.getCreated_at()));
        holder.po_num.setText(order.getOrder_memo_number());
        holder.receiving_status.setText(order.getStatus());

        holder.lin_perItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position fixed at bind time is looked up when the row is tapped, so the
                // order opened is whatever sits at that index then. mContext must be a
                // Main2Activity for the casts below, and the slide transition is applied after
                // startActivity.
                Intent i = new Intent(mContext, OrderConfirmationActivity.class);
                // The cast requires OrderTransferApproval to implement Serializable, or the tap
                // throws ClassCastException.
                i.putExtra("order_memo_id", (Serializable) orderMemoList.get(position));
                ((Main2Activity)mContext).startActivity(i);
                ((Main2Activity)mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderMemoList.size();
    }

    public void clear() {
        orderMemoList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the row whose order_memo_id equals r's, otherwise appends. With ids [7, 9], adding
     * 9 sets index 1 and calls notifyItemChanged(1), while adding 12 appends and calls
     * notifyItemInserted(2). Rows with a null id never match, and neither does r when its own id
     * is null, so such entries are always appended.
     */
    public void add(OrderTransferApproval r) {
        int i;
        for (i = 0; i < orderMemoList.size(); i++) {
            if (orderMemoList.get(i).getOrder_memo_id() != null && orderMemoList.get(i).getOrder_memo_id().equals(r.getOrder_memo_id())) {
                orderMemoList.set(i, r);
                break;
            }
        }

        if (i == orderMemoList.size()) {
            orderMemoList.add(r);
            notifyItemInserted(orderMemoList.size() - 1);
        }else {
            notifyItemChanged(i);
        }
    }

    /**
     * Each entry goes through add, so duplicates by id replace earlier rows and each one sends its
     * own notification.
     */
    public void addAll(ArrayList<OrderTransferApproval> list) {
        for (OrderTransferApproval i : list) {
            add(i);
        }
    }

    /**
     * Removes only the first row whose id equals r and notifies its position; when nothing
     * matches, including when r is null, the list stays as it is.
     */
    public void remove(String r) {
        for (int temp = 0; temp < orderMemoList.size(); temp++) {
            if (orderMemoList.get(temp).getOrder_memo_id() != null && orderMemoList.get(temp).getOrder_memo_id().equals(r)) {
                orderMemoList.remove(temp);
                notifyItemRemoved(temp);
                return;
            }
        }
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
}
