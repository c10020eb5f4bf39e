/*
 * Shows the current store's in-store billing statements, fetched from the server page by page, in
 * a list the user can sort by column and filter by text. onCreateView binds the views, reads the
 * arguments, wires the RecyclerView to an endless-scroll listener, loads a saved date range from
 * local settings and then requests page 1. callItemLists fetches only for three pageFlag values.
 * fetchInstoreCollectioAPI posts the request, and its callback passes rows to appendToListFromApi,
 * which re-applies the search text and a date sort. Scrolling to the end raises mPage and fetches
 * the next page, while the search button resets the listener, the adapter and mPage before
 * fetching again.
 */
package com.fentenor.superstore.fragment.instore_collection_history;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.fentenor.businesspack_db.model.BillStatement;
import com.fentenor.businesspack_db.model.instore_collection.InstoreBillingStatement;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.BillingStatementListViewAdapter;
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

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Fragment body; the empty constructor lets the framework recreate the fragment, and all setup
 * happens in onCreateView.
 */
public class InstoreCollectionHistory extends Fragment {
    public static final String INSTORE_BILLING = "instore_billing";
    private String  TAG = "BillingFragment";
    private Context mContext;
    private View mView;
    private Cache cache;
    /**
     * pageFlag stays "" unless the arguments supply it, and callItemLists requests nothing for
     * values other than its three case labels.
     */
    private String pageFlag = "", due_type, customer_id = "", company_id = "", customer_name = "";
    private FirebaseAnalytics firebaseAnalytics;
    private Bundle bundle;
    private ArrayList<BillStatement> arr_bill;
    private BillingStatementListViewAdapter billStatementAdapter;
    private ListView lvSORequest;

    private LinearLayout lin_header1, lin_header2, lin_no_results, lin_filter_header;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private LinearLayoutManager mLayoutManager;
    private ProgressBar itemProgressBar;
    private ProgressBar itemBottomProgressBar;
    private ProgressBar progress_cycle;
    /**
     * View states passed to hideShow; their values match its case labels 0, 1 and 2.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    /**
     * One-based page number sent as "page". onLoadMore increments it, recallApi resets it to 1,
     * and a connectivity failure steps it back by one.
     */
    private int mPage = 1;
    private String searchText = "";
    /**
     * The most recent request is kept so onDestroy can cancel it while it is still in flight.
     */
    private Call<Onres_Dynamic> call;
    @BindView(R.id.btn_search) RelativeLayout btn_search;
    TextView lay_header;
    private Button getOrderBtn;

    /**
     * Column sort directions. The date flag starts true to match the sort(true, 1) that
     * appendToListFromApi applies to every page.
     */
    private boolean isDateAscending = true;
    private boolean isNameAscending = false;
    private boolean isAmtAscending = false;
    private boolean isDueAscending = false;

    public InstoreCollectionHistory() {
        // Required empty public constructor
    }

    /**
     * Selected range start; the From picker opens on it, and it is the minimum date for the To
     * picker.
     */
    Calendar myCalendarFrom = Calendar.getInstance();
    Calendar myCalendarTo = Calendar.getInstance();
    Spinner spinner_filterdate, spinner_filtertype, spinner_filtertype2;
    /**
     * Reference date for both pickers' limits, taken at fragment creation.
     */
    Calendar myCalendar = Calendar.getInstance();

    @BindView(R.id.date_header_lin) LinearLayout date_header_lin;
    @BindView(R.id.btn_collect) Button btn_collect;
    @BindView(R.id.customer_header_lin) LinearLayout customer_header_lin;
    @BindView(R.id.order_header_lin) LinearLayout order_header_lin;
    @BindView(R.id.amt_header_lin) LinearLayout amt_header_lin;
    @BindView(R.id.amt_header) TextView amtHeader;
    @BindView(R.id.due_header) TextView dueHeader;
    @BindView(R.id.total_amount) TextView total_amount;
    @BindView(R.id.name_header) TextView nameHeader;
    @BindView(R.id.date_header) TextView dateHeader;
    @BindView(R.id.lin_date) LinearLayout lin_date;
    @BindView(R.id.lin_collectbtn) LinearLayout lin_collectbtn;


