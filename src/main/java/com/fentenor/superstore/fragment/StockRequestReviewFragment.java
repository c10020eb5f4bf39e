/*
 * Shows the items of a stock request with totals, lets the user pick a delivery date, and turns
 * the screen into a TransferSlip that is submitted, saved as a draft or deleted as a draft.
 * newInstance fills the arguments, and onCreate reads the mode plus either the item list or a
 * draft slip with its position. onCreateView then binds the views and runs initComponents, which
 * builds the adapter, sets visibility from Configuration and computes the totals once through
 * processItems. Submit, save draft and a confirmed delete each build the slip through
 * getTransferSlip, so the adapter, cache and totals must exist before any click, and each of them
 * then pops two fragment back stack entries.
 */
package com.fentenor.superstore.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.businesspack_db.model.TransferSlip;
import com.fentenor.businesspack_db.model.Warehouse;
import com.fentenor.businesspack_db.oncall_model.Onres_UpdateProductDetail;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.OrderSummaryAdapter;
import com.fentenor.superstore.utils.Configuration;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.TransferSlipUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import retrofit2.Call;

import timber.log.Timber;

/**
 * Review screen for a stock request, in one of two modes. TYPE_NORMAL builds a new TransferSlip
 * from the passed item list. TYPE_FROM_DRAFT shows a stored draft slip and returns it with the
 * on-screen date, remarks and merge option applied.
 */
public class StockRequestReviewFragment extends Fragment implements OrderSummaryAdapter.AdapterCallback {

    /**
     * These views are filled by ButterKnife.bind in onCreateView, so they are null until then;
     * every method reading them needs the view to be created first.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.total_items)
    TextView totalItemCount;
    @BindView(R.id.total_skus)
    TextView totalSkuCount;
    @BindView(R.id.delivery_date)
    TextView deliveryDate;
    @BindView(R.id.total_text)
    TextView totalText;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.for_merging)
    CheckBox merge;
    @BindView(R.id.delete_draft)
    Button deleteDraft;
    @BindView(R.id.save_draft)
    Button saveDraft;
    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.rel_total)
    RelativeLayout rel_total;

    /**
     * Mode values stored under PARAM_TYPE; onCreate treats any value other than TYPE_NORMAL as
     * draft mode, including the 0 that Bundle.getInt returns when the key is absent.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FROM_DRAFT = 2;
    private static final String PARAM_ITEMS = "items";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_TS = "transfer_slip";
    private static final String PARAM_TS_POS = "position";

    /**
     * Only set in draft mode; getTransferSlip writes the on-screen values into this same object
     * and returns it rather than a new slip.
     */
    private TransferSlip transferSlip;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<ProductDetailForSO> items;
    private OrderSummaryAdapter adapter;
    private Handler mHandler;
    private String searchText = "";
    private Call<Onres_UpdateProductDetail> call;
    private Cache cache;

    private String mParam1;
    private String mParam2;

    private int type;
    /**
     * Index of the draft, only read from the arguments in draft mode and passed to deleteTSDraft.
     */
    private int position;

    /**
     * Filled by processItems and reused by getTransferSlip for the slip's total quantity and total
     * amounts.
     */
    private double totalAmount;
    private int totalItems, totalSkus;
    /**
     * Starts as an empty Warehouse and is replaced only when the arguments hold a "warehouse"
     * entry; getTransferSlip reads its value for the slip's source fields in normal mode.
     */
    private Warehouse warehouse = new Warehouse();

    public StockRequestReviewFragment() {
    }

    @OnClick(R.id.submit_button)
    void submit() {
        submitToAPI();
    }

    /**
     * Stores the slip built from the screen as a draft, then pops two entries off the fragment
     * back stack.
     */
    @OnClick(R.id.save_draft)
    void saveDraft() {
        TransferSlip ts = getTransferSlip();
        TransferSlipUtils utils = new TransferSlipUtils(getContext());
        utils.saveTSDraft(ts);

        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
    }

