/*
 * Shows inventory products as RecyclerView rows and keeps, per sku, the quantity the user has
 * entered. Most pages store it as Sales lines in list_ctr; the return page stores ReturnItem
 * entries in list_ctr_return. The pageflag string given at construction decides which map rows
 * read from, whether the price is shown and whether stock limits are checked. Each change to a map
 * goes through updateItemCounter, which recomputes total quantity, price and weight and sends them
 * to the owning fragment through AdapterCallback. Bound rows are also remembered by position and
 * sku, so the fragment can later find a holder and repaint its highlight from listSales.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.ReturnItem;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.ExtruckSalesEntry;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ExtruckSalesNewAdapter2 extends RecyclerView.Adapter<ExtruckSalesNewAdapter2.ViewHolder>{


    /**
     * The hosting fragment, cast in the constructor; it receives row clicks and recomputed totals.
     */
    private AdapterCallback callback;
    private Context context;
    private Fragment fragment;
    private List<Inventory> list;
    private Cache cache;
    private Filter filter;
    int viewType;
    /**
     * Entered quantities keyed by sku on every page except the return page; read back when rows
     * are rebound and returned live by getAll.
     */
    Map<String, Sales> list_ctr = new HashMap<>();
    /**
     * Same role as list_ctr, but only filled on the return_order page, as ReturnItem objects.
     */
    Map<String, ReturnItem> list_ctr_return = new HashMap<>();

    private double totalAmount = 0;
    /**
     * Holder and position of the last row whose product info was tapped, read by the fragment
     * after callItemDialog.
     */
    ViewHolder rowHolder;
    HashMap<String, String> customer;
    private int itemPosition;
    private String pageflag = "";


    private final String ADD_FLAG ="add";
    private final String DEL_FLAG ="delete";
    /**
     * sku to holder and sku to position, filled only when highlightInventoryItem gets the add flag
     * and read back for any other flag.
     */
    HashMap<String,ViewHolder> inventoryItemHolder = new HashMap<>();
    HashMap<String,Integer> inventoryItemPosition = new HashMap<>();
    /**
     * Sales lines whose skus decide whether a row is drawn highlighted.
     */
    ArrayList<Sales> listSales; // for each item highlighting

    /**
     * Adapter position to a one-entry map of sku to the holder last bound there; rebinding a
     * position replaces its entry, and clear empties the whole map.
     */
    HashMap<Integer, HashMap<String, ViewHolder>> holderHash = new HashMap<>();
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    public final static String KEY_RETURN = "return";
    public final static String KEY_HOLDER = "holder";
    public final static String KEY_ADAPTER_POS = "adapter_pos";

    public static final int INVENTORY_PAGE = 0;
    public static final int SALES_PAGE = 1;

    public static final int PRICE_TYPE_RETAILER = 1;
    public static final int PRICE_TYPE_WHOLESALE = 2;
    private int priceType;

    /**
     * The fragment must implement AdapterCallback, otherwise construction fails with a
     * ClassCastException carrying a clearer message. The items list is kept by reference, so add,
     * remove and clear also change the caller's list.
     */
    public ExtruckSalesNewAdapter2(Context context, Fragment fragment, List<Inventory> items,String pageflag){
        this.context = context;
        this.list = items;
        this.fragment = fragment;
        this.cache = Cache.getInstance(context);
        this.pageflag = pageflag;
        try{
            this.callback = (AdapterCallback) fragment;
        }catch (ClassCastException e){
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productImgView) ImageView img;
        @BindView(R.id.inventory_item_layout) LinearLayout inventory_item_layout;
        @BindView(R.id.inventory_item_layout2) LinearLayout inventoryItemLayout;
        TextView itemCodeTxt, txt_div, txt_div2, productNameTxt, priceTxt, qty;
        ImageButton addBtn, minusBtn;
        LinearLayout lin_product_info;
        Button unitBtn;

        public ViewHolder(final View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

            lin_product_info = itemView.findViewById(R.id.lin_product_info);

            txt_div = itemView.findViewById(R.id.txt_div);
            txt_div2 = itemView.findViewById(R.id.txt_div2);


            priceTxt= itemView.findViewById(R.id.pricePSTxt);
            itemCodeTxt = itemView.findViewById(R.id.itemCodeTxt);
            productNameTxt = itemView.findViewById(R.id.productNameTxt);
            qty = itemView.findViewById(R.id.qtyTxt);
            // The holder stores itself as the row view's tag, so code that only has the view can
            // get the holder back.
            itemView.setTag(this);

        }
    }

    @Override
    public int getItemCount(){
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {return super.getItemViewType(position);}

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when rows are inserted or removed
        // before it.
        return position;
    }

    /**
     * Ignores the request, so the stable-id setting is never changed through this method.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Timber.d("CREATE VIEW HOLDER");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_extruck2, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        // Only the view type of the most recently created holder is kept.
        this.viewType = viewType;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holderTemp, final int adapterPos) {
        // Records this holder under its position and sku so getSpecificHolderNAdapterPos can later
        // find the row showing a given product.
        final Inventory inventory = list.get(adapterPos);
        HashMap<String,ViewHolder> sMap = new HashMap<>();
        sMap.put(inventory.getSku(),holderTemp);
        holderHash.put(adapterPos,sMap);

        // Every row shows the same bundled logo drawable, which also serves as the placeholder and
        // error image.
        Picasso.get()
                .load( R.drawable.ic_packworks_logo_variation3)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.ic_packworks_logo_variation3)
                .error(R.drawable.ic_packworks_logo_variation3)
                .into(holderTemp.img);

        // Restores the quantity entered earlier for this sku, so a recycled row does not keep
        // another product's count; the free item page instead hides the price and its divider.
        switch (pageflag) {
            case "extruck_sales_entry" :
                    if(list_ctr!=null&&list_ctr.get(inventory.getSku())!=null){
                        Sales sales = list_ctr.get(inventory.getSku());
                        holderTemp.qty.setText(sales.getQuantity());
                    }

                break;
            case "pricing_list_page" :
                if(list_ctr!=null&&list_ctr.get(inventory.getSku())!=null){
                    Sales sales = list_ctr.get(inventory.getSku());
                    holderTemp.qty.setText(sales.getQuantity());
                }

                break;
            case "free_item_activity" :
                holderTemp.priceTxt.setVisibility(View.GONE);
                holderTemp.txt_div.setVisibility(View.GONE);

                break;
            case "return_order" :
                if(list_ctr_return!=null&&list_ctr_return.get(inventory.getSku())!=null){
                    ReturnItem sales = list_ctr_return.get(inventory.getSku());
                    holderTemp.qty.setText(sales.getQuantity());
                }
                break;
        }


        // Fills code, name and prices and, on the three quantity pages, repeats the quantity
        // restore and recomputes the totals.
        bindView(adapterPos, holderTemp);

        // adapterPos is captured at bind time, so the click reports the position the row had when
        // it was last bound. The holder and position are stored after the dialog request, for
        // getRowHolder and getItemPosition.
        holderTemp.lin_product_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.callItemDialog(list.get(adapterPos).getUnits(), list.get(adapterPos), adapterPos);
                setRowHolder(holderTemp);
                setItemPosition(adapterPos);
            }
        });

        retainHighlightPerItem(adapterPos,holderTemp);

    }


    /**
     * Paints the row grey when any entry in listSales has the row's sku and white otherwise; with
     * no listSales the background is left unchanged.
     */
    private void retainHighlightPerItem(int position, ViewHolder viewHolder){

        if(listSales == null || listSales.size() == 0){
            return;
        }
        Inventory inv = list.get(position);
        boolean haveHighlight = false;
        for(Sales sales: listSales){
            if((sales.getSku().equals(inv.getSku())))
                haveHighlight = true;
        }

        if(haveHighlight){
            viewHolder.inventoryItemLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_grey_light));
        }else{
            viewHolder.inventoryItemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Builds the row text from the inventory item. customer must already be set, because its
     * business_type_name picks the SRP string, and that string must parse as a double.
     */
    private void bindView(int position, ViewHolder holder) {

        final Inventory inventory = list.get(position);

        String invSrp = inventory.getInvSrp(customer.get("business_type_name"));

        String unit = " (" + inventory.getUnit() + ")";
        // Defaults the selected unit to the base unit, so later comparisons with getUnit see equal
        // values until another unit is chosen.
        if (inventory.getSelected_uom() == null){
            inventory.setSelected_uom(inventory.getUnit());
        }

        switch (this.pageflag) {
            case "extruck_sales_entry":
                if(list_ctr!=null&&list_ctr.get(inventory.getSku())!=null){
                    Sales sales = list_ctr.get(inventory.getSku());
                    holder.qty.setText(sales.getQuantity());
                    updateItemCounter();
                }
                break;

            case "return_order":
                if(list_ctr_return!=null&&list_ctr_return.get(inventory.getSku())!=null){
                    ReturnItem sales = list_ctr_return.get(inventory.getSku());
                    holder.qty.setText(sales.getQuantity());
                    updateItemCounter();
                }
                break;
            case "pricing_list_page":
                if(list_ctr!=null&&list_ctr.get(inventory.getSku())!=null){
                    Sales sales = list_ctr.get(inventory.getSku());
                    holder.qty.setText(sales.getQuantity());
                    updateItemCounter();
                }
                break;
        }
        holder.priceTxt.setText( GeneralUtils.formatMoney( Double.parseDouble(invSrp) ) );

        // Appends the unit in parentheses only when the item has one; for example, sku ABC with
        // unit box gives "ABC (box)".
        holder.itemCodeTxt.setText(inventory.getSku() + (inventory.getUnit().equals("") ?  "" : unit));
        holder.productNameTxt.setText(inventory.getDescription());

        List<String> priceUnit = new ArrayList<String>();

        ArrayList<Unit> units = inventory.getUnits();

        // Each unit adds a "price/unit " part. The parts are joined with commas and replace the
        // single SRP text set above, so with no units the price text ends up empty.
        if(units!=null){
            for(Unit unitObj : units) {
                Double unit_price = Double.parseDouble(unitObj.getUnit_price());
                priceUnit.add(
                        context.getString(R.string.price_label,
                                GeneralUtils.formatMoneyNoCurrency(unit_price)) + "/" + unitObj.getUnit() + " ");
        }
        }


        holder.priceTxt.setText(TextUtils.join(", ", priceUnit));
    }

    /**
     * Applies a typed quantity to the row at position: it checks stock, then either drops the
     * sku's sale or stores a new Sales line priced for the selected unit.
     */
    private void changeQuantity(Editable editable, int position) {

        final Inventory inventory = list.get(position);

        if (inventory.getSelected_uom() == null){
            inventory.setSelected_uom(inventory.getUnit());
        }


        int availableQty = 0;

        // Available stock may arrive as a decimal string, and stripping ".0" turns "12.0" into 12.
        // A missing or empty value counts as zero stock.
        if(inventory.getAvailableQty()!=null && !inventory.getAvailableQty().equals(""))
            availableQty = Integer.parseInt(inventory.getAvailableQty().toString().replace(".0",""));

        if(!editable.toString().equals("")){
            // Stock is only enforced when the stock-level setting is on and the page is neither
            // the return nor the pricing page. Example: with 5 in stock and 7 typed, the popup
            // shows 5 and the field is reset to 0.
            if(Integer.parseInt(editable.toString()) != 0 && Integer.parseInt(editable.toString()) > availableQty && settings("checking_stock_level") && !pageflag.equals("return_order") && !pageflag.equals("pricing_list_page")){
                ExtruckSalesEntry.alertPopup(availableQty);
                editable.clear();
                editable.append("0");
                return;
            }
        }



        String invSrp = inventory.getInvSrp(customer.get("business_type_name"));


        // Empty input counts as 0, and 0 or less removes the sku from list_ctr.
        int qty_ctr = Integer.parseInt(!editable.toString().equals("") ? editable.toString() : "0");

        if (qty_ctr <= 0) {
            deleteListCtr(inventory.getSku());
        } else {
            // For a non-base unit, the unit price is scaled by the selected unit's quantity, cut
            // to a whole number: an SRP of 10.00 with selected quantity "12.0" gives 120.0.
            if (!inventory.getUnit().equals(inventory.getSelected_uom())) {
                int convertUnits;
                convertUnits = (int) Float.parseFloat(inventory.getSelected_qty());
                invSrp = String.valueOf((Double.parseDouble(invSrp)) * convertUnits);
            }

            Sales sales = new Sales(
                    inventory.getSku(),
                    Integer.toString(qty_ctr),
                    inventory.getDescription(),
                    invSrp,
                    false,
                    inventory.getWarehouseLocation(),
                    inventory.getCompany(),
                    false,
                    inventory.getSelected_uom(),
                    inventory.getConsignment_qty(),
                    false,
                    inventory.getAttributes(),
                    "");

            updateListCtr(sales, inventory);

        }


    }

    /**
     * Adds qtyIncrement, which may be negative, to the quantity stored in list_ctr for this sku,
     * prices it with getInvSrp(null) and updates the row's text. Available quantity and the
     * selected unit quantity must be whole-number strings here.
     */
    private void updateQuantity(ViewHolder holder, int position, int qtyIncrement) {
        final Inventory inventory = list.get(position);
        String invSrp = inventory.getInvSrp(null);
        int qtyDiff = 0;

        int availableQty = Integer.parseInt(inventory.getAvailableQty());
        if(list_ctr.containsKey(list.get(position).getSku())) {
            qtyDiff = Integer.parseInt(list_ctr.get(list.get(position).getSku()).getQuantity());
        }
        // For example, a stored 3 plus an increment of -1 gives 2; a result of 0 or below sets the
        // text to 0 and removes the sku.
        int totalQuantity = qtyDiff + qtyIncrement;

        // An over-stock change is rejected before anything is stored or shown, so the previous
        // quantity stays.
        if(totalQuantity!=0 && totalQuantity > availableQty && settings("checking_stock_level") && !pageflag.equals("return_order") && !pageflag.equals("pricing_list_page")){
            ExtruckSalesEntry.alertPopup(availableQty);
            return;
        }

        if (totalQuantity <= 0) {
            holder.qty.setText("0");
            deleteListCtr(inventory.getSku());
        } else {
            holder.qty.setText(Integer.toString(totalQuantity));

            if (!inventory.getUnit().equals(inventory.getSelected_uom())) {
                int convertUnits;
                convertUnits = Integer.parseInt(inventory.getSelected_qty());
                invSrp = String.valueOf((Double.parseDouble(invSrp)) * convertUnits);
            }

            Sales sales = new Sales(
                    inventory.getSku(),
                    Integer.toString(totalQuantity),
                    inventory.getDescription(),
                    invSrp,
                    false,
                    inventory.getWarehouseLocation(),
                    inventory.getCompany(),
                    false,
                    inventory.getSelected_uom(),
                    inventory.getConsignment_qty(),
                    false,
                    inventory.getAttributes(),
                    "");

            updateListCtr(sales, inventory);
        }

    }

    /**
     * Only touches list_ctr, then republishes the totals.
     */
    private void deleteListCtr(String key){
        list_ctr.remove(key);
        updateItemCounter();
    }

    /**
     * On the return page the sale becomes a ReturnItem built from the inventory item with the same
     * quantity; all other pages keep the Sales line. A later call for the same sku replaces the
     * earlier entry.
     */
    private void updateListCtr(Sales sales, Inventory inventory){
        switch (this.pageflag) {
            case "return_order":
                ReturnItem returnItem = new ReturnItem(inventory);
                returnItem.setQuantity(sales.getQuantity());
                list_ctr_return.put(inventory.getSku(), returnItem);
                break;
            default:
                list_ctr.put(inventory.getSku(), sales);
                break;
        }

        updateItemCounter();
    }

    /**
     * Recomputes the totals from the whole map each time rather than adjusting them, then sends
     * quantity, weight and price to the callback in that order.
     */
    private void updateItemCounter() {
        double totalWeight = 0;
        double totalPrice = 0;
        int totalQty = 0;

        // Return items only add to the quantity, so weight and price are sent as 0.
        if(pageflag.equals("return_order")){
            for (Map.Entry<String, ReturnItem> entry: list_ctr_return.entrySet()) {
                ReturnItem obj = entry.getValue();

                totalQty = totalQty + Integer.parseInt(obj.getQuantity());
            }
        }else
            for (Map.Entry<String, Sales> entry : list_ctr.entrySet()) {
                Sales obj = entry.getValue();

                int qty = 0;
                if(obj.getQuantity() != null){
                    qty = Integer.parseInt(obj.getQuantity());
                    totalQty = totalQty + qty;
                    // The price is per unit, so a line of 3 at 12.50 adds 37.50; an empty price
                    // counts as 0.
                    totalPrice = totalPrice + (qty * Double.parseDouble(obj.getPrice().equals("") ? "0.00" : obj.getPrice()));
                }

                if(obj.getWeight() != null && obj.getWeight_unit() != null) {
                    // An empty or "none" weight counts as 0.
                    Double weightPerItem = obj.getWeight().equals("") || obj.getWeight().toLowerCase().equals("none") || obj.getWeight() == null ? 0 : Double.parseDouble(obj.getWeight().toString());

                    // total weight is kept in kilograms
                    if (obj.getWeight_unit().equals("pound")) {
                        // There are 2.20462 pounds to a kilogram, so 4 items of 1.1 pound add
                        // about 2.0 kg; 3 items of 500 gram add 1.5 kg. A weight unit that is none
                        // of these three adds nothing.
                        totalWeight = totalWeight + qty * (weightPerItem / 2.20462);
                    } else if (obj.getWeight_unit().equals("gram")) {
                        totalWeight = totalWeight + qty * (weightPerItem / 1000);
                    } else if (obj.getWeight_unit().equals("kilogram")) {
                        totalWeight = totalWeight + qty * weightPerItem;
                    }
                    Timber.d("weight :" + totalWeight);
                }
            }

        callback.onItemCountChange(totalQty);
        callback.onItemweightChange(totalWeight);
        callback.onTotalAmountChanged(totalPrice);
    }

    /**
     * Empties the position map along with the list, so getSpecificHolderNAdapterPos returns no
     * stale holders.
     */
    public void clear() {

        holderHash.clear();

        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps one row per sku: an item whose sku already exists replaces that row in place,
     * otherwise it is appended. For example, [A, B] plus a new B updates position 1, and adding C
     * inserts at 2.
     */
    public void add(Inventory item) {

        if (list.size() == 0) {
            list.add(item);
            notifyItemInserted(list.indexOf(item));
        } else {

            boolean matchFound = false;

            int i;
            for (i = 0; i < list.size(); i++) {
                if (list.get(i).getSku().equals(item.getSku())) {
                    list.set(i, item);
                    notifyItemChanged(i);
                    matchFound = true;
                    break;
                }
            }

            // The loop only ends with i equal to the size when no sku matched.
            if (i == list.size() && !matchFound){
                list.add(item);
                notifyItemInserted(i);
            }

        }

    }

    public void addAll(List<Inventory> newList) {
        for (Inventory item : newList) {
            add(item);
        }
    }

    /**
     * Adds only items whose category equals the given one; TextUtils.equals also treats two nulls
     * as a match.
     */
    public void addAll(List<Inventory> newList, String category) {
        for (Inventory item : newList) {
            if (TextUtils.equals(item.getCategory(), category)) {
                add(item);
            }
        }
    }

    /**
     * Removes the first row with this sku; an unknown sku does nothing.
     */
    public void remove(String itemCode) {
        int position = -1;
        for(int i=0; i < list.size(); i++) {
            if(list.get(i).getSku().equals(itemCode)) {
                position = i;
                break;
            }
        }
        if(position < 0) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
    }

    // unknown settings are treated as enabled
    private boolean settings(String setting){
        // checking_stock_level is on only for one specific company value in the cache, and hideQty
        // is its exact opposite.
        switch (setting){
            case "checking_stock_level":
                return  cache.getString("company").equals("PRONTO");
            case "hideQty":
                return !cache.getString("company").equals("PRONTO");
                default:
                    return true;

        }
    }

    /**
     * Returns the live map, so the caller's changes show up in later totals.
     */
    public Map<String, Sales> getAll() {
        return list_ctr;
    }

    public Map<String, ReturnItem> getAllReturn() {
        return  list_ctr_return;
    }

    public void setPriceType(int type){
        priceType = type;
    }

    public int getPriceType(){
        return priceType;
    }

    /**
     * Must be set before rows are bound or quantities change, since bindView and changeQuantity
     * read business_type_name from it.
     */
    public void setCustomer(HashMap<String, String> customer) {
        this.customer = customer;
    }

    public List<Inventory> getAllInventory() {
        return list;
    }

    /**
     * Implemented by the hosting fragment; the count, weight and amount methods receive the
     * recomputed totals after each change.
     */
    public interface AdapterCallback {
        public void callItemDialog(ArrayList<Unit> units, Inventory inventory, int clickedPos);
        public void onItemCountChange(int count);

        void onItemweightChange(double totalWeight);

        void onUpdateSummaryView();

        void onTotalAmountChanged(double amount);
    }

    /**
     * Unlike deleteListCtr, this does not republish the totals.
     */
    public void removeOnSalesArray(String sku){
        list_ctr.remove(sku);
    }

    private void setRowHolder(ViewHolder viewholder){
        this.rowHolder = viewholder;
    }

    public ViewHolder getRowHolder(){
        return rowHolder;
    }

    private void setItemPosition(int pos) {
        this.itemPosition = pos;
    }

    public Integer getItemPosition() {
        return this.itemPosition;
    }

    /**
     * Kept by reference; read by retainHighlightPerItem during binding and by
     * highlightInventoryItem.
     */
    public void setListSales(ArrayList<Sales> listSales) {
        this.listSales = listSales;
    }

    /**
     *
     * @param viewholder
     * @param itemPosition
     * @param flag - "add" registers the holder, any other value reuses the registered one
     */
    public void highlightInventoryItem(ViewHolder viewholder, int itemPosition,String flag,String sku) {
        // With any flag other than add, the holder and position saved for the sku replace the
        // arguments; if the sku was never added, nothing is painted. listSales must be set once a
        // sku is registered, since it is scanned below.
        Inventory inv = new Inventory();

        if(list.size() == 0) return;

        if(flag.equals(ADD_FLAG)){
            inventoryItemHolder.put(sku,viewholder);
            inventoryItemPosition.put(sku,itemPosition);
            inv = list.get(itemPosition);
        }else{
            if(inventoryItemPosition.containsKey(sku)){
                itemPosition = inventoryItemPosition.get(sku);
                viewholder = inventoryItemHolder.get(sku);

                inv = list.get(itemPosition);
            }

        }

        // Grey when listSales holds the sku at least once and white otherwise, the same rule as
        // retainHighlightPerItem.
        if(inventoryItemPosition.containsKey(sku)){
            int inventoryItem = 0;
            for (Sales have: listSales){
                if((have.getSku().equals(inv.getSku())))
                    inventoryItem++;
            }

            if(viewholder!=null && viewholder.inventoryItemLayout!=null){

                if(inventoryItem != 0){
                    viewholder.inventoryItemLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_grey_light));
                }else{
                    viewholder.inventoryItemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                }

            }
        }
    }

    /**
     * Scans every bound position for the sku. All matches share the KEY_RETURN key, so when
     * several positions show it only one survives, in HashMap order; with no match the result is
     * an empty map.
     */
    public HashMap<String,HashMap<String,Object>> getSpecificHolderNAdapterPos(String sku){
        HashMap<String,HashMap<String,Object>> holderList = new HashMap<>();

        for (Map.Entry<Integer, HashMap<String,ViewHolder>> item: holderHash.entrySet()) {
            int adapterPos = item.getKey();
            HashMap<String,ViewHolder> holder = item.getValue();
            HashMap<String,Object> holderNadapterPos = new HashMap<>();
            if(holder.containsKey(sku)){
                holderNadapterPos.put(KEY_HOLDER,holder.get(sku));
                holderNadapterPos.put(KEY_ADAPTER_POS, adapterPos);

                holderList.put(KEY_RETURN, holderNadapterPos);
            }

        }

        return holderList;
    }
}
