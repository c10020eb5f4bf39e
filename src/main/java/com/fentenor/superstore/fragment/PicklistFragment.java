/*
 * Inflates the picklist layout, looks up its list, progress and no-result views, and fills a
 * PicklistRecycleViewAdapter with four default-constructed Picklist entries. The RecyclerView gets
 * a vertical LinearLayoutManager and an EndlessRecyclerOnScrollListener whose onLoadMore does
 * nothing. Paging fields such as mPage, searchText and pageFlag are declared, but no code shown
 * here reads them.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.Picklist;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.PicklistRecycleViewAdapter;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;

public class PicklistFragment extends Fragment {

    private View mView;
    private Context context;
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private String TAG = OrderSummaryFragment.class.getSimpleName();
    private Cache cache;
    /**
     * Starts at 1; nothing shown here advances it, because onLoadMore is empty.
     */
    private int mPage = 1;
    private ProgressBar itemProgressBar, itemBottomProgressBar,
            progress_cycle;
    private LinearLayout lin_no_results;
    private String searchText = "";
    private Bundle bundle;
    private Handler mHandler;
    String pageFlag = "";
    private PicklistRecycleViewAdapter recyclerViewAdapter;
    private RecyclerView recyclerView;

    /**
     * State codes in the same 0/1/2 scheme as the other list fragments; no method here switches on
     * them.
     */
    final private int VIEW_LIST = 0;
    final private int VIEW_PROGRESS = 1;
    final private int VIEW_NO_RESULT = 2;

    public PicklistFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_picklist, container, false);
        this.context = container.getContext();
        // Cache comes from getInstance with the host activity, so it needs the fragment to be
        // attached when the view is created.
        cache = Cache.getInstance(getActivity());
        this.bundle = getArguments();
        recyclerView = mView.findViewById(2131363844);
        progress_cycle = mView.findViewById(R.id.progress_cycle);
        lin_no_results = mView.findViewById(R.id.lin_no_results);
        recyclerView = mView.findViewById(2131363844);
        itemProgressBar = mView.findViewById(R.id.itemProgressBar);
        itemBottomProgressBar = mView.findViewById(R.id.itemBottomProgressBar);

        // The list starts with four entries, each a separate new Picklist, so the adapter gets
        // four distinct rows.
        ArrayList<Picklist> picklists = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());

        Picklist picklist = new Picklist();
        picklists.add(picklist);

        picklist = new Picklist();
        picklists.add(picklist);

        picklist = new Picklist();
        picklists.add(picklist);

        picklist = new Picklist();
        picklists.add(picklist);

        // The adapter gets the same context taken from the container and the RecyclerView it will
        // be attached to.
        recyclerViewAdapter = new PicklistRecycleViewAdapter(picklists, context, recyclerView);

        // onLoadMore is empty, so reaching the end of the list loads nothing more.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
            }

        };

        // setHasFixedSize tells the RecyclerView its size does not depend on adapter content, so
        // changing the items does not trigger a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        return mView;
    }
}