    /**
     * Only the OK button builds the slip and deletes it, using the draft position from the
     * arguments; Cancel has a null listener, so it just closes the dialog.
     */
    @OnClick(R.id.delete_draft)
    void deleteDraft() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getString(R.string.draft_confirm_delete))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        TransferSlip ts = getTransferSlip();
                        TransferSlipUtils utils = new TransferSlipUtils(getContext());
                        utils.deleteTSDraft(ts, position);

                        getFragmentManager().popBackStack();
                        getFragmentManager().popBackStack();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null).show();
    }

    /**
     * Opens the picker at the date currently shown in the field, so a second pick starts where the
     * first one left off.
     */
    @OnClick(R.id.delivery_date)
    void date() {
        String date = deliveryDate.getText().toString();
        selectDate(date);
    }

    /**
     * Normal mode; extra is merged after items and type are set, so an extra key named "items" or
     * "type" would replace them, and the "warehouse" entry that onCreate reads has to arrive
     * through extra.
     */
    public static StockRequestReviewFragment newInstance(ArrayList<ProductDetailForSO> list, Bundle extra) {
        StockRequestReviewFragment fragment = new StockRequestReviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_ITEMS, list);
        args.putInt(PARAM_TYPE, TYPE_NORMAL);
        args.putAll(extra);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Draft mode; no "warehouse" entry is added, which is harmless since getTransferSlip uses
     * warehouse only in normal mode.
     */
    public static StockRequestReviewFragment newInstance(TransferSlip ts, int position) {
        StockRequestReviewFragment fragment = new StockRequestReviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_TS, ts);
        args.putInt(PARAM_TYPE, TYPE_FROM_DRAFT);
        args.putInt(PARAM_TS_POS, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(PARAM_TYPE);

            if(type == TYPE_NORMAL) {
                items = (ArrayList<ProductDetailForSO>) getArguments().getSerializable(PARAM_ITEMS);
            } else {
                transferSlip = (TransferSlip) getArguments().getSerializable(PARAM_TS);
                position = getArguments().getInt(PARAM_TS_POS);
            }

            // Overrides the default Warehouse only when the key is present, so a missing entry
            // leaves the empty instance.
            if(getArguments().getSerializable("warehouse") != null)
                warehouse = (Warehouse) getArguments().getSerializable("warehouse");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_stocks_review, container, false);
        ButterKnife.bind(this, view);

        if(getArguments().getSerializable("warehouse") != null)
            warehouse = (Warehouse) getArguments().getSerializable("warehouse");

        // The total block is always hidden, whatever ORDER_PRICE says about the views inside it.
        rel_total.setVisibility(View.GONE);

        initComponents();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(null != call) call.cancel();
    }

    private void initComponents() {
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // In draft mode the adapter shows the draft's own product details instead of a passed item
        // list.
        if(type == TYPE_NORMAL)
            adapter = new OrderSummaryAdapter(getContext(), this, items, Configuration.ORDER_PRICE);
        else
            adapter = new OrderSummaryAdapter(getContext(), this, transferSlip.getProduct_details(), Configuration.ORDER_PRICE);

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mHandler = new Handler();
        cache = Cache.open();

        // The merge box is hidden when DELIVERY_MERGING is off, but getTransferSlip still writes
        // its checked state into the slip.
        if(Configuration.DELIVERY_MERGING)
            merge.setVisibility(View.VISIBLE);
        else
            merge.setVisibility(View.GONE);

        // Save draft is offered only for a new request and delete draft only for a stored one;
        // both are hidden when ORDER_DRAFT is off.
        if(Configuration.ORDER_DRAFT) {
            if(type == TYPE_NORMAL) {
                saveDraft.setVisibility(View.VISIBLE);
                deleteDraft.setVisibility(View.GONE);
            } else {
                saveDraft.setVisibility(View.GONE);
                deleteDraft.setVisibility(View.VISIBLE);
            }
        } else {
            saveDraft.setVisibility(View.GONE);
            deleteDraft.setVisibility(View.GONE);
        }

        // The price views are only ever made visible here; when ORDER_PRICE is off they keep the
        // visibility set in the layout.
        if(Configuration.ORDER_PRICE){
            total.setVisibility(View.VISIBLE);
            totalText.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.VISIBLE);
        }

        // Must run after the adapter is set because it reads adapter.getAll(); the three texts
        // below show its results.
        processItems();

        total.setText(getContext().getString(R.string.sell_amount, GeneralUtils.formatMoney(totalAmount)));
        totalItemCount.setText(getContext().getString(R.string.summ_items_total2, totalItems));
        totalSkuCount.setText(getContext().getString(R.string.summ_sku_total, totalSkus));

        // The field starts with GeneralUtils.getDateDisplay(), and this same text is later parsed
        // by selectDate and converted by getTransferSlip.
        deliveryDate.setText(GeneralUtils.getDateDisplay());
    }

    /**
     * Recomputes the totals from the adapter's list; totalSkus counts list entries, so two entries
     * with quantities 3 and 2 give totalItems 5 and totalSkus 2. It runs only from initComponents.
     */
    private void processItems() {
        totalAmount = 0;
        totalItems = 0;
        totalSkus = 0;

        ArrayList<ProductDetailForSO> list = adapter.getAll();
        for (ProductDetailForSO item : list) {
            totalAmount += GeneralUtils.getDoubleVal(item.getAmount());
            totalItems += item.getQuantity();
            totalSkus++;
        }
    }

    /**
     * The slip is saved to the local database before syncTransfer is called on it, then two back
     * stack entries are popped.
     */
    private void submitToAPI() {
        TransferSlip ts = getTransferSlip();
        TransferSlipUtils utils = new TransferSlipUtils(getContext());
        utils.saveToDB(ts);
        utils.syncTransfer(ts);

        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
    }

    private void selectDate(String date) {
        // month is zero-based, so -1 marks "not parsed"
        int mYear = 0, mMonth = -1, mDay = 0;

        Calendar c = Calendar.getInstance(TimeZone.getDefault());

        // Expects month, day and year separated by "/"; a text with fewer than three parts keeps
        // the marker values and falls back to the current date.
        if(null != date && !date.isEmpty() && date.split("/").length >= 3) {
            String[] dateSplit = date.split("/");
            // Calendar months count from 0, so a first field of 1 becomes month 0, while a first
            // field that yields 0 becomes -1 and falls back below.
            mMonth = GeneralUtils.getIntVal(dateSplit[0]) - 1;
            mDay = GeneralUtils.getIntVal(dateSplit[1]);
            mYear = GeneralUtils.getIntVal(dateSplit[2]);
        }

        // Each part falls back on its own, so a valid month with an unusable day still opens on
        // that month with today's day.
        if(mMonth < 0) mMonth = c.get(Calendar.MONTH);
        if(mDay <= 0) mDay = c.get(Calendar.DAY_OF_MONTH);
        if(mYear <= 0) mYear = c.get(Calendar.YEAR);

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The picker reports a zero-based month, so 1 is added back, matching the parse in
                // selectDate.
                deliveryDate.setText(GeneralUtils.getDate(month + 1, dayOfMonth, year));
                Timber.d("Date : "+ (month + 1) + " " + dayOfMonth + " " + year);
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getContext(), R.style.datepicker,
                onDateSetListener,
                mYear, mMonth, mDay);
        // Back presses and outside touches don't dismiss the dialog; only its buttons close it.
        datePickerDialog.setCancelable(false);
        datePickerDialog.setTitle("Select the date");
        datePickerDialog.show();
    }

    /**
     * In normal mode every call builds a new slip with a fresh UUID from createUUID, so repeated
     * calls give different s_id values; in draft mode it updates and returns the stored draft.
     */
    private TransferSlip getTransferSlip() {
        // Always true here; it is written to the slip through setIs_mobile.
        boolean isMobile = true;
        if(type == TYPE_NORMAL) {
            TransferSlip ts = new TransferSlip();
            ts.setProduct_details(adapter.getAll());
            // The source side comes from the warehouse argument, while the destination, user and
            // company come from values stored in the cache under fixed keys.
            ts.setFrom(warehouse.getValue().getShort_name());
            ts.setFrom_branch_name(warehouse.getValue().getName());
            ts.setDeliver_to(cache.getString("warehouse"));
            ts.setTo(cache.getString("warehouse_short"));
            ts.setTo_branch_name(cache.getString("warehouse"));
            ts.setTransfer_date(GeneralUtils.getDate(deliveryDate.getText().toString(),false));
            ts.setPriority("Normal");
            ts.setSales_agent_id(cache.getString("user_id"));
            ts.setStatus("New");
            ts.setSubmitted_by(cache.getString("user_id"));
            // Totals come from processItems as computed when the view was created.
            ts.setTotal_quantity(totalItems);
            ts.setTotal_srp(totalAmount);
            ts.setTotal_expected_receivable(totalAmount);
            ts.setDb_identifier(Constants.DB_IDENTIFIER);
            ts.setUser_id(cache.getString("user_id"));
            ts.setIsconsignment("false");
            ts.setProcess_type("replenishment");
            ArrayList<String> labels = new ArrayList<>();
            labels.add("#mobile");
            ts.setLabels(labels);
            ts.setIsapproved("");
            ts.setSubsidiary(cache.getString("company"));
            ts.setFor_merging(merge.isChecked());
            ts.setDated_at(GeneralUtils.getTimestamp());
            ts.setRemarks(remarks.getText().toString());
            ts.setDb_doc_type("Request Stock");
            ts.setS_id(GeneralUtils.createUUID());
            ts.setApp_version(GeneralUtils.getVersionName(getActivity()));

            // If neither delivery type flag is set, the slip's type is left unset.
            if(Configuration.DELIVERY_TYPE_TARA_SLIP)
                ts.setType("TaraSlip");
            else if(Configuration.DELIVERY_TYPE_TRANSFER_SLIP)
                ts.setType("TransferSlip");

            ts.setGlobal_type("Transaction");
            ts.setIs_mobile(isMobile);
            return ts;
        } else {
            // The draft is returned with the date, remarks and merge box on screen written into it.
            transferSlip.setTransfer_date(GeneralUtils.getDate(deliveryDate.getText().toString(),false));
            transferSlip.setRemarks(remarks.getText().toString());
            transferSlip.setFor_merging(merge.isChecked());
            return transferSlip;
        }
    }
}
