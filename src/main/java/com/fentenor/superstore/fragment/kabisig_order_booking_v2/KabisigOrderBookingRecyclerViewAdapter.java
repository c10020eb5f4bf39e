/*
 * Shows inventory items as order-booking rows and builds the order in a map from SKU plus unit to
 * a Sales entry. Binding a row sets its grid or list shape and an image, then fills quantity,
 * subtotal, price and stock from the order entry if one exists, otherwise from the inventory's
 * units. A row click remembers the holder and opens a quantity dialog, whose answer returns
 * through onConfirmation. That callback adds, replaces or removes the order entry and updates the
 * remembered row in place. New lists pass through updateItems, are diffed against the shown list
 * in a posted runnable, and replace it on dispatch. After each bind and each confirmation the
 * owning fragment is asked to refresh its totals.
 */
package com.fentenor.superstore.fragment.kabisig_order_booking_v2;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.mlkit.md.barcodedetection.BarcodeResultFragment;
import com.squareup.picasso.Picasso;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.ImagePreviewActivity;
import com.fentenor.superstore.diffutils.DiffInventory;
import com.fentenor.superstore.fragment.order_booking_v2.ProductInputDialog;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * onConfirmation is the dialog callback; OnResultDialog is implemented with an empty body.
 */
public class KabisigOrderBookingRecyclerViewAdapter extends RecyclerView.Adapter<KabisigOrderBookingRecyclerViewAdapter.ViewHolder> implements ProductInputDialog.DialogCallback, ImagePreviewActivity.OnResultDialog {

    Context context;
    Fragment fragment;
    /**
     * The rows actually shown. dispatchUpdates replaces it with the caller's list, add appends to
     * it, and clear empties it.
     */
    private List<Inventory> list = new ArrayList<Inventory>();
    private List<Inventory> objects;
    int counter = 0;

    /**
     * Lists requested through updateItems, newest on top. applyDiffResult pops only the newest and
     * discards the rest.
     */
    private Deque<List<Inventory>> pendingUpdates = new ArrayDeque<>();


