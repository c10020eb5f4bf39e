/*
 * Runs the credit memo (returns) item-picking screen. It reads a customer from the fragment
 * arguments, lists products from the local database one page at a time, and lets the user narrow
 * the list by description text or by a category chosen in a side drawer. DBLoader reads each page
 * off the main thread. filterTask restarts paging from page one, and the scroll listener asks for
 * each next page. Chosen lines live in the static maps list_ctr, free_list_ctr and
 * list_ctr_return, which static helpers update and total into static views, so onCreateView must
 * run before those helpers. Review bundles the chosen lines with the customer and flags and adds
 * CreditMemoSummaryFragment on top.
 */
package com.fentenor.superstore.fragment.creditmemo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.inputmethod.InputMethodManager;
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
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Category;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Principal;
import com.fentenor.businesspack_db.model.ReturnItem;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.oncall_model.Onres_Category;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.FreeItemListActivity;
import com.fentenor.superstore.activity.InventorySearchMoreActivity;
import com.fentenor.superstore.activity.POAttachmentActivity;
import com.fentenor.superstore.adapter.CategoryAdapter;
import com.fentenor.superstore.adapter.InstoreProductPricingRecycleViewAdapter;
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.widget.TabSwitchButton;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Registered as the callback for both the product adapter (summary refreshes) and the category
 * adapter (category picks).
 */