    @BindView(R.id.et_from) EditText et_from;
    @OnClick(R.id.et_from)
    void callFromDatePicker() {
        // The dialog opens on the currently selected From date and reports the choice through
        // f_date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, f_date,
                myCalendarFrom.get(Calendar.YEAR), myCalendarFrom.get(Calendar.MONTH),
                myCalendarFrom.get(Calendar.DAY_OF_MONTH));
        // Moving back 30 days gives the minimum, and moving forward 30 again restores the
        // reference for the maximum. For example, a reference of the 31st of a 31-day month gives
        // a minimum of the 1st of that month.
        myCalendar.add(Calendar.DATE, -30);
        datePickerDialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        myCalendar.add(Calendar.DATE, 30);
        datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    @BindView(R.id.et_to) EditText et_to;
    @OnClick(R.id.et_to)
    void callToDatePicker() {
        DatePickerDialog datePickerDialogTo = new DatePickerDialog(mContext, t_date,
                myCalendarTo.get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                myCalendarTo.get(Calendar.DAY_OF_MONTH));
        // The From date is the minimum, so the chosen range cannot end before it starts. The upper
        // limit is the same as the From picker's.
        datePickerDialogTo.getDatePicker().setMinDate(myCalendarFrom.getTimeInMillis());
        datePickerDialogTo.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        datePickerDialogTo.show();
    }


    /**
     * This handler is bound to the totalAmt_header view, but it sorts with key 2 and updates the
     * icon on nameHeader.
     */
    @OnClick(R.id.totalAmt_header)
    void sortByName(){
        // Toggling this flag and clearing the other three means a first click on a new column
        // always turns its flag from false to true.
        isNameAscending = !isNameAscending;
        isDateAscending = isAmtAscending = isDueAscending = false;

        recyclerViewAdapter.sort(isNameAscending, 2);//param 2 = name sort
        // A full refresh is needed because the sort reorders rows in place, and the RecyclerView
        // must rebind every position.
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable img;
        // A true flag shows arrow_down and false shows arrow_up. Only this column's icon changes;
        // the other headers keep their old icons.
        if(isNameAscending) {
            img = getContext().getResources().getDrawable( R.drawable.arrow_down );
        }else{
            img = getContext().getResources().getDrawable( R.drawable.arrow_up );
        }
        nameHeader.setCompoundDrawablesWithIntrinsicBounds( null, null, img, null);
    }

    @OnClick(R.id.amt_header)
    void sortByAmt(){
        // Same toggle-and-clear pattern as sortByName, with key 3 and the icon on amtHeader.
        isAmtAscending = !isAmtAscending;
        isDateAscending = isNameAscending = isDueAscending = false;

        recyclerViewAdapter.sort(isAmtAscending, 3); //param 3 = amt sort
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable img;
        if(isAmtAscending) {
            img = getContext().getResources().getDrawable( R.drawable.arrow_down );
        }else{
            img = getContext().getResources().getDrawable( R.drawable.arrow_up );
        }
        amtHeader.setCompoundDrawablesWithIntrinsicBounds( null, null, img, null);
    }

    @OnClick(R.id.due_header)
    void sortByDue(){
        // Same toggle-and-clear pattern, with key 4 and the icon on dueHeader.
        isDueAscending = !isDueAscending;
        isDateAscending = isAmtAscending = isNameAscending = false;

        recyclerViewAdapter.sort(isDueAscending, 4); //param 4 = due sort
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable img;
        if(isDueAscending) {
            img = getContext().getResources().getDrawable( R.drawable.arrow_down );
        }else{
            img = getContext().getResources().getDrawable( R.drawable.arrow_up );
        }
        dueHeader.setCompoundDrawablesWithIntrinsicBounds( null, null, img, null);
    }

