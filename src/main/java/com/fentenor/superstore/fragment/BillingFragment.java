/*
 * Shows bill statements in a RecyclerView and loads them according to the "pageflag" argument.
 * Rows come either from the bills passed in the arguments or page by page from a Retrofit
 * endpoint. onCreateView reads the arguments, builds the views and calls callItemLists once; the
 * endless-scroll listener calls callItemLists again for each later page. Both fetch methods share
 * mPage, the single in-flight call, and the current search text and sort column.
 * appendToListFromApi reapplies that search and sort to every new page. Tapping a row opens
 * OrderMemoDetails for one bill and waits for its result; the collect button opens it for all
 * checked bills.
 */
package com.fentenor.superstore.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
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
import com.fentenor.businesspack_db.model.BillStatement;
import com.fentenor.businesspack_db.oncall_model.Onres_BillingStatement;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.OrderMemoDetails;
import com.fentenor.superstore.adapter.BillingStatementListViewAdapter;
import com.fentenor.superstore.adapter.BillingStatementRecycleViewAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements the adapter's callback so that the adapter reports row taps back here through
 * onItemClick.
 */
public class BillingFragment extends Fragment implements
        BillingStatementRecycleViewAdapter.AdapterCallback {

    /**
     * Request code passed by callOrderMemoDetails and matched in onActivityResult; other request
     * codes are ignored there.
     */
    static final int ORDER_MEMO_RESULT = 1;
    private Bundle bundle;
    private Cache cache;
    private Context mContext;
    private View mView;
    private String TAG = "BillingFragment";
    /**
     * due_type holds the underscore form such as "0_30". pageFlag picks the layout, the headers
     * and the data source. It defaults to "" and is never set to null, so the switch in
     * callItemLists always receives a string.
     */
    private String due_type, pageFlag = "",customer_id = "",company_id = "",customer_name="";
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    TextView lay_header;
    private LinearLayout lin_no_results, lin_header1, lin_header2, lin_filter_header;
    @BindView(R.id.lin_collectbtn)
    LinearLayout lin_collectbtn;
    private ProgressBar progress_cycle, itemProgressBar, itemBottomProgressBar;
    private LinearLayoutManager mLayoutManager;

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.name_header)
    TextView nameHeader;
    @BindView(R.id.date_header)
    TextView dateHeader;
    @BindView(R.id.amt_header)
    TextView amtHeader;
    @BindView(R.id.due_header)
    TextView dueHeader;
    @BindView(R.id.btn_collect)
    Button btn_collect;

    private Button getOrderBtn;
    private ListView lvSORequest;
    private BillingStatementListViewAdapter billStatementAdapter;
    private BillingStatementRecycleViewAdapter recyclerViewAdapter;
    Spinner spinner_filterdate, spinner_filtertype, spinner_filtertype2;
    private ArrayList<BillStatement> arr_bill;
    /**
     * Page number sent in the next request. It starts at 1, rises by one after each handled
     * response and is reset to 1 when the due-range spinner changes.
     */
    private int mPage = 1;
    /**
     * Column codes 1 to 4 mean date, name, amount and due, matching the four header handlers. With
     * sortAscending, this is reapplied to every page appended later.
     */
    private int sortColumn = 1;
    private boolean sortAscending = false;
    private String searchText = "";
    /**
     * Each header handler sets the other three flags to false. isDateAscending starts true, so the
     * first tap on the date header toggles it to false and sorts descending.
     */
    private boolean isDateAscending = true, isNameAscending = false, isAmtAscending = false, isDueAscending = false;

    //0=list, 1=progress, 2=no results
    private final int VIEW_LIST = 0, VIEW_PROGRESS = 1,VIEW_NO_RESULT=2;


    /**
     * Android needs a public no-argument constructor to recreate a fragment; the arguments come
     * through getArguments instead.
     */
    public BillingFragment() {

    }


    /**
     * Asks the adapter for the checked bills and shows a toast if none are checked. Otherwise it
     * sends the bills as a JSON array in "bill_arr" with an empty "order" and starts
     * OrderMemoDetails. This uses startActivity, so onActivityResult is not reached from this
     * path.
     */
    @OnClick(R.id.lin_collectbtn) void callDetail() {
        ArrayList<BillStatement> arrayList = recyclerViewAdapter.getAllCheckedBill();
        if(arrayList.size()==0){
            Toast.makeText(mContext, "Please select bills first.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent myIntent = new Intent(mContext, OrderMemoDetails.class);
        String json = new Gson().toJson(arrayList);
        myIntent.putExtra("bill_arr", json);
        myIntent.putExtra("order", "");
        myIntent.putExtra("pageflag", "billing_page");
        mContext.startActivity(myIntent);
        ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }

    /**
     * Toggles the date order and clears the other column flags, so the next tap on another header
     * starts from false. The column and direction are copied into sortColumn and sortAscending so
     * that later pages keep this order. An ascending sort shows arrow_down; only this header's
     * icon changes, and the other headers keep their last arrow.
     */
    @OnClick(R.id.lin_dateheader) void sortByDate() {
        isDateAscending = !isDateAscending;
        isNameAscending = false;
        isAmtAscending = false;
        isDueAscending = false;
        recyclerViewAdapter.sort(isDateAscending,1);
        sortColumn = 1;
        sortAscending = isDateAscending;
        recyclerViewAdapter.notifyDataSetChanged();
        Drawable img;
        if(isDateAscending){
            img = getContext().getResources().getDrawable(R.drawable.arrow_down);
        }
        else{
            img = getContext().getResources().getDrawable(R.drawable.arrow_up);
        }
        dateHeader.setCompoundDrawablesWithIntrinsicBounds(null,null,img,null);
    }

    /**
     * Same scheme as sortByDate for column 2. Because isNameAscending was cleared or starts false,
     * the first tap sorts by name in ascending order.
     */
    @OnClick(R.id.lin_nameheader) void sortByName() {
        isNameAscending = !isNameAscending;
        isDateAscending = false;
        isAmtAscending = false;
        isDueAscending = false;
        recyclerViewAdapter.sort(isNameAscending,2);
        sortColumn = 2;
        sortAscending = isNameAscending;
        recyclerViewAdapter.notifyDataSetChanged();
        Drawable img;
        if(isNameAscending){
            img = getContext().getResources().getDrawable(R.drawable.arrow_down);
        }
        else{
            img = getContext().getResources().getDrawable(R.drawable.arrow_up);
        }
        nameHeader.setCompoundDrawablesWithIntrinsicBounds(null,null,img,null);
    }

    /**
     * Same scheme for column 3, the amount. The first tap after using another header sorts
     * ascending.
     */
    @OnClick(R.id.lin_amtheader) void sortByAmt() {
        isAmtAscending = !isAmtAscending;
        isDateAscending = false;
        isNameAscending = false;
        isDueAscending = false;
        recyclerViewAdapter.sort(isAmtAscending,3);
        sortColumn = 3;
        sortAscending = isAmtAscending;
        recyclerViewAdapter.notifyDataSetChanged();
        Drawable img;
        if(isAmtAscending){
            img = getContext().getResources().getDrawable(R.drawable.arrow_down);
        }
        else{
            img = getContext().getResources().getDrawable(R.drawable.arrow_up);
        }
        amtHeader.setCompoundDrawablesWithIntrinsicBounds(null,null,img,null);
    }

    /**
     * Same scheme for column 4, the due column, with dueHeader showing the arrow.
     */
    @OnClick(R.id.lin_dueheader) void sortByDue() {
        isDueAscending = !isDueAscending;
        isDateAscending = false;
        isAmtAscending = false;
        isNameAscending = false;
        recyclerViewAdapter.sort(isDueAscending,4);
        sortColumn = 4;
        sortAscending = isDueAscending;
        recyclerViewAdapter.notifyDataSetChanged();
        Drawable img;
        if(isDueAscending){
            img = getContext().getResources().getDrawable(R.drawable.arrow_down);
        }
        else{
            img = getContext().getResources().getDrawable(R.drawable.arrow_up);
        }
        dueHeader.setCompoundDrawablesWithIntrinsicBounds(null,null,img,null);
    }


    /**
     * The one request shared by both fetch methods. Each new fetch cancels the previous call
     * before replacing it, so only the latest request can append rows.
     */
    private Call<Onres_BillingStatement> call;

    @Override
    public void onDestroy() {
        // Cancels any pending request when the fragment is destroyed.
        if (call != null) {
            call.cancel();
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the default layout first. For collection history it is replaced below, so the
        // first view is discarded.
        mView = inflater.inflate(R.layout.fragment_billing_new, container, false);
        mContext = getActivity();
        cache = Cache.getInstance(getActivity());
        bundle = getArguments();
        if (bundle != null) {
            due_type = bundle.getString("due_type");
            pageFlag = bundle.getString("pageflag")!=null ? bundle.getString("pageflag") : "";
            customer_id = bundle.getString("customer_id");
            company_id = bundle.getString("company_id");
            customer_name = bundle.getString("customer_name");

            // Bills supplied by the caller. callItemLists shows them once for the in-store
            // billing, utang and history flags.
            arr_bill = (ArrayList<BillStatement>) bundle.getSerializable("array_billing");
        }

        if(pageFlag != null && pageFlag.equals("instore_collection_history")){
            mView = inflater.inflate(R.layout.fragment_collection_history_details, container, false);
        }

        // Must run after the final layout has been chosen, because the @BindView fields are looked
        // up in mView.
        ButterKnife.bind(this, mView);
        ((Main2Activity) mContext).changeTitle(4);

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

        // The spinner entries come from R.array.due_type. The listener below maps positions 0 to 3
        // to the four due ranges.
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getActivity().getBaseContext(),
                R.array.due_type, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filtertype2.setAdapter(adapter2);


        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);
        mLayoutManager = new LinearLayoutManager(mContext);

        // Each scroll near the end goes back through callItemLists, so the same pageFlag dispatch
        // decides how the next page is loaded.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                callItemLists();
            }
        };

        // The adapter starts empty and is filled only through addAll.
        final ArrayList<BillStatement> dataset = new ArrayList<>();
        recyclerViewAdapter = new BillingStatementRecycleViewAdapter(getActivity(), dataset, pageFlag, this);

        // Attach the adapter to the recyclerview to populate items
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerView.setAdapter(recyclerViewAdapter);


        setUpheader();

        spinner_filterdate.setVisibility(View.GONE);
        // For the in-store, make_collection and history flags the due-range spinner is hidden,
        // because those lists are not chosen by due range.
        if(pageFlag != null && (pageFlag.equals("instore_collection")  || pageFlag.equals("make_collection") || pageFlag.equals("instore_billing")) || pageFlag.equals("instore_utang") || pageFlag.equals("instore_collection_history")){
            spinner_filtertype2.setVisibility(View.GONE);
        }
        // Choosing a range clears the list, resets mPage and the scroll listener, and fetches page
        // 1 of that range. For example, position 2 sets due_type to "61_90" and sends filter_value
        // "61,90". callItemLists relies on this: moving the selection with setSelection makes this
        // listener do the fetch.
        spinner_filtertype2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int spin_position,
                                       long arg3) {
                recyclerViewAdapter.clear();
                recyclerViewAdapter.notifyDataSetChanged();
                mPage = 1;
                endlessRecyclerOnScrollListener.reset();
                switch (spin_position) {
                    case 0:
                        due_type = "0_30";
                        fetchCollectioDueAPI("0,30");
                        break;
                    case 1:
                        due_type = "31_60";
                        fetchCollectioDueAPI("31,60");
                        break;
                    case 2:
                        due_type = "61_90";
                        fetchCollectioDueAPI("61,90");
                        break;
                    case 3:
                        due_type = "91_above";
                        fetchCollectioDueAPI("91,above");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Stored so that appendToListFromApi can filter newly loaded pages with the same
                // text.
                searchText = text.toString();
                if(recyclerViewAdapter==null){
                    return;
                }
                else{
                    recyclerViewAdapter.getFilter().filter(searchText);
                }
            }
        });

        callItemLists();

        return mView;
    }

    /**
     * collection_dispatch uses the second header and hides the filter row and the search box.
     * Every other flag uses the first header.
     */
    private void setUpheader(){
        if(pageFlag!=null && pageFlag.equals("collection_dispatch")){
            lin_filter_header.setVisibility(View.GONE);
            lin_header1.setVisibility(View.GONE);
            lin_header2.setVisibility(View.VISIBLE);
            search.setVisibility(View.GONE);
        }
        else{
            lin_header1.setVisibility(View.VISIBLE);
            lin_header2.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the data source from pageFlag. In the default case due_type is mapped to a spinner
     * position. If the spinner is already there, the fetch is called directly, because
     * setSelection to the current position does not notify the listener. Otherwise setSelection
     * hands the clear-and-fetch to the listener. On later scroll loads the spinner already
     * matches, so the next page is fetched directly. A null or unknown due_type loads nothing.
     */
    private void callItemLists(){
        switch (pageFlag){
            case "collection_dispatch":
                fetchCollectioDueDB(company_id);
                break;
            case "instore_utang":
            case "instore_billing":
            case "instore_collection_history":
                if(arr_bill!=null && arr_bill.size()!=0){
                    recyclerViewAdapter.addAll(arr_bill);
                    // Cleared after the first use, so scroll-triggered calls do not append the
                    // same bills again.
                    arr_bill = null;
                    recyclerViewAdapter.notifyDataSetChanged();
                }
                break;
            case "instore_collection":
            case "make_collection":
                // The collect button is hidden for these flags.
                btn_collect.setVisibility(View.GONE);
                fetchInstoreCollectioAPI();
                break;
            default:
                if(due_type!=null && due_type.equals("0_30")){
                    if(spinner_filtertype2.getSelectedItemPosition()!=0){
                        spinner_filtertype2.setSelection(0);
                    }
                    else{
                        fetchCollectioDueAPI("0,30");
                    }
                }
                else if(due_type!=null && due_type.equals("31_60")){
                    if(spinner_filtertype2.getSelectedItemPosition()!=1){
                        spinner_filtertype2.setSelection(1);
                    }
                    else{
                        fetchCollectioDueAPI("31,60");
                    }
                }
                else if(due_type!=null && due_type.equals("61_90")){
                    if(spinner_filtertype2.getSelectedItemPosition()!=2){
                        spinner_filtertype2.setSelection(2);
                    }
                    else{
                        fetchCollectioDueAPI("61,90");
                    }
                }
                else if(due_type!=null && due_type.equals("91_above")){
                    if(spinner_filtertype2.getSelectedItemPosition()!=3){
                        spinner_filtertype2.setSelection(3);
                    }
                    else{
                        fetchCollectioDueAPI("91,above");
                    }
                }
                break;
        }
    }

    private void fetchCollectioDueDB(String company_id){
        Timber.d("Fetching from DB. company_id:"+company_id);

        new DBHelper(Constants.getMPID(), mContext);
    }
    /**
     * The parameter is the comma form, such as "0,30", and it shadows the due_type field. The
     * request asks for pages of 20 rows starting at mPage.
     */
    private void fetchCollectioDueAPI(String due_type) {

        // If an earlier request left the no-results panel showing, the panel is hidden and the
        // list cleared before fetching again.
        if(lin_no_results.getVisibility() == View.VISIBLE){
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }

        // With at least one full page of 20 rows already shown, only the bottom spinner appears;
        // otherwise the central item spinner is shown.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        HashMap params = new HashMap<>();
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("page", String.valueOf(mPage));
        params.put("limit", String.valueOf(20));


        // For these flags the query is limited to unpaid or partial bills of company_id.
        // collection_dispatch also limits it to the current employee. For example, employee_id "7"
        // gives "status IN('unpaid','partial') AND sales_agent_id='7'".
        if(pageFlag!=null && (pageFlag.equals("collection_dispatch") || pageFlag.equals("make_collection"))){
            String agent_id = "";
            if(!pageFlag.equals("make_collection")){
                agent_id = " AND sales_agent_id='"+cache.getString("employee_id")+"'";
            }

            String where="status IN('unpaid','partial')"+agent_id;
            params.put("where", where);

            params.put("filter_key","company_id");
            params.put("filter_value",company_id);
            params.put("type","collectible");
        }
        else{
            // All other flags filter on due_date with the comma range, such as "31,60".
            params.put("filter_key", "due_date");
            params.put("filter_value", due_type);
        }

        // Log the parameters without the session token
        HashMap loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        Timber.d("PARAMS :" + loggedParams);

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"),getContext()).create(ApiInterface.class);
        // Cancels the previous request so that a slow earlier page cannot append after a newer
        // one.
        if (call != null) {
            call.cancel();
        }
        call = apiService.getBillingStatement(params);
        call.enqueue(new Callback<Onres_BillingStatement>() {
            @Override
            public void onResponse(Call<Onres_BillingStatement> call, Response<Onres_BillingStatement> response) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                Onres_BillingStatement res = response.body();
                // If the fragment is no longer visible the result is dropped. The progress bars
                // are already hidden, and mPage is not advanced.
                if (!isVisible()) {
                    return;
                }
                if (response.body() != null) {
                    // A non-empty result is appended. Otherwise a non-empty alert is shown as a
                    // toast, and an alert containing "invalid token" (in any letter case) forces a
                    // logout.
                    if (res.getResult() != null && !res.getResult().equals("")) {
                        appendToListFromApi(response.body().getResult());
                    } else if (res.getAlert() != null && !res.getAlert().equals("")) {
                        Toast.makeText(mContext, res.getAlert(), Toast.LENGTH_SHORT).show();
                        if(response.body().getAlert().toLowerCase().contains("invalid token")){
                            ((Main2Activity) mContext).forceLogout();
                        }
                    }
                }
                // Advanced after every visible response, including an alert or an empty body. For
                // example, after page 1 returns, mPage is 2 and the next scroll load asks for page
                // 2.
                mPage = mPage + 1;

            }

            @Override
            public void onFailure(Call<Onres_BillingStatement> call, Throwable t) {
                // The no-results panel appears only when the list is empty, so a failed later page
                // keeps the rows already shown. mPage is not advanced, so the next attempt asks
                // for the same page.
                if(recyclerViewAdapter.getItemCount()==0) {
                    hideShow(VIEW_NO_RESULT);
                }

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    /**
     * Loads collectible bills for the cached store from getCollectibles, 20 rows per page. With
     * store_id "5" and make_collection for customer "9", the where clause is "store_id ='5' AND
     * customer_id='9' AND LOWER(status) IN('unpaid','partial')". A non-empty customer_name is sent
     * as a filter as well.
     */
    private void fetchInstoreCollectioAPI() {

        if(lin_no_results.getVisibility() == View.VISIBLE){
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
            // Unlike the due-range fetch, this also hides the list; hideShow(VIEW_LIST) in
            // appendToListFromApi shows it again once rows arrive.
            recyclerView.setVisibility(View.GONE);
        }

        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        HashMap params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("page", String.valueOf(mPage));
        params.put("limit", String.valueOf(20));
        // Sent as the integer 1, not as a string like the other values, which the raw HashMap
        // allows.
        params.put("mobile", 1);
        params.put("store_id", cache.getString("store_id"));
        String where="store_id ='" + cache.getString("store_id") +"'";

        String cust_id = "";
        if(pageFlag.equals("make_collection")){
            cust_id = " AND customer_id='"+customer_id+"'";
        }

        where = where+cust_id+" AND LOWER(status) IN('unpaid','partial')";
        params.put("where", where);

        if(customer_name!=null && !customer_name.equals("")){
            params.put("filter_key","customer_name");
            params.put("filter_value",customer_name);
        }


        // Log the parameters without the session token
        HashMap loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        Timber.d("PARAMS :" + loggedParams);

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"),getContext()).create(ApiInterface.class);
        if (call != null) {
            call.cancel();
        }
        call = apiService.getCollectibles(params);
        call.enqueue(new Callback<Onres_BillingStatement>() {
            @Override
            public void onResponse(Call<Onres_BillingStatement> call, Response<Onres_BillingStatement> response) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                Onres_BillingStatement res = response.body();
                if (!isVisible()) {
                    return;
                }
                if (response.body() != null) {
                    if (res.getResult() != null && !res.getResult().equals("")) {
                        appendToListFromApi(response.body().getResult());
                    } else if (res.getAlert() != null && !res.getAlert().equals("")) {
                        Toast.makeText(mContext, res.getAlert(), Toast.LENGTH_SHORT).show();
                        if(res.getAlert().toLowerCase().contains("invalid token")){
                            ((Main2Activity) mContext).forceLogout();
                            // After a forced logout this returns early, so mPage is not advanced
                            // on that path.
                            return;
                        }
                    }
                }
                mPage = mPage + 1;

            }

            @Override
            public void onFailure(Call<Onres_BillingStatement> call, Throwable t) {
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                }

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    /**
     * Appends the page, then reapplies the current search filter and the header sort so that new
     * rows follow what the user chose. If the adapter reports no items after this, the no-results
     * panel is shown; otherwise the list is shown.
     */
    private void appendToListFromApi(ArrayList<BillStatement> result) {
        recyclerViewAdapter.addAll(result);
        recyclerViewAdapter.getFilter().filter(searchText);
        recyclerViewAdapter.sort(sortAscending,sortColumn);
        recyclerViewAdapter.notifyDataSetChanged();

        if (recyclerViewAdapter.getItemCount() == 0) {
            hideShow(VIEW_NO_RESULT);
        } else {
            hideShow(VIEW_LIST);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Makes exactly one of the central progress, the no-results panel and the list visible; any
     * other value changes nothing.
     */
    private void hideShow(int result) {
        switch(result){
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
     * Only results from callOrderMemoDetails carry ORDER_MEMO_RESULT. On RESULT_OK the hosting
     * activity is asked to show section 38.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ORDER_MEMO_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                ((Main2Activity) mContext).onSectionAttached(38);
            }
        }
    }

    /**
     * Called by the adapter for a row tap. It records a Matomo event with custom dimensions 3 to
     * 7, taken from the cache and the current timestamp, and then opens the bill.
     */
    @Override
    public void onItemClick(BillStatement b) {
        Tracker tracker = ((Main2Activity) mContext).getBusinessPackApplication()
                .getTracker();
        TrackHelper.track()
                .dimension(5, GeneralUtils.getTimestamp())
                .dimension(6, cache.getString("is_connected", "false"))
                .dimension(3, cache.getString("store_type", ""))
                .dimension(4, "Superstore")
                .dimension(7, cache.getString("store_id", ""))
                .event("Collection", "Collection Order Details Screen")
                .path(
                        "/CollectionOrderDetailsFragment")
                .with(tracker);

        callOrderMemoDetails(b);
    }

    /**
     * Sends one bill as JSON in "order", unlike callDetail's "bill_arr". It starts the activity
     * for ORDER_MEMO_RESULT so that onActivityResult can react when the activity finishes.
     */
    private void callOrderMemoDetails(BillStatement b){
        Intent myIntent = new Intent(getContext(), OrderMemoDetails.class);
        String json = new Gson().toJson(b);
        myIntent.putExtra("order", json);
        myIntent.putExtra("pageflag", "billing_page");
        startActivityForResult(myIntent, ORDER_MEMO_RESULT);
        ((Main2Activity)getContext()).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }
}
