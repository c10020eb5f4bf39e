/*
 * Shows the items of one in-store fulfillment booking, passed in as JSON, lets the user pick which
 * items were fulfilled, and submits them. Each submission is written to the local dynamic-submit
 * table as "syncing" before the request goes out. It is then rewritten as "true" or "false" with
 * the server's message once the call ends. Depending on the flag it was opened with and the
 * policy, it then either leaves the screen or re-fetches the saved order and converts it into a
 * sales entry screen. When that sales entry screen reports RESULT_OK, this screen also leaves.
 */
package com.fentenor.superstore.fragment.instore_fulfillment_booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.businesspack_db.model.ProductDetail;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.SalesOrder;
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort;
import com.fentenor.businesspack_db.model.promo.Promo;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.OrderConfirmationItemsAdapter;
import com.fentenor.superstore.fragment.ExtruckSalesEntry2;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.MainActivityUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.PrinterUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The fragment's arguments must carry the order JSON under "so" and may carry a "flag" string;
 * onCreateView reads both before any click handler can run.
 */
public class InstoreFulFillmentProductList extends Fragment {

    @BindView(R.id.tv_customer_remarks)
    TextView tv_customer_remarks;

    @BindView(R.id.tv_customer_address)
    TextView tv_customer_address;

    @BindView(R.id.tv_customer_number)
    TextView tv_customer_number;

    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;

