/*
 * Shows the details of one sales order, sales entry or billing statement and, on the billing and
 * in-store delivery pages, lets the user build a payment breakdown and record a collection.
 * onCreate reads the "pageflag" extra to choose which sections are visible. It then either fetches
 * the order from the server first, on the notification page, or goes straight to
 * fetchDetailedInformation, which parses the "order" JSON extra into the header, totals, product
 * list and free items. Added payments and chosen credit memos collect in paymentsHash, which is
 * copied into the PaymentBreakdownAdapter after each change. Submitting validates the total
 * against bill, uploads any photos, turns bill and paymentsHash into a collection map, saves it
 * locally and closes the screen.
 */
package com.fentenor.superstore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.BillStatement;
import com.fentenor.businesspack_db.model.Collection;
import com.fentenor.businesspack_db.model.SOWithProduct;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.SalesOrder;
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort;
import com.fentenor.businesspack_db.model.promo.Promo;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.businesspack_db.oncall_model.Onres_ProductDetailJson;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Interface.S3UploaderListener;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.creditmemo.CreditMemoList;
import com.fentenor.superstore.adapter.SalesRecyclerAdapter;
import com.fentenor.superstore.adapter.ordersummary.FreeItemAdapter;
import com.fentenor.superstore.adapter.paymentbreakdown.PaymentBreakdownAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.BillingInfoListCacheUtils;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ImagePicker;
import com.fentenor.superstore.utils.MainActivityUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.S3Uploader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements the adapter callback so that removing a row in the payment breakdown list comes back
 * through onPaymentRemove, which keeps paymentsHash and the adapter in step.
 */
public class OrderMemoDetails extends Activity implements PaymentBreakdownAdapter.AdapterCallback{

    @BindView(R.id.created_at_lin)
    LinearLayout created_at_lin;
    @BindView(R.id.lin_promo_payment)
    LinearLayout lin_promo_payment;
    @BindView(R.id.lin_voucher_payment)
    LinearLayout lin_voucher_payment;
    /**
     * Hidden until fetchDetailedInformation finds a total loan above zero on the order or bill.
     */
    @BindView(R.id.lin_sarigives_payment)
    LinearLayout lin_sarigives_payment;
    @BindView(R.id.tv_promo_payment)
    TextView tv_promo_payment;
    @BindView(R.id.tv_voucher_payment)
    TextView tv_voucher_payment;
    @BindView(R.id.tv_sarigives_payment)
    TextView tv_sarigives_payment;
    @BindView(R.id.tv_loyalty_payment)
    TextView tv_loyalty_payment;

    /**
     * Filled from total_collected, payment_amount or "0" on the order pages, and from the bill's
     * payment amount on the billing page.
     */
    @BindView(R.id.tv_collected_amount)
    TextView tv_collected_amount;

    @BindView(R.id.company_name_lin)
    LinearLayout company_name_lin;

    @BindView(R.id.tv_order_status)
    TextView tv_order_status;


    @BindView(R.id.tv_created_at)
    TextView createdAt;

    /**
     * Shows the running balance on the order pages, the order balance on the in-store delivery
     * page, or the bill balance on the billing page.
     */
    @BindView(R.id.tv_balance)
    TextView tv_balance;


    @BindView(R.id.btn_not_now)
    Button btn_not_now;

    @BindView(R.id.lin_billing_attachments)
    LinearLayout lin_billing_attachments;

    @BindView(R.id.lin_loyalty)
    LinearLayout lin_loyalty;


    @BindView(R.id.linFreeItems)
    LinearLayout linFreeItems;


    @BindView(R.id.lin_loyalty_payment)
    LinearLayout lin_loyalty_payment;


    /**
     * Its entries come from the payment_type array resource, and they are compared in lower case
     * as "cash", "check" and "bank deposit" throughout this class.
     */
    @BindView(R.id.spinner_payment_type)
    Spinner spinner_payment_type;

    /**
     * Lists bank codes from the raw banks resource; getBank maps the chosen code back to a bank
     * name when a check or deposit row is added.
     */
    @BindView(R.id.spinner_bank)
    Spinner spinner_bank;

    @BindView(R.id.link_bank_info)
    LinearLayout link_bank_info;

    @BindView(R.id.inc_product_detail)
    View inc_product_detail;

    /**
     * Reformatted as money whenever its focus changes, by checkformatmoneyamount_2307.
     */
    @BindView(R.id.amount_2307)
    EditText amount_2307;

    @BindView(R.id.lin_transaction_no)
    LinearLayout lin_transaction_no;

    @BindView(R.id.tv_transaction_no)
    TextView tv_transaction_no;


    @BindView(R.id.status_2307)
    CheckBox status_2307;

    //branch
    @BindView(R.id.lin_branch)
    LinearLayout lin_branch;
    //salestype
    @BindView(R.id.lin_sales_type)
    LinearLayout lin_sales_type;
    @BindView(R.id.et_bank)
    EditText et_bank;

    @BindView(R.id.et_bank_ref)
    EditText et_bank_ref;

    @BindView(R.id.et_bank_branch)
    EditText et_bank_branch;

    /**
     * Amount typed for the next payment row; it is cleared after each successful add.
     */
    @BindView(R.id.et_amount)
    EditText et_amount;

    /**
     * Bound here and found again in onCreate, where a click listener that opens
     * DenominationActivity is set on it.
     */
    @BindView(R.id.denomination_btn)
    TextView denomination_btn;

    /**
     * Leaves through onBackPressed, so the result code follows isSubmitted just as it does for the
     * back button.
     */
    @OnClick(R.id.btn_not_now)
    void notnow(){
       onBackPressed();
    }

    //image capturing
    @BindView(R.id.camera_btn)
    ImageView cameraBtn;

    /**
     * Rewritten with the size of imagePaths at the end of every onActivityResult that does not
     * return early.
     */
    @BindView(R.id.image_count)
    TextView imageCount;

    /**
     * Thumbnail slots one to three are filled in that order by camera results or redrawn together
     * by updateThumbnails.
     */
    @BindView(R.id.imageBox1)
    ImageView thumbnail1;

    @BindView(R.id.imageBox2)
    ImageView thumbnail2;

    @BindView(R.id.imageBox3)
    ImageView thumbnail3;

    @BindView(R.id.item_progress_bar)
    ProgressBar itemProgressBar;

    @BindView(R.id.bottom_progress_bar)
    ProgressBar itemBottomProgressBar;

    @BindView(R.id.layout_no_results)
    LinearLayout lin_no_results;

    @BindView(R.id.lin_collected_amount)
    LinearLayout lin_collected_amount;

    @BindView(R.id.lin_order_status)
    LinearLayout lin_order_status;

    @BindView(R.id.recycler_view_payment)
    RecyclerView recycler_view_payment;

    @BindView(R.id.inc_payment_breakdown)
    LinearLayout inc_payment_breakdown;

    @BindView(R.id.btn_add)
    Button btn_add;

    @BindView(R.id.gallery_layout)
    LinearLayout gallery_layout;

    @BindView(R.id.cm_btn)
    Button cm_btn;

    /**
     * Base context from getBaseContext, used for the cache, toasts, intents and permission checks.
     */
    private Context context;

    /**
     * Holds the product lines; it is filled either from the order JSON or from the product details
     * request.
     */
    private SalesRecyclerAdapter salesRecylerAdapter;

