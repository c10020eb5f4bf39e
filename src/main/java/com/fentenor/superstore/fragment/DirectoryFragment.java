/*
 * Shows a searchable, pull-to-refresh list of customers. It first fills the list from the
 * customers the host activity already holds, then fetches the server copy and hands it to the
 * activity for storage, showing it only when there was no local data or the user refreshed.
 * Customers with a non-empty mobile update status are dropped from the shown list and passed to
 * the local database helper, and the ids it returns are posted back to the server. The pending
 * fetch call and delayed refresh are kept in fields so that onDestroy can cancel them.
 */
package com.fentenor.superstore.fragment;

import android.annotation.SuppressLint;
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
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.oncall_model.Onres_Customer;
import com.fentenor.businesspack_db.oncall_model.Onres_updateCustomer;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DirectoryListViewAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DirectoryFragment extends Fragment {
    private static String TAG = DirectoryFragment.class.getSimpleName();
    private DirectoryListViewAdapter customerAdapter;

    private ListView directoryList;
    private LinearLayout lin_no_results;

    /**
     * Holds only the most recent customer fetch. A refresh replaces it, so onDestroy cancels just
     * that one.
     */
    private Call<Onres_Customer> call;
    /**
     * Runs the delayed pull-to-refresh reload. Its queue is cleared in onDestroy.
     */
    private Handler mHandler = new Handler();

    private EditText search;
    private SwipeRefreshLayout swipeContainer;

    private View mView;
    private Context mContext;

    private Cache cache;
    private static Customer cust;
    private ProgressBar progress_cycle;
    Bundle bundle;

    @Override
    public void onDestroy() {
        if (call != null)
            call.cancel();
        // Drops a pending pull-to-refresh reload so it cannot start a request after destroy.
        mHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_directory_form, container, false);
        // The host is cast to Main2Activity throughout this class, so this fragment can only be
        // attached to that activity.
        mContext = getActivity();
        bundle = getArguments();

        ((Main2Activity) mContext).changeTitle(7);
        // When a consignment flag is passed, the title set just above is overridden. The same flag
        // later makes the adapter run in consignment mode.
        if (bundle != null) {
            if (bundle.getString("consignmentflag") != null)
                ((Main2Activity) mContext).changeTitle(9);
        }

        directoryList   = mView.findViewById(R.id.directoryList);
        progress_cycle  = mView.findViewById(R.id.progress_cycle);
        search          = mView.findViewById(R.id.searchBar);
        lin_no_results  = mView.findViewById(R.id.lin_no_results);
        swipeContainer  = mView.findViewById(R.id.swipeContainer);

        cache = Cache.getInstance(getActivity());

        // Any flag other than "refresh" counts as the first load, which shows the progress
        // indicator and may use locally held customers.
        searchCustomer(" ");

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.d( " text changed ");
                // The adapter only exists after appendToList has run, so text typed before the
                // first load is not filtered.
                if(customerAdapter != null)
                    customerAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        swipeContainer.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The reload starts 2000 ms after the pull. The refresh spinner keeps
                        // turning until a response or failure handler calls setRefreshing(false).
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                searchCustomer("refresh");
                            }
                        }, 2000);
                    }
                });

        swipeContainer.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        directoryList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) { }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Pull-to-refresh is enabled only when the first row is visible and its top sits
                // exactly at 0. This way a downward drag on a scrolled list scrolls it instead of
                // refreshing. An empty list leaves refresh disabled.
                boolean enable = false;
                if(directoryList != null && directoryList.getChildCount() > 0){
                    // check if the first item of the list is visible
                    boolean firstItemVisible = directoryList.getFirstVisiblePosition() == 0;
                    // check if the top of the list is visible
                    boolean topOfFirstItemVisible = directoryList.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                swipeContainer.setEnabled(enable);
            }
        });

        setupParent(mView);

        return mView;
    }

    /**
     * Walks the whole view tree recursively. It attaches a keyboard-hiding touch listener to every
     * view except EditTexts. Returning false from onTouch lets each touch still reach the view's
     * normal handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void setupParent(View view){
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(
                    new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            ((Main2Activity) mContext).hideKeyboard(v);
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

    /**
     * A flag of "refresh" skips the progress indicator and the local list, and always redraws the
     * list from the server result. Any other flag shows the local list first, and the server data
     * is then only stored.
     */
    private void searchCustomer(String flag){
        if(!flag.equals("refresh"))
            Main2Activity.showProgress(progress_cycle, directoryList, 1, lin_no_results, swipeContainer);

        // Captured as final so both callbacks can check whether local data was already shown.
        final List<Customer> arr = ((Main2Activity) mContext).getCustomerList();
        // With cached customers, the list appears at once without waiting for the network.
        if(arr.size() != 0 && !flag.equals("refresh")){
            appendToList(arr);
            Main2Activity.showProgress(progress_cycle, directoryList, 0, lin_no_results, swipeContainer);
        }

        //API HashMaps
        HashMap<String, String> hashMaps = new HashMap<>();
        // The user id and token come from the Cache singleton. The same token is also passed to
        // ApiClient when the client is built below.
        hashMaps.put("user_id", cache.getString("user_id"));
        hashMaps.put("token", cache.getString("mobile_token"));
        hashMaps.put("db_identifier",  Constants.getDbIdentifier());
        Timber.d("SQL COUNT :" + arr.size());
        Timber.d("DIRECTORY :" + hashMaps.keySet());

        call = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class).getCustomer(hashMaps);
        call.enqueue(new Callback<Onres_Customer>() {
            @Override
            public void onResponse(Call<Onres_Customer> call, Response<Onres_Customer> response) {
                // Responses that arrive after the fragment is hidden are ignored, so no UI views
                // are touched.
                if(!isVisible()) {
                    return;
                }
                Timber.d("|SUCCESS searchCustomer| >> " + new Gson().toJson(response.body()));
                if(response.body() == null){
                    Toast.makeText(mContext, "Error Response from the server", Toast.LENGTH_SHORT).show();
                    swipeContainer.setRefreshing(false);
                    // The empty-state view is shown only if nothing is currently displayed or this
                    // was a refresh.
                    if(arr.size() == 0 || flag.equals("refresh"))
                        Main2Activity.showProgress(progress_cycle, directoryList, 2, lin_no_results, swipeContainer);
                    return;
                }
                if (response.body().getResult().isEmpty()) {
                    Timber.d("ASDASDASDASD");
                }
                if(response.body().getResult().size() != 0) {
                    List<Customer> resultArr = response.body().getResult();
                    Timber.d("|SUCCESS searchCustomer| ARRAY >> " + resultArr);
                    ((Main2Activity) mContext).insertCustomerToDB(resultArr);
                    List<Customer> removeDirectory = new ArrayList<>();

                    // Decrementing x after a removal re-checks the same index, because the next
                    // element has shifted into it. For example, removing index 2 from [a,b,c,d]
                    // moves d to index 2; x-- and then x++ test index 2 again.
                    for (int x =0; x < resultArr.size(); x++){
                        Customer customer = resultArr.get(x);
                        if(customer.getMobile_update_status() != null){
                            if(!customer.getMobile_update_status().equals("")) {
                                removeDirectory.add(customer);
                                resultArr.remove(x);
                                x--;
                            }
                        }
                    }

                    // Only flagged customers go to deleteCustomerToDB, which then reports their
                    // ids to the server.
                    if(removeDirectory.size() > 0)
                        deleteCustomerToDB(removeDirectory);

                    // When local data was already shown on a non-refresh load, the server result
                    // is stored but not displayed.
                    if(arr.size() == 0 || flag.equals("refresh")) {
                        appendToList(resultArr);
                        Main2Activity.showProgress(progress_cycle, directoryList, 0, lin_no_results, swipeContainer);
                        // If every returned customer was flagged and removed, the list is empty,
                        // and the state used for empty or error results is shown.
                        if(resultArr.size() == 0)
                            Main2Activity.showProgress(progress_cycle, directoryList, 2, lin_no_results, swipeContainer);
                    }
                }else if (response.body().getAlert() != null){
                    if(response.body().getAlert() != null){
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity)mContext).forceLogout();
                    }
                }else{
                    // An empty result with no alert stops the spinner. The empty-state view
                    // appears only if no local customers were shown.
                    swipeContainer.setRefreshing(false);
                    if(arr.size() == 0)
                        Main2Activity.showProgress(progress_cycle, directoryList, 2, lin_no_results, swipeContainer);
                }
            }

            @Override
            public void onFailure(Call<Onres_Customer> call, Throwable t) {
                Timber.d("|FAILED| >> " +  t.toString());
                // Failures are logged even when the fragment is hidden, but the toast and view
                // updates are skipped.
                if(!isVisible()) {
                    return;
                }
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                swipeContainer.setRefreshing(false);
                if(arr.size() == 0)
                    Main2Activity.showProgress(progress_cycle, directoryList, 2, lin_no_results, swipeContainer);
            }
        });
    }

    /**
     * Removes flagged customers from the list it is given, so the caller's list is also changed.
     * This filtering matters for the local-list path, which never passed through the loop in
     * searchCustomer.
     */
    private void appendToList(List<Customer> resultArr) {
        swipeContainer.setRefreshing(false);
        // Starts empty and becomes "consignment" only when the fragment's arguments carry the
        // consignment flag.
        String flag = "";
        if(bundle != null) {
            if (bundle.getString("consignmentflag") != null)
                flag = "consignment";
        }

        for(int x =0; x < resultArr.size(); x++){
            Customer customer = resultArr.get(x);

            if(customer.getMobile_update_status() != null)
                if(!customer.getMobile_update_status().equals("")) {
                    resultArr.remove(x);
                    x--;
                }
        }

        // A new adapter is built on every load. The search watcher always filters whichever
        // adapter is current.
        customerAdapter = new DirectoryListViewAdapter(getActivity(), resultArr, flag);
        directoryList.setAdapter(customerAdapter);
        customerAdapter.notifyDataSetChanged();
    }

    public void deleteCustomerToDB(List<Customer> resultArr){
        Timber.d("deleteCustomerToDB " + resultArr.size());
        // Uses the DBHelper's deleteCustomer, which returns a list of id strings for the given
        // customers. Those ids become the update request sent by updateAPICustomer.
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        updateAPICustomer(dbHelper.deleteCustomer(resultArr));
    }

    private void updateAPICustomer(ArrayList<String> id){
        HashMap<String, String> hashMaps = new HashMap<>();
        hashMaps.put("user_id", cache.getString("user_id"));
        hashMaps.put("db_identifier",  Constants.getDbIdentifier());
        hashMaps.put("mobile_update", "true");
        hashMaps.put("employee_id", cache.getString("employee_id"));
        // The ids are sent as one comma-separated string, for example ["12","40"] becomes "12,40".
        hashMaps.put("customer_id", TextUtils.join(",", id));

        Timber.d("PRAMS :" + hashMaps);
        // Unlike the fetch, this request is not stored in a field, so onDestroy does not cancel
        // it. Its outcome is only logged.
        ApiClient.getClient(cache.getString("mobile_token"),getContext()).create(ApiInterface.class).updateDirectory(hashMaps).enqueue(new Callback<Onres_updateCustomer>() {
            @Override
            public void onResponse(Call<Onres_updateCustomer> call, Response<Onres_updateCustomer> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<Onres_updateCustomer> call, Throwable t) {
                Timber.d("|FAILED| >> " +  t.toString());
            }
        });
    }

    public void onClick(View v) {
    }
}
