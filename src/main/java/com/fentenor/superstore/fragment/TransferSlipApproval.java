/*
 * Shows a paged, filterable list of transfer slips for approval, loaded from a remote API twenty
 * rows at a time. Two spinners pick the company and the approval status. Each change resets the
 * page counter, clears the adapter and schedules filterTask on a Handler, which fetches the
 * current page. A fetch builds a parameter map from cached credentials and the filters and
 * enqueues a Retrofit call. On success each JSON row becomes an OrderTransferApproval, is
 * appended, and mPage advances; scrolling near the end runs the same task, while hideShow switches
 * between progress, list and empty views.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class TransferSlipApproval extends Fragment {

    private static String TAG = "TransferSlipApproval";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayout lin_no_results;
    ProgressBar progress_cycle;
    private OrderMemoListAdapter listAdapter;
    ListView approvalListView;
    private View mView;

    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Handler mHandler;
    /**
     * Static, so one reference is shared by every instance of this fragment; onDestroyView cancels
     * it when set.
     */
    private static Call<HashMap<String, String>> call_approve;
    /**
     * The in-flight list request. Each new fetch cancels the previous one so only the latest
     * response fills the list.
     */
    private Call<Onres_OrderTranferApprovalJson> call;
    private ProgressBar itemProgressBar, itemBottomProgressBar;

    /**
     * View states passed to hideShow; each selects which one of progress, list or empty view is
     * visible.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    Context context;
    static Cache cache;
    /**
     * Next page to request, starting at 1. It moves to currentPage + 1 only after a successful
     * response, so a failed page is asked for again on the next load; after page 1 succeeds it is
     * 2.
     */
    private int mPage = 1;
    private Spinner spinner_filtercompany,spinner_filterstatus;
    /**
     * Value placed in the isapproved part of the where clause: empty for "For Approval", "true"
     * for "Approved", "false" for "Disapproved".
     */
    String isapprovedwhere = "";


    public TransferSlipApproval(){}

    @Override
    public void onDestroyView() {
        // Cancelling here makes any pending callback arrive as a cancelled failure, which
        // onFailure ignores, so no view work runs after the views are torn down.
        if(call!=null){
            call.cancel();
        }
        if(call_approve!=null){
            call_approve.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context comes from the container and is later cast to Main2Activity for the title
        // and the forced logout.
        context = container.getContext();
        mView = inflater.inflate(R.layout.fragment_order_approval,container,false);

        cache = Cache.open("user");
        mHandler = new Handler();

        ((Main2Activity) context).changeTitle(14);

        lin_no_results = mView.findViewById(R.id.lin_no_results);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        recyclerView = mView.findViewById(R.id.recyclerView);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);
        spinner_filtercompany = mView.findViewById(R.id.spinner_filtercompany);
        spinner_filterstatus = mView.findViewById(R.id.spinner_filterstatus);

        mLayoutManager = new LinearLayoutManager(getContext());

        // When the listener reports the list end is near, the next page (mPage) is fetched after a
        // 100 ms delay through the same task the filters use.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                mHandler.postDelayed(filterTask, 100);
            }
        };

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(),
                R.array.list_company,android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filtercompany.setAdapter(adapter);

        spinner_filtercompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Starts over from page 1: clears the rows, resets the scroll listener and
                // debounces the fetch. Any queued filterTask is removed before a new one is posted
                // 500 ms later, so several quick changes lead to one request.
                mPage = 1;
                listAdapter.clear();
                listAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.reset();
                hideShow(VIEW_PROGRESS);
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getActivity().getBaseContext(),
                R.array.list_approval_status,android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filterstatus.setAdapter(adapter2);

        spinner_filterstatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Maps the chosen status label to isapprovedwhere; a label that matches none of
                // the three keeps the previous value.
                if(spinner_filterstatus.getSelectedItem().toString().equals("For Approval")){
                    isapprovedwhere = "";
                }else if(spinner_filterstatus.getSelectedItem().toString().equals("Approved")){
                    isapprovedwhere = "true";
                }else if(spinner_filterstatus.getSelectedItem().equals("Disapproved")){
                    isapprovedwhere = "false";
                }

                mPage = 1;
                listAdapter.clear();
                listAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.reset();
                hideShow(VIEW_PROGRESS);
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);

                // Cancels the running request so a late response for the old filter is not
                // appended to the freshly cleared list.
                if(call!= null){
                    call.cancel();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        ArrayList<OrderTransferApproval> list = new ArrayList<>();
        listAdapter = new OrderMemoListAdapter(list, getContext(), recyclerView, "transferslip_approval", this);
        recyclerView.setAdapter(listAdapter);

        // First load of page 1, with the filter values the spinners hold at this point.
        fetchTransferSlipForApprovalFromApi(mPage);

        return mView;
    }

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
     * Requests one page of 20 rows. With 20 or more rows already shown the bottom bar signals an
     * append; otherwise the central item bar is shown. Any earlier call is cancelled before the
     * new one is enqueued.
     */
    private void fetchTransferSlipForApprovalFromApi(int currentPage) {

        // Show loading progress bar
        if (listAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }
        // The whole list is hidden behind the progress view while any page loads, including later
        // pages.
        hideShow(VIEW_PROGRESS);

        final HashMap params = new HashMap();
        params.put("user_id",cache.getString("user_id"));
        params.put("token",cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        // Combines both filters into one clause; with status "Approved" and company A it becomes
        // "isapproved = 'true' AND subsidiary ='A'".
        params.put("where","isapproved = '"+isapprovedwhere+"' AND subsidiary ='"+spinner_filtercompany.getSelectedItem().toString()+"'");
        params.put("page",String.valueOf(currentPage));
        // The page size of 20 matches the threshold that picks the bottom progress bar.
        params.put("limit",String.valueOf(20));

        Timber.d("PARAMS :"+params);

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);

        if(call!= null){
            call.cancel();
        }

        call = apiService.getTransferslipApprovalJson(params);

        call.enqueue(new Callback<Onres_OrderTranferApprovalJson>() {
            @Override
            public void onResponse(Call<Onres_OrderTranferApprovalJson> call, final Response<Onres_OrderTranferApprovalJson> response) {
                // Both item bars are hidden as soon as any response arrives, before its body is
                // checked.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                // A response is used only when it has a body and the fragment is still visible;
                // otherwise it is dropped without touching the list.
                if (response.body() != null && isVisible()) {
                    Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                    // A non-null alert is treated as a rejected session: its text is shown and the
                    // activity forces a logout, and no rows are appended.
                    if(response.body().getAlert() != null) {
                        Toast.makeText(context, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity) context).forceLogout();
                    }else {
                        appendJsonToList(response.body().getResult());
                        hideShow(VIEW_LIST);
                        // Advances the page only here, so the page counter tracks the last page
                        // that loaded.
                        mPage = currentPage + 1;
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_OrderTranferApprovalJson> call, Throwable t) {
                // Cancelled calls come from a newer request or from view destruction, so they
                // return without touching views or showing a toast.
                if (call.isCanceled()) {
                    return;
                }
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                // Rows that are already loaded stay visible after a failed page; the empty view
                // appears only when nothing has loaded.
                if(listAdapter.getItemCount() == 0){
                    hideShow(VIEW_NO_RESULT);
                }else {
                    hideShow(VIEW_LIST);
                }

                Toast.makeText(context, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }

        });
    }

    /**
     * Exactly one of the three views is visible after a known state; any other value changes
     * nothing.
     */
    private void hideShow(int STATE){
        switch (STATE){
            case VIEW_LIST:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;

            case VIEW_PROGRESS:
                progress_cycle.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;

            case VIEW_NO_RESULT:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * List Modifiers
     **/

    private void appendToList(final ArrayList<OrderTransferApproval> list) {
        // An empty batch shows the empty view and returns before the adapter is touched.
        if (list.size() == 0) {
            hideShow(VIEW_NO_RESULT);
            return;
        }
        listAdapter.addAll(list);
        listAdapter.notifyDataSetChanged();
        if(listAdapter.getItemCount() == 0){
            hideShow(VIEW_NO_RESULT);
        }
    }

    /**
     * Each JSON object is mapped to OrderTransferApproval with Gson and added one by one; the
     * adapter is notified once after the whole batch.
     */
    private void appendJsonToList(final ArrayList<JsonObject> list) {

        for (JsonObject obj : list) {
            OrderTransferApproval orderapproval = new Gson().fromJson(obj, OrderTransferApproval.class);
            listAdapter.add(orderapproval);
        }

        listAdapter.notifyDataSetChanged();
        // The empty view is chosen from the total row count, so an empty later page still keeps
        // earlier rows on screen.
        if(listAdapter.getItemCount() == 0){
            hideShow(VIEW_NO_RESULT);
        }else{
            hideShow(VIEW_LIST);
        }
        Timber.d("ADAPTER COUNT : "+listAdapter.getItemCount());
    }

    /**
     *  SQLite Methods
     */

    public void insertTransferSlipApprovalToDB(final ArrayList<JsonObject> list){
        DBHelper db = new DBHelper(Constants.getMPID(), getContext());
    }

    public void fetchTransferSlipApprovalFromDB(final int currentPage){
        Timber.d("Fetching from DB.");
        hideShow(VIEW_PROGRESS);
        DBHelper db = new DBHelper(Constants.getMPID(), getContext());
        hideShow(VIEW_LIST);
    }

    /**
     * Reads mPage when it runs, not when it is posted, so a reset to 1 made before it runs is the
     * page that gets requested.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            fetchTransferSlipForApprovalFromApi(mPage);
        }
    };

    /**
     * Reloads from page 1 at once, without the Handler delay the spinners use.
     */
    public void refresh(){
        mPage = 1;
        listAdapter.clear();
        listAdapter.notifyDataSetChanged();
        fetchTransferSlipForApprovalFromApi(mPage);
    }

}
