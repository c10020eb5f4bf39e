/*
 * Shows and posts comments attached to one reference, identified by the reference and reference_id
 * intent extras. onCreate wires the views and an empty CommentAdapter, then starts a fetch whose
 * JSON results Gson turns into Comment objects for the list, while hideShow switches between the
 * progress, list and no-result views. Posting adds a local Comment to the adapter at once, sends
 * it, and removes the adapter item at position 0 if the server answers without SUCCESS or the
 * request fails. A local network-state broadcast sets the onclick flag that gates posting and
 * shows or hides the offline banner, and onDestroy cancels the pending fetch and unregisters that
 * receiver.
 */
package com.fentenor.superstore.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Comment;
import com.fentenor.businesspack_db.oncall_model.Onres_Comment;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.CommentAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CommentActivity extends Activity implements View.OnClickListener {

    /**
     * Filled by CommentActivity_ViewBinding when binding runs, and also assigned by findViewById
     * in onCreate, so onCreate does not depend on that binding.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RecyclerView.LayoutManager mLayoutManager;

    private CommentAdapter listAdapter;
    private ImageView btnBack;
    private Button btnPost;
    private EditText et_comment;
    /**
     * REFERENCE and REFERENCE_ID serve both as intent extra keys read in onCreate and as request
     * parameter names in fetchCommentsFromAPI and sendComment.
     */
    public static final String REFERENCE_ID = "reference_id";
    public static final String SUB_REFERENCE_ID = "sub_reference_id";
    public static final String SUB_REFERENCE_ORDER_MEMO = "order_memo";
    public static final String REFERENCE_ORDER_MEMO = "sub_reference_id";
    public static final String REFERENCE_PRODUCT_DETAIL = "product_detail";
    public static final String REFERENCE_TRANSFER_SLIP = "transfer_slip";
    public static final String SUB_REFERENCE = "sub_reference";
    public static final String REFERENCE = "reference";
    public static final String DATA  = "data";
    private Cache cache;
    private Context context;
    private String reference, reference_id, data;
    ProgressBar progress_cycle;
    LinearLayout lin_no_network_connection;
    LinearLayout lin_no_results;
    ListView approvalListView;

    /**
     * View states passed to hideShow; each one picks which of the progress bar, no-result layout
     * and list is visible.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    private String TAG = CommentActivity.class.getSimpleName();
    /**
     * Holds the fetch request so onDestroy can cancel it; the post request is not stored here.
     */
    private Call<Onres_Comment> call;
    private BroadcastReceiver networkReceiver;
    /**
     * Starts true, so posting works before any network broadcast arrives; only the receiver
     * changes it.
     */
    private Boolean onclick = true;

    @Override
    protected void onDestroy() {
        // Cancelling the pending fetch keeps its callback from changing the views of an activity
        // that is already destroyed.
        if (call != null) {
            call.cancel();
        }
        if (networkReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
            // Set to null so the receiver cannot be unregistered a second time.
            networkReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_comment);
        cache = Cache.open();
        // This base context is shared by the layout manager, the adapter and the toasts.
        context = getBaseContext();
        getIntent().getStringExtra("EXTRA_SESSION_ID");
        reference = getIntent().getStringExtra(REFERENCE);
        reference_id = getIntent().getStringExtra(REFERENCE_ID);
        data = getIntent().getStringExtra(DATA);
        lin_no_results = findViewById(R.id.lin_no_results);
        lin_no_network_connection = findViewById(R.id.lin_no_network_connection);
        progress_cycle = findViewById(R.id.progress_cycle);
        btnBack = findViewById(R.id.btnBack);
        btnPost = findViewById(R.id.btnPost);
        et_comment = findViewById(R.id.et_comment);


        // setup our recyclerview and adapter
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        listAdapter = new CommentAdapter(new ArrayList<Comment>(), context, recyclerView);
        recyclerView.setAdapter(listAdapter);



        // The local load comes first and returns at once when no reference_id was passed; the
        // network fetch then runs with whatever extras were given, even null ones.
        fetchCommentFromDB(reference_id);
        fetchCommentsFromAPI(reference, reference_id);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.to_right, R.anim.to_left);
            }
        });

        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the last network broadcast reported no connection.
                if (onclick) {
                    sendComment();
                }
            }
        });

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Adds and removes animate over one second, including the optimistic insert and its
        // removal on a rejected post.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(animator);

        // Registered after setContentView because the receiver looks up the offline banner with
        // findViewById.
        registerReceiver();


    }

    private void registerReceiver(){

        IntentFilter filter = new IntentFilter("com.example.BusinessPack.rest.NetworkStateChangeReceiver");
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the isNetworkAvailable extra defaults to false and is
                // handled as disconnected.
                String networkStatus = intent.getBooleanExtra("isNetworkAvailable", false) ? "connected" : "disconnected";
                if (networkStatus.equals("disconnected")) {
                    onclick = false;
                    findViewById(R.id.lin_no_network_connection).setVisibility(View.VISIBLE);
                }else{
                    onclick = true;
                    findViewById(R.id.lin_no_network_connection).setVisibility(View.GONE);
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, filter);

    }

    private void fetchCommentsFromAPI(String reference, String referenceId) {

        // The progress view stays until one of the callbacks below switches it.
        hideShow(VIEW_PROGRESS);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put(REFERENCE, reference);
        params.put(REFERENCE_ID, referenceId);

        // The mobile token goes both into the request parameters and to ApiClient.getClient.
        call = ApiClient.getClient(cache.getString("mobile_token"), CommentActivity.this).create(ApiInterface.class).getComments(params);
        call.enqueue(new Callback<Onres_Comment>() {
            @Override
            public void onResponse(Call<Onres_Comment> call, Response<Onres_Comment> response) {

                // The list view is restored before the null check, so an empty body still ends the
                // progress state.
                hideShow(VIEW_LIST);

                if (response.body() == null) {
                    return;
                }

                appendJsonToList(response.body().getResult());
                insertCommentToDB(response.body().getResult());
            }

            @Override
            public void onFailure(Call<Onres_Comment> call, Throwable t) {
                // Failure falls back to the list when the adapter already holds items, for example
                // a comment the user posted meanwhile, and shows the no-result view only when it
                // is empty.
                if (listAdapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);

                } else {

                    hideShow(VIEW_LIST);
                }
                ProgressDialogUtils.dismissDialog();
                Toast.makeText(context, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| putOrderMemoApproval>> " + t.toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.to_right, R.anim.to_left);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar) {
            onBackPressed();
            overridePendingTransition(R.anim.to_right, R.anim.to_left);
        }
    }

    private void sendComment() {
        HashMap<String, String> params = new HashMap<>();
        String comment = et_comment.getText().toString();

        // Only an exactly empty field stops here; text made of spaces is still posted.
        if (comment.equals("")){
            return;
        }

        // Must run before et_comment is cleared at the end of this method, because it reads the
        // comment text from the field.
        createCommentModel();
        params.put("user_id", cache.getString("user_id"));
        params.put("username", cache.getString("user"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put(REFERENCE, String.valueOf(reference));
        params.put(REFERENCE_ID, String.valueOf(reference_id));
        params.put("comment", String.valueOf(comment));

        params.put("type", "arCommentBox");
        // The data extra is sent only when it is neither null nor empty.
        if (data != null){
            if (!data.equals(""))
                params.put("data", data);
        }

        ApiClient.getClient(cache.getString("mobile_token"), CommentActivity.this).create(ApiInterface.class).postComment(params).enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                if (response.body() == null) {
                    return;
                }

                // drop the optimistically added comment when the server rejects it
                if (!response.body().get("return").equals("SUCCESS")) {
                    // Any answer other than SUCCESS removes the item at position 0 of the adapter.
                    listAdapter.remove(0);
                }


            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                listAdapter.remove(0);
                Toast.makeText(context, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| putOrderMemoApproval>> " + t.toString());
            }
        });
        // Cleared right after the request is queued and before any answer, so the text of a
        // rejected comment is not put back.
        et_comment.setText("");
    }

    private void createCommentModel() {
        // Timestamps are written in GMT with US digits; a device clock of 17:30 at UTC+8 gives a
        // created_at ending in 09:30:00.
        SimpleDateFormat dateFormatUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        dateFormatUTC.setTimeZone(TimeZone.getTimeZone("GMT"));
        System.out.println(dateFormatUTC.format(new Date()));
        Comment c = new Comment();
        c.setComment(et_comment.getText().toString());
        c.setReference(reference);
        c.setReference_id(reference_id);
        c.setCreated_at(dateFormatUTC.format(new Date()).toString());
        // The display name joins the cached first and last names with one space.
        c.setFullname(cache.getString("firstname") + " " + cache.getString("lastname"));
        c.setType("arCommentBox");
        c.setUser_id(cache.getString("user_id"));
        c.setUsername(cache.getString("user"));

        listAdapter.add(c);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves the offline banner alone, since the network receiver owns it; any value other than
     * the three states changes nothing.
     */
    private void hideShow(int VIEW) {

        switch (VIEW) {
            case VIEW_LIST:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;

            case VIEW_PROGRESS:
                progress_cycle.setVisibility(View.VISIBLE);
                lin_no_results.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;

            case VIEW_NO_RESULT:
                progress_cycle.setVisibility(View.GONE);
                lin_no_results.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;

        }
    }

    private void appendJsonToList(ArrayList<JsonObject> response){
        // An empty result switches to the no-result view even if the adapter already holds
        // comments.
        if (response.size() == 0){
            hideShow(VIEW_NO_RESULT);
            return;
        }

        for (JsonObject json : response){
            // Gson maps each JSON object's keys onto Comment fields by name; keys that match no
            // field are skipped.
            Gson gson = new Gson();
            listAdapter.add(gson.fromJson(json, Comment.class));
        }

    }

    private void appendToComment(ArrayList<Comment> comments){
        if (comments.size() == 0){
            hideShow(VIEW_NO_RESULT);
            return;
        }
        listAdapter.addAll(comments);
        listAdapter.notifyDataSetChanged();

        // True only if the adapter still has no items after addAll.
        if (listAdapter.getItemCount() == 0) {
            hideShow(VIEW_NO_RESULT);
        }
    }

    public void insertCommentToDB(ArrayList<JsonObject> results){
        new DBHelper(Constants.getMPID(), context);
    }

    public void fetchCommentFromDB(String reference_id){
        // A missing reference_id returns before any view change.
        if (reference_id == null) return;
        hideShow(VIEW_PROGRESS);
        new DBHelper(Constants.getMPID(), context);
        hideShow(VIEW_LIST);
    }

}
