/*
 * Shows a review screen for a pending sales order: the order lines, price type and customer arrive
 * as fragment arguments, the lines are listed in a RecyclerView, and amount, quantity, discount
 * and VAT totals are computed for display. onCreateView runs discount computation, view setup and
 * the VAT totals in that order, and those steps share the discount fields and the discountmap rows
 * declared further down. Submitting opens a cash dialog or a cash-and-credit dialog depending on
 * Configuration flags. A finished cash dialog saves the order through SalesOrderUtils, syncs it
 * and lowers local inventory. A customer picked in the search activity comes back as JSON and
 * fills the customer name field.
 */
package com.fentenor.superstore.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.CouchDiscount;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Priority;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.businesspack_db.oncall_model.Onres_UpdateProductDetail;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.CustomerSearchActivity;
import com.fentenor.superstore.adapter.DiscountAdapter;
import com.fentenor.superstore.adapter.SalesSummaryAdapter;
import com.fentenor.superstore.dialog.CashCreditDialog;
import com.fentenor.superstore.dialog.SalesCashDialog;
import com.fentenor.superstore.utils.Configuration;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.SalesOrderUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import retrofit2.Call;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SalesReviewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SalesReviewFragment extends Fragment implements SalesSummaryAdapter.AdapterCallback, SalesCashDialog.DialogCallback, SalesOrderUtils.AdapterCallback {
    /**
     * Static, so shared by every instance; initComponents sets it from the cached warehouse_short
     * value and spinner() overwrites it with the selected entry.
     */
    public static String location="";
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.price_type)
    TextView priceTypeText;
    @BindView(R.id.delivery_date)
    TextView deliveryDate;
    @BindView(R.id.btn_search)
    RelativeLayout btn_search;
    @BindView(R.id.loc_layout)
    LinearLayout locLayout;
    @BindView(R.id.spinner)
    Spinner spinner;
    private SalesSummaryAdapter adapter;
    /**
     * Order lines taken from the ORDERS argument; the same list is handed to the adapter, so
     * amounts and attributes rewritten by createDiscountV2 are what the adapter lists and
     * processItems sums.
     */
    private ArrayList<ProductDetailForSO2> items;
    private double totalAmount;
    private int totalItems;
    private double totalDiscount;
    private static final String ARG_PARAM1 = "ORDERS";
    private static final String ARG_PARAM2 = "PRICE_TYPE";
    private static final String ARG_PARAM3 = "bundle_customer";
    private int priceType;
    private Handler mHandler;
    private Call<Onres_UpdateProductDetail> call;
    private Cache cache;
    private String searchText = "";

    /**
     * Request code for the customer search; onActivityResult compares against the literal 1, which
     * equals this value.
     */
    public static final int ACTIVITY_CUSTOMER_SELECTION=1;

    /**
     * Stores all personal information of the Customer
     */
    HashMap<String, String> customer = new HashMap<String, String>();
    private String mParam1;
    private String mParam2;

    public SalesReviewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SalesReviewFragment.
     */
    public static SalesReviewFragment newInstance(ArrayList<ProductDetailForSO2> order, int priceType, HashMap<String, String> customer, Bundle extras) {
        SalesReviewFragment fragment = new SalesReviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, order);
        args.putInt(ARG_PARAM2, priceType);
        args.putSerializable(ARG_PARAM3, customer);
        args.putAll(extras);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, items stays null and priceType stays 0, which selects the
            // wholesale label in initComponents.
            items = (ArrayList<ProductDetailForSO2>) getArguments().getSerializable(ARG_PARAM1);
            priceType = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sales_review, container, false);
        ButterKnife.bind(this, view);

        dbH = new DBHelper(Constants.getMPID(), getContext());
        bundle = getArguments();

        // Replaces the initial empty map with the argument value; it is null if the bundle has no
        // bundle_customer entry.
        this.customer = (HashMap<String, String>) getArguments().getSerializable(ARG_PARAM3);
        // Order matters: createDiscountV2 rewrites item amounts before initComponents builds the
        // adapter and sums them. computeTotalVat2 then overwrites the total and discount texts
        // that initComponents set.
        createDiscountV2();
        initComponents();
        computeTotalVat2();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A request still in flight when the fragment leaves its activity is cancelled here.
        if (call != null) call.cancel();
    }

    @Override
    public void onCancelDialog() {
        GeneralUtils.hideKeyboard(getView());
    }

    private void initComponents() {
        cache = Cache.open();

        location = cache.getString("warehouse_short");


        recyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter wraps the same items list, so processItems can read the lines back through
        // adapter.getAll().
        adapter = new SalesSummaryAdapter(getContext(), this, items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mHandler = new Handler();

        // Must run after the adapter exists, because it iterates adapter.getAll(); the three texts
        // below show its results.
        processItems();

        txt_total.setText(getContext().getString(R.string.sell_amount, GeneralUtils.formatMoney(totalAmount)));
        totalItemCount.setText(String.valueOf(totalItems));
        txt_total_discount.setText(String.valueOf(GeneralUtils.formatMoneyNoCurrency(totalDiscount)));

        // get current date
        deliveryDate.setText(GeneralUtils.getDateDisplay());

        Set<String> locations = cache.getStringSet("locations");
        String [] spinnerArray = null;

        if (locations != null) {
            spinnerArray = locations.toArray(new String[locations.size()]);

        }

        // Only priceType 1 means retail; every other value, including the default 0, shows the
        // wholesale label.
        if (priceType == 1) {
            priceTypeText.setText(getString(R.string.price_type_retail_save));
        }else {
            priceTypeText.setText(getString(R.string.price_type_wholesale_save));
        }

    }

    /**
     * Resets the three totals and sums every line: two lines with amounts "100" and "50",
     * quantities 2 and 1, and discount amounts 5 and 0 give totalAmount 150, totalItems 3 and
     * totalDiscount 5. temp_total is not reset here, so it keeps growing if this runs again.
     */
    private void processItems() {
        totalAmount = 0;
        totalItems = 0;
        totalDiscount=0;
        for (ProductDetailForSO2 result : adapter.getAll()) {
            totalAmount += GeneralUtils.getDoubleVal(result.getAmount());
            temp_total += GeneralUtils.getDoubleVal(result.getAmount());
            totalItems += result.getQuantity();
            totalDiscount += result.getDiscount_amount();

        }
    }


    @OnClick(R.id.delivery_date)
    void date() {
        selectDate(deliveryDate.getText().toString());
    }

    @OnClick(R.id.btn_search)
    void callCustomerList() {
        Intent intent = new Intent(getActivity(), CustomerSearchActivity.class);
        intent.putExtra("pageFlag","order_summary");
        startActivityForResult(intent, ACTIVITY_CUSTOMER_SELECTION);

        ((Main2Activity)getContext()).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }

    /**
     * location takes the spinner's currently selected entry, not necessarily the item at position.
     */
    void spinner(Spinner spinner, int position) {
        spinner.getItemAtPosition(position);
        location = spinner.getSelectedItem().toString();
    }


    /**
     * Reads the shown date as month/day/year; text like "3/15/Y" gives month index 2 and day 15.
     * Any missing or non-positive part falls back to today's value. The month check is below zero
     * rather than at or below zero because Calendar months start at 0.
     */
    private void selectDate(String selected) {

        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        int mYear = 0;
        int mMonth = -1;
        int mDay = 0;
        if (selected != null && !selected.isEmpty()) {
            String[] split = selected.split("/");
            if (split != null && split.length >= 3){
                mYear = GeneralUtils.getIntVal(split[2]);
                mMonth = GeneralUtils.getIntVal(split[0]) - 1;
                mDay = GeneralUtils.getIntVal(split[1]);
            }
        }

        if (mMonth < 0) mMonth = now.get(Calendar.MONTH);
        if (mDay <= 0) mDay = now.get(Calendar.DAY_OF_MONTH);
        if (mYear <= 0) mYear = now.get(Calendar.YEAR);


        DatePickerDialog.OnDateSetListener datepickerdialog = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                // DatePicker reports zero-based months, so one is added before formatting to match
                // the month/day/year text that selectDate parses back.
                int month=monthOfYear+1;

                deliveryDate.setText(GeneralUtils.getDate(month,dayOfMonth,year));

                Timber.d("Date : " + month + " " + dayOfMonth + " " + year);
            }

        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),R.style.datepicker, datepickerdialog, mYear, mMonth, mDay);

        // Not cancelable, so the picker closes only through its own buttons.
        datePickerDialog.setCancelable(false);
        datePickerDialog.setTitle("Select the date");

        datePickerDialog.show();
    }


    @OnClick(R.id.submit)
    void submit() {

        // Uses totalAmount from processItems, not the total field computed by computeTotalVat2, to
        // block submitting an empty or zero order.
        if(totalAmount <= 0){
            return;
        }

        if(Configuration.SALES_CASH_ONLY){

            //Load invoice counter settings
            DBHelper dbh = new DBHelper(Constants.getMPID(), getContext());
            HashMap<String, String> dashboard_config = dbh.getDashboardSettings(cache.getString("user_id"));

            SalesCashDialog dialog = new SalesCashDialog(getActivity(), this);
            dialog.setAmount(totalAmount);
            dialog.setSIVisible(true);

            // When a last sequence is stored, the proposed invoice number is the next one. If
            // invoice_to is set and smaller, the dialog is never shown: with last_invoice_seq 120
            // and invoice_to 120, 121 is proposed and rejected. A non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            if(dashboard_config.containsKey("last_invoice_seq") && !dashboard_config.get("last_invoice_seq").equals("")){

                int last_invoice_seq = 0;
                last_invoice_seq = Integer.parseInt(dashboard_config.get("last_invoice_seq")) + 1;

                dialog.setSi_number(String.valueOf(last_invoice_seq));

                int invoice_to = 0;
                if(dashboard_config.containsKey("invoice_to") && dashboard_config.get("invoice_to") != null && !dashboard_config.get("invoice_to").equals("")){

                    invoice_to = Integer.parseInt(dashboard_config.get("invoice_to"));

                    if(invoice_to < last_invoice_seq){

                        Toast.makeText(getContext(), "Sales Invoice Number Exceeded.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

            }else if( dashboard_config.get("invoice_from") != null && !dashboard_config.get("invoice_from").equals("") && dashboard_config.get("invoice_to") != null && !dashboard_config.get("invoice_to").equals("")) {

                int invoice_from = Integer.parseInt(dashboard_config.get("invoice_from"));
                int invoice_to = Integer.parseInt(dashboard_config.get("invoice_to"));

                dialog.setSi_number(String.valueOf(invoice_from));

                if(invoice_to < invoice_from){

                    Toast.makeText(getContext(), "Sales Invoice Number Exceeded.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // A typed name takes precedence and is written into the customer map as company_name,
            // so it also reaches the saved order through createAndPrintOrder.
            if (!customer_name.getText().toString().trim().equals("")) {
                customer.put("company_name", customer_name.getText().toString());
            }

            // Name fallback: company_name if present, otherwise first and last name; an empty
            // customer map leaves the dialog name unset.
            if(!customer.isEmpty() && customer.get("company_name") != null){
                dialog.setName(customer.get("company_name"));
            }else{
                if (!customer.isEmpty()) {
                    dialog.setName(customer.get("firstname") + " " + customer.get("lastname"));
                }
            }

            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
        }else if(Configuration.SALES_CASH_AND_CREDIT){
            CashCreditDialog dialog = new CashCreditDialog(getActivity(), this);
            dialog.show();
        }

    }

    /**
     * The total parameter is stored as totalDiscount before saving; onCashDialogFinish passes the
     * dialog's discount value there. Steps run in order: save to the database, sync, update sold
     * quantities, then lower inventory. The progress dialog opened here is closed only in
     * onSuccessSubmitChange.
     */
    private SOWithProduct2 createAndPrintOrder(double cash, double change, double total, String reference_num, String invoice_number, String payment_number, String delivery_number) {

        String priceTypeText = getString((priceType == 1) ? R.string.price_type_retail : R.string.price_type_wholesale);
        totalDiscount = total;
        ProgressDialogUtils.showDialog("Saving...", getActivity());

        SalesOrderUtils util = new SalesOrderUtils(getActivity(), this);
        SOWithProduct2 orderItem = util.saveSalesOrderToDB(adapter.getAll(), totalDiscount, cash, change, reference_num, invoice_number, priceTypeText,customer,payment_number,delivery_number,0,0, "create_order");

        //sync sales
        util.syncSales(orderItem, adapter.getAll());
        util.updateCurrentSalesQty(adapter.getAll());

        updateInventory();

        Toast.makeText(getContext(), R.string.sales_success, Toast.LENGTH_LONG).show();
        return orderItem;
    }



    /**
     * For each order line, finds the first stock record with the same sku, subtracts the line
     * quantity from its available quantity, and queues the record as JSON. Available "10" with
     * quantity 3 is stored as "7.0", since it is formatted from a double. Lines whose sku matches
     * no record are skipped, and only changed records are passed to insertInventoryNew.
     */
    public void  updateInventory(){
        DBHelper dbhelper = new DBHelper(Constants.getMPID(), getContext());
        List<Inventory> inventory = dbhelper.getExtruckInventory(cache.getString("user_id"),"",1,"");
        List<JsonObject> inventories = new ArrayList<>();

        Gson gson = new Gson();
        for (ProductDetailForSO2 item : adapter.getAll()) {
            for (Inventory stck : inventory) {
                if(stck.getSku().equals(item.getSku()) ){

                    stck.setAvailable(String.valueOf(GeneralUtils.getDoubleVal(stck.getAvailableQty()) - item.getQuantity()));

                    JsonObject amJsonObject = new JsonParser().parse(gson.toJson(stck)).getAsJsonObject();
                    inventories.add(amJsonObject);

                   // Stops at the first match, so a second stock record with the same sku is left
                   // unchanged.
                   break;
                }
            }
        }



        dbhelper.insertInventoryNew(inventories, cache.getString("user_id"));

    }

    @Override
    public void onSuccessSubmitChange() {

        // Waits 2000 ms before closing the progress dialog and switching the activity to section
        // 1. The null check skips the switch if the fragment has been detached in the meantime.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                ProgressDialogUtils.dismissDialog();
                Activity activity = getActivity();
                if (activity != null) ((Main2Activity) activity).onSectionAttached(1);
            }
        }, 2000);


    }

    /**
     * Required by the callback interfaces this fragment implements; the body is empty, as are the
     * two that follow.
     */
    @Override
    public void callEditSummaryItem(ProductDetailForSO2 item, int index) {

    }

    @Override
    public void callUpdateSiteTotal(ProductDetailForSO2 item, int index) {

    }

    @Override
    public void callGenerateQrActivity(HashMap<String, Object> discount_and_menu_items) {

    }

    @BindView(R.id.total_discount)
    TextView txt_total_discount;

    @BindView(R.id.total_items)
    TextView totalItemCount;

    @BindView(R.id.total)
    TextView txt_total;

    @BindView(R.id.customer_name)
    EditText customer_name;

    @BindView(R.id.listview_discount)
    ListView listview_discount;

    Bundle bundle;

    /**
     * Rebuilds the displayed total and discount from the item attributes. volume_discount_amount
     * values add to the volume sum, and total_discounted_price values add to the discounted
     * amount. Every other key except total_discount is parsed and added to the other-discounts
     * sum. For example, {volume_discount_amount 10, total_discounted_price 85, level_a 5,
     * total_discount 15} adds 10, 85 and 5 respectively. An item without attributes contributes
     * quantity times price.
     */
    private void computeTotalVat2(){

        this.total_discounted_amount = 0.0;
        this.total_discount = 0.0;

        double total_item_discount = 0;

        double volume_discount = 0;

        for (ProductDetailForSO2 item : items) {

            double qty = item.getQuantity();

            if(item.getAttributes() != null) {
                for (Map.Entry<String, Object> map : item.getAttributes().entrySet()) {
                    String key = map.getKey();

                    if (key.equals("volume_discount_amount")) {
                        // The cast requires the stored value to be a Double; any other type throws
                        // ClassCastException.
                        volume_discount += (double) map.getValue();
                    } else if (key.equals("total_discounted_price")) {
                        this.total_discounted_amount += (double) map.getValue();
                    }else if(!key.equals("total_discount") && !key.equals("total_discounted_price")){

                        if(map.getValue() != null) {
                            total_item_discount += Double.parseDouble(String.valueOf(map.getValue()));
                        }
                    }
                }
            }else{
                this.total_discounted_amount += (qty * item.getPrice());
            }

        }


        switch(couchDiscountType){
            case "per_line_item":
                // Clearing first keeps the discount rows from duplicating when totals are
                // recomputed.
                discountmap.clear();

                HashMap<String, String> map_volume_discount = new HashMap<String, String>();
                HashMap<String, String> map_other_discount = new HashMap<String, String>();



                if(volume_discount != 0) {
                    map_volume_discount.put("Volume Discount", GeneralUtils.formatMoneyNoCurrency(volume_discount));
                    discountmap.add(map_volume_discount);
                }

                if(total_item_discount != 0) {
                    map_other_discount.put("Other Discounts", GeneralUtils.formatMoneyNoCurrency(total_item_discount));
                    discountmap.add(map_other_discount);
                }

                break;
            case "total_transaction":
                appendComputationForDiscountPerTotal();
                break;
        }

        // Treats the total as VAT-inclusive at 12 percent: a total of 112 gives a VAT of 12.
        this.vat = this.total_discounted_amount/1.12 * .12;
        this.total = this.total_discounted_amount;

        // Replaces any total_discount set inside the switch with the sum of volume and other
        // discounts collected above.
        this.total_discount = volume_discount + total_item_discount;

        txt_total.setText(getContext().getString(R.string.sell_amount, GeneralUtils.formatMoney(this.total)));
        totalItemCount.setText(String.valueOf(totalItems));
        txt_total_discount.setText(String.valueOf(GeneralUtils.formatMoneyNoCurrency(this.total_discount)));

        // The Total Discount row is always appended after any rows the switch added.
        HashMap<String, String> map_total_discount = new HashMap<String, String>();
        map_total_discount.put("Total Discount", GeneralUtils.formatMoneyNoCurrency(this.total_discount));
        discountmap.add(map_total_discount);

        listview_discount.setVisibility(View.VISIBLE);
        Timber.d("DISCOUNTMAP :" + new Gson().toJson(discountmap));
        discountAdapter = new DiscountAdapter(getContext(), R.layout.list_col2, discountmap);


        listview_discount.setAdapter(discountAdapter);
        discountAdapter.notifyDataSetChanged();
        GeneralUtils.setListViewHeightBasedOnChildren(listview_discount);
    }


    @Override
    public void onApiResult(Onres_Dynamic result) {}


    DiscountAdapter discountAdapter;
    DBHelper dbH;

    List<HashMap<String,String>> discountmap = new ArrayList<>();
    /**
     * temp_total is only ever added to, in processItems.
     */
    double temp_total = 0, weight = 0, vat = 0, total = 0, total_discount = 0, vatable_sales = 0;
    boolean volume_exist = false;
    String volume_type = "";
    /**
     * Must be set before createDiscountV2 or appendComputationForDiscountPerTotal reach a branch
     * that reads it.
     */
    CouchDiscount couchDiscount;
    ArrayList<Priority> priorities = new ArrayList<>();
    double total_discounted_amount = 0.0;
    double total_discount_amount = 0.0;
    String couchDiscountType="";

    /**
     * Computes discounts before the totals are shown. In per_line_item mode, each item whose sku
     * matches a discount entry gets freshly computed attributes, and then its amount and discount
     * are copied from those attributes. An item that matches no entry must already carry
     * total_discounted_price and total_discount attributes, or the get calls fail. priority_list
     * is empty here, so no raw discount keys are copied into the attributes.
     */
    private void createDiscountV2(){
        List<String> priority_list = new ArrayList<>();

        Timber.d("PRIORITIES : " + new Gson().toJson(priorities));
        Timber.d("CUSTOMER : " + new Gson().toJson(customer));

        switch(couchDiscountType){
            case "per_line_item":


                for (ProductDetailForSO2 item : items) {

                    for (HashMap<String, Object> discount : couchDiscount.getItems()) {

                        if (discount.get("sku").equals(item.getSku())) {
                            item.setAttributes(appendComputationForDiscountPerItem(item, priority_list, discount));
                        }
                    }
                    item.setAmount(item.getAttributes().get("total_discounted_price").toString());
                    item.setDiscount(Double.parseDouble(item.getAttributes().get("total_discount").toString()));
                }

                break;
            case "total_transaction":
                appendComputationForDiscountPerTotal();
                break;
        }


    }

    /**
     * Applies a whole-order volume discount. Each priority name is lower-cased with spaces turned
     * into underscores, so "Volume Discount" matches volume_discount. Quantity and gross total are
     * summed over all items. The discount is a percentage of the gross total: gross 2000 at 5
     * percent gives 100. The row and the totals are applied only when the qualifier is met, for
     * example with amount type and qualifier 1500, leaving a discounted amount of 1900.
     */
    private void appendComputationForDiscountPerTotal(){

        discountmap.clear();

        for (Priority discount : priorities) {

            String discount_name = discount.getCustomer_discount_level_name().toLowerCase().replace(" ","_");

            double qty = 0;
            double gross_total = 0;

            for (ProductDetailForSO2 item : items) {

                qty += item.getQuantity();
                gross_total += (item.getPrice() * item.getQuantity());
            }

            if(volume_exist && discount_name.equals("volume_discount")){

                HashMap<String, String> u_map = new HashMap<String, String>();

                double volume_discount = couchDiscount.getVolume_discount();
                double volume_qualifier = couchDiscount.getVolume_qualifier();

                double new_volume_discount = (volume_discount/100) * gross_total;

                u_map.put("Volume Discount", GeneralUtils.formatMoneyNoCurrency(new_volume_discount));

                if((volume_type.equals("quantity") && qty >= volume_qualifier) || (volume_type.equals("amount") && gross_total >= volume_qualifier)){

                    discountmap.add(u_map);
                    this.total_discount = new_volume_discount;
                    //Computed total discounted price
                    this.total_discounted_amount = gross_total - this.total_discount;
                }

            }
        }
    }

    /**
     * Applies each priority level in order to the running total, so discounts compound. With price
     * 50 and quantity 4 (gross 200), a 10 percent volume level with quantity qualifier 3 takes 20,
     * leaving 180. A following 5 percent level then takes 9, leaving 171, with a total discount of
     * 29. The volume qualifier is checked against the quantity or the undiscounted gross,
     * depending on volume_type.
     */
    private HashMap<String, Object> appendComputationForDiscountPerItem(ProductDetailForSO2 item, List<String> priority_list, HashMap<String, Object> discount){

        HashMap<String, Object> data = new HashMap<>();

        double discount_to_be_deduct = 0, temp_total_discount_amount = 0;
        double qty = item.getQuantity();
        double price = item.getPrice();
        // Both casts need Double values under these keys; a missing key unboxes null and throws
        // NullPointerException.
        double volume_discount = (double) discount.get("volume_discount");
        double volume_qualifier = (double) discount.get("volume_qualifier");
        double gross_amount = price * qty;
        double total_amount = gross_amount;

        Timber.d("volume_discount :" + volume_discount);
        Timber.d("volume_qualifier :" + volume_qualifier);

        for (String key : priority_list) {
            data.put(key, discount.get(key));
        }

        for (Priority priority : priorities){

            String level_name = priority.getCustomer_discount_level_name().toLowerCase().replace(" ", "_");

            if(level_name.equals("volume_discount")){

                if(volume_type.equals("quantity") && qty >= volume_qualifier){

                    discount_to_be_deduct = (volume_discount/100)  * total_amount;
                    total_amount  = total_amount - discount_to_be_deduct;
                    temp_total_discount_amount = temp_total_discount_amount + discount_to_be_deduct;

                    //Append computed discount
                    data.put("volume_discount_amount", discount_to_be_deduct);

                }else if(volume_type.equals("amount") && gross_amount >= volume_qualifier){

                    discount_to_be_deduct = (volume_discount/100)  * total_amount;
                    total_amount  = total_amount - discount_to_be_deduct;
                    temp_total_discount_amount = temp_total_discount_amount + discount_to_be_deduct;

                    //Append computed discount
                    data.put("volume_discount_amount", discount_to_be_deduct);
                }

            }else if(discount.get(level_name) != null){
                discount_to_be_deduct = ((double)discount.get(level_name)/100) * total_amount;
                total_amount  = total_amount - discount_to_be_deduct;
                temp_total_discount_amount = temp_total_discount_amount + discount_to_be_deduct;

                //Append computed discount
                data.put(level_name, discount_to_be_deduct);
            }
        }

        data.put("total_discounted_price", total_amount);
        data.put("total_discount", temp_total_discount_amount);

        // Adds to fragment-wide totals, so they accumulate across items; computeTotalVat2 later
        // resets and recomputes them.
        this.total_discounted_amount = this.total_discounted_amount + total_amount;
        this.total_discount = this.total_discount + temp_total_discount_amount;

        return data;
    }


    /**
     * Arguments are passed by position: name becomes the reference number, payment_type the
     * invoice number and si_number the payment number, with an empty delivery number. The cash,
     * change and discount values must be Doubles for the casts.
     */
    @Override
    public void onCashDialogFinish(HashMap<String, Object> form_values) {
        // The paid cash dialog completes the sale: saved, synced and stock deducted.
        createAndPrintOrder((double) form_values.get("cash"), (double) form_values.get("change"), (double) form_values.get("discount"),
                String.valueOf(form_values.get("name")), String.valueOf(form_values.get("payment_type")), String.valueOf(form_values.get("si_number")), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

        super.onActivityResult(requestCode, resultCode, data);


        // The search activity returns the customer as a JSON string under "customer"; Gson parses
        // it into a map that replaces the current customer.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){

            Timber.d("RESULT ");
            String list = data.getExtras().getString("customer");
            Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
            this.customer = new Gson().fromJson(list,type);

            callCustomerInfo();
        }
    }


    /**
     * Display name preference: company_name, then branch_name, then first and last name.
     * company_name and branch_name must be present, because equals is called directly on their
     * values.
     */
    private void callCustomerInfo(){
        String text = "";

        if(!customer.get("company_name").equals("")){
            text = customer.get("company_name");
        }else if(!customer.get("branch_name").equals("")){
            text = customer.get("branch_name");
        }else{
            text = customer.get("firstname") + " " + customer.get("lastname");
        }

        String address = "";
        if(customer.get("default_address_city") != null && !customer.get("default_address_city").equals("")){
            address = customer.get("default_address_city");
        }else if(customer.get("company_city") != null && !customer.get("company_city").equals("")){
            address = customer.get("company_city");
        }else if (customer.get("default_address") != null && !customer.get("default_address").equals("")){
            address = customer.get("default_address");
        }else{
            address = customer.get("firstname") + " " + customer.get("lastname");
        }

        String full_address = customer.get("default_address");
        customer_name.setText(text);

        if(Constants.SETTINGS_CONFIG != null) {
            boolean address_only = Constants.SETTINGS_CONFIG.labels.directory_address_only;
            boolean address_city =   Constants.SETTINGS_CONFIG.labels.directory_address_city;
        }
    }
}
