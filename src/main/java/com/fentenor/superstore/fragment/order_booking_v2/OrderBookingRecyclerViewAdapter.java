/*
 * Shows inventory items as order-booking rows, lets a tap open a quantity dialog for that row, and
 * keeps the entered lines in a map keyed by SKU plus unit. A row tap records its holder and
 * position. The dialog's result comes back through onConfirmation, which builds or removes the
 * Sales entry and repaints that holder. Each bind reads the same map to show quantity, subtotal
 * and highlight. New item lists arrive through updateItems, are debounced for one second, diffed
 * against the current list and then swapped in. The hosting fragment is told to refresh its totals
 * after each confirmation and each bind.
 */
package com.fentenor.superstore.fragment.order_booking_v2;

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
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.diffutils.DiffInventory;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class OrderBookingRecyclerViewAdapter extends RecyclerView.Adapter<OrderBookingRecyclerViewAdapter.ViewHolder> implements ProductInputDialog.DialogCallback {
    private List<Inventory> list = new ArrayList<>();
    /**
     * Lists passed to updateItems, newest on top; when a diff is applied, only the top one is
     * kept.
     */
    private Deque<List<Inventory>> pendingUpdates = new ArrayDeque<>();
    /**
     * Latest list handed to updateItemsInternal; diffUtilRunnable reads it when it fires.
     */
    List<Inventory> newItems = new ArrayList<>();
    /**
     * Bound to the looper of the thread that builds the adapter; it runs the debounced diff.
     */
    Handler handler = new Handler();

    Context context;
    private AdapterCallback callback;
    /**
     * Entered order lines keyed by SKU followed by unit name, e.g. SKU A100 with unit PCS gives
     * A100PCS. A row counts as ordered whenever its key is present.
     */
    private HashMap<String, Sales> orderList = new HashMap<String, Sales>();
    private HashMap<String, byte[]> inventoryImgList = new HashMap<String, byte[]>();
    String pageflag;
    Fragment fragment;
    /**
     * Holder of the most recently tapped row. onConfirmation writes its result into this holder,
     * so a tap must come before each confirmation.
     */
    private ViewHolder selectedHolder;

    public interface AdapterCallback {
        void updateSubHeaderDetails();
    }

    /**
     * Keeps the given list itself rather than a copy, so clear() also empties the caller's list
     * until an applied diff replaces it. The fragment must implement AdapterCallback, or
     * construction fails with a ClassCastException.
     */
    public OrderBookingRecyclerViewAdapter(OrderBookingFragment fragment, Context context, ArrayList<Inventory> inventory, String pageflag) {
        this.context = context;
        this.list = inventory;
        this.pageflag = pageflag;
        this.fragment = fragment;

        try {
            this.callback = (OrderBookingRecyclerViewAdapter.AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    /**
     * Receives the units entered in the dialog for the row at adapterPos, and reads only the first
     * unit for quantity and prices. A quantity that parses to zero removes the row's order line;
     * any other value replaces it. Quantity and price strings must be numeric, or
     * Double.parseDouble throws.
     */
    @Override
    public void onConfirmation(List<Unit> inputUnits, int adapterPos) {
        Inventory inventory = list.get(adapterPos);
        String qty_input = inputUnits.get(0).getQty();
        if (Double.parseDouble(qty_input) != 0) {
            double temp_amount = 0.0;
            Sales mSales = new Sales(
                inventory.getSku(),
                qty_input,
                inventory.getDescription(),
                "0",
                false,
                inventory.getWarehouseLocation(),
                inventory.getCompany(),
                Boolean.valueOf(false),
                inventory.getSelected_uom(),
                inventory.getConsignment_qty(),
                false,
                inventory.getAttributes(),
                ""
            );
            mSales.setMarket(inventory.getMarket());
            mSales.setSequence_no(inventory.getSequence_no());
            mSales.setProduct_view_seq(inventory.getProduct_view_seq());
            mSales.setPrincipal(inventory.getPrincipal());
            mSales.setPrincipal_id(inventory.getPrincipal_id());
            mSales.setUnit_price(inputUnits.get(0).getUnit_price());
            mSales.setUnit_ws(inputUnits.get(0).getUnit_ws());
            // When no price type was chosen, the unit is asked to resolve one from the spinner
            // selection before the check below reads it.
            if (inputUnits.get(0).getSelected_price_type() == null || inputUnits.get(0).getSelected_price_type().equals("")) {
                inputUnits.get(0).getPricType(Main2Activity.retWsSpinnerSelected);
            }

            Unit input = inputUnits.get(0);
            // The wholesale price is used whenever the chosen price type is anything but retail
            // (in any case), whatever the spinner says. For example, unit_ws 12.50 with quantity 3
            // gives 37.5 before rounding to two places; type Retail with unit_price 15 and
            // quantity 3 gives 45.
            if ((Main2Activity.retWsSpinnerSelected.equals("Wholesale") && !input.getSelected_price_type().toLowerCase().equals("retail")) ||
                    (!input.getSelected_price_type().toLowerCase().equals("retail"))) {
                temp_amount = Double.parseDouble(input.getUnit_ws()) * Double.parseDouble(input.getQty());
                mSales.setPrice(input.getUnit_ws());
                mSales.setPrice_type(context.getString(R.string.price_type_wholesale_save));
            } else {
                temp_amount = Double.parseDouble(input.getUnit_price()) * Double.parseDouble(input.getQty());
                mSales.setPrice(input.getUnit_price());
                mSales.setPrice_type(context.getString(R.string.price_type_retail_save));
            }

            mSales.setUnit(inventory.getUnit());
            // The unit name is the inventory unit, so the SKU plus unit-name key built below
            // matches the SKU plus unit key that onBindViewHolder and highlightItem look up.
            mSales.setUnit_name(inventory.getUnit());
            mSales.setUnit_qty(qty_input);
            mSales.setQuantity_description(qty_input + " " + mSales.getUnit_name());
            mSales.setSku_label(mSales.getSku() +  mSales.getUnit_name());
            mSales.setAmount(GeneralUtils.formatMoneyNoComma(GeneralUtils.round(temp_amount, 2)));
            mSales.setUnit_amt(GeneralUtils.formatMoneyNoComma(GeneralUtils.round(temp_amount, 2)));

            // Copies the dialog's unit list into the stored order, so a later tap on this row
            // reopens the dialog with these units.
            ArrayList<Unit> unitDefinition = new ArrayList<>(inputUnits);
            mSales.setUnits(unitDefinition);
            orderList.put(mSales.getSku() + mSales.getUnit_name(), mSales);

            String price = "";

            // only the first unit is shown as the price label
            if (inputUnits.size() != 0) {
                Unit unit = inputUnits.get(0);
                // The label follows the spinner selection, not the price type chosen above, so a
                // retail-typed line still shows the wholesale unit price while the spinner is on
                // Wholesale.
                price = (Main2Activity.retWsSpinnerSelected.equalsIgnoreCase("Wholesale")) ?
                        price + GeneralUtils.formatMoney(Double.parseDouble(unit.getUnit_ws())) + "/" + unit.getUnit() :
                        price + GeneralUtils.formatMoney(Double.parseDouble(unit.getUnit_price())) + "/" + unit.getUnit();
            }
            selectedHolder.tv_price.setText(price);
            selectedHolder.tv_sub_qty.setText("Qty: " + qty_input);
            selectedHolder.tv_subtotal.setText("Subtotal: " + GeneralUtils.formatMoney(Double.parseDouble(mSales.getAmount())));
        } else {
            // A zero quantity drops the line under the same SKU plus unit key, if one exists, and
            // resets the row's totals.
            if (orderList.containsKey(list.get(adapterPos).getSku() + list.get(adapterPos).getUnit()))
                orderList.remove(list.get(adapterPos).getSku() + list.get(adapterPos).getUnit());

            selectedHolder.tv_sub_qty.setText("Qty: 0");
            selectedHolder.tv_subtotal.setText("Subtotal: " + GeneralUtils.formatMoney(0.0));
        }
        // Both branches re-highlight the row and refresh the fragment's totals after the map has
        // changed.
        highlightItem(selectedHolder, adapterPos);
        callback.updateSubHeaderDetails();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int adapterPosition = position;
        final Inventory inventory = list.get(adapterPosition);

        Timber.d("onBindViewHolder>>>inventory\t" + new Gson().toJson(inventory));

        // Grid mode stacks image and text vertically with a 110 dp image. List mode lays them side
        // by side with a 65 dp image. Tablets in grid mode give the name at least two lines.
        if (OrderBookingFragment.Companion.getLayoutManagr() == OrderBookingFragment.Companion.getGRID_LAYOUT()) {
            holder.lin_item.setOrientation(LinearLayout.VERTICAL);
            holder.lin_description.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams laParams = new LinearLayout.LayoutParams(dpToPx(110), dpToPx(110));
            holder.iv_img.setLayoutParams(laParams);

            if (context.getResources().getBoolean(R.bool.isTablet))
                holder.tv_name.setMinLines(2);
        } else {
            holder.lin_item.setOrientation(LinearLayout.HORIZONTAL);
            holder.lin_description.setOrientation(LinearLayout.HORIZONTAL);
            final LinearLayout.LayoutParams laParams = new LinearLayout.LayoutParams(dpToPx(65), dpToPx(65));
            holder.iv_img.setLayoutParams(laParams);

            holder.tv_name.setMinLines(1);
        }

        Timber.d("onBindViewHolder>>>getWithImg\t" + Constants.getWithImg() + " inventoryImgList>>>\t" + String.valueOf(inventoryImgList.size()));
        holder.iv_img.setVisibility(View.VISIBLE);
        // A thumbnail URL that is null, empty or the literal text null falls back to a bundled
        // drawable; fit() sizes the image to the view's laid-out bounds.
        if (inventory.getImage_url_thumbnail() != null && !inventory.getImage_url_thumbnail().equals("") && !inventory.getImage_url_thumbnail().equals("null")) {
            Picasso.get().load(inventory.getImage_url_thumbnail()).fit().centerCrop()
                    .placeholder(R.drawable.cat_default).error(R.drawable.cat_default).noFade().into(holder.iv_img);
        } else {
            // For databases whose identifier contains the checked marker, the fallback picture
            // depends on the category: new product, best seller or the general one. All other
            // databases use the same logo.
            if (Constants.getDbIdentifier().toLowerCase().contains("selecta")) {
                if (inventory.getCategory().toLowerCase().equals("new product")) {
                    Picasso.get().load(R.drawable.categ_newproducts_500).fit().centerCrop()
                            .placeholder(R.drawable.categ_newproducts_500).error(R.drawable.categ_newproducts_500).into(holder.iv_img);
                } else if (inventory.getCategory().toLowerCase().equals("best seller")) {
                    Picasso.get().load(R.drawable.categ_bestseller_500).fit().centerCrop()
                            .placeholder(R.drawable.categ_bestseller_500).error(R.drawable.categ_bestseller_500).into(holder.iv_img);
                } else {
                    Picasso.get().load(R.drawable.categ_all_selecta_500).fit().centerCrop()
                            .placeholder(R.drawable.categ_all_selecta_500).error(R.drawable.categ_all_selecta_500).into(holder.iv_img);
                }
            } else {
                Picasso.get().load(R.drawable.thepacklogo).fit().centerCrop()
                        .placeholder(R.drawable.thepacklogo).error(R.drawable.thepacklogo).into(holder.iv_img);
            }
        }

        // For those same databases, new product and best seller items show a category badge:
        // yellow with its own icon for new product, orange with the best seller icon otherwise.
        // Other categories hide the badge. For other databases the badge is not touched here.
        if (Constants.getDbIdentifier().toLowerCase().contains("selecta")) {
            if (inventory.getCategory().equalsIgnoreCase("new product") || inventory.getCategory().equalsIgnoreCase("best seller")) {
                holder.linLabel.setVisibility(View.VISIBLE);
                holder.tvLabel.setText(inventory.getCategory());
                int new_category_default_icn = R.drawable.best_seller_icon;
                holder.linLabel.setBackgroundResource(R.drawable.border_rectangle_round_orange);
                if (inventory.getCategory().toLowerCase().equals("new product")) {
                    new_category_default_icn = R.drawable.new_products;
                    holder.linLabel.setBackgroundResource(R.drawable.border_rectangle_round_yellow);
                }
                Picasso.get().load(new_category_default_icn).fit().centerInside()
                        .placeholder(R.drawable.default_dot).error(R.drawable.default_dot).into(holder.imgIcn);
            } else {
                holder.linLabel.setVisibility(View.GONE);
            }
        }

        Timber.d("onBindViewHolder>>>orderList\t" + new Gson().toJson(orderList));

        // Ordered rows show the saved quantity, amount and the units the user entered. Unordered
        // rows show zeros and the item's default units.
        List<Unit> units = new ArrayList<>();
        if (!orderList.containsKey(inventory.getSku() + inventory.getUnit())) {
            holder.tv_sub_qty.setText("Qty: 0");
            holder.tv_subtotal.setText("Subtotal: " + GeneralUtils.formatMoney(0.0));
            units = inventory.getUnits();
        } else {
            Sales sales = orderList.get(inventory.getSku() + inventory.getUnit());
            holder.tv_sub_qty.setText("Qty: " + sales.getQuantity());
            holder.tv_subtotal.setText("Subtotal: " + GeneralUtils.formatMoney(Double.parseDouble(sales.getAmount())));
            units.addAll(sales.getUnits());
        }

        String price = "";
        String stock_count = "";
        // price and stock come from the first unit only
        if (units != null && units.size() != 0) {
                Unit unit = units.get(0);
                price = (Main2Activity.retWsSpinnerSelected.equalsIgnoreCase("Wholesale")) ?
                        price + GeneralUtils.formatMoney(Double.parseDouble(unit.getUnit_ws())) + "/" + unit.getUnit() :
                        price + GeneralUtils.formatMoney(Double.parseDouble(unit.getUnit_price())) + "/" + unit.getUnit();

                stock_count = unit.getStock_count();
        }
        holder.tv_price.setText(price);
        holder.tv_sub_stock.setText("Stock: " + stock_count);


        String unit = "";
        // An empty unit leaves the code bare; SKU A100 with unit PCS shows A100 (PCS).
        if (!inventory.getUnit().equals(""))
            unit = " (" + inventory.getUnit() + ")";

        holder.tv_item_code.setText(inventory.getSku() + unit);
        holder.tv_name.setText(inventory.getDescription());

        // The listener captures this row's inventory and reads the current position at click
        // time. It is replaced on every rebind.
        holder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("onBindViewHolder>>>orderListsize\t" + String.valueOf(orderList.size()));
                setSelectedHolder(holder);
                // Uses the holder's current position rather than the bound one, and ignores taps
                // while the row has no position (NO_POSITION).
                int clickPosition = holder.getAdapterPosition();
                if (clickPosition == RecyclerView.NO_POSITION) return;
                // An ordered row reopens the dialog with the units saved in its order line, so it
                // shows what was entered; otherwise it uses the item's default units.
                if ((orderList.size() != 0 ) && (orderList.containsKey(inventory.getSku() + inventory.getUnit()))) {
                    callProductInputDialog(orderList.get(inventory.getSku() + inventory.getUnit()).getUnits(), inventory, clickPosition);
                } else
                    callProductInputDialog(inventory.getUnits(), inventory, clickPosition);
            }
        });

        highlightItem(holder, adapterPosition);
        callback.updateSubHeaderDetails();


    }

    /**
     * A null or empty unit list only shows a toast. Otherwise the barcode result fragment opens
     * over the host fragment with the units and a one-item list, and adapterPos is passed along.
     */
    public void callProductInputDialog(ArrayList<Unit> unitList, Inventory inventory, int adapterPos) {
        if (unitList  == null || unitList .size() == 0) {
            Toast.makeText(context, "Item has no unit.", Toast.LENGTH_SHORT).show();
        } else {
            Timber.d("callProductInputDialog>>>unitList\t" + new Gson().toJson(unitList));
            ArrayList<Inventory> singleItemList = new ArrayList<>();
            singleItemList.add(inventory);
            BarcodeResultFragment.showFragment(fragment, unitList , singleItemList, adapterPos);
        }
    }

    @Override
    public OrderBookingRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_order_booking, parent, false);
        return new OrderBookingRecyclerViewAdapter.ViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Empties the backing list in place (the constructor's list or the last applied update) and
     * redraws every row.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
    public List<Inventory> getList() {
        return this.list;
    }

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


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // ButterKnife fills the annotated fields through the generated binding, and the root
            // view is tagged with its holder.
            view.setTag(this);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever rows move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only at the position
        // it was created for.
        return position;
    }

    /**
     * Converts dp to pixels with the screen density, rounded. At density 2.0, 110 dp is 220 px; at
     * 1.5, 65 dp is 97.5, which rounds to 98.
     */
    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round( (float) dp * density );
    }

    /**
     * Pushes the list onto the pending stack and schedules a diff; calls less than one second
     * apart collapse into one diff of the latest list.
     */
    public void updateItems(final List<Inventory> newItems) {
        pendingUpdates.push(newItems);
        updateItemsInternal(newItems);
    }

    public HashMap<String, Sales> getOrderList() {
        return orderList;
    }

    /**
     * Replaces the map reference. Rows read the new map on their next bind and keep their drawn
     * state until then.
     */
    public void setOrderList(HashMap<String, Sales> orderList) {
        this.orderList = orderList;
    }

    public void setInventoryImgList(HashMap<String, byte[]> inventoryImgList) {
        this.inventoryImgList = inventoryImgList;
    }

    private void setSelectedHolder(ViewHolder holder) { this.selectedHolder = holder; }
    /**
     * Cancels any scheduled diff and schedules a fresh one a second later, so only the last list
     * in a burst of calls is diffed.
     */
    void updateItemsInternal(List<Inventory> newItems) {
        this.newItems = newItems;
        handler.removeCallbacks(diffUtilRunnable);
        handler.postDelayed(diffUtilRunnable, 1000);
    }

    /**
     * Snapshots the current list, diffs it against newItems on the handler's thread, then posts
     * the result back to be applied.
     */
    Runnable diffUtilRunnable = new Runnable() {
        @Override
        public void run() {
            List<Inventory> oldItems = new ArrayList<>(list);
            final List<Inventory> items = newItems;

            DiffUtil.Callback callback = new DiffInventory(oldItems, items);
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);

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
     * The newest pending list sits on top, and all older ones are discarded. If that newest list
     * is non-empty and is a different object from the one just diffed, another debounced diff is
     * scheduled for it. The current result is applied straight away either way.
     */
    protected void applyDiffResult(List<Inventory> newItems, DiffUtil.DiffResult diffResult) {
        if (pendingUpdates.size() > 0) {
            List<Inventory> pendingItem = pendingUpdates.pop();
            pendingUpdates.clear();

            if (pendingItem.size() > 0 && pendingItem != newItems) {
                updateItemsInternal(pendingItem);
            }
        }
        dispatchUpdates(newItems, diffResult);
    }

    protected void dispatchUpdates(List<Inventory> newItems, DiffUtil.DiffResult diffResult) {
        // The list is swapped before dispatching, because the notify calls make RecyclerView bind
        // rows against list and getItemCount.
        this.list = newItems;
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Grey background when the row's SKU plus unit key is in the order map, white otherwise; pos
     * must be a valid index into list.
     */
    private void highlightItem(ViewHolder holder, int pos) {
        if ((orderList.size() != 0) && (orderList.containsKey(list.get(pos).getSku() + list.get(pos).getUnit()))) {
            holder.lin_item.setBackgroundColor(context.getResources().getColor(R.color.bg_grey_light));
        } else {
            holder.lin_item.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Empties the map in place, which also empties the map returned by getOrderList. Rows keep
     * their drawn quantities until they are rebound.
     */
    public void clearOrderList() {
        orderList.clear();
    }
}
