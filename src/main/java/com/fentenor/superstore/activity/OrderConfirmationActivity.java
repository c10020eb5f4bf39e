/*
 * Shows the product lines of one order memo and submits them back to the server with optional
 * photos. The memo comes in as a Serializable extra. Rows cached in the local database are added
 * to the adapter first, then rows fetched from the API are appended and saved locally. The user
 * picks images, whose local paths accumulate in imagePaths. The go button uploads those paths
 * through S3Uploader and then sends the adapter's rows with the uploaded URIs. On success the memo
 * and each row are rewritten in the local database and a dialog leads back out. The two Retrofit
 * calls are held in fields so a repeat request or onDestroy can cancel them.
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
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Attachment;
import com.fentenor.businesspack_db.model.OrderTransferApproval;
import com.fentenor.businesspack_db.model.ProductDetail;
import com.fentenor.businesspack_db.model.UpdateProductDetail;
import com.fentenor.businesspack_db.oncall_model.Onres_ProductDetailJson;
import com.fentenor.businesspack_db.oncall_model.Onres_UpdateProductDetail;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Interface.S3UploaderListener;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.OrderConfirmationItemsAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.ImagePicker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.S3Uploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class OrderConfirmationActivity extends Activity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * OrderConfirmationActivity_ViewBinding, which looks up each id in the inflated layout.
     */
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.rv_receive_products)
    RecyclerView recyclerView;
    @BindView(R.id.lin_no_results)
    LinearLayout lin_no_results;
    @BindView(R.id.progress_cycle)
    ProgressBar progress_cycle;

    @BindView(R.id.cameraBtn)
    ImageView cameraBtn;
    @BindView(R.id.thumbnailList)
    LinearLayout thumbnailList;
    @BindView(R.id.thumbnail1)
    ImageView thumbnail1;
    @BindView(R.id.thumbnail2)
    ImageView thumbnail2;
    @BindView(R.id.thumbnail3)
    ImageView thumbnail3;
    @BindView(R.id.imageCount)
    TextView imageCount;
    @BindView(R.id.tv_prepared_by)
    TextView tv_prepared_by;
    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.inc_payment)
    LinearLayout inc_payment;
    @BindView(R.id.inc_sign)
    LinearLayout inc_sign;

    private OrderConfirmationItemsAdapter adapter;
    private Cache cache;
    /**
     * Extra key under which the caller puts the OrderTransferApproval; onCreate reads it back with
     * getSerializable.
     */
    public static final String ORDER_MEMO = "order_memo_id";
    private OrderTransferApproval orderMemo;
    /**
     * States for hideShow, which shows one of the progress bar, the no-result panel and the list;
     * any other value leaves visibility unchanged.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImagePicker imagePicker;
    /**
     * Local paths of the picked images, in pick order. Only the first three are drawn as
     * thumbnails, but all of them are uploaded, and a gallery result replaces the whole list.
     */
    private ArrayList<String> imagePaths;
    /**
     * Kept so that starting a new request, or onDestroy, can cancel the one still in flight.
     */
    private Call<Onres_ProductDetailJson> call;
    private Call<Onres_UpdateProductDetail> callOM;
    private Context mContext;

    @OnClick(R.id.cameraBtn)
    void openCamera(){
        imagePicker.selectImage();
    }

    @OnClick(R.id.thumbnailList)
    void openGallery(){
        // Does nothing when no image has been picked yet, so the gallery never opens on an empty
        // list.
        if(imagePaths.size()==0){
            return;
        }
        Intent iGallery = new Intent(this,GalleryActivity.class);
        iGallery.putStringArrayListExtra("gallery_path_list",imagePaths);
        iGallery.putExtra("selected",0);
        // Request code 3 is matched in onActivityResult, where the returned path list replaces
        // imagePaths.
        startActivityForResult(iGallery,3);
    }

    @OnClick(R.id.btnBack)
    void goBack(){
        onBackPressed();
    }

    @OnClick(R.id.btnGo)
    void goBtn(){

        // A new uploader is built on each press, tied to this memo's id.
        S3Uploader s3Uploader = new S3Uploader(OrderConfirmationActivity.this
                , "thepack-images", "ordermemo_confirmation"
                , orderMemo.getOrder_memo_id());

        s3Uploader.setS3UploaderListener(new S3UploaderListener() {
            @Override
            public void onUploadProgressUpdate(Integer currentIndex) {
                // currentIndex is zero-based: index 0 of 3 paths shows "Uploading images : 1 of
                // 3".
                ProgressDialogUtils.updateDialog("Uploading images : "+(currentIndex+1)+" of "+imagePaths.size());
            }

            @Override
            public void onUploadComplete(List<String> uriList) {
                ProgressDialogUtils.dismissDialog();
                // If the upload yields no URIs, the memo is not submitted at all and the user
                // stays on this screen.
                if(uriList.size() == 0) return;
                submitOrderMemo(uriList);
            }
        });

        // With no images, the memo is submitted directly with null, so the request carries no
        // attachment list.
        if(imagePaths.size()==0) {
            submitOrderMemo(null);
        }else{
            s3Uploader.beginUpload(imagePaths);
            // The dialog is opened right after the upload starts; the listener's progress
            // callbacks then rewrite its text and the completion callback closes it.
            ProgressDialogUtils.showDialog("Uploading images 1 of "+imagePaths.size(),this);
        }

    }

    @Override
    public void onBackPressed() {
        // finish plus the slide animation run on both the back arrow and the success dialog's
        // button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.to_right, R.anim.to_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, and binding has to
        // follow it so the views exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_order_confirmation);
        ButterKnife.bind(this);
        cache = Cache.open();
        mContext = this;

        imagePicker = new ImagePicker(this);
        imagePaths = new ArrayList<>();

        Bundle extra = getIntent().getExtras();
        if(extra != null){
            orderMemo = (OrderTransferApproval) extra.getSerializable(ORDER_MEMO);
            String preparedBy = orderMemo.getSales_agent_name();
            String date = orderMemo.getCreated_at();

            // The header fields keep their layout text when the memo has no agent name or creation
            // date.
            if(preparedBy != null) tv_prepared_by.setText(preparedBy);
            if(date != null) tv_date.setText(date);

        }

        // The payment and signature sections of the shared layout are not used on this screen.
        inc_payment.setVisibility(View.GONE);
        inc_sign.setVisibility(View.GONE);

        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts empty; fetchFromDB and then fetchFromApi add rows to this same
        // instance.
        adapter = new OrderConfirmationItemsAdapter(new ArrayList<ProductDetail>(), this, recyclerView,"");
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Cached rows are loaded first, synchronously, so they can appear before the network
        // request returns.
        fetchFromDB();
        fetchFromApi();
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
        // Cancelling makes Retrofit deliver onFailure with isCanceled true, which both callbacks
        // ignore, so they do not touch views or dialogs of a destroyed activity.
        if(call != null) call.cancel();
        if(callOM != null) callOM.cancel();
        ProgressDialogUtils.dismissDialog();
        super.onDestroy();
    }

    private void fetchFromApi(){

        // The blocking dialog and the in-layout progress bar are both shown until a response or
        // failure arrives.
        ProgressDialogUtils.showDialog("Fetching Product Details..", this);
        hideShow(VIEW_PROGRESS);

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("filter_key", "order_memo_id");
        params.put("filter_value", orderMemo.getOrder_memo_id());
        // Passed to the server as an extra filter string, alongside the order_memo_id key/value
        // filter.
        params.put("where", "verified_by <> ''");

        // keep the token out of the log
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        Timber.d("PARAMS :" + loggedParams);
        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), this).create(ApiInterface.class);
        // Any earlier product request is cancelled before the field is overwritten, so only the
        // latest one updates the screen.
        if(call != null) call.cancel();
        call = apiService.getProductDetailJson(params);
        call.enqueue(new Callback<Onres_ProductDetailJson>() {
            @Override
            public void onResponse(Call<Onres_ProductDetailJson> call, Response<Onres_ProductDetailJson> response) {
                ProgressDialogUtils.dismissDialog();
                // The view is first chosen from rows already in the adapter, such as cached DB
                // rows; a body without an alert then switches to the list.
                hideShow(adapter.getItemCount() == 0 ? VIEW_NO_RESULT : VIEW_LIST);
                if (response.body() != null) {
                    Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                    // When the server returns an alert, only the message is shown: nothing is
                    // appended to the adapter or written to the database.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(OrderConfirmationActivity.this, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                    } else {
                        hideShow(VIEW_LIST);
                        // API rows are appended after any cached rows without clearing the
                        // adapter; the same raw JSON is then stored locally for this memo id.
                        appendJsonToList(response.body().getResult());
                        insertToDB(response.body().getResult());
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_ProductDetailJson> call, Throwable t) {
                // A cancelled request returns quietly and leaves the dialog to onDestroy or to the
                // newer request.
                if (call.isCanceled()) return;
                ProgressDialogUtils.dismissDialog();
                if (adapter.getItemCount() == 0) {
                    hideShow(VIEW_NO_RESULT);
                } else {
                    hideShow(VIEW_LIST);
                }
                Toast.makeText(OrderConfirmationActivity.this, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    private void hideShow(int toShow) {
        switch (toShow) {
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
     * Loads rows read from the database. An empty result shows the no-result panel and adds
     * nothing; otherwise the rows are added and the list is refreshed.
     */
    private void appendToList(ArrayList<ProductDetail> result) {
        if (result.size() == 0) {
            hideShow(VIEW_NO_RESULT);
            return;
        } else {
            adapter.addAll(result);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) hideShow(VIEW_NO_RESULT);
        }
    }

    /**
     * Each JsonObject from the API is converted by Gson into a ProductDetail and added one at a
     * time. An empty result shows the no-result panel only when the adapter holds nothing.
     */
    private void appendJsonToList(ArrayList<JsonObject> result) {
        if (result.size() == 0) {
            if (adapter.getItemCount() == 0) hideShow(VIEW_NO_RESULT);
        } else {
            for (Object row : result) {
                adapter.add(new Gson().fromJson((JsonObject) row, ProductDetail.class));
            }
        }
    }

    public void insertToDB(ArrayList<JsonObject> result) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), OrderConfirmationActivity.this);
        // The helper's return value is only logged as the inserted row count.
        long inserted = dbHelper.insertOrderMemoItem(result, orderMemo.getOrder_memo_id());
        Timber.d("Inserted : (" + inserted + ") rows");
    }

    public void fetchFromDB() {
        Timber.d("Fetching from DB.");
        hideShow(VIEW_PROGRESS);
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), OrderConfirmationActivity.this);
        // Reads the cached rows for this memo id; the helper's List result is cast to ArrayList
        // for appendToList.
        ArrayList<ProductDetail> result = (ArrayList<ProductDetail>) dbHelper.getOrderMemoItems(orderMemo.getOrder_memo_id());
        appendToList(result);
        hideShow(VIEW_LIST);
    }


    /**
     * Builds the update body from every row currently in the adapter, marks the memo as
     * warehouse-checked, and posts it.
     */
    private void submitOrderMemo(List<String> uriList){
        Timber.d("submitOrderMemo");

        ProgressDialogUtils.showDialog("Updating Order Memo",this);
        UpdateProductDetail params = new UpdateProductDetail();
        params.setOrder_memo_id(orderMemo.getOrder_memo_id());
        params.setDb_identifier(Constants.DB_IDENTIFIER);
        params.setIs_warehouse_checked(true);
        params.setUser_id(cache.getString("user_id"));
        params.setProduct_details(adapter.getAll());

        // Each uploaded URI becomes one Attachment whose path_url and filename are both that URI;
        // a null or empty list leaves the attachment field unset.
        if(uriList != null && uriList.size() > 0){
            List<Attachment> attachmentList = new ArrayList<>();
            for(String uri : uriList){
                Attachment a = new Attachment();
                a.setPath_url(uri);
                a.setFilename(uri);
                attachmentList.add(a);
            }
            params.setAttachment(attachmentList);
        }

        Timber.d("PARAMS :" + new Gson().toJson(params));
        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), this).create(ApiInterface.class);
        // Cancels an earlier submit still in flight, so a second press replaces it instead of
        // running alongside it.
        if(callOM != null) callOM.cancel();
        callOM = apiService.updateOrderMemoWithProductList(params);
        callOM.enqueue(new Callback<Onres_UpdateProductDetail>() {
            @Override
            public void onResponse(Call<Onres_UpdateProductDetail> call, Response<Onres_UpdateProductDetail> response) {
                ProgressDialogUtils.dismissDialog();
                if (response.body() != null) {
                    Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                    // Success is detected only by the result text containing "Successfully". Any
                    // other result shows the alert, if present, and leaves the screen open.
                    if (response.body().getResult().contains("Successfully")) {

                        // The memo stored locally gets the local image paths, not the uploaded
                        // URIs, as its attachment.
                        if (imagePaths!=null && imagePaths.size()>0) orderMemo.setAttachment(imagePaths);
                        // The local copies of the memo and its rows are rewritten only after the
                        // server reports success.
                        updateMemoInDB();
                        updateMemoItemInDB();

                        new AlertDialog.Builder(OrderConfirmationActivity.this)
                                .setMessage(response.body().getResult())
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Confirming the dialog leaves the screen through
                                        // onBackPressed, with the same finish and animation.
                                        onBackPressed();
                                    }
                                })
                                .show();
                    } else {
                        if (response.body().getAlert() != null) {
                            Toast.makeText(OrderConfirmationActivity.this, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_UpdateProductDetail> call, Throwable t) {
                if (call.isCanceled()) return;
                ProgressDialogUtils.dismissDialog();
                Toast.makeText(OrderConfirmationActivity.this, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });

    }

    /**
     * Serialises the whole memo, including any attachment set just before, and stores that JSON
     * against its memo id.
     */
    private void updateMemoInDB() {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), mContext);
        Gson gson = new Gson();
        String orderMemoJson = gson.toJson(orderMemo);
        dbHelper.updateOrderVerification(orderMemo.getOrder_memo_id(), orderMemoJson);

    }

    /**
     * Issues one database update per adapter row, keyed by the memo id and the row's
     * product_detail_id, with the row serialised as JSON.
     */
    private void updateMemoItemInDB() {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), mContext);
        Gson gson = new Gson();
        String orderMemoItemJson;
        for (ProductDetail orderMemoItem : adapter.getAll()){
            orderMemoItemJson = gson.toJson(orderMemoItem);
            dbHelper.updateOrderMemoItem(orderMemo.getOrder_memo_id(), orderMemoItem.getProduct_detail_id(), orderMemoItemJson);
        }

    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        // Passed on so the picker can continue its camera or gallery request once the permission
        // answer arrives.
        imagePicker.onRequestPermissionsResult(code,permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request codes 1 and 2 come from the image picker (camera / gallery)
        if(requestCode == 1 || requestCode == 2 ) {
            // The thumbnail slot depends on how many paths exist before this add. The first image
            // goes to thumbnail1 and the second to thumbnail2. The third and every later one go to
            // thumbnail3, so with four images the fourth replaces the third's preview.
            switch (imagePaths.size()) {
                case 0:
                    imagePaths.add(imagePicker.onActivityResult(requestCode,data,thumbnail1));
                    break;
                case 1:
                    imagePaths.add(imagePicker.onActivityResult(requestCode,data,thumbnail2));
                    break;
                default:
                    imagePaths.add(imagePicker.onActivityResult(requestCode,data,thumbnail3));
                    break;
            }
        }

        if(requestCode == 3){
            // The list returned by GalleryActivity replaces imagePaths entirely, and the
            // thumbnails are redrawn from it.
            imagePaths = data.getStringArrayListExtra("gallery_path_list");
            updateThumbnails();
        }

        // The count label is refreshed after every result, whatever the request code.
        imageCount.setText("( "+imagePaths.size()+" )");
    }

    private void updateThumbnails() {
        ImageLoader imageLoader = ImageLoader.getInstance();

        // reset thumbnails
        imageLoader.displayImage(null,thumbnail1);
        imageLoader.displayImage(null,thumbnail2);
        imageLoader.displayImage(null,thumbnail3);

        // max is the smaller of 3 and the number of paths, so at most three previews are drawn.
        int max = 3;
        if(imagePaths.size() < max) max = imagePaths.size();
        for(int i = 0; i < max; i++){
            switch (i){
                case 0:
                    imageLoader.displayImage("file://"+imagePaths.get(i),thumbnail1);
                    break;
                case 1 :
                    imageLoader.displayImage("file://"+imagePaths.get(i),thumbnail2);
                    break;
                case 2 :
                    imageLoader.displayImage("file://"+imagePaths.get(i),thumbnail3);
                    break;
            }
        }
    }
}
