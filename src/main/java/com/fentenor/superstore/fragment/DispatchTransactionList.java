/*
 * Shows a paged list of sales orders for one dispatch and sends the user's edits back to the
 * server. onCreateView reads three string arguments: a JSON filter map, a JSON Dispatch and a plan
 * id. It then installs an empty adapter and posts filterTask after 500 ms. filterTask runs
 * fetchTransactionListAPI, which requests page mPage with 20 rows and the filter map merged in,
 * and the callback appends the rows and advances mPage. Scrolling near the end posts the same task
 * again. The go button posts the adapter's document variances to a save endpoint and leaves the
 * screen when the reply's status is "1".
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.model.Dispatch;
import com.fentenor.businesspack_db.model.SalesOrder;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DispatchTransactionAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DispatchTransactionList extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;

    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;

    @BindView(R.id.itemProgressBar)
    ProgressBar itemProgressBar;

    @BindView(R.id.itemBottomProgressBar)
    ProgressBar itemBottomProgressBar;

    @BindView(R.id.go_btn)
    Button go_btn;

    /**
     * Created in callEventListners and attached to the RecyclerView in onCreateView; each
     * onLoadMore schedules another page fetch.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private View mView;
    /**
     * Holds the most recent request only: each fetch and each submit replaces it.
     */
    private Call<Onres_Dynamic> call;
    private Context mContext;
    private Cache cache;

    private Bundle bundle;
    private String TAG = "DispatchTransactionList";

    public String where = "";

    private DispatchTransactionAdapter recyclerViewAdapter;
    private LinearLayoutManager mLayoutManager;

    private Handler mHandler;

    /**
     * Arguments to hideShow, one for each of the three mutually exclusive screen states.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    /**
     * Page number sent with the next fetch. It starts at 1, and again at 1 whenever the view (with
     * its new empty adapter) is created. It goes up after a response with a body.
     */
    private int mPage = 1;


    /**
     * Shows exactly one of the spinner, the no-results panel and the list, and hides the other
     * two. It never touches the item progress bars, which callers manage themselves.
     */
    private void hideShow(int viewType){
        switch (viewType){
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

    public DispatchTransactionList(){
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Filter map decoded from the "bundle_dispatch_item_list" argument; it starts empty, and its
     * entries are added to every fetch's parameters.
     */
    HashMap<String, Object> hash  =  new HashMap<String, Object>();
    private String dispatch_plan_id;
    private Dispatch dispatchResource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context is later cast to Main2Activity to set the title and force a logout, so the
        // fragment must be hosted by that activity.
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_dispatch_transaction_list, container, false);
        cache = Cache.open("user");
        mHandler = new Handler();
        cache = Cache.getInstance(mContext);
        ButterKnife.bind(this, mView);

        bundle = this.getArguments();
        ((Main2Activity) mContext).changeTitle(18);

        mLayoutManager = new LinearLayoutManager(mContext);

        if(bundle != null){
            if(bundle.getString("bundle_dispatch_item_list") != null){
                String bundleResultString = bundle.getString("bundle_dispatch_item_list");
                // The JSON becomes a generic map whose values stay as Gson produced them, and it
                // replaces the empty default map.
                Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
                hash = new Gson().fromJson(bundleResultString, type);
            }
            if(bundle.getString("bundle_dispatch_resource") != null){
                String dispatchResourceBundleResult = bundle.getString("bundle_dispatch_resource");
                Type dispatchResourceType = new TypeToken<HashMap<String, Object>>(){}.getType();
                // Decoded straight into Dispatch. The adapter receives it, and its status decides
                // whether the go button stays visible.
                dispatchResource =  new Gson().fromJson(dispatchResourceBundleResult, Dispatch.class);
            }
            if(bundle.getString("dispatch_plan_id") != null){
                dispatch_plan_id = bundle.getString("dispatch_plan_id");
            }
        }


        // Must come before addOnScrollListener below, which would otherwise receive the
        // still-unset listener; it also depends on mLayoutManager having been created above.
        callEventListners();

        final ArrayList<SalesOrder> app = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerViewAdapter = new DispatchTransactionAdapter(mContext, app, recyclerView);
        // Paging restarts at 1 together with the new empty adapter, so a recreated view fetches
        // from the first page again.
        mPage = 1;
        recyclerViewAdapter.setDispatchResource(dispatchResource);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Removing any pending run first ensures that only one initial fetch is queued, 500 ms
        // later.
        mHandler.removeCallbacks(filterTask);
        mHandler.postDelayed(filterTask, 500);

        // The status is compared in lower case, so "For Approval" also keeps the button; any other
        // status hides it.
        if(!dispatchResource.getStatus().toLowerCase().equals("for approval")){
            go_btn.setVisibility(View.GONE);
        }


        return mView;
    }

    private void callEventListners(){
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // No pending run is removed here, so several quick load-more events each queue
                // their own fetch.
                mHandler.postDelayed(filterTask, 100);
            }
        };
    }

    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            fetchTransactionListAPI();
        }
    };

    /**
     * Picks which loader to show, builds the request from the cached credentials, paging and
     * filter map, and enqueues it. The callbacks update the list and mPage.
     */
    private void fetchTransactionListAPI(){

        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
        }
        //adjustable loader location
        if(recyclerViewAdapter.getItemCount() >= 20){
            // Once one full page (20 rows) is loaded, the bottom loader is shown in place of
            // the top one.
            itemProgressBar.setVisibility(View.GONE);
            // For example, with 20 rows already shown the bottom loader appears; with 0 to 19 rows
            // the top loader appears instead.
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        }else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id",  cache.getString("user_id"));
        param.put("token",  cache.getString("mobile_token"));
        param.put("db_identifier", Constants.getDbIdentifier());
        // Sent as a string; this value is the page that the next successful response will fill.
        param.put("page",  String.valueOf(this.mPage));
        // The limit of 20 matches the row threshold used above to move the loader.
        param.put("limit",  String.valueOf(20));

        // Added last, so any filter key that matches a default (for example "page") replaces the
        // default value.
        param.putAll(hash);

        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
        call = apiService.getTransactionPickList(param);

        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // Both loaders are hidden before any branch, including the logout branch that
                // returns early.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                // With no body, nothing is appended and mPage stays the same, so the next load
                // requests the same page again.
                if(response.body() != null){
                    // A non-null alert ends the session: the alert is shown as a toast and the
                    // activity logs out before the list changes.
                    if(response.body().getAlert() != null){
                        Toast.makeText(mContext,response.body().getAlert(),Toast.LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                        return;
                    }
                    hideShow(VIEW_LIST);

                    appendJsonToList(response.body().getSalesOrderResult());
                    // This runs after any response with a body, even one with zero rows: an empty
                    // page 3 still moves mPage to 4.
                    mPage++;
                }
                // The final state depends on the adapter's total. If page 2 comes back empty after
                // 20 rows, appendJsonToList first shows no-results, and this line switches back to
                // the list.
                if(recyclerViewAdapter.getItemCount()==0){
                    hideShow(VIEW_NO_RESULT);
                }else {
                    hideShow(VIEW_LIST);
                    itemProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                // On a network failure the rows already loaded stay visible; only an empty list
                // turns into the no-results panel.
                if(recyclerViewAdapter.getItemCount()==0){
                    hideShow(VIEW_NO_RESULT);
                }else {
                    hideShow(VIEW_LIST);
                }
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    /**
     * An empty page shows no-results and adds nothing. Otherwise the rows are appended after the
     * existing ones, and the whole list is redrawn so the new rows appear.
     */
    private void  appendJsonToList(ArrayList<SalesOrder> result){
        if(result.size()==0){
            hideShow(VIEW_NO_RESULT);
            return;
        }
        recyclerViewAdapter.addAll(result);
        recyclerViewAdapter.notifyDataSetChanged();
        Timber.d(TAG + "Item count : " + result.size() +  " " + recyclerViewAdapter.getItemCount());
        if(recyclerViewAdapter.getItemCount()==0){
            hideShow(VIEW_NO_RESULT);
        }else {
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Bound to go_btn by the generated binding. It sends every document variance the adapter has
     * gathered, together with the plan id, as one save request under a blocking progress dialog.
     */
    @OnClick(R.id.go_btn)
    void createTransactionSubmit() {
        ProgressDialogUtils.showDialog("Updating Transaction List,\nPlease wait.", mContext);

        ArrayList<HashMap<String, String>> docList = recyclerViewAdapter.getDocVariance();
        HashMap<String, Object> param = new HashMap<>();
        param.put("table_name", "product_transaction");
        param.put("user_id", cache.getString("user_id"));
        param.put("docs",  docList);
        param.put("dispatch_plan_id",  dispatch_plan_id);
        param.put("db_identifier",  Constants.getDbIdentifier());

        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
        call = apiService.savePicklistMobile(param);

        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // The dialog is dismissed first in both callbacks, so it closes whatever the reply
                // is.
                ProgressDialogUtils.dismissDialog();
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                if(response.body() != null){
                    if(response.body().getAlert() != null){
                        Toast.makeText(mContext,response.body().getAlert(),Toast.LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                        return;
                    }
                    // The status is compared as the string "1". On success the server's message is
                    // shown and the fragment pops itself off the back stack.
                    if(response.body().getStatus() != null && response.body().getStatus().equals("1")){

                        Toast.makeText(mContext,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        getFragmentManager().popBackStack();
                    }else{

                        if(response.body().getMessage() != null){
                            Toast.makeText(mContext,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            // A failure message that contains "token" is also treated as an
                            // expired session and forces a logout after the toast.
                            if(response.body().getMessage().contains("token")){
                                ((Main2Activity) mContext).forceLogout();
                            }
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // On a network failure the fragment stays on screen with its edits, so the user
                // can press the button again.
                ProgressDialogUtils.dismissDialog();
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }





}
