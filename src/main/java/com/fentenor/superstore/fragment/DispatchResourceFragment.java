/*
 * Lists dispatch records for the logged-in driver, fetched page by page from the common CRUD
 * endpoint for a date range and a status filter. Picking a from or to date, or a spinner entry,
 * cancels any in-flight call, clears the adapter, resets the scroll listener and sets the page to
 * 1, then posts filterTask after 500 ms; scrolling near the end posts it after 100 ms. filterTask
 * calls fetchDispatchResourceAPI, which builds the request from the two date labels, the spinner
 * position and cached credentials. Its callback appends results, advances mPage and uses hideShow
 * to switch between the list, progress and empty panels. onDestroyView drops any pending task and
 * cancels the call.
 */
package com.fentenor.superstore.fragment;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DispatchResourceFragment extends Fragment {

    @BindView(R.id.et_from) EditText et_from;
    @BindView(R.id.et_to) EditText et_to;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.lin_no_results) LinearLayout lin_no_results;
    @BindView(R.id.progress_cycle) ProgressBar progress_cycle;
    @BindView(R.id.item_progress_bar) ProgressBar itemProgressBar;
    @BindView(R.id.item_bottom_progress_bar) ProgressBar itemBottomProgressBar;
    @BindView(R.id.spinner_filter) Spinner spinner_filter;

    private Context mContext;
    private View mView;
    private DispatchResourceAdapter recyclerViewAdapter;
    private LinearLayoutManager mLayoutManager;
    private Cache cache;
    private Handler mHandler;
    private Bundle bundle;
    /**
     * Holds the latest request so date changes and onDestroyView can cancel it; each fetch
     * replaces it.
     */
    private Call<Onres_Dynamic> call;
    private String TAG = "DispatchResourceFragment";

    public String where = "";
    /**
     * Panel codes for hideShow; each makes exactly one of progress_cycle, lin_no_results and
     * recyclerView visible.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    /**
     * Next page to request, starting at 1; a successful response increments it, and every date or
     * filter change sets it back to 1.
     */
    private int mPage = 1;

    /**
     * Shared by both date listeners, so each dialog opens on the last date picked in either one,
     * or on the current date before any pick.
     */
    Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener f_date;
    DatePickerDialog.OnDateSetListener t_date;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    @OnClick(R.id.et_from)
    void callFromDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(mContext, f_date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Capping the picker at the current time means no future date can be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();

    }

    @OnClick(R.id.et_to)
    void callToDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(mContext, t_date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Dropping the queued fetch and cancelling the call keep callbacks from touching views
        // after they are gone; onFailure returns early for a cancelled call, so no toast appears.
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

    private void hideShow(int view){
        switch (view){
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
        // container must be non-null here, and the later casts need its context to be a
        // Main2Activity.
        mContext = container.getContext();

        // INFLATE VIEW
        mView = inflater.inflate(R.layout.fragment_dispatch_resource, container, false);

        // INITIALIZERS
        cache = Cache.open("user");
        mHandler = new Handler();
        cache = Cache.getInstance(mContext);
        // Binding must come before callEventListners, which writes into et_from and et_to and sets
        // up spinner_filter.
        ButterKnife.bind(this, mView);

        // START UI CONTENT
        ((Main2Activity)mContext).changeTitle(18);

        mLayoutManager = new LinearLayoutManager(mContext);

        // Creates endlessRecyclerOnScrollListener, so it must run before addOnScrollListener
        // below, or a null listener would be added.
        callEventListners();

        // SETTINGS RECYCLERVIEW ( ORDER LIST )
        ArrayList<Dispatch> DispatchResourceArrayList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerViewAdapter = new DispatchResourceAdapter(mContext, DispatchResourceArrayList, recyclerView);
        recyclerView.setAdapter(recyclerViewAdapter);

        // FETCH DISPATCH RESOURCE API
        mHandler.removeCallbacks(filterTask);
        // Initial fetch. Calling removeCallbacks before each postDelayed means that several
        // triggers within the delay collapse into a single request.
        mHandler.postDelayed(filterTask, 500);

        return mView;
    }

    private void callEventListners() {

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // Requests page mPage, which only a successful response advances.
                mHandler.postDelayed(filterTask, 100);
            }
        };

        f_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // A new date restarts paging with page 1, an empty adapter and a reset scroll
                // listener, so rows from the old range never mix with the new one.
                mPage = 1;
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                GeneralUtils.updateLabel(et_from, myCalendar);

                // Cancelling the in-flight call stops a response for the old range from being
                // appended after the clear.
                if (call != null) {
                    call.cancel();
                }

                // CLEAR ALL ITEMS
                recyclerViewAdapter.clear();
                recyclerViewAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.reset();

                // FETCH DISPATCH RESOURCES
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);
            }
        };

        t_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                mPage = 1;
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                GeneralUtils.updateLabel(et_to, myCalendar);

                if (call != null) {
                    call.cancel();
                }

                // Same reset as in the from listener, applied after the end date changes.
                recyclerViewAdapter.clear();
                recyclerViewAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.reset();

                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);

            }
        };

        // DEFAULT RANGE: YESTERDAY TO TODAY
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTime(new java.util.Date());
        yesterday.add(Calendar.DATE, -1);
        GeneralUtils.updateLabel(et_from, yesterday);
        GeneralUtils.updateLabel(et_to, myCalendar);

        spinner_filter.setVisibility(View.VISIBLE);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity()
                        .getBaseContext(), R.array.bulk_list_status,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filter.setAdapter(adapter);
        spinner_filter.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // A selection restarts paging from page 1 with an empty list, so rows from
                        // the previous status are never kept.
                        recyclerViewAdapter.clear();
                        recyclerViewAdapter.notifyDataSetChanged();
                        endlessRecyclerOnScrollListener.reset();
                        mPage = 1;
                        mHandler.removeCallbacks(filterTask);
                        mHandler.postDelayed(filterTask, 500);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }

        );

    }

    Runnable filterTask = new Runnable() {
        public void run() {
            fetchDispatchResourceAPI();
        }
    };

    private void fetchDispatchResourceAPI() {


        // Hides the empty panel while a fetch runs, so it never shows next to a progress bar.
        if (lin_no_results.getVisibility() == View.VISIBLE){
            lin_no_results.setVisibility(View.GONE);
        }

        // The bottom bar shows once one full page is listed, e.g. 20 or more items. With
        // fewer, the top bar shows.
        if (recyclerViewAdapter.getItemCount() >= 20) {

            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);

        } else {

            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);

        }

        // The range sent is whatever the two labels show, each passed with the pattern MMM dd,
        // yyyy to formatDateStamp.
        String e_dt = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
        String s_dt = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));

        // BUILD POST PARAMS
        HashMap<String, String> params = new HashMap<String, String>();

        // The list index matches the spinner position, so position 0 sends an empty filter_value
        // and the spinner must offer at most three entries.
        final ArrayList<String> orders = new ArrayList<>();
        orders.add(""); // 1st data as filter all
        orders.add("for approval");
        orders.add("for delivery");

        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier",  Constants.getDbIdentifier());
        params.put("api_type", "mobile");
        params.put("table", "pick");
        params.put("start", s_dt);
        params.put("end", e_dt);
        params.put("page", String.valueOf(mPage));
        // The page size of 20 matches the 20-item threshold used above to pick the bottom progress
        // bar.
        params.put("limit", String.valueOf(20));
        params.put("driver_id", cache.getString("employee_id"));
        params.put("filter_key", "status");
        params.put("filter_value", orders.get(spinner_filter.getSelectedItemPosition()));

        ApiInterface mRetroAPI = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
        // Stored in the field before enqueue so that a later date change, filter change or
        // onDestroyView can cancel it.
        call = mRetroAPI.getCommonCrud(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // Both row progress bars are hidden on any response, whatever its body holds.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                if (response.body() != null) {

                    // A non-null alert ends the session: the toast is shown, the activity logs
                    // out, and the return skips the panel update and leaves mPage unchanged.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                        return;
                    } else {
                        hideShow(VIEW_LIST);
                        appendJsonToList(response.body().getDispatchResourceResult());
                        // Advances only after rows are appended, so the next load asks for the
                        // following page; for example, after page 1 succeeds, mPage becomes 2.
                        mPage++;
                    }
                }

                // Also reached with a null body. Nothing is appended, mPage stays the same, and
                // the panel reflects what is already listed.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                    itemProgressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // Cancellation from a reset or from teardown is silent, with no panel change and
                // no toast.
                if (call.isCanceled()) {
                    return;
                }
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                }

                // Failures retry the same page on the next load.

                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });

    }

    /**
     * This page is appended to the adapter's contents. An empty page shows
     * the empty panel but keeps the current items. The list passed in must not be null.
     */
    private void appendJsonToList(ArrayList<Dispatch> dispatches){
        // An empty page switches to the empty panel here, and onResponse shows the list again if
        // earlier items remain. For example, an empty page 3 after 40 rows keeps those 40 visible.
        if (dispatches.size() == 0) {

            hideShow(VIEW_NO_RESULT);

        } else {

            // APPEND DISPATCHRESOURCE TO RECYCLER VIEW
            recyclerViewAdapter.addAll(dispatches);
            // Redraws all rows after the append, since the inserted range is not reported.
            recyclerViewAdapter.notifyDataSetChanged();
            Timber.d(TAG + "Item count : " + dispatches.size() + " " + recyclerViewAdapter.getItemCount());

            if (recyclerViewAdapter.getItemCount() == 0) {

                hideShow(VIEW_NO_RESULT);

            } else {

                hideShow(VIEW_LIST);
                itemProgressBar.setVisibility(View.GONE);

            }
        }
    }
}
