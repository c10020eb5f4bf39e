/*
 * Collects inventory counts from a barcode scanner that types into et_scanned_code, lists the
 * scanned items, and writes them to the database on submit. Input is picked up in one of two ways.
 * MutableWatcher reschedules scanTask until typing has paused for delay milliseconds, or the Enter
 * key triggers it when the scanner_next_line setting is true. scanTask looks the code up through
 * DBHelper, and appendToList either adds a row or raises the count of the row with the same sku.
 * Submitting turns every row into a JsonObject, writes it to the count and adjustment tables and
 * empties the list.
 */
package com.fentenor.superstore.fragment.inventory_count_v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Inventory Count stand-alone feature w/ Barcode Scanner integration
 */
public class InventoryCountFragmentV2 extends Fragment implements InventoryCountV2RecyclerViewAdapter.AdapterCallback {

    @BindView(R.id.et_scanned_code)
    EditText et_scanned_code;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_scan_product)
    TextView tv_scan_product;

    /**
     * Static, so one adapter is shared by every instance of this fragment; each onCreateView
     * replaces it with a fresh, empty one.
     */
    static InventoryCountV2RecyclerViewAdapter itemAdapter;
    private View view;

    private Context context;
    private LinearLayoutManagerWrapper linearLayoutManagerWrapper;
    private Cache cache;
    private DBHelper dbHelper;
    private Handler handler;
    /**
     * Created in onCreateView; scanTask switches it off while clearing the field so the clear does
     * not schedule another scan.
     */
    private MutableWatcher mWatcher;
    /**
     * Dashboard settings for the current user, read once in onCreateView; may be null, and the
     * watcher checks it on every text change.
     */
    private HashMap<String, String> dbJson;
    /**
     * Debounce time in milliseconds; stays 500 unless the scanner_delay setting holds a value,
     * which then replaces it.
     */
    private Long delay = 500L;

    final String FLAG_INVENTORY_COUNT = getClass().getSimpleName();

    /**
     * Runs on the main thread through handler. The watcher is off around setText("") because
     * clearing the field would otherwise fire afterTextChanged and queue a second lookup for empty
     * text.
     */
    Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            mWatcher.setActive(false);
            String tempProductCode = String.valueOf(et_scanned_code.getText());
            fetchItemAndAppend(tempProductCode);
            et_scanned_code.setText("");
            mWatcher.setActive(true);
        }
    };

    /**
     * Works on a copy of the adapter's rows; with at least one row it asks for confirmation before
     * submit(), otherwise it only shows a toast.
     */
    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        Type token = new TypeToken<JsonObject>() { }.getType();
        List<String> alInterProduct = new ArrayList<>();
        List<Inventory> items = new ArrayList<>();
        items.addAll(itemAdapter.getList());

        if (items.size() != 0) {
            new AlertDialog.Builder(getContext())
                    .setTitle("Confirmation")
                    .setMessage("Are you sure you want to submit this/these inventory count/s?")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            submit();
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            Toast.makeText(context, "Nothing to submit yet.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs synchronously on the main thread. Each Inventory is serialized by Gson and parsed back
     * into a JsonObject, so the database receives the item's fields as a JSON tree. The same list
     * goes to both tables, and clear() then empties the rows and reports size 0 so the scan prompt
     * shows again.
     */
    private void submit() {
        ProgressDialogUtils.showDialog("Submitting...",context);

        Type token = new TypeToken<JsonObject>() { }.getType();
        List<JsonObject> jsonObjects = new ArrayList<>();
        List<Inventory> items = new ArrayList<>();
        items.addAll(itemAdapter.getList());

        for (Inventory item : items) {
            String jsonInString = new Gson().toJson(item);
            JsonObject mJsonObject = new Gson().fromJson(jsonInString, token);
            jsonObjects.add(mJsonObject);
        }

        dbHelper.insertUpdateInventoryCountTable(jsonObjects);
        dbHelper.insertUpdateInventoryAdjustmentTable(jsonObjects);

        itemAdapter.clear();
        Toast.makeText(context, "Inventory count/s successfully submitted.", Toast.LENGTH_SHORT).show();
        ProgressDialogUtils.dismissDialog();
    }

    /**
     * Called by the adapter after a row is removed or the list is cleared; an empty list shows the
     * scan prompt instead of the list.
     */
    @Override
    public void onListChange(int size) {
        if (size == 0) {
            tv_scan_product.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            tv_scan_product.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up cache, dbHelper and context, which onCreateView depends on; the helper is opened for
     * the id returned by Constants.getMPID().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cache = Cache.getInstance(getActivity());
        dbHelper = new DBHelper(Constants.getMPID(), getActivity());
        context = getContext();
    }

    /**
     * Builds the view, reads the scanner settings and wires the scan field. The host activity must
     * be a Main2Activity, because context is cast to it for the title change.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_inventory_count_v2, container, false);
        ButterKnife.bind(this, view);

        ((Main2Activity)context).changeTitle(4);

        handler = new Handler();
        mWatcher = new MutableWatcher();

        HashMap<String, String> json = dbHelper.getDashboardSettings(cache.getString("user_id"));
        dbJson = json;
        if (json != null) {
            if(json.get("scanner_delay") != null){
                String scanner_delay = json.get("scanner_delay");
                Objects.requireNonNull(scanner_delay);
                // A non-numeric scanner_delay makes Long.parseLong throw NumberFormatException;
                // for example "300" gives a 300 ms debounce.
                delay = Long.parseLong(scanner_delay);
            }
        }

        Timber.d("test delay " + delay);

        tv_scan_product.setVisibility(View.VISIBLE);
        recycler_view.setVisibility(View.GONE);

        List<Inventory> mItemList = new ArrayList<>();
        linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(context);
        itemAdapter = new InventoryCountV2RecyclerViewAdapter(this, context, mItemList, FLAG_INVENTORY_COUNT);
        itemAdapter.setHasStableIds(true);

        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(linearLayoutManagerWrapper);
        recycler_view.setAdapter(itemAdapter);

        // Tapping the field only hides the soft keyboard and tells the user to use the hardware
        // scanner; input is expected to arrive as key events.
        et_scanned_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //request for barcode scanner input
                GeneralUtils.hideKeyboard(view);
                Toast.makeText(context, "SuperStore is ready to receive data from your barcode scanner\nMake sure it was connected to this device", Toast.LENGTH_SHORT).show();
            }
        });

        et_scanned_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    GeneralUtils.hideKeyboard(view);
                    et_scanned_code.setBackgroundColor(getResources().getColor(R.color.green_button));   //highlight
                } else {    //dehighlight
                    et_scanned_code.setBackgroundColor(getResources().getColor(R.color.bg_grey_dark));
                }
            }
        });

        // The listener is added before it is enabled; mActive stays false until setActive(true),
        // so nothing is scheduled before this point.
        et_scanned_code.addTextChangedListener(mWatcher);
        mWatcher.setActive(true);

        et_scanned_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // An Enter key from a hardware keyboard or scanner reports IME_NULL with its
                // KeyEvent. Only the ACTION_DOWN half triggers a scan, and only when
                // scanner_next_line parses as true; otherwise scanning is left to the watcher's
                // debounce.
                if (actionId == EditorInfo.IME_NULL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                            boolean scanner_next_line = false;

                            if (json != null) {
                                if(json.get("scanner_next_line") != null){
                                    scanner_next_line = Boolean.parseBoolean(json.get("scanner_next_line"));
                                }
                            }

                            if(Boolean.parseBoolean(String.valueOf(scanner_next_line))){
                                handler.removeCallbacks(scanTask);
                                handler.post(scanTask);
                            }
                    }
                    handled = true;
                }
                return handled;
            }
        });

        requestFocusScan();

        GeneralUtils.setupParent(view, context);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops a pending scanTask so it cannot run after the views it reads and clears are gone.
        handler.removeCallbacks(scanTask);
        super.onDestroyView();
    }

    /**
     * Focuses the scan field without showing the keyboard. On API 21 and later the field is told
     * not to open soft input on focus, and the keyboard is hidden through this view's window token
     * and the activity's focused view.
     */
    private void requestFocusScan() {
        //prevent screen to trigger keyboard on open and then auto focus edittext scan
        et_scanned_code.requestFocus();
        if (Build.VERSION.SDK_INT >= 21) {
            et_scanned_code.setShowSoftInputOnFocus(false);
        }
        GeneralUtils.hideKeyboard(et_scanned_code);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        if(getActivity().getCurrentFocus()!=null){
            InputMethodManager imm1 = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm1.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);
        }
    }

    /**
     * Looks the code up as a one-element list and uses only the first match. A match whose units
     * are null is ignored silently, and no match shows a toast. Visibility is switched here
     * because setList does not call onListChange.
     */
    private void fetchItemAndAppend(String tempProductCode) {
        List<String> alInterProduct = new ArrayList<>();
        alInterProduct.add(tempProductCode);

        List<Inventory> items = dbHelper.getExtruckInventoryItem(alInterProduct, true);
        if (items.size() != 0) {
            Inventory item = items.get(0);
            if (item.getUnits() == null) {
                return;
            }
            appendToList(item, tempProductCode);
            tv_scan_product.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(context, "The product you have scanned doesn't exist in the Inventory items.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Counts one scan of item: the first unit's counted value is parsed as an integer and raised
     * by one, e.g. "0" becomes "1", and actual takes that unit's stock count. Rows are then
     * searched for an sku equal to the scanned text, and idx stops at the first match.
     */
    private void appendToList(Inventory item, String tempProductCode) {
        boolean hasExisting = false;
        int idx = 0;
        List<Inventory> mons = new ArrayList<>();
        String counted = String.valueOf(Integer.parseInt(item.getUnits().get(0).getCounted()) + 1);
        item.getUnits().get(0).setCounted(counted);
        item.setActual(item.getUnits().get(0).getStock_count());
        item.setCounted(String.valueOf(counted));
        mons.addAll(itemAdapter.getList());

        if (mons.size() != 0) {
            for (Inventory mon : mons) {
                if (mon.getSku().equals(tempProductCode)) {
                    hasExisting = true;
                    break;
                }
                idx += 1;
            }

            // An existing row keeps its place and its own count goes up by one, e.g. "3" to "4";
            // the freshly fetched item is not added in that case.
            if (hasExisting) {   //update quantity
                String new_counted = String.valueOf(Integer.parseInt(mons.get(idx).getUnits().get(0).getCounted()) + 1);
                mons.get(idx).getUnits().get(0).setCounted(new_counted);
                mons.get(idx).setCounted(new_counted);
                itemAdapter.notifyDataSetChanged();
            } else {    //add scanned item
                mons.add(item);
            }
        } else {    //add scanned item
            mons.add(item);
        }

        itemAdapter.setList(mons);
    }

    class MutableWatcher implements TextWatcher {
        private boolean mActive;

        void setActive(boolean active) {
            mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // While scanner_next_line is not true, every change removes the queued scanTask and
            // queues it again, so with a 500 ms delay a burst of characters is looked up once, 500
            // ms after the last one.
            if (mActive) {
                boolean scanner_next_line = false;

                if (dbJson != null && dbJson.get("scanner_next_line") != null){
                    scanner_next_line = Boolean.parseBoolean(dbJson.get("scanner_next_line"));
                }

                if(!scanner_next_line){
                    handler.removeCallbacks(scanTask);
                    handler.postDelayed(scanTask, delay);
                }
            }
        }
    }
}
