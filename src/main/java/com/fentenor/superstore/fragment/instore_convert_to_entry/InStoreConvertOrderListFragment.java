/*
 * Lists sales orders awaiting fulfillment for a chosen date range, loading them page by page from
 * a remote API into a RecyclerView with local text filtering and sorting by date or name.
 * onCreateView binds the views, sets up the date listeners, loads any saved date range from local
 * settings and then schedules the first fetch through a 500 ms debounced Runnable. Scrolling to
 * the end schedules the next page the same way, while the search button cancels any request in
 * flight, clears the list and fetches page 1 at once. Each successful response appends rows,
 * reapplies the current search text and advances mPage. The from and to calendars feed both the
 * date pickers and the date labels, and fetchSalesOrderAPI parses those labels back into request
 * parameters.
 */
package com.fentenor.superstore.fragment.instore_convert_to_entry;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.SalesOrder;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.SalesReqAdapter;
import com.fentenor.superstore.adapter.instorefulfillment.OrderListRecyclerAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class InStoreConvertOrderListFragment extends Fragment implements View.OnClickListener{

    private ListView lvSORequest;

    @BindView(R.id.date_header)
    TextView dateHeader;
    @BindView(R.id.name_header)
    TextView nameHeader;
    @BindView(R.id.et_from)
    EditText et_from;
    @BindView(R.id.et_to)
    EditText et_to;
    @BindView(R.id.lin_date)
    LinearLayout lin_date;
    @BindView(R.id.lin_header1)
    LinearLayout lin_header1;
    @BindView(R.id.lin_header2)
    LinearLayout lin_header2;
    @BindView(R.id.lay_header)
    TextView lay_header;
    @BindView(R.id.btn_search)
    RelativeLayout btn_search;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds every loaded order; the search filter and the header sorts work on this adapter, not
     * on the server.
     */
    private OrderListRecyclerAdapter recyclerViewAdapter;

    private ProgressBar progress_cycle;
    private Handler mHandler;
    private Context mContext;
    private View mView;
    private Cache cache;
    /**
     * The most recent request, kept so recallApi can cancel it; onFailure returns early for
     * cancelled calls, so a cancelled call shows no toast.
     */
    private Call<Onres_Dynamic> call;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Calls onLoadMore when scrolling nears the end of the list; recallApi resets it so paging
     * starts again from a fresh list.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private LinearLayoutManager mLayoutManager;
    private LinearLayout lin_no_results;
    private ProgressBar itemProgressBar;
    private ProgressBar itemBottomProgressBar;
    private SalesReqAdapter salesReqAdapter;
    private String TAG = "InStoreConvertOrderListFragment";

    /**
     * Selector values for hideShow; each one shows one of progress_cycle, lin_no_results or
     * recyclerView and hides the other two.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_NO_RESULT = 2;
    private final int VIEW_PROGRESS = 1;
    /**
     * Next page to request, starting at 1; it only advances after a successful response with no
     * alert, so a failed page is requested again next time.
     */
    private int mPage = 1;
    /**
     * Last text typed in the search box, reapplied after each page is appended so new rows obey
     * the current filter.
     */
    private String searchText = "";

    String so_type;
    /**
     * Sort directions toggle on each header click, and clicking one header sets the other flag to
     * false. Because isDateAscending starts true, the first date click sorts descending, while the
     * first name click sorts ascending.
     */
    private boolean isDateAscending = true;
    private boolean isNameAscending = false;

    Bundle bundle;

    @OnClick(R.id.btn_search)
    void recallApi(){

        // Drops any pending debounced fetch so it cannot fire on top of the immediate fetch below,
        // then cancels the running call before the list is emptied and paging restarts at page 1.
        mHandler.removeCallbacks(runQuery);
        if (call != null) {
            call.cancel();
        }
        endlessRecyclerOnScrollListener.reset();
        recyclerViewAdapter.clear();
        recyclerViewAdapter.notifyDataSetChanged();
        mPage = 1;
        fetchSalesOrderAPI();
    }

    @OnClick(R.id.et_from)
    void callFromDatePicker(){
        // Opens at the current from date, and the latest date it allows is myCalendar, the moment
        // the fragment was created.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, f_date, myCalendarFrom.get(Calendar.YEAR),
                myCalendarFrom.get(Calendar.MONTH), myCalendarFrom
                .get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    @OnClick(R.id.et_to)
    void callToDatePicker(){
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, t_date, myCalendarTo.get(Calendar.YEAR),
                myCalendarTo.get(Calendar.MONTH), myCalendarTo
                .get(Calendar.DAY_OF_MONTH));

        // "to" date is limited to at most 30 days after the "from" date
        datePickerDialog.getDatePicker().setMinDate(myCalendarFrom.getTimeInMillis());
        // myCalendarFrom is shifted forward only to compute the upper bound, for example the 1st
        // of a 31-day month gives the 31st, and it is shifted back after show(). Without the
        // restore, the from date would drift 30 days each time this picker opens.
        myCalendarFrom.add(Calendar.DATE, 30);
        datePickerDialog.getDatePicker().setMaxDate(myCalendarFrom.getTimeInMillis());
        datePickerDialog.show();
        myCalendarFrom.add(Calendar.DATE, -30);
    }

    @OnClick(R.id.date_header)
    void sortByDate(){
        isDateAscending = !isDateAscending;
        isNameAscending = false;

        recyclerViewAdapter.sort(isDateAscending, 1); //(true=asc, false=desc), (1=filter date)
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable drawable;

        if (isDateAscending) {
            drawable = getContext().getResources().getDrawable(R.drawable.arrow_down);
        } else {
            drawable = getContext().getResources().getDrawable(R.drawable.arrow_up);
        }

        // Only the date header's arrow changes, so the name header keeps whatever arrow it showed
        // last.
        dateHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @OnClick(R.id.name_header)
    void sortByName(){
        isNameAscending = !isNameAscending;
        isDateAscending = false;

        recyclerViewAdapter.sort(isNameAscending, 2); //(true=asc, false=desc), (2=filter name)
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable drawable;

        if (isNameAscending) {
            drawable = getContext().getResources().getDrawable(R.drawable.arrow_down);
        } else {
            drawable = getContext().getResources().getDrawable(R.drawable.arrow_up);
        }

        nameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_booking_to_entry_new, container, false);
        mContext = getActivity();
        cache = Cache.getInstance(getActivity());
        getArguments();

        // Must run before any bound field is used, such as lay_header, recyclerView, search,
        // et_from or et_to below.
        ButterKnife.bind(this, mView);

        // Created on the thread running onCreateView, so runQuery and the fetch it starts run on
        // the UI thread and may touch views.
        mHandler = new Handler();

        // Assumes the host activity is Main2Activity; any other host makes this cast, and the
        // later changeTitle and forceLogout casts, throw ClassCastException.
        Tracker t = ((Main2Activity) getActivity()).getBusinessPackApplication().getTracker();
        TrackHelper.track().screen("/BookingToEntryFragment").title("Booking to Entry Screen").with(t);
        TrackHelper.track().download().with(t);

        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Booking to Entry Screen");
        b.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b);

        ((Main2Activity)mContext).changeTitle(4);

        lay_header.setText(mContext.getString(R.string.nav_book_to_entry));
        lin_no_results = mView.findViewById(R.id.lin_no_results);
        lvSORequest = mView.findViewById(R.id.lvSORequest);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        itemProgressBar = mView.findViewById(R.id.pbar_1);
        itemBottomProgressBar = mView.findViewById(R.id.item_bottom_progress_bar);

        mLayoutManager = new LinearLayoutManager(mContext);
        // Given the same layout manager the RecyclerView uses below, so it can judge the scroll
        // position.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {

            @Override
            public void onLoadMore() {
                // Goes through the debounced callItemLists, so several triggers within 500 ms
                // become a single request.
                callItemLists();
            }
        };

        ArrayList<SalesOrder> list = new ArrayList<>();
        recyclerViewAdapter = new OrderListRecyclerAdapter(getActivity(), list, "sales_order_api");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerView.setAdapter(recyclerViewAdapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is local and sends no request; the text is saved so later pages are
                // filtered the same way.
                searchText = s.toString();
                if(recyclerViewAdapter==null){
                    return;
                }
                recyclerViewAdapter.getFilter().filter(searchText);
            }
        });

        // Both listeners are assigned here, before either picker can be opened. DatePicker's month
        // index is zero-based, like Calendar.MONTH, so it is stored unchanged.
        f_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(et_from);
            }

        };

        t_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(et_to);
            }

        };

        // Both calendars still hold the current time here, so both fields show today unless
        // fetchDashboardSettings replaces them.
        mPage = 1;
        updateLabel(et_from);
        updateLabel(et_to);

        // Saved dates are applied before the fetch is scheduled, so the delayed fetch reads the
        // final field text.
        fetchDashboardSettings();
        callItemLists();

        return mView;
    }

    /**
     * The three calendars are created with the current time when the fragment is constructed;
     * myCalendar is only read, as the upper bound of the from picker.
     */
    DatePickerDialog.OnDateSetListener f_date;
    Calendar myCalendarFrom = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener t_date;
    Calendar myCalendarTo = Calendar.getInstance();
    Calendar myCalendar = Calendar.getInstance();

    /**
     * Picks the calendar by comparing view ids: et_from shows myCalendarFrom and any other
     * EditText shows myCalendarTo. The pattern, in Locale.US, must match the one
     * fetchSalesOrderAPI passes to formatDateStamp when it reads the fields back.
     */
    private void updateLabel(EditText et_date) {
        String myFormat = "MMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        if(et_date.getId()==et_from.getId()){
            et_date.setText(sdf.format(myCalendarFrom.getTime()));
        }else{
            et_date.setText(sdf.format(myCalendarTo.getTime()));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @NonNull
    private Runnable runQuery = new Runnable() {

        public void run() {
            fetchSalesOrderAPI();
        }
    };

    private void callItemLists() {

        Timber.d(TAG + " CALL ITEM LIST ELSE");

        // debounce: only the last request within 500 ms is sent
        mHandler.removeCallbacks(runQuery);
        mHandler.postDelayed(runQuery, 500);
    }

    private void fetchSalesOrderAPI() {

        // If the no-results panel is showing, it is hidden and the adapter is emptied before the
        // new request.
        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }

        // One page (limit 20) or more means the list is already filled, so the spinner
        // moves to the bottom instead of the top.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // The page size of 20 must stay equal to the 20 used in the spinner check above.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(this.mPage));
        params.put("limit", String.valueOf(20));
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("store_id", cache.getString("store_id"));
        params.put("sales_type2", "order");
        params.put("flag", "fulfillment");
        params.put("entry", "no");

        // sales_agent_id is sent only when the policy's sales_man value is exactly the string
        // "true"; a null value is checked first and skips it.
        if(PolicyChecker.getPolicy().getSales_man()!=null && PolicyChecker.getPolicy().getSales_man().equals("true")){
            params.put("sales_agent_id", cache.getString("employee_id"));
        }

        // Dates come from the displayed field text, not from the calendars, so the request uses
        // whatever the labels currently show.
        String dueDate = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
        String fromDate = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));

        params.put("date_to", dueDate);
        params.put("date_from", fromDate);

        Timber.d("PARAMS :" + new Gson().toJson(params));

        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);

        cache.getString("company");

        // Stored before enqueue so a later recallApi can cancel this exact call.
        call = apiService.getFulfillment(params);

        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, @NonNull Response<Onres_Dynamic> response) {
                // The response can arrive after the fragment has left the screen; returning early
                // avoids changing views that are no longer shown.
                if (!isVisible()) {
                    return;
                }

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                if (response.body() != null && isVisible()) {

                    Onres_Dynamic onres = response.body();

                    // A server alert stops processing: a toast is shown, "invalid token" in any
                    // letter case forces a logout, and neither the list nor mPage changes.
                    if (onres.getAlert() != null) {
                        Toast.makeText(mContext, onres.getAlert(), Toast.LENGTH_SHORT).show();
                        if (response.body().getAlert().toLowerCase().contains("invalid token")) {
                            ((Main2Activity) mContext).forceLogout();
                        }
                        return;
                    }
                    Timber.d("fetchSalesOrderAPI>>>getSalesOrderResult" + new Gson().toJson(response.body().getSalesOrderResult()));
                    appendToListFromApi(response.body().getSalesOrderResult());
                    mPage++;

                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // Cancellations from recallApi end here quietly, so only real failures reach the
                // toast.
                if (!isVisible() || call.isCanceled()) {
                    return;
                }
                // The no-results panel appears only when nothing is loaded; a failed later page
                // leaves the rows already shown.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                }

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                if (!call.isCanceled()) {
                    Timber.d("fetchSalesOrderAPI>>>isCanceled");
                    Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                }

                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    private void appendToListFromApi(List<SalesOrder> list) {
        // New rows are appended to the existing ones, then the saved search text is applied again;
        // getItemCount afterwards chooses between the list and the no-results panel.
        recyclerViewAdapter.addAllSales(list);
        recyclerViewAdapter.getFilter().filter(searchText);
        recyclerViewAdapter.notifyDataSetChanged();

        if (recyclerViewAdapter.getItemCount() == 0 ) {
            hideShow(VIEW_NO_RESULT);
        } else {
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    private void hideShow(int position) {
        // Any value other than the three VIEW_ constants leaves all three views unchanged.
        switch (position) {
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

    /**
     * Expects year-month-day text with 4, 2 and 2 digits: removing the dashes leaves 8 digits,
     * split at positions 4 and 6. The month has 1 subtracted because Calendar months start at 0.
     * Shorter or non-numeric input throws. The field text comes from formatDateOnlyV2, separately
     * from the calendar.
     */
    private void convertDisplayShortenDate(Calendar cal, EditText et_date, String shortenDate) {
        et_date.setText(GeneralUtils.formatDateOnlyV2(shortenDate));

        shortenDate = shortenDate.replace("-", "");

        Timber.d("convertDisplayShortenDate>>>shortenDate\t" + Integer.parseInt(shortenDate.substring(0, 4)) + " " + Integer.parseInt(shortenDate.substring(4, 6)) + " " + Integer.parseInt(shortenDate.substring(6)));
        cal.set(Calendar.YEAR, Integer.parseInt(shortenDate.substring(0, 4)));
        cal.set(Calendar.MONTH, Integer.parseInt(shortenDate.substring(4, 6)) - 1);
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(shortenDate.substring(6)));

        Timber.d("convertDisplayShortenDate>>>calendar\t" + cal.getTime());
    }

    /**
     * Saved dates replace today's dates only when date_use_current is "false" and both date_from
     * and date_to are present; otherwise the fields keep showing today.
     */
    private void fetchDashboardSettings() {
        DBHelper db = new DBHelper(Constants.getMPID(), getContext());

        HashMap<String, String> user = db.getDashboardSettings(cache.getString("user_id"));

        if (user.get("date_use_current") != null) {
            if (user.get("date_use_current").equals("false")) {
                if (user.get("date_from") != null && user.get("date_to") != null) {
                    String dateFrom = user.get("date_from");
                    String dateTo = user.get("date_to");

                    convertDisplayShortenDate(myCalendarFrom, et_from, dateFrom);
                    convertDisplayShortenDate(myCalendarTo, et_to, dateTo);
                }
            }
        }
    }
}
