/*
 * Shows a summary of the items picked on an earlier screen and submits them as a credit memo, or
 * lists return items when opened with the return_order flag. onCreateView binds the views, then
 * applyBundle loads the fragment arguments into the item lists and the customer map. applyBundle
 * then sets the adapter, fills the customer labels and runs computeTotalVat2 for weight, VAT and
 * total. The Done button asks for confirmation and calls createCreditMemo, which saves the paid
 * rows through CreditMemoUtils and syncs them; CreditMemoUtils reports back through
 * onSuccessSubmitChange, which closes the flow. Picking a customer goes out to
 * CustomerSearchActivity and comes back through onActivityResult, while Add More hands the
 * customer and remarks to ReturnsFragment through its static fields before popping back.
 */
package com.fentenor.superstore.fragment.creditmemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.CouchDiscount;
import com.fentenor.businesspack_db.model.Priority;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.ReturnItem;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.creditmemo.CreditMemo;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.CustomerSearchActivity;
import com.fentenor.superstore.adapter.ReturnItemsAdapter;
import com.fentenor.superstore.adapter.SalesAdapter;
import com.fentenor.superstore.fragment.returns_v2.ReturnsFragment;
import com.fentenor.superstore.utils.CreditMemoUtils;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.S3Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import timber.log.Timber;

/**
 * Implements the callback interfaces of SalesAdapter and CreditMemoUtils; this instance is passed
 * to both, in populateAdapter and in createCreditMemo.
 */
public class CreditMemoSummaryFragment extends Fragment implements View.OnClickListener, SalesAdapter.AdapterCallback, CreditMemoUtils.AdapterCallback {

    /**
     * Request code used when launching CustomerSearchActivity and matched again in
     * onActivityResult.
     */
    public static final int ACTIVITY_CUSTOMER_SELECTION = 1;
    private String TAG = "CreditMemoSummaryFragment";

    private View mView,mFooter, mFooterListDiscount;
    private ListView lvSalesItems;
    private RecyclerView listview_discount;
    private RelativeLayout rel_vat, rel_total;
    private Context context;
    private TextView tv_vat,tv_total, customer_id;
    private EditText customer_name, client_po;
    private CheckBox chk_w_invoice;

    /**
     * Every row shown by the sales adapter, both paid and free; free rows have is_free_item set to
     * true.
     */
    private ArrayList<Sales> salesList = new ArrayList<>();
    /**
     * Free rows only, kept apart so removeOnTheList can drop them by SKU without touching the paid
     * list.
     */
    private ArrayList<Sales> free_list_ctr = new ArrayList<>();
    /**
     * Paid rows only; this is the list createCreditMemo saves, so free rows never reach the saved
     * memo.
     */
    private ArrayList<Sales> list_ctr = new ArrayList<>();

    /**
     * Filled only for the return_order page flag and shown through ReturnItemsAdapter.
     */
    private ArrayList<ReturnItem> returnList = new ArrayList<>();
    private ArrayList<ReturnItem> list_ctr_return = new ArrayList<>();
    Bundle bundle;

    /**
     * Customer fields keyed by name, such as company_name, customer_id and w_sales_invoice; the
     * whole map is replaced after a customer search.
     */
    private HashMap<String, String> customer;

    /**
     * Cancelled in onDestroy when set.
     */
    private Call<HashMap<String, String>> salesResponse;

    private Button btn_add_more ,
                    btn_done,
                    btn_save_draft,
                    btn_delete_order;
    /**
     * pageFlag picks the branch taken by applyBundle, populateAdapter and onDestroy; a non-empty
     * draft_index makes the delete button visible.
     */
    private String draft_index,pageFlag;
    LinearLayout linNoPromo;
    private Cache cache;
    TextView et_remarks;
    RelativeLayout rel_remarks;
    LinearLayout lin_chkbx_so;
    DBHelper dbH;

    private SalesAdapter dataAdapter;
    SalesAdapter freeDataAdapter;

    ReturnItemsAdapter dataReturnAdapter;

    List<HashMap<String,String>> discountmap = new ArrayList<>();

