/*
 * Shows a searchable list of inventory items for recording bad stock and turns it into order lines
 * for a review screen. When the view is built, the list is loaded once, from the web API or from
 * the local database depending on configuration flags. The list goes into a BadStocksAdapter,
 * which reports counts and totals back through the adapter callback methods. Typing in the search
 * box is debounced through a Handler before the adapter's filter runs. The next button walks every
 * adapter item, builds one order line per unit level with a positive quantity, and opens
 * BadOrderReviewFragment with that list on the back stack.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.InventoryNew;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.BadStocksAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.Configuration;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.LoginUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements BadStocksAdapter.AdapterCallback so the adapter can push item counts and money totals
 * back into the summary TextViews.
 */
public class BadStocksFragment extends Fragment implements BadStocksAdapter.AdapterCallback {

    /**
     * Bundle keys that newInstance uses to store the two string arguments and that onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.item_count)
    TextView itemCount;

    @BindView(R.id.sku_count)
    TextView skuCount;

    @BindView(R.id.et_search)
    EditText search;

    @BindView(R.id.subtotal)
    TextView subtotal;

    private LinearLayoutManager mLayoutManager;
    private BadStocksAdapter adapter;

    private Handler mHandler;
    private Cache cache;
    private String searchText = "";
    /**
     * Order lines built by next; cleared at the start of each tap so repeated taps do not pile up
     * lines.
     */
    private ArrayList<ProductDetailForSO2> orderInventory = new ArrayList<>();
    /**
     * Held so onDetach can cancel a request that is still in flight when the fragment leaves its
     * activity.
     */
    private Call<Onres_Dynamic> inventoryCall;

    /**
     * Runs the adapter's filter with the latest searchText and returns without filtering while no
     * adapter exists. It reads searchText when it runs, not when it was posted, so the text typed
     * last is the text that gets filtered.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            if (adapter == null) {
                return;
            }
            adapter.getFilter().filter(searchText);
        }
    };

    /**
     * Stores both strings in the arguments Bundle, which survives fragment re-creation; onCreate
     * copies them back into mParam1 and mParam2.
     */
    public static BadStocksFragment newInstance(String param1, String param2) {
        BadStocksFragment fragment = new BadStocksFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        Timber.d("Bad stock 1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before initComponents, because initComponents uses the bound
        // views.
        View view = inflater.inflate(R.layout.fragment_request_stocks, container, false);
        ButterKnife.bind(this, view);
        initComponents();
        return view;
    }

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Cancelling here makes Retrofit report the call to onFailure with isCanceled true, and that
     * callback uses the flag to skip the connection toast.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (inventoryCall != null) {
            inventoryCall.cancel();
        }
    }

    @Override
    public void onIconClicked(InventoryNew item) {
    }

    /**
     * Called by the adapter; the first argument is formatted into the SKU label and the second
     * into the item label.
     */
    @Override
    public void onItemCountChange(int items, int sku) {
        skuCount.setText(getString(R.string.sku_count, items));
        itemCount.setText(getString(R.string.item_count, sku));
    }

    /**
     * Formats the adapter's running total with GeneralUtils.formatMoney into the subtotal label.
     */
    @Override
    public void onTotalAmountChanged(double total) {
        subtotal.setText(GeneralUtils.formatMoney(total));
    }

