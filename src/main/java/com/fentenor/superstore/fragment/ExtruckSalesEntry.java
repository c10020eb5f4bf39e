/*
 * Runs a sales and returns entry screen that lists products from the local SQLite inventory in a
 * paged RecyclerView, filtered by debounced search text and by a category picked in a right-hand
 * drawer. Each load goes through DBLoader or a direct category query into ExtruckSalesNewAdapter,
 * which keeps the selected lines in a map keyed by SKU plus unit name. A summary list is rebuilt
 * from that map after each change. Next opens a sales or bad-order review depending on pageFlag,
 * while Submit opens the cash dialog, whose result saves, syncs and deducts stock. The static
 * context, adapter, category text and list_ctr are shared with static helpers such as showdialog
 * and alertPopup, which only work after onCreateView has run.
 */
package com.fentenor.superstore.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.fentenor.businesspack_db.model.Principal;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.ReturnItem;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.businesspack_db.oncall_model.Onres_Category;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.InventorySearchMoreActivity;
import com.fentenor.superstore.adapter.CategoryAdapter;
import com.fentenor.superstore.adapter.ExtruckSalesNewAdapter;
import com.fentenor.superstore.adapter.SalesSummaryAdapter;
import com.fentenor.superstore.dialog.ProductPricingDialog;
import com.fentenor.superstore.dialog.SalesCashDialog;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.SalesOrderUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import timber.log.Timber;

