/*
 * Lists the product lines of one transaction in a RecyclerView, showing the description, unit
 * quantity, unit, price and line amount in each row. The caller's list is kept by reference and
 * edited in place by clear, add, addAll and remove. add folds an item into an existing row with
 * the same SKU instead of adding a duplicate row. Each ViewHolder looks up its row views once with
 * findViewById and keeps them while the row is recycled.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.List;

public class TransactionItemAdapter extends RecyclerView.Adapter<TransactionItemAdapter.ViewHolder> {
    private Context context;
    private List<ProductDetailForSO2> list;
    private TransactionItemAdapter.TransactionItemAdapterCallback callback;

    public static final int INVENTORY_PAGE = 0;
    public static final int SALES_PAGE = 1;

    /**
     * The callback comes from the fragment when one is given, and from the context when the
     * fragment is null. Either one must implement TransactionItemAdapterCallback, or construction
     * throws ClassCastException.
     */
    public TransactionItemAdapter(Context context, Fragment fragment, List<ProductDetailForSO2> list) {
        this.context = context;
        this.list = list;

        try {
            if (fragment != null) {
                callback = (TransactionItemAdapter.TransactionItemAdapterCallback) fragment;
            } else {
                callback = (TransactionItemAdapter.TransactionItemAdapterCallback) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    @NonNull
    @Override
    public TransactionItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_transaction_item, parent, false);
        return new TransactionItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionItemAdapter.ViewHolder holder, final int position) {
        ProductDetailForSO2 item = list.get(position);
        holder.saleItem.setText(item.getDescription());
        holder.qty.setText(String.valueOf(item.getUnit_qty()));
        holder.tier.setText(item.getUnit());

        // The line amount is stored as a string and parsed to a double before formatting, so a
        // non-numeric unit_amt throws NumberFormatException during binding.
        String price = GeneralUtils.formatMoney(item.getPrice());

        holder.salePrice.setText(price);
        holder.saleAmt.setText(GeneralUtils.formatMoney(Double.parseDouble(item.getUnit_amt())));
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
     * Matches by SKU. A match raises the stored row's quantity by one and drops the incoming
     * object; with no match the item is appended. For example, adding SKU "A1" twice to an empty
     * list leaves one row whose quantity was raised once. Neither branch notifies RecyclerView.
     */
    public void add(ProductDetailForSO2 item) {
        int i = 0;

        while(i < list.size()) {
            if(list.get(i).getSku().equals(item.getSku())) {
                list.get(i).setQuantity(list.get(i).getQuantity() + 1);
                break;
            }
            i++;
        }

        // i equals the size only when the loop finished without a match.
        if(i == list.size()) {
            list.add(item);
        }
    }

    public void addAll(List<ProductDetailForSO2> items) {
        for(ProductDetailForSO2 item : items) {
            add(item);
        }
    }

    /**
     * Removes the first row with the given SKU and notifies only that position; an unknown SKU
     * changes nothing.
     */
    public void remove(String item) {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSku().equals(item)) {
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

    public List<ProductDetailForSO2> getAll(){
        return list;
    }

    /**
     * The interface declares no methods, so the constructor's cast only requires the host to
     * implement it.
     */
    public interface TransactionItemAdapterCallback {
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView saleItem;
        TextView salePrice;
        TextView saleAmt;
        TextView qty;
        TextView tier;

        public ViewHolder(View view) {
            super(view);
            saleItem    = view.findViewById(R.id.sale_item);
            salePrice   = view.findViewById(R.id.sale_price);
            saleAmt     = view.findViewById(R.id.sale_amt);
            qty         = view.findViewById(R.id.sale_qty);
            tier        = view.findViewById(R.id.tier);
            view.setTag(this);
        }

    }
}
