/*
 * Lists the units of one pick list item, each row showing its expected quantity, an editable
 * actual quantity and a variance. Every holder owns one MutableWatcher on its quantity field. The
 * watcher is disabled while a row is bound, so only user edits reach updateUnitsInfo. That method
 * stores the new quantity, converts it to lowest units and calls the parent adapter through
 * AdapterCallback, and the parent recomputes every unit's variance for the item. parentPosition
 * and parentViewholder are passed back so the parent knows which item to recompute and which
 * nested list to refresh.
 */
package com.fentenor.superstore.adapter.fulfillment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.Dispatch;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;

import java.util.List;

import retrofit2.Call;

import timber.log.Timber;

public class PickListItemUnitAdapter extends RecyclerView.Adapter<PickListItemUnitAdapter.ViewHolder>{

    private String TAG = "PickListItemUnitAdapter";
    private Cache cache;
    Context mContext;
    List<Unit> arrResult;
    private Call<Onres_Dynamic> call;
    private int mExpandedPosition;
    private int parentPosition;
    private String dispatch_plan_id;
    private Dispatch dispatchResource;
    private RecyclerView mRecyclerView;
    private AdapterCallback callback;
    private PickListItemAdapter.ViewHolder parentViewholder;

    /**
     * Implemented by PickListItemAdapter; posChild is the index of the edited unit in this list.
     */
    public interface AdapterCallback {
        void callUpdateUnitOnItems(Unit mUnit, int parentPosition, PickListItemAdapter.ViewHolder parent, int posChild);
    }

    public PickListItemUnitAdapter(Context mContext, List<Unit> arrResult, RecyclerView recyclerView, int parentPos, PickListItemAdapter context, PickListItemAdapter.ViewHolder viewHolder) {
        this.mRecyclerView = recyclerView;
        this.arrResult = arrResult;
        this.mContext = mContext;
        this.parentPosition = parentPos;
        this.parentViewholder = viewHolder;
        try {
            this.callback = context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Adapter must implement AdapterCallback.");
        }
    }

    @Override
    public PickListItemUnitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_picklist_item_unit, parent, false);
        PickListItemUnitAdapter.ViewHolder holder = new PickListItemUnitAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PickListItemUnitAdapter.ViewHolder holder, int position) {

        Unit mItem = arrResult.get(position);

        // Disabling the watcher while text is set makes afterTextChanged return at once, so
        // binding is not reported as an edit. setPosition then points the reused watcher at this
        // row before it is switched back on.
        holder.mWatcher.setActive(false);
        holder.uom_qty.setText("0");
        holder.uom_qty.setText(mItem.getActual_qty());
        holder.tv_uom_variance.setText(mItem.getVariance());
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return arrResult.size();
    }

    /**
     * Sets the unit label and expected quantity, then repeats the watcher-guarded text update from
     * onBindViewHolder.
     */
    private void bindView(final ViewHolder holder, final int listPosition) {

        Unit mItem = arrResult.get(listPosition);
        holder.sku_uom.setText(mItem.getUnit());
        holder.uom_expcted.setText(mItem.getQty());

        holder.mWatcher.setActive(false);
        holder.uom_qty.setText("0");
        holder.uom_qty.setText(mItem.getActual_qty());
        holder.tv_uom_variance.setText(mItem.getVariance());
        holder.mWatcher.setPosition(listPosition);
        holder.mWatcher.setActive(true);
    }

    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<Unit> list) {
        for (Unit data : list) {
           add(data);
        }
    }

    /**
     * Same merge rule as the parent adapter but keyed on the unit name: replace the first match or
     * append, with no notify.
     */
    public void add(Unit data)
    {
        int positionData;
        for (positionData = 0; positionData < arrResult.size(); positionData++){

            if (arrResult.get(positionData).getUnit().equals(data.getUnit())){
                arrResult.set(positionData, data);
                break;
            }
        }
        if (positionData == arrResult.size()){
            arrResult.add(data);
        }
        Timber.d("add new ITEM");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sku_uom) TextView sku_uom;
        @BindView(R.id.uom_expcted) TextView uom_expcted;
        @BindView(R.id.uom_qty) EditText uom_qty;
        @BindView(R.id.tv_uom_variance) TextView tv_uom_variance;

        MutableWatcher mWatcher;

        /**
         * The watcher is attached once per holder and retargeted on each bind, so recycled holders
         * do not pile up listeners on uom_qty.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            mWatcher = new MutableWatcher();
            itemView.setTag(this);
            uom_qty.addTextChangedListener(mWatcher);
        }
    }

    /**
     * Acts only when the quantity really changed. Example: qty "3" on a unit with equivalent 12
     * stores actual "3" and lowest "36", then asks the parent to recompute.
     */
    private void updateUnitsInfo(int position, String qty) {
        Unit unit = arrResult.get(position);
        if (!unit.getActual_qty().equals(qty)) {
            unit.setActual_qty(qty);
            String actual_qty_lowest_str = computeActualLowest(qty, unit);
            unit.setActual_lowest_qty(actual_qty_lowest_str);
            callback.callUpdateUnitOnItems(unit, parentPosition, parentViewholder, position);
        }
    }

    /**
     * qty must parse as an int; the multiplication is int arithmetic, so a product above
     * Integer.MAX_VALUE wraps around.
     */
    private String computeActualLowest(String qty, Unit units) {
        int actual_qty = Integer.parseInt(qty);
        int converted_lowestKey = actual_qty * units.getIntEquivalent();
        String converted_lowest = String.valueOf(converted_lowestKey);
        return converted_lowest;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MutableWatcher implements TextWatcher {
        private int mPosition;
        private boolean mActive;

        void setPosition(final int position) {
            mPosition = position;
        }

        void setActive(final boolean active) {
            mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * An empty field counts as 0. If the stored quantity is "5" and the user clears the field,
         * "" differs from "5", so the unit is updated to "0". The text must otherwise parse as an
         * int, and parsing drops leading zeros before updateUnitsInfo compares the value.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (!mActive) {
                return;
            }

            Unit unit = arrResult.get(mPosition);
            if (unit.getActual_qty().equals(s.toString())) {
                return;
            }

            int value = Integer.parseInt(s.toString().equals("") ? "0" : s.toString());
            final int oldValue = value;
            updateUnitsInfo(mPosition, String.valueOf(oldValue));
        }
    }
}
