/*
 * Builds a remittance form that totals the user's sales orders in a chosen date range and records
 * one collection for them. On view creation it binds views, fills the bank and payment-type
 * spinners from resources, sets both date fields to today and starts a DBLoader, whose result
 * replaces orderMemos and refreshes the totals. Each date the user picks starts another load. A
 * cash remittance needs a denomination list returned by DenominationActivity through
 * onActivityResult. Bank deposit and check need reference and branch text. On submit,
 * createCollectionModel turns the form and the loaded orders into a map that RemittanceUtils
 * saves, syncs and uses to mark the orders.
 */
package com.fentenor.superstore.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Collection;
import com.fentenor.businesspack_db.model.SOWithProduct;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.DenominationActivity;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.RemittanceUtils;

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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Holds the loaded orders and the denomination list between callbacks, so submit uses whatever the
 * most recent load and denomination result left there.
 */
public class RemittanceFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Context context;
    private Cache cache;

    @BindView(R.id.spinner_payment_type)Spinner spinner_payment_type;
    @BindView(R.id.spinner_bank)Spinner spinner_bank;
    @BindView(R.id.link_bank_info)LinearLayout link_bank_info;
    @BindView(R.id.lin_ewt)LinearLayout lin_ewt;
    @BindView(R.id.et_bank_ref)EditText et_bank_ref;
    @BindView(R.id.et_bank_branch)EditText et_bank_branch;
    @BindView(R.id.et_bank)EditText et_bank;
    @BindView(R.id.et_amount)EditText et_amount;
    @BindView(R.id.et_sales_count)TextView et_sales_count;
    @BindView(R.id.et_amount_sales)TextView et_amount_sales;
    @BindView(R.id.et_remittance_amt)TextView et_remittance_amt;

    private String TAG = "RemittanceFragment";
    /**
     * response holds the bank list parsed from the raw banks resource, each entry a map with
     * bank_code and bank_name keys; denomination starts empty and is replaced by the list
     * DenominationActivity returns.
     */
    private ArrayList<HashMap<String, String>> response, denomination = new ArrayList<>();

    /**
     * Formats today's date for the collected and input date fields of the collection and of each
     * per-order entry.
     */
    SimpleDateFormat dateAt = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.denomination_btn) Button denomination_btn;
    @BindView(R.id.date_from) TextView date_from;
    @BindView(R.id.date_to) TextView date_to;
    @BindView(R.id.submit_btn) Button submit_btn;

    private static final int DATE_FROM = 0;
    private static final int DATE_TO = 1;
    /**
     * Sales orders from the latest finished DBLoader run; submit sends these, so they reflect the
     * date range as of the last completed load.
     */
    private List<SOWithProduct> orderMemos = new ArrayList<>();

    public RemittanceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public static RemittanceFragment newInstance(String param1, String param2) {
        RemittanceFragment fragment = new RemittanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_remittance_info, container, false);
        // Binding must happen before setupSpinner and the date text calls below, which all use the
        // bound views.
        ButterKnife.bind(this, rootView);

        // Stored for later click handlers, Toasts and the cast to Main2Activity on submit.
        context = getContext();
        cache = Cache.getInstance(context);

        //set spinner
        setupSpinner();

        // Both range ends start at today, so the first load covers only today's orders.
        date_from.setText(GeneralUtils.getDate(GeneralUtils.FORMAT_DATE_SLASH, true));
        date_to.setText(GeneralUtils.getDate(GeneralUtils.FORMAT_DATE_SLASH, true));
        lin_ewt.setVisibility(View.GONE);
        // Loads orders off the main thread; the totals stay empty until onPostExecute runs.
        new DBLoader().execute("");
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult :" + requestCode);

        // 101 is the request code callDenomination uses; a cancelled result leaves the previous
        // denomination list in place.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String json = data.getStringExtra("demonimation_json");

            final Type type = new TypeToken<ArrayList<HashMap<String, String>>>() {
            }.getType();

            Gson gson = new Gson();
            // Replaces the whole list rather than merging; if the extra is absent Gson returns
            // null, which verifyinputs treats the same as an empty list.
            denomination = gson.fromJson(json, type);

            Timber.d("json :" + json);
        }
    }


    @OnClick(R.id.submit_btn)
    void callSubmit() {
        // Stops without saving anything when a required field is missing or a cash remittance has
        // no denomination.
        if (!verifyinputs()) return;

        // The same map is saved locally, then synced together with the loaded orders, then those
        // orders are marked; all three steps use orderMemos from the last load.
        HashMap<String, Object> params = createCollectionModel();
        RemittanceUtils uu = new RemittanceUtils(getActivity());
        uu.saveToDb(params);
        uu.syncRemittance(params, orderMemos);
        uu.updateSalesEntryremittanceStatus(orderMemos);

        ((Main2Activity) context).onSectionAttached(1);
    }

    @OnClick(R.id.date_from)
    void dateFrom() {
        selectDate(DATE_FROM, date_from.getText().toString());
    }

    @OnClick(R.id.date_to)
    void dateTo() {
        selectDate(DATE_TO, date_to.getText().toString());
    }

    @OnClick(R.id.denomination_btn)
    void callDenomination() {

        Intent i = new Intent(context, DenominationActivity.class);
        // Request code 101 ties the returned denomination JSON back to onActivityResult.
        startActivityForResult(i, 101);
        getActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }

    private void initComponents(List<SOWithProduct> orderMemos) {

        // Sums total_amount over the loaded orders; e.g. orders of 150.5 and 49.5 give 200.0 in
        // the sales, remittance and amount fields and a count of 2. An empty list shows 0.0 and 0.
        double total = 0;
        for (SOWithProduct om : orderMemos) {
            total += om.getTotal_amount();
        }

        et_amount_sales.setText(String.valueOf(total));
        et_remittance_amt.setText(String.valueOf(total));
        et_sales_count.setText(String.valueOf(orderMemos.size()));
        // et_amount is editable, so the user may change the remitted amount away from the sales
        // total; verifyinputs and createCollectionModel read the edited value.
        et_amount.setText(String.valueOf(total));
    }

    private void setupSpinner() {
        // Reads the raw banks JSON fully into a string in 1024-character chunks, decoding it as
        // UTF-8.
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
        final Type type = new TypeToken<ArrayList<HashMap<String, String>>>() {
        }.getType();

        Gson gson = new Gson();
        // Only bank_code feeds the spinner; bank_name is looked up later in createCollectionModel
        // from this same list.
        response = gson.fromJson(jsonString, type);

        List<String> list = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            list.add(response.get(i).get("bank_code"));
        }

        spinner_bank.setVisibility(View.VISIBLE);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
        spinner_bank.setAdapter(dataAdapter);


        spinner_payment_type.setVisibility(View.VISIBLE);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                R.array.payment_type, android.R.layout.simple_spinner_item);
// Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Apply the adapter to the spinner
        spinner_payment_type.setAdapter(adapter);
        spinner_payment_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Matching is on the lower-cased label, so payment_type entries must read cash,
                // bank deposit or check in any letter case; any other label leaves both views as
                // they were.
                switch (spinner_payment_type.getSelectedItem().toString().toLowerCase()) {
                    case "cash":
                        link_bank_info.setVisibility(View.GONE);
                        denomination_btn.setVisibility(View.VISIBLE);
                        break;
                    case "bank deposit":
                        link_bank_info.setVisibility(View.VISIBLE);
                        denomination_btn.setVisibility(View.GONE);
                        break;
                    case "check":
                        link_bank_info.setVisibility(View.VISIBLE);
                        denomination_btn.setVisibility(View.GONE);
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Another interface callback
            }
        });
    }

    private boolean verifyinputs() {
        Boolean flag = true;
        // Amount is always required; reference and branch are required for every payment type
        // except cash.
        if (et_amount.getText().toString().equals("") ||
                (!spinner_payment_type.getSelectedItem().toString().toLowerCase().equals("cash") && (et_bank_ref.getText().toString().equals("") || et_bank_branch.getText().toString().equals("")))) {
            flag = false;
        }

        try {
            // Commas are stripped first, so 1,250.75 parses as 1250.75; text that still fails to
            // parse, such as 12a, fails validation.
            Double.parseDouble(et_amount.getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            flag = false;
        }

        if (!flag) {
            Toast.makeText(context, "Please fill all required input", Toast.LENGTH_SHORT).show();
        } else {
            // The denomination check runs only after the basic fields pass, so at most one Toast
            // shows per tap.
            if (spinner_payment_type.getSelectedItem().toString().toLowerCase().equals("cash")) {
                if (denomination == null || denomination.isEmpty()) {
                    Toast.makeText(context, "Please fill denomination for cash", Toast.LENGTH_SHORT).show();
                    flag = false;
                }
            }
        }

        return flag;
    }

    private HashMap<String, Object> createCollectionModel() {
        String amount = et_amount.getText().toString();
        // Repeats the comma stripping from verifyinputs, which has already confirmed this parse
        // succeeds.
        Double iamount = Double.parseDouble(amount.replace(",", ""));
        Collection cc = new Collection();
        cc.setDb_identifier(Constants.getDbIdentifier());
        cc.setRemittance_type(spinner_payment_type.getSelectedItem().toString());
        cc.setAmount(iamount);
        cc.setBalance(iamount);
        cc.setDelivery_number(null);
        // This bank text is later replaced by the bank name looked up from the spinner's code.
        cc.setCheck_bank(et_bank.getText().toString());
        cc.setCheck_branch(et_bank_branch.getText().toString());
        cc.setReference_number(et_bank_ref.getText().toString());
        cc.setCollected_dated_at(dateAt.format(new Date()));
        cc.setCollector(cache.getString("firstname") + " " + cache.getString("lastname"));
        // Replaced further down by the timestamp from GeneralUtils.
        cc.setInput_dated_at(dateAt.format(new Date()));
        cc.setIs_float(false);
        cc.setMobile(1);
        cc.setPayment("Full");
        cc.setPayment_type(spinner_payment_type.getSelectedItem().toString());
        cc.setSales_order_number(null);
        cc.setStatus("Collected");
        cc.setSubsidiary(cache.getString("company"));
        cc.setCollection_type("collectible");
        cc.setCollector_id(cache.getString("employee_id"));
        // The denomination list is stored as a JSON string inside the collection.
        cc.setDenomination(new Gson().toJson(denomination));
        // Per-order breakdown, also a JSON string, built from orderMemos.
        cc.setCollections(createMapforSalesEntry());
        cc.setPayment_allocation(null);
        cc.setInput_dated_at(GeneralUtils.getDate(GeneralUtils.FORMAT_DATE_TODAY_STAMP,false));
        cc.setUser_id(cache.getString("user_id"));
        cc.setDb_doc_type("Remittance");

        String bankCode = spinner_bank.getSelectedItem().toString();
        String paymentType = spinner_payment_type.getSelectedItem().toString().toLowerCase();
        String bankName = "";

        // For cash the bank name stays empty; otherwise the selected code is matched against the
        // parsed bank list, and a code with no match also leaves it empty.
        if(paymentType.equals("bank deposit") || paymentType.equals("check")){
            for(int i = 0; i < response.size(); i++){
                if(bankCode.equals(response.get(i).get("bank_code"))){
                    bankName = response.get(i).get("bank_name");
                    break;
                }
            }
        }

        cc.setCheck_bank(bankName);
        // payment_type ends up lower-cased while remittance_type keeps the spinner label as shown.
        cc.setPayment_type(paymentType);

        // Round-trips through JSON to get a map of field names to values; Gson leaves out null
        // fields by default, so entries such as delivery_number are absent, and numbers read into
        // Object come back as Double.
        String collectionJson = new Gson().toJson(cc);
        HashMap<String, Object> map = new Gson().fromJson(collectionJson, new TypeToken<HashMap<String, Object>>() {
        }.getType());

        Timber.d("CUSTOMER ID 2: " + cc.getCustomer_id());
        return map;
    }

    private String createMapforSalesEntry() {
        // One entry per loaded order, each marked collected as cash for that order's full total,
        // with the customer's first and last name.
        List<Collection> collections = new ArrayList<>();
        for (SOWithProduct od : orderMemos) {
            Collection cc = new Collection();
            cc.setAmount(od.getTotal_amount());
            cc.setAmount_2307(null);
            cc.setStatus("Collected");
            cc.setBalance(od.getTotal_amount());
            cc.setStatus_2307(null);
            cc.setCollected_dated_at(dateAt.format(new Date()));
            cc.setPayment_type("Cash");
            cc.setCustomer_name(od.getFirst_name() + " " + od.getLast_name());
            cc.setCustomer_id(null);
            collections.add(cc);
        }

        return new Gson().toJson(collections);
    }

    /**
     * flag chooses which range end the picked date is written to.
     */
    private void selectDate(int flag, String date) {
        int year, month, day;

        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        day = now.get(Calendar.DAY_OF_MONTH);

        // Date text is MM/dd/yyyy
        if (date != null && !date.isEmpty()) {
            // Splitting gives month, day and year; the month is reduced by one because Calendar
            // and DatePickerDialog count months from 0, e.g. text month 3 becomes index 2.
            String[] dateValue = date.split("/");
            if (dateValue.length >= 3) {
                month = GeneralUtils.getIntVal(dateValue[0]) - 1;
                day = GeneralUtils.getIntVal(dateValue[1]);
                year = GeneralUtils.getIntVal(dateValue[2]);
            }
        }

        // A negative month or a non-positive day or year falls back to today's value for that
        // field.
        if (month < 0) month = now.get(Calendar.MONTH);
        if (day <=0) day = now.get(Calendar.DAY_OF_MONTH);
        if (year <=0) year = now.get(Calendar.YEAR);

        DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int mon, int dayOfMonth) {
                // The picker reports a 0-based month, so adding one restores the text form, e.g.
                // index 2 back to 3.
                mon += 1;
                if (flag == DATE_FROM) {
                    date_from.setText(GeneralUtils.getDate(mon, dayOfMonth, year));
                } else {
                    date_to.setText(GeneralUtils.getDate(mon, dayOfMonth, year));
                }

                Timber.d("Date : " + mon +" " + dayOfMonth + " " + year);

                // Each confirmed date reloads the orders and totals for the new range.
                new DBLoader().execute();
            }
        };

        DatePickerDialog mDialog = new DatePickerDialog(getContext(),R.style.datepicker, myDateListener, year, month, day);
        // Back presses and outside taps do not close the dialog.
        mDialog.setCancelable(false);
        mDialog.setTitle("Select the date");
        mDialog.show();
    }

    /**
     * Shows the progress dialog, fetches orders on a worker thread, then on the main thread
     * replaces orderMemos and refreshes the totals.
     */
    private class DBLoader extends AsyncTask<String, Void, List<SOWithProduct>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialogUtils.showDialog(getResources().getString(R.string.transaction_loading), getContext());
        }

        @Override
        protected List<SOWithProduct> doInBackground(String... strings) {
            return fetchFromDB();
        }

        @Override
        protected void onPostExecute(List<SOWithProduct> merchantName) {
            ProgressDialogUtils.dismissDialog();

            orderMemos = merchantName;
            initComponents(orderMemos);

            super.onPostExecute(merchantName);
        }
    }

    public List<SOWithProduct> fetchFromDB() {

        // Queries sales orders for the current user between the two shown dates; the start text
        // goes through GeneralUtils.getDate with true and the end with false, and the last
        // argument is the string false.
        DBHelper db = new DBHelper(Constants.getMPID(), getContext());
        Timber.d("date_from :" + date_from.getText().toString() + "  date_to:" + date_to.getText().toString());
        List<SOWithProduct> orderMemos = db.getSalesOrder(GeneralUtils.getDate(date_from.getText().toString(), true),
                GeneralUtils.getDate(date_to.getText().toString(), false),
                cache.getString("user_id"),"false");

        return orderMemos;
    }
}
