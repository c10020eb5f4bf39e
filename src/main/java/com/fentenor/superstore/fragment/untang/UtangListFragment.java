/*
 * Lists unpaid sales orders from a paged REST call, filtered by a from/to date range, store and
 * user, and by sales agent when the policy sets one. Page requests come from three places: the
 * first load and the scroll listener go through the 500 ms debounce in callItemLists, while
 * picking a date fetches at once. Each response is appended to the adapter, and mPage advances
 * only on success. The shared `call` field keeps one request in flight, so each new fetch cancels
 * the previous one. The search box and header taps only filter and sort rows already loaded in the
 * adapter, without any request.
 */
package com.fentenor.superstore.fragment.untang;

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

import com.google.gson.Gson;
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

public class UtangListFragment extends Fragment implements View.OnClickListener {
    /**
     * The states hideShow switches between. Each shows exactly one of the spinner, the no-results
     * panel or the list.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    private String TAG = "UtangListFragment";
    private View mView;

    private LinearLayout lin_no_results;
    private ListView lvSORequest;
    private ProgressBar progress_cycle;
    /**
     * The single in-flight request. It is cancelled by each new fetch, by opening either date
     * picker and by onDestroy.
     */
    private Call<Onres_Dynamic> call;
    private SalesReqAdapter salesReqAdapter;
    private Handler mHandler;

    private Context mContext;
    private ProgressBar itemProgressBar;
    private ProgressBar itemBottomProgressBar;

