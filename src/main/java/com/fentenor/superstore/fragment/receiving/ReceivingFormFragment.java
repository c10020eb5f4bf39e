/*
 * Shows a form for receiving goods from one supplier and passes the filled form on to the next
 * step. newInstance stores the supplier in the arguments, and onCreate reads it back before
 * onCreateView calls initComponents. initComponents fills the header views from that supplier and
 * the cached user. It dereferences the supplier, so the fragment needs arguments holding one.
 * Tapping the delivery date opens a picker preset from the shown text. Tapping next builds a
 * ReceivingSubmit from the current view contents and replaces the container with
 * ReceivingPOListFragment, keeping this form on the back stack.
 */
package com.fentenor.superstore.fragment.receiving;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.ReceivingSubmit;
import com.fentenor.businesspack_db.model.Supplier;
import com.fentenor.businesspack_db.oncall_model.Onres_Warehouse;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import retrofit2.Call;

import timber.log.Timber;

public class ReceivingFormFragment extends Fragment {

    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.received_by)
    TextView received_by;
    @BindView(R.id.delivery_date)
    TextView delivery_date;
    @BindView(R.id.start_date)
    TextView start_date;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.supplier_code)
    EditText supplier_code;
    @BindView(R.id.reference_no)
    EditText reference_no;
    @BindView(R.id.driver)
    EditText driver;
    @BindView(R.id.plate_no)
    EditText plate_no;
    @BindView(R.id.warehouse)
    Spinner warehouse;
    @BindView(R.id.type)
    Spinner type;
    @BindView(R.id.next)
    Button next;

    /**
     * Request code given to selectDate so its listener knows which view to update; the listener's
     * switch has only this one case.
     */
    private final int DATE_DELIVERY = 0;

    private static String TAG = "ReceivingFormFragment";

    private Cache cache;
    private Context context;
    private Supplier supplier;
    private Call<Onres_Warehouse> call;

    /**
     * Argument key shared by newInstance, which writes the supplier, and onCreate, which reads it
     * back.
     */
    public static final String SUPPLIER = "supplier";

    public ReceivingFormFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param supplier the supplier being received from.
     * @return A new instance of fragment ReceivingFormFragment.
     */
    public static ReceivingFormFragment newInstance(Supplier supplier) {
        ReceivingFormFragment fragment = new ReceivingFormFragment();
        Bundle args = new Bundle();
        // putSerializable needs Supplier to be Serializable, and onCreate casts the value stored
        // under this same key.
        args.putSerializable(ReceivingFormFragment.SUPPLIER, supplier);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, supplier stays null and the supplier reads in initComponents and
        // getReceivingForm would throw.
        if (getArguments() != null) {
            supplier = (Supplier) getArguments().getSerializable(SUPPLIER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receiving_form, container, false);
        // Binding must come before initComponents, because every @BindView field is null until
        // this call fills it.
        ButterKnife.bind(this, view);

        initComponents();

        return view;
    }

    private void initComponents() {
        cache = Cache.open();
        context = getContext();

        // context is assigned just above because fetchWarehouse builds its adapter with it, and
        // next later casts the same value to Main2Activity.
        fetchWarehouse();
        ((Main2Activity) getContext()).changeTitle(20);
        company_name.setText(GeneralUtils.getVal(supplier.company_name));
        address.setText(GeneralUtils.getVal(supplier.default_address));
        city.setText(GeneralUtils.getVal(supplier.default_address_city));
        // The submission also reads the cached "user" again in getReceivingForm, rather than
        // taking the text of this view.
        received_by.setText(cache.getString("user"));
        // The choices come from the receiving_type array resource, and getReceivingForm sends the
        // selected text as ref_type.
        ArrayAdapter type_adapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.receiving_type, android.R.layout.simple_spinner_item);
        type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        type.setAdapter(type_adapter);
        // selectDate splits this text on hyphens as year-month-day, and getReceivingForm appends a
        // time suffix to it, so any text put here must follow that form.
        delivery_date.setText(GeneralUtils.getDateDisplay());
    }

    /**
     * Attaches a string adapter to the warehouse spinner; getReceivingForm sends its selected
     * item, or an empty string when nothing is selected.
     */
    private void fetchWarehouse() {
        ArrayList<String> list = new ArrayList<String>();
        new DBHelper(Constants.getMPID(), getContext());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list.toArray(new String[list.size()]));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        warehouse.setAdapter(dataAdapter);
    }

    @OnClick(R.id.next)
    void next() {
        // The form is built at tap time, so it captures whatever the fields hold at that moment.
        ReceivingPOListFragment fragment = ReceivingPOListFragment.newInstance(getReceivingForm(), supplier);
        FragmentManager manager = ((Main2Activity) context).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Adding to the back stack lets Back return to this form instead of leaving the receiving
        // flow.
        transaction.replace(R.id.fragment_container, fragment).addToBackStack("ReceivingFormFragment");
        transaction.commit();
    }

    @OnClick(R.id.delivery_date)
    void deliveryDate() {
        // The current text is passed so the picker opens on the date already shown.
        selectDate(DATE_DELIVERY, delivery_date.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the submission by mixing three sources: supplier fields taken from the supplier
     * object, user values taken from the cache, and the rest read from the views. A null spinner
     * selection becomes an empty string. Status, label and mobile are fixed values.
     */
    private ReceivingSubmit getReceivingForm() {
        ReceivingSubmit submit = new ReceivingSubmit();
        submit.address = supplier.default_address;
        submit.city = supplier.default_address_city;

        submit.company_id = supplier.company_id;
        submit.company_name = supplier.company_name;
        submit.customer_id = supplier.customer_id;
        submit.db_identifier = Constants.DB_IDENTIFIER;
        // No parsing or checking is done. Text in year-month-day form such as "yyyy-MM-dd" becomes
        // "yyyy-MM-ddT00:00:00.000Z", and any other text is passed through with the same suffix.
        submit.delivery_dated_at = delivery_date.getText().toString() + "T00:00:00.000Z";
        submit.driver = driver.getText().toString();
        submit.end_time = end_time.getText().toString();
        submit.label = "";
        submit.plate_no = plate_no.getText().toString();
        submit.received_by = cache.getString("user");
        submit.ref_no = reference_no.getText().toString();
        submit.ref_type = type.getSelectedItem() != null ? type.getSelectedItem().toString() : "";
        submit.start_time = start_date.getText().toString();
        submit.status = "for approval";
        submit.subsidiary = "APINE";
        submit.user_id = cache.getString("user_id");
        submit.warehouse = warehouse.getSelectedItem() != null ? warehouse.getSelectedItem().toString() : "";
        submit.mobile = 1;

        Timber.d("Label : " + submit.label);
        return submit;
    }

    /**
     * Parses the shown date, replaces any part that could not be parsed with today's value, and
     * opens a picker that writes its choice back to the view chosen by INTENT.
     */
    private void selectDate(int INTENT, String date) {
        // month is zero-based, so -1 marks "not parsed"
        int month = -1;
        int day = 0;
        int year = 0;

        if (date != null && !date.isEmpty()) {
            String[] dateParts = date.split("-");
            if (dateParts.length >= 3) {
                // DatePickerDialog uses zero-based months, so a month part of 7 becomes 6 here;
                // the listener adds the 1 back.
                month = GeneralUtils.getIntVal(dateParts[1]) - 1;
                day = GeneralUtils.getIntVal(dateParts[2]);
                year = GeneralUtils.getIntVal(dateParts[0]);
            }
        }

        Calendar c = Calendar.getInstance(TimeZone.getDefault());

        // Each part falls back on its own. Text with fewer than three hyphen parts keeps all three
        // defaults, so the picker opens on today. A parsed January gives month 0, which is kept
        // because only values below zero are replaced.
        if (month < 0) month = c.get(Calendar.MONTH);
        if (day <= 0) day = c.get(Calendar.DATE);
        if (year <= 0) year = c.get(Calendar.YEAR);

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Converts the dialog's zero-based month back to one-based before formatting;
                // picking March arrives as 2 and is passed to getDate as 3.
                month = month + 1;
                switch (INTENT) {
                    case DATE_DELIVERY:
                        delivery_date.setText(GeneralUtils.getDate(month, day, year));
                        break;
                }
                Timber.d("Date : " + month + " " + day + " " + year);
            }
        };
        DatePickerDialog date_picker_dialog = new DatePickerDialog(
                getContext(), R.style.datepicker, listener, year, (month), day);

        // The back key and taps outside do not dismiss the dialog; only its own buttons close it.
        date_picker_dialog.setCancelable(false);
        date_picker_dialog.setTitle("Select the date");
        date_picker_dialog.show();
    }
}
