/*
 * Lists inventory items for counting in a RecyclerView, one row per item showing its description
 * and sku. The caller's list is used directly. add and addAll merge items into it by sku without
 * notifying RecyclerView, while clear empties it and refreshes all rows. Each row also carries a
 * unit, an expected quantity, a check button and a balance view. The holder hides these on
 * creation, so the values and click handler set on them during binding are not seen unless another
 * part makes them visible.
 */
package com.fentenor.superstore.adapter.inventorycount;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;

import java.util.ArrayList;
import java.util.List;

public class InventoryCountAdapter extends RecyclerView.Adapter<InventoryCountAdapter.ViewHolder> {

    private ArrayList<Inventory> resultList;
    private Context mContext;
    private RecyclerView recyclerView;
    private Cache cache;

    public InventoryCountAdapter(ArrayList<Inventory> resultList, Context mContext, RecyclerView recycler) {
        this.resultList = resultList;
        this.mContext = mContext;
        this.recyclerView = recycler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // A Cache named "user" is opened each time a holder is created and is kept only in this
        // field.
        cache = Cache.open("user");

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Inventory transaction = resultList.get(position);

        holder.product_name.setText(transaction.getDescription());
        holder.item_code.setText(transaction.getSku());

        holder.tv_uom.setText("(" + transaction.getUnit() + ")");
        holder.tv_expected.setText(String.valueOf(transaction.getQuantity()));

        // A new listener is set on every bind, replacing the one for the item the recycled holder
        // showed before.
        holder.check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag holds the check state: null or empty means unchecked and "Checked" means
                // checked. Each click flips between the two and swaps the background.
                if (holder.check_btn.getTag() == null || holder.check_btn.getTag().equals("")) {
                    holder.check_btn.setTag("Checked");
                    holder.check_btn.setBackgroundResource(R.drawable.check_active);

                    String qty = holder.qtyTxt.getText().toString();

                    int itemQty = 0;
                    int balQty = 0;
                    // A non-empty qtyTxt that is not an integer, such as "2.5", makes parseInt
                    // throw NumberFormatException.
                    if(!qty.equals("")) itemQty = Integer.parseInt(qty);


                    holder.tv_plus_minus.setText(String.valueOf(balQty));
                    holder.tv_plus_minus.setTextColor(Color.BLACK);

                } else {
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

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemName) TextView product_name;
        @BindView(R.id.itemCode)  TextView item_code;
        @BindView(R.id.tvUom) TextView tv_uom;
        @BindView(R.id.tvExpected) TextView tv_expected;
        @BindView(R.id.qtyTxt) EditText qtyTxt;
        @BindView(R.id.checkBtn) ImageButton check_btn;
        @BindView(R.id.tvPlusMinus) TextView tv_plus_minus;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tv_uom.setVisibility(View.GONE);
            tv_expected.setVisibility(View.GONE);
            check_btn.setVisibility(View.GONE);
            tv_plus_minus.setVisibility(View.GONE);

        }
    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_delivery_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Replaces the first item whose non-null sku equals the new item's sku, and otherwise appends;
     * i reaches the size only when no match broke the loop. Example: with skus [A, B], adding B
     * sets index 1, and adding C appends at index 2. Items in the list with a null sku are never
     * replaced.
     */
    public void add(Inventory item) {
        int i = 0;
        for (; i < resultList.size(); i++) {
            if (resultList.get(i).getSku() != null && resultList.get(i).getSku().equals(item.getSku())) {
                resultList.set(i, item);
                break;
            }
        }

        if (i == resultList.size()) resultList.add(item);
    }

    /**
     * The parameter shadows the field, but each item goes through add. Items in the given list
     * that share a sku therefore collapse to the last one, while items with a null sku are each
     * appended.
     */
    public void addAll(List<Inventory> resultList) {
        for (Inventory item : resultList) {
            add(item);
        }
    }

    @Override
    public long getItemId(int i) {
        // The position itself is the id, so an id follows a row's place in the list rather than
        // the item in it.
        return i;
    }
}
