/*
 * Shows a payment entry's allocated collections as a checklist and tracks which of them the user
 * has ticked. Each bind fills a row's texts and ties its checkbox to selectedArr.
 * PaymentEntryAdapter reads that list through getSelectedItems when the remit button is pressed.
 * The selection lives only as long as this adapter instance.
 */
package com.fentenor.superstore.adapter.paymententry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.paymententry.PaymentEntryItems;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentEntryDetailAdapter extends RecyclerView.Adapter<PaymentEntryDetailAdapter.ViewHolder> {
    private static LayoutInflater inflater;
    Context mContext;
    private List<PaymentEntryItems> arrResult;
    /**
     * Ticked items. Membership tests and removal go through PaymentEntryItems.equals, and the
     * checks in bindView keep each item in the list at most once.
     */
    private ArrayList<PaymentEntryItems> selectedArr = new ArrayList<>();

    public PaymentEntryDetailAdapter(Context c, ArrayList<PaymentEntryItems> arr) {
        this.arrResult = arr;
        mContext = c;

        inflater = (LayoutInflater) c.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the live list, not a copy, so later ticks change what the caller holds.
     */
    public ArrayList<PaymentEntryItems> getSelectedItems() {
        return selectedArr;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_payment_entry_detail, parent, false);
        return new ViewHolder(v);
    }

    private void bindView(int pos, ViewHolder holder) {
        final PaymentEntryItems child = arrResult.get(pos);

        // The T separator between date and time is replaced by a space before formatting.
        holder.date.setText(GeneralUtils.formatDateOnly(child.getDated_at().replace("T", " ")));
        holder.name.setText(child.getCollected_by());
        holder.collection_amount.setText(child.getAmount());
        holder.collection_payment_type.setText(child.getPayment_type());
        // The listener is replaced before setChecked below. When a recycled holder's checkbox
        // changes state, only this row's item is then added or removed; a listener left from the
        // earlier bind would edit the previous item instead.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !selectedArr.contains(child)) {
                    selectedArr.add(child);
                } else if (!isChecked) {
                    selectedArr.remove(child);
                }
            }
        });
        // The box is restored from selectedArr, so a ticked row stays ticked after scrolling. This
        // call fires the new listener, which leaves selectedArr unchanged: a contained item is not
        // added again, and removing an absent one does nothing.
        holder.checkbox.setChecked(selectedArr.contains(child));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        bindView(position, holder);
    }

    @Override
    public int getItemCount() {
        return arrResult.size();
    }

    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<PaymentEntryItems> newArr) {
        for (PaymentEntryItems order : newArr) {
            add(order);
        }
    }

    /**
     * Replaces the item with the same payment id, or appends it if none matches. selectedArr is
     * not touched, and no notify call is made.
     */
    public void add(PaymentEntryItems order) {
        int i;
        for (i = 0; i < arrResult.size(); i++) {
            if (arrResult.get(i).getPayment_id().equals(order.getPayment_id())) {
                arrResult.set(i, order);
                break;
            }
        }
        if (i == arrResult.size()) {
            arrResult.add(order);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.collection_amount)
        TextView collection_amount;
        @BindView(R.id.collection_payment_type)
        TextView collection_payment_type;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setTag(this);
        }
    }
}
