/*
 * Shows a list of Inventory rows with quantity steppers and writes each quantity change into one
 * of three static order maps kept by ReceivingProductListFragment or FreeItemListActivity, chosen
 * by the pageflag string. onBindViewHolder resets the row, may draw a "Top Products" header or a
 * border for one company value, then bindView fills the text fields, refreshes the cached order
 * maps and attaches the add, minus, unit and pricing listeners. Typed quantities pass through
 * MutableWatcher, which is switched off while the code sets the quantity text itself. objects and
 * inventoryList point to the same list, so add, remove and clear change what is bound.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.ReturnItem;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.FreeItemListActivity;
import com.fentenor.superstore.fragment.receiving.ReceivingProductListFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceivingProductListAdapter extends RecyclerView.Adapter<ReceivingProductListAdapter.ViewHolder> {

    /**
     * Same list as inventoryList; onBindViewHolder reads rows from here, the other methods from
     * inventoryList.
     */
    List<Inventory> objects;
    List<Inventory> inventoryList;
    private Context context;
    private String pageflag;
    private final static String TAG = "ReceivingProductListAdapter";
    /**
     * Every price lookup reads its "business_type_name" entry, so setCustomer must be called
     * before binding or editing, or customer.get throws a NullPointerException.
     */
    private HashMap<String, String> customer;

    /**
     * Sales map keyed by SKU, refreshed from the fragment in each bindView; onBindViewHolder reads
     * it before that refresh, so it sees the value from the previous bind, or null on the first.
     */
    Map<String,Sales> list_ctr;
    Map<String,ReturnItem> list_ctr_return;
    private Cache cache;
    private String previousCategory = "";

    /**
     * The list is kept by reference, so the caller and this adapter share one list.
     */
    public ReceivingProductListAdapter(Context context, ArrayList<Inventory> result, String pageflag){
        this.context = context;
        this.objects = result;
        inventoryList = result;
        this.pageflag = pageflag;
    }

    public void setCustomer(HashMap<String, String> customer) {
        this.customer = customer;
    }

    /**
     * Listeners read pageflag when they fire, so a change also affects listeners already attached
     * to bound rows.
     */
    public void setPageFlag(String page) {
        this.pageflag = page;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_product_pricing,viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The cache is fetched again on every bind.
        cache= Cache.getInstance(context);

        // Off while the quantity is set here, so afterTextChanged ignores this text and writes
        // nothing to the order maps.
        holder.mWatcher.setActive(false);

        final Inventory inventory = objects.get(position);

        // Pricing page takes the quantity from the sales map, return page from the return map,
        // every other case shows "0"; bindView sets it again after refreshing the maps.
        if (pageflag.equals("pricing_list_page") && list_ctr !=null && list_ctr.get(inventory.getSku()) != null ) {
            Sales sales = list_ctr.get(inventory.getSku());

            holder.qty.setText(sales.getQuantity());
        } else if(pageflag.equals("return_order")){
            if(list_ctr_return !=null && list_ctr_return.get(inventory.getSku()) != null){
                ReturnItem returnItem = list_ctr_return.get(inventory.getSku());

                holder.qty.setText(returnItem.getQuantity());
            } else{
                holder.qty.setText("0");
            }
        } else {
            holder.qty.setText("0");
        }

        // The position is set before reactivating, so edits on a recycled row go to the item now
        // shown.
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);

        if(pageflag.equals("free_item_activity")) {
            holder.pricingBtn.setVisibility(View.GONE);
            holder.priceTxt.setVisibility(View.GONE);
            holder.txt_div.setVisibility(View.GONE);
        }

        // Header and border are hidden first so a recycled row does not keep them; the block below
        // turns them on only where needed.
        holder.lin_category.setVisibility(View.GONE);

        holder.list_border.setVisibility(View.GONE);

        // For one company value only: a top-flagged item at position 0 gets the "Top Products"
        // header, and an item with no top flag whose previous row is top-flagged gets a border.
        // Example: rows [top, top, plain] give row 0 the header and row 2 the border.
        // topFlagPosition must be above 0, so a plain row at position 1 gets no border even after
        // a top row at 0.
        if(cache != null && cache.getString("company").equals("PRONTO")){
            int topFlagPosition = position - 1;
            if(inventory.getTopflag() != null && inventory.getTopflag().equals("true")){
                if(position == 0) {
                    holder.lin_category.setVisibility(View.VISIBLE);
                    holder.category_name.setText("Top Products");
                }
            } else{
                //others
                if(topFlagPosition > 0) {
                    Inventory inventoryTopFlagPrevious = objects.get(topFlagPosition);
                    if (inventoryTopFlagPrevious.getTopflag() != null
                            && inventoryTopFlagPrevious.getTopflag().equals("true")
                            && inventory.getTopflag() == null) {

                        holder.list_border.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        bindView(position, holder);
    }

    @Override
    public int getItemCount() {
        // Counts inventoryList, which is the same list that onBindViewHolder indexes through
        // objects.
        return inventoryList.size();
    }

    public List<Inventory> getList(){
        return this.inventoryList;
    }

    /**
     * Scans the whole list and keeps the last match, so with duplicate SKUs the later item is
     * returned; returns null when nothing matches.
     */
    public Inventory getItemSku(String sku){
        Inventory inventory=null;
        for(Inventory list:inventoryList){
            if(list.getSku().equals(sku)){
                inventory = list;
            }
        }
        return inventory;
    }

    /**
     * Empties the shared list, so the list handed to the constructor is emptied as well.
     */
    public void clear(){
        inventoryList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends only when no item has the same SKU: the loop ends with i equal to the size only if
     * nothing matched. No notify call is made here, so the view refreshes only after one.
     */
    public void add(Inventory list){
        int i=0;
        while ( i < inventoryList.size()){
            if(inventoryList.get(i).getSku().equals(list.getSku())){
                break;
            }
            i++;
        }

        if(i==inventoryList.size()){
            inventoryList.add(list);
        }
    }

    /**
     * Duplicate SKUs, whether already present or repeated inside list, are skipped, then one full
     * refresh follows.
     */
    public void addAll(List<Inventory> list){
        for(Inventory im:list){
            add(im);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the first item with this SKU and notifies just that index; an unknown SKU
     * leaves the list unchanged.
     */
    public void remove(String sku){
        int index = -1;
        for (int i = 0; i < inventoryList.size(); i++) {
            if (inventoryList.get(i).getSku().equals(sku)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        inventoryList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * One per ViewHolder, attached to its qty field; mPosition is the row it currently writes to
     * and mActive decides whether edits are applied.
     */
    class MutableWatcher implements TextWatcher{

        private int mPosition;
        private boolean mActive;

        void setPosition(int position){
            mPosition = position;
        }

        void setActive(boolean active){
            mActive = active;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if(mActive){
                // With admin credentials no edit changes any order map.
                if(GeneralUtils.adminCredential()){
                    return;
                }

                Inventory inventory = inventoryList.get(mPosition);

                // The selected unit defaults to the base unit before the empty check, so it is set
                // even when the text is empty.
                if(inventory.getSelected_uom() == null) { inventory.setSelected_uom(inventory.getUnit()); }

                // Empty text stops here; parseInt below would throw on it.
                if(editable.toString().equals("")){
                    return;
                }

                String invSrp = inventory.getInvSrp(customer.get("business_type_name"));

                // Stock is the available quantity with ".0" removed before parsing, e.g. "12.0"
                // becomes 12; a missing or empty value counts as 0.
                int stock=0;
                if(inventory.getAvailableQty() != null && !inventory.getAvailableQty().equals("")){
                    stock = Integer.parseInt(inventory.getAvailableQty().toString().replace(".0",""));
                }

                // A nonzero entry above stock, when stock checking applies, shows an alert and
                // resets the field. The watcher is still active, so clear() reenters with "" and
                // returns early, then append("0") reenters with "0" and takes the delete path
                // below.
                if(Integer.parseInt(editable.toString()) != 0 && Integer.parseInt(editable.toString()) > stock && settings("checking_stock_level")){
                    //alert
                    ReceivingProductListFragment.alertPopup(stock);
                    editable.clear();
                    editable.append("0");
                    return;
                }

                //edit qty
                if(Integer.parseInt(editable.toString()) <= 0){
                    //delete
                    if(pageflag.equals("pricing_list_page")){
                        // Zero or less removes this SKU from the map that belongs to the page.
                        ReceivingProductListFragment.deleteListCtr(inventory.getSku());
                    } else if(pageflag.equals("return_order")){
                        ReceivingProductListFragment.deleteListCtrReturn(inventory.getSku());
                    } else {
                        FreeItemListActivity.deleteListCtr(inventory.getSku());
                    }
                    return;
                } else{
                    //check its uom
                    //convert price
                    if(!inventory.getUnit().equals(inventory.getSelected_uom())) {
                        int convert_to = Integer.parseInt(inventory.getSelected_qty());
                        invSrp =  String.valueOf(Double.parseDouble(invSrp) * convert_to);
                    }
                    //update
                    Sales sales = new Sales(inventory.getSku(), editable.toString(), inventory.getDescription(), invSrp, false, inventory.getWarehouseLocation(), inventory.getCompany(), false, inventory.getSelected_uom(), inventory.getConsignment_qty(), false,
                            inventory.getAttributes(), "");
                    // Pricing page stores the Sales entry, the return page stores a ReturnItem
                    // built from the inventory with the typed quantity, and any other page goes to
                    // FreeItemListActivity.
                    if(pageflag.equals("pricing_list_page")) {
                        ReceivingProductListFragment.updateListCtr(sales, inventory.getSku());
                    } else if(pageflag.equals("return_order")) {
                        ReturnItem returnItem = new ReturnItem(inventory);
                        returnItem.setQuantity(editable.toString());
                        ReceivingProductListFragment.updateListCtrReturn(returnItem, inventory.getSku());
                    } else {
                        FreeItemListActivity.updateListCtr(sales, inventory.getSku());
                    }
                }

            }
        }
    }

    /**
     * Fills the row text from inventoryList, refreshes both cached maps from the fragment,
     * attaches new listeners on each bind and ends by setting the quantity with the watcher off.
     * The listeners capture this bind's inventory and position.
     */
    private void bindView(final int position, final ViewHolder holder){

        final Inventory inventory = inventoryList.get(position);

        // Price for the customer's business type; parseDouble below throws if it is not numeric.
        final String invSrp = inventory.getInvSrp(customer.get("business_type_name"));
        final String uom = " ("+inventory.getUnit()+")";

        // Both maps are refreshed here, and the listeners below read these fields when they fire.
        list_ctr = ReceivingProductListFragment.getListCtr();
        list_ctr_return = ReceivingProductListFragment.getListCtrReturn();

        if(inventory.getSelected_uom() == null) { inventory.setSelected_uom(inventory.getUnit()); }
        holder.unitBtn.setText(inventory.getSelected_uom());

        holder.priceTxt.setText(GeneralUtils.formatMoney(Double.parseDouble(invSrp)));
        // SKU followed by the base unit in parentheses, e.g. "ABC (pc)", or only the SKU when the
        // unit is empty.
        holder.itemCodeTxt.setText(inventory.getSku()+((inventory.getUnit().equals("")) ? "" : uom));
        holder.productNameTxt.setText(inventory.getDescription());

        // settings("hideQty") is true for every company except the one checked there; then
        // item_qty is made visible, otherwise only the second divider is hidden.
        if (settings("hideQty")) {
            holder.item_qty.setVisibility(View.VISIBLE);
        } else {
            holder.txt_div2.setVisibility(View.GONE);
        }
        holder.item_qty.setText("Qty: " + inventory.getAvailableQty().toString().replace(".0", ""));

        // The block at the end of bindView sets the quantity once more, so this value is not the
        // final one.
        if (pageflag.equals("pricing_list_page") && list_ctr !=null && list_ctr.get(inventory.getSku()) != null ) {
            Sales sales = list_ctr.get(inventory.getSku());

            holder.qty.setText(sales.getQuantity());
        } else if (pageflag.equals("return_order")) {
            if(list_ctr_return !=null && list_ctr_return.get(inventory.getSku()) != null){
                ReturnItem returnItem = list_ctr_return.get(inventory.getSku());

                holder.qty.setText(returnItem.getQuantity());
            }
        } else if (pageflag.equals("free_item_activity") && FreeItemListActivity.getListCtr() != null && FreeItemListActivity.getListCtr().get(inventory.getSku()) != null) {
            holder.qty.setText(FreeItemListActivity.getListCtr().get(inventory.getSku()).getQuantity());
        }



        // The view tag holds the state. A null tag goes to the else branch, so the first long
        // click shows the full name and stores "false"; the next one truncates to one line and
        // stores "true". Returning false leaves the event unconsumed.
        holder.lin_product_info.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(view.getTag() != null && !view.getTag().equals("true")) {
                    holder.productNameTxt.setSingleLine(true);
                    holder.productNameTxt.setEllipsize(TextUtils.TruncateAt.END);
                    view.setTag("true");
                } else {
                    view.setTag("false");
                    holder.productNameTxt.setEllipsize(null);
                    holder.productNameTxt.setSingleLine(false);
                }
                return false;
            }
        });

        // Reads the shown quantity only when the page's map already has this SKU, otherwise starts
        // from 0, then adds one. Example: no entry gives 1; shown "3" with an entry gives 4.
        holder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String invSrp = inventory.getInvSrp(customer.get("business_type_name"));
                int qty = 0;
                if(pageflag.equals("pricing_list_page") && list_ctr !=null && list_ctr.get(inventory.getSku()) != null ) {
                    qty = Integer.parseInt(holder.qty.getText().toString());
                } else if (pageflag.equals("return_order") && list_ctr_return !=null && list_ctr_return.get(inventory.getSku()) != null ) {
                    qty = Integer.parseInt(holder.qty.getText().toString());
                } else if (pageflag.equals("free_item_activity") && FreeItemListActivity.getListCtr() != null && FreeItemListActivity.getListCtr().get(inventory.getSku()) != null) {
                    qty = Integer.parseInt(holder.qty.getText().toString());
                }
                qty+=1;

                int stockLevel = 0;
                if(inventory.getAvailableQty() != null && !inventory.getAvailableQty().equals("")){
                    stockLevel = Integer.parseInt(inventory.getAvailableQty().toString().replace(".0",""));
                }

                // Above stock, when checked, only alerts; the field and the map keep their values.
                if(qty > stockLevel && settings("checking_stock_level")){
                    ReceivingProductListFragment.alertPopup(stockLevel);
                } else if(qty <= 0) {
                    //delete
                    holder.qty.setText("0");
                    if(pageflag.equals("pricing_list_page")){
                        ReceivingProductListFragment.deleteListCtr(inventory.getSku());
                    } else if(pageflag.equals("return_order")){
                        ReceivingProductListFragment.deleteListCtrReturn(inventory.getSku());
                    } else {
                        FreeItemListActivity.deleteListCtr(inventory.getSku());
                    }
                } else {
                    //update
                    holder.qty.setText(Integer.toString(qty));

                    // Same unit conversion as in afterTextChanged: price times the selected unit's
                    // count.
                    if(!inventory.getUnit().equals(inventory.getSelected_uom())) {
                        int convert_to = Integer.parseInt(inventory.getSelected_qty());
                        invSrp =  String.valueOf(Double.parseDouble(invSrp) * convert_to);
                    }

                    //update
                    Sales sales = new Sales(inventory.getSku(), Integer.toString(qty), inventory.getDescription(), invSrp, false, inventory.getWarehouseLocation(), inventory.getCompany(), false, inventory.getSelected_uom(), inventory.getConsignment_qty(), false,
                            inventory.getAttributes(), "");
                    if(pageflag.equals("pricing_list_page")) {
                        ReceivingProductListFragment.updateListCtr(sales, inventory.getSku());
                    } else if(pageflag.equals("return_order")) {
                        ReturnItem returnItem = new ReturnItem(inventory);
                        returnItem.setQuantity(Integer.toString(qty));
                        ReceivingProductListFragment.updateListCtrReturn(returnItem, inventory.getSku());
                    } else {
                        FreeItemListActivity.updateListCtr(sales, inventory.getSku());
                    }
                }

            }
        });

        // Like add but subtracts one and has no stock check. Reaching 0 or less shows "0" and
        // deletes the entry: shown "1" with an entry gives 0, and no entry gives -1, both deleted.
        holder.minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String invSrp = inventory.getInvSrp(customer.get("business_type_name"));
                int qty = 0;
                if(pageflag.equals("pricing_list_page") && list_ctr !=null && list_ctr.get(inventory.getSku()) != null ) {
                    qty = Integer.parseInt(holder.qty.getText().toString());
                } else if(pageflag.equals("return_order") && list_ctr_return !=null && list_ctr_return.get(inventory.getSku()) != null ) {
                    qty = Integer.parseInt(holder.qty.getText().toString());
                } else if(pageflag.equals("free_item_activity") && FreeItemListActivity.getListCtr() != null && FreeItemListActivity.getListCtr().get(inventory.getSku()) != null) {
                    qty = Integer.parseInt(holder.qty.getText().toString());
                }
                qty = qty - 1;

                if(qty <= 0) {
                    //delete
                    holder.qty.setText("0");
                    if(pageflag.equals("pricing_list_page")){
                        ReceivingProductListFragment.deleteListCtr(inventory.getSku());
                    } else if(pageflag.equals("return_order")){
                        ReceivingProductListFragment.deleteListCtrReturn(inventory.getSku());
                    } else {
                        FreeItemListActivity.deleteListCtr(inventory.getSku());
                    }
                } else {
                    //update
                    holder.qty.setText(Integer.toString(qty));

                    if(!inventory.getUnit().equals(inventory.getSelected_uom())) {
                        int convert_to = Integer.parseInt(inventory.getSelected_qty());
                        invSrp =  String.valueOf(Double.parseDouble(invSrp) * convert_to);
                    }

                    //update
                    Sales sales = new Sales(inventory.getSku(), Integer.toString(qty), inventory.getDescription(), invSrp, false, inventory.getWarehouseLocation(), inventory.getCompany(), false, inventory.getSelected_uom(), inventory.getConsignment_qty(), false,
                            inventory.getAttributes(), "");
                    if(pageflag.equals("pricing_list_page")) {
                        ReceivingProductListFragment.updateListCtr(sales, inventory.getSku());
                    } else if(pageflag.equals("return_order")) {
                        ReturnItem returnItem = new ReturnItem(inventory);
                        returnItem.setQuantity(Integer.toString(qty));
                        ReceivingProductListFragment.updateListCtrReturn(returnItem, inventory.getSku());
                    } else {
                        FreeItemListActivity.updateListCtr(sales, inventory.getSku());
                    }

                }

            }
        });

        holder.pricingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time together with the item.
                ReceivingProductListFragment.showdialog(inventory,position);
            }
        });

        // Cycles through the item's units, using the button tag as the current index.
        holder.unitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selected_uom, selected_qty;

                // A null tag counts as index 0.
                int position = Integer.parseInt(holder.unitBtn.getTag() == null ? "0" : holder.unitBtn.getTag().toString());

                // The list is built from attributes once and cached on the item with setArray_uom,
                // so later clicks reuse it.
                ArrayList<String> uoms = inventory.getArray_uom() == null ? new ArrayList<String>() : inventory.getArray_uom();
                // build the unit list from the UnitN / UnitN_value attributes, base unit last
                if (uoms == null || uoms.size() == 0) {
                    HashMap<String, Object> attr = inventory.getHashAttributes();
                    String unitNo;
                    String unitValue;
                    for (Map.Entry<String, Object> stringStringEntry : attr.entrySet()) {
                        // Keys unit1 to unit9 in any case are taken; the digit picks the matching
                        // "UnitN_value" key, and "name__value" is added only when that value is
                        // non-empty. Entries follow HashMap iteration order, and the base unit is
                        // appended last as "unit__1". Example: Unit1=box, Unit1_value=12 and base
                        // pc give [box__12, pc__1].
                        if (stringStringEntry.getKey().toLowerCase().matches("unit[1-9]")) {
                            unitNo = stringStringEntry.getKey().replaceAll("\\D+", "");
                            //gets unit1 unit2 ...units
                            if (attr.get("Unit" + unitNo + "_value") != null && !attr.get("Unit" + unitNo + "_value").equals("")) {
                                unitValue = String.valueOf(attr.get("Unit" + unitNo + "_value"));
                                //gets the value of the units_value
                                uoms.add(attr.get("Unit" + unitNo) + "__" + unitValue);
                            }
                        }
                    }
                    uoms.add(inventory.getUnit() + "__1");
                    inventory.setArray_uom(uoms);
                }


                // The index wraps from the last entry back to 0. With [box__12, pc__1] and a null
                // tag, the first click moves from 0 to 1 and selects pc.
                if (position == uoms.size() - 1) {
                    position = 0;
                } else {
                    position = position + 1;
                }

                // Each entry splits on "__" into the unit name and its count in base units.
                selected_uom = uoms.get(position).split("__")[0];
                selected_qty = uoms.get(position).split("__")[1];

                holder.unitBtn.setTag(String.valueOf(position));
                holder.unitBtn.setText(selected_uom);
                inventory.setSelected_uom(selected_uom);
                inventory.setSelected_qty(selected_qty);

                //compute qty via the selected_qty
                int cur_qty = Integer.parseInt(String.valueOf(holder.qty.getText()));
                // The shown quantity is divided by the new unit's count and rounded up, with a
                // minimum of 1: 25 switching to box__12 gives ceil(25/12) = 3. The watcher is
                // active, so the new text is stored with the converted price.
                int new_qty = (int) Math.ceil((double) cur_qty / Integer.parseInt(selected_qty));

                if (new_qty <= 0) {
                    new_qty = 1;
                }

                // A zero quantity keeps "0" instead of the minimum of 1.
                if (cur_qty != 0) {
                    holder.qty.setText(String.valueOf(new_qty));
                }
            }
        });

        // Final quantity for the row, set with the watcher off from the refreshed maps; every page
        // except pricing and return shows "0" here.
        holder.mWatcher.setActive(false);
        if (pageflag.equals("pricing_list_page") && list_ctr !=null && list_ctr.get(inventory.getSku()) != null ) {
            Sales sales = list_ctr.get(inventory.getSku());

            holder.qty.setText(sales.getQuantity());
        } else if (pageflag.equals("return_order")) {
            if(list_ctr_return !=null && list_ctr_return.get(inventory.getSku()) != null){
                ReturnItem returnItem = list_ctr_return.get(inventory.getSku());

                holder.qty.setText(returnItem.getQuantity());
            } else{
                holder.qty.setText("0");
            }
        } else {
            holder.qty.setText("0");
        }
        // The position is set before reactivating, so later edits write to this row.
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);

    }

    /**
     * category_name, lin_category and list_border are filled by ButterKnife.bind, the other views
     * by findViewById. Each holder owns one MutableWatcher added to its qty field once; binds only
     * move and toggle it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.category_name) TextView category_name;
        LinearLayout lin_product_info;
        TextView item_qty,productNameTxt,itemCodeTxt,priceTxt,qty,txt_div2,txt_div;
        ImageButton addBtn,minusBtn;
        Button pricingBtn,unitBtn;

        @BindView(R.id.lin_category) LinearLayout lin_category;
        @BindView(R.id.list_border) View list_border;

        MutableWatcher mWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            mWatcher = new MutableWatcher();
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

            qty.addTextChangedListener(mWatcher);
            // Stores the holder as the item view's tag.
            itemView.setTag(this);

        }
    }

    /**
     * Both named switches are false for the one company value checked and true for any other; an
     * unknown name returns true. The cache is fetched again on every call.
     */
    private boolean settings(String name){

        cache = Cache.getInstance(context);

        switch (name){
            case "hideQty" :
                if(cache.getString("company").equals("PRONTO")) {
                    return false;
                } else {
                    return true;
                }
            case "checking_stock_level" :
                if(cache.getString("company").equals("PRONTO")) {
                    return false;
                } else {
                    return true;
                }
            default:
                return true;
        }

    }

}
