/*
 * Shows a searchable inventory list that merges rows from the local database with pages fetched
 * from the server, and stores the server rows locally. Typing in the search box clears the list
 * and restarts a one-second timer on mHandler; when it fires, filterTask loads page 1 from the
 * database (replacing the list) and requests page 1 from the server, whose rows are appended.
 * Scrolling to the end loads the next page from the database only, and mPage is shared by both
 * paths as the next page to read. Views must be bound by ButterKnife in onCreateView before
 * initComponents touches them.
 */
package com.fentenor.superstore.fragment.inventorycount;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Principal;
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.inventorycount.InventoryCountAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class InventoryCountFragment extends Fragment {

    /**
     * Activity captured in onCreateView, used for toasts, the API client, the spinner adapter and
     * the cast that calls forceLogout.
     */
    private FragmentActivity mContext;

    /**
     * The "user" cache store supplies company, user_id, mobile_token, warehouse_short and the
     * principal JSON read below.
     */
    private Cache cache;

    /**
     * Created in onCreateView on the thread that inflates the view, and used only to schedule and
     * cancel filterTask.
     */
    private Handler mHandler;

    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;

    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private InventoryCountAdapter inventoryListAdapter;

    @BindView(R.id.et_desc_search)
    EditText et_desc_search;

    @BindView(R.id.itemProgressBar)
    ProgressBar itemProgressBar;

    @BindView(R.id.itemBottomProgressBar)
    ProgressBar itemBottomProgressBar;

    @BindView(R.id.spinner_filtercompany)
    Spinner spinner_filtercompany;
    /**
     * Replaced in setupSpinner by the list parsed from the cached "principal" JSON.
     */
    ArrayList<Principal> principals = new ArrayList<>();

    private String TAG = "InventoryCountFragment";

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private LinearLayoutManager mLayoutManager;

    /**
     * These three values match the case labels 0, 1 and 2 in showProgress.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    /**
     * Next page to load; set to page + 1 by fetchProductFromDB and by both API callbacks, so
     * whichever finishes last decides it.
     */
    private int mPage = 1;
    private String searchText = "";
    /**
     * Stays empty until setupSpinner or a spinner selection sets it; it is sent as "principal"
     * only for companies outside the three listed codes.
     */
    private String principal_id = "";

    /**
     * Holds only the latest request so it can be cancelled when a new search starts or the
     * fragment is destroyed.
     */
    private Call<Onres_Inventory> call;

    public InventoryCountFragment() { super(); }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() { super.onPause(); }

    @Override
    public void onDestroy() {
        // Cancels the pending search and the most recent inventory request; earlier calls are
        // cancelled when a newer one replaces them.
        if (mHandler != null) mHandler.removeCallbacks(filterTask);
        if (call != null) call.cancel();
        super.onDestroy();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_inventory_count, container, false);

        mContext = getActivity();

        // Binding must come before any field below that is a view, or they are still null.
        ButterKnife.bind(this, rootView);

        cache = Cache.open("user");
        mHandler = new Handler();

        // Because the adapter is created here, the null check in initComponents never builds a
        // second one on this path.
        inventoryListAdapter = new InventoryCountAdapter(new ArrayList<>(), getContext(), recyclerView);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        initComponents(rootView);

        return rootView;
    }

    private void initComponents(View rootView){
        ArrayList<Inventory> records = new ArrayList<>();

        // This new layout manager replaces the one set in onCreateView, and the scroll listener is
        // built on it, so it is set on the RecyclerView again below.
        mLayoutManager = new LinearLayoutManager(getContext());
        if (inventoryListAdapter==null)
            inventoryListAdapter = new InventoryCountAdapter(records, getContext(), recyclerView);

        // Loads more from the local database only, starting at mPage and appending without
        // clearing.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                Timber.d("************************LOAD MORE *******************************");
                fetchProductFromDB(searchText, mPage, false);
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(inventoryListAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        et_desc_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable txt) {
                // Rows are cleared at once so results for the old text disappear while the timer
                // waits.
                inventoryListAdapter.clear();
                inventoryListAdapter.notifyDataSetChanged();

                searchText = txt.toString();
                // Debounce: each keystroke cancels the pending search and reschedules it, so
                // typing "abc" quickly runs one search for "abc" one second after the last key.
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 1000);
            }
        });

        // Initial load with the empty search text, half a second after setup.
        mHandler.removeCallbacks(filterTask);
        mHandler.postDelayed(filterTask, 500);

        GeneralUtils.setupParent(rootView, mContext);
    }

    /**
     * The scroll listener is reset so its paging starts over, then the database page replaces the
     * list before the server page is requested.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            Timber.d("************************FILTER TASK *******************************");
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            fetchProductFromDB(searchText, 1, true);
            fetchProduct(searchText, 1);
        }
    };

    /**
     * Reads one page from the local inventory table filtered by searchText, hands it to
     * appendToList and moves mPage past it.
     */
    private void fetchProductFromDB(String searchText, int page, boolean clear) {
        DBHelper myDB = new DBHelper(Constants.getMPID(), getContext());
        List<Inventory> records = new ArrayList<>();
        records = myDB.getExtruckInventory("", searchText, page, "");

        appendToList(records, clear);

        mPage = page + 1;
    }

    /**
     * After adding, the no-results view is shown if the adapter is still empty, otherwise the
     * list.
     */
    private void appendToList(List<Inventory> records, boolean clear) {
        if (clear) inventoryListAdapter.clear();

        inventoryListAdapter.addAll(records);
        inventoryListAdapter.notifyDataSetChanged();

        if (inventoryListAdapter.getItemCount()==0) showProgress(VIEW_NO_RESULT);
        else showProgress(VIEW_LIST);
    }

    /**
     * Any value other than 0, 1 or 2 leaves the three views unchanged.
     */
    public void showProgress(int VIEWTYPE_PROGESSBAR) {
        switch (VIEWTYPE_PROGESSBAR){
            case 0:
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case 1:
                progress_cycle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case 2:
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The argument bundle is empty; the fragment reads everything it needs from the cache.
     */
    public static InventoryCountFragment newInstance() {
        InventoryCountFragment fragment = new InventoryCountFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void fetchProduct(String description, int page) {
        Timber.d("******************CALL API NORMAL *******************");
        // From 20 rows, the page size sent as limit, the busy indicator moves to the bottom bar;
        // otherwise the top bar is used.
        if (inventoryListAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // Values go into the request as a map; page and limit are strings, is_trade is a boolean.
        HashMap<String,Object> params = new HashMap<>();

        String company = cache.getString("company");

        // With empty text no description is sent, so the server applies no text filter.
        if (!description.equals("")) params.put("description", description);
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("type", "mobile");
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(20));
        params.put("pageFrom", "mobile");

        // For the three listed company codes no price type, trade flag or principal is sent.
        if(company.equals("CRA") || company.equals("HMI") || company.equals("SDI")){

        }else{
            params.put("price_type", "selling");
            params.put("is_trade", true);
            params.put("principal", principal_id);
        }

        // Only when the extruck policy value is the string "true" is the cached warehouse added as
        // a filter.
        if(PolicyChecker.getPolicy().getExtruck().equals("true")){

            params.put("warehouse", cache.getString("warehouse_short"));
        }

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
        // Cancelling the previous request means its callback lands in onFailure, which returns
        // early once the call reports cancelled.
        if (call != null) call.cancel();
        if (GeneralUtils.adminCredential() && !cache.getString("company").equals("PRONTO") && !cache.getString("company").equals("PRONTO_DEMO")) {
            call = apiService.getAdminInventory(params);
        } else {
            call = apiService.getAdminInventory(params);
        }

        // Keep the session token out of the log
        HashMap<String,Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        Timber.d("PARAMS : fetchProduct :" + logParams);
        // Retrofit on Android runs these callbacks on the main thread, so they can touch views
        // directly.
        call.enqueue(new Callback<Onres_Inventory>() {
            @Override
            public void onResponse(Call<Onres_Inventory> call, Response<Onres_Inventory> response) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                ProgressDialogUtils.dismissDialog();

                Gson gson = new Gson();
                String json = gson.toJson(response.body());
                Timber.d("|SUCCESS API| >> " + json);

                // If the fragment is no longer visible the response is dropped after hiding the
                // bars, and mPage is not advanced.
                if (!isVisible()) return;

                if (response.body()!=null) {
                    // A non-empty alert ends the session: a toast is shown and the activity logs
                    // out, with no rows added.
                    if (response.body().getAlert()!=null && !response.body().getAlert().equals("")) {

                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity)mContext).forceLogout();
                        return;
                    }

                    List<Inventory> records = response.body().getResult();
                    // Server rows are appended after the database rows already shown, and their
                    // raw JSON objects are written to the local database.
                    if (records.size() != 0) {
                        appendToList(records, false);
                        insertToDB(response.body().getJsonObjectResult());
                    }
                }

                // For example, a response for page 1 sets mPage to 2, so the next scroll reads
                // database page 2.
                mPage = page + 1;
                ProgressDialogUtils.dismissDialog();
            }

            @Override
            public void onFailure(Call<Onres_Inventory> call, Throwable t) {
                // Cancelled calls change nothing, leaving the UI to the newer request.
                if (call.isCanceled()) return;
                ProgressDialogUtils.dismissDialog();
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                mPage = page + 1;
                if (inventoryListAdapter.getItemCount()==0) showProgress(VIEW_NO_RESULT);
                else showProgress(VIEW_LIST);
            }
        });
    }

    /**
     * Builds the company filter from the cached principal JSON when the policy allows it; with
     * more than one principal the spinner is visible, otherwise it is invisible and given zero
     * width so it takes no space.
     */
    private void setupSpinner(){

        if (PolicyChecker.getViewChecker(PolicyChecker.is_show_company_dropdown_pricelist)){
            String this_principal = cache.getString("principal");
            if (this_principal!=null){

                Type type = new TypeToken<ArrayList<Principal>>(){}.getType();
                final ArrayList<Principal> fprincipal = new Gson().fromJson(this_principal, type);
                principals = fprincipal;

                if(principals.size() > 1){
                    spinner_filtercompany.setVisibility(View.VISIBLE);
                }else{
                    spinner_filtercompany.setVisibility(View.INVISIBLE);
                    ViewGroup.LayoutParams params = spinner_filtercompany.getLayoutParams();
                    params.width = 0;
                    spinner_filtercompany.setLayoutParams(params);
                }

                ArrayList<String> principal_list = new ArrayList<>();

                for (Principal princip : principals) {
                    principal_list.add(princip.getPrincipal_name());
                }

                ArrayAdapter<String> pricemarkupAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, principal_list);
                pricemarkupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner_filtercompany.setAdapter(pricemarkupAdapter);
                spinner_filtercompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected( AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                        // Picking a principal stores its id, clears the list and reloads page
                        // mPage from both the database and the server.
                        principal_id = fprincipal.get(arg2).getPrincipal_id();

                        inventoryListAdapter.clear();
                        inventoryListAdapter.notifyDataSetChanged();
                        fetchProductFromDB(searchText, mPage, false);
                        fetchProduct(searchText, mPage);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) { }
                });

                // If nothing is chosen yet, the id is taken from the spinner's current position so
                // the first request is filtered.
                if (principal_id.equals("") && !fprincipal.isEmpty()) {
                    principal_id = fprincipal.get(spinner_filtercompany.getSelectedItemPosition()).getPrincipal_id();
                }
            }
        }
    }

    /**
     * Hands the server's raw row objects to the database helper and logs the count it returns.
     */
    public void insertToDB(List<JsonObject> body) {
        DBHelper myDB = new DBHelper(Constants.getMPID(), getContext());
        long l = myDB.insertAdminInventory(body);
        Timber.d("Inserted : (" + l + ") rows");
    }
}
