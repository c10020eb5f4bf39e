/*
 * Shows inventory items as rows where a stock count can be typed, computes each row's variance
 * against the recorded stock, and collects rows the user marks as approved. Typing into a count
 * field writes counted and variance back into the item and its first unit, so getList returns the
 * edited data. Lists passed to updateItems are coalesced: each call restarts a one second timer,
 * after which a diff against the current list is computed and applied in a later message on the
 * handler's thread. A stack of pending lists lets a list that arrives while a diff is in flight be
 * scheduled again.
 */
package com.fentenor.superstore.fragment.inventory_adjustment;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.R;
import com.fentenor.superstore.diffutils.DiffInventory;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import timber.log.Timber;

public class InventoryAdjustmentRecyclerViewAdapter extends RecyclerView.Adapter<InventoryAdjustmentRecyclerViewAdapter.ViewHolder> {

    /**
     * Tag value that marks an approval button as on; a null tag means off.
     */
    private final String APPROVAL_APPROVED = "approved";
    Context context;
    /**
     * Replaced by the constructor with the caller's list itself, and later by each applied diff.
     */
    private List<Inventory> list = new ArrayList<>();
    private List<Inventory> approvedList = new ArrayList<>();
    /**
     * Used as a stack: updateItems pushes, and applyDiffResult pops the most recent list and
     * discards the rest.
     */
    private Deque<List<Inventory>> pendingUpdates = new ArrayDeque<>();

