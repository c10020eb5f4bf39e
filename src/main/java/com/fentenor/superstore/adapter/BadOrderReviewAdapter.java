/*
 * Shows a read-only list of ProductDetailForSO2 lines, each row giving the description, unit,
 * quantity with a unit suffix and a line total formatted as money. The list passed in is kept by
 * reference, and clear, addAll and remove change it directly. getAll returns that same list. The
 * fragment given to the constructor must implement AdapterCallback.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class BadOrderReviewAdapter extends RecyclerView.Adapter<BadOrderReviewAdapter.ViewHolder> {
    private Context context;
    private BadOrderReviewAdapter.AdapterCallback callback;
    private ArrayList<ProductDetailForSO2> list;
    private Filter filter;
    private boolean showPrice;

    public static final int INVENTORY_PAGE = 0;
    public static final int SALES_PAGE = 1;

    public BadOrderReviewAdapter(android.content.Context context, final Fragment fragment, ArrayList<ProductDetailForSO2> list) {
        this.context = context;
        this.list = list;

        // The cast is checked here so that a fragment without AdapterCallback fails at
        // construction with a clear message.
        try {
            this.callback = (BadOrderReviewAdapter.AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }



    @Override
    public BadOrderReviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_order_summary2, parent, false);
        return new BadOrderReviewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BadOrderReviewAdapter.ViewHolder holder, final int position) {
        final ProductDetailForSO2 item = list.get(position);

        // A null unit leaves the quantity without a suffix; for example, a quantity of 3 with unit
        // "pcs" shows "3 (pcs)".
        final String unit = item.getUnit() == null ? "" : " (" + item.getUnit() + ")";
        holder.desc.setText(item.getDescription());
        holder.unit.setText(item.getUnit());
        holder.qty.setText(String.valueOf(item.getQuantity()) + unit);
        // The line total is quantity times price, so 3 at 2.5 gives 7.5, which is formatted and
        // placed into the sell_amount string.
        double price1 = item.getQuantity() * item.getPrice();
        holder.price.setText(context.getString(R.string.sell_amount, GeneralUtils.formatMoney(price1)));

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
     * Items are matched by barcode: a match is replaced in place, keeping its position. The item
     * is appended only when the loop finished without a break. No change is announced here; addAll
     * notifies once at the end.
     */
    private void add(ProductDetailForSO2 item) {
        int i = 0;
        for (i = 0; i < list.size(); i++) {
            if (list.get(i).getBarcode().equals(item.getBarcode())) {
                list.set(i, item);
                break;
            }
        }
        if (i == list.size())
            list.add(item);
    }

    public void addAll(List<ProductDetailForSO2> modelItems) {
        for (ProductDetailForSO2 item : modelItems) {
            add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * The argument is compared with each item's barcode, and only the first match is removed and
     * announced.
     */
    public void remove(String sku) {
        for (int position = 0; position < list.size(); position++) {
            if (list.get(position).getBarcode().equals(sku)) {
                list.remove(position);
                notifyItemRemoved(position);
                return;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView qty, price, unit, desc;
        ImageButton cbItem;

        public ViewHolder(View itemView) {
            super(itemView);
            qty = itemView.findViewById(R.id.qty);
            desc = itemView.findViewById(R.id.desc);
            price = itemView.findViewById(R.id.price);
            cbItem = itemView.findViewById(R.id.cbItem);
            unit = itemView.findViewById(R.id.unit);
            itemView.setTag(this);
        }
    }

    public interface AdapterCallback {
    }

    /**
     * Returns the adapter's own list, so changes made through it show up in the adapter.
     */
    public ArrayList<ProductDetailForSO2> getAll() {
        return list;
    }
}