    /**
     * Assigned in onCreateView. It is read only when a picker opens, and that can happen only
     * after the view exists.
     */
    DatePickerDialog.OnDateSetListener f_date;

    DatePickerDialog.OnDateSetListener t_date;
    @BindView(R.id.order_number) TextView order_number;

    @Override
    public void onDestroy() {
        // Cancelling stops a pending response from arriving for a destroyed fragment. The
        // callbacks also check isVisible.
        if (this.call != null) {
            this.call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @BindView(2131363844) RecyclerView recyclerView;
    private InstoreBillingStatementRecycleViewAdapter recyclerViewAdapter;
    @OnClick(R.id.btn_search)
    void recallApi() {
        // The scroll listener is reset so load-more can fire again from the top. The adapter is
        // cleared so old rows are not mixed with the new page 1.
        endlessRecyclerOnScrollListener.reset();//reset load more for recyclerview

        recyclerViewAdapter.clear();
        recyclerViewAdapter.notifyDataSetChanged();
        mPage = 1;
        callItemLists();
    }
    @BindView(R.id.search) EditText search;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_collections_new, container, false);
        // The host activity is kept as mContext and later cast to Main2Activity for changeTitle
        // and forceLogout, so the fragment must be hosted by that activity.
        mContext = getActivity();
        cache = Cache.getInstance(getActivity());
        // Binding must come before any @BindView field is used, such as the padding calls and
        // visibility changes below.
        ButterKnife.bind(this, mView);
        ((Main2Activity) mContext).changeTitle(4);
        // Records a screen view and a download event on the application's Matomo tracker. Firebase
        // Analytics logs a screen view below as well.
        Tracker t = ((Main2Activity) getActivity()).getBusinessPackApplication().getTracker();
        TrackHelper.track().screen("/CollectionHistoryFragment")
                .title("Collection History Screen")
                .with(t);

        TrackHelper.track().download().with(t);

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Collection History Screen");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        bundle = getArguments();
        if (bundle != null) {
            due_type = bundle.getString("due_type");
            // pageFlag falls back to "" when the argument is missing. The other arguments are
            // copied as they are and may be null.
            pageFlag = bundle.getString("pageflag") != null ? bundle.getString("pageflag") : "";
            customer_id = bundle.getString("customer_id");
            company_id = bundle.getString("company_id");
            customer_name = bundle.getString("customer_name");
            arr_bill = (ArrayList<BillStatement>) bundle.getSerializable("array_billing");
        }

        // Converts dp to pixels with rounding. At density 2.0, 10 dp gives (int) 20.5 = 20 px, 25
        // dp gives 50 px and 20 dp gives 40 px.
        final float scale = getResources().getDisplayMetrics().density;
        final int month = (int) (10 * scale + 0.5f);
        final int amt = (int) (25 * scale + 0.5f);
        final int customer = (int) (20 * scale + 0.5f);
        order_header_lin.setPadding(0, 0, month, 0);
        amt_header_lin.setPadding(0, 0, amt, 0);
        customer_header_lin.setPadding(customer, 0, 0, 0);


        lin_no_results = mView.findViewById(R.id.lin_no_results);
        lin_header1 = mView.findViewById(R.id.lin_header1);
        lin_header2 = mView.findViewById(R.id.lin_header2);
        lay_header = mView.findViewById(R.id.lay_header);
        lin_filter_header = mView.findViewById(R.id.filter_header);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        getOrderBtn = mView.findViewById(R.id.getOrderBtn);
        lvSORequest = mView.findViewById(R.id.lvSORequest);
        spinner_filterdate = mView.findViewById(R.id.spinner_filterdate);
        spinner_filtertype2 = mView.findViewById(R.id.spinner_filtertype2);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);

        // This screen shows none of these controls: collect, date header, search field, both
        // spinners and the date row.
        lin_collectbtn.setVisibility(View.GONE);
        date_header_lin.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        spinner_filterdate.setVisibility(View.GONE);
        spinner_filtertype2.setVisibility(View.GONE);
        lin_date.setVisibility(View.GONE);

