/*
 * Lists receiving records fetched from the server, sorted with the highest receiving number first,
 * and offers a button that opens the supplier list to start a new receiving. onCreateView binds
 * the views and installs an empty adapter and the filter spinner, then calls fetchReceiving. That
 * method sends an asynchronous request, and its callback converts each JSON object to a
 * PurchaseOrder, sorts the orders and refills the adapter. hideShow switches between the progress,
 * list and no-result states. The pending call is kept in a field so onDestroy can cancel it.
 */
package com.fentenor.superstore.fragment.receiving;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.model.PurchaseOrder;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ReceivingListAdapter;
import com.fentenor.superstore.fragment.SupplierListFragment;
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

public class ReceivingFragment extends Fragment {

    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.go_btn)
    Button go_btn;
    @BindView(R.id.spinner_filter)
    Spinner spinner_filter;
    @BindView(R.id.lv_receiving)
    RecyclerView recyclerView;
    @BindView(R.id.create_receiving)
    Button create_receiving_btn;

    private final String TAG = "ReceivingFragment";

    private View mView;
    private Context mContext;
    /**
     * Kept so onDestroy can cancel an unfinished request.
     */
    private Call<Onres_Dynamic> call;
    private Cache cache;
    private ReceivingListAdapter receiveListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * State codes for hideShow; each one makes exactly one of the progress bar, the no-result
     * panel and the list visible.
     */
    private final int VIEW_LIST = 0, VIEW_PROGRESS = 1, VIEW_NO_RESULT = 2;

    public ReceivingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_receiving, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);

        // The cache must be open before fetchReceiving runs below, because it reads user_id and
        // mobile_token from it.
        cache = Cache.open("user");

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // relayout on each update.
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        ArrayList<PurchaseOrder> list = new ArrayList<>();
        // The adapter starts empty; appendJsonToList later fills it with clear and addAll.
        receiveListAdapter = new ReceivingListAdapter(list, getContext(), recyclerView);
        recyclerView.setAdapter(receiveListAdapter);
        receiveListAdapter.notifyDataSetChanged();

        // Filter choices come from the deliver_status array resource.
        ArrayAdapter type_adapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.deliver_status, android.R.layout.simple_spinner_item);
        type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filter.setAdapter(type_adapter);

        // Called last because the callback touches the adapter and the views set up above.
        fetchReceiving();

        GeneralUtils.setupParent(view, mContext);
        return view;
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
        // Cancelling makes the callback's onFailure return early on isCanceled, so no toast or
        // view change happens after the fragment is gone.
        if (call != null) call.cancel();
        super.onDestroy();
    }

    /**
     * Shows the progress state, then builds the request parameters from the cache and constants
     * and sends the request asynchronously.
     */
    private void fetchReceiving() {
        hideShow(VIEW_PROGRESS);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("mobile", 1);
        params.put("token", cache.getString("mobile_token"));

        // The mobile token goes both to the client and, above, into the parameters.
        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);
        call = apiService.getReceiving(params);

        // On Android, Retrofit runs these callbacks on the main thread, so they can change views
        // directly.
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                if (response != null && response.body() != null) {
                    // A non-null alert is shown and then forceLogout is called; returning here
                    // leaves the list unchanged.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                        return;
                    }
                    hideShow(VIEW_LIST);
                    // The list state is shown first, and appendJsonToList switches to no-result if
                    // the array turns out empty.
                    appendJsonToList(response.body().getJsonObjectResult());
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // Failures caused by onDestroy's cancel are ignored; any other failure shows
                // no-result and a connection message.
                if (call.isCanceled()) return;
                hideShow(VIEW_NO_RESULT);
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An empty result shows the no-result panel. Otherwise each object is mapped to a
     * PurchaseOrder with Gson, the orders are sorted by receiving number in descending order, and
     * they replace the adapter's contents.
     */
    private void appendJsonToList(ArrayList<JsonObject> results) {
        if (results.size() == 0) {
            hideShow(VIEW_NO_RESULT);
            return;
        }

        ArrayList<PurchaseOrder> purchaseOrders = new ArrayList<>();
        for (JsonObject json : results) {
            PurchaseOrder order = (new Gson()).fromJson(json, PurchaseOrder.class);
            purchaseOrders.add(order);
        }

        // Explicit comparisons avoid the overflow that subtracting two ints can cause. For
        // example, receiving numbers 3, 10 and 7 are ordered as 10, 7, 3, and equal numbers
        // compare as 0.
        Collections.sort(purchaseOrders, new Comparator<PurchaseOrder>() {
            @Override
            public int compare(PurchaseOrder order, PurchaseOrder t1) {
                // DESC
                int int1 = order.getReceiving_number();
                int int2 = t1.getReceiving_number();
                if (int1 > int2) {
                    return -1;
                } else if (int1 < int2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        // Clearing first makes each fetch replace the list rather than add to it.
        receiveListAdapter.clear();
        receiveListAdapter.addAll(purchaseOrders);
        receiveListAdapter.notifyDataSetChanged();
    }

    /**
     * A code other than the three constants changes nothing.
     */
    private void hideShow(int INTENT) {
        switch (INTENT) {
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

    @OnClick(R.id.go_btn)
    void filterList() {

    }

    @OnClick(R.id.create_receiving)
    void create() {
        // Replaces this list with the supplier list and adds to the back stack, so Back returns
        // here. The entry name is the same one that ReceivingFormFragment.next uses.
        SupplierListFragment fragment = SupplierListFragment.newInstance();
        FragmentManager manager = ((Main2Activity) mContext).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment).addToBackStack("ReceivingFormFragment");
        transaction.commit();
    }

    @OnItemSelected(R.id.spinner_filter)
    void spinnerItemSelected(Spinner spinner, int position) {
        spinner_filter.getItemAtPosition(position);
    }
}
