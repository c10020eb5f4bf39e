/*
 * Backs the scanned-items list. Each row shows an item's name, its sku with unit, its first unit's
 * price and stock count, and an editable counted quantity. A TextWatcher per bound row recomputes
 * the variance as counted minus stock count. It writes counted and variance back into the list
 * entry, so the fragment's later getList sees the edits. Removal and clear report the new size
 * through AdapterCallback so the fragment can switch between the list and the scan prompt.
 */
package com.fentenor.superstore.fragment.inventory_count_v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class InventoryCountV2RecyclerViewAdapter extends RecyclerView.Adapter<InventoryCountV2RecyclerViewAdapter.ViewHolder> {

    /**
     * Holds the list passed in or set by setList itself, not a copy; clear and row removal change
     * it in place.
     */
    private List<Inventory> list = new ArrayList<>();
    Context context;
    AdapterCallback callback;
    String pageflag;

    public InventoryCountV2RecyclerViewAdapter(InventoryCountFragmentV2 fragment, Context context,
                                               List<Inventory> list, String pageFlag) {
        this.context = context;
        this.list = list;
        this.pageflag = pageFlag; //differentiate which page is calling the adapter
        try {
            this.callback = fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img) ImageView iv_img;
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_item_code) TextView tv_item_code;
        @BindView(R.id.tv_price) TextView tv_price;
        @BindView(R.id.tv_actual) TextView tv_actual;
        @BindView(R.id.tv_counted) EditText tv_counted;
        @BindView(R.id.tv_variance) TextView tv_variance;
        @BindView(R.id.btn_remove) Button btn_remove;
        @BindView(R.id.lin_item) LinearLayout lin_item;
        /**
         * Kept on the holder so a rebind can remove the previous watcher before adding one for the
         * new position.
         */
        TextWatcher counted_watcher;

        public ViewHolder(View view) {
            super(view);     // standard view holder pattern
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    /**
     * Receives the list size after a row is removed or the list is cleared; setList does not call
     * it.
     */
    public interface AdapterCallback {
        void onListChange(int size);
    }

    @Override
    public InventoryCountV2RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                             int viewType) {
        // create a new view to be laid out in the recycler view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_inventory_count_v2, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Inventory item = list.get(position);
        if (Build.VERSION.SDK_INT >= 21) {
            holder.iv_img.setImageDrawable(context.getDrawable(R.mipmap.thepacklogo));
        } else {
            holder.iv_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.thepacklogo));
        }

        // Without this removal a holder bound again would keep its old watcher, which writes typed
        // values into the entry of its earlier position.
        if (holder.counted_watcher != null) {
            holder.tv_counted.removeTextChangedListener(holder.counted_watcher);
        }
        holder.counted_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String computed_var;

                //remove preceding zeros
                if (editable.toString().matches("[0]+[0-9]")) {
                    // Strips leading zeros when the text is zeros plus one digit: "05" becomes
                    // "5", "007" becomes "7". The delete fires this watcher again, and "5" no
                    // longer matches. "0" alone and longer values such as "010" stay as they are.
                    editable.delete(0, editable.length() - 1);
                }

                // Empty text counts as 0; text that is not a number, such as ".", makes
                // parseDouble throw.
                double counted = Double.parseDouble(editable.toString().equals("") ? "0.00" : editable.toString());
                // tv_actual holds a number filled from the first unit's stock count below, or
                // is empty when there are no units, and empty text counts as 0.
                String actual = holder.tv_actual.getText().toString();
                double stock_count = Double.parseDouble(actual.equals("") ? "0.00" : actual);
                // Variance is counted minus stock count as a double string, e.g. counted 12 and
                // stock "10" give "2.0".
                computed_var = String.valueOf(counted - stock_count);
                holder.tv_variance.setText(computed_var);

                // Counted and variance go to the first unit when there is one, and always to the
                // item itself.
                if (!list.get(position).getUnits().isEmpty()) {
                    list.get(position).getUnits().get(0).setCounted(String.valueOf(counted));
                    list.get(position).getUnits().get(0).setVariance(computed_var);
                }
                list.get(position).setCounted(String.valueOf(counted));
                list.get(position).setVariance(computed_var);
            }
        };
        holder.tv_counted.addTextChangedListener(holder.counted_watcher);

        holder.tv_counted.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                highlightItem(holder, hasFocus);
            }
        });

        // Confirms before removing; YES deletes the entry at the position this row was bound with,
        // redraws all rows and reports the new size.
        holder.btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setTitle("Confirmation")
                        .setMessage("Are you sure you want to remove this item?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                list.remove(position);
                                notifyDataSetChanged();
                                callback.onListChange(list.size());
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });

        // Only the first unit is used: the loop breaks after formatting its price as money plus
        // "/" and unit name and showing its stock count in tv_actual.
        String price = "";
        List<Unit> units = item.getUnits();
        if (units.size() != 0) {
            for (Unit unit : units) {
                price = price.concat(GeneralUtils.formatMoney(Double.parseDouble(unit.getUnit_price())) + "/" + unit.getUnit());
                holder.tv_actual.setText(unit.getStock_count());
                break;
            }
        }
        holder.tv_price.setText(price);

        String tempUnit = "";
        // A non-empty unit is appended in parentheses, e.g. sku "A1" and unit "pc" show "A1 (pc)".
        if (!item.getUnit().equals("")) {
            tempUnit = " (" + item.getUnit() + ")";
        }
        holder.tv_item_code.setText(item.getSku() + tempUnit);
        holder.tv_name.setText(item.getDescription());
    }

    /**
     * The fragment turns on stable ids, so each row's id is its position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, and RecyclerView reuses a holder only for rows of the
     * same type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    // counts the items in list
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Empties the current list in place and reports size 0 to the callback.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
        callback.onListChange(list.size());
    }

    /**
     * Replaces the list reference and redraws; the callback is not told the new size.
     */
    public void setList(List<Inventory> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Inventory> getList() {
        return list;
    }

    private void highlightItem(ViewHolder holder, boolean status) {
        if (status) {
            holder.lin_item.setBackgroundColor(context.getResources().getColor(R.color.bg_grey_light));
        } else {
            holder.lin_item.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }
}
