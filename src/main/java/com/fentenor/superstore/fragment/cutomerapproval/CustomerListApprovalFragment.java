/*
 * Shows the server's customers that are not yet approved, 20 per page, with search, swipe refresh
 * and infinite scroll, and lets the user approve a customer or skip to the next screen.
 * onCreateView wires the adapter, scroll listener, text watcher and refresh listener, then loads
 * page 1; search and refresh both go through filterTask on mHandler, which clears the list,
 * cancels the in-flight call and reloads page 1. A non-empty result is first handed to the
 * activity to insert locally; rows with a mobile update status are then deleted locally and their
 * ids reported to the server, and the remaining rows are shown. searchText, mPage and call are
 * shared by the listeners and callbacks: mPage moves to the next page on success and stays on the
 * same page on failure.
 */
package com.fentenor.superstore.fragment.cutomerapproval;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.fentenor.superstore.fragment.ExtruckSalesEntry;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.CreateCustomerUtils;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Serves as the adapter's row callback (approve) and as CreateCustomerUtils' completion callback
 * (dismiss the saving dialog).
 */
@SuppressWarnings({"ALL", "MissingPermission"})
public class CustomerListApprovalFragment extends Fragment implements DirectoryReycleViewAdapter.AdapterCallback, CreateCustomerUtils.AdapterCallback {

    private static String TAG = CustomerListApprovalFragment.class.getSimpleName();
    private Context mContext;
    private RecyclerView recyclerView;
    private DirectoryReycleViewAdapter recyclerViewAdapter;
    private View mView;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    static Bundle bundle;
    private ProgressBar itemProgressBar, itemBottomProgressBar, progress_cycle;
    // Holds only the most recent list request, so filterTask and onDestroy can cancel just that
    // one.
    private Call<Onres_Customer> call;
    private SwipeRefreshLayout swipeContainer;
    private EditText search;
    private LinearLayout lin_no_results;
    private LinearLayoutManager mLayoutManager;
    // Created in onCreateView on the main thread; it debounces filterTask for both search typing
    // and swipe refresh.
    private Handler mHandler;
    private Cache cache;
    private static Customer cust;

    // Compared in skipCustomer to choose which screen the skip button opens.
    String pageFlag = "";

