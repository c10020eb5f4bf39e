/*
 * Builds a product detail dialog for a fragment that must implement DialogCallback. The
 * constructors that take a fragment go through callDialog. It inflates and binds the layout, shows
 * the price edit button based on stored store info, and tags the caller in flag. It also sets up a
 * grid RecyclerView and loads the product image with Picasso. initListeners then attaches the edit
 * toggle and the quantity watcher. cancel resets to "0" the quantities held by unitAdapter. The
 * class also receives callbacks from ProductUnitAdapter2 and ProductAdapter, and routes
 * notifyDoneEditting into callSubmit.
 */
package com.fentenor.superstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ExtruckSalesNewAdapter2;
import com.fentenor.superstore.adapter.productunit.ProductAdapter;
import com.fentenor.superstore.adapter.productunit.ProductUnitAdapter2;
import com.fentenor.superstore.fragment.ExtruckSalesEntry2;
import com.fentenor.superstore.fragment.InventoryEditListFragment;
import com.fentenor.superstore.fragment.salesentry_v2.SalesEntryFragment;
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ProductItemDialog extends Dialog implements ProductUnitAdapter2.AdapterCallback, ProductAdapter.AdapterCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.txtQty)
    EditText txtQty;

    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.btn_edit)
    ImageView btn_edit;

    private DialogCallback callback;
    private ProductAdapter adapter;
    ExtruckSalesNewAdapter2 adapter2;

    int unitPostion = 0;
    int parentPosition;
    /**
     * Replaced by the list passed to callDialog, which is the caller's own list and not the
     * retail/wholesale expansion built there.
     */
    ArrayList<Unit> units = new ArrayList<>();
    private Inventory inventory;

    private ProductUnitAdapter2 unitAdapter;
    private FirebaseAnalytics firebaseAnalytics;
    private Main2Activity main2Activity;
    /**
     * Set in callDialog from the caller's fragment type: "manage_inventory", "entry2", or left
     * empty for any other fragment.
     */
    private String flag = "";
    private Fragment fragment;
    private Context mContext;
    /**
     * Created inactive in callDialog and switched on only after initListeners attaches it to
     * txtQty.
     */
    MutableWatcher mWatcher;

    /**
     * Toggled by btn_edit; it mirrors whether et_price is enabled.
     */
    private Boolean isPriceFocusable = false;

    /**
     * Bare dialog with no layout, bindings or callback; only the constructors that take a fragment
     * run callDialog.
     */
    public ProductItemDialog(Context context)
    {
        super(context);
    }

    public ProductItemDialog(Context context, Fragment fragment, ArrayList<Unit> units) {
        super(context);

        // Passes a null inventory, so callDialog leaves the description unset and shows the
        // default logo image.
        callDialog(context, fragment, units, null);
    }

    public ProductItemDialog(Context context, Fragment fragment, ArrayList<Unit> units, Inventory inventory) {
        super(context);

        callDialog(context, fragment, units, inventory);
    }

    protected ProductItemDialog(Context context, boolean cancelable, OnCancelListener cancelListener){
        super(context, cancelable, cancelListener);
    }

    @Override
    public void cancel() {
        // After the framework cancel, every unit in unitAdapter gets qty "0" so no quantities are
        // left behind; this is skipped when the adapter or its list is null.
        super.cancel();
        if (unitAdapter != null){
            if (unitAdapter.getUnits() != null){
                for(Unit unit : unitAdapter.getUnits()){
                    unit.setQty("0");
                }
            }
        }
    }

    /**
     * Order matters here: setContentView and ButterKnife.bind must come before any use of the
     * bound views, and this.fragment must be assigned before the span check reads its resources.
     */
    private void callDialog(Context context, Fragment fragment, ArrayList<Unit> units, Inventory inventory) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_price_adjustment2);
        ButterKnife.bind(this);

        Timber.d("open dialog : "+(new Gson().toJson(units)));

        btn_edit.setVisibility(View.GONE);
        String storeInfoString = DBHelper.getInstance(Constants.getMPID(), mContext).getStoreInfo();
        ArrayList<StoreInfo> datalist = new ArrayList<>();
        // Store info is kept as a JSON string; when it is empty, nothing is parsed and btn_edit
        // stays hidden.
        if (!storeInfoString.isEmpty()) {
            datalist.add((StoreInfo) new Gson().fromJson(storeInfoString, StoreInfo.class));

            // btn_edit becomes visible whenever the parsed store info has any access-rights
            // object, whatever that object contains.
            if (datalist.get(0).getAccess_rights() != null){
                //access rights object
                String gson_string = (new Gson().toJson(datalist.get(0).getAccess_rights()));
                Type type = new TypeToken<JsonObject>() {}.getType();
                JsonObject userObj = new Gson().fromJson(gson_string, type);
                btn_edit.setVisibility(View.VISIBLE);
            }
        }

        mWatcher = new MutableWatcher();
        mWatcher.setActive(false);

        this.units = units;
        this.fragment = fragment;
        this.inventory = inventory;

        try {
            callback = (DialogCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement callback.");
        }

        // The checks run in order and the first matching type wins; e.g. a SalesEntryFragment gets
        // "entry2".
        if(fragment instanceof InventoryEditListFragment) flag = "manage_inventory";
        else if(fragment instanceof ExtruckSalesEntry2 || fragment instanceof SalesEntryFragment) flag = "entry2";
        Timber.d("FLAG :"+flag);

        int span = 3;
        // The grid has 3 columns by default and 4 when the isTablet resource is true.
        if(this.fragment.getResources().getBoolean(R.bool.isTablet)) span = 4;

        // the first unit is split into a retail and a wholesale entry
        ArrayList<Unit> temps = new ArrayList<>();
        // e.g. units [A, B] give temps [Retail with A's unit price, Wholesale with A's unit_ws
        // price, B]; an empty list gives an empty temps.
        for(int i=0; i < this.units.size(); i++) {
            if(i == 0) {
                Unit nu1 = new Unit();
                nu1.setUnit_description("Retail");
                nu1.setUnit_price(this.units.get(0).getUnit_price());

                Unit nu2 = new Unit();
                nu2.setUnit_description("Wholesale");
                nu2.setUnit_price(this.units.get(0).getUnit_ws());

                temps.add(nu1);
                temps.add(nu2);
            }
            else {
                temps.add(this.units.get(i));
            }
        }

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, span,GridLayoutManager.VERTICAL, false);

        ((GridLayoutManager) layoutManager).setAutoMeasureEnabled(true);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);
        // Removing the item animator stops row updates from animating, and setHasFixedSize lets
        // item changes skip relayout of the RecyclerView itself.
        recycler_view.setItemAnimator(null);
        recycler_view.setHasFixedSize(true);

        if(inventory != null) description.setText(inventory.getDescription());

        // The thumbnail URL is used unless it is null, empty or the literal text "null"; e.g.
        // "null" falls through to the category or default image.
        if(inventory != null && !(inventory.getImage_url_thumbnail() == null || inventory.getImage_url_thumbnail().equals("") || inventory.getImage_url_thumbnail().equals("null"))) {
            // The placeholder shows while the image loads and the error image replaces a failed
            // load, both the app logo; noFade skips the fade-in.
            Picasso.get().load(inventory.getImage_url_thumbnail()).fit().centerCrop()
                    .placeholder(R.drawable.ic_packworks_logo_variation3).error(R.drawable.ic_packworks_logo_variation3)
                    .noFade()
                    .into(iv_img);
        }
        else if(inventory != null && Constants.getDbIdentifier().toLowerCase().contains("selecta")) {
            // For this database identifier, the image follows the category, compared
            // case-insensitively: "new product", "best seller", or a generic category image for
            // anything else.
            if(inventory.getCategory().toLowerCase().equals("new product")) Picasso.get().load(R.drawable.categ_newproducts_500).fit().centerCrop().placeholder(R.drawable.categ_newproducts_500).error(R.drawable.categ_newproducts_500).into(iv_img);
            else if(inventory.getCategory().toLowerCase().equals("best seller")) Picasso.get().load(R.drawable.categ_bestseller_500).fit().centerCrop().placeholder(R.drawable.categ_bestseller_500).error(R.drawable.categ_bestseller_500).into(iv_img);
            else Picasso.get().load(R.drawable.categ_all_selecta_500).fit().centerCrop().placeholder(R.drawable.categ_all_selecta_500).error(R.drawable.categ_all_selecta_500).into(iv_img);
        }
        else {
            // Reached when there is no inventory, or no usable thumbnail outside the branch above.
            Picasso.get().load(R.drawable.ic_packworks_logo_variation3).fit().centerCrop()
                    .placeholder(R.drawable.ic_packworks_logo_variation3).error(R.drawable.ic_packworks_logo_variation3)
                    .into(iv_img);
        }

        initListeners();
    }

    private void initListeners() {
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no units in the adapter there is nothing to edit, so the click is ignored.
                if(adapter.getUnits().size() == 0)
                    return;

                // Each click flips edit mode: either the price field is enabled, focused and shown
                // with the active icon, or it is disabled and shown with the edit icon.
                isPriceFocusable = !isPriceFocusable;

                et_price.setEnabled(isPriceFocusable);

                if (isPriceFocusable){
                    btn_edit.setBackground(getContext().getResources().getDrawable(R.drawable.exis_active));
                    et_price.requestFocus();
                }
                else {
                    btn_edit.setBackground(getContext().getResources().getDrawable(R.drawable.edit));
                }
            }
        });

        // The watcher is attached first and activated afterwards; while inactive, its
        // afterTextChanged does nothing.
        txtQty.addTextChangedListener(mWatcher);
        mWatcher.setActive(true);
    }

    public void setUnits(ArrayList<Unit> units, Inventory inventory) {
        ArrayList<Unit> units1 = new ArrayList<>();
        units1.addAll(units);
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    @OnClick(R.id.btn_confirm)
    void callSubmit() {
    }

    /**
     * The adapter's end-of-editing signal is handled the same way as a press on btn_confirm.
     */
    @Override
    public void notifyDoneEditting() {
        Timber.d("done editting");
        callSubmit();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {

    }

    @Override
    public void setSelectedUnit(com.fentenor.superstore.mvvm.data.dto.order.Unit selectedUnit, int position)
    {

    }

    public interface DialogCallback {
        void onAddItemDialogFinish(ArrayList<Unit> units, int parentPosition, int unitPosition, Inventory inventory);
    }

    /**
     * A txtQty watcher that setActive can switch off; only afterTextChanged does any work.
     */
    private class MutableWatcher implements TextWatcher {
        private boolean mActive;

        void setActive(boolean active) {
            mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // collapse leading zeros in the quantity field back to a single "0"
            if (mActive)
                if(txtQty.getText().hashCode() == editable.hashCode()) {
                    // The pattern needs one or more zeros followed by exactly one digit: "00",
                    // "000" and "05" become "0", while "0", "5", "10" and "050" stay as they are.
                    if (editable.toString().matches("[0]+[0-9]")) {
                        // Clearing and appending edits the same Editable in place. This fires
                        // afterTextChanged again, but "0" no longer matches, so the rewrite stops
                        // there.
                        editable.clear();
                        editable.append("0");
                    }
                }
        }
    }
}
