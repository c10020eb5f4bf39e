/*
 * Shows the items picked for one dispatch in a paged list and lets the user submit them.
 * onCreateView parses the Dispatch from the "bundle_dispatch_resource" argument as JSON, attaches
 * an empty adapter and posts filterTask after 500 ms. filterTask calls fetchDispatchItemListAPI,
 * which asks for page mPage of 20 items filtered by the dispatch's pick id; the scroll listener
 * posts the same task when more rows are needed, so every load shares mPage, the adapter and
 * transaction_details. Each response with a body adds items to the adapter and collects
 * transaction details, which the go button later sends through submitItemComplete. The visibility
 * of the list, the spinner and the empty panel is switched through hideShow.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.Dispatch;
import com.fentenor.businesspack_db.model.PickListItem;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DispatchItemListAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DispatchItemListFragment extends Fragment {

    /**
     * Taken from the container in onCreateView and cast to Main2Activity for the title and forced
     * logout, so the fragment must be hosted by that activity.
     */
    private Context mContext;
    private View mView;
    /**
     * Rows from every response whose body has transaction details are added here. The same list
     * object is sent on submit under both "transaction_details" and "docs".
     */
    private ArrayList<HashMap<String, String>> transaction_details = new ArrayList<HashMap<String, String>>();
    private Cache cache;
    private Handler mHandler;
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private DispatchItemListAdapter recyclerViewAdapter;

    private String TAG = "DispatchItemListFragment";
    public String where = "";

    /**
     * The three states hideShow accepts; any other value leaves every view as it was.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    /**
     * Page number sent to the server. It starts at 1 and goes back to 1 whenever the view (with
     * its new empty adapter) is created. It advances after a response with a body.
     */
    private int mPage = 1;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.lin_no_results)LinearLayout lin_no_results;
    @BindView(R.id.progress_cycle)ProgressBar progress_cycle;
    @BindView(R.id.itemProgressBar)ProgressBar itemProgressBar;
    @BindView(R.id.itemBottomProgressBar)ProgressBar itemBottomProgressBar;
    @BindView(R.id.lin_btn_functions)LinearLayout lin_btn_functions;
    @BindView(R.id.go_btn)Button go_btn;

    /**
     * One shared Runnable instance, so removeCallbacks in onCreateView can cancel a pending post
     * of it.
     */
    Runnable filterTask = new Runnable(){
        @Override
        public void run() {
            fetchDispatchItemListAPI();
        }
    };

    @Override
    public void onDestroy() { super.onDestroy(); }
    @Override
    public void onDestroyView() { super.onDestroyView();}
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows exactly one of the spinner, the empty panel and the list; the two item progress bars
     * are handled by the callers.
     */
    private void hideShow(int show){
        switch(show){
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

    private Bundle bundle;
    private Dispatch dispatchResource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container must be non-null, and its context must be a Main2Activity because of the
        // casts below.
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_dispatch_list_items, container, false);
        cache = Cache.open("user");
        mHandler = new Handler();
        cache = Cache.getInstance(mContext);
        ButterKnife.bind(this, mView);

        bundle = this.getArguments();
        ((Main2Activity) mContext).changeTitle(18);

        mLayoutManager = new LinearLayoutManager(mContext);
        // Must run before addOnScrollListener below, because it creates the listener that is added
        // there.
        callEventListners();

        // Callers must pass a JSON Dispatch under "bundle_dispatch_resource"; its pick id,
        // dispatch plan id and status are read later.
        dispatchResource = new Gson().fromJson(bundle.getString("bundle_dispatch_resource"), Dispatch.class);
        ArrayList<PickListItem> pickListItem = new ArrayList<>();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        // A new view starts with an empty adapter and mPage at 1, so the first response fills a
        // clean list.
        recyclerViewAdapter = new DispatchItemListAdapter(mContext, pickListItem, recyclerView);
        mPage=1;
        recyclerView.setAdapter(recyclerViewAdapter);

        // Any pending post is removed first, so only one first-page load is queued; it runs 500 ms
        // later.
        mHandler.removeCallbacks(filterTask);
        mHandler.postDelayed(filterTask, 500);

        // The status is lowercased before comparing, so "For Approval" keeps the button visible;
        // any other status hides it.
        if (!dispatchResource.getStatus().toLowerCase().equals("for approval"))
            go_btn.setVisibility(View.GONE);

        return mView;
    }

    private void callEventListners() {
        // Each onLoadMore posts filterTask after 100 ms without removing earlier posts, and each
        // run requests whatever mPage holds when it runs.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                mHandler.postDelayed(filterTask, 100);
            }
        };
    }

    /**
     * Holds the latest request from either the list fetch or the submit.
     */
    private Call<Onres_Dynamic> call;

    private void fetchDispatchItemListAPI() {
        // The empty panel is cleared before a load, so it reappears only if the response leaves
        // the adapter empty.
        if (lin_no_results.getVisibility() == View.VISIBLE)
            lin_no_results.setVisibility(View.GONE);

        // 20 or more items (the page limit) means later pages are loading, so the bottom bar is
        // shown instead of the top one.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        }
        else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        // The filter pair below limits the rows to the current dispatch's pick id.
        params.put("key_attr", "sales_order_id");

        if(!cache.getString("company").equals("APINE"))
            params.put("table", "view_pick_so");

        params.put("table", "view_pick_so");
        params.put("filter_key", "pick_id");
        params.put("filter_value", dispatchResource.getPick_id());
        // Sends the current page and a fixed limit of 20; for example, when mPage is 3 the server
        // is asked for the third block of 20 items.
        params.put("page", String.valueOf(mPage));
        params.put("limit", String.valueOf(20));
        Timber.d("PARAMS :" + params);

        call = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class).getItemList(params);
        // Retrofit on Android runs these callbacks on the main thread, so they can change views
        // directly.
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(@NonNull Call<Onres_Dynamic> call,
                                   @NonNull Response<Onres_Dynamic> response) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                if (response.body() != null) {
                    // Any alert text is shown and leads to a forced logout; the method returns
                    // before the list or mPage changes.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast
                                .LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                        return;
                    }

                    hideShow(VIEW_LIST);
                    // Page 1 replaces the list; later pages are added below the earlier ones.
                    appendJsonToList(response.body().getDispatchItemListResult());
                    // Once a response reports completion the button panel is shown; nothing here
                    // hides it again.
                    if (response.body().isCompleted()) lin_btn_functions.setVisibility(View.VISIBLE);
                    if (response.body().getTransaction_details() != null) transaction_details.addAll(response.body().getTransaction_details());
                    // mPage advances only after a body arrives, so a null body or a failure makes
                    // the next load ask for the same page again.
                    mPage++;
                }
                // The final state depends on the adapter count, not on this page. For example, if
                // page 2 comes back empty, appendJsonToList shows the empty panel, but with 20
                // items already loaded this branch shows the list again.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                    itemProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Onres_Dynamic> call, @NonNull Throwable t) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                // On failure the rows already loaded stay visible, and the empty panel appears
                // only if nothing has loaded yet.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                }

                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    /**
     * Expects a non-null list. An empty page returns before the adapter is touched, and the caller
     * then re-checks the adapter count.
     */
    private void appendJsonToList(ArrayList<PickListItem> pickListItem) {
        if (pickListItem.size() == 0) {
            hideShow(VIEW_NO_RESULT);
            return;
        }

        // mPage still holds the page just requested, because the caller increments it only after
        // this call, so page 1 clears the old rows.
        if (mPage == 1) recyclerViewAdapter.clear();
        // The dispatch and its plan id are passed to the adapter again before each batch is added.
        recyclerViewAdapter.setDispatch(dispatchResource);
        recyclerViewAdapter.setDispatch_plan_id(dispatchResource.getDispatch_plan_id());
        recyclerViewAdapter.addAll(pickListItem);
        // Redraws the whole list after the batch is added.
        recyclerViewAdapter.notifyDataSetChanged();
        Timber.d(TAG + "Item count : " + pickListItem.size() + " " + recyclerViewAdapter.getItemCount());

        if (recyclerViewAdapter.getItemCount() == 0) {
            hideShow(VIEW_NO_RESULT);
        } else {
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a blocking dialog that both callbacks dismiss. It sends every collected transaction
     * detail for this dispatch plan and pick id.
     */
    @OnClick(R.id.go_btn)
    void submitItemComplete() {
        ProgressDialogUtils.showDialog("Submitting Pick List,\nPlease wait.", mContext);

        HashMap<String, Object> params = new HashMap<>();
        params.put("table_name", "product_transaction");
        params.put("user_id", cache.getString("user_id"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("transaction_details", transaction_details);
        params.put("dispatch_plan_id", dispatchResource.getDispatch_plan_id());
        params.put("pick_id", dispatchResource.getPick_id());
        params.put("docs", transaction_details);

        call = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class).savePicklistMobile(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(@NonNull Call<Onres_Dynamic> call,
                                   @NonNull Response<Onres_Dynamic> response) {
                ProgressDialogUtils.dismissDialog();
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                if (response.body() != null) {
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast
                                .LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                        return;
                    }

                    // Status "1" shows the server message and pops this fragment off the back
                    // stack.
                    if (response.body().getStatus() != null && response.body().getStatus().equals("1")) {
                        Toast.makeText(mContext, response.body().getMessage(), Toast
                                .LENGTH_SHORT).show();
                        getFragmentManager().popBackStack();
                        return;
                    }

                    // Any other message is shown, and a message containing "token" also forces
                    // logout. A null body only dismisses the dialog.
                    if (response.body().getMessage() != null) {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.body().getMessage().contains("token")) {
                            ((Main2Activity) mContext).forceLogout();
                        }
                        return;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Onres_Dynamic> call, @NonNull Throwable t) {
                ProgressDialogUtils.dismissDialog();
                // Unlike the list fetch, a failed submit leaves the list and panels as they are.
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }
}
