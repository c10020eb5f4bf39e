/*
 * Shows a paged list of consignment products for one customer, lets the user count quantities, and
 * passes those counts on to a summary screen or a saved draft. On creation it reads the customer
 * and any earlier counts from the arguments and picks a client id. It then loads page 1 from the
 * local database and from the API, and the endless scroll listener asks for later pages the same
 * way. API rows are appended to the adapter and also written to the database. Counts live in the
 * static list_ctr map keyed by SKU; static helpers change that map and recompute the item_qty
 * label, so every instance shares the counts.
 */
package com.fentenor.superstore.fragment.consignment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ProductCountListViewAdapter;
import com.fentenor.superstore.adapter.ProductCountRecycleViewAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.widget.ListView;
import com.fentenor.superstore.widget.Textview_RobotoBold;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ConsignmentProductListFragment extends Fragment implements View.OnClickListener {

    private View mView;
    private static String TAG = ConsignmentProductListFragment.class.getSimpleName();
    private HashMap<String, String> customer;
    private HashMap<String, String> signature = new HashMap<>();
    /**
     * Static so the static counter helpers can write to it; it holds the label from the most
     * recently created view, so it is usable only after onCreateView has run.
     */
    private static Textview_RobotoBold item_qty;
    private Button btn_review, btn_save_draft;
    private TextView tv_customer_name, tv_cust_company;
    private Button prod_submit;
    private LinearLayout lin_gray_tag;
    /**
     * Counted items keyed by SKU code. It is static, so it is shared by all instances and outlives
     * the fragment; the "returnsList" argument replaces it.
     */
    public static HashMap<String, Sales> list_ctr = new HashMap<>();
    public static Map<String, Sales> free_list_ctr = new HashMap<>();
    private ListView productListView;
    private int totalHeightListView;
    private ProductCountListViewAdapter inventoryAdapter;
    private InputMethodManager inputMethodManager;
    private LinearLayout lay_btns;

    private Cache cache;

    Bundle bundle;
    private Handler mHandler = null;
    private ProgressBar progress_cycle;
    private LinearLayout lin_no_results;
    /**
     * Set from the container in onCreateView and cast to Main2Activity in several places, so the
     * host must be that activity; static so alertPopup can build a dialog.
     */
    private static Context mContext;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private ProductCountRecycleViewAdapter recyclerViewAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * The inventory request in flight, kept so that a newer page request or onDestroy can cancel
     * it.
     */
    private Call<Onres_Dynamic> call;
    private ProgressBar itemProgressBar;
    private ProgressBar itemBottomProgressBar;
    String clientId;
    private List<Inventory> inventoryList;
    /**
     * String index of a cached draft; it is forwarded to the summary screen and parsed as an int
     * to delete that draft after a successful send.
     */
    private String draft_index;

    Boolean hideButtonFlag = false;
    /**
     * Becomes true when the arguments carry any "adminflag" string; it hides the review and draft
     * buttons and is passed to the adapter.
     */
    Boolean adminflag = false;

    @Override
    public void onDestroy() {
        // A cancelled Retrofit call reports through onFailure, which hides the spinners and may
        // show the no-results view.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_consignment_product, container, false);
        mContext = container.getContext();

        cache = Cache.open("user");
        bundle = getArguments();

        ((Main2Activity) mContext).changeTitle(10);

        lay_btns = mView.findViewById(R.id.lay_btns);
        lin_gray_tag = mView.findViewById(R.id.lin_gray_tag);
        lin_no_results = mView.findViewById(R.id.lin_no_results);
        item_qty = mView.findViewById(R.id.item_qty);
        tv_customer_name = mView.findViewById(R.id.tv_customer_name);
        tv_cust_company = mView.findViewById(R.id.tv_cust_company);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        productListView = mView.findViewById(R.id.productListView);
        btn_review = mView.findViewById(R.id.btn_review);
        btn_save_draft = mView.findViewById(R.id.btn_save_draft);
        prod_submit = mView.findViewById(R.id.prod_submit);

        recyclerView = mView.findViewById(R.id.recycler_view);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        lin_no_results = mView.findViewById(R.id.lin_no_results);
        recyclerView = mView.findViewById(R.id.recycler_view);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar= mView.findViewById(R.id.itemBottomProgressBar);

        // Arguments are required here, because draft_index is read from them before the null check
        // below.
        draft_index = bundle.getString("draft_index");

        if (bundle != null) {
            // The customer map must be present, since its name and address are read right away and
            // fetchProductFromApi later reads its short_name.
            customer = (HashMap) bundle.getSerializable("bundle_customer");
            signature = (HashMap) bundle.getSerializable("signature");

            tv_customer_name.setText(customer.get("name"));
            tv_cust_company.setText(customer.get("address"));

            // Earlier counts, such as those from a draft, replace the shared map when supplied.
            if (bundle.getSerializable("returnsList") != null) {
                list_ctr = (HashMap<String, Sales>) bundle.getSerializable("returnsList");
                Timber.d("bundle order list : " + list_ctr);
            }

            if (bundle.getString("adminflag")!= null) {
                adminflag = true;
            }

        }

        // This local list hides the field of the same name, so the adapter starts empty; pageFlag
        // is still "" at this point.
        ArrayList<Inventory> inventoryList = new ArrayList<Inventory>();
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewAdapter = new ProductCountRecycleViewAdapter(getContext(), inventoryList, pageFlag, adminflag);

        // Each further page first appends cached rows without clearing, then requests the same
        // page from the server.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {

            @Override
            public void onLoadMore() {
                fetchProductFromDB(clientId, mPage, false);
                fetchProductFromApi(clientId, mPage);
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        // The branch id wins over the company id, and each is used only if it is non-empty; an
        // "id" argument overrides both. Example: branch_id "" and company_id "7" give "7", and an
        // "id" of "9" then gives "9". With none of these, clientId stays null.
        if (customer != null && customer.get("branch_id") != null && !customer.get("branch_id").equals("")) {
            clientId = customer.get("branch_id");
        } else {
            if (customer != null && customer.get("company_id") != null && !customer.get("company_id").equals("")) {
                clientId = customer.get("company_id");
            }
        }

        if (bundle != null && bundle.getString("id") != null) {
            clientId = bundle.getString("id");
        }

        // Loads page 1 with refresh, so the cached rows replace whatever the adapter holds.
        fetchProduct();

        applyListenerScroll();
        btn_review.setOnClickListener(this);
        btn_save_draft.setOnClickListener(this);
        prod_submit.setOnClickListener(this);
        lin_gray_tag.setVisibility(View.GONE);
        if (adminflag) {
            btn_review.setVisibility(View.GONE);
            btn_save_draft.setVisibility(View.GONE);
        }

        return mView;
    }

    private void applyListenerScroll() {
    }

    /**
     * Next page to request. It advances to page+1 after a response with a body or an offline
     * failure, and filterTask resets it to 1.
     */
    private int mPage = 1;
    private String searchText = "";
    String pageFlag = "";
    private void fetchProduct() {
        fetchProductFromDB(clientId, mPage, true);
        fetchProductFromApi(clientId, mPage);
    }

    public void fetchProductFromDB(String clientId, int mPage, boolean isRefresh) {
        Timber.d("Fetching products from database.");
        // Reads one page of locally stored consignment inventory for this client.
        List<Inventory> inventoryList =
                new DBHelper(Constants.getMPID(), getContext()).getExtruckInventory(clientId, "", mPage, "");

        Timber.d(inventoryList.size() + " consignment products fetched.");
        // An empty database page skips appendToList entirely, so even a refresh leaves existing
        // rows and the view state unchanged.
        if (inventoryList.size() != 0) {
            appendToList(inventoryList, isRefresh);
        }
    }

    /**
     * Codes that match the cases of showProgress: list, loading, no results.
     */
    final private int VIEW_LIST = 0, VIEW_PROGRESS = 1, VIEW_NO_RESULT = 2;
    /**
     * Builds the paging request, cancels any earlier one and enqueues it. A successful response
     * appends its rows, caches the raw JSON in the database and advances mPage.
     */
    public void fetchProductFromApi(String clientId, final int page) {
        // From one page (the limit of 20 below), the spinner moves to the bottom so existing rows
        // stay visible. Otherwise the top spinner is shown.
        if (recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        Timber.d("Fetching products from network.");
        Map<String, String> options = new HashMap<>();

        options.put("user_id", cache.getString("user_id"));
        options.put("token", cache.getString("mobile_token"));
        options.put("db_identifier", Constants.getDbIdentifier());
        options.put("page", String.valueOf(page));
        options.put("limit", String.valueOf(20));
        options.put("type", "mobile");
        options.put("pageFrom", "mobile");
        // The server filters inventory by the customer's short_name.
        options.put("warehouse", customer.get("short_name"));

        // Logged without the token; the second log below also shows the company option added in
        // between.
        Timber.d("fetchAllInventoryExtruck PARAMS :" + withoutToken(options));

        if (cache.getString("company").equals("HI")) {
            options.put("company", "HMI");
        }

        ApiInterface apiService =  ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);
        Timber.d("PARAMS :" + withoutToken(options));

        // Cancelling keeps only the newest page's callback in play; the cancelled one lands in
        // onFailure and does not advance mPage.
        if (call != null) {
            call.cancel();
        }

        // The service receives a copy of the options map.
        call = apiService.getAdminInventoryDynamic(new HashMap<>(options));
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, retrofit2.Response<Onres_Dynamic> response) {

                // Spinners are hidden before the visibility check so they never stay on screen for
                // a hidden fragment.
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                // A response that arrives while the fragment is hidden is dropped, and mPage is
                // not advanced.
                if (!isVisible()) {
                    return;
                }

                // A missing body shows a toast and returns early, so mPage stays put and the same
                // page is requested again next time.
                if (response.body() == null) {
                    Toast.makeText(mContext, "Error Response from the server", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // An alert that comes with results forces a logout, yet the rows below are
                    // still appended and stored.
                    if (response.body().getAlert() != null && response.body().getInventoryResult() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity)mContext).forceLogout();
                    }

                    if (response.body() != null && response.body().getInventoryResult() != null) {
                        Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                        List<Inventory> inventoryList = response.body().getInventoryResult();
                        appendToList(inventoryList, false);

                        // Storing the raw JSON lets later database reads serve these rows.
                        insertToDB(response.body().getJsonObjectResult(), clientId);

                    } else if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity)mContext).forceLogout();
                    }
                }
                // Example: page 3 answered with a body sets mPage to 4.
                mPage = page + 1;
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                // Offline failures still advance the page as if it were consumed; other failures
                // leave mPage unchanged for a retry.
                if (t instanceof ApiClient.NoConnectivityException) {
                    mPage = page + 1;
                }

                // The no-results view appears only when nothing at all has loaded, whether from
                // the database or from earlier pages.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    Main2Activity.showProgress(progress_cycle, productListView, VIEW_NO_RESULT, lin_no_results, null);
                }

                Timber.d("|FAILED| fetchProduct>> "+ t.toString());
            }
        });
    }

    // Copy of the request options without the session token, for logging
    private static Map<String, String> withoutToken(Map<String, String> options) {
        Map<String, String> copy = new HashMap<>(options);
        copy.remove("token");
        return copy;
    }

    public void insertToDB(List<JsonObject> inventoryList, String clientId) {
        // Returns the number of rows inserted, which is only logged.
        int insert_result = new DBHelper(Constants.getMPID(), getContext()).insertConsignedProduct(inventoryList, clientId);
        Timber.d("INSERTED : (" + insert_result + ") rows");
    }

    /**
     * A refresh clears the adapter first; either way, the counter label and the list or no-results
     * view are refreshed afterwards.
     */
    private void appendToList(List<Inventory> resultList, boolean isRefresh) {

        if (isRefresh) {
            recyclerViewAdapter.clear();
        }

        recyclerViewAdapter.addAll(resultList);
        recyclerViewAdapter.notifyDataSetChanged();

        // The label keeps the summed counted quantity, as set by the static counter helpers.
        updateItemCounter();

        if (recyclerViewAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        } else {
            showProgress(VIEW_LIST);
        }
    }

    /**
     * Static accessors let the adapters read and change the shared counts without a fragment
     * reference; each change recomputes the label.
     */
    public static HashMap<String, Sales> getListCtr() {
        return list_ctr;
    }

    public static void deleteListCtr(String skuCode) {
        Timber.d("REMOVE! ");
        list_ctr.remove(skuCode);
        updateItemCounter();
    }

    public static void updateListCtr(Sales sales, String skucode) {
        list_ctr.put(skucode, sales);
        updateItemCounter();
    }

    public static void deleteFromSummary(Sales sales) {
        // Removes by the item's SKU, so callers of updateListCtr must use the same SKU as the key
        // for this removal to match.
        list_ctr.remove(sales.getSku());
        Timber.d("REMOVE! ");
        updateItemCounter();
    }

    /**
     * Sums the quantity strings of all counted items. Example: "3", "5" and a null quantity give
     * 8. A non-numeric quantity makes Integer.parseInt throw NumberFormatException.
     */
    private static void updateItemCounter() {

        if (list_ctr.size() == 0) {
            item_qty.setText("0");
        } else {
            int cnt = 0;
            Iterator entries = list_ctr.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry thisEntry = (Map.Entry) entries.next();
                Sales sales = (Sales) thisEntry.getValue();

                if (sales.getQuantity() != null ) {

                    cnt += Integer.parseInt(sales.getQuantity());
                }

            }
            item_qty.setText(String.valueOf(cnt));
        }

    }

    /**
     * Returns quietly for a missing view or context, since either can be gone after a transaction.
     */
    private void hideKeyboard(View view)
    {
        if (view == null) {
            return;
        }

        if (view.getContext() == null) {
            return;
        }

        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Static so the adapter can warn when a count exceeds the consigned quantity; the OK button
     * only dismisses the dialog.
     */
    public static void alertPopup(int qty_allowed) {

        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
            .setTitle("Invalid Count")
                .setMessage("You only have ("+ qty_allowed +") Consigned quantity for this product")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.prod_submit:
                // Submit replaces this fragment with the summary, while Review below adds the
                // summary on top and keeps this fragment underneath.
                if (checkVerifyInputs()) {
                    Bundle bundle = new Bundle();
                    // The summary receives the shared counts, the customer, the signature and the
                    // draft index under fixed keys.
                    bundle.putSerializable("HashMap",list_ctr);
                    bundle.putSerializable("bundle_customer",customer);
                    bundle.putSerializable("signature",signature);
                    bundle.putString("draft_index", draft_index);

                    ConsignmentReconSummaryFragment consignmentReconSummaryFragment = new ConsignmentReconSummaryFragment();
                    consignmentReconSummaryFragment.setArguments(bundle);
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.replace(R.id.fragment_container, consignmentReconSummaryFragment).addToBackStack("ReconSummary");
                    ft.commit();
                    hideKeyboard(getView());
                }
                break;
            case R.id.btn_review:

                // Review refuses an empty count with its own message instead of using
                // checkVerifyInputs.
                if (ConsignmentProductListFragment.list_ctr.isEmpty()) {
                    Toast.makeText(mContext, "No Item Counted.", Toast.LENGTH_SHORT).show();
                } else {
                    Timber.d("LIST : "+draft_index);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("HashMap",ConsignmentProductListFragment.list_ctr);
                    bundle.putSerializable("bundle_customer",customer);
                    bundle.putSerializable("signature",signature);
                    bundle.putString("draft_index", draft_index);

                    ConsignmentReconSummaryFragment consignmentReconSummaryFragment = new ConsignmentReconSummaryFragment();
                    consignmentReconSummaryFragment.setArguments(bundle);
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.add(R.id.fragment_container, consignmentReconSummaryFragment).addToBackStack("ReconSummary");
                    ft.commit();
                    hideKeyboard(getView());
                }

                break;
            case R.id.btn_save_draft:

                // Flattens the counted items into a list and saves them to the cache as a draft.
                // The call to createOrderMemoHashmap differs from the one in
                // createConsignmentRecon only in its third argument, true here and false there.
                HashMap<String, Sales> list_ctr = ConsignmentProductListFragment.list_ctr;
                ArrayList<Sales> sales = new ArrayList<Sales>();
                Iterator entries = list_ctr.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry thisEntry = (Map.Entry) entries.next();
                    Sales s = (Sales) thisEntry.getValue();
                    Timber.d("SALES : "+s);
                    sales.add(s);
                }

                ArrayList<Sales> freeList = new ArrayList<Sales>();
                HashMap<String, Object> post_attr = ((Main2Activity)getActivity()).createOrderMemoHashmap(sales, customer, true, freeList, true, null);
                ((Main2Activity)getActivity()).saveOrderToCache(post_attr, true);
                break;
        }

    }

    /**
     * The only check is that at least one item has been counted.
     */
    private boolean checkVerifyInputs()
    {
        if (list_ctr.isEmpty()) {
            Toast.makeText(mContext, "No Item Purchased.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Sends the counted items to the server as a consignment memo while a blocking progress dialog
     * is shown.
     */
    private void createConsignmentRecon() {

        ProgressDialogUtils.showDialog("Sending Consignment,\nPlease wait.", mContext);

        HashMap<String, Sales> list_ctr = ConsignmentProductListFragment.list_ctr;
        ArrayList<Sales> sales = new ArrayList<Sales>();
        Iterator entries = list_ctr.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry thisEntry = (Map.Entry) entries.next();
            Sales s = (Sales) thisEntry.getValue();
            Timber.d("SALES : "+s);
            sales.add(s);
        }


        ArrayList<Sales> freeList = new ArrayList<Sales>();
        HashMap<String, Object> post_attr = ((Main2Activity)mContext).createOrderMemoHashmap(sales, customer, false, freeList, true, null);

        Timber.d(cache.getString("employee_id") + "createConsignment:" + new Gson().toJson(post_attr)) ;

        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);

        Call<HashMap<String, String>> call = apiService.createConsignMemo(post_attr);
        call.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, retrofit2.Response<HashMap<String, String>> response) {
                // A null body counts as a failure; a body without a "return" key leaves the dialog
                // open.
                if (response.body() != null) {

                    Map<String, String> return_map = response.body();
                    if (return_map.containsKey("return")) {
                        // Success is recognised only by this exact server message; any other text
                        // is shown as a toast, and the user stays on this screen.
                        if (return_map.get("return").equals("Order Memo Successfully Created.")) {
                            // After a success the draft the counts came from is deleted, which
                            // requires draft_index to be numeric when it is non-empty.
                            if (draft_index != null && !draft_index.equals("")) {
                                ((Main2Activity)mContext).deleteOrderFromCache(Integer.parseInt(draft_index), "consignment");
                            }
                            Toast.makeText(mContext, return_map.get("return"), Toast.LENGTH_SHORT).show();
                            ((Main2Activity)mContext).onSectionAttached(1);
                        } else {
                            Toast.makeText(mContext, return_map.get("return"), Toast.LENGTH_SHORT).show();
                        }
                        ProgressDialogUtils.dismissDialog();
                    }

                } else {
                    ProgressDialogUtils.dismissDialog();
                    Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {

                Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                /* Log error here since request failed */
                Timber.d("|FAILED| >> " + t.toString());
                ProgressDialogUtils.dismissDialog();
            }
        });
    }

    /**
     * Inflates every row fresh, with no recycled view, measures it without constraints and sums
     * the heights. Example: three rows of 48 px give 144.
     */
    public int getTotalHeightofListView(android.widget.ListView listView) {

        ListAdapter mAdapter = listView.getAdapter();

        int totalHeight = 0;

        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);

            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();
            Timber.w(String.valueOf(totalHeight));
        }



        return totalHeight;
    }

    /**
     * Shows exactly one of spinner, list or no-results panel; codes other than 0 to 2 leave the
     * views as they are.
     */
    public void showProgress(int viewStatus) {
        switch (viewStatus ) {
            case 0: // default
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case 1: // loading
                progress_cycle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case 2: // no results
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                break;
        }

    }


    /**
     * Restarts paging from page 1: the scroll listener is reset so it can load again, and the list
     * is refreshed from the database and then from the API.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;

            fetchProductFromDB(clientId, mPage, true);
            fetchProductFromApi(clientId, mPage);

        }
    };

}
