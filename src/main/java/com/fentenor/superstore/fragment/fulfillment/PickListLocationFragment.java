/*
 * Shows a paged list of pick records fetched from a remote CRUD endpoint for a date range and a
 * status filter; the range comes from two date dialogs and the status from a spinner. Every load
 * goes through filterTask posted on mHandler: it reads mPage, requests 20 rows, and on an accepted
 * response appends them to the adapter and advances mPage, while endless scrolling posts the same
 * task to fetch the next page. Changing either date or the status resets mPage to 1, clears the
 * adapter and reposts the task after a short delay, removing any pending post first so that only
 * one reload runs. The in-flight request is kept in call so these triggers and onDestroyView can
 * cancel it.
 */
package com.fentenor.superstore.fragment.fulfillment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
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
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Dispatch;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DispatchResourceAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PickListLocationFragment extends Fragment {
    //-- Prefrence
    private Cache cache;

    //-- Parameters
    private Context mContext;
    private View mView;
    private Bundle bundle;
    /**
     * Created on the thread running onCreateView, so every posted filterTask runs on that same
     * thread and touches views there.
     */
    private Handler mHandler;

    //-datepicker
    @BindView(R.id.et_from)
    EditText et_from;
    @BindView(R.id.et_to)
    EditText et_to;
    @BindView(R.id.spinner_filter)
    Spinner spinner_filter;
    //-EndDatepicker

    //-recycler view
    @BindView(R.id.rv_history)
    RecyclerView recyclerView;
    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;
    @BindView(R.id.item_progress_bar)
    ProgressBar itemProgressBar;
    @BindView(R.id.item_progress_bar_bottom)
    ProgressBar itemBottomProgressBar;
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    /**
     * Status values sent as filter_value, indexed by the spinner's selected position. The first
     * entry is empty, so position 0 sends no status text.
     */
    private ArrayList<String> arr_status = new ArrayList<String>();
    //-EndRecyclerView

    //-tag
    private String TAG = "PickListLocationFragment";
    public String where = "";

    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private DispatchResourceAdapter recyclerViewAdapter;
    /**
     * These are the only states hideShow acts on; each one chooses which of progress_cycle,
     * lin_no_results and recyclerView is visible.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    /**
     * Next page to request. It starts at 1, is reset to 1 by every filter change and is raised by
     * one per accepted response, so after the first page it reads 2 and the next scroll asks for
     * page 2.
     */
    private int mPage = 1;
    /**
     * Last request started, kept so that a date dialog, a new status or destroying the view can
     * cancel it.
     */
    private Call<Onres_Dynamic> call;

    // Parses the date range and opens the local database; the results are not used
    private void fetchFulfillmentResourcesDB(int page) {
        GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
        GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));

        new DBHelper(Constants.getMPID(), mContext);
    }

    private void fetchDispatchResourceAPI(int page) {
        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
        }
        // One page's worth (20) or more already shown means the bottom bar is used instead of
        // the top one.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // Both fields hold text in the "MMM dd, yyyy" form written by GeneralUtils.updateLabel;
        // formatDateStamp turns that text into the values sent as start and end.
        String to = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
        String from = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));

        new DBHelper(Constants.getMPID(), mContext);

        HashMap<String, String> paramsFetch = new HashMap<>();

        // The user id and mobile_token from the cache authenticate the request, and the same token
        // also configures the client built below.
        paramsFetch.put("user_id", cache.getString("user_id"));
        paramsFetch.put("token", cache.getString("mobile_token"));
        paramsFetch.put("db_identifier", Constants.getDbIdentifier());
        paramsFetch.put("api_type", "mobile");


        paramsFetch.put("table", "pick");
        paramsFetch.put("start", from);
        paramsFetch.put("end", to);
        paramsFetch.put("page", String.valueOf(page));
        // The page size of 20 matches the 20-row threshold above, so once a full page is shown,
        // later loads use the bottom progress bar.
        paramsFetch.put("limit", String.valueOf(20));
        // Rows are limited to the signed-in user's employee id, which is sent under the driver_id
        // key.
        paramsFetch.put("driver_id", cache.getString("employee_id"));
        paramsFetch.put("filter_key", "status");
        // The spinner position indexes arr_status directly, so the entries of bulk_list_status
        // must be in the same order as the three values added in onCreateView.
        paramsFetch.put("filter_value", arr_status.get(spinner_filter.getSelectedItemPosition()));

        Timber.d("PARAMS :" + paramsFetch);

        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
        // Stored before enqueueing, so a cancel issued while the request is running reaches it.
        call = apiInterface.getCommonCrud(paramsFetch);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // A response can arrive after the fragment's view is gone; returning here keeps
                // the callback from touching views that no longer exist.
                if (getView() == null) {
                    return;
                }
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    // A non-null alert is shown and forces a logout on the host, which must be a
                    // Main2Activity; the list and mPage are left unchanged.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                        return;
                    }
                    hideShow(VIEW_LIST);
                    appendJsonToList(response.body().getDispatchResourceResult());
                    // mPage is raised even when the page came back empty, so a later scroll asks
                    // for the page after it.
                    mPage++;
                }

                // Visibility is decided from the adapter's total, not from this page. If page 3
                // returns no rows, appendJsonToList shows the no-result view, but with 40 rows
                // already held this branch switches back to the list.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                    itemProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                // Visibility again follows the adapter total, so a failed next-page load leaves
                // the earlier rows on screen.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                }

                // Failures, including a connectivity failure or a cancelled call, keep the page.

                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    /**
     * Splits the objects in the response body into those whose pick id matches an entry of
     * dispatches_temp_ and those that do not. The body must be non-null, and every existing entry
     * needs a non-null pick id for the equals call.
     */
    private void saveToDB(Response<Onres_Dynamic> response, List<Dispatch> dispatches_temp_) {
        new DBHelper(Constants.getMPID(), mContext);

        List<JsonObject> jsonObjects = new ArrayList<>();
        List<JsonObject> jsonObjects_insert = new ArrayList<>();

        for (JsonObject jsonObject : response.body().getJsonObjectResult()) {
            Dispatch dispatch = new Gson().fromJson(jsonObject, Dispatch.class);
            boolean exists = false;
            // Runs a linear scan for each incoming object, so the work grows with the product of
            // both list sizes.
            for (Dispatch dispatch1 : dispatches_temp_) {
                if (dispatch1.getPick_id().equals(dispatch.getPick_id())) {
                    exists = true;
                    break;
                }
            }

            if (exists) {
                jsonObjects.add(jsonObject);
            }else{
                jsonObjects_insert.add(jsonObject);
            }
        }
    }

    /**
     * Adds the given page to the adapter contents. An empty page
     * shows the no-result view but leaves earlier rows in the adapter.
     */
    private void appendJsonToList(ArrayList<Dispatch> dis) {
        // dis must be non-null, because the response's dispatch result is passed straight in.
        if (dis.size() == 0) {
            this.hideShow(VIEW_NO_RESULT);
        } else {
            recyclerViewAdapter.addAll(dis);
            recyclerViewAdapter.notifyDataSetChanged();
            Timber.d(TAG + "Item count : " + dis.size() + " " + recyclerViewAdapter.getItemCount());
            if (recyclerViewAdapter.getItemCount() == 0) {
                hideShow(VIEW_NO_RESULT);
            } else {
                hideShow(VIEW_LIST);
                itemProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Single entry point for every load. Both fetches use the mPage value current when the task
     * runs, not when it was posted.
     */
    final Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            fetchFulfillmentResourcesDB(mPage);
            fetchDispatchResourceAPI(mPage);
        }
    };

    /**
     * Opens a picker that starts at myCalendar and is limited to today. The running request is
     * cancelled as soon as the dialog opens, so dismissing it without choosing a date still stops
     * that load.
     */
    @OnClick(R.id.et_from)
    void callFromDatePicker(){
        //-for datepicker
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, f_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        if (call != null) {
            call.cancel();
        }
    }

    @OnClick(R.id.et_to)
    void callToDatePicker(){
        //-for datepicker
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, t_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Shared by both pickers and both listeners, so each dialog opens at whichever date was chosen
     * last, or at the current time before any choice.
     */
    Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener f_date, t_date;

    public PickListLocationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Removing the pending post and cancelling the request keeps neither from running against
        // the view being destroyed.
        mHandler.removeCallbacks(filterTask);
        if (call != null) {
            call.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Makes exactly one of the three views visible; any other value changes nothing. The two item
     * progress bars are managed separately by the callers.
     */
    private void hideShow(int show) {
        switch (show) {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Appended on each onCreateView call, so a recreated view adds the three values again
        // after the earlier ones, while indexes 0 to 2 keep the same meaning.
        arr_status.add("");
        arr_status.add("for approval");
        arr_status.add("for delivery");
        // Inflate the layout for this fragment
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_dispatch_resource, container, false);

        cache = Cache.open("user");
        mHandler = new Handler();
        cache = Cache.getInstance(mContext);
        ButterKnife.bind(this, mView);
        ((Main2Activity) mContext).changeTitle(18);
        mLayoutManager = new LinearLayoutManager(mContext);

        // Must run after mLayoutManager is created and before addOnScrollListener, because it
        // builds the scroll listener from that manager. The adapter its callbacks use is assigned
        // a few lines later, before any callback can fire.
        callEventListners();

        ArrayList<Dispatch> arrayList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerViewAdapter = new DispatchResourceAdapter(mContext, arrayList, recyclerView);
        recyclerView.setAdapter(recyclerViewAdapter);
        mHandler.removeCallbacks(filterTask);
        // The first load starts 500 ms after the view is created. If the spinner reports its
        // initial selection, its listener removes this post and posts again, so only one first
        // load runs.
        mHandler.postDelayed(filterTask, 500);

        return mView;
    }

    private void callEventListners(){
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // Called when scrolling nears the end. It posts the same task, which then requests
                // mPage as advanced by the previous response.
                mHandler.postDelayed(filterTask, 100l);
            }
        };

        f_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Resets paging and the list before reloading, so rows from the old range are not
                // mixed with the new one. Removing the pending post first collapses quick
                // successive changes into one load after 500 ms.
                mPage = 1;
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                GeneralUtils.updateLabel(et_from, myCalendar);
                recyclerViewAdapter.clear();
                recyclerViewAdapter.notifyDataSetChanged();
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500L);
            }

        };

        t_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                mPage = 1;
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                GeneralUtils.updateLabel(et_to, myCalendar);
                recyclerViewAdapter.clear();
                recyclerViewAdapter.notifyDataSetChanged();
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500L);
            }

        };

        // The default range runs from one day before now to now: the from label gets yesterday,
        // and the to label gets today's date from myCalendar.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DATE, -1);
        GeneralUtils.updateLabel(et_from, cal);
        GeneralUtils.updateLabel(et_to, myCalendar);

        spinner_filter.setVisibility(View.VISIBLE);
        // Spinner labels come from bulk_list_status, and their order must line up with arr_status.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(),R.array.bulk_list_status, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_filter.setAdapter(adapter);
        spinner_filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stops the running request for the old status before the list is cleared and
                // reloaded from page 1.
                if (call != null) {
                    call.cancel();
                }
                recyclerViewAdapter.clear();
                recyclerViewAdapter.notifyDataSetChanged();
                mPage = 1;
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500L);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

}
