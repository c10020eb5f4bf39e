/*
 * Lists the items of one delivery in a RecyclerView, in delivery or return mode fixed at
 * construction. Each row shows product, SKU, unit and expected quantity, plus an editable quantity
 * box. In delivery mode, pressing the check button reads the typed quantity, stores it as the
 * item's total delivered and recomputes its variance as expected minus delivered, writing both
 * into resultList. In return mode the holder hides the unit, expected, check button and variance
 * views. getAll hands back that same resultList, so a caller reads the edited values from it.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.DeliveryItem;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;

import java.util.ArrayList;

public class DeliveryItemsAdapter extends RecyclerView.Adapter<DeliveryItemsAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<DeliveryItem> resultList;
    private static final String TAG = "DeliveryItemsAdapter";
    private Cache cache;
    private RecyclerView recyclerView;
    private int mode; //0 - Delivery, 1 - Return
    public static final int MODE_DELIVERY = 0;
    public static final int MODE_RETURN = 1;

    public DeliveryItemsAdapter(ArrayList<DeliveryItem> resultList, Context mContext, RecyclerView recyclerView, int mode) {
        this.resultList = resultList;
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        cache = Cache.open("user");
        return createHolder(parent, i);
    }

    private ViewHolder createHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_delivery_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final DeliveryItemsAdapter.ViewHolder holder, final int position) {

        final DeliveryItem item = resultList.get(position);

        holder.product_name.setText(item.getDescription());
        holder.item_code.setText(item.getSku());
        holder.tv_uom.setText("(" + item.getUnit() + ")");
        holder.tv_expected.setText(String.valueOf(item.getQuantity()));

        // Delivery mode pre-fills the box with the amount already delivered; return mode pre-fills
        // it with the variance.
        if(mode == MODE_DELIVERY) {
            //delivery
            holder.qtyTxt.setText(String.valueOf(item.getTotal_delivered()));
        } else {
            //return
            holder.qtyTxt.setText(String.valueOf(item.getVariance()));
        }

        // At bind time, only a positive variance (short) is shown in red.
        if(item.getVariance() > 0) {
            holder.tv_plus_minus.setTextColor(Color.RED);
        } else {
            holder.tv_plus_minus.setTextColor(Color.BLACK);
        }
        holder.tv_plus_minus.setText(String.valueOf(item.getVariance()));

        holder.check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's tag holds the checked state; null or empty means unchecked, so the
                // first press checks and applies the quantity and the next press unchecks.
                if (holder.check_btn.getTag() == null || holder.check_btn.getTag().equals("")) {
                    holder.check_btn.setTag("Checked");
                    holder.check_btn.setBackgroundResource(R.drawable.check_active);

                    //check input amount
                    int quantity = 0;
                    String value = holder.qtyTxt.getText().toString();
                    if(!value.equals("")) {
                        // Integer.parseInt throws NumberFormatException for text that is not a
                        // whole number, such as "2.5"; an empty box counts as 0.
                        quantity = Integer.parseInt(value);
                    }

                    //quantity delivered
                    resultList.get(position).setTotal_delivered(quantity);

                    //rem_balance
                    int remBal = resultList.get(position).getQuantity() - resultList.get(position).getTotal_delivered();
                    // Variance is expected minus delivered: expected 10 and typed 7 gives 3, shown
                    // red as short; typed 12 gives -2, shown black.
                    resultList.get(position).setVariance(remBal);
                    holder.tv_plus_minus.setText(String.valueOf(remBal));
                    if(remBal > 0) {
                        //short
                        holder.tv_plus_minus.setTextColor(Color.RED);
                    } else {
                        holder.tv_plus_minus.setTextColor(Color.BLACK);
                    }

                } else {

                    // Unchecking only resets the button; the delivered quantity and variance
                    // written on check stay in the item.
                    holder.check_btn.setTag("");
                    holder.check_btn.setBackgroundResource(R.drawable.check_inactive);

                }
            }
        });

        holder.product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public void clear() {
        resultList.clear();

        notifyDataSetChanged();
    }

    /**
     * Replaces the item with the same delivery item id in place, or appends it when none matches;
     * items whose id is null never match.
     */
    public void add(DeliveryItem item) {
        int position = 0;
        for (; position < resultList.size(); position++) {
            if (resultList.get(position).getDelivery_item_id() != null && resultList.get(position).getDelivery_item_id().equals(item.getDelivery_item_id())) {
                resultList.set(position, item);
                break;
            }
        }

        // position equals the size only when no match was found, so the item is appended and
        // announced at the last index.
        if (position == resultList.size()) {
            resultList.add(item);
            notifyItemInserted(resultList.size() - 1);
        } else {
            notifyItemChanged(position);
        }

    }

    /**
     * Relies on add's per-item notifications; no full refresh follows.
     */
    public void addAll(ArrayList<DeliveryItem> items) {
        for (DeliveryItem item : items) {
            add(item);
        }
    }

    /**
     * f must match the delivery item id of an item; with no match position stays -1 and the
     * removal throws.
     */
    public void remove(String f) {
        int position = -1;
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).getDelivery_item_id() != null && resultList.get(i).getDelivery_item_id().equals(f)) {
                position = i;
                break;
            }
        }
        resultList.remove(position);
        notifyItemRemoved(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_name)
        TextView product_name;
        @BindView(R.id.item_code)
        TextView item_code;
        @BindView(R.id.tvUom)
        TextView tv_uom;
        @BindView(R.id.tvExpected)
        TextView tv_expected;
        @BindView(R.id.qtyTxt)
        EditText qtyTxt;
        @BindView(R.id.checkBtn)
        ImageButton check_btn;
        @BindView(R.id.tvPlusMinus)
        TextView tv_plus_minus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Reads the outer adapter's mode, which is set only in the constructor, so every row
            // of one adapter gets the same visibility.
            if(mode == MODE_RETURN) {
                tv_uom.setVisibility(View.GONE);
                tv_expected.setVisibility(View.GONE);
                check_btn.setVisibility(View.GONE);
                tv_plus_minus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so quantities set by check presses are visible to
     * the caller and its changes reach the rows.
     */
    public ArrayList<DeliveryItem> getAll() {
        return resultList;
    }
}
