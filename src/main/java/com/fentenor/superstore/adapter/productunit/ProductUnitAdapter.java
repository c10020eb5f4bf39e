/*
 * Shows the units of one product in a RecyclerView, each row with a unit name and an editable
 * quantity. Each ViewHolder owns one MutableWatcher. onBindViewHolder turns the watcher off, fills
 * the row, points the watcher at the current position and list, then turns it back on. Quantity
 * edits are written as strings into the shared Unit list and reported through AdapterCallback with
 * parentPosition, and static fields on ExtruckSalesNewAdapter record the last touched unit. addAll
 * merges units by name, setUpdateQty adds to a quantity with a floor of zero, and checkHasCount
 * tells whether any unit holds a quantity other than "0".
 */
package com.fentenor.superstore.adapter.productunit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ExtruckSalesNewAdapter;
import com.fentenor.superstore.adapter.ExtruckSalesNewAdapter2;
import com.fentenor.superstore.adapter.InstoreProductPricingRecycleViewAdapter;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;

import java.util.ArrayList;
import java.util.regex.Pattern;

import timber.log.Timber;

public class ProductUnitAdapter extends RecyclerView.Adapter<ProductUnitAdapter.ViewHolder> {

    /**
     * The list passed to a constructor is kept by reference, not copied, so the watcher's writes
     * and getUnits both act on the caller's list.
     */
    ArrayList<Unit> arrResult;
    Context mContext;
    private LayoutInflater inflater = null;
    private AdapterCallback callback;
    int viewType;
    /**
     * Index of the owning row in the parent list. Rows read it only when bound, so
     * setParentPosition must run before binding for callbacks to carry the right parent.
     */
    int parentPosition;
    private InstoreProductPricingRecycleViewAdapter.ViewHolder parentViewHolder;
    InstoreProductPricingRecycleViewAdapter.ViewHolder rowHolder;


    public ProductUnitAdapter(Context mContext, ArrayList<Unit> arrResult, ExtruckSalesNewAdapter2 callback) {
        this.arrResult = new ArrayList<>();;
        this.arrResult = arrResult;
        this.mContext = mContext;
        // Each adapter keeps its own inflater.
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try
        {
            // Here the callback is cast explicitly, so an argument that does not implement
            // AdapterCallback ends in the rethrown ClassCastException.
            this.callback = (AdapterCallback) callback;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException("extruckSalesNewAdapter must implement AdapterCallback.");
        }


    }

