/*
 * Shows the items passed in from the audit list and three totals computed from them: summed
 * quantities, summed variances, and how many rows were not selected. newInstance stores the item
 * list and the caller's bundle as arguments; onCreateView reads them back before initComponents
 * fills the list and the text views. The three getters recompute from allProductItem on each call,
 * so the screen and callSubmit use the same rules. callSubmit packs the items and totals into a
 * map and turns it into a Gson JsonObject.
 */
package com.fentenor.superstore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.ProductItem;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.AuditAdapter;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuditSummaryFragment extends Fragment {

    private AuditAdapter auditAdapter;
    private ArrayList<ProductItem> allProductItem;
    private int currentTotal;
    private int totalVarience;
    private int notCounted;
    private RecyclerView.LayoutManager mLayoutManager;
    private Bundle bundle;
    private String TAG = "AuditSummaryFragment";

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @BindView(R.id.previous_stock_level) TextView previous_stock_level;
    @BindView(R.id.present_stock_count) TextView present_stock_count;
    @BindView(R.id.total_variance) TextView total_variance;
    @BindView(R.id.total_sku_not_counted) TextView total_sku_not_counted;

    /**
     * putAll runs after product_list is stored, so a product_list key in the given bundle would
     * replace the item list.
     */
    public static Fragment newInstance(ArrayList<ProductItem> item, Bundle bundle) {
        AuditSummaryFragment fragment = new AuditSummaryFragment();
        Bundle b = new Bundle();
        b.putSerializable("product_list", item);
        b.putAll(bundle);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Totals are recomputed at click time and stored as strings, while product_detail keeps the
     * ProductItem list for Gson to serialize.
     */
    @OnClick(R.id.btn_submit_extruck) void callSubmit() {
        HashMap<String, Object> hMap = new HashMap<>();
        hMap.put("product_detail", allProductItem);
        hMap.put("previous_stock_level", "");
        hMap.put("present_stock_count", String.valueOf(getCurrentTotal()));
        hMap.put("total_variance", String.valueOf(getTotalVarience()));
        hMap.put("total_sku_not_counted", String.valueOf(getNotCounted()));
        hMap.put("audit_id", GeneralUtils.createUUID());
        hMap.put("type", "auditExtruck");
        hMap.put("status", "");

        List<JsonObject> jsonObject = new ArrayList<>();
        Gson g = new Gson();
        JsonParser jsonParser = new JsonParser();
        // Serializing the map and parsing the text back yields a JsonObject tree that can be read
        // or edited field by field.
        jsonObject.add(jsonParser.parse(g.toJson(hMap)).getAsJsonObject());

        DBHelper db = new DBHelper(Constants.getMPID(), this.getContext());
    }

    public AuditSummaryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_audit_summary, container, false);
        ButterKnife.bind(this, view);
        // Must be set before initComponents, because getNotCounted reads total_sku from it.
        bundle = getArguments();
        initComponents();
        return view;
    }

    private void initComponents() {
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // Unchecked cast of the serialized list; a missing key gives null here and the getters
        // below then throw.
        allProductItem = (ArrayList<ProductItem>) bundle.getSerializable("product_list");
        // Created once per fragment instance, so recreating the view reuses the same adapter.
        if(auditAdapter == null) auditAdapter = new AuditAdapter(getContext(), this, allProductItem);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(auditAdapter);

        // Previous stock level is always shown as 0.
        previous_stock_level.setText("0");
        present_stock_count.setText(String.valueOf(getCurrentTotal()));
        total_variance.setText(String.valueOf(getTotalVarience()));
        total_sku_not_counted.setText(String.valueOf(getNotCounted()));
    }


    /**
     * Parses each item's quantity text, so quantities "3" and "5" give 8; a null or non-numeric
     * quantity throws NumberFormatException.
     */
    public int getCurrentTotal(){
        int currentTotal = 0;
        for (ProductItem product : allProductItem) {
            currentTotal += Integer.parseInt(product.getQuantity());
        }
        return currentTotal;
    }

    /**
     * Adds each item's variance as is, so items at +2 and -5 give -3.
     */
    public int getTotalVarience() {
        int totalVarience = 0;
        for (ProductItem product : allProductItem) {
            totalVarience += product.getVariance();
        }
        return totalVarience;
    }

    /**
     * Subtracts the number of passed items from total_sku: "12" with 9 items gives 3. A missing
     * total_sku counts as 0, which gives a negative result.
     */
    public int getNotCounted(){
        int getTotalSKU = (bundle.getString("total_sku") == null) ? 0 : Integer.parseInt(bundle.getString("total_sku"));
        int allProducCounted = allProductItem.size();
        return getTotalSKU - allProducCounted;
    }
}
