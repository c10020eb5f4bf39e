/*
 * Shows a read-only summary of ordered products, one row per SKU with a description and a quantity
 * with its unit. Rows arrive through addAll, which replaces entries sharing a SKU, appends the
 * rest and then redraws the whole list once; remove deletes by SKU and notifies that one row. The
 * fragment passed to the constructor must implement AdapterCallback, which is checked once there.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OrderSummaryAdapter extends RecyclerView.Adapter<OrderSummaryAdapter.ViewHolder> {

    private AdapterCallback callback;

    private Context context;
    /**
     * Replaced by the constructor's list, so changes made here also appear in the caller's list.
     */
    private ArrayList<ProductDetailForSO> list = new ArrayList<>();
    private Filter filter;
    private boolean showPrice;
    public static final int INVENTORY_PAGE = 0;
    public static final int SALES_PAGE = 1;

    public interface AdapterCallback {
    }

    public OrderSummaryAdapter(Context context, Fragment fragment, ArrayList<ProductDetailForSO> list, boolean showPrice)
    {
        this.context = context;
        this.list = list;
        this.showPrice = showPrice;

        try {
            // A fragment that does not implement the interface fails at construction, rethrown
            // with a message naming the required interface.
            callback = (AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_order_summary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ProductDetailForSO item = list.get(position);
        Timber.d(new Gson().toJson(item));

        // The unit suffix is added only when a unit is set, so a null unit never prints as "null".
        String unit = "";
        if(item.getUnit() != null){
            unit = " (" + item.getUnit() + ")";
        }

        holder.desc.setText(String.valueOf(item.getDescription()));
        holder.qty.setText(String.valueOf(item.getQuantity()) + unit);

        // Amount is quantity times price, formatted into the sell_amount string; the price view
        // and the checkbox row are then hidden on every row, so neither is visible.
        double amount = item.getQuantity() * item.getPrice();
        holder.price.setText(context.getString(R.string.sell_amount, GeneralUtils.formatMoney(amount)));

        holder.price.setVisibility(View.GONE);
        holder.lin_cbItem.setVisibility(View.GONE);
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
     * Replaces the row with the same SKU or appends the item; it sends no change notice and leaves
     * that to addAll, and existing rows must have a non-null SKU.
     */
    private void add(ProductDetailForSO item) {
        int i = 0;
        for (i = 0; i < list.size(); i++) {
            if (list.get(i).getSku().equals(item.getSku())) {
                list.set(i, item);
                break;
            }
        }

        if (i == list.size()) {
            list.add(item);
        }
    }

    public void addAll(List<ProductDetailForSO> rows) {

        for (ProductDetailForSO row : rows) {
            add(row);
        }
        // A single full redraw after the batch covers both replaced and appended rows.
        notifyDataSetChanged();
    }

    public void remove(String item) {
        // Finds the first row whose SKU equals item, then removes it and notifies that single
        // position.
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSku().equals(item)) {
                position = i;
                break;
            }
        }
        list.remove(position);
        notifyItemRemoved(position);
    }

    public ArrayList<ProductDetailForSO> getAll() {
        // Returns the live list, not a copy.
        return list;
    }

    /**
     * Looks up the row views once per holder and stores the holder as the view's tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView qty, desc, price;
        ImageButton cbItem;
        LinearLayout lin_cbItem;

        public ViewHolder(View itemView) {
            super(itemView);
            qty = itemView.findViewById(R.id.tvQuantity);
            desc = itemView.findViewById(R.id.tvDescription);
            price = itemView.findViewById(R.id.tvPrice);
            cbItem = itemView.findViewById(R.id.cbItem);
            lin_cbItem = itemView.findViewById(R.id.lin_cbItem);
            itemView.setTag(this);
        }
    }
}
