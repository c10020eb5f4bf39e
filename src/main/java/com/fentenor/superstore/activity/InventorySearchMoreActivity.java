/*
 * Shows a searchable, paged inventory list and returns a picked item to the calling activity. Each
 * load runs through filterTask, which the handler posts after a delay when the screen opens, when
 * the search text changes and when the list scrolls near its end, so quick repeats collapse into
 * one run. filterTask reads a page from the local database if that database holds rows for the
 * page, and otherwise asks the server, with or without a description filter. Every loader appends
 * into the adapter and advances mPage, which the callbacks share with searchText and call.
 */
package com.fentenor.superstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.InventoryListAdapter;
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper;
import com.fentenor.superstore.mvvm.ui.login.LoginActivity;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as the adapter's callback, so a tap on an item's add button reaches onAddBtnPressed.
 */
public class InventorySearchMoreActivity extends AppCompatActivity implements InventoryListAdapter.AdapterCallback {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.txt_search)
    EditText search;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.finish)
    Button finish;
    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;
    @BindView(R.id.no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.item_list_progressbar)
    ProgressBar itemProgressBar;
    @BindView(R.id.recyclerview_progressbar)
    ProgressBar itemBottomProgressBar;

    /**
     * Set in onCreate; the API methods read the user id and token from it, so none of them may run
     * before onCreate.
     */
    Cache cache;
    private String TAG = InventorySearchMoreActivity.class.getSimpleName();
    private String pageFlag;

    private InventoryListAdapter recyclerViewAdapter;

    private LinearLayoutManagerWrapper mLayoutManager;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private Handler mHandler;

    /**
     * Number of the next page to load. It is reset to 1 on new search text, moves to page + 1
     * after a load that returns rows, and stays on the failed page after a network error.
     */
    private int mPage = 1;
    /**
     * Text of the search box; an empty string means no filter.
     */
    private String searchText = "";

    /**
     * Built at construction with this activity as context; filterTask uses it to check whether the
     * local database holds the current page.
     */
    private DBHelper dbh = new DBHelper(Constants.getMPID(),this);

    /**
     * Modes accepted by showProgress; each shows exactly one of the spinner, the list or the
     * no-results panel.
     */
    private final int VIEW_LIST = 0, VIEW_PROGRESS = 1, VIEW_NO_RESULT = 2;

    /**
     * Latest server call for the list, kept so that new search text and onDestroy can cancel it;
     * the save call in callSaveSkuAPI is a separate local variable.
     */
    private Call<Onres_Inventory> call;

    /**
     * Both the finish button and the back arrow leave through onBackPressed, so either one sets
     * the canceled result and plays the slide animation.
     */
    @OnClick({R.id.finish, R.id.btn_back})
    void finishActivity() {
        onBackPressed();
    }

    /**
     * Shows a progress dialog, then posts the user id, token, db identifier and warehouse name to
     * the save endpoint.
     */
    private void callSaveSkuAPI() {
        ProgressDialogUtils.showDialog("Saving Products...Please wait.", this);

        HashMap<String, Object> params = new HashMap<>();

        cache.getString("company");
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("warehouse_db_name", cache.getString("warehouse_db_name"));
        Timber.d("DIRECTORY :" + params);

        // Gson turns the map into a JSON string and JsonParser reads it back, which gives the
        // JsonObject the endpoint takes.
        JsonObject jsonObject = new JsonParser().parse(new Gson().toJson(params)).getAsJsonObject();

        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"),getBaseContext()).create(ApiInterface.class);

        cache.getString("company");

        Call<Onres_Dynamic> call = apiService.saveAddStoreInventory(jsonObject);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                if (response.body() != null) {
                    if (response.body().getMessage() != null) {
                        // Only a message containing "successfully", in any case, counts as
                        // success; any other message, and a null body or message, changes nothing
                        // on screen.
                        if (response.body().getMessage().toLowerCase().contains("successfully")) {
                            Toast.makeText(InventorySearchMoreActivity.this.getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            Bundle extras = new Bundle();
                            extras.putString("customer", "");
                            Intent i = new Intent();
                            i.putExtras(extras);
                            setResult(RESULT_OK, i);
                            onBackPressed();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // A network failure still leaves the screen, after a long toast.
                Toast.makeText(InventorySearchMoreActivity.this.getBaseContext(), "Failed to Save Inventory on Cloud. Please try again later.", Toast.LENGTH_LONG).show();
                Bundle extras = new Bundle();
                extras.putString("customer", "");
                Intent i = new Intent();
                i.putExtras(extras);
                setResult(RESULT_OK, i);
                onBackPressed();

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Bundle extras = new Bundle();
        extras.putString("customer", "");
        Intent i = new Intent();
        i.putExtras(extras);
        setResult(RESULT_CANCELED, i);
        overridePendingTransition(R.anim.to_right, R.anim.to_left);
    }

    /**
     * Loads page mPage once. It is created in the instance initializer below, so it exists before
     * onCreate or onDestroy refer to it.
     */
    Runnable filterTask;

    @Override
    protected void onDestroy() {
        // Drops a load still waiting in the handler and cancels the server call, so the canceled
        // call returns early in onFailure instead of touching the views of a destroyed activity.
        if (mHandler != null) {
            mHandler.removeCallbacks(filterTask);
        }
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    {
        filterTask = new Runnable() {
            @Override
            public void run() {
                // Page 1 means a fresh list: the old rows are removed and the scroll listener is
                // reset, so that it can ask for more pages again.
                if (mPage == 1) {
                    recyclerViewAdapter.clear();
                    endlessRecyclerOnScrollListener.reset();
                }

                // This probe ignores the search text. If the unfiltered local page mPage has any
                // rows, the local database serves this load, filtered or not; otherwise the server
                // does.
                List<Inventory> lists = dbh.getAdminInventory("", "", mPage, "");
                if (lists.size() != 0) {
                    // With text typed, for example "milk" on page 1, the database is queried by
                    // that text; empty text loads plain pages.
                    if (!searchText.equals("")) {
                        fetchInventoryFromDB(searchText, mPage, false);
                        Timber.d("Fetch from DB Search >>> ");
                    } else {
                        fetchInventoryFromDB("", mPage, false);
                        Timber.d("Fetch from DB >>> ");
                        Timber.d("ARRAY LIST >>> \t" + new Gson().toJson(lists));
                    }
                } else {
                    // Nothing is stored locally for this page, so typed text goes to the
                    // description search and empty text goes to the plain master list.
                    if (!searchText.equals("")) {
                        searchInventoryFromAPI(searchText, mPage);
                        Timber.d("fetch from api");
                    } else {
                        fetchInventoryFromAPI(mPage);
                        Timber.d("fetch from api");
                    }

                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_item_search);

        Bundle extras = getIntent().getExtras();
        // The starting intent must carry extras, because getExtras is dereferenced here; pageFlag
        // is then handed to the adapter.
        pageFlag = extras.getString("pageFlag");

        // Must run before any bound view is used below, since it fills recyclerView, search and
        // the progress views.
        ButterKnife.bind(this);

        cache = Cache.getInstance(this);

        mHandler = new Handler();

        final List<String> files = new ArrayList<>();

        mLayoutManager = new LinearLayoutManagerWrapper(this);
        recyclerViewAdapter = new InventoryListAdapter(this, new ArrayList<Inventory>(),pageFlag);

        // Reaching the end of the list asks for the next page after 500 ms and replaces any load
        // still pending.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);
            }
        };

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        // The first load, of page 1, runs 100 ms after the screen is set up.
        mPage = 1;
        mHandler.removeCallbacks(filterTask);
        mHandler.postDelayed(filterTask, 100);

        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.d(" text changed ");
            }

            @Override
            public void afterTextChanged(final Editable s) {

                // For example, typing "soap" fast posts the task four times, but each post removes
                // the previous one, so only one load runs, 500 ms after the last key, with
                // searchText "soap" and mPage 1. The call in flight is canceled first, so an older
                // page cannot arrive after the new load starts.
                searchText = s.toString();
                if (call != null) {
                    call.cancel();
                }
                mPage = 1;
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);
            }
        });

        // Hide keyboard on startup.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Walks the view tree recursively and makes a touch on any view except an EditText hide the
     * keyboard; returning false lets the touch still reach the view's own handling.
     */
    protected void setupParent(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    GeneralUtils.hideKeyboard(v);
                    return false;
                }

            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupParent(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Reads one local page filtered by search and appends it; passing fresh as true clears the
     * list first. mPage moves to page + 1 even when the page is empty.
     */
    public void fetchInventoryFromDB(String search, int page, boolean fresh) {
        DBHelper dbh = new DBHelper(Constants.getMPID(),this);
        List<Inventory> lists = dbh.getAdminInventory("", search, page, "");

        if (lists.size() != 0) {
            appendToList(lists,fresh);
        }
        mPage = page + 1;
    }

    private void fetchInventoryFromAPI(int page) {
        // One page holds 20 items. From 20 shown, e.g. when loading page 2, the bottom spinner
        // appears.
        if (recyclerViewAdapter.getItemCount() >= 20){
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        }else{
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }


        final HashMap<String, Object> params = new HashMap<>();

        cache.getString("company");
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        // skip carries the page number, not an item count: page 3 sends "3" with limit "20".
        params.put("skip", String.valueOf(page));
        params.put("limit", String.valueOf(20));
        params.put("database", "masterlist");
        params.put("design", "Items");
        params.put("view", "byPrincipal");
        params.put("type", "mobile");

        Timber.d("fetchInventoryFromAPI>>>params\t"+new Gson().toJson(params));

        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"),getBaseContext()).create(ApiInterface.class);

        cache.getString("company");

        call = apiService.getInventoryMasterList(params);
        call.enqueue(new Callback<Onres_Inventory>() {
            @Override
            public void onResponse(Call<Onres_Inventory> call, Response<Onres_Inventory> response) {
                // Both spinners are hidden for any response, including one with a null body.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                if (response.body() == null) {
                    Toast.makeText(InventorySearchMoreActivity.this.getBaseContext(), "Error Response from the server", Toast.LENGTH_SHORT).show();
                    return;
                }

                Timber.d("fetchInventoryFromAPI>>>response\t"+response.body().getResult().size()+"\t"+new Gson().toJson(response.body()));
                if(response.body().getResult().size() != 0){
                    ArrayList<Inventory> lists = response.body().getResult();
                    // Page 1 replaces the list and later pages add to it. For example, 20 rows
                    // shown plus 20 returned for page 2 gives 40, and mPage becomes 3.
                    if (page == 1) {
                        appendToList(lists, true);
                    } else {
                        appendToList(lists,false);
                    }

                    mPage = page + 1;
                }
                else if (response.body().getAlert() == null){
                    // Nothing more to append.
                }
                else {
                    // When no rows come back but an alert does, the alert is shown; an alert
                    // containing "invalid token", in any case, also ends the session.
                    if (response.body().getAlert() != null){
                        Toast.makeText(InventorySearchMoreActivity.this.getBaseContext(), response.body().getAlert(), Toast.LENGTH_SHORT).show();

                        if(response.body().getAlert().toLowerCase().contains("invalid token")){
                            forceLogout();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<Onres_Inventory> call, Throwable t) {
                // Calls canceled by new search text or by onDestroy stop here, without a toast or
                // any change to the spinners.
                if (call.isCanceled()) return;
                Timber.d(t.getMessage());
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Toast.makeText(InventorySearchMoreActivity.this.getBaseContext(),
                        "Please check your connection.", Toast.LENGTH_SHORT).show();
                // mPage stays on this page on failure, so the next load asks for it again.
                mPage = page;
            }
        });
    }

    /**
     * Clears the login flag, the token and the cached settings, closes this screen, and opens the
     * login screen with a long toast.
     */
    private void forceLogout() {
        cache.save("islogin", false);
        cache.save("mobile_token", "");
        cache.save("setting","");
        cache.save("principal","");
        cache.save("priority","");
        cache.save("total_pending_orders","");
        finish();
        startActivity(new Intent(InventorySearchMoreActivity.this, LoginActivity.class));
        Toast.makeText(InventorySearchMoreActivity.this, getResources().getString(R.string.force_logout_msg), Toast.LENGTH_LONG).show();
    }
    /**
     * Unlike the plain fetch, this shows no spinner and sends api_type instead of type, plus a
     * selector on the description.
     */
    private void searchInventoryFromAPI(String searchText, int page) {

        final HashMap<String, Object> params = new HashMap<>();

        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("skip", String.valueOf(page));
        params.put("limit", String.valueOf(20));
        params.put("database", "masterlist");
        params.put("design", "Items");
        params.put("view", "byPrincipal");
        params.put("api_type", "mobile");

        JsonObject regex = new JsonObject();
        // Regex metacharacters such as "." or "(" are escaped so the text matches literally.
        String query = "(?i)" + searchText.replaceAll("[\\\\^$.|?*+()\\[\\]{}]", "\\\\$0");
        // For example, "1.5L (x2)" becomes "(?i)1\.5L \(x2\)"; the (?i) prefix makes the match
        // ignore case.
        regex.addProperty("$regex", query);


        // The selector ends up as {"description": {"$regex": query}} inside params.
        JsonObject descript = new JsonObject();
        descript.add("description", regex);
        params.put("selector", descript);

        Timber.d("searchInventoryFromAPI>>>params\t"+new Gson().toJson(params));

        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"),getBaseContext()).create(ApiInterface.class);

        cache.getString("company");

        call = apiService.searchMasterList(params);
        call.enqueue(new Callback<Onres_Inventory>() {
            @Override
            public void onResponse(Call<Onres_Inventory> call, Response<Onres_Inventory> response) {
                if (response.body() == null) {
                    Toast.makeText(InventorySearchMoreActivity.this.getBaseContext(), "Error Response from the server", Toast.LENGTH_SHORT).show();
                    return;
                }

                Timber.d("searchInventoryFromAPI>>>response\t"+response.body().getResult().size()+"\t"+new Gson().toJson(response.body()));

                // Pages the same way as the plain fetch: page 1 replaces the list, later pages
                // append, and mPage moves to page + 1 only when rows came back.
                if(response.body().getResult().size() != 0){
                    ArrayList<Inventory> lists = response.body().getResult();

                    if (page == 1) {
                        appendToList(lists,true);
                    } else {
                        appendToList(lists,false);
                    }

                    mPage = page + 1;
                }
                else if (response.body().getAlert() == null){
                    // Nothing more to append.
                } else {
                    // Here any alert that comes with no rows is shown and then ends the session,
                    // whatever its text.
                    if (response.body().getAlert() != null){

                        Toast.makeText(InventorySearchMoreActivity.this.getBaseContext(), response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        forceLogout();
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_Inventory> call, Throwable t) {
                // A canceled search returns silently, because a newer search or onDestroy replaced
                // it.
                if (call.isCanceled()) return;
                Timber.d( t.getMessage());

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Toast.makeText(InventorySearchMoreActivity.this.getBaseContext(),
                        "Please check your connection.", Toast.LENGTH_SHORT).show();

                // As in the plain fetch, a failed page is asked for again on the next load.
                mPage = page;
            }
        });
    }

    /**
     * Copies the adapter's current rows and the new ones into a fresh list for updateItems; with
     * isNew the adapter is cleared first, so only the new rows remain.
     */
    private void appendToList(List<Inventory> list, boolean isNew){

        if(isNew)
            recyclerViewAdapter.clear();

        List<Inventory> main_list = new ArrayList<>();
        main_list.addAll(recyclerViewAdapter.getList());
        main_list.addAll(list);

        recyclerViewAdapter.updateItems(main_list);
    }

    /**
     * A value other than the three view constants leaves every view as it is.
     */
    public void showProgress(int view_flag) {
        switch (view_flag) {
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

    @Override
    public void onAddBtnPressed(Inventory inventory) {
        Bundle extras = new Bundle();
        extras.putString("flag", InventorySearchMoreActivity.this.getClass().getSimpleName());
        extras.putString("new_inventory",new Gson().toJson(inventory));
        System.out.println("flag26\t" + InventorySearchMoreActivity.this.getClass().getSimpleName());
        Intent i = new Intent();
        i.putExtras(extras);
        setResult(RESULT_OK, i);
        finish();
    }

}
