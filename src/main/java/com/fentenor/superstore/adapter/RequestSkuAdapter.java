/*
 * Lists inventory items for a stock request. Each row has a description, an item code and an
 * editable quantity, changed with plus and minus buttons or by typing. Quantities are stored in
 * each InventoryNew's count under the warehouse key that Cache holds as "warehouse_short". The
 * adapter keeps a running totalAmount of quantity times the order price attribute and reports it,
 * and the counts of items and units, to the hosting fragment through AdapterCallback. mInventory
 * holds every item and filteredInv the rows shown. The search Filter replaces filteredInv, addAll
 * and remove point it back at mInventory, and row positions always index filteredInv.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.InventoryNew;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.Configuration;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RequestSkuAdapter extends RecyclerView.Adapter<RequestSkuAdapter.ViewHolder> implements Filterable {


    /**
     * Both fields start as the caller's list object, so until a filter result replaces
     * filteredInv, clearing or adding through one changes the other.
     */
    private List<InventoryNew> mInventory, filteredInv;
    private Context mContext;
    private Fragment mFragment;
    public static final int INVENTORY_PAGE = 0;
    public static final int SALES_PAGE = 1;
    private Cache cache;

    private Filter mFilter;
    /**
     * Running sum of quantity times order price; priceAndQtyUpdate adjusts it by each change, add
     * takes out the share of an item it replaces, and clear resets it to 0.
     */
    private double totalAmount = 0;
    private AdapterCallback callback;

    /**
     * The fragment must implement AdapterCallback, or construction fails with ClassCastException;
     * Cache.open supplies the warehouse key read on every bind and update.
     */
    public RequestSkuAdapter(Context context,Fragment fragment, List<InventoryNew> Inventory){
        new ArrayList<>();

        mContext = context;
        mInventory = Inventory;
        filteredInv = Inventory;
        mFragment = fragment;

        cache = Cache.open();

        try {
            callback = (AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }

    }


    @Override
    public RequestSkuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_request_stocks, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RequestSkuAdapter.ViewHolder holder, int position) {
        InventoryNew item = filteredInv.get(position);

        holder.productDescriptionTxt.setText(item.getDescription());
        holder.itemCodeTxt.setText("Item Code: "+item.getSku());

        // binding is true only while the quantity text is set here, so the TextWatcher on qty
        // skips this change and binding never calls changeQuantity.
        holder.binding = true;
        // With INVENTORY_DISPLAY_IS_DOUBLE the stored count is shown as is; otherwise it is parsed
        // as a double and cut to an int, so "3.7" shows as 3.
        if(Configuration.INVENTORY_DISPLAY_IS_DOUBLE) {
            holder.qty.setText(item.getCount(cache.getString("warehouse_short")));
        } else {
            holder.qty.setText(String.valueOf((int) GeneralUtils.getDoubleVal(item.getCount(cache.getString("warehouse_short")))));
        }
        holder.binding = false;

        // A null or empty price attribute shows as zero money; any other value must parse as a
        // double. The price view is hidden in every row by the ViewHolder, but is still filled.
        if(item.getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT) != null && !item.getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT).equals("")){
            holder.productPriceTxt.setText(GeneralUtils.formatMoney(Double.parseDouble(item.getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT))));
        } else {
            holder.productPriceTxt.setText(GeneralUtils.formatMoney(0.0));
        }

        holder.icon.setImageDrawable(null);

    }

    @Override
    public int getItemCount() {
        return filteredInv.size();
    }

    public void clear() {
        // Locking on mInventory, the same object performFiltering locks on its worker thread,
        // keeps a filter pass from reading the list while it is cleared.
        synchronized (mInventory) {
            mInventory.clear();
            filteredInv.clear();
        }
        totalAmount = 0;
        notifyDataSetChanged();
    }

    /**
     * An item with an existing SKU replaces the old one in place after the old share is taken out
     * of totalAmount; otherwise it is appended. Either way the new item's count is reset to "0",
     * so added items start at zero. addAll supplies the lock.
     */
    private void add(InventoryNew item){
        int i = 0;
        for (; i < mInventory.size();i++) {
            if (mInventory.get(i).getSku().equals(item.getSku())) {
                InventoryNew old = mInventory.get(i);
                totalAmount -= GeneralUtils.getDoubleVal(old.getCount(cache.getString("warehouse_short"))) * GeneralUtils.getDoubleVal(old.getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
                mInventory.set(i, item); // update in list
                break;
            }
        }

        item.setCount(cache.getString("warehouse_short"), "0");

        // i equals the size only when the loop finished without a SKU match, because break leaves
        // i at the matching index.
        if(i == mInventory.size()){
            mInventory.add(item);
        }
    }

    /**
     * After adding, filteredInv points at the full list again, which drops any active search, and
     * the whole list is redrawn.
     */
    public void addAll(List<InventoryNew> result){
        synchronized (mInventory) {
            for(InventoryNew inv: result){
                add(inv);
            }
        }
        refreshFilteredList();
        notifyDataSetChanged();
    }

    /**
     * Removes the first item whose SKU equals the given string; with no match it returns without
     * any notification. The index is taken from mInventory, which becomes the shown list once
     * refreshFilteredList runs.
     */
    public void remove(String item) {
        int position = -1;
        synchronized (mInventory) {
            for (int i = 0; i < mInventory.size(); i++) {
                if (mInventory.get(i).getSku().equals(item)) {
                    position = i;
                    break;
                }
            }
            if (position < 0) return;
            mInventory.remove(position);
        }
        refreshFilteredList();
        notifyItemRemoved(position);
    }

    public List<InventoryNew> getAll(){
        return mInventory;
    }

    /**
     * Points the shown list at the same object as the full list, with no copy.
     */
    private void refreshFilteredList(){
        filteredInv = mInventory;
    }

    @Override
    public Filter getFilter() {
        // Built on first request and reused for later searches.
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }

        return mFilter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            synchronized (mInventory) {
                if (constraint != null && constraint.length() != 0) {
                    List<InventoryNew> filterList = new ArrayList<>();
                    for (int i = 0; i < mInventory.size(); i++) {

                        // UNIT_0_BARCODE_IN_ATTRIBUTES decides whether the main barcode is read
                        // from the attributes or from the item itself.
                        String barcode = Configuration.UNIT_0_BARCODE_IN_ATTRIBUTES ? mInventory.get(i).getAttributes().getBarcode() : mInventory.get(i).getBarcode();

                        if (
                                (
                                        (mInventory.get(i).getDescription() + " " +
                                        barcode + " " +
                                        mInventory.get(i).getAttributes().getUnit1_barcode() + " " +
                                        mInventory.get(i).getAttributes().getUnit2_barcode() + " " +
                                        mInventory.get(i).getAttributes().getUnit3_barcode() + " " ).toLowerCase()
                                ).contains(constraint.toString().toLowerCase().trim())
                        ) {
                            filterList.add(mInventory.get(i));
                        }
                    }

                    filterResults.values    = filterList;
                    filterResults.count     = filterList.size();

                } else {
                    filterResults.values    = mInventory;
                    filterResults.count     = mInventory.size();
                }
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // The matched list, or mInventory for an empty query, becomes the shown list; the
            // counts are then sent again through updateQtyCount.
            filteredInv = (ArrayList<InventoryNew>) filterResults.values;
            notifyDataSetChanged();
            updateQtyCount();

            Timber.d("publishResults");
        }

    }

    /**
     * Counts items across the full list, not only the shown rows, that have a positive quantity,
     * and sums those quantities. sum is an int, so each += truncates: adding 1.5 then 2.5 gives 1,
     * then 3.
     */
    private void updateQtyCount(){
        int i, sum = 0, item_count = 0;

        for(i = 0; i < mInventory.size(); i++){

            if(GeneralUtils.getDoubleVal(mInventory.get(i).getCount(cache.getString("warehouse_short"))) > 0){
                sum += GeneralUtils.getDoubleVal(mInventory.get(i).getCount(cache.getString("warehouse_short")));
                item_count++;
            }
        }

        callback.onItemCountChange(item_count, sum);

    }

    /**
     * Adds this row's quantity times its price to totalAmount and returns the new total, without
     * taking out any earlier share.
     */
    private double priceUpdate(int position) {
        int newQ = GeneralUtils.getIntVal(filteredInv.get(position).getCount(cache.getString("warehouse_short")));

        return totalAmount += newQ * GeneralUtils.getDoubleVal(filteredInv.get(position).getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
    }

    /**
     * Swaps the row's old share of the total for its new one. E.g. price 12.50, old quantity 2,
     * new 3: subtract 25.00, add 37.50, net +12.50. It then writes newQ into both the warehouse
     * count and lowest_quantity. With updateGUI the row is rebound, and so is its quantity text.
     */
    private double priceAndQtyUpdate(int position, int newQ, boolean updateGUI) {

        double price = GeneralUtils.getDoubleVal(filteredInv.get(position).getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
        double oldQ = GeneralUtils.getDoubleVal(filteredInv.get(position).getCount(cache.getString("warehouse_short")));

        totalAmount = totalAmount - (oldQ * price);
        totalAmount = totalAmount + (newQ * price);

        filteredInv.get(position).setCount(cache.getString("warehouse_short"), String.valueOf(newQ));
        filteredInv.get(position).getAttributes().setLowest_quantity(newQ);

        if(updateGUI){
            notifyItemChanged(position);
        }

        return totalAmount;
    }

    /**
     * Handles typed quantities and ignores negative values. It passes false for updateGUI, since a
     * rebind would rewrite the EditText being typed in. It reports the total but not the item
     * counts.
     */
    private void changeQuantity(int position, int newValue){
        Timber.d("changeQuantity");

        if(newValue < 0) return;

        double totalAmount;

        totalAmount = priceAndQtyUpdate(position, newValue, false);

        callback.onTotalAmountChanged(totalAmount);
    }

    /**
     * Handles the plus and minus buttons: the stored count read as an integer plus the step. A
     * result below zero is ignored, so minus at 0 does nothing. Otherwise the row is redrawn and
     * the total and counts are reported.
     */
    private void updateQuantity(int position, int quantityIncrement){
        int oldValue = GeneralUtils.getIntegerVal(filteredInv.get(position).getCount(cache.getString("warehouse_short")));
        double totalAmount;

        Timber.d("updateQuantity "+oldValue);

        int newValue = oldValue + quantityIncrement;

        if(newValue < 0) return;

        totalAmount = priceAndQtyUpdate(position, newValue, true);

        callback.onTotalAmountChanged(totalAmount);
        updateQtyCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView productDescriptionTxt, productPriceTxt, itemCodeTxt;
        EditText qty;
        ImageButton add, minus;
        LinearLayout listLayout;
        ImageView icon;
        /**
         * True only while onBindViewHolder writes the quantity text.
         */
        boolean binding;

        public ViewHolder(View itemView) {
            super(itemView);

            productDescriptionTxt           = itemView.findViewById(R.id.inv_desc);
            productPriceTxt                 = itemView.findViewById(R.id.inv_price);
            itemCodeTxt                     = itemView.findViewById(R.id.inv_item_code);
            listLayout                      = itemView.findViewById(2131363487);
            qty                             = itemView.findViewById(R.id.qty);
            minus                           = itemView.findViewById(R.id.minus);
            add                             = itemView.findViewById(R.id.add);
            icon                            = itemView.findViewById(R.id.icon);

            itemView.setTag(this);

            // The price and icon are hidden at creation; the icon is shown again below when
            // INVENTORY_ICON is set.
            productPriceTxt.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);

            TextWatcher tw = new TextWatcher() {

                // Runs on every edit, not only on confirm, so each keystroke recomputes the total
                // from the parsed text, except during binding.
                public void afterTextChanged(Editable s) {
                   if (binding) return;
                   changeQuantity(getAdapterPosition(), GeneralUtils.getIntegerVal(s.toString()));
                }
                public void  beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            };
            qty.addTextChangedListener(tw);

            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateQuantity(getAdapterPosition(), 1);
                }
            });
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateQuantity(getAdapterPosition(), -1);
                }
            });

            qty.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Done or Next also applies the typed value and closes the keyboard; returning
                    // false leaves the event unconsumed, so the default editor action still runs.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                        changeQuantity(getAdapterPosition(), GeneralUtils.getIntegerVal(v.getText().toString()));
                        GeneralUtils.closeKeyboard(mFragment.getActivity(), v);
                    }
                    return false;
                }
            });

            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the item from the shown list at this row's current position.
                    callback.onIconClicked(filteredInv.get(getAdapterPosition()));
                }
            });

            if(Configuration.INVENTORY_ICON){
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Implemented by the hosting fragment, which the constructor casts to this type.
     */
    public interface AdapterCallback {
        void onIconClicked(InventoryNew inv);
        void onTotalAmountChanged(double amount);
        void onItemCountChange(int item_count, int total_quantity);
    }
}
