/*
 * Backs a returns product list in which each row shows an inventory item with its image,
 * first-unit price, stock and the quantity picked for return. Tapping a row opens a
 * ProductInputDialog, and its confirmation comes back through onConfirmation. Picked returns live
 * in returnsList, keyed by SKU joined to unit name; they drive the row text and the grey
 * highlight. After each change the owning fragment is told through AdapterCallback so it can
 * refresh its summary. New item lists go through updateItems, which debounces for one second,
 * diffs with DiffInventory and then swaps the list and dispatches the changes.
 */
package com.fentenor.superstore.fragment.returns_v2;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.diffutils.DiffInventory;
import com.fentenor.superstore.fragment.order_booking_v2.ProductInputDialog;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class ReturnsRecyclerViewAdapter extends RecyclerView.Adapter<ReturnsRecyclerViewAdapter.ViewHolder> implements ProductInputDialog.DialogCallback {
    Context context;
    /**
     * Rows currently shown; the constructor stores the caller's list itself, and dispatchUpdates
     * later replaces it.
     */
    private List<Inventory> list = new ArrayList<Inventory>();
    /**
     * Stack of lists pushed by updateItems; applyDiffResult pops the newest and throws the rest
     * away.
     */
    private Deque<List<Inventory>> pendingUpdates = new ArrayDeque<>();
    /**
     * Latest list handed to diffUtilRunnable, read when the runnable runs rather than when it is
     * posted.
     */
    List<Inventory> newItems = new ArrayList<Inventory>();
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * adapter.
     */
    Handler handler = new Handler();
    String pageflag;
    /**
     * Return lines keyed by SKU plus unit name; a row counts as picked only when its SKU plus
     * getUnit() is a key.
     */
    private HashMap<String, Sales> returnsList = new HashMap<String, Sales>();
    /**
     * Holder of the last tapped row; onConfirmation writes into it, so a dialog must be confirmed
     * only after a row click has set it.
     */
    private ViewHolder selectedHolder;
    private HashMap<String, byte[]> inventoryImgList = new HashMap<String, byte[]>();

    /**
     * Copies the current list as the old side, diffs it against newItems, and posts the result
     * back through a fresh Handler so applyDiffResult runs as a later message.
     */
    Runnable diffUtilRunnable = new Runnable() {
        @Override
        public void run() {
            final ArrayList<Inventory> oldList = new ArrayList<>(list);
            final List<Inventory> items = newItems;
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffInventory(oldList, items));
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    applyDiffResult(items, diffResult);
                }
            });
        }
    };

    /**
     * The first argument must implement AdapterCallback, otherwise construction fails with a
     * ClassCastException naming that need.
     */
    public ReturnsRecyclerViewAdapter(ReturnsFragment context, Context context1, ArrayList<Inventory> inventories, String pageflag) {
        this.context = context1;
        this.list = inventories;
        this.pageflag = pageflag;
        try {
            this.callback = (AdapterCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    private AdapterCallback callback;

    public interface AdapterCallback {
        void updateSubHeaderDetails();
    }

    @Override
    public void onConfirmation(List<Unit> list, int position) {
        double amount = 0;
        Inventory inventory = this.list.get(position);
        String quantity = list.get(0).getQty();
        quantity = quantity.replace(".0", "");
        int intQty = Integer.parseInt(quantity);
        String price = "";
        // A non-zero quantity builds a fresh Sales line that replaces any earlier one for the same
        // key; zero removes the line instead.
        if (intQty != 0) {
            Sales sales = new Sales(inventory.getSku(), quantity, inventory.getDescription(), "0", false, inventory.getWarehouseLocation(), inventory.getCompany(), false,
                    inventory.getSelected_uom(), inventory.getConsignment_qty(), false, inventory.getAttributes(), "");
            sales.setUnit_price(list.get(0).getUnit_price());
            sales.setUnit_ws(list.get(0).getUnit_ws());
            // When the Kabisig policy value is "true", no price type is set and amount stays 0;
            // otherwise a quantity of 3 at a wholesale price of 12.50 gives 37.5.
            if (!PolicyChecker.policy.getKabisig().equals("true")) {
                if (Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected.equals("Wholesale")) {
                    amount = Double.parseDouble(sales.getUnit_ws()) * Double.parseDouble(quantity);
                    sales.setPrice_type(context.getString(R.string.price_type_wholesale_save));
                } else {
                    amount = Double.parseDouble(sales.getUnit_price()) * Double.parseDouble(quantity);
                    sales.setPrice_type(context.getString(R.string.price_type_retail_save));
                }
            }
            sales.setUnit(inventory.getUnit());
            sales.setUnit_name(inventory.getUnit());
            sales.setUnit_qty(quantity);
            sales.setQuantity_description(quantity + " " + sales.getUnit_name());
            sales.setSku_label(sales.getSku() + sales.getUnit_name());
            sales.setAmount(String.valueOf(amount));
            sales.setUnit_amt(String.valueOf(amount));
            sales.setUnits(new ArrayList<Unit>(list));
            // The unit name was set from inventory.getUnit() just above, so this key matches the
            // SKU plus getUnit() lookups in onBindViewHolder and highlightItem.
            returnsList.put(sales.getSku() + sales.getUnit_name(), sales);
            // The loop stops after the first unit and uses its retail unit_price, whichever price
            // type the spinner selects.
            if (list.size() != 0) {
                for (Unit unit : list) {
                    price += GeneralUtils.formatMoney(Double.parseDouble(unit.getUnit_price())) + "/" + unit.getUnit();
                    break;
                }
            }
            selectedHolder.tv_price.setText(price);
            selectedHolder.tv_sub_qty.setText("Qty: " + quantity);
            selectedHolder.tv_subtotal.setText("Subtotal: " + GeneralUtils.formatMoney(Double.parseDouble(sales.getAmount())));
        } else {
            // Zero quantity clears the line and resets the row's quantity and subtotal to zero.
            if (returnsList.containsKey(this.list.get(position).getSku() + this.list.get(position).getUnit()))
                returnsList.remove(this.list.get(position).getSku() + this.list.get(position).getUnit());
            selectedHolder.tv_sub_qty.setText("Qty: 0");
            selectedHolder.tv_subtotal.setText("Subtotal: " + GeneralUtils.formatMoney(0d));
        }

        highlightItem(selectedHolder,position);
        callback.updateSubHeaderDetails();
    }

    /**
     * ButterKnife.bind fills the annotated fields, and the row view is tagged with its own holder
     * so code that holds the view can get back to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lin_item)
        LinearLayout lin_item;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_item_code)
        TextView tv_item_code;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_sub_qty)
        TextView tv_sub_qty;
        @BindView(R.id.tv_subtotal)
        TextView tv_subtotal;
        @BindView(R.id.tv_sub_stock)
        TextView tv_sub_stock;

        public ViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Inventory inventory = list.get(position);

        Timber.d("onBindViewHolder>>>inventory\t"+new Gson().toJson(inventory));
        Timber.d("onBindViewHolder>>>getWithImg\t"+Constants.getWithImg() +" inventoryImgList>>>\t"+inventoryImgList.size());
        holder.iv_img.setVisibility(View.VISIBLE);
        // The thumbnail URL is used only when it is non-null, non-empty and not the literal text
        // "null"; otherwise a bundled drawable is shown.
        if(inventory.getImage_url_thumbnail() != null && !inventory.getImage_url_thumbnail().equals("") && !inventory.getImage_url_thumbnail().equals("null")){
            Picasso.get().load(inventory.getImage_url_thumbnail()).fit().centerCrop().placeholder(R.drawable.cat_default).error(R.drawable.cat_default).noFade().into(holder.iv_img);
        }else{
            // For this database identifier the lower-cased category picks the picture, so "New
            // Product" and "new product" both match.
            if (Constants.getDbIdentifier().toLowerCase().contains("selecta")) {
                if (inventory.getCategory().toLowerCase().equals("new product")){
                    Picasso.get().load(R.drawable.categ_newproducts_500).fit().centerCrop().placeholder(R.drawable.categ_newproducts_500).error(R.drawable.categ_newproducts_500).into(holder.iv_img);
                }else if (inventory.getCategory().toLowerCase().equals("best seller")){
                    Picasso.get().load(R.drawable.categ_bestseller_500).fit().centerCrop().placeholder(R.drawable.categ_bestseller_500).error(R.drawable.categ_bestseller_500).into(holder.iv_img);
                }else{
                    Picasso.get().load(R.drawable.categ_all_selecta_500).fit().centerCrop().placeholder(R.drawable.categ_all_selecta_500).error(R.drawable.categ_all_selecta_500).into(holder.iv_img);
                }
            }else{
                Picasso.get().load(R.drawable.thepacklogo).fit().centerCrop().placeholder(R.drawable.thepacklogo).error(R.drawable.thepacklogo).into(holder.iv_img);
            }
        }

        Timber.d("onBindViewHolder>>>returnsList\t" + new Gson().toJson(returnsList));
        String price = "";
        List<Unit> allUnitsList = new ArrayList<>();
        // An unpicked row shows zero and the inventory's own units; a picked row shows the saved
        // quantity, amount and the unit copy stored by onConfirmation.
        if (returnsList.containsKey(inventory.getSku() + inventory.getUnit()) == false) {
            holder.tv_sub_qty.setText("Qty: 0");
            holder.tv_subtotal.setText("Subtotal: " + GeneralUtils.formatMoney(0d));
            allUnitsList = inventory.getUnits();
        } else {
            Sales sales = returnsList.get(inventory.getSku() + inventory.getUnit());

            holder.tv_sub_qty.setText("Qty: " + sales.getQuantity());
            holder.tv_subtotal.setText("Subtotal: " + GeneralUtils.formatMoney(Double.parseDouble(sales.getAmount())));
            allUnitsList.addAll(sales.getUnits());
        }

        String stock_count = "";
        // Only the first unit is shown, e.g. a wholesale price of 12.5 for unit "pc" gives the
        // formatted amount followed by "/pc", along with that unit's stock count.
        if (allUnitsList.size() != 0) {
            for (Unit unit : allUnitsList) {
                // Main2Activity.retWsSpinnerSelected must be set before any row binds, since it is
                // compared directly here; case is ignored.
                if (Main2Activity.retWsSpinnerSelected.equalsIgnoreCase("Wholesale")) {
                    price += GeneralUtils.formatMoney(Double.parseDouble(unit.getUnit_ws())) + "/" + unit.getUnit();
                } else {
                    price += GeneralUtils.formatMoney(Double.parseDouble(unit.getUnit_price())) + "/" + unit.getUnit();
                }
                stock_count = unit.getStock_count();
                break;
            }
        }

        holder.tv_price.setText(price);
        holder.tv_sub_stock.setText("Stock: " + stock_count);
        // The unit appears in parentheses only when it is non-empty, e.g. "ABC123 (box)".
        holder.tv_item_code.setText(inventory.getSku() + (!inventory.getUnit().equals("") ? " (" + inventory.getUnit() + ")" : ""));
        holder.tv_name.setText(inventory.getDescription());
        // A click marks this holder as selected, then opens the dialog with the inventory units
        // for a new line or the saved line's units to edit it.
        holder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedHolder(holder);

                if (returnsList.size() == 0) {
                    if (returnsList.containsKey(inventory.getSku() + inventory.getUnit()) == false) { //create a new item
                        callProductInputDialog(inventory.getUnits(), inventory, position);
                    }
                } else if (returnsList.containsKey(inventory.getSku() + inventory.getUnit()) == false) { //create a new item
                    callProductInputDialog(inventory.getUnits(), inventory, position);
                } else {//edit item
                    callProductInputDialog(returnsList.get(inventory.getSku() + inventory.getUnit()).getUnits(), inventory, position);
                }

            }
        });

        highlightItem(holder,position);
        // This runs on every bind, so the fragment's summary refreshes whenever rows are bound as
        // well as after each confirmation.
        callback.updateSubHeaderDetails();

    }

    /**
     * An item with a null or empty unit list shows a toast and opens no dialog; otherwise the
     * adapter is passed as the dialog callback and the row position is stored on the dialog.
     */
    public void callProductInputDialog(List<Unit> allUnitsList, Inventory inventory, int position) {
        if (allUnitsList == null || allUnitsList.size() == 0) {
            Toast.makeText(context, "Item has no unit.", Toast.LENGTH_SHORT).show();
            return;
        }

        ProductInputDialog productInputDialog = new ProductInputDialog(context, this, true, allUnitsList, inventory, this.pageflag, null);
        productInputDialog.setParentPosition(position);
        productInputDialog.show();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_returns, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Ids and view types are the position itself, so RecyclerView reuses a holder only for the
     * same position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Empties the shown list object in place and redraws everything; returnsList is left as it is.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<Inventory> getList() {
        return list;
    }

    /**
     * Pushes the list for applyDiffResult and restarts the one-second wait, so calls within that
     * second collapse into one diff of the latest list.
     */
    public void updateItems(List<Inventory> newItems) {
        Timber.d("updateItems>>>newItems\t"+new Gson().toJson(newItems));
        pendingUpdates.push(newItems);
        updateItemsInternal(newItems);
    }

    void updateItemsInternal(List<Inventory> newItems) {
        this.newItems = newItems;
        // Dropping the pending runnable before reposting is what makes the delay restart on each
        // call.
        handler.removeCallbacks(diffUtilRunnable);
        handler.postDelayed(diffUtilRunnable, 1000);
    }

    /**
     * Pops the most recently pushed list and schedules another diff for it unless it is empty or
     * the list just applied. The current result is then dispatched.
     */
    protected void applyDiffResult(List<Inventory> newItems, DiffUtil.DiffResult diffResult) {
        // Only object identity decides whether the popped list counts as the one just applied; an
        // empty popped list is never rescheduled.
        if (pendingUpdates.size() > 0) {
            List<Inventory> nextItem = pendingUpdates.pop();
            pendingUpdates.clear();
            if (nextItem.size() > 0 && nextItem != newItems)
                updateItemsInternal(nextItem);
        }
        dispatchUpdates(newItems, diffResult);
    }

    protected void dispatchUpdates(List<Inventory> newItems, DiffUtil.DiffResult diffResult) {
        // The list must be swapped before dispatchUpdatesTo, so the notify calls it makes see the
        // new item count.
        this.list = newItems;
        diffResult.dispatchUpdatesTo(this);

        Timber.d("dispatchUpdates>>>getItemCount\t" + getItemCount());
        Timber.d("dispatchUpdates>>>newItems\t" + new Gson().toJson(this.list));
    }

    /**
     * Returns the live map, so changes made by the caller show up in later binds.
     */
    public HashMap<String, Sales> getReturnsList() {
        return returnsList;
    }

    /**
     * Clears the lines without notifying, so visible rows keep their old text and highlight until
     * they are rebound.
     */
    public void clearOrderList() {
        returnsList.clear();
    }

    /**
     * Replaces the map without notifying; rows pick it up on their next bind.
     */
    public void setReturnsList(HashMap<String, Sales> returnsList) {
        this.returnsList = returnsList;
    }

    private void setSelectedHolder(ViewHolder holder) {
        selectedHolder = holder;
    }

    public void setInventoryImgList(HashMap<String, byte[]> inventoryImgList) {
        this.inventoryImgList = inventoryImgList;
    }

    private void highlightItem(ViewHolder holder,int position) {
        // A row is grey while its SKU plus unit key is in returnsList and white otherwise, so
        // recycled rows lose any stale highlight.
        if (returnsList.size() != 0 && returnsList.containsKey(list.get(position).getSku() + list.get(position).getUnit()) == true) {
            holder.lin_item.setBackgroundColor(context.getResources().getColor(R.color.bg_grey_light));
        }else{
            holder.lin_item.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }
}