    /**
     * Target of the next diff run. Each updateItemsInternal call overwrites it, so only the latest
     * request gets diffed.
     */
    List<Inventory> newItems = new ArrayList<>();
    /**
     * The no-argument Handler uses the Looper of the thread that builds the adapter, so diff runs
     * and dispatches run on that thread.
     */
    Handler handler = new Handler();
    Cache cache;
    String pageflag;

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
        @BindView(R.id.lin_inv_header)
        LinearLayout lin_inv_header;
        @BindView(R.id.lin_last_purchase)
        LinearLayout lin_last_purchase;
        @BindView(R.id.lin_description)
        LinearLayout lin_description;
        @BindView(R.id.txt_div)
        TextView txt_div;

        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.linLabel)
        LinearLayout linLabel;
        @BindView(R.id.imgIcn)
        ImageView imgIcn;

        @BindView(R.id.linLabelCotc)
        LinearLayout linLabelCotc;


        /**
         * setTag(this) lets code holding only the item view get back its holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    /**
     * Called after every bind and every confirmation so the fragment can recompute its sub-header
     * totals.
     */
    public interface AdapterCallback {
        void updateSubHeaderDetails();
    }

    private AdapterCallback callback;

    /**
     * Rows start empty because the list argument is stored in objects, not list. Content arrives
     * through updateItems or addAll.
     */
    public KabisigOrderBookingRecyclerViewAdapter(KabisigOrderBookingFragment fragment, final Context context, ArrayList<Inventory> list, String pageflag) {
        this.context = context;
        cache = Cache.getInstance(context);
        this.fragment = fragment;
        this.objects = list;
        this.pageflag = pageflag;

        // The owning fragment must implement AdapterCallback
        try {
            // A fragment that does not implement AdapterCallback fails here at construction, with
            // a clearer message than the bare cast error.
            callback = (AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    /**
     * Every position inflates the same row layout, even though getItemViewType reports a different
     * type for each position.
     */
    @Override
    public KabisigOrderBookingRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_order_booking, parent, false);

        return new KabisigOrderBookingRecyclerViewAdapter.ViewHolder(v);
    }

    @Override
    public void OnResultDialog() {

    }

    @Override
    public void onBindViewHolder(KabisigOrderBookingRecyclerViewAdapter.ViewHolder holder, final int position) {

        final int pos = position;
        final Inventory inventory = list.get(pos);

        // Hidden first because a recycled holder may still show the previous item's label; the
        // category branches below show it again where needed.
        holder.linLabel.setVisibility(View.GONE);

        Timber.d("onBindViewHolder>>>inventory\t" + new Gson().toJson(inventory));

        // The layout mode is read from the fragment on every bind, so a mode switch reaches only
        // the rows that get rebound.
        if (KabisigOrderBookingFragment.Companion.getLayoutManagr() == KabisigOrderBookingFragment.Companion.getGRID_LAYOUT()) {
            holder.lin_item.setOrientation(LinearLayout.VERTICAL);
            holder.lin_description.setOrientation(LinearLayout.VERTICAL);
            // Square image sized by dpToPx; for example, 110 dp at density 2.0 gives 220 px on
            // each side.
            holder.iv_img.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(110), dpToPx(110)));

            if (context.getResources().getBoolean(R.bool.isTablet)) {
                holder.tv_name.setMinLines(2);
            }

        } else {
            holder.lin_item.setOrientation(LinearLayout.HORIZONTAL);
            holder.lin_description.setOrientation(LinearLayout.HORIZONTAL);
            holder.iv_img.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(65), dpToPx(65)));
            holder.tv_name.setMinLines(1);
        }

        if (inventory.isIs_cotc()) {
            holder.linLabelCotc.setVisibility(View.VISIBLE);
        } else {
            holder.linLabelCotc.setVisibility(View.GONE);
        }

        // A thumbnail counts only when it is non-null, non-empty and not the literal text "null".
        // Otherwise a bundled drawable is used.
        if (inventory.getImage_url_thumbnail() != null && !inventory.getImage_url_thumbnail().equals("") && !inventory.getImage_url_thumbnail().equals("null")) {
            Picasso.get().load(inventory.getImage_url_thumbnail())
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.ic_packworks_logo_variation3)
                    .error(R.drawable.ic_packworks_logo_variation3)
                    .noFade()
                    .into(holder.iv_img);

        } else {
            // With no thumbnail, a database identifier containing "selecta" (any case) picks the
            // image by category. getCategory must be non-null on this path.
            if (Constants.getDbIdentifier().toLowerCase().contains("selecta")) {
                if (inventory.getCategory().toLowerCase().equals("new product")) {
                    Picasso.get().load(R.drawable.categ_newproducts_500).fit().centerCrop().placeholder(R.drawable.categ_newproducts_500).error(R.drawable.categ_newproducts_500).into(holder.iv_img);
                    holder.linLabel.setVisibility(View.VISIBLE);
                    holder.tvLabel.setText(inventory.getCategory());
                } else if (inventory.getCategory().toLowerCase().equals("best seller")) {
                    Picasso.get().load(R.drawable.categ_bestseller_500).fit().centerCrop().placeholder(R.drawable.categ_bestseller_500).error(R.drawable.categ_bestseller_500).into(holder.iv_img);
                    holder.linLabel.setVisibility(View.VISIBLE);
                    holder.tvLabel.setText(inventory.getCategory());
                } else {
                    Picasso.get().load(R.drawable.categ_all_selecta_500).fit().centerCrop().placeholder(R.drawable.categ_all_selecta_500).error(R.drawable.categ_all_selecta_500).into(holder.iv_img);
                }

            } else {
                Picasso.get().load(R.drawable.ic_packworks_logo_variation3).fit().centerCrop().placeholder(R.drawable.ic_packworks_logo_variation3).error(R.drawable.ic_packworks_logo_variation3).into(holder.iv_img);
            }
        }


        // Sets the badge for the two special categories. It defaults to the orange background with
        // the best-seller icon and switches to yellow with the new-products icon for "new
        // product".
        if (Constants.getDbIdentifier().toLowerCase().contains("selecta")) {
            if (inventory.getCategory().equalsIgnoreCase("new product") || inventory.getCategory().equalsIgnoreCase("best seller")) {

                holder.linLabel.setVisibility(View.VISIBLE);
                holder.tvLabel.setText(inventory.getCategory());

                int resId = R.drawable.best_seller_icon;
                holder.linLabel.setBackgroundResource(R.drawable.border_rectangle_round_orange);

                if (inventory.getCategory().toLowerCase().equals("new product")) {
                    resId = R.drawable.new_products;
                    holder.linLabel.setBackgroundResource(R.drawable.border_rectangle_round_yellow);
                }

                Picasso.get().load(resId).fit().centerInside().placeholder(R.drawable.default_dot).error(R.drawable.default_dot).into(holder.imgIcn);

            } else {
                // Any other category hides the badge in this branch.
                holder.linLabel.setVisibility(View.GONE);
            }

        }


        Timber.d("onBindViewHolder>>>orderList\t" + new Gson().toJson(inventory));

        // Both sections are hidden on every bind. The last-purchase section is shown again below
        // only for position 0.
        holder.lin_inv_header.setVisibility(View.GONE);
        holder.lin_last_purchase.setVisibility(View.GONE);

        List<Unit> tempUnits = new ArrayList<>();
        // The order key is SKU and unit joined with no separator; SKU "A1" with unit "PC" gives
        // "A1PC". An item not in the order shows quantity 0, a zero subtotal and the inventory's
        // own units.
        if (!orderList.containsKey(inventory.getSku() + inventory.getUnit())) {
            holder.tv_sub_qty.setText("Qty: " + "0");
            holder.tv_subtotal.setText("Subtotal: " + GeneralUtils.formatMoney(Double.valueOf(0.0)));

            if (inventory.getUnits() != null) {
                tempUnits = inventory.getUnits();
            }
        } else {
            // An item already in the order shows the saved quantity and amount. It also uses the
            // units copied at confirmation, so price and stock reflect what the dialog returned.
            Sales sales = orderList.get(inventory.getSku() + inventory.getUnit());
            holder.tv_sub_qty.setText("Qty: " + sales.getQuantity());
            holder.tv_subtotal.setText("Subtotal: " + GeneralUtils.formatMoney(Double.valueOf(Double.parseDouble(sales.getAmount()))));
            tempUnits.addAll(sales.getUnits());
        }

        String unit_price = "";
        // Only the first unit is used, because the loop breaks after one pass. The cached
        // "kabisig_price_type" picks the wholesale price when it equals the wholesale string,
        // otherwise the unit price, giving text such as the formatted price followed by "/PC".
        if (tempUnits.size() != 0) {
            // only the first unit's price is shown
            for (Unit unit : tempUnits) {
                if (cache.getString("kabisig_price_type") != null && cache.getString("kabisig_price_type").equals(context.getString(R.string.price_type_wholesale_save))) {
                    unit_price = unit_price.concat(GeneralUtils.formatMoney(Double.valueOf(Double.parseDouble(unit.getUnit_ws()))) + "/" + unit.getUnit());
                } else {
                    unit_price = unit_price.concat(GeneralUtils.formatMoney(Double.valueOf(Double.parseDouble(unit.getUnit_price()))) + "/" + unit.getUnit());
                }
                break;
            }

            holder.tv_sub_stock.setText("Stock: " + tempUnits.get(0).getStock_count());
        }

        // Stays empty when there are no units.
        holder.tv_price.setText(unit_price);
        // Shows "A1 (PC)", or just "A1" when the unit is an empty string. getUnit must be
        // non-null.
        holder.tv_item_code.setText(inventory.getSku() + (!inventory.getUnit().equals("") ? " (" + inventory.getUnit() + ")" : ""));
        holder.tv_name.setText(inventory.getDescription());

        // The holder is stored so onConfirmation can update this row directly. pos is the position
        // captured at bind time.
        holder.lin_item.setOnClickListener(view -> {
            setSelectedHolder(holder);
            Timber.d("orderlist>>>>" + orderList);
            // An item already ordered reopens the dialog with its saved units so the earlier
            // quantities reappear; otherwise the inventory's units are passed.
            if (orderList.size() == 0 || !orderList.containsKey(inventory.getSku() + inventory.getUnit())) {
                callProductInputDialog(inventory.getUnits(), inventory, pos);
            } else {
                callProductInputDialog(orderList.get(inventory.getSku() + inventory.getUnit()).getUnits(), inventory, pos);
            }
        });

        // topflag is compared as the string "true" and applies only to the first row.
        if (inventory.getTopflag() != null && inventory.getTopflag().equals("true") && pos == 0) {
            holder.lin_last_purchase.setVisibility(View.VISIBLE);
        }

        // Every bind also triggers a totals refresh in the fragment.
        highlightItem(holder, pos);
        //for updating the sub total and total labels
        callback.updateSubHeaderDetails();
    }

    /**
     * Opens the unit dialog for one item, or shows a toast when the units are null or empty. The
     * position passed here comes back unchanged in onConfirmation.
     */
    public void callProductInputDialog(ArrayList<Unit> units, Inventory inventory, int position) {

        Timber.d("UNITLIST" + new Gson().toJson(units));
        if (units == null || units.size() == 0) {
            Toast.makeText(context, "Item has no unit.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<Inventory> invlist = new ArrayList<>();
            invlist.add(inventory);

            // The single item is wrapped in a one-element list for
            // BarcodeResultFragment.showFragment.
            BarcodeResultFragment.showFragment(fragment, units, invlist, position);
        }
    }

    /**
     * position indexes the shown list, so that list must still hold the same item as when the row
     * was clicked.
     */
    @Override
    public void onConfirmation(List<Unit> units, int position) {

        Inventory inventory = list.get(position);

        // Only the first unit's quantity is read. A non-numeric string makes parseDouble below
        // throw NumberFormatException.
        String qty = units.get(0).getQty();

        String unitprice = "";


        // A non-zero quantity creates or replaces the order entry; zero removes it.
        if (Double.parseDouble(qty) != 0) {
            Sales sales = new Sales(inventory.getSku(), qty, inventory.getDescription(), "0", false, inventory.getWarehouseLocation(), inventory.getCompany(), false, inventory.getSelected_uom(), inventory.getConsignment_qty(), false, inventory.getAttributes(), "");
            sales.setBrand(inventory.getBrand());
            sales.setCategory(inventory.getCategory());
            sales.setMarket(inventory.getMarket());
            sales.setSequence_no(inventory.getSequence_no());
            sales.setPrincipal(inventory.getPrincipal());
            sales.setUnit_price(units.get(0).getUnit_price());
            sales.setUnit_ws(units.get(0).getUnit_ws());

            if (units.get(0).getSelected_price_type() == null || units.get(0).getSelected_price_type().equals("")) {
                units.get(0).getPricType(Main2Activity.retWsSpinnerSelected);
            }

            double amount = 0;
            // amount is price times quantity. For example, unit_ws "12.50" with qty "4" gives
            // 50.0, which is stored rounded to two decimals without thousands separators.
            if (cache.getString("kabisig_price_type") != null && cache.getString("kabisig_price_type").equals(context.getString(R.string.price_type_wholesale_save))) {
                amount = Double.parseDouble(sales.getUnit_ws()) * Double.parseDouble(qty);
                sales.setPrice_type(context.getString(R.string.price_type_wholesale_save));
                if (units.size() != 0) {
                    for (Unit unit : units) {
                        unitprice = unitprice.concat(GeneralUtils.formatMoney(Double.parseDouble(unit.getUnit_ws())) + "/" + unit.getUnit());
                        break;
                    }
                }
            } else {
                amount = Double.parseDouble(sales.getUnit_price()) * Double.parseDouble(qty);
                sales.setPrice_type(context.getString(R.string.price_type_retail_save));
                if (units.size() != 0) {
                    for (Unit unit : units) {
                        unitprice = unitprice.concat(GeneralUtils.formatMoney(Double.parseDouble(unit.getUnit_price())) + "/" + unit.getUnit());
                        break;
                    }
                }
            }


            // The unit name comes from the inventory, not the dialog. That keeps the key built
            // below equal to the SKU-plus-unit key used in onBindViewHolder.
            sales.setUnit(inventory.getUnit());
            sales.setUnit_name(inventory.getUnit());
            sales.setUnit_qty(qty);
            sales.setQuantity_description(qty + " " + sales.getUnit_name());
            sales.setSku_label(sales.getSku() + sales.getUnit_name());
            sales.setAmount(GeneralUtils.formatMoneyNoComma(GeneralUtils.round(amount, 2)));
            sales.setUnit_amt(GeneralUtils.formatMoneyNoComma(GeneralUtils.round(amount, 2)));

            // A new list holding the same Unit objects the dialog returned.
            sales.setUnits(new ArrayList<>(units));
            // put overwrites any earlier entry under this key, so confirming an item again
            // replaces its quantity rather than adding to it.
            orderList.put((sales.getSku() + sales.getUnit_name()), sales);

            Timber.d(">>>confiremed inventory : " + new Gson().toJson(inventory));
            Timber.d(">>>confiremed sales : " + new Gson().toJson(sales));

            // Updates the clicked row's views directly instead of notifying the adapter. This
            // relies on selectedHolder having been set by a row click.
            selectedHolder.tv_price.setText(unitprice);
            selectedHolder.tv_sub_qty.setText("Qty: " + qty);
            selectedHolder.tv_subtotal.setText("Subtotal: " + GeneralUtils.formatMoney(Double.valueOf(Double.parseDouble(sales.getAmount()))));

            // sales is already in orderList, and the map holds this same object, so the stored
            // entry receives the thumbnail too.
            if (inventory.getImage_url_thumbnail() != null && !inventory.getImage_url_thumbnail().equals("")) {
                sales.setImage_url_thumbnail(inventory.getImage_url_thumbnail());
            }
        } else {
            // Removes the entry only when one exists for this item's key, then resets the row's
            // quantity and subtotal.
            if (orderList.containsKey(list.get(position).getSku() + list.get(position).getUnit())) {
                orderList.remove(list.get(position).getSku() + list.get(position).getUnit());
            }

            selectedHolder.tv_sub_qty.setText("Qty: 0");
            selectedHolder.tv_subtotal.setText("Subtotal: " + GeneralUtils.formatMoney(Double.valueOf(0.0)));
        }

        highlightItem(selectedHolder, position);

        //for updating the sub total and total labels
        callback.updateSubHeaderDetails();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only the rows are cleared; orderList keeps its entries.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Inventory> getList() { return list; }

    /**
     * The request is recorded on the stack before the diff is scheduled, so applyDiffResult can
     * see whether newer requests arrived while it waited.
     */
    public void updateItems(List<Inventory> newItems) {
        pendingUpdates.push(newItems);
        updateItemsInternal(newItems);
    }

    /**
     * Rounds to the nearest pixel; for example, 65 dp at density 1.5 gives 97.5, which becomes 98.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Removing the pending runnable before posting merges rapid calls into one diff toward the
     * latest list.
     */
    void updateItemsInternal(List<Inventory> newItems) {
        this.newItems = newItems;
        handler.removeCallbacks(diffUtilRunnable);
        handler.postDelayed(diffUtilRunnable, 0);
    }

    /**
     * Diffs a snapshot of the shown list against the requested list using DiffInventory, then
     * posts the result to be applied.
     */
    Runnable diffUtilRunnable = new Runnable() {
        @Override
        public void run() {
            ArrayList<Inventory> oldItems = new ArrayList<>(list);
            // Captured in a local so a later updateItemsInternal call cannot change which list
            // this result is applied with.
            final List<Inventory> items = newItems;
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffInventory(oldItems, items));
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    applyDiffResult(items, diffResult);
                }
            });
        }
    };

    /**
     * The newest pending list is popped, and a non-empty one other than the list just applied
     * schedules another diff. The current result is then dispatched.
     */
    protected void applyDiffResult(List<Inventory> newItems, DiffUtil.DiffResult diffResult) {
        if (pendingUpdates.size() > 0) {
            List<Inventory> pop = pendingUpdates.pop();
            pendingUpdates.clear();
            // Compared by reference. Example: updateItems(A) is diffed, then updateItems(B) runs
            // before A is applied. applyDiffResult(A) pops B, clears the stack, reschedules a diff
            // toward B, and still dispatches A first. An empty popped list is never rescheduled
            // here.
            if (pop.size() > 0 && pop != newItems) {
                updateItemsInternal(pop);
            }
        }
        dispatchUpdates(newItems, diffResult);
    }

    protected void dispatchUpdates(List<Inventory> newItems, DiffUtil.DiffResult diffResult) {
        Timber.d("mm >> luma " + list.size());
        // The shown list is replaced before dispatch so the adapter's counts match the
        // notifications. It becomes the caller's own list object.
        list = newItems;
        diffResult.dispatchUpdatesTo(this);
        Timber.d("mm >> bago " + list.size());
        Timber.d("dispatchUpdates>>>getItemCount\t" + getItemCount());
    }




    /**
     * Maps SKU plus unit (no separator) to the Sales entry for that item.
     */
    private HashMap<String, Sales> orderList = new HashMap<String, Sales>();

    public HashMap<String, Sales> getOrderList() {
        return orderList;
    }

    public void clearOrderList() {
        orderList.clear();
    }

    /**
     * Replaces the whole map. Rows already on screen keep their old labels until they are rebound.
     */
    public void setOrderList(HashMap<String, Sales> orderList) {
        this.orderList = orderList;
    }



    /**
     * Set on each row click and read by onConfirmation to update that row.
     */
    private ViewHolder selectedHolder;

    private void setSelectedHolder(ViewHolder holder) {
        selectedHolder = holder;
    }

    private void highlightItem(ViewHolder holder, final int position) {
        Timber.d("counter == " + position);

        Inventory inventory = list.get(position);

        Timber.d("sales>>>>" + list.get(position).getSku() + "//" + list.get(position).getUnit());
        // Rows with an order entry get a grey background and return early; all other rows are
        // reset to white, which clears the colour left on a recycled holder.
        if (orderList.size() != 0 && orderList.containsKey(list.get(position).getSku() + list.get(position).getUnit())) {
            holder.lin_item.setBackgroundColor(context.getResources().getColor(R.color.bg_grey_border));
            return;
        } else {
            holder.lin_item.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }


    /**
     * Appends only items whose SKU is not yet present, then refreshes the whole list once.
     */
    public void addAll(List<Inventory> results) {
        for (Inventory result: results) {
            add(result);
        }
        notifyDataSetChanged();
    }

    public void add(Inventory result) {
        int position = 0;
        // Linear scan that matches on SKU alone, so a second item with the same SKU but a
        // different unit is not added.
        while (position < list.size() && !list.get(position).getSku().equals(result.getSku())) {
            position++;
        }
        if (position == list.size()) {
            list.add(result);
        }
    }


}
