/*
 * Shows a paged, date-filtered list of unpaid billing statements for the cached store. The initial
 * load and load-more both post runQuery through mHandler with a 500 ms delay. The search button
 * instead cancels pending and in-flight work, clears the list and fetches page one at once. Each
 * request reads the from and to label text plus the cached user, token and store id. On success it
 * appends rows to the adapter and advances mPage. The search box only filters rows already loaded,
 * and the date pickers only change the labels and calendars, so a new range takes effect on the
 * next fetch.
 */
package com.fentenor.superstore.fragment.instore_utang_v2;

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

import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.instore_collection.InstoreBillingStatement;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.SalesReqAdapter;
import com.fentenor.superstore.adapter.instorecollection.InstoreBillingStatementRecycleViewAdapter;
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

public class InstoreUtangListFragment extends Fragment implements View.OnClickListener {
    private String TAG = "InstoreUtangListFragment";
    Bundle bundle;
    String so_type;
    public static final String INSTORE_UTANG = "instore_utang";
    private Context mContext;
    private LinearLayout lin_no_results;
    /**
     * These are the view-state codes that hideShow switches on to decide which of the spinner,
     * empty-results panel and list is visible.
     */
    private final int VIEW_LIST = 0, VIEW_NO_RESULT = 2, VIEW_PROGRESS = 1;
    private ProgressBar itemProgressBar, itemBottomProgressBar;
    Calendar myCalendarFrom = Calendar.getInstance();
    Calendar myCalendarTo = Calendar.getInstance();
    Calendar myCalendar = Calendar.getInstance();
    /**
     * The next page to request. It starts at 1, goes up by one only after a successful, alert-free
     * response, and is reset to 1 by recallApi.
     */
    private int mPage = 1;
    DatePickerDialog.OnDateSetListener f_date, t_date;
    private ListView lvSORequest;
    private SalesReqAdapter salesReqAdapter;
    private View mView;
    private String searchText = "";
    private Handler mHandler;
    private Cache cache;
    /**
     * Holds the most recent request so recallApi and onDestroy can cancel it.
     */
    private Call<Onres_Dynamic> call;
    @BindView(2131362603) EditText et_from;
    @BindView(2131362696) EditText et_to;
    @BindView(2131362115) RelativeLayout btn_search;
    @BindView(2131363958) EditText search;
    @BindView(2131363844) RecyclerView recyclerView;
    @BindView(R.id.lin_header1) LinearLayout lin_header1;
    @BindView(R.id.lin_header2) LinearLayout lin_header2;
    @BindView(R.id.lin_date) LinearLayout lin_date;
    @BindView(R.id.date_header) TextView dateHeader;
    @BindView(R.id.name_header) TextView nameHeader;
    @BindView(R.id.date_header_lin) LinearLayout date_header_lin;
    @BindView(R.id.order_header_lin) LinearLayout order_header_lin;
    @BindView(R.id.amt_header_lin) LinearLayout amt_header_lin;
    @BindView(R.id.customer_header_lin) LinearLayout customer_header_lin;
    @BindView(2131363697) TextView order_number;
    private ProgressBar progress_cycle;
    private InstoreBillingStatementRecycleViewAdapter recyclerViewAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The one Runnable that fetches a page. Because callItemLists removes it before reposting,
     * calls less than 500 ms apart collapse into a single fetch.
     */
    Runnable runQuery;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Sort direction flags for the list headers; sortByName toggles the name flag and clears the
     * date flag.
     */
    private boolean isDateAscending = true;
    private boolean isNameAscending = false;

