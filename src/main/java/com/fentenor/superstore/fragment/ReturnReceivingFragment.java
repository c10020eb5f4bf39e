/*
 * Shows the product lines of one return slip and sends the slip back to the server marked as
 * received. newInstance puts the slip into the fragment arguments, onCreate reads it back, and
 * onCreateView fills the list adapter from its product_details. onCreateView also hides the action
 * row when the slip is already approved or received. Tapping go calls submitReturnSlip. It copies
 * the adapter's rows back into the slip, stamps user and time from the cache, and posts the slip
 * with Retrofit while a progress dialog is shown. The response then decides between forced logout,
 * leaving the screen, or a toast. The pending call is kept in a field so onDestroy can cancel it.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.ReturnSlipCouch;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ReturnReceivingListAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ReturnReceivingFragment extends Fragment {
    @BindView(R.id.recyclerListview)
    RecyclerView recyclerView;
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;
    @BindView(R.id.itemProgressBar)
    ProgressBar itemProgressBar;
    @BindView(R.id.itemBottomProgressBar)
    ProgressBar itemBottomProgressBar;
    @BindView(R.id.lin_btn_functions)
    LinearLayout lin_btn_functions;
    @BindView(R.id.go_btn)
    Button go_btn;
    @BindView(R.id.rs_no)
TextView rs_no;
    private LinearLayoutManager mLayoutManager;
    private ReturnReceivingListAdapter recyclerViewAdapter;
    private Context mContext;
    private View mView;
    private Cache cache;
    private ReturnSlipCouch returnSlipCouch;
    private Handler mHandler;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Holds the in-flight submit so onDestroy can cancel it; it is replaced on each submit.
     */
    private Call<HashMap<String, String>> call;
    private Unbinder unbinder;
    private Bundle bundle;
    private ArrayList<HashMap<String, String>> transaction_details = new ArrayList<HashMap<String, String>>();
    private String TAG = "ReturnReceivingFragment";
    /**
     * Status codes taken by hideShow: 0 shows the list, 1 the progress spinner, 2 the no-results
     * panel.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    public String where = "";
    /**
     * Bundle key under which newInstance stores the slip and onCreate reads it back.
     */
    public static final String RETURN_SLIP = "return_slip";
    private int mPage = 1;

    /**
     * The binding class routes debounced go_btn taps here.
     */
    @OnClick(R.id.go_btn)
    void go() {
        submitReturnSlip();
        return;
    }

    public void onDestroy() {
        Call<HashMap<String, String>> call2 = this.call;
        if (call2 != null) {
            // A cancelled Retrofit call still reports through onFailure, which checks for a
            // missing context before it uses one.
            call2.cancel();
        }
        super.onDestroy();
    }

    public void onDestroyView() {
        // Nulls every bound view field, so no view may be touched after this; calling it twice
        // throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    public void onResume() {
        super.onResume();
        mPage = 1;
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Exactly one of the three views is made visible per known code; any other status leaves
     * visibility unchanged.
     */
    private void hideShow(int status) {
        if (status != 0) {
            if (status != 1) {
                if (status == 2) {
                    progress_cycle.setVisibility(View.GONE);
                    lin_no_results.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                progress_cycle.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            progress_cycle.setVisibility(View.GONE);
            lin_no_results.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public static ReturnReceivingFragment newInstance(ReturnSlipCouch returnSlipCouch) {
        ReturnReceivingFragment rrf = new ReturnReceivingFragment();
        Bundle args = new Bundle();
        // putSerializable stores the slip under RETURN_SLIP, so onCreate gets back a restored slip
        // rather than the caller's object reference.
        args.putSerializable(RETURN_SLIP, returnSlipCouch);
        rrf.setArguments(args);
        return rrf;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments returnSlipCouch stays null and onCreateView dereferences it, so the
        // fragment has to be created through newInstance.
        if (getArguments() != null) {
            returnSlipCouch = (ReturnSlipCouch) getArguments().getSerializable(RETURN_SLIP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container must be non-null here, or this line throws.
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_return_receiving, container, false);
        cache = Cache.open("user");
        mHandler = new Handler();
        cache = Cache.getInstance(mContext);
        unbinder = ButterKnife.bind(this, mView);
        bundle = getArguments();
        ((Main2Activity) getContext()).changeTitle(16);
        mLayoutManager = new LinearLayoutManager(mContext);
        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts from the slip's product_details; submitReturnSlip later reads the
        // edited rows back with getAll.
        recyclerViewAdapter = new ReturnReceivingListAdapter(mContext, returnSlipCouch.product_details, recyclerView);
        recyclerView.setAdapter(recyclerViewAdapter);
        rs_no.setText(String.valueOf(returnSlipCouch.return_slip_number));
        // The match ignores case, so the "Received" written by submitReturnSlip also hides the
        // row. A null status would throw here.
        if(returnSlipCouch.status.equalsIgnoreCase("approved") || returnSlipCouch.status.equalsIgnoreCase("received")){
            lin_btn_functions.setVisibility(View.GONE);
        }else{
            lin_btn_functions.setVisibility(View.VISIBLE);
        }
        return mView;
    }

    private void submitReturnSlip(){
        // Copies the rows as currently edited in the list back into the slip before it is sent.
        returnSlipCouch.product_details = recyclerViewAdapter.getAll();
        returnSlipCouch.is_received = "true";
        returnSlipCouch.user_id = cache.getString("user_id");
        returnSlipCouch.token = cache.getString("mobile_token");
        returnSlipCouch.db_identifier = Constants.getDbIdentifier();
        returnSlipCouch.is_mobile = "true";
        returnSlipCouch.status = "Received";
        returnSlipCouch.received_by = cache.getString("user_id");
        returnSlipCouch.received_by_name =cache.getString("firstname") + " " + cache.getString("lastname");
        returnSlipCouch.received_dated_at = GeneralUtils.getTimestamp();
        // The dialog opens before the request; every branch of both callbacks below dismisses it.
        ProgressDialogUtils.showDialog("Sending Returns ,\n Please wait.", getContext());
        call = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class).createReturnSlip(returnSlipCouch);
        call.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                Timber.d("|SUCCESS| >> " + response);
                if (response.body() != null) {
                    Map<String, String> responseMap = response.body();
                    // A non-empty alert means the session is rejected: the user is told, logged
                    // out, and nothing else in the response is read.
                    if (responseMap.get("alert") != null) {
                        if (!responseMap.get("alert").equals("")) {
                            ProgressDialogUtils.dismissDialog();
                            Toast.makeText(getContext(), response.body().get("alert").toString(), Toast.LENGTH_SHORT).show();
                            ((Main2Activity) getContext()).forceLogout();
                            return;
                        }
                    }
                    // Only a "return" message containing "Successfully" closes the screen; for
                    // example "Return Successfully Received" pops the back stack, while any other
                    // text is only toasted and the user stays here.
                    if (responseMap.containsKey("return")) {
                        if (responseMap.get("return").contains("Successfully")) {
                            Toast.makeText(getContext(), responseMap.get("return"), Toast.LENGTH_SHORT).show();
                            getFragmentManager().popBackStack();
                        } else {
                            Toast.makeText(getContext(), responseMap.get("return"), Toast.LENGTH_SHORT).show();
                        }
                        ProgressDialogUtils.dismissDialog();
                    } else {
                        ProgressDialogUtils.dismissDialog();
                        Toast.makeText(getContext(), "Sending Failed.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ProgressDialogUtils.dismissDialog();
                    Toast.makeText(getContext(), "Sending Failed.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                // Any transport failure shows this toast and switches to section 1, unless the
                // fragment is already detached, e.g. after cancellation from onDestroy.
                if (getContext() == null) {
                    // Even when the fragment is detached, the dialog is still dismissed so it does
                    // not stay on screen.
                    ProgressDialogUtils.dismissDialog();
                    return;
                }
                Toast.makeText(getContext(), "Saved offline.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| >> " + t.toString());
                ProgressDialogUtils.dismissDialog();
                ((Main2Activity) getContext()).onSectionAttached(1);
            }
        });

    }
}