public class CreditMemoFormFragment extends Fragment implements View.OnClickListener,
        InstoreProductPricingRecycleViewAdapter.AdapterCallback,
        CategoryAdapter.AdapterCallback {
    /**
     * Request code for FreeItemListActivity; onActivityResult matches it to read the free item map
     * back as JSON.
     */
    static final int FREE_ITEM_CREATE = 100;
    private static String TAG = "CreditMemoFormFragment";
    /**
     * Static so the static dialog helpers can build dialogs without an instance. It is reassigned
     * in onCreate and again in onCreateView, so it points at the host of the instance created most
     * recently.
     */
    private static Context mContext;
    ApiInterface apiService;
    /**
     * These summary views are static so updateItemCounter, reached from static helpers, can write
     * to them. They are found in onCreateView, and any static helper that refreshes the counters
     * needs that to have run first.
     */
    private static TextView product_price;
    private static TextView item_qty;
    private static TextView item_weight;
    private static TextView tv_notif_free_count;
    private static RelativeLayout rel_notif;
    /**
     * Paid return lines shared with the adapter and the summary screen. It is replaced whole by
     * the arguments' returnsList, and by the adapter's sales map in review and
     * onUpdateSummaryView. deleteFromSummary removes keys built as SKU plus unit name, while
     * updateListCtr uses whatever key its caller passes.
     */
    public static HashMap<String, Sales> list_ctr = new HashMap<>();
    /**
     * Free lines, keyed as they arrive. The map is cleared when new arguments come in and replaced
     * by the JSON map returned from FreeItemListActivity.
     */
    public static Map<String, Sales> free_list_ctr = new HashMap<>();
    /**
     * Return items keyed by SKU. Only the static ...Return helpers change this map, and each
     * change refreshes the counters.
     */
    public static HashMap<String, ReturnItem> list_ctr_return = new HashMap<>();
    private static View mView;
    private Bundle bundle;
    /**
     * Customer fields taken from the arguments. The header, the adapter, the price dialog, the
     * free item screen and the review bundle all read them. The header calls equals on
     * company_name and branch_name, so those keys must exist whenever arguments are passed.
     */
    private static HashMap<String, String> customer;
    /**
     * Stays empty until the arguments or the principal spinner set it. It is forwarded to free
     * items and review and sent as the principal in the remote product query.
     */
    private String principal_id = "";
    private String pageFlag = "";
    final Context context = getActivity();
    Boolean hideButtonFlag = false;
    @BindView(R.id.free_item)
    Button free_item;
    /**
     * Taken from the arguments and passed on unchanged to the summary fragment.
     */
    private String draft_index;
    /**
     * Category filter that DBLoader copies when a load starts. onCreateView resets it,
     * onCategorySelect sets it, and showSearchTextView displays it.
     */
    public static String searchCategoryPricingList = "";
    public static boolean isSearchPricingList = false;
    DBHelper dbH;
    private InputMethodManager inputMethodManager;
    @BindView(R.id.btn_camera)
    Button btn_camera;
    @BindView(R.id.lin_head1)
    LinearLayout lin_head1;
    @BindView(R.id.lin_head2)
    LinearLayout lin_head2;
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.btn_save_draft)
    Button btn_save_draft;
    @BindView(R.id.btn_review)
    Button btn_review;
    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_cust_company)
    TextView tv_cust_company;
    @BindView(R.id.et_desc_search)
    EditText et_desc_search;
    @BindView(R.id.spinner_filtercompany)
    Spinner spinner_filtercompany;
    @BindView(R.id.lay_cust_detail)
    LinearLayout lay_cust_detail;
    @BindView(R.id.prod_submit)
    Button prod_submit;
    @BindView(R.id.lay_btns)
    LinearLayout lay_btns;
    @BindView(R.id.rel_recyclerview)
    RelativeLayout rel_recyclerview;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewCategory)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.categorySearchBar)
    EditText categorySearchBar;
    @BindView(R.id.itemProgressBar)
    ProgressBar itemProgressBar;
    @BindView(R.id.itemBottomProgressBar)
    ProgressBar itemBottomProgressBar;
    private int totalHeightListView;
    private String tab_filter = "all^_^";
    /**
     * Latest text from the description search box. Each DBLoader copies it at start, so typing
     * during a load does not affect that load.
     */
    private String searchText = "";
    private static CategoryAdapter categoryAdapter;
    private Call<HashMap<String, String>> salesResponse;
    private static InstoreProductPricingRecycleViewAdapter inventoryListAdapter;
    private static List<Inventory> inventoryList;
    private Cache cache;
    @BindView(R.id.tabswitch_tab)
    TabSwitchButton tabswitch_tab;
    private Handler mHandler;
    /**
     * Next page to read. filterTask, filterTaskTop and category selection reset it to 1. DBLoader
     * advances it only when its result is applied, and the remote fetch sets it on response or
     * failure.
     */
    private int mPage = 1;
    /**
     * Raised on every fresh load (a category pick or filterTask). A DBLoader started under an
     * older value throws its rows away in onPostExecute.
     */
    private int mLoadGeneration = 0;
    private LinearLayoutManagerWrapper mLayoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * States for showProgress: list shown, spinner shown, or the empty-results panel shown.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    /**
     * Request code for the camera result. The attachment screen that follows is started with 1778.
     */
    private int TAKE_PICTURE = 1777;
    /**
     * Request code for InventorySearchMoreActivity. Any result under it reloads the list from page
     * one after 100 ms.
     */
    public static final int ACTIVITY_INVENTORY_SELECTION = 1;
    /**
     * Static so adapters can reach them. showSearchTextView writes the category line, and
     * categoryDrawer is the layout the toggle and open call act on.
     */
    public static TextView searchTextView;
    public static DrawerLayout categoryDrawer;
    public static final String PRICING_LIST_PAGE = "pricing_list_page";
    private ActionBarDrawerToggle categoryDrawerToggle;
    @BindView(R.id.btn_search_more)
    RelativeLayout btn_search_more;
    @BindView(R.id.btn_category_product_pricing)
    RelativeLayout btn_category_product_pricing;
    private LinearLayoutManager categoryLayoutManager;
    private String categorySearchText = "";

    ArrayList<Principal> principals = new ArrayList<>();

    public CreditMemoFormFragment() {
    }

    /**
     * Empties the list and restarts paging under the new category. Raising mLoadGeneration before
     * the load makes any page still loading for the old category drop its rows. execute(true)
     * tells DBLoader to replace the list instead of appending.
     */
    @Override
    public void onCategorySelect(String category) {
        inventoryListAdapter.clear();
        searchCategoryPricingList = category;
        endlessRecyclerOnScrollListener.reset();
        mPage = 1;
        mLoadGeneration++;
        new DBLoader().execute(true);
    }

    /**
     * Opens the wider inventory search. Its result comes back under ACTIVITY_INVENTORY_SELECTION
     * and triggers a reload.
     */
    @OnClick(R.id.btn_search_more)
    void callSearchMoreActivity() {
        Intent i = new Intent(getActivity(), InventorySearchMoreActivity.class);
        i.putExtra("pageFlag", "booking");
        startActivityForResult(i, ACTIVITY_INVENTORY_SELECTION);
        ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left,
                R.anim.from_left_to_right);
    }

    /**
     * Slides the category drawer in from the end edge; categoryDrawer is assigned in onCreateView.
     */
    @OnClick(R.id.btn_category_product_pricing)
    void toggleCategoryDrawer() {
        categoryDrawer.openDrawer(Gravity.END);
    }

    /**
     * Creates the cache and the database helper before any view exists. dbH must be ready, because
     * onCreateView reads categories from it at once and the first DBLoader uses it too.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cache = Cache.getInstance(getActivity());
        dbH = new DBHelper(Constants.getMPID(), getActivity());
        mContext = getContext();
    }

    /**
     * Builds the screen in this order: customer header from the arguments, product list with
     * endless paging, category drawer, config-driven visibility, the first load, and the search
     * watchers. The static views and adapters set here are what the static helpers later rely on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mView = inflater.inflate(R.layout.fragment_credit_memo_form, container, false);
        cache = Cache.getInstance(getActivity());
        ButterKnife.bind(this, mView);
        ((Main2Activity) mContext).changeTitle(29);
        // Clears the category filter so a newly built view starts from all products.
        searchCategoryPricingList = "";
        isSearchPricingList = true;
        mHandler = new Handler();
        bundle = getArguments();
        product_price = mView.findViewById(R.id.product_price);
        item_qty = mView.findViewById(R.id.item_qty);
        item_weight = mView.findViewById(R.id.item_weight);
        rel_notif = mView.findViewById(R.id.rel_notif);
        tv_notif_free_count = mView.findViewById(R.id.tv_notif_free_count);
        searchTextView = mView.findViewById(R.id.searchText);
        // Without arguments the header stays blank and customer keeps whatever it already held.
        // With arguments, free_list_ctr is cleared first, so a stale free list does not survive
        // when the new arguments carry none.
        if (bundle != null) {
            free_list_ctr.clear();
            customer = (HashMap) bundle.getSerializable("bundle_customer");
            // A passed returnsList replaces the shared selection. It is handed to the adapter a
            // few lines below so rows reopen with their choices.
            if (bundle.getSerializable("returnsList") != null) {
                list_ctr = (HashMap) bundle.getSerializable("returnsList");
                Timber.d("bundle order list : " + list_ctr);
            }
            // The free badge is shown only when the passed map has entries. For example, a map
            // with 3 keys shows 3.
            if (bundle.getSerializable("free_list_ctr") != null) {
                free_list_ctr = (Map) bundle.getSerializable("free_list_ctr");
                if (free_list_ctr.size() != 0) {
                    rel_notif.setVisibility(View.VISIBLE);
                    tv_notif_free_count.setText(String.valueOf(free_list_ctr.size()));
                    Timber.d("bundle free list : " + free_list_ctr);
                }
            }

            if (bundle.getString("principal_id") != null) {
                principal_id = bundle.getString("principal_id");
            }

            // May be null, and is forwarded as is.
            draft_index = bundle.getString("draft_index");


            pageFlag = bundle.getString("pageFlag");
            // The display name falls back from company name to branch name, then to first and last
            // name. Example: company_name "" and branch_name "North" shows North.
            String branch_name = !customer.get("company_name").equals("") ? customer.get("company_name") :
                    (!customer.get("branch_name").equals("") ? customer.get("branch_name") :
                            customer.get("firstname") + " " + customer.get("lastname"));

            // The city line falls back from default address city to company city, then default
            // address, then full name. Unlike the name chain, each key here is null-checked before
            // equals.
            String branch_city = (customer.get("default_address_city") != null && !customer.get("default_address_city").equals("")) ? customer.get("default_address_city") :
                    ((customer.get("company_city") != null && !customer.get("company_city").equals("") ? customer.get("company_city") :
                            (customer.get("default_address") != null && !customer.get("default_address").equals("") ? customer.get("default_address") :
                                    customer.get("firstname") + " " + customer.get("lastname"))));
            String branch_address =customer.get("default_address");
            tv_customer_name.setText(branch_name);
            // When both label flags are on, the city wins, because it is written last.
            if (Constants.SETTINGS_CONFIG!=null){
                if (Constants.SETTINGS_CONFIG.labels.directory_address_only){
                    tv_cust_company.setText(branch_address);
                }
                if (Constants.SETTINGS_CONFIG.labels.directory_address_city){
                    tv_cust_company.setText(branch_city);
                }
            }
            // A return_order flag switches the title and hides the draft button and both header
            // rows.
            changeHeaderTitle(pageFlag);
        }

        ArrayList<Inventory> productDTOList = new ArrayList<>();

        mLayoutManager = new LinearLayoutManagerWrapper(getContext());
        inventoryListAdapter = new InstoreProductPricingRecycleViewAdapter(this, getContext(), productDTOList, PRICING_LIST_PAGE);
        inventoryListAdapter.setCustomer(customer);
        // A selection already held is given to the adapter so reloaded rows show their chosen
        // quantities.
        if (!list_ctr.isEmpty()) {
            Timber.d("ADD NEW LIST CTR");
            inventoryListAdapter.setListHash(list_ctr);
        }

        // Each scroll past the loaded end starts a DBLoader for the next page. false means append,
        // so earlier pages stay.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                Timber.d("onLoadMore>>>\t" + justCategorized);
                Timber.d("************************LOAD MORE *******************************");
                new DBLoader().execute(false);
            }
        };
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);


        recyclerView.setAdapter(inventoryListAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);


        // Category Recycler
        ArrayList<Category> categoryList = new ArrayList<>();
        // The category list starts empty and is filled by fetchCategoryFromDB at the end of this
        // method.
        categoryLayoutManager = new LinearLayoutManager(getContext());
        categoryAdapter = new CategoryAdapter(getContext(), categoryList, this);
        recyclerViewCategory.setHasFixedSize(true);
        recyclerViewCategory.setLayoutManager(categoryLayoutManager);
        recyclerViewCategory.setAdapter(categoryAdapter);


        // Both controls start hidden and appear only when the settings config turns them on. With
        // no config they stay hidden.
        free_item.setVisibility(View.GONE);
        lin_head2.setVisibility(View.GONE);
        if (Constants.SETTINGS_CONFIG!=null){
            if (Constants.SETTINGS_CONFIG.labels.productlist_kg_label) {
                lin_head2.setVisibility(View.VISIBLE);
            }
            if (Constants.SETTINGS_CONFIG.buttons.productlist_free_item) {
                free_item.setVisibility(View.VISIBLE);
            }
        }

        // The customer detail block is hidden only when the config asks for a customer summary.
        // With no config it stays visible.
        if(Constants.SETTINGS_CONFIG!=null && Constants.SETTINGS_CONFIG.processing.ordering_product_customer_summary){
            lay_cust_detail.setVisibility(View.GONE);
        }else{
            lay_cust_detail.setVisibility(View.VISIBLE);
        }
        String selected_company = cache.getString("company");
        // Admin users of the companies CRA, HMI and SDI get a company spinner. Picking an entry
        // clears the list and reads page one straight from the database on the main thread. Every
        // other user gets the first load through filterTask after one second.
        if (GeneralUtils.adminCredential() && (selected_company.equals("CRA")
                || selected_company.equals("HMI") || selected_company.equals("SDI"))) {
            spinner_filtercompany.setVisibility(View.VISIBLE);
            ArrayAdapter adapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(),
                    R.array.list_company, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_filtercompany.setAdapter(adapter);
            spinner_filtercompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    inventoryListAdapter.clear();
                    endlessRecyclerOnScrollListener.reset();
                    mPage = 1;
                    fetchProductFromDB(searchText, mPage, false);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // Both branches schedule the same first load one second later.
            if(cache.getString("company").equals("PRONTO") || cache.getString("company").equals("APINE")){
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 1000);
            }else{
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 1000);
            }
        }

        // Each change clears the list and pushes filterTask back. The reload therefore runs once,
        // after the text has been still for one second, and uses the searchText saved here.
        et_desc_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inventoryListAdapter.clear();
                searchText = s.toString();
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 1000);
            }
        });

        // Category filtering runs on every change with no delay. The adapter is emptied first
        // because fetchCategoryFromDB is called with replace false and would otherwise append.
        categorySearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                categoryAdapter.clear();
                categoryAdapter.notifyDataSetChanged();
                categorySearchText = s.toString();

                fetchCategoryFromDB(categorySearchText, false);
            }
        });

        // The drawer holding the category list is looked up inside this view by the
        // fragment_container id.
        categoryDrawer = mView.findViewById(R.id.fragment_container);
        categoryDrawerToggle = new ActionBarDrawerToggle(getActivity(), categoryDrawer,
                R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        // Brings the toggle in line with the drawer's current open or closed state.
        categoryDrawerToggle.syncState();

        // Fills the drawer with the All entry followed by every stored category.
        fetchCategoryFromDB(categorySearchText, false);
        GeneralUtils.setupParent(mView, mContext);
        return mView;
    }

    /**
     * Only return_order changes anything here. A null or any other flag leaves the header as
     * onCreateView set it.
     */
    private void changeHeaderTitle(String pageFlag) {
        if (pageFlag == null) {
            return;
        }

        switch (pageFlag) {
            case "return_order": {
                ((Main2Activity) mContext).changeTitle(28);
                btn_save_draft.setVisibility(View.GONE);
                lin_head1.setVisibility(View.GONE);
                lin_head2.setVisibility(View.GONE);
                inventoryListAdapter.setPageFlag(pageFlag);
                break;
            }
        }
    }

    /**
     * Static so adapters can call it. It needs searchTextView from onCreateView. Example: category
     * Snacks shows CATEGORY: Snacks at 16sp.
     */
    public static void showSearchTextView() {
        searchTextView.setVisibility(View.VISIBLE);
        searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        searchTextView.setText("CATEGORY: " + searchCategoryPricingList);
    }

    /**
     * When policy allows, reads the user's principals from the cached JSON and offers their names
     * in the spinner. Picking one empties all three shared maps, stores its id in the arguments,
     * clears the list, refreshes the counters and requests the customer discount.
     */
    private void setupSpinner() {
        if (PolicyChecker.getViewChecker(PolicyChecker.is_show_company_dropdown_pricelist)) {
            String userPrincipal = cache.getString("principal");
            if (userPrincipal != null) {
                ArrayList<Principal> fprincipal;
                Type type = new TypeToken<ArrayList<Principal>>() {
                }.getType();
                fprincipal = new Gson().fromJson(userPrincipal, type);

                principals = fprincipal;

                // With one principal or none, the spinner is made invisible and given zero width,
                // so it takes no space in the row.
                if (principals.size() > 1) {
                    spinner_filtercompany.setVisibility(View.VISIBLE);
                } else {
                    spinner_filtercompany.setVisibility(View.INVISIBLE);
                    ViewGroup.LayoutParams layoutParams = spinner_filtercompany.getLayoutParams();
                    layoutParams.width = 0;
                    spinner_filtercompany.setLayoutParams(layoutParams);
                }

                List<String> list = new ArrayList<String>();

                for (Principal principal : principals) {
                    list.add(principal.getPrincipal_name());
                }

                ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner_filtercompany.setAdapter(adapter);
                spinner_filtercompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        list_ctr.clear();
                        free_list_ctr.clear();
                        list_ctr_return.clear();
                        principal_id = fprincipal.get(position).getPrincipal_id();
                        bundle.putString("principal_id", principal_id);
                        inventoryListAdapter.clear();
                        inventoryListAdapter.notifyDataSetChanged();
                        CreditMemoFormFragment.updateItemCounter();
                        callCustomerDiscount();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // If an id is already set, or no principals exist, the discount call runs now.
                // Otherwise the id is taken from the spinner's current position, and no call is
                // made here.
                if (!principal_id.equals("") || fprincipal.isEmpty()) {
                    callCustomerDiscount();
                } else {
                    principal_id = fprincipal.get(spinner_filtercompany.getSelectedItemPosition()).getPrincipal_id();
                }
            }
        }
    }

    /**
     * Shows a progress dialog, schedules filterTaskTop after 100 ms, and requests the customer
     * discount level table in ascending priority order for this user.
     */
    private void callCustomerDiscount() {
        ProgressDialogUtils.dismissDialog();
        ProgressDialogUtils.showDialog("Getting Customer Information", getContext());
        // Removing both tasks first stops a pending search reload from running on top of this
        // reset.
        mHandler.removeCallbacks(filterTask);
        mHandler.removeCallbacks(filterTaskTop);
        mHandler.postDelayed(filterTaskTop, 100);
        HashMap params = new HashMap<>();
        params.put("api_type", "mobile");
        params.put("order_by", "priority");
        params.put("sort_by", "ASC");
        params.put("table", "customer_discount_level");
        params.put("user_id", cache.getString("user_id"));
        params.put("db_identifier", Constants.getDbIdentifier());
        Timber.d("PARAMS : callCustomerDiscount :" + params);
        ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class).getCommonCrud(params)
                .enqueue(new Callback<Onres_Dynamic>() {
                    @Override
                    public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                        Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                        if (response.body() != null) {
                            // A server alert is shown as a toast, and nothing is cached or reset.
                            if(response.body().getAlert()!=null){
                                Toast.makeText(mContext, response.body().getAlert().toString(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The same result JSON is saved under two cache keys,
                            // customer_discount and priority, and paging is reset again once it
                            // arrives.
                            cache.save("customer_discount", new Gson().toJson(response.body().getJsonObjectResult()));
                            cache.save("priority", new Gson().toJson(response.body().getJsonObjectResult()));
                            insertCustomerDiscountToDB(response.body().getJsonObjectResult());
                            Timber.d("CACHE SAVED CUSTOMER DISCOUNT :" + cache.getString("customer_discount"));

                            mHandler.removeCallbacks(filterTask);
                            mHandler.removeCallbacks(filterTaskTop);
                            mHandler.postDelayed(filterTaskTop, 100);

                        }
                    }

                    @Override
                    public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                        ProgressDialogUtils.dismissDialog();
                        Timber.d("|FAILED| fetchProduct>> " + t.toString());
                    }
                });
    }

    /**
     * Handle for the remote product request, kept so onDestroy can cancel it.
     */
    private Call<Onres_Inventory> call;
    private Call<Onres_Inventory> call2;
    private Call<Onres_Category> callCategory;

    /**
     * Cancels the product request and the sales request, if any, so their callbacks do not run for
     * a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        if (call != null)
            call.cancel();

        if (salesResponse != null) {
            salesResponse.cancel();
        }
        super.onDestroy();
    }

    /**
     * Recomputes the totals on return, because the shared maps may have changed while another
     * screen was on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateItemCounter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A non-blank JSON replaces free_list_ctr and shows its size on the badge; for example,
        // two keys show 2. A blank or missing JSON only hides the badge and leaves the map as it
        // was.
        if (requestCode == FREE_ITEM_CREATE && resultCode == Activity.RESULT_OK) {
            Timber.d(" onActivityResult " + intent.getStringExtra("free_item_list"));
            String return_list_json = intent.getStringExtra("free_item_list");
            if (return_list_json != null && !return_list_json.equals("")) {
                Map<String, Sales> fmap;
                Type type = new TypeToken<Map<String, Sales>>() {
                }.getType();
                fmap = new Gson().fromJson(return_list_json, type);
                free_list_ctr = fmap;
                Timber.d("RETURN MAP :" + new Gson().toJson(free_list_ctr));
                Timber.d("RETURN MAP :" + fmap.size());

                rel_notif.setVisibility(View.VISIBLE);
                tv_notif_free_count.setText(String.valueOf(fmap.size()));
            } else {
                rel_notif.setVisibility(View.GONE);
            }

        } else if (requestCode == TAKE_PICTURE) {
            // After a photo, the attachment screen opens only if image.png exists in the photo
            // folder of the external cache.
            File f = new File(mContext.getExternalCacheDir() + "/" + getResources().getString(R.string.external_dir_photo)
                    + "/image.png");
            if (f.exists()) {
                Timber.d(" FILE :" + f.getAbsolutePath());
                Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                Intent i = new Intent(mContext, POAttachmentActivity.class);
                startActivityForResult(i, 1778);
            }
        } else if (requestCode == 1778) {
            // A null intent is ignored. A status of done copies the PO number, PO date and image
            // path into the customer map, which then travels with the review bundle.
            if (intent == null) {
                return;
            }
            Bundle data = intent.getExtras();
            String status = data.getString("status");
            Timber.d("STATUS : " + status);
            if (status.equals("done")) {
                File f = new File(mContext.getExternalCacheDir() + "/" + getResources().getString(R.string.external_dir_photo)
                        + "/image.png");
                Bitmap fbit = GeneralUtils.decodeFile(f);

                Timber.d("BYTE :" + fbit.getByteCount() + " , absolute path: " + f.getAbsolutePath());
                Timber.d("getname :" + f.getName() + " , absolute file:" + f.getAbsoluteFile());
                String encodedImage = GeneralUtils.encodeToBase64(fbit, Bitmap.CompressFormat.PNG, 90);
                customer.put("po_number", data.getString("po_number"));
                customer.put("po_date", data.getString("po_date"));
                customer.put("po_attachment", f.getAbsolutePath());
            }
        }else if (requestCode == ACTIVITY_INVENTORY_SELECTION){
            inventoryListAdapter.clear();
            inventoryListAdapter.notifyDataSetChanged();
            mHandler.removeCallbacks(filterTask);
            mHandler.postDelayed(filterTask, 100);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Wraps a single object in a list, because the draft insert takes a list.
     */
    private void saveToDB(JsonObject object) {
        List<JsonObject> finalCats = new ArrayList<>();
        finalCats.add(object);

        long inserted = new DBHelper(Constants.getMPID(), context).insertToDraft(finalCats);
        Timber.d("Inserted inserDraftToDB : (" + inserted + ") rows");
    }

    /**
     * Walks both maps and then empties them. The adapter's own sales map is not touched, and
     * review rebuilds list_ctr from that map.
     */
    @OnClick(R.id.btn_save_draft)
    void savetodraft() {
        HashMap<String, Sales> fmap = list_ctr;
        List<Sales> flist = new ArrayList<>();

        for (Map.Entry<String, Sales> e : fmap.entrySet()) {
            Sales sales = e.getValue();
            Timber.d("btn_save_draft SALES : " + sales);
            flist.add(sales);
        }

        Map<String, Sales> free_map = free_list_ctr;
        List<Sales> free_sales_list = new ArrayList<>();

        for (Map.Entry<String, Sales> e : free_map.entrySet()) {
            Sales sales = e.getValue();
            Timber.d("btn_save_draft FREE SALES : " + sales);
            free_sales_list.add(sales);
        }

        Timber.d("btn_save_draft FREE  :" + free_list_ctr);
        free_list_ctr.clear();
        list_ctr.clear();

    }

    /**
     * Takes the selection from the adapter, not from list_ctr as it stood, so only lines the
     * adapter holds are sent. With none, a toast appears and nothing opens. The summary is added
     * over this fragment and put on the back stack, so back returns here with this view still in
     * place.
     */
    @OnClick(R.id.btn_review)
    void review() {
        list_ctr = (HashMap) inventoryListAdapter.getSalesList();
        if (list_ctr.isEmpty()) {
            Toast.makeText(mContext, "No return items.", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("HashMap", (Serializable) list_ctr);
            bundle1.putSerializable("bundle_customer", customer);
            bundle1.putSerializable("free_list_ctr", (Serializable) free_list_ctr);
            // Remarks come from the original arguments when there are any, and null otherwise.
            bundle1.putSerializable("remarks", bundle != null ? bundle.getString("remarks") : null);
            bundle1.putString("draft_index", draft_index);
            bundle1.putString("pageFlag", pageFlag);
            bundle1.putString("principal_id", principal_id);

            Fragment fragment = new CreditMemoSummaryFragment();
            fragment.setArguments(bundle1);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment).addToBackStack("CreditMemoSummaryFragment");
            fragmentTransaction.commit();
        }
    }

    /**
     * Sends the current free map as JSON only when it has entries. The activity's answer comes
     * back under FREE_ITEM_CREATE.
     */
    @OnClick(R.id.free_item)
    void free_item() {
        Timber.d(" ONLCIK FREE ITEM " + free_list_ctr);
        Intent intent = new Intent(getActivity(), FreeItemListActivity.class);

        if (free_list_ctr.size() != 0) {
            String returnStr = new Gson().toJson(free_list_ctr);
            intent.putExtra("free_item_list", returnStr);
        }

        intent.putExtra("bundle_customer", customer);
        intent.putExtra("principal_id", principal_id);
        startActivityForResult(intent, FREE_ITEM_CREATE);
        getActivity().overridePendingTransition(R.anim.from_right_to_left,
                R.anim.from_left_to_right);
    }

    /**
     * Copies chosen units from list_ctr onto new rows whose SKU equals a key exactly, so reloaded
     * rows keep their choice. If replace is set it then empties the adapter, and passes the old
     * rows followed by the new ones to updateItems. Example: 20 rows shown and 20 new gives 40. It
     * then refreshes the summary.
     */
    private void appendToList(List<Inventory> result, boolean replace) {
        if (list_ctr != null && !list_ctr.isEmpty()) {
            for (Inventory inventory : result) {
                for (Map.Entry<String, Sales> e : list_ctr.entrySet()) {
                    if (inventory.getSku().equals(e.getKey())) {
                        inventory.setUnits(e.getValue().getUnits());
                        break;
                    }
                }
            }
        }

        if(replace) {
            inventoryListAdapter.clear();
        }
        inventoryListAdapter.setCustomer(customer);
        Timber.d("appendToList>>>result\t" + new Gson().toJson(result));
        // Builds a fresh list instead of adding to the adapter's list in place. The adapter's list
        // is read here, after the optional clear.
        List<Inventory> allInventory = new ArrayList<>();
        allInventory.addAll(inventoryListAdapter.getList());
        allInventory.addAll(result);

        inventoryListAdapter.updateItems(allInventory);
        showProgress(VIEW_LIST);
        onUpdateSummaryView();
    }

    /**
     * Reads one page synchronously on the calling thread. Admins of the three companies filter by
     * the spinner's text. APINE and PRONTO users filter by the principal at the spinner's position
     * once principals are loaded. Everyone else filters by the cached company code. Rows already
     * listed are skipped, and the empty panel shows only if the adapter is still empty afterwards.
     */
    public void fetchProductFromDB(String searchQuery, int mPage, boolean replace) {
        ProgressDialogUtils.updateDialog("Getting All Products...");
        List<Inventory> result;

        // Returns before any list update when the helper is missing; by then the dialog text has
        // already changed.
        if(dbH==null) return;

        String spinnerqry = cache.getString("company");

        if (GeneralUtils.adminCredential() && (spinnerqry.equals("CRA")
                || spinnerqry.equals("HMI") || spinnerqry.equals("SDI"))) {
            result = dbH.getAdminInventory(spinner_filtercompany.getSelectedItem().toString(), searchQuery, mPage, cache.getString("company"));
        } else {
            switch (cache.getString("company")) {
                case "APINE":
                case "PRONTO": {
                    if (!principals.isEmpty()) {
                        spinnerqry = principals.get(spinner_filtercompany.getSelectedItemPosition()).getPrincipal_name();
                    }
                    break;
                }
            }

            result = dbH.getAdminInventory(spinnerqry, searchQuery, mPage, cache.getString("company"));
        }

        // Skips rows whose SKU is already listed. Example: listed A and B, page returns B and C,
        // so only C is added. The scan is nested, so its cost grows with listed rows times page
        // size.
        if (result.size() != 0) {
            List<Inventory> filteredResult = new ArrayList<>();
            /*Filter the Result*/
            List<Inventory> listold = inventoryListAdapter.getList();
            boolean containsPacker;
            for(Inventory inventory : result){
                containsPacker = false;
                for(Inventory invitory_compare : listold){
                    if(invitory_compare.getSku().equals(inventory.getSku())){
                        containsPacker = true;
                    }
                }
                if(!containsPacker){
                    filteredResult.add(inventory);
                }
            }

            ProgressDialogUtils.dismissDialog();
            appendToList(filteredResult, replace);
        }

        if (inventoryListAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        } else {
            showProgress(VIEW_LIST);
        }

    }

    /**
     * Stores raw product JSON in the local inventory table and logs the count the helper returns.
     */
    public void insertToDB(List<JsonObject> products) {
        if(dbH==null) return;

        long inserted = dbH.insertAdminInventory(products);
        Timber.d("Inserted : (" + inserted + ") rows");
    }

    /**
     * Same as insertToDB, but for the helper's top products table.
     */
    public void insertTopProductsToDB(List<JsonObject> products) {
        if(dbH==null) return;

        long inserted = dbH.insertTopProductsToDB(products);
        Timber.d("Inserted : (" + inserted + ") rows on insertTopProductsToDB");
    }

    /**
     * With 20 or more rows, which matches the page limit sent below, the bottom bar is shown for
     * the next page. Otherwise the main bar is shown.
     */
    private void fetchProduct(String searchQuery, int mPage) {
        if (inventoryListAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // With the extruck policy on and no warehouse cached, no request is sent. The bars are
        // hidden and the view falls back to the list or the empty panel.
        if (PolicyChecker.getPolicy().getExtruck().equals("true")) {
            if (cache.getString("warehouse_short") == null ||
                    cache.getString("warehouse_short").trim().equals("")) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                if (inventoryListAdapter.getItemCount() == 0) {
                    showProgress(VIEW_NO_RESULT);
                } else {
                    showProgress(VIEW_LIST);
                }
                return;
            }
        }
        // Description is sent only when the search is non-empty; user, token, page, a limit of 20
        // and fixed type fields are always sent.
        HashMap mapPrams = new HashMap<>();
        String spinnercompany = cache.getString("company");
        if (!searchQuery.equals("")) {
            mapPrams.put("description", searchQuery);
        }

        mapPrams.put("user_id", cache.getString("user_id"));
        mapPrams.put("token", cache.getString("mobile_token"));
        mapPrams.put("db_identifier", Constants.getDbIdentifier());
        mapPrams.put("type", "mobile");
        mapPrams.put("page", String.valueOf(mPage));
        mapPrams.put("limit", String.valueOf(20));
        mapPrams.put("pageFrom", "mobile");

        // Pricing, principal and company_id fields are added only outside the three admin
        // companies. company_id comes from the customer map.
        if (!spinnercompany.equals("CRA") && !spinnercompany.equals("HMI")
                && !spinnercompany.equals("SDI")) {
            mapPrams.put("price_type", "selling");
            mapPrams.put("is_trade", true);
            mapPrams.put("principal", principal_id);
            mapPrams.put("company_id", customer.get("company_id"));
        }

        mapPrams.put("warehouse", "W1");

        call = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class).getAdminInventory(
                mapPrams
        );
        Timber.d("PARAMS : fetchProduct :" + mapPrams);
        call.enqueue(new Callback<Onres_Inventory>() {
            @Override
            public void onResponse(Call<Onres_Inventory> call, Response<Onres_Inventory> response) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                ProgressDialogUtils.dismissDialog();
                Timber.d("|SUCCESS API| >> " + new Gson().toJson(response.body()));

                // If the response arrives after the fragment has left the screen, it still hides
                // the bars and the dialog but changes nothing else, not even the page.
                if (!isVisible())
                    return;

                if (response.body() != null) {
                    if (response.body().getAlert() != null &&
                            !response.body().getAlert().equals("")) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    List<Inventory> products = response.body().getResult();
                    List<JsonObject> jsonProducts = response.body().getJsonObjectResult();

                    // The same SKU skip as in fetchProductFromDB is applied before appending. The
                    // raw JSON of the whole page is still stored, duplicates included.
                    if (products.size() != 0) {
                        List<Inventory> filteredResult = new ArrayList<>();
                        /*Filter the Result*/
                        List<Inventory> listold = inventoryListAdapter.getList();
                        boolean containsPacker;
                        for(Inventory inventory : products){
                            containsPacker = false;
                            for(Inventory invitory_compare : listold){
                                if(invitory_compare.getSku().equals(inventory.getSku())){
                                    containsPacker = true;
                                }
                            }
                            if(!containsPacker){
                                filteredResult.add(inventory);
                            }
                        }

                        appendToList(filteredResult, false);
                        // Copies each product's attributes.principal up to a top-level principal
                        // field before storing, when both are present.
                        for (JsonObject json : jsonProducts) {
                            if (json.getAsJsonObject("attributes") != null) {
                                if (json.getAsJsonObject("attributes").get("principal") != null) {
                                    json.addProperty("principal", json.getAsJsonObject("attributes").get("principal").getAsString());
                                }
                            }
                        }

                        if(GeneralUtils.adminCredential()) {
                            insertToDB(jsonProducts);
                        }else{
                            insertToDB(jsonProducts);
                        }

                    }
                }

                // Uses the page this call was made for. For example, a call for page 3 sets mPage
                // to 4, and the failure path does the same.
                CreditMemoFormFragment.this.mPage = mPage + 1;
                ProgressDialogUtils.dismissDialog();
            }

            @Override
            public void onFailure(Call<Onres_Inventory> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                CreditMemoFormFragment.this.mPage = mPage + 1;

                if (inventoryListAdapter.getItemCount() == 0) {
                    showProgress(VIEW_NO_RESULT);
                } else {
                    showProgress(VIEW_LIST);
                }
                return;
            }
        });
    }

    public void insertCustomerDiscountToDB(List<JsonObject> products) {

    }

    /**
     * Static dialog for editing one row's price and discount. pos indexes the adapter's list, so
     * that list must not shift while the dialog is open. Confirm writes both fields, as typed,
     * back onto that row and redraws the list.
     */
    public static void showdialog(final Inventory inventory, final int pos) {

        Timber.d("show Dialog : " + inventory.getSrp());
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_price_adjustment);
        Button upload = dialog.findViewById(R.id.btn_confirm);
        final EditText et_orig_price = dialog.findViewById(R.id.et_orig_price);
        final EditText et_discount = dialog.findViewById(R.id.et_discount);
        final TextView tv_item_total = dialog.findViewById(R.id.tv_item_total);

        // The starting total is the SRP for the customer's business type, formatted, or 0.00 when
        // that SRP is blank.
        tv_item_total.setText(!inventory.getInvSrp(customer.get("business_type_name")).equals("") ?
                GeneralUtils.formatMoney(Double.valueOf(Double.parseDouble(inventory.getInvSrp(customer.get("business_type_name")).toString()))) : "0.00");
        et_orig_price.setText(inventory.getInvSrp(customer.get("business_type_name")));
        et_discount.setText(inventory.getDiscount());

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventoryListAdapter.getList().get(pos).setDiscount(et_discount.getText().toString());
                inventoryListAdapter.getList().get(pos).setSrp(et_orig_price.getText().toString());
                inventoryListAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        et_orig_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The total mirrors the price field, showing 0.00 when the field is empty.
                if (s.length() == 0) {
                    tv_item_total.setText("0.00");
                } else {
                    String format_orig_price = GeneralUtils.formatMoney(Double.parseDouble(s.toString()));
                    tv_item_total.setText(format_orig_price);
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

                // Discount is a percentage off the SRP, with a blank SRP treated as 0.00. Example:
                // SRP 200 and discount 15 gives 200 - 30 = 170. The result goes into the price
                // field, whose own watcher then updates the total.
                Double total = 0.0;
                String srp = inventory.getInvSrp(customer.get("business_type_name"));
                if (srp.equals("")) {
                    srp = "0.00";
                }
                if (s.length() == 0) {
                    //when no discount applied
                    total = Double.valueOf(srp);
                } else {
                    Double default_price = Double.valueOf(srp);
                    Double discount = Double.parseDouble(s.toString());
                    Double subtract = (default_price * discount) / 100;
                    total = default_price - subtract;
                }

                String format_orig_price = GeneralUtils.formatMoney(Double.valueOf(total));
                et_orig_price.setText(format_orig_price);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        dialog.show();
    }

    /**
     * Each state shows exactly one of the spinner, the list and the empty panel. Any other value
     * changes nothing.
     */
    public void showProgress(int status) {
        switch (status) {
            case VIEW_LIST: {
                progress_cycle.setVisibility(View.GONE);
                rel_recyclerview.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                break;
            }
            case VIEW_PROGRESS: {
                progress_cycle.setVisibility(View.VISIBLE);
                rel_recyclerview.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                break;
            }
            case VIEW_NO_RESULT: {
                progress_cycle.setVisibility(View.GONE);
                rel_recyclerview.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Returns the live map itself, so a caller's edits change the shared selection.
     */
    public static HashMap<String, Sales> getListCtr() {
        return list_ctr;
    }

    /**
     * Returns the live return map; edits through it skip the counter refresh the helpers below do.
     */
    public static HashMap<String, ReturnItem> getListCtrReturn() {
        return list_ctr_return;
    }

    /**
     * This and each mutator below refresh the counters afterwards, which needs the static views
     * from onCreateView.
     */
    public static void deleteListCtr(String sku) {
        list_ctr.remove(sku);
        updateItemCounter();
    }

    public static void updateListCtr(Sales sales, String sku) {
        list_ctr.put(sku, sales);
        updateItemCounter();
    }

    /**
     * Free lines are keyed by SKU alone. Paid lines are keyed by SKU plus unit name and are
     * removed from both the adapter's sales map and list_ctr, so a later onUpdateSummaryView
     * cannot bring them back. Example: SKU A12 with unit box uses key A12box.
     */
    public static void deleteFromSummary(Sales sales, boolean free) {
        if (free == true) {
            Timber.d(" REMOVE ON THE FREE LIST");
            free_list_ctr.remove(sales.getSku());
        } else {
            Timber.d(" REMOVE ON THE LIST");
            inventoryListAdapter.getSalesList().remove(sales.getSku() + sales.getUnit_name());
            list_ctr.remove(sales.getSku() + sales.getUnit_name());
            inventoryListAdapter.notifyDataSetChanged();
        }
        if (!inventoryListAdapter.getList().isEmpty()) {
            Timber.d("JSON ZERO :" + new Gson().toJson(inventoryListAdapter.getList().get(0).getUnits()));
        }
        updateItemCounter();
    }

    public static void deleteFromReturnSummary(ReturnItem returnItem) {
        list_ctr_return.remove(returnItem.getSku());
        updateItemCounter();
    }

    public static void deleteListCtrReturn(String sku) {
        list_ctr_return.remove(sku);
        updateItemCounter();
    }

    /**
     * Adds or replaces the return item under the given SKU and refreshes the counters.
     */
    public static void updateListCtrReturn(ReturnItem items, String sku) {
        list_ctr_return.put(sku, items);
        updateItemCounter();
    }

    /**
     * The free flag is not used; return lines are always removed by SKU.
     */
    public static void deleteFromSummaryReturn(ReturnItem returnItem, boolean free) {
        list_ctr_return.remove(returnItem.getSku());
        updateItemCounter();
    }

    /**
     * Static stock warning built on mContext. Example: 4 shows "You only have (4) Stock quantity
     * for this product". OK only closes it.
     */
    public static void alertPopup(int stock_qty) {
        new AlertDialog.Builder(mContext)
                .setTitle("Invalid Count")
                .setMessage("You only have (" + stock_qty + ") Stock quantity for this product")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Recomputes quantity, amount and weight from list_ctr, and the free badge from free_list_ctr.
     * Quantity is parsed as an int, and a blank price counts as 0.00. Weight becomes kilograms:
     * pound divides by 2.20462, gram by 1000, kilogram as is, and other units add nothing.
     * Example: quantity 3, price 50, 500 gram gives 150.00 and 1.5.
     */
    private static void updateItemCounter() {
        Timber.d("updateItemCounter " + list_ctr.size());
        Timber.d("updateItemCounter " + new Gson().toJson(list_ctr));
        double total = 0.0;
        int count_qty = 0;
        double count_weight = 0.0;
        item_weight.setText("0");
        item_qty.setText("0");
        if (list_ctr.size() == 0) {
            product_price.setText("PHP 0.00");
            item_weight.setText("0");
        } else {
            // A line with no quantity adds nothing to the amount, and its weight counts as zero,
            // because qty stays 0.
            for (Map.Entry<String, Sales> e : list_ctr.entrySet()) {
                Sales sales = e.getValue();
                int qty = 0;
                if (sales.getQuantity() != null) {
                    count_qty += Integer.parseInt(sales.getQuantity());
                    qty = Integer.parseInt(sales.getQuantity());
                    total += Double.parseDouble((sales.getPrice().equals("")) ? ("0.00") : sales.getPrice()) * qty;
                }

                // Both weight fields must be non-null. A blank weight counts as 0.
                if (sales.getWeight() != null && sales.getWeight_unit() != null) {
                    Double weight = (!sales.getWeight().equals("") && sales.getWeight() != null) ? Double.parseDouble(sales.getWeight().toString()) : 0;
                    if (sales.getWeight_unit().equals("pound")) {
                        count_weight += qty * (weight / 2.20462);
                    } else if (sales.getWeight_unit().equals("gram")) {
                        count_weight += qty * (weight / 1000);
                    } else if (sales.getWeight_unit().equals("kilogram")) {
                        count_weight += qty * (weight);
                    }
                    Timber.d("weight :" + count_weight);
                }
            }
            item_qty.setText(String.valueOf(count_qty));
            product_price.setText(GeneralUtils.formatMoney(Double.valueOf(total)));
            item_weight.setText(String.valueOf(GeneralUtils.round(count_weight, 2)));
        }

        // The badge shows the number of free lines and hides at zero.
        if (free_list_ctr.size() != 0) {
            rel_notif.setVisibility(View.VISIBLE);
            tv_notif_free_count.setText(String.valueOf(free_list_ctr.size()));
        } else {
            rel_notif.setVisibility(View.GONE);
        }
    }


    /**
     * An All entry is added first only when the search is blank. Categories from the database that
     * match the search follow it.
     */
    private void fetchCategoryFromDB(String searchQuery, boolean replace) {
        List<Category> items = new ArrayList<>();

        if(searchQuery.equals("")) {
            Category category = new Category();
            category.setCategory_name("All");
            items.add(category);
        }

        List<Category> result = dbH.getCategoryFromDB(searchQuery);

        items.addAll(result);

        appendToCategoryList(items, replace);

    }

    /**
     * With replace set, the adapter is emptied before the new items are added; otherwise they go
     * after the current ones.
     */
    private void appendToCategoryList(List<Category> result, boolean replace) {
        if(replace) {
            categoryAdapter.clear();
            categoryAdapter.notifyDataSetChanged();
        }

        categoryAdapter.addAll(result);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter callback. It replaces list_ctr with the adapter's sales map and shows the line count
     * and the sum of unit amounts. Unlike updateItemCounter, the count here is lines, not units,
     * and amounts are not multiplied by quantity. Example: lines with unit_amt 120 and 80 show 2
     * and 200.00.
     */
    @Override
    public void onUpdateSummaryView() {
        Timber.d("fragment onUpdateSummaryView " + inventoryListAdapter.getSalesList());
        double count_amount = 0.0;
        int count_item = 0;
        list_ctr = (HashMap) inventoryListAdapter.getSalesList();
        for (Sales s : list_ctr.values()) {
            count_amount += Double.parseDouble(s.getUnit_amt());
            count_item += 1;
        }
        item_qty.setText(String.valueOf(count_item));
        product_price.setText(GeneralUtils.formatMoney(Double.valueOf(count_amount)));
    }

    @Override
    public void onItemCountChange(int count) {
    }

    @Override
    public void onTotalAmountChanged(double totalAmount) {

    }

    @Override
    public void onItemweightChange(double weight) {

    }

    private boolean justCategorized = false;

    /**
     * Reads one page of local inventory off the main thread and appends or replaces it on the main
     * thread. The category, search text and page are read on the main thread when the task is
     * started, and a result whose page or filter has since moved on is dropped.
     */
    private class DBLoader extends AsyncTask<Boolean, Void, DBLoader.Wrapper> {

        /**
         * Snapshots of the shared paging and filter state, compared again in onPostExecute.
         */
        private int page;
        private int generation;
        private String category;
        private String search;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            page = mPage;
            generation = mLoadGeneration;
            category = searchCategoryPricingList;
            search = searchText;
        }

        @Override
        protected Wrapper doInBackground(Boolean... bool) {
            boolean replace = bool[0];
            Wrapper wrapper = new Wrapper();
            wrapper.replace = replace;
            // The first argument is passed empty and the status column is fixed.
            wrapper.list = dbH.getExtruckInventory("",
                    category, search, page, "active_status");

            return wrapper;
        }

        @Override
        protected void onPostExecute(Wrapper wrapper) {
            // Drops the rows if a newer load has started or the page has moved on. Example: a load
            // for page 2 is running when the user picks a category; the generation rises and mPage
            // is 1, so those rows are discarded. If two loads start on the same page, the first to
            // finish advances mPage and the second is dropped here.
            if (generation != mLoadGeneration || page != mPage) {
                return;
            }
            appendToList(wrapper.list, wrapper.replace);
            Timber.d("DBLoader>>>onPostExecute\t"+inventoryListAdapter.getItemCount());
            // The page advances only when rows are applied, so a dropped page is read again on the
            // next load.
            mPage++;

            super.onPostExecute(wrapper);
        }

        /**
         * Carries the rows and the replace flag from the background step to onPostExecute.
         */
        public class Wrapper {
            public List<Inventory> list;
            public boolean replace;
        }
    }

    /**
     * Full reload: reset scroll tracking, start at page one, invalidate loads in flight, then
     * replace the list with the first page. Callers remove it before posting, so a burst of
     * postings leads to a single run.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            Timber.d("************************FILTER TASK *******************************");
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            mLoadGeneration++;
            new DBLoader().execute(true);
        }
    };

    /**
     * Resets paging without loading and without raising the generation. A load already running for
     * page one can therefore still apply its rows, while loads for later pages are dropped.
     */
    Runnable filterTaskTop = new Runnable() {
        @Override
        public void run() {
            Timber.d("************************FILTER TASK TOP *******************************");
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
        }
    };

}
