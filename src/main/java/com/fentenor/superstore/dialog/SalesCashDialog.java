/*
 * Runs the payment step of a sale in a dialog that the hosting Fragment configures through
 * setAmount, setCustomerHash, setName and related setters before calling show. The cashier can
 * enter cash and a discount, and can apply loyalty points, vouchers, pacoins loans and promo
 * discounts. The shared fields subamount, total_amount and amount, together with the total_*
 * deductions, are kept in step by setAmount, the discount watcher and computeLess, and
 * computeChange derives the change from amount. Codes typed into two scan fields are debounced and
 * then sent either to EpayUtils for a QR payment or to CustomerApiUtils for a customer lookup,
 * whose result applyCustomer turns into visible cards and prefilled deductions. On confirmation,
 * donePopup assembles a map of totals, a payments list, redistributed vouchers and promos, and the
 * customer, and passes it to the host through DialogCallback.
 */
package com.fentenor.superstore.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.model.promo.Promo;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DirectoryReycleViewAdapter;
import com.fentenor.superstore.e_pay.EpayUtils;
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher;
import com.fentenor.superstore.utils.DecimalDigitsInputFilterUtils;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils;
import com.fentenor.superstore.widget.TabSwitchButton;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Receives QR payment results through EpayOnresult and customer lookups through customerApiResult,
 * so both helpers are built with this dialog as their callback.
 */
public class SalesCashDialog extends Dialog implements EpayUtils.EpayUtilsCallback,CustomerApiUtils.CustomerApiUtilsCallBack {

