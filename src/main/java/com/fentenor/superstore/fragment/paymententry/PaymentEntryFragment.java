/*
 * Shows a paged list of payment entries for a date range picked in two date fields, fetched from a
 * remote API 20 rows at a time. Picking a date stores it in a calendar, rewrites that field's
 * label and clears the list. The range is fetched again, from page 1, only on search,
 * swipe-to-refresh or the adapter callback; the last two go through a delayed filterTask posted on
 * mHandler. fetchPaymentEntrynApi reads the date labels, sends the request, and on success appends
 * rows and advances mPage, while endless scrolling asks for the next page. hideShow switches
 * between spinner, list and empty-state views, and saved dashboard settings may replace the
 * default today-to-today range at start.
 */
package com.fentenor.superstore.fragment.paymententry;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.paymententry.PaymentEntry;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.paymententry.PaymentEntryAdapter;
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

public class PaymentEntryFragment extends Fragment implements PaymentEntryAdapter.AdapterCallback {
    private String TAG = "PaymentEntryFragment";
    public String where = "";
    /**
     * Start of the range; begins at the current moment with its time of day kept, and the pickers
     * change only its year, month and day.
     */
    Calendar myCalendarFrom = Calendar.getInstance();
    Calendar myCalendarTo = Calendar.getInstance();
    /**
     * Never changed after construction, so it caps the from picker at the moment the fragment was
     * created.
     */
    Calendar myCalendar = Calendar.getInstance();
    private Context mContext;
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private PaymentEntryAdapter recyclerViewAdapter;
    private Call<Onres_Dynamic> call;
    /**
     * Arguments for hideShow; any other value leaves the views as they are.
     */
    private final int VIEW_LIST = 0,  VIEW_PROGRESS = 1, VIEW_NO_RESULT = 2;
    private ProgressBar itemProgressBar, itemBottomProgressBar;
    private Handler mHandler;
    /**
     * Next page to request; reset to 1 before each fresh query and advanced after a response
     * unless it ended with an alert.
     */
    private int mPage = 1;
    private Cache cache;
    @BindView(R.id.et_from)
    EditText et_from;
    @BindView(R.id.et_to)
    EditText et_to;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.btn_search)
    RelativeLayout btn_search;
    private Bundle bundle;
    private View mView;
    /**
     * Restarts the query from page 1 with the current dates: empties the list, resets
     * endlessRecyclerOnScrollListener and shows the full-screen spinner until the response
     * arrives.
     */
    @OnClick(R.id.btn_search)
    void requery(){
        mPage = 1;
        recyclerViewAdapter.clear();
        recyclerViewAdapter.notifyDataSetChanged();
        endlessRecyclerOnScrollListener.reset();
        hideShow(VIEW_PROGRESS);
        fetchPaymentEntrynApi();
    }

    /**
     * Opens a picker preset to the from date and capped at myCalendar, so no day after the
     * fragment's creation can be chosen.
     */
    @OnClick(R.id.et_from)
    void callFromDatePicker(){

        // for from date
        DatePickerDialog datePickerDialog  = new DatePickerDialog(mContext,
                f_date, myCalendarFrom
                .get(Calendar.YEAR), myCalendarFrom.get(Calendar.MONTH),
                myCalendarFrom.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Opens a picker for the to date limited to the window from the from date up to 30 days after
     * it.
     */
    @OnClick(R.id.et_to)
    void callToDatePicker(){
        //for to date picker
        DatePickerDialog datePickerDialog  = new DatePickerDialog(mContext,
                t_date, myCalendarTo
                .get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                myCalendarTo.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(myCalendarFrom.getTimeInMillis());
        // limit the range to 30 days after the from date, then restore it
        myCalendarFrom.add(Calendar.DATE, 30);
        datePickerDialog.getDatePicker().setMaxDate(myCalendarFrom.getTimeInMillis());
        datePickerDialog.show();
        // The picker took the bound as a millisecond value, so undoing the shift does not change
        // it; without this line the stored from date would move 30 days forward on every tap.
        // Example: a from date on day 10 of a 31-day month gives a maximum on day 9 of the next
        // month.
        myCalendarFrom.add(Calendar.DATE, -30);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public PaymentEntryFragment() {
    }

    /**
     * Drops pending runnables, including a queued filterTask, so no query starts after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments.
     */
    public static PaymentEntryFragment newInstance() {
        PaymentEntryFragment fragment = new PaymentEntryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned in onCreateView, before any picker can be opened.
     */
    DatePickerDialog.OnDateSetListener f_date, t_date;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Binds views first because every later step uses them, then builds the date listeners, the
     * list and refresh handling, shows the spinner, schedules the first query through onRemit and
     * last applies saved dashboard dates. The query runs about 600 ms later and reads the date
     * fields only then, so dates set by fetchDashboardSettings still reach the first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_payment_entry, container, false);
        mContext = getActivity();
        cache = Cache.getInstance(getActivity());
        mHandler = new Handler();
        ButterKnife.bind(this, mView);
        ((Main2Activity) getContext()).changeTitle(4);
        // Stores the picked day, clears the list and rewrites the label; the new range is only
        // fetched on search or refresh.
        f_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                recyclerViewAdapter.clear();
                updateLabel(et_from);
            }

        };
        // Same as the from listener, but for myCalendarTo and et_to.
        t_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                recyclerViewAdapter.clear();
                updateLabel(et_to);
            }

        };

        // Both calendars start at now, so both fields first show today's date in the MMM dd, yyyy
        // form that fetchPaymentEntrynApi reads back.
        updateLabel(et_from);
        updateLabel(et_to);
        itemProgressBar =  mView.findViewById (R.id.item_progress_bar);
        itemBottomProgressBar =  mView.findViewById (R.id.item_bottom_progress_bar);
        mLayoutManager = new LinearLayoutManager(mContext);
        // Asks for the next page when the listener calls for more; mPage was already advanced by
        // the previous response.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                fetchPaymentEntrynApi();
            }
        };

        // Starts empty; pages are added by appendToListFromApi.
        ArrayList<PaymentEntry> list = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerViewAdapter = new PaymentEntryAdapter(getActivity(), list, recyclerView, this);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Shows the full-screen spinner and schedules the first query.
        hideShow(VIEW_PROGRESS); onRemit();
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms, then replaces any queued filterTask with one due 100 ms later, so
                // refreshes whose timers fire within 100 ms of each other start only one query.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method is called when the timer is finished
                        mHandler.removeCallbacks(filterTask);
                        mHandler.postDelayed(filterTask, 100);
                    }
                }, 500);
            }
        });

        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        fetchDashboardSettings();
        return mView;
    }

    /**
     * Picks the calendar by comparing view ids: et_from gets myCalendarFrom and any other field
     * gets myCalendarTo. Locale.US keeps English month abbreviations whatever the device locale.
     */
    private void updateLabel(EditText editText) {

        String myFormat = "MMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        if(editText.getId()==et_from.getId()){
            editText.setText(sdf.format(myCalendarFrom.getTime()));
        }else {
            editText.setText(sdf.format(myCalendarTo.getTime()));
        }

    }

    /**
     * Requests page mPage of up to 20 entries for the range shown in the two date fields. The
     * fields' text, not the calendars, is the source of the range, so it must stay in MMM dd, yyyy
     * form.
     */
    private void fetchPaymentEntrynApi(){
        // An empty list with the empty-state panel showing means a new query is starting, so the
        // panel is hidden before loading.
        if(recyclerViewAdapter.getItemCount() == 0 &&
                lin_no_results.getVisibility()==View.VISIBLE){
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }

        // Once one page's worth (limit 20) is listed, the indicator moves to the bottom
        // so the rows stay visible.
        if(recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        }else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }
        // GeneralUtils.formatDateStamp converts each displayed label into the value sent as
        // date_to or date_from.
        String to = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
        String from = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));

        HashMap<String, String> params = new HashMap<>();

        // Session values come from Cache; page and limit let the server return one slice of 20 at
        // a time.
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("date_from", from);
        params.put("date_to", to);
        params.put("store_id", cache.getString("store_id"));
        params.put("page", String.valueOf(mPage));
        params.put("limit", String.valueOf(20));
        params.put("mobile", "1");
        params.put("platform", "store");

        Timber.d("PARAMS :" + new Gson().toJson(params));

        // The client is built with the same token that is also sent as a parameter.
        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);

        call = apiService.getPaymentEntry(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {

                // Returns early when the fragment is not visible, so no views of a hidden or
                // detached fragment are touched.
                if (!isVisible()) return;

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                swipeContainer.setRefreshing(false);
                // Uses the count before the new rows are added; appendToListFromApi switches the
                // view again after appending.
                hideShow(recyclerViewAdapter.getItemCount() == 0 ? VIEW_NO_RESULT : VIEW_LIST);
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                Onres_Dynamic res = response.body();
                if (response.body() != null) {
                    // Rows take priority; an alert is only looked at when no result came back.
                    if (res.getPaymentEntryResult() != null && !res.getPaymentEntryResult().equals("")) {
                        appendToListFromApi(response.body().getPaymentEntryResult());

                    } else {
                        if (res.getAlert() != null && !res.getAlert().equals("")) {
                            Toast.makeText(mContext, res.getAlert(), Toast.LENGTH_SHORT).show();
                            // An alert containing invalid token, in any letter case, logs the user
                            // out through the host activity.
                            if(response.body().getAlert().toLowerCase().contains("invalid token"))
                                ((Main2Activity) mContext).forceLogout();
                            // Leaves mPage unchanged, so the same page is asked for again on the
                            // next load.
                            return;
                        }
                    }
                }
                // Reached after appending rows, after an empty result with no alert, or with a
                // null body; each of these moves to the next page.
                mPage += 1;
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // Same visibility guard as onResponse; the list keeps its rows and only shows the
                // empty state if it has none.
                if (!isVisible()) return;
                swipeContainer.setRefreshing(false);
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                }
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                // A cancelled call gets no toast; only other failures show the connection message.
                if(!call.isCanceled()){
                    Timber.d("fetchPaymentEntrynApi>>>isCanceled");
                    Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                }
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }
    /**
     * Adds one page of rows and switches to the list or empty state by the new total. It also
     * builds a BETWEEN condition on collected_dated_at from both labels, converted with
     * GeneralUtils.formatTimeStamp, and hands it to the adapter through setWhere.
     */
    private void appendToListFromApi(ArrayList<PaymentEntry> items){
        String to = GeneralUtils.formatTimeStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
        String from = GeneralUtils.formatTimeStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));
        String where = "collected_dated_at BETWEEN '"+from+"' AND '"+to+"'";
        ArrayList<PaymentEntry> sections = new ArrayList<>();
        recyclerViewAdapter.setWhere(where);
        recyclerViewAdapter.addAll(items);
        recyclerViewAdapter.notifyDataSetChanged();
        if(recyclerViewAdapter.getItemCount() == 0){
            hideShow(VIEW_NO_RESULT);
        }else {
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows exactly one of spinner, empty-state panel and list for the three view constants.
     */
    private void hideShow(int type){
        switch (type){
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
     * Shows a stored date in the field and copies it into the given calendar. After dashes are
     * removed, s must have four digits of year, two of month and then the day; a shorter or
     * non-numeric value throws from substring or parseInt.
     */
    private void convertDisplayShortenDate(Calendar calendar, EditText editText, String s) {
        editText.setText(GeneralUtils.formatDateOnlyV2(s));

        s = s.replace("-", "");
        Timber.d("convertDisplayShortenDate>>>shortenDate\t"+Integer.parseInt(s.substring(0,4))
                +" "+Integer.parseInt(s.substring(4,6))+" "+Integer.parseInt(s.substring(6)));
        // s is yyyyMMdd here
        int year = Integer.parseInt(s.substring(0,4));
        // Calendar months count from zero, so a stored month of 04 becomes 3.
        int month = Integer.parseInt(s.substring(4,6))-1;
        int day = Integer.parseInt(s.substring(6));

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        Timber.d("convertDisplayShortenDate>>>calendar\t"+calendar.getTime());
    }

    /**
     * Reads the user's saved dashboard settings from the local database. Only when
     * date_use_current is exactly false and both stored dates exist are the two fields and
     * calendars replaced; otherwise today stays as the range.
     */
    private void fetchDashboardSettings() {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        HashMap<String, String> details = dbHelper.getDashboardSettings(cache.getString("user_id"));

        if(details.get("date_use_current") != null && details.get("date_use_current").equals("false")) {
            if(details.get("date_from") != null
                    && details.get("date_to") != null) {
                String date_from = details.get("date_from");
                String date_to = details.get("date_to");

                convertDisplayShortenDate(myCalendarFrom, et_from, date_from);
                convertDisplayShortenDate(myCalendarTo, et_to, date_to);
            }
        }
    }


    /**
     * Restarts paging from page 1 with an empty list; posted through mHandler so a newer refresh
     * can replace it before it runs.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            recyclerViewAdapter.clear();
            recyclerViewAdapter.notifyDataSetChanged();
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            fetchPaymentEntrynApi();
        }
    };

    /**
     * Adapter callback, also called once from onCreateView: turns on the swipe indicator and
     * schedules filterTask with the same 500 ms plus 100 ms delay as a pull-to-refresh.
     */
    @Override
    public void onRemit() {
        swipeContainer.setRefreshing(true);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method is called when the timer is finished
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 100);
            }
        }, 500);
    }
}
