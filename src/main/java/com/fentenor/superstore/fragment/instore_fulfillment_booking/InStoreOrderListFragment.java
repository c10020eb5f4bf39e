/*
 * Shows a paged list of unfulfilled order entries for the cached store, fetched twenty at a time
 * for a from/to date range set with two date pickers or preset from stored dashboard settings.
 * Each load goes through callItemLists, which posts the shared runQuery after 500 ms, and runQuery
 * calls fetchSalesOrderAPI. An accepted response is appended to the adapter and advances mPage.
 * Scrolling to the end requests the next page, while the search button clears the list and
 * restarts at page 1. Typing in the search box and tapping the headers only filter or sort rows
 * already loaded.
 */
package com.fentenor.superstore.fragment.instore_fulfillment_booking;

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

public class InStoreOrderListFragment extends Fragment implements View.OnClickListener {
    Bundle bundle;
    String so_type;
    private String TAG = "InStoreOrderListFragment";
    private Context mContext;
    private View mView;

    /**
     * View-state codes understood by hideShow; exactly one of list, spinner or no-result panel is
     * shown for each.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    /**
     * These views are looked up with findViewById in onCreateView rather than through ButterKnife
     * bindings.
     */
    private LinearLayout lin_no_results;
    private ListView lvSORequest;
    private ProgressBar progress_cycle;

