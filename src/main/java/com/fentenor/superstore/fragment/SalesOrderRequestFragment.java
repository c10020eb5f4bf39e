/*
 * Lists orders in three modes chosen by the type spinner: drafts from the activity's cache, server
 * orders fetched page by page, and outbox rows from the local database that are not yet synced.
 * onCreateView binds the views and builds an adapter for the "so_type" argument. It then wires the
 * spinners, search box and date pickers, and calls callItemLists, which selects the matching
 * spinner position so that position's listener does the loading. Server fetches run through
 * runQuery, posted on mHandler with a 500 ms delay, and the endless scroll listener re-enters
 * callItemLists for later pages. so_type, mPage, call and recyclerViewAdapter are shared by all
 * the listeners, and every mode switch replaces the adapter with a new one.
 */
package com.fentenor.superstore.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.businesspack_db.model.SalesOrder;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.BIR.sync.SyncScreenActivity;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.SalesOrderRecycleViewAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Acts as its own click listener only for getOrderBtn, which onClick dispatches by view id.
 */
public class SalesOrderRequestFragment extends Fragment implements
	View.OnClickListener {

	private String TAG = SalesOrderRequestFragment.class.getSimpleName();

	/**
	 * Keys for hideShow; each one makes exactly one of progress_cycle, lin_no_results and
	 * recyclerView visible.
	 */
	private final int VIEW_LIST = 0;
	private final int VIEW_NO_RESULT = 2;
	private final int VIEW_PROGRESS = 1;

    @BindView(R.id.lin_date)
    LinearLayout lin_date;
    /**
     * Status filter, not bound by ButterKnife but found by id in onCreateView; position 0 adds no
     * "status" parameter to the server query.
     */
    Spinner spinner_date;
    @BindView(R.id.date_header)
	TextView dateHeader;
	@BindView(R.id.name_header)
	TextView nameHeader;
	@BindView(R.id.lin_header1)
    LinearLayout lin_header1;
    @BindView(R.id.lin_header2)
    LinearLayout lin_header2;

	private Handler mHandler;
	private View mView;
	private Context mContext;

	/**
	 * One-based page number sent as "page". It is reset to 1 whenever the list is cleared for a
	 * new query and advanced only after a page is appended.
	 */
	private int mPage = 1;

	Spinner spinner;
	Bundle bundle;

	@BindView(R.id.lay_header)
	TextView lay_header;

	/**
	 * Last text typed in the search box, reapplied as the adapter filter after every append so new
	 * rows follow the current search.
	 */
	private String searchText = "";
	private LinearLayout lin_no_results;
	private ListView lvSORequest;
	private Button getOrderBtn;

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	private LinearLayoutManager mLayoutManager;
	private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
	private ProgressBar itemProgressBar;
	private ProgressBar itemBottomProgressBar;

	private ProgressBar progress_cycle;

	/**
	 * Sort direction flags, toggled inside the sort call, so the value passed is the new
	 * direction.
	 */
	private boolean isDateAscending = true;
	private boolean isNameAscending = false;

	/**
	 * Last enqueued server request. The date pickers cancel it, and onFailure checks isCanceled so
	 * a cancelled request shows no connection toast.
	 */
	private Call<Onres_Dynamic> call;
	private FirebaseAnalytics firebaseAnalytics;

	private Cache cache;

	@BindView(R.id.btn_reset_sync)
	Button btn_reset_sync;
    @BindView(R.id.lin_reset_sync)
    LinearLayout lin_reset_sync;
    @BindView(R.id.search)
    EditText search;

    private SalesOrderRecycleViewAdapter recyclerViewAdapter;

    /**
     * Mode marker: "process", "draft", "outbox" or null. It starts from the "so_type" argument and
     * is then rewritten by the type spinner: null for drafts, "process" for server orders.
     */
    String so_type;

    /**
     * myCalendarFrom and myCalendarTo set the date each picker opens on and are loaded from
     * dashboard settings. myCalendar receives each picked date and is what updateLabel formats.
     */
    Calendar myCalendarFrom = Calendar.getInstance();
    Calendar myCalendarTo = Calendar.getInstance();
    Calendar myCalendar = Calendar.getInstance();

    @BindView(R.id.et_from)
    EditText et_from;
    @BindView(R.id.et_to)
    EditText et_to;

    public SalesOrderRequestFragment() {
	}

    @OnClick(R.id.et_from)
    void callFromDatePicker(){
        // Opens on myCalendarFrom with no day after today allowed. The in-flight request is
        // cancelled so its page cannot land in the list that onDateSet is about to clear.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                mContext, f_date,
                myCalendarFrom.get(Calendar.YEAR),
                myCalendarFrom.get(Calendar.MONTH),
                myCalendarFrom.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

        if (call != null) {
            call.cancel();
        }
    }
    @OnClick(R.id.et_to)
    void callToDatePicker(){
        // Same as the from picker, but opens on myCalendarTo and reports through t_date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                mContext, t_date,
                myCalendarTo.get(Calendar.YEAR),
                myCalendarTo.get(Calendar.MONTH),
                myCalendarTo.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

        if (call != null) {
            call.cancel();
        }
    }

	@OnClick(R.id.date_header)
	void sortByDate(){
		// Column code 1 is the ordering appendToList also uses. isDateAscending starts true, so
		// the first click sorts with false and shows arrow_up.
		recyclerViewAdapter.sort(isDateAscending = !isDateAscending, 1);
		recyclerViewAdapter.notifyDataSetChanged();
        isNameAscending = false;

        // arrow_down marks ascending and arrow_up descending.
        Drawable dir = isDateAscending ? getContext().getResources().getDrawable(R.drawable.arrow_down) : getContext().getResources().getDrawable(R.drawable.arrow_up);
        dateHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, dir, null);
	}

	@OnClick(R.id.name_header)
	void sortByName(){
		// Column code 2 orders by name. isNameAscending starts false, so the first click sorts
		// ascending and shows arrow_down.
		recyclerViewAdapter.sort(isNameAscending = !isNameAscending, 2);
		recyclerViewAdapter.notifyDataSetChanged();

		isDateAscending = false;

		Drawable dir = isNameAscending ? getContext().getResources().getDrawable(R.drawable.arrow_down) : getContext().getResources().getDrawable(R.drawable.arrow_up);
		nameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, dir, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Logs a screen view event with a fixed screen name and class.
		firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

		Bundle bundle1 = new Bundle();
		bundle1.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Orders, Draft & Outbox Screen");
		bundle1.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
		firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle1);

		mView = inflater
				.inflate(R.layout.fragment_sales_order_request, container, false);
		mContext = getActivity();
		cache = Cache.getInstance(getActivity());

		Bundle bundle = this.getArguments();

		// Binding must come before any use of the bound views below, such as lin_header1, and
		// before the @OnClick handlers can fire.
		ButterKnife.bind(this, mView);

		mHandler = new Handler();

		if(bundle != null){
			so_type = bundle.getString("so_type");
		}

		((Main2Activity) mContext).changeTitle(4);
		// The tracker comes from the hosting Main2Activity's application; custom dimension 6
		// carries the cached "is_connected" value, defaulting to "false".
		Tracker t = ((Main2Activity) getActivity()).getBusinessPackApplication().getTracker();

		TrackHelper.track()
				.dimension(6, cache.getString("is_connected", "false"))
				.screen("/OrderDraftOutboxFragment")
				.title("Orders, Draft & Outbox Screen")
				.with(t);
		TrackHelper.track().download().with(t);

		lin_no_results = mView.findViewById(R.id.lin_no_results);
		lvSORequest = mView.findViewById(R.id.lvSORequest);
		progress_cycle = mView.findViewById(R.id.progress_cycle);
		getOrderBtn = mView.findViewById(R.id.getOrderBtn);

		itemProgressBar = mView.findViewById(R.id.itemProgressBar);
		itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);
        mLayoutManager = new LinearLayoutManager(mContext);
        // onLoadMore re-enters callItemLists. In process mode with the spinner already at position
        // 1, that posts runQuery for the current mPage.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                callItemLists();
            }
        };

        lin_header1.setVisibility(View.GONE);
		lin_header2.setVisibility(View.GONE);

		// The first adapter matches the argument mode: SalesOrder rows tagged "sales_order_api"
		// for process, otherwise OrderMemo rows with an empty hash list.
		if(so_type != null && so_type.equals("process")){
		    ArrayList<SalesOrder> salesOrderArrayList = new ArrayList<SalesOrder>();
            recyclerViewAdapter = new SalesOrderRecycleViewAdapter(getActivity(), salesOrderArrayList, "sales_order_api");
        }else{
            ArrayList<OrderMemo> orderMemoArrayList = new ArrayList<OrderMemo>();

            recyclerViewAdapter = new SalesOrderRecycleViewAdapter(getActivity(), orderMemoArrayList);
            recyclerViewAdapter.addHashMap(new ArrayList<>());
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        recyclerView.setAdapter(recyclerViewAdapter);

		getOrderBtn.setOnClickListener(this);

		spinner = mView.findViewById(R.id.spinner_filtertype2);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				getActivity().getBaseContext(), R.array.list_type,
				R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(R.layout.simple_spinner_item);
		spinner.setAdapter(adapter);

		// Under the Kabisig policy the type spinner is disabled, so the mode reached through
		// callItemLists stays fixed.
		if(PolicyChecker.getPolicy().getKabisig() != null && PolicyChecker.getPolicy().getKabisig().equals("true")){
			spinner.setEnabled(false);
		}

		spinner_date = mView.findViewById(R.id.spinner_filterdate);
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
				getActivity().getBaseContext(), R.array.om_status,
				R.layout.simple_spinner_item);
		adapter1.setDropDownViewResource(R.layout.simple_spinner_item);
		spinner_date.setAdapter(adapter1);

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
									   int i, long l) {

                // The reset sync row is hidden on every selection and shown again only by the
                // outbox case.
                lin_reset_sync.setVisibility(View.GONE);
				switch (i) {
					case 0: // DRAFT

                        // The old adapter is emptied and refreshed before it is replaced, so no
                        // stale rows stay on screen.
                        recyclerViewAdapter.clear();
                        recyclerViewAdapter.notifyDataSetChanged();

                        lin_header1.setVisibility(View.GONE);
                        lin_header2.setVisibility(View.VISIBLE);

                        lin_date.setVisibility(View.GONE);
                        spinner_date.setVisibility(View.GONE);

                        // so_type set to null makes the status spinner listener and callItemLists
                        // skip server fetches while drafts are shown.
                        so_type = null;
                        ArrayList<OrderMemo> orderMemo = new ArrayList<OrderMemo>();
                        recyclerViewAdapter = new SalesOrderRecycleViewAdapter(getActivity(), orderMemo);
                        recyclerView.setAdapter(recyclerViewAdapter);

                        orderMemoList();
						break;
					case 1: // PROCESS

                        recyclerViewAdapter.clear();
                        recyclerViewAdapter.notifyDataSetChanged();

                        lin_header1.setVisibility(View.VISIBLE);
                        lin_header2.setVisibility(View.GONE);

                        // The date range row and status spinner appear only under the Kabisig
                        // policy; fetchSalesOrderAPI adds date_from and date_to under the same
                        // condition.
                        if(PolicyChecker.policy.getKabisig().equals("true")){
                            spinner_date.setVisibility(View.VISIBLE);
                            lin_date.setVisibility(View.VISIBLE);
                        }

                        mPage = 1;
                        so_type = "process";
						ArrayList<SalesOrder> salesOrderArrayList = new ArrayList<SalesOrder>();
                        recyclerViewAdapter = new SalesOrderRecycleViewAdapter(getActivity(), salesOrderArrayList, "sales_order_api");
                        recyclerView.setAdapter(recyclerViewAdapter);
					    // Removing any pending runQuery before posting means several selections
					    // within 500 ms lead to a single fetch.
					    mHandler.removeCallbacks(runQuery);
					    mHandler.postDelayed(runQuery, 500);

						break;
					case 2: // OUTBOX

                        lin_reset_sync.setVisibility(View.VISIBLE);

                        recyclerViewAdapter.clear();
                        recyclerViewAdapter.notifyDataSetChanged();

                        lin_header1.setVisibility(View.GONE);
                        lin_header2.setVisibility(View.VISIBLE);

                        lin_date.setVisibility(View.GONE);

                        // Outbox rows come from the local database opened for Constants.getMPID(),
                        // as hash maps of rows not yet synced.
                        DBHelper dbh= new DBHelper(Constants.getMPID(), mContext);
                        List<HashMap<String, Object>> arr = dbh.getAllDataNotYetSynced();
                        new TypeToken<List<OrderMemo>>() {}.getType();

                        Timber.d("SO NOT SYNCED "+arr.size());

                        // Outbox rows use the hash-map constructor and the "outbox" flag.
                        recyclerViewAdapter = new SalesOrderRecycleViewAdapter(arr, getActivity());
                        recyclerViewAdapter.setFlag("outbox");
                        recyclerView.setAdapter(recyclerViewAdapter);
                        spinner_date.setVisibility(View.GONE);

                        // Each outbox selection rebinds the reset button to resetSync, which opens
                        // the sync screen.
                        btn_reset_sync.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                resetSync();
                            }
                        });

						break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		spinner_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
									   int i, long l) {
				// A status change refetches only in process mode, starting again from page 1 with
				// the same 500 ms debounce.
				if(so_type != null && so_type.equals("process")){
					recyclerViewAdapter.clear();
					recyclerViewAdapter.notifyDataSetChanged();
					mPage = 1;
					Timber.d("SPINNER DATE ON ITEM SLECTED");
					mHandler.removeCallbacks(runQuery);
					mHandler.postDelayed(runQuery, 500);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1,
				int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1,
				int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				searchText = editable.toString();
				// The search filter is applied to whichever adapter is current, since each mode
				// swaps in a new one.
				if(recyclerViewAdapter == null) return;
				recyclerViewAdapter.getFilter().filter(searchText);
			}
		});

        // Assigned here, before the fields' pickers can be clicked. Each pick resets the endless
        // listener, clears the list, restarts at page 1 and fetches at once without the debounce.
        f_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                endlessRecyclerOnScrollListener.reset();
                recyclerViewAdapter.clear();
                recyclerViewAdapter.notifyDataSetChanged();
                mPage = 1;

                // The picked date goes into myCalendar, which updateLabel formats into et_from.
                // fetchSalesOrderAPI later parses that label text back.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel(et_from);

                fetchSalesOrderAPI();
            }
        };
        t_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                endlessRecyclerOnScrollListener.reset();
                recyclerViewAdapter.clear();
                recyclerViewAdapter.notifyDataSetChanged();
                mPage = 1;
                // Like f_date, but the picked date's label is written into et_to.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel(et_to);

                fetchSalesOrderAPI();
            }
        };

        // Both labels first show today's date from myCalendar. fetchDashboardSettings may then
        // overwrite them with a saved range before the first load.
        updateLabel(et_from);
        updateLabel(et_to);
        fetchDashboardSettings();

		callItemLists();

		return mView;
	}

	/**
	 * YES runs resetSync; the negative button only closes the dialog.
	 */
	public void callDialogConfirm(){
			new AlertDialog.Builder(mContext)
					.setTitle("Warning")
					.setMessage("Before Doing this, make sure you all ready follow the steps of syncing.\n THIS IS ONLY THE LAST RESORT: \n" + "Do you want to reset syncing status all pending in outbox?")
			.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
                    resetSync();
				}})
			.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				}}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/**
	 * Hands off to the sync screen. The outbox reloads only when that screen returns RESULT_OK.
	 */
	private void resetSync() {
        ProgressDialogUtils.showDialog("Please wait...", mContext);
		ProgressDialogUtils.dismissDialog();
        openSomeActivityForResult();
    }

	// Reloads the outbox once the sync screen returns successfully
	ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
			result -> {
				// A cancelled or failed return leaves the outbox list as it is.
				if (result.getResultCode() == Activity.RESULT_OK) {
					Timber.d("someActivityResultLauncher >> RESULT");
					result.getData();

					callFetchOutbox();
				}
			});

	public void openSomeActivityForResult() {
		Intent intent = new Intent(mContext, SyncScreenActivity.class);
		// The launcher is registered as a field initializer, which satisfies the AndroidX rule
		// that result registration happens before the fragment is created; launching just starts
		// SyncScreenActivity.
		someActivityResultLauncher.launch(intent);
	}

	/**
	 * Rebuilds the outbox view the same way as the spinner's outbox case, reading fresh unsynced
	 * rows after a sync.
	 */
	private void callFetchOutbox(){
		lin_reset_sync.setVisibility(View.VISIBLE);

		recyclerViewAdapter.clear();
		recyclerViewAdapter.notifyDataSetChanged();

		lin_header1.setVisibility(View.GONE);
		lin_header2.setVisibility(View.VISIBLE);

		lin_date.setVisibility(View.GONE);

		DBHelper dbHelper= new DBHelper(Constants.getMPID(), mContext);
		List<HashMap<String, Object>> arr_list = dbHelper.getAllDataNotYetSynced();
		new TypeToken<List<OrderMemo>>() {}.getType();

		Timber.d("callFetchOutbox() SO NOT SYNCED "+arr_list.size());

		recyclerViewAdapter = new SalesOrderRecycleViewAdapter(arr_list, getActivity());
		recyclerViewAdapter.setFlag("outbox");
		recyclerView.setAdapter(recyclerViewAdapter);
		spinner_date.setVisibility(View.GONE);

		btn_reset_sync.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				resetSync();
			}
		});
	}

	/**
	 * Formats myCalendar with "MMM dd, yyyy" in the US locale, so day 5 of March shows as "Mar
	 * 05," plus the year. fetchSalesOrderAPI parses the label back with this same pattern.
	 */
	private void updateLabel(EditText t) {
        String myFormat = "MMM dd, yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        t.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Created in onCreateView and used by the two picker dialogs.
     */
    DatePickerDialog.OnDateSetListener f_date, t_date;

	/**
	 * Routes by so_type. Process selects position 1, whose listener fetches, or posts runQuery if
	 * position 1 is already selected. Draft selects 0 and loads memos; outbox selects 2 and leaves
	 * the loading to the listener; null does nothing.
	 */
	private void callItemLists(){

        Timber.d("callItemLists sotyoe : "+so_type);
        if(so_type != null && so_type.equals("process")) {
            if (spinner.getSelectedItemPosition() != 1) {
                spinner.setSelection(1);
            }else{
                Timber.d(TAG+" CALL ITEM LIST ELSE");
                mHandler.removeCallbacks(runQuery);
                mHandler.postDelayed(runQuery, 500);
            }
        }else if(so_type != null && so_type.equals("draft")){
            spinner.setSelection(0);
            orderMemoList();
        }else if(so_type != null && so_type.equals("outbox")){
            spinner.setSelection(2);
        }
	}

    /**
     * Debounce target shared by every delayed fetch, so removeCallbacks can drop a pending one.
     */
    Runnable runQuery = new Runnable() {
		@Override
		public void run() {
			fetchSalesOrderAPI();
		}
	};

    private void fetchSalesOrderAPI(){
        // A visible no-results panel means the last query was empty, so the list is reset before
        // the new page arrives.
        if(lin_no_results.getVisibility() == View.VISIBLE){
            lin_no_results.setVisibility(View.GONE);
            recyclerViewAdapter.clear();
        }

        // Page size is 20, so 20 or more rows means a page is already shown and the bottom bar
        // marks the next one.
        if(recyclerViewAdapter.getItemCount() >= 20) {
            itemProgressBar.setVisibility(View.GONE);
            itemBottomProgressBar.setVisibility(View.VISIBLE);
        }else{
            itemProgressBar.setVisibility(View.VISIBLE);
            itemBottomProgressBar.setVisibility(View.GONE);
        }

        // The limit of 20 is the same page size the progress bar check above relies on.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        params.put("limit", String.valueOf(20));
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("store_id", cache.getString("store_id"));
        params.put("sales_type2", "order");
        // "All" sends no status; the others send the status as orders hold it, in lower case.
        if(spinner_date.getSelectedItemPosition() > 0){
            params.put("status", spinner_date.getSelectedItem().toString().toLowerCase());
        }

        // Non-salesman users query either by Kabisig customer (kabisig_store_id) or by unfulfilled
        // fulfillment orders. Salesman and delivery roles below both filter by employee_id, and
        // later puts overwrite the same keys.
        if(!PolicyChecker.policy.getSales_man().equals("true")){
            if(PolicyChecker.policy.getKabisig().equals("true")){
                params.put("kabisig", "true");
                params.put("customer_id", cache.getString("kabisig_store_id"));
            }else{
                params.put("flag", "fulfillment");
                params.put("fulfilled", "no");
            }
        }

        if(PolicyChecker.getPolicy().getSales_man() != null && PolicyChecker.getPolicy().getSales_man().equals("true")){
            params.put("sales_agent_id", cache.getString("employee_id"));
            params.put("fulfilled", "no");
        }

        if(PolicyChecker.getPolicy().getDelivery_man() != null && PolicyChecker.getPolicy().getDelivery_man().equals("true")){
            params.put("sales_agent_id", cache.getString("employee_id"));
            params.put("fulfilled", "no");
        }

        // Converts the "MMM dd, yyyy" labels back into stamps, only for position 1 under the
        // Kabisig policy.
        if(spinner.getSelectedItemPosition() == 1 && PolicyChecker.policy.getKabisig().equals("true")){
            String date_to = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_to.getText()));
            String date_from = GeneralUtils.formatDateStamp("MMM dd, yyyy", String.valueOf(et_from.getText()));
            params.put("date_to", date_to);
            params.put("date_from", date_from);
        }

        Timber.d("fetchSalesOrderAPI>>>params\t"+new Gson().toJson(params));

        // The client is built with the cached mobile token, which is also sent in the "token"
        // parameter.
        ApiInterface api = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);
        cache.getString("company");

        call = api.getBookingEntries(params);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // A response is dropped if the user has left process mode or the fragment is
                // hidden, so a late page never lands in another mode's list.
                if(spinner.getSelectedItemPosition() != 1) return;
                if(!isVisible()) return;

                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                if(response.body() != null){
                    if(!isVisible()) return;
                    // An alert replaces the data. It is shown as a toast, and any alert containing
                    // "invalid token" in any letter case forces a logout, leaving mPage unchanged.
                    if(response.body().getAlert() != null){
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        if(response.body().getAlert().toLowerCase().contains("invalid token")){
                            ((Main2Activity) mContext).forceLogout();
                        }
                    }else {
                        // A total of "0", or no total at all, is stored as an empty string under
                        // total_pending_orders.
                        if(response.body().getTotal_items() != null){
                            lay_header.setText("Total Pending Orders : "+response.body().getTotal_items());
                            cache.save("total_pending_orders", response.body().getTotal_items());
                            if(response.body().getTotal_items().equals("0")){
                                cache.save("total_pending_orders", "");
                            }
                        }else{
                            cache.save("total_pending_orders", "");
                        }

                        List<SalesOrder> salesOrders = response.body().getSalesOrderResult();
                        appendToListFromApi(salesOrders);
                        // The page advances only after rows are appended, so the next load asks
                        // for the following page.
                        mPage++;
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // Only an empty list switches to the no-results panel; rows already loaded stay
                // visible.
                if (recyclerViewAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                }
                itemProgressBar.setVisibility(View.GONE);
                itemBottomProgressBar.setVisibility(View.GONE);
                if(!call.isCanceled()) {
                    Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                }
                Timber.d("fetchSalesOrderAPI>>>onFailure"+t.toString());
            }
        });
    }

    /**
     * Reads the same "ordermemo" cache in two forms: typed memos and raw hash maps. The maps go to
     * the adapter first, and the typed list is then appended, filtered and sorted.
     */
    private void orderMemoList() {
        List<OrderMemo> arr_list = ((Main2Activity) mContext).fetchOrderMemoFromCache("ordermemo");
        List<HashMap<String, Object>> arr_hash = ((Main2Activity) mContext).fetchOrderMemoFromCacheHashmap("ordermemo");
        Timber.d("orderMemoList>>arr_list"+new Gson().toJson(arr_list));
        Timber.d("orderMemoList>>arr_hash"+new Gson().toJson(arr_hash));

        recyclerViewAdapter.addAllHash(arr_hash);
        appendToList(arr_list);
        if(arr_list.size() == 0){
            hideShow(VIEW_NO_RESULT);
        }
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getOrderBtn:
			((Main2Activity)mContext).hideKeyboard(mView);
			((Main2Activity)getContext()).onSectionAttached(3);
			break;
		}
	}

	/**
	 * Local memos are always re-sorted by date ascending with code 1 after the current search
	 * filter is applied.
	 */
	private void appendToList(List<OrderMemo> om){
		int page_arr = om.size();
		recyclerViewAdapter.addAllOrderMemo(om);
		recyclerViewAdapter.getFilter().filter(searchText);
		recyclerViewAdapter.sort(true, 1);
		recyclerViewAdapter.notifyDataSetChanged();

		if(recyclerViewAdapter.getItemCount() == 0) {
			hideShow(VIEW_NO_RESULT);
		}else{
			hideShow(VIEW_LIST);
			itemProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Server pages keep the order the server returns; only the search filter is reapplied.
	 */
	private void appendToListFromApi(List<SalesOrder> so){
		recyclerViewAdapter.addAllSales(so);
		recyclerViewAdapter.getFilter().filter(searchText);
		recyclerViewAdapter.notifyDataSetChanged();

		if(recyclerViewAdapter.getItemCount() == 0) {
			hideShow(VIEW_NO_RESULT);
		}else{
			hideShow(VIEW_LIST);
			itemProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Values other than the three keys leave every view unchanged.
	 */
	private void hideShow(int pos) {
		switch (pos) {
		case VIEW_LIST:
			progress_cycle.setVisibility(View.GONE);
			lin_no_results.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			break;
		case VIEW_NO_RESULT:
			progress_cycle.setVisibility(View.GONE);
			lin_no_results.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
			break;
		case VIEW_PROGRESS:
			progress_cycle.setVisibility(View.VISIBLE);
			lin_no_results.setVisibility(View.GONE);
			recyclerView.setVisibility(View.GONE);
			break;
		}
	}

    /**
     * Expects a dashed date with year, month and day in that order. After the dashes are removed,
     * characters 0 to 4 are the year, 4 to 6 the month and 6 onward the day. Month digits 03 give
     * Calendar.MONTH 2, because Calendar months start at 0. Text that is too short or not numeric
     * throws from substring or parseInt.
     */
    private void convertDisplayShortenDate(Calendar calendar, EditText date_from, String datefrom){
        date_from.setText(GeneralUtils.formatDateOnlyV2(datefrom));
        datefrom = datefrom.replace("-", "");

        Timber.d("convertDisplayShortenDate>>>shortenDate\t"+Integer.parseInt(datefrom.substring(0,4))+" "+Integer.parseInt(datefrom.substring(4,6))+" "+Integer.parseInt(datefrom.substring(6)));
        // month starts with 0
        calendar.set(Calendar.YEAR, Integer.parseInt(datefrom.substring(0,4)));
        calendar.set(Calendar.MONTH, Integer.parseInt(datefrom.substring(4,6))-1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(datefrom.substring(6)));
        Timber.d("convertDisplayShortenDate>>>calendar\t"+calendar.getTime());
    }

    /**
     * The saved range is used only when date_use_current is "false" and both date_from and date_to
     * are present; otherwise the labels keep today's date.
     */
    private void fetchDashboardSettings(){
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), getContext());
        HashMap<String, String> dashboard_settings = dbHelper.getDashboardSettings(cache.getString("user_id"));

        if (dashboard_settings.get("date_use_current") != null && dashboard_settings.get("date_use_current").equals("false")) {
            if (dashboard_settings.get("date_from") != null && dashboard_settings.get("date_to") != null) {
                String date_from = dashboard_settings.get("date_from");
                String date_to = dashboard_settings.get("date_to");
                convertDisplayShortenDate(myCalendarFrom, et_from, date_from);
                convertDisplayShortenDate(myCalendarTo, et_to, date_to);
            }
        }
    }
}
