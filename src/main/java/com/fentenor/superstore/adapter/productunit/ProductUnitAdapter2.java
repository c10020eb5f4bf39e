/*
 * Shows the units of measure for one product as editable rows, each with a quantity, a retail
 * price and an optional wholesale price, and collects what the user types. onBindViewHolder fills
 * each row from a single list of Unit objects, and each row's MutableWatcher writes edits back:
 * quantities go into the Unit objects, while prices go into two maps keyed by unit name. Callers
 * read the results through getUnits, getHashPrice and getHashPrice_ws. The flag string decides
 * whether the quantity field shows stock count, a reset zero or the ordered quantity. Whether
 * prices can be edited depends on PolicyChecker and the stored store info.
 */
package com.fentenor.superstore.adapter.productunit;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ExtruckSalesNewAdapter2;
import com.fentenor.superstore.dialog.ProductItemDialog;
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo;
import com.fentenor.superstore.utils.PolicyChecker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

public class ProductUnitAdapter2 extends RecyclerView.Adapter<ProductUnitAdapter2.ViewHolder> {

    private static LayoutInflater inflater = null;

    Context mContext;
    private ArrayList<Unit> arrResult = new ArrayList<>();
    private AdapterCallback callback;
    int viewType;
    /**
     * Retail prices typed per row, keyed by the row's unit name, so two rows with the same unit
     * name share one entry.
     */
    HashMap<String, String> hashPrice = new HashMap<>();
    /**
     * After construction this is the same list object as arrResult, so a change made through
     * either name shows in both.
     */
    private ArrayList<Unit> selected = new ArrayList<>();
    /**
     * Only "manage_inventory" and "entry2" are checked; any other value binds the ordered
     * quantity.
     */
    private String flag = "";
    HashMap<String, String> hashPrice_ws = new HashMap<String, String>();

    int parentPosition;
    ExtruckSalesNewAdapter2 extruckSalesNewAdapter2;

