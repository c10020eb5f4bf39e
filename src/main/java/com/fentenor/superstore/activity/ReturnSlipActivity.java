/*
 * Shows a return slip screen for a delivery receipt and its items passed in the launching Intent,
 * and sends the slip to the server when the go button is tapped. onCreate reads the extras, fills
 * the header, date and address, and loads the items into the adapter through appendToList, which
 * switches the visible panel with hideShow. goBtn runs submitCouch, which posts the map built by
 * createReturnSlip and createReturnSlipHashmap with Retrofit and shows the reply's "alert" or
 * "return" text as a toast. submit posts a typed ReturnSlip instead and closes the screen after a
 * success dialog. Each pending request is held in call or callCouch, which is cancelled before it
 * is replaced and in onDestroy.
 */
package com.fentenor.superstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.model.DeliveryItem;
import com.fentenor.businesspack_db.model.DeliveryReceipt;
import com.fentenor.businesspack_db.model.ReturnItem;
import com.fentenor.businesspack_db.model.ReturnSlip;
import com.fentenor.businesspack_db.oncall_model.Onres_UpdateProductDetail;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DeliveryItemsAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ReturnSlipActivity extends Activity {
    @BindView(R.id.btnBack)
    ImageView btnBack;


    /**
     * Intent extra keys: the launcher puts a Serializable DeliveryReceipt under DELIVERY and a
     * Serializable ArrayList of DeliveryItem under DELIVERY_ITEMS.
     */
    public static final String DELIVERY = "delivery";
    public static final String DELIVERY_ITEMS = "delivery_items";

    /**
     * Set to this activity in onCreate; submit's dialog casts it back to Activity to finish it,
     * and forceLogout receives it.
     */
    private Context mContext;
    private Cache cache;
    /**
     * Pending request of submit; callCouch below plays the same role for submitCouch.
     */
    private Call<Onres_UpdateProductDetail> call;

    private DeliveryReceipt deliveryReceipt;
    private ArrayList<DeliveryItem> deliveryItems;
    private RecyclerView.LayoutManager mLayoutManager;
    private DeliveryItemsAdapter adapter;

    /**
     * Modes for hideShow; each one shows exactly one of the list, the progress spinner and the
     * no-results panel.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;

    @BindView(R.id.rv_receive_products)
    RecyclerView recyclerView;
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;
    @BindView(R.id.lbl_tv_prepared_by)
    TextView lbl_tv_prepared_by;
    @BindView(R.id.tv_prepared_by)
    TextView tv_prepared_by;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.lay_header)
    TextView lay_header;

    private Call<HashMap<String, String>> callCouch;

    /**
     * Routes the back button through onBackPressed so the same slide animation runs as for the
     * system back key.
     */
    @OnClick(R.id.btnBack)
    void goBack(){
        onBackPressed();
    }

    /**
     * The go button sends through submitCouch, not submit.
     */
    @OnClick(R.id.goBtn)
    void goBtn(){
        submitCouch();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called after finish so that this animation pair replaces the default exit transition.
        overridePendingTransition(R.anim.to_right, R.anim.to_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_return_slip);
        ButterKnife.bind(this);
        cache = Cache.open();
        mContext = this;

        // With no extras, deliveryReceipt and deliveryItems stay null; submitCouch relies on both
        // being set, since createReturnSlipHashmap reads them without checks.
        Bundle args = getIntent().getExtras();

        if (args != null) {
            deliveryReceipt = (DeliveryReceipt) args.getSerializable(DELIVERY);
            // Unchecked cast; the extra must really hold DeliveryItem objects or a
            // ClassCastException comes later when the items are read.
            deliveryItems = (ArrayList<DeliveryItem>) args.getSerializable(DELIVERY_ITEMS);

            if(deliveryReceipt != null){
                // The prepared-by field shows the receipt's company address; its label is hidden
                // further down.
                tv_prepared_by.setText(deliveryReceipt.getAddress().getCompany_address());
            }
        }

        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter starts empty; the items are added afterwards by appendToList.
        adapter = new DeliveryItemsAdapter(new ArrayList<DeliveryItem>(), this, recyclerView, 1);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        tv_date.setText(GeneralUtils.getDateToday());
        lay_header.setText("RETURN SLIP");
        lbl_tv_prepared_by.setVisibility(View.GONE);


        // Without an items extra, hideShow is never called, so every panel keeps the visibility
        // set in the layout.
        if(deliveryItems != null) {
            appendToList(deliveryItems);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a response from reaching callbacks that show dialogs and toasts on this
        // finished activity.
        if (call != null) {
            call.cancel();
        }

        if (callCouch != null) {
            callCouch.cancel();
        }

    }

    @Override
    public void onRequestPermissionsResult(int reqCode, String[] perm, int[] results) {
    }




    /**
     * A value other than the three modes leaves all visibilities unchanged.
     */
    private void hideShow(int VIEW){
        switch (VIEW){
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

    /**
     * Empty input shows the no-results panel and returns before notifying. Otherwise the items are
     * appended to whatever the adapter already holds; for example, 3 items give a count of 3.
     * hideShow(VIEW_LIST) is never called here, so the list relies on its layout visibility. The
     * second check covers an adapter that still reports zero items after addAll.
     */
    private void appendToList(ArrayList<DeliveryItem> deliveryItems){
        if(deliveryItems.size() == 0){
            hideShow(VIEW_NO_RESULT);

            return;
        } else {
            adapter.addAll(deliveryItems);
        }

        adapter.notifyDataSetChanged();
        if(adapter.getItemCount() == 0){
            hideShow(VIEW_NO_RESULT);
        }
    }


    /**
     * Copies the receipt's identifiers, customer and address into a typed slip with status
     * "Requested" and the cached user_id as preparer, then posts it with createReturnSlip.
     */
    private void submit() {
        Timber.d("submitOrderMemo");
        ProgressDialogUtils.showDialog("Creating Return Slip.", ReturnSlipActivity.this);



        ReturnSlip req = new ReturnSlip();
        req.setFrom_address(deliveryReceipt.getAddress().getCompany_address());
        req.setSales_order_id(deliveryReceipt.getSales_order_id());
        req.setSales_agent_id(deliveryReceipt.getSales_agent_id());
        req.setSubsidiary(deliveryReceipt.getSubsidiary());
        req.setFrom_customer_id(deliveryReceipt.getCustomer_id());
        req.setDelivery_number(deliveryReceipt.getDelivery_number());
        req.setOrder_memo_number(deliveryReceipt.getOrder_memo_number());
        req.setOrder_memo_id(deliveryReceipt.getOrder_memo_id());
        req.setSales_order_number(deliveryReceipt.getSales_order_number());
        req.setUser_id(deliveryReceipt.getUser_id());
        req.setDelivery_status_id(deliveryReceipt.getDelivery_status_id());
        req.setIs_consignment(deliveryReceipt.getIs_consignment());
        req.setStatus("Requested");
        req.setPrepared_by(cache.getString("user_id"));
        req.setDb_identifier(Constants.DB_IDENTIFIER);


        // Running totals over all items, sent as strings.
        double total_srp = 0;
        int total_quantity = 0;

        ArrayList<ReturnItem> returnItems = new ArrayList<>();

        for (DeliveryItem item : deliveryItems) {
            ReturnItem returnItem = new ReturnItem();
            returnItem.setSales_order_id(item.getSales_order_id());
            returnItem.setUnit(item.getUnit());
            returnItem.setDelivery_number(String.valueOf(item.getDelivery_number()));
            returnItem.setSku(item.getSku());
            returnItem.setUser_id(item.getUser_id());
            returnItem.setOrder_memo_number(String.valueOf(item.getOrder_memo_number()));
            returnItem.setOrder_memo_id(item.getOrder_memo_id());
            returnItem.setStatus(item.getStatus());
            returnItem.setDescription(item.getDescription());
            returnItem.setPrice(String.valueOf(item.getPrice()));
            returnItem.setSales_order_number(String.valueOf(item.getSales_order_number()));
            returnItem.setDelivery_status_id(item.getDelivery_status_id());
            returnItem.setLocation(item.getLocation());
            returnItem.setCompany(item.getCompany());

            // The returned quantity is the item's variance. For example, variance 2 at price 12.5
            // gives amount 25.0, sent as "25.0", and adds 2 and 25.0 to the totals.
            int quantity = item.getVariance();
            double amount = (item.getVariance() * item.getPrice());

            returnItem.setQuantity(String.valueOf(quantity));
            returnItem.setAmount(String.valueOf(amount));

            total_quantity += quantity;
            total_srp += amount;

            returnItems.add(returnItem);
        }

        req.setTotal_quantity(String.valueOf(total_quantity));
        req.setTotal_srp(String.valueOf(total_srp));
        req.setReturn_items(returnItems);


        // A client is built on every submit with the cached mobile_token.
        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);

        // Only one submit request is kept in flight; an earlier one is cancelled first.
        if (call != null) {
            call.cancel();
        }

        call = apiService.createReturnSlip(req);
        call.enqueue(new Callback<Onres_UpdateProductDetail>() {
            @Override
            public void onResponse(Call<Onres_UpdateProductDetail> call, Response<Onres_UpdateProductDetail> response) {
                ProgressDialogUtils.dismissDialog();
                // A response without a body only dismisses the progress dialog and shows nothing.
                if (response.body() != null) {
                    Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                    // A result containing "successfully" opens a dialog whose button finishes the
                    // activity. The alert check below runs independently, so both can appear.
                    if(response.body().getResult().contains("successfully")){
                        new AlertDialog.Builder(ReturnSlipActivity.this)
                                .setMessage(response.body().getResult())
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((Activity) mContext).finish();
                                    }
                                })
                                .show();
                    }
                    if(response.body().getAlert() != null) {
                        Toast.makeText(ReturnSlipActivity.this, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        // The alert is matched case-insensitively, so any casing of "invalid
                        // token" forces a logout.
                        if(response.body().getAlert().toLowerCase().contains("invalid token")){
                            GeneralUtils.forceLogout(mContext);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<Onres_UpdateProductDetail> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                Toast.makeText(ReturnSlipActivity.this, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });

    }


    /**
     * Same flow as submit, but with the generic map payload and a map reply keyed by "alert" and
     * "return".
     */
    private void submitCouch() {
        Timber.d("submitOrderMemo");
        ProgressDialogUtils.showDialog("Creating Return Slip.", ReturnSlipActivity.this);


        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);

        if (callCouch != null) {
            callCouch.cancel();
        }

        // Built before the call, so a missing receipt or item list fails here, after the progress
        // dialog is already showing.
        HashMap<String, Object> req = createReturnSlip();

        callCouch = apiService.createReturnSlip(req);
        callCouch.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                ProgressDialogUtils.dismissDialog();
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                Timber.d("|SUCCESS| >> " + response.raw());
                if (response.body() != null) {
                    // A non-empty alert wins: it is toasted and the method returns before the
                    // "return" key is looked at.
                    if(response.body().get("alert") != null && !response.body().get("alert").equals("")){
                        Toast.makeText(getApplicationContext(), response.body().get("alert").toString(), Toast.LENGTH_SHORT).show();
                        if(response.body().get("alert").toLowerCase().contains("invalid token")){
                            GeneralUtils.forceLogout(mContext);
                        }
                        return;
                    }

                    // The "return" text is toasted whether or not it equals the success message; a
                    // reply with neither key reports "Sending Failed.".
                    if(response.body().containsKey("return")){
                        if(response.body().get("return").equals("Return Slip successfully created.")){
                            Toast.makeText(getApplicationContext(), response.body().get("return"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().get("return"), Toast.LENGTH_SHORT).show();
                        }
                        ProgressDialogUtils.dismissDialog();
                    } else {
                        ProgressDialogUtils.dismissDialog();
                        Toast.makeText(getApplicationContext(), "Sending Failed.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ProgressDialogUtils.dismissDialog();
                    Toast.makeText(getApplicationContext(), "Sending Failed.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                // A call cancelled by a newer submit or by onDestroy still dismisses the dialog
                // but shows no toast.
                if (call.isCanceled()) return;
                Toast.makeText(ReturnSlipActivity.this, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    /**
     * Adds fixed routing flags to the slip map. submitted_by_name joins the cached first and last
     * names with one space, for example "Ana" and "Cruz" give "Ana Cruz".
     */
    private HashMap<String, Object> createReturnSlip() {


        HashMap<String, Object> jsonParams = createReturnSlipHashmap();

        jsonParams.put("type", "ReturnSlip");
        jsonParams.put("priority", "Normal");
        jsonParams.put("is_mobile", "true");
        jsonParams.put("submitted_by_name", cache.getString("firstname") + " " + cache.getString("lastname"));


        return jsonParams;
    }

    /**
     * Maps each delivery item exactly as submit does, then fills a slip whose sender is the
     * customer. from, from_company_id and from_customer_id all take the customer id, to and
     * to_type are empty strings, and the agent, submitter, user and subsidiary come from the
     * cache. The status is "New".
     */
    private HashMap<String, Object> createReturnSlipHashmap() {
        int total_quantity = 0;
        double total_srp = 0;
        ArrayList<ReturnItem> returnItems = new ArrayList<>();
        for (DeliveryItem item : deliveryItems) {
            ReturnItem returnItem = new ReturnItem();
            returnItem.setSales_order_id(item.getSales_order_id());
            returnItem.setUnit(item.getUnit());
            returnItem.setDelivery_number(String.valueOf(item.getDelivery_number()));
            returnItem.setSku(item.getSku());
            returnItem.setUser_id(item.getUser_id());
            returnItem.setOrder_memo_number(String.valueOf(item.getOrder_memo_number()));
            returnItem.setOrder_memo_id(item.getOrder_memo_id());
            returnItem.setStatus(item.getStatus());
            returnItem.setDescription(item.getDescription());
            returnItem.setPrice(String.valueOf(item.getPrice()));
            returnItem.setSales_order_number(String.valueOf(item.getSales_order_number()));
            returnItem.setDelivery_status_id(item.getDelivery_status_id());
            returnItem.setLocation(item.getLocation());
            returnItem.setCompany(item.getCompany());

            int quantity = item.getVariance();
            double amount = (item.getVariance() * item.getPrice());

            returnItem.setQuantity(String.valueOf(quantity));
            returnItem.setAmount(String.valueOf(amount));

            total_quantity += quantity;
            total_srp += amount;

            returnItems.add(returnItem);
        }

        HashMap<String, Object> jsonParams = new HashMap<>();
        ReturnSlip req = new ReturnSlip();

        req.setFrom(deliveryReceipt.getCustomer_id());
        req.setTo("");
        req.setTo_type("");
        req.setFrom_company_id(deliveryReceipt.getCustomer_id());
        req.setFrom_customer_id(deliveryReceipt.getCustomer_id());
        req.setFrom_type("contacts");
        req.setFrom_address(deliveryReceipt.getAddress().getCompany_address());
        req.setReturn_date(GeneralUtils.getTimestamp());
        req.setSales_agent_id(cache.getString("employee_id"));
        req.setStatus("New");
        req.setSubmitted_by(cache.getString("user_id"));

        req.setTotal_quantity(String.valueOf(total_quantity));
        req.setTotal_srp(String.valueOf(total_srp));
        req.setReturn_items(returnItems);
        // return_items and product_details are set to the same list object, so both carry
        // identical items.
        req.setProduct_details(returnItems);

        req.setDb_identifier(Constants.getDbIdentifier());
        req.setUser_id(cache.getString("user_id"));
        req.setIs_consignment("false");
        req.setProcess_type("Customer");

        req.setSubsidiary(cache.getString("company"));

        // Round-trip through JSON to turn the slip into a generic map
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();

        // Gson leaves out null fields by default, so unset slip properties are absent from the
        // map. Nested objects such as the item list come back as maps and lists rather than
        // ReturnItem instances.
        jsonParams = new Gson().fromJson(new Gson().toJson(req), type);

        return jsonParams;

    }
}
