/*
 * Shows a RecyclerView list of Inventory items for in-store receiving and reports edits, deletions
 * and size changes to its hosting fragment through AdapterCallback. Whole-list replacements go
 * through updateItems, which queues the new list and waits 100 ms so that rapid calls collapse
 * into one DiffUtil pass. After that pass it swaps the backing list and dispatches the computed
 * changes. Single-item changes edit the list in place instead, through the delete dialog in each
 * row, removeItem, remove or clear. showdialog opens a separate price dialog that recalculates an
 * item's total from a discount percentage and writes it back onto the given product.
 */
package com.fentenor.superstore.adapter.instorereceiving;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.superstore.R;
import com.fentenor.superstore.diffutils.DiffInventory;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import timber.log.Timber;

public class InstoreReceivingAdapter extends RecyclerView.Adapter<InstoreReceivingAdapter.ViewHolder> {

    /**
     * The fragment passed to the constructor implements this. onListChange receives the list size
     * after clear and after a row is deleted, and callUpdateSiteTotal receives the deleted item
     * and its former position.
     */
    public interface AdapterCallback {
        void onListChange(int cart_size);
        void callEditSummaryItem(Inventory product, int position);
        void callUpdateSiteTotal(Inventory product, int position);
    }

    private Context context;
    private Filter filter;
    private List<Inventory> list = new ArrayList<>();
    private InstoreReceivingAdapter.AdapterCallback callback;

    /**
     * The newest lists sit at the front (push), and the oldest is dropped from the back after each
     * applied diff.
     */
    private Deque<List<Inventory>> pendingUpdates = new ArrayDeque<>();

    /**
     * The list that the next diff pass compares against the current list; every
     * updateItemsInternal call replaces it.
     */
    List<Inventory> newItems = new ArrayList<>();

    /**
     * Handler() binds to the looper of the thread that creates the adapter, so the diffs and their
     * application run in that thread's message queue.
     */
    Handler handler = new Handler();