    /**
     * Builds the list, the debounced search and the first data load. It runs on every
     * onCreateView, so it must cope with an adapter that already exists.
     */
    private void initComponents() {
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // The Handler is tied to the thread calling initComponents, the main thread, so filterTask
        // runs on the UI thread.
        mHandler = new Handler();
        cache = Cache.open();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce filtering until typing pauses
                searchText = editable.toString();
                // Removing the pending task before reposting makes each keystroke restart the
                // one-second wait. Typing "abc" quickly posts three times but filters only once,
                // with "abc", one second after the last key.
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 1000);
            }
        });

        subtotal.setText(GeneralUtils.formatMoney(0.0));
        // The adapter survives while next has this fragment replaced on the back stack. Coming
        // back reuses the loaded items instead of fetching again, and only attaches the adapter to
        // the new RecyclerView.
        if (adapter == null) {
            adapter = new BadStocksAdapter(getContext(), this, new ArrayList<>());

            // The API flag is checked first, so it wins when both flags are set; with neither set
            // the list stays empty.
            if (Configuration.DELIVERY_SOURCE_API) {
                fetchProductFromAPI();
            } else if (Configuration.DELIVERY_SOURCE_DB) {
                fetchProductFromDB();
            }
        }

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads inventory synchronously from the local database on the calling thread, then resets
     * both count labels to zero.
     */
    public void fetchProductFromDB () {
        List<InventoryNew> inventories = new DBHelper(Constants.getMPID(), getContext()).getAdminInventoryNew(null, "", 1, "");
        // An empty result leaves the newly created empty adapter as it is.
        if (inventories.size() != 0) {
            appendToList(inventories);
        }
        skuCount.setText(getString(R.string.sku_count, 0));
        itemCount.setText(getString(R.string.item_count, 0));
    }

    /**
     * Replaces the adapter contents rather than adding to them: clear runs first, so calling it
     * twice shows only the second list.
     */
    private void appendToList (List<InventoryNew> list) {
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends user, token, database identifier, warehouse and a limit of 10000 rows to the inventory
     * endpoint asynchronously. The progress dialog shown before enqueue is dismissed in both
     * callbacks.
     */
    private void fetchProductFromAPI() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("limit", String.valueOf(10000));
        params.put("warehouse",  cache.getString("dist_warehouse_short"));
        Timber.d("PARAMS : "+params);

        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);

        inventoryCall = apiInterface.getInventoryNew(params);

        ProgressDialogUtils.showDialog("Fetching inventory...", getContext());

        inventoryCall.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                ProgressDialogUtils.dismissDialog();
                Timber.d("COUNT : "+response.toString());
                Timber.d("COUNT RAW: "+response.raw());

                // Three outcomes: a body without an alert is parsed, a body carrying an alert logs
                // the user out, and a missing body, which Retrofit gives for non-success HTTP
                // codes, shows a server error toast.
                if (null != response.body() && response.body().getAlert() == null) {
                    List<JsonObject> lst = response.body().getJsonObjectResult();
                    List<InventoryNew> itemList = new ArrayList<>();
                    InventoryNew item;
                    // Gson maps each JSON object to InventoryNew field by field, so keys the class
                    // lacks are ignored and absent fields keep their defaults.
                    for (JsonObject o : lst) {
                        item = new Gson().fromJson(o, InventoryNew.class);
                        itemList.add(item);
                    }

                    appendToList(itemList);
                    // Only the item label is set from the parsed list size; the SKU label keeps
                    // whatever the adapter callback last wrote.
                    itemCount.setText(getString(R.string.item_count, itemList.size()));
                } else if (response.body() != null && response.body().getAlert() != null) {
                    LoginUtils.logOut(getContext());
                } else {
                    Toast.makeText(getContext(), getString(R.string.error_from_server), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                // A call cancelled by onDetach also ends here, and returning early avoids a toast
                // for a fragment that is leaving.
                if (call.isCanceled()) return;
                Toast.makeText(getContext(), getString(R.string.please_check_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * ButterKnife wires this to the next button. For each item, the base count for the
     * warehouse_short key and each of the three unit quantities are checked separately, so one
     * item can yield zero to four order lines.
     */
    @OnClick(R.id.next) void next () {
            orderInventory.clear();
            List<InventoryNew> inventories = adapter.getAll();

            for (InventoryNew invent : inventories) {
                double warehouse = GeneralUtils.getDoubleVal(invent.getCount(cache.getString("warehouse_short")));
                // Missing attributes count as zero for the larger units, so those branches never
                // call getUnitValues.
                double unit1Qty = invent.getAttributes()!=null ? invent.getAttributes().getUnit1_qty() : 0;
                double unit2Qty = invent.getAttributes()!=null ? invent.getAttributes().getUnit2_qty() : 0;
                double unit3Qty = invent.getAttributes()!=null ? invent.getAttributes().getUnit3_qty() : 0;

                if (warehouse>0) {
                    orderInventory.add(getUnitValues(0, invent));
                }
                if (unit1Qty>0) {
                    orderInventory.add(getUnitValues(1, invent));
                }
                if (unit2Qty>0) {
                    orderInventory.add(getUnitValues(2, invent));
                }
                if (unit3Qty>0) {
                    orderInventory.add(getUnitValues(3, invent));
                }
            }

            BadOrderReviewFragment farg = BadOrderReviewFragment.newInstance(orderInventory, null);
            // Replaces content_main2 and adds the transaction to the back stack under the class's
            // simple name, so Back returns to this fragment with its adapter intact.
            getFragmentManager().beginTransaction().replace(R.id.content_main2, farg, farg.getClass().getSimpleName())
                    .addToBackStack(farg.getClass().getSimpleName())
                    .commit();

    }

    // Builds an order line for the given unit level (0 = base unit, 1-3 = larger units)
    private ProductDetailForSO2 getUnitValues (int unit, InventoryNew inventory) {
        // Each branch fills the same fields from that unit's price, quantity, barcode and unit
        // name; a unit outside 0 to 3 returns an empty product.
        ProductDetailForSO2 prod = new ProductDetailForSO2();
        double price = 0, qty = 0;
        switch (unit) {
            case 0:
                price = GeneralUtils.getDoubleVal(inventory.getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
                qty = GeneralUtils.getDoubleVal(inventory.getCount(cache.getString("warehouse_short")));

                prod.setSku(inventory.getSku());
                prod.setBarcode(inventory.getAttributes().getBarcode());
                prod.setDescription(inventory.getDescription());
                prod.setQuantity(qty);
                prod.setUnit(inventory.getUnit());
                prod.setPrice(price);
                prod.setCompany(cache.getString("company"));
                // The amount is stored as a string of price times quantity; a price of 50.0 and a
                // quantity of 3.0 give "150.0".
                prod.setAmount(String.valueOf(price * qty));
                // For the base unit the lowest quantity is the count itself, truncated toward zero
                // by the int cast, so 2.7 becomes 2.
                prod.setLowest_quantity((int) qty);
                prod.setLowest_unit(inventory.getUnit());
                break;
            case 1:
                price = GeneralUtils.getDoubleVal(inventory.getAttributes().getUnit1OrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
                qty = inventory.getAttributes().getUnit1_qty();

                prod.setSku(inventory.getSku());
                prod.setBarcode(inventory.getAttributes().getUnit1_barcode());
                prod.setDescription(inventory.getDescription());
                prod.setQuantity(qty);
                prod.setUnit(inventory.getAttributes().getUnit1());
                prod.setPrice(price);
                prod.setCompany(cache.getString("company"));
                prod.setAmount(String.valueOf(price * qty));
                // Converts to base units by multiplying by unit1_value; 2 of a unit whose value is
                // 12 gives 24.
                prod.setLowest_quantity((int) (qty *
                        (GeneralUtils.getIntegerVal(inventory.getAttributes().getUnit1_value()))));
                prod.setLowest_unit(inventory.getUnit());

                break;
            case 2:
                price = GeneralUtils.getDoubleVal(inventory.getAttributes().getUnit2OrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
                qty = inventory.getAttributes().getUnit2_qty();

                prod.setSku(inventory.getSku());
                prod.setBarcode(inventory.getAttributes().getUnit2_barcode());
                prod.setDescription(inventory.getDescription());
                prod.setQuantity(qty);
                prod.setUnit(inventory.getAttributes().getUnit2());
                prod.setPrice(price);
                prod.setCompany(cache.getString("company"));
                prod.setAmount(String.valueOf(price * qty));
                // Unit values chain: 3 of unit 2 with unit1_value 12 and unit2_value 4 gives 3 ×
                // 12 × 4 = 144 base units.
                prod.setLowest_quantity((int) (qty *
                        (GeneralUtils.getIntegerVal(inventory.getAttributes().getUnit1_value())) *
                        (GeneralUtils.getIntegerVal(inventory.getAttributes().getUnit2_value()))));
                prod.setLowest_unit(inventory.getUnit());

                break;
            case 3:
                price = GeneralUtils.getDoubleVal(inventory.getAttributes().getUnit3OrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT));
                qty = inventory.getAttributes().getUnit3_qty();

                prod.setSku(inventory.getSku());
                prod.setBarcode(inventory.getAttributes().getUnit3_barcode());
                prod.setDescription(inventory.getDescription());
                prod.setQuantity(qty);
                prod.setUnit(inventory.getAttributes().getUnit3());
                prod.setPrice(price);
                prod.setCompany(cache.getString("company"));
                prod.setAmount(String.valueOf(price * qty));
                // Same chain with a third factor; any factor of zero makes the lowest quantity
                // zero.
                prod.setLowest_quantity((int) (qty *
                        (GeneralUtils.getIntegerVal(inventory.getAttributes().getUnit1_value())) *
                        (GeneralUtils.getIntegerVal(inventory.getAttributes().getUnit2_value())) *
                        (GeneralUtils.getIntegerVal(inventory.getAttributes().getUnit3_value()))));
                prod.setLowest_unit(inventory.getUnit());
                break;
        }

        return prod;
    }
}
