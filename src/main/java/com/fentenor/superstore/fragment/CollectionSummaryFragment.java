/*
 * Loads this collector's collection summaries from the server one page at a time and appends each
 * page to the adapter. onCreateView sets up the list and makes the first request. Later requests
 * come from the scroll listener's onLoadMore. Each request asks for page mPage, and mPage advances
 * only after a page with rows arrives. Every response or failure hides the spinners and calls
 * showList, which switches between the list and the no-results view. A server alert forces logout,
 * and onDestroy cancels the pending call.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.CollectionSummary;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.adapter.CollectionSummaryAdapter;
import com.fentenor.superstore.databinding.FragmentCollectionSummaryBinding;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Collection summaries of this collector, a page of 20 at a time. A row opens its payment lines
 * in CollectionSummaryDetails.
 */
public class CollectionSummaryFragment extends Fragment {

    private FragmentCollectionSummaryBinding binding;
    private Context mContext;
    private Cache cache;
    private CollectionSummaryAdapter recyclerViewAdapter;
    private Call<Onres_Dynamic> call;
    /**
     * Next page to request. It starts at 1 and is incremented only when a page returns rows, so
     * after an empty or failed response the next load asks for the same page again.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCollectionSummaryBinding.inflate(inflater, container, false);
        mContext = getActivity();
        cache = Cache.getInstance(mContext);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerViewAdapter = new CollectionSummaryAdapter(mContext, new ArrayList<>());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(recyclerViewAdapter);
        // Each load-more repeats the request with the current mPage. With limit 20, page 1 holds
        // rows 1–20 and page 2 holds rows 21–40.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                fetchCollectionSummary();
            }
        });

        // The full-screen spinner covers the first load; later pages use the bottom bar instead.
        binding.progressCycle.setVisibility(View.VISIBLE);
        fetchCollectionSummary();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Retrofit reports a cancelled call through onFailure with isCanceled() true, and that
        // branch returns before touching any view of the destroyed fragment.
        if (call != null) call.cancel();
        super.onDestroy();
    }

    private void fetchCollectionSummary() {
        // The bottom bar appears only when rows are already shown, which means a further page is
        // loading.
        binding.itemBottomProgressBar.setVisibility(recyclerViewAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", cache.getString("user_id"));
        map.put("collector_id", cache.getString("employee_id"));
        map.put("token", cache.getString("mobile_token"));
        map.put("db_identifier", Constants.getDbIdentifier());
        map.put("page", String.valueOf(mPage));
        map.put("limit", "20");

        // Each fetch replaces the stored call, so onDestroy cancels only the most recent request.
        call = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class).getCollectionSummary(map);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(@NonNull Call<Onres_Dynamic> call, @NonNull Response<Onres_Dynamic> response) {
                binding.progressCycle.setVisibility(View.GONE);
                binding.itemBottomProgressBar.setVisibility(View.GONE);
                Timber.d("|SUCCESS getCollectionSummary| >> " + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    // A non-null alert means the session is rejected: the message is shown, the
                    // host logs out and no rows are added. The host activity must be a
                    // Main2Activity for the cast to work.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        ((Main2Activity) mContext).forceLogout();
                        return;
                    }
                    ArrayList<CollectionSummary> result = response.body().getCollectionSummaryResult();
                    // A null or empty result leaves mPage unchanged, so further scrolling repeats
                    // the same page.
                    if (result != null && result.size() != 0) {
                        recyclerViewAdapter.addAll(result);
                        recyclerViewAdapter.notifyDataSetChanged();
                        mPage++;
                    }
                }
                // This also runs when the body is null, so an empty first response shows the
                // no-results view.
                showList();
            }

            @Override
            public void onFailure(@NonNull Call<Onres_Dynamic> call, @NonNull Throwable t) {
                if (call.isCanceled()) return;
                binding.progressCycle.setVisibility(View.GONE);
                binding.itemBottomProgressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                showList();
            }
        });
    }

    private void showList() {
        // A count of 0 shows linNoResults and hides the list; any rows reverse that.
        boolean empty = recyclerViewAdapter.getItemCount() == 0;
        binding.linNoResults.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
