/*
 * Shows inventory items as price-list rows, each with a quantity field, plus and minus buttons, a
 * unit button and a pricing button. Every quantity change is written into static SKU-keyed maps
 * held by ProductPricingListFragment or FreeItemListActivity. The page flag chooses the map.
 * return_order uses ReturnItem entries. pricing_list_page uses Sales entries in the fragment. Any
 * other flag writes Sales entries to FreeItemListActivity. onBindViewHolder resets a recycled row,
 * and bindView then refreshes the map references, fills the row and installs its listeners. Each
 * holder's MutableWatcher is switched off while the adapter itself sets the quantity text, so only
 * edits and button presses write back. A quantity of zero or less removes the SKU's entry.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.ReturnItem;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.FreeItemListActivity;
import com.fentenor.superstore.fragment.ExtruckSalesEntry;
import com.fentenor.superstore.fragment.ProductPricingListFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are bound by position against one list shared by objects and inventoryList. Quantities live
 * in the external maps, not in the rows.
 */
public class ProductPricingRecycleViewAdapter extends RecyclerView.Adapter<ProductPricingRecycleViewAdapter.ViewHolder> {

    private static final String TAG = ProductPricingRecycleViewAdapter.class.getSimpleName();
    private Context context;
    /**
     * Must be set before any row is bound, since bindView and every listener read its
     * business_type_name entry to choose the item's price.
     */
    private HashMap<String, String> customer;
    private String previousCategory = "";
    /**
     * Fetched again in onBindViewHolder and settings. The watcher reads it only after a bind has
     * run.
     */
    private Cache cache;
    /**
     * Points to the same list as inventoryList. clear, add and remove through either one are seen
     * by both.
     */
    List<Inventory> objects;
    List<Inventory> inventoryList;
    /**
     * Starts as an empty map and is replaced in bindView by the static map of ExtruckSalesEntry or
     * ProductPricingListFragment. Until then, reads see only this placeholder.
     */
    Map<String, Sales> list_ctr = new HashMap<String, Sales>();
    Map<String, ReturnItem> list_ctr_return = new HashMap<String, ReturnItem>();
    /**
     * Listeners read this field when they fire, not when they were installed. A later setPageFlag
     * therefore changes where existing rows write.
     */
    private String pageflag ;


    /**
     * The given list is kept, not copied, so it is modified by clear, add and remove.
     */
    public ProductPricingRecycleViewAdapter(Context context, ArrayList<Inventory> objects, String pageflag){
        this.context = context;
        this.objects = objects ;
        inventoryList = objects;
        this.pageflag = pageflag;
    }

    public void setCustomer(HashMap<String,String>customer){
        this.customer=customer;
    }

    /**
     * Takes effect on the next bind and on the next listener call of any visible row.
     */
    public void setPageFlag(String pageflag){
        this.pageflag = pageflag;
    }



