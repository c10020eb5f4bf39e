/*
 * Shows a searchable, paged list of customers, or of stores when
 * `PolicyChecker.policy.getKabisig()` is "true", combining rows from the local SQLite database
 * with pages fetched from the server. View creation, typing in the search box and pull-to-refresh
 * all post `filterTask` on the shared `mHandler`. `filterTask` clears the adapter, resets paging
 * to page 1 and starts both fetches; scrolling to the end calls `onLoadMore`, which fetches page
 * `mPage`. Server rows are written to the local database. Rows with a mobile update status are
 * deleted locally and reported back through `updateAPICustomer`, and rows without a company id are
 * not shown.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.oncall_model.Onres_Customer;
import com.fentenor.businesspack_db.oncall_model.Onres_updateCustomer;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DirectoryReycleViewAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.PolicyChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Both adapter callbacks below have empty bodies, so this fragment takes no action when the
 * adapter invokes them.
 */
public class DirectoryListFragment extends Fragment implements DirectoryReycleViewAdapter.AdapterCallback {

    private static String TAG = "DirectoryListFragment";
    private View mView;
    private Context mContext;
    private RecyclerView recyclerView;
    private DirectoryReycleViewAdapter recyclerViewAdapter;

    private ProgressBar progress_cycle;
    private ProgressBar itemProgressBar;
    private ProgressBar itemBottomProgressBar;

    private FirebaseAnalytics firebaseAnalytics;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private static Customer cust;
    private Cache cache;
    private LinearLayoutManager mLayoutManager;
    private  Handler mHandler;
    /**
     * Empty by default, "consignment" when the arguments carry consignmentflag, otherwise the
     * arguments' pageFlag value; it picks the skip target and is handed to the adapter.
     */
    String pageFlag = "";
    /**
     * Static, so it is shared by every instance of this fragment and overwritten on each
     * onCreateView.
     */
    static Bundle bundle;

    private SwipeRefreshLayout swipeContainer;
    /**
     * The list request in flight, kept so filterTask and onDestroy can cancel it before it appends
     * stale rows.
     */
    private Call<Onres_Customer> call;

    private LinearLayout lin_no_results;

    /**
     * Next page to request: filterTask resets it to 1, a non-empty server response sets it to page
     * + 1, and a failed or empty response leaves it unchanged.
     */
    private int mPage = 1;

    /**
     * Current search box text; while it is empty, fetchCustomerFromAPI sends no search parameter.
     */
    private String searchText = "";

    private EditText search;

