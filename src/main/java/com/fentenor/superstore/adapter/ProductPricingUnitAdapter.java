/*
 * Shows each Unit as a row with its unit name and an editable price, and writes typed prices
 * straight back into the same list. Each bind fills the row while the holder's MutableWatcher is
 * off, then points the watcher at the row's position and turns it on, so only user edits reach the
 * model. Focusing a price field highlights its label and reports the Unit to the callback, if one
 * was given. Callers merge units with addAll, change quantities with setUpdateQty and read results
 * with getUnits or checkHasCount.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;

import timber.log.Timber;

public class ProductPricingUnitAdapter extends RecyclerView.Adapter<ProductPricingUnitAdapter.ViewHolder> {
    private LayoutInflater inflater;
    ArrayList<Unit> arrResult = new ArrayList<>();
    Context mContext;
    int viewType;
    String flag;
    int parentPosition;
    private AdapterCallback callback;

    public ProductPricingUnitAdapter(Context mContext,
                                     ArrayList<Unit> arrResults) {
        this.arrResult = arrResults;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ProductPricingUnitAdapter(Context mContext,
                                     ArrayList<Unit> arrResults, ExtruckSalesNewAdapter extruckSalesNewAdapter) {
        this.arrResult = arrResults;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The cast fails with this message if the given adapter does not implement
        // AdapterCallback; the next constructor repeats the same check for its own adapter type.
        try {
            this.callback = (AdapterCallback) extruckSalesNewAdapter;
        } catch (ClassCastException e) {
            throw new ClassCastException("extruckSalesNewAdapter must implement AdapterCallback.");
        }
    }

    public ProductPricingUnitAdapter(Context mContext,
                                     ArrayList<Unit> arrResults, InstoreProductPricingRecycleViewAdapter extruckSalesNewAdapter) {
        this.arrResult = arrResults;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        try {
            this.callback = (AdapterCallback) extruckSalesNewAdapter;
        } catch (ClassCastException e) {
            throw new ClassCastException("extruckSalesNewAdapter must implement AdapterCallback.");
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_uom_pricing, parent, false);
        ProductPricingUnitAdapter.ViewHolder viewHolder = new ProductPricingUnitAdapter.ViewHolder(view);
        this.viewType = viewType;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductPricingUnitAdapter.ViewHolder holder, int position) {
        final Unit unit = this.arrResult.get(position);

        // Setting the listener on every bind replaces the one from an earlier bind, so the
        // captured unit matches the row now shown by this holder.
        holder.txtQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.uom.setBackgroundColor(mContext.getResources().getColor(R.color.green_button));

                    if (callback != null) {
                        callback.notifySelectedPricingUnit(unit, holder.getAdapterPosition());
                    }
                } else {
                    holder.uom.setBackgroundColor(mContext.getResources().getColor(R.color.underline_grey));
                }
            }
        });

        // With the watcher inactive, these setText calls are not written back to the model. The
        // position must be set before reactivating, so that later typing updates this row's Unit
        // and not the one the holder showed before.
        holder.mWatcher.setActive(false);
        holder.txtQty.setText("0");
        holder.txtQty.setText(String.valueOf(arrResult.get(position).getUnit_price()));
        holder.uom.setText(arrResult.get(position).getUnit());
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);
    }

    @Override
    public int getItemCount() {
        return this.arrResult.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the
        // position it was created for.
        return position;
    }

    public void setUpdateQty(int pos, int addQty) {
        // The quantity is stored as text and must parse as an int. A sum below zero is clamped:
        // qty "3" with addQty -5 gives -2 and stores "0", while addQty 2 gives "5".
        int s_qty = Integer.parseInt(arrResult.get(pos).getQty());
        Timber.d("addQty " + addQty);
        Timber.d("s_qty " + s_qty);
        int new_qty = s_qty + addQty;

        if (new_qty < 0) {
            arrResult.get(pos).setQty(String.valueOf(0));
            Timber.d("set to xzero");
        } else {
            arrResult.get(pos).setQty(String.valueOf(new_qty));
            Timber.d("new QTY :" + new Gson().toJson(arrResult.get(pos)));
        }
    }

    public ArrayList<Unit> getUnits() {
        return arrResult;
    }

    public void addAll(ArrayList<Unit> items) {
        for (Unit item : items) {
            add(item);
        }
    }

    // Replaces the entry with the same unit, otherwise appends the item.
    private void add(Unit item) {
        int i = 0;

        // i counts the entries passed before a match and equals the size only if none matched. For
        // [box, pack], adding pack replaces index 1 (i = 1), while adding piece leaves i = 2 and
        // appends. A null unit name on an existing entry throws, and neither path notifies the
        // adapter.
        for (int index = 0; index < arrResult.size(); index++) {

            if (this.arrResult.get(index).getUnit().equals(item.getUnit())) {
                this.arrResult.set(index, item);
                break;
            }
            i++;
        }

        if (i == this.arrResult.size()) {
            this.arrResult.add(item);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView uom;

        @BindView(R.id.txtQty)
        EditText txtQty;

        MutableWatcher mWatcher = new MutableWatcher();

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            txtQty.addTextChangedListener(mWatcher);
        }
    }

    /**
     * Of these two, only notifySelectedPricingUnit is called in this adapter, from the focus
     * listener.
     */
    public interface AdapterCallback {
        void notifySelectedPricingUnit(Unit unit, int pos);

        void updateSelectedPricingUnit(ArrayList<Unit> units, int parentPos);
    }

    // Writes edited prices back to the unit at the bound position while active.
    class MutableWatcher implements TextWatcher {
        private int mPosition;
        private boolean mActive;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        void setPosition(int position) {
            mPosition = position;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (mActive) {

                // Empty text or a lone "0" goes to the else branch. Text such as "12.5" is parsed
                // and stored through formatMoneyNoCurrency, while partial input like "." fails to
                // parse and leaves the stored price as it was.
                if (!s.toString().equals("") && !(s.toString().equals("0"))) {
                    try {
                        arrResult.get(mPosition).setUnit_price(GeneralUtils.formatMoneyNoCurrency(Double.parseDouble(s.toString())));
                    } catch (NumberFormatException e) {
                        Timber.d("price not a number yet: " + s);
                    }
                } else {
                    // Appending to the Editable inside afterTextChanged re-enters this method with
                    // "0.00" (from empty) or "00.00" (from "0"), which takes the first branch.
                    // Afterwards the quantity is reset to "0" and the price is stored as zero
                    // again.
                    s.append("0.00");
                    arrResult.get(mPosition).setQty("0");
                    arrResult.get(mPosition).setUnit_price(GeneralUtils.formatMoneyNoCurrency(Double.parseDouble(s.toString())));
                }

            }
        }
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public boolean checkHasCount() {
        boolean hasQty = false;
        for (Unit u : arrResult) {
            // Any quantity text other than exactly "0" counts, so "00" or an empty string returns
            // true. An empty list returns false, and a null quantity throws.
            if (!u.getQty().equals("0")) {
                hasQty = true;
            }
        }

        return hasQty;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    private String computeUnitAmount(Unit unit) {
        double amount = Double.parseDouble(unit.getUnit_price());
        double qty = Double.parseDouble(unit.getQty());

        return null;
    }
}