    /**
     * The order of steps matters. First the queued fetch is dropped and the in-flight call
     * cancelled, so neither can append stale rows. Then the scroll listener and adapter are reset,
     * and page one is fetched without the 500 ms delay.
     */
    @OnClick(2131362115)
    void recallApi(){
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

    @OnClick(2131362603)
    void callFromDatePicker() {
        // The latest selectable from-date is myCalendar. That calendar is set when the fragment is
        // created and never changed, so the limit is the creation time, not the current time.
        DatePickerDialog dp = new DatePickerDialog(mContext, f_date, myCalendarFrom.get(Calendar.YEAR),
                myCalendarFrom.get(Calendar.MONTH), myCalendarFrom.get(Calendar.DAY_OF_MONTH));
        dp.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        dp.show();
    }

    @OnClick(2131362696)
    void callToDatePicker() {
        // This alias points to the same Calendar as myCalendarTo, so the dialog opens on the
        // current to-date.
        Calendar calendar = myCalendarTo;
        DatePickerDialog dp = new DatePickerDialog(mContext, t_date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dp.getDatePicker().setMinDate(myCalendarFrom.getTimeInMillis());
        // The "to" date may be at most 30 days after the "from" date
        myCalendarFrom.add(Calendar.DATE, 30);
        dp.getDatePicker().setMaxDate(myCalendarFrom.getTimeInMillis());
        dp.show();
        // Undoes the temporary 30-day shift, because myCalendarFrom is shared state. Without this,
        // each opening of this picker would move the from-date, and the query, 30 days later.
        myCalendarFrom.add(Calendar.DATE, -30);
    }

    @OnClick(2131363589)
    void sortByName(){
        // Each tap flips the name direction. When ascending, the header shows arrow_down;
        // otherwise it shows arrow_up.
        isNameAscending = !isNameAscending;
        isDateAscending = false;

        recyclerViewAdapter.sort(isNameAscending, 2);
        recyclerViewAdapter.notifyDataSetChanged();
        Drawable right ;
        if (isNameAscending){
            right = getContext().getResources().getDrawable(R.drawable.arrow_down);
        }else {
            right = getContext().getResources().getDrawable(R.drawable.arrow_up);
        }
        nameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
    }

    @Override
    public void onDestroy() {
        // Cancelling the pending call makes Retrofit report onFailure with isCanceled true, and
        // that handler returns at once.
        if (call != null) {
            call.cancel();
        }

        super.onDestroy();
    }

    public InstoreUtangListFragment() {
        // runQuery is built in the constructor so it already exists before onCreateView posts it
        // or removes it.
        runQuery = new Runnable() {
            @Override
            public void run() {
                fetchSalesOrderAPI();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_instore_utang, container, false);
        mContext = getActivity();

        cache = Cache.getInstance(getActivity());
        getArguments();

        // Binding has to come before the header padding and title setup below, since those use the
        // bound views.
        ButterKnife.bind(this, mView);

        // Runs its tasks on the thread that builds the view, so fetchSalesOrderAPI runs there when
        // posted.
        mHandler = new Handler();

        // Converts dp to pixels and rounds to the nearest whole pixel, for example 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        float dp = getResources().getDisplayMetrics().density;

        order_header_lin.setPadding(0, 0, (int) (10 * dp + 0.5f), 0);
        amt_header_lin.setPadding(0, 0, (int)(25 * dp + 0.5f), 0);
        customer_header_lin.setPadding((int)(20 * dp + 0.5f), 0, 0, 0);

        ((Main2Activity) mContext).changeTitle(4);

        date_header_lin.setVisibility(View.GONE);
        order_number.setText(mContext.getString(R.string.total_orders));

        lin_no_results = mView.findViewById(R.id.lin_no_results);

        lvSORequest = mView.findViewById(R.id.lvSORequest);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);

        mLayoutManager = new LinearLayoutManager(mContext);

        // Loading more goes through callItemLists, so scroll-triggered loads are also debounced by
        // 500 ms and share mPage with the other paths.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                callItemLists();
            }
        };

        ArrayList<InstoreBillingStatement> itemLists = new ArrayList<>();

        // The adapter starts with an empty list. Rows arrive only through appendToListFromApi.
        recyclerViewAdapter = new InstoreBillingStatementRecycleViewAdapter(getActivity(), itemLists, INSTORE_UTANG);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Typing filters only the rows already loaded and sends no request. searchText is kept so
        // the same filter can be reapplied after each appended page.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchText = editable.toString();
                if (recyclerViewAdapter == null) return;
                recyclerViewAdapter.getFilter().filter(searchText);
            }
        });

        // Picking a date updates the calendar and its label but does not fetch. The new range is
        // read from the label text on the next request.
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

        // The labels first show today's date. fetchDashboardSettings may then replace both with
        // stored dates, and the first fetch runs 500 ms later, after that override.
        mPage = 1;
        updateLabel(et_from);
        updateLabel(et_to);
        fetchDashboardSettings();
        callItemLists();

        return mView;
    }

    /**
     * Picks the calendar by comparing view ids. Any EditText other than et_from is shown with
     * myCalendarTo.
     */
    private void updateLabel(EditText editText) {
        String myFormat = "MMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        if (editText.getId() == et_from.getId()) {
            editText.setText(sdf.format(myCalendarFrom.getTime()));
        } else {
            editText.setText(sdf.format(myCalendarTo.getTime()));
        }
    }

    /**
     * Debounces requests: any queued fetch is dropped and a new one is scheduled 500 ms from now.
     */
    private void callItemLists() {
        Timber.d(TAG + " CALL ITEM LIST ELSE");
        mHandler.removeCallbacks(runQuery);
        mHandler.postDelayed(runQuery, 500);
    }

    private void fetchSalesOrderAPI(){
        // If the empty-results panel is showing, the adapter is cleared so the new page does not
        // follow rows left over from an earlier attempt.
        if(lin_no_results.getVisibility() == View.VISIBLE){
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }

        // With one full page (20 rows) or more already shown, loading is signalled by the bottom
        // bar. Otherwise the top bar is used.
        if(recyclerViewAdapter.getItemCount() >= 20){
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        }else{
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // The page size of 20 here is the same 20 used above to choose between the top and bottom
        // progress bars.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("page", String.valueOf(mPage));
        params.put("limit", String.valueOf(20));
        params.put("mobile", 1);
        params.put("filter_key", "store_id");
        params.put("filter_value", cache.getString("store_id"));
        params.put("is_detailed", true);

        // Converts the dates from the label text, not from the calendars, so the request uses
        // exactly what the user sees.
        String dateTo = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
        String dateFrom = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));

        params.put("date_to", dateTo);
        params.put("date_from", dateFrom);

        Timber.d("PARAMS :" + new Gson().toJson(params));

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);

        cache.getString("company");

        // The new call replaces the stored one, so only the latest request can be cancelled.
        call = apiService.getBillingUnpaid(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                // Returns without touching views if the fragment is no longer visible, because its
                // views may be gone.
                if(!isVisible()) return;

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                if(response.body() == null || !isVisible()) return;

                // A server alert is shown as a toast and stops processing, so neither rows nor
                // mPage change. If the alert text contains "invalid token" in any letter case, the
                // user is also logged out.
                if(response.body().getAlert() != null){
                    Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                    if(response.body().getAlert().toLowerCase().contains("invalid token")){
                        ((Main2Activity)mContext).forceLogout();
                    }
                    return;
                }

                // The page number advances only after the rows are appended, so a failed or
                // alerted page is asked for again on the next load.
                appendToListFromApi(response.body().getDetailedBillingResult());

                mPage++;
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // Cancelled calls, from recallApi or onDestroy, end here quietly.
                if(!isVisible() || call.isCanceled()) return;

                // The empty-results panel appears only when nothing has loaded yet. A failure on a
                // later page keeps the rows already shown.
                if(recyclerViewAdapter.getItemCount() == 0){
                    hideShow(VIEW_NO_RESULT);
                }

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                if(!call.isCanceled()){
                    Timber.d("fetchSalesOrderAPI>>>isCanceled");
                    Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                }

                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    private void appendToListFromApi(ArrayList<InstoreBillingStatement> itemLists){
        // New rows are added to the full set, then the current search text is reapplied so they
        // obey the active filter.
        recyclerViewAdapter.addAll(itemLists);
        recyclerViewAdapter.getFilter().filter(searchText);
        recyclerViewAdapter.notifyDataSetChanged();

        // The empty-results panel or the list is chosen from the adapter's item count after the
        // filter is reapplied.
        if(recyclerViewAdapter.getItemCount() == 0){
            hideShow(VIEW_NO_RESULT);
        }else{
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * For each known code, exactly one of the spinner, empty-results panel and list is made
     * visible. Any other code changes nothing.
     */
    private void hideShow(int viewType){
        switch (viewType){
            case VIEW_PROGRESS:
                progress_cycle.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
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
        }

    }

    /**
     * Shows the date text, then sets the calendar from it. The hyphens are removed, the first four
     * digits become the year and the next two the month. That month is stored minus one, so "04"
     * becomes 3, because Calendar months start at zero. The remaining digits are the day.
     */
    private void convertDisplayShortenDate(Calendar calendar, EditText editText, String shortenDate){
        editText.setText(GeneralUtils.formatDateOnlyV2(shortenDate));

        String noViewCashCheckDate = shortenDate.replace("-", "");
        Timber.d("convertDisplayShortenDate>>>shortenDate\t" + Integer.parseInt(noViewCashCheckDate.substring(0, 4)) +
            " " + Integer.parseInt(noViewCashCheckDate.substring(4, 6)) + " " +
            Integer.parseInt(noViewCashCheckDate.substring(6)));
        calendar.set(Calendar.YEAR, Integer.parseInt(noViewCashCheckDate.substring(0, 4)));
        calendar.set(Calendar.MONTH, Integer.parseInt(noViewCashCheckDate.substring(4, 6)) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(noViewCashCheckDate.substring(6)));

        Timber.d("convertDisplayShortenDate>>>calendar\t" + calendar.getTime());
    }

    /**
     * Stored dates replace both labels only when date_use_current is exactly "false" and both
     * stored dates exist. Otherwise the labels keep today's date.
     */
    private void fetchDashboardSettings(){
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        HashMap<String, String> dashboardSettings = dbHelper.getDashboardSettings(cache.getString("user_id"));
        if(dashboardSettings.get("date_use_current") != null && dashboardSettings.get("date_use_current").equals("false")){
            if(dashboardSettings.get("date_from") == null || dashboardSettings.get("date_to") == null) return;

            String date_from = dashboardSettings.get("date_from");
            String date_to = dashboardSettings.get("date_to");

            convertDisplayShortenDate(myCalendarFrom, et_from, date_from);
            convertDisplayShortenDate(myCalendarTo, et_to, date_to);
        }
    }
}
