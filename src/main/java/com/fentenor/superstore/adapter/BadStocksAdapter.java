/*
 * Backs a RecyclerView list of inventory items for which the user enters stock quantities in a
 * base unit or one of up to three alternate units. Each row shows the item in its selected unit;
 * the unit button cycles that unit, and the plus and minus buttons, typing, or the keyboard action
 * change the quantity stored for it. Every quantity change adjusts a running money total by the
 * difference in that unit's amount, and reports it along with item and quantity counts to the host
 * fragment through AdapterCallback. A text filter narrows the rows shown while the full list stays
 * the source for the counts. Base counts are read and written per warehouse, keyed by the cached
 * "warehouse_short" value.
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
import android.widget.Button;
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

public class BadStocksAdapter extends RecyclerView.Adapter<BadStocksAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * Full data set; filteredList is what the RecyclerView shows and starts out as this same list
     * object.
     */
    private List<InventoryNew> list;
    private List<InventoryNew> filteredList;

    private AdapterCallback callback;
    private Fragment fragment;
    /**
     * Running money total, changed by differences rather than recomputed from all items, so every
     * quantity edit must go through priceAndQtyUpdate to keep it consistent.
     */
    private double totalAmount = 0;

    public static final int INVENTORY_PAGE = 0;
    public static final int SALES_PAGE = 1;

    private Filter filter;

    private Cache cache;

    /**
     * The fragment must implement AdapterCallback; any other fragment makes the constructor throw
     * ClassCastException with an explanatory message.
     */
    public BadStocksAdapter(Context context, Fragment fragment, List<InventoryNew> list) {
        this.context = context;
        this.list = list;
        this.filteredList = list;
        this.fragment = fragment;

        cache = Cache.open();

        try {
            callback = (AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_request_stocks, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index the filtered list, so a row always maps to the currently visible item,
        // not to the full list.
        InventoryNew inventory = filteredList.get(position);

        Timber.d("Count : " + inventory.getCount(cache.getString("warehouse_short")));

        holder.productDescriptionTxt.setText(inventory.getDescription());

        String item_code = "";

        // An item that already has a selected unit is shown in that unit with its stored barcode,
        // quantity and price; a missing or empty price shows as 0.
        if (GeneralUtils.hasValue(inventory.getSelectedUnit())) {
            holder.unit.setText(inventory.getSelectedUnit());
            holder.itemCodeTxt.setText(inventory.getSelectedUnitBarcode());
            holder.qty.setText(inventory.getSelectedUnitQty());

            if(!GeneralUtils.hasValue(inventory.getSelectedUnitSrp())) {
                holder.productPriceTxt.setText(GeneralUtils.formatMoney(0.0));
            } else {
                holder.productPriceTxt.setText(GeneralUtils.formatMoney(GeneralUtils.getDoubleVal(inventory.getSelectedUnitSrp())));
            }
        } else {
            // No unit selected yet: fall back to the base unit, taking the base barcode from the
            // attributes or from the item according to configuration.
            if (Configuration.UNIT_0_BARCODE_IN_ATTRIBUTES) {
                item_code = inventory.getAttributes().getBarcode();
            } else {
                item_code = inventory.getBarcode();
            }

            holder.unit.setText(inventory.getUnit());
            holder.itemCodeTxt.setText(item_code);
            // setText here also fires the quantity TextWatcher, so binding a row runs
            // changeQuantity with the displayed value.
            holder.qty.setText(inventory.getCount(cache.getString("warehouse_short")));

            // Writes the base unit back as the item's selection so later unit cycling and quantity
            // edits start from the base unit.
            filteredList.get(position).setSelectedUnit(inventory.getUnit());
            filteredList.get(position).setSelectedUnitSrp(inventory.getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
            filteredList.get(position).setSelectedUnitBarcode(item_code);
            filteredList.get(position).setSelectedUnitQty(filteredList.get(position).getCount(cache.getString("warehouse_short")));

            if(!GeneralUtils.hasValue(inventory.getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT))) {
                holder.productPriceTxt.setText(GeneralUtils.formatMoney(0.0));
            } else {
                holder.productPriceTxt.setText(GeneralUtils.formatMoney(GeneralUtils.getDoubleVal(inventory.getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT))));
            }
        }

        // The image is only cleared when the item has no photo; nothing in this adapter loads one.
        if(inventory.getAttributes().getItem_photo() == null || inventory.getAttributes().getItem_photo().isEmpty()){
            holder.icon.setImageDrawable(null);
        }
    }

    // Cycles the selected unit: base unit -> unit1 -> unit2 -> unit3 -> base unit
    private void getNextUnit(int position) {
        String unit = filteredList.get(position).getSelectedUnit();
        String price = "0.00";
        double qty = 0;
        String item_code = "";

        if (Configuration.UNIT_0_BARCODE_IN_ATTRIBUTES) {
            item_code = filteredList.get(position).getAttributes().getBarcode();
        } else {
            item_code = filteredList.get(position).getBarcode();
        }

        // Defaults for the base unit: its warehouse count, order price and base barcode are kept
        // unless a branch picks an alternate unit.
        qty = GeneralUtils.getDoubleVal(filteredList.get(position).getCount(cache.getString("warehouse_short")));

        if (GeneralUtils.isEqual(unit, filteredList.get(position).getUnit())) {
            if(!GeneralUtils.hasValue(filteredList.get(position).getAttributes().getUnit1()) || filteredList.get(position).getAttributes().getUnit1().equals("None")) {
                price = filteredList.get(position).getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT);
                unit = filteredList.get(position).getUnit();
            } else {
                unit = filteredList.get(position).getAttributes().getUnit1();
                price = filteredList.get(position).getAttributes().getUnit1OrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT);
                item_code = filteredList.get(position).getAttributes().getUnit1_barcode();
                qty = filteredList.get(position).getAttributes().getUnit1_qty();
            }
        } else if (GeneralUtils.isEqual(unit, filteredList.get(position).getAttributes().getUnit1())) {
            if(!GeneralUtils.hasValue(filteredList.get(position).getAttributes().getUnit2()) || filteredList.get(position).getAttributes().getUnit2().equals("None")) {
                price = filteredList.get(position).getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT);
                unit = filteredList.get(position).getUnit();
            } else {
                unit = filteredList.get(position).getAttributes().getUnit2();
                price = filteredList.get(position).getAttributes().getUnit2OrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT);
                item_code = filteredList.get(position).getAttributes().getUnit2_barcode();
                qty = filteredList.get(position).getAttributes().getUnit2_qty();
            }
        } else if (GeneralUtils.isEqual(unit, filteredList.get(position).getAttributes().getUnit2())) {
            if(!GeneralUtils.hasValue(filteredList.get(position).getAttributes().getUnit3()) || filteredList.get(position).getAttributes().getUnit3().equals("None")) {
                price = filteredList.get(position).getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT);
                unit = filteredList.get(position).getUnit();
            } else {
                unit = filteredList.get(position).getAttributes().getUnit3();
                price = filteredList.get(position).getAttributes().getUnit3OrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT);
                item_code = filteredList.get(position).getAttributes().getUnit3_barcode();
                qty = filteredList.get(position).getAttributes().getUnit3_qty();
            }
        } else if (GeneralUtils.isEqual(unit, filteredList.get(position).getAttributes().getUnit3())) {
            price = filteredList.get(position).getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT);
            unit = filteredList.get(position).getUnit();
        } else {
            // A selected unit that matches none of the four names leaves the item unchanged and
            // the row is not refreshed.
            return;
        }

        filteredList.get(position).setSelectedUnit(unit);
        filteredList.get(position).setSelectedUnitSrp(price);
        filteredList.get(position).setSelectedUnitBarcode(item_code);

        Timber.d("Next Value Qty: "+qty);

        if (Configuration.INVENTORY_DISPLAY_IS_DOUBLE) {
            // Whole numbers drop their decimals, others show two places: 3.0 gives "3", 2.5 gives
            // "2.50". Without double display the value is truncated, so 2.5 gives "2".
            if (qty % 1 == 0) {
                filteredList.get(position).setSelectedUnitQty(String.valueOf((int) qty));
            } else {
                filteredList.get(position).setSelectedUnitQty(String.format("%.2f", qty));
            }
        } else {
            filteredList.get(position).setSelectedUnitQty(String.valueOf((int) qty));
        }

        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * When filteredList still refers to list, both clear calls act on the same list.
     */
    public void clear() {
        totalAmount = 0;
        list.clear();
        filteredList.clear();
        notifyDataSetChanged();
    }

    /**
     * Incoming items are reset to a zero quantity in every unit with no selected unit, so each
     * starts unentered. An item whose SKU is already present replaces the old one, and the old
     * one's amount is taken off the running total; the new item adds nothing because all its
     * quantities are zero.
     */
    private void add(InventoryNew inventory) {
        inventory.setSelectedUnit("");
        inventory.setCount(cache.getString("warehouse_short"),"0");
        inventory.setQuantity("0");
        inventory.getAttributes().setUnit1_qty(0);
        inventory.getAttributes().setUnit2_qty(0);
        inventory.getAttributes().setUnit3_qty(0);

        boolean match = false;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSku().equals(inventory.getSku())) {
                totalAmount -= getItemAmount(list.get(i));
                list.set(i, inventory);
                match = true;
                break;
            }
        }
        if (!match) {
            list.add(inventory);
        }
    }

    private double getItemAmount(InventoryNew item) {
        // Amount across all units: base count times base order price plus each alternate unit's
        // quantity times its own price. For example, base count 2 at 50 plus unit1 quantity 1 at
        // 500 gives 600.
        return GeneralUtils.getIntegerVal(item.getCount(cache.getString("warehouse_short"))) * GeneralUtils.getDoubleVal(item.getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT))
                + item.getAttributes().getUnit1_qty() * GeneralUtils.getDoubleVal(item.getAttributes().getUnit1OrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT))
                + item.getAttributes().getUnit2_qty() * GeneralUtils.getDoubleVal(item.getAttributes().getUnit2OrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT))
                + item.getAttributes().getUnit3_qty() * GeneralUtils.getDoubleVal(item.getAttributes().getUnit3OrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
    }

    /**
     * After adding, any active filter is dropped and the whole list is shown again.
     */
    public void addAll(List<InventoryNew> list) {
        for (InventoryNew inventory : list) {
            add(inventory);
        }
        refreshFilteredList();
        notifyDataSetChanged();
    }

    public void remove(String sku) {
        // Finds the first item whose SKU matches by linear search; the removal index is the item's
        // place in the full list.
        int i = -1;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getSku().equals(sku)) {
                i = j;
                break;
            }
        }
        list.remove(i);
        refreshFilteredList();
        notifyItemRemoved(i);
    }

    public List<InventoryNew> getAll() {
        return list;
    }

    /**
     * Makes the visible list the same object as the full list, ending any filtered view.
     */
    private void refreshFilteredList() {
        this.filteredList = this.list;
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created on first use and reused afterwards.
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint returns the whole list, which removes the filter.
            if (constraint != null && constraint.length() != 0) {
                ArrayList<InventoryNew> temp = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    String item_code = "";

                    if (Configuration.UNIT_0_BARCODE_IN_ATTRIBUTES) {
                        item_code = list.get(i).getAttributes().getBarcode();
                    } else {
                        item_code = list.get(i).getBarcode();
                    }

                    // Search text per item joins the description, base barcode and the three unit
                    // barcodes, lowercased, so a query can hit any barcode of any unit.
                    String itemDetailsStr = (
                            list.get(i).getDescription() + " " +
                                    item_code + " " +
                                    list.get(i).getAttributes().getUnit1_barcode() + " " +
                                    list.get(i).getAttributes().getUnit2_barcode() + " " +
                                    list.get(i).getAttributes().getUnit3_barcode() + " "
                    ).toLowerCase();

                    // Substring match against the trimmed, lowercased query: "ABC " matches an
                    // item whose barcode contains "abc".
                    if (itemDetailsStr.contains(constraint.toString().toLowerCase().trim())) {
                        temp.add(list.get(i));
                    }
                }

                results.values = temp;
                results.count = temp.size();

            } else {
                results.values = list;
                results.count = list.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredList = (ArrayList<InventoryNew>) results.values;
            notifyDataSetChanged();
            // Counts are recomputed over the full list, so the totals the fragment shows do not
            // shrink when the filter hides rows.
            updateQtyCount();

            Timber.d("publishResults");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView productDescriptionTxt;
        TextView productPriceTxt;
        TextView itemCodeTxt;
        LinearLayout listLayout;
        ImageButton minus;
        ImageButton add;
        EditText qty;
        ImageView icon;

        Button unit;

        public ViewHolder(View itemView) {
            super(itemView);

            productDescriptionTxt = itemView.findViewById(R.id.inv_desc);
            productPriceTxt = itemView.findViewById(R.id.inv_price);
            itemCodeTxt = itemView.findViewById(R.id.inv_item_code);
            listLayout = itemView.findViewById(R.id.listLayout);
            qty = itemView.findViewById(R.id.qty);
            minus = itemView.findViewById(R.id.minus);
            add = itemView.findViewById(R.id.add);
            icon = itemView.findViewById(R.id.icon);
            unit = itemView.findViewById(R.id.inv_unit);

            // The holder is stored as the row view's tag so code holding only the view can reach
            // its fields.
            itemView.setTag(this);

            // Any change to the quantity text, typed or set by code, is parsed as an integer and
            // stored for the row's selected unit.
            final TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    changeQuantity(getAdapterPosition(), GeneralUtils.getIntegerVal(s.toString()));
                }
            };

            qty.addTextChangedListener(textWatcher);


            // The plus and minus buttons step the selected unit's quantity by one.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateQuantity(getAdapterPosition(), 1);
                }
            });

            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateQuantity(getAdapterPosition(), -1);
                }
            });


            qty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // Done or Next also applies the typed value and hides the keyboard; returning
                    // false lets the default action run too.
                    if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                        changeQuantity(getAdapterPosition(), GeneralUtils.getIntegerVal(view.getText().toString()));
                        GeneralUtils.closeKeyboard(fragment.getActivity(), view);
                    }
                    return false;
                }
            });

            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onIconClicked(filteredList.get(getAdapterPosition()));
                }
            });

            unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The quantity watcher is detached while the unit switches, so no edit to the
                    // quantity field made during that call reaches changeQuantity.
                    qty.removeTextChangedListener(textWatcher);
                    getNextUnit(getAdapterPosition());
                    qty.addTextChangedListener(textWatcher);
                }
            });

            // The icon is shown or hidden for every row according to configuration, whether or not
            // the item has a photo.
            if (Configuration.INVENTORY_ICON) {
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the host fragment to receive count, total and icon events from this adapter.
     */
    public interface AdapterCallback {
        /**
         * item_count is the number of items with a positive base count; qty is the summed quantity
         * across all units.
         */
        void onItemCountChange(int item_count, int qty);

        void onTotalAmountChanged(double totalAmount);

        void onIconClicked(InventoryNew inventory);
    }

    /**
     * Iterates the full list so filtered-out items still count. An item counts toward item_count
     * only when its base count is above zero, while alternate-unit quantities are summed
     * regardless. For example, base 2 with unit1 3 gives item_count 1 and qty 5, and base 0 with
     * unit1 3 gives item_count 0 and qty 3. Adding a double into the int qty truncates each sum.
     */
    private void updateQtyCount() {
        int item_count = 0;
        int qty = 0;


        for (int i = 0; i < list.size(); i++) {
            double item_qty = GeneralUtils.getDoubleVal(list.get(i).getCount(cache.getString("warehouse_short")));
            double unit1_qty = 0;
            double unit2_qty = 0;
            double unit3_qty = 0;


            if(list.get(i).getAttributes() != null) {
                unit1_qty = list.get(i).getAttributes().getUnit1_qty();
                unit2_qty = list.get(i).getAttributes().getUnit2_qty();
                unit3_qty = list.get(i).getAttributes().getUnit3_qty();
            }

            if (item_qty > 0) {
                qty += item_qty;
                item_count++;
            }

            qty += unit1_qty;
            qty += unit2_qty;
            qty += unit3_qty;
        }

        callback.onItemCountChange(item_count, qty);
    }

    private double priceUpdate(int position) {
        // Adds the base count times the base order price to the running total and returns the new
        // total.
        int qty = GeneralUtils.getIntVal(filteredList.get(position).getCount(cache.getString("warehouse_short")));
        totalAmount += GeneralUtils.getDoubleVal(filteredList.get(position).getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT)) * qty;

        return totalAmount;
    }

    /**
     * Swaps the selected unit's old amount for the new one in the running total. For example, with
     * price 10, old quantity 3 and new value 5, the total drops by 30 and gains 50, a net change
     * of 20. setValue rebinds the row; typed input passes false so the text being edited is not
     * reset.
     */
    private double priceAndQtyUpdate(int position, int value, boolean setValue) {
        double unit_price = getUnitPrice(position, filteredList.get(position).getSelectedUnit());
        double unit_qty = getUnitQty(position, filteredList.get(position).getSelectedUnit());
        double temp = unit_qty;
        double temp2 = unit_price;

        totalAmount -= (temp * temp2);
        totalAmount += (unit_price * value);

        // Price and old quantity are read before this write, so the subtraction uses the previous
        // value.
        setUnitQty(position, filteredList.get(position).getSelectedUnit(), value);

        filteredList.get(position).setSelectedUnitQty(String.valueOf(value));

        if (setValue) {
            notifyItemChanged(position);
        }


        return totalAmount;
    }

    private void changeQuantity(int position, int value) {
        Timber.d("changeQuantity");

        // Negative values are ignored and leave the quantity and total as they were.
        if (value < 0) {
            return;
        }

        callback.onTotalAmountChanged(priceAndQtyUpdate(position, value, false));

        updateQtyCount();
    }

    private void updateQuantity(int position, int value) {
        // Step changes start from the stored quantity of the selected unit, not from the text
        // shown in the field.
        int qty = getUnitQty(position, filteredList.get(position).getSelectedUnit());

        Timber.d("updateQuantity " + qty);

        qty += value;

        // Going below zero is refused, so minus at 0 does nothing.
        if (qty < 0) {
            return;
        }

        callback.onTotalAmountChanged(priceAndQtyUpdate(position, qty, true));

        updateQtyCount();
    }

    /**
     * Order price for the named unit, checked in the order base, unit1, unit2, unit3 with the
     * first match winning; an unknown unit gives 0.
     */
    private double getUnitPrice(int position, String selectedUnit) {

        if (GeneralUtils.isEqual(selectedUnit, filteredList.get(position).getUnit())) {
            return GeneralUtils.getDoubleVal(filteredList.get(position).getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
        } else if (GeneralUtils.isEqual(selectedUnit, filteredList.get(position).getAttributes().getUnit1())) {
            return GeneralUtils.getDoubleVal(filteredList.get(position).getAttributes().getUnit1OrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
        } else if (GeneralUtils.isEqual(selectedUnit, filteredList.get(position).getAttributes().getUnit2())) {
            return GeneralUtils.getDoubleVal(filteredList.get(position).getAttributes().getUnit2OrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
        } else if (GeneralUtils.isEqual(selectedUnit, filteredList.get(position).getAttributes().getUnit3())) {
            return GeneralUtils.getDoubleVal(filteredList.get(position).getAttributes().getUnit3OrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
        }

        return 0;
    }

    /**
     * Quantity stored for the named unit. The base unit's quantity is the warehouse count parsed
     * as an integer, while alternate units keep integer fields in the attributes; an unknown unit
     * gives 0.
     */
    private int getUnitQty(int position, String selectedUnit) {
        if (GeneralUtils.isEqual(selectedUnit, filteredList.get(position).getUnit())) {
            return GeneralUtils.getIntegerVal(filteredList.get(position).getCount(cache.getString("warehouse_short")));
        } else if (GeneralUtils.isEqual(selectedUnit, filteredList.get(position).getAttributes().getUnit1())) {
            return filteredList.get(position).getAttributes().getUnit1_qty();
        } else if (GeneralUtils.isEqual(selectedUnit, filteredList.get(position).getAttributes().getUnit2())) {
            return filteredList.get(position).getAttributes().getUnit2_qty();
        } else if (GeneralUtils.isEqual(selectedUnit, filteredList.get(position).getAttributes().getUnit3())) {
            return filteredList.get(position).getAttributes().getUnit3_qty();
        }

        return 0;
    }

    /**
     * Writes the quantity using the same matching order as getUnitQty, so reads and writes hit the
     * same slot; an unknown unit is not written.
     */
    private void setUnitQty(int position, String selectedUnit, int value) {
        if (GeneralUtils.isEqual(selectedUnit, filteredList.get(position).getUnit())) {
            filteredList.get(position).setCount(cache.getString("warehouse_short"),String.valueOf(value));
        } else if (GeneralUtils.isEqual(selectedUnit, filteredList.get(position).getAttributes().getUnit1())) {
            filteredList.get(position).getAttributes().setUnit1_qty(value);
        } else if (GeneralUtils.isEqual(selectedUnit, filteredList.get(position).getAttributes().getUnit2())) {
            filteredList.get(position).getAttributes().setUnit2_qty(value);
        } else if (GeneralUtils.isEqual(selectedUnit, filteredList.get(position).getAttributes().getUnit3())) {
            filteredList.get(position).getAttributes().setUnit3_qty(value);
        }
    }
}
