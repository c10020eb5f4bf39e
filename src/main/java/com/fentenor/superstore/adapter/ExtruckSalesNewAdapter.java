/*
 * Shows inventory rows in a RecyclerView and records the quantities a user enters per product; the
 * page flag given to the constructor picks the behaviour. Typing in a row's quantity field runs
 * that holder's MutableWatcher, which calls changeQuantity; it checks stock, then stores a Sales
 * or ReturnItem keyed by SKU in list_ctr or list_ctr_return. Each row gets a nested
 * ProductUnitAdapter that reports unit selection through notifySelectedUnit into static positions,
 * and the plus and minus buttons then update that unit and store an entry keyed by SKU plus unit
 * name. After typed or SKU-level changes, updateItemCounter recomputes count, weight and amount
 * and pushes them to the fragment, which must implement AdapterCallback; setCustomer must be
 * called before any row binds.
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
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.ReturnItem;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.productunit.ProductUnitAdapter;
import com.fentenor.superstore.dialog.ProductPricingDialog;
import com.fentenor.superstore.fragment.ExtruckSalesEntry;
import com.fentenor.superstore.utils.CustomLinearLayoutManager;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Also acts as the callback target of each row's nested unit adapter, receiving unit selections
 * and pricing-unit updates from it.
 */
public class ExtruckSalesNewAdapter extends RecyclerView.Adapter<ExtruckSalesNewAdapter.ViewHolder> implements ProductUnitAdapter.AdapterCallback, ProductPricingUnitAdapter.AdapterCallback {

    private Cache cache;
    private Context context;
    private Fragment fragment;
    private List<Inventory> list;

    /**
     * Last view type passed to onCreateViewHolder; reused as the key for the shared pool's
     * recycled-view limit.
     */
    int viewType;
    public static final int INVENTORY_PAGE = 0;
    public static final int SALES_PAGE = 1;

    /**
     * Sales counts for every page except return_order. Typed counts use the bare SKU as key, while
     * unit plus/minus and updateSelectedUnit use SKU plus unit name, e.g. SKU "A1" with unit "box"
     * gives key "A1box". updateItemCounter sums both kinds.
     */
    Map<String, Sales> list_ctr = new HashMap<>();
    /**
     * Return counts, keyed by bare SKU and filled only when pageflag is "return_order".
     */
    Map<String, ReturnItem> list_ctr_return = new HashMap<>();

    /**
     * Chooses per-page behaviour: "extruck_sales_entry", "pricing_list_page", "return_order" and
     * "free_item_activity" are matched by name, and any other value takes the default paths.
     */
    private String pageflag = "";
    public static final int PRICE_TYPE_RETAILER = 1;
    public static final int PRICE_TYPE_WHOLESALE = 2;

    /**
     * Read for its "business_type_name" entry in bindView and changeQuantity, so it must be set
     * before the first bind or those calls fail.
     */
    HashMap<String, String> customer;
    private int priceType;

    private AdapterCallback callback;
    /**
     * Static, so it is shared by every instance of this adapter; it holds the unit index last
     * reported by notifySelectedUnit, and the plus and minus buttons change that unit.
     */
    public static int unitItemPosition;

    /**
     * Static row index of the last unit selection; plus and minus buttons on any other row do
     * nothing.
     */
    public static int selectedParentPosition;

    private Filter filter;

    private double totalAmount = 0.00;

