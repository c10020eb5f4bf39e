/*
 * Shows one order line in a dialog so the user can change its quantity and, where policy allows,
 * its retail and wholesale prices. Each constructor is for a different calling screen: it fills
 * the boxes from the line and decides which price boxes are editable from the policy flags, stored
 * access rights and settings. On confirm, callSubmit writes the typed values back into the same
 * ProductDetailForSO2 object, works out the amount and hands it to the screen through
 * DialogCallback. Two check buttons store the retail or wholesale choice in their view tags, and
 * the submit step reads that choice back through the line's first unit.
 */
package com.fentenor.superstore.dialog;

import static com.fentenor.superstore.Constants.getMPID;
import static com.fentenor.superstore.utils.GeneralUtils.hideKeyboard;
import static com.fentenor.superstore.utils.PolicyChecker.getPolicy;
import static com.fentenor.superstore.utils.PolicyChecker.policy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.productunit.ProductUnitAdapter2;
import com.fentenor.superstore.fragment.ExtruckSalesEntry2;
import com.fentenor.superstore.fragment.OrderSummaryFragment;
import com.fentenor.superstore.fragment.instore_receiving.InstoreReceiving;
import com.fentenor.superstore.fragment.salesentry_v2.SalesEntryFragment;
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * A dialog bound with ButterKnife, so the views below are only usable after the constructor calls
 * setContentView and bind. It edits the ProductDetailForSO2 it was given in place, so the caller's
 * object changes even before the callback runs.
 */