    /**
     * weight holds kilograms added up by computeTotalVat2.
     */
    double temp_total=0.0,weight=0.0;
    /**
     * total mirrors the plain unit amount sum, while vat is derived from the discounted amount
     * instead.
     */
    double vat=0.0,total= 0.0, total_discount = 0.0,vatable_sales=0.0;

    boolean volume_exist = false;
    String volume_type="";
    ArrayList<Priority> priorities = new ArrayList<>();
    double total_discounted_amount =0.0, total_discount_amount = 0.0;
    String couchDiscountType = "";
    CouchDiscount couchDiscount;

    @BindView(R.id.btn_search)
    RelativeLayout btn_search;

    @BindView(R.id.item_weight)
    TextView item_weight;

    @BindView(R.id.lbl_price)
    TextView lbl_price;

    @BindView(R.id.lbl_head1)
    TextView lbl_head1;

    @BindView(R.id.lin_po_number)
    LinearLayout lin_po_number;

    private View orderSummaryLayout;

    public static final String PER_TOTAL = "total_transaction";
    public static final String PER_ITEM = "per_line_item";

    /**
     * Opens the customer search; the chosen customer comes back through onActivityResult under
     * ACTIVITY_CUSTOMER_SELECTION. The slide animation call expects the host to be Main2Activity.
     */
    @OnClick(R.id.btn_search)
    void callCustomerList() {
        Intent intent = new Intent(getActivity(), CustomerSearchActivity.class);
        intent.putExtra("pageFlag", "order_summary");
        startActivityForResult(intent, ACTIVITY_CUSTOMER_SELECTION);
        ((Main2Activity) context).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }

    public CreditMemoSummaryFragment() {

    }

