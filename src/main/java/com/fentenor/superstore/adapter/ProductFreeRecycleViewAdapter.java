/*
 * Shows inventory items as a scrolling list of rows where the user picks quantities of free items,
 * with plus and minus buttons and an editable quantity field on each row. The chosen quantities
 * live in a map of Sales keyed by SKU. FreeItemListActivity owns that map: it is read through
 * getListCtr and changed through updateListCtr and deleteListCtr, and the adapter reads it again
 * on every bind. Each row's quantity field has a MutableWatcher. The watcher is switched off while
 * the adapter writes the field itself, then given the row position and switched back on, so typed
 * edits also reach the map. setCustomer must be called before any row binds, because the price
 * lookup reads the customer's business_type_name.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.FreeItemListActivity;
import com.fentenor.superstore.fragment.ProductPricingListFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFreeRecycleViewAdapter  extends RecyclerView.Adapter<ProductFreeRecycleViewAdapter.ViewHolder> {

    private static final String TAG = "ProductPricingRecycleViewAdapter";

    /**
     * Adapter's copy of the activity's selection map, keyed by SKU. It is null until the first
     * bindView and is then replaced from FreeItemListActivity.getListCtr on every bind, so click
     * handlers see the map fetched most recently.
     */
    Map<String, Sales> list_ctr;
    private Context context;
    List<Inventory> inventoryList;
    /**
     * Compared with "free_item_activity" in onBindViewHolder, so it must not be null.
     */
    private String pageflag;
    /**
     * Must be set before binding, because the "business_type_name" entry selects which SRP
     * getInvSrp returns for each item.
     */
    private HashMap<String, String> customer;

    /**
     * The given list is stored by reference, so clear, add and remove also change the caller's
     * list.
     */
    public ProductFreeRecycleViewAdapter(Context context, ArrayList<Inventory> inventoryList, String pageflag) {
        this.context = context;
        this.inventoryList = inventoryList;
        this.pageflag= pageflag;
    }

    public void setCustomer(HashMap<String, String> customer) {
        this.customer = customer;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_product_pricing, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        // The watcher is switched off first so that the setText calls below do not run
        // afterTextChanged with the position of the row's previous item.
        holder.mWatcher.setActive(false);

        Inventory inventory = inventoryList.get(position);


        // A SKU with no entry in the selection map shows a quantity of 0.
        if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
            Sales sales = list_ctr.get(inventory.getSku());
            holder.qty.setText(sales.getQuantity());

        } else {
            holder.qty.setText("0");
        }
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);

        // On the free item screen the pricing button, the price and its divider are hidden.
        if(pageflag.equals("free_item_activity")){
            holder.pricingBtn.setVisibility(View.GONE);
            holder.priceTxt.setVisibility(View.GONE);
            holder.txt_div.setVisibility(View.GONE);
        }

        // bindView fills the rest of the row and sets the quantity again from a freshly fetched
        // map.
        bindView(position, holder);
    }


    @Override
    public int getItemCount() {
        return inventoryList.size();
    }

    public void clear() {
        inventoryList.clear();
        notifyDataSetChanged();
    }

    /**
     * Upsert by SKU: the first item with an equal SKU is replaced in place, otherwise the item is
     * appended. Nothing is notified here, so callers must refresh; addAll does. Example: [A, B]
     * plus a new B gives [A, B'], and then C gives [A, B', C].
     */
    public void add(Inventory item) {

        int found = 0;
        for(int i=0; i < inventoryList.size(); i++) {
            if(inventoryList.get(i).getSku().equals(item.getSku())) {
                inventoryList.set(i, item);
                found = 1;
                break;
            }
        }

        if(found == 0) {
            inventoryList.add(item);
        }
    }

    /**
     * Upserts each item, then issues a single full refresh instead of one per item.
     */
    public void addAll(List<Inventory> items) {
        for(Inventory item: items) {
            add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the first item whose SKU equals the given string and notifies only that position; an
     * unknown SKU leaves the list unchanged.
     */
    public void remove(String item) {
        int position = -1;
        for(int i=0; i < inventoryList.size(); i++) {
            if(inventoryList.get(i).getSku().equals(item)) {
                position = i;
                break;
            }
        }
        if(position < 0) {
            return;
        }
        inventoryList.remove(position);
        notifyItemRemoved(position);
    }


    private void bindView(int position, ViewHolder holder) {

        final Inventory inventory = inventoryList.get(position);
        // The SRP for the customer's business type is computed once per bind and captured by the
        // click handlers below.
        final String finalSrp = inventory.getInvSrp(customer.get("business_type_name"));

        // The SRP string is parsed as a double for display, so a non-numeric SRP throws
        // NumberFormatException during bind.
        holder.priceTxt.setText(GeneralUtils.formatMoney(Double.parseDouble(inventory.getInvSrp(customer.get("business_type_name")))));
        holder.itemCodeTxt.setText(inventory.getSku());
        holder.productNameTxt.setText(inventory.getDescription());
        holder.item_qty.setVisibility(View.VISIBLE);
        holder.item_qty.setText("Qty: "+inventory.getAvailableQty());

        // Fetches the current map from the activity; the handlers below read list_ctr when
        // clicked, not as it was at this bind.
        list_ctr = FreeItemListActivity.getListCtr();
        if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
            Sales sales = list_ctr.get(inventory.getSku());
            holder.qty.setText(sales.getQuantity());
        }

        // The count continues from the field only when the SKU already has a map entry; otherwise
        // it starts at 0, so the first press gives 1.
        holder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int qty = 0;
                if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
                    qty = Integer.parseInt(holder.qty.getText().toString());
                }

                qty += 1;

                // Stock comes from the available quantity with ".0" removed, so "12.0" becomes 12.
                // A null or empty value counts as 0, so any press then raises the alert.
                int in_stock = 0;
                if(inventory.getAvailableQty() != null && !inventory.getAvailableQty().equals("")) {
                    in_stock = Integer.parseInt(inventory.getAvailableQty().toString().replace(".0", ""));
                }

                // Example: stock 3 and the field shows 3; a press makes qty 4, which is above 3,
                // so alertPopup(3) runs and neither the field nor the map changes.
                if(qty > in_stock) {
                    FreeItemListActivity.alertPopup(in_stock);
                    return;
                }

                if(qty <= 0) {
                    holder.qty.setText("0");
                    FreeItemListActivity.deleteListCtr(inventory.getSku());
                } else {
                    holder.qty.setText(Integer.toString(qty));
                    // While the row's watcher is active, this setText also runs afterTextChanged,
                    // which applies the same update to the map from the new text.
                    FreeItemListActivity.updateListCtr(new Sales(
                                    inventory.getSku(),
                                    Integer.toString(qty),
                                    inventory.getDescription(),
                            finalSrp,
                                    false,
                                    inventory.getWarehouseLocation(),
                                    inventory.getCompany(),
                                    false,
                                    inventory.getUnit(),
                                    inventory.getConsignment_qty(),
                                    false,
                                    null, ""),
                            inventory.getSku());
                }
            }
        });

        // There is no stock check here. With the field at 2 a press stores 1. At 1, or with no map
        // entry, the count drops to 0 or below, so the field shows 0 and the SKU's entry is
        // deleted.
        holder.minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int qty = 0;
                if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
                    qty = Integer.parseInt(holder.qty.getText().toString());
                }

                qty -= 1;

                if(qty <= 0) {
                    holder.qty.setText("0");
                    FreeItemListActivity.deleteListCtr(inventory.getSku());
                } else {
                    holder.qty.setText(Integer.toString(qty));
                    FreeItemListActivity.updateListCtr(new Sales(
                                inventory.getSku(),
                                Integer.toString(qty),
                                inventory.getDescription(),
                                    finalSrp,
                                false,
                                inventory.getWarehouseLocation(),
                                inventory.getCompany(),
                                false,
                                inventory.getUnit(),
                                inventory.getConsignment_qty(),
                                    false,
                                    null, ""),
                            inventory.getSku());
                }
            }
        });

        // Opens ProductPricingListFragment's dialog with this item and the position it had at bind
        // time.
        holder.pricingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductPricingListFragment.showdialog(inventory, position);
            }
        });

        // Final quantity pass: the watcher is switched off while the text comes from the map, then
        // given this position and switched back on.
        holder.mWatcher.setActive(false);

        if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
            Sales sales = list_ctr.get(inventory.getSku());
            holder.qty.setText(sales.getQuantity());

        } else {
            holder.qty.setText("0");
        }
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);
    }


    /**
     * Caches the row's views. Each holder owns one MutableWatcher, added to the quantity field
     * once, so a recycled row reuses that watcher with a new position on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_div;
        TextView priceTxt;
        TextView  item_qty;
        TextView itemCodeTxt;
        TextView productNameTxt;
        TextView qty;
        ImageButton addBtn;
        ImageButton minusBtn;
        Button pricingBtn;

        MutableWatcher mWatcher = new MutableWatcher();

        public ViewHolder(View itemView) {
            super(itemView);
            txt_div = itemView.findViewById(R.id.txt_div);
            priceTxt = itemView.findViewById(R.id.priceTxt);
            item_qty = itemView.findViewById(R.id.item_qty);
            itemCodeTxt = itemView.findViewById(R.id.itemCodeTxt);
            productNameTxt = itemView.findViewById(R.id.productNameTxt);
            addBtn = itemView.findViewById(R.id.addBtn);
            minusBtn = itemView.findViewById(R.id.minusBtn);
            qty = itemView.findViewById(R.id.qtyTxt);
            addBtn = itemView.findViewById(R.id.addBtn);
            minusBtn = itemView.findViewById(R.id.minusBtn);
            pricingBtn = itemView.findViewById(R.id.pricingBtn);
            qty.addTextChangedListener(mWatcher);
            // The holder is also stored in the view's tag.
            itemView.setTag(this);
        }
    }

    /**
     * Turns edits to a row's quantity field into updates of the activity's selection map.
     * mPosition is the adapter index of the item the row shows, and mActive blocks updates while
     * the adapter writes the field.
     */
    class MutableWatcher implements TextWatcher {
        private int mPosition;
        private boolean mActive;

        void setPosition(int pPosition){
            mPosition = pPosition;
        }

        void setActive(boolean pActive){
            mActive = pActive;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable pEditable) {
            if(mActive){
                // With admin credentials an edit changes nothing in the map.
                if (GeneralUtils.adminCredential()){
                    return;
                }
                Inventory inventory = inventoryList.get(mPosition);
                String finalSrp = inventory.getInvSrp(customer.get("business_type_name"));
                // An empty field, such as text deleted in the middle of typing, leaves the map
                // entry as it is.
                if(pEditable.toString().equals("")) {
                    return;
                }

                int in_stock = 0;
                if(inventory.getAvailableQty() != null && !inventory.getAvailableQty().equals("")) {
                    in_stock = Integer.parseInt(inventory.getAvailableQty().toString().replace(".0", ""));
                }

                // A nonzero value above stock resets the field. clear() runs this watcher again
                // with "" (ignored), and append("0") runs it with "0", which deletes the SKU
                // entry. Example: stock 5 and typed 8 gives a field of 0 and no entry.
                if(Integer.parseInt(pEditable.toString()) != 0) {
                    if (Integer.parseInt(pEditable.toString()) > in_stock) {
                        pEditable.clear();
                        pEditable.append("0");

                        return;
                    }
                }

                // The text must parse as an int. Zero or less removes the entry; a positive value
                // is stored with the typed text as the quantity.
                if(Integer.parseInt(pEditable.toString()) <= 0) {
                    FreeItemListActivity.deleteListCtr(inventory.getSku());
                } else {
                    FreeItemListActivity.updateListCtr(new Sales(inventory.getSku(), pEditable.toString(),
                            inventory.getDescription(),
                            finalSrp,
                            false,
                            inventory.getWarehouseLocation(),
                            inventory.getCompany(),
                            false,
                            inventory.getUnit(),
                            inventory.getConsignment_qty(),
                            false,
                            null, ""),
                            inventory.getSku());
                }
            }

        }
    }

}
