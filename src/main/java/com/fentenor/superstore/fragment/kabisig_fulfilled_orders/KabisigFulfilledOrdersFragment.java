/*
 * Shows a paged list of fulfilled sales orders for a chosen date range, which the user can sort
 * and filter. onCreateView binds the views and sets up the recycler with an endless-scroll
 * listener and both date pickers. It then restores any saved date range from the per-user
 * dashboard settings and schedules the first fetch. Every fetch goes through callItemLists, which
 * waits 500 ms on a Handler before fetchSalesOrderAPI sends the page, limit and date parameters
 * through Retrofit. A good response is appended, the search filter is reapplied and mPage moves
 * on. Changing either date cancels the call in flight, clears the list and resets mPage to 1; the
 * next fetch waits for the search button or the scroll listener.
 */
package com.fentenor.superstore.fragment.kabisig_fulfilled_orders;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class KabisigFulfilledOrdersFragment extends Fragment implements View.OnClickListener {
    /**
     * Passed as the third argument to OrderListRecyclerAdapter in onCreateView.
     */
    public static String FRAGMENT_KABISIG_FULFILLED_ORDERS = "kabisig_fulfilled_orders";

    private String TAG = KabisigFulfilledOrdersFragment.class.getSimpleName();

    private Context mContext;
    private View mView;
    private Cache cache;

    Bundle bundle;

    private LinearLayoutManager mLayoutManager;
    private OrderListRecyclerAdapter recyclerViewAdapter;

    @BindView(R.id.date_header)
    TextView dateHeader;
    @BindView(R.id.name_header)
    TextView nameHeader;

    @BindView(R.id.lay_header)
    TextView lay_header;

    @BindView(R.id.lin_header1)
    LinearLayout lin_header1;
    @BindView(R.id.lin_header2)
    LinearLayout lin_header2;
    @BindView(R.id.lin_date)
    LinearLayout lin_date;

    /**
     * State codes accepted by hideShow; any other value falls to its default branch and leaves
     * every view as it was.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    /**
     * One-based page number sent as "page". It goes up by one after each response whose body has
     * no alert, and it is set back to 1 whenever either date is picked.
     */
    private int mPage = 1;


    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ProgressBar progress_cycle,itemProgressBar, itemBottomProgressBar;


    String so_type;



    private Handler mHandler;

    private LinearLayout lin_no_results;
    private ListView lvSORequest;
    private SalesReqAdapter salesReqAdapter;

    private String searchText = "";

    /**
     * Clicking one header flips its own flag and forces the other to false, so a later click on
     * the other header always starts it at true.
     */
    private boolean isDateAscending = true;
    private boolean isNameAscending = false;

    /**
     * The latest request, kept so that picking a new date can cancel it before the list is
     * cleared.
     */
    private Call<Onres_Dynamic> call;

    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.et_from)
    EditText et_from;

    @BindView(R.id.et_to)
    EditText et_to;

    @BindView(R.id.btn_search)
    RelativeLayout btn_search;

    /**
     * The selected range. Both start at the moment of creation and may be overwritten by
     * fetchDashboardSettings.
     */
    Calendar myCalendarFrom = Calendar.getInstance();
    Calendar myCalendarTo = Calendar.getInstance();

    /**
     * Moment of creation, used as the latest date the "from" picker allows.
     */
    Calendar myCalendar = Calendar.getInstance();

    DatePickerDialog.OnDateSetListener f_date, t_date;

    @OnClick(R.id.et_from) void callFromDatePicker(){
        // The picker opens on the current "from" date, and myCalendar stops it from choosing a day
        // after the moment of creation.
        DatePickerDialog datePickerDialog=new DatePickerDialog(mContext,f_date,myCalendarFrom.get(Calendar.YEAR),
                myCalendarFrom.get(Calendar.MONTH), myCalendarFrom.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();
    }


    @OnClick(R.id.et_to) void callToDatePicker(){
        // The "to" picker opens on the current "to" date.
        DatePickerDialog datePickerDialog=new DatePickerDialog(mContext,t_date,myCalendarTo.get(Calendar.YEAR),
                myCalendarTo.get(Calendar.MONTH), myCalendarTo.get(Calendar.DAY_OF_MONTH));

        // "To" may not be earlier than "from".
        datePickerDialog.getDatePicker().setMinDate(myCalendarFrom.getTimeInMillis());

        // myCalendarFrom is moved forward 30 days only long enough to read the maximum: from day D
        // the range is D to D+30. The later -30 must run after setMaxDate so the stored "from"
        // date comes back unchanged before anything else reads it.
        myCalendarFrom.add(Calendar.DATE, 30);
        datePickerDialog.getDatePicker().setMaxDate(myCalendarFrom.getTimeInMillis());
        datePickerDialog.show();

        myCalendarFrom.add(Calendar.DATE, -30);
    }

    /**
     * The flag is flipped before sorting, so the first click after creation sorts with false and
     * shows arrow_up. Sort key 1 is passed for this header.
     */
    @OnClick(R.id.date_header) void sortByDate() {
        isDateAscending = !isDateAscending;
        isNameAscending = false;

        recyclerViewAdapter.sort(isDateAscending, 1);
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable img;

        // arrow_down marks ascending and arrow_up marks descending; the same rule holds in
        // sortByName.
        if(isDateAscending){
            img = getContext().getResources().getDrawable(R.drawable.arrow_down);
        }else{
            img = getContext().getResources().getDrawable(R.drawable.arrow_up);
        }

        dateHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
    }

    /**
     * Same as sortByDate but with sort key 2. The first click turns isNameAscending from false to
     * true.
     */
    @OnClick(R.id.name_header) void sortByName() {
        isNameAscending = !isNameAscending;
        isDateAscending = false;

        recyclerViewAdapter.sort(isNameAscending, 2);
        recyclerViewAdapter.notifyDataSetChanged();


        Drawable img;

        if(isNameAscending){
            img = getContext().getResources().getDrawable(R.drawable.arrow_down);
        }else{
            img = getContext().getResources().getDrawable(R.drawable.arrow_up);
        }

        nameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
    }

    /**
     * Goes through the same 500 ms delay as scrolling and sends whatever mPage currently holds.
     */
    @OnClick(R.id.btn_search) void callBtnsearch() {
        callItemLists();
    }


    /**
     * A single shared instance, so removeCallbacks in callItemLists can drop a run that is still
     * waiting.
     */
    Runnable runQuery = new Runnable() {
        @Override
        public void run() {
           fetchSalesOrderAPI();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, so the fragment returns this view itself.
        mView = inflater.inflate(R.layout.fragment_booking_to_entry_new, container, false);
        mContext = getActivity();
        cache = Cache.getInstance(getActivity());
        getArguments();
        // Must run before any @BindView field such as lay_header, recyclerView or search is
        // touched below.
        ButterKnife.bind(this, mView);

        // Created on the thread running onCreateView, so runQuery and the view updates in
        // fetchSalesOrderAPI run on that same thread.
        mHandler = new Handler();

        ((Main2Activity) mContext).changeTitle(4);

        lay_header.setText(mContext.getString(R.string.fulfilled_orders));

        lin_no_results = mView.findViewById(R.id.lin_no_results);
        lvSORequest = mView.findViewById(R.id.lvSORequest);

        progress_cycle = mView.findViewById(R.id.progress_cycle);

        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);


        mLayoutManager = new LinearLayoutManager(mContext);

        // Each time the listener asks for more rows, the debounced fetch of mPage is scheduled.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                callItemLists();
            }
        };

        // The adapter starts empty, and every page is added to this same adapter.
        ArrayList<SalesOrder> lists = new ArrayList<>();
        recyclerViewAdapter = new OrderListRecyclerAdapter(getActivity(), lists, FRAGMENT_KABISIG_FULFILLED_ORDERS);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerView.setAdapter(recyclerViewAdapter);

        // The field is hidden, but its watcher stays attached and searchText is still reapplied
        // after every page.
        search.setVisibility(View.GONE);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored so that rows from later pages get the same filter in appendToListFromApi.
                searchText = s.toString();
                if(recyclerViewAdapter == null){
                    return;
                }
                recyclerViewAdapter.getFilter().filter(searchText);
            }
        });

        f_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view,
                                  int year, int monthOfYear, int dayOfMonth) {

                // Cancelling makes Retrofit call onFailure with isCanceled true, which suppresses
                // the toast. It also stops a late response from appending into the list that is
                // about to be cleared.
                if (call != null) call.cancel();
                // The scroll listener, the list and the page counter are all reset together, so
                // the next fetch starts again at page 1 for the new range.
                endlessRecyclerOnScrollListener.reset(); recyclerViewAdapter.clear(); recyclerViewAdapter.notifyDataSetChanged();mPage = 1;

                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel(et_from);
            }
        };

        t_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view,
                                  int year, int monthOfYear, int dayOfMonth) {

                if (call != null) call.cancel();
                endlessRecyclerOnScrollListener.reset();recyclerViewAdapter.clear();recyclerViewAdapter.notifyDataSetChanged();mPage = 1;

                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel(et_to);
            }
        };

        // Without saved settings, both fields show the day of creation.
        mPage = 1;
        updateLabel(et_from);
        updateLabel(et_to);

        //fetch saved data from user settings
        fetchDashboardSettings();

        // Runs after fetchDashboardSettings so that the first request uses any restored dates.
        callItemLists();

        return mView;
    }

    private void updateLabel(EditText et) {
        // The pattern must match the one fetchSalesOrderAPI passes to
        // GeneralUtils.formatDateStamp, because the request dates are parsed back from this text.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);

        // Chooses the calendar by comparing view ids; any field other than et_from gets the "to"
        // date.
        if(et.getId() == et_from.getId()) et.setText(sdf.format(myCalendarFrom.getTime()));
        else et.setText(sdf.format(myCalendarTo.getTime()));
    }


    /**
     * Calls made within 500 ms of each other collapse into one fetch, because each call removes
     * the run still waiting before posting a new one.
     */
    private void callItemLists(){
        Timber.d(TAG+" CALL ITEM LIST ELSE");
        mHandler.removeCallbacks(runQuery);
        mHandler.postDelayed(runQuery, 500);
    }

    private void fetchSalesOrderAPI() {

        // If the empty view was showing, it is hidden and the list cleared before new rows can
        // arrive.
        if(lin_no_results.getVisibility() == View.VISIBLE){
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }

        // Once one full page of 20 rows is shown, the bottom spinner is used instead of the
        // top one.
        if(recyclerViewAdapter.getItemCount() >= 20){
            // The bottom spinner is shown from 20 rows on, matching the limit sent below.
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        }else{
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        // The page size; it must agree with the 20-row threshold above.
        params.put("limit", String.valueOf(20));
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("store_id", cache.getString("store_id"));
        params.put("details", "true");
        params.put("customer_id", cache.getString("customer_id"));
        params.put("fulfilled", "yes");

        // sales_agent_id is sent only when the policy value equals the string "true"; null or any
        // other value leaves it out.
        if(PolicyChecker.getPolicy().getSales_man() != null && PolicyChecker.getPolicy().getSales_man().equals("true")) {
            String user_employee_id = cache.getString("employee_id");
            params.put("sales_agent_id", user_employee_id);
        }


        // The dates sent come from the displayed text, not from the calendars, so they depend on
        // updateLabel's format.
        String strDate = GeneralUtils.formatDateStamp("MMM dd, yyyy",String.valueOf(et_to.getText()));
        String strDateFrom = GeneralUtils.formatDateStamp("MMM dd, yyyy",String.valueOf(et_from.getText()));
        params.put("date_to", strDate);
        params.put("date_from", strDateFrom);


        // the session token is left out of the logged parameters
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        Timber.d("PARAMS :" + new Gson().toJson(loggedParams));
        // A client is built on every fetch, using the token read from the cache at that moment.
        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);
        cache.getString("company");
        call = apiInterface.getBookingEntries(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                // The callback can arrive after the fragment has been hidden or removed, and
                // returning here keeps it from touching those views.
                if(!isVisible()){ return; }

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                if (response.body() != null) {
                    if (!isVisible()) {
                        return;
                    }
                    // An alert shows a toast and forces a logout; nothing is appended and mPage
                    // stays the same.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                        return;
                    }
                    // mPage goes up only here. A null body hides the spinners but leaves both the
                    // list and the page unchanged.
                    appendToListFromApi(response.body().getSalesOrderResult());
                    mPage++;
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {

                if(!isVisible()){ return; }

                // Rows already loaded stay on screen after a failure; the empty view appears only
                // when nothing has loaded.
                if (recyclerViewAdapter.getItemCount() == 0)
                    hideShow(VIEW_NO_RESULT);

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                // A cancellation from a date change gives no toast, but a real network failure
                // does.
                if(!call.isCanceled()){
                    Timber.d("fetchSalesOrderAPI>>>isCanceled");
                    Toast.makeText(mContext,"Please check your connection.", Toast.LENGTH_SHORT).show();
                }

                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();

    }

    /**
     * Adds one page of rows, reapplies the search filter so they obey it, and then uses the
     * adapter's item count to choose between the list and the empty view.
     */
    private void appendToListFromApi(List<SalesOrder> salesOrder) {
        recyclerViewAdapter.addAllSales(salesOrder);
        recyclerViewAdapter.getFilter().filter(searchText);
        recyclerViewAdapter.notifyDataSetChanged();

        if (recyclerViewAdapter.getItemCount() == 0)
            hideShow(VIEW_NO_RESULT);
        else{
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    // switches between the list, the progress indicator and the no-results view
    private void hideShow(int isShow) {
        // Exactly one of progress_cycle, lin_no_results and recyclerView is left visible for each
        // known state.
        switch (isShow) {
            case VIEW_LIST:
                //List
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;

            case VIEW_PROGRESS:
                //Show progress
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
     * @param date yyyyMMdd, dashes between the parts are allowed
     */
    private void convertDisplayShortenDate(Calendar myCalendarObj, EditText displayEditText, String date){
        // The display text is set from the original string, before its dashes are removed.
        displayEditText.setText(GeneralUtils.formatDateOnlyV2(date));
        // After dashes are removed, characters 0–3 are the year, 4–5 the month and 6 onward the
        // day. Input shorter than six digits throws in substring, and non-digits throw in
        // parseInt.
        date = date.replace("-", "");
        Timber.d("convertDisplayShortenDate>>>shortenDate\t"+Integer.parseInt(date.substring(0, 4))+" "+Integer.parseInt(date.substring(4, 6))+" "+Integer.parseInt(date.substring(6)));
        myCalendarObj.set(Calendar.YEAR, Integer.parseInt(date.substring(0, 4)));
        // Calendar months start at zero, so a month field of "07" becomes 6.
        myCalendarObj.set(Calendar.MONTH, Integer.parseInt(date.substring(4, 6)) - 1);
        myCalendarObj.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date.substring(6)));
        Timber.d("convertDisplayShortenDate>>>calendar\t"+myCalendarObj.getTime());

    }

    private void fetchDashboardSettings(){
        // Loads the saved settings for the cached user_id from the local database.
        HashMap<String, String> result = new DBHelper(Constants.getMPID(), getContext()).getDashboardSettings(cache.getString("user_id"));
        if(result.get("date_use_current") != null) {
            // Saved dates are used only when date_use_current is exactly "false"; otherwise the
            // labels keep the day of creation.
            if (result.get("date_use_current").equals("false")) {
                // String.valueOf would turn a missing value into "null", so the null check below
                // tests the raw map entries instead.
                String dateFrom = String.valueOf(result.get("date_from"));
                String dateTo = String.valueOf(result.get("date_to"));

                if(result.get("date_from") != null && result.get("date_to") != null) {
                    convertDisplayShortenDate(myCalendarFrom, et_from, dateFrom);
                    convertDisplayShortenDate(myCalendarTo, et_to, dateTo);
                }


            }
        }

    }

}