    @BindView(R.id.btn_skip) Button btn_skip;
    @OnClick(R.id.btn_skip)
    void skipCustomer() {
        // For "extruck_sales_entry" the sales entry screen is added over the container with an
        // empty Customer and kept on the back stack; any other value asks the activity to open
        // pricing for an empty Customer.
        if(pageFlag != null && pageFlag.equals("extruck_sales_entry")) {
            HashMap<String, String> hashMap = DirectoryReycleViewAdapter.createCustomerHash(new Customer());
            ExtruckSalesEntry extruckSalesEntry = new ExtruckSalesEntry();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_customer", hashMap);
            bundle.putString("pageFlag", pageFlag);
            extruckSalesEntry.setArguments(bundle);
            ((Main2Activity) mContext).getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, extruckSalesEntry)
                    .addToBackStack("ExtruckSalesEntry")
                    .commit();
        } else {
            ((Main2Activity) mContext).callPricingList(new Customer(), "");
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling makes onFailure return early, and removing filterTask stops a pending search
        // or refresh from running after the fragment is gone.
        if (call != null) {
            call.cancel();
        }
        mHandler.removeCallbacks(filterTask);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_directory_form, container, false);
        mContext = getActivity();
        bundle = this.getArguments();
        // A no-argument Handler binds to the current thread's looper, which here is the main
        // thread.
        mHandler = new Handler();
        ButterKnife.bind(this, mView);
        ((Main2Activity) mContext).changeTitle(4);
        recyclerView = mView.findViewById(R.id.recyclerView);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        search = mView.findViewById(R.id.search);
        lin_no_results = mView.findViewById(R.id.lin_no_results);
        swipeContainer = mView.findViewById(R.id.swipeContainer);
        recyclerView = mView.findViewById(R.id.recyclerView);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);
        cache = Cache.getInstance(getActivity());

        ArrayList arrayList = new ArrayList<Customer>();
        mLayoutManager = new LinearLayoutManager(getContext());
        // The list starts empty in "customer_approval" mode, and row actions come back to this
        // fragment.
        recyclerViewAdapter = new DirectoryReycleViewAdapter(getContext(), arrayList, "customer_approval", getFragmentManager(), this);
        // mPage always holds the next page to request, so each scroll to the bottom asks for it
        // with the current search text.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                fetchCustomerFromAPI(searchText, mPage);
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // searchText is still "" at this point, so the first load is unfiltered page 1.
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
                // Each edit reschedules filterTask 1000 ms later, so typing "abc" quickly sends
                // one request, for "abc", after a one-second pause.
                searchText = s.toString();
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 1000);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh runs about 2.1 s after the pull (2000 ms, then 100 ms on mHandler)
                // and replaces any pending search task; the spinner stays until a response or
                // failure clears it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method is called when swipe refresh is pulled down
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

        // Set up touch listener for non-text box views to hide keyboard.
        setupParent(mView);
        return mView;
    }

    // Walks the view tree recursively and gives every non-EditText view a touch listener that
    // hides the keyboard.
    protected void setupParent(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    ((Main2Activity) mContext).hideKeyboard(v);
                    // Returning false leaves the touch unconsumed, so scrolling and clicks still
                    // work; setOnTouchListener does replace any earlier touch listener on that
                    // view.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupParent(innerView);
            }
        }
    }

    // Shared by the text watcher, filterTask, the scroll listener and the response callbacks.
    private String searchText = "";
    private int mPage = 1;
    public void fetchCustomerFromDB(String searchText, int page, boolean fromApi) {
        DBHelper db = new DBHelper(Constants.getMPID(), getContext());
    }

    private void fetchCustomerFromAPI(String searchText, int page){
        // With 20 or more rows (one full page at limit 20) the bottom bar shows; otherwise the
        // central one does.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemBottomProgressBar.setVisibility(View.VISIBLE);
            itemProgressBar.setVisibility(View.GONE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // Asks for unapproved customers of this store; page is 1-based, and search is sent only
        // when the text is non-empty.
        HashMap<String, String> prams = new HashMap<>();
        prams.put("user_id", cache.getString("user_id"));
        prams.put("token", cache.getString("mobile_token"));
        prams.put("db_identifier", Constants.getDbIdentifier());
        prams.put("mobile", "1");
        prams.put("store_id", cache.getString("store_id"));
        prams.put("approved", "false");
        prams.put("page", String.valueOf(page));

        if (!searchText.equals("")) {
            prams.put("search", searchText);
        }
        prams.put("limit", String.valueOf(20));
        // Reassigning call means a later cancel only reaches this newest request.
        call = ApiClient.getClient(cache.getString("mobile_token"),mContext).create(ApiInterface.class).getCustomer2(prams);
        call.enqueue(new Callback<Onres_Customer>() {
            // Retrofit on Android runs these callbacks on the main thread, which is why they touch
            // views directly.
            @Override
            public void onResponse(Call<Onres_Customer> call, Response<Onres_Customer> response) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                // When the fragment is not visible, the result is dropped and mPage is left
                // unchanged.
                if (!isVisible()) {
                    return;
                }
                Timber.d("|SUCCESS fetchCustomerFromAPI| >> " + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    if (response.body().getResult().size() != 0) {
                        List<Customer> customerList = response.body().getResult();
                        ((Main2Activity) mContext).insertCustomerToDB(customerList);

                        List<Customer> customers = new ArrayList<>();
                        // Splits the list in place: removing index i shifts the next element into
                        // i, so i-- makes the loop check it again. For example, [A(status), B,
                        // C(status)] leaves customers = [A, C] and customerList = [B].
                        for(int i =0;i<customerList.size();i++){
                            Customer customer = customerList.get(i);
                            if(customer.getMobile_update_status() != null && !customer.getMobile_update_status().equals("")) {
                                customers.add(customer);
                                customerList.remove(i);
                                i--;
                            }

                        }

                        // Only rows that carry a mobile update status are deleted locally and
                        // reported to the server.
                        if(customers.size() > 0) {
                            deleteCustomerToDB(customers);
                        }

                        // customers_delete is a copy of the rows that remain, and it is what gets
                        // displayed.
                        List<Customer> customers_delete = new ArrayList<>();
                        for (Customer customer : customerList) {
                            Timber.d("ADD CUSTOMER " + customer.getCompany_name());
                            customers_delete.add(customer);
                        }

                        // Page 1 replaces the list; any later page is appended.
                        if (page == 1) {
                            appendToList(customers_delete, true);
                        } else {
                            appendToList(customers_delete, false);
                        }

                        // The page advances even when every row on it was removed above and
                        // nothing was appended.
                        mPage = page + 1;
                    } else if (response.body().getAlert() == null) {
                        swipeContainer.setRefreshing(false);
                        if (recyclerViewAdapter.getItemCount() == 0) {
                            showProgress(2);
                        }
                    } else {
                        // An empty result with an alert shows the alert and logs the user out.
                        if (response.body().getAlert() != null) {
                            Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                            ((Main2Activity) mContext).forceLogout();
                        }
                    }
                } else {
                    Toast.makeText(mContext, "Error Response from the server", Toast.LENGTH_SHORT).show();
                    swipeContainer.setRefreshing(false);
                }
                // Every path through onResponse that gets here stops the refresh spinner.
                swipeContainer.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<Onres_Customer> call, Throwable e) {
                Timber.d(e.getMessage());
                // A cancelled call comes from filterTask or onDestroy, so the progress bars are
                // left to the request that replaced it.
                if (call.isCanceled()) {
                    return;
                }
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                if (!call.isCanceled()) {
                    Timber.d("fetchCustomerFromAPI>>>isCanceled");
                    Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                }
                swipeContainer.setRefreshing(false);
                // Keeping the failed page makes the next scroll retry it.
                mPage = page;
                if (recyclerViewAdapter.getItemCount() == 0) {
                    showProgress(2);
                } else {
                    showProgress(0);
                }
            }
        });
    }

    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            // Clearing first and then cancelling stops a stale page from being appended to the new
            // list; the scroll listener is reset so paging starts again from page 1.
            recyclerViewAdapter.clear();
            recyclerViewAdapter.notifyDataSetChanged();
            if (call != null) {
                call.cancel();
            }
            endlessRecyclerOnScrollListener.reset();

            mPage = 1;
            fetchCustomerFromAPI(searchText, 1);
        }
    };

    // isSearch true clears the adapter before adding, then the view switches between the list and
    // no-results based on the final count.
    private void appendToList(List<Customer> customers, boolean isSearch) {
        if (isSearch) {
            recyclerViewAdapter.clear();
        }
        recyclerViewAdapter.addAll(customers);
        recyclerViewAdapter.notifyDataSetChanged();

        if (recyclerViewAdapter.getItemCount() == 0) {
            showProgress(2);
        } else {
            showProgress(0);
        }
    }

    public void showProgress(int selection) {
        // 0 shows the list, 1 the central spinner and 2 the no-results layout; any other value
        // leaves the visibility unchanged.
        switch (selection) {
            case 0: // if list
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case 1: // if progress
                progress_cycle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case 2: // no results
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                break;
        }
    }


    // Names for the selection values that showProgress accepts.
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    // Rows delivered as maps need no handling on this screen.
    @Override
    public void onCallBackDirectoryadapter(HashMap<String, String> customer) {
    }

    @Override
    public void onCallBackDirectoryadapterCustomerModel(final Customer customer) {
        // The dialog opened here is dismissed in onSuccessSubmitChange.
        ProgressDialogUtils.showDialog("Saving Customer...", mContext);
        HashMap<String, Object> customerHashMap = new HashMap<>();
        // The customer id is sent both as s_id and customer_id, with update and approved set to
        // "true" so the record is stored as approved.
        customerHashMap.put("s_id", customer.getCustomer_id());
        customerHashMap.put("customer_id", customer.getCustomer_id());
        customerHashMap.put("customer_name", customer.getCustomer_name());
        customerHashMap.put("owner_name", customer.getOwner_name());
        customerHashMap.put("contact_number", customer.getContact_number());
        customerHashMap.put("barangay", customer.barangay);
        customerHashMap.put("address", customer.address);
        customerHashMap.put("city", customer.city);
        customerHashMap.put("db_identifier", Constants.getDbIdentifier());
        customerHashMap.put("store_id", cache.getString("store_id"));
        customerHashMap.put("user_id", cache.getString("user_id"));
        customerHashMap.put("employee_id", customer.getEmployeeId());
        customerHashMap.put("db_doc_type", "New Customer");
        customerHashMap.put("mobile", "1");
        customerHashMap.put("update", "true");
        customerHashMap.put("approved", "true");
        CreateCustomerUtils customerUtils = new CreateCustomerUtils(getActivity(), this);
        // The map is saved locally first, then synced with an empty second list.
        customerUtils.saveToDb(customerHashMap);
        customerUtils.syncCreateCustomer(customerHashMap, new ArrayList<>());

        // Page 1 reloads right away without waiting for the sync, and it replaces the list.
        fetchCustomerFromAPI(searchText, 1);
    }

    public void deleteCustomerToDB(List<Customer> customers) {
        Timber.d("deleteCustomerToDB " + customers.size());
        DBHelper db = new DBHelper(Constants.getMPID(), getContext());
        // deleteCustomer returns the ids it removed, and those ids are what the server is told
        // about.
        ArrayList<String> resultIds = db.deleteCustomer(customers);
        // notify the server about the deleted customer ids
        updateAPICustomer(resultIds);
    }

    // Reports the deleted ids to the server as one comma-joined value, for example ["12", "15"]
    // becomes "12,15"; an empty list joins to "".
    private void updateAPICustomer(ArrayList<String> customerIds) {
        HashMap<String, String> prams = new HashMap<>();
        prams.put("user_id", cache.getString("user_id"));
        prams.put("db_identifier", Constants.getDbIdentifier());
        prams.put("mobile_update", "true");
        prams.put("employee_id", cache.getString("employee_id"));
        prams.put("customer_id", TextUtils.join(",",customerIds));
        Timber.d("PRAMS :" + prams);

        // The outcome is only logged, and nothing is retried or shown to the user.
        ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class).updateDirectory(prams).enqueue(new Callback<Onres_updateCustomer>() {
            @Override
            public void onResponse(Call<Onres_updateCustomer> call, Response<Onres_updateCustomer> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<Onres_updateCustomer> call, Throwable e) {
                Timber.d("|FAILED| >> " + e.toString() );
            }
        });
    }

    @Override
    public void onSuccessSubmitChange() {
        // Dismissing can throw when the window or activity is already gone; BadTokenException is
        // logged and IllegalStateException is ignored.
        try {
            ProgressDialogUtils.dismissDialog();
        } catch (WindowManager.BadTokenException e) {
            Log.e("WindowManagerBad ", e.toString());
        } catch (IllegalStateException e) {

        }

    }
}
