/*
 * Shows the user's return slips fetched from the server, with the newest slip number first, and
 * lets the user start a new return. onCreateView binds the views, gives the list an empty adapter,
 * fills the filter spinner from a string array and starts fetchReceiving. hideShow switches
 * between the progress, list and no-result views, so that one of them is visible at a time. The
 * fetch callback maps the JSON results to ReturnSlipCouch, sorts them and replaces the adapter's
 * contents. The host must be a Main2Activity, because the fragment casts its context to that class
 * to change the title, navigate and force a logout.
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
import com.fentenor.businesspack_db.model.ReturnSlipCouch;
import com.fentenor.businesspack_db.oncall_model.Onres_ReturnSlipCouch;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ReturnListAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ReturnFragment extends Fragment{

    private final String TAG = "ReturnFragment";
    /**
     * Codes for the three display states; hideShow maps each code to one visible view.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    @BindView(R.id.spinner_filter)
    Spinner spinner_filter;
    @BindView(R.id.et_search) EditText et_search;
    @BindView(R.id.go) Button go_btn;
    @BindView(R.id.create_return) Button create_return_btn;
    @BindView(R.id.lv_receiving)
    RecyclerView recyclerView;
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;

    private RecyclerView.LayoutManager mLayoutManager;
    private ReturnListAdapter returnListAdapter;
    private Context mContext;
    private View mView;
    private Cache cache;
    /**
     * Held so that onDestroy can cancel a request still in flight.
     */
    private Call<Onres_ReturnSlipCouch> call;

    /**
     * Opens CustomerTabs limited to existing customers, with pageFlag "return_order", and adds it
     * to the back stack so that back returns here.
     */
    @OnClick(R.id.create_return) void create() {
        CustomerTabs receiving = new CustomerTabs();
        Bundle args = new Bundle();
        args.putString("tab_view", CustomerTabs.EXISTING_ONLY);
        args.putString("pageFlag", "return_order");
        receiving.setArguments(args);
        ((Main2Activity) mContext).getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, receiving).addToBackStack("CustomerTabs").commit();
    }

    void spinnerItemSelected(Spinner sp, int position){
        spinner_filter.getItemAtPosition(position);
    }

    @OnClick(R.id.go) void filterList(){
    }
    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onDestroy(){
        // Cancelling makes the callback's onFailure see isCanceled() and return without touching
        // views or showing a toast.
        if (call != null) call.cancel();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_return, container, false); // sets the layout
        // Stored for use in the network callbacks, which toast through it and cast it to
        // Main2Activity.
        mContext = getActivity(); //gets the current context
        ButterKnife.bind(this, mView);

        cache = Cache.open("user");
        ((Main2Activity) ReturnFragment.this.getContext()).changeTitle(16);

        //recycler view for product list - start
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // specify an adapter

        returnListAdapter = new ReturnListAdapter(new ArrayList<ReturnSlipCouch>(), getContext(), recyclerView);
        recyclerView.setAdapter(returnListAdapter);
        returnListAdapter.notifyDataSetChanged();
        //recycler view for product list ends

        ArrayAdapter<CharSequence> myAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(),
                R.array.deliver_status,  android.R.layout.simple_spinner_item);
        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_filter.setAdapter(myAdapter);

        // A new fetch starts each time the view is created, including on return from the back
        // stack.
        fetchReceiving();

        GeneralUtils.setupParent(mView, mContext);

        return mView;
    }

    private void fetchReceiving(){
        // Hides the list and the no-result view while the request runs.
        hideShow(VIEW_PROGRESS);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", cache.getString("user_id"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("is_mobile", true);
        params.put("token", cache.getString("mobile_token"));

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);
        call = apiService.getReturnSlips(params);

        call.enqueue(new Callback<Onres_ReturnSlipCouch>() {
            @Override
            public void onResponse(Call<Onres_ReturnSlipCouch> call, Response<Onres_ReturnSlipCouch> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                if (response == null || response.body() == null) return;

                // A response that carries an alert is shown as a toast; if its text contains
                // "invalid token" in any letter case, for example "Invalid Token", the activity
                // forces a logout.
                if (response.body().getAlert() != null) {
                    Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();

                    if(response.body().getAlert().toLowerCase().contains("invalid token")){
                        ((Main2Activity) mContext).forceLogout();
                    }
                    return;
                }

                // The list becomes visible before the results are added; appendJsonToList switches
                // to the no-result view if the result is empty.
                hideShow(VIEW_LIST);
                appendJsonToList(response.body().getJsonObjectResult());
            }

            @Override
            public void onFailure(Call<Onres_ReturnSlipCouch> call, Throwable t) {
                // A call cancelled in onDestroy ends here silently.
                if (call.isCanceled()) return;
                Timber.e(t, "|FAILURE| fetching return slips");
                hideShow(VIEW_NO_RESULT);
                Toast.makeText(mContext, "Unable to load return slips", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void appendJsonToList(ArrayList<JsonObject> received) {
        // An empty result shows the no-result view and leaves the adapter's old contents
        // untouched.
        if (received.size() == 0) {
            hideShow(VIEW_NO_RESULT);
            return;
        }

        ArrayList<ReturnSlipCouch> list = new ArrayList<>();
        for (JsonObject obj : received) {
            Gson gson = new Gson();
            ReturnSlipCouch user = gson.fromJson(obj, ReturnSlipCouch.class);

            list.add(user);
        }

        // sort by return_slip_number, descending
        Collections.sort(list, new Comparator<ReturnSlipCouch>() {
            @Override
            public int compare(ReturnSlipCouch o1, ReturnSlipCouch o2) {
                if (o1.return_slip_number > o2.return_slip_number)
                    return -1;
                else if (o1.return_slip_number < o2.return_slip_number)
                    return 1;
                else
                    return 0;
            }
        });

        // Replaces the adapter's contents instead of adding to them, so a repeated fetch does not
        // show the slips twice.
        returnListAdapter.clear();
        returnListAdapter.addAll(list);
        returnListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows exactly one of the progress bar, the no-result view or the list; a code other than the
     * three constants changes nothing.
     */
    private void hideShow(int view) {
        switch (view) {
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
}