    /**
     * The constructor sets this to true only when the cache holds a non-empty merchant_id. Tab
     * switching consults it when deciding whether to show the e-payment row again.
     */
    private  boolean allowEpay = false;
    @BindView(R.id.cash) EditText cashTxt;
    @BindView(R.id.change) TextView changeTxt;
    @BindView(R.id.total_amt) TextView totalAmtTxt;
    @BindView(R.id.subtotal) TextView subtotal;
    @BindView(R.id.done_for_pickup) Button done_for_pickup;
    @BindView(R.id.done_for_delivery) Button done_for_delivery;
    @BindView(R.id.generate_qr) Button generate_qr;
    @BindView(R.id.ok_qr) Button ok_qr;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.number) TextView number;
    @BindView(R.id.switch_loyalty) Switch switch_loyalty;
    @BindView(R.id.switch_voucher) Switch switch_voucher;
    @BindView(R.id.rel_cash) LinearLayout rel_cash;
    /**
     * Shows the total of all deductions that computeLess writes. Both done handlers treat
     * non-empty text here as a value entered on the first tab.
     */
    @BindView(R.id.txt_less) TextView txt_less;
    @BindView(R.id.breakdown_less) LinearLayout breakdown_less;
    @BindView(R.id.txt_promo_less) TextView txt_promo_less;

    @BindView(R.id.lin_promo_less) LinearLayout lin_promo_less;

    @BindView(R.id.lin_voucher_info) LinearLayout lin_voucher_info;
    @BindView(R.id.lin_loyalty_info) LinearLayout lin_loyalty_info;

    /**
     * Although it is bound as a TextView, this is the editable discount field. Its text changes
     * drive onTextChangeddiscount.
     */
    @BindView(R.id.discount)
    TextView txtdiscount;
    /**
     * Debounces text typed into scan_code. It is created and activated in setupScan.
     */
    private MutableWatcher mWatcher;

    @BindView(R.id.scan_code) EditText scan_code;
    @BindView(R.id.spinner_terms) Spinner spinner_terms;
    @BindView(R.id.lin_si) LinearLayout lin_si;
    @BindView(R.id.lin_epayments) LinearLayout lin_epayments;
    @BindView(R.id.rel_discount) LinearLayout rel_discount;

    @BindView(R.id.lin_switchtabs)
    LinearLayout lin_switchtabs;
    @BindView(R.id.tabswitch_tab)
    TabSwitchButton tabswitch_tab;

    @BindView(R.id.card_pacoins) MaterialCardView cardPacoins;
    @BindView(R.id.card_loyalty) MaterialCardView cardLoyalty;
    @BindView(R.id.card_voucher) MaterialCardView cardVoucher;
    @BindView(R.id.tv_loyalty_code) TextView tv_loyalty_code;
    @BindView(R.id.tv_pacoins_amount_mega) TextView tv_pacoins_amount_mega;
    @BindView(R.id.tv_pacoins_amount_mega_loyalty) TextView tv_pacoins_amount_mega_loyalty;
    @BindView(R.id.tv_pacoins_amount_mega_voucher) TextView tv_pacoins_amount_mega_voucher;
    @BindView(R.id.voucher) TextView voucher;
    @BindView(R.id.img_voucher) ImageView img_voucher;
    @BindView(R.id.lin_pacredit) LinearLayout linPacredit;
    @BindView(R.id.lin_loyalty) LinearLayout lin_loyalty;

    @BindView(R.id.rel_change) LinearLayout rel_change;
    @BindView(R.id.scan_code_loyalty) EditText scan_code_loyalty;
    /**
     * Holds the number of loyalty points to apply. applyCustomer fills it with the customer's
     * points and clamps any edit to that maximum, and computeLess reads it on SalesEntryFragment.
     */
    @BindView(R.id.text_loyalty_apply) EditText text_loyalty_apply;
    @BindView(R.id.loyalty_points) TextView loyalty_points;
    private MutableWatcher mWatcher_loyalty;
    /**
     * Kept as a field so that applyCustomer can remove the previous listener before adding a new
     * one when a customer is looked up more than once.
     */
    private TextWatcher loyaltyApplyWatcher;

    @BindView(R.id.si_number) EditText si_number;

    @BindView(R.id.voucherCount) TextView voucherCount;

    /**
     * The hosting Fragment, cast in the constructor. It receives the finished payment map,
     * cancellation and QR generation requests.
     */
    private DialogCallback callback;
    /**
     * The net amount still due after the discount and every applied deduction. computeLess floors
     * it at 0, and computeChange and the payment map both use it.
     */
    private double amount = 0;
    /**
     * The subtotal minus the manual discount. It is the base that computeLess subtracts loyalty,
     * voucher, loan and promo amounts from, and it is not reduced by them.
     */
    private double total_amount = 0;
    /**
     * The last cash value passed to computeChange. The done handlers compare it with amount to
     * detect an underpayment.
     */
    private double cash = 0;
    private double change;
    private double discount;
    /**
     * The customer name used to validate underpayments. It stays empty until setName or a customer
     * lookup fills it, and an empty value blocks submitting when cash is less than amount.
     */
    private String sname = "";
    private String scontact;
    /**
     * Updated with the text of the selected spinner entry each time a term is chosen.
     */
    private String payment_terms = "Cash";
    /**
     * A UUID created once per dialog. It is sent with QR generation requests and returned by
     * getSID.
     */
    public String S_ID  = "";
    private EpayUtils epayUtils;
    /**
     * The simple class name of the hosting Fragment. The values ExtruckSalesEntry2 and
     * SalesEntryFragment select different deduction and display rules throughout the class.
     */
    private String pageFlag = "";
    /**
     * Maps a trade_state string from EpayUtils to a string resource id. showMessageStatus looks up
     * this map to pick the toast text.
     */
    private HashMap<String,Integer> mapInfo = new HashMap<>();
    /**
     * The loyalty amount applied by the last computeLess run. It is written into the final map
     * and, when positive, becomes a loyalty payment entry.
     */
    private double total_loyalty = 0;
    private Customer customer;
    /**
     * Remembers capped per-kind amounts under the keys loyalty and pacoins between computeLess
     * runs, so a value that was already limited is reused instead of being recomputed from the
     * customer record. Unchecking a card removes its key.
     */
    private HashMap<String, Double> payments = new HashMap<>();
    /**
     * Collects a snapshot of payments each time computeLess caps an over-deduction.
     */
    private List<HashMap<String, Double>> arr_payments = new ArrayList<>();
    private CustomerApiUtils customerApiUtils;
    private Handler mHandler;
    /**
     * String values supplied by setCustomerHash, such as customer_code, total_loyalty,
     * total_voucher, total_loan, total_promo_discount, vouchers, promos and payments. Numeric
     * entries are compared as text, and 0.00, 0.0 or empty count as absent.
     */
    private HashMap<String, String> customerHash = new HashMap<>();

    /**
     * Keys into mapInfo. They match the trade_state values that EpayUtils reports.
     */
    private String TRADE_SUCCESS = "SUCCESS";
    private String TRADE_REFUND = "REFUND";
    private String TRADE_NOTPAY = "NOTPAY";
    private String TRADE_CLOSED = "CLOSED";
    private String TRADE_REVOKED = "REVOKED";
    private String TRADE_USERPAYING = "USERPAYING";
    private String TRADE_PAYERROR = "PAYERROR";
    private String TRADE_NETWORK_ERR = "NETWORK ERROR";

    /**
     * setupScan passes these exact fields to MutableWatcher, and its afterTextChanged compares
     * against ACTION_EPAY to choose between the QR task and the loyalty task.
     */
    private String ACTION_EPAY = "epay";
    private String ACTION_LOYALTY = "loyalty";
    /**
     * The amount exactly as passed to setAmount, rounded to two decimals. The discount watcher
     * rebuilds amount and total_amount from it.
     */
    private double subamount = 0;
    /**
     * A reference to this dialog that scanTask can hand to EpayUtils.confirmQr from inside its
     * anonymous Runnable.
     */
    private SalesCashDialog salesCashDialog;
    private double total_voucher = 0;

    /**
     * The pacoins loan amount applied by the last computeLess run. It is sent as a loan payment
     * entry when positive.
     */
    private double total_loan = 0;
    private Cache cache;
    /**
     * The promo discount applied by the last computeLess run. recreatePromoForpayments spreads it
     * across the promos.
     */
    private double total_promo_discount = 0;
    private InputMethodManager inputMethodManager;

    /**
     * Throws ClassCastException when the fragment does not implement DialogCallback. The layout
     * must contain every bound view, because ButterKnife binds them here.
     */
    public SalesCashDialog(Context context, Fragment fragment) {
        super(context);
        // Android requires window features to be requested before setContentView. Calling it after
        // would throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sales_cash);
        // Binding has to come after setContentView so the views exist. Every later line in the
        // constructor uses the bound fields.
        ButterKnife.bind(this);


        try {
            callback = (DialogCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement callback.");
        }

        // Fills mapInfo before EpayUtils is created, so the first trade_state it reports can
        // already be mapped to a message.
        callInitmapInfo();
        S_ID  =  GeneralUtils.createUUID();
        mHandler = new Handler();
        // EpayUtils reports back through EpayOnresult on this dialog.
        epayUtils = new EpayUtils(context,this);
        // Only the simple class name is kept. Renaming a host Fragment class would change which
        // branches run.
        pageFlag = fragment.getClass().getSimpleName();
        cache = Cache.getInstance(context);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                R.array.terms, android.R.layout.simple_spinner_item);
        // Apply the adapter to the spinner
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_terms.setAdapter(adapter);

        spinner_terms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Timber.d("VALUE" + view.getTag());
                Timber.d("VALUE" + spinner_terms.getSelectedItem().toString());
                // Any term whose text contains "days", in any case, hides the cash and change
                // rows. Every other term shows them again.
                if(spinner_terms.getSelectedItem().toString().toLowerCase().contains("days")){
                    Timber.d("DAYS!!!!");
                    rel_cash.setVisibility(View.GONE);
                    rel_change.setVisibility(View.GONE);
                } else {
                    Timber.d("CASH");
                    rel_cash.setVisibility(View.VISIBLE);
                    rel_change.setVisibility(View.VISIBLE);
                }
                payment_terms = spinner_terms.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Index 0 is the first label and index 1 the second. The done handlers and donePopup test
        // getSelectedButtonIndex against these indexes.
        tabswitch_tab.addButtons("BAYAD","UTANG");
        tabswitch_tab.setOnClickListener(new TabSwitchButton.OnClickListenerSegmentedButton() {
            @Override
            public void onClick(int selectedButtonIndex) {
                // Switching tabs always discards the cash and change figures. Index 1 also clears
                // the cash text and moves focus to the discount field.
                cash = 0;
                change = 0;
                name.setError(null);
                if(selectedButtonIndex == 1){
                    //utang
                    if(!allowEpay) {
                        lin_epayments.setVisibility(View.GONE);
                    }
                    rel_cash.setVisibility(View.GONE);
                    rel_change.setVisibility(View.GONE);
                    cashTxt.setText("");
                    txtdiscount.requestFocus();
                    showSoftInput();
                } else{
                    //bayad
                    if(allowEpay) {
                        lin_epayments.setVisibility(View.VISIBLE);
                    }
                    rel_cash.setVisibility(View.VISIBLE);
                    rel_change.setVisibility(View.VISIBLE);
                    cashTxt.requestFocus();
                }
            }
        });



        // When the cached company name contains a certain text, the manual discount row is hidden.
        if(cache.getString("company").toLowerCase().contains("selecta")){
            rel_discount.setVisibility(View.GONE);
        }


        // The e-payment row starts hidden and is shown only when a non-empty merchant_id is
        // cached. allowEpay records the outcome for tab switching.
        lin_epayments.setVisibility(View.GONE);
        if(cache.getString("merchant_id") != null  && !cache.getString("merchant_id").equals("")){
            Timber.d(">>>>>>>>> show paymenst " + cache.getString("merchant_id"));
            Timber.d(">>>>>>>>> show paymenst" );
            allowEpay = true;
            lin_epayments.setVisibility(View.VISIBLE);
        } else{
            allowEpay = false;
            lin_epayments.setVisibility(View.GONE);
        }


        salesCashDialog = this;

        setupScan();

        // When the sales_man policy is the text "true", only one submit button remains. It still
        // submits with delivery "no".
        if(PolicyChecker.getPolicy().getSales_man() != null && PolicyChecker.getPolicy().getSales_man().equals("true")){
            done_for_delivery.setVisibility(View.GONE);
            done_for_pickup.setText("Submit");
        }

        initOnclick();

        // Created last and bound to the host's context. customerApiResult and
        // customerPromoApiResult receive its results.
        customerApiUtils = new CustomerApiUtils(fragment.requireContext(),this);
    }

    /**
     * matches() must cover the whole text, so the pattern catches one or more zeros followed by
     * exactly one digit. For example "05" or "00" is cleared. "0", "50" and "0012" instead go to
     * computeChange.
     */
    @OnTextChanged(R.id.cash)
    void onTextChanged(CharSequence s) {
        if(s.toString().matches("[0]+[0-9]")){
            cashTxt.setText("");
        } else
            computeChange(GeneralUtils.getDoubleVal(s.toString()));
    }

    /**
     * Recomputes from subamount every time, which drops previously applied deductions. Each
     * checked card is then re-applied below. For example, a subamount of 500 with a discount of 50
     * gives amount and total_amount of 450 before deductions.
     */
    @OnTextChanged(R.id.discount)
    void onTextChangeddiscount(CharSequence s) {
        if(s.toString().matches("[0]+[0-9]")){
            txtdiscount.setText("");
        } else{
            discount = GeneralUtils.getDoubleVal(s.toString());
            amount = subamount - discount;
            total_amount = subamount - discount;
            totalAmtTxt.setText(GeneralUtils.formatMoneyNoCurrency(amount));
            // Change is refreshed only when some cash other than "0" has been entered. Because
            // this runs before the negative check, a too-large discount can briefly set change
            // from a negative amount.
            if(!cashTxt.getText().toString().equals("") && !cashTxt.getText().toString().equals("0")) {
                computeChange(GeneralUtils.getDoubleVal(cashTxt.getText().toString()));
            }
            // A discount larger than the subtotal is rejected. For example, 600 against 500 resets
            // discount to 0, restores the subtotal as amount and total_amount, clears the field
            // and shows an error.
            if(amount < 0){
                discount = 0;
                amount = subamount;
                total_amount = subamount;
                txtdiscount.setText("");
                txtdiscount.setError("Must be less than or equals total amt");
                totalAmtTxt.setText(String.valueOf(GeneralUtils.formatMoneyNoCurrency(subamount)));
            }

            // A prefilled promo discount is shown again and applied with no card and on_discount
            // true, so computeLess can cap the promo itself.
            if(customerHash.containsKey("total_promo_discount") && customerHash.get("total_promo_discount") != null && !customerHash.get("total_promo_discount").equals("0.00") && !customerHash.get("total_promo_discount").equals("0.0") && !customerHash.get("total_promo_discount").equals("")){
                breakdown_less.setVisibility(View.VISIBLE);
                lin_promo_less.setVisibility(View.VISIBLE);
                txt_promo_less.setText(GeneralUtils.formatMoneyNoCurrency(Double.parseDouble(customerHash.get("total_promo_discount"))));
                Timber.d(">>>>> total_promo_discount");
                computeLess(null,cardLoyalty.isChecked(),cardVoucher.isChecked(),cardPacoins.isChecked(),true);
            }


            // computeLess calls run one after another, and each reads the amount left by the
            // previous one. The card states are passed as they are at each call.
            if(cardLoyalty.isChecked()){
                //recompute again the loyalty and subtract again sa new discount amount
                computeLess(cardLoyalty,cardLoyalty.isChecked(),cardVoucher.isChecked(),cardPacoins.isChecked(),false);
                txtdiscount.setEnabled(true);
                cardLoyalty.setChecked(true);
            }
            if(cardVoucher.isChecked()){
                computeLess(cardVoucher,cardLoyalty.isChecked(),cardVoucher.isChecked(),cardPacoins.isChecked(),false);
                txtdiscount.setEnabled(true);
            }
            if(cardPacoins.isChecked()){
                computeLess(cardPacoins,cardLoyalty.isChecked(),cardVoucher.isChecked(),cardPacoins.isChecked(),false);
                txtdiscount.setEnabled(true);

            }
        }

    }

    @OnClick(R.id.generate_qr)
    void genQr(){
        // QR generation needs something still due. Both the net amount and the base after discount
        // must be positive.
        if(amount <= 0 || total_amount <= 0){
            Toast.makeText(getContext() , "Amount Already (" + amount + ")",Toast.LENGTH_SHORT).show();
        } else{
            HashMap<String,Object> map = new HashMap<>();
            map.put("sid", S_ID);
            map.put("amount",amount);
            callback.callGenerateQrActivity(map);
        }

    }

    @OnClick(R.id.cancel_btn)
    void cancelBtn(){
        // While EpayUtils holds a non-empty nonce, cancelling is routed through its confirmation.
        // Otherwise the dialog closes and the host is told.
        if(!epayUtils.getNonce_str().equals("")){
            epayUtils.confirmCancel();
        } else{
            dismiss();
            callback.onCancelDialog();
        }

    }

    @OnClick(R.id.done_for_pickup)
    void callDonePickup(){
        // On tab 0 at least one of cash, deductions or discount must have text. On either tab, a
        // customer name is required whenever cash is less than amount. For example, amount 300
        // with cash 200 and no name is blocked.
        if(tabswitch_tab.getSelectedButtonIndex() == 0) {
            if (cashTxt.getText().toString().isEmpty() && txt_less.getText().toString().isEmpty() && txtdiscount.getText().toString().isEmpty()) {
                cashTxt.setError("Must enter Value");
            } else {
                //bayad
                if (cash < amount && sname.equals("")) {
                    GeneralUtils.hideKeyboard(getCurrentFocus());
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.customer_info_is_required), Toast.LENGTH_LONG).show();
                    name.setError(getContext().getResources().getString(R.string.customer_info_is_required));
                    return;
                } else {
                    donePopup("no");
                }
            }

        } else{
            if (cash < amount && sname.equals("")) {
                GeneralUtils.hideKeyboard(getCurrentFocus());
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.customer_info_is_required), Toast.LENGTH_LONG).show();
                name.setError(getContext().getResources().getString(R.string.customer_info_is_required));
                return;
            } else {
                donePopup("no");
            }
        }

    }

    @OnClick(R.id.done_for_delivery)
    void callDone(){
        // The same validation as callDonePickup, but the confirmation is sent with delivery "yes".
        if(tabswitch_tab.getSelectedButtonIndex() == 0) {
            if (cashTxt.getText().toString().isEmpty() && txt_less.getText().toString().isEmpty() && txtdiscount.getText().toString().isEmpty()) {
                cashTxt.setError("Must enter Value");
            } else {
                //bayad
                if (cash < amount && sname.equals("")) {
                    GeneralUtils.hideKeyboard(getCurrentFocus());
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.customer_info_is_required), Toast.LENGTH_LONG).show();
                    name.setError(getContext().getResources().getString(R.string.customer_info_is_required));
                    return;
                } else {
                    donePopup("yes");
                }
            }

        } else{
            if (cash < amount && sname.equals("")) {
                GeneralUtils.hideKeyboard(getCurrentFocus());
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.customer_info_is_required), Toast.LENGTH_LONG).show();
                name.setError(getContext().getResources().getString(R.string.customer_info_is_required));
                return;
            } else {
                donePopup("yes");
            }
        }
    }

    @OnClick(R.id.btn_done)
    void doneBtn(){donePopup("");}

    /**
     * createPaymentsHash adds the base cash, loyalty and loan entries first. recreateVouchers
     * keeps every non-voucher entry and appends voucher entries, then recreatePromoForpayments
     * keeps every non-promo entry and appends promo entries, so both sets survive in that order.
     */
    private void donePopup(String delivery){
        HashMap<String,Object> map = new HashMap<>();
        //bayad
        map.put("cash",cash);
        map.put("change",change);
        map.put("discount",discount);

        map.put("name",name.getText().toString());
        map.put("number",number.getText().toString());
        map.put("si_number",si_number.getText().toString());

        map.put("payment_type","Cash");
        map.put("amount",amount);
        // An empty cash field is sent as "0.00" rather than an empty string.
        map.put("cashTxt",cashTxt.getText().toString().equals("") ? "0.00":cashTxt.getText().toString());
        map.put("delivery",delivery);

        map.put("total_loyalty",total_loyalty);
        map.put("total_voucher",total_voucher);
        map.put("total_loan",total_loan);
        map.put("total_promo_discount",total_promo_discount);
        map.put("total_amount",total_amount);
        // net_amount carries the same value as amount, the balance left after all deductions.
        map.put("net_amount",amount);

        HashMap<String,Object> hash =createPaymentsHash(map);
        Timber.d("hash done " + new Gson().toJson(hash));

        if(customerHash.containsKey("total_promo_voucher")){
            hash.put("total_promo_voucher",customerHash.get("total_promo_voucher"));
        }
        if(customerHash.containsKey("vouchers")){
            hash = recreateVouchers(hash,customerHash);
        }
        if(customerHash.containsKey("promos")){
            hash = recreatePromoForpayments(hash);
        }
        // The cached employee_id is the default sales agent. A sales_agent_id in customerHash
        // replaces it.
        hash.put("sales_agent_id",cache.getString("employee_id")); //default
        if(customerHash.containsKey("sales_agent_id")){
            hash.put("sales_agent_id",customerHash.get("sales_agent_id"));
        }
        if(customer != null){
            // Fills an empty customer id or code from customerHash before the customer is
            // serialized. A non-empty value on the looked-up customer is kept.
            if(customer.getCustomer_id().equals("") && customerHash.containsKey("customer_id") && !customerHash.get("customer_id").equals("")){
                customer.setCustomer_id(customerHash.get("customer_id"));
            }
            if(customer.getCustomer_code().equals("") && customerHash.containsKey("customer_code") && !customerHash.get("customer_code").equals("")){
                customer.setCustomer_code(customerHash.get("customer_code"));
            }
            hash.put("customer",DirectoryReycleViewAdapter.createCustomerHash(customer));
        }



        Timber.d(">>>hahs > " + new Gson().toJson(hash));
        // The title suffix is "FOR PICKUP" unless the sales_man policy is "true", in which case it
        // is empty. Delivery "yes" always gives "FOR DELIVERY".
        String prompt_msg = PolicyChecker.getPolicy().getSales_man() == null || !PolicyChecker.getPolicy().getSales_man().equals("true") ? "FOR PICKUP": "";
        prompt_msg = delivery.equals("yes") ? "FOR DELIVERY" : prompt_msg;

        HashMap<String, Object> finalHash = hash;
        new AlertDialog.Builder(getContext())
                .setTitle("Confirmation " + prompt_msg)
                .setMessage("Are you sure you want to Continue?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only tab 0 with cash text counts as a Cash payment and carries the e-pay
                        // response JSON. Every other case overwrites payment_type with "Credit".
                        if(tabswitch_tab.getSelectedButtonIndex() == 0 && !cashTxt.getText().toString().isEmpty()){
                            dismissDialog();
                            finalHash.put("payment_type","Cash");
                            finalHash.put("epayresponse",new Gson().toJson(epayUtils.epayResponseGlobal));
                            callback.onCashDialogFinish(finalHash);
                        } else{
                            dismissDialog();
                            finalHash.put("payment_type","Credit");
                            callback.onCashDialogFinish(finalHash);
                        }

                        // Check if no view has focus:
                        View view = getCurrentFocus();
                        if (view != null) {
                            GeneralUtils.hideKeyboard(view);
                        }


                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }


    /**
     * Spreads total_promo_discount over the promos in list order, skipping any whose availability
     * is "next transaction". A promo with its own positive discount takes the smaller of that and
     * what remains, and one without a discount takes everything left. For example, 150 across
     * promos of 100 and 80 gives 100 and then 50.
     */
    private HashMap<String, Object> recreatePromoForpayments(HashMap<String, Object> hash) {
        double promos_amount = total_promo_discount + 0;
        String promos = customerHash.get("promos");
        ArrayList<Promo> arrPromo = new ArrayList<>();
        Type typePromo = new TypeToken<List<Promo>>(){}.getType();
        arrPromo = new Gson().fromJson(promos,typePromo);
        ArrayList<HashMap<String, Object>> list_payments = new ArrayList<>();
        // The Gson round trip turns the payments list into plain maps so entries can be filtered
        // and re-added.
        ArrayList<HashMap<String, Object>> array_payments = new Gson().fromJson(new Gson().toJson(hash.get("payments")),new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
        for (HashMap<String,Object> item: array_payments) {
            // Keeps entries that have a payment_type and no value equal to "promo". Earlier promo
            // entries are therefore replaced rather than duplicated.
            if(item.containsKey("payment_type") && !item.containsValue("promo")){
                list_payments.add(item);
            }
        }

        if(arrPromo != null){
            for (Promo item: arrPromo) {
                if(item.getAvailability().toLowerCase(Locale.ROOT).equals("next transaction")){
                    continue;
                }
                HashMap<String,Object> map = new HashMap<String, Object>();
                String amt = "0.00";

                double total_promo = 0;
                if(item.getTotal_promo_discount() != null && !item.getTotal_promo_discount().equals("")){
                    total_promo = Double.parseDouble(item.getTotal_promo_discount());
                }
                // Once the pot is empty, a promo is still added with amount "0.00", and its own
                // discount text is left unchanged.
                if(total_promo > 0) {
                    if (promos_amount >= total_promo) {
                        amt = GeneralUtils.formatMoneyNoComma(total_promo);
                        promos_amount -= total_promo;
                        item.setTotal_promo_discount(amt);
                    } else {
                        //if not equals, fully consume whats inside the pot
                        if(promos_amount > 0){
                            amt = GeneralUtils.formatMoneyNoComma(promos_amount);
                            item.setTotal_promo_discount(amt);
                            promos_amount = 0;
                        }
                    }
                } else{
                    if(promos_amount > 0){
                        amt = GeneralUtils.formatMoneyNoComma(promos_amount);
                        item.setTotal_promo_discount(amt);
                        promos_amount = 0;
                    }
                }

                map.put("payment_type", "promo");
                map.put("promo_id", item.getPromo_id());
                map.put("amount", amt);
                list_payments.add(map);
            }
            hash.put("payments",list_payments);
            // Writes the promos back as JSON with the amounts actually used, so the stored
            // discounts match the payment entries.
            hash.put("promos",new Gson().toJson(arrPromo));
        }
        return hash;
    }
    /**
     * Spreads total_voucher over the vouchers in the same way as promos, except that a voucher's
     * cap is its balance when present and its price_off otherwise. For example, 120 across caps of
     * 100 and 50 gives 100 and then 20.
     */
    private HashMap<String, Object> recreateVouchers(HashMap<String, Object> hash,HashMap<String, String> hash_customer) {
        double voucher_amount = total_voucher + 0;
        String vouchers = hash_customer.get("vouchers");
        ArrayList<Voucher> arrVouchers = new ArrayList<>();
        Type type = new TypeToken<List<Voucher>>(){}.getType();
        arrVouchers = new Gson().fromJson(vouchers,type);
        ArrayList<HashMap<String, Object>> list_payments = new ArrayList<>();

        Timber.d("oldArray : " + new Gson().toJson(arrVouchers));
        List<Voucher> myList;
        if(arrVouchers != null){
            // move "sari-yuda" vouchers to the end so they are consumed last
            myList = new ArrayList<>(arrVouchers);
            // seen counts the elements examined, and i advances only past kept ones, because a
            // removed voucher is re-added at the end. For example, [A*, B, C*], where starred
            // vouchers match, becomes [B, A*, C*] after three steps, and the matching vouchers
            // keep their order.
            for (int i = 0, n = myList.size(), seen = 0; seen < n; seen++) {
                if (myList.get(i).getVoucher_type().toLowerCase(Locale.ROOT).equals("sari-yuda")) {
                    final Voucher temp = myList.remove(i);
                    myList.add(temp);
                } else {
                    i++;
                }
            }
            // Replaces the contents in place, so the loop below sees the new order.
            arrVouchers.clear();
            arrVouchers.addAll(myList);
        }


        Timber.d("newArray : " + new Gson().toJson(arrVouchers));


        if(arrVouchers != null){
            ArrayList<HashMap<String, Object>> array_payments = new Gson().fromJson(new Gson().toJson(hash.get("payments")),new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
            for (HashMap<String,Object> item: array_payments) {
                if(item.containsKey("payment_type") && !item.containsValue("voucher")){
                    list_payments.add(item);
                }
            }

            for (Voucher item: arrVouchers) {
                HashMap<String,Object> map = new HashMap<String, Object>();
                String amt = "0.00";
                // Vouchers with no price_off, or a price_off of "0", take no share of the pot and
                // are reported with their existing amount.
                if(item.getPrice_off() == null || item.getPrice_off().equals("") || item.getPrice_off().equals("0")){
                    //keep the voucher's current amount
                } else {
                    String prcie_off =   item.getPrice_off();
                    double total_voucher = Double.parseDouble(prcie_off);
                    if(item.getBalance() != null && !item.getBalance().equals("")){
                        total_voucher =  Double.parseDouble(item.getBalance());
                    }
                    if(total_voucher > 0) {
                        if (voucher_amount >= total_voucher) {
                            amt = GeneralUtils.formatMoneyNoComma(total_voucher);
                            item.setAmount(amt);
                            voucher_amount -= total_voucher;
                        } else {
                            //if not equals, fully consume whats inside the pot
                            if(voucher_amount > 0){
                                amt = GeneralUtils.formatMoneyNoComma(voucher_amount);
                                item.setAmount(amt);
                                voucher_amount = 0;
                            } else {
                                // Once the pot is used up, later vouchers with a cap are recorded
                                // with amount "0.00".
                                item.setAmount("0.00");
                            }
                        }
                    } else{
                        if(voucher_amount > 0){
                            amt = GeneralUtils.formatMoneyNoComma(voucher_amount);
                            item.setAmount(amt);
                            voucher_amount = 0;
                        } else {
                            item.setAmount("0.00");
                        }
                    }
                }
                map.put("payment_type", "voucher");
                map.put("voucher_id", item.getVoucher_id());
                // Reads the voucher's own amount rather than amt, so a voucher that took no share
                // still reports its existing amount.
                map.put("amount", item.getAmount());
                list_payments.add(map);
            }
            hash.put("payments",list_payments);
            hash.put("vouchers",new Gson().toJson(arrVouchers));
        }
        return hash;
    }

    /**
     * Adds a loyalty and a loan entry when those totals are positive, then a cash entry capped at
     * amount. total_payment counts only that cash part. For example, amount 450 and cash 500 give
     * a cash entry of "450.00" and total_payment 450, while cash 200 gives 200.
     */
    private HashMap<String,Object> createPaymentsHash(HashMap<String, Object> hash) {
        ArrayList<HashMap<String,Object>> arr = new ArrayList<>();
        HashMap<String,Object> map;

        Boolean is_entry = true;
        double net_amount = 0;

        if(total_loyalty > 0){
            Timber.d(">>>>createPaymentsHash >>>>>");
            map = new HashMap<>();
            map.put("payment_type","loyalty");
            map.put("amount",GeneralUtils.formatMoneyNoComma(total_loyalty));
            is_entry = true;
            // The is_entry flag is added only when the cached extruck_info is something other than
            // "{}".
            if(!cache.getString("extruck_info").equals("{}")) {
                map.put("is_entry", is_entry);
            }
            arr.add(map);
        }
        if(total_loan > 0){
            //for loan
            map = new HashMap<>();
            map.put("payment_type","loan");
            map.put("amount",GeneralUtils.formatMoneyNoComma(total_loan));
            is_entry = true;
            if(!cache.getString("extruck_info").equals("{}")) {
                map.put("is_entry", is_entry);
            }

            arr.add(map);
        }

        if(amount > 0){
            //cash
            if(cash > 0) {
                if(cash >= amount) {
                    map = new HashMap<>();
                    map.put("payment_type", "cash");
                    map.put("amount", GeneralUtils.formatMoneyNoComma(amount));
                    arr.add(map);
                    if(!cache.getString("extruck_info").equals("{}")) {
                        map.put("is_entry", is_entry);
                    }
                    net_amount += amount;
                }else{
                    map = new HashMap<>();
                    map.put("payment_type", "cash");
                    map.put("amount", GeneralUtils.formatMoneyNoComma(cash));
                    if(!cache.getString("extruck_info").equals("{}")) {
                        map.put("is_entry", is_entry);
                    }
                    arr.add(map);
                    net_amount += cash;
                }
            }
        }


        hash.put("payments",arr);
        hash.put("total_payment",GeneralUtils.round(net_amount,2));

        return hash;
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Applies only on ExtruckSalesEntry2. There, any non-zero prefilled loyalty, voucher, loan or
     * promo amount returns false, and applyCustomer then hides the tab row.
     */
    private boolean checkIfAllowToUtang(){
            Timber.d(">>>> page flag : " + pageFlag);
            Timber.d(">>>> hash : " + new Gson().toJson(customerHash));

            if(pageFlag.equals("ExtruckSalesEntry2")) {
                if ((customerHash.containsKey("total_loyalty") && customerHash.get("total_loyalty") != null) && (!customerHash.get("total_loyalty").equals("0.00") && !customerHash.get("total_loyalty").equals("0.0") && !customerHash.get("total_loyalty").equals("")) ) {
                    return false;
                }
                if ((customerHash.containsKey("total_voucher") && customerHash.get("total_voucher") != null) && (!customerHash.get("total_voucher").equals("0.00") && !customerHash.get("total_voucher").equals("0.0") && !customerHash.get("total_voucher").equals("")) ) {
                    return false;
                }
                if ((customerHash.containsKey("total_loan") && customerHash.get("total_loan") != null) && (!customerHash.get("total_loan").equals("0.00") && !customerHash.get("total_loan").equals("0.0") && !customerHash.get("total_loan").equals("")) ) {
                    return false;
                }
                if ((customerHash.containsKey("total_promo_discount") && customerHash.get("total_promo_discount") != null) && (!customerHash.get("total_promo_discount").equals("0.00") && !customerHash.get("total_promo_discount").equals("0.0") && !customerHash.get("total_promo_discount").equals("")) ) {
                    return false;
                }
            }

        return  true;
    }

    @Override
    public void show() {
        super.show();
        // A lookup starts only when a customer hash was set before show. Because
        // callCustomerLoyalty refuses to look up when amount is not positive, setAmount must also
        // come first.
        if(!customerHash.isEmpty()) {
            callCustomerLoyalty(customerHash.get("customer_code"));
        } else {
            Timber.d("NO HASH>>>>");
        }
    }

    /**
     * The cards toggle their own checked state, then run computeLess with the new states. On
     * ExtruckSalesEntry2 these clicks never change the state, so those deductions come only from
     * prefilled data.
     */
    private void initOnclick() {

        cardVoucher.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                if(pageFlag.equals("ExtruckSalesEntry2")) {
                    // not toggleable on this page
                } else{
                    // With nothing left to deduct from, the card is forced unchecked and a toast
                    // shows the amount.
                    if(total_amount <= 0 ){
                        Toast.makeText(getContext() , "Amount Already (" + total_amount + ")",Toast.LENGTH_SHORT).show();
                        cardVoucher.setChecked(false);
                    } else{
                        boolean val = cardVoucher.isChecked();
                        cardVoucher.setChecked(!val);
                        computeLess(cardVoucher,cardLoyalty.isChecked(),cardVoucher.isChecked(),cardPacoins.isChecked(),false);
                    }
                }
            }
        });
        cardPacoins.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if(pageFlag.equals("ExtruckSalesEntry2")){

                } else{
                    if(total_amount <= 0 ){
                        Toast.makeText(getContext() , "Amount Already (" + total_amount + ")",Toast.LENGTH_SHORT).show();
                        cardPacoins.setChecked(false);
                    } else{
                        Timber.d(">>>>pasok carpacons slick");
                        boolean val = cardPacoins.isChecked();
                        cardPacoins.setChecked(!val);
                        computeLess(cardPacoins,cardLoyalty.isChecked(),cardVoucher.isChecked(),cardPacoins.isChecked(),false);
                    }
                }
            }
        });
        cardLoyalty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Before checking, the typed points are normalized. "." or zero becomes "0" and
                // the card stays unchecked. Other values are rewritten as a whole number for the
                // configured company, or through formatMoneyNoComma, with the cursor moved to the
                // end.
                if (!cardLoyalty.isChecked()) {
                    if (text_loyalty_apply.getText().toString().equals(".") || Double.parseDouble(text_loyalty_apply.getText().toString()) == 0) {
                        text_loyalty_apply.setText("0");
                        cardLoyalty.setChecked(false);
                        return;
                    } else{ //set to default text
                        if(cache.getString("company").toLowerCase().contains("selecta")){
                            text_loyalty_apply.setText(String.valueOf((int) Double.parseDouble(text_loyalty_apply.getText().toString())));
                        } else {
                            text_loyalty_apply.setText(GeneralUtils.formatMoneyNoComma(Double.parseDouble(text_loyalty_apply.getText().toString())));
                        }

                    }
                    text_loyalty_apply.setSelection(text_loyalty_apply.getText().toString().length());
                }

                if(pageFlag.equals("ExtruckSalesEntry2")){
                } else{
                    if(total_amount <= 0 ){
                        Toast.makeText(getContext() , "Amount Already (" + total_amount + ")",Toast.LENGTH_SHORT).show();
                        cardLoyalty.setChecked(false);
                    } else{
                        boolean val = cardLoyalty.isChecked();
                        cardLoyalty.setChecked(!val);
                        computeLess(cardLoyalty,cardLoyalty.isChecked(),cardVoucher.isChecked(),cardPacoins.isChecked(),false);
                    }
                }
            }
        });
    }


    /**
     * Collects four deductions: pointVal for loyalty, loanVal for pacoins, voucherVal and
     * promo_discount. Each comes from the customer, the payments cache, the points field or
     * customerHash. If their sum exceeds total_amount, the values are capped. amount becomes
     * total_amount minus the sum, floored at 0, and the totals, labels, change and cash field are
     * refreshed.
     */
    private void computeLess(MaterialCardView card_view, boolean loyalty_status, boolean voucher_status, boolean pacoins_status,boolean on_discount) {
        Timber.d("==========start of compute less ==================");
        double pointVal = 0.0;
        // Loyalty starts from the customer's points, and on SalesEntryFragment from the typed
        // points. A cached loyalty amount overrides either.
        if (customer != null && loyalty_status && !pageFlag.equals("ExtruckSalesEntry2")) {
            pointVal = Double.parseDouble(customer.getLoyalty_points());
            if (payments.containsKey("loyalty")) {
                //check loyalty if ever has value in payments
                pointVal = payments.get("loyalty");
                Timber.d("<<<<<PASOKMSMMSMSMS >>>>>");
            }
            if (pageFlag.equals("SalesEntryFragment")) {
                pointVal = Double.parseDouble(text_loyalty_apply.getText().toString());
                if (payments.containsKey("loyalty")) {
                    //check loyalty if ever has value in payments
                    pointVal = payments.get("loyalty");
                    Timber.d("<<<<<PASOKMSMMSMSMS >>>>>");
                }
            }

        } else {
            // Unchecking loyalty drops its cached amount, so the next check starts again from the
            // customer's points.
            if (!loyalty_status) {
                payments.remove("loyalty");
            }
        }
        double loanVal = 0.0;
        // Pacoins uses the customer's loan_amount, which must be neither null nor the text "null".
        // A cached pacoins value overrides it.
        if (customer != null && pacoins_status && customer.loan_amount != null && !customer.loan_amount.equals("null") && !pageFlag.equals("ExtruckSalesEntry2")) {
            loanVal = Double.parseDouble(customer.loan_amount);
            if (payments.containsKey("pacoins")) {
                //check pacoins if ever has value in payments
                loanVal = payments.get("pacoins");
            }
        } else{
            if(!pacoins_status){
                payments.remove("pacoins");
            }
        }
        double voucherVal = 0.0;


        // A prefilled loyalty total applies only while the loyalty card is visible. Without a
        // cached amount, the smaller of available points and the prefill wins; for example, 80
        // points against a prefill of 100 gives 80. With a cached amount, the prefill itself is
        // used.
        if(customerHash.containsKey("total_loyalty") && customerHash.get("total_loyalty") != null && (!customerHash.get("total_loyalty").equals("0.00") && !customerHash.get("total_loyalty").equals("0.0") && !customerHash.get("total_loyalty").equals("")) ){
            String pointvals = customerHash.get("total_loyalty");
            double pointTemp = Double.parseDouble(pointvals);
            if(cardLoyalty.getVisibility() == View.VISIBLE) {
                if (Double.parseDouble(customer.getLoyalty_points()) < pointTemp && !payments.containsKey("loyalty")) {
                    pointVal = Double.parseDouble(customer.getLoyalty_points());
                    Timber.d(">>><>>>>>ASASDDSAADSADSSAD>>>>>");
                } else {
                    pointVal = pointTemp;
                }

                if (pageFlag.equals("SalesEntryFragment")) {
                    if (Double.parseDouble(text_loyalty_apply.getText().toString()) < pointTemp && !payments.containsKey("loyalty")) {
                        pointVal = Double.parseDouble(text_loyalty_apply.getText().toString());
                        Timber.d(">>><>>>>>ASASDDSAADSADSSAD>>>>>");
                    } else {
                        pointVal = pointTemp;
                    }
                }
            }
        }
        // Vouchers come only from the prefilled total and do not depend on voucher_status.
        if(customerHash.containsKey("total_voucher") && customerHash.get("total_voucher") != null && (!customerHash.get("total_voucher").equals("0.00") && !customerHash.get("total_voucher").equals("0.0") && !customerHash.get("total_voucher").equals("")) ){
            String vouchers = customerHash.get("total_voucher");
            voucherVal = Double.parseDouble(vouchers);
        }

        // A prefilled total_loan overrides the customer's loan amount. Otherwise, with pacoins
        // checked and a pacoins cap stored, pacoins becomes pointVal plus amount when pointVal is
        // below the loan amount and something is still due, at most the loan amount.
        if(customerHash.containsKey("total_loan") && customerHash.get("total_loan") != null && (!customerHash.get("total_loan").equals("0.00") && !customerHash.get("total_loan").equals("0.0") && !customerHash.get("total_loan").equals("")) ){
            String loans = customerHash.get("total_loan");
            loanVal = Double.parseDouble(loans);
        } else {
            if(pacoins_status){
                if(payments.containsKey("pacoins")) {
                    if (pointVal < Double.parseDouble(customer.loan_amount)) {
                        if (amount > 0) {
                            //sum up points and amount
                            loanVal = Math.min(pointVal + amount, Double.parseDouble(customer.loan_amount));
                            payments.put("pacoins",loanVal);
                        }
                    }
                }
            }
        }
        double promo_discount = 0.0;
        if(customerHash.containsKey("total_promo_discount") && customerHash.get("total_promo_discount") != null && (!customerHash.get("total_promo_discount").equals("0.00") && !customerHash.get("total_promo_discount").equals("0.0") && !customerHash.get("total_promo_discount").equals("")) ){
            String vouchers = customerHash.get("total_promo_discount");
            promo_discount = Double.parseDouble(vouchers);
        }

        Timber.d("total_amount " + total_amount);
        Timber.d("amount " + amount);
        Timber.d("points " + pointVal);
        Timber.d("voucher " + voucherVal);
        Timber.d("pacoins " + loanVal);
        Timber.d("promo_discount " + promo_discount);


        // The total of all deductions. It is compared with total_amount, not with the net amount.
        double temp_less = pointVal + loanVal + voucherVal + promo_discount;

        Timber.d("total less : " + temp_less);
        Timber.d("total amount : " + total_amount);

        if (temp_less > total_amount && !pageFlag.equals("ExtruckSalesEntry2")) {
            // If nothing was left to pay, the clicked card is unchecked and the method returns
            // without updating totals or views.
            if (amount ==0 && !pageFlag.equals("ExtruckSalesEntry2")) {
                Timber.d("amount is already 0");
                if(card_view != null) {
                    card_view.setChecked(false);
                }
                return;
            }
            if(card_view != null && card_view.getId() == cardLoyalty.getId()) {
                //deduct current amount
                Timber.d(">>change amount of lolaylty");
                // Loyalty is capped to what the other deductions leave. For example, total 500
                // with loan 100 and promo 50 limits 400 points to 350.
                if(pointVal >= total_amount - loanVal - voucherVal - promo_discount){
                    pointVal = total_amount - loanVal - voucherVal - promo_discount;
                }

                payments.put("loyalty",pointVal);
            }else if (card_view != null && card_view.getId() == cardPacoins.getId()){
                Timber.d(loanVal + ">>change amount of pacoins " + amount);
                // Pacoins and vouchers are capped at amount, which here is still the balance from
                // before this recomputation.
                if(loanVal >= amount){
                    loanVal = amount;
                }
                payments.put("pacoins",loanVal);
            }else if(card_view != null && card_view.getId() == cardVoucher.getId()){
                Timber.d(voucherVal + " >>change amount of voucher " + amount);
                   if(voucherVal >= amount){
                    voucherVal = amount;
                }
            } else if(on_discount && promo_discount >= amount){
                promo_discount = amount;
            }
            // The snapshot goes into arr_payments, and payments is replaced by a copy, so later
            // puts do not alter the stored snapshot.
            arr_payments.add(payments);
            payments = new HashMap<>(payments);
            temp_less =  pointVal + voucherVal + loanVal + promo_discount;
        }

        // On ExtruckSalesEntry2, total_amount is filled in a fixed order: promo, voucher, loan,
        // then loyalty. For example, total 300 with promo 50, voucher 200, loan 100 and 40 points
        // yields loan 50 and loyalty 0, summing to 300.
        if(temp_less > total_amount && pageFlag.equals("ExtruckSalesEntry2")){
            double tamp_less = total_amount + 0;
            if(promo_discount <= tamp_less){
                tamp_less -= promo_discount;
            } else{
                tamp_less = 0.00;
            }

            if(voucherVal < tamp_less){
                tamp_less -= voucherVal;
            } else if(voucherVal >= tamp_less){
                voucherVal = tamp_less;
                tamp_less = 0;
            }
            Timber.d(voucherVal + " VOUCHER tamp_less " + tamp_less);

            if(loanVal < tamp_less){
                tamp_less -= loanVal;
            } else if(loanVal >= tamp_less){
                loanVal = tamp_less;
                tamp_less = 0.00;
            }
            Timber.d(loanVal + " GIVES tamp_less " + tamp_less);

            if(pointVal >= tamp_less){
                pointVal = tamp_less;
            }
            Timber.d(">>>>>> temp_less " + tamp_less);


            payments.put("pacoins",loanVal);
            payments.put("loyalty",pointVal);
            arr_payments.add(payments);
            payments.clear();
            temp_less = pointVal + voucherVal + loanVal + promo_discount;
        }
        
        Timber.d("pointVal " + pointVal);
        Timber.d("voucherVal " + voucherVal);
        Timber.d("loanVal " + loanVal);

        Timber.d("2===================");

        Timber.d("3===================");

        Timber.d("4===================");


        // Floors the balance at 0. For example, total 500 minus 350, 100 and 50 leaves amount 0.
        double total_amount_temp = total_amount - pointVal  - voucherVal - loanVal - promo_discount;
        amount = ( total_amount_temp < 0 ) ? 0 : total_amount_temp;

        total_loyalty = pointVal;
        total_voucher = voucherVal;
        total_loan = loanVal;
        total_promo_discount = promo_discount;

        Timber.d("pointVal " + pointVal);
        Timber.d("voucherVal " + voucherVal);
        Timber.d("loanVal " + loanVal);
        Timber.d("total_less " + temp_less);

        txt_less.setText(GeneralUtils.formatMoneyNoCurrency(temp_less));
        if(total_promo_discount > 0){
            breakdown_less.setVisibility(View.VISIBLE);
            lin_promo_less.setVisibility(View.VISIBLE);
            txt_promo_less.setText(GeneralUtils.formatMoneyNoCurrency(total_promo_discount));
        }

        totalAmtTxt.setText(GeneralUtils.formatMoneyNoCurrency(amount));
        tv_pacoins_amount_mega_voucher.setText(GeneralUtils.formatMoneyNoComma(total_voucher));
        tv_pacoins_amount_mega.setText(GeneralUtils.formatMoneyNoComma(total_loan));
        tv_pacoins_amount_mega_loyalty.setText(GeneralUtils.formatMoneyNoComma(total_loyalty));
        // SalesEntryFragment always shows the customer's full points on the loyalty card. On other
        // pages, any card whose total ended at 0 is hidden.
        if(pageFlag.equals("SalesEntryFragment")){
            if(customer != null) {
                tv_pacoins_amount_mega_loyalty.setText(GeneralUtils.formatMoneyNoComma(Double.parseDouble(customer.getLoyalty_points())));
            }
        } else{
            if(total_voucher == 0) {
                cardVoucher.setVisibility(View.GONE);
            }
            if(total_loyalty == 0) {
                cardLoyalty.setVisibility(View.GONE);
            }
            if(total_loan == 0) {
                cardPacoins.setVisibility(View.GONE);
            }
        }

        // The cash amount is kept, and only the change is refreshed against the new balance.
        if(!cashTxt.getText().toString().equals("") && !cashTxt.getText().toString().equals("0")) {
            computeChange(GeneralUtils.getDoubleVal(cashTxt.getText().toString()));
        }



        // Cash entry is locked once deductions cover the whole total.
        if(amount <= 0){
            cashTxt.setEnabled(false);
        } else{
            cashTxt.setEnabled(true);
        }

        Timber.d("computeLess amount" + amount);
        Timber.d("computeLess total_amount" + total_amount);
    }

    public String getSID() {
        return S_ID;
    }

    /**
     * The serial invoice number becomes fixed text the cashier can no longer focus.
     */
    public void setSi_number(String si_number){
        this.si_number.setText(si_number);
        this.si_number.setFocusable(false);
    }

    /**
     * Resets all three bases to the same value rounded to two decimals. Applied deductions and the
     * discount field are not cleared, so this belongs before show.
     */
    public void setAmount(double amount) {
        this.amount  = GeneralUtils.round(amount,2);
        subamount = GeneralUtils.round(amount,2);
        total_amount  = GeneralUtils.round(amount,2);
        totalAmtTxt.setText(GeneralUtils.formatMoneyNoCurrency(this.amount));
        subtotal.setText(GeneralUtils.formatMoneyNoCurrency(this.amount));
    }

    public double getAmount(){return amount;}

    /**
     * Fills sname so an underpaid sale passes the customer-name check, and locks the field.
     */
    public void setName(String name) {
        this.sname = name;
        this.name.setText(name);
        this.name.setFocusable(false);
    }

    /**
     * Change is cash minus amount, floored at 0 and rounded to two places. The "#.00" pattern uses
     * Locale.ROOT so the dot separator parses back. For example, cash 1000 and amount 456.5 give
     * "543.50", which is 543.5. Zero formats as ".00" and parses to 0.0.
     */
    private void computeChange(double cash) {
        this.cash = cash;
        change = cash - amount;
        change =  (change < 0) ? 0 : change;

        DecimalFormat formatter = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));

       double changeTemp = Double.parseDouble(formatter.format(change));
        change = changeTemp;
        changeTxt.setText(GeneralUtils.formatMoneyNoCurrency(changeTemp));

    }

    public void setSIVisible(boolean b) {
        if(b){
            lin_si.setVisibility(View.VISIBLE);
        } else{
            lin_si.setVisibility(View.GONE);
        }
    }

    public void setTabVisibility(boolean b) {
        if(b){
            lin_switchtabs.setVisibility(View.VISIBLE);
        } else{
            lin_switchtabs.setVisibility(View.GONE);
        }
    }

    private void setupScan() {
        // setShowSoftInputOnFocus exists only from API 21. On older devices the listeners below
        // still hide the keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // only for lollipop and newer versions
                    scan_code.setShowSoftInputOnFocus(false);
                    scan_code_loyalty.setShowSoftInputOnFocus(false);
                }
            // Separate watchers let each scan field be paused on its own.
            mWatcher = new MutableWatcher(ACTION_EPAY);
        mWatcher_loyalty = new MutableWatcher(ACTION_LOYALTY);

        scan_code.setBackgroundColor(getContext().getResources().getColor(R.color.bg_grey_dark));
        scan_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //hide any visible keyboard
                GeneralUtils.hideKeyboard(scan_code);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Check if no view has focus:
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm1 = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

            }
        });
        scan_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The field turns green while focused and returns to dark grey when focus leaves.
                if(b) {
                    //hide any visible keyboard
                    GeneralUtils.hideKeyboard(view);
                    scan_code.setBackgroundColor(getContext().getResources().getColor(R.color.green_button));
                } else{
                    scan_code.setBackgroundColor(getContext().getResources().getColor(R.color.bg_grey_dark));
                }
            }
        });
        scan_code_loyalty.setBackgroundColor(getContext().getResources().getColor(R.color.bg_grey_dark));
        scan_code_loyalty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //hide any visible keyboard
                GeneralUtils.hideKeyboard(scan_code_loyalty);

                ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Check if no view has focus:
                View view = getCurrentFocus();
                if (view != null) {
                    ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

            }
        });
        scan_code_loyalty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    //hide any visible keyboard
                    GeneralUtils.hideKeyboard(view);
                    scan_code_loyalty.setBackgroundColor(getContext().getResources().getColor(R.color.green_button));
                } else{
                    scan_code_loyalty.setBackgroundColor(getContext().getResources().getColor(R.color.bg_grey_dark));
                }
            }
        });
        scan_code_loyalty.addTextChangedListener(mWatcher_loyalty);
        scan_code.addTextChangedListener(mWatcher);
        // Watchers are activated only after both are attached. Until then mActive is false and
        // text changes are ignored.
        mWatcher.setActive(true);
        mWatcher_loyalty.setActive(true);
    }

    private void computeLess2() {
    }

    @Override
    public void EpayOnresult(int action, int code, HashMap<String, String> hash) {
        // Action 1 with code 0 locks the form, and actions 3 or 4 with code 0 close the dialog.
        // Every branch shows a message for the reported trade_state when one is known.
        switch(action){
            case 1:
                if(code == 0) {
                    callDisableEditText();
                }
                showMessageStatus(hash.get("trade_state"));
                break;
            case 3:
            case 4:
                if(code == 0) {
                    dismiss();
                }
                showMessageStatus(hash.get("trade_state"));
                break;
            default:
                if(hash.get("trade_state") != null) {
                    showMessageStatus(hash.get("trade_state"));
                }
                break;
        }
    }

    /**
     * Setting the cash text to exactly amount runs computeChange, so change becomes 0. Every
     * deduction and e-payment control is then hidden or disabled.
     */
    public void callDisableEditText(){
        cashTxt.setText(GeneralUtils.formatMoneyNoComma(amount));
        cashTxt.setEnabled(false);
        txtdiscount.setEnabled(false);
        cardLoyalty.setVisibility(View.GONE);
        cardVoucher.setVisibility(View.GONE);
        cardPacoins.setVisibility(View.GONE);
        switch_loyalty.setVisibility(View.INVISIBLE);
        switch_voucher.setVisibility(View.INVISIBLE);
        lin_switchtabs.setVisibility(View.INVISIBLE);
        lin_epayments.setVisibility(View.GONE);
    }

    public void callDisableEditTextLoyalty(){
        cashTxt.setEnabled(false);
        txtdiscount.setEnabled(false);
    }

    public void overwriteGlobalEpay(String name){
        epayUtils.overwriteGlobalEpay(name);
    }

    @OnClick(R.id.ok)
    void manualOk(){
    }

    /**
     * While inactive, text changes are ignored. The scan tasks deactivate it so that clearing the
     * field does not schedule another scan.
     */
    class MutableWatcher implements TextWatcher {
        private String action;


        public MutableWatcher(String action) {
            this.action = action;

        }

        private boolean mActive;

        void setActive(boolean active) {
            mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            if(mActive){
                // Each change cancels the pending task and reposts it. Rapid input, such as a code
                // typed all at once, therefore triggers only one task.
                if(action == ACTION_EPAY) {
                    mHandler.removeCallbacks(scanTask);
                    mHandler.postDelayed(scanTask, 800);
                } else{
                    mHandler.removeCallbacks(scanTaskLoyalty);
                    mHandler.postDelayed(scanTaskLoyalty, 800);
                }

            }
        }
    }

    public void showSoftInput(){
    }

    private void callCustomerLoyalty(String code){
        Timber.d("callCustomerLoyalty :" + code);
        // Null or empty codes are ignored. A lookup also needs a positive amount, and the result
        // arrives in customerApiResult.
        if(code != null  && !code.equals("")) {
            if (amount <= 0) {
                Toast.makeText(getContext(), "Amount Already (" + amount + ")", Toast.LENGTH_SHORT).show();
                return;
            }
            if (customerApiUtils != null) {
                if (code != null && !code.isEmpty()) {
                    customerApiUtils.callApi(code, "");
                }
            }
        }
    }

    @Override
    public void customerPromoApiResult(String result_thread, HashMap<String, String> hashMap, boolean b) {

    }

    /**
     * A found customer fills the name and number and goes through applyCustomer. A result flagged
     * "local" hides the loyalty, voucher and pacoins cards.
     */
    @Override
    public void customerApiResult(String result, ArrayList<Customer> arrayList, HashMap<String, String> hashMap) {
        ProgressDialogUtils.dismissDialog();
        if(arrayList.size() != 0){ //if found
            if(!arrayList.get(0).getCustomer_id().equals("")){
                this.customer = arrayList.get(0);
            }
            if(customer != null) {
                sname = customer.getCustomer_name();
                name.setText(customer.getCustomer_name());
                number.setText(customer.getContact_number());
            }
            applyCustomer(arrayList);

            if(hashMap.containsKey("action_flag") && hashMap.get("action_flag").equals("local")) {
                lin_loyalty_info.setVisibility(View.GONE);
                cardLoyalty.setVisibility(View.GONE);
                cardVoucher.setVisibility(View.GONE);
                cardPacoins.setVisibility(View.GONE);
            }
        } else { //if not found
           // After a failed remote call, the lookup is retried once against local data. The added
           // action_flag keeps a second empty result from retrying again.
           if(!hashMap.containsKey("action_flag")){
               if(result.equals(CustomerApiUtils.Companion.getAPI_FAILED())) {
                   //call local if api failed
                   hashMap.put("action_flag", "local");
                   customerApiUtils.callLocalGetCustomer(hashMap);
               }
           }
        }
    }

    private void applyCustomer(ArrayList<Customer> arrayList) {

        // Always takes the first result as the customer, even when customerApiResult skipped it
        // because of an empty id.
        customer = arrayList.get(0);
        if(cache.getString("company").toLowerCase().contains("selecta")){

            text_loyalty_apply.setInputType(InputType.TYPE_CLASS_NUMBER); //removes negative numbers
        } else {
            InputFilter[] FilterArray = new InputFilter[1];
            int countDights = 1;
            // The filter allows one more integer digit than the customer's points have, plus two
            // decimals. For example, "1234.50" gives 5 and 2.
            countDights += customer.getLoyalty_points().split("\\.")[0].length();

            FilterArray[0] = new DecimalDigitsInputFilterUtils(countDights, 2);
            text_loyalty_apply.setFilters(FilterArray);
        }

        if(loyaltyApplyWatcher != null) {
            text_loyalty_apply.removeTextChangedListener(loyaltyApplyWatcher);
        }
        loyaltyApplyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // On pages where clicks toggle the card, the click unchecks a checked card first, so a
            // new value is applied only when the card is checked again. An empty field becomes
            // "0", and a value above the customer's points is clamped to them.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //ubaha bago mag checked
                if(cardLoyalty.isChecked()) {
                    cardLoyalty.performClick();
                }
                if(text_loyalty_apply.getText().toString().equals("")){
                    text_loyalty_apply.setText("0");
                }
                double temp_default = Double.parseDouble(customer.getLoyalty_points());
                double temp_allowed = (!text_loyalty_apply.getText().toString().equals("") && !text_loyalty_apply.getText().toString().equals(".")) ? Double.parseDouble(text_loyalty_apply.getText().toString()) : 0.0;


                if(temp_allowed > temp_default){
                    if(cache.getString("company").toLowerCase().contains("selecta")) {
                        text_loyalty_apply.setText(String.valueOf((int) temp_default));
                    } else{
                        text_loyalty_apply.setText(GeneralUtils.formatMoneyNoComma(temp_default));
                    }
                    text_loyalty_apply.setSelection(text_loyalty_apply.getText().toString().length());
                }

                if(cardLoyalty.isChecked()) {
                    computeLess(cardLoyalty, cardLoyalty.isChecked(), cardVoucher.isChecked(), cardPacoins.isChecked(), false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        text_loyalty_apply.addTextChangedListener(loyaltyApplyWatcher);

        // Setting the initial points text runs the watcher, which applies the same clamp.
        if(cache.getString("company").toLowerCase().contains("selecta")) {
            text_loyalty_apply.setText(String.valueOf((int) Double.parseDouble(customer.getLoyalty_points())));
        } else {
            text_loyalty_apply.setText(customer.getLoyalty_points());
        }

        sname = customer.getCustomer_name();
        name.setText(customer.getCustomer_name());
        number.setText(customer.getContact_number());

        Timber.d("CUSTOMER HASH >>> " + new Gson().toJson(customerHash));
        Timber.d("CUSTOMER API >>> " + new Gson().toJson(customer));
        // Credit via the tab row is withheld when prefilled deductions exist on
        // ExtruckSalesEntry2.
        if(!checkIfAllowToUtang()){
            this.lin_switchtabs.setVisibility(View.INVISIBLE);

        }

        loyalty_points.setText(customer.getLoyalty_points());
        tv_pacoins_amount_mega_loyalty.setText(customer.getLoyalty_points() + " pts");
        tv_loyalty_code.setText(getContext().getResources().getString(R.string.loyalty_code, customer.getCustomer_code()));

        if(!customerHash.isEmpty() ){
            Timber.d(">>>>>>>> 1192 >> " + new Gson().toJson(customerHash));

            // With prefilled payments, promo, voucher, loan and loyalty are applied in that order,
            // each through computeLess. The loyalty shown is capped at the customer's points.
            if(customerHash.containsKey("payments") && !customerHash.get("payments").equals("[]")){
                Timber.d(">>>>>>>> 1194");
                Type stringStringMap = new TypeToken<ArrayList<HashMap<String, String>>>(){}.getType();
                if(customerHash.containsKey("total_promo_discount") && customerHash.get("total_promo_discount") != null && !customerHash.get("total_promo_discount").equals("0.00") && !customerHash.get("total_promo_discount").equals("0.0") && !customerHash.get("total_promo_discount").equals("")){
                    breakdown_less.setVisibility(View.VISIBLE);
                    lin_promo_less.setVisibility(View.VISIBLE);
                    txt_promo_less.setText(GeneralUtils.formatMoneyNoCurrency(Double.parseDouble(customerHash.get("total_promo_discount"))));
                    Timber.d(">>>>> total_promo_discount");
                    computeLess(null,cardLoyalty.isChecked(),cardVoucher.isChecked(),cardPacoins.isChecked(),true);
                } else {
                    Timber.d(">>>>> total_promo_discount ELSE");
                }
                if(customerHash.containsKey("total_voucher") && customerHash.get("total_voucher") != null && (!customerHash.get("total_voucher").equals("0.00") && !customerHash.get("total_voucher").equals("0.0") && !customerHash.get("total_voucher").equals("")) ){
                    this.cardVoucher.setVisibility(View.VISIBLE);
                    String vouchers = customerHash.get("vouchers");
                    ArrayList<HashMap<String, String>> arrVouchers = new Gson().fromJson(vouchers,stringStringMap);
                    if(arrVouchers != null){
                        voucherCount.setText(String.valueOf(arrVouchers.size()));
                    }
                    tv_pacoins_amount_mega_voucher.setText(customerHash.get("total_voucher"));
                    cardVoucher.setChecked(true);
                    voucher.setText(customerHash.get("total_voucher"));
                    computeLess(cardVoucher,cardLoyalty.isChecked(),cardVoucher.isChecked(),cardPacoins.isChecked(),false);
                }

                if(customerHash.containsKey("total_loan") && customerHash.get("total_loan") != null && (!customerHash.get("total_loan").equals("0.00") && !customerHash.get("total_loan").equals("0.0") && !customerHash.get("total_loan").equals("")) ){
                    tv_pacoins_amount_mega.setText(customerHash.get("total_loan"));
                    cardPacoins.setVisibility(View.VISIBLE);
                    cardPacoins.setChecked(true);
                    computeLess(cardPacoins,cardLoyalty.isChecked(),cardVoucher.isChecked(),true,false);
                    Timber.d("Enter Here coz custoemr hash has it >> " + customerHash.get("total_loan"));
                }

                if(customerHash.containsKey("total_loyalty") && customerHash.get("total_loyalty") != null && (!customerHash.get("total_loyalty").equals("0.00") && !customerHash.get("total_loyalty").equals("0.0") && !customerHash.get("total_loyalty").equals("")) ){
                    String pointvals = customerHash.get("total_loyalty");
                    double pointTemp = Double.parseDouble(pointvals);
                    double temp_loyalty = Double.parseDouble(customer.getLoyalty_points());
                    if(temp_loyalty < pointTemp){
                        pointTemp = temp_loyalty;
                    }
                    tv_pacoins_amount_mega_loyalty.setText(": " + pointTemp);
                    tv_loyalty_code.setText(getContext().getResources().getString(R.string.loyalty_code, customerHash.get("customer_code")));

                    this.cardLoyalty.setVisibility(View.VISIBLE);
                    if(pageFlag.equals("SalesEntryFragment")){
                        text_loyalty_apply.setVisibility(View.VISIBLE);
                    }
                    this.cardLoyalty.setChecked(true);
                    this.switch_loyalty.setChecked(true);

                    computeLess(cardLoyalty,cardLoyalty.isChecked(),cardVoucher.isChecked(),cardPacoins.isChecked(),false);
                }
            } else {
                // Without prefilled payments, ExtruckSalesEntry2 shows no cards. Other pages show
                // loyalty when points are non-zero and the company name does not contain the
                // excluded text. Pacoins is shown only for another configured company when the
                // loan is non-zero.
                if(pageFlag.equals("ExtruckSalesEntry2")) {
                    return;
                }
                if(customer.getLoyalty_points().equals("0.00") || customer.getLoyalty_points().equals("0.0")){
                    //do nothing
                } else if(cache.getString("company").toLowerCase().contains("selecta")){

                } else{
                    this.cardLoyalty.setVisibility(View.VISIBLE);
                    if(pageFlag.equals("SalesEntryFragment")){
                        text_loyalty_apply.setVisibility(View.VISIBLE);
                    }
                }

                if(customer.loan_amount != null && !customer.loan_amount.equals("")){
                    Timber.d("customer append pacoins");
                    tv_pacoins_amount_mega.setText(customer.loan_amount);
                    if(cache.getString("company").toLowerCase().contains("unilever") && !customer.loan_amount.equals("0.00") && !customer.loan_amount.equals("0.0")) {
                        Timber.d(">>> enter here");
                        cardPacoins.setVisibility(View.VISIBLE);
                    }

                }

            }
        } else{
            if(customer.getLoyalty_points().equals("0.00") || customer.getLoyalty_points().equals("0.0")){
                //do nothing
            } else if(cache.getString("company").toLowerCase().contains("selecta")){
            } else{
                this.cardLoyalty.setVisibility(View.VISIBLE);
                if(pageFlag.equals("SalesEntryFragment")){
                    text_loyalty_apply.setVisibility(View.VISIBLE);
                }
            }

            if(customer.loan_amount != null && !customer.loan_amount.equals("")){
                tv_pacoins_amount_mega.setText(customer.loan_amount);
                if(cache.getString("company").toLowerCase().contains("unilever") && !customer.loan_amount.equals("0.00") && !customer.loan_amount.equals("0.0")) {
                    cardPacoins.setVisibility(View.VISIBLE);
                    if(pageFlag.equals("SalesEntryFragment")){
                        text_loyalty_apply.setVisibility(View.VISIBLE);
                    }
                }

            }

        }
    }

    /**
     * Keeps the caller's map itself. It must be set before show for the lookup and prefilled
     * deductions to take effect.
     */
    public void setCustomerHash(HashMap<String, String> customerHash) {
        this.customerHash = customerHash;
    }

    private void callInitmapInfo() {
        mapInfo.put(TRADE_CLOSED,R.string.trd_closed);
        mapInfo.put(TRADE_NOTPAY,R.string.trd_notpay);
        mapInfo.put(TRADE_REFUND,R.string.trd_refund);
        mapInfo.put(TRADE_PAYERROR,R.string.trd_payerror);
        mapInfo.put(TRADE_REVOKED,R.string.trd_revoked);
        mapInfo.put(TRADE_SUCCESS,R.string.trd_success);
        mapInfo.put(TRADE_USERPAYING,R.string.trd_userpaying);
        mapInfo.put(TRADE_NETWORK_ERR,R.string.please_check_connection);

    }

    /**
     * Null or unmapped states produce no message.
     */
    private void showMessageStatus(String s) {
        String msg = "";
        if(s != null && mapInfo.get(s) != null){
            msg = getContext().getString(mapInfo.get(s));
            Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
        }
    }

    //Runs 800 ms after the last text change.
    Runnable scanTask = new Runnable() {
        // The code is read before the field is cleared, with both watchers paused so the clearing
        // schedules nothing. A QR confirmation is sent only while something is still due.
        public void run() {
            mWatcher.setActive(false);
            mWatcher_loyalty.setActive(false);
            String code = String.valueOf(scan_code.getText());
            scan_code.setText("");
            mWatcher.setActive(true);
            mWatcher_loyalty.setActive(true);

            if(amount <= 0){
                Toast.makeText(getContext() , "Amount Already (" + amount + ")",Toast.LENGTH_SHORT).show();
            } else{
                epayUtils.confirmQr(code,salesCashDialog);
            }
        }
    };

    Runnable scanTaskLoyalty = new Runnable() {
        // Only the loyalty watcher is paused, because only the loyalty field is cleared here.
        public void run() {
            mWatcher_loyalty.setActive(false);
            String code = String.valueOf(scan_code_loyalty.getText());
            scan_code_loyalty.setText("");
            mWatcher_loyalty.setActive(true);
            callCustomerLoyalty(code);
        }
    };

    /**
     * The hosting Fragment must implement this interface, or the constructor throws.
     * onCashDialogFinish receives the finished payment map after the dialog closes, and
     * callGenerateQrActivity receives sid and amount.
     */
    public interface DialogCallback {
        void onCashDialogFinish( HashMap<String,Object> map);

        void onCancelDialog();

        void callGenerateQrActivity(HashMap<String,Object> map);
    }
}