        // The spinner is filled from the due_type string array, even though it is hidden above.
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.due_type, android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filtertype2.setAdapter(arrayAdapter);
        mLayoutManager = new LinearLayoutManager(mContext);
        // onLoadMore increments the page before fetching. With the decrement in onFailure, an
        // offline failure makes the next scroll ask for the same page again.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                mPage++;
                callItemLists();
            }
        };
        ArrayList<InstoreBillingStatement> instoreBillingStatements = new ArrayList<>();
        // The adapter starts empty, and every row comes from appendToListFromApi.
        recyclerViewAdapter = new InstoreBillingStatementRecycleViewAdapter(getActivity(),
                instoreBillingStatements, "instore_collection_history");

        // The RecyclerView's size does not depend on its contents, so adding pages does not
        // trigger a layout pass for the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerView.setAdapter(recyclerViewAdapter);

        lay_header.setText("Collection History");
        order_number.setText(mContext.getString(R.string.total_orders));
        setUpheader();


        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // searchText is saved so that appendToListFromApi can apply the same filter to
                // pages that arrive later.
                searchText = s.toString();
                if (recyclerViewAdapter == null) return;
                recyclerViewAdapter.getFilter().filter(searchText);
            }
        });
        // The From and To listeners store the picked year, month and day in their calendars, then
        // refresh the matching field's label.
        f_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, month);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, day);
                updateLabel(et_from);
            }
        };

        t_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, month);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, day);
                updateLabel(et_to);
            }
        };
        // Both fields first show the calendars' current dates. fetchDashboardSettings then
        // overwrites them with a saved range if one exists, so this order must stay.
        updateLabel(et_from);
        updateLabel(et_to);
        fetchDashboardSettings();

        // Requests page 1, which does nothing unless pageFlag matches one of callItemLists' cases.
        callItemLists();


        return mView;
    }
    /**
     * The calendar is chosen by comparing view ids. Any field other than et_from gets the To date.
     * The US locale keeps month abbreviations in English on every device.
     */
    private void updateLabel(EditText et_update) {
        String myFormat = "MMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        if(et_update.getId() == et_from.getId())
            et_update.setText(sdf.format(myCalendarFrom.getTime()));
        else
            et_update.setText(sdf.format(myCalendarTo.getTime()));
    }

    /**
     * Shows the first header row and hides the second.
     */
    private void setUpheader() {
        lin_header1.setVisibility(View.VISIBLE);
        lin_header2.setVisibility(View.GONE);
    }

    private void callItemLists() {
        // All three labels fall through to the same fetch. Any other pageFlag, including "",
        // requests nothing.
        switch (pageFlag) {
            case "instore_collection":
            case "instore_collection_history":
            case "make_collection":
                btn_collect.setVisibility(View.GONE);
                fetchInstoreCollectioAPI();
                break;
        }
    }

    private void fetchInstoreCollectioAPI() {
        //adjust views if called
        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }

        // Each page holds 20 rows (see "limit"). With one or more pages loaded, the bottom
        // spinner is used so the rows already shown stay visible.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // Page and limit are sent as strings, mobile as an integer and is_detailed as a boolean.
        // The cached store id is both the filter_value and the store_id.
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
        params.put("store_id", cache.getString("store_id"));

        GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
        GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));

        Timber.d("PARAMS :" + params);
        // Each fetch replaces the stored call, so onDestroy cancels only the latest request.
        call =
                ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class)
                        .getBillingPaid(params);

        // Runs asynchronously. Retrofit on Android delivers the callback on the main thread, which
        // is why it can change views directly.
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // When the fragment is not visible, the response is dropped without touching any
                // view.
                if (!isVisible()) return;
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                Onres_Dynamic oService = response.body();

                // A null body only hides the spinners. The list and the empty state are left as
                // they were.
                if (response.body() != null) {
                    // A usable result is appended and the server total is shown. Otherwise any
                    // alert is shown as a toast.
                    if (oService.getDetailedBillingResult() != null && !oService.getDetailedBillingResult().equals("")) {
                        appendToListFromApi(oService.getDetailedBillingResult());
                        total_amount.setText("Total : " + oService.getTotal_amount());
                    } else {
                        if (oService.getAlert() != null && !oService.getAlert().equals("")) {
                            Toast.makeText(mContext, oService.getAlert(), Toast.LENGTH_SHORT).show();
                            // handleExpiredToken
                            if (response.body().getAlert().toLowerCase().contains("invalid token")) {
                                ((Main2Activity) mContext).forceLogout();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                if (!isVisible()) return;
                // The empty state is shown only when nothing has loaded, so a failed later page
                // keeps the rows already on screen.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                }

                // Only connectivity failures roll the page back. For example, with page 2 loaded,
                // a scroll sets mPage to 3, an offline failure returns it to 2, and the next
                // scroll asks for page 3 again.
                if (t instanceof ApiClient.NoConnectivityException) {
                    mPage--;
                }

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });

    }

    /**
     * Each page is added to the adapter. The current search text is applied again, the rows are
     * re-sorted by date, and the view is refreshed. The row count then chooses between the list
     * and the empty state.
     */
    private void appendToListFromApi(ArrayList<InstoreBillingStatement> instoreBillingStatements) {
        recyclerViewAdapter.addAll(instoreBillingStatements);
        recyclerViewAdapter.getFilter().filter(searchText);
        // Sorting after every append places new rows in date order among the existing ones. It
        // does not keep a column order the user picked.
        recyclerViewAdapter.sort(true,1);//param 1 == sort by date
        recyclerViewAdapter.notifyDataSetChanged();
        if (recyclerViewAdapter.getItemCount() == 0) {
            hideShow(VIEW_NO_RESULT);
        } else {
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Receives one of the VIEW_ constants. Any other value leaves every view unchanged.
     */
    private void hideShow(int status) {
        switch (status) {
            case 0:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case 1:
                progress_cycle.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
            case 2:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Expects a year-month-day string with dashes. Removing the dashes leaves eight digits:
     * characters 0 to 3 are the year, 4 and 5 the month, and the rest the day. A string in another
     * shape throws while parsing.
     */
    private void convertDisplayShortenDate(Calendar calendar, EditText target, String shortenDate) {
        // show the formatted date
        target.setText(GeneralUtils.formatDateOnlyV2(shortenDate));

        // set the calendar to the same date
        shortenDate = shortenDate.replace("-", "");
        Timber.d("convertDisplayShortenDate>>>shortenDate\t" + Integer.parseInt(shortenDate.substring(0, 4)) +
                " " + Integer.parseInt(shortenDate.substring(4, 6)) +
                " " + Integer.parseInt(shortenDate.substring(6)));

        calendar.set(Calendar.YEAR, Integer.parseInt(shortenDate.substring(0, 4)));
        // Calendar months are zero-based, so the month digits "03" become 2.
        calendar.set(Calendar.MONTH, Integer.parseInt(shortenDate.substring(4, 6)) - 1);
        calendar.set(Calendar.DATE, Integer.parseInt(shortenDate.substring(6)));

        Timber.d("convertDisplayShortenDate>>>calendar\t" + calendar.getTime());
    }

    /**
     * Reads the cached user's dashboard settings from the local database. The saved range replaces
     * the picker dates only when date_use_current is "false" and both date_from and date_to are
     * present. Otherwise the fields keep the current date.
     */
    private void fetchDashboardSettings() {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        HashMap<String, String> settings = dbHelper.getDashboardSettings(cache.getString("user_id"));
        if (settings.get("date_use_current") != null && settings.get("date_use_current").equals("false")
                && settings.get("date_from") != null
                && settings.get("date_to") != null) {
            String dateFrom = settings.get("date_from");
            String dateTo = settings.get("date_to");
            convertDisplayShortenDate(myCalendarFrom, et_from, dateFrom);
            convertDisplayShortenDate(myCalendarTo, et_to, dateTo);
        }
    }

}
