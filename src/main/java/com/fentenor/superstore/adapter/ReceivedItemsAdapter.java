/*
 * Lists delivery items as rows showing description, SKU, unit and expected quantity. The list
 * passed in is kept and changed in place. add and addAll merge items by delivery item id, remove
 * drops the first match, and clear empties the list, and each sends the matching RecyclerView
 * notification so rows animate or rebind. getAll hands back that same list.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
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

public class ReceivedItemsAdapter extends RecyclerView.Adapter<ReceivedItemsAdapter.ViewHolder> {
    private static final String TAG = "ReceivedItemsAdapter";
    private ArrayList<DeliveryItem> resultList;
    private Context mContext;
    private int mode;
    private Cache cache;
    private RecyclerView recyclerView;

    public ReceivedItemsAdapter(ArrayList<DeliveryItem> resultList, Context mContext, RecyclerView recyclerView) {
        this.resultList = resultList;
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        cache = Cache.open("user");
        return createHolder(parent, viewType);
    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_received_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ReceivedItemsAdapter.ViewHolder holder, int position) {
        DeliveryItem po_item = resultList.get(position);
        // Only these four views are filled. po_number, qtyTxt, check_btn and tv_plus_minus are
        // never set by this adapter, so they show what the layout gives them.
        holder.product_name.setText(po_item.getDescription());
        holder.item_code.setText(po_item.getSku());
        holder.tv_uom.setText("(" + po_item.getUnit() + ")");
        holder.tv_expected.setText(String.valueOf(po_item.getQuantity()));
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public void clear() {
        this.resultList.clear();
        notifyDataSetChanged();
    }

    public void add(DeliveryItem item) {
        int i = 0;

        // Because i lives outside the loop, i == size afterwards means no match. Entries whose id
        // is null never match, and an item with a null id is always appended. For three rows with
        // a match at index 1, the row is replaced and notifyItemChanged(1) fires; with no match,
        // the item becomes index 3 and notifyItemInserted(3) fires.
        for (; i < resultList.size(); i++) {

            if (this.resultList.get(i).getDelivery_item_id() != null && this.resultList.get(i).getDelivery_item_id().equals(item.getDelivery_item_id())) {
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

    public void addAll(ArrayList<DeliveryItem> items) {
        for (DeliveryItem item : items) {
            add(item);
        }
    }

    public void remove(String id) {
        for (int position = 0; position < resultList.size(); position++) {
            // Only the first row with this id is removed, and returning at once keeps the loop
            // from reading the shifted indices. An unknown or null id changes nothing.
            if (resultList.get(position).getDelivery_item_id() != null && resultList.get(position).getDelivery_item_id().equals(id)) {
                resultList.remove(position);
                notifyItemRemoved(position);
                return;
            }
        }
    }

    public ArrayList<DeliveryItem> getAll() {
        // Returns the adapter's own list, so changes made through it bypass the notify calls.
        return resultList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.po_number)
        TextView po_number;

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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
