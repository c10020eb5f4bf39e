/*
 * Shows a review screen for a customer return and submits it. The chosen products and a customer
 * field map arrive as fragment arguments. They are listed in a RecyclerView and summed into item
 * and SKU totals, and a warehouse is picked from a spinner filled from the local database. On
 * confirm, a BadOrderSlip is built from the adapter's items, the customer map, the selected
 * warehouse, the totals and cached user values. It is converted to a Gson JsonObject and handed to
 * ReturnSlipCacheUtils to save and sync. The screen then moves to the customer tabs in return
 * mode. onCreate must read the arguments before onCreateView binds the views and fills them.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.BadOrderSlip;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.Warehouse;
import com.fentenor.businesspack_db.oncall_model.Onres_UpdateProductDetail;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.BadOrderReviewAdapter;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ReturnSlipCacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import timber.log.Timber;

public class BadOrderReviewFragment extends Fragment implements BadOrderReviewAdapter.AdapterCallback
{
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String PARAM_ITEMS = "items";
    private static final String PARAM_CUSTOMER = "bundle_customer";
    private String mParam1;
    private String mParam2;

    @BindView(R.id.recycler_review)
    RecyclerView recyclerView;

    @BindView(R.id.total_items)
    TextView totalItemCount;

    @BindView(R.id.total_skus)
    TextView totalSkuCount;

    @BindView(R.id.spinner_warehouse)
    Spinner spinner_warehouse;

    /**
     * Filled by initSpinner in the same order as the spinner labels, so a spinner position indexes
     * this list directly.
     */
    private List<com.fentenor.businesspack_db.model.Warehouse> arrdbware = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;

    private BadOrderReviewAdapter adapter;
    private Cache cache;
    private ArrayList<ProductDetailForSO2> items;
    private HashMap<String, String> customer;
    /**
     * Recomputed by processItems and read by getBadOrderSlip for the slip totals.
     */
    private double totalAmount;
    private int totalItems;
    private int totalSkus;
    /**
     * Destination of the return, taken from the spinner's initial position and updated on each
     * selection; getBadOrderSlip reads it.
     */
    private Warehouse warehouse;

    /**
     * Cancelled in onDetach when non-null.
     */
    private Call<Onres_UpdateProductDetail> call;
    private Unbinder unbinder;

    public BadOrderReviewFragment() {
    }

    @OnClick(R.id.btn_confirm)
    void submit() {
        submitToAPI();
    }

    /**
     * The list and map are stored as Serializable under the two keys; onCreate casts them back to
     * the same types.
     */
    public static BadOrderReviewFragment newInstance(ArrayList<ProductDetailForSO2> param1, HashMap<String, String> customer) {
        BadOrderReviewFragment fragment = new BadOrderReviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_ITEMS, param1);
        args.putSerializable(PARAM_CUSTOMER, customer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, items and customer stay null.
        if (getArguments() != null) {
            items = (ArrayList<ProductDetailForSO2>) getArguments().getSerializable(PARAM_ITEMS);
            customer = (HashMap<String, String>) getArguments().getSerializable(PARAM_CUSTOMER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bad_stocks_review, container, false);
        // Views must be bound before initComponents touches them; the unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        cache = Cache.open();
        initComponents();
        Timber.d("BAD ORDER");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder prevents a second unbind, which the binding class rejects with an
        // exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (call != null) {
            call.cancel();
        }
    }

    private void initComponents() {

        initSpinner();

        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // The fragment passes itself as the adapter's callback.
        adapter = new BadOrderReviewAdapter(getContext(), this, items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // processItems reads adapter.getAll(), so it must run after the adapter exists, and before
        // the totals are shown.
        processItems();
        totalItemCount.setText(getContext().getString(R.string.summ_items_total2, totalItems));
        totalSkuCount.setText(getContext().getString(R.string.summ_sku_total, totalSkus));
    }

    private void initSpinner()
    {
        DBHelper mDbHelper = new DBHelper(Constants.getMPID(), getContext());
        arrdbware = mDbHelper.getWarehouse();

        List spinnerArray = new ArrayList<String>();
        // Labels are warehouse short names, in arrdbware order.
        for (Warehouse x : arrdbware) spinnerArray.add(x.getValue().getShort_name());

        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
        spinner_warehouse.setAdapter(adapter);

        spinner_warehouse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map one-to-one to arrdbware because the labels were built from it in
                // order.
                warehouse = arrdbware.get(position);
                Timber.d("CALL ON ITEM SELECTED DROP DOWN "+new Gson().toJson(warehouse));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Reads the current selection at once so warehouse is set even before the listener fires;
        // with no warehouses the position is INVALID_POSITION and warehouse stays unset.
        int selected = spinner_warehouse.getSelectedItemPosition();
        if (selected != AdapterView.INVALID_POSITION) warehouse = arrdbware.get(selected);
    }

    /**
     * Sums over the adapter's items. Example: quantities 3 and 5 with amounts whose getDoubleVal
     * values are 10.5 and 4 give totalItems 8, totalSkus 2 and totalAmount 14.5.
     */
    private void processItems() {
        // Reset first so that repeated calls do not accumulate.
        totalAmount = 0;
        totalItems = 0;
        totalSkus = 0;

        for (ProductDetailForSO2 item : adapter.getAll()) {
            totalAmount += GeneralUtils.getDoubleVal(item.getAmount());
            totalItems += item.getQuantity();
            totalSkus += 1;
        }
    }

    private void submitToAPI() {

        BadOrderSlip payloadSO = getBadOrderSlip();

        new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        // Serializing the slip and parsing it back yields a JsonObject of its fields, which is the
        // form the cache utilities take.
        JsonObject jObj = parser.parse(gson.toJson(payloadSO)).getAsJsonObject();

        com.fentenor.superstore.utils.ReturnSlipCacheUtils cacheUtils =
                new com.fentenor.superstore.utils.ReturnSlipCacheUtils(getContext());
        // The slip is stored locally before the sync is started; after that the screen navigates
        // away and a success toast is shown.
        cacheUtils.saveToDb(jObj);
        cacheUtils.syncReturn(jObj);

        ((Main2Activity) getActivity()).moveToFragment(CustomerTabs.newInstance("return_order", CustomerTabs.EXISTING_ONLY), getString(R.string.nav_return));
        Toast.makeText(getContext(), R.string.sales_success, Toast.LENGTH_LONG).show();
    }

    private BadOrderSlip getBadOrderSlip() {

        String customerFullname;

        BadOrderSlip slip = new BadOrderSlip();
        slip.setProduct_details(adapter.getAll());

        // Picks the display name: a non-empty company_name wins, then a non-empty branch_name,
        // else "firstname lastname". For example, company "" and branch "North" gives "North".
        // These keys must be present, since equals is called on their values.
        if (!customer.get("company_name").equals("")) customerFullname = customer.get("company_name");
        else if (!customer.get("branch_name").equals("")) customerFullname = customer.get("branch_name");
        else customerFullname = customer.get("firstname") + " " + customer.get("lastname");

        slip.setFrom_type("customer");

        slip.setFrom_address(customer.get("company_address"));
        slip.setFrom_city(customer.get("company_city"));

        slip.setReturn_from(customerFullname);
        slip.setFrom(customer.get("company_id"));
        slip.setFrom_name(customerFullname);
        slip.setFrom_short_name(null);
        slip.setFrom_sub_type("company");

        // Requires a selected warehouse; its full name fills return_to and to_name, and its short
        // name fills to and to_short_name.
        slip.setReturn_to(warehouse.getValue().getName());
        slip.setTo(warehouse.getValue().getShort_name());
        slip.setTo_name(warehouse.getValue().getName());
        slip.setTo_short_name(warehouse.getValue().getShort_name());
        slip.setTo_type("warehouse");
        slip.setTo_address("");
        slip.setTo_city("");

        slip.setPriority("Normal");
        // The cached user id fills the sales agent, submitter and user_id fields.
        slip.setSales_agent_id(cache.getString("user_id"));
        slip.setRemarks("");
        slip.setStatus("New");
        slip.setSubmitted_by(cache.getString("user_id"));
        // Uses the totals from the last processItems run; SRP and expected receivable both get the
        // same summed amount.
        slip.setTotal_quantity(totalItems);
        slip.setTotal_srp(totalAmount);
        slip.setTotal_expected_receivable(totalAmount);
        slip.setDb_identifier(Constants.DB_IDENTIFIER);

        slip.setUser_id(cache.getString("user_id"));
        slip.setIsconsignment("false");
        slip.setProcess_type("Normal");

        ArrayList tags = new ArrayList();
        tags.add("#mobile");

        slip.setIsapproved("");
        slip.setSubsidiary(cache.getString("company"));

        slip.setDated_at(GeneralUtils.getTimestamp());

        slip.setType("ReturnSlip");
        slip.setReturn_type("Customer");
        slip.setSales_type("returns");
        slip.setGlobal_type("Transaction");

        slip.setIs_mobile(true);
        slip.setDb_doc_type("Returns");
        slip.setApp_version(GeneralUtils.getVersionName(getActivity()));

        return slip;
    }
}
