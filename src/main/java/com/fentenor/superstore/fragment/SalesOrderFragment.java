/*
 * Builds a sales order memo on screen and sends it to the server. Items are chosen through SKU and
 * description autocomplete fields, which are fed by an inventory search, or through a barcode
 * scan, and each has a quantity. The items are held in salesList and shown through a SalesAdapter
 * that is rebuilt after every change. One text watcher and one focus listener share the focus
 * field, so each edit updates per-field validity flags, which checkSOFields turns into button
 * states. Submitting opens a preview dialog; confirming it fetches a memo id and then posts the
 * memo, with totals computed from salesList and the date taken from the shared calendar.
 */
package com.fentenor.superstore.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.mlkit.md.LiveBarcodeScanningActivity;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DescriptionAutoCompleteAdapter;
import com.fentenor.superstore.adapter.SalesAdapter;
import com.fentenor.superstore.adapter.SkuAutoCompleteAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * One instance serves as text watcher, focus listener and click listener for all its views, and
 * each callback tells the views apart by view id or by the focus code.
 */
public class SalesOrderFragment extends Fragment implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {

    private AutoCompleteTextView etSKU, etDescription;
    private EditText etQuantity;
    private Button bAdd, bBack, bSave, bSubmit, bCancel;
    private ImageView ivScanner;
    private ListView lvSOItems;
    private RelativeLayout rlAddItemButton, rlAddWarranty;
    private LinearLayout llEditItemButtons;
    private CheckBox cbAll;
    private TextView tvItemCount, tvDate, tvTime, tvDelete;
    /**
     * Fragment arguments. The customer name, address, city and contact number are read from it in
     * previewOrder and createOrderMemo, and OrderMemoId is read from it in onCreateView when it is
     * non-null.
     */
    Bundle bundle;

    private Calendar calendar;
    /**
     * previousSKU, previousQuantity and previousDescription snapshot the line being edited, set in
     * editItemInList, and onTextChanged compares the fields against them to set the matching
     * isXModified flags.
     */
    private String dateText, timeText, previousSKU, previousQuantity, previousDescription, itemPrice;
    /**
     * isSKU, isQuantity and isDescription mark each input as valid; the Modified flags mark a
     * difference from the snapshot; isEdit switches between adding a new line and editing an
     * existing one.
     */
    private boolean isSKU, isDescription, isQuantity, isSKUModified, isDescriptionModified, isQuantityModified, isEdit;
    /**
     * focus is 1 for SKU, 2 for quantity, 3 for description and 0 otherwise; positionToEdit
     * indexes salesList; orderMemoId holds the id from the server, and the memo number is sent as
     * this id plus one.
     */
    private int focus = 0, positionToEdit = 0, orderMemoId = 0;
    private Cache cache;
    Context context;

    private InputMethodManager inputMethodManager;

    /**
     * Indices of checked rows, stored as strings, so remove(String) removes by value rather than
     * by position, for example removing "2" and not the element at index 2.
     */
    private ArrayList<String> itemCheckList = new ArrayList<>();
    SalesAdapter dataAdapter = null;
    SkuAutoCompleteAdapter skuAdapter = null;
    DescriptionAutoCompleteAdapter descAdapter = null;

    /**
     * Backing list shared by every SalesAdapter built in populateAdapter and read by
     * createOrderMemo when building the request.
     */
    ArrayList<Sales> salesList = new ArrayList<>();

