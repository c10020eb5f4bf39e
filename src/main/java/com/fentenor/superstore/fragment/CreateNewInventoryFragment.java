/*
 * Drives a form screen that creates a new inventory item or edits an existing one. The form holds
 * the SKU, description, principal and category levels, a base unit with retail, wholesale and
 * purchase prices, and up to three extra price tiers kept by a TieringAdapter. The "flag" argument
 * picks the mode in onCreateView, and the same stored flag later decides which screen gets a
 * fragment result when the form closes. While the SKU is typed, a Handler debounces a lookup that
 * tries the local admin table and then the cloud, and prefills the form from any record found.
 * Submitting builds an Inventory, turns it into a request map, posts it with Retrofit to the add
 * or edit endpoint, and records the outcome in local SQLite through DBHelper; on failure the user
 * can retry or queue the item in the outbox.
 */
package com.fentenor.superstore.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Category;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.TieringAdapter;
import com.fentenor.superstore.dialog.CategoryProductTypeDialog;
import com.fentenor.superstore.dialog.NewCategoryDialog;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.BarcodeViewerUtils;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PrinterUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Registered as the NewCategoryDialog callback in addNewCategory, so a name typed in that dialog
 * comes back through onDialogFinish.
 */
public class CreateNewInventoryFragment extends Fragment implements NewCategoryDialog.DialogCallback{

    /**
     * Each of these values is compared with the "flag" argument. onCreateView uses it to choose
     * how to prefill, and afterSubmit, onDestroy, submitNewInventoryItem and
     * fillFieldsWithAvailableInfo use the stored flag to choose the exit path, the confirmation
     * text and the toast. Only FLAG_SALES_ENTRY_FRAGMENT is static; the others are instance
     * constants with the same role.
     */
    static final String FLAG_SALES_ENTRY_FRAGMENT = "ExtruckSalesEntry2";
    final String FLAG_INVENTORY_SEARCH_MORE_ACTIVITY = "InventorySearchMoreActivity";
    final String FLAG_INVENTORY_EDITLIST_FRAGMENT = "InventoryEditListFragment";
    final String FLAG_INVENTORY_EDIT_LIST_ADAPTER = "InventoryEditListAdapter";
    final String FLAG_INSTORE_RECEIVING = "InstoreReceiving";
    private View mView;
    public Handler taskHandler;
    private Context context;
    /**
     * Reset to false at the start of every clickSubmit; each becomes true only when that unit row
     * has all of its required fields.
     */
    boolean isUnit1Complete = false, isUnit2Complete = false, isUnit3Complete = false;
    private boolean isSuccessGlobal = false;
    Cache cache;
    /**
     * Holds the record found by the last SKU lookup, from the local admin table or from the cloud,
     * just before it is written into the form.
     */
    private Inventory cloudInventory;
    /**
     * Stays null when the argument flag matches none of the mode constants; the SKU watcher then
     * never starts a lookup, because it checks flag first.
     */
    private String flag;
    /**
     * Text of the SKU field after the previous change. The watcher compares against it, so a
     * change event that leaves the text the same does not restart the timers.
     */
    String previousSku = "";
    @BindView(R.id.lay_header)
    TextView lay_header;
    @BindView(R.id.bReset) Button resetBtn;
    @BindView(R.id.et_unit1) EditText unit1Edittext;
    @BindView(R.id.et_unit1_qty) EditText unit1QtyEdittext;
    @BindView(R.id.et_unit1_price) EditText unit1PriceEdittext;
    @BindView(R.id.et_unit1_price_ws) EditText unit1PriceEdittextWS;
    @BindView(R.id.et_unit2) EditText unit2Edittext;
    @BindView(R.id.et_unit2_qty) EditText unit2QtyEdittext;
    @BindView(R.id.et_unit3) EditText unit3Edittext;
    @BindView(R.id.et_unit3_qty) EditText unit3QtyEdittext;
    @BindView(R.id.et_unit2_price) EditText unit2PriceEdittext;
    @BindView(R.id.et_unit3_price) EditText unit3PriceEdittext;
    @BindView(R.id.et_unit2_price_ws) EditText unit2PriceEdittextWS;
    @BindView(R.id.et_unit3_price_ws) EditText unit3PriceEdittextWS;
    @BindView(R.id.lin_barcode_gen)
    LinearLayout lin_barcode_gen;
    @BindView(R.id.lin_barcode_gen_subtitle)
    LinearLayout lin_barcode_gen_subtitle;
    @BindView(R.id.et_lowest_unit)
    EditText et_lowest_unit;
    @BindView(R.id.lin_tiering)
    LinearLayout lin_tiering;
    @BindView(R.id.iv_barcode)
    ImageView iv_barcode;
    /**
     * Replaced by getArguments() in onCreateView, which then reads it without a null check, so the
     * fragment must be created with an arguments bundle.
     */
    private Bundle bundle = new Bundle();
    @BindView(R.id.lin_lowest_unit) LinearLayout lin_lowest_unit;
    @BindView(R.id.et_purchase_price) EditText et_purchase_price;

    @BindView(R.id.btn_print_barcode) Button btn_print_barcode;
    /**
     * Fields that setError marks when blank: SKU, description, and the first unit's quantity,
     * retail price and wholesale price.
     */
    private int[] reqIds = {R.id.et_sku, R.id.et_description, R.id.et_unit1_qty, R.id.et_unit1_price, R.id.et_unit1_price_ws};
    private int tierCounter = 1;

    private EditText unitTier;
    private EditText unitTierQty;
    private EditText unitTierPrice;

    private RecyclerView recyclerView;
    private TieringAdapter adapter;
    /**
     * The same list instance is passed to TieringAdapter in setupRecyclerView. submitNewItem
     * appends the base unit to it and then moves that unit to index 0 before handing the list to
     * the Inventory.
     */
    private ArrayList<Unit> unitArrList = new ArrayList<Unit>();
    private ArrayList<String> testList = new ArrayList<>();

    List<Category> categoryList = new ArrayList<>();
    List<Category> subCategoryList = new ArrayList<>();
    List<Category> productTypeList = new ArrayList<>();
    List<String> categoryNamesList = new ArrayList<>();
    List<String> subCatNamesList = new ArrayList<>();
    List<String> prodTypeNamesList = new ArrayList<>();
    /**
     * Despite the name, a single Inventory: the last record written into the form by
     * fillFieldsWithAvailableInfo. submitNewItem copies its image URLs and principal_id into the
     * item it sends.
     */
    Inventory inventoryList = null;
    /**
     * SKU used by the lookup, barcode and print steps. It is set from the arguments at start, then
     * from each non-empty SKU edit in a flagged mode; a blank edit does not change it.
     */
    String skuToCheck;
    /**
     * Set only when the user confirms an overwrite in submitNewInventoryItem; it changes the
     * wording of the success toasts, not the request that is sent.
     */
    private boolean isOverwrite = false;
    //butterknife
    @BindView(R.id.et_sku) EditText skuEdittext;
    @BindView(R.id.et_description) EditText descEdittext;
    @BindView(R.id.et_principal) EditText principalEdittext;
    @BindView(R.id.et_category) EditText categoryEditText;
    @BindView(R.id.lin_prod_type) LinearLayout linProdType;
    @BindView(R.id.lin_sub_cat) LinearLayout linSubCat;
    @BindView(R.id.et_sub_cat) EditText subCatEditText;
    @BindView(R.id.et_prod_type) EditText prodTypeEditText;
    @BindView(R.id.btnSubmit) Button nextBtn;
    @BindView(R.id.add_new_category) Button addNewCategory;

    @BindView(R.id.rv_tiering)
    RecyclerView recyclerview;
    private ImageFilterView addTierButton;

    @BindView(R.id.spin_uom)
    Spinner spin_uom;
    ArrayAdapter<String> spinnerAdapter;