    /**
     * View state codes for showProgress, whose switch matches the literal values 0, 1 and 2.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    @BindView(R.id.btn_skip) Button btn_skip;

    public DirectoryListFragment(){}

    @OnClick(R.id.btn_skip)
    void skipCustomer() {
        // Only the extruck sales entry flow opens ExtruckSalesEntry with the map of an empty
        // Customer; every other pageFlag value goes to the pricing list with an empty Customer.
        if(pageFlag != null && pageFlag.equals("extruck_sales_entry")) {
            HashMap<String, String> customer = DirectoryReycleViewAdapter.createCustomerHash(new Customer());

            ExtruckSalesEntry fragment = new ExtruckSalesEntry();
            Bundle args = new Bundle();
            args.putSerializable("bundle_customer", customer);
            args.putString("pageFlag", pageFlag);
            // The new screen is added on top of this one and pushed onto the back stack, so
            // pressing back returns to this list with its state intact.
            fragment.setArguments(args);
            ((Main2Activity) mContext).getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack("ExtruckSalesEntry")
                .commit();
        }else{
            ((Main2Activity) mContext).callPricingList(new Customer(),"");
        }
    }

    @Override
    public void onCallBackDirectoryadapter(final HashMap<String, String> customer) {
    }

    @Override
    public void onCallBackDirectoryadapterCustomerModel(Customer customer) {
    }

    @Override
    public void onDestroy() {
        // Cancelling makes the Retrofit callback reach onFailure with isCanceled() true, which
        // returns before touching any view.
        if(call!=null) {
            call.cancel();
        }
        // Drops any pending filterTask or delayed refresh runnable so none runs after the fragment
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_directory_form, container, false);
        mContext = getActivity();
        bundle = this.getArguments();
        mHandler = new Handler();
        ButterKnife.bind(this, mView);

        Tracker tracker = ((Main2Activity) getActivity()).getBusinessPackApplication().getTracker();

        TrackHelper.track().screen("/MakeCollectionFragment").title("Make Collection Screen").with(tracker);
        TrackHelper.track().download().with(tracker);

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundleFC = new Bundle();
        bundleFC.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Make Collection Screen");
        bundleFC.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleFC);

        // This visibility can still be overridden further down by pageFlag and the policy check.
        if(Constants.SETTINGS_CONFIG.buttons.skip_customer_info){
            btn_skip.setVisibility(View.VISIBLE);
        }else{
            btn_skip.setVisibility(View.GONE);
        }

        ((Main2Activity) mContext).changeTitle(7);
        //from Sidemenu
        if (bundle != null && bundle.getString("consignmentflag") != null) {
            ((Main2Activity) mContext).changeTitle(9);
            pageFlag = bundle != null && bundle.getString("consignmentflag") != null ? "consignment" : "";
        }

        // The arguments' pageFlag applies only when consignment was not already chosen; for
        // example, arguments holding both consignmentflag and pageFlag "extruck_sales_entry" leave
        // pageFlag as "consignment".
        if (bundle != null) {
            //from ExtruckSalesEntry
            pageFlag = !pageFlag.equals("consignment") && bundle.getString("pageFlag") != null ? bundle.getString("pageFlag") : pageFlag;
        }

        // Hides skip for collections and when getKabisig() is "true", even if the settings config
        // enabled it.
        if(pageFlag.equals("make_collection") || PolicyChecker.policy.getKabisig().equals("true")) {
            btn_skip.setVisibility(View.GONE);
        }

        recyclerView = mView.findViewById(R.id.product_list);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        search = mView.findViewById(R.id.search);
        lin_no_results = mView.findViewById(R.id.lin_no_results);
        swipeContainer = mView.findViewById(R.id.swipeContainer);
        recyclerView = mView.findViewById(R.id.product_list);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);

        cache = Cache.getInstance(getActivity());

        ArrayList<Customer> customerList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());
        // The adapter receives pageFlag here, so the flag must be fully resolved above this line.
        recyclerViewAdapter = new DirectoryReycleViewAdapter(getContext(), customerList, pageFlag, getFragmentManager(), DirectoryListFragment.this);

        // Retain an instance so that you can call `reset()` for fresh searches
       endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                    // More rows come from both sources without clearing the list; mPage is passed
                    // as the database offset and as the API page.
                    fetchCustomerFromDB(searchText, mPage, false);
                    fetchCustomerFromAPI(searchText, mPage);
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        // Schedules the first load 100 ms after the view is built, through the same filterTask
        // path as a search.
        mHandler.removeCallbacks(filterTask);
        mHandler.postDelayed(filterTask, 100);

        search.addTextChangedListener (new TextWatcher() {

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {

                Timber.d(" text changed ");

            }

            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after){
            }

            @Override
            public void afterTextChanged (Editable s){

                searchText = s.toString();

                // Debounces typing: each edit reposts filterTask 1000 ms out. Keys at 0, 400 and
                // 900 ms therefore trigger a single search at 1900 ms.
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 1000);
            }

        });

        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Waits 2000 ms and then posts filterTask 100 ms later, so a pull reloads after
                // about 2.1 s; the spinner stops when the API callback calls setRefreshing(false).
                Handler handler = mHandler;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.removeCallbacks(filterTask);
                        mHandler.postDelayed(filterTask, 100);
                    }
                }, 2000);

            }
        });
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        setupParent(mView);

        return  mView;
    }


    /**
     * Walks the whole view tree recursively, giving every view except EditText fields a touch
     * listener that hides the keyboard.
     */
    protected void setupParent(View view){
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    ((Main2Activity) mContext).hideKeyboard(v);
                    // Returning false leaves the touch unconsumed, so scrolling and clicks still
                    // reach the view.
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


    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            // Starts a fresh search from an empty list: the endless scroll listener is reset, the
            // old request is cancelled so its page cannot append into the new results, and page 1
            // is reloaded.
            recyclerViewAdapter.clear();
            recyclerViewAdapter.notifyDataSetChanged();
            endlessRecyclerOnScrollListener.reset();

            if (call != null) {
                call.cancel();
            }

            mPage = 1;

            // replaceAll true clears the list again before the local rows are added, then the
            // server's page 1 is appended after them.
            fetchCustomerFromDB(searchText, mPage, true);
            fetchCustomerFromAPI(searchText, mPage);
        }
    };

    /**
     * Returns without reading when getKabisig() is "true", so in that mode only the server fills
     * the list.
     */
    public void fetchCustomerFromDB(String search, int offset, boolean showProgress) {
        if(PolicyChecker.policy.getKabisig().equals("true")){
            return;
        }

        DBHelper localDB = new DBHelper(Constants.getMPID(),getContext());

        List<Customer> customerList = localDB.getCustomer2Instore(cache.getString("employee_id"),search, offset, cache.getString("company"));

        // An empty local result skips appendToList, leaving the list and the current view state
        // unchanged.
        if(customerList.size()!=0) {
            appendToList(customerList, showProgress);
        }
    }

    private void fetchCustomerFromAPI(String search, int page) {
        int limit = 20;

        // With 20 or more rows, at least one page is already on screen, so the bottom bar is
        // used instead of the top one.
        if(recyclerViewAdapter.getItemCount() >= 20){
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        }else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        final HashMap<String, String> prams = new HashMap<>();
        prams.put("user_id", cache.getString("user_id"));
        prams.put("token", cache.getString("mobile_token"));
        prams.put("db_identifier", Constants.getDbIdentifier());
        prams.put("mobile", "1");

        /* Server-side Limit*/
        prams.put("limit", String.valueOf(limit));
        prams.put("page", String.valueOf(page));

        // In the getKabisig() "true" mode the request goes to getStore with table=store; otherwise
        // it goes to getCustomer2 filtered by the cached store_id.
        if(PolicyChecker.policy.getKabisig().equals("true")) {
            prams.put("table", "store");
        }else{
            prams.put("store_id", cache.getString("store_id"));
        }

        if(!search.equals("")) {
            prams.put("search", search);
        }

        Timber.d("DIRECTORY >>>>>> :" + prams);

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"),mContext).create(ApiInterface.class);
        if(PolicyChecker.policy.getKabisig().equals("true")) {
            call = apiService.getStore(prams);
        }else{
            call = apiService.getCustomer2(prams);
        }
        // Stored in the call field before enqueue, so a later filterTask or onDestroy cancels this
        // exact request.
        call.enqueue(new Callback<Onres_Customer>() {
            @Override
            public void onResponse(@NonNull Call<Onres_Customer> call, @NonNull Response<Onres_Customer> response) {
                // The loading bars are hidden before the visibility check, so they clear even when
                // the result is dropped.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                // A result arriving while the fragment is not visible is discarded: mPage does not
                // advance and nothing is appended.
                if(!isVisible()) {
                    return;
                }

                Timber.d("|SUCCESS fetchCustomerFromAPI| >> " + new Gson().toJson(response.body()));

                if(response.body()==null) {
                    Toast.makeText(mContext, "Error Response from the server", Toast.LENGTH_SHORT).show();
                    swipeContainer.setRefreshing(false);
                    return;
                }

                if (response.body().getResult().size() != 0) {
                    List<Customer> customerAPIList = response.body().getResult();

                    // Every returned row is saved locally first, including the flagged rows that
                    // are deleted just below.
                    DBHelper localDB = new DBHelper(Constants.getMPID(), mContext);
                    localDB.insertCustomerInstore(customerAPIList);

                    List<Customer> stackedCustList = new ArrayList<>();

                    // Moves rows with a non-empty mobile_update_status into stackedCustList; i--
                    // re-checks the slot that shifted down. For [A, B*, C*], B is removed at i=1,
                    // i becomes 0 and then 1, and C is checked and removed.
                    for (int i = 0; i < customerAPIList.size(); i++) {
                        Customer cust = customerAPIList.get(i);
                        if (cust.getMobile_update_status()!=null && !cust.getMobile_update_status().equals("")) {
                            stackedCustList.add(cust);
                            customerAPIList.remove(i);
                            i--;
                        }
                    }

                    // Removes the flagged rows from the local database and reports their ids back
                    // to the server.
                    if (stackedCustList.size() > 0) {
                        deleteCustomerToDB(stackedCustList);
                    }

                    // Filter customer without Company in display
                    List<Customer> filteredList = new ArrayList<>();

                    // Rows with a null or empty company id stay in the local database but are left
                    // out of the displayed list.
                    for (Customer customer : customerAPIList) {
                        if(customer.getCompany_id()== null || customer.getCompany_id().equals("")){
                            continue;
                        }
                        Timber.d("ADD CUSTOMER " +customer.getCompany_name());
                        filteredList.add(customer);
                    }

                    if(page==1) {
                        appendToList(filteredList, false);
                    }else{
                        appendToList(filteredList, false);
                    }

                    // Advances only after a non-empty page, even when filtering left nothing to
                    // show; for example, a full page 3 makes the next load request page 4.
                    mPage = page + 1;
                } else{
                    // With an empty result and no alert, the no-result view appears only if the
                    // local database added nothing either; an alert is shown as a toast and forces
                    // a logout.
                    if(response.body().getAlert()==null) {

                        swipeContainer.setRefreshing(false);
                        if(recyclerViewAdapter.getItemCount() == 0) {
                            showProgress(VIEW_NO_RESULT);
                        }
                    }else {

                        if(response.body().getAlert()!=null) {

                            Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                            ((Main2Activity) mContext).forceLogout();
                        }
                    }
                }
                swipeContainer.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<Onres_Customer> call, @NonNull Throwable t) {
                Timber.d(t.getMessage());
                // Requests cancelled by filterTask or onDestroy end here silently, without a toast
                // and without touching the bars.
                if (call.isCanceled()) {
                    return;
                }
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                swipeContainer.setRefreshing(false);

                // A failure leaves the page as it is, so the next load asks for the failed page again.

                if (recyclerViewAdapter.getItemCount() == 0) {
                    showProgress(VIEW_NO_RESULT);
                }else{
                    showProgress(VIEW_LIST);
                }
            }
        });
    }

    /**
     * With replaceAll set, the adapter is emptied before adding; afterwards the view state follows
     * the final count, showing the no-result view at 0 rows and the list otherwise.
     */
    private void appendToList(List<Customer> list, boolean replaceAll) {

        if(replaceAll){
            recyclerViewAdapter.clear();
        }

        recyclerViewAdapter.addAll(list);
        recyclerViewAdapter.notifyDataSetChanged();

        if (recyclerViewAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        }else{
            showProgress(VIEW_LIST);
        }
    }

    /**
     * 0 shows the list, 1 shows the spinner and 2 shows the no-result panel; any other value
     * changes nothing.
     */
    public void showProgress(int PROGRESS_TYPE) {
        switch(PROGRESS_TYPE) {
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

            case 2 :
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);

                break;
        }
    }

    public void deleteCustomerToDB(List<Customer> customers) {
        Timber.d("deleteCustomerToDB " + customers.size());

        DBHelper localDB = new DBHelper(Constants.getMPID(),getContext());
         // deleteCustomer returns the ids it removed, and only those ids are reported to the
         // server.
         ArrayList<String> removedCustomer = localDB.deleteCustomer(customers);
         updateAPICustomer(removedCustomer);

    }

    private void updateAPICustomer(ArrayList<String> removedCustomer) {

        final HashMap<String, String> prams = new HashMap<>();
        prams.put("user_id", cache.getString("user_id"));
        prams.put("db_identifier", Constants.getDbIdentifier());
        prams.put("mobile_update", "true");
        prams.put("employee_id", cache.getString("employee_id"));
        // Sends the removed ids as one comma-joined string; for example, ids 12 and 15 become
        // "12,15".
        prams.put("customer_id", TextUtils.join(",", removedCustomer));

        Timber.d("PRAMS :" + prams);

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"),mContext).create(ApiInterface.class);
        // This local call shadows the field, so filterTask and onDestroy cannot cancel it; both
        // callbacks only log, and a failure is not retried.
        Call<Onres_updateCustomer> call = apiService.updateDirectory(prams);
        call.enqueue(new Callback<Onres_updateCustomer>() {
            @Override
            public void onResponse(@NonNull Call<Onres_updateCustomer> call, @NonNull Response<Onres_updateCustomer> response) {
                Timber.d("|SUCCESS| >> "+ (new Gson().toJson(response.body())));

            }

            @Override
            public void onFailure(@NonNull Call<Onres_updateCustomer> call, @NonNull Throwable t) {
                Timber.d("|FAILED| >> "+ t.toString());

            }
        });
    }

}
