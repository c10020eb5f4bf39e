/*
 * Shows the items of one pick list and lets the user submit them. onCreateView reads a Dispatch
 * from the arguments, sets up a RecyclerView with an endless-scroll listener and schedules
 * filterTask. Each run of filterTask requests one page of 20 items for the dispatch's pick_id and
 * appends the result through appendJsonToList; mPage advances only on a response without an alert.
 * hideShow switches among the list, the spinner and the no-results panel as requests start and
 * finish. The go button, kept only when the dispatch status is "for approval" in any case, posts
 * every adapter item and closes the screen on the server's success message.
 */
package com.fentenor.superstore.fragment.fulfillment;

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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Dispatch;
import com.fentenor.businesspack_db.model.PickListItem;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.fulfillment.PickListItemAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PickListLocationItemFragment extends Fragment {

    /**
     * This numeric id must stay the same as the one the view binding uses for recyclerView.
     */
    @BindView(2131363844)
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

    private View mView;
    private Context mContext;
    private PickListItemAdapter recyclerViewAdapter;
    /**
     * Holds the latest request, whether fetch or submit; each new request overwrites it, so
     * onDestroyView cancels only the most recent one.
     */
    private Call<Onres_Dynamic> call;
    private Bundle bundle;
    private Cache cache;
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Handler mHandler;

    private String TAG = PickListLocationItemFragment.class.getSimpleName();
    public String where = "";
    /**
     * Selectors for hideShow; any other value leaves visibility unchanged.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    private Dispatch dispatchResource;
    /**
     * Accumulates transaction details from every successful page response, in arrival order.
     */
    private ArrayList<HashMap<String, String>> transaction_details = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the task stops a delayed filterTask from running and touching views after the
        // view is destroyed.
        mHandler.removeCallbacks(filterTask);
        if (call != null) call.cancel();
    }

    /**
     * 1-based page for the next fetch, incremented after each good response; with a limit of 20,
     * the third successful request asks for page 3.
     */
    private int mPage = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts paging, so the next fetch asks for page 1, and appendJsonToList then
        // clears the adapter before adding rows.
        mPage = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each known case leaves exactly one of the three views visible; callers handle the two item
     * progress bars separately.
     */
    private void hideShow(int view_constant){
        switch (view_constant){
            case VIEW_LIST:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case VIEW_NO_RESULT:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;

            case VIEW_PROGRESS:
                progress_cycle.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container must be non-null here, and the host must be a Main2Activity because of the
        // casts in this class.
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_fulfillment_piclistlocationitem, container, false);
        cache = Cache.open("user");
        mHandler = new Handler();
        cache = Cache.getInstance(mContext);
        ButterKnife.bind(this, mView);
        // The arguments must be present and must carry bundle_dispatch_resource as Dispatch JSON,
        // or the parse below fails.
        bundle = getArguments();
        ((Main2Activity)mContext).changeTitle(18);
        // The layout manager must exist before callEventListners runs, because that method hands
        // it to the scroll listener.
        mLayoutManager = new LinearLayoutManager(mContext);
        callEventListners();

        dispatchResource = new Gson().fromJson(bundle.getString("bundle_dispatch_resource"), Dispatch.class);


        ArrayList<PickListItem> allMovieList = new ArrayList<PickListItem>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // Each onLoadMore from this listener posts filterTask again to fetch the next page.
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerViewAdapter = new PickListItemAdapter(mContext, allMovieList, recyclerView);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Removing the task first leaves a single pending filterTask; the first fetch then starts
        // 500 ms after the view is created.
        mHandler.removeCallbacks(filterTask);
        mHandler.postDelayed(filterTask, 500);

        // The check ignores case: a status of "For Approval" keeps the button, and any other
        // status hides it.
        if (!dispatchResource.getStatus().toLowerCase().equals("for approval"))
            go_btn.setVisibility(View.GONE);
        GeneralUtils.setupParent(mView, mContext);
        return mView;
    }

    private void callEventListners() {

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                mHandler.postDelayed(filterTask, 100);
            }
        };
    }

    /**
     * Each run loads one page; it is posted at view creation and on each load-more event.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            fetchDispatchItemListDB();
            fetchDispatchItemListAPI();
        }
    };

    private void fetchDispatchItemListDB() {
        DBHelper db = new DBHelper(Constants.getMPID(), mContext);
    }

    private void fetchDispatchItemListAPI() {
        // A no-results panel left by an earlier empty result is hidden while the new request runs.
        if (lin_no_results.getVisibility() == View.VISIBLE){
            lin_no_results.setVisibility(View.GONE);
        }
        // One full page (20 items) switches to the bottom bar: from 20 items on the bottom one
        // shows.
        if (recyclerViewAdapter.getItemCount() >= 20){
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        cache.getString("company");
        // The request filters by the dispatch's pick_id and asks for page mPage with 20 rows per
        // page, matching the 20-item threshold above.
        params.put("filter_key", "pick_id");
        params.put("filter_value", dispatchResource.getPick_id());
        params.put("page", String.valueOf(mPage));
        params.put("limit", String.valueOf(20));
        params.put("api_type", "mobile");

        Timber.d("JSON :" + new Gson().toJson(dispatchResource));
        // the session token is kept out of the log
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        Timber.d("PARAMS :" + loggedParams);

        // A client is built for each request with the current mobile token.
        ApiInterface mApiInterface = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
        call = mApiInterface.getPicklistItem(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // Both item bars are hidden as soon as any response arrives, whatever its content.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                if (response.body() != null){
                    // A non-null alert ends the session: the alert is shown as a toast, the user
                    // is logged out, and the return skips the visibility check below.
                    if (response.body().getAlert() != null){
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity)mContext).forceLogout();
                        return;
                    } else {
                        hideShow(VIEW_LIST);
                        // This clears the adapter only for page 1, so later pages are appended.
                        appendJsonToList(response.body().getPicklistChildren());
                        DBHelper db = new DBHelper(Constants.getMPID(), mContext);
                        List<JsonObject> disptach_children = new ArrayList<>();
                        disptach_children.add(new JsonParser().parse(new Gson().toJson(dispatchResource)).getAsJsonObject());
                        // lin_btn_functions is only made visible here, once a response reports the
                        // pick list as completed.
                        if (response.body().isCompleted()) {
                            lin_btn_functions.setVisibility(View.VISIBLE);
                        }

                        if (response.body().getTransaction_details() != null) {
                            transaction_details.addAll(response.body().getTransaction_details());
                        }

                        // Because the page advances only here, a null body or an alert leaves the
                        // page unchanged for the next load.
                        mPage++;
                    }
                }


                // The adapter total decides the final view: if a later page comes back empty,
                // appendJsonToList shows no-results, but the earlier items keep the count above 0,
                // so the list is shown again.
                if (recyclerViewAdapter.getItemCount() == 0){
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                    itemProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                // With items already loaded, the list stays visible; only an empty adapter shows
                // the no-results panel.
                if (recyclerViewAdapter.getItemCount() == 0){
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                }

                // The page does not advance, so the next load asks for the failed page again.
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    /**
     * Calling this method will automatically notify adapter changes.
     */
    private void appendJsonToList(ArrayList<PickListItem> pickListChildren) {
        // An empty page returns before the page-1 clear, so the adapter keeps whatever it already
        // held.
        if (pickListChildren.size() == 0){
            hideShow(VIEW_NO_RESULT);
            return;
        }
        if (mPage == 1) recyclerViewAdapter.clear();
        // The dispatch and its plan id are set on the adapter at every call, before the new rows
        // are added.
        recyclerViewAdapter.setDispatch(dispatchResource);
        recyclerViewAdapter.setDispatch_plan_id(dispatchResource.getDispatch_plan_id());
        recyclerViewAdapter.addAll(pickListChildren);
        recyclerViewAdapter.notifyDataSetChanged();

        if (recyclerViewAdapter.getItemCount() == 0){
            hideShow(VIEW_NO_RESULT);
        } else {
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.go_btn)
    void submitItemComplete() {
        Timber.d("JSON :" + new Gson().toJson(recyclerViewAdapter.getAll()));

        // Object values let docs hold the adapter's full item list alongside the string fields.
        HashMap<String, Object> params = new HashMap<>();

        params.put("user_id", cache.getString("user_id"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("pick_id", dispatchResource.getPick_id());
        params.put("pick_number", dispatchResource.getPick_number());
        params.put("docs", recyclerViewAdapter.getAll());
        params.put("api_type", "mobile");
        params.put("date", dispatchResource.getDate());
        // s_id is a fresh UUID on each tap, so two submissions of the same pick list carry
        // different ids.
        params.put("s_id", GeneralUtils.createUUID());
        params.put("app_version", GeneralUtils.getVersionName(getActivity()));
        params.put("db_doc_type", "Bulk Pick");

        List<JsonObject> header = new ArrayList<>();
        Gson gson = new Gson();
        header.add(new JsonParser().parse(gson.toJson(params)).getAsJsonObject());

        DBHelper db = new DBHelper(Constants.getMPID(), mContext);

        ApiInterface mApiInterface = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
        // Storing the call lets onDestroyView cancel a submission that is still in flight.
        call = mApiInterface.postPicklistItem(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                ProgressDialogUtils.dismissDialog();
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                if (response.body() != null){
                    if (response.body().getAlert() != null){
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity)mContext).forceLogout();
                    } else {

                        // Only this exact message counts as success and pops this screen off the
                        // back stack; any other text is only shown as a toast.
                        if ("Picklist Successfully Saved.".equals(response.body().getMessage())){

                            Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            getFragmentManager().popBackStack();

                        } else {
                            if (response.body().getMessage() != null){
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                // A message that mentions token is treated as an ended session and
                                // forces logout.
                                if (response.body().getMessage().contains("token")){
                                    ((Main2Activity)mContext).forceLogout();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
                // A network failure keeps the screen open so the user can submit again.
                if (!call.isCanceled()) {
                    Toast.makeText(mContext, "Unable to submit the pick list. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