    @BindView(R.id.lin_date)
    LinearLayout lin_date;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.date_header)
    TextView dateHeader;
    @BindView(R.id.name_header)
    TextView nameHeader;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.et_from)
    EditText et_from;
    @BindView(R.id.et_to)
    EditText et_to;
    @BindView(R.id.lin_header1)
    LinearLayout lin_header1;
    @BindView(R.id.lin_header2)
    LinearLayout lin_header2;
    @BindView(R.id.lay_header)
    TextView lay_header;
    @BindView(R.id.btn_search)
    RelativeLayout btn_search;

    private ProgressBar itemProgressBar;
    private ProgressBar itemBottomProgressBar;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private LinearLayoutManager mLayoutManager;
    private SalesReqAdapter salesReqAdapter;
    private OrderListRecyclerAdapter recyclerViewAdapter;
    private Cache cache;
    private Handler mHandler;
    /**
     * The next page to request, starting at 1. It grows only after a response without an alert is
     * appended, so a failed or rejected request is retried with the same page.
     */
    private int mPage = 1;
    /**
     * Kept so each newly appended page is filtered with the query currently in the search box.
     */
    private String searchText = "";

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Cancels a delayed query and any request in flight before starting over; the cancelled
     * request's onFailure returns early because isCanceled is true. The scroll listener is reset
     * so load-more can fire again from the top. The first page is then fetched at once, without
     * the 500 ms delay.
     */
    @OnClick(R.id.btn_search)
    void recallApi() {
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

    /**
     * The picker opens on the current from date and cannot go past myCalendar, the time when the
     * fragment was created.
     */
    @OnClick(R.id.et_from)
    public void callFromDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, f_date,
                myCalendarFrom.get(Calendar.YEAR), myCalendarFrom.get(Calendar.MONTH),
                myCalendarFrom.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Limits the to date to the range from the from date up to 30 days after it; for example, a
     * from date of day D allows up to D plus 30.
     */
    @OnClick(R.id.et_to)
    public void callToDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, t_date,
                myCalendarTo.get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                myCalendarTo.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(myCalendarFrom.getTimeInMillis());

        // The from calendar is shifted only to compute the maximum and is moved back right after.
        // Without the restore, each opening of this picker would push the from date another 30
        // days forward.
        myCalendarFrom.add(Calendar.DATE, 30);
        datePickerDialog.getDatePicker().setMaxDate(myCalendarFrom.getTimeInMillis());
        datePickerDialog.show();
        myCalendarFrom.add(Calendar.DATE, -30);
    }

    /**
     * Toggles date order and resets the name flag, so the next name tap starts ascending. Sort key
     * 1 is paired with this header and 2 with the name header. An ascending order shows the down
     * arrow.
     */
    @OnClick(R.id.date_header)
    void sortByDate() {
        isDateAscending = !isDateAscending;
        isNameAscending = false;

        recyclerViewAdapter.sort(isDateAscending, 1);
        recyclerViewAdapter.notifyDataSetChanged();
        Drawable drawable = isDateAscending
                ? getContext().getResources().getDrawable(R.drawable.arrow_down)
                : getContext().getResources().getDrawable(R.drawable.arrow_up);
        dateHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @OnClick(R.id.name_header)
    void sortByName() {
        isNameAscending = !isNameAscending;
        isDateAscending = false;

        recyclerViewAdapter.sort(isNameAscending, 2);
        recyclerViewAdapter.notifyDataSetChanged();
        Drawable drawable = isNameAscending
                ? getContext().getResources().getDrawable(R.drawable.arrow_down)
                : getContext().getResources().getDrawable(R.drawable.arrow_up);
        nameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts true, so the first date-header tap flips it to false and calls sort(false, 1),
     * showing the up arrow.
     */
    boolean isDateAscending = true;
    boolean isNameAscending = false;

    /**
     * Assumes the host activity is Main2Activity, which supplies the tracker, the title change and
     * force logout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Tracker tracker = ((Main2Activity) getActivity()).getBusinessPackApplication().getTracker();
        TrackHelper.track().screen("/FulfillmentFragment").title("Fulfillment Screen").with(tracker);
        TrackHelper.track().download().with(tracker);

        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Fulfillment Screen");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        mView = inflater.inflate(R.layout.fragment_fulfillment, container, false);

        mContext = getActivity();

        cache = Cache.getInstance(getActivity());
        this.getArguments();

        // Must run before the listener setup below, which uses the bound recyclerView, search
        // field and date fields.
        ButterKnife.bind(this, mView);

        // Created on the thread running onCreateView, so runQuery and the fetch it starts run on
        // that thread.
        mHandler = new Handler();
        ((Main2Activity) mContext).changeTitle(4);

        lin_no_results = mView.findViewById(R.id.lin_no_results);
        lvSORequest = mView.findViewById(R.id.lvSORequest);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);

        mLayoutManager = new LinearLayoutManager(mContext);
        // Load-more goes through the same 500 ms delayed post as the first load, so repeated
        // triggers collapse into one request.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                callItemLists();
            }
        };

        ArrayList<SalesOrder> arraySalesOrders = new ArrayList<>();
        recyclerViewAdapter = new OrderListRecyclerAdapter(getActivity(), arraySalesOrders, "sales_order_fulfillment");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Only afterTextChanged acts, filtering loaded rows on the client; no new request is sent
        // until the search button is tapped.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                if (recyclerViewAdapter == null) return;
                recyclerViewAdapter.getFilter().filter(searchText);
            }
        });

        // Picking a date updates only the calendar and its label; the list is reloaded when the
        // search button is tapped.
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
        mPage = 1;

        // Both calendars start at the current time, so the default range is today to today unless
        // fetchDashboardSettings replaces it. This must finish before runQuery runs, because the
        // request reads its dates from these labels.
        updateLabel(et_from);
        updateLabel(et_to);
        fetchDashboardSettings();

        callItemLists();

        return mView;
    }

    /**
     * A single shared instance, so removeCallbacks can cancel a post that is still waiting.
     */
    Runnable runQuery = new Runnable() {
        @Override
        public void run() {
            fetchSalesOrderAPI();
        }
    };
    /**
     * Captured once when the fragment is constructed and used as the latest date the from picker
     * allows.
     */
    Calendar myCalendar = Calendar.getInstance();
    Calendar myCalendarFrom = Calendar.getInstance();
    Calendar myCalendarTo = Calendar.getInstance();

    DatePickerDialog.OnDateSetListener f_date;
    DatePickerDialog.OnDateSetListener t_date;

    /**
     * Picks the calendar by view id: et_from shows myCalendarFrom, and any other field shows
     * myCalendarTo.
     */
    private void updateLabel(EditText editText) {

        String myFormat = "MMM dd, yyyy";
        // The same pattern is passed to GeneralUtils.formatDateStamp when the request is built, so
        // the label text is what the query dates come from; Locale.US keeps the month
        // abbreviations fixed.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        if (editText.getId() == et_from.getId()) {
            editText.setText(sdf.format(myCalendarFrom.getTime()));
        } else {
            editText.setText(sdf.format(myCalendarTo.getTime()));
        }
    }

    /**
     * Removing before posting keeps at most one pending query: two calls 200 ms apart give one
     * fetch, 500 ms after the second call.
     */
    private void callItemLists() {
        Timber.d(TAG + " CALL ITEM LIST ELSE");
        mHandler.removeCallbacks(runQuery);
        mHandler.postDelayed(runQuery, 500);
    }

    /**
     * Held so recallApi can cancel the request in flight.
     */
    private Call<Onres_Dynamic> call;
    private void fetchSalesOrderAPI() {

        // Leaving the no-result state clears the adapter so the new results do not sit under stale
        // rows.
        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }
        // Once one full page (20 items) is shown, the bottom spinner is used instead of the
        // top one.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        HashMap<String, String> mapParams = new HashMap<>();
        // page is 1-based. mPage goes up only after an accepted response.
        mapParams.put("page", String.valueOf(mPage));
        // Matches the 20-row threshold above that picks between the top and bottom spinners.
        mapParams.put("limit", String.valueOf(20));
        mapParams.put("user_id", cache.getString("user_id"));
        mapParams.put("token", cache.getString("mobile_token"));
        mapParams.put("db_identifier", Constants.getDbIdentifier());
        mapParams.put("store_id", cache.getString("store_id"));
        mapParams.put("sales_type2", "order");
        mapParams.put("flag", "fulfillment");
        mapParams.put("fulfilled", "no");


        // When the cached company name contains the checked text and the policy marks the user as
        // a sales or delivery agent, the query is narrowed to that employee's entries.
        if (cache.getString("company").toLowerCase(Locale.ROOT).contains("unilever") &&
                ((PolicyChecker.getPolicy().getSales_man() != null &&
                        PolicyChecker.getPolicy().getSales_man().equals("true")) ||
                        (PolicyChecker.getPolicy().getDelivery_man() != null &&
                                PolicyChecker.getPolicy().getDelivery_man().equals("true")))) {
            mapParams.put("sales_agent_id", cache.getString("employee_id"));
        }

        // The request dates are parsed from the label text, not taken from the calendars.
        String dateTo = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
        String dateFrom = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));
        mapParams.put("date_to", dateTo);
        mapParams.put("date_from", dateFrom);

        Timber.d("PARAMS :" + new Gson().toJson(mapParams));

        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);

        cache.getString("company");

        call = apiInterface.getBookingEntries(mapParams);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // Responses that arrive after the fragment is no longer visible are dropped,
                // keeping views of a hidden screen untouched.
                if (!isVisible()) return;

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                if (response.body() == null || !isVisible()) {
                    return;
                }

                // An alert response shows the message and leaves mPage unchanged; an alert
                // containing "invalid token" also logs the user out.
                if (response.body().getAlert() != null) {
                    Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                    if (response.body().getAlert().toLowerCase().contains("invalid token")) { //ForceLogout
                        ((Main2Activity) mContext).forceLogout();
                    }
                    return;
                }
                // An empty page is still appended and still advances mPage, so scrolling after it
                // asks for the page after that.
                appendToListFromApi(response.body().getSalesOrderResult());
                mPage++;
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // Cancelled requests, such as those replaced by recallApi, end here without a
                // toast or state change.
                if (!isVisible() || call.isCanceled()) return;

                // The no-result panel is shown only when nothing is loaded; a failed later page
                // keeps the rows already shown.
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

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Adds the rows, then applies the current search text again so new rows follow the active
     * filter. The literal states 2 and 0 are VIEW_NO_RESULT and VIEW_LIST.
     */
    private void appendToListFromApi(List<SalesOrder> itemList) {
        recyclerViewAdapter.addAllSales(itemList);
        recyclerViewAdapter.getFilter().filter(searchText);
        recyclerViewAdapter.notifyDataSetChanged();

        if(recyclerViewAdapter.getItemCount() == 0){
            hideShow(2);
        }else {
            hideShow(0);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Values other than the three view codes leave every view as it is.
     */
    private void hideShow(int val) {
        switch (val) {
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
     * Expects digits in year-month-day order with optional dashes: removing dashes leaves four
     * year digits, two month digits, then the day. The month drops by one because Calendar months
     * start at 0, so month "03" becomes 2. Shorter or non-numeric input throws while parsing. The
     * label text comes from GeneralUtils.formatDateOnlyV2, separate from the calendar values.
     */
    private void convertDisplayShortenDate(Calendar calendar, EditText editText, String shortenDate) {
        editText.setText(GeneralUtils.formatDateOnlyV2(shortenDate));

        String shortenDate2 = shortenDate.replace("-", "");
        Timber.d("convertDisplayShortenDate>>>shortenDate\t" + Integer.parseInt(shortenDate2.substring(0, 4)) + " " +
                Integer.parseInt(shortenDate2.substring(4, 6)) + " " + Integer.parseInt(shortenDate2.substring(6)));

        calendar.set(Calendar.YEAR, Integer.parseInt(shortenDate2.substring(0, 4)));
        calendar.set(Calendar.MONTH, Integer.parseInt(shortenDate2.substring(4, 6)) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(shortenDate2.substring(6)));
        Timber.d("convertDisplayShortenDate>>>calendar\t" + calendar.getTime());
    }

    /**
     * The stored range is used only when date_use_current is "false" and both dates exist;
     * otherwise the today-to-today default stays.
     */
    private void fetchDashboardSettings() {
        DBHelper db = new DBHelper(Constants.getMPID(), getContext());

        HashMap<String, String> dateMap = db.getDashboardSettings(cache.getString("user_id"));
        if (dateMap.get("date_use_current") != null && dateMap.get("date_use_current").equals("false") &&
                dateMap.get("date_from") != null && dateMap.get("date_to") != null) {
            String dateFrom = dateMap.get("date_from");
            String dateTo = dateMap.get("date_to");

            convertDisplayShortenDate(myCalendarFrom, et_from, dateFrom);
            convertDisplayShortenDate(myCalendarTo, et_to, dateTo);
        }
    }
}
