/*
 * Shows order transfer approvals with status "For Verification". onCreateView first fills the
 * adapter from the local database and then asks the server through Retrofit. Returned JSON items
 * are added to the same adapter and also written to the database. hideShow switches between
 * progress, list and no-result states by toggling the visibility of three views. The pending
 * request is kept in a field so a newer request or onDestroy can cancel it. A server alert logs
 * the user out through the hosting activity.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.OrderTransferApproval;
import com.fentenor.businesspack_db.oncall_model.Onres_OrderTranferApprovalJson;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.OrderConfirmationAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class StockConfirmationFragment extends Fragment {

    /**
     * The hosting activity, set in onCreateView; used for toasts and, on an alert, cast to
     * Main2Activity, so the host must be that class.
     */
    private Context mContext;

    /**
     * Opened in onCreateView; supplies user_id and mobile_token for the request and the API
     * client.
     */
    private Cache cache = null;

    /**
     * Starts empty; rows from the database and from the server are both added to it, and its item
     * count decides between the list and no-result states.
     */
    private OrderConfirmationAdapter adapter;

    private View mView;

    @BindView(R.id.lv_receiving)
    RecyclerView recyclerView;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;

    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;

    @BindView(R.id.spinner_filter) Spinner spinner_filter;

    /**
     * The one request in flight. Cancelling it makes Retrofit report onFailure with isCanceled
     * true, which the callback ignores.
     */
    private Call<Onres_OrderTranferApprovalJson> call;

    //recycler view
    private RecyclerView.LayoutManager mLayoutManager;

    //view states for hideShow
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    @BindView(R.id.go_btn) Button go_btn;

    /**
     * Called by the binding class on each spinner selection with the chosen position.
     */
    void spinnerItemSelected(Spinner spinner, int position){
        spinner_filter.getItemAtPosition(position);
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
        // Cancels the pending request so its callback does not run against a destroyed fragment.
        if (call != null) call.cancel();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_confirmation, container, false);
        mContext = getActivity();
        // Binding must come before any use of recyclerView, spinner_filter or the state views
        // below.
        ButterKnife.bind(this, mView);
        cache = Cache.open("user");

        // Lets the RecyclerView skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        //array list for recycler view
        adapter = new OrderConfirmationAdapter(new ArrayList<>(), getContext(), recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Spinner entries come from the deliver_status string array resource.
        ArrayAdapter<CharSequence> spinnerArrayAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.deliver_status, android.R.layout.simple_spinner_item);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filter.setAdapter(spinnerArrayAdapter);

        // Database rows are shown first; the server request then switches back to progress until
        // it answers.
        fetchFromDB();
        fetchOrderMemoForApprovalFromApi();

        return mView;
    }

    @OnClick(R.id.go_btn)
    void filterList(){

    }

    private void fetchOrderMemoForApprovalFromApi(){

        // onResponse or onFailure later replace this state, except for cancelled calls, an
        // invisible fragment or an alert.
        hideShow(VIEW_PROGRESS);
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        // The key and value pair asks the server for records whose status is "For Verification".
        params.put("filter_key", "status");
        params.put("filter_value", "For Verification");

        Timber.d("PARAMS :" + params);

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);
        // Any earlier request is cancelled so only the newest response fills the list.
        if(call!=null) call.cancel();
        call = apiService.getOrderMemoApprovalJson(params);
        call.enqueue(new Callback<Onres_OrderTranferApprovalJson>() {
            @Override
            public void onResponse(Call<Onres_OrderTranferApprovalJson> call, Response<Onres_OrderTranferApprovalJson> response) {
                // A fragment that is no longer visible drops the response without touching the
                // views. A missing body only ends the progress state.
                if (response.body() == null || !isVisible()) {
                    // For example, with 3 rows already loaded from the database the list stays
                    // shown; with 0 the no-result view appears.
                    if (response.body() == null && isVisible()) {
                        if (adapter.getItemCount() == 0) hideShow(VIEW_NO_RESULT);
                        else hideShow(VIEW_LIST);
                    }
                    return;
                }

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                // A non-null alert is shown as a toast and the user is logged out; the result is
                // neither listed nor stored.
                if(response.body().getAlert() != null){
                    Toast.makeText(mContext,response.body().getAlert(),Toast.LENGTH_SHORT).show();
                    ((Main2Activity)mContext).forceLogout();
                    return;
                }else {
                    hideShow(VIEW_LIST);
                    appendJsonToList(response.body().getResult());
                    // The same result is written to the database so the next fetchFromDB can show
                    // it before the server answers.
                    insertToDB(response.body().getResult());
                }

            }

            @Override
            public void onFailure(Call<Onres_OrderTranferApprovalJson> call, Throwable t) {

                // Cancelled calls come from a newer request or onDestroy and must not touch the
                // views.
                if (call.isCanceled()) return;

                // As in onResponse, rows already in the adapter keep the list visible even though
                // the request failed.
                if (adapter.getItemCount() == 0) hideShow(VIEW_NO_RESULT);
                else hideShow(VIEW_LIST);

                Toast.makeText(mContext,"Please check your connection.",Toast.LENGTH_SHORT).show();

                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });

    }

    /**
     * Exactly one of the progress bar, empty view and list is left visible; any other type value
     * changes nothing.
     */
    private void hideShow(int type) {

        switch (type) {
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
     * An empty list shows the no-result state and returns without touching the adapter.
     */
    private void appendToList(ArrayList<OrderTransferApproval> list) {

        if (list.size() == 0) {
            hideShow(VIEW_NO_RESULT);
            return;
        }

        adapter.addAll(list);
        adapter.notifyDataSetChanged();

        if (adapter.getItemCount() == 0) hideShow(VIEW_NO_RESULT);
    }

    /**
     * Each JsonObject is mapped into an OrderTransferApproval by Gson field matching. An empty
     * result only shows no-result when the adapter is also empty, so database rows stay on screen.
     */
    private void appendJsonToList(ArrayList<JsonObject> list){

        if (list.size() == 0) {
            if (adapter.getItemCount() == 0) hideShow(VIEW_NO_RESULT);
            return;
        }

        for (JsonObject singleItem : list) {
            adapter.add(new Gson().fromJson(singleItem, OrderTransferApproval.class));
        }
    }

    /**
     * DBHelper is opened for Constants.getMPID(), and the returned row count is only logged.
     */
    public void insertToDB(ArrayList<JsonObject> json) {

        int count = new DBHelper(Constants.getMPID(), getContext()).insertOrderMemoVerification(json);
        Timber.d("Inserted : (" + count + ") rows");
    }

    /**
     * Runs the database read on the calling thread, which is the main thread when called from
     * onCreateView.
     */
    public void fetchFromDB() {
        Timber.d("Fetching from DB.");

        hideShow(VIEW_PROGRESS);

        // The cast requires getOrderMemoVerification to return an ArrayList.
        appendToList((ArrayList<OrderTransferApproval>) new DBHelper(Constants.getMPID(),getContext()).getOrderMemoVerification());

        hideShow(VIEW_LIST);
    }

}
