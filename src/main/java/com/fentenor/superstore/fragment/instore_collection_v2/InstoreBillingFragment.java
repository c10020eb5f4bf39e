/*
 * Shows a paged, searchable and sortable list of unpaid bills for the cached store, and lets the
 * user send checked bills on to OrderMemoDetails. onCreateView reads the arguments and wires the
 * RecyclerView to an endless-scroll listener whose onLoadMore calls callItemLists, then loads the
 * first page. callItemLists picks the source by pageFlag. fetchInstoreCollectioAPI requests the
 * current mPage, appends rows through appendToListFromApi and then advances mPage. Typing filters
 * only rows already loaded, while the search button cancels the pending call, clears the list and
 * reloads from page 1. The shared call field lets recallApi and onDestroy cancel the request in
 * flight.
 */
package com.fentenor.superstore.fragment.instore_collection_v2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.fentenor.superstore.activity.OrderMemoDetails;
import com.fentenor.superstore.adapter.BillingStatementListViewAdapter;
import com.fentenor.superstore.adapter.instorecollection.InstoreBillingStatementRecycleViewAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.PolicyChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class InstoreBillingFragment extends Fragment {
    TextView lay_header;
    @BindView(R.id.search)
    EditText search;
    Spinner spinner_filterdate, spinner_filtertype, spinner_filtertype2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private LinearLayout lin_header1, lin_header2;
    private String TAG = "BillingFragment";
    private Context mContext;
    private Cache cache;
    private View mView;
    private Bundle bundle;
    /**
     * Starts as "" and falls back to "" when the "pageflag" argument is missing, so it is never
     * null when callItemLists switches on it; a null String in a switch would throw a
     * NullPointerException.
     */
    private String pageFlag = "";
    private String due_type;
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private InstoreBillingStatementRecycleViewAdapter recyclerViewAdapter;
    private ProgressBar itemProgressBar, itemBottomProgressBar;

    private ArrayList<BillStatement> arr_bill;
    private BillingStatementListViewAdapter billStatementAdapter;
    private String customer_id = "", company_id = "", customer_name = "";
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * State codes for hideShow; each one picks which of the progress circle, the no-results panel
     * and the list is visible.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    /**
     * One-based page number sent as "page". It is set to 1 by onCreateView and recallApi, and
     * incremented only after a non-null API reply that did not stop on an alert.
     */
    private int mPage = 1;
    /**
     * Latest text in the search box; appendToListFromApi reapplies it after each page so that
     * newly added rows follow the current search.
     */
    private String searchText = "";
    private ListView lvSORequest;
    private Button getOrderBtn;
    private LinearLayout lin_no_results, lin_filter_header;
    private ProgressBar progress_cycle;
    /**
     * Direction flags for the header sorts. Each handler flips its own flag and clears the other
     * three, so the first tap on a column, or the first tap after another column was sorted,
     * passes true to the adapter.
     */
    private boolean isDateAscending = true, isNameAscending = false, isAmtAscending = false, isDueAscending = false;

    @BindView(R.id.name_header)
    TextView nameHeader;
    @BindView(R.id.date_header)
    TextView dateHeader;
    @BindView(R.id.amt_header)
    TextView amtHeader;
    @BindView(R.id.due_header)
    TextView dueHeader;
    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.btn_collect)
    Button btn_collect;
    @BindView(R.id.lin_collectbtn)
    LinearLayout lin_collectbtn;
    @BindView(R.id.date_header_lin)
    LinearLayout date_header_lin;
    @BindView(R.id.order_header_lin)
    LinearLayout order_header_lin;
    @BindView(R.id.customer_header_lin)
    LinearLayout customer_header_lin;
    @BindView(R.id.amt_header_lin)
    LinearLayout amt_header_lin;
    @BindView(R.id.btn_search)
    RelativeLayout btn_search;

    /**
     * Holds the request in flight. Each fetch overwrites it, so recallApi and onDestroy can cancel
     * only the latest request.
     */
    private Call<Onres_Dynamic> call;

    /**
     * Bound to the search button. Cancelling first means a late reply cannot land in the cleared
     * list, because onFailure returns quietly for cancelled calls. Resetting the scroll listener
     * and emptying the adapter let onLoadMore page again from the start.
     */
    @OnClick(R.id.btn_search)
    void recallApi() {
        if (call != null) {
            call.cancel();
        }
        endlessRecyclerOnScrollListener.reset();
        recyclerViewAdapter.clear();
        recyclerViewAdapter.notifyDataSetChanged();

        //reset paging when searching
        mPage = 1;

        callItemLists();
    }

    /**
     * Bound to the collect button. The checked bills go to OrderMemoDetails as one Gson JSON
     * string in "bill_arr", with an empty "order" extra and "billing_page" as "pageflag". With
     * nothing checked, only a toast is shown.
     */
    @OnClick(R.id.btn_collect)
    void callDetail() {
        ArrayList<BillStatement> arrBill = recyclerViewAdapter.getAllCheckedBill();
        if (arrBill.size() == 0) {
            Toast.makeText(mContext, "Please select bills first.", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(mContext, OrderMemoDetails.class);
            intent.putExtra("bill_arr", new Gson().toJson(arrBill));
            intent.putExtra("order", "");
            intent.putExtra("pageflag", "billing_page");
            mContext.startActivity(intent);
            ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
        }
    }

    /**
     * Sorts with column key 2. Example: the first tap flips isNameAscending from false to true,
     * calls sort(true, 2) and shows arrow_down. A second tap calls sort(false, 2) and shows
     * arrow_up. Only this header's arrow changes; the other headers keep theirs.
     */
    @OnClick(R.id.name_header)
    void sortByName() {
        isNameAscending = !isNameAscending;
        isDateAscending = false;
        isAmtAscending = false;
        isDueAscending = false;

        recyclerViewAdapter.sort(isNameAscending, 2);
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable drawable = null;
        if (isNameAscending)
            drawable = getContext().getResources().getDrawable(R.drawable.arrow_down);
        else drawable = getContext().getResources().getDrawable(R.drawable.arrow_up);
        nameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Same toggle as sortByName, using column key 3: true shows arrow_down and false shows
     * arrow_up on the amount header.
     */
    @OnClick(R.id.amt_header)
    void sortByAmt() {
        isAmtAscending = !isAmtAscending;
        isDateAscending = false;
        isNameAscending = false;
        isDueAscending = false;

        recyclerViewAdapter.sort(isAmtAscending, 3);
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable drawable = null;
        if (isAmtAscending)
            drawable = getContext().getResources().getDrawable(R.drawable.arrow_down);
        else drawable = getContext().getResources().getDrawable(R.drawable.arrow_up);
        amtHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Same toggle as sortByName, using column key 4 and the due header's arrow.
     */
    @OnClick(R.id.due_header)
    void sortByDue() {
        isDueAscending = !isDueAscending;
        isDateAscending = false;
        isAmtAscending = false;
        isNameAscending = false;

        recyclerViewAdapter.sort(isDueAscending, 4);
        recyclerViewAdapter.notifyDataSetChanged();

        Drawable drawable = null;
        if (isDueAscending)
            drawable = getContext().getResources().getDrawable(R.drawable.arrow_down);
        else drawable = getContext().getResources().getDrawable(R.drawable.arrow_up);
        dueHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Cancels any pending request before the fragment goes away. The callbacks also return early
     * once the fragment is no longer visible.
     */
    @Override
    public void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_collections_new, container, false);
        mContext = getActivity();
        cache = Cache.getInstance(getActivity());
        ButterKnife.bind(this, mView);

        ((Main2Activity) mContext).changeTitle(4);

        Tracker t = ((Main2Activity) getActivity()).getBusinessPackApplication().getTracker();
        TrackHelper.track().screen("/CollectionFragment").title("Collection Screen").with(t);
        TrackHelper.track().download().with(t);

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Collection Screen");
        analyticsBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, analyticsBundle);

        bundle = this.getArguments();

        // Without arguments, pageFlag stays "" and callItemLists loads nothing, while the id and
        // name fields keep their "" defaults.
        if (bundle != null) {
            due_type = bundle.getString("due_type");
            pageFlag = bundle.getString("pageflag") != null ? bundle.getString("pageflag") : "";
            customer_id = bundle.getString("customer_id");
            company_id = bundle.getString("company_id");
            customer_name = bundle.getString("customer_name");
            arr_bill = (ArrayList<BillStatement>) bundle.getSerializable("array_billing");
        }

        //initialize page
        mPage = 1;

        // Converts dp to pixels with rounding. At density 2.0, 10dp gives (int)(20 + 0.5) = 20 px,
        // 25dp gives 50 px and 20dp gives 40 px.
        final float scale = getResources().getDisplayMetrics().density;
        order_header_lin.setPadding(0, 0, (int) (10 * scale + 0.5F), 0);
        amt_header_lin.setPadding(0, 0, (int) (25 * scale + 0.5F), 0);
        customer_header_lin.setPadding((int) (20 * scale + 0.5F), 0, 0, 0);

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

        itemProgressBar = mView.findViewById(R.id.item_progress_bar);
        itemBottomProgressBar = mView.findViewById(R.id.item_progress_bar_bottom);
        // For this screen the collect bar is shown, while the date column and both filter spinners
        // are hidden.
        lin_collectbtn.setVisibility(View.VISIBLE);
        date_header_lin.setVisibility(View.GONE);
        spinner_filterdate.setVisibility(View.GONE);
        spinner_filtertype2.setVisibility(View.GONE);

        ArrayAdapter<CharSequence> dropdownAdapter2 = ArrayAdapter.createFromResource(getActivity().getBaseContext(),
                R.array.due_type, android.R.layout.simple_spinner_item);
        dropdownAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filtertype2.setAdapter(dropdownAdapter2);

        //for recyclerview instantiation and parameter
        mLayoutManager = new LinearLayoutManager(mContext);
        // onLoadMore fires when scrolling nears the end of the list, and it requests whatever page
        // mPage currently holds.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                callItemLists();
            }
        };
        // The adapter starts empty; rows arrive only through appendToListFromApi.
        recyclerViewAdapter = new InstoreBillingStatementRecycleViewAdapter(getActivity(), new ArrayList<>(), InstoreBillingFragment.INSTORE_BILLING);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerView.setAdapter(recyclerViewAdapter);

        lay_header.setText("Collection");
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
                // Saved before the null check so appendToListFromApi can still reapply the latest
                // text. Filtering here sends no request and works only on rows the adapter already
                // holds.
                searchText = s.toString();
                if (recyclerViewAdapter == null) return;
                recyclerViewAdapter.getFilter().filter(searchText);
            }
        });

        // Loads the first page; later pages come from onLoadMore.
        callItemLists();

        return mView;
    }

    /**
     * "collection_dispatch" hides the filter row, the first header and the search box, and shows
     * the second header. Every other flag shows only the first header.
     */
    private void setUpheader() {
        if (pageFlag != null && pageFlag.equals("collection_dispatch")) {
            lin_filter_header.setVisibility(View.GONE);
            lin_header1.setVisibility(View.GONE);
            lin_header2.setVisibility(View.VISIBLE);
            search.setVisibility(View.GONE);
        } else {
            lin_header1.setVisibility(View.VISIBLE);
            lin_header2.setVisibility(View.GONE);
        }
    }

    /**
     * "collection_dispatch" takes the database path. "instore_collection" and "make_collection"
     * hide the collect button and call the API. Any other flag, "" included, does nothing, and
     * neither does a later onLoadMore.
     */
    private void callItemLists() {
        switch (pageFlag) {
            case "collection_dispatch":
                fetchCollectioDueDB(company_id);
            break;
            case "instore_collection":
            case "make_collection":
                btn_collect.setVisibility(View.GONE);
                fetchInstoreCollectioAPI();
            break;
        }
    }

    /**
     * Logs the company id and creates a DBHelper for Constants.getMPID().
     */
    private void fetchCollectioDueDB(String company_id) {
        Timber.d("Fetching from DB. company_id:" + company_id);

        DBHelper dbHelper = new DBHelper(Constants.getMPID(), mContext);
    }

    private void fetchInstoreCollectioAPI() {
        // A no-result panel left from an earlier load is hidden, and the adapter emptied, before
        // new rows can come in.
        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }

        // Pages hold 20 rows (see "limit" below), so the bottom spinner appears once one full
        // page is loaded: at 20 rows while page 2 loads, at 40 rows while page 3 loads.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // The map is raw, so it holds values of mixed types: mobile is the int 1, is_detailed is
        // the boolean true and is_totals is the string "true". The store id goes out both as
        // filter_value and as store_id.
        HashMap params = new HashMap();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("page", String.valueOf(mPage));
        params.put("limit", String.valueOf(20));
        params.put("mobile", 1);
        params.put("filter_key", "store_id");
        params.put("filter_value", cache.getString("store_id"));
        params.put("store_id", cache.getString("store_id"));
        params.put("is_detailed", true);
        params.put("is_totals", "true");

        //get billing only by sales agent id
        if (cache.getString("company").toLowerCase(Locale.ROOT).contains("unilever") && (
                (PolicyChecker.getPolicy().getSales_man() != null && PolicyChecker.getPolicy().getSales_man().equals("true"))
                ||
                (PolicyChecker.getPolicy().getDelivery_man() != null && PolicyChecker.getPolicy().getDelivery_man().equals("true"))
        )) {
            // Added only when the cached company name contains a set word, ignoring case, and the
            // policy marks the user as sales man or delivery man with the exact string "true".
            params.put("sales_agent_id", cache.getString("employee_id"));
        }

        Timber.d("PARAMS :" + params);

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"),getContext()).create(ApiInterface.class);
        call = apiService.getBillingUnpaid(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // A reply that arrives while the fragment is not visible is dropped before any
                // view is touched, so mPage is not advanced either.
                if (!isVisible()) return;

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                Onres_Dynamic body = response.body();
                if (response.body() != null) {
                    // A result that is null, or equal to "", counts as no data. An alert then
                    // shows as a toast and ends handling early.
                    if (body.getDetailedBillingResult() == null || body.getDetailedBillingResult().equals("")) {

                        //error handling
                        if (body.getAlert() != null && !body.getAlert().equals("")) {
                            Toast.makeText(mContext, body.getAlert(), Toast.LENGTH_SHORT).show();
                            // An alert containing "invalid token", in any letter case, also forces
                            // a logout.
                            if (response.body().getAlert().toLowerCase().contains("invalid token")) {
                                ((Main2Activity) mContext).forceLogout();
                            }
                            // Returning here keeps mPage unchanged, so the next load asks for the
                            // same page again.
                            return;
                        }

                    } else {
                        appendToListFromApi(body.getDetailedBillingResult());
                    }
                }

                // A null body leaves mPage as it is, so a later load asks for the same page again.
                if (body == null) return;

                // This is also reached on an empty result with no alert, so the page number moves
                // on even when nothing was appended.
                mPage++;
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // Cancelled calls return quietly, so a cancel from recallApi neither shows the
                // no-result panel nor touches the progress bars.
                if (!isVisible() || call.isCanceled()) return;

                //no result
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                }

                // Any failure, including lost connectivity, leaves mPage as it is, so the next load
                // requests the same page.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    /**
     * Adds the page, reapplies the search filter and sorts. The list or the no-results panel is
     * then chosen by the adapter's item count after those steps.
     */
    private void appendToListFromApi(ArrayList<InstoreBillingStatement> data) {
        recyclerViewAdapter.addAll(data);
        recyclerViewAdapter.getFilter().filter(searchText);
        // Each append sorts with sort(true, 1). The header flags and arrows stay as they were, so
        // the next header tap toggles from its earlier state.
        recyclerViewAdapter.sort(true, 1);
        recyclerViewAdapter.notifyDataSetChanged();

        if (recyclerViewAdapter.getItemCount() == 0) {
            hideShow(VIEW_NO_RESULT);
        } else {
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves exactly one of the progress circle, the no-results panel and the list visible; a
     * state outside the three constants changes nothing.
     */
    private void hideShow(int state) {
        switch (state) {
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
     * Mode tag handed to the adapter when onCreateView creates it.
     */
    public static final String INSTORE_BILLING = "instore_billing";
}