    /**
     * Inflates and binds the form, resolves the mode from the arguments, prefills it, loads the
     * category lists and attaches the input watchers. The watchers are attached after prefill, so
     * the setText calls made during prefill do not start a SKU lookup or reset previousSku.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resizes the window for the keyboard while this form is shown; onDestroy sets it back to
        // ADJUST_PAN.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The context comes from the container, so the fragment must be inflated into a parent
        // view group.
        context = container.getContext();
        taskHandler = new Handler();
        mView = inflater.inflate(R.layout.fragment_add_inventory, container, false);
        ButterKnife.bind(this, mView);
        cache = Cache.open("user");

        bundle = getArguments();

        // rv_tiering is also bound to recyclerview by ButterKnife. Both fields point at the same
        // view; this one receives the adapter, while the other is only hidden in disableInputs.
        recyclerView = mView.findViewById(R.id.rv_tiering);
        // These tier-entry views are looked up by hand rather than bound; initOnClickListener and
        // the tier quantity watcher below use them, so they must be assigned before those run.
        addTierButton = mView.findViewById(R.id.addTierButton);
        unitTier = mView.findViewById(R.id.et_t1_description);
        unitTierQty = mView.findViewById(R.id.et_t1_qty);
        unitTierPrice = mView.findViewById(R.id.et_t1_price);

        Timber.d("onCreateView>>>isDeviceTablet\t" + context.getResources().getBoolean(R.bool.isTablet));
        Timber.d("onCreateView>>>bundle\t" + bundle.getString("flag"));

        //set visibility of barcode gen
        lin_barcode_gen_subtitle.setVisibility(View.GONE);
        // The barcode area and the lowest-unit row start hidden; generateBarcode shows the barcode
        // area once a SKU is known.
        lin_barcode_gen.setVisibility(View.GONE);
        lin_lowest_unit.setVisibility(View.GONE);
        skuEdittext.requestFocus();

        // setupRecyclerView must run before the mode branch, because the edit-list-adapter branch
        // loads units into the adapter it creates.
        setupParent(mView);
        setupRecyclerView();
        initOnClickListener();
        disableInputs();

        // Search-more mode parses the "new_inventory" JSON argument and prefills with isExisting
        // false, so the SKU field is written as well as the other fields.
        if (bundle.getString("flag") != null && bundle.getString("flag").equals(FLAG_INVENTORY_SEARCH_MORE_ACTIVITY)) {
            flag = bundle.getString("flag");
            Inventory new_inventory = new Gson().fromJson(bundle.getString("new_inventory"), Inventory.class);
            skuToCheck = new_inventory.getSku();
            fillFieldsWithAvailableInfo(new_inventory,false);

        } else if (bundle.getString("flag") != null && bundle.getString("flag").equals(FLAG_INVENTORY_EDITLIST_FRAGMENT)) {
            // Edit-list-fragment mode only stores the flag: the form starts empty, but SKU lookups
            // are enabled because flag is now set.
            flag = bundle.getString("flag");

        } else if (bundle.getString("flag") != null && (bundle.getString("flag").equals(FLAG_SALES_ENTRY_FRAGMENT) || bundle.getString("flag").equals(FLAG_INSTORE_RECEIVING))) {
            // Sales-entry and in-store receiving modes arrive with only a SKU; the first unit name
            // defaults to PC.
            flag = bundle.getString("flag");
            skuToCheck = bundle.getString("sku");
            skuEdittext.setText(bundle.getString("sku"));
            unit1Edittext.setText("PC");

        } else if (bundle.getString("flag") != null && bundle.getString("flag").equals(FLAG_INVENTORY_EDIT_LIST_ADAPTER)) {
             // Edit mode from the list adapter prefills from the "inventory" argument, loads its
             // units into the tier list, and locks the SKU so the edit stays on the same item.
             lay_header.setText("Edit Item");
            flag = bundle.getString("flag");
            Inventory inv = new Gson().fromJson(bundle.getString("inventory"), Inventory.class);
            Timber.d("onCreateView>>>inventory\t" + new Gson().toJson(inv));
            skuToCheck = inv.getSku();
            fillFieldsWithAvailableInfo(inv,false);
            adapter.addAllUnits(inv.getUnits());
            adapter.notifyDataSetChanged();

            skuEdittext.setEnabled(false);
            descEdittext.requestFocus();
        }
        // Registered before any category dialog can be opened, so the picker's result has a
        // listener waiting for it.
        fragmentResultListenerInit();

        // Runs after prefill, so a category and sub category already in the fields narrow the
        // sub-category and product-type lists.
        getCategoryFromDB();

        //barcode gen
        if (skuToCheck != null && !skuToCheck.equals("")) {
            // When the mode supplied a SKU, its barcode is drawn 500 ms after the view is built.
            taskHandler.removeCallbacks(barcodeGenRunnable);
            taskHandler.postDelayed(barcodeGenRunnable, 500);
        }

        skuEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Timber.d("><><><><>>>>>>");
                // Lookups run only in a flagged mode and only for a real, non-empty change. Each
                // keystroke removes the pending runnables and posts them again, so the lookup
                // fires 2 s and the barcode 500 ms after the last change; typing 1, 2 and 3
                // quickly gives a single lookup for "123".
                if (flag != null) {
                    if (!previousSku.equals(editable.toString()) && !editable.toString().equals("")) {
                        Timber.d(">>>> enter here >>>");
                        skuToCheck = editable.toString();
                        taskHandler.removeCallbacks(taskRunnable);
                        taskHandler.postDelayed(taskRunnable, (2 * 1000));

                        taskHandler.removeCallbacks(barcodeGenRunnable);
                        taskHandler.postDelayed(barcodeGenRunnable, 500);
                    }
                }
                // An empty field cancels a pending barcode and hides the barcode area; this is the
                // only path that hides it again after generateBarcode has shown it.
                if (editable.toString().equals("")) {
                    taskHandler.removeCallbacks(barcodeGenRunnable);
                    lin_barcode_gen_subtitle.setVisibility(View.GONE);
                    lin_barcode_gen.setVisibility(View.GONE);
                }

                // Recorded whether or not flag is set, so the comparison above stays current in
                // every mode.
                previousSku = editable.toString();
            }
        });

        unit1PriceEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The regex must match the whole text: one or more zeros followed by one
                    // digit, such as "05" or "007", is cleared with an error, and so is a lone
                    // "."; "0", "0.5" and "10" are kept. Clearing fires this watcher again with
                    // empty text, whose parse throws NumberFormatException and is swallowed below.
                    if(editable.toString().matches("[0]+[0-9]") || editable.toString().equals(".")){
                        editable.clear();
                        unit1PriceEdittext.setError(getResources().getString(R.string.invalid_input));
                    }
                    // A price of 500000 or more only gets an error mark here and stays in the
                    // field; clickSubmit applies the same cap before allowing a submit.
                    double inputAmount = Double.parseDouble(unit1PriceEdittext.getText().toString());
                    if(inputAmount >= 500000.00){
                        unit1PriceEdittext.setError(getResources().getString(R.string.invalid_input));
                    }
                } catch (NumberFormatException nfe) {
                    //
                }
            }
        });

        unit1PriceEdittextWS.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Same leading-zero and lone-dot rule as the retail price field, with the same
                    // 500000 cap checked on this wholesale value.
                    if(editable.toString().matches("[0]+[0-9]") || editable.toString().equals(".")){
                        editable.clear();
                        unit1PriceEdittextWS.setError(getResources().getString(R.string.invalid_input));
                    }
                    double retailPriceEnteredAmount = Double.parseDouble(unit1PriceEdittext.getText().toString());
                    double inputAmount = Double.parseDouble(unit1PriceEdittextWS.getText().toString());
                    if(inputAmount >= 500000.00){
                        unit1PriceEdittextWS.setError(getResources().getString(R.string.invalid_input));
                    }
                } catch (NumberFormatException nfe) {
                    //
                }
            }
        });

        unitTierQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Tier quantity gets only the leading-zero and lone-dot clearing; no upper cap
                    // is checked for it.
                    if(editable.toString().matches("[0]+[0-9]") || editable.toString().equals(".")){
                        editable.clear();
                        unitTierQty.setError(getResources().getString(R.string.invalid_input));
                    }
                } catch (NumberFormatException nfe) {
                    //
                }
            }
        });

        return mView;
    }

    /**
     * The "add" mode string is passed to TieringAdapter together with unitArrList and this
     * fragment.
     */
    private void setupRecyclerView() {
        adapter = new TieringAdapter(this,unitArrList, "add");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void addItemToRecyclerView(String description, String quantity, String price) {
        Log.d("ADD TO RECYCLER VIEW", "Dataset after adding item: " + adapter.getList());
    }

    /**
     * Wires the three category pickers and the add-tier button. Each picker opens
     * CategoryProductTypeDialog with its current list as JSON and a flag that comes back in the
     * "categoryFinish" result, so fragmentResultListenerInit knows which level was chosen.
     */
    private void initOnClickListener() {
        categoryEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a company whose cached name contains the marker string checked here, tapping
                // the category field does nothing; that setup sends a single category instead of
                // the three-level tree.
                if(!cache.getString("company").toLowerCase().contains("selecta")){
                    GeneralUtils.hideKeyboard(v);
                    DialogFragment newFragment = new CategoryProductTypeDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("item_list", new Gson().toJson(categoryList));
                    bundle.putString("header_title", "Category");
                    bundle.putString("flag", "category");
                    newFragment.setArguments(bundle);
                    newFragment.show(getParentFragmentManager(), getClass().getSimpleName());
                }
            }
        });

        subCatEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sub categories depend on a chosen category; with the category blank only a toast
                // is shown.
                if(!categoryEditText.getText().toString().equals("")){
                    GeneralUtils.hideKeyboard(v);
                    DialogFragment newFragment = new CategoryProductTypeDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("item_list", new Gson().toJson(subCategoryList));
                    bundle.putString("header_title", "Sub Category");
                    bundle.putString("flag", "subcategory");
                    newFragment.setArguments(bundle);
                    newFragment.show(getParentFragmentManager(), getClass().getSimpleName());
                }else{
                    Toast.makeText(context, "Select category first.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        prodTypeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product-type picker opens only once the sub-category field has text.
                if(!subCatEditText.getText().toString().equals("") && !subCatEditText.getText().toString().equals("")){
                    GeneralUtils.hideKeyboard(v);
                    DialogFragment newFragment = new CategoryProductTypeDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("item_list", new Gson().toJson(productTypeList));
                    bundle.putString("header_title", "Product Type");
                    bundle.putString("flag", "producttype");
                    newFragment.setArguments(bundle);
                    newFragment.show(getParentFragmentManager(), getClass().getSimpleName());
                }else{
                    Toast.makeText(context, "Select category, sub category first.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        addTierButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String description = unitTier.getText().toString();
                String quantity = unitTierQty.getText().toString();
                String price = unitTierPrice.getText().toString();

                // The limit is checked before the inputs, so once three tiers exist a click is
                // refused even when the fields are blank.
                if (adapter.getList().size() >= 3){ //check if max
                    Toast.makeText(getContext(), "You've reached maximum limit.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // All three inputs must be non-empty; the adapter receives the raw strings and the
                // inputs are cleared for the next tier.
                if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(quantity) && !TextUtils.isEmpty(price)) {
                    adapter.addTier(description, quantity, price);
                    unitTier.setText("");
                    unitTierQty.setText("");
                    unitTierPrice.setText("");
                    Unit unit = new Unit();

                    unit.setUnit_description(description);
                    unit.setUnit(description);
                    unit.setEquivalent(quantity);
                    unit.setUnit_price(price);

                    Timber.d("PRICE TIERING" + new Gson().toJson(unitArrList));
                } else {
                    Toast.makeText(getContext(), "Please fill in all fields", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Applies settings-driven locks after binding. Fields made non-focusable can still show values
     * that code writes into them later.
     */
    private void disableInputs() {
        // When wholesale inputs are disabled, the wholesale field cannot take focus;
        // fillFieldsWithAvailableInfo may then fill both prices from the record's attributes.
        if(Constants.getSettingsConfig().pricing.disabled_wholesale_inputs){
            unit1PriceEdittextWS.setFocusable(false);
        }

        // For a db identifier containing the marker string, the unit spinner, principal and
        // description are locked and both tiering views are hidden.
        if(Constants.getDbIdentifier().toLowerCase().contains("selecta")){
            spin_uom.setEnabled(false);
            principalEdittext.setFocusable(false);
            descEdittext.setFocusable(false);
            recyclerview.setVisibility(View.GONE);
            lin_tiering.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the pan mode that onCreateView replaced with resize, then runs the result check
     * below; super.onDestroy runs last.
     */
    @Override
    public void onDestroy() {
        // In search-more mode an exit that posted no result (Back) still posts "EDIT", so the
        // search screen always gets a result. The fragment is already popped, so it is not popped again.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if(flag != null && flag.equals(FLAG_INVENTORY_SEARCH_MORE_ACTIVITY)){
            if(!isSuccessGlobal){
                backToInventorySearchMoreActivity();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.d("onDetach>>>HERE\t" + flag);
    }

    /**
     * Called from onCreateView with the inflated view; empty here, so it serves as a hook for
     * subclasses.
     */
    protected void setupParent(View view) {
    }

    /**
     * Opens a DBHelper for the current MPID and hands it the category rows as JSON objects.
     */
    public void insertNewCategoryToDB(List<JsonObject> newCategoryItems){
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);
        dbHelper.insertCategoryToDb(newCategoryItems);
    }

    /**
     * Rebuilds all three picker lists from the category table, keeping the first row seen for each
     * name. Sub categories come only from rows whose main category equals the category field,
     * product types only from rows that also match the sub-category field. Example: rows (A,x,p),
     * (A,x,q), (A,y,p), (B,x,p) with fields A and x give categories A and B, sub categories x and
     * y, and product types p and q.
     */
    public void getCategoryFromDB(){
        if(categoryList.size() != 0){
            categoryList.clear();
        }
        if(categoryNamesList.size() != 0){
            categoryNamesList.clear();
        }
        if(subCategoryList.size() != 0){
            subCategoryList.clear();
        }
        if(subCatNamesList.size() != 0){
            subCatNamesList.clear();
        }
        if(productTypeList.size() != 0){
            productTypeList.clear();
        }
        if(prodTypeNamesList.size() != 0){
            prodTypeNamesList.clear();
        }

        //get category main
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);
        List<Category> categorylist = dbHelper.getCategoryMainFromDB("");
        for(Category item: categorylist){
            if(categoryNamesList.size() == 0 || !categoryNamesList.contains(item.getCategory_main())){
                categoryNamesList.add(item.getCategory_main());
                categoryList.add(item);
            }

            if(categoryEditText.getText().toString().equals(item.getCategory_main())){
                if(subCatNamesList.size() == 0 || !subCatNamesList.contains(item.getCategory_sub())){
                    subCatNamesList.add(item.getCategory_sub());
                    subCategoryList.add(item);
                }
            }

            if(categoryEditText.getText().toString().equals(item.getCategory_main()) && subCatEditText.getText().toString().equals(item.getCategory_sub())){
                if(prodTypeNamesList.size() == 0 || !prodTypeNamesList.contains(item.getProduct_type())){
                    prodTypeNamesList.add(item.getProduct_type());
                    productTypeList.add(item);
                }
            }
        }
    }

    /**
     * Builds the Inventory from the current form and sends it. The progress dialog shown here is
     * dismissed by the API callbacks.
     */
    private void submitNewItem(){
        callProgressDialogUtil(true);

        Inventory newInv = new Inventory();
        Unit unit1 = new Unit();
        Unit unit2 = new Unit();
        Unit unit3 = new Unit();

        HashMap<String, Object> attributes = new HashMap<>();

        newInv.setSku(skuEdittext.getText().toString());
        newInv.setDescription(descEdittext.getText().toString());
        // Company names containing the marker string keep one category value; every other company
        // sends main category, sub category and product type.
        if((cache.getString("company").toLowerCase().contains("selecta"))){
            newInv.setCategory(categoryEditText.getText().toString());
        }else{
            newInv.setCategory_main(categoryEditText.getText().toString());
            newInv.setCategory_sub(subCatEditText.getText().toString());
            newInv.setProduct_type(prodTypeEditText.getText().toString());
        }

        // Principal is set only when typed, so an empty field leaves it unset on the item.
        if(!principalEdittext.getText().toString().equals("")){
            newInv.setPrincipal(principalEdittext.getText().toString());
        }

        // The base unit name comes from the spinner, not from unit1Edittext; its quantity text is
        // stored both as stock count and as qty.
        unit1.setUnit(spin_uom.getSelectedItem().toString());
        unit1.setUnit_price(unit1PriceEdittext.getText().toString());
        unit1.setStock_count(unit1QtyEdittext.getText().toString());
        unit1.setQty(unit1QtyEdittext.getText().toString());
        unit1.setUnit_ws(unit1PriceEdittextWS.getText().toString());
        unit1.setPurchase_price(et_purchase_price.getText().toString());
        // The base unit must end up first because createJsonNewInventory reads index 0 as the base
        // unit. Example: tiers [T1, T2] plus base B give [T1, T2, B] after the add, then [B, T1,
        // T2] after the move.
        unitArrList.add(unit1);
        if(unitArrList.size() > 1) { // move the base unit just added to the top of the list
            Unit topUnit = unitArrList.get(unitArrList.size() - 1);
            unitArrList.remove(unitArrList.size() - 1);
            unitArrList.add(0,topUnit);
        }
        newInv.setUnits(unitArrList);
        newInv.setCompany(principalEdittext.getText().toString());
        // The item starts with zero reserved, zero total and "0" available; quantity is left null
        // and attributes empty.
        newInv.setReserved(0);
        newInv.setItem_total_amount(0.00);
        newInv.setAvailable("0");
        newInv.setQuantity(null);
        newInv.setAttributes(attributes);

        newInv.setLowest_unit_qty(et_lowest_unit.getText().toString());

        // When a lookup or an argument filled the form, its image URLs and principal_id carry
        // over, so the submitted item keeps them.
        if(inventoryList != null){
            if(inventoryList.getImage_url_a() != null){
                newInv.setImage_url_a(inventoryList.getImage_url_a());
            }
            if(inventoryList.getImage_url_thumbnail() != null){
                newInv.setImage_url_thumbnail(inventoryList.getImage_url_thumbnail());
            }
            newInv.setPrincipal_id(inventoryList.getPrincipal_id());
        }
        Timber.d("INVENTROY >>>>"+ new Gson().toJson(newInv));

        // Edit-list-adapter mode goes to the edit endpoint; every other mode, including an
        // overwrite of an existing SKU, goes to the add endpoint.
        if(flag != null && flag.equals(FLAG_INVENTORY_EDIT_LIST_ADAPTER)){
            submitInventoryEdit(newInv);
        }else{
            submitNewInventoryItemToApi(newInv);
        }
    }

    /**
     * Shows the error with two ways out. Retry rebuilds the item from the current form through
     * submitNewItem; Save to Outbox stores the item passed in here, queued as new or as an update
     * according to isNewItem.
     */
    private void submitFailNotif(final Inventory newInv, String apiReturn, final boolean isNewItem){
        Timber.d("dk submit fail >>>>>> " + new Gson().toJson(newInv)
                + ">>>>+" + apiReturn
                + ">>>>+" + isNewItem);
        new AlertDialog.Builder(context)
                .setTitle("Warning!!!")
                .setMessage("Oops! Something went wrong. Inventory failed to submit and is not synced. " +
                            "This may result to discrepancies on your inventory informations. " +
                            "Would you like to retry?" + "\n\n" +
                            "message : " + apiReturn)
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        submitNewItem();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Save to Outbox", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        saveToOutbox(newInv, apiReturn, isNewItem);
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Queues a failed submit locally. The stored payload is the same map createJsonNewInventory
     * builds for the API, with the doc type chosen from isNewItem, and it is written with success
     * "false" and the error text.
     */
    private void saveToOutbox(final Inventory newInv, String apiReturn, final boolean isNewItem) {
        Timber.d("dk save to outbox >>>>>> " + new Gson().toJson(newInv) + apiReturn + isNewItem);
        String saveThisAsWhat = "";
        if (isNewItem) {
            saveThisAsWhat = "new";
        } else {
            saveThisAsWhat = "update";
        }

        HashMap mapObj = createJsonNewInventory(newInv, context, saveThisAsWhat);
        JsonObject jsonObject = new JsonParser().parse(new Gson().toJson(mapObj)).getAsJsonObject();
        List<JsonObject> newInventoryItemJsonList = new ArrayList<>();
        newInventoryItemJsonList.add(jsonObject);

        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);

        JsonObject jsonObject2 = new JsonParser().parse(new Gson().toJson(newInv)).getAsJsonObject();
        List<JsonObject> jsonObjects = new ArrayList<>();
        jsonObjects.add(jsonObject2);
        // The item status row is written for both new items and updates, before the branch below.
        dbHelper.insertExtruckInventoryStatus(jsonObjects, null);

        // New items close through afterSubmit(false), which also posts the result for the calling
        // screen; updates close through backToManageInventory.
        if (isNewItem) {//if call is for add item
            dbHelper.insertAddInventory(newInventoryItemJsonList, "false", apiReturn);
            Toast.makeText(context, "Failed to Save Inventory on Cloud.", Toast.LENGTH_LONG).show();
            afterSubmit(false);
        } else {// edit item
            dbHelper.insertUpdateInventory(newInventoryItemJsonList, "false", apiReturn);
            Toast.makeText(context, "Update saved offline.", Toast.LENGTH_SHORT).show();
            backToManageInventory();
        }

        // Shown after the exit call, built from the stored context rather than from the view.
        new AlertDialog.Builder(context)
            .setTitle("Changes saved to outbox")
            .setMessage("Please make sure to sync all changes in outbox once internet connection is stable!")
            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .show();
    }

    /**
     * isSuccessGlobal is set only here, on success and on the outbox exit, since both post the EDIT
     * result below. onDestroy reads it to decide whether the search screen still needs an EDIT result.
     */
    private void afterSubmit(boolean isSuccess){
        isSuccessGlobal = true;
        if(isSuccess){
            if(!isOverwrite){
                Toast.makeText(context, "New item created and added.", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context, "Existing item overwritten.", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(context, "Items failed to save in cloud will be automatically save later.", Toast.LENGTH_SHORT).show();
        }

        // Exit path by mode: search-more posts "EDIT", sales entry posts "SE" with the SKU, and
        // any other mode only pops the back stack when the state is not saved.
        if(flag != null && flag.equals(FLAG_INVENTORY_SEARCH_MORE_ACTIVITY)){
            backToInventorySearchMoreActivity();
        }else if(flag != null && flag.equals(FLAG_SALES_ENTRY_FRAGMENT)){
            backToSalesEntryFragment(skuEdittext.getText().toString());
        }else{
            if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
                getFragmentManager().popBackStackImmediate();
            }
        }
    }

    /**
     * Builds the request map shared by the add call and the outbox. Top-level keys carry identity
     * values from the cache, and "skus" is a one-element list holding the item flattened into
     * keys. The unit list must be non-empty, because index 0 is read as the base unit.
     */
    public static HashMap<String, Object> createJsonNewInventory(Inventory newInventoryItem, Context context, String saveThisAsWhat) {
        Cache cache = Cache.getInstance(context);
        HashMap<String, Object> saveMap = new HashMap<>();
        saveMap.put("company", cache.getString("company"));
        saveMap.put("db_identifier", Constants.getDbIdentifier());
        saveMap.put("user_id", cache.getString("user_id"));
        saveMap.put("warehouse_db_name", cache.getString("warehouse_db_name"));
        saveMap.put("sku", newInventoryItem.getSku());
        // Any value other than "update" yields an add document type.
        if (saveThisAsWhat.equals("update")) {
            saveMap.put("db_doc_type", "Inventory Update");
        } else {
            saveMap.put("db_doc_type", "Inventory Add");
        }

        saveMap.put("store_id", cache.getString("store_id"));

        HashMap<String, Object> b = new HashMap<>();

        // Same company-marker split as submitNewItem: three category keys, or the single category
        // key.
        if(!(cache.getString("company").toLowerCase().contains("selecta"))){
            b.put("category_main", newInventoryItem.getCategory_main());
            b.put("category_sub", newInventoryItem.getCategory_sub());
            b.put("product_type", newInventoryItem.getProduct_type());
        }else{
            b.put("category", newInventoryItem.getCategory());
        }
        b.put("company", cache.getString("company"));
        b.put("description", newInventoryItem.getDescription());
        b.put("principal", newInventoryItem.getPrincipal());
        b.put("principal_id", newInventoryItem.getPrincipal_id());
        b.put("sku", newInventoryItem.getSku());
        b.put("image_url_icon50", newInventoryItem.getImage_url_icon50());
        b.put("image_url_thumbnail", newInventoryItem.getImage_url_thumbnail());
        b.put("image_url_a", newInventoryItem.getImage_url_a());
        // This item-level purchase_price is replaced a few lines below by the base unit's value,
        // since both puts use the same key.
        b.put("purchase_price", newInventoryItem.getPurchase_price());

        ArrayList<Unit> uom = newInventoryItem.getUnits();
        b.put("unit", uom.get(0).getUnit());
        b.put("qty", uom.get(0).getQty());
        b.put("unit_price", uom.get(0).getUnit_price());
        b.put("purchase_price", uom.get(0).getPurchase_price());
        b.put("stock_count", uom.get(0).getStock_count());
        b.put("unit_ws", uom.get(0).getUnit_ws());

        // The full unit list is also sent as "units", whatever its length.
        b.put("units", newInventoryItem.getUnits());

        // Numbered unit keys follow the list size. Two units: index 1 becomes the unit1 keys.
        // Three: indexes 1 and 2 become the unit1 and unit2 keys. One unit, or more than three,
        // adds no numbered keys. Example: [PC, BOX] gives unit PC and unit1 BOX.
        if(uom.size() == 2) {
            b.put("unit1", uom.get(1).getUnit());
            b.put("qty1", uom.get(1).getQty());
            b.put("unit1_price", uom.get(1).getUnit_price());
            b.put("stock1_count", uom.get(1).getStock_count());
            b.put("unit1_ws", uom.get(1).getUnit_ws());

            b.put("unit2_value", "");
            b.put("unit2_equivalent", "");

        } else if (uom.size() == 3) {
            b.put("unit1", uom.get(1).getUnit());
            b.put("qty1", uom.get(1).getQty());
            b.put("unit1_price", uom.get(1).getUnit_price());
            b.put("stock1_count", uom.get(1).getStock_count());
            b.put("unit1_ws", uom.get(1).getUnit_ws());

            b.put("unit2", uom.get(2).getUnit());
            b.put("qty2", uom.get(2).getQty());
            b.put("unit2_price", uom.get(2).getUnit_price());
            b.put("stock2_count", uom.get(2).getStock_count());
            b.put("unit2_ws", uom.get(2).getUnit_ws());

            b.put("unit1_value", "");
            b.put("unit1_equivalent", "");
            b.put("unit2_value", "");
            b.put("unit2_equivalent", "");
        }

        // These blank keys are present in the entry for every unit count.
        b.put("unit_value", "");
        b.put("unit_equivalent", "");
        b.put("price", "");

        // Round-trips the map through Gson so the skus entry is a JsonObject tree instead of a
        // HashMap.
        Type type = new TypeToken<JsonObject>() {}.getType();
        JsonObject jsonObjectSkus = new Gson().fromJson(new Gson().toJson(b), type);

        List<JsonObject> arrJsonSkus = new ArrayList<>();
        arrJsonSkus.add(jsonObjectSkus);
        saveMap.put("skus", arrJsonSkus);

        saveMap.put("description", newInventoryItem.getDescription());
        saveMap.put("sku", newInventoryItem.getSku());
        // dated_at and created_at each come from a separate GeneralUtils.getTimestamp call.
        saveMap.put("dated_at", GeneralUtils.getTimestamp());
        saveMap.put("created_at", GeneralUtils.getTimestamp());

        return saveMap;
    }

    /**
     * Posts a new item to the add endpoint. Success is detected only by a message containing
     * "successfully" in any letter case; then the status row and an add row marked "true" are
     * written and the form closes through afterSubmit(true).
     */
    private void submitNewInventoryItemToApi(final Inventory newInv){
        HashMap mapObj = createJsonNewInventory(newInv, context, "new");

        JsonObject jsonObject = new JsonParser().parse(new Gson().toJson(mapObj)).getAsJsonObject();
        List<JsonObject> newInventoryItemJsonList = new ArrayList<>();
        newInventoryItemJsonList.add(jsonObject);

        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);

        JsonObject jsonObject2 = new JsonParser().parse(new Gson().toJson(newInv)).getAsJsonObject();
        List<JsonObject> jsonObjects = new ArrayList<>();
        jsonObjects.add(jsonObject2);

        Timber.d("submitNewInventoryItemToApi>>>params" + new Gson().toJson(mapObj));

        Call<Onres_Dynamic> call = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class).saveAddStoreInventory(jsonObject);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                if (response.body() != null && response.body().getMessage() != null && response.body().getMessage().toLowerCase().contains("successfully") ){
                    if(!isOverwrite) {
                        Toast.makeText(context, "Successfully saved new inventory item on cloud.", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(context, "Successfully overwritten existing inventory item on cloud.", Toast.LENGTH_SHORT).show();
                    }

                    dbHelper.insertExtruckInventoryStatus(jsonObjects, null);
                    dbHelper.insertAddInventory(newInventoryItemJsonList, "true", response.body().getMessage());// set isSucess to true and msg
                    callProgressDialogUtil(false);
                    afterSubmit(true); // close inventory activity only if success
                } else if (response.body() != null && response.body().getAlert() != null) { // alert is API json error
                    callProgressDialogUtil(false);
                    if (response.body().getAlert().toLowerCase().contains("invalid token")) {
                        ((Main2Activity) context).forceLogout();
                    }

                    submitFailNotif(newInv, response.body().getAlert(), true);
                } else { // any undefined error
                    callProgressDialogUtil(false);
                    if (response.body() != null && response.body().getMessage() != null) {
                        submitFailNotif(newInv, response.body().getMessage(), true); // msg is API msg if exist
                    } else {
                        submitFailNotif(newInv, getResources().getString(R.string.api_return_is_null), true);
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {

                // skip if the fragment is no longer visible when the call returns
                if (isVisible()) {
                    Timber.d("submitNewInventoryItemToApi>>>onFailure\t" + t.getMessage());
                    callProgressDialogUtil(false);
                    submitFailNotif(newInv, t.getMessage(), true);
                }
            }
        });

    }

    /**
     * Posts an edit. Unlike the add path, the skus entry here is the whole Inventory serialized as
     * it is, not the flattened map built by createJsonNewInventory.
     */
    private void submitInventoryEdit(final Inventory selectedInventit){
        Type type = new TypeToken<JsonObject>() {}.getType();
        final List<Inventory> null_list = new ArrayList<>();
        null_list.add(selectedInventit);

        HashMap<String, Object> params = new HashMap<>();
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("user_id", cache.getString("user_id"));
        params.put("warehouse_db_name", cache.getString("warehouse_db_name"));
        params.put("db_doc_type", "Inventory Update");

        params.put("store_id", cache.getString("store_id"));

        params.put("skus", null_list);
        params.put("description", selectedInventit.getDescription());
        params.put("sku", selectedInventit.getSku());
        params.put("dated_at", GeneralUtils.getTimestamp());
        params.put("created_at", GeneralUtils.getTimestamp());

        JsonObject toSaveInventoryJson = new Gson().fromJson(new Gson().toJson(params), type);
        final JsonObject jsonObject = new Gson().fromJson(new Gson().toJson(selectedInventit), type);
        final List<JsonObject> arrJsonSkus = new ArrayList<>();
        arrJsonSkus.add(jsonObject);

        final List<JsonObject> toSaveArrJson = new ArrayList<>();
        toSaveArrJson.add(toSaveInventoryJson);
        Timber.d("submitInventoryEdit>>>arrJson\t" + new Gson().toJson(toSaveArrJson));

        DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);

        JsonObject jsonObject2 = new JsonParser().parse(new Gson().toJson(selectedInventit)).getAsJsonObject();
        List<JsonObject> jsonObjects2 = new ArrayList<>();
        jsonObjects2.add(jsonObject2);

        Timber.d("submitInventoryEdit>>>jsonParams\t" + new Gson().toJson(toSaveInventoryJson));

        Call<Onres_Dynamic> call = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class).saveEditStoreInventory(toSaveInventoryJson);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic>call, Response<Onres_Dynamic> response) {
                // The progress dialog closes first, on every response.
                callProgressDialogUtil(false);

                if(response.body() == null){
                    submitFailNotif(selectedInventit, getResources().getString(R.string.api_return_is_null), false);
                    return;
                }

                // On success the status row and an update row marked "true" are stored, then the
                // toast and exit below run; every other branch returns before them.
                if (response.body().getMessage() != null && response.body().getMessage().toLowerCase().contains("successfully") ){
                    dbHelper.insertExtruckInventoryStatus(jsonObjects2, null);
                    dbHelper.insertUpdateInventory(toSaveArrJson, "true", response.body().getMessage());// set isSucess to true and msg
                  } else if (response.body().getMessage() != null) {
                    submitFailNotif(selectedInventit, response.body().getMessage(), false); // msg is API msg if exist
                    return;
                } else {// any undefined error
                      // No message at all: an alert is shown if present, with the same
                      // invalid-token logout as the add path; otherwise the null-return string is
                      // shown.
                      if (response.body().getAlert() != null) {
                          if (response.body().getAlert().toLowerCase().contains("invalid token")) {
                              ((Main2Activity) context).forceLogout();
                          }

                          submitFailNotif(selectedInventit, response.body().getAlert(), false);
                          return;
                      }
                      submitFailNotif(selectedInventit, getResources().getString(R.string.api_return_is_null), false);
                      return;
                }

                Toast.makeText(context, "Item updated.", Toast.LENGTH_SHORT).show();
                backToManageInventory();
            }

            @Override
            public void onFailure(Call<Onres_Dynamic>call, Throwable t) {
                callProgressDialogUtil(false);
                Timber.d("submitInventoryEdit>>>onFailure\t" + t.getMessage());
                submitFailNotif(selectedInventit, t.getMessage(), false);
            }
        });
    }

    /**
     * Renders the SKU into iv_barcode through BarcodeViewerUtils, then shows the barcode area.
     */
    public void generateBarcode(String sku){
        BarcodeViewerUtils.setBarcodeToImage(context, sku, iv_barcode, "barcode");

        lin_barcode_gen_subtitle.setVisibility(View.VISIBLE);
        lin_barcode_gen.setVisibility(View.VISIBLE);
    }

    /**
     * Counts rows with this SKU in the local inventory table; submitNewInventoryItem treats any
     * non-zero count as an existing item.
     */
    public int checkProductExistenceInDB(String sku){
        final DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);
        List<Inventory> list = dbHelper.getExtruckInventory("", sku, 1, this.getClass().getSimpleName());
        return list.size();
    }

    // check admin inventory, if empty check cloud then overwrite the values in the fields
    private void checkSkuExistenceInDB(String sku){
        // A hit in the admin table is filled with isExisting true, so the SKU the user typed stays
        // untouched.
        final DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);
        List<Inventory> list = dbHelper.getAdminInventory("", sku, 1, "");
        Timber.d("Inventory admin\t" + new Gson().toJson(list));

        if(list.size() != 0){
            cloudInventory = list.get(0);
            fillFieldsWithAvailableInfo(cloudInventory, true);
        }else{
            // Passes skuToCheck, which holds the same value as sku when this runs from
            // taskRunnable.
            checkSkuExistenceInCloud(skuToCheck);
        }
    }

    /**
     * Asks the cloud for the SKU. A non-empty result fills the form from its first record; an
     * empty result, a null body or a failed call clears every field except SKU and description.
     */
    private void checkSkuExistenceInCloud(String sku){
        HashMap<String, Object> saveMap = new HashMap<>();
        saveMap.put("company", cache.getString("company"));
        saveMap.put("db_identifier", Constants.getDbIdentifier());
        saveMap.put("user_id", cache.getString("user_id"));
        saveMap.put("warehouse_db_name", cache.getString("warehouse_db_name"));
        saveMap.put("mobile","1");
        saveMap.put("sku", sku);

        JsonObject jsonObject = new JsonParser().parse(new Gson().toJson(saveMap)).getAsJsonObject();
        final List<JsonObject> jsonObjects = new ArrayList<>();
        jsonObjects.add(jsonObject);
        Timber.d("MAROCA-toSaveParams>>>>" + new Gson().toJson(saveMap));

        //check the sku in the cloud
        Call<Onres_Inventory> call = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class).skuExistenceCloudCheck(saveMap);
        call.enqueue(new Callback<Onres_Inventory>() {
            @Override
            public void onResponse(Call<Onres_Inventory> call, Response<Onres_Inventory> response) {
                Timber.d("checkExistenceInCloud>>>response\t" + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    // An empty result is detected by the result list printing as "[]".
                    if(!response.body().getResult().toString().equals("[]")){
                        cloudInventory = response.body().getResult().get(0);
                        Toast.makeText(context, "SKU existence in the cloud detected.", Toast.LENGTH_SHORT).show();
                        fillFieldsWithAvailableInfo(cloudInventory, true);
                        Timber.d("checkExistenceInCloud-response>>>>" + new Gson().toJson(response.body().getResult()) +"\t" + cloudInventory.getCategory());
                    }else{
                        clearAllFields("sku");
                    }
                } else {
                    clearAllFields("sku");
                }
            }

            @Override
            public void onFailure(Call<Onres_Inventory> call, Throwable t) {
                clearAllFields("sku");
                Toast.makeText(context, "SKU existence check in cloud failed. Please check your connection." , Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies a record into the form and remembers it in inventoryList. isExisting false also
     * writes the SKU, while lookups pass true so the typed SKU is kept. Only non-empty category
     * and principal values are written, so blanks in the record leave the current text alone.
     */
    private void fillFieldsWithAvailableInfo(Inventory newInventoryItem, boolean isExisting){
        Timber.d("fillFieldsWithAvailableInfo>>>inventory\t" + new Gson().toJson(newInventoryItem));
        inventoryList = newInventoryItem;
        if(!isExisting){
            skuEdittext.setText(newInventoryItem.getSku());
        }

        descEdittext.setText(newInventoryItem.getDescription());
        et_lowest_unit.setText(newInventoryItem.getLowest_unit_qty());

        if(!Constants.getDbIdentifier().toLowerCase().contains("selecta")){
            if(newInventoryItem.getCategory_main() != null && !newInventoryItem.getCategory_main().equals("")){
                categoryEditText.setText(newInventoryItem.getCategory_main());
            }
            if(newInventoryItem.getCategory_sub() != null && !newInventoryItem.getCategory_sub().equals("")){
                subCatEditText.setText(newInventoryItem.getCategory_sub());
            }
            if(newInventoryItem.getProduct_type() != null && !newInventoryItem.getProduct_type().equals("")){
                prodTypeEditText.setText(newInventoryItem.getProduct_type());
            }
            if(newInventoryItem.getPrincipal() != null && !newInventoryItem.getPrincipal().equals("")){
                principalEdittext.setText(newInventoryItem.getPrincipal());
            }
        }else{
            // For a db identifier containing the marker string, the sub-category and product-type
            // rows are hidden and only the single category is filled.
            linSubCat.setVisibility(View.GONE);
            linProdType.setVisibility(View.GONE);

            if(newInventoryItem.getCategory() != null && !newInventoryItem.getCategory().equals("")){
                categoryEditText.setText(newInventoryItem.getCategory());
            }
        }

        List<Unit> units = new ArrayList<>();
        if(newInventoryItem.getUnits() != null){
            units.addAll(newInventoryItem.getUnits());
        }

        if(units.size() != 0){
            // Selects the spinner entry matching the first unit name, ignoring case. A first unit
            // named "case" selects position 1 directly. If no entry matches, the selection is left
            // as it was.
            for(int i = 0; i < spin_uom.getAdapter().getCount(); i++){
                if(!units.get(0).getUnit().toLowerCase().equals("case")){
                    if(spin_uom.getItemAtPosition(i).toString().toLowerCase().equals(units.get(0).getUnit().toLowerCase())){
                        spin_uom.setSelection(i);
                        break;
                    }
                }else{
                    spin_uom.setSelection(1);
                }
            }
            // The first unit's stock count, retail, wholesale and purchase prices fill the base
            // row.
            unit1QtyEdittext.setText(units.get(0).getStock_count());
            unit1PriceEdittext.setText(units.get(0).getUnit_price());
            unit1PriceEdittextWS.setText(units.get(0).getUnit_ws());
            et_purchase_price.setText(units.get(0).getPurchase_price());

            if(units.size() == 2){
                unit2Edittext.setText(units.get(1).getUnit());
                unit2QtyEdittext.setText(units.get(1).getStock_count());
                unit2PriceEdittext.setText(units.get(1).getUnit_price());
                unit2PriceEdittextWS.setText(units.get(1).getUnit_ws());
            }

            if(units.size() == 3){
                unit3Edittext.setText(units.get(2).getUnit());
                unit3QtyEdittext.setText(units.get(2).getStock_count());
                unit3PriceEdittext.setText(units.get(2).getUnit_price());
                unit3PriceEdittextWS.setText(units.get(2).getUnit_ws());
            }
        }else if(Constants.getSettingsConfig().pricing.disabled_wholesale_inputs){
            unit1PriceEdittext.setText(newInventoryItem.getAttributes().getUnit_price());
            unit1PriceEdittextWS.setText(newInventoryItem.getAttributes().getUnit_ws());
        }

        // flag is non-null here: onCreateView calls this only after setting it, and lookups start
        // only when flag is set. The toast is skipped in edit mode.
        if(!flag.equals(FLAG_INVENTORY_EDIT_LIST_ADAPTER)){
            Toast.makeText(context, "Available info filled.", Toast.LENGTH_SHORT).show();
        }
        skuEdittext.requestFocus();
    }

    //for dialog
    private void fragmentResultListenerInit(){
        // Listens on the activity's fragment manager for "categoryFinish", tied to this fragment's
        // lifecycle. Picking a level clears every level below it, then reloads the next level's
        // list from the DB. Example: choosing category A clears sub category and product type,
        // then loads A's distinct sub categories.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("categoryFinish", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                String category = result.getString("category");
                DBHelper dbHelper = new DBHelper(Constants.getMPID(), context);

                if(Objects.equals(result.getString("flag"), "subcategory") || Objects.equals(result.getString("flag"), "category")){
                    productTypeList.clear();
                    prodTypeNamesList.clear();
                    prodTypeEditText.setText("");

                    if(Objects.equals(result.getString("flag"), "category")){
                        subCatNamesList.clear();
                        subCategoryList.clear();
                        subCatEditText.setText("");
                    }
                }

                if(Objects.equals(result.getString("flag"), "category")){
                    categoryEditText.setText(result.getString("category"));

                    // Rows for the chosen main category, deduplicated by sub-category name with
                    // the first row kept.
                    List<Category> tempCatList = dbHelper.getCategoryMainFromDB(category);
                    for(Category item: tempCatList){
                        if(subCatNamesList.size() == 0 || !subCatNamesList.contains(item.getCategory_sub())){
                            subCatNamesList.add(item.getCategory_sub());
                            subCategoryList.add(item);
                        }
                    }
                }else if(Objects.equals(result.getString("flag"), "subcategory")){
                    subCatEditText.setText(result.getString("category"));
                    prodTypeEditText.setText("");

                    // Product types under the current category and the chosen sub category,
                    // deduplicated the same way.
                    List<Category> tempCatList = dbHelper.getCategorySubFromDB(categoryEditText.getText().toString(), category);
                    prodTypeNamesList.clear();
                    productTypeList.clear();
                    for(Category item: tempCatList){
                        if(prodTypeNamesList.size() == 0 || !prodTypeNamesList.contains(item.getProduct_type())){
                            prodTypeNamesList.add(item.getProduct_type());
                            productTypeList.add(item);
                        }
                    }
                }else if(Objects.equals(result.getString("flag"), "producttype")){
                    prodTypeEditText.setText(result.getString("category"));
                }
            }
        });
    }

    /**
     * Opens NewCategoryDialog with the keyboard shown; the entered name returns through
     * onDialogFinish.
     */
    @OnClick(R.id.add_new_category)
    void addNewCategory(){
        NewCategoryDialog newCategoryDialog = new NewCategoryDialog(context, this);
        newCategoryDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        newCategoryDialog.show();
    }

    /**
     * Prints with skuToCheck, the SKU last recorded from the arguments or the watcher, and the
     * current description; both must be non-empty.
     */
    @OnClick(R.id.btn_print_barcode)
    void printBarcode(){
        Timber.d("printBarcode>>>" + skuToCheck);
        iv_barcode.setDrawingCacheEnabled(true);

        if(skuToCheck.equals("") || descEdittext.getText().toString().equals("")){
            Toast.makeText(context, "SKU and Description are required to print barcode.", Toast.LENGTH_SHORT).show();
        }else{
            new PrinterUtils().printPhoto(context, iv_barcode, skuToCheck, descEdittext.getText().toString());
        }
    }

    /**
     * Validates before asking to submit. Blank prices count as "0.00" so the parse below does not
     * throw on empty text.
     */
    @OnClick(R.id.btnSubmit)
    void clickSubmit(){

        isUnit1Complete = false;
        isUnit2Complete = false;
        isUnit3Complete = false;

        boolean stop = false;
        String unit1Price1 = (unit1PriceEdittext.getText().toString() == null || unit1PriceEdittext.getText().toString().equals("")) ? "0.00" : unit1PriceEdittext.getText().toString();
        double unit1Price1Amount = Double.parseDouble(unit1Price1);
        String unitWSPrice1 = (unit1PriceEdittextWS.getText().toString() == null || unit1PriceEdittextWS.getText().toString().equals("")) ? "0.00" : unit1PriceEdittextWS.getText().toString();
        double unitWSPrice1WS = Double.parseDouble(unitWSPrice1);
        // The base unit is complete with a retail price, a quantity, and both prices under 500000.
        // Example: retail 120, wholesale blank (0.00), qty 10 passes; retail 500000 fails.
        if(!unit1PriceEdittext.getText().toString().equals("") && unit1Price1Amount < 500000 && unitWSPrice1WS < 500000 && !unit1QtyEdittext.getText().toString().equals("")){
            isUnit1Complete = true;
            stop = true;
        }

        // Units two and three each need name, price and quantity; any one complete unit sets stop.
        if(!unit2Edittext.getText().toString().equals("") && !unit2PriceEdittext.getText().toString().equals("") && !unit2QtyEdittext.getText().toString().equals("")) {
            isUnit2Complete = true;
            stop = true;
        }

        if(!unit3Edittext.getText().toString().equals("") && !unit3PriceEdittext.getText().toString().equals("") && !unit3QtyEdittext.getText().toString().equals("")) {
            isUnit3Complete = true;
            stop = true;
        }

        // sku and description have values and at least one unit set is complete
        if(((cache.getString("company").toLowerCase().contains("selecta")) && !categoryEditText.getText().toString().equals("")) || (!skuEdittext.getText().toString().equals("") && !descEdittext.getText().toString().equals("")) && (stop)){
            // Reached when the test above holds. Because && binds tighter than ||, it reads as: a
            // marker-string company with a category filled in, or SKU, description and at least
            // one complete unit.
            new AlertDialog.Builder(getContext())
                .setTitle("Confirmation")
                .setMessage("Are you sure you want to submit?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        submitNewInventoryItem();
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
        }else{
            // setError marks whichever required fields are blank.
            setError();
            Toast.makeText(context, "Item can't be created yet. SKU, Description and a set of UOM are required.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses getView(), so it must run while the fragment's view exists.
     */
    private void setError() {
        for (int reqId : reqIds) {
            EditText editText = getView().findViewById(reqId);
            String unit1Price1 = (unit1PriceEdittext.getText().toString() == null || unit1PriceEdittext.getText().toString().equals("")) ? "0.00" : unit1PriceEdittext.getText().toString();
            double unit1Price1Amount = Double.parseDouble(unit1Price1);
            String unitWSPrice1 = (unit1PriceEdittextWS.getText().toString() == null || unit1PriceEdittextWS.getText().toString().equals("")) ? "0.00" : unit1PriceEdittextWS.getText().toString();
            double unitWSPrice1WS = Double.parseDouble(unitWSPrice1);
            if (editText.getText().toString().equals("")) {
                editText.setError(getResources().getString(R.string.must_input_value));
            }
        }
    }

    /**
     * Checks the local inventory table first. No row: submits at once. Otherwise a confirmation is
     * shown: outside edit mode it warns of an overwrite and sets isOverwrite on yes; in edit mode
     * it confirms the update.
     */
    private void submitNewInventoryItem(){
        int inventTotalRows = checkProductExistenceInDB(skuToCheck);
        if(inventTotalRows == 0){
            submitNewItem();
        }else {
            if(!flag.equals(FLAG_INVENTORY_EDIT_LIST_ADAPTER)){
                new AlertDialog.Builder(getContext())
                    .setTitle("Confirmation")
                    .setMessage("Item with the same SKU was already added. Submission will overwrite the existing item, are you sure you want to continue?")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            isOverwrite = true;
                            submitNewItem();
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            callProgressDialogUtil(false);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            }else{
                new AlertDialog.Builder(getContext())
                    .setTitle("Confirmation")
                    .setMessage("Submission will update the existing item, are you sure you want to continue?")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            submitNewItem();
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            callProgressDialogUtil(false);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            }
        }
    }

    /**
     * Reset button. Clears SKU, description, principal and the three unit rows; category fields,
     * purchase price, lowest unit and tiers are left as they are. Clearing the SKU fires its
     * watcher, which hides the barcode.
     */
    @OnClick(R.id.bReset)
    void clearAllField(){
        skuEdittext.getText().clear();
        descEdittext.getText().clear();
        principalEdittext.getText().clear();
        unit1Edittext.getText().clear();
        unit1QtyEdittext.getText().clear();
        unit1PriceEdittext.getText().clear();
        unit1PriceEdittextWS.getText().clear();

        unit2Edittext.getText().clear();
        unit2QtyEdittext.getText().clear();
        unit2PriceEdittext.getText().clear();
        unit2PriceEdittextWS.getText().clear();

        unit3Edittext.getText().clear();
        unit3QtyEdittext.getText().clear();
        unit3PriceEdittext.getText().clear();
        unit3PriceEdittextWS.getText().clear();
    }

    /**
     * Passing "sku" keeps SKU and description, as the lookup paths do when nothing is found; any
     * other value clears them too.
     */
    private void clearAllFields(String ignoreSKU){
        if(!ignoreSKU.equals("sku")){
            skuEdittext.getText().clear();
            descEdittext.getText().clear();
        }
        principalEdittext.getText().clear();
        unit1Edittext.getText().clear();
        unit1QtyEdittext.getText().clear();
        unit1PriceEdittext.getText().clear();
        unit1PriceEdittextWS.getText().clear();

        unit2Edittext.getText().clear();
        unit2QtyEdittext.getText().clear();
        unit2PriceEdittext.getText().clear();
        unit2PriceEdittextWS.getText().clear();

        unit3Edittext.getText().clear();
        unit3QtyEdittext.getText().clear();
        unit3PriceEdittext.getText().clear();
        unit3PriceEdittextWS.getText().clear();
    }

    /**
     * true shows the shared loading dialog with the stored context, false dismisses it.
     */
    public void callProgressDialogUtil(boolean value){
        if(value){
            ProgressDialogUtils.showDialog("Loading...", context);
        }else {
            ProgressDialogUtils.dismissDialog();
        }
    }

    /**
     * Stores the new name as a main category with only category_name set, then reloads the picker
     * lists so it appears at once. The DB work runs synchronously, so the progress dialog is shown
     * and dismissed within this same call.
     */
    @Override
    public void onDialogFinish(String addValue) {
        callProgressDialogUtil(true);
        HashMap<String, Object> toSaveParams = new HashMap<>();
        toSaveParams.put("category_name", addValue);
        JsonObject json = new JsonParser().parse(new Gson().toJson(toSaveParams)).getAsJsonObject();
        List<JsonObject> categoryMain = new ArrayList<>();
        categoryMain.add(json);
        insertNewCategoryToDB(categoryMain);
        getCategoryFromDB();

        Toast.makeText(context, "New Category added.", Toast.LENGTH_SHORT).show();
        callProgressDialogUtil(false);

    }

    /**
     * The result is posted before the pop so the screen beneath receives it as it returns. Unlike
     * the other helpers, this one uses the asynchronous popBackStack. A fragment already being
     * removed (called from onDestroy) is not popped again.
     */
    private void backToInventorySearchMoreActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        requireActivity().getSupportFragmentManager().setFragmentResult("EDIT", bundle);
        if (!isRemoving() && requireActivity().getSupportFragmentManager() != null && !requireActivity().getSupportFragmentManager().isStateSaved()) {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Posts "SE" with the flag and the submitted SKU, then pops at once unless the state is saved.
     */
    private void backToSalesEntryFragment(String sku) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putString("sku", sku);
        requireActivity().getSupportFragmentManager().setFragmentResult("SE", bundle);
        if (requireActivity().getSupportFragmentManager() != null && !requireActivity().getSupportFragmentManager().isStateSaved()) {
            requireActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Closes the progress dialog, posts "EDIT" with the flag, and pops at once unless the state is
     * saved.
     */
    private void backToManageInventory() {
        callProgressDialogUtil(false);
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        requireActivity().getSupportFragmentManager().setFragmentResult("EDIT", bundle);
        if (requireActivity().getSupportFragmentManager() != null && !requireActivity().getSupportFragmentManager().isStateSaved()) {
            requireActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Reads skuToCheck when it runs, not when posted, so a delayed post draws the latest SKU.
     */
    Runnable barcodeGenRunnable = new Runnable() {
        @Override
        public void run() {
            generateBarcode(skuToCheck);
        }
    };

    /**
     * Runs on the main thread through taskHandler and starts the local-then-cloud lookup for the
     * latest SKU.
     */
    Runnable taskRunnable = new Runnable() {
        @Override
        public void run() {
            if(!skuToCheck.equals("") && skuToCheck != null){
                checkSkuExistenceInDB(skuToCheck);
            }
        }
    };
}