    @BindView(R.id.go_btn)
    Button go_btn;

    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.itemProgressBar)
    ProgressBar itemProgressBar;
    @BindView(R.id.itemBottomProgressBar)
    ProgressBar itemBottomProgressBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.linFreeItems)
    LinearLayout linFreeItems;
    @BindView(R.id.tvFreeItems)
    TextView tvFreeItems;
    /**
     * The button row holding the print button.
     */
    @BindView(R.id.lin_btn_functions) LinearLayout lin_btn_functions;
    @BindView(R.id.btn_print) Button btn_print;

    private Handler mHandler;
    private Context mContext;
    private Cache cache;
    private View mView;
    private Bundle bundle;
    private ArrayList<HashMap<String, String>> transaction_details = new ArrayList<>();
    private SOWithProduct2 salesOrder;
    /**
     * One field holds whichever Retrofit call is current; fetchSpecificFulfilledBooking cancels it
     * before reusing the field, so at most one fetch started there is active.
     */
    private Call<Onres_Dynamic> call;
    private OrderConfirmationItemsAdapter recyclerViewAdapter;
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private String TAG = InstoreFulFillmentProductList.class.getSimpleName();
    public String where = "";
    /**
     * Read from the "flag" argument, empty when absent; the value "SalesOrderRequestFragment"
     * sends a finished submit on to the sales entry conversion instead of popping back.
     */
    private String flag = "";
    /**
     * Request code given to the sales entry fragment as its target, and matched again in
     * onActivityResult.
     */
    static final int REQ_CODE_EXTRUCK_SALES_ENTRY = 1;

    /**
     * Prints the current order; because submitItemComplete replaces the order's items and total
     * with the selection, a print after a submit shows the submitted items, not the original list.
     */
    @OnClick(R.id.btn_print) void printOrder() {
        PrinterUtils printerUtils = new PrinterUtils();
        // For the company matched by this cached-name check, the items are first re-sorted into a
        // new order object and printed with the matching printer routine.
        if (cache.getString("company").toLowerCase().contains("selecta")) {
            SOWithProduct2 soItems = new MainActivityUtils(mContext).sortProductDetailsForSelecta(salesOrder);
            printerUtils.printOrderSelecta(mContext, soItems, "print_fulfillment");
        }
        else {
            printerUtils.printOrder(mContext, salesOrder, "print_fulfillment");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPage = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * View states for hideShow; each case shows exactly one of the spinner, the no-results panel
     * or the list, and any other value changes nothing.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    private void hideShow(int view) {
        switch (view) {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Takes the context from the parent container, so a null container throws here.
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_fulfillment_piclistlocationitem, container, false);
        cache = Cache.open("user");

        mHandler = new Handler();

        cache = Cache.getInstance(mContext);

        // Views must be bound before the adapter and header setup below touch them.
        ButterKnife.bind(this, mView);
        // A null argument bundle would throw at the flag lookup below.
        bundle = getArguments();

        // set title in action bar
        ((Main2Activity)mContext).changeTitle(31);
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);


        flag = bundle.getString("flag") != null ? bundle.getString("flag") : "";

        String soJson = bundle.getString("so");
        // The order is parsed once here and kept in salesOrder; printing, the header and the
        // submit all read this object.
        salesOrder = new Gson().fromJson(soJson, SOWithProduct2.class);
        Timber.d("salesOrder >> "+ new Gson().toJson(salesOrder));

        // The order's items are serialized and parsed back as ProductDetail so the adapter gets
        // its own model type; Gson matches fields by name, so fields absent from ProductDetail are
        // dropped.
        String productDetailsJson = new Gson().toJson(salesOrder.getProduct_details());
        // For the matched company, the sorted copy's items are used instead, so the list order
        // matches the printed order.
        if (cache.getString("company").toLowerCase().contains("selecta")) {
            SOWithProduct2 soItems = new MainActivityUtils(mContext).sortProductDetailsForSelecta(salesOrder);
            productDetailsJson = new Gson().toJson(soItems.getProduct_details());
        }
        java.lang.reflect.Type type = new TypeToken<ArrayList<ProductDetail>>() {}.getType();
        ArrayList<ProductDetail> productDetails = new Gson().fromJson(productDetailsJson, type);

        // The adapter gets the flag as well and tracks the selected items and a recomputed total,
        // both read back at submit time.
        recyclerViewAdapter = new OrderConfirmationItemsAdapter(productDetails, mContext, recyclerView, flag);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.notifyDataSetChanged();


        // Fills the header from salesOrder, so it must run after the parse above.
        fetchCustomerDetails();

        // Removing first keeps at most one pending post of this task on the handler.
        mHandler.removeCallbacks(filterTask);
        mHandler.postDelayed(filterTask, 500);

        return mView;
    }

    private int mPage = 1;

    public InstoreFulFillmentProductList(){
    }


    @OnClick(R.id.go_btn)
    void submitItemComplete() {

        // With nothing selected the method stops here: no dialog, no local record and no request.
        if (recyclerViewAdapter.getSelectedProductDetails().size() == 0) {
            Toast.makeText(mContext, getContext().getString(R.string.no_item_selected), Toast.LENGTH_SHORT).show();
            return;
        }


        ArrayList<ProductDetail> trnsPrdDet = recyclerViewAdapter.getSelectedProductDetails();

        Timber.d("submitItemComplete>>>getSelectedProductDetails\t"+ new Gson().toJson(trnsPrdDet));

        // The progress dialog is shown only while the activity is alive and this fragment
        // attached.
        if (!requireActivity().isFinishing() && isAdded()){
            ProgressDialogUtils.showDialog("Submitting Fulfillment ...", requireContext());
        }

        Gson gson = new Gson();

        // Selected items are converted from ProductDetail to ProductDetailForSO2 by a JSON round
        // trip, copying fields with matching names.
        String soDetails = gson.toJson(recyclerViewAdapter.getSelectedProductDetails());
        java.lang.reflect.Type soDetailslistType = new TypeToken<ArrayList<ProductDetailForSO2>>() {}.getType();
        java.lang.reflect.Type hashMapType = new TypeToken<HashMap<String, Object>>() {}.getType();
        ArrayList<ProductDetailForSO2> productDetailForSO2s = gson.fromJson(soDetails, soDetailslistType);

        // This mutates the order held by the fragment; later prints and the follow-up fetch see
        // only the selected items and the adapter's new total.
        salesOrder.setProduct_details(productDetailForSO2s);
        salesOrder.setTotal_amount(recyclerViewAdapter.getNewTotalAmt());

        // The whole order is flattened into a map so request keys can be added; Gson turns numeric
        // values into Double when the target is Object.
        HashMap<String, Object> paramsHash = gson.fromJson(gson.toJson(salesOrder), hashMapType);

        HashMap<String, Object> params = new HashMap(paramsHash);
        // Extra keys sent with the order: user, database identifier, API type, app version and
        // document type.
        params.put("user_id", cache.getString("user_id"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("api_type", "mobile");
        params.put("app_version", GeneralUtils.getVersionName(getActivity()));
        params.put("db_doc_type", "Instore Fulfillment");

        List<JsonObject> objectList = new ArrayList<>();

        // The map is parsed back into one JsonObject, which is both the request body and the
        // single element stored locally.
        JsonObject gsonObject = new JsonParser().parse(
                gson.toJson(params)).getAsJsonObject();
        objectList.add(gsonObject);

        final DBHelper dbh = new DBHelper(Constants.getMPID(), mContext);
        // Recorded as "syncing" before the network call, so a submit that never gets an answer
        // still leaves a local row; every path that writes a result below writes "true" or
        // "false".
        dbh.insertDynamic_submit("instore_fulfillment_submit", objectList, "syncing", null);

        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
        Timber.d("submitItemComplete>>>jsonObject\t"+gson.toJson(gsonObject));

        call = apiInterface.postFulfillment(gsonObject);
        // Retrofit on Android delivers both callbacks on the main thread, so the toasts and
        // fragment calls here run on the UI thread.
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                ProgressDialogUtils.dismissDialog();
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Timber.d("|SUCCESS| >> "+ new Gson().toJson(response.body()));

                // Outcomes: an alert is stored as "false"; a message containing "success" or
                // "exist" is stored as "true"; any other message is stored as "false"; a null
                // message records nothing more and leaves the screen open.
                if (response.body() != null) {
                    if (response.body().getAlert() != null) {
                        dbh.insertDynamic_submit("instore_fulfillment_submit", objectList, "false", null);
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();

                        // An alert mentioning an invalid token also logs the user out through the
                        // host activity.
                        if (response.body().getAlert().toLowerCase().contains("invalid token"))
                            ((Main2Activity) mContext).forceLogout();
                    } else {
                        // Matching is by substring on the lowercased message, so a reply such as
                        // "Order already exists" is treated as a success and stored as "true".
                        if (response.body().getMessage() != null && (response.body().getMessage().toLowerCase().contains("successfully") || response.body().getMessage().toLowerCase().contains("success") || response.body().getMessage().toLowerCase().contains("exists") || response.body().getMessage().toLowerCase().contains("exist"))) {
                            dbh.insertDynamic_submit("instore_fulfillment_submit", objectList, "true", response.body().getMessage());
                            Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            // As grouped, this needs the flag to match and either the
                            // instore_admin policy set with instore "true", or instore_admin
                            // itself "true"; otherwise the screen pops back.
                            if (flag.equals("SalesOrderRequestFragment") && (PolicyChecker.policy.getInstore_admin() != null && "true".equals(PolicyChecker.policy.getInstore()) || "true".equals(PolicyChecker.policy.getInstore_admin()))) {
                                fetchSpecificFulfilledBooking(salesOrder.getSales_order_id());
                            } else {
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                        }
                        else {
                            if (response.body().getMessage() != null) {
                                dbh.insertDynamic_submit("instore_fulfillment_submit", objectList, "false", response.body().getMessage());
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // A null body is stored as "false" with "Failed to Send."; navigation then
                    // follows the flag alone, with no policy check.
                    dbh.insertDynamic_submit("instore_fulfillment_submit", objectList, "false", "Failed to Send.");
                    Toast.makeText(mContext, getResources().getString(R.string.api_return_is_null), Toast.LENGTH_SHORT).show();

                    if (flag.equals("SalesOrderRequestFragment"))
                        fetchSpecificFulfilledBooking(salesOrder.getSales_order_id());
                    else {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }

                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                Timber.d("|FAILED| fetchProduct>> "+t.toString());
                // A network failure is stored as "false" with the throwable's message, then
                // navigates by the flag like the null-body case.
                dbh.insertDynamic_submit("instore_fulfillment_submit", objectList, "false", t.getMessage());
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();

                if (flag.equals("SalesOrderRequestFragment"))
                    fetchSpecificFulfilledBooking(salesOrder.getSales_order_id());
                else
                    getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Fetches one saved order by id, with details, and hands its first result to
     * convertBookingIntoSalesEntry with draft index 0.
     */
    private void fetchSpecificFulfilledBooking(String sales_order_id) {

        ProgressDialogUtils.showDialog("Converting Booking into Sales Entry ...", mContext);

        HashMap<String, String> paramsHash = new HashMap<>();
        paramsHash.put("user_id", cache.getString("user_id"));
        // The token goes in the query parameters as well as into the client built below.
        paramsHash.put("token", cache.getString("mobile_token"));
        paramsHash.put("db_identifier", Constants.getDbIdentifier());
        paramsHash.put("store_id", cache.getString("store_id"));
        paramsHash.put("sales_order_id", sales_order_id);
        paramsHash.put("details", "true");
        paramsHash.put("limit", "1");
        paramsHash.put("sales_type2", "order");
        paramsHash.put("flag", "fulfillment");
        paramsHash.put("entry", "no");

        // the token is left out of the log
        HashMap<String, Object> loggedParams = new HashMap<>(paramsHash);
        loggedParams.remove("token");
        Timber.d("fetchSpecificFulfilledBooking>>>paramsHash\t"+new Gson().toJson(loggedParams));

        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"),
                getContext()).create(ApiInterface.class);
        // When reached from the submit callback that call has already finished, so the cancel
        // matters only if a previous fetch is still pending.
        if (call != null)
            call.cancel();

        call = apiInterface.getFulfillment(paramsHash);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                ProgressDialogUtils.dismissDialog();

                Timber.d("fetchSpecificFulfilledBooking>>>onResponse\t"+new Gson().toJson(response.body()));

                if (response.body() != null) {
                    // An alert shows a toast and, for an invalid token, logs the user out; the
                    // screen itself stays open.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();

                        if (response.body().getAlert().toLowerCase().contains("invalid token"))
                            ((Main2Activity) mContext).forceLogout();
                    } else {

                        Timber.d("fetchSalesOrderAPI>>>getSalesOrderResult"+ new Gson().toJson(response.body().getSalesOrderResult()));

                        // Takes the first result with no size check, so an empty or null result
                        // list throws here.
                        SalesOrder salesOrder = response.body().getSalesOrderResult().get(0);
                        convertBookingIntoSalesEntry(salesOrder, 0);
                    }
                } else {
                    // A null body shows a toast and pops back to the previous screen.
                    Toast.makeText(mContext, getResources().getString(R.string.api_return_is_null), Toast.LENGTH_SHORT).show();
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                Timber.d("fetchSpecificFulfilledBooking>>>onFailure"+t.toString());

                // A call cancelled on purpose ends here too; the connection toast is shown only
                // for real failures.
                if (!call.isCanceled()) {
                    Timber.d("fetchSalesOrderAPI>>>isCanceled");
                    Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                }

                // Any exception while leaving the screen, for example after the fragment is
                // detached, is ignored.
                try {
                    getFragmentManager().popBackStack();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Builds the arguments for ExtruckSalesEntry2 from a fetched order: a customer map of strings,
     * an item map and the order's ids and remarks, then replaces this screen with it.
     */
    private void convertBookingIntoSalesEntry(SalesOrder soresult, int index)  {

        Gson gson = new Gson();
        // The fetched order is re-read as OrderMemo by a JSON round trip so its getters can be
        // used.
        OrderMemo selectedSO = gson.fromJson(gson.toJson(soresult), OrderMemo.class);

        HashMap<String, String> hash_customer = new HashMap<>();
        hash_customer.put("firstname", selectedSO.getFirstName());
        hash_customer.put("lastname", selectedSO.getLastName());
        // Contact fields, branch name and address city are sent blank.
        hash_customer.put("email", "");
        hash_customer.put("landline", "");
        hash_customer.put("mobileno", "");
        hash_customer.put("default_address", selectedSO.getDelivery_address());
        hash_customer.put("default_city", selectedSO.getDelivery_city());
        hash_customer.put("company_address", selectedSO.getDelivery_address());
        hash_customer.put("company_name", selectedSO.getCompanyName());
        hash_customer.put("company_city", selectedSO.getCity());
        hash_customer.put("customer_id", selectedSO.getCustomerId());
        hash_customer.put("payment_type", selectedSO.getPaymentType());
        hash_customer.put("customer_code", selectedSO.getCustomerCode());
        hash_customer.put("company_id", selectedSO.getCompany_id());
        hash_customer.put("branch_id", selectedSO.getBranch_id());
        hash_customer.put("signed_by", selectedSO.getSigned_by());
        hash_customer.put("customer_name", selectedSO.getCustomer_name());
        hash_customer.put("branch_name", "");
        hash_customer.put("default_address_city", "");
        hash_customer.put("sales_order_id", selectedSO.getSales_order_id());
        hash_customer.put("sales_agent_id", selectedSO.getSalesAgentId());
        hash_customer.put("total_loyalty", selectedSO.getTotal_loyalty());
        hash_customer.put("total_loan", selectedSO.getTotal_loan());
        hash_customer.put("total_voucher", selectedSO.getTotal_voucher());
        hash_customer.put("voucher_transaction_amount", selectedSO.getVoucher_transaction_amount());
        hash_customer.put("total_payment", selectedSO.getTotal_payment());
        // Nested values are stored as JSON strings because the map holds only strings; a null
        // value becomes the string "null".
        hash_customer.put("payments", gson.toJson(selectedSO.getPayments()));
        hash_customer.put("vouchers", gson.toJson(selectedSO.getVouchers()));
        hash_customer.put("total_promo_discount", selectedSO.getTotal_promo_discount());
        hash_customer.put("promo", gson.toJson(selectedSO.getPromo()));
        hash_customer.put("promo_id", gson.toJson(selectedSO.getPromo_id()));
        hash_customer.put("promo_voucher_amount", selectedSO.getPromo_voucher_amount());
        hash_customer.put("total_promo_voucher", selectedSO.getTotal_promo_voucher());
        hash_customer.put("promo_voucher_amount_array", gson.toJson(selectedSO.getPromo_voucher_amount_array()));
        hash_customer.put("promo_ids", gson.toJson(selectedSO.getPromo_ids()));
        hash_customer.put("promos", gson.toJson(selectedSO.getPromos()));
        // returnString receives the same promos JSON as the "promos" key.
        hash_customer.put("returnString", gson.toJson(selectedSO.getPromos()));

        HashMap<String, Sales> returnsList = new HashMap<>();
        ArrayList<HashMap<String, Object>> products = selectedSO.getProduct_details();

        // For the matched company, items are taken from the sorted copy so the sales entry keeps
        // the same item order.
        if (cache.getString("company").toLowerCase().contains("selecta")) {
            products = new MainActivityUtils(mContext).sortProductDetailsForSelecta(selectedSO).getProduct_details();
        }

        for (int ctr = 0; ctr < products.size(); ctr++) {
            HashMap<String, Object> hashSales = products.get(ctr);
            Sales sales = gson.fromJson(gson.toJson(hashSales), Sales.class);

             // String comparison only: an amount of exactly "0.00" with a unit amount of "12.50"
             // becomes "12.50", while "0" or "0.0" is not matched; a null amount throws.
             if (sales.getAmount().equals("0.00") && ! sales.getUnit_amt().equals("0.00"))
                 sales.setAmount(sales.getUnit_amt());

            // Items are keyed by SKU plus unit name, e.g. "A1" and "PC" give "A1PC"; a later item
            // with the same key replaces the earlier one.
            returnsList.put(sales.getSku() + sales.getUnit_name(), sales);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_customer", hash_customer);
        bundle.putSerializable("returnsList", returnsList);
        bundle.putSerializable("remarks", selectedSO.getRemarks());
        // The index arrives as a string, "0" from the fetch path.
        bundle.putString("draft_index", String.valueOf(index));
        bundle.putString("sales_order_id", selectedSO.getSales_order_id());
        // Passes this screen's flag on, so the sales entry screen knows which flow it came from.
        bundle.putString("pageFlag", flag);
        bundle.putString("platform", selectedSO.getPlatform());

        // If the activity is finishing, no sales entry screen is opened and this screen stays as
        // it is.
        if (!requireActivity().isFinishing()){
            ExtruckSalesEntry2 itemsFragment = new ExtruckSalesEntry2();
            itemsFragment.setArguments(bundle);
            // Setting this fragment as target lets the sales entry report back through
            // onActivityResult with REQ_CODE_EXTRUCK_SALES_ENTRY.
            itemsFragment.setTargetFragment(InstoreFulFillmentProductList.this, REQ_CODE_EXTRUCK_SALES_ENTRY);

            FragmentTransaction fragmentTransaction_payment = requireFragmentManager().beginTransaction();
            // The transaction is committed without addToBackStack, so this replacement is not a
            // back stack entry of its own.
            fragmentTransaction_payment.replace(R.id.fragment_container, itemsFragment).commit();
        }
    }

    //for fetching details to header
    public void fetchCustomerDetails() {

        String id = salesOrder.getCustomer_id();

        // Remarks are trimmed before display; a null remarks value throws here.
        tv_customer_remarks.setText(salesOrder.getRemarks().trim());
        tv_customer_address.setText(salesOrder.getAddress());
        tv_customer_number.setText(salesOrder.getContact_number());
        tv_customer_name.setText(salesOrder.getCustomer_name());

        // The free-item section appears only when at least one promo lists free items; this method
        // never hides it again.
        if (salesOrder.getPromos() != null && salesOrder.getPromos().size() > 0) {

            StringBuilder strFreeItems = new StringBuilder();
            boolean show = false;
            for (Promo promo : salesOrder.getPromos()) {
                if (promo.getFree_item() != null && promo.getFree_item().size() > 0) {
                    show = true;
                    for (InventoryShort inventoryShort : promo.getFree_item()) {
                        // Each free item becomes one line, e.g. SKU "B2" with description "Cup"
                        // gives "- B2 Cup" followed by a newline.
                        strFreeItems.append("- " + inventoryShort.sku + " " + inventoryShort.description);
                        strFreeItems.append("\n");
                    }
                }
            }

            if (show) {
                linFreeItems.setVisibility(View.VISIBLE);
                tvFreeItems.setText(strFreeItems.toString());
            }
        }

    } //fetchCustomer

    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK from the sales entry request pops the back stack; other result codes and
        // other requests are ignored.
        if (requestCode == REQ_CODE_EXTRUCK_SALES_ENTRY) {
            if(resultCode == Activity.RESULT_OK){
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }
}