    public SalesOrderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_order, container, false);
        context = container.getContext();

        etSKU = view.findViewById(R.id.etSKU);
        etQuantity = view.findViewById(R.id.etQuantity);
        etDescription = view.findViewById(R.id.etDescription);
        // The three fields share this fragment as their focus and text listener; onFocusChange
        // records which field is active so that onTextChanged knows which flag to update.
        etSKU.setOnFocusChangeListener(this);
        etQuantity.setOnFocusChangeListener(this);
        etDescription.setOnFocusChangeListener(this);
        etSKU.addTextChangedListener(this);
        etQuantity.addTextChangedListener(this);
        etDescription.addTextChangedListener(this);
        // Choosing a suggestion fills both SKU and description and moves to quantity. Both flags
        // are set here because the watcher refreshes only the flag of the field recorded in focus.
        etSKU.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Inventory inventory = skuAdapter.getItem(position);
                etSKU.setText(inventory.getSku());
                etDescription.setText(inventory.getDescription());
                etQuantity.requestFocus();
                isSKU = isDescription = true;
            }
        });
        etDescription.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Inventory inventory = descAdapter.getItem(position);
                etSKU.setText(inventory.getSku());
                etDescription.setText(inventory.getDescription());
                etQuantity.requestFocus();
                isSKU = isDescription = true;
            }
        });
        tvItemCount = view.findViewById(R.id.tvItemCount);
        tvDate = view.findViewById(R.id.tvDate);
        tvTime = view.findViewById(R.id.tvTime);
        tvDelete = view.findViewById(R.id.tvDelete);
        tvDate.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvDelete.setVisibility(View.GONE);

        lvSOItems = view.findViewById(R.id.lvSOItems);

        ivScanner = view.findViewById(R.id.ivScanner);
        ivScanner.setOnClickListener(this);

        bAdd = view.findViewById(R.id.bAdd);
        bBack = view.findViewById(R.id.bBack);
        bSubmit = view.findViewById(R.id.bSubmit);
        bCancel = view.findViewById(R.id.bCancel);
        bSave = view.findViewById(R.id.bSave);
        bAdd.setOnClickListener(this);
        bBack.setOnClickListener(this);
        bSubmit.setOnClickListener(this);
        bCancel.setOnClickListener(this);
        bSave.setOnClickListener(this);
        // Add and Save are enabled later by checkSOFields, and Submit by addItemToList once the
        // list has a line.
        bAdd.setEnabled(false);
        bSubmit.setEnabled(false);
        bSave.setEnabled(false);

        rlAddItemButton = view.findViewById(R.id.rlAddItemButton);
        rlAddWarranty = view.findViewById(R.id.rlAddWarranty);
        // rlAddItemButton and llEditItemButtons are toggled against each other: add mode shows the
        // former, edit mode (editItemInList) shows the latter.
        rlAddItemButton.setVisibility(View.VISIBLE);
        rlAddWarranty.setVisibility(View.GONE);
        rlAddWarranty.setOnClickListener(this);
        llEditItemButtons = view.findViewById(R.id.llEditItemButtons);
        llEditItemButtons.setVisibility(View.GONE);
        cbAll = view.findViewById(R.id.cbAll);
        cbAll.setOnClickListener(this);

        // A single calendar backs the date and time labels, seeds both pickers and supplies
        // dated_at in createOrderMemo, so picker changes carry into the request.
        calendar = Calendar.getInstance();
        setDate();
        setTime();

        cache = Cache.getInstance(getActivity());

        bundle = getArguments();
        if (bundle != null) {
            getProductDetail(bundle.getString("OrderMemoId"));
        }

        // A single-space keyword passes searchInventory's empty check, so an inventory request is
        // sent at startup and its results become the autocomplete adapters.
        searchInventory(" ");

        return view;
    }

    /**
     * The changed field is taken from focus, not from s, so a programmatic setText on a field
     * without focus updates the flag of whichever field focus names. For quantity, "3" gives true,
     * while "0" gives false and "abc" also gives false by way of the NumberFormatException.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (focus) {
            case 1:
                isSKU = !etSKU.getText().toString().equals("");
                // previousSKU is set only in editItemInList, which is also where isEdit becomes
                // true.
                if (isEdit)
                    isSKUModified = !previousSKU.equals(etSKU.getText().toString());
                checkSOFields();
                break;
            case 2:
                try {
                    isQuantity = !etQuantity.getText().toString().equals("") && Integer.valueOf(etQuantity.getText().toString())>0;
                } catch (NumberFormatException e) {
                    isQuantity = false;
                }
                if (isEdit)
                    isQuantityModified = !previousQuantity.equals(etQuantity.getText().toString());
                checkSOFields();
                break;
            case 3:
                isDescription = !etDescription.getText().toString().equals("");
                if (isEdit)
                    isDescriptionModified = !previousDescription.equals(etDescription.getText().toString());
                checkSOFields();
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * hasFocus is ignored, so losing focus also writes that view's code; focus ends up holding the
     * code of whichever view last reported a focus change.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.etSKU:
                focus = 1;
                break;
            case R.id.etQuantity:
                focus = 2;
                break;
            case R.id.etDescription:
                focus = 3;
                break;
            default:
                focus = 0;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bAdd:

                hideKeyboard(v);
                break;
            case R.id.bBack:

                hideKeyboard(v);
                break;
            case R.id.bSubmit:

                previewOrder();
                break;
            // Leaves edit mode without touching salesList and clears the inputs.
            case R.id.bCancel:

                isEdit = false;
                rlAddItemButton.setVisibility(View.VISIBLE);
                llEditItemButtons.setVisibility(View.GONE);
                resetSOFields();

                hideKeyboard(v);
                break;
            case R.id.bSave:

                // Writes the inputs back into the line at positionToEdit; resetSOFields then
                // clears the fields, and it must run after the save because the save reads their
                // text.
                saveItemInList(positionToEdit);

                resetSOFields();
                hideKeyboard(v);
                break;
            case R.id.cbAll:

                // Applies the master checkbox to every row, and itemCheckList ends up holding
                // every index from "0" to n-1 when checked, or nothing when unchecked, since it is
                // cleared first.
                if (!salesList.isEmpty()) {
                    itemCheckList.clear();
                    for (int i = 0; i < salesList.size(); i++) {
                        salesList.get(i).setSelected(cbAll.isChecked());

                        if (cbAll.isChecked())
                            itemCheckList.add(String.valueOf(i));
                        else
                            itemCheckList.remove(String.valueOf(i));
                    }

                    if (itemCheckList.size() != 0)
                        tvDelete.setVisibility(View.VISIBLE);
                    else
                        tvDelete.setVisibility(View.GONE);

                    // The adapter is rebuilt and re-set so the rows redraw with the new selected
                    // state.
                    populateAdapter(false);
                    lvSOItems.setAdapter(dataAdapter);
                }
                break;
            case R.id.ivScanner:

                Intent i = new Intent(getActivity(), LiveBarcodeScanningActivity.class);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(i, 1);
                break;
            case R.id.tvDate:

                getDate();
                break;
            case R.id.tvDelete:

                deleteItemFromList();
                hideKeyboard(v);
                break;
            case R.id.tvTime:

                getTime();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the SKU comes back from the scanner; isSKU is set directly because the watcher may
        // credit the text change to another field, so the description must still be filled before
        // Add is enabled.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            etSKU.setText(data.getStringExtra("SKU"));
            isSKU = true;
            checkSOFields();
        }
    }

    /**
     * Shows a confirmation dialog with the date and time labels, the customer details from bundle,
     * and the items in preview mode with their checkboxes hidden. OK starts the chain
     * getOrderMemoId, then createOrderMemo, and Cancel only closes the dialog.
     */
    private void previewOrder() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        getOrderMemoId();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View detailsView = getActivity().getLayoutInflater().inflate(R.layout.preview_sales, null);
        builder.setView(detailsView);

        TextView tvBranchPreview = detailsView.findViewById(R.id.tvBranchPreview);
        TextView tvDatePreview = detailsView.findViewById(R.id.tvDatePreview);
        TextView tvTimePreview = detailsView.findViewById(R.id.tvTimePreview);
        TextView tvNamePreview = detailsView.findViewById(R.id.tvNamePreview);
        TextView tvAddressPreview = detailsView.findViewById(R.id.tvAddressPreview);
        TextView tvContactNoPreview = detailsView.findViewById(R.id.tvContactNoPreview);
        ListView lvPreviewItems = detailsView.findViewById(R.id.lvPreviewItems);

        tvDatePreview.setText(tvDate.getText().toString());
        tvTimePreview.setText(tvTime.getText().toString());
        tvNamePreview.setText(bundle.getString("FirstName") + " " + bundle.getString("LastName"));
        tvAddressPreview.setText(bundle.getString("Address") + ", " + bundle.getString("City"));
        tvContactNoPreview.setText(bundle.getString("ContactNo"));

        // The preview adapter replaces the dataAdapter field, while lvSOItems keeps its current
        // adapter until the next rebuild.
        populateAdapter(true);
        lvPreviewItems.setAdapter(dataAdapter);

        builder.setNegativeButton("Cancel", dialogClickListener)
                .setPositiveButton("Ok", dialogClickListener)
                .show();
    }

    /**
     * Asks the server for an order memo id. An "id" key leads on to createOrderMemo, an "alert"
     * key is shown as a toast, and a failure is only logged.
     */
    private void getOrderMemoId() {
        HashMap<String, String> arrayParams = new HashMap<>();
        arrayParams.put("user_id", cache.getString("user_id"));
        arrayParams.put("document", "order memo");
        arrayParams.put("db_identifier", Constants.getDbIdentifier());

        Call<HashMap<String, String>> call = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class).getOrderMemoId(arrayParams);
        call.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                if (response.body() != null) {
                    if (response.body().containsKey("id")) {
                        // The id must be an integer string; otherwise Integer.valueOf throws
                        // inside the callback.
                        orderMemoId = Integer.valueOf(response.body().get("id"));
                        createOrderMemo();
                    }

                    else if (response.body().containsKey("alert"))
                        Toast.makeText(context, response.body().get("alert"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                Timber.d("|FAILED| >> " + t.toString());
            }
        });
    }

    /**
     * Queries product detail filtered by order_memo_id; the response and any failure are only
     * logged.
     */
    private void getProductDetail(String orderMemoId) {
        HashMap<String, String> arrayParams = new HashMap<>();
        arrayParams.put("user_id", cache.getString("user_id"));
        arrayParams.put("filter_key", "order_memo_id");
        arrayParams.put("filter_value", orderMemoId);
        arrayParams.put("db_identifier", Constants.getDbIdentifier());

        Timber.d("params: " + arrayParams);

        Call<HashMap<String, String>> call = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class).getProductDetail(arrayParams);
        call.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));


            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                Timber.d("|FAILED| >> " + t.toString());
            }
        });
    }

    /**
     * Turns each line into a product_details map and accumulates the totals. For example, lines of
     * quantity 2 at price 10.5 and quantity 1 at price 4.0 give amounts 21.0 and 4.0, so
     * total_amount is 25.0 and total_item is 3. Each quantity must parse as an int and each price
     * as a double, or valueOf throws.
     */
    private void createOrderMemo() {
        List<Map<String, Object>> listItems = new ArrayList<>();
        HashMap<String, Object> arrayParams = new HashMap<>();
        HashMap<String, Object> productDetails;
        int qty;
        double price, amount, totalAmount = 0.0;
        // The discount is always 0, so total_order_memo equals total_amount and txt_total_discount
        // is 0.
        Integer disc = 0;
        int totalItem = 0;

        Sales sales;

        for (int i = 0; i < salesList.size(); i++) {
            sales = salesList.get(i);
            productDetails = new HashMap<>();

            qty = Integer.valueOf(sales.getQuantity());
            price = Double.valueOf(sales.getPrice());
            amount = qty * price;

            productDetails.put("itemCode", "");
            productDetails.put("description", sales.getDescription());
            productDetails.put("quantity", qty);
            productDetails.put("uom", "");
            productDetails.put("price", price);
            productDetails.put("discount", disc);
            productDetails.put("amount", amount);

            totalAmount += amount;
            totalItem += qty;

            listItems.add(productDetails);
        }

        arrayParams.put("approval_status", "false");
        arrayParams.put("consignment", "false");
        arrayParams.put("customer_id", "fe745f21-a701-4534-a0d8-c036d444662b");
        arrayParams.put("customer_code", "QWERTY");
        arrayParams.put("first_name", bundle.getString("FirstName"));
        arrayParams.put("last_name", bundle.getString("LastName"));
        // Formats in UTC with a literal Z, so the local calendar time is converted; for example,
        // 09:30 at UTC+8 becomes T01:30:00.000Z.
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        arrayParams.put("dated_at", isoFormat.format(calendar.getTime()));
        arrayParams.put("verified_by", "");
        arrayParams.put("noted_by", "");
        arrayParams.put("approved_by", "");
        arrayParams.put("remarks", "");
        arrayParams.put("reference", "");
        arrayParams.put("city", bundle.getString("City"));
        arrayParams.put("company_name", "Example Trading Co");
        arrayParams.put("address", bundle.getString("Address"));
        arrayParams.put("delivery_address", "1 Example Avenue");
        arrayParams.put("delivery_dated_at", "2017-01-07T00:00:00.000Z");
        arrayParams.put("billing_address", "1 Example Avenue");
        arrayParams.put("billing_dated_at", "2017-02-06T00:00:00.000Z");
        arrayParams.put("order_memo_number", orderMemoId + 1);
        arrayParams.put("payment_type", "Check");
        arrayParams.put("terms", "30");
        arrayParams.put("sales_agent_id", "1c8b705a-84ba-47d7-9614-58ef69878c3a");
        arrayParams.put("status", "string");
        arrayParams.put("tag", "");
        arrayParams.put("total_amount", totalAmount);
        arrayParams.put("txt_total_discount", disc);
        arrayParams.put("total_order_memo", totalAmount);
        arrayParams.put("total_item", totalItem);
        arrayParams.put("prepared_by", cache.getString("user_id"));
        arrayParams.put("product_details", listItems);
        arrayParams.put("db_identifier", Constants.getDbIdentifier());
        arrayParams.put("user_id", cache.getString("user_id"));
        arrayParams.put("token", cache.getString("mobile_token"));

        Call<HashMap<String, String>> call = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class).createOrderMemo(arrayParams);
        call.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                // A toast appears only when "return" equals the exact success text; any other
                // "return" value shows nothing, a body without the key shows "Sending Failed.",
                // and a null body shows nothing.
                if (response.body() != null) {
                    if (response.body().containsKey("return")) {
                        if (response.body().get("return").equals("Order Memo Successfully Created.")) {
                            Toast.makeText(context, response.body().get("return"), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "Sending Failed.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                Timber.d("|FAILED| >> " + t.toString());
            }
        });
    }

    /**
     * Fetches up to 10 inventory matches (skip 0, limit 10) for the keyword and hands the result
     * to appendToList, which replaces both autocomplete adapters; a null or empty keyword sends
     * nothing.
     */
    private void searchInventory(String keyword) {

        if (keyword == null || keyword.equals(""))
            return;

        HashMap<String, Object> arrayParams = new HashMap<>();
        arrayParams.put("key", keyword);
        arrayParams.put("user_id", cache.getString("user_id"));
        arrayParams.put("token", cache.getString("mobile_token"));
        arrayParams.put("db_identifier", Constants.getDbIdentifier());
        arrayParams.put("skip", "0");
        arrayParams.put("limit", "10");

        Call<Onres_Inventory> call = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class).getInventory(arrayParams);
        call.enqueue(new Callback<Onres_Inventory>() {
            @Override
            public void onResponse(Call<Onres_Inventory> call, Response<Onres_Inventory> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                if (response.body() != null) {
                    final ArrayList<Inventory> items = response.body().getResult();
                    appendToList(items);
                }
            }

            @Override
            public void onFailure(Call<Onres_Inventory> call, Throwable t) {
                Timber.d("|FAILED| >> " + t.toString());
            }
        });
    }

    /**
     * Both adapters wrap the same inventory list and are replaced on every search, and a threshold
     * of 1 shows suggestions after the first typed character.
     */
    private void appendToList(final List<Inventory> inventory) {
        skuAdapter = new SkuAutoCompleteAdapter(context, R.layout.list_sku, R.id.tvSku, inventory);
        etSKU.setThreshold(1);
        etSKU.setAdapter(skuAdapter);

        descAdapter = new DescriptionAutoCompleteAdapter(context, R.layout.list_sku, R.id.tvDescription, inventory);
        etDescription.setThreshold(1);
        etDescription.setAdapter(descAdapter);
    }

    private void resetSOFields() {
        etSKU.clearFocus();
        etQuantity.clearFocus();
        etDescription.clearFocus();

        // setText fires the watcher for the field named by focus, so the flags and the Add button
        // are reset after the text is cleared to override whatever the watcher set.
        etSKU.setText("");
        etQuantity.setText("");
        etDescription.setText("");

        isSKU = isQuantity = isDescription = isEdit = false;
        bAdd.setEnabled(false);
    }

    /**
     * Add needs add mode with all three inputs valid. Save needs edit mode, all three valid and at
     * least one input changed; for example, editing a quantity from "2" to "3" enables Save, and
     * changing it back to "2" disables it again.
     */
    private void checkSOFields() {
        if (!isEdit && isSKU && isQuantity && isDescription)
            bAdd.setEnabled(true);
        else
            bAdd.setEnabled(false);

        if (isEdit && isSKU && isQuantity && isDescription) {
            if (!isSKUModified && !isQuantityModified && !isDescriptionModified) {
                bSave.setEnabled(false);
            } else {
                bSave.setEnabled(true);
            }
        } else {
            bSave.setEnabled(false);
        }
    }

    /**
     * Builds a fresh SalesAdapter over salesList. Clicking a row opens it for editing in both
     * modes, while row checkboxes are wired only outside preview, where they keep itemCheckList,
     * cbAll and the delete label in step.
     */
    private void populateAdapter(final boolean isPreview) {

        dataAdapter = new SalesAdapter(context, R.layout.list_sales, salesList, "sofragment", this) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);

                RelativeLayout rlItem = row.findViewById(R.id.rlItem);
                rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editItemInList(position);
                    }
                });

                CheckBox cbItem = row.findViewById(R.id.cbItem);
                if (isPreview) {
                    cbItem.setVisibility(View.GONE);
                } else {
                    cbItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox cbItem = (CheckBox) v;
                            // The row's Sales is read from the checkbox tag, so selection is
                            // stored on the model and survives adapter rebuilds.
                            Sales sales = (Sales) cbItem.getTag();
                            sales.setSelected(cbItem.isChecked());

                            if (cbItem.isChecked()) {
                                itemCheckList.add(String.valueOf(position));
                                // Checking the last unchecked row makes the count equal the list
                                // size, which ticks the master checkbox; any uncheck clears it.
                                if (itemCheckList.size() == salesList.size())
                                    cbAll.setChecked(true);
                            } else {
                                itemCheckList.remove(String.valueOf(position));
                                cbAll.setChecked(false);
                            }

                            if (itemCheckList.size() != 0)
                                tvDelete.setVisibility(View.VISIBLE);
                            else
                                tvDelete.setVisibility(View.GONE);
                        }
                    });
                }

                return row;
            }
        };
    }

    /**
     * Appends a line, redraws the list, enables Submit and updates the count, and clears the
     * validity flags.
     */
    private void addItemToList(Sales sales) {
        salesList.add(sales);
        populateAdapter(false);
        lvSOItems.setAdapter(dataAdapter);

        isDescription = isQuantity = isSKU = false;
        bSubmit.setEnabled(true);
        tvItemCount.setText(String.valueOf(salesList.size()));
        cbAll.setChecked(false);
    }

    /**
     * Loads a line into the inputs and enters edit mode. The snapshot is taken before setText so
     * that onTextChanged compares against the original values, and the validity flags are forced
     * to true afterwards.
     */
    private void editItemInList(int position) {
        Sales sales = salesList.get(position);
        previousSKU = sales.getSku();
        previousQuantity = sales.getQuantity();
        previousDescription = sales.getDescription();

        etSKU.setText(previousSKU);
        etQuantity.setText(previousQuantity);
        etDescription.setText(previousDescription);

        positionToEdit = position;
        isSKU = isQuantity = isDescription = isEdit = true;

        rlAddItemButton.setVisibility(View.GONE);
        llEditItemButtons.setVisibility(View.VISIBLE);
        etSKU.clearFocus();
    }

    /**
     * Overwrites SKU, quantity and description of the line in place, keeping its price and
     * selection, then returns to add mode.
     */
    private void saveItemInList(int position) {
        Sales sales = salesList.get(position);
        sales.setSku(etSKU.getText().toString());
        sales.setQuantity(etQuantity.getText().toString());
        sales.setDescription(etDescription.getText().toString());
        sales.setSelected(sales.isSelected());

        populateAdapter(false);
        lvSOItems.setAdapter(dataAdapter);

        isDescription = isQuantity = isSKU = isEdit = false;
        rlAddItemButton.setVisibility(View.VISIBLE);
        llEditItemButtons.setVisibility(View.GONE);
    }

    private void deleteItemFromList() {
        int del;
        ArrayList<Integer> itemsToDel = new ArrayList<>();

        // Indices are copied into itemsToDel first, so clearing itemCheckList inside the removal
        // loop does not affect the loop.
        for (int i = 0; i < itemCheckList.size(); i++) {
            itemsToDel.add(Integer.valueOf(itemCheckList.get(i)));
        }

        // Remove from the highest index down so earlier removals don't shift later ones
        Collections.sort(itemsToDel);
        Collections.reverse(itemsToDel);

        for (int id : itemsToDel) {
            del = id;
            // del is an int, so this is removal by index.
            salesList.remove(del);
            itemCheckList.clear();

            // Keeps positionToEdit pointing at the same line. For example, while editing index 4,
            // deleting {0, 2} runs 2 first (4 becomes 3) and then 0 (3 becomes 2), which is where
            // that line now sits; deleting the edited line itself leaves edit mode.
            if (del == positionToEdit) {
                resetSOFields();
                rlAddItemButton.setVisibility(View.VISIBLE);
                llEditItemButtons.setVisibility(View.GONE);
            } else if (del < positionToEdit) {
                positionToEdit--;
            }
        }

        tvDelete.setVisibility(View.GONE);
        tvItemCount.setText(String.valueOf(salesList.size()));
        cbAll.setChecked(false);

        populateAdapter(false);
        lvSOItems.setAdapter(dataAdapter);
    }

    /**
     * Shows the calendar date as MM/dd/yyyy in the default locale and keeps the same text in
     * dateText.
     */
    private void setDate() {
        String date_n = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(calendar.getTime());
        dateText = date_n;
        tvDate.setText(date_n);
    }

    private void getDate() {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Both the DatePicker and Calendar use 0-based months, so monthOfYear passes
                // through unchanged; set leaves the time fields as they were.
                calendar.set(year, monthOfYear, dayOfMonth);
                setDate();
            }
        };

        DatePickerDialog dpd = new DatePickerDialog(getActivity(), dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    private void setTime() {
        // Twelve-hour format with a marker; for example, 14:05 shows as "02:05 PM" in an English
        // locale.
        String time_n = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(calendar.getTime());
        timeText = time_n;
        tvTime.setText(time_n);
    }

    private void getTime() {
        TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Only the hour and minute change; the date and seconds of calendar stay as they
                // were.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                setTime();
            }
        };

        // false requests a 12-hour picker, matching the label format.
        TimePickerDialog timePicker = new TimePickerDialog(getActivity(), timeListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        timePicker.show();
    }

    private void hideKeyboard(View view) {
        if (view == null)
            return;

        if (view.getContext() == null)
            return;

        // Hides the soft keyboard for the window that holds the clicked view, using that view's
        // window token.
        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