    /**
     * Part of the row's views come through Butter Knife and the rest through findViewById. The
     * watcher is attached once here and then re-pointed at each bound position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lin_category)
        LinearLayout lin_category;
        @BindView(R.id.category_name)
        TextView category_name;
        @BindView(R.id.list_border)
        View list_border;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.btn_add_item)
        Button btn_add_item;
        LinearLayout lin_product_info;
        TextView txt_div;
        TextView txt_div2;
        TextView priceTxt;
        TextView item_qty;
        TextView itemCodeTxt;
        TextView productNameTxt;
        ImageButton addBtn;
        ImageButton minusBtn;
        TextView qty;
        Button pricingBtn;
        Button unitBtn;
        /**
         * Holds the position of the row this holder currently shows. It must be disabled around
         * programmatic setText calls.
         */
        MutableWatcher mWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before any bound field is used. It fills the five annotated fields through
            // the generated binding class.
            ButterKnife.bind(this,itemView);
            mWatcher=new MutableWatcher();
            lin_product_info = itemView.findViewById(R.id.lin_product_info);
            txt_div = itemView.findViewById(R.id.txt_div);
            txt_div2 = itemView.findViewById(R.id.txt_div2);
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
            unitBtn = itemView.findViewById(R.id.unitBtn);
            // The listener is added once per holder, not per bind, so recycled rows never stack
            // watchers.
            qty.addTextChangedListener(mWatcher);
            qty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus){
                        if(v.getId() != R.id.qtyTxt){
                            return;
                        }

                        // An emptied field is turned back into "0" when focus leaves. That setText
                        // fires the watcher, which then deletes the SKU's entry.
                        if(qty.getText().toString().equals("")){
                            qty.setText("0");
                        }
                    }
                }
            });
            itemView.setTag(this);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_product_pricing, parent, false);
        ViewHolder myViewHolder = new ViewHolder(itemLayoutView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            // Refreshed on each bind, so the watcher and the company checks below always have an
            // instance.
            cache = Cache.getInstance(context);

            // Off while the recycled row's quantity is reset, so the reset text is not written
            // into the maps as an edit by the user.
            holder.mWatcher.setActive(false);
            Inventory inventory = objects.get(position);
            // Recycled rows keep their last visibility, so views are hidden first and only shown
            // again by the checks below.
            holder.btn_add_item.setVisibility(View.GONE);
            // Uses the list_ctr reference left by the previous bind. bindView later re-reads the
            // current maps and sets the quantity again.
            if ((pageflag.equals("pricing_list_page") || pageflag.equals("extruck_sales_entry"))
                    && list_ctr != null && list_ctr.get((inventory.getSku())) != null) {
                if (list_ctr.size() != 0) {
                    Sales currSales1 = list_ctr.get((inventory.getSku()));

                    if (currSales1 != null) {
                        holder.qty.setText(currSales1.getQuantity());
                    }
                }

            }else if(pageflag.equals("return_order")){
                if((list_ctr_return != null && list_ctr_return.get((inventory.getSku())) != null)){
                    ReturnItem currSales1 = list_ctr_return.get(inventory.getSku());
                    if (currSales1 != null) {
                        holder.qty.setText(currSales1.getQuantity());
                    }
                }else{
                    holder.qty.setText("0");
                }
            }else{
                holder.qty.setText("0");
            }
            // The position is set before reactivation, so later edits update this row's item and
            // not the holder's previous one.
            holder.mWatcher.setPosition(position);
            holder.mWatcher.setActive(true);


            // A global setting decides the pricing button. The free item page then hides it again,
            // along with the price and its divider.
            if (Constants.SETTINGS_CONFIG.buttons.price_adjustment_sales_order) {
                holder.pricingBtn.setVisibility(View.VISIBLE);
            } else {
                holder.pricingBtn.setVisibility(View.GONE);
            }
            if(pageflag.equals("free_item_activity")){
                holder.pricingBtn.setVisibility(View.GONE);
                holder.priceTxt.setVisibility(View.GONE);
                holder.txt_div.setVisibility(View.GONE);
            }
            // Header and border are reset here and only re-shown for company PRONTO.
            holder.lin_category.setVisibility(View.GONE);
            holder.list_border.setVisibility(View.GONE);
            if (cache != null) {
                if (cache.getString("company").equals("PRONTO")) {
                    int prevPosition = position - 1;
                    // The "Top Products" header shows only on the first row, and only if that row
                    // is top-flagged. Example: rows [top, top, plain] give a header on row 0 and a
                    // border on row 2.
                    if(inventory.getTopflag() !=null && inventory.getTopflag().equals("true")){
                        if(position == 0){
                            holder.lin_category.setVisibility(View.VISIBLE);
                            holder.category_name.setText("Top Products");
                        }

                    }else if (prevPosition >= 0) {
                        Inventory previousInventory = objects.get(prevPosition);

                        // border marks the end of the top products section
                        if (previousInventory.getTopflag() != null && previousInventory.getTopflag().equals("true")) {
                            // A border needs the top flag to be null. A flag holding "false" after
                            // a top item draws no border.
                            if(inventory.getTopflag() ==  null ){
                                holder.list_border.setVisibility(View.VISIBLE);

                            }
                        }
                    }


                }
            }

            bindView(position, holder);

    }

    /**
     * returns reference item list
     */
    public List<Inventory> getList() {
        return inventoryList;
    }

    /**
     * returns Inventory using specified SKU
     * @param ItemSKU the SKU to look for
     * @return the last matching item, or null if none matches
     */
    public Inventory getItemSku(String ItemSKU) {
        Inventory item = null;
        for (Inventory i : inventoryList ) {
            if (i.getSku().equals(ItemSKU)) {
                item = i;
            }
        }

        return item;
    }

    /**
     * clears the list and adapter
     */

    public void clear() {
        // Also empties the list passed to the constructor, since both fields share it.
        inventoryList.clear();
        notifyDataSetChanged();
    }

    /**
     * adds an Inventory item to the list.
     *
     * @param item the item to add
     */
    public void add(Inventory item) {
        // Linear SKU scan: p stops at the first row with the same SKU, or at size when none
        // matches. Only in the second case is the item appended, so a repeated SKU is ignored. No
        // change is signalled here; addAll signals once after its loop.
        int p=0;
        // Prevent Duplicates
        while (p < inventoryList.size() && !inventoryList.get(p).getSku().equals(item.getSku())) {
            p++;
        }
        if (p == inventoryList.size()) {
            inventoryList.add(item);
        }


    }

    /**
     * adds the specified collection of Inventory items to the list
     * @param items the items to add
     */
    public void addAll(List<Inventory> items) {
        for (Inventory item : items) {
            this.add(item);
        }
        // One full refresh covers all items appended by the loop. A single add call signals
        // nothing.
        notifyDataSetChanged();
    }

    /**
     * remove an item from the adapter
     * @param removeSku SKU of the item to remove
     */
    public void remove(String removeSku)
    {
        // Only the first row with the SKU is removed, and the RecyclerView is told that position
        // so it can animate the removal.
        int position = -1;
        for (int p = 0; p < inventoryList.size(); p++) {
            if (inventoryList.get(p).getSku().equals(removeSku)) {
                position = p;
                break;
            }
        }
        if (position >= 0) {
            inventoryList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public int getItemCount() {
        return inventoryList.size();
    }

    /**
     * Reads the item from inventoryList, which is the same list onBindViewHolder indexes through
     * objects.
     */
    private void bindView(final int position, final ViewHolder holder) {
        final Inventory inventory = inventoryList.get(position);
        // The price is looked up per customer business type and must parse as a double below, or
        // binding fails.
        String p = inventory.getInvSrp(customer.get("business_type_name"));
        String unit = "";
        if (!inventory.getUnit().equals("")) {
          unit = " (" + inventory.getUnit() + ")";
        }

        // The map references are refreshed on every bind, because the owning screens hold them as
        // static state. On the extruck page the return map keeps its earlier reference.
        if (pageflag.equals("extruck_sales_entry")) {
            list_ctr = ExtruckSalesEntry.getListCtr();
        } else {
            list_ctr = ProductPricingListFragment.getListCtr();
            list_ctr_return  = ProductPricingListFragment.getListCtrReturn();
        }

        // Defaults the selected unit to the base unit. The listeners compare the two units to
        // decide whether to scale the price.
        if (inventory.getSelected_uom() == null) {
            inventory.setSelected_uom(inventory.getUnit());
        }
        if (Build.VERSION.SDK_INT >= 21) {
            holder.img.setImageDrawable(context.getDrawable(R.mipmap.thepacklogo));
        } else {
            holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.thepacklogo));
        }

        // Sets the logo's alpha to 70 out of 255, so the image shows faint.
        holder.img.setImageAlpha(70);

        holder.unitBtn.setText(inventory.getSelected_uom());
        // The tag holds the index of the selected unit in the item's unit list, or null when the
        // list is not built yet. The unit button listener reads null as index 0.
        holder.unitBtn.setTag(null);
        if (inventory.getArray_uom() != null) {
            for (int i = 0; i < inventory.getArray_uom().size(); i++) {
                // Entries have the form "unit__quantity". Example: "BOX__12" matches selected unit
                // "BOX" and stores its index.
                if (inventory.getArray_uom().get(i).split("__")[0].equals(inventory.getSelected_uom())) {
                    holder.unitBtn.setTag(String.valueOf(i));
                    break;
                }
            }
        }
        holder.priceTxt.setText(GeneralUtils.formatMoney(Double.parseDouble(p)));
        holder.itemCodeTxt.setText(inventory.getSku() + ((inventory.getUnit().equals("")) ? "" :unit) );
        holder.productNameTxt.setText(inventory.getDescription());
        // settings gives true for hideQty unless the company is PRONTO or APINE. So the available
        // quantity shows for all other companies, and those two lose the second divider instead.
        if (settings("hideQty")) {
            holder.item_qty.setVisibility(View.VISIBLE);
        } else {
            holder.txt_div2.setVisibility(View.GONE);
        }
        if (inventory.getAvailableQty() != null) {
            // Drops ".0" from the text, so "15.0" shows as "Qty: 15".
            holder.item_qty.setText("Qty: " + inventory.getAvailableQty().toString().replace(".0", ""));
        }

        // Auto update the "quantity" of written item
        if (pageflag.equals("pricing_list_page")) {

            if((list_ctr != null && list_ctr.get((inventory.getSku())) != null)){
                Sales currSales1 = list_ctr.get((inventory.getSku()));
                holder.qty.setText(currSales1.getQuantity());


            }
        }else if(pageflag.equals("return_order")){
            if((list_ctr_return != null && list_ctr_return.get((inventory.getSku())) !=null)){
                ReturnItem currSales1 = list_ctr_return.get(inventory.getSku());
                holder.qty.setText(currSales1.getQuantity());
            }
        }


        // Toggle between full and truncated product name on long click
        holder.lin_product_info.setOnLongClickListener( new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The tag on the info container holds the state. A null or "true" tag means the
                // name is truncated, so the first long press shows the full name.
                if (v.getTag() == null || v.getTag().equals("true")) {
                    v.setTag("false");
                    holder.productNameTxt.setEllipsize(null);
                    holder.productNameTxt.setSingleLine(false);
                } else {
                    holder.productNameTxt.setSingleLine( true);
                    holder.productNameTxt.setEllipsize(TextUtils.TruncateAt.END);
                    v.setTag("true");


                }
                // Returning false leaves the long press unconsumed, so other handlers still see
                // it.
                return false;
            }
        });

        holder.addBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String srp = inventory.getInvSrp(customer.get("business_type_name"));
                // Starts at 0 and reads the field only when the map already holds this SKU. A row
                // without an entry therefore goes to 1, while an entry of 3 goes to 4.
                int currentValue = 0;

                // Each branch can only match its own page flag, so at most one of the two reads
                // applies.
                if (pageflag.equals("pricing_list_page") && list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
                    currentValue = Integer.parseInt(holder.qty.getText().toString());
                }if (pageflag.equals("return_order") && (list_ctr_return != null && list_ctr_return.get(inventory.getSku()) !=null)) {
                    currentValue = Integer.parseInt(holder.qty.getText().toString());
                }

                currentValue++;

                int qty = 0;

                // Example: available "24.0" becomes 24. A null or empty value leaves qty at 0.
                if (inventory.getAvailableQty() != null && !inventory.getAvailableQty().equals("")) {
                    qty = Integer.parseInt(inventory.getAvailableQty().toString().replace(".0", ""));
                }

                // The stock limit applies only when settings allows it. Otherwise any value above
                // zero is recorded.
                if(currentValue > qty && settings("checking_stock_level")){
                    ProductPricingListFragment.alertPopup(qty);
                } else if (currentValue <= 0) {
                    holder.qty.setText("0");
                    if(pageflag.equals("pricing_list_page")){

                        ProductPricingListFragment.deleteListCtr(inventory.getSku());
                    }else if(pageflag.equals("return_order")){
                        ProductPricingListFragment.deleteListCtrReturn(inventory.getSku());

                    }else{
                        FreeItemListActivity.deleteListCtr(inventory.getSku());
                    }


                } else {
                    // This setText also fires the active watcher, which records the same quantity
                    // for pricing_list_page and return_order before the explicit update below.
                    holder.qty.setText(Integer.toString(currentValue));

                    // For any unit other than the base one, the unit price is multiplied by that
                    // unit's quantity. Example: srp "25.5" with selected quantity "12" stores
                    // "306.0".
                    if (!inventory.getUnit().equals(inventory.getSelected_uom())) {
                        int iQty = Integer.parseInt(inventory.getSelected_qty());
                        int multiplier = iQty;
                        double dSrp = Double.parseDouble(srp);
                        double total = dSrp * multiplier;

                        srp = String.valueOf(total);
                    }

                    // The Sales entry is built here even on return_order, where only the
                    // ReturnItem below is stored.
                    Sales sales = new Sales(inventory.getSku(), Integer.toString(currentValue), inventory.getDescription(), srp, false, inventory.getWarehouseLocation(),
                            inventory.getCompany(), false, inventory.getSelected_uom(), inventory.getConsignment_qty(),
                            false, inventory.getAttributes(), "");

                    if(pageflag.equals("pricing_list_page")){
                        ProductPricingListFragment.updateListCtr(sales, inventory.getSku());
                    }else if(pageflag.equals("return_order")){
                        // A return copies the item and carries the quantity as a string.
                        ReturnItem return_item = new ReturnItem(inventory);
                        return_item.setQuantity(Integer.toString(currentValue));

                        ProductPricingListFragment.updateListCtrReturn(return_item, inventory.getSku());

                    }else{
                        FreeItemListActivity.updateListCtr(sales, inventory.getSku());
                    }

                }
            }
        });

        holder.minusBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String srp = inventory.getInvSrp(customer.get("business_type_name"));
                // Unlike the plus button, this path has no stock check, because lowering a
                // quantity cannot pass the limit.
                int currentValue = 0;

                if (pageflag.equals("pricing_list_page") && list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
                    currentValue = Integer.parseInt(holder.qty.getText().toString());
                }if (pageflag.equals("return_order") && list_ctr_return != null && list_ctr_return.get(inventory.getSku()) != null) {
                    currentValue = Integer.parseInt(holder.qty.getText().toString());
                }

                // A row with no map entry starts at 0 and drops to -1, so it falls into the
                // removal branch and shows "0".
                currentValue--;

                if (currentValue <= 0) {
                    holder.qty.setText("0");
                    if(pageflag.equals("pricing_list_page")){
                        ProductPricingListFragment.deleteListCtr(inventory.getSku());
                    }else if(pageflag.equals("return_order")){
                        ProductPricingListFragment.deleteListCtrReturn(inventory.getSku());
                    }else{
                        FreeItemListActivity.deleteListCtr(inventory.getSku());
                    }

                } else {
                    holder.qty.setText(Integer.toString(currentValue));

                    if (!inventory.getUnit().equals(inventory.getSelected_uom())) {
                        int iQty = Integer.parseInt(inventory.getSelected_qty());
                        int multiplier = iQty;
                        double dSrp = Double.parseDouble(srp);
                        double total = dSrp * multiplier;

                        srp = String.valueOf(total);
                    }

                    Sales sales = new Sales(inventory.getSku(), Integer.toString(currentValue), inventory.getDescription(), srp, false, inventory.getWarehouseLocation(),
                            inventory.getCompany(), false, inventory.getSelected_uom(), inventory.getConsignment_qty(),
                            false, inventory.getAttributes(), "");
                    if(pageflag.equals("pricing_list_page")){
                        ProductPricingListFragment.updateListCtr(sales, inventory.getSku());
                    }else if(pageflag.equals("return_order")){
                        ReturnItem return_item = new ReturnItem(inventory);
                        return_item.setQuantity(Integer.toString(currentValue));
                        ProductPricingListFragment.updateListCtrReturn(return_item, inventory.getSku());
                    }else{
                        FreeItemListActivity.updateListCtr(sales,inventory.getSku());
                    }
                }
            }
        });

        // Opens the fragment's dialog for this item and position. The pricing itself is handled
        // there.
        holder.pricingBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductPricingListFragment.showdialog(inventory, position);
            }
        });

        holder.unitBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the button tag holds the index of the currently selected unit
                String currT = holder.unitBtn.getTag() == null ? "0" : holder.unitBtn.getTag().toString();
                int currTag = Integer.parseInt(currT);
                ArrayList<String> array_uom = inventory.getArray_uom() == null ? new ArrayList<String>() : inventory.getArray_uom();
                // The unit list is built on the first press when the item has none, and is then
                // stored on the item for later binds and presses.
                if (array_uom == null || array_uom.size() == 0) {
                    // build the "unit__quantity" list from the unitN / unitN_value attributes
                    HashMap<String, Object>mx=inventory.getHashAttributes();
                    // The base unit goes first with quantity 1, so index 0 always means the base
                    // unit.
                    String def_unit = inventory.getUnit()+"__1";
                    if (!array_uom.contains(def_unit)) {
                        array_uom.add(def_unit);
                    }

                    for (Map.Entry<String, Object> entry: mx.entrySet()) {

                        // Only keys from unit1 to unit9 count. Each needs a non-empty unitN_value
                        // and a unit name other than "none". Example: unit1 "BOX" with unit1_value
                        // 12 adds "BOX__12".
                        if (entry.getKey().toLowerCase().matches("unit[1-9]")) {
                            // Removes every non-digit, leaving the unit number, for example "3"
                            // from "unit3".
                            String num = entry.getKey().replaceAll("\\D+", "");
                            if (mx.get("unit" + num+"_value") != null
                                    && !mx.get("unit" + num+"_value").equals("")
                                    && !mx.get("unit" + num).toString().toLowerCase().equals("none")) {
                                String vl = String.valueOf(mx.get("unit" + num+"_value"));
                                String x = mx.get("unit" + num) + "__" + vl;
                                if (!array_uom.contains(x)) {
                                    array_uom.add(x);
                                }
                            }
                        }


                    }

                    inventory.setArray_uom(array_uom);
                }
                String currUom = "";
                int currQty = 0;
                // Cycles through the list and wraps from the last index to 0. With
                // ["PC__1","BOX__12"] the presses go 0, 1, 0.
                if (currTag == array_uom.size() - 1) {
                    currTag = 0;
                } else {
                    currTag++;
                }
                currUom = array_uom.get(currTag).split("__")[0];
                // The quantity part of the entry becomes the multiplier the listeners use for
                // prices.
                String selQty = array_uom.get(currTag).split("__")[1];
                holder.unitBtn.setTag(String.valueOf(currTag));
                holder.unitBtn.setText(currUom);
                inventory.setSelected_uom(currUom);
                inventory.setSelected_qty(selQty);
                // The field must hold a whole number here. The entry is then re-priced for the new
                // unit without changing the quantity.
                currQty = Integer.parseInt(String.valueOf(holder.qty.getText()));
                String srp = inventory.getInvSrp(customer.get("business_type_name"));

                // A row at zero only clears its entry. A positive quantity rebuilds it with the
                // new unit and price.
                if (currQty <= 0) {
                    holder.qty.setText("0");
                    if(pageflag.equals("pricing_list_page")){
                        ProductPricingListFragment.deleteListCtr(inventory.getSku());
                    }else if(pageflag.equals("return_order")){
                        ProductPricingListFragment.deleteListCtrReturn(inventory.getSku());
                    }else{
                        FreeItemListActivity.deleteListCtr(inventory.getSku());
                    }
                } else {
                    holder.qty.setText(Integer.toString(currQty));

                    if (!inventory.getUnit().equals(inventory.getSelected_uom())) {
                        int iQty = Integer.parseInt(inventory.getSelected_qty());
                        int multiplier = iQty;
                        double dSrp = Double.parseDouble(srp);
                        double total = dSrp * multiplier;

                        srp = String.valueOf(total);
                    }

                    Sales sales = new Sales(inventory.getSku(), Integer.toString(currQty), inventory.getDescription(), srp, false, inventory.getWarehouseLocation(),
                            inventory.getCompany(), false, inventory.getSelected_uom(), inventory.getConsignment_qty(),
                            false, inventory.getAttributes(), "");
                    if(pageflag.equals("pricing_list_page")){
                        ProductPricingListFragment.updateListCtr(sales, inventory.getSku());
                    }else if(pageflag.equals("return_order")){
                        ReturnItem return_item = new ReturnItem(inventory);
                        return_item.setQuantity(Integer.toString(currQty));
                        ProductPricingListFragment.updateListCtrReturn(return_item, inventory.getSku());
                    }else{
                        FreeItemListActivity.updateListCtr(sales,inventory.getSku());
                    }
                }

            }
        });

        // Quantity is applied again with the watcher off, now from the maps fetched at the start
        // of bindView.
        holder.mWatcher.setActive(false);
        if ((pageflag.equals("pricing_list_page") || pageflag.equals("extruck_sales_entry")) && (list_ctr != null && list_ctr.get((inventory.getSku())) != null)) {
            Sales currSales1 = list_ctr.get((inventory.getSku()));

            holder.qty.setText(currSales1.getQuantity());

        } else if (pageflag.equals("return_order")) {
            if((list_ctr_return != null && list_ctr_return.get((inventory.getSku())) != null)){

                ReturnItem currSales1  = list_ctr_return.get((inventory.getSku()));
                if ( currSales1 != null ) {

                    holder.qty.setText(currSales1.getQuantity());
                }
            }else{
                holder.qty.setText("0");
            }
        } else {
            holder.qty.setText("0");
        }
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);

    }


    /**
     * Per-company switches read from the cache. Names without a case return true.
     */
    private boolean settings(String name) {
        cache = Cache.getInstance(context);
        boolean flag = true;
        switch(name) {
            case "checking_stock_level":
                // stock level checking is off for every company
                flag = cache.getString("company").equals("PRONTO") || cache.getString("company").equals("APINE") ? false : false;

                break;
            case "hideQty":
                // Gives false for PRONTO and APINE, which hides the available quantity on their
                // rows.
                flag = cache.getString("company").equals("PRONTO") || cache.getString("company").equals("APINE") ? false : true;
                break;
        }
        return flag;
    }

    /**
     * Records typed quantities only while active, for the item at the position its holder was last
     * bound to.
     */
    class MutableWatcher implements TextWatcher {

        private boolean mActive;
        private int mPosition;

        void setPosition(int position) {
            mPosition = position;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Inactive during binds. Button presses and the focus reset set text while it is
            // active, so their values pass through here too.
            if (mActive) {
                String company = cache.getString("company");
                // For CRA, HMI and SDI, edits made under admin credentials are not recorded at
                // all.
                if (GeneralUtils.adminCredential() && (company.equals("CRA")
                        || company.equals("HMI") || company.equals("SDI"))) {

                    return;
                } else {
                    final Inventory inventory = inventoryList.get(mPosition);
                    if (inventory.getSelected_uom() == null) {
                        inventory.setSelected_uom(inventory.getUnit());
                    }
                    String s1 = s.toString();


                    // An emptied field removes the SKU's entry without parsing anything.
                    if (s1.equals("")) {
                        if(pageflag.equals("pricing_list_page")){
                            ProductPricingListFragment.deleteListCtr(inventory.getSku());
                        }else if(pageflag.equals("return_order")){
                            ProductPricingListFragment.deleteListCtrReturn(inventory.getSku());
                        }else{
                            FreeItemListActivity.deleteListCtr(inventory.getSku());
                        }
                        return;
                    }

                    String srp = inventory.getInvSrp(customer.get("business_type_name"));
                    int qty = 0;

                    if (inventory.getAvailableQty() != null && !inventory.getAvailableQty().equals("")) {
                        qty = Integer.parseInt(inventory.getAvailableQty().toString().replace(".0", ""));
                    }

                    // Non-numeric text fails in parseInt. If the stock check is on and the value
                    // is over the limit, the text is replaced with "0".
                    if (Integer.parseInt(s1) != 0 && Integer.parseInt(s1) > qty && settings("checking_stock_level")) {

                        ProductPricingListFragment.alertPopup(qty);

                        // Editing s inside afterTextChanged calls this watcher again with "0",
                        // which takes the removal branch.
                        s.clear();
                        s.append("0");
                    } else if (Integer.parseInt(s1) <= 0) {


                        if(pageflag.equals("pricing_list_page")) {
                            ProductPricingListFragment.deleteListCtr(inventory.getSku());
                        }else if(pageflag.equals("return_order")){
                            ProductPricingListFragment.deleteListCtrReturn(inventory.getSku());
                        }else{
                            FreeItemListActivity.deleteListCtr(inventory.getSku());
                        }

                    } else {

                        // The price is scaled as in the button listeners, and the stored quantity
                        // is the raw text the user typed.
                        if (!inventory.getUnit().equals(inventory.getSelected_uom())) {
                            int iQty = Integer.parseInt(inventory.getSelected_qty());
                            int multiplier = iQty;
                            double dSrp = Double.parseDouble(srp);
                            double total = dSrp * multiplier;

                            srp = String.valueOf(total);
                        }

                        Sales sales = new Sales(inventory.getSku(), s.toString(), inventory.getDescription(), srp, false, inventory.getWarehouseLocation(),
                                inventory.getCompany(), false, inventory.getSelected_uom(), inventory.getConsignment_qty(),
                                false, inventory.getAttributes(), "");

                        if(pageflag.equals("pricing_list_page")) {
                            ProductPricingListFragment.updateListCtr(sales, inventory.getSku());
                        }else if(pageflag.equals("return_order")){
                            ReturnItem return_item = new ReturnItem(inventory);
                            return_item.setQuantity(s.toString());
                            ProductPricingListFragment.updateListCtrReturn(return_item, inventory.getSku());
                        }else{
                            FreeItemListActivity.updateListCtr(sales, inventory.getSku());
                        }

                    }
                }
            }
        }
    }
}
