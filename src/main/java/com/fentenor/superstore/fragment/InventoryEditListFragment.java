package com.fentenor.superstore.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.InventorySearchMoreActivity;
import com.fentenor.superstore.adapter.InventoryEditListAdapter;
import com.fentenor.superstore.dialog.ProductItemDialog;
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as the list adapter's callback for edit, delete, enable/disable and unit taps, and as the
 * ProductItemDialog callback that receives the edited units.
 */
public class InventoryEditListFragment extends Fragment implements View.OnClickListener, InventoryEditListAdapter.AdapterCallback, ProductItemDialog.DialogCallback {
    private static final String TAG = "InventoryEditListFragment";
    /**
     * Given as the target request code to the CreateNewInventoryFragment opened after the
     * search-more activity returns OK; a RESULT_OK back under this code makes onActivityResult
     * open search-more again.
     */
    static final int REQ_CODE_INVENTORY_SEARCH_MORE_ACTIVITY = 2;
    /**
     * A RESULT_OK under this request code clears the list and schedules a reload in
     * onActivityResult.
     */
    static final int REQ_CODE_INVENTORY_EDIT_LIST_ADAPTER = 3;
    /**
     * These three views are bound by ButterKnife in onCreateView and are null before it runs.
     */
    @BindView(R.id.btn_create_item) RelativeLayout btn_create_item;
    @BindView(R.id.btn_search_more) RelativeLayout btn_search_more;
    @BindView(R.id.btns_manage_inventory) LinearLayout btnsManageInventory;
    ArrayAdapter<String> spinnerAdapter;


    private LinearLayoutManagerWrapper mLayoutManager;
    private RecyclerView recyclerView;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private InventoryEditListAdapter inventoryListAdapter;
    private LinearLayout lin_no_results;
    private ProgressBar progress_cycle;
    private View mView;
    private Button createOrderBtn;
    private Button btn_search;
    private EditText sku;
    private EditText desc;
    private TextView search_total;
    private Spinner spinner_filtercompany;
    private Call<Onres_Inventory> call;
    /**
     * Next page to read from the database: set to page + 1 after every fetch and put back to 1 by
     * filterTask.
     */
    private int mPage = 1;
    /**
     * Latest text of the description field, set by its TextWatcher and read by both the scroll
     * listener and filterTask.
     */
    private String searchText = "";
    private Cache cache;
    private InputMethodManager inputMethodManager;
    /**
     * Static so the static showdialog can build its Dialog; it holds the container's context from
     * the last onCreateView, and code that uses it must run after that call.
     */
    private static Context context;
    /**
     * Created in onCreateView; the only scheduler for filterTask, so it must exist before any
     * reload is posted.
     */
    private Handler mHandler;
    private FirebaseAnalytics firebaseAnalytics;
    private ProgressBar itemProgressBar,itemBottomProgressBar;

    /**
     * The three screen states that showProgress switches between.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    public InventoryEditListFragment() {
    }
    @BindView(R.id.spinner_principal)
    Spinner spinner_principal;

    /**
     * Opens the search-more activity under request code 1, which onActivityResult handles for both
     * cancel and OK.
     */
    @OnClick({R.id.btn_search_more})
    void callAddMore() {
        Intent intent = new Intent(getActivity(), InventorySearchMoreActivity.class);
        intent.putExtra("pageFlag", "inventory_searchmore");
        startActivityForResult(intent, 1);
        ((Main2Activity) context).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }

    /**
     * Uses add rather than replace, so this fragment stays under the new one and is shown again
     * when the back stack pops.
     */
    @OnClick({R.id.btn_create_item})
    void callCreateNewInventoryFragment() {
        Bundle bundle = new Bundle();
        // The "flag" argument is how the opened fragment can tell a new item (this value) from an
        // edit coming from the adapter.
        bundle.putString("flag", "InventoryEditListFragment");
        CreateNewInventoryFragment fragment = new CreateNewInventoryFragment();
        fragment.setArguments(bundle);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment).addToBackStack("CreateNewInventoryFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Passes the tapped item to the edit screen as a Gson JSON string under "inventory"; the tag
     * matches the one onAttach looks up.
     */
    @Override
    public void onEditBtnPressed(Inventory inventory) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "InventoryEditListAdapter");
        bundle.putString("inventory", new Gson().toJson(inventory));
        CreateNewInventoryFragment fragment = new CreateNewInventoryFragment();
        fragment.setArguments(bundle);
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, fragment, "CreateNewInventoryFragment");
        ft.addToBackStack("CreateNewInventoryFragment");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDeleteBtnPressed(Inventory inventory) {
        // Nothing is changed until the user confirms in the delete dialog.
        showdialogDelete(inventory);
    }
    @Override
    public void onEnableDisableBtnPressed(Inventory inventory) {
        // This dialog is closed by filterTask when the reload runs, or by the response handler when none follows.
        ProgressDialogUtils.showDialog("Please wait..", context);
        // The item is sent as it is; its active status is expected to have been toggled by the
        // adapter before this callback.
        submitInventoryEdit(inventory);
    }

    /**
     * Looks up a CreateNewInventoryFragment still on the stack under its tag and sets this
     * instance as its target, so its results reach onActivityResult here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        CreateNewInventoryFragment fragment = (CreateNewInventoryFragment) getFragmentManager().findFragmentByTag("CreateNewInventoryFragment");
        if (fragment != null) {
            fragment.setTargetFragment(this, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the search-more activity; leaving it with cancel empties the list and
        // schedules a reload from page 1 after 500 ms.
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED){
            inventoryListAdapter.clear();
            inventoryListAdapter.notifyDataSetChanged();
            mHandler.removeCallbacks(filterTask);
            mHandler.postDelayed(filterTask, 500);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // On OK, the picked item's extras become the arguments of a new create screen added
            // over this list.
            CreateNewInventoryFragment fragment = new CreateNewInventoryFragment();
            fragment.setArguments(data.getExtras());

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            // Targeting with request code 2 lets the create screen send RESULT_OK back to reopen
            // search-more through the next branch.
            fragment.setTargetFragment(this, REQ_CODE_INVENTORY_SEARCH_MORE_ACTIVITY);
            ft.addToBackStack("CreateNewInventoryFragment");
            ft.add(R.id.fragment_container, fragment, "CreateNewInventoryFragment");
            ft.commitAllowingStateLoss();
        }
        // If redirecting from Inventory Create Page to Inventory Search More
        else if (requestCode == REQ_CODE_INVENTORY_SEARCH_MORE_ACTIVITY && resultCode == Activity.RESULT_OK){
            callAddMore();
            Timber.d("onActivityResult>>>REQ_CODE_INVENTORY_SEARCH_MORE_ACTIVITY");
        } else if (requestCode == REQ_CODE_INVENTORY_EDIT_LIST_ADAPTER && resultCode == Activity.RESULT_OK){
            inventoryListAdapter.clear();
            inventoryListAdapter.notifyDataSetChanged();
            mHandler.removeCallbacks(filterTask);
            mHandler.postDelayed(filterTask, 500);
            Timber.d("onActivityResult>>>REQ_CODE_INVENTORY_EDIT_LIST_ADAPTER");
        }
    }

    /**
     * Arguments are empty; the fragment reads its state from the cache and settings config, not
     * from arguments.
     */
    public static InventoryEditListFragment newInstance() {
        InventoryEditListFragment fragment = new InventoryEditListFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the field call if it was set, and drops any pending filterTask so no reload runs
        // on a destroyed view.
        if (call != null) {
            call.cancel();
        }

        if (filterTask != null && mHandler != null) {
            mHandler.removeCallbacks(filterTask);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container must be non-null here, since the static context is taken from it.
        context = container.getContext();
        mView = inflater.inflate(R.layout.fragment_inventory_list, container, false);
        ButterKnife.bind(this, mView);
        ((Main2Activity) context).changeTitle(5);
        Tracker tracker = ((Main2Activity) getActivity()).getBusinessPackApplication().getTracker();
        TrackHelper.track().screen("/ManageInventoryFragment").title("Manage Inventory Screen").with(tracker);
        TrackHelper.track().download().with(tracker);

        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Manage Inventory Screen");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // The "user" cache supplies company, user_id, warehouse_db_name, store_id and mobile_token
        // for the queries and requests below.
        cache = Cache.open("user");
        mHandler = new Handler();
        ButterKnife.bind(this, mView);
        //to load the dropdown spinner
        setPrincipalSpinner();

        lin_no_results = mView.findViewById(R.id.lin_no_results);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        recyclerView = mView.findViewById(R.id.recyclerView);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemProgressBar_bottom);
        btn_search = mView.findViewById(R.id.btn_search);
        createOrderBtn = mView.findViewById(R.id.createOrderBtn);
        sku = mView.findViewById(R.id.sku);
        desc = mView.findViewById(R.id.description);
        search_total = mView.findViewById(R.id.search_total);
        spinner_filtercompany = mView.findViewById(R.id.spinner_filtercompany);

        // The create button ends up hidden if manageinventory_create is false or
        // hide_create_items_manageinventory is true; either setting is enough.
        if (!Constants.getSettingsConfig().buttons.manageinventory_create) {
            btn_create_item.setVisibility(View.GONE);
        }

        if (!Constants.getSettingsConfig().buttons.manageinventory_add) {
            btn_search_more.setVisibility(View.GONE);
        }

        // The order button is hidden on this screen and the manage buttons row shown instead.
        createOrderBtn.setVisibility(View.GONE);
        btnsManageInventory.setVisibility(View.VISIBLE);

        if(Constants.getSettingsConfig().buttons.hide_create_items_manageinventory){
            btn_create_item.setVisibility(View.GONE);
        }

        ArrayList<Inventory> itemList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManagerWrapper(getContext());
        inventoryListAdapter = new InventoryEditListAdapter(getContext(), itemList, this);
        inventoryListAdapter.setPageFlag("manage_inventory");
        // Each scroll to the end reads page mPage with the current search text and appends it
        // without clearing.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                fetchProductFromDBExtruck(searchText, mPage, false);
            }
        };

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(inventoryListAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // Posted so the insert notice runs after the RecyclerView has its layout manager and
        // adapter set.
        recyclerView.post(new Runnable() {
            public void run() {
                inventoryListAdapter.notifyItemInserted(inventoryListAdapter.getItemCount() - 1);
            }
        });

        // Disabled, so the user can't change it here and it stays on its first entry, "All", which
        // fetch turns into an empty principal filter.
        spinner_principal.setEnabled(false);
        createOrderBtn.setOnClickListener(this);
        // The search button only hides the keyboard; searching is driven by the description
        // TextWatcher below.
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

            // Each edit cancels the pending reload and starts a new 500 ms wait, so typing "abc"
            // quickly gives one reload, 500 ms after the "c".
            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500); // set timer for search result
            }
        });

        // The total shown is the whole inventory count from the database, not the number of rows
        // matching the filter.
        search_total.setText(fetchInventoryTotalCount());

        // Hooks a keyboard-hiding touch listener onto the whole view tree once the views are
        // inflated.
        setupParent(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on the activity's fragment manager under "EDIT", so an edit screen that sets
        // this result makes this list reload from page 1.
        getActivity().getSupportFragmentManager().setFragmentResultListener("EDIT", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                inventoryListAdapter.clear();
                inventoryListAdapter.notifyDataSetChanged();
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);
            }
        });
        // First load of page 1; afterwards mPage is 2, ready for the scroll listener.
        fetchProductFromDBExtruck(searchText, 1, false);
    }

    private String fetchInventoryTotalCount() {
        DBHelper db = new DBHelper(Constants.getMPID(), getContext());
        return db.getExtruckInventoryTotalCount();
    }
    private void setPrincipalSpinner(){
        DBHelper db = new DBHelper(Constants.getMPID(), getContext());
        List<String> principal = new ArrayList<>();

        // "All" is always at index 0, ahead of the principals read from the database.
        principal.add("All");
        principal.addAll(db.getExtruckPrincipal());
        spinnerAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, principal);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_principal.setAdapter(spinnerAdapter);
    }

    /**
     * Walks the view tree depth first; every view that is not an EditText hides the keyboard on
     * touch, and returning false leaves the touch to be handled as usual.
     */
    protected void setupParent(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    ((Main2Activity) context).hideKeyboard(v);
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupParent(innerView);
            }
        }
    }

    /**
     * Reads one page from the database and appends it; isShowLoader is passed on as the clear
     * flag, so true would replace the list instead of adding to it.
     */
    public void fetchProductFromDBExtruck(String searchText,int page,boolean isShowLoader) {
        List<Inventory> inventoryList;
        // Picks the sequence-sorted query when the cached company name contains this marker,
        // compared in lower case; any other company uses the plain query.
        boolean isSelecta = cache.getString("company").toLowerCase(Locale.ROOT).contains("selecta");
        String principalSelected = spinner_principal.getSelectedItem().toString();
        Timber.d("fetchProductFromDBExtruck>>>principalSelected\t"+principalSelected);
        DBHelper db = new DBHelper(Constants.getMPID(), getContext());
        if(!isSelecta){
            // "All" becomes an empty principal, which the query receives as no principal filter.
            inventoryList = db.getExtruckInventory(principalSelected.equalsIgnoreCase("All") ? "" : principalSelected,searchText,page,"manage_inventory");
        }else{
            inventoryList = db.getExtruckInventorySequenceSorted(principalSelected.equalsIgnoreCase("All") ? "" : principalSelected,"",searchText,page,"manage_inventory","");
        }
        // With page 3, the rows are appended here and mPage becomes 4 below.
        appendToList(inventoryList,isShowLoader);
        // mPage advances even when the page comes back empty, so the next load-more asks for the
        // page after it. An empty page adds no rows.
        mPage = page+1;
    }
    /**
     * The screen state follows the adapter's total count, not the size of the new page, so an
     * empty later page keeps the list visible.
     */
    private void appendToList(List<Inventory> list, boolean clearFlag){
        if(clearFlag){
            inventoryListAdapter.clear();
        }
        inventoryListAdapter.notifyDataSetChanged();
        inventoryListAdapter.addAll(list);
        if(inventoryListAdapter.getItemCount() == 0){
            showProgress(VIEW_NO_RESULT);
        }else{
            showProgress(VIEW_LIST);
        }
    }
    /**
     * Shared full reload: clears the rows, resets the scroll listener so paging starts again,
     * reads page 1, then closes any wait dialog left open by an edit or delete.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            inventoryListAdapter.clear();
            inventoryListAdapter.notifyDataSetChanged();
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            fetchProductFromDBExtruck(searchText, mPage, false);
            ProgressDialogUtils.dismissDialog();
        }
    };

    /**
     * Returns quietly when the view or its context is null, since there is then no window token to
     * hide the keyboard from.
     */
    private void hideKeyboard(View view) {
        if (view == null) return;
        if(view.getContext() == null) return;
        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows exactly one of spinner, list and empty message; a value other than the three constants
     * changes nothing.
     */
    public void showProgress(int type) {
        switch (type) {
            case VIEW_LIST:
                progress_cycle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                break;
            case VIEW_PROGRESS:
                progress_cycle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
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
        // createOrderBtn is hidden in onCreateView, so this branch only runs if something shows it
        // again.
        if (view.getId() == R.id.createOrderBtn) {
            ((Main2Activity)getContext()).onSectionAttached(3);
        }
    }

    /**
     * Passes the JSON rows to the database and logs the count it returns.
     */
    public void insertToDB(List<JsonObject> arr){
        int result_add = new DBHelper(Constants.getMPID(), getContext()).insertAdminInventory(arr);
        Timber.d("Inserted : (" + result_add + ") rows");
    }
    /**
     * Static, so it works through the static context; it changes only the item's SRP and writes
     * the row locally, with no server request and no list reload.
     */
    public static void showdialog(Inventory inv) {
        Timber.d("show Dialog : " + inv.getSrp());
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_price_adjustment);

        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);
        final EditText price = dialog.findViewById(R.id.et_orig_price);
        final EditText discount = dialog.findViewById(R.id.et_discount);
        final TextView total = dialog.findViewById(R.id.tv_item_total);
        final LinearLayout lin_discount = dialog.findViewById(R.id.lin_discount);
        final LinearLayout lin_total = dialog.findViewById(R.id.lin_itemtotal);
        lin_total.setVisibility(View.GONE);
        lin_discount.setVisibility(View.GONE);

        price.setText(inv.getSrp());

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is saved as "0.00" rather than an empty price.
                String newprice = price.getText().toString().equals("") ? "0.00" : price.getText().toString();
                inv.setSrp(newprice);


                //update the stored inventory
                Type type = new TypeToken<JsonObject>(){}.getType();
                DBHelper db = new DBHelper(Constants.getMPID(), context);
                Gson gson = new Gson();
                String new_inv = gson.toJson(inv);
                JsonObject inv_json = gson.fromJson(new_inv, type);
                List<JsonObject> jobj_inv_list = new ArrayList<>();
                jobj_inv_list.add(inv_json);
                db.insertExtruckInventoryStatus(jobj_inv_list, inv.getActive_status());

                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * The quantity comes from the first unit, so the item needs at least one unit or get(0)
     * throws.
     */
    private void showdialogDelete(Inventory inve) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_product_delete);

        Button btn_delete = dialog.findViewById(R.id.btn_delete);
        ImageView img = dialog.findViewById(R.id.img);
        TextView name = dialog.findViewById(R.id.name);
        TextView skunum = dialog.findViewById(R.id.skunum);
        TextView qty = dialog.findViewById(R.id.qty);

        name.setText(inve.getDescription());
        skunum.setText(inve.getSku());
        qty.setText(inve.getUnits().get(0).getStock_count());
        // Tapping the image closes the dialog without deleting.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialogUtils.showDialog("Please wait..", context);
                // A delete is sent as an ordinary inventory edit with is_deleted set. The wait
                // dialog shown here is closed by filterTask once the reload runs, or by the response handler.
                inve.setIs_deleted(true);
                submitInventoryEdit(inve);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Hides the keyboard, copies the units into a new list and opens the unit dialog for that row;
     * a null or empty unit list only shows a toast.
     */
    @Override
    public void callItemDialog(ArrayList<Unit> stkUnits, Inventory inv, int parentPos) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        Gson gson = new Gson();
        Timber.d("FRAGEMENT UNITS " + gson.toJson(stkUnits));

        if (stkUnits != null && stkUnits.size() != 0) {
            ArrayList<Unit> units = new ArrayList<>();
            for (int i = 0; i < stkUnits.size(); i++) {
                Unit unit = stkUnits.get(i);
                units.add(unit);
            }

            ProductItemDialog ab = new ProductItemDialog(context, this, units, inv);
            ab.setParentPosition(parentPos);
            ab.show();
        } else
            Toast.makeText(context, "No Item Unit.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes the row at parentPos from the adapter, not the inv argument, replaces its units, saves
     * it locally, then sends it through callSaveToApiInventory.
     */
    @Override
    public void onAddItemDialogFinish(ArrayList<Unit> units, int parentPos, int unitPos, Inventory inv) {
        Inventory item_copy = inventoryListAdapter.getItem(parentPos);
        item_copy.setUnits(units);
        // Attributes are cleared before serializing, so the stored row and the request both carry
        // an empty attribute map.
        item_copy.setAttributes(new HashMap<>());
        Type type = new TypeToken<JsonObject>(){}.getType();
        DBHelper db = new DBHelper(Constants.getMPID(), context);

        List<Inventory> invlist = new ArrayList<>();
        invlist.add(item_copy);

        // This payload holds the identifiers, the doc type, the description and the one-item skus
        // list; it has no store_id, sku, timestamps or status fields.
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("db_identifier", Constants.getDbIdentifier());
        jsonParams.put("user_id", cache.getString("user_id"));
        jsonParams.put("warehouse_db_name", cache.getString("warehouse_db_name"));
        jsonParams.put("db_doc_type", "Inventory Update");
        jsonParams.put("description", item_copy.getDescription());
        jsonParams.put("skus", invlist);
        // Serializing the map and parsing it back turns the nested Inventory list into a plain
        // JsonObject for the request.
        JsonObject skuObj = new Gson().fromJson(new Gson().toJson(jsonParams), type);
        String new_inv = new Gson().toJson(item_copy);
        JsonObject inv_json = new Gson().fromJson(new_inv, type);
        List<JsonObject> jobj_inv_list = new ArrayList<>();
        jobj_inv_list.add(inv_json);
        db.insertExtruckInventoryStatus(jobj_inv_list, item_copy.getActive_status());
        callSaveToApiInventory(skuObj);
    }

    /**
     * Shared by enable/disable and delete: clears the attributes, builds the update payload,
     * writes the item row and an update record marked "false" locally, then sends the payload and
     * writes the server's reply back onto that record.
     */
    private void submitInventoryEdit(Inventory active_inv){
        Type type = new TypeToken<JsonObject>(){}.getType();
        active_inv.setAttributes(new HashMap<>());
        List<Inventory> invlist = new ArrayList<>();
        invlist.add(active_inv);

        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("db_identifier",Constants.getDbIdentifier());
        jsonParams.put("user_id", cache.getString("user_id"));
        jsonParams.put("warehouse_db_name",cache.getString("warehouse_db_name"));
        jsonParams.put("db_doc_type","Inventory Update");
        jsonParams.put("store_id",cache.getString("store_id"));
        // The item goes in twice: in full inside skus, and by description, sku, is_deleted and
        // active_status at the top level.
        jsonParams.put("skus",invlist);

        jsonParams.put("description",active_inv.getDescription());
        jsonParams.put("sku",active_inv.getSku());
        // Both timestamps come from separate getTimestamp calls.
        jsonParams.put("dated_at", GeneralUtils.getTimestamp());
        jsonParams.put("created_at", GeneralUtils.getTimestamp());
        jsonParams.put("is_deleted", active_inv.isIs_deleted());
        jsonParams.put("active_status", active_inv.getActive_status());

        JsonObject jsonObj = new Gson().fromJson(new Gson().toJson(jsonParams), type);

        String new_inv = new Gson().toJson(active_inv);
        JsonObject inv_json = new Gson().fromJson(new_inv, type);
        List<JsonObject> jobj_inv_list = new ArrayList<>();
        jobj_inv_list.add(inv_json);

        Gson gson = new Gson();
        String inventoryjson = gson.toJson(active_inv);

        List<JsonObject> jlist = new ArrayList<>();
        jlist.add(gson.fromJson(inventoryjson, JsonObject.class));

        List<JsonObject> arrJson = new ArrayList<>();
        arrJson.add(jsonObj);

        Timber.d("submitInventoryEdit>>>arrJson\t" + gson.toJson(jlist));
        DBHelper db = new DBHelper(Constants.getMPID(),context);
        // Writing locally before the request lets the change show in the list even when the
        // request later fails.
        db.insertExtruckInventoryStatus(jlist, active_inv.getActive_status());
        db.insertUpdateInventory(arrJson,"false",null);

        Timber.d("submitInventoryEdit>>>jsonParams\t"+new Gson().toJson(jsonObj));
        Call<Onres_Dynamic> call = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class).saveEditStoreInventory(jsonObj);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // A null body records the null-reply string, closes the wait dialog and skips the
                // reload.
                if (response.body() == null) {
                    db.insertUpdateInventory(arrJson,"false",context.getString(R.string.api_return_is_null));
                    ProgressDialogUtils.dismissDialog();
                    return;
                }else if (response.body().getMessage() != null && response.body().getMessage().toLowerCase().contains("successfully")){
                    db.insertUpdateInventory(arrJson,"true",response.body().getMessage());

                }else if (response.body().getMessage() != null) {
                    db.insertUpdateInventory(arrJson,"false",response.body().getMessage());
                }else if (response.body().getAlert() != null){
                    db.insertUpdateInventory(arrJson,"false",response.body().getAlert());
                    ProgressDialogUtils.dismissDialog();
                    Toast.makeText(context, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                    if (response.body().getAlert().toLowerCase().contains("invalid token")){
                        ((Main2Activity)context).forceLogout();
                    }
                    return;
                }
                // Also reached when the body has neither message nor alert, which leaves the
                // record as first written.
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);
                Toast.makeText(context, "Item updated.", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);
                Toast.makeText(context, "Update saved offline.", Toast.LENGTH_SHORT).show();
                Timber.d("submitInventoryEdit>>>onFailure\t"+t.getMessage());
                db.insertUpdateInventory(arrJson,"false",t.getMessage());
            }
        });
    }

    /**
     * Shows a "Saving..." dialog, records the request as an update marked "false", then sends it
     * and rewrites that record from the reply.
     */
    private void callSaveToApiInventory(JsonObject params) {

        ProgressDialogUtils.showDialog("Saving...", context);

        JsonParser jsonParser = new JsonParser();
        // Serializing and parsing again gives arr its own copy of the parameters for the update
        // record.
        JsonObject param = jsonParser.parse(new Gson().toJson(params)).getAsJsonObject();
        List<JsonObject> arr = new ArrayList<>();
        arr.add(param);

        new DBHelper(Constants.getMPID(),context).insertUpdateInventory(arr, "false",null);

        Timber.d("PARAMS : " + new Gson().toJson(params));

        Call<Onres_Dynamic> call = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class).saveEditStoreInventory(params);

        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                DBHelper db = new DBHelper(Constants.getMPID(),context);
                // A null body records "Failed to Send." and ends without a reload.
                if (response.body() == null) {
                    db.insertUpdateInventory(arr, "false","Failed to Send.");
                    ProgressDialogUtils.dismissDialog();
                    return;
                } else
                    Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                // Unlike submitInventoryEdit, every non-null reply here, alerts included, closes
                // the dialog, shows "Item Saved." and reloads; alerts are neither shown nor
                // checked for an invalid token.
                if (response.body().getMessage() != null && response.body().getMessage().toLowerCase().contains("successfully")){
                    db.insertUpdateInventory(arr,"true",response.body().getMessage());
                }else if (response.body().getMessage() != null) {
                    db.insertUpdateInventory(arr,"false",response.body().getMessage());
                }else if (response.body().getAlert() != null){
                    db.insertUpdateInventory(arr,"false",response.body().getAlert());
                }

                ProgressDialogUtils.dismissDialog();
                Toast.makeText(context, "Item Saved.", Toast.LENGTH_SHORT).show();
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);

            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                Toast.makeText(context, "Saved offline.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| >> " + t.toString());
                DBHelper db = new DBHelper(Constants.getMPID(),context);
                db.insertUpdateInventory(arr, "false", t.getMessage());
                ProgressDialogUtils.dismissDialog();
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 500);

            }
        });

    }

}
