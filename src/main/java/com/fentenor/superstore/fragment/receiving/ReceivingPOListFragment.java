/*
 * Lists the purchase-order items for the company named in a passed ReceivingSubmit and turns the
 * delivery quantities entered on those rows into the form's product list before opening
 * ReceivingSummaryFragment. newInstance stores the form and supplier as arguments, onCreate reads
 * them back, and onCreateView binds the views, attaches an empty adapter and starts the fetch at
 * once. The Retrofit callback appends rows to the adapter and uses hideShow to switch between
 * spinner, list and no-result panel. The adapter's item count decides which button is shown: "go"
 * when rows exist, "add products" when none do. Both buttons rebuild the form through
 * getReceivingForm and differ only in the mode value, 0 or 1, passed to the summary fragment.
 */
package com.fentenor.superstore.fragment.receiving;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.PurchaseOrderItem2;
import com.fentenor.businesspack_db.model.ReceivingSubmit;
import com.fentenor.businesspack_db.model.ReceivingSubmitProduct;
import com.fentenor.businesspack_db.model.Supplier;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ReceivingPOItemListAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ReceivingPOListFragment extends Fragment{

    private View mView;
    private Context mContext;
    private Cache cache;
    @BindView(R.id.rv_list) RecyclerView recyclerView;
    @BindView(R.id.lin_no_results) LinearLayout lin_no_results;
    /**
     * Collects the transaction details of every successful response; each response adds to it and
     * nothing in this class clears it.
     */
    private ArrayList<HashMap<String,String>> transaction_details = new ArrayList<>();
    @BindView(R.id.progress_cycle) ProgressBar progress_cycle;
    @BindView(R.id.itemProgressBar) ProgressBar itemProgressBar;
    @BindView(R.id.itemBottomProgressBar) ProgressBar itemBottomProgressBar;
    private LinearLayoutManager mLayoutManager;
    private ReceivingPOItemListAdapter recyclerViewAdapter;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private Handler mHandler;
    /**
     * Holds the most recently enqueued request so onDestroy can cancel it; each fetch replaces it.
     */
    private Call<Onres_Dynamic> call;
    private String TAG = "ReceivingPOListFragment";
    public String where = "";

    /**
     * Option values for hideShow: 0 shows the list, 1 the full-screen spinner, 2 the no-result
     * panel.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    private ReceivingSubmit receivingSubmit;
    private Supplier supplier;
    public static final String RECEIVING_FORM = "receiving_form";
    public static final String SUPPLIER = "supplier";

    @BindView(R.id.lin_btn_functions) LinearLayout lin_btn_functions;
    @BindView(R.id.go_btn) Button go_btn;
    @BindView(R.id.add_products) Button add_products;
    /**
     * Goes up by one after each non-empty response and after a connectivity failure, and is reset
     * to 1 in onResume; it is not part of the request parameters built here.
     */
    private int mPage = 1;
    private Bundle bundle;

    /**
     * The fetch reads receivingSubmit.company_id and getReceivingForm writes into receivingSubmit,
     * so the fragment depends on being created through this method with a non-null form.
     */
    public static ReceivingPOListFragment newInstance(ReceivingSubmit receivingSubmit, Supplier supplier){
        ReceivingPOListFragment fragment = new ReceivingPOListFragment();
        Bundle args = new Bundle();
        args.putSerializable(RECEIVING_FORM, receivingSubmit);
        args.putSerializable(SUPPLIER, supplier);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mode 0 opens the summary with the form as rebuilt from the current rows; the transaction is
     * added to the back stack so Back returns to this list. mContext must be a Main2Activity for
     * the cast to succeed.
     */
    @OnClick(R.id.go_btn)
    void go(){
        ReceivingSummaryFragment nextFrag = ReceivingSummaryFragment.newInstance(getReceivingForm(),supplier,0);
        ((Main2Activity)mContext).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, nextFrag)
                .addToBackStack("ReceivingFormFragment")
                .commit();
    }

    /**
     * Same navigation as go() but with mode 1; this button is shown only when the adapter is empty
     * after a load.
     */
    @OnClick(R.id.add_products)
    void add_btn(){
        ReceivingSummaryFragment nextFrag = ReceivingSummaryFragment.newInstance(getReceivingForm(),supplier,1);
        ((Main2Activity)mContext).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, nextFrag)
                .addToBackStack("ReceivingFormFragment")
                .commit();
    }

    @Override
    public void onDestroy() {
        // Cancelling the pending request keeps its callback from reaching views after the fragment
        // is gone; onFailure sees isCanceled() and returns before touching any view.
        if(call!=null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        mPage = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each handled option leaves exactly one of the spinner, the no-result panel and the list
     * visible; any other value changes nothing.
     */
    private void hideShow(int option){
        switch (option){
            case 0:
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the fetch started in onCreateView reads
        // receivingSubmit.company_id.
        if(getArguments() != null) {
            receivingSubmit = (ReceivingSubmit) getArguments().getSerializable(RECEIVING_FORM);
            supplier = (Supplier) getArguments().getSerializable(SUPPLIER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context comes from the container, so this view must be inflated into a parent; it is
        // used for toasts and cast to Main2Activity for navigation and logout.
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_receiving_po_list, container, false);
        cache = Cache.open("user");
        mHandler = new Handler();
        // The user_id and mobile_token sent with each request are read from this instance.
        cache = Cache.getInstance(mContext);
        // Binding must come before the fetch below, which reads lin_no_results and the progress
        // bars.
        ButterKnife.bind(this, mView);
        bundle = getArguments();

        ((Main2Activity)getContext()).changeTitle(21);

        mLayoutManager = new LinearLayoutManager(mContext);
        ArrayList<PurchaseOrderItem2> custList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts empty; each response appends its rows through appendJsonToList.
        recyclerViewAdapter = new ReceivingPOItemListAdapter(mContext, custList, recyclerView);
        recyclerView.setAdapter(recyclerViewAdapter);
        fetchDispatchItemListAPI();

        return mView;
    }

    /**
     * Creates a scroll listener whose onLoadMore posts filterTask after 100 ms; this is the only
     * place it is created.
     */
    private void callEventListners(){
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                mHandler.postDelayed(filterTask, 100);
            }
        };
    }

    /**
     * Runs on the looper of mHandler, created in onCreateView on the main thread, so the fetch
     * starts there as well.
     */
    Runnable filterTask = new Runnable() {
        public void run() {
            fetchDispatchItemListAPI();
        }
    };

    private void fetchDispatchItemListAPI() {
        // Only the next line depends on this check; the progress-bar choice below runs on every
        // call.
        if (lin_no_results.getVisibility() == View.VISIBLE)
            lin_no_results.setVisibility(View.GONE);
            // With more than 20 rows already listed the bottom bar is shown beneath them,
            // otherwise the top bar: 25 rows shows the bottom bar, 20 rows shows the top one.
            if (recyclerViewAdapter.getItemCount() > 20) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.VISIBLE);
            } else {
                itemProgressBar.setVisibility(View.VISIBLE);
                itemBottomProgressBar.setVisibility(View.GONE);
            }

        HashMap<String, String> params = new HashMap<>();
        ArrayList<String>stats = new ArrayList<>();
        stats.add("");
        stats.add("approved");
        stats.add("for delivery");

        // Asks for rows of view_purchase_order_item whose company_id equals the form's company_id,
        // sending user_id and token with the request.
        params.put("user_id", cache.getString("user_id"));
        params.put("token",cache.getString("mobile_token"));
        params.put("db_identifier",Constants.getDbIdentifier());
        params.put("api_type", "mobile");
        params.put("table","view_purchase_order_item");
        params.put("filter_key","company_id");
        params.put("filter_value",receivingSubmit.company_id);

        // keep the session token out of the log
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        Timber.d("PARAMS :"+loggedParams);
        // The client is built with the same token that is also placed in the parameters.
        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
        call = apiInterface.getCommonCrud(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // Both item bars are hidden first, whether or not the response has a body.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                if(response.body() != null) {

                    // An alert in the body is shown and triggers a forced logout; returning here
                    // skips every list and button update.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                        return;
                    }
                    hideShow(VIEW_LIST);
                    ArrayList<PurchaseOrderItem2> results = response.body().getPOItemResult();
                    appendJsonToList(response.body().getPOItemResult());
                    // The button row becomes visible only once a response reports completion;
                    // nothing here hides it again.
                    if (response.body().isCompleted()) {
                        lin_btn_functions.setVisibility(View.VISIBLE);
                    }

                    if(response.body().getTransaction_details() != null){
                        transaction_details.addAll(response.body().getTransaction_details());
                    }
                    // Incremented only when the response carried a body.
                    mPage++;
                }

                // The final state follows the total row count, not this response: an empty first
                // response shows the no-result panel with only "add products", while an empty
                // later response keeps earlier rows listed with "go".
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                    go_btn.setVisibility(View.GONE);
                    add_products.setVisibility(View.VISIBLE);
                } else {
                    hideShow(VIEW_LIST);
                    itemProgressBar.setVisibility(View.GONE);
                    go_btn.setVisibility(View.VISIBLE);
                    add_products.setVisibility(View.GONE);
                }
            }



            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // A cancelled call comes from onDestroy; returning here avoids touching views or
                // showing a toast.
                if (call.isCanceled()) {
                    Timber.d("|CANCELED| fetchProduct");
                    return;
                }
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                // Same count-based choice as in onResponse, so rows already loaded stay visible
                // after a failed request.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                    go_btn.setVisibility(View.GONE);
                    add_products.setVisibility(View.VISIBLE);
                } else {
                    hideShow(VIEW_LIST);
                    go_btn.setVisibility(View.VISIBLE);
                    add_products.setVisibility(View.GONE);
                }

                // Only a connectivity failure advances the page counter; other failures leave it
                // unchanged.
                if(t instanceof ApiClient.NoConnectivityException){
                    mPage++;
                }

                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    /**
     * An empty page shows the no-result panel and returns even if earlier rows exist; onResponse
     * then checks the total count and switches back to the list when rows are present.
     */
    private void appendJsonToList(ArrayList<PurchaseOrderItem2> jArr) {

        if (jArr.size()==0){
            hideShow(VIEW_NO_RESULT);
            return;
        }

        recyclerViewAdapter.addAll(jArr);
        // The whole list is redrawn after each append.
        recyclerViewAdapter.notifyDataSetChanged();
        Timber.d(TAG + "Item count : "+ jArr.size() + " " + recyclerViewAdapter.getItemCount());
        if (recyclerViewAdapter.getItemCount() == 0) {
            hideShow(VIEW_NO_RESULT);
        } else {
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Mutates and returns the same receivingSubmit object; product_details is emptied before
     * rebuilding, so repeated button presses do not duplicate products.
     */
    private ReceivingSubmit getReceivingForm(){
        if(receivingSubmit.product_details==null){
            receivingSubmit.product_details = new ArrayList<>();
        } else receivingSubmit.product_details.clear();

        for(PurchaseOrderItem2 poItem : recyclerViewAdapter.getAll()){
            // Rows whose delivery_quantity, as read by getIntVal, is zero or negative are left out
            // of the submission.
            if(GeneralUtils.getIntVal(poItem.delivery_quantity)<=0) continue;
            
            Timber.d("PO ITEMS "+poItem.description);
            ReceivingSubmitProduct product = new ReceivingSubmitProduct();
            product.add_product = poItem.add_product;
            product.alias = poItem.alias;
            // Line amount is price times delivered count: price 12 with delivery_quantity "4"
            // gives 48.
            product.amount = poItem.price * GeneralUtils.getIntVal(poItem.delivery_quantity);
            product.company = poItem.company;
            product.company_id = poItem.company_id;
            product.description = poItem.description;
            product.discount = poItem.discount;
            product.discounted_price = poItem.discounted_price;
            product.equivalent = poItem.equivalent;
            product.lowest_quantity = poItem.lowest_quantity;
            // orig_quantity keeps the ordered quantity as text, while quantity below holds the
            // delivered count.
            product.orig_quantity = String.valueOf(poItem.quantity);
            product.promo_price = poItem.promo_price;
            product.purchase_order_number = String.valueOf(poItem.purchase_order_number);
            product.purchase_order_id = poItem.purchase_order_id;
            product.purchase_order_item_id = poItem.purchase_order_item_id;
            product.quantity = GeneralUtils.getIntVal(poItem.delivery_quantity);
            product.sku = poItem.sku;
            product.stocks = poItem.stocks;
            product.unit = poItem.unit;
            product.weight = poItem.weight;
            // Each product is submitted with an empty location.
            product.location = "";
            product.price = poItem.price;
            receivingSubmit.product_details.add(product);
        }

        return receivingSubmit;
    }
}
