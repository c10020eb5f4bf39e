/*
 * Shows inventory items as product rows with per-unit quantity controls and keeps a map of Sales
 * lines keyed by SKU plus unit name, recomputing item totals when a quantity changes.
 * onBindViewHolder merges stored Sales into each item's units and builds a nested
 * ProductUnitAdapter for the unit strip; bindView then fills the texts, click handlers and
 * quantity display. The nested adapter reports back through notifySelectedUnit, updateSelectedUnit
 * and qtyChangedNotification. notifySelectedUnit records the current unit and row, and the plus
 * and minus buttons act only on that row. Whole-list replacements go through updateItems, which
 * waits one second, diffs against the current list and dispatches the changes.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.ReturnItem;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.FreeItemListActivity;
import com.fentenor.superstore.adapter.productunit.ProductUnitAdapter;
import com.fentenor.superstore.diffutils.DiffInventory;
import com.fentenor.superstore.fragment.ExtruckSalesEntry;
import com.fentenor.superstore.fragment.ProductPricingListFragment;
import com.fentenor.superstore.fragment.creditmemo.CreditMemoFormFragment;
import com.fentenor.superstore.kabisig.fragment.kabisig_ProductPricingListFragment;
import com.fentenor.superstore.utils.CustomLinearLayoutManager;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Implements ProductUnitAdapter.AdapterCallback so each row's nested unit adapter can report unit
 * selections and quantity changes back here.
 */
public class InstoreProductPricingRecycleViewAdapter extends RecyclerView.Adapter<InstoreProductPricingRecycleViewAdapter.ViewHolder> implements ProductUnitAdapter.AdapterCallback {

    private static final String TAG = InstoreProductPricingRecycleViewAdapter.class.getSimpleName();
    private Context context;
    List<Inventory> objects;
    private Cache cache;
    ProductUnitAdapter qtyEdittextAdapter;
    /**
     * Holds the view type last passed to onCreateViewHolder; onBindViewHolder uses it as the key
     * when sizing the shared unit view pool.
     */
    int viewType;

    /**
     * Backs every position lookup. The constructors store the caller's list itself, so add, remove
     * and clear change that list, and dispatchUpdates swaps in a new one.
     */
    private List<Inventory> inventoryList = new ArrayList<>();
    private HashMap<String, String> customer;
    /**
     * Sales lines written by the quantity methods use the key SKU + unit name, e.g. "A1" + "BOX"
     * gives "A1BOX". bindView also looks entries up by the bare SKU. setListHash swaps in the
     * caller's map.
     */
    Map<String, Sales> list_ctr = new HashMap<String, Sales>();
    /**
     * Read by bindView on "return_order" pages, keyed by bare SKU, to restore the shown quantity.
     */
    Map<String, ReturnItem> list_ctr_return = new HashMap<String, ReturnItem>();
    /**
     * Set by notifySelectedUnit. updateSelectedUnit picks its unit with this index, and the plus
     * and minus buttons pass it to updateQuantityInstore.
     */
    private int unitItemPosition;
    /**
     * Row that last reported a unit selection; updateQuantityInstore does nothing for any other
     * row.
     */
    private int parentPosition;
    private String pageflag;
    private String draftIndex;
    private AdapterCallback callback;
    private String previousCategory = "";
    /**
     * Stack of lists passed to updateItems; applyDiffResult reads its head and empties it.
     */
    private Deque<List<Inventory>> pendingUpdates = new ArrayDeque<>();
    /**
     * Target of the next diff run. Each updateItemsInternal call overwrites it, so only the last
     * list given within the delay is diffed.
     */
    List<Inventory> newItems= new ArrayList<>();
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that built the
     * adapter.
     */
    Handler handler = new Handler();

    /**
     * Host fragments must implement this interface; within this class only onUpdateSummaryView is
     * called, after each quantity change.
     */
    public interface AdapterCallback {
        void onItemCountChange(int cnt);
        void onUpdateSummaryView();
        void onTotalAmountChanged(double last_total);
        void onItemweightChange(double weight);
    }

