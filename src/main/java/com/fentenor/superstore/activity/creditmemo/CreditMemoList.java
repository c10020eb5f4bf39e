/*
 * Shows a paged list of credit memos with a positive balance for the customer named in the
 * launching intent, and hands the adapter's credit memo info back to the caller as JSON when the
 * user leaves. onCreate wires the adapter and an endless-scroll listener, then requests the first
 * page; later pages come through onLoadMore, and the text watcher's delayed filterTask clears the
 * list and starts again. fetchCreditMemosFromAPI builds the request, cancels any call still in
 * flight so only one is pending, and appendToList adds the rows and switches between the list and
 * the no-results panel. mPage is shared by all of these and is advanced after every response, even
 * one with no rows.
 */
package com.fentenor.superstore.activity.creditmemo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.creditmemo.CreditMemo;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.creditmemo.CreditMemoListAdapter;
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

public class CreditMemoList extends AppCompatActivity {

    private String TAG = "CustomerSearchActivity";

    Bundle bundle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;

    @BindView(R.id.itemProgressBar)
    ProgressBar itemProgressBar;

    @BindView(R.id.itemBottomProgressBar)
    ProgressBar itemBottomProgressBar;

    @BindView(R.id.txt_search)
    EditText search;

    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;

    @BindView(R.id.btn_back)
    ImageView btn_back;

    @BindView(R.id.finish)
    Button finish;

    /**
     * Walks the view tree depth-first and gives every view that is not an EditText a touch
     * listener that hides the keyboard; returning false leaves the touch unconsumed, so the view's
     * own handling still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void setupParent(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    GeneralUtils.hideKeyboard(view);
                    return false;
                }
            });
        }
        // Recursing into each child covers the whole subtree, including nested groups, not just
        // the direct children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupParent(innerView);
            }
        }
    }

    /**
     * View-state codes read by both showProgress and hideShow to decide which one of spinner, list
     * and no-results panel is visible.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    /**
     * Created in onCreate on the UI thread and used only to delay filterTask until typing pauses.
     */
    private Handler mHandler;

    Cache cache;
    private String pageFlag;
    /**
     * The single request in flight, kept so a new fetch or onDestroy can cancel it.
     */
    private Call<Onres_Dynamic> call;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private CreditMemoListAdapter recyclerViewAdapter;
    /**
     * Next page to request, starting at 1; onResponse increments it and filterTask resets it.
     */
    private int mPage = 1;
    private String searchText = "";
    private LinearLayoutManager mLayoutManager;
    public String where = "";

    /**
     * Both the finish button and the back arrow go through onBackPressed, so either one returns
     * the same result as the system back key.
     */
    @OnClick({R.id.finish, R.id.btn_back})
    void callBackPage() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling sends the callback to onFailure, which returns at once because isCanceled is
        // true, so no views of the destroyed activity are touched.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_item_search);
        // The extras are dereferenced without a check, so starting this activity without any
        // extras throws a NullPointerException here.
        bundle = getIntent().getExtras();
        pageFlag = bundle.getString("pageFlag");

        // Binding must happen before any of the annotated views below are used.
        ButterKnife.bind(this);
        cache = Cache.getInstance(this);

        mHandler = new Handler();
        ArrayList<CreditMemo> dataList = new ArrayList<CreditMemo>();
        mLayoutManager = new LinearLayoutManager(this);
        recyclerViewAdapter = new CreditMemoListAdapter(getBaseContext(), dataList, this, bundle);

