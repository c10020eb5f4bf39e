/*
 * Shows a store's credit memos for a chosen date range and loads them 20 rows at a time from a
 * REST endpoint. onCreateView binds the views, wires the two date pickers, the endless-scroll
 * listener and swipe-to-refresh, applies any saved dashboard date range, then requests page 1.
 * Picking either date, or pulling to refresh, runs filterTask, which empties the list, resets
 * paging and fetches again. Each fetch reads mPage and the two date fields, and its response
 * either appends rows and advances mPage or shows a message. The header buttons reorder only the
 * rows already loaded, and the floating button opens ReturnsFragment to create a memo.
 */
package com.fentenor.superstore.fragment.creditmemo;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.model.creditmemo.CreditMemo;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.creditmemo.CreditMemoAdapter;
import com.fentenor.superstore.fragment.returns_v2.ReturnsFragment;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CreditMemoFragment extends Fragment {

    private String TAG = CreditMemoFragment.class.getSimpleName();

    // region [Variable]
    private View mView;

    private Bundle bundle;

    @BindView(R.id.et_from)
    EditText et_from;

    @BindView(R.id.et_to)
    EditText et_to;

    @BindView(R.id.date_header)
    TextView dateHeader;

    @BindView(R.id.name_header)
    TextView nameHeader;

    @BindView(R.id.amt_header)
    TextView amtHeader;

    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;

    @BindView(R.id.rel_recyclerview)
    RelativeLayout rel_recyclerview;

    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;

    private FirebaseAnalytics firebaseAnalytics;

    private ProgressBar itemProgressBar, itemBottomProgressBar;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private LinearLayoutManager mLayoutManager;

    private CreditMemoAdapter recyclerViewAdapter;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeContainer;

    /**
     * Rebuilt by every fetchDataAPI call from the two date fields and sent as the "where" request
     * parameter.
     */
    public String where = "";

    /**
     * Created in onCreateView and used only for the delayed swipe-refresh runnables, which
     * onDestroy discards.
     */
    private Handler mHandler;

    private Cache cache;

    private Context mContext;

    /**
     * Holds the most recent request so onDestroy can cancel it; each fetch overwrites it, so only
     * the latest request is cancelled.
     */
    private Call<Onres_Dynamic> call;

    /**
     * Start of the range; set by f_date or by saved dashboard settings, and also the lower bound
     * and base of the upper bound for the "to" picker.
     */
    Calendar myCalendarFrom = Calendar.getInstance();

    Calendar myCalendarTo = Calendar.getInstance();

    /**
     * States passed to hideShow to choose which of the list, spinner and no-results panels is
     * visible.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    /**
     * One-based page number for the next request; reset to 1 on every new filter and advanced
     * after each response that is not an alert.
     */
    private int mPage = 1;

    // endregion

    //region  [Filter and Sort Function]
    private boolean isDateAscending = true;
    /**
     * At most one of the three sort flags stays true, because each sort handler clears the other
     * two; since date starts true, the first date tap flips it to false and sorts descending.
     */
    private boolean isNameAscending = false;
    private boolean isAmtAscending = false;

    /**
     * Captured once when the fragment is constructed, so the "from" picker cannot go past that
     * moment.
     */
    Calendar myCalendar = Calendar.getInstance();

    DatePickerDialog.OnDateSetListener f_date;

    DatePickerDialog.OnDateSetListener t_date;

    @OnClick(R.id.et_from)
    void callFromDatePicker() {
        // Opens on the currently selected start date; f_date handles the choice.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, f_date, myCalendarFrom
                .get(Calendar.YEAR), myCalendarFrom.get(Calendar.MONTH),
                myCalendarFrom.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    @OnClick(R.id.et_to)
    void callToDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, t_date, myCalendarTo
                .get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                myCalendarTo.get(Calendar.DAY_OF_MONTH));
        // Allows end dates from the start date up to 30 days after it, for example a start of Mar
        // 5 allows Mar 5 to Apr 4.
        datePickerDialog.getDatePicker().setMinDate(myCalendarFrom.getTimeInMillis());
        // myCalendarFrom is moved forward only long enough to read the upper bound; the matching
        // subtraction below restores it, and dropping either step would shift the start date or
        // the limit.
        myCalendarFrom.add(Calendar.DATE, 30);
        datePickerDialog.getDatePicker().setMaxDate(myCalendarFrom.getTimeInMillis());
        datePickerDialog.show();
        myCalendarFrom.add(Calendar.DATE, -30);
    }

    @OnClick(R.id.btn_date)
    void sortByDate() {
        // Toggles this column's direction and clears the others, then sorts the loaded rows with
        // key 1; rows fetched later by scrolling are appended unsorted.
        isDateAscending = !isDateAscending;
        isNameAscending = false;
        isAmtAscending = false;
        recyclerViewAdapter.sort(isDateAscending, 1);
        recyclerViewAdapter.notifyDataSetChanged();

        // Ascending shows arrow_down, descending shows arrow_up; only this header's icon changes,
        // and the other headers keep whatever icon they last had.
        Drawable dateIcon = (isDateAscending)
                ? getContext().getResources().getDrawable(R.drawable.arrow_down)
                : getContext().getResources().getDrawable(R.drawable.arrow_up);

        dateHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, dateIcon, null);
    }

    @OnClick(R.id.btn_name)
    void sortByName() {
        isNameAscending = !isNameAscending;
        isDateAscending = false;
        isAmtAscending = false;
        // Same toggle as sortByDate, using sort key 2 on the rows already in the adapter.
        recyclerViewAdapter.sort(isNameAscending, 2);
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable dateIcon = (isNameAscending)
                ? getContext().getResources().getDrawable(R.drawable.arrow_down)
                : getContext().getResources().getDrawable(R.drawable.arrow_up);

        nameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, dateIcon, null);
    }

    @OnClick(R.id.btn_amt)
    void sortByAmt() {
        isAmtAscending = !isAmtAscending;
        isDateAscending = false;
        isNameAscending = false;
        // Same toggle as sortByDate, using sort key 3 on the rows already in the adapter.
        recyclerViewAdapter.sort(isAmtAscending, 3);
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable dateIcon = (isAmtAscending)
                ? getContext().getResources().getDrawable(R.drawable.arrow_down)
                : getContext().getResources().getDrawable(R.drawable.arrow_up);

        amtHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, dateIcon, null);
    }

    @OnClick(R.id.fabCreditMemo)
    void createCreditMemo() {
        // A newly built Customer is sent, so sold_type in the form map depends only on what its
        // getCompany_id returns.
        Customer customer = new Customer();
        callCreditMemoForm(customer, "credit_memo");
    }
    //endregion

    @Override
    public void onDestroy() {
        // A cancelled request reaches onFailure with isCanceled true, which suppresses the
        // connection toast there.
        if (call != null)
            call.cancel();
        // Drops any pending swipe-refresh runnable, including a queued filterTask, so none runs
        // after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static CreditMemoFragment newInstance() {
        CreditMemoFragment fragment = new CreditMemoFragment();
        Bundle args = new Bundle();
        // Attaches an empty arguments bundle, which onCreateView later reads back through
        // getArguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_credit_memo, container, false);

        mContext = getActivity();

        cache = Cache.getInstance(getActivity());

        mHandler = new Handler();

        // Must run before any @BindView field is used; everything below, including updateLabel,
        // depends on the bound views.
        ButterKnife.bind(this, mView);

        ((Main2Activity) mContext).changeTitle(4);

        //Matomo tracker
        Tracker t = ((Main2Activity) getActivity()).getBusinessPackApplication().getTracker();
        TrackHelper.track().screen("/ReturnsFragment").title("Returns Screen").with(t);
        TrackHelper.track().download().with(t);

        //Firebase tracker
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Returns Screen");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        this.bundle = getArguments();

        f_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // filterTask also sets mPage to 1; the order matters, because the calendar and
                // label are updated first and the fetch then reads the new label text.
                mPage = 1;
                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel(myCalendarFrom, et_from);

                filterTask.run();
            }
        };

        t_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Mirrors f_date for the end date; the new label is what fetchDataAPI turns into
                // the upper bound of the where clause.
                mPage = 1;
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel(myCalendarTo, et_to);

                filterTask.run();
            }
        };

        // default both dates to today
        updateLabel(myCalendarFrom, et_from);
        updateLabel(myCalendarTo, et_to);

        // The top bar shows while the first page loads, and the bottom bar shows once 20 or more
        // rows are already listed, as chosen in fetchDataAPI.
        itemProgressBar = mView.findViewById(R.id.item_progress_bar);
        itemBottomProgressBar = mView.findViewById(R.id.item_progress_bar2);

        mLayoutManager = new LinearLayoutManager(mContext);

        // Scrolling near the end calls fetchDataAPI, which requests whatever page mPage currently
        // holds.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                fetchDataAPI();
            }
        };

        ArrayList<CreditMemo> list = new ArrayList<>();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        // Starts empty; rows arrive only through appendToListFromApi.
        recyclerViewAdapter = new CreditMemoAdapter(getActivity(), list, recyclerView);
        recyclerView.setAdapter(recyclerViewAdapter);

        Timber.d("onCreateView>>>to\t" + GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText())));

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms, then removes any filterTask still queued and reposts it after 100
                // ms, so refreshes landing close together collapse into one reload.
                mHandler.postDelayed(new Runnable() {
                    @Override public void run() {
                        mHandler.removeCallbacks(filterTask);
                        mHandler.postDelayed(filterTask, 100);
                    }
                }, 1000);
            }
        });
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Runs before the first fetch so a saved date range replaces today's dates in both fields
        // before they are read.
        fetchDashboardSettings();

        fetchDataAPI();

        return mView;
    }

    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            // Clears the old rows before the reload so the new range's results do not append to
            // them.
            recyclerViewAdapter.clear();
            recyclerViewAdapter.notifyDataSetChanged();
            // Resets the scroll listener's paging state so load-more can trigger again for the new
            // result set.
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;

            fetchDataAPI();

        }
    };

    private void updateLabel(Calendar date, EditText editText){
        String myFormat = "MMM dd, yyyy";
        // Locale.US keeps month abbreviations in English, so the text matches the "MMM dd, yyyy"
        // pattern fetchDataAPI passes to GeneralUtils.formatDateStamp.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        editText.setText(sdf.format(date.getTime()));
    }

    private void fetchDataAPI() {

        // If the previous attempt ended in no results, the panel is hidden and the adapter emptied
        // before the new request.
        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }

        // 20 equals the page size sent below, so a full first page means this is a load-more
        // request and the bottom bar is used.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        }
        else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // Makes the range cover whole days, from 00:00:00 on the start date to 23:59:59 on the end
        // date, giving "created_at BETWEEN '<from> 00:00:00' AND '<to> 23:59:59'".
        String to_date = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
        where = "created_at BETWEEN '"+GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_from.getText()))+" 00:00:00' AND '"+to_date+" 23:59:59'";

        HashMap<String, String> params = new HashMap<>();
        // Results are filtered to the cached store_id, and the cached token and user_id go with
        // every request.
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("filter_key", "store_id");
        params.put("filter_value", cache.getString("store_id"));
        params.put("mobile", String.valueOf(1));
        params.put("token", cache.getString("mobile_token"));
        params.put("user_id", cache.getString("user_id"));
        params.put("where", where);

        // parameter for pagination
        params.put("page", String.valueOf(mPage));
        // Page size; changing it also requires changing the 20 threshold above.
        params.put("limit", String.valueOf(20));

        // A client is built for each request with the current cached token.
        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);

        Timber.d("fetchDataAPI>>>params\t" + new Gson().toJson(params));

        call = apiInterface.getCreditMemo(params);

        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // directly.
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {

                // Spinners and the refresh indicator are stopped before the visibility check, so
                // they stop even when the result is ignored.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                swipeContainer.setRefreshing(false);

                Onres_Dynamic result = response.body();

                Timber.d("fetchDataAPI>>>|SUCCESS|\t" + new Gson().toJson(response.body()));
                // If the fragment is no longer visible, the response is dropped and mPage is not
                // advanced.
                if (!isVisible())
                    return;

                if (response.body() != null) {

                    // A result list is appended even when it holds no rows; appendToListFromApi
                    // then decides whether to show the no-results panel.
                    if (result.getCreditMemoResult() != null && !result.getCreditMemoResult().equals("")) {

                        appendToListFromApi(response.body().getCreditMemoResult());

                    } else if (result.getAlert() != null && !result.getAlert().equals("")) {

                        Toast.makeText(mContext, result.getAlert(), Toast.LENGTH_SHORT).show();
                        // An alert containing "invalid token", in any case, logs the user out
                        // after the toast.
                        if (response.body().getAlert().toLowerCase().contains("invalid token")) {
                            ((Main2Activity) mContext).forceLogout();
                        }
                        // Returning here leaves mPage unchanged, so an alert does not move to the
                        // next page.
                        return;
                    }
                }

                // Also reached when the body is null or holds neither a list nor an alert; for
                // example, after page 1 returns, mPage becomes 2 for the next scroll.
                mPage += 1;
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                swipeContainer.setRefreshing(false);
                // The no-results panel appears only when nothing has been loaded yet; a failed
                // load-more keeps the existing rows on screen.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                }

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                // The toast is shown only for real failures, not for a request cancelled by
                // onDestroy.
                if (!call.isCanceled()) {
                    Timber.d("fetchDataAPI>>>isCanceled");
                    Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void appendToListFromApi(ArrayList<CreditMemo> list) {
        // Appends to the rows already listed, so page N adds below page N-1.
        recyclerViewAdapter.addAll(list);
        recyclerViewAdapter.notifyDataSetChanged();
        // The count covers all loaded rows, so an empty later page keeps the list visible.
        if (recyclerViewAdapter.getItemCount() == 0) {
            hideShow(VIEW_NO_RESULT);
        } else {
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    private void hideShow(int state) {

        // VIEW_PROGRESS leaves the list container as it was; the other two states set all three
        // panels.
        switch(state) {

            case VIEW_LIST:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                rel_recyclerview.setVisibility(View.VISIBLE);
                break;
            case VIEW_PROGRESS:
                progress_cycle.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case VIEW_NO_RESULT:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                rel_recyclerview.setVisibility(View.GONE);
                break;
            default:
        }
    }

    public void callCreditMemoForm(Customer customer, String pageFlag) {

        // Flattens the customer into a HashMap, which is Serializable and can therefore go into
        // the Bundle below.
        HashMap<String, String> bundle = new HashMap<>();
        bundle.put("firstname", customer.getFirstname());
        bundle.put("lastname", customer.getLastname());
        bundle.put("email", customer.getCustomer_email());
        bundle.put("landline", customer.getCustomer_landline());
        bundle.put("mobileno", customer.getCustomer_landline());
        bundle.put("default_address", customer.getDefault_address());
        bundle.put("default_city", customer.getDefault_city());
        bundle.put("company_address", customer.getDefault_address());
        bundle.put("company_name", customer.getCompany_name());
        bundle.put("company_city", customer.getCompany_city());

        bundle.put("customer_id", customer.getCustomer_id());
        bundle.put("payment_type", customer.getPayment_type());
        bundle.put("customer_code", customer.getCustomer_code());
        bundle.put("company", customer.getCompany());
        bundle.put("company_id", customer.getCompany_id());
        bundle.put("branch_id", customer.getBranch_id());
        bundle.put("branch_name", customer.getBranch_name());
        bundle.put("w_sales_invoice", customer.getW_sales_invoice());
        bundle.put("terms", customer.getTerms());

        bundle.put("tin", customer.getTin());
        bundle.put("business_type", customer.getBusiness_type());
        bundle.put("default_address_city", customer.getDefault_address_city());
        bundle.put("business_type_name", customer.getBusiness_type_name());

        bundle.put("is_vat", customer.getIs_vatable());

        // A non-empty company id marks the sale as "company", while a null or empty one marks it
        // "individual".
        if (customer.getCompany_id() != null && !customer.getCompany_id().equals("")) {
            bundle.put("sold_type", "company");
        } else {
            bundle.put("sold_type", "individual");
        }

        Bundle bun = new Bundle();
        bun.putSerializable("bundle_customer", bundle);

        // ReturnsFragment receives "credit_memo" here from createCreditMemo.
        bun.putString("pageFlag",pageFlag);

        ReturnsFragment returnsFragment = new ReturnsFragment();
        returnsFragment.setArguments(bun);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The back-stack entry is named after this class, so pressing Back returns to the credit
        // memo list.
        fragmentTransaction.replace(R.id.fragment_container, returnsFragment).addToBackStack(this.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    // use with 20180118 8-digits date
    private void convertDisplayShortenDate(Calendar myCalendar, EditText shop_filter_date,  String newDate){

        // allow proper viewing of date
        String new_date2 = GeneralUtils.formatDateOnlyV2(newDate);
        // The field shows the display form from GeneralUtils, while the calendar below gets the
        // numeric parts.
        shop_filter_date.setText(new_date2);

        // For example "2018-01-18" becomes "20180118", giving year 2018, month "01" and day 18.
        String shortenDate = newDate.replace("-", "");
        Timber.d("convertDisplayShortenDate>>>shortenDate\t" + Integer.parseInt(shortenDate.substring(0, 4)) + " " + Integer.parseInt(shortenDate.substring(4, 6)) + " " + Integer.parseInt(shortenDate.substring(6)));

        myCalendar.set(Calendar.YEAR, Integer.parseInt(shortenDate.substring(0, 4)));
        // Calendar months are zero-based, so "01" is stored as 0 (January).
        myCalendar.set(Calendar.MONTH, Integer.parseInt(shortenDate.substring(4, 6)) - 1);
        myCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(shortenDate.substring(6)));

        Timber.d("convertDisplayShortenDate>>>calendar\t" + myCalendar.getTime());
    }

    // region [Dashboard Settings]
    private void fetchDashboardSettings() {

        // Dashboard Settings
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        // Settings are read from the local database for the cached user_id.
        HashMap<String, String> map_settings = dbHelper.getDashboardSettings(cache.getString("user_id"));

        // The saved range is used only when date_use_current is exactly "false" and both dates
        // exist; otherwise both fields keep today's date.
        if (map_settings.get("date_use_current") != null && map_settings.get("date_use_current").equals("false") && map_settings.get("date_from") != null && map_settings.get("date_to") != null) {
            final String date_from = map_settings.get("date_from");
            final String date_to = map_settings.get("date_to");

            // Setting the calendars too makes the pickers open on the saved dates and bases the
            // 30-day limit on the saved start.
            convertDisplayShortenDate(myCalendarFrom, et_from, date_from);
            convertDisplayShortenDate(myCalendarTo, et_to, date_to);

        }
    }
    //endregion
}
