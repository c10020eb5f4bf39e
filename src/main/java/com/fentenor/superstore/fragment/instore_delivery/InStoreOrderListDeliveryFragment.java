/*
 * Shows the current store's sales orders flagged for delivery, loaded from the deliveries endpoint
 * 20 rows per page for the date range in the two date fields, with client-side text filtering and
 * sorting by date or name. Reloads go through callItemLists, which debounces by 500 ms before
 * runQuery calls fetchSalesOrderAPI; each successful page is appended to the adapter and advances
 * mPage. When the adapter reports an order as delivered, callDeliverySubmit logs it locally, sends
 * it, and callCollectionModule then either reloads the list or opens the order's memo details. The
 * date fields, calendars, mPage, the adapter contents and the single call field are shared state
 * across these paths.
 */
package com.fentenor.superstore.fragment.instore_delivery;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.SalesOrder;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.OrderMemoDetails;
import com.fentenor.superstore.adapter.SalesReqAdapter;
import com.fentenor.superstore.adapter.instoredelivery.OrderListDeliveryRecyclerAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class InStoreOrderListDeliveryFragment extends Fragment implements View.OnClickListener, OrderListDeliveryRecyclerAdapter.AdapterCallback {
    private String TAG = "InStoreOrderListDeliveryFragment";
    /**
     * Display states used by hideShow to switch between the list, the centre spinner and the empty
     * panel.
     */
    private static final int VIEW_LIST = 0;
    private static final int VIEW_NO_RESULT = 2;
    private static final int VIEW_PROGRESS = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.lay_header)
    TextView lay_header;
    private View mView;
    private Context mContext;
    private LinearLayout lin_no_results;
    private ListView lvSORequest;
    private SalesReqAdapter salesReqAdapter;
    String so_type;

    private ProgressBar progress_cycle;
    private ProgressBar itemProgressBar;
    private ProgressBar itemBottomProgressBar;
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private OrderListDeliveryRecyclerAdapter recyclerViewAdapter;
    /**
     * Next 1-based page to request; reset to 1 on every full reload and incremented only after a
     * page is appended.
     */
    private int mPage = 1;

    @BindView(R.id.et_from)
    EditText et_from; //from date
    @BindView(R.id.et_to)
    EditText et_to; //to date
    DatePickerDialog.OnDateSetListener f_date; //DatePicker
    DatePickerDialog.OnDateSetListener t_date;
    @BindView(R.id.btn_search)
    RelativeLayout btn_search;

    @BindView(R.id.search)
    EditText search;
    /**
     * Kept so each newly appended page is filtered with the text already typed.
     */
    private String searchText = "";

    private FirebaseAnalytics firebaseAnalytics;

    Bundle bundle;

    /**
     * Holds the most recent request, whether a list fetch or a delivery submit, so onDestroy can
     * cancel it.
     */
    private Call<Onres_Dynamic> call;
    private Cache cache;

    @BindView(R.id.date_header)
    TextView dateHeader;
    @BindView(R.id.name_header)
    TextView nameHeader;

    /**
     * Date starts ascending, so the first tap on the date header flips it to descending; name
     * starts descending, so its first tap makes it ascending.
     */
    private boolean isDateAscending = true;
    private boolean isNameAscending = false;

    @BindView(R.id.lin_header1)
    LinearLayout lin_header1;
    @BindView(R.id.lin_header2)
    LinearLayout lin_header2;
    @BindView(R.id.lin_date)
    LinearLayout lin_date;
    @BindView(R.id.amt_header_lin)
    LinearLayout amt_header_lin;
    @BindView(R.id.or_num_header_lin)
    LinearLayout or_num_header_lin;
    @BindView(R.id.name_header_lin)
    LinearLayout name_header_lin;

    /**
     * Posts the debounced runQuery; created in onCreateView, so callItemLists must not run before
     * that.
     */
    private Handler mHandler;
    /**
     * myCalendar keeps the moment the fragment was created and caps the from picker; the other two
     * back the from and to fields.
     */
    Calendar myCalendarFrom = Calendar.getInstance();
    Calendar myCalendarTo = Calendar.getInstance();
    Calendar myCalendar = Calendar.getInstance();

    /**
     * Search button path: resets the endless-scroll state and the list, then fetches page 1 at
     * once instead of going through the debounce.
     */
    @OnClick(R.id.btn_search)
    void recallApi() {
        endlessRecyclerOnScrollListener.reset();
        recyclerViewAdapter.clear();
        recyclerViewAdapter.notifyDataSetChanged();
        mPage = 1;
        fetchSalesOrderAPI();
    }

    /**
     * Opens on the current from date and blocks any day later than the fragment's creation time.
     */
    @OnClick(R.id.et_from)
    void callFromDatePicker() {
        DatePickerDialog dtpD;
        dtpD = new DatePickerDialog(mContext, f_date, myCalendarFrom.get(Calendar.YEAR), myCalendarFrom.get(Calendar.MONTH), myCalendarFrom.get(Calendar.DAY_OF_MONTH));
        dtpD.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        dtpD.show();
    }

    @OnClick(R.id.et_to)
    void callToDatePicker() {
        DatePickerDialog dtpD;
        dtpD = new DatePickerDialog(mContext, t_date, myCalendarTo.get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH), myCalendarTo.get(Calendar.DAY_OF_MONTH));
        // The to date cannot be before the from date.
        dtpD.getDatePicker().setMinDate(myCalendarFrom.getTimeInMillis());
        // myCalendarFrom is shared, so 30 days are added only long enough to read the upper bound
        // and removed again after show(); with a from day of the 1st, the last selectable to day
        // is 30 days later.
        myCalendarFrom.add(Calendar.DATE, 30);
        dtpD.getDatePicker().setMaxDate(myCalendarFrom.getTimeInMillis());
        dtpD.show();
        myCalendarFrom.add(Calendar.DATE, -30);

    }

    /**
     * Sorting resets the name flag, so switching to name later starts from its ascending state;
     * key 1 is the adapter's date sort.
     */
    @OnClick(R.id.lin_date)
    void sortByDate() {
        isDateAscending = !isDateAscending;
        isNameAscending = false;
        recyclerViewAdapter.sort(isDateAscending, 1);
        recyclerViewAdapter.notifyDataSetChanged();

        // Down arrow marks ascending, up arrow descending.
        Drawable top = isDateAscending ? getContext().getResources().getDrawable(R.drawable.arrow_down) : getContext().getResources().getDrawable(R.drawable.arrow_up);
        dateHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, top, null);
    }

    /**
     * Mirror of sortByDate for the name header, using adapter sort key 2 and resetting the date
     * flag.
     */
    @OnClick(R.id.lin_header1)
    void sortByName() {
        isNameAscending = !isNameAscending;
        isDateAscending = false;
        recyclerViewAdapter.sort(isNameAscending, 2);
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable top = isNameAscending ? getContext().getResources().getDrawable(R.drawable.arrow_down) : getContext().getResources().getDrawable(R.drawable.arrow_up);
        nameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, top, null);
    }

    @Override
    public void onDestroy() {
        // Drops a queued debounced fetch and the in-flight request so their callbacks do not run
        // against a destroyed fragment.
        if (mHandler != null) mHandler.removeCallbacks(runQuery);
        if (call != null) call.cancel();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ButterKnife.bind must run before any @BindView field is touched, including those used by
        // onDeviceTypeDetermination below.
        mView = inflater.inflate(R.layout.fragment_instore_orderlist, container, false);
        mContext = getActivity();
        cache = Cache.getInstance(getActivity());

        Bundle args = getArguments();
        ButterKnife.bind(this, mView);

        mHandler = new Handler();

        // The cast requires the host activity to be Main2Activity; the same cast is used for the
        // title, logout and transitions.
        Tracker t = ((Main2Activity) getActivity()).getBusinessPackApplication().getTracker();
        TrackHelper.track().screen("/DeliveriesFragment")
                .title("Deliveries Screen")
                .with(t);

        TrackHelper.track().download().with(t);

        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Deliveries Screen");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        ((Main2Activity) mContext).changeTitle(4);
        lay_header.setText(mContext.getString(R.string.nav_delivery));

        onDeviceTypeDetermination(mContext.getResources().getBoolean(R.bool.isTablet));

        lin_no_results = mView.findViewById(R.id.lin_no_results);
        lvSORequest = mView.findViewById(R.id.lvSORequest);

        progress_cycle = mView.findViewById(R.id.progress_cycle);
        itemProgressBar = mView.findViewById(R.id.item_progress_bar);
        itemBottomProgressBar = mView.findViewById(R.id.item_bottom_progressbar);

        mLayoutManager = new LinearLayoutManager(mContext);
        // Reaching the end of the list queues the next page through the debounce, so rapid scroll
        // events produce a single request.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                callItemLists();
            }
        };
        ArrayList<SalesOrder> movieList = new ArrayList<>();
        // The adapter starts empty and receives this fragment as its callback target for delivery
        // submits.
        recyclerViewAdapter = new OrderListDeliveryRecyclerAdapter(InStoreOrderListDeliveryFragment.this, getActivity(), movieList, "instore_delivery_page");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerView.setAdapter(recyclerViewAdapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering is local to the adapter; no request is sent while typing.
                searchText = editable.toString();
                if (recyclerViewAdapter == null) return;
                recyclerViewAdapter.getFilter().filter(searchText);
            }
        });

        // Picking a date only updates the calendar and label; the list reloads only when search is
        // pressed, since fetchSalesOrderAPI reads the field text.
        f_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, month);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(et_from);
            }
        };
        t_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, month);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(et_to);
            }
        };

        // Labels are first filled from today's calendars, then fetchDashboardSettings may
        // overwrite both with stored dates, and only then is the first fetch queued so it reads
        // the final text.
        mPage = 1;
        updateLabel(et_from);
        updateLabel(et_to);
        fetchDashboardSettings();
        callItemLists();

        return mView;
    }

    /**
     * Picks the calendar by comparing the view id with et_from; any other EditText is written from
     * myCalendarTo.
     */
    private void updateLabel(EditText edit) {
        String myFormat = "MMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        if (edit.getId() == et_from.getId())
            edit.setText(sdf.format(myCalendarFrom.getTime()));
        else
            edit.setText(sdf.format(myCalendarTo.getTime()));
    }

    private void callItemLists() {

        Timber.d(TAG + " CALL ITEM LIST ELSE");
        // debounce: only the last request within 500 ms is sent
        mHandler.removeCallbacks(runQuery);
        mHandler.postDelayed(runQuery, 500);
    }

    /**
     * Kept as a field so removeCallbacks can match the same instance that was posted.
     */
    Runnable runQuery = new Runnable() {
        @Override
        public void run() {
            fetchSalesOrderAPI();
        }
    };

    private void fetchSalesOrderAPI() {
        // A visible empty panel means the last load found nothing, so it is hidden and the adapter
        // cleared before a new request.
        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }

        // One page holds 20 rows (the "limit" below). Once one full page is loaded, the
        // bottom spinner is shown instead of the top one.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // Page and limit drive server paging; with mPage 3 and limit 20 the server is asked for
        // rows 41 to 60.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        params.put("limit", String.valueOf(20));
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("store_id", cache.getString("store_id"));
        params.put("delivery", "yes");

        // sales_agent_id is added only when the cached company name, lowercased, contains one
        // specific value and the policy marks the user as a salesman or deliveryman with the
        // string "true".
        if (cache.getString("company").toLowerCase(Locale.ROOT).contains("unilever"))
        {
            if ((PolicyChecker.getPolicy().getSales_man() != null && PolicyChecker.getPolicy().getSales_man().equals("true")) || (PolicyChecker.getPolicy().getDelivery_man() != null && PolicyChecker.getPolicy().getDelivery_man().equals("true")))
            {
                params.put("sales_agent_id", cache.getString("employee_id"));
            }
        }

        // The fields hold display text in "MMM dd, yyyy"; GeneralUtils.formatDateStamp converts it
        // for the request.
        String dateTo = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
        String dateFrom = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));

        params.put("date_to", dateTo);
        params.put("date_from", dateFrom);

        Timber.d("fetchSalesOrderAPI>>>params" + new Gson().toJson(params));
        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);
        cache.getString("company");

        // Stored in the field so onDestroy can cancel it.
        call = apiInterface.getDeliveries(params);

        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                // Spinners are hidden before the early returns so they never stay on after a
                // reply.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                // A reply that arrives while the fragment is not visible is dropped and mPage is
                // not advanced, so the same page will be requested again.
                if (response.body() == null || (!isVisible())) return;

                // A non-null alert is treated as an error: it is shown, an invalid-token alert
                // logs the user out, and nothing is appended.
                if (response.body().getAlert() != null) {
                    Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();

                    if (response.body().getAlert().toLowerCase().contains("invalid token"))
                        ((Main2Activity) mContext).forceLogout();

                    return;
                }
                // mPage advances only after a successful append; after page 1 it becomes 2 for the
                // next load-more.
                appendToListFromApi(response.body().getSalesOrderResult2());
                mPage++;
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {

                // The empty panel appears only when nothing is loaded yet; a failed later page
                // keeps the rows already shown.
                if (recyclerViewAdapter.getItemCount() == 0) hideShow(VIEW_NO_RESULT);

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                // Cancelled calls, as from onDestroy, end silently; only real failures show the
                // connection toast.
                if (!call.isCanceled()) {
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

    /**
     * The full result is added, the current search filter reapplied, and the view chosen by the
     * resulting item count.
     */
    private void appendToListFromApi(List<SalesOrder> response) {
        recyclerViewAdapter.addAllSales(response);
        recyclerViewAdapter.getFilter().filter(searchText);
        recyclerViewAdapter.notifyDataSetChanged();

        if (recyclerViewAdapter.getItemCount() == 0)
            hideShow(VIEW_NO_RESULT);
        else {
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one of the spinner, empty panel or list is left visible for each state.
     */
    private void hideShow(int type) {
        switch (type) {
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
     * Called through the adapter callback when an order is marked delivered; a progress dialog
     * stays up until callCollectionModule or an error path dismisses it.
     */
    @Override
    public void callDeliverySubmit(SalesOrder salesOrder) {
        ProgressDialogUtils.showDialog("Submitting Deliveries", getContext(), false);
        Gson gson = new Gson();

        // The list holds one id, so the joined sales_entry_id is just that order's id.
        List<String> listSentPaln1 = new ArrayList<>();
        listSentPaln1.add(salesOrder.getSales_entry_id());

        Map<String, String> map1 = new HashMap<>();
        // A fresh UUID tags each submission.
        map1.put("s_id", GeneralUtils.createUUID());
        map1.put("sales_entry_id", TextUtils.join(",", listSentPaln1));
        map1.put("delivery", "delivered");
        map1.put("user_id", cache.getString("user_id"));
        map1.put("token", cache.getString("mobile_token"));
        map1.put("db_identifier", Constants.getDbIdentifier());

        Timber.d("PARAMS :" + new Gson().toJson(map1));

        List<JsonObject> listSentPaln = new ArrayList<>();
        JsonParser parser = new JsonParser();
        // The map is turned into a JsonObject once, and that same object is both stored locally
        // and sent to the server.
        JsonObject o = parser.parse(gson.toJson(map1)).getAsJsonObject();
        listSentPaln.add(o);

        // The submission is saved with status "syncing" before the request, so a record exists
        // even if the app stops mid-call.
        DBHelper dbh = new DBHelper(Constants.getMPID(), mContext);
        dbh.insertDynamic_submit("instore_delivery_submit", listSentPaln, "syncing", null);

        call = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class).putDeliveries(o);

        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                // A null body or a reply received while the fragment is hidden is logged as failed
                // but still falls through to callCollectionModule.
                if (response.body() == null || (!isVisible())) {
                    dbh.insertDynamic_submit("instore_fulfillment_submit", listSentPaln, "false", "Failed to Send.");
                } else if (response.body().getAlert() == null) {
                    // Success is decided by the message text containing "successfully"; any other
                    // message is logged as "false" with that text.
                    if (response.body().getMessage().toLowerCase().contains("successfully")) {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        dbh.insertDynamic_submit("instore_fulfillment_submit", listSentPaln, "true", response.body().getMessage().toString());
                    } else
                        dbh.insertDynamic_submit("instore_fulfillment_submit", listSentPaln, "false", response.body().getMessage().toString());
                } else {
                    // With an alert the flow stops here: the dialog closes, the alert is shown, an
                    // invalid-token alert forces logout, and callCollectionModule is skipped.
                    dbh.insertDynamic_submit("instore_fulfillment_submit", listSentPaln, "false", null);
                    ProgressDialogUtils.dismissDialog();
                    Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();

                    if (response.body().getAlert().toLowerCase().contains("invalid token"))
                        ((Main2Activity) mContext).forceLogout();

                    return;
                }
                callCollectionModule(salesOrder);
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // A network failure is logged as failed, yet the flow still moves on to
                // callCollectionModule as if the delivery went through.
                ProgressDialogUtils.dismissDialog();
                dbh.insertDynamic_submit("instore_fulfillment_submit", listSentPaln, "false", "Failed to Send.");
                callCollectionModule(salesOrder);
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| submit Delivery>> " + t.toString());
            }
        });
    }

    /**
     * Closes the submit dialog, then branches on the order's remaining balance, which must be a
     * numeric string for parseDouble.
     */
    private void callCollectionModule(SalesOrder salesOrder) {
        ProgressDialogUtils.dismissDialog();
        // A balance of "0.00" parses to 0 and reloads the list from page 1; "150.5" instead opens
        // OrderMemoDetails for the unpaid remainder.
        if (Double.parseDouble(salesOrder.getBalance()) == 0) {
            mPage = 1;
            recyclerViewAdapter.clear();
            recyclerViewAdapter.notifyDataSetChanged();
            callItemLists();
        } else {
            Intent intent = new Intent(mContext, OrderMemoDetails.class);
            // The order is passed as JSON together with the page flag that names this screen.
            intent.putExtra("order", new Gson().toJson(salesOrder));
            intent.putExtra("pageflag", "instore_delivery_page");
            mContext.startActivity(intent);
            ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
        }
    }

    @Override
    public void onResume() {
        // The list is cleared and reloaded on every resume, such as on return from
        // OrderMemoDetails; on first show this and the call in onCreateView fall within 500 ms, so
        // the debounce sends one request.
        mPage = 1;
        recyclerViewAdapter.clear();
        recyclerViewAdapter.notifyDataSetChanged();
        super.onResume();
        callItemLists();
    }


    /**
     * Phones hide the order-number and amount columns and let the name column take a 1.2 weight
     * share with zero base width; tablets show all columns.
     */
    private void onDeviceTypeDetermination(boolean isTab) {
        if (!isTab) {
            or_num_header_lin.setVisibility(View.GONE);
            amt_header_lin.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1.2f;
            name_header_lin.setLayoutParams(lp);
            name_header_lin.setGravity(Gravity.START);
        } else {
            or_num_header_lin.setVisibility(View.VISIBLE);
            amt_header_lin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects a dash-separated year-month-day value; once dashes are removed, characters 0 to 4
     * are the year, 4 to 6 the month and the rest the day.
     */
    private void convertDisplayShortenDate(Calendar cal, EditText edt, String shortenDate) {
        edt.setText(GeneralUtils.formatDateOnlyV2(shortenDate));

        String cleantDate = shortenDate.replace("-", "");
        Timber.d("convertDisplayShortenDate>>>shortenDate\t" + Integer.parseInt(cleantDate.substring(0, 4)) + " " + Integer.parseInt(cleantDate.substring(4, 6)) + " " + Integer.parseInt(cleantDate.substring(6)));
        cal.set(Calendar.YEAR, Integer.parseInt(cleantDate.substring(0, 4)));
        // Calendar months are zero-based, so a month part of 03 is stored as 2.
        cal.set(Calendar.MONTH, (Integer.parseInt(cleantDate.substring(4, 6)) - 1));
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(cleantDate.substring(6)));

        Timber.d("convertDisplayShortenDate>>>calendar\t" + cal.getTime());
    }

    /**
     * Stored dashboard settings for the user replace both dates only when date_use_current is
     * "false" and both dates are present; otherwise today's dates stay.
     */
    private void fetchDashboardSettings() {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        HashMap<String, String> dashboardSettings = dbHelper.getDashboardSettings(cache.getString("user_id"));

        if (dashboardSettings.get("date_use_current") != null) {
            if (dashboardSettings.get("date_use_current").equals("false")) {
                if (dashboardSettings.get("date_from") != null && dashboardSettings.get("date_to") != null) {
                    String from = dashboardSettings.get("date_from");
                    String to = dashboardSettings.get("date_to");

                    convertDisplayShortenDate(myCalendarFrom, et_from, from);
                    convertDisplayShortenDate(myCalendarTo, et_to, to);
                }
            }
        }
    }

}
