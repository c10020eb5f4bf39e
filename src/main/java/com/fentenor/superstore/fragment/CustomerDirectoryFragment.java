/*
 * Shows a searchable, paged customer list that is filled first from the local SQLite store and
 * then from the server. Every fresh load goes through filterTask, which mHandler runs shortly
 * after the view is created, 1 second after the search text last changes, and after a swipe
 * refresh. filterTask clears the list, resets paging to page 1, cancels any running request and
 * loads both sources. Scrolling near the end calls onLoadMore, which advances mPage and loads the
 * next page from both sources. Server rows with a customer id are written back to the local store
 * and shown, and showProgress switches between list, spinner and no-result panels.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.oncall_model.Onres_Customer;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DirectoryReycleViewAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.CreateCustomerUtils;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CustomerDirectoryFragment extends Fragment implements DirectoryReycleViewAdapter.AdapterCallback, CreateCustomerUtils.AdapterCallback {

    static Bundle bundle;
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    private FirebaseAnalytics firebaseAnalytics;
    private ProgressBar progress_cycle, itemProgressBar, itemBottomProgressBar;
    private Cache cache;
    private View mView;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private SwipeRefreshLayout swipeContainer;
    String pageFlag= "";
    private Context mContext;
    private LinearLayoutManager mLayoutManager;
    private DirectoryReycleViewAdapter recyclerViewAdapter;
    private Handler mHandler;
    /**
     * mPage is the page last requested, shared by filterTask, onLoadMore and the response
     * callback. mLimit is doubled when sent, so each server page asks for 20 rows.
     */
    private int mPage = 1, mLimit = 10;
    private RecyclerView recyclerView;
    private EditText search;
    private String searchText = "";
    /**
     * The only view states showProgress reacts to.
     */
    private final int VIEW_LIST = 0, VIEW_PROGRESS = 1, VIEW_NO_RESULT = 2;
    /**
     * Latest server request, kept so a new search or onDestroy can cancel it. Each
     * fetchCustomerFromAPI call overwrites it, so only the newest request can be cancelled.
     */
    private Call<Onres_Customer> call;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_customer_directory, container, false);
        mContext = getActivity();
        bundle = getArguments();

        mHandler = new Handler();
        // Binding fills lin_no_results, so showProgress must not run before this line.
        ButterKnife.bind(this, mView);
        ((Main2Activity) mContext).changeTitle(4);

        // Assumes the host is Main2Activity; any other host makes this cast throw.
        Tracker t = ((Main2Activity) getActivity()).getBusinessPackApplication().getTracker();
        TrackHelper.track().screen("/CustomerDirectoryFragment").title("Customer Directory Screen").with(t);
        TrackHelper.track().download().with(t);

        // firebase
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // This local bundle shadows the static field assigned above and only carries the analytics
        // parameters.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Customer Directory Screen");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        recyclerView = mView.findViewById(R.id.rv_orders);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        search = mView.findViewById(R.id.search);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        swipeContainer = mView.findViewById(R.id.swipeContainer);

        cache = Cache.getInstance(getActivity());

        // The adapter starts empty; rows arrive only through appendToList.
        ArrayList<Customer> data = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewAdapter = new DirectoryReycleViewAdapter(getContext(), data, "customer_directory", getFragmentManager(), this);
        // onLoadMore advances the shared page counter before loading. After the first page, the
        // next scroll-triggered load asks both sources for page 2.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                mPage = mPage + 1;
                fetchCustomerFromDB(searchText, mPage, false);
                fetchCustomerFromAPI(searchText, mPage);
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the text is saved here; filterTask reads searchText when it actually runs.
                searchText = s.toString();

                // Wait for 1 second
                mHandler.removeCallbacks(filterTask);
                // Each keystroke replaces the pending filterTask. Typing three letters quickly
                // runs one search 1000 ms after the last letter.
                mHandler.postDelayed(filterTask, 1000);
            }
        });

        setupParent(mView);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh waits 2000 ms and then schedules filterTask 100 ms later, so the
                // reload starts about 2.1 seconds after the pull. The response or failure callback
                // stops the spinner.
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

        // Runs the first load 100 ms after the view exists, when the adapter, scroll listener and
        // bound views are all set.
        mHandler.removeCallbacks(filterTask);
        mHandler.postDelayed(filterTask, 100);
    }

    /**
     * Clearing the adapter and resetting the scroll listener come before the fetches. This keeps
     * old rows and old paging state from mixing with the new search.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            recyclerViewAdapter.clear();
            recyclerViewAdapter.notifyDataSetChanged();
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            // Cancelling the running request makes its onFailure return early, so a superseded
            // search shows no connection toast.
            if (call != null) {
                call.cancel();
            }
            // The local rows replace the list now (refresh is true). The page-1 server result
            // replaces them again when it arrives.
            fetchCustomerFromDB(searchText, mPage, true);
            fetchCustomerFromAPI(searchText, mPage);

        }
    };

    /**
     * Walks the view tree recursively and gives every view except EditText fields a touch listener
     * that hides the keyboard. Returning false lets the touch continue to the view's normal
     * handling.
     */
    protected void setupParent(View view) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (call != null) {
            call.cancel();
        }
        // Removing every pending callback and message stops a queued filterTask or refresh
        // runnable from running after the fragment is destroyed.
        if (filterTask != null && mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Reads one page from the local store, filtered by the cached employee id, the search text and
     * the company. An empty page changes nothing, so a refresh with no local rows leaves the list
     * as filterTask cleared it.
     */
    public void fetchCustomerFromDB(String searchText, int page, boolean refresh) {
        DBHelper dbHelper = DBHelper.getInstance(Constants.getMPID(), mContext);
        List<Customer> data = dbHelper.getCustomer2Instore(cache.getString("employee_id"), searchText,page, (cache.getString("company")));
        if (data.size() != 0) {
            appendToList(data, refresh);
        }
    }

    /**
     * Requests one page from the server and, in the callback, merges the result into the list and
     * the local store. page is final because the callback compares it with mPage.
     */
    private void fetchCustomerFromAPI(String searchText, final int page) {
        // With 20 or more rows listed, progress shows in the bottom bar instead of the top one.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }


        Map<String, String> map = new HashMap<>();


        map.put("user_id", cache.getString("user_id"));
        map.put("token", cache.getString("mobile_token"));
        map.put("db_identifier", Constants.getDbIdentifier());
        // The search key is sent only for non-empty text, so an empty box requests the unfiltered
        // list.
        if (!searchText.equals("")) {
            map.put("search", searchText);
        }
        map.put("mobile", "1");
        map.put("store_id", cache.getString("store_id"));
        map.put("page", String.valueOf(page));
        // With mLimit at 10, each request asks for 20 rows.
        map.put("limit", String.valueOf(mLimit * 2));
        Gson gson = new Gson();
        Timber.d("DIRECTORY :" + gson.toJson(map));

        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);
        cache.getString("company");
        // The call is stored in the field before enqueueing so filterTask and onDestroy can cancel
        // it.
        call = apiInterface.getCustomer2(map);
        call.enqueue(new Callback<Onres_Customer>() {
            @Override
            public void onResponse(Call<Onres_Customer> call, Response<Onres_Customer> response) {
                // The bars are hidden only if no later page has been requested since. For example,
                // when mPage is 3 and the page-2 response arrives, 3 <= 2 fails and the bars stay
                // up for the page-3 request.
                if (mPage <= page) {
                    itemProgressBar.setVisibility(View.GONE);
                    itemBottomProgressBar.setVisibility(View.GONE);
                }
                // A response with no body, such as one with a non-success status, only shows a
                // toast and stops the refresh spinner.
                if (response.body() == null) {
                    Toast.makeText(getContext(), "Error Response from the server", Toast.LENGTH_SHORT).show();
                    swipeContainer.setRefreshing(false);
                } else if (response.body().getResult().size() != 0) {

                    List<Customer> customerList = response.body().getResult();
                    List<Customer> filteredCustomerList = new ArrayList<>();
                    for (Customer customer : customerList) {
                        // Rows without a customer id are skipped, so they are neither stored
                        // locally nor shown.
                        if (customer.getCustomer_id() == null || customer.getCustomer_id().equals("")) {
                            continue;
                        }

                        Timber.d("ADD CUSTOMER " + customer.getCompany_name());
                        filteredCustomerList.add(customer);
                    }

                    DBHelper dbHelper = new DBHelper(Constants.getMPID(), mContext);
                    // Storing the filtered rows locally lets a later fetchCustomerFromDB return
                    // them without the server.
                    dbHelper.insertCustomerInstore(filteredCustomerList);
                    // Page 1 replaces the list, which drops the local rows filterTask showed.
                    // Later pages are appended after the rows already shown.
                    appendToList(filteredCustomerList, page == 1);

                } else if (response.body().getResult().size() == 0 || response.body().getResult().isEmpty()) {
                    swipeContainer.setRefreshing(false);
                    // An empty later page keeps the rows already shown. The no-result panel
                    // appears only when nothing is listed at all.
                    if (recyclerViewAdapter.getItemCount() == 0) {
                        showProgress(VIEW_NO_RESULT);
                    }
                }
                swipeContainer.setRefreshing(false);
            }


            @Override
            public void onFailure(Call<Onres_Customer> call, Throwable t) {
                // Cancelled calls end here without touching the UI, because a newer request now
                // owns the progress bars.
                if (call.isCanceled()) {
                    return;
                }
                Timber.d(t.getMessage());
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                swipeContainer.setRefreshing(false);
                if (recyclerViewAdapter.getItemCount() == 0) {
                    showProgress(VIEW_NO_RESULT);
                } else {
                    showProgress(VIEW_LIST);
                }
            }
        });


    }

    /**
     * Clears first when refresh is true, then adds the rows and redraws the whole list. The panel
     * shown depends on the final item count, so an empty result after a cleared list ends on the
     * no-result view.
     */
    private void appendToList(List<Customer> data, boolean refresh) {
        if (refresh)
            recyclerViewAdapter.clear();

        recyclerViewAdapter.addAll(data);
        recyclerViewAdapter.notifyDataSetChanged();

        if (recyclerViewAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        } else {
            showProgress(VIEW_LIST);
        }
    }


    /**
     * Shows exactly one of the spinner, the list and the no-result panel; any other value leaves
     * visibility unchanged.
     */
    public void showProgress(int i) {
        switch (i) {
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
    public void onCallBackDirectoryadapter(HashMap<String, String> getAdapterdata) {
    }

    @Override
    public void onCallBackDirectoryadapterCustomerModel(Customer getAdapterdata) {
        // Builds an approved update request for the tapped customer, using its customer id as both
        // s_id and customer_id.
        HashMap<String, Object> data = new HashMap<>();
        data.put("s_id", getAdapterdata.getCustomer_id());
        data.put("customer_id", getAdapterdata.getCustomer_id());
        data.put("db_identifier", Constants.getDbIdentifier());
        data.put("store_id", cache.getString("store_id"));
        data.put("user_id", cache.getString("user_id"));
        data.put("employee_id", getAdapterdata.getEmployeeId());
        data.put("db_doc_type", "Update Customer");
        data.put("mobile", "1");
        data.put("update", "true");
        data.put("approved", "true");
        data.put("price_type", getAdapterdata.price_type);

        // The local record is saved before the server sync starts. This fragment is the callback,
        // and its onSuccessSubmitChange does nothing.
        CreateCustomerUtils createCustomerUtils = new CreateCustomerUtils(getActivity(), this);
        createCustomerUtils.saveToDb(data);
        createCustomerUtils.syncCreateCustomer(data, new ArrayList<>());
    }

    @Override
    public void onSuccessSubmitChange() {

    }
}
