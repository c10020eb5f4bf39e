/*
 * Shows the items of a sales summary in a RecyclerView and keeps that list in step with the
 * screen. Rows are bound from the adapter's own ArrayList, and taps on a row or its delete button
 * go to the owning fragment through AdapterCallback instead of being handled here. The list is
 * changed either in place (add, remove, clear, the price-adjustment dialog) or by updateItems.
 * updateItems computes a DiffUtil result in a posted runnable, then swaps in the new list object
 * and dispatches the changes. A reference taken earlier from getAll therefore stops matching what
 * is shown.
 */
package com.fentenor.superstore.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.superstore.R;
import com.fentenor.superstore.diffutils.DiffUtilProductDetail;
import com.fentenor.superstore.utils.GeneralUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class SalesSummaryAdapter  extends RecyclerView.Adapter<SalesSummaryAdapter.ViewHolder> {

    private AdapterCallback callback;
    private Context context;
    private ArrayList<ProductDetailForSO2> list;
    public static final int INVENTORY_PAGE = 0;
    public static final int SALES_PAGE = 1;
    private Filter filter;
    /**
     * updateItems pushes onto the front and applyDiffResult takes the oldest pending list from
     * the back.
     */
    private Deque<List<ProductDetailForSO2>> pendingUpdates = new ArrayDeque<>();
    /**
     * Holds the latest list handed to updateItemsInternal, which diffUtilRunnable reads when it
     * runs. Several calls made before it fires collapse into one diff against the newest list.
     */
    List<ProductDetailForSO2> newItems = new ArrayList<>();
    /**
     * Has no Looper argument, so it posts to the looper of the thread that builds the adapter, and
     * the diff is computed there too.
     */
    Handler handler = new Handler();
    /**
     * The pattern "#.00" with US symbols always prints a dot and two decimals, so
     * Double.parseDouble can read the output back whatever the device locale is.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));


    /**
     * Casting null succeeds, so a null fragment leaves callback null. A fragment of the wrong type
     * fails here with a clearer message.
     */
    public SalesSummaryAdapter(Context context, Fragment fragment, ArrayList<ProductDetailForSO2> list) {
        this.context = context;
        this.list = list;

        try {
            callback = (AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    /**
     * Rounds each unit_amt to two decimals before adding, so the total is the sum of the amounts
     * as printed, then rounds once more. For example, 1.006 twice gives 1.01 + 1.01 = 2.02, where
     * the raw sum 2.012 would give 2.01. An empty list gives 0.
     */
    public Double getTotalAmount(){
        double total = 0;
        for(ProductDetailForSO2 obj : list){
            double amount = Double.parseDouble(obj.getUnit_amt());
            total += Double.parseDouble(decimalFormat.format(amount));
        }
        return GeneralUtils.round(total,2);
    }

    /**
     * Only removes from the list and makes no notify call, so the caller must tell the
     * RecyclerView.
     */
    public void removeItem(int position) {
        list.remove(position);
    }

    /**
     * Implemented by the fragment passed to the constructor. callEditSummaryItem fires on a row
     * tap and callUpdateSiteTotal after the delete is confirmed; neither changes the list here.
     */
    public interface AdapterCallback {
        void callEditSummaryItem(ProductDetailForSO2 item, int position);
        void callUpdateSiteTotal(ProductDetailForSO2 item, int position);
    }

    @Override
    public SalesSummaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sales_summary, parent, false);
        return new SalesSummaryAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final SalesSummaryAdapter.ViewHolder holder, int position) {
        int position1 = position;
        final ProductDetailForSO2 obj = list.get(position1);
        Timber.d("PASOK ADD TO CART");

        holder.discount.setVisibility(View.GONE);
        // Attribute values overwrite the item's own discount and amount each time the row is
        // bound, so displaying a row changes these fields in the list.
        if (obj.getAttributes() != null && obj.getAttributes().get("total_discount") != null) {
            obj.setDiscount(Double.parseDouble(String.valueOf(obj.getAttributes().get("total_discount"))));
        }

        if (obj.getAttributes() != null && obj.getAttributes().get("total_discounted_price") != null) {
            obj.setAmount(String.valueOf(obj.getAttributes().get("total_discounted_price")));
        }

        // Unless the price type contains the retail or wholesale string, it is added in
        // parentheses after the description.
        String description = obj.getDescription();
        if(!obj.getPrice_type().contains(context.getString(R.string.price_type_retail_save))
            && !obj.getPrice_type().contains(context.getString(R.string.price_type_wholesale_save))
        ) description += " ("+obj.getPrice_type() + ") ";

        holder.desc.setText(description);
        holder.qty.setText(String.valueOf(obj.getUnit_qty()));
        holder.amount.setText(context.getString(R.string.price_label, GeneralUtils.formatMoneyNoPHP(Double.parseDouble(obj.getUnit_amt()))));

        String price = "";
        // Wholesale rows show unit_ws and every other price type shows unit_price; the unit
        // follows a slash.
        if(!(obj.getPrice_type().equals(context.getString(R.string.price_type_wholesale_save)))){
            price = context.getString(R.string.price_label,GeneralUtils.formatMoneyNoPHP(Double.parseDouble(obj.getUnit_price())));
        }else if(obj.getPrice_type().equals(context.getString(R.string.price_type_wholesale_save))){
            price = context.getString(R.string.price_label,GeneralUtils.formatMoneyNoPHP(Double.parseDouble(obj.getUnit_ws())));
        }
        price += "/" + obj.getUnit();
        holder.price.setText(price);

        // check if in promo, add visual cue
        holder.linPromoItem.setVisibility(View.GONE);
        if(obj.isIs_promo_item()){
            holder.linPromoItem.setVisibility(View.VISIBLE);
        }

        // if promo is available
        if(obj.getPromo_discount() > 0 && Double.parseDouble(obj.getUnit_amt()) >= obj.getPromo_qualifier()){
            holder.amount.setPaintFlags(holder.amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            double amt = Double.parseDouble(obj.getUnit_amt()) - obj.getPromo_discount();
            if(amt < 0) amt = 0;
            holder.discounted_amount.setVisibility(View.VISIBLE);
            holder.discounted_amount.setText(context.getString(R.string.price_label, GeneralUtils.formatMoneyNoPHP(amt)));
        }else{
            holder.discounted_amount.setVisibility(View.GONE);
            holder.amount.setPaintFlags(holder.amount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        boolean hasPriceDiscrepancy = false;
        // A discrepancy is a stored latest price that differs from the item's price:
        // latest_unit_price against unit_price for retail, latest_unit_ws against unit_ws for
        // wholesale. Missing or empty latest values and other price types never show the banner.
        if(obj.getLatest_unit_price() != null && !obj.getLatest_unit_price().isEmpty()
            && obj.getPrice_type().equals(context.getString(R.string.price_type_retail_save))
        ){
            if(Double.parseDouble(obj.getLatest_unit_price()) != Double.parseDouble(obj.getUnit_price()))
            hasPriceDiscrepancy = true;
        }
        else if(obj.getLatest_unit_ws() != null && !obj.getLatest_unit_ws().isEmpty()
            && obj.getPrice_type().equals(context.getString(R.string.price_type_wholesale_save))
        ){
            if(Double.parseDouble(obj.getLatest_unit_ws()) != Double.parseDouble(obj.getUnit_ws()))
            hasPriceDiscrepancy = true;
        }

        if(hasPriceDiscrepancy){
            holder.linPriceDiscrepancy.setVisibility(View.VISIBLE);
        }else{
            holder.linPriceDiscrepancy.setVisibility(View.GONE);
        }

        holder.btn_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new android.app.AlertDialog.Builder(context)
                        .setTitle("Confirmation")
                        .setMessage("Are you sure you want to delete this item?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                try {
                                    // Reads the position when the user confirms, not the one from
                                    // binding, because rows can move while the dialog is open. A
                                    // row that has left the list gives NO_POSITION (-1), and the
                                    // resulting get failure is caught.
                                    int current = holder.getAdapterPosition();
                                    ProductDetailForSO2 prod = list.get(current);
                                    callback.callUpdateSiteTotal(prod, current);
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    // method to limit duplicate items
    private void add(ProductDetailForSO2 result) {
        // An item whose sku_label is already present ends up last. An earlier match is removed and
        // the loop ends with i equal to size, so the item is appended. A match in the last slot is
        // replaced in place, and the break keeps i below size. For example, [A,B] plus A gives
        // [B,A], and [A,B] plus B replaces B where it stands.
        int i;
        for (i = 0; i < list.size(); i++) {
            // if sku label already exist
            if (list.get(i).getSku_label().equals(result.getSku_label())) {

                // if not the last object
                if (i != list.size() - 1) {
                    list.remove(i);

                } else {

                    //if last object
                    if (i == (list.size() - 1)) {
                        list.set((i), result);
                        break;
                    }
                }
            }
        }

        if (i == list.size()) {
            list.add(result);
        }
    }

    /**
     * Notifies once after all adds, since add itself never notifies.
     */
    public void addAll(List<ProductDetailForSO2> results) {
        for (ProductDetailForSO2 result : results) {
            add(result);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the first item whose sku_label equals object and notifies just that position.
     * An absent label does nothing. object must not be null.
     */
    public void remove(String object) {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (object.equals(list.get(i).getSku_label())) {
                position = i;
                break;
            }
        }
        if (position == -1) return;
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns distinct SKUs in first-seen order; contains makes this quadratic in the list length.
     */
    public List<String> getAllSkus() {
        List<String> skus = new ArrayList<String>();
        for (ProductDetailForSO2 obj : list) {
            if (!skus.contains(obj.getSku()))
                skus.add(obj.getSku());
        }
        return skus;
    }

    /**
     * Returns the adapter's own list, not a copy, so edits to it bypass notification. After
     * updateItems the adapter holds a different list.
     */
    public ArrayList<ProductDetailForSO2> getAll() {
        Timber.d("getAll>>>list\t" + new Gson().toJson(list));
        return list;
    }

    /**
     * Edits a percentage discount for table. While the user types, the watcher recomputes table's
     * amount and discount_amount. Confirm writes the discount into the item at pos or, with
     * apply-all, recomputes every item from its own price.
     */
    public void showdialog(ProductDetailForSO2 table, int pos) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_price_adjustment);

        final Button btn_confirm = dialog.findViewById(R.id.btn_confirm);
        final EditText et_orig_price = dialog.findViewById(R.id.et_orig_price);
        final EditText et_discount = dialog.findViewById(R.id.et_discount);
        final TextView tv_item_total = dialog.findViewById(R.id.tv_item_total);
        final TextView tv_description = dialog.findViewById(R.id.tv_description);
        final CheckBox chk_apply_all = dialog.findViewById(R.id.chk_apply_all);
        GeneralUtils.formatMoney(table.getPrice());

        tv_description.setText(table.getDescription());

        et_orig_price.setEnabled(false);
        tv_item_total.setText(table.getAmount());
        et_orig_price.setText(String.valueOf(table.getPrice()));
        et_discount.setText(String.valueOf(table.getDiscount()));

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field is confirmed as a 0.00 percent discount.
                String discount = "0.00";
                if (!et_discount.getText().toString().equals("")) {
                    discount = et_discount.getText().toString();
                }

                if (chk_apply_all.isChecked()) {
                    // Each item uses its own price with the same percentage. For example, price
                    // 200 at 10 gives discount_amount 20 and amount 180.
                    for (ProductDetailForSO2 obj : list) {
                        Double orig_price = obj.getPrice();
                        Double disc = Double.parseDouble(discount);
                        double discountAmount = (orig_price * disc) / 100;
                        double totalAfterDiscount = orig_price - ((orig_price * disc) / 100);

                        obj.setDiscount(disc);
                        obj.setAmount(String.valueOf(totalAfterDiscount));
                        obj.setDiscount_amount(discountAmount);

                        notifyDataSetChanged();
                    }
                } else {
                    // Amount and discount_amount come from table, which the discount watcher has
                    // already updated while the user typed. If the field was never edited, they
                    // keep table's earlier values.
                    list.get(pos).setDiscount(Double.parseDouble(discount));
                    list.get(pos).setAmount(table.getAmount());
                    list.get(pos).setDiscount_amount(table.getDiscount_amount());
                    notifyItemChanged(pos);
                }

                dialog.dismiss();
            }
        });

        et_orig_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the preview and table on every keystroke, before confirm. Empty input
                // gives the full price with no discount amount, and text that does not parse
                // counts as 0 percent.
                double total = 0.00, discountAmount = 0.00;
                if (s.length() != 0) {
                    Double orig_price = table.getPrice();
                    Double disc;
                    try {
                        disc = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        disc = 0.0;
                    }
                    discountAmount = (orig_price * disc) / 100;
                    total = orig_price - ((orig_price * disc) / 100);
                } else {
                    total = table.getPrice();
                }

                tv_item_total.setText(GeneralUtils.formatMoney(total));

                table.setAmount(String.valueOf(total));
                table.setDiscount_amount(discountAmount);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dialog.show();
    }

    /**
     * Each call is pushed and scheduled at once. When a diff is applied, the newest list is popped
     * and, unless it is the one just applied, diffed next; the older ones are dropped.
     */
    public void updateItems(final List<ProductDetailForSO2> newList) {
        Timber.d("updateItems>>>oldItems\t" + list.size());
        Timber.d("updateItems>>>newItems\t" + new Gson().toJson(newList));

        // The list is queued and set as newItems at once, so the next run diffs it even while an
        // earlier result is still waiting to be applied.
        pendingUpdates.push(newList);
        updateItemsInternal(newList);

    }

    void updateItemsInternal(List<ProductDetailForSO2> newTasks) {
        this.newItems = newTasks;
        // Removing before posting keeps at most one diffUtilRunnable waiting; calls made before it
        // runs only change newItems.
        handler.removeCallbacks(diffUtilRunnable);
        handler.postDelayed(diffUtilRunnable,0);
    }

    Runnable diffUtilRunnable = new Runnable() {
        @Override
        public void run() {
            // Diffs against a copy of the current list, so the result describes the change from
            // what the RecyclerView holds to items. items is captured now because newItems may be
            // replaced before the result is applied.
            final List<ProductDetailForSO2> oldItems = new ArrayList<>(list);
            final List<ProductDetailForSO2> items = newItems;

            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff
                    (new DiffUtilProductDetail(oldItems, items));

            // Applying is posted as a separate message on this thread's looper, so it runs after
            // the current message finishes.
            Handler uiHandler = new Handler();
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyDiffResult(items, diffResult);
                }
            });
        }
    };

    protected void applyDiffResult(List<ProductDetailForSO2> newTasks, DiffUtil.DiffResult diffResult){
        // Schedules the newest pending list, unless it is this one, before this result is
        // dispatched. Older and empty lists are dropped without a diff.
        if(pendingUpdates.size()>0){
            List<ProductDetailForSO2> pendingTasks = pendingUpdates.pop();
            pendingUpdates.clear();
            if(pendingTasks.size()>0 && pendingTasks != newTasks)
                updateItemsInternal(pendingTasks);
        }

        dispatchUpdates(newTasks,diffResult);
    }


    protected void dispatchUpdates(List<ProductDetailForSO2> newTasks, DiffUtil.DiffResult diffResult){
        Timber.d("mm >> luma " + list.size());

        // The cast requires every list passed to updateItems to be an ArrayList. The adapter keeps
        // that list object itself, so later edits by the caller reach getItemCount and binding
        // without notification. The list must be replaced before dispatchUpdatesTo, because the
        // notify calls it triggers make the RecyclerView read the new contents.
        list = (ArrayList<ProductDetailForSO2>) newTasks;
        diffResult.dispatchUpdatesTo(this);

        Timber.d("mm >> bago " + list.size());
        Timber.d("dispatchUpdates>>>getItemCount\t" + getItemCount());
    }


    /**
     * Holds the views of one row. It is an inner class so the row click can reach the adapter's
     * list and callback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.discounted_amount)
        TextView discounted_amount;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.btn_delete_item)
        Button btn_delete_item;
        @BindView(R.id.list_layout)
        LinearLayout list_layout;
        @BindView(R.id.linPromoItem)
        LinearLayout linPromoItem;
        @BindView(R.id.linPriceDiscrepancy)
        LinearLayout linPriceDiscrepancy;



        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class. This must run before
            // the listener below is set on list_layout.
            ButterKnife.bind(this, view);

            list_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position at click time and ignores clicks on a row being removed,
                    // whose position is NO_POSITION.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    callback.callEditSummaryItem(list.get(position), position);
                }
            });

            view.setTag(this);
        }
    }


}
