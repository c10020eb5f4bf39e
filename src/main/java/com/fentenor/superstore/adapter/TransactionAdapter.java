/*
 * Lists sales transactions with their date, number and formatted total, and forwards row taps and
 * print taps to a callback. It also reports the summed total each time a batch is added. The
 * callback is the fragment given to the constructor, which must implement
 * TransactionAdapterCallback. The list passed in is the backing list. add only appends, addAll
 * appends and then notifies and reports the total, and remove deletes an entry by id.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {

    private List<com.fentenor.businesspack_db.model.SOWithProduct2> list;
    private Context context;
    private TransactionAdapterCallback callback;

    /**
     * onItemClick and onPrint receive the tapped transaction. onTotalAmtChanged receives the sum
     * of all totals in the list.
     */
    public interface TransactionAdapterCallback {
        void onItemClick(SOWithProduct2 item);
        void onPrint(SOWithProduct2 item);
        void onTotalAmtChanged(double totalAmt);
    }

    public TransactionAdapter(Context context, Fragment fragment, List<SOWithProduct2> list) {
        this.context = context;
        this.list = list;

        // If the fragment does not implement the interface, the cast fails and is rethrown with a
        // clearer message.
        try {
            this.callback = (TransactionAdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView number;
        TextView amt;
        LinearLayout print;
        LinearLayout listLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.date);
            number = itemView.findViewById(R.id.number);
            amt = itemView.findViewById(R.id.amt);
            print = itemView.findViewById(R.id.print);
            listLayout = itemView.findViewById(R.id.listLayout);

            itemView.setTag(this);
        }
    }

    @Override
    public TransactionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_transaction, parent, false);

        // Return a new holder instance
        return new TransactionAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TransactionAdapter.ViewHolder holder, int position) {
        // item is final so that both click listeners below can capture it.
        final SOWithProduct2 item = list.get(position);

        holder.date.setText(GeneralUtils.formatDateOnly(item.getDated_at()));
        holder.number.setText(item.getPos_number());
        holder.amt.setText(GeneralUtils.formatMoney(item.getTotal_amount()));
        // Listeners are reset on each bind, so a recycled row always reports the transaction it
        // currently shows.
        holder.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onPrint(item);
            }
        });
        holder.listLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * This does not notify the RecyclerView; addAll does that once after the whole batch.
     */
    public void add(SOWithProduct2 item) {
        list.add(item);
    }

    // Add a list of items
    public void addAll(List<SOWithProduct2> list) {
        // The parameter shadows the field, but add appends to the field, so the batch ends up in
        // the backing list.
        for (com.fentenor.businesspack_db.model.SOWithProduct2 d: list) {
            add(d);
        }

        notifyDataSetChanged();
        // computeTotal sums the whole backing list, not just the batch. For example, an existing
        // 100.0 plus a batch of 20.0 and 30.0 reports 150.0. remove and clear do not report a new
        // total.
        callback.onTotalAmtChanged(computeTotal());
    }

    private double computeTotal() {
        double totalAmt = 0;

        for (com.fentenor.businesspack_db.model.SOWithProduct2 d: list) {
            totalAmt += d.getTotal_amount();
        }

        return totalAmt;
    }

    public void remove(String item) {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            // Ids are compared with equals, so the match is exact and case-sensitive. Only the
            // first match is removed.
            if (item.equals(list.get(i).getId())) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
    }

    public List<SOWithProduct2> getAll() {
        // This returns the backing list itself, so changes made through it affect the adapter
        // without a notification.
        return list;
    }

}