    /**
     * Overwritten with a new unit adapter on every bind of a row with units; click handlers use
     * the copy captured in bindView, not this field.
     */
    private ProductUnitAdapter unitAdapter;
    ArrayList<Unit> coll = new ArrayList<>();
    /**
     * One pool shared by all rows' nested unit lists, so unit item views can be reused across
     * rows.
     */
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    /**
     * Keeps the caller's list itself rather than a copy, so add, remove and clear change that list
     * too.
     */
    public ExtruckSalesNewAdapter(Context context, Fragment fragment, List<Inventory> list, String pageflag) {
        this.context = context;
        this.list = list;
        this.fragment = fragment;
        cache = Cache.open();
        this.pageflag = pageflag;
        try {
            // Fails at construction when the fragment cannot receive counts, instead of failing
            // later at the first callback.
            this.callback = (AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Ignores the argument and always passes false, so stable ids stay off.
        super.setHasStableIds(false);
    }

    @Override
    public ExtruckSalesNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("CREATE VIEW HOLDER");

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_extruck, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // Records the type so onBindViewHolder can size the shared pool for it.
        this.viewType = viewType;
        return vh;
    }

    @Override
    public void onBindViewHolder(final ExtruckSalesNewAdapter.ViewHolder holder, int position) {
        Timber.d("onBindViewHolder");

        // Each bind first restores the row's count from the maps, then lays out the category
        // header and the unit list, then fills the rest in bindView.
        final Inventory inventory = list.get(position);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.img.setImageDrawable(context.getDrawable(R.drawable.thepacklogo));
        } else {
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.thepacklogo));
        }
        holder.img.setImageAlpha(70);

        // tell MutableWatcher we are about to set the text so disable it temporarily
        holder.mWatcher.setActive(false);
        // A recycled holder may still show another product's count, so the field is cleared to "0"
        // before a stored count overwrites it. Only the bare-SKU key is looked up, so counts kept
        // under SKU plus unit name do not appear here.
        holder.qty.setText("0");

        // The sales and pricing pages read list_ctr and return_order reads list_ctr_return.
        // free_item_activity hides the pricing views, and any other flag leaves "0".
        switch (pageflag) {
            case "extruck_sales_entry":
                if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
                    Sales sales = list_ctr.get(inventory.getSku());
                    holder.qty.setText(sales.getQuantity());
                }
                break;
            case "pricing_list_page":
                if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
                    Sales sales = list_ctr.get(inventory.getSku());
                    holder.qty.setText(sales.getQuantity());
                }
                break;
            case "return_order":
                if(list_ctr_return != null && list_ctr_return.get(inventory.getSku()) != null) {
                    ReturnItem ritem = list_ctr_return.get(inventory.getSku());
                    holder.qty.setText(ritem.getQuantity());
                }
                break;
            case "free_item_activity":
                holder.pricingBtn.setVisibility(View.GONE);
                holder.priceTxt.setVisibility(View.GONE);
                holder.txt_div.setVisibility(View.GONE);

                break;
        }

        // re-enable the watcher now that we're done
        holder.mWatcher.setPosition(position);
        // The position is set before reactivation so the next edit in this field is applied to
        // this row.
        holder.mWatcher.setActive(true);

        // category
        holder.lin_category.setVisibility(View.GONE);
        // Both are hidden first because a recycled holder may still show them from an earlier row.
        holder.list_border.setVisibility(View.GONE);
        // The "Top Products" header shows only when the top-flagged row is at position 0.
        if (inventory.getTopflag() != null && inventory.getTopflag().equals("true")) {
            if (position == 0) {
                holder.lin_category.setVisibility(View.VISIBLE);
                holder.category_name.setText("Top Products");
            }
        } else {
            // A border marks the first non-top row after a top row, and only when this row's
            // topflag is null, not "false". E.g. rows [top, top, plain] put a border on position
            // 2. Position 1 is never checked because prev_pos must exceed 0.
            int prev_pos = position - 1;
            if (prev_pos > 0) {
                Inventory prev_inventory = list.get(prev_pos);
                if (prev_inventory.getTopflag() != null && prev_inventory.getTopflag().equals("true")) {
                    if (inventory.getTopflag() == null) {
                        holder.list_border.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // category

        if (list.size() != 0) {
            // Every bind with units builds a fresh horizontal layout manager and unit adapter. The
            // unit adapter is told the parent position so its callbacks can name this row.
            if (inventory.getUnits() != null) {
                RecyclerView.LayoutManager mLayoutManager = new CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                ((CustomLinearLayoutManager) mLayoutManager).setAutoMeasureEnabled(true);

                // Starts empty and is filled from the inventory's units below, after the recycler
                // is configured.
                unitAdapter = new ProductUnitAdapter(context, new ArrayList<Unit>(), ExtruckSalesNewAdapter.this);
                unitAdapter.setParentPosition(position);
                holder.recyclerview_uom.setLayoutManager(mLayoutManager);
                holder.recyclerview_uom.setAdapter(unitAdapter);
                // The nested list switches to the shared pool, and the limit is then set on that
                // shared pool for the stored view type.
                holder.recyclerview_uom.setRecycledViewPool(viewPool);
                holder.recyclerview_uom.getRecycledViewPool().setMaxRecycledViews(viewType, 50);
                // With no animator, notifyItemChanged on a unit after plus or minus redraws it
                // without a change animation.
                holder.recyclerview_uom.setItemAnimator(null);
                holder.recyclerview_uom.setHasFixedSize(true);
                unitAdapter.addAll(inventory.getUnits());
                unitAdapter.notifyDataSetChanged();
                callUomInstance(holder);
            }

            bindView(position, holder, unitAdapter);
        }

        bindView(position, holder, unitAdapter);

    }

    private void callUomInstance(ViewHolder holder) {
    }

    private void bindView(final int position, final ViewHolder holder, final ProductUnitAdapter unitAdapter) {
        final Inventory inventory = list.get(position);
        // The selling price depends on the customer's business type, so customer must be non-null
        // here.
        String srp = inventory.getInvSrp(customer.get("business_type_name"));

        // Adds the unit after the SKU, e.g. SKU "A1" and unit "box" show "A1 (box)"; an empty unit
        // adds nothing.
        String unit = (!inventory.getUnit().equals("")) ? " (" + inventory.getUnit() + ")" : "";

        // With no unit chosen yet, the base unit counts as selected, so unitBtn and changeQuantity
        // always have a value.
        if (inventory.getSelected_uom() == null) {
            inventory.setSelected_uom(inventory.getUnit());
        }

        // tell MutableWatcher we are about to set the text so disable it temporarily
        holder.mWatcher.setActive(false);
        holder.qty.setText("0");

        // Unlike onBindViewHolder, a stored count here also recomputes the totals;
        // free_item_activity has no case, so its stored counts are not shown.
        switch (pageflag) {
            case "extruck_sales_entry":
                if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
                    Sales sales = list_ctr.get(inventory.getSku());
                    holder.qty.setText(sales.getQuantity());
                    updateItemCounter();
                }
                break;
            case "pricing_list_page":
                if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
                    Sales sales = list_ctr.get(inventory.getSku());
                    holder.qty.setText(sales.getQuantity());
                    updateItemCounter();
                }
                break;
            case "return_order":
                if(list_ctr_return != null && list_ctr_return.get(inventory.getSku()) != null) {
                    ReturnItem ritem = list_ctr_return.get(inventory.getSku());
                    holder.qty.setText(ritem.getQuantity());
                    updateItemCounter();
                }
                break;
        }


        // A global settings flag decides whether price adjustment is offered on each row.
        if (Constants.SETTINGS_CONFIG.buttons.price_adjustment_sales_entry) {
            holder.pricingBtn.setVisibility(View.VISIBLE);
        } else {
            holder.pricingBtn.setVisibility(View.GONE);
        }

        holder.item_qty.setVisibility(View.VISIBLE);
        holder.unitBtn.setText(inventory.getSelected_uom());
        // srp must be numeric text or parseDouble throws.
        holder.priceTxt.setText(GeneralUtils.formatMoney(Double.parseDouble(srp)));
        holder.itemCodeTxt.setText(inventory.getSku() + unit);
        holder.productNameTxt.setText(inventory.getDescription());
        // Shows e.g. "12.0" as "Qty: 12".
        holder.item_qty.setText("Qty: " + inventory.getAvailableQty().toString().replace(".0", ""));
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);

        // price per unit, e.g. "<price>/<unit>"
        List<String> prices = new ArrayList<String>();

        // Each unit becomes "<price label>/<unit> ", e.g. two units box and pc give two entries
        // joined by ", ".
        ArrayList<Unit> coll = inventory.getUnits();
        if (coll != null) {
            for (Unit unit1 : coll) {
                String price = context.getString(R.string.price_label, GeneralUtils.formatMoneyNoCurrency(Double.parseDouble(unit1.getUnit_price())));
                String price_with_unit = price + "/" + unit1.getUnit() + " ";
                prices.add(price_with_unit);
            }
        }

        String pricesString = TextUtils.join(", ", prices);

        // Replaces the single price set above with the per-unit list, which is an empty string
        // when the inventory has no units.
        holder.priceTxt.setText(pricesString);

        holder.lin_product_info.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View longView) {

                // The tag on lin_product_info holds the state: null or "true" means the name is
                // collapsed, so a long press expands it to full multi-line text, and the next long
                // press collapses it again with an end ellipsis.
                if (longView.getTag() == null || longView.getTag().equals("true")) {
                    longView.setTag("false");
                    holder.productNameTxt.setEllipsize(null);
                    holder.productNameTxt.setSingleLine(false);
                } else {
                    holder.productNameTxt.setSingleLine(true);
                    holder.productNameTxt.setEllipsize(TextUtils.TruncateAt.END);
                    longView.setTag("true");
                }
                // Returning false means the long click is not reported as consumed.
                return false;
            }
        });

        // Resets this product: the summary is refreshed, the field is set to "0" and the bare-SKU
        // entry is removed. With the watcher active, setting "0" also runs changeQuantity, which
        // removes the same entry.
        holder.btn_add_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str_qty = holder.qty.getText().toString().trim();
                if (!str_qty.equals("")) {
                    if (str_qty.equals("0")) {
                    } else {

                    }
                }

                callback.onUpdateSummaryView();
                holder.qty.setText("0");
                deleteListCtr(inventory.getSku());
            }
        });

        holder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index at bind time, and the button acts only if that row made
                // the last unit selection. It changes the unit at unitItemPosition by one.
                if (selectedParentPosition == position)
                    updateQuantityInstore(unitItemPosition, position, 1, unitAdapter);
            }
        });

        holder.minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedParentPosition == position)
                    updateQuantityInstore(unitItemPosition, position, -1, unitAdapter);
            }
        });

        holder.pricingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductPricingDialog productPricingDialog = new ProductPricingDialog(context, fragment);
                // Uses the holder's current adapter position at click time, not the bind-time
                // position used by plus and minus.
                productPricingDialog.setParentPosition(holder.getAdapterPosition());
                productPricingDialog.setUnits(inventory.getUnits());
                productPricingDialog.show();
            }
        });

    }

    @Override
    public void updateSelectedPricingUnit(final ArrayList<Unit> units, int parentPosition) {

    }

    @Override
    public void updateSelectedUnit(final ArrayList<Unit> units, int itemlist_position, int parentPosition, final InstoreProductPricingRecycleViewAdapter.ViewHolder unitHolder) {
        // Uses the static unitItemPosition and selectedParentPosition set by notifySelectedUnit,
        // not the parentPosition argument.
        Unit unit = units.get(unitItemPosition);

        // Writes the updated units back into the inventory so later binds show the new unit
        // counts.
        list.get(selectedParentPosition).setUnits(units);

        Inventory inventory = list.get(selectedParentPosition);

        // Built with quantity "0"; the unit fields set below carry the counts.
        Sales item = new Sales(
                inventory.getSku(),
                Integer.toString(0),
                inventory.getDescription(),
                inventory.getSrp(),
                false,
                inventory.getWarehouseLocation(),
                inventory.getCompany(),
                false,
                inventory.getSelected_uom(),
                inventory.getConsignment_qty(),
                false,
                inventory.getAttributes(),
                ""
        );
        String amt = unit.getUnit_price();

        // Line amount is unit price times unit count, e.g. "12.50" and "3" give 37.5, stored as
        // "37.5".
        double amt_total = Double.parseDouble(amt) * Double.parseDouble(unit.getQty());

        item.setUnits(units);
        item.setUnit_name(unit.getUnit());
        item.setUnit_amt(String.valueOf(amt_total));
        item.setUnit_price(unit.getUnit_price());
        item.setUnit_qty(unit.getQty());
        item.setItemlist_position(String.valueOf(itemlist_position));

        // A unit entry without a count is dropped from list_ctr; otherwise it replaces any entry
        // under the same SKU plus unit name.
        if(item.checkHasCount() == false) {
            list_ctr.remove(inventory.getSku() + item.getUnit_name());
        } else {
            list_ctr.put(inventory.getSku() + item.getUnit_name(), item);
        }

        // Only the summary view is refreshed; updateItemCounter is not run on this path.
        callback.onUpdateSummaryView();
    }

    /**
     * The parameter shadows the static field of the same name; the click guard makes them equal
     * when this is called.
     */
    private void updateQuantityInstore(int changeUnitItemPosition, int selectedParentPosition, int type, ProductUnitAdapter unitAdapter) {
        Timber.d(" ADAPTER updateQuantityInstore ");

        // The unit adapter changes the count of the chosen unit by type, +1 or -1, before the
        // change is read back below.
        unitAdapter.setUpdateQty(changeUnitItemPosition, type);
        unitAdapter.notifyItemChanged(changeUnitItemPosition);

        Unit unit = unitAdapter.getUnits().get(changeUnitItemPosition);

        // Stores the changed units in the inventory so rebinding the row keeps the new unit
        // counts.
        list.get(selectedParentPosition).setUnits(unitAdapter.getUnits());

        Inventory inventory = list.get(selectedParentPosition);

        Sales sales_items;
        sales_items = new Sales(
                inventory.getSku(),
                Integer.toString(0),
                inventory.getDescription(),
                inventory.getSrp(),
                false,
                inventory.getWarehouseLocation(),
                inventory.getCompany(),
                false,
                inventory.getSelected_uom(),
                inventory.getConsignment_qty(),
                false,
                inventory.getAttributes(),
                ""
        );
        String amt = unit.getUnit_price();

        double amt_total = Double.parseDouble(amt) * Double.parseDouble(unit.getQty());

        sales_items.setUnits(unitAdapter.getUnits());
        sales_items.setUnit_name(unit.getUnit());
        sales_items.setUnit_amt(String.valueOf(amt_total));
        sales_items.setUnit_price(unit.getUnit_price());
        sales_items.setUnit_qty(unit.getQty());
        // Here the parent row index is recorded, while updateSelectedUnit records the index it was
        // given as itemlist_position.
        sales_items.setItemlist_position(String.valueOf(selectedParentPosition));

        // Same rule as in updateSelectedUnit: no count removes the SKU plus unit-name entry, and a
        // count adds or replaces it.
        if(!sales_items.checkHasCount()) {
            list_ctr.remove(inventory.getSku() + sales_items.getUnit_name());
        } else {
            list_ctr.put(inventory.getSku() + sales_items.getUnit_name(), sales_items);
        }

        callback.onUpdateSummaryView();
    }

    /**
     * Runs from the watcher after each edit, with position being the row the holder was last bound
     * to.
     */
    private void changeQuantity(Editable editable, int position) {
        final Inventory inventory = list.get(position);
        if (inventory.getSelected_uom() == null) {
            inventory.setSelected_uom(inventory.getUnit());
        }
        int balance;
        // The stock balance drops a ".0" suffix before parsing, e.g. "12.0" gives 12; a null or
        // empty value gives 0.
        if(inventory.getAvailableQty() != null && !inventory.getAvailableQty().equals("")) {
            balance = Integer.parseInt(inventory.getAvailableQty().toString().replace(".0", ""));
        } else {
            balance = 0;
        }

        // A count is refused only when it is non-zero, exceeds the balance, the stock check
        // setting is on, and the page is neither return_order nor pricing_list_page.
        if (!editable.toString().equals("") && Integer.parseInt(editable.toString()) != 0 && Integer.parseInt(editable.toString()) > balance && settings("checking_stock_level") && !pageflag.equals("return_order") && !pageflag.equals("pricing_list_page")) {
            ExtruckSalesEntry.alertPopup(balance);
            // Changing the Editable inside afterTextChanged runs the watcher again, and the
            // emptied text then takes the quantity-0 path and deletes the bare-SKU entry.
            editable.clear();
            editable.append("0");
        } else {

            String srp = inventory.getInvSrp(customer.get("business_type_name"));
            // An empty field counts as 0, which removes the product's entry.
            int quantity = Integer.parseInt(!editable.toString().equals("") ? editable.toString() : "0");

            if (quantity <= 0) {
                deleteListCtr(inventory.getSku());
            } else {
                // When a unit other than the base one is selected, the price is scaled by that
                // unit's quantity, truncated to an int. E.g. srp "10.00" and selected_qty "12.0"
                // give 12, so the stored price is "120.0".
                if (!inventory.getUnit().equals(inventory.getSelected_uom())) {
                    int qty = (int) Float.parseFloat(inventory.getSelected_qty());
                    srp = String.valueOf(Double.parseDouble(srp) * qty);
                }

                // The entry goes under the bare SKU, so each typed count replaces the previous one
                // for that product.
                updateListCtr(
                        new Sales(
                                inventory.getSku(),
                                Integer.toString(quantity),
                                inventory.getDescription(),
                                srp,
                                false,
                                inventory.getWarehouseLocation(),
                                inventory.getCompany(),
                                false,
                                inventory.getSelected_uom(),
                                inventory.getConsignment_qty(),
                                false,
                                inventory.getAttributes(),
                                ""
                        ),
                        inventory);
            }
        }
    }


    private void updateQuantity(ViewHolder holder, int position, int type) {
        final Inventory inventory = list.get(position);
        String srp = inventory.getInvSrp(null);

        int balance = Integer.parseInt(inventory.getAvailableQty());

        int sub;

        if(list_ctr.containsKey(list.get(position).getSku())){
            sub = Integer.parseInt(list_ctr.get(list.get(position).getSku()).getQuantity()) + type;
        } else {
            sub = 0 + type;
        }

        if (sub != 0 && sub > balance && settings("checking_stock_level") && !pageflag.equals("return_order") && !pageflag.equals("pricing_list_page")) {
            ExtruckSalesEntry.alertPopup(balance);
        } else {
            if (sub <= 0) {
                holder.qty.setText("0");
                deleteListCtr(inventory.getSku());
            } else {
                holder.qty.setText(Integer.toString(sub));

                if (!inventory.getUnit().equals(inventory.getSelected_uom())) {
                    int qty = Integer.parseInt(inventory.getSelected_qty());
                    srp = String.valueOf(Double.parseDouble(srp) * qty);
                }

                updateListCtr(
                        new Sales(
                                inventory.getSku(),
                                Integer.toString(sub),
                                inventory.getDescription(),
                                srp,
                                false,
                                inventory.getWarehouseLocation(),
                                inventory.getCompany(),
                                false,
                                inventory.getSelected_uom(),
                                inventory.getConsignment_qty(),
                                false,
                                inventory.getAttributes(),
                                ""
                        ),
                        inventory);
            }
        }
    }

    /**
     * Removes only the SKU-only key, from list_ctr and from list_ctr_return. Unit entries keyed by
     * SKU plus unit name stay.
     */
    private void deleteListCtr(String _sku) {
        list_ctr.remove(_sku);
        list_ctr_return.remove(_sku);
        updateItemCounter();
    }

    /**
     * Stores one entry per SKU, replacing any earlier one, and then recomputes the totals.
     */
    private void updateListCtr(Sales _item, Inventory _inventory) {
        switch (pageflag) {
            case "return_order":
                // A return item is built from the inventory, and only the quantity is copied from
                // the Sales object.
                ReturnItem rItem = new ReturnItem(_inventory);
                rItem.setQuantity(_item.getQuantity());

                list_ctr_return.put(_inventory.getSku(), rItem);
                break;
            default:
                list_ctr.put(_inventory.getSku(), _item);
        }

        updateItemCounter();
    }

    /**
     * The return page sums only quantities, so weight and amount are reported as 0. Other pages
     * also add price times quantity, treating an empty price as "0.00", and the weight converted
     * to kilograms. E.g. quantity 2 at price "12.50" adds 25.0.
     */
    private void updateItemCounter() {
        int total = 0;
        double weight = 0.00;
        double totalAmount = 0.00;

        if (pageflag.equals("return_order")) {
            for (Map.Entry<String, ReturnItem> entry : list_ctr_return.entrySet()) {
                ReturnItem _item = entry.getValue();

                total += Integer.parseInt(_item.getQuantity());
            }
        } else {
            for (Map.Entry<String, Sales> entry : list_ctr.entrySet()) {
                Sales _item = entry.getValue();
                int qty = 0;

                // An entry with a null quantity adds nothing to count or amount, and its weight is
                // multiplied by 0.
                if(_item.getQuantity() != null) {
                    total += Integer.parseInt(_item.getQuantity());
                    qty = Integer.parseInt(_item.getQuantity());

                    String price = _item.getPrice().equals("") ? "0.00" : _item.getPrice();

                    totalAmount += (Double.parseDouble(price) * qty);
                } else {
                    qty = 0;
                }

                if (_item.getWeight() != null && _item.getWeight_unit() != null) {
                    // An empty weight or "none", in any letter case, counts as 0.
                    Double wgt = (!_item.getWeight().equals("") && !_item.getWeight().toLowerCase().equals("none") && _item.getWeight() != null) ? Double.parseDouble(_item.getWeight().toString()) : 0.00;

                    // weights are totalled in kilograms
                    if (_item.getWeight_unit().equals("pound")) {
                        // E.g. quantity 3 with weight "500" in grams adds 1.5 kg; a weight unit
                        // other than pound, gram or kilogram adds nothing.
                        weight += qty * (wgt / 2.20462);
                    } else if (_item.getWeight_unit().equals("gram")) {
                        weight += qty * (wgt / 1000);
                    } else if (_item.getWeight_unit().equals("kilogram")) {
                        weight += qty * wgt;
                    }

                    Timber.d("weight :" + weight);
                }
            }
        }

        // All three totals are sent on every recount, even if only one changed.
        callback.onItemCountChange(total);
        callback.onItemweightChange(weight);
        callback.onTotalAmountChanged(totalAmount);
    }

    /**
     * Empties the caller's list, but list_ctr and list_ctr_return keep their counts.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * A duplicate SKU replaces the existing row in place and notifies it as changed, and an append
     * notifies it as inserted.
     */
    public void add(Inventory _item) {
        int i = 0;
        boolean forloopbroken = false;
        for (; i < list.size(); i++) {
            if (list.get(i).getSku().equals(_item.getSku())) {
                list.set(i, _item);
                notifyItemChanged(i);
                forloopbroken = true;
                break;
            }
        }
        if (i == list.size() && !forloopbroken) {
            Timber.d("ADD TO RECYCLER VIEW");
            list.add(_item);
            notifyItemInserted(i);
        }
    }

    /**
     * Each item goes through add, so a SKU already shown replaces its row in place and each item
     * sends its own notification.
     */
    public void addAll(List<Inventory> _itemcoll) {
        for (Inventory inventory : _itemcoll) {
            add(inventory);
        }
    }

    /**
     * TextUtils.equals is null-safe, so a null category matches only items whose category is also
     * null.
     */
    public void addAll(List<Inventory> _itemcoll, String category) {
        for (Inventory inventory : _itemcoll) {
            if (TextUtils.equals(inventory.getCategory(), category)) {
                add(inventory);
            }
        }
    }

    /**
     * Removes only the first row with this SKU; an unknown SKU does nothing, and stored counts
     * stay in both maps.
     */
    public void remove(String item) {
        int index = -1;
        for(int i=0; i < list.size(); i++) {
            if(list.get(i).getSku().equals(item)) {
                index = i;
                break;
            }
        }
        if(index < 0) {
            return;
        }
        list.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * "checking_stock_level" is true only for one specific company value in the cache, "hideQty"
     * is its opposite, and any other key gives true.
     */
    private boolean settings(String type) {
        switch (type) {
            case "checking_stock_level":
                return cache.getString("company").equals("PRONTO");
            case "hideQty":
                String company = cache.getString("company");
                if (company.equals("PRONTO")) {
                    return false;
                } else {
                    return true;
                }
        }
        return true;
    }

    /**
     * Returns the live map, so changes made by callers also change the counts this adapter totals.
     */
    public Map<String, Sales> getAll() {
        return list_ctr;
    }

    public Map<String, ReturnItem> getAllReturn() {
        return list_ctr_return;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setCustomer(HashMap<String, String> customer) {
        this.customer = customer;
    }

    public List<Inventory> getAllInventory() {
        return list;
    }

    /**
     * Removes only the bare-SKU sales entry; totals are not recomputed and return entries stay.
     */
    public void removeOnSalesArray(String sku) {
        list_ctr.remove(sku);
    }

    /**
     * Implemented by the fragment passed to the constructor; the three change methods get fresh
     * totals after each recount, and onUpdateSummaryView follows unit and add-button changes.
     */
    public interface AdapterCallback {
        void onUpdateSummaryView();
        void onItemCountChange(int total);
        void onItemweightChange(double weight);
        void onTotalAmountChanged(double total);
    }

    /**
     * The annotated fields are filled by the ButterKnife binding and the rest by findViewById, all
     * once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_name)
        TextView category_name;
        @BindView(R.id.inventory_item_layout)
        LinearLayout inventory_item_layout;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.btn_add_item)
        Button btn_add_item;
        @BindView(R.id.list_border)
        View list_border;
        @BindView(R.id.lin_category)
        LinearLayout lin_category;
        @BindView(R.id.pricingBtn)
        Button pricingBtn;
        @BindView(R.id.recyclerview_uom)
        RecyclerView recyclerview_uom;

        TextView productNameTxt;
        TextView itemCodeTxt;
        TextView priceTxt;
        TextView item_qty;
        Button unitBtn;
        TextView qty;
        ImageButton addBtn;
        ImageButton minusBtn;
        TextView txt_div;
        TextView txt_div2;
        MutableWatcher mWatcher;
        LinearLayout lin_product_info;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // One watcher per holder, attached once; binds reuse it and only change its position
            // and active flag.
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
            unitBtn = itemView.findViewById(R.id.unitBtn);

            qty.addTextChangedListener(mWatcher);

            // Leaving the field empty puts "0" back, which with the watcher active also clears the
            // product's entry.
            qty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b && view.getId() == R.id.qtyTxt && qty.getText().toString().equals("")) {
                        qty.setText("0");
                    }
                }
            });

            // Stores the holder on its row view, so code holding only the row view can get the
            // holder back.
            itemView.setTag(this);
        }
    }

    /**
     * Both values go to static fields, so the most recent selection from any instance decides
     * which row and unit plus and minus change.
     */
    @Override
    public void notifySelectedUnit(Unit unit, int changeUnitItemPosition, int selectedParentPosition) {
        this.unitItemPosition = changeUnitItemPosition;
        this.selectedParentPosition = selectedParentPosition;
        Timber.d("change position " + changeUnitItemPosition);
    }

    @Override
    public void notifySelectedPricingUnit(Unit unit, int position) {

    }

    @Override
    public void qtyChangedNotification(InstoreProductPricingRecycleViewAdapter.ViewHolder holder, int position) {
    }

    /**
     * Lets bind code set text while inactive without recording a count; while active, each edit is
     * applied to the stored row position.
     */
    class MutableWatcher implements TextWatcher {
        private int mPosition;
        private boolean mActive;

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
            if (mActive) {
                String company = cache.getString("company");
                // For admin credentials with one of three specific company values, edits are
                // ignored and no count is stored.
                if (GeneralUtils.adminCredential() && (company.equals("CRA") || company.equals("HMI") || company.equals("SDI"))) {
                    return;
                }
                changeQuantity(s, mPosition);
            }
        }
    }




}