    /**
     * Latest list handed to updateItemsInternal; the timer runnable reads it when it fires, so
     * only the last list of a burst is diffed.
     */
    List<Inventory> newItems = new ArrayList<>();
    Runnable diffUtilRunnable = new Runnable() {
        @Override
        public void run() {
            final List<Inventory> oldItems = new ArrayList<>(list);
            final List<Inventory> items = newItems;
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffInventory(oldItems, items));

            // The result is applied in a separate message posted to this thread's looper, so a
            // list pushed by updateItems in between is still seen by applyDiffResult.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    applyDiffResult(items, diffResult);
                }
            });
        }
    };
    /**
     * Timer for updateItemsInternal, bound to the looper of the thread that constructs the
     * adapter.
     */
    Handler handler = new Handler();

    String pageflag;

    public InventoryAdjustmentRecyclerViewAdapter(InventoryAdjustmentFragment fragment,
                                      Context context, List<Inventory> list, String pageflag) {

        this.context = context;
        this.list = list;
        this.pageflag = pageflag;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The approval listener below captures this item, so a toggle affects the item bound at
        // this time.
        final Inventory inventory = list.get(position);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.iv_img.setImageDrawable(context.getDrawable(R.mipmap.thepacklogo));
        } else {
            holder.iv_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.thepacklogo));
        }

        // Removing the previous watcher keeps a reused holder from writing counts into the item it
        // showed before.
        if (holder.countedWatcher != null) {
            holder.tv_counted.removeTextChangedListener(holder.countedWatcher);
        }
        holder.countedWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // Text such as "05" or "007" (zeros then exactly one digit) is cleared; clearing
                // the Editable runs this watcher again with empty text, which counts as 0.
                if (s.toString().matches("[0]+[0-9]")) { //Leading zero
                    s.clear();
                }

                // Empty text counts as 0. With actual "10" and counted "7", variance is 7.0 - 10.0
                // = -3.0, shown as "-3.0".
                double counted = Double.parseDouble(s.toString().equals("") ? "0" : s.toString());
                String actualText = holder.tv_actual.getText().toString();
                double actual = Double.parseDouble(actualText.equals("") ? "0" : actualText);
                double variance = counted - actual;
                holder.tv_variance.setText(String.valueOf(variance));

                // The first unit and the item itself both hold counted and variance, and both are
                // written here when the item has a unit.
                int pos = holder.getAdapterPosition();
                // getAdapterPosition is NO_POSITION while adapter updates are pending, so the
                // position from the last layout is used instead.
                if (pos == RecyclerView.NO_POSITION) pos = holder.getLayoutPosition();
                // Values are stored as the double's string, so a typed "7" is saved as "7.0".
                if (list.get(pos).getUnits().size() > 0) list.get(pos).getUnits().get(0).setCounted(String.valueOf(counted));
                list.get(pos).setCounted(String.valueOf(counted));
                if (list.get(pos).getUnits().size() > 0) list.get(pos).getUnits().get(0).setVariance(String.valueOf(variance));
                list.get(pos).setVariance(String.valueOf(variance));
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
        // The watcher is attached before tv_counted is filled below, so binding itself runs it and
        // writes the computed variance into the item.
        holder.tv_counted.addTextChangedListener(holder.countedWatcher);

        holder.tv_counted.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                highlightItem(holder, hasFocus);
            }
        });

        // The button's tag holds the toggle state: with no tag a click adds the item and sets the
        // tag; with a tag it removes the item and clears the tag.
        holder.ib_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = holder.ib_approval.getTag() == null ? "" : holder.ib_approval.getTag().toString();
                if (tag == "") {
                    approvedList.add(inventory);
                    holder.ib_approval.setTag(APPROVAL_APPROVED);
                    holder.ib_approval.setBackgroundResource(R.drawable.check_active);
                } else {
                    approvedList.remove(inventory);
                    holder.ib_approval.setTag(null);
                    holder.ib_approval.setBackgroundResource(R.drawable.check_inactive);
                }

                Timber.d("ib_approval>>>approvedList\t" + new Gson().toJson(approvedList));
            }
        });

        // Focus on either the count field or this button highlights the whole row.
        holder.ib_approval.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                highlightItem(holder, hasFocus);
            }
        });

        //region price

        List<Unit> units = inventory.getUnits();
        String data = "";
        // With no units, tv_price gets empty text and the stock and count fields are not set.
        if (units.size() != 0) {
            // only the first unit is shown
            Unit unit = units.get(0);
            // Price of the first unit formatted as money, then "/" and that unit's name.
            data += GeneralUtils.formatMoney(Double.parseDouble(unit.getUnit_price())) + "/" + unit.getUnit();
            // Stock is set before the count, because setting the count fires the watcher, which
            // reads tv_actual to compute variance.
            holder.tv_actual.setText(unit.getStock_count());
            holder.tv_counted.setText(unit.getCounted());
        }
        holder.tv_price.setText(data);
        //endregion

        holder.tv_item_code.setText(inventory.getSku() + "" + (inventory.getUnit().equals("") ? "" : " (" + inventory.getUnit() + ")"));
        holder.tv_name.setText(inventory.getDescription());
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only reuses a holder for the
        // position it was created for.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_inventory_adjustment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Empties the list in place, which is the caller's constructor list until a diff replaces it.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void clearApprovedList() {
        approvedList.clear();
    }

    /**
     * Returns the live list, including counts written by the watchers.
     */
    public List<Inventory> getList() {
        return list;
    }

    public List<Inventory> getApprovedList() {
        return approvedList;
    }

    /**
     * Each call restarts the one second delay; for example, lists A at 0 ms and B at 500 ms
     * produce one diff, against B, about 1500 ms in.
     */
    public void updateItems(List<Inventory> newItems) {
        Timber.d("updateItems>>>newItems\t" + new Gson().toJson(newItems));
        pendingUpdates.push(newItems);
        updateItemsInternal(newItems);
    }

    void updateItemsInternal(List<Inventory> newItems) {
        this.newItems = newItems;
        handler.removeCallbacks(diffUtilRunnable);
        handler.postDelayed(diffUtilRunnable, 1000); //this is the delay in ms
    }

    protected void applyDiffResult(List<Inventory> newItems, DiffUtil.DiffResult diffResult) {
        // Once a diff is applied, the top pending list is popped and rescheduled, unless it is
        // empty or the list just applied.
        if (pendingUpdates.size() > 0) {
            // pop returns the most recently pushed list and the older ones are dropped; that list
            // is diffed again after another delay unless it is empty or is the list just diffed.
            List<Inventory> updatedList = pendingUpdates.pop();
            pendingUpdates.clear();
            if (updatedList.size() > 0 && updatedList != newItems) updateItemsInternal(updatedList);
        }

        dispatchUpdates(newItems, diffResult);
    }

    protected void dispatchUpdates(List<Inventory> newItems, DiffUtil.DiffResult diffResult) {
        // list must be replaced before dispatching, because the notify calls that follow make
        // RecyclerView read getItemCount and bind rows from it.
        this.list = newItems;
        diffResult.dispatchUpdatesTo(this);
        Timber.d("dispatchUpdates>>>getItemCount\t" + this.getItemCount());
        Timber.d("dispatchUpdates>>>newItems\t" + new Gson().toJson(this.list));
    }

    /**
     * Grey while the row's count field or approval button has focus, white otherwise.
     */
    private void highlightItem(ViewHolder holder, boolean hasFocus) {
        if (hasFocus) {
            holder.lin_item.setBackgroundColor(context.getResources().getColor(R.color.bg_grey_light));
        } else {
            holder.lin_item.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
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
        @BindView(R.id.tv_actual)
        TextView tv_actual;
        @BindView(R.id.tv_counted)
        EditText tv_counted;
        @BindView(R.id.tv_variance)
        TextView tv_variance;
        @BindView(R.id.ib_approval)
        ImageButton ib_approval;
        /**
         * The watcher currently attached to tv_counted, kept so the next bind can remove it.
         */
        TextWatcher countedWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Lets code holding only the row view reach this holder.
            itemView.setTag(this);

        }
    }

}
