/*
 * Shows the inventory as a list from which free items are picked and returns the picks as JSON
 * under "free_item_list". Picks live in the static list_ctr map of product id to Sales. onCreate
 * restores the map from the incoming extra; other code changes it through the static updateListCtr
 * and deleteListCtr. Each change reruns updateItemCounter, which writes the summed quantity into
 * the static item_qty label. Inventory rows come from DBHelper and feed a
 * ProductFreeListViewAdapter, which the tab switch filters between all items and bought ones.
 */
package com.fentenor.superstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ProductFreeListViewAdapter;
import com.fentenor.superstore.widget.ListView;
import com.fentenor.superstore.widget.TabSwitchButton;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FreeItemActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar_pricing;
    View underline_grey;
    TextView toolbar_title;
    private ListView productFreeList,productPricingList;
    LinearLayout lay_btns, lay_btns_free_item, lay_cust_detail, lin_subtotal, lin_no_results;
    TabSwitchButton tabswitch_tab;
    /**
     * Static so the static updateItemCounter can write to it. It holds the view of whichever
     * instance ran onCreate last, until that instance is destroyed.
     */
    static TextView item_qty;
    ProgressBar progress_cycle;
    private InputMethodManager inputMethodManager;

    /**
     * Static, as are the adapter and list_ctr; onDestroy clears only item_qty and
     * inventoryAdapter, so inventoryList keeps the last fetched rows.
     */
    private static List<Inventory> inventoryList;
    private static ProductFreeListViewAdapter inventoryAdapter;
    /**
     * Product id to Sales; typed Map<String, Object>, but updateItemCounter casts every value to
     * Sales.
     */
    private static Map<String, Object> list_ctr = new HashMap<>();

    Bundle bundle;
    private static String TAG = "FreeItemActivity";
    Cache cache;
    Button prod_submit_free_item;
    ImageView btn_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the pricing screen's layout; the visibility calls below hide its pricing parts
        // and show only the free-item list and its buttons.
        setContentView(R.layout.fragment_product_pricing);

        cache = Cache.getInstance(FreeItemActivity.this);
        tabswitch_tab = findViewById(R.id.tabswitch_tab);
        toolbar_pricing = findViewById(R.id.toolbar_pricing);
        lay_btns = findViewById(R.id.lay_btns);
        lin_no_results = findViewById(R.id.lin_no_results);
        lay_btns_free_item = findViewById(R.id.lay_btns_free_item);
        lay_cust_detail = findViewById(R.id.lay_cust_detail);
        lin_subtotal = findViewById(R.id.lin_subtotal);
        productFreeList = findViewById(R.id.productFreeList);
        productPricingList = findViewById(R.id.productPricingList);
        prod_submit_free_item = findViewById(R.id.prod_submit_free_item);
        btn_back = findViewById(R.id.btn_back);
        progress_cycle = findViewById(R.id.progress_cycle);
        toolbar_title = findViewById(R.id.toolbar_title);
        item_qty = findViewById(R.id.item_qty);
        underline_grey = findViewById(R.id.underline_grey);

        setSupportActionBar(toolbar_pricing);
        setTitle("");
        bundle = getIntent().getExtras();

        productPricingList.setVisibility(View.GONE);
        lin_subtotal.setVisibility(View.GONE);
        underline_grey.setVisibility(View.GONE);
        lay_cust_detail.setVisibility(View.GONE);
        lay_btns.setVisibility(View.GONE);
        lay_btns_free_item.setVisibility(View.VISIBLE);
        toolbar_pricing.setVisibility(View.VISIBLE);
        productFreeList.setVisibility(View.VISIBLE);

        prod_submit_free_item.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        // Cleared first, so an activity opened without the extra starts with no selection rather
        // than one left by an earlier instance.
        list_ctr.clear();
        if (bundle != null){
            String bundle_cart_json = (String) bundle.get("free_item_list");
            Timber.d("BUNDLE FREE ITEM : " + bundle_cart_json);
            // The literal "{}" skips parsing, leaving the map empty from the clear above.
            if (bundle_cart_json != null && !bundle_cart_json.equals("{}")) {
                Timber.d("Enter convertion to map");
                Type t = new TypeToken<Map<String, Sales>>() {
                }.getType();
                Gson gson = new Gson();
                // Assigns a newly parsed map whose values are Sales objects, as updateItemCounter
                // expects.
                list_ctr = gson.fromJson(bundle_cart_json, t);//convert json to hash map
                // item_qty is already bound above, so the restored total shows immediately.
                updateItemCounter();
            }
        }

        fetchProduct();

        tabswitch_tab.addButtons(getString(R.string.all), getString(R.string.bought));
        tabswitch_tab.setOnClickListener(new TabSwitchButton.OnClickListenerSegmentedButton() {
            @Override
            public void onClick(int selectedButtonPosition) {
                // No adapter is set when the inventory query returned no rows, so tab clicks then
                // do nothing.
                if (inventoryAdapter != null) {
                    // Position 1 is the second button added below; it filters with the literal
                    // "bought", while any other position passes an empty string.
                    if (selectedButtonPosition == 1) {
                        inventoryAdapter.getFilter().filter("bought");
                    } else {
                        inventoryAdapter.getFilter().filter("");
                    }
                    Timber.d(">>>> CLICKED INDEX :"+selectedButtonPosition);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.prod_submit_free_item:
                // The starting intent carries the result, its free_item_list extra overwritten
                // with the current selection.
                Intent data = getIntent();
                Gson gson = new Gson();
                String list_ctr_sales = gson.toJson(list_ctr);//convert to json
                data.putExtra("free_item_list",list_ctr_sales);
                setResult(RESULT_OK, data);
                finish();
                // Cleared after serializing, so the returned JSON keeps the selection while the
                // static map starts empty.
                list_ctr.clear();
                break;
            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slide animation applied after the default back handling.
        overridePendingTransition(R.anim.to_right,R.anim.to_left);
    }

    @Override
    protected void onDestroy() {
        // Clears the static view and adapter only if item_qty still points at this instance's
        // label; if a newer instance has run onCreate since, its references are left intact.
        if (item_qty == findViewById(R.id.item_qty)) {
            item_qty = null;
            inventoryAdapter = null;
        }
        super.onDestroy();
    }

    public static Map<String, Object> getListCtr(){
        return list_ctr;
    }

    /**
     * Removing an absent id leaves the map unchanged but still refreshes the counter.
     */
    public static void deleteListCtr(String product_id){
        list_ctr.remove(product_id);
        updateItemCounter();
    }

    /**
     * A repeated product_id replaces its earlier Sales, so each product counts once with its
     * latest quantity.
     */
    public static void updateListCtr(Sales sales, String product_id) {
        list_ctr.put(product_id, sales);
        updateItemCounter();
    }

    private void hideKeyboard(View view)
    {
        // Returns without doing anything on a null view or one without a context.
        if( view == null) return;
        if( view.getContext() == null ) return;
        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Recursively gives every non-EditText view in the tree a touch listener that hides the
     * keyboard; returning false lets the touch carry on to the view's own handling, and text boxes
     * are skipped so tapping them still shows the keyboard.
     */
    protected void setupParent(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(v);
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupParent(innerView);
            }
        }
    }

    private void fetchProduct() {
        List<Inventory> list = getInventoryList();
        Timber.d("INVENTORY LIST SQL SIZE :" + list.size());
        // showProgress gets 1 first and, only when the query returned rows, 0 just before the
        // adapter is attached; with no rows, no adapter is set.
        Main2Activity.showProgress(progress_cycle, productFreeList, 1, lin_no_results, null);
        if (list.size() != 0) {
            Main2Activity.showProgress(progress_cycle, productFreeList, 0, lin_no_results, null);
            appendToList(list);
        }
    }

    private void appendToList(List<Inventory> list) {
        // The rows go into the static field and are handed to a new adapter, which replaces any
        // earlier one.
        inventoryList = list;
        productFreeList = findViewById(R.id.productFreeList);
        inventoryAdapter = new ProductFreeListViewAdapter(FreeItemActivity.this, inventoryList, true);
        productFreeList.setAdapter(inventoryAdapter);
        inventoryAdapter.notifyDataSetChanged();
    }

    /**
     * Sums every Sales quantity parsed as an int, counting a null quantity as 0: entries with
     * quantities "2", null and "3" show 5. A non-numeric quantity makes parseInt throw
     * NumberFormatException. While item_qty is null, the map still changes but nothing is
     * displayed.
     */
    private static void updateItemCounter() {
        if (item_qty == null) {
            return;
        }
        if (list_ctr.size() == 0) {
            item_qty.setText("0");
        } else {
            int w_drawable_qty = 0;
            int drawable_qty = 0;
            for (Map.Entry<String, Object> entry : list_ctr.entrySet()) {
                Sales value = (Sales) entry.getValue();

                if (value.getQuantity() == null) {
                    drawable_qty = 0;
                } else {
                    drawable_qty =  Integer.parseInt(value.getQuantity()) ;
                }
                w_drawable_qty += drawable_qty;
            }
            item_qty.setText(String.valueOf(w_drawable_qty));
        }
    }

    public List<Inventory> getInventoryList() {
        // Opens a DBHelper for Constants.getMPID() on each call and returns its inventory rows;
        // fetchProduct calls size() on the result, so it must not be null.
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), FreeItemActivity.this);
        List<Inventory> querry_list = dbHelper.getInventory();
        return querry_list;
    }
}