    /**
     * Cancels any outstanding request and, for the credit_memo flow, restores what onCreateView
     * changed on the host: it re-enables the spinner disabled there, sets a static flag on
     * Main2Activity and calls changeTitle(3).
     */
    @Override
    public void onDestroy() {
        if (salesResponse != null) {
            salesResponse.cancel();
        }
        if(pageFlag.equals("credit_memo")) {
            Main2Activity.isFromOrderSummary = true;

            ((Main2Activity) context).enableNDisableRetWsSpinner(true);
            ((Main2Activity) context).changeTitle(3);
        }

        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // context comes from the container, so the later casts to Main2Activity rely on the
        // fragment being placed inside that activity.
        mView = inflater.inflate(R.layout.fragment_credit_memo_summary, container, false);
        context = container.getContext();
        // Binds the @BindView fields and the btn_search click handler; those fields are null
        // before this call.
        ButterKnife.bind(this, mView);
        cache = Cache.getInstance(getActivity());

        bundle = getArguments();
        dbH = new DBHelper(Constants.getMPID(),context);

        ((Main2Activity)context).enableNDisableRetWsSpinner(false);
        mFooterListDiscount = ((Activity) getActivity()).getLayoutInflater().inflate(R.layout.footer_orer_summary, null);
        mFooter = ((Activity) getActivity()).getLayoutInflater().inflate(R.layout.footer_order_summary, null);
        lvSalesItems    = mView.findViewById(R.id.lvorderSummary);
        // The discount footer has its subtotal row hidden and is attached before applyBundle calls
        // populateAdapter, which sets the list's adapter.
        mFooterListDiscount.findViewById(R.id.rel_subtotal).setVisibility(View.GONE);
        lvSalesItems.invalidate();
        lvSalesItems.addFooterView(mFooterListDiscount);
        listview_discount    = mView.findViewById(R.id.listview_discount);
        linNoPromo = mView.findViewById(R.id.linNoPromo);
        customer_name = mView.findViewById(R.id.customer_name);
        customer_id = mView.findViewById(R.id.customer_id);
        tv_vat = mView.findViewById(R.id.tv_vat);
        tv_total = mView.findViewById(R.id.tv_total);
        rel_vat = mView.findViewById(R.id.rel_vat);
        rel_total = mView.findViewById(R.id.rel_total);
        chk_w_invoice = mView.findViewById(R.id.chk_w_invoice);
        rel_remarks = mView.findViewById(R.id.rel_remarks);
        et_remarks = mView.findViewById(R.id.tv_remarks);
        lin_chkbx_so = mView.findViewById(R.id.lin_chkbx_so);
        btn_add_more = mView.findViewById(R.id.btn_add_more);
        btn_done = mView.findViewById(R.id.btn_done);
        btn_save_draft = mView.findViewById(R.id.btn_save_draft);
        btn_delete_order = mView.findViewById(R.id.btn_delete_order);
        orderSummaryLayout=mView.findViewById(R.id.order_summary_layout);
        LinearLayout linSubTotal = mView.findViewById(R.id.linSubtotal);

        linSubTotal.setVisibility(View.GONE);

        btn_done.setOnClickListener(this);
        btn_add_more.setOnClickListener(this);
        btn_save_draft.setOnClickListener(this);
        btn_delete_order.setOnClickListener(this);

        client_po = mView.findViewById(R.id.client_po);

        chk_w_invoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });

        // Without arguments, pageFlag, the lists and the customer stay unset, so nothing is
        // populated.
        if(bundle != null){
            applyBundle();
        }

        // Visibility of the PO number row follows the settings config flag.
        if (Constants.SETTINGS_CONFIG.edittext.po_number_booking) {
            lin_po_number.setVisibility(View.VISIBLE);
        } else {
            lin_po_number.setVisibility(View.GONE);
        }
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        linNoPromo.setVisibility(View.GONE);

    }

    /**
     * Reads pageFlag first because it picks the branch, then the item map under "HashMap", the
     * remarks and the customer under "bundle_customer". callCustomerInfo and the w_sales_invoice
     * check read the customer map directly, so that argument has to be present. populateAdapter
     * runs once the lists are full, and computeTotalVat2 runs last so the totals cover every row,
     * free ones included.
     */
    private void applyBundle(){
        pageFlag = bundle.getString("pageFlag");

        switch (pageFlag){

            // Return flow: hides the save, VAT, total and price views and copies each return item
            // into both return lists.
            case"return_order":
                btn_save_draft.setVisibility(View.GONE);
                rel_vat.setVisibility(View.GONE);
                rel_total.setVisibility(View.GONE);
                lbl_price.setVisibility(View.GONE);
                ((Main2Activity)context).changeTitle(17);
                lbl_head1.setText("Return Summary");

                HashMap<String, ReturnItem> tmp_item = (HashMap<String, ReturnItem>) bundle.getSerializable("HashMap");

                Timber.d("RETURN JSON :" + new Gson().toJson(tmp_item));

                // Rows appear in HashMap iteration order, not in the order the items were picked.
                for(HashMap.Entry<String, ReturnItem> entry : tmp_item.entrySet()) {
                    ReturnItem ri = entry.getValue();
                    Timber.d("Return Item : " + ri);
                    returnList.add(ri);
                    list_ctr_return.add(ri);

                }
                break;
            // Any other flag, credit_memo included, is treated as a sales list; draft_index is
            // read only in this branch.
            default:
                Timber.d( "applyBundle>>>pageFlag\t"+pageFlag);
                btn_save_draft.setVisibility(View.GONE);
                rel_vat.setVisibility(View.GONE);

                HashMap<String, Sales> tmp = (HashMap<String, Sales>) bundle.getSerializable("HashMap");
                draft_index = bundle.getString("draft_index");

                Timber.d("SALES JSON :" + new Gson().toJson(tmp));

                for(HashMap.Entry<String, Sales> entry : tmp.entrySet()) {
                    Sales sales = entry.getValue();
                    Timber.d("SALES : " + sales);
                    salesList.add(sales);
                    list_ctr.add(sales);
                }

                // Free items come in a separate map; each one is flagged as free and added to
                // salesList but not to list_ctr, so it is shown but not saved by createCreditMemo.
                if (bundle.getSerializable("free_list_ctr") != null) {
                    HashMap<String, Sales> tmp_free_tem = (HashMap<String, Sales>) bundle.getSerializable("free_list_ctr");

                    for(HashMap.Entry<String, Sales> entry : tmp_free_tem.entrySet()) {
                        Sales sales = entry.getValue();
                        sales.setIs_free_item(true);
                        salesList.add(sales);
                        free_list_ctr.add(sales);
                    }
                }
                break;
        }


        if(bundle.getString("remarks") != null){
            et_remarks.setText(bundle.getString("remarks"));
        }

        customer = (HashMap<String, String>) bundle.getSerializable("bundle_customer");

        populateAdapter(true);
        callCustomerInfo();

        // Delete is shown only when a non-empty draft_index was passed.
        if (draft_index == null || draft_index.equals("")) {
            btn_delete_order.setVisibility(View.GONE);
        } else {
            btn_delete_order.setVisibility(View.VISIBLE);
        }

        // A missing or empty w_sales_invoice value ticks the checkbox; any other value hides the
        // VAT row.
        if ((customer.get("w_sales_invoice") == null || customer.get("w_sales_invoice").equals(""))) {
            chk_w_invoice.setChecked(true);
        } else {
            rel_vat.setVisibility(View.GONE);
        }

        computeTotalVat2();
    }

    /**
     * The display name takes company_name, then branch_name, then "first last" when both parts are
     * non-empty, else empty; for example, an empty company_name with branch_name "Main" gives
     * "Main". The address label takes default_address_city, then company_city, then
     * default_address, and falls back to the person's name. In the credit_memo flow a
     * customer_name entry, which btn_add_more fills from the typed name, overrides the computed
     * name. When both label flags are on, the city-based address wins because it is set second.
     */
    private void callCustomerInfo(){
        String custName  = (!customer.get("company_name").equals("") ? customer.get("company_name") : (!customer.get("branch_name").equals("") ? customer.get("branch_name") : (!customer.get("firstname").equals("") && !customer.get("lastname").equals("") ? customer.get("firstname") + " " + customer.get("lastname") : "")));
        String address = (customer.get("default_address_city") != null && !customer.get("default_address_city").equals("") ? customer.get("default_address_city") : (customer.get("company_city") != null && !customer.get("company_city").equals("") ? customer.get("company_city") : (customer.get("default_address") != null && !customer.get("default_address").equals("") ? customer.get("default_address") : customer.get("firstname") + " " + customer.get("lastname"))));
        String address_only = customer.get("default_address");

        customer_name.setText(custName);
        if(customer != null && customer.containsKey("customer_name") && pageFlag.equals("credit_memo")){
            customer_name.setText(customer.get("customer_name"));
        }

        if(Constants.SETTINGS_CONFIG != null){
            if (Constants.SETTINGS_CONFIG.labels.directory_address_only) {
                customer_id.setText(address_only);
            }
            if (Constants.SETTINGS_CONFIG.labels.directory_address_city) {
                customer_id.setText(address);
            }
        }
    }

    /**
     * Loops once over salesList. tv_total shows the plain sum of each row's unit_amt, not
     * multiplied by quantity. VAT comes from total_discounted_amount: rows with attributes add
     * their total_discounted_price entry, and rows without attributes add qty × price. VAT is
     * 0.12/1.12 of that amount; for example, qty 3 at 10.00 with no attributes gives 30.00 and a
     * VAT of 30/1.12×0.12 ≈ 3.21. Quantity, price and unit_amt must parse as numbers or a
     * NumberFormatException is thrown.
     */
    public void computeTotalVat2() {
        double sum = 0.0;
        total_discounted_amount = 0.0;
        total_discount = 0.0;
        double volume_discount_amount = 0.0, item_level_discount = 0.0;

        for (Sales sales : salesList) {
            int qty = Integer.parseInt(sales.getQuantity());

            //OVERALL TOTAL
            sum = sum + Double.parseDouble(sales.getUnit_amt());

            //WEIGHT
            if (sales.getWeight() != null && sales.getWeight_unit() != null) {
                // Each item's weight is converted to kilograms and then multiplied by quantity.
                // For example, qty 2 at 500 gram adds 2 × 0.5 = 1.0 kg, and 2.20462 pound adds
                // about 1.0 kg per unit. Units other than pound, gram and kilogram add nothing.
                Double itemWeight = (!sales.getWeight().equals("") && sales.getWeight() != null) ? Double.parseDouble(sales.getWeight().toString()) : 0 ;

                Timber.d("wt :" + itemWeight);
                if (sales.getWeight_unit().equals("pound")) {
                    weight += (qty * (itemWeight/2.20462));
                } else if (sales.getWeight_unit().equals("gram")) {
                    weight += (qty * (itemWeight/1000));
                } else if (sales.getWeight_unit().equals("kilogram")) {
                    weight += (qty * itemWeight);
                }
                Timber.d("weight :" + weight);
            }

            //TOTAL & UNIT DISCOUNT
            if (sales.getAttributes() != null) {
                Map<String, Object> map = sales.getAttributes();

                // Attribute entries fall into three groups: volume discount, discounted total, and
                // the rest, which is counted as item-level discount except for the two
                // total_discount keys and null values. The first two groups are cast straight to
                // double, so they must be stored as Double values.
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if(key.equals("volume_discount_amount")) {
                        volume_discount_amount += (double) entry.getValue();
                    }else if(key.equals("total_discounted_price")){
                        total_discounted_amount += (double) entry.getValue();
                    } else {
                        if (!key.equals("total_discount") && !key.equals("txt_total_discount") && !key.equals("total_discounted_price") && entry.getValue() != null) {
                            item_level_discount += Double.parseDouble(String.valueOf(entry.getValue()));
                        }
                    }
                }

            }else{
                total_discounted_amount += (qty * Double.parseDouble(sales.getPrice()));
            }

        }

            vat = (total_discounted_amount/1.12 * 0.12);

        total = sum;
        // total_discount combines the volume discount and the item-level discount summed above.
        total_discount = volume_discount_amount + item_level_discount;

        item_weight.setText("TOTAL WEIGHT: " + String.valueOf(GeneralUtils.round(weight,2)) + " kg");

        tv_vat.setText(GeneralUtils.formatMoney(vat));
        tv_total.setText(GeneralUtils.formatMoney(sum));
    }

    private void applyOnViewAndObject(){

    }

    /**
     * Shows a progress dialog that onSuccessSubmitChange later dismisses. The payload amount is
     * total, the unit_amt sum from computeTotalVat2, and the customer name is read from the edit
     * text, so a typed name is sent even without a selected customer. saveCreditMemoToDB stores
     * the list_ctr rows (free rows are excluded) and returns the saved memo, which syncCreditMemo
     * then sends; the fragment is notified through the CreditMemoUtils callback.
     */
    private void createCreditMemo(){

        String message = "Sending credit memo,\n Please wait.";
        ProgressDialogUtils.showDialog(message, context);

        HashMap<String, String> temp_obj = new HashMap<>();

        double m_total = total;

        temp_obj.put("amount", String.valueOf(m_total));
        temp_obj.put("customer_id", customer.get("customer_id"));
        temp_obj.put("customer_name", String.valueOf(customer_name.getText()));

        temp_obj.put("remarks", et_remarks.getText().toString());
        // store_id comes from the shared cache.
        temp_obj.put("store_id", cache.getString("store_id"));

        if(customer.get("customer_id") != null && String.valueOf(customer.get("customer_id")).equals("")) {
            temp_obj.put("customer_id", "");

        }

        Timber.d("JSON ON SUBMIT:"+new Gson().toJson(temp_obj));

        CreditMemoUtils cmu = new CreditMemoUtils(getActivity(), this);
        CreditMemo lastID = cmu.saveCreditMemoToDB(list_ctr, temp_obj);
        cmu.syncCreditMemo(lastID, null);
    }

    /**
     * Builds a new adapter over the current list on each call, choosing ReturnItemsAdapter or
     * SalesAdapter by pageFlag.
     */
    private void populateAdapter(boolean clear) {

        switch (pageFlag){

            case "return_order":
                dataReturnAdapter = new ReturnItemsAdapter(context, R.layout.list_order_summary, returnList);
                lvSalesItems.setAdapter(dataReturnAdapter);
                break;
            default:
                dataAdapter = new SalesAdapter(context, R.layout.list_order_summary, salesList, "creditmemo", this);
                lvSalesItems.setAdapter(dataAdapter);
                break;
        }
    }

    /**
     * Looks up the row by position in salesList and tells ReturnsFragment to drop it from its own
     * selection. It then removes only the first entry with the same SKU from free_list_ctr or
     * list_ctr, depending on the row's free flag, so with duplicate SKUs just one entry goes.
     * salesList itself is not changed here.
     */
    public void removeOnTheList(int position) {
        Sales tmp_sales = salesList.get(position);
        boolean isFreeItem = tmp_sales.getIs_free_item();

        ReturnsFragment.Companion.deleteFromSummary(tmp_sales);

        if(isFreeItem){
            for (int i = 0; i < free_list_ctr.size(); i++) {
                if (free_list_ctr.get(i).getSku().equals(tmp_sales.getSku())) {
                    free_list_ctr.remove(i);
                    break;
                }

            }
        }else{
            for (int i = 0; i < list_ctr.size(); i++) {
                if (list_ctr.get(i).getSku().equals(tmp_sales.getSku())) {
                    list_ctr.remove(i);
                    break;
                }
            }
        }

    }

    public void callEditSummaryItem(ProductDetailForSO2 item, int position) {

    }

    public void callRefreshFragment(int from) {
    }

    /**
     * Add More passes the customer back through ReturnsFragment's static fields. When no
     * customer_id is selected, a map holding just the typed name is created or updated so the name
     * survives the pop, and the remarks go the same way. Done checks the config rule that requires
     * a customer name, then asks for confirmation before submitting.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_add_more:
                if (customer != null && customer.get("customer_id") != null && !customer.get("customer_id").equals("")) {
                    ReturnsFragment.customer = customer;
                } else {
                    if (customer == null) {
                        customer = new HashMap<>();
                    }
                    customer.put("customer_name", customer_name.getText().toString());
                    ReturnsFragment.customer = customer;
                }
                ReturnsFragment.remarks = et_remarks.getText().toString();
                // Returns to the fragment underneath, which can then read the static fields set
                // just above.
                getFragmentManager().popBackStack();
                break;
            case R.id.btn_done:

                if (Constants.SETTINGS_CONFIG.buttons.return_required_customer && customer_name.getText().toString().equals("")) {
                    Toast.makeText(context,"Customer Name is empty",Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Confirmation")
                            .setMessage("Are you sure you want to Continue?")
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    createCreditMemo();
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
                break;
        }
    }

    /**
     * Waits 2 seconds on a Handler bound to the calling thread's Looper. It then shows the success
     * toast, closes the progress dialog opened by createCreditMemo and pops the back stack up to
     * and including the "CreditMemoFragment" entry.
     */
    @Override
    public void onSuccessSubmitChange() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, R.string.m_return, Toast.LENGTH_SHORT).show();

                ProgressDialogUtils.dismissDialog();
                ((Main2Activity) context).getSupportFragmentManager().popBackStack("CreditMemoFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }, 2000);
    }

    /**
     * Only RESULT_OK from the customer search is handled, so a cancelled search keeps the previous
     * customer. The JSON string returned under "customer" is parsed into a new map that replaces
     * the old one, and the labels are refreshed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case ACTIVITY_CUSTOMER_SELECTION:
                if(resultCode == Activity.RESULT_OK){
                    String customer_json = data.getExtras().getString("customer");

                    java.lang.reflect.Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
                    Gson gson = new Gson();
                    customer = gson.fromJson(customer_json, type);

                    Timber.d("onActivityResult>>>customer\t"+new Gson().toJson(customer));

                    callCustomerInfo();
                }
                break;
        }
    }

    /**
     * Uploads the file whose path is stored under po_attachment to S3, keyed by "survey/" plus the
     * last path segment; for example, "/sdcard/po/a.jpg" becomes "survey/a.jpg". After the upload
     * it stores the given name under signed_by, and onPostExecute closes the progress dialog.
     */
    private class uploadToServer extends AsyncTask<Void, Void, String>
    {
        String  name;
        public uploadToServer(String path, String name) {
            this.name = name;
        }

        @Override
        protected void onPostExecute(String result) {
            ProgressDialogUtils.dismissDialog();
            super.onPostExecute(result);
        }

        @Override
        protected String doInBackground(Void... params) {
            String attachment = customer.get("po_attachment");
            String[] filename = attachment.toString().split("/");

            AmazonS3Client s3 = S3Util.getS3Client(context);
            File file = new File(String.valueOf(attachment));
            Timber.d("pathfile :" + filename[filename.length -1]);
            s3.putObject(new PutObjectRequest("thepack-images", "survey" + "/" + filename[filename.length -1], file));
            Timber.d("Upload Done. " + file.getName());
            customer.put("signed_by", name);

            return null;
        }
    }
}