public class SummaryItemDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    int unitPostion = 0;
    ArrayList<Unit> units = new ArrayList<Unit>();
    /**
     * One watcher instance is shared by the quantity box and both price boxes, so its active flag
     * applies to all three at once.
     */
    MutableWatcher mWatcher;
    /**
     * Set from outside through setParentPosition and copied into the line as its item-list
     * position on confirm; it stays 0 if the caller never sets it.
     */
    int parentPosition;
    private Context mContext;
    private String flag = "";
    @BindView(R.id.lin_priceTxt)
    LinearLayout lin_priceTxt;
    @BindView(R.id.lin_priceTxt_ws)
    LinearLayout lin_priceTxt_ws;
    private ProductUnitAdapter2 unitAdapter;

    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.uom)
    TextView uom;
    @BindView(R.id.txtQty)
    TextView txtQty;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtPrice_ws)
    TextView txtPrice_ws;
    /**
     * The calling fragment cast to the callback interface; callSubmit reports the edited line
     * through it just before the dialog closes.
     */
    private DialogCallback callback;

    private ProductDetailForSO2 productDetailForSO;

    /**
     * Implemented by each calling fragment to get the edited line back; the same object passed
     * into the constructor is what arrives here.
     */
    public interface DialogCallback {
        public void onUpdateSummaryItem(ProductDetailForSO2 productDetailForSO);
    }
    @BindView(R.id.radPrice)
    RadioGroup radPrice;
    @BindView(R.id.radOld)
    RadioButton radOld;
    @BindView(R.id.radNew)
    RadioButton radNew;

    /**
     * The wholesale and retail check buttons keep their state in the view tag ("checked" or ""),
     * which setViewActive writes and the click listeners read.
     */
    @BindView(R.id.checkBtn_ws)
    ImageButton checkBtn_ws;
    @BindView(R.id.checkBtn_rt)
    ImageButton checkBtn_rt;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    private Cache cache;
    /**
     * Kept so callSubmit can tell the receiving screen apart with instanceof and skip the price
     * handling for it.
     */
    Fragment fragment;

    /**
     * Constructor for the truck sales screen: price boxes follow policy and access rights, the
     * check buttons follow the line's price type, and an old/new price choice appears when the
     * stored and latest prices differ.
     */
    public SummaryItemDialog(Context mContext, ExtruckSalesEntry2 fragment, ProductDetailForSO2 productDetailForSO2) {
        super(mContext);
        this.productDetailForSO = productDetailForSO2;
        this.fragment = fragment;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_summary_item_adjustment2);
        ButterKnife.bind(this);
        cache = Cache.getInstance(mContext);
        this.mContext = mContext;

        // The cast fails at once if the fragment does not implement DialogCallback, so a bad
        // caller is caught before the dialog is shown rather than on confirm.
        try {
            callback = (DialogCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement callback.");
        }

        // Price editing is turned off for the kabisig and sales_man policies. Only when neither is
        // set does the instore flag lead to a check of the stored access rights; with no flag set
        // the boxes keep the layout's default.
        if(policy.getKabisig().equals("true") || getPolicy().getSales_man().equals("true")) {
            txtPrice.setEnabled(false);
            txtPrice_ws.setEnabled(false);
        } else if (getPolicy().getInstore().equals("true")) {
            // Reads the stored store info JSON. An empty string leaves the list empty, so access
            // stays false and both price boxes end up disabled.
            DBHelper db = new DBHelper(getMPID(), mContext);
            String storeInfo = db.getStoreInfo();

            List<StoreInfo> storeInfoList = new ArrayList<>();
            boolean hasInventoryPriceAccess = false;
            if (!storeInfo.isEmpty()) {
                storeInfoList.add(new Gson().fromJson(storeInfo, StoreInfo.class));
            }

            if (!storeInfoList.isEmpty()) {
                if (storeInfoList.get(0).getAccess_rights() != null) {
                    // The access rights object is turned back into JSON and parsed again as a Gson
                    // JsonObject so the "inventory" key can be read whatever Java type holds it. A
                    // missing key keeps the default of false.
                    String access_rights = new Gson().toJson(storeInfoList.get(0).getAccess_rights());
                    Type type = new TypeToken<JsonObject>() {}.getType();
                    JsonObject jsonObject = new Gson().fromJson(access_rights, type);

                    if (jsonObject.getAsJsonPrimitive("inventory") != null) {
                        hasInventoryPriceAccess = jsonObject.getAsJsonPrimitive("inventory").getAsBoolean();
                    }
                }
            }
            // Only a true "inventory" right enables both price boxes; for example, rights of
            // {"inventory": false} or no rights object at all leave them disabled.
            if(hasInventoryPriceAccess) {
                txtPrice.setEnabled(true);
                txtPrice_ws.setEnabled(true);
            } else {
                txtPrice.setEnabled(false);
                txtPrice_ws.setEnabled(false);
            }
        }

        description.setText(productDetailForSO.getDescription());
        uom.setText(productDetailForSO.getUnit_name());
        txtQty.setText(productDetailForSO.getUnit_qty());
        txtPrice.setText(productDetailForSO.getUnit_price());
        txtPrice_ws.setText(productDetailForSO.getUnit_ws());
        // This settings switch runs after the policy checks, so it turns off the wholesale box
        // even where the access rights had enabled it. Removing focusability too keeps the
        // keyboard from landing on it.
        if (Constants.getSettingsConfig().pricing.disabled_wholesale_inputs) {
            txtPrice_ws.setEnabled(false);
            txtPrice_ws.setFocusable(false);
        }

        // The match ignores case, so "Wholesale" and "WHOLESALE" both light the wholesale button;
        // any other value, including an empty one, lights retail.
        if(productDetailForSO.getPrice_type().toLowerCase(Locale.ROOT).equals("wholesale")) {
            setViewActive(checkBtn_rt, false);
            setViewActive(checkBtn_ws, true);
        } else {
            setViewActive(checkBtn_rt, true);
            setViewActive(checkBtn_ws, false);
        }

        // The click listeners are attached only for instore admins whose cached company name
        // matches the one string checked here. For everyone else the buttons show the line's type
        // but clicking them does nothing.
        if((getPolicy().getInstore_admin() != null) && (getPolicy().getInstore_admin().equals("true"))) {
            if(cache.getString("company").toLowerCase(Locale.ROOT).equals("unilever")) {
                checkBtn_rt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking either button toggles, so clicking the checked one moves the
                        // choice to the other. The type is written both on the first unit (as
                        // "retail" or "wholesale") and on the line (as the saved string resource),
                        // because the amount step reads both.
                        if(v.getTag() != null && v.getTag().equals("checked")) {
                            setViewActive(v, false);
                            setViewActive(checkBtn_ws, true);
                            productDetailForSO.getUnits().get(0).setSelected_price_type("wholesale");

                            productDetailForSO.setPrice_type(mContext.getString(R.string.price_type_wholesale_save));
                        } else {
                            setViewActive(v, true);
                            setViewActive(checkBtn_ws, false);
                            productDetailForSO.getUnits().get(0).setSelected_price_type("retail");

                            productDetailForSO.setPrice_type(mContext.getString(R.string.price_type_retail_save));
                        }
                    }
                });
                checkBtn_ws.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(v.getTag() != null && v.getTag().equals("checked")) {
                            setViewActive(v, false);
                            setViewActive(checkBtn_rt, true);
                            productDetailForSO.getUnits().get(0).setSelected_price_type("retail");

                            productDetailForSO.setPrice_type(mContext.getString(R.string.price_type_retail_save));
                        } else {
                            setViewActive(v, true);
                            setViewActive(checkBtn_rt, false);
                            productDetailForSO.getUnits().get(0).setSelected_price_type("wholesale");

                            productDetailForSO.setPrice_type(mContext.getString(R.string.price_type_wholesale_save));
                        }
                    }
                });
            }
}
        // Let the user choose between the stored price and the latest price when they differ
        if(productDetailForSO.getLatest_unit_price() != null && (!productDetailForSO.getLatest_unit_price().equals("") && Double.parseDouble(productDetailForSO.getLatest_unit_price()) != Double.parseDouble(productDetailForSO.getUnit_price()))
                || productDetailForSO.getLatest_unit_ws() != null && (!productDetailForSO.getLatest_unit_ws().equals("") && Double.parseDouble(productDetailForSO.getLatest_unit_ws()) != Double.parseDouble(productDetailForSO.getUnit_ws()))) {
            // Prices are compared as numbers, so "10" and "10.0" count as equal and keep the
            // choice hidden, while a stored retail price of 10 and a latest one of 12 shows it.
            radPrice.setVisibility(View.VISIBLE);

            String oldPrice = "";
            oldPrice = "OLD Price: Ret: " + productDetailForSO.getUnit_price() + " Ws :" + productDetailForSO.getUnit_ws();

            String newPrice = "";
            // When only one of the latest prices exists, the other side of the "New" label falls
            // back to the stored price, so the label always shows two values.
            if(productDetailForSO.getLatest_unit_price() != null) {
                newPrice = "New Price:  Ret: " + productDetailForSO.getLatest_unit_price();
            } else {
                newPrice = "New Price:  Ret: " + productDetailForSO.getUnit_price();
            }
            if(productDetailForSO.getLatest_unit_ws() != null) {
                newPrice += " Ws: " + productDetailForSO.getLatest_unit_ws();
            } else {
                newPrice += " Ws: " + productDetailForSO.getUnit_ws();
            }

            radOld.setText(oldPrice);
            radNew.setText(newPrice);

            // Picking a radio button copies that set of prices into the two boxes; the text change
            // also passes through the shared watcher.
            radNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        txtPrice.setText(productDetailForSO.getLatest_unit_price());
                        txtPrice_ws.setText(productDetailForSO.getLatest_unit_ws());
                    }
                }
            });

            radOld.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        txtPrice.setText(productDetailForSO.getUnit_price());
                        txtPrice_ws.setText(productDetailForSO.getUnit_ws());
                    }
                }
            });
        } else {
            radPrice.setVisibility(View.GONE);
        }
        // The watcher is added only after the boxes have been filled and is switched on right
        // after, so it reacts to what the user types and to later setText calls, not to the loaded
        // values.
        mWatcher = new MutableWatcher();
        txtQty.addTextChangedListener(mWatcher);
        txtPrice.addTextChangedListener(mWatcher);
        txtPrice_ws.addTextChangedListener(mWatcher);
        mWatcher.setActive(true);
        // Run last so the quantity box's input type matches the line's unit before the user types.
        checkQtyInputAllowDecimal(productDetailForSO);
    }


    /**
     * Constructor for the order summary screen: same policy and access rights rules for the price
     * boxes, but no old/new price choice and no check-button listeners.
     */
    public SummaryItemDialog(Context mContext, OrderSummaryFragment fragment, ProductDetailForSO2 productDetailForSO2) {
        super(mContext);
        this.productDetailForSO = productDetailForSO2;
        this.fragment = fragment;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_summary_item_adjustment2);
        ButterKnife.bind(this);
        cache = Cache.getInstance(mContext);
        this.mContext = mContext;

        try {
            callback = (DialogCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement callback.");
        }
        // Hidden here, so the radio buttons and their listeners are never used from this screen.
        radPrice.setVisibility(View.GONE);

        if(policy.getKabisig().equals("true") || getPolicy().getSales_man().equals("true")) {
            txtPrice.setEnabled(false);
            txtPrice_ws.setEnabled(false);
        } else if (getPolicy().getInstore().equals("true")) {
            DBHelper db = new DBHelper(getMPID(), mContext);
            String storeInfo = db.getStoreInfo();

            List<StoreInfo> storeInfoList = new ArrayList<>();
            boolean hasInventoryPriceAccess = false;
            if (!storeInfo.isEmpty()) {
                storeInfoList.add(new Gson().fromJson(storeInfo, StoreInfo.class));
            }

            if (!storeInfoList.isEmpty()) {
                if (storeInfoList.get(0).getAccess_rights() != null) {
                    String access_rights = new Gson().toJson(storeInfoList.get(0).getAccess_rights());
                    Type type = new TypeToken<JsonObject>() {}.getType();
                    JsonObject jsonObject = new Gson().fromJson(access_rights, type);

                    if (jsonObject.getAsJsonPrimitive("inventory") != null) {
                        hasInventoryPriceAccess = jsonObject.getAsJsonPrimitive("inventory").getAsBoolean();
                    }
                }
            }
            if(hasInventoryPriceAccess) {
                txtPrice.setEnabled(true);
                txtPrice_ws.setEnabled(true);
            } else {
                txtPrice.setEnabled(false);
                txtPrice_ws.setEnabled(false);
            }
        }

        // For the sales_man policy the wholesale row is shown even though the policy check above
        // has disabled it, so its price is visible but not editable.
        if(getPolicy().getSales_man().equals("true")) {
            lin_priceTxt_ws.setVisibility(View.VISIBLE);
        }

        description.setText(productDetailForSO2.getDescription());
        uom.setText(productDetailForSO2.getUnit_name());
        txtQty.setText(productDetailForSO2.getUnit_qty());
        txtPrice.setText(productDetailForSO2.getUnit_price());
        txtPrice_ws.setText(productDetailForSO2.getUnit_ws());

        mWatcher = new MutableWatcher();
        txtQty.addTextChangedListener(mWatcher);
        txtPrice.addTextChangedListener(mWatcher);
        txtPrice_ws.addTextChangedListener(mWatcher);
        mWatcher.setActive(true);
        checkQtyInputAllowDecimal(productDetailForSO2);
    }

    /**
     * Constructor for the receiving screen, which only edits the quantity: both price rows are
     * hidden and no policy check runs.
     */
    public SummaryItemDialog(Context mContext, InstoreReceiving fragment, ProductDetailForSO2 productDetailForSO2) {
        super(mContext);
        this.productDetailForSO = productDetailForSO2;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_summary_item_adjustment2);
        ButterKnife.bind(this);
        this.fragment = fragment;
        cache = Cache.getInstance(mContext);
        this.mContext = mContext;

        try {
            callback = (DialogCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement callback.");
        }
        radPrice.setVisibility(View.GONE);

        description.setText(productDetailForSO2.getDescription());
        uom.setText(productDetailForSO2.getUnit_name());
        // Hiding these rows is what lets callSubmit skip the price boxes for this screen; their
        // contents are never read back here.
        lin_priceTxt.setVisibility(View.GONE);
        lin_priceTxt_ws.setVisibility(View.GONE);
        // Quantity and unit come from the first unit rather than from the line's own fields, and
        // callSubmit writes the quantity back to that same unit.
        txtQty.setText(productDetailForSO2.getUnits().get(0).getQty());
        uom.setText(productDetailForSO2.getUnits().get(0).getUnit());
        uom.setBackgroundColor(mContext.getResources().getColor(R.color.green_button));
        mWatcher = new MutableWatcher();
        txtQty.addTextChangedListener(mWatcher);
        txtPrice.addTextChangedListener(mWatcher);
        txtPrice_ws.addTextChangedListener(mWatcher);
        mWatcher.setActive(true);
        // Focus and keyboard go straight to the quantity, the only input left on this screen.
        txtQty.requestFocus();
        GeneralUtils.showKeyboard(txtQty);

        checkQtyInputAllowDecimal(productDetailForSO2);
    }

    /**
     * Constructor for the sales entry screen: price boxes follow policy and access rights, the
     * check buttons always have click listeners, and the unit label turns green while the quantity
     * box has focus.
     */
    public SummaryItemDialog(Context mContext, SalesEntryFragment fragment, ProductDetailForSO2 productDetailForSO2) {
        super(mContext);
        this.productDetailForSO = productDetailForSO2;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_summary_item_adjustment2);
        ButterKnife.bind(this);
        this.fragment = fragment;
        cache = Cache.getInstance(mContext);
        this.mContext = mContext;

        try {
            callback = (DialogCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement callback.");
        }
        radPrice.setVisibility(View.GONE);

        if(policy.getKabisig().equals("true") || getPolicy().getSales_man().equals("true")) {
            txtPrice.setEnabled(false);
            txtPrice_ws.setEnabled(false);
        } else if (getPolicy().getInstore().equals("true")) {
            DBHelper db = new DBHelper(getMPID(), mContext);
            String storeInfo = db.getStoreInfo();

            List<StoreInfo> storeInfoList = new ArrayList<>();
            boolean hasInventoryPriceAccess = false;
            if (!storeInfo.isEmpty()) {
                storeInfoList.add(new Gson().fromJson(storeInfo, StoreInfo.class));
            }

            if (!storeInfoList.isEmpty()) {
                if (storeInfoList.get(0).getAccess_rights() != null) {
                    String access_rights = new Gson().toJson(storeInfoList.get(0).getAccess_rights());
                    Type type = new TypeToken<JsonObject>() {}.getType();
                    JsonObject jsonObject = new Gson().fromJson(access_rights, type);

                    if (jsonObject.getAsJsonPrimitive("inventory") != null) {
                        hasInventoryPriceAccess = jsonObject.getAsJsonPrimitive("inventory").getAsBoolean();
                    }
                }
            }
            if(hasInventoryPriceAccess) {
                txtPrice.setEnabled(true);
                txtPrice_ws.setEnabled(true);
            } else {
                txtPrice.setEnabled(false);
                txtPrice_ws.setEnabled(false);
            }
        }
        // Colours the unit label to show whether the quantity box is focused: green with focus,
        // grey without.
        txtQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    uom.setBackgroundColor(mContext.getResources().getColor(R.color.green_button));
                } else {
                    uom.setBackgroundColor(mContext.getResources().getColor(R.color.underline_grey));
                }
            }
        });
        description.setText(productDetailForSO.getDescription());
        uom.setText(productDetailForSO.getUnit_name());
        txtQty.setText(productDetailForSO.getUnit_qty());
        txtPrice.setText(productDetailForSO.getUnit_price());
        txtPrice_ws.setText(productDetailForSO.getUnit_ws());
        if (Constants.getSettingsConfig().pricing.disabled_wholesale_inputs) {
            txtPrice_ws.setEnabled(false);
            txtPrice_ws.setFocusable(false);
        }

        // Wholesale is lit when the screen's last choice was wholesale and this unit is not set to
        // retail, or when this unit has any type other than retail. For example, last choice
        // "Wholesale" with type "" lights wholesale, last choice "Retail" with type "" lights
        // retail, and type "wholesale" lights wholesale whatever the last choice was.
        String selected_price_type = productDetailForSO.getUnits().get(0).getSelected_price_type();
        if((Main2Activity.previousSelectedPriceType.toLowerCase().equals("wholesale") && !selected_price_type.toLowerCase().equals("retail")) ||
                (!selected_price_type.equals("") && !selected_price_type.toLowerCase().equals("retail"))) {
            setViewActive(checkBtn_rt, false);
            setViewActive(checkBtn_ws, true);
        } else {
            setViewActive(checkBtn_rt, true);
            setViewActive(checkBtn_ws, false);
        }
        // Unlike the truck sales screen, these listeners have no policy condition, so the user on
        // this screen can always switch between retail and wholesale.
        checkBtn_rt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getTag() != null && v.getTag().equals("checked")) {
                    setViewActive(v, false);
                    setViewActive(checkBtn_ws, true);
                    productDetailForSO.getUnits().get(0).setSelected_price_type("wholesale");

                    productDetailForSO.setPrice_type(mContext.getString(R.string.price_type_wholesale_save));
                } else {
                    setViewActive(v, true);
                    setViewActive(checkBtn_ws, false);
                    productDetailForSO.getUnits().get(0).setSelected_price_type("retail");

                    productDetailForSO.setPrice_type(mContext.getString(R.string.price_type_retail_save));
                }
            }
        });
        checkBtn_ws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getTag() != null && v.getTag().equals("checked")) {
                    setViewActive(v, false);
                    setViewActive(checkBtn_rt, true);
                    productDetailForSO.getUnits().get(0).setSelected_price_type("retail");

                    productDetailForSO.setPrice_type(mContext.getString(R.string.price_type_retail_save));
                } else {
                    setViewActive(v, true);
                    setViewActive(checkBtn_rt, false);
                    productDetailForSO.getUnits().get(0).setSelected_price_type("wholesale");

                    productDetailForSO.setPrice_type(mContext.getString(R.string.price_type_wholesale_save));
                }
            }
        });

        // As in the other constructors, the watcher is added after the loaded values are set so
        // they are not cleared.
        mWatcher = new MutableWatcher();
        txtQty.addTextChangedListener(mWatcher);
        txtPrice.addTextChangedListener(mWatcher);
        txtPrice_ws.addTextChangedListener(mWatcher);
        mWatcher.setActive(true);
        checkQtyInputAllowDecimal(productDetailForSO);
    }


    /**
     * Builds only the base Dialog: no layout is set and no views are bound, so the other members
     * cannot be used on a dialog made this way.
     */
    protected SummaryItemDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Left empty, so pointer capture changes have no effect on this dialog.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Left empty, so this dialog adds no keyboard shortcut groups.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {

    }

    /**
     * Confirm handler: checks the quantity, saves the typed prices, works out the amount, writes
     * everything into the line, reports it through the callback and closes the dialog.
     */
    @OnClick(R.id.btn_confirm)
    void callSubmit() {

        // An empty box counts as 0 and is refused by the check below. Text that is not a number at
        // all, such as ".", would make parseDouble throw here, since it is outside the try below.
        double parseDoubl = Double.parseDouble((!txtQty.getText().toString().equals(""))?txtQty.getText().toString():"0");

        // Zero and negative quantities keep the dialog open with an error on the box and change
        // nothing in the line.
        if (parseDoubl <= 0) {
            txtQty.setError("Quantity Must be greater than Zero.");
            return;
        }
            // Written before any price check, so this position stays on the line even if the price
            // check below refuses the input.
            productDetailForSO.setItemlist_position(String.valueOf(parentPosition));

                // Edited prices are saved before the amount is computed, so the amount uses what
                // the user typed. The old prices are put back if the chosen one does not parse.
                Unit firstUnit = productDetailForSO.getUnits().get(0);
                String[] oldPrices = {productDetailForSO.getUnit_price(), productDetailForSO.getUnit_ws(), firstUnit.getUnit_price(), firstUnit.getUnit_ws()};
                // On the receiving screen the price boxes are hidden, so the stored prices are
                // kept and only the unit's price type is given a default.
                if(!(fragment instanceof InstoreReceiving)) {
                    productDetailForSO.setUnit_price(String.valueOf(txtPrice.getText()));
                    productDetailForSO.setUnit_ws(String.valueOf(txtPrice_ws.getText()));

                    productDetailForSO.getUnits().get(0).setUnit_price(String.valueOf(txtPrice.getText()));
                    productDetailForSO.getUnits().get(0).setUnit_ws(String.valueOf(txtPrice_ws.getText()));
                } else {
                    // Setting a null type to "retail" lets the amount step below call toLowerCase
                    // on it. It also makes a line with no type count as retail there.
                    if(productDetailForSO.getUnits().get(0).getSelected_price_type() == null) {
                        productDetailForSO.getUnits().get(0).setSelected_price_type("retail");
                    }
                }

                // In both branches the wholesale price is used when the unit's selected type is
                // set and is anything but "retail" (ignoring case). A blank type follows the line's
                // price type, or the spinner when that is blank too, as the boxes shown do.
                // For example, "Retail" picks unit_price, "wholesale" picks unit_ws, and "" with a
                // retail line picks unit_price. The chosen price must parse as a number.
                double newAmt;
                try {
                newAmt = Double.parseDouble(
                                (!productDetailForSO.getPrice_type().equals("")) ?
                                        ((productDetailForSO.getPrice_type().equals(getContext().getString(R.string.price_type_wholesale_save))
                                                && !productDetailForSO.getUnits().get(0).getSelected_price_type().toLowerCase().equals("retail") ||
                                                !productDetailForSO.getUnits().get(0).getSelected_price_type().equals("") && !productDetailForSO.getUnits().get(0).getSelected_price_type().toLowerCase().equals("retail")) ? productDetailForSO.getUnit_ws() : productDetailForSO.getUnit_price())
                                        : (Main2Activity.retWsSpinnerSelected.equals("Wholesale") && !productDetailForSO.getUnits().get(0).getSelected_price_type().toLowerCase().equals("retail")) || !productDetailForSO.getUnits().get(0).getSelected_price_type().equals("") && !productDetailForSO.getUnits().get(0).getSelected_price_type().toLowerCase().equals("retail") ? productDetailForSO.getUnit_ws() : productDetailForSO.getUnit_price()
                );

                // Under the kabisig policy the cached kabisig price type replaces the choice made
                // above: the wholesale price is used only if that value equals the saved wholesale
                // string, and a null or different value gives the retail price.
                if(policy.getKabisig().equals("true")) {
                    newAmt = ((cache.getString("kabisig_price_type") != null) && (cache.getString("kabisig_price_type").equals(mContext.getString(R.string.price_type_wholesale_save))) ? Double.parseDouble(productDetailForSO.getUnit_ws()) : Double.parseDouble(productDetailForSO.getUnit_price()));
                }
                } catch (NumberFormatException e) {
                    // All four fields are put back so a refused submit leaves the line as it was.
                    // The error goes on the retail box if that text does not parse, otherwise on
                    // the wholesale box.
                    productDetailForSO.setUnit_price(oldPrices[0]);
                    productDetailForSO.setUnit_ws(oldPrices[1]);
                    firstUnit.setUnit_price(oldPrices[2]);
                    firstUnit.setUnit_ws(oldPrices[3]);
                    (isNumber(String.valueOf(txtPrice.getText())) ? txtPrice_ws : txtPrice).setError("Price must be a number.");
                    return;
                }

                // Quantity is stored in three places and the amount in two, all from the same
                // parsed values. For example, quantity "3" with a chosen price of "12.5" gives a
                // quantity of 3.0 and amounts of "37.5".
                if(!(fragment instanceof InstoreReceiving)) {
                    Timber.d("callSubmit>>>here");
                    productDetailForSO.setUnit_qty(String.valueOf((parseDoubl)));
                    productDetailForSO.setQuantity(parseDoubl);

                    productDetailForSO.getUnits().get(0).setQty(String.valueOf(parseDoubl));
                    productDetailForSO.setUnit_amt(String.valueOf((newAmt * parseDoubl)));
                    productDetailForSO.setAmount(String.valueOf((newAmt * parseDoubl)));
                } else {
                    // The receiving screen stores the typed text as it is, without parsing, and
                    // only on the first unit; no amount is worked out for it.
                    String qty = String.valueOf(txtQty.getText());
                    qty = !qty.equals("") ? qty : "0";
                    productDetailForSO.getUnits().get(0).setQty(qty);
                }

                Timber.d(Main2Activity.retWsSpinnerSelected + " callSubmit>>>productDetailForSO\t" + new Gson().toJson(productDetailForSO));
                    // The callback gets the same object the dialog was built with, now edited, and
                    // runs before the dialog closes.
                    callback.onUpdateSummaryItem(productDetailForSO);

            // The keyboard is hidden from the focused view before dismiss, while that view is
            // still attached.
            hideKeyboard(getCurrentFocus());

            dismiss();
    }

    /**
     * Only calls the base cancel, so closing the dialog this way leaves the line's fields as they
     * were before confirm.
     */
    @Override
    public void cancel() {
        super.cancel();
    }


    /**
     * Text watcher shared by all three inputs; it acts only after setActive(true) and only in
     * afterTextChanged.
     */
    class MutableWatcher implements TextWatcher {
        private boolean mActive;
        private int mPosition;

        void setPosition(int p) {
            mPosition = p;
        }

        /**
         * The constructors turn this on right after adding the watcher, and nothing here turns it
         * off again.
         */
        void setActive(boolean active) {
            mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * The pattern must match the whole text: one or more zeros followed by exactly one digit.
         * So "05", "00" and "007" are cleared, while "0", "012" and "0.5" are kept.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Clear input that starts with leading zeros
            if (mActive && s.toString().matches("[0]+[0-9]"))  s.clear();
        }
    }

    /**
     * Only units named "kilo" (ignoring case) get a decimal keyboard, so for example 1.5 can be
     * typed; other units allow whole numbers only.
     */
    private void checkQtyInputAllowDecimal(ProductDetailForSO2 productDetailForSO) {
        if(productDetailForSO.getUnit().toLowerCase().equals("kilo")) {
            txtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            txtQty.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * Sets both the look and the tag. The click listeners depend on the tag, so changing only the
     * background would leave the toggle reading the wrong state.
     */
    private void setViewActive(View v, boolean isActive) {
        if(isActive) {
            v.setBackgroundResource(R.drawable.check_active);
            v.setTag("checked");
        } else {
            v.setBackgroundResource(R.drawable.check_inactive);
            v.setTag("");
        }
    }

    /**
     * Used only to pick which price box gets the error after a failed parse; for example "12.5"
     * returns true, while "" and "abc" return false.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Sets the dialog's title text to a fixed heading.
     */
    public void setUnits(ArrayList<Unit> units, Inventory inventory) {
        ArrayList<Unit> tmpUnit = new ArrayList<>();
        tmpUnit.addAll(units);
        title.setText("Product Information");
    }

    /**
     * Should be called before confirm; callSubmit writes this value into the line as its item-list
     * position.
     */
    public void setParentPosition(int position) {
        parentPosition = position;
    }

}