    /**
     * The caller's list is copied into a new list, so adding or removing rows leaves the caller's
     * list alone, but the Unit objects in it are still shared, and edits to them show through to
     * the caller.
     */
    public ProductUnitAdapter2(Context mContext, ArrayList<Unit> arrResult, ProductItemDialog adapter) {
        this.arrResult.clear();

        this.mContext = mContext;
        ArrayList<Unit> arrResultClone = new ArrayList<>();
        arrResultClone.addAll(arrResult);

        this.selected = this.arrResult = (ArrayList<Unit>)arrResultClone.clone();

        try {
            // A null dialog passes this cast and leaves callback null, which the Done-key handler
            // checks for.
            callback = (AdapterCallback) adapter;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    /**
     * Works like the other constructor but also stores the flag. With "entry2" it sets the
     * quantity of every unit to "0", and because the Unit objects are shared, this also changes
     * the caller's units.
     */
    public ProductUnitAdapter2(Context mContext, ArrayList<Unit> arrResult, ProductItemDialog adapter, String flag) {
        this.arrResult.clear();

        this.mContext = mContext;
        ArrayList<Unit> arrResultClone = new ArrayList<>();
        arrResultClone.addAll(arrResult);

        this.selected = this.arrResult = (ArrayList<Unit>)arrResultClone.clone();
        this.flag = flag;

        try {
            callback = (AdapterCallback) adapter;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }

        Timber.d("ProductUnitAdapter2>>>selected\t" + new Gson().toJson(this.selected));
        Timber.d("ProductUnitAdapter2>>>flag\t" + flag);

        if (flag.equals("entry2")) {
            for (int i = 0; i <= this.selected.size() - 1; i++) {
                this.selected.get(i).setQty("0");
            }
        }
    }

    /**
     * A single MutableWatcher is attached to all three edit fields; it works out which field
     * changed when the text changes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.uom) TextView uom;
        @BindView(R.id.txtQty) EditText txtQty;
        @BindView(R.id.txtPrice) EditText txtPrice;
        @BindView(R.id.checkBtn_rt) ImageButton checkBtn_rt;
        @BindView(R.id.checkBtn_ws) ImageButton checkBtn_ws;
        @BindView(R.id.txtPrice_ws) EditText txtPrice_ws;
        @BindView(R.id.lin_priceTxt_ws) LinearLayout lin_priceTxt_ws;

        MutableWatcher mWatcher;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            mWatcher = new MutableWatcher();

            txtQty.addTextChangedListener(mWatcher);
            txtPrice.addTextChangedListener(mWatcher);
            txtPrice_ws.addTextChangedListener(mWatcher);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_uom_pricing, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        // Holds only the view type of the most recently created holder.
        this.viewType = viewType;

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Unit unit = arrResult.get(position);

        // Price fields are locked when both policy flags are present and neither is "true". When
        // instore is "true", the stored access rights decide. Otherwise the fields are editable.
        if (PolicyChecker.getPolicy().getInstore_admin() != null && !PolicyChecker.getPolicy().getInstore_admin().equals("true")
                && PolicyChecker.getPolicy().getInstore() != null && !PolicyChecker.getPolicy().getInstore().equals("true")) {
            holder.txtPrice.setEnabled(false);
            holder.txtPrice_ws.setEnabled(false);
        } else if (PolicyChecker.getPolicy().getInstore() != null && PolicyChecker.getPolicy().getInstore().equals("true")) {
            boolean view_price = false;
            // An empty store-info string leaves view_price false, so the price fields are locked.
            String storeInfo = new DBHelper(Constants.getMPID(), mContext).getStoreInfo();

            ArrayList<StoreInfo> storeInfos = new ArrayList<>();
            if (!storeInfo.isEmpty()) {
                StoreInfo storeInfo_ = new Gson().fromJson(storeInfo, StoreInfo.class);
                storeInfos.add(storeInfo_);

                if (storeInfo_.getAccess_rights() != null) {
                    // The access rights are serialised again and parsed as a JsonObject so that
                    // the "inventory" key can be read. Prices become editable only when that key
                    // is present and true.
                    String json = new Gson().toJson(storeInfo_.getAccess_rights());
                    Type typeObject = new TypeToken<JsonObject>() {}.getType();
                    JsonObject stocks = new Gson().fromJson(json, typeObject);

                    if (stocks.getAsJsonPrimitive("inventory") != null) {
                        boolean inventory = stocks.getAsJsonPrimitive("inventory").getAsBoolean();
                        view_price = inventory;
                    }
                }
            }

            if (view_price) {
                holder.txtPrice.setEnabled(true);
                holder.txtPrice_ws.setEnabled(true);
            } else {
                holder.txtPrice.setEnabled(false);
                holder.txtPrice_ws.setEnabled(false);
            }
        } else {
            holder.txtPrice.setEnabled(true);
            holder.txtPrice_ws.setEnabled(true);
        }

        // This runs after the policy checks, so the setting locks the wholesale field even when
        // the policy enabled it.
        if (Constants.getSettingsConfig().pricing.disabled_wholesale_inputs) {
            holder.txtPrice_ws.setEnabled(false);
            holder.txtPrice_ws.setFocusable(false);
        }

        // Every bind resets the unit's selected price type from the activity, which drops any
        // toggle made before the row was rebound.
        if (Main2Activity.previousSelectedPriceType.toLowerCase().equals("wholesale")) {
            setViewActive(holder.checkBtn_rt, false);
            setViewActive(holder.checkBtn_ws, true);
            unit.setSelected_price_type("wholesale");
        } else {
            setViewActive(holder.checkBtn_rt, true);
            setViewActive(holder.checkBtn_ws, false);
            unit.setSelected_price_type("retail");
        }

        // The watcher is switched off while the fields are filled from the model. On a first bind
        // its holder is still unset until below, and later fills would only write the model's own
        // values back.
        holder.mWatcher.setActive(false);

        // In manage_inventory mode the quantity field shows the stock count and the price-type
        // buttons are hidden. In entry2 mode it always shows "0".
        if (flag.equals("manage_inventory")) {
            holder.txtQty.setText(String.valueOf(arrResult.get(position).getStock_count()));
            holder.checkBtn_rt.setVisibility(View.GONE);
            holder.checkBtn_ws.setVisibility(View.GONE);
        } else if (flag.equals("entry2")) {
            holder.txtQty.setText("0");
        } else {
            holder.txtQty.setText(String.valueOf(arrResult.get(position).getQty()));
        }
        holder.txtPrice.setText(String.valueOf(arrResult.get(position).getUnit_price()));

        // The wholesale row is shown only for units that carry a wholesale price.
        if (unit.getUnit_ws() != null) {
            holder.lin_priceTxt_ws.setVisibility(View.VISIBLE);
            holder.txtPrice_ws.setText(unit.getUnit_ws());
        } else {
            holder.lin_priceTxt_ws.setVisibility(View.GONE);
        }

        holder.uom.setText(arrResult.get(position).getUnit());
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setHolder(holder);

        holder.mWatcher.setActive(true);

        // Highlights the unit label while the quantity field has focus. An empty field is set to
        // "0" on both gaining and losing focus, and because the watcher is active by then, that
        // "0" is also stored as the quantity.
        holder.txtQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.uom.setBackgroundColor(mContext.getResources().getColor(R.color.green_button));
                } else {
                    holder.uom.setBackgroundColor(mContext.getResources().getColor(R.color.underline_grey));
                    if (holder.txtQty.getText().toString().equals("")) {
                        holder.txtQty.setText("0");
                    }
                }

                if (holder.txtQty.getText().toString().equals("")) {
                    holder.txtQty.setText("0");
                }
            }
        });

        // An empty retail price becomes "0" on any focus change, and the active watcher puts that
        // "0" into hashPrice.
        holder.txtPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (holder.txtPrice.getText().toString().equals("")) {
                    holder.txtPrice.setText("0");
                }
            }
        });

        holder.txtPrice_ws.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (holder.txtPrice_ws.getText().toString().equals("")) {
                    holder.txtPrice_ws.setText("0");
                }
            }
        });

        holder.txtQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the Done action and tells the dialog that editing ended; any other
                // action returns false and gets the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (callback!=null) callback.notifyDoneEditting();
                    return true;
                }

                return false;
            }
        });

        // The retail and wholesale buttons act as one switch: a tap on either one flips both, so
        // exactly one carries the "checked" tag. For example, tapping retail while it is checked
        // makes wholesale active and sets the type to "wholesale".
        holder.checkBtn_rt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag().equals("checked")) {
                    setViewActive(v, false);
                    setViewActive(holder.checkBtn_ws, true);

                    //set to wholesale price
                    unit.setSelected_price_type("wholesale");
                } else {
                    setViewActive(v, true);
                    setViewActive(holder.checkBtn_ws, false);

                    //set to retail price
                    unit.setSelected_price_type("retail");
                }
            }
        });

        holder.checkBtn_ws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag().equals("checked")) {
                    setViewActive(v, false);
                    setViewActive(holder.checkBtn_rt, true);

                    //set to retail price
                    unit.setSelected_price_type("retail");
                } else {
                    setViewActive(v, true);
                    setViewActive(holder.checkBtn_rt, false);

                    //set to wholesale price
                    unit.setSelected_price_type("wholesale");
                }
            }
        });

        // The input type is set last, on every bind, because it depends on the unit name.
        checkQtyInputAllowDecimal(unit, holder);
    }

    /**
     * The tag is the only record of a button's state; the click handlers read it to decide which
     * way to flip.
     */
    private void setViewActive(View v, boolean active) {
        if (active) {
            v.setBackgroundResource(R.drawable.check_active);
            v.setTag("checked");
        } else {
            v.setBackgroundResource(R.drawable.check_inactive);
            v.setTag("");
        }
    }

    /**
     * Stays attached for the holder's whole life. setActive turns writing on or off, while
     * setPosition and setHolder say which unit it writes to and which fields it compares against.
     */
    class MutableWatcher implements TextWatcher {

        private int mPosition;
        private boolean mActive;
        private ViewHolder holder;

        void setPosition(int position) {
            mPosition = position;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (mActive) {
                // Finds which field changed by comparing the hash code of the changed text with
                // each field's current text, in the order quantity, retail price, wholesale price.
                // The first match wins.
                if (holder.txtQty.getText().hashCode() == editable.hashCode()) {
                    // txtQty
                    if (editable.toString().matches("[0]+[0-9]")) {
                        // Reached only for text made of zeros followed by exactly one digit. The
                        // pattern keeps the last character, so "05" becomes "5" and "00" becomes
                        // "0". "010" does not match and is stored as typed.
                        String digits = editable.toString().replaceFirst("^0+(?=.)", "");
                        // clear and append run this watcher again before the outer call continues.
                        // Those nested passes store "" and then the value without leading zeros,
                        // and the outer call then stores that value again.
                        editable.clear();
                        editable.append(digits);

                        // In manage_inventory mode the field holds the stock count, so the value
                        // goes to setStock_count; otherwise it is the ordered quantity.
                        if (flag.equals("manage_inventory"))
                            selected.get(mPosition).setStock_count(digits);
                        else
                            selected.get(mPosition).setQty(digits);
                    } else {
                        if (flag.equals("manage_inventory"))
                            selected.get(mPosition).setStock_count(editable.toString());
                        else
                            selected.get(mPosition).setQty(editable.toString());
                    }
                } else if (holder.txtPrice.getText().hashCode() == editable.hashCode()) {
                    // txtPrice
                    if (editable.toString().matches("[0]+[0-9]")) {
                        String digits = editable.toString().replaceFirst("^0+(?=.)", "");
                        editable.clear();
                        editable.append(digits);

                        // The nested passes from clear and append put "" and then the value
                        // without leading zeros first. This put runs last and stores it again.
                        hashPrice.put(selected.get(mPosition).getUnit(), editable.toString());
                    } else {
                        // Every other edit, including an empty field, is stored as typed under the
                        // unit name.
                        hashPrice.put(selected.get(mPosition).getUnit(), editable.toString());
                    }
                } else if (holder.txtPrice_ws.getText().hashCode() == editable.hashCode()) {
                    // txtPrice_ws
                    if (editable.toString().matches("[0]+[0-9]")) {
                        String digits = editable.toString().replaceFirst("^0+(?=.)", "");
                        editable.clear();
                        editable.append(digits);

                        // As with the retail price, the nested passes from clear and append store
                        // values first, and this put stores the trimmed value last.
                        hashPrice_ws.put(selected.get(mPosition).getUnit(), editable.toString());
                    } else {
                        hashPrice_ws.put(selected.get(mPosition).getUnit(), editable.toString());
                    }
                }
            }
        }

        public void setHolder(ViewHolder holder) {
            this.holder = holder;
        }
    }

    private void checkQtyInputAllowDecimal(Unit unit, ProductUnitAdapter2.ViewHolder holder) {
        // The unit name is compared without regard to case, so "Kilo" and "KILO" also allow
        // decimal quantities; every other unit takes whole numbers only.
        if(unit.getUnit().toLowerCase().equals("kilo")) {
            holder.txtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        else {
            holder.txtQty.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    @Override
    public int getItemCount() {
        return arrResult.size();
    }

    /**
     * Parses the stored quantity as an int, adds the change and never goes below zero. For
     * example, "3" with -5 gives -2, which is stored as "0", and "3" with 2 gives "5". The stored
     * quantity must parse as an int. Nothing is redrawn here.
     */
    public void setUpdateQty(int itemPosition, int addQty) {
        int s_qty = Integer.parseInt(arrResult.get(itemPosition).getQty());
        int total_qty = s_qty + addQty;

        Timber.d("addQty " + addQty);
        Timber.d("s_qty " + s_qty);

        if (total_qty < 0) {
            arrResult.get(itemPosition).setQty(String.valueOf(0));
            Timber.d("set to xzero");
        } else {
            arrResult.get(itemPosition).setQty(String.valueOf(total_qty));
            Timber.d("new QTY :" + new Gson().toJson(arrResult.get(itemPosition)));
        }
    }

    public interface AdapterCallback {
        void notifyDoneEditting();
    }

    /**
     * This is the same list as arrResult, so it reflects add, addAll, removeAll and the quantities
     * the watcher writes.
     */
    public ArrayList<Unit> getUnits() {
        return selected;
    }

    /**
     * Holds only the units whose retail price field was edited or refilled with "0" on a focus
     * change.
     */
    public HashMap<String, String> getHashPrice() {
        return hashPrice;
    }

    public HashMap<String, String> getHashPrice_ws() {
        return hashPrice_ws;
    }

    /**
     * Merges by unit name: each incoming unit either replaces the row with the same unit name or
     * is added at the end. The view is not refreshed.
     */
    public void addAll(ArrayList<Unit> modifiers) {
        for (Unit modifier : modifiers) {
            add(modifier);
        }
    }

    private void add(Unit modifier) {
        int i = 0;
        // The index equals the list size after the loop only when no name matched. With rows "pc"
        // and "box", adding "kilo" ends at 2 and appends, while adding "box" stops at 1 and
        // replaces that row.
        for (i = 0; i< arrResult.size(); i++) {
            if (arrResult.get(i).getUnit().equals(modifier.getUnit())) { arrResult.set(i, modifier);
                Timber.d("LUHHHH may laman");
                break; }
        }

        if (i == arrResult.size()) {
            arrResult.add(modifier);
        }
    }

    private String computeUnitAmount(Unit item) {
        double unit_price = Double.parseDouble(item.getUnit_price());
        double qty = Double.parseDouble(item.getQty());

        return null;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    /**
     * Empties both arrResult and selected, since they are the same list, and redraws; the two
     * price maps keep their entries.
     */
    public void removeAll() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next bind and the next watcher write; rows already shown are not
     * refreshed.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }
}
