/*
 * Shows denomination rows from a list of string maps and writes the quantities the user types back
 * into those maps. Each map's "desc" holds the denomination with "_" as the decimal point, and
 * "qty" holds the count. Each row's EditText has a MutableWatcher. onBindViewHolder switches the
 * watcher off while it fills the fields, then points it at the row's position. When the user
 * types, the watcher stores "qty" and "amount" in the shared list and calls the listener.
 * computeTotalAmount reads the same maps to sum all rows.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.DenominationActivity;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DenominationAdapter extends RecyclerView.Adapter<DenominationAdapter.ViewHolder> {

    ArrayList<LinkedHashMap<String, String>> arr_result;
    LinkedHashMap<String, String> arr_demo;

    DenominationActivity.OnDataChangeListener mOnDataChangeListener;

    /**
     * This has to be set before the user edits any quantity, because afterTextChanged calls the
     * listener without a null check.
     */
    public void setOnDataChangeListener(DenominationActivity.OnDataChangeListener onDataChangeListener){
        mOnDataChangeListener = onDataChangeListener;
    }

    public DenominationAdapter(Context context, ArrayList<LinkedHashMap<String, String>> arr_result) {
        this.arr_result = arr_result;
    }

    @Override
    public DenominationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.denomination, parent, false); // Inflating the layout

        DenominationAdapter.ViewHolder vhItem = new DenominationAdapter.ViewHolder(v);

        return vhItem;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MutableWatcher watcher = holder.mWatcher; // get the watcher and holder for easier access
        // Switched off so the setText calls below don't run afterTextChanged and overwrite the map
        // with the value just read from it.
        watcher.setActive(false); // temporarily deactivate the watcher

        // convert amt to a decimal format
        String price = arr_result.get(position).get("desc");
        // "_" stands for the decimal point, so a "desc" of "0_25" is shown and parsed as 0.25.
        String retail_price = String.valueOf(arr_result.get(position).get("desc"));
        Double amt = Double.parseDouble(retail_price.replace("_","."));
        // A stored "qty" of "5.0" is shown as "5".
        String qty = String.valueOf(arr_result.get(position).get("qty")).replace(".0", "");

        holder.tv_denomination.setText(price.replace("_","."));
        holder.et_denom_qty.setText(qty); // populate the quantity

        // A recycled holder keeps the same watcher, so it must point at the new position, or edits
        // would land in the previous row's map.
        watcher.setPosition(position); // remember the current positon
        watcher.setActive(true); // reactivate the watcher

        watcher.setActive(false); // temporarily deactivate the watcher

        // update the watcher's position each time the holder is binded
        watcher.setPosition(position);
        watcher.setActive(true); // reactivate the watcher
    }

    /**
     * Adds up denomination times quantity over every row and formats the sum with
     * GeneralUtils.formatMoney. For example, rows ("20", "3") and ("0_25", "4") give 60.0 + 1.0 =
     * 61.0. A "qty" that is not an integer after ".0" is stripped makes Integer.parseInt throw.
     */
    public String computeTotalAmount(){
        Double totalDenom = 0.0;

        for(int i = 0; i < arr_result.size(); i++){
            Double amt = Double.parseDouble(String.valueOf(arr_result.get(i).get("desc")).replace("_","."));
            int qty = Integer.parseInt(String.valueOf(arr_result.get(i).get("qty")).replace(".0", ""));
            totalDenom = totalDenom + (amt * qty);
        }

        return GeneralUtils.formatMoney(totalDenom);
    }

    // Return the size arraylist
    @Override
    public int getItemCount() {
        return arr_result.size();
    }

    /**
     * Returns the live list, so it includes every quantity the watchers have stored.
     */
    public ArrayList<LinkedHashMap<String, String>> getItem(){
        return arr_result;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_denomination) TextView tv_denomination;
        @BindView(R.id.et_denom_qty) EditText et_denom_qty;
        MutableWatcher mWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mWatcher = new MutableWatcher(); // create a new watcher
            et_denom_qty.addTextChangedListener(mWatcher);

            // Lets code that holds only the row view get back to its holder.
            itemView.setTag(this);
        }
    }

    // TextWatcher that can be switched off and pointed at a row position
    class MutableWatcher implements TextWatcher {
        private boolean mActive;
        private int mPosition;

        void setPosition(int pos) {
            mPosition = pos;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mActive) {
                String price = String.valueOf(arr_result.get(mPosition).get("desc"));
                Double dbl_qty = Double.parseDouble(price.replace("_", "."));
                String qty = s.toString();
                // An empty field counts as a quantity of 0, so clearing the field stores "0"
                // instead of failing in parseInt.
                if (qty.equals("")) qty = "0";

                // For a "desc" of "20" and typed "3", amount is 60.0 and is stored as "60.0".
                Double amount = dbl_qty * Integer.parseInt(qty);

                // store the entered quantity and the resulting amount for this denomination
                arr_result.get(mPosition).put("qty", qty);
                arr_result.get(mPosition).put("amount", amount.toString());

                mOnDataChangeListener.onDataChanged(true);
            }
        }
    }
}