        // Each load-more reuses the current searchText and mPage, which onResponse has already
        // moved to the next page.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                fetchCreditMemosFromAPI(searchText, mPage);
            }
        };

        search.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // The first page is requested at once; mPage is already 1 at this point.
        fetchCreditMemosFromAPI(searchText, 1);

        search.addTextChangedListener(new TextWatcher() {
            @SuppressLint("LongLogTag")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.d(" text changed ");
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // Each change removes the pending filterTask and posts it again, so it runs only
                // once, 1000 ms after the last edit; typing three letters within a second causes
                // one fetch, not three.
                searchText = editable.toString();
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 1000);
            }
        });

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * Starts the list over: empties the adapter, resets the scroll listener's paging state and
     * goes back to page 1, so rows from an earlier search never mix with the new ones.
     */
    Runnable filterTask = new Runnable() {

        @Override
        public void run() {
            // reset recyclerview
            recyclerViewAdapter.clear();
            recyclerViewAdapter.notifyDataSetChanged();
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            fetchCreditMemosFromAPI(searchText, mPage);

        }

    };

    private void fetchCreditMemosFromAPI(final String keyword, int page) {
        // If the no-results panel is still up from an earlier empty or failed load, it is hidden
        // and the adapter emptied before loading again.
        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }

        // With at least one full page of 20 rows on screen the bottom bar is used so the list
        // stays in view; with 0 to 19 rows the top bar is shown instead.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // quotes in the name are doubled so they stay inside the string literal
        where="customer_name='" + String.valueOf(bundle.getString("customer_name")).replace("'", "''") + "' AND balance>0";

        // The page sent is the mPage field, and the limit of 20 matches the 20-row threshold
        // above; the keyword argument is not part of the request.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("filter_key", "store_id");
        params.put("filter_value", cache.getString("store_id"));
        params.put("mobile", "1");
        params.put("token", cache.getString("mobile_token"));
        params.put("user_id", cache.getString("user_id"));
        params.put("where", where);
        params.put("page", String.valueOf(mPage));
        params.put("limit", String.valueOf(20));

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), this).create(ApiInterface.class);

        // A copy without the token is what gets logged, so the token never reaches the log output.
        HashMap<String, String> loggedParams = new HashMap<String, String>(params);
        loggedParams.remove("token");
        Timber.d("PARAMS >>>>" + new Gson().toJson(loggedParams));
        // Cancelling the earlier request means only the latest response can fill the list; the
        // cancelled one ends in onFailure and returns early.
        if (call != null) {
            call.cancel();
        }
        call = apiService.getCreditMemo(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // Retrofit calls onResponse for any HTTP reply, including error codes; then the
                // body is null, nothing is appended, but mPage still advances below.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Onres_Dynamic getCreditMemoResult = response.body();

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                if (response.body() != null) {
                    if (getCreditMemoResult.getCreditMemoResult() != null && !getCreditMemoResult.getCreditMemoResult().equals("")) {
                        // Rows are appended with flush off, so each page extends the list rather
                        // than replacing it; when there is no result, the server's alert text, if
                        // any, is shown as a toast.
                        appendToList(response.body().getCreditMemoResult(), false);
                    } else {
                        if (getCreditMemoResult.getAlert() != null && !getCreditMemoResult.getAlert().equals("")) {
                            Toast.makeText(CreditMemoList.this.getBaseContext(), getCreditMemoResult.getAlert(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // A failed request never reaches this line, so mPage stays the same and the next
                // load-more asks for that page again.
                mPage ++;

            }
            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                // The no-results panel appears only when nothing is on screen; if earlier pages
                // loaded, a failed later page leaves the list visible.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                }

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Toast.makeText(CreditMemoList.this.getBaseContext(), "Please check your connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passing isFLush as true would clear the adapter first; every call shown passes false. The
     * view chosen depends on the total row count, so an empty page after earlier rows still shows
     * the list.
     */
    private void appendToList(ArrayList<CreditMemo> arraylist, boolean isFLush) {
        if (isFLush) {
            recyclerViewAdapter.clear();
        }
        recyclerViewAdapter.addAll(arraylist);
        recyclerViewAdapter.notifyDataSetChanged();
        if (recyclerViewAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        } else {
            showProgress(VIEW_LIST);
        }
    }

    /**
     * Each known code leaves exactly one of spinner, list and no-results panel visible; any other
     * value changes nothing.
     */
    public void showProgress(int view) {
        switch (view) {
            case VIEW_LIST:
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case VIEW_PROGRESS:
                progress_cycle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case VIEW_NO_RESULT:
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Serialises hm with Gson, so its keys become JSON fields, returns it under "customer" with
     * RESULT_OK, and closes the activity.
     */
    public void onCallBackDirectoryadapter(HashMap<String, String> hm) {
        Bundle reply = new Bundle();
        String selected = new Gson().toJson(hm);
        reply.putString("customer", selected);
        Intent intent = new Intent();
        intent.putExtras(reply);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Same visibility rules as showProgress, used by the failure callback.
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
            default:
                break;
        }
    }

    /**
     * Every way out shown (system back, back arrow, finish button) returns RESULT_OK with the
     * adapter's credit memo info as JSON under "creditmemoinfo". setResult must run before
     * super.onBackPressed, which finishes the activity, and the slide animation is set after that
     * call.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onBackPressed() {
        Timber.d(">>>>>>>>>>>>>>>>>>>>" + new Gson().toJson(recyclerViewAdapter.getCreditMemoInfo()));
        Bundle reply = new Bundle();
        String serializedUser = new Gson().toJson(recyclerViewAdapter.getCreditMemoInfo());
        reply.putString("creditmemoinfo", serializedUser);
        Intent intent = new Intent();
        intent.putExtras(reply);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        overridePendingTransition(R.anim.to_right, R.anim.to_left);
    }

}
