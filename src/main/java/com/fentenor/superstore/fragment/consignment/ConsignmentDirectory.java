/*
 * Shows a paged, searchable list of consigned directory entries from a remote warehouse endpoint,
 * 20 rows per request. Typing in the search box or pulling to refresh posts filterTask through a
 * Handler after 100 ms, and filterTask empties the adapter, resets paging and asks for page 1
 * again. Reaching the end of the list makes the scroll listener ask for page mPage. Each handled
 * response appends its rows through appendToList and sets mPage one past the page it asked for.
 * The callbacks share searchText, mPage and call, and starting a request cancels the one still
 * held in call.
 */
package com.fentenor.superstore.fragment.consignment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.ConsignedDirectory;
import com.fentenor.businesspack_db.model.Value;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ConsignedDirectoryReycleViewAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ConsignmentDirectory extends Fragment {

    private static String TAG = "DirectoryFragment";
    private View mView;
    private Context mContext;
    private ListView directoryList;
    private ProgressBar progress_cycle;
    private EditText search;
    private Cache cache;
    private LinearLayout lin_no_results;
    private Bundle bundle;
    private SwipeRefreshLayout swipeContainer;
    private RecyclerView recyclerView;
    private ProgressBar itemProgressBar, itemBottomProgressBar;
    /**
     * Next page number to request. It starts at 1, filterTask resets it to 1, and a response for
     * page n sets it to n + 1, so after the first load it is 2 and the next scroll-to-end asks for
     * page 2.
     */
    private int mPage = 1;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private LinearLayoutManager mLayoutManager;
    /**
     * Current search box text, read by onLoadMore and filterTask so paging and refresh keep the
     * active filter; an empty string sends no filter to the server.
     */
    private String searchText = "";
    private ConsignedDirectoryReycleViewAdapter recyclerViewAdapter;
    private Handler mHandler;
    /**
     * Passed to the adapter: "consignment" when the arguments hold any non-null "consignmentflag"
     * string, otherwise empty.
     */
    String pageFlag = "";

    /**
     * View state codes passed both to showProgress here and to Main2Activity.showProgress: 0 shows
     * the list, 1 the spinner, 2 the no-results panel.
     */
    private final int VIEW_LIST = 0x00;
    private final int VIEW_PROGRESS = 0x01;
    private final int VIEW_NO_RESULT = 0x02;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_directory_form, container, false);
        mContext = getActivity();
        bundle = this.getArguments();
        mHandler = new Handler();
        directoryList = mView.findViewById(R.id.directoryList);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        search = mView.findViewById(R.id.search);
        lin_no_results = mView.findViewById(R.id.lin_no_results);
        swipeContainer = mView.findViewById(R.id.swipeContainer);
        recyclerView = mView.findViewById(R.id.recycler_view);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        search = mView.findViewById(R.id.search);
        lin_no_results = mView.findViewById(R.id.lin_no_results);
        swipeContainer = mView.findViewById(R.id.swipeContainer);
        recyclerView = mView.findViewById(R.id.recycler_view);
        itemProgressBar = mView.findViewById(R.id.load_more_progressbar);
        itemBottomProgressBar = mView.findViewById(R.id.bottom_progress_bar);

        cache = Cache.getInstance(getActivity());


        if(bundle!=null){
            // Only presence is checked, so a "consignmentflag" of "no" still gives "consignment".
            pageFlag = bundle.getString("consignmentflag")!=null ? "consignment" : "";
        }

        // The adapter starts empty; rows arrive only through appendToList once the first API
        // response is handled.
        ArrayList<ConsignedDirectory> consignResults = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewAdapter = new ConsignedDirectoryReycleViewAdapter(getContext(), consignResults,pageFlag);
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // Uses whatever searchText and mPage hold when the end of the list is reached, so
                // a scroll during a filtered search keeps paging the filtered results.
                fetchCustomerFromDB(searchText, mPage, false);
                //load data from api of store
                fetchCustomerFromAPI(searchText, mPage);
            }
        };
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        // Initial load of page 1 with the empty search text, which sends no filter keys.
        fetchCustomerFromDB(searchText, 1, true);
        fetchCustomerFromAPI(searchText, 1);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.d(" text changed ");

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                // Debounce: each edit drops the pending filterTask and posts a new one, so typing
                // "abc" quickly runs the search once, 100 ms after the last key.
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 100);


            }

        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes through the same debounce as search, so a pull during typing merges
                // into one reload.
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 100);
            }
        });
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        directoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Pull-to-refresh is enabled only when the ListView's first child is position 0
                // with its top edge at 0; otherwise, including when the list has no children, it
                // stays disabled.
                boolean enable = false;
                if (directoryList != null && directoryList.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = directoryList.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = directoryList.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                swipeContainer.setEnabled(enable);
            }
        });

        GeneralUtils.setupParent(mView, mContext);

        return mView;
    }

    @Override
    public void onDestroy() {
        // Stops a pending debounced reload from running after the fragment is destroyed.
        mHandler.removeCallbacks(filterTask);
        // A cancelled call reaches onFailure, which returns early on isCanceled, so no toast or
        // view change follows.
        if (call != null) call.cancel();
        super.onDestroy();
    }

    /**
     * The single in-flight warehouse request; kept as a field so a new fetch or onDestroy can
     * cancel it.
     */
    private Call<Onres_Dynamic> call;

    private void fetchCustomerFromAPI(String key, int page) {
        // Captured so the callbacks toast and cast through the Context held when the request
        // started.
        Context _this = mContext;
        // One full page shown (20 items) or more uses the bottom bar. With fewer,
        // the central bar is used.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }


        // Request body: ids and token from Cache, a fixed page size of 20, the requested page, and
        // warehouse type "extruck". Numbers are sent as strings, and "mobile" as a boolean.
        Map<String, Object> _data = new HashMap<>();
        _data.put("user_id", cache.getString("user_id"));
        _data.put("token",cache.getString("mobile_token"));
        _data.put("db_identifier", Constants.getDbIdentifier());
        _data.put("sales_agent_id", cache.getString("employee_id"));
        // A non-empty key adds a like-match on company_name; an empty key lists everything.
        if (!key.equals("")) {
            _data.put("filter_key", "company_name");
            _data.put("filter_value", key);
            _data.put("filter_like", "true");
        }

        _data.put("limit", String.valueOf(20));
        _data.put("page", String.valueOf(page));
        _data.put("warehouse_type", "extruck");
        _data.put("mobile", true);
        Timber.d("DIRECTORY :" + _data);
        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"),getContext()).create(ApiInterface.class);

        // Cancelling the previous request keeps a slow older response from appending stale rows
        // after a newer search.
        if (call != null) call.cancel();
        call = apiInterface.getAllWarehouse(_data);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // If the fragment is not visible, the views are left alone and mPage is not
                // advanced.
                if(!isVisible()){
                    return;
                }
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                swipeContainer.setRefreshing(false);
                Timber.d("|SUCCESS searchCustomer| >> " + new Gson().toJson(response.body()));

                // A null body (for example a non-2xx status) shows a toast and leaves mPage
                // unchanged, so the next scroll retries the same page.
                if(response.body() == null){
                    Toast.makeText(_this, "Error Response from the server", Toast.LENGTH_SHORT).show();
                    swipeContainer.setRefreshing(false);
                    return;
                }
                // The rows appended come from getConsignResult, while the JSON objects come from
                // getJsonObjectResult and are passed to insertCustomerToDB.
                if(response.body().getJsonObjectResult().size() != 0) {

                    List<ConsignedDirectory> consignedCustomer = response.body().getConsignResult();
                    Timber.d("|SUCCESS ConsignedCustomer| ARRAY >> " + new Gson().toJson(response.body().getJsonObjectResult()));
                    List<JsonObject> jsonObjects = response.body().getJsonObjectResult();

                    // Copies warehouse_type and name from each object's nested "value" onto the
                    // top level as warehouse_type and warehouse_name, round-tripping the nested
                    // element through Gson to read it as a Value. Objects without "value" are left
                    // as they are.
                    for(JsonObject jsonObject : jsonObjects) {
                        if(jsonObject.get("value") != null) {
                            Value value = new Gson().fromJson(new Gson().toJson(jsonObject.get("value")), Value.class);
                            jsonObject.addProperty("warehouse_type", value.getWarehouse_type());
                            jsonObject.addProperty("warehouse_name", value.getName());
                        }
                    }

                    insertCustomerToDB(jsonObjects);
                    appendToList(consignedCustomer, false);

                }else if(response.body().getJsonObjectResult().isEmpty()) {
                    // An empty result that carries an alert message is treated as a forced session
                    // end. The alert is toasted, then the host activity, which must be a
                    // Main2Activity, logs out.
                    if (response.body().getAlert() != null ) {
                        Toast.makeText(_this, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity) _this).forceLogout();
                    } else {
                       // Empty result without an alert: show the no-results panel.
                       Main2Activity.showProgress(progress_cycle, directoryList, VIEW_NO_RESULT, lin_no_results, swipeContainer);
                    }
                }else{
                    swipeContainer.setRefreshing(false);
                    Main2Activity.showProgress(progress_cycle, directoryList, VIEW_NO_RESULT, lin_no_results, swipeContainer);
                }

                // Reached on every non-null body, including empty results, so a page that came
                // back empty still moves paging forward.
                mPage = page + 1;
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                Timber.d("|FAILED| >> " + t.toString());
                Toast.makeText(_this, "Please check your connection.", Toast.LENGTH_SHORT).show();
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                swipeContainer.setRefreshing(false);

                // On failure with nothing listed, the no-results panel replaces the spinner;
                // passing null leaves the refresh layout untouched.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    Main2Activity.showProgress(progress_cycle, directoryList, VIEW_NO_RESULT, lin_no_results, null);
                }

                // Only a no-connectivity failure advances the page. Other failures keep mPage, so
                // the next scroll asks for the same page again.
                if (t instanceof ApiClient.NoConnectivityException) {

                    mPage = page + 1;
                }
            }
        });
    }


    /**
     * With isClear the adapter is emptied first, so the new rows replace the list instead of
     * extending it. The visible state then follows the final item count.
     */
    private void appendToList(List<ConsignedDirectory> searchCustomers, boolean isClear) {
        if (isClear) {
            recyclerViewAdapter.clear();
        }
        recyclerViewAdapter.addAll(searchCustomers);
        recyclerViewAdapter.notifyDataSetChanged();

        // An empty result on top of an empty list shows the no-results panel; any rows show the
        // list and hide the centre progress bar.
        if (recyclerViewAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        } else {
            showProgress(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Switches among spinner, list and no-results panel; a code other than 0, 1 or 2 changes
     * nothing.
     */
    public void showProgress(int view) {
        switch (view) {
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

    public void insertCustomerToDB(List<JsonObject> jsonObjects) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
    }

    public void fetchCustomerFromDB(String key, int page, boolean isClear) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
    }



    /**
     * Shared by search and refresh; runs on the main thread through mHandler.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            // The adapter is cleared and redrawn before the new request, so old rows disappear
            // even if the request fails.
            recyclerViewAdapter.clear();
            recyclerViewAdapter.notifyDataSetChanged();
            // Resets the endless scroll listener's internal state so load-more works again on the
            // fresh, shorter list.
            endlessRecyclerOnScrollListener.reset();
            // Paging restarts at 1 for the new query; the response then sets mPage to 2.
            mPage = 1;
            fetchCustomerFromDB(searchText, mPage, true);
            fetchCustomerFromAPI(searchText, mPage);
        }
    };
}