public class ExtruckSalesEntry extends Fragment implements ExtruckSalesNewAdapter.AdapterCallback,
    SalesCashDialog.DialogCallback,
    CategoryAdapter.AdapterCallback,
    SalesSummaryAdapter.AdapterCallback,
    SalesOrderUtils.AdapterCallback,
   ProductPricingDialog.DialogCallback {
    private String TAG = "ExtruckSalesEntry";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;
    @BindView(R.id.item_bottom_progressBar)
    ProgressBar itemBottomProgressBar;
    @BindView(R.id.tv_cust_company)
    TextView tv_cust_company;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;

    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.et_desc_search)
    EditText et_desc_search;
    @BindView(R.id.item_qty)
    TextView item_qty;
    @BindView(R.id.lin_subtotal)
    LinearLayout lin_subtotal;
    @BindView(R.id.item_weight)
    TextView item_weight;
    @BindView(R.id.spinner_filtercompany)
    Spinner spinner_filtercompany;
    @BindView(R.id.customer_name)
    EditText customer_name;
    @BindView(R.id.lay_cust_detail)
    LinearLayout lay_cust_detail;
    @BindView(R.id.product_price)
    TextView product_price;
    @BindView(R.id.item_progressBar)
    ProgressBar itemProgressBar;
    @BindView(R.id.side_amount)
    TextView side_amount;
    @BindView(R.id.btn_search_more)
    RelativeLayout btn_search_more;
    @BindView(R.id.btn_category_extruck_sales_entry)
    RelativeLayout btn_category_extruck_sales_entry;
    @BindView(R.id.recyclerViewCategory)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recycler_view_summary)
    RecyclerView recycler_view_summary;
    @BindView(R.id.btn_submit_sales_entry)
    Button submit;
    /**
     * Assigned in onCreateView; the static dialog helpers build their dialogs from it, so they
     * fail if called before a view has been created.
     */
    private static Context mContext;
    /**
     * Static so the static showdialog can reach rows; onCreate builds it and initComponents may
     * replace it.
     */
    private static ExtruckSalesNewAdapter inventoryListAdapter;
    private LinearLayoutManager mLayoutManager;
    private LinearLayoutManager categoryLayoutManager;
    private LinearLayoutManager summaryLayoutManager;
    private ActionBarDrawerToggle categoryDrawerToggle;
    private static CategoryAdapter categoryAdapter;
    /**
     * Looked up by the id fragment_container, the same container the review fragments are placed
     * into.
     */
    public static DrawerLayout categoryDrawer;
    private SalesSummaryAdapter summary_adapter;

    Bundle bundle;
    /**
     * Static map keyed by SKU followed by unit name, for example "A100box"; callUpdateSiteTotal
     * removes entries with that key form.
     */
    public static HashMap<String, Sales> list_ctr = new HashMap<>();

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Category filter passed to getExtruckInventory; onCategorySelect sets it to the chosen
     * category name, and onCreateView leaves it as "" for the first load.
     */
    public static String searchTextExtruck = "all";
    public static boolean isSearchExtruck = false;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static TextView searchTextView;
    public static View viewPager;


    ArrayList<Principal> principals = new ArrayList<>();
    private String principal_id = "";
    /**
     * Next page number to load; reset to 1 for each new query and advanced after each load, so the
     * first scroll load after a fresh query asks for page 2.
     */
    private int mPage = 1;
    /**
     * Latest text from et_desc_search, read by every load until the next edit.
     */
    private String searchText = "";

    /**
     * Codes accepted by showProgress to choose which of the list, spinner or empty view is
     * visible.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    public static final String EXTRUCK_PAGE = "extruck_sales_entry";

    private Cache cache;
    DBHelper dbH;

    /**
     * Main-thread handler used to debounce filterTask; created in onCreateView.
     */
    public Handler mHandler;
    View view;
    /**
     * Reused output list for the review builders; each call clears and refills it.
     */
    private ArrayList<ProductDetailForSO2> orderInventory = new ArrayList<>();
    private Call<Onres_Category> callCategory;
    HashMap<String,String> customer;
    /**
     * Read from arguments in initComponents; "return_order" switches loading, navigation, layout
     * and title to the bad-order flow.
     */
    String pageFlag;

    @OnClick(R.id.btn_submit_sales_entry)
    void callDia() {
        showDialogCashCredit();
    }

    public ExtruckSalesEntry() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ExtruckSalesEntry.
     */
    public static ExtruckSalesEntry newInstance(String param1, String param2) {
        ExtruckSalesEntry fragment = new ExtruckSalesEntry();
        Bundle args = new Bundle();
        // These keys are not read for the page setup; onCreate and initComponents read "pageFlag"
        // and "bundle_customer", and initComponents only checks whether ARG_PARAM1 is present with
        // a null value.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_next_sales_entry)
    void next() {
        // "return_order" sends the selections to the bad-order review; any other flag goes to the
        // sales review.
        if (pageFlag.equals("return_order")) {
            callBadstockReview();
        } else {
            callSalesReview();
        }
    }

    @OnClick(R.id.btn_category_extruck_sales_entry)
    void toggleCategoryDrawer() {
        categoryDrawer.openDrawer(Gravity.RIGHT);
    }

    @OnClick(R.id.btn_search_more)
    void callSearchMoreActivity() {
        Intent intent = new Intent(getActivity(), InventorySearchMoreActivity.class);
        intent.putExtra("pageFlag", "inventory_searchmore");
        // Request code 1 is the value onActivityResult checks before reloading the list.
        startActivityForResult(intent, 1);
        ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // After a successful search-more result, the list is emptied at once and reloaded
                // from page 1 after 500 ms.
                inventoryListAdapter.clear();
                inventoryListAdapter.notifyDataSetChanged();
                // Removing before posting replaces any pending reload, so only one filterTask runs
                // for a burst of triggers.
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);
            }
        }
    }

    /**
     * Starts a fresh query: it resets pagination and loads page 1 in replace mode. DBLoader then
     * advances mPage to 2 when the rows arrive.
     */
    Runnable filterTask = new Runnable() {
        public void run() {
            Timber.d("************************FILTER TASK *******************************");
            // The scroll listener is reset before mPage, so its count of loaded pages starts over
            // together with the page number.
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            new DBLoader().execute("true");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dbH = new DBHelper(Constants.getMPID(), getActivity());

        // Built with the pageFlag from the arguments; initComponents keeps this instance unless
        // its recreation condition holds.
        inventoryListAdapter = new ExtruckSalesNewAdapter(getContext(), this, new ArrayList<Inventory>(), getArguments().getString("pageFlag"));

        HashMap<String, String> customer = (HashMap<String, String>) getArguments().getSerializable("bundle_customer");

        inventoryListAdapter.setCustomer(customer);
        summary_adapter = new SalesSummaryAdapter(getContext(), this, new ArrayList<ProductDetailForSO2>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_extruck_sales_entry_new, container, false);

        // mContext and mHandler must be set before initComponents, which posts filterTask and
        // reads mContext through changeHeaderTitle.
        mContext = getContext();
        cache = Cache.getInstance(getActivity());
        mHandler = new Handler();
        ((Main2Activity) mContext).changeTitle(3);
        ButterKnife.bind(this, view);

        this.bundle = getArguments();
        // initComponents only schedules the first load through the handler. That load runs after
        // the next line resets this to "", so it queries with an empty category rather than "all".
        searchTextExtruck = "all";
        initComponents();
        searchTextExtruck = "";
        isSearchExtruck = true;
        categoryDrawer = view.findViewById(R.id.fragment_container);
        searchTextView = view.findViewById(R.id.text_search);
        categoryDrawerToggle = new ActionBarDrawerToggle(
                getActivity(),                  /* host Activity */
                categoryDrawer,                         /* DrawerLayout object */
                R.string.drawer_open,  /* "open drawer" description */
                R.string.drawer_close  /* "close drawer" description */
        ) {

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };
        // Matches the toggle's indicator to the drawer's current open or closed state.
        categoryDrawerToggle.syncState();

        // Seeds the category list with an "All" row; fetchCategoryFromDB appends the database
        // categories after it without replacing.
        ArrayList<Category> list = new ArrayList<>();
        Category category = new Category();
        category.setCategory_name("All");
        list.add(category);
        categoryLayoutManager = new LinearLayoutManager(getContext());
        categoryAdapter = new CategoryAdapter(getContext(), list, this);
        recyclerViewCategory.setHasFixedSize(true);
        recyclerViewCategory.setLayoutManager(categoryLayoutManager);
        recyclerViewCategory.setAdapter(categoryAdapter);

        summaryLayoutManager = new LinearLayoutManager(getContext());
        summary_adapter = new SalesSummaryAdapter(getContext(), this, new ArrayList<ProductDetailForSO2>());
        recycler_view_summary.setHasFixedSize(true);
        recycler_view_summary.setLayoutManager(summaryLayoutManager);
        recycler_view_summary.setAdapter(summary_adapter);

        // Runs on the main thread with replace false, so the "All" row stays first.
        fetchCategoryFromDB(false);

        GeneralUtils.setupParent(view, mContext);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Builds bad-order rows from the adapter's return map and replaces the container with
     * BadOrderReviewFragment. An empty map returns early, so the screen stays as it is.
     */
    private void callBadstockReview() {

        Map<String, ReturnItem> arrList = inventoryListAdapter.getAllReturn();

        if (arrList.isEmpty()) {
            return;
        }

        orderInventory.clear();

        for (Map.Entry<String, ReturnItem> it : arrList.entrySet()) {
            ReturnItem model = it.getValue();

            ProductDetailForSO2 so2 = new ProductDetailForSO2();
            so2.setSku(model.getSku());
            so2.setDescription(model.getDescription());
            // Quantity must be an integer string and weight a decimal string; other text makes
            // parseInt or parseDouble throw.
            so2.setQuantity(Integer.parseInt(model.getQuantity()));
            so2.setUnit(model.getUnit());
            so2.setWeight(Double.parseDouble(model.getWeight()));

            double price = GeneralUtils.getDoubleVal(model.getPrice());
            // Line amount is quantity times price, for example 3 × 12.5 = 37.5, stored as "37.5".
            double amount = so2.getQuantity() * price;

            so2.setPrice(price);
            so2.setCompany(cache.getString("company"));
            so2.setAmount(String.valueOf(amount));

            // Price type 1 is labelled retail and any other value wholesale; initComponents sets
            // the type to 1.
            if (inventoryListAdapter.getPriceType() == 1) {
                so2.setPrice_type(getString(R.string.price_type_retail_save));
            } else {
                so2.setPrice_type(getString(R.string.price_type_wholesale_save));
            }
            Timber.d("Price type -" + so2.getPrice_type());
            orderInventory.add(so2);
        }

        Fragment fragment = BadOrderReviewFragment.newInstance(orderInventory, customer);
        FragmentManager manager =
                getFragmentManager();

        // Replace removes this fragment's view, and the back stack entry brings it back when the
        // user goes back.
        FragmentTransaction transaction = manager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName());

        transaction.commit();
    }

    private ArrayList<ProductDetailForSO2> createSalesReviewObject() {

        Map<String, Sales> arrList = inventoryListAdapter.getAll();

        if (arrList.isEmpty()) {
            return new ArrayList<>();
        }

        orderInventory.clear();

        for (Map.Entry<String, Sales> it : arrList.entrySet()) {
            Sales model = it.getValue();

            ProductDetailForSO2 so2 = new ProductDetailForSO2();
            so2.setSku(model.getSku());
            so2.setDescription(model.getDescription());
            so2.setQuantity(Integer.parseInt(model.getQuantity()));
            so2.setUnit(model.getUnit());
            so2.setWeight(Double.parseDouble(model.getWeight()));

            double price = GeneralUtils.getDoubleVal(model.getPrice());
            double amount = so2.getQuantity() * price;

            so2.setPrice(price);
            so2.setCompany(cache.getString("company"));
            so2.setAmount(String.valueOf(amount));

            if (inventoryListAdapter.getPriceType() == 1) {
                so2.setPrice_type(getString(R.string.price_type_retail_save));
            } else {
                so2.setPrice_type(getString(R.string.price_type_wholesale_save));
            }
            orderInventory.add(so2);
        }

        return orderInventory;
    }

    /**
     * Turns each selected line in the adapter's map into a summary or review row, copying the unit
     * fields. It returns the orderInventory field itself, which later calls clear and refill. An
     * empty map returns a new empty list and leaves orderInventory untouched.
     */
    private ArrayList<ProductDetailForSO2> createInstoreSalesReviewObject() {

        Map<String, Sales> arrList = inventoryListAdapter.getAll();

        if (arrList.isEmpty()) {
            return new ArrayList<>();
        }

        orderInventory.clear();

        for (Map.Entry<String, Sales> it : arrList.entrySet()) {
            Sales model = it.getValue();
            // The map key (SKU plus unit name) becomes sku_label on the row.
            String sku_label = it.getKey();

            ProductDetailForSO2 so2 = new ProductDetailForSO2();

            // Carries the inventory row index, which callUpdateSiteTotal parses back to find and
            // reset the source row.
            so2.setItemlist_position(model.getItemlist_position());
            so2.setSku_label(sku_label);
            so2.setSku(model.getSku());
            so2.setDescription(model.getDescription());
            so2.setQuantity(Integer.parseInt(model.getQuantity()));
            so2.setUnit(model.getUnit());
            so2.setWeight(Double.parseDouble(model.getWeight()));

            double price = GeneralUtils.getDoubleVal(model.getPrice());
            double amount = so2.getQuantity() * price;

            so2.setPrice(price);
            so2.setCompany(cache.getString("company"));
            so2.setAmount(String.valueOf(amount));

            if (inventoryListAdapter.getPriceType() == 1) {
                so2.setPrice_type(getString(R.string.price_type_retail_save));
            } else {
                so2.setPrice_type(getString(R.string.price_type_wholesale_save));
            }

            List<String> quantity_descriptions = new ArrayList<>();
            for (Unit unit : model.getUnits()) {
                if (!unit.getQty().equals("")) Integer.parseInt(unit.getQty());
                Double.parseDouble(unit.getUnit_price());

                if (!unit.getQty().equals("") && !unit.getQty().equals("0")) {
                    quantity_descriptions.add(unit.getQty() + " " + unit.getUnit());
                }
            }

            so2.setUnits(model.getUnits());

            // Replaces the quantity-times-price amount set above with the unit amount, so the
            // summary total is the sum of unit_amt values.
            so2.setAmount(model.getUnit_amt());
            // For example, unit_qty "2" and unit_name "box" give "2 box".
            so2.setQuantity_description(model.getUnit_qty() +" "+ model.getUnit_name());


            so2.setSku_label(sku_label);
            so2.setUnit_name(model.getUnit_name());
            so2.setUnit_price(model.getUnit_price());
            so2.setUnit_qty(model.getUnit_qty());
            so2.setUnit_amt(model.getUnit_amt());
            orderInventory.add(so2);
        }

        return orderInventory;
    }

    private void callSalesReview() {
        ArrayList<ProductDetailForSO2> arrList = createInstoreSalesReviewObject(); // the unit fields the summary rows and the save read
        // bundle is this fragment's own argument bundle, so principal_id is also written into its
        // arguments before being handed on.
        bundle.putString("principal_id", principal_id);
        SalesReviewFragment fragment = SalesReviewFragment.newInstance(arrList, 1, customer, bundle);
        FragmentManager manager =
                getFragmentManager();
        // Adds rather than replaces, so this entry fragment and its state stay beneath the review;
        // the back stack entry removes the review on back.
        FragmentTransaction transaction = manager
                .beginTransaction()
                .add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    private void initComponents() {
        ArrayList<Inventory> models = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());

        // Without "bundle_customer", customer stays null and the display block further down hides
        // both customer views.
        if (bundle.getSerializable("bundle_customer") != null) {
            customer = (HashMap<String, String>) bundle.getSerializable("bundle_customer");
        }

        if (bundle.getString("pageFlag") != null) {
            pageFlag = bundle.getString("pageFlag");
        }

        // Return orders show the company spinner and hide the subtotal bar.
        if (pageFlag.equals("return_order")) {
            spinner_filtercompany.setVisibility(View.VISIBLE);
            lin_subtotal.setVisibility(View.GONE);
        }

        if (Constants.SETTINGS_CONFIG.processing.ordering_product_customer_summary) {
            lay_cust_detail.setVisibility(View.GONE);
        }
        // && binds tighter than ||, so the adapter is rebuilt when it is null, or when ARG_PARAM1
        // is present with a null value.
        if (inventoryListAdapter == null ||
            getArguments().containsKey(ARG_PARAM1) && getArguments().get(ARG_PARAM1) == null) {
            inventoryListAdapter = new ExtruckSalesNewAdapter(getContext(), this, models, pageFlag);

            inventoryListAdapter.setCustomer(customer);
        }

        // pagination
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                Timber.d("************************LOAD MORE *******************************");
                new DBLoader().execute("false");
            }
        };

        // RecyclerView.Adapter rejects setHasStableIds once observers are registered, so the flag
        // is only set on an adapter not yet attached.
        if (!inventoryListAdapter.hasObservers()) {
            inventoryListAdapter.setHasStableIds(true);
        }
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(inventoryListAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        et_desc_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the list at once so stale rows vanish during the debounce wait.
                inventoryListAdapter.clear();
                inventoryListAdapter.notifyDataSetChanged();

                searchText = s.toString();

                mHandler.removeCallbacks(filterTask);
                // Debounce: each keystroke cancels the pending reload and schedules a new one, so
                // typing "ab" quickly gives one load, 1000 ms after the "b".
                mHandler.postDelayed(filterTask, 1000);
            }
        });

        inventoryListAdapter.setPriceType(1);
        // Schedules the first page load 500 ms after setup, once the view exists.
        mHandler.removeCallbacks(filterTask);
        mHandler.postDelayed(filterTask, 500);


        if ( customer!= null) {
            String cust_name = "";
            // The display name falls back from company_name to branch_name to first plus last
            // name; for example, an empty company_name and branch_name "North" show "North". Each
            // key must be present, since equals is called on the returned value.
            if (!customer.get("company_name").equals("")) {
                cust_name = customer.get("company_name");
            } else if (!customer.get("branch_name").equals("")) {
                cust_name = customer.get("branch_name");
            } else {
                cust_name = customer.get("firstname") + " " + customer.get("lastname");
            }

            String company_name = "";
            // The second line falls back from city to company city to default address to the full
            // name.
            if (customer.get("default_address_city") != null && !customer.get("default_address_city").equals("")) {
                company_name = customer.get("default_address_city");
            } else if (customer.get("company_city") != null && !customer.get("company_city").equals("")) {
                company_name = customer.get("company_city");
            } else {
                if (customer.get("default_address") != null && !customer.get("default_address").equals("")) {
                    company_name = customer.get("default_address");
                } else {
                    company_name = customer.get("firstname") + " " + customer.get("lastname");
                }
            }

            String address = customer.get("default_address");

            tv_customer_name.setText(cust_name);

            // When both label flags are set, the city text wins because it is written second.
            if (Constants.SETTINGS_CONFIG != null) {
                if (Constants.SETTINGS_CONFIG.labels.directory_address_only) {
                    tv_cust_company.setText(address);
                }
                if (Constants.SETTINGS_CONFIG.labels.directory_address_city) {
                    tv_cust_company.setText(company_name);
                }
            }
        } else {
            tv_customer_name.setVisibility(View.GONE);
            tv_cust_company.setVisibility(View.GONE);
        }
        changeHeaderTitle(pageFlag);

    }

    /**
     * Only "return_order" changes the title; other flags keep the title set in onCreateView. A
     * null flag does nothing.
     */
    private void changeHeaderTitle(String pageFlag) {
        if (pageFlag == null) return;
        switch (pageFlag) {
            case "return_order":
                ((Main2Activity) mContext).changeTitle(16);
                break;
        }
    }

    private void setupSpinner() {
        if (PolicyChecker.getViewChecker(PolicyChecker.is_show_company_dropdown_pricelist)) {
            String principal_str = cache.getString("principal");
            if (principal_str != null) {

                Type listType = new TypeToken<ArrayList<Principal>>() {
                }.getType();
                final ArrayList<Principal> fprincipal = new Gson().fromJson(principal_str, listType);
                principals = fprincipal;
                if (principals.size() > 0) {
                    spinner_filtercompany.setVisibility(View.VISIBLE);

                } else {
                    spinner_filtercompany.setVisibility(View.INVISIBLE);
                    ViewGroup.LayoutParams params = spinner_filtercompany.getLayoutParams();
                    params.width = 0;
                    spinner_filtercompany.setLayoutParams(params);
                }

                ArrayList<String> company_list = new ArrayList<>();
                for (Principal p : principals) {
                    company_list.add(p.getPrincipal_name());
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, company_list);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner_filtercompany.setAdapter(arrayAdapter);
                spinner_filtercompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                        principal_id = fprincipal.get(i).getPrincipal_id();

                        inventoryListAdapter.clear();
                        inventoryListAdapter.notifyDataSetChanged();

                        mPage = 1;
                        new DBLoader().execute("true");

                        endlessRecyclerOnScrollListener.reset();

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                if (principal_id.equals("") && !fprincipal.isEmpty()) {
                    principal_id = fprincipal.get(spinner_filtercompany.getSelectedItemPosition()).getPrincipal_id();
                }
            }
        }
    }


    /**
     * Runs from DBLoader.doInBackground. Return orders read admin inventory for the company shown
     * by the spinner (or "" when there are no principals); other flags read active extruck
     * inventory filtered by searchTextExtruck and the search text.
     */
    private List<Inventory> fetchProductFromDB(String searchText, int page, boolean replace) {

        List<Inventory> inventories = new ArrayList<>();


        String company = "";
        if (!principals.isEmpty()) {
            company = principals.get(spinner_filtercompany.getSelectedItemPosition()).getPrincipal_name();
        }

        if (pageFlag.equals("return_order")) {
            inventories = dbH.getAdminInventory(company, searchText, page, "");
        } else {
            inventories = dbH.getExtruckInventory("", searchTextExtruck, searchText, page, "active_status");
        }

        return inventories;

    }

    /**
     * Loads one page on the calling thread and appends it at once. The category filter comes from
     * searchTextExtruck, which onCategorySelect sets just before the call. mPage becomes page + 1,
     * so the next scroll load continues from there.
     */
    private void fetchCategorizedProductFromDB(String searchText, int page, boolean replace, String category) {

        List<Inventory> inventories = dbH.getExtruckInventory("", searchTextExtruck, searchText, page, "active_status");

        System.out.println("MARKROGER2\t"+inventories.toString());
        appendToList(inventories, replace);
        mPage = page + 1;


        return;

    }

    /**
     * In replace mode the list is cleared first. Both progress bars are then hidden, and the empty
     * view appears when the adapter holds no rows after the append.
     */
    private void appendToList(List<Inventory> inventories, boolean replace) {
        if (replace) {
            inventoryListAdapter.clear();
        }

        inventoryListAdapter.addAll(inventories);
        itemProgressBar.setVisibility(View.GONE);
        itemBottomProgressBar.setVisibility(View.GONE);
        if (inventoryListAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        } else {
            showProgress(VIEW_LIST);
        }

    }

    /**
     * Loads one page off the main thread and appends it on the main thread. The single argument is
     * "true" to replace the list or "false" to append, and Wrapper carries the rows and that flag
     * to onPostExecute.
     */
    private class DBLoader extends AsyncTask<String, Void, DBLoader.Wrapper> {
        class Wrapper {
            List<Inventory> list;
            boolean replace;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // With more than 20 rows already shown, only the bottom bar appears, as for a
            // follow-up page; otherwise the central bar appears.
            if (inventoryListAdapter.getItemCount() > 20) {// if loading after 1st item set
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.VISIBLE);
            } else {
                itemProgressBar.setVisibility(View.VISIBLE);
                itemBottomProgressBar.setVisibility(View.GONE);
            }

        }

        @Override
        protected Wrapper doInBackground(String... p1) {
            boolean replace = p1[0].equals("true");

            Wrapper wrapper = new Wrapper();
            wrapper.replace = replace;
            // mPage is read here and only advanced in onPostExecute, after the rows are appended.
            wrapper.list = fetchProductFromDB(searchText, mPage, replace);
            return wrapper;
        }

        @Override
        protected void onPostExecute(Wrapper result) {
            appendToList(result.list, result.replace);
            mPage++;
            ProgressDialogUtils.dismissDialog();
            super.onPostExecute(result);
        }
    }

    public static HashMap<String, Sales> getListCtr() {
        return list_ctr;
    }

    /**
     * Makes exactly one of the list, the spinner and the empty view visible; codes other than the
     * three VIEW_ values change nothing.
     */
    public void showProgress(int which) {
        switch (which) {
            case VIEW_LIST:
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case VIEW_PROGRESS:
                progress_cycle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case VIEW_NO_RESULT:
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Static, so it depends on mContext from onCreateView; the OK button only closes the alert.
     */
    public static void alertPopup(int qtycount) {
            AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                    .setTitle("Invalid Count")
                    .setMessage("You only have (" + qtycount + ") Stock quantity for this product")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
    }

    private static void updateItemCounter() {
    }

    /**
     * Edits one row's price and discount through a dialog and writes both back to the row at pos
     * in the static adapter when confirmed. Cancelling leaves the row unchanged.
     */
    public static void showdialog(final Inventory inventory,final int pos){
        Timber.d("show Dialog : "+ inventory.getSrp());
        Dialog diag = new Dialog(mContext);

        diag.setContentView(R.layout.dialog_price_adjustment);

        Button btn_confirm = diag.findViewById(R.id.btn_confirm);
        final EditText et_orig_price = diag.findViewById(R.id.et_orig_price);
        final EditText et_discount =  diag.findViewById(R.id.et_discount);
        final TextView tv_item_total = diag.findViewById(R.id.tv_item_total);
        LinearLayout lin_discount_check = diag.findViewById(R.id.lin_discount_check);

        lin_discount_check.setVisibility(View.GONE);


        // An empty stored price shows "0.00"; otherwise the formatted price.
        tv_item_total.setText(!inventory.getInvSrp(null).equals("") ? GeneralUtils.formatMoney(Double.parseDouble(inventory.getInvSrp(null).toString())):"0.00");
        et_orig_price.setText(inventory.getInvSrp(null));
        et_discount.setText(inventory.getDiscount());



        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos must be a valid index into the adapter's current inventory list when Confirm
                // is pressed.
                inventoryListAdapter.getAllInventory().get(pos).setDiscount(et_discount.getText().toString());
                inventoryListAdapter.getAllInventory().get(pos).setSrp(et_orig_price.getText().toString());
                inventoryListAdapter.notifyDataSetChanged();
                diag.dismiss();
            }
        });

        // Mirrors the typed price into the total label; an empty field shows "0.00". Text that is
        // not a number makes parseDouble throw.
        et_orig_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() != 0){
                    String qtyprice = GeneralUtils.formatMoney(Double.parseDouble(s.toString()));
                    tv_item_total.setText(qtyprice);
                }else{
                    tv_item_total.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




        et_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Discounts are always taken from the stored price, not the edited field, so they
                // do not compound. For example, price 200 and discount "10" give 200 − 20 = 180,
                // and clearing the discount restores 200.
                Double srp = 0.00;
                Double disc = 0.00;

                if(s.length() != 0){
                    srp = inventory.getInvSrp(null).equals("") ? 0.00 : Double.valueOf(inventory.getInvSrp(null));
                    disc = Double.parseDouble(s.toString());

                    srp =  srp - (srp * disc / 100);
                }else{
                    srp = inventory.getInvSrp(null).equals("") ? 0.00 : Double.valueOf(inventory.getInvSrp(null));
                }

                // Setting the price field fires the price watcher above, which refreshes the total
                // label.
                et_orig_price.setText(String.valueOf(GeneralUtils.round(srp, 2)));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        diag.show();


    }

    /**
     * Reads all categories from the database and appends them, keeping the "All" row unless
     * replace is true.
     */
    private void fetchCategoryFromDB(boolean replace) {
        List<Category> category_list = dbH.getCategoryFromDB("");
        appendToCategoryList(category_list, replace);

        System.out.println("MAROCA-ARRCAT\t"+category_list);
    }

    private void appendToCategoryList(List<Category> category_list, boolean replace) {
        if (replace) {
            categoryAdapter.clear();
            categoryAdapter.notifyDataSetChanged();
        }

        categoryAdapter.addAll(category_list);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void callEditSummaryItem(ProductDetailForSO2 p, int position) {
    }

    /**
     * Removes one summary line. It drops the SKU-plus-unit key from list_ctr and the adapter's
     * map, and sets that unit's quantity back to "0" on the source row. It then refreshes the row
     * and rebuilds the summary, whose final total overwrites the label set on the first line.
     */
    @Override
    public void callUpdateSiteTotal(final ProductDetailForSO2 sales, int position) {
        side_amount.setText(GeneralUtils.formatMoney(summary_adapter.getTotalAmount()));

        // For example, SKU "A100" with unit "box" gives the key "A100box", the same form the
        // adapter's map uses.
        list_ctr.remove(sales.getSku()+""+sales.getUnit_name());

        // Must hold a valid row index as a decimal string; it is set from the adapter's Sales
        // record in createInstoreSalesReviewObject.
        int itemlist_pos = Integer.parseInt(sales.getItemlist_position());

        Inventory inv = inventoryListAdapter.getAllInventory().get(itemlist_pos);


        // Only the first unit whose name matches is reset.
        for(Unit unit : inv.getUnits()){
            if(unit.getUnit().equals(sales.getUnit_name())){
                unit.setQty(String.valueOf("0"));
                break;
            }
        }

        inventoryListAdapter.getAll().remove(sales.getSku()+""+sales.getUnit_name());
        inventoryListAdapter.getAllInventory().get(itemlist_pos).setUnits(inv.getUnits());
        inventoryListAdapter.notifyItemChanged(itemlist_pos);
        onUpdateSummaryView();
    }

    @Override
    public void callGenerateQrActivity(HashMap<String, Object> map) {

    }

    /**
     * Change, cash and discount must be stored as Double, since the casts unbox them. The six
     * values fill createAndPrintOrder's first six parameters in order, and due date is passed as
     * "".
     */
    @Override
    public void onCashDialogFinish(HashMap<String, Object> map) {
        // The paid cash dialog completes the sale (as ExtruckSalesEntry2 does): saved, synced and stock deducted.
        createAndPrintOrder((double) map.get("change"), (double) map.get("cash"), (double) map.get("discount"),
                String.valueOf(map.get("name")), String.valueOf(map.get("payment_type")), String.valueOf(map.get("si_number")), "");
    }

    @Override
    public void onItemCountChange(int itemCount) {
        item_qty.setText(String.valueOf(itemCount));
    }

    @Override
    public void onTotalAmountChanged(double totalPrice) {
        product_price.setText(GeneralUtils.formatMoney(totalPrice));
    }

    /**
     * Rounded to two places, for example 3.14159 shows as "3.14".
     */
    @Override
    public void onItemweightChange(double itemWeight) {
        item_weight.setText(String.valueOf(GeneralUtils.round(itemWeight,2)));
    }

    /**
     * Rebuilds the summary list from the adapter's current selections and shows its total. It runs
     * after each selection change and after a line is removed.
     */
    @Override
    public void onUpdateSummaryView() {
        ArrayList<ProductDetailForSO2> arrList = createInstoreSalesReviewObject();
        Timber.d("prod :"+arrList.size());
        summary_adapter.clear();
        summary_adapter.addAll(arrList);
        summary_adapter.notifyDataSetChanged();
        side_amount.setText(GeneralUtils.formatMoneyNoPHP(summary_adapter.getTotalAmount()));
    }

    // Category change
    @Override
    public void onCategorySelect(String category) {
        // Sets the shared category filter before loading, since fetchCategorizedProductFromDB
        // reads it rather than its category argument.
        searchTextExtruck = category;
        inventoryListAdapter.clear();
        inventoryListAdapter.notifyDataSetChanged();

        // Resets pagination so the synchronous load below fetches page 1 in replace mode.
        endlessRecyclerOnScrollListener.reset();
        mPage = 1;
        if (category.equals("All")) {
            fetchCategorizedProductFromDB(searchText, mPage, true, category);
        } else {
            fetchCategorizedProductFromDB(searchText, mPage, true, category);
        }
    }

    @Override
    public void onSuccessSubmitChange() {
        // Resets the screen after a saved sale. Every customer value is blanked but the keys
        // remain, so later get calls return "" rather than null. The list then reloads from page 1
        // after 500 ms.
        summary_adapter.clear();
        side_amount.setText("0.00");
        customer_name.setText("");
        Iterator it = customer.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            pair.setValue("");
        }
        ProgressDialogUtils.dismissDialog();
        mHandler.removeCallbacks(filterTask);
        mHandler.postDelayed(filterTask, 500);
    }

    @Override
    public void onUpdatePricingDialogFinish(ArrayList<Unit> obj, int position) {
        // Replaces the units of the row at position with those returned from the pricing dialog
        // and redraws only that row.
        inventoryListAdapter.getAllInventory().get(position).setUnits(obj);
        inventoryListAdapter.notifyItemChanged(position);
    }

    /**
     * Saves the summary lines as an order, syncs it, updates current sales quantities, then
     * deducts the sold quantities from local stock. This order matters because updateInventory
     * reads the summary before anything clears it. The "Saving..." dialog is dismissed by
     * onSuccessSubmitChange or by DBLoader.onPostExecute.
     */
    private SOWithProduct2 createAndPrintOrder( double amount_change, double payment_amount, double amount_paid, String remarks, String payment, String payment_type, String due_date) {
        ProgressDialogUtils.showDialog("Saving...", getActivity());
        SalesOrderUtils salesOrderUtil = new SalesOrderUtils(getActivity(), this);
        SOWithProduct2 so = salesOrderUtil.saveSalesOrderToDB(summary_adapter.getAll(), amount_paid, payment_amount, amount_change, remarks, payment, "", customer, payment_type, due_date, 0.0, 0.0, "");
        salesOrderUtil.syncSales(so, summary_adapter.getAll());
        salesOrderUtil.updateCurrentSalesQty(summary_adapter.getAll());
        updateInventory();
        Toast.makeText(getContext(), R.string.sales_success, Toast.LENGTH_LONG).show();
        return so;
    }

    /**
     * For each summary line, finds the first inventory row with the same SKU, subtracts the sold
     * quantity from its available quantity, and collects it as JSON. Only the matched rows are
     * written back.
     */
    public void updateInventory() {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        List<Inventory> inventorylist = dbHelper.getExtruckInventory(cache.getString("user_id"), "", 1, "");

        List<JsonObject> listTmpInventory = new ArrayList<>();
        Gson gson = new Gson();

        for(ProductDetailForSO2 model: summary_adapter.getAll()) {
            for(Inventory oldInv : inventorylist){
                if(oldInv.getSku().equals(model.getSku())){


                    // total_qty = available quantity
                    double totalqty = GeneralUtils.getDoubleVal(oldInv.getAvailableQty());

                    // Available quantity - summary_sales.quantity = stock quantity
                    String new_qty = String.valueOf(totalqty - model.getQuantity());
                    oldInv.setAvailable(new_qty);

                    String ininv = gson.toJson(oldInv);
                    // The row goes through Gson and back into a JsonObject, the form
                    // insertInventoryNew takes.
                    JsonObject jinv = new JsonParser().parse(ininv).getAsJsonObject();

                    listTmpInventory.add(jinv);

                    break;
                }
            }

        }

        dbHelper.insertInventoryNew(listTmpInventory, cache.getString("user_id"));
    }

    /**
     * The amount is the summary total. Non-blank text in the name field overwrites company_name in
     * the customer map, which is created when absent.
     */
    private void showDialogCashCredit(){
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        Boolean showSI = false;
        dbHelper.getDashboardSettings(cache.getString("user_id"));

        SalesCashDialog cashDialog = new SalesCashDialog(getActivity() ,  this);
        cashDialog.setAmount(summary_adapter.getTotalAmount());
        cashDialog.setSIVisible(showSI);
        cashDialog.setTabVisibility(true);

        if(!customer_name.getText().toString().trim().equals("")){
            if (customer == null) customer = new HashMap<>();
            customer.put("company_name",customer_name.getText().toString());
        }
        // The dialog shows company_name when it is set, otherwise first plus last name; an empty
        // customer map leaves the name unset.
        if (!customer.isEmpty() && customer.get("company_name") != null) {
            cashDialog.setName(customer.get("company_name"));
        }else if(!customer.isEmpty()){
            cashDialog.setName(customer.get("firstname")+" "+customer.get("lastname"));
        }
        // Asks for the soft keyboard to be shown when the dialog opens.
        cashDialog.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        cashDialog.show();

    }

    @Override
    public void onApiResult(Onres_Dynamic response) {

    }

    /**
     * Static and depends on searchTextView from onCreateView; shows the current category filter,
     * for example "CATEGORY: All".
     */
    public static void showSearchTextView(){
        searchTextView.setVisibility(View.VISIBLE);
        searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        searchTextView.setText("CATEGORY: "+ searchTextExtruck);
    }

    @Override
    public void onCancelDialog() {
        // When the cash dialog is cancelled, the keyboard is hidden over this fragment's view.
        GeneralUtils.hideKeyboard(getView());
    }
}
