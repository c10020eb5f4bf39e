/*
 * Shows the line items of a sale being edited, each with description, quantity, unit price and
 * line amount, and lets the user remove a line after confirming in a dialog. Removals and the new
 * counts and totals are reported to a callback. That callback is the fragment if one is given,
 * otherwise the context. Adding an item whose sku is already listed raises that line's quantity by
 * one instead of adding a row. Each row's cancel button looks up its holder's adapter position at
 * tap time, so the dialog acts on whatever item the row currently shows.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.List;

public class TransactionEditAdapter extends RecyclerView.Adapter<TransactionEditAdapter.ViewHolder> {

    private List<com.fentenor.businesspack_db.model.ProductDetailForSO2> list;
    private Context context;
    private TransactionEditAdapterCallback callback;
    public static final int INVENTORY_PAGE = 0;
    public static final int SALES_PAGE = 1;

    public interface TransactionEditAdapterCallback {
        void onItemCountChanged(int noOfItems, int totalQty, double totalAmt);
        void onItemRemoved(ProductDetailForSO2 removedItem);
    }

    public TransactionEditAdapter(Context context, Fragment fragment, List<ProductDetailForSO2> list) {
        this.context = context;
        this.list = list;

        // With no fragment, the context must implement the callback. A failed cast is rethrown
        // with one message for both cases.
        try {
            if (fragment != null)
                this.callback = (TransactionEditAdapterCallback) fragment;
            else
                this.callback = (TransactionEditAdapterCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView saleItem;
        TextView salePrice;
        TextView saleAmt;
        TextView qty;
        ImageButton cancel;

        public ViewHolder(View itemView) {
            super(itemView);

            saleItem = itemView.findViewById(R.id.sale_item);
            salePrice = itemView.findViewById(R.id.sale_price);
            saleAmt = itemView.findViewById(R.id.sale_amt);
            qty = itemView.findViewById(R.id.sale_qty);
            cancel = itemView.findViewById(R.id.cancel);
            itemView.setTag(this);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than at bind time, so it stays
                    // correct after earlier rows are removed.
                    confirmRemoveItem(getAdapterPosition());
                }
            });
        }

    }

    @Override
    public TransactionEditAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_transaction_edit, parent, false);

        // Return a new holder instance
        return new TransactionEditAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TransactionEditAdapter.ViewHolder holder, int position) {
        final ProductDetailForSO2 item = list.get(position);
        holder.saleItem.setText(item.getDescription());
        holder.qty.setText(String.valueOf(item.getQuantity()));
        holder.salePrice.setText(GeneralUtils.formatMoney(item.getPrice()));
        // The displayed line amount is price times quantity, so 2.50 × 4 shows 10.00.
        // recomputeTotal instead sums each item's stored amount.
        holder.saleAmt.setText(GeneralUtils.formatMoney(item.getPrice() * item.getQuantity()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    // Add an item, or increase the quantity of one with the same sku
    public void add(com.fentenor.businesspack_db.model.ProductDetailForSO2 pd) {
        int i;

        for (i = 0; i < list.size(); i++) {
            // Skus are compared with equals. On a match, the existing line's quantity goes up by
            // exactly one, for example from 2 to 3, and pd itself is dropped whatever quantity it
            // carries.
            if (list.get(i).getSku().equals(pd.getSku())) {
                list.get(i).setQuantity(list.get(i).getQuantity() + 1);
                break;
            }
        }

        // i reaches the size only if no sku matched, so only then is pd appended. add sends no
        // notification.
        if (i == list.size()) {
            list.add(pd);
        }
    }

    // Add a list of items
    public void addAll(List<com.fentenor.businesspack_db.model.ProductDetailForSO2> items) {
        for (com.fentenor.businesspack_db.model.ProductDetailForSO2 pd: items) {
            add(pd);
        }

        // The RecyclerView is notified once for the whole batch. No totals are reported here.
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        // pos must be a valid index, or List.remove throws. The whole list is then redrawn.
        list.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * position is final so the dialog's button listener can capture it. The item's description is
     * read now, to build the message.
     */
    private void confirmRemoveItem(final int position) {
        // show confirm dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Remove " + list.get(position).getDescription() + "?")
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    // The toast and the callback read list.get(position) before remove runs, so
                    // both see the item being removed. Totals are then recomputed from the
                    // shortened list.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // show msg
                        Toast.makeText(context, list.get(position).getDescription() + " removed.", Toast.LENGTH_LONG).show();

                        // call interface method
                        callback.onItemRemoved(list.get(position));

                        // remove item on the list
                        remove(position);

                        // update count, total qty and amt
                        recomputeTotal();
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show();
    }

    /**
     * Reports three figures. For example, two lines with quantities 2 and 3 give 2 items and a
     * total quantity of 5. The amount is the sum of each item's getAmount converted by
     * GeneralUtils.getDoubleVal.
     */
    private void recomputeTotal() {
        int totalQty = 0;
        double totalAmt = 0;
        int totalItems = list.size();

        for (int i = 0; i < list.size(); i++) {
            totalQty += list.get(i).getQuantity();
            totalAmt += GeneralUtils.getDoubleVal(list.get(i).getAmount());
        }

        // pass the new totals to the callback
        callback.onItemCountChanged(totalItems, totalQty, totalAmt);
    }

    public List<ProductDetailForSO2> getAll() {
        // This returns the backing list itself, so outside changes bypass the adapter's
        // notifications.
        return list;
    }
}
