/*
 * Lets the user pick free items from a paged, searchable inventory list and hands the picks back
 * to the caller as JSON. Picks live in the static map list_ctr, keyed by description. The map is
 * seeded from the "free_item_list" extra and changed through the static updateListCtr and
 * deleteListCtr methods, and each change recomputes the quantity total shown in item_qty. Each
 * page is loaded twice. It comes first from the local database through fetchProductFromDB, then
 * from the server through fetchProduct, whose rows are appended to the adapter and written back
 * into the database. Typing in the search box resets paging and reloads page 1 after a one-second
 * pause.
 */
package com.fentenor.superstore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ProductFreeRecycleViewAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.widget.TabSwitchButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FreeItemListActivity extends Activity implements View.OnClickListener {
    private static String TAG = "FreeItemListActivity";
    ImageView btn_back;
    TabSwitchButton tabswitch_tab;
    ProgressBar progress_cycle;
    LinearLayout lay_btns, lay_cust_detail, lin_no_results,lin_subtotal, lay_btns_free_item;
    Toolbar toolbar_pricing;
    private EditText et_desc;
    Button prod_submit_free_item;
    Bundle bundle;
    /**
     * Static so that the static alertPopup can build a dialog. It is set in onCreate and cleared
     * in onDestroy only by the instance that set it.
     */
    static Context mContext;
    View underline_grey;
    TextView toolbar_title;
    /**
     * Static so that the static updateItemCounter can write to it. While it is null, counter
     * updates are skipped.
     */
    static TextView item_qty;
    DBHelper dbH;
    /**
     * Shared by every instance and reachable through the static methods below. onCreate clears it
     * before reading the extra, and a submit clears it after the result is set.
     */
    private static Map<String, Sales> list_ctr = new HashMap<>();
    private static HashMap<String, String> customer = null;
    Cache cache;
    @BindView(R.id.item_progress)
    ProgressBar itemProgressBar;
    @BindView(R.id.item_bottom_progress)
    ProgressBar itemBottomProgressBar;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private static ProductFreeRecycleViewAdapter inventoryListAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Next page to request. onLoadMore passes it on, and it becomes page + 1 after a server reply
     * with a body or after a no-connectivity failure.
     */
    private int mPage = 1;
    private Handler mHandler; //for search when typing;
    private String searchText = "";
    private String principal_id;
    public static final String PRICING_LIST_PAGE = "pricing_list_page";
    public static final String FREE_LIST_ACTIVITY = "free_item_activity";
    /**
     * The latest server request. It is cancelled before a new one starts and in onDestroy, and its
     * callbacks return early once cancelled.
     */
    private Call<Onres_Inventory> call;
    private InputMethodManager inputMethodManager;

    private RecyclerView recyclerView;
    /**
     * View states accepted by showProgress.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_product_list_pricing);
        ButterKnife.bind(this);
        dbH = new DBHelper(Constants.getMPID(), this);
        mHandler = new Handler();
        cache = Cache.getInstance(this);
        mContext = this;
        et_desc = findViewById(R.id.et_desc);
        tabswitch_tab = findViewById(R.id.tabswitch_tab);
        toolbar_pricing = findViewById(R.id.toolbar_pricing);
        lay_btns = findViewById(R.id.lay_btns);
        lin_no_results = findViewById(R.id.lin_no_results);
        lay_btns_free_item = findViewById(R.id.lay_btns_free_item);
        lay_cust_detail = findViewById(R.id.lay_cust_detail);
        lin_subtotal = findViewById(R.id.lin_subtotal);
        prod_submit_free_item = findViewById(R.id.prod_submit_free_item);
        btn_back = findViewById(R.id.btn_back);
        progress_cycle = findViewById(R.id.progress_cycle);
        toolbar_title = findViewById(R.id.toolbar_title);
        item_qty = findViewById(R.id.item_qty);
        underline_grey = findViewById(R.id.underline_grey);
        recyclerView = findViewById(R.id.recyclerview_inventory);

        setTitle("");
        bundle = getIntent().getExtras();
        lin_subtotal.setVisibility(View.GONE);
        underline_grey.setVisibility(View.GONE);
        lay_cust_detail.setVisibility(View.GONE);
        lay_btns.setVisibility(View.GONE);
        lay_btns_free_item.setVisibility(View.VISIBLE);
        toolbar_pricing.setVisibility(View.VISIBLE);

        prod_submit_free_item.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        // Because the map is static, picks from an earlier instance would otherwise carry over;
        // after this clear, only the extra can seed it.
        list_ctr.clear();
        if (bundle != null) {
            String freeItemList = (String) bundle.get("free_item_list");
            Timber.d("BUNDLE FREE ITEM : " + freeItemList);
            // "{}" is the JSON of an empty map, so that case leaves the map empty and skips
            // parsing.
            if (freeItemList != null && !freeItemList.equals("{}")) {
                Timber.d("Enter convertion to map");
                //convert to map with Sales
                Type type = new TypeToken<Map<String, Sales>>() {
                }.getType();
                // Assigns a new map to the static field, so a map obtained earlier through
                // getListCtr is no longer the one that gets updated.
                list_ctr = new Gson().fromJson(freeItemList, type);
                updateItemCounter();
            }
            // Null when the extra is absent. It is handed to the adapter below either way.
            customer = (HashMap<String, String>) bundle.getSerializable("bundle_customer");
            // principal_id stays null unless the extra carries it.
            if (bundle.getString("principal_id") != null) {
                principal_id = bundle.getString("principal_id");
            }
        }


        ArrayList<Inventory> list = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this);
        inventoryListAdapter = new ProductFreeRecycleViewAdapter(this, list, PRICING_LIST_PAGE);
        inventoryListAdapter.setCustomer(customer);
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                Timber.d("************************LOAD MORE *******************************");
                //please also fetch from db
                fetchProductFromDB(searchText, mPage, false);
                fetchProduct(searchText, mPage);

            }
        };
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(inventoryListAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        // Database rows for page 1 appear at once; server rows are appended when the reply
        // arrives.
        fetchProductFromDB(searchText, 1, false);
        fetchProduct(searchText, 1);

        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is cleared on every edit, but the reload is debounced. removeCallbacks
                // drops any pending filterTask, so only the last edit within one second triggers a
                // fetch. This holds whether the text is empty or not, so clearing the box reloads
                // the unfiltered list.
                inventoryListAdapter.clear();
                inventoryListAdapter.notifyDataSetChanged();
                searchText = s.toString();

                if (searchText.equals("")) {

                    mHandler.removeCallbacks(filterTask);
                    mHandler.postDelayed(filterTask, 1000);

                } else {
                    mHandler.removeCallbacks(filterTask);
                    mHandler.postDelayed(filterTask, 1000);
                }
            }
        });


        GeneralUtils.setupParent(findViewById(R.id.fragment_container), this);
    }


    /**
     * Restarts paging: the scroll listener is reset and mPage is set to 1. The database fetch
     * passes removeAllItems true so its rows replace whatever is shown.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            inventoryListAdapter.clear();
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            fetchProductFromDB(searchText, mPage, true);
            fetchProduct(searchText, mPage);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prod_submit_free_item:
                Intent intent = getIntent();
                // Serializes the picks under the same "free_item_list" key that onCreate reads.
                // The static map is cleared only after the result has been set.
                intent.putExtra("free_item_list", new Gson().toJson(list_ctr));
                setResult(RESULT_OK, intent);
                finish();
                list_ctr.clear();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.to_right, R.anim.to_left);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending search and cancels the request so no later callback runs for this
        // instance.
        mHandler.removeCallbacks(filterTask);
        if (call != null)
            call.cancel();
        // A newer instance may already have replaced the static references, so they are cleared
        // only when they still belong to this one.
        if (mContext == this) {
            mContext = null;
            item_qty = null;
            inventoryListAdapter = null;
        }
        super.onDestroy();
    }

    /**
     * Removing a description that is absent leaves the map unchanged; the counter is refreshed
     * either way.
     */
    public static void deleteListCtr(String description) {
        list_ctr.remove(description);
        updateItemCounter();
    }

    /**
     * The description is the key, so putting an existing description replaces its earlier Sales
     * entry instead of adding a second one.
     */
    public static void updateListCtr(Sales sales, String description) {
        list_ctr.put(description, sales);
        updateItemCounter();
    }

    private void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        if (view.getContext() == null) {
            return;
        }
        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Chooses the view state from the adapter's total count, not from this batch. An empty batch
     * after earlier pages still shows the list.
     */
    private void appendToList(List<Inventory> list, boolean removeAllItems) {
        if (removeAllItems)
            inventoryListAdapter.clear();

        inventoryListAdapter.addAll(list);
        inventoryListAdapter.notifyDataSetChanged();

        if (inventoryListAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        } else {
            showProgress(VIEW_LIST);
        }
    }

    public void fetchProductFromDB(String description, int currentPage, boolean removeAllItems) {
        // When the query returns no rows, appendToList is skipped. In that case removeAllItems has
        // no effect and the empty-state view is not updated here.
        String company = cache.getString("company");
        List<Inventory> list = dbH.getAdminInventory(company, description,currentPage,cache.getString("company"));
        if (list.size() != 0) {
            appendToList(list, removeAllItems);
        }
    }

    private void fetchProduct(final String description, final int page) {


        // 20 or more rows means at least one full page (the limit below) is already shown. In
        // that case only the bottom spinner appears.
        if (inventoryListAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        Map<String, Object> params = new HashMap<>();
        String selectedCompany = cache.getString("company");

        // Company and description are sent only when non-empty, so an empty search asks for the
        // unfiltered list.
        if (!selectedCompany.equals(""))
            params.put("company", selectedCompany);
        if (!description.equals(""))
            params.put("description", description);

        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());

        params.put("type", "mobile");
        params.put("pageFrom", "mobile");
        // Page and limit are sent as strings. The limit of 20 matches the row threshold used for
        // the spinners above.
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(20));
        params.put("warehouse", "W1");

        // keep the token out of the log
        Map<String, Object> loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        Timber.d("PARAMS :" + loggedParams);

        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"),this).create(ApiInterface.class);
        // Only the latest request is kept, so a reply to an older search cannot append rows to a
        // newer one.
        if (call != null)
            call.cancel();
        call = apiService.getAdminInventory(params);
        call.enqueue(new Callback<Onres_Inventory>() {
            @Override
            public void onResponse(Call<Onres_Inventory> call, Response<Onres_Inventory> response) {
                // A cancelled request leaves the spinners and list to the request that replaced
                // it.
                if (call.isCanceled())
                    return;

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                if (response.body() != null) {
                    // A non-empty alert drops the reply: the spinners are hidden, but no rows are
                    // added and mPage does not advance.
                    if (response.body().getAlert() != null && !response.body().getAlert().equals(""))
                        return;

                    List<Inventory> items = response.body().getResult();

                    // An empty page is neither shown nor stored, but mPage still advances. For
                    // example, if page 3 returns 0 rows, mPage becomes 4.
                    if (items.size() != 0) {
                        appendToList(items, false);
                        // The same rows go into the local database on either branch, so later
                        // fetchProductFromDB calls can serve them offline.
                        if (GeneralUtils.adminCredential()) {

                            insertToDB(response.body().getJsonObjectResult());
                        } else
                            insertToDB(response.body().getJsonObjectResult());
                    }

                    // Uses the requested page, not the current mPage. A reply for page 1 sets
                    // mPage to 2 even if a later request has since started.
                    mPage = page + 1;
                }
                else Toast.makeText(getBaseContext(), "Error Response from the Server.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Onres_Inventory> call, Throwable t) {
                if (call.isCanceled())
                    return;
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Toast.makeText(getBaseContext(), "Please check your connection.", Toast.LENGTH_SHORT).show();
                // When there is no connectivity, the page still advances, so the next scroll asks
                // the database for the following page. Other failures keep mPage so the same page
                // is requested again. For example, if page 2 fails offline, mPage becomes 3.
                if (t instanceof ApiClient.NoConnectivityException) {
                    mPage = page + 1;
                }

                // After a failure, the view state follows whatever is already shown, such as rows
                // from the database.
                if (inventoryListAdapter.getItemCount() == 0) {
                    showProgress(VIEW_NO_RESULT);
                } else {
                    showProgress(VIEW_LIST);
                }
            }
        });
    }

    public void insertToDB(List<JsonObject> list) {
        if (dbH == null)
            return;

        // The count returned by insertAdminInventory is only logged.
        int inserted = dbH.insertAdminInventory(list);
        Timber.d("Inserted : (" + inserted + ") rows");
    }


    /**
     * Sums the quantity strings of all picks; null quantities are skipped. Each quantity must be
     * an integer string, because Integer.parseInt throws on anything else. For example, picks with
     * "2" and "3" show "5".
     */
    private static void updateItemCounter() {
        if (item_qty == null)
            return;
        if (list_ctr.size() == 0) {
            item_qty.setText("0");
        } else {

            int itemCount = 0;
            for (Map.Entry<String, Sales> entry : list_ctr.entrySet()) {
                Sales item = entry.getValue();
                if (item.getQuantity() != null) {
                    itemCount += Integer.parseInt(item.getQuantity());
                }
            }
            item_qty.setText(String.valueOf(itemCount));
        }
    }

    public List<Inventory> getInventoryList() {
        return dbH.getInventory();
    }

    /**
     * Each known status leaves exactly one of the spinner, the list and the empty panel visible;
     * any other value changes nothing.
     */
    public void showProgress(int status) {
        switch (status) {
            case VIEW_LIST:
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case VIEW_NO_RESULT:
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                break;
            case VIEW_PROGRESS:
                progress_cycle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                break;
        }
    }

    public static Map<String, Sales> getListCtr() {
        // Returns the static map itself, so callers see, and can change, the live picks.
        return list_ctr;
    }


    public static void alertPopup(int ctr) {
        // Needs a live instance, because the dialog is built on the static mContext. ctr is shown
        // as the available stock.
        new AlertDialog.Builder(mContext)
                .setTitle("Invalid Count")
                .setMessage("You only have (" + ctr + ") Stock quantity for this product")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // nothing to do, the dialog closes itself
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

}
