/*
 * Shows the payment lines of one collection summary, chosen by the intent extras, in a list that
 * is filled from a single server request made in onCreate. A loader is visible while the request
 * runs. Retrofit delivers the response on the main thread, so the callbacks update the views
 * directly. The no-results panel appears when the answer holds no lines or the request fails. The
 * pending call is kept in a field so onDestroy can cancel it.
 */
package com.fentenor.superstore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.CollectionSummaryChild;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.CollectionSummaryDetailAdapter;
import com.fentenor.superstore.databinding.ActivityCollectionSummaryBinding;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Payment lines of one collection summary, named by the extras collection_summary_number,
 * subsidiary and where.
 */
public class CollectionSummaryDetails extends AppCompatActivity {

    /**
     * The layout is shared with the collection summary list screen, so it also holds date fields
     * that this screen hides.
     */
    private ActivityCollectionSummaryBinding binding;
    private CollectionSummaryDetailAdapter adapter;
    /**
     * Kept only so onDestroy can cancel a request that is still running.
     */
    private Call<Onres_Dynamic> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCollectionSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String summaryNumber = getIntent().getStringExtra("collection_summary_number");
        binding.layHeader.setText(summaryNumber);
        // This screen is keyed by one summary number, not a date range, so the layout's from/to
        // inputs are hidden.
        binding.etFrom.setVisibility(View.GONE);
        binding.etTo.setVisibility(View.GONE);

        // The adapter starts empty and is filled at most once, when onResponse runs.
        adapter = new CollectionSummaryDetailAdapter(this, new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        Cache cache = Cache.getInstance(this);
        // Credentials come from Cache and the summary keys from the extras; an absent extra goes
        // into the map as a null value.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", cache.getString("user_id"));
        map.put("token", cache.getString("mobile_token"));
        map.put("db_identifier", Constants.getDbIdentifier());
        map.put("collection_summary_number", summaryNumber);
        map.put("subsidiary", getIntent().getStringExtra("subsidiary"));
        map.put("where", getIntent().getStringExtra("where"));

        binding.progressCycle.setVisibility(View.VISIBLE);
        call = ApiClient.getClient(cache.getString("mobile_token"), this).create(ApiInterface.class).getCollectionSummaryDetails(map);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(@NonNull Call<Onres_Dynamic> call, @NonNull Response<Onres_Dynamic> response) {
                binding.progressCycle.setVisibility(View.GONE);
                Timber.d("|SUCCESS getCollectionSummaryDetails| >> " + new Gson().toJson(response.body()));
                // A null body or a null result list leaves the adapter empty, and the check below
                // then shows the no-results panel.
                if (response.body() != null) {
                    ArrayList<CollectionSummaryChild> result = response.body().getCollectionSummaryDetailResult();
                    if (result != null) {
                        adapter.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Decided after any addAll: for example, 3 returned lines give a count of 3 and
                // hide the panel, while a null body leaves 0 and shows it.
                binding.linNoResults.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<Onres_Dynamic> call, @NonNull Throwable t) {
                binding.progressCycle.setVisibility(View.GONE);
                // On failure nothing is listed, so the empty panel is shown along with the
                // connection toast.
                binding.linNoResults.setVisibility(View.VISIBLE);
                Toast.makeText(CollectionSummaryDetails.this, "Please check your connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the request when the screen is destroyed.
        if (call != null) call.cancel();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The slide animation is set after super.finish(), so it runs on every path that closes
        // this screen through finish().
        super.finish();
        overridePendingTransition(R.anim.from_left_to_right, R.anim.from_right_to_left);
    }
}
