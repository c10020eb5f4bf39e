/*
 * Shows a paged, searchable inventory list inside Main2Activity. When the policy flag extruck is
 * "true", pages are read only from the local database. Otherwise each page load reads admin
 * inventory from the local database and also requests the same page from the remote API, whose
 * result is saved locally and appended to the list. Loads start when the view is created, when the
 * list scrolls near its end, when the company spinner changes, or one second after the description
 * text stops changing. The shared field mPage holds the next page, and showProgress switches
 * between the list, a spinner and a no-results panel.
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
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.InventoryListAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Also handles clicks on createOrderBtn through onClick.
 */
public class InventoryListFragment extends Fragment implements View.OnClickListener {
    Context context;
    View mView;
    LinearLayout lin_no_results;
    ProgressBar itemProgressBar, itemBottomProgressBar, progress_cycle;
    private static final String TAG = "InventoryListFragment";
    private LinearLayoutManager mLayoutManager;
    /**
     * Next page to load, starting at 1. It is set to page + 1 after an extruck database read and
     * after any API response with a body or any failure that is not cancelled. filterTask resets
     * it to 1.
     */
    private int mPage = 1;
    /**
     * Latest text from the description field. An empty string means the API request carries no
     * description filter.
     */
    private String searchText = "";
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    RecyclerView recyclerView;
    private InventoryListAdapter inventoryListAdapter;
    InputMethodManager inputMethodManager;
    EditText sku, desc;
    Button btn_search, createOrderBtn;
    Cache cache;
    private TextView search_total;
    private Spinner spinner_filtercompany;
    /**
     * The in-flight API request, kept so that a newer request or onDestroy can cancel it.
     */
    private Call<Onres_Inventory> call;
    /**
     * Modes passed to showProgress; each one leaves exactly one of the three views visible.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    /**
     * Created in onCreateView on the main thread and used only to delay filterTask for the search
     * debounce.
     */
    private Handler mHandler;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here makes onFailure see isCanceled and return without touching views or
        // showing a toast.
        if (call != null)
            call.cancel();
        // Drops a debounced search that has not run yet, so it cannot reload after destruction.
        mHandler.removeCallbacks(filterTask);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast on the next line, and the others in this class, require this context to be a
        // Main2Activity.
        context = container.getContext();
        mView = inflater.inflate(R.layout.fragment_inventory_list, container, false);
        ((Main2Activity)context).changeTitle(5);

        // This cache supplies company, user_id and mobile_token for the filters and request
        // parameters.
        cache = Cache.open("user");
        mHandler = new Handler();

