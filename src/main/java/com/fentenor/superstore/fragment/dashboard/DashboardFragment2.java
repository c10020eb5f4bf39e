/*
 * Shows a dashboard of counts for orders, aged collectibles, approvals, verifications and
 * deliveries. The counts come first from a stored snapshot and then from a server request.
 * onCreateView picks a layout by admin credential, binds views, and fills in the greeting, date
 * and draft counts. It then reads the snapshot before starting the request, so stored figures show
 * while the call runs. A successful response is saved with the user id added, and both paths go
 * through changeLayoutColor to write counts and color the aging tiles. Taps become section numbers
 * on Main2Activity, except the news tile, and the pending call is kept so onDestroy can cancel it.
 */
package com.fentenor.superstore.fragment.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.NewsDetailed;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements the click listener itself, so every tile registered in onCreateView goes through the
 * single onClick switch below, keyed by view id.
 */
public class DashboardFragment2 extends Fragment implements View.OnClickListener{

    private View mView;
    private Context mContext;
    private Cache cache;
    private Main2Activity activity;
    @BindView(R.id.vizsla_btn) RelativeLayout mVizslaBtn;
    @BindView(R.id.for_confirmation) LinearLayout for_confirmation;
    @BindView(R.id.husky_btn) LinearLayout mHuskyBtn;
    @BindView(R.id.order_issues) TextView order_issues;
    @BindView(R.id.order_processing) TextView order_processing;
    @BindView(R.id.lin_news_info) LinearLayout lin_news_info;
    @BindView(R.id.tv_greetings) TextView tv_greetings;
    @BindView(R.id.tv_date) TextView tv_date;
    @BindView(R.id.tv_month_year) TextView tv_month_year;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.rel_order_process) RelativeLayout rel_order_process;
    @BindView(R.id.rel_order_issue) RelativeLayout rel_order_issue;
    /**
     * Held in a field only so onDestroy can cancel the in-flight dashboard request; it is
     * reassigned on every fetchInfoForCount call.
     */
    private Call<HashMap<String, HashMap<String, String>>> call;
    @BindView(R.id.due_0_30) TextView due_0_30;
    @BindView(R.id.due_31_60) TextView due_31_60;
    @BindView(R.id.due_61_above) TextView due_61_90;
    @BindView(R.id.due_91_above) TextView due_91_above;
    @BindView(R.id.due_0_30_text) TextView due_0_30_text;
    @BindView(R.id.due_31_60_text) TextView due_31_60_text;
    @BindView(R.id.due_61_above_text) TextView due_61_90_text;
    @BindView(R.id.due_91_above_text) TextView due_91_above_text;
    @BindView(R.id.lin_0_30) LinearLayout lin_0_30;
    @BindView(R.id.lin_31_60) LinearLayout lin_31_60;
    @BindView(R.id.lin_61_above) LinearLayout lin_61_90;
    @BindView(R.id.lin_91_above) LinearLayout lin_91_above;
    private String TAG = "DashboardFragment2";

    @BindView(R.id.order_draft) TextView order_draft;
    @BindView(R.id.rel_order_draft) RelativeLayout rel_order_draft;
    private ArrayList<HashMap<String, String>> policy;
    @BindView(R.id.lin_consign_recon) LinearLayout lin_consign_recon;
    @BindView(R.id.consignment_draft) TextView consignment_draft;
    @BindView(R.id.lin_consignment_draft) LinearLayout lin_consignment_draft;
    @BindView(R.id.lin_consignment_count) LinearLayout lin_consignment_count;
    @BindView(R.id.consignment_count) TextView consignment_count;

    @Override
    public void onDestroy() {
        // Cancelling stops the callback from reaching views that are gone, and onFailure returns
        // early for a cancelled call, so no connection toast appears after the screen closes.
        if(call!=null){
            call.cancel();
        }
        super.onDestroy();
    }

    @BindView(R.id.lin_order_count) LinearLayout lin_order_count;
    @BindView(R.id.order_count) TextView order_count;

    @BindView(R.id.lin_for_approval) LinearLayout lin_for_approval;
    @BindView(R.id.confirm_order_memo) TextView confirm_order_memo;
    @BindView(R.id.confirm_order_memo_with_issues) TextView confirm_order_memo_with_issues;

    @BindView(R.id.lin_delivery) LinearLayout lin_delivery;
    @BindView(R.id.lin_receiving) LinearLayout lin_receiving;
    @BindView(R.id.delivery_issue_count) TextView delivery_issue_count;
    @BindView(R.id.receiving_issue_count) TextView receiving_issue_count;
    @BindView(R.id.receiving_count) TextView receiving_count;
    @BindView(R.id.delivery_count) TextView delivery_count;

    /**
     * Runs the whole first paint: layout choice, binding, static text, draft counts, then the two
     * count loads in a fixed order.
     */
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // The admin layout is inflated after the default one and replaces it in mView, so
        // ButterKnife binds every annotated field from whichever layout is kept; both layouts
        // therefore need all of these ids.
        mView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        if (GeneralUtils.adminCredential()) {
            mView = inflater.inflate(R.layout.fragment_dashboard_admin, container, false);
        }

        ButterKnife.bind(this, mView);

        // mContext comes from the container and is cast to Main2Activity in several places, so
        // this fragment only works when hosted inside that activity.
        activity =  (Main2Activity) getActivity();
        cache = Cache.open("user");
        mContext = container.getContext();
        ((Main2Activity) mContext).changeTitle(2);

        if(GeneralUtils.adminCredential()) {
            lin_for_approval.setVisibility(View.VISIBLE);
        }

        Timber.d("DISPATCH : " + PolicyChecker.policy.getDispatch());
        Timber.d("DISPATCH : " + PolicyChecker.policy.getOrdermemo_approval());
        Timber.d("DISPATCH : " + PolicyChecker.policy.getTransfer_slip_approval());

        for_confirmation.setVisibility(View.VISIBLE);


        mVizslaBtn.setOnClickListener(this);
        mHuskyBtn.setOnClickListener(this);
        rel_order_draft.setOnClickListener(this);
        rel_order_process.setOnClickListener(this);
        rel_order_issue.setOnClickListener(this);
        lin_news_info.setOnClickListener(this);
        lin_0_30.setOnClickListener(this);
        lin_31_60.setOnClickListener(this);
        lin_61_90.setOnClickListener(this);
        lin_91_above.setOnClickListener(this);
        lin_consign_recon.setOnClickListener(this);
        lin_consignment_draft.setOnClickListener(this);
        lin_consignment_count.setOnClickListener(this);
        lin_order_count.setOnClickListener(this);
        confirm_order_memo.setOnClickListener(this);

        // Receiving and delivery rows start hidden, although changeLayoutColor still writes
        // delivery counts into their text views.
        lin_receiving.setVisibility(View.GONE);
        lin_delivery.setVisibility(View.GONE);


        // Month abbreviation with a four-digit year, the two-digit day, and the AM/PM marker, all
        // formatted in the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy");
        SimpleDateFormat simpleDateFormat_date = new SimpleDateFormat("dd");
        SimpleDateFormat simpleDateFormat_greetings = new SimpleDateFormat("a");
        Timber.d(simpleDateFormat.format(new Date()).toUpperCase());

        tv_name.setText(cache.getString("firstname"));
        tv_month_year.setText(simpleDateFormat.format(new Date()).toUpperCase());
        tv_date.setText(simpleDateFormat_date.format(new Date()));
        // Any time from noon onward yields the afternoon greeting; the test relies on the default
        // locale's marker lowercasing to "pm", otherwise the morning text is used.
        if(simpleDateFormat_greetings.format(new Date()).toLowerCase().equals("pm")){
            tv_greetings.setText("GOOD AFTERNOON,");
        } else {
            tv_greetings.setText("GOOD MORNING,");
        }

        // The draft count text is set only for a non-null, non-empty list; with none the layout's
        // default text stays, so zero is never written here.
        List<OrderMemo> draft_memo = ((Main2Activity)mContext).fetchOrderMemoFromCache("ordermemo");
        if(draft_memo != null){
            if (draft_memo.size() != 0) {
                order_draft.setText(String.valueOf(draft_memo.size()));
            }
        }

        List<OrderMemo> draft_consignment = ((Main2Activity)mContext).fetchOrderMemoFromCache("consignment");
        if(draft_consignment != null){
            if (draft_consignment.size() != 0) {
                consignment_draft.setText(String.valueOf(draft_consignment.size()));
            }
        }

        // The stored snapshot is shown first, and the network result later overwrites the same
        // views once it arrives.
        fetchInfoForCountDB();
        fetchInfoForCount();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.d("ON RESUME FRAGMENT!!!!!");
        // The title is reset only when this fragment is the one currently in fragment_container,
        // so a resumed but covered instance leaves the title alone.
        if (getFragmentManager().findFragmentById(R.id.fragment_container) instanceof DashboardFragment2) {
            ((Main2Activity) mContext).changeTitle(2);
        }
    }

    @Override
    public void onClick(View v) {
        // Each listed id maps to a fixed section number passed to Main2Activity; ids not listed do
        // nothing. Note that lin_61_above goes to 9 while lin_91_above goes to 14.
        switch (v.getId()){
            case R.id.vizsla_btn:
                attachSection(3);
                break;
            case R.id.husky_btn:
                attachSection(4);
                break;
            case R.id.rel_order_process:
                attachSection(5);
                break;
            case R.id.rel_order_draft:
                attachSection(2);
                break;
            case R.id.rel_order_issue:
                attachSection(6);
                break;
            case R.id.lin_0_30:
                attachSection(7);
                break;
            case R.id.lin_31_60:
                attachSection(8);
                break;
            case R.id.lin_61_above:
                attachSection(9);
                break;
            case R.id.lin_91_above:
                attachSection(14);
                break;
            case R.id.lin_consign_recon:
                attachSection(10);
                break;
            case R.id.lin_consignment_draft:
                attachSection(11);
                break;
            case R.id.lin_consignment_count:
                attachSection(13);
                break;
            case R.id.lin_news_info:
                // The news tile is the one case that starts an activity instead of switching
                // section, using a custom slide transition.
                Intent intent = new Intent(getActivity(), NewsDetailed.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case R.id.lin_order_count:
                attachSection(12);
                break;
            case R.id.confirm_order_memo:
                attachSection(16);
                break;
        }
    }

    /**
     * All section changes go through the hosting activity; the fragment keeps no state about which
     * section is shown.
     */
    private void attachSection(int section) {
        ((Main2Activity)mContext).onSectionAttached(section);
    }

    /**
     * Requests dashboard counts filtered by sales_agent_id equal to the cached employee_id, asking
     * for the first page (skip 0, limit 10), and authenticates with the cached user id and mobile
     * token.
     */
    private void fetchInfoForCount() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.DB_IDENTIFIER);
        params.put("filter_key", "sales_agent_id");
        params.put("filter_value", cache.getString("employee_id"));
        params.put("skip", "0");
        params.put("limit", "10");
        Timber.d("PARAMS :" + params.toString());

        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);
        call = apiInterface.getDashboardDetail(params);
        call.enqueue(new Callback<HashMap<String, HashMap<String, String>>>() {
            @Override
            public void onResponse(Call<HashMap<String, HashMap<String, String>>> call, final Response<HashMap<String, HashMap<String, String>>> response) {
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                // A null body is ignored. The isVisible check stops a late response from touching
                // views of a fragment that is no longer shown.
                if(response.body()!=null){
                    if(!isVisible()) return;
                    // A present, non-empty "alert" entry ends the session: a toast, a forced
                    // logout, and a return before anything is stored or displayed.
                    if(response.body().get("alert")!=null) {
                        if(!response.body().get("alert").equals("")){
                            Toast.makeText(mContext, response.body().get("alert").toString(), Toast.LENGTH_SHORT).show();
                            ((Main2Activity)mContext).forceLogout();
                            return;
                        }
                    }


                    JsonObject jsonObjectInner = null;
                    JsonObject jsonObjectInner_change = null;
                    // The body is re-serialized and parsed twice into independent objects. user_id
                    // is added only to the stored copy, because a top-level string would not fit
                    // the map-of-maps type that changeLayoutColor parses into.
                    String jsonInString = new Gson().toJson(response.body());

                    jsonObjectInner = new JsonParser().parse(jsonInString).getAsJsonObject();
                    jsonObjectInner_change = new JsonParser().parse(jsonInString).getAsJsonObject();
                    jsonObjectInner.addProperty("user_id", cache.getString("user_id").toString());
                    List<JsonObject> json = new ArrayList<>();
                    json.add(jsonObjectInner);
                    // insertDashboard takes a list, so the single response is wrapped in a
                    // one-element list; its return value is only logged.
                    insertDashboardtoDB(json);
                    changeLayoutColor(jsonObjectInner_change);
                }
            }
            @Override
            public void onFailure(Call<HashMap<String, HashMap<String, String>>> call, Throwable t) {
                // Cancellation comes from onDestroy, so it is treated as silent rather than as a
                // connectivity problem.
                if (call.isCanceled()) return;
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    private void insertDashboardtoDB(List<JsonObject> json){
        DBHelper db = new DBHelper(Constants.getMPID(),getContext());
        long d = db.insertDashboard(json);
        Timber.d("Inserted : (" + d + ") rows");
    }

    /**
     * Loads the snapshot saved for the cached user_id and pushes it through the same rendering
     * path as a fresh response, so the screen shows the last known counts before the network
     * replies.
     */
    private void fetchInfoForCountDB(){
        Timber.d("Fetching from DB.");
        DBHelper db = new DBHelper(Constants.getMPID(),getContext());
        JsonObject d = db.getDashboard(cache.getString("user_id"));
        changeLayoutColor(d);
    }

    /**
     * Parses the snapshot into group name to (count name to Integer) and updates each group only
     * if it is present. A key missing inside a present group shows as "null": approvals
     * {"for_approval": 3} sets order_count to "3" and consignment_count to "null".
     */
    private void changeLayoutColor(JsonObject d) {
        Type type = new TypeToken<HashMap<String, HashMap<String, Integer>>>(){}.getType();
        HashMap<String, HashMap<String, Integer>> jobLocationResponse = new Gson().fromJson(d, type);
        Timber.d(jobLocationResponse.toString());
        HashMap<String, Integer> obj = jobLocationResponse.get("orders");
        HashMap<String, Integer> collectibles = jobLocationResponse.get("collectibles");
        HashMap<String, Integer> approvals = jobLocationResponse.get("approvals");
        HashMap<String, Integer> deliveries = jobLocationResponse.get("delivery");

        if(approvals!=null) {
            consignment_count.setText(String.valueOf(approvals.get("for_consignment_approval")));
            order_count.setText(String.valueOf(approvals.get("for_approval")));
        }

        HashMap<String, Integer> verification = jobLocationResponse.get("verifications");
        if(verification!=null) {
            confirm_order_memo.setText(String.valueOf(verification.get("for_verification")));
            confirm_order_memo_with_issues.setText(String.valueOf(verification.get("for_verification_issues")));
        }

        if(deliveries!=null) {
            delivery_count.setText(String.valueOf(deliveries.get("for_delivery")));
            delivery_issue_count.setText(String.valueOf(deliveries.get("for_delivery_issues")));
        }


        // Order and collectible tiles update only when the orders, collectibles and approvals
        // groups are all present; an empty orders or collectibles map leaves its tiles unchanged.
        if(obj!=null&&collectibles!=null&&approvals!=null) {
            if (obj.size() != 0) {
                order_processing.setText(String.valueOf(obj.get("open_orders")));
                order_issues.setText(String.valueOf(obj.get("issues")));
            }
            if (collectibles.size() != 0) {
                due_0_30.setText(String.valueOf(collectibles.get("0-30")));
                due_31_60.setText(String.valueOf(collectibles.get("31-60")));
                due_61_90.setText(String.valueOf(collectibles.get("61-90")));
                due_91_above.setText(String.valueOf(collectibles.get("91-above")));

                // Each aging bracket uses the same rule: a count of 0 gives orange digits, a muted
                // label and the plain rounded background, while any other count gives white text
                // on the red background. For example, {"0-30": 0, "31-60": 4} leaves the first
                // tile plain and turns the second red.
                if(collectibles.get("0-30").equals(0)){
                    due_0_30.setTextColor(getResources().getColor(R.color.orange_dash));
                    due_0_30_text.setTextColor(getResources().getColor(R.color.dash_font_ctr));
                    lin_0_30.setBackground(getResources().getDrawable(R.drawable.rounded_layout));
                } else {
                    due_0_30.setTextColor(getResources().getColor(R.color.white));
                    due_0_30_text.setTextColor(getResources().getColor(R.color.white));
                    lin_0_30.setBackground(getResources().getDrawable(R.drawable.rounded_layout_red));
                }
                if(collectibles.get("31-60").equals(0)){
                    due_31_60.setTextColor(getResources().getColor(R.color.orange_dash));
                    due_31_60_text.setTextColor(getResources().getColor(R.color.dash_font_ctr));
                    lin_31_60.setBackground(getResources().getDrawable(R.drawable.rounded_layout));
                } else {
                    due_31_60.setTextColor(getResources().getColor(R.color.white));
                    due_31_60_text.setTextColor(getResources().getColor(R.color.white));
                    lin_31_60.setBackground(getResources().getDrawable(R.drawable.rounded_layout_red));
                }
                // The "61-90" count drives the views bound to the *_61_above ids, which are held
                // in the due_61_90 and lin_61_90 fields.
                if(collectibles.get("61-90").equals(0)){
                    due_61_90.setTextColor(getResources().getColor(R.color.orange_dash));
                    due_61_90_text.setTextColor(getResources().getColor(R.color.dash_font_ctr));
                    lin_61_90.setBackground(getResources().getDrawable(R.drawable.rounded_layout));
                } else {
                    due_61_90.setTextColor(getResources().getColor(R.color.white));
                    due_61_90_text.setTextColor(getResources().getColor(R.color.white));
                    lin_61_90.setBackground(getResources().getDrawable(R.drawable.rounded_layout_red));
                }
                // The last bracket, "91-above", repeats the rule for the tile whose tap opens
                // section 14.
                if(collectibles.get("91-above").equals(0)){
                    due_91_above.setTextColor(getResources().getColor(R.color.orange_dash));
                    due_91_above_text.setTextColor(getResources().getColor(R.color.dash_font_ctr));
                    lin_91_above.setBackground(getResources().getDrawable(R.drawable.rounded_layout));
                } else {
                    due_91_above.setTextColor(getResources().getColor(R.color.white));
                    due_91_above_text.setTextColor(getResources().getColor(R.color.white));
                    lin_91_above.setBackground(getResources().getDrawable(R.drawable.rounded_layout_red));
                }
            }
        }
    }
}
