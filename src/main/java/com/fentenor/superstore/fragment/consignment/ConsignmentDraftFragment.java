/*
 * Lists consignment draft order memos that Main2Activity reads from its cache, shown in a ListView
 * through SalesReqAdapter in "consignment_draft" mode. The view reuses the sales order request
 * layout with the header set to "Recon Drafts" and the button and both filter spinners hidden. A
 * selection in the type spinner maps to a due range and calls fetchCollectioDueAPI, which shows
 * progress and posts a sales order request; the success callback logs the body and returns when
 * the fragment is not visible. The hosting activity must be a Main2Activity, since it is cast for
 * the title, the cache read and the shared showProgress helper.
 */
package com.fentenor.superstore.fragment.consignment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.businesspack_db.oncall_model.Onres_SalesOrder;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.SalesReqAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ConsignmentDraftFragment extends Fragment {
    private View mView;
    private Context mContext;
    private Cache cache;
    private String TAG = "BillingFragment";
    private ProgressBar progress_cycle;
    private ListView lvSORequest;
    private Button getOrderBtn;
    private Bundle bundle;
    SalesReqAdapter salesReqAdapter;
    private LinearLayout lin_no_results;
    Spinner spinner_filterdate,spinner_filtertype;
    TextView lay_header;
    /**
     * Read from the "due_type" argument when arguments exist; stays null otherwise.
     */
    private String due_type;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_sales_order_request, container, false);
        mContext = getActivity();
        cache = Cache.getInstance(getActivity());
        ((Main2Activity) mContext).changeTitle(12);
        bundle = this.getArguments();

        if(bundle!=null){
            due_type=bundle.getString("due_type");
        }

        lay_header=mView.findViewById(R.id.lay_header);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        getOrderBtn=mView.findViewById(R.id.getOrderBtn);
        lvSORequest=mView.findViewById(R.id.lvSORequest);
        lin_no_results = mView.findViewById(R.id.lin_no_results);
        spinner_filterdate=mView.findViewById(R.id.spinner_filterdate);
        spinner_filtertype=mView.findViewById(R.id.spinner_filtertype);

        lvSORequest.setVisibility(View.VISIBLE);

        // The draft list is loaded and shown before the header and hidden controls are set; both
        // happen inside onCreateView, so the screen appears in its final state.
        consignmentDraftList();


        lay_header.setText("Recon Drafts");
        getOrderBtn.setVisibility(View.GONE);
        spinner_filterdate.setVisibility(View.GONE);
        spinner_filtertype.setVisibility(View.GONE);



        // Positions 0, 1 and 2 map to the ranges "0-30", "31-60" and "61-above"; any other
        // position sends no request.
        spinner_filtertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        fetchCollectioDueAPI("0-30");
                        break;
                    case 1:
                        fetchCollectioDueAPI("31-60");
                        break;
                    case 2:
                        fetchCollectioDueAPI("61-above");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        return mView;
    }

    private void consignmentDraftList(){
        // Drafts come only from the activity's cache, filtered by the "consignment" key, with no
        // network request.
        List<OrderMemo> orderMemos = ((Main2Activity)mContext).fetchOrderMemoFromCache("consignment");
        Timber.d("ORDER MEMO FROM CACHE >> :" + new Gson().toJson(orderMemos));
        appendToList(orderMemos);

        // An empty cache still sets an empty adapter first, then switches to state 2, the
        // no-results panel.
        if(orderMemos.size() == 0){
            Main2Activity.showProgress(progress_cycle, lvSORequest, 2 , lin_no_results, null);
        }
    }
    private void appendToList(List<OrderMemo> orderMemos) {
        // Each call builds a new adapter over the given list and replaces the previous one, so the
        // list shows only the latest memos.
        salesReqAdapter =new SalesReqAdapter(getActivity(),"consignment_draft",orderMemos);
        lvSORequest.setAdapter(salesReqAdapter);
        salesReqAdapter.notifyDataSetChanged();
    }


    private void fetchCollectioDueAPI(String type) {
        // State 1 puts the spinner in place of the list while the request runs.
        Main2Activity.showProgress(progress_cycle, lvSORequest, 1, lin_no_results, null);

        Map<String, String> data = new HashMap<>();
        data.put("user_id", cache.getString("user_id"));
        data.put("token",cache.getString("mobile_token"));
        data.put("db_identifier", Constants.getDbIdentifier());
        // Sends the range passed in by the spinner, not the due_type field read from the
        // arguments.
        data.put("due_type", type);

        Timber.d("PARAMS :"+ data);
        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"),getContext()).create(ApiInterface.class);
        Call<Onres_SalesOrder> getSalesOrderCall = apiInterface.getSalesOrder(data);
        getSalesOrderCall.enqueue(new Callback<Onres_SalesOrder>() {
            @Override
            public void onResponse(Call<Onres_SalesOrder> call, Response<Onres_SalesOrder> response) {
                Timber.d("|SUCCESS| >> " + response.body());

                if (response.body() != null) {
                    if (!isVisible()) {
                        return;
                    }

                }
            }

            @Override
            public void onFailure(Call<Onres_SalesOrder> call, Throwable t) {
                // Any failure returns to state 2, the no-results panel, and shows a connection
                // toast.
                Main2Activity.showProgress(progress_cycle, lvSORequest, 2, lin_no_results, null);
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }


}
