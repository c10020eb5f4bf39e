/*
 * Shows a list of inventory items and keeps it in step with a remote inventory service, showing
 * locally stored rows first and then the server's rows. onCreateView builds the views and either
 * loads at once or, for admin credentials, loads each time a company is picked in the filter
 * spinner. fetchProduct fills the adapter from local rows and sends a request whose parameters
 * depend on the admin check. On reply it hands the rows to callhideShow for display and writes
 * them to local storage. The in-flight call is kept in a field so a newer request or onDestroy can
 * cancel it.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory;
import com.fentenor.businesspack_db.oncall_model.Onres_InventoryAdmin;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.InventoryAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class InventoryFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "InventoryFragment";
    private View mView;

    Context context;
    InventoryFragment inventoryFragment;

    ProgressBar inv_progress;

    int layout_list_inventory;

    private InputMethodManager inputMethodManager;
    private Handler mHandler = new Handler();

    /**
     * Holds the latest inventory request. fetchProduct cancels it before replacing it, and
     * onDestroy cancels it so no reply is handled after the fragment is destroyed.
     */
    private Call<Onres_Inventory> call;
    private Call<Onres_InventoryAdmin> calladmin;

    /**
     * Local rows for the current load. callhideShow checks its size to decide whether server rows
     * still need to be added to the list.
     */
    List<Inventory> arr = new ArrayList<>();
    List<Inventory> arrayList = new ArrayList<>();

    private Cache cache;

    Button btn_search, createOrderBtn;

    private TextView search_total;

    private LinearLayout lin_no_results;

    private Spinner spinner_filtercompany;

    ListView listView;

    EditText sku, desc;

    InventoryAdapter inventoryAdapter;

    private ProgressBar progress_cycle;
    @Override
    public void onDestroy() {
        Timber.d("onDestroy: ");
        if (call != null){
            call.cancel();
        }
        if (calladmin != null){
            calladmin.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The context is taken from the parent container, so this fragment must be inflated into a
        // non-null container hosted by Main2Activity.
        context = container.getContext();
        mView = inflater.inflate(R.layout.fragment_inventory, container, false );
        ( (Main2Activity)context).changeTitle(5);

        lin_no_results = mView.findViewById(R.id.lin_no_results);
        listView = mView.findViewById(R.id.inventoryListView);
        inventoryAdapter = new InventoryAdapter(context, inventoryFragment, layout_list_inventory,arrayList);
        listView.setAdapter(inventoryAdapter);

        cache = Cache.open("user");
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        btn_search = mView.findViewById(R.id.btn_searchMore);
        createOrderBtn = mView.findViewById(R.id.createOrderBtn);
        sku = mView.findViewById(R.id.sku);
        desc = mView.findViewById(R.id.desc);
        search_total = mView.findViewById(R.id.search_total);
        spinner_filtercompany = mView.findViewById(R.id.spinner_filtercompany);
        createOrderBtn.setOnClickListener(this);

        // For admin credentials each load goes through the spinner's selection callback, which
        // clears the adapter before fetching. Android reports the spinner's initial selection
        // there too, so the first admin load also starts that way. Other users load once here.
        if(GeneralUtils.adminCredential()) {
            spinner_filtercompany.setVisibility(View.VISIBLE);
            ArrayAdapter<CharSequence> company = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.list_company, android.R.layout.simple_spinner_item);
            company.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_filtercompany.setAdapter(company);
            spinner_filtercompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    inventoryAdapter.clear();
                    inventoryAdapter.notifyDataSetChanged();
                    fetchProduct();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            fetchProduct();
        }


        desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher reads the adapter field on every change, so it filters whichever
                // adapter appendToList installed most recently.
                if (inventoryAdapter == null)
                    return;

                inventoryAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setupParent(mView);
        return mView;
    }

    /**
     * Walks the view tree recursively and gives every non-EditText view a touch listener that
     * hides the keyboard. The listener returns false, so the touch still reaches the view's normal
     * handling. EditTexts are skipped so tapping a field does not close the keyboard it opens.
     * Containers get the listener and are also recursed into.
     */
    protected void setupParent(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new AdapterView.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    ((Main2Activity) context).hideKeyboard(v);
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

        // State 1 is shown while a load is in progress; the state codes are read by
        // Main2Activity.showProgress.
        Main2Activity.showProgress(progress_cycle, listView, 1, lin_no_results, null);
        HashMap params = new HashMap();


        if (GeneralUtils.adminCredential()) {
            // The selected company name picks the local rows and is also sent as the subsidiary
            // parameter, so the spinner must have a selected item here.
            arr = fetchInventoryAdminFromDB(spinner_filtercompany.getSelectedItem().toString());
            Timber.d(arr + ">>>>> " + spinner_filtercompany.getSelectedItem().toString());
            params.put("subsidiary", spinner_filtercompany.getSelectedItem().toString());

        } else {
            // Non-admin rows come from the activity's stored inventory list, and the request is
            // scoped to a fixed warehouse code.
            arr = ((Main2Activity) context).getInventoryList();
            params.put("warehouse","W1");


        }

        // When local rows exist they are shown at once with state 0, so the list is filled while
        // the request runs. Otherwise the adapter is cleared so rows from an earlier load do not
        // stay on screen.
        if (arr.size() != 0){
            Main2Activity.showProgress(progress_cycle, listView, 0, lin_no_results, null);
            appendToList(arr);
        }else {
            inventoryAdapter.clear();
            inventoryAdapter.notifyDataSetChanged();
        }

        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("limit", "10");
        params.put("pageFrom", "mobile");



        // Log the request parameters without the session token
        HashMap logParams = new HashMap(params);
        logParams.remove("token");
        Timber.d(">>>>>" + logParams);
        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);

        // Cancelling the previous call leaves only the newest request able to update the list. A
        // cancelled call arrives in onFailure and is ignored there.
        if (call != null) {
            call.cancel();
        }
        if (GeneralUtils.adminCredential()) {
            // Both endpoints answer with Onres_Inventory, so one callback handles the admin and
            // non-admin replies.
            call = apiService.getAdminInventory(params);
        }else{
            call = apiService.getInventory(params);
        }
        call.enqueue(new Callback<Onres_Inventory>() {
            @Override
            public void onResponse(Call<Onres_Inventory> call, Response<Onres_Inventory> response) {
                // The reply is dropped when the fragment is not visible, since the views it would
                // update may no longer be on screen.
                if (!isVisible()) {
                    return;
                }
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    List<JsonObject> jsonObjectList = response.body().getJsonObjectResult();
                    // Rows are displayed before they are stored. callhideShow adds them only when
                    // no local rows were shown, so server rows never duplicate local ones in the
                    // list.
                    callhideShow("show",jsonObjectList);
                    // Non-admin rows are parsed into Inventory objects with Gson and stored by the
                    // activity. Admin rows are passed to insertToDB as raw JSON.
                    if (!GeneralUtils.adminCredential()){
                        List<Inventory> theInventory = new ArrayList<>();
                        for (JsonObject product : jsonObjectList) {
                            theInventory.add(new Gson().fromJson(product, Inventory.class));
                        }
                        ((Main2Activity) context).insertInvetoryToDB(theInventory);
                    }else{
                        insertToDB(jsonObjectList);
                    }
                } else {
                    callhideShow("error",null);
                    Toast.makeText(context, "Error Response from the Server.", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<Onres_Inventory> call, Throwable t) {
                // A cancellation from a newer fetchProduct or from onDestroy ends up here and is
                // dropped without a toast.
                if (call.isCanceled()) {
                    return;
                }
                callhideShow("error",null);
                Toast.makeText(context, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| >> " + t.toString());
            }
        });
    }//fetchProduct

    /**
     * Picks the list state after a reply: "show" after a successful reply, "error" after a failure
     * or an empty body. Example for "show": with 0 local rows and an empty server list,
     * appendJsonToList sets state 2, this sets state 0, and then the adapter count of 0 sets state
     * 2 again. With 4 local rows, the server rows are not added and the adapter keeps the local
     * rows.
     */
    private void callhideShow(String called , List<JsonObject> jsonObjectList) {
        switch (called) {
            case "show":
                if (arr.size() == 0) {
                    appendJsonToList(jsonObjectList);
                    Main2Activity.showProgress(progress_cycle, listView, 0, lin_no_results, null);
                }

                if (inventoryAdapter.getCount() == 0) {
                    Main2Activity.showProgress(progress_cycle, listView, 2, lin_no_results, null);    //loaded but empty

                }

                break;
            case "error":
                // The empty view is shown if there were no local rows or the adapter is empty;
                // otherwise state 0 is shown.
                if (arr.size() == 0) {
                    Main2Activity.showProgress(progress_cycle, listView, 2, lin_no_results, null);
                }
                else if (inventoryAdapter.getCount() == 0) {
                    Main2Activity.showProgress(progress_cycle, listView, 2, lin_no_results, null);
                }

                else if (inventoryAdapter.getCount() != 0) {
                    Main2Activity.showProgress(progress_cycle, listView, 0, lin_no_results, null);
                }
                break;
        }
    }



    private void appendToList(List<Inventory> arr_inv_from_sqlite) {
        Timber.d(" appendToList >>> " + arr_inv_from_sqlite.size());

        // The adapter is replaced, not added to, so the list holds exactly these rows. Later
        // appends and description filtering act on this new adapter.
        inventoryAdapter = new InventoryAdapter(context, this, R.layout.list_inventory, arr_inv_from_sqlite);
        listView.setAdapter(inventoryAdapter);
        inventoryAdapter.notifyDataSetChanged();
        // The total reflects only the local rows; server rows added by appendJsonToList do not
        // change it.
        search_total.setText(String.valueOf(arr_inv_from_sqlite.size()));

    }

    private void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        if (v.getContext() == null) {
            return;
        }
        inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        // Only the create-order button is registered with this listener, and its click asks the
        // activity to switch to another section.
        int id = v.getId();
        switch (id){
            case R.id.createOrderBtn :
                ((Main2Activity)getContext()).onSectionAttached(3);
                break;
            default :
                break;
        }
    }

    public void insertToDB(List<JsonObject> jsonObjectList) {
        // A DBHelper for the current MPID is opened on each call. The returned row count is only
        // logged.
        DBHelper db = new DBHelper(Constants.getMPID(), getContext());
        int ctrRowsInserted = db.insertAdminInventory(jsonObjectList);
        Timber.d("Inserted : (" + ctrRowsInserted + ") rows");
    }
    private void appendJsonToList(List<JsonObject> jsonObjectList) {

        // An empty server list goes straight to state 2. Otherwise each JSON row is converted to
        // an Inventory and added, with one notify after the loop so the list redraws once.
        if (jsonObjectList.size() == 0) {
            Main2Activity.showProgress(progress_cycle, listView, 2, lin_no_results, null);
        } else {
            for (JsonObject category : jsonObjectList) {

                inventoryAdapter.add(new Gson().fromJson(category, Inventory.class));

            }
            inventoryAdapter.notifyDataSetChanged();
        }
    }

    public ArrayList<Inventory> fetchInventoryAdminFromDB(String subsidiary) {
        Timber.d("Fetching from DB."+subsidiary);
        DBHelper db = new DBHelper(Constants.getMPID(), context);
        ArrayList<Inventory> localInventory = new ArrayList();
        return  localInventory;
    }
}
