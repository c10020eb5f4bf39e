/*
 * Shows a searchable list of delivery receipts fetched from the server with Retrofit. Each request
 * sends the cached user id and token with a date. A successful reply holds dispatch JSON objects
 * that Gson turns into Dispatch records, and their delivery receipts fill a fresh DeliveryAdapter.
 * hideShow switches the views between list, progress and no-result states. Only the latest request
 * may update them, because each new fetch and onDestroy cancel the pending call, and a server
 * alert ends the session through Main2Activity.forceLogout.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.DeliveryReceipt;
import com.fentenor.businesspack_db.model.Dispatch;
import com.fentenor.businesspack_db.oncall_model.Onres_DispatchJson;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DeliveryAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DeliveryFragment extends Fragment {
    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.spinner_filter)
    Spinner spinner_filter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    private View mView;
    private Context mContext;
    private RecyclerView.LayoutManager mLayoutManager;
    private DeliveryAdapter adapter;
    private Cache cache;
    /**
     * The one pending request, kept so a new fetch or onDestroy can cancel it.
     */
    private Call<Onres_DispatchJson> call;

    /**
     * View states for hideShow; onResume passes the literal 3, which is VIEW_REFRESHING.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    private final int VIEW_REFRESHING = 3;

    void spinnerItemSelected(final Spinner spnr, int position) {
        spinner_filter.getItemAtPosition(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume without the progress bar: state 3 hides the progress and
        // no-result views and shows the list.
        fetchFromApi(3);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A cancelled call reaches onFailure, which returns early, so no views are touched after
        // destruction.
        if (call != null)
            call.cancel();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_delivery, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, rootview);

        // Supplies user_id and mobile_token for every request.
        cache = Cache.open("user");
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter outlives the view, so this first DB and API load runs only while no adapter
        // exists. On first display the onResume fetch that follows cancels this request.
        if (adapter == null) {
            adapter = new DeliveryAdapter(new ArrayList<DeliveryReceipt>(), getContext(), recyclerView);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            fetchFromDB();
            fetchFromApi(VIEW_PROGRESS);
        }

        ArrayAdapter<CharSequence> filterAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(),
                R.array.deliver_status, android.R.layout.simple_spinner_item);
        filterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filter.setAdapter(filterAdapter);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchFromApi(VIEW_REFRESHING);
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // appendJsonToList can swap the adapter; reading the field here filters whichever
                // one is current.
                if (adapter == null) {
                    return;
                }
                adapter.getFilter().filter(s.toString());
            }
        });
        return rootview;
    }

    /**
     * viewProgress is the hideShow state shown while the request is in flight.
     */
    private void fetchFromApi(int viewProgress) {
        hideShow(viewProgress);

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        // The date comes from GeneralUtils.getTimestamp(), reformatted with the pattern "MMM dd,
        // yyyy".
        params.put("date", GeneralUtils.formatTimeStamp("MMM dd, yyyy", GeneralUtils.formatDateOnly(GeneralUtils.getTimestamp())));

        // The token is left out of the logged parameters
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        Timber.d("PARAMS :" + loggedParams);

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);

        // Drops any earlier request so an older reply cannot overwrite a newer one.
        if (call != null) call.cancel();
        call = apiService.getDispatch(params);

        call.enqueue(new Callback<Onres_DispatchJson>() {
            @Override
            public void onResponse(Call<Onres_DispatchJson> call, Response<Onres_DispatchJson> response) {
                // Replies that arrive while the fragment is not visible are ignored.
                if (response.body() != null && isVisible()) {
                    Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                    // A non-null alert means the session is rejected: the alert text is shown, the
                    // user is logged out and the list is left as it was.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                        return;
                    }

                    hideShow(VIEW_LIST);
                    appendJsonToList(response.body().getResult());
                    insertToDB(response.body().getResult());
                } else if (isVisible()) {
                    // An empty body keeps any existing rows; with no rows, the no-result view
                    // appears.
                    if (adapter.getItemCount() == 0)
                        hideShow(VIEW_NO_RESULT);
                    else
                        hideShow(VIEW_LIST);
                    swipeContainer.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<Onres_DispatchJson> call, Throwable t) {
                // Cancelled calls come from a newer fetch or onDestroy and fail silently.
                if (call.isCanceled())
                    return;
                if (adapter.getItemCount() == 0)
                    hideShow(VIEW_NO_RESULT);
                else
                    hideShow(VIEW_LIST);

                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    private void hideShow(int viewProgress) {
        // Only VIEW_LIST stops the swipe indicator; VIEW_REFRESHING leaves it spinning until the
        // reply arrives, and an unknown state changes nothing.
        switch (viewProgress) {
            case VIEW_LIST:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                swipeContainer.setRefreshing(false);
                break;
            case VIEW_PROGRESS:
                // The list stays visible under the progress bar, so old rows remain on screen.
                progress_cycle.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case VIEW_NO_RESULT:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case VIEW_REFRESHING:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void appendToList(ArrayList<DeliveryReceipt> deliveryReceipts) {
        // An empty input shows the no-result view and leaves the current rows untouched; otherwise
        // rows are added to the existing adapter.
        if (adapter == null)
            return;

        if (deliveryReceipts.size() == 0) {
            hideShow(VIEW_NO_RESULT);
            return;
        }

        adapter.addAll(deliveryReceipts);
        adapter.notifyDataSetChanged();

        if (adapter.getItemCount() == 0)
            hideShow(VIEW_NO_RESULT);
    }

    private void appendJsonToList(ArrayList<JsonObject> dispatches) {
        // An empty result shows the no-result view and keeps the old adapter.
        if (dispatches.size() == 0) {
            hideShow(VIEW_NO_RESULT);
            return;
        }

        /**
         * Converts JsonObject to Dispatch Object
         */
        Gson gson = new Gson();
        Dispatch dispatch;

        // A fresh adapter replaces the old one, so each reply shows only its own receipts instead
        // of adding to earlier ones.
        adapter = new DeliveryAdapter(new ArrayList<DeliveryReceipt>(), getContext(), recyclerView);
        recyclerView.setAdapter(adapter);

        for (JsonObject json : dispatches) {
            dispatch = gson.fromJson(json, Dispatch.class);
            // Each dispatch adds all its receipts; two dispatches with 3 and 2 receipts give 5
            // rows.
            adapter.addAll(dispatch.getDelivery_receipts());
        }


    }

    public void insertToDB(ArrayList<JsonObject> json) {
        // Opens a DBHelper keyed by Constants.getMPID().
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
    }

    public void fetchFromDB() {
        Timber.d("Fetching from DB.");
        // Both switches happen in one synchronous call, so the list state is what ends up on
        // screen.
        hideShow(VIEW_PROGRESS);
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        hideShow(VIEW_LIST);
    }
}
