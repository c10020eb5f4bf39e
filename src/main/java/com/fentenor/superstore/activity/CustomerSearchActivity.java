/*
 * Lists customers for selection, merging rows from the local database with pages fetched from the
 * server. filterTask starts a fresh listing at page 1, either debounced after typing or run
 * immediately by the Filter button. The scroll listener's onLoadMore fetches the next page from
 * both sources. The activity fields searchText, mPage and call are shared by all these paths.
 * mPage moves forward only when the server returns rows, and only the latest server request is
 * kept alive.
 */
package com.fentenor.superstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.oncall_model.Onres_Customer;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DirectoryReycleViewAdapter;
import com.fentenor.superstore.databinding.FragmentCustomerSearchBinding;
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

/**
 * Customer picker opened for a result. Customers come from the local database and the server;
 * choosing one returns it as the JSON map "customer". The select-all button returns only the
 * typed text as "customer_name", for a customer with no record.
 */
public class CustomerSearchActivity extends AppCompatActivity implements DirectoryReycleViewAdapter.AdapterCallback {

    private FragmentCustomerSearchBinding binding;
    private DirectoryReycleViewAdapter recyclerViewAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Cache cache;
    /**
     * Created with the activity on the main thread, so filterTask runs there and can touch the
     * views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Holds the newest server request; each fetch cancels the one before it.
     */
    private Call<Onres_Customer> call;
    /**
     * Passed unchanged to the adapter; it stays empty unless the caller supplies the extra.
     */
    private String pageFlag = "";
    /**
     * Never null: it starts empty and is only set from Editable.toString(), so search.equals("")
     * below is safe to call.
     */
    private String searchText = "";
    /**
     * The next page to request. filterTask resets it to 1, and a server reply with rows raises it.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentCustomerSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        cache = Cache.getInstance(this);
        if (getIntent().getStringExtra("pageFlag") != null) {
            pageFlag = getIntent().getStringExtra("pageFlag");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewAdapter = new DirectoryReycleViewAdapter(this, new ArrayList<>(), pageFlag, this);
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // Both sources use the same mPage: the database rows are appended rather than
                // replacing the list, and the server is asked for that page.
                fetchCustomerFromDB(searchText, mPage, false);
                fetchCustomerFromAPI(searchText, mPage);
            }
        };
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(recyclerViewAdapter);
        binding.recyclerview.addOnScrollListener(endlessRecyclerOnScrollListener);

        binding.linBtnBack.setOnClickListener(v -> finish());
        binding.btnFilter.setOnClickListener(v -> {
            // Drops any search still waiting from typing, so pressing Filter runs the search once,
            // right away.
            mHandler.removeCallbacks(filterTask);
            mHandler.post(filterTask);
        });
        binding.btnSelectAll.setOnClickListener(v -> {
            Intent intent = new Intent();
            // This result carries no "customer" extra, only the raw text, so the caller tells the
            // two kinds of result apart by the key.
            intent.putExtra("customer_name", binding.tvSearch.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        binding.tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                // Typing restarts the wait, so one search runs a second after the last key.
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 1000);
            }
        });

        // The first listing runs with an empty search text, so page 1 is shown unfiltered.
        mHandler.postDelayed(filterTask, 100);
    }

    @Override
    protected void onDestroy() {
        // The request is cancelled and any queued filterTask removed, so neither one runs after
        // the screen is gone.
        if (call != null) call.cancel();
        mHandler.removeCallbacks(filterTask);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.from_left_to_right, R.anim.from_right_to_left);
    }

    /**
     * Starts a fresh listing from page 1.
     */
    private final Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            // The list is cleared and the scroll listener reset before the new page 1 fetches
            // start, so no rows from the old search stay on screen.
            recyclerViewAdapter.clear();
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            fetchCustomerFromDB(searchText, mPage, true);
            fetchCustomerFromAPI(searchText, mPage);
        }
    };

    private void fetchCustomerFromDB(String search, int offset, boolean replaceAll) {
        // The offset argument receives mPage, a page number, and passes it unchanged. Rows are
        // further narrowed by the cached employee_id and company.
        DBHelper localDB = new DBHelper(Constants.getMPID(), this);
        List<Customer> customerList = localDB.getCustomer2Instore(cache.getString("employee_id"), search, offset, cache.getString("company"));
        // An empty result leaves the adapter alone. On a fresh search the adapter has already been
        // cleared by filterTask.
        if (customerList.size() != 0) {
            appendToList(customerList, replaceAll);
        }
    }

    private void fetchCustomerFromAPI(String search, final int page) {
        binding.loaderLayout.setVisibility(View.VISIBLE);

        HashMap<String, String> prams = new HashMap<>();
        prams.put("user_id", cache.getString("user_id"));
        prams.put("token", cache.getString("mobile_token"));
        prams.put("db_identifier", Constants.getDbIdentifier());
        prams.put("mobile", "1");
        prams.put("limit", "20");
        prams.put("page", String.valueOf(page));
        prams.put("store_id", cache.getString("store_id"));
        // With no text typed, the search key is left out, so the server is asked for all
        // customers, 20 per page.
        if (!search.equals("")) {
            prams.put("search", search);
        }

        // Cancelled so that, for example, a search typed while a load-more request is pending
        // replaces it instead of appending stale rows.
        if (call != null) call.cancel();
        call = ApiClient.getClient(cache.getString("mobile_token"), this).create(ApiInterface.class).getCustomer2(prams);
        call.enqueue(new Callback<Onres_Customer>() {
            @Override
            public void onResponse(@NonNull Call<Onres_Customer> call, @NonNull Response<Onres_Customer> response) {
                binding.loaderLayout.setVisibility(View.GONE);
                Timber.d("|SUCCESS fetchCustomerFromAPI| >> " + new Gson().toJson(response.body()));
                // An empty reply leaves mPage unchanged, so the next scroll asks for the same page
                // again.
                if (response.body() == null || response.body().getResult() == null) {
                    return;
                }
                List<Customer> result = response.body().getResult();
                if (result.size() != 0) {
                    // Every returned customer is stored locally, including those the filter below
                    // leaves off the screen.
                    new DBHelper(Constants.getMPID(), CustomerSearchActivity.this).insertCustomerInstore(result);
                    List<Customer> filteredList = new ArrayList<>();
                    for (Customer customer : result) {
                        // Customers without a company are not listed.
                        if (customer.getCompany_id() == null || customer.getCompany_id().equals("")) continue;
                        filteredList.add(customer);
                    }
                    appendToList(filteredList, false);
                    // For example, a reply to page 1 with 20 rows sets mPage to 2, ready for the
                    // next onLoadMore.
                    mPage = page + 1;
                } else if (response.body().getAlert() != null) {
                    Toast.makeText(CustomerSearchActivity.this, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Onres_Customer> call, @NonNull Throwable t) {
                // A cancelled call has been replaced by a newer one that showed the loader itself
                // and will hide it, so the loader is left as it is.
                if (call.isCanceled()) return;
                binding.loaderLayout.setVisibility(View.GONE);
                Timber.d("|FAILED fetchCustomerFromAPI| >> " + t);
            }
        });
    }

    private void appendToList(List<Customer> list, boolean replaceAll) {
        // replaceAll is true only on the database fetch that starts a fresh search.
        if (replaceAll) {
            recyclerViewAdapter.clear();
        }
        recyclerViewAdapter.addAll(list);
        recyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * A row's SELECT returns the chosen customer to the caller.
     */
    @Override
    public void onCallBackDirectoryadapter(HashMap<String, String> map) {
        Intent intent = new Intent();
        intent.putExtra("customer", new Gson().toJson(map));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCallBackDirectoryadapterCustomerModel(Customer customer) {
    }
}