    Runnable diffUtilRunnable = new Runnable() {
        @Override
        public void run() {
            // Copies list so the diff compares against a snapshot, even if list is edited before
            // the result is applied.
            List<Inventory> oldItems = new ArrayList<>( list );
            final List<Inventory> targetItems = newItems;

            Timber.d("updateItemsInternal>>>\t" +
                    String.valueOf(oldItems.size())+"\t"+
                    String.valueOf(newItems.size())
            );

            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                    new DiffInventory( oldItems, targetItems )
            );

            // The result is applied in a later message. The diffed list is captured, so an
            // updateItemsInternal call in between does not change which list gets applied.
            new Handler().post( new Runnable() {
                @Override
                public void run() {
                    applyDiffResult( targetItems, diffResult);
                }
            });
        }
    };

    /**
     * Only the list changes. No notify call is made here, so the rows on screen stay as they were
     * until something else notifies the adapter.
     */
    public void removeItem(int position){
        list.remove(position);
    }

    public InstoreReceivingAdapter(Context context, Fragment fragment, ArrayList<Inventory> items) {
        this.context = context;
        // The caller's ArrayList is kept as is, not copied. clear and the delete button therefore
        // change that same list until dispatchUpdates replaces it.
        this.list = items;

        try {
            // The fragment must implement AdapterCallback. A failed cast is rethrown with a
            // message that names this requirement.
            this.callback = (InstoreReceivingAdapter.AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    @Override
    public InstoreReceivingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_instore_receiving, parent, false);

        InstoreReceivingAdapter.ViewHolder viewHolder = new InstoreReceivingAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InstoreReceivingAdapter.ViewHolder holder, int position) {
        // Every item needs at least one unit, since the quantity shown is read from the first one.
        Inventory current_product = list.get(position);
        holder.desc.setText(current_product.getDescription());
        holder.qty.setText(current_product.getUnits().get(0).getQty());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();

        callback.onListChange( list.size() );
    }

    /**
     * The sku must be in the list: with no match, mIndex stays -1 and list.remove(-1) throws
     * IndexOutOfBoundsException. The loop stops at the first match, so only one of several rows
     * with the same sku is removed.
     */
    public void remove(String sku) {
        int mIndex = -1;
        for (int i = 0; i < list.size() && mIndex < 0; i++) {
            if (sku.equals(list.get(i).getSku())) {
                mIndex = i;
            }
        }
        list.remove(mIndex);
        notifyItemRemoved(mIndex);
    }

    /**
     * Returns each distinct sku once, in the order of its first appearance; the contains check
     * makes this quadratic in the list size.
     */
    public List<String> getAllSkus(){
        List<String> skus = new ArrayList<>();
        for (Inventory inventory : list){
            if(!skus.contains(inventory.getSku())){
                skus.add(inventory.getSku());
            }
        }
        return skus;
    }

    public List<Inventory> getAll(){
        Timber.d("get all : "+list.size());
        // Returns a copy, so callers can change the returned list without touching the adapter's
        // rows.
        return new ArrayList<>(list);
    }

    /**
     * When the current list is not empty, items must not be empty either, because the log line
     * reads its first element.
     */
    public void updateItems(List<Inventory> items){
        if (list.size() > 0) {
            Timber.d("updateItems>>>\t" +
                    list.get(0).getUnits().get(0).getQty() + "\t" +
                    items.get(0).getUnits().get(0).getQty());
        }

        // Example: updateItems(A) then updateItems(B) within 100 ms leaves the deque as [B, A] and
        // runs a single diff of B. When that diff is applied, A is dropped from the back and B
        // remains, so another diff of B is scheduled. That second pass finds no changes and
        // empties the deque.
        pendingUpdates.push(items);
        updateItemsInternal(items);
    }

    void updateItemsInternal(List<Inventory> items){
        newItems = items;
        // Cancelling the pending pass first debounces the updates: only the last list given within
        // 100 ms is diffed.
        handler.removeCallbacks(diffUtilRunnable);
        handler.postDelayed( diffUtilRunnable, 100 );
    }

    /**
     * Runs once per diff pass, after the delayed diff and one more posted message.
     */
    protected void applyDiffResult(List<Inventory> items, DiffUtil.DiffResult diffResult) {
        Timber.d("pendingUpdates:"+pendingUpdates.size());
        if (pendingUpdates.size() > 0) {
            pendingUpdates.removeLast();
            if (pendingUpdates.size() > 0) {
                // more updates are queued, so schedule another diff pass
                updateItemsInternal( pendingUpdates.peekFirst() );
            }
        }

        dispatchUpdates(items, diffResult);
    }

    protected void dispatchUpdates(List<Inventory> items, DiffUtil.DiffResult diffResult) {
        Timber.d(" dispatchUpdates old :"+this.list.size()+" new:"+items.size());
        // The list is swapped before dispatching, so rows rebound during the notifications read
        // the new items.
        this.list = items;
        diffResult.dispatchUpdatesTo(this);
        Timber.d(" new dispatchUpdates old :"+this.list.size()+" new:"+items.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.desc) TextView desc;
        @BindView(R.id.qty) TextView qty;
        @BindView(R.id.btn_delete_item) Button btn_delete_item;

        @BindView(R.id.list_layout) LinearLayout list_layout;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            list_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so the item reported matches the
                    // row's current place after earlier insertions or removals.
                    callback.callEditSummaryItem(list.get(getAdapterPosition()), getAdapterPosition());
                }
            });

            btn_delete_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(context)
                            .setTitle("Confirmation")
                            .setMessage("Are you sure you want to delete this item?")
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // If the row is no longer in the adapter, getAdapterPosition
                                    // returns -1. list.get then throws the
                                    // IndexOutOfBoundsException caught below, so the delete does
                                    // nothing.
                                    try{
                                        int position = getAdapterPosition();
                                        Inventory current_item = list.get(getAdapterPosition());
                                        list.remove(getAdapterPosition());
                                        notifyItemRemoved(getAdapterPosition());
                                        callback.onListChange( list.size() );
                                        callback.callUpdateSiteTotal(current_item, position);
                                    } catch (IndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }})
                            .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                }
            });

            // Stores the holder on the row view, so code that holds only the view can get back to
            // the holder.
            itemView.setTag(this);
        }
    }


    /**
     * Each change to the discount field updates the shown total and writes amount and
     * discount_amount onto inventory at once. The object is therefore modified even if the dialog
     * is closed without confirming.
     */
    public void showdialog(ProductDetailForSO inventory, int itemViewImpl) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_price_adjustment);

        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);
        EditText et_orig_price = dialog.findViewById(R.id.et_orig_price);
        EditText et_discount = dialog.findViewById(R.id.et_discount);
        TextView tv_item_total = dialog.findViewById(R.id.tv_item_total);
        TextView tv_item_description = dialog.findViewById(R.id.tv_item_description);
        CheckBox chk_apply_all = dialog.findViewById(R.id.chk_apply_all);

        String item_total = GeneralUtils.formatMoney(inventory.getPrice());

        tv_item_description.setText(inventory.getDescription());
        et_orig_price.setEnabled(false);
        // The total first shows the stored amount; it is recomputed only once the discount text
        // changes.
        tv_item_total.setText(inventory.getAmount());
        et_orig_price.setText(String.valueOf(inventory.getPrice()));
        // Both fields are filled before the watchers below are attached, so these initial values
        // do not trigger a recalculation.
        et_discount.setText(String.valueOf(inventory.getDiscount()));



        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!(et_discount.getText().toString().equals("")) ) {
                    et_discount.getText().toString();
                }
                dialog.dismiss();


            }
        });

        et_orig_price.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        et_discount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                double total = 0;
                double amt = 0;

                if(s.length() != 0 ){
                    total = inventory.getPrice();
                    double par;
                    try {
                        par = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        par = 0;
                    }

                    // The discount is a percentage of the price. For example, price 200 with
                    // discount 15 gives amt 30 and total 170. An empty field leaves total at the
                    // price and amt at 0. Text such as "." that does not parse counts as no discount.
                    amt = total * par / 100;
                    total = total - total * par / 100;
                }else{
                    total = inventory.getPrice();
                }

                tv_item_total.setText(GeneralUtils.formatMoney(total));
                // The amount is stored as the plain double string, while the display uses
                // formatMoney.
                inventory.setAmount(String.valueOf(total));
                inventory.setDiscount_amount(amt);
            }
        });
        dialog.show();
    }

}
