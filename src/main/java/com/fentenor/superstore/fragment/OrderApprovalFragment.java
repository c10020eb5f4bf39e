/*
 * Shows a paged list of order approval records loaded from a remote API and filtered by a status
 * spinner and a company spinner. onCreateView wires a RecyclerView to an endless scroll listener
 * whose onLoadMore fetches mPage. A change on either spinner resets the paging state and schedules
 * filterTask on mHandler. fetchOrderMemoForApprovalFromApi enqueues a Retrofit call built from the
 * cached user credentials and both spinner selections. A successful response appends parsed rows,
 * shows the list and advances mPage. The shared state (mPage, call, listAdapter) is reset by
 * filter changes and refresh(), and onDestroyView cancels the pending call and debounce task.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.OrderTransferApproval;
import com.fentenor.businesspack_db.oncall_model.Onres_OrderTranferApprovalJson;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.OrderMemoListAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class OrderApprovalFragment extends Fragment {
    /**
     * State codes passed to hideShow, whose switch matches the literals 0, 1 and 2, so these
     * values must stay in step with those cases.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    /**
     * Static, so shared by every instance of this fragment; context is set in onCreateView and
     * cleared again in onDestroyView.
     */
    static Cache cache;
    static Context context;
    private static String TAG = OrderApprovalFragment.class.getSimpleName();
    /**
     * Holds the most recent request so that a filter change or onDestroyView can cancel it; each
     * fetch replaces it.
     */
    Call<Onres_OrderTranferApprovalJson> call;

    LinearLayout lin_no_results;
    ProgressBar progress_cycle;
    private View mView;
    /**
     * Next page to request: starts at 1, moves to page + 1 only after a successful response, and
     * goes back to 1 on a filter change or refresh.
     */
    private int mPage = 1;
    private Handler mHandler;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private LinearLayoutManager mLayoutManager;
    private OrderMemoListAdapter listAdapter;
    ListView approvalListView;
    private ProgressBar itemProgressBar, itemBottomProgressBar;
    private Spinner spinner_filterstatus, spinner_filtercompany;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Cancelling the call and removing filterTask keeps a late response or a delayed fetch from
     * touching views that are being torn down.
     */
    @Override
    public void onDestroyView() {
        if (call != null){
            call.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(filterTask);
        }
        context = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // The cast to Main2Activity below and later in the callbacks depends on this container's
        // context being that activity.
        this.context = container.getContext();
        mView = inflater.inflate(R.layout.fragment_order_approval, container, false);
        // The "user" cache supplies the user_id and mobile_token sent with every request.
        cache = Cache.open("user");
        ButterKnife.bind(this, mView);

        mHandler = new Handler();
        ((Main2Activity) context).changeTitle(13);

        lin_no_results = mView.findViewById(R.id.lin_no_results);
        progress_cycle = mView.findViewById(R.id.progress_cycle);

        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);

        spinner_filtercompany = mView.findViewById(R.id.spinner_filtercompany);
        spinner_filterstatus = mView.findViewById(R.id.spinner_filterstatus);

        mLayoutManager = new LinearLayoutManager(getContext());

        // onLoadMore asks for mPage, which holds the page after the last one that succeeded; after
        // page 1 loads, mPage is 2, so reaching the end of the list requests page 2.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                fetchOrderMemoForApprovalFromApi(mPage);
            }

        };

        ArrayAdapter<CharSequence> adapter_list_company = ArrayAdapter
                .createFromResource(getActivity().getBaseContext(), R.array.list_company,
                        android.R.layout.simple_spinner_item);
        adapter_list_company.
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filtercompany.setAdapter(adapter_list_company);
        spinner_filtercompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Resets paging for the new filter: page 1, drop the in-flight request, empty the
                // list, and reset the scroll listener so it can fire again for the new results.
                mPage = 1;
                call.cancel();
                listAdapter.clear();
                listAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.reset();

                // Removing before posting means quick successive selections leave only one pending
                // fetch, run 500 ms after the last selection.
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<CharSequence> adapter_list_approval_status = ArrayAdapter
                .createFromResource(getActivity().getBaseContext(), R.array.list_approval_status,
                        android.R.layout.simple_spinner_item);
        adapter_list_approval_status.
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filterstatus.setAdapter(adapter_list_approval_status);
        spinner_filterstatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Same reset and 500 ms debounce as the company spinner, so either filter restarts
                // the list from page 1.
                mPage = 1;
                call.cancel();
                listAdapter.clear();
                listAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.reset();

                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        ArrayList<OrderTransferApproval> orderTransferApprovals = new ArrayList<>();
        listAdapter = new OrderMemoListAdapter(orderTransferApprovals, getContext(), recyclerView, "ordermemo_approval", this);
        recyclerView.setAdapter(listAdapter);
        // Initial load of page 1 using the spinners' default selections.
        fetchOrderMemoForApprovalFromApi(mPage);
        return mView;
    }

    /**
     * Reads mPage when it runs, not when it is posted, so it picks up the 1 set by the spinner
     * listeners.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            fetchOrderMemoForApprovalFromApi(mPage);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows a loading indicator, builds the form fields and enqueues the request; the callback
     * appends rows and sets mPage, so the caller gets no return value.
     */
    private void fetchOrderMemoForApprovalFromApi(final int page) {
        if (lin_no_results.getVisibility() == View.VISIBLE)
            lin_no_results.setVisibility(View.GONE);

        // At 20 or more items (one full page, matching the limit sent below), the bottom bar marks
        // a load-more; with fewer, the central bar shows a first-page load.
        if (listAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        Map<String, String> fields = new HashMap<>();
        fields.put("user_id", cache.getString("user_id"));
        fields.put("token", cache.getString("mobile_token"));
        fields.put("db_identifier", Constants.getDbIdentifier());
        // Built from the visible text of both selections; choices A and B give "status = 'A' AND
        // subsidiary = 'B'".
        fields.put("where", "status = '"+spinner_filterstatus.getSelectedItem().toString()+"' AND subsidiary = '"+spinner_filtercompany.getSelectedItem().toString()+"'");
        fields.put("page", String.valueOf(page));
        fields.put("limit", String.valueOf(20));
        Timber.d("PARAMS :" + fields);

        // The new call is stored in the field before enqueueing so a filter change or
        // onDestroyView can cancel it.
        call = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class).getOrderMemoApprovalJson(fields);
        call.enqueue(new Callback<Onres_OrderTranferApprovalJson>() {
            @Override
            public void onResponse(Call<Onres_OrderTranferApprovalJson> call, Response<Onres_OrderTranferApprovalJson> response) {
                // Both bars are hidden before the early returns so they clear even when the
                // response is ignored.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                // An empty body or a hidden fragment leaves the list and mPage unchanged, so the
                // next load-more asks for the same page again.
                if (response.body() == null || !isVisible()) return;
                Timber.d("|SUCCESS| here>> " + new Gson().toJson(response.body()));

                // A server alert is shown instead of data; if it contains "invalid token" in any
                // case, the user is logged out. Either way nothing is appended and mPage stays.
                if(response.body().getAlert() != null){
                    Toast.makeText(context, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                    if(response.body().getAlert().toLowerCase().contains("invalid token")){
                       ((Main2Activity) context).forceLogout();
                    }
                    return;
                }

                appendJsonToList(response.body().getResult());
                hideShow(VIEW_LIST);
                // The only place mPage advances, so a page counts as loaded only after its rows
                // are added.
                mPage = page + 1;
            }

            @Override
            public void onFailure(Call<Onres_OrderTranferApprovalJson> call, Throwable t) {
                // Cancelled calls come from filter changes or teardown and return without touching
                // views or showing a toast.
                if (call.isCanceled()) return;
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                // Shows the no-result panel only when nothing is loaded yet, so earlier pages stay
                // visible after a later page fails.
                if (listAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                }

                // Sets mPage to the failed page number, so the next load-more retries that page.
                if (t instanceof ApiClient.NoConnectivityException) {
                    int pages = page;
                    mPage = pages;
                }
                Toast.makeText(context, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    /**
     * Exactly one of the progress circle, the no-result panel and the list is visible after each
     * case.
     */
    private void hideShow(int view) {
        switch (view) {
            case 0: //List
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case 1:
                progress_cycle.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
            case 2:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    private void appendToList(ArrayList<OrderTransferApproval> orderSummaries) {
        listAdapter.addAll(orderSummaries);
        listAdapter.notifyDataSetChanged();

        if (listAdapter.getItemCount() == 0) {
            hideShow(VIEW_NO_RESULT);
        } else {
            hideShow(VIEW_LIST);
        }


    }

    /**
     * Each JsonObject is mapped by Gson to an OrderTransferApproval and added one at a time,
     * followed by a single notify. An empty array adds nothing, and the no-result panel shows only
     * if the adapter is still empty overall.
     */
    private void appendJsonToList(ArrayList<JsonObject> jsons) {
        for (JsonObject json : jsons) {
            OrderTransferApproval orders = new Gson().fromJson(json, OrderTransferApproval.class);
            listAdapter.add(orders);

        }
        listAdapter.notifyDataSetChanged();

        if (listAdapter.getItemCount() == 0) {
            hideShow(VIEW_NO_RESULT);
        } else {
            hideShow(VIEW_LIST);
        }

        Timber.d("ADAPTER COUNT : " + listAdapter.getItemCount());

    }

    public void insertOrderMemoApprovalToDB(ArrayList<JsonObject> result) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());

    }

    public void fetchOrderMemoApprovalFromDB(int page) {
        Timber.d("Fetching from DB.");
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
    }


    /**
     * Restarts from page 1 and fetches immediately, without the 500 ms delay the spinners use.
     */
    public void refresh() {
        mPage = 1;
        listAdapter.clear();
        listAdapter.notifyDataSetChanged();
        fetchOrderMemoForApprovalFromApi(mPage);
    }
}