        lin_no_results = mView.findViewById(R.id.lin_no_results);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        recyclerView =  mView.findViewById(R.id.recyclerView);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);
        btn_search = mView.findViewById(R.id.btn_search);
        createOrderBtn = mView.findViewById(R.id.createOrderBtn);
        sku = mView.findViewById(R.id.sku);
        desc = mView.findViewById(R.id.desc);
        search_total = mView.findViewById(R.id.search_total);
        spinner_filtercompany = mView.findViewById(R.id.spinner_filtercompany);

        if (PolicyChecker.getPolicy().getExtruck().equals("true")) {
            createOrderBtn.setVisibility(View.GONE);
        }

        // The adapter starts with one blank Inventory, so getItemCount is 1 before any load.
        ArrayList<Inventory> inventories = new ArrayList<>();
        inventories.add(new Inventory());

        mLayoutManager = new LinearLayoutManager(getContext());
        inventoryListAdapter = new InventoryListAdapter(getContext(), inventories);
        // Loads the page held in mPage with the current searchText, appending without clearing. In
        // the non-extruck path both the database read and the API call run for the same page.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                if (PolicyChecker.getPolicy().getExtruck().equals("true")) {
                    fetchProductFromDBExtruck(searchText, mPage, false);
                } else {
                    fetchProductFromDB(searchText, mPage, false);
                    fetchProductFromAPI(searchText, mPage);
                }
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(inventoryListAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);


        createOrderBtn.setOnClickListener(this);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
            }
        });
        desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: each edit cancels the pending filterTask and schedules it again 1000
                // ms later. Typing "abc" quickly therefore runs one reload, with "abc".
                searchText = s.toString();
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 1000);
            }
        });

        String company = cache.getString("company");
        // Only admins whose cached company is one of these three get the company spinner. In this
        // branch no load is made directly; page 1 loads from the spinner's selection listener.
        if (GeneralUtils.adminCredential() && (company.equals("CRA") || company.equals("HMI") || company.equals("SDI"))) {
            spinner_filtercompany.setVisibility(View.VISIBLE);
            ArrayAdapter spinnerlist = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.list_company,
                    android.R.layout.simple_spinner_item);

            spinnerlist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_filtercompany.setAdapter(spinnerlist);
            spinner_filtercompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Changing the company empties the list before reloading page 1. The database
                    // read clears again and the API result is appended after it.
                    inventoryListAdapter.clear();
                    inventoryListAdapter.notifyDataSetChanged();

                    fetchProductFromDB(searchText, 1, true);
                    fetchProductFromAPI(searchText, 1);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // Users without the spinner load page 1 at once.
            if (PolicyChecker.getPolicy().getExtruck().equals("true")) {
                fetchProductFromDBExtruck(searchText, 1, false);
            } else {
                fetchProductFromDB(searchText, 1, true);
                fetchProductFromAPI(searchText, 1);
            }
        }

        setupParent(mView);
        return mView;
    }

    protected void setupParent(View view) {
        // Hide the keyboard when touching anything that is not a text field
        if (!(view instanceof EditText)) {

            // Returning false leaves the touch unconsumed, so the touched view still handles it
            // after the keyboard is hidden.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    ((Main2Activity)context).hideKeyboard(v);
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

    /**
     * Appends one page from the local extruck inventory. An empty page is not appended, but mPage
     * still advances, so the next scroll asks for the following page.
     */
    public void fetchProductFromDBExtruck(String searchText, int page, boolean clearAdapter) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        List<Inventory> inventories =  dbHelper.getExtruckInventory("", searchText, page, "");

        // With no rows, clearAdapter has no effect and the current list stays as it was.
        if (inventories.size() != 0) {
            appendToList(inventories, clearAdapter);
        }

        // Advances mPage whether or not rows were found.
        mPage = page + 1;
    }

    /**
     * Leaves mPage unchanged; in the non-extruck path the paired fetchProductFromAPI callback
     * advances it.
     */
    public void fetchProductFromDB(String searchText, int page, boolean clearAdapter) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        List<Inventory> inventories = new ArrayList<>();

        // Only admins with a company selected read the local admin inventory. Otherwise the list
        // stays empty and nothing is appended. The company filter is the spinner's current selection.
        if (GeneralUtils.adminCredential() && spinner_filtercompany.getSelectedItem() != null) {
            inventories = dbHelper.getAdminInventory(spinner_filtercompany.getSelectedItem().toString() , searchText, page, cache.getString("company"));
        }

        // With no rows, clearAdapter is ignored, so a search that finds nothing locally keeps the
        // earlier rows until the API result arrives.
        if (inventories.size() != 0) {
            appendToList(inventories, clearAdapter);
        }
    }

    private void fetchProductFromAPI(String searchText, int page) {
        // When the no-results panel is showing, the adapter is emptied and the panel hidden, so
        // the new page does not land under a stale empty state.
        if (lin_no_results.getVisibility() == View.VISIBLE) {
            lin_no_results.setVisibility(View.GONE);
            inventoryListAdapter.clear();
        }

        // At least one page (20 items, the request limit) is already shown, so the spinner goes
        // at the bottom instead of replacing the list.
        if (inventoryListAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        HashMap<String, Object> requestParams = new HashMap<>();
        cache.getString("company");

        // The description is sent only for a non-empty search.
        if (!searchText.equals("")) requestParams.put("description", searchText);
        requestParams.put("user_id", cache.getString("user_id"));
        requestParams.put("token", cache.getString("mobile_token"));
        requestParams.put("db_identifier", Constants.getDbIdentifier());
        // Page and limit go as strings; the limit of 20 matches the threshold used above to choose
        // the bottom spinner.
        requestParams.put("page", String.valueOf(page));
        requestParams.put("limit",  String.valueOf(20));
        requestParams.put("type", "mobile");

        ApiInterface service = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);

        // A new request replaces any earlier one still running.
        if (call != null)
            call.cancel();

        // Both branches call the same endpoint; requests from non-admins also carry warehouse
        // "W1".
        if (GeneralUtils.adminCredential()) {
            call = service.getAdminInventory(requestParams);
        } else {
            requestParams.put("warehouse", "W1");
            call = service.getAdminInventory(requestParams);
        }

        call.enqueue(new Callback<Onres_Inventory>() {
            @Override
            public void onResponse(Call<Onres_Inventory> call, Response<Onres_Inventory> response) {
                // A response that arrives while the fragment is not visible is dropped: spinners
                // stay as they are, nothing is stored and mPage is not advanced.
                if (!isVisible()) { // return if fragment not visible
                    return;
                }

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for an unsuccessful HTTP response; then only a toast
                // appears and mPage stays, so the next scroll requests the same page again.
                if (response.body() != null) {
                    List<JsonObject> jsonList = response.body().getJsonObjectResult();
                    List<Inventory> inventories = new ArrayList<>();

                    for (JsonObject json: jsonList) {
                        // Each JSON object is parsed with Gson into an Inventory for the list;
                        // admins store the raw JSON objects instead.
                        inventories.add(new Gson().fromJson(json, Inventory.class));
                    }

                    if (GeneralUtils.adminCredential()) {
                        insertToDB(jsonList);
                    } else {
                        ((Main2Activity)context).insertInvetoryToDB(inventories);
                    }
                    // Appended without clearing, so on a page-1 reload the database rows come
                    // first and the API rows follow them.
                    appendToList(inventories, false);
                    mPage = page + 1;
                } else {
                    Toast.makeText(context, "Error Response from the Server.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Onres_Inventory> call, Throwable t) {
                // A request cancelled by a newer one or by onDestroy ends here without a toast or
                // any view change.
                if (call.isCanceled() || !isVisible()) {
                    return;
                }
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                Toast.makeText(context, "Please check your connection.", Toast.LENGTH_SHORT).show();

                // A failed page still advances mPage, so the next scroll skips it rather than
                // retrying it.
                mPage = page + 1;

                if (inventoryListAdapter.getItemCount() == 0)
                    showProgress(VIEW_NO_RESULT);
                else
                    showProgress(VIEW_LIST);
            }
        });
    }

    /**
     * Clears first when isNew is true, then adds the items, updates the total and picks the list
     * or the no-results view from the resulting count.
     */
    private void appendToList(List<Inventory> items, boolean isNew) {
        if (isNew)
            inventoryListAdapter.clear();

        inventoryListAdapter.notifyDataSetChanged();
        inventoryListAdapter.addAll(items);
        inventoryListAdapter.notifyDataSetChanged();
        // The total is the adapter's item count, which counts rows from both the database and the
        // API.
        search_total.setText(String.valueOf(inventoryListAdapter.getItemCount()));

        if (inventoryListAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        } else {
            showProgress(VIEW_LIST);
        }
    }

    private void hideKeyboard(View view){
        // Null view or context means there is no window to take the keyboard from, so the call
        // does nothing.
        if(view == null) return;
        if(view.getContext() == null) return;
        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showProgress(int mode){
        // Any mode other than the three constants changes nothing.
        switch (mode) {
            case VIEW_PROGRESS:
                progress_cycle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                break;

            case VIEW_LIST:
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                break;

            case VIEW_NO_RESULT:
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.createOrderBtn) {
            ((Main2Activity)getContext()).onSectionAttached(3);
        }
    }


    public void insertToDB(List<JsonObject> data){
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        // The returned count is only logged.
        long inserted= dbHelper.insertAdminInventory(data);
        Timber.d("Inserted : (" + inserted + ") rows");
    }

    /**
     * Runs on the main thread through mHandler one second after the last edit. It restarts the
     * search from page 1 with the latest searchText.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            // clear and refresh adapter every search
            inventoryListAdapter.clear();
            inventoryListAdapter.notifyDataSetChanged();

            // reset EndlessRecyclerView scroller
            endlessRecyclerOnScrollListener.reset();

            // Page 1 is used here and below, so every new search starts from the first page.
            mPage = 1;
            if (PolicyChecker.getPolicy().getExtruck().equals("true")) {
                fetchProductFromDBExtruck(searchText, mPage, false);
            } else {
                fetchProductFromDB(searchText, 1, true);
                fetchProductFromAPI(searchText, 1);
            }
        }
    };
}