    public ProductUnitAdapter(Context mContext, ArrayList<Unit> arrResult, ExtruckSalesNewAdapter callback) {
        this.arrResult = new ArrayList<>();;
        this.arrResult = arrResult;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try
        {
            this.callback = callback;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException("extruckSalesNewAdapter must implement AdapterCallback.");
        }


    }
    public ProductUnitAdapter(Context mContext, ArrayList<Unit> arrResult, InstoreProductPricingRecycleViewAdapter callback) {
        this.arrResult = new ArrayList<>();;

        Gson gson = new Gson();
        Timber.d("ProductUnitAdapter " + gson.toJson(arrResult));
        this.arrResult = arrResult;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try
        {
            this.callback = callback;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException("extruckSalesNewAdapter must implement AdapterCallback.");
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_uom, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        this.viewType = viewType;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Unit unit = arrResult.get(position);

        // While inactive, afterTextChanged returns at once, so the setText calls below do not
        // write back into the list or fire callbacks.
        holder.mWatcher.setActive(false);
        holder.txtQty.setText(String.valueOf(arrResult.get(position).getQty()));
        holder.uom.setText(arrResult.get(position).getUnit());
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setArrResult(arrResult);



        // Gaining focus highlights the unit label, reports the unit and both positions to the
        // callback, and records the position statically. Losing focus turns the label grey and
        // replaces empty text with "0"; that setText passes through the active watcher, so the
        // unit's quantity also becomes "0".
        holder.txtQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.uom.setBackgroundColor(mContext.getResources().getColor(R.color.green_button));

                    if (callback != null) {
                        callback.notifySelectedUnit(unit,position, parentPosition);
                    } else {
                        holder.uom.setBackgroundColor(mContext.getResources().getColor(R.color.underline_grey));
                    }

                    ExtruckSalesNewAdapter.unitItemPosition = position;
                } else {
                    holder.uom.setBackgroundColor(mContext.getResources().getColor(R.color.underline_grey));

                    if (holder.txtQty.getText().toString().equals("")) {
                        holder.txtQty.setText("0");
                    }
                }


            }
        });

        holder.txtQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done clears focus, which runs the blur branch above, and hides the keyboard.
                // Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    holder.txtQty.clearFocus();
                    InputMethodManager in = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(holder.txtQty.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        // The watcher copies parentPosition now, so a later setParentPosition reaches only rows
        // bound after it.
        holder.mWatcher.setParentPosition(parentPosition);
        holder.mWatcher.setActive(true);

    }

    @Override
    public int getItemCount() {
        return arrResult.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MutableWatcher mWatcher;

        @BindView(R.id.uom)
        TextView uom;
        @BindView(R.id.txtQty)
        EditText txtQty;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder gets exactly one watcher here; rebinding retargets it through setters
            // instead of adding listeners, so an edit is handled once.
            mWatcher = new MutableWatcher();
            txtQty.addTextChangedListener(mWatcher);



        }
    }

    /**
     * Parses the stored quantity as an int and adds addQty, clamping negatives to zero. For
     * example, with "3", addQty -5 gives -2, stored as "0", and addQty 2 gives "5". A non-integer
     * quantity makes parseInt throw. The adapter is not notified of the change.
     */
    public void setUpdateQty(int pos, int addQty) {
        int s_qty = (int) Integer.parseInt(arrResult.get(pos).getQty());
        int final_qty = s_qty + addQty;
        Timber.d("addQty " + addQty);
        Timber.d("s_qty " + s_qty);
        if (final_qty < 0) {
            arrResult.get(pos).setQty(String.valueOf(0));
            Timber.d("set to xzero");
        } else {
            arrResult.get(pos).setQty(String.valueOf(final_qty));
            Timber.d("new QTY :" + new Gson().toJson(arrResult.get(pos)));

        }

    }

    /**
     * Text watcher that maps edits in a row's quantity field onto the unit at mPosition in
     * arrResult.
     */
    class MutableWatcher implements TextWatcher {
        private int mPosition;
        private boolean mActive;
        private ArrayList<Unit> arrResult;

        public void setArrResult(ArrayList<Unit> arrResult) {
            this.arrResult = arrResult;
        }

        private int parentPosition;
        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }


        void setPosition(int _pos) {
            mPosition = _pos;
        }

        void setActive(boolean _active) {
            mActive = _active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!mActive) {
                return;
            }


            String val = s.toString();
            // Matches whole strings of one or more zeros followed by a single digit, such as "05",
            // "00" or "007", but not "0" or "10". Typing after a lone zero therefore resets the
            // field to "0". s.clear() and s.append() each re-enter this method while the watcher
            // is active, so the else branch runs for "" and then "0" before this branch finishes.
            Pattern p = Pattern.compile("[0]+[0-9]"); // leading zeros followed by a digit
            if (p.matcher(val).matches()) {
                s.clear();
                s.append("0");
                arrResult.get(mPosition).setQty("0");
                arrResult.get(mPosition).setUnit_amt(computeUnitAmount(arrResult.get(mPosition)));
                return;
            } else {


                // The raw text is stored unparsed, so the quantity may be "" or any digit string.
                arrResult.get(mPosition).setQty(s.toString());



                // The whole list goes to the callback along with parentViewHolder and rowHolder,
                // which are null until their setters are called.
                if (callback != null)
                {
                    callback.updateSelectedUnit(arrResult, parentPosition, mPosition, parentViewHolder);
                    callback.qtyChangedNotification(rowHolder, parentPosition);
                }


            }



            // These static fields are shared by every adapter instance and hold the last edited
            // unit and its parent row.
            ExtruckSalesNewAdapter.unitItemPosition = mPosition;
            ExtruckSalesNewAdapter.selectedParentPosition = parentPosition;
        }
    }

    public ArrayList<Unit> getUnits() {
        return arrResult;
    }



    public void addAll(ArrayList<Unit> unitList) {
        for (Unit unit : unitList) {
            add(unit);
        }
    }

    /**
     * Replaces the first unit with an equal name, or appends if none matches. For example, adding
     * "box" to [pc, box] overwrites index 1, and adding "pack" makes the size 3. The name is
     * compared with equals, so an existing unit with a null name throws.
     */
    private void add(Unit unit) {
        int i = 0;
        for (; i < arrResult.size(); i++) {
            if (arrResult.get(i).getUnit().equals(unit.getUnit())) {
                arrResult.set(i, unit);
                break;
            }
        }

        if (i == arrResult.size()) {
            arrResult.add(unit);

        }

    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    /**
     * Any quantity other than the exact string "0" counts, including "". An empty list gives
     * false.
     */
    public boolean checkHasCount() {
        boolean result = false;
        for (Unit u : arrResult) {
            if (!u.getQty().equals("0")) {
                result = true;
            }
        }
        return result;
    }


    public void setParentViewHolder(InstoreProductPricingRecycleViewAdapter.ViewHolder parentViewHolder) {
        this.parentViewHolder = parentViewHolder;
    }

    /**
     * Receives focus and edit events from rows, together with the row's position in the parent
     * list.
     */
    public interface AdapterCallback {
        public void notifySelectedUnit(Unit unit ,int position, int parentPosition);
        public void updateSelectedUnit(ArrayList<Unit> selectedItemsQty, int parentPosition, int childPosition, InstoreProductPricingRecycleViewAdapter.ViewHolder viewHolder);

        void qtyChangedNotification(InstoreProductPricingRecycleViewAdapter.ViewHolder rowHolder, int parentPosition);
    }

    /**
     * The price source follows the static spinner value. Retail uses getUnit_price and Wholesale
     * uses getUnit_ws. Otherwise getUnit_price is used only when the policy flag is "true"; if
     * not, the unit adds nothing. For example, under Retail, prices 10 and 5 with quantities 3 and
     * 2 give 40. The sum is shown on the holders stored by setRowHolder and setParentViewHolder.
     */
    private void computeAllAmountUnits(InstoreProductPricingRecycleViewAdapter.ViewHolder rowHolder, InstoreProductPricingRecycleViewAdapter.ViewHolder parentViewHolder) {
        double all_amt = 0;
        for (Unit u : arrResult) {
            if (Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected.equals("Retail")) {
                all_amt = all_amt + (Double.parseDouble(u.getUnit_price()) * Double.parseDouble(u.getQty()));
            }
            else if (Main2Activity.retWsSpinnerSelected != null && Main2Activity.retWsSpinnerSelected.equals("Wholesale")) {
                all_amt = all_amt + (Double.parseDouble(u.getUnit_ws()) * Double.parseDouble(u.getQty()));
            }
            else if (PolicyChecker.policy.getKabisig().equals("true")){

                all_amt = all_amt + (Double.parseDouble(u.getUnit_price()) * Double.parseDouble(u.getQty()));

            }

        }
        this.rowHolder.item_amount.setText("Item Amount: " + GeneralUtils.formatMoneyNoPHP(all_amt));
        this.parentViewHolder.item_amount.setText("Item Amount: " + GeneralUtils.formatMoneyNoPHP(all_amt));
    }

    private String computeUnitAmount(Unit unit) {
        double unit_amt = 0;

        unit_amt =  (Double.parseDouble(unit.getUnit_price()) * Double.parseDouble(unit.getQty()));
        return null;
    }

    /**
     * This holder is passed to qtyChangedNotification after each edit.
     */
    public void setRowHolder(InstoreProductPricingRecycleViewAdapter.ViewHolder rowHolder) {
        this.rowHolder = rowHolder;
    }
}
