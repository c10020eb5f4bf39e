/*
 * Lets the user count cash by denomination in a two-column grid and returns the counts to the
 * calling activity. onCreate builds the denomination rows from a fixed JSON list and hands them to
 * DenominationAdapter. Through an OnDataChangeListener, it refreshes the total label from
 * computeTotalAmount after each change. Pressing go serializes the adapter's items to JSON and
 * returns them with RESULT_OK under the extra key "demonimation_json".
 */
package com.fentenor.superstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DenominationAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DenominationActivity extends AppCompatActivity {

    String TAG = "DenominationActivity";

    /**
     * Callback handed to the adapter so the activity can react to edits; the Boolean argument is
     * not read here.
     */
    public interface OnDataChangeListener {
        public void onDataChanged(Boolean size);
    }

    private LinearLayoutManager mLayoutManager;
    private DenominationAdapter denomListAdapter;

    @BindView(R.id.recylerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_price_unit)
    TextView tv_price_unit;
    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.go_btn)
    Button go_btn;

    /**
     * Keyed by denomination string in insertion order, each count starting at "0".
     */
    private LinkedHashMap<String, String> amount_count = new LinkedHashMap<>();
    /**
     * configureAmountCount replaces this list wholesale instead of filling it.
     */
    private ArrayList<LinkedHashMap<String, String>> amount_arr = new ArrayList<>();

    @OnClick(R.id.go_btn)
    void submit() {
        Intent data = getIntent();
        Gson gson = new Gson();
        // The adapter's getItem result is serialized with Gson and put into the starting intent,
        // which setResult then hands back to the caller.
        String list_ctr_sales = gson.toJson(denomListAdapter.getItem());//convert to json
        data.putExtra("demonimation_json",list_ctr_sales);
        // setResult runs before finish so the result is delivered to the caller.
        setResult(RESULT_OK, data);
        finish();
        onBackPressed();
    }

    @OnClick(R.id.btnBack)
    void back(){
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_denomination);
        ButterKnife.bind(this);

        // Two columns, so the twelve denominations fill six rows.
        mLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);

        // Must run before the adapter is created, because it assigns a new list to amount_arr and
        // the adapter is given whichever list amount_arr holds at construction.
        configureAmountCount();

        denomListAdapter = new DenominationAdapter(this, amount_arr);
        recyclerView.setAdapter(denomListAdapter);

        denomListAdapter.setOnDataChangeListener(new OnDataChangeListener() {
            @Override
            public void onDataChanged(Boolean size) {
                // Runs on each adapter change and shows the recomputed total.
                tv_price_unit.setText(denomListAdapter.computeTotalAmount());
            }
        });

    }

    private void configureAmountCount(){
        // Twelve rows from 1000 down to 0.05, each with qty and amount at 0; the type token reads
        // every value as a String.
        String amt_json = "[{ \"desc\": \"1000\", \"qty\": 0, \"amount\": 0 },{ \"desc\": \"500\", \"qty\": 0, \"amount\": 0 },{ \"desc\": \"200\", \"qty\": 0, \"amount\": 0 },{ \"desc\": \"100\", \"qty\": 0, \"amount\": 0 }, { \"desc\": \"50\", \"qty\": 0, \"amount\": 0 }, { \"desc\": \"20\", \"qty\": 0, \"amount\": 0 }, { \"desc\": \"10\", \"qty\": 0, \"amount\": 0 }, { \"desc\": \"5\", \"qty\": 0, \"amount\": 0 }, { \"desc\": \"1\", \"qty\": 0, \"amount\": 0 }, { \"desc\": \"0.25\", \"qty\": 0, \"amount\": 0 }, { \"desc\": \"0.10\", \"qty\": 0, \"amount\": 0 }, { \"desc\": \"0.05\", \"qty\": 0, \"amount\": 0 }]";
        Type t = new TypeToken<ArrayList<LinkedHashMap<String, String>>>(){}.getType();
        amount_arr = new Gson().fromJson(amt_json, t);

        amount_count.put("1000","0");
        amount_count.put("500","0");
        amount_count.put("200","0");
        amount_count.put("100","0");
        amount_count.put("50","0");
        amount_count.put("20","0");
        amount_count.put("5","0");
        amount_count.put("1","0");
        amount_count.put("0.25","0");
        amount_count.put("0.10","0");
        amount_count.put("0.05","0");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the to_right/to_left slide pair after the default back handling has finished the
        // activity.
        overridePendingTransition(R.anim.to_right,R.anim.to_left);
    }

}