    /**
     * Diffs a shallow copy of the current list against newItems, then posts applying the result as
     * a separate step on the same looper.
     */
    Runnable diffUtilRunnable = new Runnable() {
        public void run() {
            final List<Inventory> oldItems = new ArrayList<>(inventoryList);
            final List<Inventory> items = newItems;
            Timber.d("updateItemsInternal>>>\t" + String.valueOf(oldItems.size()) + "\t" + String.valueOf(items.size()));
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffInventory(oldItems, items));
            Timber.d("updateItemsInternal>>>diffResult\t" + new Gson().toJson(diffResult));
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    applyDiffResult(items, diffResult);
                }
            });
        }
    };

    /**
     * One pool shared by every row's unit RecyclerView, so unit views can be recycled from one row
     * to another.
     */
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    /**
     * The four constructors differ only in the fragment type and the log line. Each stores the
     * list by reference and casts the fragment to AdapterCallback, rethrowing with a plain message
     * if the fragment does not implement it.
     */
    public InstoreProductPricingRecycleViewAdapter(ExtruckSalesEntry fragment, Context context, ArrayList<Inventory> inventoryList, String pageflag) {
        this.context = context;
        this.objects = inventoryList;
        this.inventoryList = inventoryList;
        this.pageflag = pageflag;
        try {
            this.callback = (InstoreProductPricingRecycleViewAdapter.AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    public InstoreProductPricingRecycleViewAdapter(ProductPricingListFragment fragment, Context context, ArrayList<Inventory> inventoryList, String pageflag) {
        this.context = context;
        this.objects = inventoryList;
        this.inventoryList = inventoryList;
        this.pageflag = pageflag;
        Timber.d("InstoreProductPricingRecycleViewAdapter>>>ProductPricingListFragment");
        try {
            this.callback = (InstoreProductPricingRecycleViewAdapter.AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    public InstoreProductPricingRecycleViewAdapter(CreditMemoFormFragment fragment, Context context, ArrayList<Inventory> inventoryList, String pageflag) {
        this.context = context;
        this.objects = inventoryList;
        this.inventoryList = inventoryList;
        this.pageflag = pageflag;
        Timber.d("InstoreProductPricingRecycleViewAdapter>>>CreditMemoFormFragment");
        try {
            this.callback = (InstoreProductPricingRecycleViewAdapter.AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    public InstoreProductPricingRecycleViewAdapter(kabisig_ProductPricingListFragment fragment, Context context, ArrayList<Inventory> inventoryList, String pageflag) {
        this.context = context;
        this.objects = inventoryList;
        this.inventoryList = inventoryList;
        this.pageflag = pageflag;
        Timber.d("InstoreProductPricingRecycleViewAdapter>>>kabisig_ProductPricingListFragment");
        try {
            this.callback = (InstoreProductPricingRecycleViewAdapter.AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    /**
     * bindView and the watcher read "business_type_name" from this map unguarded to choose the
     * SRP, so it must be set before the first bind.
     */
    public void setCustomer(HashMap<String, String> customer) {
        this.customer = customer;
    }

    /**
     * Chooses where quantity changes are sent: "pricing_list_page", "return_order", or any other
     * value for the free-item list.
     */
    public void setPageFlag(String pageFlag) {
        this.pageflag = pageFlag;
    }

    /**
     * Stores only the positions; the quantity and total work happens in updateSelectedUnit and
     * updateQuantityInstore.
     */
    @Override
    public void notifySelectedUnit(Unit unit, int unitItemPosition, int parentPosition) {
        this.unitItemPosition = unitItemPosition;
        this.parentPosition = parentPosition;
        Timber.d(parentPosition + " change position " + unitItemPosition);
    }

    public Map<String, Sales> getSalesList() {
        return list_ctr;
    }

    public void setListHash(HashMap<String, Sales> list_ctr) {
        this.list_ctr = list_ctr;
    }

    public void setDraftIndex(String index) {
        this.draftIndex = index;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_product_pricing_instore, viewGroup, false);
        ViewHolder viewHolder =new ViewHolder(view, this);
        this.viewType = viewType;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Timber.d("onBindViewHolder>>>position" + position);
        // Refreshes the cache on every bind; settings and the watcher read the company code from
        // it.
        cache = Cache.getInstance(context);

        // The watcher is switched off while the row is reset and switched back on with this row's
        // position.
        holder.mWatcher.setActive(false);
        final Inventory inventory = inventoryList.get(position);
        holder.btn_add_item.setVisibility(View.GONE);
        ArrayList<Unit> units = new ArrayList<>();
        ProductUnitAdapter productUnitAdapter = null;

        // Units with no Sales entry under SKU + unit are reset to "0", e.g. SKU "A1" and unit "PC"
        // with no "A1PC" key, so a reused Inventory shows no stale counts.
        if(inventory.getUnits() != null) {
            for(Unit unit : inventory.getUnits()) {
                if(list_ctr.get(inventory.getSku()+unit.getUnit()) == null) {
                    unit.setQty("0");
                }
            }
        }

        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);

        if (inventory.getUnits() != null) {
            units = inventory.getUnits();
            Timber.d(inventory.getSku() + " BEFORE " + new Gson().toJson(units));
            Double total_amount = 0.0;
            Timber.d("HAS DRAFT INDEX ");
            // Only entries for this SKU whose key equals the bare SKU contribute. Their unit_amt
            // is added to the total, and the unit with the same name takes the line's price,
            // quantity and wholesale price.
            if (list_ctr != null && !list_ctr.isEmpty()) {
                for (Map.Entry<String, Sales> entry : list_ctr.entrySet()) {
                    Sales sales = entry.getValue();
                    String unitName = sales.getUnit_name();
                    String unitQty = sales.getUnit_qty();
                    String unitPrice = sales.getUnit_price();
                    String unitAmt = sales.getUnit_amt();
                    String unitWs = sales.getUnit_ws();

                    if (!inventory.getSku().equals(sales.getSku())) continue;
                    String sku_label = sales.getSku();

                    Timber.d(entry.getKey().equals(sku_label)+ "<<  entry : " + entry.getKey() + ",  key append: " + sku_label);
                    if(entry.getKey().equals(sku_label)) {
                        total_amount += Double.parseDouble(unitAmt);
                        for (Unit unit : units) {
                            if (unit.getUnit().equals(unitName)) {
                                Timber.d("***update units using lstctr***");
                                unit.setUnit(unitName);
                                unit.setUnit_price(unitPrice);
                                unit.setQty(unitQty);
                                unit.setUnit_ws(unitWs);
                            }
                        }
                    }
                }

                // Runs whenever the map is not empty, so an item with no matching entry gets a
                // total of 0.0.
                inventory.setItem_total_amount(total_amount);
            }

            final LinearLayoutManager linearLayoutManager =
                    new CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL,false);
            linearLayoutManager.setAutoMeasureEnabled(true);

            // A new unit adapter is built on every bind. It gets this row's holder and position so
            // its callbacks can name the row they came from.
            productUnitAdapter = new ProductUnitAdapter(context, units, this);
            productUnitAdapter.setHasStableIds(true);

            productUnitAdapter.setParentViewHolder(holder);// for notify
            productUnitAdapter.setParentPosition(position);
            productUnitAdapter.setRowHolder(holder);

            holder.recyclerview_uom.setLayoutManager(linearLayoutManager);
            holder.recyclerview_uom.setAdapter(productUnitAdapter);
            holder.recyclerview_uom.setRecycledViewPool(viewPool);
            // The outer view type is used as the key in the shared pool, with a limit of 50 views.
            holder.recyclerview_uom.getRecycledViewPool().setMaxRecycledViews(viewType,50);
            holder.recyclerview_uom.setItemAnimator(null);

            holder.recyclerview_uom.setHasFixedSize(true);
            holder.recyclerview_uom.setVisibility(View.VISIBLE);
        }
        else {
            holder.recyclerview_uom.setVisibility(View.GONE);
        }

        // bindView sets the texts and quantity, and then the background is chosen from the current
        // unit quantities.
        bindView(position, holder, productUnitAdapter);
        highlightInventoryItem(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Always passes false, so stable ids cannot be turned on for this adapter.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(false);
    }

    @Override
    public int getItemCount() {
        return inventoryList.size();
    }

    public List<Inventory> getList() {
        return inventoryList;
    }

    /**
     * Scans the whole list and returns the last item with this SKU, or null when there is none.
     */
    public Inventory getItemSku(String sku) {
        Inventory inventory = null;
        for (Inventory item : inventoryList) {
            if(item.getSku().equals(sku))
                inventory = item;
        }
        return inventory;
    }

    public void clear() {
        inventoryList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the item with the same SKU in place, otherwise appends it; the RecyclerView is not
     * notified. Example: with SKUs [A, B], adding B replaces index 1, while adding C makes index
     * 2.
     */
    public void add(Inventory inventory) {
        int index = 0;
        for(; index < inventoryList.size(); index++) {
            if(inventoryList.get(index).getSku().equals(inventory.getSku())) {
                inventoryList.set(index, inventory);
                break;
            }
        }
        if(index == inventoryList.size())
            inventoryList.add(inventory);
    }

    /**
     * Goes through add, so repeated SKUs in results end up as one entry holding the last one.
     */
    public void addAll(List<Inventory> results)
    {
        for (Inventory inventory : results) {
            add(inventory);
        }
    }

    /**
     * Removes only the first match and notifies that single position; an unknown SKU does nothing.
     */
    public void remove(String sku) {
        int position = -1;
        for (int index = 0; index < inventoryList.size(); index++) {
            if (inventoryList.get(index).getSku().equals(sku)) {
                position = index;
                break;
            }
        }
        if (position == -1)
            return;
        inventoryList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Pushes the list for applyDiffResult to inspect, then arms the delayed diff.
     */
    public void updateItems(List<Inventory> newItems) {
        pendingUpdates.push(newItems);
        updateItemsInternal(newItems);
    }

    void updateItemsInternal(List<Inventory> newItems) {
        this.newItems = newItems;
        // Removing before posting restarts the 1000 ms delay, so a burst of calls produces one
        // diff against the last list.
        handler.removeCallbacks(diffUtilRunnable);
        handler.postDelayed(diffUtilRunnable, 1000L);
    }
    /**
     * Queued lists are dropped once a result is applied. If the most recently pushed one (ArrayDeque
     * push adds to the front) is not the list just applied, the debounce is re-armed with it. The
     * current result is still dispatched.
     */
    protected void applyDiffResult(List<Inventory> newItems, DiffUtil.DiffResult diffResult) {
        if (pendingUpdates.size() > 0) {
            List<Inventory> latest = pendingUpdates.peekFirst();
            pendingUpdates.clear();
            if (latest != newItems)
                updateItemsInternal(latest);
        }
        dispatchUpdates(newItems, diffResult);
    }

    /**
     * Swaps the list before dispatching, so getItemCount and binds that the dispatch triggers see
     * the new data.
     */
    protected void dispatchUpdates(List<Inventory> newData, DiffUtil.DiffResult diffResult) {
        inventoryList = newData;
        diffResult.dispatchUpdatesTo(this);
        Timber.d("mm >> bagong list :" + getItemCount());
    }

    private void bindView(int position, ViewHolder holder, ProductUnitAdapter productUnitAdapter) {
    Inventory inventory = inventoryList.get(position);

        // getInvSrp's result is parsed as a double below, so it must be numeric.
        final String srp = inventory.getInvSrp(customer.get("business_type_name"));
        String unitbold = " (" + inventory.getUnit() +")";

        Timber.d("onBindViewHolder>>>srp\t" + srp);
        // Rows with no chosen unit fall back to the base unit, which the unit button shows.
        if (inventory.getSelected_uom() == null)
            inventory.setSelected_uom(inventory.getUnit());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.img.setImageDrawable(context.getDrawable(R.mipmap.thepacklogo));
        } else {
            holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.thepacklogo));
        }

        holder.mWatcher.setActive(false);
        holder.img.setImageAlpha(70);

        holder.unitBtn.setText(inventory.getSelected_uom());
        holder.priceTxt.setText(GeneralUtils.formatMoney(Double.valueOf(Double.parseDouble(srp))));

        holder.itemCodeTxt.setText(inventory.getSku() + (inventory.getUnit().equals("") ? "" : unitbold));
        holder.productNameTxt.setText(inventory.getDescription());
        holder.item_amount.setText("Item Amount: " + GeneralUtils.formatMoneyNoPHP(Double.valueOf(inventory.getItem_total_amount())));

        // settings returns false for two company codes and true for all others.
        if (settings("hideQty")) {
            holder.item_qty.setVisibility(View.VISIBLE);
        } else {
            holder.txt_div2.setVisibility(View.GONE);
        }

        if (inventory.getAvailableQty() != null) {
            // Removes ".0" from the text, e.g. 12.0 becomes "Qty: 12".
            holder.item_qty.setText("Qty: " + inventory.getAvailableQty().toString().replace(".0", ""));
        }

    if (pageflag.equals("pricing_list_page"))  {
            if (list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
                 Sales sales = list_ctr.get(inventory.getSku());
                 holder.qty.setText(sales.getQuantity());
            }
        }

        List<Unit> units = new ArrayList<>();
        holder.priceTxt.setText(TextUtils.join(", ", units));
        // Long press toggles the name between wrapped and single-line, keeping state in the view
        // tag. A null tag counts as collapsed, so the first press expands it. Returning false
        // leaves the long press unconsumed.
        holder.lin_product_info.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if(view.getTag() == null || view.getTag().equals("true")) {
                    view.setTag("false");
                    holder.productNameTxt.setEllipsize(null);
                    holder.productNameTxt.setSingleLine(false);
                }
                else {
                    holder.productNameTxt.setSingleLine(true);
                    holder.productNameTxt.setEllipsize(TextUtils.TruncateAt.END);
                    view.setTag("true");
                }
                return false;
            }
        });

        // Captures this bind's unit adapter for the plus and minus handlers.
        final ProductUnitAdapter unitAdapter = productUnitAdapter;
        holder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the last selected unit index and the row's current adapter position.
                updateQuantityInstore(unitItemPosition, holder.getAdapterPosition(), 1, unitAdapter, holder);
                highlightInventoryItem(holder, holder.getAdapterPosition());
            }
        });

        holder.minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the add button, but with a step of -1.
                updateQuantityInstore(unitItemPosition, holder.getAdapterPosition(), -1, unitAdapter, holder);
                highlightInventoryItem(holder, holder.getAdapterPosition());
            }
        });


        // Cycles through array_uom entries of the form "unit__factor", with the current index kept
        // in the button tag. Example: ["PC__1","BOX__12"] with tag "0" moves to index 1, selecting
        // BOX with factor "12"; tag "1" wraps back to 0.
        holder.unitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String position = "0";
                if (holder.unitBtn.getTag() == null) position = "0";
                else position = holder.unitBtn.getTag().toString();

                int pos = Integer.parseInt(position);
                pos = Integer.parseInt(position);
                String currentUOM = "";
                ArrayList<String> array_uom = new ArrayList<>();

                if (inventory.getArray_uom() == null)
                    array_uom = new ArrayList<>();
                else
                    array_uom = inventory.getArray_uom();

                // Builds the unit list once. The base unit comes first with factor 1, followed by
                // each attribute unit1 to unit9 that has a non-empty _value and a name other than
                // "none", e.g. unit2="BOX", unit2_value="12" gives "BOX__12". The order after the
                // base unit follows HashMap iteration.
                if (array_uom == null || array_uom.size() == 0) {
                    HashMap map = inventory.getHashAttributes();
                    String k = "";
                    String v = "";

                    String unit_orig = inventory.getUnit() + "__" + "1";

                    if (!array_uom.contains(unit_orig)) {
                        array_uom.add(unit_orig);
                    }

                    for (Object entry : map.entrySet()) {
                        String key = ((Map.Entry<String, String>) entry).getKey();

                        if (key.toLowerCase().matches("unit[1-9]")) {
                            String idx = key.replaceAll("\\D+", "");

                            if (map.get("unit" + idx + "_value") != null && !map.get("unit" + idx + "_value").equals("")) {
                                if (!map.get("unit" + idx).toString().toLowerCase().equals("none")) {
                                    k = "unit" + idx;
                                    v = String.valueOf(map.get("unit" + idx + "_value"));

                                    String uom = map.get(k) + "__" + v;
                                    if (!array_uom.contains(uom)) {
                                        array_uom.add(uom);
                                    }
                                }
                            }
                        }
                    }

                    inventory.setArray_uom(array_uom);
                }

                if (pos == array_uom.size() - 1) position = "0";
                else position = (pos + 1) + "";

                pos = Integer.parseInt(position);

                currentUOM = array_uom.get(pos).split("__")[0];
                String uom_qty = array_uom.get(pos).split("__")[1];

                holder.unitBtn.setTag(position);
                holder.unitBtn.setText(currentUOM);
                inventory.setSelected_uom(currentUOM);
                inventory.setSelected_qty(uom_qty);

                // The quantity text must hold an integer; Integer.parseInt throws otherwise.
                int qty = Integer.parseInt(String.valueOf(holder.qty.getText()));
                String myPrice = inventory.getInvSrp(customer.get("business_type_name"));

                // A zero or negative quantity removes the SKU from the list kept by the page that
                // owns this row.
                if (qty <= 0) {
                    holder.qty.setText("0");
                    if (pageflag.equals("pricing_list_page")){
                        if (PolicyChecker.policy.getKabisig().equals("true")) {
                            kabisig_ProductPricingListFragment.deleteListCtr(inventory.getSku());
                        } else {
                            ProductPricingListFragment.deleteListCtr(inventory.getSku());
                        }
                    } else if(pageflag.equals("return_order")) {
                        ProductPricingListFragment.deleteListCtrReturn(inventory.getSku());
                    } else {
                        FreeItemListActivity.deleteListCtr(inventory.getSku());
                    }
                } else {
                    holder.qty.setText(Integer.toString(qty));
                    // For a non-base unit the SRP is multiplied by the unit factor, e.g. 5.0 × 12
                    // = 60.0.
                    if (!inventory.getUnit().equals(inventory.getSelected_uom())) {
                        int mult = Integer.parseInt(inventory.getSelected_qty());
                        myPrice = String.valueOf(Double.parseDouble(myPrice) * mult);
                    }

                    Sales sales = new Sales(inventory.getSku(), Integer.toString(qty), inventory.getDescription(), myPrice, false,
                            inventory.getWarehouseLocation(), inventory.getCompany(), false,
                            inventory.getSelected_uom(), inventory.getConsignment_qty(), false, inventory.getAttributes(), "");
                    // The same pageflag and policy routing as the removal branch, but writing the
                    // line instead.
                    if (pageflag.equals("pricing_list_page")) {
                        if (PolicyChecker.policy.getKabisig().equals("true")) {
                            kabisig_ProductPricingListFragment.updateListCtr(sales, inventory.getSku());
                        } else {
                            ProductPricingListFragment.updateListCtr(sales, inventory.getSku());
                        }
                    } else if(pageflag.equals("return_order")) {
                        ReturnItem returnItem = new ReturnItem(inventory);
                        returnItem.setQuantity(Integer.toString(qty));
                        ProductPricingListFragment.updateListCtrReturn(returnItem, inventory.getSku());
                    } else {
                        FreeItemListActivity.updateListCtr(sales, inventory.getSku());
                    }
                }
            }
        });


        // Restores the shown quantity: from list_ctr by SKU on the pricing page, from
        // list_ctr_return on return orders, and "0" in every other case.
        if (pageflag.equals("pricing_list_page") && list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
            Sales sales = list_ctr.get(inventory.getSku());
            holder.qty.setText(sales.getQuantity());
        } else if(pageflag.equals("return_order")) {
            if(list_ctr_return != null && list_ctr_return.get(inventory.getSku()) != null) {
                ReturnItem returnItem = list_ctr_return.get(inventory.getSku());
                holder.qty.setText(returnItem.getQuantity());
            } else {
                holder.qty.setText("0");
            }
        } else {
            holder.qty.setText("0");
        }

        String p = "";
        int no_of_units = 0;

        holder.priceTxt.setText("");
        int ctr = 0;

        // Builds "price/unit" pairs joined by ", "; the counter check keeps a separator off the
        // last pair.
        if (inventory.getUnits() != null) {
            no_of_units = inventory.getUnits().size();

            for (Unit unit : inventory.getUnits()) {
                p += GeneralUtils.formatMoneyNoCurrency(Double.parseDouble(unit.getUnit_price()))  + "/" + unit.getUnit();

                ctr++;
                if (ctr < no_of_units)
                    p += ", ";
            }
        }
        // This replaces anything written to priceTxt earlier in this method.
        holder.priceTxt.setText(p);

        // Hides the available quantity after the earlier visibility choice, so it ends up hidden
        // on every bind.
        holder.item_qty.setVisibility(View.GONE);
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);
    }


    // Company-specific feature switches
    private boolean settings(String key) {
        // The company code is read from the cache on each call. "checking_stock_level" returns
        // false for every company, and any unlisted key returns true.
        cache = Cache.getInstance(context);
        switch (key) {

            case "checking_stock_level" : {
                if (cache.getString("company").equals("PRONTO")) {

                } else if (cache.getString("company").equals("APINE")) {

                } else {

                }

                return false;
            }
            case "hideQty" : {
                if (cache.getString("company").equals("PRONTO")) {
                    return false;
                } else if (cache.getString("company").equals("APINE")) {
                    return false;
                } else {
                    return true;
                }
            }
            default: {
                return true;
            }
        }
    }

    /**
     * Acts only when this row last reported a unit selection and its layout has focus. It shifts
     * the unit's quantity by quantity (+1 or -1) in the unit adapter, copies the units back to the
     * item and recomputes the item total over all units. It then stores or removes the Sales line
     * under SKU + unit and asks the host to refresh its summary.
     */
    private void updateQuantityInstore(int position, int parentPosition, int quantity, ProductUnitAdapter customAdapter, final ViewHolder holder) {
        if (this.parentPosition != parentPosition || !holder.inventoryItemLayout.hasFocus())
            return;

        customAdapter.setUpdateQty(position, quantity);
        customAdapter.notifyItemChanged(position);

        Unit unit = customAdapter.getUnits().get(position);

        inventoryList.get(parentPosition).setUnits(customAdapter.getUnits());
        Inventory inventory = inventoryList.get(parentPosition);
        Sales sales = new Sales(inventory.getSku(), Integer.toString(0), inventory.getDescription(), inventory.getSrp(), false,
                inventory.getWarehouseLocation(), inventory.getCompany(), false,
                inventory.getSelected_uom(), inventory.getConsignment_qty(), false, inventory.getAttributes(), "");

        sales.setUnits(customAdapter.getUnits());

        Double total = 0.0;
        Double unitAmt = 0.0;
        int qty = 0;
        List<String> strUnit = new ArrayList<String>();

        for(final Unit unit2 : customAdapter.getUnits()) {
            qty = Integer.parseInt(unit2.getQty());
            Double lastprice = Double.parseDouble(unit2.getUnit_price());

            if (!unit2.getQty().equals("") && !unit2.getQty().equals("0"))
                strUnit.add(unit2.getQty() + " " + unit2.getUnit());

            // Retail uses unit_price and Wholesale uses unit_ws. Example: Retail with PC 2 × 10
            // and BOX 1 × 110 gives 130.0.
            if(Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected.equals("Retail")) {
                unitAmt = Double.parseDouble(unit2.getUnit_price());
                total = total + (unitAmt * Double.parseDouble(unit2.getQty()));
            } else if(Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected.equals("Wholesale")) {
                unitAmt = Double.parseDouble(unit2.getUnit_ws());
                total = total + (unitAmt * Double.parseDouble(unit2.getQty()));
            } else {
                // With no spinner choice and the kabisig policy not "true", units add nothing, so
                // the total stays 0.0.
                if (PolicyChecker.policy.getKabisig().equals("true")) {
                    unitAmt = Double.parseDouble(unit2.getUnit_price());
                    total = total + (unitAmt * Double.parseDouble(unit2.getQty()));
                }
            }
        }
        sales.setUnits(customAdapter.getUnits());
        sales.setUnit_name(unit.getUnit());
        sales.setQuantity_description(unit.getQty() + " " + unit.getUnit());
        sales.setUnit_price(unit.getUnit_price());
        sales.setUnit_ws(unit.getUnit_ws());

        Timber.d("updateQuantityInstore>>>1\t" + unit.getQty());
        sales.setUnit_qty(unit.getQty());
        sales.setQuantity(unit.getQty());
        double unit_amt = 0;
        // The line's amount covers only the changed unit and uses the same price choice as the
        // total.
        if(Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected.equals("Retail")) {
            unitAmt = Double.parseDouble(unit.getUnit_price());
            unit_amt = unitAmt * Double.parseDouble(unit.getQty());
            sales.setPrice_type("Retail");
        } else if(Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected.equals("Wholesale")) {
            unitAmt = Double.parseDouble(unit.getUnit_ws());
            unit_amt = unitAmt * Double.parseDouble(unit.getQty());
            sales.setPrice_type("Wholesale");
        } else {
            if (PolicyChecker.policy.getKabisig().equals("true")) {
                unitAmt = Double.parseDouble(unit.getUnit_price());
                unit_amt = unitAmt * Double.parseDouble(unit.getQty());
                sales.setPrice_type("Retail");
                Timber.d("updateQuantityInstore>>>unitAmt\t" + String.valueOf(unit_amt));
            }
        }
        sales.setUnit_amt(String.valueOf(unit_amt));
        sales.setAmount(String.valueOf(unit_amt));
        // The label matches the map key used below, SKU + unit name.
        sales.setSku_label(sales.getSku() + sales.getUnit_name());
        // The item total is the sum over all units, so the label and the stored total agree.
        inventoryList.get(parentPosition).setItem_total_amount(total);
        holder.item_amount.setText("Item Amount: " + GeneralUtils.formatMoneyNoPHP(Double.valueOf(total)));

        // When checkHasCount is false the line is removed; otherwise it is stored or replaced
        // under the same key.
        if(!sales.checkHasCount()) {
            Timber.d("kiko remove on returnsList updateQuantityInstore");
            list_ctr.remove(inventory.getSku()+sales.getUnit_name());
        } else {
            Timber.d("kiko update on returnsList updateQuantityInstore");
            list_ctr.put(inventory.getSku()+sales.getUnit_name(), sales);
        }

        callback.onUpdateSummaryView();
    }

    /**
     * The unit is taken from the stored unitItemPosition, not from unitPosition, so
     * notifySelectedUnit must come first. With no spinner choice the total falls back to
     * unit_price for every unit, whatever the policy.
     */
    @Override
    public void updateSelectedUnit(ArrayList<Unit> units, int parentPosition, int unitPosition, final ViewHolder holder) {

        Unit unit = units.get(unitItemPosition);
        inventoryList.get(parentPosition).setUnits(units);
        Inventory inventory = inventoryList.get(parentPosition);
        Timber.d(parentPosition + " < upon update " + new Gson().toJson(inventory));
        this.parentPosition = parentPosition;
        Sales sales = new Sales(inventory.getSku(), Integer.toString(0), inventory.getDescription(), inventory.getSrp(), false,
                inventory.getWarehouseLocation(), inventory.getCompany(), false,
                inventory.getSelected_uom(), inventory.getConsignment_qty(), false, inventory.getAttributes(), "");

        sales.setUnits(units);

        Double total = 0.0;
        Double unitAmt = 0.0;
        int qty = 0;
        List<String> strUnit = new ArrayList<String>();

        for(final Unit unit2 : units) {
            qty = Integer.parseInt(unit2.getQty());
            double real_unit_price = 0.0d;
            if (Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected.equals("Retail")) {
                unitAmt = Double.parseDouble(unit2.getUnit_price());
                real_unit_price = Double.parseDouble(unit2.getUnit_price());
                total = total + (real_unit_price * Double.parseDouble(unit2.getQty()));
            } else if (Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected.equals("Wholesale")) {
                unitAmt = Double.parseDouble(unit2.getUnit_ws());
                real_unit_price = Double.parseDouble(unit2.getUnit_ws());
                total = total + (real_unit_price * Double.parseDouble(unit2.getQty()));
            } else {
                real_unit_price = Double.parseDouble(unit2.getUnit_price());
                total = total + (real_unit_price * Double.parseDouble(unit2.getQty()));
            }

            if (!unit2.getQty().equals("") && !unit2.getQty().equals("0")) {
                strUnit.add(unit2.getQty() + " " + unit2.getUnit());
            }
        }

        // Starts from the retail amount; the branches below replace it for Wholesale or for
        // kabisig.
        double unit_amt = Double.parseDouble(unit.getUnit_price()) * Double.parseDouble(unit.getQty());

        if (Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected.equals("Retail")) {
            unit_amt = Double.parseDouble(unit.getUnit_price()) * Double.parseDouble(unit.getQty());
            sales.setPrice_type("Retail");
        } else if (Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected.equals("Wholesale")) {
            unit_amt = Double.parseDouble(unit.getUnit_ws()) * Double.parseDouble(unit.getQty());
            sales.setPrice_type("Wholesale");
        } else {
            if (PolicyChecker.policy.getKabisig().equals("true")) {
                unit_amt = (Double.parseDouble((unit.getUnit_price())) * Double.parseDouble(unit.getQty()));
                sales.setPrice_type("Retail");
                Timber.d("updateSelectedUnit>>>unitAmt\t" + String.valueOf(unit_amt));
            }
        }

        sales.setUnits(units);
        sales.setUnit_name(unit.getUnit());
        sales.setUnit_amt(String.valueOf(unit_amt));
        sales.setAmount(String.valueOf(unit_amt));
        sales.setUnit_price(unit.getUnit_price());
        sales.setUnit_ws(unit.getUnit_ws());

        sales.setUnit_qty(unit.getQty());
        sales.setQuantity(unit.getQty());
        sales.setQuantity_description(unit.getQty() + " " + unit.getUnit());
        sales.setSku_label(sales.getSku() + sales.getUnit_name());

        if(!sales.checkHasCount()) {
            Timber.d("kiko remove on returnsList updateSelectedUnit");
            list_ctr.remove(inventory.getSku()+sales.getUnit_name());
        } else {
            Timber.d("kiko update on returnsList updateSelectedUnit");
            list_ctr.put(inventory.getSku()+sales.getUnit_name(), sales);
        }

        // Stores only the selected unit's amount as the item total, while the label shows the
        // total over all units.
        inventoryList.get(parentPosition).setItem_total_amount(unit_amt);
        holder.item_amount.setText("Item Amount: " + GeneralUtils.formatMoneyNoPHP(Double.valueOf(total)));
        callback.onUpdateSummaryView();
    }

    @Override
    public void qtyChangedNotification(ViewHolder holder, int position) {
        highlightInventoryItem(holder, position);
    }

    /**
     * Any unit whose quantity is not exactly "0" turns the row light grey; otherwise it is white.
     * Units that are null count as no sales.
     */
    private void highlightInventoryItem(final ViewHolder holder, int position) {
        Inventory inventory = inventoryList.get(position);

        int units_with_sales = 0;
        ArrayList<Unit> units = inventory.getUnits();

        if(units != null) {
            for(Unit unit : inventory.getUnits()) {
                if (!unit.getQty().equals("0"))
                    units_with_sales++;
            }
        }

        if (units_with_sales != 0) {
            holder.inventoryItemLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_grey_light));
        } else {
            holder.inventoryItemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public long getItemId(int position) {
        // Position is returned as the id; stable ids stay off because of the setHasStableIds
        // override.
        return position;
    }

    /**
     * Mixes ButterKnife fields, filled by the generated binding, with fields looked up by
     * findViewById in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
        Button unitBtn;
        MutableWatcher mWatcher;
        @BindView(R.id.img) ImageView img;
        @BindView(R.id.btn_add_item) Button btn_add_item;
        @BindView(R.id.recyclerview_uom) RecyclerView recyclerview_uom;
        @BindView(R.id.item_amount) public TextView item_amount;
        @BindView(R.id.inventory_item_layout2) public LinearLayout inventoryItemLayout;

        public ViewHolder(View view, InstoreProductPricingRecycleViewAdapter adapter) {
            super(view);
            // Fills the @BindView fields; any missing required id throws here.
            ButterKnife.bind(this, view);

            mWatcher = new MutableWatcher();

            lin_product_info = view.findViewById(R.id.lin_product_info);
            txt_div = view.findViewById(R.id.txt_div);
            txt_div2 = view.findViewById(R.id.txt_div2);
            priceTxt = view.findViewById(R.id.priceTxt);
            item_qty = view.findViewById(R.id.item_qty);
            itemCodeTxt = view.findViewById(R.id.itemCodeTxt);
            productNameTxt = view.findViewById(R.id.productNameTxt);
            addBtn = view.findViewById(R.id.addBtn);
            minusBtn = view.findViewById(R.id.minusBtn);
            qty = view.findViewById(R.id.qtyTxt);
            addBtn = view.findViewById(R.id.addBtn);
            minusBtn = view.findViewById(R.id.minusBtn);
            unitBtn = view.findViewById(R.id.unitBtn);
            // Tags the row view with its holder.
            view.setTag(this);
        }
    }

    /**
     * A text watcher that acts only while active and reads the row at mPosition. onBindViewHolder
     * and bindView switch it off during a rebind.
     */
    class MutableWatcher implements TextWatcher {

        private boolean mActive;
        private int mPosition;

        void setPosition(int pos) {
            this.mPosition = pos;
        }

        void setActive(boolean active) {
            this.mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For admin credentials under three listed company codes the change is ignored.
            if (mActive) {
                String cmpnyCode = cache.getString("company");
                if(GeneralUtils.adminCredential() && (cmpnyCode.equals("CRA") || cmpnyCode.equals("HMI") || cmpnyCode.equals("SDI"))) {

                } else {
                    Inventory inventory = inventoryList.get(mPosition);
                    if(inventory.getSelected_uom() == null) {
                        inventory.setSelected_uom(inventory.getUnit());
                    }

                    // Empty text drops the SKU from the pricing page's list; other pages are left
                    // unchanged.
                    if(s.toString().equals("")) {
                        if (pageflag.equals("pricing_list_page"))
                        {
                            if (PolicyChecker.policy.getKabisig().equals("true")) {
                                kabisig_ProductPricingListFragment.deleteListCtr(inventory.getSku());
                            } else {
                                ProductPricingListFragment.deleteListCtr(inventory.getSku());
                            }
                        }
                        return;
                    }

                    final String myPrice = inventory.getInvSrp(customer.get("business_type_name"));

                    // limiting to the available inventory qty

                    int existQty = 0;

                    // Available stock as an integer, e.g. "25.0" becomes 25; it stays 0 when
                    // unknown.
                    if (inventory.getAvailableQty() != null && !inventory.getAvailableQty().equals("")) {
                        existQty = Integer.parseInt(inventory.getAvailableQty().toString().replace(".0", ""));
                    }

                    // The text must parse as an integer. The over-stock branch also needs settings
                    // to allow the stock check.
                    if (Integer.parseInt(s.toString()) != 0 && Integer.parseInt(s.toString()) > existQty && settings("checking_stock_level") == true) {
                        if (PolicyChecker.policy.getKabisig().equals("true")) {
                            kabisig_ProductPricingListFragment.alertPopup(existQty);
                        } else {
                            ProductPricingListFragment.alertPopup(existQty);
                        }

                        // Writing "0" into the Editable fires afterTextChanged again, which then
                        // takes the zero branch and removes the line.
                        s.clear();
                        s.append("0");
                        return;
                    }

                    if (Integer.parseInt(s.toString()) <= 0) {
                        if (pageflag.equals("pricing_list_page"))
                        {
                            if (PolicyChecker.policy.getKabisig().equals("true")) {
                                kabisig_ProductPricingListFragment.deleteListCtr(inventory.getSku());
                            } else {
                                ProductPricingListFragment.deleteListCtr(inventory.getSku());
                            }
                        }
                    } else {
                        String newsrp = myPrice;
                        // A non-base unit scales the price by its factor, e.g. 5.0 × 12 gives
                        // "60.0".
                        if (!inventory.getUnit().equals(inventory.getSelected_uom())) {
                            int mult = Integer.parseInt(inventory.getSelected_qty());
                            newsrp = String.valueOf(Double.parseDouble(newsrp) * mult);
                        }

                        Sales sales = new Sales(inventory.getSku(), s.toString(), inventory.getDescription(), newsrp, false,
                                inventory.getWarehouseLocation(), inventory.getCompany(), false,
                                inventory.getSelected_uom(), inventory.getConsignment_qty(), false, inventory.getAttributes(), "");
                        // Only the pricing page stores the line from here; other pages keep no
                        // line from text edits.
                        if (pageflag.equals("pricing_list_page")) {
                            if (PolicyChecker.policy.getKabisig().equals("true")) {
                                kabisig_ProductPricingListFragment.updateListCtr(sales, inventory.getSku());
                            } else {
                                ProductPricingListFragment.updateListCtr(sales, inventory.getSku());
                            }
                        }
                    }
                }

            }
        }

    }

}
