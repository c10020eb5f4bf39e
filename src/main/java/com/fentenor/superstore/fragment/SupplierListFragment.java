/*
 * Shows a searchable, paged list of suppliers loaded from a remote CRUD endpoint into a
 * RecyclerView. onCreateView builds an empty adapter and requests page 1. The scroll listener
 * requests page mPage. Typing waits one second and then runs filterTask, which clears the list and
 * starts again from page 1. Each response either adds rows through appendToList and advances
 * mPage, shows an alert and forces a logout, or shows the no-results view. searchText, mPage, call
 * and mHandler are shared between the UI callbacks and the network callbacks.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.model.Supplier;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.SupplierAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SupplierListFragment extends Fragment {

    private static String TAG = "SupplierListFragment";

    Bundle bundle;
    /**
     * Set to "consignment" when the arguments carry "consignmentflag". It is handed to
     * SupplierAdapter when the adapter is built, so it must be set before that point in
     * onCreateView.
     */
    String pageFlag = "";
    private Context mContext;
    private View mView;
    private RecyclerView recyclerView;
    private ProgressBar progress_cycle, itemProgressBar, itemBottomProgressBar;
    private SwipeRefreshLayout swipeContainer;
    private LinearLayout lin_no_results;
    private EditText search;
    private Cache cache;
    /**
     * The next page to request. It starts at 1, filterTask sets it back to 1, and each non-empty
     * response moves it forward.
     */
    private int mPage = 1;                                   //lazy load page number
    /**
     * Updated on every keystroke, before the debounce fires. A scroll load that starts in the
     * meantime already sends the new text.
     */
    private String searchText = "";

    private LinearLayoutManager mLayoutManager;
    private SupplierAdapter recyclerViewAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * The states showProgress understands; each one shows exactly one of the spinner, the list or
     * the no-results panel.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    private static Customer cust;

    private Handler mHandler;
    /**
     * Holds only the most recent request, because each fetchCustomerFromAPI overwrites it.
     * onDestroy therefore cancels just that one.
     */
    private Call<Onres_Dynamic> call;

    @Override
    public void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        // Drops any pending debounced search or refresh so neither can clear the adapter or start
        // a request after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static SupplierListFragment newInstance() {
        SupplierListFragment fragment = new SupplierListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public SupplierListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_directory_form, container, false);
        // The host activity is cast to Main2Activity for titles, hiding the keyboard and logout,
        // so hosting this fragment elsewhere throws ClassCastException.
        mContext = getActivity();
        bundle = getArguments();
        // Created on the thread running onCreateView, so filterTask and the refresh runnable run
        // on the UI thread and can touch views.
        mHandler = new Handler();

        ((Main2Activity) mContext).changeTitle(19);

        if(bundle != null){
            if(bundle.getString("consignmentflag") != null) {
                ((Main2Activity) mContext).changeTitle(9);
            }
        }

        // With no arguments, pageFlag keeps its "" default. newInstance always attaches a Bundle,
        // so this branch runs for fragments built through it.
        if(bundle != null){
            if(bundle.getString("consignmentflag") != null){
                pageFlag = "consignment";
            }else{
                pageFlag = "";
            }
        }

        recyclerView = mView.findViewById(R.id.recycler_view);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        search = mView.findViewById(R.id.search);
        lin_no_results = mView.findViewById(R.id.lin_no_results);
        swipeContainer = mView.findViewById(R.id.swipeContainer);
        recyclerView = mView.findViewById(R.id.recycler_view);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);

        cache = Cache.getInstance(getActivity());

        ArrayList<Supplier> customers = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewAdapter = new SupplierAdapter(getContext(), customers, pageFlag);
        // Loads the page in mPage, which is the page after the last non-empty response. For
        // example, once page 1 returns rows, mPage is 2 and scrolling to the end asks for page 2.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
               fetchCustomerFromDB(searchText, mPage);
               fetchCustomerFromAPI(searchText, mPage);
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        fetchCustomerFromDB(searchText, 1);
        fetchCustomerFromAPI(searchText, 1);

        search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                mHandler.removeCallbacks(filterTask);
                // Debounce: each keystroke removes the pending filterTask and posts it again.
                // Typing "abc" quickly therefore runs one search, 1000 ms after the last key.
                mHandler.postDelayed(filterTask, 1000);
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.d(" text changed ");
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // After 2000 ms, filterTask is rescheduled 100 ms out, so a pull reloads from page
                // 1 about 2.1 s later. It also replaces any pending debounced search. The spinner
                // stays until the response handler clears it.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mHandler.removeCallbacks(filterTask);
                        mHandler.postDelayed(filterTask, 100);
                    }
                }, 2000);

            }
        });

        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        setupParent(mView);

        return mView;
    }

    /**
     * Walks the view tree depth-first and gives every view except EditText a touch listener that
     * hides the keyboard. Returning false lets the touch carry on to the view's own handling.
     */
    protected void setupParent(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    ((Main2Activity) mContext).hideKeyboard(v);
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupParent(innerView);
            }
        }
    }

    public void fetchCustomerFromDB(String textSearch,int page) {
        DBHelper dbh = new DBHelper(Constants.getMPID(), getContext());

    }

    public void insertToDB(List<JsonObject> customers_res){

        DBHelper dbh = new DBHelper(Constants.getMPID(), getContext());

    }

    private void fetchCustomerFromAPI(final String textSearch, final int page) {

        // Above 20 rows, one full page, the spinner is shown at the bottom; otherwise it is shown
        // at the top. For example, 40 rows shows the bottom spinner and 20 shows the top one.
        if(recyclerViewAdapter.getItemCount() > 20){
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        }else{
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        HashMap<String, String> mHashMap = new HashMap<String, String>();
        ArrayList m_query_list = new ArrayList();
        m_query_list.add("");
        m_query_list.add("approved");
        m_query_list.add("for delivery");

        // Credentials come from the cache. The limit of 20 matches the row threshold that picks a
        // spinner above.
        mHashMap.put("user_id", cache.getString("user_id"));
        mHashMap.put("token", cache.getString("mobile_token"));
        mHashMap.put("db_identifier", Constants.getDbIdentifier());
        mHashMap.put("api_type","mobile");

        mHashMap.put("table", "view_company_purchase");
        mHashMap.put("search", textSearch);
        mHashMap.put("page", String.valueOf(page));
        mHashMap.put("limit", String.valueOf(20));
        Timber.d("PARAM :" + mHashMap);

            Call<Onres_Dynamic> call = ApiClient.getClient(cache.getString("mobile_token"), mContext)
                .create(ApiInterface.class).getCommonCrud(mHashMap);

        this.call = call;
            // Runs asynchronously; Retrofit on Android delivers these callbacks on the main
            // thread.
            call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {

                // Both spinners are hidden before the visibility check, so they don't stay on when
                // the response is dropped.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                // When the fragment is not visible, the rows are dropped and mPage is left
                // unchanged, so a later load asks for the same page again.
                if(!isVisible()){
                    return;
                }

                Timber.d("|SUCCESS fetchCustomerFromAPI| >> " + new Gson().toJson(response.body()));

                if(response.body() == null){
                    Toast.makeText(mContext, "Error Response from the server", Toast.LENGTH_SHORT).show();
                    swipeContainer.setRefreshing(false);
                    return;
                }

                // Three outcomes: rows arrived; no rows but an alert, which shows the alert and
                // logs out; or nothing, which is an empty result.
                if (response.body().getSupplierResult().size() != 0) {

                    List<Supplier> notifications = response.body().getSupplierResult();

                    insertToDB(response.body().getSupplierResultJson());

                    // Called before mPage is advanced, so after filterTask or the first load
                    // appendToList still sees mPage 1 and replaces the rows.
                    appendToList(notifications);
                    // Based on the page that was requested, not the current mPage. For example, a
                    // request for page 3 that returns rows sets mPage to 4.
                    mPage = page + 1;

                } else if (response.body().getAlert() != null) {

                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                    }

                } else {

                    // An empty page leaves the existing rows and mPage alone. The no-results view
                    // appears only when nothing is shown at all.
                    swipeContainer.setRefreshing(false);
                    if (recyclerViewAdapter.getItemCount() == 0) {
                        showProgress(VIEW_NO_RESULT);
                    }

                }
                swipeContainer.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // A cancelled call returns before touching views or showing the connection toast.
                if (call.isCanceled()) {
                    return;
                }
                Timber.d(t.getMessage());
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();

                swipeContainer.setRefreshing(false);
                // A failed request keeps the page, so the next scroll load asks for the same page
                // again.
                mPage = page;

                if (recyclerViewAdapter.getItemCount() == 0) {
                    showProgress(VIEW_NO_RESULT);
                } else {
                    showProgress(VIEW_LIST);
                }
            }

        });
    }

    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            // Clears the rows and resets the scroll listener so end-of-list loads can fire again.
            // mPage is set to 1 before fetching, so the first response replaces rather than
            // appends.
            recyclerViewAdapter.clear();
            recyclerViewAdapter.notifyDataSetChanged();
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            fetchCustomerFromDB(searchText, mPage);
            fetchCustomerFromAPI(searchText, mPage);
        }
    };

    private void appendToList(List<Supplier> customers) {

        // Page 1 replaces the adapter contents; a later page is added below the rows already
        // shown. An empty list switches to the no-results view.
        if (mPage == 1) recyclerViewAdapter.clear();
        recyclerViewAdapter.addAll(customers);
        recyclerViewAdapter.notifyDataSetChanged();

        if (recyclerViewAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        } else {
            showProgress(VIEW_LIST);
        }

    }

    /**
     * A state other than the three constants leaves every visibility unchanged.
     */
    public void showProgress(int state) {
        switch (state) {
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

}
