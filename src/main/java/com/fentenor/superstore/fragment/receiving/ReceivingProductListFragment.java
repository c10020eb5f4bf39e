/*
 * Shows a paged, searchable product list for a receiving order and keeps the user's picks in
 * static maps that the list adapter, the summary screen and the static helpers below all change.
 * Each page of rows comes from two sources, the local DBHelper inventory and a REST call, and each
 * source adds only SKUs the adapter does not hold yet; API rows are also written back to the
 * database. An empty search shows top products first, then page 1, and scrolling asks for the page
 * held in mPage. Submitting turns picks into ReceivingSubmitProduct items for the
 * FragmentCallback, while review hands them to OrderSummaryFragment.
 */
package com.fentenor.superstore.fragment.receiving;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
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
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Principal;
import com.fentenor.businesspack_db.model.ReceivingSubmitProduct;
import com.fentenor.businesspack_db.model.ReturnItem;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.FreeItemListActivity;
import com.fentenor.superstore.activity.POAttachmentActivity;
import com.fentenor.superstore.adapter.ReceivingProductListAdapter;
import com.fentenor.superstore.fragment.OrderSummaryFragment;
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

public class ReceivingProductListFragment extends Fragment implements View.OnClickListener {
    private Cache cache;
    DBHelper dbH;
    /**
     * These views are static so the static counter helpers can reach them. They are assigned in
     * onCreateView, so updateItemCounter and the helpers that call it need the view to exist
     * first.
     */
    private static TextView item_qty, item_weight, product_price, tv_notif_free_count;
    private static RelativeLayout rel_notif;
    private static View mView;
    private static Context mContext;
    private String principal_id = "", pageFlag = "";
    /**
     * Picked regular items, shared across screens through the static getters and mutators below.
     * Keys are SKUs where deleteFromSummary removes by getSku().
     */
    public static HashMap<String, Sales> list_ctr = new HashMap<>();
    /**
     * Free items picked on FreeItemListActivity. The map object is replaced, not just refilled, on
     * restore from arguments and on activity result, so keep no long-lived reference to it.
     */
    public static Map<String, Sales> free_list_ctr = new HashMap<>();
    /**
     * Picked items used when pageFlag is "return_order"; review sends this map instead of list_ctr
     * in that mode.
     */
    public static HashMap<String, ReturnItem> list_ctr_return = new HashMap<>();
    private static ReceivingProductListAdapter inventoryListAdapter;
    private static List<Inventory> inventoryList;
    private Handler mHandler;
    private HashMap<String, String> customer;
    private int totalHeightListView;
    private Call<Onres_Inventory> call, call2;
    private Call<HashMap<String, String>> salesResponse;
    private Bundle bundle;
    /**
     * Guards the free-list restore in onCreateView so it runs once per instance. Without it,
     * coming back from the back stack would clear or overwrite picks made since the first view.
     */
    private boolean freeListRestored = false;
    final Context context = getActivity();
    Boolean hideButtonFlag = false;
    private String tab_filter = "all^_^";
    /**
     * Page number for the next load. Searches and the top-product path reset it to 1, and only a
     * successful fetchProduct reply advances it.
     */
    private int mPage = 1;
    private String searchText = "";
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * View states for showProgress: list, spinner, or the no-result panel.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    private String draft_index;
    private InputMethodManager inputMethodManager;
    ApiInterface apiService;
    ArrayList<Principal> principals = new ArrayList<>();

    /**
     * Request code that onActivityResult matches to take back the free item list.
     */
    static final int FREE_ITEM_CREATE = 100;
    private FragmentCallback fragmentCallback;

    private static String TAG = "ProductPricingFragment";
    /**
     * Page tag given to ReceivingProductListAdapter when it is built.
     */
    public static String PRICING_LIST_PAGE = "pricing_list_page";

