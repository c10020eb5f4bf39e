/*
 * Shows inventory rows whose controls depend on a page flag: "manage_inventory", "booking",
 * "inventory_searchmore", or any other value including null. Row buttons write edits to the local
 * database through DBHelper, pass an item to the AdapterCallback, or open the pricing dialog. The
 * list changes in two ways. add, addAll, remove and clear edit the held list in place. updateItems
 * instead pushes a new list, waits one second on a Handler so that rapid calls collapse into one,
 * runs a DiffUtil pass, and then swaps in the new list. pendingUpdates, newItems and inventoryList
 * are shared by these paths.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.To_Location;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.diffutils.DiffInventory;
import com.fentenor.superstore.fragment.InventoryEditListFragment;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.widget.TabSwitchButton;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import timber.log.Timber;

public class InventoryListAdapter extends RecyclerView.Adapter<InventoryListAdapter.ViewHolder> {

    private static final String TAG = InventoryListAdapter.class.getSimpleName();

    private Context context;

    /**
     * Held by reference: add, remove and clear change the caller's list, while dispatchUpdates
     * replaces the reference with the diffed list.
     */
    List<Inventory> inventoryList;

    /**
     * Picks which controls a row shows; setPageFlag does not notify, so rows change only when they
     * are next bound.
     */
    private String pageFlag;

    /**
     * Set only by the three-argument constructor; btn_add calls it when the database has no row
     * for the SKU.
     */
    private AdapterCallback callback;

    /**
     * Stack of lists given to updateItems; push puts the newest at the head and pop takes it back.
     */
    private Deque<List<Inventory>> pendingUpdates = new ArrayDeque<>();
    /**
     * The list that the next diffUtilRunnable run will diff and apply; each updateItemsInternal
     * call overwrites it.
     */
    List<Inventory> newItems = new ArrayList<>();
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * adapter.
     */
    Handler handler = new Handler();

    public interface AdapterCallback {
        void onAddBtnPressed(Inventory inventory);
    }

    public InventoryListAdapter(Context context, List<Inventory> inventoryList) {
        this.context = context;
        this.inventoryList = inventoryList;
    }

    /**
     * The context must implement AdapterCallback; otherwise the cast fails and is rethrown as a
     * ClassCastException with its own message.
     */
    public InventoryListAdapter(Context context, List<Inventory> inventoryList, String pageFlag) {
        this.context = context;
        this.inventoryList = inventoryList;
        this.pageFlag = pageFlag;
        try {
            this.callback = (AdapterCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    public void setPageFlag(String pageFlag) {
        this.pageFlag = pageFlag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_inventory, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Sets visibility for the page flag, fills the text fields, rebuilds the warehouse lines, sets
     * the ON/OFF tab, and attaches listeners that capture this row's Inventory object.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Inventory inventory = inventoryList.get(position);

        Timber.d("onBindViewHolder>>>pageFlag\t" + pageFlag);

        // Index into the ON/OFF tab: 0 selects ON and 1 selects OFF.
        int batchdate = 0;
        // Each branch sets only some views, for example the booking branch leaves productPriceTxt
        // alone; views a branch does not touch keep their earlier state.
        if (pageFlag != null && pageFlag.equals("manage_inventory")) {
            holder.productPriceTxt.setVisibility(View.VISIBLE);
            holder.lin_switchtabs.setVisibility(View.VISIBLE);
            holder.tabswitch_tab.setVisibility(View.VISIBLE);
            holder.btn_add.setVisibility(View.GONE);
            holder.insertPoint.setVisibility(View.GONE);
            holder.lin_qty_approve.setVisibility(View.VISIBLE);
        }else if (pageFlag != null && pageFlag.equals("booking")) {
            holder.lin_switchtabs.setVisibility(View.VISIBLE);
            holder.tabswitch_tab.setVisibility(View.GONE);
            holder.btn_add.setVisibility(View.VISIBLE);
            holder.insertPoint.setVisibility(View.GONE);
            holder.lin_qty_approve.setVisibility(View.GONE);
        }else if (pageFlag != null && pageFlag.equals("inventory_searchmore")) {
            holder.lin_switchtabs.setVisibility(View.VISIBLE);
            holder.tabswitch_tab.setVisibility(View.GONE);
            holder.btn_add.setVisibility(View.VISIBLE);
            holder.insertPoint.setVisibility(View.GONE);
            holder.lin_qty_approve.setVisibility(View.GONE);
            holder.productPriceTxt.setVisibility(View.GONE);
            holder.tv_separator.setVisibility(View.GONE);
        }else {
            holder.lin_switchtabs.setVisibility(View.GONE);
            holder.insertPoint.setVisibility(View.VISIBLE);
            holder.lin_qty_approve.setVisibility(View.GONE);
            holder.btn_add.setVisibility(View.GONE);
        }

        holder.productDescriptionTxt.setText(inventory.getDescription());
        holder.productQtyTxt.setText("A : " + inventory.getQuantity());
        holder.itemCodeTxt.setText("Item Code: " + inventory.getSku());
        holder.priceTxt.setText(inventory.getSrp());

        // An empty SRP clears the price. Otherwise it is formatted only in manage_inventory, e.g.
        // "12.5" gives formatMoney(12.5), so in that mode a non-empty SRP must parse as a double.
        if (inventory.getSrp().equals("")) {
            holder.productPriceTxt.setText("");
        } else {
            if (pageFlag != null && pageFlag.equals("manage_inventory")) {
                holder.productPriceTxt.setVisibility(View.VISIBLE);
                holder.productPriceTxt.setText(GeneralUtils.formatMoney(Double.parseDouble(inventory.getSrp())));
            }else {
                holder.productPriceTxt.setVisibility(View.GONE);
            }
        }

        LayoutInflater inflater;
        // The old lines are removed first so that each rebind does not add the warehouse lines
        // again.
        holder.insertPoint.removeAllViews();
        // Without admin credentials one line shows the available quantity, or "A : " when it is
        // null; with them there is one line per To_Location.
        if (!GeneralUtils.adminCredential()) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View v = inflater.inflate(R.layout.txt_warehouse, null);

            TextView txtColorValue = v.findViewById(R.id.inv_warehouse);
            txtColorValue.setText("A : " + (inventory.getAvailableQty() != null ? inventory.getAvailableQty() : ""));
            Timber.d("A : " + inventory.getQuantity());

            holder.insertPoint.addView(v, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        else {
            ArrayList<To_Location> to = inventory.getTo();
            if (to == null) {
                // Returning here skips the tab, quantity and listener setup below, so the holder
                // keeps whatever those had from its last bind.
                return;
            }
            for (To_Location t :  to) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View v = inflater.inflate(R.layout.txt_warehouse, null);

                TextView txtColorValue = v.findViewById(R.id.inv_warehouse);

                txtColorValue.setText(t.getName() + ": " + t.getCount());
                Timber.d(t.getName() + ": " + t.getCount());

                // Inserting at index 0 puts each new line on top, so locations [A, B] show B above
                // A.
                holder.insertPoint.addView(v, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // Clearing before adding keeps repeated binds from piling up "ON"/"OFF" buttons.
        holder.tabswitch_tab.clearButtons();
        holder.tabswitch_tab.addButtons("ON", "OFF");
        // Only the exact value "off" selects OFF; null or any other status shows ON.
        if (inventory.getActive_status() != null && inventory.getActive_status().equals("off"))
            batchdate = 1;
        holder.tabswitch_tab.setPushedButtonIndex(batchdate);
        holder.tabswitch_tab.setOnClickListener(new TabSwitchButton.OnClickListenerSegmentedButton() {
            @Override
            public void onClick(int selectedButtonIndex) {
                Type type = new TypeToken<JsonObject>() {}.getType();
                DBHelper dbh = new DBHelper(Constants.getMPID(), context);

                if (selectedButtonIndex == 0)
                    inventory.setActive_status("on");
                else
                    inventory.setActive_status("off");

                // Turning the Inventory into JSON and reading it back gives a JsonObject tree,
                // which the insert call takes in a one-element list along with the new status.
                JsonObject updated_extruck = new Gson().fromJson(new Gson().toJson(inventory), type);

                List<JsonObject> tempList = new ArrayList<>();
                tempList.add(updated_extruck);
                dbh.insertExtruckInventoryStatus(tempList, inventory.getActive_status());
                Toast.makeText(context, "Item updated.", Toast.LENGTH_SHORT).show();
            }
        });

        holder.qtyTxt.setText(inventory.getQuantity());
        holder.btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the bound object, not a copy, so zeroing available and quantity also
                // changes the row's own item.
                Inventory inventoryItem = inventory;
                inventoryItem.setAvailable("0");
                inventoryItem.setQuantity("0");
                inventoryItem.setPrincipal(inventory.getAttributes().getPrincipal());
                // Uses the item's principal_id and falls back to the one in its attributes when it
                // is null.
                inventoryItem.setPrincipal_id(inventory.getPrincipal_id() !=  null ? inventory.getPrincipal_id() : inventory.getAttributes().getPrincipal_id());
                Timber.d("onBindViewHolder>>>btn_add\t" + new Gson().toJson(inventoryItem));
                // The item is handed to the callback only when the database lookup for its SKU
                // returns zero rows.
                if (checkProductExistenceInDB(inventoryItem.getSku()) == 0) {
                    callback.onAddBtnPressed(inventoryItem);
                } else {
                    Toast.makeText(context, "Item already Added.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the toggle state: null or "" means unchecked, so this press checks
                // it and saves; a checked press only resets the tag and icon and writes nothing.
                if (holder.checkBtn.getTag() == null || holder.checkBtn.getTag().equals("")) {
                    holder.checkBtn.setTag("Checked");
                    holder.checkBtn.setBackgroundResource(R.drawable.check_active);
                    // An empty quantity field gives 0 and any other text must be an integer; "5"
                    // sets both quantity and available to "5".
                    int pos = holder.qtyTxt.getText().toString().equals("") ? 0 : Integer.parseInt(holder.qtyTxt.getText().toString());

                    // The SRP comes from the price field as typed and is stored without parsing;
                    // it is parsed only later, for display.
                    inventory.setSrp(holder.priceTxt.getText().toString());
                    inventory.setQuantity(String.valueOf(pos));
                    inventory.setAvailable(String.valueOf(pos));

                    Type type = new TypeToken<JsonObject>() {
                    }.getType();

                    DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);
                    JsonObject UpdatedInventory = new Gson().fromJson(new Gson().toJson(inventory), type);

                    List<JsonObject> tempList = new ArrayList<>();
                    tempList.add(UpdatedInventory);
                    dbHelper.insertExtruckInventoryStatus(tempList, inventory.getActive_status());
                    // A non-empty price field must hold a value Double.parseDouble accepts, or this
                    // line throws after the database write has already happened.
                    holder.productPriceTxt.setText(inventory.getSrp().equals("") ? "" : GeneralUtils.formatMoney(Double.parseDouble(inventory.getSrp())));
                    Toast.makeText(context, "Item updated.", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    holder.checkBtn.setTag("");
                    holder.checkBtn.setBackgroundResource(R.drawable.check_inactive);
                }
            }
        });

        holder.pricingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pricing dialog through a static method of InventoryEditListFragment
                // with this row's item.
                InventoryEditListFragment.showdialog(inventory);
            }
        });

    }

    @Override
    public int getItemCount() {
        return inventoryList.size();
    }

    public void clear() {
        inventoryList.clear();
        // Empties the caller's list and refreshes every row.
        notifyDataSetChanged();
    }

    /**
     * Replaces the first row with the same SKU, otherwise appends; no notify call is made, so the
     * caller must refresh. With SKUs [A, B], adding B replaces index 1 and adding C appends at
     * index 2.
     */
    public void add(Inventory r) {
        int i;
        for (i = 0; i < inventoryList.size(); i++) {
            if (inventoryList.get(i).getSku().equals(r.getSku())) {
                inventoryList.set(i, r);
                break;
            }
        }

        // i reaches size only when the loop ends without a match.
        if (i == inventoryList.size()) {
            inventoryList.add(r);
        }
    }


    /**
     * Goes through add, so a later entry with a SKU already in the list replaces the earlier row.
     */
    public void addAll(List<Inventory> list) {
        for (Inventory i : list) {
            add(i);
        }
    }

    /**
     * r must be non-null and match some row's SKU or description. The first match is removed; with
     * no match, temp stays -1 and remove(-1) throws IndexOutOfBoundsException.
     */
    public void remove(String r) {
        int temp = -1;
        for (int i = 0; i < inventoryList.size(); i++) {
            if (r.equals(inventoryList.get(i).getSku()) || r.equals(inventoryList.get(i).getDescription())) {
                temp = i;
                break;
            }
        }
        inventoryList.remove(temp);
        notifyItemRemoved(temp);
    }

    @Override
    public long getItemId(int arg0) {
        // Returns the position as the id, so ids move when rows shift.
        return arg0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is pooled and reused only for the same
        // position; onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }

    //VIEWHOLDER
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tabswitch_tab)
        TabSwitchButton tabswitch_tab;
        @BindView(R.id.lin_switchtabs)
        LinearLayout lin_switchtabs;
        @BindView(R.id.btn_add)
        Button btn_add;
        @BindView(R.id.checkBtn)
        ImageButton checkBtn;
        @BindView(R.id.qtyTxt)
        EditText qtyTxt;
        @BindView(R.id.lin_qty_approve)
        LinearLayout lin_qty_approve;
        @BindView(R.id.pricingBtn)
        Button pricingBtn;
        @BindView(R.id.priceTxt)
        EditText priceTxt;
        @BindView(R.id.tv_separator)
        TextView tv_separator;

        /**
         * These views are found with findViewById rather than ButterKnife, so a missing id leaves
         * the field null instead of throwing.
         */
        TextView productDescriptionTxt;
        TextView productPriceTxt;
        TextView productQtyTxt;
        TextView itemCodeTxt;
        ViewGroup insertPoint;


        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through InventoryListAdapter$ViewHolder_ViewBinding; this
            // throws if any of those ids is missing.
            ButterKnife.bind(this, itemView);

            productDescriptionTxt = itemView.findViewById(R.id.inv_desc);
            productPriceTxt = itemView.findViewById(R.id.inv_price);
            productQtyTxt = itemView.findViewById(R.id.inv_stock);
            itemCodeTxt = itemView.findViewById(R.id.itemCodeTxt);
            insertPoint = itemView.findViewById(R.id.view_txt);

            itemView.setTag(this);
        }
    }

    /**
     * Returns how many rows DBHelper.getExtruckInventory gives for this SKU; btn_add treats 0 as
     * not yet added.
     */
    public int checkProductExistenceInDB(String sku) {
        DBHelper dbh = new DBHelper(Constants.getMPID(), context);
        return dbh.getExtruckInventory("", sku, 1, getClass().getSimpleName()).size();
    }

    public List<Inventory> getList(){
        // Returns the live list, so changes made by the caller show up in the adapter without any
        // notify call.
        return this.inventoryList;
    }

    /**
     * The same list is pushed and scheduled, so when the diff runs the head of the stack is
     * usually the list being applied.
     */
    public void updateItems(List<Inventory> newItems) {

        Timber.d("updateItems>>>newItems\t" + new Gson().toJson(newItems));

        pendingUpdates.push(newItems);

        updateItemsInternal(newItems);
    }

    /**
     * Cancels any pending diff and starts a new 1000 ms wait: calls at 0 ms and 400 ms give one
     * diff at 1400 ms using the second list.
     */
    void updateItemsInternal(List<Inventory> newItems) {

        this.newItems = newItems;
        handler.removeCallbacks(diffUtilRunnable);
        handler.postDelayed(diffUtilRunnable, 1000);
    }

    /**
     * newItems is read once when the diff runs, and that same list is applied with the computed
     * diff.
     */
    Runnable diffUtilRunnable = new Runnable() {
        @Override
        public void run() {

            // The copy freezes the current rows, so changes to inventoryList after this point do
            // not affect the diff.
            final List<Inventory> oldItems = new ArrayList<>(inventoryList);
            final List<Inventory> items = newItems;
            // Create DiffUtil callback
            DiffInventory diffCallback = new DiffInventory(oldItems, items);
            // The diff is computed on the handler's thread. Applying it is posted as a separate
            // message on the current thread's looper, so it runs after this runnable returns.
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

            // Apply the update in a separately posted runnable
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    applyDiffResult(items, diffResult);
                }
            });
        }
    };

    // This method is called in UI thread
    protected void applyDiffResult(List<Inventory> items, DiffUtil.DiffResult diffResult) {

        // If we have some pending updates in the deque then pick the most recent one
        if (pendingUpdates.size() > 0) {
            // Example: updateItems(L1) and then updateItems(L2) within a second leaves [L2, L1].
            // The diff uses L2, the pop returns L2, which is the same list as items, and clear
            // empties the stack, so nothing is rescheduled.
            List<Inventory> update = pendingUpdates.pop();
            pendingUpdates.clear();
            // If new list is not empty then calculate diff
            if (update.size() > 0 && update != items) {
                updateItemsInternal(update);
            }
        }

        // A popped non-empty list, unless it is the one just applied, schedules another debounced
        // diff. The result computed for this round is still dispatched right away.
        dispatchUpdates(items, diffResult);
    }

    // This method is called in UI thread
    protected void dispatchUpdates(List<Inventory> items, DiffUtil.DiffResult diffResult) {

        // The new list must be in place before dispatching, because the notify calls made by
        // dispatchUpdatesTo rebind rows from inventoryList and read getItemCount.
        this.inventoryList = items;
        diffResult.dispatchUpdatesTo(this);

        Timber.d("dispatchUpdates>>>getItemCount\t" + getItemCount());
        Timber.d("dispatchUpdates>>>newItems\t" + new Gson().toJson(inventoryList));
    }
}
