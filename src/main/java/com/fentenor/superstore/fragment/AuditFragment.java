/*
 * Shows inventory rows from the local database in a paged, searchable list and forwards the
 * selected items to a summary screen. onCreateView binds the views, then initComponents wires the
 * adapter, an endless-scroll listener that appends later pages, and a search box whose edits are
 * debounced through mHandler into filterTask, which restarts at page 1. Every load passes through
 * fetchProductFromDB into appendToList, which either replaces or extends the adapter's rows and
 * then picks the list or the empty view. mPage, searchText and the adapter are shared by the
 * scroll listener, the search watcher and filterTask, all of which run on the main thread.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.AuditAdapter;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AuditFragment extends Fragment implements AuditAdapter.AdapterCallback{

    // the fragment initialization parameters
    public static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = "AuditAdapter";

    /**
     * Static, so it is shared by every instance; it is assigned in onCreateView, which runs after
     * onCreate.
     */
    private static FragmentActivity mContext;

    private Handler mHandler;
    private LinearLayoutManager mLayoutManager;
    /**
     * Last page loaded; load-more asks for the next one. initComponents and filterTask reset it
     * to 1.
     */
    private int mPage = 1;

    private View view;
    private DBHelper dbH;
    /**
     * Static, so a second AuditFragment reuses this adapter and its rows unless initComponents
     * replaces it.
     */
    private static AuditAdapter auditAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Cache cache;

    /**
     * Latest search box text; read by the load-more callback and filterTask so each page uses the
     * same filter.
     */
    private String searchText = "";

    /**
     * View states accepted by showProgress: list, spinner, or the no-results panel.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    @BindView(R.id.lin_no_results) LinearLayout lin_no_results;
    @BindView(R.id.progress_cycle) ProgressBar progress_cycle;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.et_desc_search) EditText et_desc_search;
    @BindView(R.id.item_qty) TextView item_qty;
    @BindView(R.id.item_weight) TextView item_weight;
    @BindView(R.id.product_price) TextView product_price;
    @BindView(R.id.spinner_filtercompany) Spinner spinner_filtercompany;
    @BindView(R.id.lin_subtotal) LinearLayout lin_subtotal;

    public AuditFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the adapter's loaded row count as total_sku; the summary screen subtracts the number
     * of selected items from it to get the count not audited.
     */
    @OnClick(R.id.btn_next) void next() {
        auditAdapter.getAllProductItem();

        if (auditAdapter.getAllProductItem().size() == 0) {
            Toast.makeText(getContext(), R.string.no_item_selected, Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("total_sku", String.valueOf(auditAdapter.getItemCount()));
            Fragment fragment = AuditSummaryFragment.newInstance(auditAdapter.getAllProductItem(), bundle);
            // addToBackStack lets Back return to this list instead of leaving the screen.
            this.getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        }
    }

    /**
     * Both parameters are stored as arguments; initComponents checks ARG_PARAM1 to decide whether
     * to build a fresh adapter.
     */
    public static AuditFragment newInstance(String param1, String param2) {
        AuditFragment fragment = new AuditFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbH = new DBHelper(Constants.getMPID(), getActivity());
        // Built with the static mContext, which at this point still holds whatever an earlier
        // onCreateView stored, or null.
        auditAdapter = new AuditAdapter(mContext, this, new ArrayList<Inventory>());
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_audit, container, false);
        ButterKnife.bind(this, view);
        // mContext is assigned here, inside the call, so the cache and every later use share the
        // hosting activity.
        cache = Cache.getInstance(mContext = getActivity());
        mHandler = new Handler();
        initComponents();
        // initComponents has already loaded page 1; this repeats that query with clearList true,
        // so the list holds page 1 once.
        fetchProductFromDB(searchText, 1, true);
        return view;
    }

    private void initComponents() {
        ArrayList<Inventory> list = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(mContext);
        // Expects arguments to be set, as newInstance does. The adapter is replaced when none
        // exists or when ARG_PARAM1 is present with a null value; otherwise the one built in
        // onCreate, or left by another instance, is kept.
        if(auditAdapter == null || (getArguments().containsKey(ARG_PARAM1) && getArguments().get(ARG_PARAM1)==null)){
            auditAdapter = new AuditAdapter(mContext, this, list);
        }
        // Starting again from page 1 matches the fresh list; the load-more callback then asks for
        // 2, 3 and so on.
        mPage = 1;
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                Timber.d("************************LOAD MORE *******************************");
                // Appends the next page after mPage without clearing the rows already loaded.
                fetchProductFromDB(searchText, ++mPage, false);
            }
        };
        // Item changes do not resize the RecyclerView, so it can skip re-measuring itself on each
        // update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(auditAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        et_desc_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rows are cleared at once on every keystroke so stale results vanish while the
                // debounced query is pending.
                auditAdapter.clear();
                auditAdapter.notifyDataSetChanged();
                searchText = editable.toString();
                // debounce the search: run the filter one second after the last keystroke
                mHandler.removeCallbacks(filterTask);
                mHandler.postDelayed(filterTask, 1000);
            }
        });
        fetchProductFromDB(searchText, 1, true);
        GeneralUtils.setupParent(view, mContext);
    }

    /**
     * Runs after the debounce delay. Resetting the scroll listener first keeps its paging state in
     * line with the restart at page 1, otherwise later scrolls could request the wrong page.
     */
    Runnable filterTask = new Runnable() {
        @Override
        public void run() {
            Timber.d("************************FILTER TASK *******************************");
            endlessRecyclerOnScrollListener.reset();
            mPage = 1;
            fetchProductFromDB(searchText, mPage, true);
        }
    };

    /**
     * Queries one page synchronously on the calling thread with its own DBHelper, which shadows
     * the field. The first and last query arguments are passed as empty strings; clearList is
     * forwarded to appendToList.
     */
    public void fetchProductFromDB(String searchText, int page, boolean clearList) {
        DBHelper dbH = new DBHelper(Constants.getMPID(), getActivity());
        List<Inventory> items = new ArrayList<>();
        items = dbH.getExtruckInventory("", searchText, page, "");
        appendToList(items, clearList);
    }

    /**
     * clearList true replaces the rows, false appends them. The view is then chosen from the total
     * row count, not from this page: appending an empty page to 20 loaded rows still shows the
     * list, while an empty first page shows the no-results panel.
     */
    private void appendToList(List<Inventory> list, boolean clearList){
        if(clearList) {
            auditAdapter.clear();
        }
        auditAdapter.addAll(list);
        auditAdapter.notifyDataSetChanged();
        if (auditAdapter.getItemCount() == 0) {
            showProgress(VIEW_NO_RESULT);
        }
        else {
            showProgress(VIEW_LIST);
        }
    }

    /**
     * Shows exactly one of the three views for a known state; any other value leaves all
     * visibilities unchanged.
     */
    public void showProgress(int viewState) {
        switch (viewState) {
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
}
