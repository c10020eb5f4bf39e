/*
 * Lists the stock of one warehouse, picked from a spinner, so the user can enter a count per SKU
 * and then send the rows with a positive count to a review screen. onCreateView fills the spinner
 * from the local database before it sets up the list, because fetchProductFromDB reads the
 * spinner's selected label to query rows. RequestSkuAdapter holds the rows and the entered counts,
 * and it reports count and total changes back through the AdapterCallback methods. loadedWarehouse
 * records which label's rows are shown: the spinner listener uses it to skip reloading the same
 * warehouse, and initSpinner uses it to restore the selection. Tapping next turns the counted rows
 * into ProductDetailForSO objects and replaces this fragment with StockRequestReviewFragment on
 * the back stack.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.InventoryNew;
import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.businesspack_db.model.Warehouse;
import com.fentenor.businesspack_db.oncall_model.Onres_InventoryNew;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.ImageViewActivity;
import com.fentenor.superstore.adapter.RequestSkuAdapter;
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

public class RequestStocksFragment extends Fragment implements RequestSkuAdapter.AdapterCallback {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.item_count) TextView itemCount;
    @BindView(R.id.sku_count) TextView skuCount;
    @BindView(R.id.search) EditText search;
    @BindView(R.id.subtotal) TextView subtotal;
    @BindView(R.id.spinner_warehouse)
    Spinner spinner_warehouse;
    @BindView(R.id.lin_subtotal)
    LinearLayout lin_subtotal;

    private Handler mHandler;
    private RequestSkuAdapter adapter;
    private LinearLayoutManager mLayoutManager;

    private String searchText = "";
    private Cache cache;
    private Call<Onres_InventoryNew> inventoryCall;
    /**
     * Rebuilt on every tap of next from the adapter's rows; it holds only the rows whose count is
     * above zero.
     */
    private ArrayList<ProductDetailForSO> orderInventory = new ArrayList<>();
    /**
     * Filled in the same order as the spinner labels, so a spinner position is also an index into
     * this list.
     */
    private List<Warehouse> arrdbware = new ArrayList<>();
    /**
     * Short name of the warehouse whose rows the adapter holds; it stays null until the first
     * database load.
     */
    private String loadedWarehouse;


    /**
     * Bound to the next button through the ButterKnife binding class; builds the order lines and
     * opens the review screen.
     */
    @OnClick(R.id.next)
    void next() {
        // Cleared first so that a repeated tap, or a return from the review screen, does not add
        // the same products twice.
        orderInventory.clear();
        List<InventoryNew> inventory = adapter.getAll();

        for (InventoryNew item : inventory) {
            // The count is read under the warehouse short name kept in the cache, not the spinner
            // label, and it must be an integer string; rows at zero or below are left out.
            int count = Integer.parseInt(item.getCount(cache.getString("warehouse_short")));
            if (count > 0) {
                ProductDetailForSO product = new ProductDetailForSO();
                product.setSku(item.getSku());
                product.setDescription(item.getDescription());
                // Quantity and lowest quantity are both the entered count, and unit and lowest
                // unit are both the row's unit, so no unit conversion is applied.
                product.setQuantity(count);
                product.setLowest_quantity(count);
                product.setUnit(item.getUnit());
                product.setLowest_unit(item.getUnit());
                product.setPrice(GeneralUtils.getDoubleVal(item.getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT)));
                product.setCompany(cache.getString( "company"));
                // The amount is the order price times the count, stored as a string; for example,
                // a price of 12.5 and a count of 3 give "37.5".
                product.setAmount(String.valueOf((GeneralUtils.getDoubleVal(item.getAttributes().getOrderPrice(Configuration.UNIT_ORDER_LIST_PRICE_VAT)) * count)));

                orderInventory.add(product);
            }
        }

        // With no positive counts the user gets a toast and stays on this screen.
        if (orderInventory.size() == 0) {
            Toast.makeText(getContext(), R.string.no_item_selected, Toast.LENGTH_SHORT).show();
            return;
        }

        // The selected position indexes arrdbware because initSpinner adds the labels in the same
        // order as that list.
        int pos = spinner_warehouse.getSelectedItemPosition();
        Warehouse warehouse = arrdbware.get(pos);

        Bundle bundle = new Bundle();
        bundle.putSerializable("warehouse", warehouse);

        Fragment fragment = StockRequestReviewFragment.newInstance(orderInventory, bundle);
        // The review screen replaces this one and goes on the back stack under its class name, so
        // pressing back brings this fragment's view back.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Stores both strings in the arguments bundle under the ARG_PARAM keys.
     */
    public static RequestStocksFragment newInstance(String param1, String param2) {
        RequestStocksFragment fragment = new RequestStocksFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_stocks, container, false);
        ButterKnife.bind(this, view);

        // Created on the thread that builds the view; it is used only to delay the search filter.
        mHandler = new Handler();
        cache = Cache.open();

        // The subtotal row is hidden, although onTotalAmountChanged still updates its text.
        lin_subtotal.setVisibility(View.GONE);

        // Must run before initComponents, which loads rows for the spinner's selected warehouse;
        // with no selection that load does nothing.
        initSpinner();
        initComponents();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels any inventory request still in flight, so its callback does not run against a
        // detached fragment.
        if (inventoryCall != null) inventoryCall.cancel();
    }

    @Override
    public void onItemCountChange(int skuCount, int itemCount) {
        // Ignores updates while the fragment is not visible, for example while it sits on the back
        // stack under the review screen.
        if (!isVisible()) return;

        this.skuCount.setText(getString(R.string.sku_count, skuCount));
        this.itemCount.setText(getString(R.string.item_count, itemCount));
    }

    @Override
    public void onTotalAmountChanged(double total) {
        subtotal.setText(GeneralUtils.formatMoney(total));
    }

    @Override
    public void onIconClicked(InventoryNew item) {
        // Opens the image viewer and passes it the tapped inventory item as an extra.
        Intent intent = new Intent(getContext(), ImageViewActivity.class);
        intent.putExtra(ImageViewActivity.INVENTORY, item);
        startActivity(intent);
    }

    private void initSpinner() {
        List<String> list = new ArrayList<String>();

        // Warehouses come from the local database, and each spinner label is the warehouse's short
        // name.
        arrdbware = new DBHelper(Constants.getMPID(), getContext()).getWarehouse();

        for (Warehouse item : arrdbware) {
            list.add(item.getValue().getShort_name());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);


        spinner_warehouse.setAdapter(adapter);
        // When the view is rebuilt, for example on return from review, the spinner reselects the
        // warehouse whose rows the adapter still holds; on the first build nothing matches and the
        // default selection stays.
        int loadedPos = list.indexOf(loadedWarehouse);
        if (loadedPos >= 0) spinner_warehouse.setSelection(loadedPos);
        // The spinner also reports its initial selection, so the guard below stops a second load
        // of the warehouse that is already shown.
        spinner_warehouse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Timber.d("CALL ON ITEM SELECTED DROP DOWN");
                // Selecting a warehouse other than the loaded one reloads the list for it,
                // replacing the rows shown before.
                if (String.valueOf(adapterView.getItemAtPosition(i)).equals(loadedWarehouse)) return;
                fetchProductFromDB();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void initComponents() {
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change cancels the pending filter and schedules a new one 1000 ms later;
                // typing "abc" quickly runs one filter for "abc", one second after the last key.
                searchText = s.toString();
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 1000);
            }
        });

        // The subtotal text resets to zero each time the view is built, even when the adapter
        // keeps its rows.
        subtotal.setText(GeneralUtils.formatMoney(0.00));

        // The adapter field outlives the view while the fragment is on the back stack, so the rows
        // and counts are kept and the database is read only when the adapter is first created.
        if (adapter == null) {
            adapter = new RequestSkuAdapter(getContext(), this, new ArrayList<InventoryNew>());

            fetchProductFromDB();
        }
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads searchText when it runs, so the text typed last is the one that gets filtered.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            if (adapter == null) return;
            adapter.getFilter().filter(searchText);
        }
    };

    /**
     * Loads this user's inventory for the selected warehouse label into the adapter.
     */
    public void fetchProductFromDB(){

        // Returns early when the spinner has no selection, for example when the warehouse table is
        // empty.
        if (spinner_warehouse.getSelectedItem() == null || spinner_warehouse == null) {
            return;
        }

        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        List<InventoryNew> arr = dbHelper.getInventoryNew(
                cache.getString("user_id"), String.valueOf(spinner_warehouse.getSelectedItem()));
        // Recorded so that the spinner listener and initSpinner know which warehouse's rows are
        // shown.
        loadedWarehouse = String.valueOf(spinner_warehouse.getSelectedItem());

        // An empty query result clears the previously shown rows.
        appendToList(arr);

        // Both counters restart at zero after the rows are replaced; later changes arrive through
        // onItemCountChange.
        skuCount.setText(getString(R.string.sku_count, 0));
        itemCount.setText(getString(R.string.item_count, 0));
    }

    /**
     * Replaces the adapter's rows with the given list rather than adding to them, then redraws the
     * list.
     */
    private void appendToList(List<InventoryNew> list) {
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests up to 10000 inventory rows for the warehouse stored in the cache under
     * "dist_warehouse_short" and replaces the adapter's rows with the result.
     */
    private void fetchProductFromAPI() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("limit", String.valueOf(10000));

        params.put("warehouse", cache.getString("dist_warehouse_short"));

        Timber.d("PARAMS : " + params);

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);
        inventoryCall = apiService.getInventoryNew2(params);

        // Every callback path below dismisses this dialog first, whether the response is a
        // success, an alert, an empty body or a failure.
        ProgressDialogUtils.showDialog("Fetching inventory...", getContext());

        inventoryCall.enqueue(new Callback<Onres_InventoryNew>() {
            @Override
            public void onResponse(Call<Onres_InventoryNew> call,
                                   Response<Onres_InventoryNew> response) {
                ProgressDialogUtils.dismissDialog();

                Timber.d("COUNT : " + response.toString());
                Timber.d("COUNT RAW: " + response.raw());

                // A body without an alert is a success; a body with an alert logs the user out; no
                // body at all shows a server error.
                if (response.body() != null && response.body().getAlert() == null) {
                    List<JsonObject> arr = response.body().getJsonObjectResult();
                    List<InventoryNew> models = new ArrayList<>();

                    /* Change json to object */
                    for (JsonObject obj : arr) {
                        Gson gson = new Gson();
                        // Each JSON object is mapped field by field onto an InventoryNew.
                        InventoryNew user = gson.fromJson(obj, InventoryNew.class);

                        models.add(user);
                    }

                    appendToList(models);

                    // Only the item counter changes here; it shows the number of rows received.
                    itemCount.setText(getString(R.string.item_count, models.size()));
                } else if (response.body() != null && response.body().getAlert() != null) {
                    LoginUtils.logOut(getContext());
                    return;
                } else {
                    Toast.makeText(getContext(), getString(R.string.error_from_server), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            @Override
            public void onFailure(Call<Onres_InventoryNew> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                Toast.makeText(getContext(), getString(R.string.please_check_connection), Toast.LENGTH_SHORT).show();
                return;
            }
        });
    }
}