    private Cache cache;
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * The next page to request. A date change resets it to 1, and it goes up by one only after a
     * response without an alert has been appended.
     */
    private int mPage = 1;
    private OrderListRecyclerAdapter recyclerViewAdapter;
    /**
     * Kept so the filter can be reapplied after each page arrives, which makes new rows obey the
     * current search.
     */
    private String searchText = "";
    /**
     * The two sort flags are coupled: tapping one header sets the other flag to false, so that
     * header's next tap flips it to true (ascending).
     */
    private boolean isDateAscending = true;
    private boolean isNameAscending = false;
    Bundle args;
    String so_type;
    @BindView(R.id.lin_date)
    LinearLayout lin_date;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.date_header)
    TextView dateHeader;
    @BindView(R.id.name_header)
    TextView nameHeader;
    @BindView(R.id.lin_header1)
    LinearLayout lin_header1;
    @BindView(R.id.lin_header2)
    LinearLayout lin_header2;
    /**
     * Both pickers share this calendar. Each opens on the last chosen date, and updateLabel prints
     * its value, so after picking a "from" date the "to" picker opens on that same day.
     */
    Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener f_date, t_date;

    @BindView(R.id.et_from)
    EditText et_from;
    @BindView(R.id.et_to)
    EditText et_to;

    @OnClick(R.id.et_from)
    void callFromDatePicker() {
        // Opens on myCalendar's date, with future days blocked by the max date of the current
        // time.
        DatePickerDialog dateFromPicker = new DatePickerDialog(mContext, f_date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH));
        dateFromPicker.getDatePicker().setMaxDate(System.currentTimeMillis());

        dateFromPicker.show();
        // The pending request is dropped when the picker opens. If the dialog closes without a
        // date, nothing refetches, and onFailure sees the cancel and only hides the progress bars.
        if (call != null) {
            call.cancel();
        }
    }

    @OnClick(R.id.et_to)
    void callToDatePicker() {
        // Same as the "from" picker, but the chosen date goes into et_to through t_date.
        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(mContext, t_date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH));
        fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        fromDatePickerDialog.show();
        if (call != null) {
            call.cancel();
        }
    }

    @OnClick(R.id.date_header)
    void sortByDate() {
        // Starting from true, the first tap gives false: sorted descending with arrow_up. The next
        // tap gives ascending with arrow_down.
        isDateAscending = !isDateAscending;
        isNameAscending = false;
        // sort mode 1: by date
        recyclerViewAdapter.sort(isDateAscending, 1);
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable arrow = isDateAscending ? getContext().getResources().getDrawable(R.drawable.arrow_down) : getContext().getResources().getDrawable(R.drawable.arrow_up);
        dateHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
    }

    @OnClick(R.id.name_header)
    void sortByName() {
        // Starting from false, the first tap sorts names ascending and shows arrow_down.
        isNameAscending = !isNameAscending;
        isDateAscending = false;
        // sort mode 2: by name
        recyclerViewAdapter.sort(isNameAscending, 2);
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable arrow = isNameAscending ? getContext().getResources().getDrawable(R.drawable.arrow_down) : getContext().getResources().getDrawable(R.drawable.arrow_up);
        nameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null,arrow, null);
    }

    @Override
    public void onDestroy() {
        // Removes a queued runQuery so a pending debounce cannot start a request once the fragment
        // is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacks(runQuery);
        }
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_instore_utang, container, false);
        mContext = getActivity();
        cache = Cache.getInstance(getActivity());

        getArguments();
        ButterKnife.bind(this, mView);
        // Created in onCreateView, so it posts runQuery to the thread that built the views.
        mHandler = new Handler();
        ((Main2Activity) mContext).changeTitle(4);
        lin_no_results = mView.findViewById(R.id.lin_no_results);
        lvSORequest = mView.findViewById(R.id.lvSORequest);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);

        mLayoutManager = new LinearLayoutManager(mContext);
        // Each near-the-end scroll goes through the debounce, so repeated onLoadMore calls within
        // 500 ms request one page.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                callItemLists();
            }
        };

        ArrayList<SalesOrder> items = new ArrayList<>();
        // Starts empty. Rows arrive only through appendToListFromApi.
        recyclerViewAdapter = new OrderListRecyclerAdapter(getActivity(), items, "utang_api");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerView.setAdapter(recyclerViewAdapter);

        search.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters only the rows already in the adapter. The server is not queried with the
                // search text.
                searchText = s.toString();
                if (recyclerViewAdapter == null) return;
                recyclerViewAdapter.getFilter().filter(searchText);
            }
        });

        f_date =  new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int day) {
                // Clears the list, scroll state and page before fetching, so the new range loads
                // from page 1 instead of appending to the old range's rows.
                endlessRecyclerOnScrollListener.reset();
                recyclerViewAdapter.clear();
                recyclerViewAdapter.notifyDataSetChanged();

                mPage = 1;
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, day);
                updateLabel(et_from);
                fetchSalesOrderAPI();

            }
        };

        t_date =  new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int day) {
                endlessRecyclerOnScrollListener.reset();
                recyclerViewAdapter.clear();
                recyclerViewAdapter.notifyDataSetChanged();

                mPage = 1;
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, day);
                updateLabel(et_to);
                fetchSalesOrderAPI();
            }};

        // Both fields start at today's date, so the first query covers a single day. The first
        // page is requested 500 ms after the view is created.
        mPage = 1;
        updateLabel(et_from);
        updateLabel(et_to);
        callItemLists();
        return mView;
    }
    /**
     * The pattern and Locale.US must match what fetchSalesOrderAPI parses back from these fields.
     * Changing one without the other breaks the date parameters.
     */
    private void updateLabel(EditText text) {
        String myFormat = "MMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        text.setText(sdf.format(myCalendar.getTime()));
    }

    private void callItemLists() {
        Timber.d(TAG + " CALL ITEM LIST ELSE");
        // Dropping any queued run before posting means calls within 500 ms of each other collapse
        // into one fetch, timed from the last call.
        mHandler.removeCallbacks(runQuery);
        mHandler.postDelayed(runQuery, 500);
    }

    Runnable runQuery = new Runnable() {
        @Override
        public void run() {
            fetchSalesOrderAPI();
        }
    };

    private void fetchSalesOrderAPI() {
        // A visible no-results panel means the last query found nothing, so the list is cleared
        // before the new query fills it.
        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }
        // The page limit is 20, so the bottom bar shows once one full page is loaded.
        // While page 2 is being fetched the count is 20, so the bottom bar shows. When page 3
        // is fetched the count is 40, so the bottom bar shows.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // The limit of 20 must stay equal to the 20 in the bottom-bar check above.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        params.put("limit", String.valueOf(20));
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("store_id", cache.getString("store_id"));

        // The sales_agent_id filter is added only when the policy value is the string "true". A
        // null or any other value leaves every agent's orders in the query.
        if (PolicyChecker.getPolicy().getSales_man() != null) {
            if (PolicyChecker.getPolicy().getSales_man().equals("true")) {
                params.put("sales_agent_id", cache.getString("employee_id"));
            }
        }
        // The dates are read back from the displayed text, so the fields, not myCalendar, define
        // the range sent.
        String date_to = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
        String date_from = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));
        params.put("date_to", date_to);
        params.put("date_from", date_from);

        // keep the session token out of the log
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        Timber.d("PARAMS :" + new Gson().toJson(loggedParams));
        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"),getContext()).create(ApiInterface.class);
        // Cancelling first keeps only the newest request's reply. The cancelled one ends in
        // onFailure with isCanceled true.
        if (call != null) {
            call.cancel();
        }
        cache.getString("company");
        call = apiInterface.getUnpaidTransaction(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                // Both bars are hidden before any check, so they clear even when the body is
                // ignored.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                // A null body or a hidden fragment skips the append and leaves mPage unchanged, so
                // the next load asks for the same page again.
                if (response.body() != null && isVisible()) {
                    // A non-null alert is treated as a rejected session. The message is shown, the
                    // user is logged out and no rows are added.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                    } else {
                        appendToListFromApi(response.body().getSalesOrderResult());
                        mPage += 1;
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // A cancel is not a connection error, so no toast and no no-results panel are
                // shown.
                if (call.isCanceled()) {
                    // A call a newer request replaced leaves that request's progress bars alone.
                    if (call == UtangListFragment.this.call) {
                        itemProgressBar.setVisibility(View.GONE);
                        itemBottomProgressBar.setVisibility(View.GONE);
                    }
                    return;
                }
                // Rows already loaded stay visible after a failure. The no-results panel appears
                // only when nothing is loaded.
                if (recyclerViewAdapter.getItemCount() == 0) hideShow(VIEW_NO_RESULT);
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {}
    }

    /**
     * After adding, the current search filter is reapplied. The adapter's item count then decides
     * between the list and the no-results panel.
     */
    private void appendToListFromApi(List<SalesOrder> arrayList) {
        recyclerViewAdapter.addAllSales(arrayList);
        recyclerViewAdapter.getFilter().filter(searchText);
        recyclerViewAdapter.notifyDataSetChanged();
        if (recyclerViewAdapter.getItemCount() == 0) {
            hideShow(VIEW_NO_RESULT);
        } else {
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Unknown values match no case and change nothing.
     */
    private void hideShow(int view) {
        switch (view) {
            case VIEW_LIST: {
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            }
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
}