    private LinearLayoutManager mLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.freeItemRecyclerview)
    RecyclerView  freeItemRecyclerview;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private Bundle bundle;

    private SalesOrder order;
    /**
     * Billing record parsed from the "order" extra, or the first entry of "bill_arr".
     * createPaymentHash, verifyOnSubmit, callCreditMemoList and createInstoreCollectionModel all
     * read it, so it has to be set by fetchDetailedInformation before any payment action runs.
     */
    private BillStatement bill;
    private ImageView btnBack;
    /**
     * One UUID per activity instance, put into the submitted collection; payment rows get their
     * own UUIDs in createPaymentHash.
     */
    String s_id = GeneralUtils.createUUID();
    private Cache cache;

    /**
     * Request codes checked in onActivityResult and onRequestPermissionsResult; codes 1 to 3 there
     * belong to the image picker.
     */
    public static final int DENOMINATION_CREATE = 101;
    public static final int PERMISSION_CAMERA_CODE = 102;
    public static final int CREDITMEMO_LIST = 103;

    /**
     * States accepted by hideShow: list visible, both list and empty view hidden, or empty view
     * visible.
     */
    private final int VIEW_LIST = 0, VIEW_PROGRESS = 1 , VIEW_NO_RESULT = 2;

    /**
     * Local file paths of attached images. Only the first three are shown as thumbnails, and a
     * non-empty list makes submit upload the images before saving.
     */
    private ArrayList<String> imagePaths;
    private ImagePicker imagePicker;
    private Call<HashMap<String, String>> call;
    private TextView tv_h_name, tv_h_date, tv_company_branch, tv_company_name, tv_amount, payment_status ,tv_sales_order_no, tv_sales_type,tv_loyalty;
    /**
     * Product details request; a new request cancels the pending one, and onDestroy cancels it as
     * well.
     */
    private Call<Onres_ProductDetailJson> call2;
    private Call<Onres_Dynamic> call3;
    /**
     * Screen mode from the "pageflag" extra; the code compares it with "billing_page",
     * "instore_delivery_page", "sales_request_page" and PAGE_ORDER_DETAILS_NOTIF.
     */
    private String pageflag = "";
    /**
     * Stays empty unless the extra is given; only the value "true" hides the loyalty row.
     */
    private String isOrderDocument = "";
    /**
     * Denomination rows parsed from DenominationActivity's result JSON.
     */
    private ArrayList<HashMap<String, String>> denomination;

    private String TAG = "OrderMemoDetails";
    /**
     * Payment rows for submission. Each row is a map with payment_type, an amount string and
     * document keys. The adapter is always rebuilt from this list, so this list is what gets
     * submitted.
     */
    private ArrayList<HashMap<String, Object>> paymentsHash = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> creditmemoinfo = new ArrayList<>();
    /**
     * Bills from the "bill_arr" extra. When it is non-empty, the header amount is the sum of their
     * balances and updateBillinginfo marks each of them.
     */
    ArrayList<BillStatement> arrbill = new ArrayList<>();
    private PaymentBreakdownAdapter paymentBreakdownAdapter;
    /**
     * Bank list parsed by setupSpinner; getBank searches it, so setupSpinner must have run first.
     */
    private ArrayList<HashMap<String, String>> response;

    /**
     * Page flag that makes the screen load the order from the server and leaves the result code
     * unset on back.
     */
    public static final String PAGE_ORDER_DETAILS_NOTIF = "order_details_notif";

    /**
     * Inflates and binds the layout, chooses the visible sections from pageflag, the admin
     * credential, the cached company and the loyalty flag, then starts loading the order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_details_order_memo);
        // Binding has to follow setContentView, since every view field used below is filled here.
        ButterKnife.bind(this);
        // Resize mode keeps the payment inputs above the keyboard; onDestroy switches back to pan
        // mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        imagePicker = new ImagePicker(this);
        imagePaths = new ArrayList<>();

        btnBack = findViewById(R.id.btnBack);
        denomination_btn = findViewById(R.id.denomination_btn);

        tv_h_name = findViewById(R.id.tv_h_name);
        tv_h_date = findViewById(R.id.tv_h_date);
        tv_company_branch = findViewById(R.id.tv_company_branch);
        tv_company_name = findViewById(R.id.tv_company_name);
        tv_amount = findViewById(R.id.tv_amount);
        payment_status = findViewById(R.id.payment_status);
        tv_sales_order_no = findViewById(R.id.tv_sales_order_no);
        tv_sales_type = findViewById(R.id.tv_sales_type);
        tv_loyalty = findViewById(R.id.tv_loyalty);
        context = getBaseContext();
        cache = Cache.getInstance(context);
        // The extras have to carry "pageflag", because it is dereferenced with equals below and in
        // fetchDetailedInformation.
        bundle = getIntent().getExtras();
        ArrayList<Sales> salesArrayList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this);
        salesRecylerAdapter = new SalesRecyclerAdapter(this, salesArrayList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(salesRecylerAdapter);

        pageflag = bundle.getString("pageflag");
        Timber.d("onCreate>>>pageflag\t"+ pageflag);
        if (bundle.getString("isOrderDocument") != null) {
            isOrderDocument = bundle.getString("isOrderDocument");
        }

        // For non-admin users, the billing page shows the payment section and creates its adapter.
        // Other pages show the product list. The in-store delivery and notification pages skip the
        // server product request, since their products come from the order JSON.
        if (!GeneralUtils.adminCredential()) {
            if (pageflag.equals("billing_page")) {
                lin_billing_attachments.setVisibility(View.VISIBLE);
                inc_payment_breakdown.setVisibility(View.VISIBLE);
                inc_product_detail.setVisibility(View.GONE);
                btn_not_now.setVisibility(View.VISIBLE);
                // Only the billing and in-store delivery pages create paymentBreakdownAdapter, and
                // every payment action and submit reads it.
                setupPaymentBreakdown();
            }
            else {
                inc_product_detail.setVisibility(View.VISIBLE);
                lin_billing_attachments.setVisibility(View.GONE);

                if (!pageflag.equals("instore_delivery_page") && !pageflag.equals(PAGE_ORDER_DETAILS_NOTIF)) {
                    initializeProductDetailsAdapter();
                }
            }
        }

        // One cached company value hides the branch and sales type rows.
        if (cache.getString("company").equals("APINE")) {
            lin_branch.setVisibility(View.GONE);
            lin_sales_type.setVisibility(View.GONE);
        }

        // In-store delivery shows the payment section for admin and non-admin users alike.
        if (pageflag.equals("instore_delivery_page")) {
            lin_billing_attachments.setVisibility(View.VISIBLE);
            inc_payment_breakdown.setVisibility(View.VISIBLE);
            inc_product_detail.setVisibility(View.GONE);
            btn_not_now.setVisibility(View.VISIBLE);
            setupPaymentBreakdown();
        }

        // The sales type row is hidden on every page, whatever the checks above decided.
        lin_sales_type.setVisibility(View.GONE);

        // The notification page has no "order" extra yet, so the API call stores one and then
        // calls fetchDetailedInformation from its callback. All other pages parse the extra at
        // once.
        if(pageflag.equals(PAGE_ORDER_DETAILS_NOTIF)) {
            fetchDetailedInfoApi();
        } else {
            fetchDetailedInformation();
        }

        // Opens DenominationActivity for a result; the returned JSON is parsed under
        // DENOMINATION_CREATE in onActivityResult.
        denomination_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.d("enter");
                Intent intent = new Intent(context, DenominationActivity.class);
                startActivityForResult(intent,DENOMINATION_CREATE);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
            }
        });

        // The loyalty rows appear only when the cached flag is on, and order documents hide the
        // loyalty points row even then.
        if (cache.getBoolean("is_loyalty",false)) {
            lin_loyalty_payment.setVisibility(View.VISIBLE);
            lin_loyalty.setVisibility(View.VISIBLE);

            if (isOrderDocument.equals("true")) {
                lin_loyalty.setVisibility(View.GONE);
            }

        }
        else {
            lin_loyalty_payment.setVisibility(View.GONE);
            lin_loyalty.setVisibility(View.GONE);
        }

    }

    /**
     * Asks for the first page, of at most 20 booking entries with details, for the id given in the
     * extras. It stores the first result as the "order" extra and then renders it. An empty result
     * dismisses the dialog and renders nothing, and a failure is only logged.
     */
    private void fetchDetailedInfoApi(){

        ProgressDialogUtils.showDialog("Fetching Order Information", this);

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(1));
        params.put("limit", String.valueOf(20));
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("store_id", cache.getString("store_id"));
        params.put("details", "true");
        params.put("customer_id", cache.getString("customer_id"));

        // Only the exact value "entry" selects the sales entry id; a missing or other value sends
        // the sales order id instead.
        if (bundle.getString("sales_type2")!=null && bundle.getString("sales_type2").equals("entry")){
            params.put("sales_entry_id", bundle.getString("sales_entry_id"));
            params.put("sales_type2", "entry");
        }
        else {
            params.put("sales_order_id", bundle.getString("sales_order_id"));
            params.put("sales_type2", "order");
        }

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class);
        call3 = apiService.getBookingEntries(params);
        call3.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                ProgressDialogUtils.dismissDialog();

                if (response.body() != null) {

                    // A non-null alert is shown and treated as a sign to log out.
                    if(response.body().getAlert() != null) {
                        Toast.makeText(context, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity)context).forceLogout();
                    } else {
                        if (response.body().getSalesOrderResult().size() > 0) {
                            // fetchDetailedInformation reads only from bundle, so the fetched
                            // order is written back into it as JSON before the call.
                            bundle.putString("order", new Gson().toJson(response.body().getSalesOrderResult().get(0)));
                            fetchDetailedInformation();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });

    }

    /**
     * The adapter starts on a new empty list, not on the paymentsHash field. Rows arrive later
     * through removeAll and addAll in addToPaymentsHash and onPaymentRemove.
     */
    private void setupPaymentBreakdown() {
        ArrayList<HashMap<String, Object>> paymentsHash = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        paymentBreakdownAdapter = new PaymentBreakdownAdapter(this, this, paymentsHash);

        recycler_view_payment.setLayoutManager(layoutManager);

        recycler_view_payment.setAdapter(paymentBreakdownAdapter);
    }

    /**
     * Loads product lines for the order in the "order" extra from the server and shows them, or
     * the empty view. The extra has to be present and valid, since so is dereferenced right away.
     */
    private void initializeProductDetailsAdapter() {
        String order = bundle.getString("order");
        SalesOrder so = new Gson().fromJson(order, SalesOrder.class);
        // Leaving the empty state also clears old rows, so a new response does not add to stale
        // ones.
        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
            salesRecylerAdapter.clear();
        }
        // With more than 20 rows already listed, the bottom bar stands for loading more; otherwise
        // the central bar is shown.
        if (salesRecylerAdapter.getItemCount() > 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());

        // A sales entry without an order memo is looked up by its entry id with details. Every
        // other case filters by order_memo_id, even when that id is null.
        if (so.getOrder_memo_id() == null && so.getSales_entry_id() != null) {
            params.put("sales_entry_id", so.getSales_entry_id());
            params.put("details", "true");
        }
        else {
            params.put("filter_key", "order_memo_id");
            params.put("filter_value", so.getOrder_memo_id());
        }

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), this).create(ApiInterface.class);
        // Cancelling the pending request means only the newest request fills the list.
        if (call2!=null) {
            call2.cancel();
        }
        call2 = apiService.getProductDetailJson2(params);
        call2.enqueue(new Callback<Onres_ProductDetailJson>() {
            @Override
            public void onResponse(Call<Onres_ProductDetailJson> call, Response<Onres_ProductDetailJson> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);


                if (response.body() != null) {
                    if(response.body().getAlert() != null) {
                        Toast.makeText(context, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (response.body().getResultSales()!=null) {
                            ArrayList<SOWithProduct> resultSales = response.body().getResultSales();

                            if (resultSales.size() > 0) {
                                Type salesListType = new TypeToken<List<Sales>>() {
                                }.getType();
                                // Only the first result's product details are used; the JSON round
                                // trip converts them into the Sales objects the adapter holds.
                                List<Sales> salesList = (List<Sales>) new Gson().fromJson(new Gson().toJson(resultSales.get(0).getProduct_details()), salesListType);
                                salesRecylerAdapter.addAllSales(salesList);
                                salesRecylerAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }

                // The list or the empty view is chosen from the adapter count after every
                // response, including alerts and empty bodies.
                if (salesRecylerAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                }
            }

            @Override
            public void onFailure(Call<Onres_ProductDetailJson> call, Throwable t) {
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);

                if (salesRecylerAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                }

                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });

    }

    /**
     * Switches between the list and the empty view; the progress bars are handled separately by
     * the callers.
     */
    private void hideShow(int status) {
        switch (status) {
            case VIEW_LIST:
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case VIEW_PROGRESS:
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
            case VIEW_NO_RESULT:
                lin_no_results.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * A tap outside the focused text field clears its focus and hides the keyboard. Losing focus
     * also triggers the money formatters bound to et_amount and amount_2307. The event is always
     * passed on, so normal touch handling goes on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Each camera session clears imagePaths, so new captures replace earlier attachments. Camera
     * and storage permissions are both needed; otherwise they are requested and handling continues
     * in onRequestPermissionsResult.
     */
    @OnClick(R.id.camera_btn)
    void openCamera() {
        imagePaths.clear();
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            imagePicker.selectImage();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA_CODE);
        }
    }

    /**
     * Submits only when validation passes and nothing has been submitted yet. Setting isSubmitted
     * before the work starts stops a second tap from recording the collection twice, and it makes
     * back return RESULT_OK. With photos, the upload callback does the saving; without them the
     * saving runs at once with no URLs.
     */
    @OnClick(2131364097)
    void submit() {
        if( (verifyOnSubmit() == true) && (isSubmitted==false) ){
            isSubmitted = true;
            if (imagePaths.size() != 0) uploadImage();
            else{
                ProgressDialogUtils.showDialog("Sending Billing Information...", OrderMemoDetails.this);
                submitBillingInfo(new ArrayList<String>());
            }
        }
    }

    @OnClick(R.id.btnBack)
    void back() {
        onBackPressed();
    }

    /**
     * Runs on both gaining and losing focus. It strips commas, reads empty text as 0.00, and
     * writes the value back as money. For example, "1,234.5" is parsed as 1234.5 before
     * formatting. Text that is still not a number after removing commas makes parseDouble throw.
     */
    @OnFocusChange(R.id.et_amount)
    void checkformatmoney(){
        et_amount.setSelectAllOnFocus(true);
        Timber.d("ONFOCUS CHANGE");
        String amt = et_amount.getText().toString().equals("") ? "0.00" : et_amount.getText().toString().replace(",", "");
        Double vAmt = Double.parseDouble(amt);
        et_amount.setText( GeneralUtils.formatMoneyNoPHP(vAmt) );
        et_amount.setSelectAllOnFocus(true);
        et_amount.selectAll();
    }

    /**
     * Same formatting as et_amount, applied to amount_2307 on every focus change.
     */
    @OnFocusChange(R.id.amount_2307)
    void checkformatmoneyamount_2307(){
        Timber.d("ONFOCUS CHANGE");
        String amt = amount_2307.getText().toString().equals("") ? "0.00" : amount_2307.getText().toString().replace(",", "");
        Double vAmt = Double.parseDouble(amt);
        amount_2307.setText( GeneralUtils.formatMoneyNoPHP(vAmt) );
        amount_2307.setSelectAllOnFocus(true);
        amount_2307.selectAll();
    }

    /**
     * When the "order" extra exists, bill is replaced by a fresh parse of it, even if it came from
     * bill_arr. The customer name and sales entry id are passed on, and the chosen memos come back
     * under CREDITMEMO_LIST.
     */
    @OnClick(R.id.cm_btn)
    void callCreditMemoList(){
        String order = bundle.getString("order");
        if (order != null) {
            bill = new Gson().fromJson(order, BillStatement.class);
        }
        Intent intent = new Intent(this, CreditMemoList.class);
        intent.putExtra("customer_name", bill.getCustomer_name());
        intent.putExtra("sales_entry_id", bill.getSales_entry_id());
        startActivityForResult(intent, CREDITMEMO_LIST);
        overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }

    /**
     * The input fields are cleared only after a valid add, so a rejected add keeps what was typed.
     */
    @OnClick(R.id.btn_add)
    void  callAddToPaymentBreakdown() {
        if(verifyOnAdd()){
            createPaymentHash();
            et_amount.setText("");
            et_bank_branch.setText("");
            et_bank_ref.setText("");
        }
    }

    /**
     * Builds one payment row from the spinners and input fields and merges it into paymentsHash.
     * Every row carries the bill's sales entry number and id as its document, plus a new UUID. The
     * amount is stored as a string without commas.
     */
    private void createPaymentHash() {
        String paytype = spinner_payment_type.getSelectedItem().toString().toLowerCase();
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> other_details = new HashMap<>();
        String amt = et_amount.getText().toString().replace(",", "");
        // verifyOnAdd rejects an empty amount first; the 0.00 fallback only matters when this runs
        // without that check.
        Double vAmt = Double.parseDouble(amt.equals("") ? "0.00" : amt);
        other_details.put("user_id", cache.getString("user_id"));
        data.put("sales_entry_number", bill.getSales_entry_number());
        data.put("document", "sales_entry");
        data.put("document_id", bill.getSales_entry_id());
        data.put("s_id", GeneralUtils.createUUID());

        switch (paytype) {
            case "cash":
                data.put("payment_type", "cash");
                data.put("amount", GeneralUtils.formatMoneyNoComma(vAmt));
                break;
            // Check and bank deposit rows also record the bank name mapped from the chosen code,
            // today's date stamp and the reference number.
            case "check":
                data.put("payment_type", "check");
                data.put("amount", GeneralUtils.formatMoneyNoComma(vAmt));
                other_details.put("bank", getBank(spinner_bank.getSelectedItem().toString()));
                other_details.put("document_date", GeneralUtils.getDatestamp());
                other_details.put("document_number", et_bank_ref.getText().toString());
                break;
            case "bank deposit":
                data.put("payment_type", "bank deposit");
                data.put("amount", GeneralUtils.formatMoneyNoComma(vAmt));
                other_details.put("bank", getBank(spinner_bank.getSelectedItem().toString()));
                other_details.put("document_date", GeneralUtils.getDatestamp());
                other_details.put("document_number", et_bank_ref.getText().toString());
                break;
        }

        data.put("other_details", other_details);

        if (!data.isEmpty()) {
            addToPaymentsHash(data);
        }
    }

    /**
     * Merges a row into paymentsHash. A cash, check or deposit row whose type already exists is
     * added to that row's amount and rounded to 2 places; for example, "100.5" plus "50.25" gives
     * "150.75". A credit memo row replaces the amount of the row with the same credit_memo_id.
     * Anything not merged is appended, and the adapter is then rebuilt from the list.
     */
    private void addToPaymentsHash(HashMap<String, Object> data){
        boolean has_paytype = false;
        for (HashMap<String, Object> pmnts : paymentsHash) {
            if (pmnts.get("payment_type").equals(data.get("payment_type"))) { //checking for duplicate payment types to avoid adding to payments hash
                Double sum = Double.parseDouble(pmnts.get("amount").toString()) + Double.parseDouble(data.get("amount").toString());
                if (!data.get("payment_type").equals("cm")) {
                    pmnts.put("amount", String.valueOf(GeneralUtils.round(sum, 2)));
                    has_paytype = true;
                } else {
                    // Reselecting the same credit memo updates its amount instead of counting it
                    // twice; a different memo id falls through and is appended as a new row.
                    if (pmnts.get("credit_memo_id").equals(data.get("credit_memo_id"))) {
                        pmnts.put("amount", data.get("amount").toString());
                        has_paytype = true;
                    }
                }
            }
        }
        if(!has_paytype) paymentsHash.add(data);

        paymentBreakdownAdapter.removeAll();
        paymentBreakdownAdapter.addAll( paymentsHash );
        paymentBreakdownAdapter.notifyDataSetChanged();
    }

    /**
     * The image picker sees every permission result first. For the camera request, only the first
     * grant result, for CAMERA as the first item in the request array, decides whether the picker
     * opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CAMERA_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imagePicker.selectImage();
            } else {
                Toast.makeText(context, "Until you grant the permission, we cannot display the camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Pages other than the notification page report RESULT_OK after a submission and
     * RESULT_CANCELED otherwise; the notification page keeps the default result. The exit
     * animation is set after finishing.
     */
    @Override
    public void onBackPressed() {
        if(!pageflag.equals(PAGE_ORDER_DETAILS_NOTIF)) {
            if (isSubmitted) {
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_CANCELED);
            }
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.to_right, R.anim.to_left);
    }

    /**
     * Restores pan input mode and cancels the pending requests held in call and call2 before the
     * activity goes away.
     */
    @Override
    protected void onDestroy() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (call != null) {
            call.cancel();
        }
        if (call2 != null) {
            call2.cancel();
        }
        super.onDestroy();
    }

    /**
     * Set once by submit and not reset anywhere in this class, so later submits do nothing and
     * back reports RESULT_OK.
     */
    boolean isSubmitted = false;
    /**
     * Rejects a zero or negative breakdown total, and a total that would collect more than the
     * bill. The condition groups as (paid < total and balance < new) or (paid + new > total).
     * Example: total 1000, paid 400, balance "600": adding 700 fails the first part, while 500
     * passes both parts. The overpayment check returns before the "fill all" message, and the bill
     * balance must be a numeric string.
     */
    private Boolean verifyOnSubmit(){
        Boolean validated = true;

        if (paymentBreakdownAdapter.getTotalAmount() == 0) validated = false;
        if (!et_amount.getText().toString().equals("")) et_amount.getText().toString();

        Double totalPayments = paymentBreakdownAdapter.getTotalAmount();
        if(totalPayments <= 0) validated = false;

        Timber.d(bill.getBalance()+" < TOTAL AMT BILLING "+ totalPayments);

        Timber.d(">>>>>>>>>" + String.valueOf(bill.getPayment_amount()<(totalPayments) ? true : false));

        double total_selected_payments = bill.getPayment_amount() + totalPayments;

        if( (bill.getPayment_amount() < bill.getTotal_amount() ) && (Double.parseDouble(bill.getBalance()) < totalPayments ) || total_selected_payments > bill.getTotal_amount()) {
            Toast.makeText(this, "Collections should not be more than the amount collected.", Toast.LENGTH_SHORT).show();
            return false;
        }

        // A bill already paid beyond its total cannot take more collections.
        if (bill.getPayment_amount() > bill.getTotal_amount()) {
            Toast.makeText(this, "Collection exceeded on this order.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!validated) Toast.makeText(this, "Please fill all required input", Toast.LENGTH_SHORT).show();

        return validated;
    }

    /**
     * Requires an amount, and for any payment type other than cash also a reference number; the
     * bank choice is not checked here.
     */
    private Boolean verifyOnAdd() {
        Boolean validated = true;

        if (et_amount.getText().toString().equals("")) validated = false;

        if (!spinner_payment_type.getSelectedItem().toString().toLowerCase().equals("cash")) {
            if (et_bank_ref.getText().toString().equals("")) {
                validated = false;
            }
        }

        return validated;
    }

    /**
     * Renders the screen from the extras. The sales request, in-store delivery and notification
     * pages read "order" as a SalesOrder. The billing page reads it as a BillStatement and may
     * replace it with "bill_arr". Any other page flag leaves the header empty.
     */
    private void fetchDetailedInformation() {
        String order = bundle.getString("order");
        String bill_arr = bundle.getString("bill_arr");

        String pageflag = bundle.getString("pageflag");
        SalesOrder ord = new SalesOrder();

        // The local pageflag shadows the field but is read from the same extra, so the two hold
        // the same value.
        if (pageflag.equals("sales_request_page") || pageflag.equals("instore_delivery_page") ||
                pageflag.equals(PAGE_ORDER_DETAILS_NOTIF)) {
            ord = new Gson().fromJson(order, SalesOrder.class);

            Timber.d("fetchDetailedInformation>>>ord\t"+ new Gson().toJson(ord));

            // The loyalty, promo, voucher, loan and net amount fields must be numeric strings,
            // since a null or empty value makes parseDouble throw.
            Double total_loyalty = Double.parseDouble(ord.getTotal_loyalty());

            double totalAmount = ord.getTotal_amount();


            double total_promo_discount = Double.parseDouble(ord.getTotal_promo_discount());
            double total_voucher = Double.parseDouble(ord.getTotal_voucher());
            double total_loan = Double.parseDouble(ord.getTotal_loan());

            // A non-zero net amount replaces the total and is floored at zero: net "-20" shows
            // 0.00, while net "0" keeps the total of, say, 500.
            if (Double.parseDouble(ord.getNet_amount()) != 0 ) {
                totalAmount = Double.parseDouble(ord.getNet_amount());
                if (totalAmount < 0) totalAmount = 0.00;
            }


            // A company name wins over first plus last name, but a null first name always falls
            // back to customer_name. A blank result is later shown as "NO NAME".
            String customer_name = "";
            if (ord.getCompany_name() != null) {
                customer_name = ord.getCompany_name();
            }
            else {
                customer_name = ord.getFirst_name() + " " + ord.getLast_name();
            }

            if (ord.getFirst_name() == null) {
                customer_name = ord.getCustomer_name();
            }


            // Without an order number, the entry number is shown with an "SE : " prefix; if both
            // are null the field gets null.
            String order_no = ord.getSales_order_number();
            if (order_no == null) {
                if ((ord.getSales_entry_number() != null)) {
                    order_no = "SE : " + ord.getSales_entry_number();
                }
            }

            //show  transaction number if selecta
            if (cache.getString("company").toLowerCase().contains("selecta")) {
                // For one cached company value, the transaction number row appears only when the
                // number parses to a value above zero.
                if (ord.getTransaction_number() != null) {
                    if (Double.parseDouble(ord.getTransaction_number()) > 0) {
                        lin_transaction_no.setVisibility(View.VISIBLE);
                        tv_transaction_no.setText(ord.getTransaction_number());
                    }
                }
            }

            tv_h_name.setText(customer_name.equals("") ? "NO NAME" : customer_name);
            tv_h_date.setText(GeneralUtils.formatDateOnly(ord.getCreated_at()));
            tv_company_branch.setText(ord.getBranch_name() != null ? ord.getBranch_name() : "None");
            tv_amount.setText(GeneralUtils.formatMoney(totalAmount));
            payment_status.setText(ord.getStatus());
            tv_sales_order_no.setText(order_no);
            tv_sales_type.setText(ord.getSales_type());

            if (total_loan > 0) {
                lin_sarigives_payment.setVisibility(View.VISIBLE);
                tv_sarigives_payment.setText(GeneralUtils.formatMoney(total_loan));
            }

            if (total_promo_discount > 0) {
                lin_promo_payment.setVisibility(View.VISIBLE);
                tv_promo_payment.setText(GeneralUtils.formatMoney(total_promo_discount));
            }

            if (total_voucher > 0) {
                lin_voucher_payment.setVisibility(View.VISIBLE);
                tv_voucher_payment.setText(GeneralUtils.formatMoney(total_voucher));
            }

            // Without loyalty points the whole loyalty row is hidden, overriding what onCreate
            // chose.
            if (ord.getLoyalty_points() != null) {
                tv_loyalty.setText(ord.getLoyalty_points());
            } else {
                lin_loyalty.setVisibility(View.GONE);
            }

            //hide branch
            if (ord.getBranch_name() == null || ord.getBranch_name().equals("") || ord.getBranch_name().toLowerCase().equals("none")) {
                // A branch name that is null, empty or "none" in any case hides the branch row.
                lin_branch.setVisibility(View.GONE);
            }

            // Products come straight from the order JSON here; for one cached company they are
            // first reordered by MainActivityUtils.
            if (ord.getProduct_details() != null) {
                salesRecylerAdapter.setPageFlag(pageflag);
                if (cache.getString("company").toLowerCase(Locale.ROOT).contains("selecta")) {
                    MainActivityUtils mainActivityUtils = new MainActivityUtils(context);
                    ArrayList<Sales> salesList = mainActivityUtils.sortProductDetailsForSelectaProductViewSequence(ord.getProduct_details());
                    salesRecylerAdapter.addAllSales(salesList);
                }else{
                    salesRecylerAdapter.addAllSales(ord.getProduct_details());
                }
                salesRecylerAdapter.notifyDataSetChanged();

                if (salesRecylerAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                }
            }

            if (ord.getDated_at() != null) {
                createdAt.setText(GeneralUtils.formatDateOnly(ord.getCreated_at()));
            } else {
                createdAt.setText("UNKNOWN");
            }

            // The collected amount row is hidden first and shown again below only when the policy
            // flag is not "true".
            created_at_lin.setVisibility(View.GONE);
            company_name_lin.setVisibility(View.GONE);

            lin_collected_amount.setVisibility(View.GONE);
            lin_order_status.setVisibility(View.VISIBLE);

            tv_order_status.setText(ord.getOrder_status() != null ? ord.getOrder_status() : "None");

            tv_loyalty_payment.setText(ord.getTotal_loyalty());

            // A null running balance is written as null text, which leaves the field empty.
            if (ord.getRunning_balance() != null) {
                tv_balance.setText(GeneralUtils.formatMoney(Double.parseDouble(ord.getRunning_balance())));
            }
            else {
                tv_balance.setText(ord.getRunning_balance());
            }

            if (!PolicyChecker.policy.getKabisig().equals("true")) {
                lin_collected_amount.setVisibility(View.VISIBLE);
             }


            // Collected amount falls back from total_collected to payment_amount to "0", and the
            // value is shown without money formatting.
            if (ord.getTotal_collected() != null) {
                tv_collected_amount.setText(ord.getTotal_collected());
            }
            else {
                if (ord.getPayment_amount() != null) {
                    tv_collected_amount.setText(ord.getPayment_amount());
                }
                else {
                    tv_collected_amount.setText("0");
                }
            }

            // In-store delivery also parses the same JSON as a BillStatement, because payment
            // entry and submit read bill. An unpaid order shows the payment inputs and loads both
            // spinners; the status field must not be null.
            if (pageflag.equals("instore_delivery_page")) {
                lin_order_status.setVisibility(View.GONE);

                bill = new Gson().fromJson(order, BillStatement.class);
                if (ord.getBalance() != null) {
                    tv_balance.setText(GeneralUtils.formatMoney(Double.parseDouble(ord.getBalance())));
                }
                else {
                    tv_balance.setText(ord.getBalance());
                }

                lin_branch.setVisibility(View.GONE);
                if (!ord.getStatus().equals("paid")) {
                    lin_billing_attachments.setVisibility(View.VISIBLE);
                    setupSpinner();
                } else {
                    lin_billing_attachments.setVisibility(View.GONE);
                }


            }


            // Free items are gathered from every promo that has any; initiateFreeItemList leaves
            // the section hidden when none are found.
            if (ord.getPromos()!=null) {
                if (ord.getPromos().size()>0) {

                    ArrayList<InventoryShort> freeItemList=new ArrayList<>();

                    for (Promo promo:ord.getPromos()) {

                        if (promo.getFree_item()!=null) {
                            if (promo.getFree_item().size()>0) {
                                freeItemList.addAll(promo.getFree_item());
                            }
                        }
                    }


                    initiateFreeItemList(freeItemList);
                }
            }

        }
        // A null "order" leaves bill unset, and the lines below would dereference it.
        if (pageflag.equals("billing_page")) {
            Timber.d(">>> biloing " + new Gson().toJson(order));
            if (order != null) {
                bill = new Gson().fromJson(order, BillStatement.class);
                SalesOrder salesOrder = new Gson().fromJson(order, SalesOrder.class);

                // When the bill reads a deducted amount of 0 but the order JSON holds a non-empty
                // string for it, that string is parsed instead.
                if (bill.getDeducted_amount() == 0 && !salesOrder.getDeducted_amount().equals("")) {
                    bill.setDeducted_amount(Double.parseDouble(salesOrder.getDeducted_amount()));
                }

            }


            // Promo, voucher and loan totals come from the "order" bill. Only the loan total is
            // read again from the first bill of "bill_arr".
            double total_promo_discount = Double.parseDouble(bill.getTotal_promo_discount());
            double total_voucher = Double.parseDouble(bill.getTotal_voucher());
            double total_loan = Double.parseDouble(bill.getTotal_loan());

            double totalAmountStatement;

            // With a bill array, the amount shown is the sum of all balances, for example "200"
            // and "300.5" give 500.5. bill becomes the first entry, so name, status and sales
            // entry number come from it.
            if (bill_arr != null) {
                Type type = new TypeToken<ArrayList<BillStatement>>() {
                }.getType();
                arrbill = new Gson().fromJson(bill_arr, type);

                bill = arrbill.get(0);
                total_loan = GeneralUtils.getDoubleVal(bill.getTotal_loan());

                double balance = 0;
                String order_memo_numbers = "";
                int x = 0;
                for (BillStatement billStatement : arrbill) {
                    balance += (Double.parseDouble(billStatement.getBalance()));
                    order_memo_numbers += billStatement.getOrder_memo_number();
                    if (x < arrbill.size())
                        order_memo_numbers += ",";
                    x++;
                }
                totalAmountStatement = balance;
            } else {
                // A single bill shows its net amount when non-zero, otherwise its total, floored
                // at zero.
                double totalAmount = bill.getTotal_amount();
                totalAmountStatement = Double.parseDouble(bill.getNet_amount()) != 0 ?  Double.parseDouble(bill.getNet_amount()) : totalAmount;
                if (totalAmountStatement < 0) totalAmountStatement = 0.00;
            }

            if (total_loan > 0) {
                lin_sarigives_payment.setVisibility(View.VISIBLE);
                tv_sarigives_payment.setText(GeneralUtils.formatMoney(total_loan));
            }

            if (total_promo_discount > 0) {
                lin_promo_payment.setVisibility(View.VISIBLE);
                tv_promo_payment.setText(GeneralUtils.formatMoney(total_promo_discount));
            }

            if (total_voucher > 0) {
                lin_voucher_payment.setVisibility(View.VISIBLE);
                tv_voucher_payment.setText(GeneralUtils.formatMoney(total_voucher));
            }

            String customer_name = bill.getCustomer_name();

            tv_h_name.setText(customer_name);

            created_at_lin.setVisibility(View.GONE);
            tv_h_date.setText(GeneralUtils.formatDateOnly(bill.getCreated_at()));
            tv_company_branch.setText(bill.getBranch_name()!=null ? bill.getBranch_name() : "None");

            company_name_lin.setVisibility(View.GONE);
            tv_amount.setText(GeneralUtils.formatMoney(totalAmountStatement));
            payment_status.setText(bill.getStatus());
            tv_sales_order_no.setText(bill.getSales_entry_number());
            tv_sales_type.setText(bill.getSales_type());
            tv_loyalty_payment.setText(String.valueOf(bill.getTotal_loyalty()));

            if (bill.getBalance()!=null) {
                tv_balance.setText(GeneralUtils.formatMoney(Double.parseDouble(bill.getBalance())));
            }
            else {
                tv_balance.setText(bill.getBalance());
            }

            tv_collected_amount.setText(GeneralUtils.formatMoneyNoPHP(bill.getPayment_amount()));

            // The denomination button is hidden on the billing page.
            denomination_btn.setVisibility(View.GONE);

            if (bill.getLoyalty_points() != null) {
                tv_loyalty.setText(bill.getLoyalty_points());
            } else {
                lin_loyalty.setVisibility(View.GONE);
            }

            // Only unpaid bills show the payment inputs and load the bank and payment type
            // spinners.
            if (!bill.getStatus().equals("paid")) {
                lin_billing_attachments.setVisibility(View.VISIBLE);
                setupSpinner();
            } else {
                lin_billing_attachments.setVisibility(View.GONE);
            }

            //hide branch
            if (bill.getBranch_name() == null || bill.getBranch_name().equals("") || bill.getBranch_name().toLowerCase().equals("none")) {
                lin_branch.setVisibility(View.GONE);
            }

            // The billing page takes this date from dated_at and shows an empty string when it is
            // missing.
            if (bill.getDated_at() != null) {
                createdAt.setText(GeneralUtils.formatDateOnly(bill.getDated_at()));
            } else {
                createdAt.setText("");
            }
        }
    }

    /**
     * Shows promo free items in their own list. An empty list returns early, so the section stays
     * hidden; otherwise a new adapter replaces any earlier one.
     */
    private void initiateFreeItemList(ArrayList<InventoryShort> freeItemList) {

        if (freeItemList.size()<=0) {
            return;
        }

        linFreeItems.setVisibility(View.VISIBLE);
        LinearLayoutManager mLayoutManagerfreeitem = new LinearLayoutManager(this);
        freeItemRecyclerview.setHasFixedSize(true);
        freeItemRecyclerview.setLayoutManager(mLayoutManagerfreeitem);
        FreeItemAdapter mFreeItemAdapter = new FreeItemAdapter(freeItemList);
        freeItemRecyclerview.setAdapter(mFreeItemAdapter);



    }

    /**
     * Codes 1 and 2 add one picker image, 3 replaces all paths with the gallery result, and the
     * other two parse returned JSON. A cancelled image result returns before the count label is
     * refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d(data + "onActivityResult :" + requestCode + " > " + resultCode);

        switch (requestCode) {
            case 1:
            case 2:
                if (resultCode == RESULT_CANCELED) return;

                // Slots are chosen by how many paths are already held. From the third image on,
                // each new one is drawn into the third thumbnail while its path is still appended.
                switch (imagePaths.size()) {
                    case 0:
                        imagePaths.add(imagePicker.onActivityResult(requestCode, data, thumbnail1));
                        break;
                    case 1:
                        imagePaths.add(imagePicker.onActivityResult(requestCode, data, thumbnail2));
                        break;
                    default:
                        imagePaths.add(imagePicker.onActivityResult(requestCode, data, thumbnail3));
                        break;
                }
                break;
            case 3:
                if (resultCode == RESULT_CANCELED) return;

                // The gallery list replaces imagePaths completely, and all thumbnails are redrawn
                // from it.
                imagePaths = data.getStringArrayListExtra("gallery_path_list");
                updateThumbnails();
                break;
            case DENOMINATION_CREATE:
                if (resultCode == RESULT_OK) {
                    String demonimation_json = data.getStringExtra("demonimation_json");
                    Type type = new TypeToken<ArrayList<HashMap<String, String>>>() {
                    }.getType();
                    denomination = new Gson().fromJson(demonimation_json, type);

                    Timber.d("json :" + demonimation_json);
                }
                break;
            // Each chosen memo becomes a "cm" row, merged by credit_memo_id in addToPaymentsHash.
            // Values are copied with String.valueOf; Gson reads numbers into an Object map as
            // Double, so 150 becomes "150.0".
            case CREDITMEMO_LIST:
                if (resultCode == RESULT_OK) {
                    String json1 = data.getStringExtra("creditmemoinfo");
                    Type mlisttype = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType();
                    creditmemoinfo = new Gson().fromJson(json1, mlisttype);

                    if (creditmemoinfo != null) {
                        for (HashMap<String, Object> cmdata : creditmemoinfo) {
                            HashMap<String, Object> data1 = new HashMap<>();
                            data1.put("payment_type", "cm");
                            data1.put("credit_memo_id", String.valueOf(cmdata.get("credit_memo_id")));
                            data1.put("document", "sales_entry");
                            data1.put("document_id", String.valueOf(cmdata.get("document_id")));
                            data1.put("store_id", String.valueOf(cmdata.get("store_id")));
                            data1.put("amount", String.valueOf(cmdata.get("amount")));

                            addToPaymentsHash(data1);
                        }
                    }
                }
                break;
        }
        imageCount.setText("( " + imagePaths.size() + " )");
    }

    /**
     * All three thumbnails are cleared first so that removed images do not stay visible; then up
     * to the first three paths are loaded as file URIs.
     */
    private void updateThumbnails() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(null, thumbnail1);
        imageLoader.displayImage(null, thumbnail2);
        imageLoader.displayImage(null, thumbnail3);
        for (int i = 0; i < imagePaths.size() && i < 3; i++) {
            switch (i) {
                case 0:
                    imageLoader.displayImage("file://" + imagePaths.get(i), thumbnail1);
                    break;
                case 1:
                    imageLoader.displayImage("file://" + imagePaths.get(i), thumbnail2);
                    break;
                case 2:
                    imageLoader.displayImage("file://" + imagePaths.get(i), thumbnail3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads imagePaths and submits the billing info with the returned URLs. Progress messages
     * count from 1 using index + 1. An empty response list closes the dialog and returns without
     * submitting.
     */
    private void uploadImage() {
        S3Uploader s3Uploader = new S3Uploader(OrderMemoDetails.this, "example-images-bucket", "billing", "id");
        s3Uploader.setS3UploaderListener(new S3UploaderListener() {
            @Override
            public void onUploadProgressUpdate(Integer index) {
                ProgressDialogUtils.updateDialog("Uploading images : " + (index + 1) + " of " + imagePaths.size());
            }

            @Override
            public void onUploadComplete(List<String> responses) {
                ProgressDialogUtils.dismissDialog();
                if (responses.size() == 0) return;
                ProgressDialogUtils.showDialog("Sending Billing Information...", getApplicationContext());
                for (String result : responses) {
                    submitBillingInfo(responses);
                }
            }
        });

        s3Uploader.beginUpload(imagePaths);
        ProgressDialogUtils.showDialog("Uploading images 1 of " + imagePaths.size(), this);
    }

    /**
     * Builds the stored collection from createInstoreCollectionModel plus user, database, s_id,
     * document type and mobile keys. Keys put after putAll override any of the same name from the
     * collection map. The record is saved locally and synced, the bills are marked, and the screen
     * closes with RESULT_OK because submit set isSubmitted.
     */
    private void submitBillingInfo(List<String> imageUrlList) {
        final HashMap<String, Object> data = new HashMap<>();
        data.put("user_id", cache.getString("user_id"));
        data.put("db_identifier", Constants.getDbIdentifier());
        data.putAll(createInstoreCollectionModel());
        data.put("s_id", s_id);
        data.put("db_doc_type", "collection");
        data.put("mobile", 1);

        String sAmount = et_amount.getText().toString().equals("") ? "0" : et_amount.getText().toString();
        sAmount = sAmount.replace(",", "");
        Double Amount = Double.parseDouble(sAmount);

        Timber.d("SUBMIT BILLING INFO :" + new Gson().toJson(data));
        BillingInfoListCacheUtils billingInfoListCacheUtils = new BillingInfoListCacheUtils(context);
        billingInfoListCacheUtils.saveToDB(data);
        billingInfoListCacheUtils.syncDB(data);
        updateBillinginfo();

        ProgressDialogUtils.dismissDialog();
        onBackPressed();
    }

    /**
     * Marks each bill in arrbill, or the single bill when arrbill is empty, as unremitted. A
     * missing billing statement id is filled with the sales entry id. These changes are made on
     * the bill objects themselves before each is turned into a JsonObject.
     */
    private void updateBillinginfo() {
        DBHelper mainDBHelper = new DBHelper(Constants.getMPID(), context);
        ArrayList<JsonObject> billmapcollection = new ArrayList<JsonObject>();

        if (arrbill.size() != 0) {
            for (BillStatement b : arrbill) {
                b.setRemit_status("unremitted");
                if (b.getBilling_statement_id()==null || b.getBilling_statement_id().equals("")) {
                    b.setBilling_statement_id(b.getSales_entry_id());
                }
                billmapcollection.add(new JsonParser().parse(new Gson().toJson(b)).getAsJsonObject());
            }
        } else {
            if (bill.getBilling_statement_id()==null || bill.getBilling_statement_id().equals("")) {
                bill.setBilling_statement_id(bill.getSales_entry_id());
            }
            bill.setRemit_status("unremitted");
            billmapcollection.add(new JsonParser().parse(new Gson().toJson(bill)).getAsJsonObject());
        }
    }

    @OnClick(R.id.denomination_btn)
    void callDenomination() {
    }

    /**
     * Linear search of the bank list by code; it returns the bank name, or an empty string when no
     * code matches.
     */
    private String getBank(String bank_code) {
        for (int i = 0; i < response.size(); i++) {
            if (bank_code.equals(response.get(i).get("bank_code"))) {
                return response.get(i).get("bank_name");
            }
        }
        return "";
    }

    //MODEL FORMAT TO PASS ON INSTORE PARAM
    private HashMap<String, Object> createInstoreCollectionModel() {
        // Builds the collection from bill and paymentsHash and returns it as a Gson map. The
        // amount and total are the adapter's total, and a lone credit memo row adds is_credit.
        SimpleDateFormat iosFormat = new SimpleDateFormat("yyyy-MM-dd");

        Double value_cash_amount = paymentBreakdownAdapter.getTotalAmount();

        Collection collectionModel = new Collection();
        collectionModel.setOther_details(new HashMap<>());

        collectionModel.setAmount(value_cash_amount);
        collectionModel.setTotal_payments(value_cash_amount);
        collectionModel.setCollection_type("collectible");
        collectionModel.setCustomer_id(bill.getCustomer_id());
        collectionModel.setCustomer_name(bill.getCustomer_name());

        collectionModel.setCreated_at(GeneralUtils.getTimestamp());
        collectionModel.setDated_at(GeneralUtils.getTimestamp());

        collectionModel.setStatus("Collected");
        collectionModel.setWithholding(Double.valueOf(0));
        collectionModel.setUser_id(cache.getString("user_id"));

        collectionModel.setStore_id(bill.getStore_id());

        collectionModel.setSales_entry_id(bill.getSales_entry_id());

        double principal_amount;
        double demitted = bill.getDeducted_amount();
        double running_deduction = bill.getRunning_deduction();
        // Principal is the bill principal minus the deducted amount, floored at zero, and is then
        // capped at the cash, check and deposit rows. Example: principal 1000 and deducted 200
        // give 800; with cash 300 and a credit memo of 400, only 300 counts, so the principal
        // becomes 300.
        principal_amount = bill.getTotal_principal() - demitted;
        if (principal_amount < 0) {
            principal_amount = 0;
        }

        // a lone credit memo payment marks the collection as credit
        boolean isCredit = false;
        // The flag is set only when paymentsHash holds exactly one row and that row is a credit
        // memo.
        for (HashMap<String, Object> d : paymentsHash) {
            if (d.get("payment_type").equals("cm") && paymentsHash.size() == 1) {
                isCredit = true;
            }
        }

        if (principal_amount > 0) {
            double deposit_amount = 0;

            for (HashMap<String, Object> d : paymentsHash) {
                if (    d.get("payment_type").equals("cash") || d.get("payment_type").equals("check") || d.get("payment_type").equals("bank deposit") ) {
                    deposit_amount += Double.parseDouble(String.valueOf(d.get("amount")));
                }
            }

            if (principal_amount > 0) {
                principal_amount = (deposit_amount <= principal_amount) ? deposit_amount : principal_amount;
            }
            else {
                principal_amount = 0;
            }
        }
        else {
            principal_amount = 0.00;
        }

        ArrayList<HashMap<String, Object>> paysplitmap = new ArrayList<>();
        Double total_payments = 0d;

        // spread the collected amount over the bills in order
        if (arrbill.size() != 0) {
            double amount = value_cash_amount;
            for (BillStatement b : arrbill) {
                HashMap<String, Object> paydata = new HashMap<>();
                Double balance = b.getTotal_amount();
                total_payments += balance;

                // Each bill takes up to its total from what is left. Example: 500 against totals
                // 300 and 400 gives 300 and then 200, and any later bill gets 0.0.
                if (amount >= balance) {
                    paydata.put("amount", String.valueOf(balance));
                    amount = amount - balance;
                } else if (amount > 0 && amount <= balance ) {
                    paydata.put("amount", String.valueOf(amount));
                    amount = amount - balance;
                } else {
                    paydata.put("amount", String.valueOf(0.0));
                }

                paydata.put("document_id", bill.getSales_entry_id());
                paydata.put("document", "sales_entry");
                paysplitmap.add(paydata);
            }
        } else {
            HashMap<String, Object> paydata = new HashMap<>();
            paydata.put("document_id", bill.getSales_entry_id());
            paydata.put("amount", String.valueOf(value_cash_amount));
            paydata.put("document", "sales_entry");
            paysplitmap.add(paydata);

            total_payments = value_cash_amount;
        }

        collectionModel.setAmount(value_cash_amount);
        collectionModel.setPrincipal_amount(GeneralUtils.formatMoneyNoComma(principal_amount));
        collectionModel.setPayments(paymentsHash);

        // The Gson round trip turns the model into a plain map; Gson leaves out null fields by
        // default and reads numbers back as Double.
        HashMap<String, Object> hashMap = new Gson().fromJson(new Gson().toJson(collectionModel), new TypeToken<HashMap<String, Object>>() {
        }.getType());

        if (isCredit) {
            hashMap.put("is_credit", true);
        }

        // The model's own mobile key is dropped here; submitBillingInfo puts a value of 1
        // afterwards.
        hashMap.remove("mobile");

        Timber.d("CUSTOMER ID 1: " + hashMap);
        Timber.d("CUSTOMER ID 2: " + collectionModel.getCustomer_id());

        return hashMap;
    }

    /**
     * Reads the raw banks JSON into a string in 1024-char chunks and parses it into the bank list
     * the spinner shows by code. Read errors are only logged, and the stream is closed in the
     * finally block. The payment type spinner is loaded from resources, and its listener shows the
     * gallery and bank fields for check and bank deposit and hides them for cash.
     */
    private void setupSpinner() {
//		spinner
        InputStream is = getResources().openRawResource(R.raw.banks);

        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String jsonString = writer.toString();

        Type mItem = new TypeToken<ArrayList<HashMap<String, String>>>() {
        }.getType();
        response = new Gson().fromJson(jsonString, mItem);

        List<String> spinnerArray = new ArrayList<String>();
        for (int i = 0; i < response.size(); i++) {
            spinnerArray.add(response.get(i).get("bank_code"));
        }

        spinner_bank.setVisibility(View.VISIBLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerArray);
        spinner_bank.setAdapter(adapter);

//		spinner
        spinner_payment_type.setVisibility(View.VISIBLE);
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.payment_type, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_payment_type.setAdapter(adapter1);

        spinner_payment_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String paytype = spinner_payment_type.getSelectedItem().toString().toLowerCase();
                // Types other than these three leave the gallery and bank field visibility
                // unchanged.
                switch (paytype) {
                    case "cash":
                        gallery_layout.setVisibility(View.GONE);
                        link_bank_info.setVisibility(View.GONE);

                        break;
                    case "check":
                        gallery_layout.setVisibility(View.VISIBLE);
                        link_bank_info.setVisibility(View.VISIBLE);
                        break;
                    case "bank deposit":
                        gallery_layout.setVisibility(View.VISIBLE);
                        link_bank_info.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * HashMap equality compares contents, so remove drops the first row equal to the one the
     * adapter passed. The adapter is then rebuilt from the changed list.
     */
    @Override
    public void onPaymentRemove(HashMap<String, Object> paydata) {
        paymentsHash.remove(paydata);

        paymentBreakdownAdapter.removeAll();
        paymentBreakdownAdapter.addAll( paymentsHash );
        paymentBreakdownAdapter.notifyDataSetChanged();
    }
}
