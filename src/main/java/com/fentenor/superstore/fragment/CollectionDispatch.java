/*
 * Shows a paged list of collection-dispatch rows for one chosen date, fetched from a remote API
 * into a RecyclerView. The constructor binds the views, sets both date fields to today and posts
 * filterTask after a 500 ms delay. Each date pick or recallBacks call resets mPage to 1, clears
 * the adapter, resets the endless-scroll listener and posts the same task again. Scrolling near
 * the end calls fetchCollectionApi directly, which requests page mPage and advances it after each
 * response with a body. The fields mPage, call, date_from and myCalendar are shared by the date
 * listeners, the scroll listener and the response callbacks.
 */
package com.fentenor.superstore.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.BillStatement;
import com.fentenor.businesspack_db.model.CollectionDispatchModel;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.MapActivity;
import com.fentenor.superstore.adapter.CoveragePlanAdapter;
import com.fentenor.superstore.fragment.dashboard.DashboardFragment;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CollectionDispatch {
    private String TAG = "CollectionDispatch";

    private View mView;
    private Context mContext;
    private Cache cache;
    private Bundle bundle;
    private Call<Onres_Dynamic> call;

    public String where = "";

    /**
     * Date of the current query as GeneralUtils.formatTimeStamp returns it for the et_from text;
     * it is sent as the "date" parameter and handed to the adapter with each page.
     */
    private String date_from = "";
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_from)
    EditText et_from;
    @BindView(R.id.et_to)
    EditText et_to;

    private ProgressBar itemProgressBar, itemBottomProgressBar;
    private LinearLayoutManager mLayoutManager;
    private CoveragePlanAdapter recyclerViewAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    DatePickerDialog.OnDateSetListener f_date, t_date;
    /**
     * A single calendar serves both pickers and both listeners, so a date picked in either field
     * is where the next picker opens; it starts at the current time, which is why both fields
     * first show today.
     */
    Calendar myCalendar = Calendar.getInstance();

    /**
     * View states accepted by showProgress; each one leaves exactly one of spinner, list and
     * no-result panel visible.
     */
    private final int VIEW_LIST = 0, VIEW_PROGRESS = 1, VIEW_NO_RESULT = 2;

    /**
     * Page number for the next request; it goes back to 1 before each new query and grows only
     * after a response whose body is not null.
     */
    private int mPage = 1;

    public static void oncreateView(DashboardFragment fragment, View mView) {
    }

    /**
     * The fragment must already have a context, because getContext feeds the cache, the adapter
     * and the dialogs; ButterKnife.bind has to run before any bound field is touched below.
     */
    public CollectionDispatch(DashboardFragment fragment, View mView) {
        this.mView = mView;
        this.mContext = fragment.getContext();
        cache = Cache.getInstance(this.mContext);
        ButterKnife.bind(this, this.mView);

        // Only the from date is sent to the API, so the to field stays hidden while its picker and
        // listener remain wired.
        et_to.setVisibility(View.GONE);
        // Created before anything posts filterTask, since the listeners and the end of this
        // constructor all go through this handler.
        mHandler = new Handler();

        f_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // A new date starts a new query, so paging restarts at the first page.
                mPage = 1;

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel(et_from);

                // Cancels the running request, so rows for the previous date are not appended
                // after the list is cleared.
                if (call != null)
                    call.cancel();

                // Emptying the adapter and resetting the scroll listener makes the next fetch fill
                // an empty list from page 1, so the top spinner is chosen instead of the bottom
                // one.
                recyclerViewAdapter.clear();
                endlessRecyclerOnScrollListener.reset();

                // Removing before posting collapses several picks within 500 ms into a single
                // fetch.
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);
            }

        };

        // Same steps as f_date, but the picked date is written into et_to.
        t_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                mPage = 1;

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel(et_to);

                if (call != null)
                    call.cancel();

                recyclerViewAdapter.clear();
                endlessRecyclerOnScrollListener.reset();

                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);
                Timber.d("FROM DATE >>>>>>>>>>>>>>");
            }

        };


        updateLabel(et_from);
        updateLabel(et_to);

        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);

        mLayoutManager = new LinearLayoutManager(mContext);

        // Load-more goes straight to the API without the 500 ms delay, using whatever mPage the
        // last response left.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                fetchCollectionApi();
            }
        };

        ArrayList<CollectionDispatchModel> list = new ArrayList<>();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // The adapter starts with an empty list; rows arrive only through appendJsonToList.
        recyclerViewAdapter = new CoveragePlanAdapter(mContext, list, recyclerView);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Initial load for today's date, using the same delayed path as a date pick.
        mHandler.removeCallbacks(filterTask);
        mHandler.postDelayed(filterTask, 500);
    }

    /**
     * Passes the adapter's GPS points as JSON to MapActivity in SCHEDULE mode; mContext must be a
     * Main2Activity or the cast throws ClassCastException.
     */
    @OnClick(R.id.btn_map)
    void callmap(){
        Intent intent = new Intent(mContext, MapActivity.class);
        intent.putExtra("pageFlag", MapActivity.SCHEDULE);
        intent.putExtra("json", new Gson().toJson(recyclerViewAdapter.getAllGpsPoints()));
        ((Main2Activity) mContext).startActivity(intent);
        ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }

    @OnClick(R.id.et_from)
    void callFromDatePicker() {
        // Opens at the date held in myCalendar, and the maximum date of now keeps future days from
        // being chosen.
        DatePickerDialog calendar = new DatePickerDialog(mContext, f_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        calendar.getDatePicker().setMaxDate(System.currentTimeMillis());
        calendar.show();
    }

    @OnClick(R.id.et_to)
    void callToDatePicker() {

        DatePickerDialog calendar = new DatePickerDialog(mContext, t_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        calendar.getDatePicker().setMaxDate(System.currentTimeMillis());
        calendar.show();
    }

    /**
     * Reruns the query for the shown date from page 1, with the same debounce as a date pick; it
     * also notifies the adapter so the cleared list is redrawn at once.
     */
    public void recallBacks() {
        mPage = 1;
        recyclerViewAdapter.clear();
        recyclerViewAdapter.notifyDataSetChanged();
        endlessRecyclerOnScrollListener.reset();
        mHandler.removeCallbacks(filterTask);
        mHandler.postDelayed(filterTask, 500);
    }

    /**
     * Formats with an English month name whatever the device locale, because fetchCollectionApi
     * reads the field back with the same "MMM dd, yyyy" pattern.
     */
    private void updateLabel(EditText which) {
        String myFormat = "MMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        which.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Values other than the three constants change no visibility.
     */
    public void showProgress(int viewType) {
        switch (viewType) {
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
        }
    }

    /**
     * Derives date_from from the et_from text in the same way fetchCollectionApi does.
     */
    private void fetchCollectionDB(int page){
        Timber.d("Fetching from DB.");
        DBHelper db = new DBHelper(Constants.getMPID(), mContext);
        String myFormat = "yyyy-MM-dd";
        date_from = GeneralUtils.formatTimeStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));
        GeneralUtils.formatDateStamp(myFormat, date_from);
    }

    private void fetchCollectionApi() {
        // The no-result panel from an earlier empty query is hidden while a new page loads.
        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
        }

        // One full page (limit 20) or more already loaded means the spinner goes at the bottom;
        // otherwise it goes at the top.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        String myFormat = "MMM dd, yyyy";

        GeneralUtils.formatTimeStamp(myFormat, String.valueOf(et_to.getText()));
        // date_from is read from the field again on every call, so each page, including load-more
        // pages, uses the date currently shown.
        date_from = GeneralUtils.formatTimeStamp(myFormat, String.valueOf(et_from.getText()));

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", cache.getString("user_id"));
        map.put("sales_agent_id", cache.getString("employee_id"));
        map.put("token", cache.getString("mobile_token"));
        map.put("salesman_code", cache.getString("salesman_code"));
        map.put("db_identifier", Constants.getDbIdentifier());
        map.put("date", date_from);
        // Together with limit 20, page 2 asks for rows 21 to 40.
        map.put("page", String.valueOf(mPage));
        map.put("limit", String.valueOf(20));
        // the token is left out of the logged parameters
        HashMap<String, String> logParams = new HashMap<>(map);
        logParams.remove("token");
        Timber.d("PARAMS : fetchCollectionApi" + logParams);

        // The client is built with the stored token each time, so a refreshed token is picked up
        // on the next page.
        ApiInterface api = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
        // Kept in a field so a date listener can cancel it before clearing the list.
        call = api.getCollectionDispatch(map);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                // A null body skips appending and leaves mPage unchanged, so the next load-more
                // asks for the same page again; the count check below still picks the view.
                if(response.body() != null){
                    // A non-null alert ends the session: it is shown, the user is logged out, and
                    // the list is left as it was.
                    if(response.body().getAlert() != null){
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity)mContext).forceLogout();
                        return;
                    }
                    showProgress(VIEW_LIST);
                    appendJsonToList(response.body().getCollectionDistachResult());

                    insertCoveragePlanToDB(response.body().getJsonObjectResult(), date_from);
                    insertBillingInfoToDB(response.body().getCollectionDistachResult());
                    // Runs even when the page was empty: if page 1 returns 20 rows, mPage becomes
                    // 2 and the next scroll-triggered load requests page 2.
                    mPage++;
                }
                // The final view depends on the total rows held, not on this page, so an empty
                // later page still leaves earlier rows visible.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    showProgress(VIEW_NO_RESULT);
                } else {
                    showProgress(VIEW_LIST);
                    itemProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                // A cancelled request ends quietly, because the listener that cancelled it has
                // already cleared the list and posted a new fetch.
                if (call.isCanceled()) {
                    return;
                }

                if (recyclerViewAdapter.getItemCount() == 0) {
                    showProgress(VIEW_NO_RESULT);
                } else {
                    showProgress(VIEW_LIST);
                }

                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    /**
     * Collects the bill statements of every row into one list, then turns each into a JsonObject
     * by serialising it with Gson and parsing the text back.
     */
    private void insertBillingInfoToDB(ArrayList<CollectionDispatchModel> listCollectionDispatch){
        ArrayList<BillStatement> listBillStatement = new ArrayList<>();
        ArrayList<JsonObject> listJsonObj = new ArrayList<>();
        DBHelper db = new DBHelper(Constants.getMPID(), mContext);
        for(CollectionDispatchModel model : listCollectionDispatch){
            listBillStatement.addAll(model.getBillStatementArrayList());
        }

        JsonParser parser;
        JsonObject jsonObj;
        for(BillStatement billStatement : listBillStatement){
            parser = new JsonParser();
            jsonObj = parser.parse(new Gson().toJson(billStatement)).getAsJsonObject();
            listJsonObj.add(jsonObj);
        }
    }

    /**
     * Converts the query date to "yyyy-MM-dd" and opens a DBHelper for the current MPID.
     */
    private void insertCoveragePlanToDB(ArrayList<JsonObject> result, String date_from){
        String myFormat = "yyyy-MM-dd";
        date_from = GeneralUtils.formatDateStamp(myFormat, date_from);
        DBHelper db = new DBHelper(Constants.getMPID(), mContext);
    }

    /**
     * An empty page shows the no-result panel and returns even when earlier pages are loaded;
     * onResponse's count check right after puts the list back when rows exist.
     */
    private void appendJsonToList(ArrayList<CollectionDispatchModel> listCollectionDispatch) {
        if (listCollectionDispatch.size() == 0) {
            showProgress(VIEW_NO_RESULT);
            return;
        }

        // The adapter gets the query date before the rows that belong to it are added.
        recyclerViewAdapter.setDateFrom(date_from);
        recyclerViewAdapter.addAll(listCollectionDispatch);
        recyclerViewAdapter.notifyDataSetChanged();
        if (recyclerViewAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        } else {
            showProgress(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Posted through mHandler with a 500 ms delay; it runs the local database step first and then
     * requests page mPage from the API.
     */
    Runnable filterTask = new Runnable() {

        @Override
        public void run() {
            fetchCollectionDB(mPage);
            fetchCollectionApi();
        }
    };
    /**
     * Declared after filterTask but assigned in the constructor before the first post.
     */
    private Handler mHandler;

    public View getView() {
        return mView;
    }
}