    @BindView(R.id.prod_submit)
    Button prod_submit;
    @BindView(R.id.et_desc_search)
    EditText et_desc_search;
    @BindView(R.id.spinner_filtercompany)
    Spinner spinner_filtercompany;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;
    @BindView(R.id.itemProgressBar)
    ProgressBar itemProgressBar;
    @BindView(R.id.itemBottomProgressBar)
    ProgressBar itemBottomProgressBar;
    @BindView(R.id.btn_save_draft)
    Button btn_save_draft;
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.btn_review)
    Button btn_review;
    @BindView(R.id.free_item)
    Button free_item;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_cust_company)
    TextView tv_cust_company;
    @BindView(R.id.tabswitch_tab)
    TabSwitchButton tabswitch_tab;
    @BindView(R.id.lin_head1)
    LinearLayout lin_head1;
    @BindView(R.id.lin_head2)
    LinearLayout lin_head2;
    @BindView(R.id.btn_camera)
    Button btn_camera;
    @BindView(R.id.lay_btns)
    LinearLayout lay_btns;

    /**
     * Arguments start as an empty Bundle. Callers are expected to put "bundle_customer" in it
     * before the view is created, because onCreateView reads the customer fields whenever
     * arguments exist.
     */
    public static ReceivingProductListFragment newInstance() {
        ReceivingProductListFragment fragment = new ReceivingProductListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cache = Cache.getInstance(getActivity());
        // The database helper is scoped by Constants.getMPID(); the fetch and insert methods
        // return early while it is null.
        dbH = new DBHelper(Constants.getMPID(), getActivity());
        mContext = getContext();

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_receiving_product_list, container, false);

        cache = Cache.getInstance(getActivity());
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this, mView);

        ((Main2Activity) getContext()).changeTitle(23);

        mHandler = new Handler();
        bundle = getArguments();
        // Assigning the static views here is what lets updateItemCounter and the static list
        // helpers work once the view exists.
        product_price = mView.findViewById(R.id.product_price);
        item_qty = mView.findViewById(R.id.item_qty);
        item_weight = mView.findViewById(R.id.item_weight);
        rel_notif = mView.findViewById(R.id.rel_notif);
        tv_notif_free_count = mView.findViewById(R.id.tv_notif_free_count);

        // The adapter starts empty; rows are added later through appendToList.
        ArrayList<Inventory> inventoryList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());
        inventoryListAdapter = new ReceivingProductListAdapter(getContext(), inventoryList, PRICING_LIST_PAGE);
        // On reaching the end of the list, the listener loads the page in mPage from the database
        // and then from the API. The API reply is what moves mPage forward.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                Timber.d("************************LOAD MORE *******************************");
                fetchProductFromDB(searchText, mPage,false);
                fetchProduct(searchText, mPage);
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager); // set LayoutManager to RecyclerView
        recyclerView.setAdapter(inventoryListAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        free_item.setVisibility(View.GONE);
        spinner_filtercompany.setVisibility(View.GONE);

        // For the two company codes checked here the second header row is shown. Other companies
        // hide it and show the free item button instead.
        if ((cache.getString("company").equals("PRONTO")) || (cache.getString("company").equals("APINE"))) {
            lin_head2.setVisibility(View.VISIBLE);
        } else {
            lin_head2.setVisibility(View.GONE);
            free_item.setVisibility(View.VISIBLE);
        }

        if (bundle != null) {

            // On the first view of this instance, the free list is emptied before restoring it, so
            // arguments without free_list_ctr start with no free items. When present, the static
            // map is replaced by the bundle's map object.
            if (!freeListRestored) {
                free_list_ctr.clear();
            }

            // The customer map is read from the arguments and used below for the header text and
            // later in the API parameters, the draft and the review bundle.
            customer = (HashMap<String, String>) bundle.getSerializable("bundle_customer");

            // A "returnsList" argument replaces the shared list_ctr with the bundle's map.
            if (bundle.getSerializable("returnsList") != null) {
                list_ctr= (HashMap<String, Sales>) bundle.getSerializable("returnsList");
                Timber.d("bundle order list : " + list_ctr);
            }

            if (!freeListRestored && bundle.getSerializable("free_list_ctr") != null) {
                free_list_ctr = (Map<String, Sales>) bundle.getSerializable("free_list_ctr");
                if (free_list_ctr.size() != 0) {
                    rel_notif.setVisibility(View.VISIBLE);
                    tv_notif_free_count.setText(String.valueOf(free_list_ctr.size()));
                    Timber.d("bundle free list : " + free_list_ctr);
                }
            }
            freeListRestored = true;


            draft_index = bundle.getString("draft_index");
            pageFlag = bundle.getString("pageFlag");
            // The header name falls back in order: company_name if not empty, else branch_name if
            // not empty, else first and last name. For example, an empty company_name with
            // branch_name "North" shows "North".
            String name = !customer.get("company_name").equals("") ? customer.get("company_name") : !customer.get("branch_name").equals("") ? customer.get("branch_name") : customer.get("firstname") + " " + customer.get("lastname");
            String city = "";
            if (customer.get("default_address_city") != null && !customer.get("default_address_city").equals("")) {
                city = customer.get("default_address_city");
            } else if (customer.get("company_city") != null && !customer.get("company_city").equals("")) {
                city = customer.get("company_city");
            } else if (customer.get("default_address") != null && !customer.get("default_address").equals("")) {
                city = customer.get("default_address");
            } else {
                city = customer.get("firstname") + " " + customer.get("lastname");
            }
            String address = customer.get("company_address");

            tv_customer_name.setText(name);
            tv_cust_company.setText(address);
            Timber.d("Address : " + address);

            // Only the "return_order" flag changes the screen; see changeHeaderTitle.
            changeHeaderTitle(pageFlag);
        }

        String company = cache.getString("company");
        // Admins of the three codes in the inner check get a company spinner filled from a
        // resource array, and each selection clears the list and reloads. The two other codes go
        // through setupSpinner. Any other company loads the first page at once.
        if (GeneralUtils.adminCredential()) {
            if(company.equals("CRA") || company.equals("HMI") || company.equals("SDI")) {
                spinner_filtercompany.setVisibility(View.VISIBLE);
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.list_company, android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner_filtercompany.setAdapter(adapter);
                spinner_filtercompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Clearing first matters because the fetches skip SKUs already in the
                        // adapter, so without it rows for the newly chosen company that share a
                        // SKU would be hidden.
                        inventoryListAdapter.clear();
                        inventoryListAdapter.notifyDataSetChanged();
                        fetchProductFromDB(searchText, mPage,false);
                        fetchProduct(searchText, mPage);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else {
                if ((cache.getString("company").equals("PRONTO")) || (cache.getString("company").equals("APINE"))) {
                    setupSpinner();
                } else {
                    fetchProductFromDB(searchText, mPage,false);
                    fetchProduct(searchText, mPage);
                }
            }
        } else {
            if ((cache.getString("company").equals("PRONTO")) || (cache.getString("company").equals("APINE"))) {
                setupSpinner();
            } else {
                fetchProductFromDB(searchText, mPage,false);
                fetchProduct(searchText, mPage);
            }
        }


        // Each edit clears the list and re-arms a one-second timer. Removing both tasks first
        // means only the last edit within a second runs a load. An empty box runs filterTaskTop,
        // and any other text runs filterTask.
        et_desc_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inventoryListAdapter.clear();
                inventoryListAdapter.notifyDataSetChanged();
                searchText = editable.toString();
                if (searchText.equals("")) {
                    mHandler.removeCallbacks(filterTask);
                    mHandler.removeCallbacks(filterTaskTop);
                    mHandler.postDelayed(filterTaskTop, 1000);
                } else {
                    mHandler.removeCallbacks(filterTask);
                    mHandler.removeCallbacks(filterTaskTop);
                    mHandler.postDelayed(filterTask, 1000);
                }
            }
        });

        GeneralUtils.setupParent(mView, mContext);

        // These lines run after all the branches above, so the spinner and second header end up
        // hidden whichever branch ran.
        spinner_filtercompany.setVisibility(View.GONE);
        lin_head2.setVisibility(View.GONE);
        // fetchProduct cancels a call already in flight, so this request replaces any API request
        // for the same page started above.
        fetchProduct(searchText, mPage);

        return mView;
    }

    /**
     * Cases other than "return_order" change nothing. That case sets the returns title, hides the
     * draft button and both header rows, and tells the adapter the page flag.
     */
    private void changeHeaderTitle(String pageFlag) {
        switch (pageFlag) {
            case "return_order":
                ((Main2Activity) mContext).changeTitle(16);
                btn_save_draft.setVisibility(View.GONE);
                lin_head1.setVisibility(View.GONE);
                lin_head2.setVisibility(View.GONE);
                inventoryListAdapter.setPageFlag(pageFlag);
                break;
        }
    }

    /**
     * Runs only when the policy allows the company dropdown. The principal list is cached as a
     * JSON array and parsed with Gson. With more than one principal the spinner shows. Otherwise
     * it is made invisible and given zero width so it takes no room in the layout.
     */
    private void setupSpinner() {
        if(PolicyChecker.getViewChecker(PolicyChecker.is_show_company_dropdown_pricelist)) {
            String mprincipals = cache.getString("principal");

            if(mprincipals != null){
                Type type = new TypeToken<ArrayList<Principal>>() {}.getType();
                ArrayList<Principal> fprincipal = new Gson().fromJson(mprincipals, type);
                this.principals = fprincipal;
                if (fprincipal.size() > 1){
                    spinner_filtercompany.setVisibility(View.VISIBLE);
                }else{
                    spinner_filtercompany.setVisibility(View.INVISIBLE);
                    ViewGroup.LayoutParams params = spinner_filtercompany.getLayoutParams();
                    params.width = 0;
                    spinner_filtercompany.setLayoutParams(params);
                }
                ArrayList<String> list_principals = new ArrayList<>();
                for (Principal item : fprincipal) {
                    list_principals.add(item.getPrincipal_name());
                }
                ArrayAdapter adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, list_principals);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner_filtercompany.setAdapter(adapter);
                spinner_filtercompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // A new principal clears the list and fetches the customer discount, whose
                        // success path reloads from page 1.
                        principal_id = fprincipal.get(position).getPrincipal_id();
                        inventoryListAdapter.clear();
                        inventoryListAdapter.notifyDataSetChanged();
                        callCustomerDiscount();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // On first setup with no principal chosen, the id is taken from the spinner's
                // current position without a discount call. When principal_id is already set, the
                // discount is fetched directly.
                if (principal_id.equals("") && !fprincipal.isEmpty()) {
                    principal_id = fprincipal.get(spinner_filtercompany.getSelectedItemPosition()).getPrincipal_id();
                } else {
                    callCustomerDiscount();
                }
            }
        }
    }

    /**
     * Loads the customer's discount for the customer's company_id and caches it under
     * "customer_discount". On success it schedules the top-products reload after 100 ms.
     */
    private void callCustomerDiscount() {

        // Dismissing first keeps a single progress dialog on screen. On success the dialog is left
        // open for the product fetches, which dismiss it.
        ProgressDialogUtils.dismissDialog();
        ProgressDialogUtils.showDialog("Getting Customer Information", getContext());


        HashMap<String, String> param = new HashMap<String, String>();
        param.put("user_id", cache.getString("user_id"));
        param.put("token", cache.getString("mobile_token"));
        param.put("db_identifier", Constants.getDbIdentifier());
        param.put("filter_key", "company_id");
        param.put("filter_value", customer.get("company_id"));
        param.put("mobile", "true");
        param.put("api_type", "mobile");

        Timber.d("PARAMS : callCustomerDiscount :" + param.keySet());
        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
        Call<Onres_Dynamic> mCustomerDiscount = apiService.getCustomerDiscount(param);
        mCustomerDiscount.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                if (response.body() != null) {
                    // A server alert is shown as a toast and stops the flow, so no reload is
                    // scheduled.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ProgressDialogUtils.dismissDialog();
                        return;
                    }
                    cache.save("customer_discount", new Gson().toJson(response.body().getJsonObjectResult()));
                    insertCustomerDiscountToDB(response.body().getJsonObjectResult());
                    Timber.d("CACHE SAVED CUSTOMER DISCOUNT :" + cache.getString("customer_discount"));

                    // Both tasks are removed before posting so a pending search task cannot run on
                    // top of this reload.
                    mHandler.removeCallbacks(filterTask);
                    mHandler.removeCallbacks(filterTaskTop);
                    mHandler.postDelayed(filterTaskTop, 100);
                } else {
                    ProgressDialogUtils.dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops in-flight calls from updating views after the fragment is gone.
        if (call != null) {
            call.cancel();
        }
        if (salesResponse != null) {
            salesResponse.cancel();
        }
        super.onDestroy();
    }

    /**
     * The static maps can change while this screen is hidden, for example through
     * deleteFromSummary, so the totals and free badge are recomputed on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateItemCounter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The free item screen returns its map as JSON, which replaces free_list_ctr and sets the
        // badge count. An empty or missing result hides the badge but keeps the current map.
        if (requestCode == FREE_ITEM_CREATE && resultCode == Activity.RESULT_OK) {

            Timber.d(" onActivityResult " + data.getStringExtra("free_item_list"));
            String insertedId = data.getStringExtra("free_item_list");

            if (insertedId != null && !insertedId.equals("")) {
                Type type = new TypeToken<Map<String, Sales>>() {
                }.getType();
                free_list_ctr = new Gson().fromJson(insertedId, type);
                Timber.d("RETURN MAP :" + new Gson().toJson(free_list_ctr));
                Timber.d("RETURN MAP :" + free_list_ctr.size());
                rel_notif.setVisibility(View.VISIBLE);
                tv_notif_free_count.setText(String.valueOf(free_list_ctr.size()));
            } else {
                rel_notif.setVisibility(View.GONE);
            }

        }else if(requestCode == 1777){
            File imgFile = new File(mContext.getExternalCacheDir() + "/" + getResources().getString(R.string.external_dir_photo) + "/" + "image.png");
            if(imgFile.exists()) {
                Timber.d(" FILE :" + imgFile.getAbsolutePath());
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                Intent intent = new Intent(mContext, POAttachmentActivity.class);
                startActivityForResult(intent, 1778);
            }
        }else if(requestCode == 1778) {

            // Without a result Intent there is nothing to read, so the customer map is left as it
            // was.
            if (data == null)
                return;

            Bundle bundle = data.getExtras();
            String status = bundle.getString("status");

            Timber.d("STATUS : " + status);

            // Only a "done" status stores the PO number, PO date and the image path in the
            // customer map. That map then travels with the customer into the draft and the review
            // bundle.
            if(status.equals("done")) {
                File imgFile = new File(mContext.getExternalCacheDir() + "/" + getResources().getString(R.string.external_dir_photo) + "/" + "image.png");
                Bitmap bitmap = GeneralUtils.decodeFile(imgFile);
                Timber.d("BYTE :" + bitmap.getByteCount() + " , absolute path: " + imgFile.getAbsolutePath());
                Timber.d("getname :" + imgFile.getName() + " , absolute file:" + imgFile.getAbsoluteFile());
                String encodedImage = GeneralUtils.encodeToBase64(bitmap, Bitmap.CompressFormat.PNG, 90);
                customer.put("po_number", bundle.getString("po_number"));
                customer.put("po_date", bundle.getString("po_date"));
                customer.put("po_attachment", imgFile.getAbsolutePath());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The draft button's work is done by savetodraft through its @OnClick binding; this case
        // takes no action.
        switch (v.getId()) {
            case R.id.btn_save_draft:
                break;
        }
    }

    /**
     * Wraps one JSON object in a list and writes it to the draft table through a separate
     * DBHelper; the number of rows saved is logged.
     */
    private void saveToDB(JsonObject json) {
        DBHelper dbH = new DBHelper(Constants.getMPID(), context);
        List<JsonObject> inventories = new ArrayList<>();
        inventories.add(json);
        int saved = dbH.insertToDraft(inventories);
        Timber.d("Inserted inserDraftToDB : (" + saved + ") rows");
    }

    /**
     * The click binding uses a raw id value rather than an R.id constant.
     */
    @OnClick(2131362032)
    void addProduct() {
        Timber.d("Count : " + list_ctr.size());
        HashMap<String, Sales> inventory = list_ctr;
        ArrayList<Sales> itemSalesRep= new ArrayList<Sales>();
        ArrayList<ReceivingSubmitProduct> itemResults = new ArrayList<ReceivingSubmitProduct>();

        for (Map.Entry<String, Sales> entry : inventory.entrySet()) {
            Sales sales = entry.getValue();
            ReceivingSubmitProduct item = new ReceivingSubmitProduct();
            // Quantity and price are both read through GeneralUtils.getIntVal and multiplied; for
            // example, quantity 3 and price 25 give an amount of 75.
            item.amount = GeneralUtils.getIntVal(sales.getQuantity()) * GeneralUtils.getIntVal(sales.getPrice());
            item.company = sales.getCompany();
            item.description = sales.getDescription();
            item.equivalent = sales.getQuantity();
            item.lowest_quantity = sales.getQuantity();
            item.orig_quantity = null;
            item.quantity = GeneralUtils.getIntVal(sales.getQuantity());
            item.sku = sales.getSku();
            item.unit = sales.getUnit();
            item.weight = sales.getWeight();
            item.location = sales.getLocation();
            item.price = GeneralUtils.getIntVal(sales.getPrice());

            itemResults.add(item);
            itemSalesRep.add(sales);
        }

        // The items have already been copied into itemResults, so clearing the shared maps here
        // does not empty the list sent to the callback.
        free_list_ctr.clear();
        list_ctr.clear();
        fragmentCallback.onDataSent(itemResults);
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_save_draft)
    void savetodraft() {
        HashMap<String, Sales> inventory = list_ctr;
        ArrayList<Sales> itemSalesRep= new ArrayList<Sales>();

        for (Map.Entry<String, Sales> entry : inventory.entrySet()) {
            Sales sales = entry.getValue();
            Timber.d("btn_save_draft SALES : " + sales);
            itemSalesRep.add(sales);
        }

        Map<String, Sales> free_inventory = free_list_ctr;
        ArrayList<Sales> itemFreeSalesRep = new ArrayList<Sales>();
        for (Map.Entry<String, Sales> entry : free_inventory.entrySet()) {
            Sales sales = entry.getValue();
            Timber.d("btn_save_draft FREE SALES : " + sales);
            itemFreeSalesRep.add(sales);
        }

        Timber.d("btn_save_draft FREE  :" + free_list_ctr);
        HashMap<String, Object> draft_order = ((Main2Activity) mContext).createOrderMemoHashmap(itemSalesRep, customer, true, itemFreeSalesRep, false, null);

        free_list_ctr.clear();
        list_ctr.clear();

        ((Main2Activity) mContext).saveOrderToCache(draft_order, false);

    }

    @OnClick(R.id.btn_review)
    void review() {

        // Review needs at least one pick in the map for the current mode: returns in
        // "return_order" mode, regular items otherwise.
        if (pageFlag.equals("return_order") && list_ctr_return.isEmpty()) {
            Toast.makeText(mContext, "No Item Return.", Toast.LENGTH_SHORT).show();
            return;
        } else if (!pageFlag.equals("return_order") && list_ctr.isEmpty()) {
            Toast.makeText(mContext, "No Item Purchased.", Toast.LENGTH_SHORT).show();
            return;
        }

        Timber.d("LIST : " + customer);
        Bundle bundle = new Bundle();
        if (pageFlag.equals("return_order")) {
            bundle.putSerializable("HashMap", list_ctr_return);
        } else {
            bundle.putSerializable("HashMap", list_ctr);
        }
        bundle.putSerializable("bundle_customer", customer);
        bundle.putSerializable("free_list_ctr", (Serializable) free_list_ctr);
        // Remarks come from this fragment's own arguments, so they must have been supplied for the
        // review to carry them forward.
        bundle.putSerializable("remarks", this.bundle.getString("remarks"));
        bundle.putString("draft_index", draft_index);
        bundle.putString("pageFlag", pageFlag);

        OrderSummaryFragment cdf = new OrderSummaryFragment();
        cdf.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // The summary replaces this fragment on the back stack as "OrderSummary", so going back
        // returns here with the static maps still in place.
        fragmentTransaction.replace(R.id.fragment_container, cdf).addToBackStack("OrderSummary");
        fragmentTransaction.commit();
    }

    @OnClick(R.id.free_item)
    void free_item() {
        Timber.d(" ONLCIK FREE ITEM " + free_list_ctr);
        Intent i = new Intent(getActivity(), FreeItemListActivity.class);
        // The current free picks go out as JSON only when there are some; the updated list comes
        // back through onActivityResult under FREE_ITEM_CREATE.
        if (free_list_ctr.size() != 0)
            i.putExtra("free_item_list", new Gson().toJson(free_list_ctr));
        startActivityForResult(i, FREE_ITEM_CREATE);
        getActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }

    // Debounced search: reloads the list from the first page
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            Timber.d("************************FILTER TASK *******************************");
            // Resetting the scroll listener lets it trigger page loads again from the top. The
            // database fetch passes clear=true so its rows replace what is shown.
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            fetchProductFromDB(searchText, mPage,true);
            fetchProduct(searchText, mPage);
        }
    };

    // Empty search: shows top products first, then the regular list
    Runnable filterTaskTop = new Runnable() {
        @Override
        public void run() {
            Timber.d("************************FILTER TASK TOP *******************************");
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            // mPage is set to 1 before callTopProduct, which then loads page 1 itself after the
            // top rows.
            callTopProduct();
        }
    };

    /**
     * Adds rows to the adapter, clearing it first when clearFlag is set, and shows the no-result
     * panel when the adapter ends up empty. The customer is set on the adapter each time, before
     * the rows are added.
     */
    private void appendToList(List<Inventory> mInventory, boolean clearFlag) {

        if (clearFlag) {
            inventoryListAdapter.clear();
        }
        inventoryListAdapter.setCustomer(customer);
        inventoryListAdapter.addAll(mInventory);

        inventoryListAdapter.notifyDataSetChanged();
        if (inventoryListAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        } else {
            showProgress(VIEW_LIST);
        }
    }

    /**
     * Reads one page from the local inventory using a company or principal filter and appends only
     * SKUs not already listed. When the query returns no rows, nothing changes, including the
     * progress dialog, which stays open until another path dismisses it.
     */
    public void fetchProductFromDB(String searchText, int mPage,boolean clear) {

        ProgressDialogUtils.updateDialog("Getting All Products...");

        if (dbH == null)
            return;
        String myPrincipal;
        String company = cache.getString("company");

        List<Inventory> inventory;
        String adminCompany = cache.getString("company");
        if (GeneralUtils.adminCredential()) {
            // Admins of these three codes filter by the spinner's selected text, which comes from
            // the resource array set up in onCreateView.
            if(adminCompany.equals("CRA") || adminCompany.equals("HMI") || adminCompany.equals("SDI"))
            {
                inventory = dbH.getAdminInventory(spinner_filtercompany.getSelectedItem().toString(), searchText, mPage, cache.getString("company"));
            }
            else {

                switch (cache.getString("company")) {
                    case "PRONTO":
                    case "APINE":
                    // For the two codes handled by setupSpinner, the principal name at the
                    // spinner's position is used once principals are loaded. Before that, and for
                    // every other company, the company code is the filter.
                    if (!principals.isEmpty()) {
                        myPrincipal = principals.get(spinner_filtercompany.getSelectedItemPosition()).getPrincipal_name();
                    } else {
                        myPrincipal = company;
                    }
                        break;
                    default:
                        myPrincipal = company;
                }
                inventory = dbH.getAdminInventory(myPrincipal, searchText, mPage, cache.getString("company"));

            }
        } else {

            switch (cache.getString("company")) {
                case "PRONTO":
                case "APINE":
                    if (!principals.isEmpty()) {
                        myPrincipal = principals.get(spinner_filtercompany.getSelectedItemPosition()).getPrincipal_name();
                    } else{
                        myPrincipal = company;
                    }
                    break;
                default:
                    myPrincipal = company;
            }
            inventory = dbH.getAdminInventory(myPrincipal,searchText, mPage, cache.getString("company"));
        }

        // SKU check against the adapter: for example, with A and B shown and rows B and C
        // returned, only C is appended. Each returned row is compared with every listed row.
        if (inventory.size() != 0) {

            List<Inventory> mInventory = new ArrayList<>();
            List<Inventory> inventoryLists = inventoryListAdapter.getList();
            boolean found;

            for (Inventory inv : inventory) {
                found = false;
                for (Inventory invList : inventoryLists) {
                    if (invList.getSku().equals(inv.getSku())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    mInventory.add(inv);
                }
            }

            ProgressDialogUtils.dismissDialog();
            appendToList(mInventory, clear);
        }
    }


    /**
     * Stores API rows in the local inventory so later database reads can show them.
     */
    public void insertToDB(List<JsonObject> json) {
        if (dbH == null)
            return;
        int saved = dbH.insertAdminInventory(json);
        Timber.d("Inserted : (" + saved + ") rows");
    }

    public void insertCustomerDiscountToDB(List<JsonObject> json) {
    }

    /**
     * Stores top products so callTopProduct can read them from the database next time instead of
     * calling the API.
     */
    public void insertTopProductsToDB(List<JsonObject> json) {
        if (dbH == null)
            return;
        int saved = dbH.insertTopProductsToDB(json);
        Timber.d("Inserted : (" + saved + ") rows on insertTopProductsToDB");
    }

    private void fetchProduct(String sku, int mPage) {
        Timber.d("******************CALL API NORMAL *******************");
        // A page holds 20 items (see limit below). Once one full page is shown, the bottom
        // bar signals loading at the end of the list, not the top bar.
        if (inventoryListAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        String company = cache.getString("company");
        HashMap param = new HashMap();
        // The search text is sent as "description" only when it is not empty, so an empty search
        // asks for all products.
        if (!sku.equals("")) {
            param.put("description", sku);
        }
        param.put("user_id", cache.getString("user_id"));
        param.put("token", cache.getString("mobile_token"));
        param.put("db_identifier", Constants.getDbIdentifier());
        param.put("type", "mobile");
        param.put("page", String.valueOf(mPage));
        param.put("limit", String.valueOf(20));
        param.put("pageFrom", "mobile");

        // For this company code the request asks for selling, trade prices scoped to the
        // customer's principal and company_id.
        if (cache.getString("company").equals("PRONTO")){
            param.put("price_type", "selling");
            param.put("is_trade",true);
            param.put("principal", customer.get("principal"));
            param.put("company_id", customer.get("company_id"));
        }


        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);

        // Cancelling the previous call keeps replies in order: only the newest request can append
        // rows and advance mPage.
        if (call != null) {
            call.cancel();
        }
        // Both branches call the same endpoint. Users outside the first branch also send a fixed
        // warehouse value.
        if (GeneralUtils.adminCredential() && !cache.getString("company").equals("PRONTO") && !cache.getString("company").equals("PRONTO_DEMO")) {
            call = apiService.getAdminInventory(param);
        } else {
            param.put("warehouse","W1");
            call = apiService.getAdminInventory(param);
        }

        Timber.d("PARAMS : fetchProduct :" + param.keySet());

        call.enqueue(new Callback<Onres_Inventory>() {
            @Override
            public void onResponse(Call<Onres_Inventory> call, Response<Onres_Inventory> response) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                ProgressDialogUtils.dismissDialog();
                Timber.d("|SUCCESS API| >> " + new Gson().toJson(response.body()));

                // If the fragment is no longer visible, the reply is dropped after the progress
                // bars are hidden, and mPage does not advance.
                if (!isVisible()) {
                    return;
                }
                if (response.body() != null) {

                    // A non-empty alert from the server is shown and then forces a logout through
                    // the activity; no rows are added.
                    if (response.body().getAlert() != null && !response.body().getAlert().equals("")) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                        return;
                    }

                    List<Inventory> myResponseList = response.body().getResult();

                    if (myResponseList.size() != 0) {

                        List<Inventory> mInventory = new ArrayList<>();
                        List<Inventory> inventoryLists = inventoryListAdapter.getList();
                        boolean found;

                        for (Inventory inv : myResponseList) {
                            found = false;
                            for (Inventory invList : inventoryLists) {
                                if (invList.getSku().equals(inv.getSku())) {
                                    found = true;
                                    Timber.d("FOUND!!!!i");
                                    break;
                                }
                            }
                            if (!found) {
                                mInventory.add(inv);
                            }
                        }
                        appendToList(mInventory, false);
                        if (GeneralUtils.adminCredential()) {
                            // Both branches store the API rows the same way.
                            insertToDB(response.body().getJsonObjectResult());
                        } else {
                            insertToDB(response.body().getJsonObjectResult());
                        }
                    }
                }
                // This uses the page number the request was made with. Starting a new request
                // cancels this one, so a reply that reaches here belongs to the latest request.
                ReceivingProductListFragment.this.mPage = mPage + 1;
                ProgressDialogUtils.dismissDialog();
            }

            @Override
            public void onFailure(Call<Onres_Inventory> call, Throwable t) {
                // A cancelled call was replaced by a newer one, so it must not hide the progress
                // bars the newer call is showing.
                if (call.isCanceled()) {
                    return;
                }
                ProgressDialogUtils.dismissDialog();
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                // The page does not advance on failure, so the next load asks for this page again.
                if (inventoryListAdapter.getItemCount() == 0) {
                    showProgress(VIEW_NO_RESULT);
                } else {
                    showProgress(VIEW_LIST);
                }
            }
        });

    }

    /**
     * Shows top products for the customer's company before the regular list, then always loads
     * regular page 1 from the database and the API. Because the top rows are added first, they
     * stay at the head of the list, and the SKU check keeps them from repeating.
     */
    private void callTopProduct() {
        ProgressDialogUtils.updateDialog("Getting Top Products...");

        List<Inventory> inventory = dbH.getTopProductsToDB(customer.get("company_id"));

        if (inventory.size() != 0) {
            Timber.d("VIEW!!!");

            // Each top row is flagged with the string "true" so the adapter can tell it apart from
            // regular rows.
            for (Inventory items : inventory)
                items.setTopflag("true");

            appendToList(inventory, false);

            mPage = 1;
            fetchProductFromDB(searchText, mPage,false);
            fetchProduct(searchText, mPage);
            // With top products found locally, the API call for top products is skipped.
            return;
        } else {

            if (inventoryListAdapter.getItemCount() > 20) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.VISIBLE);
            } else {
                itemProgressBar.setVisibility(View.VISIBLE);
                itemBottomProgressBar.setVisibility(View.GONE);
            }

            String company = cache.getString("company");
            HashMap<String, Object> param = new HashMap<String, Object>();

            param.put("user_id", cache.getString("user_id"));
            param.put("token", cache.getString("mobile_token"));
            param.put("db_identifier", Constants.getDbIdentifier());
            // Top products are always requested as a single first page of 20.
            param.put("page", "1");
            param.put("limit", String.valueOf(20));

            ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
            call2 = apiService.getTopProduct(param);

            Timber.d("PARAMS :" + param.keySet());

            call2.enqueue(new Callback<Onres_Inventory>() {
                @Override
                public void onResponse(Call<Onres_Inventory> call, Response<Onres_Inventory> response) {
                    itemProgressBar.setVisibility(View.GONE);
                    itemBottomProgressBar.setVisibility(View.GONE);
                    Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                    // If the fragment is not visible, the reply is dropped and the regular page
                    // load below does not run.
                    if (!isVisible()) {
                        return;
                    }

                    if (response.body() != null) {

                        if (response.body().getAlert() != null && !response.body().getAlert().equals("")) {
                            Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                            ((Main2Activity) mContext).forceLogout();
                            return;
                        }

                        List<Inventory> myResponseList = response.body().getResult();

                        if (myResponseList.size() != 0) {

                            for (Inventory items : myResponseList)
                                items.setTopflag("true");

                            appendToList(myResponseList, false);
                            insertTopProductsToDB(response.body().getJsonObjectResult());

                        }
                    }
                    // On success, even with no top rows returned, the regular list is loaded from
                    // page 1.
                    mPage = 1;
                    fetchProductFromDB(searchText, mPage,false);
                    fetchProduct(searchText, mPage);
                }

                @Override
                public void onFailure(Call<Onres_Inventory> call, Throwable t) {
                    itemProgressBar.setVisibility(View.GONE);
                    itemBottomProgressBar.setVisibility(View.GONE);

                    if (inventoryListAdapter.getItemCount() == 0) {
                        showProgress(VIEW_NO_RESULT);
                    } else {
                        showProgress(VIEW_LIST);
                    }

                    // A failed top-product call still loads the regular list, so the screen is not
                    // left empty when the API can serve products.
                    mPage = 1;
                    fetchProductFromDB(searchText, mPage,false);
                    fetchProduct(searchText, mPage);
                }
            });
        }
    }

    /**
     * Static so the adapter can open the price dialog for the row at pos; it uses the static
     * context and adapter, so the view must exist. Confirm writes the entered discount and price
     * back into that row and refreshes the list.
     */
    public static void showdialog(Inventory currinvItem, int pos) {

        Timber.d("show Dialog : " + currinvItem.getSrp());
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_price_adjustment);
        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);
        EditText et_orig_price = dialog.findViewById(R.id.et_orig_price);
        EditText et_discount = dialog.findViewById(R.id.et_discount);
        TextView tv_item_total = dialog.findViewById(R.id.tv_item_total);

        // The total starts at the item's price formatted as money, or "0.00" when that price is
        // empty.
        tv_item_total.setText(!currinvItem.getInvSrp(null).equals("") ? GeneralUtils.formatMoney(Double.valueOf(Double.parseDouble(currinvItem.getInvSrp(null).toString()))) : "0.00");
        et_orig_price.setText(currinvItem.getInvSrp(null));
        et_discount.setText(currinvItem.getDiscount());

        btn_confirm.setOnClickListener(new View.OnClickListener() {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The total follows the typed price live. Text that does not parse as a number, or
                // an empty field, shows "0.00".
                if (charSequence.length() != 0) {
                    try {
                        String result = GeneralUtils.formatMoney(Double.parseDouble(charSequence.toString()));
                        tv_item_total.setText(result);
                    } catch (NumberFormatException e) {
                        tv_item_total.setText("0.00");
                    }
                } else {
                    tv_item_total.setText("0.00");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The discount is a percentage of the item's price: result = srp - srp * perc /
                // 100. For example, srp 200 with 15 gives 170. Text that does not parse leaves the
                // price as it was, and an empty field restores the full price.
                double result;
                if (charSequence.length() != 0) {
                    Double srp = Double.valueOf(currinvItem.getInvSrp(null));
                    Double perc;
                    try {
                        perc = Double.parseDouble(charSequence.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    result = srp - srp * perc / 100;
                } else {
                    result = Double.valueOf(currinvItem.getInvSrp(null));
                }

                // Setting the price field fires its watcher, so the total updates from the
                // discounted price as well.
                et_orig_price.setText(GeneralUtils.formatMoneyNoComma(result));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        dialog.show();
    }

    /**
     * Each state leaves exactly one of the spinner, the list and the no-result panel visible.
     */
    public void showProgress(int id) {
        switch (id) {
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
     * Returns the live shared map, not a copy, so callers' changes affect the totals and the next
     * submit.
     */
    public static HashMap<String, Sales> getListCtr() {
        return list_ctr;
    }

    public static HashMap<String, ReturnItem> getListCtrReturn() {
        return list_ctr_return;
    }


    /**
     * Each mutator changes the shared map and then recomputes the totals and free badge right
     * away.
     */
    public static void deleteListCtr(String key) {
        list_ctr.remove(key);
        updateItemCounter();
    }

    public static void updateListCtr(Sales pos, String key) {
        list_ctr.put(key, pos);
        updateItemCounter();
    }

    /**
     * The flag picks the map: true removes from the free list, false from the regular list, each
     * keyed by the item's SKU.
     */
    public static void deleteFromSummary(Sales pos, boolean flag) {
        if (flag) {
            Timber.d(" REMOVE ON THE FREE LIST");
            free_list_ctr.remove(pos.getSku());
        } else {
            list_ctr.remove(pos.getSku());
        }

        updateItemCounter();
    }

    public static void deleteFromReturnSummary(ReturnItem pos) {
        list_ctr_return.remove(pos.getSku());
        updateItemCounter();
    }

    public static void deleteListCtrReturn(String key) {
        list_ctr_return.remove(key);
        updateItemCounter();
    }

    public static void updateListCtrReturn(ReturnItem pos, String key) {

        list_ctr_return.put(key, pos);
        updateItemCounter();
    }

    /**
     * Removes the return item by SKU; the flag does not change what is removed.
     */
    public static void deleteFromSummaryReturn(ReturnItem pos, boolean flag) {
        list_ctr_return.remove(pos.getSku());
        updateItemCounter();
    }

    /**
     * Tells the user the stock limit for a product; the OK button only closes the dialog.
     */
    public static void alertPopup(int stock_qty) {
        new AlertDialog.Builder(mContext)
                .setTitle("Invalid Count")
                .setMessage("You only have (" + stock_qty + ") Stock quantity for this product")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Recomputes the quantity, price and weight totals from list_ctr and updates the free badge.
     * Every entry adds to the totals; free items only change the badge count.
     */
    private static void updateItemCounter() {
        Timber.d("updateItemCounter");

        item_weight.setText("0");
        item_qty.setText("0");

        if (list_ctr.size() == 0) {
            product_price.setText("PHP 0.00");
            item_weight.setText("0");
        } else {
            double itemprice = 0;
            double totalweight = 0;
            int qty = 0;
            for (Map.Entry<String, Sales> pair : list_ctr.entrySet()) {
                Sales item = pair.getValue();

                int origqty=0;
                if(item.getQuantity() != null) {
                    qty += Integer.parseInt(item.getQuantity());
                    origqty = Integer.parseInt(item.getQuantity()) ;
                    // Price is the sum of price times quantity, with an empty price counted as 0;
                    // for example, 2 units at "50.00" plus 1 unit at "30.00" give 130.
                    itemprice = (Double.parseDouble(item.getPrice().equals("") ? "0.00" : item.getPrice()) * origqty ) + itemprice;
                }
                // Weight is summed in kilograms: pounds are divided by 2.20462 and grams by 1000,
                // while other units add nothing. An entry with no quantity counts as zero units.
                // For example, 3 units of 10 pound give 30 / 2.20462 ≈ 13.61 after rounding to 2
                // places.
                if(item.getWeight() != null && item.getWeight_unit() != null) {
                    double weight = (!item.getWeight().equals("") && item.getWeight() != null) ? Double.parseDouble(item.getWeight().toString()) : 0;
                    if (item.getWeight_unit().equals("pound")) {
                        totalweight = (origqty * (weight / 2.20462)) + totalweight;
                    } else if (item.getWeight_unit().equals("gram")) {
                        totalweight = (origqty * (weight / 1000)) + totalweight;
                    } else if (item.getWeight_unit().equals("kilogram")) {
                        totalweight = (origqty * weight) + totalweight;
                    }
                    Timber.d("weight :" + totalweight);
                }
            }
            item_qty.setText(String.valueOf(qty));
            product_price.setText(GeneralUtils.formatMoney(Double.valueOf(itemprice)));
            item_weight.setText(String.valueOf(GeneralUtils.round(totalweight,2)));
        }

        if (free_list_ctr.size() != 0) {
            rel_notif.setVisibility(View.VISIBLE);
            tv_notif_free_count.setText(String.valueOf(free_list_ctr.size()));
        } else {
            rel_notif.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the submitted products when addProduct runs.
     */
    public interface FragmentCallback {
        void onDataSent(ArrayList<ReceivingSubmitProduct> arrayList);
    }

    /**
     * Must be called before the submit button is used, since addProduct uses the callback without
     * a null check.
     */
    public void setFragmentCallback(FragmentCallback fragmentCallback)
    {
        this.fragmentCallback = fragmentCallback;
    }

}
