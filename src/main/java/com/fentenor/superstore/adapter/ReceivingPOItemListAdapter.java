/*
 * Shows purchase order items in a RecyclerView with an editable received count per row. Rows read
 * PO number, description, ordered quantity, delivery quantity and variance from the shared list
 * arrResult. Each holder's text watcher writes the typed count and the recomputed variance back
 * into the same entry, so getAll returns the edited data.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.PurchaseOrderItem2;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;

import retrofit2.Call;

import timber.log.Timber;

public class ReceivingPOItemListAdapter extends RecyclerView.Adapter<ReceivingPOItemListAdapter.ViewHolder> {

    private RecyclerView mRecyclerView;
    Context mContext;
    ArrayList<PurchaseOrderItem2> arrResult;
    private Call<Onres_Dynamic> call;
    private Cache cache;
    private String dispatch_plan_id;

    public ReceivingPOItemListAdapter(Context mContext, ArrayList<PurchaseOrderItem2> arrResult, RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
        this.arrResult = arrResult;
        this.mContext = mContext;
    }

    public ReceivingPOItemListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);

    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_po_item_list, parent, false);

        ReceivingPOItemListAdapter.ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return arrResult.size();
    }



    /**
     * Fills the row from the list entry at this position. Setting text on actual also fires the
     * holder's text watcher, which recomputes variance from the shown delivery quantity and writes
     * both values back to the entry before the variance view is set.
     */
    private void bindView(ReceivingPOItemListAdapter.ViewHolder holder, int position) {

        PurchaseOrderItem2 result = arrResult.get(position);

        holder.po_num.setText(String.valueOf(result.purchase_order_number));
        holder.desc.setText(GeneralUtils.getVal(result.description));
        holder.qty.setText(String.valueOf(result.quantity));
        holder.actual.setText(String.valueOf(result.delivery_quantity));
        holder.variance.setText(String.valueOf(result.variance));



    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.po_num)
        TextView po_num;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.actual)
        EditText actual;
        @BindView(R.id.variance)
        TextView variance;
        @BindView(R.id.lin_perItem)
        LinearLayout lin_perItem;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setTag(this);

            // The watcher is attached once per holder, so one watcher serves whatever row the
            // holder currently shows, and getAdapterPosition picks that row's entry on each
            // change.
            actual.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {

                    int actual = 0;
                    // Empty text counts as zero. Any other text goes to Integer.parseInt, which
                    // throws NumberFormatException for non-digits or for values outside the int
                    // range.
                    if(s.toString().isEmpty()){
                        actual = 0;
                    } else {
                        actual = Integer.parseInt(s.toString());
                    }

                    // Variance is received minus ordered. With quantity 10 and 7 typed, variance
                    // is -3, delivery_quantity becomes "7" and the variance view shows -3.
                    int variance = ( actual - arrResult.get(getAdapterPosition()).quantity );

                    arrResult.get(getAdapterPosition()).delivery_quantity = String.valueOf(actual);
                    arrResult.get(getAdapterPosition()).variance = variance;

                    ViewHolder.this.variance.setText(String.valueOf(variance));

                }
            });


        }

    }

    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<PurchaseOrderItem2> locations) {
        for (PurchaseOrderItem2 location : locations) {
            // Every incoming item starts with a received count of "0". Bound rows therefore show 0
            // in actual, and the watcher sets their variance to minus the ordered quantity.
            location.delivery_quantity = "0";
            add(location);
        }
    }

    public void add(PurchaseOrderItem2 model) {

        int i = 0;
        // The loop body is empty, so i always ends equal to the list size and the check below
        // always passes. Every model is appended, duplicates included, and no notify call is made
        // here.
        for (; i < arrResult.size(); i++) {

        }

        if (i == arrResult.size()) {
            arrResult.add(model);
        }

        Timber.d("add new ITEM");

    }

    /**
     * Returns the live list rather than a copy, so edits made by the text watchers are visible to
     * the caller.
     */
    public ArrayList<PurchaseOrderItem2> getAll() {
        return arrResult;
    }





}
